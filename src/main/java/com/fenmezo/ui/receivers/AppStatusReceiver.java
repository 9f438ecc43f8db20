/*
 * When the app package is replaced, relaunches the launcher activity in a new task unless app
 * restart is disabled. If overlay permission is missing, the app is in the background and a
 * lifecycle listener is registered, it also sends that listener event 1. Other actions are only
 * logged.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.FeatureFlags2;
import obfuscated.LifecyclePlugin;
import obfuscated.PocLogger;

public class AppStatusReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        PocLogger.log(this.getClass().getCanonicalName(), "Intent: " + intent.getAction());
        if (FeatureFlags2.appRestartDisabled) {

            return;
        }
        if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)) {
            Intent theIntent = new Intent(context, AppState.getLauncherActivityClass());
            theIntent.setAction(Intent.ACTION_MAIN);

            theIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

            // Started from the application context, which is why NEW_TASK is set above.
            context.getApplicationContext().startActivity(theIntent);
            if( FeatureFlags2.overlayPermissionMissing && !APIAgent.getInstance().isAppInForeground() && LifecyclePlugin.Instance.getInstance().getAppListener()!=null) {
                LifecyclePlugin.Instance.getInstance().getAppListener().onAppEvent(1);
            }
        }

    }
}
