package com.kn.jni;

/**
 * Opaque handle to a native _kap_bt_call_category_enum *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p__kap_bt_call_category_enum {
  private transient long swigCPtr;

  /**
   * Raw address only, with no ownership; the flag is ignored, and nothing here frees it.
   */
  public SWIGTYPE_p__kap_bt_call_category_enum(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p__kap_bt_call_category_enum() {
    swigCPtr = 0;
  }

  /**
   * A null wrapper yields address 0.
   */
  public static long getCPtr(SWIGTYPE_p__kap_bt_call_category_enum obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
