package obfuscated;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the application's main (UI) thread.
 */
public final class UiThread {

    /**
     * Bound to the main looper when the class loads, so posts from any thread run on the UI
     * thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    private UiThread() {
    }

    public static void post(Runnable runnable) {
        // Always queues the runnable, even when called on the main thread, so it runs later rather
        // than inline. The boolean from post is ignored.
        handler.post(runnable);
    }
}
