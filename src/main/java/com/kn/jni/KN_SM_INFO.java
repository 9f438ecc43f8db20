/*
 * Wraps a native message record made of an originator, a destination, a text and a type. Nested
 * records come back as wrappers that do not own their memory, so deleting or finalizing them never
 * frees native memory. The setters pass the nested wrapper's pointer together with the object
 * itself, and the type travels as its integer code.
 */
package com.kn.jni;

public class KN_SM_INFO  {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public KN_SM_INFO(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Frees native memory only when this wrapper owns it, at most once, and zeroes the pointer so
     * later accessor calls pass 0.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_SM_INFO(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    /**
     * A zero pointer from native code yields null instead of a wrapper around address 0.
     */
    public KN_MemberIdentity getOriginator() {
        long cPtr = CdeApiJNI.KN_SM_INFO_originator_get(this.swigCPtr, this);
        return (cPtr == 0) ? null : new KN_MemberIdentity(cPtr, false);
    }

    public KN_CallAlert_ParticipantInfo getStatusMsgDestinationInfo() {
        long cPtr = CdeApiJNI.KN_SM_INFO_statusMsgDestinationInfo_get(this.swigCPtr, this);
        return (cPtr == 0) ? null : new KN_CallAlert_ParticipantInfo(cPtr, false);
    }

    public KN_SM_TEXT getStatusMsgText() {
        long cPtr = CdeApiJNI.KN_SM_INFO_statusMsgText_get(this.swigCPtr, this);
        return (cPtr == 0) ? null : new KN_SM_TEXT(cPtr, false);
    }

    public KN_SM_INFO() {
        this(CdeApiJNI.new_KN_SM_INFO(), true);
    }

    public static long getCPtr(KN_SM_INFO info) {
        return info == null ? 0 : info.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Converts the native integer code back into a KN_SM_TYPE constant through that enum's
     * swigToEnum lookup.
     */
    public KN_SM_TYPE getStatusMsgType() {
        return KN_SM_TYPE.swigToEnum(CdeApiJNI.KN_SM_INFO_statusMsgType_get(this.swigCPtr, this));
    }

    public void setOriginator(KN_MemberIdentity originator) {
        CdeApiJNI.KN_SM_INFO_originator_set(this.swigCPtr, this, KN_MemberIdentity.getCPtr(originator), originator);
    }

    public void setStatusMsgDestinationInfo(KN_CallAlert_ParticipantInfo statusMsgDestinationInfo) {
        CdeApiJNI.KN_SM_INFO_statusMsgDestinationInfo_set(this.swigCPtr, this, KN_CallAlert_ParticipantInfo.getCPtr(statusMsgDestinationInfo), statusMsgDestinationInfo);
    }

    public void setStatusMsgText(KN_SM_TEXT statusMsgText) {
        CdeApiJNI.KN_SM_INFO_statusMsgText_set(this.swigCPtr, this, KN_SM_TEXT.getCPtr(statusMsgText), statusMsgText);
    }

    /**
     * A null type throws NullPointerException from swigValue before any native call is made.
     */
    public void setStatusMsgType(KN_SM_TYPE statusMsgType) {
        CdeApiJNI.KN_SM_INFO_statusMsgType_set(this.swigCPtr, this, statusMsgType.swigValue());
    }
}
