package obfuscated;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.format.DateFormat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import com.fenmezo.ui.receivers.AlertRepeateReceiver;
import com.kn.jni.KN_GENERIC_API_ID;
import com.kn.jni.KN_SUB_PRIVACY_OPT_STAUS;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * UIController - the registry of the UI listeners and handlers (com.fenmezo service locator).
 * The UI side registers its listeners here and the engine managers fetch them through the getters;
 * the callback relays are registered by AppInitManager.initSettings(). It also holds the current
 * call data and the UI state flags, and queues tasks deferred until the UI is ready.
 * Acts as a singleton.
 */
public class UIController {

    public static final String TAG = "com.fenmezo.ui.UIController";
    public static final String PREFS_NAME = "UIControllerPrefs";

    public static UIController instance;

    /** The current call data; the three names are the one object. */
    public static CallData appState = new CallData();
    public static CallData callDisplayInfo = appState;
    public static CallData recentCall = appState;
    public static boolean liteMode = false;
    public static boolean appLaunched = false;

    /** Kotlin-style access, UIController.Companion.getInstance(). */
    public static final class Companion {
        public static UIController getInstance() {
            return UIController.getInstance();
        }
    }

    public Context context = null;

    // UI listeners
    public EventListener2 eventState = null;
    public CallbackListener callbackListener = null;
    public SettingsState settingsState = null;
    public GroupListener messageState = null;
    public AlertCallbackListener alertListener = null;
    public ContactsCallback dataHandler = null;
    public MediaHandler mediaState = null;
    public ClientListener clientListener = null;
    public CallListener callListener = null;
    public BackgroundState backgroundState = null;
    public JsCallbackListener notifier = null;
    public AuthorizedUserListener authorizedUserStore = null;
    public CallControlListener callController = null;
    public CallKeyHandler callHandler = null;
    public CallEndListener callManager = null;
    public SyncTimeListener callStatus = null;
    public ShortDataListener cdeInterface = null;
    public EmergencyDisplayListener displayController = null;
    public RockerKeyListener displayState = null;
    public AudioEventListener eventController = null;
    public MiSyncListener eventRouter = null;
    public FileReceivedListener fileCallback = null;
    public KeyEventListener keyEventHandler = null;
    public KnobEventListener knobHandler = null;
    public LockStateListener lockState = null;
    public LogShareListener logHandler = null;
    public AppStartListener loginController = null;
    public UiMessageListener messageController = null;
    public NetworkRefreshListener networkHandler = null;
    public CallNotificationListener notificationState = null;
    public AccessTokenObserver observer = null;
    public PhoneActionListener phoneState = null;
    public ServerRequestListener serverListener = null;
    public ImageSelectionListener sessionRef = null;
    public SettingsHandlerListener settingsHandler = null;
    public SpeakerStateListener speakerStateNotifier = null;
    public SpeedDialUpdateListener speedDialHandler = null;
    public ServiceStatusListener statusNotifier = null;
    public SoftKeyListener subLcdManager = null;
    public TonePlayedListener toneController = null;
    public QuickActionListener uITInfo = null;
    public NetworkEventListener networkListener = null;
    public LaunchListener launchListener = null;
    public InboxListener inboxListener = null;
    public CameraDetailsListener cameraDetailsListener = null;

    // callback relays registered by AppInitManager.initSettings()
    public CallbackRelay statusHandler = null;
    public GroupCallbackDispatcher listCallback = null;
    public NetworkEventDispatcher networkEventHandler = null;
    public EmergencyCallbackRelay displayRelay = null;
    public ContactsCallbackReceiver contactsRelay = null;

    // other registrations
    public AlertListener networkCallbackListener = null;
    public StateListener stateListener = null;
    public Callback2 presenceController = null;
    public CompletionCallback callStatusCallback = null;
    public CallsHandler callStatusObserver = null;
    public VideoCallHandler videoCallStatusObserver = null;
    public UpgradeEventSource alertState = null;
    public PresenceState presenceState = null;
    public JsonCallback jsonCallback = null;

    // UI state
    public final List<Runnable> deferredTasks = new ArrayList<Runnable>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public boolean uiReady = false;
    public boolean sessionActive = false;
    public boolean mainTabShown = false;
    public boolean preferenceSavePending = false;
    public boolean loggingEnabled = false;
    public boolean consoleEnabled = false;
    public boolean loggerEnabled = false;
    public boolean userInForeground = true;
    public boolean eetActivationEnabled = false;
    public boolean contactsSyncPending = false;
    public boolean configFlagLocked = false;
    public boolean manualLoginRequired = false;
    public int appStateCode = 0;
    public int selectedTab = 0;
    public int privacyOptStatus = 0;
    public String eulaVersion = "";
    public String lastStatus = "";
    public String activationCode = "";
    public String dmActivationCode = "";
    public JSONObject presenceUpdate = null;
    public JSONArray mapConfigInfo = null;
    public Vector<String> whitelistedContacts = new Vector<String>();
    public PowerManager.WakeLock wakeLock = null;

    public UIController() {
    }

    public static synchronized UIController getInstance() {
        if (instance == null) {
            instance = new UIController();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    // ---------------------------------------------------------------- UI listeners

    public void addListener(EventListener2 listener) {
        eventState = listener;
    }

    public EventListener2 getEventState() {
        return eventState;
    }

    public void setCallbackListener(CallbackListener listener) {
        callbackListener = listener;
    }

    public CallbackListener getCallbackListener() {
        return callbackListener;
    }

    public void setSettingsState(SettingsState listener) {
        settingsState = listener;
    }

    public SettingsState getSettingsState() {
        return settingsState;
    }

    public void setGroupListener(GroupListener listener) {
        messageState = listener;
    }

    public GroupListener getGroupListener() {
        return messageState;
    }

    public void setAlertListener(AlertCallbackListener listener) {
        alertListener = listener;
    }

    public AlertCallbackListener getAlertListener() {
        return alertListener;
    }

    public void setDataHandler(ContactsCallback listener) {
        dataHandler = listener;
    }

    public ContactsCallback getDataHandler() {
        return dataHandler;
    }

    public void setMediaHandler(MediaHandler listener) {
        mediaState = listener;
    }

    public MediaHandler getMediaState() {
        return mediaState;
    }

    public MediaHandler getMultimediaHandler() {
        return mediaState;
    }

    public void setClientListener(ClientListener listener) {
        clientListener = listener;
    }

    public void registerCallListener(CallListener listener) {
        callListener = listener;
    }

    public void setBackgroundState(BackgroundState state) {
        backgroundState = state;
    }

    public void setNotifier(JsCallbackListener listener) {
        notifier = listener;
    }

    public void setAuthorizedUserStore(AuthorizedUserListener listener) {
        authorizedUserStore = listener;
    }

    public AuthorizedUserListener getAuthorizedUserStore() {
        return authorizedUserStore;
    }

    public void setCallController(CallControlListener listener) {
        callController = listener;
    }

    public CallControlListener getCallController() {
        return callController;
    }

    public void setCallHandler(CallKeyHandler listener) {
        callHandler = listener;
    }

    public CallKeyHandler getCallHandler() {
        return callHandler;
    }

    public void setCallEndListener(CallEndListener listener) {
        callManager = listener;
    }

    public CallEndListener getCallEndListener() {
        return callManager;
    }

    public void setSyncTimeListener(SyncTimeListener listener) {
        callStatus = listener;
    }

    public SyncTimeListener getSyncTimeListener() {
        return callStatus;
    }

    public ShortDataListener getShortDataListener() {
        return cdeInterface;
    }

    public void setDisplayController(EmergencyDisplayListener listener) {
        displayController = listener;
    }

    public EmergencyDisplayListener getDisplayController() {
        return displayController;
    }

    public void setRockerKeyListener(RockerKeyListener listener) {
        displayState = listener;
    }

    public RockerKeyListener getRockerKeyListener() {
        return displayState;
    }

    public void setEventController(AudioEventListener listener) {
        eventController = listener;
    }

    public AudioEventListener getEventController() {
        return eventController;
    }

    public void setMiSyncListener(MiSyncListener listener) {
        eventRouter = listener;
    }

    public MiSyncListener getMiSyncListener() {
        return eventRouter;
    }

    public void setFileCallback(FileReceivedListener listener) {
        fileCallback = listener;
    }

    public FileReceivedListener getFileCallback() {
        return fileCallback;
    }

    public KeyEventListener getKeyEventHandler() {
        return keyEventHandler;
    }

    public KnobEventListener getKnobHandler() {
        return knobHandler;
    }

    public void setLockState(LockStateListener listener) {
        lockState = listener;
    }

    public LockStateListener getLockState() {
        return lockState;
    }

    public void setLogHandler(LogShareListener listener) {
        logHandler = listener;
    }

    public LogShareListener getLogHandler() {
        return logHandler;
    }

    public AppStartListener getAppStartListener() {
        return loginController;
    }

    public UiMessageListener getMessageController() {
        return messageController;
    }

    public void setNetworkHandler(NetworkRefreshListener listener) {
        networkHandler = listener;
    }

    public NetworkRefreshListener getNetworkHandler() {
        return networkHandler;
    }

    public void setNotificationState(CallNotificationListener listener) {
        notificationState = listener;
    }

    public CallNotificationListener getNotificationState() {
        return notificationState;
    }

    public void setObserver(AccessTokenObserver listener) {
        observer = listener;
    }

    public AccessTokenObserver getObserver() {
        return observer;
    }

    public PhoneActionListener getPhoneActionListener() {
        return phoneState;
    }

    public void setServerListener(ServerRequestListener listener) {
        serverListener = listener;
    }

    public ServerRequestListener getServerListener() {
        return serverListener;
    }

    public void setImageSelectionListener(ImageSelectionListener listener) {
        sessionRef = listener;
    }

    public ImageSelectionListener getImageSelectionListener() {
        return sessionRef;
    }

    public void setSettingsHandler(SettingsHandlerListener listener) {
        settingsHandler = listener;
    }

    public SettingsHandlerListener getSettingsHandler() {
        return settingsHandler;
    }

    public void setSpeakerStateNotifier(SpeakerStateListener listener) {
        speakerStateNotifier = listener;
    }

    public SpeakerStateListener getSpeakerStateNotifier() {
        return speakerStateNotifier;
    }

    public void setSpeedDialHandler(SpeedDialUpdateListener listener) {
        speedDialHandler = listener;
    }

    public SpeedDialUpdateListener getSpeedDialHandler() {
        return speedDialHandler;
    }

    public void setStatusNotifier(ServiceStatusListener listener) {
        statusNotifier = listener;
    }

    public ServiceStatusListener getStatusNotifier() {
        return statusNotifier;
    }

    public void setSubLcdManager(SoftKeyListener listener) {
        subLcdManager = listener;
    }

    public SoftKeyListener getSubLcdManager() {
        return subLcdManager;
    }

    public void setToneController(TonePlayedListener listener) {
        toneController = listener;
    }

    public TonePlayedListener getToneController() {
        return toneController;
    }

    public QuickActionListener getQuickActionListener() {
        return uITInfo;
    }

    public NetworkEventListener getNetworkListener() {
        return networkListener;
    }

    public LaunchListener getLaunchListener() {
        return launchListener;
    }

    public SpeedDialUpdateListener getSpeedDialManager() {
        return speedDialHandler;
    }

    public void setInboxListener(InboxListener listener) {
        inboxListener = listener;
    }

    public InboxListener getInboxListener() {
        return inboxListener;
    }

    public CameraDetailsListener getCameraDetailsListener() {
        return cameraDetailsListener;
    }
    // ---------------------------------------------------------------- callback relays

    public void setStatusHandler(CallbackRelay relay) {
        statusHandler = relay;
    }

    public void setListCallback(GroupCallbackDispatcher relay) {
        listCallback = relay;
    }

    public void setNetworkEventHandler(NetworkEventDispatcher relay) {
        networkEventHandler = relay;
    }

    public void setDisplayRelay(EmergencyCallbackRelay relay) {
        displayRelay = relay;
    }

    public void setContactsRelay(ContactsCallbackReceiver relay) {
        contactsRelay = relay;
    }

    // ---------------------------------------------------------------- other registrations

    public void setNetworkCallbackListener(AlertListener listener) {
        networkCallbackListener = listener;
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public void setPresenceController(Callback2 controller) {
        presenceController = controller;
    }

    public void setCallStatusCallback(CompletionCallback callback) {
        callStatusCallback = callback;
    }

    public void setCallStatusObserver(CallsHandler observer) {
        callStatusObserver = observer;
    }

    public void setVideoCallStatusObserver(VideoCallHandler observer) {
        videoCallStatusObserver = observer;
    }

    /** The host's alert handler (CallHandlerPlugin.addCallObserver): AppInitManager clears its alerts (getAlertHandler). */
    public void setAlertClearListener(ContactsManager handler) {
        alertClearListener = handler;
    }

    public void setAlertState(UpgradeEventSource source) {
        alertState = source;
    }

    public void setPresenceState(PresenceState state) {
        presenceState = state;
    }

    // ---------------------------------------------------------------- deferred tasks

    /** Queues a task until the UI is ready; runs it at once when it already is. */
    public void runWhenUiReady(Runnable task) {
        synchronized (deferredTasks) {
            if (!uiReady) {
                deferredTasks.add(task);
                return;
            }
        }
        task.run();
    }

    /** Runs the tasks queued while the UI was not ready, in the order they came. */
    public void runDeferredTasks() {
        List<Runnable> tasks;
        synchronized (deferredTasks) {
            tasks = new ArrayList<Runnable>(deferredTasks);
            deferredTasks.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public void onAppUiReady() {
        uiReady = true;
        runDeferredTasks();
    }

    public boolean isUiReady() {
        return uiReady;
    }

    public void postRefreshMessage() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (networkHandler != null) {
                    networkHandler.refresh();
                }
            }
        });
    }

    // ---------------------------------------------------------------- preferences

    public SharedPreferences getPreferences() {
        return context == null ? null : context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Marks the preference flags to be saved; true saves them now. */
    public void savePreferenceFlags(boolean saveNow) {
        preferenceSavePending = !saveNow;
        SharedPreferences prefs = getPreferences();
        if (saveNow && prefs != null) {
            prefs.edit().putBoolean("logging_enabled", loggingEnabled).putBoolean("console_enabled", consoleEnabled)
                    .putBoolean("logger_enabled", loggerEnabled).putString("eula_version", eulaVersion)
                    .putInt("privacy_opt_status", privacyOptStatus).apply();
        }
    }

    public boolean needsPreferenceSave() {
        return preferenceSavePending;
    }

    /** The EULA version the user accepted, kept where the app's start info reads it (EULA_VERSION). */
    public void setEulaVersion(String version) {
        eulaVersion = version == null ? "" : version;
        preferenceSavePending = true;
        PreferenceStore.getPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new")
                .edit().putString(AlertUtils.getEulaVersionKey(), eulaVersion).apply();
    }

    /** The user's privacy opt-in choice goes to the engine (KN_SendPrivacyOptStatus); its answer reaches the page. */
    public void setPrivacyOptStatus(int status) {
        privacyOptStatus = status;
        preferenceSavePending = true;
        CdeLifecycleManager.getInstance().sendPrivacyOptStatus(KN_SUB_PRIVACY_OPT_STAUS.swigToEnum(status));
    }

    public void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
        preferenceSavePending = true;
    }

    public void setConsoleEnabled(boolean enabled) {
        consoleEnabled = enabled;
        preferenceSavePending = true;
    }

    public void setLoggerEnabled(boolean enabled) {
        loggerEnabled = enabled;
        preferenceSavePending = true;
    }

    /**
     * The device-management activation code (AwsDmReceiver): the device activates with it, at once
     * when the engine is waiting for activation, else when the initialised engine asks for it.
     */
    public void setLastStatus(String status) {
        dmActivationCode = status;
        if (CdeLifecycleManager.getInstance().getState() == 4) {
            onLifecycleStep(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE);
        }
    }

    public void setMapConfigInfo(JSONArray config) {
        mapConfigInfo = config;
        if (settingsHandler != null) {
            settingsHandler.updateMapConfig(config);
        }
    }

    public boolean isConfigFlagLocked() {
        return configFlagLocked;
    }

    public boolean isManualLoginRequired() {
        return manualLoginRequired;
    }

    /** The shutdown code the last app state change gave, as text. */
    public String getShutdownCode() {
        return String.valueOf(appStateCode);
    }

    /** Deletes the account and the stored app data, then this registry's own preferences. */
    public void deleteAppData() {
        RootDetector.getInstance().deleteAppData();
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            prefs.edit().clear().apply();
        }
        eulaVersion = "";
        lastStatus = "";
        activationCode = "";
        whitelistedContacts.clear();
    }

    // ---------------------------------------------------------------- app, session and login state

    /**
     * Initialises the engine (the app's callAppinit): KN_InitEngine. The engine answers with
     * KN_OnInitCompleteCB; its activation check then reports, in onOperationStatus, whether the
     * device still has to be activated or can log in.
     */
    public void initApp() {
        appLaunched = true;
        if (CdeLifecycleManager.getInstance().appInit() == ErrorCode.ENUM_SUCCESS) {
            PocMisc.getInstance().setAppInit(true);
        } else {
            onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_INIT, ErrorCode.ENUM_FAILURE);
        }
    }

    public void onAppRestart() {
        uiReady = false;
        sessionActive = false;
    }

    /**
     * The app stops with a shutdown code (appStop, eulaDecline, identity-manager logout): the code
     * is kept for the next login (getShutdownCode) and the engine is stopped (KN_StopEngine).
     */
    public void handleAppStateChange(int code) {
        appStateCode = code;
        sessionActive = false;
        if (CdeLifecycleManager.getInstance().appStop() == ErrorCode.ENUM_SUCCESS) {
            engineStarted = false;
            SdkFacade.setLoggedIn(false);
        }
    }

    public boolean isSessionActive() {
        return sessionActive;
    }

    /** Whether the engine was started (KN_StartEngine) since it last stopped. */
    public boolean engineStarted = false;

    /**
     * Logs in from the platform (KN_USER_LOGIN from PLT): the engine is started (KN_StartEngine)
     * unless it runs, and logs in (KN_Login); the engine answers the login (ENUM_OPERATION_LOGIN_SUCCESS).
     */
    public void startUserLogin() {
        manualLoginRequired = false;
        CdeInterface cde = CdeLifecycleManager.getInstance();
        ErrorCode result = engineStarted ? ErrorCode.ENUM_SUCCESS : cde.startEngine();
        engineStarted = result == ErrorCode.ENUM_SUCCESS;
        reportLogin(engineStarted ? cde.appLoginWithFeatureSetCheck() : result);
    }

    /** The page's userLogin once the app is initialised: the started engine logs in (KN_Login). */
    public void continueLogin() {
        reportLogin(CdeLifecycleManager.getInstance().continueAppLogin());
    }

    /** A login the engine refused at once is reported as failed; a pending feature set logs in once it is set. */
    public void reportLogin(ErrorCode result) {
        if (result != ErrorCode.ENUM_SUCCESS && result != ErrorCode.ENUM_UPDATE_CLIENT_FS_PENDING) {
            onOperationStatus(ServiceEventType.ENUM_OPERATION_LOGIN_FAILED, result);
        }
    }

    /** The page's appLogin (and the login state the fake UI shows): logs in, or tells a logged-in page again. */
    public void handleLoginState() {
        if (sessionActive) {
            onOperationStatus(ServiceEventType.ENUM_OPERATION_LOGIN_SUCCESS, ErrorCode.ENUM_SUCCESS);
        } else {
            startUserLogin();
        }
    }

    public void resumeSession() {
        sessionActive = true;
    }

    /** The page's appRelogin: the engine logs in again. */
    public void refreshSession() {
        startUserLogin();
    }

    /** The user's session expired: logged out, and the page asks for a manual login (manualLoginReqCB). */
    public void handleSessionExpiry() {
        sessionActive = false;
        manualLoginRequired = true;
        SdkFacade.setLoggedIn(false);
        CallbackRelay.getInstance().relayFlush();
    }

    /** Checks again whether the device is activated; the engine's answer goes on as after init. */
    public void checkActivationMode() {
        CdeLifecycleManager.getInstance().checkActivationStatus();
    }

    /** The Wi-Fi activation code (KN_SetActivationKey); a code the engine refuses is an activation failure. */
    public void activateWithKey(String key) {
        if (CdeLifecycleManager.getInstance().setActivationKey(key) == ErrorCode.ENUM_SUCCESS) {
            activationCode = key;
        } else {
            onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_FAILURE);
        }
    }

    /** Asks the engine to activate the service; the engine answers the activation. */
    public void activateService() {
        if (CdeLifecycleManager.getInstance().activateService() != ErrorCode.ENUM_SUCCESS) {
            onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_FAILURE);
        }
    }

    /** Activates the device after the user's authentication, with its serial number as the key when it has one. */
    public void activateDevice(String serialNumber) {
        if (!serialNumber.isEmpty()) {
            activateWithKey(serialNumber);
        }
        activateService();
    }

    /** Sends the device-management activation code to the engine for validation (AwsDmReceiver). */
    public void sendCodeToServer(String code) throws JSONException {
        activationCode = code;
        CdeApiFacade.getInstance().validateActivationCode(code);
    }

    public void initEetActivation() {
        eetActivationEnabled = false;
    }

    public void enableEetActivation() {
        eetActivationEnabled = true;
    }

    /** In EET activation mode the device activates as soon as the engine is initialised. */
    public void applyEetActivation() {
        if (eetActivationEnabled) {
            activateService();
        }
    }

    public void setUserInForeground(boolean foreground) {
        userInForeground = foreground;
    }

    public void onDeviceIdleModeChanged() {
        if (context == null) {
            return;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null && !pm.isDeviceIdleMode() && uiReady) {
            runDeferredTasks();
        }
    }

    public void restartKeepAlive() {
        acquireWakeLock(0, 25 * 1000L);
    }

    public synchronized void acquireWakeLock(int flags, long timeout) {
        if (context == null) {
            return;
        }
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (wakeLock == null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | flags, "pttApp:UIController");
            wakeLock.setReferenceCounted(false);
        }
        wakeLock.acquire(timeout);
    }

    public boolean isDrxLibraryAvailable() {
        try {
            Class.forName("com.fenmezo.drx.DrxManager");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public void startPttPlus() {
        appLaunched = true;
    }

    /**
     * Starts Couchbase Lite once the UI is ready to take its updates: the engine's PTX
     * configuration gives the sync gateway (WebAccessPolicy), then the registered interface opens
     * the databases and creates the replications, then starts them.
     */
    public void startCbliteServices() {
        runWhenUiReady(new Runnable() {
            @Override
            public void run() {
                if (ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE) != null) {
                    ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).fillPtxConfigInfo(new JSONObject());
                    EngOptionManager.startCbLite();
                }
            }
        });
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public boolean is24HourFormat() {
        return context != null && DateFormat.is24HourFormat(context);
    }

    /**
     * The location last reported to the server, as the engine keeps it (generic API
     * GET_PREV_LOCATION: argumenData[0].value is [latitude, longitude, timestamp]).
     */
    public JSONObject getLastReportedLocInfo() {
        try {
            JSONObject request = new JSONObject().put("apiId", KN_GENERIC_API_ID.KN_GENERIC_API_ID_GET_PREV_LOCATION.swigValue())
                    .put("argCount", 1).put("argType", new JSONArray().put(3))
                    .put("argData", new JSONArray().put(new JSONObject().put("length", 3)));
            return CdeLifecycleManager.getInstance().requestGenericApi(request, false);
        } catch (JSONException e) {
            PocLogger.logException(TAG, e);
            return null;
        }
    }

    /**
     * A setting that needs a restart was saved, or the page stopped the app to have it restart
     * (shutdown code 7): the app restarts as after an engineering-menu change.
     */
    public void restartApp() {
        AppInitManager.getInstance().restartApp(true, 3000);
    }

    public void updateDataState() {
        postRefreshMessage();
    }

    public void updateWifiOnlyState() {
        postRefreshMessage();
    }

    public void reloadPhoneConfig() {
        if (phoneState != null) {
            phoneState.reloadConfig();
        }
    }

    public void refreshPhoneState() {
        if (phoneState != null) {
            phoneState.refreshState();
        }
    }

    /** Reports the app event (UI ready, waiting for the network ...) to the engine. */
    public void trackAppEvent(AppEventType event) {
        ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).sendEvent(event);
    }

    /**
     * Hands the result of an operation to the relay of its kind: the IPA result to the alert relay,
     * a group change to the group relay (the groups as they now stand), the rest to the UI
     * lifecycle listener; a lifecycle step goes on first.
     */
    public void onOperationStatus(ServiceEventType type, ErrorCode result) {
        lastStatus = type + ":" + result;
        if (result == ErrorCode.ENUM_SUCCESS && onLifecycleStep(type)) {
            return;
        }
        if (type == ServiceEventType.ENUM_OPERATION_IPA_SENT_STATUS) {
            if (result == ErrorCode.ENUM_SUCCESS) {
                EmergencyCallbackRelay.getInstance().onSendIpaSuccess();
            } else {
                EmergencyCallbackRelay.getInstance().onSendIpaFailure(result.getCode());
            }
        } else if (result == ErrorCode.ENUM_SUCCESS && (type == ServiceEventType.ENUM_OPERATION_ADD_GROUP
                || type == ServiceEventType.ENUM_OPERATION_UPDATE_GROUP || type == ServiceEventType.ENUM_GROUP_LIST_UPDATED
                || type == ServiceEventType.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE)) {
            GroupCallbackDispatcher.getInstance().onGroupCollection(GroupService.getInstance().getStoredGroups());
        } else if (eventState != null) {
            eventState.onServiceEvent(type, result, null);
        }
    }

    /**
     * The engine's lifecycle answers and the step each leads to: activation needed (the page is
     * prompted for the code), an activated device or a finished activation (the engine starts and
     * logs in), and a login (the page moves to its main screen).
     */
    public boolean onLifecycleStep(ServiceEventType type) {
        switch (type) {
            case ENUM_OPERATION_APP_SERVICE_ACTIVATE:
                if (!dmActivationCode.isEmpty()) {
                    activateDevice(dmActivationCode);
                    dmActivationCode = "";
                    return true;
                }
                CallbackRelay.getInstance().onActivationPrompt(DroidApiManager.getInstance().isWifiUp()
                        ? ActivationPrompt.ACTIVATION_OVER_WIFI : ActivationPrompt.ACTIVATION_OVER_AUTO);
                return true;
            case ENUM_CALLBACK_SUBSCRIBER_ACTIVATED:
                try {
                    CallbackRelay.getInstance().relayReport(new JSONObject().put("isActivated", true));
                } catch (JSONException e) {
                    PocLogger.logException(TAG, e);
                }
                return true;
            case ENUM_OPERATION_APP_START:
            case ENUM_OPERATION_APP_LOGIN:
            case ENUM_OPERATION_USER_LOGIN:
                startUserLogin();
                return true;
            case ENUM_OPERATION_LOGIN_SUCCESS:
                sessionActive = true;
                SdkFacade.setLoggedIn(true);
                CallbackRelay.getInstance().onMoveToMainScreen(CdeLifecycleManager.getInstance().getSelectedProfile());
                return true;
            default:
                return false;
        }
    }

    public void notifyOperationResult(ServiceEventType type, ErrorCode result) {
        onOperationStatus(type, result);
    }

    public void reportError(ServiceEventType type, ErrorCode error) {
        onOperationStatus(type, error);
    }

    /** The presence the LED display chose becomes the user's presence at the engine. */
    public void setSelfPresence(PresenceState2 presence) {
        CdeLifecycleManager.getInstance().setSelfPresence(presence);
    }

    /** Registers the callback that gets the acks and errors of the generic JSON requests. */
    public void handleJsonCallback(JsonCallback callback) {
        jsonCallback = callback;
    }

    public void onJsonEvent(JSONObject json) {
        if (callbackListener != null) {
            callbackListener.onEvent(json.toString());
        }
    }

    // ---------------------------------------------------------------- screens

    public boolean isMainTabShown() {
        return mainTabShown;
    }

    public void selectTabScreen(int screen) {
        selectedTab = screen;
        mainTabShown = screen == 0;
    }

    /** A body-worn camera's call: the app-to-app event goes to the accessory link. */
    public void startAppToAppCall() {
        mainTabShown = false;
        PocMisc.getInstance().sendAppToAppEvent();
    }

    public void prepareForCall() {
        AppState.callEndPending = false;
    }

    public void stopAllCalls() {
        AppState.callEndPending = true;
        if (callManager != null) {
            callManager.endCall();
        }
    }

    public void clearCallSession() {
        AppState.callEndPending = false;
        clearCallState();
    }

    public void clearCallState() {
        appState = new CallData();
        callDisplayInfo = appState;
        recentCall = appState;
    }

    public void setCallEndPending(boolean pending) {
        AppState.callEndPending = pending;
    }

    /** Discrete listening of the user {"uri", "state"} is switched at the engine. */
    public void setDiscreteListening(JSONObject data) {
        ContactsService contacts = (ContactsService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CONTACTS_INTERFACE);
        contacts.setDiscreteListening(data.optString("uri"), data.optBoolean("state"));
    }

    /** Tells the listeners (the page) whether the device is on a cellular call. */
    public void setDeviceOnGsmCall() {
        if (eventController != null) {
            eventController.onGsmCallStateChanged(PocMisc.getInstance().isDeviceOnGsmCall());
        }
    }

    public void handleMobileApiEvent() {
        postRefreshMessage();
    }

    /** Stops the audio recording of the media plugin, when Couchbase Lite is loaded. */
    public void stopAudioRecorder() {
        if (ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE) != null) {
            CouchBaseLiteManager.getInstance().stopAudioRecorder();
        }
    }

    // ---------------------------------------------------------------- alerts and tones

    /** An emergency alert joins the alert queue (replacing the caller's earlier one). */
    public void addAlert(CallRecord alert) {
        PoCAlertQueue.getInstance().addAlert(alert);
    }

    public void onAlertsCleared() {
        stopRepeatAlert();
    }

    public void clearAlertState() {
        stopRepeatAlert();
    }

    /** Stops the repeating alert tone (the alarm AlertRepeateReceiver reschedules). */
    public void stopRepeatAlert() {
        SettingsManager.getInstance().cancelRepeatingAlarm();
        AlertRepeateReceiver.repeatCounter = 0;
    }

    /** Plays tone 1, the alert tone the user selected; the IPA, missed-call and personal alerts sound it too. */
    public void playMissedAlertTone() {
        if (toneController != null) {
            toneController.setTonePlayed(true);
        }
        DroidApiManager.getInstance().playTone(1L);
    }

    public void playIPAAlertTone() {
        playMissedAlertTone();
    }

    public void playMissedCallTone() {
        playMissedAlertTone();
    }

    public void playPersonalAlertTone() {
        playMissedAlertTone();
    }

    /** The alert was dismissed (its notification swiped): the tone play state is reset. */
    public void resetTonePlay() {
        if (toneController != null) {
            toneController.setTonePlayed(false);
        }
        APIAgent.resetTonePlay();
    }

    // ---------------------------------------------------------------- contacts, groups and presence

    /**
     * Reloads the native contacts and hands them to the contacts relay; without the contacts
     * permission the sync waits until it is granted (onContactsPermissionGranted).
     */
    public void startContactsSync() {
        if (context == null || context.checkSelfPermission(android.Manifest.permission.READ_CONTACTS)
                != android.content.pm.PackageManager.PERMISSION_GRANTED) {
            contactsSyncPending = true;
            return;
        }
        contactsSyncPending = false;
        NativeContactsReader reader = NativeContactsReader.getInstance();
        reader.clearContacts();
        ContactsCallbackReceiver.getInstance().onContactsCollectionCallback(GroupJsonParser.buildPhoneBookJson(reader.loadAllContacts()));
    }

    public void startPimContactsSync() {
        startContactsSync();
    }

    /** Stops the native contacts sync (ContactsApiImpl.stopContacts): a pending sync is dropped and the loaded contacts are cleared. */
    public void stopContactsSync() {
        contactsSyncPending = false;
        NativeContactsReader.getInstance().clearContacts();
    }

    public void onContactsPermissionGranted() {
        if (contactsSyncPending) {
            startContactsSync();
        }
    }

    /** Asks for the contacts permission (request 2); once it is granted the native contacts are loaded. */
    public void requestContactsPermission() {
        contactsSyncPending = true;
        AppInitManager.getInstance().checkAndRequestPermission(android.Manifest.permission.READ_CONTACTS, 2);
    }

    /** Adds contacts through the contacts manager; the result goes to the contacts relay. */
    public ErrorCode addContacts(Vector<Contact> contacts) {
        ErrorCode result = ContactsManager2.getInstance().addContacts(contacts);
        if (result != ErrorCode.ENUM_SUCCESS) {
            ContactsCallbackReceiver.getInstance().addContactFailureCallback(result.getCode());
            return result;
        }
        JSONArray added = new JSONArray();
        for (Contact contact : contacts) {
            added.put(GroupJsonParser.buildContactJson(contact));
        }
        ContactsCallbackReceiver.getInstance().addContactSuccessCallback(added);
        return result;
    }

    public ErrorCode updateContactDetails(Contact contact, String newTelUri, String oldSubsName, boolean nameRemoved) {
        ErrorCode result = ContactsManager2.getInstance().updateContactInfo(contact.getName(), newTelUri, nameRemoved, oldSubsName);
        if (result != ErrorCode.ENUM_SUCCESS) {
            ContactsCallbackReceiver.getInstance().updateContactFailureCallback(result.getCode());
        } else {
            ContactsCallbackReceiver.getInstance().updateContactSuccessCallback(new JSONArray().put(GroupJsonParser.buildContactJson(contact)));
        }
        return result;
    }

    public ErrorCode deleteContacts(String[] telUris) {
        ErrorCode result = ContactsManager2.getInstance().deleteContacts(telUris);
        if (result != ErrorCode.ENUM_SUCCESS) {
            ContactsCallbackReceiver.getInstance().deleteContactFailureCallback(result.getCode());
            return result;
        }
        JSONArray deleted = new JSONArray();
        for (String telUri : telUris) {
            deleted.put(new JSONObject(java.util.Collections.singletonMap("teluri", telUri)));
        }
        ContactsCallbackReceiver.getInstance().deleteContactSuccessCallback(deleted);
        return result;
    }

    public void clearContacts() {
        whitelistedContacts.clear();
    }

    public void whitelistContact(String contact) {
        if (!whitelistedContacts.contains(contact)) {
            whitelistedContacts.add(contact);
        }
    }

    public void sendMessageToContact(String name, String number) {
        if (messageController != null) {
            messageController.handleMessage(name + ";" + number);
        }
    }

    /**
     * Creates a group from the UI's group object ("groupName", "members":[{"subsName","mdn","teluri"}]) through the groups
     * interface; the engine reports the new group back (group management callback), a refused request is reported here.
     */
    public void createGroup(JSONObject group) {
        GroupsInterface groups = (GroupsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GROUPS_INTERFACE);
        if (groups == null) {
            return;
        }
        String id = groups.createGroup(toGroupModel(group));
        if (id == null) {
            GroupCallbackDispatcher.getInstance().notifyGroupStatus(groups.getLastResult());
        }
    }

    public void updateGroupInfo(JSONObject group) {
        GroupsInterface groups = (GroupsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GROUPS_INTERFACE);
        if (groups == null) {
            return;
        }
        ErrorCode result = groups.updateGroup(toGroupModel(group), group.optString("groupName"));
        if (result != ErrorCode.ENUM_SUCCESS) {
            GroupCallbackDispatcher.getInstance().notifyGroupStatus(result);
        }
    }

    public GroupModel toGroupModel(JSONObject group) {
        GroupModel model = GroupService.getInstance().newGroup();
        if (group.has("id")) {
            model.setId(group.optString("id"));
        }
        model.setName(group.optString("groupName"));
        JSONArray members = group.optJSONArray("members");
        for (int i = 0; members != null && i < members.length(); i++) {
            JSONObject entry = members.optJSONObject(i);
            if (entry == null) {
                continue;
            }
            GroupMember member = new GroupMember();
            member.setName(entry.optString("subsName"));
            member.setId(entry.optString("mdn"));
            member.setUri(entry.optString("teluri"));
            model.addMember(member);
        }
        return model;
    }

    /** Deletes the group through the groups interface; the engine reports the deletion back, a refused request is reported here. */
    public void deleteGroup(String key) {
        GroupsInterface groups = (GroupsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GROUPS_INTERFACE);
        if (groups == null) {
            return;
        }
        ErrorCode result = groups.deleteGroup(key);
        if (result != ErrorCode.ENUM_SUCCESS) {
            GroupCallbackDispatcher.getInstance().notifyGroupStatus(result);
        }
    }

    public void onSetCampInfo(boolean success, int reason, int mode) {
        JSONArray info = new JSONArray().put(reason).put(mode);
        if (success) {
            GroupCallbackDispatcher.getInstance().onSuccessCampMode(info);
        } else {
            GroupCallbackDispatcher.getInstance().onFailureCampMode(info);
        }
    }

    public void onTGScModeFailure() {
        onSetCampInfo(false, 0, 0);
    }

    public void sendPresenceUpdate(JSONObject config) {
        presenceUpdate = config;
    }

    public void refreshPresenceStatus() {
        if (presenceUpdate != null && callbackListener != null) {
            callbackListener.onEvent(presenceUpdate.toString());
        }
    }

    public void syncPresenceState() {
        refreshPresenceStatus();
    }

    public int viewState = 0;

    public void setViewState(int state) {
        viewState = state;
    }

    public SpeedDialListener speedDialListener = null;

    public SpeedDialListener getSpeedDialListener() {
        return speedDialListener;
    }

    /** Releases the wake lock restartKeepAlive took. */
    public synchronized void stopKeepAlive() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    // ---------------------------------------------------------------- UI state listeners (AppInitManager)

    public SelectedIndexListener selectedIndex = null;
    public AlertClearListener alertClearListener = null;
    public FloorRequestListener floorHandler = null;
    public UiStateListener uiStateListener = null;

    public SelectedIndexListener getSelectedIndex() {
        return selectedIndex;
    }

    public AlertClearListener getAlertHandler() {
        return alertClearListener;
    }

    public FloorRequestListener getFloorHandler() {
        return floorHandler;
    }

    /** Tells the UI that LCMS configuration is in use and it should initialize its state. */
    public void initialize() {
        if (uiStateListener != null) {
            uiStateListener.initialize();
        }
    }

    /** Tells the UI the overlay permission state (FeatureFlags2.overlayPermissionMissing) changed. */
    public void onOverlayStateChanged() {
        if (uiStateListener != null) {
            uiStateListener.onOverlayStateChanged();
        }
    }

    public void setFlipClosed(boolean closed) {
        if (uiStateListener != null) {
            uiStateListener.setFlipClosed(closed);
        }
    }

    public void setUnlocked(boolean unlocked) {
        if (uiStateListener != null) {
            uiStateListener.setUnlocked(unlocked);
        }
    }
}
