/*
 * Wraps a native structure with two nested telemetry members, a KN_4RE_TelemetryInfo and a
 * KN_BWC_TelemetryInfo, reached through a long pointer and CdeApiJNI. Setters pass the member's
 * native pointer, or 0 for null. Getters return non-owning wrappers, or null when the native
 * pointer is 0. The no-argument constructor allocates an owned structure that delete or finalize
 * frees.
 */
package com.kn.jni;

public class KN_TelemetryInfo_encTelemetryData {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_TelemetryInfo_encTelemetryData(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_TelemetryInfo_encTelemetryData obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Clearing the ownership flag before the native free and zeroing the pointer after it turn any
   * later call into a no-op, so finalize after an explicit delete does not free twice.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_TelemetryInfo_encTelemetryData(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setTelemetry4RE(KN_4RE_TelemetryInfo value) {
    CdeApiJNI.KN_TelemetryInfo_encTelemetryData_telemetry4RE_set(swigCPtr, this, KN_4RE_TelemetryInfo.getCPtr(value), value);
  }

  public KN_4RE_TelemetryInfo getTelemetry4RE() {
    long cPtr = CdeApiJNI.KN_TelemetryInfo_encTelemetryData_telemetry4RE_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_4RE_TelemetryInfo(cPtr, false);
  }

  public void setTelemetryBWC(KN_BWC_TelemetryInfo value) {
    CdeApiJNI.KN_TelemetryInfo_encTelemetryData_telemetryBWC_set(swigCPtr, this, KN_BWC_TelemetryInfo.getCPtr(value), value);
  }

  public KN_BWC_TelemetryInfo getTelemetryBWC() {
    long cPtr = CdeApiJNI.KN_TelemetryInfo_encTelemetryData_telemetryBWC_get(swigCPtr, this);
    return (cPtr == 0) ? null : new KN_BWC_TelemetryInfo(cPtr, false);
  }

  public KN_TelemetryInfo_encTelemetryData() {
    this(CdeApiJNI.new_KN_TelemetryInfo_encTelemetryData(), true);
  }

}
