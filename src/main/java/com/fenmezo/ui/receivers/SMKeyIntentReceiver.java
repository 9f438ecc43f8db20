/*
 * Maps several broadcast actions to a numeric SM key code and hands it to the UI controller's
 * callback listener as an "SM_KEY" user event. A send-message action uses the attached key event's
 * key code, the two callback-request actions use the fixed codes 1 and 2, and any other action
 * keeps -1. The action and key event fields are overwritten by each broadcast.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import obfuscated.UIController;
import obfuscated.PocLogger;

import org.json.JSONObject;

public class SMKeyIntentReceiver extends BroadcastReceiver
{
  public final String tag = "com.fenmezo.ui.receivers.SMKeyIntentReceiver";
  public String action = null;
  public KeyEvent keyEvent = null;

  @Override
  public void onReceive(Context context, Intent intent)
  {
    try {
      if(intent.getAction() != null)
      {
        this.action = intent.getAction();
        PocLogger.info(tag, "-------onReceive intent.getAction=" + this.action);
        // The listener receives -1 for an unmatched action, or for a send-message broadcast that
        // has no key event.
        int smKeyCode = -1;
        this.keyEvent = ((KeyEvent)intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT));

        if (this.action.equalsIgnoreCase("com.motorolasolutions.intent.action.SendPTxMessage"))
        {
          if(this.keyEvent != null)
            smKeyCode = this.keyEvent.getKeyCode();
        }
        else if(this.action.equalsIgnoreCase("com.fenmezo.intent.action.REQUEST_VOICE_CALLBACK"))
        {
          smKeyCode = 1;
        }
        else if(this.action.equalsIgnoreCase("com.fenmezo.intent.action.REQUEST_PRIORITY_VOICE_CALLBACK"))
        {
          smKeyCode = 2;
        }
        PocLogger.debug(tag, "smKeyCode: " + smKeyCode);

        JSONObject smKeyCodeInfo = new JSONObject();
        smKeyCodeInfo.put("smKeyCode", smKeyCode);

        JSONObject userEvent = new JSONObject();
        userEvent.put("eventType", "SM_KEY");

        // The event type and the code travel in two separate JSON objects; any exception on the
        // way is logged at error level and dropped.
        UIController.getInstance().getCallbackListener().onUserEvent(userEvent, smKeyCodeInfo);
      }
      else
        PocLogger.info(tag, "-------onReceive intent.getAction is null");
    } catch(Exception ex) {
      PocLogger.error(tag, "Error!", ex);
    }
  }
}
