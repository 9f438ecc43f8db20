/*
 * Wraps the address of a native kn_plt_kap_bt_interface struct and exposes its five
 * function-pointer slots through setter and getter pairs, each forwarding that address to
 * CdeApiJNI. The constructor decides who owns the memory: the no-argument form allocates a new
 * native struct and owns it, while the two-argument form wraps an existing address with whatever
 * ownership the caller passes. delete, called directly or from finalize, frees the struct only
 * when owned and then zeroes the address.
 */
package com.kn.jni;

public class kn_plt_kap_bt_interface {
  /**
   * Native address of the struct; it becomes 0 after delete.
   */
  private long swigCPtr;
  /**
   * True when delete must free the native struct; because it is public, code outside the class can
   * change who frees it.
   */
  public boolean swigCMemOwn;

  public kn_plt_kap_bt_interface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(kn_plt_kap_bt_interface obj) {
    // Null maps to address 0, so a missing wrapper can be passed on as a null native pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * The owned flag is cleared before the native free, so a second call skips the free, for example
   * finalize after an explicit delete. The address is zeroed even for wrappers that never owned
   * it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_kap_bt_interface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPlt_vendor_kap_bt_deregister_callbacks(SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char value) {
    // Passing this along with the address keeps the wrapper from being finalized, and its struct
    // freed, while the native call runs.
    CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_deregister_callbacks_set(swigCPtr, this, SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char getPlt_vendor_kap_bt_deregister_callbacks() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_deregister_callbacks_get(swigCPtr, this);
    // An empty slot (address 0) comes back as null; otherwise the new wrapper gets ownership
    // false, so it only borrows the stored pointer.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char(cPtr, false);
  }

  public void setPlt_vendor_kap_bt_initiate_connection(SWIGTYPE_p_f_enum__kn_plt_kap_bt_conn_mode_enum__p_void value) {
    CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_initiate_connection_set(swigCPtr, this, SWIGTYPE_p_f_enum__kn_plt_kap_bt_conn_mode_enum__p_void.getCPtr(value));
  }

  public SWIGTYPE_p_f_enum__kn_plt_kap_bt_conn_mode_enum__p_void getPlt_vendor_kap_bt_initiate_connection() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_initiate_connection_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_enum__kn_plt_kap_bt_conn_mode_enum__p_void(cPtr, false);
  }

  public void setPlt_vendor_kap_bt_register_callbacks(SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char value) {
    CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_register_callbacks_set(swigCPtr, this, SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char getPlt_vendor_kap_bt_register_callbacks() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_register_callbacks_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_kn_plt_kap_bt_callbacks_info__unsigned_char(cPtr, false);
  }

  public void setPlt_vendor_kap_bt_release_connection(SWIGTYPE_p_f_p_void__unsigned_char value) {
    CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_release_connection_set(swigCPtr, this, SWIGTYPE_p_f_p_void__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_void__unsigned_char getPlt_vendor_kap_bt_release_connection() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_release_connection_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_void__unsigned_char(cPtr, false);
  }

  public void setPlt_vendor_kap_bt_send_msg(SWIGTYPE_p_f_p_void_p_char_int__unsigned_char value) {
    CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_send_msg_set(swigCPtr, this, SWIGTYPE_p_f_p_void_p_char_int__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p_void_p_char_int__unsigned_char getPlt_vendor_kap_bt_send_msg() {
    long cPtr = CdeApiJNI.kn_plt_kap_bt_interface_plt_vendor_kap_bt_send_msg_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p_void_p_char_int__unsigned_char(cPtr, false);
  }

  public kn_plt_kap_bt_interface() {
    // Allocates a fresh native struct and takes ownership of it, so delete or finalize will free
    // it.
    this(CdeApiJNI.new_kn_plt_kap_bt_interface(), true);
  }

}
