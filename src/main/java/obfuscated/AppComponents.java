/*
 * Routes Android activity lifecycle, screen-state broadcasts and settings calls into the app's
 * manager singletons and the static flags in AppState and FeatureFlags2. Most methods forward one
 * call to a manager such as AppInitManager, PocMisc, ServiceState2, KeyguardStateManager or
 * LifecyclePlugin. The logic lives in a few methods. handleScreenEvent turns screen-on,
 * screen-off, user-present and sub-display broadcasts into flag updates, window-flag changes and
 * callback-listener notices. applyOverlayFlags and resetWindowFlagsOnRestart decide when
 * lock-screen window flags are added. onAppCreate hands the activity to APIAgent, DroidApiManager
 * and LifecyclePlugin, and handleSwipeKill sets those same references back to null.
 */
package obfuscated;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebView;

import com.fenmezo.mcvideo.KodCamera;
import com.fenmezo.platform.IDMValidationMgr;

import java.io.File;

public class AppComponents {

	/**
	 * Log tag passed to every PocLogger call in this class; it is public, static and non-final, so
	 * other code can reassign it.
	 */
	public static String TAG = "CCFActivityLifeCycleAPIDelegator";

	/**
	 * Installs a process-wide default uncaught-exception handler wrapping refObj, but only when
	 * the context's package name equals the single literal below; for any other package the
	 * existing default handler is left as it is.
	 */
	public void installCrashHandler(Activity refObj, Context ctx1) {
		if (ctx1.getPackageName().equals("com.telefonica.ptt")) {
			Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(
					refObj));
		}
	}

	/**
	 * Minimizes only when all three checks pass: PTT is ready, the keyguard flag is set, and the
	 * device check returns true. It then clears the PTT-ready flag, so further calls do nothing
	 * until something sets it true again.
	 */
	public void minimizeIfNeeded() {
		if (PocMisc.getInstance().isPttReady()
				&& AppState.keyguardActive == true
				&& DeviceSpecificConfiguration.isNotXp3900Device()) {
			AppInitManager.getInstance().minimizeApp();
			PocMisc.getInstance().setPttReady(false);
		}
	}

	/**
	 * Tears down on a swipe kill. The destroy code runs first, while the activity references are
	 * still set, and then each reference is removed or nulled in turn. Any exception stops the
	 * remaining steps, leaves the later references untouched, and is only logged.
	 */
	public void handleSwipeKill() {
		try {
			AppState.callRinging = false;
			PocLogger.logVerboseFormat(TAG, "callRinging data onSwipeKill----->"
					+ AppState.callRinging);
			AppInitManager.getInstance().codeOfOnDestroy();
			APIAgent.getInstance().getActivities().remove(this);
			AppInitManager.getInstance().setScreenLocked(false);
			LifecyclePlugin.Instance.getInstance().setActivity(null);
			APIAgent.getInstance().setCurrentActivity(null);

			DroidApiManager.getInstance().attachActivity(null);
			clearCameraInstance();
		} catch (Exception e) {
			PocLogger.logVerboseFormat(TAG, "handleCodeOfOnDestroy>: "
					+ e.getMessage());
		}
	}

	public static boolean isVideoCallActive() {
		return PocMisc.getInstance().isVideoCallActive();
	}

	/**
	 * Queries the system KeyguardManager on every call, unlike isDeviceLocked, which asks
	 * KeyguardStateManager.
	 */
	public static boolean isKeyguardLocked(Context ctx) {
		boolean isKeyguardLocked = false;
		PocLogger.logVerboseFormat(TAG,
				"----------------ManageKeyguard initialize---------------");
		KeyguardManager mKeyguardManager = (KeyguardManager) ctx
				.getSystemService(Context.KEYGUARD_SERVICE);
		isKeyguardLocked = mKeyguardManager.isKeyguardLocked();
		return isKeyguardLocked;
	}

	/**
	 * Shared instance, created lazily by getInstance; it is public and non-final, so it can be
	 * replaced from outside.
	 */
	public static AppComponents instance;

	/**
	 * Creates the instance on the first call and returns the same one afterwards; the check has no
	 * synchronization.
	 */
	public static AppComponents getInstance() {

		if (instance == null) {
			instance = new AppComponents();
		}
		return instance;

	}

	/**
	 * A missing extra reads as false. A null intent leaves the previous PocMisc flag as it was,
	 * and the current value is still logged.
	 */
	public void handleMoveToBackground(Intent intent, Activity activity) {
		if (null != intent) {
			PocMisc.getInstance().setMoveToBackgroundOnSwipe(
					intent.getBooleanExtra("moveApptoBackgroundOnSwipe", false));
		}
		PocLogger.logVerboseFormat(TAG, "isMoveApptoBackgroundOnSwipe: "
				+ PocMisc.getInstance().isMoveToBackgroundOnSwipe());
	}

	/**
	 * Order matters here: the activity is registered with APIAgent and DroidApiManager, and
	 * settings are loaded, before codeOfOnCreate runs. Window flags are set last, on the UI
	 * thread.
	 */
	public void onAppCreate(Application applicationContext, Activity  activity) {
		APIAgent.getInstance().setCurrentActivity(activity);
		DroidApiManager.getInstance().attachActivity(activity);
		AppInitManager.getInstance().initSettings();
		LifecyclePlugin.Instance.getInstance().setActivity(activity);
		AppInitManager.getInstance().codeOfOnCreate(applicationContext,  activity);		
		AppInitManager.getInstance().setWindowFlagsOnUiThread();
	}	

	/**
	 * Dispatches on the intent's action; a null intent does nothing. A null action or missing
	 * extras throws inside the try, so the handler logs the error and stops, keeping any flags
	 * already changed.
	 */
	public void handleScreenEvent(Intent intent, Context ctx1, String ptxOnClickNotifyData) {
		if(null != intent) {
			try {
				boolean isdeviceLockState = false;
				// filter action based on intent
				String action = intent.getAction();
				// On screen off, hides the keyboard and stops activity tracking when H3 is
				// enabled. It sets the lock status to "true" and reports the display state,
				// passing !foregroundState as the first argument along with the device lock state.
				if (action.equals(Intent.ACTION_SCREEN_OFF)) {
					AppInitManager.getInstance().hideSoftKeyboard();
					PocLogger.logVerboseFormat(TAG,"--------- Intent.ACTION_SCREEN_OFF -----------");
					if (SdkFacade.isH3Enabled()) {
						AppComponents.getInstance().stopActivity();
					}
					UIController.getInstance().getCallbackListener().setLockStatus("true");
					AppState.screenOff = true;
					isdeviceLockState=KeyguardStateManager.getInstance().isDeviceLocked();
					UIController.getInstance().getCallbackListener().updateDisplayState(!AppState.foregroundState, isdeviceLockState);
					// Window flags are cleared only when the keyguard flag is off, no video call
					// is active, flags were set, no personal alerts are queued, and the screen is
					// not interactive. windowFlagsSet is then reset, so the flags are not cleared
					// again until they are set again.
					if(!AppState.keyguardActive 
						&& !isVideoCallActive())
					{
						if(AppState.windowFlagsSet == true 
							&& PoCAlertQueue.getInstance().getPersonalAlertCount() == 0
							&& AppInitManager.getInstance().isScreenInteractive() == false)
						{	
							PocLogger.logVerboseFormat(TAG, "Clear window flags, screen is off...");
							AppInitManager.getInstance().clearWindowFlags();
							AppState.windowFlagsSet = false;
						}
						// An alert that was posted and not cleared while the sub-LCD is supported
						// is marked as pending for the sub display.
						if(FeatureFlags2.subLcdSupported == true &&
							AppState.alertPosted && !AppState.alertCleared) {
							AppState.subLcdAlertPending = true;
						}
					}
					// The CDE is told about screen off only after all local state has been
					// updated.
					APIAgent.getInstance().informAppStateToCde(
							AppStateEvent.ENUM_EVENT_APP_SCREEN_OFF);
				} else if (action.equals(Intent.ACTION_SCREEN_ON)) {
					// screenOff is cleared before the CDE is informed, so the state is consistent
					// when the CDE reacts.
					AppState.screenOff = false;
					PocLogger.logVerboseFormat(TAG,"--------- Intent.ACTION_SCREEN_ON -----------");
					APIAgent.getInstance().informAppStateToCde(AppStateEvent.ENUM_EVENT_APP_SCREEN_ON);

					// The LED message is drawn only when the app is running, there is no emergency
					// state, screen-on is not blocked, and there is no active call (a remote
					// ambient call is allowed). The device model string must also not contain the
					// listed substring.
					if (AppInitManager.isAppRunning
							&& !EmrgCallsManager.emrgState
							&& !AppState.screenOnBlocked
							&& (!PocMisc.getInstance().isActiveCall()
									|| PocMisc.getInstance().isRemoteAmbientCallActive())
							&& !Build.MODEL.contains("sq80x")) {
						LedDisplayController.getInstance().prepareDrawMsgText(LedDisplayController.getInstance().getEmergencyInfo());
					}
					// For a posted, uncleared alert, both branches set alertOnSubLcd to true; only
					// background-call mode also resets subScreenOff. Example: alertPosted=true,
					// alertCleared=false, background mode false gives alertOnSubLcd=true with
					// subScreenOff unchanged.
					if (FeatureFlags2.subLcdSupported == true) {
						if (AppState.alertPosted && !AppState.alertCleared
								&& SettingsManager2.getInstance().isBackgroundCallMode() == true) {
							AppState.subScreenOff = false;
							PocLogger.logVerboseFormat(TAG, "GlobalSettingsAgent.IS_ALERT_POSTED is reset to true");
							AppState.alertOnSubLcd= true;
							PocLogger.logVerboseFormat(TAG, "ACTION_SUB_SCREEN_ON ::"+AppState.alertOnSubLcd);
						}
						else if (AppState.alertPosted && !AppState.alertCleared
								&& SettingsManager2.getInstance().isBackgroundCallMode() == false) {
							AppState.alertOnSubLcd= true;
						}
					}
				} else if (action.equals(Intent.ACTION_USER_PRESENT)) {
					// User present is handled only while the app is in the foreground and not
					// already marked backgrounded.
					PocLogger.logVerboseFormat(TAG, "--------- Intent.ACTION_USER_PRESENT -----------");
					boolean lockState = false;
					boolean fgState = AppState.foregroundState; 
					lockState = KeyguardStateManager.getInstance().isDeviceLocked();
					if (fgState && !AppInitManager.getInstance().isAppBackgrounded()) {// application in foreground
						PocLogger.logVerboseFormat(TAG, "lockstate:ACTION_USER_PRESENT. fgState = " + fgState 
								+ ", lockState = " + lockState);
						// fgState is true here, so the first argument is always false, paired with
						// the freshly read lock state.
						UIController.getInstance().getCallbackListener().updateDisplayState(!fgState, lockState);
						UIController.getInstance().getCallbackListener().setLockStatus("false");
						// Notification click data is passed on only when non-null; a null value
						// keeps whatever the settings state already holds.
						if (ptxOnClickNotifyData != null) {
							PocLogger.logVerboseFormat(TAG, " ptxOnClickNotifyData = " + ptxOnClickNotifyData);
							UIController.getInstance().getSettingsState().setNotificationData(ptxOnClickNotifyData);
						}	
						PocLogger.logVerboseFormat(TAG, "after notification click data given");
						// Marking the app backgrounded makes the next USER_PRESENT skip this block
						// until something sets the flag back to false.
						AppInitManager.getInstance().setAppBackgrounded(true);
					}
				} else if (action
						.equals("com.kyocera.android.intent.action.SUB_SCREEN_OFF")
						|| action.equals("com.fenmezo.intent.action.SUB_SCREEN_OFF")) {
					// Either of the two sub-screen-off actions clears any pending sub-screen-off
					// and marks the sub screen off.
					PocLogger.logVerboseFormat(TAG,
							"--------- ACTION_SUB_SCREEN_OFF received-----------");
					if (AppState.pendingSubScreenOff) {
						AppState.pendingSubScreenOff = false;
					}
					AppState.subScreenOff = true;

					// With a posted, uncleared alert, both branches clear alertOnSubLcd;
					// background-call mode only changes what gets logged.
					if (FeatureFlags2.subLcdSupported == true) {
						if (AppState.alertPosted && !AppState.alertCleared
								&& SettingsManager2.getInstance().isBackgroundCallMode() == true) {
							PocLogger.logVerboseFormat(TAG, "GlobalSettingsAgent.IS_ALERT_POSTED is reset to false");
							AppState.alertOnSubLcd = false;
							PocLogger.logVerboseFormat(TAG, "ACTION_SUB_SCREEN_OFF ::"+ AppState.alertOnSubLcd);
						}
						else if (AppState.alertPosted && !AppState.alertCleared
								&& SettingsManager2.getInstance().isBackgroundCallMode() == false) {
							AppState.alertOnSubLcd = false;
						}
					}
				} else if (action.equals("jp.kyocera.sublcd.SCREEN_STATE")) {
					// getExtras() is dereferenced directly, so an intent with no extras throws
					// into the catch. A missing "state" key reads as false and takes the OFF path.
					if(intent.getExtras().getBoolean("state")){
						PocLogger.logVerboseFormat(TAG, "--------- SUB_SCREEN_JP_INTENT-----ON-----" + intent.getExtras().getBoolean("state"));
						// ON path, matching ACTION_SUB_SCREEN_ON, except that subScreenOff is
						// reset only in background-call mode.
						if (FeatureFlags2.subLcdSupported == true) {
							if (AppState.alertPosted && !AppState.alertCleared
									&& SettingsManager2.getInstance().isBackgroundCallMode() == true) {
								AppState.subScreenOff = false;
								PocLogger.logVerboseFormat(TAG, "GlobalSettingsAgent.IS_ALERT_POSTED is reset to true");
								AppState.alertOnSubLcd= true;
								PocLogger.logVerboseFormat(TAG, "ACTION_SUB_SCREEN_ON ::"+AppState.alertOnSubLcd);
							}
							else if (AppState.alertPosted && !AppState.alertCleared
									&& SettingsManager2.getInstance().isBackgroundCallMode() == false) {
								AppState.alertOnSubLcd= true;
							}
						}
					}
					else{
						PocLogger.logVerboseFormat(TAG, "---------SUB_SCREEN_JP_INTENT-----OFF-----" + intent.getExtras().getBoolean("state"));
						// OFF path clears alertOnSubLcd for a posted, uncleared alert, but unlike
						// ACTION_SUB_SCREEN_OFF it neither sets subScreenOff nor clears
						// pendingSubScreenOff.
						if (FeatureFlags2.subLcdSupported == true) {
							if (AppState.alertPosted && !AppState.alertCleared
									&& SettingsManager2.getInstance().isBackgroundCallMode() == true) {
								PocLogger.logVerboseFormat(TAG, "GlobalSettingsAgent.IS_ALERT_POSTED is reset to false");
								AppState.alertOnSubLcd = false;
								PocLogger.logVerboseFormat(TAG, "ACTION_SUB_SCREEN_OFF ::"+ AppState.alertOnSubLcd);
							}
							else if (AppState.alertPosted && !AppState.alertCleared
									&& SettingsManager2.getInstance().isBackgroundCallMode() == false) {
								AppState.alertOnSubLcd = false;
							}
						}
					}
				} else if (action.equals("com.kyocera.android.intent.action.SUB_SCREEN_ON")
						|| action.equals("com.fenmezo.intent.action.SUB_SCREEN_ON")) {
					// subScreenOff is reset here for every sub-screen-on action, whatever the
					// feature flag or alert state.
					AppState.subScreenOff = false;
					if (FeatureFlags2.subLcdSupported == true) {
						if (AppState.alertPosted && !AppState.alertCleared
								&& SettingsManager2.getInstance().isBackgroundCallMode() == true) {
							AppState.subScreenOff = false;
							PocLogger.logVerboseFormat(TAG, "GlobalSettingsAgent.IS_ALERT_POSTED is reset to true");
							AppState.alertOnSubLcd= true;
							PocLogger.logVerboseFormat(TAG, "ACTION_SUB_SCREEN_ON ::"+AppState.alertOnSubLcd);
						}
						else if (AppState.alertPosted && !AppState.alertCleared
								&& SettingsManager2.getInstance().isBackgroundCallMode() == false) {
							AppState.alertOnSubLcd= true;
						}
					}
					// Any other action falls through every branch untouched; only the
					// sub-screen-on branch logs the action.
					PocLogger.logVerboseFormat(TAG,"--------- ACTION received -----------:" + action);
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				// The exception is both printed and logged; the method returns normally, and
				// broadcast handling continues with the next intent.
				PocLogger.logVerboseFormat(TAG, "exception in screenListner api", ex);
			}
		}
	}

	/**
	 * On API 29 and above, the overlay-permission flag is refreshed from canDrawOverlays; below
	 * that, the stored flag is kept. Window flags change only while the permission is missing.
	 */
	public void applyOverlayFlags(Context mContext, Activity mainRef) 
	{
		int sdkVersion = Build.VERSION.SDK_INT;
		// The permission is checked against DroidApiManager's context, not the mContext parameter.
		if (sdkVersion >= Build.VERSION_CODES.Q && Settings.canDrawOverlays(DroidApiManager.getContext())) {
			FeatureFlags2.overlayPermissionMissing = false;
		} else if (sdkVersion >= Build.VERSION_CODES.Q && !Settings.canDrawOverlays(DroidApiManager.getContext())) {
			FeatureFlags2.overlayPermissionMissing = true;
		}
		if (FeatureFlags2.overlayPermissionMissing == true) {
			boolean lockState = false;
			lockState = KeyguardStateManager.getInstance().isDeviceLocked();
			PocLogger.logVerboseFormat(TAG, "lockState: " + lockState);
			// With none of keyguard, full-screen, lockscreen override or video call active, flags
			// are added only for queued personal alerts on a locked device. Example: 2 alerts and
			// locked adds SHOW_WHEN_LOCKED|TURN_SCREEN_ON without KEEP_SCREEN_ON.
			if (!AppState.keyguardActive
					&& !AppState.isFullScreenMode()
					&& !AppState.lockscreenOverride
					&& !PocMisc.getInstance().isVideoCallActive()) 
			{
				if (PoCAlertQueue.getInstance().getPersonalAlertCount() > 0
						&& lockState == true) {
					// show over the lock screen and turn the screen on
					mainRef.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
							| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
				}
			} else {
				// When any of those four conditions holds, the screen is also kept on, and a
				// registered app listener is notified.
				mainRef.getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
						| WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
						| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
				if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
					LifecyclePlugin.Instance.getInstance().getAppListener().notifyAppEvent();
				}
			}
		}

	}

	/**
	 * The lock state is read on every call. Flags are re-added only after an activity restart, and
	 * only if the keyguard, full-screen, override or video-call flag is set or the device is
	 * locked.
	 */
	public void resetWindowFlagsOnRestart() 
	{
		boolean lockState = KeyguardStateManager.getInstance().isDeviceLocked();
		if ((AppState.keyguardActive
				|| AppState.isFullScreenMode()
				|| AppState.lockscreenOverride
				|| PocMisc.getInstance().isVideoCallActive()
				|| lockState) && AppState.activityRestarted) 
		{
			PocLogger.logVerboseFormat(TAG, "Resetting Windows flags after activity restartced :" + AppState.activityRestarted);
			AppInitManager.getInstance().addWindowFlags();
		}
	}

	/**
	 * The same path is stored both as the alert tone and as the selected ring path.
	 */
	public void saveAlertTone(String selectedRingtonePath) 
	{
		SettingsManager2.getInstance().setAlertTone(selectedRingtonePath);
		SettingsManager2.getInstance().setSelectedRingPath(selectedRingtonePath);
	}

	/**
	 * Stores the path under ENUM_SETTINGS_MESSAGE_ALERT and as the selected message ring path.
	 */
	public void applyMessageAlertTone(SettingsKey key, String selectedRingtonePath) 
	{
		SettingsManager2.getInstance().setGcmAlertTone(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT, selectedRingtonePath);
		SettingsManager2.getInstance().setSelectedRingPathMsg(selectedRingtonePath);
	}

	/**
	 * Releases resources, then clears the service ready state (clearStateReady always writes
	 * false), and finally marks the app as not started.
	 */
	public void resetState() {
		this.releaseResources();
		this.noOp();
		this.clearStateReady(false);
		AppState.appStarted = false;
	}

	/**
	 * Runs only when the mission locker setting is enabled. It re-enables the feature, records the
	 * start as IDM-requested, and opens the IDM validation connection.
	 */
	public void initMissionLocker() {
		if(SettingsManager2.getInstance().isMLockerEnabled()) {
			FeatureFlags2.missionLockerDisabled= false;
			AppState.startReqFromIdm= true;
			IDMValidationMgr.getInstance().initConnection();
		}
	}

	/**
	 * Runs only when the setting is still disabled. The intent's extra (false if absent) is stored
	 * as the enable setting, so a true value enables initMissionLocker on later calls.
	 */
	public void handleMissionLockerIntent(Intent intent) {
		 if (null != intent &&  !SettingsManager2.getInstance().isMLockerEnabled()) 
		 {
			 PocLogger.logVerboseFormat(TAG,"MissionLocker app starting PTT app" + intent.getExtras());
			 AppState.startReqFromIdm = intent.getBooleanExtra("startReqFromIDMValidation", false);
			 SettingsManager2.getInstance().setMLockerSupportEnable(AppState.startReqFromIdm);
			 PocLogger.logVerboseFormat(TAG,"MissionLocker Flag startReqFromIDMValidation ---> " + AppState.startReqFromIdm);
		 }
	}

	/**
	 * While overlay permission is missing, this detaches the app-state listener, resets the call
	 * direction and notifies a registered app listener.
	 */
	public void resetOverlayCallState() {
		if(FeatureFlags2.overlayPermissionMissing) {
			UIController.appState.setAppStateListener(null);
			UIController.appState.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);
			if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
				LifecyclePlugin.Instance.getInstance().getAppListener().notifyAppEvent();
			}
		}
	}

	/**
	 * Same reset as resetOverlayCallState, but unconditional and without notifying the app
	 * listener.
	 */
	public void resetCallDirection() {
		UIController.appState.setAppStateListener(null);
		UIController.appState.setCallDirection(CallDirection.ENUM_DIR_UNKNOWN);
	}

	/**
	 * Sets activityRestarted but never clears it; it stays true until other code resets it.
	 */
	public void checkActivityRestarted() {
		PocLogger.logVerboseFormat(TAG, "-------Entering onCreate() isActivityRestarted: " 
	+ AppState.activityRestarted);
		PocLogger.logVerboseFormat(TAG, "-------Entering onCreate() within isAppRestartFeatureSupported : -true isActivityRestarted: "
			+ AppState.activityRestarted);
		CdeInterface cdeInterface = (CdeInterface)ServiceRegistry.getInstance().getInterface(
			InterfaceType.ENUM_CDE_INTERFACE);
		// && binds tighter than ||, so this reads ((CDE present and state != 1) or task onCreate
		// called) and app init. Example: CDE state 1, task onCreate true, app init true sets the
		// flag; a null CDE with task onCreate false leaves it.
		if ((cdeInterface != null && cdeInterface.getState() != 1 || AppInitManager.getInstance().isTaskOnCreateCalled()) 
			&& PocMisc.getInstance().isAppInit()) 
		{
			AppState.activityRestarted = true;
			PocLogger.logVerboseFormat(TAG,"-------Entering onCreate() isActivityRestarted : -"
			+ AppState.activityRestarted);

		}

	}


/**
 * Static pass-throughs to DeviceSpecificConfiguration and LifecyclePlugin, usable without the
 * singleton.
 */
public static boolean isRequestIgnoreOptionEnabled() {
	return DeviceSpecificConfiguration.isRequestIgnoreOptionEnabled();
	}
public static void startNetworkService() {
	LifecyclePlugin.Instance.getInstance().startNetworkService();
	}

public static boolean isXp3900Or5900Device() {
	return DeviceSpecificConfiguration.isXp3900Or5900Device();
	}

public static boolean shouldMoveAppToBgOnNewIntent() {
	return DeviceSpecificConfiguration.shouldMoveAppToBgOnNewIntent();
	}

public String getAppTag() {
	return AppInitManager.getAppTag();
	}

public boolean isMainTabShown() {
	return UIController.getInstance().isMainTabShown();
	}

public boolean isTaskOnCreateCalled() {
	return AppInitManager.getInstance().isTaskOnCreateCalled();
	}

public int getServiceState() {
	return ServiceState2.getInstance().getState();
	}

/**
 * Returns AppInitManager's cached object as-is; callers must cast it to the type they expect.
 */
public Object getCachedObject() {
	return AppInitManager.getInstance().getCachedObject();
	}

public WebView getWebView() {
	return AppInitManager.getInstance().getWebView();
	}



public String getUserAgent() {
	return AppInitManager.getInstance().getUserAgent();
	}

public Activity getActivity() {
	return APIAgent.getInstance().getActivity();
	}

public boolean isTabletForContext(Context context) {
	return DeviceSpecificConfiguration.isTabletForContext(context);
	}

public String getLastError() {
	return AppInitManager.getInstance().getLastError();
	}

public boolean getAppLaunchUsingLauncherApk() {
	return AppInitManager.getInstance().getAppLaunchUsingLauncherApk();
	}

public boolean isCcLoggedIn() {
	return DroidApiManager.getInstance().isCcLoggedIn();
	}

public boolean isPhoneActive() {
	return ServiceState2.getInstance().isPhoneActive();
	}

public boolean isPhoneStateEnabled() {
	return ServiceState2.getInstance().isStateEnabled();
	}

public boolean isInitDone() {
	return AppInitManager.getInstance().isInitDone();
	}

public boolean isDeviceLocked() {
	return KeyguardStateManager.getInstance().isDeviceLocked();
	}

public void clearAlertOnLockScreen() {
	KeyguardStateManager.getInstance().setAlertOnLockScreen(false);
	}

/**
 * The argument is ignored; the ready state is always set to false.
 */
public void clearStateReady(boolean paramBoolean) {
	ServiceState2.getInstance().setStateReady(false);
	}

public void clearCameraInstance() {
	KodCamera.getInstance().setInstanceToNull();
	}

public Uri getTempUri() {
	return AppInitManager.getInstance().getTempUri();
	}

public Uri getContentUri() {
	return AppInitManager.getInstance().getContentUri();
	}

/**
 * Unlike clearStateReady, the argument is passed through unchanged.
 */
public void setStateReady(boolean paramBoolean) {
	ServiceState2.getInstance().setStateReady(paramBoolean);
	}

public void setAppListener(AppListener appListener) {
	LifecyclePlugin.Instance.getInstance().setAppListener(appListener);
	}

public boolean isPttActive() {
	return AppInitManager.getInstance().isPttActive();
	}

public void setAppLaunchUsingLauncherApk(boolean paramBoolean) {
	AppInitManager.getInstance().setAppLaunchUsingLauncherApk(paramBoolean);
	}

public void setEventCallback(EventCallback event) {
	LifecyclePlugin.Instance.getInstance().setEventCallback(event);
	}

public void setPluginCallback(SubLcdDisplay pluginCallback) {
	LifecyclePlugin.Instance.getInstance().setPluginCallback(pluginCallback);
	}

public void setEngineListener(EngineListener engineListener) {
	LifecyclePlugin.Instance.getInstance().setServiceListener(engineListener);
	}

public void setCanOverlayRequested(boolean paramBoolean) {
	AppInitManager.getInstance().setCanOverlayRequested(paramBoolean);
	}

public boolean isPttReady() {
	return PocMisc.getInstance().isPttReady();
	}

/**
 * Only hands the context to KeyguardStateManager; no audio focus is requested here.
 */
public void initAudioFocus(Context context) {
	KeyguardStateManager.getInstance().setContext(context);
	}

public void initApplication(Context context, Application application) {
	AppInitManager.getInstance().initialize(context, application);
	}

public void setLastKeyAction(int paramInt) {
	AppInitManager.getInstance().setLastKeyAction(paramInt);
	}

public void setAppVersion(String paramString) {
	AppInitManager.getInstance().setAppVersion(paramString);
	}

public void setAppTag(String paramString) {
	AppInitManager.setAppTag(paramString);
	}

public void releaseResources() {
	AppInitManager.getInstance().releaseResources();
	}

public void setLastError(String paramString) {
	AppInitManager.getInstance().setLastError(paramString);
	}

public void setTaskOnCreateCalled(boolean paramBoolean) {
	AppInitManager.getInstance().setTaskOnCreateCalled(paramBoolean);
	}

public void setPhoneStateEnabled(boolean paramBoolean) {
	ServiceState2.getInstance().setStateEnabled(paramBoolean);
	}

public void handlePttConfig(Intent paramIntent) {
	AppInitManager.getInstance().extractPttConfigZip(paramIntent);
	}

public void setPttReady(boolean paramBoolean) {
	PocMisc.getInstance().setPttReady(paramBoolean);
	}

public void taskOnCreate() {
	AppInitManager.getInstance().taskOnCreate();
	}

public void setWebView(WebView webView) {
	LifecyclePlugin.Instance.getInstance().setWebView(webView);
	}

public void setImageSelection(Bitmap bitmap) {
	AppInitManager.getInstance().setImageSelection(bitmap);
	}

public void releaseActivity() {
	APIAgent.getInstance().releaseActivity();
	}

public void stopAudioRecorder() {
	UIController.getInstance().stopAudioRecorder();
	}

/**
 * Acquires DroidApiManager's do-not-sleep wake lock; no call state is changed here.
 */
public void resetCallState(){
	DroidApiManager.getInstance().acquireDoNotSleepWakeLock();
	}

public void initSettings() {
	AppInitManager.getInstance().initSettings();
	}

public void dismissVideoSourceMenu(){
	VideoCallHandler.getInstance().dismissVideoSourceMenu();

	}

public void trackAppEvent(AppEventType event) {
	UIController.getInstance().trackAppEvent(event);
	}

/**
 * dismissVideoSourceMenuAlt2 below makes the same call, so both methods behave identically.
 */
public void dismissVideoSourceMenuAlt() {
	VideoCallHandler.getInstance().dismissVideoSourceMenuAlt();
	}

public void dismissVideoSourceMenuAlt2() {
	VideoCallHandler.getInstance().dismissVideoSourceMenuAlt();
	}

public void refreshOverlayState() {
	AppInitManager.getInstance().refreshOverlayState();
	}

public boolean validateDeviceIntegrity() {
	return RootDetector.getInstance().validateDeviceIntegrity(DroidApiManager.getContext());
	}

public void handleCameraResult(Uri paramUri) {
	AppInitManager.getInstance().handleCameraResult(paramUri);
	}

/**
 * Delegates to AppInitManager's deleteRecursively2.
 */
public void deleteRecursively(File paramFile) {
	AppInitManager.getInstance().deleteRecursively2(paramFile);
	}

public void setCameraPreviewOrientation() {
	VideoCallHandler.getInstance().setCameraPreviewOrientation();
	}

public void cropImage(Uri paramUri, boolean paramBoolean) {
	AppInitManager.getInstance().cropImage(paramUri, paramBoolean);
	}

public void reinitialize() {
	AppInitManager.getInstance().reinitialize();
	}

public boolean isBluetoothEnabled() {
	return AppInitManager.getInstance().isBtEnabled();
	}

public void killAppService() {
	AppInitManager.getInstance().killAppService();
	}

public void addWindowFlags() {
	AppInitManager.getInstance().addWindowFlags();
	}

public void startPimContactsSync() {
	UIController.getInstance().startPimContactsSync();
	}

public void minimizeApp() {
	AppInitManager.getInstance().minimizeApp();
	}

public boolean isOverlayRequested() {
	return AppInitManager.getInstance().isOverlayRequested();
	}

public void setDrxMode(int mode, int duration) {
	AppInitManager.getInstance().setDrxMode(mode, duration);
	}

public void startPauseResumeTimer() {
	AppInitManager.getInstance().startPauseResumeTimer();
	}

public void handleNonTouchKeyEvent(KeyEvent keyEvent) {
	AppInitManager.getInstance().handleNonTouchKeyEvent(keyEvent);
	}

public boolean isConfigDirExists(Context context) {
	return ConfigFilesCopier.getInstance().isConfigDirExists(context);
	}

public void deleteTempAvatarImage() {
	AppInitManager.getInstance().deleteTempAvatarImage();
	}

public void releaseLockState() {
	UIController.getInstance().getLockState().releaseLock();
	}

public void clearTempAvatarImage() {
	AppInitManager.getInstance().clearTempAvatarImage();
	}

public void clearWindowFlags() {
	AppInitManager.getInstance().clearWindowFlags();
	}

public void onResumeActions() {
	AppInitManager.getInstance().onResumeActions();
	}

public void openCameraApp() {
	AppInitManager.getInstance().openCameraApp();
	}

public void pickImageFromGallery() {
	AppInitManager.getInstance().pickImageFromGallery();
	}

public void deleteMediaImage(String paramString) {
	AppInitManager.getInstance().deleteMediaImage(paramString);
	}

public void copyPttFiles() {
	EngOptionManager.getInstance().copyPTTFilestoSdcard();
	}

/**
 * Same call as stopActivityTracking; handleScreenEvent uses this one on screen off when H3 is
 * enabled.
 */
public void stopActivity() {
	APIAgent.getInstance().stopActivityTracking();
	}

public String getAppVersion() {
	return AppInitManager.getInstance().getAppVersion();
	}

/**
 * Empty body; resetState calls it between releasing resources and clearing the ready state.
 */
public void noOp() {}

/**
 * The host app's StubAppUtil instance, loaded by AppInitManager; null when there is none.
 */
public Object getStubUtilInstance() {
	return AppInitManager.getInstance().obj;
	}

public Activity getCurrentActivity() {
	return APIAgent.getInstance().getCurrentActivity();
	}

/**
 * Set only through setCallbackListener; handleScreenEvent notifies UIController's callback
 * listener, not this field.
 */
public CallbackDispatchListener callbackListener;

public void setCallbackListener(CallbackDispatchListener listener) {
	callbackListener = listener;
	}

public void stopActivityTracking() {
	APIAgent.getInstance().stopActivityTracking();
	}

/**
 * A call from outside the app is about to be placed.
 */
public void prepareForCall() {
	SdkFacade.prepareCall();
	}

public void onOidcViewCreated() {
	// Marks the OIDC screen visible; nothing in this class sets it back to hidden.
	SdkFacade.setOidcScreenVisible(true);
	}

/**
 * Reads the flag on each call, so changes to FeatureFlags2 show up right away.
 */
public static boolean isDocumentPickerDisabled() {
	return FeatureFlags2.documentPickerDisabled;
	}

}
