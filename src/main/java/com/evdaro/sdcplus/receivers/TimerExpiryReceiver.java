/*
 * Reacts to the on-demand logging timer: an action.timer.expired broadcast carrying the
 * data.ondemand extra stops on-demand logging. If logging was marked active, it clears that flag,
 * tells the settings callback that logging is off with a one-entry JSON array, and disables
 * logging in LocationService. Other actions or a missing extra are logged and ignored, and any
 * exception is printed and logged rather than rethrown.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.AppController;
import obfuscated.AppSettings;
import obfuscated.LocationService;
import obfuscated.LogUploadManager;
import obfuscated.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimerExpiryReceiver extends BroadcastReceiver {

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (action == null) {
                Logger.debug(TimerExpiryReceiver.class.getName(), "----- onReceive() >> action is NULL; Aborting! -----");
            } else if (!action.equals("action.timer.expired")) {
                Logger.debug(TimerExpiryReceiver.class.getName(), "----- onReceive() >> action is not equal to ACTION_TIMER_EXPIRED; Aborting! -----");
            } else {
                String stringExtra = intent.getStringExtra("extra.timer.expired");
                if (stringExtra == null) {
                    Logger.debug(TimerExpiryReceiver.class.getName(), "----- onReceive() >> action is NULL; Aborting! -----");
                } else if (stringExtra.equals("data.ondemand")) {
                    Logger.debug(TimerExpiryReceiver.class.getName(), "----- onReceive() >> Extra data = EXTRA_DATA_ONDEMAND_LOGGING; Timer expired! -----");
                    // Logging is stopped even when the flag below is already false; the flag only
                    // gates the state reporting.
                    LogUploadManager.stopOnDemandLogging();
                    if (AppSettings.onDemandLoggingActive) {
                        // Cleared before reporting, so a second expiry skips this block.
                        AppSettings.onDemandLoggingActive = false;
                        JSONArray loggerState = null;
                        // Builds [{"loggerenable": false}]; if the put fails, the array that was
                        // already created is still passed on, empty.
                        try {
                            loggerState = new JSONArray();
                            JSONObject state = new JSONObject();
                            state.put("loggerenable", false);
                            loggerState.put(state);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Logger.logEvent(Logger.EVENT_MODULE, Logger.EVENT_COMPONENT, Logger.EVENT_LEVEL, "CALLED updateLoggerStateCB");
                        AppController.getInstance().getSettingsCallback().updateLoggerState(loggerState);
                        LocationService.getInstance().setLoggingEnabled(false);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.debug(TimerExpiryReceiver.class.getName(), "----- onReceive() >> Error! " + e.getMessage());
        }
    }
}
