/*
 * Presents a native array of group entries as indexed getitem and setitem calls on one pointer.
 * The nelements constructor allocates the array and owns it. frompointer, and the pointer
 * constructor with false, only view memory held elsewhere. Element wrappers from getitem never own
 * their entry, so deleting them leaves the entry in place.
 */
package com.kn.jni;

public class KN_TGSc_Group_Info_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_TGSc_Group_Info_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static KN_TGSc_Group_Info_Array frompointer(SWIGTYPE_p_p_KN_TGSc_Group_Info t) {
    long cPtr = CdeApiJNI.KN_TGSc_Group_Info_Array_frompointer(SWIGTYPE_p_p_KN_TGSc_Group_Info.getCPtr(t));
    return (cPtr == 0) ? null : new KN_TGSc_Group_Info_Array(cPtr, false);
  }

  public SWIGTYPE_p_p_KN_TGSc_Group_Info cast() {
    long cPtr = CdeApiJNI.KN_TGSc_Group_Info_Array_cast(swigCPtr, this);
    // Returns the raw pointer-to-pointer form, also without ownership, for calls that take that
    // type.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_TGSc_Group_Info(cPtr, false);
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_TGSc_Group_Info_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_TGSc_Group_Info getitem(int index) {
    long cPtr = CdeApiJNI.KN_TGSc_Group_Info_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_TGSc_Group_Info(cPtr, false);
  }

  public void setitem(int index, KN_TGSc_Group_Info value) {
    // A null value is sent as pointer 0 through getCPtr.
    CdeApiJNI.KN_TGSc_Group_Info_Array_setitem(swigCPtr, this, index, KN_TGSc_Group_Info.getCPtr(value), value);
  }

  public KN_TGSc_Group_Info_Array(int nelements) {
    this(CdeApiJNI.new_KN_TGSc_Group_Info_Array(nelements), true);
  }

  public static long getCPtr(KN_TGSc_Group_Info_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
