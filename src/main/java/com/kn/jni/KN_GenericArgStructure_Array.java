/*
 * Wraps a native array of KN_GenericArgStructure entries, sized at construction. getitem and
 * setitem read and write entries by index, and cast exposes the underlying array pointer.
 * frompointer wraps an existing array without taking ownership, so calling delete() on that
 * wrapper frees nothing.
 */
package com.kn.jni;

public class KN_GenericArgStructure_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_GenericArgStructure_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_GenericArgStructure_Array obj) {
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
        CdeApiJNI.delete_KN_GenericArgStructure_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_GenericArgStructure_Array(int nelements) {
    this(CdeApiJNI.new_KN_GenericArgStructure_Array(nelements), true);
  }

  public KN_GenericArgStructure getitem(int index) {
    long cPtr = CdeApiJNI.KN_GenericArgStructure_Array_getitem(swigCPtr, this, index);
    // The entry wrapper borrows memory inside the array, so it must not be used after the array is
    // deleted.
    return (cPtr == 0) ? null : new KN_GenericArgStructure(cPtr, false);
  }

  public void setitem(int index, KN_GenericArgStructure value) {
    // A null value passes pointer 0 through getCPtr, and the value object travels with its pointer
    // into the native call.
    CdeApiJNI.KN_GenericArgStructure_Array_setitem(swigCPtr, this, index, KN_GenericArgStructure.getCPtr(value), value);
  }

  public SWIGTYPE_p_p_KN_GenericArgStructure cast() {
    long cPtr = CdeApiJNI.KN_GenericArgStructure_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_GenericArgStructure(cPtr, false);
  }

  public static KN_GenericArgStructure_Array frompointer(SWIGTYPE_p_p_KN_GenericArgStructure t) {
    long cPtr = CdeApiJNI.KN_GenericArgStructure_Array_frompointer(SWIGTYPE_p_p_KN_GenericArgStructure.getCPtr(t));
    return (cPtr == 0) ? null : new KN_GenericArgStructure_Array(cPtr, false);
  }

}
