package obfuscated;

/**
 * Direction of a call as kept in the call history and the recent-call record.
 */
public enum CallDirection {
    ENUM_DIR_UNKNOWN,
    ENUM_DIALLED,
    ENUM_RECEIVED,
    ENUM_MISSED,
    ENUM_FIRST_LAUNCH
}
