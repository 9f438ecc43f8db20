/*
 * Pairs each IP preference constant with the int code the native side uses, numbering them 0, 1
 * and 2 in declaration order, and converts codes read from native calls back into constants.
 */
package com.kn.jni;

public enum KN_IP_PREFERENCE_E {
    KN_IP_PREF_NONE(0),
    KN_IP_PREF_IPV4,
    KN_IP_PREF_IPV6;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Every code here equals its position, so any valid code is found by the direct index check: 1
     * reads slot 1 and returns IPV4. The scan runs only for unknown codes and ends in
     * IllegalArgumentException.
     */
    public static KN_IP_PREFERENCE_E swigToEnum(int swigValue) {
        KN_IP_PREFERENCE_E[] swigValues = KN_IP_PREFERENCE_E.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            KN_IP_PREFERENCE_E[] candidates = swigValues;
            int count = swigValues.length;

            for(int index = 0; index < count; ++index) {
                KN_IP_PREFERENCE_E swigEnum = candidates[index];
                if (swigEnum.swigValue == swigValue) {
                    return swigEnum;
                }
            }

            throw new IllegalArgumentException("No enum " + KN_IP_PREFERENCE_E.class + " with value " + swigValue);
        }
    }

    private KN_IP_PREFERENCE_E() {
        this.swigValue = SwigNext.next++;
    }

    /**
     * Sets the shared counter to one past the explicit code, so IPV4 and IPV6 continue on from 0.
     */
    private KN_IP_PREFERENCE_E(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    private KN_IP_PREFERENCE_E(KN_IP_PREFERENCE_E swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    public static class SwigNext {
        private static int next = 0;

        private SwigNext() {
        }
    }
}
