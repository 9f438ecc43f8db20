/*
 * Maps integer codes to constants: INVALID 0, INSTANT 1, FORM 2 and MAX 3, with each later
 * constant taking the counter left by the one before.
 */
package com.kn.jni;

public enum KN_STATUSMESSAGE_TYPE {
  KN_STATUSMESSAGE_TYPE_INVALID(0),
  KN_STATUSMESSAGE_TYPE_INSTANT,
  KN_STATUSMESSAGE_TYPE_FORM,
  KN_STATUSMESSAGE_TYPE_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_STATUSMESSAGE_TYPE swigToEnum(int swigValue) {
    KN_STATUSMESSAGE_TYPE[] swigValues = KN_STATUSMESSAGE_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_STATUSMESSAGE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_STATUSMESSAGE_TYPE.class + " with value " + swigValue);
  }

  /**
   * Assigns the counter's current value and increments it, which is why declaration order fixes
   * every value after INVALID.
   */
  @SuppressWarnings("unused")
  private KN_STATUSMESSAGE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_STATUSMESSAGE_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_STATUSMESSAGE_TYPE(KN_STATUSMESSAGE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Fixed at construction. swigValue() exposes it, and swigToEnum compares integers against it.
   */
  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
