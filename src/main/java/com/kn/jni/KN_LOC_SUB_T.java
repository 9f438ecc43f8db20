/*
 * Wraps a native location subscription record by address. The no-argument constructor allocates
 * the record and owns it; accessors pass the address and this wrapper to CdeApiJNI to get or set
 * its fields; delete, also run by finalize, frees owned memory at most once.
 */
package com.kn.jni;

public class KN_LOC_SUB_T {
    /**
     * Marked transient, so Java serialization never writes the address or the ownership flag into
     * a stream.
     */
    public transient boolean swigCMemOwn;
    private transient long swigCPtr;

    public KN_LOC_SUB_T(long cPtr, boolean cMemoryOwn) {
        this.swigCMemOwn = cMemoryOwn;
        this.swigCPtr = cPtr;
    }

    public synchronized void delete() {
        if (this.swigCPtr != 0L) {
            if (this.swigCMemOwn) {
                this.swigCMemOwn = false;
                CdeApiJNI.delete_KN_LOC_SUB_T(this.swigCPtr);
            }

            this.swigCPtr = 0L;
        }

    }

    /**
     * The list comes back as a non-owning pointer wrapper, or as null when the native address is
     * 0.
     */
    public SWIGTYPE_p_p_char getSubList() {

        long cPtr = CdeApiJNI.KN_LOC_SUB_T_subList_get(this.swigCPtr, this);
        return cPtr == 0L ? null : new SWIGTYPE_p_p_char(cPtr, false);
    }

    public KN_LOC_SUB_T() {
        this(CdeApiJNI.new_KN_LOC_SUB_T(), true);
    }

    public static long getCPtr(KN_LOC_SUB_T obj) {
        return obj == null ? 0L : obj.swigCPtr;
    }

    @Override
    public void finalize() {
        this.delete();
    }

    public int getCountList() {
        return CdeApiJNI.KN_LOC_SUB_T_countList_get(this.swigCPtr, this);
    }

    public short getIsSub() {
        return CdeApiJNI.KN_LOC_SUB_T_isSub_get(this.swigCPtr, this);
    }

    /**
     * Throws IllegalArgumentException for any native code that no constant carries.
     */
    public KN_LOC_SUB_TYPE_E getSubType() {
        return KN_LOC_SUB_TYPE_E.swigToEnum(CdeApiJNI.KN_LOC_SUB_T_subType_get(this.swigCPtr, this));
    }

    public void setCountList(int value) {
        CdeApiJNI.KN_LOC_SUB_T_countList_set(this.swigCPtr, this, value);
    }

    public void setIsSub(short value) {
        CdeApiJNI.KN_LOC_SUB_T_isSub_set(this.swigCPtr, this, value);
    }

    /**
     * Only the raw address is passed, and getCPtr sends a null value as address 0.
     */
    public void setSubList(SWIGTYPE_p_p_char value) {
        CdeApiJNI.KN_LOC_SUB_T_subList_set(this.swigCPtr, this, SWIGTYPE_p_p_char.getCPtr(value));
    }

    /**
     * A null value fails with NullPointerException before reaching native code.
     */
    public void setSubType(KN_LOC_SUB_TYPE_E value) {
        CdeApiJNI.KN_LOC_SUB_T_subType_set(this.swigCPtr, this, value.swigValue());
    }
}
