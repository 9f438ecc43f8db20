/*
 * Logs the action of each broadcast it receives, then passes the context, the intent and a true
 * flag to the shared PocMisc instance's processEeiEvents.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.PocLogger;
import obfuscated.PocMisc;

public class MobileAPIReceiver extends BroadcastReceiver{

    @Override
    public void onReceive(Context context, Intent intent) {
        PocLogger.logVerbose("com.fenmezo.ui.receivers.MobileAPIReceiver","Intent Action " + intent.getAction().toString());
        // Runs after logging, so the action is recorded before any processing happens.
        PocMisc.getInstance().processEeiEvents(context,intent,true);
    }


}
