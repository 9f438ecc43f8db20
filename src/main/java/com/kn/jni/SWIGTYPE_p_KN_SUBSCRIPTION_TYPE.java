package com.kn.jni;

/**
 * Opaque handle to a native KN_SUBSCRIPTION_TYPE *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_KN_SUBSCRIPTION_TYPE {
  private transient long swigCPtr;

  /**
   * Holds the raw address only. Ownership remains native, and the boolean is not read.
   */
  public SWIGTYPE_p_KN_SUBSCRIPTION_TYPE(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_KN_SUBSCRIPTION_TYPE() {
    swigCPtr = 0;
  }

  /**
   * Returns 0 for a null wrapper.
   */
  public static long getCPtr(SWIGTYPE_p_KN_SUBSCRIPTION_TYPE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
