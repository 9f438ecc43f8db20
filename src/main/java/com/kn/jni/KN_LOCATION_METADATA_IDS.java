/*
 * Assigns each location metadata kind an int code from 0 to 20 in declaration order, with
 * KN_LOCATION_METADATA_MAX last at 20, and converts codes from native calls back to constants.
 * Inserting or reordering constants shifts every later code.
 */
package com.kn.jni;

public enum KN_LOCATION_METADATA_IDS {
    KN_LOC_METADATA_ALTITUDE(0),
    KN_LOC_METADATA_ACCURACY,
    KN_LOC_METADATA_GPS_TIMESTAMP,
    KN_LOC_METDATA_BATTERY_PERCENTAGE,
    KN_LOC_METDATA_VERTICAL_ACCURACY,
    KN_LOC_METDATA_LOC_DIST_FRM_LAST_LOC,
    KN_LOC_METDATA_GPS_TS_FRM_LAST_LOC,
    KN_LOC_METDATA_HOR_DIRECTION,
    KN_LOC_METDATA_HOR_VELOCITY,
    KN_LOC_METDATA_LOC_TYPE,
    KN_LOC_METDATA_GPS_STATUS,
    KN_LOC_METDATA_DELTA_DIST_VELOCITY,
    KN_LOC_METDATA_DEVICE_TYPE,
    KN_LOC_METDATA_NO_OF_VISIBLE_SATALLITES,
    KN_LOC_METDATA_NO_OF_POSTFIX_SATALLITES,
    KN_LOC_METDATA_CONFIDENCE_PERCENTAGE,
    KN_LOC_METADATA_CNO,
    KN_LOC_METADATA_DOP,
    KN_LOC_METADATA_LATITUDE,
    KN_LOC_METADATA_LONGITUDE,
    KN_LOCATION_METADATA_MAX;

    private final int swigValue;

    public final int swigValue() {
        return this.swigValue;
    }

    /**
     * Codes equal positions here, so the direct slot check resolves any code from 0 to 20; for
     * example, 18 returns KN_LOC_METADATA_LATITUDE. A code of 21 or a negative code falls through
     * the scan and throws IllegalArgumentException.
     */
    public static KN_LOCATION_METADATA_IDS swigToEnum(int swigValue) {
        KN_LOCATION_METADATA_IDS[] swigValues = KN_LOCATION_METADATA_IDS.class.getEnumConstants();
        if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue) {
            return swigValues[swigValue];
        } else {
            KN_LOCATION_METADATA_IDS[] candidates = swigValues;
            int count = swigValues.length;

            for(int index = 0; index < count; ++index) {
                KN_LOCATION_METADATA_IDS swigEnum = candidates[index];
                if (swigEnum.swigValue == swigValue) {
                    return swigEnum;
                }
            }

            throw new IllegalArgumentException("No enum " + KN_LOCATION_METADATA_IDS.class + " with value " + swigValue);
        }
    }

    /**
     * A constant without an explicit code takes the counter value and advances it. The counter
     * sits in a nested class because an enum constructor may not read the enum's own non-constant
     * static fields.
     */
    private KN_LOCATION_METADATA_IDS() {
        this.swigValue = SwigNext.next++;
    }

    private KN_LOCATION_METADATA_IDS(int swigValue) {
        this.swigValue = swigValue;
        SwigNext.next = swigValue + 1;
    }

    private KN_LOCATION_METADATA_IDS(KN_LOCATION_METADATA_IDS swigEnum) {
        this.swigValue = swigEnum.swigValue;
        SwigNext.next = this.swigValue + 1;
    }

    public static class SwigNext {
        private static int next = 0;

        private SwigNext() {
        }
    }
}
