/*
 * Wraps a native telemetry-details record whose address is held in swigCPtr; each getter and
 * setter passes that address, plus this wrapper, to a matching CdeApiJNI native call. The
 * swigCMemOwn flag decides whether delete frees the native record: the no-argument constructor
 * allocates one and owns it, while the two-argument constructor can wrap memory it does not own.
 */
package com.kn.jni;

public class KN_DeviceTelemetryDetails
{

  private long swigCPtr;
  public boolean swigCMemOwn;
  
  public KN_DeviceTelemetryDetails(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  public static long getCPtr(KN_DeviceTelemetryDetails obj)
  {
    // A null wrapper yields address 0, so native code gets a null pointer rather than a
    // NullPointerException.
    return (obj == null) ? 0 : obj.swigCPtr;
  }
  
  @Override
  @SuppressWarnings("deprecation") public void finalize()
  {
    delete();
  }
  
  public synchronized void delete()
  {
    // The pointer is zeroed after the first call, so a later delete or finalize does nothing, and
    // the ownership flag is cleared before the native free.
    if (swigCPtr != 0)
    {
      if (swigCMemOwn)
      {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_DeviceTelemetryDetails(swigCPtr);
      }
      swigCPtr = 0;
    }
  }
  
  public void setMdn(String value)
  {
    CdeApiJNI.KN_DeviceTelemetryDetails_mdn_set(swigCPtr, this, value);
  }
  
  public String getMdn()
  {
    return CdeApiJNI.KN_DeviceTelemetryDetails_mdn_get(swigCPtr, this);
  }
  
  public void setTelemetryInfo(SWIGTYPE_p_p_KN_TelemetryInfo value)
  {
    CdeApiJNI.KN_DeviceTelemetryDetails_telemetryInfo_set(swigCPtr, this, SWIGTYPE_p_p_KN_TelemetryInfo.getCPtr(value));
  }
  
  public SWIGTYPE_p_p_KN_TelemetryInfo getTelemetryInfo()
  {
    long cPtr = CdeApiJNI.KN_DeviceTelemetryDetails_telemetryInfo_get(swigCPtr, this);
    // The returned wrapper is built with ownership false, so deleting it never frees the native
    // array; address 0 becomes null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_KN_TelemetryInfo(cPtr, false);
  }
  
  public void setTelemetryInfoCount(short value)
  {
    CdeApiJNI.KN_DeviceTelemetryDetails_telemetryInfoCount_set(swigCPtr, this, value);
  }
  
  public short getTelemetryInfoCount()
  {
    return CdeApiJNI.KN_DeviceTelemetryDetails_telemetryInfoCount_get(swigCPtr, this);
  }
  
  public KN_DeviceTelemetryDetails()
  {
    this(CdeApiJNI.new_KN_DeviceTelemetryDetails(), true);
  }
  
}
