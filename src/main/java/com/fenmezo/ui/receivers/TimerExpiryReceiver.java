/*
 * Handles the expiry broadcast of the on-demand logging timer. The intent must carry the action
 * "action.timer.expired" and a string extra "extra.timer.expired" equal to "data.ondemand";
 * anything else returns early. On a match it stops the timer and, only if logging was on, switches
 * logging off in three places: the AppState flag, the UI callback through a JSON array, and
 * EngOptionManager. Any exception is printed and logged, not rethrown.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.EngOptionManager;
import obfuscated.OnDemandLogger;
import obfuscated.PocLogger;
import obfuscated.AppState;
import obfuscated.UIController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimerExpiryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (action == null) {
                PocLogger.logDebug("com.fenmezo.ui.receivers.TimerExpiryReceiver", "----- onReceive() >> action is NULL; Aborting! -----");
                return;
            }
            if (!action.equals("action.timer.expired")) {
                PocLogger.logDebug("com.fenmezo.ui.receivers.TimerExpiryReceiver", "----- onReceive() >> action is not equal to ACTION_TIMER_EXPIRED; Aborting! -----");
                return;
            }
            String extraData = intent.getStringExtra("extra.timer.expired");
            if (extraData == null) {
                PocLogger.logDebug("com.fenmezo.ui.receivers.TimerExpiryReceiver", "----- onReceive() >> action is NULL; Aborting! -----");
                return;
            }
            if (extraData.equals("data.ondemand")) {
                PocLogger.logDebug("com.fenmezo.ui.receivers.TimerExpiryReceiver", "----- onReceive() >> Extra data = EXTRA_DATA_ONDEMAND_LOGGING; Timer expired! -----");
                // The timer is stopped on every matching expiry, even when logging is already off.
                OnDemandLogger.stopLoggingTimer();

                if (AppState.loggerEnabled) {
                    // The flag is cleared before anyone is notified, so a repeated expiry finds it
                    // false and sends nothing a second time.
                    AppState.loggerEnabled = false;
                    // The UI receives [{"loggerenable":false}]; if a put fails, the array created
                    // first is still passed on, empty.
                    JSONArray logArray = null;
                    try {
                        logArray = new JSONArray();
                        JSONObject logObject = new JSONObject();
                        logObject.put("loggerenable", false);
                        logArray.put(logObject);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    PocLogger.logWithTags(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED updateLoggerStateCB");
                    UIController.getInstance().getCallbackListener().updateLoggerState(logArray);
                    EngOptionManager.getInstance().setLoggerEnabled(false);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logDebug("com.fenmezo.ui.receivers.TimerExpiryReceiver", "----- onReceive() >> Error! " + e.getMessage());
        }
    }
}
