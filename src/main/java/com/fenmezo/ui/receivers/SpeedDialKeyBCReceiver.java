/*
 * Turns a speed-dial key broadcast into a speed-dial update and, when needed, brings the app to
 * the front. Handling first stops for MOC clients and when both speed-dial flags are off.
 * Otherwise the pressed number comes from the KeyEvent key code on devices whose model name
 * contains "RG", or from a "KEY_CODE" extra on other devices. That number selects one stored tel
 * URI from preferences, which is wrapped with its preference key in a single-element JSON array
 * and handed to the speed dial manager. If the URI is non-empty and the app is in the background,
 * the main activity is started; any exception ends handling with one error log.
 */
package com.fenmezo.ui.receivers;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import obfuscated.APIAgent;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.DroidApiManager;
import obfuscated.FeatureFlags2;
import obfuscated.LifecyclePlugin;
import obfuscated.PocLogger;
import obfuscated.PrefsUtil;
import obfuscated.AppState;
import obfuscated.UIController;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeedDialKeyBCReceiver extends BroadcastReceiver {

    /**
     * Only intents with exactly this action yield a key number; any other action leaves the number
     * null, which later produces an empty array.
     */
    public final String speedDialAction = "com.fenmezo.intent.action.speed_dial";
    public final String logTag = "com.fenmezo.ui.receivers.SpeedDialKeyBCReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        PocLogger.logDebug(logTag, "-------SpeedDialKeyBCReceiver onReceive---------" + intent.getAction());
        try {
            // MOC clients skip speed-dial handling entirely, before any feature flag is consulted.
            if (AppState.getInstance().isMocClient()) {
                PocLogger.logVerbose(logTag, "returning without handling as this is MOC client");
                return;
            }
            // Handling continues when either flag is on; it stops only when speed dial and speed
            // dial keys are both disabled.
            if ((!FeatureFlags2.speedDialEnabled) && !FeatureFlags2.speedDialKeysEnabled) {
                return;
            }
            PocLogger.logDebug(logTag, "-------SpeedDialKeyBCReceiver onReceive---------" + intent.getAction());
            if (intent.getAction() == null) {
                return;
            }
            String keyNumberStr = null;
            if (intent.getAction().equals(speedDialAction)) {

                // This is a case-sensitive substring test on the model name; these devices deliver
                // the key as a KeyEvent extra rather than a numeric extra.
                if (DeviceSpecificConfiguration.getDeviceModel().contains("RG")) {
                    // If this extra is absent, getKeyCode throws and the outer catch logs the
                    // error.
                    KeyEvent keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    PocLogger.logVerbose(logTag, "keyEvent.getKeyCode() = " + keyEvent.getKeyCode());
                    // Only the digit keys 1 to 9 are mapped and any other key code leaves
                    // keyNumberStr null, so the code 223 below can only arrive through the extras
                    // path.
                    switch (keyEvent.getKeyCode()) {
                        case KeyEvent.KEYCODE_1:
                            keyNumberStr = "1";
                            break;
                        case KeyEvent.KEYCODE_2:
                            keyNumberStr = "2";
                            break;
                        case KeyEvent.KEYCODE_3:
                            keyNumberStr = "3";
                            break;
                        case KeyEvent.KEYCODE_4:
                            keyNumberStr = "4";
                            break;
                        case KeyEvent.KEYCODE_5:
                            keyNumberStr = "5";
                            break;
                        case KeyEvent.KEYCODE_6:
                            keyNumberStr = "6";
                            break;
                        case KeyEvent.KEYCODE_7:
                            keyNumberStr = "7";
                            break;
                        case KeyEvent.KEYCODE_8:
                            keyNumberStr = "8";
                            break;
                        case KeyEvent.KEYCODE_9:
                            keyNumberStr = "9";
                            break;
                        default:
                            break;
                    }
                } else {
                    Bundle extras = intent.getExtras();
                    // String.valueOf turns an Integer or a String extra into the same text; for
                    // example, an int extra 7 becomes "7" and later the number 7.
                    if (extras != null && extras.containsKey("KEY_CODE"))
                        keyNumberStr = String.valueOf(extras.get("KEY_CODE"));
                    PocLogger.logVerbose(logTag, "str = " + "com.fenmezo.intent.action.speed_dial : " + keyNumberStr);
                }
            }
            // Each speed-dial slot is a string entry in this preferences file, keyed speedDialTwo
            // through speedDialNine, plus speedDialSOS.
            SharedPreferences pref = PrefsUtil.getSharedPreferences(context, context.getPackageName() + "_preferences_new");
            // Holds at most one object of the form {channelIndex, teluri}; it stays empty for a
            // null key, for key 0, or for any number without a case.
            JSONArray array = new JSONArray();

            if (keyNumberStr != null) {
                // A non-numeric extra makes parseInt throw, which the outer catch logs. Example:
                // KEY_CODE "4" gives 4, reads "speedDialFour", and the array becomes
                // [{"channelIndex":"speedDialFour","teluri":stored value or ""}].
                int key_number = Integer.parseInt(keyNumberStr);
                PocLogger.logVerbose(logTag, "Number pressed is = " + key_number);
                switch (key_number) {
                    // Returning here skips both the speed dial update and the app launch for key
                    // 1.
                    case 1: // speed dial 1 is not handled here
                        return;
                    case 223: //SOS
                        // A slot with nothing stored yields an empty teluri, which still reaches
                        // the manager but blocks the launch below.
                        String sosNumberUri = pref.getString("speedDialSOS", "");
                        JSONObject sosNumberObject = new JSONObject();
                        sosNumberObject.put("channelIndex", "speedDialSOS");
                        sosNumberObject.put("teluri", sosNumberUri);
                        array.put(sosNumberObject);
                        break;

                    case 2:
                        String speedDialTwoNumberUri = pref.getString("speedDialTwo", "");
                        JSONObject speedDialTwoNumberObject = new JSONObject();
                        speedDialTwoNumberObject.put("channelIndex", "speedDialTwo");
                        speedDialTwoNumberObject.put("teluri", speedDialTwoNumberUri);
                        array.put(speedDialTwoNumberObject);
                        break;

                    case 3:
                        String speedDialThreeNumberUri = pref.getString("speedDialThree", "");
                        JSONObject speedDialThreeNumberObject = new JSONObject();
                        speedDialThreeNumberObject.put("channelIndex", "speedDialThree");
                        speedDialThreeNumberObject.put("teluri", speedDialThreeNumberUri);
                        array.put(speedDialThreeNumberObject);
                        break;

                    case 4:
                        String speedDialFourNumberUri = pref.getString("speedDialFour", "");
                        JSONObject speedDialFourNumberObject = new JSONObject();
                        speedDialFourNumberObject.put("channelIndex", "speedDialFour");
                        speedDialFourNumberObject.put("teluri", speedDialFourNumberUri);
                        array.put(speedDialFourNumberObject);
                        break;

                    case 5:
                        String speedDialFiveNumberUri = pref.getString("speedDialFive", "");
                        JSONObject speedDialFiveNumberObject = new JSONObject();
                        speedDialFiveNumberObject.put("channelIndex", "speedDialFive");
                        speedDialFiveNumberObject.put("teluri", speedDialFiveNumberUri);
                        array.put(speedDialFiveNumberObject);
                        break;

                    case 6:
                        String speedDialSixNumberUri = pref.getString("speedDialSix", "");
                        JSONObject speedDialSixNumberObject = new JSONObject();
                        speedDialSixNumberObject.put("channelIndex", "speedDialSix");
                        speedDialSixNumberObject.put("teluri", speedDialSixNumberUri);
                        array.put(speedDialSixNumberObject);
                        break;

                    case 7:
                        String speedDialSevenNumberUri = pref.getString("speedDialSeven", "");
                        JSONObject speedDialSevenNumberObject = new JSONObject();
                        speedDialSevenNumberObject.put("channelIndex", "speedDialSeven");
                        speedDialSevenNumberObject.put("teluri", speedDialSevenNumberUri);
                        array.put(speedDialSevenNumberObject);
                        break;

                    case 8:
                        String speedDialEightNumberUri = pref.getString("speedDialEight", "");
                        JSONObject speedDialEightNumberObject = new JSONObject();
                        speedDialEightNumberObject.put("channelIndex", "speedDialEight");
                        speedDialEightNumberObject.put("teluri", speedDialEightNumberUri);
                        array.put(speedDialEightNumberObject);
                        break;

                    case 9:
                        String speedDialNineNumberUri = pref.getString("speedDialNine", "");
                        JSONObject speedDialNineNumberObject = new JSONObject();
                        speedDialNineNumberObject.put("channelIndex", "speedDialNine");
                        speedDialNineNumberObject.put("teluri", speedDialNineNumberUri);
                        array.put(speedDialNineNumberObject);
                        break;

                    // Unlisted numbers such as 0 or 10 leave the array empty.
                    default:

                        break;
                }
            } else {
                PocLogger.logVerbose(logTag, "Key Number Value is NULL!!!");
            }
            // The manager receives the array even when it is empty.
            if (!FeatureFlags2.skipSpeedDialUpdate)
                UIController.getInstance().getSpeedDialManager().updateSpeedDial(array);
            // The launch only happens for a non-empty stored URI while the app is not in the
            // foreground. With an empty array, getJSONObject(0) throws a JSONException and the
            // outer catch ends handling without a launch.
            if (array.getJSONObject(0).getString("teluri").equals("") || DroidApiManager.getInstance().isAppInForeground()) return;
            PocLogger.logVerbose(logTag, "-----------------Application in Backgroud Launching the app-------------");
            // This flag cuts only the launch; the speed dial update and the foreground check above
            // have already run.
            if (FeatureFlags2.skipAppLaunch) return;
            Intent launchIntent = new Intent(context, AppState.getMainActivityClass());
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.setAction(Intent.ACTION_MAIN);
            // setFlags replaces the value set two lines above, so this combined value is the one
            // used; NEW_TASK is needed because the start goes through the application context, not
            // an activity.
            launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            int flagActivity;
            // The extra tells the started activity whether the keyguard was locked at launch time:
            // 1 when locked, 21 otherwise.
            if (isDeviceLocked(context))
                flagActivity = 1;
            else
                flagActivity = 21;
            launchIntent.putExtra("flag_activity", flagActivity);
            context.getApplicationContext().startActivity(launchIntent);
            // After the launch, the lifecycle listener, when one is set, is sent state 1, but only
            // if the key press is not reported as already handled.
            if (FeatureFlags2.notifyKeyPress) {
                if (APIAgent.getInstance().isKeyPressHandled()) {
                    return;
                } else {
                    if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                        LifecyclePlugin.Instance.getInstance().getAppListener().notifyState(1);
                    }
                }
            }
        } catch (Exception ex) {
            // Every failure above, such as a missing key event, a non-numeric number or an empty
            // array, ends here with the same log line and is not rethrown.
            PocLogger.logError(logTag, "Exception during SPEEDDIALkeys onReceive");
        }
    }

    /**
     * Queries the KeyguardManager afresh on each call and logs the result; the class keeps no lock
     * state of its own.
     */
    public final boolean isDeviceLocked(Context context) {
        boolean isLocked = false;
        KeyguardManager myKM = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
        if (myKM.isKeyguardLocked()) {
            isLocked = true;
        }
        PocLogger.logDebug(logTag, "----------------isDeviceLock ::---------------" + isLocked);
        return isLocked;
    }
}
