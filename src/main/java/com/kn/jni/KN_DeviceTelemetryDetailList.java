/*
 * Pairs an int item count with a pointer-to-pointer of telemetry details, both held in a record
 * behind a handle and read or written through CdeApiJNI. getTelemetryList returns a non-owning
 * wrapper, or null for a 0 pointer. setTelemetryList stores the given wrapper's handle, or 0 for
 * null. The record is created and owned by the no-argument constructor or adopted from a handle,
 * then freed once by delete or finalize.
 */
package com.kn.jni;

public class KN_DeviceTelemetryDetailList {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_DeviceTelemetryDetailList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_DeviceTelemetryDetailList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      CdeApiJNI.delete_KN_DeviceTelemetryDetailList(swigCPtr);
    }
    swigCPtr = 0;
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getItemCount() {
    return CdeApiJNI.KN_DeviceTelemetryDetailList_itemCount_get(swigCPtr, this);
  }

  public SWIGTYPE_p_p_KN_DeviceTelemetryDetails getTelemetryList() {
    long cPtr = CdeApiJNI.KN_DeviceTelemetryDetailList_telemetryList_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_DeviceTelemetryDetails(cPtr, false);
  }

  public void setItemCount(int value) {
    CdeApiJNI.KN_DeviceTelemetryDetailList_itemCount_set(swigCPtr, this, value);
  }

  public void setTelemetryList(SWIGTYPE_p_p_KN_DeviceTelemetryDetails value) {
    CdeApiJNI.KN_DeviceTelemetryDetailList_telemetryList_set(swigCPtr, this, SWIGTYPE_p_p_KN_DeviceTelemetryDetails.getCPtr(value));
  }

  public KN_DeviceTelemetryDetailList() {
    this(CdeApiJNI.new_KN_DeviceTelemetryDetailList(), true);
  }

}
