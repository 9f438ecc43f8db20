package obfuscated;

import android.view.LayoutInflater;

/**
 * Forwards straight to the platform, which refuses a second factory on the same inflater.
 */
public final class LayoutInflaterCompat {

    /**
     * Sets the Factory2 for the given LayoutInflater.
     *
     * @param inflater The LayoutInflater.
     * @param factory The Factory2.
     */
    public static void setFactory2(final LayoutInflater inflater, final LayoutInflater.Factory2 factory) {
        inflater.setFactory2(factory);
    }
}
