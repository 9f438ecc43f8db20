/*
 * Converts message-delete status codes between enum constants and integers 0 to 3; only the first
 * constant gives its number, and each later one takes the next counter value.
 */
package com.kn.jni;

public enum KN_MI_MSG_DELETE_STATUS {
  KN_MI_DELETE_INVALID(0),
  KN_MI_DELETE_INPROGRESS,
  KN_MI_DELETE_FAILURE,
  KN_MI_DELETE_SUCCESS;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_MI_MSG_DELETE_STATUS swigToEnum(int swigValue) {
    KN_MI_MSG_DELETE_STATUS[] swigValues = KN_MI_MSG_DELETE_STATUS.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MI_MSG_DELETE_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // Reached only when no constant carries the value, for example -1 or 4.
    throw new IllegalArgumentException("No enum " + KN_MI_MSG_DELETE_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_MI_MSG_DELETE_STATUS() {
    // Constants are built in declaration order, so after KN_MI_DELETE_INVALID(0) sets next to 1,
    // KN_MI_DELETE_INPROGRESS gets 1 and advances it to 2.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_MI_MSG_DELETE_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_MI_MSG_DELETE_STATUS(KN_MI_MSG_DELETE_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
