package com.kn.jni;

/**
 * Opaque handle to a native int *. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_int {
  private transient long swigCPtr;

  public SWIGTYPE_p_int(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_int() {
    swigCPtr = 0;
  }

  /**
   * Null maps to address 0; nothing in this class frees the pointed-to int.
   */
  public static long getCPtr(SWIGTYPE_p_int obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
