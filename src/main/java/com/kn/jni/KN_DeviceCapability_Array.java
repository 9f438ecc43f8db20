/*
 * Manages an array of KN_DeviceCapability elements behind a handle. The int constructor asks
 * CdeApiJNI for an owned array of that many elements. frompointer views an existing
 * pointer-to-pointer as a non-owning array, and cast hands the array back as that pointer type.
 * getitem and setitem reach elements by index through CdeApiJNI.
 */
package com.kn.jni;

public class KN_DeviceCapability_Array {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_DeviceCapability_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_DeviceCapability_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * The element wrapper does not own its memory, so it never frees the element; a 0 handle gives
   * null.
   */
  public KN_DeviceCapability getitem(int index) {
    long cPtr = CdeApiJNI.KN_DeviceCapability_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_DeviceCapability(cPtr, false);
  }

  public KN_DeviceCapability_Array(int nelements) {
    this(CdeApiJNI.new_KN_DeviceCapability_Array(nelements), true);
  }

  public static long getCPtr(KN_DeviceCapability_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  /**
   * A null argument becomes handle 0. The result never owns the memory, so deleting it leaves the
   * data behind t alone.
   */
  public static KN_DeviceCapability_Array frompointer(SWIGTYPE_p_p_KN_DeviceCapability t) {
    long cPtr = CdeApiJNI.KN_DeviceCapability_Array_frompointer(SWIGTYPE_p_p_KN_DeviceCapability.getCPtr(t));
    return (cPtr == 0) ? null : new KN_DeviceCapability_Array(cPtr, false);
  }

  public void setitem(int index, KN_DeviceCapability value) {
    CdeApiJNI.KN_DeviceCapability_Array_setitem(swigCPtr, this, index, KN_DeviceCapability.getCPtr(value), value);
  }

  public SWIGTYPE_p_p_KN_DeviceCapability cast() {
    long cPtr = CdeApiJNI.KN_DeviceCapability_Array_cast(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_DeviceCapability(cPtr, false);
  }

}
