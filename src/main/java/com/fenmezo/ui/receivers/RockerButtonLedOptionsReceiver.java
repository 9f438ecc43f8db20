/*
 * Turns LED menu option broadcasts into actions on the PTT LED settings, the zone group listener
 * and the LED display. It reads the option id and key extras, then drops the broadcast unless the
 * radio-client flag is set. It then runs each option check in turn; none returns early, so one
 * intent can match several checks. While an emergency is active, entries that would open or change
 * settings instead show the localized emergency text or move the LED display back one level. A
 * key-info extra is also forwarded as a JSON event to the UI controller.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.FeatureFlags2;
import obfuscated.EmrgCallsManager;
import obfuscated.PttLedSettings;
import obfuscated.Localization;
import obfuscated.PocLogger;
import obfuscated.UIController;
import obfuscated.AppState;
import obfuscated.LedDisplayController;
import obfuscated.ZoneMessageState;

import org.json.JSONObject;

public class RockerButtonLedOptionsReceiver extends BroadcastReceiver
{
  /**
   * Reassigned from PttLedSettings.getInstance() on every broadcast that has an action, so the
   * option handlers below always call the current singleton.
   */
  public PttLedSettings optionsManager = null;

  public RockerButtonLedOptionsReceiver()
  {
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    // Any exception raised while handling is logged and dropped by the catch at the end, so a
    // broadcast never propagates an error out of onReceive.
    try
    {
      String action,optionId,key;
      if (intent.getAction() != null)
      {
        PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "-------RockerButtonLedOptionsReceiver " + intent.getAction());
        action = intent.getAction();
        this.optionsManager = PttLedSettings.getInstance();
        optionId = null;
        key = null;
        // The option id picks which handler below runs, and the key names the button; most
        // handlers act only when the key equals "SELECT", ignoring case.
        if (intent.hasExtra("msi.intent.extra.option.id"))
        {
          optionId = intent.getStringExtra("msi.intent.extra.option.id");
          PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "-------extraOptionsID " + optionId);
        }
        if (intent.hasExtra("msi.intent.extra.key"))
        {
          key = intent.getStringExtra("msi.intent.extra.key");
          PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "-------extraKey " + key);
        }
      }
      else
      {
        PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "-------RockerButtonLedOptionsReceiver Null Intent");
        return;
      }

      // This check comes after the extras are logged, so broadcasts that are ignored still show in
      // the log what arrived.
      if(!FeatureFlags2.radioClientEnabled)
      {
          PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "------- isRadioClient" + FeatureFlags2.radioClientEnabled + " Hence not handling");
          return;
      }

      // Only this action is acted on; any other action with the flag set passes through with
      // nothing done.
      if (action.equalsIgnoreCase( "com.mcx.intent.action.PTT_LED_OPTIONS_INFO"))
      {
        // Opening the zone list is blocked during an emergency; the display shows the localized
        // "emrg_active" text instead.
        if(optionId.equalsIgnoreCase("ZONES_ID") && key.equalsIgnoreCase("SELECT"))
        {
            PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "CALLED "+"ZONES_ID"+" for Select : Action UP");
            if(EmrgCallsManager.emrgState)
            {
                String emrhActiveTXT = Localization.getInstance().getString("emrg_active");
                LedDisplayController.getInstance().drawMessage("", emrhActiveTXT, true);
            }
            else
            {
                // The group listener is cast to ZoneMessageState, so whatever is registered as
                // group listener must implement it for zones to be shown.
                if (UIController.getInstance().getGroupListener() != null)
                    ((ZoneMessageState) UIController.getInstance().getGroupListener()).showZones();
            }
        }

        PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "EmrgCallsManager.isEmrgState "+ EmrgCallsManager.emrgState);

        // Unlike the other id checks, contains is case-sensitive and matches any id holding
        // "Zone_", such as "Zone_3". The LED display is exited with 0 before any selection.
        if(optionId.contains("Zone_") && key.equalsIgnoreCase("SELECT"))
        {
            PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "CALLED "+"Zones Id for Select : Action UP= "+ optionId);
            LedDisplayController.getInstance().exit(0);
            // The id is compared with underscores turned into spaces, so "Zone_3" is checked
            // against a currentZone of "Zone 3". Reselecting the active zone only closes the
            // display, and selectZone still receives the underscored id.
            if(!AppState.currentZone.equals(optionId.replace("_"," ")))
                if (UIController.getInstance().getGroupListener() != null)
                    ((ZoneMessageState) UIController.getInstance().getGroupListener()).selectZone(optionId);

        }

        if(optionId.equalsIgnoreCase("PTT_ID") && key.equalsIgnoreCase("SELECT"))
        {
            PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "CALLED "+"PTT_ID"+" for Select");
            if(EmrgCallsManager.emrgState)
            {
                String emrhActiveTXT = Localization.getInstance().getString("emrg_active");
                LedDisplayController.getInstance().drawMessage("", emrhActiveTXT, true);
            }
            else
                this.optionsManager.loadPttOptions();
        }

        // For these three entries, emergency state wins over the key: any key exits the display
        // with 1. Outside an emergency, only SELECT updates the selection.
        if(optionId.equalsIgnoreCase("ANN_ID") || optionId.equalsIgnoreCase("NT_ID") || optionId.equalsIgnoreCase("TR_ID"))
        {
          if(EmrgCallsManager.emrgState)
          {
              PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "BACK_ONE_LEVEL returned" + " isEmrgState " + EmrgCallsManager.emrgState + " extraOptionsID " + optionId);
              LedDisplayController.getInstance().exit(1);
          }
          else if (key.equalsIgnoreCase("SELECT"))
          {
              PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "CALLED "+optionId+" for Select");
              this.optionsManager.updateSelection(optionId);
          }
        }

        // Same emergency guard as the entries above, but a SELECT goes to toggleSelection instead.
        if (optionId.equalsIgnoreCase("Scan_ID") || optionId.equalsIgnoreCase("WIFI_ID"))
        {
          if(EmrgCallsManager.emrgState)
          {
              PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "BACK_ONE_LEVEL returned" + " isEmrgState " + EmrgCallsManager.emrgState + " extraOptionsID " + optionId);
              LedDisplayController.getInstance().exit(1);
          }
          else if (key.equalsIgnoreCase("SELECT"))
          {
              PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "CALLED "+optionId+" for Select");
              this.optionsManager.toggleSelection(optionId);
          }
        }

        // Same emergency guard again; a SELECT shows the entry's text through showSelectionText.
        if (optionId.equalsIgnoreCase("Name_ID") || optionId.equalsIgnoreCase("Number_ID") || optionId.equalsIgnoreCase("About_ID"))
        {
          if(EmrgCallsManager.emrgState)
          {
              PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "BACK_ONE_LEVEL returned" + " isEmrgState " + EmrgCallsManager.emrgState + " extraOptionsID " + optionId);
              LedDisplayController.getInstance().exit(1);
          }
          else if (key.equalsIgnoreCase("SELECT"))
          {
              PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "CALLED "+optionId+" for Select");
              this.optionsManager.showSelectionText(optionId);
          }
        }

        // The numbered sub-entries have no emergency guard. Each family goes to its own selector:
        // ANN_n to selectPttChannel, NT_n to selectPttNetwork, TR_n to selectPttTr.
        if (optionId.equalsIgnoreCase("ANN_1") || optionId.equalsIgnoreCase("ANN_2") || optionId.equalsIgnoreCase("ANN_3") || optionId.equalsIgnoreCase("ANN_4"))
        {
            if (key.equalsIgnoreCase("SELECT"))
            {
                PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "CALLED "+optionId+" for Select");
                this.optionsManager.selectPttChannel(optionId);
            }
        }

        if (optionId.equalsIgnoreCase("NT_1") || optionId.equalsIgnoreCase("NT_2") || optionId.equalsIgnoreCase("NT_3") || optionId.equalsIgnoreCase("NT_4"))
        {
            if(key.equalsIgnoreCase("SELECT"))
            {
                PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "CALLED "+optionId+" for Select");
                this.optionsManager.selectPttNetwork(optionId);
            }
        }

        if (optionId.equalsIgnoreCase("TR_1") || optionId.equalsIgnoreCase("TR_2") || optionId.equalsIgnoreCase("TR_3") || optionId.equalsIgnoreCase("TR_4"))
        {
            if(key.equalsIgnoreCase("SELECT"))
            {
                PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "CALLED "+optionId+" for Select");
              this.optionsManager.selectPttTr(optionId);
            }
        }

        // Runs after all option checks, whatever they matched. Key is reused to hold the info
        // value, giving for example {"alertID": optionId, "optionSelected": info}.
        if (intent.hasExtra("msi.intent.extra.key.info"))
        {
          JSONObject json = new JSONObject();
          key = intent.getStringExtra("msi.intent.extra.key.info");
          json.put("alertID", optionId);
          json.put("optionSelected", key);
          PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "Calling handleLEDDialog with alertID:" + optionId + "key as:" + key);
          UIController.getInstance().onJsonEvent(json);
        }
      }
    }
    catch (Exception e)
    {
        PocLogger.info("com.fenmezo.ui.receivers.RockerButtonLedOptionsReceiver", "-------RockerButtonLedOptionsReceiver Exception " + e.getMessage());
        e.printStackTrace();
    }
  }
}
