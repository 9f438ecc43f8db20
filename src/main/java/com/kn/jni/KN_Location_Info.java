/*
 * Holds one location report in a native record and exposes its fields through getter and setter
 * pairs that each forward swigCPtr to a CdeApiJNI call. Apart from dataInfo, which is a long,
 * every field, including numeric-sounding ones such as altitude or satellite counts, is read and
 * written as a String, so callers parse and format these values themselves. Release follows the
 * same rule as the other wrappers: only an owning instance passes its pointer to the native
 * delete, and only once.
 */
package com.kn.jni;

public class KN_Location_Info {
  /**
   * The no-argument constructor sets this true; wrappers built from an existing pointer take
   * whatever the caller passes.
   */
  public transient boolean swigCMemOwn;
  
  private transient long swigCPtr;
  
  /**
   * Adopts an existing native pointer as is; pass cMemoryOwn true only when no other wrapper owns
   * the same pointer, since each owning wrapper calls the native delete.
   */
  public KN_Location_Info(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  /**
   * Clearing swigCMemOwn before the native call and zeroing swigCPtr after it makes repeated calls
   * do nothing; synchronized keeps an explicit call and the finalizer from both reaching the
   * native delete.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_Location_Info(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  /**
   * Obtains a fresh native record and owns it, so once the last reference is dropped finalize can
   * release it.
   */
  public KN_Location_Info() {
    this(CdeApiJNI.new_KN_Location_Info(), true);
  }
  
  public static long getCPtr(KN_Location_Info obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }
  
  /**
   * Runs delete when the object is collected, which releases an owned record that was never
   * deleted explicitly.
   */
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * Each getter reads the current native value on every call; nothing is stored in this object, so
   * a setter's effect shows in the next getter.
   */
  public String getAccuracy() {
    return CdeApiJNI.KN_Location_Info_accuracy_get(this.swigCPtr, this);
  }
  
  public String getAltitude() {
    return CdeApiJNI.KN_Location_Info_altitude_get(this.swigCPtr, this);
  }
  
  public String getAvgVelocity() {
    return CdeApiJNI.KN_Location_Info_avgVelocity_get(this.swigCPtr, this);
  }
  
  public String getBattery() {
    return CdeApiJNI.KN_Location_Info_battery_get(this.swigCPtr, this);
  }
  
  public String getConfidence() {
    return CdeApiJNI.KN_Location_Info_confidence_get(this.swigCPtr, this);
  }
  
  public String getCtonDensity() {
    return CdeApiJNI.KN_Location_Info_ctonDensity_get(this.swigCPtr, this);
  }
  
  /**
   * dataInfo is the one numeric field here, carried as a long.
   */
  public long getDataInfo() {
    return CdeApiJNI.KN_Location_Info_dataInfo_get(this.swigCPtr, this);
  }
  
  public String getDeviceType() {
    return CdeApiJNI.KN_Location_Info_deviceType_get(this.swigCPtr, this);
  }
  
  public String getDistFromLastFix() {
    return CdeApiJNI.KN_Location_Info_distFromLastFix_get(this.swigCPtr, this);
  }
  
  public String getDop() {
    return CdeApiJNI.KN_Location_Info_dop_get(this.swigCPtr, this);
  }
  
  public String getGpsStatus() {
    return CdeApiJNI.KN_Location_Info_gpsStatus_get(this.swigCPtr, this);
  }
  
  public String getGpsTSFromLastFix() {
    return CdeApiJNI.KN_Location_Info_gpsTSFromLastFix_get(this.swigCPtr, this);
  }
  
  public String getHDirection() {
    return CdeApiJNI.KN_Location_Info_hDirection_get(this.swigCPtr, this);
  }
  
  public String getHSpeed() {
    return CdeApiJNI.KN_Location_Info_hSpeed_get(this.swigCPtr, this);
  }
  
  public String getLocationType() {
    return CdeApiJNI.KN_Location_Info_locationType_get(this.swigCPtr, this);
  }
  
  public String getNoOfUsedSatellites() {
    return CdeApiJNI.KN_Location_Info_noOfUsedSatellites_get(this.swigCPtr, this);
  }
  
  public String getNoOfVisibleSatellites() {
    return CdeApiJNI.KN_Location_Info_noOfVisibleSatellites_get(this.swigCPtr, this);
  }
  
  public String getTimeStamp() {
    return CdeApiJNI.KN_Location_Info_timeStamp_get(this.swigCPtr, this);
  }
  
  public String getVAccuracy() {
    return CdeApiJNI.KN_Location_Info_vAccuracy_get(this.swigCPtr, this);
  }
  
  /**
   * No validation or null check is done here; the value goes straight to the native setter
   * together with the pointer.
   */
  public void setAccuracy(String value) {
    CdeApiJNI.KN_Location_Info_accuracy_set(this.swigCPtr, this, value);
  }
  
  public void setAltitude(String value) {
    CdeApiJNI.KN_Location_Info_altitude_set(this.swigCPtr, this, value);
  }
  
  public void setAvgVelocity(String value) {
    CdeApiJNI.KN_Location_Info_avgVelocity_set(this.swigCPtr, this, value);
  }
  
  public void setBattery(String value) {
    CdeApiJNI.KN_Location_Info_battery_set(this.swigCPtr, this, value);
  }
  
  public void setConfidence(String value) {
    CdeApiJNI.KN_Location_Info_confidence_set(this.swigCPtr, this, value);
  }
  
  public void setCtonDensity(String value) {
    CdeApiJNI.KN_Location_Info_ctonDensity_set(this.swigCPtr, this, value);
  }
  
  public void setDataInfo(long value) {
    CdeApiJNI.KN_Location_Info_dataInfo_set(this.swigCPtr, this, value);
  }
  
  public void setDeviceType(String value) {
    CdeApiJNI.KN_Location_Info_deviceType_set(this.swigCPtr, this, value);
  }
  
  public void setDistFromLastFix(String value) {
    CdeApiJNI.KN_Location_Info_distFromLastFix_set(this.swigCPtr, this, value);
  }
  
  public void setDop(String value) {
    CdeApiJNI.KN_Location_Info_dop_set(this.swigCPtr, this, value);
  }
  
  public void setGpsStatus(String value) {
    CdeApiJNI.KN_Location_Info_gpsStatus_set(this.swigCPtr, this, value);
  }
  
  public void setGpsTSFromLastFix(String value) {
    CdeApiJNI.KN_Location_Info_gpsTSFromLastFix_set(this.swigCPtr, this, value);
  }
  
  public void setHDirection(String value) {
    CdeApiJNI.KN_Location_Info_hDirection_set(this.swigCPtr, this, value);
  }
  
  public void setHSpeed(String value) {
    CdeApiJNI.KN_Location_Info_hSpeed_set(this.swigCPtr, this, value);
  }
  
  public void setLocationType(String value) {
    CdeApiJNI.KN_Location_Info_locationType_set(this.swigCPtr, this, value);
  }
  
  public void setNoOfUsedSatellites(String value) {
    CdeApiJNI.KN_Location_Info_noOfUsedSatellites_set(this.swigCPtr, this, value);
  }
  
  public void setNoOfVisibleSatellites(String value) {
    CdeApiJNI.KN_Location_Info_noOfVisibleSatellites_set(this.swigCPtr, this, value);
  }
  
  public void setTimeStamp(String value) {
    CdeApiJNI.KN_Location_Info_timeStamp_set(this.swigCPtr, this, value);
  }
  
  public void setVAccuracy(String value) {
    CdeApiJNI.KN_Location_Info_vAccuracy_set(this.swigCPtr, this, value);
  }
}
