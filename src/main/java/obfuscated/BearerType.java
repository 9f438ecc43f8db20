package obfuscated;

/**
 * Network bearer, mirroring com.kn.jni.KN_BEARER_TYPE (INVALID -1, 3G 0, WIFI 1, OTHERS 2).
 */
public enum BearerType {
    ENUM_NETWORK_BEARER_INVALID,
    ENUM_NETWORK_BEARER_3G,
    ENUM_NETWORK_BEARER_WIFI,
    ENUM_NETWORK_BEARER_OTHERS
}
