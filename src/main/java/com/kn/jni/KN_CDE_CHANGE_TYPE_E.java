/*
 * Maps the native codes for add, modify and delete change events to Java constants and back.
 * KN_CDE_EVENT_ADD is fixed at 0 and resets the shared counter, so modify is 1 and delete is 2.
 * swigValue gives the code to pass to native calls.
 */
package com.kn.jni;

public enum KN_CDE_CHANGE_TYPE_E {
  KN_CDE_EVENT_ADD(0),
  KN_CDE_EVENT_MODIFY,
  KN_CDE_EVENT_DELETE;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CDE_CHANGE_TYPE_E swigToEnum(int swigValue) {
    KN_CDE_CHANGE_TYPE_E[] swigValues = KN_CDE_CHANGE_TYPE_E.class.getEnumConstants();
    // Checks the index fast path first; any code outside 0 to 2 reaches the throw below.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CDE_CHANGE_TYPE_E swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CDE_CHANGE_TYPE_E.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CDE_CHANGE_TYPE_E() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CDE_CHANGE_TYPE_E(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CDE_CHANGE_TYPE_E(KN_CDE_CHANGE_TYPE_E swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * Holds the running counter that constants without an explicit value read while the enum is
   * being built.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
