/*
 * Handles the result of a finished HTTP download. On HTTP 200 it stores the local path on the
 * FDFile, clears the file's download URL, and, if the app manager requires it, calls deleteFile
 * with its last argument true. For a success or the non-HTTP error code it then posts message 44
 * carrying the FDFile to the MSDC handler. Any other code is only logged.
 */
package com.qualcomm.msdc.filedownload;

import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.controller.MSDCFileDeliveryController;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.FDFile;

import java.net.HttpURLConnection;

public class HTTPFileDownloadCallbackImpl implements IHTTPFileDownloadCallback {

	@Override
	public void getHttpFileDownloadResponse(Object fdFile, String downloadedFilePath, Integer httpResCode,
			String httpResMsg, String requestedHttpURL) {
		boolean sendInd = false;
		// fdFile must be an FDFile or the cast throws ClassCastException.
		FDFile _fdFile = (FDFile) fdFile;
		MSDCLog.d("getHttpFileDownloadResponse: downloadedFilePath = "
				+ downloadedFilePath + " httpResCode = " + httpResCode
				+ ", httpResMsg = " + httpResMsg + " requestedHttpURL = "
				+ requestedHttpURL);

		// httpResCode is an Integer that is unboxed for this comparison, so a null code throws
		// NullPointerException.
		if (httpResCode == HttpURLConnection.HTTP_OK) {
			MSDCLog.d("getHttpFileDownloadResponse:  Successful download update the path");
			_fdFile.getFileInfo().downloadedLocation = downloadedFilePath;
			_fdFile.getFileInfo().downloadHttpUrl = "";
			sendInd = true;
			if(MSDCAppManagerImpl.getAppManagerImpInstance().getIsDeleteHTTPFileRequired()){
				MSDCLog.d("getHttpFileDownloadResponse: sending delete file with remove from file system only");
				MSDCFileDeliveryController.getInstance().deleteFile(_fdFile.getServiceHandle(), _fdFile.getFileInfo().uri, true);
			}
			
		} else if (httpResCode == IHTTPFileDownloadCallback.ERROR_RESP_CODE_NON_HTTP){
			// The indication is still posted, with the FDFile's location fields left unchanged.
			sendInd = true;
			MSDCLog.d("getHttpFileDownloadResponse:  Failure, ERROR_RESP_CODE_NON_HTTP  File Copy Failure");
		} else {
			// For example, 404 or 500 ends here, and no message is posted.
			MSDCLog.d("getHttpFileDownloadResponse:  Failure: " + httpResCode);
		}

		if (sendInd) {
			MSDCApplication.getMSDCMessageHandler().sendMessage(
					MSDCApplication
							.getMSDCMessageHandler()
							.obtainMessage(
									44,
									_fdFile));

		}
	}
}
