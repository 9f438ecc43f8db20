/*
 * Maps call-permission categories (initiate, receive, in-call and a MAX entry) to the codes 0 to 3
 * and back. Only the first code is written out; the rest come from the SwigNext counter.
 */
package com.kn.jni;

public enum KN_CALL_PERMISSION_TYPE {
  KN_CALL_PERMISSION_TYPE_CALL_INITIATE(0),
  KN_CALL_PERMISSION_TYPE_CALL_RECEIVE,
  KN_CALL_PERMISSION_TYPE_INCALL,
  KN_CALL_PERMISSION_TYPE_MAX;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CALL_PERMISSION_TYPE swigToEnum(int swigValue) {
    KN_CALL_PERMISSION_TYPE[] swigValues = KN_CALL_PERMISSION_TYPE.class.getEnumConstants();
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    // Reached only for a code below 0 or above 3, which no constant here holds, so the lookup ends
    // in the exception.
    for (KN_CALL_PERMISSION_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CALL_PERMISSION_TYPE.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CALL_PERMISSION_TYPE() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CALL_PERMISSION_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CALL_PERMISSION_TYPE(KN_CALL_PERMISSION_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
