/*
 * Maps a two-value native window-type enum to Java. Both constants take their native ints from the
 * SwigNext counter in declaration order. swigToEnum finds a constant from an int and throws for
 * anything else.
 */
package com.kn.jni;

public enum KN_VIDEO_WINDOW_TYPE {
  /**
   * With no explicit values, PREVIEW gets 0 and RENDER gets 1, matching their ordinals.
   */
  MC_VIDEO_WINDOW_TYPE_PREVIEW,
  MC_VIDEO_WINDOW_TYPE_RENDER;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_VIDEO_WINDOW_TYPE swigToEnum(int swigValue) {
    KN_VIDEO_WINDOW_TYPE[] swigValues = KN_VIDEO_WINDOW_TYPE.class.getEnumConstants();
    // Values equal ordinals, so 0 and 1 are found here directly. A value like 2 is out of range,
    // finds no match in the scan, and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_VIDEO_WINDOW_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_VIDEO_WINDOW_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_WINDOW_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_WINDOW_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_WINDOW_TYPE(KN_VIDEO_WINDOW_TYPE swigEnum) {
    // Copies another constant's value and continues the count after it. No constant here uses this
    // form.
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    /**
     * Held apart from the enum, since enum constructors cannot read the enum's own non-constant
     * statics.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
