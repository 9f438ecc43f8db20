package obfuscated;

/** The user's availability status, as KN_AVAILABILITY_STATUS of the engine. */
public enum PresenceState2 {
    /**
     * These numbers match the engine's KN_AVAILABILITY_STATUS; do not reorder or renumber them.
     */
    ENUM_AVAILABLE(0),
    ENUM_DND(1),
    ENUM_INVALID_AVAIL_STS(2);

    private final int value;

    PresenceState2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
