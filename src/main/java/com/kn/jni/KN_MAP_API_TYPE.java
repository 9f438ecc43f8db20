/*
 * Lists the map API kinds as constants numbered 0 to 5 by a running counter in declaration order,
 * and converts between those numbers and constants for native calls.
 */
package com.kn.jni;

public enum KN_MAP_API_TYPE {
  KN_MAP_WEB_SERVICE_API, KN_MAP_ANDROID_API, KN_MAP_JAVA_SCRIPT_API, KN_MAP_DIRECTION_API, KN_MAP_GEO_CODING_API, KN_MAP_API_TYPE_MAX;
  
  private final int swigValue;
  
  public static class SwigNext {
    private static int next = 0;
    
    private SwigNext() {}
  }
  
  /**
   * Enum constructors may not read the enum's own static fields, so the counter lives in SwigNext;
   * each constant here takes the next value.
   */
  KN_MAP_API_TYPE() {
    this.swigValue = SwigNext.next++;
  }
  
  /**
   * Every value here equals its ordinal, so 0 through 5 hit the array index directly and anything
   * else throws.
   */
  public static KN_MAP_API_TYPE swigToEnum(int swigValue) {
    KN_MAP_API_TYPE[] swigValues = values();
    if (swigValue < swigValues.length && swigValue >= 0) {
      KN_MAP_API_TYPE[] candidates = swigValues;
      if (candidates[swigValue].swigValue == swigValue)
        return candidates[swigValue]; 
    } 
    for (KN_MAP_API_TYPE swigEnum : swigValues) {
      if (swigEnum.swigValue == swigValue)
        return swigEnum; 
    } 
    throw new IllegalArgumentException("No enum " + KN_MAP_API_TYPE.class + " with value " + swigValue);
  }
  
  private KN_MAP_API_TYPE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }
  
  private KN_MAP_API_TYPE(KN_MAP_API_TYPE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue + 1;
  }
  
  public final int swigValue() {
    return this.swigValue;
  }
}
