/*
 * Wraps a native call-history record: an operation, a record id and a thread id. The operation
 * crosses the native boundary as an integer, so the getter converts it with
 * KN_CH_Operation.swigToEnum and the setter sends swigValue(). Ownership and release follow the
 * same delete() and finalize() path as the other wrappers.
 */
package com.kn.jni;

public class KN_CALL_HISTORY_DATA {
    public boolean swigCMemOwn;
    private long swigCPtr;

    /**
     * Wraps an existing native address; with cMemoryOwn false, delete() only forgets the pointer
     * and leaves the struct alone.
     */
    public KN_CALL_HISTORY_DATA(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * The ownership flag is cleared before the native free, so a repeated call skips the free even
     * if the address were still set.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_CALL_HISTORY_DATA(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public KN_CALL_HISTORY_DATA() {
        this(CdeApiJNI.new_KN_CALL_HISTORY_DATA(), true);
    }

    public static long getCPtr(KN_CALL_HISTORY_DATA obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    /**
     * Converts the raw native integer into the enum; values that KN_CH_Operation.swigToEnum cannot
     * map are handled by that method.
     */
    public KN_CH_Operation getCh_operation() {
        return KN_CH_Operation.swigToEnum(CdeApiJNI.KN_CALL_HISTORY_DATA_ch_operation_get(this.swigCPtr, this));
    }

    public int getRecordId() {
        return CdeApiJNI.KN_CALL_HISTORY_DATA_recordId_get(this.swigCPtr, this);
    }

    public String getThreadId() {
        return CdeApiJNI.KN_CALL_HISTORY_DATA_threadId_get(this.swigCPtr, this);
    }

    /**
     * A null value throws NullPointerException at swigValue() before any native call is made.
     */
    public void setCh_operation(KN_CH_Operation value) {
        CdeApiJNI.KN_CALL_HISTORY_DATA_ch_operation_set(this.swigCPtr, this, value.swigValue());
    }

    public void setRecordId(int value) {
        CdeApiJNI.KN_CALL_HISTORY_DATA_recordId_set(this.swigCPtr, this, value);
    }

    public void setThreadId(String value) {
        CdeApiJNI.KN_CALL_HISTORY_DATA_threadId_set(this.swigCPtr, this, value);
    }
}
