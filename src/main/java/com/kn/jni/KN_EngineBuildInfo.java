/*
 * Wraps a native engine build-info struct whose four fields (major version, minor version, patch
 * number and build date) are all strings. Each field is read and written through CdeApiJNI against
 * the stored address. Release follows the same owned-only delete as the other wrappers.
 */
package com.kn.jni;

public class KN_EngineBuildInfo {
	/**
	 * Native address; set to 0 once delete has run.
	 */
	private long swigCPtr;
	/**
	 * Decides whether delete calls the native free.
	 */
	public boolean swigCMemOwn;

	public KN_EngineBuildInfo(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(KN_EngineBuildInfo obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	public void finalize() {
		delete();
	}

	/**
	 * synchronized so that a free triggered from finalize cannot overlap an explicit delete.
	 */
	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				CdeApiJNI.delete_KN_EngineBuildInfo(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * Each setter passes the string directly to native code, with no length or null check in Java.
	 */
	public void setMajorVersion(String value) {
		CdeApiJNI.KN_EngineBuildInfo_majorVersion_set(swigCPtr, this, value);
	}

	public String getMajorVersion() {
		return CdeApiJNI.KN_EngineBuildInfo_majorVersion_get(swigCPtr, this);
	}

	public void setMinorVersion(String value) {
		CdeApiJNI.KN_EngineBuildInfo_minorVersion_set(swigCPtr, this, value);
	}

	public String getMinorVersion() {
		return CdeApiJNI.KN_EngineBuildInfo_minorVersion_get(swigCPtr, this);
	}

	public void setPatchNum(String value) {
		CdeApiJNI.KN_EngineBuildInfo_patchNum_set(swigCPtr, this, value);
	}

	public String getPatchNum() {
		return CdeApiJNI.KN_EngineBuildInfo_patchNum_get(swigCPtr, this);
	}

	public void setBuildDate(String value) {
		CdeApiJNI.KN_EngineBuildInfo_buildDate_set(swigCPtr, this, value);
	}

	public String getBuildDate() {
		return CdeApiJNI.KN_EngineBuildInfo_buildDate_get(swigCPtr, this);
	}

	/**
	 * Allocates and owns a new native struct.
	 */
	public KN_EngineBuildInfo() {
		this(CdeApiJNI.new_KN_EngineBuildInfo(), true);
	}

}
