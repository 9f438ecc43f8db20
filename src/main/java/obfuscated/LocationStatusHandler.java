package obfuscated;

/**
 * Keeps the location service status the plugins report (GeoLocationPlugin) and tells the page
 * (AppSettingsCB, where the page's location goes): a disabled report as onFailureLocationServices,
 * the name GeoLocationPlugin logs, the others under their own names. Enabled location and
 * a declined prompt set SdkFacade's location availability, which the PTX media plugin reads before
 * sharing a location; a disabled report leaves availability to the caller, which sets it itself
 * where its permission check applies.
 */
public class LocationStatusHandler {

    public static final String TAG = "LocationStatusHandler";
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_ENABLED = 1;
    public static final int STATUS_DISABLED = 2;
    public static final int STATUS_USER_DECLINED = 3;

    public static LocationStatusHandler instance = null;

    /**
     * Holds one of the STATUS_ constants. It stays STATUS_UNKNOWN until the first report, and only
     * the three handlers below change it.
     */
    public int status = STATUS_UNKNOWN;

    public static synchronized LocationStatusHandler getInstance() {
        if (instance == null) {
            instance = new LocationStatusHandler();
        }
        return instance;
    }

    public void onLocationEnabled() {
        PocLogger.log(TAG, "---- location services enabled ----");
        status = STATUS_ENABLED;
        // Enabled is the only report that makes location available. A decline clears it.
        SdkFacade.setLocationAvailable(true);
        AppHelper.getInstance().executeScript("javascript:AppSettingsCB.onLocationEnabled()");
    }

    /**
     * This leaves SdkFacade availability unchanged, because the caller sets it after its own
     * permission check.
     */
    public void onLocationDisabled() {
        PocLogger.log(TAG, "---- location services disabled ----");
        status = STATUS_DISABLED;
        AppHelper.getInstance().executeScript("javascript:AppSettingsCB.onFailureLocationServices()");
    }

    public void onUserDeclined() {
        PocLogger.log(TAG, "---- user declined to enable location ----");
        status = STATUS_USER_DECLINED;
        SdkFacade.setLocationAvailable(false);
        AppHelper.getInstance().executeScript("javascript:AppSettingsCB.onUserDeclined()");
    }
}
