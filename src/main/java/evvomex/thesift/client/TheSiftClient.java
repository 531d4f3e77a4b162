/*
 * Client-only entry point: its constructor subscribes SiftShaders' static event handlers to the
 * mod bus, so shader registration goes through them.
 */
package evvomex.thesift.client;

import evvomex.thesift.client.render.SiftShaders;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;

@Mod(value = "the_sift", dist = Dist.CLIENT)
public final class TheSiftClient {
    public TheSiftClient(IEventBus modBus) {
        modBus.register(SiftShaders.class);
    }
}
