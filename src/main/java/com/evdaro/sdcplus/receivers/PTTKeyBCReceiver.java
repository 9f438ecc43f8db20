package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.AppSessionState;
import obfuscated.Logger;
import obfuscated.OtcActionHandler;

/**
 * An event receiver used to receive the broadcasted 'ptt key press' event from other applications.
 */
public class PTTKeyBCReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // Only the camera button and the named device PTT-down action are handled; all other
        // actions are ignored.
        if(Intent.ACTION_CAMERA_BUTTON.equals(intent.getAction()) || "com.enqualcomm.s02.pttDown".equals(intent.getAction())) {

            try {
                // Ignored while PTT is already active, so a repeated press does not send a second
                // key event.
                if(!AppSessionState.getInstance().isPttActive()){
                    Logger.log(PTTKeyBCReceiver.class.getName(), "-------PTTKeyBCReceiver onReceive---------" + intent.getAction());
                    //send any ptt click event to OTC handler.
                    OtcActionHandler.getInstance().handleKeyPress(context, 200);

                }
            } catch (Exception ex) {
                // The exception is not logged in detail; only a fixed message is recorded.
                Logger.logError(PTTKeyBCReceiver.class.getName(), "Exception during PTT key Press");
            }
        }
    }
}
