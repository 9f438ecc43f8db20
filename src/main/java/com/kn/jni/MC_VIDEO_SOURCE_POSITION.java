/*
 * Mirrors a native enum of video-source positions, giving each constant the int used on the native
 * side. All five take counter values in declaration order. swigToEnum maps an int back to its
 * constant and throws when none matches.
 */
package com.kn.jni;

public enum MC_VIDEO_SOURCE_POSITION {
  /**
   * With no explicit values, the constants run from UNKNOWN at 0 to ANY at 4, so each value equals
   * its ordinal.
   */
  MC_VIDEO_SOURCE_POSITION_UNKNOWN,
  MC_VIDEO_SOURCE_POSITION_FRONT,
  MC_VIDEO_SOURCE_POSITION_BACK,
  MC_VIDEO_SOURCE_POSITION_EXTERNAL,
  MC_VIDEO_SOURCE_POSITION_ANY;

  public final int swigValue() {
    return swigValue;
  }

  public static MC_VIDEO_SOURCE_POSITION swigToEnum(int swigValue) {
    MC_VIDEO_SOURCE_POSITION[] swigValues = MC_VIDEO_SOURCE_POSITION.class.getEnumConstants();
    // Because values equal ordinals, 0 to 4 are found directly. For example, 2 returns BACK, while
    // -1 or 5 falls through the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (MC_VIDEO_SOURCE_POSITION swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + MC_VIDEO_SOURCE_POSITION.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private MC_VIDEO_SOURCE_POSITION() {
    // Takes the current count, then increments it for the next constant.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private MC_VIDEO_SOURCE_POSITION(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private MC_VIDEO_SOURCE_POSITION(MC_VIDEO_SOURCE_POSITION swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    /**
     * Kept in a nested class because enum constructors may not access the enum's own non-constant
     * static fields.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
