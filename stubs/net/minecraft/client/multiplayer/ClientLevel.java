// Stand-in for Minecraft's client level: the times and rain that the game would advance.
package net.minecraft.client.multiplayer;

public class ClientLevel {
    private final long gameTime;
    private final long dayTime;
    private final float rain;

    public ClientLevel(long gameTime, long dayTime, float rain) {
        this.gameTime = gameTime;
        this.dayTime = dayTime;
        this.rain = rain;
    }

    public long getGameTime() { return gameTime; }

    public long getDayTime() { return dayTime; }

    public float getRainLevel(float partialTick) { return rain; }
}
