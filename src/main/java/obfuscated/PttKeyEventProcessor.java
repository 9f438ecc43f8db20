/*
 * Turns hardware push-to-talk key broadcasts, or an action and key event passed in directly, into
 * floor acquire and release requests, app launches, call data for dialled numbers, or sub-screen
 * handling. handleKeyEvent is the entry point. It filters on login, client type, lock and call
 * state. It stores the current action, key event and flags in instance fields, then walks a chain
 * of device-model and feature-flag checks. Most branches end in handleCallFloor, which builds a
 * one-element JSON array and hands it to the server listener's acquireFloor or releaseFloor.
 * handleNonTouchDevice runs the closed-flip path on its own thread. getInstance must run first so
 * the static pocMisc and globalSettings references are set, and each event overwrites the shared
 * fields left by the previous one.
 */
package obfuscated;

import android.annotation.SuppressLint;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.view.KeyEvent;

import com.kn.jni.KN_EMERGENCY_ALERT_TYPE;
import com.fenmezo.platform.IDMValidationMgr;
import com.fenmezo.ui.receivers.AlertRepeateReceiver;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PttKeyEventProcessor {
	
	/**
	 * Log tag passed to every PocLogger call in this class.
	 */
	public final String className = "com.fenmezo.ui.pttkeyhandler.PTTHardKeyEventProcessor";
	
	/**
	 * Created lazily by getInstance. The constructor is public, so further instances can exist,
	 * and they share the static pocMisc and globalSettings.
	 */
	public static PttKeyEventProcessor instance;
	/**
	 * -1 means no list entry was chosen. handleKeyEvent resets it on every event, the non-touch
	 * thread may overwrite it from EXTRA_PTT_SELECTED_INDEX, and handleCallFloor copies it into
	 * the "index" field.
	 */
	public int selectedIndex = -1;
	/**
	 * Action and key event of the event being handled. They are read later by handleActionButton
	 * and by handleCallFloor's key-code 290 check, so they must be set before either runs.
	 */
	public String action = null;
	public KeyEvent keyEvent = null;
	/**
	 * True when the keyguard is locked or the app's own lock screen is shown. It is recomputed per
	 * event and refreshed again on some launch paths.
	 */
	public boolean screenLocked = false;
	public static PocMisc pocMisc;
	public boolean pocCallActive = false;
	public boolean useRadioAction = false;
	public static SettingsManager2 globalSettings;
	public Context context = null;
	/**
	 * Records a down that has not yet seen its up. The radio path uses it to release the floor
	 * when the matching up arrives.
	 */
	public boolean isActionDown = false;
	/**
	 * Written only when an intent carries PTT_KEY_EVENT, so an intent without that extra sees
	 * whatever value an earlier intent left.
	 */
	public int pttKeyEvent = -1;
	/**
	 * keyCodeFromString returns KEYCODE_UNKNOWN (0) when the platform has no key of that name, so
	 * this can be 0.
	 */
	public final int userKeyCode = KeyEvent.keyCodeFromString("KEYCODE_USER");
	/**
	 * Set only by the short-number branch and cleared in handleKeyEvent's finally block, so it
	 * lives for one event. While set, it suppresses ignoreMakeCall and CallHelper.prepareCall.
	 */
	public boolean speedDialPending = false;
	
	/**
	 * The first call creates the instance and caches the settings and misc singletons in static
	 * fields. Later calls return the same object.
	 */
	public static PttKeyEventProcessor getInstance()
	{
		if(instance == null )
		{
			instance = new PttKeyEventProcessor();
			globalSettings = SettingsManager2.getInstance();
			pocMisc = PocMisc.getInstance();
		}
			
		return instance;
	}
	
	/**
	 * Most paths use this application context rather than the context argument they receive.
	 */
	public PttKeyEventProcessor()
	{
		context = APIAgent.getInstance().getAppContext();
	}
	
	
	/**
	 * The context argument is not used. Launching is delegated to the app listener with
	 * AlertUtils.getLaunchKey(), and nothing happens when no listener is registered.
	 */
	@SuppressLint("WrongConstant")
	public final void launchApp(Context context)
	{
		PocLogger.logVerboseFormat(className,"-----------------Application in Backgroud Launching the app-------------");

		if(LifecyclePlugin.Instance.getInstance().getAppListener()!=null){
			LifecyclePlugin.Instance.getInstance().getAppListener().launchApp(AlertUtils.getLaunchKey());
		}
	}

	/**
	 * Fields from the intent take priority over argAction and argEvent, which are used only when
	 * intent is null. Any exception is logged and swallowed, and the finally block clears
	 * speedDialPending on every exit, including the early returns.
	 */
	public void handleKeyEvent(Context context, Intent intent, String argAction, KeyEvent argEvent)
	{
		int downIntKey = 0;
		try
		{
			// Three guards drop the event before any state is touched: idle locker service without
			// the locker enabled, the global ignore flag, and the client type check.
			if(!SettingsManager2.getInstance().isMLockerEnabled() && IDMValidationMgr.getInstance().isIdmServiceAvailable())
			{
				PocLogger.logVerboseFormat(className, "For MOTO_LEX_L11 || MOTO_LEX_L11e, IdmService is available but mission locker is not logged in ");
				return;
			}

			if(AppState.ignoreKeyEvents)
			{
				PocLogger.logVerboseFormat(className,"returning without handling");
				return;
			}

			if(AppState.getInstance().isMocClient())
			{
				PocLogger.logVerboseFormat(className,"returning without handling as this is MOC client");
				return;
			}

			// Cleared per event so a selection from an earlier non-touch press does not leak into
			// this one.
			selectedIndex = -1;
			screenLocked = isDeviceLocked(this.context) || AppState.lockScreenShown;

			// The key event travels as Intent.EXTRA_KEY_EVENT, and PTT_KEY_EVENT is kept for the
			// radio-path filter further down.
			if (intent != null)
			{
				action = intent.getAction();
				PocLogger.logVerboseFormat(className, "Action :=> " + action);
				keyEvent = (KeyEvent) intent
						.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
				if(intent.hasExtra("PTT_KEY_EVENT")) {
					pttKeyEvent = intent.getIntExtra(
							"PTT_KEY_EVENT", -1);
					PocLogger.logVerboseFormat("PTTKEY", "SMG PTT key intent Val of extra param::PTT_KEY_EVENT is:" + pttKeyEvent);
				} else {
					PocLogger.logVerboseFormat("PTTKEY", "SMG PTT key intent no extra param:PTT_KEY_EVENT");
				}
			}
			else
			{
				action = argAction;
				keyEvent = argEvent;
			}
			// Builds a subscription request from the URI extras and does not return afterwards, so
			// key handling below still runs. Type 1 stores the URI as "teluri" and type 2 as "id";
			// any other type sends only callScreen. Example: type 2 with uri "x" gives
			// [{"action":2,"data":{"id":"x","groupName":"","callScreen":"0"}}]. That array is
			// wrapped once more for setSubscriptionArray, and its first object goes to
			// processAction.
			if (intent != null
					&& intent.hasExtra("EXTRA_PTT_URI")
					&& intent.hasExtra("EXTRA_PTT_TYPE")) {

				String strUri = intent.getStringExtra("EXTRA_PTT_URI");
				int pttType = intent.getIntExtra("EXTRA_PTT_TYPE", -1);
				if (pttType == -1) {
					PocLogger.logVerboseFormat(className, "EXTRA_PTT_TYPE:" + pttType + " is not valid");
					return;
				} else {
					JSONObject jsonObPttUri = new JSONObject();
					JSONObject jsonObUriData = new JSONObject();
					switch (pttType) {
						case 1:
							jsonObUriData.put("teluri", strUri);
							jsonObUriData.put("subsName", "");
							break;
						case 2:
							jsonObUriData.put("id", strUri);
							jsonObUriData.put("groupName", "");
							break;
						default:
							break;
					}
					jsonObUriData.put("callScreen", "0");
					jsonObPttUri.put("action", pttType);
					jsonObPttUri.put("data", jsonObUriData);
					JSONArray jsonAarrsubsArrayData = new JSONArray();
					jsonAarrsubsArrayData.put(jsonObPttUri);
					PocLogger.logVerboseFormat(className, "Json data sent is " + jsonAarrsubsArrayData.toString(4));
					SdkFacade.setSubscriptionArray(new JSONArray().put(jsonAarrsubsArrayData));
					UIController.getInstance().getPhoneActionListener().processAction(jsonAarrsubsArrayData.getJSONObject(0));
				}
			}

			// downIntKey takes getAction(), where 0 is ACTION_DOWN and 1 is ACTION_UP. With no key
			// event it stays 0, so later checks pair it with keyEvent != null.
			if(keyEvent != null) {
				downIntKey = keyEvent.getAction();
				PocLogger.logVerboseFormat(className, "------------keyEvent.getAction() ----" + downIntKey);
				PocLogger.logVerboseFormat(className, "------------keyEvent.getKeyCode ----" + keyEvent.getKeyCode());
				PocLogger.logVerboseFormat(className, "------------keyEvent.getKeyCode ----" + keyEvent.toString());

				PocLogger.logVerboseFormat(className, "------------keyEvent.getEventTime ----" + keyEvent.getEventTime());

				PocLogger.logVerboseFormat(className, "------------keyEvent.getDownTime ----" + keyEvent.getDownTime());
				if (APIAgent.getInstance().getDeviceModel().contains("SM-G889F")) {

					PocLogger.logVerboseFormat(className, "------------keyEvent.getRepeatCount() ----" + keyEvent.getRepeatCount());
					PocLogger.logVerboseFormat(className, "------------keyEvent.getRepeatCount() ----" + keyEvent.isCanceled());
					PocLogger.logVerboseFormat(className, "------------keyEvent.getKeyCode() ----" + keyEvent.getKeyCode());
				}
			}
			// On devices flagged isPttKeyUpBeforeActionDown, the down/up flag is tracked here,
			// before any filtering. Other devices track it after the radio path.
			if(DeviceSpecificConfiguration.isPttKeyUpBeforeActionDown() && (keyEvent != null) && (downIntKey == 0)){
				isActionDown = true;
				PocLogger.logVerboseFormat(className,  PocLogger.PTT_MARKER +" PTT Key Action_Down :=> " + keyEvent.getAction());
				PocLogger.logSignal(PocLogger.KEY_SIGNAL, className, PocLogger.PTT_MARKER," PTT Key Action_Down :=> " + keyEvent.getAction());
			}
			else if ((DeviceSpecificConfiguration.isPttKeyUpBeforeActionDown() && (keyEvent != null) && (downIntKey == 1))) {
				isActionDown = false;
			}
			// Snapshots of call and radio-action state. Every branch below reads these instead of
			// asking again.
			pocCallActive = pocMisc.isActiveCall();
			useRadioAction = AppState.radioAction;

			// Only these actions enter PTT handling. Any other action ends the method after the
			// URI handling above.
			if(action.equalsIgnoreCase("com.mcx.intent.action.CRITICAL_COMMUNICATION_CONTROL_KEY")
					|| action.equalsIgnoreCase("com.fenmezo.intent.action.PTT_BUTTON")
					|| action.equalsIgnoreCase("com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_DOWN")
					|| action.equalsIgnoreCase("com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_UP")
					|| action.equalsIgnoreCase("com.android.phone.kptt_key")
					|| action.equalsIgnoreCase("android.intent.action.PTT.down")
					|| action.equalsIgnoreCase("android.intent.action.PTT.up")
					|| action.equalsIgnoreCase("com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON")
					|| action.equalsIgnoreCase("cn.ruggear.customkey.MyAction")
					|| action.equalsIgnoreCase("com.fenmezo.intent.action.KEYCODE_HEADSETHOOK_PTT")
					)
			{
				AppState.pttKeyUsed = true;
				PocLogger.logVerboseFormat(className,  "------PTT Key Action ------action " + action +" & IS_WINDOW_FOCUSED = "+ AppState.windowFocused);

				final ClientType clientType = AppState.getInstance().getClientType();
				// Three client types count as single-radio cloud clients for the no-action check
				// that follows.
				final boolean	isSingleRadioCloudClient	= clientType == ClientType.ENUM_HANDSET_CLIENT ||
						clientType == ClientType.ENUM_WIFI_ONLY_CLIENT ||
						clientType == ClientType.ENUM_CROSS_CARRIER_CLIENT;

				// With the feature on, such a client, no radio action, no call, normal key mode,
				// no posted alert and service state other than -1, the key has no action. The
				// event falls through to normal handling only when isDrxUnavailable is true or a
				// phone number extra is present. Otherwise an error tone plays on a down, and an
				// up returns silently.
				if(FeatureFlags2.otcSupported && isSingleRadioCloudClient && !useRadioAction && !pocCallActive && AppState.pttKeyCurrentMode == ActionType.ENUM_ACTION_NORMAL && !AppState.postedAlertActive  && ServiceState2.getInstance().getState() != -1 ){ //For OTC ACTION NONE

					PocLogger.logVerboseFormat(className, "---Ignoring key pressed : Handling None button action----");

					final SettingsManager2 settings = SettingsManager2.getInstance();
					// While an alert repeats with either tone play mode at 1 on a locked screen,
					// the tone is reset and deferred UI tasks run. handleCallFloor ends with the
					// same check.
					if (AlertRepeateReceiver.repeatCounter != 0)
					{
						if ((settings.getIpaTonePlayMode() == 1)
								|| (settings.getMcaTonePlayMode() == 1))
						{
							if(screenLocked)
							{
								APIAgent.resetTonePlay();
								UIController.getInstance().runDeferredTasks();
							}
						}
					}
					// dataUri stays null unless the device or feature supports dialled numbers, so
					// elsewhere this branch always returns unless isDrxUnavailable is true.
					String dataUri = null;
					if (DeviceSpecificConfiguration.isNatDlSupportedDevice() || FeatureFlags2.speedDialSupported)
					{
						dataUri = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
					}
					if(AppInitManager.getInstance().isDrxUnavailable()){
						PocLogger.logVerboseFormat(className, "---Non DRX device: Handling None button action----");
					} else {
						if ((dataUri == null) || dataUri.equals("")) {

							PocLogger.logVerboseFormat(className, "---Touch device / Non touch with teluri null---");
							if (keyEvent.getAction() == KeyEvent.ACTION_DOWN)
							{
								DroidApiManager.getInstance().playTone(3L);
								PocLogger.logVerboseFormat(className, "ErrorTone played for OTC ACTION: NONE");
							}
							return;
						}
					}
				}


				// Devices matched by isLexL11Device and the three model strings skip this whole
				// block and go straight to handleActionButton.
				if (!DeviceSpecificConfiguration.isLexL11Device()) {
					if (!Build.MODEL.contains("LEX L10ig")
							&& !Build.MODEL.contains("LEX C10")
							&& !Build.MODEL.contains("LEX L10i")) {
						// For three model families, down or up comes from this boolean extra
						// rather than from the key event. It stays false elsewhere and is read by
						// the custom-key branch below.
						boolean boolean_RG310_ActionDown = false;
						if (Build.MODEL.contains("RG310")
								|| Build.MODEL.contains("RG160")
								|| Build.MODEL.contains("IS520_1")
						) {
							boolean_RG310_ActionDown = intent
									.getBooleanExtra(
											"CUSTOMKEYE_KEYCODE_IS_Down",
											false);
							PocLogger.logVerboseFormat(
									className,
									PocLogger.PTT_MARKER
											+ " ------------CUSTOMKEYE_KEYCODE_IS_Down ---------------"
											+ boolean_RG310_ActionDown);
							PocLogger.logSignal(
									PocLogger.KEY_SIGNAL,
									className, PocLogger.PTT_MARKER,
									" ------------CUSTOMKEYE_KEYCODE_IS_Down ---------------"
											+ boolean_RG310_ActionDown);
						}

						// For this model, a radio-less down only launches the app and marks PTT
						// ready, without any floor request.
						if(Build.MODEL.contains("RG220") && action.equalsIgnoreCase("android.intent.action.PTT.down") && !useRadioAction)
						{
							launchApp(this.context);
							pocMisc.setPttReady(true);
							return;
						}

						boolean isGSMCallIn = pocMisc
								.isDeviceOnGsmCall();
						// A phone number extra marks a dial request. Its presence decides whether
						// the non-touch and dialled-number branches apply.
						String telUri = (intent == null) ? null : intent
								.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

						PocLogger.logVerboseFormat(className, "...Check for tel_num uri from ptt key intent...."
								+ telUri);
						// A non-touch device with no number hands off to the threaded sub-screen
						// handler in two cases. The first is the headset-hook action when
						// isTelIntentReturned holds. The second is sub-LCD mode with the flip
						// closed, no GSM call and any other action.
						if(FeatureFlags2.nonTouchDevice && (telUri == null)) {
							PocLogger.logVerboseFormat(className, "IS_FLIP_OPENED : " + AppState.flipOpened);
							if(((DeviceSpecificConfiguration.isTelIntentReturned(intent, isGSMCallIn))
									&& (action.equalsIgnoreCase("com.fenmezo.intent.action.KEYCODE_HEADSETHOOK_PTT"))
							) ||
									(
											(AppState.subLcdMode && !AppState.flipOpened) && !isGSMCallIn
													&& !(action.equalsIgnoreCase("com.fenmezo.intent.action.KEYCODE_HEADSETHOOK_PTT")))
									) {
								PocLogger.logVerboseFormat(className, "fetch the lock state");
								// Refreshed from the keyguard alone, ignoring the app lock screen
								// flag, before being passed to the thread.
								screenLocked = isDeviceLocked(this.context);
								// The app is brought forward only when it is in the background,
								// background-call mode is off and the keyguard is not locked.
								if ((!APIAgent.getInstance().isAppInForeground() && !SettingsManager2.getInstance().isBackgroundCallMode()) && (!isDeviceLocked(this.context))) {
									launchApp(this.context);
								}
								PocLogger.logVerboseFormat(className, "handleKyoceraNonTouchDevice");
								this.handleNonTouchDevice(this.context, intent, screenLocked);
								return;
							}
							telUri = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);

							PocLogger.logVerboseFormat(className, "Current state:" + ServiceState2.getInstance().getState());
							// For this model, with no number and service state not -1, the key
							// drives the floor directly. Down acquires, anything else releases,
							// after launching the app when audio is busy and nothing blocks it.
							if((DeviceSpecificConfiguration.getModel().contains("XP3900")) &&
									telUri == null && ServiceState2.getInstance().getState() != -1){
								if ((!DroidApiManager.getInstance().isAudioIdle()) &&
										(isDeviceLocked(this.context) == false) && !(SettingsManager2.getInstance().isBackgroundCallMode())
										&& !(AppState.multiCallMode)
										)
								{
									launchApp(this.context);
								}
								if(keyEvent.getAction() == KeyEvent.ACTION_DOWN)
								{
									handleCallFloor(true, screenLocked);
								}
								else
								{
									handleCallFloor(false, screenLocked);
								}
								return;
							}
						}

						PocLogger.logVerboseFormat(className, "isActionDown " + this.isActionDown);

						final AppState appState	= AppState.getInstance();
						// Donor-radio operating mode always takes the radio path below.
						final boolean  isOpenMode	= (appState.getOperatingMode() == ClientType.ENUM_INTER_OP_DONOR_RADIO);

						// By && binding tighter than ||, this is entered when any one holds: (not
						// an intent-handling device and no key event), radio action on a device
						// that is not intent-only, a GSM call without PTT over GSM on such a
						// device, or open mode.
						if(!DeviceSpecificConfiguration.isPttKeyIntentHandlingDevice() && (keyEvent == null) || (!DeviceSpecificConfiguration.isPttKeyIntentHandlingOnlyDevice() && useRadioAction) ||
								(!DeviceSpecificConfiguration.isPttKeyIntentHandlingOnlyDevice() && isGSMCallIn && !AppState.pttOverGsmAllowed) || isOpenMode) {
							// Releases on the up that matches a recorded down before the filter
							// below can return, so the floor is not left held.
							if(this.isActionDown && (keyEvent != null) && (downIntKey == 1)){
								this.isActionDown = false;

								handleCallFloor(false, screenLocked);
							}

							// Without the PTT_KEY_EVENT extra set to 0, only radio actions in focus or background-capable cases go on
							if(pttKeyEvent != 0) {
								// This returns unless useRadioAction is true and one of these
								// holds: the window is unfocused or PTT over GSM is allowed, or
								// the device handles intents in the background, or the action is
								// the critical-communication key. Example: radio action, focused
								// window, PTT over GSM not allowed, ordinary device and ordinary
								// action gives true && true, so the event is dropped.
								if((!useRadioAction || (AppState.windowFocused && !AppState.pttOverGsmAllowed)) &&
										(!useRadioAction || (!DeviceSpecificConfiguration.isPttKeyIntentBackgroundDevice() && !action.equals("com.mcx.intent.action.CRITICAL_COMMUNICATION_CONTROL_KEY")))
								) {
									return;
								}
							}
							PocLogger.logVerboseFormat("PTTKEY", "SMG PTT key intent received:KeyEvent is:" + downIntKey);
							// Any action other than down releases the floor. Without a key event
							// the path only logs and returns.
							if (keyEvent != null) {
								if(keyEvent.getAction() == KeyEvent.ACTION_DOWN)
								{
									this.handleCallFloor(true, screenLocked);
								}
								else
								{
									this.handleCallFloor(false, screenLocked);
								}
								return;
							}
							else {
								PocLogger.logVerboseFormat(className, "KeyEvent is NULL");
								return;
							}
						}

						// Other devices track the down/up flag here, after the radio path has had
						// its chance. With no key event, downIntKey stays 0, so neither branch
						// fires.
						if(!DeviceSpecificConfiguration.isPttKeyUpBeforeActionDown())
						{
							if ((keyEvent != null) && (downIntKey == 0))
							{
								this.isActionDown = true;
								PocLogger.logVerboseFormat(className, PocLogger.PTT_MARKER + "Set PTT Key Action_Down for Non Vail devices :=> " + keyEvent.getAction());
								PocLogger.logSignal(PocLogger.KEY_SIGNAL, className, PocLogger.PTT_MARKER, "Set PTT Key Action_Down for Non Vail devices :=> " + keyEvent.getAction());
							} else if (downIntKey == 1) {
								this.isActionDown = false;
							}
						}

						// Dialled-number handling. When service state is -1, the app is launched
						// first if the screen is unlocked. Then the number is read again from the
						// intent.
						if (DeviceSpecificConfiguration.isNatDlSupportedDevice() || FeatureFlags2.speedDialSupported) {
							if(ServiceState2.getInstance().getState() == -1) {
								PocLogger.logVerboseFormat(className, "----Bring app to Foreground if application is not initialized---");
								if (!screenLocked) {
									launchApp(this.context);
								}
							}
							telUri = intent
									.getStringExtra(Intent.EXTRA_PHONE_NUMBER);
							PocLogger.logVerboseFormat(className,
									".....Tel uri from ptt key intent...."
											+ telUri);
							PocLogger.logVerboseFormat(className, "------------keyEvent.getKeyCode() 1----" + keyEvent.getKeyCode());
							int repeatCtr = keyEvent.getRepeatCount();
							// Call data is sent only on the first down of a press (down action,
							// repeat 0) with a non-empty number, no IPA messaging, and either
							// single-call mode or an ambient call. This keeps one press from
							// triggering two calls.
							if ((telUri != null) && !telUri.equals("")
									&& (!AppState.isIpaMessagingActive())	//For IPA Messaging
									&& (!AppState.multiCallMode || PocMisc.getInstance().isAmbientCallActive()) //Multiple call mode check
									&& (downIntKey == 0) //Avoid trigerring a call twice
									&& (repeatCtr == 0)	) {
								JSONArray jsonArrsubsArrayData = null;
								try {
									jsonArrsubsArrayData = new JSONArray();
									JSONObject jsonSubsObData = new JSONObject();
									jsonSubsObData.put("telURI", telUri);
									jsonSubsObData.put("isAddrBook", false);
									jsonSubsObData.put("isPhoneScreenLocked", screenLocked);
									// Key code 290 is reported as accessory type 1 and everything
									// else as 3. handleCallFloor applies the same rule with two
									// model exclusions.
									if(keyEvent.getKeyCode() == 290 ){
										jsonSubsObData.put("accessoryType", 1);
									}else {
										jsonSubsObData.put("accessoryType", 3);
									}
									jsonArrsubsArrayData.put(jsonSubsObData);
									PocLogger.logVerboseFormat(className, " JSON array data = " + jsonArrsubsArrayData);
								} catch (JSONException e1) {
									e1.printStackTrace();
								}
								// The array is created before any put, so it is never null here
								// even if a put threw.
								UIController.getInstance().getCallbackListener().onCallData("" + jsonArrsubsArrayData.toString());

								// Numbers shorter than 3 characters are speed-dial slots. Example:
								// "7" with capacity 10 parses to 7, which is below 10, so
								// speedDialPending is set and handling continues. "12" with
								// capacity 10 returns. A non-numeric "a" fails to parse, leaves
								// index 0 and continues when capacity is above 0. Longer numbers,
								// or the feature being off, return after the call data is sent.
								if((FeatureFlags2.speedDialSupported &&
										(appState.isSpeedDialEnabled() ||
												DeviceSpecificConfiguration.isFakeDrxDevice())
								) && telUri.length() < 3){

									//Handle speed dial for tel URIs shorter than 3 digits
									int index = 0;
									try {
										index = Integer.parseInt(telUri);
									} catch (Exception e){
										PocLogger.logVerboseFormat(className, "---Error while parsing tel URI---");
									}
									if(index >= appState.getSpeedDialCapacity()){
										PocLogger.logVerboseFormat(className, "--- Returning as telURI is not within Speed dial capacity -----" + index);
										return;
									}
									speedDialPending = true;
								} else {
									PocLogger.logVerboseFormat(className, "--- Returning as Speed dial feature is not enabled/Legacy/tel uri more than 3 digits-----");
									return;
								}
							} else if(!AppState.multiCallMode && (downIntKey == 1)
									&& (repeatCtr == 0))	//For Sub screen and avoid triggerring a call twice
							{
								handleCallFloor(false, false);
							}
						}

						//RG310 custom key ruggear action handling -- Start
						if (((Build.MODEL.contains("RG310"))
								|| (Build.MODEL.contains("RG160"))
								|| (Build.MODEL.contains("RG740"))
								|| (Build.MODEL.contains("RG500"))
								|| (Build.MODEL.contains("DH-B310K"))
								|| (Build.MODEL.contains("IS520_1")))
								&& (action.equalsIgnoreCase("cn.ruggear.customkey.MyAction"))
								&& useRadioAction && !AppState.windowFocused){
							PocLogger.logVerboseFormat(className, "Handling cn.ruggear.customkey.MyAction for RG devices");
							pocMisc.setPttReady(true);
							if (pocCallActive) {

								if (boolean_RG310_ActionDown)
								{
									handleCallFloor(true, screenLocked);
								} else {
									handleCallFloor(false, screenLocked);
								}
							} else if ((!screenLocked && !AppState.lockScreenShown)
									|| !DroidApiManager.getInstance().getWiredHeadsetState().equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED))
							{
								pocMisc.setPttReady(true);
								PocLogger.logVerboseFormat(className, " POCMisc.getInstance().isPKAModeSet() = " + pocMisc.isPkaModeSet());
								if((FeatureFlags2.otcSupported && Build.MODEL.contains("IS520_1")) ||
										(pocMisc.isPkaModeSet()))
								{
									screenLocked = isDeviceLocked(this.context) || AppState.lockScreenShown;
									if ((ServiceState2.getInstance().getState() == -1) && (screenLocked == false)) {
										launchApp(this.context);
										return;
									} else {
										if ((ServiceState2.getInstance().getState() != 2) && DroidApiManager.getInstance().isNetworkUp() && (screenLocked == false)) {
											launchApp(this.context);
										}
										if (boolean_RG310_ActionDown) {
											handleCallFloor(true, screenLocked);
										} else {
											handleCallFloor(false, screenLocked);
										}
									}
								}
							}
							else
							{
								// The remaining case, locked with a wired headset, needs call
								// history. An empty history drops the key.
								if (((CallsInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).getHistoryCount() == 0)
								{
									PocLogger.logVerboseFormat(className, "---------mHeadSetPTTPressedReceiver -----------History is NULL");
									return;
								}
								PocLogger.logVerboseFormat(className, "----------Inside acquireFloor()------");
								JSONArray jsonArrsubsArrayData = null;
								try {
									jsonArrsubsArrayData = new JSONArray();
									JSONObject jsonSubsObData = new JSONObject();
									// The payload is always marked locked with accessory type 1.
									// ignoreMakeCall is false when the flip is closed behind the
									// lock screen. It is true on a down with no speed dial pending
									// when shouldIgnoreMakeCall says so.
									jsonSubsObData.put("isPhoneScreenLocked", true);
									jsonSubsObData.put("accessoryType", 1);
									if(!AppState.flipOpened && AppState.lockScreenShown)
									{
										jsonSubsObData.put("ignoreMakeCall", false);
									}
									else if(downIntKey == 0 && !speedDialPending && AppState.shouldIgnoreMakeCall())
									{
										jsonSubsObData.put("ignoreMakeCall", true);
									}
									if((FeatureFlags2.nonTouchDevice) && (AppState.subLcdMode)){
										jsonSubsObData.put("index", "");
									}
									jsonArrsubsArrayData.put(jsonSubsObData);
									PocLogger.logVerboseFormat(className, " JSON array data = " + jsonArrsubsArrayData);
								}catch (JSONException e1) {
									e1.printStackTrace();
								}

								PocLogger.logSignal(PocLogger.FLOOR_SIGNAL, PocLogger.FLOOR_TAG, PocLogger.FLOOR_MARKER, "CALLED acquireFloor");
								UIController.getInstance().getServerListener().acquireFloor(jsonArrsubsArrayData);
								CallState callState = CallState.ENUM_UNKNOWN;
								if((!speedDialPending) && AppState.isCallHelperRequired())
								{
									CallHelper.prepareCall(null);
								}
								PocMisc.getInstance().logKodPerf();
								// After acquiring, the call helper is prepared unless a speed dial
								// is pending, and the app is launched so the call screen shows.
								launchApp(this.context);
							}
						}
						//RG310 custom key ruggear action handling -- End
						else if (Build.MODEL.contains("RG730")) {

							pocMisc.setPttReady(true);
							int repeat = keyEvent.getRepeatCount();
							if (pocCallActive) {

								if (downIntKey == 0 && repeat == 0) {
									handleCallFloor(true, screenLocked);
								} else if (downIntKey == 1
										&& repeat == 0) {
									handleCallFloor(false, screenLocked);
								}
							} else {
								if (!pocMisc.isPkaModeSet()
										&& ( Build.MODEL
										.contains("RG730")
										|| Build.MODEL
										.contains("RG720") )) {

									int otherVal = ((CallsInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).getHistoryCount();
									if (otherVal == 0) {
										PocLogger.logVerboseFormat(className,
												"---------mHeadSetPTTPressedReceiver -----------History is NULL");
									} else {
										PocLogger.logVerboseFormat(className,
												"----------Inside acquireFloor()------");

										JSONArray jsonArrsubsArrayData = null;
										try {
											jsonArrsubsArrayData = new JSONArray();
											JSONObject jsonSubsObData = new JSONObject();
											jsonSubsObData.put("isPhoneScreenLocked",
													true);
											jsonSubsObData.put("accessoryType", 1);
											if(downIntKey == 0 && !speedDialPending && AppState.shouldIgnoreMakeCall())
											{
												jsonSubsObData.put("ignoreMakeCall", true);
											}
											if((FeatureFlags2.nonTouchDevice) && (AppState.subLcdMode)){
												jsonSubsObData.put("index", "");
											}
											jsonArrsubsArrayData.put(jsonSubsObData);
											PocLogger.logVerboseFormat(className, " JSON array data = " + jsonArrsubsArrayData);
										}catch (JSONException e) {
											e.printStackTrace();
										}

										if ((downIntKey == 0)
												&& (repeat == 0)) {
											PocLogger
													.logSignal(PocLogger.FLOOR_SIGNAL,
															PocLogger.FLOOR_TAG,
															PocLogger.FLOOR_MARKER,
															"CALLED acquireFloor");
											UIController.getInstance().getServerListener().acquireFloor(jsonArrsubsArrayData);
											if((!speedDialPending) && AppState.isCallHelperRequired())
											{
												CallHelper.prepareCall(null);
											}
											PocMisc.getInstance().logKodPerf();

										}
										launchApp(this.context);

									}
								} else {
									launchApp(this.context);
								}
							}
							return;
						}

						if(keyEvent != null) {
							int keyCode = keyEvent.getKeyCode();
							PocLogger.logVerboseFormat(className,
									"------------PTT Key code --------------" + keyCode);

							// On platforms whose KeyEvent knows the name KEYCODE_PTT, keyCode
							// becomes 228 whatever key was pressed, so the test below passes for
							// every key there.
							if(KeyEvent.keyCodeFromString("KEYCODE_PTT") != KeyEvent.KEYCODE_UNKNOWN)
							{
								keyCode = 228;
							}
							// The headset-hook key, when the platform defines it, is treated as
							// 228 as well.
							if(KeyEvent.keyCodeFromString("KEYCODE_HEADSETHOOK_PTT") != KeyEvent.KEYCODE_UNKNOWN)
							{
								if(KeyEvent.keyCodeFromString("KEYCODE_HEADSETHOOK_PTT") == keyCode)
								{
									PocLogger.logVerboseFormat(className, "------------ Entered::KeyEvent.keyCodeFromString(KEYCODE_HEADSETHOOK_PTT)--------------" + KeyEvent.keyCodeFromString("KEYCODE_HEADSETHOOK_PTT"));
									keyCode = 228;
								}
							}

							// Accepted codes are this fixed set, userKeyCode, or the
							// critical-communication action. If userKeyCode is 0, a key code of 0
							// also matches.
							if ((keyCode == 228)
									|| (keyCode == 27)
									|| (keyCode == 231)
									|| (keyCode == 181)
									|| (keyCode == 286)
									|| (keyCode == userKeyCode)
									|| (action.equalsIgnoreCase("com.mcx.intent.action.CRITICAL_COMMUNICATION_CONTROL_KEY"))
							) {
								PocLogger.logVerboseFormat(className,
										"------------PTT Key Action 2---------------");

								int repeat = keyEvent.getRepeatCount();

								// During a call, except on one model, only the first event of a
								// press counts: down acquires and up releases, and repeats are
								// ignored.
								if (pocCallActive && !Build.MODEL.contains("RG500")) {
									pocMisc.setPttReady(true);
									if (downIntKey == 0
											&& repeat == 0) {
										PocLogger
												.logVerboseFormat(
														className,
														PocLogger.PTT_MARKER
																+ " ------------PTT Key Down --------------"
																+ downIntKey);
										PocLogger
												.logSignal(
														PocLogger.KEY_SIGNAL,
														className,
														PocLogger.PTT_MARKER,
														" ------------PTT Key Down --------------"
																+ downIntKey);
										handleCallFloor(true, screenLocked);
									} else if (downIntKey == 1
											&& repeat == 0) {
										handleCallFloor(false, screenLocked);
									}
								} else {
									// With no call, a first down acts in one of four ways. PKA
									// mode follows the launch-then-acquire rules, treating service
									// states 2 and 5 as not needing a launch. Intent-only devices
									// with idle audio acquire directly. An unlocked screen only
									// launches the app. A locked screen acquires only with a wired
									// headset.
									if (downIntKey == 0
											&& repeat == 0) {
										PocLogger
												.logVerboseFormat(
														className,
														PocLogger.PTT_MARKER
																+ " ------------PTT Key Action 3---------------"
																+ downIntKey);
										PocLogger
												.logSignal(
														PocLogger.KEY_SIGNAL,
														className,
														PocLogger.PTT_MARKER,
														" ------------PTT Key Action 3---------------"
																+ downIntKey);
										pocMisc.setPttReady(true);
										if(pocMisc.isPkaModeSet()) {
											screenLocked = isDeviceLocked(this.context) || AppState.lockScreenShown;
											if ((ServiceState2.getInstance().getState() == -1) && (screenLocked == false)) {
												launchApp(this.context);
												return;
											} else {
												if ((ServiceState2.getInstance().getState() != 2) && (ServiceState2.getInstance().getState() != 5)
														&& DroidApiManager.getInstance().isNetworkUp() && (screenLocked == false)) {
													launchApp(this.context);
												}
												handleCallFloor(true, screenLocked);
												return;
											}
										}
										else if (DeviceSpecificConfiguration.isPttKeyIntentHandlingOnlyDevice() && DroidApiManager.getInstance().isAudioIdle()) {
											PocLogger.logVerboseFormat(className, "---------Iniate call for isPTTKeyIntentHandlingOnlyDevice()----------");
											handleCallFloor(true,screenLocked);
										}
										else {
											if(!screenLocked) {
												launchApp(this.context);
											}
											else if(screenLocked && DroidApiManager.getInstance().getWiredHeadsetState().equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
												handleCallFloor(true, screenLocked);
											}
										}
									} else if (downIntKey == 1
											&& repeat == 0) {
										PocLogger
												.logVerboseFormat(
														className,
														"------------PTT Key Action 4---------------");
										if(pocMisc.isPkaModeSet()) {
											handleCallFloor(false, screenLocked);
										}
									}
								}
							}

						}
						// Returning here keeps devices that got this far away from
						// handleActionButton.
						return;
					}
				}

				// Reached only by the devices excluded above.
				handleActionButton();
			}
		}
		catch(Exception ex)
		{
			PocLogger.logDebugFormat(className, "Error!", ex.getMessage());
			ex.printStackTrace();
		}
		finally
		{
			if(speedDialPending){
				speedDialPending = false;
			}
		}
	
	}
	
	/**
	 * Runs on a new thread per call and shares this object's fields with the caller, notably
	 * selectedIndex. It assigns pttState a number from 0 to 5 in a fixed priority order, acts on
	 * it in the switch, releases a sub-screen call on the matching up, and reports the state
	 * through setSubId. Exceptions are only logged.
	 */
	public final void handleNonTouchDevice(final Context context, final Intent intent, final boolean screenLocked)
	{
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				
				Thread.currentThread().setName("handleKyoceraNonTouchDevice Thread");
				try
				{
					KeyEvent event = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
					BaseBundle bundle = intent.getExtras(); 
					
					// Without the extra, selectedIndex keeps the -1 set at the start of
					// handleKeyEvent.
					if (bundle.containsKey("EXTRA_PTT_SELECTED_INDEX")){
						selectedIndex = bundle.getInt("EXTRA_PTT_SELECTED_INDEX");
					}
					
					boolean isScreenLocked = screenLocked;
					int repeat = event.getRepeatCount();
					int action = event.getAction();
					
					CallRecord alert = PoCAlertQueue.getInstance().getLastAlert();
					int serviceState = ServiceState2.getInstance().getState();
					
					int pttState;
					SubLcdDisplay subLcdDisplay = null;
					if(LifecyclePlugin.Instance.getInstance().getPluginCallback() != null)
					{
						subLcdDisplay = LifecyclePlugin.Instance.getInstance().getPluginCallback();
					}
					// Stays null when the sub-LCD is disabled or no plugin callback exists, and
					// every label check treats null as no label.
					String curSubLcdLabel = null;
					
					if( (!FeatureFlags2.subLcdDisabled) &&
							 (subLcdDisplay != null)
						)
					{
						curSubLcdLabel = subLcdDisplay.getErrorMsg();
					}
					boolean networkReady = AppInitManager.getInstance().isNetworkReady();
					
					// In multi-call or emergency state, pttState is 1 for a direct floor call when
					// there is no label or a PTT call is active, else 4 to notify the display.
					if((AppState.multiCallMode) || EmrgCallsManager.emrgState)
					{
						if ((curSubLcdLabel == null)
								|| (curSubLcdLabel.length() <= 0)
								|| APIAgent.getInstance().isPttCallActive()){
							PocLogger.logVerboseFormat("[SUB-LCD]"+ className,  "...emergency call from sub lcd||PTT call active...");
							pttState = 1;
						}
						else
						{
							pttState = 4;
						}
					}
					else
					{
						// A label shown while service state is 2 and the screen is unlocked turns
						// a down into 4.
						if ((curSubLcdLabel != null)
								&& (curSubLcdLabel.length() > 0)
								&& (serviceState == 2)
								&& !isScreenLocked
								&& action == 0
								){
							pttState = 4;
						}
						else if ((alert != null) 
								 && (serviceState == 2)
								 && (SettingsManager2.getInstance().getIpaTonePlayMode() != 1)
								 && AppState.pocActive
								){
							pttState = 2;
						} else if (isDeviceLockedFor(PttKeyEventProcessor.this, context) && (action == 0)
								&& ((SettingsManager2.getInstance().isLockScreenEnabled() == false)
										|| (AppState.pttKeyCurrentMode == ActionType.ENUM_ACTION_NORMAL)
										|| (AppState.pttKeyCurrentMode == ActionType.ENUM_ACTION_LANDING_PAGE && !FeatureFlags2.landingPageHistoryEnabled))){
							
							if ((!FeatureFlags2.subLcdDisabled) &&
									(subLcdDisplay != null)
								)
							{
								  subLcdDisplay.postPhoneLocked();
							}
							return;
						}
						else if(AppState.subLcdDisplayOff && (action == 0) &&
								(	(SettingsManager2.getInstance().isLockScreenEnabled() == false)
										|| (AppState.pttKeyCurrentMode == ActionType.ENUM_ACTION_NORMAL)
										|| (AppState.pttKeyCurrentMode == ActionType.ENUM_ACTION_LANDING_PAGE && !FeatureFlags2.landingPageHistoryEnabled)
								)){
							PocLogger.logVerboseFormat("[SUB-LCD]com.fenmezo.ui.pttkeyhandler.PTTHardKeyEventProcessor",  "...Ignoring PTT key press for Sub LCD Display off...");
							return;
						}
						else if ((serviceState == 2)
								&& (serviceState != 5)
								&& (AppState.historyNotificationEnabled)
								&& (FeatureFlags2.otcSupported)
								&&
								(	((AppState.pttKeyCurrentMode != ActionType.ENUM_ACTION_NORMAL)
										&& (AppState.pttKeyCurrentMode != ActionType.ENUM_ACTION_LANDING_PAGE))
									||
										(FeatureFlags2.landingPageHistoryEnabled
									 		&& (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null)
											&& (LifecyclePlugin.Instance.getInstance().getPluginCallback().getHistoryList().size() > 0)
										    && ((SettingsManager2.getInstance().isLockScreenEnabled() && isScreenLocked) || !isScreenLocked))
									  && networkReady	//Handle only if NW is up
									  && AppState.getInstance().isSpeedDialEnabled()
								)
								){
							PocLogger.logVerboseFormat("[SUB-LCD]com.fenmezo.ui.pttkeyhandler.PTTHardKeyEventProcessor",  "...GlobalSettingsAgent.PTT_KEY_CURRENTMODE...." + AppState.pttKeyCurrentMode);
							pttState = 1;
						}
						else if ((serviceState == 2)
								&& (serviceState != 5)
								&& (AppState.historyNotificationEnabled)
								&&(AppState.pttKeyCurrentMode != ActionType.ENUM_ACTION_NORMAL)){
							PocLogger.logVerboseFormat(className,  "----------------History Notification ::---------------");
							pttState = 3;
						}
						else if((serviceState == 2)
								&&(AppState.pttKeyCurrentMode == ActionType.ENUM_ACTION_NORMAL) //OTC ACTION NONE
								){
							PocLogger.logVerboseFormat(className,  "Ignore PTT key press if OTC is set to None");
							if (event.getAction() == KeyEvent.ACTION_DOWN)
							{
								DroidApiManager.getInstance().playTone(3L);
								PocLogger.logVerboseFormat(className, "ErrorTone played for OTC ACTION: NONE");
							}
							return;
						}
						else if(getPocMisc().isAppInit()){
							pttState = 5;
						} 
						else {
							pttState = 0;
						}
					}
					
					switch(pttState)
			        {
						case 1:
							
							PocLogger.logVerboseFormat("[SUB-LCD]"+ className,  "...POC Call Active....");
							if (action == 0
									&& repeat == 0) {
								callFloor(PttKeyEventProcessor.this, true, isScreenLocked);
							} else if (action == 1
									&& repeat == 0) {
								callFloor(PttKeyEventProcessor.this, false, isScreenLocked);
							}
							
							break;
							
						// Without an active posted alert, the press only announces the queued
						// alert, as emergency or pending, and returns. With one, a first down
						// calls it and sets subLcdCallStarted so the release below fires on the
						// up.
						case 2:
							
							if(!AppState.postedAlertActive)
							{
								if(PoCAlertQueue.getInstance().getLastAlert().getAlertType() != AlertType.ENUM_ALERT_TYPE_EMERGENCY)
								{
									APIAgent.getInstance().notifyPendingAlert();
								}
								else
								{
									APIAgent.getInstance().notifyEmergencyAlert(KN_EMERGENCY_ALERT_TYPE.swigToEnum(((EmergencyAlert) alert).getEmergencyType()));
								}
								return;
							}
							if (action == 0
									&& repeat == 0) 
							{
								PocLogger.logVerboseFormat(className,  ".....Intiating PTT call to  Posted Alert....");
								callFloor(PttKeyEventProcessor.this, true, isScreenLocked);
								AppState.subLcdCallStarted = true;
							}
							
							break;
						
						// With no selection, a first down shows history, launches the app while
						// audio is busy and opens the call screen. With a selection, it calls that
						// index through handleCallFloor's "index" field.
						case 3:
							if((selectedIndex == -1) &&
									(action == 0) && 
									(repeat == 0)){
								
								if( !EmrgCallsManager.emrgState && (!FeatureFlags2.subLcdDisabled) &&
										(subLcdDisplay != null)
									)
								{
									subLcdDisplay.showHistory();
								}
								if(!DroidApiManager.getInstance().isAudioIdle())
								{
									launchAppFor(PttKeyEventProcessor.this, context);
								}
								UIController.getInstance().getCallbackListener().launchCallScreen();
							}
							else if((selectedIndex >= 0) &&
									(action == 0) &&
									(repeat == 0)
									){
								PocLogger.logVerboseFormat(className, ".....Intiate PTT call to selected index ...." + selectedIndex);
								
								if (action == 0
										&& repeat == 0) {
									callFloor(PttKeyEventProcessor.this, true, isScreenLocked);
									AppState.subLcdCallStarted = true;
								}
							}
							
							break;
						
						case 4:
							if (action == 0
									&& repeat == 0
									&& !FeatureFlags2.subLcdDisabled)
							{
								subLcdDisplay.notifySubLcdDisplay(4);
							}
							
							break;
						
						case 5:
							if( (!FeatureFlags2.subLcdDisabled) &&
									(subLcdDisplay != null)
								)
							{
								subLcdDisplay.postPttBusy();
							}
							
							break;
					}
					
					// Releases a call started in state 2 or 3 on its first up. State 1 releases in
					// its own case and does not set the flag.
					if (AppState.subLcdCallStarted && (action == 1)
							&& repeat == 0) {
						AppState.subLcdCallStarted = false;
						callFloor(PttKeyEventProcessor.this, false, isScreenLocked);
					}
					
					if((!FeatureFlags2.subLcdDisabled) &&
							(subLcdDisplay != null)
						) 
					{
						subLcdDisplay.setSubId(pttState);
					}

				}catch (Exception e) {
					PocLogger.logDebugFormat(className, "...Exception in handling PTT key in flip closed state...." + e.toString());
				}
			
			}
		}).start();

	}
	
	/**
	 * Builds a one-object payload with the lock state, alert flag, accessory type, ignoreMakeCall
	 * and index, then acquires on a down and releases otherwise. Example: a down from key 290 on a
	 * model not excluded, with the flip open, gives {"isPhoneScreenLocked":…, "accessoryType":1}.
	 * Failures are logged and swallowed.
	 */
	public final void handleCallFloor(boolean isKeyDown, boolean isScreenLocked)
	{
		try
		{
			PocLogger.logVerboseFormat(className, "----------Inside handleCallFloor()------");
			JSONArray jsonArr = null;
			
			try {
				jsonArr = new JSONArray();
				JSONObject jsonOb = new JSONObject();

				// With the flip closed and the external lock engaged, the lock state comes from
				// the keyguard. Otherwise KeyguardStateManager provides it.
				if (!AppState.flipOpened &&
						LifecyclePlugin.Instance.getInstance().getPluginCallback() != null &&
						LifecyclePlugin.Instance.getInstance().getPluginCallback().isExtLockEngaged()) {
					jsonOb.put("isPhoneScreenLocked",  isDeviceLocked(context));
				} else {
					jsonOb.put("isPhoneScreenLocked", KeyguardStateManager.getInstance().isDeviceLocked());
				}

				// The make-call-to-alert flag is sent only while the flip is closed.
				if(!AppState.flipOpened)
				{
					jsonOb.put("ismakeCallToAlert", AppState.makeCallToAlert);
					PocLogger.logVerboseFormat(className, "ACTION_SUB_SCREEN_OFF :--handleCallFloor():" + AppState.makeCallToAlert);
				}

				// Reads the keyEvent field, so a call from the non-touch thread sees whatever
				// event the processor last stored.
				if(keyEvent !=null && keyEvent.getKeyCode()==290 && !DeviceSpecificConfiguration.getModel().contains("EVOLVE") && !DeviceSpecificConfiguration.getModel().contains("MSLB-MKZ")){
					jsonOb.put("accessoryType", 1);
				}else {
					jsonOb.put("accessoryType",3);
				}

				// Only a down can carry ignoreMakeCall, and never while a speed dial is pending.
				if(isKeyDown && !speedDialPending && AppState.shouldIgnoreMakeCall())
				{
					jsonOb.put("ignoreMakeCall", true);
				}

				// In sub-LCD mode on non-touch devices, -1 is sent as an empty string and a
				// selection as its number.
				if ((FeatureFlags2.nonTouchDevice) && (AppState.subLcdMode)) {
					if (selectedIndex == -1) {
						jsonOb.put("index", "");
					} else {
						jsonOb.put("index", selectedIndex);
					}
				}
				jsonArr.put(jsonOb);
			}catch (JSONException e) {
				e.printStackTrace();
			}
			// With no server listener, acquire and release are skipped, but prepareCall and the
			// performance log still run on a down.
			if(isKeyDown)
			{
				if(
						(UIController.getInstance().getServerListener() != null)
				)
				{
					UIController.getInstance().getServerListener().acquireFloor(jsonArr);
				}
				if ((!speedDialPending) && (AppState.isCallHelperRequired())){
					CallHelper.prepareCall(null);
				}
				PocMisc.getInstance().logKodPerf();
			}
			else
			{
				if(
						(UIController.getInstance().getServerListener() != null)
				)
				{
					UIController.getInstance().getServerListener().releaseFloor(jsonArr);
				}
			}
			

		// Same tone reset as in handleKeyEvent, keyed on the isScreenLocked argument.
		if (AlertRepeateReceiver.repeatCounter != 0)
		{
			if ((SettingsManager2.getInstance().getIpaTonePlayMode() == 1)
					|| (SettingsManager2.getInstance().getMcaTonePlayMode() == 1))
			{
				if(isScreenLocked)
				{
					APIAgent.resetTonePlay();
					UIController.getInstance().runDeferredTasks();
				}
			}
		}
			
		}	catch(Exception e)
		{
			PocLogger.logDebugFormat(className, "Error in handlecallfloor", e.getMessage());
		}
	}
	
	/**
	 * Reads the screenLocked field left by the current event, not a parameter. In PKA mode,
	 * service state -1 acquires or releases only when locked and launches the app when unlocked;
	 * any other state goes straight to the floor. A radio action launches when unlocked and drives
	 * the floor when locked. Otherwise a down launches the app and an up releases.
	 */
	public final void handleFloorRequest(boolean isKeyDown, boolean isRadioAction)
	{
		if(pocMisc.isPkaModeSet()){
			if(ServiceState2.getInstance().getState() == -1) {
				if (screenLocked) {
					handleCallFloor(isKeyDown, screenLocked);
				} else {
					launchApp(this.context);
				}
			}
			else
			{
				handleCallFloor(isKeyDown, screenLocked);
			}
		}
		else if(isRadioAction)
		{
			if(!screenLocked)
			{
				launchApp(this.context);
			}
			else
			{
				handleCallFloor(isKeyDown, screenLocked);
			}
		}
		else
		{
			if(isKeyDown)
			{
				launchApp(this.context);
			}
			else
			{
				handleCallFloor(false, screenLocked);
			}
		}
	}
	
	/**
	 * Checks only the keyguard, unlike the screenLocked field, which also counts the app's own
	 * lock screen.
	 */
	public final boolean isDeviceLocked(Context context)
	{
		boolean flag = false;
		KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		flag = keyguardManager.isKeyguardLocked();
		PocLogger.logVerboseFormat(className, "----------------isDeviceLock ::---------------" + flag);
		return flag;
	}

	/**
	 * Maps three actions to a pressed flag. The down action sets it and marks PTT ready. The up
	 * action and the launcher action leave it false. The launcher action also opens the launcher
	 * activity when the screen is unlocked and the launch is not disabled. A press acquires during
	 * a call or defers to handleFloorRequest. Anything else releases, but only during a call or in
	 * PKA mode, so the launcher action can also release an active call.
	 */
	public final void handleActionButton()
	{
		boolean bPTTPressed = false;
		
		if(action.equalsIgnoreCase("com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_DOWN"))
		{
			PocLogger.logVerboseFormat(className,  PocLogger.PTT_MARKER +" --------------  LEX devices -------- PTTPressed");
			PocLogger.logSignal(PocLogger.KEY_SIGNAL, className, PocLogger.PTT_MARKER," --------------  LEX devices -------- PTTPressed");
			bPTTPressed = true;
			pocMisc.setPttReady(bPTTPressed);
		}
		else if(action.equalsIgnoreCase("com.motorolasolutions.intent.action.ACTION_PTT_BUTTON_UP"))
		{
			PocLogger.logVerboseFormat(className,  "--------------  LEX devices -------- PTTreleased");
			bPTTPressed = false;
		}
		else if (action.equalsIgnoreCase("com.fenmezo.intent.action.PTT_BUTTON"))
		{
			if(!screenLocked && !FeatureFlags2.pttButtonLaunchDisabled)
			{
				// FLAG_ACTIVITY_NEW_TASK is required because the application context, not an
				// activity, starts the activity.
				Intent FenmezoIntent = new Intent(context,AppState.getLauncherActivity());
				FenmezoIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);	
				context.startActivity(FenmezoIntent);
				if(FeatureFlags2.openHomeOnPttButton)
				{
					// The state notification is sent only when the app was in the background
					// before this launch request.
					if(!APIAgent.getInstance().isAppInForeground())
					{ 
						if(LifecyclePlugin.Instance.getInstance().getAppListener()!=null){
							LifecyclePlugin.Instance.getInstance().getAppListener().notifyState(1);
						}
					}
				}
			}
		}
		
		if(bPTTPressed)
		{
			if(pocCallActive) {
				handleCallFloor(bPTTPressed, screenLocked);
			} else {
				handleFloorRequest(bPTTPressed, useRadioAction);
			}
		}
		else
		{
			if(pocCallActive)
			{
				handleCallFloor(bPTTPressed, screenLocked);
			} else if(pocMisc.isPkaModeSet()) {
				handleCallFloor(bPTTPressed, screenLocked);
			}
		}
	}

	/**
	 * Used by the non-touch thread to reach the cached PocMisc.
	 */
	public static PocMisc getPocMisc()
	{
		return pocMisc;
	}

	/**
	 * Static forwarders let the anonymous Runnable in handleNonTouchDevice call back into a given
	 * processor.
	 */
	public static void callFloor(PttKeyEventProcessor processor, boolean isKeyDown, boolean isScreenLocked)
	{
		processor.handleCallFloor(isKeyDown, isScreenLocked);
	}

	public static boolean isDeviceLockedFor(PttKeyEventProcessor processor, Context context)
	{
		return processor.isDeviceLocked(context);
	}

	public static void launchAppFor(PttKeyEventProcessor processor, Context context)
	{
		processor.launchApp(context);
	}
		
}
