/*
 * Numbers the location trigger kinds from 0 upward in declaration order and converts codes from
 * native calls back to constants. KN_LOCATION_TRIGGER_MAX is 11 but is not the last constant:
 * KN_LOCATION_TRIGGER_INITIAL_PERIODIC follows it with 12, so moving either one changes the codes
 * the native side sees.
 */
package com.kn.jni;

public enum KN_LOCATION_TRIGGER_IDS {
    KN_LOCATION_TRIGGER_PERIODIC_REPORT(0),
    KN_LOCATION_TRIGGER_INITIAL_LOGIN,
    KN_LOCATION_TRIGGER_TRAVELLED_DISTANCE,
    KN_LOCATION_TRIGGER_NON_EMERG_GROUP_CALL,
    KN_LOCATION_TRIGGER_NON_EMERG_PRIVATE_CALL,
    KN_LOCATION_TRIGGER_EMERG_ACTIVATED,
    KN_LOCATION_TRIGGER_EMERG_CLEARED,
    KN_LOCATION_TRIGGER_EMERG_GROUP_CALL,
    KN_LOCATION_TRIGGER_EMERG_PRIVATE_CALL,
    KN_LOCATION_TRIGGER_OPERATIONAL_STATUS_MESSAGE_CHANGE,
    KN_LOCATION_TRIGGER_BATTERY_LOW,
    KN_LOCATION_TRIGGER_MAX,
    KN_LOCATION_TRIGGER_INITIAL_PERIODIC;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Every code equals its slot, so the direct check covers 0 to 12; for example, 12 returns
     * KN_LOCATION_TRIGGER_INITIAL_PERIODIC. Any other code is scanned without a match and raises
     * IllegalArgumentException naming the value.
     */
    public static KN_LOCATION_TRIGGER_IDS swigToEnum(int swigValue) {
        KN_LOCATION_TRIGGER_IDS[] swigValues = KN_LOCATION_TRIGGER_IDS.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            KN_LOCATION_TRIGGER_IDS[] candidates = swigValues;
            int count = swigValues.length;

            for(int index = 0; index < count; ++index) {
                KN_LOCATION_TRIGGER_IDS swigEnum = candidates[index];
                if (swigEnum.swigValue == swigValue) {
                    return swigEnum;
                }
            }

            throw new IllegalArgumentException("No enum " + KN_LOCATION_TRIGGER_IDS.class + " with value " + swigValue);
        }
    }

    private KN_LOCATION_TRIGGER_IDS() {
        this.swigValue = SwigNext.next++;
    }

    /**
     * Only the first constant passes a code, and storing that code plus one in the counter makes
     * the next constant get 1.
     */
    private KN_LOCATION_TRIGGER_IDS(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    private KN_LOCATION_TRIGGER_IDS(KN_LOCATION_TRIGGER_IDS swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    public static class SwigNext {
        private static int next = 0;

        private SwigNext() {
        }
    }
}
