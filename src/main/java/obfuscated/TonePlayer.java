/*
 * Reads an integer toneType from the first object of a JSON argument array and turns it into one
 * call on the shared DroidApiManager (playTone, playInCallTones or playToneWithoutVibration) or on
 * APIAgent's channel-tone player. Some types first reset APIAgent's play-tone media player. Others
 * are deferred on a main-looper Handler while APIAgent.emergencyTonePlayInProgress is set. Two
 * Runnable fields hold the deferred playbacks so that a newer request can cancel a pending one.
 * stopTone only forwards to APIAgent, and playTone logs and swallows every exception, so callers
 * never see a failure.
 */
package obfuscated;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

public class TonePlayer {
    /**
     * Log tag passed to every PocLogger.logVerbose call in this class.
     */
    public String tag = "com.sylenor.apis.MediaAPIsImpls";
    public DroidApiManager toneManager = null;
    /**
     * Bound to the main looper, so the delayed runnables for toneType 18 and 41 run on the UI
     * thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());


    /**
     * The instance is created when the holder class is first initialized, not when TonePlayer
     * loads.
     */
    public static class SingletonHolder {
        public static final TonePlayer instance = new TonePlayer();

        public static TonePlayer getInstance() {
            return instance;
        }
    }

    /**
     * constructor
     */
    public TonePlayer() {
        // The manager is captured once here, and every toneManager call in this class goes through
        // this reference.
        toneManager = DroidApiManager.getInstance();
    }


    /**
     * Kept as a field rather than built per request, so removeCallbacks can find a pending post of
     * the same object. Exceptions are printed, not rethrown, because this runs on the looper.
     */
    public final Runnable distinctPlayRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                PocLogger.logVerbose(tag, "---- delayEMRGDistinctPlay ------");
                toneManager.playTone(54L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * Same pattern as distinctPlayRunnable, used for the delayed toneType 18 playback.
     */
    public final Runnable incomingCallToneRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                PocLogger.logVerbose(tag, "---- delayEMRGIncomingCallTonePlay ------");
                toneManager.playInCallTones(39L);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };


    /**
     * playTone function
     */
    public void playTone(final JSONArray args) {
        try {
            PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginPltTag, PocLogger.uiPltTag, "CALLED PLAY_TONE Plugin");
            PocLogger.logVerbose(tag, "PLAY_TONE Plugin called ");
            // Only element 0 is read. A missing element or a missing "toneType" key throws
            // JSONException, which reaches the catch below and skips every tone call.
            JSONObject argObject = args.getJSONObject(0);
            int toneType = argObject.getInt("toneType");
            PocLogger.logVerbose(tag, "PLAY_TONE toneType ::  " + toneType);
            // A value with no branch, such as 13, plays nothing and falls through to the closing
            // log.
            if (toneType == 0) {
                toneManager.playTone(3L);
            } else if (toneType == 1) {
                // For type 1, tone 2 plays only on audio route 0. The call-activated event is sent
                // separately whenever audio is not idle, and only if a callback is registered.
                if (toneManager.getAudioRoute() == 0) {
                    toneManager.playTone(2L);
                }
                if (!toneManager.isAudioIdle()) {
                    UIController.getInstance().getContext();
                    if (LifecyclePlugin.Instance.getInstance().getEventCallback() != null)
                        LifecyclePlugin.Instance.getInstance().getEventCallback().onCallEvent(CallEvent.ENUM_CALL_ACTIVATED);
                }
            } else if (toneType == 2) {
                toneManager.playTone(3L);
            } else if (toneType == 3) {
                toneManager.playTone(6L);
            } else if (toneType == 4) {
                toneManager.playTone(7L);
            } else if (toneType == 5) {
                toneManager.playTone(8L);
            } else if (toneType == 6) {
                toneManager.playInCallTones(20L);
            } else if (toneType == 7) {
                toneManager.playInCallTones(17L);
            } else if (toneType == 9017) {
                // The delay uses a new local Handler and an anonymous Runnable, not the field
                // handler, so this post is not cancelled by removeCallbacks.
                if(PocMisc.getInstance().isAmbientCallActive()){
                    PocLogger.logVerbose(tag, "Play tone after 300ms when ambient call is active");
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        public void run() {
                            toneManager.playTone(21L);
                        }
                    }, 300L);
                }
                else
                    toneManager.playTone(21L);
            } else if (toneType == 8) {
                toneManager.playTone(33L);
            } else if (toneType == 9) {
                toneManager.playInCallTones(40L);
            } else if (toneType == 10) {
                // Types 10 to 12 reset APIAgent's play-tone media player before starting their
                // tone.
                APIAgent.resetPlayToneTaskMediaPlayer();
                toneManager.playTone(41L);
            } else if (toneType == 11) {
                APIAgent.resetPlayToneTaskMediaPlayer();

                toneManager.playInCallTones(51L);
            } else if (toneType == 12) {
                APIAgent.resetPlayToneTaskMediaPlayer();

                toneManager.playInCallTones(52L);
            } else if (toneType == 34) {
                // Types 34 to 37 pass their own number unchanged to playChannelTone.
                APIAgent.getInstance().playChannelTone(34L);
            } else if (toneType == 35) {
                APIAgent.getInstance().playChannelTone(35L);
            } else if (toneType == 36) {
                APIAgent.getInstance().playChannelTone(36L);
                // The LED text is prepared only while AppInitManager.isAppRunning is true.
                if (AppInitManager.isAppRunning)
                    LedDisplayController.getInstance().prepareDrawMsgText(LedDisplayController.getInstance().getEmergencyInfo());
            } else if (toneType == 37) {
                APIAgent.getInstance().playChannelTone(37L);
            } else if (toneType == 38) {
                toneManager.playTone(38L);
            } else if (toneType == 18) {
                // Delay the tone while an emergency tone is still playing
              if (APIAgent.emergencyTonePlayInProgress) {
                    // Removing before posting collapses repeated requests. Two type-18 calls 500
                    // ms apart give a single playback 700 ms after the second call.
                    handler.removeCallbacks(incomingCallToneRunnable);
                    handler.postDelayed(incomingCallToneRunnable, 700L);
                } else {
                    toneManager.playInCallTones(39L);
                }
            } else if (toneType == 39) {
                toneManager.playToneWithoutVibration(1L);
            } else if (toneType == 40) {
                toneManager.playTone(48L);
            } else if (toneType == 30) {
                toneManager.playTone(49L);
            } else if (toneType == 31) {
                toneManager.playTone(50L);
            } else if (toneType == 41) {
                // Delay the tone while an emergency tone is still playing
                if (APIAgent.emergencyTonePlayInProgress) {
                    // Same collapse as type 18, but with a 1000 ms delay.
                    handler.removeCallbacks(distinctPlayRunnable);
                    handler.postDelayed(distinctPlayRunnable, 1000L);
                } else {
                    toneManager.playTone(54L);
                }
            } else if (toneType == 42) {
                toneManager.playTone(66L);
            }
            PocLogger.logVerbose(tag, "--------- PLAY_TONE toneType done returing control to UI --------");
        } catch (Exception ex) {
            // The exception itself is not logged, only this marker line.
            PocLogger.logVerbose(tag, "---Exception in Playtone---");
        }
    }


    /**
     * stopTone function
     */
    public void stopTone() {
        PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginPltTag, PocLogger.uiPltTag, "CALLED STOP_TONE Plugin");
        PocLogger.logVerbose(tag, "STOP_TONE Plugin called ");
        // Runnables still pending on handler are not removed here.
        APIAgent.getInstance().resetPtxTonePlay();

    }


}
