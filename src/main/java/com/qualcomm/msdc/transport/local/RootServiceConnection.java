package com.qualcomm.msdc.transport.local;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.qualcomm.ltebc.aidl.E911Notification;
import com.qualcomm.ltebc.aidl.ILTERootService;
import com.qualcomm.ltebc.aidl.ILTERootServiceCallback;
import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

/**
 * LTE Root Service implementation.
 */
public class RootServiceConnection implements ServiceConnection {

    private ILTERootService mILTERootService;
    private boolean didUIDisconnect = false;
    private IMSDCTransportReceiver mIMSDCTransportReceiver;
    private IMSDCConnectionCallback mIMSDCConnectionCallback;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        MSDCLog.i("Root Service Connected");
        // No binder is kept for the root service; only the proxy is held.
        mILTERootService = ILTERootService.Stub.asInterface(service);
        // The app manager is told the root service is up before listeners are notified, so their
        // connected handling can rely on that flag.
        MSDCAppManagerImpl.getAppManagerImpInstance().setRootServiceConnected(true);
        // The connection callback must be registered before binding; otherwise this dereferences
        // null.
        mIMSDCConnectionCallback.connected(MSDCModuleType.ROOT);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared before notifying so listeners see no service during connectionLost or
        // disconnected.
        mILTERootService = null;
        MSDCLog.i("RootService Disconnected");
        // Without a UI-requested disconnect the loss is reported as connectionLost rather than an
        // intended disconnect.
        if ( didUIDisconnect == false ){
            mIMSDCConnectionCallback.connectionLost(MSDCModuleType.ROOT);
        }
        else {
            mIMSDCConnectionCallback.disconnected(MSDCModuleType.ROOT);
        }
    }

    /**
     * Send the service callbacks to the module receiver.
     * @param what Message ID
     * @param obj Message paramaeter
     */
    public void sendToRootReceiver(int what, Object obj) {
        // Notifications arriving before a receiver is registered are logged and dropped.
        if (mIMSDCTransportReceiver != null) {
            mIMSDCTransportReceiver.post(what, obj);
        }
        else {
            MSDCLog.e("mIMSDCTransportReceiver null");
        }
    }

    /**
     * Return the LTE Service Class name
     * @return LTERootService class name
     */
    public static String getServiceAidlClassName() {
        return ILTERootService.class.getName();
    }

    /**
     * Retrieves the {@link ILTERootService}
     * @return LTE Root Service
     */
    public ILTERootService getILTERootService() {
        return mILTERootService;
    }

    /**
     * Retrieves the {@link ILTERootServiceCallback}
     * @return LTE Root Service callback interface
     */
    public ILTERootServiceCallback getILTERootServiceCallback() {
        return mLTECallback;
    }

    /**
     * Service callback implementation
     */
    private ILTERootServiceCallback mLTECallback = new ILTERootServiceCallback.Stub() {

        /**
         * {@inheritDoc}
         */
        @Override
        public void e911Notification(E911Notification e911Notification) {
            // Assumes the service never delivers a null notification; a null here throws before
            // anything is posted.
            MSDCLog.i(" e911Notification :" + e911Notification.getState() + " appId: "
                            + e911Notification.getAppId());
            sendToRootReceiver(55, e911Notification);
        }

        @Override
        public void carrierSpecificNotification(String notification) {
            MSDCLog.i("carrierSpecificNotification");
            // Uses the same message ID as the streaming connection's carrier notification, so the
            // receiver cannot tell which service sent it from the ID alone.
            sendToRootReceiver(50, notification);
        }

        @Override
        public void errorNotification(ServiceErrorNotification notification) {
            // Error notifications bypass the transport receiver and are handled directly by the
            // root helper singleton.
            MSDCConnectionRootHelper.getInstance().processErrorNotification(notification);
        }
    };

    /**
     * Registers the connection callback.
     * @param callback MSDCConnection callback
     */
    public void registerMSDCConnectionCallback(IMSDCConnectionCallback callback) {
        mIMSDCConnectionCallback = callback;
    }

    /**
     * Registers the transport receiver.
     * @param receiver transport receiver
     */
    public void registerRootReceiver(IMSDCTransportReceiver receiver) {
        mIMSDCTransportReceiver = receiver;
    }

    /**
     * Register a disconnect Request from UI. This distinguishes the difference between a UI initiated disconnect and
     * a disconnect from Framework crash/restart.
     */
    public void setDidUIDisconnect(boolean flag) {
        // The flag is never reset here; the caller must clear it or a later crash is reported as
        // an intended disconnect.
        didUIDisconnect = flag;
    }
}
