/*
 * Maps camping states (off, on, not allowed, invalid) to the codes 0 to 3 and back. Only OFF has
 * an explicit code; the SwigNext counter numbers the other three.
 */
package com.kn.jni;

public enum KN_CAMPING_STATE {
  KN_CAMPING_STATE_OFF(0),
  KN_CAMPING_STATE_ON,
  KN_CAMPING_STATE_NOT_ALLOWED,
  KN_CAMPING_STATE_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CAMPING_STATE swigToEnum(int swigValue) {
    KN_CAMPING_STATE[] swigValues = KN_CAMPING_STATE.class.getEnumConstants();
    // A code of 2 passes all three checks and returns NOT_ALLOWED at once. A code of 4 fails the
    // length check and -1 fails the sign check; both go on to the scan and then the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CAMPING_STATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CAMPING_STATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CAMPING_STATE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CAMPING_STATE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CAMPING_STATE(KN_CAMPING_STATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
