/*
 * Wraps one native camp-info struct through the address in swigCPtr, forwarding each getter and
 * setter for group id, group name, mode flag and waiting period to CdeApiJNI with that address and
 * this wrapper. The no-argument constructor allocates and owns the struct; delete() frees it once
 * and finalize() calls delete() for owned structs never released.
 */
package com.kn.jni;

public class KN_CampInfo {
  /**
   * Zero means no struct is attached, either after delete() or because a caller passed 0.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_CampInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Clears the ownership flag before the native free, so a second call or a later finalize() does
   * not free again; the address is zeroed whether or not this wrapper owned it.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CampInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_CampInfo() {
    this(CdeApiJNI.new_KN_CampInfo(), true);
  }

  public static long getCPtr(KN_CampInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public String getGroupId() {
    return CdeApiJNI.KN_CampInfo_groupId_get(swigCPtr, this);
  }

  public String getGroupName() {
    return CdeApiJNI.KN_CampInfo_groupName_get(swigCPtr, this);
  }

  public short getModeEnabled() {
    return CdeApiJNI.KN_CampInfo_modeEnabled_get(swigCPtr, this);
  }

  public short getWaitingPeriod() {
    return CdeApiJNI.KN_CampInfo_waitingPeriod_get(swigCPtr, this);
  }

  public void setGroupId(String value) {
    CdeApiJNI.KN_CampInfo_groupId_set(swigCPtr, this, value);
  }

  public void setGroupName(String value) {
    CdeApiJNI.KN_CampInfo_groupName_set(swigCPtr, this, value);
  }

  public void setModeEnabled(short value) {
    CdeApiJNI.KN_CampInfo_modeEnabled_set(swigCPtr, this, value);
  }

  public void setWaitingPeriod(short value) {
    CdeApiJNI.KN_CampInfo_waitingPeriod_set(swigCPtr, this, value);
  }

}
