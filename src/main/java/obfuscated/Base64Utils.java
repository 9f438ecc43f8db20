/*
 * Turns byte arrays into Base64 text with Android's Base64 class, and returns null for null input.
 */
package obfuscated;

import android.util.Base64;

public final class Base64Utils {

    public static String encodeBase64(final byte[] binaryData) {
        if (binaryData == null) return null;
        return Base64.encodeToString(binaryData, Base64.DEFAULT);
    }

    public static String encodeBase64Wrapped(final byte[] binaryData) {
        if (binaryData == null) return null;
        // URL_SAFE uses '-' and '_' in place of '+' and '/', and NO_WRAP keeps the output on one
        // line.
        return Base64.encodeToString(binaryData, Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
