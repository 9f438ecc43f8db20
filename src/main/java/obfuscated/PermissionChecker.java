package obfuscated;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission check: ContextCompat.checkSelfPermission, PERMISSION_GRANTED (0) or PERMISSION_DENIED.
 */
public class PermissionChecker {

    /**
     * Callers compare against PERMISSION_GRANTED; any other value means the permission is missing.
     */
    public static int checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
