/*
 * Wraps a native emergency alert record held by a raw pointer, with every getter and setter
 * forwarding to a CdeApiJNI call that reads or writes one field. swigCMemOwn records whether this
 * wrapper must free the native record. The no-argument constructor allocates a record and owns it,
 * while nested records returned by the getters are wrapped without ownership. delete releases
 * owned memory once and zeroes the pointer, and finalize calls it as a fallback. Enum fields cross
 * the boundary as integer codes converted with swigValue and swigToEnum.
 */
package com.kn.jni;

public class KN_EmergencyAlertInfo {
  /**
   * True only when this wrapper must free the native record; cleared before the free call, so a
   * second delete skips it.
   */
  public transient boolean swigCMemOwn;
  /**
   * Address of the native record; 0 means none or already released.
   */
  private transient long swigCPtr;

  public KN_EmergencyAlertInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Synchronized so that two threads calling it at once cannot both pass the checks and free the
   * record twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_EmergencyAlertInfo(swigCPtr);
      }
      // Zeroed for borrowed records too, so getCPtr on this wrapper returns 0 afterwards.
      swigCPtr = 0;
    }
  }

  public KN_DeviceStatusInfo getSDeviceStatusInfo() {
    long cPtr = CdeApiJNI.KN_EmergencyAlertInfo_sDeviceStatusInfo_get(swigCPtr, this);
    // The result is built with ownership false, so deleting it frees nothing; a native 0 comes
    // back as null.
    return (cPtr == 0) ? null : new KN_DeviceStatusInfo(cPtr, false);
  }

  public KN_LocationInfo getSEmrgOrgLocation() {
    long cPtr = CdeApiJNI.KN_EmergencyAlertInfo_sEmrgOrgLocation_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_LocationInfo(cPtr, false);
  }

  public KN_EmergencyAlertInfo() {
    // Allocates a fresh native record and takes ownership, so delete or finalize frees it.
    this(CdeApiJNI.new_KN_EmergencyAlertInfo(), true);
  }

  public static long getCPtr(KN_EmergencyAlertInfo obj) {
    // Returns 0 for null, so setters pass a missing nested value as a null pointer.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public short getAlertDeliveryInd() {
    return CdeApiJNI.KN_EmergencyAlertInfo_alertDeliveryInd_get(swigCPtr, this);
  }

  public KN_EMERGENCY_ALERT_TYPE getAlertType() {
    // A native code with no matching constant makes swigToEnum throw IllegalArgumentException.
    return KN_EMERGENCY_ALERT_TYPE.swigToEnum(CdeApiJNI.KN_EmergencyAlertInfo_alertType_get(swigCPtr, this));
  }

  public String getAuId() {
    return CdeApiJNI.KN_EmergencyAlertInfo_auId_get(swigCPtr, this);
  }

  public KN_EMERGENCY_CANCEL_REASON getCancelReason() {
    return KN_EMERGENCY_CANCEL_REASON.swigToEnum(CdeApiJNI.KN_EmergencyAlertInfo_cancelReason_get(swigCPtr, this));
  }

  public String getEmrgTarget() {
    return CdeApiJNI.KN_EmergencyAlertInfo_emrgTarget_get(swigCPtr, this);
  }

  public KN_EMERGENCY_TARGET_TYPE getEmrgTargetType() {
    return KN_EMERGENCY_TARGET_TYPE.swigToEnum(CdeApiJNI.KN_EmergencyAlertInfo_emrgTargetType_get(swigCPtr, this));
  }

  public short getIsAlertAck() {
    return CdeApiJNI.KN_EmergencyAlertInfo_isAlertAck_get(swigCPtr, this);
  }

  public KN_EMERGENCY_UPDATE_REASON getUpdateReason() {
    return KN_EMERGENCY_UPDATE_REASON.swigToEnum(CdeApiJNI.KN_EmergencyAlertInfo_updateReason_get(swigCPtr, this));
  }

  public String getUserInEmrg() {
    return CdeApiJNI.KN_EmergencyAlertInfo_userInEmrg_get(swigCPtr, this);
  }

  public String getUserNameInEmrg() {
    return CdeApiJNI.KN_EmergencyAlertInfo_userNameInEmrg_get(swigCPtr, this);
  }

  public void setAlertDeliveryInd(short value) {
    CdeApiJNI.KN_EmergencyAlertInfo_alertDeliveryInd_set(swigCPtr, this, value);
  }

  public void setAlertType(KN_EMERGENCY_ALERT_TYPE value) {
    // value must be non-null; its integer code is what gets stored.
    CdeApiJNI.KN_EmergencyAlertInfo_alertType_set(swigCPtr, this, value.swigValue());
  }

  public void setAuId(String value) {
    CdeApiJNI.KN_EmergencyAlertInfo_auId_set(swigCPtr, this, value);
  }

  public void setCancelReason(KN_EMERGENCY_CANCEL_REASON value) {
    CdeApiJNI.KN_EmergencyAlertInfo_cancelReason_set(swigCPtr, this, value.swigValue());
  }

  public void setEmrgTarget(String value) {
    CdeApiJNI.KN_EmergencyAlertInfo_emrgTarget_set(swigCPtr, this, value);
  }

  public void setEmrgTargetType(KN_EMERGENCY_TARGET_TYPE value) {
    CdeApiJNI.KN_EmergencyAlertInfo_emrgTargetType_set(swigCPtr, this, value.swigValue());
  }

  public void setIsAlertAck(short value) {
    CdeApiJNI.KN_EmergencyAlertInfo_isAlertAck_set(swigCPtr, this, value);
  }

  public void setSDeviceStatusInfo(KN_DeviceStatusInfo value) {
    // The Java wrapper is passed along with its pointer; a null value passes pointer 0.
    CdeApiJNI.KN_EmergencyAlertInfo_sDeviceStatusInfo_set(swigCPtr, this, KN_DeviceStatusInfo.getCPtr(value), value);
  }

  public void setSEmrgOrgLocation(KN_LocationInfo value) {
    CdeApiJNI.KN_EmergencyAlertInfo_sEmrgOrgLocation_set(swigCPtr, this, KN_LocationInfo.getCPtr(value), value);
  }

  public void setUpdateReason(KN_EMERGENCY_UPDATE_REASON value) {
    CdeApiJNI.KN_EmergencyAlertInfo_updateReason_set(swigCPtr, this, value.swigValue());
  }

  public void setUserInEmrg(String value) {
    CdeApiJNI.KN_EmergencyAlertInfo_userInEmrg_set(swigCPtr, this, value);
  }

  public void setUserNameInEmrg(String value) {
    CdeApiJNI.KN_EmergencyAlertInfo_userNameInEmrg_set(swigCPtr, this, value);
  }

}
