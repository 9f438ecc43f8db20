/*
 * Lists setting kinds with integer codes shared with native code, and maps codes back to
 * constants. Each constant uses the no-argument constructor, so the codes run from 0 to 28 in
 * declaration order, ending with KN_SET_MAX at 28.
 */
package com.kn.jni;

public enum KN_SETTING_TYPE {
    KN_SET_VIBRATE_ALERT,
    KN_SET_AUDIO_ALERT,
    KN_SET_ALERT_REPEAT,
    KN_SET_ALERT_TONE,
    KN_SET_PRIVACY_MODE,
    KN_SET_BLUETOOTH,
    KN_SET_SPEAKER,
    KN_SET_PERSONAL_ALERT,
    KN_SET_MISSED_CALL_ALERT,
    KN_SET_CALL_RECONN_TONE,
    KN_SET_SHOW_AVATAR,
    KN_SET_GRP_CNT_COLOR,
    KN_SET_CNT_SORTING,
    KN_SET_AUTO_START,
    KN_SET_PTT_KEY_ACT1,
    KN_SET_PTT_KEY_ACT2,
    KN_SET_PTT_KEY_ACT3,
    KN_SET_PTT_KEY_ACT4,
    KN_SET_PTT_KEY_ACT5,
    KN_SET_PTT_KEY_ACT_LOCK,
    KN_SET_BAT_SAV_MODE,
    KN_SET_VIB_CALL,
    KN_SET_CALL_PRIORITY,
    KN_SET_PTT_KEY,
    KN_SET_AUDIO_PROFILE,
    KN_SET_ACCESS_COMP,
    KN_SET_USE_WIFI,
    KN_SET_BACKGROUND_MODE,
    KN_SET_MAX;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Tries the constant at index swigValue first, which succeeds when the codes are dense from 0,
     * and otherwise scans all constants. For example, 4 returns KN_SET_PRIVACY_MODE at once, while
     * -1 or 29 fall through the scan and throw IllegalArgumentException.
     */
    public static KN_SETTING_TYPE swigToEnum(int swigValue) {
        KN_SETTING_TYPE[] swigValues = (KN_SETTING_TYPE[])KN_SETTING_TYPE.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            KN_SETTING_TYPE[] constants = swigValues;
            int length = swigValues.length;

            for(int index = 0; index < length; ++index) {
                KN_SETTING_TYPE swigEnum = constants[index];
                if (swigEnum.swigValue == swigValue) {
                    return swigEnum;
                }
            }

            throw new IllegalArgumentException("No enum " + KN_SETTING_TYPE.class + " with value " + swigValue);
        }
    }

    private KN_SETTING_TYPE() {
        this.swigValue = SwigNext.next++;
    }

    private KN_SETTING_TYPE(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    private KN_SETTING_TYPE(KN_SETTING_TYPE swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    private final int swigValue;

    /**
     * Holds the running counter in a separate class because enum constructors may not read or
     * write the enum's own non-constant static fields.
     */
    public static class SwigNext {
        private static int next = 0;

        private SwigNext() {
        }
    }
}
