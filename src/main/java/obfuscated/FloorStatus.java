package obfuscated;

import com.kn.jni.KN_FLOOR_STATUS;

/**
 * Floor status of an audio call; each code is the engine's KN_FLOOR_STATUS value, -1 when unknown.
 */
public enum FloorStatus {
    /**
     * -1 marks the unknown status. Every other code is the engine's swigValue, so getCode() can be
     * compared with raw KN_FLOOR_STATUS numbers.
     */
    ENUM_UNKNOWN(-1),
    ENUM_FLOOR_REQUESTED(KN_FLOOR_STATUS.KN_FLOOR_REQUESTED.swigValue()),
    ENUM_FLOOR_RELEASED(KN_FLOOR_STATUS.KN_FLOOR_RELEASED.swigValue()),
    ENUM_FLOOR_REVOKED(KN_FLOOR_STATUS.KN_FLOOR_REVOKED.swigValue()),
    ENUM_FLOOR_GRANTED(KN_FLOOR_STATUS.KN_FLOOR_GRANTED.swigValue()),
    ENUM_FLOOR_DENIED(KN_FLOOR_STATUS.KN_FLOOR_DENIED.swigValue()),
    ENUM_FLOOR_TAKEN(KN_FLOOR_STATUS.KN_FLOOR_TAKEN.swigValue()),
    ENUM_FLOOR_IDLE(KN_FLOOR_STATUS.KN_FLOOR_IDLE.swigValue()),
    ENUM_FLOOR_REVOKE_WARNING(KN_FLOOR_STATUS.KN_FLOOR_REVOKE_WARNING.swigValue());

    public int code;

    FloorStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
