/*
 * Routes five alarm broadcast actions, matched case-insensitively, to singleton handlers; any
 * other action does nothing. Every action except the UI one first sets the CallManager alarm state
 * to 0 and increments the shared AppSettings alarmCount before its own work. The threshold and UC
 * actions also call scheduleNextAlarm once that work returns.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.CallManager;
import obfuscated.MediaEngine;
import obfuscated.AppSettings;
import obfuscated.Logger;

public class LocationUpdateAlarmReceiver extends BroadcastReceiver {

   private static final String TAG = "LocationUpdateAlarmReceiver";

   @Override
   public void onReceive(Context context, Intent intent)
   {
      String action = intent.getAction();

      if (action.equalsIgnoreCase("location.update.alarm.receive"))
      {
         Logger.log(TAG,"---- LocationUpdateAlarmReceiver onReceive entry ---");
         // The state reset and counter increment run before handleLocationUpdate, so the handler
         // starts with alarm state 0 and the count already includes this alarm.
         CallManager.getInstance().setAlarmState(0);
         AppSettings.getInstance().alarmCount++;
         CallManager.getInstance().handleLocationUpdate();
         Logger.log(TAG,"---- LocationUpdateAlarmReceiver onReceive exit ---");
      }
      else
      if (action.equalsIgnoreCase("location.update.alarm.threshold"))
      {
         Logger.log(TAG,"---- LocationUpdateAlarmReceiver ACTION_THRESHOLD_LOCATION_ALARM onReceive entry ---");
         CallManager.getInstance().setAlarmState(0);
         AppSettings.getInstance().alarmCount++;
         CallManager.getInstance().handleThresholdAlarm();
         // The next alarm is requested only after the threshold handling has returned.
         CallManager.getInstance().scheduleNextAlarm();
         Logger.log(TAG,"---- LocationUpdateAlarmReceiver ACTION_THRESHOLD_LOCATION_ALARM onReceive exit ---");
      }
      else
      if (action.equalsIgnoreCase("ui.location.update.alarm.receive"))
      {
         Logger.log(TAG,"---- UI LocationUpdateAlarmReceiver onReceive entry ---");
         // The UI action leaves alarm state and alarmCount untouched and schedules nothing.
         CallManager.getInstance().handleUiLocationUpdate();
         Logger.log(TAG,"---- UI LocationUpdateAlarmReceiver onReceive exit ---");
      }
      else
      if (action.equalsIgnoreCase("uc.location.update.alarm.receive"))
      {
         Logger.log(TAG,"---- UC LocationUpdateAlarmReceiver onReceive entry ---");
         CallManager.getInstance().setAlarmState(0);
         AppSettings.getInstance().alarmCount++;
         // This branch stops media through MediaEngine instead of running a CallManager location
         // handler, then reschedules like the threshold branch.
         MediaEngine.getInstance().stopMedia();
         CallManager.getInstance().scheduleNextAlarm();
         Logger.log(TAG,"---- UC LocationUpdateAlarmReceiver onReceive exit ---");
      }
      else
      if (action.equalsIgnoreCase("reset.drx.alarm.receive")) 
      {
         Logger.log(TAG,"---- LocationUpdateAlarmReceiver for ResetDrx action onReceive entry ---");
         CallManager.getInstance().setAlarmState(0);
         AppSettings.getInstance().alarmCount++;
         // The reset action counts toward alarmCount but, unlike the threshold and UC branches,
         // does not schedule a next alarm here.
         CallManager.getInstance().handleResetDrx();
         Logger.log(TAG,"---- LocationUpdateAlarmReceiver for ResetDrx action onReceive exit ---");
      }
   }
}
