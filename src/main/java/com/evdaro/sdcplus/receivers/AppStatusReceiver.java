/*
 * Relaunches StartupActivity after the package is replaced, but only while the app is not visible.
 * It then asks AppController to restart when restartOnExit is set and CallManager's service is not
 * running.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evdaro.sdcplus.StartupActivity;

import obfuscated.CallManager;
import obfuscated.FeatureFlags;
import obfuscated.AppController;
import obfuscated.Logger;

/**
 * Class to receive intents related to application status
 *
 */
public class AppStatusReceiver extends BroadcastReceiver {

    private static final String TAG = "com.evdaro.sdcplus.receivers.AppStatusReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(TAG, "Intent: " + intent.getAction());
        // While the app is visible, no broadcast is acted on, including an upgrade.
        if (!FeatureFlags.appVisible) {
            if (intent.getAction()
                    .equals(Intent.ACTION_PACKAGE_REPLACED)) {
                // Application is upgraded, relaunch
                Intent warmLaunchIntent = new Intent(context,
                        StartupActivity.class);
                warmLaunchIntent.setAction(Intent.ACTION_MAIN);
                // NEW_TASK is needed because the launch comes from the application context;
                // CLEAR_TOP brings an existing StartupActivity forward by finishing the activities
                // above it.
                warmLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                context.getApplicationContext().startActivity(
                        warmLaunchIntent);
                if (FeatureFlags.restartOnExit) // Restarting during app upgrade
                {
                    if (!CallManager.getInstance().isServiceRunning()) {

                        AppController.getInstance().requestRestart(1);
                    }
                }
            }
        }
    }

}
