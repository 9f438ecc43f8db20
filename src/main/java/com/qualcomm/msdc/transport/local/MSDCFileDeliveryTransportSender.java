/*
 * Forwards each file delivery request to the MSDCConnectionFileDeliveryHelper singleton, one
 * helper method per request type. Every method returns 0 once the helper call returns, so the
 * return value here never carries the helper's outcome. The helper is looked up through
 * getInstance on each call rather than held in a field. Each request object is passed through
 * unchanged, and this class keeps no state of its own.
 */
package com.qualcomm.msdc.transport.local;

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
import com.qualcomm.msdc.transport.interfaces.IMSDCFileDeliveryTransportSender;

/**
 * All API calls to File delivery module  will be redirected from this class to LTE BC service
 */
public class MSDCFileDeliveryTransportSender implements IMSDCFileDeliveryTransportSender {
    @Override
    public int deleteAllCapturedFiles(DeleteAllCapturedFiles deleteAllCapturedFiles) {
        // Deletion of all captured files is left wholly to the helper; 0 comes back regardless of
        // what was deleted.
        MSDCConnectionFileDeliveryHelper.getInstance().deleteAllCapturedFiles(deleteAllCapturedFiles);
        return 0;
    }

    @Override
    public int deleteFile(DeleteFile deleteFile) {
        MSDCConnectionFileDeliveryHelper.getInstance().deleteFile(deleteFile);
        return 0;
    }

    @Override
    public int deregisterFileDeliveryApp(DeregisterFdApp deregisterFdApp) {
        // Deregistration maps to the helper's deregisterFDCallback, and 0 is returned whatever
        // that call does.
        MSDCConnectionFileDeliveryHelper.getInstance().deregisterFDCallback(deregisterFdApp);
        return 0;
    }

    @Override
    public int getCapturedFileList(GetCapturedFileList getCapturedFileList) {
        // Any captured file list produced by the helper does not come back through this return
        // value, which stays 0.
        MSDCConnectionFileDeliveryHelper.getInstance().getCapturedFileList(getCapturedFileList);
        return 0;
    }

    @Override
    public int getFileDeliveryServices(GetFileDeliveryServices getFileDeliveryServices) {
        MSDCConnectionFileDeliveryHelper.getInstance().getFileDeliveryServices(getFileDeliveryServices);
        return 0;
    }

    @Override
    public int getRunningFdServices(GetRunningFdServices getRunningFdServices) {
        MSDCConnectionFileDeliveryHelper.getInstance().getRunningFdServices(getRunningFdServices);
        return 0;
    }

    @Override
    public int getFileDownloadState(GetFileDownloadState getFileDownloadState) {
        MSDCConnectionFileDeliveryHelper.getInstance().getFileDownloadState(getFileDownloadState);
        return 0;
    }


    @Override
    public int registerFileDeliveryApp(RegisterFdApp registerFdApp) {
        // Registration maps to the helper's registerFdApp. A 0 here does not show that the app was
        // registered.
        MSDCConnectionFileDeliveryHelper.getInstance().registerFdApp(registerFdApp);
        return 0;
    }

    @Override
    public int setOptIn(SetOptIn setOptIn) {
        MSDCConnectionFileDeliveryHelper.getInstance().setOptIn(setOptIn);
        return 0;
    }

    @Override
    public int setServiceClassFilter(SetServiceClassFilter setServiceClassFilter) {
        MSDCConnectionFileDeliveryHelper.getInstance().setServiceClassFilter(setServiceClassFilter);
        return 0;
    }

    @Override
    public int setStorageLocation(SetStorageLocation setStorageLocation) {
        // The storage location is handed on unchanged; no check of it is made here.
        MSDCConnectionFileDeliveryHelper.getInstance().setStorageLocation(setStorageLocation);
        return 0;
    }

    @Override
    public int startCapture(StartCapture startCapture) {
        MSDCConnectionFileDeliveryHelper.getInstance().startCapture(startCapture);
        return 0;
    }

    @Override
    public int stopAllPendingCaptures(StopAllPendingCaptures stopAllPendingCaptures) {
        // Stopping all pending captures goes through the helper in a single call, with 0 returned.
        MSDCConnectionFileDeliveryHelper.getInstance().stopAllPendingCaptures(stopAllPendingCaptures);
        return 0;
    }

    @Override
    public int stopCapture(StopCapture stopCapture) {
        MSDCConnectionFileDeliveryHelper.getInstance().stopCapture(stopCapture);
        return 0;
    }

}
