/*
 * Turns the system battery low and okay broadcasts into one report per change. A stored
 * battery_status value (0 low, 1 okay) filters out repeats; then CallManager updates its battery
 * state and, if registered, is sent the new status. A low event also fires the battery-low
 * location trigger, and an okay event clears LocationTriggerManager's pending flag.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.kn.jni.KN_LOCATION_TRIGGER_IDS;

import obfuscated.CallManager;
import obfuscated.CallStateTracker;
import obfuscated.PreferenceStore;
import obfuscated.Logger;
import obfuscated.LocationTriggerManager;

/**
 * Receives battery low and battery okay states
 */
public class BatteryIntentReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.logDebug("BatteryIntentReceiver", "Intent: " + intent.getAction());

        // Gives CallManager a context if it has none yet, before the action is even checked.
        if (CallManager.getInstance().getContext() == null) {
            CallManager.getInstance().setContext(context);
        }
        if (intent.getAction() == null)
            return;
        String action = intent.getAction();

        if (action.equals("android.intent.action.BATTERY_LOW")) {
            Logger.logDebug("BatteryIntentReceiver", "ACTION_BATTERY_LOW received.");
            if (context != null) {
                try {
                    // The stored value defaults to 1, so before any event is recorded the battery
                    // counts as okay. Example: LOW, LOW, OKAY reports 0 once, skips the second
                    // LOW, then reports 1.
                    SharedPreferences battery_status = PreferenceStore.getSharedPreferences(context, context.getPackageName() + "_preferences_new");

                    if (battery_status.getInt("battery_status", 1) == 0) {
                        Logger.logDebug("BatteryIntentReceiver", "BATTERY_STATUS_LOW already received. So not handling again");
                        // This return also skips the location trigger below, so a repeated low
                        // event triggers nothing.
                        return;
                    }
                    SharedPreferences.Editor editor = battery_status.edit();

                    editor.putInt("battery_status", 0);
                    // commit writes synchronously and its result is only logged; if reading or
                    // writing the preference throws, the event is still reported below.
                    Logger.logDebug("BatteryIntentReceiver", "------------- set battery_low preference() : -----------" + editor.commit());
                } catch (Exception e1) {
                    Logger.logDebug("BatteryIntentReceiver", "-------------Exception while setting battery_low preference : -----------");
                    e1.printStackTrace();
                }
                CallManager.getInstance().updateBatteryState();
                Logger.logDebug("BatteryIntentReceiver", "------- ACTION_BATTERY_LOW Event Received ");

                if (CallStateTracker.getInstance().isRegistered()) {
                    CallManager.getInstance().sendBatteryStatus(0L);
                }
            }
            // Triggering battery low location trigger
            LocationTriggerManager.Companion.getInstance().onLocationTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_BATTERY_LOW);
        } else if (action.equals("android.intent.action.BATTERY_OKAY")) {
            Logger.logDebug("BatteryIntentReceiver", "ACTION_BATTERY_OKAY received.");
            if (context != null) {
                try {
                    SharedPreferences battery_status = PreferenceStore.getSharedPreferences(context, context.getPackageName() + "_preferences_new");

                    // The same default of 1 means the first okay event with nothing stored is
                    // treated as a repeat and not reported.
                    if (battery_status.getInt("battery_status", 1) == 1) {
                        Logger.logDebug("BatteryIntentReceiver", "BATTERY_STATUS_OKAY already received. So not handling again");
                        return;
                    }
                    SharedPreferences.Editor editor = battery_status.edit();

                    editor.putInt("battery_status", 1);
                    Logger.logDebug("BatteryIntentReceiver", "------------- set battery_okay preference : -----------" + editor.commit());
                } catch (Exception e) {
                    Logger.logDebug("BatteryIntentReceiver", "-------------Exception while setting battery_okay preference : -----------");
                    e.printStackTrace();
                }
                CallManager.getInstance().updateBatteryState();
                Logger.logDebug("BatteryIntentReceiver", "------- ACTION_BATTERY_OKAY Event Received");

                if (CallStateTracker.getInstance().isRegistered()) {
                    CallManager.getInstance().sendBatteryStatus(1L);
                }
                // Cleared only when context is non-null and the status actually changed to okay.
                LocationTriggerManager.batteryLowPending = false;
            }
        }
    }
}
