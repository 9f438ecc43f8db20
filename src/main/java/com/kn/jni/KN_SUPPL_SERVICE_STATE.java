/*
 * Maps integer codes to UNKNOWN -1, DISABLED 0 and ENABLED 1; the explicit -1 sets the counter to
 * 0 for the constants after it.
 */
package com.kn.jni;

public enum KN_SUPPL_SERVICE_STATE {
  KN_SUPPL_SERVICE_STATE_UNKNOWN(-1),
  KN_SUPPL_SERVICE_STATE_DISABLED,
  KN_SUPPL_SERVICE_STATE_ENABLED;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * For 1, the index check reads DISABLED, whose value is 0, so the scan returns ENABLED. Every
   * lookup here goes through the loop, and a value such as 2 throws IllegalArgumentException.
   */
  public static KN_SUPPL_SERVICE_STATE swigToEnum(int swigValue) {
    KN_SUPPL_SERVICE_STATE[] swigValues = KN_SUPPL_SERVICE_STATE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SUPPL_SERVICE_STATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_SUPPL_SERVICE_STATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_SUPPL_SERVICE_STATE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_SUPPL_SERVICE_STATE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_SUPPL_SERVICE_STATE(KN_SUPPL_SERVICE_STATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
