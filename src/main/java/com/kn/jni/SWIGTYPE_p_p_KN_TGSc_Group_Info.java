package com.kn.jni;

/**
 * Opaque handle to a native KN_TGSc_Group_Info **. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_p_KN_TGSc_Group_Info {
  private transient long swigCPtr;

  public SWIGTYPE_p_p_KN_TGSc_Group_Info(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_KN_TGSc_Group_Info() {
    swigCPtr = 0;
  }

  /**
   * A null handle yields address 0; this class has no delete, so it never frees native memory.
   */
  public static long getCPtr(SWIGTYPE_p_p_KN_TGSc_Group_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
