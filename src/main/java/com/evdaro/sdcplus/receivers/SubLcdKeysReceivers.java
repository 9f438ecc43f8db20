/*
 * Handles external soft-key broadcasts and routes them by the subId extra. On subId 1 the right
 * soft key ends the call, and subId 3 cancels the history notification. Any other subId forwards
 * the key to the soft-key handler as one of two app codes.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import obfuscated.AppController;
import obfuscated.AppSessionState;
import obfuscated.Logger;
import obfuscated.NotificationHistory;

public class SubLcdKeysReceivers extends BroadcastReceiver {
    /**
     * Passed to the soft-key handler for key code 296; secondaryKeyCode is passed for every other
     * non-zero code.
     */
    public int primaryKeyCode = 1001;
    public int secondaryKeyCode = 1002;

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            Logger.debug("SubLcdKeysReceivers", "..Action is null");
            return;
        }
        String action = intent.getAction();
        Logger.debug("SubLcdKeysReceivers", "..Action is " + action);
        if (action.equalsIgnoreCase("com.mcx.intent.externalsoftkey")) {
            Bundle extras = intent.getExtras();
            extras.getInt("NotificationId");
            int subId = extras.getInt("subId");
            int keyCode = ((KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT")).getKeyCode();
            // Both codes are looked up by name on each broadcast; the keyCode != 0 test below
            // keeps a zero key code from matching a right soft key that also resolves to 0.
            int lskCode = KeyEvent.keyCodeFromString("KEYCODE_ELSK");
            int rskCode = KeyEvent.keyCodeFromString("KEYCODE_ERSK");
            Logger.debug("SubLcdKeysReceivers", "codeLsk : " + lskCode);
            Logger.debug("SubLcdKeysReceivers", "codeRsk : " + rskCode);
            Logger.debug("SubLcdKeysReceivers", "keyCode : " + keyCode);
            // On subId 1 only the right soft key acts; other keys there are ignored, and nothing
            // is sent if a call end is already in progress.
            if (subId == 1 && keyCode != 0 && keyCode == rskCode) {
                if (!AppSessionState.getInstance().isCallEnding()) {
                    Logger.debug("SubLcdKeysReceivers", "-------end call to UI---------");
                    AppController.getInstance().getCallHandler().endCall();
                }
            } else if (subId == 3) {
                Logger.debug("SubLcdKeysReceivers", "cancelHistoryNotification");
                NotificationHistory.getInstance().cancel();
            } else if (subId != 1 && subId != 3) {
                Logger.debug("SubLcdKeysReceivers", "subId != SubLCDConstants.CALL_NOTIFICATION");
                // A zero key code is dropped; with the default fields, 296 becomes 1001 and any
                // other code becomes 1002.
                if (keyCode != 0) {
                    if (keyCode == 296) {
                        keyCode = this.primaryKeyCode;
                    } else {
                        keyCode = this.secondaryKeyCode;
                    }
                    AppController.getInstance().getSoftKeyHandler().onSoftKey(keyCode);
                }
            }
        }
    }
}
