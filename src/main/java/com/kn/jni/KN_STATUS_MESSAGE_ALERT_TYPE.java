/*
 * Maps integer codes to constants: INVALID 0, INITIAL 1, UPDATE 2 and MAX 3. swigValue() gives the
 * integer for a constant, and swigToEnum turns an integer back into one.
 */
package com.kn.jni;

public enum KN_STATUS_MESSAGE_ALERT_TYPE {
  KN_STATUS_MESSAGE_ALERT_TYPE_INVALID(0),
  KN_STATUS_MESSAGE_ALERT_TYPE_INITIAL,
  KN_STATUS_MESSAGE_ALERT_TYPE_UPDATE,
  KN_STATUS_MESSAGE_ALERT_TYPE_MAX;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * For 2, the index check reads swigValues[2], finds UPDATE with value 2 and returns it at once;
   * the loop serves values that do not match their positions.
   */
  public static KN_STATUS_MESSAGE_ALERT_TYPE swigToEnum(int swigValue) {
    KN_STATUS_MESSAGE_ALERT_TYPE[] swigValues = KN_STATUS_MESSAGE_ALERT_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_STATUS_MESSAGE_ALERT_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_STATUS_MESSAGE_ALERT_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_STATUS_MESSAGE_ALERT_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_STATUS_MESSAGE_ALERT_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_STATUS_MESSAGE_ALERT_TYPE(KN_STATUS_MESSAGE_ALERT_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Keeps the counter outside the enum because enum constructors may not touch the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
