/*
 * Java handle for a native CQI display setting with two short flags, one for the self icon and one
 * for the target icon. Getters and setters pass the stored address to CdeApiJNI. The no-argument
 * constructor allocates and owns the record, and delete or finalize releases it once.
 */
package com.kn.jni;

public class KN_CQI_CONFIG_DISPLAY_INFO {
  private long swigCPtr;
  public boolean swigCMemOwn;
  
  public KN_CQI_CONFIG_DISPLAY_INFO(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(KN_CQI_CONFIG_DISPLAY_INFO obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  public synchronized void delete() {
    // A zero address means already released or never set, so nothing is freed.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // The flag is cleared before freeing so a later call cannot free the same record twice.
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CQI_CONFIG_DISPLAY_INFO(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void finalize() {
    delete();
  }
  
  public short getIsSelfCqiIconDisp() {
    return CdeApiJNI.KN_CQI_CONFIG_DISPLAY_INFO_isSelfCqiIconDisp_get(swigCPtr, this);
  }
  
  public short getIsTargetCqiIconDisp() {
    return CdeApiJNI.KN_CQI_CONFIG_DISPLAY_INFO_isTargetCqiIconDisp_get(swigCPtr, this);
  }
  
  public void setIsSelfCqiIconDisp(short value) {
    CdeApiJNI.KN_CQI_CONFIG_DISPLAY_INFO_isSelfCqiIconDisp_set(swigCPtr, this, value);
  }
  
  public void setIsTargetCqiIconDisp(short value) {
    CdeApiJNI.KN_CQI_CONFIG_DISPLAY_INFO_isTargetCqiIconDisp_set(swigCPtr, this, value);
  }
  
  public KN_CQI_CONFIG_DISPLAY_INFO() {
    this(CdeApiJNI.new_KN_CQI_CONFIG_DISPLAY_INFO(), true);
  }
  
}
