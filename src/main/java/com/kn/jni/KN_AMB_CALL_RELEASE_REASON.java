/*
 * Maps call release reasons to and from the integers used by the native layer: swigValue() gives a
 * constant's integer and swigToEnum() turns an integer back into a constant. Values come from the
 * SwigNext counter, which the constructors advance as the constants are created. No value is given
 * explicitly here, so the constants run 0 to 4 in declaration order.
 */
package com.kn.jni;

public enum KN_AMB_CALL_RELEASE_REASON {
  KN_AMB_CALL_REL_REASON_PRIVATE_CALL_EXPIRY,
  KN_AMB_CALL_REL_REASON_ADMINISTRATOR_ACTION,
  KN_AMB_CALL_REL_REASON_CALL_REQUEST_FOR_TARGET_USER,
  KN_AMB_CALL_REL_REASON_CALL_REQUEST_INITIATED_BY_TARGET_USER,
  KN_AMB_CALL_RELEASE_REASON_INVALID;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_AMB_CALL_RELEASE_REASON swigToEnum(int swigValue) {
    KN_AMB_CALL_RELEASE_REASON[] swigValues = KN_AMB_CALL_RELEASE_REASON.class.getEnumConstants();
    // Each constant's value equals its array index, so this lookup answers directly for 0 to 4. A
    // value such as 5 or -1 finds no match in the scan and throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_AMB_CALL_RELEASE_REASON swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_AMB_CALL_RELEASE_REASON.class + " with value " + swigValue);
  }

  /**
   * Takes the shared counter and then bumps it, so each constant without an explicit value gets
   * one more than the constant before it.
   */
  @SuppressWarnings("unused")
  private KN_AMB_CALL_RELEASE_REASON() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_AMB_CALL_RELEASE_REASON(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  /**
   * Copies another constant's value, so two constants would share one integer.
   */
  @SuppressWarnings("unused")
  private KN_AMB_CALL_RELEASE_REASON(KN_AMB_CALL_RELEASE_REASON swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
