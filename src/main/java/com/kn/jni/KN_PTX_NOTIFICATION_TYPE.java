/*
 * Maps the PTX notification kinds to fixed integers for exchange with CdeApiJNI, and maps integers
 * back to constants. Each constant takes its number from the SwigNext counter when it is
 * constructed, so here INVALID is 0, PTX_NOTIFY is 1 and GEO_FENCE_CROSS_NOTIFY is 2.
 */
package com.kn.jni;

public enum KN_PTX_NOTIFICATION_TYPE {
  KN_PTX_NOTIFICATION_TYPE_INVALID,
  KN_PTX_NOTIFICATION_TYPE_PTX_NOTIFY,
  KN_PTX_NOTIFICATION_TYPE_GEO_FENCE_CROSS_NOTIFY;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * First tries the value as an array index, which works when the constants are numbered 0, 1, 2
   * in declaration order. Otherwise it scans every constant, and a value with no match, such as 5,
   * throws IllegalArgumentException.
   */
  public static KN_PTX_NOTIFICATION_TYPE swigToEnum(int swigValue) {
    KN_PTX_NOTIFICATION_TYPE[] swigValues = KN_PTX_NOTIFICATION_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_PTX_NOTIFICATION_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_PTX_NOTIFICATION_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_PTX_NOTIFICATION_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_PTX_NOTIFICATION_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_PTX_NOTIFICATION_TYPE(KN_PTX_NOTIFICATION_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
