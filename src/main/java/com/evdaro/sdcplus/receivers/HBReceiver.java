package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evdaro.sdcplus.AppHeartbeatService;

/**
 * Heartbeat response receiver of AppHeartbeatService: a "com.heartbeat.exchange.resp" reply from
 * AppHBReceiver marks the watched process alive for the current round.
 */
public class HBReceiver extends BroadcastReceiver
{
   @Override
   public void onReceive(Context context, Intent intent)
   {
      // Only a response with exactly this action counts; a null intent or any other action leaves
      // isAlive unchanged.
      if (intent != null && "com.heartbeat.exchange.resp".equals(intent.getAction()))
      {
         AppHeartbeatService.isAlive = true;
         Log.d("AppHeartbeatService", "Heartbeat response received isAlive =" + AppHeartbeatService.isAlive);
      }
   }
}
