// Stand-in for Minecraft's ShaderInstance: opens its JSON, keeps the uniforms set; draws nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;

public class ShaderInstance {
    public final Map<String, Uniform> uniforms = new TreeMap<>();
    private final String name;

    /**
     * Only checks that the JSON exists; unlike Minecraft, it neither parses it nor compiles a
     * shader program.
     */
    public ShaderInstance(ClassLoader resourceProvider, ResourceLocation id, DefaultVertexFormat format)
            throws IOException {
        name = id.toString();
        String path = "assets/" + id.namespace() + "/shaders/core/" + id.path() + ".json";
        try (InputStream json = resourceProvider.getResourceAsStream(path)) {
            if (json == null) throw new IOException("missing " + path);
        }
    }

    public String getName() { return name; }

    /**
     * Creates and keeps a uniform for any name; Minecraft's version returns a dummy uniform for
     * names the shader doesn't declare and stores nothing.
     */
    public Uniform safeGetUniform(String name) {
        return uniforms.computeIfAbsent(name, key -> new Uniform());
    }

    public static class Uniform {
        public float[] values;

        /**
         * Keeps the given array as is, while Minecraft's Uniform copies values into its own
         * buffer.
         */
        public void set(float... values) { this.values = values; }

        @Override
        public String toString() { return Arrays.toString(values); }
    }
}
