/*
 * Wraps a native talker-info struct holding a camera-switch status and two strings, reached
 * through CdeApiJNI. The status crosses JNI as an int, converted with swigValue and swigToEnum.
 * delete frees an owned struct once and zeroes the address, whether called directly or from
 * finalize.
 */
package com.kn.jni;

public class KN_VideoTalkerInfo {

  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_VideoTalkerInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The flag is cleared before the free and the address is zeroed after, so later calls do
   * nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_VideoTalkerInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_VideoTalkerInfo() {
    this(CdeApiJNI.new_KN_VideoTalkerInfo(), true);
  }

  public static long getCPtr(KN_VideoTalkerInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public KN_VIDEO_CAMERA_SWITCH_STATUS getCamSwitchStatus() {
    // Throws IllegalArgumentException when the native int is not one of the status values, for
    // example 100.
    return KN_VIDEO_CAMERA_SWITCH_STATUS.swigToEnum(CdeApiJNI.KN_VideoTalkerInfo_camSwitchStatus_get(swigCPtr, this));
  }

  public String getCameraID() {
    return CdeApiJNI.KN_VideoTalkerInfo_cameraID_get(swigCPtr, this);
  }

  public String getTalkerURI() {
    return CdeApiJNI.KN_VideoTalkerInfo_talkerURI_get(swigCPtr, this);
  }

  public void setCamSwitchStatus(KN_VIDEO_CAMERA_SWITCH_STATUS value) {
    // A null status throws NullPointerException before the native call.
    CdeApiJNI.KN_VideoTalkerInfo_camSwitchStatus_set(swigCPtr, this, value.swigValue());
  }

  public void setCameraID(String value) {
    CdeApiJNI.KN_VideoTalkerInfo_cameraID_set(swigCPtr, this, value);
  }

  public void setTalkerURI(String value) {
    CdeApiJNI.KN_VideoTalkerInfo_talkerURI_set(swigCPtr, this, value);
  }

}
