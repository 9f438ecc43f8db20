package obfuscated;

/**
 * Names of configuration preference files (SecurityUtil's migration list).
 */
public class ConfigProperty {

    /** The preference file of string-valued configuration entries. */
    public static final String STRING_PREF_KEY = "string_pref";
}
