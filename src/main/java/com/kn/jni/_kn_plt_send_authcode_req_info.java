package com.kn.jni;

/**
 * Handle to a native request record for sending an authorization code.
 */
public class _kn_plt_send_authcode_req_info {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public _kn_plt_send_authcode_req_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(_kn_plt_send_authcode_req_info obj) {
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
        CdeApiJNI.delete__kn_plt_send_authcode_req_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }


  public _kn_plt_send_authcode_req_info() {
    // A record made here is owned by this wrapper, so delete or finalize frees it. Wrappers built
    // with cMemoryOwn false never free it.
    this(CdeApiJNI.new__kn_plt_send_authcode_req_info(), true);
  }

}
