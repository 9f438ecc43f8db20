/*
 * Mirrors a native enum of video-source types as three Java constants with matching native ints.
 * The constructors number them in declaration order using the SwigNext counter. swigToEnum
 * converts an int back into a constant, throwing IllegalArgumentException on an unknown value.
 */
package com.kn.jni;

public enum MC_VIDEO_SOURCE_TYPE {
  /**
   * The constants get 0, 1 and 2 from the counter, equal to their ordinals.
   */
  MC_VIDEO_SOURCE_TYPE_UNKNOWN,
  MC_VIDEO_SOURCE_TYPE_CAMERA,
  MC_VIDEO_SOURCE_TYPE_PLACEHOLDER;

  public final int swigValue() {
    return swigValue;
  }

  public static MC_VIDEO_SOURCE_TYPE swigToEnum(int swigValue) {
    MC_VIDEO_SOURCE_TYPE[] swigValues = MC_VIDEO_SOURCE_TYPE.class.getEnumConstants();
    // Values 0 to 2 hit the direct index. For example, 1 returns CAMERA, while 3 is out of range,
    // misses in the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (MC_VIDEO_SOURCE_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + MC_VIDEO_SOURCE_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private MC_VIDEO_SOURCE_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private MC_VIDEO_SOURCE_TYPE(int swigValue) {
    // An explicit value also moves the counter to value + 1. No constant here passes one.
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private MC_VIDEO_SOURCE_TYPE(MC_VIDEO_SOURCE_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    /**
     * The counter lives outside the enum because enum constructors cannot read the enum's own
     * mutable statics.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
