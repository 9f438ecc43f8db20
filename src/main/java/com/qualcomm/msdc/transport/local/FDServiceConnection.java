/*
 * Holds the binding to the file-delivery service. When Android connects, the binder is wrapped as
 * the service proxy and the registered connection callback hears connected for FILE_DELIVERY.
 * Service notifications arrive through the callback stub, which the owner fetches and hands to the
 * service; each one is posted to the registered transport receiver with an int key. A flag set
 * before unbinding decides whether the next disconnect is reported as deliberate or as a lost
 * connection.
 */
package com.qualcomm.msdc.transport.local;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qualcomm.ltebc.aidl.ActiveFileDownloadStateInfoList;
import com.qualcomm.ltebc.aidl.BroadcastCoverageNotification;
import com.qualcomm.ltebc.aidl.FileAvailableNotification;
import com.qualcomm.ltebc.aidl.FileDownloadFailureNotification;
import com.qualcomm.ltebc.aidl.FileDownloadProgress;
import com.qualcomm.ltebc.aidl.FileDownloadProgressSuspended;
import com.qualcomm.ltebc.aidl.FileDownloadStateUpdatesAvailable;
import com.qualcomm.ltebc.aidl.ILTEFileDeliveryService;
import com.qualcomm.ltebc.aidl.ILTEFileDeliveryServiceCallback;
import com.qualcomm.ltebc.aidl.InaccessibleLocation;
import com.qualcomm.ltebc.aidl.InsufficientStorage;
import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.ltebc.aidl.ServiceUpdatesAvailable;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

public class FDServiceConnection implements ServiceConnection {


    private IMSDCConnectionCallback mIMSDCConnectionCallback;
    /**
     * Public and also returned by the getter. It is null until the service connects and is set
     * back to null on disconnect, so callers must check it before each use.
     */
    public ILTEFileDeliveryService remoteFDService;
    /**
     * Picks the disconnect callback: false reports connectionLost, true reports disconnected. It
     * keeps its last set value until setDidUIDisconnect is called again.
     */
    private boolean didUIDisconnect = false;
    /**
     * May be null. sendToFDReceiver then logs an error and drops each notification.
     */
    private IMSDCTransportReceiver mIMSDCTransportReceiver;
    private IBinder mIBinder = null;

    // Each callback is forwarded to the receiver under its numeric message key.
    private ILTEFileDeliveryServiceCallback mFDCallback = new ILTEFileDeliveryServiceCallback.Stub() {

        @Override
        public void fileAvailable(FileAvailableNotification fileAvailableNotification) {
            MSDCLog.i("fileAvailable");
            sendToFDReceiver(22, fileAvailableNotification);
        }

        @Override
        public void fileDownloadState(ActiveFileDownloadStateInfoList activeFileDownloadStateInfoList) {
            MSDCLog.i("fileDownloadState");
            sendToFDReceiver(48, activeFileDownloadStateInfoList);
        }

        @Override
        public void fileDownloadStateUpdatesAvailable(FileDownloadStateUpdatesAvailable
                                                              fileDownloadStateUpdatesAvailable) {
            MSDCLog.i("fileDownloadStateUpdatesAvailable");
            sendToFDReceiver(49,
                    fileDownloadStateUpdatesAvailable);
        }

        @Override
        public void broadcastCoverageNotification(BroadcastCoverageNotification
                                                          broadcastCoverageNotification
        ) {
            // Coverage notifications are only logged on this connection, so the receiver never
            // gets a key for them from here.
            MSDCLog.i("broadcastCoverageNotification FD");
            MSDCLog.d("broadcastCoverageNotification ignored from FD connection");
        }

        @Override
        public void serviceUpdatesAvailable(ServiceUpdatesAvailable serviceUpdatesAvailable) {
            MSDCLog.i("serviceUpdatesAvailable FD "+serviceUpdatesAvailable.getAppInstanceId());
            sendToFDReceiver(23,
                    serviceUpdatesAvailable);
        }

        @Override
        public void serviceError(ServiceErrorNotification serviceErrorNotification) {
            MSDCLog.i("FD serviceError errorid = "+ serviceErrorNotification.getErrorId());
            sendToFDReceiver(26,
                    serviceErrorNotification);
        }

        @Override
        public void insufficientStorage(InsufficientStorage insufficientStorage) {
            MSDCLog.i("insufficientStorage");
            sendToFDReceiver(45,
                    insufficientStorage);
        }

        @Override
        public void inaccessibleLocation(InaccessibleLocation inaccessibleLocation) {
            MSDCLog.i("inaccessibleLocation");
            sendToFDReceiver(46,
                    inaccessibleLocation);
        }

        @Override
        public void fileDownloadProgress(FileDownloadProgress fileDownloadProgress) {
            MSDCLog.i("fileDownloadProgress");
            sendToFDReceiver(54,
                    fileDownloadProgress);
        }

        @Override
        public void fileDownloadProgressSuspended(FileDownloadProgressSuspended
                                                          fileDownloadProgressSuspended) {
            MSDCLog.i("fileDownloadProgressSuspended");
            sendToFDReceiver(56,
                    fileDownloadProgressSuspended);
        }

        @Override
        public void fileDownloadFailure(FileDownloadFailureNotification
                                                fileDownloadFailureNotification
        ) {
            MSDCLog.i("fileDownloadFailure");
            sendToFDReceiver(39,
                    fileDownloadFailureNotification);
        }
    };

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        MSDCLog.i("FDService Connected");
        this.mIBinder = iBinder;
        remoteFDService = ILTEFileDeliveryService.Stub.asInterface(iBinder);
        mIMSDCConnectionCallback.connected(MSDCModuleType.FILE_DELIVERY);

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared before the callback runs, so a listener that reads the proxy during the
        // disconnect sees null rather than a dead binder.
        remoteFDService = null;
        MSDCLog.i("FDService Disconnected");
        // Example: after setDidUIDisconnect(true) and an unbind, listeners get
        // disconnected(FILE_DELIVERY). With the default false, the same event reports
        // connectionLost(FILE_DELIVERY).
        if (!didUIDisconnect) {
            mIMSDCConnectionCallback.connectionLost(MSDCModuleType.FILE_DELIVERY);
        }else{
            mIMSDCConnectionCallback.disconnected(MSDCModuleType.FILE_DELIVERY);
        }
    }

    /**
     * Posts on the caller's thread. For the stub callbacks, that is the binder thread that
     * delivered the call. When no receiver is set, the payload is dropped after an error log.
     */
    public void sendToFDReceiver(int key, Object object) {
        if (mIMSDCTransportReceiver != null) {
            mIMSDCTransportReceiver.post(key, object);
        } else {
            MSDCLog.e("mIMSDCTransportReceiver null");
        }
    }


    /**
     * Returns the fully qualified name of the service's AIDL interface, not the name of this
     * class.
     */
    public static String getServiceAidlClassName() {
        return ILTEFileDeliveryService.class.getName();
    }

    public ILTEFileDeliveryService getILTEFileDeliveryService(){
        return remoteFDService;
    }

    /**
     * Returns the same stub instance on every call, so registering with the service and
     * unregistering later both use one object.
     */
    public ILTEFileDeliveryServiceCallback getILTEFileDeliveryServiceCallback(){
        return mFDCallback;
    }

    /**
     * Passing null, as MSDCConnectionFileDelivery does through its helper on deregister, makes
     * later notifications log and drop.
     */
    public void registerFDReceiver(IMSDCTransportReceiver mIMSDCTransportReceiver1) {
        this.mIMSDCTransportReceiver = mIMSDCTransportReceiver1;
    }

    public void registerMSDCConnectionCallback(IMSDCConnectionCallback mIMSDCConnectionCallback1) {
        this.mIMSDCConnectionCallback = mIMSDCConnectionCallback1;
    }

    /**
     * Set to true before a deliberate unbind, so the disconnect that follows reports disconnected
     * rather than connectionLost.
     */
    public void setDidUIDisconnect(boolean didUIDisconnect) {
        this.didUIDisconnect = didUIDisconnect;
    }

}
