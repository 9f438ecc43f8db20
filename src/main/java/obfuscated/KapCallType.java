package obfuscated;

/**
 * Call type of a call set up from a KAP accessory, with the values of the engine's
 * kap_bt_call_type_enum.
 */
public enum KapCallType {
    /**
     * getValue returns the engine's number, not the ordinal, so INVALID gives -1 and URI_ONE2ONE
     * gives 0.
     */
    CALL_TYPE_INVALID(-1),
    CALL_TYPE_URI_ONE2ONE(0),
    CALL_TYPE_URI_GROUPCALL(1),
    CALL_TYPE_URI_ONE2MANY(2);

    public final int value;

    KapCallType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
