/*
 * Maps auto-login states to and from native integers. KN_AUTOLOGIN_STATE_INVALID is pinned at 0,
 * and ENABLED and DISABLED follow as 1 and 2. swigToEnum() reverses swigValue() and rejects any
 * other integer.
 */
package com.kn.jni;

public enum KN_AUTOLOGIN_STATE {
  /**
   * Setting 0 explicitly makes the counter continue at 1, so each value still equals its index.
   */
  KN_AUTOLOGIN_STATE_INVALID(0),
  KN_AUTOLOGIN_STATE_ENABLED,
  KN_AUTOLOGIN_STATE_DISABLED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_AUTOLOGIN_STATE swigToEnum(int swigValue) {
    KN_AUTOLOGIN_STATE[] swigValues = KN_AUTOLOGIN_STATE.class.getEnumConstants();
    // Values 0 to 2 resolve here by index. The scan is then only reached for values that are not
    // defined.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_AUTOLOGIN_STATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached for inputs such as 3 or -1, because no constant holds them.
    throw new IllegalArgumentException("No enum " + KN_AUTOLOGIN_STATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_AUTOLOGIN_STATE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_AUTOLOGIN_STATE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_AUTOLOGIN_STATE(KN_AUTOLOGIN_STATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
