package obfuscated;

import android.content.Context;
import org.json.JSONObject;
import org.json.JSONArray;

public class UIController {
    public static UIController instance;
    public static UIController getInstance() { if (instance == null) instance = new UIController(); return instance; }
    public static class Companion { public static UIController getInstance() { return UIController.getInstance(); } }
    public static Object appLaunched;
    public static Object appState;
    public static Object callDisplayInfo;
    public static Object liteMode;
    public static Object recentCall;
    public Object acquireWakeLock(int p0, long p1) { return null; }
    public Object activateDevice(String p0) { return null; }
    public Object activateService() { return null; }
    public Object activateWithKey(String p0) { return null; }
    public Object applyEetActivation() { return null; }
    public Object checkActivationMode2() { return null; }
    public Object clearAlertState() { return null; }
    public Object clearCallSession() { return null; }
    public Object clearCallState() { return null; }
    public Object clearContacts2() { return null; }
    public Object continueLogin() { return null; }
    public Object createGroup(JSONObject p0) { return null; }
    public Object deleteAppData() { return null; }
    public Object deleteContacts(String[] p0) { return null; }
    public Object deleteGroup(String p0) { return null; }
    public Object enableEetActivation() { return null; }
    public Object getAlertListener() { return null; }
    public Object getAuthorizedUserStore() { return null; }
    public Object getCallController() { return null; }
    public Object getCallHandler() { return null; }
    public Object getCallManager() { return null; }
    public Object getCallStatus() { return null; }
    public Object getCallbackListener() { return null; }
    public Object getCdeInterface() { return null; }
    public Object getContext() { return null; }
    public Object getDataHandler() { return null; }
    public Object getDisplayController() { return null; }
    public Object getDisplayState() { return null; }
    public Object getEventController() { return null; }
    public Object getEventRouter() { return null; }
    public Object getEventState() { return null; }
    public Object getFileCallback() { return null; }
    public Object getKeyEventHandler() { return null; }
    public Object getKnobHandler() { return null; }
    public Object getLastReportedLocInfo2() { return null; }
    public Object getLocale() { return null; }
    public Object getLockState() { return null; }
    public Object getLogHandler() { return null; }
    public Object getLoginController() { return null; }
    public Object getMediaState() { return null; }
    public Object getMessageController() { return null; }
    public Object getMessageState() { return null; }
    public Object getMultimediaHandler() { return null; }
    public Object getNetworkHandler() { return null; }
    public Object getNotificationState() { return null; }
    public Object getObserver() { return null; }
    public Object getPhoneState() { return null; }
    public Object getServerListener() { return null; }
    public Object getSessionRef() { return null; }
    public Object getSettingsHandler() { return null; }
    public Object getSettingsState() { return null; }
    public Object getShutdownCode() { return null; }
    public Object getSpeakerStateNotifier() { return null; }
    public Object getSpeedDialHandler() { return null; }
    public Object getSpeedDialManager() { return null; }
    public Object getStatusNotifier() { return null; }
    public Object getSubLcdManager() { return null; }
    public Object getToneController() { return null; }
    public Object getUITInfo() { return null; }
    public Object handleAppStateChange(int p0) { return null; }
    public Object handleJsonCallback(JsonCallback p0) { return null; }
    public Object handleLoginState() { return null; }
    public Object handleMobileApiEvent() { return null; }
    public Object handleSessionExpiry() { return null; }
    public Object initApp() { return null; }
    public Object initEetActivation() { return null; }
    public Object instance() { return null; }
    public Object is24HourFormat() { return null; }
    public Object isConfigFlagLocked() { return null; }
    public Object isDrxLibraryAvailable() { return null; }
    public Object isMainTabShown() { return null; }
    public Object isManualLoginRequired() { return null; }
    public Object isSessionActive() { return null; }
    public Object isUiReady() { return null; }
    public Object needsPreferenceSave() { return null; }
    public Object notifyOperationResult(ServiceEventType p0, ErrorCode p1) { return null; }
    public Object onAlertsCleared() { return null; }
    public Object onAppRestart() { return null; }
    public Object onAppUiReady() { return null; }
    public Object onContactsPermissionGranted() { return null; }
    public Object onDeviceIdleModeChanged() { return null; }
    public Object onJsonEvent(JSONObject p0) { return null; }
    public Object onSetCampInfo(boolean p0, int p1, int p2) { return null; }
    public Object onTGScModeFailure() { return null; }
    public Object playIPAAlertTone2() { return null; }
    public Object playMissedAlertTone2() { return null; }
    public Object playMissedCallTone() { return null; }
    public Object playPersonalAlertTone() { return null; }
    public Object postRefreshMessage() { return null; }
    public Object prepareForCall() { return null; }
    public Object refreshPresenceStatus() { return null; }
    public Object refreshSession() { return null; }
    public Object requestContactsPermission() { return null; }
    public Object resetTonePlay() { return null; }
    public Object restartKeepAlive() { return null; }
    public Object resumeSession() { return null; }
    public Object runDeferredTasks() { return null; }
    public Object savePreferenceFlags(boolean p0) { return null; }
    public Object scheduleLocationRetry() { return null; }
    public Object selectTabScreen(int p0) { return null; }
    public Object sendCodeToServer(String p0) { return null; }
    public Object sendMessageToContact(String p0, String p1) { return null; }
    public Object sendModelInfo() { return null; }
    public Object sendPlatformInfo() { return null; }
    public Object sendPresenceUpdate(JSONObject p0) { return null; }
    public Object setAlertHandler(ContactsManager p0) { return null; }
    public Object setAlertListener(AlertListener p0) { return null; }
    public Object setCallEndPending(boolean p0) { return null; }
    public Object setCallStatus(CompletionCallback p0) { return null; }
    public Object setCallStatusObserver(AlarmClock p0) { return null; }
    public Object setConsoleEnabled(boolean p0) { return null; }
    public Object setContext(Context p0) { return null; }
    public Object setDeviceOnGsmCall() { return null; }
    public Object setDiscreteListening(JSONObject p0) { return null; }
    public Object setDisplayController(EmergencyCallbackRelay p0) { return null; }
    public Object setEulaVersion(String p0) { return null; }
    public Object setLastStatus(String p0) { return null; }
    public Object setListCallback(GroupCallbackDispatcher p0) { return null; }
    public Object setLoggingEnabled(boolean p0) { return null; }
    public Object setMapConfigInfo(JSONArray p0) { return null; }
    public Object setNetworkCallbackListener(AlertListener p0) { return null; }
    public Object setNetworkEventHandler(NetworkEventDispatcher p0) { return null; }
    public Object setPresenceController(Callback2 p0) { return null; }
    public Object setPrivacyOptStatus2(int p0) { return null; }
    public Object setSessionRef(ContactsCallbackReceiver p0) { return null; }
    public Object setStateListener(StateListener p0) { return null; }
    public Object setStatusHandler(CallbackRelay p0) { return null; }
    public Object setUserInForeground(boolean p0) { return null; }
    public Object setVideoCallStatusObserver(VideoCallHandler p0) { return null; }
    public Object startAppToAppCall() { return null; }
    public Object startCbliteServices() { return null; }
    public Object startContactsSync() { return null; }
    public Object startPimContactsSync() { return null; }
    public Object startPttPlus() { return null; }
    public Object startUserLogin() { return null; }
    public Object stopAllCalls() { return null; }
    public Object stopAudioRecorder() { return null; }
    public Object stopRepeatAlert() { return null; }
    public Object syncPresenceState() { return null; }
    public Object updateDataState() { return null; }
    public Object updateGroupInfo(JSONObject p0) { return null; }
    public Object updateWifiOnlyState() { return null; }
    public Object whitelistContact(String p0) { return null; }
    public Object y1() { return null; }
}
