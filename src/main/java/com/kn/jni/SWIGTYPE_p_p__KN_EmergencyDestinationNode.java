package com.kn.jni;

/**
 * Opaque handle to a native _KN_EmergencyDestinationNode **. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_p__KN_EmergencyDestinationNode {
  private transient long swigCPtr;

  public SWIGTYPE_p_p__KN_EmergencyDestinationNode(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_p__KN_EmergencyDestinationNode() {
    swigCPtr = 0;
  }

  /**
   * Null maps to address 0; this class has no delete or finalizer, so it never frees native
   * memory.
   */
  public static long getCPtr(SWIGTYPE_p_p__KN_EmergencyDestinationNode obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
