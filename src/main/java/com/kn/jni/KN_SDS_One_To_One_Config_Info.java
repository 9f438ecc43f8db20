/*
 * Wraps a native configuration struct through a raw pointer, and reads and writes its three
 * integer fields through CdeApiJNI native calls. The wrapper owns the struct when built by the
 * no-argument constructor, and only views it when adopted without ownership. delete frees the
 * struct only in the owning case, and finalize calls delete as a fallback.
 */
package com.kn.jni;

public class KN_SDS_One_To_One_Config_Info {
    private long swigCPtr;
    public boolean swigCMemOwn;

    /**
     * Adopts an existing native pointer, and cMemoryOwn decides whether delete will later free it.
     */
    public KN_SDS_One_To_One_Config_Info(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Ownership is cleared before the native free and the pointer is zeroed afterwards, so repeat
     * calls, including the later one from finalize, do nothing.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_SDS_One_To_One_Config_Info(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public KN_SDS_One_To_One_Config_Info() {
        this(CdeApiJNI.new_KN_SDS_One_To_One_Config_Info(), true);
    }

    public static long getCPtr(KN_SDS_One_To_One_Config_Info info) {
        return info == null ? 0 : info.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public int getMaxDataSize() {
        return CdeApiJNI.KN_SDS_One_To_One_Config_Info_maxDataSize_get(this.swigCPtr, this);
    }

    public int getMaxDataSizeSingleReq() {
        return CdeApiJNI.KN_SDS_One_To_One_Config_Info_maxDataSizeSingleReq_get(this.swigCPtr, this);
    }

    public int getTReadDeliveredDispNotifTimerVal() {
        return CdeApiJNI.KN_SDS_One_To_One_Config_Info_tReadDeliveredDispNotifTimerVal_get(this.swigCPtr, this);
    }

    public void setMaxDataSize(int maxDataSize) {
        CdeApiJNI.KN_SDS_One_To_One_Config_Info_maxDataSize_set(this.swigCPtr, this, maxDataSize);
    }

    public void setMaxDataSizeSingleReq(int maxDataSizeSingleReq) {
        CdeApiJNI.KN_SDS_One_To_One_Config_Info_maxDataSizeSingleReq_set(this.swigCPtr, this, maxDataSizeSingleReq);
    }

    public void setTReadDeliveredDispNotifTimerVal(int tReadDeliveredDispNotifTimerVal) {
        CdeApiJNI.KN_SDS_One_To_One_Config_Info_tReadDeliveredDispNotifTimerVal_set(this.swigCPtr, this, tReadDeliveredDispNotifTimerVal);
    }
}
