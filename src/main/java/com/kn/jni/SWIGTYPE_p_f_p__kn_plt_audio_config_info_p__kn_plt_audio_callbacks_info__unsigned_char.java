package com.kn.jni;

/**
 * Opaque handle to a native callback function pointer. Java only holds
 * the address and passes it back to native code.
 */
public class SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char {
  /**
   * This class stores only the address and has no delete or finalizer, so garbage collection never
   * frees the native function or its memory.
   */
  private transient long swigCPtr;

  public SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char() {
    swigCPtr = 0;
  }

  /**
   * Null yields address 0, so a null argument reaches native code as a zero address instead of a
   * NullPointerException.
   */
  public static long getCPtr(SWIGTYPE_p_f_p__kn_plt_audio_config_info_p__kn_plt_audio_callbacks_info__unsigned_char obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
