// Stand-in for NeoForge's RegisterShadersEvent: it hands each shader straight to its callback.
package net.neoforged.neoforge.client.event;

import java.util.function.Consumer;

import net.minecraft.client.renderer.ShaderInstance;
import net.neoforged.bus.api.Event;

public class RegisterShadersEvent extends Event {
    private final ClassLoader resourceProvider;

    public RegisterShadersEvent(ClassLoader resourceProvider) {
        this.resourceProvider = resourceProvider;
    }

    public ClassLoader getResourceProvider() { return resourceProvider; }

    /**
     * Runs the callback at once; NeoForge's event only records the shader and callback, and the
     * game runs the callbacks once loading has finished.
     */
    public void registerShader(ShaderInstance shader, Consumer<ShaderInstance> onLoaded) {
        onLoaded.accept(shader);
    }
}
