/*
 * Wraps a native external-application identifier made of an ID type, a content length and a
 * content string. Each field goes through CdeApiJNI using the stored address, and delete frees the
 * struct only when this wrapper owns it.
 */
package com.kn.jni;

/**
 * external application unique identifier
 */
public class KN_ExtApplicationID {
	private transient long swigCPtr;
	public transient boolean swigCMemOwn;

	public KN_ExtApplicationID(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(KN_ExtApplicationID obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CdeApiJNI.delete_KN_ExtApplicationID(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * The type is passed as its int code; null throws NullPointerException.
	 */
	public void setEExtAppIDType(KN_EXT_APP_ID_TYPE value) {
		CdeApiJNI.KN_ExtApplicationID_eExtAppIDType_set(swigCPtr, this, value.swigValue());
	}

	public KN_EXT_APP_ID_TYPE getEExtAppIDType() {
		return KN_EXT_APP_ID_TYPE.swigToEnum(CdeApiJNI.KN_ExtApplicationID_eExtAppIDType_get(swigCPtr, this));
	}

	/**
	 * The length is stored separately from pExtAppIDContent, and setting one does not update the
	 * other on the Java side.
	 */
	public void setUiContentLen(int value) {
		CdeApiJNI.KN_ExtApplicationID_uiContentLen_set(swigCPtr, this, value);
	}

	public int getUiContentLen() {
		return CdeApiJNI.KN_ExtApplicationID_uiContentLen_get(swigCPtr, this);
	}

	/**
	 * The string is sent to native code as is.
	 */
	public void setPExtAppIDContent(String value) {
		CdeApiJNI.KN_ExtApplicationID_pExtAppIDContent_set(swigCPtr, this, value);
	}

	public String getPExtAppIDContent() {
		return CdeApiJNI.KN_ExtApplicationID_pExtAppIDContent_get(swigCPtr, this);
	}

	/**
	 * Owning constructor; delete or finalize frees the new struct.
	 */
	public KN_ExtApplicationID() {
		this(CdeApiJNI.new_KN_ExtApplicationID(), true);
	}

}
