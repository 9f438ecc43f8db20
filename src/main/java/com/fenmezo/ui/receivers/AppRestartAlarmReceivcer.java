/*
 * Handles the restart_app broadcast, which must carry extras. When the bringapptoforgound extra is
 * false, it re-attaches the application context, adjusts device flags, registers the network and
 * starts NetworkListenerService. When the extra is true, it opens StartupActivity through
 * launchAppInBackground. Other actions and empty extras do nothing, and exceptions are only
 * printed.
 */
package com.fenmezo.ui.receivers;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.DroidApiManager;
import obfuscated.FeatureFlags2;
import obfuscated.LifecyclePlugin;
import obfuscated.ServiceState2;
import obfuscated.PocLogger;

/**
 * AppRestartAlarmReceivcer broadcast receiver.
 *
 */
public class AppRestartAlarmReceivcer extends BroadcastReceiver {

    /**
     * Launches the StartupActivity to bring the app to the foreground.
     * @param context
     */
    @SuppressLint("WrongConstant")
    public final void launchAppInBackground(Context context){

        PocLogger.log(this.getClass().getCanonicalName(), "-----------------Application in Backgroud Launching the app-------------");
        // Nothing is launched while app restart is disabled.
        if (!FeatureFlags2.appRestartDisabled) {

            try {
                // The activity class is looked up by name in DroidApiManager's package; if it is
                // absent, ClassNotFoundException is caught below and only logged.
                Class<?> ActivityClass = Class.forName(DroidApiManager.getContext().getPackageName() + "." + "StartupActivity");
                Intent theIntent = new Intent(context, ActivityClass);
                // setFlags replaces the flags rather than adding to them, so this CLEAR_TOP is
                // overwritten by one of the two branches below.
                theIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                theIntent.setAction(Intent.ACTION_MAIN);

                // State -1 launches the way the home-screen launcher does, resetting the task if
                // needed; any other state clears the activities above an existing instance. Both
                // branches set NEW_TASK because the start comes from the application context.
                if (ServiceState2.getInstance().getState() == -1) {
                    theIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                    theIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                } else {
                    theIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                }

                context.getApplicationContext().startActivity(theIntent);
                // The listener is also sent event 1 when overlay permission is missing, the app is
                // not in the foreground and a listener is registered.
                if( FeatureFlags2.overlayPermissionMissing && !APIAgent.getInstance().isAppInForeground() && LifecyclePlugin.Instance.getInstance().getAppListener()!=null) {
                    LifecyclePlugin.Instance.getInstance().getAppListener().onAppEvent(1);
                }

            } catch (Exception e) {
                PocLogger.log(this.getClass().getCanonicalName(), "-----------------Exception-------------" + e);
            }

        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        PocLogger.log(this.getClass().getCanonicalName(), "AppRestartAlarmReceivcer:onReceive() >> action = " + intent.getAction());

        Bundle extras = null;
        String action = null;
        int mPid = 0;
        int processPid = 0;

        try {

            action = intent.getAction();

            if (action == null) {
                return;
            }

            // Only broadcasts with a non-empty extras bundle are handled.
            if(!intent.getExtras().isEmpty()) {
                extras = intent.getExtras();

                processPid = android.os.Process.myPid();
                mPid = extras.getInt("PID", 0);

                if (action.equals("com.fenmezo.ui.action.restart_app")) {

                    // A missing extra defaults to false, which takes the restart path.
                    boolean isBoolean = extras.getBoolean("bringapptoforgound",
                            false);
                    if (!isBoolean) {
                        PocLogger.log(this.getClass().getCanonicalName(), "AppRestartAlarmReceivcer:onReceive() >> Attempting to restart application");

                        // start adapter
                        DroidApiManager.getInstance().attachContext(context.getApplicationContext());
                        // The contexts are attached before the flag checks and network
                        // registration below use these singletons.
                        AppState.getInstance().setContext(context.getApplicationContext());
                        
                        // The same device checks as at boot: either one forces forceDataSupported
                        // to false.
                        if ( DeviceSpecificConfiguration.isForceDataUnsupported() ) {
                            FeatureFlags2.forceDataSupported = false;
                            PocLogger.log(this.getClass().getCanonicalName(), "------- forceDataSupported value set to " + FeatureFlags2.forceDataSupported);
                        } else if(DeviceSpecificConfiguration.isDataOnlyDevice() ){
                            FeatureFlags2.forceDataSupported = false;
                            PocLogger.log(this.getClass().getCanonicalName(), "------- forceDataSupported value set to " + FeatureFlags2.forceDataSupported);
                        }
                        
                        // Registers unless wait-for-setup is enabled and setup is already done.
                        if( !AppState.getInstance().isWaitForSetupEnabled() || (AppState.getInstance().isWaitForSetupEnabled() && !DroidApiManager.getInstance().isSetupDone())){
                            DroidApiManager.getInstance().registerNetwork();
                            PocLogger.log(this.getClass().getCanonicalName(), "------- Called registerForAppAutoStart------");
                            APIAgent.getInstance().registerForAppAutoStart();
                        }

                        Intent nwListnerIntent = new Intent(context, NetworkListenerService.class);
                        // The service starts even when network registration was skipped.
                        context.startService(nwListnerIntent);
                    }
                    else {

                        launchAppInBackground(context);

                        boolean forceDataSupported = FeatureFlags2.forceDataSupported;
                    }
                }
            }
        }catch( Exception ex ) {
            ex.printStackTrace();
        }


    }
}
