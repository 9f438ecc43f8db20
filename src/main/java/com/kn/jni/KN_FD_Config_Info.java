/*
 * Wraps a native file-download configuration struct holding two size limits, one for any file and
 * one for automatic download. Each limit is read and written through CdeApiJNI using the stored
 * address. delete frees the struct only when this wrapper owns it.
 */
package com.kn.jni;

/**
 * File download related configurations
 */
public class KN_FD_Config_Info {
	/**
	 * Native address; set to 0 after delete.
	 */
	private long swigCPtr;
	public boolean swigCMemOwn;

	public KN_FD_Config_Info(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(KN_FD_Config_Info obj) {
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
				CdeApiJNI.delete_KN_FD_Config_Info(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	/**
	 * No range check is done in Java; the long goes straight to native code.
	 */
	public void setMaxFDFileSize(long value) {
		CdeApiJNI.KN_FD_Config_Info_maxFDFileSize_set(swigCPtr, this, value);
	}

	public long getMaxFDFileSize() {
		return CdeApiJNI.KN_FD_Config_Info_maxFDFileSize_get(swigCPtr, this);
	}

	/**
	 * Set independently of maxFDFileSize, since nothing in Java keeps the two limits consistent.
	 */
	public void setMaxAutoDownloadFDFileSize(long value) {
		CdeApiJNI.KN_FD_Config_Info_maxAutoDownloadFDFileSize_set(swigCPtr, this, value);
	}

	public long getMaxAutoDownloadFDFileSize() {
		return CdeApiJNI.KN_FD_Config_Info_maxAutoDownloadFDFileSize_get(swigCPtr, this);
	}

	/**
	 * Allocates a new native struct and owns it until delete or finalize.
	 */
	public KN_FD_Config_Info() {
		this(CdeApiJNI.new_KN_FD_Config_Info(), true);
	}

}
