package obfuscated;

import com.kn.jni.KN_CALL_STATUS;

/**
 * State of a video call as the engine reports it (KN_CALL_STATUS mapped in CdeLifecycleManager);
 * the code is the engine's KN_CALL_STATUS value.
 */
public enum CallState {
    /**
     * Each code is read from the engine's generated enum when this class loads, so it always
     * matches the native value. There is no lookup from a code back to a CallState here.
     */
    ENUM_UNKNOWN(KN_CALL_STATUS.KN_UNKNOWN.swigValue()),
    ENUM_DIALING(KN_CALL_STATUS.KN_DIALING.swigValue()),
    ENUM_RINGING(KN_CALL_STATUS.KN_RINGING.swigValue()),
    ENUM_ANSWERING(KN_CALL_STATUS.KN_ANSWERING.swigValue()),
    ENUM_CONNECTED(KN_CALL_STATUS.KN_CONNECTED.swigValue()),
    ENUM_HANGINGUP(KN_CALL_STATUS.KN_HANGINGUP.swigValue()),
    ENUM_DISCONNECTED(KN_CALL_STATUS.KN_DISCONNECTED.swigValue()),
    ENUM_FLOOR_CHANGE(KN_CALL_STATUS.KN_FLOOR_CHANGE.swigValue()),
    ENUM_RECONNECTING_CALL(KN_CALL_STATUS.KN_RECONNECTING_CALL.swigValue()),
    ENUM_RECONNECTING_CALL_PARTICIPANT(KN_CALL_STATUS.KN_RECONNECTING_CALL_PARTICIPANT.swigValue()),
    ENUM_CONNECTION_RESTORED(KN_CALL_STATUS.KN_CONNECTION_RESTORED.swigValue());

    /**
     * Public and not final, so getCode returns whatever was last assigned.
     */
    public int code;

    CallState(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
