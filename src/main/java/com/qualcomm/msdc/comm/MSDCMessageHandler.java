package com.qualcomm.msdc.comm;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qualcomm.ltebc.aidl.BroadcastCoverageNotification;
import com.qualcomm.ltebc.aidl.E911Notification;
import com.qualcomm.ltebc.aidl.RoamingNotification;
import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.ltebc.aidl.SignalLevelNotification;
import com.qualcomm.msdc.AppInternalConstants;
import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.controller.MSDCControllerEventDispatcher;
import com.qualcomm.msdc.logger.MSDCLog;

/**
 * The library's message handler on the main thread: the transports, helpers and the request
 * queue post their notifications here (codes of AppInternalConstants). Errors, warnings, service
 * confirmations and network notifications go to the application's listeners through the
 * controller event dispatcher; every message is then given to the carrier-specific handler
 * (which marks MSDC initialized on ROOT_SERVICE_CONNECTED). Its lock guards the MSDC state the
 * request queue reads while sending requests.
 */
public class MSDCMessageHandler extends Handler {

    /**
     * Held while both the dispatch and the carrier-specific handler run, so code that takes this
     * lock sees MSDC state either before or after a whole message, never partway through one.
     */
    public static final Object msdcStateLock = new Object();

    /** Warning codes MSDCTransportReceiver posts for file delivery and streaming service errors. */
    static final int FD_WARNING_MSG = 34;
    static final int STREAMING_WARNING_MSG = 35;

    private static MSDCMessageHandler instance;

    /**
     * Bound to the main looper, so handleMessage always runs on the main thread, whichever thread
     * posted the message.
     */
    private MSDCMessageHandler() {
        super(Looper.getMainLooper());
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized MSDCMessageHandler getInstance() {
        if (instance == null) {
            instance = new MSDCMessageHandler();
        }
        return instance;
    }

    @Override
    public void handleMessage(Message msg) {
        MSDCLog.d("MSDCMessageHandler: message " + msg.what);
        // Order matters: the application's listeners hear the event before the carrier-specific
        // handler acts on it. Every code, including ones dispatch ignores, reaches the
        // carrier-specific handler.
        synchronized (msdcStateLock) {
            dispatch(msg, CarrierSpecificMSDCClassHolder.getControllerEventDispatcher());
            CarrierSpecificMSDCClassHolder.getMessageHandler().handleMessage(msg);
        }
    }

    /**
     * For the codes that carry a payload, msg.obj must be that code's notification type. A
     * mismatched object throws ClassCastException, and a null one throws NullPointerException.
     * Codes not listed here only reach the carrier-specific handler.
     */
    private static void dispatch(Message msg, MSDCControllerEventDispatcher events) {
        switch (msg.what) {
            case AppInternalConstants.ERROR_MSDC_MSG: {
                ServiceErrorNotification error = (ServiceErrorNotification) msg.obj;
                events.msdcError(error.getErrorId(), error.getErrorMsg());
                break;
            }
            case AppInternalConstants.WARNING_MSDC_MSG: {
                ServiceErrorNotification warning = (ServiceErrorNotification) msg.obj;
                events.msdcWarning(warning.getErrorId(), warning.getErrorMsg());
                break;
            }
            case AppInternalConstants.STREAMING_ERROR_MSG: {
                ServiceErrorNotification error = (ServiceErrorNotification) msg.obj;
                // None of these error and warning codes supplies the third argument, so it is
                // always passed as null.
                events.streamingServiceError(error.getErrorId(), error.getErrorMsg(), null);
                break;
            }
            case AppInternalConstants.FD_ERROR_MSG: {
                ServiceErrorNotification error = (ServiceErrorNotification) msg.obj;
                events.fileDeliveryServiceError(error.getErrorId(), error.getErrorMsg(), null);
                break;
            }
            case FD_WARNING_MSG: {
                ServiceErrorNotification warning = (ServiceErrorNotification) msg.obj;
                events.fileDeliveryServiceWarning(warning.getErrorId(), warning.getErrorMsg(), null);
                break;
            }
            case STREAMING_WARNING_MSG: {
                ServiceErrorNotification warning = (ServiceErrorNotification) msg.obj;
                events.streamingServiceWarning(warning.getErrorId(), warning.getErrorMsg(), null);
                break;
            }
            case AppInternalConstants.NW_ERROR_MSG: {
                ServiceErrorNotification error = (ServiceErrorNotification) msg.obj;
                events.networkServiceError(error.getErrorId(), error.getErrorMsg());
                break;
            }
            // Connection confirmations carry no payload, and msg.obj is not read.
            case AppInternalConstants.STREAMING_SERVICE_CONNECTED:
                events.streamingServiceInitializeConfirmation();
                break;
            case AppInternalConstants.FD_SERVICE_CONNECTED:
                events.fileDeliveryServiceInitializeConfirmation();
                break;
            case AppInternalConstants.NETWORK_SERVICE_CONNECTED:
                events.networkServiceInitializeConfirmation();
                break;
            case AppInternalConstants.GROUP_CALL_SERVICE_CONNECTED:
                events.groupCallServiceInitializeConfirmation();
                break;
            case AppInternalConstants.NETWORK_BROADCAST_COVERAGE_NOTIFICATION:
                events.broadcastCoverageNotification(((BroadcastCoverageNotification) msg.obj).getState());
                break;
            case AppInternalConstants.NETWORK_SIGNAL_LEVEL_NOTIFICATION:
                events.signalLevelNotification(((SignalLevelNotification) msg.obj).getSignalLevel());
                break;
            case AppInternalConstants.NETWORK_ROAMING_NOTIFICATION:
                events.roamingNotification(((RoamingNotification) msg.obj).getState());
                break;
            case AppInternalConstants.E911_MSG:
                events.e911Indication(((E911Notification) msg.obj).getState());
                break;
            default:
                break;
        }
    }
}
