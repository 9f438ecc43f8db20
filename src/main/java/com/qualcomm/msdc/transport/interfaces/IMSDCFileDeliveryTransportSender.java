/*
 * Outbound file-delivery requests. Each method takes one request object and returns an int. The
 * requests cover app registration, service listing, capture control, captured-file cleanup,
 * opt-in, storage location, running services, download state and a service class filter. Nothing
 * here fixes what the int means.
 */
package com.qualcomm.msdc.transport.interfaces;

import com.qualcomm.ltebc.aidl.DeleteAllCapturedFiles;
import com.qualcomm.ltebc.aidl.DeleteFile;
import com.qualcomm.ltebc.aidl.DeregisterFdApp;
import com.qualcomm.ltebc.aidl.GetCapturedFileList;
import com.qualcomm.ltebc.aidl.GetFileDeliveryServices;
import com.qualcomm.ltebc.aidl.GetFileDownloadState;
import com.qualcomm.ltebc.aidl.GetRunningFdServices;
import com.qualcomm.ltebc.aidl.RegisterFdApp;
import com.qualcomm.ltebc.aidl.SetOptIn;
import com.qualcomm.ltebc.aidl.SetServiceClassFilter;
import com.qualcomm.ltebc.aidl.SetStorageLocation;
import com.qualcomm.ltebc.aidl.StartCapture;
import com.qualcomm.ltebc.aidl.StopAllPendingCaptures;
import com.qualcomm.ltebc.aidl.StopCapture;

public interface IMSDCFileDeliveryTransportSender {

    int registerFileDeliveryApp(RegisterFdApp registerFdApp);

    int deregisterFileDeliveryApp(DeregisterFdApp deregisterFdApp);

    int getFileDeliveryServices(GetFileDeliveryServices getFileDeliveryServices);

    /**
     * Capture control works at two widths: one capture at a time through startCapture and
     * stopCapture, or every pending capture at once through stopAllPendingCaptures.
     */
    int startCapture(StartCapture startCapture);

    int stopCapture(StopCapture stopCapture);

    int stopAllPendingCaptures(StopAllPendingCaptures stopAllPendingCaptures);

    int getCapturedFileList(GetCapturedFileList getCapturedFileList);

    int deleteFile(DeleteFile deleteFile);

    /**
     * deleteFile removes one captured file, while this call removes all of them.
     */
    int deleteAllCapturedFiles(DeleteAllCapturedFiles deleteAllCapturedFiles);

    int setOptIn(SetOptIn setOptIn);

    int setStorageLocation(SetStorageLocation setStorageLocation);

    int getRunningFdServices(GetRunningFdServices getRunningFdServices);

    int getFileDownloadState(GetFileDownloadState getFileDownloadState);

    int setServiceClassFilter(SetServiceClassFilter setServiceClassFilter);

}
