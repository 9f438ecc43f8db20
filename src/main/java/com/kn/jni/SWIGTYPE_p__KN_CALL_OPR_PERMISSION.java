package com.kn.jni;

/**
 * Opaque handle to a native _KN_CALL_OPR_PERMISSION *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p__KN_CALL_OPR_PERMISSION {
  private transient long swigCPtr;

  /**
   * Stores the address without owning it; nothing here frees it, and the flag is ignored.
   */
  public SWIGTYPE_p__KN_CALL_OPR_PERMISSION(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p__KN_CALL_OPR_PERMISSION() {
    swigCPtr = 0;
  }

  /**
   * Null maps to address 0.
   */
  public static long getCPtr(SWIGTYPE_p__KN_CALL_OPR_PERMISSION obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
