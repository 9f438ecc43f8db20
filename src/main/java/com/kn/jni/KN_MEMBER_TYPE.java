/*
 * Maps native member type codes to Java constants, all numbered implicitly from 0 by SwigNext.
 */
package com.kn.jni;

public enum KN_MEMBER_TYPE {
  KN_MEMBER_TYPE_PUBLIC,
  KN_MEMBER_TYPE_CORPORATE,
  KN_MEMBER_TYPE_PUBLIC_CORPORATE,
  KN_MEMBER_TYPE_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_MEMBER_TYPE swigToEnum(int swigValue) {
    KN_MEMBER_TYPE[] swigValues = KN_MEMBER_TYPE.class.getEnumConstants();
    // swigToEnum(3) hits the index check and returns KN_MEMBER_TYPE_INVALID; -1 fails the bounds
    // test, matches no constant in the loop and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MEMBER_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MEMBER_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Copies another constant's value and moves the counter past it.
   */
  @SuppressWarnings("unused")
  private KN_MEMBER_TYPE(KN_MEMBER_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds next, the value the next implicitly numbered constant takes.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
