package com.kn.jni;

/**
 * Kind of the statistics text passed with KN_OnVideoCallStatsChangeCB.
 */
public enum VIDEO_STAT_INTO_TYPE_E {
  VIDEO_STAT_INTO_TYPE_CALL_STATS;

  public final int swigValue() {
    return swigValue;
  }

  public static VIDEO_STAT_INTO_TYPE_E swigToEnum(int swigValue) {
    VIDEO_STAT_INTO_TYPE_E[] swigValues = VIDEO_STAT_INTO_TYPE_E.class.getEnumConstants();
    // Fast path: a constant's index equals its value when values run 0, 1, 2; otherwise fall back
    // to a scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (VIDEO_STAT_INTO_TYPE_E swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Unknown values throw instead of returning null.
    throw new IllegalArgumentException("No enum " + VIDEO_STAT_INTO_TYPE_E.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private VIDEO_STAT_INTO_TYPE_E() {
    // Without an explicit value each constant takes the running counter, so the single constant
    // here gets 0.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private VIDEO_STAT_INTO_TYPE_E(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private VIDEO_STAT_INTO_TYPE_E(VIDEO_STAT_INTO_TYPE_E swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
