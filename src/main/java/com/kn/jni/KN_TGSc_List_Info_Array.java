/*
 * Indexes a native array of scan list records through a single pointer. Building with nelements
 * allocates storage that this object owns and frees on delete or finalize. frompointer wraps a
 * caller's pointer-to-pointer without taking ownership and returns null when the native result is
 * 0. getitem wraps each element as a KN_TGSc_List_Info that does not own it, and setitem sends the
 * element's pointer together with the element object.
 */
package com.kn.jni;

public class KN_TGSc_List_Info_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_TGSc_List_Info_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static KN_TGSc_List_Info_Array frompointer(SWIGTYPE_p_p_KN_TGSc_List_Info t) {
    long cPtr = CdeApiJNI.KN_TGSc_List_Info_Array_frompointer(SWIGTYPE_p_p_KN_TGSc_List_Info.getCPtr(t));
    return (cPtr == 0) ? null : new KN_TGSc_List_Info_Array(cPtr, false);
  }

  public SWIGTYPE_p_p_KN_TGSc_List_Info cast() {
    long cPtr = CdeApiJNI.KN_TGSc_List_Info_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_TGSc_List_Info(cPtr, false);
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_TGSc_List_Info_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_TGSc_List_Info getitem(int index) {
    long cPtr = CdeApiJNI.KN_TGSc_List_Info_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_TGSc_List_Info(cPtr, false);
  }

  public void setitem(int index, KN_TGSc_List_Info value) {
    CdeApiJNI.KN_TGSc_List_Info_Array_setitem(swigCPtr, this, index, KN_TGSc_List_Info.getCPtr(value), value);
  }

  /**
   * nelements goes straight to the native allocation; the Java side makes no range check.
   */
  public KN_TGSc_List_Info_Array(int nelements) {
    this(CdeApiJNI.new_KN_TGSc_List_Info_Array(nelements), true);
  }

  public static long getCPtr(KN_TGSc_List_Info_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
