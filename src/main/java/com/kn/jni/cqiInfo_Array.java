package com.kn.jni;

/**
 * Handle to a native array of cqiInfo pointers, as found in KN_CQIResInfo.cqiResultParam.
 * swigCPtr holds its address, and swigCMemOwn decides whether delete frees it.
 */
public class cqiInfo_Array {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public cqiInfo_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(cqiInfo_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_cqiInfo_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Allocates a native array of nelements slots, owned by this wrapper.
   */
  public cqiInfo_Array(int nelements) {
    this(CdeApiJNI.new_cqiInfo_Array(nelements), true);
  }

  public static cqiInfo_Array frompointer(SWIGTYPE_p_p_cqiInfo t) {
    long cPtr = CdeApiJNI.cqiInfo_Array_frompointer(SWIGTYPE_p_p_cqiInfo.getCPtr(t));
    // The pointer is borrowed, so this wrapper never frees it.
    return (cPtr == 0) ? null : new cqiInfo_Array(cPtr, false);
  }

  public SWIGTYPE_p_p_cqiInfo cast() {
    long cPtr = CdeApiJNI.cqiInfo_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_cqiInfo(cPtr, false);
  }

  public cqiInfo getitem(int index) {
    long cPtr = CdeApiJNI.cqiInfo_Array_getitem(swigCPtr, this, index);
    // The returned wrapper never frees the entry; a 0 slot gives null.
    return (cPtr == 0) ? null : new cqiInfo(cPtr, false);
  }

  public void setitem(int index, cqiInfo value) {
    // Stores value's address, or 0 for null. value keeps its own ownership, so it must stay alive
    // while the slot is used.
    CdeApiJNI.cqiInfo_Array_setitem(swigCPtr, this, index, cqiInfo.getCPtr(value), value);
  }

}
