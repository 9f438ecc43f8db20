package obfuscated;

/**
 * Presence of a user as the UI knows it; the value is what the UI callbacks and contact JSON
 * carry, and values() is indexed by the presence theme id.
 */
public enum PresenceState {
    /**
     * Indexing values() by theme id needs value to equal ordinal(), so keep the declarations in
     * order 0, 1, 2, 3.
     */
    ENUM_PRESENCE_AVAILABLE(0),
    ENUM_PRESENCE_DND(1),
    ENUM_PRESENCE_OFFLINE(2),
    ENUM_PRESENCE_UNKNOWN(3);

    public final int value;

    PresenceState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public int getPresenceValue() {
        return value;
    }
}
