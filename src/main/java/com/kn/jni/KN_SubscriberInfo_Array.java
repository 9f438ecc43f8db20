/*
 * Wraps a native array of subscriber config records behind the handle in swigCPtr. An object built
 * with nelements allocates the array and owns it, so delete or finalize frees it. An object from
 * frompointer only views memory held elsewhere. getitem and setitem reach elements through
 * CdeApiJNI, passing this along with the raw pointer.
 */
package com.kn.jni;

public class KN_SubscriberInfo_Array {
  private long swigCPtr;
  /**
   * When true, delete frees the native array; the flag is cleared first, so a repeated call cannot
   * free it twice.
   */
  public boolean swigCMemOwn;

  public KN_SubscriberInfo_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static KN_SubscriberInfo_Array frompointer(SWIGTYPE_p_p_KN_SubscriberConfigInfo t) {
    long cPtr = CdeApiJNI.KN_SubscriberInfo_Array_frompointer(SWIGTYPE_p_p_KN_SubscriberConfigInfo.getCPtr(t));
    // A zero native result maps to null; otherwise the wrapper does not own the memory, so
    // dropping it never frees the source.
    return (cPtr == 0) ? null : new KN_SubscriberInfo_Array(cPtr, false);
  }

  public SWIGTYPE_p_p_KN_SubscriberConfigInfo cast() {
    long cPtr = CdeApiJNI.KN_SubscriberInfo_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_SubscriberConfigInfo(cPtr, false);
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_SubscriberInfo_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_SubscriberConfigInfo getitem(int index) {
    long cPtr = CdeApiJNI.KN_SubscriberInfo_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_SubscriberConfigInfo(cPtr, false);
  }

  public void setitem(int index, KN_SubscriberConfigInfo value) {
    CdeApiJNI.KN_SubscriberInfo_Array_setitem(swigCPtr, this, index, KN_SubscriberConfigInfo.getCPtr(value), value);
  }

  public KN_SubscriberInfo_Array(int nelements) {
    this(CdeApiJNI.new_KN_SubscriberInfo_Array(nelements), true);
  }

  public static long getCPtr(KN_SubscriberInfo_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
