/*
 * Gives callers one lazily created entry point that forwards platform calls to APIAgent (kept as
 * controller), DroidApiManager (kept as appHelper), several other singletons and Android system
 * services. Most methods forward a single call. The rest hold small logic: handing a context to
 * the managers at startup, restarting the app through an alarm, a conditional DRX and IMS-route
 * reset, and creating the geolocation plugin. The geolocation field is shared state:
 * ensureGeolocation fills it, and the start, stop, request and release geolocation methods pass it
 * on.
 */
package obfuscated;

import android.app.Activity;
import android.app.NotificationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.CookieManager;
import android.webkit.WebStorage;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.fenmezo.ble.BleManager;
import com.fenmezo.ui.receivers.AppRestartAlarmReceivcer;

/**
 * Forwards platform calls to the APIAgent and DroidApiManager singletons and to other managers.
 * Some method names differ from the call they forward to.
 */
public class PlatformApiDelegator implements NetworkRefreshListener {
    public static PlatformApiDelegator instance = null;
    /**
     * Stays null until ensureGeolocation runs, so geolocation calls made before then pass null to
     * the controller.
     */
    public LocationPlugin geolocation = null;
    public APIAgent controller = null;
    public DroidApiManager appHelper = null;

    /**
     * Creates the shared instance on first call and returns that same object on every later call;
     * the public constructor can still build separate instances.
     */
    public static PlatformApiDelegator getInstance() {
        if (instance == null) {
            instance = new PlatformApiDelegator();
        }
        return instance;
    }

    /**
     * Both delegates are fetched once here, so each later forward reuses the same APIAgent and
     * DroidApiManager objects.
     */
    public PlatformApiDelegator() {
        controller = APIAgent.getInstance();
        appHelper = DroidApiManager.getInstance();
    }


    /**
     * The context goes straight to the controller, TimerAlarmManager and appHelper. Every later
     * manager instead gets DroidApiManager.getContext(), which is read only after
     * appHelper.attachContext has run. ConnectionManager is wired only while
     * FeatureFlags2.connectionManagerEnabled is true.
     */
    public void initializeModules(Context context) {
        controller.setContext(context);
        // KeyguardStateManager is obtained here before any context exists and only receives its
        // context further down.
        KeyguardStateManager.getInstance();
        appHelper.attachContext(context);
        TimerAlarmManager.getInstance().setContext(context);
        BleManager.getInstance().setContext(DroidApiManager.getContext());
        MobileApi.getInstance().setContext(DroidApiManager.getContext());
        KeyguardStateManager.getInstance().setContext(DroidApiManager.getContext());
        UIController.getInstance().setContext(DroidApiManager.getContext());
        SettingsManager2.getInstance().setContext(DroidApiManager.getContext());
        EngOptionManager.getInstance().setContext(DroidApiManager.getContext());
        PoCAlertQueue.getInstance().setContext(DroidApiManager.getContext());
        if (FeatureFlags2.connectionManagerEnabled) {
            ConnectionManager.getInstance().setContext(DroidApiManager.getContext());
        }
    }

    public boolean isAvailable() {
        return appHelper.isAvailable();
    }

    public void configure(String apiKey, String apiSecret, String apiUrl, String apiToken, boolean debug) {
        appHelper.configure(apiKey, apiSecret, apiUrl, apiToken, debug);
    }

    /**
     * Static and independent of any instance: it reads the build-wide
     * FeatureFlags2.platformEnabled flag.
     */
    public static boolean isEnabled() {
        return FeatureFlags2.platformEnabled;
    }

    public void enable() {
        controller.enable();
    }

    public void disable() {
        controller.disable();
    }

    public boolean isWifiUp() {
        return appHelper.isWifiUp();
    }

    public int getState() {
        return controller.getState();
    }

    public void resetRouting() {
        appHelper.resetRouting();
    }

    public String getLastError() {
        return controller.getLastError();
    }

    public void startSession() {
        controller.startSession();
    }

    public void endSession() {
        controller.endSession();
    }

    public boolean isRunning() {
        return controller.isRunning();
    }

    public void cancel() {
        controller.cancel();
    }

    public void logMemoryUsage() {
        controller.logMemoryUsage();
    }

    public void registerForAppAutoStart() {
        controller.registerForAppAutoStart();
    }

    public int getStatus() {
        return controller.getStatus();
    }

    public void prepare() {
        controller.prepare();
    }

    public String getDeviceId() {
        return controller.getDeviceId();
    }

    public String getVersion() {
        return controller.getVersion();
    }

    public void setDeviceName(String name) {
        controller.setDeviceName(name);
    }

    public void vibrateFor(int interval) {
        controller.vibrateFor(interval);
    }

    public void handleCallEnd() {
        appHelper.handleCallEnd();
    }

    public void stopAudioSession() {
        appHelper.stopAudioSession();
    }

    public void refresh() {
        appHelper.refreshState();
    }

    public void clearState() {
        appHelper.clearState();
    }

    public boolean isBusy() {
        return controller.isBusy();
    }

    public void setOption(String name, boolean enable) {
        appHelper.setOption(name, enable);
    }

    public Object getCachedObject() {
        return AppInitManager.getInstance().getCachedObject();
    }

    public void reportEvent(PttContentType type, String name, String data) {
        controller.reportContentEvent(type, name, data);
    }

    public void notifyPendingAlert(String message) {
        controller.notifyPendingAlert(message);
    }

    public void releaseMcifResource() {
        appHelper.releaseMcifResource();
    }

    public void onStop() {
        controller.onStop();
    }

    public void stopGeolocation() {
        controller.stopGeolocation(geolocation);
    }

    public void startGeolocation() {
        controller.startGeolocation(geolocation);
    }

    public void resetTonePlay() {
        APIAgent.resetTonePlay();
    }

    public void startEmergencyTimer(int level) {
        APIAgent.getInstance().startEmergencyTimer(level);
    }

    public void stopPlayback() {
        appHelper.stopPlayback();
    }

    public Activity getActivity() {
        return controller.getActivity();
    }

    public void setActivity(Activity activity) {
        controller.setActivity(activity);
    }

    public void setSampleRate(int rate) {
        APIAgent.getInstance().setSampleRate(rate);
    }

    public void setBufferSize(int size) {
        APIAgent.getInstance().setBufferSize(size);
    }

    public void setThreshold(int threshold) {
        APIAgent.getInstance().setThreshold(threshold);
    }

    /**
     * The result is an enum position, so reordering the constants of the headset-state enum
     * changes the numbers callers receive.
     */
    public int getWiredHeadsetStateOrdinal() {
        return appHelper.getWiredHeadsetState().ordinal();
    }

    // Geolocation related methods
    public LocationPlugin getGeolocation() {
        return controller.getGeolocation();
    }

    public void requestGeolocation(int enableHighAccuracy) {
        controller.requestGeolocation(enableHighAccuracy, geolocation);
    }

    public boolean isGeolocationEnabled() {
        // The registry result is cast without a check. A non-GeolocationService object throws
        // ClassCastException, and a null result throws NullPointerException on the next line.
        GeolocationService glt = (GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
        return glt.isEnabled();
    }

    /**
     * Reuses the plugin the controller already holds. A new one is created and registered only
     * when none exists, so repeated calls do not register duplicates.
     */
    public void ensureGeolocation() {
        geolocation = getGeolocation();
        if (geolocation == null) {
            geolocation = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_GEOLOCATION);
            controller.registerLocationPlugin(geolocation);
        }
    }

    public void flushAudio() {
        appHelper.flushAudio();
    }

    public void registerForSubLcdKeysIntent() {
        controller.registerForSubLcdKeysIntent();
    }

    public void registerTalkBackListener() {
        controller.registerTalkBackListener();
    }

    public void refreshContext(Context context) {
        appHelper.attachContext(getContext());
    }

    /**
     * Schedules a restart of the application through an alarm
     * and stops the app service.
     */
    public void restartApplication() {
        // The log text is fixed and is written whenever this method runs, whatever the caller's
        // reason.
        PocLogger.logVerboseFormat("CCFPlatformApiDelegator", "Cordova activity instance null restartng application");
        Intent intent = new Intent(DroidApiManager.getContext(), AppRestartAlarmReceivcer.class);
        intent.setAction("com.fenmezo.ui.action.restart_app");
        Bundle extras = new Bundle();
        // The current process id travels with the broadcast, so the receiver can tell which
        // process asked for the restart.
        extras.putInt("PID", android.os.Process.myPid());
        intent.putExtras(extras);
        AlarmManager alarmManager = ((AlarmManager) DroidApiManager.getContext().getSystemService(Context.ALARM_SERVICE));

        PendingIntent pendingIntent = null;
        // From Android 12 (API 31, VERSION_CODES.S) a PendingIntent must declare its mutability,
        // so FLAG_MUTABLE is set there. Older releases take no flags. Request code 0 with the same
        // intent means a repeated call yields a matching PendingIntent.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(DroidApiManager.getContext(), 0, intent,
                    PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = PendingIntent.getBroadcast(DroidApiManager.getContext(), 0, intent, 0);
        }
        PocLogger.logVerboseFormat("CCFPlatformApiDelegator", "restarting app calling setExactAndAllowWhileIdle");
        // Fires once, 1500 ms after now on the boot-relative clock, waking the device and firing
        // even in idle mode. A call at elapsedRealtime 60000 fires at 61500.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                (SystemClock.elapsedRealtime() + 1500), pendingIntent);
        // The service is stopped only after the alarm is scheduled, so the restart broadcast is
        // already pending when the app goes down.
        AppInitManager.getInstance().killAppService();
    }

    public void checkAndRetry() {
        // All of these must hold: Bluetooth on, the app active, and either a first launch or a
        // ready network. For example, with Bluetooth on, the app active and network not ready, the
        // reset still runs on a first launch. With Bluetooth off, nothing happens.
        if (appHelper.isBluetoothOn() && (AppInitManager.getInstance().isFirstLaunch()
                || AppInitManager.getInstance().isNetworkReady()) && AppInitManager.isAppStateActive()) {
            AppInitManager.getInstance().changeDrx(0);
            AppInitManager.getInstance().removeImsRoutes();
        }
    }

    public void resetHardKeyTimer() {
        PocLogger.logVerboseFormat("CCFPlatformApiDelegator", "resetUIEmrgHardKeyTimer()");
        APIAgent.getInstance().resetEmergencyTimer();
    }

    public void setMaxRetries(int maxRetries) {
        APIAgent.getInstance().setMaxRetries(maxRetries);
    }

    public void playTone(long timeout) {
        appHelper.playTone(timeout);
    }

    public void setPriority(int priority) {
        APIAgent.getInstance().setPriority(priority);
    }

    public void setPttEarKey(int key) {
        // Only 1 (on) and 2 (off) change the audio enhancer; any other key value is silently
        // ignored.
        switch (key) {
            case 1:
                controller.setAudioEnhancer("ptt-earkey=on");
                break;
            case 2:
                controller.setAudioEnhancer("ptt-earkey=off");
                break;
        }
    }

    public boolean isForeground() {
        return DroidApiManager.getInstance().isForeground();
    }

    public void setDebugMode(boolean debug) {
        appHelper.setDebugMode(debug);
    }

    public static Context getApplicationContext() {
        // Returns the activity held by DroidApiManager, typed as a Context, not the Application
        // object.
        return DroidApiManager.getInstance().getActivity();
    }

    public void playToneWithoutVibration(long interval) {
        appHelper.playToneWithoutVibration(interval);
    }

    public void notifyEvent(int event, boolean status, int duration) {
        // Only events 1000 and 1001 produce a tone, and the event number is passed as the tone id.
        // Any other value does nothing.
        if (event == 1000) {
            SoundPlayer.getInstance(getContext()).playTone(1000, status, duration);
        } else if (event == 1001) {
            SoundPlayer.getInstance(getContext()).playTone(1001, status, duration);
        }
    }

    public boolean hasConnection() {
        return appHelper.isNetworkValid();
    }

    public void releaseGeolocation() {
        controller.releaseGeolocation(geolocation);
    }

    public boolean isFeatureEnabled(int feature) {
        return appHelper.isFeatureEnabled(feature);
    }

    public static Context getContext() {
        return DroidApiManager.getContext();
    }

    /**
     * While the app waits for the network, do-not-disturb is on; it goes off once the network is
     * up, as in AppInitManager.handleAppInit.
     */
    public void setWaitingForNetwork(boolean waiting) {
        appHelper.setDoNotDisturb(waiting);
    }

    public int getDensity() {
        // Screen density in dots per inch from the display metrics. For example, 160 is the
        // baseline density and 480 is three times it.
        return getContext().getResources().getDisplayMetrics().densityDpi;
    }

    public void attachContext(Context context) {
        appHelper.attachContext(context);
    }

    public boolean isPocAppOnForeground() {
        return appHelper.isAppOnForeground();
    }

    public boolean hasValidNetwork() {
        return appHelper.hasValidNetwork();
    }

    public boolean isMessageAlertEnabled() {
        return SettingsDelegator.getInstance().isToneEnabled(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT);
    }

    public void setActiveClient(String activeClient) {
        // Writes a static field, so the value is shared with every reader of AppState, not kept
        // per delegator.
        AppState.activeClient = activeClient;
    }

    public boolean isVanGoghOrSq80x() {
        return AlertUtils.isVanGoghOrSq80x();
    }

    public Object getStubUtilInstance() {
        return AppComponents.getInstance().getStubUtilInstance();
    }

    public void registerReceivers() {
        controller.registerReceivers();
    }

    public void startMonitoring() {
        controller.startMonitoring();
    }

    public void stopListeners() {
        controller.stopListeners();
    }

    public void stopTimers() {
        controller.stopTimers();
    }

    public void cancelNotifications() {
        // Hands the system NotificationManager to AlertUtils, which decides which notifications to
        // cancel.
        AlertUtils.cancelNotifications((NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE));
    }

    public void releaseResources() {
        appHelper.releaseResources();
    }

    public void unregisterListeners() {
        controller.unregisterListeners();
    }

    /**
     * RESTRICT_BACKGROUND_STATUS_* of ConnectivityManager (3 = data saver on for this app).
     */
    public int getRestrictBackgroundStatus() {
        // The other values are 1 (data saver off) and 2 (data saver on, but this app is exempt).
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getRestrictBackgroundStatus();
    }

    public void registerNetworkCallbacks() {
        controller.registerMobileNetworkListener();
    }

    public void unregisterCallbacks() {
        controller.unregisterMobileNetworkListener();
    }

    public void unregisterForKeepingMobileHighPriorityUp() {
        controller.unregisterHighPriorityNetwork();
    }

    /**
     * Clears what the web UI stored (web storage and cookies).
     */
    public void clearUiStorage() {
        WebStorage.getInstance().deleteAllData();
        // The null callback means no completion is reported; cookie removal may finish after this
        // method returns.
        CookieManager.getInstance().removeAllCookies(null);
    }

    /**
     * The web UI's announcer (text-to-speech readout of geofence and PTX messages).
     */
    public static AppListener getAppListener() {
        return LifecyclePlugin.Instance.getInstance().getAppListener();
    }

    public boolean isMobileNetworkAvailable() {
        // Only the CONNECTED state counts, so CONNECTING, SUSPENDED or an unknown state all return
        // false.
        return controller.getMobileNetworkState() == NetworkInfo.State.CONNECTED;
    }

    /**
     * Shows the message to the user as a toast; title and button texts are not shown there.
     */
    public void showAlert(String title, String message, String positiveText, String negativeText, boolean cancelable) {
        DialogController.setMessage(message);
    }
}
