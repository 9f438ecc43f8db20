/*
 * Reacts to Android user-switch broadcasts when AudioConfig enables it. On USER_BACKGROUND it
 * marks the session as not in the foreground, lets CallManager handle the switch and sends JNI
 * event 1. On USER_FOREGROUND it marks the session as foreground and, in call state 2, sends JNI
 * event 23 and refreshes the call state. JNI events go out on new threads, so onReceive does not
 * wait for them.
 */
package com.evdaro.sdcplus.receivers;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.jni.JNIBridge;

import obfuscated.AppController;
import obfuscated.AudioConfig;
import obfuscated.CallManager;
import obfuscated.CallSession;
import obfuscated.CallStateTracker;
import obfuscated.Logger;

public class UserSwitchReceiver extends BroadcastReceiver {
    /**
     * The context argument is not stored.
     */
    public UserSwitchReceiver(Context context) {
    }

    @Override // android.content.BroadcastReceiver
    @TargetApi(17)
    public void onReceive(Context context, Intent intent) {
        if (AudioConfig.isUserSwitchHandlingEnabled()) {
            Logger.debug(UserSwitchReceiver.class.getSimpleName(), "------------------onReceive() Event-------------");
            // Any other action leaves both flags false, so nothing further happens.
            boolean toBackground = intent.getAction().equals("android.intent.action.USER_BACKGROUND");
            boolean toForeground = intent.getAction().equals("android.intent.action.USER_FOREGROUND");
            Logger.debug(UserSwitchReceiver.class.getSimpleName(), "------------------onReceive() Event---> User sent to foreground: " + toForeground);
            Logger.debug(UserSwitchReceiver.class.getSimpleName(), "------------------onReceive() Event---> User sent to background: " + toBackground);
            if (toBackground) {
                CallSession.getInstance().setUserForeground(false);
                // Because 2 is not 5, this test holds for every state except 5; in state 5 only
                // the foreground flag changes.
                if (CallStateTracker.getInstance().getState() == 2 || CallStateTracker.getInstance().getState() != 5) {
                    CallManager.handleUserBackground();
                    new Thread(new Runnable() {

                        @Override // java.lang.Runnable
                        public void run() {
                            Thread.currentThread().setName("JNI EVENT OUTGOING CALL Thread");
                            JNIBridge.receivedEvent(1, -1L);
                        }
                    }).start();
                }
            } else if (toForeground) {
                CallSession.getInstance().setUserForeground(true);
                // This test reduces to state 2, since state 2 can never equal 5.
                if (CallStateTracker.getInstance().getState() == 2 && CallStateTracker.getInstance().getState() != 5) {
                    new Thread(new Runnable() {

                        @Override // java.lang.Runnable
                        public void run() {
                            Thread.currentThread().setName("JNI EVENT GSM CALL DISCONNECTED Thread");
                            JNIBridge.receivedEvent(23, -1L);
                        }
                    }).start();
                }
                // Runs after the JNI thread has been started, not after it finishes, so the
                // refresh and the event may overlap.
                if (CallStateTracker.getInstance().getState() == 2 && CallStateTracker.getInstance().getState() != 5) {
                    AppController.getInstance().refreshCallState(true);
                }
            }
        }
    }
}
