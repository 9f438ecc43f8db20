package obfuscated;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.json.JSONObject;

/**
 * Network information the engine asks for when it reports the client's location (getValueOf
 * CLIENT_NETWORK_INFO_WIFI / _CELL): the connected Wi-Fi access point and the serving cell
 * network, each as a JSON string. Values that cannot be read are left out; the string is never
 * null.
 */
public class LocationReporter {

    public static final String LOG_TAG = "com.fenmezo.LocationReporter";

    public static LocationReporter instance;

    public static synchronized LocationReporter getInstance() {
        if (instance == null) {
            instance = new LocationReporter();
        }
        return instance;
    }

    /**
     * Returns "{}" when no access point is connected or any read throws, so callers always get a
     * JSON string.
     */
    public String getWifiNetworkInfo() {
        JSONObject info = new JSONObject();
        try {
            Context context = DroidApiManager.getContext();
            // The Wi-Fi service is taken from the application context, so it is not tied to an
            // activity's lifetime.
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager != null ? wifiManager.getConnectionInfo() : null;
            // A null BSSID means the device is not associated with an access point.
            if (wifiInfo != null && wifiInfo.getBSSID() != null) {
                info.put("bssid", wifiInfo.getBSSID());
                // The SSID is stored as the platform returns it, which can include surrounding
                // quotes.
                info.put("ssid", wifiInfo.getSSID());
                info.put("rssi", wifiInfo.getRssi());
            }
        } catch (Exception e) {
            PocLogger.log(LOG_TAG, "----- getWifiNetworkInfo() >> " + e);
        }
        return info.toString();
    }

    public String getCellNetworkInfo() {
        JSONObject info = new JSONObject();
        try {
            Context context = DroidApiManager.getContext();
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String operator = telephonyManager != null ? telephonyManager.getNetworkOperator() : null;
            // The operator is MCC (3 digits) followed by MNC (2 or 3 digits).
            if (operator != null && operator.length() > 3) {
                info.put("mcc", operator.substring(0, 3));
                info.put("mnc", operator.substring(3));
            }
            // The operator name is added even when the MCC and MNC are not, so it can be an empty
            // string.
            if (telephonyManager != null) {
                info.put("operatorName", telephonyManager.getNetworkOperatorName());
            }
        } catch (Exception e) {
            PocLogger.log(LOG_TAG, "----- getCellNetworkInfo() >> " + e);
        }
        return info.toString();
    }
}
