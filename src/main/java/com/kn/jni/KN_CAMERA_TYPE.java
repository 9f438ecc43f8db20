/*
 * Maps camera types to codes: TYPE_INVALID is 0 and KN_CAMERA_TYPE_4RE is 1, from the counter.
 * swigValue() returns the code and swigToEnum maps 0 or 1 back, throwing for any other value.
 */
package com.kn.jni;

public enum KN_CAMERA_TYPE {
  KN_CAMERA_TYPE_INVALID(0),
  KN_CAMERA_TYPE_4RE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Resolves a code by first trying the constant at that index, which works here because codes
   * equal positions, and then by scanning. A code of 2 or -1 falls through both and throws.
   */
  public static KN_CAMERA_TYPE swigToEnum(int swigValue) {
    KN_CAMERA_TYPE[] swigValues = KN_CAMERA_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CAMERA_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CAMERA_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CAMERA_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CAMERA_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CAMERA_TYPE(KN_CAMERA_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
