package obfuscated;

/**
 * Keys of the Bundle data exchanged with the companion app's messenger service; the key string
 * is the constant's name().
 */
public enum BundleKey {
    SERVICE_MESSAGE_ID,
    SERVICE_SESSION_TOKEN,
    NETWORK_CONNECTION_STATUS,
    NETWORK_BASE_URL,
    NETWORK_HTTP_TOKEN,
    BATTERY_STATUS_CHARGING,
    BATTERY_STATUS_LEVEL,
    DEVICE_CONNECTION_STATUS,
    OPERATOR_NAME,
    RECORDING_STATUS
}
