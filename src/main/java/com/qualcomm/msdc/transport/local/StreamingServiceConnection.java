/*
 * Links this process to the LTE streaming service through Android's ServiceConnection. On connect
 * it wraps the binder as an ILTEStreamingService and notifies the registered connection callback.
 * On disconnect it clears that reference and reports either a requested disconnect or a lost
 * connection, depending on the UI flag. It also owns an AIDL callback stub, handed out by
 * getILTEStreamingServiceCallback, which logs each notification and posts it with a fixed message
 * ID to the registered transport receiver. The connection callback must be registered before the
 * service binds. Notifications that arrive before a receiver is registered are logged and dropped.
 */
package com.qualcomm.msdc.transport.local;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;

import com.qualcomm.ltebc.aidl.BroadcastCoverageNotification;
import com.qualcomm.ltebc.aidl.ILTEStreamingService;
import com.qualcomm.ltebc.aidl.ILTEStreamingServiceCallback;
import com.qualcomm.ltebc.aidl.MpdUpdateNotification;
import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.ltebc.aidl.ServiceInitiatedNotification;
import com.qualcomm.ltebc.aidl.ServiceStalledNotification;
import com.qualcomm.ltebc.aidl.ServiceStartedNotification;
import com.qualcomm.ltebc.aidl.ServiceStoppedNotification;
import com.qualcomm.ltebc.aidl.ServiceUpdatesAvailable;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnectionCallback;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

/**
 * LTE Streaming Service implementation.
 */
public class StreamingServiceConnection implements ServiceConnection {

    /**
     * Null until onServiceConnected runs and again after onServiceDisconnected, so callers of
     * getILTEStreamingService must handle null.
     */
    public ILTEStreamingService remoteLTEService;

    private String[] appInstanceId = {""};

    /**
     * Taken from the application again on every connect.
     */
    private Handler messageHandler;

    private IBinder mIBinder = null;

    /**
     * Selects between disconnected and connectionLost in onServiceDisconnected. Nothing here
     * resets it, so it keeps its value until setDidUIDisconnect is called again.
     */
    private boolean didUIDisconnect = false;

    private IMSDCTransportReceiver mIMSDCTransportReceiver;
    /**
     * Used without a null check in both connection methods, so it must be registered before the
     * service connects or disconnects.
     */
    private IMSDCConnectionCallback mIMSDCConnectionCallback;

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

        MSDCLog.i("BroadcastService Connected");
        mIBinder = service;
        // asInterface returns the local object when the binder lives in this process, otherwise a
        // proxy that forwards calls over IPC.
        remoteLTEService = ILTEStreamingService.Stub.asInterface(mIBinder);
        messageHandler = MSDCApplication.getMSDCMessageHandler();
        // Called only after remoteLTEService is set, so the callback can use
        // getILTEStreamingService right away.
        mIMSDCConnectionCallback.connected(MSDCModuleType.STREAMING);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onServiceDisconnected(ComponentName name) {
        // Cleared before the disconnect is reported, so code reacting to the callback cannot reach
        // the dead binder.
        remoteLTEService = null;

        // The flag defaults to false, so any disconnect not preceded by setDidUIDisconnect(true)
        // is reported as a lost connection.
        if ( didUIDisconnect == false ){
            mIMSDCConnectionCallback.connectionLost(MSDCModuleType.STREAMING);
        }
        else {
            mIMSDCConnectionCallback.disconnected(MSDCModuleType.STREAMING);
        }
        MSDCLog.i("BroadcastService Disconnected");
    }

    /**
     * Send the service callbacks to the module receiver.
     * @param what Message ID
     * @param obj Message paramaeter
     */
    public void sendToStreamingReceiver(int what, Object obj) {
        // The receiver is unset if a notification arrives before registerStreamingReceiver. In
        // that case the message is not queued, only logged.
        if (mIMSDCTransportReceiver != null) {
            mIMSDCTransportReceiver.post(what, obj);
        }
        else {
            MSDCLog.e("mIMSDCTransportReceiver null");
        }
    }
    /**
     * Return the LTE Service Class name
     *
     * @return LTEStreamingService class name
     */
    public static String getServiceAidlClassName() {
        return ILTEStreamingService.class.getName();
    }

    /**
     * Retrieves the {@link ILTEStreamingService}
     * @return LTE Streaming Service
     */
    public ILTEStreamingService getILTEStreamingService() {
        return remoteLTEService;
    }

    /**
     * Retrieves the {@link ILTEStreamingServiceCallback}
     * @return LTE Streaming Service callback interface
     */
    public ILTEStreamingServiceCallback getILTEStreamingServiceCallback() {
        return mLTECallback;
    }

    /**
     * Service callback implementation
     */
    private ILTEStreamingServiceCallback mLTECallback = new ILTEStreamingServiceCallback.Stub() {


		/**
         * {@inheritDoc}
         */
		@Override
		public void serviceStalled(ServiceStalledNotification streamingServiceStalledNotification) {
			MSDCLog.i("serviceStalled for service handle: " + streamingServiceStalledNotification.getServiceHandle());
			// Each callback posts the notification object itself under its own fixed message ID.
			// Changing an ID changes which message the receiver sees.
			sendToStreamingReceiver(25, streamingServiceStalledNotification);
		}

		/**
         * {@inheritDoc}
         */
        @Override
		public void mpdUpdated(MpdUpdateNotification streamingMpdUpdateNotification) {
			MSDCLog.i("mpdUpdated for service handle: " + streamingMpdUpdateNotification.getServiceHandle());
			sendToStreamingReceiver(21, streamingMpdUpdateNotification);
		}

		/**
         * {@inheritDoc}
         */
		@Override
		public void serviceStopped(ServiceStoppedNotification streamingServiceStoppedNotification) {
			MSDCLog.i("serviceStopped for service handle: " + streamingServiceStoppedNotification.getServiceHandle());
			sendToStreamingReceiver(20, streamingServiceStoppedNotification);
		}

		/**
         * {@inheritDoc}
         */
		@Override
		public void serviceStarted(ServiceStartedNotification streamingServiceStartedNotification) {
			MSDCLog.i("serviceStarted for service handle: " + streamingServiceStartedNotification.getServiceHandle());
			sendToStreamingReceiver(19, streamingServiceStartedNotification);
		}

		/**
         * {@inheritDoc}
         */
		@Override
		public void serviceUpdatesAvailable(
				ServiceUpdatesAvailable serviceUpdatesAvailable) {
			MSDCLog.i("serviceUpdatesAvailable");
			MSDCLog.i("serviceUpdatesAvailable S " + serviceUpdatesAvailable.getAppInstanceId());
			sendToStreamingReceiver(23, serviceUpdatesAvailable);
			
		}

		/**
         * {@inheritDoc}
         */
		@Override
		public void serviceInitiated(ServiceInitiatedNotification streamingServiceInitiatedNotification) {
			MSDCLog.i("serviceInitiated for service handle: " + streamingServiceInitiatedNotification.getServiceHandle());
			sendToStreamingReceiver(28, streamingServiceInitiatedNotification);
		}

		/**
         * {@inheritDoc}
         */
        @Override
		public void serviceError(ServiceErrorNotification streamingServiceErrorNotification) {
			MSDCLog.i("Streaming serviceError for service handle: " + streamingServiceErrorNotification.getServiceHandle());
			MSDCLog.i("Streaming serviceError errorid = " + streamingServiceErrorNotification.getErrorId());
			// Streaming errors are handed to the receiver rather than handled in this class.
			// RootServiceConnection passes its errors to MSDCConnectionRootHelper instead.
			sendToStreamingReceiver(26, streamingServiceErrorNotification);
		}

		/**
         * {@inheritDoc}
         */
		@Override
        public void carrierSpecificNotification(
                String setCarrierSpecificSettingNotification) {
			MSDCLog.i("carrierSpecificNotification");
			// The carrier notification arrives as a plain string and is posted unparsed, under the
			// same ID 50 that RootServiceConnection uses for its carrier notifications.
			sendToStreamingReceiver(50, setCarrierSpecificSettingNotification);
        }

		/**
         * {@inheritDoc}
         */
		// This callback is ignored in Streaming connection.
		@Override
		public void broadcastCoverageNotification(
				BroadcastCoverageNotification coverageNotification) {
			MSDCLog.i("broadcastCoverageNotification");
			// Coverage updates are not forwarded from this connection. NetworkServiceConnection
			// posts its own coverage notifications as message 24.
			MSDCLog.d("broadcastCoverageNotification ignored from Streaming connection");
		}

    };

    /**
     * Registers the connection callback.
     * @param msdcConnectionCallback MSDCConnection callback
     */
    public void registerMSDCConnectionCallback(IMSDCConnectionCallback msdcConnectionCallback) {
        // Replaces any earlier callback. Both connection methods use whichever callback is set
        // when they run.
        mIMSDCConnectionCallback = msdcConnectionCallback;
    }

    /**
     * Registers the transport receiver.
     * @param receiver transport receiver
     */
    public void registerStreamingReceiver(IMSDCTransportReceiver receiver) {
        // Replaces any earlier receiver. Later notifications go only to this one.
        mIMSDCTransportReceiver = receiver;
    }

    /**
     * Register a disconnect Request from UI. This distinguishes the difference between a UI initiated disconnect and
     * a disconnect from Framework crash/restart.
     */
    public void setDidUIDisconnect(boolean flag) {
        // Must be true before the service disconnects for the event to be reported through
        // disconnected rather than connectionLost.
        didUIDisconnect = flag;
    }
}
