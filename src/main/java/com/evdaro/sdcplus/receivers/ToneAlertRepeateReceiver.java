/*
 * Repeats the current tone alert through CallManager on every broadcast it receives, without
 * checking the action, and logs any exception instead of letting it escape.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.CallManager;
import obfuscated.Logger;

public class ToneAlertRepeateReceiver extends BroadcastReceiver {

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        try {
            Logger.debug(ToneAlertRepeateReceiver.class.getName(), "-------onReceive()-------");
            CallManager.getInstance().repeatToneAlert();
        } catch (Exception e) {
            Logger.error(ToneAlertRepeateReceiver.class.getName(), "Error!", e);
        }
    }
}
