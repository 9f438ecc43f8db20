/*
 * Maps call-history participant types to native integers 1 to 6: private, group and ad hoc,
 * followed by their video forms. swigToEnum() reverses swigValue().
 */
package com.kn.jni;

public enum KN_CALL_HIST_CALL_PARTICIPANTS_TYPE {
  /**
   * Starting at 1 makes the counter number the video variants 4 to 6.
   */
  KN_CALL_HIST_REC_PVT(1),
  KN_CALL_HIST_REC_GROUP,
  KN_CALL_HIST_REC_ADHOC,
  KN_CALL_HIST_REC_PVT_VIDEO,
  KN_CALL_HIST_REC_GROUP_VIDEO,
  KN_CALL_HIST_REC_ADHOC_VIDEO;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_HIST_CALL_PARTICIPANTS_TYPE swigToEnum(int swigValue) {
    KN_CALL_HIST_CALL_PARTICIPANTS_TYPE[] swigValues = KN_CALL_HIST_CALL_PARTICIPANTS_TYPE.class.getEnumConstants();
    // Index i holds value i+1, so the shortcut never applies, and even swigToEnum(3) finds
    // KN_CALL_HIST_REC_ADHOC in the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_HIST_CALL_PARTICIPANTS_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Thrown for 0, 7 or a negative value, because no constant holds any of them.
    throw new IllegalArgumentException("No enum " + KN_CALL_HIST_CALL_PARTICIPANTS_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_CALL_PARTICIPANTS_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_CALL_PARTICIPANTS_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_HIST_CALL_PARTICIPANTS_TYPE(KN_CALL_HIST_CALL_PARTICIPANTS_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
