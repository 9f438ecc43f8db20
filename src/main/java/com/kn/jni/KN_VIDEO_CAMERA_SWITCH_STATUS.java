/*
 * Mirrors a native camera-switch status enum, pairing each constant with the int used on the
 * native side. The constructors assign those ints in declaration order through the SwigNext
 * counter. swigToEnum maps an int back to its constant and throws when none matches.
 */
package com.kn.jni;

public enum KN_VIDEO_CAMERA_SWITCH_STATUS {
  KN_VIDEO_CAMERA_SWITCH_STATUS_INVALID(-1),
  KN_VIDEO_CAMERA_SWITCH_STATUS_SUCCESS,
  KN_VIDEO_CAMERA_SWITCH_STATUS_NO_PERMISSION(101),
  KN_VIDEO_CAMERA_SWITCH_STATUS_DEVICE_REJECTED,
  KN_VIDEO_CAMERA_SWITCH_STATUS_THROTTLED,
  KN_VIDEO_CAMERA_SWITCH_STATUS_CAM_UNAVAILABLE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_VIDEO_CAMERA_SWITCH_STATUS swigToEnum(int swigValue) {
    KN_VIDEO_CAMERA_SWITCH_STATUS[] swigValues = KN_VIDEO_CAMERA_SWITCH_STATUS.class.getEnumConstants();
    // The direct index only works when a value equals its constant's ordinal, and here none does.
    // For example, 0 finds INVALID (-1) at index 0, so the loop below returns SUCCESS.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_VIDEO_CAMERA_SWITCH_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_VIDEO_CAMERA_SWITCH_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_CAMERA_SWITCH_STATUS() {
    // Unnumbered constants take the counter and then bump it. SUCCESS gets 0 after INVALID(-1),
    // and DEVICE_REJECTED, THROTTLED and CAM_UNAVAILABLE get 102, 103 and 104 after
    // NO_PERMISSION(101).
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_CAMERA_SWITCH_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_VIDEO_CAMERA_SWITCH_STATUS(KN_VIDEO_CAMERA_SWITCH_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read its own enum's
   * non-constant static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
