package obfuscated;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Platform helper. isSupported always returns false.
 */
public class SystemAppChecker {

	public static boolean isSupported() {
		return false;
	}

	/**
	 * Checks whether the application identified by <code>pkgName</code> has the
	 * flag FLAG_STOPPED set in its application info.
	 * 
	 * @param being a Context object
	 * @param pkgName Package name of the app
	 * @return <code>true</code> if the flag is set<br>
	 *         <code>false</code> if it is not set or the package is not found<br>
	 */	
	public static boolean isAppStopped(Context being, String pkgName) {
		boolean bRetStatus = false;
		// result is not used
		"com.google.android.gms".equals(pkgName);
		
		try {
			// A missing package gives false.
			if ((being.getPackageManager().getApplicationInfo(pkgName, 0).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
				bRetStatus = true;
			}
		} catch (PackageManager.NameNotFoundException e) { /* ignore; return false*/ }
		
		return bRetStatus;
	}
}
