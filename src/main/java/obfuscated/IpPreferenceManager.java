/*
 * Tracks one shared set of cellular and Wi-Fi addresses, per-bearer IPv4/IPv6 preferences and the
 * active bearer. The two preference getters fetch the CDE interface from ServiceRegistry, pick an
 * IP family from which addresses of that bearer are currently set, ask it for a preference and
 * cache the answer in a field. Addresses should therefore be set through the setters before a
 * preference is requested. When a lookup fails, the last cached preference is returned unchanged.
 */
package obfuscated;

import com.kn.jni.KN_BEARER_TYPE;
import com.kn.jni.KN_IP_FAMLY_E;
import com.kn.jni.KN_IP_PREFERENCE_E;

import org.json.JSONObject;

public class IpPreferenceManager {

    public static String TAG = "obfuscated.h6";
    public String cellularIpv6Address = null;
    public String cellularIpv4Address = null;
    public String wifiIpv6Address = null;
    public String wifiIpv4Address = null;
    /**
     * These defaults are what the getters return until a lookup succeeds: IPv4 for Wi-Fi, IPv6 for
     * cellular.
     */
    public KN_IP_PREFERENCE_E wifiIpPref = KN_IP_PREFERENCE_E.KN_IP_PREF_IPV4;
    public KN_IP_PREFERENCE_E cellularIpPref = KN_IP_PREFERENCE_E.KN_IP_PREF_IPV6;
    public BearerType activeBearer = BearerType.ENUM_NETWORK_BEARER_3G;

    /**
     * The instance is created when this holder class is first initialised, which the JVM does
     * once, so getInstance always returns the same object.
     */
    public static class InstanceHolder
    {
        public static IpPreferenceManager instance = new IpPreferenceManager();
    }

    private IpPreferenceManager()
    {
    }

    public static IpPreferenceManager getInstance()
    {
        return InstanceHolder.instance;
    }
     public KN_IP_PREFERENCE_E getCellularIpPref() {
        try {
            CdeInterface cde = (CdeInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
            KN_IP_FAMLY_E ipFamily = KN_IP_FAMLY_E.KN_IP_FAMILY_BOTH;
            PocLogger.log(TAG, "getCellularIpPref ipv6CIpAddress: " + cellularIpv6Address + " ipv4CIpAddress: " + cellularIpv4Address);
            // Only one address present narrows the family; both null or both set leaves BOTH.
            // Example: IPv4 set and IPv6 null gives IPV4.
            if (cellularIpv6Address == null || cellularIpv4Address == null) {
                if (cellularIpv4Address != null && cellularIpv6Address == null) {
                    ipFamily = KN_IP_FAMLY_E.KN_IP_FAMILY_IPV4;
                } else if (cellularIpv6Address != null && cellularIpv4Address == null) {
                    ipFamily = KN_IP_FAMLY_E.KN_IP_FAMILY_IPV6;
                }
            }
            JSONObject object = cde.getIpPreference(KN_BEARER_TYPE.KN_NETWORK_BEARER_3G, ipFamily);
            // A missing or non-integer key throws JSONException, which the catch below turns into
            // keeping the previous preference.
            int value = object.getInt("ipPrefConcluded");
            object.getString("ipPrefFallback");
            PocLogger.log(TAG, "value: " + value);
            // The reply is matched against enum ordinals; a value matching neither IPv4 nor IPv6
            // leaves the cached preference untouched.
            if (value == KN_IP_PREFERENCE_E.KN_IP_PREF_IPV4.ordinal()) {
                cellularIpPref = KN_IP_PREFERENCE_E.KN_IP_PREF_IPV4;
            } else if (value == KN_IP_PREFERENCE_E.KN_IP_PREF_IPV6.ordinal()) {
                cellularIpPref = KN_IP_PREFERENCE_E.KN_IP_PREF_IPV6;
            }
            PocLogger.log(TAG, "getCellularIpPref cellularIpPref: " + cellularIpPref);
        } catch (Exception e) {
            PocLogger.log(TAG, "getCellularIpPref Exception: " + e.getMessage());
        }
        return cellularIpPref;
    }
/**
 * Stored without validation; getPtxActiveBearer returns exactly this value until it is set again.
 */
public  void setActivePtxBearer(BearerType bearerType){

        PocLogger.log(TAG, "setActivePTXBearer = " + bearerType);
        this.activeBearer = bearerType;
    }
    public BearerType getPtxActiveBearer() {
        PocLogger.log(TAG, "getPTXActiveBearer = " + activeBearer);
        return this.activeBearer;
    }
    public KN_IP_PREFERENCE_E getWifiIpPref() {
        try {
            CdeInterface cde = (CdeInterface) ServiceRegistry.getInstance()
                    .getInterface(InterfaceType.ENUM_CDE_INTERFACE);
            KN_IP_FAMLY_E ipFamily = KN_IP_FAMLY_E.KN_IP_FAMILY_BOTH;

            PocLogger.log(TAG, "getWifiIpPref ipv6WIpAddress: " + wifiIpv6Address + " ipv4WIpAddress: " + wifiIpv4Address);
            // Same family rule as the cellular path, applied to the Wi-Fi addresses, with the
            // Wi-Fi bearer passed to the lookup.
            if ( (wifiIpv6Address == null) || (wifiIpv4Address == null)) {
                if (wifiIpv4Address != null && wifiIpv6Address == null) {
                    ipFamily = KN_IP_FAMLY_E.KN_IP_FAMILY_IPV4;
                } else if (wifiIpv6Address != null && wifiIpv4Address == null) {
                    ipFamily = KN_IP_FAMLY_E.KN_IP_FAMILY_IPV6;
                }
            }
            JSONObject object = cde.getIpPreference(KN_BEARER_TYPE.KN_NETWORK_BEARER_WIFI, ipFamily);
            int value = object.getInt("ipPrefConcluded");
            object.getString("ipPrefFallback");
            PocLogger.log(TAG, "value: " + value);
            if (value == KN_IP_PREFERENCE_E.KN_IP_PREF_IPV4.ordinal()) {
                wifiIpPref = KN_IP_PREFERENCE_E.KN_IP_PREF_IPV4;
            } else if (value == KN_IP_PREFERENCE_E.KN_IP_PREF_IPV6.ordinal()) {
                wifiIpPref = KN_IP_PREFERENCE_E.KN_IP_PREF_IPV6;
            }
            PocLogger.log(TAG, "getWifiIpPref wifiIpPref: " + wifiIpPref);
        } catch (Exception e) {
            // Unlike the cellular path, the stack trace is also printed before the cached Wi-Fi
            // preference is returned.
            PocLogger.log(TAG, "getWifiIpPref Exception: " + e.getMessage());
            e.printStackTrace();
        }
        return wifiIpPref;
    }
    /**
     * Passing null marks the address as absent, which changes the family chosen in the next
     * getCellularIpPref call.
     */
    public void setCellularIpv6Address(String ipv6CIpAddress) {
        cellularIpv6Address = ipv6CIpAddress;
    }

    public void setCellularIpv4Address(String ipv4CIpAddress) {
        cellularIpv4Address = ipv4CIpAddress;
    }

    /**
     * Passing null marks the Wi-Fi address as absent for the family chosen in getWifiIpPref.
     */
    public void setWifiIpv6Address( String ipv6WIpAddress) {
        wifiIpv6Address = ipv6WIpAddress;
    }

    public void setWifiIpv4Address( String ipv4WIpAddress) {
        wifiIpv4Address = ipv4WIpAddress;
    }

    public String getCellularIpv6Address(){
        return cellularIpv6Address;
    }
    public String getCellularIpv4Address(){
        return cellularIpv4Address;
    }
    public String getWifiIpv6Address(){
        return wifiIpv6Address;
    }
    public String getWifiIpv4Address(){
        return wifiIpv4Address;
    }


}
