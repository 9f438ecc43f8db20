/*
 * Names the answer modes auto, manual and default, numbered 0, 1 and 2 in declaration order, and
 * maps native integers back to constants through swigToEnum.
 */
package com.kn.jni;

public enum KN_MCVDEO_PRIV_ANSWER_MODE {
  KN_MC_VIDEO_PULL_ANSWER_MODE_AUTO, KN_MC_VIDEO_PULL_ANSWER_MODE_MANUAL, KN_MC_VIDEO_PULL_ANSWER_MODE_DEFAULT;
  
  private final int swigValue;
  
  public static class SwigNext {
    private static int next = 0;
    
    private SwigNext() {}
  }
  
  KN_MCVDEO_PRIV_ANSWER_MODE() {
    this.swigValue = SwigNext.next++;
  }
  
  /**
   * Tries the value as an array index first, falling back to a linear scan; since values equal
   * ordinals, swigToEnum(1) returns the MANUAL constant directly, while 3 or -1 end in
   * IllegalArgumentException.
   */
  public static KN_MCVDEO_PRIV_ANSWER_MODE swigToEnum(int swigValue) {
    KN_MCVDEO_PRIV_ANSWER_MODE[] swigValues = values();
    if (swigValue < swigValues.length && swigValue >= 0) {
      KN_MCVDEO_PRIV_ANSWER_MODE[] candidates = swigValues;
      if (candidates[swigValue].swigValue == swigValue)
        return candidates[swigValue]; 
    } 
    for (KN_MCVDEO_PRIV_ANSWER_MODE swigEnum : swigValues) {
      if (swigEnum.swigValue == swigValue)
        return swigEnum; 
    } 
    throw new IllegalArgumentException("No enum " + KN_MCVDEO_PRIV_ANSWER_MODE.class + " with value " + swigValue);
  }
  
  private KN_MCVDEO_PRIV_ANSWER_MODE(int swigValue) {
    this.swigValue = swigValue;
    SwigNext.next = swigValue + 1;
  }
  
  private KN_MCVDEO_PRIV_ANSWER_MODE(KN_MCVDEO_PRIV_ANSWER_MODE swigEnum) {
    this.swigValue = swigEnum.swigValue;
    SwigNext.next = this.swigValue + 1;
  }
  
  public final int swigValue() {
    return this.swigValue;
  }
}
