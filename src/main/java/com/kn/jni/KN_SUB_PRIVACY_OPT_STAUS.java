/*
 * Maps integer codes to constants. INVALID is fixed at -1, which sets the counter to 0, so OPT_OUT
 * takes 0 and OPT_IN takes 1.
 */
package com.kn.jni;

public enum KN_SUB_PRIVACY_OPT_STAUS {
  KN_INVALID_KN_SUB_PRIVACY_STS(-1),
  KN_SUB_PRIVACY_STS_OPT_OUT,
  KN_SUB_PRIVACY_STS_OPT_IN;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Values do not match positions here. For 0, the index check reads the INVALID constant and sees
   * -1, so the scan returns OPT_OUT; for -1, the check is skipped and the scan returns INVALID.
   */
  public static KN_SUB_PRIVACY_OPT_STAUS swigToEnum(int swigValue) {
    KN_SUB_PRIVACY_OPT_STAUS[] swigValues = KN_SUB_PRIVACY_OPT_STAUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SUB_PRIVACY_OPT_STAUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_SUB_PRIVACY_OPT_STAUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_SUB_PRIVACY_OPT_STAUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_SUB_PRIVACY_OPT_STAUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_SUB_PRIVACY_OPT_STAUS(KN_SUB_PRIVACY_OPT_STAUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
