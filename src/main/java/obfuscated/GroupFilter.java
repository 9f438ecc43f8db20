package obfuscated;

/**
 * Kind of pre-arranged group, mirroring KN_GRP_FILTER_TYPE; the value is the declaration order.
 */
public enum GroupFilter {
    ENUM_GROUP_FILTER_PRE_ARRANGED,
    ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED;

    /**
     * The value is the ordinal, so inserting or reordering constants changes the numbers sent.
     */
    public int getValue() {
        return ordinal();
    }
}
