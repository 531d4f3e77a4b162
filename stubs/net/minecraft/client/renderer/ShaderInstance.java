// Stand-in for Minecraft's ShaderInstance: it opens the shader's JSON and keeps the uniforms set on
// it; it compiles and draws nothing.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.DefaultVertexFormat;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import net.minecraft.resources.ResourceLocation;

public class ShaderInstance {
    public final Map<String, Uniform> uniforms = new TreeMap<>();
    private final String name;

    public ShaderInstance(ClassLoader resourceProvider, ResourceLocation id, DefaultVertexFormat format)
            throws IOException {
        name = id.toString();
        String path = "assets/" + id.namespace() + "/shaders/core/" + id.path() + ".json";
        try (InputStream json = resourceProvider.getResourceAsStream(path)) {
            if (json == null) throw new FileNotFoundException(path);
        }
    }

    public String getName() { return name; }

    public Uniform safeGetUniform(String name) {
        return uniforms.computeIfAbsent(name, key -> new Uniform());
    }

    public static class Uniform {
        public float[] values;

        public void set(float x) { values = new float[] {x}; }

        public void set(int x, int y) { values = new float[] {x, y}; }

        public void set(float x, float y, float z) { values = new float[] {x, y, z}; }

        @Override
        public String toString() { return Arrays.toString(values); }
    }
}
