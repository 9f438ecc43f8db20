/*
 * Handles PTT selected-index broadcasts sent under two action names. It reports the index with the
 * current flip state to the callback listener, then brings the main activity to the front. The
 * launch is skipped while the launch-disabled flag is set. The launch listener is told afterwards
 * only when notifyOnLaunch is set and launch is not suppressed.
 */
package com.fenmezo.ui.receivers;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BaseBundle;

import obfuscated.AppState;
import obfuscated.UIController;
import obfuscated.DroidApiManager;
import obfuscated.UIController;
import obfuscated.AppState;
import obfuscated.FeatureFlags2;
import obfuscated.PocLogger;

import org.json.JSONException;
import org.json.JSONObject;

public class SelectedIndexIntentReceiver extends BroadcastReceiver
{

  /**
   * Set by each onReceive; launchActivity falls back to the DroidApiManager context only when this
   * is still null.
   */
  public Context context;

  public final void launchActivity()
  {
      if (!FeatureFlags2.isLaunchDisabled)
      {
        if (this.context == null)
          this.context = DroidApiManager.getContext();
        Intent intent = new Intent(this.context, AppState.getMainActivityClass());
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setAction(Intent.ACTION_MAIN);
        // setFlags replaces rather than adds, so the intent ends with NEW_TASK and CLEAR_TOP;
        // NEW_TASK is needed to start an activity from a receiver's context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        KeyguardManager keyguardManager = (KeyguardManager)this.context.getSystemService(Context.KEYGUARD_SERVICE);
        // The activity receives flag_activity 1 while the keyguard is locked and 21 otherwise.
        if (keyguardManager.isKeyguardLocked())
          intent.putExtra("flag_activity", 1);
        else
          intent.putExtra("flag_activity", 21);
        this.context.startActivity(intent);
        if ((FeatureFlags2.notifyOnLaunch) && (!AppState.getInstance().isLaunchSuppressed()))
        {
          if (UIController.Companion.getInstance().getLaunchListener() != null)
            UIController.Companion.getInstance().getLaunchListener().onLaunch(1);
        }
      }
  }

  @Override
  public void onReceive(Context context, Intent intent)
  {
    this.context = context;
    if (intent.getAction() == null)
      return;
    String action = intent.getAction();

    PocLogger.info("SelectedIndexIntent", "..Action Received..." + action);

    if ((action.equalsIgnoreCase("com.kyocera.intent.action.PTT_SELECTED_INDEX"))|| (action.equalsIgnoreCase("com.fenmezo.intent.action.PTT_SELECTED_INDEX")))
    {
      BaseBundle extras = intent.getExtras();
      JSONObject json = new JSONObject();
      try
      {
        PocLogger.info("SelectedIndexIntent", "Selcted Index Received from Intent " + extras.getInt("EXTRA_PTT_SELECTED_INDEX"));
        json.put("flipState", AppState.flipState);
        // Bundle.getInt gives 0 when the extra is absent. The listener gets the JSON as a string,
        // for example {"flipState": state, "selectedIndex": 2}.
        json.put("selectedIndex", extras.getInt("EXTRA_PTT_SELECTED_INDEX"));
        UIController.getInstance().getCallbackListener().onSelectedIndexChanged("" + json.toString());
        // The launch runs only after the listener call completes; a JSONException skips it.
        launchActivity();
      }
      catch (JSONException e)
      {
        e.printStackTrace();
      }
    }
  }
}
