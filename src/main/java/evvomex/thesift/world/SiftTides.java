/*
 * Turns any world day time, negative included, into a night weight from 0 to 1.
 */
package evvomex.thesift.world;

public final class SiftTides {
    /** 0 by day, 1 by night, blended through dusk (12000 to 13000) and dawn (23000 to 24000). */
    public static float nightBlend(long dayTime) {
        long time = Math.floorMod(dayTime, 24000L);
        if (time < 12000L) return 0F;
        // Worked numbers: 12500 gives min(500, 11500) / 1000 = 0.5; -500 wraps by floorMod to
        // 23500, giving min(11500, 500) / 1000 = 0.5; 18000 gives 6, capped to 1.
        return Math.min(1F, Math.min(time - 12000L, 24000L - time) / 1000F);
    }
}
