/*
 * Maps the four log levels to native codes 0 to 3 in declaration order, from KN_P2T_DEBUG to
 * KN_P2T_CRITICAL, and converts codes back into constants.
 */
package com.kn.jni;

public enum KN_LOG_TYPE {
    KN_P2T_DEBUG(0),
    KN_P2T_MAJOR,
    KN_P2T_MINOR,
    KN_P2T_CRITICAL;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Each code matches its slot, so codes 0 to 3 resolve directly; for example, 2 gives
     * KN_P2T_MINOR. Any other code ends in IllegalArgumentException.
     */
    public static KN_LOG_TYPE swigToEnum(int swigValue) {
        KN_LOG_TYPE[] swigValues = KN_LOG_TYPE.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            KN_LOG_TYPE[] candidates = swigValues;
            int count = swigValues.length;

            for(int index = 0; index < count; ++index) {
                KN_LOG_TYPE swigEnum = candidates[index];
                if (swigEnum.swigValue == swigValue) {
                    return swigEnum;
                }
            }

            throw new IllegalArgumentException("No enum " + KN_LOG_TYPE.class + " with value " + swigValue);
        }
    }

    private KN_LOG_TYPE() {
        this.swigValue = KN_LOG_TYPE.SwigNext.next++;
    }

    private KN_LOG_TYPE(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    /**
     * Copies another constant's code and resumes numbering after it, so a constant declared next
     * would get that code plus one.
     */
    private KN_LOG_TYPE(KN_LOG_TYPE swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    public static class SwigNext {
        private static int next = 0;

        private SwigNext() {
        }
    }
}
