package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * The man-down and lone-worker settings the UI sends (SecretOptionPlugin), kept in the app's
 * preferences so ManDownDetectionService reads them when it starts.
 */
public class AlertStatus {
    public static AlertStatus instance;

    /**
     * Synchronized lazy creation, so concurrent first callers get one shared instance.
     */
    public static synchronized AlertStatus getInstance() {
        if (instance == null) {
            instance = new AlertStatus();
        }
        return instance;
    }

    public SharedPreferences getPreferences() {
        Context context = DroidApiManager.getContext();
        // Re-read on each call. For a package "com.example.app" the file is
        // "com.example.app_preferences_new".
        return PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
    }

    public void storeManDownConfig(JSONObject config) {
        // commit() writes synchronously, so ManDownDetectionService reads the new value even when
        // it starts right after this call.
        getPreferences().edit().putString("manDownConfig", config.toString()).commit();
    }

    /**
     * The stored man-down configuration as JSON text ("{}" when the UI never sent one).
     */
    public String getManDownConfig() {
        return getPreferences().getString("manDownConfig", "{}");
    }

    public void setManDownIndication(boolean enabled) {
        getPreferences().edit().putBoolean("manDownIndication", enabled).commit();
    }

    public boolean isManDownEnabled() {
        // Defaults to false when the UI never sent an indication.
        return getPreferences().getBoolean("manDownIndication", false);
    }

    public void storeLoneWorkerConfig(JSONObject config) {
        getPreferences().edit().putString("loneWorkerConfig", config.toString()).commit();
    }

    public void setLoneWorkerMode(boolean enabled) {
        getPreferences().edit().putBoolean("loneWorkerMode", enabled).commit();
    }

    public boolean isLoneWorkerMode() {
        return getPreferences().getBoolean("loneWorkerMode", false);
    }
}
