package obfuscated;
import com.kn.jni.KN_DATA_MSG_COMM_TYPE;
import com.kn.jni.KN_DATA_MSG_PAYLOAD_TYPE;
import com.kn.jni.KN_DATA_MSG_RECEIPT_TYPE;
import com.kn.jni.KN_DataMessageInfo;
import com.kn.jni.KN_DataMessagePayload;
import com.kn.jni.KN_DataMessagePayloadContents;
import com.kn.jni.KN_DataMessagePayloadPtr_Array;
import com.kn.jni.KN_EXT_APP_ID_TYPE;
import com.kn.jni.KN_ExtApplicationID;
import com.kn.jni.KN_FileMetadataInfo;
import com.kn.jni.KN_LocationInfo;
import com.kn.jni.SWIGTYPE_p_void;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface {

    public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";

    public final int pollIntervalMs;

    public final int retryLimit;

    /**
     * Inner class so its callbacks can reach the enclosing manager. It overrides the JNI callback
     * base and is invoked from native code.
     */
    public class Callback extends com.kn.jni.Callback {

        /**
         * JNI callback for an incoming file distribution session request. Collects the message info,
         * the file metadata and the message payloads into JSON and hands them to the file callback.
         *
         * @param message                  data message id
         * @param m_Info                   message and session info
         * @param fileMetadata             metadata of the offered file
         * @param type                     receipt type of the message
         * @param dataMessagePayloadArrays payloads sent with the message, may be null
         */
        @Override
        public void KN_OnFileDistributionSessionRequestRcvdCB(long message, KN_DataMessageInfo m_Info,
                                                              KN_FileMetadataInfo fileMetadata, KN_DATA_MSG_RECEIPT_TYPE type, KN_DataMessagePayloadContents dataMessagePayloadArrays) {
            // Every failure below is caught at the end of this method, so nothing propagates back
            // into the native caller.
            try {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnFileDistributionSessionRequestRcvdCB");
                JSONObject dataMessageObject = new JSONObject();
                JSONObject fileDataObject = new JSONObject();

                JsonObjectWrapper dataMsgReceiptTypeJSONValue;
                // Receipt types with no listed case map to the INVALID value, so the callback
                // always gets a non-null receipt type.
                switch (type) {
                    case KN_DATA_MSG_RECEIPT_NONE:
                        dataMsgReceiptTypeJSONValue = JsonObjectWrapper.DATA_MSG_RECEIPT_NONE;
                        break;
                    case KN_DATA_MSG_RECEIPT_DELIVERED:
                        dataMsgReceiptTypeJSONValue = JsonObjectWrapper.DATA_MSG_RECEIPT_DELIVERED;
                        break;
                    case KN_DATA_MSG_RECEIPT_READ:
                        dataMsgReceiptTypeJSONValue = JsonObjectWrapper.DATA_MSG_RECEIPT_READ;
                        break;
                    case KN_DATA_MSG_RECEIPT_DELIVERED_READ:
                        dataMsgReceiptTypeJSONValue = JsonObjectWrapper.DATA_MSG_RECEIPT_DELIVERED_READ;
                        break;
                    case KN_DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE:
                        dataMsgReceiptTypeJSONValue = JsonObjectWrapper.DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE;

                        break;
                    default:
                        dataMsgReceiptTypeJSONValue = JsonObjectWrapper.DATA_MSG_RECEIPT_INVALID;
                        break;
                }
                JSONArray dataMessagePayloadArraysJSONObject = new JSONArray();
                PocLogger.logVerboseFormat(getLifecycleClassName(), "knDataMsgReceiptType: " + type + "enumDataMsgReceiptType:" + dataMsgReceiptTypeJSONValue);
                dataMessageObject.put("uiDataMessageID", message);
                dataMessageObject.put("displayName", m_Info.getDisplayName());
                dataMessageObject.put("messageID", m_Info.getStSessionInfo().getSMessageID());
                dataMessageObject.put("conversationID", m_Info.getStSessionInfo().getSConversationID());


                KN_ExtApplicationID m_ExtApplicationID = m_Info.getStSessionInfo().getSExtApplicationID();
                // A non-zero numeric application id takes precedence. The extended id is consulted
                // only when the numeric id is zero.
                if (m_Info.getStSessionInfo().getApplicationID() != 0) {
                    dataMessageObject.put("sApplicationID", m_Info.getStSessionInfo().getApplicationID());
                } else {
                    m_ExtApplicationID = m_Info.getStSessionInfo().getSExtApplicationID();
                    if (KN_EXT_APP_ID_TYPE.KN_EXT_APP_ID_TYPE_INVALID != m_ExtApplicationID.getEExtAppIDType()) {
                        String extAppIdContent = m_ExtApplicationID.getPExtAppIDContent();
                        // Null or empty extended id content is skipped, so "sApplicationID" may be
                        // absent from the message object.
                        if ((extAppIdContent != null) &&
                                (!extAppIdContent.equals(""))) {
                            dataMessageObject.put("sApplicationID", m_ExtApplicationID.getPExtAppIDContent());
                        }
                        dataMessageObject.put("uiContentLen", m_ExtApplicationID.getUiContentLen());
                        dataMessageObject.put("eExtAppIDType", m_ExtApplicationID.getEExtAppIDType());
                    }
                }

                // These two keys are written for every message, whichever id branch ran. The
                // values always come from the extended id, and a put on an existing key replaces
                // it.
                dataMessageObject.put("uiContentLen", m_ExtApplicationID.getUiContentLen());
                dataMessageObject.put("eExtAppIDType", m_ExtApplicationID.getEExtAppIDType());
                DataMsgCommType eDataMsgCommType;
                KN_DATA_MSG_COMM_TYPE knDataMsgCommType = m_Info.getEDataMsgCommType();
                // Communication types with no listed case map to DATA_MSG_COMM_INVALID.
                // KN_DATA_MSG_COMM_MAX is passed through as its own value.
                switch (knDataMsgCommType) {
                    case KN_DATA_MSG_COMM_ONE_TO_ONE: {
                        eDataMsgCommType = DataMsgCommType.DATA_MSG_COMM_ONE_TO_ONE;
                        break;
                    }
                    case KN_DATA_MSG_COMM_PRE_ARRANGED_GROUP: {
                        eDataMsgCommType = DataMsgCommType.DATA_MSG_COMM_PRE_ARRANGED_GROUP;
                        break;
                    }
                    case KN_DATA_MSG_COMM_ADHOC_GROUP: {
                        eDataMsgCommType = DataMsgCommType.DATA_MSG_COMM_ADHOC_GROUP;
                        break;
                    }
                    case KN_DATA_MSG_COMM_MAX: {
                        eDataMsgCommType = DataMsgCommType.DATA_MSG_COMM_MAX;
                        break;
                    }
                    default: {
                        eDataMsgCommType = DataMsgCommType.DATA_MSG_COMM_INVALID;
                        break;
                    }
                }
                PocLogger.logVerboseFormat(getLifecycleClassName(), "knDataMsgCommType: " + knDataMsgCommType + "enumDataMsgCommType:" + eDataMsgCommType);
                dataMessageObject.put("eDataMsgCommType", eDataMsgCommType);

                JSONObject originatorObject = new JSONObject();
                new JSONObject();

                originatorObject.put("uri", m_Info.getPOriginator().getUri());
                originatorObject.put("name", m_Info.getPOriginator().getName());
                originatorObject.put("phoneNumber", m_Info.getPOriginator().getPhoneNumber());

                dataMessageObject.put("originatorInfo", originatorObject);

                dataMessageObject.put("pTerminatorPartyId", m_Info.getPTerminatorPartyId());
                dataMessageObject.put("pIsDgroup", m_Info.getPIsDgroup());
                dataMessageObject.put("subject", m_Info.getSubject());
                dataMessageObject.put("callingGroupNAME", m_Info.getCallingGroupNAME());
                dataMessageObject.put("uiTimeStamp", m_Info.getUiTimeStamp());
                // filePath is the app's files directory with a trailing separator, e.g.
                // "<filesDir>/". The receiver appends fileName to it.
                File file = new File(AppContext.getContext().getFilesDir().getAbsolutePath());
                String filePath = file.getAbsolutePath() + File.separator;
                fileDataObject.put("fileName", fileMetadata.getChFileName());
                fileDataObject.put("filePath", filePath);
                fileDataObject.put("fileType", fileMetadata.getChFileType());
                fileDataObject.put("fileSize", fileMetadata.getUiFileSize());
                fileDataObject.put("downloadURL", fileMetadata.getSDownloadURL());
                fileDataObject.put("fileAutoDownload", fileMetadata.getBAutoDownload());
                fileDataObject.put("fileCreationDate", fileMetadata.getChFileCreationDate());
                fileDataObject.put("fileReadDate", fileMetadata.getChFileReadDate());
                fileDataObject.put("fileLastModifiedDate", fileMetadata.getChFileModifiedDate());
                fileDataObject.put("fileAvailableUntil", fileMetadata.getChFileAvailableUntil());
                fileDataObject.put("contentDuration", fileMetadata.getChContentDuration());
                fileDataObject.put("fileHash", fileMetadata.getChFileHash());
                // Null payload contents send a null array to the callback rather than an empty
                // one. Non-null contents with zero payloads send an empty array.
                if (dataMessagePayloadArrays != null) {
                    // Wraps the native payload pointer array for indexed access. Indexes must stay
                    // below uiNumPayload, which the loop bound enforces.
                    KN_DataMessagePayloadPtr_Array payload_arr = KN_DataMessagePayloadPtr_Array.frompointer(dataMessagePayloadArrays.getStPayload());
                    int uiNumPayload = dataMessagePayloadArrays.getUiNumPayload();
                    try {
                        for (int i = 0; i < uiNumPayload; ++i) {
                            KN_DataMessagePayload dataMessagePayload = payload_arr.getitem(i);
                            KN_DATA_MSG_PAYLOAD_TYPE eType = dataMessagePayload.getEType();
                            // Dispatch is on the enum ordinal, so these case numbers depend on the
                            // declaration order of KN_DATA_MSG_PAYLOAD_TYPE. Reordering that enum
                            // changes which branch runs.
                            switch (eType.ordinal()) {
                                // text payload
                                case 1: {
                                    String data = dataMessagePayload.getPData1();
                                    long length = dataMessagePayload.getUiLength();
                                    JSONObject payload = new JSONObject();
                                    payload.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_TEXT);
                                    payload.put("pData", data);
                                    payload.put("UiLength", length);
                                    dataMessagePayloadArraysJSONObject.put(payload);
                                    break;
                                }
                                // location payload
                                case 4: {
                                    // The false flag leaves ownership of the native location
                                    // struct with native code, so the Java wrapper never frees it.
                                    // The wrapper is only valid during this callback.
                                    KN_LocationInfo locationInfo = new KN_LocationInfo(SWIGTYPE_p_void.getCPtr(dataMessagePayload.getPData()), false);
                                    JSONObject payload = new JSONObject();
                                    payload.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_LOCATION);
                                    payload.put("mcc", locationInfo.getMcc());
                                    payload.put("mnc", locationInfo.getMnc());
                                    payload.put("lac", locationInfo.getLac());
                                    payload.put("cellId", locationInfo.getCellId());
                                    payload.put("latitude", locationInfo.getLatitude());
                                    payload.put("longitude", locationInfo.getLongitude());
                                    payload.put("horiztlAccuracy", locationInfo.getHoriztlAccuracy());
                                    dataMessagePayloadArraysJSONObject.put(payload);
                                    break;
                                }
                                default: {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(), "payload:" + eType + " not supported");
                                    // This returns from the whole callback, not just the loop. One
                                    // unsupported payload means onFileReceived is never called for
                                    // this message.
                                    return;
                                }
                            }

                        }

                    } catch (Exception e) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "---KN_OnFileDistributionSessionRequestRcvdCB() From Exception: " + e.getStackTrace());
                        e.printStackTrace();
                    }
                } else {
                    dataMessagePayloadArraysJSONObject = null;
                }
                // The JSON is built regardless, but it is only delivered when the feature flag is
                // on. Otherwise the request is dropped after logging.
                if (FeatureFlags2.enabled) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.sendTag, "SEND onFileReceivedCallBack");
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "onFileReceivedCallBack" + dataMessageObject);
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "onFileReceivedCallBack" + fileDataObject);
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "onFileReceivedCallBack dataMessagePayloadArrays:" + dataMessagePayloadArraysJSONObject);
                    // Arguments are message info, file metadata, receipt type, and the payload
                    // array. The payload array may be null.
                    UIController.getInstance().getFileCallback().onFileReceived(dataMessageObject, fileDataObject, dataMsgReceiptTypeJSONValue, dataMessagePayloadArraysJSONObject);
                }
            } catch (Exception e) {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OnFileDistributionSessionRequestRcvdCB() Exception: " + e.getMessage());
                e.printStackTrace();
            }

        }
    }
}
