package com.kn.jni;

/**
 * Opaque handle to a native _KN_VideoSource **. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_p__KN_VideoSource {
  private transient long swigCPtr;

  public SWIGTYPE_p_p__KN_VideoSource(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p__KN_VideoSource() {
    swigCPtr = 0;
  }

  /**
   * Null yields address 0; this class has no delete, so it never frees memory.
   */
  public static long getCPtr(SWIGTYPE_p_p__KN_VideoSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
