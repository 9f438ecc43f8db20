/*
 * Reacts to rotary knob broadcasts by updating the knob connection state and passing knob data as
 * JSON arrays to the UI controller's knob handler. Nothing is done for a MOC client, or unless
 * both the radio-client and rotary-knob flags are set. While the service state equals downState,
 * the knob event is replaced by a network-down notice. Connection broadcasts set the connected
 * flags, and rotation broadcasts send one JSON object carrying the knob id, the position and, when
 * present, the rotate action.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.KeyEvent;

import obfuscated.AppState;
import obfuscated.CallEvent;
import obfuscated.UIController;
import obfuscated.UIController;
import obfuscated.KnobSession;
import obfuscated.ServiceState2;
import obfuscated.AppState;
import obfuscated.DeviceSettings;
import obfuscated.FeatureFlags2;
import obfuscated.PocLogger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RotaryKnobEventReceiver extends BroadcastReceiver
{
  private static final String TAG = "RotaryKnobEventReceiver";

  @Override
  public void onReceive(Context context, Intent intent)
  {
    if (AppState.getInstance().isMocClient())
    {
        PocLogger.info(TAG, "returning without handling as this is MOC client");
        return;
    }

    if(FeatureFlags2.radioClientEnabled && (FeatureFlags2.isRotaryKnobEnabled))
    {
        // When the state is downState, the knob input is dropped after the network listener, if
        // one is registered, is told the network is down.
        if(ServiceState2.getInstance().getState() != 2 && ServiceState2.getInstance().getState() == ServiceState2.downState)
        {
            if ((UIController.Companion.getInstance().getNetworkListener()) != null)
                UIController.Companion.getInstance().getNetworkListener().onNetworkEvent(CallEvent.ENUM_NW_DOWN);
            return;
        }
        if (intent.getAction().equals("com.fenmezo.intent.action.ROTARY_KNOB_CONNECTION"))
        {
          PocLogger.info(TAG, "ROTARY_KNOB_CONNECTION event");
          JSONArray array;
          try
          {
            array = new JSONArray();
            JSONObject json = new JSONObject();
            KeyEvent event = (KeyEvent)intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
            int connectionStatus = event.getAction();
            PocLogger.info(TAG, "connectionStatus is " + connectionStatus);
            // An action of 0 (KeyEvent.ACTION_DOWN) counts as connected, and any other value as
            // disconnected. Only the disconnect path calls the knob handler, with
            // [{"connectionStatus": value}], and clears speakerKeyKnob.
            if (connectionStatus == 0)
            {
              AppState.getInstance().setRotaryKnobConnected(true);
              ((KnobSession.Holder) null)
              .getInstance().start();
              DeviceSettings.getInstance().setKnobAttached(true);
            }
            else
            {
              AppState.getInstance().setRotaryKnobConnected(false);
              json.put("connectionStatus", connectionStatus);
              AppState.speakerKeyKnob = false;
              array.put(json);
              if (FeatureFlags2.radioClientEnabled)
                UIController.getInstance().getKnobHandler().onKnobConnectionChanged(array);
              DeviceSettings.getInstance().setKnobAttached(false);
            }
          }
          catch (JSONException e)
          {
            e.printStackTrace();
          }
        }
        else if (intent.getAction().equals("com.fenmezo.intent.action.ROTARY_KNOB"))
        {
          PocLogger.info(TAG, "ROTARY_KNOB event");

          BaseBundle knobParams = intent.getExtras();
          try
          {
              JSONArray array = new JSONArray();
              JSONObject json = new JSONObject();
              String knobId = knobParams.getString("Intent.EXTRA_KNOB_ID");
              PocLogger.info(TAG, "knobID is " + knobId);

              // Matching this id sets speakerKeyKnob; in this receiver only a disconnect broadcast
              // clears it again.
              if(knobId.equalsIgnoreCase("kyocera_speakerkey_knob"))
              {
                  AppState.speakerKeyKnob = true;
                  PocLogger.info(TAG, "knobID is true " + knobId);
              }

              // The position is -1 when the extra is absent, and the handler receives that -1 as
              // is.
              int knobPosition = knobParams.getInt("Intent.EXTRA_KNOB_POSITION", -1);
              PocLogger.info(TAG, "knobPosition is " + knobPosition);

              json.put("knobID", knobId);
              json.put("knobPosition", knobPosition);

              KeyEvent event = (KeyEvent)intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);

              // rotateAction is added only when a key event is attached; without one the array is
              // just [{"knobID": id, "knobPosition": position}].
              if(event!=null)
              {
                  int ratateAction = ((KeyEvent)intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT)).getAction();
                  PocLogger.info(TAG, "rotateAction is " + ratateAction);
                  json.put("rotateAction", ratateAction);
              }

              array.put(json);
              UIController.getInstance().getKnobHandler().onKnobRotated(array);
          }
          catch (JSONException e)
          {
              e.printStackTrace();
          }
        }
     }
  }
}
