/*
 * Wraps one native video-source struct, holding its address and whether this wrapper frees it.
 * Getters and setters pass the address through CdeApiJNI to read or write the index, name,
 * position and source type. The two enum fields cross JNI as ints, converted with swigValue and
 * swigToEnum. delete, also reached from finalize, frees an owned struct once and zeroes the
 * address.
 */
package com.kn.jni;

public class KN_VideoSource {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_VideoSource(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * The synchronized flag-then-zero order makes repeated calls harmless and frees native memory at
   * most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_VideoSource(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public KN_VideoSource() {
    this(CdeApiJNI.new_KN_VideoSource(), true);
  }

  public static long getCPtr(KN_VideoSource obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public long getIndex() {
    // The wrapper itself is passed along with the address, so it stays reachable for the call and
    // finalize cannot free the struct mid-call.
    return CdeApiJNI.KN_VideoSource_index_get(swigCPtr, this);
  }

  public String getName() {
    return CdeApiJNI.KN_VideoSource_name_get(swigCPtr, this);
  }

  public MC_VIDEO_SOURCE_POSITION getPosition() {
    // swigToEnum throws IllegalArgumentException if the native int matches no constant.
    return MC_VIDEO_SOURCE_POSITION.swigToEnum(CdeApiJNI.KN_VideoSource_position_get(swigCPtr, this));
  }

  public MC_VIDEO_SOURCE_TYPE getSorceType() {
    return MC_VIDEO_SOURCE_TYPE.swigToEnum(CdeApiJNI.KN_VideoSource_sorceType_get(swigCPtr, this));
  }

  public void setIndex(long value) {
    CdeApiJNI.KN_VideoSource_index_set(swigCPtr, this, value);
  }

  public void setName(String value) {
    CdeApiJNI.KN_VideoSource_name_set(swigCPtr, this, value);
  }

  public void setPosition(MC_VIDEO_SOURCE_POSITION value) {
    // A null value throws NullPointerException here, before any native call.
    CdeApiJNI.KN_VideoSource_position_set(swigCPtr, this, value.swigValue());
  }

  public void setSorceType(MC_VIDEO_SOURCE_TYPE value) {
    CdeApiJNI.KN_VideoSource_sorceType_set(swigCPtr, this, value.swigValue());
  }

}
