package com.kn.jni;

/**
 * Handle to the native ABDG limits filled by KN_GetConfigInfo(KN_ABDG_CONFIG_INFO).
 */
public class KN_ABDG_Config_Info {
  private transient long swigCPtr;
  /**
   * Set only when this wrapper allocated the struct itself.
   */
  public transient boolean swigCMemOwn;

  public KN_ABDG_Config_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_ABDG_Config_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    // After deletion the getters pass address 0 to native code.
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Ownership is cleared first, so the finalizer cannot free the struct a second time.
        CdeApiJNI.delete_KN_ABDG_Config_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Each getter reads the native field on every call; nothing is cached in Java.
   */
  public long getMaxABDG() {
    return CdeApiJNI.KN_ABDG_Config_Info_maxABDG_get(swigCPtr, this);
  }

  public long getMaxLargeABDGInCorp() {
    return CdeApiJNI.KN_ABDG_Config_Info_maxLargeABDGInCorp_get(swigCPtr, this);
  }

  public long getMaxUsersInLargeABDG() {
    return CdeApiJNI.KN_ABDG_Config_Info_maxUsersInLargeABDG_get(swigCPtr, this);
  }

  public KN_ABDG_Config_Info() {
    // The new struct is owned here; KN_GetConfigInfo is expected to fill it.
    this(CdeApiJNI.new_KN_ABDG_Config_Info(), true);
  }

}
