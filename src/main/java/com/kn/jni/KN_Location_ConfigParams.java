/*
 * Wraps a native location-configuration record behind a Java object that holds only its address in
 * swigCPtr. Each getter and setter forwards that address to a matching CdeApiJNI call, so the
 * values live in native memory and nothing is cached in Java. The no-argument constructor obtains
 * a new native record and marks it owned, and delete, called directly or from finalize, hands an
 * owned record to the native delete once.
 */
package com.kn.jni;

public class KN_Location_ConfigParams {
  /**
   * True when this wrapper is responsible for releasing the native record; delete calls the native
   * delete only while this is set.
   */
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;
  
  public KN_Location_ConfigParams(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  /**
   * Synchronized and idempotent: the ownership flag is cleared before the native delete and the
   * pointer is zeroed afterwards, so a second call, or finalize after an explicit call, does
   * nothing. A non-owning wrapper just forgets its pointer.
   */
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_Location_ConfigParams(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  public KN_Location_ConfigParams() {
    this(CdeApiJNI.new_KN_Location_ConfigParams(), true);
  }
  
  /**
   * Returns 0 for a null wrapper, so an absent object reaches native code as a zero pointer.
   */
  public static long getCPtr(KN_Location_ConfigParams obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  /**
   * The wrapper itself is passed with the pointer, which keeps it referenced during the native
   * call so finalize cannot run on it midway. After delete these accessors pass a zero pointer.
   */
  public short getIsApplicable() {
    return CdeApiJNI.KN_Location_ConfigParams_isApplicable_get(this.swigCPtr, this);
  }
  
  public long getLowBatteryPercentage() {
    return CdeApiJNI.KN_Location_ConfigParams_lowBatteryPercentage_get(this.swigCPtr, this);
  }
  
  public long getMaxGpsTimeout() {
    return CdeApiJNI.KN_Location_ConfigParams_maxGpsTimeout_get(this.swigCPtr, this);
  }
  
  public long getMaxStalenessTime() {
    return CdeApiJNI.KN_Location_ConfigParams_maxStalenessTime_get(this.swigCPtr, this);
  }
  
  public long getMinIntvl() {
    return CdeApiJNI.KN_Location_ConfigParams_minIntvl_get(this.swigCPtr, this);
  }
  
  public long getPeriodicIntvl() {
    return CdeApiJNI.KN_Location_ConfigParams_periodicIntvl_get(this.swigCPtr, this);
  }
  
  public long getTravelledDistance() {
    return CdeApiJNI.KN_Location_ConfigParams_travelledDistance_get(this.swigCPtr, this);
  }
  
  /**
   * Only isApplicable travels as a short; the other fields are exchanged as Java long values.
   */
  public void setIsApplicable(short value) {
    CdeApiJNI.KN_Location_ConfigParams_isApplicable_set(this.swigCPtr, this, value);
  }
  
  public void setLowBatteryPercentage(long value) {
    CdeApiJNI.KN_Location_ConfigParams_lowBatteryPercentage_set(this.swigCPtr, this, value);
  }
  
  public void setMaxGpsTimeout(long value) {
    CdeApiJNI.KN_Location_ConfigParams_maxGpsTimeout_set(this.swigCPtr, this, value);
  }
  
  public void setMaxStalenessTime(long value) {
    CdeApiJNI.KN_Location_ConfigParams_maxStalenessTime_set(this.swigCPtr, this, value);
  }
  
  public void setMinIntvl(long value) {
    CdeApiJNI.KN_Location_ConfigParams_minIntvl_set(this.swigCPtr, this, value);
  }
  
  public void setPeriodicIntvl(long value) {
    CdeApiJNI.KN_Location_ConfigParams_periodicIntvl_set(this.swigCPtr, this, value);
  }
  
  public void setTravelledDistance(long value) {
    CdeApiJNI.KN_Location_ConfigParams_travelledDistance_set(this.swigCPtr, this, value);
  }
}
