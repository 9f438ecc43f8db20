package obfuscated;

/**
 * Access-token events passed to the web UI.
 */
public enum AccessTokenEvent {
    /**
     * Declaration order fixes each constant's ordinal(). Reordering changes the number that any
     * ordinal-based consumer sees.
     */
    ENUM_GET_ACCESS_TOKEN,
    ENUM_ACCESS_TOKEN_SESSION_EXPIRED
}
