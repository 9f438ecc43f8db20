/*
 * Maps call hold state to codes: HOLD is 0, and UNHOLD, built through the no-argument constructor,
 * takes 1 from the counter. swigValue() hands out the code and swigToEnum turns 0 or 1 back into a
 * constant.
 */
package com.kn.jni;

public enum KN_CALL_STATE {
  KN_CALL_HOLD(0),
  KN_CALL_UNHOLD;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_STATE swigToEnum(int swigValue) {
    KN_CALL_STATE[] swigValues = KN_CALL_STATE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CALL_STATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_STATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_STATE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Copies another constant's code, so two constants could share one code. swigToEnum would then
   * return whichever sits at that index, or else the first in declaration order.
   */
  @SuppressWarnings("unused")
  private KN_CALL_STATE(KN_CALL_STATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
