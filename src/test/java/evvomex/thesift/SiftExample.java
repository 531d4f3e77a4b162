/*
 * Drives the client entry point outside the game. It builds a mod bus, constructs TheSiftClient so
 * its listeners join that bus, and posts the shader registration event. It then loads a level into
 * the shared client singleton, or leaves none, and fetches the seven shaders. main prints their
 * names and uniforms; SiftTest calls start directly.
 */
package evvomex.thesift;

import evvomex.thesift.client.TheSiftClient;
import evvomex.thesift.client.render.SiftShaders;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.ShaderInstance;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.neoforge.client.event.RegisterShadersEvent;

/** Plays NeoForge's and Minecraft's part. */
public final class SiftExample {
    public static void main(String[] args) {
        System.out.println("rift before registration: " + SiftShaders.rift());
        for (ShaderInstance shader : start(args)) {
            System.out.println(shader.getName() + " " + shader.uniforms);
        }
    }

    /** Args: game time, day time, partial tick and rain level; with none, no level is loaded. */
    static ShaderInstance[] start(String... args) {
        var modBus = BusBuilder.builder().build();
        new TheSiftClient(modBus);
        // The stub ShaderInstance looks up the_sift's shader JSON through this class loader, so
        // those files must be on the test classpath.
        modBus.post(new RegisterShadersEvent(SiftExample.class.getClassLoader()));
        Minecraft client = Minecraft.getInstance();
        // Minecraft.getInstance returns one shared object, so a level left by an earlier call must
        // be cleared.
        client.level = null;
        if (args.length == 4) {
            client.level = new ClientLevel(Long.parseLong(args[0]), Long.parseLong(args[1]),
                    Float.parseFloat(args[3]));
            client.partialTick = Float.parseFloat(args[2]);
        }
        // SiftTest reads this order by index: 2 is clouds, 3 to 6 are frame-timed, and 5 and 6 are
        // the two loading variants.
        return new ShaderInstance[] {SiftShaders.additiveBlit(), SiftShaders.restoredSky(),
                SiftShaders.clouds(), SiftShaders.rift(), SiftShaders.portal(),
                SiftShaders.loading(false), SiftShaders.loading(true)};
    }
}
