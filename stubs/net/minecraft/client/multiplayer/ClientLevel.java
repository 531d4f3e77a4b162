// Stand-in for Minecraft's client level: the times and rain that the game would advance.
package net.minecraft.client.multiplayer;

public record ClientLevel(long gameTime, long dayTime, float rain) {
    public long getGameTime() { return gameTime; }

    public long getDayTime() { return dayTime; }

    /**
     * Ignores partialTick; Minecraft's ClientLevel interpolates between the previous and the
     * current rain level.
     */
    public float getRainLevel(float partialTick) { return rain; }
}
