package obfuscated;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_Location_ConfigInfo;
import com.kn.jni.KN_MIFileInfo;
import com.kn.jni.KN_MIString;
import com.kn.jni.KN_MI_FILE_DOWNLOAD_STATUS;
import com.kn.jni.KN_MI_FLAG_UPDATE_STATUS;
import com.kn.jni.KN_MI_SYNC_STATUS;
import com.kn.jni.KN_OPERATION_TYPE;
import com.kn.jni.KN_PRESENCE_STATUS;
import com.kn.jni.KN_PTXNotificationInfo;
import com.kn.jni.KN_PTX_NOTIFICATION_TYPE;
import com.kn.jni.KN_PushNotificationMessage;
import com.kn.jni.KN_RECONNECT_REASON;
import com.kn.jni.KN_UploadLogDetails;
import com.kn.jni.SWIGTYPE_p_KN_PRESENCE_STATUS;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import org.json.JSONException;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface {

    public Handler handler;
    public final int retryLimit;
    public final int configVersion;
    public final int pollIntervalMs;
    public PowerManager.WakeLock wakeLock;
    public HandlerThread handlerThread;
    public final Lock lock;
    public final Condition condition;
    public int engineState;

    // Native callback receiver that turns engine notifications (configuration, log upload, media and
    // sync status, push-to-talk notices, reconnect requests and presence changes) into calls on the
    // event router and engine observer.
    public class CdeObserver extends com.kn.jni.Callback {
        @Override
        public void KN_OnLocConfigReceivedCB(KN_Location_ConfigInfo pCfgInfo) {
            try {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "---Rcvd " + "KN_OnLocConfigReceivedCB()" + "---");

                // Location configuration is handed to the shared holder. Failures are logged and
                // swallowed so they never propagate back into the native caller.
                LocationInfoHolder.Companion.getInstance().onConfigReceived(pCfgInfo);
            } catch (final Exception e) {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), e.getMessage());
            }
        }

        @Override
        public void KN_OnLogUploadCompletedCB(KN_UploadLogDetails pUploadLogDetails, short is_success) {
            try{
                // A null details object aborts before anything is reported to the on-demand
                // logger.
                if(pUploadLogDetails == null){
                    PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"----- CdeObserver:KN_OnLogUploadCompletedCB() >> pUploadLogDetails is NULL; Aborting!");

                    return;
                }
                String fileName = pUploadLogDetails.getFileName();
                String filePath = pUploadLogDetails.getPFilePath();
                // Only the value 1 counts as success; any other short is treated as failure.
                boolean isSuccess = (is_success == 1);
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"----- CdeObserver:KN_OnLogUploadCompletedCB() >> FilePath=" + filePath + " FileName =" + fileName + " >> IsSuccess=" + isSuccess);
                OnDemandLogger.onLogUploadCompleted(filePath,fileName,isSuccess);
            }catch (Exception ex){
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"----- CdeObserver:KN_OnLogUploadCompletedCB() >> Error! " + ex.getMessage());
                ex.printStackTrace();
            }
        }

        @Override
        public void KN_OnMIDownloadAttStatusCallback(long ui_cb_id, KN_MI_FILE_DOWNLOAD_STATUS downloadStatus, KN_MIFileInfo miFile, KN_ERROR failureReason)
        {
            try {

                PocLogger.logSignal(PocLogger.ccdeTag,PocLogger.csk2Tag,PocLogger.cdePltTag,"RETURNED KN_OnShortDataStatusCB");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMIDownloadAttStatusCallback: ");
                JSONObject resultObj = new JSONObject();
                // The native enums are put straight into the JSON, so the UI receives their string
                // form.
                resultObj.put("dwnldSts", downloadStatus);
                resultObj.put("uiCbID", ui_cb_id);
                // miFile is dereferenced unchecked. A null value throws here, and the catch below
                // only prints the trace, so nothing is routed.
                resultObj.put("psFilePath", miFile.getPFilePath());
                resultObj.put("fileName", miFile.getChFileName());

                // The failure reason and download URL are added only for failed downloads.
                if (downloadStatus == KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_DOWNLOAD_FAILED) {
                    resultObj.put("enumFailureReason", failureReason);
                    resultObj.put("downloadURL", miFile.getSDownloadURL());
                }

                // A status that matches none of the known values leaves event null, and null is
                // still routed.
                MiDownloadStatus event = null;
                if (KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_DOWNLOAD_INVALID == downloadStatus) {
                    event = MiDownloadStatus.MI_SERV_FDS_FILE_DOWNLOAD_INVALID;
                } else if (KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_DOWNLOAD_INPROGRESS == downloadStatus) {
                    event = MiDownloadStatus.MI_SERV_FDS_FILE_DOWNLOAD_INPROGRESS;
                } else if (KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_DOWNLOAD_FAILED == downloadStatus) {
                    event = MiDownloadStatus.MI_SERV_FDS_FILE_DOWNLOAD_FAILED;
                } else if (KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_DOWNLOAD_SUCCESS == downloadStatus) {
                    event = MiDownloadStatus.MI_SERV_FDS_FILE_DOWNLOAD_SUCCESS;
                } else if (KN_MI_FILE_DOWNLOAD_STATUS.MI_SERV_FDS_FILE_NOT_DOWNLOAD == downloadStatus) {
                    event = MiDownloadStatus.MI_SERV_FDS_FILE_NOT_DOWNLOAD;
                }

                PocLogger.logSignal(PocLogger.cpltTag,PocLogger.pluginPltTag,PocLogger.cdeUiTag,"SEND KN_OnMIDownloadAttStatusCallback");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMIDownloadAttStatusCallback: " + resultObj.toString());
                UIController.getInstance().getEventRouter().onMiDownloadStatus(event, resultObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnMIUpdateFlagsCallback(long ui_cb_id, KN_MI_FLAG_UPDATE_STATUS miFlagStatus, KN_ERROR failureReason) {
            try {

                PocLogger.logSignal(PocLogger.ccdeTag,PocLogger.csk2Tag,PocLogger.cdePltTag,"RETURNED KN_OnMIUpdateFlagsCallbackk");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMIUpdateFlagsCallback: ");
                JSONObject resultObj = new JSONObject();
                resultObj.put("updateSts", miFlagStatus);
                resultObj.put("uiCbID", ui_cb_id);

                // The failure reason is included only when the update failed.
                if (miFlagStatus == KN_MI_FLAG_UPDATE_STATUS.KN_MI_UPDATE_FAILURE) {
                    resultObj.put("failureReason", failureReason);
                }

                // An unknown flag status routes a null event.
                MiUpdateStatus event = null;
                if (KN_MI_FLAG_UPDATE_STATUS.KN_MI_UPDATE_INVALID == miFlagStatus) {
                    event = MiUpdateStatus.KN_MI_UPDATE_INVALID;
                } else if (KN_MI_FLAG_UPDATE_STATUS.KN_MI_UPDATE_INPROGRESS == miFlagStatus) {
                    event = MiUpdateStatus.KN_MI_UPDATE_INPROGRESS;
                } else if (KN_MI_FLAG_UPDATE_STATUS.KN_MI_UPDATE_FAILURE == miFlagStatus) {
                    event = MiUpdateStatus.KN_MI_UPDATE_FAILURE;
                } else if (KN_MI_FLAG_UPDATE_STATUS.KN_MI_UPDATE_SUCCESS == miFlagStatus) {
                    event = MiUpdateStatus.KN_MI_UPDATE_SUCCESS;
                }

                PocLogger.logSignal(PocLogger.cpltTag,PocLogger.pluginPltTag,PocLogger.cdeUiTag,"SEND KN_OnMIUpdateFlagsCallback");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMIUpdateFlagsCallback: " + resultObj.toString());
                UIController.getInstance().getEventRouter().onMiUpdateFlags(event, resultObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnMISyncStatusCallback(KN_MI_SYNC_STATUS syncStatus, KN_ERROR failureReason) {
            try {
                PocLogger.logSignal(PocLogger.ccdeTag,PocLogger.csk2Tag,PocLogger.cdePltTag,"RETURNED KN_OnMISyncStatusCallback");
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMISyncStatusCallback()");
                JSONObject resultObj = new JSONObject();
                resultObj.put("enumSyncStatus", syncStatus);
                // The failure reason is always included for sync status, whatever the outcome.
                resultObj.put("enumFailureReason", failureReason);

                // An unrecognised sync status routes a null event.
                MiSyncStatus event = null;
                if (KN_MI_SYNC_STATUS.KN_MI_SYNC_INVALID == syncStatus) {
                    event = MiSyncStatus.KN_MI_SYNC_INVALID;
                } else if (KN_MI_SYNC_STATUS.KN_MI_SYNC_BEGUN == syncStatus) {
                    event = MiSyncStatus.KN_MI_SYNC_BEGUN;
                } else if (KN_MI_SYNC_STATUS.KN_MI_SYNC_FAILURE == syncStatus) {
                    event = MiSyncStatus.KN_MI_SYNC_FAILURE;
                } else if (KN_MI_SYNC_STATUS.KN_MI_SYNC_ABORTED == syncStatus) {
                    event = MiSyncStatus.KN_MI_SYNC_ABORTED;
                } else if (KN_MI_SYNC_STATUS.KN_MI_SYNC_ENDED == syncStatus) {
                    event = MiSyncStatus.KN_MI_SYNC_ENDED;
                }

                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "SEND KN_OnMISyncStatusCallback: " + resultObj.toString());
                UIController.getInstance().getEventRouter().onMiSyncStatus(event, resultObj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnMISyncDataCallback(final KN_MIString synDataStr)
        {
            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnMISyncDataCallback()");
            try {

                PocLogger.logSignal(PocLogger.ccdeTag,PocLogger.csk2Tag,PocLogger.cdePltTag,"KN_OnMISyncStatusCallback");
                // A payload that is not valid JSON, or a null synDataStr, ends in the catch and
                // nothing is forwarded.
                JSONObject syncDataStrJson = new JSONObject(synDataStr.getPJsonData());
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "SEND KN_OnMISyncStatusCallback: " + syncDataStrJson.toString());
                UIController.getInstance().getEventRouter().onMiSyncData(syncDataStrJson);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnPTXNotificationReceivedCB(final KN_PTXNotificationInfo pushNotification) {
            // pushNotification is dereferenced before any try block, so a null argument throws out
            // of the callback.
            KN_PTX_NOTIFICATION_TYPE notificationType = pushNotification.getNotificationType();
            KN_PushNotificationMessage notificationMessage = pushNotification.getNotificationMessage();

            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "[KN-PTX]---------KN_OnPTXNotificationReceivedCB -------- Type:" + notificationType);

            // Both notification paths being disabled drops the notice before any wake lock or
            // request work is done.
            if (AppState.qppEnabled == false && AppState.sipPushEnabled == false) {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "[KN-PTX] KN_OnPTXNotificationReceivedCB() >> QPP-PTX and PTX SIP Push Notification not supported. QPP: " + AppState.qppEnabled + "\t SIP Push Not:" + AppState.sipPushEnabled);
                return;
            }

            try {
                CdeInterface ci = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);

                // The wake lock is taken only when the active bearer is Wi-Fi and the SDK level is
                // above 29. Any other bearer, older platform or null interface skips it.
                if (ci != null && ci.getActiveBearerType() == BearerType.ENUM_NETWORK_BEARER_WIFI && Build.VERSION.SDK_INT > 29) {
                    final PowerManager pm = (PowerManager) DroidApiManager.getContext().getSystemService(Context.POWER_SERVICE);
                    // The wake lock is created lazily and reused on later notifications. It is
                    // never replaced once set.
                    if (CdeLifecycleManager.getWakeLock(CdeLifecycleManager.this) == null) {
                        CdeLifecycleManager.setWakeLock(CdeLifecycleManager.this, pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "pttclient:POC SIP NOTIFY PARTIAL_WAKE_LOCK"));
                    }

                    if (!CdeLifecycleManager.getWakeLock(CdeLifecycleManager.this).isHeld()) {
                        // The acquire is bounded at 20000 ms, so the lock releases itself after 20
                        // seconds even though nothing here calls release. Checking isHeld first
                        // keeps repeated notifications from stacking acquisitions.
                        CdeLifecycleManager.getWakeLock(CdeLifecycleManager.this).acquire(20000L);
                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "---------KN_OnPTXNotificationReceivedCB ----- wakelock acquired for PTX ");
                    }
                }
            } catch (Exception e) {
                PocLogger.logError(CdeLifecycleManager.getLifecycleClassName(), "---------KN_OnPTXNotificationReceivedCB ----- Exception acquiring wakelock ");
            }

            String service;

            if (notificationType == KN_PTX_NOTIFICATION_TYPE.KN_PTX_NOTIFICATION_TYPE_PTX_NOTIFY)
                service = "ptx_notify_req";
            else if (notificationType == KN_PTX_NOTIFICATION_TYPE.KN_PTX_NOTIFICATION_TYPE_GEO_FENCE_CROSS_NOTIFY)
                service = "geo_fence_cross_notify_req";
            else {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "[KN-PTX] KN_OnPTXNotificationReceivedCB Invalide Notification Type, So Returning!!!");
                return;
            }

            JSONObject sipNotifyRequest = new JSONObject();
            JSONObject request = new JSONObject();

            try {
                // A non-empty JSON payload is handled directly as the service result. An empty
                // one, with a length of zero, falls back to a notify request that carries only the
                // meta document id.
                if (notificationMessage.getIJsonMsgLen() > 0) {
                    JSONObject jsonRfy = new JSONObject(notificationMessage.getPJsonMsg());
                    CdeLifecycleManager.handleResult(CdeLifecycleManager.this, service, jsonRfy);
                } else {
                    request.put("ptx_msg_ref_id", pushNotification.getPtxMetaDocID());

                    // The fallback request always uses the "ptx_notify_req" type, even when the
                    // notification was a geo-fence crossing.
                    sipNotifyRequest.put("type", "ptx_notify_req");
                    sipNotifyRequest.put("ptx_notify_req", request);

                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED PushToXCBInterface.sipNotify");
                    UIController.getInstance().getSettingsState().sendNotification(sipNotifyRequest);
                }
            } catch (final JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnServerRequestSendingCB(KN_OPERATION_TYPE kopType) {
            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"------------- KN_OnServerRequestSendingCB: " + kopType);
            // This only logs a missing observer and does not return. The MSISDN branch below
            // checks again before using it.
            if (CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this) == null) {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"------------- mEngineObserver is null: ");
            }
            switch (kopType) {
                case KN_OPTYPE_LOGIN: {
                    // Log uploads are allowed from the first login request onward.
                    OnDemandLogger.setUploadLogsAllowed(true);

                    // A call count of exactly 25 reports roaming-enabled instead of the usual
                    // fallback. Both branches set engine state 18 first, so observers see the same
                    // state either way.
                    if (CdeLifecycleManager.getCallCount(CdeLifecycleManager.this) == 25) {
                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "------------- Roaming Retry --------------------");
                        CdeLifecycleManager.setEngineState(CdeLifecycleManager.this, 18);
                        // The engine observer is dereferenced without a null check here. The check
                        // above only logs, so a null observer throws on login.
                        CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_CALLBACK_ROAMING_ENABLED, ErrorCode.ENUM_SUCCESS);
                    } else {
                        CdeLifecycleManager.setEngineState(CdeLifecycleManager.this, 18);
                        CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER, ErrorCode.ENUM_SUCCESS);
                    }
                }
                break;
                case KN_OPTYPE_MSISDN_CHANGE_ACTIVATION:
                    // All MSISDN-change work, including the reset and settings reapply, is skipped
                    // when no observer is set.
                    if (CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this) != null) {
                        // The lite interface is reset before settings are reapplied and the state
                        // changes, so the reapply runs against reset state.
                        if (FeatureFlags2.cbLiteEnabled) {
                            ((CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE)).reset();
                        }
                        UIController.getInstance().getLockState().applySettings(AppState.getInstance().getSettings());
                        CdeLifecycleManager.setEngineState(CdeLifecycleManager.this, 18);
                        CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER, ErrorCode.ENUM_SUCCESS);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void KN_OnReConnectRequestCB(KN_RECONNECT_REASON reconnectReason) {
            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(),"------------- KN_OnReConnectRequestCB: " + reconnectReason);
            if (CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this) != null) {
                switch (reconnectReason) {
                    case KN_REASON_CONFIG_INFO_CHANGE: {
                        // State 19 is set before notifying the observer of the config change, so a
                        // state read inside the callback already sees 19.
                        CdeLifecycleManager.setEngineState(CdeLifecycleManager.this, 19);
                        CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onOperationStatus(ServiceEventType.ENUM_OPERATION_CONFIG_CHANGE, ErrorCode.ENUM_SUCCESS);
                    }
                    break;

                    default:
                        break;
                }

            }
        }

        @Override
        public void KN_OnSelfPresenceChangeCB(SWIGTYPE_p_KN_PRESENCE_STATUS presence_state)
        {
            try {
                // Presence defaults to available. Only DND and offline map to anything else; every
                // other native status reports as available.
                PresenceState pmPresence = PresenceState.ENUM_PRESENCE_AVAILABLE;
                // The native status arrives as an opaque pointer type, so it is converted to its
                // integer value before being matched against the Java enum.
                int presenceValue = CdeApi.get_enum_KN_PRESENCE_STATUS(presence_state);

                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnSelfPresenceChangeCB; presenceValue =  " + presenceValue);

                if (KN_PRESENCE_STATUS.swigToEnum(presenceValue) == KN_PRESENCE_STATUS.KN_ICON_DND)
                    pmPresence = PresenceState.ENUM_PRESENCE_DND;
                else if (KN_PRESENCE_STATUS.swigToEnum(presenceValue) == KN_PRESENCE_STATUS.KN_ICON_OFFLINE)
                    pmPresence = PresenceState.ENUM_PRESENCE_OFFLINE;

                // A presence change is dropped silently when no observer is registered.
                if (CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this) != null)
                    CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onPresenceChanged(pmPresence, UIController.getInstance().isManualLoginRequired());
            } catch (final Exception e) {
                PocLogger.logThrowable(CdeLifecycleManager.getLifecycleClassName(), e);
            }
        }
    }
}
