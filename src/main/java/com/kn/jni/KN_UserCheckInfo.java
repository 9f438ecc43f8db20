/*
 * Wraps a native user-check record holding a check kind, battery, signal and emergency readings, a
 * nested location and a request bit field. Each is accessed through CdeApiJNI with the held
 * pointer. The check kind crosses as an integer converted by KN_USER_CHECK_TYPE, and the location
 * crosses as a native pointer. The no-argument constructor allocates an owned record that delete
 * or finalize frees once.
 */
package com.kn.jni;

public class KN_UserCheckInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_UserCheckInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_UserCheckInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Clearing ownership before the native free and zeroing the pointer after it make every later
   * call, including finalize, a no-op.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_UserCheckInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setEUserCheckType(KN_USER_CHECK_TYPE value) {
    // A null value throws NullPointerException here, before any native call is made.
    CdeApiJNI.KN_UserCheckInfo_eUserCheckType_set(swigCPtr, this, value.swigValue());
  }

  public KN_USER_CHECK_TYPE getEUserCheckType() {
    // Throws IllegalArgumentException if the native record holds any code other than 0, 1 or 2.
    return KN_USER_CHECK_TYPE.swigToEnum(CdeApiJNI.KN_UserCheckInfo_eUserCheckType_get(swigCPtr, this));
  }

  public void setBBatteryCharging(short value) {
    CdeApiJNI.KN_UserCheckInfo_bBatteryCharging_set(swigCPtr, this, value);
  }

  public short getBBatteryCharging() {
    return CdeApiJNI.KN_UserCheckInfo_bBatteryCharging_get(swigCPtr, this);
  }

  public void setIBatteryAvailability(int value) {
    CdeApiJNI.KN_UserCheckInfo_iBatteryAvailability_set(swigCPtr, this, value);
  }

  public int getIBatteryAvailability() {
    return CdeApiJNI.KN_UserCheckInfo_iBatteryAvailability_get(swigCPtr, this);
  }

  public void setICellSignalStrength(int value) {
    CdeApiJNI.KN_UserCheckInfo_iCellSignalStrength_set(swigCPtr, this, value);
  }

  public int getICellSignalStrength() {
    return CdeApiJNI.KN_UserCheckInfo_iCellSignalStrength_get(swigCPtr, this);
  }

  public void setIWifiSignalStrength(int value) {
    CdeApiJNI.KN_UserCheckInfo_iWifiSignalStrength_set(swigCPtr, this, value);
  }

  public int getIWifiSignalStrength() {
    return CdeApiJNI.KN_UserCheckInfo_iWifiSignalStrength_get(swigCPtr, this);
  }

  public void setBEmergencyStatus(short value) {
    CdeApiJNI.KN_UserCheckInfo_bEmergencyStatus_set(swigCPtr, this, value);
  }

  public short getBEmergencyStatus() {
    return CdeApiJNI.KN_UserCheckInfo_bEmergencyStatus_get(swigCPtr, this);
  }

  public void setStLocationInfo(KN_LocationInfo value) {
    // Passes the location's native pointer, which is 0 when value is null; the ownership flag of
    // the passed wrapper is left unchanged.
    CdeApiJNI.KN_UserCheckInfo_stLocationInfo_set(swigCPtr, this, KN_LocationInfo.getCPtr(value), value);
  }

  public KN_LocationInfo getStLocationInfo() {
    // Returns a non-owning wrapper onto the nested location, so calling delete on it frees
    // nothing; the result is null only when the native pointer is 0.
    long cPtr = CdeApiJNI.KN_UserCheckInfo_stLocationInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_LocationInfo(cPtr, false);
  }

  public void setReqInfoBit(int value) {
    CdeApiJNI.KN_UserCheckInfo_reqInfoBit_set(swigCPtr, this, value);
  }

  public int getReqInfoBit() {
    return CdeApiJNI.KN_UserCheckInfo_reqInfoBit_get(swigCPtr, this);
  }

  public KN_UserCheckInfo() {
    this(CdeApiJNI.new_KN_UserCheckInfo(), true);
  }

}
