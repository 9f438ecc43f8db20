/*
 * Waits for a connected network and then starts the push-to-talk app in the background, or starts
 * it at once when the start intent asks for that. onStartCommand stores the application context in
 * appContext. Unless the intent carries LaunchApp=true, it then registers connectivityReceiver for
 * CONNECTIVITY_ACTION. On each broadcast the receiver scans the networks, and the first eligible
 * connected one unregisters the receiver and initializes AppState. It then opens StartupActivity
 * for the donor-radio client mode, or starts PTTApplicationService when shouldBlockLaunch allows,
 * and stops the service. On the iX101D1 model both launch methods move onto a worker thread and
 * wait 15 seconds there.
 */
package com.fenmezo.ui.receivers;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.IBinder;
import android.os.Looper;

import android.telephony.TelephonyManager;
import com.evdaro.sdcplus.PTTApplicationService;
import com.evdaro.sdcplus.StartupActivity;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.ClientType;
import obfuscated.DroidApiManager;
import obfuscated.FeatureFlags;
import obfuscated.LifecyclePlugin;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.PreferenceStore;
import obfuscated.PresenceState;
import obfuscated.ServiceState2;
import obfuscated.UIController;

/**
 * A service that waits for network connectivity and then starts the Push To Talk application in the background.
 */
public class NetworkListenerService extends Service {
    /**
     * Stays null until onStartCommand runs. unregisterConnectivityReceiver checks it for null,
     * while shouldBlockLaunch reads it directly, so a launch decision needs a start to have
     * happened first.
     */
    public Context appContext = null;

    /**
     * Returning null means clients cannot bind; all work is driven from onStartCommand and the
     * connectivity broadcasts.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * BroadcastReceiver to handle all network connectivity broadcast events.
     */
    public final BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {

        // The scan does not look at which network the broadcast was about. getAllNetworkInfo lists
        // the networks the system knows, and any eligible one that is connected can trigger the
        // launch.
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String intentAction = intent.getAction();
                if (intentAction == null) {
                    return;
                }

                PocLogger.log(NetworkListenerService.class.getName(), "-- Action = " + intentAction);

                // Only the connectivity action is acted on; any other action is logged and
                // ignored.
                if (intentAction.equals(ConnectivityManager.CONNECTIVITY_ACTION) ) {

                    ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo nwInfo [] = connectivityManager.getAllNetworkInfo();
                    // Set once a launch has been tried, or once its setup threw, so that no later
                    // network in the array starts a second launch in the same broadcast.
                    boolean isBreakLoop = false;
                    for (int i = 0; i < nwInfo.length; i++) {
                        PocLogger.log(NetworkListenerService.class.getName(), "-- NetworkInfo.TYPE---------" + nwInfo[i].getType());
                        PocLogger.log(NetworkListenerService.class.getName(), "-- NetworkInfo.STATE---------" + nwInfo[i].getState());

                        // Networks are checked in array order. When several are connected, the
                        // first eligible one decides the launch, whatever its type.
                        switch (nwInfo[i].getType()) {
                            // Wi-Fi is gated by the app's use-Wi-Fi setting. When the setting is
                            // off, the break leaves the switch, isBreakLoop is still false, and
                            // the scan moves to the next network.
                            case ConnectivityManager.TYPE_WIFI:{

                                //Enhanced WiFi Connectivity Event handling is disabled so
                                //not handling the event
                                if (!AppState.getInstance().isUseWifiEnabled()) {
                                    PocLogger.log(NetworkListenerService.class.getName(), "----------Use wifi Diabled-----");
                                    break;
                                }

                                NetworkInfo.State wifiState1 = nwInfo[i].getState();
                                PocLogger.log(NetworkListenerService.class.getName(), "-- TYPE_WIFI NetworkInfo.State---------" + wifiState1);

                                // Only CONNECTED starts a launch. CONNECTING, DISCONNECTED and the
                                // other states take the break below, and the scan continues.
                                if (NetworkInfo.State.CONNECTED == wifiState1) {
                                    try {
                                        // The receiver is unregistered before the launch, so later
                                        // broadcasts cannot start a second launch while this one
                                        // is running. It stays unregistered even if the launch
                                        // throws.
                                        unregisterConnectivityReceiver();

                                        try {
                                            //Initialize setttings so that client mode would be available for making the decision to launch or not
                                            AppState.getInstance().init(getApplicationContext());
                                            // In the donor-radio client mode the startup activity
                                            // always opens and shouldBlockLaunch is not consulted.
                                            // In every other mode the service starts only when
                                            // shouldBlockLaunch returns false.
                                            if (AppState.getInstance().getClientMode() == ClientType.ENUM_INTER_OP_DONOR_RADIO){
                                                PocLogger.log(NetworkListenerService.class.getName(), "-- PRD Client So No Background Start---------");
                                                launchStartupActivityFor(NetworkListenerService.this);
                                            }else{
                                                PocLogger.log(NetworkListenerService.class.getName(), "-- Before Launch---------");
                                                if(!isLaunchBlocked(NetworkListenerService.this)) {
                                                    launchPttServiceFor(NetworkListenerService.this);
                                                }
                                            }

                                            isBreakLoop = true;

                                            // stopSelf leads to onDestroy, which unregisters
                                            // again. That second unregister fails and is caught
                                            // inside unregisterConnectivityReceiver.
                                            stopSelf();
                                        } catch (Exception ex1) {
                                            PocLogger.log(NetworkListenerService.class.getName(), ex1.toString());
                                            // A failure in init or in the launch decision still
                                            // ends the scan. stopSelf is not reached, so the
                                            // service keeps running with its receiver already
                                            // unregistered.
                                            isBreakLoop = true;
                                        }
                                    } catch (Exception ex) {
                                        PocLogger.log(NetworkListenerService.class.getName(), ex.toString());
                                    }
                                } else {
                                    break;
                                }
                                break;
                            }

                            // Mobile data has no setting gate, unlike Wi-Fi. Once connected, it
                            // launches through the same steps as the Wi-Fi case.
                            case ConnectivityManager.TYPE_MOBILE:{
                                NetworkInfo.State mobileState1 = nwInfo[i].getState();
                                PocLogger.log(NetworkListenerService.class.getName(), "-- TYPE_MOBILE NetworkInfo.State---------" + mobileState1);

                                if (NetworkInfo.State.CONNECTED == mobileState1) {
                                    try {
                                        unregisterConnectivityReceiver();

                                        try {
                                            //Initialize setttings so that client mode would be available for making the decision to launch or not
                                            AppState.getInstance().init(getApplicationContext());

                                            if (AppState.getInstance().getClientMode() == ClientType.ENUM_INTER_OP_DONOR_RADIO){
                                                launchStartupActivityFor(NetworkListenerService.this);
                                            }else{
                                                if(!isLaunchBlocked(NetworkListenerService.this)) {
                                                    launchPttServiceFor(NetworkListenerService.this);
                                                }
                                            }

                                            isBreakLoop = true;

                                            stopSelf();
                                        } catch (Exception ex1) {
                                            PocLogger.log(NetworkListenerService.class.getName(), ex1.toString());
                                            isBreakLoop = true;
                                        }
                                    } catch (Exception ex) {
                                        PocLogger.log(NetworkListenerService.class.getName(), ex.toString());
                                    }
                                } else {
                                    break;
                                }
                                break;
                            }

                            // The IMS network is used only if cbsEnabled or cbsAllowed is true;
                            // when both are false it is skipped and the scan continues.
                            case ConnectivityManager.TYPE_MOBILE_IMS: {
                                NetworkInfo.State mobileIMSState1 = nwInfo[i].getState();
                                PocLogger.log(NetworkListenerService.class.getName(), "-- TYPE_MOBILE_IMS NetworkInfo.State---------" + mobileIMSState1);

                                if (!AppState.getInstance().cbsEnabled && !AppState.getInstance().cbsAllowed) {
                                    PocLogger.log(NetworkListenerService.class.getName(), "----------- Not a IMS client do nothing on TYPE_MOBILE_IMS change ---------------------");
                                    break;
                                }

                                if (NetworkInfo.State.CONNECTED == mobileIMSState1) {
                                    try {
                                        unregisterConnectivityReceiver();

                                        try {
                                            //Initialize setttings so that client mode would be available for making the decision to launch or not
                                            AppState.getInstance().init(getApplicationContext());

                                            if (AppState.getInstance().getClientMode() == ClientType.ENUM_INTER_OP_DONOR_RADIO){
                                                launchStartupActivityFor(NetworkListenerService.this);
                                            }else{
                                                if(!isLaunchBlocked(NetworkListenerService.this)) {
                                                    launchPttServiceFor(NetworkListenerService.this);
                                                }
                                            }

                                            isBreakLoop = true;

                                            stopSelf();
                                        } catch (Exception ex1) {
                                            PocLogger.log(NetworkListenerService.class.getName(), ex1.toString());
                                            isBreakLoop = true;
                                        }
                                    } catch (Exception ex) {
                                        PocLogger.log(NetworkListenerService.class.getName(), ex.toString());
                                    }
                                } else {
                                    break;
                                }
                                break;
                            }
                            // Follows the mobile case step for step, with no setting gate.
                            case ConnectivityManager.TYPE_MOBILE_HIPRI: {
                                NetworkInfo.State mobileHIPRIState1 = nwInfo[i].getState();
                                PocLogger.log(NetworkListenerService.class.getName(), "-- TYPE_MOBILE_HIPRI NetworkInfo.State---------" + mobileHIPRIState1);

                                if (NetworkInfo.State.CONNECTED == mobileHIPRIState1) {
                                    try {
                                        unregisterConnectivityReceiver();

                                        try {
                                            //Initialize setttings so that client mode would be available for making the decision to launch or not
                                            AppState.getInstance().init(getApplicationContext());

                                            if (AppState.getInstance().getClientMode() == ClientType.ENUM_INTER_OP_DONOR_RADIO){
                                                launchStartupActivityFor(NetworkListenerService.this);
                                            }else{
                                                if(!isLaunchBlocked(NetworkListenerService.this)) {
                                                    launchPttServiceFor(NetworkListenerService.this);
                                                }
                                            }

                                            isBreakLoop = true;
                                            stopSelf();
                                        } catch (Exception ex1) {
                                            PocLogger.log(NetworkListenerService.class.getName(), ex1.toString());
                                            isBreakLoop = true;
                                        }
                                    } catch (Exception ex) {
                                        PocLogger.log(NetworkListenerService.class.getName(), ex.toString());
                                    }
                                } else {
                                    break;
                                }
                                break;
                            }
                            // Gated by the same pair of CBS flags as the IMS case, so either flag
                            // being true is enough.
                            case ConnectivityManager.TYPE_MOBILE_CBS: {
                                NetworkInfo.State mobileIMSState1 = nwInfo[i].getState();
                                PocLogger.log(NetworkListenerService.class.getName(), "-- TYPE_MOBILE_CBS NetworkInfo.State---------" + mobileIMSState1);

                                if (!AppState.getInstance().cbsEnabled && !AppState.getInstance().cbsAllowed) {
                                    PocLogger.log(NetworkListenerService.class.getName(), "------------ Not CBS network enabled client --------------");
                                    break;
                                }

                                if (NetworkInfo.State.CONNECTED == mobileIMSState1) {
                                    try {
                                        unregisterConnectivityReceiver();

                                        try {
                                            //Initialize setttings so that client mode would be available for making the decision to launch or not
                                            AppState.getInstance().init(getApplicationContext());

                                            if (AppState.getInstance().getClientMode() == ClientType.ENUM_INTER_OP_DONOR_RADIO){
                                                launchStartupActivityFor(NetworkListenerService.this);
                                            }else{
                                                if(!isLaunchBlocked(NetworkListenerService.this)) {
                                                    launchPttServiceFor(NetworkListenerService.this);
                                                }
                                            }

                                            isBreakLoop = true;
                                            stopSelf();
                                        } catch (Exception ex1) {
                                            PocLogger.log(NetworkListenerService.class.getName(), ex1.toString());
                                            isBreakLoop = true;
                                        }
                                    } catch (Exception ex) {
                                        PocLogger.log(NetworkListenerService.class.getName(), ex.toString());
                                    }
                                } else {
                                    break;
                                }
                                break;
                            }

                            // VPN networks only have their state logged; they never start a
                            // launch, and isBreakLoop stays false.
                            case ConnectivityManager.TYPE_VPN:{
                                PocLogger.log(NetworkListenerService.class.getName(), "-- TYPE_VPN NetworkInfo.State---------" + nwInfo[i].getState());
                                PocLogger.log(NetworkListenerService.class.getName(), "------------ Not VPN network supported client --------------");
                                break;
                            }
                            // Any other network type, such as Ethernet, falls through without
                            // effect.
                            default:

                        }

                        // Checked after each network, so the loop stops right after the first
                        // launch attempt.
                        if (isBreakLoop) {
                            PocLogger.log(NetworkListenerService.class.getName(), "---- Breaking From Loop ---");
                            break;
                        }
                    }

                    PocLogger.log(NetworkListenerService.class.getName(), "---- After Loop -------");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    };

    /**
     * These static wrappers take the service explicitly and only forward to its instance methods;
     * the receiver calls them with NetworkListenerService.this.
     */
    public static void launchStartupActivityFor(NetworkListenerService networkListenerService) {
        networkListenerService.launchStartupActivity();
    }

    public static boolean isLaunchBlocked(NetworkListenerService networkListenerService) {
        return networkListenerService.shouldBlockLaunch();
    }

    public static void launchPttServiceFor(NetworkListenerService networkListenerService) {
        networkListenerService.launchPttApplicationService();
    }

    /**
     * Returns true to stop a background start, and the first check that decides wins. A missing
     * phone-state permission blocks. With the service setting on, platform flag 4 or a
     * PTT-disabled state allows. After that, the IMSI and SIM checks decide.
     */
    public final boolean shouldBlockLaunch() {

        // The permission check applies only from Android 6, where the permission is granted at run
        // time. Before the start is blocked, presence is reported offline if connect-on-launch is
        // on and a service listener exists.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.M && !PocMisc.getInstance().isReadPhoneStatePermissionGranted()) {
            //Without the required permissions report the user offline if the service is enabled
            if(AppState.getInstance().isConnectOnAppLaunch()){
                if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                    LifecyclePlugin.Instance.getInstance().getServiceListener().updatePresence(getApplicationContext(), PresenceState.ENUM_PRESENCE_OFFLINE, true);
                }
            }
            PocLogger.log(NetworkListenerService.class.getName(), "--Returning as blocking permissions are not enabled--");
            return true;
        }

        // Read the IMSI value stored locally.
        String imsiFromLocalPrefs = PreferenceStore.getPreferences(appContext, appContext.getPackageName()+ "_preferences_new").getString("imsi", "");
        PocLogger.log(NetworkListenerService.class.getName(), "IMSI from Local Prefs = " + imsiFromLocalPrefs);

        //Discard previously saved state if any..
        DroidApiManager.getInstance().clearState();

        // Read after clearState, so the value comes after the reset rather than from earlier saved
        // state.
        String imsiFromPlatform = DroidApiManager.getInstance().getImsi();
        PocLogger.log(NetworkListenerService.class.getName(), "IMSI from Platform = " + imsiFromPlatform);

        //-- Read user preference for enable/disable service from settings
        boolean isServiceEnabled = AppState.getInstance().isConnectOnAppLaunch();

        // With the service setting on, platform flag 4 allows the start without any IMSI or SIM
        // check.
        if (DroidApiManager.getInstance().isFlagSet(4) && isServiceEnabled) {
            return false;
        }

        // With the service setting on, a PTT-disabled state also allows the start, before the IMSI
        // checks are reached.
        if (isServiceEnabled && AppState.getInstance().isPttDisabled()) {
            return false;
        }

        // If the saved and platform IMSIs are equal and the SIM state is UNKNOWN, the start is
        // allowed here, before the UNKNOWN test below could block it. A null platform IMSI never
        // equals the saved string.
        if (imsiFromLocalPrefs.equals(imsiFromPlatform) && DroidApiManager.getInstance().getSimState() == TelephonyManager.SIM_STATE_UNKNOWN) {
            return false;
        }

        // Blocking needs one of these: a non-empty platform IMSI that differs from the saved one,
        // an UNKNOWN SIM state, or the setting off. In addition, a saved IMSI must exist or the
        // setting must be off. So a first run with no saved IMSI and the setting on is never
        // blocked here, even when the IMSI differs.
        if ( (imsiFromPlatform != null && !imsiFromPlatform.equals("") && !imsiFromLocalPrefs.equals(imsiFromPlatform))
                || (DroidApiManager.getInstance().getSimState() == TelephonyManager.SIM_STATE_UNKNOWN) || !isServiceEnabled) {
            if(!imsiFromLocalPrefs.equals("") || !isServiceEnabled) {
                PocLogger.log(NetworkListenerService.class.getName(), "IMSI Change Detected ");
                // The IMSI-change flag is set to false in AppState before the start is blocked.
                AppState.getInstance().setImsiChangeFlag(false);
                //Lets not initiate background start up on IMSI change
                return true;
            }
        }

        // Every case not blocked above allows the start.
        return false;
    }

    /**
     * Runs the launch on a worker thread, so that the XSlate wait does not block the main thread; a
     * failure is logged.
     */
    public static void launchOnWorkerThread(final Runnable launch) {
        // Each call starts a new thread. Exceptions from the launch are logged with toString and
        // not rethrown to the caller.
        new Thread(() -> {
            try {
                launch.run();
            } catch (Exception ex) {
                PocLogger.log(NetworkListenerService.class.getName(), ex.toString());
            }
        }).start();
    }

    public final void launchStartupActivity() {
        //The XSlate wait below runs on a worker thread, not the main one
        if (android.os.Build.MODEL.contains("iX101D1") && Looper.myLooper() == Looper.getMainLooper()) {
            // The re-entered call runs off the main looper, so this check fails on that thread and
            // execution goes on to the 15-second wait. On any other model the method simply
            // carries on.
            launchOnWorkerThread(this::launchStartupActivity);
            return;
        }
        //Give XSlate devices extra time before launching
        if (android.os.Build.MODEL.contains("iX101D1")) {
            try {
                PocLogger.log(NetworkListenerService.class.getName(), "launchService Xslate sleep start");
                // Blocks the calling thread, a worker thread, for 15 seconds.
                Thread.sleep(15000);
                PocLogger.log(NetworkListenerService.class.getName(), "launchService Xslate sleep end");
            } catch (Exception ex) {
                // An interrupted or failed sleep is only logged, and the launch still goes ahead.
                PocLogger.log(NetworkListenerService.class.getName(), "launchService Thread exception" + ex.getMessage());
                ex.printStackTrace();
            }
        }
        PocLogger.log(NetworkListenerService.class.getName(), "launchService Xslate StartupActivity");
        // While FeatureFlags.isStartupLaunchDisabled is set, no activity starts and only the log
        // lines run.
        if(!FeatureFlags.isStartupLaunchDisabled) {
            Intent tempIntent = new Intent(getApplicationContext(), StartupActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from the application context.
            // FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top instead of stacking
            // another one.
            tempIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            tempIntent.setAction(Intent.ACTION_MAIN);
            tempIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            getApplicationContext().startActivity(tempIntent);

            // On the Android Q flag path with no active call, the UI controller's view state is
            // set after the activity is started.
            if (FeatureFlags.isAndroidQ && !APIAgent.getInstance().isCallActive()) {
                UIController.getInstance().setViewState(1);
            }
        }
        PocLogger.log(NetworkListenerService.class.getName(),"-- After Launch---------");
    }

    public final void launchPttApplicationService(){
        //The XSlate wait below runs on a worker thread, not the main one
        if (Build.MODEL.contains("iX101D1") && Looper.myLooper() == Looper.getMainLooper()) {
            // As in launchStartupActivity, the main-thread call hands itself to a worker thread
            // and returns at once, so the caller continues before the service starts.
            launchOnWorkerThread(this::launchPttApplicationService);
            return;
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        PocLogger.log(NetworkListenerService.class.getName(), "launchService anndroidQ: " + FeatureFlags.isAndroidQ);
        // Above Android 10, when the service state is not idle and the Q flag is off, the start is
        // deferred. A pending flag is set and the startup activity opens instead. On iX101D1 that
        // call does its own 15-second wait, since this branch skips the one below.
        if (sdkVersion > Build.VERSION_CODES.Q && !ServiceState2.getInstance().isIdle() && !FeatureFlags.isAndroidQ) {
            PocMisc.getInstance().setLaunchPending(true);
            launchStartupActivity();
        }  else {
            //Give XSlate devices extra time before launching
            if (Build.MODEL.contains("iX101D1")) {
                try {
                    PocLogger.log(NetworkListenerService.class.getName(), "launchService Xslate sleep start");
                    Thread.sleep(15000);
                    PocLogger.log(NetworkListenerService.class.getName(), "launchService Xslate sleep end");
                } catch (Exception ex) {
                    PocLogger.log(NetworkListenerService.class.getName(), "launchService Thread exception" + ex.getMessage());
                    ex.printStackTrace();
                }
            }
            PocLogger.log(NetworkListenerService.class.getName(), "launchService Xslate launchService");
            Intent ptt = new Intent(getApplicationContext(), PTTApplicationService.class);
            // From Android 8, startForegroundService is used only when connect-on-launch is on;
            // otherwise startService is called on every version.
            if (sdkVersion >= Build.VERSION_CODES.O && AppState.getInstance().isConnectOnAppLaunch()) {
                getApplicationContext().startForegroundService(ptt);
            } else {
                getApplicationContext().startService(ptt);
            }
            PocLogger.log(NetworkListenerService.class.getName(),"-- After Launch---------");
        }
    }

    /**
     * Starts the app right away instead of waiting for a connectivity change.
     */
    public final void startServiceOnAvailable(){
        // Runs on a start with LaunchApp=true. If the app has already started, for example after a
        // connectivity broadcast, it only stops the service.
        try
        {
            PocLogger.log(NetworkListenerService.class.getName(),"----Entering startServiceOnAvailable Is PTTApplicationService started ?----" + PocMisc.getInstance().isAppStarted());

            if(PocMisc.getInstance().isAppStarted()){
                //Means the app is launched already after connectivity action received
                PocLogger.log(NetworkListenerService.class.getName(),"----Returning as app launched already after connectivity action received----");
                stopSelf();
                return;
            }

            //Initialize setttings so that client mode would be available for making the decision to launch or not
            AppState.getInstance().init(appContext);

            // Same decision as in the receiver, but made directly on this instance and without
            // unregistering, since nothing was registered on this path.
            if (AppState.getInstance().getClientMode() == ClientType.ENUM_INTER_OP_DONOR_RADIO){
                launchStartupActivity();
            }else{
                if(!shouldBlockLaunch()) {
                    launchPttApplicationService();
                }
            }

            PocLogger.log(NetworkListenerService.class.getName(),"----Exiting startServiceOnAvailable----");

            // On iX101D1 the launch may still be waiting on its worker thread when the service is
            // asked to stop.
            stopSelf();
        }catch(Exception ex){
            // An exception skips stopSelf, so the service stays started until it is stopped some
            // other way.
            PocLogger.log(NetworkListenerService.class.getName(),  ex.toString());
        }
    }

    /**
     * Unregister receiver for Connectivity Events
     */
    public void unregisterConnectivityReceiver() {
        // Does nothing before onStartCommand has set appContext; an exception from unregistering a
        // receiver that is not registered is caught and printed.
        if (appContext != null) {
            try {
                appContext.unregisterReceiver(connectivityReceiver);
                PocLogger.log(NetworkListenerService.class.getName(), "-----Receiver UnRegistered ------");
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate() {
        super.onCreate();

        // Only logs; registration waits for onStartCommand, because that is where the LaunchApp
        // choice is read.
        PocLogger.log(NetworkListenerService.class.getName(), "---------onCreate--------------");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PocLogger.log(NetworkListenerService.class.getName(), "---------onDestroy--------------");
        // A service that stops before a connected network is seen stops listening too.
        unregisterConnectivityReceiver();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        boolean isAppLaunch = false;

        // A null intent leaves isAppLaunch false and takes the listening branch. The default
        // return from super.onStartCommand lets the system restart the service with a null intent.
        if(intent != null)
            isAppLaunch = intent.getBooleanExtra("LaunchApp", false);

        PocLogger.log(NetworkListenerService.class.getName(), "-- Entering onStartCommand()-- startId" + startId + "isAppLaunch" + isAppLaunch);

        // Set before either branch, because startServiceOnAvailable, shouldBlockLaunch and
        // unregisterConnectivityReceiver all read it.
        appContext = getApplicationContext();

        if(isAppLaunch){
            startServiceOnAvailable();
        }else {
            //-- Register the callback receiver here.. to receive Connectivity Change Events Here

            IntentFilter networkIntentFilter = new IntentFilter();
            networkIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on the application context, so unregisterConnectivityReceiver must also
            // go through appContext. Each start without LaunchApp registers again.
            appContext.registerReceiver(connectivityReceiver, networkIntentFilter);

            PocLogger.log(NetworkListenerService.class.getName(), "-- Exiting onStartCommand()-- ");
        }
        // The result of super.onStartCommand is returned unchanged, so the restart behaviour is
        // the platform default.
        return super.onStartCommand(intent, flags, startId);

    }
}
