/*
 * Wraps a native authorized-user list, which holds a string array and a count. Each getter and
 * setter forwards the stored native address to CdeApiJNI. Memory is released by delete(), which
 * finalize() also calls.
 */
package com.kn.jni;

public class KN_AuthorizedUserList {
    /**
     * Marks whether this wrapper must free the native struct. Both fields are transient, so
     * neither is kept when the object is serialized.
     */
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public KN_AuthorizedUserList(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    @Override
    public void finalize() {
        delete();
    }

    /**
     * Clears ownership before freeing and zeroes the address afterwards, so a second call, or a
     * finalize() after an explicit delete(), frees nothing twice.
     */
    public synchronized void delete() {
        if (this.swigCPtr != 0) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_AuthorizedUserList(this.swigCPtr);
            }
            this.swigCPtr = 0;
        }
    }

    public KN_AuthorizedUserList() {
        // Allocates a new native struct and takes ownership of it, so delete() will free it.
        this(CdeApiJNI.new_KN_AuthorizedUserList(), true);
    }

    public static long getCPtr(KN_AuthorizedUserList obj) {
        return obj == null ? 0 : obj.swigCPtr;
    }

    public String[] getAuthorizedUsers() {
        return CdeApiJNI.KN_AuthorizedUserList_authorizedUsers_get(this.swigCPtr, this);
    }

    public long getNumberOfAuthorizedUsers() {
        return CdeApiJNI.KN_AuthorizedUserList_numberOfAuthorizedUsers_get(this.swigCPtr, this);
    }

    /**
     * Passes only the raw address held by the SWIGTYPE_p_p_char. The count is written by its own
     * setter, and this class does not tie the two together.
     */
    public void setAuthorizedUsers(SWIGTYPE_p_p_char value) {
        CdeApiJNI.KN_AuthorizedUserList_authorizedUsers_set(this.swigCPtr, this, SWIGTYPE_p_p_char.getCPtr(value));
    }

    public void setNumberOfAuthorizedUsers(long value) {
        CdeApiJNI.KN_AuthorizedUserList_numberOfAuthorizedUsers_set(this.swigCPtr, this, value);
    }
}
