/*
 * Singleton that records microphone audio to an MPEG-4/AAC file and plays audio files through one
 * MediaPlayer, each gated on Android audio focus. startPlaying pairs with stopPlaying or
 * onCompletion for a playback, and startRecording pairs with stopRecording for a recording whose
 * path stopRecording returns. State lives in the player and recorder fields, m_playerStarted, and
 * the preview and recording flags in PocMisc that other code reads. Focus is requested before each
 * start and abandoned on each stop, and a focus loss during playback stops it through
 * focusListener.
 */
package obfuscated;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaRecorder;

/**
 * Implements the completion listener that startPlaying registers on each player it creates, so
 * playback end returns this same instance to idle.
 */
public class AudioPlayer implements android.media.MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {
    /**
     * Instance of this
     */
    public static AudioPlayer m_instance = null;

    /**
     * Member to indicate the state of player
     */
    public boolean m_playerStarted = false;


    /**
     * Single tag for audio class
     */
    public final String tag = "AudioPlayer";
    /**
     * Output file of the current recording, set only after audio focus is granted; stopRecording
     * returns it only when the stop succeeds.
     */
    public String recordingPath = null;
    public float volume = -1;
    /**
     * Live recorder between startRecording and stopRecording, otherwise null; a null recorder
     * makes stopRecording return null.
     */
    public MediaRecorder recorder = null;
    /**
     * Current player; a non-null value blocks startPlaying, and every stop, completion or failure
     * path releases it and sets it back to null.
     */
    public MediaPlayer player = null;
    /**
     * Volume handed to applyVolume before each playback start, reset to 0 once playback has
     * started.
     */
    public int pendingVolume = 0;

    public final String logTag = "AudioPlayer";


    /**
     * Return the instance of audio player
     */
    public static AudioPlayer getInstance() {
        // Creates the single instance on the first call; later calls return the same object with
        // its current state.
        if (m_instance == null) {
            m_instance = new AudioPlayer();
        }
        return m_instance;
    }

    /**
     * Applies the given volume; does nothing here.
     */
    public void applyVolume(int volume) {

    }


    /**
     * Requests audio focus
     */
    public int requestAudioFocus(int durationHint) {
        int result = -1;

        PocLogger.logVerboseFormat(logTag, "--------- getAudioFocus : " + durationHint);
        AudioManager audioManager = (AudioManager) DroidApiManager.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Requests focus on the music stream with focusListener; callers compare the result with
        // AUDIOFOCUS_REQUEST_GRANTED and treat any other value as denial.
        result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, durationHint);
        PocLogger.logVerboseFormat(logTag, "--------- requestAudioFocus : " + result);
        return result;
    }

    /**
     * Abandons audio focus
     */
    public void abandonAudioFocus() {

        int result = 0;

        AudioManager am = (AudioManager) DroidApiManager.getContext().getSystemService(Context.AUDIO_SERVICE);
        // Abandons with the same listener used in the request, because the platform identifies the
        // focus request by that listener.
        if (focusListener != null)
            result = am.abandonAudioFocus(focusListener);
        PocLogger.logVerboseFormat(logTag, "--------- abandonAudioFocus : " + result);
    }

    /**
     * Any focus loss, including transient and duckable loss, stops playback outright rather than
     * pausing or lowering the volume; regaining focus does nothing, so playback is not resumed.
     */
    public AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            PocLogger.logVerboseFormat(logTag, "--------- onAudioFocusChange focusChange:" + focusChange);

            switch (focusChange) {

                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                case AudioManager.AUDIOFOCUS_LOSS:
                    PocLogger.logVerboseFormat(logTag, "--------- onAudioFocusChange AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK | AUDIOFOCUS_LOSS_TRANSIENT | AUDIOFOCUS_LOSS ");
                    stopPlaying();
                    break;

                case AudioManager.AUDIOFOCUS_GAIN:
                    PocLogger.logVerboseFormat(logTag, "--------- AUDIOFOCUS_GAIN -------");

                    break;
                default:
                    break;
            }

        }
    };

    /**
     * user requested to play audio file
     */
    public boolean startPlaying(String fileName) {
        boolean result = false;

        PocLogger.logVerboseFormat(logTag, "-----------startPlaying Start : " + m_playerStarted + "localPlayer: " + player);

        // Starts only from idle (no player and not started); a call during playback logs and
        // returns false.
        if ((null == player) && (m_playerStarted == false)) {
            try {
                player = new MediaPlayer();
                player.setDataSource(fileName);
                // prepare runs synchronously, so the file is fully set up before focus is
                // requested; a bad path or format throws into the catch below.
                player.prepare();
                player.setOnCompletionListener(this);

                applyVolume(pendingVolume);
                // Asks for transient focus that lets other apps duck; on denial the prepared
                // player is released and the method returns false without setting the preview
                // flag.
                if (requestAudioFocus(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    player.start();
                    // The PocMisc preview flag mirrors m_playerStarted for other code and is
                    // cleared again in onCompletion or in the catch below.
                    PocMisc.getInstance().setPtxAudioPreviewStarted(true);
                    m_playerStarted = true;
                    pendingVolume = 0;
                    result = true;
                } else {
                    player.release();
                    player = null;
                }
            } catch (Exception ex) {
                m_playerStarted = false;
                if (null != player) {
                    player.release();
                    player = null;
                }
                PocMisc.getInstance().setPtxAudioPreviewStarted(false);
                PocLogger.logVerboseFormat(logTag, "-------startPlaying Exception:" + ImageUtils.stackTraceToString(ex));

            }
        } else {
            PocLogger.logVerboseFormat(logTag, "-------startPlaying bad state---------");
        }


        return result;
    }


    /**
     * User requested to start recording the audio
     */
    public synchronized boolean startRecording(String requestedPath) {
        boolean result = false;
        // The shared recording flag is read and then set to true before any check, so a repeated
        // call while it is set returns true at once without creating a second recorder; each
        // failure path below sets the flag back to false.
        boolean alreadyRecording = PocMisc.getInstance().isPtxAudioRecording();


        PocLogger.logVerboseFormat(logTag, "--------- startRecording called ---------" + alreadyRecording);
        PocMisc.getInstance().setPtxAudioRecording(true);
        if (alreadyRecording) {
            PocLogger.logVerboseFormat(logTag, "Recording already started. Ignore this request");
            result = true;
        } else {

            // On certain device models, when the stored path equals "voicemsgfallback" ignoring
            // case, the thread sleeps 150 or 100 ms before the recorder is created; other models
            // skip the delay.
            if (DeviceSpecificConfiguration.getModel().contains("FZ-X1") && (ImageUtils.getInstance().getStoredPath().equalsIgnoreCase("voicemsgfallback"))) {
                PocLogger.logVerboseFormat(logTag, "VMF sleep start");
                try {
                    Thread.sleep(150);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PocLogger.logVerboseFormat(logTag, "VMF sleep end");
            } else if ((DeviceSpecificConfiguration.getModel().contains("SM-G900V") || DeviceSpecificConfiguration.getModel().contains("SM-G900A")) && (ImageUtils.getInstance().getStoredPath().equalsIgnoreCase("voicemsgfallback"))) {
                PocLogger.logVerboseFormat(logTag, "VMF sleep start");
                try {
                    Thread.sleep(100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                PocLogger.logVerboseFormat(logTag, "VMF sleep end");
            }

            try {
                // Keeps the screen on for the recording; each failure path below clears this,
                // while stopRecording clears it only when no session or video call is active.
                AppInitManager.getInstance().keepScreenOn();

                recorder = new MediaRecorder();

                // Recording is abandoned when audio focus is denied.
                if (requestAudioFocus(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    PocLogger.logVerboseFormat(logTag, "--------- AUDIOFOCUS_REQUEST_GRANTED Not granted ----------");
                    // The UI failure notice depends on the stored path: the fallback variant for
                    // "voicemsgfallback", the plain one otherwise, each with a fixed code.
                    if (ImageUtils.getInstance().getStoredPath().equalsIgnoreCase("voicemsgfallback")) {
                        UIController.getInstance().getSettingsState().notifyRecordingFailedFallback(9037);
                    } else {
                        UIController.getInstance().getSettingsState().notifyRecordingFailed(9013);
                    }
                    AppInitManager.getInstance().clearKeepScreenOn();
                    PocMisc.getInstance().setPtxAudioRecording(false);
                    recorder.release();
                    recorder = null;
                    return false;
                }
                // Audio focus was granted, so the recorder is configured and started.
                recordingPath = requestedPath;
                // MediaRecorder needs this order: source, output format, encoder and its bit rate
                // and sample rate, output file, then prepare and start; reordering makes these
                // calls throw IllegalStateException.
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
                recorder.setAudioEncodingBitRate(64000);
                recorder.setAudioSamplingRate(16000);
                recorder.setOutputFile(recordingPath);
                recorder.prepare();
                recorder.start();
                result = true;
            } catch (Exception ex) {
                if (ImageUtils.getInstance().getStoredPath().equalsIgnoreCase("voicemsgfallback")) {
                    UIController.getInstance().getSettingsState().notifyRecordingFailedFallback(9037);
                } else {
                    UIController.getInstance().getSettingsState().notifyRecordingFailed(9013);
                }
                PocLogger.logVerboseFormat(logTag, "-------startRecording Exception:" + ImageUtils.stackTraceToString(ex));
                recorder = null;
                AppInitManager.getInstance().clearKeepScreenOn();
                PocMisc.getInstance().setPtxAudioRecording(false);

            }
        }

        return result;
    }

    /**
     * user requested to stop playing the audio
     */

    public void stopPlaying() {
        PocLogger.logVerboseFormat(logTag, "-----------stopPlaying Start : " + m_playerStarted + "localPlayer: " + player);

        try {
            // Acts only on an active playback, otherwise just logs; the player is stopped,
            // rewound, focus is given up, and the player is released.
            if (m_playerStarted && (null != player)) {
                player.stop();
                player.seekTo(0);
                abandonAudioFocus();
                m_playerStarted = false;
                PocLogger.logVerboseFormat(logTag, "-----------stopPlaying End");
                player.release();
                player = null;
            } else {
                PocLogger.logVerboseFormat(logTag, "AudioPlayer Error: stopPlaying() called during invalid isPlayerStarted: " + m_playerStarted);
            }
        } catch (Exception ex) {
            m_playerStarted = false;
            if (null != player) {
                player.release();
                player = null;
            }
            PocLogger.logVerboseFormat(logTag, "StopPlaying Exception:" + ImageUtils.stackTraceToString(ex));
        }
    }

    /**
     * User requested to stop the current recording
     */
    public String stopRecording() {

        String filePath = null;
        PocLogger.logVerboseFormat(logTag, "stopRecording() >> Stopping audio recording:" + PocMisc.getInstance().isPtxAudioRecording());

        // Clears the AudioPlayer that RequestHelper.setAudioPlayer registered with
        // CouchBaseLiteManager before the recording is stopped.
        CouchBaseLiteManager.getInstance().setAudioRecorder(null);
        try {
            // Waits 100 ms first; stop runs only when a recorder exists and the recording flag is
            // set, and only then is the path returned, otherwise null.
            Thread.sleep(100);
            if (null != recorder && PocMisc.getInstance().isPtxAudioRecording() == true) {
                recorder.stop();
                filePath = recordingPath;
            }
        } catch (Exception ex) {
            // A failed stop is reported to the UI with a fixed code; the finally block still
            // releases everything.
            UIController.getInstance().getSettingsState().notifyStopRecordFailed(9013);
            PocLogger.logVerboseFormat(logTag, "stopRecording() >> Exception!  onStopRecordingAudioFailure to UI" + ex.getMessage());
            PocLogger.logVerboseFormat(logTag, "stopRecording() >> Exception! " + ImageUtils.stackTraceToString(ex));
        } finally {
            if (null != recorder) {
                PocLogger.logVerboseFormat(logTag, "stopRecording() >>  Resetting Media recorder and releasing resources.");
                recorder.reset();
                recorder.release();
                recorder = null;
            }
            if (DroidApiManager.getInstance().getBluetoothHeadsetState() == BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED
                    && AppState.getInstance().isBluetoothRouteRequired()) {
                AudioRouteController.getInstance(DroidApiManager.getContext()).resetAudioRouting();
            }
            abandonAudioFocus();
            PocMisc.getInstance().setPtxAudioRecording(false);
            // Screen-on is cleared only when neither a session nor a video call is active, so it
            // stays on while either one continues.
            if ((AppState.sessionActive == false) && (PocMisc.getInstance().isVideoCallActive() == false)) {
                AppInitManager.getInstance().clearKeepScreenOn();
            }
        }

        return filePath;
    }


    /**
     * Called by MediaPlayer when playback ends; it notifies the UI, gives up focus and returns to
     * idle so startPlaying can run again.
     */
    @Override
    public void onCompletion(MediaPlayer player) {
        PocLogger.logVerboseFormat(logTag, "-------on completion is calling OnStopPlayingAudioSuccess to UI ");
        UIController.getInstance().getSettingsState().notifyPlaybackComplete();
        abandonAudioFocus();
        m_playerStarted = false;
        player.release();
        this.player = null;
        PocMisc.getInstance().setPtxAudioPreviewStarted(false);
    }

    /**
     * Stops and releases the current player; returning false tells MediaPlayer the error was not
     * handled, so the platform then calls onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {
        this.player.stop();
        this.player.release();
        this.player = null;
        return false;
    }

}
