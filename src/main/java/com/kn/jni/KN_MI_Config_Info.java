/*
 * Mirrors a native configuration record with two limits, maxSimulFdTxns and maxSimulSdsTxns, each
 * read and written as a long through CdeApiJNI with the stored address. The no-argument
 * constructor allocates an owned record that delete frees once.
 */
package com.kn.jni;

public class KN_MI_Config_Info {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_MI_Config_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_MI_Config_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Ownership is cleared before the native free, so a repeat call cannot free twice.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) { 
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MI_Config_Info(swigCPtr);
      }
      swigCPtr = 0; 
    }
  }

  public void setMaxSimulFdTxns(long value) {
    CdeApiJNI.KN_MI_Config_Info_maxSimulFdTxns_set(swigCPtr, this, value);
  }

  public long getMaxSimulFdTxns() {
    return CdeApiJNI.KN_MI_Config_Info_maxSimulFdTxns_get(swigCPtr, this);
  }

  public void setMaxSimulSdsTxns(long value) {
    CdeApiJNI.KN_MI_Config_Info_maxSimulSdsTxns_set(swigCPtr, this, value);
  }

  public long getMaxSimulSdsTxns() {
    return CdeApiJNI.KN_MI_Config_Info_maxSimulSdsTxns_get(swigCPtr, this);
  }

  public KN_MI_Config_Info() {
    this(CdeApiJNI.new_KN_MI_Config_Info(), true);
  }

}
