/*
 * Java handle for a native vendor-hook structure whose one field, getHttpClientImpl, is a native
 * function pointer that is read and written through CdeApiJNI. The no-argument constructor
 * allocates the structure and owns it, while the two-argument constructor wraps an existing one.
 * delete(), also called from finalize(), frees the structure only if this handle owns it.
 */
package com.kn.jni;

public class kn_plt_vendor_hook_funcs {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public kn_plt_vendor_hook_funcs(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(kn_plt_vendor_hook_funcs obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_vendor_hook_funcs(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setGetHttpClientImpl(SWIGTYPE_p_f_p__kn_plt_http_funcs__unsigned_char value) {
    CdeApiJNI.kn_plt_vendor_hook_funcs_getHttpClientImpl_set(swigCPtr, this, SWIGTYPE_p_f_p__kn_plt_http_funcs__unsigned_char.getCPtr(value));
  }

  public SWIGTYPE_p_f_p__kn_plt_http_funcs__unsigned_char getGetHttpClientImpl() {
    long cPtr = CdeApiJNI.kn_plt_vendor_hook_funcs_getHttpClientImpl_get(swigCPtr, this);
    // A zero field maps to null. A non-zero field is wrapped without ownership, so discarding the
    // wrapper never frees the function.
    return (cPtr == 0) ? null : new SWIGTYPE_p_f_p__kn_plt_http_funcs__unsigned_char(cPtr, false);
  }

  public kn_plt_vendor_hook_funcs() {
    this(CdeApiJNI.new_kn_plt_vendor_hook_funcs(), true);
  }

}
