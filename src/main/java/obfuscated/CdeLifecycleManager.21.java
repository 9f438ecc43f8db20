package obfuscated;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import com.kn.jni.KN_DATA_MSG_COMM_TYPE;
import com.kn.jni.KN_DATA_MSG_PAYLOAD_TYPE;
import com.kn.jni.KN_DATA_MSG_RECEIPT_TYPE;
import com.kn.jni.KN_DataMessageInfo;
import com.kn.jni.KN_DataMessagePayload;
import com.kn.jni.KN_DataMessagePayloadContents;
import com.kn.jni.KN_DataMessagePayloadPtr_Array;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_EXT_APP_ID_TYPE;
import com.kn.jni.KN_ExtApplicationID;
import com.kn.jni.KN_LocationInfo;
import com.kn.jni.KN_SHUTDOWN_REASON;
import com.kn.jni.KN_STATUSMESSAGE_TYPE;
import com.kn.jni.KN_STATUS_MESSAGE_ALERT_TYPE;
import com.kn.jni.KN_StatusMessageIDs;
import com.kn.jni.KN_StatusMessageInfo;
import com.kn.jni.SWIGTYPE_p_void;
import java.util.LinkedList;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface {
    public static String lifecycleManagerClassName = "com.fenmezo.cde.CdeLifecycleManager";
    public static final Uri POC_CONTACTS_URI = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/poccontacts");
    public static String sharedText = new String();
    public Handler handler;
    public final int primaryValue;
    public final int secondaryValue;
    public HandlerThread handlerThread;
    public final Lock lock;

    public class Callback extends com.kn.jni.Callback {

        @Override
        public void KN_OnStatusMessageRecievedCB(KN_STATUS_MESSAGE_ALERT_TYPE smAlertType, KN_StatusMessageInfo kn_StatusMessageInfo) {
            PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "SM >> ---------KN_OnStatusMessageRecievedCB Entry----- ");
            try {
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "SM >> ---------KN_OnStatusMessageRecievedCB Thread Entry----- " + "smAlertType: " + smAlertType);
                // Update alerts are ignored entirely; only other alert types are converted and
                // passed to the observer.
                if (smAlertType == KN_STATUS_MESSAGE_ALERT_TYPE.KN_STATUS_MESSAGE_ALERT_TYPE_UPDATE) {
                    return;
                }
                KN_STATUSMESSAGE_TYPE statusMsgType = KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INVALID;
                if (null != kn_StatusMessageInfo) {
                    Originator objOriginator = null;
                    if (null != kn_StatusMessageInfo.getOriginator()) {
                        if (null != kn_StatusMessageInfo.getOriginator().getName() && null != kn_StatusMessageInfo.getOriginator().getPhoneNumber()) {
                            // The originator constructor is chosen by which optional fields are
                            // present: name and number, name only, or URI only.
                            objOriginator = new Originator(kn_StatusMessageInfo.getOriginator().getUri(), kn_StatusMessageInfo.getOriginator().getName(), kn_StatusMessageInfo.getOriginator().getPhoneNumber());
                        } else if (null != kn_StatusMessageInfo.getOriginator().getName()) {
                            objOriginator = new Originator(kn_StatusMessageInfo.getOriginator().getUri(), kn_StatusMessageInfo.getOriginator().getName());
                        } else {
                            objOriginator = new Originator(kn_StatusMessageInfo.getOriginator().getUri());
                        }
                    }
                    LinkedList<Originator> objSmParticipantList = null;
                    if (null != kn_StatusMessageInfo.getSmParticipantInfo()) {
                        Originator objSmParticipant = null;
                        // Only one-to-one and group participant types yield a participant; any
                        // other type leaves the list null, which blocks delivery of the message.
                        switch (kn_StatusMessageInfo.getSmParticipantType()) {
                            case KN_STATUSMESSAGE_PARTICIPANT_TYPE_ONE_TO_ONE:
                                objSmParticipant = new Originator(kn_StatusMessageInfo.getSmParticipantInfo().getContactID(), kn_StatusMessageInfo.getSmParticipantType());
                                break;
                            case KN_STATUSMESSAGE_PARTICIPANT_TYPE_GROUP:
                                objSmParticipant = new Originator(kn_StatusMessageInfo.getSmParticipantInfo().getGroupID(), kn_StatusMessageInfo.getSmParticipantType());
                                break;
                        }
                        if (null != objSmParticipant) {
                            objSmParticipantList = new LinkedList<Originator>();
                            objSmParticipantList.add(objSmParticipant);
                        }
                    }
                    StatusMessageBody objStatusMessageBody = null;
                    int sOriginatorId = 0;
                    int messageId = -1;
                    String longDesc = null;
                    String shortDesc = null;
                    String formContents = null;
                    if (null != kn_StatusMessageInfo.getSmValue()) {
                        if (null != kn_StatusMessageInfo.getSmValue().getStatusMsgText()) {
                            if (null != kn_StatusMessageInfo.getSmValue().getStatusMsgText().getLongDescText()) {
                                // The text is encoded to UTF-8 and decoded straight back, so the
                                // result equals the original string; the step only adds an
                                // encoding exception that the catch block absorbs.
                                byte[] longBuffer = kn_StatusMessageInfo.getSmValue().getStatusMsgText().getLongDescText().getPbuf().getBytes("UTF-8");
                                longDesc = new String(longBuffer, "UTF-8");
                            }
                            if (null != kn_StatusMessageInfo.getSmValue().getStatusMsgText().getShortDescText()) {
                                byte[] shortBuffer = kn_StatusMessageInfo.getSmValue().getStatusMsgText().getShortDescText().getPbuf().getBytes("UTF-8");
                                shortDesc = new String(shortBuffer, "UTF-8");
                            }
                        }
                        statusMsgType = kn_StatusMessageInfo.getSmValue().getStatusMsgType();
                        messageId = kn_StatusMessageInfo.getSmValue().getStatusMsgID();
                        sOriginatorId = kn_StatusMessageInfo.getSmValue().getOrderID();
                        // A status message body is built only when the ID, both description texts
                        // and a valid type are all present; missing any one leaves the body null,
                        // and the message is then dropped without notification further down.
                        if (-1 != messageId && null != longDesc && null != shortDesc
                                && statusMsgType != KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INVALID) {
                            if (statusMsgType == KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_FORM) {
                                // Form text is read without a null check on the form text or its
                                // buffer, so a FORM message lacking form text throws here and the
                                // catch block drops the whole message.
                                byte[] formBuffer = kn_StatusMessageInfo.getSmValue().getStatusMsgText().getFormText().getPbuf().getBytes("UTF-8");
                                formContents = new String(formBuffer, "UTF-8");
                            }
                            if (null == kn_StatusMessageInfo.getSmLocationInfo()) {
                                objStatusMessageBody = new StatusMessageBody(messageId, sOriginatorId, statusMsgType, longDesc, shortDesc, formContents);
                            } else {
                                KN_LocationInfo kn_smLocInfo = kn_StatusMessageInfo.getSmLocationInfo();
                                CellLocationRecord objCellLocationRecord = new CellLocationRecord(kn_smLocInfo);
                                objStatusMessageBody = new StatusMessageBody(messageId, sOriginatorId, statusMsgType, longDesc, shortDesc, formContents, objCellLocationRecord);
                            }
                        }
                    }

                    MessageIds objMessageIds = null;
                    if (null != kn_StatusMessageInfo.getSmID()) {
                        KN_StatusMessageIDs kn_smID = kn_StatusMessageInfo.getSmID();
                        // The in-reply-to ID is passed as given and may be null; only the
                        // conversation and message IDs are required.
                        if (null != kn_smID.getConversationID() && null != kn_smID.getMessageID()) {
                            objMessageIds = new MessageIds(kn_smID.getConversationID(), kn_smID.getMessageID(), kn_smID.getInReplyToMessageID());
                        }
                    }
                    // All four parts are required; if any is missing the callback returns silently
                    // with only verbose logging, so partial status messages never reach the
                    // observer.
                    if (null != objOriginator && null != objSmParticipantList &&	null != objMessageIds && null != objStatusMessageBody
                    ) {
                        StatusMessage objStatusMessage = new StatusMessage(objOriginator, objSmParticipantList, objMessageIds, kn_StatusMessageInfo.getEvent_timeStamp(), objStatusMessageBody);

                        StatusMessageEvent objStatusMessageEvent = new StatusMessageEvent(objStatusMessage);

                        CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onStatusMessageReceived(objStatusMessageEvent);
                    }
                }
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "SM >> ---------KN_OnStatusMessageRecievedCB Thread Exit----- ");
            } catch (Exception e) {
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "----------KN_OnStatusMessageRecievedCB() >>  " + "Error! ----- " + e.getMessage());
            }
            PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "SM >> ---------KN_OnStatusMessageRecievedCB Exit----- ");
        }

        @Override
        public void KN_OnStatusMessageDeliveryStatusCB(long messageId, short isDeliverySuccess, KN_ERROR kn_ERROR) {
            PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "SM >>---------KN_OnStatusMessageDeliveryStatusCB -----ID " + messageId + "isDeliverySuccess  " + isDeliverySuccess + "ERROR  " + kn_ERROR);
            try {
                StatusMessageManager.getInstance().onStatusMessageDeliveryStatus(messageId, isDeliverySuccess, kn_ERROR);

            } catch (Exception e) {
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "----------KN_OnStatusMessageDeliveryStatusCB() >> " + " Error! ----- " + e.getMessage());
            }
        }

        @Override
        public void KN_OnShutDownCompleteCB(KN_SHUTDOWN_REASON kn_SHUTDOWN_REASON) {
            try {
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "KN_OnShutDownCompleteCB: " + kn_SHUTDOWN_REASON);
                // The engine state is set before the observer is told of shutdown, so the observer
                // already sees the new state when onShutdownComplete runs.
                CdeLifecycleManager.setEngineState(CdeLifecycleManager.this, 1);

                CdeLifecycleManager.getEngineObserver(CdeLifecycleManager.this).onShutdownComplete();
            } catch (Exception e) {
                PocLogger.logThrowable(CdeLifecycleManager.getLogTag(), e);
            }

        }

        @Override
        public void KN_OnShortDataRcvdCB(KN_DataMessageInfo stMessageInfo, KN_DataMessagePayloadContents kn_DataMsgPayLoadCnt, KN_DATA_MSG_RECEIPT_TYPE kn_DATA_MSG_RECEPT_TYPE) {

            PocLogger.e(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnShortDataRcvdCB");

            // The payload pointer and count are read before the try block, so a null payload
            // container throws out of the callback uncaught.
            KN_DataMessagePayloadPtr_Array arrayDataMsgPayLoadPtr = KN_DataMessagePayloadPtr_Array.frompointer(kn_DataMsgPayLoadCnt.getStPayload());
            int uiNumPayload = kn_DataMsgPayLoadCnt.getUiNumPayload();
            JSONObject jsnObjctDataMsgInfo = new JSONObject();
            JSONArray jsonArrayPayload = new JSONArray();

            JSONObject jsonObjMemberIdentityInfo = new JSONObject();
            JSONObject jsonDataMsgPayLoad = new JSONObject();

            try {
                jsonObjMemberIdentityInfo.put("pOriginator", stMessageInfo.getPOriginator().getUri());
                jsonObjMemberIdentityInfo.put("name", stMessageInfo.getPOriginator().getName());
                jsonObjMemberIdentityInfo.put("phoneNumber", stMessageInfo.getPOriginator().getPhoneNumber());
                jsnObjctDataMsgInfo.put("displayName", stMessageInfo.getDisplayName());
                jsnObjctDataMsgInfo.put("uiTimeStamp", stMessageInfo.getUiTimeStamp());
                jsnObjctDataMsgInfo.put("conversationID", stMessageInfo.getStSessionInfo().getSConversationID());
                KN_ExtApplicationID extAppID = new KN_ExtApplicationID();
                // A non-zero numeric application ID takes precedence; the extended ID is consulted
                // only when the numeric ID is zero.
                if (stMessageInfo.getStSessionInfo().getApplicationID() != 0) {
                    jsnObjctDataMsgInfo.put("sApplicationID", stMessageInfo.getStSessionInfo().getApplicationID());
                } else {
                    extAppID = stMessageInfo.getStSessionInfo().getSExtApplicationID();
                    if (KN_EXT_APP_ID_TYPE.KN_EXT_APP_ID_TYPE_INVALID != extAppID.getEExtAppIDType()) {
                        String pExtApplnID = extAppID.getPExtAppIDContent();
                        // An empty or null extended ID string is left out of the JSON, but its
                        // length and type are still recorded as long as the type is valid.
                        if (null != pExtApplnID && !pExtApplnID.equals("")) {
                            jsnObjctDataMsgInfo.put("sApplicationID", extAppID.getPExtAppIDContent());
                        }
                        jsnObjctDataMsgInfo.put("uiContentLen", extAppID.getUiContentLen());
                        jsnObjctDataMsgInfo.put("eExtAppIDType", extAppID.getEExtAppIDType());
                    }
                }
                jsnObjctDataMsgInfo.put("messageID", stMessageInfo.getStSessionInfo().getSMessageID());
                jsnObjctDataMsgInfo.put("originatorInfo", jsonObjMemberIdentityInfo);
                jsnObjctDataMsgInfo.put("pTerminatorPartyId", stMessageInfo.getPTerminatorPartyId());
                jsnObjctDataMsgInfo.put("pIsDgroup", stMessageInfo.getPIsDgroup());
                jsnObjctDataMsgInfo.put("subject", stMessageInfo.getSubject());
                jsnObjctDataMsgInfo.put("callingGroupNAME", stMessageInfo.getCallingGroupNAME());

                // An unmatched receipt type leaves this null, and null is then passed on to the
                // interface.
                DataMsgReceiptType objReceiptType = null;
                if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_INVALID == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_INVALID;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_NONE == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_NONE;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_DELIVERED == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_DELIVERED;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_READ == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_READ;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_DELIVERED_READ == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_DELIVERED_READ;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_MAX == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_MAX;
                }

                // An unmatched communication type leaves this null, and null is passed on as with
                // the receipt type.
                CommType objCommType = null;
                KN_DATA_MSG_COMM_TYPE commTyp = stMessageInfo.getEDataMsgCommType();

                if (KN_DATA_MSG_COMM_TYPE.KN_DATA_MSG_COMM_INVALID == commTyp) {
                    objCommType = CommType.DATA_MSG_COMM_INVALID;
                } else if (KN_DATA_MSG_COMM_TYPE.KN_DATA_MSG_COMM_ONE_TO_ONE == commTyp) {
                    objCommType = CommType.DATA_MSG_COMM_ONE_TO_ONE;
                } else if (KN_DATA_MSG_COMM_TYPE.KN_DATA_MSG_COMM_PRE_ARRANGED_GROUP == commTyp) {
                    objCommType = CommType.DATA_MSG_COMM_PRE_ARRANGED_GROUP;
                } else if (KN_DATA_MSG_COMM_TYPE.KN_DATA_MSG_COMM_ADHOC_GROUP == commTyp) {
                    objCommType = CommType.DATA_MSG_COMM_ADHOC_GROUP;
                } else if (KN_DATA_MSG_COMM_TYPE.KN_DATA_MSG_COMM_MAX == commTyp) {
                    objCommType = CommType.DATA_MSG_COMM_MAX;
                }

                for (int i = 0; i < uiNumPayload; i++) {

                    // The native array is read by index up to uiNumPayload with no bounds check on
                    // the Java side, so the count must match the array the native layer supplied.
                    KN_DataMessagePayload kn_DataMsgPayLoad = arrayDataMsgPayLoadPtr.getitem(i);
                    KN_DATA_MSG_PAYLOAD_TYPE kn_DATA_MSG_PAYLOAD_TYPE = kn_DataMsgPayLoad.getEType();

                    switch (kn_DATA_MSG_PAYLOAD_TYPE) {
                        case KN_DATA_MSG_PAYLOAD_TEXT:
                            String sData1 = kn_DataMsgPayLoad.getPData1();
                            long uiLength = kn_DataMsgPayLoad.getUiLength();
                            // Each payload gets a fresh JSON object, so array entries never share
                            // state.
                            jsonDataMsgPayLoad = new JSONObject();
                            jsonDataMsgPayLoad.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_TEXT);
                            jsonDataMsgPayLoad.put("pData", sData1);
                            jsonDataMsgPayLoad.put("UiLength", uiLength);
                            jsonArrayPayload.put(jsonDataMsgPayLoad);
                            break;

                        case KN_DATA_MSG_PAYLOAD_LOCATION:
                            // the payload's raw data pointer refers to a native location record
                            long kn_DataMsgPayLoadPtr = SWIGTYPE_p_void.getCPtr(kn_DataMsgPayLoad.getPData());
                            // The false ownership flag makes this wrapper a view over native
                            // memory, so Java never frees the location record; it stays valid only
                            // while the native payload does.
                            KN_LocationInfo kn_LocationInfo = new KN_LocationInfo(kn_DataMsgPayLoadPtr, false);
                            jsonDataMsgPayLoad = new JSONObject();
                            jsonDataMsgPayLoad.put("eType", DataPayloadType.DATA_MSG_PAYLOAD_LOCATION);
                            jsonDataMsgPayLoad.put("mcc", kn_LocationInfo.getMcc());
                            jsonDataMsgPayLoad.put("mnc", kn_LocationInfo.getMnc());
                            jsonDataMsgPayLoad.put("lac", kn_LocationInfo.getLac());
                            jsonDataMsgPayLoad.put("cellId", kn_LocationInfo.getCellId());
                            jsonDataMsgPayLoad.put("latitude", kn_LocationInfo.getLatitude());
                            jsonDataMsgPayLoad.put("longitude", kn_LocationInfo.getLongitude());
                            jsonDataMsgPayLoad.put("horiztlAccuracy", kn_LocationInfo.getHoriztlAccuracy());
                            jsonArrayPayload.put(jsonDataMsgPayLoad);
                            break;

                        default:
                            PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "payload:" + kn_DATA_MSG_PAYLOAD_TYPE + " not supported");
                            // An unsupported payload type aborts the whole callback, not just that
                            // entry: payloads already converted are discarded and
                            // onShortDataReceived is never called for this message.
                            return;
                    }

                }

                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "onShortDataReceivedCallback dataMessageInfo:" + jsnObjctDataMsgInfo);
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "onShortDataReceivedCallback dataMessagePayloadArrays:" + jsonArrayPayload);

                PocLogger.e(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.sendSignalTag, "SEND onShortDataReceivedCallback");
                UIController.getInstance().getCdeInterface().onShortDataReceived(jsnObjctDataMsgInfo, jsonArrayPayload, objReceiptType, objCommType);
            } catch (Exception e) {
                // The stack trace array is concatenated as an object reference, so this log line
                // shows no frames; the full trace comes from printStackTrace below.
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "---KN_OnShortDataRcvdCB() From Exception: " + e.getStackTrace());
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnShortDataReceiptMessageRcvdCB(KN_DataMessageInfo stDataMessageInfo, KN_DATA_MSG_RECEIPT_TYPE kn_DATA_MSG_RECEPT_TYPE) {
            try {
                PocLogger.e(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnShortDataReceiptMessageRcvdCB");
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "---KN_OnShortDataReceiptMessageRcvdCB()");
                JSONObject jsonObjReciptMsg = new JSONObject();
                jsonObjReciptMsg.put("displayName", stDataMessageInfo.getDisplayName());
                jsonObjReciptMsg.put("pTerminatorPartyId", stDataMessageInfo.getPTerminatorPartyId());
                jsonObjReciptMsg.put("pIsDgroup", stDataMessageInfo.getPIsDgroup());
                jsonObjReciptMsg.put("subject", stDataMessageInfo.getSubject());
                jsonObjReciptMsg.put("callingGroupNAME", stDataMessageInfo.getCallingGroupNAME());
                jsonObjReciptMsg.put("conversationID", stDataMessageInfo.getStSessionInfo().getSConversationID());
                KN_ExtApplicationID pExtApplnIDContent = stDataMessageInfo.getStSessionInfo().getSExtApplicationID();

                // The same precedence as in the data callback applies: a non-zero numeric
                // application ID wins over the extended one.
                if (stDataMessageInfo.getStSessionInfo().getApplicationID() != 0) {
                    jsonObjReciptMsg.put("sApplicationID", stDataMessageInfo.getStSessionInfo().getApplicationID());
                    PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "onShortDataReceiptMsgReceivedCallback1 objReceiptMsg:" + jsonObjReciptMsg);
                } else {
                    pExtApplnIDContent = stDataMessageInfo.getStSessionInfo().getSExtApplicationID();
                    if (KN_EXT_APP_ID_TYPE.KN_EXT_APP_ID_TYPE_INVALID != pExtApplnIDContent.getEExtAppIDType()) {
                        String pExtApplnID = pExtApplnIDContent.getPExtAppIDContent();
                        if (null != pExtApplnID && !pExtApplnID.equals("")) {
                            jsonObjReciptMsg.put("sApplicationID", pExtApplnIDContent.getPExtAppIDContent());
                            PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "onShortDataReceiptMsgReceivedCallback2 objReceiptMsg:" + jsonObjReciptMsg);
                        }
                        jsonObjReciptMsg.put("uiContentLen", pExtApplnIDContent.getUiContentLen());
                        jsonObjReciptMsg.put("eExtAppIDType", pExtApplnIDContent.getEExtAppIDType());
                    }
                }
                jsonObjReciptMsg.put("messageID", stDataMessageInfo.getStSessionInfo().getSMessageID());
                jsonObjReciptMsg.put("inReplyToMessageID", stDataMessageInfo.getStSessionInfo().getSInReplyToMessageID());
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "onShortDataReceiptMsgReceivedCallback objReceiptMsg:" + jsonObjReciptMsg);

                DataMsgReceiptType objReceiptType = null;
                if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_INVALID == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_INVALID;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_NONE == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_NONE;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_DELIVERED == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_DELIVERED;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_READ == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_READ;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_DELIVERED_READ == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_DELIVERED_READ;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_FILE_DOWNLOAD_COMPLETE;
                } else if (KN_DATA_MSG_RECEIPT_TYPE.KN_DATA_MSG_RECEIPT_MAX == kn_DATA_MSG_RECEPT_TYPE) {
                    objReceiptType = DataMsgReceiptType.DATA_MSG_RECEIPT_MAX;
                }

                PocLogger.e(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.sendSignalTag, "SEND onShortDataReceiptMsgReceivedCallback");
                UIController.getInstance().getCdeInterface().onShortDataReceiptReceived(jsonObjReciptMsg, objReceiptType);
            } catch (Exception e) {
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "---KN_OnShortDataReceiptMessageRcvdCB() From exception" + e.getMessage());
                e.printStackTrace();
            }
        }

        @Override
        public void KN_OnShortDataStatusCB(long uiDataMessageID, short deliveryStatus, KN_ERROR kn_ERROR) {
            try {
                PocLogger.e(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnShortDataStatusCB");
                JSONObject jsonObjStatus = new JSONObject();
                // The error argument is not forwarded; only the message ID and delivery status
                // reach the interface.
                jsonObjStatus.put("uiDataMessageID", uiDataMessageID);
                jsonObjStatus.put("deliveryStatus", deliveryStatus);
                PocLogger.e(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.sendSignalTag, "SEND onShortDataStatusCallback");
                PocLogger.logVerbose(CdeLifecycleManager.getLogTag(), "onShortDataStatusCallback: " + jsonObjStatus);
                UIController.getInstance().getCdeInterface().onShortDataStatus(jsonObjStatus);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
