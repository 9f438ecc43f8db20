/*
 * Turns accessory key and command broadcasts into actions on the call layer. onReceive reads the
 * intent action and works out whether the phone counts as locked or its display as off. It may
 * then drop the whole event under a "none button action" gate. Otherwise it builds one JSON
 * payload describing the accessory and lock state, and dispatches on the action string to a
 * call-handler method, to the server listener with the payload array, or to sendAccessoryEvent
 * with an eventType added. Presence changes run on a worker thread through setPresence, and
 * getIntentFilter registers exactly the ACTIONS list, so a new action needs both a branch in
 * onReceive and an entry there.
 */
package obfuscated;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.kn.jni.kn_kap_bt_incoming_acc_event_enum;
import com.fenmezo.ui.receivers.AlertRepeateReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stateless apart from the static km cache and the per-event screenLocked flag, so one shared
 * instance from getInstance can serve every broadcast.
 */
public class KapAccessoryCommandReceiver extends BroadcastReceiver {

    private static final String TAG = "com.fenmezo.kap.accessory.KapAccessoryCommandReceiver";

    /**
     * Set only while null by getInstance, so once created the same receiver is returned on every
     * later call.
     */
    public static KapAccessoryCommandReceiver instance = null;
    /**
     * Keyguard service cached on the first broadcast that carries a non-null action and reused
     * afterwards; the initial lock check in onReceive uses its own freshly fetched KeyguardManager
     * instead.
     */
    public static KeyguardManager km = null;
    /**
     * Recomputed on every handled broadcast just before the payload is built, so it always holds
     * the result for the most recent event.
     */
    public boolean screenLocked = false;

    /**
     * Lazily creates the shared receiver on first call and returns that same object afterwards.
     */
    public static KapAccessoryCommandReceiver getInstance() {
        if(instance == null) {
            instance = new KapAccessoryCommandReceiver();
        }
        return instance;
    }

    /**
     * Runs in a fixed order: lock/display snapshot, the multifunction key, the none-button gate,
     * display flag refresh, payload build, then a single dispatch. Every exception, including JSON
     * errors from call data, is caught at the bottom, so a failing branch only logs.
     */
    public void onReceive(Context context, Intent intent) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean isScreenLocked = keyguardManager.isKeyguardLocked();
        boolean screenDisplayOff = false;

        // A locked keyguard counts as display off whatever AppState says; otherwise the shared
        // flag is copied. This snapshot is taken before the flag is refreshed further down, so
        // both tone-reset checks use the value as it stood when the broadcast arrived.
        try {
            if (!isScreenLocked) {
                screenDisplayOff = AppState.screenDisplayOff;
            } else {
                screenDisplayOff = true;
            }


            String act = intent.getAction();

            // A null action skips all processing and ends in the warning log of the matching else.
            if (act != null) {
                // Filled once and kept in the static field, so later broadcasts reuse the same
                // service object.
                if (km == null) {
                    PocLogger.log(TAG, "----------------ManageKeyguard initialize---------------");
                    km = (KeyguardManager) context.getSystemService(context.KEYGUARD_SERVICE);
                }

                PocLogger.log(TAG, "--------- GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF 1-----------" + AppState.screenDisplayOff);


                // Handled before the gate, so the multifunction key reaches the call handler even
                // when the gate later returns. It then continues through the shared steps and,
                // having no branch in the dispatch chain below, ends at the final invalid-action
                // log.
                if (act.equals("poc.kap.action.multifunction.key_pressed")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_MULTI_FUNCTION_KEY_PRESS");
                    UIController.getInstance().getCallHandler().handleMultiFunctionKey(0);
                }

                // Handset clients may ignore the key while no button action is to be handled
                ClientType clientType = AppState.getInstance().getClientType();
                // Only these three client types are subject to the none-button gate; any other
                // type skips it and goes straight to normal dispatch.
                boolean isClientTypeValid = clientType == ClientType.ENUM_HANDSET_CLIENT
                        || clientType == ClientType.ENUM_WIFI_ONLY_CLIENT
                        || clientType == ClientType.ENUM_CROSS_CARRIER_CLIENT;

                // Every condition must hold for the gate to apply: the feature flag, a listed
                // client type, the normal action type, no busy state, no native call, and a
                // service state other than -1. If any one fails, the event is handled normally.
                if(FeatureFlags2.checkNoneButtonAction && isClientTypeValid && AppState.actionType == ActionType.ENUM_ACTION_NORMAL
                        && !PocMisc.getInstance().isBusy() && !DroidApiManager.getInstance().isNativeCallActive()
                        && ServiceState2.getInstance().getState() != -1) {
                    // Tone repeat is reset only when repeatCounter is nonzero and either the
                    // repeat-alert mode or the tone-play mode equals 1. For example, with
                    // repeatCounter 2, repeat mode 0, tone mode 1 and the display off, the tone is
                    // reset and deferred UI tasks run; with the display on, nothing changes.
                    if(AlertRepeateReceiver.repeatCounter !=0 && (SettingsManager2.getInstance().getRepeatAlertMode() == 1
                            || SettingsManager2.getInstance().getMcaTonePlayMode() == 1)) {
                        if (screenDisplayOff) {
                            APIAgent.resetTonePlay();

                            UIController.getInstance().runDeferredTasks();
                        }
                    }


                    // When DRX is reported available, or the device is configured as a fake-DRX
                    // device, the return swallows every action here, whatever it is; only a PTT
                    // key down gets an audible error tone. Only when DRX is unavailable does the
                    // event go on to normal dispatch.
                    if(!AppInitManager.getInstance().isDrxUnavailable() || DeviceSpecificConfiguration.isFakeDrxDevice()) {
                        PocLogger.log(TAG, "---Ignoring key pressed : Handling None button action----");
                        if (act.equals("poc.kap.action.ptt_key_down")) {
                            DroidApiManager.getInstance().playErrorTone(3L);
                            PocLogger.log(TAG, "ErrorTone played for OTC ACTION: NONE");
                        }
                        return;
                    } else {
                        PocLogger.log(TAG, "---Non DRX device: Handling None button action----");
                    }
                }


                // The shared flag is only ever moved from false here, never reset, so once true it
                // stays true for this method. For example, false plus a non-interactive screen
                // becomes true.
                if(!AppState.screenDisplayOff) {
                    AppState.screenDisplayOff = !AppInitManager.getInstance().isScreenInteractive();
                }

                // The phone is reported as locked when input is restricted by the keyguard or the
                // display flag is set. This is a different test from the local screenDisplayOff
                // snapshot above.
                if((km.inKeyguardRestrictedInputMode() || true==AppState.screenDisplayOff)){
                    PocLogger.log(TAG , "inKeyguardRestrictedInputMode=" + km.inKeyguardRestrictedInputMode() );
                    PocLogger.log(TAG , "is_screen_display_off=" + AppState.screenDisplayOff );
                    screenLocked = true;
                }
                else {
                    screenLocked = false;
                }

                // Every branch shares one payload object. The array holds that same object, so any
                // eventType or eventData added later is also seen by listeners that receive the
                // array. For example, a key down with a locked screen and selected index 4 yields
                // [{"accessoryType":2,"isPhoneScreenLocked":true,"index":4}].
                JSONArray jsonArray = new JSONArray();
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("accessoryType", 2);
                jsonObject.put("isPhoneScreenLocked", screenLocked);

                // ignoreMakeCall is added only for a PTT key down and only when AppState asks for
                // it; otherwise the key is absent rather than false.
                if(act.equals("poc.kap.action.ptt_key_down")) {
                    if(AppState.shouldIgnoreMakeCall())
                        jsonObject.put("ignoreMakeCall", true);
                }

                // The index is sent only while index selection is enabled and no call is active.
                // It defaults to 0 when the plugin is skipped by flag or no plugin callback is
                // registered.
                if ( FeatureFlags2.sendSelectedIndex && AppState.indexSelectionEnabled && !AppState.callActive) {
                    int selectedIndex = 0;

                    if(!FeatureFlags2.skipPluginIndex && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                        selectedIndex = LifecyclePlugin.Instance.getInstance().getPluginCallback().querySelectedIndex();
                    }

                    PocLogger.log(TAG, "Selected Index Value is " + selectedIndex);
                    jsonObject.put("index", selectedIndex);
                }
                // The array is logged at this point, so the log never shows the eventType or
                // eventData added later in the dispatch branches.
                jsonArray.put(jsonObject);

                PocLogger.log(TAG, "-----JSONArray------  " + jsonArray);

                PocLogger.log(TAG, "----- handleBTEvents() >> Action = " + act);

                // Plain string equality against each action, first match wins. Anything unmatched,
                // including the multifunction key, lands in the final else and only logs.
                if (act.equals("poc.kap.action.presence_dnd")) {
                    // Returns immediately; the presence change itself happens on a separate
                    // thread, so its success or failure is only logged there.
                    setPresence(PresenceState2.ENUM_DND);
                } else if (act.equals("poc.kap.action.presence_available")) {
                    setPresence(PresenceState2.ENUM_AVAILABLE);
                } else if (act.equals("poc.kap.action.ptt_emergency")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling ACCESSORY_ACTION_PTT_EMERGENCY ---");
                    // The pattern for pass-through commands: tag the shared payload with the
                    // numeric enum value and hand it to sendAccessoryEvent.
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_EMERGENCY.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);
                } else if (act.equals("poc.kap.action.speaker_on")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling ACCESSORY_ACTION_SPEAKER_ON ---");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_ON.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);
                } else if (act.equals("poc.kap.action.speaker_off")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling ACCESSORY_ACTION_SPEAKER_OFF ---");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SPEAKER_OFF.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);
                } else if (act.equals("accessory_programmable_key_down")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling ACCESSORY_PROGRAMMABLE_KEY_DOWN ---");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PROGRAMMABLE_KEY_DOWN.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);
                } else if (act.equals("poc.kap.action.send_ipa")) {
                    // Failures here are caught locally, so they log with the IPA-specific message.
                    // The key URI is nested in an eventData object rather than sent bare.
                    try {
                        String keyUri = intent.getStringExtra("accessory_key_uri");
                        jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_SEND_IPA.swigValue());
                        JSONObject ipaInfo = new JSONObject();
                        ipaInfo.put("keyUri", keyUri);
                        jsonObject.put("eventData", ipaInfo);
                        UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);
                    } catch (Exception e) {
                        PocLogger.log(TAG, "----- handleBTEvents() >> ACCESSORY_ACTION_SEND_IPA!! ---" + e.getMessage());
                        e.printStackTrace();
                    }
                } else if (act.equals("poc.kap.action.ptt_jog_dial_up")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_DIAL_UP");
                    UIController.getInstance().getCallHandler().onJogDialUp();

                } else if (act.equals("poc.kap.action.ptt_jog_dial_down")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_DIAL_DOWN");
                    UIController.getInstance().getCallHandler().onJogDialDown();

                } else if (act.equals("poc.kap.action.ptt_jog_dial_right")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_DIAL_RIGHT");
                    UIController.getInstance().getCallHandler().onJogDialUp();

                } else if (act.equals("poc.kap.action.ptt_jog_dial_left")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_DIAL_LEFT");
                    UIController.getInstance().getCallHandler().onJogDialDown();

                } else if (act.equals("poc.kap.action.ptt_jog_up_key_press")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_UP_KEY_PRESS");
                    UIController.getInstance().getCallHandler().onJogUpKeyPress();

                } else if (act.equals("poc.kap.action.ptt_jog_down_key_press")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_DOWN_KEY_PRESS");
                    UIController.getInstance().getCallHandler().onJogDownKeyPress();

                } else if (act.equals("poc.kap.action.ptt_jog_right_key_press")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_RIGHT_KEY_PRESS");
                    UIController.getInstance().getCallHandler().onJogUpKeyPress();

                } else if (act.equals("poc.kap.action.ptt_jog_left_key_press")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_LEFT_KEY_PRESS");
                    UIController.getInstance().getCallHandler().onJogDownKeyPress();

                } else if (act.equals("poc.kap.action.ptt_jog_up_key_release")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_UP_KEY_RELEASE");
                    UIController.getInstance().getCallHandler().onJogUpKeyRelease();

                } else if (act.equals("poc.kap.action.ptt_jog_down_key_release")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_DOWN_KEY_RELEASE");
                    UIController.getInstance().getCallHandler().onJogDownKeyRelease();

                } else if (act.equals("poc.kap.action.ptt_jog_right_key_release")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_RIGHT_KEY_RELEASE");
                    UIController.getInstance().getCallHandler().onJogUpKeyRelease();

                } else if (act.equals("poc.kap.action.ptt_jog_left_key_release")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_JOG_LEFT_KEY_RELEASE");
                    UIController.getInstance().getCallHandler().onJogDownKeyRelease();

                } else if (act.equals("poc.kap.action.ptt_key_up")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_KEY_UP");
                    // Key up passes the whole array to the server listener without an eventType.
                    UIController.getInstance().getServerListener().onPttKeyUp(jsonArray);
                } else if (act.equals("poc.kap.action.ptt_key_down")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_KEY_DOWN");
                   // The pressed callback and plugin notification are skipped while a native call
                   // is active.
                   if(!DroidApiManager.getInstance().isNativeCallActive()) {
                       UIController.getInstance().getCallbackListener().onPttKeyPressed();

                       // The plugin app listener is told of the key down, with 1, only when the
                       // service is not active and a listener is registered.
                       if(FeatureFlags2.notifyPluginOnPttKeyDown && !ServiceState2.getInstance().isActive() && LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                           LifecyclePlugin.Instance.getInstance().getAppListener().onPttKeyEvent(1);
                       }
                   }
                   // Marking the key down and forwarding to the server listener happen even while
                   // a native call is active.
                   AppState.getInstance().markPttKeyDown();
                   UIController.getInstance().getServerListener().onPttKeyDown(jsonArray);

                   if(AppState.isCallHelperNotifyEnabled()) {
                        CallHelper.notifyPttKeyDown(null);
                   }

                   PocMisc.getInstance().logKodPerf();

                   // Same tone-reset rule as in the gate, using the earlier display snapshot. A
                   // key down therefore also stops a repeating alert when the display was off.
                   if(AlertRepeateReceiver.repeatCounter !=0 && (SettingsManager2.getInstance().getRepeatAlertMode() == 1
                           || SettingsManager2.getInstance().getMcaTonePlayMode() == 1)) {
                        if (screenDisplayOff) {
                            APIAgent.resetTonePlay();
                            UIController.getInstance().runDeferredTasks();
                        }
                    }
               } else if(act.equals("poc.kap.action.ptt_end_call")) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED ACCESSORY_ACTION_PTT_END_CALL");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_END_CALL.swigValue());
                   // The end key is ignored unless some PTT call, video call, video ringing or
                   // ringing is in progress.
                   PocLogger.log(TAG,"IS_PTT_CALL_ACTIVE : "+AppState.callActive+ ", isVideoCallActive : "+PocMisc.getInstance().isVideoCallActive() + ", IS_VIDEO_CALL_RINGING : " + AppState.isVideoCallRinging +", isRinging : "+AppState.isRinging());
                   if(!AppState.callActive && !PocMisc.getInstance().isVideoCallActive() &&
                           !AppState.isVideoCallRinging && !AppState.isRinging()) {
                       PocLogger.log(TAG, "-------EndCallKeyAccessoryReceiver Returning  since call in not active---------");
                       return;
                   }


                   // -1 means no call data is stored. Incoming data takes precedence over
                   // outgoing. An empty array or missing field throws and is caught by the outer
                   // handler.
                   int activeCallType = -1;

                   if(AppState.incomingCallData != null) {
                       activeCallType = AppState.incomingCallData.getJSONObject(0).getInt("suppServCallType");
                   } else if(AppState.outgoingCallData != null) {
                       activeCallType = AppState.outgoingCallData.getJSONObject(0).getInt("suppServCallType");
                   }

                   PocLogger.log(TAG, "activeCallType : "+activeCallType + ", isAmbientCallTU : "+ PocMisc.getInstance().isAmbientCallTU(activeCallType));

                   // While a call is active and its type is an ambient call at the TU, the end key
                   // is deliberately not passed on.
                   if(AppState.callActive && activeCallType != -1 && PocMisc.getInstance().isAmbientCallTU(activeCallType)) {
                       PocLogger.log(TAG, "-------Not calling End key As AL at TU is active---------");
                       return;
                   }

                   // Even for an active call, a blocked end key is only logged.
                   if(!DroidApiManager.getInstance().isEndKeyBlocked()) {
                       UIController.getInstance().getServerListener().onEndCallKey();
                   } else {
                       PocLogger.log(TAG, "Not calling end key.");
                   }
               } else if (act.equals("poc.kap.action.logout")) {
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_LOGOUT.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);
                } else if (act.equals("poc.kap.action.ptt_call_setup")) {
                    // A setup request while already on a call is dropped before any extras are
                    // read.
                    if (AppState.isOnPocCall) {
                        PocLogger.log(TAG, "----- handleBTEvents() >> Warning! Already on poc call; Aborting!! ---");
                        return;
                    }
                    try {
                        // Missing call type and key index extras both default to 0.
                        int callType = intent.getIntExtra("accessory_key_call_type", 0);
                        int index = intent.getIntExtra("accessory_key_index", 0);
                        String uri = intent.getStringExtra("accessory_key_uri");
                        JSONArray jArray = new JSONArray();
                        // Unlike send_ipa, the URI here is wrapped in a one-element array under
                        // keyUri.
                        jArray.put(uri);
                        jsonObject.put("eventType",kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_INCOMING_ACC_EVENT_PTT_CALL_SETUP.swigValue());
                        JSONObject ptCall = new JSONObject();
                        ptCall.put("callType", callType);
                        ptCall.put("keyIndex", index);
                        ptCall.put("keyUri", jArray);
                        jsonObject.put("eventData", ptCall);
                        UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);
                    } catch (Exception e) {
                        PocLogger.log(TAG, "----- handleBTEvents() >> Error!! ---" + e.getMessage());
                        e.printStackTrace();
                    }
                } else if (act.equals("poc.ack.accept_ptt_call")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling acceptPTTCall() ---");
                    // The accept and reject acks for PTT and video calls, and the talkgroup
                    // selection, carry only the base payload plus their eventType.
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_ACCEPT_PTT_CALL.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);

                } else if (act.equals("poc.ack.reject_ptt_call")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling rejectPTTCall() ---");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_REJECT_PTT_CALL.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);

                } else if (act.equals("poc.ack.accept_video_call")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling acceptVideoCall() ---");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_ACCEPT_VIDEO_CALL.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);

                } else if (act.equals("poc.ack.reject_video_call")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling rejectVideoCall() ---");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_REJECT_VIDEO_CALL.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);

                } else if (act.equals("poc.ack.selected_talkgroup")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling selectedTalkGroup() ---");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_SELECTED_TALKGROUP.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);

                } else if (act.equals("poc.ack.query_osm")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling QueryOSM() ---");
                    // Here eventData is the raw URI string, not a nested object as in send_ipa.
                    String keyUri = intent.getStringExtra("accessory_key_uri");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_QUERY_OSM.swigValue());
                    jsonObject.put("eventData", keyUri);
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);
                } else if (act.equals("poc.ack.get_emergency_state")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling getEmergencyState() ---");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_GET_EMERGENCY_STATE.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);
                } else if (act.equals("poc.ack.declare_emergency")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling declareEmergency() ---");
                    jsonObject.put("eventType", kn_kap_bt_incoming_acc_event_enum.KN_KAP_BT_DECLARE_EMERGENCY.swigValue());
                    UIController.getInstance().getCallHandler().sendAccessoryEvent(jsonObject);
                } else if (act.equals("poc.ack.key.emergency")) {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Calling emrgKeyPresssed() ---");
                    // Bypasses the payload entirely and calls the emergency handler directly with
                    // -1.
                    UIController.getInstance().getCallHandler().handleEmergencyEvent(-1);
                } else {
                    PocLogger.log(TAG, "----- handleBTEvents() >> Warning! Invalid accessory action---");
                }
            } else {
            PocLogger.log(TAG, "----- onReceive() >> Warning! action string is NULL; ABORTING!! ");
        }

        } catch (JSONException e) {
            // JSON errors only print a stack trace; all other failures are also logged with the
            // generic handleBTEvents error message.
            e.printStackTrace();
        } catch (Exception e) {
            PocLogger.log(TAG, "----- handleBTEvents() >> Error!! ---" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Fire-and-forget: starts a thread and returns at once, so the caller never learns whether the
     * presence change succeeded. Each call starts its own thread, so rapid calls can race.
     */
    public final void setPresence(final PresenceState2 presState) {
        try {
            Thread setPresenceThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    // Renames the running thread, replacing the name given before start, so logs
                    // from inside the task show this name.
                    Thread.currentThread().setName("setPresence Thread");
                    try {
                        // The interface is looked up fresh on every call, so a missing engine is
                        // detected and logged per request rather than cached.
                        CdeInterface pocMgr = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
                        if (pocMgr != null) {
                            ErrorCode res = pocMgr.setSelfPresence(presState);
                            // Any result other than success is only logged; there is no retry.
                            if (res != ErrorCode.ENUM_SUCCESS) {
                                PocLogger.log(TAG, "----- setPresence() >> Warning! Failed set self presence to " + presState + "-----");
                            }
                        } else {
                            PocLogger.log(TAG, "----- setPresence() >> Warning! pocEngineMgr is NULL; while setting self presence to " + presState + "-----");
                        }
                    } catch (Exception ex) {
                        PocLogger.log(TAG, "----- setPresence() >> Error! while setting self presence to " + presState + "-----" + ex.getMessage());
                        ex.printStackTrace();
                    }
                }
            });
            // Name assigned before start; the task overrides it once it begins running.
            setPresenceThread.setName("kap_cmd_rcvr_set_presence");
            setPresenceThread.start();

        } catch (Exception ex) {
            PocLogger.log(TAG, "----- setPresence() >> Error! while executing thread to set self presence to " + presState + "-----" + ex.getMessage());
            ex.printStackTrace();
        }
    }

    /** The actions onReceive handles: the KAP accessory commands AccessoryIntentService and KapEventHandler broadcast in the app. */
    public static final String[] ACTIONS = {
            "accessory_programmable_key_down",
            "poc.ack.accept_ptt_call",
            "poc.ack.accept_video_call",
            "poc.ack.declare_emergency",
            "poc.ack.get_emergency_state",
            "poc.ack.key.emergency",
            "poc.ack.query_osm",
            "poc.ack.reject_ptt_call",
            "poc.ack.reject_video_call",
            "poc.ack.selected_talkgroup",
            "poc.kap.action.logout",
            "poc.kap.action.multifunction.key_pressed",
            "poc.kap.action.presence_available",
            "poc.kap.action.presence_dnd",
            "poc.kap.action.ptt_call_setup",
            "poc.kap.action.ptt_emergency",
            "poc.kap.action.ptt_end_call",
            "poc.kap.action.ptt_jog_dial_down",
            "poc.kap.action.ptt_jog_dial_left",
            "poc.kap.action.ptt_jog_dial_right",
            "poc.kap.action.ptt_jog_dial_up",
            "poc.kap.action.ptt_jog_down_key_press",
            "poc.kap.action.ptt_jog_down_key_release",
            "poc.kap.action.ptt_jog_left_key_press",
            "poc.kap.action.ptt_jog_left_key_release",
            "poc.kap.action.ptt_jog_right_key_press",
            "poc.kap.action.ptt_jog_right_key_release",
            "poc.kap.action.ptt_jog_up_key_press",
            "poc.kap.action.ptt_jog_up_key_release",
            "poc.kap.action.ptt_key_down",
            "poc.kap.action.ptt_key_up",
            "poc.kap.action.send_ipa",
            "poc.kap.action.speaker_off",
            "poc.kap.action.speaker_on"
    };

    /**
     * Builds a new filter on each call with every entry of ACTIONS. An action handled in onReceive
     * but left out of ACTIONS is never delivered through this filter.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        return filter;
    }
}
