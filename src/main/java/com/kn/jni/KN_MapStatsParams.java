/*
 * Wraps a map statistics record at the address in swigCPtr, exposing a count and two pointer
 * fields through CdeApiJNI calls. Pointer fields come back as thin address wrappers, and setters
 * pass the address taken from the given wrapper.
 */
package com.kn.jni;

public class KN_MapStatsParams {
  public transient boolean swigCMemOwn;
  private transient long swigCPtr;

  public KN_MapStatsParams(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        // Frees only an owned record; ownership is cleared first, and the method is synchronized,
        // so a repeated call skips the free.
        CdeApiJNI.delete_KN_MapStatsParams(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public SWIGTYPE_p_int getNumOfMapApiCall() {
    long cPtr = CdeApiJNI.KN_MapStatsParams_numOfMapApiCall_get(swigCPtr, this);
    // Address 0 becomes null; otherwise each call builds a new wrapper with its ownership flag
    // false, so two calls give distinct objects for one address and should be compared by getCPtr.
    return (cPtr == 0) ? null : new SWIGTYPE_p_int(cPtr, false);
  }

  public SWIGTYPE_p_p_char getPLocatedMdnList() {
    long cPtr = CdeApiJNI.KN_MapStatsParams_pLocatedMdnList_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_p_char(cPtr, false);
  }

  public KN_MapStatsParams() {
    this(CdeApiJNI.new_KN_MapStatsParams(), true);
  }

  public static long getCPtr(KN_MapStatsParams obj) {
    return(obj == null) ?0:obj.swigCPtr;
  }

  public void finalize() {
    delete();
  }

  public long getMdnCount() {
    return CdeApiJNI.KN_MapStatsParams_mdnCount_get(swigCPtr, this);
  }

  public void setMdnCount(long value) {
    CdeApiJNI.KN_MapStatsParams_mdnCount_set(swigCPtr, this, value);
  }

  public void setNumOfMapApiCall(SWIGTYPE_p_int value) {
    CdeApiJNI.KN_MapStatsParams_numOfMapApiCall_set(swigCPtr, this, SWIGTYPE_p_int.getCPtr(value));
  }

  public void setPLocatedMdnList(SWIGTYPE_p_p_char value) {
    CdeApiJNI.KN_MapStatsParams_pLocatedMdnList_set(swigCPtr, this, SWIGTYPE_p_p_char.getCPtr(value));
  }

}
