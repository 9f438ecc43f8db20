/*
 * Starts an HTTP download of a URL to a given local path and reports the result through the
 * callback.
 */
package com.qualcomm.msdc.filedownload;

public interface IHTTPFileDownload {
	void getHttpFiledownload(Object fdFile,String httpUrl, String storagePathWithFileName, IHTTPFileDownloadCallback cb);

}
