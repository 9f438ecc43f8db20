package obfuscated;

/**
 * Kind of a status message as the UI gets it (PocMisc.getStatusMessageType maps the engine's
 * KN_STATUSMESSAGE_TYPE to it); the values follow the engine's: invalid 0, instant 1, form 2.
 */
public enum StatusMessageType {
    ENUM_STATUSMESSAGE_TYPE_INVALID(0),
    ENUM_STATUSMESSAGE_TYPE_INSTANT(1),
    ENUM_STATUSMESSAGE_TYPE_FORM(2);

    /**
     * The engine's number for the kind, not a list position; 0 is the invalid kind.
     */
    public final int value;

    StatusMessageType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
