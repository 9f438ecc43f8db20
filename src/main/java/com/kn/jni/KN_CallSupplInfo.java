/*
 * Mirrors a native record of supplementary call data, from nested device status and location
 * records to enum, string, short and long fields. Nested records are returned as non-owning
 * wrappers whose addresses point at the native data, enums cross the boundary as integers, and
 * every access goes through a CdeApiJNI native call keyed by this record's address. Only an
 * instance made with the no-argument constructor frees its record on delete or finalize.
 */
package com.kn.jni;

public class KN_CallSupplInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_CallSupplInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_CallSupplInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // The owner flag is cleared before the native delete, so once the address is zeroed a repeat
      // call cannot free the record twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_CallSupplInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_DeviceStatusInfo getSDeviceStatusInfo() {
    // Zero maps to null; any other address becomes a wrapper with ownership false, so dropping or
    // deleting it never frees the nested data.
    long cPtr = CdeApiJNI.KN_CallSupplInfo_sDeviceStatusInfo_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_DeviceStatusInfo(cPtr, false);
  }

  public KN_LocationInfo getSEmrgOrgLocation() {
    long cPtr = CdeApiJNI.KN_CallSupplInfo_sEmrgOrgLocation_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_LocationInfo(cPtr, false);
  }

  public void setSDeviceStatusInfo(KN_DeviceStatusInfo sDeviceStatusInfo) {
    // Passes both the nested wrapper's address and the wrapper itself; a null argument reaches
    // native code as address zero via getCPtr.
    CdeApiJNI.KN_CallSupplInfo_sDeviceStatusInfo_set(swigCPtr, this, KN_DeviceStatusInfo.getCPtr(sDeviceStatusInfo), sDeviceStatusInfo);
  }

  public void setSEmrgOrgLocation(KN_LocationInfo sEmrgOrgLocation) {
    CdeApiJNI.KN_CallSupplInfo_sEmrgOrgLocation_set(swigCPtr, this, KN_LocationInfo.getCPtr(sEmrgOrgLocation), sEmrgOrgLocation);
  }

  public KN_SUPPL_SERV_CALL_TYPE getESuppServCallType() {
    return KN_SUPPL_SERV_CALL_TYPE.swigToEnum(CdeApiJNI.KN_CallSupplInfo_eSuppServCallType_get(swigCPtr, this));
  }

  public String getEmrgCancelledBy() {
    return CdeApiJNI.KN_CallSupplInfo_emrgCancelledBy_get(swigCPtr, this);
  }

  public String getUserInEmrg() {
    return CdeApiJNI.KN_CallSupplInfo_userInEmrg_get(swigCPtr, this);
  }

  public void setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE eSuppServCallType) {
    CdeApiJNI.KN_CallSupplInfo_eSuppServCallType_set(swigCPtr, this, eSuppServCallType.swigValue());
  }

  public void setEmrgCancelledBy(String emrgCancelledBy) {
    CdeApiJNI.KN_CallSupplInfo_emrgCancelledBy_set(swigCPtr, this, emrgCancelledBy);
  }

  public void setUserInEmrg(String userInEmrg) {
    CdeApiJNI.KN_CallSupplInfo_userInEmrg_set(swigCPtr, this, userInEmrg);
  }

  public String getQDDTargetInfo() {
    return CdeApiJNI.KN_CallSupplInfo_qDDTargetInfo_get(swigCPtr, this);
  }

  public KN_ERROR getRetryEmerg() {
    // The native integer is converted to a KN_ERROR constant by swigToEnum.
    return KN_ERROR.swigToEnum(CdeApiJNI.KN_CallSupplInfo_retryEmerg_get(swigCPtr, this));
  }

  public short getIsHotMicReq() {
    return CdeApiJNI.KN_CallSupplInfo_isHotMicReq_get(swigCPtr, this);
  }

  public long getAmbientSessionTimestamp() {
    return CdeApiJNI.KN_CallSupplInfo_ambientSessionTimestamp_get(swigCPtr, this);
  }

  public void setQDDTargetInfo(String qDDTargetInfo) {
    CdeApiJNI.KN_CallSupplInfo_qDDTargetInfo_set(swigCPtr, this, qDDTargetInfo);
  }

  public void setRetryEmerg(KN_ERROR retryEmerg) {
    // swigValue() is called on the argument first, so passing null throws NullPointerException in
    // Java.
    CdeApiJNI.KN_CallSupplInfo_retryEmerg_set(swigCPtr, this, retryEmerg.swigValue());
  }

  public void setIsHotMicReq(short isHotMicReq) {
    CdeApiJNI.KN_CallSupplInfo_isHotMicReq_set(swigCPtr, this, isHotMicReq);
  }

  public void setAmbientSessionTimestamp(long ambientSessionTimestamp) {
    CdeApiJNI.KN_CallSupplInfo_ambientSessionTimestamp_set(swigCPtr, this, ambientSessionTimestamp);
  }

  public KN_CallSupplInfo() {
    this(CdeApiJNI.new_KN_CallSupplInfo(), true);
  }

}
