/*
 * Handles the activation timeout alarm. If neither AppSettings activation flag is set when it
 * fires, it cancels outstanding network work in CallManager and then in AppController; otherwise
 * it only logs.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.AppController;
import obfuscated.AppSettings;
import obfuscated.CallManager;
import obfuscated.Logger;

/**
 * Process the activation request time out
 *
 */
public class ActivationTimeOutReceiver extends BroadcastReceiver {

    private static final String TAG = "com.evdaro.sdcplus.receivers.ActivationTimeOutReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Check if this intent is the activation timeout alarm
        if (intent.getAction().equals("activation.timeout.alarm.receive")) {
            Logger.d(TAG, "---  ActivationAlertTimerTask Expired calling stop all network request ---");
            // Requests are stopped only when both isActivated and isClientActivated are false. If
            // either flag is true, activation has finished and the pending requests are left
            // running.
            if (!AppSettings.getInstance().isActivated()) {
                if (AppSettings.getInstance().isClientActivated()) {
                	Logger.d(TAG, "---  ActivationAlertTimerTask Expired client activated ---");
                	return;
                }
            	CallManager.getInstance().stopAllNetworkRequests();
                AppController.getInstance().stopAllRequests();
            } else {
                Logger.d(TAG, "---  ActivationAlertTimerTask Expired client activated ---");
            }
        }
    }
}
