/*
 * Routes most calls from app code to the classes that actually hold the state, so callers can use
 * one entry point instead of reaching into each. Most static methods read or write public static
 * fields of AppState directly. Instance methods use the AppState object cached in settings at
 * construction, fetch AppState, ServiceState2, VideoSessionManager or PocMisc through
 * getInstance() on each call, or look up the CbLite and CDE interfaces in ServiceRegistry. Because
 * the values live in those classes, code that reads the same field elsewhere sees what was set
 * here. An instance must exist, via getInstance or the constructor, before any method that
 * dereferences settings.
 */
package obfuscated;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.speech.tts.TextToSpeech;

import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;

import java.io.IOException;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single access point that forwards to AppState, ServiceState2 and the
 * CbLite component. Most static accessors read or write AppState's static fields directly, so
 * the facade holds no state of its own apart from the settings reference.
 */
public class SdkFacade{
	/**
	 * Lazily created by getInstance with no locking, so two threads calling it at once can each
	 * build a separate SdkFacade. That is harmless only while the constructor does nothing beyond
	 * fetching the AppState singleton.
	 */
	public static SdkFacade instance;
	/**
	 * Assigned only in the constructor and never reassigned here. Every instance method that calls
	 * settings.something dereferences it without a null check, so it depends on
	 * AppState.getInstance() having returned an object at construction.
	 */
	public AppState settings=null ;
	/**
	 * Caches the AppState singleton once. Instance methods that use settings reach the store
	 * held at construction time, while the other methods call AppState.getInstance() on each
	 * use.
	 */
	public SdkFacade(){
		// Captured once. A later change to what AppState.getInstance() returns is seen by the
		// methods that call getInstance() each time, but not by the methods that go through this
		// field.
		settings=AppState.getInstance();
	}

	public static SdkFacade getInstance(){
		// Only a call that finds the field null constructs. Every later call returns the stored
		// object, so settings stays bound to whatever AppState.getInstance() returned on that
		// first call.
		if(instance==null){
			instance= new SdkFacade ();
		}
		return instance;
	}
	 /**
	  * Calendar.getInstance() is set to the current moment, and getTimeInMillis gives milliseconds
	  * since the epoch in UTC. The device time zone therefore does not change the value, even
	  * though a new Calendar is built on each call.
	  */
	 public static long currentTimeMillis(){
		return Calendar.getInstance().getTimeInMillis();
	}
	 /**
	  * The CbLite interface is looked up in ServiceRegistry on every call and cast to
	  * CbLiteBridge. If the registry holds an object of another type, the cast throws
	  * ClassCastException. If it holds null, the attachActivity call throws NullPointerException.
	  */
	 public void initCbLite(Activity activity){
		((CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE)).attachActivity(activity);
	}
	 /**
	  * Uses the same registry lookup and cast as initCbLite and keeps nothing between calls, so
	  * the answer always comes from the object registered at that moment.
	  */
	 public boolean isCbLiteConnected(){
		return ((CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE)).isConnected();
	}
	 /**
	  * Only IOException is caught. It is logged and turned into a null return, so a caller must
	  * check for null instead of catching. Any unchecked exception from AppState still propagates.
	  */
	 public Bitmap rotateImageIfRequired(Context context, Bitmap bitmap, Uri uri){
		try {
			return settings.rotateImageIfRequired(context, bitmap, uri);
		} catch (IOException e) {
			PocLogger.error("com.sylenor.apis.GroupAPIImpls", "Exception in rotateImageIfRequired" + e.getMessage());
			return null;
		}
	}
	 /**
	  * Like the other one-line static setters below, this writes an AppState static field with no
	  * listener call, persistence or validation in this class. The new value is simply what the
	  * matching getter returns next.
	  */
	 public static void setPendingFlag(boolean flag){
		AppState.pendingFlag = flag;
	}
	 public static void registerReceiver(BroadcastReceiver pReceiver){
		AppState.registerReceiver(pReceiver);
	}
	 public static boolean isLoggedIn(){
		return AppState.loggedIn;
	}
	 public static void setGroupCallActive(boolean flag){
		AppState.groupCallActive = flag;
	}
	 public static boolean isAutoAnswer(){
		return AppState.autoAnswer;
	}
	 public static void setReceiverClass(Class class1){
		AppState.setReceiverClass(class1);
	}
	 public static boolean isEmergencyMode(){
		return AppState.emergencyMode;
	}
	 public static void setFloorControlEnabled(boolean flag){
		AppState.floorControlEnabled = flag;
	}
	 public static void setDeviceName(String value){
		AppState.deviceName = value;
	}
	 public static boolean isLocationSharingEnabled(){
		return AppState.locationSharingEnabled;
	}
	 public static boolean isCallInProgress(){
		return AppState.callInProgress;
	}
	 public static void setSpeakerphoneEnabled(boolean flag){
		AppState.speakerphoneEnabled = flag;
	}
	 /**
	  * Returns the AppState field itself, not a copy made here. A caller that adds to or removes
	  * from this JSONArray changes the list that every other reader of AppState.groupList gets.
	  */
	 public static JSONArray getGroupList(){
		return AppState.groupList;
	}
	 public static JSONArray getContactList(){
		return AppState.contactList;
	}
	 public static boolean isBackgroundMode(){
		return AppState.backgroundMode;
	}
	 /**
	  * Unlike the neighbouring setters, this goes through an AppState method instead of assigning
	  * the field. Whatever that method does beyond storing the array applies here too.
	  */
	 public static void setChannelList(JSONArray array){
		AppState.setChannelList(array);
	}
	 public static void setPttLocked(boolean flag){
		AppState.pttLocked = flag;
	}
	 public static void setVibrateEnabled(boolean flag){
		AppState.vibrateEnabled = flag;
	}
	 public static boolean isNotificationsEnabled(){
		return AppState.notificationsEnabled;
	}
	 public static void setKeepScreenOn(boolean flag){
		AppState.keepScreenOn = flag;
	}
	 public static void setMuted(boolean flag){
		AppState.muted = flag;
	}
	 public static boolean isMapViewEnabled(){
		return AppState.mapViewEnabled;
	}
	 public static void setEncryptionEnabled(boolean flag){
		AppState.encryptionEnabled = flag;
	}
	 public static void setCallInProgress(boolean flag){
		AppState.callInProgress = flag;
	}
	 public static void setRecordingEnabled(boolean flag){
		AppState.recordingEnabled = flag;
	}
	 public static void setHeadsetConnected(boolean flag){
		AppState.headsetConnected = flag;
	}
	 /**
	  * A fixed value in this class. It does not depend on AppState or on anything the server
	  * sends.
	  */
	 public static int getProtocolVersion(){
		return 2;
	}
	 public static boolean isPttLocked(){
		return AppState.pttLocked;
	}
	 public static void setBluetoothEnabled(boolean flag){
		AppState.bluetoothEnabled = flag;
	}
	 public static void setServerConfig(JSONObject jobject){
		AppState.serverConfig = jobject;
	}
	 /**
	  * A fixed count held in this class, not a setting stored in AppState.
	  */
	 public static int getMaxRetries(){
		return 3;
	}
	 public static boolean isRegistered(){
		return AppState.registered;
	}
	 /**
	  * A fixed sentinel returned by this class, with no AppState lookup.
	  */
	 public static int getInvalidId(){
		return -1;
	}
	 public static boolean isNetworkAvailable(){
		// Gives the same answer as the instance method isNetworkConnected, since both call
		// AppState.isNetworkAvailable().
		return AppState.isNetworkAvailable();
	}
	 public static void setLoggedIn(boolean flag){
		AppState.loggedIn = flag;
	}
	 public static boolean isSosActive(){
		return AppState.sosActive;
	}
	 public static void setSilentMode(boolean flag){
		AppState.silentMode = flag;
	}
	 public static void setAudioFocusHeld(boolean flag){
		AppState.audioFocusHeld = flag;
	}
	 public static void setDndEnabled(boolean flag){
		AppState.dndEnabled = flag;
	}
	 public static void setGpsTrackingEnabled(boolean flag){
		AppState.gpsTrackingEnabled = flag;
	}
	 public static void setLowBandwidthMode(boolean flag){
		AppState.lowBandwidthMode = flag;
	}
	 public static TextToSpeech getTextToSpeech(){
		return AppState.textToSpeech;
	}
	 public static boolean isFirstLaunch(){
		return AppState.firstLaunch;
	}
	 public static void setDarkTheme(boolean flag){
		AppState.darkTheme = flag;
	}
	 public static String getServerAddress(){
		return AppState.serverAddress;
	}
	 public static String getSessionId(){
		return AppState.sessionId;
	}
	 public static boolean isMuted(){
		return AppState.muted;
	}
	 public static void setDebugLogging(boolean flag){
		AppState.setDebugLogging(flag);
	}
	 /**
	  * Dereferences AppState.textToSpeech directly. If that field has not yet been assigned, the
	  * call throws NullPointerException instead of returning false.
	  */
	 public static boolean isSpeaking(){
		return AppState.textToSpeech.isSpeaking();
	}
	 /**
	  * appInForeground is an instance field on the AppState object, unlike the static flags around
	  * it. It is therefore read through getInstance(), and setAppInForeground writes it the same
	  * way.
	  */
	 public static boolean isAppInForeground(){
		return AppState.getInstance().appInForeground;
	}
	 public static boolean isCameraActive(){
		return AppState.cameraActive;
	}
	 public static boolean isFloorGranted(){
		return AppState.floorGranted;
	}
	 /**
	  * Reads SettingsManager2, not AppState. setVibrateEnabled writes AppState.vibrateEnabled,
	  * which this getter does not consult, so a value set there is not what this returns.
	  */
	 public static boolean isVibrateEnabled(){
		return SettingsManager2.getInstance().isVibrateEnabled();
	}
	 public static boolean isOfflineMode(){
		return AppState.offlineMode;
	}
	 public static void setVolumeLevel(int i){
		AppState.setVolumeLevel(i);
	}
	 public static boolean isScreenLocked(){
		return AppState.screenLocked;
	}
	 public static void setWifiOnly(boolean flag){
		AppState.wifiOnly = flag;
	}
	 public static String getDeviceName(){
		return AppState.deviceName;
	}
	 public static boolean isGroupCallActive(){
		return AppState.groupCallActive;
	}
	 public static void setLocationSharingEnabled(boolean flag){
		AppState.locationSharingEnabled = flag;
	}
	 public static void setLoginActivityClass(Class class1){
		AppState.setLoginActivityClass(class1);
	}
	 public static LandingPage getLandingPage(){
		return AppState.landingPage;
	}
	 public static boolean isDarkTheme(){
		return AppState.darkTheme;
	}
	 public static void setMainActivityClass(Class class1){
		AppState.setMainActivityClass(class1);
	}
	 /**
	  * Reads the same field as isPttLocked. Both names return an identical value.
	  */
	 public static boolean getPttLocked(){
		return AppState.pttLocked;
	}
	 public static void setNotificationsEnabled(boolean flag){
		AppState.notificationsEnabled = flag;
	}
	 public static boolean isPushToTalkEnabled(){
		return AppState.pushToTalkEnabled;
	}
	 /**
	  * An alias of isPushToTalkEnabled: both return AppState.pushToTalkEnabled.
	  */
	 public static boolean hasPushToTalk(){
		return AppState.pushToTalkEnabled;
	}
	 public static void setUploadPending(boolean flag){
		AppState.uploadPending = flag;
	}
	 public static void setSyncEnabled(boolean flag){
		AppState.syncEnabled = flag;
	}
	 public static boolean isAdminUser(){
		return AppState.adminUser;
	}
	 /**
	  * Returns the stored flag alone. isVideoEnabled also requires
	  * DeviceCapabilities.videoSupported, so with the flag true on an unsupported device this
	  * returns true while isVideoEnabled returns false.
	  */
	 public static boolean getVideoEnabledSetting(){
		return AppState.videoEnabled;
	}
	 public static boolean isRoamingAllowed(){
		return AppState.roamingAllowed;
	}
	 public static boolean isEncryptionEnabled(){
		return AppState.encryptionEnabled;
	}
	 public static boolean isPresenceVisible(){
		return AppState.presenceVisible;
	}
	 public static JSONArray getMessageList(){
		return AppState.messageList;
	}
	 public static void setAppInForeground(boolean flag){
		AppState.getInstance().appInForeground = flag;
	}
	 /**
	  * Reaches AppState through a fresh getInstance() call. The instance method setSpeakerOn makes
	  * the same call on the cached settings object, and setSpeakerphoneEnabled writes a separate
	  * static field.
	  */
	 public static void enableSpeaker(boolean flag){
		AppState.getInstance().setSpeakerOn(flag);
	}
	 public static void setServerAddress(String value){
		AppState.serverAddress = value;
	}
	 public static void setLastSyncTime(long value){
		AppState.lastSyncTime = value;
	}
	 public static void setServiceClass(Class class1){
		AppState.setServiceClass(class1);
	}
	 public static JSONArray getUserList(){
		return AppState.userList;
	}
	 public static void setSessionId(String value){
		AppState.sessionId = value;
	}
	 public static void setRegionCode(String value){
		AppState.regionCode = value;
	}
	 /**
	  * Instance method that still fetches AppState through getInstance() instead of using
	  * settings.
	  */
	 public boolean isBluetoothScoOn(){
		return AppState.getInstance().isBluetoothScoOn();
	}
	 public void initSettings(Context context){
		settings.init(context);
	}
	 public String getAppVersion(){
		return AppState.getInstance().getAppVersion();
	}
	 /**
	  * Always passes true to logout. This class offers no variant that passes false.
	  */
	 public void forceLogout(){
		AppState.getInstance().logout(true);
	}
	 public boolean isNetworkConnected(){
		return AppState.isNetworkAvailable();
	}
	 public boolean isRegistering(){
		return settings.isRegistering();
	}
	 public boolean isPttPressed(){
		return settings.isPttPressed();
	}
	 /**
	  * Returns the boxed Long unchanged. If settings returns null, the null reaches the caller,
	  * and auto-unboxing it into a long would throw NullPointerException.
	  */
	 public Long getLastActivityTime(){
		return settings.getLastActivityTime();
	}
	 /**
	  * Writes ServiceState2, a store separate from AppState. getServiceState reads the value back
	  * from the same singleton.
	  */
	 public void setServiceState(int i){
		ServiceState2.getInstance().setState(i);
	}
	 public boolean isServiceActive(){
		return ServiceState2.getInstance().isActive();
	}
	 public int getBatteryLevel(){
		return settings.getBatteryLevel();
	}
	 public long getSessionStartTime(){
		return settings.getSessionStartTime();
	}
	 public boolean isEncryptionSupported(){
		return AppState.getInstance().isEncryptionSupported();
	}
	 public void setNightMode(boolean flag){
		AppState.getInstance().setNightMode(flag);
	}
	 public void setLocationUpdates(boolean flag){
		settings.setLocationUpdates(flag);
	}
	 public void setAutoRejoin(boolean flag){
		AppState.getInstance().setAutoRejoin(flag);
	}
	 public ActionType getActionType(){
		return AppState.actionType;
	}
	 public boolean isOnline(){
		return AppState.getInstance().isOnline();
	}
	 public boolean isCallActive(){
		return settings.isCallActive();
	}
	 public void setRecordCalls(boolean flag){
		settings.setRecordCalls(flag);
	}
	 /**
	  * retryCount is an instance field of the AppState object. incrementRetryCount and
	  * resetRetryCount change the same field, so this returns their combined effect.
	  */
	 public long getRetryCount(){
		return AppState.getInstance().retryCount;
	}
	 public void reconnect(){
		settings.reconnect();
	}
	 public void setShowNotifications(boolean flag){
		AppState.getInstance().setShowNotifications(flag);
	}
	 /**
	  * The only synchronized method here. It locks this facade object, so concurrent getDeviceId
	  * calls on the same instance run one at a time, while other methods take no lock.
	  */
	 public synchronized String getDeviceId(){
		return settings.getDeviceId();
	}
	 public int getServiceState(){
		return ServiceState2.getInstance().getState();
	}
	 public void setStatusMessage(String s){
		AppState.getInstance().setStatusMessage(s);
	}
	 public boolean isServiceRunning(){
		return settings.isServiceRunning();
	}
	 public boolean isMicMuted(){
		return settings.isMicMuted();
	}
	 public void setMicMuted(boolean flag){
		settings.setMicMuted(flag);
	}
	 public void setAudioMode(boolean flag, boolean flag1){
		settings.setAudioMode(flag, flag1);
	}
	 public int getNetworkType(){
		return settings.getNetworkType();
	}
	 public void clearCache(){
		settings.clearCache();
	}
	 public void setSessionTimeout(long sessionTimeout){
		settings.setSessionTimeout(sessionTimeout);
	}
	 public String getUserId(){
		return settings.getUserId();
	}
	 /**
	  * A plain ++ on the shared field with no lock. For example, a count of 4 becomes 5. Two
	  * threads incrementing at once can both read 4 and both store 5.
	  */
	 public void incrementRetryCount(){
		AppState.getInstance().retryCount++;
	}
	 public boolean isServiceIdle(){
		return ServiceState2.getInstance().isIdle();
	}
	 public void setEchoCancellation(boolean flag){
		settings.setEchoCancellation(flag);
	}
	 public String getAppLabel(Context context){
		return settings.getAppLabel(context);
	}
	 public boolean isFirstRun(){
		return settings.isFirstRun();
	}
	 /**
	  * Chains through getAudioConfig(). If settings returns no audio config object, the call
	  * throws NullPointerException instead of returning a default rate.
	  */
	 public int getSampleRate(){
		return settings.getAudioConfig().getSampleRate();
	}
	 public ProfileInfo getProfile(){
		return settings.getProfile();
	}
	 public boolean isProfileComplete(){
		return AppState.getInstance().isProfileComplete();
	}
	 public void setCompressMedia(boolean flag){
		settings.setCompressMedia(flag);
	}
	 public int getUnreadCount(){
		return settings.getUnreadCount();
	}
	 public boolean isHandsFree(){
		return settings.isHandsFree();
	}
	 public boolean isMediaUploading(){
		return settings.isMediaUploading();
	}
	 public void startLocationTracking(){
		settings.startLocationTracking();
	}
	 public boolean isInitialized(){
		return AppState.initialized;
	}
	 public void stopLocationTracking(){
		settings.stopLocationTracking();
	}
	 public boolean isTokenValid(){
		return settings.isTokenValid();
	}
	 /**
	  * Sets the counter back to 0, so the next incrementRetryCount yields 1.
	  */
	 public void resetRetryCount(){
		AppState.getInstance().retryCount = 0;
	}
	 public void setAutoDownload(boolean flag){
		AppState.getInstance().setAutoDownload(flag);
	}
	 public void setPttTimeout(int i){
		settings.setPttTimeout(i);
	}
	 public void setBeepEnabled(boolean flag){
		settings.setBeepEnabled(flag);
	}
	 public boolean isRecording(){
		return settings.isRecording();
	}
	 /**
	  * Reads a public field on the cached settings object directly instead of calling a getter, so
	  * the value is whatever was last assigned to it there.
	  */
	 public int getVideoWidth(){
		return settings.videoWidth;
	}
	 public boolean isTablet(){
		return AppState.getInstance().isTablet();
	}
	 public void setSpeakerOn(boolean flag){
		settings.setSpeakerOn(flag);
	}
	 public int getVideoHeight(){
		return settings.videoHeight;
	}
	 /**
	  * The plugin counts as active exactly while a callback is registered. The answer flips to
	  * false as soon as the callback reference becomes null.
	  */
	 public static boolean isPluginActive(){
		return LifecyclePlugin.Instance.getInstance().getPluginCallback() != null;
	}
	 public static boolean isWakeScreenEnabled(){
		return AppState.wakeScreenEnabled;
	}
	 public static boolean isWakeLockDisabled(){
		return AppState.wakeLockDisabled;
	}
	 public static boolean isSilentProfileActive(){
		return AppState.silentProfileActive;
	}
	 public static boolean isCallOnHold(){
		return AppState.callOnHold;
	}
	 public static boolean isIncomingCallRinging(){
		return AppState.incomingCallRinging;
	}
	 public static boolean isPtxVideoRecordingStarted(){
		return AppState.ptxVideoRecordingStarted;
	}
	 public static boolean isPtxAudioRecordingStarted(){
		// Recording state comes from PocMisc, not from AppState. This differs from
		// isPtxVideoRecordingStarted, which reads an AppState flag.
		return PocMisc.getInstance().isPtxAudioRecording();
	}
	 public static boolean isMediaPlaying(){
		return AppState.mediaPlaying;
	}
	 public static boolean isH3Enabled(){
		return AppState.h3Enabled;
	}
	 public static boolean isErrorDisplayEnabled(){
		return AppState.errorDisplayEnabled;
	}
	 public static boolean isDebugMode(){
		return AppState.debugMode;
	}
	 public static boolean isPhoneCallActive(){
		return AppState.phoneCallActive;
	}
	 public static String getCustomCallLabel(){
		return AppState.customCallLabel;
	}
	 public static JSONArray getFloorMembers(){
		return AppState.floorMembers;
	}
	 public static JSONArray getCallMembers(){
		return AppState.callMembers;
	}
	 public static void setGroupRequestShown(boolean value){
		AppState.groupRequestShown = value;
	}
	 public static String getSelfTelUri(){
		return AppState.selfTelUri;
	}
	 public static boolean isSubLcdNotificationShown(){
		return AppState.subLcdNotificationShown;
	}
	 public static void setSubLcdNotificationShown(boolean value){
		AppState.subLcdNotificationShown = value;
	}
	 public static boolean isSubLcdTextRetained(){
		return AppState.subLcdTextRetained;
	}
	 public static String getPrimaryId(){
		return AppState.primaryId;
	}
	 public static void setPrimaryId(String value){
		AppState.primaryId = value;
	}
	 public static boolean hasActiveCall(){
		return AppState.activeCall;
	}
	 public static boolean hasPendingCall(){
		return AppState.pendingCall;
	}
	 public static void setAnnunciatorIconShown(boolean value){
		AppState.annunciatorIconShown = value;
	}
	 public static JSONObject getCallInfoJson(){
		return AppState.callInfoJson;
	}
	 public static boolean isEndCallDisabled(){
		return AppState.endCallDisabled;
	}
	 public static boolean isRunning(){
		return AppState.running;
	}
	 public static String getDefaultTarget(){
		return AppState.defaultTarget;
	}
	 public static void setLoginFailureShown(boolean value){
		AppState.loginFailureShown = value;
	}
	 public static int getSecondaryRoamingMode(){
		return AppState.secondaryRoamingMode;
	}
	 public static boolean isRoaming(){
		return AppState.roaming;
	}
	 public static void setRoaming(boolean value){
		AppState.roaming = value;
	}
	 public static boolean isPlatformCheckEnabled(){
		return AppState.platformCheckEnabled;
	}
	 public static boolean isAutostartSupported(){
		return AppState.autostartSupported;
	}
	 public static boolean isContactSyncSuspended(){
		return AppState.contactSyncSuspended;
	}
	 public static long getLastContactSyncTime(){
		return AppState.lastContactSyncTime;
	}
	 public static void setLastContactSyncTime(long value){
		AppState.lastContactSyncTime = value;
	}
	 public static String getActiveFs(){
		// Looks up the CDE interface in ServiceRegistry on each call and casts it to CdeInterface.
		// A wrong registered type raises ClassCastException, and a missing one raises
		// NullPointerException.
		return ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).getActiveFeatureSet();
	}
	 public static boolean isFakeUiSupported(){
		return AppState.fakeUiSupported;
	}
	 public static void setConnectionFlag(boolean value){
		AppState.connectionFlag = value;
	}
	 public static boolean isReadPhoneStateDialogShown(){
		return PocMisc.getInstance().isReadPhoneStateDialogShown();
	}
	 public static boolean isBluetoothPermissionNotNeeded(){
		return AppState.bluetoothPermissionNotNeeded;
	}
	 public static boolean isCleanupNeeded(){
		return AppState.cleanupNeeded;
	}
	 public static void setStartupFlag(boolean value){
		AppState.startupFlag = value;
	}
	 public static void setVideoFlag(boolean value){
		AppState.videoFlag = value;
	}
	 public static void setLaunchFlag(boolean value){
		AppState.launchFlag = value;
	}
	 public static boolean isBackgroundRestrictionCheckEnabled(){
		return AppState.backgroundRestrictionCheckEnabled;
	}
	 public static boolean isNonStandardLogin(){
		return AppState.nonStandardLogin;
	}
	 public static boolean isApnConfigParsed(){
		return AppState.apnConfigParsed;
	}
	 public static void setApnConfigParsed(boolean value){
		AppState.apnConfigParsed = value;
	}
	 public static void setApnConfigLoaded(boolean value){
		AppState.apnConfigLoaded = value;
	}
	 public static boolean isINetAvailable(){
		return AppState.iNetAvailable;
	}
	 public static void setServiceStarted(boolean value){
		AppState.serviceStarted = value;
	}
	 public static boolean isBackgroundLaunchPending(){
		return AppState.backgroundLaunchPending;
	}
	 public static void setBackgroundLaunchPending(boolean value){
		AppState.backgroundLaunchPending = value;
	}
	 public static boolean isInBackground(){
		// Background state comes from AppInitManager, a different source from the appInForeground
		// field read by isAppInForeground.
		return AppInitManager.getInstance().isAppInBackground();
	}
	 public static boolean isSecondaryLaunchPending(){
		return AppState.secondaryLaunchPending;
	}
	 public static void setSecondaryLaunchPending(boolean value){
		AppState.secondaryLaunchPending = value;
	}
	 public static void setCbLiteFlag(boolean value){
		AppState.cbLiteFlag = value;
	}
	 public static void setEndingCall(boolean value){
		AppState.endingCall = value;
	}
	 public static boolean isCbLiteRunning(){
		return AppState.cbLiteRunning;
	}
	 public static boolean isSsoEnabled(){
		return FeatureFlags.isSsoEnabled();
	}
	 public static String getSavedUser(){
		return AppState.savedUser;
	}
	 public static String getSavedCredential(){
		return AppState.savedCredential;
	}
	 public static boolean isEulaAccepted(){
		return AppState.eulaAccepted;
	}
	 public static int getLoggedInState(){
		// Returns the ServiceState2 constant, not the current state. Compare it with getLoginState
		// to test whether the service is logged in now.
		return ServiceState2.STATE_LOGGED_IN;
	}
	 // The engine's login is under way (ENUM_STATE_APP_LOGIN_IN_PROGRESS)
	 public static boolean isLoginInProgress(){
		return CdeLifecycleManager.getInstance().getState() == 18;
	}
	 public static String getCarrier(){
		return AppState.carrier;
	}
	 public static void setAuthCode(String value){
		AppState.authCode = value;
	}
	 // The engine's init is done once KN_OnInitCompleteCB marked the state ready
	 public static boolean isCdeInitDone(){
		return ServiceState2.getInstance().isReady();
	}
	 public static void setUnitFlag(boolean value){
		AppState.unitFlag = value;
	}
	 public static void setUnitState(boolean value){
		AppState.unitState = value;
	}
	 public static void setEngMenuUnlocked(boolean value){
		AppState.engMenuUnlocked = value;
	}
	 public static void setOidcScreenVisible(boolean value){
		AppState.oidcScreenVisible = value;
	}
	 public static void setAlertTonePlaying(boolean value){
		AppState.alertTonePlaying = value;
	}
	 public static void setEmergencyAlertState(boolean value){
		AppState.emergencyAlertState = value;
	}
	 public static boolean isSubLcdAvailable(){
		return AppState.subLcdAvailable;
	}
	 public static void setLedOptionsShown(boolean value){
		AppState.ledOptionsShown = value;
	}
	 public static boolean isServerConnected(){
		return AppState.serverConnected;
	}
	 public static void setInfoObject(JSONObject value){
		AppState.infoObject = value;
	}
	 public static boolean isPreemptionInProgress(){
		return AppState.preemptionInProgress;
	}
	 public static boolean isHotMic(){
		return AppState.hotMic;
	}
	 public static void setHotMic(boolean value){
		AppState.hotMic = value;
	}
	 public static boolean isStartupPending(){
		return AppState.startupPending;
	}
	 public static void setG3Value(String value){
		AppState.g3Value = value;
	}
	 public static boolean isPlatformViewEnabled(){
		return AppState.platformViewEnabled;
	}
	 // The feature bits the page set before init go to the engine when it starts (startEngine)
	 public static void setFeatureBitsPending(boolean value){
		// The public name differs from the AppState method it calls, setClientFsPending. The flag
		// is kept on the AppState object, not in a static field.
		AppState.getInstance().setClientFsPending(value);
	}
	 public static boolean isBackgroundRestrictionEnabled(){
		return AppState.backgroundRestrictionEnabled;
	}
	 public static void setBackgroundRestrictionEnabled(boolean value){
		AppState.backgroundRestrictionEnabled = value;
	}
	 public static boolean isReadoutEnabled(){
		return AppState.readoutEnabled;
	}
	 public static void setExternalActivityOpen(boolean value){
		AppState.externalActivityOpen = value;
	}
	 public static void setVideoCaptureOpen(boolean value){
		AppState.videoCaptureOpen = value;
	}
	 public static void setVideoCaptureRequested(boolean value){
		AppState.videoCaptureRequested = value;
	}
	 public static boolean getSpeechAvailable(){
		return AppState.speechAvailable;
	}
	 public static boolean isRecordingBlocked(){
		return AppState.recordingBlocked;
	}
	 public static void setRecordingBlocked(boolean value){
		AppState.recordingBlocked = value;
	}
	 public static boolean isLocationAvailable(){
		return AppState.locationAvailable;
	}
	 public static void setLocationAvailable(boolean value){
		AppState.locationAvailable = value;
	}
	 public static boolean isCapturePending(){
		return AppState.capturePending;
	}
	 public static void setCapturePending(boolean value){
		AppState.capturePending = value;
	}
	 public static void setImageCaptureOpen(boolean value){
		AppState.imageCaptureOpen = value;
	}
	 public static boolean isPeriodicLocationActive(){
		return AppState.periodicLocationActive;
	}
	 public static void setPeriodicLocationActive(boolean value){
		AppState.periodicLocationActive = value;
	}
	 public static void setLocationInterval(int value){
		AppState.locationInterval = value;
	}
	 public static void setSubscriptionArray(JSONArray value){
		AppState.subscriptionArray = value;
	}
	 public static JSONObject getUserInfo(){
		return AppState.getInstance().getUserInfo();
	}
	 public static boolean isEulaChanged(){
		return AppState.eulaChanged;
	}
	 public static boolean isEmergencyActive(){
		return AppState.emergencyActive;
	}
	 public static boolean isVideoCallInProgress(){
		return PocMisc.getInstance().isVideoCallActive();
	}
	 public static ActionType getPttAction(){
		return AppState.pttAction;
	}
	 public static int getRoamingMode(){
		return AppState.getInstance().roamingMode;
	}
	 public static void setReboot(boolean value){
		AppState.getInstance().setReboot(value);
	}
	 public static void setAppUiReady(boolean value){
		AppState.appUiReady = value;
	}
	 public static boolean isActivated(){
		return AppState.getInstance().isActivated();
	}
	 public static boolean isUseWifiEnabled(){
		return AppState.getInstance().isUseWifiEnabled();
	}
	 public static boolean isMcpttUser(){
		return AppState.getInstance().isMcpttUser();
	}
	 public static int getNetworkMode(){
		return AppState.getInstance().getNetworkMode();
	}
	 public static boolean isCbLiteEnabled(){
		// Reads cbLiteFlag, which setCbLiteFlag writes. isCbLiteRunning reads a separate field, so
		// the two can disagree.
		return AppState.cbLiteFlag;
	}
	 public static boolean isActivityRestarted(){
		return AppState.activityRestarted;
	}
	 public static void setActivityRestarted(boolean value){
		AppState.activityRestarted = value;
	}
	 public static int getLoginState(){
		// Reads the live login state from ServiceState2, which can be compared against the
		// constant from getLoggedInState.
		return ServiceState2.getInstance().getLoginState();
	}
	 public static boolean isCallActivityLaunched(){
		return AppState.callActivityLaunched;
	}
	 public static void setAuthRequestUri(String value){
		AppState.authRequestUri = value;
	}
	 public static void setAuthRedirectUri(String value){
		AppState.authRedirectUri = value;
	}
	 public static void setEngMenuCounter(int value){
		AppState.setEngMenuCounter(value);
	}
	 public static boolean isAppStartFromBootup(){
		return AppState.appStartFromBootup;
	}
	 public static void setAppStartFromBootup(boolean value){
		AppState.appStartFromBootup = value;
	}
	 public static ClientType getInterOpMode(){
		return AppState.getInstance().getInterOpMode();
	}
	 public static boolean isCallSetupPending(){
		return AppState.callSetupPending;
	}
	 public static void setCallSetupPending(boolean value){
		AppState.callSetupPending = value;
	}
	 public static long getMaxAttachmentSize(){
		return AppState.getInstance().getMaxAttachmentSize();
	}
	 public static void resetState(){
		AppState.getInstance().resetState();
	}
	 /**
	  * Returns the same ptxCount field as getPtxMessageCount. resetPtxCount sets it to 0, and
	  * refreshPtxMessageCount has AppState recompute it.
	  */
	 public static long getUnreadPtxCount(){
		return AppState.getInstance().ptxCount;
	}
	 public static long getPtxMessageCount(){
		return AppState.getInstance().ptxCount;
	}
	 public static void resetPtxCount(){
		AppState.getInstance().ptxCount = 0;
	}
	 public static void refreshPtxMessageCount(){
		AppState.getInstance().refreshPtxCount();
	}
	 /**
	  * Equivalent to calling setEngMenuCounter(0).
	  */
	 public static void resetEngMenuCounter(){
		AppState.setEngMenuCounter(0);
	}
	 public static String getAppName(Context context){
		return AppState.getInstance().getAppLabel(context);
	}
	 // The notification title is the app's label
	 public static String getNotificationTitle(Context context){
		// Makes the same call as getAppName, so both return the same string for a given context.
		return AppState.getInstance().getAppLabel(context);
	}
	 // True when the package that created the request is one the app trusts
	 public static boolean isTrustedPackage(String packageName){
		// A null name short-circuits to false without calling AppState. For example,
		// isTrustedPackage(null) returns false, and any non-null name is decided by AppState.
		return packageName != null && AppState.getInstance().isTrustedPackage(packageName);
	}
	 public static void setFlagPair(boolean roamingEnabled, boolean roamingChecked){
		// Turns the boolean into the int that getRoamingMode returns: true stores 1 and false
		// stores 0.
		AppState.getInstance().roamingMode = roamingEnabled ? 1 : 0;
		// The second flag goes to the static roaming field. For example, setFlagPair(true, false)
		// makes getRoamingMode return 1 while isRoaming returns false.
		AppState.roaming = roamingChecked;
	}
	 public static void setAuthMsgId(long value){
		AppState.authMsgId = value;
	}
	 public static int getDefaultLevel(){
		// Comes from Levels and does not read AppState.level, so a value stored through setLevel
		// does not change it.
		return Levels.getDefaultLevel();
	}
	 public static void setLevel(int level){
		AppState.level = level;
	}
	 public static void initContext(Context context){
		AppState.getInstance().setContext(context);
	}
	 public static void clearHistoryList(){
		AlertUtils.clearHistoryList();
	}
	 public static void stopActivity(){
		AppComponents.getInstance().stopActivity();
	}
	 public static boolean isStarted(){
		return ServiceState2.getInstance().isStarted();
	}
	 // How the device logs in, as the engine reports it
	 public static DeviceLoginType getLoginType(){
		return ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).getDeviceLoginType();
	}
	 public static void clearCapturePending(){
		// Same effect as setCapturePending(false).
		AppState.capturePending = false;
	}
	 public static void prepareCall(){
		// Only raises callSetupPending, exactly like setCallSetupPending(true). Nothing else is
		// started here.
		AppState.callSetupPending = true;
	}
	 public static void setHeartbeatServiceClass(Class handlerClass){
		AppState.setHeartbeatServiceClass(handlerClass);
	}
	 // True while a video call is on and transmission has started
	 public boolean isVideoTransmitting(){
		// The && short-circuits, so the transmission status is asked for only while PocMisc
		// reports a video call. The status comes through getInstance(), the shared facade, not
		// necessarily this object.
		return PocMisc.getInstance().isVideoCallActive() && getInstance().getVideoTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED;
	}
	 public static boolean isBetaBuild(){
		return BuildFlags.betaBuild;
	}
	 public static boolean isDebugBuild(){
		return BuildFlags.debugBuild;
	}
	 public static boolean isVideoCallActive(){
		// Video call state comes from VideoSessionManager here, while isVideoCallInProgress and
		// isVideoTransmitting ask PocMisc.
		return VideoSessionManager.getInstance().isVideoCallActive();
	}
	 // Needs both device support and the stored setting
	 public static boolean isVideoEnabled(){
		// Both must be true. For example, a supported device with the stored flag off returns
		// false, and so does an unsupported device with the flag on.
		return DeviceCapabilities.videoSupported && AppState.videoEnabled;
	}
	 public static boolean isCameraOn(){
		return VideoSessionManager.getInstance().isCameraOn();
	}
	 public static void releaseVideoSession(){
		// A static release on the manager class, unlike the other video calls, which go through
		// getInstance().
		VideoSessionManager.release();
	}
	 public static boolean isOverlayActive(){
		// Either source is enough: an active screen share returns true without reading
		// overlayEnabled, and overlayEnabled alone returns true when no share is running.
		return ScreenShareManager.getInstance().isSharing() || AppState.overlayEnabled;
	}
	 public void setCameraOn(boolean flag){
		// Each video method below fetches VideoSessionManager.getInstance() anew and keeps nothing
		// here, so it acts on whatever session the manager holds at call time.
		VideoSessionManager.getInstance().setCameraOn(flag);
	}
	 public void setFrontCamera(boolean flag){
		VideoSessionManager.getInstance().setFrontCamera(flag);
	}
	 public void setVideoMuted(boolean flag){
		VideoSessionManager.getInstance().setVideoMuted(flag);
	}
	 public void setFlashOn(boolean flag){
		VideoSessionManager.getInstance().setFlashOn(flag);
	}
	 public boolean isFrontCamera(){
		return VideoSessionManager.getInstance().isFrontCamera();
	}
	 public void setAutoFocus(boolean flag){
		VideoSessionManager.getInstance().setAutoFocus(flag);
	}
	 public void setVideoEnabled(boolean flag){
		// Writes the session manager. The static isVideoEnabled reads AppState.videoEnabled and
		// device support instead, so this call does not change that answer.
		VideoSessionManager.getInstance().setVideoEnabled(flag);
	}
	 public boolean isFlashOn(){
		return VideoSessionManager.getInstance().isFlashOn();
	}
	 public void setVideoBitrate(int i){
		VideoSessionManager.getInstance().setVideoBitrate(i);
	}
	 public void setFrameRate(int i){
		VideoSessionManager.getInstance().setFrameRate(i);
	}
	 public void setVideoResolution(int i){
		VideoSessionManager.getInstance().setVideoResolution(i);
	}
	 public boolean isParticipant(String s){
		return VideoSessionManager.getInstance().isParticipant(s);
	}
	 public void setRotation(int i){
		VideoSessionManager.getInstance().setRotation(i);
	}
	 public boolean isVideoMuted(){
		return VideoSessionManager.getInstance().isVideoMuted();
	}
	 public boolean isAutoFocus(){
		return VideoSessionManager.getInstance().isAutoFocus();
	}
	 public boolean isPreviewVisible(){
		return VideoSessionManager.getInstance().isPreviewVisible();
	}
	 public void setPreviewVisible(boolean flag){
		VideoSessionManager.getInstance().setPreviewVisible(flag);
	}
	 public boolean isReceivingVideo(){
		return VideoSessionManager.getInstance().isReceivingVideo();
	}
	 public int getVideoBitrate(){
		return VideoSessionManager.getInstance().getVideoBitrate();
	}
	 public int getFrameRate(){
		return VideoSessionManager.getInstance().getFrameRate();
	}
	 public int getVideoResolution(){
		return VideoSessionManager.getInstance().getVideoResolution();
	}
	 public boolean isStreamPaused(){
		return VideoSessionManager.getInstance().isStreamPaused();
	}
	 public int getRotation(){
		return VideoSessionManager.getInstance().getRotation();
	}
	 public boolean isHdEnabled(){
		return VideoSessionManager.getInstance().isHdEnabled();
	}
	 public KN_VIDEO_TRANSMISSION_STATUS getVideoTransmissionStatus(){
		// This status is the value isVideoTransmitting compares with KN_TRANSMISSION_TX_STARTED.
		return VideoSessionManager.getInstance().getTransmissionStatus();
	}
	 public boolean isStabilizationOn(){
		return VideoSessionManager.getInstance().isStabilizationOn();
	}
	 public boolean isLowLightMode(){
		return VideoSessionManager.getInstance().isLowLightMode();
	}
	 public boolean isZoomSupported(){
		return VideoSessionManager.getInstance().isZoomSupported();
	}
	 public boolean isVideoSupported(){
		return VideoSessionManager.getInstance().isVideoSupported();
	}
	 public boolean isCapturing(){
		return VideoSessionManager.getInstance().isCapturing();
	}
	 public void setHdEnabled(boolean flag){
		VideoSessionManager.getInstance().setHdEnabled(flag);
	}
	 public boolean isTorchAvailable(){
		return VideoSessionManager.getInstance().isTorchAvailable();
	}
	 public void setStabilization(boolean flag){
		VideoSessionManager.getInstance().setStabilization(flag);
	}
	 public boolean isRemoteVideoOn(){
		return VideoSessionManager.getInstance().isRemoteVideoOn();
	}
	 public void setLowLightMode(boolean flag){
		VideoSessionManager.getInstance().setLowLightMode(flag);
	}
	 public JSONObject getVideoStats(){
		return VideoSessionManager.getInstance().getVideoStats();
	}
	 public boolean isTransmitting(){
		return VideoSessionManager.getInstance().isTransmitting();
	}
	 public boolean isStreamConnected(){
		return VideoSessionManager.getInstance().isStreamConnected();
	}
	 public boolean isStreamStarting(){
		return VideoSessionManager.getInstance().isStreamStarting();
	}
	 public boolean isStreamStopping(){
		return VideoSessionManager.getInstance().isStreamStopping();
	}
	 public boolean isMirrorEnabled(){
		return VideoSessionManager.getInstance().isMirrorEnabled();
	}
	 public boolean isAudioOnly(){
		return VideoSessionManager.getInstance().isAudioOnly();
	}
	 public void setMirrorEnabled(boolean flag){
		VideoSessionManager.getInstance().setMirrorEnabled(flag);
	}
	 public void handleVideoIntent(Context context, Intent intent, boolean flag){
		// Passes the context, intent and flag through unchanged. How the intent is interpreted is
		// decided entirely by VideoSessionManager.
		VideoSessionManager.getInstance().handleIntent(context, intent, flag);
	}
	 public boolean isRemoteAudioOn(){
		return VideoSessionManager.getInstance().isRemoteAudioOn();
	}
	 public void stopStream(){
		VideoSessionManager.getInstance().stopStream();
	}
	 public boolean isReceiving(){
		return VideoSessionManager.getInstance().isReceiving();
	}
}
