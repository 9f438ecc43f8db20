/*
 * Holds body-worn-camera telemetry in a native struct: battery level, memory remaining as text,
 * recording status, and whether that status was provided. The Java object stores only the native
 * address and an ownership flag. Every accessor passes both the address and the wrapper to
 * CdeApiJNI.
 */
package com.kn.jni;

public class KN_BWC_TelemetryInfo {
    /**
     * True only when this wrapper is responsible for freeing the native struct; delete() reads it
     * and clears it.
     */
    public boolean swigCMemOwn;
    private long swigCPtr;

    public KN_BWC_TelemetryInfo(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Synchronized so that concurrent callers cannot both see ownership and free the struct twice.
     * The address is zeroed whether or not this wrapper owned it.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_BWC_TelemetryInfo(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    /**
     * Creates an owned native struct; the public (long, boolean) constructor instead wraps an
     * existing one with ownership chosen by the caller.
     */
    public KN_BWC_TelemetryInfo() {
        this(CdeApiJNI.new_KN_BWC_TelemetryInfo(), true);
    }

    /**
     * Returns 0 for a null wrapper, so a missing argument can be passed to native calls as a zero
     * address.
     */
    public static long getCPtr(KN_BWC_TelemetryInfo obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public short getBatteryLevel() {
        // Passing this with the pointer keeps the wrapper referenced, and so not finalized, for
        // the duration of the native call.
        return CdeApiJNI.KN_BWC_TelemetryInfo_batteryLevel_get(this.swigCPtr, this);
    }

    public String getMemoryRemaining() {
        return CdeApiJNI.KN_BWC_TelemetryInfo_memoryRemaining_get(this.swigCPtr, this);
    }

    public short getRecordingStatus() {
        return CdeApiJNI.KN_BWC_TelemetryInfo_recordingStatus_get(this.swigCPtr, this);
    }

    public short getRecordingStatusProvided() {
        return CdeApiJNI.KN_BWC_TelemetryInfo_recordingStatusProvided_get(this.swigCPtr, this);
    }

    public void setBatteryLevel(short value) {
        CdeApiJNI.KN_BWC_TelemetryInfo_batteryLevel_set(this.swigCPtr, this, value);
    }

    public void setMemoryRemaining(String value) {
        CdeApiJNI.KN_BWC_TelemetryInfo_memoryRemaining_set(this.swigCPtr, this, value);
    }

    public void setRecordingStatus(short value) {
        CdeApiJNI.KN_BWC_TelemetryInfo_recordingStatus_set(this.swigCPtr, this, value);
    }

    public void setRecordingStatusProvided(short value) {
        CdeApiJNI.KN_BWC_TelemetryInfo_recordingStatusProvided_set(this.swigCPtr, this, value);
    }
}
