package com.kn.jni;

/**
 * Opaque handle to a native KN_CLIENT_MODE_UPDATE *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_KN_CLIENT_MODE_UPDATE {
  private transient long swigCPtr;

  /**
   * Keeps the raw address only. Freeing the memory is left to native code, and the flag is unused.
   */
  public SWIGTYPE_p_KN_CLIENT_MODE_UPDATE(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_KN_CLIENT_MODE_UPDATE() {
    swigCPtr = 0;
  }

  /**
   * Null becomes address 0.
   */
  public static long getCPtr(SWIGTYPE_p_KN_CLIENT_MODE_UPDATE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
