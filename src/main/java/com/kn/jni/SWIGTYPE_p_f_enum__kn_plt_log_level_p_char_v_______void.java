package com.kn.jni;

/**
 * Opaque handle to a native callback function pointer. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void {
  private transient long swigCPtr;

  /**
   * The boolean is ignored; the address is stored exactly as given, and nothing in this class ever
   * frees it.
   */
  public SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void() {
    swigCPtr = 0;
  }

  /**
   * Null becomes address 0 here, which lets callers pass null where the native side accepts an
   * absent callback.
   */
  public static long getCPtr(SWIGTYPE_p_f_enum__kn_plt_log_level_p_char_v_______void obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
