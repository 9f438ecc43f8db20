/*
 * Maps audio resource statuses to the int codes 0, 1 and 2 used with CdeApiJNI, converting in both
 * directions.
 */
package com.kn.jni;

public enum kn_plt_audio_resource_status {
  KN_PLT_AUDIO_RESOURCE_STATUS_UNKNOWN(0),
  KN_PLT_AUDIO_RESOURCE_STATUS_AVAILABLE(1),
  KN_PLT_AUDIO_RESOURCE_STATUS_NOTAVAILABLE(2);

  public final int swigValue() {
    return swigValue;
  }

  public static kn_plt_audio_resource_status swigToEnum(int swigValue) {
    // Codes equal ordinals here, so 0 to 2 hit the index test directly, e.g. 2 returns
    // NOTAVAILABLE; a code such as 3 fails the bounds test, the loop finds nothing, and the lookup
    // throws.
    kn_plt_audio_resource_status[] swigValues = kn_plt_audio_resource_status.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (kn_plt_audio_resource_status swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + kn_plt_audio_resource_status.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private kn_plt_audio_resource_status() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private kn_plt_audio_resource_status(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private kn_plt_audio_resource_status(kn_plt_audio_resource_status swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The running next code lives in a nested class because enum constructors may not read the
   * enum's own static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
