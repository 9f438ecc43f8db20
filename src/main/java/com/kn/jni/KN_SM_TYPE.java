/*
 * Maps integer codes to the two constants and back. No constant has an explicit value, so they
 * number from 0: REQUEST is 0 and INVALID is 1. swigToEnum(1) returns through the direct index
 * check, while an unknown value such as 5 falls through the scan and throws
 * IllegalArgumentException.
 */
package com.kn.jni;

public enum KN_SM_TYPE {
  KN_SM_TYPE_REQUEST,
  KN_SM_TYPE_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_SM_TYPE swigToEnum(int swigValue) {
    KN_SM_TYPE[] swigValues = KN_SM_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SM_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_SM_TYPE.class + " with value " + swigValue);
  }

  /**
   * Takes the running counter as this constant's value, then advances it for the next constant.
   */
  @SuppressWarnings("unused")
  private KN_SM_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_SM_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_SM_TYPE(KN_SM_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
