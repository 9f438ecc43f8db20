/*
 * Wraps a native location configuration by address. It holds separate parameter blocks for
 * emergency and non-emergency use, plus a trigger criteria value held as a long. The no-argument
 * constructor allocates the configuration and owns it; delete, also run by finalize, frees owned
 * memory once.
 */
package com.kn.jni;

public class KN_Location_ConfigInfo {
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public KN_Location_ConfigInfo(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Synchronized, and it clears the flag before freeing, so the finalizer and an explicit call
     * cannot free the same memory twice.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_Location_ConfigInfo(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    /**
     * Returns a non-owning wrapper, or null when the native address is 0, so deleting the result
     * never frees this configuration's memory.
     */
    public KN_Location_ConfigParams getEmerConfig() {
        long cPtr = CdeApiJNI.KN_Location_ConfigInfo_emerConfig_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new KN_Location_ConfigParams(cPtr, false);
    }

    public KN_Location_ConfigParams getNonEmerConfig() {
        long cPtr = CdeApiJNI.KN_Location_ConfigInfo_nonEmerConfig_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new KN_Location_ConfigParams(cPtr, false);
    }

    public KN_Location_ConfigInfo() {
        this(CdeApiJNI.new_KN_Location_ConfigInfo(), true);
    }

    public static long getCPtr(KN_Location_ConfigInfo obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        this.delete();
    }

    public long getTriggerCriterias() {
        return CdeApiJNI.KN_Location_ConfigInfo_triggerCriterias_get(this.swigCPtr, this);
    }

    /**
     * getCPtr turns a null value into address 0. The wrapper object is passed as well, which keeps
     * it reachable during the call.
     */
    public void setEmerConfig(KN_Location_ConfigParams value) {
        CdeApiJNI.KN_Location_ConfigInfo_emerConfig_set(this.swigCPtr, this, KN_Location_ConfigParams.getCPtr(value), value);
    }

    public void setNonEmerConfig(KN_Location_ConfigParams value) {
        CdeApiJNI.KN_Location_ConfigInfo_nonEmerConfig_set(this.swigCPtr, this, KN_Location_ConfigParams.getCPtr(value), value);
    }

    public void setTriggerCriterias(long value) {
        CdeApiJNI.KN_Location_ConfigInfo_triggerCriterias_set(this.swigCPtr, this, value);
    }
}
