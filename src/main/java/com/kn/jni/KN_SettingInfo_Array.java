/*
 * Wraps a native array of setting records. The int constructor allocates storage that this object
 * owns. frompointer wraps an existing pointer-to-pointer without taking ownership, and cast
 * exposes the underlying pointer again. getitem and setitem reach elements by index through
 * CdeApiJNI.
 */
package com.kn.jni;

public class KN_SettingInfo_Array {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_SettingInfo_Array(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_SettingInfo_Array obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public static KN_SettingInfo_Array frompointer(SWIGTYPE_p_p_KN_SettingInfo t) {
    long cPtr = CdeApiJNI.KN_SettingInfo_Array_frompointer(SWIGTYPE_p_p_KN_SettingInfo.getCPtr(t));
    // The wrapper is created non-owning, so its delete only clears the address and never frees the
    // native array. A zero result becomes null.
    return (cPtr == 0) ? null : new KN_SettingInfo_Array(cPtr, false);
  }

  public SWIGTYPE_p_p_KN_SettingInfo cast() {
    long cPtr = CdeApiJNI.KN_SettingInfo_Array_cast(swigCPtr, this);
    // The returned pointer wrapper does not own the memory either.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_SettingInfo(cPtr, false);
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_SettingInfo_Array(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * No bounds check is made on the Java side; the index goes straight to native code. The element
   * wrapper is non-owning, so deleting it frees nothing.
   */
  public KN_SettingInfo getitem(int index) {
    long cPtr = CdeApiJNI.KN_SettingInfo_Array_getitem(swigCPtr, this, index);
    return (cPtr == 0) ? null : new KN_SettingInfo(cPtr, false);
  }

  public void setitem(int index, KN_SettingInfo value) {
    // A null value is sent as address 0, and the Java object is passed along with its address.
    CdeApiJNI.KN_SettingInfo_Array_setitem(swigCPtr, this, index, KN_SettingInfo.getCPtr(value), value);
  }

  public KN_SettingInfo_Array(int nelements) {
    this(CdeApiJNI.new_KN_SettingInfo_Array(nelements), true);
  }

}
