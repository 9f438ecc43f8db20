package obfuscated;

/**
 * Wi-Fi address quirk of ClientIpAddressHandler: on devices where it is set, the Wi-Fi IPv4 address
 * is taken from WifiManager instead of the network interfaces. Off unless a device configuration
 * sets it.
 */
public class WifiSupport {

    /**
     * Public and mutable on purpose. A change is seen only by lookups that run after it.
     */
    public static boolean wifiManagerIp = false;

    public static boolean useWifiManagerIp() {
        return wifiManagerIp;
    }
}
