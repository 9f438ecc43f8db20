package obfuscated;

/**
 * Direction of a call as kept in the call history and the recent-call record; the code is what the
 * history JSON reports as "callDirection".
 */
public enum CallDirection {
    ENUM_DIR_UNKNOWN(0),
    ENUM_DIALLED(1),
    ENUM_RECEIVED(2),
    ENUM_MISSED(3),
    ENUM_FIRST_LAUNCH(4);

    public int code;

    CallDirection(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
