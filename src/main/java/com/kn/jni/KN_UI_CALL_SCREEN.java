/*
 * Converts between the integer codes used across CdeApiJNI and call-screen constants: swigValue
 * goes out and swigToEnum comes back.
 */
package com.kn.jni;

public enum KN_UI_CALL_SCREEN {
  /**
   * The explicit 0 sets the shared counter to 1, and each later constant takes the next value, so
   * codes run 0 through 13 and KN_UI_CALL_SCREEN_MAX is 14.
   */
  KN_UI_CALL_HISTORY_SCREEN(0),
  KN_UI_CALL_HISTORY_DETAIL_SCREEN,
  KN_UI_CONTACT_SCREEN,
  KN_UI_CONTACT_DETAIL_SCREEN,
  KN_UI_GROUP_SCREEN,
  KN_UI_GROUP_DETAIL_SCREEN,
  KN_UI_FAV_CONTACT_SCREEN,
  KN_UI_FAV_GROUP_SCREEN,
  KN_UI_MANUAL_DIAL_SCREEN,
  KN_UI_IPA_DIALOG,
  KN_UI_MCA_DIALOG,
  KN_UI_PTT_KEY,
  KN_UI_CALL_READY_SCREEN,
  KN_MOBILE_APP_CALL,
  KN_UI_CALL_SCREEN_MAX;

  public final int swigValue() {
    return swigValue;
  }

  @SuppressWarnings("unused")
  public static KN_UI_CALL_SCREEN swigToEnum(int swigValue) {
    // Every value equals its ordinal, so a code from 0 to 14 returns through the index check; any
    // other code fails the scan and throws IllegalArgumentException.
    KN_UI_CALL_SCREEN[] swigValues = KN_UI_CALL_SCREEN.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_UI_CALL_SCREEN swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_UI_CALL_SCREEN.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_UI_CALL_SCREEN() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_UI_CALL_SCREEN(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_UI_CALL_SCREEN(KN_UI_CALL_SCREEN swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
