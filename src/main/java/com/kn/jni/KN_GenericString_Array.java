/*
 * Wraps a native array of KN_GenericString elements. The int constructor allocates nelements
 * entries and owns them. frompointer wraps an existing native array without ownership, and cast
 * exposes the array's address as an opaque pointer type. getitem returns borrowed element
 * wrappers, so deleting one never frees native memory.
 */
package com.kn.jni;

public class KN_GenericString_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_GenericString_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_GenericString_Array obj) {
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
        CdeApiJNI.delete_KN_GenericString_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_GenericString getitem(int index) {
    long cPtr = CdeApiJNI.KN_GenericString_Array_getitem(swigCPtr, this, index);
    // Address 0 yields null. Otherwise a new wrapper is built on each call with ownership false,
    // so its delete() only clears its own address.
    return (cPtr == 0) ? null : new KN_GenericString(cPtr, false);
  }

  public void setitem(int index, KN_GenericString value) {
    CdeApiJNI.KN_GenericString_Array_setitem(swigCPtr, this, index, KN_GenericString.getCPtr(value), value);
  }

  public SWIGTYPE_p_p_KN_GenericString cast() {
    long cPtr = CdeApiJNI.KN_GenericString_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_GenericString(cPtr, false);
  }

  public static KN_GenericString_Array frompointer(SWIGTYPE_p_p_KN_GenericString t) {
    long cPtr = CdeApiJNI.KN_GenericString_Array_frompointer(SWIGTYPE_p_p_KN_GenericString.getCPtr(t));
    // The result does not own the array, so calling delete() on it leaves the underlying native
    // array allocated.
    return (cPtr == 0) ? null : new KN_GenericString_Array(cPtr, false);
  }

  public KN_GenericString_Array(int nelements) {
    this(CdeApiJNI.new_KN_GenericString_Array(nelements), true);
  }

}
