/*
 * Enumerates shutdown reasons with integer codes shared with native code, where swigValue gives a
 * constant's code and swigToEnum maps a code back to its constant.
 */
package com.kn.jni;

public enum KN_SHUTDOWN_REASON {
    KN_SHUTDOWN_USER_INITIATED,
    KN_SHUTDOWN_SUBSCRIPTION_DELETED,
    KN_SHUTDOWN_SUBSCRIPTION_DEACTIVATED,
    KN_SHUTDOWN_ROAMING_DISABLED,
    KN_SHUTDOWN_FORCE_EXIT,
    KN_SHUTDOWN_INVALID_REASON;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * The codes are 0 to 5 in declaration order, so the direct index check normally succeeds, for
     * example 4 gives KN_SHUTDOWN_FORCE_EXIT. The scan matters only if explicit codes break that
     * order, and any unmatched code such as 6 throws IllegalArgumentException.
     */
    public static KN_SHUTDOWN_REASON swigToEnum(int swigValue) {
        KN_SHUTDOWN_REASON[] swigValues = (KN_SHUTDOWN_REASON[])KN_SHUTDOWN_REASON.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            KN_SHUTDOWN_REASON[] constants = swigValues;
            int length = swigValues.length;

            for(int index = 0; index < length; ++index) {
                KN_SHUTDOWN_REASON swigEnum = constants[index];
                if (swigEnum.swigValue == swigValue) {
                    return swigEnum;
                }
            }

            throw new IllegalArgumentException("No enum " + KN_SHUTDOWN_REASON.class + " with value " + swigValue);
        }
    }

    private KN_SHUTDOWN_REASON() {
        this.swigValue = SwigNext.next++;
    }

    /**
     * Moves the counter past an explicit code, so the constants after it continue numbering from
     * there.
     */
    private KN_SHUTDOWN_REASON(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    private KN_SHUTDOWN_REASON(KN_SHUTDOWN_REASON swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    private final int swigValue;

    public static class SwigNext {
        private static int next = 0;

        private SwigNext() {
        }
    }
}
