package obfuscated;

/**
 * Group attribute, mirroring KN_GRP_ATTR_TYPE; the value is the declaration order.
 */
public enum GroupAttrType {
    ENUM_GRP_ATTR_NORMAL,
    ENUM_GRP_ATTR_BROADCAST,
    ENUM_GRP_ATTR_ABDG,
    ENUM_GRP_ATTR_INVALID;

    /**
     * The value is the ordinal, so inserting or reordering constants changes the numbers sent.
     */
    public int getValue() {
        return ordinal();
    }
}
