/*
 * Turns a speed-dial hardware key broadcast into a slot lookup. It works out which digit was
 * pressed and reads that slot's stored telephone URI from the app's shared preferences. It then
 * hands the result to the web layer as a JSON array through WebScriptBridge. When the slot holds a
 * non-empty URI and the app is not in the foreground, it also starts StartupActivity, marking
 * whether the device was locked, and may set a launch action on AppController. Nothing happens
 * unless at least one of the two feature flags is on, and any failure is caught and logged as a
 * warning.
 */
package com.evdaro.sdcplus.receivers;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;

import com.evdaro.sdcplus.StartupActivity;

import obfuscated.AudioConfig;
import obfuscated.AppController;
import obfuscated.AppSessionState;
import obfuscated.CallManager;
import obfuscated.FeatureFlags;
import obfuscated.Logger;
import obfuscated.PreferenceStore;
import obfuscated.WebScriptBridge;

import org.json.JSONArray;
import org.json.JSONObject;

public class SpeedDialKeyBCReceiver extends BroadcastReceiver {

    /**
     * Reads the keyguard lock state from KeyguardManager and logs it; onReceive uses the result to
     * choose the flag_activity extra for the launch intent.
     */
    public final boolean isDeviceLocked(Context context) {
        boolean isKeyguardLocked = ((KeyguardManager) context.getSystemService("keyguard")).isKeyguardLocked();
        Logger.debug(SpeedDialKeyBCReceiver.class.getName(), "----------------isDeviceLock ::---------------" + isKeyguardLocked);
        return isKeyguardLocked;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Logger.debug(SpeedDialKeyBCReceiver.class.getName(), "-------SpeedDialKeyBCReceiver onReceive---------" + intent.getAction());
        try {
            // Either flag is enough to handle the key; with both off, the broadcast is ignored
            // after the first log line.
            if (FeatureFlags.hardwareKeysEnabled || FeatureFlags.speedDialEnabled) {
                Logger.debug(SpeedDialKeyBCReceiver.class.getName(), "-------SpeedDialKeyBCReceiver onReceive---------" + intent.getAction());
                if (intent.getAction() == null) {
                    return;
                }
                // Stays null for any other action, a missing KEY_CODE extra or an unmatched key
                // code, which leads to the NULL log below and an empty data array.
                String keyNumber = null;
                if (intent.getAction().equals("com.fenmezo.intent.action.speed_dial")) {
                    // Devices whose model string contains "RG" deliver a KeyEvent instead of a
                    // KEY_CODE extra; codes 8 to 16 map in order onto digits 1 to 9, so code 12
                    // gives "5" and any other code leaves keyNumber null.
                    if (AudioConfig.getDeviceModel().contains("RG")) {
                        // A missing KEY_EVENT extra leaves keyEvent null, and the
                        // NullPointerException on the next line ends in the outer catch.
                        KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                        Logger.debug(SpeedDialKeyBCReceiver.class.getName(), "keyEvent.getKeyCode() = " + keyEvent.getKeyCode());
                        switch (keyEvent.getKeyCode()) {
                            case 8:
                                keyNumber = "1";
                                break;
                            case 9:
                                keyNumber = "2";
                                break;
                            case 10:
                                keyNumber = "3";
                                break;
                            case 11:
                                keyNumber = "4";
                                break;
                            case 12:
                                keyNumber = "5";
                                break;
                            case 13:
                                keyNumber = "6";
                                break;
                            case 14:
                                keyNumber = "7";
                                break;
                            case 15:
                                keyNumber = "8";
                                break;
                            case 16:
                                keyNumber = "9";
                                break;
                        }
                    } else {
                        Bundle extras = intent.getExtras();
                        if (extras != null && extras.containsKey("KEY_CODE")) {
                            // The extra is turned into a string whatever its type, so it must hold
                            // digits for the parseInt below; anything else throws
                            // NumberFormatException, which the outer catch handles.
                            keyNumber = String.valueOf(extras.get("KEY_CODE"));
                        }
                        String keyLog = "com.fenmezo.intent.action.speed_dial : " + keyNumber;
                        Logger.debug(SpeedDialKeyBCReceiver.class.getName(), "str = " + keyLog);
                    }
                }
                // Slot URIs live in the "<package>_preferences_new" store under keys speedDialTwo
                // to speedDialNine and speedDialSOS; an unset slot reads as an empty string.
                SharedPreferences preferences = PreferenceStore.getPreferences(context, context.getPackageName() + "_preferences_new");
                JSONArray speedDialData = new JSONArray();
                String telUri = "";
                if (keyNumber != null) {
                    int parseInt = Integer.parseInt(keyNumber);
                    Logger.debug(SpeedDialKeyBCReceiver.class.getName(), "Number pressed is = " + parseInt);
                    // Digit 1 has no slot here, so handling ends before anything is sent to the
                    // web layer.
                    if (parseInt == 1) {
                        return;
                    }
                    // At most one entry is added: 2 to 9 each pick their own slot, and values
                    // outside that range fall through without adding one.
                    if (parseInt != 2) {
                        if (parseInt == 3) {
                            telUri = preferences.getString("speedDialThree", "");
                            JSONObject entry = new JSONObject();
                            entry.put("channelIndex", "speedDialThree");
                            entry.put("teluri", telUri);
                            speedDialData.put(entry);
                        } else if (parseInt == 4) {
                            telUri = preferences.getString("speedDialFour", "");
                            JSONObject entry = new JSONObject();
                            entry.put("channelIndex", "speedDialFour");
                            entry.put("teluri", telUri);
                            speedDialData.put(entry);
                        } else if (parseInt == 5) {
                            telUri = preferences.getString("speedDialFive", "");
                            JSONObject entry = new JSONObject();
                            entry.put("channelIndex", "speedDialFive");
                            entry.put("teluri", telUri);
                            speedDialData.put(entry);
                        } else if (parseInt == 6) {
                            telUri = preferences.getString("speedDialSix", "");
                            JSONObject entry = new JSONObject();
                            entry.put("channelIndex", "speedDialSix");
                            entry.put("teluri", telUri);
                            speedDialData.put(entry);
                        } else if (parseInt == 7) {
                            telUri = preferences.getString("speedDialSeven", "");
                            JSONObject entry = new JSONObject();
                            entry.put("channelIndex", "speedDialSeven");
                            entry.put("teluri", telUri);
                            speedDialData.put(entry);
                        } else if (parseInt == 8) {
                            telUri = preferences.getString("speedDialEight", "");
                            JSONObject entry = new JSONObject();
                            entry.put("channelIndex", "speedDialEight");
                            entry.put("teluri", telUri);
                            speedDialData.put(entry);
                        } else if (parseInt == 9) {
                            telUri = preferences.getString("speedDialNine", "");
                            JSONObject entry = new JSONObject();
                            entry.put("channelIndex", "speedDialNine");
                            entry.put("teluri", telUri);
                            speedDialData.put(entry);
                        }
                    } else {
                        telUri = preferences.getString("speedDialTwo", "");
                        JSONObject entry = new JSONObject();
                        entry.put("channelIndex", "speedDialTwo");
                        entry.put("teluri", telUri);
                        speedDialData.put(entry);
                    }
                    // 223 matches none of the digit branches above, so the SOS slot is its only
                    // entry; for example, KEY_CODE 223 reads speedDialSOS.
                    if (parseInt == 223) {
                        telUri = preferences.getString("speedDialSOS", "");
                        JSONObject entry = new JSONObject();
                        entry.put("channelIndex", "speedDialSOS");
                        entry.put("teluri", telUri);
                        speedDialData.put(entry);
                    }
                } else {
                    Logger.debug(SpeedDialKeyBCReceiver.class.getName(), "Key Number Value is NULL!!!");
                }
                // The web callback gets the array even when it is empty, before the checks below
                // run.
                WebScriptBridge.getInstance().runScript("javascript:AppSettingsCB.makeSpeedDialDataCB(" + speedDialData + ")");
                // Only the first entry is checked; an empty array makes getJSONObject(0) throw
                // JSONException, so the launch is skipped and the outer catch logs a warning.
                boolean isEmpty = speedDialData.getJSONObject(0).getString("teluri").equals("");
                // A configured slot brings the app up only when it is not already in the
                // foreground, and launchSuppressed blocks the launch entirely.
                if (!isEmpty && !AppSessionState.getInstance().isAppInForeground()) {
                    Logger.debug(SpeedDialKeyBCReceiver.class.getName(), "-----------------Application in Backgroud Launching the app-------------");
                    if (!FeatureFlags.launchSuppressed) {
                        Intent launchIntent = new Intent(context, StartupActivity.class);
                        launchIntent.setFlags(67108864);
                        launchIntent.setAction("android.intent.action.MAIN");
                        // setFlags replaces the whole flag set, so the value given here is the one
                        // the launch carries.
                        launchIntent.setFlags(335544320);
                        // The started activity receives 1 when the keyguard is locked and 21
                        // otherwise.
                        if (isDeviceLocked(context)) {
                            launchIntent.putExtra("flag_activity", 1);
                        } else {
                            launchIntent.putExtra("flag_activity", 21);
                        }
                        context.getApplicationContext().startActivity(launchIntent);
                        // The launch action is set only when the feature is enabled and
                        // CallManager reports no busy call.
                        if (FeatureFlags.launchActionEnabled && !CallManager.getInstance().isBusy()) {
                            AppController.getInstance().setLaunchAction(1);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception here, including the parse and JSON failures above, is swallowed after
            // a warning, so the broadcast never propagates an error.
            Logger.warn(SpeedDialKeyBCReceiver.class.getName(), "Exception during SPEEDDIALkeys onReceive");
        }
    }
}
