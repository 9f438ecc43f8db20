package obfuscated;
import android.net.Uri;
import com.kn.jni.KN_ALERT_TYPE;
import com.kn.jni.KN_CALL_STATUS;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CallInfo;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_DATA_SESSION_STATUS;
import com.kn.jni.KN_EMERGENCY_ALERT_TYPE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_EmergencyAlertInfo;
import com.kn.jni.KN_EmergencyRejoinInfo;
import com.kn.jni.KN_FLOOR_STATUS;
import com.kn.jni.KN_FLOOR_STATUS_REASON;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_USER_TYPE;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bridges native engine callbacks to the engine observer. Every translated event is routed through
 * getEngineObserver for this instance, so callbacks arriving before an observer is set are logged
 * and dropped.
 */
public class CdeLifecycleManager implements CdeInterface {
    public static final Uri POC_GROUPS_URI = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");
    public final VendorCallbackHandler vendorCallback = new VendorCallbackHandler();
    public final int configValue;
    public final int configFlags;
    public final int configMode;
    public final Lock lock;
    public int state;
    
    // The native Engine Callback implementation
    public class EngineCallback extends com.kn.jni.Callback {
        
        // Call

        @Override
        public void KN_OnCallStatusChangeCB(long callId,
                                            KN_CALL_STATUS callStatus,
                                            KN_FLOOR_STATUS floorStatus,
                                            KN_FLOOR_STATUS_REASON floorStatusReason,
                                            KN_USER_TYPE userType,
                                            KN_CallSupplInfo callSupplInfo,
                                            short isFullDuplexCall) {
            // Every step runs inside this try so that a failed mapping or observer call is logged
            // here and never thrown back into the native callback thread.
            try {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag,
                                                 PocLogger.cdePltTag,"RETURNED KN_OnCallStatusChangeCB");

                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED callId = " + callId +
                                                                                       " callStatus " + callStatus +
                                                                                       " Floor Status = " + floorStatus +
                                                                                       " User Type = " + userType +
                                                                                       " ---floorStatusReason--- " + floorStatusReason +
                                                                                       " ---isFullDuplexCall--- " + isFullDuplexCall);

                // With no observer the status change is logged and discarded. The floor-taken
                // update and the revoke tone in the switches below are also skipped, because they
                // only run in the else branch.
                if(getEngineObserver(CdeLifecycleManager.this) == null) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "-----  mEngineObserver = null --------");
                } else {
                    // These defaults are what the observer receives for any native value that no
                    // case below handles. Unknown call states, reasons, floor states and user
                    // types therefore arrive as UNKNOWN or INVALID rather than failing.
                    SessionState callStatus2 =SessionState.ENUM_UNKNOWN;
                    FloorStatus floorStatus2 = FloorStatus.ENUM_UNKNOWN;
                    DisconnectReason floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_UNKNOWN;
                    UserMode userType2 = UserMode.ENUM_USER_INVALID;

                    switch (callStatus) {

                    case KN_ANSWERING:
                        callStatus2 = SessionState.ENUM_ANSWERING;
                        break;

                    case KN_CONNECTED:
                        callStatus2 = SessionState.ENUM_CONNECTED;
                        break;

                    case KN_DISCONNECTED:
                        callStatus2 = SessionState.ENUM_DISCONNECTED;
                        break;

                    case KN_DIALING:
                        callStatus2 = SessionState.ENUM_DIALING;
                        break;

                    case KN_HANGINGUP:
                        callStatus2 = SessionState.ENUM_HANGINGUP;
                        break;

                    case KN_RINGING:
                        callStatus2 = SessionState.ENUM_RINGING;
                        break;

                    case KN_FLOOR_CHANGE:
                        callStatus2 = SessionState.ENUM_FLOOR_CHANGE;
                        break;

                    case KN_RECONNECTING_CALL:
                        // Besides mapping the state, a reconnect sets the shared
                        // networkDisconnectPending flag. It is the only case here with a side
                        // effect outside the observer call, and this callback never clears the
                        // flag.
                        CallReconnectState.networkDisconnectPending = true;
                        callStatus2 = SessionState.ENUM_RECONNECTING_CALL;
                        break;

                    case KN_RECONNECTING_CALL_PARTICIPANT:
                        callStatus2 = SessionState.ENUM_RECONNECTING_CALL_PARTICIPANT;
                        break;

                    case KN_CALL_RECONNECTED :
                        callStatus2 = SessionState.ENUM_CALL_RECONNECTED;
                        break;
                    }

                    // Despite its name, this value carries both disconnect reasons and floor
                    // revoke reasons, so the mapping covers both families in one switch.
                    switch (floorStatusReason) {

                    case KN_DISCONNECT_REASON_NORMAL:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_NORMAL;
                        break;

                    case KN_DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_NON_FENMEZO_USER;
                        break;

                    case KN_DISCONNECT_CALL_TO_A_DELETED_GROUP:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_DELETED_GROUP;
                        break;

                    case KN_DISCONNECT_REASON_CALL_TO_A_DND_USER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_DND_USER;
                        break;

                    case KN_DISCONNECT_REASON_USER_TEMPORARY_UNAVAILABLE:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_USER_TEMPORARY_UNAVAILABLE;
                        break;

                    case KN_DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA;
                        break;

                    // Caller-out-of-coverage deliberately collapses onto the same reason as
                    // user-out-of-coverage. The observer cannot tell which side lost coverage.
                    case KN_DISCONNECT_CALLER_OUT_OF_COVERAGE_AREA:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_USER_OUT_OF_COVERAGE_AREA;
                        break;

                    case KN_DISCONNECT_REASON_ALL_GROUP_MEMEBERS_ARE_UNAVAILABLE:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_ALL_GROUP_MEMEBERS_ARE_UNAVAILABLE;
                        break;

                    case KN_DISCONNECT_REASON_USER_BUSY:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_USER_BUSY;
                        break;

                    case KN_DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_ZERO_MEMBER_GROUP;
                        break;

                    case KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ONE_TO_ONE:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ONE_TO_ONE;
                        break;

                    case KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ONE_TO_ONE:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ONE_TO_ONE;
                        break;

                    case KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_PRE_ARRANGED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_PRE_ARRANGED;
                        break;

                    case KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_PRE_ARRANGED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_PRE_ARRANGED;
                        break;

                    case KN_DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ADHOC:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_CORPORATE_TO_A_PUBLIC_SUBSCRIBER_TYPE_ADHOC;
                        break;

                    case KN_DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ADHOC:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_CALL_FROM_PUBLIC_TO_A_CORPORATE_SUBSCRIBER_TYPE_ADHOC;
                        break;

                    case KN_DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_AN_OFFLINE_USER;
                        break;

                    case KN_DISCONNECT_REASON_CALL_TO_A_DEACTIVATED_USER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_TO_A_DEACTIVATED_USER;
                        break;

                    case KN_DISCONNECT_FLEET_MEMBER_MADE_1_1_CALL_TO_DISPATCHER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_FLEET_MEMBER_MADE_1_1_CALL_TO_DISPATCHER;
                        break;

                    case KN_DISCONNECT_REASON_TEMPORARY_FAILURE:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_TEMPORARY_FAILURE;
                        break;

                    case KN_REASON_INVALID:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_INVALID;
                        break;

                    // Revoke code 0 is the only reason that also plays an in-call tone. The tone
                    // plays before the observer is notified, on this callback thread.
                    case KN_REVOKE_REASON_CODE_0:
                        floorStatusReason2 = (DisconnectReason.REVOKE_REASON_CODE_0);
                        AppContext.getInstance().playInCallTones(5L);
                        break;

                    case KN_REVOKE_REASON_CODE_1:
                        floorStatusReason2 = (DisconnectReason.REVOKE_REASON_CODE_1);
                        break;
                    case KN_REVOKE_REASON_CODE_2:
                        floorStatusReason2 = (DisconnectReason.REVOKE_REASON_CODE_2);
                        break;
                    case KN_REVOKE_REASON_CODE_3:
                        floorStatusReason2 = (DisconnectReason.REVOKE_REASON_CODE_3);
                        break;
                    case KN_REVOKE_REASON_CODE_4:
                        floorStatusReason2 = (DisconnectReason.REVOKE_REASON_CODE_4);
                        break;

                    case KN_DISCONNECT_CALL_FROM_PUB_OR_CP_TO_OTH_CORP:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_CALL_FROM_PUB_OR_CP_TO_OTH_CORP);
                        break;
                    case KN_DISCONNECT_CALL_FROM_CORP_TO_OTH_PUB_OR_CP:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_CALL_FROM_CORP_TO_OTH_PUB_OR_CP);
                        break;
                    // Preemption by either BGC or TGSC calls is reported with the single TGSC
                    // reason. Downstream code sees no difference between the two.
                    case KN_PREEMPT_CALL_WITH_HIGH_PRIORITY_BGC_CALL:
                    case KN_PREEMPT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_CALL_WITH_HIGH_PRIORITY_TGSC_CALL);
                        break;
                    case KN_DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_REASON_HIGH_PRIORITY_CALL_INCOMING);
                        break;
                    case KN_DISCONNECT_REASON_RECEIVE_ONLY_TALKGROUP:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_REASON_RECEIVE_ONLY_TALKGROUP);
                        break;
                    case KN_DISCONNECT_REASON_LISTEN_ONLY_TALKGROUP:
                        floorStatusReason2 = (DisconnectReason.DISCONNECT_REASON_LISTEN_ONLY_TALKGROUP);
                        break;
                    case KN_DISCONNECT_REASON_CONSENT_REQUIRED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CONSENT_REQUIRED;
                        break;
                    case KN_DISCONNECT_REASON_PRIVACY_OPT_IN_NEEDED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_PRIVACY_OPT_IN_NEEDED;
                        break;
                    case KN_DISCONNECT_REASON_CALL_CANCELLED_BY_ORIGINATOR:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_CANCELLED_BY_ORIGINATOR;
                        break;
                    case KN_DISCONNECT_REASON_CALL_UNANSWERED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_UNANSWERED;
                        break;
                    case KN_DISCONNECT_REASON_CALL_DECLINED_BY_USER:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_DECLINED_BY_USER;
                        break;
                    case KN_DISCONNECT_REASON_CALL_RINGING_PREEMPTED:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_CALL_RINGING_PREEMPTED;
                        break;
                    case KN_DISCONNECT_REASON_USER_BUSY_IN_ANOTHER_EMRG_CALL:
                        floorStatusReason2 = DisconnectReason.DISCONNECT_REASON_USER_BUSY_IN_ANOTHER_EMRG_CALL;
                        break;
                    }

                    // Floor states are mapped after the reason, but all four mappings finish
                    // before the single observer call below. Reordering the switches has no
                    // visible effect.
                    switch (floorStatus) {

                    case KN_FLOOR_DENIED:
                        floorStatus2 = FloorStatus.ENUM_FLOOR_DENIED;
                        break;

                    case KN_FLOOR_GRANTED:
                        floorStatus2 = FloorStatus.ENUM_FLOOR_GRANTED;
                        break;

                    case KN_FLOOR_IDLE:
                        floorStatus2 =  FloorStatus.ENUM_FLOOR_IDLE;
                        break;

                    case KN_FLOOR_RELEASED:
                        floorStatus2 =  FloorStatus.ENUM_FLOOR_RELEASED;
                        break;

                    case KN_FLOOR_REQUESTED:
                        floorStatus2 =  FloorStatus.ENUM_FLOOR_REQUESTED;
                        break;

                    case KN_FLOOR_REVOKED:
                        floorStatus2 = FloorStatus.ENUM_FLOOR_REVOKED;
                        break;

                    // Only FLOOR_TAKEN is also written into the FloorControl singleton. No other
                    // floor state updates it here, so it keeps the last taken state until other
                    // code changes it.
                    case KN_FLOOR_TAKEN:
                        floorStatus2 = FloorStatus.ENUM_FLOOR_TAKEN;
                        FloorControl.getInstance().setFloorStatus(floorStatus2);
                        break;

                    case KN_FLOOR_REVOKE_WARNING:
                        floorStatus2 = FloorStatus.ENUM_FLOOR_REVOKE_WARNING;
                        break;

                    // A failed floor request is reported as a plain denial. The observer has no
                    // separate failed state.
                    case KN_FLOOR_REQUEST_FAILED:
                        floorStatus2 =  FloorStatus.ENUM_FLOOR_DENIED;
                        break;
                    }

                    // User types not listed here, if the native enum has any, stay
                    // ENUM_USER_INVALID.
                    switch (userType) {
                    case KN_USER_NORMAL:
                        userType2 = UserMode.ENUM_USER_NORMAL;
                        break;

                    case KN_USER_DISPATCHER:
                        userType2 = UserMode.ENUM_USER_DISPATCHER;
                        break;

                    case KN_USER_SUPERVISOR:
                        userType2 = UserMode.ENUM_USER_SUPERVISOR;
                        break;

                    case KN_USER_PDR:
                        userType2 = UserMode.ENUM_USER_PDR;
                        break;
                    }

                    (getEngineObserver(CdeLifecycleManager.this)).onCallStatusChange(callId,
                                                                                     callStatus2,floorStatus2,
                                                                                     floorStatusReason2,
                                                                                     userType2,
                                                                                     callSupplInfo,
                                                                                     isFullDuplexCall);
                }

                // This exit log is written whether or not an observer was present, but not when an
                // exception was thrown above.
                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                         "------ Exiting KN_OnCallStatusChangeCB--------------");
            } catch (Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnDataSessionStatusChangeCB(KN_DATA_SESSION_STATUS dataSessionStatus) {
            try {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OnDataSessionStatusChangeCB status = "+ dataSessionStatus +
                                                                  "mEngineObserver is " + getEngineObserver(CdeLifecycleManager.this));

                if(getEngineObserver(CdeLifecycleManager.this) == null) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "Observer is NULL");
                } else {
                    // Memory usage is logged only when an observer exists.
                    APIAgent.getInstance().logMemoryUsage();

                    if(dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_DOWN) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                 "------- Received KN_DATA_SESSION_DOWN from CDE -----");
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationEvent.ENUM_CALLBACK_NETWORK_DOWN,
                                                                                      ErrorCode.ENUM_SUCCESS);
                    } else if(dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_RESET) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                 "------- Received KN_DATA_SESSION_RESET from CDE -----");
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationEvent.ENUM_CALLBACK_NETWORK_UP,
                                                                                      ErrorCode.ENUM_SUCCESS);
                    } else if(dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_UP) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                 "------- Received KN_DATA_SESSION_UP from CDE -----");
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationEvent.ENUM_CALLBACK_NETWORK_UP_NO_IP_CHANGE,
                                                                                      ErrorCode.ENUM_SUCCESS);

                    } else if (dataSessionStatus == KN_DATA_SESSION_STATUS.KN_DATA_SESSION_WAIT_TIMER_EXPIRY)
                    {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                 "------- Received KN_DATA_SESSION_WAIT_TIMER_EXPIRY from CDE -----");
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationEvent.ENUM_OPERATION_DATA_SESSION_WAIT_TIMER_EXPIRY,
                                                                                      ErrorCode.ENUM_SUCCESS);
                    }
                }
            } catch (Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnDisplayMissedCallAlertCB(KN_ALERT_TYPE alertType, KN_CallInfo callInfo) {
            try {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "----------- KN_OnDisplayMissedCallAlertCB ------- ");

                if(callInfo != null && alertType == KN_ALERT_TYPE.KN_ALERT_TYPE_MISSED_CALL) {
                    KN_MemberIdentity memberInfo = callInfo.getCallOriginator();
                    KN_CALL_TYPE callType = callInfo.getCalltype();
                    String displayName = callInfo.getDisplayName();
                    // Call types other than the three handled below, including when callType is
                    // null, are reported as a one-to-one private call.
                    CallType2 kType = CallType2.ENUM_ONE_TO_ONE_PRIVATE_CALL;

                    if(null != memberInfo) {
                        String telURI = memberInfo.getUri();
                        String memberName =  memberInfo.getName();

                        if (callType == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL) {
                            kType = CallType2.ENUM_ONE_TO_ONE_PRIVATE_CALL;
                        } else if(callType == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL) {
                            kType = CallType2.ENUM_PRE_ARRANGED_GROUP_CALL;
                        } else if (callType == KN_CALL_TYPE.KN_ADHOC_GROUP_CALL) {
                            kType = CallType2.ENUM_ADHOC_GROUP_CALL;
                        }

                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "Missed Call Alert:-  TelURI: "+telURI+"Call Type: "+kType+"Name: Tag_NAME:("+ memberName + ")");

                        Alert alertEvent;

                        // The alert is built only when an observer exists. The member details
                        // above are read even when it is absent.
                        if(null != getEngineObserver(CdeLifecycleManager.this)) {
                            // For pre-arranged group calls the alert address is the called party
                            // id, which is the group, rather than the originator's URI. That id
                            // may be null; the alert is still sent with a null address.
                            if(callType == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL) {
                                String telUri = callInfo.getPCalledPartyId();

                                if(null != telUri) {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                            "----------- Pre Arranged Group Call; Uri: "+telUri+displayName + "Tag_NAME:(" + memberName + ")");
                                } else {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                             "----------- Pre Arranged Group Call; Uri: NULL");
                                }

                                alertEvent = new Alert(displayName,
                                                       null,
                                                       telUri,
                                                       memberName,
                                                       AlertType.ENUM_MISSED_CALL_ALERT,
                                                       kType,
                                                       null);
                                getEngineObserver(CdeLifecycleManager.this).onAlertReceived(alertEvent);
                            } else {
                                alertEvent = new Alert(displayName,
                                                       null,
                                                       telURI,
                                                       memberName,
                                                       AlertType.ENUM_MISSED_CALL_ALERT,
                                                       kType,
                                                       null);
                                getEngineObserver(CdeLifecycleManager.this).onAlertReceived(alertEvent);
                            }
                        }
                    }
                }
          } catch (Exception e) {
              PocLogger.logThrowable(getLifecycleClassName(), e);
          }
        }

        // Emergency

        @Override
        public void KN_OnEmergencyAlertDeliveryStatusCB(KN_EMERGENCY_ALERT_TYPE emergencyAlertType,
                                                        long emergencyId,
                                                        short isDeliverySuccess,
                                                        KN_ERROR e_result) {
            // This log line and the signal below sit outside the try, so an exception from logging
            // propagates to the native caller. The handoff to the emergency handler is the only
            // part that is caught.
            PocLogger.logVerboseFormat(getLifecycleClassName(),
                                     "---KN_OnEmergencyAlertDeliveryStatusCB ----EmrgAlertType : " + emergencyAlertType +
                                                                                "isDeliverySuccess: " + isDeliverySuccess + "ERROR : " +
                                                                                e_result);

            // A non-success result is logged under the error tag; success goes to the plugin tag.
            // Both cases are still forwarded below.
            if(e_result != KN_ERROR.KN_SUCCESS) {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdePltTag, "CALLED KN_OnEmergencyAlertDeliveryStatusCB Error : " + e_result);
            } else {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "CALLED KN_OnEmergencyAlertDeliveryStatusCB Error : " + e_result);
            }

            // Delivery status is forwarded unchanged with the native types. Translation, if any,
            // is left to the emergency handler.
            try {
                (InstanceHolder.Companion.getInstance()).onEmrgAlertDeliveryStatus(emergencyAlertType, emergencyId, isDeliverySuccess, e_result);
            } catch (Exception e) {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "--Error in KN_OnEmergencyAlertDeliveryStatusCB()--" + e.getMessage());
            }
        }

        @Override
        public void KN_OnEmergencyAlertRecievedCB(KN_EmergencyAlertInfo emergencyInfo) {
            try {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "---Received KN_OnEmergencyAlertReceivedCB---");
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "CALLED KN_OnEmergencyAlertReceivedCB");

                (InstanceHolder.Companion.getInstance()).onEmergencyAlertReceived(emergencyInfo);
            } catch(Exception e) {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "---Error in KN_OnEmergencyAlertRecievedCB()---"+ e.getMessage());
            }
        }

        @Override
        public void KN_OnEmergencyRejoinCB(KN_EmergencyRejoinInfo emergencyInfo) {
            try {
                PocLogger.logVerboseFormat(getLifecycleClassName(), "----Entering KN_OnEmergencyRejoinCB ----");
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "CALLED KN_OnEmergencyRejoinCB");

                (InstanceHolder.Companion.getInstance()).onEmergencyRejoin(emergencyInfo);

                PocLogger.logVerboseFormat(getLifecycleClassName(), "----Exiting KN_OnEmergencyRejoinCB -----");
            } catch (Exception e) {
                // The exit log above is skipped when onEmergencyRejoin throws.
                e.printStackTrace();
            }
        }

        // Misc

        @Override
        public void KN_OnEnableLoggingCB(long ulDuration) {
            // Turns logging on for ulDuration. The logger state is only switched and announced
            // when it is currently off, but the timer below is restarted on every call.
            PocLogger.logVerboseFormat(getLifecycleClassName(), "----- CdeObserver:KN_OnEnableLoggingCB() >> Duration = "+ulDuration);

            if(!EngOptionManager.getInstance().isLoggerEnabled()) {
                // The shared settings flag is set before the UI is told, so a listener reading
                // SettingsStore during updateLoggerState already sees it enabled.
                AppState.loggerEnabled = true;

                // If building the JSON fails, updateLoggerState still runs with an empty or
                // partial array.
                JSONArray jsonArray = null;

                try {
                    jsonArray= new JSONArray();
                    JSONObject cResultKJSONObject = new JSONObject();
                    cResultKJSONObject.put("loggerenable",true);
                    jsonArray.put(cResultKJSONObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Per the log text, this reaches the UI side through updateLoggerStateCB, not the
                // engine observer.
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag,
                                                 PocLogger.pltUiTag, "CALLED updateLoggerStateCB");


                // The callback listener is looked up on each call; this callback does not guard
                // against its absence.
                UIController.getInstance().getCallbackListener().updateLoggerState(jsonArray);

                // The option manager is updated last. Until this line, isLoggerEnabled still
                // reports false, so a second callback arriving before here would repeat the
                // announcement.
                EngOptionManager.getInstance().setLoggerEnabled2(true);
            }

            // duration arrives in seconds; the timer takes milliseconds
            KeepAliveHelper.startLoggingTimer2(ulDuration*1000);
        }
    }
}
