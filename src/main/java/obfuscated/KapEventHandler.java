/*
 * Turns events from a Bluetooth push-to-talk accessory into app actions. Most events build an
 * Intent with a fixed action string and pass it straight to the accessory command receiver's
 * onReceive. onKapBtMsgReceived switches on the event type. For call setup, PTT key-down and
 * flip-phone cases it hands off to setUpPocCall, launchAppForeground, or a worker thread that
 * picks an action and requests or releases the floor through handleCallFloor. init must run first,
 * because every path reads the static context it stores. The worker thread writes the selected
 * list index and handleCallFloor reads it.
 */
package obfuscated;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.fenmezo.ui.receivers.AlertRepeateReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KapEventHandler {

	/**
	 * Static so the static helpers and the worker thread can reach it. It stays null until init
	 * runs, and onKapBtMsgReceived aborts every event while it is null.
	 */
	public static Context appContext = null;
	/**
	 * Eagerly built shared instance that init returns; the synchronized event method locks on it
	 * when called through this reference.
	 */
	public static final KapEventHandler  INSTANCE = new KapEventHandler();
	/**
	 * List position read from the sub-display by the flip worker thread. -1 means nothing is
	 * selected, which sends an empty string as the index and shows history instead of calling.
	 */
	public int selectedIndex = -1;
	public long timestamp = 0L;
	
	
	/**
	 * Stores the given context and returns the shared handler instance.
	 * @param context
	 * @return
	 */
	public static KapEventHandler init(Context context) {
		// Overwrites any earlier context; events that arrive before this call are dropped by the
		// null check in onKapBtMsgReceived.
		appContext = context;
		return INSTANCE;
	}

	/**
	 * Builds a one-element JSON array describing the key press and sends it as a floor request or
	 * release. It then handles background-call notification and tone reset.
	 */
	public final void handleCallFloor(boolean isBTkeypressed, boolean isDeviceLocked) {
        try {
            PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "----------Inside handleCallFloor()------");
            JSONArray requestArray = null;
            try {
                // The array exists before any put, so a JSONException still leaves a non-null
                // array to send, empty because the object is only added at the end.
                requestArray = new JSONArray();
                JSONObject requestJson = new JSONObject();
                requestJson.put("isPhoneScreenLocked", isDeviceLocked);
                requestJson.put("accessoryType", 2);
                if (isBTkeypressed && AppState.isIgnoreMakeCall()) {
                    requestJson.put("ignoreMakeCall", true);
                }
                // The index key is added only when the device feature flag and flip mode are both
                // on.
                if (FeatureFlags2.kyoceraEnabled && AppState.flipModeEnabled) {
                    // With no selection the key is still present but holds an empty string; any
                    // selection from 0 up is sent as a number.
                    if(selectedIndex == -1) {
                        requestJson.put("index", "");
                    } else {
                        requestJson.put("index", selectedIndex);
                    }
                }

                requestArray.put(requestJson);
            } catch (JSONException jex) {
                jex.printStackTrace();
            }
            // true requests the floor and false releases it; only a release logs the performance
            // marker.
            if (isBTkeypressed) {
                UIController.getInstance().getServerListener().requestFloor(requestArray);
            } else {
                UIController.getInstance().getServerListener().releaseFloor(requestArray);
                PocMisc.getInstance().logKodPerf();
            }

            // The background-call notification is sent only on a press, never on a release.
            if (isBTkeypressed && AppState.isCallInBackground()) {
                CallHelper.notifyCallFloor(null);
            }

            // Tone reset and deferred tasks run only when all three hold: an alert repeat is
            // counting, either tone play mode equals 1, and the phone is locked. Example: counter
            // 2, IPA mode 1, MCA mode 0, locked → reset runs.
            if (AlertRepeateReceiver.repeatCounter != 0) {
                if ((SettingsManager2.getInstance().getIpaTonePlayMode() == 1 ||
                        SettingsManager2.getInstance().getMcaTonePlayMode() == 1)
                        && isDeviceLocked) {
                    APIAgent.resetTonePlay();
                    UIController.getInstance().runDeferredTasks();
                }
            }
        } catch (Exception e) {
            PocLogger.logThrowable("com.fenmezo.kap.accessory.KapCdeEventHandler", e);
        }

	}
	
	/**
	 * Builds the call-setup intent for the given call type and dispatches it synchronously by
	 * calling the receiver's onReceive directly rather than broadcasting.
	 */
	public final void setUpPocCall(final KapCallType callType, final int[] callTypeIndices, final String targetURI) {
		PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "----- setUpPocCall() >> Call type = " + callType+ "-----");
		Intent pocIntent = new Intent();
		pocIntent.setAction("poc.kap.action.ptt_call_setup");
		switch(callType)
		{
		case CALL_TYPE_URI_ONE2ONE:
		{
			// One-to-one and group calls pass only the first index as an int, so a non-null array
			// must have at least one element.
			if (null != callTypeIndices)
				pocIntent.putExtra("accessory_key_index", callTypeIndices[0]);
			pocIntent.putExtra("accessory_key_call_type", KapCallType.CALL_TYPE_URI_ONE2ONE.getValue());
			pocIntent.putExtra("accessory_key_uri", targetURI);
		}
		break;
		case CALL_TYPE_URI_GROUPCALL:
		{
			if (null != callTypeIndices)
				pocIntent.putExtra("accessory_key_index", callTypeIndices[0]);
			pocIntent.putExtra("accessory_key_call_type", KapCallType.CALL_TYPE_URI_GROUPCALL.getValue());
			pocIntent.putExtra("accessory_key_uri", targetURI);
		}
		break;
		case CALL_TYPE_URI_ONE2MANY:
		{
			// One-to-many passes the whole index array under the same key, so here the extra is an
			// int array rather than an int.
			if (null != callTypeIndices)
				pocIntent.putExtra("accessory_key_index", callTypeIndices);
			pocIntent.putExtra("accessory_key_call_type", KapCallType.CALL_TYPE_URI_ONE2MANY.getValue());
			pocIntent.putExtra("accessory_key_uri", targetURI);
		}
		break;
		// An unknown type is logged, but the intent is still dispatched, carrying only the action.
		default:
			PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "----- setUpPocCall() >> Invalid Call type! -----");
		}
		// appContext is not null-checked here, unlike in the event method.
		KapAccessoryCommandReceiver.getInstance().onReceive(appContext, pocIntent);
	}
	
	/**
	 * Synchronized on this instance, so events are handled one at a time; the flip worker thread
	 * it can start runs outside that lock. callType, targetIndices and targetURI are read only by
	 * the setup, IPA, query and programmable-key cases.
	 */
	public synchronized void onKapBtMsgReceived(EventType event,
			KapCallType callType, int[] targetIndices, String targetURI) {
		
		PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "-----OnKapBtMsgReceivedCB() >> Event = " + event+ "-----");

        if (null == appContext) {
			PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "-----OnKapBtMsgReceivedCB() >> Context is Null; Aborting! -----");
			return;
		}
		
		// Hands the stored context to the init-state singleton on every event, before the switch.
		AppInitState.getInstance().setContext(appContext);

        switch (event) {

			case EVENT_INIT:
				PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "-----OnKapBtMsgReceivedCB() isNonDRXDevice() -----" + AppInitManager.getInstance().isDrxUnavailable());
                // Multifunction mode needs the feature on and DRX available, or a device
                // configured as fake DRX; otherwise the plain key source is used. btKeyState
                // records the choice: 3 for multifunction, 2 for plain.
                if (AppState.btMultiFunctionEnabled && (!AppInitManager.getInstance().isDrxUnavailable() || DeviceSpecificConfiguration.isFakeDrxDevice())) {
					AppState.btKeyState = 3;
					PttKeyManager.getInstance().enableKey(PttKeySource.ENUM_PTT_KEY_BTRSM_MULTIFUNCTION, true);
				} else {
					AppState.btKeyState = 2;
					PttKeyManager.getInstance().enableKey(PttKeySource.ENUM_PTT_KEY_BTRSM, true);
				}
				break;
			case EVENT_KAP_DISCONNECTED:
				AppState.btKeyState = 0;
                // Repeats the INIT condition, so the key source INIT enabled is the one disabled
                // as long as the flags have not changed in between. btKeyState 0 marks the
                // disconnect.
                if (AppState.btMultiFunctionEnabled && (!AppInitManager.getInstance().isDrxUnavailable() || DeviceSpecificConfiguration.isFakeDrxDevice())) {
					PttKeyManager.getInstance().disableKey(PttKeySource.ENUM_PTT_KEY_BTRSM_MULTIFUNCTION, false);
				} else {
				    PttKeyManager.getInstance().disableKey(PttKeySource.ENUM_PTT_KEY_BTRSM, false);
				}
				break;
			// Each direction pair shares one case and picks its action by testing the event again.
			case EVENT_JOG_DIAL_DOWN:
			case EVENT_JOG_DIAL_UP:
				
				if (event == EventType.EVENT_JOG_DIAL_DOWN)
				{
						Intent JOG_DIAL_DOWNintent = new Intent();
						JOG_DIAL_DOWNintent.setAction("poc.kap.action.ptt_jog_dial_down");
						KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_DIAL_DOWNintent);					
				}
				else 
				{
						Intent JOG_DIAL_UPintent = new Intent();
						JOG_DIAL_UPintent.setAction("poc.kap.action.ptt_jog_dial_up");
						KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_DIAL_UPintent);					
				}
				break;
			case EVENT_KAP_JOG_DIAL_LEFT:
			case EVENT_KAP_JOG_DIAL_RIGHT:
				
				if (event == EventType.EVENT_KAP_JOG_DIAL_LEFT)
				{
						Intent JOG_DIAL_DOWNintent = new Intent();
						JOG_DIAL_DOWNintent.setAction("poc.kap.action.ptt_jog_dial_left");
						KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_DIAL_DOWNintent);					
				}
				else 
				{
						Intent JOG_DIAL_UPintent = new Intent();
						JOG_DIAL_UPintent.setAction("poc.kap.action.ptt_jog_dial_right");
						KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_DIAL_UPintent);					
				}
				break;
			// Each jog key press and release maps to its own action with no extras.
			case EVENT_KAP_JOG_UP_KEY_PRESS:
			{
						Intent JOG_Key_Pressedintent = new Intent();
						JOG_Key_Pressedintent.setAction("poc.kap.action.ptt_jog_up_key_press");
						KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_Key_Pressedintent);
		    }
			break;
			case EVENT_KAP_JOG_DOWN_KEY_PRESS:
			{
						Intent JOG_Key_Pressedintent = new Intent();
						JOG_Key_Pressedintent.setAction("poc.kap.action.ptt_jog_down_key_press");
						KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_Key_Pressedintent);
		    }
			break;
			case EVENT_KAP_JOG_RIGHT_KEY_PRESS:
			{
						Intent JOG_Key_Pressedintent = new Intent();
						JOG_Key_Pressedintent.setAction("poc.kap.action.ptt_jog_right_key_press");
						KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_Key_Pressedintent);
		    }
			break;
			case EVENT_KAP_JOG_LEFT_KEY_PRESS:
			{
						Intent JOG_Key_Pressedintent = new Intent();
						JOG_Key_Pressedintent.setAction("poc.kap.action.ptt_jog_left_key_press");
						KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_Key_Pressedintent);
		    }
			break;
			case EVENT_KAP_JOG_UP_KEY_RELEASE:
			{
				Intent JOG_Key_releaseintent = new Intent();
				JOG_Key_releaseintent.setAction("poc.kap.action.ptt_jog_up_key_release");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_Key_releaseintent);
		    }
			break;
			case EVENT_KAP_JOG_DOWN_KEY_RELEASE:
			{
				Intent JOG_Key_releaseintent = new Intent();
				JOG_Key_releaseintent.setAction("poc.kap.action.ptt_jog_down_key_release");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_Key_releaseintent);
		    }
			break;
			case EVENT_KAP_JOG_RIGHT_KEY_RELEASE:
			{
				Intent JOG_Key_releaseintent = new Intent();
				JOG_Key_releaseintent.setAction("poc.kap.action.ptt_jog_right_key_release");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_Key_releaseintent);
		    }
			break;
			case EVENT_KAP_JOG_LEFT_KEY_RELEASE:
			{
				Intent JOG_Key_releaseintent = new Intent();
				JOG_Key_releaseintent.setAction("poc.kap.action.ptt_jog_left_key_release");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, JOG_Key_releaseintent);
		    }
			break;
			case EVENT_PRESENCE_AVAILABLE:
			{
				Intent makeAvailableIntent = new Intent();
				makeAvailableIntent.setAction("poc.kap.action.presence_available");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, makeAvailableIntent);
			}
			break;
			case EVENT_PRESENCE_DND:
			{
				Intent makeDndIntent = new Intent();
				makeDndIntent.setAction("poc.kap.action.presence_dnd");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, makeDndIntent);
			}			
			break;
			case EVENT_LOGOUT:
			{
				Intent makeDndIntent = new Intent();
				makeDndIntent.setAction("poc.kap.action.logout");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, makeDndIntent);					
			}	
			break;
			case EVENT_PTT_END_CALL:
			{
				Intent pocIntent = new Intent();
				pocIntent.setAction("poc.kap.action.ptt_end_call");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, pocIntent);
			}
			break;
			// Call setup is the only event that forwards callType.
			case EVENT_PTT_CALL_SETUP:
			{
				setUpPocCall(callType, targetIndices, targetURI);
			}
			break;
			// The key-down path depends on PKA or call-disabled mode, phone ringing, flip state,
			// lock state, active call and audio idleness.
			case EVENT_PTT_KEY_DOWN: {
                TelephonyManager tm = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
                // In PKA mode or with PTT calls disabled, the key-down intent is sent unless the
                // flip-open branch returns early; phone ringing is not checked on this path.
                if ((PocMisc.getInstance().isPkaModeSet()) || (FeatureFlags2.pttCallDisabled)) {
                    AppState.getPttSession().setPttKeyPressed(false);
                    // Flip handling applies only when all four hold: the network is not ready, PTT
                    // is allowed, no PoC call is active and audio is busy. Example: flip mode on
                    // and flip open → the worker thread starts and no key-down intent is sent.
                    if (!AppInitManager.getInstance().isNetworkReady() && AppState.getPttSession().isPttAllowed() && (!PocMisc.getInstance().isActiveCall() && !DroidApiManager.getInstance().isAudioIdle())) {
                        if ((AppState.flipModeEnabled) && (!AppState.flipClosed)){
                            handleKyoceraNonTouchDevice();
                            return;
                        } else if (DeviceSpecificConfiguration.getModel().contains("E4620")) {
                            launchAppForeground();
                        }
                    }
                    Intent pocIntent = new Intent();
                    pocIntent.setAction("poc.kap.action.ptt_key_down");
                    KapAccessoryCommandReceiver.getInstance().onReceive(appContext, pocIntent);
                } else if (tm.getCallState() != TelephonyManager.CALL_STATE_RINGING) {
                    // Records whether audio is idle in the session before any intent goes out.
                    AppState.getPttSession().setAudioIdleState(DroidApiManager.getInstance().isAudioIdle());
                    AppState.getPttSession().setPttKeyPressed(false);

                    if(FeatureFlags2.kyoceraEnabled && AppState.flipModeEnabled && !AppState.flipClosed) {
                        Intent pocIntent = new Intent();
                        pocIntent.setAction("poc.kap.action.ptt_key_down");
                        KapAccessoryCommandReceiver.getInstance().onReceive(appContext, pocIntent);
                    } else if (KeyguardStateManager.getInstance().isDeviceLocked()) {
                        Intent pocIntent = new Intent();
                        pocIntent.setAction("poc.kap.action.ptt_key_down");
                        KapAccessoryCommandReceiver.getInstance().onReceive(appContext, pocIntent);
                        if (!AppState.appLaunchSuppressed) {
                            launchAppForeground();
                        }
                    } else {
                        if (!KeyguardStateManager.getInstance().isDeviceLocked()) {
                            // Unlocked: the intent is sent when a PoC call is active or audio is
                            // idle. When audio is busy the app is launched, and a further key-down
                            // is sent only if the screen counts as off.
                            if (PocMisc.getInstance().isActiveCall()) {
                                Intent pocIntent = new Intent();
                                pocIntent.setAction("poc.kap.action.ptt_key_down");
                                KapAccessoryCommandReceiver.getInstance().onReceive(appContext, pocIntent);
                            } else if (!PocMisc.getInstance().isActiveCall() && DroidApiManager.getInstance().isAudioIdle()) {
                                Intent pocIntent = new Intent();
                                pocIntent.setAction("poc.kap.action.ptt_key_down");
                                KapAccessoryCommandReceiver.getInstance().onReceive(appContext, pocIntent);
                            }
                            if (!DroidApiManager.getInstance().isAudioIdle()) {
                                // PTT-ready is set only when LCMS has not been received, service
                                // status is not 5 and no PoC call is on hold.
                                if (!PocMisc.getInstance().isLcmsReceived() && (ServiceState2.getInstance().getServiceStatus() != 5) && !AppState.pocCallHold) {
                                    PocMisc.getInstance().setPttReady(true);
                                }
                                launchAppForeground();
                                PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "--------- GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF 1-----------" + AppState.screenDisplayOff);
                                // This branch only moves screenDisplayOff from false to true and
                                // leaves a true value untouched.
                                if (!AppState.screenDisplayOff) {
                                    AppState.screenDisplayOff = !AppInitManager.getInstance().isScreenInteractive();
                                }
                                if (AppState.screenDisplayOff) {
                                    Intent pocIntent = new Intent();
                                    pocIntent.setAction("poc.kap.action.ptt_key_down");
                                    KapAccessoryCommandReceiver.getInstance().onReceive(appContext, pocIntent);
                                }
                            }
                        }
                    }
                }
            }
            break;
			case EVENT_PTT_KEY_UP: {

                // Key-up sets the session's key-pressed flag to true, while key-down sets it to
                // false. The up intent is sent with no conditions.
                AppState.getPttSession().setPttKeyPressed(true);
                Intent pocIntent = new Intent();
                pocIntent.setAction("poc.kap.action.ptt_key_up");
                KapAccessoryCommandReceiver.getInstance().onReceive(appContext, pocIntent);
            }
			break;
				
			// Hot-function and previous-function assign keys are accepted and ignored; only the
			// next-function key dispatches.
			case EVENT_KAP_PTT_KEY_HOT_FUN_ASSGN_KEY:
			break;
			case EVENT_KAP_PTT_KEY_FUN_ASSGN_NEXT_KEY:
			{
				Intent changeFunctionIntent = new Intent();
				changeFunctionIntent.setAction("poc.kap.action.multifunction.key_pressed");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, changeFunctionIntent);						
			}
			break;
			case EVENT_KAP_PTT_KEY_FUN_ASSGN_PREV_KEY:
			break;						
			// Sends the first target index, if any, and the URI, which may be null.
			case EVENT_SEND_IPA:
			{
				Intent makeIPAIntent = new Intent();
				if(null!=targetIndices)
					makeIPAIntent.putExtra("accessory_key_index", targetIndices[0]);
				makeIPAIntent.putExtra("accessory_key_uri", targetURI);
				makeIPAIntent.setAction("poc.kap.action.send_ipa");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, makeIPAIntent);	
			}
			break;	
			case EVENT_SPEAKER_OFF:
			{
				Intent nuxIntent = new Intent();
				nuxIntent.setAction("poc.kap.action.speaker_off");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, nuxIntent);					
			}
			break;
			case EVENT_SPEAKER_ON:
			{
				Intent nuxIntent = new Intent();
				nuxIntent.setAction("poc.kap.action.speaker_on");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, nuxIntent);					
			}	
			break;
			case EVENT_EMERGENCY:
			{
				Intent nuxIntent = new Intent();
				nuxIntent.setAction("poc.kap.action.ptt_emergency");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, nuxIntent);					
			}	
			break;
			// Ignored unless the emergency key is enabled. In background call mode with background
			// calls on, emergencyKeyPressed is set before the key-down goes to the call handler.
			case EVENT_KAP_EMERGENCY_KEY_DOWN: {
                if (!AppState.emergencyKeyEnabled) {
                    break;
                }
                if (SettingsManager2.getInstance().isBackgroundCallMode() && AppState.backgroundCallEnabled) {
                    AppState.emergencyKeyPressed = true;
                }
                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED onEmrgKeyPresssed");
                UIController.getInstance().getCallHandler().handleEmergencyEvent(EventType3.ENUM_EVENT_KEYDOWN.getValue());
                break;
            }
			case EVENT_KAP_EMERGENCY_KEY_UP: {
                // Key-up is forwarded only when enabled and does not touch emergencyKeyPressed.
                if (AppState.emergencyKeyEnabled) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED onEmrgKeyPresssed");

                    UIController.getInstance().getCallHandler().handleEmergencyEvent(
                            EventType3.ENUM_EVENT_KEYUP.getValue()
                    );
                }
                break;
            }
			case EVENT_KAP_PROGRAMMABLE_KEY_DOWN:
				PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "OnKapBtMsgReceivedCB() >> PROGRAMMABLE_KEY_DOWN > No action taken");
				Intent programmableKeyDownIntent = new Intent();
				programmableKeyDownIntent.setAction("accessory_programmable_key_down");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, programmableKeyDownIntent);

				break;
			// targetIndices must be non-null and hold the key code in its first element; only
			// JSONException is caught here. The code goes to the callback listener as an SM_KEY
			// event, not as an intent.
			case EVENT_KAP_PROGRAMMABLE_KEY_UP:
				try 
				{
					JSONObject json = new JSONObject();
					json.put("smKeyCode", targetIndices[0]);
					JSONObject jsonEventType = new JSONObject();
					jsonEventType.put("eventType", "SM_KEY");
					PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "OnKapBtMsgReceivedCB() >> PROGRAMMABLE_KEY_UP > Event = SM_KEY; Code = " + targetIndices[0]);
					UIController.getInstance().getCallbackListener().onKeyEvent(jsonEventType, json);
				} 
				catch (JSONException e) {
					PocLogger.logError("com.fenmezo.kap.accessory.KapCdeEventHandler", "OnKapBtMsgReceivedCB() >> PROGRAMMABLE_KEY_UP > Exception!", e);
					e.printStackTrace();
				}

				break;
			case EVENT_ACCEPT_PTT_CALL:
			{
				Intent makeIPAIntent = new Intent();
				makeIPAIntent.setAction("poc.ack.accept_ptt_call");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, makeIPAIntent);	
			}
			break;
			case EVENT_REJECT_PTT_CALL:
			{
				Intent makeIPAIntent = new Intent();
				makeIPAIntent.setAction("poc.ack.reject_ptt_call");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, makeIPAIntent);	
			}
			break;
			case EVENT_ACCEPT_VIDEO_CALL:
			{
				Intent makeIPAIntent = new Intent();
				makeIPAIntent.setAction("poc.ack.accept_video_call");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, makeIPAIntent);	
			}
			break;
			case EVENT_REJECT_VIDEO_CALL:
			{
				Intent makeIPAIntent = new Intent();
				makeIPAIntent.setAction("poc.ack.reject_video_call");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, makeIPAIntent);	
			}
			break;
			case EVENT_SELECTED_TALKGROUP:
			{
				Intent makeIPAIntent = new Intent();
				makeIPAIntent.setAction("poc.ack.selected_talkgroup");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, makeIPAIntent);	
			}
			break;
			case EVENT_QUERY_OSM:
			{
				Intent queryOSMIntent = new Intent();
				queryOSMIntent.setAction("poc.ack.query_osm");
				queryOSMIntent.putExtra("accessory_key_uri", targetURI);
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, queryOSMIntent);	
			}
			break;
			// Uses the same action and URI extra as the OSM query, so the receiver gets identical
			// intents for both events.
			case EVENT_INCOMING_ACC_EVENT_SEND_MESSAGE:
			{
				Intent queryOSMIntent = new Intent();
				queryOSMIntent.setAction("poc.ack.query_osm");
				queryOSMIntent.putExtra("accessory_key_uri", targetURI);
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, queryOSMIntent);	
			}
			break;
			case EVENT_GET_EMERGENCY_STATE:
			{
				Intent emergencyStateIntent = new Intent();
				emergencyStateIntent.setAction("poc.ack.get_emergency_state");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, emergencyStateIntent);	
			}
			break;
			case EVENT_DECLARE_EMERGENCY:
			{
				Intent emergencyDeclareIntent = new Intent();
				emergencyDeclareIntent.setAction("poc.ack.declare_emergency");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, emergencyDeclareIntent);	
			}
				break;
			// Events without their own case still dispatch an intent, with the invalid action.
			default:
				Intent pocIntent = new Intent();
				pocIntent.setAction("poc.kap.action.invalid");
				KapAccessoryCommandReceiver.getInstance().onReceive(appContext, pocIntent);
		}
	}

    /**
     * Starts the flip activity in a new task unless a flag or state check returns early. It is
     * used after key-down and by the history case of the flip worker.
     */
    public final void launchAppForeground() {
        if (FeatureFlags2.flipNoLaunch == true) {
            return;
        }
        // Background call mode suppresses the launch unless an emergency call is active.
        if (SettingsManager2.getInstance().isBackgroundCallMode() && AppState.backgroundCallEnabled && !EmrgCallsManager.emrgCallActive) {
            return;
        }
        CallsInterface cManager = (CallsInterface)
                (ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE));

        // The call history count decides the locked-screen behaviour below.
        int callCount = cManager.getHistoryCount();
        Intent intent = new Intent(appContext, AppState.getFlipActivityClass());

        // Example: clear flags required and 3 history entries → window flags are cleared and the
        // launch proceeds even when locked. With 0 entries the next test applies, and a locked
        // phone or dark screen returns without launching. Errors from clearing are only logged.
        if (DeviceSpecificConfiguration.isClearFlagsRequired() && callCount != 0) {
            try {
                AppInitManager.getInstance().clearWindowFlags();
            } catch (Exception ex) {
                PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "---" + ex.getMessage());
            }
        } else if ((AppState.screenDisplayOff ||
                KeyguardStateManager.getInstance().isDeviceLocked()) && callCount == 0) {
            return;
        }

        // The activity gets a flag_activity extra only when the screen is off or locked: 1 for
        // model strings containing E4620, 21 for any other.
        if (AppState.screenDisplayOff || KeyguardStateManager.getInstance().isDeviceLocked()) {
            if (DeviceSpecificConfiguration.getModel().contains("E4620")) {
                intent.putExtra("flag_activity", 1);
            } else {
                intent.putExtra("flag_activity", 21);
            }
        }

        PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "----- appForeGroundlaunch() >> Foreground -----");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Android requires NEW_TASK when starting an activity from an application context;
        // CLEAR_TOP finishes activities above an existing instance instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

        appContext.getApplicationContext().startActivity(intent);

        // The lifecycle listener is told state 1 only when auto-launch is on, the app is not in
        // the foreground and a listener exists.
        if (FeatureFlags2.autoLaunchEnabled && !APIAgent.getInstance().isAppInForeground() &&
                LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
            LifecyclePlugin.Instance.getInstance().getAppListener().notifyState(1);
        }
    }


    /**
     * Asks the platform KeyguardManager directly, whereas the event paths use
     * KeyguardStateManager.
     */
    public final boolean isDeviceLocked(Context context) {
        KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        boolean isLocked = keyguardManager.isKeyguardLocked();
        PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "----------------isDeviceLock ::---------------" + isLocked);
        return isLocked;
    }

	/**
	 * Handles a PTT key press on non-touch flip devices on a worker thread,
	 * driving the sub-LCD and requesting or releasing the call floor.
	 */
	
	public final void handleKyoceraNonTouchDevice()
	{
		// MOC clients skip all flip handling, and no thread is started.
		if(AppState.getPttSession().isMocClient()){
			PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "returning without handling as this is MOC client");
			return;
		}

		// Runs off the caller's thread, so the synchronized event method returns before the floor
		// request is made, and the work here is not under its lock.
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "------Start Thread handleKyoceraNonTouchDevice-------");
				Thread.currentThread().setName("handleKyoceraNonTouchDevice Thread");

				int action = 0;

				try {
					SubLcdDisplay klcd = LifecyclePlugin.Instance.getInstance().getPluginCallback();
					SubLcdDisplay lcd;
					if (null != klcd) {
						lcd = LifecyclePlugin.Instance.getInstance().getPluginCallback();
					}
					else {
						lcd = null;
					}

					// Refreshes the shared selectedIndex from the sub-display; with the call
					// screen disabled or no display, the previous value is kept.
					if (!FeatureFlags2.callScreenDisabled&&lcd != null) {
						selectedIndex = lcd.querySelectedIndex();
					}
					boolean isdevicelocked = isLocked(KapEventHandler.this, getContext());

					CallRecord recordPosted = PoCAlertQueue.getInstance().getLastAlert();
				    int serviceStatus = ServiceState2.getInstance().getServiceStatus();

				    String text = null;

				    if (!FeatureFlags2.callScreenDisabled&&lcd != null) {
						text = lcd.getErrorMsg();
					}
					PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "------handleKyoceraNonTouchDevice-------" + action);
				
					// Actions are checked in order. When launch is suppressed only 4 or 1 is
					// possible; otherwise error text wins, then a posted alert, then the unlocked
					// states. Example: not suppressed, no text, no alert, status 2, unlocked,
					// accessory connected → 3.
					if (AppState.appLaunchSuppressed) {

						if (text != null && text.length() > 0 && !APIAgent.getInstance().isCallBlocked()) {
							action = 4;
						} else {
							action = 1;
						}
					} else {
						if (text != null && text.length() > 0 && serviceStatus == 2 && !isdevicelocked) {
							action = 4;
						} else if (recordPosted != null && (serviceStatus == 2)) {
							 action = 2;
						} else if (!isdevicelocked) {
							if ((serviceStatus == 2) && (serviceStatus != 5) && AppState.kapConnected) {
								action = 3;
							} else if (PocMisc.getInstance().isAppInit()) {
								action = 5;
							} else {
								action = 0;
							}
						} else {
							// Locked with no error-text or alert match exits without touching the
							// floor or the display id.
							return;
						}
					}

					PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "------handleKyoceraNonTouchDevice-------" + action);
				
					switch (action) {
					case 1: // POC call active: request the floor
						PocLogger.logDebug("[SUB-LCD]com.fenmezo.kap.accessory.KapCdeEventHandler", "...POC Call Active....");
						callFloor(KapEventHandler.this,true, isdevicelocked);
						break;
					case 2: // Inititate PTT call to latest POsted Alert
						APIAgent.getInstance().notifyPendingAlert();
						PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", ".....Intiating PTT call to  Posted Alert....");
						callFloor(KapEventHandler.this,true, isdevicelocked);
						// Cases 2 and 3 set this flag, so the floor requested here is released
						// again at the end of this same run; case 1 only requests.
						AppState.floorRequestPending = true;
						break;
					case 3: // Inititate PTT call to selected index
						// -1 shows call history instead of calling, and relaunches the app first
						// when audio is busy.
						if(selectedIndex == -1)
						{
							PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", "------  handleKyoceraNonTouchDevice History Notification-------");
							if (!FeatureFlags2.callScreenDisabled&&lcd != null) {
								lcd.showHistory(); 
							}

							if (!DroidApiManager.getInstance().isAudioIdle()) {
								relaunchApp(KapEventHandler.this);

							}

							UIController.getInstance().getCallbackListener().showNotificationHistory();

						}
						else if (selectedIndex >= 0)
						{
							PocLogger.logDebug("com.fenmezo.kap.accessory.KapCdeEventHandler", ".....Intiate PTT call to selected index ...." + selectedIndex);
							callFloor(KapEventHandler.this, true, isdevicelocked);
							AppState.floorRequestPending = true;
						}
						break;
					case 4:
						if (!FeatureFlags2.callScreenDisabled) {
							lcd.notifySubLcdDisplay(4);
						}
						break;

					case 5:
						if (!FeatureFlags2.callScreenDisabled&&lcd != null) {
							lcd.postPttBusy();
						}
						
						break;
					default:
						break;

					}

					// Releases the floor requested by cases 2 and 3. The flag lives in AppState,
					// so a pending value set elsewhere is also cleared and released here.
					if (AppState.floorRequestPending) {
						AppState.floorRequestPending = false;
						callFloor(KapEventHandler.this, false, isdevicelocked);
					}
					if (!FeatureFlags2.callScreenDisabled&&lcd != null) {
						// The display gets the chosen action as its sub id, including 0 when
						// nothing matched.
						lcd.setSubId(action);
					}
				} 
				catch (Exception e) 
				{
					// A failure is logged and ends the run without reaching the release or the
					// display update.
					PocLogger.logError("com.fenmezo.kap.accessory.KapCdeEventHandler", "...Exception in handling PTT key in flip closed state...."+ e.toString());
				}
			}
		}).start();
	}

	/**
	 * Returns the static context, which is null before init.
	 */
	public static Context getContext() {
		return appContext;
	}

	

	/**
	 * These three static methods pass through to instance methods; the worker's anonymous Runnable
	 * calls them with KapEventHandler.this.
	 */
	public static void relaunchApp(final KapEventHandler kapEventHandler) {

		kapEventHandler.launchAppForeground();
	}

	public static void callFloor(final KapEventHandler kapEventHandler, boolean isBTkeypressed , boolean isDeviceLocked) {

		kapEventHandler.handleCallFloor(isBTkeypressed, isDeviceLocked);
	}

	public static boolean isLocked(final KapEventHandler kapEventHandler, final Context context) {

		return kapEventHandler.isDeviceLocked(context);
	}
}
