/*
 * Callbacks a file delivery listener receives: errors and warnings with an optional TTL, file list
 * and single-file availability, and download progress, suspension and failure. It also covers
 * storage problems, service list and download-state updates, initialization confirmation and a
 * reset notification.
 */
package com.qualcomm.msdc.controller;

import com.qualcomm.msdc.object.FDFile;

public interface IMSDCFileDeliveryControllerEventListener {

	public void fileDeliveryServiceError(int errorCode, String errorDetail, Integer TTL);
	
	public void fileDeliveryServiceWarning(int warningCode, String warningDetail, Integer TTL);

	public void fileListAvailable(int serviceId);
	
	public void fileAvailable(int serviceId, FDFile FDFile);
	
	public void fileDeliveryServiceInitializeConfirmation();
	
	/**
	 * Progress comes with the bytes downloaded so far, the total and the file size, plus the TMGI
	 * and a severity value.
	 */
	public void fileDownloadProgress(int serviceId, String fileUri, Long fileSizeDownloaded, Long fileSizeTotal, Long fileSize, Long TMGI, int severity);
	
	public void fileDownloadProgressSuspended(int serviceId, String remarks);
	
	public void fileDownloadFailure(int serviceId, String  fileName);

	public void fileDeliveryServiceListUpdate();

	/**
	 * The segment number and storage location report where the write failed for the given file.
	 */
	public void insufficientStorage(int serviceId, String fileUri, String storageLocation, Long segmentNumber);

	public void inaccessibleLocation(String serviceRefId, String fileUri);

	public void resetFileDeliveryNotification();
	
	public void activeFileDownloadStateInfoListUpdate();
}
