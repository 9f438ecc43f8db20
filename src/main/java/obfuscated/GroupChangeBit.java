package obfuscated;

/**
 * Bits of the change type the engine reports for an updated group (XCAP diff): a member was added,
 * or the group's member count changed.
 */
public enum GroupChangeBit {
    /**
     * Each value is its own bit, so both can be set at once: 3 means a member was added and the
     * count changed.
     */
    ENUM_XCAP_DIFF_MEMBER_ADD(1),
    ENUM_XCAP_DIFF_GROUP_COUNT_CHANGE(2);

    public final int value;

    GroupChangeBit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
