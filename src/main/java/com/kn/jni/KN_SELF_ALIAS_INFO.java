/*
 * Wraps a native alias record, holding its pointer and exposing a string id and an int type
 * through CdeApiJNI getter and setter calls. Ownership works the same way as in the other
 * wrappers: delete frees only owned memory, at most once, and finalize calls it.
 */
package com.kn.jni;

public class KN_SELF_ALIAS_INFO {
    private transient long swigCPtr;
    public transient boolean swigCMemOwn;

    public KN_SELF_ALIAS_INFO(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    /**
     * Synchronized so that an explicit call and finalize cannot both reach the native free, and
     * after it runs the accessors pass a zero pointer.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_SELF_ALIAS_INFO(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public KN_SELF_ALIAS_INFO() {
        this(CdeApiJNI.new_KN_SELF_ALIAS_INFO(), true);
    }

    public static long getCPtr(KN_SELF_ALIAS_INFO info) {
        return info == null ? 0 : info.swigCPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    public String getAlias_id() {
        return CdeApiJNI.KN_SELF_ALIAS_INFO_alias_id_get(this.swigCPtr, this);
    }

    public int getAlias_type() {
        return CdeApiJNI.KN_SELF_ALIAS_INFO_alias_type_get(this.swigCPtr, this);
    }

    public void setAlias_id(String id) {
        CdeApiJNI.KN_SELF_ALIAS_INFO_alias_id_set(this.swigCPtr, this, id);
    }

    public void setAlias_type(int type) {
        CdeApiJNI.KN_SELF_ALIAS_INFO_alias_type_set(this.swigCPtr, this, type);
    }
}
