/*
 * Mirrors a native enum of transmission status reasons as Java constants, each carrying its native
 * int. Values come from explicit arguments or from the SwigNext counter in declaration order.
 * swigToEnum converts a native int back, trying a direct index before a full scan and throwing
 * when nothing matches.
 */
package com.kn.jni;

public enum KN_VIDEO_TRANSMISSION_STATUS_REASON {
  KN_TRANS_REASON_INVALID(-1),
  /**
   * With the explicit 0, USER_OUT_OF_COVERAGE_AREA takes 1 from the counter.
   */
  KN_TRANS_DISCONNECT_REASON_NORMAL(0),
  KN_TRANS_DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_VIDEO_TRANSMISSION_STATUS_REASON swigToEnum(int swigValue) {
    KN_VIDEO_TRANSMISSION_STATUS_REASON[] swigValues = KN_VIDEO_TRANSMISSION_STATUS_REASON.class.getEnumConstants();
    // The direct index never matches here. For example, 1 finds NORMAL (0) at index 1, and the
    // scan returns USER_OUT_OF_COVERAGE_AREA. A value of 2 passes the range test, fails the value
    // test and the scan, and then throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_VIDEO_TRANSMISSION_STATUS_REASON swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_VIDEO_TRANSMISSION_STATUS_REASON.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_TRANSMISSION_STATUS_REASON() {
    // The counter value is used, then incremented for the next constant.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_TRANSMISSION_STATUS_REASON(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_TRANSMISSION_STATUS_REASON(KN_VIDEO_TRANSMISSION_STATUS_REASON swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    /**
     * The counter starts at 0 before the first constant is built, because the nested class is
     * initialized on first use.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
