/*
 * Holds the address of a native array of call history detail records and reaches its elements
 * through native calls in CdeApiJNI. Instances built with a size own the array, while frompointer
 * and the address constructor only view memory owned elsewhere. delete and finalize free memory
 * only in the owning case, and element wrappers from getitem never own what they point at.
 */
package com.kn.jni;

public class KN_CallHistRecDetailsNew_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CallHistRecDetailsNew_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static KN_CallHistRecDetailsNew_Array frompointer(SWIGTYPE_p_p__KN_CallHistRecDetails t) {
    long cPtr = CdeApiJNI.KN_CallHistRecDetailsNew_Array_frompointer(SWIGTYPE_p_p__KN_CallHistRecDetails.getCPtr(t));
    // A zero address maps to null, so callers never get a wrapper around address zero.
    return (cPtr == 0) ? null : new KN_CallHistRecDetailsNew_Array(cPtr, false);
  }

  public SWIGTYPE_p_p__KN_CallHistRecDetails cast() {
    long cPtr = CdeApiJNI.KN_CallHistRecDetailsNew_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_CallHistRecDetails(cPtr, false);
  }

  public static long getCPtr(KN_CallHistRecDetailsNew_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallHistRecDetailsNew_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The index reaches native code unchanged, with no range check on the Java side.
   */
  public KN_CallHistRecDetails getitem(int index) {
    long cPtr = CdeApiJNI.KN_CallHistRecDetailsNew_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_CallHistRecDetails(cPtr, false);
  }

  public void setitem(int index, KN_CallHistRecDetails value) {
    CdeApiJNI.KN_CallHistRecDetailsNew_Array_setitem(swigCPtr, this, index, KN_CallHistRecDetails.getCPtr(value), value);
  }

  public KN_CallHistRecDetailsNew_Array(int nelements) {
    this(CdeApiJNI.new_KN_CallHistRecDetailsNew_Array(nelements), true);
  }

}
