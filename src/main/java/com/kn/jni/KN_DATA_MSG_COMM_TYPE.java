/*
 * Mirrors a native enumeration of message communication types. Each constant uses the no-argument
 * constructor, so values count from 0 in declaration order through SwigNext.next: INVALID is 0,
 * ONE_TO_ONE 1, and MAX 4. swigValue() gives the int sent to native code and swigToEnum maps one
 * back.
 */
package com.kn.jni;

public enum KN_DATA_MSG_COMM_TYPE {
  KN_DATA_MSG_COMM_INVALID,
  KN_DATA_MSG_COMM_ONE_TO_ONE,
  KN_DATA_MSG_COMM_PRE_ARRANGED_GROUP,
  KN_DATA_MSG_COMM_ADHOC_GROUP,
  KN_DATA_MSG_COMM_MAX;

  public final int swigValue() {
    return swigValue;
  }

  /**
   * Tries the index shortcut first, which holds when the constant at position n has value n, then
   * scans every constant and throws IllegalArgumentException if none matches, for example for 5 or
   * -1.
   */
  public static KN_DATA_MSG_COMM_TYPE swigToEnum(int swigValue) {
    KN_DATA_MSG_COMM_TYPE[] swigValues = KN_DATA_MSG_COMM_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_DATA_MSG_COMM_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_DATA_MSG_COMM_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_DATA_MSG_COMM_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_DATA_MSG_COMM_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_DATA_MSG_COMM_TYPE(KN_DATA_MSG_COMM_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
