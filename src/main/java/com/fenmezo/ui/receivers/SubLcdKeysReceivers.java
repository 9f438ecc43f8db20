/*
 * Dispatches external soft-key broadcasts by the subId they carry. On subId 1, the key looked up
 * as KEYCODE_ERSK ends the current call unless ending calls is blocked. On subId 3 a notification
 * is dismissed, and on subId 5 the sub-LCD notification for that id is cancelled. Any other subId
 * forwards the key to the sub-LCD manager as one of two fixed ids, and other actions are only
 * logged.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import obfuscated.DroidApiManager;
import obfuscated.LifecyclePlugin;
import obfuscated.PocLogger;
import obfuscated.UIController;

public class SubLcdKeysReceivers extends BroadcastReceiver {

    public final String logTag = "SubLcdKeysReceivers";
    public Context context;
    /**
     * These ids are handed to the sub-LCD manager in place of raw key codes, so it only ever sees
     * these two values.
     */
    public int historyKeyId = 1001, defaultKeyId = 1002;

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        String action;
        if (intent.getAction() == null) {
            PocLogger.logDebug(logTag, "..Action is null");
            return;
        }
        action = intent.getAction();
        PocLogger.logDebug(logTag, "..Action is " + action);

        if (action.equalsIgnoreCase("com.mcx.intent.externalsoftkey")) {

            Bundle bundle = intent.getExtras();
            // Bundle.getInt returns 0 for a missing key, so an intent without subId falls through
            // to the final branch.
            int notificationId = bundle.getInt("NotificationId");
            int subId = bundle.getInt("subId");
            KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

            int keyCode = keyEvent.getKeyCode();
            // The soft-key codes are looked up by name at run time instead of through KeyEvent
            // constants.
            int codeLSK = KeyEvent.keyCodeFromString("KEYCODE_ELSK");
            int codeRSK = KeyEvent.keyCodeFromString("KEYCODE_ERSK");
            PocLogger.logDebug(logTag, "codeLsk : " + codeLSK);
            PocLogger.logDebug(logTag, "codeRsk : " + codeRSK);
            PocLogger.logDebug(logTag, "keyCode : " + keyCode);


            // With subId 1 and key code 0, none of the later branches match either, so the intent
            // is ignored; on subId 1, a key other than the KEYCODE_ERSK code also does nothing.
            if (subId == 1 && keyCode != 0) {
                if (keyCode == codeRSK) {
                    if (!DroidApiManager.getInstance().isEndCallBlocked()) {
                        PocLogger.logDebug(logTag, "-------end call to UI---------");
                        UIController.getInstance().getCallEndListener().endCall();
                    }
                }
            } else if (subId == 3) {
                PocLogger.logDebug(logTag, "cancelHistoryNotification");
                // Key code 296 leaves the notification in place for subId 3.
                if (keyCode == 296) {
                    PocLogger.logDebug(logTag, "cancelHistoryNotification returned as Keycode is 296");
                    return;
                }

                LifecyclePlugin.Instance.getInstance().getPluginCallback().dismissNotification();

            } else if (subId == 5) {
                PocLogger.logDebug(logTag, "cancel busy notification");
                LifecyclePlugin.Instance.getInstance().getPluginCallback().cancelSubLcdNotification(subId);
            } else if (subId != 1 && subId != 3) {
                PocLogger.logDebug(logTag, "subId != SubLCDConstants.CALL_NOTIFICATION");
                // A zero key code sends nothing. Example: subId 7 with key 296 sends 1001, and
                // subId 7 with any other nonzero code sends 1002.
                if (keyCode != 0) {
                    // Map key code 296 to the history key id, any other key to the default key id.
                    if (keyCode == 296) {
                        keyCode = historyKeyId;
                    } else {
                        keyCode = defaultKeyId;
                    }
                    UIController.getInstance().getSubLcdManager().onSoftKeyPressed(keyCode);
                }
            }
        }

    }
}
