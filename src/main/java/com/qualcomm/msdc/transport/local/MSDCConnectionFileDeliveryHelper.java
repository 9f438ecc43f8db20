package com.qualcomm.msdc.transport.local;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.RemoteException;

import com.qualcomm.ltebc.aidl.DeleteAllCapturedFiles;
import com.qualcomm.ltebc.aidl.DeleteFile;
import com.qualcomm.ltebc.aidl.DeregisterFdApp;
import com.qualcomm.ltebc.aidl.FdServices;
import com.qualcomm.ltebc.aidl.FileList;
import com.qualcomm.ltebc.aidl.GetCapturedFileList;
import com.qualcomm.ltebc.aidl.GetFileDeliveryServices;
import com.qualcomm.ltebc.aidl.GetFileDownloadState;
import com.qualcomm.ltebc.aidl.GetRunningFdServices;
import com.qualcomm.ltebc.aidl.RegisterFdApp;
import com.qualcomm.ltebc.aidl.RunningFdServiceList;
import com.qualcomm.ltebc.aidl.SetOptIn;
import com.qualcomm.ltebc.aidl.SetServiceClassFilter;
import com.qualcomm.ltebc.aidl.SetStorageLocation;
import com.qualcomm.ltebc.aidl.StartCapture;
import com.qualcomm.ltebc.aidl.StopAllPendingCaptures;
import com.qualcomm.ltebc.aidl.StopCapture;
import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.MSDCTransportUtils;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;

/**
 * This class provides access to the local service of MSDC Suite
 *
 */
public class MSDCConnectionFileDeliveryHelper {
    /**
     * Lazily created single instance shared by all callers. Creation is not synchronized, so the
     * first call should come from one thread.
     */
    private static MSDCConnectionFileDeliveryHelper ourInstance;
    /**
     * Non-null from a successful bindFDService until unbind or a successful deregister. Every remote call
     * checks it, and also checks the service it exposes, before use.
     */
    private FDServiceConnection rsFDConnection;
    /**
     * Kept here so that a receiver registered before binding is handed to the next connection that
     * gets created.
     */
    private IMSDCTransportReceiver mIMSDCTransportReceiver;

    private MSDCConnectionFileDeliveryHelper() {

    }

    public static MSDCConnectionFileDeliveryHelper getInstance() {
        if (ourInstance == null) {
            ourInstance = new MSDCConnectionFileDeliveryHelper();
        }
        return ourInstance;
    }

    /**
     * Binds only when no connection exists. A second call while one exists is reported as error
     * 40000 instead of rebinding.
     */
    public void bindFDService(IMSDCConnectionCallback connectionCallback) {
        if (rsFDConnection == null) {
            rsFDConnection = new FDServiceConnection();
            Intent intent = new Intent(FDServiceConnection.getServiceAidlClassName());
            intent.setPackage(MSDCInternalApplication.LTEBC_PACKAGE_NAME);
            MSDCLog.i("Binding to FileDeliveryService: intent = " + intent.toString());
            // The callback and receiver are attached before bindService so they are in place when
            // the connection reports it is connected.
            rsFDConnection.registerMSDCConnectionCallback(connectionCallback);
            rsFDConnection.registerFDReceiver(mIMSDCTransportReceiver);
            // Up to 3 attempts with BIND_ABOVE_CLIENT on older releases. From API 26 there is a
            // single attempt with BIND_AUTO_CREATE.
            int connectionTriglimit = 3;
            int bindOption = Context.BIND_ABOVE_CLIENT;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                MSDCLog.i("bind auto create as android version is 26 or above");
                bindOption = Context.BIND_AUTO_CREATE;
                connectionTriglimit = 1;
            }
            // A false result waits 500 ms before the next try, so three failures block the caller
            // for about 1.5 s. There is no sleep after a success.
            boolean boundText = false;
            for (int i = 0; i < connectionTriglimit; i++) {
                boundText = MSDCApplication.getAppContext().bindService(intent, rsFDConnection, bindOption);
                MSDCLog.i("Binding to FileDeliveryService result : " + boundText);
                if (boundText)
                    break;
                else {
                    try {
                        MSDCLog.i("Binding to FileDeliveryService waiting attempt : " + (i + 1));
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
            if (!boundText) {
                rsFDConnection = null;
            }
        } else {
            // The existing connection is left untouched.
            MSDCTransportUtils.processFileDeliveryError(40000, "Unable to Initialize FileDelivery Service");
        }
    }

    /**
     * Requests the deletion of all captured files from local storage and file
     * cache.
     *
     * @param request A <code>DeleteAllCapturedFiles</code> object that includes the application
     *                instance identifier.
     *
     * @return the result of the remote call, or -1 on failure
     */
    public int deleteAllCapturedFiles (DeleteAllCapturedFiles request) {
        MSDCLog.d("deleteAllCapturedFiles");
        try {
            // Returns -1 when not bound or when the service is not yet connected, the same value a
            // RemoteException produces.
            if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
                return rsFDConnection.getILTEFileDeliveryService().deleteAllCapturedFiles(request);
            }
        }
        catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return -1;
    }

    /**
     * Requests the deletion of a captured file from local storage and file
     * cache.
     *
     * @param request A <code>DeleteFile</code> object that describes the file to be deleted
     *                and that includes the application instance identifier.
     *
     * @return the result of the remote call, or -1 on failure
     */
    public int deleteFile (DeleteFile request) {
        MSDCLog.d("deleteFile");
        try {
            if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
                return rsFDConnection.getILTEFileDeliveryService().deleteFile(request);
            }
        }
        catch (RemoteException remoteException) {
            // On failure the error is logged and also reported as error 40002, unlike
            // deleteAllCapturedFiles, which only prints the trace.
            MSDCLog.e("Unable to delete file by id and uri " + remoteException.getStackTrace());
            MSDCTransportUtils.processFileDeliveryError(40002, "Unable to Delete File");

        }
        return -1;
    }

    /**
     * Returns true only when the remote deregister call does not throw. After that the service is
     * unbound and the connection dropped, so a later bindFDService creates a fresh one.
     */
    public boolean deregisterFDCallback(DeregisterFdApp request) {
        if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
            try {
                // Deregistration must happen before unbinding, because it uses the callback object
                // held by the connection.
                rsFDConnection.getILTEFileDeliveryService().deregister(request,rsFDConnection.getILTEFileDeliveryServiceCallback());
                MSDCLog.i("deregisterFDCallback");
                if (rsFDConnection != null) {
                    MSDCApplication.getAppContext().unbindService(rsFDConnection);
                    rsFDConnection = null;
                }

                return true;
            } catch (RemoteException e) {
                MSDCLog.e("Exception in deregisterFDCallback");
            }
        }

        return false;
    }

    /**
     * Requests the list of files available on local storage and sends it to
     * the registered receiver.
     *
     * @param request A <code>GetCapturedFileList</code> object that indicates the client
     *                that should be provided the previously captured files and
     *                includes the application instance identifier.
     *
     * @return 0 if a file list was received, -1 otherwise
     */
    public int getCapturedFileList(GetCapturedFileList request) {
        MSDCLog.d("getCapturedFileList");
        if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
            try {
                FileList fileList = rsFDConnection.getILTEFileDeliveryService().getCapturedFileList(request);
                MSDCLog.d("getCapturedFileList fileInfoList ="+fileList);

                // A null list still reaches the receiver (message 29). The return value only says
                // whether a list arrived.
                int result = -1;
                if (fileList != null) {
                    result = 0 ;
                }
                MSDCLog.i("serviceUpdatesAvailable FD " + request.getAppInstanceId() );
                rsFDConnection.sendToFDReceiver(29, fileList);

                return result;
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Requests the available file delivery services and sends them to the
     * registered receiver.
     *
     * @param request A <code>GetFileDeliveryServices</code> object that indicates the client
     *                that should be provided the list of available services and
     *                includes the application instance identifier.
     *
     * @return 0 if services were received, -1 otherwise
     */
    public int getFileDeliveryServices (GetFileDeliveryServices request) {
        MSDCLog.d("getFileDeliveryServices");
        FdServices fileDeliveryServices = null;
        try{
            if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
                fileDeliveryServices = rsFDConnection.getILTEFileDeliveryService().getFileDeliveryServices(request);

            }
            // Message 17 is sent with null when the service is not connected.
            rsFDConnection.sendToFDReceiver(17, fileDeliveryServices);

            if (fileDeliveryServices != null)
                return 0;
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        } catch(Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Returns the current state of the file download service.
     *
     * @param request A <code>GetFileDownloadState</code> object including the application
     *                instance identifier.
     *
     * @return the result of the remote call, or -1 on failure
     */
    public int getFileDownloadState (GetFileDownloadState request) {
        MSDCLog.d("getFileDownloadState");
        try {

            if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
                return rsFDConnection.getILTEFileDeliveryService().getFileDownloadState(request);
            }
        }
        catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return -1;
    }

    /**
     * Sends the list to the receiver as message 33, even when it is null. Returns 0 only for a
     * non-null list and -1 otherwise, including when not bound.
     */
    public int getRunningFdServices(GetRunningFdServices request) {
        MSDCLog.d("getRunningFdServices");
        RunningFdServiceList runningFdServiceList;
        if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
            try{
                runningFdServiceList  = rsFDConnection.getILTEFileDeliveryService().getRunningFdServices(request);
                rsFDConnection.sendToFDReceiver(33, runningFdServiceList);

                if (runningFdServiceList != null)
                    return 0;
            } catch (RemoteException remoteException) {
                remoteException.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Stores the receiver for future connections and also applies it to the current connection, if
     * any.
     */
    public void registerFDReceiver(IMSDCTransportReceiver imsdcTransportReceiver) {
        mIMSDCTransportReceiver = imsdcTransportReceiver;
        if (rsFDConnection != null) {
            rsFDConnection.registerFDReceiver(mIMSDCTransportReceiver);
        }
    }

    /**
     * Registers a file delivery client application with the File Cache
     * service.
     *
     * @param request A <code>RegisterFdApp</code> object including contact information and
     *                application instance identifier of the calling client.
     *
     * @return the result of the last registration attempt, or -1 on failure
     */
    public int registerFdApp (RegisterFdApp request) {
        MSDCLog.d("registerFdApp");
        int registerResult = -1;
        int registerRetry = 0;
        int REGISTER_RETRIES =5;
        try {
            while(registerResult != 0 && registerRetry < REGISTER_RETRIES &&
                    MSDCAppManagerImpl.getAppManagerImpInstance().getE911IndicationState() == 0) {
                registerRetry++;
                MSDCLog.i(" Register retry  attempt : " + registerRetry);
                // While the service is unconnected the result stays -1, so the remaining retries
                // are used up waiting for it to connect.
                if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
                    registerResult = rsFDConnection.getILTEFileDeliveryService().register(request, rsFDConnection.getILTEFileDeliveryServiceCallback());
                }
                if(registerResult != 0) {
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }

        } catch (RemoteException remoteException) {
            MSDCLog.e("Exception in registerFdApp");
        }

        return registerResult;
    }


    /**
     * Sets barring and other opt-in settings for file delivery service class
     * on the specified modem subscription.
     *
     * @param request A <code>SetOptIn</code> object including the subscription identifier,
     *                service class, and barring state.
     *
     * @return the result of the remote call, or -1 on failure
     */
    public int setOptIn (SetOptIn request) {
        MSDCLog.d("SetOptIn FD");
        try{
            if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
                return rsFDConnection.getILTEFileDeliveryService().setOptIn( request);
            }
        }catch (RemoteException remoteException){
            remoteException.printStackTrace();
        }

        return -1;
    }

    /**
     * Indicates the service class filter for the specified subscription.
     *
     * @param request A <code>SetServiceClassFilter</code> object including the subscription
     *                identifier and service class.
     *
     * @return the result of the remote call, or -1 on failure
     */
    public int setServiceClassFilter (SetServiceClassFilter request) {
        MSDCLog.d("setServiceClassFilter FD");
        try{
            if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
                return rsFDConnection.getILTEFileDeliveryService().setServiceClassFilter(request);
            }

        }catch (RemoteException remoteException){
            remoteException.printStackTrace();
        }
        return -1;
    }

    /**
     * Sets the storage location.
     *
     * @param request A <code>SetStorageLocation</code> object that indicates the client
     * and includes the application instance identifier.
     *
     * @return the result of the remote call, or -1 on failure
     */
    public int setStorageLocation (SetStorageLocation request) {
        MSDCLog.d("setStorageLocation");
        // Stays -1 unless the remote call returns.
        int errorCode = -1;
        try {
            if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
                errorCode = rsFDConnection.getILTEFileDeliveryService().setStorageLocation(request);
            }
        } catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }

        return errorCode;
    }

    /**
     * Starts a new file capture on the specified subscription and service
     * class.
     *
     * @param request A <code>StartCapture</code> object including the application instance
     *                identifier, subscription identifier, service class, barring state,
     *                file type, file transfer, and monitoring parameters.
     *
     * @return the result of the remote call, or -1 on failure
     */
    public int startCapture (StartCapture request) {
        MSDCLog.d("startCapture");
        if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
            try {

                // A RemoteException here and a missing connection both report error 40008 and
                // return -1.
                return rsFDConnection.getILTEFileDeliveryService().startCapture(request);
            } catch (RemoteException remoteException) {
                MSDCLog.e("Unable to start FD service" + remoteException.getStackTrace());
                MSDCTransportUtils.processFileDeliveryError(40008, "Unable to Start File Delivery Service");
            }
        }
        else {
            MSDCLog.e("Unable to start FD service rsFDConnection null");
            MSDCTransportUtils.processFileDeliveryError(40008, "Unable to Start File Delivery Service");
        }
        return -1;
    }
    
    /**
     * Does nothing until MSDC is initialized. Without an app context the start is deferred by
     * queuing a request with action 22.
     */
    public void startFDService() {
        if (MSDCInternalApplication.isMSDCInitialized) {
            MSDCLog.i("FileDelivery service may not be running, starting LTEFileDeliveryService");
            if (MSDCApplication.getAppContext() != null) {
                MSDCAppManagerImpl.getAppManagerImpInstance().startAndroidService(
                        FDServiceConnection.getServiceAidlClassName(),
                        "LTEFileDeliveryService",
                        "FileDelivery service");
                MSDCLog.i("FileDelivery service is running ..");
                MSDCLog.i("MSDC API Release Version: MSDC_LA_4.3.04.04.0");
            } else {
                MSDCLog.i("initializeFileDeliveryService getAppContext() returned NULL ");
                MSDCRequest msdcRequest = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
                msdcRequest.setAction(22);
                MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(msdcRequest);
            }
        }
    }

    /**
     * Deletes the pending files that need to be captured.
     *
     * @param request A <code>StopAllPendingCaptures</code> object that includes the application
     *                instance identifier.
     *
     * @return the result of the remote call, or -1 on failure
     */
    public int stopAllPendingCaptures (StopAllPendingCaptures request) {
        MSDCLog.d("stopAllPendingCaptures");
        try {
            if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
                return rsFDConnection.getILTEFileDeliveryService().stopAllPendingCaptures(request);
            }
        }
        catch (RemoteException remoteException) {
            remoteException.printStackTrace();
        }
        return -1;
    }

    /**
     * Stops the active file capture request on the specified subscription and
     * service class.
     *
     * @param request A <code>StopCapture</code> object including the application instance
     * identifier, subscription identifier, service class, and barring state.
     *
     * @return the result of the remote call, or -1 on failure
     */
    public int stopCapture (StopCapture request) {
        MSDCLog.d("stopCapture");
        try{
            if (rsFDConnection != null && rsFDConnection.getILTEFileDeliveryService() != null) {
                return rsFDConnection.getILTEFileDeliveryService().stopCapture(request);
            }
        }catch (RemoteException remoteException){
            // Failure is reported as error 40009. When not bound, -1 is returned without reporting
            // an error.
            MSDCLog.e("Unable to stop FD service" + remoteException.getStackTrace());
            MSDCTransportUtils.processFileDeliveryError(40009, "Unable to Stop File Delivery Service");
        }
        return -1;
    }

    /**
     * Flags the disconnect as caller-initiated before unbinding, so the connection can distinguish
     * it from an unexpected loss. Safe to call when already unbound.
     */
    public void unBindFDService() {
        MSDCLog.i("UNBIND_FD_SERVICE:" + (rsFDConnection != null));
        if(rsFDConnection != null) {
            // Must be set before unbindService so the flag is in place when the connection reacts
            // to the unbind.
            rsFDConnection.setDidUIDisconnect(true);
            MSDCApplication.getAppContext().unbindService(rsFDConnection);
            rsFDConnection = null;
        }
    }
}
