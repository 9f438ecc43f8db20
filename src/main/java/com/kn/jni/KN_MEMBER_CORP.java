/*
 * Maps the native member corp codes to Java constants and back, numbering them through the
 * SwigNext counter.
 */
package com.kn.jni;

public enum KN_MEMBER_CORP {
  /**
   * No constant takes an explicit value, so the no-argument constructor numbers them 0, 1, 2 and 3
   * in declaration order.
   */
  KN_MEMBER_CORP_KPOC,
  KN_MEMBER_CORP_EXT_MPTT,
  KN_MEMBER_CORP_EXT,
  KN_MEMBER_CORP_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_MEMBER_CORP swigToEnum(int swigValue) {
    KN_MEMBER_CORP[] swigValues = KN_MEMBER_CORP.class.getEnumConstants();
    // Fast path: with values 0 to 3 each constant sits at its own index, so swigToEnum(2) returns
    // KN_MEMBER_CORP_EXT; 9 falls through the loop and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MEMBER_CORP swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MEMBER_CORP.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_CORP() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_CORP(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_CORP(KN_MEMBER_CORP swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
