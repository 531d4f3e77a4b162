/*
 * Checks the shader getters against stubbed client state. Each test calls SiftExample.start with
 * chosen times and rain, then reads the uniforms the getters left on each shader. The tests share
 * the Minecraft singleton, so start resets the level every time, while a camera set in one test
 * stays for later ones.
 */
package evvomex.thesift;

import static org.junit.Assert.*;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;

import evvomex.thesift.client.compat.SiftPostEffectCompat;
import evvomex.thesift.client.mixin.CitadelPostEffectMixin;
import evvomex.thesift.client.render.SiftShaders;
import evvomex.thesift.world.SiftTides;

import java.io.IOException;
import java.util.Arrays;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;
import org.junit.Test;

public class SiftTest {
    /**
     * Reads the map directly rather than through safeGetUniform, so a check never creates the
     * uniform it looks for.
     */
    private static void assertUniform(ShaderInstance shader, String name, float... expected) {
        assertArrayEquals(expected, shader.uniforms.get(name).values, 1e-6F);
    }

    @Test
    public void registersSevenShadersBeforeAnyLevel() {
        ShaderInstance[] shaders = SiftExample.start();
        for (ShaderInstance shader : shaders) assertNotNull(shader);
        // With no level loaded, the rift shader is expected to get no GameTime uniform at all.
        assertFalse(shaders[3].uniforms.containsKey("GameTime"));
        assertUniform(shaders[2], "RainAlpha", 0);
        assertUniform(shaders[2], "NightBrightness", 1);
    }

    @Test
    public void missingShaderFailsTheLoad() {
        // A loader with a null parent finds no shader JSON, so the stub constructor's IOException
        // must come out of register.
        assertThrows(IOException.class,
                () -> SiftShaders.register(new RegisterShadersEvent(new ClassLoader(null) {})));
    }

    @Test
    public void setsFrameUniforms() {
        ShaderInstance[] shaders = SiftExample.start("-1000", "0", "0.5", "0");
        for (int i = 3; i < 7; i++) {
            assertUniform(shaders[i], "ScreenSize", 854, 480);
            // Game time -1000 wraps to 23000 within the 24000-tick day; adding the 0.5 partial
            // tick and dividing by 24000 gives the expected value.
            assertUniform(shaders[i], "GameTime", 23000.5F / 24000);
        }
        assertEquals("the_sift:sift_loading", shaders[5].getName());
        assertEquals("the_sift:rift_loading", shaders[6].getName());
    }

    @Test
    public void setsCloudUniforms() {
        Minecraft.getInstance().camera = new Vec3(1, 2, 3);
        ShaderInstance clouds = SiftExample.start("0", "18000", "0", "0.5")[2];
        assertUniform(clouds, "CameraPosition", 1, 2, 3);
        assertUniform(clouds, "RainAlpha", 0.33F);
        // Day time 18000 is full night by nightBlend; 0.33 and 0.76 are the outputs expected for
        // rain 0.5 at that weight.
        assertUniform(clouds, "NightBrightness", 0.76F);
    }

    @Test
    public void nightBlendsThroughDuskAndDawn() {
        assertArrayEquals(new float[] {0, 0.5F, 1, 0.5F, 0.5F}, new float[] {SiftTides.nightBlend(6000),
                SiftTides.nightBlend(12500), SiftTides.nightBlend(18000), SiftTides.nightBlend(23500),
                SiftTides.nightBlend(-500)}, 0);
    }

    @Test
    public void additiveBlitsNest() {
        SiftPostEffectCompat.beginAdditiveBlit();
        SiftPostEffectCompat.beginAdditiveBlit();
        // Two begins need two ends: the flag is still set after the first end.
        SiftPostEffectCompat.endAdditiveBlit();
        assertTrue(SiftPostEffectCompat.isAdditiveBlit());
        SiftPostEffectCompat.endAdditiveBlit();
        assertFalse(SiftPostEffectCompat.isAdditiveBlit());
    }

    @Test
    public void mixinFlagsBlendedBlits() throws Exception {
        // Assumes the handler is the mixin's first declared method; getDeclaredMethods has no
        // fixed order, so this holds only while the mixin declares one method.
        var handler = CitadelPostEffectMixin.class.getDeclaredMethods()[0];
        handler.setAccessible(true);
        StringBuilder blits = new StringBuilder();
        Operation<Void> blit = args -> {
            blits.append(SiftPostEffectCompat.isAdditiveBlit()).append(Arrays.toString(args));
            return null;
        };
        // A null receiver calls the static handler; the expected string has the flag set only
        // around the blit whose last argument is false, with the arguments passed on unchanged.
        handler.invoke(null, null, 1, 2, false, blit);
        handler.invoke(null, null, 1, 2, true, blit);
        assertEquals("true[null, 1, 2, false]false[null, 1, 2, true]", blits.toString());
        // Reflection wraps the thrown IllegalStateException in InvocationTargetException, hence
        // the broad Exception; the flag must be cleared even when the blit throws.
        assertThrows(Exception.class, () -> handler.invoke(null, null, 1, 2, false,
                (Operation<Void>) args -> { throw new IllegalStateException(); }));
        assertFalse(SiftPostEffectCompat.isAdditiveBlit());
    }
}
