/*
 * Maps call-history record types to the int codes 1 through 9 and back. Every constant carries an
 * explicit code, so the SwigNext counter is written by each constructor but never read by these
 * constants.
 */
package com.kn.jni;

public enum KN_CALL_HIST_REC_TYPE {
  KN_CALL_HIST_REC_PVT_CALL(1),
  KN_CALL_HIST_REC_GROUP_CALL(0x2),
  KN_CALL_HIST_REC_ADHOC_CALL(0x3),
  KN_CALL_HIST_REC_IPA(0x4),
  KN_CALL_HIST_REC_BGC_CALL(0x5),
  KN_CALL_HIST_REC_SM(0x6),
  KN_CALL_HIST_REC_PVT_VIDEO_CALL(0x7),
  KN_CALL_HIST_REC_GROUP_VIDEO_CALL(0x8),
  KN_CALL_HIST_REC_ADHOC_VIDEO_CALL(0x9);

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_HIST_REC_TYPE swigToEnum(int swigValue) {
    KN_CALL_HIST_REC_TYPE[] swigValues = KN_CALL_HIST_REC_TYPE.class.getEnumConstants();
    // Codes start at 1, so index i holds code i+1 and this fast path never matches. Code 1 finds
    // index 1 holding 2 and goes to the scan, code 9 is past the length of 9, and code 0 ends in
    // the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_HIST_REC_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_HIST_REC_TYPE.class + " with value " + swigValue);
  }

  private KN_CALL_HIST_REC_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  private KN_CALL_HIST_REC_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  private KN_CALL_HIST_REC_TYPE(KN_CALL_HIST_REC_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
