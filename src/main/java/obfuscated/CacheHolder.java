package obfuscated;

import android.content.Context;

import com.google.android.gms.common.wrappers.PackageManagerWrapper;

/**
 * Provides a global {@link PackageManagerWrapper} instance.
 */
public class CacheHolder {
    public PackageManagerWrapper cache = null;

    /**
     * Synchronized so concurrent first calls create one PackageManagerWrapper; later calls ignore the context
     * argument.
     */
    public final synchronized PackageManagerWrapper obtainCache(Context context) {
        if (cache == null) {
            // Falls back to the passed context when no application context is available.
            Context app = context.getApplicationContext();
            if (app == null) {
                app = context;
            }
            cache = new PackageManagerWrapper(app);
        }
        return cache;
    }

    public static CacheHolder instance = new CacheHolder();

    public static PackageManagerWrapper getCache(Context context) {
        return instance.obtainCache(context);
    }
}
