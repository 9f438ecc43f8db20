/*
 * Java handle for a native alarm interface that holds two native function pointers, init_alarm and
 * deinit_alarm, each read and written through CdeApiJNI. The no-argument constructor allocates and
 * owns the structure, while the two-argument constructor wraps one owned elsewhere.
 */
package com.kn.jni;

public class kn_vendor_alarm_interface {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public kn_vendor_alarm_interface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(kn_vendor_alarm_interface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The ownership flag is cleared before the native free and the pointer is then zeroed, so a
   * second call, such as finalize() after an explicit delete, frees nothing twice. Accessors used
   * after delete pass a zero pointer.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_vendor_alarm_interface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setDeinit_alarm(SWIGTYPE_p_f___unsigned_char value) {
    CdeApiJNI.kn_vendor_alarm_interface_deinit_alarm_set(swigCPtr, this, SWIGTYPE_p_f___unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f___unsigned_char getDeinit_alarm() {
    long cPtr = CdeApiJNI.kn_vendor_alarm_interface_deinit_alarm_get(swigCPtr, this);
    // A zero pointer comes back as null, so callers must check for it before use. Non-zero results
    // are wrapped without ownership.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___unsigned_char(cPtr, false);
  }

  public void setInit_alarm(SWIGTYPE_p_f___unsigned_char value) {
    CdeApiJNI.kn_vendor_alarm_interface_init_alarm_set(swigCPtr, this, SWIGTYPE_p_f___unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f___unsigned_char getInit_alarm() {
    long cPtr = CdeApiJNI.kn_vendor_alarm_interface_init_alarm_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___unsigned_char(cPtr, false);
  }

  public kn_vendor_alarm_interface() {
    this(CdeApiJNI.new_kn_vendor_alarm_interface(), true);
  }

}
