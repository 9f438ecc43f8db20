package com.kn.jni;

/**
 * Opaque handle to a native KN_MCVDEO_TX_ORIENTATION *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_KN_MCVDEO_TX_ORIENTATION {
  private transient long swigCPtr;

  /**
   * Holds the native address without ownership; the second argument is never read.
   */
  public SWIGTYPE_p_KN_MCVDEO_TX_ORIENTATION(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_KN_MCVDEO_TX_ORIENTATION() {
    swigCPtr = 0;
  }

  /**
   * Null wrappers become address 0.
   */
  public static long getCPtr(SWIGTYPE_p_KN_MCVDEO_TX_ORIENTATION obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
