/*
 * Wraps a native IP preference record behind a raw address. The no-argument constructor allocates
 * the record and owns it; accessors read and write its two preference codes and its embedded
 * network info through CdeApiJNI; delete, also run by finalize, frees owned memory once.
 */
package com.kn.jni;

public class KN_IP_PREF_INFO {
    public  boolean swigCMemOwn;
    private  long swigCPtr;

    public KN_IP_PREF_INFO(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Synchronized so an explicit call and the finalizer cannot both free the memory. Clearing the
     * owner flag before the free and zeroing the address afterwards make any repeated call do
     * nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_IP_PREF_INFO(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    /**
     * The returned wrapper is built with ownership false, so deleting it never frees this memory.
     */
    public KN_NWK_INFO getSAvailNwkInfo() {
        long cPtr = CdeApiJNI.KN_IP_PREF_INFO_sAvailNwkInfo_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new KN_NWK_INFO(cPtr, false);
    }

    public KN_IP_PREF_INFO() {
        this(CdeApiJNI.new_KN_IP_PREF_INFO(), true);
    }

    public static long getCPtr(KN_IP_PREF_INFO obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        this.delete();
    }

    public KN_IP_PREFERENCE_E getEConcludedIpPref() {
        // Throws IllegalArgumentException if the native field holds a code that no constant
        // carries.
        return KN_IP_PREFERENCE_E.swigToEnum(CdeApiJNI.KN_IP_PREF_INFO_eConcludedIpPref_get(this.swigCPtr, this));
    }

    public KN_IP_PREFERENCE_E getEFallbackIpPref() {
        return KN_IP_PREFERENCE_E.swigToEnum(CdeApiJNI.KN_IP_PREF_INFO_eFallbackIpPref_get(this.swigCPtr, this));
    }

    public void setEConcludedIpPref(KN_IP_PREFERENCE_E value) {
        CdeApiJNI.KN_IP_PREF_INFO_eConcludedIpPref_set(this.swigCPtr, this, value.swigValue());
    }

    public void setEFallbackIpPref(KN_IP_PREFERENCE_E value) {
        CdeApiJNI.KN_IP_PREF_INFO_eFallbackIpPref_set(this.swigCPtr, this, value.swigValue());
    }

    public void setSAvailNwkInfo(KN_NWK_INFO value) {
        CdeApiJNI.KN_IP_PREF_INFO_sAvailNwkInfo_set(this.swigCPtr, this, KN_NWK_INFO.getCPtr(value), value);
    }
}
