/*
 * Contract for the file delivery service: initialize and terminate it with parameter objects,
 * register and remove listeners, and set the storage location. It also starts and stops file
 * capture per service id, optionally narrowed to one file path or described by FileCaptureParams,
 * and deletes captured files.
 */
package com.qualcomm.msdc.controller;

import com.qualcomm.msdc.object.FileCaptureParams;
import com.qualcomm.msdc.object.FileDeliveryInitParams;
import com.qualcomm.msdc.object.FileDeliveryTerminateParams;

public interface IMSDCFileDeliveryController {
	
	public void terminateFileDeliveryService(FileDeliveryTerminateParams fileDeliveryTerminateParams);

    public void initializeFileDeliveryService(FileDeliveryInitParams fileDeliveryInitParams);

    public void addFileDeliveryEventListener(IMSDCFileDeliveryControllerEventListener fileDeliveryListener);

    public void removeFileDeliveryEventListener(IMSDCFileDeliveryControllerEventListener fileDeliveryListener);

	public void setStorageLocation(String storageLocation);

	/**
	 * Capture is keyed by service id alone here; the overloads below add a file path or take a
	 * FileCaptureParams object.
	 */
	public void startFileCapture(int serviceId);

	public void deleteAllCapturedFiles(int serviceId);

	public void stopFileCapture(int serviceId);

    public void startFileCapture(FileCaptureParams fileCaptureParams);

    public void startFileCapture(int serviceId, String filePath);

    public void stopFileCapture(int serviceId, String filePath);

    /**
     * Targets one file of a service, whereas deleteAllCapturedFiles clears every captured file of
     * the service.
     */
    public void deleteFile(int serviceId, String filePath);
}
