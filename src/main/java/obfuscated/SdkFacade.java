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
 * Single access point that forwards to AppState, VideoSessionManager, ServiceState2 and the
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
	public AppState settings=null ;
	/**
	 * Caches the AppState singleton once. Instance methods that use settings reach the store
	 * held at construction time, while the other methods call AppState.getInstance() on each
	 * use.
	 */
	public SdkFacade(){
		settings=AppState.getInstance();
	}

	/**
	 * Creates the facade on first call and returns the same object afterwards, unless two threads
	 * race on the first call.
	 */
	public static SdkFacade getInstance(){
		if(instance==null){
			instance= new SdkFacade ();
		}
		return instance;
	}
	 /**
	  * Wall-clock time in milliseconds since the epoch, read through Calendar. It follows system
	  * clock changes, so it is not suited to measuring intervals.
	  */
	 public static long currentTimeMillis(){
		return Calendar.getInstance().getTimeInMillis();
	}
	 /**
	  * Gives the CbLite component the activity it works with. This assumes the registry already
	  * holds a CbLiteInterface under this key; otherwise the cast or the call fails.
	  */
	 public void initCbLite(Activity activity){
		((CbLiteInterface) ComponentRegistry.getInstance().getComponent(ComponentType.ENUM_CBLITE_INTERFACE)).attachActivity(activity);
	}
	 /**
	  * Asks the same registered CbLite component as initCbLite, so the same registry precondition
	  * applies.
	  */
	 public boolean isCbLiteConnected(){
		return ((CbLiteInterface) ComponentRegistry.getInstance().getComponent(ComponentType.ENUM_CBLITE_INTERFACE)).isConnected();
	}
	 // True while a video call is on and transmission has started
	 public boolean isVideoTransmitting(){
		// CallState is checked first, so the transmission status is only queried during a video
		// call. Any status other than TX_STARTED counts as not transmitting.
		return CallState.isVideoCall() && getInstance().getVideoTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED;
	}
	 /**
	  * Any IOException from the store is logged and turned into a null return. Callers must handle
	  * null as well as a Bitmap.
	  */
	 public Bitmap rotateImageIfRequired(Context context, Bitmap bitmap, Uri uri){
		try {
			return settings.rotateImageIfRequired(context, bitmap, uri);
		} catch (IOException e) {
			// The log tag is a fixed string, not this class's name.
			PocLogger.error("com.sylenor.apis.GroupAPIImpls", "Exception in rotateImageIfRequired" + e.getMessage());
			return null;
		}
	}
	 public static boolean isBetaBuild(){
		return BuildFlags.betaBuild;
	}
	 public static void setPendingFlag(boolean flag){
		AppState.pendingFlag = flag;
	}
	 public static void registerReceiver(BroadcastReceiver pReceiver){
		AppState.registerReceiver(pReceiver);
	}
	 public static boolean isLoggedIn(){
		return AppState.loggedIn;
	}
	 public static boolean isDebugBuild(){
		return BuildFlags.debugBuild;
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
	  * Returns the stored JSONArray itself, so changes made by the caller show up for every other
	  * reader. getContactList, getMessageList and getUserList behave the same way.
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
	  * Fixed at 2 and not read from settings.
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
	  * Fixed at 3. Where it is used as a limit, it is compared against the retryCount managed by
	  * incrementRetryCount and resetRetryCount.
	  */
	 public static int getMaxRetries(){
		return 3;
	}
	 public static boolean isRegistered(){
		return AppState.registered;
	}
	 /**
	  * -1 is the value reported for "no id".
	  */
	 public static int getInvalidId(){
		return -1;
	}
	 public static boolean isNetworkAvailable(){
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
	 public static boolean isVideoCallActive(){
		return VideoSessionManager.getInstance().isVideoCallActive();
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
	 // Needs both device support and the stored setting
	 public static boolean isVideoEnabled(){
		// Both the device capability and the stored flag must be true. getVideoEnabledSetting, by
		// contrast, returns only the stored flag.
		return DeviceCapabilities.videoSupported && AppState.videoEnabled;
	}
	 public static void setDebugLogging(boolean flag){
		AppState.setDebugLogging(flag);
	}
	 public static boolean isSpeaking(){
		// Assumes SettingsStore.textToSpeech has been set; if it is null, this call throws.
		return AppState.textToSpeech.isSpeaking();
	}
	 public static boolean isAppInForeground(){
		return AppState.getInstance().appInForeground;
	}
	 public static boolean isCameraActive(){
		return AppState.cameraActive;
	}
	 public static boolean isFloorGranted(){
		return AppState.floorGranted;
	}
	 public static boolean isVibrateEnabled(){
		return AppState.vibrateEnabled;
	}
	 public static boolean isOfflineMode(){
		return AppState.offlineMode;
	}
	 public static void setVolumeLevel(int i){
		AppState.setVolumeLevel(i);
	}
	 public static boolean isCameraOn(){
		return VideoSessionManager.getInstance().isCameraOn();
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
	 public static void releaseVideoSession(){
		VideoSessionManager.release();
	}
	 /**
	  * Returns the same field as isPttLocked.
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
	  * Returns the same field as isPushToTalkEnabled.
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
	  * Returns only the user setting and ignores device support; use isVideoEnabled for the
	  * combined check.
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
	 public static void enableSpeaker(boolean flag){
		AppState.getInstance().setSpeakerOn(flag);
	}
	 public static void setServerAddress(String value){
		AppState.serverAddress = value;
	}
	 public static boolean isOverlayActive(){
		// True if screen sharing is running or the overlay flag is set. Either one on its own is
		// enough.
		return ScreenShareManager.getInstance().isSharing() || AppState.overlayEnabled;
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
	 public boolean isBluetoothScoOn(){
		return AppState.getInstance().isBluetoothScoOn();
	}
	 public void initSettings(Context context){
		settings.init(context);
	}
	 public void setCameraOn(boolean flag){
		VideoSessionManager.getInstance().setCameraOn(flag);
	}
	 public String getAppVersion(){
		return AppState.getInstance().getAppVersion();
	}
	 public void forceLogout(){
		// Passes true to logout; this is the forced path.
		AppState.getInstance().logout(true);
	}
	 public boolean isNetworkConnected(){
		return AppState.networkConnected;
	}
	 public void setFrontCamera(boolean flag){
		VideoSessionManager.getInstance().setFrontCamera(flag);
	}
	 public void setVideoMuted(boolean flag){
		VideoSessionManager.getInstance().setVideoMuted(flag);
	}
	 public boolean isRegistering(){
		return settings.isRegistering();
	}
	 public boolean isPttPressed(){
		return settings.isPttPressed();
	}
	 public void setFlashOn(boolean flag){
		VideoSessionManager.getInstance().setFlashOn(flag);
	}
	 public Long getLastActivityTime(){
		return settings.getLastActivityTime();
	}
	 public void setServiceState(int i){
		ServiceState2.getInstance().setState(i);
	}
	 public boolean isServiceActive(){
		return ServiceState2.getInstance().isActive();
	}
	 public boolean isFrontCamera(){
		return VideoSessionManager.getInstance().isFrontCamera();
	}
	 public void setAutoFocus(boolean flag){
		VideoSessionManager.getInstance().setAutoFocus(flag);
	}
	 public void setVideoEnabled(boolean flag){
		VideoSessionManager.getInstance().setVideoEnabled(flag);
	}
	 public int getBatteryLevel(){
		return settings.getBatteryLevel();
	}
	 public boolean isFlashOn(){
		return VideoSessionManager.getInstance().isFlashOn();
	}
	 public void setVideoBitrate(int i){
		VideoSessionManager.getInstance().setVideoBitrate(i);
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
	 public void setFrameRate(int i){
		VideoSessionManager.getInstance().setFrameRate(i);
	}
	 public void setVideoResolution(int i){
		VideoSessionManager.getInstance().setVideoResolution(i);
	}
	 public boolean isParticipant(String s){
		return VideoSessionManager.getInstance().isParticipant(s);
	}
	 public void setLocationUpdates(boolean flag){
		settings.setLocationUpdates(flag);
	}
	 public void setRotation(int i){
		VideoSessionManager.getInstance().setRotation(i);
	}
	 public void setAutoRejoin(boolean flag){
		AppState.getInstance().setAutoRejoin(flag);
	}
	 public ActionType getActionType(){
		return AppState.actionType;
	}
	 public boolean isVideoMuted(){
		return VideoSessionManager.getInstance().isVideoMuted();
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
	 public long getRetryCount(){
		return AppState.getInstance().retryCount;
	}
	 public boolean isAutoFocus(){
		return VideoSessionManager.getInstance().isAutoFocus();
	}
	 public void reconnect(){
		settings.reconnect();
	}
	 public void setShowNotifications(boolean flag){
		AppState.getInstance().setShowNotifications(flag);
	}
	 /**
	  * Synchronized on this facade only. Other threads reaching the store directly, or holding a
	  * second facade from a getInstance race, are not serialized by this lock.
	  */
	 public synchronized String getDeviceId(){
		return settings.getDeviceId();
	}
	 public boolean isPreviewVisible(){
		return VideoSessionManager.getInstance().isPreviewVisible();
	}
	 public void setPreviewVisible(boolean flag){
		VideoSessionManager.getInstance().setPreviewVisible(flag);
	}
	 public int getServiceState(){
		return ServiceState2.getInstance().getState();
	}
	 public boolean isReceivingVideo(){
		return VideoSessionManager.getInstance().isReceivingVideo();
	}
	 public void setStatusMessage(String s){
		AppState.getInstance().setStatusMessage(s);
	}
	 public boolean isServiceRunning(){
		return settings.isServiceRunning();
	}
	 public int getVideoBitrate(){
		return VideoSessionManager.getInstance().getVideoBitrate();
	}
	 public int getFrameRate(){
		return VideoSessionManager.getInstance().getFrameRate();
	}
	 public boolean isMicMuted(){
		return settings.isMicMuted();
	}
	 public void setMicMuted(boolean flag){
		settings.setMicMuted(flag);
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
	 /**
	  * isVideoTransmitting compares this value against KN_TRANSMISSION_TX_STARTED.
	  */
	 public KN_VIDEO_TRANSMISSION_STATUS getVideoTransmissionStatus(){
		return VideoSessionManager.getInstance().getTransmissionStatus();
	}
	 public boolean isStabilizationOn(){
		return VideoSessionManager.getInstance().isStabilizationOn();
	}
	 public void setAudioMode(boolean flag, boolean flag1){
		settings.setAudioMode(flag, flag1);
	}
	 public int getNetworkType(){
		return settings.getNetworkType();
	}
	 public boolean isLowLightMode(){
		return VideoSessionManager.getInstance().isLowLightMode();
	}
	 public void clearCache(){
		settings.clearCache();
	}
	 public boolean isZoomSupported(){
		return VideoSessionManager.getInstance().isZoomSupported();
	}
	 public void setSessionTimeout(long l){
		settings.setSessionTimeout(l);
	}
	 public boolean isVideoSupported(){
		return VideoSessionManager.getInstance().isVideoSupported();
	}
	 public boolean isCapturing(){
		return VideoSessionManager.getInstance().isCapturing();
	}
	 public String getUserId(){
		return settings.getUserId();
	}
	 public void incrementRetryCount(){
		// A plain ++ on a shared field is not atomic, so concurrent callers can lose increments.
		AppState.getInstance().retryCount++;
	}
	 public void setHdEnabled(boolean flag){
		VideoSessionManager.getInstance().setHdEnabled(flag);
	}
	 public boolean isTorchAvailable(){
		return VideoSessionManager.getInstance().isTorchAvailable();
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
	 public int getSampleRate(){
		// Depends on getAudioConfig returning a non-null object.
		return settings.getAudioConfig().getSampleRate();
	}
	 public ProfileInfo getProfile(){
		return settings.getProfile();
	}
	 public boolean isStreamConnected(){
		return VideoSessionManager.getInstance().isStreamConnected();
	}
	 public boolean isProfileComplete(){
		return AppState.getInstance().isProfileComplete();
	}
	 public boolean isStreamStarting(){
		return VideoSessionManager.getInstance().isStreamStarting();
	}
	 public void setCompressMedia(boolean flag){
		settings.setCompressMedia(flag);
	}
	 public int getUnreadCount(){
		return settings.getUnreadCount();
	}
	 public boolean isStreamStopping(){
		return VideoSessionManager.getInstance().isStreamStopping();
	}
	 public boolean isHandsFree(){
		return settings.isHandsFree();
	}
	 public boolean isMirrorEnabled(){
		return VideoSessionManager.getInstance().isMirrorEnabled();
	}
	 public boolean isMediaUploading(){
		return settings.isMediaUploading();
	}
	 public void startLocationTracking(){
		settings.startLocationTracking();
	}
	 public boolean isAudioOnly(){
		return VideoSessionManager.getInstance().isAudioOnly();
	}
	 public void setMirrorEnabled(boolean flag){
		VideoSessionManager.getInstance().setMirrorEnabled(flag);
	}
	 public void handleVideoIntent(Context context, Intent intent, boolean flag){
		VideoSessionManager.getInstance().handleIntent(context, intent, flag);
	}
	 public boolean isInitialized(){
		return AppState.initialized;
	}
	 public boolean isRemoteAudioOn(){
		return VideoSessionManager.getInstance().isRemoteAudioOn();
	}
	 public void stopLocationTracking(){
		settings.stopLocationTracking();
	}
	 public boolean isTokenValid(){
		return settings.isTokenValid();
	}
	 public void resetRetryCount(){
		// Resets the counter that getRetryCount reads and incrementRetryCount increases.
		AppState.getInstance().retryCount = 0;
	}
	 public void setAutoDownload(boolean flag){
		AppState.getInstance().setAutoDownload(flag);
	}
	 public void stopStream(){
		VideoSessionManager.getInstance().stopStream();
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
	 public int getVideoWidth(){
		// Read directly from the cached store's field; getVideoHeight does the same.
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
	 public boolean isReceiving(){
		return VideoSessionManager.getInstance().isReceiving();
	}
}
