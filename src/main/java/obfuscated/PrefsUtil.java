package obfuscated;

/**
 * The name most callers use for PreferenceStore (the app's named SharedPreferences files).
 */
public class PrefsUtil extends PreferenceStore {
}
