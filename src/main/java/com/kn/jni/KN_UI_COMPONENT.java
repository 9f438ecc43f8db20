/*
 * Converts between native integer codes 1, 2 and 4 and UI component constants, in both directions.
 */
package com.kn.jni;

public enum KN_UI_COMPONENT {
  KN_UI_APP(1),
  KN_UI_CALLABLE_SCREEN(2),
  KN_UI_CONTACT_SELECTED(4);

  public final int swigValue() {
    return swigValue;
  }

  @SuppressWarnings("unused")
  public static KN_UI_COMPONENT swigToEnum(int swigValue) {
    // The values are powers of two, not ordinals, so the index check mostly misses. Code 2 indexes
    // KN_UI_CONTACT_SELECTED, whose value 4 differs, so the scan returns KN_UI_CALLABLE_SCREEN.
    // Code 4 exceeds length 3 and is also scanned. A combined code such as 3 throws.
    KN_UI_COMPONENT[] swigValues = KN_UI_COMPONENT.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_UI_COMPONENT swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_UI_COMPONENT.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_UI_COMPONENT() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_UI_COMPONENT(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_UI_COMPONENT(KN_UI_COMPONENT swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
