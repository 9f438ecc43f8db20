package obfuscated;

/** Emergency key events handed to the call key handler as their int value. */
public enum EventType3 {
    /**
     * Handlers receive getValue(), so renumbering these constants changes the key event they stand
     * for.
     */
    ENUM_EVENT_KEYDOWN(0),
    ENUM_EVENT_KEYUP(1),
    ENUM_EVENT_DECLARE(2),
    ENUM_EVENT_CANCEL(3);

    private final int value;

    EventType3(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
