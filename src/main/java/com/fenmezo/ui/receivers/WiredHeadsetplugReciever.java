/*
 * Tracks wired headset plug and unplug broadcasts through one shared instance. On plug it records
 * the connected state in DroidApiManager and AppState, has SpeakerSettingsManager re-check the
 * audio route, notifies the optional observer, and adds the headset as a PTT key source. It also
 * starts a loop that re-registers HeadsetControlEventReceiver for media buttons once a second;
 * unplug undoes these steps. The loop shares the handler, the static context and the
 * mediaRegistered flag with the register and unregister methods.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import com.fenmezo.ui.HeadsetControlEventReceiver;

import obfuscated.DeviceSpecificConfiguration;
import obfuscated.DroidApiManager;
import obfuscated.EarPieceStateObserver;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.PttKeyManager;
import obfuscated.PttKeySource;
import obfuscated.AppState;
import obfuscated.SpeakerSettingsManager;
import obfuscated.WiredHeadsetState;

public class WiredHeadsetplugReciever extends BroadcastReceiver {

    public EarPieceStateObserver listener = null;
    /**
     * Created eagerly; because the constructor is private, getInstance is the only way to reach
     * this instance.
     */
    public static final WiredHeadsetplugReciever instance = new WiredHeadsetplugReciever();
    /**
     * Static so the runnable can read it through getAppContext; each registerForMediaButton call
     * sets it again.
     */
    public static Context appContext;
    public boolean mediaRegistered = false;
    public Handler handler = null;

    private WiredHeadsetplugReciever() {
    }

    public static WiredHeadsetplugReciever getInstance() {
        return instance;
    }

    public void setListener(EarPieceStateObserver listener) {
        this.listener = listener;
    }

    public final void registerForMediaButton(Context context) {
        appContext = context.getApplicationContext();
        if (!mediaRegistered) {
            // The no-argument Handler binds to the calling thread's Looper, so this must be called
            // on a thread that has one.
            handler = new Handler();
            handler.removeCallbacks(mediaButtonRunnable);
            // A zero delay posts the first registration to the next pass of the loop; the runnable
            // then reposts itself every 1000 ms.
            boolean check = handler.postDelayed(mediaButtonRunnable, 0);
            // Blocks a second loop on repeated plug events until unregisterForMediaButton resets
            // the flag.
            mediaRegistered = true;
            PocLogger.logDebug("com.fenmezo.ui.receivers.WiredHeadsetplugReciever", "------------registerForMediaButton this will run every Sec?----------" + check);
        }
    }


    public final void unregisterForMediaButton() {
        PocLogger.logDebug("com.fenmezo.ui.receivers.WiredHeadsetplugReciever", "------------unRegisterForMediaButton ----------");
        // Before any registration the handler is null, so this only logs.
        if (handler != null) {
            handler.removeCallbacks(mediaButtonRunnable);
            mediaRegistered = false;
        }
    }

    public final Runnable mediaButtonRunnable = new Runnable() {
        public void run() {
            Context context = getAppContext();
            // Returning here ends the loop without reposting while mediaRegistered stays true, so
            // a new loop needs an unregister first.
            if (context == null) {
                PocLogger.logDebug("com.fenmezo.ui.receivers.WiredHeadsetplugReciever", "------------mediaRunnable: Context is null ----------");
                return;
            } else {
                AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                audioManager.registerMediaButtonEventReceiver(new ComponentName(context.getPackageName(), HeadsetControlEventReceiver.class.getName()));
            }
            // Reposts through the outer instance's current handler, so removeCallbacks on that
            // handler is what stops the cycle.
            getHandler(WiredHeadsetplugReciever.this).postDelayed(this, 1000);
        }
    };

    public static Handler getHandler(WiredHeadsetplugReciever instance) {
        return instance.handler;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public void clearListener() {
        if (listener != null) {
            listener = null;
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (action == null) {
                PocLogger.logDebug("com.fenmezo.ui.receivers.WiredHeadsetplugReciever", "----- onReceive() >> ACTION or intent is NULL -----");
                return;
            }
            PocLogger.logDebug("com.fenmezo.ui.receivers.WiredHeadsetplugReciever", "----- onReceive() >> ACTION = " + action + "-----");
            if (action.equals(Intent.ACTION_HEADSET_PLUG)) {

                // A missing state extra defaults to 0 and is handled as an unplug; any nonzero
                // value counts as plugged.
                if (intent.getIntExtra("state", 0) == 0) {
                    PocLogger.logDebug("com.fenmezo.ui.receivers.WiredHeadsetplugReciever", "----- onReceive() >> HEADSET unplugged----");
                    // R5 devices skip the whole unplug path, so the connected state, the
                    // media-button loop and the PTT source stay as they were.
                    if (DeviceSpecificConfiguration.isR5Device()) {
                        PocLogger.logDebug("com.fenmezo.ui.receivers.WiredHeadsetplugReciever", "--not applicable for R5 device--");
                        return;
                    }
                    DroidApiManager.getInstance().setWiredHeadsetConnected(false);
                    AppState.headsetState = 0;
                    SpeakerSettingsManager.getInstance().onAudioRouteChanged();

                    // Only a set listener is called; the headset-routing check on its own triggers
                    // nothing.
                    if (listener != null || PocMisc.getInstance().isAudioRoutedToHeadset()) {
                        if (listener != null) {
                            listener.onStateChanged(WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED);
                        }
                    }
                    unregisterForMediaButton();
                    PttKeyManager.getInstance().onKeySourceRemoved(PttKeySource.ENUM_PTT_KEY_WIRED_HEADSET, false);

                } else {
                    PocLogger.logDebug("com.fenmezo.ui.receivers.WiredHeadsetplugReciever", "----- onReceive() >> HEADSET plugged----");
                    // Plug handling runs on every device, R5 included, and stores 2 where unplug
                    // stores 0.
                    AppState.headsetState = 2;
                    DroidApiManager.getInstance().setWiredHeadsetConnected(true);
                    SpeakerSettingsManager.getInstance().onAudioRouteChanged();
                    if (listener != null) {
                        listener.onStateChanged(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED);
                    }
                    registerForMediaButton(context);
                    PttKeyManager.getInstance().onKeySourceAdded(PttKeySource.ENUM_PTT_KEY_WIRED_HEADSET, true);
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so later broadcasts are still handled.
            PocLogger.logThrowable("com.fenmezo.ui.receivers.WiredHeadsetplugReciever", e);
        }
    }
}
