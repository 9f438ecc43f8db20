/*
 * Wraps a native search-input structure that holds an object type and three strings: a last sync
 * time, a global checkpoint and an intermediate checkpoint. Each is read and written through
 * CdeApiJNI using the stored native pointer. The no-argument constructor allocates a new native
 * structure that this object owns. The two-argument constructor adopts an existing pointer with
 * the ownership it is given.
 */
package com.kn.jni;

public class KN_ObjSearchInput {
  private transient long swigCPtr;
  /**
   * Public so callers can take or hand over ownership. When it is false, delete() drops the
   * pointer without freeing native memory.
   */
  public transient boolean swigCMemOwn;
  
  public KN_ObjSearchInput(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Synchronized, and clears the ownership flag before freeing. Repeated or concurrent calls
   * therefore free the native structure at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_ObjSearchInput(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setObjectType(KN_MI_OBJECT_TYPES value) {
    // value.swigValue() runs before the native call, so a null argument throws
    // NullPointerException on the Java side.
    CdeApiJNI.KN_ObjSearchInput_objectType_set(swigCPtr, this, value.swigValue());
  }
  
  public KN_MI_OBJECT_TYPES getObjectType() {
    return KN_MI_OBJECT_TYPES.swigToEnum(CdeApiJNI.KN_ObjSearchInput_objectType_get(swigCPtr, this));
  }
  
  public void setLastSyncTime(String value) {
    CdeApiJNI.KN_ObjSearchInput_lastSyncTime_set(swigCPtr, this, value);
  }
  
  public String getLastSyncTime() {
    return CdeApiJNI.KN_ObjSearchInput_lastSyncTime_get(swigCPtr, this);
  }
  
  public void setGlobalChkpnt(String value) {
    CdeApiJNI.KN_ObjSearchInput_globalChkpnt_set(swigCPtr, this, value);
  }
  
  public String getGlobalChkpnt() {
    return CdeApiJNI.KN_ObjSearchInput_globalChkpnt_get(swigCPtr, this);
  }
  
  public void setIntermediateChkpnt(String value) {
    CdeApiJNI.KN_ObjSearchInput_intermediateChkpnt_set(swigCPtr, this, value);
  }
  
  public String getIntermediateChkpnt() {
    return CdeApiJNI.KN_ObjSearchInput_intermediateChkpnt_get(swigCPtr, this);
  }
  
  public KN_ObjSearchInput() {
    // Allocates a fresh native structure and marks it owned, so delete() or finalize frees it.
    this(CdeApiJNI.new_KN_ObjSearchInput(), true);
  }
  
  public static long getCPtr(KN_ObjSearchInput obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
