package com.kn.jni;

/**
 * Opaque handle to a native KN_ObjSearchInput **. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_p_KN_ObjSearchInput {
  private transient long swigCPtr;

  public SWIGTYPE_p_p_KN_ObjSearchInput(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_KN_ObjSearchInput() {
    swigCPtr = 0;
  }

  /**
   * Null yields address 0; this class has no delete, so it never frees native memory.
   */
  public static long getCPtr(SWIGTYPE_p_p_KN_ObjSearchInput obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
