/*
 * Mirrors a native video-transmission status enum, pairing each constant with the int passed
 * across JNI. The constructors number the constants in declaration order using the SwigNext
 * counter. swigToEnum turns an int from native code back into a constant and throws
 * IllegalArgumentException for an unknown value.
 */
package com.kn.jni;

public enum KN_VIDEO_TRANSMISSION_STATUS {
  KN_TRANSMISSION_UNKNOWN(-1),
  /**
   * The explicit 0 restarts the count after UNKNOWN(-1). The following constants run from
   * TX_STARTED at 1 up to KN_TRANSMIMSSION_RX_CAMERA_STATUS at 9.
   */
  KN_TRANSMISSION_RX_INIT(0),
  KN_TRANSMISSION_TX_STARTED,
  KN_TRANSMISSION_RX_STARTED,
  KN_TRANSMISSION_TX_ENDED,
  KN_TRANSMISSION_RX_ENDED,
  KN_TRANSMISSION_FLOOR_REVOKE,
  KN_TRANSMISSION_VIDEO_CALL_RECONNECTING,
  KN_TRANSMISSION_VIDEO_CALL_SESSION_REFRESH_IND,
  KN_TRANSMISSION_STOPPING_TX,
  KN_TRANSMIMSSION_RX_CAMERA_STATUS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_VIDEO_TRANSMISSION_STATUS swigToEnum(int swigValue) {
    KN_VIDEO_TRANSMISSION_STATUS[] swigValues = KN_VIDEO_TRANSMISSION_STATUS.class.getEnumConstants();
    // Each value sits one place before its ordinal, so the direct index never matches. For
    // example, 3 finds RX_STARTED (2) at index 3, and the scan then returns TX_ENDED. A value of
    // -1 fails the range test and is found by the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_VIDEO_TRANSMISSION_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_VIDEO_TRANSMISSION_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_TRANSMISSION_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_TRANSMISSION_STATUS(int swigValue) {
    this.swigValue = swigValue;
    // The counter is reset to value + 1 so that the next unnumbered constant continues from here.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_TRANSMISSION_STATUS(KN_VIDEO_TRANSMISSION_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    /**
     * The counter is kept outside the enum because enum constructors cannot touch the enum's own
     * mutable statics.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
