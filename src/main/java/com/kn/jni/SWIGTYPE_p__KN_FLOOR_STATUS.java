package com.kn.jni;

/**
 * Opaque handle to a native _KN_FLOOR_STATUS *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p__KN_FLOOR_STATUS {
  private transient long swigCPtr;

  /**
   * Holds the address only; this class never frees it, and the boolean is unused.
   */
  public SWIGTYPE_p__KN_FLOOR_STATUS(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p__KN_FLOOR_STATUS() {
    swigCPtr = 0;
  }

  /**
   * Returns 0 for null.
   */
  public static long getCPtr(SWIGTYPE_p__KN_FLOOR_STATUS obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
