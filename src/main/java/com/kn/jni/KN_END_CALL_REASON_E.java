/*
 * Maps native end-call reason codes to Java constants and back; each constant keeps its int code.
 */
package com.kn.jni;

  public enum KN_END_CALL_REASON_E {
  /**
   * NORMAL is set to 0 and DISCONNECTED_BY_USER takes 1 from the counter.
   */
  KN_END_CALL_REASON_NORMAL(0),
  KN_END_CALL_REASON_DISCONNECTED_BY_USER;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_END_CALL_REASON_E swigToEnum(int swigValue) {
    KN_END_CALL_REASON_E[] swigValues = KN_END_CALL_REASON_E.class.getEnumConstants();
    // Codes 0 and 1 return through the direct index; any other value, such as 2, throws
    // IllegalArgumentException after the scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_END_CALL_REASON_E swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_END_CALL_REASON_E.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_END_CALL_REASON_E() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_END_CALL_REASON_E(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_END_CALL_REASON_E(KN_END_CALL_REASON_E swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  /**
   * The counter is read only while the constants are being built.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
