/*
 * Maps transmit orientations to native integers, with UNKNOWN pinned to -1 and the rest counted on
 * from 0.
 */
package com.kn.jni;

public enum KN_MCVDEO_TX_ORIENTATION {
  /**
   * The explicit -1 resets the counter to 0, so PORTRAIT is 0, LANDSCAPE_LEFT 1,
   * PORTRAIT_UPSIDEDOWN 2 and LANDSCAPE_RIGHT 3, each one less than its ordinal.
   */
  KN_MCVDEO_TX_ORIENTATION_UNKNOWN(-1),
  KN_MCVDEO_TX_ORIENTATION_PORTRAIT,
  KN_MCVDEO_TX_ORIENTATION_LANDSCAPE_LEFT,
  KN_MCVDEO_TX_ORIENTATION_PORTRAIT_UPSIDEDOWN,
  KN_MCVDEO_TX_ORIENTATION_LANDSCAPE_RIGHT;
  
  private final int swigValue;
  
  public static class SwigNext {
    private static int next = 0;
    
    private SwigNext() {}
  }
  
  KN_MCVDEO_TX_ORIENTATION() {
    this.swigValue = SwigNext.next++;
  }
  
  /**
   * Because values lag ordinals by one, the index shortcut never matches: swigToEnum(3) checks
   * PORTRAIT_UPSIDEDOWN (value 2), misses, and the scan returns LANDSCAPE_RIGHT; -1 skips the
   * shortcut and is found by the scan.
   */
  public static KN_MCVDEO_TX_ORIENTATION swigToEnum(int swigValue) {
    KN_MCVDEO_TX_ORIENTATION[] swigValues = values();
    if (swigValue < swigValues.length && swigValue >= 0) {
      KN_MCVDEO_TX_ORIENTATION[] candidates = swigValues;
      if (candidates[swigValue].swigValue == swigValue)
        return candidates[swigValue]; 
    } 
    for (KN_MCVDEO_TX_ORIENTATION swigEnum : swigValues) {
      if (swigEnum.swigValue == swigValue)
        return swigEnum; 
    } 
    throw new IllegalArgumentException("No enum " + KN_MCVDEO_TX_ORIENTATION.class + " with value " + swigValue);
  }
  
  private KN_MCVDEO_TX_ORIENTATION(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }
  
  private KN_MCVDEO_TX_ORIENTATION(KN_MCVDEO_TX_ORIENTATION swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue + 1;
  }
  
  public final int swigValue() {
    return this.swigValue;
  }
}
