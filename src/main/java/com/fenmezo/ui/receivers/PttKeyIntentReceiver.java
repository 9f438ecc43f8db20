package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.platform.MotoLexPTTDevices;

import obfuscated.AppState;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.PttKeyEventProcessor;

/**
 * This class performs actions on receiving the ptt key/hard key events.
 */
public class PttKeyIntentReceiver extends BroadcastReceiver {
  public final String tag = "com.fenmezo.ui.receivers.PttKeyIntentReceiver";
  /**
   * Declared but not read in this receiver.
   */
  public int keyState = -1;

  @Override
  public void onReceive(Context context, Intent intent) {
    try {
      if (intent.getAction() == null) {
        return;
      }
      /* Lex L11 devices: check the radio service and key handling state */
      if (DeviceSpecificConfiguration.isLexL11Device()) {
         /* If RadioService is Active (Enabled or Disabled by USER), Return w/o Processing */
        if (MotoLexPTTDevices.getInstance().isRadioServiceOn()) {
          PocLogger.log(tag, "For MOTO_LEX_L11 || MOTO_LEX_L11e, Radio Service ON... PTT key intent ignored");
          return;
        }
        /* When Fenmezo UI Is Started , MotoLexKeyEvent Listener intercepts the Key Events, Need not process by PTT Key Intent */
        if (PocMisc.getInstance().isAppInit()) {
          PocLogger.log(tag, "For MOTO_LEX_L11 || MOTO_LEX_L11e, PTT key handled using keyEvent Listener");
          return;
        }
        PocLogger.log(tag, "For Lex 11 devices, Need to handle PTT key Intent as MotoLexKeyEventHandler is not init yet");
      }
      PocLogger.log(tag, PocLogger.kodPerfTag + "------- onReceive inent.getAction=" + intent.getAction());
      PocLogger.logSignal(PocLogger.systemPltTag, tag, PocLogger.kodPerfTag, "------- onReceive inent.getAction=" + intent.getAction());

      // Store the time stamp
      PocMisc.storeTimestamp();

      // Move the app to background on restart where the device needs it
      if (DeviceSpecificConfiguration.shouldMoveAppToBgOnRestart()) {
        // The return value is ignored. The call is kept only for its side effect of obtaining the
        // instance before the static setter runs.
        AppState.getAppState();
        AppState.setMoveAppToBackground(true);
      }

      // Handle the key event
      PttKeyEventProcessor keyEventProcessor = PttKeyEventProcessor.getInstance();
      // Both trailing arguments are null on the intent path.
      keyEventProcessor.handleKeyEvent(context, intent, null, null);

    } catch (Exception e) {
      PocLogger.logDebugFormat(tag, "Error!", e);
    }
  }
}
