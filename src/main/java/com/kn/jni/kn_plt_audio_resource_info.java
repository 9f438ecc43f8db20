/*
 * Wraps a C-side record holding two audio resource statuses, one for the microphone and one for
 * the speaker, read and written as kn_plt_audio_resource_status values through CdeApiJNI, with the
 * same once-only, owner-only freeing as the other wrappers.
 */
package com.kn.jni;

public class kn_plt_audio_resource_info {
  /**
   * transient, so Java serialization skips the address and the ownership flag.
   */
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public kn_plt_audio_resource_info(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_kn_plt_audio_resource_info(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public kn_plt_audio_resource_info() {
    this(CdeApiJNI.new_kn_plt_audio_resource_info(), true);
  }

  public static long getCPtr(kn_plt_audio_resource_info obj) {
    return (obj == null) ? 0 : obj.swigCPtr;

  }

  @Override
  public void finalize() {
    delete();
  }

  public kn_plt_audio_resource_status getEAudioResourceMICInfo() {
    // The stored int goes through swigToEnum, which throws IllegalArgumentException for any code
    // other than 0, 1 or 2.
    return kn_plt_audio_resource_status.swigToEnum(CdeApiJNI.kn_plt_audio_resource_info_eAudioResourceMICInfo_get(swigCPtr, this));
  }

  public kn_plt_audio_resource_status getEAudioResourceSpeakerInfo() {
    return kn_plt_audio_resource_status.swigToEnum(CdeApiJNI.kn_plt_audio_resource_info_eAudioResourceSpeakerInfo_get(swigCPtr, this));
  }

  public void setEAudioResourceMICInfo(kn_plt_audio_resource_status value) {
    // A null value throws NullPointerException here, before any CdeApiJNI call.
    CdeApiJNI.kn_plt_audio_resource_info_eAudioResourceMICInfo_set(swigCPtr, this, value.swigValue());
  }

  public void setEAudioResourceSpeakerInfo(kn_plt_audio_resource_status value) {
    CdeApiJNI.kn_plt_audio_resource_info_eAudioResourceSpeakerInfo_set(swigCPtr, this, value.swigValue());
  }

}
