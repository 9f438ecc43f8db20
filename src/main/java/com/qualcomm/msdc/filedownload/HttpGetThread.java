/*
 * Runs one HTTP GET on its own thread and copies the response body into a local file, then reports
 * the outcome through the callback. On 200 it collapses repeated slashes in the target path,
 * creates missing parent directories and the file, and copies the body in 1024-byte chunks before
 * calling back with the path. Other response codes call back with a null path. Any exception
 * deletes the partly written file and calls back with code -1 and the exception text. The
 * connection is disconnected in every case.
 */
package com.qualcomm.msdc.filedownload;

import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.FDFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class HttpGetThread extends Thread {
	public String _httpUrl = null;
	public String _storagePathWithFileName = null;
	public IHTTPFileDownloadCallback _cb;
	public FDFile _fdFile;
	
	/**
	 * The read timeout (15 s) limits each wait for data; the connect timeout (20 s) limits opening
	 * the connection.
	 */
	public final int HTTP_READ_TIMEOUT = 15000;// milliseconds
	public final int HTTP_CONNECTION_TIMEOUT = 20000;// milliseconds
	public final int READ_BUFFER = 1024;

	public HttpGetThread(Object fdFile, String httpUrl, String storagePathWithFileName,
			IHTTPFileDownloadCallback cb) {
		_httpUrl = httpUrl ;
		_storagePathWithFileName = storagePathWithFileName;
		_cb = cb;
		_fdFile = (FDFile)fdFile;
	}

	/**
	 * Collapses each run of slashes into one. For example, "/data//msdc///a.txt" becomes
	 * "/data/msdc/a.txt". Null or empty input is returned unchanged.
	 */
	public String replaceMultipleSlash(String path){
		// To replace "///" with "/" for linux style path
		if (path != null && !path.isEmpty()){
			return path.replaceAll("/+", "/");
			
		}
		return path;
	}
	public void run() {
		MSDCLog.i("HttpGetThread : run()");
		HttpURLConnection urlConnection = null;
		File _httpFile = null;
		String _filePath = null;
		// Stays 0 if an exception comes before a response is read, but the catch block replaces it
		// with -1 either way.
		int _responseCode = 0;
		int _contentLength = 0;
		String _responseMessage = null;

		try {

			URL _url = new URL(_httpUrl);

			urlConnection = (HttpURLConnection) _url.openConnection();

			urlConnection.setReadTimeout(HTTP_READ_TIMEOUT /* milliseconds */);
			urlConnection.setConnectTimeout(HTTP_CONNECTION_TIMEOUT /* milliseconds */);
			urlConnection.setRequestMethod("GET");
			// Starts the query
			urlConnection.connect();
			_responseCode = urlConnection.getResponseCode();
			_contentLength = urlConnection.getContentLength();
			_responseMessage = urlConnection.getResponseMessage();

			MSDCLog.i("downloadFileUsingGetMethod : _responseCode for url "
					+ _httpUrl + " is: " + _responseCode
					+ " _contentLength = " + _contentLength
					+ " _responseMessage = " + _responseMessage);
			
			// Only exactly 200 writes a file. Other 2xx codes, such as 206, take the else branch
			// with a null path.
			if (_responseCode == HttpURLConnection.HTTP_OK) {

				_filePath = _storagePathWithFileName;
				MSDCLog.i("_filePath = " + _filePath);
				String fileName = null;
				MSDCLog.i("fileName = "+fileName);
				_filePath = replaceMultipleSlash(_filePath);
				MSDCLog.i("_filePath after replaceMultipleSlash = " + _filePath);
				// _httpFile is assigned here, before any I/O, so a failure after this point lets
				// the catch block delete the partial file. A path with no directory part has no
				// parent, so the parent check throws and the failure is reported as -1.
				_httpFile = new File(_filePath);
				// rest file path doesn't exists, create one
				if (!_httpFile.getParentFile().exists()) {
					_httpFile.getParentFile().mkdirs();
				}
				// even folder exist, check for file
				if (!_httpFile.exists()) {
					_httpFile.createNewFile();
				}
				// open file stream
				FileOutputStream _fileOutputStream = new FileOutputStream(_httpFile);
				// save to file system
				InputStream inputStream = urlConnection.getInputStream();
				byte[] buffer = new byte[READ_BUFFER];
				int count = -1;
				// read returns -1 at end of stream; each chunk writes only the bytes actually
				// read.
				while ((count = inputStream.read(buffer)) != -1)
					_fileOutputStream.write(buffer, 0, count);
				_fileOutputStream.close();
				inputStream.close();

				// send callback with status
				_cb.getHttpFileDownloadResponse(_fdFile, _filePath,
						_responseCode, _responseMessage, _httpUrl);

			} else {
				MSDCLog.i("downloadFileUsingGetMethod : _responseCode != HTTP_OK");
				_cb.getHttpFileDownloadResponse(_fdFile, null, _responseCode,
						_responseMessage, _httpUrl);

			}
		} catch (Exception e) {
			e.printStackTrace();
			MSDCLog.i("Exception occured: " + e);
			// Null when the failure happened before the 200 branch built the file, so nothing is
			// deleted in that case.
			if (_httpFile != null) {
				MSDCLog.i("Deleting incomplete downloaded file: "
						+ _httpFile + " with download content size:"
						+ _httpFile.length());
				_httpFile.delete();
			}
			// -1 equals ERROR_RESP_CODE_NON_HTTP, so the callback implementation still posts its
			// indication. _filePath may be null here if the failure came before it was set.
			_responseCode = -1;
			_cb.getHttpFileDownloadResponse(_fdFile, _filePath, _responseCode, e.toString(),
					_httpUrl);
		} finally {
			if (urlConnection != null)
				urlConnection.disconnect();
		}
	}
}
