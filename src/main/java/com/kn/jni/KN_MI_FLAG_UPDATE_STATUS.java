/*
 * Converts flag-update status codes between enum constants and their integers, which run 0 to 3 in
 * declaration order; swigToEnum maps an integer back to its constant.
 */
package com.kn.jni;

public enum KN_MI_FLAG_UPDATE_STATUS {
  KN_MI_UPDATE_INVALID(0),
  KN_MI_UPDATE_INPROGRESS,
  KN_MI_UPDATE_FAILURE,
  KN_MI_UPDATE_SUCCESS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_MI_FLAG_UPDATE_STATUS swigToEnum(int swigValue) {
    KN_MI_FLAG_UPDATE_STATUS[] swigValues = KN_MI_FLAG_UPDATE_STATUS.class.getEnumConstants();
    // Index lookup works because each value equals its position here: swigToEnum(2) returns
    // swigValues[2], KN_MI_UPDATE_FAILURE, while a value such as 7 matches nothing in the scan and
    // throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MI_FLAG_UPDATE_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MI_FLAG_UPDATE_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_MI_FLAG_UPDATE_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_MI_FLAG_UPDATE_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_MI_FLAG_UPDATE_STATUS(KN_MI_FLAG_UPDATE_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the counter outside the enum because Java forbids enum constructors from reading the
   * enum's own static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
