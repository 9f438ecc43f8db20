package obfuscated;

/**
 * How the device logs in to the service (KN_DEV_LOGIN_TYPE).
 */
public enum DeviceLoginType {
    /**
     * Explicit and implicit are the login types; INVALID marks neither.
     */
    ENUM_DEV_LOGIN_EXPLICIT,
    ENUM_DEV_LOGIN_IMPLICIT,
    ENUM_DEV_LOGIN_INVALID
}
