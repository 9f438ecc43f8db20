/*
 * Wraps a native array of call history records by its address, with the same ownership split as
 * the detail array: only the sized constructor takes ownership, so only then does delete or
 * finalize free the array.
 */
package com.kn.jni;

public class KN_CallHistRecNew_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_CallHistRecNew_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static KN_CallHistRecNew_Array frompointer(SWIGTYPE_p_p__KN_CallHistRec t) {
    long cPtr = CdeApiJNI.KN_CallHistRecNew_Array_frompointer(SWIGTYPE_p_p__KN_CallHistRec.getCPtr(t));
    return (cPtr == 0) ? null : new KN_CallHistRecNew_Array(cPtr, false);
  }

  public SWIGTYPE_p_p__KN_CallHistRec cast() {
    long cPtr = CdeApiJNI.KN_CallHistRecNew_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_CallHistRec(cPtr, false);
  }

  public static long getCPtr(KN_CallHistRecNew_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so a finalizer thread and an explicit caller cannot both free the array; the
   * owner flag is cleared before freeing and the address zeroed after, so a second call does
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallHistRecNew_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CallHistRec getitem(int index) {
    long cPtr = CdeApiJNI.KN_CallHistRecNew_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_CallHistRec(cPtr, false);
  }

  public void setitem(int index, KN_CallHistRec value) {
    CdeApiJNI.KN_CallHistRecNew_Array_setitem(swigCPtr, this, index, KN_CallHistRec.getCPtr(value), value);
  }

  public KN_CallHistRecNew_Array(int nelements) {
    this(CdeApiJNI.new_KN_CallHistRecNew_Array(nelements), true);
  }

}
