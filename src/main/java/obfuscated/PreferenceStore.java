package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Opens the app's named SharedPreferences files (private mode).
 */
public class PreferenceStore {

    public static SharedPreferences getPreferences(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getSharedPreferences(Context context, String name) {
        return getPreferences(context, name);
    }
}
