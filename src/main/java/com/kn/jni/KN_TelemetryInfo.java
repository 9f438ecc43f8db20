/*
 * Wraps a native telemetry record with a source id, a device type and an embedded encoded-data
 * block. Scalar fields go through CdeApiJNI accessors on the stored pointer, and the type enum
 * crosses as its swigValue integer. The data block comes back as a
 * KN_TelemetryInfo_encTelemetryData wrapper that does not own it, or null when the native pointer
 * is 0.
 */
package com.kn.jni;

public class KN_TelemetryInfo {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_TelemetryInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_TelemetryInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_TelemetryInfo_encTelemetryData getEncTelemetryData() {
    long cPtr = CdeApiJNI.KN_TelemetryInfo_encTelemetryData_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_TelemetryInfo_encTelemetryData(cPtr, false);
  }

  public void setSourceID(String value) {
    CdeApiJNI.KN_TelemetryInfo_sourceID_set(swigCPtr, this, value);
  }

  public String getSourceID() {
    return CdeApiJNI.KN_TelemetryInfo_sourceID_get(swigCPtr, this);
  }

  public void setType(KN_DEVICE_TYPE value) {
    // A null value throws NullPointerException at swigValue, before the native call.
    CdeApiJNI.KN_TelemetryInfo_type_set(swigCPtr, this, value.swigValue());
  }

  public KN_DEVICE_TYPE getType() {
    return KN_DEVICE_TYPE.swigToEnum(CdeApiJNI.KN_TelemetryInfo_type_get(swigCPtr, this));
  }

  public KN_TelemetryInfo() {
    this(CdeApiJNI.new_KN_TelemetryInfo(), true);
  }

  public static long getCPtr(KN_TelemetryInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

}
