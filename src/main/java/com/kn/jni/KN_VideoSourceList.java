/*
 * Wraps a native list of video sources made of a count field and a pointer-to-pointer field,
 * accessed through CdeApiJNI. getSources yields a non-owning pointer of the type
 * KN_VideoSource_Array.frompointer accepts for reading single entries. delete, called directly or
 * from finalize, frees an owned struct once and then zeroes the address.
 */
package com.kn.jni;

public class KN_VideoSourceList {
  private transient long swigCPtr;
  public transient boolean swigCMemOwn;

  public KN_VideoSourceList(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CdeApiJNI.delete_KN_VideoSourceList(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_p__KN_VideoSource getSources() {
    long cPtr = CdeApiJNI.KN_VideoSourceList_sources_get(swigCPtr, this);
    // The pointer wrapper is created non-owning, and a 0 address becomes null.
    return (cPtr == 0) ? null : new SWIGTYPE_p_p__KN_VideoSource(cPtr, false);
  }

  public KN_VideoSourceList() {
    // Allocates a new native struct that this wrapper owns and frees in delete.
    this(CdeApiJNI.new_KN_VideoSourceList(), true);
  }

  public static long getCPtr(KN_VideoSourceList obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  @Override
  public void finalize() {
    delete();
  }

  public long getCount() {
    return CdeApiJNI.KN_VideoSourceList_count_get(swigCPtr, this);
  }

  public void setCount(long value) {
    CdeApiJNI.KN_VideoSourceList_count_set(swigCPtr, this, value);
  }

  public void setSources(SWIGTYPE_p_p__KN_VideoSource value) {
    // A null argument is stored natively as address 0.
    CdeApiJNI.KN_VideoSourceList_sources_set(swigCPtr, this, SWIGTYPE_p_p__KN_VideoSource.getCPtr(value));
  }

}
