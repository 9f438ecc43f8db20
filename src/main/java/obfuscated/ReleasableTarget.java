package obfuscated;

/**
 * A target that WeakRunnable releases once its pending action runs, if it is still alive.
 */
public abstract class ReleasableTarget {
    public abstract void release();

    public static void release(ReleasableTarget target) {
        // target must not be null; this only forwards to its release().
        target.release();
    }
}
