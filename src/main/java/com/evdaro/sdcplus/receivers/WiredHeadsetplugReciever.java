/*
 * Tracks wired headset plug and unplug events through one shared instance. Each HEADSET_PLUG
 * broadcast updates the session flag and AppSettings.headsetState, asks AudioRouteManager to
 * recompute the route, notifies the optional listener and reports the headset as a PTT key. While
 * the headset is plugged in, a Handler loop keeps re-posting mediaButtonRunnable; unplugging
 * removes the pending callback. The static appContext is shared by that loop and set on each
 * registration.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;

import com.evdaro.sdcplus.HeadsetControlEventReceiver;

import obfuscated.AppSessionState;
import obfuscated.AppSettings;
import obfuscated.AudioRouteManager;
import obfuscated.HeadsetEventListener;
import obfuscated.HeadsetEventType;
import obfuscated.Logger;
import obfuscated.PttKeyManager;
import obfuscated.PttKeyType;

public class WiredHeadsetplugReciever extends BroadcastReceiver {
    /**
     * Application context captured by registerForMediaButton; while it is null the runnable
     * returns without reposting, which ends the loop.
     */
    public static Context appContext;
    public static final WiredHeadsetplugReciever instance = new WiredHeadsetplugReciever();
    /**
     * Holds at most one listener; setEventListener replaces any earlier one.
     */
    public HeadsetEventListener eventListener = null;
    /**
     * Guards against starting a second posting loop; unRegisterForMediaButton clears it.
     */
    public boolean mediaButtonRegistered = false;
    public Handler mediaHandler = null;
    // Re-registers the media button receiver every second while a wired headset is plugged in.
    public final Runnable mediaButtonRunnable = new Runnable() {

        @Override // java.lang.Runnable
        public void run() {
            if (WiredHeadsetplugReciever.getAppContext() == null) {
                Logger.debug(WiredHeadsetplugReciever.class.getName(), "------------mediaRunnable: Context is null ----------");
                return;
            }
            ((AudioManager) WiredHeadsetplugReciever.getAppContext().getSystemService("audio")).registerMediaButtonEventReceiver(new ComponentName(WiredHeadsetplugReciever.getAppContext().getPackageName(), HeadsetControlEventReceiver.class.getName()));
            // The repost is what keeps the loop alive; removeCallbacks in unRegisterForMediaButton
            // ends it.
            WiredHeadsetplugReciever.this.mediaHandler.postDelayed(this, 1000);
        }
    };

    private WiredHeadsetplugReciever() {
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Handler getMediaHandler(WiredHeadsetplugReciever reciever) {
        return reciever.mediaHandler;
    }

    public static WiredHeadsetplugReciever getInstance() {
        return instance;
    }

    public final void registerForMediaButton(Context context) {
        appContext = context.getApplicationContext();
        if (!this.mediaButtonRegistered) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one.
            this.mediaHandler = new Handler();
            // The delay-0 post inside the log line below is what starts the loop, and its boolean
            // result is what gets logged.
            this.mediaHandler.removeCallbacks(this.mediaButtonRunnable);
            this.mediaButtonRegistered = true;
            Logger.debug(WiredHeadsetplugReciever.class.getName(), "------------registerForMediaButton this will run every Sec?----------" + this.mediaHandler.postDelayed(this.mediaButtonRunnable, 0));
        }
    }

    public void setEventListener(HeadsetEventListener headsetEventListener) {
        this.eventListener = headsetEventListener;
    }

    public final void unRegisterForMediaButton() {
        Logger.debug(WiredHeadsetplugReciever.class.getName(), "------------unRegisterForMediaButton ----------");
        // Before any registration the handler is null and this does nothing; afterwards the
        // handler is left in place and the next registration replaces it.
        Handler handler = this.mediaHandler;
        if (handler != null) {
            handler.removeCallbacks(this.mediaButtonRunnable);
            this.mediaButtonRegistered = false;
        }
    }

    public void clearEventListener() {
        if (this.eventListener != null) {
            this.eventListener = null;
        }
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            if (action == null || intent == null) {
                Logger.debug(WiredHeadsetplugReciever.class.getName(), "----- onReceive() >> ACTION or intent is NULL -----");
                return;
            }
            Logger.debug(WiredHeadsetplugReciever.class.getName(), "----- onReceive() >> ACTION = " + action + "-----");
            if (action.equals("android.intent.action.HEADSET_PLUG")) {
                // A missing state extra reads as 0 and is treated as an unplug.
                if (intent.getIntExtra("state", 0) == 0) {
                    Logger.debug(WiredHeadsetplugReciever.class.getName(), "----- onReceive() >> HEADSET unplugged----");
                    AppSessionState.getInstance().setWiredHeadsetConnected(false);
                    // In both branches the stored state is updated before updateAudioRoute runs.
                    AppSettings.headsetState = 0;
                    AudioRouteManager.getInstance().updateAudioRoute();
                    if (this.eventListener != null) {
                        this.eventListener.onHeadsetEvent(HeadsetEventType.ENUM_WIRED_HEADSET_DISCONNECTED);
                    }
                    // Stops the re-registration loop before the PTT key is reported gone.
                    unRegisterForMediaButton();
                    PttKeyManager.getInstance().onKeyDisconnected(PttKeyType.ENUM_PTT_KEY_WIRED_HEADSET, false);
                    return;
                }
                Logger.debug(WiredHeadsetplugReciever.class.getName(), "----- onReceive() >> HEADSET plugged----");
                AppSettings.headsetState = 2;
                AppSessionState.getInstance().setWiredHeadsetConnected(true);
                AudioRouteManager.getInstance().updateAudioRoute();
                HeadsetEventListener headsetEventListener = this.eventListener;
                if (headsetEventListener != null) {
                    headsetEventListener.onHeadsetEvent(HeadsetEventType.ENUM_WIRED_HEADSET_CONNECTED);
                }
                // Repeated plug events start no second loop because of the mediaButtonRegistered
                // guard, though appContext is refreshed each time.
                registerForMediaButton(context);
                PttKeyManager.getInstance().onKeyConnected(PttKeyType.ENUM_PTT_KEY_WIRED_HEADSET, true);
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown, so a failing listener or manager call does
            // not escape onReceive.
            Logger.logException(WiredHeadsetplugReciever.class.getName(), e);
        }
    }
}
