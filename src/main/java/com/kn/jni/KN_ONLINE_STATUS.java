/*
 * Maps native integer status codes to Java constants and back. KN_LOGIN is fixed at 0, and each
 * later constant takes the shared SwigNext counter, which gives 0 to 3.
 */
package com.kn.jni;

public enum KN_ONLINE_STATUS {
  KN_LOGIN(0),
  KN_LOGOFF,
  KN_UNREACHABLE,
  KN_INVALID_ONLINE_STS;
  
  public final int swigValue() {
    return swigValue;
  }
  
  public static KN_ONLINE_STATUS swigToEnum(int swigValue) {
    KN_ONLINE_STATUS[] swigValues = KN_ONLINE_STATUS.class.getEnumConstants();
    // When values run from zero without gaps, the index finds the match at once; for example, 2
    // returns KN_UNREACHABLE. Otherwise a linear scan runs, and a value with no match throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_ONLINE_STATUS swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_ONLINE_STATUS.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private KN_ONLINE_STATUS() {
    this.swigValue = SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private KN_ONLINE_STATUS(int swigValue) {
    this.swigValue = swigValue;
    // Moves the counter past this value so the next no-argument constant carries on from here.
    SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private KN_ONLINE_STATUS(KN_ONLINE_STATUS swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
  
  /**
   * The counter lives in a nested class because an enum constructor may not read the enum's own
   * non-constant static fields.
   */
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
