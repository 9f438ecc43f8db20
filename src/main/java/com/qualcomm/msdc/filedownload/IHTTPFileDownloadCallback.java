/*
 * Callback for a download result; ERROR_RESP_CODE_NON_HTTP (-1) marks a failure raised by an
 * exception rather than by an HTTP response.
 */
package com.qualcomm.msdc.filedownload;

public interface IHTTPFileDownloadCallback {
	
	public static final int ERROR_RESP_CODE_NON_HTTP = -1;
	void getHttpFileDownloadResponse(Object fdFile,String downloadedFilePath, Integer httpResCode, String httpResMsg, String requestedHttpURL);
}
