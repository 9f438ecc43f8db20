/*
 * Maps app lifecycle events to and from native integers numbered 0 to 4 by declaration order.
 * swigToEnum() reverses swigValue() and throws for any integer outside that range.
 */
package com.kn.jni;

public enum KN_APP_EVENT {
  KN_EVT_APP_DATA_INIT,
  KN_EVT_APP_NTWK_WAIT,
  KN_EVT_APP_UI_READY,
  KN_EVT_APP_UI_RESET,
  KN_INVALID_EVT;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_APP_EVENT swigToEnum(int swigValue) {
    KN_APP_EVENT[] swigValues = KN_APP_EVENT.class.getEnumConstants();
    // Index and value coincide here, so swigToEnum(2) returns KN_EVT_APP_UI_READY straight from
    // the array without scanning.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_APP_EVENT swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_APP_EVENT.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_APP_EVENT() {
    // With no explicit values, the counter starts at 0, so KN_EVT_APP_DATA_INIT gets 0 and
    // KN_INVALID_EVT gets 4.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_APP_EVENT(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_APP_EVENT(KN_APP_EVENT swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
