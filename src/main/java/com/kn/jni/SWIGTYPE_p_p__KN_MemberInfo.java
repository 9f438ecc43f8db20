package com.kn.jni;

/**
 * Opaque handle to a native _KN_MemberInfo **. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_p__KN_MemberInfo {
  private transient long swigCPtr;

  public SWIGTYPE_p_p__KN_MemberInfo(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p__KN_MemberInfo() {
    swigCPtr = 0;
  }

  /**
   * Null yields address 0; this class has no delete, so it never frees memory.
   */
  public static long getCPtr(SWIGTYPE_p_p__KN_MemberInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
