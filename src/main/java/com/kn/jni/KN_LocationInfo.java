/*
 * Wraps a native location record by address and exposes its eight fields, from cell id to
 * timestamp, as Java strings. The no-argument constructor allocates the record and owns it; each
 * accessor hands the address and this wrapper to CdeApiJNI; delete, also run by finalize, frees
 * owned memory once.
 */
package com.kn.jni;

public class KN_LocationInfo {
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    /**
     * Wraps an existing address; with cMemoryOwn false, delete only forgets the address and never
     * frees it.
     */
    public KN_LocationInfo(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Zeroing the address after the free means a second call, or a finalize after an explicit
     * delete, finds 0 and returns at once.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_LocationInfo(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    public KN_LocationInfo() {
        this(CdeApiJNI.new_KN_LocationInfo(), true);
    }

    public static long getCPtr(KN_LocationInfo obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        this.delete();
    }

    /**
     * Passing this along with the address keeps the wrapper reachable until the native call
     * returns, so finalize cannot free the record mid-call.
     */
    public String getCellId() {
        return CdeApiJNI.KN_LocationInfo_cellId_get(this.swigCPtr, this);
    }

    public String getHoriztlAccuracy() {
        return CdeApiJNI.KN_LocationInfo_horiztlAccuracy_get(this.swigCPtr, this);
    }

    public String getLac() {
        return CdeApiJNI.KN_LocationInfo_lac_get(this.swigCPtr, this);
    }

    /**
     * No parsing happens on the Java side: latitude, longitude, accuracy and timestamp arrive as
     * whatever text the native field holds.
     */
    public String getLatitude() {
        return CdeApiJNI.KN_LocationInfo_latitude_get(this.swigCPtr, this);
    }

    public String getLongitude() {
        return CdeApiJNI.KN_LocationInfo_longitude_get(this.swigCPtr, this);
    }

    public String getMcc() {
        return CdeApiJNI.KN_LocationInfo_mcc_get(this.swigCPtr, this);
    }

    public String getMnc() {
        return CdeApiJNI.KN_LocationInfo_mnc_get(this.swigCPtr, this);
    }

    public String getTimeStamp() {
        return CdeApiJNI.KN_LocationInfo_timeStamp_get(this.swigCPtr, this);
    }

    public void setCellId(String value) {
        CdeApiJNI.KN_LocationInfo_cellId_set(this.swigCPtr, this, value);
    }

    public void setHoriztlAccuracy(String value) {
        CdeApiJNI.KN_LocationInfo_horiztlAccuracy_set(this.swigCPtr, this, value);
    }

    public void setLac(String value) {
        CdeApiJNI.KN_LocationInfo_lac_set(this.swigCPtr, this, value);
    }

    public void setLatitude(String value) {
        CdeApiJNI.KN_LocationInfo_latitude_set(this.swigCPtr, this, value);
    }

    public void setLongitude(String value) {
        CdeApiJNI.KN_LocationInfo_longitude_set(this.swigCPtr, this, value);
    }

    public void setMcc(String value) {
        CdeApiJNI.KN_LocationInfo_mcc_set(this.swigCPtr, this, value);
    }

    public void setMnc(String value) {
        CdeApiJNI.KN_LocationInfo_mnc_set(this.swigCPtr, this, value);
    }

    public void setTimeStamp(String value) {
        CdeApiJNI.KN_LocationInfo_timeStamp_set(this.swigCPtr, this, value);
    }
}
