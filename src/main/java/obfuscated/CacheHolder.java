package obfuscated;

import android.content.Context;

/**
 * Provides a global {@link AppCache} instance.
 */
public class CacheHolder {
    public AppCache cache = null;

    /**
     * Synchronized so concurrent first calls create one AppCache; later calls ignore the context
     * argument.
     */
    public final synchronized AppCache obtainCache(Context context) {
        if (cache == null) {
            // Falls back to the passed context when no application context is available.
            Context app = context.getApplicationContext();
            if (app == null) {
                app = context;
            }
            cache = new AppCache(app);
        }
        return cache;
    }

    public static CacheHolder instance = new CacheHolder();

    public static AppCache getCache(Context context) {
        return instance.obtainCache(context);
    }
}
