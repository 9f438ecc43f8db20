/*
 * Runs as the app's long-lived Android service. onCreate brings up the singleton subsystems, puts
 * the service in the foreground, and then either opens StartupActivity or starts the app in the
 * background. It chooses between these from the launch flag, the overlay permission, battery
 * settings and the stored manual-logout flag. The background start runs startAppTimer, then
 * Force3GUpTimer, then callAppInit. When there is no network, networkUpReceiver waits for the
 * first network-up broadcast and then reports capabilities to onAppInitSuccess. onTaskRemoved
 * handles the task being swiped away and onDestroy tears everything down and kills the process.
 * Most shared state is static flags on FeatureFlags, AppSettings and CallSession, plus the
 * contact-sync timing fields here.
 */
package com.fenmezo;

import android.accounts.Account;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.telephony.PhoneNumberUtils;

import com.fenmezo.platform.MotoLexPTTDevices;
import com.evdaro.sdcplus.HeadsetControlEventReceiver;
import com.evdaro.sdcplus.R;
import com.evdaro.sdcplus.StartupActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import obfuscated.PresenceHelper;
import obfuscated.SessionCleaner;
import obfuscated.AlertDispatcher;
import obfuscated.AlertStatus;
import obfuscated.ServiceRegistry;
import obfuscated.NativeSyncListener;
import obfuscated.ServiceType;
import obfuscated.ContextInitializer;
import obfuscated.CallManager;
import obfuscated.CallStateTracker;
import obfuscated.InitListener;
import obfuscated.ModuleLoader;
import obfuscated.CblClient;
import obfuscated.ServiceBinderRegistry;
import obfuscated.FeatureFlags;
import obfuscated.MediaEngine;
import obfuscated.AppController;
import obfuscated.AudioConfig;
import obfuscated.AppSettings;
import obfuscated.OidcManager;
import obfuscated.SdkInitializer;
import obfuscated.AppSessionState;
import obfuscated.LoginType;
import obfuscated.GeoLocationService;
import obfuscated.PreferenceStore;
import obfuscated.LockManager;
import obfuscated.Logger;
import obfuscated.ResourceManager;
import obfuscated.CdeClient;
import obfuscated.AlertUtils;
import obfuscated.WidgetManager;
import obfuscated.StubUtilClass;
import obfuscated.CallSession;
import obfuscated.AccountHolder;
import obfuscated.NotificationCompat;
import obfuscated.AlertManager;
import obfuscated.PresenceStatus;
import obfuscated.ContactRemover;
import obfuscated.ThreadHelper;
import obfuscated.EventBroadcaster;
import obfuscated.SessionHandler;
import obfuscated.LocationService;
import obfuscated.PttManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PTTApplicationService extends Service {
    private static final String TAG = "PTTApplicationService";

    /**
     * Binder returned from onBind. LocalBinder declares no members, so a bound client gets only
     * this object and no way to call into the service.
     */
    private final IBinder binder = new LocalBinder();
    private AudioManager audioManager = null;
    private ContentObserver contactObserver;
    private Context appContext;
    /**
     * Static so it outlives the instance. onCreate assigns it before showPresenceNotification is
     * first called from there, and that method relies on it being set when it cancels and posts
     * notifications.
     */
    private static NotificationManager notificationManager;

    /**
     * Written by ContactObserver.onChange on the observer's handler thread. lastSyncTime is
     * reloaded from AppSettings before each comparison, then set to the current time and persisted
     * at the end of every onChange.
     */
    private long currentTime = 0, lastSyncTime = 0;
    /**
     * Minimum gap in milliseconds between two processed contact changes. onChange raises it to
     * 10000 below API 18, and because it is a field the raised value then stays for every later
     * change.
     */
    private long minChangeInterval = 100;

    /**
     * Empty binder type; it exists only so onBind has something to return.
     */
    public class LocalBinder extends Binder {
    }

    /**
     * Registered at the end of onCreate for the background-start action. onStartCommand broadcasts
     * that action on API above 29 when CallSession reports a background start is pending.
     */
    private BroadcastReceiver appUiReadyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.trace(Logger.CONTEXT, Logger.MDSAPI, Logger.COMPONENT, "CALLED mAppUIReadyListener");
            Logger.debug(TAG, "--------------- mAppUIReadyListener called, action = " + action);

            // The action string must match the one registered in onCreate and sent from
            // onStartCommand exactly, spelling included, or this branch never runs.
            if (action.equals("com.evdaro.sdcplus.action.app_staarted_in_background")) {
                AppSettings.isAppStartedInBackground = true;
                Logger.debug(TAG, "mAppUIReadyListener is Locked" + LockManager.getInstance().isLocked());
                Logger.debug(TAG, "mAppUIReadyListener isPocAppOnForeground() " + AppSessionState.getInstance().isPocAppOnForeground());
                // The first argument is "in background", so it is the negation of the foreground
                // check, passed together with the current lock state.
                AppController.getInstance().getUiHandler().updateAppState(!AppSessionState.getInstance().isPocAppOnForeground(), LockManager.getInstance().isLocked());
                // The connected-device check is consulted only when AudioConfig reports the device
                // model. Priority is: a connected PTT device shows its UI, otherwise kiosk mode
                // resumes the web app, otherwise the network timer starts the background init.
                boolean isMotoLexDevice = false;
                if (AudioConfig.isMotoLexDevice()) {
                    isMotoLexDevice = MotoLexPTTDevices.getInstance().isPttDeviceConnected();
                }
                boolean isKioskModeActive = AppController.getInstance().isKioskModeActive();
                if (isMotoLexDevice) {
                    AppController.getInstance().getUiHandler().showPttDeviceUi();
                } else if (isKioskModeActive) {
                    AppController.getInstance().getWebCallback().resumeApp();
                } else {
                    startAppTimer();
                }
            }
        }
    };

    /**
     * Set on AppController only on the newer foreground path of onCreate; when AppController
     * signals readiness, the presence notification is rebuilt, which rereads the activation state.
     */
    private final InitListener initListener = new InitListener() {
        @Override
        public void onReady() {
            showPresenceNotification();
        }
    };

    /**
     * Handed to AppController near the end of onCreate. A sync request only registers the contact
     * observer, and registerContactObserver does nothing if one is already registered.
     */
    NativeSyncListener syncListener = new NativeSyncListener() {
        @Override
        public void onSyncRequested() {
            Logger.debug(TAG, "---- NativeSyncContentObserver : within registerForContentObserver()--- ");
            registerContactObserver();
        }
    };

    // Completes app init once the first network-up broadcast arrives
    private final BroadcastReceiver networkUpReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();

                // A null action is ignored. Only the first-network-up action is handled, which is
                // the single action callAppInit registers this receiver for.
                if (action != null) {
                    Logger.debug(TAG, "---- action = " + action);
                    if (action.equals("com.evdaro.sdcplus.action.first_time_network_up")) {
                        // Clears the waiting flag and unregisters itself so init completes once
                        // per registration; callAppInit registers it again whenever it finds no
                        // network.
                        AppSessionState.getInstance().setWaitingForNetwork(false);
                        EventBroadcaster.unregisterReceiver(getApplicationContext(), networkUpReceiver);

                        // Collects screen, activation, Wi-Fi, device and feature flags into a
                        // single JSON object. The payload passed on is an array holding just that
                        // object.
                        int density = AppSessionState.getInstance().getScreenInfo().getDensity();
                        boolean isPresenceActivated = AppSettings.getInstance().isActivated();
                        boolean isUseWifiEnabled = AppSettings.getInstance().isUseWifiEnabled();
                        Logger.debug(TAG, " Density = " + density + " ; isActivated = " + isPresenceActivated +
                                " isUseWifiEnabled " + isUseWifiEnabled);

                        JSONArray jsonArr = null;
                        try {
                            // The array is created before any put. If a later put throws
                            // JSONException, the object is never added and onAppInitSuccess still
                            // receives an empty array.
                            jsonArr = new JSONArray();
                            JSONObject jsonObj = new JSONObject();
                            jsonObj.put("density", density);
                            jsonObj.put("isActivated", isPresenceActivated);
                            jsonObj.put("usewifienabled", isUseWifiEnabled);
                            jsonObj.put("touchSupport", AudioConfig.isTouchSupported());
                            jsonObj.put("isTablet", AudioConfig.isTablet());
                            jsonObj.put("isAPPInFG", AppSettings.isAppInForeground);
                            jsonObj.put("deviceSharingPhase2", FeatureFlags.isDeviceSharingPhase2);
                            jsonObj.put("isExplicitLoginSupported", FeatureFlags.isExplicitLoginSupported);
                            jsonObj.put("useCellularDataOnly", false);

                            jsonObj.put("isQuickDialSupported", FeatureFlags.isQuickDialSupported);
                            jsonObj.put("isWidgetDialSupported", FeatureFlags.isWidgetDialSupported);
                            jsonObj.put("isOnePTTLiteSupported", false);
                            // Example: with two cameras whose facing values are 0 and 1,
                            // isBackCamAvailable is 1, and isFrontCamAvailable is 1 only if camera
                            // 1 is also usable. If the count is 0 while a camera is reported
                            // available, only isCameraAvailable 1 is written.
                            if (CallManager.getInstance().isCameraAvailable()) {
                                int cameras = CallManager.getInstance().getCameraCount();
                                int isFrontCamAvailable = 0;
                                int isBackCamAvailable = 0;
                                int cameraPos = 0;
                                JSONObject jsonCameraObj = new JSONObject();
                                jsonCameraObj.put("isCameraAvailable", 1);
                                if (cameras > 0) {
                                    for (int i = 0; i < cameras; i++) {
                                        cameraPos = CallManager.getInstance().getCameraFacing(i);
                                        // Facing value 1 counts as front and 0 as back; other
                                        // values are ignored. With several cameras of the same
                                        // facing, the last one checked decides the front flag.
                                        if (cameraPos == 1) {
                                            isFrontCamAvailable = CallManager.getInstance().isCameraUsable(i) ? 1 : 0;
                                        } else if (cameraPos == 0) {
                                            isBackCamAvailable = 1;
                                        }
                                    }
                                    jsonCameraObj.put("isBackCamAvailable", isBackCamAvailable);
                                    jsonCameraObj.put("isFrontCamAvailable", isFrontCamAvailable);
                                }
                                jsonObj.put("cameraCapabilities", jsonCameraObj);
                            } else {
                                JSONObject jsonCameraObj = new JSONObject();
                                jsonCameraObj.put("isCameraAvailable", 0);
                                jsonObj.put("cameraCapabilities", jsonCameraObj);
                            }
                            // Reads EULA_VERSION from the preferences file named after the package
                            // plus "_preferences_new", through CallManager's activity. That
                            // activity must already exist at this point, and the value is an empty
                            // string when it was never stored.
                            String androidContext = CallManager.getInstance().getActivity().getPackageName() + "_preferences_new";
                            SharedPreferences prefs = PreferenceStore.getPreferences(CallManager.getInstance().getActivity(), androidContext);
                            String eulaVersion = prefs.getString("EULA_VERSION", "");
                            jsonObj.put("eulaVersion", eulaVersion);

                            jsonObj.put("deviceModel", AudioConfig.getDeviceModel());

                            jsonObj.put("androidApiLevel", Build.VERSION.SDK_INT);

                            // The overlay permission can be queried only from API 29 here; lower
                            // levels always report true.
                            if (Build.VERSION.SDK_INT >= 29) {
                                jsonObj.put("canDrawOverlays", Settings.canDrawOverlays(PocApplication.context));
                            } else {
                                jsonObj.put("canDrawOverlays", true);
                            }

                            jsonObj.put("isRadioNext", false);

                            jsonArr.put(jsonObj);
                            Logger.debug(TAG, " JSON array data = " + jsonArr);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Logger.trace(Logger.CONTEXT, Logger.MDSAPI, Logger.COMPONENT, "CALLED onAppInitSuccessCB");
                        AppController.getInstance().getWebCallback().onAppInitSuccess(jsonArr);
                    }
                }
            } catch (Exception e) {
                // Any exception in this receiver, including one thrown by onAppInitSuccess, is
                // logged and swallowed, so the broadcast never propagates a failure.
                Logger.logException(TAG, e);
            }
        }
    };

    /*
     * startAppTimer
     */
    public void startAppTimer() {
        try {
            Logger.debug(TAG, "------------- appStart() ---------------------");
            // Example: network arrives about 4 seconds in, so a tick at around 6000 ms remaining
            // sees it, cancels the timer and runs init once. With no network the whole time,
            // onFinish at 10 seconds runs callAppInit, which takes the network-down path.
            Force3GUpTimer force3GUpTimerInstance = new Force3GUpTimer(10000, 2000);
            force3GUpTimerInstance.start();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
        Logger.debug(TAG, "-------exited appStart of MainActivity---------------");
    }

    /*
     * callAppInit
     */
    private void callAppInit() {
        if (!AppSessionState.getInstance().hasValidNetwork()) {
            if (networkUpReceiver != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.evdaro.sdcplus.action.first_time_network_up");
                // The receiver registered here later completes init from the first network-up
                // broadcast and then unregisters itself.
                EventBroadcaster.registerReceiver(getApplicationContext(), networkUpReceiver, filter);
            }
            AppSessionState.getInstance().setWaitingForNetwork(true);
            Logger.debug(TAG, "---------- Network is Down, so listen to Broadcast for Network Up --------");
            // Records login state 3 and dispatches alert 18 before the UI is told, so the UI
            // callback sees the updated state.
            CallStateTracker.getInstance().setLoginState(3);
            AlertDispatcher.getInstance().dispatch(18);
            Logger.debug(TAG, "---------- App Launch: Network is Down --------");
            Logger.trace(Logger.CONTEXT, Logger.MDSAPI, Logger.COMPONENT, "CALLED onAppNotInitializedCB");

            // When the fake-UI flag is off, the UI gets onAppNotInitialized with code 1053; when
            // it is on, a placeholder UI is loaded instead.
            if (!AppSettings.isFakeUiEnabled) {
                AppController.getInstance().getWebCallback().onAppNotInitialized(1053);
            } else {
                Logger.debug(TAG, "-------Network down Loading fake UI--------");
                AppController.getInstance().loadFakeUi();
            }
        } else {
            Logger.debug(TAG, "-------callAppinit called in MainActivity---------------");
            AppSessionState.getInstance().setWaitingForNetwork(false);
            AppController.getInstance().callAppInit();
        }
    }

    /*
     * Force3GupTImer Time Inner Class
     */
    class Force3GUpTimer extends CountDownTimer {
        boolean timerStopped = false;

        public Force3GUpTimer(long duration, long tick) {
            super(duration, tick);
            Logger.debug(TAG, "----- Force3GUpTimer constructor called -----");
        }

        @Override
        public void onFinish() {
            Logger.debug(TAG, "mForce3GUpTimer --------- onFinish ---------");
            // Reached only when no tick found a network, so callAppInit here normally takes its
            // network-down branch and waits for the broadcast.
            if (!timerStopped) {
                Logger.debug(TAG, "mForce3GUpTimer --------- Call callAppinit() ---------");
                callAppInit();
            } else {
                timerStopped = false;
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Guards ticks that may still arrive after cancel() was called from an earlier tick.
            if (timerStopped) {
                Logger.debug(TAG, "mForce3GUpTimer --------- Timer is Stopped --------");
                return;
            }

            if (!AppSessionState.getInstance().hasValidNetwork()) {
                Logger.debug(TAG, "mForce3GUpTimer ------- POC does not have valid network ----------");
            } else {
                // The flag is set before cancel() and callAppInit so that any pending onFinish
                // skips a second init.
                timerStopped = true;
                cancel();
                Logger.debug(TAG, "mForce3GUpTimer --------- POC has valid network ---------");
                callAppInit();
            }
        }
    }


    /*
     * initAppCore
     */
    public void initAppCore() {
        try {
            AppController.getInstance().initCore();
        } catch (Exception e) {
            Logger.error(TAG, "Error!", e);
        }
    }

    /**
     * Lazily caches the application context. onCreate calls this before showPresenceNotification,
     * which reads appContext directly and returns early while it is null.
     */
    public Context getAppContext() {
        if (appContext == null) {
            appContext = getApplicationContext();
        }
        return appContext;
    }


    /*
     * onCreate
     */
    @Override
    public void onCreate() {
        // Everything runs inside one try. An exception at any step prints the trace and skips all
        // later steps, including the media-button and background-start receiver registrations at
        // the end.
        try {
            Logger.debug(TAG, "--------- PTTApplicationService: onCreate() --------");
            super.onCreate();

            // Only API 29 and above updates the overlay flag. Below 29 it keeps its previous
            // value, which the launch branches further down rely on.
            if (Build.VERSION.SDK_INT >= 29 && Settings.canDrawOverlays(PocApplication.context)) {
                FeatureFlags.overlayPermissionDenied = false;
            } else if (Build.VERSION.SDK_INT >= 29 && !Settings.canDrawOverlays(PocApplication.context)) {
                FeatureFlags.overlayPermissionDenied = true;
            }

            // CallManager is initialized with this service's application context first. The other
            // subsystems take PocApplication.context and follow in this fixed order, with
            // preferences loaded before the server, device and user configs that read them.
            CallManager.getInstance().init(this.getApplicationContext());
            AppSessionState.getInstance().init(PocApplication.context);

            ResourceManager.getInstance().init(PocApplication.context);
            PttManager.getInstance().init();

            ContextInitializer.getInstance().init(PocApplication.context);

            SdkInitializer.getInstance().init(PocApplication.context);
            LockManager.getInstance().init(PocApplication.context);
            LockManager.getInstance().start();

            AppSettings.getInstance().loadPreferences(PocApplication.context);
            AppSettings.getInstance().loadServerConfig();
            AppSettings.getInstance().loadDeviceConfig();
            AppSettings.getInstance().loadUserConfig();

            AppController.getInstance().init(PocApplication.context);
            AlertStatus.getInstance().init(PocApplication.context);
            LocationService.getInstance().init(PocApplication.context);

            ModuleLoader.getInstance().init(PocApplication.context);


            // The media engine is initialized only when its feature flag is on. handleStopService
            // separately checks AppSettings.isMediaEngineStarted before stopping it.
            if (true == FeatureFlags.isMediaEngineEnabled) {
                MediaEngine.getInstance().init(PocApplication.context);
            }
            CallManager.getInstance().start();
            ContactRemover.Companion.getInstance().init(PocApplication.context);

            // Network state must be initialized before the Wi-Fi connection check below.
            AppSessionState.getInstance().initNetwork();
            // The condition means Wi-Fi use is disabled or Wi-Fi is not connected. Registration
            // for keeping mobile data up always happens in this block. On API 21 and above with
            // keepMobileHighPriority set, it is first unregistered, on API 24 and above only when
            // background data is restricted.
            if (!AppSettings.getInstance().isUseWifiEnabled()
                    || (AppSettings.getInstance().isUseWifiEnabled() && !AppSessionState.getInstance().isWifiConnected())) {
                if ((Build.VERSION.SDK_INT >= 21) && AppSettings.keepMobileHighPriority) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        int backgroundDataStatus = CallManager.getInstance().getRestrictBackgroundStatus();
                        if (backgroundDataStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
                            Logger.debug(TAG, "----unRegisterForKeeingMobileHighPriorUp called as RESTRICT_BACKGROUND_STATUS_ENABLED----");
                            AppSessionState.getInstance().unregisterKeepMobileHighPriorityUp();
                        }
                    } else {
                        Logger.debug(TAG, "----unRegisterForKeeingMobileHighPriorUp called as RESTRICT_BACKGROUND_STATUS can't be queried----");
                        AppSessionState.getInstance().unregisterKeepMobileHighPriorityUp();
                    }
                }
                AppSessionState.getInstance().registerKeepMobileHighPriorityUp();
            }

            // Widgets are initialized and refreshed only when widget support is flagged.
            if (true == FeatureFlags.isWidgetSupported) {
                WidgetManager.init(PocApplication.context);
                WidgetManager.refresh();
            }

            // Registers this service instance and gives AppController the shared AlertManager
            // before any launch path below can use them.
            ServiceBinderRegistry.getInstance().register(this);
            AlertManager alertManagerObj = AlertManager.getInstance();
            AppController.getInstance().setAlertManager(alertManagerObj);

            // Fills appContext now so that showPresenceNotification, called a few lines later,
            // does not return early.
            getAppContext();

            // Assigned before either foreground branch, because showPresenceNotification cancels
            // and posts through this manager.
            notificationManager = (NotificationManager) PocApplication.context.getSystemService(NOTIFICATION_SERVICE);

            Logger.debug(TAG, "------ Before startForeground ------");
            // Below API 18, except on models whose name contains "FZ-X1", the service goes
            // foreground with a blank notification under id 1. Otherwise the presence notification
            // under id 34 is used, and it is posted only when the account is activated.
            if ((Build.VERSION.SDK_INT < 18) && !(AudioConfig.getDeviceModel().contains("FZ-X1"))) {
                startForeground(1, new Notification());
            } else {
                AppController.getInstance().setInitListener(initListener);
                showPresenceNotification();
            }

            Logger.debug(TAG, "------ After startForeground getLaunchRequest: " + CallStateTracker.getInstance().getLaunchRequest());

            Logger.debug(TAG, "---------Started by user or Restarted by System after crash ,Decide on the prior logs--------");

            // Launch decision. With overlays allowed, or on levels below 29 where the flag was not
            // updated, and no pending launch request, StartupActivity may be opened. With overlays
            // denied, the app is instead started in the background through the network timer.
            if (FeatureFlags.overlayPermissionDenied == false) {
                if (!CallStateTracker.getInstance().getLaunchRequest()) {
                    if (Build.VERSION.SDK_INT >= 23) {
                        // On API 23 and above the alert alarm is cancelled and the core is
                        // initialized before the activity launch is decided.
                        PresenceHelper.cancelAlertAlarm(PocApplication.context); // canceling Alert

                        Logger.debug(TAG, "---------canceling Alert RepeatingAlarm--------");

                        initAppCore();

                        // On this path StartupActivity opens only when force touch is supported,
                        // battery optimization is ignored, and the user did not manually log out.
                        if (PttManager.getInstance().isForceTouchSupported() && isBatteryOptimizationIgnored()) {
                            String androidContext = getAppContext().getPackageName() + "_preferences_new";
                            SharedPreferences prefs = PreferenceStore.getPreferences(getAppContext(), androidContext);
                            boolean isManualLogOut = prefs.getBoolean("MANUAL_LOGOUT", false);
                            Logger.debug(TAG, "---------ismanualLogedout---------" + isManualLogOut);
                            if (!isManualLogOut) {
                                // The auto-start flag is set here only on API 29 and below.
                                if (Build.VERSION.SDK_INT <= 29) {
                                    CallSession.getInstance().setAutoStart(true);
                                }

                                // Only performed when the ATMTPA journey is off
                                if (!FeatureFlags.isAtmtpaJourney) {
                                    // On API above 29 stopSelf is requested before the activity
                                    // launch, and the intent is marked with isAppCrashed because
                                    // the overlay flag is known to be false here.
                                    if (Build.VERSION.SDK_INT > 29) {
                                        stopSelf();
                                        Logger.debug(TAG, "stopSelf");
                                    }
                                    Intent callActivityIntent = new Intent(this, StartupActivity.class);
                                    callActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    callActivityIntent.setAction(Intent.ACTION_MAIN);
                                    if (Build.VERSION.SDK_INT > 29 && FeatureFlags.overlayPermissionDenied == false) {
                                        callActivityIntent.putExtra("isAppCrashed", true);
                                    }

                                    getApplicationContext().startActivity(callActivityIntent);

                                    // A device-specific workaround applies only when the model
                                    // string is exactly "R5".
                                    if (Build.MODEL.equals("R5")) {
                                        PttManager.getInstance().applyDeviceWorkaround();
                                    }
                                    Logger.debug(TAG, "---------Called StartupActivity");
                                }
                            }
                        }

                    } else {
                        // Below API 23 there is no initAppCore call and no force-touch or battery
                        // check. Only the manual-logout flag gates auto-start and the activity
                        // launch.
                        String androidContext = getAppContext().getPackageName() + "_preferences_new";
                        SharedPreferences prefs = PreferenceStore.getPreferences(getAppContext(), androidContext);
                        boolean isManualLogOut = prefs.getBoolean("MANUAL_LOGOUT", false);
                        Logger.debug(TAG, "---------ismanualLogedout---------" + isManualLogOut);
                        if (!isManualLogOut) {
                            CallSession.getInstance().setAutoStart(true);
                            // Only performed when the ATMTPA journey is off
                            if (!FeatureFlags.isAtmtpaJourney) {
                                Intent callActivityIntent = new Intent(this, StartupActivity.class);
                                callActivityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                callActivityIntent.setAction(Intent.ACTION_MAIN);
                                getApplicationContext().startActivity(callActivityIntent);
                                Logger.debug(TAG, "---------Called StartupActivity ---------");
                            }
                        }
                    }
                }
            } else {
                // Overlays are denied: no activity is launched. The background start also requires
                // no pending launch request, force touch support and ignored battery optimization.
                if (!(CallStateTracker.getInstance().getLaunchRequest()) && PttManager.getInstance().isForceTouchSupported() && isBatteryOptimizationIgnored()) {
                    String androidContext = getAppContext().getPackageName() + "_preferences_new";
                    SharedPreferences prefs = PreferenceStore.getPreferences(getAppContext(), androidContext);
                    boolean isManualLogOut = prefs.getBoolean("MANUAL_LOGOUT", false);
                    Logger.debug(TAG, "---------ismanualLogedout---------" + isManualLogOut);

                    // Example: no manual logout, device sharing phase 2 on, not logged in but
                    // implicit login type, so the timer starts. Phase 2 on with neither login
                    // condition met does nothing. Phase 2 off starts the timer for any user who
                    // did not manually log out.
                    if ((isManualLogOut == false) &&
                            (AppSettings.getInstance().isUserLoggedIn() || AppSettings.getInstance().getLoginType() == LoginType.ENUM_DEV_LOGIN_IMPLICIT.getValue())
                            && (FeatureFlags.isDeviceSharingPhase2)) {
                        // Start the app in background
                        startAppTimer();
                    } else if (isManualLogOut == false && FeatureFlags.isDeviceSharingPhase2 == false) {
                        // Start the app in background for a single user
                        startAppTimer();
                    }
                }
            }

            // Routes media-button events, such as headset buttons, to HeadsetControlEventReceiver.
            audioManager = (AudioManager) getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            ComponentName rec = new ComponentName(getPackageName(),
                    HeadsetControlEventReceiver.class.getName());
            audioManager.registerMediaButtonEventReceiver(rec);

            AppController.getInstance().setNativeSyncListener(syncListener);

            // The parsed flag is set before parsing, so later service creations in the same
            // process skip this block.
            if (!AppSettings.getInstance().isApnFrameworkParsed) {
                Logger.debug(TAG, "Entry: Parse the apn framework xml");
                AppSettings.getInstance().isApnFrameworkParsed = true;
                CallSession.getInstance().parseApnFramework(true);
                Logger.debug(TAG, "Exit: Parse the apn framework xml");
                // INet is used for the MCPTT user only when all four conditions hold, including
                // LTE type 1. The APN config is saved either way.
                if ((AudioConfig.isMcpttSupported()) && (AppSettings.getInstance().isMcpttUser) && (AppSettings.getInstance().isINetApnAvailable) &&
                        (AppSettings.getInstance().getLteType() == 1)) {
                    Logger.debug(TAG, "onCreate useINetForMCPTTUser before setting macro :" + FeatureFlags.useINetForMCPTTUser);
                    FeatureFlags.useINetForMCPTTUser = true;
                    Logger.debug(TAG, "onCreate useINetForMCPTTUser after setting macro :" + FeatureFlags.useINetForMCPTTUser);
                }
                AppSettings.getInstance().saveApnConfig();
            }

            // Registered last, so a background-start broadcast sent from onStartCommand finds a
            // receiver only if everything above completed without throwing.
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.evdaro.sdcplus.action.app_staarted_in_background");
            EventBroadcaster.registerReceiver(getApplicationContext(), appUiReadyReceiver, filter);
            Logger.debug(TAG, "PTTApplicationService onCreate PTTApplicationService mAppUIReadyListener END:");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
     * isBatteryOptimizationIgnored
     */
    public boolean isBatteryOptimizationIgnored() {
        if (AudioConfig.isBatteryOptimizationSupported()) {
            boolean isIgnoringOptimizations = false;
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            if (pm != null) {
                isIgnoringOptimizations = pm.isIgnoringBatteryOptimizations(getPackageName());
                Logger.debug(TAG, "-------isIgnoringBatteryOptimizations ? --------" +
                        isIgnoringOptimizations + getPackageName());
            }
            return isIgnoringOptimizations;
        }
        return true;
    }

    /*
     * handleStopService
     */
    private void handleStopService() {
        try {
            Logger.debug(TAG, "----Enter " + "onStopService() ----");
            AppSessionState.getInstance();
            // getInstance is invoked before the static context is read. If that context is still
            // null, init is run with the application context so the stop calls below have one.
            if (AppSessionState.getContext() == null) {
                AppSessionState.getInstance().init(getApplicationContext());
            }
            AppSessionState.getInstance().stopNetworkMonitor();
            AppSessionState.getInstance().stopConnectivity();
            if (AppSettings.isMediaEngineStarted == true) {
                MediaEngine.getInstance().stop();
            }
            AppSessionState.getInstance().releaseResources();
            if (FeatureFlags.isDataServicesEnabled) {
                ThreadHelper.runInBackground(new Runnable() {
                    @Override
                    public void run() {
                        ((GeoLocationService) ServiceRegistry.getInstance().getService(ServiceType.ENUM_GEOLOCATION_INTERFACE)).stop();
                    }
                });
            }

            // Only a quick call is ended and reset here; other in-progress calls are not touched
            // by this method.
            if (AppSessionState.getInstance().isLoggedIn() && (PttManager.getInstance().isInCall() || PttManager.getInstance().isCallStarting())) {
                if (PttManager.isQuickCallActive()) {
                    PttManager.getInstance().endCall(0);
                    PttManager.getInstance().resetCallState();
                }
            }

            SessionCleaner.getInstance().cleanup();
            // This condition is the reverse of the one in onCreate's foreground choice. Presence
            // is set offline, and the alert alarm cancelled, only for activated accounts, and a
            // placeholder notification icon is shown.
            if ((Build.VERSION.SDK_INT >= 18) || (AudioConfig.getDeviceModel().contains("FZ-X1"))) {
                Logger.debug(TAG, "--------------- killAppService 4.3 so calling fake notification icon------------");
                if (AppSettings.getInstance().isActivated()) {
                    PresenceHelper.cancelAlertAlarm(getApplicationContext());
                    PresenceHelper.updatePresence(getApplicationContext(), PresenceStatus.ENUM_PRESENCE_OFFLINE, true);
                }
                AppController.getInstance().showFakeNotificationIcon();
            }

            Logger.debug(TAG, "----Exit " + "onStopService()  ----");
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    /*
     * onDestroy
     */
    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then receivers, notification, managers and launch flags are
        // released in order. Failures are logged and the remaining steps in the try are skipped.
        try {
            super.onDestroy();
            Logger.debug(TAG, "--------------- PTTApplicationService onDestroy ------------");
            // The network receiver is always non-null, so it is unregistered even when callAppInit
            // never registered it.
            if (networkUpReceiver != null)
                EventBroadcaster.unregisterReceiver(getApplicationContext(), networkUpReceiver);
            if (Build.VERSION.SDK_INT >= 18) {
                Logger.debug(TAG, "--------------- PTTApplicationService onDestroy 4.3 so calling fake notification icon------------");

                AppController.getInstance().showFakeNotificationIcon();
            }
            CallManager.getInstance().release();
            AppSessionState.getInstance().shutdown();
            AppController.getInstance().stopServices();
            // Clearing both launch flags means a fresh service start takes the non-launch-request
            // branch in onCreate.
            CallStateTracker.getInstance().setLaunchRequest(false);
            CallStateTracker.getInstance().setBackgroundLaunch(false);

            boolean isDataServicesEnabled = FeatureFlags.isDataServicesEnabled;

            AppController.getInstance().release();

            unregisterContactObserver();
        } catch (Exception e) {
            Logger.error(TAG, "Error in Service onDestroy()", e);
        }

        // Runs outside the try so AlertManager is released even if an earlier teardown step threw.
        AlertManager.getInstance().release();
        Logger.debug(TAG, "---------------Normal exit PTTApplicationService onDestroy ------------");
        Logger.debug(TAG, "---------------Exiting PTTApplicationService onDestroy ------------");
        // Killing the process discards all static flags and singletons, so the next start rebuilds
        // everything through onCreate.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * Uses the cached appContext, which is set by getAppContext in onCreate. The observer field is
     * not cleared afterwards.
     */
    private void unregisterContactObserver() {
        Logger.debug(TAG, "---- unRegisterContentObserver()--- ");
        if (contactObserver != null) {
            appContext.getContentResolver().unregisterContentObserver(contactObserver);
        }
    }

    /*
     * onLowMemory
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger.debug(TAG, "--------- PTTApplicationService: onLowMemory() --------");
    }

    /*
     * onTaskRemoved
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        int sdkVersion = Build.VERSION.SDK_INT;
        super.onTaskRemoved(rootIntent);
        Logger.debug(TAG, "--------------- onTaskRemoved ------------");

        // Refreshes the overlay flag the same way onCreate does, because the permission may have
        // changed while the app was running. The PttCallService start below depends on it.
        if (sdkVersion >= 29 && Settings.canDrawOverlays(PocApplication.context)) {
            FeatureFlags.overlayPermissionDenied = false;
        } else if (sdkVersion >= 29 && !Settings.canDrawOverlays(PocApplication.context)) {
            FeatureFlags.overlayPermissionDenied = true;
        }
        // On SWIPE check if Alert Call active
        String activeAlertURI = AlertStatus.getInstance().getActiveAlertUri();

        JSONArray neutralAlertList = new JSONArray();
        AppSettings.setNeutralAlertList(neutralAlertList);

        if (!(activeAlertURI.equals("0"))) {   // Alert call active, so send Indication to return end call
            // Set before sending so the end is marked pending, and cleared again if building the
            // JSON throws.
            AppSettings.isAlertEndPending = true;
            JSONObject endActiveCall = new JSONObject();
            try {
                endActiveCall.put("uri", activeAlertURI);
                endActiveCall.put("state", false);
                AppController.getInstance().sendCallStateResponse(endActiveCall);
            } catch (JSONException e) {
                AppSettings.isAlertEndPending = false;
                Logger.debug(TAG, "Exception in onTaskRemoved");
                e.printStackTrace();
            }
        }

        // Do cleanup of cblite database
        if (FeatureFlags.isDataServicesEnabled) {
            if (AppSettings.getInstance().isCbliteReady()) {
                ((CblClient) ServiceRegistry.getInstance().getService(ServiceType.ENUM_CBLITE_INTERFACE)).cleanup();
            }
        }

        // Pending call and session URIs must both be empty strings for this branch. Any pending
        // one sends the swipe down the restart-or-kill branch.
        if (CallSession.getInstance().isLoggedIn() && AppSettings.getInstance().isActivated()
                && AppSettings.pendingCallUri.equals("") && AppSettings.pendingSessionUri.equals("")) {
            // Check if EULA is accepted by user or not, if not accepted, try to popup EULA
            {
                CdeClient cdeClient = (CdeClient) ServiceRegistry.getInstance().getService(ServiceType.ENUM_CDE_INTERFACE);
                Logger.debug(TAG, "Current Eula status " + AppSettings.getInstance().isEulaAccepted);
                // Alert 3 is dispatched only when the EULA is not accepted and the CDE client
                // reports state 18.
                if (!AppSettings.getInstance().isEulaAccepted && (cdeClient.getState() == 18)) {
                    Logger.debug(TAG, "Eula is not accepted");
                    AlertDispatcher.getInstance().dispatch(3);
                }
            }

            // make sure that we clear out any currently pending messages
            if (Build.VERSION.SDK_INT <= 19) {
                PttManager.getInstance().clearPendingMessages();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            // Only performed when the ATMTPA journey is off
            if (!FeatureFlags.isAtmtpaJourney) {
                PttManager.getInstance().setAppVisible(false);
                Intent activityIntent = new Intent(this, StartupActivity.class);
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activityIntent.setAction(Intent.ACTION_MAIN);
                activityIntent.putExtra("moveApptoBackgroundOnSwipe", true);
                getApplicationContext().startActivity(activityIntent);
                Logger.debug(TAG, "onTaskRemoved startActivity  StartupActivity.class");
            }

            OidcManager.getInstance().reset();
            Logger.debug(TAG, "-------onTaskRemove OIDCisActivityRestarted: " + AppSettings.isActivityRestarted);
            CdeClient cdeClient = (CdeClient) ServiceRegistry.getInstance().getService(ServiceType.ENUM_CDE_INTERFACE);

            // The activity-restarted flag is set only while still logged in, and only when the CDE
            // client exists with a state other than 1 or PttManager reports a restart is needed.
            if ((cdeClient != null && cdeClient.getState() != 1) || PttManager.getInstance().isRestartNeeded()) {
                if (CallSession.getInstance().isLoggedIn()) {
                    AppSettings.isActivityRestarted = true;
                    Logger.debug(TAG, "-------onTaskRemove isActivityRestarted: : -" + AppSettings.isActivityRestarted);
                }
            }

            // Start the call service after the task was removed
            if (FeatureFlags.overlayPermissionDenied == true) {
                if ((!(CallStateTracker.getInstance().isCallActive())
                        && (AppSettings.hasActiveCall()
                        || (CallSession.getInstance().isCallActive() && !CallSession.getInstance().isCallOnHold()) || AppSettings.isCallPending))) {
                    Intent intent = new Intent(PocApplication.context, PttCallService.class);
                    intent.putExtra("flag_activity", 0);
                    intent.putExtra("callData", AppController.callData);
                    PocApplication.context.startService(intent);
                }
            }
        } else {
            // Login state 2 marks presence offline and restarts the app after 3000 ms. Any other
            // state kills the app, runs the stop cleanup and stops this service.
            if (CallStateTracker.getInstance().getLoginState() == 2) {
                Logger.debug(TAG, "--------------- onTaskRemoved !STATE__LOGGED_IN going to restart the app ------------");
                PresenceHelper.updatePresence(getApplicationContext(), PresenceStatus.ENUM_PRESENCE_OFFLINE, true);
                PttManager.getInstance().restartApp(false, 3000);
            } else {
                Logger.debug(TAG, "--------------- onTaskRemoved !STATE_NOT_LOGGED_IN going to kill the app ------------");
                PttManager.getInstance().killApp();
                handleStopService();
                stopSelf();
            }
        }
    }

    /*
     * onBind
     */
    @Override
    public IBinder onBind(Intent intent) {
        Logger.debug(TAG, "-------- PTTApplicationService onBind() --------------");
        return binder;
    }

    /*
     * onStartCommand
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.debug(TAG, "--------------- onStartCommandReceived start id " + startId + ": " + intent);

        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion > 29 && FeatureFlags.overlayPermissionDenied == false) {
            CallSession.getInstance().setServiceStarted(true);
            // Auto-start minimizes the app and disables turn-screen-on and show-when-locked on the
            // activity, then clears the flag so a later start command does not repeat it.
            if (CallSession.getInstance().isAutoStart()) {
                if ((CallSession.getInstance().isAppVisible() == false)) {
                    Logger.debug(TAG, "onStartCommand app will be moved to BG");
                    SessionHandler.Builder sessionBuilder = null;
                    SessionHandler sessionHandleObj = sessionBuilder.build();
                    sessionHandleObj.moveToBackground(true);
                }
                PttManager.getInstance().minimizeApp();
                if (sdkVersion > 26) {
                    CallManager.getInstance().getActivity().setTurnScreenOn(false);
                    CallManager.getInstance().getActivity().setShowWhenLocked(false);
                }
                CallSession.getInstance().setAutoStart(false);

            }

            if (AppSettings.getInstance().isScreenWakePending()) {
                if (sdkVersion > 29 && FeatureFlags.overlayPermissionDenied == false) {
                    PttManager.getInstance().minimizeApp();
                    if (sdkVersion > 26) {
                        CallManager.getInstance().getActivity().setTurnScreenOn(false);
                        CallManager.getInstance().getActivity().setShowWhenLocked(false);
                    }
                    AppSettings.getInstance().setScreenWakePending(false);
                }
            }

            if (sdkVersion > 29 && CallSession.getInstance().isBackgroundStartPending() && FeatureFlags.overlayPermissionDenied == false) {
                EventBroadcaster.sendBroadcast(PocApplication.context, new Intent("com.evdaro.sdcplus.action.app_staarted_in_background"));
                CallSession.getInstance().setBackgroundStartPending(false);
            }
        }
        // START_STICKY_COMPATIBILITY lets the system recreate the service after it is killed, but
        // does not guarantee that onStartCommand is called again.
        return START_STICKY_COMPATIBILITY;
    }

    /**
     * Observes native contact changes on the handler thread that registerContactObserver creates.
     * It ignores notifications caused by this app's own changes.
     */
    private class ContactObserver extends ContentObserver {
        public ContactObserver(Handler handler) {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return false;
        }

        @SuppressLint("NewApi")
        @Override
        public void onChange(boolean selfChange) {

            int sdkVersion = Build.VERSION.SDK_INT;
            try {
                {
                    // While sync is suspended the time is recorded only in the field and the
                    // method returns. This skips the persisted timestamp update at the end.
                    if (AppSettings.isContactSyncSuspended) {
                        lastSyncTime = System.currentTimeMillis();
                        return;
                    }
                    if (Build.VERSION.SDK_INT < 18) {  // for JB versions, set the interval to 10 Seconds
                        minChangeInterval = 10000;
                    }

                    // Example: the stored last sync is 1000 and now is 1050 with a 100 ms
                    // interval. The gap of 50 is not above 100, so the queries are skipped, but
                    // the end of the method still stores 1050 as the new sync time.
                    currentTime = System.currentTimeMillis();
                    lastSyncTime = AppSettings.getInstance().getLastContactSyncTime();

                    if (currentTime - lastSyncTime > minChangeInterval) {
                        // Changes are processed only when an account name is set.
                        String account_name = AccountHolder.accountName;
                        if (null != account_name && account_name != "") {
                            new Account(AccountHolder.accountName, "com.fenmezo.ptt.auth_example");
                            Logger.debug(TAG, "onChange!? account: " + AccountHolder.accountName + "selfChange :" + selfChange);
                            Cursor cNum = null;
                            // API 18 and above queries only data rows whose contact was updated
                            // after lastSyncTime, newest first. Lower levels read every data row
                            // because that timestamp column is not used there.
                            if (Build.VERSION.SDK_INT >= 18) {
                                //JellyBean release and above
                                String[] strings = new String[]{ContactsContract.Data._ID,
                                        ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                                        ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP,
                                        ContactsContract.Data.DATA1}; // get recently updted/added contacts
                                String[] args = new String[]{"" + lastSyncTime};
                                cNum = getApplicationContext().getContentResolver().query(
                                        ContactsContract.Data.CONTENT_URI, strings,
                                        ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP + " > ?", args,
                                        ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP + " desc"
                                                + ", " + ContactsContract.Data.CONTACT_ID + " desc");
                            } else {
                                String[] strings = new String[]{ContactsContract.Data._ID,
                                        ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME,
                                        ContactsContract.Data.DATA1};
                                cNum = getApplicationContext().getContentResolver().query(
                                        ContactsContract.Data.CONTENT_URI, strings, null, null, null);
                            }

                            if (cNum != null && cNum.getCount() > 0) {
                                // this will be list of all contacts updated after lastSyncTime
                                while (cNum.moveToNext()) {
                                    if (Build.VERSION.SDK_INT >= 18) {
                                        String contact_Last_Updated_date = cNum.getString(cNum
                                                .getColumnIndex(ContactsContract.Data.CONTACT_LAST_UPDATED_TIMESTAMP));
                                    }
                                    String name = cNum.getString(cNum.getColumnIndex(ContactsContract.Data.DISPLAY_NAME));
                                    String contactId = cNum.getString(cNum.getColumnIndex(ContactsContract.Data.CONTACT_ID));
                                    String address = cNum.getString(cNum.getColumnIndex(ContactsContract.Data.DATA1));

                                    // A DATA1 value longer than 7 characters whose address-book
                                    // lookup is a valid global number updates the contact
                                    // directly. Otherwise every data row of that contact is
                                    // queried and each looked-up number longer than 7 characters
                                    // is sent.
                                    if (address != null && address.length() > 7 &&
                                            PhoneNumberUtils.isGlobalPhoneNumber(AlertUtils.lookupAddressBookName(address))) {
                                        String destURI = AlertUtils.lookupAddressBookName(address);
                                        AppController.getInstance().updateNativeContact(destURI, contactId);
                                    } else {
                                        String[] strPhNum = new String[]{String.valueOf(contactId)};
                                        Cursor phoneNumberCursor = getApplicationContext().getContentResolver().query(
                                                ContactsContract.Data.CONTENT_URI,
                                                new String[]{ContactsContract.Data._ID, ContactsContract.Data.DISPLAY_NAME,
                                                        ContactsContract.Data.DATA1, ContactsContract.Data.CONTACT_ID, ContactsContract.Data.RAW_CONTACT_ID,
                                                        ContactsContract.Data.DATA2, ContactsContract.Data.DATA3},
                                                ContactsContract.Data.CONTACT_ID + "=?", strPhNum, null);

                                        if (phoneNumberCursor != null && phoneNumberCursor.getCount() > 0) {
                                            Logger.debug(TAG, "phoneNumberCursor: not null Entry");
                                            while (phoneNumberCursor.moveToNext()) {
                                                String phoneNumber = phoneNumberCursor.getString(phoneNumberCursor.getColumnIndex(ContactsContract.Data.DATA1));
                                                if (null != phoneNumber) {
                                                    phoneNumber = AlertUtils.lookupAddressBookName(phoneNumber);
                                                    if (PhoneNumberUtils.isGlobalPhoneNumber(phoneNumber) && phoneNumber.length() > 7) {
                                                        AppController.getInstance().updateNativeContact(phoneNumber, contactId);
                                                    }
                                                }
                                            }
                                            phoneNumberCursor.close();
                                        }
                                    }
                                }
                                cNum.close();
                            } else if (null != cNum && cNum.getCount() == 0) {

                                if (Build.VERSION.SDK_INT >= 18)  // Cursor is 0 remove all the deleted contacts from the ContactRemover
                                {
                                    String selection = ContactsContract.DeletedContacts.CONTACT_DELETED_TIMESTAMP
                                            + " > ?";
                                    String[] selectionArgs = new String[]{String.valueOf(lastSyncTime)};
                                    String[] projection = {ContactsContract.DeletedContacts.CONTACT_ID};

                                    Cursor deletedContacts = appContext.getContentResolver().query(
                                            ContactsContract.DeletedContacts.CONTENT_URI, projection, selection,
                                            selectionArgs, null);
                                    List<String> deleteContactIdList = new ArrayList<String>();

                                    if (deletedContacts != null && deletedContacts.getCount() > 0) {
                                        while (deletedContacts.moveToNext()) {
                                            String contactIdToDelete = deletedContacts.getString(deletedContacts.getColumnIndex("contact_id"));
                                            deleteContactIdList.add(contactIdToDelete);
                                        }
                                        deletedContacts.close();

                                        if (deleteContactIdList.size() > 0) {
                                            // Example: deleted IDs 5, 5 and 9 collapse to the set
                                            // {5, 9}, giving two removals; empty or null IDs are
                                            // skipped.
                                            Set<String> contactIdSet = new HashSet<String>(deleteContactIdList); // remove duplicates before delete
                                            for (String contactId : contactIdSet) {
                                                if (contactId != null && !contactId.equals("")) {
                                                    ContactRemover.Companion.getInstance().removeContact(contactId);
                                                }
                                            }
                                        }
                                    }
                                    if (deletedContacts != null)
                                        deletedContacts.close();
                                }
                                cNum.close();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Logger.debugWithException(TAG, "Error!", e);
            }
            // Runs after a normal pass or an exception alike, so the next change compares against
            // this moment. That also moves the window forward when a change was throttled.
            lastSyncTime = System.currentTimeMillis();
            AppSettings.getInstance().setLastContactSyncTime(lastSyncTime);

        }
    }

    /*
     * registerContactObserver
     */
    public void registerContactObserver() {
        if (contactObserver == null) {
            Uri uri = ContactsContract.Contacts.CONTENT_URI;
            uri = uri.buildUpon().appendEncodedPath("#").build();
            Logger.debug(TAG, "Register listening for native contacts changes. [" + uri + "]");

            HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
            handlerThread.start();
            Handler contantObsHandler = new Handler(handlerThread.getLooper());
            contactObserver = new ContactObserver(contantObsHandler);
            getContentResolver().registerContentObserver(uri, false, contactObserver);
        }
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    @SuppressLint("NewApi")
    public void showPresenceNotification() {
        Notification notification = null;
        NotificationCompat.Builder builder;

        // Preferences are reloaded from disk unless a launch request is in progress, so the
        // activation check below sees current values.
        if (!CallStateTracker.getInstance().getLaunchRequest()) {
            AppSettings.getInstance().loadPreferences(getApplicationContext());
        }

        if (true == AppSettings.getInstance().isActivated()) {
            try {
                // appContext is set in onCreate through getAppContext. Before that the method
                // returns without posting anything.
                if (appContext == null) {
                    return;
                }
                // Clears notifications 34 and 38 before posting. 34 is also the foreground id used
                // below, so each call replaces the previous presence notification.
                notificationManager.cancel(34);
                notificationManager.cancel(38);

                int iconId;
                String ticker;
                String description;
                // Models whose name contains E4610 or E4810 use the vector variant of the offline
                // icon. getIdentifier yields 0 when the drawable name is not found.
                if (!AudioConfig.getDeviceModel().contains("E4610") && !AudioConfig.getDeviceModel().contains("E4810")) {
                    iconId = PocApplication.context.getResources()
                            .getIdentifier("self_presence_offline", "drawable", PocApplication.context.getPackageName());
                } else {
                    iconId = PocApplication.context.getResources()
                            .getIdentifier("self_presence_offline_vector", "drawable", PocApplication.context.getPackageName());
                }
                // On API 23 and above, a missing force-touch feature or active battery
                // optimization shows the "need touch" text, except on E4610, which keeps the
                // offline text. All other cases show the offline text.
                if (Build.VERSION.SDK_INT >= 23) {
                    boolean isForceTouchSupport = PttManager.getInstance().isForceTouchSupported();
                    if (!isBatteryOptimizationIgnored() || !isForceTouchSupport) {
                        if (!AudioConfig.getDeviceModel().contains("E4610")) {
                            ticker = appContext.getString(R.string.str_att_need_touch_shw_app);
                            description = appContext.getString(R.string.str_att_need_touch_shw_app);
                        } else {
                            ticker = appContext.getString(R.string.str_presence_offline);
                            description = appContext.getString(R.string.str_presence_offline);
                        }
                    } else {
                        ticker = appContext.getString(R.string.str_presence_offline);
                        description = appContext.getString(R.string.str_presence_offline);
                    }
                } else {
                    ticker = appContext.getString(R.string.str_presence_offline);
                    description = appContext.getString(R.string.str_presence_offline);
                }


                Intent launchHome = new Intent(appContext, StartupActivity.class);
                launchHome.setAction(Intent.ACTION_MAIN);
                launchHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Tapping the notification opens StartupActivity. FLAG_UPDATE_CURRENT reuses
                // request code 0, so repeated calls update one pending intent instead of creating
                // new ones.
                PendingIntent piLaunchMain = PendingIntent.getActivity(appContext, 0,
                        launchHome, PendingIntent.FLAG_UPDATE_CURRENT);


                long time = System.currentTimeMillis();
                String title = appContext.getString(R.string.str_presence_dlg_title);

                // API 26 and above needs a channel, so the builder is tied to "Presence_Channel".
                if (Build.VERSION.SDK_INT >= 26) {
                    builder = new NotificationCompat.Builder(appContext, "Presence_Channel");
                } else {
                    builder = new NotificationCompat.Builder(appContext);
                }

                if (Build.VERSION.SDK_INT >= 22) {
                    builder.setGroup("presNotifyGrp");
                }

                builder.setTicker(description);
                builder.setContentText(ticker);
                builder.setContentTitle(title);
                if (Build.VERSION.SDK_INT >= 21)
                    builder.setVisibility(Notification.VISIBILITY_PUBLIC);
                builder.setWhen(time);
                builder.setContentIntent(piLaunchMain);
                builder.setOngoing(true);

                // Without the stub option the builder sets the icon and builds the notification.
                // With it, the helper from PttManager builds it for the offline presence type, and
                // notification stays null if the helper is missing or throws.
                if (FeatureFlags.useStubNotification == false) {
                    builder.setSmallIcon(iconId);
                    notification = builder.build();
                } else {
                    try {
                        Object stubUtilClass = PttManager.getInstance().getStubUtil();
                        if (stubUtilClass != null) {
                            StubUtilClass.NotificationType notificationType =
                                    StubUtilClass.NotificationType.ENUM_PRESENCE_OFFLINE;
                            Logger.debug(TAG, "------Got StubUtilClass instance calling setSmallIcon for notification type : " + notificationType);
                            notification = ((StubUtilClass) stubUtilClass).buildNotification(builder, notificationType);
                        } else {
                            Logger.debug(TAG, "---StubUtilClass instance = Null---");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                Logger.debug(TAG, "startForeground RadioNext Client");
                // Uses id 34 so the service stays in the foreground with the presence
                // notification; the next call cancels and replaces it.
                startForeground(34, notification);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
