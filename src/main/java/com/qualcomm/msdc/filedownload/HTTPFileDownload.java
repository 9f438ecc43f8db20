/*
 * Starts each download on its own new HttpGetThread and returns at once; the result reaches the
 * callback later, on that thread.
 */
package com.qualcomm.msdc.filedownload;

public class HTTPFileDownload implements IHTTPFileDownload {

	@Override
	public void getHttpFiledownload(Object fdFile, String httpUrl,String storagePathWithFileName,  IHTTPFileDownloadCallback cb) {
		HttpGetThread httpGetThread = new HttpGetThread(
				fdFile, httpUrl, storagePathWithFileName,cb);
		httpGetThread.start();

	}

}
