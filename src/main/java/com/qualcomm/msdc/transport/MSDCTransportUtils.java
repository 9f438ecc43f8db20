/*
 * Reports errors detected inside the transport as ServiceErrorNotification objects posted to the
 * application message handler. Each module has its own what code, and the file-delivery (22),
 * group-call (4042) and streaming (8) codes match those MSDCTransportReceiver uses for lower-layer
 * errors. Network errors use 31. Every method sends nothing when the handler is null, and no app
 * instance id is set on the notification.
 */
package com.qualcomm.msdc.transport;

import android.os.Handler;

import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.controller.MSDCControllerEventDispatcher;

public class MSDCTransportUtils {

    /*
    Utility methods to process the notifications received by different modules of the transport.
     */

    public static void processFileDeliveryError(int errorId, String errorMsg){
        if (MSDCApplication.getMSDCMessageHandler() != null) {
            ServiceErrorNotification notification = new ServiceErrorNotification();
            notification.setErrorId(errorId);
            notification.setErrorMsg(errorMsg);
            // File-delivery errors always use what 22. Unlike key 26 in MSDCTransportReceiver, no
            // warning check can divert them to 34.
            MSDCApplication.getMSDCMessageHandler().sendMessage(MSDCApplication.getMSDCMessageHandler().obtainMessage(22, notification));
        }
    }

    public static void processGroupCallError(int errorId, String errorMsg) {
        if (MSDCApplication.getMSDCMessageHandler() != null) {
            ServiceErrorNotification notification = new ServiceErrorNotification();
            notification.setErrorId(errorId);
            notification.setErrorMsg(errorMsg);
            MSDCApplication.getMSDCMessageHandler().sendMessage(MSDCApplication.getMSDCMessageHandler().obtainMessage(4042, notification));
        }
    }

    public static void processNetworkError(int errorId, String errorMsg){
        if (MSDCApplication.getMSDCMessageHandler() != null) {
            ServiceErrorNotification notification = new ServiceErrorNotification();
            notification.setErrorId(errorId);
            notification.setErrorMsg(errorMsg);
            // Only network errors use what 31 among the methods shown here.
            MSDCApplication.getMSDCMessageHandler().sendMessage(MSDCApplication.getMSDCMessageHandler().obtainMessage(31, notification));
        }
    }

    public static void processStreamingError(int errorId, String errorMsg){
        if (MSDCApplication.getMSDCMessageHandler() != null) {
            ServiceErrorNotification notification = new ServiceErrorNotification();
            notification.setErrorId(errorId);
            notification.setErrorMsg(errorMsg);
            // Streaming errors always use what 8, with no warning check, unlike the receiver's
            // 35/8 split.
            MSDCApplication.getMSDCMessageHandler().sendMessage(MSDCApplication.getMSDCMessageHandler().obtainMessage(8, notification));
        }
    }

    public static void processMSDCError(int errorId, String errorMsg){
        Handler msgHandler = MSDCApplication.getMSDCMessageHandler();
        if (msgHandler != null) {
            ServiceErrorNotification notification = new ServiceErrorNotification();
            notification.setErrorId(errorId);
            notification.setErrorMsg(errorMsg);
            // The event sender decides the route: an id it classifies as a warning goes to what
            // 1024 and any other id to 1020. If the event sender is null, nothing is sent even
            // though a handler exists.
            MSDCControllerEventDispatcher sentEventFromRoot = MSDCAppManagerImpl.getAppManagerImpInstance().getsMsdcEventSender();
            if (sentEventFromRoot != null) {
                if (sentEventFromRoot.isMSDCWarningMsg(notification.getErrorId())) {
                    msgHandler.sendMessage(msgHandler.obtainMessage(1024, notification));
                } else {
                    msgHandler.sendMessage(msgHandler.obtainMessage(1020, notification));
                }
            }
        }
    }

}
