package obfuscated;

import android.content.Context;

/**
 * UI alert list that AppInitManager clears when the app is stopped.
 * Registered in UIController.
 */
public interface AlertClearListener {

    /**
     * Gets the Context to clear with, because it is called while the app is being stopped.
     */
    void clear(Context context);
}
