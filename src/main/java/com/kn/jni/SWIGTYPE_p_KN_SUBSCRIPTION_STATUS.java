package com.kn.jni;

/**
 * Opaque handle to a native KN_SUBSCRIPTION_STATUS *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_KN_SUBSCRIPTION_STATUS {
  private transient long swigCPtr;

  /**
   * Wraps an address that this class never frees; the flag parameter is ignored.
   */
  public SWIGTYPE_p_KN_SUBSCRIPTION_STATUS(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_KN_SUBSCRIPTION_STATUS() {
    swigCPtr = 0;
  }

  /**
   * Null becomes a native null pointer.
   */
  public static long getCPtr(SWIGTYPE_p_KN_SUBSCRIPTION_STATUS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
