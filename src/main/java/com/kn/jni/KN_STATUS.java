/*
 * Maps status integers to constants and back. SUCCESS is fixed at 0, and each later constant takes
 * the next value from SwigNext.next, giving FAILED 1, IN_PROGRESS 2 and INVALID 3.
 */
package com.kn.jni;

public enum KN_STATUS {
  KN_STATUS_SUCCESS(0),
  KN_STATUS_FAILED,
  KN_STATUS_IN_PROGRESS,
  KN_STATUS_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the constant at index swigValue first, which matches whenever values equal declaration
   * order, and scans only when that check fails.
   */
  public static KN_STATUS swigToEnum(int swigValue) {
    KN_STATUS[] swigValues = KN_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_STATUS(KN_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
