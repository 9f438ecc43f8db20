/*
 * Maps native IP family codes to Java constants and back. Each constant carries an int code,
 * numbered from 1 upward in declaration order, and swigToEnum turns a code returned by native
 * calls into its constant.
 */
package com.kn.jni;

public enum KN_IP_FAMLY_E {
    KN_IP_FAMILY_IPV4(1),
    KN_IP_FAMILY_IPV6,
    KN_IP_FAMILY_BOTH;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Tries the array slot equal to the code first, then scans all constants. Here each slot is
     * one behind its code, so swigToEnum(2) misses slot 2 (BOTH, code 3) and the scan returns
     * IPV6, while swigToEnum(0) finds nothing and throws IllegalArgumentException.
     */
    public static KN_IP_FAMLY_E swigToEnum(int swigValue) {
        KN_IP_FAMLY_E[] swigValues = KN_IP_FAMLY_E.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            KN_IP_FAMLY_E[] candidates = swigValues;
            int count = swigValues.length;

            for(int index = 0; index < count; ++index) {
                KN_IP_FAMLY_E swigEnum = candidates[index];
                if (swigEnum.swigValue == swigValue) {
                    return swigEnum;
                }
            }

            throw new IllegalArgumentException("No enum " + KN_IP_FAMLY_E.class + " with value " + swigValue);
        }
    }

    private KN_IP_FAMLY_E() {
        // A constant without an explicit code takes the counter value and advances it, so IPV6
        // gets 2 and BOTH gets 3.
        this.swigValue = SwigNext.next++;
    }

    private KN_IP_FAMLY_E(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    private KN_IP_FAMLY_E(KN_IP_FAMLY_E swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    public static class SwigNext {
        private static int next = 0;

        private SwigNext() {
        }
    }
}
