/*
 * Reacts to Android user-switch broadcasts, but only on devices whose configuration reports user
 * switching as supported. Moving to the background disables floor events and, unless the service
 * state is 5, resets tone playback and sends native event 1 through JNIBridge. Moving to the
 * foreground re-enables floor events and, when the service state is 2, sends native event 23 and
 * marks the user as in the foreground. Each native call runs on a newly started, named thread.
 */
package com.fenmezo.ui.receivers;

import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import com.fenmezo.jni.JNIBridge;

import obfuscated.APIAgent;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.ServiceState2;
import obfuscated.UIController;

public class UserSwitchReceiver extends BroadcastReceiver {

    public Context context;
    public Handler handler = null;

    /**
     * Stores the given context; onReceive uses its own context parameter instead.
     */
    public UserSwitchReceiver(Context context) {
        this.context = context;

    }

    /**
     * ACTION_USER_BACKGROUND and ACTION_USER_FOREGROUND exist from API 17, which this annotation
     * declares for lint.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!DeviceSpecificConfiguration.isUserSwitchSupported())
            return;
        PocLogger.logDebug("UserSwitchReceiver", "------------------onReceive() Event-------------");
        boolean isSentToBackground = (intent.getAction()
                .equals(Intent.ACTION_USER_BACKGROUND));
        boolean isSentToForeground = (intent.getAction()
                .equals(Intent.ACTION_USER_FOREGROUND));
        PocLogger.logDebug("UserSwitchReceiver", "------------------onReceive() Event---> User sent to foreground: " + isSentToForeground);
        PocLogger.logDebug("UserSwitchReceiver", "------------------onReceive() Event---> User sent to background: " + isSentToBackground);
        if(isSentToBackground){
            PocMisc.getInstance().setFloorEventsEnabled(false);
            // This condition holds only when the state is 5, since 5 already differs from 2; in
            // that case only the floor-event change above takes effect.
            if(ServiceState2.getInstance().getState() != 2 && ServiceState2.getInstance().getState() == 5){
                return;
            }else {
                APIAgent.resetTonePlay();
                Thread varThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("JNI EVENT OUTGOING CALL Thread");
                        JNIBridge.receivedEvent(1, -1);
                    }
                });
                varThread.start();
            }
        }else if(isSentToForeground){
            PocMisc.getInstance().setFloorEventsEnabled(true);
            // Likewise, this reduces to the state being 2, and the same test guards the foreground
            // marker below.
            if(ServiceState2.getInstance().getState() == 2 && ServiceState2.getInstance().getState() != 5){
                Thread varThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("JNI EVENT GSM CALL DISCONNECTED Thread");
                        // Notify plugin
                        JNIBridge.receivedEvent(23, -1);
                    }
                });
                varThread.start();
            }
            if(ServiceState2.getInstance().getState() == 2 && ServiceState2.getInstance().getState() != 5){
                UIController.getInstance().setUserInForeground(true);
            }
        }


    }
}
