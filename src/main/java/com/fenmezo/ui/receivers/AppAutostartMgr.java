/*
 * Reacts to system broadcasts. Date, time-zone and time changes are forwarded to UIController as
 * operation events, boot broadcasts set up shared app state and may start NetworkListenerService,
 * and shutdown broadcasts are only logged. On boot the application context is stored in the
 * context field, which startNetworkService needs. When a roaming mode is set, the service starts
 * at once only if wait-for-setup is on and setup is done. Otherwise phoneStateListener is
 * registered and the TelephonyManager is kept. The listener's first non-null callback updates a
 * changed roaming state, starts the service and unregisters itself. Exceptions from any handler
 * are only printed.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.telephony.TelephonyManager;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.DroidApiManager;
import obfuscated.ErrorCode;
import obfuscated.FeatureFlags2;
import obfuscated.ServiceEventType;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.PrefsUtil;
import obfuscated.SettingsManager2;
import obfuscated.UIController;

/**
 * Broadcast receiver..
 * invokes onReceive on boot, shutdown and system date/time/time zone change notifications from Android OS.
 * 
 * 
 */
public class AppAutostartMgr extends BroadcastReceiver {

    /**
     * Application context captured in the boot branch; startNetworkService uses it, and so does
     * phoneStateListener on the same instance.
     */
    public Context context = null;
    /**
     * Static, so it stays true for later broadcasts in the same process; it is set once autostart
     * is allowed and is otherwise only logged.
     */
    public static boolean bootCompleted = false;
    /**
     * Non-null only after the listen branch, which lets the listener unregister itself.
     */
    public TelephonyManager telephonyManager = null;

    @Override
    public void onReceive( Context receivedContext, Intent intent) {

        PocLogger.log(this.getClass().getCanonicalName(), "-- AppAutostartMgr Action = " + intent.getAction());

        try {

            String action = intent.getAction();
            // A broadcast without an action is ignored.
            if (action == null) {
                return;
            }

            if (action.equals(Intent.ACTION_DATE_CHANGED))
            {   
                UIController.getInstance().onOperationStatus( ServiceEventType.ENUM_OPERATION_SYSTEM_DATE_CHANGED, ErrorCode.ENUM_SUCCESS);
            }
            else if (action.equals(Intent.ACTION_TIMEZONE_CHANGED))
            {	
                // The new zone ID comes from the "time-zone" extra and is applied to the logger
                // even when time-change notifications are off.
                PocLogger.updateTimeZone(intent.getStringExtra("time-zone"));

                if(FeatureFlags2.timeChangeNotificationEnabled) {
                    UIController.getInstance().onOperationStatus( ServiceEventType.ENUM_OPERATION_TIME_ZONE_CHANGED, ErrorCode.ENUM_SUCCESS);
                }	
            }
            else if (action.equals(Intent.ACTION_TIME_CHANGED))
            {
                if(FeatureFlags2.timeChangeNotificationEnabled) {
                    UIController.getInstance().onOperationStatus( ServiceEventType.ENUM_OPERATION_DEVICE_TIME_CHANGED, ErrorCode.ENUM_SUCCESS);
                }	
            }

            else if (action.equals(Intent.ACTION_BOOT_COMPLETED) ||
                    action.equals("android.intent.action.QUICKBOOT_POWERON") ||
                    action.equals("com.htc.intent.action.QUICKBOOT_POWERON") ) 
            {
                PocLogger.log(this.getClass().getCanonicalName(), "--- ACTION_BOOT_COMPLETED");

                // store context
                context = receivedContext.getApplicationContext();
                int mOSVer = android.os.Build.VERSION.SDK_INT;
                // Only Android 10 (Q) or later updates overlayPermissionMissing, based on whether
                // overlays can be drawn; on older versions the flag keeps its value.
                if( mOSVer >= android.os.Build.VERSION_CODES.Q && Settings.canDrawOverlays(DroidApiManager.getContext()))
                {
                    FeatureFlags2.overlayPermissionMissing = false;
                }
                else if(mOSVer >= android.os.Build.VERSION_CODES.Q && !Settings.canDrawOverlays(DroidApiManager.getContext()))
                {
                    FeatureFlags2.overlayPermissionMissing = true;
                }
                // Both singletons receive the application context before any later step uses them.
                DroidApiManager.getInstance().attachContext(context);
                AppState.getInstance().setContext(context);
                
                // Either device check forces forceDataSupported to false; otherwise the flag is
                // left as it is.
                if (DeviceSpecificConfiguration.isForceDataUnsupported()) {
                    FeatureFlags2.forceDataSupported = false;
                    PocLogger.log(this.getClass().getCanonicalName(), "------- forceDataSupported value set to " + FeatureFlags2.forceDataSupported);
                } else if(DeviceSpecificConfiguration.isDataOnlyDevice()){
                    FeatureFlags2.forceDataSupported = false;
                    PocLogger.log(this.getClass().getCanonicalName(), "------- forceDataSupported value set to " + FeatureFlags2.forceDataSupported);
                }

                if(bootCompleted) {
                    PocLogger.log(this.getClass().getCanonicalName(), "--- mIsBootCompleted = true ----- " );
                } else {
                    PocLogger.log(this.getClass().getCanonicalName(), "--- mIsBootCompleted = false ---- " );
                }
                PocLogger.log(this.getClass().getCanonicalName(), "--- calling  setReboot true ---- " );
                // Set on every boot broadcast, whether or not autostart goes ahead.
                AppState.getInstance().setReboot(true);

                // Use the autostart setting from preferences if present.
                // If not, autostart defaults to false on sq80x and VanGogh models and to true on other devices
                final SharedPreferences preferences = PrefsUtil.getPreferences(context,
                        context.getPackageName() + "_preferences_new");

                // A stored "autostart" value takes precedence over the model-based default.
                boolean isAutoStartEnabled = preferences.getBoolean(
                        "autostart",
                        (android.os.Build.MODEL.equals("sq80x") || android.os.Build.MODEL.contains("VanGogh")? false : true));

                PocLogger.log(this.getClass().getCanonicalName(), "--- isAutoStartEnabled : " + isAutoStartEnabled);

                // Both the stored preference and SettingsManager2 must allow autostart; otherwise
                // boot handling ends after the state setup above.
                if(isAutoStartEnabled && !SettingsManager2.getInstance().isAutoStartDisabled())
                {
                    bootCompleted = true ;

                    if(AppState.getInstance().isConnectOnAppLaunch()){
                        // register for auto start
                        if( !AppState.getInstance().isWaitForSetupEnabled() || (AppState.getInstance().isWaitForSetupEnabled() && !DroidApiManager.getInstance().isSetupDone())){
                            DroidApiManager.getInstance().registerNetwork();
                            APIAgent.getInstance().registerForAppAutoStart();
                        }

                        // If neither roaming mode equals 1, the service starts at once.
                        if(AppState.getInstance().roamingMode == 1 || AppState.getInstance().roamingAlertMode == 1) {
                            // Otherwise wait for the first service state callback before starting the network service
                            if (AppState.getInstance().isWaitForSetupEnabled() && (!AppState.getInstance().isWaitForSetupEnabled() || DroidApiManager.getInstance().isSetupDone())) {
                                // Reached only when wait-for-setup is enabled and setup is done,
                                // because the condition above reduces to that; every other case
                                // listens for the first service state instead.
                                startNetworkService();
                            } else {
                                PocLogger.log(this.getClass().getCanonicalName(), "--------- start listen to TelephonyMgr SERVICE_STATE");
                                // Uses the received context, and the manager is kept so the
                                // listener can pass LISTEN_NONE later.
                                telephonyManager = (TelephonyManager) receivedContext.getSystemService(Context.TELEPHONY_SERVICE);
                                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_SERVICE_STATE);
                            }
                        }   else {
                            startNetworkService();
                        }
                    }
                }
            }
            else if (action.equals(Intent.ACTION_SHUTDOWN) ||
                    action.equals("android.intent.action.QUICKBOOT_POWEROFF") ||
                    action.equals("com.htc.intent.action.QUICKBOOT_POWEROFF"))
            {	
                PocLogger.log(this.getClass().getCanonicalName(), "-------------- ShutDown/PowerOff broadcast message received ---------------");   
            }
        } catch( Exception ex ) {
            // Any exception in the handlers is printed, and the broadcast is otherwise dropped.
            ex.printStackTrace();
        }
    }

    /**
     * Starts the NetworkListenerService with the stored application context.
     */
    public final void startNetworkService(){

        PocLogger.log(this.getClass().getCanonicalName(), "-- startNetworkService Called for all Android Versions---");
        PocLogger.log(this.getClass().getCanonicalName(), "-- Before Calling NetworkListenerService---");

        // Relies on context from the boot branch; the service is started with startService.
        Intent nwListnerIntent = new Intent(context, NetworkListenerService.class);
        context.startService(nwListnerIntent);
    }
    
    /**
     * Held as an instance field so that it sees this receiver's context and telephonyManager; it
     * is registered only for LISTEN_SERVICE_STATE.
     */
    public PhoneStateListener phoneStateListener = new PhoneStateListener()
    {
        @Override
        public void onServiceStateChanged(ServiceState serviceState)
        {
            // A null state returns before the service starts, so the listener stays registered for
            // the next callback.
            if (serviceState == null) {
                return;
            }
            PocLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "---------SIM ServiceState is--------"+serviceState.getState());
            // Only in a roaming mode is the reported roaming flag compared with the value PocMisc
            // has stored; otherwise the code goes straight to starting the service.
            if(AppState.getInstance().roamingMode == 1 ||
                    AppState.getInstance().roamingAlertMode == 1 ){
                boolean isRoamingEnabled = serviceState.getRoaming();
                PocLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "------onServiceStateChanged isRoamingEnabled="+isRoamingEnabled);
                // A change in either direction stores the new flag in AppState and PocMisc and
                // re-registers the network under the same wait-for-setup rule as at boot; an
                // unchanged flag does nothing here.
                if ( isRoamingEnabled && !PocMisc.getInstance().isRoaming()) {
                    PocLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "--- serviceStateChange received and isRoamingEnabled=" + isRoamingEnabled);
                    AppState.getInstance().setRoamingStatus(isRoamingEnabled ,true);
                    PocMisc.getInstance().setRoaming(isRoamingEnabled);
                    if(!AppState.getInstance().isWaitForSetupEnabled() || (AppState.getInstance().isWaitForSetupEnabled() && !DroidApiManager.getInstance().isSetupDone())){
                    // The network is unregistered and then registered again, and this happens
                    // after the new roaming status has been stored.
                    DroidApiManager.getInstance().unregisterNetwork();
                    DroidApiManager.getInstance().registerNetwork();
                    }
                } else if (!isRoamingEnabled && PocMisc.getInstance().isRoaming()) {
                    PocLogger.log("com.fenmezo.ui.receivers.AppAutostartMgr", "--- serviceStateChange received and isRoamingEnabled=" + isRoamingEnabled);
                    AppState.getInstance().setRoamingStatus(isRoamingEnabled , true);
                    PocMisc.getInstance().setRoaming(isRoamingEnabled);
                    if(!AppState.getInstance().isWaitForSetupEnabled() || (AppState.getInstance().isWaitForSetupEnabled() && !DroidApiManager.getInstance().isSetupDone())){
                    DroidApiManager.getInstance().unregisterNetwork();
                    DroidApiManager.getInstance().registerNetwork();
                }
                }
            }
            // Runs on every non-null callback, whether or not roaming changed.
            startNetworkService();
            // Stop listening so the network service is not started again on later callbacks
            if( null != telephonyManager) {
                telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
            }
        }
    };
}
