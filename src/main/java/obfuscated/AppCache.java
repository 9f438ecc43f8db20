package obfuscated;

import android.content.Context;

/**
 * Process-wide wrapper around the application context, handed out by CacheHolder.
 */
public class AppCache {
    public final Context context;

    /**
     * Keeps exactly the Context it is given. It is not converted to the application context here.
     */
    public AppCache(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
