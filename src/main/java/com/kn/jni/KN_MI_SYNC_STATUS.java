/*
 * Converts sync status codes between enum constants and integers 0 to 4, from KN_MI_SYNC_INVALID
 * to KN_MI_SYNC_ENDED, with swigToEnum mapping an integer back to its constant.
 */
package com.kn.jni;

public enum KN_MI_SYNC_STATUS {
  KN_MI_SYNC_INVALID(0),
  KN_MI_SYNC_BEGUN,
  KN_MI_SYNC_FAILURE,
  KN_MI_SYNC_ABORTED,
  KN_MI_SYNC_ENDED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_MI_SYNC_STATUS swigToEnum(int swigValue) {
    KN_MI_SYNC_STATUS[] swigValues = KN_MI_SYNC_STATUS.class.getEnumConstants();
    // Values here run densely from 0, so every valid input, for example 3 for KN_MI_SYNC_ABORTED,
    // is found by index without the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_MI_SYNC_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_MI_SYNC_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_MI_SYNC_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_MI_SYNC_STATUS(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_MI_SYNC_STATUS(KN_MI_SYNC_STATUS swigEnum) {
    // Copies another constant's number and resumes numbering just after it.
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
