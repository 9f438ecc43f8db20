/*
 * Converts native codes for record and thread add, delete and update operations into Java
 * constants and back. The first constant is pinned to 0, and each later one takes the next counter
 * value, giving KN_CH_THREAD_UPDATE the code 5. swigToEnum is the way back from a native code.
 */
package com.kn.jni;

public enum KN_CH_Operation {
  KN_CH_REC_ADD(0),
  KN_CH_REC_DELETE,
  KN_CH_REC_UPDATE,
  KN_CH_THREAD_ADD,
  KN_CH_THREAD_DELETE,
  KN_CH_THREAD_UPDATE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CH_Operation swigToEnum(int swigValue) {
    KN_CH_Operation[] swigValues = KN_CH_Operation.class.getEnumConstants();
    // The bounds check comes before the array read, so a negative code or one above 5 skips the
    // index and falls through to the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CH_Operation swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CH_Operation.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CH_Operation() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CH_Operation(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * A constant declared from another constant copies its code, and numbering continues after it.
   */
  @SuppressWarnings("unused")
  private KN_CH_Operation(KN_CH_Operation swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
