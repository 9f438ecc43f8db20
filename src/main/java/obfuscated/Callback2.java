package obfuscated;

/**
 * A callback with a single notification method.
 */
public interface Callback2
{

    /**
     * Called once the awaited operation finishes.
     */
    void onComplete();
}
