package com.kn.jni;

/**
 * Opaque handle to a native cqiInfo **. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_p_cqiInfo {
  private transient long swigCPtr;

  public SWIGTYPE_p_p_cqiInfo(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_cqiInfo() {
    swigCPtr = 0;
  }

  /**
   * Null yields address 0; nothing in this class frees the pointed-to memory.
   */
  public static long getCPtr(SWIGTYPE_p_p_cqiInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
