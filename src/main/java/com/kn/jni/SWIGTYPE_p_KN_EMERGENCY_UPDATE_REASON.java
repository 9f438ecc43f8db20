package com.kn.jni;

/**
 * Opaque handle to a native KN_EMERGENCY_UPDATE_REASON *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_KN_EMERGENCY_UPDATE_REASON {
  private transient long swigCPtr;

  /**
   * Wraps the raw address without owning it; no method here frees it, and the flag is ignored.
   */
  public SWIGTYPE_p_KN_EMERGENCY_UPDATE_REASON(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_KN_EMERGENCY_UPDATE_REASON() {
    swigCPtr = 0;
  }

  /**
   * Null maps to a native null pointer.
   */
  public static long getCPtr(SWIGTYPE_p_KN_EMERGENCY_UPDATE_REASON obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
