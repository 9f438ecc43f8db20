/*
 * Maps camera online status to codes: the first constant is 0 and ONLINE is 1, taken from the
 * counter. swigToEnum returns either constant for 0 or 1 by direct index and throws
 * IllegalArgumentException for any other int.
 */
package com.kn.jni;

public enum KN_CAMERA_STATUS {
  KN_CAMERA_STATUS_OFFILE(0),
  KN_CAMERA_STATUS_ONLINE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CAMERA_STATUS swigToEnum(int swigValue) {
    KN_CAMERA_STATUS[] swigValues = KN_CAMERA_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CAMERA_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CAMERA_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CAMERA_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CAMERA_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CAMERA_STATUS(KN_CAMERA_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  /**
   * Final, so a constant's code is fixed once its constructor runs; both lookup paths in
   * swigToEnum compare against it.
   */
  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
