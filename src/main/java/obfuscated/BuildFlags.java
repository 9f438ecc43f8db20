package obfuscated;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Build type of the running application: a debug build is one installed debuggable; beta builds
 * are not made from this source tree, so this build is never a beta build.
 */
public final class BuildFlags {

    public static final boolean betaBuild = false;

    public static final boolean debugBuild = isDebuggable(DroidApiManager.getContext());

    private BuildFlags() {
    }

    static boolean isDebuggable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
