/*
 * Wraps a C-side audio device interface record, held by its long address, whose six slots hold
 * function pointers for init, shutdown, open, close, start and stop. Each getter and setter reads
 * or writes one slot through a paired CdeApiJNI call, and getters wrap a nonzero address in a
 * non-owning function-pointer wrapper. The record is freed at most once, by delete or the
 * finalizer, and only when this wrapper owns it.
 */
package com.kn.jni;

public class kn_plt_audio_device_interface {
  /**
   * Address of the C record; it becomes 0 after delete, and getCPtr reports 0 for a null wrapper.
   */
  private long swigCPtr;
  /**
   * True when this wrapper must free the record; the no-argument constructor sets it, while
   * wrappers built around an existing address take whatever the caller passes.
   */
  public boolean swigCMemOwn;

  public kn_plt_audio_device_interface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  /**
   * Synchronized, and clears the ownership flag before the free call, so a second delete or a
   * later finalize finds nothing to free; a non-owning wrapper only forgets the address.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_audio_device_interface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char getClose() {
    // Passing this along with the address keeps the wrapper reachable during the read, so its
    // finalizer cannot free the record mid-call.
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_close_get(swigCPtr, this);
    // A 0 slot yields null; otherwise the wrapper is non-owning, so dropping it never frees the
    // function.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char(cPtr, false);
  }

  public SWIGTYPE_p_f___unsigned_char getInit() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_init_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___unsigned_char(cPtr, false);
  }

  public SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char getOpen() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_open_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char(cPtr, false);
  }

  public SWIGTYPE_p_f___unsigned_char getShutdown() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_shutdown_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___unsigned_char(cPtr, false);
  }

  public SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char getStart() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_start_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char(cPtr, false);
  }

  public SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char getStop() {
    long cPtr = CdeApiJNI.kn_plt_audio_device_interface_stop_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char(cPtr, false);
  }

  public kn_plt_audio_device_interface() {
    this(CdeApiJNI.new_kn_plt_audio_device_interface(), true);
  }

  public static long getCPtr(kn_plt_audio_device_interface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * A null value is sent as address 0, since getCPtr maps null to 0.
   */
  public void setClose(SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_close_set(swigCPtr, this, SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char.getCPtr(value));
  }

  public void setInit(SWIGTYPE_p_f___unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_init_set(swigCPtr, this, SWIGTYPE_p_f___unsigned_char.getCPtr(value));
  }

  public void setOpen(SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_open_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char.getCPtr(value));
  }

  public void setShutdown(SWIGTYPE_p_f___unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_shutdown_set(swigCPtr, this, SWIGTYPE_p_f___unsigned_char.getCPtr(value));
  }

  public void setStart(SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_start_set(swigCPtr, this, SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char.getCPtr(value));
  }

  public void setStop(SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char value) {
    CdeApiJNI.kn_plt_audio_device_interface_stop_set(swigCPtr, this, SWIGTYPE_p_f_enum_kn_plt_audio_dir__unsigned_char.getCPtr(value));
  }

}
