package com.kn.jni;

/**
 * Opaque handle to a native _KN_CallHistRec **. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_p__KN_CallHistRec {
  private transient long swigCPtr;

  public SWIGTYPE_p_p__KN_CallHistRec(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p__KN_CallHistRec() {
    swigCPtr = 0;
  }

  /**
   * Null maps to address 0; this class has no delete, so it never frees memory.
   */
  public static long getCPtr(SWIGTYPE_p_p__KN_CallHistRec obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
