/*
 * Translates native emergency cancel reason codes into Java constants and back; each constant
 * holds its int code.
 */
package com.kn.jni;

  public enum KN_EMERGENCY_CANCEL_REASON {
  /**
   * Starting at -1 shifts every later code one below its position: VALID_EMERGENCY 0,
   * FALSE_EMERGENCY 1, MAX 2.
   */
  KN_EC_REASON_INVALID(-1),
  KN_EC_REASON_VALID_EMERGENCY,
  KN_EC_REASON_FALSE_EMERGENCY,
  KN_EC_REASON_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_EMERGENCY_CANCEL_REASON swigToEnum(int swigValue) {
    KN_EMERGENCY_CANCEL_REASON[] swigValues = KN_EMERGENCY_CANCEL_REASON.class.getEnumConstants();
    // Because of that offset, swigToEnum(0) finds INVALID at index 0 with code -1, fails the match
    // and reaches VALID_EMERGENCY only by scanning; -1 fails the bounds check and is also found by
    // the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_EMERGENCY_CANCEL_REASON swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_EMERGENCY_CANCEL_REASON.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_EMERGENCY_CANCEL_REASON() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_EMERGENCY_CANCEL_REASON(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_EMERGENCY_CANCEL_REASON(KN_EMERGENCY_CANCEL_REASON swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
