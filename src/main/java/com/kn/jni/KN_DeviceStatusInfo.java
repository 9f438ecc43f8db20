/*
 * Reports device status through a handle: a short battery-charging value, plus int values for
 * battery availability, cellular signal strength and Wi-Fi signal strength. Each value is got or
 * set by a CdeApiJNI call keyed by the handle. The no-argument constructor creates and owns a
 * record, and the two-argument constructor adopts a handle with ownership set by the caller.
 */
package com.kn.jni;

public class KN_DeviceStatusInfo {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_DeviceStatusInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * Frees only a non-zero, owned record. Ownership is cleared before the free, so repeated or
   * concurrent calls, including the one from finalize, free the record at most once.
   */
  public synchronized void delete() {
    if(swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_DeviceStatusInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public short getBatteryCharging() {
    return CdeApiJNI.KN_DeviceStatusInfo_batteryCharging_get(swigCPtr, this);
  }

  public int getBatteryAvailability() {
    return CdeApiJNI.KN_DeviceStatusInfo_batteryAvailability_get(swigCPtr, this);
  }

  public int getCellSignalStrength() {
    return CdeApiJNI.KN_DeviceStatusInfo_cellSignalStrength_get(swigCPtr, this);
  }

  public int getWifiSignalStrength() {
    return CdeApiJNI.KN_DeviceStatusInfo_wifiSignalStrength_get(swigCPtr, this);
  }

  public void setBatteryCharging(short value) {
    CdeApiJNI.KN_DeviceStatusInfo_batteryCharging_set(swigCPtr, this, value);
  }

  public void setBatteryAvailability(int value) {
    CdeApiJNI.KN_DeviceStatusInfo_batteryAvailability_set(swigCPtr, this, value);
  }

  public void setCellSignalStrength(int value) {
    CdeApiJNI.KN_DeviceStatusInfo_cellSignalStrength_set(swigCPtr, this, value);
  }

  public void setWifiSignalStrength(int value) {
    CdeApiJNI.KN_DeviceStatusInfo_wifiSignalStrength_set(swigCPtr, this, value);
  }

  public KN_DeviceStatusInfo() {
    this(CdeApiJNI.new_KN_DeviceStatusInfo(), true);
  }

  public static long getCPtr(KN_DeviceStatusInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  @SuppressWarnings("deprecation")
  public void finalize() {
    delete();
  }

}
