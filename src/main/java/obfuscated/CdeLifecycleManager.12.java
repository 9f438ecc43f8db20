package obfuscated;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import com.kn.jni.KN_AMB_CALL_RELEASE_REASON;
import com.kn.jni.KN_CALL_ALERT_TYPE;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CLIENT_TYPE;
import com.kn.jni.KN_CallAlertInfo;
import com.kn.jni.KN_CallAlertInfo_u;
import com.kn.jni.KN_CallAlert_GroupInfo;
import com.kn.jni.KN_CallDetail;
import com.kn.jni.KN_CallInfo;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_EMERGENCY_ALERT_TYPE;
import com.kn.jni.KN_END_CALL_REASON_E;
import com.kn.jni.KN_GRP_ATTR_TYPE;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_RingingInfo;
import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;
import com.kn.jni.KN_TalkerInfo;
import java.util.concurrent.locks.Lock;
import org.json.JSONException;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface {

    public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";
    public HandlerThread handlerThread;
    public Handler handler;
    public PowerManager.WakeLock wakeLock;
    public final int flagTwo;
    public static final Uri pocGroupsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");
    public static String cachedName = new String();
    public static long lastUpdateTime = 0;
    public final Lock lock;
    public int engineState;
    public final int pollIntervalMs;
    public final int retryLimit;
    public final CdeCallback vendorCallback = new CdeCallback(null);

    static public String getLifecycleClassName(){
        return logTag;
    }

    public static PowerManager.WakeLock getWakeLock(CdeLifecycleManager manager) {
        return manager.wakeLock;
    }

    public static void invokeHandleStatus(CdeLifecycleManager manager, int status) {
        manager.handleStatus(status);
    }

    public static int getEngineState(CdeLifecycleManager manager) {
        return manager.engineState;
    }

    public static int invokeGroupAttribute(CdeLifecycleManager manager, KN_GRP_ATTR_TYPE type) {
        return manager.getGroupAttribute(type);
    }

    public static long setLastUpdateTime(long time) {
        CdeLifecycleManager.lastUpdateTime = time;
        return time;
    }

    public static Handler getHandler(CdeLifecycleManager manager) {
        return manager.handler;
    }

    public static PowerManager.WakeLock setWakeLock(CdeLifecycleManager manager, PowerManager.WakeLock lock) {
        manager.wakeLock = lock;
        return lock;
    }

    public static JSONObject invokeBuildJson(CdeLifecycleManager manager, String name, int code, String[] values) {
        return manager.buildJson(name, code, values);
    }

    // throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // JNI call event callbacks, forwarded to the engine observer
    public class Callback extends com.kn.jni.Callback {
        public Callback() {
        }

        @Override
        public void KN_OnAmbientCallDisconnectInfoCB(KN_AMB_CALL_RELEASE_REASON call_release_reason) {
            PocLogger.logDebug(getLifecycleClassName(), "---------KN_OnAmbientCallDisconnectInfoCB ----- Reason " +call_release_reason);
            // The observer is fetched again for the call, so a change between the check and the
            // call is not covered by the check.
            if (getEngineObserver(CdeLifecycleManager.this) != null)
                getEngineObserver(CdeLifecycleManager.this).onAmbientCallDisconnect(call_release_reason.swigValue());
        }

        @Override
        public void KN_OnCallAlertRecievedCB(KN_CallAlertInfo pCallAlertInfo){
            try {
                PocLogger.logDebug(getLifecycleClassName(), "----------- KN_OnCallAlertRecievedCB ------- ");
                if(pCallAlertInfo == null)
                    return;

                KN_CALL_ALERT_TYPE callAlertType = pCallAlertInfo.getCallAlertType();

                PocLogger.logDebug(getLifecycleClassName(), "----------- callAlertType ------- " + callAlertType);
                switch (callAlertType)
                {
                    case KN_CALL_ALERT_TYPE_MISSED:
                    {
                        KN_CALL_TYPE callType = pCallAlertInfo.getCallType();
                        KN_MemberIdentity lastCaller = pCallAlertInfo.getCallOriginator();
                        // An alert with no originator is dropped silently, for every call type,
                        // before any record is built.
                        if (lastCaller == null)
                        {
                            return;
                        }
                        // A null observer is only logged here; each case below checks again and
                        // then skips the record.
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            PocLogger.logDebug(getLifecycleClassName(), "----------- mEngineObserver is NULL----------------- ");
                        }

                        String telUri = lastCaller.getUri();
                        String Tag_NAME = lastCaller.getName();

                        PocLogger.logDebug(getLifecycleClassName(), "---" + "callType : - " + callType + "--- " + "telUri : -" + telUri + "---- " + "name : -" + "Tag-NAME:(" + Tag_NAME + ")");
                        // Call types not listed fall to default, so no record is sent for them.
                        switch (callType) {
                            case KN_ONE_TO_ONE_PRIVATE_CALL:
                                if(getEngineObserver(CdeLifecycleManager.this)!=null) {
                                    // For private and ad hoc calls the originator's name fills
                                    // both name fields and its URI is the address.
                                    CallRecord callRecord = new CallRecord(Tag_NAME, null, telUri, Tag_NAME, AlertType.ENUM_CALL_ALERT_TYPE_MISSED, CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }
                                break;
                            case KN_ADHOC_GROUP_CALL:
                                if(getEngineObserver(CdeLifecycleManager.this)!=null) {
                                    CallRecord callRecord = new CallRecord(Tag_NAME, null, telUri, Tag_NAME, AlertType.ENUM_CALL_ALERT_TYPE_MISSED, CallType.ENUM_ADHOC_GROUP_CALL, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }
                                break;
                            case KN_PRE_ARRANGED_GROUP_CALL:
                            case KN_BROADCAST_GROUP_CALL:
                            {
                                KN_CallAlertInfo_u callAlertUnion = pCallAlertInfo.getU();
                                if (callAlertUnion == null) {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- callAlertUnion is null: ");
                                    return;
                                }

                                KN_CallAlert_GroupInfo callAlertDetails = callAlertUnion.getGroupInfo();

                                CallType eCallType = CallType.ENUM_INVALID_CALL_TYPE;

                                String groupId = callAlertDetails.getGroupID();
                                String name = callAlertDetails.getGroupName();

                                if (groupId != null)
                                {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- Pre Arranged Group Call; Uri: " + groupId + " -- Group Name --- " + name );
                                }
                                else
                                {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- Pre Arranged Group Call; Uri: NULL");
                                }

                                // Only two types reach this block, so anything not pre-arranged is
                                // taken as broadcast.
                                if (callType == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL)
                                {
                                    eCallType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
                                }
                                else
                                {
                                    eCallType = CallType.ENUM_BROADCAST_GROUP_CALL;
                                }

                                PocLogger.logDebug(getLifecycleClassName(), "Missed Call Alert:- " + " TelURI: " + telUri + "Call Type: " + eCallType + "Name: " + "Tag_NAME:(" + Tag_NAME + ")");
                                if(getEngineObserver(CdeLifecycleManager.this)!=null) {
                                    // For group calls the record is keyed by group ID and group
                                    // name rather than by the caller.
                                    CallRecord callRecord = new CallRecord(name, null, groupId, name, AlertType.ENUM_CALL_ALERT_TYPE_MISSED, eCallType, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        break;
                    }

                    case KN_CALL_ALERT_TYPE_END:
                        PocLogger.logDebug(getLifecycleClassName(), "----------- KN_CALL_ALERT_TYPE_END UI is Not HAndling this: ");
                        break;

                    case KN_CALL_ALERT_TYPE_VIDEO_MISSED:
                    {
                        KN_CALL_TYPE callType = pCallAlertInfo.getCallType();
                        KN_MemberIdentity lastCaller = pCallAlertInfo.getCallOriginator();
                        if (null == lastCaller)
                        {
                            return;
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            PocLogger.logDebug(getLifecycleClassName(), "----------- mEngineObserver is NULL----------------- ");
                        }

                        String telUri = lastCaller.getUri();
                        String Tag_NAME = lastCaller.getName();
                        // Reads the same originator as lastCaller, so this equals Tag_NAME; it is
                        // passed as the display name of the record.
                        String _Display_NAME = pCallAlertInfo.getCallOriginator().getName();

                        PocLogger.logDebug(getLifecycleClassName(), "---" + "callType : - " + callType + "--- " + "telUri : -" + telUri + "---- " + "name : -" + "Tag-NAME:(" + Tag_NAME + ")");
                        // Stays null when no record is built, which also skips the pending-alert
                        // step below.
                        CallRecord callRecord = null;
                        switch (callType) {
                            case KN_ONE_TO_ONE_PRIVATE_VIDEO_CALL:
                                if (getEngineObserver(CdeLifecycleManager.this) != null) {
                                    callRecord = new CallRecord(Tag_NAME, _Display_NAME, telUri, Tag_NAME, AlertType.ENUM_CALL_ALERT_TYPE_MCVIDEO, CallType.ENUM_PRIVATE_VIDEO_CALL, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }
                                break;
                            case KN_ADHOC_GROUP_VIDOE_CALL:
                                if (getEngineObserver(CdeLifecycleManager.this) != null) {
                                    callRecord = new CallRecord(Tag_NAME, _Display_NAME, telUri, Tag_NAME, AlertType.ENUM_CALL_ALERT_TYPE_MCVIDEO, CallType.ENUM_ADHOC_GROUP_VIDOE_CALL, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }
                                break;
                            case KN_PRE_ARRANGED_GROUP_VIDEO_CALL:
                            {
                                KN_CallAlertInfo_u callAlertUnion = pCallAlertInfo.getU();
                                if (callAlertUnion == null) {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- callAlertUnion is null: ");
                                    return;
                                }

                                KN_CallAlert_GroupInfo callAlertDetails = callAlertUnion.getGroupInfo();

                                // For a group video alert the address becomes the group ID,
                                // replacing the caller's URI.
                                telUri = callAlertDetails.getGroupID();
                                String name = callAlertDetails.getGroupName();

                                if (telUri != null)
                                {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- Pre Arranged Group Video Call; Uri: " + telUri + " -- Group Name --- " + name );
                                }
                                else
                                {
                                    PocLogger.logDebug(getLifecycleClassName(), "----------- Pre Arranged Group Video Call; Uri: NULL");
                                }

                                if (getEngineObserver(CdeLifecycleManager.this) != null) {
                                    callRecord = new CallRecord(name, _Display_NAME, telUri, name, AlertType.ENUM_CALL_ALERT_TYPE_MCVIDEO, CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL, null);
                                    getEngineObserver(CdeLifecycleManager.this).onCallAlert(callRecord);
                                }

                                break;
                            }
                            default:
                                break;
                        }

                        // The video alert only reaches the API agent when both video flags are on
                        // and a record was built.
                        if (FeatureFlags2.videoFeature && AppState.mcVideoEnabled && null != callRecord) {
                            // Records built above are always MCVIDEO alerts, so only the
                            // pending-alert branch is taken from here; the cast below needs the
                            // record to be an EmergencyAlert.
                            if (callRecord.getAlertType() != AlertType.ENUM_ALERT_TYPE_EMERGENCY) {
                                APIAgent.getInstance().notifyPendingAlert();
                            } else {
                                EmergencyAlert emergencyAlert = (EmergencyAlert) callRecord;
                                APIAgent.getInstance().notifyEmergencyAlert(KN_EMERGENCY_ALERT_TYPE.swigToEnum(emergencyAlert.getEmergencyType()));
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
            } catch (Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnCallIncomingCB(long call_id, long call_id_for_en60, KN_CallInfo pCallInfo, short full_duplex_call) {
            try {
                // Set before anything else, so it is true even when the call is ended at once
                // below.
                AppState.incomingCallSeen = true;
                CallType eCallType = CallType.ENUM_INVALID_CALL_TYPE;
                // an ambient call is ended at once on devices without a touch screen
                if (AppState.flagE2 && pCallInfo.getPCallSupplInfo() != null) {
                    KN_SUPPL_SERV_CALL_TYPE ambientCallType = pCallInfo.getPCallSupplInfo().getESuppServCallType();

                    // The ambient marker is set for any call with supplementary info while flagE2
                    // is on, not only ambient calls.
                    PocMisc.getInstance().setAmbientCall(true, ambientCallType);
                    if (ambientCallType.equals(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_AMBIENT)
                            && !DeviceSpecificConfiguration.isTouchScreenSupported()) {
                        // The call is ended on a new thread so the native callback returns first;
                        // the observer is never told of the call.
                        new Thread() {
                            @Override
                            public void run() {
                                Thread.currentThread().setName("endCall Thread");
                                CallsInterface callsHandler = (CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
                                if (callsHandler != null) {
                                    KN_CallDetail callDetails = new KN_CallDetail();
                                    callDetails.setCall_id(call_id);
                                    callDetails.setEndCallReason(KN_END_CALL_REASON_E.KN_END_CALL_REASON_NORMAL);
                                    // 0 is passed as the release flag of the call detail.
                                    callDetails.setReleaseCall((short) 0);
                                    callsHandler.endCall(callDetails);
                                }
                            }
                        }.start();
                        return;
                    }
                }

                PocLogger.logDebug(getLifecycleClassName(), "------- CallHandler.isIncomingTonePlayInProgress -----" + CallsHandler.callTypeCode);
                // Reset on every incoming call; it is set to 1 below only when the normal incoming
                // tone plays.
                CallsHandler.callTypeCode = 0;

                // Tones are skipped for the legacy mode unless blink is on, and always for the
                // package named here.
                if ((!FeatureFlags2.legacyPtt || FeatureFlags2.blinkEnabled) && (!DroidApiManager.getContext().getPackageName().equals("com.blink.ptt"))) {
                    if (pCallInfo.getCalltype() != KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL) {
                        // Broadcast calls get no tone; emergency calls get tone 39, all others
                        // tone 17.
                        if (pCallInfo.getPCallSupplInfo()!=null && pCallInfo.getPCallSupplInfo().getESuppServCallType() == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {  // emergency call
                            DroidApiManager.getInstance().playInCallTones(39L);
                        } else {
                            CallsHandler.callTypeCode = 1;
                            DroidApiManager.getInstance().playInCallTones(17L);
                        }
                    }
                }

                if (pCallInfo.getCalltype() == KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL) {
                    AppState.broadcastCall = true;
                }

                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_OnCallIncomingCB");
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.csk2Tag, PocLogger.cdePltTag, "RETURNED KN_OnCallIncomingCB" + " : callId " + call_id + " CId :" + call_id_for_en60);

                // Without an observer nothing more happens, though tones and flags above have
                // already taken effect.
                if (getEngineObserver(CdeLifecycleManager.this) == null) {
                    return;
                }

                String calledPartyId = null;
                // Only group calls carry a called party ID; a type not listed keeps
                // ENUM_INVALID_CALL_TYPE.
                if (pCallInfo.getCalltype() == KN_CALL_TYPE.KN_ADHOC_GROUP_CALL) {
                    eCallType = CallType.ENUM_ADHOC_GROUP_CALL;
                } else if (pCallInfo.getCalltype() == KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL) {
                    eCallType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
                } else if (pCallInfo.getCalltype() == KN_CALL_TYPE.KN_PRE_ARRANGED_GROUP_CALL) {
                    eCallType = CallType.ENUM_PRE_ARRANGED_GROUP_CALL;
                    calledPartyId = pCallInfo.getPCalledPartyId();//get called party id from call info
                } else if (pCallInfo.getCalltype() == KN_CALL_TYPE.KN_BROADCAST_GROUP_CALL) {
                    eCallType = CallType.ENUM_BROADCAST_GROUP_CALL;
                    calledPartyId = pCallInfo.getPCalledPartyId();//get called party id from call info
                }

                KN_MemberIdentity callOriginator = pCallInfo.getCallOriginator();
                String displayName = pCallInfo.getDisplayName();

                String name = null;
                KN_MemberIdentity member = pCallInfo.getCallOriginator();
                if (member != null) {
                    name = member.getName();
                }

                // Assumes an originator is present; a null one throws here and is caught below, so
                // the observer is not called.
                PocLogger.logDebug(getLifecycleClassName(), "Incoming call number = " + callOriginator.getPhoneNumber());
                // incoming call
                KN_CallSupplInfo callSupplInfo = pCallInfo.getPCallSupplInfo();
                short isFullDuplex = pCallInfo.getIsFullDuplexCall();

                // Clears the display state and ends the previous call on the listener before
                // rebuilding from jsonCallInfo.
                if (FeatureFlags2.oneToOneEnabled) {
                    UIController.appState.setDisplayName(null);
                    UIController.appState.setDirection(CallDirection.ENUM_DIR_UNKNOWN);

                    if (AppListenerProvider.Companion.getInstance().getAppListener() != null) {
                        AppListenerProvider.Companion.getInstance().getAppListener().onCallEnd();
                    }

                    if (AppState.jsonCallInfo != null) {
                        // While a call is in progress and the service state is idle, the UI state
                        // is left as cleared above.
                        if (APIAgent.getInstance().isCallInProgress() && ServiceState2.getInstance().isCallStateIdle()){
                            // the call info is left unchanged
                        }else{
                            int type = 0; String displayname = null;
                            CallType videoCallType = CallType.ENUM_INVALID_CALL_TYPE;
                            try {
                                // Reads the first entry only; a parse failure leaves type 0 and a
                                // null name, which maps to an invalid call type.
                                type = AppState.jsonCallInfo.getJSONObject(0).getInt("callType");
                                displayname = AppState.jsonCallInfo.getJSONObject(0).getString("displayName");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // 12, 13 and 14 are mapped to the three video call types; any other
                            // code keeps the invalid type.
                            switch (type){
                                case 12:
                                    videoCallType = CallType.ENUM_PRIVATE_VIDEO_CALL;
                                    break;
                                case 13:
                                    videoCallType = CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL;
                                    break;
                                case 14:
                                    videoCallType = CallType.ENUM_ADHOC_GROUP_VIDOE_CALL;
                                    break;
                            }
                            UIController.appState.setCallType(videoCallType);
                            UIController.appState.setDisplayName(displayname);
                            UIController.appState.setDirection(CallDirection.ENUM_RECEIVED);
                            if (AppListenerProvider.Companion.getInstance().getAppListener() != null) {
                                AppListenerProvider.Companion.getInstance().getAppListener().onCallStart();
                            }
                        }
                    }
                }

                // The observer is told of the call only when a display name is present; the log
                // text below refers to the originator though it is the display name that was null.
                if (displayName != null) {

                    if (eCallType == CallType.ENUM_ADHOC_GROUP_CALL) {
                        // For ad hoc calls the text after the first '+' is passed; with no '+',
                        // indexOf gives -1 and the whole URI is kept, e.g. "sip:+1555" gives
                        // "1555".
                        int index = callOriginator.getUri().indexOf('+');
                        String telUri = callOriginator.getUri().substring(index + 1);
                        getEngineObserver(CdeLifecycleManager.this).onIncomingCall(displayName, telUri, name, call_id, eCallType, calledPartyId, callSupplInfo, isFullDuplex);
                    } else {
                        getEngineObserver(CdeLifecycleManager.this).onIncomingCall(displayName, callOriginator.getPhoneNumber(), name, call_id, eCallType, calledPartyId, callSupplInfo, isFullDuplex);
                    }
                } else {
                    PocLogger.logDebug(getLifecycleClassName(), "--- callOriginator = null ----------");
                }
            } catch (Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnCallInfoChangeCB(long call_id, KN_TalkerInfo pTalkerInfo,
                KN_CallSupplInfo pCallSupplInfo) {

            try {
                PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_OnCallInfoChangeCB");
                String talkerName = null;
                String talkerTagId = null;
                String talkerTelUri = null;

                KN_CLIENT_TYPE clientType = KN_CLIENT_TYPE.KN_INVALID_CLIENT_TYPE;
                if (pTalkerInfo != null) {
                    KN_MemberIdentity member = pTalkerInfo.getPCurrentTalker();
                    // A talker info with no current talker throws here and is logged below.
                    talkerName = member.getName();
                    talkerTagId = member.getPhoneNumber();
                    talkerTelUri = member.getUri();
                    clientType = pTalkerInfo.getClientType();
                }

                // A talker with a null name is neither reported nor treated as call end.
                if (talkerName != null) {
                    PocLogger.logDebug(getLifecycleClassName(), "Current Talker:" + " Tag-NAME:(" + talkerName + ")");
                    if (getEngineObserver(CdeLifecycleManager.this) != null) {
                        getEngineObserver(CdeLifecycleManager.this).onCurrentTalkerChange(call_id, talkerName, talkerTelUri, talkerTagId,clientType.ordinal(),pCallSupplInfo);
                    }
                } else if (pTalkerInfo == null
                        && pCallSupplInfo != null) {

                    if (getEngineObserver(CdeLifecycleManager.this) != null) {
                        getEngineObserver(CdeLifecycleManager.this).onCallEnded(call_id, pCallSupplInfo);
                    }

                }
            } catch (Exception e) {
                PocLogger.logThrowable(getLifecycleClassName(), e);
            }
        }

        @Override
        public void KN_OnCallRingingCB(long call_id, KN_RingingInfo ringing_info) {
            // Nothing is recorded or played without both an observer and ringing info.
            if (getEngineObserver(CdeLifecycleManager.this) == null || ringing_info == null) {
                return;
            }
            PocLogger.logDebug(getLifecycleClassName(), "------- KN_OnCallRingingCB -----" + call_id);
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "CALLED KN_OnCallRingingCB");

            CallsHandler.getInstance().setRingingCallId(call_id);
            AppState.ringingFlag = true;
            // Ringing is always treated as a private one-to-one call here.
            CallsHandler.getInstance().callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;

            // request audio focus before playing the ringing tone
            int result = AudioRoutingManager.audioManager.requestAudioFocus(AudioRoutingManager.getInstance(DroidApiManager.getContext()).audioFocusListener, DeviceSpecificConfiguration.getAudioProfileAlt(), AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            PocLogger.logDebug(getLifecycleClassName(),"establishedAudioChannel() >> Audio Focus request result in call ringing= "+result);
            // Resets the tone player before the ringing tone, so a tone still playing does not
            // block it.
            APIAgent.resetPlayToneTaskMediaPlayer();

            // Full duplex (1) plays tone 57; any other value plays tone 55 and clears the
            // full-duplex flag.
            if (1 == ringing_info.getIsFullDuplexCall()) {
                AppState.fullDuplexActive = true;
                DroidApiManager.getInstance().playInCallTones(57L);
            } else {
                AppState.fullDuplexActive = false;
                DroidApiManager.getInstance().playInCallTones(55L);
            }
            getEngineObserver(CdeLifecycleManager.this).onCallRinging(call_id, ringing_info);
        }
    }

}
