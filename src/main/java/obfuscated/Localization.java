package obfuscated;

import android.content.Context;

/** Localized texts of the app looked up by resource name (R.string.<key>); an unknown key gives the key itself. */
public class Localization {
    private static Localization instance = null;

    /**
     * The instance is created on first use. Because the method is synchronized, concurrent first
     * calls still share one instance.
     */
    public static synchronized Localization getInstance() {
        if (instance == null) {
            instance = new Localization();
        }
        return instance;
    }

    public String getString(String key) {
        Context context = DroidApiManager.getContext();
        if (context == null || key == null) {
            return key;
        }
        // getIdentifier returns 0 when the app's package has no string of that name.
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        if (id == 0) {
            PocLogger.logVerbose("Localization", "no string resource for " + key);
            return key;
        }
        return context.getString(id);
    }
}
