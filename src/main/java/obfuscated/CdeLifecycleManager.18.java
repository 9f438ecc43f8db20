package obfuscated;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.kap_bt_accessory_info;
import com.kn.jni.kap_bt_accessory_type_enum;
import com.kn.jni.kap_bt_call_category_enum;
import com.kn.jni.kap_bt_call_setup_param_info;
import com.kn.jni.kap_bt_call_type_enum;
import com.kn.jni.kap_bt_change_ScanMode_enum;
import com.kn.jni.kap_bt_change_ScanMode_param_info;
import com.kn.jni.kap_bt_change_sel_TG_param_info;
import com.kn.jni.kap_bt_change_sel_TG_param_type_enum;
import com.kn.jni.kap_bt_ipa_param_info;
import com.kn.jni.kap_bt_message_param_info;
import com.kn.jni.kap_bt_mult_func_param_info;
import com.kn.jni.kap_bt_osm_list_query_param_info;
import com.kn.jni.kap_bt_osm_param_info;
import com.kn.jni.kap_bt_osm_send_param_info;
import com.kn.jni.kap_bt_param_info;
import com.kn.jni.kap_bt_param_info_enum;
import com.kn.jni.kap_bt_param_info_value;
import com.kn.jni.kn_kap_bt_incoming_acc_event_enum;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface {

    /** The current instance of CdeLifecycleManager */
    public static CdeLifecycleManager instance;

    public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";

    public Handler handler;

    /** The vendor call back adapter. */
    public final VendorCallbackAdapter vendorCallback = new VendorCallbackAdapter();

    public final int pollIntervalMs;

    public final int retryLimit;

    public PowerManager.WakeLock wakeLock;

    public HandlerThread handlerThread;

    public final Lock lock;

    /**
     * This receives accessory events from the native layer and sends each one either to the engine
     * observer or, as a JSON event, to the UI call handler.
     */
    public class Callback extends com.kn.jni.Callback {

        /**
         * Handler for all kap related events
         */
        @Override
        public void KN_OnKapBtMsgReceivedCB(
                kn_kap_bt_incoming_acc_event_enum type, SWIGTYPE_p_void pData,
                SWIGTYPE_p_void objData) {
            try {
                PocLogger.logVerboseFormat(getLifecycleClassName(),
                        "-----KN_OnKapBtMsgReceivedCB() >> IncomingEvent = "
                                + type.toString() + "-------");
                // No event can be forwarded without an observer, so the event is discarded rather
                // than queued.
                if (mEngineObserver == null) {
                    PocLogger
                            .logVerboseFormat(getLifecycleClassName(),
                                    "-----KN_OnKapBtMsgReceivedCB() >> mEngineObserver; Aborting!!-------");
                    return;
                }
                // While fake power-off mode is on, every accessory event is dropped here,
                // including disconnect, so the init-done and SCO flags are not updated until the
                // mode is cleared.
                if (APIAgent.fakePowerOffMode) {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "FPO is enabled. No KAP event is processed");
                    return;
                }
                switch (type) {
                case KN_KAP_BT_INCOMING_ACC_EVENT_CONNECTED:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "....Bluetooth Connected to Device...");
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_INIT:
                    try {
                        // Accessory details are read and EVENT_INIT is sent only when a payload is
                        // present and PKA mode is set.
                        if (pData != null && PocMisc.getInstance().isPkaModeSet()) {
                            long ptr = SWIGTYPE_p_void.getCPtr(pData);
                            // The false flag means this wrapper does not own the native struct, so
                            // it never frees it. The data belongs to the native side.
                            kap_bt_accessory_info accInfo = new kap_bt_accessory_info(
                                    ptr, false);
                            kap_bt_accessory_type_enum eAccType = accInfo
                                    .getEAccType();
                            String chModelName = accInfo.getChModelName();
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "Connected Blutooth Accessory Name : "
                                                    + chModelName);
                            AppState.getSettings().setAccessoryName(chModelName);
                            // Only the value 1 counts as capable. Any other value, including 0,
                            // gives false.
                            boolean isQt30 = accInfo.getIsMultifuncCapable() == 1 ? true
                                    : false;
                            AppState.isMultifuncCapable = isQt30;
                            // An app-to-app accessory marks the init as coming from the mobile API
                            // and clears the BT and USB sources. Its SCO capability is not read,
                            // so isKapBtScoEnabled keeps its previous value.
                            if (eAccType == kap_bt_accessory_type_enum.KAP_APP_TO_APP) {
                                PocMisc.getInstance().setInitEventFromMobileApi(true);
                                PocMisc.getInstance().setInitEventFromBt(false);
                                PocMisc.getInstance().setIntentFromUsb(false);
                            } else {
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "Connected  Accessory type is  : "
                                                + eAccType);
                                PocMisc.getInstance().setInitEventFromMobileApi(false);
								// As with multifunction capability, only 1 enables SCO.
								int isBtScoCapable = accInfo.getIsBtScoCapable ();
                                AppState.isKapBtScoEnabled = isBtScoCapable == 1 ? true : false;
                            }
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >>  KN_KAP_BT_INCOMING_ACC_EVENT_INIT data----- "
                                                    + eAccType
                                                    + chModelName + AppState.isMultifuncCapable);
                            PocLogger.logVerboseFormat(
                                    getLifecycleClassName(),
                                    "GlobalSettingsAgent.IS_KAP_BT_SCO_ENABLED ="+AppState.isKapBtScoEnabled);
							 mEngineObserver.handleEvent(EventType.EVENT_INIT,
                                    CallType.CALL_TYPE_INVALID, null, null);
                        }
                        // This runs whenever the block above finishes without an exception, even
                        // when pData is null or PKA mode is off. In those cases init is marked
                        // done without reading accessory info or sending EVENT_INIT.
                        PocMisc.getInstance().setKapInitDone(true);
                    } catch (Exception ex) {
                        PocLogger
                                .logVerboseFormat(getLifecycleClassName(),
                                        "----------KN_OnKapBtMsgReceivedCB() >>  CALL SET UP >> Error! ----- "
                                                + ex.getMessage());
                        ex.printStackTrace();
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_DISCONNECTED:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "....Bluetooth disconnected from Device...");
                    // Both flags are cleared before the observer is notified, so handlers see the
                    // disconnected state.
                    AppState.isKapBtScoEnabled = false;
                    PocMisc.getInstance().setKapInitDone(false);
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_DISCONNECTED,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL:
                    if (pData != null) {
                        try {
                            CallCategory category = null;
                            long callInfoPtr = SWIGTYPE_p_void
                                    .getCPtr(pData);
                            kap_bt_call_setup_param_info mCallInfo = new kap_bt_call_setup_param_info(
                                    callInfoPtr, false);
                            kap_bt_call_category_enum paramType = mCallInfo
                                    .getECallcategory();
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            " ----------KN_OnKapBtMsgReceivedCB() >>  KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL "
                                                    + mCallInfo
                                                            .getECallcategory());
                            // This maps the native call category to the app's CallCategory one
                            // value at a time.
                            if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_PTT_CALL) {
                                category = CallCategory.CALL_CATEGORY_PTT_CALL;
                            } else {
                                if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_FD_CALL) {
                                    category = CallCategory.CALL_CATEGORY_FD_CALL;
                                } else {
                                    if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_VIDEO_CALL) {
                                        category = CallCategory.CALL_CATEGORY_VIDEO_CALL;
                                    } else {
                                        if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_VIDEO_PULL) {
                                            category = CallCategory.CALL_CATEGORY_VIDEO_PULL;
                                        } else {
                                            if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_AMBIENT_CALL_TU) {
                                                category = CallCategory.CALL_CATEGORY_AMBIENT_CALL_TU;
                                            } else {
                                                if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_AMBIENT_CALL_AU) {
                                                    category = CallCategory.CALL_CATEGORY_AMBIENT_CALL_AU;
                                                } else {
                                                    if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_DISCREET_CALL_AU) {
                                                        category = CallCategory.CALL_CATEGORY_DISCREET_CALL_AU;
                                                    } else {
                                                        if (paramType == kap_bt_call_category_enum.KAP_BT_CALL_CATEGORY_INVALID) {
                                                            category = CallCategory.CALL_CATEGORY_INVALID;
                                                        }
                                                    }

                                                }
                                            }

                                        }
                                    }

                                }
                            }
                            // The phone counts as locked if audio focus is held or the app-wide
                            // screen-locked flag is set.
                            boolean isPhoneScreenLocked = AudioFocusManager
                                    .getInstance().isHeld()
                                    || AppState.phoneScreenLocked;
                            JSONObject obj = new JSONObject();
							obj.put("accessoryType", 2);
                            obj.put("isPhoneScreenLocked",
                                    isPhoneScreenLocked);
                            // The native event's numeric swig value is sent as eventType, so the
                            // UI side must use the same numbering.
                            obj.put(
                                    "eventType",
                                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL
                                            .swigValue());
                            JSONObject dataObj = new JSONObject();
                            dataObj.put(
                                    "callCategory",
                                    category.getName());

                            obj.put("eventData",
                                    dataObj);
                            PocLogger.logVerboseFormat(
                                    getLifecycleClassName(),
                                    "----- handleBTEvents() >>"
                                            + "ACCESSORY_ACTION_PTT_END_CALL! ---"
                                            + obj);
                            UIController.getInstance().getCallHandler()
                                    .sendEvent(obj);

                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >>  PTT_END_CALL >> Error! ----- "
                                                    + ex.getMessage());
                        }
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_SEND_IPA:
                    if (pData != null) {
                        try {

                            long cPtr = SWIGTYPE_p_void.getCPtr(pData);
                            kap_bt_ipa_param_info param = new kap_bt_ipa_param_info(
                                    cPtr, false);
                            kap_bt_param_info parampInfo = param.getParamInfo();
                            kap_bt_param_info_enum sendIPAPttvalueType = parampInfo
                                    .getEValueType();
                            kap_bt_param_info_value ipaPttValue = parampInfo
                                    .getValue();
                            if (sendIPAPttvalueType == kap_bt_param_info_enum.KAP_BT_PARAM_INDEX) {

                                String ipaPttIdxList = ipaPttValue
                                        .getPContactIndex();
                                if (ipaPttIdxList != null) {
                                    String[] msgIpaPttIndexArray = ipaPttIdxList
                                            .split(",");
                                    // The accessory sends 1-based, comma-separated indexes. For
                                    // example, "3,1" becomes [2,0]. Values of 0 or below are kept
                                    // as they are. An entry that Integer.parseInt rejects, such as
                                    // one with a leading space, throws, and the catch below drops
                                    // the whole event.
                                    int[] msgIpaPttRecvList = new int[msgIpaPttIndexArray.length];
                                    for (int i = 0; i < msgIpaPttIndexArray.length; i++) {
                                        if (msgIpaPttIndexArray[i] != null
                                                || !msgIpaPttIndexArray[i]
                                                        .equals(" ")) {
                                            msgIpaPttRecvList[i] = Integer
                                                    .parseInt(msgIpaPttIndexArray[i]);
                                            if (msgIpaPttRecvList[i] > 0)
                                                msgIpaPttRecvList[i] = msgIpaPttRecvList[i] - 1; // converting from 1 based to 0 based
                                        }
                                    }

                                    // The observer gets the index array and no URI. The URI branch
                                    // below does the reverse.
                                    mEngineObserver.handleEvent(
                                            EventType.EVENT_SEND_IPA,
                                            CallType.CALL_TYPE_INVALID,
                                            msgIpaPttRecvList, null);
                                }
                            } else if (sendIPAPttvalueType == kap_bt_param_info_enum.KAP_BT_PARAM_URI) {

                                String uri = ipaPttValue.getPContactURI();
                                mEngineObserver.handleEvent(
                                        EventType.EVENT_SEND_IPA,
                                        CallType.CALL_TYPE_INVALID, null, uri);
                            }
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >> SEND IPA >> Error! ----- "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_CALL_SETUP:
                    if (pData != null) {
                        try {
                            long cPtr = SWIGTYPE_p_void.getCPtr(pData);
                            kap_bt_call_setup_param_info mCallInfo = new kap_bt_call_setup_param_info(
                                    cPtr, false);
                            kap_bt_param_info paramInfo = mCallInfo
                                    .getParamInfo();
                            kap_bt_param_info_enum valueType = paramInfo
                                    .getEValueType();
                            kap_bt_param_info_value paramInfoValue = paramInfo
                                    .getValue();
                            kap_bt_call_type_enum callType = mCallInfo
                                    .getECallType();
                            if (valueType == kap_bt_param_info_enum.KAP_BT_PARAM_INDEX) {

                                String pttIndexList = paramInfoValue
                                        .getPContactIndex();
                                if (pttIndexList != null) {
                                    String[] pttIndexArray = pttIndexList
                                            .split(",");
                                    // The indexes are converted from 1-based to 0-based the same
                                    // way as for SEND_IPA. For example, "2,5" becomes [1,4].
                                    int[] intList = new int[pttIndexArray.length];
                                    for (int i = 0; i < pttIndexArray.length; i++) {
                                        if (pttIndexArray[i] != null
                                                || !pttIndexArray[i].equals(" ")) {
                                            intList[i] = Integer
                                                    .parseInt(pttIndexArray[i]);
                                            if (intList[i] > 0)
                                                intList[i] = intList[i] - 1;
                                        }
                                    }
                                    // For call types other than these three, the list is parsed
                                    // but no event is sent.
                                    if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2ONE) {
                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        CallType.CALL_TYPE_URI_ONE2ONE,
                                                        intList, null);
                                    } else if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2MANY) {
                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        CallType.CALL_TYPE_URI_ONE2MANY,
                                                        intList, null);
                                    } else if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_GROUPCALL) {
                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        CallType.CALL_TYPE_URI_GROUPCALL,
                                                        intList, null);
                                    }
                                }
                            } else if (valueType == kap_bt_param_info_enum.KAP_BT_PARAM_URI) {
                                String uri = paramInfoValue.getPContactURI();  
                                // A null URI, or a call type outside the three below, sends
                                // nothing.
                                if (uri != null) {
                                    if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2ONE) {
                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        CallType.CALL_TYPE_URI_ONE2ONE,
                                                        null, uri);
                                    } else if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2MANY) {
                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        CallType.CALL_TYPE_URI_ONE2MANY,
                                                        null, uri);
                                    } else if (callType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_GROUPCALL) {

                                        mEngineObserver
                                                .handleEvent(
                                                        EventType.EVENT_PTT_CALL_SETUP,
                                                        CallType.CALL_TYPE_URI_GROUPCALL,
                                                        null, uri);
                                    }
                                }
                            }

                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >>  CALL SET UP >> Error! ----- "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_DOWN:
                    PocLogger
                            .logVerboseFormat(
                                    getLifecycleClassName(),
                                    PocLogger.kodPerfTag
                                            + " ----------KN_OnKapBtMsgReceivedCB() >>  PTT key down from Kap ");
                    PocLogger.logSignal(PocLogger.ccdeTag,
                            PocLogger.pluginCdeTag, PocLogger.cdePltTag,
                            PocLogger.kodPerfTag
                                    + " ----------KN_OnKapBtMsgReceivedCB() >>  PTT key down from Kap ");
                    PocMisc.setStartPttToneTime();
                    mEngineObserver.handleEvent(EventType.EVENT_PTT_KEY_DOWN,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_UP:
                    mEngineObserver.handleEvent(EventType.EVENT_PTT_KEY_UP,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_NEXT_KEY:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_PTT_KEY_FUN_ASSGN_NEXT_KEY,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_FUN_ASSGN_PREV_KEY:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_PTT_KEY_FUN_ASSGN_PREV_KEY,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PTT_KEY_HOT_FUN_ASSGN_KEY:
                    mEngineObserver
                            .handleEvent(
                                    EventType.EVENT_KAP_PTT_KEY_HOT_FUN_ASSGN_KEY,
                                    CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_UP: {
                    // This throttle applies only when the device model contains one of these
                    // names. On other models every jog event goes to the UI.
                    String model = Build.MODEL;
                    // On these devices, jog events arriving less than a second apart are dropped
                    if (model.contains("sq80x") || model.contains("VanGogh")) {
                        long currentTimeMillis = System.currentTimeMillis();
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "time in ms:" + currentTimeMillis);
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "timeWhenReceived:"
                                        + CdeLifecycleManager.getJogUpReceivedTime());
                        long diff = currentTimeMillis
                                - CdeLifecycleManager.getJogUpReceivedTime();
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "time diff :" + diff);
                        if (diff < 1000L) {
                            PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                    PocLogger.keyTag, "too quick");
                            // The stored time is refreshed even when the event is dropped, so
                            // spacing is measured from the last event received, not the last one
                            // sent. With events at 0, 600 and 1200 ms, the 600 and 1200 events are
                            // both dropped because each gap is 600 ms. A steady stream faster than
                            // one per second is dropped until a pause of at least 1000 ms.
                            CdeLifecycleManager.setJogUpReceivedTime(currentTimeMillis);
                            PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                    PocLogger.keyTag, "saved timeWhenReceived:"
                                            + CdeLifecycleManager.getJogUpReceivedTime());
                            break;
                        }
                        CdeLifecycleManager.setJogUpReceivedTime(currentTimeMillis);
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "Send event to UI");
                    }
                    PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                            PocLogger.keyTag, "CALLED rockerFunctionKeyPress for Next");
                    // The call is made twice, first with false and then with true, in that order,
                    // for each accepted jog-up.
                    UIController.getInstance().getCallHandler()
                            .rockerFunctionKeyPress("NEXT", false);
                    PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                            PocLogger.keyTag, "CALLED rockerFunctionKeyPress for Next");
                    UIController.getInstance().getCallHandler()
                            .rockerFunctionKeyPress("NEXT", true);
                    break;
                }
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_DOWN: {
                    String model = Build.MODEL;
                    // On these devices, jog events arriving less than a second apart are dropped
                    if (model.contains("sq80x") || model.contains("VanGogh")) {
                        long currentTimeMillis = System.currentTimeMillis();
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "time in ms:" + currentTimeMillis);
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "timeWhenReceived:"
                                        + CdeLifecycleManager.getJogDownReceivedTime());
                        long diff = currentTimeMillis
                                - CdeLifecycleManager.getJogDownReceivedTime();
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "time diff :" + diff);
                        if (diff < 1000L) {
                            PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                    PocLogger.keyTag, "too quick");
                            // This is the same refresh-on-drop rule as jog-up, with its own
                            // timestamp. Up and down events do not throttle each other.
                            CdeLifecycleManager.setJogDownReceivedTime(currentTimeMillis);
                            PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                    PocLogger.keyTag, "don't send to UI, saved timeWhenReceived:"
                                            + CdeLifecycleManager.getJogDownReceivedTime());
                            break;
                        }
                        CdeLifecycleManager.setJogDownReceivedTime(currentTimeMillis);
                        PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                                PocLogger.keyTag, "Send event to UI");
                    }
                    PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                            PocLogger.keyTag, "CALLED rockerFunctionKeyPress for PREV");
                    // The call is made twice, with false and then true, as for NEXT.
                    UIController.getInstance().getCallHandler()
                            .rockerFunctionKeyPress("PREV", false);
                    PocLogger.logSignal(PocLogger.uiTag, PocLogger.rockerTag,
                            PocLogger.keyTag, "CALLED rockerFunctionKeyPress for PREV");
                    UIController.getInstance().getCallHandler()
                            .rockerFunctionKeyPress("PREV", true);
                    break;
                }
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_RIGHT:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_DIAL_RIGHT,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DIAL_LEFT:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_DIAL_LEFT,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_UP_KEY_PRESS:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_UP_KEY_PRESS,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DOWN_KEY_PRESS:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_DOWN_KEY_PRESS,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_RIGHT_KEY_PRESS:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_RIGHT_KEY_PRESS,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_LEFT_KEY_PRESS:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_LEFT_KEY_PRESS,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_UP_KEY_RELEASE:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_UP_KEY_RELEASE,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_DOWN_KEY_RELEASE:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_DOWN_KEY_RELEASE,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_RIGHT_KEY_RELEASE:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_RIGHT_KEY_RELEASE,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_JOG_LEFT_KEY_RELEASE:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_KAP_JOG_LEFT_KEY_RELEASE,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY_KEY_DOWN:
                    PocLogger
                            .logSignal(PocLogger.ccdeTag,
                                    PocLogger.pluginCdeTag,
                                    PocLogger.cdePltTag,
                                    "CALLED KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY_KEY_DOWN");
                    mEngineObserver
                            .handleEvent(
                                    EventType.EVENT_KAP_EMERGENCY_KEY_DOWN,
                                    CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY_KEY_UP:
                    PocLogger
                            .logSignal(PocLogger.ccdeTag,
                                    PocLogger.pluginCdeTag,
                                    PocLogger.cdePltTag,
                                    "CALLED KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY_KEY_UP");
                    mEngineObserver
                            .handleEvent(
                                    EventType.EVENT_KAP_EMERGENCY_KEY_UP,
                                    CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY:
                    mEngineObserver
                            .handleEvent(EventType.EVENT_EMERGENCY,
                                    CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_ON:
                    mEngineObserver.handleEvent(EventType.EVENT_SPEAKER_ON,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_OFF:
                    mEngineObserver.handleEvent(EventType.EVENT_SPEAKER_OFF,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_DND:
                	// Presence is forwarded unless restrictPresence is set on a non-VanGogh
                	// device. When presence is restricted, VanGogh devices still forward it.
                	if(!(FeatureFlags2.restrictPresence && !DeviceSpecificConfiguration.isVanGoghDevice())) {
                        mEngineObserver.handleEvent(EventType.EVENT_PRESENCE_DND,
                                CallType.CALL_TYPE_INVALID, null, null);
	            }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PRESENCE_AVAILABLE:
                	if(!(FeatureFlags2.restrictPresence && !DeviceSpecificConfiguration.isVanGoghDevice())) {
                        mEngineObserver.handleEvent(
                                EventType.EVENT_PRESENCE_AVAILABLE,
                                CallType.CALL_TYPE_INVALID, null, null);
	            }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_LOGOUT:
                    mEngineObserver.handleEvent(EventType.EVENT_LOGOUT,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PROGRAMMABLE_KEY_DOWN:
                    if (pData != null) {
                        try {

                            long cPtr = SWIGTYPE_p_void.getCPtr(pData);
                            kap_bt_osm_param_info param = new kap_bt_osm_param_info(
                                    cPtr, false);

                            int msgIpaPttRecvList[] = new int[1];
                            // The programmable key index is parsed and passed unchanged, without
                            // the 1-based to 0-based shift used for contact indexes. A non-numeric
                            // value throws and the event is dropped.
                            msgIpaPttRecvList[0] = Integer.parseInt(param
                                    .getPOsmIndex());

                            mEngineObserver.handleEvent(
                                    EventType.EVENT_KAP_PROGRAMMABLE_KEY_DOWN,
                                    CallType.CALL_TYPE_INVALID,
                                    msgIpaPttRecvList, null);
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >> PROGRAMMABLE_KEY_DOWN >> Error! ----- "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_PROGRAMMABLE_KEY_UP:
                    if (pData != null) {
                        try {
                            long cPtr = SWIGTYPE_p_void.getCPtr(pData);
                            kap_bt_osm_param_info param = new kap_bt_osm_param_info(
                                    cPtr, false);

                            int msgIpaPttRecvList[] = new int[1];
                            msgIpaPttRecvList[0] = Integer.parseInt(param
                                    .getPOsmIndex());

                            mEngineObserver.handleEvent(
                                    EventType.EVENT_KAP_PROGRAMMABLE_KEY_UP,
                                    CallType.CALL_TYPE_INVALID,
                                    msgIpaPttRecvList, null);
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "----------KN_OnKapBtMsgReceivedCB() >> PROGRAMMABLE_KEY_UP >> Error! ----- "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }
                    }
                    break;

                case KN_KAP_BT_ACCEPT_PTT_CALL:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_ACCEPT_PTT_CALL,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;

                case KN_KAP_BT_REJECT_PTT_CALL:
                    // use for rejecting individual/group Ptt calls.

                    mEngineObserver.handleEvent(
                            EventType.EVENT_REJECT_PTT_CALL,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;

                case KN_KAP_BT_ACCEPT_VIDEO_CALL:
                    // Use for accepting video push call
                    mEngineObserver.handleEvent(
                            EventType.EVENT_ACCEPT_VIDEO_CALL,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                case KN_KAP_BT_REJECT_VIDEO_CALL:
                    // Use for rejecting the call
                    mEngineObserver.handleEvent(
                            EventType.EVENT_REJECT_VIDEO_CALL,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;

                case KN_KAP_BT_SELECTED_TALKGROUP:
                    mEngineObserver.handleEvent(
                            EventType.EVENT_SELECTED_TALKGROUP,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;

                // With a null payload, or no param info or value, EVENT_QUERY_OSM is still sent,
                // but with a null string.
                case KN_KAP_BT_QUERY_OSM:
                    String kapBTParamInfoValue = null;
                    String osmQueryUri = null;
                    if (pData != null) {
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_osm_list_query_param_info param = new kap_bt_osm_list_query_param_info(
                                ptr, false);
                        kap_bt_param_info parampInfo = param.getParamInfo();
                        kap_bt_param_info_value value = null;
                        if (parampInfo != null) {
                            value = parampInfo.getValue();
                        }
                        if (value != null) {
                            kapBTParamInfoValue = value.getPContactURI();
                            osmQueryUri = value.getPContactIndex();
                        }
                    }
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "kapBTParamInfoValue is:== " + kapBTParamInfoValue);
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "osmQueryUri is:== " + osmQueryUri);

                    // Only the contact URI reaches the observer. The index is read just for the
                    // log line above.
                    mEngineObserver.handleEvent(EventType.EVENT_QUERY_OSM,
                            CallType.CALL_TYPE_INVALID, null,
                            kapBTParamInfoValue);
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_SEND_MESSAGE:
                    if (pData != null) {
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_message_param_info paramMessage = new kap_bt_message_param_info(
                                ptr, false);
                        kap_bt_param_info parampInfo = paramMessage
                                .getParamInfo();
                        String pMsgTextMsg = paramMessage.getPTextMsg();
                        String pMsgContactUrl = parampInfo.getValue()
                                .getPContactURI();
                        kap_bt_call_type_enum mCallType = paramMessage
                                .getECallType();
                        JSONObject obj = new JSONObject();
                        try {
                            obj.put(
                                    "eventType",
                                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SEND_MESSAGE
                                            .swigValue());

                            JSONObject dataObj = new JSONObject();
                            dataObj.put("keyUri",
                                    pMsgContactUrl);
                            dataObj.put("msg",
                                    pMsgTextMsg);

                            // If the call type is not one of these three, callType is left out of
                            // eventData.
                            if (mCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2ONE) {
                                dataObj.put("callType", CallType.CALL_TYPE_URI_ONE2ONE.getCode());
                            }
                            if (mCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_GROUPCALL) {
                                dataObj.put("callType", CallType.CALL_TYPE_URI_GROUPCALL.getCode());
                            }
                            if (mCallType == kap_bt_call_type_enum.KAP_BT_CALL_TYPE_URI_ONE2MANY) {
                                dataObj.put("callType", CallType.CALL_TYPE_URI_ONE2MANY.getCode());
                            }
                            obj.put("eventData",
                                    dataObj);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "KN_KAP_BT_INCOMING_ACC_EVENT_SEND_MESSAGE Exception: "
                                                    + ex.getMessage());
                        }
                        // The event is sent even if building the JSON failed partway, so the UI
                        // may receive an object without eventData.
                        UIController.getInstance().getCallHandler()
                                .sendEvent(obj);
                    } else {
                        PocLogger
                                .logVerboseFormat(getLifecycleClassName(),
                                        "KN_KAP_BT_INCOMING_ACC_EVENT_SEND_MESSAGE pData null");
                    }
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_SEND_OSM:
                    if (pData != null) {
                        JSONObject obj = new JSONObject();
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_osm_send_param_info paramMessage = new kap_bt_osm_send_param_info(
                                ptr, false);
                        kap_bt_param_info parampInfo = paramMessage
                                .getParamInfo();
                        kap_bt_param_info_value name = parampInfo.getValue();
                        String pMsgContactUrl = name.getPContactURI();

                        String pMsgPOsmIndex = name.getPContactIndex();
                        int statusCode = paramMessage.getStatusCode();
                        String shortDesc = paramMessage.getPShortDescTxt();
                        String longDesc = paramMessage.getPLongDescTxt();
                        try {
                            obj.put(
                                    "eventType",
                                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SEND_OSM
                                            .swigValue());
                            JSONObject dataObj = new JSONObject();
                            dataObj.put("keyUri",
                                    pMsgContactUrl);
                            dataObj.put("osmIndex",
                                    pMsgPOsmIndex);
                            dataObj.put("statusMsgID",
                                    statusCode);
                            dataObj.put("osmShortText",
                                    shortDesc);
                            dataObj.put("osmLongText",
                                    longDesc);
                            obj.put("eventData",
                                    dataObj);
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "KN_KAP_BT_INCOMING_ACC_EVENT_SEND_OSM Exception: "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }

                        // As with SEND_MESSAGE, a partly built object is still sent if a put
                        // threw.
                        UIController.getInstance().getCallHandler()
                                .sendEvent(obj);
                    } else {
                        PocLogger
                                .logVerboseFormat(getLifecycleClassName(),
                                        "KN_KAP_BT_INCOMING_ACC_EVENT_SEND_OSM pData null");
                    }
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP:
                    PocLogger
                            .logVerboseFormat(getLifecycleClassName(),
                                    "---onKAPBTMsgReceivedCB() KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP Entry---");
                    if (pData != null) {
                        JSONObject obj = new JSONObject();
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_change_sel_TG_param_info paramTalkGrp = new kap_bt_change_sel_TG_param_info(
                                ptr, false);
                        kap_bt_change_sel_TG_param_type_enum paramType = paramTalkGrp
                                .getEValueType();
                        String pTgGroupUri = paramTalkGrp.getPGroupUri();
                        int iTgZoneId = paramTalkGrp.getIZoneId();
                        int iTgChannelId = paramTalkGrp.getIChannelId();
                        try {
                            obj.put(
                                    "eventType",
                                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP
                                            .swigValue());
                            JSONObject dataObj = new JSONObject();
                            // Only the fields that match the selection type are put into
                            // eventData. For example, a zone-only selection carries zoneID and no
                            // channelIndex.
                            if (paramType == kap_bt_change_sel_TG_param_type_enum.KAP_BT_CHANGE_SEL_TG_ZONE_CHANNEL_ID) {
                                dataObj.put("zoneID",
                                        iTgZoneId);
                                dataObj.put("channelIndex",
                                        iTgChannelId);
                            } else if (paramType == kap_bt_change_sel_TG_param_type_enum.KAP_BT_CHANGE_SEL_TG_CHANNEL_ID) {
                                dataObj.put("channelIndex",
                                        iTgChannelId);
                            } else if (paramType == kap_bt_change_sel_TG_param_type_enum.KAP_BT_CHANGE_SEL_TG_ZONE_ID) {
                                dataObj.put("zoneID",
                                        iTgZoneId);
                            } else if (paramType == kap_bt_change_sel_TG_param_type_enum.KAP_BT_CHANGE_SEL_TG_GROUPURI) {
                                dataObj.put("keyUri",
                                        pTgGroupUri);
                            }
                            obj.put("eventData",
                                    dataObj);
                            // This array exists only to format the log line. The object itself is
                            // what gets sent.
                            JSONArray mJSONArray = new JSONArray();
                            mJSONArray.put(obj);
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP data to UI:--- "
                                                    + JsonSanitizer.flattenArray(mJSONArray));
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(
                                            getLifecycleClassName(),
                                            "KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP Exception: "
                                                    + ex.getMessage());
                            ex.printStackTrace();
                        }
                        UIController.getInstance().getCallHandler()
                                .sendEvent(obj);
                    } else {
                        PocLogger
                                .logVerboseFormat(getLifecycleClassName(),
                                        "KN_KAP_BT_INCOMING_ACC_EVENT_SELECT_TALKGROUP pData null");
                    }
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE:
                    PocLogger
                            .logVerboseFormat(getLifecycleClassName(),
                                    "---onKAPBTMsgReceivedCB() KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE Entry---");
                    if (pData != null) {
                        try {
                            JSONObject obj = new JSONObject();
                            JSONObject dataObj = new JSONObject();
                            obj.put(
                                    "eventType",
                                    kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE
                                            .swigValue());

                            long ptr = SWIGTYPE_p_void.getCPtr(pData);
                            kap_bt_change_ScanMode_param_info paramScanMode = new kap_bt_change_ScanMode_param_info(
                                    ptr, false);
                            kap_bt_change_ScanMode_enum eScanMode = paramScanMode
                                    .getEScanMode();
                            PocLogger
                                    .logVerboseFormat(getLifecycleClassName(),
                                            "scanMode value received is:=== "
                                                    + eScanMode);
                            // The value defaults to false and becomes true only for SCAN_MODE_ON,
                            // so any other mode value reads as off.
                            dataObj.put("scanModeChange", false);
                            if (eScanMode == kap_bt_change_ScanMode_enum.KAP_BT_SCAN_MODE_ON)
                                dataObj.put("scanModeChange", true);
                            obj.put("eventData",
                                    dataObj);
                            UIController.getInstance().getCallHandler()
                                    .sendEvent(obj);
                        } catch (Exception ex) {
                            PocLogger
                                    .logVerboseFormat(getLifecycleClassName(),
                                            "onKAPBTMsgReceivedCB(): KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE Exception...");
                        }
                    } else {
                        PocLogger
                                .logVerboseFormat(getLifecycleClassName(),
                                        "KN_KAP_BT_INCOMING_ACC_EVENT_CHANGE_SCAN_MODE pData null");
                    }
                    break;

                case KN_KAP_BT_INCOMING_ACC_EVENT_VOLUME_UP:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "BT volume event received KN_KAP_BT_VOLUME_UP");
                    if (pData != null) {
                        int eventType = kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_VOLUME_UP
                                .swigValue();
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_mult_func_param_info amplParamInfo = new kap_bt_mult_func_param_info(
                                ptr, false);
                        // The accessory's entry value is passed as the tone volume without any
                        // range check.
                        int volume = amplParamInfo.getUEntry();
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "KN_KAP_BT_VOLUME_UPeventType: " + eventType
                                        + " volume: " + volume);
                        SoundPlayer
                                .getInstance(DroidApiManager.getContext()).playTone(1000, true, volume);
                    }
                    break;
                case KN_KAP_BT_INCOMING_ACC_EVENT_VOLUME_DOWN:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "BT volume event received KN_KAP_BT_VOLUME_DOWN");
                    if (pData != null) {
                        int eventType = kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_VOLUME_DOWN
                                .swigValue();
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_mult_func_param_info amplParamInfo = new kap_bt_mult_func_param_info(
                                ptr, false);
                        int volume = amplParamInfo.getUEntry();
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "KN_KAP_BT_VOLUME_DOWNeventType: " + eventType
                                        + " volume: " + volume);
                        SoundPlayer
                                .getInstance(DroidApiManager.getContext()).playTone(1001, true, volume);
                    }
                    break;

                // This event is only logged. Nothing is forwarded.
                case KN_KAP_BT_GET_EMERGENCY_STATE:
                    PocLogger
                            .logVerboseFormat(getLifecycleClassName(),
                                    "---onKAPBTMsgReceivedCB() KN_KAP_BT_GET_EMERGENCY_STATE Entry---");
                    break;

                case KN_KAP_BT_DECLARE_EMERGENCY:
                    PocLogger
                            .logVerboseFormat(getLifecycleClassName(),
                                    "---onKAPBTMsgReceivedCB() KN_KAP_BT_DECLARE_EMERGENCY Entry---");

                    PocLogger
                            .logSignal(PocLogger.ccdeTag,
                                    PocLogger.pluginCdeTag,
                                    PocLogger.cdePltTag,
                                    "CALLED KN_KAP_BT_DECLARE_EMERGENCY");
                    mEngineObserver.handleEvent(
                            EventType.EVENT_DECLARE_EMERGENCY,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;

                case KN_KAP_BT_CANCEL_EMERGENCY:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "---onKAPBTMsgReceivedCB() KN_KAP_BT_CANCEL_EMERGENCY Entry---");

                    PocLogger
                            .logSignal(PocLogger.ccdeTag,
                                    PocLogger.pluginCdeTag,
                                    PocLogger.cdePltTag,
                                    "CALLED KN_KAP_BT_CANCEL_EMERGENCY");

                    // Without a payload the cancel is only logged, and the UI gets no event.
                    if (pData != null) {
                        long ptr = SWIGTYPE_p_void.getCPtr(pData);
                        kap_bt_mult_func_param_info ampParaminfo = new kap_bt_mult_func_param_info(
                                ptr, false);
                        int cancelReason = ampParaminfo.getUEntry();
                        PocLogger
                                .logVerboseFormat(
                                        getLifecycleClassName(),
                                        "---onKAPBTMsgReceivedCB() KN_KAP_BT_CANCEL_EMERGENCY cancelReason---"
                                                + cancelReason);
                        JSONObject obj = new JSONObject();
                        JSONObject dataObj = new JSONObject();
                        obj.put(
                                "eventType",
                                kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_CANCEL_EMERGENCY
                                        .swigValue());
                        dataObj.put("cancelReason",
                                cancelReason);
                        obj.put("eventData",
                                dataObj);
                        UIController.getInstance().getCallHandler()
                                .sendEvent(obj);

                    }

                    break;
                // Any event type not listed above is forwarded as EVENT_INVALID, so the observer
                // is told of unknown events.
                default:
                    mEngineObserver.handleEvent(EventType.EVENT_INVALID,
                            CallType.CALL_TYPE_INVALID, null, null);
                    break;
                }
            } catch (Exception ex) {
                // Every exception from the handling above ends here, so a failure in one event
                // never reaches the native caller.
                PocLogger
                        .logVerboseFormat(getLifecycleClassName(),
                                "----------KN_OnKapBtMsgReceivedCB() >>  Error! ----- "
                                        + ex.getMessage());
            }
        }
    }

}
