/*
 * Converts between audio-type constants and the integer codes that native code uses. Constants
 * declared without arguments are numbered by the SwigNext counter in declaration order, so
 * KN_EXT_AUDIO_UNDEFINED is 0 and KN_EXT_AUDIO_PCM_STEREO_LEFT is 3.
 */
package com.kn.jni;

public enum KN_EXT_AUDIO_TYPE {
  KN_EXT_AUDIO_UNDEFINED,
  KN_EXT_AUDIO_PCM_MONO,
  KN_EXT_AUDIO_PCM_STEREO,
  KN_EXT_AUDIO_PCM_STEREO_LEFT;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_EXT_AUDIO_TYPE swigToEnum(int swigValue) {
    KN_EXT_AUDIO_TYPE[] swigValues = KN_EXT_AUDIO_TYPE.class.getEnumConstants();
    // The index lookup is used only after checking that the constant there carries that code;
    // otherwise the loop below scans every constant.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_EXT_AUDIO_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Any code outside 0 to 3 throws here.
    throw new IllegalArgumentException("No enum " + KN_EXT_AUDIO_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_EXT_AUDIO_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_EXT_AUDIO_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_EXT_AUDIO_TYPE(KN_EXT_AUDIO_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    // Copies another constant's code and advances the counter past it, so a following
    // argument-free constant does not reuse it.
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
