package obfuscated;

import android.content.Context;

/**
 * Looks up the app's string resources by name (e.g. "str_app_name"), for code that names the
 * resource instead of using its R.string id.
 */
public class StringResources {

    public static StringResources instance = null;

    /**
     * Created lazily; synchronized so that concurrent first calls share one instance.
     */
    public static synchronized StringResources getInstance() {
        if (instance == null) {
            instance = new StringResources();
        }
        return instance;
    }

    /**
     * The string resource of that name in the app's package (Resources.NotFoundException when
     * there is none).
     */
    public String getString(String name) {
        Context context = PlatformApiDelegator.getContext();
        // getIdentifier gives 0 for an unknown name, and getString(0) then throws.
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id);
    }
}
