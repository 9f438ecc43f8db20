/*
 * Exposes one native configuration record as paired getters and setters, each passing the stored
 * pointer and this to a matching CdeApiJNI accessor, so no field values are kept on the Java side.
 * The no-argument constructor allocates a record this object owns; the two-argument one wraps an
 * existing pointer with the given ownership flag. delete frees the record only when it is owned,
 * then zeroes the pointer so later calls do nothing; finalize takes the same path.
 */
package com.kn.jni;

public class KN_TGSC_Config_Info {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_TGSC_Config_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Synchronized so that an explicit call and the finalizer cannot both pass the checks and free
   * the record twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_TGSC_Config_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setModeChangeCapability(short value) {
    CdeApiJNI.KN_TGSC_Config_Info_modeChangeCapability_set(swigCPtr, this, value);
  }

  public short getModeChangeCapability() {
    return CdeApiJNI.KN_TGSC_Config_Info_modeChangeCapability_get(swigCPtr, this);
  }

  public void setIsEditEnable(short value) {
    CdeApiJNI.KN_TGSC_Config_Info_isEditEnable_set(swigCPtr, this, value);
  }

  public short getIsEditEnable() {
    return CdeApiJNI.KN_TGSC_Config_Info_isEditEnable_get(swigCPtr, this);
  }

  /**
   * These fields cross as Java long and the ones above as short; values pass through without range
   * checks here.
   */
  public void setMaxNoScanLists(long value) {
    CdeApiJNI.KN_TGSC_Config_Info_maxNoScanLists_set(swigCPtr, this, value);
  }

  public long getMaxNoScanLists() {
    return CdeApiJNI.KN_TGSC_Config_Info_maxNoScanLists_get(swigCPtr, this);
  }

  public void setMaxNoGrpsInScanList(long value) {
    CdeApiJNI.KN_TGSC_Config_Info_maxNoGrpsInScanList_set(swigCPtr, this, value);
  }

  public long getMaxNoGrpsInScanList() {
    return CdeApiJNI.KN_TGSC_Config_Info_maxNoGrpsInScanList_get(swigCPtr, this);
  }

  public void setMaxNoChannels(long value) {
    CdeApiJNI.KN_TGSC_Config_Info_maxNoChannels_set(swigCPtr, this, value);
  }

  public long getMaxNoChannels() {
    return CdeApiJNI.KN_TGSC_Config_Info_maxNoChannels_get(swigCPtr, this);
  }

  public void setMaxPriority(long value) {
    CdeApiJNI.KN_TGSC_Config_Info_maxPriority_set(swigCPtr, this, value);
  }

  public long getMaxPriority() {
    return CdeApiJNI.KN_TGSC_Config_Info_maxPriority_get(swigCPtr, this);
  }

  public void setGroupDefaultPriority(long value) {
    CdeApiJNI.KN_TGSC_Config_Info_groupDefaultPriority_set(swigCPtr, this, value);
  }

  public long getGroupDefaultPriority() {
    return CdeApiJNI.KN_TGSC_Config_Info_groupDefaultPriority_get(swigCPtr, this);
  }

  public KN_TGSC_Config_Info() {
    this(CdeApiJNI.new_KN_TGSC_Config_Info(), true);
  }

  /**
   * Returns 0 for null, so callers can pass an absent record as a zero pointer.
   */
  public static long getCPtr(KN_TGSC_Config_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
