/*
 * Maps native sync status codes to Java constants. BEGUN is fixed at 0 and the rest count up from
 * it, so ABORTED is 4. Because each constant's position equals its value, swigToEnum resolves
 * every valid code by direct index.
 */
package com.kn.jni;

public enum KN_SYNC_STATUS {
  KN_SYNC_BEGUN(0),
  KN_SYNC_IN_PROGRESS,
  KN_SYNC_ENDED,
  KN_SYNC_FAILURE,
  KN_SYNC_ABORTED;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_SYNC_STATUS swigToEnum(int swigValue) {
    KN_SYNC_STATUS[] swigValues = KN_SYNC_STATUS.class.getEnumConstants();
    // For example, 3 indexes straight to KN_SYNC_FAILURE without scanning, while -1 or 5 skip this
    // path and throw after the loop.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SYNC_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_SYNC_STATUS.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_SYNC_STATUS() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_SYNC_STATUS(int swigValue) {
    this.swigValue = swigValue;
    // An explicit value resets the counter, so the next implicit constant gets that value plus
    // one.
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_SYNC_STATUS(KN_SYNC_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
