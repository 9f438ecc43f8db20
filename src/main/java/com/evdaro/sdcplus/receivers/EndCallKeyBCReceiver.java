/*
 * Ends the current call when a red-key or end-key broadcast arrives. This happens only while one
 * of four call-activity checks holds, the action is non-null and session state does not disable
 * the end key; otherwise the broadcast is only logged.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.AppController;
import obfuscated.AppSettings;
import obfuscated.AppSessionState;
import obfuscated.Logger;
import obfuscated.CallSession;

public class EndCallKeyBCReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.debug("[EndCallKeyBCReceiver]", "-------EndCallKeyBCReceiver onReceive 1---------" + intent.getAction());
        // Any one of the four checks is enough: for example, a call still in setup with callActive
        // false can still be ended.
        if ((AppSettings.callActive || CallSession.getInstance().isCallActive() || AppSettings.callSetupInProgress || AppSettings.isCallOngoing()) && intent.getAction() != null ) {
            if ((intent.getAction().equals("com.intent.action.RED_KEY_DOWN") || intent.getAction().equals("com.fenmezo.intent.action.END_KEY")) && (!AppSessionState.getInstance().isEndKeyDisabled())) {
                Logger.debug("[EndCallKeyBCReceiver]", "-------EndCallKeyBCReceiver onReceive 2---------");
                AppController.getInstance().getCallController().endCall();
            }
        }
        else {
            Logger.debug("[EndCallKeyBCReceiver]",
                    "-------EndCallKeyBCReceiver Returning  since call in not active---------");
            return;
        }
    }
}
