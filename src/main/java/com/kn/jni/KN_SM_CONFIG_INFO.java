/*
 * Wraps a native configuration struct and reads and writes its five numeric fields through
 * CdeApiJNI using the held pointer. The no-argument constructor allocates and owns a fresh struct,
 * while the two-argument constructor adopts an existing pointer and owns it only when told to.
 * delete frees owned memory once and zeroes the pointer, and finalize calls it.
 */
package com.kn.jni;

public class KN_SM_CONFIG_INFO {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public KN_SM_CONFIG_INFO(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Ownership is dropped before the native free, so a second call, whether concurrent or from
     * finalize, cannot free the same memory twice.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_SM_CONFIG_INFO(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public KN_SM_CONFIG_INFO() {
        this(CdeApiJNI.new_KN_SM_CONFIG_INFO(), true);
    }

    /**
     * Maps null to 0, so a missing wrapper can be passed to native code as a zero pointer.
     */
    public static long getCPtr(KN_SM_CONFIG_INFO info) {
        return info == null ? 0 : info.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Each accessor passes the pointer together with this wrapper, and after delete the pointer it
     * passes is 0.
     */
    public long getLocationStalenessTimer() {
        return CdeApiJNI.KN_SM_CONFIG_INFO_locationStalenessTimer_get(this.swigCPtr, this);
    }

    public long getMaxFormMsgLen() {
        return CdeApiJNI.KN_SM_CONFIG_INFO_maxFormMsgLen_get(this.swigCPtr, this);
    }

    public long getMaxMessageLen() {
        return CdeApiJNI.KN_SM_CONFIG_INFO_maxMessageLen_get(this.swigCPtr, this);
    }

    public long getMaxNumOfDestinations() {
        return CdeApiJNI.KN_SM_CONFIG_INFO_maxNumOfDestinations_get(this.swigCPtr, this);
    }

    public long getMaxNumOfMessages() {
        return CdeApiJNI.KN_SM_CONFIG_INFO_maxNumOfMessages_get(this.swigCPtr, this);
    }

    public void setLocationStalenessTimer(long locationStalenessTimer) {
        CdeApiJNI.KN_SM_CONFIG_INFO_locationStalenessTimer_set(this.swigCPtr, this, locationStalenessTimer);
    }

    public void setMaxFormMsgLen(long maxFormMsgLen) {
        CdeApiJNI.KN_SM_CONFIG_INFO_maxFormMsgLen_set(this.swigCPtr, this, maxFormMsgLen);
    }

    public void setMaxMessageLen(long maxMessageLen) {
        CdeApiJNI.KN_SM_CONFIG_INFO_maxMessageLen_set(this.swigCPtr, this, maxMessageLen);
    }

    public void setMaxNumOfDestinations(long maxNumOfDestinations) {
        CdeApiJNI.KN_SM_CONFIG_INFO_maxNumOfDestinations_set(this.swigCPtr, this, maxNumOfDestinations);
    }

    public void setMaxNumOfMessages(long maxNumOfMessages) {
        CdeApiJNI.KN_SM_CONFIG_INFO_maxNumOfMessages_set(this.swigCPtr, this, maxNumOfMessages);
    }
}
