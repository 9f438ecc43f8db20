package obfuscated;

/**
 * State of an audio call as the engine reports it (KN_CALL_STATUS mapped in CdeLifecycleManager).
 */
public enum SessionState {
    /**
     * The declared order sets the ordinals, starting at 0 for ENUM_UNKNOWN.
     */
    ENUM_UNKNOWN,
    ENUM_DIALING,
    ENUM_RINGING,
    ENUM_ANSWERING,
    ENUM_CONNECTED,
    ENUM_HANGINGUP,
    ENUM_DISCONNECTED,
    ENUM_FLOOR_CHANGE,
    ENUM_RECONNECTING_CALL,
    ENUM_RECONNECTING_CALL_PARTICIPANT,
    ENUM_CALL_RECONNECTED
}
