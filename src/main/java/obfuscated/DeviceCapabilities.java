package obfuscated;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * What the device offers the app: video calls need a camera.
 */
public final class DeviceCapabilities {

    /**
     * Read once, when the class loads. If the context is null at that moment, this stays false for
     * the life of the process.
     */
    public static final boolean videoSupported = hasCamera(DroidApiManager.getContext());

    private DeviceCapabilities() {
    }

    static boolean hasCamera(Context context) {
        // FEATURE_CAMERA_ANY counts a camera facing either way, or an external one.
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }
}
