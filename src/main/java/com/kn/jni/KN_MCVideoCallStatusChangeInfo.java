/*
 * Carries one video-call status change in a native record: channel id, call state, transmission
 * status and reason, user type, a raw disconnect reason and a talker record reached by pointer.
 * Enum fields cross the boundary as ints, turned into constants with swigToEnum on read and back
 * with swigValue on write. The talker comes back as a KN_VideoTalkerInfo created with the
 * ownership flag false. As with the other wrappers, only an owning instance releases the record,
 * once, through delete or finalize.
 */
package com.kn.jni;

public class KN_MCVideoCallStatusChangeInfo {
  public transient boolean swigCMemOwn;
  
  private transient long swigCPtr;
  
  public KN_MCVideoCallStatusChangeInfo(long cPtr, boolean cMemoryOwn) {
    this.swigCMemOwn = cMemoryOwn;
    this.swigCPtr = cPtr;
  }
  
  public synchronized void delete() {
    if (this.swigCPtr != 0L) {
      if (this.swigCMemOwn) {
        this.swigCMemOwn = false;
        CdeApiJNI.delete_KN_MCVideoCallStatusChangeInfo(this.swigCPtr);
      } 
      this.swigCPtr = 0L;
    } 
  }
  
  /**
   * Returns null for a zero pointer; the returned wrapper is built with ownership false, so it is
   * not the owner of the talker memory.
   */
  public KN_VideoTalkerInfo getTalkerInfo() {
    long cPtr = CdeApiJNI.KN_MCVideoCallStatusChangeInfo_talkerInfo_get(this.swigCPtr, this);
    return (cPtr == 0L) ? null : new KN_VideoTalkerInfo(cPtr, false);
  }
  
  public KN_MCVideoCallStatusChangeInfo() {
    this(CdeApiJNI.new_KN_MCVideoCallStatusChangeInfo(), true);
  }
  
  public static long getCPtr(KN_MCVideoCallStatusChangeInfo obj) {
    return (obj == null) ? 0L : obj.swigCPtr;
  }
  
  @Override
  public void finalize() {
    delete();
  }
  
  public long getChannel_id() {
    return CdeApiJNI.KN_MCVideoCallStatusChangeInfo_channel_id_get(this.swigCPtr, this);
  }
  
  /**
   * swigToEnum throws IllegalArgumentException if the native int matches no constant, so these
   * enum getters can fail where the raw int getters cannot.
   */
  public KN_VIDEO_TRANSMISSION_STATUS_REASON getReason() {
    return KN_VIDEO_TRANSMISSION_STATUS_REASON.swigToEnum(CdeApiJNI.KN_MCVideoCallStatusChangeInfo_reason_get(this.swigCPtr, this));
  }
  
  public KN_CALL_STATUS getState() {
    return KN_CALL_STATUS.swigToEnum(CdeApiJNI.KN_MCVideoCallStatusChangeInfo_state_get(this.swigCPtr, this));
  }
  
  public KN_VIDEO_TRANSMISSION_STATUS getTransStatus() {
    return KN_VIDEO_TRANSMISSION_STATUS.swigToEnum(CdeApiJNI.KN_MCVideoCallStatusChangeInfo_transStatus_get(this.swigCPtr, this));
  }
  
  public KN_USER_TYPE getUserType_e() {
    return KN_USER_TYPE.swigToEnum(CdeApiJNI.KN_MCVideoCallStatusChangeInfo_userType_e_get(this.swigCPtr, this));
  }
  
  /**
   * Returned as a plain int with no enum mapping.
   */
  public int getVideoCallDissConnectReason() {
    return CdeApiJNI.KN_MCVideoCallStatusChangeInfo_VideoCallDissConnectReason_get(this.swigCPtr, this);
  }
  
  public void setChannel_id(long value) {
    CdeApiJNI.KN_MCVideoCallStatusChangeInfo_channel_id_set(this.swigCPtr, this, value);
  }
  
  /**
   * A null argument throws NullPointerException at value.swigValue() before any native call.
   */
  public void setReason(KN_VIDEO_TRANSMISSION_STATUS_REASON value) {
    CdeApiJNI.KN_MCVideoCallStatusChangeInfo_reason_set(this.swigCPtr, this, value.swigValue());
  }
  
  public void setState(KN_CALL_STATUS value) {
    CdeApiJNI.KN_MCVideoCallStatusChangeInfo_state_set(this.swigCPtr, this, value.swigValue());
  }
  
  /**
   * Sends getCPtr(value), 0 for null, together with the wrapper itself.
   */
  public void setTalkerInfo(KN_VideoTalkerInfo value) {
    CdeApiJNI.KN_MCVideoCallStatusChangeInfo_talkerInfo_set(this.swigCPtr, this, KN_VideoTalkerInfo.getCPtr(value), value);
  }
  
  public void setTransStatus(KN_VIDEO_TRANSMISSION_STATUS value) {
    CdeApiJNI.KN_MCVideoCallStatusChangeInfo_transStatus_set(this.swigCPtr, this, value.swigValue());
  }
  
  public void setUserType_e(KN_USER_TYPE value) {
    CdeApiJNI.KN_MCVideoCallStatusChangeInfo_userType_e_set(this.swigCPtr, this, value.swigValue());
  }
  
  public void setVideoCallDissConnectReason(int value) {
    CdeApiJNI.KN_MCVideoCallStatusChangeInfo_VideoCallDissConnectReason_set(this.swigCPtr, this, value);
  }
}
