/*
 * Maps integer codes to eleven constants numbered 0 to 10 in declaration order, from
 * NOT_CONFIGURED 0 through ADMIN_CANCELLED 9 to KN_INVALID_SUBSCRIPTION_STATE 10.
 */
package com.kn.jni;

public enum KN_SUBSCRIPTION_STATUS {
  KN_SUBSCRIPTION_NOT_CONFIGURED(0),
  KN_SUBSCRIPTION_ENABLED,
  KN_SUBSCRIPTION_CANCELLED,
  KN_SUBSCRIPTION_DELETED,
  KN_SUBSCRIPTION_SIM_SWAP,
  KN_SUBSCRIPTION_DATA_RESET,
  KN_SUBSCRIPTION_CLIENT_TYPE_CHANGED,
  KN_SUBSCRIPTION_CRED_CHANGED,
  KN_SUBSCRIPTION_MSISDN_CHANGED,
  KN_SUBSCRIPTION_ADMIN_CANCELLED,
  KN_INVALID_SUBSCRIPTION_STATE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Any value from 0 to 10 returns through the direct index check; for example, 4 gives
   * KN_SUBSCRIPTION_SIM_SWAP. A value of 11 or -1 throws IllegalArgumentException after a full
   * scan.
   */
  public static KN_SUBSCRIPTION_STATUS swigToEnum(int swigValue) {
    KN_SUBSCRIPTION_STATUS[] swigValues = KN_SUBSCRIPTION_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SUBSCRIPTION_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_SUBSCRIPTION_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_SUBSCRIPTION_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Only the first constant uses this form, and setting the counter to value plus one lets the
   * implicit constants continue from 1.
   */
  @SuppressWarnings("unused")
  private KN_SUBSCRIPTION_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_SUBSCRIPTION_STATUS(KN_SUBSCRIPTION_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
