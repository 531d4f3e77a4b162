package evvomex.thesift.client.compat;

/** Tracks whether Citadel's post-effect blit is currently being drawn with blending enabled. */
public final class SiftPostEffectCompat {
    /**
     * Counts nested begin/end pairs, so the flag stays set until the outermost blit ends.
     */
    private static int additiveBlitDepth;

    private SiftPostEffectCompat() {
    }

    public static void beginAdditiveBlit() {
        additiveBlitDepth++;
    }

    public static void endAdditiveBlit() {
        additiveBlitDepth--;
    }

    public static boolean isAdditiveBlit() {
        return additiveBlitDepth > 0;
    }
}
