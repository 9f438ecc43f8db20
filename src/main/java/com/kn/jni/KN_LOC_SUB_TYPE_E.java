/*
 * Maps location subscription types to native codes starting at -1 (INVALID is -1, CONTACT 0, GROUP
 * 1, BOTH 2 and MAX 3) and turns codes read from native calls back into constants.
 */
package com.kn.jni;

public enum KN_LOC_SUB_TYPE_E {
    KN_LOC_SUB_TYPE_INVALID(-1),
    KN_LOC_SUB_TYPE_CONTACT,
    KN_LOC_SUB_TYPE_GROUP,
    KN_LOC_SUB_TYPE_BOTH,
    KN_LOC_SUB_TYPE_MAX;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Slot i here holds code i minus 1, so the direct check never matches and every lookup uses
     * the scan. swigToEnum(0) checks slot 0 (INVALID, -1) and then scans to CONTACT;
     * swigToEnum(-1) skips the check and scans to INVALID.
     */
    public static KN_LOC_SUB_TYPE_E swigToEnum(int swigValue) {
        KN_LOC_SUB_TYPE_E[] swigValues = KN_LOC_SUB_TYPE_E.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            KN_LOC_SUB_TYPE_E[] candidates = swigValues;
            int count = swigValues.length;

            for(int index = 0; index < count; ++index) {
                KN_LOC_SUB_TYPE_E swigEnum = candidates[index];
                if (swigEnum.swigValue == swigValue) {
                    return swigEnum;
                }
            }

            throw new IllegalArgumentException("No enum " + KN_LOC_SUB_TYPE_E.class + " with value " + swigValue);
        }
    }

    private KN_LOC_SUB_TYPE_E() {
        this.swigValue = SwigNext.next++;
    }

    private KN_LOC_SUB_TYPE_E(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    private KN_LOC_SUB_TYPE_E(KN_LOC_SUB_TYPE_E swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    public static class SwigNext {
        private static int next = 0;

        private SwigNext() {
        }
    }
}
