/*
 * Maps app states to and from native integers. The first constant is pinned to -1, and each later
 * one counts up from there. swigToEnum() reverses swigValue() by scanning the constants.
 */
package com.kn.jni;

public enum KN_APP_STATE {
  /**
   * The int constructor sets the counter to -1 + 1, so KN_APP_STATE_BACKGROUND gets 0 and
   * KN_APP_NON_CALL_STATE_MAX gets 4.
   */
  KN_APP_STATE_INVALID(-1),
  KN_APP_STATE_BACKGROUND,
  KN_APP_STATE_FOREGROUND,
  KN_APP_NON_CALL_STATE_BACKGROUND,
  KN_APP_NON_CALL_STATE_FOREGROUND,
  KN_APP_NON_CALL_STATE_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_APP_STATE swigToEnum(int swigValue) {
    KN_APP_STATE[] swigValues = KN_APP_STATE.class.getEnumConstants();
    // Index i holds value i-1, so this shortcut never matches. swigToEnum(0) finds
    // KN_APP_STATE_BACKGROUND in the scan, and -1 fails the bounds check before the scan finds
    // KN_APP_STATE_INVALID.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_APP_STATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_APP_STATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_APP_STATE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_APP_STATE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_APP_STATE(KN_APP_STATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
