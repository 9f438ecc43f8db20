/*
 * Wraps a native GPS record holding latitude and longitude behind a raw pointer and an ownership
 * flag. delete() frees owned memory, and finalize calls it as a fallback.
 */
package com.kn.jni;

public class KN_GPS_Info {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_GPS_Info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_GPS_Info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      // Ownership is cleared before the native free, so a later delete or the finalizer cannot
      // free the same record twice.
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_GPS_Info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setLatitude(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_GPS_Info_latitude_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public String getLatitude() {
    return CdeApiJNI.KN_GPS_Info_latitude_get(swigCPtr, this);
  }

  public void setLongitude(SWIGTYPE_p_unsigned_char value) {
    CdeApiJNI.KN_GPS_Info_longitude_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  public String getLongitude() {
    return CdeApiJNI.KN_GPS_Info_longitude_get(swigCPtr, this);
  }

  public KN_GPS_Info() {
    // Allocates a fresh native record that this object owns.
    this(CdeApiJNI.new_KN_GPS_Info(), true);
  }

}
