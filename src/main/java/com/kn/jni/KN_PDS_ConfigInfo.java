/*
 * Wraps a native configuration structure with an enabled flag, a maximum page size and a minimum
 * character count. Each is read and written through CdeApiJNI on the stored pointer. The
 * no-argument constructor allocates and owns the native structure. delete() frees it once when it
 * is owned, and finalize calls delete.
 */
package com.kn.jni;

public class KN_PDS_ConfigInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public KN_PDS_ConfigInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PDS_ConfigInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setIsPDSEnabled(short value) {
    CdeApiJNI.KN_PDS_ConfigInfo_isPDSEnabled_set(swigCPtr, this, value);
  }
  
  public short getIsPDSEnabled() {
    return CdeApiJNI.KN_PDS_ConfigInfo_isPDSEnabled_get(swigCPtr, this);
  }
  
  /**
   * The size travels as a Java long, and no range check is made here before the native call.
   */
  public void setMaxPageSize(long value) {
    CdeApiJNI.KN_PDS_ConfigInfo_maxPageSize_set(swigCPtr, this, value);
  }
  
  public long getMaxPageSize() {
    return CdeApiJNI.KN_PDS_ConfigInfo_maxPageSize_get(swigCPtr, this);
  }
  
  public void setMinCharForPDS(int value) {
    CdeApiJNI.KN_PDS_ConfigInfo_minCharForPDS_set(swigCPtr, this, value);
  }
  
  public int getMinCharForPDS() {
    return CdeApiJNI.KN_PDS_ConfigInfo_minCharForPDS_get(swigCPtr, this);
  }
  
  public KN_PDS_ConfigInfo() {
    this(CdeApiJNI.new_KN_PDS_ConfigInfo(), true);
  }
  
  /**
   * A null wrapper yields a zero pointer, which lets callers pass an absent structure to native
   * functions.
   */
  public static long getCPtr(KN_PDS_ConfigInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
