package obfuscated;

import android.content.Context;

import java.io.File;

/**
 * Second way to load a native library when System.loadLibrary fails: load the file straight from
 * the app's native library directory.
 */
public class NativeLibLoader {
    public static final String TAG = "com.fenmezo.NativeLibLoader";

    /**
     * Returns false on a null context or when the file cannot be loaded; the link error is never
     * thrown.
     */
    public static boolean deepLoad(Context context, String name) {
        if (context == null) {
            return false;
        }
        // mapLibraryName adds the platform prefix and suffix, e.g. "foo" becomes "libfoo.so" on
        // Android.
        File library = new File(context.getApplicationInfo().nativeLibraryDir, System.mapLibraryName(name));
        try {
            System.load(library.getAbsolutePath());
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            PocLogger.logInfo(TAG, "deepLoad failed for " + library + ": " + e.getMessage());
            return false;
        }
    }
}
