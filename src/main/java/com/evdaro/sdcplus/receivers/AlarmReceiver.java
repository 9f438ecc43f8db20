/*
 * Forwards each timer alarm to CallManager, which is given the timer id carried in the intent; the
 * action is only logged.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.CallManager;
import obfuscated.Logger;

/**
 * Receive and process all the async alarm messages.
 *
 */
public class AlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "[AlarmReceiver]";

    /**
     * Receive and process all the async alarm messages.
     */

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null intent is logged and otherwise ignored.
        if (intent == null) {
            Logger.d(TAG, "Null Intent ");
        } else {
            String action = intent.getAction();
            // A missing timer_id extra yields 0, which is still passed to handleTimer.
            long timerId = intent.getLongExtra("timer_id", 0L);

            Logger.d(TAG, "Timer ID = " + timerId + "action = " + action);
            CallManager.getInstance().handleTimer(timerId);
            Logger.d(TAG, "Exiting onReceive");
        }
    }

}
