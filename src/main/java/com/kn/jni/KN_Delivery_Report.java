/*
 * Holds a delivery report as a handle to a record of six int fields: a total, a success count and
 * four failure counts. Each field is got or set by a CdeApiJNI call keyed by the handle.
 * Construction either creates and owns a fresh record or adopts a given handle. delete, also run
 * by finalize, frees an owned record and leaves the handle at 0.
 */
package com.kn.jni;

public class KN_Delivery_Report {
  private long swigCPtr;
  public boolean swigCMemOwn;

  public KN_Delivery_Report(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  public static long getCPtr(KN_Delivery_Report obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  public synchronized void delete() {
    // The record is freed only when a handle exists and this wrapper owns it. Ownership is dropped
    // first so that a repeat call does nothing. The handle is zeroed even for a record this
    // wrapper does not own.
    if (swigCPtr != 0 && swigCMemOwn) {
      swigCMemOwn = false;
      CdeApiJNI.delete_KN_Delivery_Report(swigCPtr);
    }
    swigCPtr = 0;
  }

  @Override
  public void finalize() {
    delete();
  }

  public int getNoOfFailCntMissed() {
    // Passing this along with the handle keeps the wrapper reachable while the call runs.
    return CdeApiJNI.KN_Delivery_Report_noOfFailCntMissed_get(swigCPtr, this);
  }

  public int getNoOfFailCntOffline() {
    return CdeApiJNI.KN_Delivery_Report_noOfFailCntOffline_get(swigCPtr, this);
  }

  public int getNoOfFailCntRejected() {
    return CdeApiJNI.KN_Delivery_Report_noOfFailCntRejected_get(swigCPtr, this);
  }

  public int getNoOfFailCntUnavailable() {
    return CdeApiJNI.KN_Delivery_Report_noOfFailCntUnavailable_get(swigCPtr, this);
  }

  public int getNoOfSuccessfulCalls() {
    return CdeApiJNI.KN_Delivery_Report_noOfSuccessfulCalls_get(swigCPtr, this);
  }

  public int getTotalCount() {
    return CdeApiJNI.KN_Delivery_Report_totalCount_get(swigCPtr, this);
  }

  public void setNoOfFailCntMissed(int value) {
    CdeApiJNI.KN_Delivery_Report_noOfFailCntMissed_set(swigCPtr, this, value);
  }

  public void setNoOfFailCntOffline(int value) {
    CdeApiJNI.KN_Delivery_Report_noOfFailCntOffline_set(swigCPtr, this, value);
  }

  public void setNoOfFailCntRejected(int value) {
    CdeApiJNI.KN_Delivery_Report_noOfFailCntRejected_set(swigCPtr, this, value);
  }

  public void setNoOfFailCntUnavailable(int value) {
    CdeApiJNI.KN_Delivery_Report_noOfFailCntUnavailable_set(swigCPtr, this, value);
  }

  public void setNoOfSuccessfulCalls(int value) {
    CdeApiJNI.KN_Delivery_Report_noOfSuccessfulCalls_set(swigCPtr, this, value);
  }

  public void setTotalCount(int value) {
    CdeApiJNI.KN_Delivery_Report_totalCount_set(swigCPtr, this, value);
  }

  public KN_Delivery_Report() {
    this(CdeApiJNI.new_KN_Delivery_Report(), true);
  }

}
