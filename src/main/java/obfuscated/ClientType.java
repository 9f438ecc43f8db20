package obfuscated;

/**
 * The app's client type. The constants up to ENUM_DG_MDN_CLIENT... mirror com.kn.jni.KN_CLIENT_TYPE
 * value for value, since CdeLifecycleManager converts by swig value; ENUM_INTER_OP_DONOR_RADIO is the
 * app's own interop mode and has no engine value.
 */
public enum ClientType {
    /**
     * Values must stay unique and equal to the engine's, since conversion is by value. Reordering
     * constants alone breaks nothing here.
     */
    ENUM_INVALID_CLIENT_TYPE(0, "INVALID_CLIENT_TYPE"),
    ENUM_HANDSET_CLIENT(1, "HANDSET_CLIENT"),
    ENUM_DESKTOP_CLIENT(2, "DESKTOP_CLIENT"),
    ENUM_DISPATCH_CLIENT(3, "DISPATCH_CLIENT"),
    ENUM_PDR_CLIENT(4, "PDR_CLIENT"),
    ENUM_WIFI_ONLY_CLIENT(5, "WIFI_ONLY_CLIENT"),
    ENUM_THIRD_PARTY_POC_CLIENT(6, "THIRD_PARTY_POC_CLIENT"),
    ENUM_NNI_ALIAS_MDN_CLIENT(7, "NNI_ALIAS_MDN_CLIENT"),
    ENUM_NNI_GROUP_MDN_CLIENT(8, "NNI_GROUP_MDN_CLIENT"),
    ENUM_RESERVED_CLIENT1(9, "RESERVED_CLIENT1"),
    ENUM_CROSS_CARRIER_CLIENT(10, "CROSS_CARRIER_CLIENT"),
    ENUM_RESERVED_CLIENT(11, "RESERVED_CLIENT"),
    ENUM_THIRD_PARTY_DISPATCHER_CLIENT(12, "THIRD_PARTY_DISPATCHER_CLIENT"),
    ENUM_THIRD_PARTY_MOBILE_CLIENT(13, "THIRD_PARTY_MOBILE_CLIENT"),
    ENUM_PTT_RADIO_HANDSET(14, "PTT_RADIO_HANDSET"),
    ENUM_PTT_RADIO_CROSS_CARRIER(15, "PTT_RADIO_CROSS_CARRIER"),
    ENUM_PTT_RADIO_WIFI_ONLY(16, "PTT_RADIO_WIFI_ONLY"),
    ENUM_SG_MDN_CLIENT(17, "SG_MDN_CLIENT"),
    ENUM_DG_MDN_CLIENT(18, "DG_MDN_CLIENT"),
    ENUM_STANDALONE_CAMERA_CLIENT(19, "STANDALONE_CAMERA_CLIENT"),
    /**
     * Passing 20 to the engine through swigValue gives a number the engine enum does not list.
     */
    ENUM_INTER_OP_DONOR_RADIO(20, "INTER_OP_DONOR_RADIO");

    public final int value;
    /**
     * The constant name without the ENUM_ prefix.
     */
    public final String displayName;

    ClientType(int value, String displayName) {
        this.value = value;
        this.displayName = displayName;
    }

    public int getValue() {
        return value;
    }

    /**
     * Same number as getValue, for code that converts the way SWIG enums do.
     */
    public int swigValue() {
        return value;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Unknown values give ENUM_INVALID_CLIENT_TYPE. */
    public static ClientType fromSwigValue(int value) {
        for (ClientType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return ENUM_INVALID_CLIENT_TYPE;
    }
}
