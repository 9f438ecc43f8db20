package com.kn.jni;

/**
 * Opaque handle to a native _KN_SUPPL_SERVICE_STATE *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p__KN_SUPPL_SERVICE_STATE {
  private transient long swigCPtr;

  /**
   * Holds the address only; native code keeps ownership, and the flag is ignored.
   */
  public SWIGTYPE_p__KN_SUPPL_SERVICE_STATE(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p__KN_SUPPL_SERVICE_STATE() {
    swigCPtr = 0;
  }

  /**
   * Returns 0 for null.
   */
  public static long getCPtr(SWIGTYPE_p__KN_SUPPL_SERVICE_STATE obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
