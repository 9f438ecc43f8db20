/*
 * Converts numeric transport callback keys into messages on the application's shared message
 * Handler, so lower-layer notifications reach the code that owns that Handler as queued messages
 * instead of direct calls. The single instance is reached through getInstance, and post is the
 * only entry point; post does nothing when no Handler is available. Most keys are forwarded with a
 * different what code and the same payload, while a few first unpack a notification, route by
 * application instance id, or store a result in MSDCServicesResultsCache instead of sending
 * anything. The _fdModelSyncNeeded flag, re-armed through setFdModelSyncNeeded, makes the
 * captured-file resync on a file list run once per arming.
 */
package com.qualcomm.msdc.transport;

import android.os.Handler;

import com.qualcomm.ltebc.aidl.FileAvailableNotification;
import com.qualcomm.ltebc.aidl.FileDownloadStateUpdatesAvailable;
import com.qualcomm.ltebc.aidl.FileList;
import com.qualcomm.ltebc.aidl.MpdUpdateNotification;
import com.qualcomm.ltebc.aidl.RunningFdServiceList;
import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.ltebc.aidl.ServiceStartedNotification;
import com.qualcomm.ltebc.aidl.ServiceStoppedNotification;
import com.qualcomm.ltebc.aidl.ServiceUpdatesAvailable;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.comm.MSDCServicesResultsCache;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.FDFile;
import com.qualcomm.msdc.object.FDFileId;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;

import java.util.List;
import java.util.Map;

/**
 * MSDCTransportReceiver implements IMSDCTransportReceiver Interface to receive the messages from lower layers. Generally,
 * these messages are informative and requires immediate attention from the application/controller. This singleton class will
 * receive the message, do book keeping and pass to respective class or send a message to the application in terms of internal
 * message.
 */
public class MSDCTransportReceiver implements IMSDCTransportReceiver {

    /**
     * Handle to itself.
     */
    private static MSDCTransportReceiver ourInstance = null;

    /**
     * Gates the one-time resync in the key 29 branch of post: it starts true, is cleared the first
     * time a file list arrives, and becomes true again only through setFdModelSyncNeeded or a
     * direct write to this public field.
     */
    public boolean _fdModelSyncNeeded = true;

    /**
     * Default construction. Private.
     */
    private MSDCTransportReceiver() {
    }

    /**
     * This method return the singleton object of MSDCTransportReceiver.
     *
     * @return MSDCTransportReceiver MSDCTransportReceiver Object
     */
    public static MSDCTransportReceiver getInstance() {
        // Created lazily on the first call; every later call returns that same object.
        if (null == ourInstance) {
            ourInstance = new MSDCTransportReceiver();
        }
        return ourInstance;
    }

    /**
     * Interface method of IMSDCTransportReceiver. This method processes the incoming message from various Transport Callback's
     * and perform relevant action. Action include send it to registered listener or a internal conversation like book keeping.
     *
     * @param msgKey Message Key
     * @param obj    Message Data
     */
    @Override
    public void post(int msgKey, Object obj) {
        MSDCLog.i("MSDCTransportReceiver: post key = " + msgKey + ", Obj = " + obj);

        Handler msgHandler = MSDCApplication.getMSDCMessageHandler();
        // The null check comes before the switch, so with no Handler the whole notification is
        // logged and dropped, including the cache-only keys 29 and 33.
        if (null == msgHandler) {
            MSDCLog.e("_msgHandler is Null");
            return;
        }
        // The key-to-what mapping is fixed per case; for example key 17 becomes what 1028 and key
        // 48 becomes what 1031, both carrying obj unchanged. Keys without a case fall to default
        // and are ignored.
        switch (msgKey) {
            case 17:
                msgHandler.sendMessage(msgHandler.obtainMessage(1028, obj));
                break;
            case 18:
                msgHandler.sendMessage(msgHandler.obtainMessage(1027, obj));
                break;
            case 19:
                // Only the service handle is forwarded, not the notification itself, and keys 20
                // and 21 do the same. A payload of any other type throws ClassCastException here.
                ServiceStartedNotification serviceStartedNotification = (ServiceStartedNotification) obj;
                msgHandler.sendMessage(msgHandler.obtainMessage(1, serviceStartedNotification.getServiceHandle()));
                break;
            case 20:
                ServiceStoppedNotification serviceStoppedNotification = (ServiceStoppedNotification) obj;
                msgHandler.sendMessage(msgHandler.obtainMessage(2, serviceStoppedNotification.getServiceHandle()));
                break;
            case 21:
                MpdUpdateNotification mpdUpdateNotification = (MpdUpdateNotification) obj;
                msgHandler.sendMessage(msgHandler.obtainMessage(4, mpdUpdateNotification.getServiceHandle()));
                break;
            case 26:
                // Routing compares the app instance id case-insensitively against the three ids
                // held on MSDCInternalApplication. File-delivery errors go to what 34 or 22 and
                // streaming errors to 35 or 8, depending on whether the event sender classifies
                // the error id as a warning. Group-call errors always go to 4042, and an id
                // matching none of the three sends nothing.
                ServiceErrorNotification info = (ServiceErrorNotification) obj;
                MSDCLog.i("MSDCTransportReceiver: info.getAppInstanceId() = " + info.getAppInstanceId());
                if (info.getAppInstanceId().equalsIgnoreCase(MSDCInternalApplication.sFdAppInstanceId)) {
                    if (MSDCAppManagerImpl.getAppManagerImpInstance().getsMsdcEventSender().isFDWarningMsg(info.getErrorId())) {
                        MSDCLog.i("serviceError FD_WARNING_MSG");
                        msgHandler.sendMessage(msgHandler.obtainMessage(34, info));
                    } else {
                        MSDCLog.i("serviceError FD_ERROR_MSG");
                        msgHandler.sendMessage(msgHandler.obtainMessage(22, info));
                    }
                } else if (info.getAppInstanceId().equalsIgnoreCase(MSDCInternalApplication.sStreamingAppInstanceId)) {
                    if (MSDCAppManagerImpl.getAppManagerImpInstance().getsMsdcEventSender().isStreamingWarningMsg(info.getErrorId())) {
                        msgHandler.sendMessage(msgHandler.obtainMessage(35, info));
                    } else {
                        msgHandler.sendMessage(msgHandler.obtainMessage(8, info));
                    }
                } else if (info.getAppInstanceId().equalsIgnoreCase(MSDCInternalApplication.sGroupCallAppInstanceId)) {
                    msgHandler.sendMessage(msgHandler.obtainMessage(4042, info));
                }
                break;
            case 22:
                FileAvailableNotification notification = (FileAvailableNotification) obj;
                // Each available file takes a fresh id from the FDFileId counter and is wrapped,
                // together with its file info and service handle, into an FDFile that becomes the
                // payload of what 21.
                FDFile fdFileInfo = new FDFile(FDFileId.getInstance().incrementFileId(), notification.getFileInfo(), notification.getServiceHandle());
                msgHandler.sendMessage(msgHandler.obtainMessage(21, fdFileInfo));
                break;
            case 23:
                ServiceUpdatesAvailable serviceUpdatesAvailable = (ServiceUpdatesAvailable) obj;
                MSDCLog.i("MSDCTransportReceiver: info.getAppInstanceId() = " + serviceUpdatesAvailable.getAppInstanceId());
                MSDCLog.i("MSDCTransportReceiver: sFdAppInstanceId = " + MSDCInternalApplication.sFdAppInstanceId);
                MSDCLog.i("MSDCTransportReceiver: sStreamingAppInstanceId = " + MSDCInternalApplication.sStreamingAppInstanceId);
                // Only the file-delivery id is tested, so any other instance id, including the
                // group-call id, is treated as streaming and produces what 6. Neither message
                // carries a payload.
                if (serviceUpdatesAvailable.getAppInstanceId().equalsIgnoreCase(MSDCInternalApplication.sFdAppInstanceId)) {
                    MSDCLog.i("MSDCTransportReceiver: FD_SERVICE_UPDATES_AVAILALE_MSG");
                    msgHandler.sendMessage(msgHandler.obtainMessage(23));
                } else {
                    MSDCLog.i("MSDCTransportReceiver: STREAMING_SERVICE_UPDATES_AVAILABLE_MSG");
                    msgHandler.sendMessage(msgHandler.obtainMessage(6));
                }
                break;
            case 24:
                msgHandler.sendMessage(msgHandler.obtainMessage(25, obj));
                break;
            case 25:
                msgHandler.sendMessage(msgHandler.obtainMessage(3, obj));
                break;
            case 28:
                // Key 28 is only logged and has no other effect.
                MSDCLog.i("TX_SERVICE_INITIATED..ignored");
                break;
            case 29:
                FileList fileList = (FileList) obj;
                /* Received FileList only in this case, set the list to ServicesResultCache*/
                MSDCServicesResultsCache.getInstance().setCapturedFileListResult(fileList);
                // The cache above is updated for every file list, but the resync below runs only
                // while the flag is set. For example, with two lists in a row, the first sends the
                // messages and the second only refreshes the cache.
                if (_fdModelSyncNeeded) {
                    MSDCLog.i("_fdModelSyncNeeded true");
                    _fdModelSyncNeeded = false;
                    //update the UI if captured files are part of list
                    Map<Integer, List<FDFile>> capturedFiles = MSDCAppManagerImpl.getAppManagerImpInstance().getMsdcRequestQueue().getCapturedFileList();
                    // The captured-file map comes from the request queue and is sent as what 48
                    // only when it is non-null and non-empty. What 1033 below is sent in either
                    // case.
                    if((capturedFiles!= null) && (capturedFiles.size()>0)) {
                        MSDCLog.d(" onServiceConnected : MSDCMessageHandler sendMessage FILE_LIST_AVAILABLE_MSG");
                        MSDCApplication.getMSDCMessageHandler().sendMessage(MSDCApplication.getMSDCMessageHandler().obtainMessage(48, capturedFiles));
                    }
                    MSDCLog.d(" onServiceConnected : MSDCMessageHandler sendMessage ACTIVE_FD_STATE_UPDATED");
                    // A newly constructed, empty update object goes out under what 1033, the same
                    // what code that key 49 uses to forward real updates.
                    FileDownloadStateUpdatesAvailable data = new FileDownloadStateUpdatesAvailable();
                    MSDCApplication.getMSDCMessageHandler().sendMessage(MSDCApplication.getMSDCMessageHandler().obtainMessage(1033, data));
                } else {
                    MSDCLog.i("_fdModelSyncNeeded false, no need to process again");
                }
                break;
            case 33:
                // This result is stored in the cache only, and no message is sent.
                MSDCServicesResultsCache.getInstance().setRunningFdServicesResult((RunningFdServiceList) obj);
                break;
            case 36:
                msgHandler.sendMessage(msgHandler.obtainMessage(26, obj));
                break;
            case 39:
                msgHandler.sendMessage(msgHandler.obtainMessage(28, obj));
                break;
            case 43:
                // Keys 43, 45, 46, 50 and 55 reuse their own value as the what code, while the
                // neighbouring cases remap theirs.
                msgHandler.sendMessage(msgHandler.obtainMessage(43, obj));
                break;
            case 45:
                msgHandler.sendMessage(msgHandler.obtainMessage(45, obj));
                break;
            case 46:
                msgHandler.sendMessage(msgHandler.obtainMessage(46, obj));
                break;
            case 48:
                msgHandler.sendMessage(msgHandler.obtainMessage(1031, obj));
                break;
            case 49:
                msgHandler.sendMessage(msgHandler.obtainMessage(1033, obj));
                break;
            case 50:
                msgHandler.sendMessage(msgHandler.obtainMessage(50, obj));
                break;
            case 54:
                msgHandler.sendMessage(msgHandler.obtainMessage(1038, obj));
                break;
            case 55:
                msgHandler.sendMessage(msgHandler.obtainMessage(55, obj));
                break;
            case 56:
                msgHandler.sendMessage(msgHandler.obtainMessage(1039, obj));
                break;
            case 57:
                msgHandler.sendMessage(msgHandler.obtainMessage(4036, obj));
                break;
            case 58:
                msgHandler.sendMessage(msgHandler.obtainMessage(4038, obj));
                break;
            case 59:
                msgHandler.sendMessage(msgHandler.obtainMessage(4040, obj));
                break;
            case 61:
                msgHandler.sendMessage(msgHandler.obtainMessage(4034, obj));
                break;
            case 62:
                msgHandler.sendMessage(msgHandler.obtainMessage(4032, obj));
                break;
            case 63:
                msgHandler.sendMessage(msgHandler.obtainMessage(4044, obj));
                break;
            // The following keys are forwarded without data
            case 100:
                // In these cases the what code equals the key, and obj is not attached.
                msgHandler.sendMessage(msgHandler.obtainMessage(100));
                break;
            case 200:
                msgHandler.sendMessage(msgHandler.obtainMessage(200));
                break;
            case 300:
                msgHandler.sendMessage(msgHandler.obtainMessage(300));
                break;
            case 303:
                msgHandler.sendMessage(msgHandler.obtainMessage(303));
                break;
            case 4000:
                msgHandler.sendMessage(msgHandler.obtainMessage(4000));
                break;
            default:
                break;
        }
    }

    /**
     * Setting true lets the next file list (key 29) resend the captured-file and state messages,
     * and setting false suppresses them.
     */
    public void setFdModelSyncNeeded(boolean flag) {
        _fdModelSyncNeeded = flag;
    }
}
