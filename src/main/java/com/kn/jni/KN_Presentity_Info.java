/*
 * Wraps one presentity record: uri, timestamp, presence status, and nested GPS and MCC/MNC
 * records. Scalar fields cross CdeApiJNI on every call. The status goes out as its integer
 * swigValue and comes back through KN_PRESENCE_STATUS.swigToEnum. The nested getters return
 * non-owning wrappers, and the setters pass the given wrapper's handle, or 0 for null.
 */
package com.kn.jni;

public class KN_Presentity_Info {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_Presentity_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_Presentity_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  /**
   * Returns null if CdeApiJNI yields 0. The wrapper is made with ownership false, so deleting it
   * never frees the GPS data.
   */
  public KN_GPS_Info getGps_Info() {
    long cPtr = CdeApiJNI.KN_Presentity_Info_gps_Info_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_GPS_Info(cPtr, false);
  }

  public KN_MCC_MNC_Info getMcc_mnc_Info() {
    long cPtr = CdeApiJNI.KN_Presentity_Info_mcc_mnc_Info_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_MCC_MNC_Info(cPtr, false);
  }

  public KN_Presentity_Info() {
    this(CdeApiJNI.new_KN_Presentity_Info(), true);
  }

  public static long getCPtr(KN_Presentity_Info objReference) {
    return (objReference == null)?0: objReference.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * A stored integer that matches no KN_PRESENCE_STATUS constant makes swigToEnum throw
   * IllegalArgumentException.
   */
  public KN_PRESENCE_STATUS getPresenceStatus() {
    return KN_PRESENCE_STATUS.swigToEnum(CdeApiJNI.KN_Presentity_Info_presenceStatus_get(swigCPtr, this));
  }

  public String getTimeStamp() {
    return CdeApiJNI.KN_Presentity_Info_timeStamp_get(swigCPtr, this);
  }

  public String getUri() {
    return CdeApiJNI.KN_Presentity_Info_uri_get(swigCPtr, this);
  }

  public void setGps_Info(KN_GPS_Info value) {
    CdeApiJNI.KN_Presentity_Info_gps_Info_set(swigCPtr, this, KN_GPS_Info.getCPtr(value), value);
  }

  public void setMcc_mnc_Info(KN_MCC_MNC_Info value) {
    CdeApiJNI.KN_Presentity_Info_mcc_mnc_Info_set(swigCPtr, this, KN_MCC_MNC_Info.getCPtr(value), value);
  }

  /**
   * A null status throws NullPointerException at swigValue(), before CdeApiJNI is reached.
   */
  public void setPresenceStatus(KN_PRESENCE_STATUS presenceStatus) {
    CdeApiJNI.KN_Presentity_Info_presenceStatus_set(swigCPtr, this, presenceStatus.swigValue());
  }

  public void setTimeStamp(String timeStamp) {
    CdeApiJNI.KN_Presentity_Info_timeStamp_set(swigCPtr, this, timeStamp);
  }

  public void setUri(String uri) {
    CdeApiJNI.KN_Presentity_Info_uri_set(swigCPtr, this, uri);
  }

}
