package obfuscated;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.text.format.DateFormat;
import android.util.DisplayMetrics;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.Vector;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.fenmezo.jni.JNIBridge;

/**
 * APIAgent - the platform agent (com.fenmezo.platform.APIAgent). Holds the application context and
 * the current activity, plays tones on one shared MediaPlayer, keeps the network and bearer state,
 * sets the engine (CDE) alarms and reads the device state. Events for the engine go to the listener
 * that DroidApiManager registers. Acts as a singleton.
 */
public class APIAgent {

    public static final String TAG = "com.fenmezo.platform.APIAgent";

    public static APIAgent instance;

    /** Platform event ids the registered listener handles (see DroidApiManager). */
    public static final int EVENT_MOBILE_UP = 6;
    public static final int EVENT_MOBILE_DOWN = 7;
    public static final int EVENT_WIFI_UP = 34;
    public static final int EVENT_WIFI_DOWN = 35;

    public static final String PREFS_NAME = "APIAgentPrefs";

    // Shared tone state, read and cleared by PlayToneTask and its listeners.
    public static MediaPlayer mPlayer = null;
    public static boolean busy = false;
    public static boolean callActive = false;
    public static boolean callInitiationToneInProgress = false;
    public static boolean emergencyTonePlayInProgress = false;
    public static boolean emergencyTonePlaying = false;
    public static boolean isEmergencyTonePlaying = false;
    public static boolean isTonePlaying = false;
    public static boolean gcmTonePlayInProgress = false;
    public static boolean isGCMTonePlayInprogress = false;
    public static boolean fpoActive = false;
    public static boolean pseudoPoweredOff = false;
    public static boolean staticForeground = false;
    public static boolean audioRouteLocked = false;
    public static boolean callFromLockScreen = false;
    public static boolean deviceOnCall = false;
    public static int audioInCallStream = -1;
    public static AppDataSetObservable appComponents = new AppDataSetObservable();
    public static boolean fakePowerOffMode = false;

    public Context context = null;
    public Activity activity = null;
    public List<Activity> activities = new ArrayList<Activity>();
    public PlatformEventListener eventListener = null;

    public Vector<Integer> channelList = new Vector<Integer>();
    public Handler handler = new Handler(Looper.getMainLooper());
    public ExecutorService toneExecutor = Executors.newSingleThreadExecutor();
    public Map<String, String> toneMap = new HashMap<String, String>();
    public long pendingAlarmToneId = 0;
    public boolean speakerRouted = false;
    public boolean routedToSpeaker = false;

    public HandlerThread looperThread = null;
    public Network network = null;
    public boolean sessionFlag = false;
    public boolean wifiUp = false;
    public boolean mobileUp = false;
    public boolean networkUp = false;
    public boolean highPriorityActive = false;
    public boolean mobileHighPriorityUp = false;
    public boolean pttOverDefault = false;
    public boolean ptxOverDefaultNetwork = false;
    public boolean liteClient = false;
    public int cdeClientType = 0;

    public boolean uiReady = false;
    public boolean foreground = false;
    public boolean wiredHeadsetConnected = false;
    public boolean foregroundRequested = false;
    public boolean updatePending = false;
    public boolean locked = false;
    public boolean ready = false;
    public boolean pttEnabled = true;
    public boolean keyPressHandled = false;
    public boolean callBlocked = false;
    public boolean frontCameraAvailable = false;
    public boolean backCameraAvailable = false;
    public boolean bluetoothHeadsetConnected = false;
    public boolean bluetoothA2dpConnected = false;
    public String bluetoothName = "";
    public int pttAppPackage = 0;
    public int deviceMode = 0;
    public Map<Integer, Boolean> deviceParameters = new HashMap<Integer, Boolean>();
    public Object fileDescriptor = null;
    public String audioEnhancer = null;
    public String deviceName = null;
    public int sampleRate = 0;
    public int bufferSize = 0;
    public int threshold = 0;
    public int maxRetries = 0;
    public int priority = 0;
    public boolean running = false;
    public int state = 0;
    public String lastError = "";
    public LocationPlugin geolocation = null;
    public long lastActivityTime = 0;
    public long batteryStatus = -1;
    public int batteryLevel = -1;
    public boolean batteryCharging = false;
    public boolean audioStreamActive = false;
    public int retryCount = 0;
    public boolean floorRequestPending = false;
    public boolean pttReleasePending = false;
    public boolean subLcdKeysRegistered = false;
    public boolean talkBackEnabled = false;
    public Map<String, Boolean> ledFeatures = new HashMap<String, Boolean>();
    public ConnectivityManager.NetworkCallback mobileNetworkCallback = null;

    public PowerManager.WakeLock wakeLock = null;
    public PowerManager.WakeLock partialWakeLock = null;
    public PowerManager.WakeLock doNotSleepWakeLock = null;

    public final Runnable emrgHardKeyRunnable = new Runnable() {
        @Override
        public void run() {
            // Unmutes the microphone once the emergency tone has finished on devices that need a
            // short delay for it.
            AudioManager audioManager = getAudioManager();
            if (audioManager != null) {
                audioManager.setMicrophoneMute(false);
            }
        }
    };

    public APIAgent() {
    }

    /**
     * Get the single instance of the APIAgent object.
     */
    public static synchronized APIAgent getInstance() {
        if (instance == null) {
            instance = new APIAgent();
        }
        return instance;
    }

    /** The app components; the sub LCD observer registers itself there. */
    public static AppComponents getAppComponents() {
        return AppComponents.getInstance();
    }

    // ---------------------------------------------------------------- context and activity

    public void setContext(Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public Context getContextValue() {
        return context;
    }

    public Context getContext() {
        return context;
    }

    public static Context getContext(APIAgent agent) {
        return agent.context;
    }

    public static Context getAppContext() {
        return getInstance().context;
    }

    public void setEventListener(PlatformEventListener listener) {
        this.eventListener = listener;
    }

    /** Reports a platform event to the registered listener. */
    public void sendEvent(int id, long data) {
        PocLogger.logVerbose(TAG, "sendEvent id=" + id + " data=" + data);
        if (eventListener != null) {
            eventListener.onEvent(id, data);
        }
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        setCurrentActivity(activity);
    }

    public void attachActivity(Activity activity) {
        setCurrentActivity(activity);
    }

    public void setCurrentActivity(Activity activity) {
        this.activity = activity;
        if (activity != null) {
            if (!activities.contains(activity)) {
                activities.add(activity);
            }
            setContext(activity);
        }
    }

    public List<Activity> getActivities() {
        return activities;
    }

    public void releaseActivity() {
        if (activity != null) {
            activities.remove(activity);
        }
        activity = null;
    }

    /** Stops tracking the activities; the current one stays (releaseActivity drops it). */
    public void stopActivityTracking() {
        activities.clear();
    }

    public void closeActivities() {
        for (Activity a : new ArrayList<Activity>(activities)) {
            if (a != null && !a.isFinishing()) {
                a.finish();
            }
        }
        activities.clear();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        activity = null;
    }

    public void hideActivity() {
        if (activity != null) {
            activity.moveTaskToBack(true);
        }
    }

    public void init() {
        PocLogger.logVerbose(TAG, "init");
        ready = true;
        running = true;
        getLooper();
    }

    public void prepareInit() {
        ready = false;
        channelList.clear();
        pendingAlarmToneId = 0;
    }

    public void prepare() {
        prepareInit();
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isSessionReady() {
        return ready && uiReady;
    }

    public void enable() {
        running = true;
    }

    public void disable() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isActive() {
        return running && ready;
    }

    public boolean isOperational() {
        return running && !pseudoPoweredOff;
    }

    public boolean isBusy() {
        return busy;
    }

    public void startSession() {
        running = true;
        state = 1;
    }

    public void endSession() {
        state = 0;
    }

    public void resumeSession() {
        if (!running) {
            startSession();
        }
        updateLastActivity();
    }

    public void cancel() {
        cancelToneAlarms(true);
        stopTone();
    }

    public void onStop() {
        running = false;
        stopTone();
    }

    public void stopAll() {
        cancelToneAlarms(true);
        cancelTonePlayback();
        releaseWakeLock();
    }

    public void shutdown() {
        stopAll();
        running = false;
        if (looperThread != null) {
            looperThread.quitSafely();
            looperThread = null;
        }
    }

    public void reset() {
        channelList.clear();
        pendingAlarmToneId = 0;
        resetTonePlay();
        network = null;
        sessionFlag = false;
    }

    public int getState() {
        return state;
    }

    public int getStatus() {
        return running ? 1 : 0;
    }

    public String getLastError() {
        return lastError;
    }

    public void restartApp(boolean bringToForeground, int delayMs) {
        if (context == null) {
            return;
        }
        PocLogger.logVerbose(TAG, "restartApp bringToForeground=" + bringToForeground + " delay=" + delayMs);
        Intent intent = new Intent("com.fenmezo.ui.action.restart_app");
        intent.setPackage(context.getPackageName());
        // The extras AppRestartAlarmReceivcer reads: the process to be replaced, and whether the UI comes up
        intent.putExtra("PID", android.os.Process.myPid());
        intent.putExtra("bringapptoforgound", bringToForeground);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        long when = SystemClock.elapsedRealtime() + delayMs;
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, when, pendingIntent);
    }

    public void registerForAppAutoStart() {
        if (context == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putBoolean("app_auto_start", true).apply();
    }

    // ---------------------------------------------------------------- foreground and UI state

    public static boolean isStaticForeground() {
        return staticForeground;
    }

    /** The wired headset's state (DroidApiManager.setWiredHeadsetConnected from the plug receiver, read by getWiredHeadsetState). */
    public void setWiredHeadsetConnected(boolean foreground) {
        wiredHeadsetConnected = foreground;
    }

    public boolean isWiredHeadsetConnected() {
        return wiredHeadsetConnected;
    }

    public boolean isForegroundActive() {
        return foreground && activity != null;
    }

    public boolean isAppInForeground() {
        if (context == null) {
            return foreground;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return foreground;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    public boolean isAppForeground() {
        return isAppInForeground();
    }

    public boolean isAppVisible() {
        return foreground;
    }

    public boolean isCallScreenVisible() {
        return foreground && AppState.callActive;
    }

    public void setForegroundRequested(boolean requested) {
        foregroundRequested = requested;
    }

    public void setUpdatePending(boolean pending) {
        updatePending = pending;
    }

    public void setRefreshPending(boolean pending) {
        AppState.getInstance().setRefreshPending(pending);
    }

    public void setUiReady(boolean status) {
        uiReady = status;
    }

    public boolean isUiReady() {
        return uiReady;
    }

    public boolean isLocked() {
        if (context == null) {
            return locked;
        }
        android.app.KeyguardManager km = (android.app.KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        return km != null && km.isKeyguardLocked();
    }

    public static boolean isCallFromLockScreen() {
        return callFromLockScreen;
    }

    /** The engine's login is under way (SdkFacade.isLoginInProgress). */
    public boolean isLoginInProgress() {
        return SdkFacade.isLoginInProgress();
    }

    public void handleNotActivated() {
        ready = false;
    }

    public void refreshFeatureViews() {
        appComponents.notifyChanged();
    }

    public void refreshMenu() {
        appComponents.notifyChanged();
    }

    public void updateLastActivity() {
        lastActivityTime = System.currentTimeMillis();
    }

    public boolean isKeyPressHandled() {
        return keyPressHandled;
    }

    public boolean isCallBlocked() {
        return callBlocked;
    }

    public boolean isPocCallActive() {
        return AppState.callActive;
    }

    public boolean isPttCallActive() {
        return AppState.callActive;
    }

    public boolean isBrokerAppPresent() {
        return isPackageInstalled("com.azure.authenticator") || isPackageInstalled("com.microsoft.windowsintune.companyportal");
    }

    public boolean isPackageInstalled(String packageName) {
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public boolean isPttAppPackage(int packageType) {
        return pttAppPackage == packageType;
    }

    public boolean isModeEnabled(int mode) {
        return (deviceMode & (1 << mode)) != 0;
    }

    public boolean hasCapability(int capability) {
        return isModeEnabled(capability);
    }

    public boolean isEventSupported(int eventId) {
        return eventListener != null;
    }

    public void setDeviceParameter(int parameter, boolean value) {
        deviceParameters.put(parameter, value);
    }

    /**
     * Puts the device in or out of its emergency mode with the device's own emergency broadcast,
     * flagged isSelfChange so the app's emergency receivers do not take it for a key press.
     */
    public void setDeviceEmergencyMode(boolean mode) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(mode ? "com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT"
                : "com.motorolasolutions.intent.action.ACTION_EMERGENCY_CLEAR");
        intent.putExtra("isSelfChange", true);
        context.sendBroadcast(intent);
    }

    public boolean isToneOverrideActive() {
        Boolean value = deviceParameters.get(38);
        return value != null && value;
    }

    public boolean isFeatureEnabled() {
        return frontCameraAvailable || backCameraAvailable;
    }

    public void setFrontCameraAvailable() {
        frontCameraAvailable = true;
    }

    public void setBackCameraAvailable() {
        backCameraAvailable = true;
    }

    public void setPttEnabled(boolean enable) {
        pttEnabled = enable;
    }

    /** The page's toggleSpeaker (DroidApiManager.requestRouting): the speakerphone on or off; true when that changed it. */
    public boolean setRadioEnabled(boolean value) {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return false;
        }
        boolean changed = audioManager.isSpeakerphoneOn() != value;
        audioManager.setSpeakerphoneOn(value);
        return changed;
    }

    public void initRadioClient() {
        // the radio client is the feature flag the caller sets (FeatureFlags2.radioClientEnabled, read by the rocker and knob receivers): nothing more to start
    }

    public void refreshRadioList() {
        appComponents.notifyChanged();
    }

    public RotaryKnobHeadsetState getRotaryKnobConnState() {
        return AppState.getInstance().rotaryKnobConnected ? RotaryKnobHeadsetState.ENUM_ROTARY_KNOB_HEADSET_CONNECTED
                : RotaryKnobHeadsetState.ENUM_ROTARY_KNOB_HEADSET_DISCONNECTED;
    }

    public void setFileDescriptor(Object fd) {
        fileDescriptor = fd;
    }

    public void setAudioEnhancer(String parameters) {
        audioEnhancer = parameters;
        AudioManager audioManager = getAudioManager();
        if (audioManager != null) {
            audioManager.setParameters(parameters);
        }
    }

    public void setDeviceName(String name) {
        deviceName = name;
    }

    /** A message notification vibrates for this many ms (AppNotificationMgr, while vibration is on). */
    public void vibrateFor(int interval) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(interval);
        }
    }

    /** The page's emergency hard-key UI timer: its runnable runs after this many ms (resetEmergencyTimer stops it). */
    public void startEmergencyTimer(int level) {
        handler.removeCallbacks(emrgHardKeyRunnable);
        handler.postDelayed(emrgHardKeyRunnable, level);
    }

    public void setSampleRate(int rate) {
        sampleRate = rate;
    }

    public void setBufferSize(int size) {
        bufferSize = size;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void reportContentEvent(PttContentType type, String name, String data) {
        PocLogger.logVerbose(TAG, "reportContentEvent " + type + " " + name + " " + data);
        updateLastActivity();
    }

    public void notifyPendingAlert() {
        notifyPendingAlert(null);
    }

    public void notifyPendingAlert(String message) {
        PocLogger.logVerbose(TAG, "notifyPendingAlert " + message);
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && !isSilentMode()) {
            vibrator.vibrate(300);
        }
    }

    /** A pending emergency alert is announced with the emergency alert tone. */
    public void notifyEmergencyAlert(com.kn.jni.KN_EMERGENCY_ALERT_TYPE type) {
        PocLogger.logVerbose(TAG, "notifyEmergencyAlert " + type);
        playTone(38L, false);
    }

    /** Tells the engine whether the app is in the foreground (or the screen on) or not. */
    public void informAppStateToCde(AppStateEvent event) {
        boolean front = event == AppStateEvent.ENUM_EVENT_APP_FOREGROUND || event == AppStateEvent.ENUM_EVENT_APP_SCREEN_ON;
        foreground = front;
        staticForeground = front;
        CdeInterface cde = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
        if (cde != null) {
            cde.setAppState(front ? com.kn.jni.KN_APP_STATE.KN_APP_STATE_FOREGROUND : com.kn.jni.KN_APP_STATE.KN_APP_STATE_BACKGROUND);
        }
    }

    public void notifyLogUploadCompleted() {
        PocLogger.logVerbose(TAG, "log upload completed");
        appComponents.notifyChanged();
    }

    public void refreshAuthCodeStatus() {
        appComponents.notifyChanged();
    }

    public void clearOptNotification() {
        if (context == null) {
            return;
        }
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(TAG, 0);
        }
    }

    public void clearSubLcd() {
        appComponents.notifyInvalidated();
    }

    public void setClipboardText(String data) {
        if (context == null) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("ptt", data));
    }

    public String getClipboardText() {
        if (context == null) {
            return "";
        }
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null || !cm.hasPrimaryClip() || cm.getPrimaryClip().getItemCount() == 0) {
            return "";
        }
        CharSequence text = cm.getPrimaryClip().getItemAt(0).getText();
        return text == null ? "" : text.toString();
    }

    public String getLocalizedString(String name, int id) {
        if (context == null) {
            return name;
        }
        int resId = context.getResources().getIdentifier(name, "string", context.getPackageName());
        if (resId == 0) {
            resId = id;
        }
        try {
            return context.getString(resId);
        } catch (Exception e) {
            return name;
        }
    }

    // ---------------------------------------------------------------- version and device info

    public String getVersion() {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public String getPlatformVersionTag() {
        return PocLogger.platformVersionTag();
    }

    public String getEngineVersion() {
        return ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).getEngineBuildVersion();
    }

    public String getCblTag() {
        return PocLogger.cblTag();
    }

    public String getAboutInfo() {
        return getVersion() + " " + Build.MODEL + " " + getPlatformVersionTag();
    }

    public void saveVersionName() {
        if (context == null) {
            return;
        }
        int versionCode = 0;
        try {
            versionCode = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            PocLogger.logVerbose(TAG, "saveVersionName " + e.getMessage());
        }
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("version_name", getVersion()).putInt("version_code", versionCode).apply();
    }

    public String getWebViewVersion() {
        try {
            PackageInfo info = android.webkit.WebView.getCurrentWebViewPackage();
            return info == null ? null : info.versionName;
        } catch (Exception e) {
            return null;
        }
    }

    public String getUserAgentValue() {
        return System.getProperty("http.agent", "");
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }

    public String getDeviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public String getHardwareInfo() {
        return Build.HARDWARE;
    }

    public String getDeviceType() {
        return Build.DEVICE;
    }

    public String getDeviceName() {
        return deviceName != null ? deviceName : Build.PRODUCT;
    }

    public int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public String getLabelInfo() {
        if (context == null) {
            return "";
        }
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public String getOwnerInfo() {
        return Build.USER;
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getDeviceId() {
        if (context == null) {
            return "";
        }
        return android.provider.Settings.Secure.getString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getImei() {
        TelephonyManager tm = getTelephonyManager();
        if (tm == null) {
            return "";
        }
        try {
            String imei = tm.getImei(1);
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public String getPhoneNumber() {
        TelephonyManager tm = getTelephonyManager();
        if (tm == null) {
            return "";
        }
        try {
            String number = tm.getLine1Number();
            return number == null ? "" : number;
        } catch (SecurityException e) {
            return "";
        }
    }

    public String getCallerId() {
        return getPhoneNumber();
    }

    public String getSipUser() {
        return getPhoneNumber();
    }

    public String getSessionInfo() {
        return "state=" + state + ";network=" + (networkUp ? 1 : 0) + ";foreground=" + (foreground ? 1 : 0);
    }

    public String getUrl() {
        if (context == null) {
            return "";
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString("server_url", "");
    }

    public String getStatusTextValue() {
        return networkUp ? "online" : "offline";
    }

    public ScreenDensity getDeviceScreenDensity() {
        if (context == null) {
            return ScreenDensity.values()[0];
        }
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        ScreenDensity[] values = ScreenDensity.values();
        int index;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            index = 0;
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            index = 1;
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            index = 2;
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            index = 3;
        } else {
            index = 4;
        }
        return values[Math.min(index, values.length - 1)];
    }

    /** The app's version name as a number (major.minor, as 8.3), 0 without one (DroidApiManager.getScale). */
    public float getScale() {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\d+(\\.\\d+)?").matcher(getVersion());
        return m.find() ? Float.parseFloat(m.group()) : 0f;
    }

    public String getSdCardPath() {
        if (context != null && context.getExternalFilesDir(null) != null) {
            return context.getExternalFilesDir(null).getAbsolutePath();
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public String getFilesDirPath() {
        if (context == null) {
            return "";
        }
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public boolean is24HourFormat() {
        return context != null && DateFormat.is24HourFormat(context);
    }

    public String getTimezoneId() {
        return TimeZone.getDefault().getID();
    }

    public String formatTimeStamp(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US).format(new Date(timestamp));
    }

    public void logMemoryUsage() {
        Runtime rt = Runtime.getRuntime();
        PocLogger.logVerbose(TAG, "memory used=" + ((rt.totalMemory() - rt.freeMemory()) / 1024)
                + "KB max=" + (rt.maxMemory() / 1024) + "KB");
    }

    public int getCdeClientType() {
        return cdeClientType;
    }

    public boolean isLiteClient() {
        return liteClient;
    }

    // ---------------------------------------------------------------- telephony and cell info

    public TelephonyManager getTelephonyManager() {
        if (context == null) {
            return null;
        }
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public String getNetworkOperator() {
        TelephonyManager tm = getTelephonyManager();
        String op = tm == null ? null : tm.getNetworkOperator();
        return op == null ? "" : op;
    }

    public String getCurrentMCC() {
        String op = getNetworkOperator();
        return op.length() >= 3 ? op.substring(0, 3) : "";
    }

    public String getCurrentMCC2() {
        return getCurrentMCC();
    }

    public String getCurrentMNC() {
        String op = getNetworkOperator();
        return op.length() > 3 ? op.substring(3) : "";
    }

    public String getCurrentMnc() {
        return getCurrentMNC();
    }

    public String getHomeMnc() {
        TelephonyManager tm = getTelephonyManager();
        String op = tm == null ? null : tm.getSimOperator();
        return op != null && op.length() > 3 ? op.substring(3) : "";
    }

    public String getHomeSid() {
        TelephonyManager tm = getTelephonyManager();
        String op = tm == null ? null : tm.getSimOperator();
        return op == null ? "" : op;
    }

    public String getOperatorName() {
        TelephonyManager tm = getTelephonyManager();
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }

    @SuppressLint("MissingPermission")
    public String getLAC() {
        TelephonyManager tm = getTelephonyManager();
        if (tm == null) {
            return "";
        }
        try {
            android.telephony.CellLocation location = tm.getCellLocation();
            if (location instanceof android.telephony.gsm.GsmCellLocation) {
                return String.valueOf(((android.telephony.gsm.GsmCellLocation) location).getLac());
            }
        } catch (SecurityException e) {
            PocLogger.logVerbose(TAG, "getLAC " + e.getMessage());
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    public String getCellID2() {
        TelephonyManager tm = getTelephonyManager();
        if (tm == null) {
            return "";
        }
        try {
            android.telephony.CellLocation location = tm.getCellLocation();
            if (location instanceof android.telephony.gsm.GsmCellLocation) {
                return String.valueOf(((android.telephony.gsm.GsmCellLocation) location).getCid());
            }
        } catch (SecurityException e) {
            PocLogger.logVerbose(TAG, "getCellID " + e.getMessage());
        }
        return "";
    }

    public int getRoamingState() {
        TelephonyManager tm = getTelephonyManager();
        return tm != null && tm.isNetworkRoaming() ? 1 : 0;
    }

    @SuppressLint("MissingPermission")
    public int getNetworkType() {
        TelephonyManager tm = getTelephonyManager();
        if (tm == null) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        try {
            return tm.getDataNetworkType();
        } catch (SecurityException e) {
            return TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
    }

    public int getNetworkClass() {
        switch (getNetworkType()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return 3;
            case TelephonyManager.NETWORK_TYPE_LTE:
                return 4;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 5;
            default:
                return 0;
        }
    }

    public int getSignalLevel() {
        TelephonyManager tm = getTelephonyManager();
        if (tm == null || tm.getSignalStrength() == null) {
            return 0;
        }
        return tm.getSignalStrength().getLevel();
    }

    public int getCellSignalLevel() {
        return getSignalLevel();
    }

    public int getWifiStrengthLevel() {
        if (context == null) {
            return 0;
        }
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if (wm == null || wm.getConnectionInfo() == null) {
            return 0;
        }
        return WifiManager.calculateSignalLevel(wm.getConnectionInfo().getRssi(), 5);
    }

    public int getCallState() {
        if (context == null) {
            return TelephonyManager.CALL_STATE_IDLE;
        }
        AudioManager audioManager = getAudioManager();
        int mode = audioManager == null ? AudioManager.MODE_NORMAL : audioManager.getMode();
        if (mode == AudioManager.MODE_IN_CALL) {
            return TelephonyManager.CALL_STATE_OFFHOOK;
        }
        if (mode == AudioManager.MODE_RINGTONE) {
            return TelephonyManager.CALL_STATE_RINGING;
        }
        return TelephonyManager.CALL_STATE_IDLE;
    }

    public static boolean isDeviceOnCall() {
        return deviceOnCall || getInstance().getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    public int getActiveCallCount() {
        return AppState.callActive ? 1 : 0;
    }

    public void refreshSimState() {
        TelephonyManager tm = getTelephonyManager();
        if (tm != null && tm.getSimState() != TelephonyManager.SIM_STATE_READY) {
            PocLogger.logVerbose(TAG, "SIM not ready: " + tm.getSimState());
        }
        refreshNetwork();
    }

    // ---------------------------------------------------------------- network and bearer

    public ConnectivityManager getConnectivityManager() {
        if (context == null) {
            return null;
        }
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean hasTransport(int transport) {
        ConnectivityManager cm = getConnectivityManager();
        if (cm == null) {
            return false;
        }
        Network active = cm.getActiveNetwork();
        NetworkCapabilities caps = active == null ? null : cm.getNetworkCapabilities(active);
        return caps != null && caps.hasTransport(transport);
    }

    public boolean isWifiUp() {
        return wifiUp || hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public boolean isNetworkUp() {
        return networkUp || isNetworkValid();
    }

    public boolean isNetworkValid() {
        ConnectivityManager cm = getConnectivityManager();
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public NetworkInfo.State getMobileNetworkState() {
        ConnectivityManager cm = getConnectivityManager();
        if (cm == null) {
            return NetworkInfo.State.UNKNOWN;
        }
        NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        return info == null ? NetworkInfo.State.UNKNOWN : info.getState();
    }

    public void setNetwork(Network network) {
        this.network = network;
    }

    public Network getNetwork() {
        return network;
    }

    /** The bearer of the IMS network the callbacks set: Wi-Fi, cellular (3G), other or none. */
    public BearerType getImsBearerType() {
        ConnectivityManager cm = getConnectivityManager();
        NetworkCapabilities caps = (cm == null || network == null) ? null : cm.getNetworkCapabilities(network);
        if (caps == null) {
            return BearerType.ENUM_NETWORK_BEARER_INVALID;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return BearerType.ENUM_NETWORK_BEARER_WIFI;
        }
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return BearerType.ENUM_NETWORK_BEARER_3G;
        }
        return BearerType.ENUM_NETWORK_BEARER_OTHERS;
    }

    public void setSessionFlag(boolean flag) {
        sessionFlag = flag;
    }

    /** Reports the call bearer network as up to the engine. */
    public void callNetworkUp() {
        networkUp = true;
        if (isWifiUp()) {
            wifiUp = true;
            sendEvent(EVENT_WIFI_UP, 0L);
        } else {
            mobileUp = true;
            sendEvent(EVENT_MOBILE_UP, 0L);
        }
    }

    /** Reports the call bearer network as down to the engine. */
    public void callNetworkDown() {
        networkUp = false;
        if (wifiUp) {
            wifiUp = false;
            sendEvent(EVENT_WIFI_DOWN, 0L);
        } else {
            mobileUp = false;
            sendEvent(EVENT_MOBILE_DOWN, 0L);
        }
    }

    public void onMobileNetworkUp() {
        mobileUp = true;
        networkUp = true;
    }

    public void updateNetworkState(boolean up) {
        networkUp = up;
        if (!up) {
            network = null;
            sessionFlag = false;
        }
    }

    public void refreshNetwork() {
        boolean valid = isNetworkValid();
        if (valid != networkUp) {
            if (valid) {
                callNetworkUp();
            } else {
                callNetworkDown();
            }
        }
    }

    public void applyImsProfile() {
        ConnectivityManager cm = getConnectivityManager();
        if (cm != null && network != null) {
            sessionFlag = cm.bindProcessToNetwork(network);
        }
    }

    public void registerMobileNetworkListener() {
        ConnectivityManager cm = getConnectivityManager();
        if (cm == null) {
            return;
        }
        android.net.NetworkRequest request = new android.net.NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build();
        if (mobileNetworkCallback != null) {
            return;
        }
        cm.registerNetworkCallback(request, mobileNetworkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network n) {
                mobileUp = true;
                sendEvent(EVENT_MOBILE_UP, 0L);
            }

            @Override
            public void onLost(Network n) {
                mobileUp = false;
                sendEvent(EVENT_MOBILE_DOWN, 0L);
            }
        });
    }

    public void unregisterHighPriorityNetwork() {
        highPriorityActive = false;
        mobileHighPriorityUp = false;
        ConnectivityManager cm = getConnectivityManager();
        if (cm != null) {
            cm.bindProcessToNetwork(null);
        }
        sessionFlag = false;
    }

    public boolean isHighPriorityActive() {
        return highPriorityActive;
    }

    public boolean isMobileHighPriorityUp() {
        return mobileHighPriorityUp;
    }

    public void setPttOverDefault(boolean value) {
        pttOverDefault = value;
    }

    public void setPtxOverDefaultNetwork(boolean value) {
        ptxOverDefaultNetwork = value;
    }

    public void enable3G(String[] params) {
        highPriorityActive = true;
        PocLogger.logVerbose(TAG, "enable3G " + (params == null ? 0 : params.length));
    }

    public void release3GClient() {
        highPriorityActive = false;
    }

    public void restoreDataConnection() {
        refreshNetwork();
    }

    public void initCblIpAddress() {
        refreshNetwork();
    }

    public String getWifiSuffix() {
        return EngOptionManager.getInstance().isFakeLteEnabled() ? "7" : "2";
    }

    /** The engine's DRX request (JNIBridge.setDrxMode): the DRX cycle for the duration, off the engine's thread. */
    public void sendHandlerMessage(final int what, final int delayMs) {
        new Handler(getLooper()).post(new Runnable() {
            @Override
            public void run() {
                AppInitManager.getInstance().setDrxMode(what, delayMs);
            }
        });
    }

    /** The UI location alarm: the page gets the location (LocationPlugin.getUiLocationInfo), then the next alarm while periodic updates run. */
    public void sendEmptyHandlerMessage() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (geolocation != null) {
                    geolocation.getUiLocationInfo(false);
                }
                if (AppState.periodicLocationActive) {
                    setAlarm("ui.location.update.alarm.receive", AppState.locationInterval * 1000L);
                }
            }
        });
    }

    public void sendEventData(long time, String stream, String messageId) {
        PocLogger.logVerbose(TAG, "sendEventData " + time + " " + stream + " " + messageId);
        updateLastActivity();
    }

    public void sendMessageData(long time, String stream, String messageId) {
        PocLogger.logVerbose(TAG, "sendMessageData " + time + " " + stream + " " + messageId);
        updateLastActivity();
    }

    // ---------------------------------------------------------------- alarms and wake locks

    public Looper getLooper() {
        if (looperThread == null) {
            looperThread = new HandlerThread("APIAgentLooper");
            looperThread.start();
        }
        return looperThread.getLooper();
    }

    public void setAlarmForCde(long milliSeconds, long timerId) {
        TimerAlarmManager.getInstance().setAlarm(context, milliSeconds, timerId);
    }

    public void cancelCdeAlarm(long timerId) {
        TimerAlarmManager.getInstance().cancelCdeAlarm(timerId);
    }

    public void cancelCdeHeartBeatAlarm() {
        TimerAlarmManager.getInstance().clearAllTimers();
    }

    /** An alarm fired: the app's own location timers go to their owners, every other id to the engine. */
    public void onAlarmTimerElapsed(long timerId, int pid) {
        PocLogger.logVerbose(TAG, "onAlarmTimerElapsed timerId=" + timerId + " pid=" + pid);
        if (timerId == 679915L) {
            ConnectionManager.getInstance().onLocTimerElapsed();
        } else if (timerId == 679917L) {
            LocationInfoHolder.InstanceHolder.getInstance().onPeriodicTimerExpiry();
        } else if (timerId == 679918L) {
            LocationInfoHolder.InstanceHolder.getInstance().resetGpsTimer();
        } else if (timerId == 679919L) {
            LocationInfoHolder.InstanceHolder.getInstance().onGpsTimeOutAlarmExpiry();
        } else {
            JNIBridge.receivedAlarmEvent(timerId);
        }
    }

    public void onLocationTimerElapsed() {
        ConnectionManager.getInstance().onLocTimerElapsed();
    }

    public void onThresholdAlarm() {
        ConnectionManager.getInstance().onLocTimerElapsed();
    }

    /** The DRX reset alarm: the DRX cycle is set again for what is left of its duration. */
    public void onResetDrxTimerElapsed() {
        AppInitManager.getInstance().resetDrx();
    }

    public void requestInitialEmergencyLocation() {
        if (geolocation != null) {
            geolocation.requestInitialLocationUpdate();
        }
    }

    public void cancelInitialEmergencyLocation() {
        if (geolocation != null) {
            geolocation.removeLocationUpdates();
        }
    }

    // ---------------------------------------------------------------- geolocation

    public void registerLocationPlugin(LocationPlugin plugin) {
        geolocation = plugin;
    }

    public LocationPlugin getGeolocation() {
        return geolocation;
    }

    public void startGeolocation(LocationPlugin plugin) {
        if (plugin != null) {
            plugin.startLocationUpdates();
        }
    }

    public void stopGeolocation(LocationPlugin plugin) {
        if (plugin != null) {
            plugin.removeLocationUpdates();
        }
        cancelAlarm("ui.location.update.alarm.receive");
    }

    /** Periodic location for the page every interval seconds: a first fix now, then the UI location alarm. */
    public void requestGeolocation(int interval, LocationPlugin plugin) {
        if (plugin != null) {
            plugin.requestInitialLocationUpdate();
        }
        setAlarm("ui.location.update.alarm.receive", interval * 1000L);
    }

    public void releaseGeolocation(LocationPlugin plugin) {
        if (plugin != null) {
            plugin.unregisterLocationListener();
        }
        if (plugin == geolocation) {
            geolocation = null;
        }
    }

    public void stopLocationUpdateTimer() {
        cancelAlarm("location.update.alarm.receive");
    }

    public void notifyForceDataAlarm() {
        refreshNetwork();
    }

    public PendingIntent alarmIntent(String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        // The location alarm receiver takes only alarms of this process.
        intent.putExtra("PID", android.os.Process.myPid());
        return PendingIntent.getBroadcast(context, action.hashCode(), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void setAlarm(String action, long milliSeconds) {
        if (context == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + milliSeconds, alarmIntent(action));
    }

    public void cancelAlarm(String action) {
        if (context == null) {
            return;
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmIntent(action));
    }

    public void setAlarmForEmergencyAlert(int milliSeconds) {
        setAlarm("emergencyalert.alarm.receive", milliSeconds);
    }

    public void cancelEmergencyAlertAlarm() {
        cancelAlarm("emergencyalert.alarm.receive");
    }

    public void handleEmergencyAlarm() {
        cancelEmergencyAlertAlarm();
        playTone(38L, false);
    }

    public void onEmergencyAlertCleared() {
        cancelEmergencyAlertAlarm();
        emergencyTonePlayInProgress = false;
        emergencyTonePlaying = false;
        stopTone();
    }

    public void resetEmergencyTimer() {
        handler.removeCallbacks(emrgHardKeyRunnable);
    }

    /** Dialing and ringing tones repeat through an alarm while the call is set up. */
    public void setToneAlarm(long toneId) {
        String action = toneAlarmAction(toneId);
        if (action != null) {
            setAlarm(action, 3000L);
        }
    }

    public String toneAlarmAction(long toneId) {
        if (toneId == 56L) {
            return "dial.tone.alarm.receive";
        } else if (toneId == 55L) {
            return "ring.tone.alarm.receive";
        } else if (toneId == 64L) {
            return "fd.dial.tone.alarm.receive";
        } else if (toneId == 57L) {
            return "fd.ring.tone.alarm.receive";
        }
        return null;
    }

    public void handleToneAlarm(int toneId) {
        playTone(toneId, false);
    }

    public void cancelToneAlarms(boolean all) {
        cancelAlarm("dial.tone.alarm.receive");
        cancelAlarm("ring.tone.alarm.receive");
        if (all) {
            cancelAlarm("fd.dial.tone.alarm.receive");
            cancelAlarm("fd.ring.tone.alarm.receive");
        }
        pendingAlarmToneId = 0;
    }

    public void setToneVibrateAlarm(long toneId) {
        pendingAlarmToneId = toneId;
        vibrate(1);
    }

    public void repeatToneAlert() {
        if (pendingAlarmToneId != 0) {
            playTone(pendingAlarmToneId, false);
        }
    }

    public PowerManager getPowerManager() {
        return context == null ? null : (PowerManager) context.getSystemService(Context.POWER_SERVICE);
    }

    /** Takes a short wake lock (released after 10 s, or by releaseWakeLock). */
    public synchronized void manageWakeLock(int flags) {
        PowerManager pm = getPowerManager();
        if (pm == null) {
            return;
        }
        if (wakeLock == null) {
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK | flags, "pttApp:APIAgent");
            wakeLock.setReferenceCounted(false);
        }
        wakeLock.acquire(10000L);
    }

    public synchronized void releaseWakeLock() {
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    public synchronized void acquirePartialWakeLock() {
        PowerManager pm = getPowerManager();
        if (pm == null) {
            return;
        }
        if (partialWakeLock == null) {
            partialWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "pttApp:APIAgentPartial");
            partialWakeLock.setReferenceCounted(false);
        }
        partialWakeLock.acquire(60000L);
    }

    public synchronized void acquireDoNotSleepWakeLock() {
        PowerManager pm = getPowerManager();
        if (pm == null) {
            return;
        }
        if (doNotSleepWakeLock == null) {
            doNotSleepWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "pttApp:APIAgentDoNotSleep");
            doNotSleepWakeLock.setReferenceCounted(false);
        }
        doNotSleepWakeLock.acquire();
    }

    public void printWakeLockStatus() {
        PocLogger.logVerbose(TAG, "wakeLock held=" + (wakeLock != null && wakeLock.isHeld())
                + " partial=" + (partialWakeLock != null && partialWakeLock.isHeld())
                + " doNotSleep=" + (doNotSleepWakeLock != null && doNotSleepWakeLock.isHeld()));
    }

    // ---------------------------------------------------------------- battery

    public Intent getBatteryIntent() {
        if (context == null) {
            return null;
        }
        return context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    }

    public int getBatteryLevel() {
        Intent intent = getBatteryIntent();
        if (intent == null) {
            return batteryLevel;
        }
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        if (level < 0 || scale <= 0) {
            return batteryLevel;
        }
        return level * 100 / scale;
    }

    public String getBatteryPercentage() {
        return String.valueOf(getBatteryLevel());
    }

    public boolean isBatteryCharging() {
        Intent intent = getBatteryIntent();
        if (intent == null) {
            return batteryCharging;
        }
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    public int getBatteryStatus() {
        Intent intent = getBatteryIntent();
        return intent == null ? BatteryManager.BATTERY_STATUS_UNKNOWN
                : intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
    }

    public void refreshBatteryState() {
        batteryLevel = getBatteryLevel();
        batteryCharging = isBatteryCharging();
    }

    public void updateBatteryState() {
        refreshBatteryState();
    }

    public void refreshBatteryLevel() {
        batteryLevel = getBatteryLevel();
    }

    public void sendBatteryStatusEvent(long status) {
        batteryStatus = status;
        refreshBatteryState();
        PocLogger.logVerbose(TAG, "battery status " + status + " level=" + batteryLevel);
    }

    // ---------------------------------------------------------------- audio

    public AudioManager getAudioManager() {
        return context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public String getCurrentMode() {
        AudioManager audioManager = getAudioManager();
        int ringer = audioManager == null ? AudioManager.RINGER_MODE_NORMAL : audioManager.getRingerMode();
        if (ringer == AudioManager.RINGER_MODE_SILENT) {
            return "Silent";
        } else if (ringer == AudioManager.RINGER_MODE_VIBRATE) {
            return "Vibrate";
        }
        return "Normal";
    }

    public String getAudioMode() {
        return getCurrentMode();
    }

    public boolean isSilentMode() {
        return !"Normal".equals(getCurrentMode());
    }

    public boolean isMutedState() {
        AudioManager audioManager = getAudioManager();
        return audioManager != null && audioManager.isMicrophoneMute();
    }

    /** The app's current version code (DroidApiManager.getVolume; the stored one is getStoredVersion). */
    public int getCurrentVersionCode() {
        try {
            return context == null ? 0 : (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public int getVolumeLevel() {
        AudioManager audioManager = getAudioManager();
        return audioManager == null ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
    }

    public float getVolumeScale() {
        AudioManager audioManager = getAudioManager();
        if (audioManager == null) {
            return 0f;
        }
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max == 0 ? 0f : (float) audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) / max;
    }

    public int getAudioCount() {
        AudioManager audioManager = getAudioManager();
        return audioManager == null ? 0 : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).length;
    }

    public String getOutputDevice() {
        if (bluetoothHeadsetConnected) {
            return "bluetooth";
        }
        AudioManager audioManager = getAudioManager();
        if (audioManager != null && audioManager.isSpeakerphoneOn()) {
            return "speaker";
        }
        return "earpiece";
    }

    public String getAudioPath() {
        return getOutputDevice();
    }

    public String getStreamName() {
        return audioInCallStream == AudioManager.STREAM_VOICE_CALL ? "voice_call"
                : audioInCallStream == AudioManager.STREAM_MUSIC ? "music" : "default";
    }

    public int getRetryCountValue() {
        return retryCount;
    }

    public boolean isAudioIdle() {
        return !isTonePlaying && !audioStreamActive;
    }

    /**
     * The audio flag DroidApiManager.setBluetoothA2dpConnectionState keeps: on while a Bluetooth A2DP device is
     * connected. While it is off, the end key ends the call and the headset button takes the floor.
     */
    public static boolean isAudioSupported() {
        return getInstance().bluetoothA2dpConnected;
    }

    public static boolean isAudioRouteLocked() {
        return audioRouteLocked;
    }

    public boolean isAudioEvent(int soundId) {
        return soundId >= 0 && !isCallEvent(soundId);
    }

    public boolean isCallEvent(int soundId) {
        return soundId == 55 || soundId == 56 || soundId == 57 || soundId == 64;
    }

    public static void setAudioInCall(int streamType) {
        audioInCallStream = streamType;
        getInstance().audioStreamActive = true;
        AudioManager audioManager = getInstance().getAudioManager();
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    public static void unsetAudioInCall(int streamType, int secondaryMode) {
        audioInCallStream = -1;
        getInstance().audioStreamActive = false;
        AudioManager audioManager = getInstance().getAudioManager();
        if (audioManager != null) {
            audioManager.setMode(secondaryMode);
        }
    }

    public void stopAudioSession() {
        audioStreamActive = false;
        AudioManager audioManager = getAudioManager();
        if (audioManager != null) {
            audioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    public void updateAudioState() {
        AudioManager audioManager = getAudioManager();
        audioStreamActive = audioManager != null && audioManager.getMode() != AudioManager.MODE_NORMAL;
    }

    public void refreshAudioRoute() {
        if (context != null) {
            AudioRouteController.getInstance(context).resetAudioRouting();
        }
    }

    public void resetAudioRoute() {
        refreshAudioRoute();
    }

    public void resetRouting() {
        refreshAudioRoute();
    }

    public void clearRoute() {
        speakerRouted = false;
        routedToSpeaker = false;
        refreshAudioRoute();
    }

    public void handleVolumeChanged(Intent intent) {
        PocLogger.logVerbose(TAG, "volume changed " + (intent == null ? "" : intent.getAction()));
        updateAudioState();
    }

    public void setBluetoothHeadsetState(boolean isConnected, String name) {
        bluetoothHeadsetConnected = isConnected;
        bluetoothName = isConnected && name != null ? name : "";
    }

    public void setBluetoothA2dpConnectionState(boolean value) {
        bluetoothA2dpConnected = value;
    }

    public boolean isBluetoothHeadsetConnected() {
        return bluetoothHeadsetConnected;
    }

    public String getBluetoothName() {
        return bluetoothName;
    }

    public void vibrate(int level) {
        if (context == null) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(level <= 0 ? 100L : 300L * level);
        }
    }

    // ---------------------------------------------------------------- tones

    public static MediaPlayer getMPlayer() {
        return mPlayer;
    }

    public static void setMPlayer(MediaPlayer player) {
        if (player == null && mPlayer != null) {
            mPlayer.release();
        }
        mPlayer = player;
    }

    public static void resetPlayToneTaskMediaPlayer() {
        if (mPlayer != null) {
            mPlayer.reset();
        }
    }

    public static void resetTonePlay() {
        isTonePlaying = false;
        isEmergencyTonePlaying = false;
        emergencyTonePlayInProgress = false;
        emergencyTonePlaying = false;
        gcmTonePlayInProgress = false;
        isGCMTonePlayInprogress = false;
        busy = false;
    }

    public void resetToneState() {
        resetTonePlay();
        channelList.clear();
    }

    /** The page's stopPlayTone (TonePlayer.stopTone): the playing tone stops and its player is released. */
    public void resetPtxTonePlay() {
        stopTone();
        setMPlayer(null);
    }

    public Map<String, String> getToneMap() {
        return toneMap;
    }

    public static Runnable getEmrgHardKeyRunnable(APIAgent agent) {
        return agent.emrgHardKeyRunnable;
    }

    public static long getPendingAlarmToneId(APIAgent agent) {
        return agent.pendingAlarmToneId;
    }

    public static void setPendingAlarmToneId(APIAgent agent, int toneId) {
        agent.pendingAlarmToneId = toneId;
    }

    public static boolean isSpeakerRouted(APIAgent agent) {
        return agent.speakerRouted;
    }

    public static void setSpeakerRouted(APIAgent agent, boolean routed) {
        agent.speakerRouted = routed;
    }

    public static void setRoutedToSpeaker(APIAgent agent, boolean routed) {
        agent.routedToSpeaker = routed;
        agent.speakerRouted = routed;
    }

    /** Sets the volume control stream and the audio mode a tone plays in (3 normal, 4 emergency). */
    public static void configureToneStream(APIAgent agent, AudioManager audioManager, int streamType, int mode) {
        if (agent.activity != null) {
            agent.activity.setVolumeControlStream(streamType);
        }
        if (mode == 4) {
            emergencyTonePlaying = true;
            isEmergencyTonePlaying = true;
        }
        audioInCallStream = streamType;
    }

    /**
     * Floor tones (the ones PlayToneTask plays from its floor branch): incoming call 17, emergency
     * incoming call 39, floor granted 9, floor busy 5, floor free 16, priority incoming call 20 and
     * end of call 25.
     */
    public boolean isFloorToneEvent(long toneId) {
        return toneId == 17L || toneId == 39L || toneId == 9L || toneId == 5L || toneId == 16L
                || toneId == 20L || toneId == 25L;
    }

    public boolean isActiveToneBlocked(long toneId) {
        return pseudoPoweredOff;
    }

    /** Plays toneId on the tone thread; GCM tones mark the GCM tone flags. */
    public void playTone(long toneId, boolean fromGcm) {
        if (isActiveToneBlocked(toneId) || context == null) {
            return;
        }
        busy = true;
        isTonePlaying = true;
        if (fromGcm) {
            gcmTonePlayInProgress = true;
            isGCMTonePlayInprogress = true;
        }
        if (toneId == 38L || toneId == 66L || toneId == 54L) {
            emergencyTonePlayInProgress = true;
        }
        toneExecutor.execute(new PlayToneTask(this, toneId));
    }

    /** In-call tones queue while another tone plays and start when it completes. */
    public void playInCallTones(long toneId) {
        if (busy) {
            channelList.add((int) toneId);
        } else {
            playTone(toneId, false);
        }
    }

    public void playChannelTone(long toneId) {
        playInCallTones(toneId);
    }

    public void refreshNetworkTones() {
        channelList.clear();
    }

    public void cancelTonePlayback() {
        channelList.clear();
        stopTone();
    }

    public void stopTone() {
        if (mPlayer != null) {
            try {
                if (mPlayer.isPlaying()) {
                    mPlayer.stop();
                }
            } catch (IllegalStateException e) {
                PocLogger.logVerbose(TAG, "stopTone " + e.getMessage());
            }
        }
        resetTonePlay();
    }

    public void stopRinging() {
        cancelToneAlarms(false);
        stopTone();
    }

    public void handleCallEnd() {
        callActive = false;
        cancelToneAlarms(true);
        channelList.clear();
    }

    // ---------------------------------------------------------------- start, release and features

    public void startAgent() {
        init();
        registerMobileNetworkListener();
    }

    public void release() {
        stopAll();
        running = false;
        ready = false;
    }

    public void unregisterFromBroadcasts() {
        if (context == null) {
            return;
        }
        ConnectivityManager cm = getConnectivityManager();
        if (cm != null && mobileNetworkCallback != null) {
            cm.unregisterNetworkCallback(mobileNetworkCallback);
        }
        mobileNetworkCallback = null;
    }

    public void clearInstance() {
        shutdown();
        instance = null;
    }

    public Activity getCurrentActivity() {
        return activity;
    }

    /** The logged-in state the login sets (AppState.loggedIn). */
    public boolean isLoggedIn() {
        return AppState.loggedIn;
    }

    public boolean isCallInProgress() {
        return AppState.callActive;
    }

    public boolean isPttActive() {
        return AppState.callActive;
    }

    public boolean isFloorRequestPending() {
        return floorRequestPending;
    }

    public boolean isPseudoPowerOff() {
        return pseudoPoweredOff;
    }

    public boolean isLockScreenPttEnabled() {
        return context != null && context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean("lock_screen_ptt", false);
    }

    public boolean isPhoneCallIntegrationEnabled() {
        return context != null && context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean("phone_call_integration", false);
    }

    public int getDataSaverState() {
        ConnectivityManager cm = getConnectivityManager();
        return cm == null ? ConnectivityManager.RESTRICT_BACKGROUND_STATUS_DISABLED : cm.getRestrictBackgroundStatus();
    }

    public int getStoredVersion() {
        if (context == null) {
            return 0;
        }
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getInt("version_code", 0);
    }

    public boolean isApiSupported(int level) {
        return Build.VERSION.SDK_INT >= level;
    }

    public boolean isFeatureSupported(int feature) {
        return isModeEnabled(feature);
    }

    public boolean isRegistered() {
        return AppState.loggedIn;
    }

    public boolean isVideoCallSupported() {
        return frontCameraAvailable || backCameraAvailable;
    }

    public boolean isVideoTxSupported() {
        return backCameraAvailable;
    }

    public void refreshAudioState() {
        updateAudioState();
    }

    /** The DRX reset is done: the wake lock its alarm took is released. */
    public void onDrxReset() {
        releaseWakeLock();
    }

    public void resetWakeLock() {
        releaseWakeLock();
        wakeLock = null;
    }

    public void resetPttRockerIntent() {
        keyPressHandled = false;
    }

    public void setPttReleaseTask(boolean pending) {
        pttReleasePending = pending;
    }

    public void setPttOverDefaultNetwork(boolean value) {
        setPttOverDefault(value);
    }

    /** Refreshes the login token once the given time has passed. */
    public void scheduleTokenRefresh(long delayMs) {
        setAlarm("token.refresh.alarm.receive", Math.max(0L, delayMs));
    }

    /** A player that did not start is restarted once. */
    public static void relayMediaPlayer(APIAgent agent, MediaPlayer player) {
        if (player != null && !player.isPlaying()) {
            player.start();
        }
    }

    public void registerForSubLcdKeysIntent() {
        subLcdKeysRegistered = true;
    }

    public void registerTalkBackListener() {
        if (context == null) {
            return;
        }
        android.view.accessibility.AccessibilityManager am = (android.view.accessibility.AccessibilityManager)
                context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (am != null) {
            am.addTouchExplorationStateChangeListener(new android.view.accessibility.AccessibilityManager.TouchExplorationStateChangeListener() {
                @Override
                public void onTouchExplorationStateChanged(boolean enabled) {
                    talkBackEnabled = enabled;
                }
            });
            talkBackEnabled = am.isTouchExplorationEnabled();
        }
    }

    public void updateSubLcd() {
        appComponents.notifyChanged();
    }

    public void enableLedDisplay() {
        ledFeatures.put("display", true);
    }

    public void enableLedKeys() {
        ledFeatures.put("keys", true);
    }

    public void enableLedAudio() {
        ledFeatures.put("audio", true);
    }

    public void enableLedProfiles() {
        ledFeatures.put("profiles", true);
    }

    public void enableLedChannels() {
        ledFeatures.put("channels", true);
    }

    public void enableSubChannel() {
        ledFeatures.put("subChannel", true);
    }

    public void enableAnswerHold() {
        ledFeatures.put("answerHold", true);
    }

    public void enablePriorityCall() {
        ledFeatures.put("priorityCall", true);
    }

    public void enableVanGoghDisplay() {
        ledFeatures.put("vanGoghDisplay", true);
    }

    public void enableVanGoghAudio() {
        ledFeatures.put("vanGoghAudio", true);
    }

    public boolean isCallActive() {
        return AppState.callActive;
    }

    public void registerReceivers() {
        registerMobileNetworkListener();
    }

    public void startMonitoring() {
        registerMobileNetworkListener();
        refreshNetwork();
    }

    public void stopListeners() {
        unregisterFromBroadcasts();
    }

    public void unregisterListeners() {
        unregisterFromBroadcasts();
    }

    public void unregisterMobileNetworkListener() {
        unregisterFromBroadcasts();
    }

    public void stopTimers() {
        cancelToneAlarms(true);
        cancelEmergencyAlertAlarm();
        cancelCdeHeartBeatAlarm();
    }
}
