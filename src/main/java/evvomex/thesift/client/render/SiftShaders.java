/*
 * Builds the mod's seven shader programs when the client fires its shader registration event and
 * keeps each in a static field, filled by the callback handed to registerShader. Accessors hand
 * them out: rift, portal and both loading shaders first pass through prepare, which sets screen
 * size and a wrapped game time, while clouds sets its own camera, rain and night uniforms instead.
 * Fields stay null until register has run, so clouds must not be called before then, since it
 * reads its field without a null check.
 */
package evvomex.thesift.client.render;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;

import evvomex.thesift.world.SiftTides;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;

public final class SiftShaders {
    private static ShaderInstance additiveBlit;
    private static ShaderInstance rift;
    private static ShaderInstance portal;
    private static ShaderInstance loading;
    private static ShaderInstance riftLoading;
    private static ShaderInstance clouds;
    private static ShaderInstance restoredSky;

    public static ShaderInstance additiveBlit() {
        return additiveBlit;
    }

    public static ShaderInstance restoredSky() {
        return restoredSky;
    }

    /**
     * Each shader is paired with the vertex layout its draws must supply, and the lambda stores
     * the instance the event hands back.
     */
    @SubscribeEvent
    public static void register(RegisterShadersEvent event) throws IOException {
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                        id("compat_additive_blit"), DefaultVertexFormat.BLIT_SCREEN),
                shader -> additiveBlit = shader);
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                        id("restore_tide_sky"), DefaultVertexFormat.POSITION_COLOR),
                shader -> restoredSky = shader);
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                        id("rendertype_ichor_clouds"),
                        DefaultVertexFormat.POSITION_TEX_COLOR_NORMAL),
                shader -> clouds = shader);
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                        id("rift"), DefaultVertexFormat.POSITION_TEX_COLOR),
                shader -> rift = shader);
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                        id("sift_portal"), DefaultVertexFormat.POSITION),
                shader -> portal = shader);
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                        id("sift_loading"), DefaultVertexFormat.POSITION_TEX_COLOR),
                shader -> loading = shader);
        event.registerShader(new ShaderInstance(event.getResourceProvider(),
                        id("rift_loading"), DefaultVertexFormat.POSITION_TEX_COLOR),
                shader -> riftLoading = shader);
    }

    private static ResourceLocation id(String name) {
        return ResourceLocation.fromNamespaceAndPath("the_sift", name);
    }

    /**
     * A shader not yet loaded comes back as null, so the wrappers below pass null through.
     * ScreenSize uses the window's pixel size; GameTime is set only while a level is loaded and is
     * otherwise left untouched on this call.
     */
    private static ShaderInstance prepare(ShaderInstance shader) {
        if (shader == null) return null;
        Minecraft client = Minecraft.getInstance();
        shader.safeGetUniform("ScreenSize")
                .set(client.getWindow().getWidth(), client.getWindow().getHeight());
        if (client.level != null) {
            float partial = client.getTimer().getGameTimeDeltaPartialTick(false);
            // The game time wraps to 0..24000, and floorMod keeps negative times non-negative. For
            // example, time 30000 with partial 0.5 gives 6000.5 / 24000, about 0.25.
            float gameTime = (Math.floorMod(client.level.getGameTime(), 24000L)
                    + partial) / 24000F;
            shader.safeGetUniform("GameTime").set(gameTime);
        }
        return shader;
    }

    /**
     * Skips prepare, so ScreenSize and GameTime are not set here. Without a level, rain alpha
     * falls to 0 and night brightness to 1.
     */
    public static ShaderInstance clouds() {
        Minecraft client = Minecraft.getInstance();
        ClientLevel level = client.level;
        Vec3 camera = client.gameRenderer.getMainCamera().getPosition();
        clouds.safeGetUniform("CameraPosition").set((float) camera.x,
                (float) camera.y, (float) camera.z);
        // Scales the rain level by 0.66, so a rain level of 0.5 gives an alpha of 0.33.
        clouds.safeGetUniform("RainAlpha").set(level == null ? 0F :
                level.getRainLevel(1F) * 0.66F);
        // Dims by 0.24 times the blend: a night blend of 1 gives 0.76, and 0.5 gives 0.88.
        clouds.safeGetUniform("NightBrightness").set(level == null ? 1F :
                1F - SiftTides.nightBlend(level.getDayTime()) * 0.24F);
        return clouds;
    }

    public static ShaderInstance rift() { return prepare(rift); }

    public static ShaderInstance portal() { return prepare(portal); }

    /**
     * The flag picks the rift variant; both variants get the same uniforms through prepare.
     */
    public static ShaderInstance loading(boolean rift) {
        return prepare(rift ? riftLoading : loading);
    }
}
