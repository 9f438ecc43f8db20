/*
 * Wraps a native array of camera description records by address; the sized constructor allocates
 * and owns it, while frompointer and cast produce non-owning views of the same memory, so only the
 * sized form frees anything on delete.
 */
package com.kn.jni;

public class KN_CameraDetails_Array {
  /**
   * transient keeps the raw address out of any serialized form.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_CameraDetails_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static KN_CameraDetails_Array frompointer(SWIGTYPE_p_p_KN_CameraDetails t) {
    long cPtr = CdeApiJNI.KN_CameraDetails_Array_frompointer(SWIGTYPE_p_p_KN_CameraDetails.getCPtr(t));
    return (cPtr == 0) ? null : new KN_CameraDetails_Array(cPtr, false);
  }

  public SWIGTYPE_p_p_KN_CameraDetails cast() {
    long cPtr = CdeApiJNI.KN_CameraDetails_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_CameraDetails(cPtr, false);
  }

  public static long getCPtr(KN_CameraDetails_Array obj) {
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
        CdeApiJNI.delete_KN_CameraDetails_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CameraDetails getitem(int index) {
    // Each call builds a fresh non-owning KN_CameraDetails; the index is passed to native code
    // without a Java range check.
    long cPtr = CdeApiJNI.KN_CameraDetails_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_CameraDetails(cPtr, false);
  }

  public void setitem(int index, KN_CameraDetails value) {
    // Passes the element's address, or zero for null, along with the wrapper itself.
    CdeApiJNI.KN_CameraDetails_Array_setitem(swigCPtr, this, index, KN_CameraDetails.getCPtr(value), value);
  }

  public KN_CameraDetails_Array(int nelements) {
    this(CdeApiJNI.new_KN_CameraDetails_Array(nelements), true);
  }

}
