package obfuscated;

/**
 * Names of the app's file folders.
 */
public final class FileConstants {

    /** ImageUtils.getTempDir() ends in this; only such a folder is emptied by clearTempFiles. */
    public static final String TEMP_DIR_MARKER = "_temp";
}
