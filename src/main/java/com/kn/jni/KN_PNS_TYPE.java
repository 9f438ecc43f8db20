/*
 * Names two notification kinds exchanged with native code as integers: KN_POC_NOTIFICATION is 0
 * and KN_PTX_NOTIFICATION is 1.
 */
package com.kn.jni;

public enum KN_PNS_TYPE {
  KN_POC_NOTIFICATION,
  KN_PTX_NOTIFICATION;
  
  public final int swigValue() {
    return swigValue;
  }
  
  public static KN_PNS_TYPE swigToEnum(int swigValue) {
    KN_PNS_TYPE[] swigValues = KN_PNS_TYPE.class.getEnumConstants();
    // Values 0 and 1 resolve by direct index. Any other value scans both constants and then throws
    // IllegalArgumentException.
    if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
      return swigValues[swigValue];
    for (KN_PNS_TYPE swigEnum : swigValues)
      if (swigEnum.swigValue == swigValue)
        return swigEnum;
    throw new IllegalArgumentException("No enum " + KN_PNS_TYPE.class + " with value " + swigValue);
  }
  
  @SuppressWarnings("unused")
  private KN_PNS_TYPE() {
    this.swigValue = SwigNext.next++;
  }
  
  @SuppressWarnings("unused")
  private KN_PNS_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue+1;
  }
  
  @SuppressWarnings("unused")
  private KN_PNS_TYPE(KN_PNS_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue+1;
  }
  
  private final int swigValue;
  
  public static class SwigNext {
    /**
     * Starts at 0 and holds 2 once both constants are built. Only the constructors above change
     * it.
     */
    private static int next = 0;

    private SwigNext() {}
  }
}
