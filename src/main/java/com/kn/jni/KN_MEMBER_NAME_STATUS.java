/*
 * Maps native member name status codes to Java constants, starting at an explicit 0 and numbering
 * the rest through SwigNext.
 */
package com.kn.jni;

public enum KN_MEMBER_NAME_STATUS {
  /**
   * The int constructor sets next to 1, so READONLY gets 1, OUT_OF_SYNC 2 and INVALID 3.
   */
  KN_MEMBER_NAME_FINAL(0),
  KN_MEMBER_NAME_READONLY,
  KN_MEMBER_OUT_OF_SYNC,
  KN_INVALID_MEMBER_NAME_STATUS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_MEMBER_NAME_STATUS swigToEnum(int swigValue) {
    KN_MEMBER_NAME_STATUS[] swigValues = KN_MEMBER_NAME_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MEMBER_NAME_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MEMBER_NAME_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_NAME_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_NAME_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_NAME_STATUS(KN_MEMBER_NAME_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter sits in a nested class because an enum constructor may not read a non-constant
   * static field of its own enum; it ends at 4 after the constants are built.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
