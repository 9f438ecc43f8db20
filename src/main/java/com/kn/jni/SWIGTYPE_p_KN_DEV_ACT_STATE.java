package com.kn.jni;

/**
 * Opaque handle to a native KN_DEV_ACT_STATE *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_KN_DEV_ACT_STATE {
  private transient long swigCPtr;

  /**
   * Raw address with no ownership; the boolean parameter is not read.
   */
  public SWIGTYPE_p_KN_DEV_ACT_STATE(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_KN_DEV_ACT_STATE() {
    swigCPtr = 0;
  }

  /**
   * Null wrappers pass address 0.
   */
  public static long getCPtr(SWIGTYPE_p_KN_DEV_ACT_STATE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
