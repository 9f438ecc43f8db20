/*
 * Reacts to ringer-mode, interruption-filter and volume broadcasts. A ringer or filter change
 * refreshes the stored ringer mode, re-attaches the application context, rebroadcasts an in-app
 * ringer.mode.change intent and re-evaluates speaker settings. When ringerCheckEnabled is set and
 * no GSM call is in progress, it also updates the sound player's volume stream on a background
 * thread. Volume broadcasts are passed to APIAgent.handleVolumeChanged.
 */
package com.fenmezo.ui.receivers;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.BroadcastUtils;
import obfuscated.DroidApiManager;
import obfuscated.FeatureFlags2;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.SoundPlayer;
import obfuscated.SpeakerSettingsManager;

public class RingerModeReceiver extends BroadcastReceiver {
  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      if (intent.getAction() == null) {
        return;
      }
      String action = intent.getAction();
      // Defaults to 2, AudioManager.RINGER_MODE_NORMAL, when the extra is absent. In this method
      // the value is only logged.
      int ringerMode = intent.getIntExtra(AudioManager.EXTRA_RINGER_MODE, 2);
      PocLogger.log(" com.fenmezo.ui.receivers.RingerModeReceiver", "---------- action recieved :" + action + " ----- ringerMode :"
          + ringerMode);
      
      if(action != null && (action.equalsIgnoreCase(AudioManager.RINGER_MODE_CHANGED_ACTION) || action.equalsIgnoreCase(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED))){
        AppState.getAppState().updateRingerMode(context.getApplicationContext());
        DroidApiManager.getInstance().attachContext(context.getApplicationContext());
        BroadcastUtils.sendBroadcast(context, new Intent("com.fenmezo.ui.action.ringer.mode.change"));
        SpeakerSettingsManager.getInstance().onBtHeadsetChanged();
        // play the sound shortly after the ringer mode change
        if(FeatureFlags2.ringerCheckEnabled){
          if (!PocMisc.getInstance().isDeviceOnGsmCall()) {
            new Thread(new Runnable() {
              @Override
              public void run() {
                try {
                  // Waits 100 ms off the receiver thread before updating. An interrupted sleep is
                  // ignored and the volume update still runs.
                  Thread.sleep(100);
                }catch (Exception e){
                  
                }
                SoundPlayer.getInstance(DroidApiManager.getContext()).updateVolumeStream();
              }
            }).start();
          }
        }
        
      } else if(action != null && action.equalsIgnoreCase("android.media.VOLUME_CHANGED_ACTION")){
        APIAgent.getInstance().handleVolumeChanged(intent);
      }
    }
    catch (Exception e) {
      e.printStackTrace();
    }

  }
}
