package com.kn.jni;

/**
 * Opaque handle to a native KN_GenericArgStructure **. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_p_KN_GenericArgStructure {
  private transient long swigCPtr;

  public SWIGTYPE_p_p_KN_GenericArgStructure(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p_KN_GenericArgStructure() {
    swigCPtr = 0;
  }

  /**
   * Null maps to address 0; this class has no delete, so it never frees native memory.
   */
  public static long getCPtr(SWIGTYPE_p_p_KN_GenericArgStructure obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
