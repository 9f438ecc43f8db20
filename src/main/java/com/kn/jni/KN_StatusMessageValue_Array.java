/*
 * Wraps a native array of status-message values. The int constructor allocates owned storage of
 * nelements entries. frompointer adopts an existing native pointer-to-pointer without ownership,
 * and cast turns the array back into that pointer form. getitem and setitem move single elements
 * by index.
 */
package com.kn.jni;

public class KN_StatusMessageValue_Array {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_StatusMessageValue_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_StatusMessageValue_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public static KN_StatusMessageValue_Array frompointer(SWIGTYPE_p_p__KN_StatusMessageValue t) {
    long cPtr = CdeApiJNI.KN_StatusMessageValue_Array_frompointer(SWIGTYPE_p_p__KN_StatusMessageValue.getCPtr(t));
    // The adopted array is non-owning, so delete or finalize on it never frees native memory. A
    // zero address gives null.
    return (cPtr == 0) ? null : new KN_StatusMessageValue_Array(cPtr, false);
  }

  public SWIGTYPE_p_p__KN_StatusMessageValue cast() {
    long cPtr = CdeApiJNI.KN_StatusMessageValue_Array_cast(swigCPtr, this);
    // The pointer wrapper returned here does not own the memory either.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_StatusMessageValue(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_StatusMessageValue_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_StatusMessageValue getitem(int index) {
    // The index is not checked in Java; the native side receives it as is. The element comes back
    // as a non-owning KN_StatusMessageValue.
    long cPtr = CdeApiJNI.KN_StatusMessageValue_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_StatusMessageValue(cPtr, false);
  }

  public void setitem(int index, KN_StatusMessageValue value) {
    // A null element is sent as address 0, with the Java object passed beside it.
    CdeApiJNI.KN_StatusMessageValue_Array_setitem(swigCPtr, this, index, KN_StatusMessageValue.getCPtr(value), value);
  }

  public KN_StatusMessageValue_Array(int nelements) {
    // This requests nelements entries from native code, and this object owns the storage.
    this(CdeApiJNI.new_KN_StatusMessageValue_Array(nelements), true);
  }

}
