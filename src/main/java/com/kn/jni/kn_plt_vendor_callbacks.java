/*
 * Java handle to a native kn_plt_vendor_callbacks struct with three function-pointer slots,
 * getFactoryImpls, getHookImpls and getKapBtImpls, each set and read through CdeApiJNI using the
 * stored address. Setters store the address held by the given function wrapper. Getters hand back
 * null for an empty slot, or a wrapper that does not own the pointer. Native memory is freed by
 * delete or finalize only when this wrapper was created owning it.
 */
package com.kn.jni;

public class kn_plt_vendor_callbacks {
  /**
   * Native address of the struct; delete resets it to 0.
   */
  private long swigCPtr;
  /**
   * When true, delete frees the native struct; it is cleared before the free, so the free runs at
   * most once.
   */
  public boolean swigCMemOwn;

  public kn_plt_vendor_callbacks(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(kn_plt_vendor_callbacks obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized, so concurrent delete and finalize calls see a consistent flag and address.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_vendor_callbacks(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setKn_plt_vendor_getFactoryImpls(SWIGTYPE_p_f_p__kn_plt_funcs_p__kn_plt_ad_funcs__unsigned_char value) {
    // Passing this alongside the address keeps the wrapper reachable during the native store.
    CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getFactoryImpls_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_funcs_p__kn_plt_ad_funcs__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__kn_plt_funcs_p__kn_plt_ad_funcs__unsigned_char getKn_plt_vendor_getFactoryImpls() {
    long cPtr = CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getFactoryImpls_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_funcs_p__kn_plt_ad_funcs__unsigned_char(cPtr, false);
  }

  public void setKn_plt_vendor_getHookImpls(SWIGTYPE_p_f_p__vendor_hook_funcs__unsigned_char value) {
    CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getHookImpls_set(swigCPtr, this, SWIGTYPE_p_f_p__vendor_hook_funcs__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__vendor_hook_funcs__unsigned_char getKn_plt_vendor_getHookImpls() {
    long cPtr = CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getHookImpls_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__vendor_hook_funcs__unsigned_char(cPtr, false);
  }

  /**
   * This slot's function type takes a kn_plt_kap_bt_interface pointer, which links it to the
   * struct wrapped by the kn_plt_kap_bt_interface class.
   */
  public void setKn_plt_vendor_getKapBtImpls(SWIGTYPE_p_f_p__kn_plt_kap_bt_interface__unsigned_char value) {
    CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getKapBtImpls_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_kap_bt_interface__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__kn_plt_kap_bt_interface__unsigned_char getKn_plt_vendor_getKapBtImpls() {
    long cPtr = CdeApiJNI.kn_plt_vendor_callbacks_kn_plt_vendor_getKapBtImpls_get(swigCPtr, this);
    // Address 0 means the slot is unset and becomes null; any other address is wrapped without
    // ownership.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_kap_bt_interface__unsigned_char(cPtr, false);
  }

  public kn_plt_vendor_callbacks() {
    // Allocates a new native struct and owns it, so it is freed when this wrapper is deleted or
    // finalized.
    this(CdeApiJNI.new_kn_plt_vendor_callbacks(), true);
  }

}
