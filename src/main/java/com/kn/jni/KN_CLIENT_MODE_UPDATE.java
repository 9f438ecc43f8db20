/*
 * Maps the native codes for the two client-mode switches, hybrid to LMR and LMR to hybrid, to Java
 * constants and back. No constant gives an explicit value, so both take the counter, which starts
 * at 0, giving codes 0 and 1. swigToEnum turns a native code back into its constant.
 */
package com.kn.jni;

public enum KN_CLIENT_MODE_UPDATE {
  KN_CLIENT_MODE_UPDATE_FROM_HYBRID_TO_LMR,
  KN_CLIENT_MODE_UPDATE_FROM_LMR_TO_HYBRID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CLIENT_MODE_UPDATE swigToEnum(int swigValue) {
    KN_CLIENT_MODE_UPDATE[] swigValues = KN_CLIENT_MODE_UPDATE.class.getEnumConstants();
    // For 0 or 1 the index lookup succeeds; any other code reaches the exception.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CLIENT_MODE_UPDATE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CLIENT_MODE_UPDATE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CLIENT_MODE_UPDATE() {
    // Reads the current counter and then increments it, so declaration order fixes each code.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CLIENT_MODE_UPDATE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CLIENT_MODE_UPDATE(KN_CLIENT_MODE_UPDATE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
