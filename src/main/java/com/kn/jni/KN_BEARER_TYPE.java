/*
 * Maps network bearer types to and from native integers. KN_NETWORK_BEARER_INVALID is -1, and 3G,
 * WIFI and OTHERS follow as 0, 1 and 2.
 */
package com.kn.jni;

public enum KN_BEARER_TYPE {
  /**
   * The explicit -1 leaves the counter at 0 for KN_NETWORK_BEARER_3G.
   */
  KN_NETWORK_BEARER_INVALID(-1),
  KN_NETWORK_BEARER_3G,
  KN_NETWORK_BEARER_WIFI,
  KN_NETWORK_BEARER_OTHERS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_BEARER_TYPE swigToEnum(int swigValue) {
    KN_BEARER_TYPE[] swigValues = KN_BEARER_TYPE.class.getEnumConstants();
    // Index i holds value i-1, so this check never succeeds. swigToEnum(1) returns
    // KN_NETWORK_BEARER_WIFI from the scan, and -1 is also found by the scan once the bounds check
    // fails.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_BEARER_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_BEARER_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_BEARER_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_BEARER_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_BEARER_TYPE(KN_BEARER_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
