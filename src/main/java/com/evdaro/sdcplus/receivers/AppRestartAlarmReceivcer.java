/*
 * Handles the restart_app broadcast and picks a path by the bringapptoforgound extra. If the extra
 * is false or absent, it rebuilds session and settings state from the application context,
 * registers again when needed and starts NetworkListenerService. If it is true, it launches
 * StartupActivity when the app is not visible and may request a restart from AppController.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.evdaro.sdcplus.StartupActivity;

import obfuscated.CallManager;
import obfuscated.CallStateTracker;
import obfuscated.FeatureFlags;
import obfuscated.AppController;
import obfuscated.AudioConfig;
import obfuscated.AppSettings;
import obfuscated.AppSessionState;
import obfuscated.Logger;

/**
 * Class to receive intents
 *
 */
public class AppRestartAlarmReceivcer extends BroadcastReceiver {

    private static final String TAG = "com.evdaro.sdcplus.receivers.AppRestartAlarmReceivcer";

    /**
     * Bring App to foreground
     *
     * @param context
     *            The context in which the receiver is running.
     */

    public final void bringAppToForeground(Context context) {
        Logger.d(TAG,
                "-----------------Application in Backgroud Launching the app-------------");
        if (!FeatureFlags.appVisible) {
            Intent myIntent = new Intent(context, StartupActivity.class);
            // setFlags replaces all flags, so this CLEAR_TOP is overwritten by whichever branch
            // below runs. Both branches include FLAG_ACTIVITY_NEW_TASK, which is required when
            // starting an activity from the application context.
            myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            myIntent.setAction(Intent.ACTION_MAIN);

            // On M and above with a network state index of -1, the intent mimics a launcher start
            // and resets the task if needed; otherwise it clears the activities above
            // StartupActivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && CallStateTracker.getInstance().getNetworkStateIndex() == -1) {
                myIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                myIntent.setFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED | Intent.FLAG_ACTIVITY_NEW_TASK);
            }else {
                myIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.getApplicationContext().startActivity(myIntent);

            if (FeatureFlags.restartOnExit) // Restarting app in background
            {
                // A restart is requested only when restartOnExit is set and CallManager reports
                // its service is not running.
                if (!CallManager.getInstance().isServiceRunning()) {
                    AppController.getInstance().requestRestart(1);
                }
            }
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "AppRestartAlarmReceivcer:onReceive() >> action = "
                + intent.getAction());
        try {
            String action = intent.getAction();

            if (action == null) {
                return;
            }

            if (action.equals("com.evdaro.sdcplus.action.restart_app")) {
                boolean result = intent.getBooleanExtra("bringapptoforgound", false);
                // Attempt to auto restart if application is killed by OS
                if (!result) {
                    //restart the service
                    Logger.d(TAG,
                            "AppRestartAlarmReceivcer:onReceive() >> Attempting to restart application");

                    // These are initialized first because the registration check below reads
                    // AppSettings.
                    AppSessionState.getInstance().setContext(context.getApplicationContext());
                    AppSettings.getInstance().initialize(context.getApplicationContext());

                    // Either AudioConfig condition clears forceDataSupported; if neither holds,
                    // the flag keeps its current value.
                    if (AudioConfig.isForceDataDisabled()) {
                        FeatureFlags.forceDataSupported = false;
                        Logger.d(TAG, "------- forceDataSupported value set to "
                                + FeatureFlags.forceDataSupported);
                    } else if (AudioConfig.isForceDataUnsupported()) {
                        FeatureFlags.forceDataSupported = false;
                        Logger.d(TAG, "------- forceDataSupported value set to "
                                + FeatureFlags.forceDataSupported);
                    }

                    // Register again unless the user is registered and the session is still active
                    if (!AppSettings.getInstance().isUserRegistered()
                            || (AppSettings.getInstance().isUserRegistered() && !AppSessionState
                                    .getInstance().isSessionActive())) {
                        AppSessionState.getInstance().registerForAppAutoStart();

                        Logger.d(TAG, "------- Called registerForAppAutoStart------");
                        CallManager.getInstance().startRegistration();
                    }

                    // The service is started on this path whether or not registration ran.
                    Intent startServiceIntent = new Intent(context, NetworkListenerService.class);

                    context.startService(startServiceIntent);

                } else {

                    bringAppToForeground(context);

                    boolean finishOnExit = FeatureFlags.appVisible;

                }
            }

        } catch (Exception e) {
            // Any exception is printed and swallowed, so a failing step skips the rest of the
            // restart.
            e.printStackTrace();

        }

    }
}
