/*
 * Wraps a C-side record of three callback slots, named for connection-state change, message
 * receipt and state change. Each getter reads one slot through CdeApiJNI and returns null for
 * address 0, otherwise a non-owning wrapper. Each setter stores the given wrapper's address, or 0
 * for null. The record is freed once, by delete or the finalizer, and only when this wrapper owns
 * it.
 */
package com.kn.jni;

public class kn_plt_kap_bt_callbacks_info {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public kn_plt_kap_bt_callbacks_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  /**
   * Ownership is cleared before the free and the address zeroed after, so repeated calls, or
   * finalize after delete, do nothing.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if(swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_kap_bt_callbacks_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  public SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void getOn_kap_bt_conn_state_change_cb() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_conn_state_change_cb_get(swigCPtr, this);
    // false: the function pointer belongs to the record, not to the returned wrapper, so dropping
    // the wrapper frees nothing.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void(cPtr, false);
  }

  public SWIGTYPE_p_f_p_char_int__void getOn_kap_bt_msg_recv_cb() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_msg_recv_cb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_char_int__void(cPtr, false);
  }

  public SWIGTYPE_p_f_enum__kn_plt_kap_bt_state_enum__void getOn_kap_bt_state_change_cb() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_state_change_cb_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum__kn_plt_kap_bt_state_enum__void(cPtr, false);
  }

  public kn_plt_kap_bt_callbacks_info() {
    // Allocates a fresh record and takes ownership of it, so delete or finalize will free it.
    this(CdeApiJNI.new_kn_plt_kap_bt_callbacks_info(), true);
  }

  public static long getCPtr(kn_plt_kap_bt_callbacks_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public void setOn_kap_bt_conn_state_change_cb(SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void value) {
    CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_conn_state_change_cb_set(swigCPtr, this, SWIGTYPE_p_f_p_void_enum__kn_plt_kap_bt_conn_state_enum__void.getCPtr(value));
  }

  public void setOn_kap_bt_msg_recv_cb(SWIGTYPE_p_f_p_char_int__void value) {
    CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_msg_recv_cb_set(swigCPtr, this, SWIGTYPE_p_f_p_char_int__void.getCPtr(value));
  }

  public void setOn_kap_bt_state_change_cb(SWIGTYPE_p_f_enum__kn_plt_kap_bt_state_enum__void value) {
    CdeApiJNI.kn_plt_kap_bt_callbacks_info_on_kap_bt_state_change_cb_set(swigCPtr, this, SWIGTYPE_p_f_enum__kn_plt_kap_bt_state_enum__void.getCPtr(value));
  }

}
