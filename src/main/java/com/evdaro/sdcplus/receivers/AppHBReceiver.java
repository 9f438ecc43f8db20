/*
 * Answers heartbeat probes: each broadcast with action "com.heartbeat.exchange" gets an immediate
 * "com.heartbeat.exchange.resp" broadcast, and a counter is logged with the reply.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.PocLogger;

public class AppHBReceiver extends BroadcastReceiver
{

   /**
    * Counts every broadcast with an action that reaches this instance, not only heartbeats, so the
    * logged number can exceed the number of heartbeats.
    */
   public int heartbeatCount = 0;

   @Override
   public void onReceive(Context context, Intent intent)
   {
      if(intent == null || intent.getAction() == null)
      {
         // Don't do anything if intent passed is null or action is null.
         return;
      }
      String receiverAction = intent.getAction();
      PocLogger.log("[AppHBReceiver]","receiverAction = " + receiverAction);
      heartbeatCount++;
      if ("com.heartbeat.exchange".equals(receiverAction))
      {
         // The reply carries no extras, so the receiver learns only that the app answered.
         context.sendBroadcast(new Intent("com.heartbeat.exchange.resp"));
         PocLogger.log("[AppHBReceiver]","Response sent: com.heartbeat.exchange.resp ="+ heartbeatCount);
      }
   }
}
