/*
 * Converts between native integer codes 0 to 4 and user-type constants, in both directions.
 */
package com.kn.jni;

public enum KN_USER_TYPE {
  KN_USER_NORMAL(0),
  KN_USER_SUPERVISOR(1),
  KN_USER_DISPATCHER(2),
  KN_USER_PDR(3),
  KN_USER_UNUSED(4);

  public final int swigValue() {
    return swigValue;
  }

  @SuppressWarnings("unused")
  public static KN_USER_TYPE swigToEnum(int swigValue) {
    // Each value equals its ordinal, so every valid code returns through the index check without
    // scanning; codes outside 0 to 4 throw IllegalArgumentException.
    KN_USER_TYPE[] swigValues = KN_USER_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_USER_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_USER_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_USER_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Every constant passes its value here, which also moves the counter past that value; because
   * all values are explicit, the counter ends at 5 and nothing reads it.
   */
  @SuppressWarnings("unused")
  private KN_USER_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_USER_TYPE(KN_USER_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
