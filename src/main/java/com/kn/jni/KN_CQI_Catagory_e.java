/*
 * Maps the native codes for CQI service quality levels to Java constants and back, from analyzing
 * through excellent. None of the constants sets a value, so each takes the shared counter in order
 * starting at 0: KN_SERV_CQI_ANALYZING is 0 and KN_SERV_CQI_EXCELLENT is 5. swigValue gives the
 * code sent to native calls, and swigToEnum maps one back.
 */
package com.kn.jni;

public enum KN_CQI_Catagory_e {
  KN_SERV_CQI_ANALYZING,
  KN_SERV_CQI_UNAVAILABLE,
  KN_SERV_CQI_BAD,
  KN_SERV_CQI_POOR,
  KN_SERV_CQI_GOOD,
  KN_SERV_CQI_EXCELLENT;

  public final int swigValue() {
    return swigValue;
  }

  public static KN_CQI_Catagory_e swigToEnum(int swigValue) {
    KN_CQI_Catagory_e[] swigValues = KN_CQI_Catagory_e.class.getEnumConstants();
    // Example: 4 indexes KN_SERV_CQI_GOOD directly; -1 fails the bounds check and, matching
    // nothing in the scan, throws.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_CQI_Catagory_e swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_CQI_Catagory_e.class + " with value " + swigValue);
  }

  @SuppressWarnings("unused")
  private KN_CQI_Catagory_e() {
    this.swigValue = SwigNext.next++;
  }

  @SuppressWarnings("unused")
  private KN_CQI_Catagory_e(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }

  @SuppressWarnings("unused")
  private KN_CQI_Catagory_e(KN_CQI_Catagory_e swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }

  private final int swigValue;

  public static class SwigNext {
    /**
     * Shared only among this enum's constructors while the constants are created.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
