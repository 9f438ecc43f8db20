/*
 * Wraps a native notification structure behind a raw pointer and exposes its count and its
 * location-info field through CdeApiJNI calls. The location-info field is a pointer-to-pointer
 * that travels as a wrapper. The instance frees the native memory only when swigCMemOwn is true.
 * delete() does this at most once and zeroes the pointer, and finalize calls delete.
 */
package com.kn.jni;

public class KN_Notify_Location {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;
  
  public KN_Notify_Location(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_Notify_Location(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setCount(int value) {
    CdeApiJNI.KN_Notify_Location_count_set(swigCPtr, this, value);
  }
  
  public int getCount() {
    return CdeApiJNI.KN_Notify_Location_count_get(swigCPtr, this);
  }
  
  public void setLocInfo(SWIGTYPE_p_p_KN_New_Loc_Info value) {
    CdeApiJNI.KN_Notify_Location_locInfo_set(swigCPtr, this, SWIGTYPE_p_p_KN_New_Loc_Info.getCPtr(value));
  }
  
  public SWIGTYPE_p_p_KN_New_Loc_Info getLocInfo() {
    long cPtr = CdeApiJNI.KN_Notify_Location_locInfo_get(swigCPtr, this);
    // A zero native pointer maps to null. Otherwise the wrapper is built with ownership false, so
    // deleting it never frees the field's storage.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_New_Loc_Info(cPtr, false);
  }
  
  public KN_Notify_Location() {
    this(CdeApiJNI.new_KN_Notify_Location(), true);
  }
  
  public static long getCPtr(KN_Notify_Location obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
}
