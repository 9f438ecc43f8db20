package com.qualcomm.msdc.transport.local;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qualcomm.ltebc.aidl.BroadcastCoverageNotification;
import com.qualcomm.ltebc.aidl.ILTENetworkService;
import com.qualcomm.ltebc.aidl.ILTENetworkServiceCallback;
import com.qualcomm.ltebc.aidl.RoamingNotification;
import com.qualcomm.ltebc.aidl.SignalLevelNotification;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

/**
 * LTE Network Service implementation.
 */
public class NetworkServiceConnection implements ServiceConnection {

    public ILTENetworkService remoteLTEService;
    private IMSDCTransportReceiver mIMSDCTransportReceiver;
    private boolean didUIDisconnect = false;
    private IMSDCConnectionCallback mIMSDCConnectionCallback;
    private IBinder mIBinder = null;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        MSDCLog.i("Network Service Connected");
        mIBinder = service;
        // The proxy is rebuilt from the raw binder on every connect, so a reconnect after a
        // service restart replaces any stale proxy.
        remoteLTEService = ILTENetworkService.Stub.asInterface(mIBinder);
        // The connection callback must be registered before binding; otherwise this dereferences
        // null.
        mIMSDCConnectionCallback.connected(MSDCModuleType.NETWORK);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared before notifying so listeners that query getILTENetworkService during the
        // callback see no service.
        remoteLTEService = null;
        MSDCLog.i("NetworkService Disconnected");
        // Without a UI-requested disconnect the loss is reported as connectionLost, which
        // separates a service crash or restart from a deliberate unbind.
        if ( didUIDisconnect == false ){
            mIMSDCConnectionCallback.connectionLost(MSDCModuleType.NETWORK);
        }
        else {
            mIMSDCConnectionCallback.disconnected(MSDCModuleType.NETWORK);
        }
    }

    /**
     * Send the service callbacks to the module receiver.
     * @param what Message ID
     * @param obj Message paramaeter
     */
    public void sendToNWReceiver(int what, Object obj) {
        // Notifications arriving before a receiver is registered are logged and dropped, not
        // queued.
        if (mIMSDCTransportReceiver != null) {
            mIMSDCTransportReceiver.post(what, obj);
        }else{
            MSDCLog.e("mIMSDCTransportReceiver null");
        }
    }
    /**
     * Return the LTE Service Class name
     *
     * @return LTENetworkService class name
     */
    public static String getServiceAidlClassName() {
        return ILTENetworkService.class.getName();
    }

    /**
     * Retrieves the {@link ILTENetworkService}
     * @return LTE Network Service
     */
    public ILTENetworkService getILTENetworkService() {
        // Returns null until the service connects and again after it disconnects, so callers must
        // check before use.
        return remoteLTEService;
    }

    /**
     * Retrieves the {@link ILTENetworkServiceCallback}
     * @return LTE Network Service callback interface
     */
    public ILTENetworkServiceCallback getILTENetworkServiceCallback() {
        // The same stub instance is returned each time, so registering and unregistering with the
        // service use one identity.
        return mLTECallback;
    }

    /**
     * Service callback implementation
     */
    private ILTENetworkServiceCallback mLTECallback = new ILTENetworkServiceCallback.Stub() {

        @Override
        public void roamingNotification(RoamingNotification roamingNotification) {
            MSDCLog.i("roamingNotification Network");
            // Message IDs are shared with the receiver's dispatch; changing a number here requires
            // the matching change on the receiving side.
            sendToNWReceiver(43, roamingNotification);

        }

        @Override
        public void signalLevelNotification(SignalLevelNotification signalLevelNotification) {
            MSDCLog.i("signalLevelNotification Network");
            sendToNWReceiver(36, signalLevelNotification);
        }

        @Override
        public void broadcastCoverageNotification(
                BroadcastCoverageNotification coverageNotification) {
            MSDCLog.i("broadcastCoverageNotification Network");
            sendToNWReceiver(24, coverageNotification);
        }

    };

    /**
     * Registers the connection callback.
     * @param msdcConnectionCallback MSDCConnection callback
     */
    public void registerMSDCConnectionCallback(IMSDCConnectionCallback msdcConnectionCallback) {
        mIMSDCConnectionCallback = msdcConnectionCallback;
    }

    /**
     * Registers the transport receiver.
     * @param receiver transport receiver
     */
    public void registerNWReceiver(IMSDCTransportReceiver receiver) {
        // Replaces any earlier receiver; only one receiver gets notifications at a time.
        mIMSDCTransportReceiver = receiver;
    }

    /**
     * Register a disconnect Request from UI. This distinguishes the difference between a UI initiated disconnect and
     * a disconnect from Framework crash/restart.
     */
    public void setDidUIDisconnect(boolean flag) {
        // The flag is never reset here, so after a UI disconnect a later unexpected loss is still
        // reported as a plain disconnect unless the caller clears it.
        didUIDisconnect = flag;
    }
}
