/*
 * Wraps a native array of KN_GroupInfo records. Native allocation happens only in the int
 * constructor, which takes ownership. frompointer wraps an existing array without ownership, and
 * cast returns the array's address as an opaque pointer type. Elements from getitem are non-owning
 * wrappers created anew on each call.
 */
package com.kn.jni;

public class KN_GroupInfo_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;
  
  public KN_GroupInfo_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_GroupInfo_Array obj) {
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
        CdeApiJNI.delete_KN_GroupInfo_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_GroupInfo getitem(int index) {
    long cPtr = CdeApiJNI.KN_GroupInfo_Array_getitem(swigCPtr, this, index);
    // Address 0 gives null. Otherwise the element wrapper has ownership false, so deleting it
    // frees nothing.
    return (cPtr == 0) ? null : new KN_GroupInfo(cPtr, false);
  }

  public void setitem(int index, KN_GroupInfo value) {
    CdeApiJNI.KN_GroupInfo_Array_setitem(swigCPtr, this, index, KN_GroupInfo.getCPtr(value), value);
  }

  public SWIGTYPE_p_p__KN_GroupInfo cast() {
    long cPtr = CdeApiJNI.KN_GroupInfo_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_GroupInfo(cPtr, false);
  }

  public static KN_GroupInfo_Array frompointer(SWIGTYPE_p_p__KN_GroupInfo t) {
    long cPtr = CdeApiJNI.KN_GroupInfo_Array_frompointer(SWIGTYPE_p_p__KN_GroupInfo.getCPtr(t));
    // Address 0 gives null. A non-null result does not own the array, so its delete() leaves
    // native memory allocated.
    return (cPtr == 0) ? null : new KN_GroupInfo_Array(cPtr, false);
  }

  public KN_GroupInfo_Array(int nelements) {
    // nelements goes straight to native allocation. The Java side does no bounds check in getitem
    // or setitem.
    this(CdeApiJNI.new_KN_GroupInfo_Array(nelements), true);
  }

}
