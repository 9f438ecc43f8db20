package obfuscated;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_DATA_MSG_PAYLOAD_TYPE;
import com.kn.jni.KN_DataMessagePayload;
import com.kn.jni.KN_DataMessagePayloadContents;
import com.kn.jni.KN_DataMessagePayloadPtr_Array;
import com.kn.jni.KN_DataMessageSessionInfo;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_GenericEventInfo;
import com.kn.jni.KN_LocationInfo;
import com.kn.jni.KN_OPERATION_TYPE;
import com.kn.jni.KN_SERVER_RESPONSE_CODE;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_void;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface
{
    /**
     * Shared across all instances because it is static; it starts as an empty string rather than
     * null.
     */
    public static String cachedValue = new String();
    /**
     * Created with a null argument; the instance is fixed for the life of this manager.
     */
    public final CdeCallback vendorCallback = new CdeCallback(null);
    public final int retryLimit;
    public final int pollIntervalMs;

    // Native callback that receives file distribution status and generic info events.
    public class NativeCallback extends com.kn.jni.Callback
    {
        @Override
        public void KN_OnFileDistributionStatusCB(KN_OPERATION_TYPE operationType, KN_SERVER_RESPONSE_CODE responseCode, long uiDataMessageID, KN_DataMessageSessionInfo stDataMsgSessionInfo, KN_DataMessagePayloadContents stDataMsgContent)
        {
            // Any exception is swallowed and logged so it never propagates back into the native
            // caller thread.
            try
            {
                PocLogger.logSignal(PocLogger.SOURCE_NATIVE, PocLogger.MODULE_FILE_DISTRIBUTION, PocLogger.MODULE_CALLBACK, "RETURNED KN_OnFileDistributionStatusCB");
                JSONObject dataMessageInfo = new JSONObject();
                // Only the file distribution service operation is handled; every other operation
                // type is ignored without logging.
                switch (operationType)
                {
                    case KN_OPTYPE_FILEDISTRIBUTION_SERVICE:
                        ServiceEventType serviceEventType = ServiceEventType.ENUM_OPERATION_FILEDISTRIBUTION_SERVICE;
                        // Map the native server response code to the app's event value
                        EmergencyUpdateResult eventValue = null;
                        if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_STORAGE_DISCOVERY_INPROGRESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_STORAGE_DISCOVERY_INPROGRESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_STORAGE_DISCOVERY_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_STORAGE_DISCOVERY_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_STORAGE_DISCOVERED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_STORAGE_DISCOVERED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_UPLOAD_INPROGRESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_UPLOAD_INPROGRESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_UPLOAD_SUCCESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_UPLOAD_SUCCESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_UPLOAD_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_UPLOAD_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_ESTABLISHED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_ESTABLISHED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_REQUEST == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_REQUEST;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER_SUCCESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER_SUCCESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_ANSWER;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DOWNLOAD_INPROGRESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DOWNLOAD_INPROGRESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DOWNLOAD_SUCCESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DOWNLOAD_SUCCESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DOWNLOAD_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DOWNLOAD_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_DISPOSITION_NOTIFICATION_SUCCESS == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_DISPOSITION_NOTIFICATION_SUCCESS;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_DISPOSITION_NOTIFICATION_FAILED == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_DISPOSITION_NOTIFICATION_FAILED;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_DISPOSITION_NOTIFICATION == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_DISPOSITION_NOTIFICATION;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DOWNLOAD_FAILED_WRITE_ERROR == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DOWNLOAD_FAILED_WRITE_ERROR;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DATA_CONTENT == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DATA_CONTENT;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_UNSUPRTD_FILETYPE == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_UNSUPRTD_FILETYPE;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_TEMP_UNAVAILABLE == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_TEMP_UNAVAILABLE;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_SERVICE_UNAVAILABLE == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_SERVICE_UNAVAILABLE;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_CONTACT_NOT_FOUND == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_CONTACT_NOT_FOUND;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_USER_UNKOWN_TO_SERVER == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_USER_UNKOWN_TO_SERVER;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_TO_TX_DATA == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_TO_TX_DATA;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_FOR_1TO1_MCDATA_COMM == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_FOR_1TO1_MCDATA_COMM;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_MANY_SIGNALLING_PAYLOADS_IN_REQ == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_MANY_SIGNALLING_PAYLOADS_IN_REQ;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_MANY_FD_URLS_IN_REQ == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_MANY_FD_URLS_IN_REQ;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_FILEURL_INVALID == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_TOO_FILEURL_INVALID;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_FILEURL_DOES_NOT_EXIST == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_FILEURL_DOES_NOT_EXIST;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_TIMEOUT == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_POC_TIMEOUT;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_REQ_SIZE_TOO_LARGE == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_REQ_SIZE_TOO_LARGE;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_TO_TX_DATA_IN_GRP_ID == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_USER_NOT_AUTH_TO_TX_DATA_IN_GRP_ID;
                        } else if (KN_SERVER_RESPONSE_CODE.KN_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_NOT_ALLOWED_IN_GRP == responseCode)
                        {
                            eventValue = EmergencyUpdateResult.ENUM_SERV_FDS_FILE_DISTRIBUTION_SESSION_FAILED_NOT_ALLOWED_IN_GRP;
                        }

                        // Response codes outside the mapped set are dropped here, so no status is
                        // sent and no JSON is built for them.
                        if (null == eventValue)
                        {
                            break;
                        }

                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnFileDistributionStatusCB() responseCode: " + eventValue);
                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnFileDistributionStatusCB() uiDataMessageID: " + uiDataMessageID);
                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnFileDistributionStatusCB() ConversationID: " + stDataMsgSessionInfo.getSConversationID());
                        PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnFileDistributionStatusCB() SMessageID: " + stDataMsgSessionInfo.getSMessageID());

                        // These four fields are filled for every mapped response, before the
                        // payload branch, so both notify paths carry the same session info.
                        dataMessageInfo.put("uiDataMessageID", uiDataMessageID);
                        dataMessageInfo.put("conversationID", stDataMsgSessionInfo.getSConversationID());
                        dataMessageInfo.put("messageID", stDataMsgSessionInfo.getSMessageID());
                        dataMessageInfo.put("inReplyToMessageID", stDataMsgSessionInfo.getSInReplyToMessageID());
                        // With no content the notifier still fires, but with a null payload array
                        // rather than an empty one, so listeners must handle both.
                        if (stDataMsgContent != null)
                        {
                            KN_DataMessagePayloadPtr_Array stPayload = KN_DataMessagePayloadPtr_Array.frompointer(stDataMsgContent.getStPayload());
                            int uiNumPayload = stDataMsgContent.getUiNumPayload();
                            JSONObject dataMessagePayload = null;
                            JSONArray dataMessagePayloadArrays = new JSONArray();
                            // Failures while reading payloads or sending the status are caught
                            // here, so one bad message only logs and the outer handler never sees
                            // it.
                            try
                            {
                                // The count comes from the native struct and is trusted as the
                                // array length; getitem does no bounds check against the real
                                // allocation.
                                for (int i = 0; i < uiNumPayload; i++)
                                {
                                    KN_DataMessagePayload stDataMsgPayload = stPayload.getitem(i);
                                    KN_DATA_MSG_PAYLOAD_TYPE eType = stDataMsgPayload.getEType();
                                    switch (eType)
                                    {
                                        case KN_DATA_MSG_PAYLOAD_TEXT:
                                            String pData = stDataMsgPayload.getPData1();
                                            long pUiLength = stDataMsgPayload.getUiLength();
                                            // Each payload gets a fresh object, so entries in the
                                            // array never share state even though the variable is
                                            // reused across iterations.
                                            dataMessagePayload = new JSONObject();
                                            dataMessagePayload.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_TEXT);
                                            dataMessagePayload.put("pData", pData);
                                            dataMessagePayload.put("UiLength", pUiLength);
                                            dataMessagePayloadArrays.put(dataMessagePayload);
                                            break;
                                        case KN_DATA_MSG_PAYLOAD_LOCATION:
                                            // The wrapper is built with ownership false, so Java
                                            // never frees the native location struct; it is only
                                            // valid while the native side keeps the payload alive.
                                            KN_LocationInfo stLocationInfoPtr = new KN_LocationInfo(SWIGTYPE_p_void.getCPtr(stDataMsgPayload.getPData()), false);
                                            dataMessagePayload = new JSONObject();
                                            dataMessagePayload.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_LOCATION);
                                            dataMessagePayload.put("mcc", stLocationInfoPtr.getMcc());
                                            dataMessagePayload.put("mnc", stLocationInfoPtr.getMnc());
                                            dataMessagePayload.put("lac", stLocationInfoPtr.getLac());
                                            dataMessagePayload.put("cellId", stLocationInfoPtr.getCellId());
                                            dataMessagePayload.put("latitude", stLocationInfoPtr.getLatitude());
                                            dataMessagePayload.put("longitude", stLocationInfoPtr.getLongitude());
                                            dataMessagePayload.put("horiztlAccuracy", stLocationInfoPtr.getHoriztlAccuracy());
                                            dataMessagePayloadArrays.put(dataMessagePayload);
                                            break;
                                        default:
                                            PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "payload:" + eType + " not supported");
                                            // An unsupported payload type abandons the whole
                                            // callback: nothing is notified for this message, even
                                            // if earlier payloads were already collected.
                                            return;
                                    }
                                }

                                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "onFileDistributionStatusCallback dataMessageInfo:" + dataMessageInfo);
                                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "onFileDistributionStatusCallback dataMessagePayloadArrays:" + dataMessagePayloadArrays);
                                PocLogger.logSignal(PocLogger.SOURCE_APP, PocLogger.MODULE_MESSAGING, PocLogger.MODULE_REPORT, "SEND onFileDistributionStatusCallback");
                                // Notification happens only after every payload converted, so
                                // listeners never get a partial array.
                                UIController.getInstance().getStatusNotifier().notifyStatus(serviceEventType, eventValue, dataMessageInfo, dataMessagePayloadArrays);
                            }
                            catch (Exception ex)
                            {
                                // getStackTrace returns an array, so this log line prints the
                                // array reference rather than the frames; the full trace comes
                                // from printStackTrace below.
                                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "---KN_OnFileDistributionStatusCB() From Exception: " + ex.getStackTrace());
                                ex.printStackTrace();
                            }
                        } else
                        {
                            UIController.getInstance().getStatusNotifier().notifyStatus(serviceEventType, eventValue, dataMessageInfo, null);
                        }
                        break;
                    default:
                        break;
                }
            } catch (Exception ex)
            {
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnFileDistributionStatusCB() Exception: " + ex.getMessage());
                ex.printStackTrace();
            }
        }

        @Override
        public void KN_OnGenericInfoCB(KN_GenericEventInfo kn_genericeventinfo, SWIGTYPE_p__KN_ERROR errorMessage)
        {
            PocLogger.logSignal(PocLogger.SOURCE_NATIVE, PocLogger.MODULE_CALLBACK, PocLogger.MODULE_GENERIC_INFO, "KN_OnGenericInfoCB : ");
            KN_ERROR kn_error = KN_ERROR.swigToEnum(CdeApi.get_enum_KN_ERROR(errorMessage));
            // Only a success code produces a JSON event; any other error is just logged and the
            // listener is not called.
            if (kn_error == KN_ERROR.KN_SUCCESS)
            {
                try
                {
                    JSONObject json = new JSONObject();
                    // The event ID's numeric SWIG value is sent, not its name, so the receiver
                    // must use the same numbering.
                    int apiId = kn_genericeventinfo.getEventID().swigValue();
                    json.put("apiId", apiId);
                    JSONArray valueJsonData = new JSONArray();
                    // With the flag on, the event text must parse as a JSON object after literal
                    // backslash-n sequences are removed; a parse failure lands in the
                    // JSONException handler and the event is dropped. With the flag off the raw
                    // string is passed through unparsed.
                    if(FeatureFlags2.stripNewlines) {
                        // The regex matches a backslash followed by n, the two characters, not a
                        // real newline.
                        valueJsonData.put(new JSONObject(kn_genericeventinfo.getJsonData().replaceAll("\\\\n", "")));
                    } else {
                        valueJsonData.put(kn_genericeventinfo.getJsonData());
                    }
                    JSONArray data = new JSONArray();
                    JSONObject item = new JSONObject();
                    item.put("value", valueJsonData);
                    data.put(item);
                    // The key is spelled argumenData; consumers read it under this exact name, so
                    // it must not be corrected here alone.
                    json.put("argumenData", data);
                    PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "KN_OnGenericInfoCB: ---->" + json);
                    UIController.getInstance().getCallbackListener().handleGenericInfo(json);
                } catch (JSONException e)
                {
                    PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "Exception in KN_OnGenericInfoCB " + e.getMessage());
                }
            } else
            {
                // This concatenates the SWIG pointer wrapper, not the decoded kn_error value.
                PocLogger.logVerbose(CdeLifecycleManager.getLifecycleClassName(), "Error code" + errorMessage);
            }
        }
    }
}
