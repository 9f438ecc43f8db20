package obfuscated;

import com.kn.jni.KN_USER_TYPE;

/**
 * Type of the user holding or taking the floor; each code is the engine's KN_USER_TYPE value, -1
 * when invalid.
 */
public enum UserMode {
    /**
     * -1 marks an invalid user and is not taken from KN_USER_TYPE.
     */
    ENUM_USER_INVALID(-1),
    ENUM_USER_NORMAL(KN_USER_TYPE.KN_USER_NORMAL.swigValue()),
    ENUM_USER_SUPERVISOR(KN_USER_TYPE.KN_USER_SUPERVISOR.swigValue()),
    ENUM_USER_DISPATCHER(KN_USER_TYPE.KN_USER_DISPATCHER.swigValue()),
    ENUM_USER_PDR(KN_USER_TYPE.KN_USER_PDR.swigValue());

    /**
     * Holds the engine's KN_USER_TYPE value, so it can be passed straight to the engine.
     */
    public int code;

    UserMode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
