/*
 * Tracks a pseudo power-off state from broadcasts. An off action sets APIAgent.pseudoPoweredOff
 * and forwards event 45 to the native layer through JNIBridge. An on action clears the flag and
 * forwards event 46. The flag is written on the receiving thread before the worker thread that
 * delivers the native event is started.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.jni.JNIBridge;

import obfuscated.APIAgent;
import obfuscated.PocLogger;

public class PseudoPowerOffReceiver extends BroadcastReceiver {
  private static final String tag = "com.fenmezo.ui.receivers.PseudoPowerOffReceiver";

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      final String action = intent.getAction();
      PocLogger.log(tag, "onReceive()-> action : " + action);
      PocLogger.logSignal(PocLogger.systemPltTag, tag, "", "RECEIVED "+action);
      if (action == null) {
        PocLogger.log(tag, "onReceive()-> Returning action = null.");
        return;
      }

      // The com.fenmezo and com.mcx action names are treated the same. The match uses equals, so
      // case matters, unlike the other receivers.
      if (action.equals("com.fenmezo.intent.action.PSEUDOPOWEROFF") || action.equals("com.mcx.intent.action.PSEUDOPOWEROFF")) {
        PocLogger.log(tag, "onReceive()-> action = PSEUDO_POWER_OFF.");
        APIAgent.pseudoPoweredOff = true;
        // The native event runs on a new named thread so onReceive returns without waiting for it.
        // The second argument is -1L for both events.
        new Thread(new Runnable() {
          @Override
          public void run() {
            Thread.currentThread().setName("PSEUDO_POWER_OFF Thread");
            JNIBridge.receivedEvent(45, -1L);
          }
        }).start();
      }
      else if (action.equals("com.fenmezo.intent.action.PSEUDOPOWERON") || action.equals("com.mcx.intent.action.PSEUDOPOWERON")) {
        PocLogger.log(tag, "onReceive()-> action = PSEUDO_POWER_ON.");
        APIAgent.pseudoPoweredOff = false;
        new Thread(new Runnable() {
          @Override
          public void run() {
            Thread.currentThread().setName("PSEUDO_POWER_ON Thread");
            JNIBridge.receivedEvent(46, -1L);
          }
        }).start();
      }

    } catch (Exception e) {
      e.printStackTrace();
      PocLogger.log(tag, "onReceive()-> Exception e = " + e.getMessage());
    }
  }
}
