package obfuscated;

/**
 * Category of a call taken from the engine's call options.
 */
public enum CallCategory {
    CALL_CATEGORY_PTT_CALL,
    CALL_CATEGORY_FD_CALL,
    CALL_CATEGORY_VIDEO_CALL,
    CALL_CATEGORY_VIDEO_PULL,
    CALL_CATEGORY_AMBIENT_CALL_TU,
    CALL_CATEGORY_AMBIENT_CALL_AU,
    CALL_CATEGORY_DISCREET_CALL_AU,
    CALL_CATEGORY_INVALID;

    /**
     * The name sent to the web UI as "callCategory".
     */
    public String getName() {
        return name();
    }
}
