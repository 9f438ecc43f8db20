/*
 * Reacts to the system low-battery and battery-okay broadcasts by recording the last state seen in
 * a shared-preferences flag and skipping repeats of the same state. When the state really changes,
 * it asks APIAgent to refresh its battery state and, while ServiceState2 reports active, to send a
 * battery status event. The flag battery_status holds 0 after a low event and 1 after an okay
 * event, and reads as 1 when the key is absent, so on a fresh install the first okay broadcast is
 * ignored while the first low one is handled. A low event also fires the location battery-low
 * trigger, and an okay event clears LocationInfoHolder's battery-low-sent flag.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.kn.jni.KN_LOCATION_TRIGGER_IDS;

import obfuscated.APIAgent;
import obfuscated.LocationInfoHolder;
import obfuscated.ServiceState2;
import obfuscated.PocLogger;
import obfuscated.PrefsUtil;

/**
 * Handles device low and okay battery events.
 */

public class BatteryIntentReceiver extends BroadcastReceiver {

    private static final String TAG = "BatteryIntentReceiver";

    public BatteryIntentReceiver() {
    }

    @Override
    public void onReceive(android.content.Context context, Intent intent) {
        PocLogger.logVerbose(TAG, "Intent: " + intent.getAction());
        // The APIAgent Context might be null here, so set it.
        if (APIAgent.getInstance().getContextValue() == null) {
            APIAgent.getInstance().setContext(context);
        }
        // Broadcasts without an action are dropped, but only after the APIAgent context has been
        // filled in.
        if (intent.getAction() == null) return;
        if (intent.getAction().equals(Intent.ACTION_BATTERY_LOW)) {
            PocLogger.logVerbose(TAG, "ACTION_BATTERY_LOW received.");
            if (context != null) {
                try {
                    SharedPreferences preferences = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                    int batteryStatus = preferences.getInt("battery_status", 1);
                    // If the stored flag already says low, the method returns here, so the
                    // refresh, the status event and the location trigger below do not run again.
                    if (batteryStatus == 0) {
                        PocLogger.logVerbose(TAG, "BATTERY_STATUS_LOW already received. So not handling again");
                        return;
                    } else {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("battery_status", 0);
                        // commit writes synchronously, so a broadcast arriving right after this
                        // one reads the new value; the boolean result is only logged.
                        boolean ret = editor.commit();
                        PocLogger.logVerbose(TAG, "------------- set battery_low preference() : -----------" + ret);
                    }
                } catch (Exception e) {
                    // A preferences failure is logged and handling continues, so the refresh and
                    // the status event still go out even though the flag was not stored.
                    PocLogger.logVerbose(TAG, "-------------Exception while setting battery_low preference : -----------");
                    e.printStackTrace();
                }
                APIAgent.getInstance().refreshBatteryState();
                PocLogger.logVerbose(TAG, "------- ACTION_BATTERY_LOW Event Received ");
                if (ServiceState2.getInstance().isActive()) {
                    //send immediate battery status event if device is low battery
                    APIAgent.getInstance().sendBatteryStatusEvent(0L);
                }
            }
            // Sits outside the context check, so it runs even when context is null; only the early
            // return on a repeated low skips it.
            LocationInfoHolder.InstanceHolder.getInstance().trigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_BATTERY_LOW);
        } else if (intent.getAction().equals(Intent.ACTION_BATTERY_OKAY)) {
            PocLogger.logVerbose(TAG, "ACTION_BATTERY_OKAY received.");
            if (context != null) {
                try {
                    SharedPreferences preferences = PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new");
                    int batteryStatus = preferences.getInt("battery_status", 1);
                    // Mirror of the low branch: a stored 1, which includes the default for a
                    // missing key, means okay was already handled.
                    if (batteryStatus == 1) {
                        PocLogger.logVerbose(TAG, "BATTERY_STATUS_OKAY already received. So not handling again");
                        return;
                    } else {
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("battery_status", 1);
                        boolean ret = editor.commit();
                        PocLogger.logVerbose(TAG, "------------- set battery_okay preference : -----------" + ret);
                    }
                } catch (Exception e) {
                    PocLogger.logVerbose(TAG, "-------------Exception while setting battery_okay preference : -----------");
                    e.printStackTrace();
                }
                APIAgent.getInstance().refreshBatteryState();
                PocLogger.logVerbose(TAG, "------- ACTION_BATTERY_OKAY Event Received");
                if (ServiceState2.getInstance().isActive()) {
                    //send immediate battery status event if device is normal
                    APIAgent.getInstance().sendBatteryStatusEvent(1L);
                }
                // Cleared only when context is non-null and the state actually changed; unlike the
                // low branch, this branch fires no location trigger.
                LocationInfoHolder.mIsBatteryLowEventSent = false;
            }
        }
    }
}
