// Stand-in for Minecraft's client, window, timer and camera: state that the player sets; renders nothing.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    /**
     * The client is its own renderer, window, timer and camera here, so
     * gameRenderer.getMainCamera().getPosition() returns the camera field; in Minecraft these are
     * separate objects.
     */
    public final Minecraft gameRenderer = this;
    public ClientLevel level;
    public int width = 854, height = 480;
    public float partialTick;
    public Vec3 camera = new Vec3(0, 0, 0);

    public static Minecraft getInstance() { return INSTANCE; }

    public Minecraft getWindow() { return this; }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public Minecraft getTimer() { return this; }

    /**
     * Ignores runsNormally, which in Minecraft chooses between the running and the paused partial
     * tick.
     */
    public float getGameTimeDeltaPartialTick(boolean runsNormally) { return partialTick; }

    public Minecraft getMainCamera() { return this; }

    public Vec3 getPosition() { return camera; }
}
