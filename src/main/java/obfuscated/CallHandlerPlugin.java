/*
 * Turns UI call requests into calls on the call engine and device services. Most methods pass
 * straight through to singletons such as CallsHandler, SettingsManager2, EmrgCallsManager or the
 * UIController held in callService. The outgoing-call methods instead wrap the first inner JSON
 * object in an action-coded packet and send it with CallHelper.sendRequest. The screen methods
 * weigh audio idleness, the lock-screen alert state and AppState flags to choose between launching
 * the app through the LifecyclePlugin app listener and just keeping the screen on. resetCall runs
 * its cleanup on a new thread and reads and writes shared AppState flags such as endCallForEmrg,
 * which answerCall sets.
 */
package obfuscated;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CallHandlerPlugin {

	public String logTag = "com.sylenor.apis.CallAPIImpls";
	/**
	 * Captured once in the constructor from UIController.getInstance(); the alert, presence,
	 * discrete-listening and reset logic all go through this reference.
	 */
	public UIController callService = null;

	/**
	 * INSTANCE is built when Holder is first initialized, which by JVM class-init rules is
	 * thread-safe; the public constructor still lets callers create other instances.
	 */
	public static class Holder {
		public final static CallHandlerPlugin INSTANCE = new CallHandlerPlugin();

		public static CallHandlerPlugin get() {
			return INSTANCE;
		}
	}

	public CallHandlerPlugin() {
		callService = UIController.getInstance();
	}

	/**
	 * The event is dropped silently when plugin events are disabled or no plugin callback is
	 * registered; nothing is queued for later.
	 */
	public void notifyPluginEvent(JSONObject responseJsonObj) {
		if (!FeatureFlags2.pluginEventsDisabled) {
			if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null)
				LifecyclePlugin.Instance.getInstance().getPluginCallback().onGroupUpdate(responseJsonObj);
		}
	}

	public void setSpeedDial(String callType, String extra, boolean needReport) {
		SettingsManager2.getInstance().setSpeedDial(callType, extra, needReport);
	}

	public void clearAlertState() {
		callService.clearAlertState();
	}

	public void updateCall(JSONObject channelProfileData) {
		EmrgCallsManager.InstanceHolder.getInstance().updateCall(channelProfileData);
	}

	public boolean acquireFloor(JSONObject channelProfileData) {
		return CallsHandler.getInstance().acquireFloor(channelProfileData);
	}

	public ErrorCode endCall(JSONObject callInfo) {
		return CallsHandler.getInstance().endCall(callInfo);
	}

	/**
	 * Returns the static state kept on UIController, so every instance of this class sees the same
	 * object.
	 */
	public CallData getAppState() {
		return UIController.appState;
	}

	public void setAlertState(UpgradeEventSource upgradeEventSource) {
		callService.setAlertState(upgradeEventSource);

	}

	public boolean releaseFloorFromJson(JSONObject data) {
		return CallsHandler.getInstance().releaseFloorFromJson(data);

	}

	public boolean sendIpa(JSONArray functKeyOptionsArray) {
		return CallsHandler.getInstance().sendIpa(functKeyOptionsArray);

	}

	public void setAlertClearListener(ContactsManager observer) {
		callService.setAlertClearListener(observer);
	}

	public void setPresenceState(PresenceState presenceState) {
		callService.setPresenceState(presenceState);
	}

	public void setDiscreteListening(JSONObject data) {
		callService.setDiscreteListening(data);

	}

	public void setLockScreenEnabled(boolean handsfree) {
		SettingsManager2.getInstance().setLockScreenEnabled(handsfree);
	}

	/**
	 * Launches with launchApp(0) only when no alert is showing on the lock screen,
	 * callScreenAllowed is set and background call mode is off. The tablet orientation step runs
	 * whether or not the launch happened, and its failures are only logged.
	 */
	public void moveToCallScreen() {
		if (!KeyguardStateManager.getInstance().getAlertOnLockScreen() && AppState.callScreenAllowed && !((SettingsManager2.getInstance().isBackgroundCallMode()))) {
            PocLogger.logVerbose(logTag,"-----MOVING_TO_CALL_SCREEN plugin--FLAG_ACTIVITY_WAKE_UP_WITH_SCREEN_ON ");
            if (LifecyclePlugin.Instance.getInstance().getAppListener() != null)
                LifecyclePlugin.Instance.getInstance().getAppListener().launchApp(0);
        }
		if (DeviceSpecificConfiguration.isTabletForContext(DroidApiManager.getContext())) {
			try {
				AppInitManager.getInstance().moveSystemOrientation();
			} catch (Exception e) {
                PocLogger.logVerbose(logTag,"---" + e.getMessage());
            }
		}
	}

	/**
	 * Launching needs both non-idle audio and a lock-screen alert; if either is missing, for
	 * example when audio is idle, the screen is kept on instead.
	 */
	public void onCallReadyScreen() {
		if (!DroidApiManager.getInstance().isAudioIdle() && KeyguardStateManager.getInstance().getAlertOnLockScreen()) {
			PocLogger.logVerbose(logTag,"CALL_READY_SCREEN_LAUNCH plugin");
			if (LifecyclePlugin.Instance.getInstance().getAppListener() != null)
				LifecyclePlugin.Instance.getInstance().getAppListener().launchApp(0);
		} else {
			try {
				AppInitManager.getInstance().keepScreenOn();
			} catch (Exception e) {
				PocLogger.logVerbose(logTag,"---" + e.getMessage());
			}
		}
	}

	/**
	 * Does nothing when isCallActive is false. Unlike onCallReadyScreen, busy audio plus either a
	 * lock-screen alert or callScreenAllowed is enough to launch.
	 */
	public void launchCallScreen(boolean isCallActive) {

		if (isCallActive) {
            if (!DroidApiManager.getInstance().isAudioIdle() && (KeyguardStateManager.getInstance().getAlertOnLockScreen() || AppState.callScreenAllowed)) {
                if (LifecyclePlugin.Instance.getInstance().getAppListener() != null)
                    LifecyclePlugin.Instance.getInstance().getAppListener().launchApp(0);
            } else {
                try {
                    AppInitManager.getInstance().keepScreenOn();
                } catch (Exception e) {
                    PocLogger.logVerbose(logTag,"---" + e.getMessage());
                }
            }
        }
	}

	/**
	 * Expects {"callId": long, "dtmf": string}; if a key is missing, getLong or getString throws,
	 * the exception is printed and no DTMF is sent.
	 */
	public void sendDtmf(JSONObject dtmfString) {
		long callId;
		String dtmf;
		try {
			callId = dtmfString.getLong("callId");
			dtmf = dtmfString.getString("dtmf");

			CallsHandler.getInstance().sendDtmf(callId, dtmf);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null or empty number returns before any thread is made. Dialing runs on its own named
	 * thread so the caller is not blocked; the thread is never joined and its outcome is not
	 * reported back.
	 */
	public void makeCellularCall(final String number) {
		PocLogger.logVerbose(logTag,"Called makeCellularCall");
		if (number == null || number.equals("")) {
			PocLogger.logVerbose(logTag,"------ tel:uri is null  --------");
			return;
		}

		Thread thr = new Thread() {
			public void run() {
				currentThread().setName("CALL TYPE CELLULAR Thread");
				CellularCallUtil.dialNumber(number);
			}
		};
		thr.start();
	}

	/**
	 * Only the four listed types are routed and any other CallType2 does nothing;
	 * makeSupplServiceCall is not reached from here. Action codes sent by the builders: private 1,
	 * group 2, ad hoc 3, broadcast 4, supplementary service 5.
	 */
	public void dispatchCall(CallType2 callType, JSONArray jsonArray) {
		switch (callType) {
		case ENUM_CALL_PRIVATE:
			makePrivateCall(jsonArray);
			break;
		case ENUM_CALL_GROUP:
			makeGroupCall(jsonArray);
			break;

		case ENUM_CALL_ADHOC_GROUP:
			makeAdhocCall(jsonArray);
			break;
		case ENUM_CALL_BROADCAST_GROUP:
			makeBroadcastCall(jsonArray);
			break;

		}
	}

	/**
	 * Input must be nested as [[{call}]]: element 0 is an array whose element 0 becomes "data",
	 * giving {"action":1,"data":{call}}. The one-element array built around the packet only feeds
	 * the sanitized log; sendRequest gets the bare packet. This method catches every Exception,
	 * while its siblings catch only JSONException.
	 */
	public void makePrivateCall(JSONArray privJsonArray) {
		JSONObject privCallJsonObj = null;

		try {
			JSONArray privCallArray = privJsonArray.getJSONArray(0);

			JSONObject cltPacket = new JSONObject();
			privCallJsonObj = privCallArray.getJSONObject(0);

			JSONObject dataToSend = privCallJsonObj;

			cltPacket.put("action", 1);
			cltPacket.put("data", dataToSend);
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(cltPacket);
			PocLogger.logVerbose(logTag," inside CALL_TYPE_PRIVATE CallHandlerPlugin " + "UI -> Platform JSON = " + JsonSanitizer.flattenArray(jsonArray));
			CallHelper.sendRequest(cltPacket);

		} catch (Exception e) {
            PocLogger.logError(logTag,"Error in  makePrivateCall");
		}
	}

	/**
	 * Same [[{call}]] shape as the other builders, with action 5; the packet is logged directly
	 * rather than through JsonSanitizer.
	 */
	public void makeSupplServiceCall(JSONArray jsonArray) {
		JSONObject groupSupplServiceJsonObj = null;

		try {
			JSONArray supplServiceArray = jsonArray.getJSONArray(0);

			JSONObject cltPacket = new JSONObject();

			groupSupplServiceJsonObj = supplServiceArray.getJSONObject(0);
			JSONObject dataToSend = groupSupplServiceJsonObj;
			cltPacket.put("action", 5);
			cltPacket.put("data", dataToSend);
			PocLogger.logVerbose(logTag," inside CALL_TYPE_BROADCAST_GROUP CallHandlerPlugin " + "UI -> Platform JSON = " + cltPacket);
			CallHelper.sendRequest(cltPacket);

		} catch (JSONException jex) {
            PocLogger.logError(logTag,"Error in  makeSupplServiceCall");
		}
	}

	/**
	 * Group call packet, action 2, built from element 0 of the inner array.
	 */
	public void makeGroupCall(JSONArray jsonArray) {
		JSONObject groupJsonObj = null;

		try {
			JSONArray groupCallArray = jsonArray.getJSONArray(0);

			JSONObject cltPacket = new JSONObject();

			groupJsonObj = groupCallArray.getJSONObject(0);
			JSONObject dataToSend = groupJsonObj;
			cltPacket.put("action", 2);
			cltPacket.put("data", dataToSend);
			JSONArray jsonArray1 = new JSONArray();
			jsonArray1.put(cltPacket);
			PocLogger.logVerbose(logTag," inside CALL_TYPE_GROUP CallHandlerPlugin " + "UI -> Platform JSON = " + JsonSanitizer.flattenArray(jsonArray1));
			CallHelper.sendRequest(cltPacket);

		} catch (JSONException jex) {
            PocLogger.logError(logTag,"Error in  makeGroupCall");
		}
	}

	/**
	 * Unlike the other builders, this sends the whole inner array as "data": [[{a},{b}]] becomes
	 * {"action":3,"data":[{a},{b}]}.
	 */
	public void makeAdhocCall(JSONArray adhocJsonArray) {

		try {
			JSONArray adhocCallArray = adhocJsonArray.getJSONArray(0);

			JSONObject cltPacket = new JSONObject();

			cltPacket.put("action", 3);
			cltPacket.put("data", adhocCallArray);
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(cltPacket);
			PocLogger.logVerbose(logTag," inside CALL_TYPE_ADHOC CallHandlerPlugin " + "UI -> Platform JSON = " + JsonSanitizer.flattenArray(jsonArray));
			CallHelper.sendRequest(cltPacket);

		} catch (JSONException jex) {
            PocLogger.logError(logTag,"Error in  makeAdhocCall");
		}
	}

	/**
	 * Broadcast packet, action 4, built from element 0 of the inner array.
	 */
	public void makeBroadcastCall(JSONArray bcJsonArray) {
		JSONObject broadCallJsonObj = null;

		try {
			JSONArray broadCallArray = bcJsonArray.getJSONArray(0);

			JSONObject cltPacket = new JSONObject();

			broadCallJsonObj = broadCallArray.getJSONObject(0);
			JSONObject dataToSend = broadCallJsonObj;
			cltPacket.put("action", 4);
			cltPacket.put("data", dataToSend);
			JSONArray jsonArray = new JSONArray();
			jsonArray.put(cltPacket);
			PocLogger.logVerbose(logTag," inside CALL_TYPE_BROADCAST_GROUP CallHandlerPlugin " + "UI -> Platform JSON = " + JsonSanitizer.flattenArray(jsonArray));
			CallHelper.sendRequest(cltPacket);

		} catch (JSONException jex) {
            PocLogger.logError(logTag,"Error in  makeBroadCastCall");
		}
	}

	/**
	 * The floor is requested before any screen handling. With busy audio and a lock-screen alert,
	 * the app launches with launchApp(1) unless stealth mode and background call mode are both on;
	 * otherwise the screen is kept on. A missing callId throws before requestFloor, so nothing
	 * else runs.
	 */
	public void handleIncomingCall(JSONObject jmsg) {
		try {
			long callId = jmsg.getLong("callId");
			CallsHandler.getInstance().requestFloor(callId);

			if (!DroidApiManager.getInstance().isAudioIdle()
					&& KeyguardStateManager.getInstance().getAlertOnLockScreen()) {
				if (!FeatureFlags2.stealthModeEnabled) {
					if (LifecyclePlugin.Instance.getInstance().getAppListener() != null)
						LifecyclePlugin.Instance.getInstance().getAppListener().launchApp(1);
				} else {
					// Not launch Application in lock screen , if Stealth Mode is enable
					if ((!(SettingsManager2.getInstance().isBackgroundCallMode()))) {
						if (LifecyclePlugin.Instance.getInstance().getAppListener() != null)
							LifecyclePlugin.Instance.getInstance().getAppListener().launchApp(1);
					} else {
						PocLogger.logVerbose(logTag,"Not launching app on lock screen as Stealth mode is on and BG mode is on");
					}
				}
			} else {
				try {
					AppInitManager.getInstance().keepScreenOn();
				} catch (Exception e) {
					PocLogger.logVerbose(logTag,"---" + e.getMessage());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void handleCallStatus(JSONArray jsonArray) {

		try {
			AppState.callEndedByUser(jsonArray);
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * volumeChangedByUser is set before the comparison, so it stays true even when no change is
	 * applied. SoundPlayer is called only when the level differs from the stored per-route level;
	 * for example, stored 5 and requested 5 is skipped.
	 */
	private void handleSliderVolume(int appSliderVolume) {
		AppState.volumeChangedByUser = true;
		DroidApiManager.getInstance();
		AudioManager audio = (AudioManager) DroidApiManager.getContext().getSystemService(Context.AUDIO_SERVICE);
		if (appSliderVolume != SpeakerSettingsManager.getInstance().getAppSliderVolume(audio)) {
			PocLogger.logVerbose(logTag,"Enter handleSliderVolume...");
			DroidApiManager.getInstance();
			SoundPlayer.getInstance(DroidApiManager.getContext()).handleSliderVolume(appSliderVolume);
		} else {
			PocLogger.logVerbose(logTag,"Do not Enter handleSliderVolume...");
		}
	}

	/**
	 * Ignored unless app volume control is on. It is applied when the app is in the foreground or
	 * the model is not the one named, so that model drops volume changes while in the background.
	 */
	public void onVolumeChange(int volumeLevel) {

		if (FeatureFlags2.appVolumeControlEnabled) {
            PocLogger.logVerbose(logTag,"CALL_VOLUME_CHANGE=  volume=> " + volumeLevel);
			// both alert and call ...
			if (APIAgent.getInstance().isAppForeground()
					|| !DeviceSpecificConfiguration.getModel().equals("R5")) {
				handleSliderVolume(volumeLevel);
			} else
				PocLogger.logVerbose(logTag,"CALL_VOLUME_CHANGE=  Handsfree device and app is in BG ");
		}
	}

	/**
	 * callId and isCallAccepted are both required; if either is missing, the exception skips
	 * answerCall. The optional isEndCallForEmrg can only set AppState.endCallForEmrg to true, and
	 * resetCall clears it. Its inner try keeps a malformed flag from blocking the answer.
	 */
	public void answerCall(JSONArray tempCallArray) {
		JSONObject callJson;
		long callId = -1;
		boolean isCallAccepted = true;
		try {
			callJson = tempCallArray.getJSONObject(0);
			callId = callJson.getLong("callId");
			isCallAccepted = callJson.getBoolean("isCallAccepted");
			try {
				if (callJson.has("isEndCallForEmrg")) {
					if (callJson.getBoolean("isEndCallForEmrg")) {
						AppState.endCallForEmrg = true;
					}
				}
			} catch (Exception e) {
                PocLogger.logError(logTag,"Exception in  answerCall");
			}
			CallsHandler.getInstance().answerCall(callId, isCallAccepted);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}
	}

	// /Function to reset UI ..
	public void resetCall() {
		
		PocLogger.logVerbose(logTag,"Called resetCallInstance");
		// -1 means the call type is unknown. Incoming call data takes precedence over outgoing
		// call data, and a read failure leaves -1.
		int activeCallType = -1;
		try {
			if(AppState.incomingCallData!=null){
					activeCallType = AppState.incomingCallData.getJSONObject(0).getInt("suppServCallType");
				} else if(AppState.outgoingCallData!=null){
					activeCallType = AppState.outgoingCallData.getJSONObject(0).getInt("suppServCallType");
				}
		} catch (Exception ex) {
			PocLogger.logVerbose(logTag,"Exception in resetCallInstance" + ex.getMessage());
		}

		PocLogger.logVerbose(logTag,"activeCallType : " + activeCallType
				+ ", isAmbientCallTU : " +  PocMisc.getInstance().isAmbientCallTU(activeCallType));
		// Runs when resetGuard is clear. When the guard is set it runs only for a known type that
		// isAmbientCallTU accepts; for example, resetGuard true with activeCallType -1 does
		// nothing.
		if (!(AppState.resetGuard) || (AppState.resetGuard && activeCallType != -1 && PocMisc.getInstance().isAmbientCallTU(activeCallType))) {
			// The caller returns at once; the steps below read and change shared AppState fields
			// without any locking.
			new Thread(new Runnable() {
				@Override
				public void run() {
					PocLogger.logSignal(PocLogger.uiTag, PocLogger.csk2Tag, PocLogger.uiPltTag, "CALLED RESET_CALL_INSTANCE Plugin GlobalSettingsAgent.IS_CALL_END_DECLARE_EMRG"+AppState.endCallForEmrg);
					// Marks the call end as pending when personal alerts are queued but neither
					// lock-screen alerting nor the call screen may show them.
					if (PoCAlertQueue.getInstance().getPersonalAlertCount() > 0 && !KeyguardStateManager.getInstance().getAlertOnLockScreen() && !AppState.callScreenAllowed) {
					    	callService.setCallEndPending(true);
					}
					// The pending tone plays only when no call of any checked kind is active, and
					// the flag is then cleared so it plays once.
					if (!PocMisc.getInstance().isActiveCall() && !PocMisc.getInstance().isVideoCallActive() && !PocMisc.getInstance().isDeviceOnGsmCall() &&
							!PocMisc.getInstance().isAmbientCallActive() && !PocMisc.getInstance().isRemoteAmbientCallActive() && AppState.pendingPlayTone) {
						DroidApiManager.getInstance().playTone(1L);
						AppState.pendingPlayTone = false;
					}

					// Both branches minimize an app that came from the background and skip video,
					// emergency-end and emergency state. The first needs a locked device with no
					// personal alerts; the second needs an unlocked device and no background call.
					if (!PocMisc.getInstance().isVideoCallActive() && !AppState.endCallForEmrg && KeyguardStateManager.getInstance().isActivityCameFromBackground("Plugin")
							&& KeyguardStateManager.getInstance().isDeviceLocked() && PoCAlertQueue.getInstance().getPersonalAlertCount() == 0 && !EmrgCallsManager.emrgState) {
						AppInitManager.getInstance().minimizeApp(); // adding minimize app here for last IPA/MCA
						PocLogger.logVerbose(logTag, "------Last IPA/MCA on end call we are moving to background -----");
					} else if (!PocMisc.getInstance().isVideoCallActive() && !AppState.endCallForEmrg && KeyguardStateManager.getInstance().isActivityCameFromBackground("Plugin")
							&&  !KeyguardStateManager.getInstance().isDeviceLocked() && !AppState.backgroundCallFlag && !EmrgCallsManager.emrgState) {
						AppInitManager.getInstance().minimizeApp();
						PocLogger.logVerbose(logTag, "----------- App move to background as its come from background-------");
					}

					// Window flags are cleared when the call was not ended for an emergency and
					// the device is either unlocked or has no personal alerts.
					if (!PocMisc.getInstance().isVideoCallActive() && !AppState.backgroundCallFlag) {
						if ((!AppState.endCallForEmrg && !(KeyguardStateManager.getInstance().isDeviceLocked()))
								|| (!AppState.endCallForEmrg && (PoCAlertQueue.getInstance().getPersonalAlertCount() == 0))) {

							PocLogger.logVerbose(logTag,"-----------Clear the Window Flags-------");
							AppInitManager.getInstance().clearWindowFlags();
						}

						if (!AppState.endCallForEmrg) {
							AppInitManager.getInstance().clearKeepScreenOn();
						}
					}

					if (DeviceSpecificConfiguration.isTabletForContext(DroidApiManager.getContext()))
						AppInitManager.getInstance().resetOrientation();
					// Cleared on every reset run, whichever branches above were taken.
					AppState.callEndFlag = false;
					KeyguardStateManager.getInstance().setAppState(true);
					if (KeyguardStateManager.getInstance().getAlertOnLockScreen() && !AppState.endCallForEmrg
							&& !KeyguardStateManager.getInstance().isDeviceLocked() && !PocMisc.getInstance().isVideoCallActive() && !AppState.backgroundCallFlag && !EmrgCallsManager.emrgState) {
						AppInitManager.getInstance().minimizeApp();
						AppInitManager.getInstance().registerHardkeyReceiver();
					}
					
					// Cleared last so every check above in this run sees the value set by
					// answerCall.
					AppState.endCallForEmrg=false;
				}
			}).start();
		}
	}

	public void notifyCallStateChange(JSONObject jmsg) {
        try {
            if (!FeatureFlags2.pluginEventsDisabled) {
                if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null)
                    LifecyclePlugin.Instance.getInstance().getPluginCallback().handleGroupRequest(jmsg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	/**
	 * Element 0 is the requested speaker state. speakerToggled is set before any check. Routing is
	 * requested when ear/PC mode is available, or when a wired or Bluetooth headset is connected
	 * and Bluetooth is either not connected or enabled in settings. For example, a connected
	 * Bluetooth headset with Bluetooth disabled in settings stops the repeat alert instead.
	 */
	public void toggleSpeaker(JSONArray tempCallArray) {
		try {
			AppState.speakerToggled=true;
			PocLogger.logVerbose(logTag,"TOGGLE_SPEAKER STATE" + tempCallArray.getBoolean(0));
			if (DeviceSpecificConfiguration.isEarPcModeAvailable() || ((DroidApiManager.getInstance().getWiredHeadsetState() == WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED
					|| DroidApiManager.getInstance().getBluetoothHeadsetState() == BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)
					&& (DroidApiManager.getInstance().getBluetoothHeadsetState() != BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED
							|| SettingsManager2.getInstance().isBluetoothEnabled()))) {
				DroidApiManager.getInstance().requestRouting(tempCallArray.getBoolean(0));
				if (FeatureFlags2.appVolumeControlEnabled && !PocMisc.getInstance().isDeviceOnGsmCall()) {
					// new Handler() binds to the calling thread's Looper, so this needs a Looper
					// thread; otherwise the constructor throws and the catch below swallows it.
					// The route update runs 100 ms after the routing request.
					new Handler().postDelayed(new Runnable() {

						@Override
						public void run() {
							SoundPlayer.getInstance(DroidApiManager.getContext()).updateAudioRoute();
						}
					}, 100);
				}
			} else {
				callService.stopRepeatAlert();
            }

		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}


}
