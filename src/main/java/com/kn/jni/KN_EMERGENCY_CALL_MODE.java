/*
 * Converts native emergency call mode codes to Java constants and back, with each constant keeping
 * its int code.
 */
package com.kn.jni;

public enum KN_EMERGENCY_CALL_MODE
{
    /**
     * KN_EC_MODE_INVALID is set to 0, and MANUAL, AUTOMATIC and MAX each take the next counter
     * value, giving 1, 2 and 3.
     */
    KN_EC_MODE_INVALID(0), KN_EC_MODE_MANUAL, KN_EC_MODE_AUTOMATIC, KN_EC_MODE_MAX;

    public final int swigValue()
    {
        return swigValue;
    }

    public static KN_EMERGENCY_CALL_MODE swigToEnum(int swigValue)
    {
        KN_EMERGENCY_CALL_MODE[] swigValues = KN_EMERGENCY_CALL_MODE.class.getEnumConstants();
        // A code of 2 passes the bounds check and matches the constant at index 2, so AUTOMATIC
        // returns without a scan; a code of 7 skips both and throws IllegalArgumentException.
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
            return swigValues[swigValue];
        for (KN_EMERGENCY_CALL_MODE swigEnum : swigValues)
            if (swigEnum.swigValue == swigValue)
                return swigEnum;
        throw new IllegalArgumentException("No enum " + KN_EMERGENCY_CALL_MODE.class + " with value " + swigValue);
    }

    @SuppressWarnings("unused") private KN_EMERGENCY_CALL_MODE()
    {
        this.swigValue = SwigNext.next++;
    }

    @SuppressWarnings("unused") private KN_EMERGENCY_CALL_MODE(int swigValue)
    {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    @SuppressWarnings("unused") private KN_EMERGENCY_CALL_MODE(KN_EMERGENCY_CALL_MODE swigEnum)
    {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    private final int swigValue;

    public static class SwigNext
    {
        private static int next = 0;

        private SwigNext() {}
    }
}
