/*
 * Push-to-talk key sources with integer codes; intent-based, wired headset, BTRSM and BLE all
 * share code 2, so a code does not identify one source.
 */
package obfuscated;

public enum PttKeySource {
    ENUM_PTT_KEY_NONE(0),
    ENUM_PTT_KEY_ONLY(1),
    ENUM_PTT_KEY_INTENT_BASED(2),
    ENUM_PTT_KEY_WIRED_HEADSET(2),
    ENUM_PTT_KEY_BTRSM(2),
    ENUM_PTT_KEY_BLE(2),
    ENUM_PTT_KEY_BTRSM_MULTIFUNCTION(3);

    public int code;

    PttKeySource(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
