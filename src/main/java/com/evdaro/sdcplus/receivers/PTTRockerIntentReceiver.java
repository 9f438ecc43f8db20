/*
 * Turns channel-rocker and knob broadcasts into NEXT/PREV calls on the app's key handler, or into
 * JavaScript calls on the web bridge, but only when a radio client is configured and the main
 * screen is showing. onReceive first applies three guards, then picks one of three decoding paths
 * by device. Key-event devices read a KeyEvent extra and map its up/down action to the
 * "true"/"false" argument of onKey. Most other models treat each broadcast as a whole press and
 * also pass zone and channel numbers to the bridge. The three listed models read a KeyEvent like
 * the first path, but they ignore actions that match neither button. Every path that runs to its
 * end flushes the action queue.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.fenmezo.platform.MotoLexPTTDevices;

import obfuscated.ActionDispatcher;
import obfuscated.AppController;
import obfuscated.AudioConfig;
import obfuscated.FeatureFlags;
import obfuscated.Logger;
import obfuscated.WebScriptBridge;

/**
 * An event receiver that can receive the rocker keys associated with Direct Control.
 */
public class PTTRockerIntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyEvent keyEvent;

        // The action is logged before any guard, so broadcasts that are dropped below still show
        // up in the log.
        Logger.log(PTTRockerIntentReceiver.class.getName(),"-------PTTRockerIntentReceiver "+ intent.getAction());

        // On key-event devices the broadcast is dropped whenever the platform radio service
        // reports on, so neither onKey nor the bridge is called.
        if (AudioConfig.usesKeyEvents() && MotoLexPTTDevices.getInstance().isRadioServiceOn()) {
            Logger.log(PTTRockerIntentReceiver.class.getName(), "MOTO_LEX_L11 devices if Radio Service ON... key action ignored");
            return;
        }

        // FeatureFlags.isRadioClient is a static flag read on each broadcast; while it is false
        // every action is ignored, including zone and channel changes.
        if(!FeatureFlags.isRadioClient){
            Logger.log(PTTRockerIntentReceiver.class.getName(),"------- isRadioClient" + FeatureFlags.isRadioClient + " Hence not handling");
            return;
        }


        //To avoid action if app is not in main screen
        if(!AppController.getInstance().isMainScreenActive()) {
            Logger.log(PTTRockerIntentReceiver.class.getName(), "------- App is not in Main screen so Returing---");
            return;
        }

        // Any exception thrown below, such as one from a missing extra, is caught at the end, and
        // the queue flush is then skipped.
        try {
            // A null action matches no branch and would throw on equalsIgnoreCase, so the method
            // returns here, before the flush.
            if (intent.getAction() == null) {
                return;
            }

            // Key-event path: the action string only chooses NEXT or PREV; any action other than
            // the NEXT button, including one that is not a rocker action, is handled as PREV.
            if (AudioConfig.usesKeyEvents()) {
                keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                Logger.log(PTTRockerIntentReceiver.class.getName(), "------- onReceive inent.getAction=" + intent.toString());
                Logger.log(PTTRockerIntentReceiver.class.getName(), "---KeyCode:" + keyEvent.getAction());

                //-- If the action is broadcast change channels
                if (intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.ACTION_BUTTON_NEXT")) {
                    // ACTION_UP maps to onKey(..., "true") and every other key action to "false".
                    // A single press therefore gives "false" and then "true", spread over two
                    // broadcasts.
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for Next : Action UP");
                        AppController.getInstance().getKeyHandler().onKey("NEXT","true");
                    }
                    else{
                        Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for Next : Action Down");
                        AppController.getInstance().getKeyHandler().onKey("NEXT","false");
                    }
                } else {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for PREV : Action UP");
                        AppController.getInstance().getKeyHandler().onKey("PREV","true");
                    } else {
                        Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for PREV : Action Down");
                        AppController.getInstance().getKeyHandler().onKey("PREV","false");
                    }
                }
            } else if (!AudioConfig.getDeviceModel().contains("EVOLVE") && !AudioConfig.getDeviceModel().contains("IQN 5000") && !AudioConfig.getDeviceModel().contains("MSLB-MKZ") ) {

                // Both the platform channel-next action and the NEXT button count as NEXT. The
                // press is emulated by calling onKey with "false" and then "true", in that order,
                // so the handler sees a down followed by an up.
                if (intent.getAction().equalsIgnoreCase("android.intent.action.PTT.CHANNEL.next") || intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.ACTION_BUTTON_NEXT")) {
                    Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for Next : false");
                    AppController.getInstance().getKeyHandler().onKey("NEXT","false");
                    Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for Next : true");
                    AppController.getInstance().getKeyHandler().onKey("NEXT","true");
                } else if (intent.getAction().equalsIgnoreCase("android.intent.action.PTT.CHANNEL.prev") || intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.ACTION_BUTTON_PREVIOUS")) {
                    Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for PREV : false");
                    AppController.getInstance().getKeyHandler().onKey("PREV", "false");
                    Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for PREV : true");
                    AppController.getInstance().getKeyHandler().onKey("PREV", "true");
                }else if(intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.PTT.ZONE")) {
                    //Get the extras
                    Bundle extras = intent.getExtras();
                    // getExtras returns null when the intent has no extras, and the exception
                    // lands in the catch. A missing "id" key yields 0, so knobZoneChanged(0) is
                    // sent.
                    int zoneNumber = extras.getInt("id");

                    Logger.log(this.getClass().getName(), "zoneNumber: " + zoneNumber);
                    // The int is written in decimal with no quoting. For example, id 3 gives
                    // "javascript: PlatformSpec.knobZoneChanged(3)".
                    String command = "javascript: " + "PlatformSpec.knobZoneChanged(" + zoneNumber + ")";
                    WebScriptBridge.getInstance().evaluate(command);
                } else if(intent.getAction().equalsIgnoreCase("android.intent.action.PTT.CHANNEL") || intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.PTT.CHANNEL")) {
                    //Get the extras
                    Bundle extras = intent.getExtras();
                    // Handled like the zone case: id 12 becomes knobChannelChanged(12), and a
                    // missing "id" becomes 0.
                    int channnelNumber = extras.getInt("id");
                    Logger.log(this.getClass().getName(), "channnelNumber: " + channnelNumber);
                    String command = "javascript: " + "PlatformSpec.knobChannelChanged(" + channnelNumber + ")";
                    WebScriptBridge.getInstance().evaluate(command);
                }
            }else { //EVOLVE //IQN 5000 MSLB-MKZ
                // On the three listed models a missing KeyEvent ends processing before the flush.
                // Unlike the first path, an action that matches neither button does nothing here.
                keyEvent = intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                if(keyEvent == null)
                    return;
                Logger.log(PTTRockerIntentReceiver.class.getName(), "---KeyCode for device:" + keyEvent.getAction());

                //-- If the action is broadcast change channels
                if (intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.ACTION_BUTTON_NEXT")) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for Next : Action UP");
                        AppController.getInstance().getKeyHandler().onKey("NEXT","true");
                    }
                    else{
                        Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for Next : Action Down");
                        AppController.getInstance().getKeyHandler().onKey("NEXT","false");
                    }
                } else if (intent.getAction().equalsIgnoreCase("com.fenmezo.intent.action.ACTION_BUTTON_PREVIOUS")) {
                    if (keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for PREV : Action UP");
                        AppController.getInstance().getKeyHandler().onKey("PREV","true");
                    } else {
                        Logger.logEvent(Logger.CATEGORY, Logger.LEVEL, Logger.SOURCE, "CALLED rockerFunctionKeyPress for PREV : Action Down");
                        AppController.getInstance().getKeyHandler().onKey("PREV","false");
                    }
                }
            }
            //Force dispatching of queued actions
            ActionDispatcher.instance.getQueue().flush();
        } catch (Exception e) {
            // A failure anywhere after the guards skips the flush, so any actions queued during
            // this run wait for a later flush.
            e.printStackTrace();
        }
    }
}
