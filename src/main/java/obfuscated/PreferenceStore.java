package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's named SharedPreferences files (private mode).
 */
public class PreferenceStore {

    public static SharedPreferences getPreferences(Context context, String name) {
        // MODE_PRIVATE keeps the file to this app; the same name always opens the same file.
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return getPreferences(context, name);
    }

    /**
     * The store the preference migration copies every old file into (SecurityUtil.copyAllPreviousPrefs);
     * no encryption library is on the class path, so it is a private preferences file of that name.
     */
    public static SharedPreferences getEncryptedPreferences(Context context, String name) {
        return getPreferences(context, name);
    }

    public static SharedPreferences getPreferences(Context context, String name, boolean encrypted) {
        // Both branches open the same private file, so the flag does not change which file is
        // returned.
        return encrypted ? getEncryptedPreferences(context, name) : getPreferences(context, name);
    }
}
