/*
 * Presents an array of KN_Presentity_Info entries by handle. It can allocate an owned array of
 * nelements entries, or give a non-owning view of an existing pointer-to-pointer, such as the one
 * KN_Presentity_List.getPresentityList returns. getitem and setitem move entries in and out by
 * index through CdeApiJNI.
 */
package com.kn.jni;

public class KN_PresentityInfo_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_PresentityInfo_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Returns null when CdeApiJNI yields 0. Otherwise it returns a non-owning view, whose delete
   * never frees the underlying array.
   */
  public static KN_PresentityInfo_Array frompointer(SWIGTYPE_p_p_KN_Presentity_Info t) {
    long cPtr = CdeApiJNI.KN_PresentityInfo_Array_frompointer(SWIGTYPE_p_p_KN_Presentity_Info.getCPtr(t));
    return (cPtr == 0) ? null : new KN_PresentityInfo_Array(cPtr, false);
  }

  public SWIGTYPE_p_p_KN_Presentity_Info cast() {
    long cPtr = CdeApiJNI.KN_PresentityInfo_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_Presentity_Info(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_PresentityInfo_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The returned entry is built with ownership false, so its delete only clears its own handle.
   */
  public KN_Presentity_Info getitem(int index) {
    long cPtr = CdeApiJNI.KN_PresentityInfo_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_Presentity_Info(cPtr, false);
  }

  /**
   * A null value is passed as handle 0.
   */
  public void setitem(int index, KN_Presentity_Info value) {
    CdeApiJNI.KN_PresentityInfo_Array_setitem(swigCPtr, this, index, KN_Presentity_Info.getCPtr(value), value);
  }

  public KN_PresentityInfo_Array(int nelements) {
    this(CdeApiJNI.new_KN_PresentityInfo_Array(nelements), true);
  }

  public static long getCPtr(KN_PresentityInfo_Array objReference) {
    return (objReference == null)?0: objReference.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

}
