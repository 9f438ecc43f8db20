/*
 * Adapts one shared APIAgent for the rest of the app and keeps this adapter as a lazily created
 * singleton. Most members pass straight through to the agent, and many first check for a null
 * agent and return a fixed default. The listener registered in the constructor routes numbered
 * platform events three ways: network events go to a four-thread daemon pool that runs the
 * synchronized sendNetworkEvent, a few start contacts sync, and the rest go to JNIBridge on a new
 * thread each. Tone requests pass through layered checks on DND, settings, feature flags and call
 * state before they reach the agent or a sound-pool player. A 30-second CountDownTimer polls
 * network validity and asks CdeLifecycleManager to check activation once the network is up.
 */
package obfuscated;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.CountDownTimer;

import com.fenmezo.jni.JNIBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONException;

/**
 * DroidApiManager - adapter object over the API agent. Acts as a singleton.
 */
public class DroidApiManager {

	/**
	 * getInstance fills this and clearInstance empties it. After a clear, the next getInstance
	 * builds a fresh manager, and that manager registers its own listener with the agent.
	 */
	public static DroidApiManager instance;

	/**
	 * The constructor assigns this from APIAgent.getInstance(). Many methods still test it for
	 * null and return a default (false, 0, -1, null, or true for isAudioIdle); the others call
	 * through without a check.
	 */
	public APIAgent apiAgent = null;

	/**
	 * Only getReadyLatch and setReadyLatch touch this; nothing in this class counts it down or
	 * waits on it.
	 */
	public CountDownLatch readyLatch = null;
	/**
	 * playInCallTones compares the agent's current mode with this exact string when it decides
	 * whether the device may vibrate.
	 */
	public static String silentMode = "Silent";

	public final int maxIpPollCount = 20;

	/**
	 * Instance field initializers run in textual order before this body, so eventListener and
	 * eventExecutor already exist when the listener is registered and events start to arrive.
	 */
	public DroidApiManager() {

		// register for the events reported by the API agent
		(apiAgent = APIAgent.getInstance()).setEventListener(eventListener);
	}

	/**
	 * Get the single instance of the ApiManager object
	 * 
	 * @return Returns an instance of ApiManager object.
	 */
	public static synchronized DroidApiManager getInstance() {

		// The class lock makes concurrent first calls create only one instance; clearInstance does
		// not take this lock.
		if (instance == null) {
			instance = new DroidApiManager();
		}

		return instance;
	}

	public Class<?> radioClass = null;

	/**
	 * Caches the device object that getRadioDevice obtains by reflection; setRadioObject can also
	 * set it directly.
	 */
	public Object radioDevice = null;


	public String getNetworkType() {

		// Returns the agent's hardware info string, with no null check on the agent.
		return apiAgent.getHardwareInfo();
	}

	public String getAudioState() {

		return apiAgent.getLAC();
	}

	public int getRingerVolume() {

		// Returns the agent's roaming state value as an int.
		return apiAgent.getRoamingState();
	}

	public String getDeviceId() {

		return apiAgent.getDeviceId();
	}

	public int getSdkVersion() {

		return apiAgent.getSdkVersion();
	}

	public String getCarrierName() {

		return apiAgent.getOwnerInfo();
	}

	public int getAudioRoute() {

		return apiAgent.getCallState();
	}

	public String getMessage() {

		return apiAgent.getDeviceModel();
	}

	public int getAudioCount() {

		return apiAgent.getAudioCount();
	}

	public String getUserAgent() {

		return apiAgent.getUserAgentValue();
	}

	public void stopAll() {

		if (apiAgent != null) {
			// Returns silently when there is no agent, like the other void pass-throughs that
			// check first.
			apiAgent.stopAll();
		}
	}

	public void stopPlayback() {

		if (apiAgent != null) {
			// Only cancels the agent's heartbeat alarm; no audio call is made here.
			apiAgent.cancelCdeHeartBeatAlarm();
		}
	}

	public int getCurrentVersionCode() {

		return apiAgent.getCurrentVersionCode();
	}

	public String getStatusText() {

		return apiAgent.getStatusTextValue();
	}

	public boolean isMutedState() {

		return apiAgent.isMutedState();
	}

	public String getStatus() {

		return apiAgent.getPlatformVersionTag();
	}

	public String getCurrentMode() {

		return apiAgent.getCurrentMode();
	}

	public String getVersion() {

		return apiAgent.getHomeMnc();
	}

	public String getSpeakerName() {

		return apiAgent.getLabelInfo();
	}

	public boolean isToneQueued(long tone) {

		if (apiAgent != null) {
			// Returns false when there is no agent to ask.
			return apiAgent.isFloorToneEvent(tone);
		}
		return false;
	}

	public boolean isEventSupported(int eventId) {

		if (apiAgent != null) {
			return apiAgent.isEventSupported(eventId);
		}
		return false;
	}

	public void shutdownAgent() {

		if (apiAgent != null) {
			apiAgent.shutdown();
		}

	}

	public String getRingtoneName() {

		return apiAgent.getDeviceType();
	}

	public String getBluetoothAddress() {

		return apiAgent.getImei();
	}

	public String getContactName() {

		return apiAgent.getSessionInfo();
	}

	public String getRoute() {

		return apiAgent.getCellID2();
	}

	public String getAudioPath() {

		return apiAgent.getAudioPath();
	}

	public void releaseResources() {

		if (apiAgent != null) {
			apiAgent.stopLocationUpdateTimer();
		}
	}

	public String getAudioMode() {

		if (apiAgent != null) {
			return apiAgent.getAudioMode();
		}
		return null;
	}

	public int getAudioStatus() {

		if (apiAgent != null) {
			// Returns the agent's retry count, or -1 when there is no agent.
			return apiAgent.getRetryCountValue();
		}
		return -1;
	}

	public void refreshAudio() {

		if (apiAgent != null) {
			apiAgent.refreshAudioRoute();
		}
	}

	/**
	 * onEvent is synchronized on the listener object, so events are handled one at a time. The
	 * event-2 branch sleeps while holding that lock, which delays every later event, including
	 * those that handleBtNetworkRtt and the PTX text handlers push through onEvent directly.
	 */
	public final PlatformEventListener eventListener = new PlatformEventListener() {

		@Override
		public synchronized void onEvent(final int id, final long data) {

			// Ids 34, 35, 6 and 7 are queued through dispatchNetworkEvent, ids 2 and 36 start
			// contacts sync, and any other id goes to the native bridge.
			switch (id) {
			// Wifi up
			case 34:
				dispatchNetworkEvent(34);
				break;
			// Wifi down
			case 35:
				dispatchNetworkEvent(35);
				break;

			// Mobile up
			case 6:
				// Returning here leaves onEvent without dispatching, so a suppressed event 6
				// reaches neither the pool nor the native layer.
				if (PocMisc.getInstance().shouldIgnoreMobileUp())
					return;

				dispatchNetworkEvent(6);
				break;
			// Mobile down
			case 7:
				dispatchNetworkEvent(7);
				break;

			case 2:
				UIController.getInstance().startContactsSync();
				try {
					// After starting the sync, the listener blocks for 2000 ms on device types
					// containing the listed string and for 5000 ms on all others.
					if (DeviceSpecificConfiguration.getDeviceType().contains(
							"E4710")) {
						Thread.sleep(2000L);
					} else {
						Thread.sleep(5000L);
					}
				} catch (InterruptedException e) {
					// An interrupt only cuts the wait short; the event is otherwise treated as
					// handled.
					e.printStackTrace();
				}
				break;
			case 36:
				UIController.getInstance().startContactsSync();
				break;

			default:

				// Each default event gets its own new thread, so the listener lock is released at
				// once. The native calls for separate events can overlap, and the order they run
				// in is not fixed.
				Runnable runnableThread = new Runnable() {
					@Override
					public void run() {

						Thread.currentThread().setName(
								"onReceiveEvent default Thread ");
						PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
								"------- Entering onReceiveEvent default case ---------"
										+ data);
						JNIBridge.receivedEvent(id, data);
						PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
								"------- Exiting onReceiveEvent default case ---------"
										+ data);
					}
				};
				(new Thread(runnableThread)).start();
			}
		}
	};

	/**
	 * Polls the network state until the network is up or the timer finishes.
	 */
	public final CountDownTimer networkCheckTimer = new CountDownTimer(30000L, 2000L) {

		// Both callbacks read and reset this flag. With a 30000 ms span and a 2000 ms interval,
		// the timer makes about fifteen ticks before onFinish unless a tick cancels it.
		public boolean stopped = false;

		// onFinish runs only when no tick cancelled the timer. Without a valid network it reports
		// the cellular-network-disabled error to UIController. With a valid network that is up it
		// checks activation, and a valid network that is not up is only logged.
		@Override
		public void onFinish() {

			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"--------- onFinish ---------");
			if (!stopped) {
				DroidApiManager manager = DroidApiManager.getInstance();
				if (!DroidApiManager.this.isNetworkValid()) {
					PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
							"------- POC does not have a Valid network; Perhaps 3G/Wifi is Disabled in Settings ----------");
					UIController.getInstance().reportError(
							ServiceEventType.ENUM_OPERATION_APP_INIT,
							ErrorCode.ENUM_CELLULAR_NETWORK_DISABLED);
				} else {
					PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
							"------- POC has Valid network ----------");
					if (manager.isNetworkUp()) {
						CdeLifecycleManager.getInstance().checkActivationStatus();
					} else {
						PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
								"------- Network/Wifi is Not Up ------");
					}
				}
			} else {
				// A flag left set by a cancel is cleared here instead of being acted on, so the
				// next start of this timer polls normally.
				stopped = false;
			}
		}

		@Override
		public void onTick(long millisUntilFinished) {

			if (stopped) {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"--------- Timer is Stopped --------");
				stopped = false;
				return;
			}
			// manager is the current singleton, while the validity check uses the enclosing
			// object; they are the same object unless clearInstance has been called since.
			DroidApiManager manager = DroidApiManager.getInstance();
			if (!DroidApiManager.this.isNetworkValid()) {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"------- POC does not have a Valid network ----------");
			} else {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"------- POC has Valid network ----------");
				if (manager.isNetworkUp()) {
					// stopped is set before cancel() so that a tick already queued or a late
					// onFinish sees it and does nothing; that tick clears it, so a restarted
					// timer checks the network again.
					stopped = true;
					cancel();
					PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
							"-------- isNetworkUp true --------");
					CdeLifecycleManager.getInstance().checkActivationStatus();
				} else {
					PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
							"------- Network/Wifi is Not Up ------");
				}
			}
		}
	};

	public boolean isNetworkValid() {

		// Both timer callbacks call this without a null check on the agent.
		return apiAgent.isNetworkValid();
	}

	/**
	 * @return the readyLatch
	 */
	public CountDownLatch getReadyLatch() {

		return readyLatch;
	}

	public String getSession() {

		return apiAgent.getHomeSid();
	}

	public String getSipUser() {

		return apiAgent.getSipUser();
	}

	public void reset() {

		apiAgent.reset();
	}

	public float getScale() {

		return apiAgent.getScale();
	}

	public static Context getContext() {

		// Static so that callers can reach it without an instance; it reads APIAgent.getInstance()
		// directly rather than the apiAgent field.
		return APIAgent.getInstance().getContextValue();
	}

	public int getCallState() {

		// Returns the agent's client type value, which differs from getAudioRoute and getCallType,
		// both of which return the agent's call state.
		return apiAgent.getCdeClientType();
	}

	public int getSignalLevel() {

		return apiAgent.getSignalLevel();
	}

	public int getNetworkClass() {

		return apiAgent.getNetworkClass();
	}

	/**
	 * This method should get called to stop ringing.
	 */
	public void stopRinging() {

		if (apiAgent != null) {
			apiAgent.stopRinging();
		}

	}

	public boolean isAudioSupported() {

		// Calls a static method of APIAgent, so it works even when apiAgent is null.
		return APIAgent.isAudioSupported();
	}

	public void attachActivity(Activity activity) {

		if (apiAgent != null) {
			apiAgent.attachActivity(activity);
		}
	}

	public ScreenDensity getScreenDensity() {

		if (apiAgent != null) {
			return apiAgent.getDeviceScreenDensity();
		} else {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"Object mApiAgent is null. So returning density as UnKnown");
			// Logs the missing agent and returns the unknown-density constant instead of null.
			return ScreenDensity.ENUM_DENSITY_UNKOWN;
		}
	}

	/**
	 * Returns the radio object.
	 * 
	 * @return radio object.
	 */
	public Object getRadioDevice() {

		// Only a Build.MODEL containing the listed string takes the reflection path; every other
		// model gets null and the cache is left alone. A failed lookup prints its exception and
		// caches nothing, so the lookup is tried again on every call.
		if (Build.MODEL.contains("H55TG")) {
			if (radioDevice != null) {
				return radioDevice;
			}
			try {
				Class<?> deviceClass = Class.forName("com.fenmezo.platform.RadioNextDevice");
				Method method = deviceClass.getDeclaredMethod("getInstance");
				// The class object is passed as the receiver; for a static getInstance,
				// Method.invoke ignores the receiver.
				radioDevice = method.invoke(deviceClass);
				if (radioDevice != null) {
					return radioDevice;
				}
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * Calls isCCLoggedIn(Context) on the device through reflection, passing getContext(). A null
	 * device or any reflection failure counts as not logged in, and every outcome is logged.
	 */
	public boolean isCCLoggedIn() {

		Object device = getRadioDevice();
		boolean loggedIn;
		if (device != null) {
			try {
				loggedIn = (Boolean) device.getClass()
						.getDeclaredMethod("isCCLoggedIn", Context.class)
						.invoke(radioDevice, getContext());
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				loggedIn = false;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				loggedIn = false;
			} catch (InvocationTargetException e) {
				e.printStackTrace();
				loggedIn = false;
			}
		} else {
			loggedIn = false;
		}
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"isCCLoggedIn() = " + loggedIn);
		return loggedIn;
	}

	public boolean isSq80xOrVanGoghDevice() {

		String model = Build.MODEL;
		model.contains("EVOLVE");
		// Matches one model name exactly, ignoring case, or another as a case-sensitive substring
		// of Build.MODEL.
		return model.equalsIgnoreCase("sq80x") || model.contains("VanGogh");
	}

	public String getConnectionName() {

		return apiAgent.getSdCardPath();
	}

	public boolean isNetworkUp() {

		if (apiAgent != null) {
			return apiAgent.isNetworkUp();
		} else {
			return false;
		}
	}

	public String getPhoneNumber() {

		return apiAgent.getCurrentMCC2();
	}

	public boolean isAudioIdle() {

		if (apiAgent != null) {
			return apiAgent.isAudioIdle();
		} else {
			// Unlike most guarded methods, this one reports idle (true) when there is no agent.
			return true;
		}
	}

	public void refreshBatteryLevel() {

		if (apiAgent != null) {
			apiAgent.refreshBatteryLevel();
		}
	}

	public String getSignalInfo() {

		return apiAgent.getDeviceInfo();
	}

	public String getOutputDevice() {

		return apiAgent.getOutputDevice();
	}

	public void handleBtNetworkRtt() {

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- Entering handleBTNetworkRTT---------");
		// Event 47 goes to the native bridge here first. onEvent has no case for 47, so its
		// default branch forwards the same event to JNIBridge a second time on a new thread. This
		// call can also wait if the listener lock is held.
		JNIBridge.receivedEvent(47, -1);
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- handleBTNetworkRTT(): After first option---------");
		eventListener.onEvent(47, -1);
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- Exiting handleBTNetworkRTT---------");

	}

	public void handleCallEnd() {

		if (apiAgent != null) {
			apiAgent.handleCallEnd();
		}
	}

	public void handlePtxTextSendFailure() {

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- Entering handlePTXTextSendFailure---------");
		// Same two-step path as handleBtNetworkRtt, with event 49: one direct native call, then
		// the listener's default branch on a new thread.
		JNIBridge.receivedEvent(49, -1);
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- handlePTXTextSendFailure(): After first option---------");
		eventListener.onEvent(49, -1);
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- Exiting handlePTXTextSendFailure---------");
	}

	public void handlePtxTextSendSuccess() {

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- Entering handlePTXTextSendSuccess---------");
		// Event 48 takes the same direct call plus listener route.
		JNIBridge.receivedEvent(48, -1);
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- handlePTXTextSendSuccess(): After first option---------");
		eventListener.onEvent(48, -1);
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- Exiting handlePTXTextSendSuccess---------");
	}

	public void setSpeakerOn(boolean status) {

		if (apiAgent == null) {
			return;
		}
		// Stores the flag as the agent's UI-ready state; getUsbHeadsetState reads that same state
		// back through isUiReady.
		apiAgent.setUiReady(status);

	}

	public String getTitle() {

		return apiAgent.getPhoneNumber();
	}

	public String getCallerId() {

		return apiAgent.getCallerId();
	}

	/**
	 * This api is called when client wants to setNetwork Info to JNI layer.
	 * 
	 * @param latLong
	 */
	public void setNetworkInfo(final String latLong[]) {

		if (apiAgent != null) {
			// Hands the string array to the agent's enable3G; nothing happens when there is no
			// agent.
			apiAgent.enable3G(latLong);
		}
	}

	public void flushQueue() {

		apiAgent.saveVersionName();
	}

	public boolean requestRouting(boolean value) {

		// Returns whatever setRadioEnabled on the agent reports.
		return apiAgent.setRadioEnabled(value);
	}

	public boolean isMobileDataUp() {

		if (apiAgent != null) {
			// Reports the agent's mobile high-priority state, or false when there is no agent.
			return apiAgent.isMobileHighPriorityUp();
		}
		return false;
	}

	public void setFileDescriptor(Object fileDescriptor) {

		apiAgent.setFileDescriptor(fileDescriptor);
	}
	
	/*
	 * Plays the tone through the api agent without vibration.
	 */
	public void playToneWithoutVibration(long tone) {
		
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"---- playToneWithoutVibration -----id = " + tone);
		// When tone play is restricted by the feature flag and turned off in settings, the tone is
		// dropped unless allowToneInDnd is set.
		if(	FeatureFlags2.tonePlayRestricted &&
				   !SettingsManager2.getInstance().isTonePlayEnabled()){
			if(!AppState.allowToneInDnd)
				return;
		}
		// In DND without allowToneInDnd, the method also cancels any tone the agent is already
		// playing, then returns.
		if (AppState.getAppState().isDndEnabled()) {
			if(!AppState.allowToneInDnd) {
			APIAgent.getInstance().cancelTonePlayback();
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"Device in DND so no playTone!");
			return;
			}
		}
		// Tones 22 and 53 must also have their own per-tone setting enabled; other ids skip this
		// check.
		if ((tone == 22L
				|| tone == 53L)
				&& !SettingsManager2.getInstance().isToneEnabled(tone)) {
			
				return;
		}
		
		// While ringing or dialing, only 22 and 53 get through. For example, tone 22 with its
		// setting on plays during ringing, and tone 5 is dropped.
		if ((AppState.isRingingOrDialing()) &&
				!(tone == 22L
				|| tone == 53L)) {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"As call is in ringing/dialing state, not playing the tone");
			return;
		}
		if (apiAgent != null) {
			// Passes false as the second argument to the agent, where playTone passes true.
			apiAgent.playTone(tone, false);
		}
	}

	/**
	 * This API will use to play the tone based on the tone. When tone play is
	 * restricted, the device vibrates instead for the allowed tones.
	 * 
	 * @param tone
	 *            id of the tone to play.
	 */
	public void playTone(long tone) {

		// DND blocks every tone here, with no allowToneInDnd exception, unlike
		// playToneWithoutVibration and playToneIfAllowed.
		if (AppState.getAppState().isDndEnabled()) {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"Device in DND so no playTone!");
			return;
		}
		// Tone 1 is skipped while a call is ringing or dialing, or while a video call is ringing.
		if(tone == 1L) {
			if(AppState.isRingingOrDialing() || AppState.isVideoCallRinging) {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager", "playTone() isRinging:"+AppState.isRingingOrDialing()+"IS_VIDEO_CALL_RINGING "+AppState.isVideoCallRinging);
				return;
			}


		}		if (FeatureFlags2.tonePlayRestricted) {
			// When restriction is on and tone play is off in settings, every tone except 38, 66
			// and 54 stops here, and those three go on to play. For example, tone 10 stops, and
			// vibrate(1000) runs in its place if the app state allows tones, no call is active and
			// the tone is neither 21 nor 56. Exceptions from vibrate are printed and ignored.
			if (!SettingsManager2.getInstance()
					.isTonePlayEnabled()
					&& tone != 38L
					&& tone != 66L
					&& tone != 54L) {
				if (AppState.getAppState().isToneAllowed()) {
					if ((!PocMisc.getInstance().isCallActive())
							&& tone != 21L
							&& tone != 56L) {
						try {
							vibrate(1000);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
				return;
			}
		}
		if (apiAgent != null) {

			apiAgent.playTone(tone, true);
		}
	}

	/**
	 * Synchronized on the manager, the same lock that sendNetworkEvent holds, so a wifi change
	 * waits for any running IP poll, which can take about 6.3 s.
	 */
	public final synchronized void onWifiSettingsChanged(boolean wifiEnable, boolean inCall) {

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"-------onUseWifiSettingsChanged: ---------" + wifiEnable);
		if (wifiEnable) {
			// Event 37 goes first. If wifi is up, the wifi event 34 follows; otherwise the mobile
			// path is tried.
			receiveEvent(37);
			if (isWifiUp()) {
				JNIBridge.receivedEventString(
						34, "", "", -1);
				// Switches PTX to the default network: PocMisc clears its default network, then
				// the agent is told to send PTT over the default network. sendWifiUp and the
				// event-34 path of sendNetworkEvent run the same block.
				if (AppState.getAppState().ptxOverDefaultNetwork
						&& !AppState.getAppState().ptxOverDefaultNetworkSet) {
					PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
							"Send PTX over Default Network...");
					PocMisc.getInstance().setDefaultNetwork(null);
					APIAgent.getInstance().setPttOverDefault(true);
				}
			} else {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"-------onUsewifiEnable Wifi is Down ---------");
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"-------7.8 so try Send 3G up---------");
				if (
						DeviceSpecificConfiguration.useListenerForMobileUp()) 
				{
					// Going through the listener means the event can be dropped by
					// shouldIgnoreMobileUp; if not dropped, it is queued and polled for an IP
					// address in sendNetworkEvent.
					eventListener.onEvent(6, -1);
				} else {
					JNIBridge.receivedEventString(
							29, "", "", -1);
				}
			}
			// Both branches record the network-wait app event, but only when no call is in
			// progress.
			if (!inCall) {
				UIController.getInstance()
						.trackAppEvent(
								AppEventType.ENUM_EVENT_APP_NTWK_WAIT);
			}
		} else {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"-------sendWifiDown-----");
			// Turning wifi off sends 35 and then 38. Event 29 follows only if the agent reports
			// mobile high priority up or high priority active.
			JNIBridge.receivedEventString(
					35, "", "", -1);
			receiveEvent(38);

			if (APIAgent.getInstance().isMobileHighPriorityUp()
					|| APIAgent.getInstance().isHighPriorityActive()) {
				JNIBridge.receivedEventString(
						29, "", "", -1);
			}
			if (!inCall) {
				UIController.getInstance()
						.trackAppEvent(
								AppEventType.ENUM_EVENT_APP_NTWK_WAIT);
			}
		}
	}

	public synchronized void receiveEvent(final int event) {

		// Forwards the event with data -1, under the same manager lock as the other synchronized
		// senders.
		JNIBridge.receivedEvent(event, -1);
	}

	public void onWifiEnabled(final boolean inCall) {

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- Entering onUsewifiEnable ---------");
		// The work runs on a new thread so that the caller does not wait for the manager lock that
		// onWifiSettingsChanged takes.
		Thread broadCastThread = new Thread(new Runnable() {

			@Override
			public void run() {

				Thread.currentThread().setName("onUsewifiEnable Thread");
				dispatchWifiChange(DroidApiManager.this, true, inCall);
			}
		});

		broadCastThread.start();
	}

	public static void dispatchWifiChange(DroidApiManager ui, boolean enabled,
			boolean inCall) {

		// Static helper used by the wifi enable and disable threads; it simply calls the
		// synchronized handler on the given manager.
		ui.onWifiSettingsChanged(enabled, inCall);
	}

	public boolean isWifiUp() {

		if (apiAgent != null) {
			return apiAgent.isWifiUp();
		}
		return false;
	}

	public void clearAudio() {

		if (apiAgent != null) {
			apiAgent.requestInitialEmergencyLocation();
		}
	}

	public boolean isAudioActive() {

		if (apiAgent == null) {
			return false;
		}
		// Returns the agent's foreground-active state, or false when there is no agent.
		return apiAgent.isForegroundActive();
	}

	public void onWifiDisabled(final boolean inCall) {

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- Entering onUsewifiDisable ---------");
		// Runs the wifi-off path on its own thread, as onWifiEnabled does for the wifi-on path.
		Thread broadCastThread = new Thread(new Runnable() {

			@Override
			public void run() {

				Thread.currentThread().setName("onUsewifiDisable Thread");
				dispatchWifiChange(DroidApiManager.this, false, inCall);
			}
		});
		broadCastThread.start();
	}

	/*
	 * Sends the network mobile up event to jni when mobile data or high
	 * priority is up, else sends network mobile down.
	 */
	public void send3GUp() {

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- Entering send3GUp ---------");
		// Event 28 is sent only when the agent reports all three of mobile high priority up, high
		// priority active and lite client as false. If any one of them is true, 29 is sent
		// instead. Either event goes out on a new thread.
		if (!APIAgent.getInstance().isMobileHighPriorityUp()
				&& !APIAgent.getInstance().isHighPriorityActive()
				&& !APIAgent.getInstance().isLiteClient()) {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"-------send3GDown-----");
			if (!APIAgent.getInstance().isLiteClient()
					|| !APIAgent.getInstance().isHighPriorityActive()) {
				Thread broadCastThread = new Thread(new Runnable() {

					@Override
					public void run() {

						Thread.currentThread().setName("send3GDown Thread");
						JNIBridge.receivedEventString(28, "", "", -1);
					}
				});

				broadCastThread.start();
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"-------send3GUp, High Prior/Moble Data is Down ---------");
			}
		} else {
			Thread broadCastThread = new Thread(new Runnable() {

				@Override
				public void run() {

					Thread.currentThread().setName("send3GUp Thread");
					JNIBridge.receivedEventString(29, "", "", -1);
				}
			});

			broadCastThread.start();
		}
	}

	/*
	 * This api is used to send wifi up event to jni if use wifi is enabled.
	 */
	public void sendWifiUp() {

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"------- Entering sendWifiUp ---------");
		// The wifi-up event and the default-network switch happen only when use-wifi is enabled in
		// AppState; otherwise the call only logs.
		if (AppState.getAppState().isUseWifiEnabled()) {
			Thread broadCastThread = new Thread(new Runnable() {

				@Override
				public void run() {

					Thread.currentThread().setName("sendWifiUp Thread");
					JNIBridge.receivedEventString(
							34, "", "", -1);
					if (AppState.getAppState().ptxOverDefaultNetwork && !AppState.getAppState().ptxOverDefaultNetworkSet) {
						PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager", "Send PTX over Default Network...");
						PocMisc.getInstance().setDefaultNetwork(null);
						APIAgent.getInstance().setPttOverDefault(true);
					}
				}
			});

			broadCastThread.start();
		} else {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"------- Use wifi disabled ---------");
		}

	}

	public void startAudio() {

		if (apiAgent != null) {
			apiAgent.registerMobileNetworkListener();
		}
	}

	public float getVolumeScale() {

		return apiAgent.getVolumeScale();
	}

	public String getLocalizedString(final String name, final int id) {

		String mLocalizedString;

		mLocalizedString = apiAgent.getLocalizedString(name, id);

		return mLocalizedString;
	}

	public void playInCallTones(final long tone) {

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"---- playInCallTones -----id = " + tone);

		AudioManager audioManager = (AudioManager) getContext()
				.getSystemService(Context.AUDIO_SERVICE);
		audioManager.getRingerMode();
		// During a voice or video call, only tones 57, 55, 41, 40, 33 and 4 get past this point;
		// every other id returns here.
		if ((
				tone != 57L
				&& tone != 55L && tone != 41L && tone != 40L && tone != 33L && tone != 4L)
				&& (PocMisc.getInstance().isCallActive() || PocMisc
						.getInstance().isVideoCallActive())) {

			return;
		}

		// && binds tighter than ||, so this reads as (video call active and tone 41, 51 or 52) or
		// tone 57 or tone 55. Tones 57 and 55 switch the audio mode to MODE_NORMAL even without a
		// video call.
		if (PocMisc.getInstance().isVideoCallActive() && (tone == 41L || tone == 51L || tone == 52L) || 
				tone == 57L|| tone == 55L) {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager", "setting mode to normal to play the incoming video call tone");
				AudioRouteController.getInstance(getContext()).setAudioMode(AudioManager.MODE_NORMAL);

			}
		// For tone 16 with supplementary services enabled, suppServCallType is read from the first
		// entry of the incoming call data, or else the outgoing data. A JSON error or missing data
		// leaves -1, and only type 4 suppresses the tone.
		if(AppState.suppServEnabled && tone == 16L) {

			int supplServCallType = -1;
			try {

				if( AppState.incomingCallData != null ) {
					supplServCallType =  AppState.incomingCallData.getJSONObject(0).getInt("suppServCallType");
				} else if (AppState.outgoingCallData != null ) {
					supplServCallType =  AppState.outgoingCallData.getJSONObject(0).getInt("suppServCallType");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		
		if(supplServCallType == 4) {
			return;
			}
		}
		// Vibration is decided apart from playback: it needs the vibrate setting on, DND off,
		// either the agent mode not equal to silentMode or a normal ringer, and tone 57, 55, 41 or
		// 17. The method then goes on to the play checks.
		if(SettingsManager2.getInstance().isVibrateEnabled()) {
			if(!(AppState.getAppState().isDndEnabled()) &&
					(	!(APIAgent.getInstance().getCurrentMode().equals(silentMode))
					|| (AppState.getAppState().getRingerMode() == AudioManager.RINGER_MODE_NORMAL))
					&& ((tone == 57L)
						|| (tone == 55L)
								|| (tone == 41L)
								|| (tone == 17L)))
			{
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager", "Vibrate Device");
			getInstance().vibrate(1000);
		}
		}
		// When restriction is on and tone play is off, every tone except 39, 56 and 64 stops here.
		// Dialing and ringing tones 55 and 57 set a vibrate alarm instead if a call id exists, and
		// so does video ring tone 41 under videoRingVibrateAlarm.
		if (FeatureFlags2.tonePlayRestricted) {
			if (!SettingsManager2.getInstance().isTonePlayEnabled()
					&& tone != 39L
					&& tone != 56L
					&& tone != 64L) {
				if ((AppState.getAppState().isDialing()
						|| AppState.getAppState().isRinging())
						&& ((tone == 55L) || (tone == 57L))	&& (AppState.isRingingOrDialing() || AppState.callSetupInProgress)) {
					long callId = CallsHandler.getInstance()
							.getActiveCallId();
					// An active call id of -1 means there is no call to tie the vibrate alarm to,
					// so no alarm is set.
					if (callId != -1) {
						PocLogger.logVerbose(
								"com.fenmezo.platform.DroidApiManager",
								"-----Tone Play is disabled, Set the alarm for Dialing or Ringing tone to vibrate ----"
										+ callId);
						APIAgent.getInstance().setToneVibrateAlarm(tone);
					}
				}
				if(FeatureFlags2.videoRingVibrateAlarm) {
					if ((tone == 41L) && AppState.isVideoCallRinging && !ServiceState2.getInstance().isOnCall()) {
						APIAgent.getInstance().setToneVibrateAlarm(tone);
					}
				}
				return;
			}
		}

		// Tones 33 and 4 need the general per-tone setting (the else branch). Other ids need the
		// in-call tone setting when inCallToneRestricted is on, but id -1, 56 and 64 are exempt. A
		// disabled tone gets the same vibrate-alarm fallback, and tone 39 also resets the call
		// state.
		if (tone != 33L
				&& tone != 4L) {
			if (tone != -1 && FeatureFlags2.inCallToneRestricted) {
				if (!SettingsManager2.getInstance().isInCallToneEnabled(tone)) {
					if ((tone != 56L
							&& tone != 64L)) {
						if ((AppState.getAppState().isDialing()
								|| AppState.getAppState().isRinging())
								&& ((tone == 55L)
										|| (tone == 57L))
								&& AppState.isRingingOrDialing()) {
							long callId = CallsHandler.getInstance()
									.getActiveCallId();
							if (callId != -1) {
								PocLogger.logVerbose(
										"com.fenmezo.platform.DroidApiManager",
										"-----In call tone is disabled, Set the alarm for Dialing or Ringing tone to vibrate ----"
												+ callId);
								APIAgent.getInstance()
										.setToneVibrateAlarm(tone);
							}
						}
						if(FeatureFlags2.videoRingVibrateAlarm) {
							if ((tone == 41L) && AppState.isVideoCallRinging && !ServiceState2.getInstance().isOnCall()) {
								APIAgent.getInstance().setToneVibrateAlarm(tone);
							}
						}
						if (tone == 39L) {
							CdeLifecycleManager.getInstance().resetCallState(false,false);
						}
						return;
					}
				}
			}
		} else {
			if (!SettingsManager2.getInstance().isToneEnabled(tone)) {
				return;
			}
		}
			// DND stops everything except 56 and 64, with the same alarm fallback and tone-39 call
			// reset; this method has no allowToneInDnd exception.
			if (AppState.getAppState().isDndEnabled()
					&& tone != 56L
					&& tone != 64L) {
				PocLogger.logVerbose(
						"com.fenmezo.platform.DroidApiManager",
						"Device in DND so no playTone!");
				if ((AppState.getAppState().isDialing()
						|| AppState.getAppState().isRinging())
						&& ((tone == 55L) || (tone == 57L))
						&& AppState.isRingingOrDialing()) {
					long callId = CallsHandler.getInstance()
							.getActiveCallId();
					if (callId != -1) {
						PocLogger.logVerbose(
								"com.fenmezo.platform.DroidApiManager",
								"-----Device in DND mode, Set the alarm for Dialing or Ringing tone ----"
										+ callId);
						APIAgent.getInstance()
								.setToneVibrateAlarm(tone);
					}
				}
				if(FeatureFlags2.videoRingVibrateAlarm) {
					if ((tone == 41L) && AppState.isVideoCallRinging && !ServiceState2.getInstance().isOnCall()) {
						APIAgent.getInstance().setToneVibrateAlarm(tone);
					}
				}
				if (tone == 39L) {
					CdeLifecycleManager.getInstance().resetCallState(false,false);
				}
				return;
			}
		// While the emergency tone is playing, tone 9 is inserted at the head of the agent's
		// channelList instead of being played now.
		if (tone == 9L
				&& AppState.getAppState().isEmergencyToneActive()
				&& APIAgent.emergencyTonePlaying) {

			APIAgent.getInstance().channelList
					.add(0, Integer.valueOf(9));
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"Emergency Tone play is going on. Play the First Grant tone after Emergency Tone play.");
			return;
		}
		// Only a tone that passed every check above reaches the actual playback routing.
		playIncallTone(tone);
	}

	public void playIncallTone(final long tone) {

		AudioManager audioManager = (AudioManager) getContext()
				.getSystemService(Context.AUDIO_SERVICE);
		int ringerMode = audioManager.getRingerMode();
		// The outer branch applies when the device needs a tone thread, when MC tones have not
		// been played, or when the tone is 33 or 4. Everything else is played by ToneManager.
		if ((DeviceSpecificConfiguration.isPlayInCallToneThreadNeeded(tone))
				|| (!DeviceSpecificConfiguration.isMcTonesPlayed(getContext()))
				|| tone == 33L
				|| tone == 4L) {
			// Inside the outer branch, the sound pool is used only when no thread is needed,
			// useSoundPool is on and the tone is not 33 or 4. For example, tone 33 always lands on
			// the agent's playInCallTones.
			if (!DeviceSpecificConfiguration.isPlayInCallToneThreadNeeded(tone)
					&& FeatureFlags2.useSoundPool
					&& tone != 33L
					&& tone != 4L) {
				if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
					PlayToneManager.getInstance().playSound((int) tone);
				} else {
					// When the ringer is not in normal mode, tones 41, 51 and 52 are skipped by
					// the sound pool and only the log line runs.
					if (tone != 41L
							&& tone != 51L
							&& tone != 52L) {
						PlayToneManager.getInstance().playSound((int) tone);
					}
					PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
							"playIncallToneUsingSoundPool and id = " + tone);
				}
			} else {

				apiAgent.playInCallTones(tone);
				return;
			}

		} else {
			// The id is recorded in PlayToneManager before ToneManager plays it, so the current
			// sound id stays in step with the tone that is playing.
			PlayToneManager.getInstance().currentSoundId = (int) tone;
			ToneManager.getInstance().playSound((int) tone);
		}
	}

	public boolean isRunning() {

		if (apiAgent != null) {
			return apiAgent.isOperational();
		}
		return false;
	}

	public void setAudioInCall(int audioChannelName) {

		try {
			// Calls a static APIAgent method; any exception is printed, not passed on.
			APIAgent.setAudioInCall(audioChannelName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Method is used to stop audio session
	 */
	public void stopAudioSession() {

		try {
			if (apiAgent != null) {
				apiAgent.stopAudioSession();
			}
		} catch (Exception e) {
			// Exceptions from the agent are logged through PocLogger and not rethrown.
			PocLogger.logThrowable("com.fenmezo.platform.DroidApiManager", e);
		}
	}

	public int getBatteryStatus() {

		if (apiAgent != null) {
			return apiAgent.getBatteryStatus();
		} else {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"getBatteryStatus() >> APIAgent instance is NULL.");
			return 0;
		}
	}

	public int getActiveCallCount() {

		if (apiAgent != null) {
			return apiAgent.getActiveCallCount();
		}
		return 0;
	}

	public String getUrl() {

		return apiAgent.getUrl();
	}

	public synchronized void sendNetworkDown() {

		// The lock only covers creating the thread; event 28 is sent after the method returns, so
		// its order relative to other senders is not fixed.
		Thread broadCastThread = new Thread(new Runnable() {

			@Override
			public void run() {

				Thread.currentThread().setName("sendNetworkDown Thread");
				JNIBridge.receivedEventString(28,
						"", "", -1);
			}
		});

		broadCastThread.start();

	}

	public Context getActivity() {

		return apiAgent.getActivity();
	}

	public String getBluetoothName() {

		return apiAgent.getBluetoothName();
	}

	/**
	 * This method is used to set the bluetooth headset connection state. Called
	 * from UI layer
	 */
	public void setBluetoothDevice(boolean isConnected,
			String bluetoothDeviceName, int bluetoothDeviceType) {

		if (apiAgent == null) {
			return;
		}

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"btDeviceName = " + bluetoothDeviceName);
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"btDevicetype = " + bluetoothDeviceType);
		// A null name or a type of -1 leaves the stored AppState value as it was, but the agent
		// still receives the name as passed, null included.
		if (bluetoothDeviceName != null) {
			AppState.bluetoothDeviceName = bluetoothDeviceName;
		}
		if (bluetoothDeviceType != -1) {
			AppState.bluetoothDeviceType = bluetoothDeviceType;
		}
		apiAgent.setBluetoothHeadsetState(isConnected, bluetoothDeviceName);
	}

	public boolean isBluetoothOn() {

		return apiAgent.isLiteClient();
	}

	public void acquireDoNotSleepWakeLock() {

		apiAgent.acquireDoNotSleepWakeLock();
	}

	/**
	 * This api is called when client wants to sendEventstream and currentTime
	 * to JNI layer.
	 * 
	 * @param currentTime
	 * @param eventStream
	 * @param messageId
	 */
	public void sendEventData(long currentTime, String eventStream,
			String messageId) {

		apiAgent.sendEventData(currentTime, eventStream, messageId);
	}

	public void sendMessageData(long currentTime, String eventStream,
			String messageId) {

		apiAgent.sendMessageData(currentTime, eventStream, messageId);
	}

	public void setReadyLatch(final CountDownLatch latch) {

		this.readyLatch = latch;
	}

	public void clearInstance() {

		// Drops only the static reference; anyone still holding the old manager keeps using it,
		// along with its executor and timer.
		instance = null;
	}

	public boolean loginToCc(String server, String port, String dcm,
			String dcmPort, boolean secure) {

		return false;
	}

	public boolean sendCcRequest(String request, boolean flag) {

		return false;
	}

	public UsbHeadsetEvent getUsbHeadsetState() {

		if (apiAgent == null) {
			return null;
		}
		// The connected or disconnected result comes from the agent's UI-ready flag, which
		// setSpeakerOn sets; with no agent the result is null.
		if (apiAgent.isUiReady()) {
			return UsbHeadsetEvent.ENUM_USB_HEADSET_CONNECTED;

		} else {
			return UsbHeadsetEvent.ENUM_USB_HEADSET_DISCONNECTED;
		}
	}

	/**
	 * Method returns the wired headset state.
	 * 
	 * @return WiredHeadsetState wired headset state
	 */
	public WiredHeadsetState getWiredHeadsetState() {

		if (apiAgent == null) {
			return null;
		}
		// Returns null when there is no agent, otherwise maps the agent's boolean to one of the
		// two enum states.
		if (apiAgent.isWiredHeadsetConnected()) {
			return WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED;

		} else {
			return WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED;
		}
	}

	public void updateAudioState() {

		if (apiAgent == null) {
			return;
		}
		apiAgent.updateAudioState();
	}

	/**
	 * Method returns the bluetooth headset state.
	 * 
	 * @return BluetoothHeadsetState bluetooth headset state
	 */
	public BluetoothHeadsetState getBluetoothHeadsetState() {

		if (apiAgent == null) {
			return null;
		}
		// Maps the agent's headset flag to the enum and logs which state was returned; null when
		// there is no agent.
		if (apiAgent.isBluetoothHeadsetConnected()) {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"----- getBluetoothHeadsetState() >> BT state = Connected");
			return BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED;

		} else {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"----- getBluetoothHeadsetState() >> BT state = Disconnected");
			return BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED;
		}
	}

	/**
	 * Displays the WakeLock status
	 */
	public void printWakeLockStatus() {

		if (apiAgent != null) {
			apiAgent.printWakeLockStatus();
		} else {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"printWakeLockStatus() >> APIAgent instance is NULL.");
		}

	}

	public String getOperatorName() {

		return apiAgent.getOperatorName();
	}

	public String getDeviceName() {

		return apiAgent.getDeviceName();
	}

	public void resumeAudio() {

		if (apiAgent != null) {
			apiAgent.initCblIpAddress();
		}
	}

	public void resumeSession() {

		if (apiAgent != null) {
			apiAgent.resumeSession();
		}
	}

	public void dispatchNetworkEvent(final int state) {

		try {
			// Up to four pool threads may take events at once, but sendNetworkEvent is
			// synchronized, so they run one after another, in an order that is not guaranteed. A
			// submission the pool refuses is caught and logged, not thrown.
			eventExecutor.execute(new Runnable() {

				@Override
				public void run() {

					// The pool thread keeps this name after the task ends until its next task
					// renames it.
					Thread.currentThread().setName(
							"Network_Events_thread" + state);
					PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
							"----executorService.execute():Netowrk Event Start id:"
									+ state);
					sendNetworkEvent(state);
					PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
							"----executorService.execute():Netowrk Event End id:"
									+ state);
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"----Exception in Network Events id:" + state);
		}
	}

	/**
	 * A fixed pool of four daemon threads, so queued network events do not keep the process alive.
	 */
	public ExecutorService eventExecutor = Executors.newFixedThreadPool(4,
			new ThreadFactory() {

				@Override
				public Thread newThread(final Runnable r) {

					Thread thread = Executors.defaultThreadFactory().newThread(
							r);
					thread.setDaemon(true);
					return thread;
				}
			});

	public synchronized void sendNetworkEvent(int networkIndicator) {

		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"-----SendNetworkEvent Start state=" + networkIndicator);
		// When the app-init feature flag is set and init is not finished, the event is dropped;
		// nothing here retries it later.
		if (FeatureFlags2.requireAppInit) {
			if (!PocMisc.getInstance().isAppInitDone()) {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"-----Appinit is notyet done so returning");
				return;
			}
		}

		// Polls for an IP address while the mobile network reports CONNECTED or mobile data is up.
		// A non-null address at index 1, or at index 0, sends 29 and ends the loop.
		if (networkIndicator == 6) {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"Entering 3G UP...");
			int timerCount = 0;
			String ipInfoResult[] = null;
			try {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"------- sleeping  Logic starts ---------");
				// To take care high priority is up but ip is null.
				while (APIAgent.getInstance().getMobileNetworkState() == NetworkInfo.State.CONNECTED ||
						isMobileDataUp()) {
					ipInfoResult = ClientIpAddressHandler.getInstance().getCellularIpAddresses();
					timerCount++;
					if (ipInfoResult[1] != null) {
						JNIBridge.receivedEventString(
								29, "", "", -1);
						PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
								"-------Device got LTE IP so Breaks || Polling is done and n/w up sent ---------");
						break;
					} else if (DeviceSpecificConfiguration.isCcClient() && (AppState.getAppState().getCarrierType() == CarrierType.ENUM_OFF_CARRIER)
						&& ipInfoResult[0] != null) {
							JNIBridge.receivedEventString(
									29, "", "", -1);
							PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
									"-------Device got LTE IP for CC client so Breaks || Polling is done and n/w up sent ---------");
							break;
					} else if (ipInfoResult[0] != null) {
						JNIBridge.receivedEventString(
								29, "", "", -1);
						PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
								"-------Device got LTE IP so Breaks || Polling is done and n/w up sent ---------");
						break;
					}
					// The pause comes before the limit check. timerCount passes 20 on the 21st
					// pass, so the loop makes at most 21 polls with 300 ms sleeps, about 6.3 s
					// under the manager lock.
					Thread.sleep(300);
					// timeout
					if (timerCount > 20) {
						break;
					}
				}

				// If the last poll found neither address, event 28 is sent. If the loop never ran,
				// ipInfoResult stays null and nothing is sent for event 6.
				if (ipInfoResult != null && ipInfoResult[0] == null &&
						ipInfoResult[1] == null) {
					PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
							"------ IP addresses are Null. So giving NETWORK_DOWN after max timeout");
					JNIBridge.receivedEventString(
							28, "", "", -1);
				}
			} catch (Exception exception) {
				// Any exception, including an interrupted sleep, ends the poll with only a log and
				// a stack trace.
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"------- 3G Up thread failed---------");
				exception.printStackTrace();
			}
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"------- Exiting 3G up---------");

		} else if (networkIndicator == 7) {

			JNIBridge.receivedEventString(28,
					"", "", -1);

		} else if (networkIndicator == 34) {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"------- Entering wifi Up---------");
			// Renames the pool thread; dispatchNetworkEvent renames it again when the thread's
			// next task starts.
			Thread.currentThread().setName("EVENT WIFI UP Thread");
			try {
				JNIBridge.receivedEventString(
						34, "", "", -1);
				if (AppState.getAppState().ptxOverDefaultNetwork
						&& !AppState.getAppState().ptxOverDefaultNetworkSet) { PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager", "Send PTX over Default Network...");
						PocMisc.getInstance().setDefaultNetwork(null);
						APIAgent.getInstance().setPttOverDefault(true);
					}
			} catch (Exception exception) {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"------- WiFi Up thread failed---------");
			}
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"------- Exiting wifi Up---------");

		} else if (networkIndicator == 35) {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"------- Entering wifi Down ---------");
			Thread.currentThread().setName("EVENT WIFI DOWN Thread");
			JNIBridge.receivedEventString(
					35, "", "", -1);
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"------- Exiting wifi Down---------");
		}
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
				"-----SendNetworkEvent End state=" + networkIndicator);
	}

	public void unsetAudio(int streamType, int secondaryMode) {

		try {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
					"unsetAudio call type :" + streamType);
			// Calls a static APIAgent method with both values; failures are printed and ignored.
			APIAgent.unsetAudioInCall(streamType, secondaryMode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getVolumeLevel() {

		if (apiAgent != null) {
			return apiAgent.getVolumeLevel();
		}
		// Returns 0 when there is no agent.
		return 0;
	}

	public String getStreamName() {

		return apiAgent.getStreamName();
	}

	public void attachContext(Context context) {

		if (apiAgent != null) {
			apiAgent.setContext(context);
		}
	}

	public void setBluetoothA2dpConnectionState(boolean value) {

		if (apiAgent == null) {
			return;
		}
		apiAgent.setBluetoothA2dpConnectionState(value);
	}

	public void setWiredHeadsetConnected(final boolean enable) {

		if (apiAgent == null) {
			return;
		}
		apiAgent.setWiredHeadsetConnected(enable);
	}

	public void setPttEnabled(boolean enable) {

		apiAgent.setPttEnabled(enable);
	}

	public void stopTones() {

		if (apiAgent != null) {
			apiAgent.resetAudioRoute();
		}
	}

	public void resetRouting() {

		if (apiAgent != null) {
			apiAgent.resetRouting();
		}
	}

	/**
	 * @param level
	 */
	public void vibrate(int level) {

		// Calls the agent without a null check; playTone and playInCallTones both reach this path.
		apiAgent.vibrate(level);
	}

	public void clearRoute() {

		if (apiAgent != null) {
			apiAgent.clearRoute();
		}
		return;
	}

	public void release3GClient() {

		if (apiAgent != null) {
			apiAgent.release3GClient();
		}
	}

	public void playToneIfAllowed(long tone) {

		if (apiAgent != null) {
			// The only check here is DND, which allowToneInDnd can override; nothing happens when
			// there is no agent.
			if (AppState.getAppState().isDndEnabled()) {
				if (!AppState.allowToneInDnd) {
					PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
							"Device in DND so no playTone!");
					return;
				}

			}
			apiAgent.playTone(tone, false);
		}
	}
	public void releaseMcifResource() {

		// The local variable hides the field. A non-null device exists only on the matching model,
		// so elsewhere this method does nothing.
		Object radioDevice = getRadioDevice();
		if (radioDevice != null) {
			try {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"Releasing the MCIF resource requested - Start");
				// getDeclaredMethod finds only methods the device's own class declares, not
				// inherited ones; each reflection failure logs its own message.
				Method method = radioDevice.getClass().getDeclaredMethod(
						"releaseResource");
				method.invoke(radioDevice);
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"Releasing the MCIF resource requested - End");
			} catch (NoSuchMethodException e) {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"Releasing the MCIF resource requested - No such Method");
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"Releasing the MCIF resource requested - Illegal Access");
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				PocLogger.logVerbose(
						"com.fenmezo.platform.DroidApiManager",
						"Releasing the MCIF resource requested - InvocationTarget Exception");
				e.printStackTrace();
			}
		}
	}

	public void releaseMcifResourceForUnreg() {

		Object radioDevice = getRadioDevice();
		if (radioDevice != null) {
			try {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"Releasing the MCIF resource requested for UNREG- Start");
				// Same reflective path as releaseMcifResource, with the unregistration variant of
				// the method name.
				Method method = radioDevice.getClass().getDeclaredMethod(
						"releaseResourceForUnreg");
				method.invoke(radioDevice);
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"Releasing the MCIF resource requested for UNREG - End");
			} catch (NoSuchMethodException e) {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"Releasing the MCIF resource requested for UNREG - No such Method");
				e.printStackTrace();
			} catch (IllegalAccessException e) {
				PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager",
						"Releasing the MCIF resource requested for UNREG - Illegal Access");
				e.printStackTrace();
			} catch (InvocationTargetException e) {
				PocLogger.logVerbose(
						"com.fenmezo.platform.DroidApiManager",
						"Releasing the MCIF resource requested for UNREG - InvocationTarget Exception");
				e.printStackTrace();
			}
		}
	}

	// ------------------------------------------------------------------
	// Members callers use under other names; each forwards to the API
	// agent or to the member above that does the same job.

	/** The network poll timer, under the name the lifecycle manager uses. */
	public final CountDownTimer networkTimer = networkCheckTimer;

	public boolean networkDownPending = false;
	public boolean networkDownDialogShown = false;
	public boolean doNotDisturb = false;
	public boolean usbHeadsetConnected = false;
	/**
	 * Starts true, so isSetupDone reports true unless some caller assigns this public field.
	 */
	public boolean setupDone = true;
	public boolean wifiBound = false;
	public boolean debugMode = false;
	public long tokenRetryCount = 0;
	/**
	 * setOption writes to this map and clearState empties it; nothing in this class reads it back.
	 */
	public final java.util.HashMap<String, Boolean> options = new java.util.HashMap<String, Boolean>();

	public void initialize(Context context) {
		// Just attaches the context to the agent; with no agent the call has no effect.
		attachContext(context);
	}

	/** The app is built for the operator, package or radio variant with this id. */
	public boolean isToneActive(int id) {
		// isToneActive, isOperatorBuild, isRadioType, isFeatureEnabled and isFlagSet all make this
		// same agent check with the same id.
		return apiAgent.isPttAppPackage(id);
	}

	public boolean isOperatorBuild(int id) {
		return apiAgent.isPttAppPackage(id);
	}

	public boolean isRadioType(int id) {
		return apiAgent.isPttAppPackage(id);
	}

	public boolean isFeatureEnabled(int id) {
		return apiAgent.isPttAppPackage(id);
	}

	/** The version code stored at the last activation (the callers compare it with getVolume, the current one). */
	public int getStoredVersion() {
		return apiAgent.getStoredVersion();
	}

	public boolean isBluetoothAudioActive() {
		// Needs both the agent's lite-client flag, which isBluetoothOn returns, and a connected
		// Bluetooth headset.
		return isBluetoothOn() && apiAgent.isBluetoothHeadsetConnected();
	}

	public boolean isWifiConnected() {
		return apiAgent.isWifiUp();
	}

	public boolean isNetworkAvailable() {
		return isNetworkValid();
	}

	public boolean hasValidNetwork() {
		return isNetworkValid();
	}

	public int getDataNetworkType() {
		return apiAgent.getNetworkType();
	}

	public void refreshNetworkInfo() {
		apiAgent.refreshNetwork();
	}

	public void refreshCellInfo() {
		apiAgent.refreshSimState();
	}

	public String getNetworkMcc() {
		return apiAgent.getCurrentMCC();
	}

	public String getNetworkMnc() {
		return apiAgent.getCurrentMNC();
	}

	public String getLac() {
		return apiAgent.getLAC();
	}

	public String getCellId() {
		return apiAgent.getCellID2();
	}

	public void bindWifiNetwork() {
		// The flag is set before the agent call, so it reads true even if applyImsProfile throws.
		wifiBound = true;
		apiAgent.applyImsProfile();
	}

	public void unbindWifiNetwork() {
		wifiBound = false;
		apiAgent.unregisterHighPriorityNetwork();
	}

	public void switchToWifi(boolean enable) {
		// Runs on the caller's thread, unlike onWifiEnabled and onWifiDisabled, so the caller
		// waits for the manager lock and the whole wifi change.
		onWifiSettingsChanged(enable, PocMisc.getInstance().isActive());
	}

	public void switchToMobileData(boolean enable) {
		apiAgent.setPttOverDefault(enable);
	}

	public void registerNetwork() {
		apiAgent.registerMobileNetworkListener();
	}

	public void unregisterNetwork() {
		apiAgent.unregisterFromBroadcasts();
	}

	public void setNetworkDownPending(boolean pending) {
		networkDownPending = pending;
	}

	public void showNetworkDownDialog() {
		networkDownDialogShown = true;
	}

	public void dismissNetworkDownDialog() {
		networkDownDialogShown = false;
	}

	public void setDoNotDisturb(boolean enable) {
		doNotDisturb = enable;
	}

	public boolean isForeground() {
		// isForeground, isInForeground, isAppInForeground and isAppOnForeground all return this
		// same agent value.
		return apiAgent.isAppInForeground();
	}

	public boolean isInForeground() {
		return apiAgent.isAppInForeground();
	}

	public boolean isAppInForeground() {
		return apiAgent.isAppInForeground();
	}

	public boolean isAppOnForeground() {
		return apiAgent.isAppInForeground();
	}

	public boolean canLaunchActivity() {
		// True when no activity is attached or the app is not in the foreground.
		return apiAgent.getActivity() == null || !apiAgent.isAppInForeground();
	}

	/** A native (GSM) call is up. */
	public boolean isNativeCallActive() {
		// Any call state other than TelephonyManager.CALL_STATE_IDLE, such as ringing or off-hook,
		// counts as active; isOnCall, isInCall and isPhoneActive all return this value.
		return apiAgent.getCallState() != android.telephony.TelephonyManager.CALL_STATE_IDLE;
	}

	public boolean isOnCall() {
		return isNativeCallActive();
	}

	public boolean isInCall() {
		return isNativeCallActive();
	}

	public boolean isPhoneActive() {
		return isNativeCallActive();
	}

	public int getCallType() {
		// Returns the raw agent call state, the same value getAudioRoute returns.
		return apiAgent.getCallState();
	}

	public boolean isCcLoggedIn() {
		return isCCLoggedIn();
	}

	public void playErrorTone(long tone) {
		playToneWithoutVibration(tone);
	}

	public boolean isInCallTone(long tone) {
		return isToneQueued(tone);
	}

	public boolean isAlertToneMuted() {
		return apiAgent.isSilentMode();
	}

	public void handleAlertTimer(int count) {
		apiAgent.repeatToneAlert();
	}

	public void flushAudio() {
		flushQueue();
	}

	public void stopAudioStream() {
		stopAudioSession();
	}

	public void setAudioStream(int audioMode) {
		setAudioInCall(audioMode);
	}

	public boolean isStreamActive(int streamType) {
		AudioManager audioManager = apiAgent.getAudioManager();
		// True only when an audio manager exists, the stream is not muted and the audio mode is
		// anything but MODE_NORMAL.
		return audioManager != null && audioManager.isStreamMute(streamType) == false && audioManager.getMode() != AudioManager.MODE_NORMAL;
	}

	public int getSampleRate() {
		AudioManager audioManager = apiAgent.getAudioManager();
		String rate = audioManager == null ? null : audioManager.getProperty(AudioManager.PROPERTY_OUTPUT_SAMPLE_RATE);
		// Returns 0 when there is no audio manager or the output sample rate property is absent; a
		// non-numeric property would make parseInt throw.
		return rate == null ? 0 : Integer.parseInt(rate);
	}

	public void resetAudioRoute() {
		resetRouting();
	}

	public void setUsbHeadsetConnected(boolean connected) {
		usbHeadsetConnected = connected;
	}

	public boolean isEndCallBlocked() {
		return apiAgent.isCallBlocked();
	}

	public boolean isEndKeyBlocked() {
		return apiAgent.isCallBlocked();
	}

	public boolean isSetupDone() {
		return setupDone;
	}

	public boolean isPttPlusSupported() {
		return apiAgent.hasCapability(3);
	}

	public void setRadioObject(Object radio) {
		radioDevice = radio;
	}

	public void sendData(long time, String type, String value) {
		sendEventData(time, type, value);
	}

	public void setTokenRetryCount(long count) {
		tokenRetryCount = count;
	}

	public void onLoginResponse() {
		tokenRetryCount = 0;
	}

	public void onActivationSuccess() {
		apiAgent.saveVersionName();
	}

	public void rollOverLogs() {
		PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager", "------- rollOverLogs ---------");
		PocLogger.rollOverLogs("cde_log_rollover");
	}

	@android.annotation.SuppressLint({"MissingPermission", "HardwareIds"})
	public String getImei() {
		android.telephony.TelephonyManager tm = apiAgent.getTelephonyManager();
		try {
			// Reads the IMEI for slot 0. A missing TelephonyManager, a null result or a
			// SecurityException from a missing permission all give "".
			String imei = tm == null ? null : tm.getImei(0);
			return imei == null ? "" : imei;
		} catch (SecurityException e) {
			return "";
		}
	}

	public String getAlternateImei() {
		return apiAgent.getImei();
	}

	public String getDeviceIdentifier() {
		return apiAgent.getDeviceId();
	}

	@android.annotation.SuppressLint({"MissingPermission", "HardwareIds"})
	public String getImsi() {
		android.telephony.TelephonyManager tm = apiAgent.getTelephonyManager();
		try {
			// Follows the same rule as getImei: no manager, null or SecurityException gives "".
			String imsi = tm == null ? null : tm.getSubscriberId();
			return imsi == null ? "" : imsi;
		} catch (SecurityException e) {
			return "";
		}
	}

	public String getClientUser() {
		return getSipUser();
	}

	public String getLocale() {
		return apiAgent.getLocale();
	}

	public String getTimeStamp() {
		return apiAgent.formatTimeStamp(System.currentTimeMillis());
	}

	public String getClientBuildVersion() {
		return getVersion();
	}

	public int getCurrentVersion() {
		return apiAgent.getCurrentVersionCode();
	}

	public int getSsiVersionId() {
		return apiAgent.getStoredVersion();
	}

	public double getProtocolVersion() {
		try {
			// Parses the agent's home MNC string, returned by getVersion, as a double; for example
			// "3" gives 3.0, and text that is not a number gives 0.
			return Double.parseDouble(getVersion());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	public String getClientBaseband() {
		String radio = Build.getRadioVersion();
		// Build.getRadioVersion can return null when the radio version is unknown; that case is
		// turned into "".
		return radio == null ? "" : radio;
	}

	public String getMarketplaceInfo() {
		Context context = getContext();
		if (context == null) {
			return "";
		}
		// Returns the package that installed this app, or "" when it is unknown or no context is
		// available.
		String installer = context.getPackageManager().getInstallerPackageName(context.getPackageName());
		return installer == null ? "" : installer;
	}

	public String getSpecialTones() {
		// Returns null for an empty tone map, otherwise the map's toString form.
		return apiAgent.getToneMap().isEmpty() ? null : apiAgent.getToneMap().toString();
	}

	/** The IPv4 address of the VPN tunnel interface (tun or ppp), or "" when none is up. */
	public String getVpnTunnelIpAddress() {
		try {
			// Walks the interfaces in enumeration order and returns the first IPv4 address of the
			// first interface that is up and whose name starts with tun or ppp. Interfaces with
			// only IPv6 addresses are passed over.
			for (java.net.NetworkInterface nif : java.util.Collections.list(java.net.NetworkInterface.getNetworkInterfaces())) {
				if (nif.isUp() && (nif.getName().startsWith("tun") || nif.getName().startsWith("ppp"))) {
					for (java.net.InetAddress address : java.util.Collections.list(nif.getInetAddresses())) {
						if (address instanceof java.net.Inet4Address) {
							return address.getHostAddress();
						}
					}
				}
			}
		} catch (java.net.SocketException e) {
			PocLogger.logVerbose("com.fenmezo.platform.DroidApiManager", "getVpnTunnelIpAddress " + e.getMessage());
		}
		return "";
	}

	public String getExternalStorageDir() {
		return apiAgent.getSdCardPath();
	}

	public String getPrivatePath() {
		return apiAgent.getFilesDirPath();
	}

	/** Where the config files are: the private store ConfigFilesCopier copies them to. */
	public String getConfigPath() {
		return getPrivatePath();
	}

	public String getConfigDirPath() {
		return getConfigPath();
	}

	public String getCblLogDirPath() {
		// Plain concatenation, so the result has a separator before cbl/ only if the agent's path
		// ends with one.
		return apiAgent.getFilesDirPath() + "cbl/";
	}

	// facade calls from PlatformApiDelegator
	public boolean isAvailable() {
		return apiAgent.isRunning();
	}

	public void configure(String key, String secret, String url, String token, boolean debug) {
		debugMode = debug;
	}

	public void setDebugMode(boolean debug) {
		debugMode = debug;
	}

	public void setOption(String name, boolean enable) {
		options.put(name, enable);
	}

	public void clearState() {
		// Clears the options map and the pending network-down flag; the other flags keep their
		// values.
		options.clear();
		networkDownPending = false;
	}

	public void refreshState() {
		apiAgent.refreshNetwork();
	}

	public int getSimState() {
		android.telephony.TelephonyManager tm = apiAgent.getTelephonyManager();
		// Returns SIM_STATE_UNKNOWN when the agent has no TelephonyManager.
		return tm == null ? android.telephony.TelephonyManager.SIM_STATE_UNKNOWN : tm.getSimState();
	}

	public boolean isFlagSet(int id) {
		return apiAgent.isPttAppPackage(id);
	}

	public boolean isPttKeySlotSupported() {
		return apiAgent.hasCapability(2);
	}

	public boolean isNetworkLossToneAllowed() {
		// Always the opposite of isAlertToneMuted.
		return !apiAgent.isSilentMode();
	}

	public boolean isWifiCallingSupported() {
		android.telephony.TelephonyManager tm = apiAgent.getTelephonyManager();
		// Needs a TelephonyManager, wifi up and a SIM in the SIM_STATE_READY state.
		return tm != null && apiAgent.isWifiUp() && tm.getSimState() == android.telephony.TelephonyManager.SIM_STATE_READY;
	}

	/** Binds PTX traffic to this network; null goes back to the default network. */
	public void selectPtxNetwork(android.net.Network network) {
		// The agent records the network first. The whole process is then bound through
		// ConnectivityManager, where null removes the binding, and the boolean result is stored as
		// the agent's session flag. Without a ConnectivityManager nothing is bound and the flag is
		// left unchanged.
		apiAgent.setNetwork(network);
		android.net.ConnectivityManager cm = apiAgent.getConnectivityManager();
		if (cm != null) {
			apiAgent.setSessionFlag(cm.bindProcessToNetwork(network));
		}
	}

	/** The home (SIM) MCC: the first three digits of the SIM operator. */
	public String getMcc() {
		String op = apiAgent == null ? null : apiAgent.getHomeSid();
		// For example, "123456" gives "123"; a null agent, a null string or fewer than three
		// characters gives "".
		return op != null && op.length() >= 3 ? op.substring(0, 3) : "";
	}

	/** The home (SIM) MNC. */
	public String getMnc() {
		// Returns the agent's home MNC unchanged, or "" when there is no agent.
		return apiAgent == null ? "" : apiAgent.getHomeMnc();
	}
}
