/*
 * Provides indexed access to a native array of video sources. The int constructor allocates an
 * array this wrapper owns. frompointer wraps an existing array, for example from
 * KN_VideoSourceList.getSources, without ownership, and cast returns the raw pointer type again.
 * Elements move in and out one at a time through getitem and setitem, and delete frees only an
 * owned array.
 */
package com.kn.jni;

public class KN_VideoSource_Array {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_VideoSource_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static KN_VideoSource_Array frompointer(SWIGTYPE_p_p__KN_VideoSource t) {
    long cPtr = CdeApiJNI.KN_VideoSource_Array_frompointer(SWIGTYPE_p_p__KN_VideoSource.getCPtr(t));
    // Since this wrapper is created non-owning, deleting it never frees the list's array. A 0
    // address yields null.
    return (cPtr == 0) ? null : new KN_VideoSource_Array(cPtr, false);
  }

  public SWIGTYPE_p_p__KN_VideoSource cast() {
    long cPtr = CdeApiJNI.KN_VideoSource_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_VideoSource(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_VideoSource_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_VideoSource getitem(int index) {
    long cPtr = CdeApiJNI.KN_VideoSource_Array_getitem(swigCPtr, this, index);
    // The element wrapper is non-owning, so deleting it never frees the element's memory. The
    // index is passed to native code as given.
    return (cPtr == 0) ? null : new KN_VideoSource(cPtr, false);
  }

  public KN_VideoSource_Array(int nelements) {
    // The wrapper owns the new array and releases it in delete or finalize.
    this(CdeApiJNI.new_KN_VideoSource_Array(nelements), true);
  }

  public static long getCPtr(KN_VideoSource_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public void setitem(int index, KN_VideoSource value) {
    // Sends both the element's address and the element object. A null element goes as address 0.
    CdeApiJNI.KN_VideoSource_Array_setitem(swigCPtr, this, index, KN_VideoSource.getCPtr(value), value);
  }

}
