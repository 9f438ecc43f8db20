/*
 * Maps native emergency key status codes to Java constants and back; each constant keeps its int
 * code.
 */
package com.kn.jni;

  public enum KN_EMERGENCY_KEY_STATUS {
  /**
   * No constant names a code, so the counter, starting at 0, numbers them PRESS_START 0,
   * PRESS_ABORT 1, PRESS_END 2.
   */
  KN_EMERGENCY_KEY_STATUS_PRESS_START,
  KN_EMERGENCY_KEY_STATUS_PRESS_ABORT,
  KN_EMERGENCY_KEY_STATUS_PRESS_END;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_EMERGENCY_KEY_STATUS swigToEnum(int swigValue) {
    KN_EMERGENCY_KEY_STATUS[] swigValues = KN_EMERGENCY_KEY_STATUS.class.getEnumConstants();
    // Since codes equal positions, every valid code hits the direct index; the loop runs only for
    // codes outside 0 to 2, and those throw.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_EMERGENCY_KEY_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_EMERGENCY_KEY_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_EMERGENCY_KEY_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_EMERGENCY_KEY_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_EMERGENCY_KEY_STATUS(KN_EMERGENCY_KEY_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
