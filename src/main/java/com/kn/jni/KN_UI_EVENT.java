/*
 * Converts between native integer codes 1, 2, 4 and 8 and UI event constants, in both directions.
 */
package com.kn.jni;

public enum KN_UI_EVENT {
  KN_UI_IN_FOCUS(1),
  KN_UI_OUT_OF_FOCUS(2),
  KN_UI_SELECT(4),
  KN_UI_KEYPAD_INPUT(8);

  public final int swigValue() {
    return swigValue;
  }

  @SuppressWarnings("unused")
  public static KN_UI_EVENT swigToEnum(int swigValue) {
    // Code 1 indexes KN_UI_OUT_OF_FOCUS, whose value 2 differs, so the scan returns
    // KN_UI_IN_FOCUS. Code 8 is past length 4 and is also scanned. Only single values convert: 0
    // or a combination such as 5 throws IllegalArgumentException.
    KN_UI_EVENT[] swigValues = KN_UI_EVENT.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_UI_EVENT swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_UI_EVENT.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_UI_EVENT() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_UI_EVENT(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_UI_EVENT(KN_UI_EVENT swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
