/*
 * Translates native emergency update reason codes into Java constants and back, each constant
 * storing its int code.
 */
package com.kn.jni;

  public enum KN_EMERGENCY_UPDATE_REASON {
  /**
   * From the explicit 0, the counter numbers LOCATION 1, DEVICE_INFO 2, NONE 3 and MAX 4.
   */
  KN_EU_REASON_FULL(0),
  KN_EU_REASON_LOCATION,
  KN_EU_REASON_DEVICE_INFO,
	KN_EU_REASON_NONE,

  KN_EU_REASON_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_EMERGENCY_UPDATE_REASON swigToEnum(int swigValue) {
    KN_EMERGENCY_UPDATE_REASON[] swigValues = KN_EMERGENCY_UPDATE_REASON.class.getEnumConstants();
    // Every code 0 to 4 is returned through the direct index; anything else is scanned for and
    // then rejected.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_EMERGENCY_UPDATE_REASON swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_EMERGENCY_UPDATE_REASON.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_EMERGENCY_UPDATE_REASON() {
    // Constants are built in declaration order, so this takes the value left by the previous
    // constant and advances the counter.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_EMERGENCY_UPDATE_REASON(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_EMERGENCY_UPDATE_REASON(KN_EMERGENCY_UPDATE_REASON swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
