/*
 * Maps native member record status codes to Java constants; lookups go through swigToEnum and back
 * through swigValue.
 */
package com.kn.jni;

public enum KN_MEMBER_STATUS {
  /**
   * Values run 0 to 3 in order, so each constant's value equals its ordinal and swigToEnum(1)
   * returns DELETE_IN_PROGRESS from the index check.
   */
  KN_MEMBER_RECORD_FINAL(0),
  KN_MEMBER_DELETE_IN_PROGRESS,
  KN_MEMBER_ADD_IN_PROGRESS,
  KN_INVALID_MEMBER_STATUS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_MEMBER_STATUS swigToEnum(int swigValue) {
    KN_MEMBER_STATUS[] swigValues = KN_MEMBER_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MEMBER_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MEMBER_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  /**
   * Resets the shared counter to one past the given value so constants declared after it continue
   * from there.
   */
  @SuppressWarnings("unused")
  private KN_MEMBER_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_MEMBER_STATUS(KN_MEMBER_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
