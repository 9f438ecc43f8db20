/*
 * Maps call alert types to and from native integers. Numbering starts at 1 for
 * KN_CALL_ALERT_TYPE_MISSED and ends at 7 for KN_INVALID_CALL_ALERT_TYPE.
 */
package com.kn.jni;

public enum KN_CALL_ALERT_TYPE {
  /**
   * Starting at 1 makes the counter give 2 through 7 to the following constants, so no constant
   * holds 0.
   */
  KN_CALL_ALERT_TYPE_MISSED(1),
  KN_CALL_ALERT_TYPE_END,
  KN_CALL_ALERT_TYPE_VIDEO_MISSED,
  KN_CALL_ALERT_TYPE_VIDEO_END,
  KN_CALL_ALERT_TYPE_VIDEO_MISSED_SILENT,
  KN_CALL_ALERT_TYPE_MISSED_SILENT,
  KN_INVALID_CALL_ALERT_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_ALERT_TYPE swigToEnum(int swigValue) {
    KN_CALL_ALERT_TYPE[] swigValues = KN_CALL_ALERT_TYPE.class.getEnumConstants();
    // Index i holds value i+1, so this shortcut never matches. swigToEnum(0) fails the index check
    // and the scan, then throws, while swigToEnum(7) fails the bounds check and the scan returns
    // KN_INVALID_CALL_ALERT_TYPE.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_ALERT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_ALERT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_ALERT_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_ALERT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_ALERT_TYPE(KN_CALL_ALERT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
