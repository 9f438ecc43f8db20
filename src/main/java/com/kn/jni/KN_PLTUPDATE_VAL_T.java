/*
 * Lists update kinds exchanged with native code as integers. They are numbered by declaration
 * order, from KN_UPDATE_HA_VALUE at 0 through KN_UPDATE_MAX at 5.
 */
package com.kn.jni;

public enum KN_PLTUPDATE_VAL_T {
  KN_UPDATE_HA_VALUE,
  KN_UPDATE_PREF_IP,
  KN_UPDATE_ACCESS_TOKEN_VALUE,
  KN_UPDATE_APN_SWITCH,
  KN_UPDATE_WAKELOCK_RELEASE_EVNT,
  /**
   * KN_UPDATE_MAX is an ordinary constant with value 5, so swigToEnum(5) returns it.
   */
  KN_UPDATE_MAX;
  
  public final int swigValue() {
    return swigValue;
  }
  
  public static KN_PLTUPDATE_VAL_T swigToEnum(int swigValue) {
    KN_PLTUPDATE_VAL_T[] swigValues = KN_PLTUPDATE_VAL_T.class.getEnumConstants();
    // For 0 to 5 the index check succeeds at once; for example, 3 gives KN_UPDATE_APN_SWITCH. Any
    // other value scans all six constants and then throws IllegalArgumentException naming the
    // class and the value.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_PLTUPDATE_VAL_T swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_PLTUPDATE_VAL_T.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private KN_PLTUPDATE_VAL_T() {
    // Each constant without an explicit value takes the counter and increments it, so adding a
    // constant before another shifts the later one.
    this.swigValue = SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private KN_PLTUPDATE_VAL_T(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private KN_PLTUPDATE_VAL_T(KN_PLTUPDATE_VAL_T swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
  
  public static class SwigNext {
    private static int next = 0;

    private SwigNext() {}
  }
}
