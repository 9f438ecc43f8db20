/*
 * Maps reconnect reasons to integers for CdeApiJNI. Both constants use the default counter, which
 * gives CONFIG_INFO_CHANGE the value 0 and INVALID_REASON the value 1.
 */
package com.kn.jni;

public enum KN_RECONNECT_REASON {
  KN_REASON_CONFIG_INFO_CHANGE,
  KN_INVALID_REASON;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * For 1, the index check finds INVALID_REASON directly. For -1, both the index check and the
   * scan fail, and IllegalArgumentException is thrown.
   */
  public static KN_RECONNECT_REASON swigToEnum(int swigValue) {
    KN_RECONNECT_REASON[] swigValues = KN_RECONNECT_REASON.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_RECONNECT_REASON swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_RECONNECT_REASON.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_RECONNECT_REASON() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_RECONNECT_REASON(int swigValue) {
    this.swigValue = swigValue;
    // Resets the shared counter so that constants declared after an explicit value continue
    // numbering from it.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_RECONNECT_REASON(KN_RECONNECT_REASON swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
