package obfuscated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import com.kn.jni.IP_family_e;
import com.kn.jni.KN_CALL_COMMENCEMNT_MODE;

/**
 * Process-wide settings and state (GlobalSettingsAgent): the static flags the app sets and reads
 * everywhere, and the singleton's settings. Settings that outlive the process are kept in the
 * app's SharedPreferences (package name + "_preferences_new").
 */
public class AppState {
    public static boolean abdgGroupPresent = false;
    public static boolean abdgPending = false;
    public static boolean accessoryEnabled = false;
    public boolean accessoryFloor = false;
    public String accessoryName = "";
    public static boolean accessTokenInvalid = false;
    public static String accountId = "";
    public int accuracy = 0;
    public static ActionType actionType = null;
    public boolean activated = false;
    public static boolean activeCall = false;
    public static String activeClient = "";
    public static String activeFs = "";
    public static boolean activityRestarted = false;
    public static boolean adbgFeatureEnabled = false;
    public static boolean addressBookDeleteInProgress = false;
    public static boolean adminUser = false;
    public static boolean alarmAllowed = false;
    public static boolean alertCleared = false;
    public static boolean alertOnSubLcd = false;
    public static boolean alertPosted = false;
    public static boolean alertTonePlaying = false;
    public JSONArray alertTones = null;
    public static boolean allowSpeakerChange = false;
    public static boolean allowToneInDnd = false;
    public int allowWifiActivation = 0;
    public static boolean allRegSuccess = false;
    public boolean alwaysBindProcess = false;
    public static boolean alwaysRespondToAlert = false;
    public static boolean alwaysUseScoApi = false;
    public static boolean ambientListeningEnabled = false;
    public boolean announcementEnabled = false;
    public static boolean annunciatorIconShown = false;
    public static boolean apnConfigLoaded = false;
    public static boolean apnConfigParsed = false;
    public static boolean apnFrameworkEnabled = false;
    public boolean apnSwitched = false;
    public boolean apnXmlParsed = false;
    public static boolean appActive = false;
    public static boolean appExiting = false;
    public static boolean appInForeground = false;
    public static boolean appInitialized = false;
    public static boolean appLaunchSuppressed = false;
    public static boolean appPausedInInteractiveState = false;
    public static boolean appStarted = false;
    public static boolean appStartedInBackground = false;
    public static boolean appStartFromBootup = false;
    public static boolean appUiReady = false;
    public boolean appUpgraded = false;
    public JSONArray arrayData = null;
    public AudioFormat audioConfig = null;
    public static boolean audioFocusHeld = false;
    public boolean audioIdleState = false;
    public static boolean audioInCall = false;
    public static long audioInitAt = 0L;
    public int audioModeState = 0;
    public boolean audioProfileEnabled = false;
    public static boolean audioRoutingActive = false;
    public static boolean audioSessionActive = false;
    public static String authCode = "";
    public static String authKey = "";
    public static long authMessageId = 0L;
    public static long authMsgId = 0L;
    public static String authRedirectUri = "";
    public static String authRequestUri = "";
    public static boolean autoAnswer = false;
    public boolean autoDownload = false;
    public int autoLogPublisherMode = 0;
    public boolean autoRejoin = false;
    public static boolean autoReleaseFloor = false;
    public boolean autoStart = false;
    public boolean autoStartAvailable = false;
    public static boolean autostartSupported = false;
    public static boolean backgroundCallEnabled = false;
    public static boolean backgroundCallFlag = false;
    public static boolean backgroundLaunchPending = false;
    public static boolean backgroundMode = false;
    public static boolean backgroundRestrictionCheckEnabled = false;
    public static boolean backgroundRestrictionEnabled = false;
    public static boolean backgroundUpdateSuppressed = false;
    public int bearerMode = 0;
    public boolean beepEnabled = false;
    public static boolean bgCallFlag = false;
    public static boolean bgcDeliveryReportEnabled = false;
    public static boolean bgcEnabled = false;
    public static boolean bgNetworkRequested = false;
    public static int bleAccessoryMode = 0;
    public static String bleDeviceName = "";
    public boolean bluetoothAudioEnabled = false;
    public static String bluetoothDeviceName = "";
    public static int bluetoothDeviceType = 0;
    public static boolean bluetoothEnabled = false;
    public boolean bluetoothHeadsetConnected2 = false;
    public boolean bluetoothHeadsetEnabled = false;
    public static boolean bluetoothPermissionNotNeeded = false;
    public boolean bluetoothRouteRequired = false;
    public boolean bluetoothScoStarted = false;
    public int bluetoothScoState = 0;
    public boolean bluetoothToneDelayEnabled = false;
    public static String bondedDeviceName = "";
    public static int bondedDeviceType = 0;
    public static boolean broadcastCall = false;
    public boolean btAnnouncementEnabled = false;
    public boolean btAudioRoutingEnabled = false;
    public static String btDeviceName = "";
    public static int btKeyState = 0;
    public boolean btleDisconnected = false;
    public static boolean btMultiFunctionEnabled = false;
    public boolean btRoutingDisabled = false;
    public boolean btScoActive = false;
    public int btServerMode = 0;
    public int buildType = 0;
    public static JSONArray incomingVideoCallInfo = null;
    public static JSONObject cachedObject = null;
    public static long cachedTimestamp = 0L;
    public static boolean callableContactsEnabled = false;
    public static boolean callActive = false;
    public static boolean callActivityLaunched = false;
    public KN_CALL_COMMENCEMNT_MODE callCommencementMode = null;
    public boolean callConfigLoaded = false;
    public static long callConnectedTime = 0L;
    public static boolean callConnectPending = false;
    public static boolean callEndFlag = false;
    public static boolean callEndPending = false;
    public static boolean callEverConnected = false;
    public static boolean callHelperEnabled = false;
    public static boolean callHelperNeeded = false;
    public static boolean callHelperNotifyEnabled = false;
    public static boolean callInBackground = false;
    public static boolean callIndicationEnabled = false;
    public static JSONObject callInfoData = null;
    public static JSONObject callInfoJson = null;
    public static boolean callInitiationTonePlayedInBT = false;
    public static boolean callInProgress = false;
    public static JSONArray callMembers = null;
    public int callMode = 0;
    public static boolean callOnHold = false;
    public static boolean callOptionsEnabled = false;
    public boolean callOriginating = false;
    public static boolean callPreemptionInProgress = false;
    public static boolean callRinging = false;
    public static boolean callScreenActive = false;
    public static boolean callScreenAllowed = false;
    public static boolean callSessionActive = false;
    public static boolean callSetupInProgress = false;
    public static boolean callSetupPending = false;
    public boolean callStarting = false;
    public int callState = 0;
    public int callToneLevel = 0;
    public static boolean cameraActive = false;
    public static String campedGroupId = "";
    public boolean campedGroupLocked = false;
    public static boolean campedGroupUpdateEnabled = false;
    public static boolean campGroupEnabled = false;
    public static String campGroupId = "";
    public static boolean capturePending = false;
    public static String carrier = "";
    public boolean carrierCheckNeeded = false;
    public CarrierType carrierType = null;
    public static boolean cbLiteFlag = false;
    public static boolean cbLiteRunning = false;
    public static boolean cbLiteSyncPaused = false;
    public boolean cbsAllowed = false;
    public boolean cbsEnabled = false;
    public static boolean cdeCallActive = false;
    public boolean cdeNeedsNotify = false;
    public static String cdeTagName = "";
    public long cellMmMsgSize = 0L;
    public String cellularIpState = "";
    public static JSONArray channelList = null;
    public static boolean cleanupNeeded = false;
    public boolean clientFeatureSetFlag = false;
    public boolean clientFsPending = false;
    public static boolean cmStopOnKill = false;
    public boolean compressMedia = false;
    public boolean conditionalBindProcess = false;
    public int configFlag = 0;
    public static boolean configFlagEnabled = false;
    public boolean configUpToDate = false;
    public boolean confirmedVideoPullSupported = false;
    public static boolean connectionFlag = false;
    public static boolean consoleEnabled = false;
    public boolean consumeTouchEvent = false;
    public static JSONArray contactList = null;
    public static boolean contactsPermissionPending = false;
    public static boolean contactsPermissionRequested = false;
    public boolean contactSyncEnabled = false;
    public static boolean contactSyncSuspended = false;
    public int counter = 0;
    public int cstdMode = 0;
    public static ActionType currentAction = null;
    public static ActionType currentActionType = ActionType.ENUM_ACTION_NORMAL;
    public static String currentChannelGroupId = "";
    public static String currentZone = "";
    public static String customCallLabel = "";
    public static boolean darkTheme = false;
    public String dbKey = "";
    public boolean dbKeyUpdated = false;
    public String dbSymmetricKey = "";
    public boolean dcNoDblog = false;
    public boolean deactivated = false;
    public static boolean debugEnabled = false;
    public static boolean debugLogEnabled = false;
    public static boolean debugMode = false;
    public int dedicated1Traffic = 0;
    public int dedicated2Traffic = 0;
    public static Locale defaultLocale = Locale.getDefault();
    public boolean defaultNetworkActive = false;
    public static boolean defaultNetworkPtxEnabled = false;
    public static String defaultTarget = "";
    public static boolean deleteCblDatabase = false;
    public static boolean deliveryReportEnabled = false;
    public static String deviceBuildId = "";
    public DeviceLoginType deviceLoginType = null;
    public ArrayList<String> deviceModels = null;
    public static String deviceName = "";
    public int deviceRoamingApn = 0;
    public boolean dialing = false;
    public static boolean disableAudioRouteDialog = false;
    public static boolean discreteListeningEnabled = false;
    public static boolean dndEnabled = false;
    public boolean drxEnabled = false;
    public boolean drxSupported = false;
    public boolean dtmfSupported = false;
    public boolean earpieceMode = false;
    public boolean echoCancellation = false;
    public static boolean emergencyActive = false;
    public static boolean emergencyAlertState = false;
    public boolean emergencyCampOnPending = false;
    public static boolean emergencyEnabled = false;
    public static boolean emergencyFeatureEnabled = false;
    public static boolean emergencyInCall = false;
    public static boolean emergencyKeyEnabled = false;
    public static boolean emergencyKeyPressed = false;
    public static boolean emergencyMode = false;
    public static boolean emergencyOperationsEnabled = false;
    public boolean emergencyToneActive = false;
    public static int emrgAlertAck = 0;
    public static int emrgCallMode = 0;
    public static boolean emrgEnabled = false;
    public boolean encryptedDbKeyStored = false;
    public static boolean encryptionEnabled = false;
    public static boolean endCallDeclareEmergency = false;
    public static boolean endCallDisabled = false;
    public static boolean endCallForEmrg = false;
    public static boolean endingCall = false;
    public boolean enggMenuUpdated = false;
    public boolean enggMenuUpdatePending = false;
    public boolean enggMenuUpdating = false;
    public static int engMenuCounter = 0;
    public static boolean engMenuShown = false;
    public static boolean engMenuUnlocked = false;
    public static boolean enhancedStatusMessageEnabled = false;
    public static boolean errorDisplayEnabled = false;
    public static boolean errorEnabled = false;
    public static boolean eulaAccepted = false;
    public static boolean eulaChanged = false;
    public static boolean explicitLoginEnabled = false;
    public boolean explicitSwitchInProgress = false;
    public static boolean externalActivityOpen = false;
    public boolean externalConfigUsed = false;
    public static boolean externalIdmCli = false;
    public static boolean externalIdmClient = false;
    public static boolean externalViewerActive = false;
    public int fakeSecureTraffic = 0;
    public static boolean fakeUiEnabled = false;
    public static boolean fakeUiSupported = false;
    public static boolean firstLaunch = false;
    public boolean firstRun = false;
    public static boolean ambientCallHandlingEnabled = false;
    public static boolean flipClosed = false;
    public static boolean flipCloseHandled = false;
    public static boolean flipEventsEnabled = false;
    public static boolean flipModeEnabled = false;
    public static boolean flipOpen = false;
    public static boolean flipOpened = false;
    public static boolean flipState = false;
    public static boolean flipStateReported = false;
    public static boolean floorAcquired = false;
    public static boolean floorControlEnabled = false;
    public static boolean floorGranted = false;
    public static boolean floorHeld = false;
    public static boolean floorLockout = false;
    public static JSONArray floorMembers = null;
    public static boolean floorRequested = false;
    public static boolean floorRequestedByKey = false;
    public static boolean floorRequestPending = false;
    public static boolean floorRequestQueued = false;
    public static long floorRequestTimestamp = 0L;
    public static boolean forceLogin = false;
    public static boolean forceSpeakerRouting = false;
    public boolean foregroundServiceSupported = false;
    public static boolean foregroundState = false;
    public static boolean fullDuplexActive = false;
    public boolean fullDuplexEnabled = false;
    public static boolean fullScreenMode = false;
    public static String g3Value = "";
    public String gcmSenderId = "";
    public int genericRoamingApn = 0;
    public int gpsDistanceThreshold = 0;
    public static boolean gpsTrackingEnabled = false;
    public static boolean groupAttributesEnabled = false;
    public static boolean groupCallActive = false;
    public boolean groupConfigLoaded = false;
    public static JSONArray groupList = null;
    public static boolean groupMemberCountEnabled = false;
    public static boolean groupRequestShown = false;
    public static boolean gsmCallActive = false;
    public static boolean h3Enabled = false;
    public boolean handlesIms = false;
    public boolean handsFree = false;
    public static boolean hardKeysEnabled = false;
    public static boolean headsetConnected = false;
    public static boolean headsetKeyEndsCall = false;
    public boolean headsetModeEnabled = false;
    public boolean headsetRoutingEnabled = false;
    public static int headsetState = 0;
    public int heartbeatInterval = 0;
    public static boolean historyNotificationEnabled = false;
    public boolean hookSignalingEnabled = false;
    public static boolean hotMic = false;
    public boolean hotMicEnabled = false;
    public static boolean idmEnabled = false;
    public static boolean idmStartRequested = false;
    public static boolean ignoreKeyEvents = false;
    public static boolean ignoreMakeCall = false;
    public static boolean ignoreMediaButtons = false;
    public static boolean imageCaptureOpen = false;
    public boolean imageDbEnabled = false;
    public IP_family_e imsAddressFamily = null;
    public String imsDataIp = "";
    public static boolean imsEnabled = false;
    public boolean imsiChangeFlag = false;
    public boolean imsNetworkEnabled = false;
    public static String imsProfileName = "";
    public boolean imsRegistered = false;
    public int imsRestrictionValue = 0;
    public int imsStatus = 0;
    public static boolean inBackground = false;
    public static boolean inCallCqiEnabled = false;
    public static int inCallToneValueNonLex = 0;
    public static JSONArray incomingCallData = null;
    public static boolean incomingCallHandled = false;
    public static JSONArray incomingCallInfo = null;
    public static boolean incomingCallInProgress = false;
    public static boolean incomingCallPending = false;
    public static boolean incomingCallRinging = false;
    public static boolean incomingCallSeen = false;
    public static boolean incomingRequestActive = false;
    public static boolean indexEnabled = false;
    public static boolean indexFlag = false;
    public static boolean indexRequired = false;
    public static boolean indexSelectionEnabled = false;
    public boolean inetApnEnabled = false;
    public static boolean iNetAvailable = false;
    public static boolean infoEnabled = false;
    public static JSONObject infoObject = null;
    public static boolean initialized = false;
    public boolean instaDrxEnabled = false;
    public boolean instaDrxLibPresent = false;
    public boolean instaDrxPending = false;
    public boolean instaDrxSupported = false;
    public boolean instaDrxUpdateInProgress = false;
    public static boolean intentBasedConnectivityEnabled = false;
    public boolean intentReceived = false;
    public static String internationalPrefix = "";
    public static boolean ipaMessagingActive = false;
    public boolean ipv6Enabled = false;
    public static boolean IS_ADBG_FEATURE_ENABLED = false;
    public static boolean IS_APP_IN_BACKGROUND = false;
    public static boolean IS_BROADCAST_GROUP_FEATURE_ENABLED = false;
    public static boolean IS_TALK_GROUP_FEATURE_ENABLED = false;
    public static boolean isActivityRestarted = false;
    public static boolean isAppInForeground = false;
    public static boolean isBleConnected = false;
    public static boolean isCallActive = false;
    public static boolean isCallSetupInProgress = false;
    public static boolean isEmergencyAlertActive = false;
    public static boolean isIndexSelectionEnabled = false;
    public static boolean isKapBtScoEnabled = false;
    public static boolean isMultifuncCapable = false;
    public static boolean isOidcPageInForeground = false;
    public static boolean isOnPocCall = false;
    public static boolean isPttCallActive = false;
    public static boolean isRunning4Request = false;
    public static boolean isRunningInBackground = false;
    public static boolean isScreenDisplayOff = false;
    public static boolean isVideoCallRinging = false;
    public static boolean kapConnected = false;
    public static boolean keepCallTones = false;
    public static boolean keepScreenOn = false;
    public static boolean keyguardActive = false;
    public boolean keyUpgradePending = false;
    public static boolean knoxOn = false;
    public boolean kpiEnabled = false;
    public static LandingPage landingPage = null;
    public static ActionType lastAction = null;
    public long lastActiveTime = 0L;
    public static long lastContactSyncTime = 0L;
    public static int lastStatus = 0;
    public static long lastSyncTime = 0L;
    public int lastTime = 0;
    public double latitude = 0.0;
    public boolean launched = false;
    public static boolean launchedFromBackground = false;
    public boolean launcherActive = false;
    public static boolean launchFlag = false;
    public boolean launchSuppressed = false;
    public static boolean launchWithoutHistory = false;
    public static boolean ledOptionsShown = false;
    public static int level = 0;
    public boolean liteClient = false;
    public static boolean locationAvailable = false;
    public boolean locationFetchInProgress = false;
    public static int locationInterval = 0;
    public static boolean locationPublishEnabled = false;
    public static boolean locationPublishFeatureEnabled = false;
    public boolean locationResetInProgress = false;
    public static boolean locationSharingEnabled = false;
    public boolean locationUpdates = false;
    public boolean locationWatcherEnabled = false;
    public static boolean lockedMode = false;
    public boolean lockScreenFlagsSet = false;
    public static boolean lockscreenOverride = false;
    public static boolean lockScreenShown = false;
    public boolean locPublishInProgress = false;
    public static boolean loggedIn = false;
    public boolean loggedOut = false;
    public static boolean loggerEnabled = false;
    public static boolean loggingEnabled = false;
    public boolean loginConfigLoaded = false;
    public boolean loginExplicit = false;
    public static boolean loginFailureShown = false;
    public boolean loginPending = false;
    public int loginState = 0;
    public String loginToken = "";
    public LoginType2 loginType = null;
    public static int logLevel = 0;
    public double longitude = 0.0;
    public static boolean lowBandwidthMode = false;
    public static boolean makeCallToAlert = false;
    public int map1Traffic = 0;
    public int map2Traffic = 0;
    public boolean mapTrafficDedicated = false;
    public static boolean mapViewEnabled = false;
    public static boolean mcpttEnabled = false;
    public boolean mcpttUser = false;
    public int mcpttUserType = 0;
    public static boolean mcVideoEnabled = false;
    public static boolean mediaPlaying = false;
    public boolean mediaUploading = false;
    public static JSONArray messageList = null;
    public boolean micMuted = false;
    public static boolean mLockerDefault = false;
    public boolean mobileApiIntent = false;
    public boolean mobileHighPriorityUp = false;
    public boolean mocClient = false;
    public int mode = 0;
    public static short modeChangeCapability = 0;
    public int mosScoreTesting = 0;
    public static boolean moveAppToBackground = false;
    public static boolean multiCallMode = false;
    public static boolean muted = false;
    public int networkDistanceThreshold = 0;
    public int networkMode = 0;
    public String networkPreference = "";
    public boolean networkReady = false;
    public boolean networkRecoveryPending = false;
    public boolean networkToneDefault = false;
    public int networkType = 0;
    public boolean newUser = false;
    public boolean nightMode = false;
    public static boolean nonStandardLogin = false;
    public static boolean notificationsEnabled = false;
    public JSONObject objectData = null;
    public static boolean offlineMode = false;
    public boolean offlineSyncDisabled = false;
    public static boolean oidcScreenVisible = false;
    public boolean onPauseSuppressed = false;
    public static JSONArray outgoingCallData = null;
    public static JSONArray outgoingCallInfo = null;
    public static boolean overlayEnabled = false;
    public static boolean pausedWhileTracking = false;
    public boolean pauseResumePending = false;
    public static boolean pauseTrackingEnabled = false;
    public static boolean pendingCall = false;
    public static JSONArray pendingCallData = null;
    public static boolean pendingCallScreen = false;
    public int pendingCount = 0;
    public static String pendingCredentials = "";
    public static boolean pendingFlag = false;
    public static boolean pendingFlagSet = false;
    public static boolean pendingIdleTone = false;
    public static boolean pendingPlayTone = false;
    public Object pendingRequest = null;
    public static boolean pendingSpeakerRoute = false;
    public static boolean pendingSubScreenOff = false;
    public static int pendingTime = 0;
    public static boolean pendingTimeFlag = false;
    public static boolean pendingTone = false;
    public static String pendingUserId = "";
    public static String pendingUserName = "";
    public boolean pendingUserSwitch = false;
    public static int pendingUserTimestamp = 0;
    public static boolean periodicLocationActive = false;
    public boolean permissionSkipped = false;
    public static boolean phoneCallActive = false;
    public static boolean phoneScreenLocked = false;
    public static boolean platformCheckEnabled = false;
    public static boolean platformViewEnabled = false;
    public static boolean playPreviewTone = false;
    public static boolean pluginActive = false;
    public static boolean pluginCallScreenEnabled = false;
    public static boolean pocActive = false;
    public static boolean pocAppInForeground = false;
    public static boolean pocCallHold = false;
    public int pocEngPwd = 0;
    public static boolean postedAlertActive = false;
    public static boolean preCallCqiEnabled = false;
    public static boolean preemptionInProgress = false;
    public static boolean presenceEnabled = false;
    public static boolean presenceRobustnessEnabled = false;
    public static PresenceState presenceState = null;
    public static int presenceStateThemeId = 0;
    public static boolean presenceVisible = false;
    public static String previousCampedGroupId = "";
    public int primaryBindMode = 0;
    public static String primaryId = "";
    public int privacyMode = 0;
    public static boolean privacyModeChanged = false;
    public static boolean privacyOptPending = false;
    public boolean privateUserLogin = false;
    public ProfileInfo profile = null;
    public static boolean profileFetchForced = false;
    public boolean profileResetPending = false;
    public boolean profileSelected = false;
    public int ptt1Traffic = 0;
    public int ptt2Traffic = 0;
    public static boolean pttAccessoryActive = false;
    public static ActionType pttAction = null;
    public boolean pttAllowed = false;
    public static boolean pttBlocked = false;
    public String pttConfigPath = "";
    public boolean pttDisabled = false;
    public boolean pttEnabled = false;
    public static boolean pttFunctionsOff = false;
    public static ActionType pttKeyAction = null;
    public static boolean pttKeyActionEnabled = false;
    public static boolean pttKeyBlocked = false;
    public static ActionType pttKeyCurrentMode = null;
    public static boolean pttKeyDown = false;
    public static int pttKeyMode = 0;
    public static boolean pttKeyOnlyMode = false;
    public boolean pttKeyPressed = false;
    public static boolean pttKeyUsed = false;
    public static boolean pttLocked = false;
    public static boolean pttOverDefaultEnabled = false;
    public static boolean pttOverGsmAllowed = false;
    public static boolean pttSessionActive = false;
    public int pttTimeout = 0;
    public boolean pttTrafficBindDedicated = false;
    public boolean pttTrafficBindDefault = false;
    public static boolean pttTrafficDedicated = false;
    public int ptx1Traffic = 0;
    public int ptx2Traffic = 0;
    public static boolean ptxAudioRecordingStarted = false;
    public int ptxCount = 0;
    public boolean ptxEnabled = false;
    public boolean ptxGeofenceEnabled = false;
    public boolean ptxGroupEnabled = false;
    public boolean ptxHistoryEnabled = false;
    public static boolean ptxIntentTriggered = false;
    public boolean ptxLocationEnabled = false;
    public boolean ptxMessagingEnabled = false;
    public boolean ptxMultimediaEnabled = false;
    public boolean ptxNetworkSelected = false;
    public boolean ptxOverDefault = false;
    public static boolean ptxOverDefaultNetwork = false;
    public static boolean ptxOverDefaultNetworkEnabled = false;
    public boolean ptxOverDefaultNetworkSet = false;
    public static boolean ptxSipPushEnabled = false;
    public boolean ptxTextEnabled = false;
    public boolean ptxTrafficDedicated = false;
    public static boolean ptxVideoRecordingStarted = false;
    public static boolean pushToTalkEnabled = false;
    public static boolean qppEnabled = false;
    public static boolean qppPtxEnabled = false;
    public static boolean radioAction = false;
    public static boolean radioCallMode = false;
    public static boolean readoutEnabled = false;
    public static boolean readPhoneStateDialogShown = false;
    public boolean reboot = false;
    public static boolean recentListRestart = false;
    public int recentLogBundling = 0;
    public static boolean reconnectTonePlayed = false;
    public boolean recordCalls = false;
    public boolean recording = false;
    public static boolean recordingBlocked = false;
    public static boolean recordingEnabled = false;
    public boolean refreshPending = false;
    public static String regionCode = "";
    public static boolean registered = false;
    public boolean registering = false;
    public String registrationMode = "";
    public int repeatMode = 0;
    public static boolean resetGuard = false;
    public static String restartAction = "";
    public boolean restartPending = false;
    public static boolean resumeCameraOnForeground = false;
    public static boolean resumed = false;
    public int retryCount = 0;
    public boolean returningUser = false;
    public static boolean ringing = false;
    public static boolean ringingFlag = false;
    public static boolean ringPending = false;
    public static boolean roaming = false;
    public boolean roamingActive = false;
    public int roamingAlertMode = 0;
    public static boolean roamingAllowed = false;
    public int roamingApn1 = 0;
    public int roamingApn2 = 0;
    public String roamingMcc = "";
    public String roamingMnc = "";
    public int roamingMode = 0;
    public boolean rotaryKnobConnected = false;
    public static boolean running = false;
    public static String savedCredential = "";
    public static String savedUser = "";
    public static int scanCapability = 0;
    public static boolean scanEnabled = false;
    public static boolean scanFeatureEnabled = false;
    public static int scanFeatureMode = 0;
    public static boolean scanModeEnabled = false;
    public static boolean scanOn = false;
    public static boolean scoTonePlayed = false;
    public static boolean screenDisplayOff = false;
    public static boolean screenLocked = false;
    public static boolean screenOff = false;
    public static boolean screenOnBlocked = false;
    public int sdCapacity = 0;
    public int secondaryBindMode = 0;
    public static boolean secondaryLaunchPending = false;
    public static int secondaryRoamingMode = 0;
    public static boolean secureRfcomm = false;
    public static boolean selectedIndexEnabled = false;
    public JSONObject selectedProfile = null;
    public int selfLocDisplacement = 0;
    public String selfMdn = "";
    public boolean selfNumberChanged = false;
    public static String selfTelUri = "";
    public String senderEmailId = "";
    public String senderPassword = "";
    public static String serverAddress = "";
    public static JSONObject serverConfig = null;
    public static boolean serverConnected = false;
    public static boolean serviceConnectInit = false;
    public boolean serviceRunning = false;
    public static boolean serviceStarted = false;
    public static boolean sessionActive = false;
    public boolean sessionFlag = false;
    public static String sessionId = "";
    public long sessionStartTime = 0L;
    public long sessionTimeout = 0L;
    public boolean settingsDataSent = false;
    public static boolean settingsReset = false;
    public boolean sharedMode = false;
    public boolean showNotifications = false;
    public static boolean silentMode = false;
    public int silentModeBehavior = 0;
    public static boolean silentProfileActive = false;
    public static boolean sipCallActive = false;
    public static boolean sipPushEnabled = false;
    public static boolean sliderVolumePending = false;
    public static boolean sosActive = false;
    public static boolean sosEnabled = false;
    public static long sourceId = 0L;
    public static boolean speakerForcedOff = false;
    public static boolean speakerKeyKnob = false;
    public int speakerMode = 0;
    public boolean speakerOn = false;
    public boolean speakerOverridden = false;
    public static boolean speakerphoneEnabled = false;
    public static boolean speakerRequestPending = false;
    public boolean speakerStateRetained = false;
    public static boolean speakerToggled = false;
    public static boolean speechAvailable = false;
    public boolean speedDialEnabled = false;
    public static boolean ssoEnabled = false;
    public static boolean startReqFromIdm = false;
    public static boolean startReqFromIdmValidation = false;
    public static boolean startupFlag = false;
    public static boolean startupPending = false;
    public int state = 0;
    public int stateCode = 0;
    public boolean staticRegistrationSupported = false;
    public String statusMessage = "";
    public static boolean statusMessageEnabled = false;
    public static String statusText = "";
    public static boolean statusTextShown = false;
    public JSONObject storedData = null;
    public JSONArray storedList = null;
    public String storedValue = "";
    public static String storedVersion = "";
    public static String storedVersionNumber = "";
    public static boolean subLcdAlertPending = false;
    public static boolean subLcdAvailable = false;
    public static boolean subLcdCallStarted = false;
    public static boolean subLcdDisplayOff = false;
    public static boolean subLcdEnabled = false;
    public boolean subLcdKeySupported = false;
    public static boolean subLcdMode = false;
    public static boolean subLcdNotificationShown = false;
    public static boolean subLcdTextRetained = false;
    public static boolean subScreenOff = false;
    public static boolean subscriberActivated = false;
    public static JSONArray subscriptionArray = null;
    public static boolean subscriptionEnabled = false;
    public OperationResult subscriptionType = null;
    public static boolean suppressBackgroundLaunch = false;
    public static boolean suppServEnabled = false;
    public static boolean suppServFeatureEnabled = false;
    public static boolean syncEnabled = false;
    public static boolean syncInProgress = false;
    public static boolean TACTICAL_GLANCE_ENABLED = false;
    public static JSONObject talkerChangedData = null;
    public static boolean talkGroupFeatureEnabled = false;
    public String talkGroupId = "";
    public static TextToSpeech textToSpeech = null;
    public JSONArray tgList = null;
    public static boolean tgscEnabled = false;
    public static boolean tgscFeature = false;
    public long timestamp = 0L;
    public static boolean toastsEnabled = false;
    public boolean toneAllowed = false;
    public static boolean toneInProgress = false;
    public static boolean toneOverrideEnabled = false;
    public static boolean tonePlayed = false;
    public static boolean tonePlaying = false;
    public static boolean tonePlayRequested = false;
    public static boolean toneSuppressed = false;
    public float toneVolumeLevel = 1.0f;
    public boolean traceEnabled = false;
    public int trafficSegregation = 0;
    public TextToSpeech ttsEngine = null;
    public static boolean uiActive = false;
    public static String uiTagName = "";
    public boolean unconfirmedVideoPullSupported = false;
    public static boolean unitFlag = false;
    public static boolean unitState = false;
    public int unreadCount = 0;
    public boolean upgradePending = false;
    public static boolean uploadPending = false;
    public boolean useDbAsymmetricKey = false;
    public boolean useNetworkSocketFactory = false;
    public static boolean userCheckEnabled = false;
    public boolean userConfigLoaded = false;
    public boolean userIconEnabled = false;
    public String userId = "";
    public boolean userlessModeSupported = false;
    public static JSONArray userList = null;
    public JSONObject userProfile = null;
    public static boolean userProfileFetched = false;
    public JSONArray userProfiles = new JSONArray();
    public boolean userSaved = false;
    public static boolean userServiceEnabled = false;
    public static boolean userSettingsRetained = false;
    public boolean useSocketFactory = false;
    public boolean useWifiEnabled = false;
    public boolean usingDefaultNetwork = false;
    public static boolean verboseEnabled = false;
    public static boolean vibrateEnabled = false;
    public static JSONArray videoCallData = null;
    public static boolean videoCallIncoming = false;
    public static boolean videoCallPending = false;
    public int videoCallRingingTimer = 0;
    public static boolean videoCallSupported = false;
    public static boolean videoCaptureOpen = false;
    public static boolean videoCaptureRequested = false;
    public boolean videoDebugInfo = false;
    public static boolean videoEnabled = false;
    public static boolean videoFlag = false;
    public boolean videoGroupRxSupported = false;
    public int videoHeight = 0;
    public int videoQuality = 0;
    public static boolean videoRecordingEnabled = false;
    public boolean videoRxSupported = false;
    public boolean videoTxSupported = false;
    public int videoWidth = 0;
    public static boolean vmfEnabled = false;
    public boolean vmfSupported = false;
    public static boolean voiceCallInProgress = false;
    public static boolean VOLUME_SYNC_ENABLED = false;
    public static boolean volumeChangedByUser = false;
    public static int volumeLevel = 0;
    public static boolean volumeResetRequested = false;
    public boolean waitForSetupEnabled = false;
    public static boolean wakeLockDisabled = false;
    public static boolean wakeScreenEnabled = false;
    public static boolean warnEnabled = false;
    public static boolean webViewTouchRegistered = false;
    public long wifiMmMsgSize = 0L;
    public static boolean wifiOnly = false;
    public boolean wifiPreferred = false;
    public int wifiStrengthLevel2 = 0;
    public static boolean windowFlagsSet = false;
    public static boolean windowFocused = false;
    public int wiredHeadsetVolumeMode = 0;
    public boolean xcapEnabled = false;

    public static AppState instance = null;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
        }
        return instance;
    }

    public static AppState getSettingsStore() {
        return getInstance();
    }

    public static AppState getSettings() {
        return getInstance();
    }

    public static AppState getAppState() {
        return getInstance();
    }

    public static AppState getSettingsManager() {
        return getInstance();
    }

    public static AppState getPttSession() {
        return getInstance();
    }

    public static AppState getPolicy() {
        return getInstance();
    }

    public static AppState getClientSettings() {
        return getInstance();
    }

    /** Name of the app's own preferences file, as the other settings classes use it. */
    public static final String PREFS_SUFFIX = "_preferences_new";

    /** The app context; set by init/setContext/updateContext, else taken from DroidApiManager. */
    public static Context context = null;

    public static Context getContext() {
        if (context == null) {
            context = DroidApiManager.getContext();
        }
        return context;
    }

    /** The app's preferences, or null while no context is known (values then stay in memory only). */
    public static SharedPreferences prefs() {
        Context ctx = getContext();
        if (ctx == null) {
            return null;
        }
        return ctx.getSharedPreferences(ctx.getPackageName() + PREFS_SUFFIX, Context.MODE_PRIVATE);
    }

    public static boolean readBoolean(String key, boolean defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getBoolean(key, defaultValue);
    }

    public static int readInt(String key, int defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getInt(key, defaultValue);
    }

    public static String readString(String key, String defaultValue) {
        SharedPreferences prefs = prefs();
        return prefs == null ? defaultValue : prefs.getString(key, defaultValue);
    }

    public static JSONObject readJSONObject(String key, JSONObject defaultValue) {
        String value = readString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return new JSONObject(value);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    public static JSONArray readJSONArray(String key, JSONArray defaultValue) {
        String value = readString(key, null);
        if (value == null) {
            return defaultValue;
        }
        try {
            return new JSONArray(value);
        } catch (JSONException e) {
            return defaultValue;
        }
    }

    /** Stores a setting; a null value removes it. */
    public static void persist(String key, Object value) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        editor.commit();
    }

    public void init(Context context) {
        AppState.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        refreshState();
    }

    public void setContext(Context context) {
        AppState.context = context;
    }

    public void updateContext(Context context) {
        AppState.context = context;
    }

    /** Reloads the persisted settings into the fields. */
    public void refreshState() {
        isActivated();
        hasPriorLogin();
        isNewUserLogin();
        isConnectOnAppLaunch();
        isAppUpgraded();
        isEncryptedDbKeyAvailable();
        getPrivacyMode();
        getUserProfile();
        getUserProfiles();
        getSelfMdn();
        getEngMenuCounter();
    }

    /** Clears the per-session call and floor state, as on app teardown. */
    public void resetState() {
        callActive = false;
        floorAcquired = false;
        floorRequested = false;
        pttKeyPressed = false;
        pttKeyDown = false;
        callOriginating = false;
        ringing = false;
        dialing = false;
        videoCallPending = false;
        incomingCallInfo = null;
        outgoingCallData = null;
    }

    public static void clearCallState(boolean keepVideoPending) {
        callActive = false;
        callInProgress = false;
        getInstance().callOriginating = false;
        getInstance().ringing = false;
        incomingCallInfo = null;
        if (!keepVideoPending) {
            videoCallPending = false;
        }
    }

    public static void callEndedByUser(JSONArray callStatus) {
        callEndFlag = true;
        clearCallState(false);
    }

    public void completeStartup() {
        appInitialized = true;
    }

    public void markPttKeyDown() {
        pttKeyDown = true;
        setPttKeyPressed(true);
    }

    public void onAcquireFloor() {
        floorRequested = true;
    }

    public void clearNonIpaAlerts() {
        alertPosted = false;
        alertCleared = true;
    }

    public static void registerReceiver(BroadcastReceiver receiver) {
        alertReceiver = receiver;
    }

    public static BroadcastReceiver alertReceiver = null;

    public static BroadcastReceiver getAlertReceiver() {
        return alertReceiver;
    }

    /** The heartbeat receiver the service hands over (registerReceiver). */
    public static BroadcastReceiver getHeartbeatReceiver() {
        return alertReceiver;
    }

    public static Class<?> classFor(Class<?> set, String className) {
        if (set != null) {
            return set;
        }
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static Class<?> mainActivityClass = null;
    public static Class<?> serviceClass = null;
    public static Class<?> loginActivityClass = null;
    public static Class<?> receiverClass = null;

    public static Class<?> getMainActivityClass() {
        return classFor(mainActivityClass, "com.evdaro.sdcplus.StartupActivity");
    }

    public static void setMainActivityClass(Class mainActivityClass) {
        AppState.mainActivityClass = mainActivityClass;
    }

    public static Class<?> getLauncherActivityClass() {
        return getMainActivityClass();
    }

    public static Class<?> getLauncherActivity() {
        return getMainActivityClass();
    }

    public static Class<?> getLaunchActivityClass() {
        return getMainActivityClass();
    }

    public static Class<?> getLaunchActivity() {
        return getMainActivityClass();
    }

    public static Class<?> getFlipActivityClass() {
        return getMainActivityClass();
    }

    public static Class<?> getErrorActivityClass() {
        return getMainActivityClass();
    }

    public static Class<?> getOidcActivityClass() {
        return classFor(loginActivityClass, "com.evdaro.sdcplus.OIDCViewController");
    }

    public static void setLoginActivityClass(Class loginActivityClass) {
        AppState.loginActivityClass = loginActivityClass;
    }

    public static Class<?> getServiceClass() {
        return classFor(serviceClass, "com.evdaro.sdcplus.PTTApplicationService");
    }

    public static void setServiceClass(Class serviceClass) {
        AppState.serviceClass = serviceClass;
    }

    public static Class<?> getPttServiceClass() {
        return getServiceClass();
    }

    public static Class<?> getErrorService() {
        return getServiceClass();
    }

    public static Class<?> heartbeatServiceClass = null;

    public static Class<?> getHeartbeatServiceClass() {
        return classFor(heartbeatServiceClass, "com.evdaro.sdcplus.AppHeartbeatService");
    }

    public static void setHeartbeatServiceClass(Class heartbeatServiceClass) {
        AppState.heartbeatServiceClass = heartbeatServiceClass;
    }

    public static void setReceiverClass(Class receiverClass) {
        AppState.receiverClass = receiverClass;
    }

    public static boolean isAirplaneModeOn(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    public String getAppLabel(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }

    public String getAppVersion() {
        try {
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public int getBatteryLevel() {
        BatteryManager batteryManager = (BatteryManager) getContext().getSystemService(Context.BATTERY_SERVICE);
        return batteryManager == null ? -1 : batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
    }

    public String getDeviceId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isTablet() {
        return (getContext().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static File getDataDir() {
        return new File(getContext().getApplicationInfo().dataDir);
    }

    public static File getDocumentsDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    }

    public static File getExternalConfigDir() {
        File dir = getContext().getExternalFilesDir(null);
        return dir != null ? dir : getContext().getFilesDir();
    }

    /** Configuration comes from the Documents folder only when an external config is in use. */
    public boolean useDocumentsConfigDir() {
        return isExternalConfigUsed() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public String getImageDirectory() {
        return getContext().getFilesDir().getAbsolutePath() + "/images/";
    }

    public String getPrivateImagePath() {
        return getContext().getFilesDir().getAbsolutePath() + "/private_images/";
    }

    public String getAvatarPrivatePath() {
        return getContext().getFilesDir().getAbsolutePath() + "/avatar/";
    }

    public String getString(String name) {
        int id = getContext().getResources().getIdentifier(name, "string", getContext().getPackageName());
        return id == 0 ? name : getContext().getString(id);
    }

    public int getDrawableId(String name) {
        return getContext().getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null && cm.getActiveNetwork() != null;
    }

    public static boolean isOnline() {
        return isNetworkAvailable();
    }

    public boolean isNetworkUp() {
        return isNetworkAvailable();
    }

    public boolean isCellularUp() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null || cm.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR);
    }

    public boolean isBluetoothScoOn() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        return audioManager != null && audioManager.isBluetoothScoOn();
    }

    public int ringerMode = AudioManager.RINGER_MODE_NORMAL;

    public int getRingerMode() {
        return ringerMode;
    }

    public void updateRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            ringerMode = audioManager.getRingerMode();
        }
    }

    public static boolean isRingingOrDialing() {
        return getInstance().ringing || getInstance().dialing;
    }

    /** Call-helper key handling applies only with an accessory that is in the make-call-ignored state. */
    public static boolean shouldIgnoreMakeCall() {
        return ignoreMakeCall;
    }

    public static boolean shouldResetCallHelper() {
        return callHelperReset;
    }

    public boolean supportsLocationWatcher() {
        return isLocationWatcherEnabled();
    }

    public void clearCache() {
        deleteFiles(getContext().getCacheDir());
    }

    public static void deleteFiles(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }

    /** Drops the session and the stored user profile; a forced logout also drops the activation. */
    public void logout(boolean forced) {
        loggedIn = false;
        setUserProfile(null);
        if (forced) {
            setActivationState(false);
        }
    }

    /** Logs in again with the stored credentials; each attempt counts in retryCount. */
    public void reconnect() {
        retryCount++;
        CdeInterface cdeInterface = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
        if (cdeInterface != null) {
            cdeInterface.autoLogin();
        }
    }

    public void startLocationTracking() {
        gpsTrackingEnabled = true;
    }

    public void stopLocationTracking() {
        gpsTrackingEnabled = false;
    }

    public void setAudioMode(boolean speakerOn, boolean handsFree) {
        setSpeakerOn(speakerOn);
        this.handsFree = handsFree;
    }

    public void setRoamingStatus(boolean roaming, boolean alert) {
        this.roamingActive = roaming;
        this.roamingAlertMode = alert && roaming ? 1 : 0;
    }

    /** Stored version string reported at start-up. */
    public void sendVersionCommand(String version) {
        storedVersion = version;
        persist("storedVersion", version);
    }

    public void saveEnggMenuSettings(String settings) {
        persist("enggMenuSettings", settings);
    }

    /** The engineering menu's generic settings, as the engine gave them (EngOptionManager.publishLogs). */
    public JSONArray getEnggMenuSettings() {
        return readJSONArray("enggMenuSettings", new JSONArray());
    }

    public String getEngGenericSettings() {
        return readString("enggMenuSettings", "");
    }

    /** Applies the saved engineering-menu settings (objects with "id" and "value") to the setting values. */
    public void applySettings() {
        JSONArray settings = getEnggMenuSettings();
        for (int i = 0; i < settings.length(); i++) {
            JSONObject setting = settings.optJSONObject(i);
            if (setting != null && setting.has("id")) {
                settingValues.put(setting.optInt("id"), setting.optInt("value"));
            }
        }
        enggMenuUpdated = true;
    }

    public java.util.Map<Integer, Integer> settingValues = new java.util.HashMap<Integer, Integer>();

    public int getSettingValue(int id) {
        Integer value = settingValues.get(id);
        return value == null ? 0 : value;
    }

    /** Copies every entry of the default preferences, or only the given keys, into the app's preferences. */
    public void copySharedPreferences(JSONArray keys) {
        if (getContext() == null) {
            return;
        }
        SharedPreferences source = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = prefs().edit();
        for (java.util.Map.Entry<String, ?> entry : source.getAll().entrySet()) {
            if (keys.length() > 0 && !keys.toString().contains("\"" + entry.getKey() + "\"")) {
                continue;
            }
            Object value = entry.getValue();
            if (value instanceof Boolean) {
                editor.putBoolean(entry.getKey(), (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(entry.getKey(), (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(entry.getKey(), (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(entry.getKey(), (Float) value);
            } else if (value instanceof String) {
                editor.putString(entry.getKey(), (String) value);
            }
        }
        editor.commit();
    }

    /** The APN configuration read from the custom file; a traffic value of 1 means a dedicated APN. */
    public void loadApnConfig() {
        apnXmlParsed = true;
    }

    public void applyApnConfig() {
        pttTrafficDedicated = isPttTrafficDedicated();
        ptxTrafficDedicated = isPtxTrafficDedicated();
        mapTrafficDedicated = isMapTrafficDedicated();
    }

    public boolean isPttTrafficDedicated() {
        return ptt1Traffic == 1 || ptt2Traffic == 1;
    }

    public boolean isPtxTrafficDedicated() {
        return ptx1Traffic == 1 || ptx2Traffic == 1;
    }

    public boolean isMapTrafficDedicated() {
        return map1Traffic == 1 || map2Traffic == 1;
    }

    public long getMaxAttachmentSize() {
        return isWifiPreferred() ? wifiMmMsgSize : cellMmMsgSize;
    }

    public boolean isTokenValid() {
        return loginToken != null && loginToken.length() > 0;
    }

    public boolean isRestricted() {
        return imsRestrictionValue != 0;
    }

    /** Turns the bitmap upright by the EXIF orientation of the image at uri; a read failure is thrown. */
    public Bitmap rotateImageIfRequired(Context context, Bitmap bitmap, Uri uri) throws IOException {
        int rotation = 0;
        InputStream input = context.getContentResolver().openInputStream(uri);
        if (input == null) {
            return bitmap;
        }
        try {
            ExifInterface exif = new ExifInterface(input);
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotation = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotation = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotation = 270;
            }
        } finally {
            input.close();
        }
        if (rotation == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Like rotateImageIfRequired, keeping the bitmap as it is when the image cannot be read. */
    public Bitmap rotateOrKeep(Context context, Bitmap bitmap, Uri uri) {
        try {
            return rotateImageIfRequired(context, bitmap, uri);
        } catch (IOException e) {
            return bitmap;
        }
    }

    public Bitmap correctImageOrientation(Context context, Bitmap bitmap, Uri uri) {
        return rotateOrKeep(context, bitmap, uri);
    }

    public Bitmap applyExifOrientation(Context context, Bitmap bitmap, Uri uri) {
        return rotateOrKeep(context, bitmap, uri);
    }

    /** The client type the engine reports; before the engine is up, the last one seen. */
    public ClientType clientType = ClientType.ENUM_INVALID_CLIENT_TYPE;

    public ClientType getClientType() {
        CdeInterface cdeInterface = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
        if (cdeInterface != null) {
            ClientType type = cdeInterface.getClientType();
            if (type != null) {
                clientType = type;
            }
        }
        return clientType;
    }

    public ClientType getInterOpMode() {
        return getClientType();
    }

    public ClientType getOperatingMode() {
        return getClientType();
    }

    public ClientType getClientMode() {
        return getClientType();
    }

    public ClientType getDeviceClientType() {
        return getClientType();
    }

    public ClientType getPttRadioType() {
        return getClientType();
    }

    public Bitmap getRotatedBitmap(Context context, Bitmap bitmap, Uri uri) {
        return rotateOrKeep(context, bitmap, uri);
    }

    public String getAvatarDirPath() {
        return getAvatarPrivatePath();
    }

    /** Applies the KPI-logs generic setting (1 = on). */
    public void applySetting(int value) {
        setKpiLogsEnabled(value == 1);
    }

    public static boolean callHelperReset = false;

    public boolean isRegistrationMode() {
        return registrationMode != null && registrationMode.length() > 0;
    }

    /**
     * Chooses how PTT traffic is bound: to the dedicated APN when the APN configuration makes PTT
     * traffic dedicated and the device is not roaming, to the default network otherwise.
     */
    public void decisionMakerForTraffic(boolean roaming, boolean applyApnConfig) {
        if (applyApnConfig) {
            applyApnConfig();
        }
        pttTrafficBindDedicated = isPttTrafficDedicated() && !roaming;
        pttTrafficBindDefault = !pttTrafficBindDedicated;
    }

    /** One more unread PTX message; the notification swipe and resetPtxCount bring it down. */
    public void refreshPtxCount() {
        ptxCount++;
    }

    /** Requests are trusted only from the app's own package. */
    public boolean isTrustedPackage(String packageName) {
        Context ctx = getContext();
        return ctx != null && packageName.equals(ctx.getPackageName());
    }

    public boolean isWifiOnlyClient() {
        return getClientType() == ClientType.ENUM_WIFI_ONLY_CLIENT;
    }

    /** The string resource of that name formatted with the argument, or the name itself when there is none. */
    public String getString(String name, String arg) {
        int id = getContext().getResources().getIdentifier(name, "string", getContext().getPackageName());
        return id == 0 ? name : getContext().getString(id, arg);
    }

    /** Type of the connected accessory (2 = Bluetooth accessory). */
    public int accessoryType = 0;

    public int getAccessoryType() {
        return accessoryType;
    }

    /** The bundled alert tones (assets alert_tones/, index 0 the default Alert-1), listed once. */
    public JSONArray getAlertTones() {
        if (this.alertTones == null && getContext() != null) {
            JSONArray tones = new JSONArray();
            try {
                for (String name : getContext().getAssets().list("alert_tones")) {
                    tones.put(new JSONObject().put("alertName", name));
                }
                this.alertTones = tones;
            } catch (IOException | JSONException e) {
                PocLogger.log("com.fenmezo.GlobalSettingsAgent", "alert tones not listed: " + e.getMessage());
            }
        }
        return this.alertTones;
    }

    public AudioFormat getAudioConfig() {
        return this.audioConfig;
    }

    public static long getAudioInitAt() {
        return AppState.audioInitAt;
    }

    public int getAutoLogPublisherMode() {
        return this.autoLogPublisherMode;
    }

    public String getBaseMdn() {
        this.selfMdn = readString("selfMdn", this.selfMdn);
        return this.selfMdn;
    }

    public int getBearerMode() {
        return this.bearerMode;
    }

    public int getBluetoothScoState() {
        return this.bluetoothScoState;
    }

    public String getBtAccessoryName() {
        this.accessoryName = readString("accessoryName", this.accessoryName);
        return this.accessoryName;
    }

    public int getBtServerMode() {
        return this.btServerMode;
    }

    public int getBuildType() {
        return this.buildType;
    }

    public float getCachedAccuracy() {
        return this.accuracy;
    }

    public double getCachedLatitude() {
        return this.latitude;
    }

    public double getCachedLongitude() {
        return this.longitude;
    }

    public long getCachedTimestamp() {
        return this.timestamp;
    }

    public KN_CALL_COMMENCEMNT_MODE getCallCommencementMode() {
        return this.callCommencementMode;
    }

    public int getCallMode() {
        return this.callMode;
    }

    public int getCallState() {
        return this.callState;
    }

    public int getCallToneLevel() {
        return this.callToneLevel;
    }

    public int getCarrierHeartbeatTimer() {
        return this.heartbeatInterval;
    }

    public CarrierType getCarrierType() {
        return this.carrierType;
    }

    public String getClientIpAddress() {
        return this.imsDataIp;
    }

    public int getCstdMode() {
        return this.cstdMode;
    }

    public String getDbKey() {
        return this.dbKey;
    }

    public String getDbSymmetricKey() {
        return this.dbSymmetricKey;
    }

    public static int getEngMenuCounter() {
        AppState.engMenuCounter = readInt("engMenuCounter", AppState.engMenuCounter);
        return AppState.engMenuCounter;
    }

    public int getGpsDistanceThreshold() {
        return this.gpsDistanceThreshold;
    }

    public int getImsStatus() {
        return this.imsStatus;
    }

    public int getIncomingVideoDisplayTimer() {
        return this.videoCallRingingTimer;
    }

    public Long getLastActivityTime() {
        return this.lastActiveTime;
    }

    public String getLocalNumber() {
        this.selfMdn = readString("selfMdn", this.selfMdn);
        return this.selfMdn;
    }

    public int getLoginState() {
        return this.loginState;
    }

    public LoginType2 getLoginType() {
        return this.loginType;
    }

    public int getMcpttUserType() {
        return this.mcpttUserType;
    }

    public int getMode() {
        return this.mode;
    }

    public int getMosBtMode() {
        this.mosScoreTesting = readInt("mosScoreTesting", this.mosScoreTesting);
        return this.mosScoreTesting;
    }

    public int getMosMode() {
        this.mosScoreTesting = readInt("mosScoreTesting", this.mosScoreTesting);
        return this.mosScoreTesting;
    }

    public int getMosScoreFlag() {
        this.mosScoreTesting = readInt("mosScoreTesting", this.mosScoreTesting);
        return this.mosScoreTesting;
    }

    public int getMosState() {
        this.mosScoreTesting = readInt("mosScoreTesting", this.mosScoreTesting);
        return this.mosScoreTesting;
    }

    public String getMsisdn() {
        this.selfMdn = readString("selfMdn", this.selfMdn);
        return this.selfMdn;
    }

    public int getNetworkDistanceThreshold() {
        return this.networkDistanceThreshold;
    }

    public int getNetworkMode() {
        return this.networkMode;
    }

    public String getNetworkPreference() {
        return this.networkPreference;
    }

    public int getNetworkType() {
        return this.networkType;
    }

    public int getPendingCount() {
        return this.pendingCount;
    }

    public String getPhoneNumber() {
        this.selfMdn = readString("selfMdn", this.selfMdn);
        return this.selfMdn;
    }

    public int getPrivacyMode() {
        this.privacyMode = readInt("privacyMode", this.privacyMode);
        return this.privacyMode;
    }

    public ProfileInfo getProfile() {
        return this.profile;
    }

    public JSONObject getProfileObject() {
        this.selectedProfile = readJSONObject("selectedProfile", this.selectedProfile);
        return this.selectedProfile;
    }

    public int getRecentLogBundling() {
        return this.recentLogBundling;
    }

    public String getRegistrationMode() {
        return this.registrationMode;
    }

    public int getRepeatMode() {
        return this.repeatMode;
    }

    public String getSavedSelfMobileNumber() {
        this.selfMdn = readString("selfMdn", this.selfMdn);
        return this.selfMdn;
    }

    public String getSelfMdn() {
        this.selfMdn = readString("selfMdn", this.selfMdn);
        return this.selfMdn;
    }

    public String getSelfMobileNumber() {
        this.selfMdn = readString("selfMdn", this.selfMdn);
        return this.selfMdn;
    }

    public int getSellLocationDisplacement() {
        return this.selfLocDisplacement;
    }

    public String getSenderEmailId() {
        this.senderEmailId = readString("com.fenmezo.ui.autolog.publisher.email.address", this.senderEmailId);
        return this.senderEmailId;
    }

    public String getSenderPassword() {
        this.senderPassword = readString("com.fenmezo.ui.autolog.publisher.email.password", this.senderPassword);
        return this.senderPassword;
    }

    public long getSessionStartTime() {
        return this.sessionStartTime;
    }

    public int getSilentModeBehavior() {
        return this.silentModeBehavior;
    }

    public int getSpeakerMode() {
        return this.speakerMode;
    }

    public int getSpeedDialCapacity() {
        return this.sdCapacity;
    }

    public String getStoredValue() {
        return this.storedValue;
    }

    public OperationResult getSubscriptionType() {
        return this.subscriptionType;
    }

    public String getTalkGroupId() {
        return this.talkGroupId;
    }

    public float getToneVolumeLevel() {
        return this.toneVolumeLevel;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public String getUserId() {
        return this.userId;
    }

    /** The profile information the page asks for (getProfileInfo): the selected profile. */
    public JSONObject getUserInfo() {
        return getProfileObject();
    }

    public JSONObject getUserProfile() {
        this.userProfile = readJSONObject("userProfile", this.userProfile);
        return this.userProfile;
    }

    public JSONArray getUserProfiles() {
        this.userProfiles = readJSONArray("userProfiles", this.userProfiles);
        return this.userProfiles;
    }

    public int getVideoQuality() {
        return this.videoQuality;
    }

    public int getWifiHeartbeatTimer() {
        return this.heartbeatInterval;
    }

    public int getWifiStrengthLevel() {
        return this.wifiStrengthLevel2;
    }

    public int getWiredHeadsetVolumeMode() {
        return this.wiredHeadsetVolumeMode;
    }

    public boolean hasPriorLogin() {
        this.returningUser = readBoolean("returningUser", this.returningUser);
        return this.returningUser;
    }

    public boolean isAccessoryFloor() {
        return this.accessoryFloor;
    }

    public boolean isActivated() {
        this.activated = readBoolean("activated", this.activated);
        return this.activated;
    }

    public boolean isActivationCompleted() {
        this.activated = readBoolean("activated", this.activated);
        return this.activated;
    }

    public boolean isActivationConfirmed() {
        this.activated = readBoolean("activated", this.activated);
        return this.activated;
    }

    public static boolean isAlarmAllowed() {
        return AppState.alarmAllowed;
    }

    public boolean isAlwaysUseScoApi() {
        return AppState.alwaysUseScoApi;
    }

    public boolean isAnnouncementEnabled() {
        return this.announcementEnabled;
    }

    public boolean isApnSwitched() {
        return this.apnSwitched;
    }

    public static boolean isAppActive() {
        return AppState.appActive;
    }

    public boolean isAppUpgraded() {
        this.appUpgraded = readBoolean("appUpgraded", this.appUpgraded);
        return this.appUpgraded;
    }

    public boolean isAsymKeyEnabled() {
        return this.useDbAsymmetricKey;
    }

    public boolean isAudioProfileEnabled() {
        return this.audioProfileEnabled;
    }

    public static boolean isAudioSessionActive() {
        return AppState.audioSessionActive;
    }

    public boolean isAutoStartAvailable() {
        return this.autoStartAvailable;
    }

    public static boolean isBackgroundMode() {
        return AppState.backgroundMode;
    }

    public boolean isBluetoothAudioEnabled() {
        return this.bluetoothAudioEnabled;
    }

    public boolean isBluetoothEnabled() {
        return AppState.bluetoothEnabled;
    }

    public boolean isBluetoothHeadsetConnected() {
        return this.bluetoothHeadsetConnected2;
    }

    public boolean isBluetoothHeadsetEnabled() {
        return this.bluetoothHeadsetEnabled;
    }

    public boolean isBluetoothRouteRequired() {
        return this.bluetoothRouteRequired;
    }

    public boolean isBluetoothToneDelayEnabled() {
        return this.bluetoothToneDelayEnabled;
    }

    public boolean isBtAnnouncementEnabled() {
        return this.btAnnouncementEnabled;
    }

    public boolean isBtAudioRoutingEnabled() {
        return this.btAudioRoutingEnabled;
    }

    public boolean isBtRoutingDisabled() {
        return this.btRoutingDisabled;
    }

    public boolean isBtScoActive() {
        return this.btScoActive;
    }

    public static boolean isCallActive() {
        return AppState.callActive;
    }

    public boolean isCallConfigLoaded() {
        return this.callConfigLoaded;
    }

    public static boolean isCallEndPending() {
        return AppState.callEndPending;
    }

    public static boolean isCallHelperNeeded() {
        return AppState.callHelperNeeded;
    }

    public static boolean isCallHelperNotifyEnabled() {
        return AppState.callHelperNotifyEnabled;
    }

    public static boolean isCallHelperRequired() {
        return AppState.callHelperNeeded;
    }

    public static boolean isCallInBackground() {
        return AppState.callInBackground;
    }

    public static boolean isCallInProgress() {
        return AppState.callInProgress;
    }

    public boolean isCampedGroupLocked() {
        return this.campedGroupLocked;
    }

    public boolean isCarrierCheckNeeded() {
        return this.carrierCheckNeeded;
    }

    public boolean isCbLiteEnabled() {
        return FeatureFlags2.couchbaseEnabled;
    }

    public static boolean isCdeCallActive() {
        return AppState.cdeCallActive;
    }

    public boolean isClientActivated() {
        this.activated = readBoolean("activated", this.activated);
        return this.activated;
    }

    public boolean isClientFsPending() {
        return this.clientFsPending;
    }

    public boolean isConfigUpToDate() {
        return this.configUpToDate;
    }

    /** Connect on launch is the user's "autostart" setting, which the engine's answers re-arm. */
    public boolean isConnectOnAppLaunch() {
        this.autoStart = SettingsManager2.getInstance().isAutoStartEnabled();
        return this.autoStart;
    }

    public boolean isConsumeTouchEvent() {
        return this.consumeTouchEvent;
    }

    public boolean isContactSyncEnabled() {
        return this.contactSyncEnabled;
    }

    public boolean isDbEncryptionEnabled() {
        return AppState.encryptionEnabled;
    }

    public boolean isDcNoDblog() {
        return this.dcNoDblog;
    }

    public boolean isDebugEnabled() {
        return AppState.debugEnabled;
    }

    public boolean isDebugLogEnabled() {
        return AppState.debugLogEnabled;
    }

    public boolean isDialing() {
        return this.dialing;
    }

    public boolean isDndEnabled() {
        return AppState.dndEnabled;
    }

    public boolean isDrxFeatureEnabled() {
        return this.drxEnabled;
    }

    public boolean isDrxSupported() {
        return this.drxSupported;
    }

    public boolean isDtmfSupported() {
        return this.dtmfSupported;
    }

    public boolean isEarpieceMode() {
        return this.earpieceMode;
    }

    public boolean isEmergencyToneActive() {
        return this.emergencyToneActive;
    }

    public boolean isEncryptedDbKeyAvailable() {
        this.encryptedDbKeyStored = readBoolean("encryptedDbKeyStored", this.encryptedDbKeyStored);
        return this.encryptedDbKeyStored;
    }

    public boolean isEncryptionSupported() {
        return AppState.encryptionEnabled;
    }

    public boolean isEnggMenuUpdated() {
        return this.enggMenuUpdated;
    }

    public boolean isEnggMenuUpdating() {
        return this.enggMenuUpdating;
    }

    public boolean isExplicitSwitchInProgress() {
        return this.explicitSwitchInProgress;
    }

    public boolean isExternalConfigUsed() {
        return this.externalConfigUsed;
    }

    /** Whether the client feature set was sent (setClientFeatureSetFlag). */
    public boolean isFeatureBitSet() {
        return this.clientFeatureSetFlag;
    }

    public boolean isFirstRun() {
        return this.firstRun;
    }

    public boolean isForegroundServiceSupported() {
        return this.foregroundServiceSupported;
    }

    public boolean isFullDuplexSupported() {
        return this.fullDuplexEnabled;
    }

    public static boolean isFullScreenMode() {
        return AppState.fullScreenMode;
    }

    public boolean isGroupConfigLoaded() {
        return this.groupConfigLoaded;
    }

    public boolean isHandsFree() {
        return this.handsFree;
    }

    public boolean isHeadsetModeEnabled() {
        return this.headsetModeEnabled;
    }

    public boolean isHeadsetRoutingEnabled() {
        return this.headsetRoutingEnabled;
    }

    public boolean isHookSignalingEnabled() {
        return this.hookSignalingEnabled;
    }

    public boolean isHotMicEnabled() {
        return this.hotMicEnabled;
    }

    public static boolean isIgnoreMakeCall() {
        return AppState.ignoreMakeCall;
    }

    public static boolean isIgnoreMakeCallFlag() {
        return AppState.ignoreMakeCall;
    }

    public boolean isImageDbEnabled() {
        return this.imageDbEnabled;
    }

    public boolean isImsRegistered() {
        return this.imsRegistered;
    }

    public static boolean isIncomingCallPending() {
        return AppState.incomingCallPending;
    }

    public boolean isInfoEnabled() {
        return AppState.infoEnabled;
    }

    public boolean isInstaDrxEnabled() {
        return this.instaDrxEnabled;
    }

    public boolean isInstaDrxLibPresent() {
        return this.instaDrxLibPresent;
    }

    public boolean isInstaDrxPending() {
        return this.instaDrxPending;
    }

    public boolean isInstaDrxSupported() {
        return this.instaDrxSupported;
    }

    public boolean isInstaDrxUpdateInProgress() {
        return this.instaDrxUpdateInProgress;
    }

    public boolean isIntentReceived() {
        return this.intentReceived;
    }

    public static boolean isIpaMessagingActive() {
        return AppState.ipaMessagingActive;
    }

    public boolean isIpv6Enabled() {
        return this.ipv6Enabled;
    }

    public boolean isKeyEncrypted() {
        this.encryptedDbKeyStored = readBoolean("encryptedDbKeyStored", this.encryptedDbKeyStored);
        return this.encryptedDbKeyStored;
    }

    public boolean isKpiEnabled() {
        return this.kpiEnabled;
    }

    public boolean isLauncherActive() {
        return this.launcherActive;
    }

    public boolean isLaunchSuppressed() {
        return this.launchSuppressed;
    }

    public boolean isLiteClient() {
        return this.liteClient;
    }

    public boolean isLocationReportingEnabled() {
        return this.locationUpdates;
    }

    public boolean isLocationResetInProgress() {
        return this.locationResetInProgress;
    }

    public boolean isLocationWatcherEnabled() {
        return this.locationWatcherEnabled;
    }

    public boolean isLockScreenFlagsSet() {
        return this.lockScreenFlagsSet;
    }

    public boolean isLoggedIn() {
        return AppState.loggedIn;
    }

    public boolean isLoggedOut() {
        return this.loggedOut;
    }

    public boolean isLoggingEnabled() {
        return AppState.loggingEnabled;
    }

    public boolean isLoginConfigLoaded() {
        return this.loginConfigLoaded;
    }

    public static boolean isMakeCallIgnored() {
        return AppState.ignoreMakeCall;
    }

    public boolean isMcpttUser() {
        return this.mcpttUser;
    }

    public boolean isMediaUploading() {
        return this.mediaUploading;
    }

    public boolean isMicMuted() {
        return this.micMuted;
    }

    public boolean isMobileHighPriorityUp() {
        return this.mobileHighPriorityUp;
    }

    public boolean isMocClient() {
        return this.mocClient;
    }

    public boolean isNetworkConnected() {
        return isNetworkAvailable();
    }

    public boolean isNetworkReady() {
        return this.networkReady;
    }

    public boolean isNetworkRecoveryPending() {
        return this.networkRecoveryPending;
    }

    public boolean isNetworkToneDefault() {
        return this.networkToneDefault;
    }

    public boolean isNewUserLogin() {
        this.newUser = readBoolean("newUser", this.newUser);
        return this.newUser;
    }

    public boolean isOfflineSyncDisabled() {
        return this.offlineSyncDisabled;
    }

    public boolean isOnPauseSuppressed() {
        return this.onPauseSuppressed;
    }

    public boolean isOutgoingCall() {
        return this.callOriginating;
    }

    public boolean isPendingUserSwitch() {
        return this.pendingUserSwitch;
    }

    public boolean isPermissionSkipped() {
        return this.permissionSkipped;
    }

    public boolean isPresenceEnabled() {
        return AppState.presenceEnabled;
    }

    public boolean isPrivateUserLogin() {
        return this.privateUserLogin;
    }

    public boolean isProfileComplete() {
        return this.profileSelected;
    }

    public static boolean isPttAccessoryActive() {
        return AppState.pttAccessoryActive;
    }

    public boolean isPttAllowed() {
        return this.pttAllowed;
    }

    public boolean isPttCallActive() {
        return AppState.callActive;
    }

    public boolean isPttDisabled() {
        return this.pttDisabled;
    }

    public boolean isPttEnabled() {
        return this.pttEnabled;
    }

    public boolean isPttPressed() {
        return this.pttKeyPressed;
    }

    public static boolean isRadioCallMode() {
        return AppState.radioCallMode;
    }

    public boolean isRecording() {
        return this.recording;
    }

    public boolean isRefreshPending() {
        return this.refreshPending;
    }

    public boolean isRegistering() {
        return this.registering;
    }

    public boolean isRestartPending() {
        return this.restartPending;
    }

    public boolean isResumedDuringPause() {
        return this.pauseResumePending;
    }

    public static boolean isRinging() {
        return AppState.ringing;
    }

    public boolean isRoamingActive() {
        return this.roamingActive;
    }

    public static boolean isSecureRfcomm() {
        return AppState.secureRfcomm;
    }

    public boolean isServiceRunning() {
        return this.serviceRunning;
    }

    public boolean isSpeakerModeEnabled() {
        this.speakerOn = readBoolean("speakerOn", this.speakerOn);
        return this.speakerOn;
    }

    public boolean isSpeakerOverridden() {
        return this.speakerOverridden;
    }

    public boolean isSpeakerStateRetained() {
        return this.speakerStateRetained;
    }

    public boolean isSpeedDialEnabled() {
        return this.speedDialEnabled;
    }

    public boolean isStaticRegistrationSupported() {
        return this.staticRegistrationSupported;
    }

    public boolean isSubLcdKeySupported() {
        return this.subLcdKeySupported;
    }

    public boolean isToneAllowed() {
        return this.toneAllowed;
    }

    public static boolean isTonePlayed() {
        return AppState.tonePlayed;
    }

    public static boolean isToneSuppressed() {
        return AppState.toneSuppressed;
    }

    public boolean isTraceEnabled() {
        return this.traceEnabled;
    }

    public boolean isUpgradePending() {
        this.upgradePending = readBoolean("upgradePending", this.upgradePending);
        return this.upgradePending;
    }

    public boolean isUseDbAsymmetricKey() {
        return this.useDbAsymmetricKey;
    }

    public boolean isUseDBAsymmetricKey() {
        return this.useDbAsymmetricKey;
    }

    public boolean isUserConfigLoaded() {
        return this.userConfigLoaded;
    }

    public boolean isUserIconEnabled() {
        return this.userIconEnabled;
    }

    public boolean isUseWifiEnabled() {
        return this.useWifiEnabled;
    }

    public boolean isVerboseEnabled() {
        return AppState.verboseEnabled;
    }

    public static boolean isVideoCallPending() {
        return AppState.videoCallPending;
    }

    public boolean isVideoEnabled() {
        return AppState.videoEnabled;
    }

    public boolean isVideoStatsEnabled() {
        return this.videoDebugInfo;
    }

    public boolean isVmfSupported() {
        return this.vmfSupported;
    }

    public boolean isWaitForSetupEnabled() {
        return this.waitForSetupEnabled;
    }

    public boolean isWarnEnabled() {
        return AppState.warnEnabled;
    }

    public boolean isWifiPreferred() {
        return this.wifiPreferred;
    }

    public boolean isXcapEnabled() {
        return this.xcapEnabled;
    }

    public void setAccessoryFloor(boolean accessoryFloor) {
        this.accessoryFloor = accessoryFloor;
    }

    public void setAccessoryName(String accessoryName) {
        this.accessoryName = accessoryName;
        persist("accessoryName", accessoryName);
    }

    public void setAccuracy(int accuracy) {
        this.accuracy = accuracy;
    }

    public void setActivationState(boolean activated) {
        this.activated = activated;
        persist("activated", activated);
    }

    public void setAllowWifiActivation(int allowWifiActivation) {
        this.allowWifiActivation = allowWifiActivation;
        persist("wifi.activation.allowed", allowWifiActivation);
    }

    public void setApnSwitch(boolean apnSwitched) {
        this.apnSwitched = apnSwitched;
    }

    public void setApnSwitched(boolean apnSwitched) {
        this.apnSwitched = apnSwitched;
    }

    public void setArrayData(JSONArray arrayData) {
        this.arrayData = arrayData;
    }

    public void setAudioIdleState(boolean audioIdleState) {
        this.audioIdleState = audioIdleState;
    }

    public void setAudioModeState(int audioModeState) {
        this.audioModeState = audioModeState;
    }

    public static void setAuthKey(String authKey) {
        AppState.authKey = authKey;
    }

    public void setAutoDownload(boolean autoDownload) {
        this.autoDownload = autoDownload;
    }

    public void setAutoRejoin(boolean autoRejoin) {
        this.autoRejoin = autoRejoin;
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
        SettingsManager2.getInstance().setAutoStart(autoStart);
    }

    public void setBeepEnabled(boolean beepEnabled) {
        this.beepEnabled = beepEnabled;
    }

    public void setBluetoothScoStarted(boolean bluetoothScoStarted) {
        this.bluetoothScoStarted = bluetoothScoStarted;
    }

    public void setBtScoActive(boolean btScoActive) {
        this.btScoActive = btScoActive;
    }

    public void setCallOngoing(boolean callActive) {
        AppState.callActive = callActive;
    }

    public void setCallOriginating(boolean callOriginating) {
        this.callOriginating = callOriginating;
    }

    public void setCampedGroupId(String campedGroupId) {
        AppState.campedGroupId = campedGroupId;
        persist("campedGroupId", campedGroupId);
    }

    public void setCarrierType(CarrierType carrierType) {
        this.carrierType = carrierType;
    }

    public void setCellMmMsgSize(long cellMmMsgSize) {
        this.cellMmMsgSize = cellMmMsgSize;
    }

    public void setCellularIpState(String cellularIpState) {
        this.cellularIpState = cellularIpState;
    }

    public static void setChannelList(JSONArray channelList) {
        AppState.channelList = channelList;
    }

    public void setClientFeatureSetFlag(boolean clientFeatureSetFlag) {
        this.clientFeatureSetFlag = clientFeatureSetFlag;
    }

    public void setClientFsPending(boolean clientFsPending) {
        this.clientFsPending = clientFsPending;
    }

    public void setCompressMedia(boolean compressMedia) {
        this.compressMedia = compressMedia;
    }

    public void setConfigFlag(int configFlag) {
        this.configFlag = configFlag;
    }

    public void setConfirmedVideoPullSupported(boolean confirmedVideoPullSupported) {
        this.confirmedVideoPullSupported = confirmedVideoPullSupported;
    }

    public void setConsumeTouchEvent(boolean consumeTouchEvent) {
        this.consumeTouchEvent = consumeTouchEvent;
    }

    public void setDbKeyChanged(boolean dbKeyUpdated) {
        this.dbKeyUpdated = dbKeyUpdated;
        persist("dbKeyUpdated", dbKeyUpdated);
    }

    public void setDbKeyUpdated(boolean dbKeyUpdated) {
        this.dbKeyUpdated = dbKeyUpdated;
        persist("dbKeyUpdated", dbKeyUpdated);
    }

    public void setDeactivated(boolean deactivated) {
        this.deactivated = deactivated;
        persist("deactivated", deactivated);
    }

    public static void setDebugLogging(boolean debugLogEnabled) {
        AppState.debugLogEnabled = debugLogEnabled;
    }

    public void setDedicated1Traffic(int dedicated1Traffic) {
        this.dedicated1Traffic = dedicated1Traffic;
    }

    public void setDedicated2Traffic(int dedicated2Traffic) {
        this.dedicated2Traffic = dedicated2Traffic;
    }

    public void setDeviceLoginType(DeviceLoginType deviceLoginType) {
        this.deviceLoginType = deviceLoginType;
    }

    public void setDeviceModels(ArrayList<String> deviceModels) {
        this.deviceModels = deviceModels;
    }

    public void setDrxEnabled(boolean drxEnabled) {
        this.drxEnabled = drxEnabled;
    }

    public void setDrxEnabledFlag(boolean drxEnabled) {
        this.drxEnabled = drxEnabled;
    }

    public void setEchoCancellation(boolean echoCancellation) {
        this.echoCancellation = echoCancellation;
    }

    public void setEmergencyActive(boolean emergencyActive) {
        AppState.emergencyActive = emergencyActive;
    }

    public static void setEmergencyCallActive(boolean emergencyActive) {
        AppState.emergencyActive = emergencyActive;
    }

    public void setEmergencyCampOnPending(boolean emergencyCampOnPending) {
        this.emergencyCampOnPending = emergencyCampOnPending;
    }

    public void setEncryptedDbKeyStored(boolean encryptedDbKeyStored) {
        this.encryptedDbKeyStored = encryptedDbKeyStored;
        persist("encryptedDbKeyStored", encryptedDbKeyStored);
    }

    public void setEnggMenuUpdatePending(boolean enggMenuUpdatePending) {
        this.enggMenuUpdatePending = enggMenuUpdatePending;
    }

    public void setEnggMenuUpdating(boolean enggMenuUpdating) {
        this.enggMenuUpdating = enggMenuUpdating;
    }

    public static void setEngMenuCounter(int engMenuCounter) {
        AppState.engMenuCounter = engMenuCounter;
        persist("engMenuCounter", engMenuCounter);
    }

    public void setFakeSecureTraffic(int fakeSecureTraffic) {
        this.fakeSecureTraffic = fakeSecureTraffic;
    }

    public void setFullDuplexEnabled(boolean fullDuplexEnabled) {
        this.fullDuplexEnabled = fullDuplexEnabled;
    }

    public void setGcmSenderId(String gcmSenderId) {
        this.gcmSenderId = gcmSenderId;
    }

    public void setHeartbeatInterval(int heartbeatInterval) {
        this.heartbeatInterval = heartbeatInterval;
    }

    public void setHookSignallingEnabled(boolean hookSignalingEnabled) {
        this.hookSignalingEnabled = hookSignalingEnabled;
    }

    public void setHotMicEnabled(boolean hotMicEnabled) {
        this.hotMicEnabled = hotMicEnabled;
    }

    public void setImsAddressFamily(IP_family_e imsAddressFamily) {
        this.imsAddressFamily = imsAddressFamily;
    }

    public void setImsDataIp(String imsDataIp) {
        this.imsDataIp = imsDataIp;
    }

    public void setImsiChangeFlag(boolean imsiChangeFlag) {
        this.imsiChangeFlag = imsiChangeFlag;
    }

    public void setImsRestrictionValue(int imsRestrictionValue) {
        this.imsRestrictionValue = imsRestrictionValue;
    }

    public void setInstaDrxPending(boolean instaDrxPending) {
        this.instaDrxPending = instaDrxPending;
    }

    public void setInstaDrxUpdateInProgress(boolean instaDrxUpdateInProgress) {
        this.instaDrxUpdateInProgress = instaDrxUpdateInProgress;
    }

    public void setKeyUpgradePending(boolean keyUpgradePending) {
        this.keyUpgradePending = keyUpgradePending;
        persist("keyUpgradePending", keyUpgradePending);
    }

    public void setKpiLogsEnabled(boolean kpiEnabled) {
        this.kpiEnabled = kpiEnabled;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLaunched(boolean launched) {
        this.launched = launched;
    }

    public void setLocationFetchInProgress(boolean locationFetchInProgress) {
        this.locationFetchInProgress = locationFetchInProgress;
    }

    public void setLocationResetInProgress(boolean locationResetInProgress) {
        this.locationResetInProgress = locationResetInProgress;
    }

    public void setLocationUpdates(boolean locationUpdates) {
        this.locationUpdates = locationUpdates;
    }

    public void setLockScreenFlagsSet(boolean lockScreenFlagsSet) {
        this.lockScreenFlagsSet = lockScreenFlagsSet;
    }

    public void setLoggedOut(boolean loggedOut) {
        this.loggedOut = loggedOut;
    }

    public void setLoginExplicit(boolean loginExplicit) {
        this.loginExplicit = loginExplicit;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMap1Traffic(int map1Traffic) {
        this.map1Traffic = map1Traffic;
    }

    public void setMap2Traffic(int map2Traffic) {
        this.map2Traffic = map2Traffic;
    }

    public void setMcpttUserEnabled(boolean mcpttUser) {
        this.mcpttUser = mcpttUser;
    }

    public void setMicMuted(boolean micMuted) {
        this.micMuted = micMuted;
    }

    public void setMobileApiIntent(boolean mobileApiIntent) {
        this.mobileApiIntent = mobileApiIntent;
    }

    public void setMosScoreTesting(int mosScoreTesting) {
        this.mosScoreTesting = mosScoreTesting;
        persist("mosScoreTesting", mosScoreTesting);
    }

    public static void setMoveAppToBackground(boolean moveAppToBackground) {
        AppState.moveAppToBackground = moveAppToBackground;
    }

    public void setNewUser(boolean newUser) {
        this.newUser = newUser;
        persist("newUser", newUser);
    }

    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }

    public void setObjectData(JSONObject objectData) {
        this.objectData = objectData;
    }

    public void setPauseResumePending(boolean pauseResumePending) {
        this.pauseResumePending = pauseResumePending;
    }

    public void setPendingRequest(Object pendingRequest) {
        this.pendingRequest = pendingRequest;
    }

    public void setPendingUserSwitch(boolean pendingUserSwitch) {
        this.pendingUserSwitch = pendingUserSwitch;
    }

    public void setPocEngPwd(int pocEngPwd) {
        this.pocEngPwd = pocEngPwd;
        EngOptionManager.getInstance().setSecretCode(String.valueOf(pocEngPwd));
    }

    public static void setPresenceFeatureEnabled(boolean presenceEnabled) {
        AppState.presenceEnabled = presenceEnabled;
    }

    public void setPrivacyMode(int privacyMode) {
        this.privacyMode = privacyMode;
        persist("privacyMode", privacyMode);
    }

    public void setPrivateUserLogin(boolean privateUserLogin) {
        this.privateUserLogin = privateUserLogin;
    }

    public void setProfileList(JSONArray userProfiles) {
        this.userProfiles = userProfiles;
        persist("userProfiles", userProfiles);
    }

    public void setProfileSelected(boolean profileSelected) {
        this.profileSelected = profileSelected;
    }

    public void setPtt1Traffic(int ptt1Traffic) {
        this.ptt1Traffic = ptt1Traffic;
    }

    public void setPtt2Traffic(int ptt2Traffic) {
        this.ptt2Traffic = ptt2Traffic;
    }

    public void setPttConfigPath(String pttConfigPath) {
        this.pttConfigPath = pttConfigPath;
        persist("pttConfigPath", pttConfigPath);
    }

    public void setPttKeyPressed(boolean pttKeyPressed) {
        this.pttKeyPressed = pttKeyPressed;
    }

    public void setPttTimeout(int pttTimeout) {
        this.pttTimeout = pttTimeout;
    }

    public void setPtx1Traffic(int ptx1Traffic) {
        this.ptx1Traffic = ptx1Traffic;
    }

    public void setPtx2Traffic(int ptx2Traffic) {
        this.ptx2Traffic = ptx2Traffic;
    }

    public void setPtxEnabled(boolean ptxEnabled) {
        this.ptxEnabled = ptxEnabled;
    }

    public void setPtxGeofenceEnabled(boolean ptxGeofenceEnabled) {
        this.ptxGeofenceEnabled = ptxGeofenceEnabled;
    }

    public void setPtxGroupEnabled(boolean ptxGroupEnabled) {
        this.ptxGroupEnabled = ptxGroupEnabled;
    }

    public void setPtxHistoryEnabled(boolean ptxHistoryEnabled) {
        this.ptxHistoryEnabled = ptxHistoryEnabled;
    }

    public void setPtxLocationEnabled(boolean ptxLocationEnabled) {
        this.ptxLocationEnabled = ptxLocationEnabled;
    }

    public void setPtxMessagingEnabled(boolean ptxMessagingEnabled) {
        this.ptxMessagingEnabled = ptxMessagingEnabled;
    }

    public void setPtxMultimediaEnabled(boolean ptxMultimediaEnabled) {
        this.ptxMultimediaEnabled = ptxMultimediaEnabled;
    }

    public void setPtxTextEnabled(boolean ptxTextEnabled) {
        this.ptxTextEnabled = ptxTextEnabled;
    }

    public void setReboot(boolean reboot) {
        this.reboot = reboot;
    }

    public void setRecordCalls(boolean recordCalls) {
        this.recordCalls = recordCalls;
    }

    public void setRefreshPending(boolean refreshPending) {
        this.refreshPending = refreshPending;
    }

    public void setRegistrationFlag(boolean registering) {
        this.registering = registering;
    }

    public void setRegistrationMode(String registrationMode) {
        this.registrationMode = registrationMode;
    }

    public void setRemoteGpsLocDisplacement(int gpsDistanceThreshold) {
        this.gpsDistanceThreshold = gpsDistanceThreshold;
    }

    public void setRemoteNetworkLocDisplacement(int networkDistanceThreshold) {
        this.networkDistanceThreshold = networkDistanceThreshold;
    }

    public void setRestartPending(boolean restartPending) {
        this.restartPending = restartPending;
    }

    public void setReturningUser(boolean returningUser) {
        this.returningUser = returningUser;
        persist("returningUser", returningUser);
    }

    public static void setRinging(boolean ringing) {
        AppState.ringing = ringing;
    }

    public void setRoamingApn1(int roamingApn1) {
        this.roamingApn1 = roamingApn1;
    }

    public void setRoamingApn2(int roamingApn2) {
        this.roamingApn2 = roamingApn2;
    }

    public void setRoamingMcc(String roamingMcc) {
        this.roamingMcc = roamingMcc;
        persist("roamingMcc", roamingMcc);
    }

    public void setRoamingMnc(String roamingMnc) {
        this.roamingMnc = roamingMnc;
        persist("roamingMnc", roamingMnc);
    }

    public void setRotaryKnobConnected(boolean rotaryKnobConnected) {
        this.rotaryKnobConnected = rotaryKnobConnected;
    }

    public void setSdCapacity(int sdCapacity) {
        this.sdCapacity = sdCapacity;
    }

    public void setSelectedProfile(JSONObject selectedProfile) {
        this.selectedProfile = selectedProfile;
        persist("selectedProfile", selectedProfile);
    }

    public void setSelfLocDisplacement(int selfLocDisplacement) {
        this.selfLocDisplacement = selfLocDisplacement;
    }

    public void setSelfMdn(String selfMdn) {
        this.selfMdn = selfMdn;
        persist("selfMdn", selfMdn);
    }

    public void setSelfNumberChanged(boolean selfNumberChanged) {
        this.selfNumberChanged = selfNumberChanged;
        persist("selfNumberChanged", selfNumberChanged);
    }

    public void setSessionFlag(boolean sessionFlag) {
        this.sessionFlag = sessionFlag;
    }

    public void setSessionTimeout(long sessionTimeout) {
        this.sessionTimeout = sessionTimeout;
    }

    public void setSettingsDataSent(boolean settingsDataSent) {
        this.settingsDataSent = settingsDataSent;
    }

    public void setSharedMode(boolean sharedMode) {
        this.sharedMode = sharedMode;
    }

    public void setShowNotifications(boolean showNotifications) {
        this.showNotifications = showNotifications;
    }

    public void setSpeakerOn(boolean speakerOn) {
        this.speakerOn = speakerOn;
        persist("speakerOn", speakerOn);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateCode(int stateCode) {
        this.stateCode = stateCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setStoredData(JSONObject storedData) {
        this.storedData = storedData;
    }

    public void setStoredList(JSONArray storedList) {
        this.storedList = storedList;
    }

    public void setSubscriptionType(OperationResult subscriptionType) {
        this.subscriptionType = subscriptionType;
    }

    public void setTgList(JSONArray tgList) {
        this.tgList = tgList;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTrafficSegregation(int trafficSegregation) {
        this.trafficSegregation = trafficSegregation;
    }

    public void setUnconfirmedVideoPullSupported(boolean unconfirmedVideoPullSupported) {
        this.unconfirmedVideoPullSupported = unconfirmedVideoPullSupported;
    }

    public void setUpgradeDetected(boolean appUpgraded) {
        this.appUpgraded = appUpgraded;
        persist("appUpgraded", appUpgraded);
    }

    public void setUpgradePending(boolean upgradePending) {
        this.upgradePending = upgradePending;
        persist("upgradePending", upgradePending);
    }

    public void setUserlessModeSupported(boolean userlessModeSupported) {
        this.userlessModeSupported = userlessModeSupported;
    }

    public void setUserProfile(JSONObject userProfile) {
        this.userProfile = userProfile;
        persist("userProfile", userProfile);
    }

    public void setUserProfileList(JSONArray userProfiles) {
        this.userProfiles = userProfiles;
        persist("userProfiles", userProfiles);
    }

    public void setUserProfileSet(boolean profileSelected) {
        this.profileSelected = profileSelected;
    }

    public void setUserSaved(boolean userSaved) {
        this.userSaved = userSaved;
        persist("userSaved", userSaved);
    }

    public void setVersionUpgraded(boolean appUpgraded) {
        this.appUpgraded = appUpgraded;
        persist("appUpgraded", appUpgraded);
    }

    public static void setVideoCallPending(boolean videoCallPending) {
        AppState.videoCallPending = videoCallPending;
    }

    public void setVideoCallRingingTimer(int videoCallRingingTimer) {
        this.videoCallRingingTimer = videoCallRingingTimer;
    }

    public void setVideoDebugInfo(boolean videoDebugInfo) {
        this.videoDebugInfo = videoDebugInfo;
    }

    public void setVideoGroupRxSupported(boolean videoGroupRxSupported) {
        this.videoGroupRxSupported = videoGroupRxSupported;
    }

    public void setVideoRxSupported(boolean videoRxSupported) {
        this.videoRxSupported = videoRxSupported;
    }

    public void setVideoTxSupported(boolean videoTxSupported) {
        this.videoTxSupported = videoTxSupported;
    }

    public static void setVolumeLevel(int volumeLevel) {
        AppState.volumeLevel = volumeLevel;
    }

    public void setWifiMmMsgSize(long wifiMmMsgSize) {
        this.wifiMmMsgSize = wifiMmMsgSize;
    }

    public void setXcapCouchEnabled(boolean xcapEnabled) {
        this.xcapEnabled = xcapEnabled;
    }
}
