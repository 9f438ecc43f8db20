/*
 * Maps the native supplementary-service call type codes to Java constants and back. A constant
 * with no explicit value takes the previous value plus one through the shared SwigNext counter, so
 * INVALID is -1, NONE is 0, EMERGENCY is 1 and so on up to MAX at 8. swigToEnum turns a native int
 * back into its constant, and swigValue gives the int to send to native code.
 */
package com.kn.jni;

public enum KN_SUPPL_SERV_CALL_TYPE {
  KN_SUPPL_SERV_CALL_TYPE_INVALID(-1),
  KN_SUPPL_SERV_CALL_TYPE_NONE(0),
  KN_SUPPL_SERV_CALL_TYPE_EMERGENCY,
  KN_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT,
  KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT,
  KN_SUPPL_SERV_CALL_TYPE_AMBIENT,
  KN_SUPPL_SERV_CALL_TYPE_DISCRETE,
  KN_SUPPL_SERV_CALL_TYPE_LOCAL_AMBIENT_REJOIN,
  KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN,
  KN_SUPPL_SERV_CALL_TYPE_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_SUPPL_SERV_CALL_TYPE swigToEnum(int swigValue) {
    KN_SUPPL_SERV_CALL_TYPE[] swigValues = KN_SUPPL_SERV_CALL_TYPE.class.getEnumConstants();
    // The fast path treats the value as an array index, which only works when a constant's
    // position equals its value. Here INVALID sits at index 0 with value -1, so each index holds
    // value index-1. For example, 1 finds NONE (value 0) at index 1, fails the check and falls
    // through to the linear scan.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_SUPPL_SERV_CALL_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    // A code with no matching constant throws instead of returning null.
    throw new IllegalArgumentException("No enum " + KN_SUPPL_SERV_CALL_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_SUPPL_SERV_CALL_TYPE() {
    // This reads and then advances the counter, so the values depend on constants being built in
    // declaration order.
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_SUPPL_SERV_CALL_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_SUPPL_SERV_CALL_TYPE(KN_SUPPL_SERV_CALL_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
