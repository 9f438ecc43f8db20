package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;
import android.view.KeyEvent;

import obfuscated.AppPreferences;
import obfuscated.NetworkEvent;
import obfuscated.MainController;
import obfuscated.ListenerHub;
import obfuscated.KnobSession;
import obfuscated.NetworkStateManager;
import obfuscated.AppState;
import obfuscated.DeviceSettings;
import obfuscated.ClientConfig;
import obfuscated.Logger;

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
        Logger.info(TAG, "returning without handling as this is MOC client");
        return;
    }

    if(ClientConfig.isRadioClient && (ClientConfig.isRotaryKnobEnabled))
    {
        if(NetworkStateManager.getInstance().getState() != 2 && NetworkStateManager.getInstance().getState() == NetworkStateManager.downState)
        {
            if ((ListenerHub.Companion.getInstance().getNetworkListener()) != null)
                ListenerHub.Companion.getInstance().getNetworkListener().onNetworkEvent(NetworkEvent.ENUM_NW_DOWN);
            return;
        }
        if (intent.getAction().equals("com.fenmezo.intent.action.ROTARY_KNOB_CONNECTION"))
        {
          Logger.info(TAG, "ROTARY_KNOB_CONNECTION event");
          JSONArray array;
          try
          {
            array = new JSONArray();
            JSONObject json = new JSONObject();
            KeyEvent event = (KeyEvent)intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
            int connectionStatus = event.getAction();
            Logger.info(TAG, "connectionStatus is " + connectionStatus);
            if (connectionStatus == 0)
            {
              AppPreferences.getInstance().setRotaryKnobConnected(true);
              ((KnobSession.Holder) null)
              .getInstance().start();
              DeviceSettings.getInstance().setKnobAttached(true);
            }
            else
            {
              AppPreferences.getInstance().setRotaryKnobConnected(false);
              json.put("connectionStatus", connectionStatus);
              AppState.speakerKeyKnob = false;
              array.put(json);
              if (ClientConfig.isRadioClient)
                MainController.getInstance().getKnobHandler().onKnobConnectionChanged(array);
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
          Logger.info(TAG, "ROTARY_KNOB event");

          BaseBundle knobParams = intent.getExtras();
          try
          {
              JSONArray array = new JSONArray();
              JSONObject json = new JSONObject();
              String knobId = knobParams.getString("Intent.EXTRA_KNOB_ID");
              Logger.info(TAG, "knobID is " + knobId);

              if(knobId.equalsIgnoreCase("kyocera_speakerkey_knob"))
              {
                  AppState.speakerKeyKnob = true;
                  Logger.info(TAG, "knobID is true " + knobId);
              }

              int knobPosition = knobParams.getInt("Intent.EXTRA_KNOB_POSITION", -1);
              Logger.info(TAG, "knobPosition is " + knobPosition);

              json.put("knobID", knobId);
              json.put("knobPosition", knobPosition);

              KeyEvent event = (KeyEvent)intent.getParcelableExtra("android.intent.extra.KEY_EVENT");

              if(event!=null)
              {
                  int ratateAction = ((KeyEvent)intent.getParcelableExtra("android.intent.extra.KEY_EVENT")).getAction();
                  Logger.info(TAG, "rotateAction is " + ratateAction);
                  json.put("rotateAction", ratateAction);
              }

              array.put(json);
              MainController.getInstance().getKnobHandler().onKnobRotated(array);
          }
          catch (JSONException e)
          {
              e.printStackTrace();
          }
        }
     }
  }
}
