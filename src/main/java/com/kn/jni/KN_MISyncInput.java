/*
 * Mirrors a native sync input record with an auto download flag and an objSearchInput field held
 * as an opaque pointer-to-pointer wrapper; each accessor passes the stored address to CdeApiJNI.
 */
package com.kn.jni;

public class KN_MISyncInput {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_MISyncInput(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_MISyncInput obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) { 
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_MISyncInput(swigCPtr);
      }
      swigCPtr = 0; 
    }
  }

  /**
   * The flag travels as a short; the code puts no range on it.
   */
  public void setAutoDownload(short value) {
    CdeApiJNI.KN_MISyncInput_autoDownload_set(swigCPtr, this, value);
  }

  public short getAutoDownload() {
    return CdeApiJNI.KN_MISyncInput_autoDownload_get(swigCPtr, this);
  }

  public void setObjSearchInput(SWIGTYPE_p_p_KN_ObjSearchInput value) {
    CdeApiJNI.KN_MISyncInput_objSearchInput_set(swigCPtr, this, SWIGTYPE_p_p_KN_ObjSearchInput.getCPtr(value));
  }

  public SWIGTYPE_p_p_KN_ObjSearchInput getObjSearchInput() {
    long cPtr = CdeApiJNI.KN_MISyncInput_objSearchInput_get(swigCPtr, this);
    // Returns a new non-owning wrapper on each call, or null when the stored address is 0.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_ObjSearchInput(cPtr, false);
  }

  public KN_MISyncInput() {
    this(CdeApiJNI.new_KN_MISyncInput(), true);
  }

}
