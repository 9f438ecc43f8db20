/*
 * Holds the binding to the group call service. When Android connects, the binder becomes an
 * ILTEService proxy and the registered connection callback hears connected for GROUP_CALL. Service
 * notifications come in through the callback stub, which the owner fetches and hands to the
 * service. Each one is logged with its service handle or app instance id, then posted to the
 * registered receiver. A flag set before unbinding chooses between disconnected and connectionLost
 * when the service goes away.
 */
package com.qualcomm.msdc.transport.local;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qualcomm.ltebc.aidl.ILTEService;
import com.qualcomm.ltebc.aidl.ILTEServiceCallback;
import com.qualcomm.ltebc.aidl.SaiListUpdateNotification;
import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.ltebc.aidl.ServiceInterfaceNotification;
import com.qualcomm.ltebc.aidl.ServiceStalledNotification;
import com.qualcomm.ltebc.aidl.ServiceStartedNotification;
import com.qualcomm.ltebc.aidl.ServiceStoppedNotification;
import com.qualcomm.ltebc.aidl.UpdateServiceHandle;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

public class GroupCallServiceConnection implements ServiceConnection {

    /**
     * Null until the service connects and again after a disconnect. getILTEService returns it
     * unchecked, so callers must test for null.
     */
    private ILTEService remoteLTEService;
    private IMSDCConnectionCallback mIMSDCConnectionCallback;
    /**
     * May be null. sendToReceiver then logs an error instead of posting.
     */
    private IMSDCTransportReceiver mIMSDCTransportReceiver;
    private IBinder mIBinder = null;
    /**
     * Chooses the disconnect report: false gives connectionLost, true gives disconnected. It keeps
     * its last value until the setter changes it.
     */
    private boolean didUIDisconnect = false;


    // Each callback is forwarded to the receiver under its numeric message key.
    private ILTEServiceCallback mLTECallback = new ILTEServiceCallback.Stub() {
        @Override
        public void serviceError(ServiceErrorNotification serviceErrorNotification) {
            MSDCLog.i("serviceError for service handle: " + serviceErrorNotification.getServiceHandle());
            MSDCLog.i("serviceError errorid = " + serviceErrorNotification.getErrorId());
            // Uses the same key, 26, as the file-delivery connection's serviceError, so a receiver
            // shared by both connections sees one key for errors from either service.
            sendToReceiver(26, serviceErrorNotification);

        }

        @Override
        public void serviceStarted(ServiceStartedNotification serviceStartedNotification) {
            MSDCLog.i("serviceStarted for service handle: " + serviceStartedNotification.getServiceHandle());
            sendToReceiver(57, serviceStartedNotification);
        }

        @Override
        public void serviceStopped(ServiceStoppedNotification serviceStoppedNotification) {
            MSDCLog.i("serviceStopped for service handle: " + serviceStoppedNotification.getServiceHandle());
            sendToReceiver(58, serviceStoppedNotification);
        }

        @Override
        public void serviceStalled(ServiceStalledNotification serviceStalledNotification) {
            MSDCLog.i("serviceStalled for service handle: " + serviceStalledNotification.getServiceHandle());
            sendToReceiver(59, serviceStalledNotification);

        }

        @Override
        public void interfaceIndication(ServiceInterfaceNotification serviceInterfaceNotification) {
            MSDCLog.i("interfaceIndication for app instance: " + serviceInterfaceNotification.getAppInstanceId());
            sendToReceiver(61, serviceInterfaceNotification);
        }

        @Override
        public void saiListUpdate(SaiListUpdateNotification saiListUpdateNotification) {
            MSDCLog.i("saiListUpdate for app instance: " + saiListUpdateNotification.getAppInstanceId());
            sendToReceiver(62, saiListUpdateNotification);
        }

        @Override
        public void updateServiceHandle(UpdateServiceHandle updateServiceHandle) {
            MSDCLog.i("updateServiceHandle for service handle: " + updateServiceHandle.getServiceHandle());
            sendToReceiver(63,
                    updateServiceHandle);
        }
    };

    @Override
    public void onServiceConnected(ComponentName name, IBinder iBinder) {
        MSDCLog.i("GroupCall Service Connected");
        this.mIBinder = iBinder;
        remoteLTEService = ILTEService.Stub.asInterface(iBinder);
        mIMSDCConnectionCallback.connected(MSDCModuleType.GROUP_CALL);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Dropped before either callback fires, so listeners reading the proxy during the
        // disconnect get null.
        remoteLTEService = null;
        // Example: with the flag left false, losing the service reports
        // connectionLost(GROUP_CALL). After setDidUIDisconnect(true) and an unbind, it reports
        // disconnected(GROUP_CALL).
        if (!didUIDisconnect) {
            mIMSDCConnectionCallback.connectionLost(MSDCModuleType.GROUP_CALL);
        }else{
            mIMSDCConnectionCallback.disconnected(MSDCModuleType.GROUP_CALL);
        }
        MSDCLog.i("GroupCall Service Disconnected");
    }

    /**
     * Logs every key before the null check, so even a dropped notification leaves its key in the
     * log. The post runs on the calling thread, which for the stub is the binder thread.
     */
    public void sendToReceiver(int key, Object object) {
        MSDCLog.i("sendToReceiver key "+key);
        if (mIMSDCTransportReceiver != null) {
            mIMSDCTransportReceiver.post(key, object);
        } else {
            MSDCLog.e("mIMSDCTransportReceiver null");
        }
    }

    /**
     * Returns the fully qualified name of the ILTEService AIDL interface, not the name of this
     * class.
     */
    public static String getServiceAidlClassName() {
        return ILTEService.class.getName();
    }

    public  ILTEService getILTEService(){
        return remoteLTEService;
    }

    /**
     * Returns one fixed stub instance, so registering with and unregistering from the service both
     * refer to the same object.
     */
    public  ILTEServiceCallback getILTEServiceCallback(){
        return mLTECallback;
    }

    public void registerMSDCConnectionCallback(IMSDCConnectionCallback mIMSDCConnectionCallback) {
        this.mIMSDCConnectionCallback = mIMSDCConnectionCallback;
    }

    /**
     * A null argument turns later notifications into logged drops.
     */
    public void registerReceiver(IMSDCTransportReceiver mIMSDCTransportReceiver) {
        this.mIMSDCTransportReceiver = mIMSDCTransportReceiver;
    }

    /**
     * Set to true before a deliberate unbind, so the following disconnect is reported as
     * disconnected, not as a lost connection.
     */
    public void setDidUIDisconnect(boolean didUIDisconnect) {
        this.didUIDisconnect = didUIDisconnect;
    }
}
