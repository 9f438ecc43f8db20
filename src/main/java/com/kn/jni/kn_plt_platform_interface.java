/*
 * Java handle to a native kn_plt_platform_interface struct whose six function-pointer slots
 * (shutdown, action, createLogEntry, get, init, registerForEvents) are written and read through
 * CdeApiJNI calls keyed by the stored address. Each setter passes the raw address held by the
 * given function wrapper. Each getter returns null for an empty slot and a non-owning wrapper
 * otherwise. Ownership follows the constructor that was used, and delete frees the struct only
 * when this wrapper owns it.
 */
package com.kn.jni;

public class kn_plt_platform_interface {
  /**
   * Address of the native struct, or 0 after delete; every accessor sends it to native code
   * unchecked.
   */
  private long swigCPtr;
  /**
   * Decides whether delete frees the struct; a wrapper built with false leaves freeing to whoever
   * allocated it.
   */
  public boolean swigCMemOwn;

  public kn_plt_platform_interface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(kn_plt_platform_interface obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized, so delete and finalize on different threads cannot both reach the native free;
   * the flag is cleared before freeing, so the struct is released at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_platform_interface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setShutdown(SWIGTYPE_p_f___unsigned_char value) {
    // The wrapper object goes along with its address, which keeps it reachable, and its struct
    // alive, during the native write.
    CdeApiJNI.kn_plt_platform_interface_shutdown_set(swigCPtr, this, SWIGTYPE_p_f___unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f___unsigned_char getShutdown() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_shutdown_get(swigCPtr, this);
    // Ownership false here means the returned wrapper only borrows the function pointer held in
    // the slot.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f___unsigned_char(cPtr, false);
  }

  public void setAction(SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char value) {
    CdeApiJNI.kn_plt_platform_interface_action_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char getAction() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_action_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_action_req_info__unsigned_char(cPtr, false);
  }

  public void setCreateLogEntry(SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void value) {
    CdeApiJNI.kn_plt_platform_interface_createLogEntry_set(swigCPtr, this, SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void.getCPtr(value));
  }

  public SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void getCreateLogEntry() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_createLogEntry_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void(cPtr, false);
  }

  public void setGet(SWIGTYPE_p_f_p__kn_plt_get_req_info__unsigned_char value) {
    CdeApiJNI.kn_plt_platform_interface_get_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_get_req_info__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__kn_plt_get_req_info__unsigned_char getGet() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_get_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_get_req_info__unsigned_char(cPtr, false);
  }

  public void setInit(SWIGTYPE_p_f_enum__kn_plt_log_level__unsigned_char value) {
    CdeApiJNI.kn_plt_platform_interface_init_set(swigCPtr, this, SWIGTYPE_p_f_enum__kn_plt_log_level__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_enum__kn_plt_log_level__unsigned_char getInit() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_init_get(swigCPtr, this);
    // The same null-or-borrowed rule applies, so a caller can test for an unset init slot by
    // comparing with null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum__kn_plt_log_level__unsigned_char(cPtr, false);
  }

  public void setRegisterForEvents(SWIGTYPE_p_f_p_f_p__kn_plt_event_info__unsigned_char__unsigned_char value) {
    CdeApiJNI.kn_plt_platform_interface_registerForEvents_set(swigCPtr, this, SWIGTYPE_p_f_p_f_p__kn_plt_event_info__unsigned_char__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_f_p__kn_plt_event_info__unsigned_char__unsigned_char getRegisterForEvents() {
    long cPtr = CdeApiJNI.kn_plt_platform_interface_registerForEvents_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_f_p__kn_plt_event_info__unsigned_char__unsigned_char(cPtr, false);
  }

  public kn_plt_platform_interface() {
    // Calls the native allocator and marks the result as owned, so this wrapper is responsible for
    // freeing it.
    this(CdeApiJNI.new_kn_plt_platform_interface(), true);
  }

}
