package obfuscated;

import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;

/**
 * Supplementary service type of a call, as KN_SUPPL_SERV_CALL_TYPE of the engine: getValue() is the
 * engine value. The service types come first so that ordinal() is the engine value minus one, as
 * SubLcdNotifier compares the call info's suppServCallType - 1 with EMERGENCY.ordinal(); NONE and
 * INVALID come last.
 */
public enum SupplServCallType2 {
    /**
     * Keep these seven first and in engine order. ordinal() must stay the engine value minus one,
     * or SubLcdNotifier's emergency check breaks.
     */
    ENUM_SUPPL_SERV_CALL_TYPE_EMERGENCY(1),
    ENUM_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT(2),
    ENUM_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT(3),
    ENUM_SUPPL_SERV_CALL_TYPE_AMBIENT(4),
    ENUM_SUPPL_SERV_CALL_TYPE_DISCRETE(5),
    ENUM_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT_REJOIN(6),
    ENUM_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN(7),
    /**
     * NONE (0) and INVALID (-1) come after the others so they do not shift the ordinals above.
     */
    ENUM_SUPPL_SERV_CALL_TYPE_NONE(0),
    ENUM_SUPPL_SERV_CALL_TYPE_INVALID(-1);

    private final int value;

    SupplServCallType2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The app type of an engine supplementary service type; unknown or missing types give INVALID. */
    public static SupplServCallType2 toDisplayName(KN_SUPPL_SERV_CALL_TYPE type) {
        if (type == null) {
            return ENUM_SUPPL_SERV_CALL_TYPE_INVALID;
        }
        // Linear search by engine value; the values are distinct, so at most one matches.
        for (SupplServCallType2 t : values()) {
            if (t.value == type.swigValue()) {
                return t;
            }
        }
        return ENUM_SUPPL_SERV_CALL_TYPE_INVALID;
    }
}
