package com.kn.jni;

/**
 * Handle to a native 4RE telemetry record, the telemetry4RE member of
 * KN_TelemetryInfo_encTelemetryData. The no-argument constructor allocates one and owns it.
 */
public class KN_4RE_TelemetryInfo {
  /**
   * Native address; 0 after delete().
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_4RE_TelemetryInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_4RE_TelemetryInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  /**
   * Idempotent: a second call finds the address already 0 and does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        // Cleared first so the struct is freed at most once, even if finalize() runs later.
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_4RE_TelemetryInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }


  public KN_4RE_TelemetryInfo() {
    // Allocates a native record owned by this wrapper until delete() or finalization.
    this(CdeApiJNI.new_KN_4RE_TelemetryInfo(), true);
  }

}
