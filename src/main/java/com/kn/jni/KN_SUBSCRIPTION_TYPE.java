/*
 * Maps integer codes to CORPORATE 0, PUBLIC 1, CORPORATE_PUBLIC 2 and INVALID_SUB_TYPE 3, with
 * values following declaration order from the explicit 0.
 */
package com.kn.jni;

public enum KN_SUBSCRIPTION_TYPE {
  KN_SUB_TYPE_CORPORATE(0),
  KN_SUB_TYPE_PUBLIC,
  KN_SUB_TYPE_CORPORATE_PUBLIC,
  KN_INVALID_SUB_TYPE;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Returns the matching constant or throws IllegalArgumentException naming the class and value;
   * it never returns null.
   */
  public static KN_SUBSCRIPTION_TYPE swigToEnum(int swigValue) {
    KN_SUBSCRIPTION_TYPE[] swigValues = KN_SUBSCRIPTION_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SUBSCRIPTION_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_SUBSCRIPTION_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_SUBSCRIPTION_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_SUBSCRIPTION_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Copies another constant's value and moves the counter past it, so a constant declared after
   * one built this way continues the sequence.
   */
  @SuppressWarnings("unused")
  private KN_SUBSCRIPTION_TYPE(KN_SUBSCRIPTION_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
