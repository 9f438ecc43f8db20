/*
 * Plays one numbered tone on the media player shared through APIAgent's static getter and setter.
 * run() resets that player and maps toneId to a bundled WAV asset or to a user-chosen alert
 * setting. It then picks an audio route from the speaker setting and the headset states, sometimes
 * sleeping so the route can settle. Next it attaches error and completion listeners built from
 * this task, mutes the microphone for a few tones, sets the volume and calls prepare() and start()
 * on the calling thread, so run() blocks through setup and sleeps. Any exception lands in one
 * catch that clears APIAgent's tone flags and usually replaces the shared player.
 */
package obfuscated;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;

import java.util.Map;

import org.json.JSONObject;

public class PlayToneTask implements Runnable {

    /**
     * Selects the asset, stream type, routing waits and microphone handling, and is cast to int as
     * the current sound id for Bluetooth routing.
     */
    public final long toneId;
    /**
     * Descriptor for the chosen asset, opened in run() and closed after playback starts; it is
     * also the fallback when a device tone cannot be used.
     */
    public AssetFileDescriptor toneFile;
    /**
     * Set only when an alert setting starts with "99"; it is then played instead of the asset if
     * it matches an entry of the tone map.
     */
    public Uri toneUri;
    public String[] playTone;
    /**
     * Second field of a "99" alert setting, matched against tone map values together with toneUri.
     */
    public String toneName;
    /**
     * Supplies the context, the floor-tone test and the tone map, while the player itself is
     * static on APIAgent.
     */
    public final APIAgent apiAgent;


    public PlayToneTask(final APIAgent agentInstance, long toneId) {
        this.apiAgent = agentInstance;
        this.toneId = toneId;
        this.toneFile = null;
    }

    @Override
    public void run() {
        try {
            PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "---Playing Tone PlayTonetask-------" + toneId);
            PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "playToneTask thread isGCMTonePlayInprogress : " + APIAgent.isGCMTonePlayInprogress);

            PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "playToneTask. ThreadID:" + Thread.currentThread().getId());

            // Fetched once and shared by the routing code, the microphone muting and both
            // listeners.
            AudioManager audioManager = (AudioManager) APIAgent.getContext(apiAgent).getSystemService(Context.AUDIO_SERVICE);

            // Captured before playback, so one ringer mode decides the stream type, the fallback
            // routing branch and what the completion listener receives.
            int ringerMode = audioManager.getRingerMode();
            // The stream type comes from DeviceSpecificConfiguration keyed by toneId and is used
            // for both the player and configureToneStream.
            int lStreamType = DeviceSpecificConfiguration.selectAudioStream(toneId);
            PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "----- lStreamType -----"+lStreamType);

            if (APIAgent.getMPlayer() == null) {
                APIAgent.setMPlayer(new MediaPlayer());

            }
            if (APIAgent.getMPlayer() != null) {

                // Resetting returns the reused player to the idle state, the only state in which
                // MediaPlayer accepts setDataSource.
                APIAgent.getMPlayer().reset();
                // Fixed ids are tested before the floor-tone check, so id 52 gets
                // FloorAcquired.wav whether or not isFloorToneEvent accepts it. Several ids share
                // a file: 4 and 8 both open CallSuspend.wav, and 3 and 37 both open error.wav.
                if (toneId == 3L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("error.wav");

                }else  if (toneId == 2L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("success.wav");

                }else  if (toneId == 4L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("CallSuspend.wav");

                }else  if (toneId == 6L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("first.wav");

                }else  if (toneId == 7L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("mid.wav");

                }else  if (toneId == 35L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("mid_channel.wav");

                }else  if (toneId == 36L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("last_channel.wav");

                }else  if (toneId == 34L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("first_channel.wav");

                }else  if (toneId == 23L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("BTLE_Connected.wav");

                }else  if (toneId == 24L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("BTLE_Disconnected.wav");

                }else  if (toneId == 38L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("emrgAlert.wav");

                }else  if (toneId == 66L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("emrgAlertShort.wav");

                }else  if (toneId == 8L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("CallSuspend.wav");

                }else  if (toneId == 53L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("Network_Up.wav");

                }else  if (toneId == 22L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("Network_Down.wav");

                }else  if (toneId == 55L) {

                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("pvtCallRingTone.wav");

                }else  if (toneId == 57L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("phoneCallRingTone.wav");

                }else  if (toneId == 56L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("pvtCallDialTone.wav");

                }
                else if (toneId == 64L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("phoneCallDialTone.wav");

                }
                else if (toneId == 18L) {
                    // Id 18 reads the message alert setting. A value of "2" opens alert_tones/
                    // plus the alertName of entry 2 of getAlertTones(). A "99;name;uri" value
                    // leaves toneIndex at "0", so entry 0's asset is still opened as the fallback
                    // for toneUri.
                    String userGeoTone = SettingsManager2.getInstance().getUserSelectedGcmTone(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT);
                    String toneIndex = "0";
                    playTone = userGeoTone.split(";");
                    // "99;<name>;<uri>" selects a device tone, anything else is an index into the bundled alert tones
                    if (userGeoTone.contains(";") && playTone[0].equals("99")) {
                        if (playTone[0] != null && playTone[2] != null) {
                            this.toneUri = Uri.parse(playTone[2]);
                            this.toneName = playTone[1];
                        }
                    } else {
                        // Any other value is parsed whole as the index, so a non-numeric setting
                        // makes parseInt throw into the outer catch.
                        toneIndex = userGeoTone;
                    }
                    JSONObject driverObject = (JSONObject) AppState.getInstance().getAlertTones().get(Integer.parseInt(toneIndex));
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("alert_tones/" + driverObject.getString("alertName"));

                }
                else if (toneId == 19L) {
                    // Id 19 follows the same rules as id 18 but reads the geofence alert setting.
                    String userGeoTone = SettingsManager2.getInstance().getUserSelectedGcmTone(SettingsKey.ENUM_SETTINGS_GEOFENCE_ALERT);
                    String toneIndex = "0";
                    playTone = userGeoTone.split(";");
                    if (userGeoTone.contains(";") && playTone[0].equals("99")) {
                        if (playTone[0] != null && playTone[2] != null) {
                            this.toneUri = Uri.parse(playTone[2]);
                            this.toneName = playTone[1];
                        }
                    } else {
                        toneIndex = userGeoTone;
                    }
                    JSONObject driverObject = (JSONObject) AppState.getInstance().getAlertTones().get(Integer.parseInt(toneIndex));
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("alert_tones/" + driverObject.getString("alertName"));
                }else  if (toneId == 21L) {

                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("vm_permit.wav");

                }else  if (toneId == 32L) {

                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("alert_sent.wav");
                }
                else if (toneId == 33L){
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("sendAlertFailure.wav");
                } else if (toneId == 37L) {
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("error.wav");
                }
                else  if (toneId == 40L){
                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("Video_success_tone.wav");
                }
                else  if (toneId == 41L) {

                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("IncomingVideoTone.wav");

                }else  if (toneId == 51L) {

                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("IncomingConfirmPullVideoTone.wav");

                }else  if (toneId == 52L) {

                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("FloorAcquired.wav");

                }else  if (toneId == 48L) {

                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("AmbientStart.wav");

                }
                else  if (toneId == 49L) {

                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("MessageSendSuccess.wav");

                }
                else  if (toneId == 50L) {

                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("MessageSendFailure.wav");

                }
                else  if (toneId == 54L) {

                    this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("emrgError.wav");

                }
                else  if (apiAgent.isFloorToneEvent(toneId)) {

                    if (toneId == 17L) {
                        this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("IncomingCall.wav");

                    }else  if (toneId == 39L) {
                        this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("emrgIncomingCall.wav");


                    }else  if (toneId == 9L) {
                        this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("FloorAcquired.wav");


                    }else  if (toneId == 5L) {
                        this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("floorbusy.wav");


                    }else  if (toneId == 16L) {
                        this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("FloorFree.wav");


                    }

                     else  if (toneId == 20L) {

                        this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("IncomingCall-Pri1.wav");

                    }
                    else  if (toneId == 25L) {

                        this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("endcall.wav");

                    }

                }
                else
                    {

                        // Every id not matched above falls back to the alert tone selection,
                        // parsed in the same "99;name;uri" or index format as ids 18 and 19.
                        String rockerChannelAlertTone = SettingsManager2.getInstance().getAlertToneSelection();
                        String toneIndex = "0";


                        playTone = rockerChannelAlertTone.split(";");
                        if (rockerChannelAlertTone.contains(";") && playTone[0].equals("99")) {
                            if (playTone[0] != null && playTone[2] != null) {
                                this.toneUri = Uri.parse(playTone[2]);
                                this.toneName = playTone[1];
                            }
                        } else {
                            toneIndex = rockerChannelAlertTone;
                        }

                        JSONObject driverObject = (JSONObject) AppState.getInstance().getAlertTones().
                                get(Integer.parseInt(toneIndex));
                        this.toneFile = APIAgent.getContext(apiAgent).getAssets().openFd("alert_tones/" + driverObject.getString("alertName"));
                        PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "----- alert_tones being selected-----"+driverObject.getString("alertName"));
                }

                // The device tone is used only if some tone map entry has a key contained in the
                // URI string and a value containing toneName. For example, a URI holding key k
                // matches when toneName appears in k's value, while a URI containing no key falls
                // through to the asset.
                Map<String, String> toneMapValues = apiAgent.getToneMap();
                boolean isMatched = false;
                if (toneUri != null) {
                    for (Map.Entry<String, String> entry : toneMapValues.entrySet()) {
                        if (toneUri.toString().contains(entry.getKey())
                                && entry.getValue().contains(toneName)) {
                            isMatched = true;
                            break;
                        }
                    }
                }

                // If setting the device URI fails, the catch retries with the bundled asset, so a
                // device tone that can no longer be opened still plays the default.
                try {

                    if (isMatched) {
                        APIAgent.getMPlayer().setDataSource(APIAgent.getContext(apiAgent), toneUri);
                    } else {
                        // Assets sit inside the package file, so the player gets the shared
                        // descriptor plus the asset's start offset and length rather than a path.
                        long startOffset = toneFile.getStartOffset();
                        long length = toneFile.getLength();

                        if (toneFile != null) {
                            APIAgent.getMPlayer().setDataSource(toneFile.getFileDescriptor(), startOffset, length);
                        }
                    }
                } catch (Exception e) {
                    PocLogger.logVerbose("com.fenmezo.platform.APIAgent", e.getMessage()+"Selected Native tone has been deleted to handel that,Need to play application default Alert-1.");
                    long startOffset = toneFile.getStartOffset();
                    long length = toneFile.getLength();
                    if (toneFile != null) {
                        APIAgent.getMPlayer().setDataSource(toneFile.getFileDescriptor(), startOffset, length);
                    }
                }
                // Exactly one of the two volume blocks runs, chosen by isPixel3Device(), so the
                // volume always comes from AppState with 0 mapped to full volume 1.0. The only
                // difference is whether it is read before routing or just before playback.
                float toneVolumeLevel =0;

                if (DeviceSpecificConfiguration.isPixel3Device() == false) {

                    toneVolumeLevel = AppState.getInstance().getToneVolumeLevel();
                    PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "----- toneVolumeLevel-----"+toneVolumeLevel);

                    if (toneVolumeLevel == 0 || toneVolumeLevel == 0.0f) {

                        toneVolumeLevel = 1.0f;
                    }
                }

                // Read once and reused by every routing branch and, for Bluetooth, by the
                // completion listener.
                BluetoothHeadsetState bluetoothHeadsetState = DroidApiManager.getInstance().getBluetoothHeadsetState();

                WiredHeadsetState wiredHeadsetState = DroidApiManager.getInstance().getWiredHeadsetState();

                UsbHeadsetEvent usbHeadsetState = DroidApiManager.getInstance().getUsbHeadsetState();


                // With a normal ringer every tone gets the chosen stream; otherwise floor tones
                // keep whatever stream the reset player has and only other tones are switched.
                if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {

                    APIAgent.getMPlayer().setAudioStreamType(lStreamType);
                } else if (!apiAgent.isFloorToneEvent(toneId)) {
                    APIAgent.getMPlayer().setAudioStreamType(lStreamType);
                }



                // Ids 38, 66 and 54 pass 4 to configureToneStream and every other id passes 3.
                if(toneId == 38L
                        || toneId == 66L
                        || toneId == 54L) {

                    APIAgent.configureToneStream(apiAgent, audioManager, lStreamType, 4);

                }
                else {
                    APIAgent.configureToneStream(apiAgent, audioManager, lStreamType, 3);

                }


                // Routing branches are tested in order and only the first match runs: speaker on,
                // prioritized Bluetooth during a PTT call, USB headset, wired headset, Bluetooth
                // during a PTT call, idle normal-ringer non-floor tones, then the fallback. With
                // Bluetooth prioritized it wins over USB and wired; without it they win.
                if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
                    if (apiAgent.isFloorToneEvent(toneId)) {
                        // With the speaker on, floor tones are not rerouted. On the listed models
                        // they only wait: 200 ms for ids 9 and 40, and 100 ms for id 17 on the
                        // last listed model.
                        String buildModel = Build.MODEL;
                        if (buildModel.contains("RG310")
                                || buildModel.contains("RG500")
                                || buildModel.contains("RG160")
                                || buildModel.contains("DH-B310K")
                                || buildModel.contains("RG220")){
                            PocLogger.logVerbose(getClass().getName(),"---playToneTask 2-------" + toneId);

                            try {
                                if (toneId == 9L || toneId == 40L)
                                    Thread.sleep(200);

                                if (buildModel.contains("RG220")
                                        && toneId == 17L)
                                    Thread.sleep(100);

                            } catch (InterruptedException e) {
                                PocLogger.logThrowable("com.fenmezo.platform.APIAgent", e);
                            }
                        }
                    }

                    else if ((DeviceSpecificConfiguration.getModel().contains("XP3900")
                            || (DeviceSpecificConfiguration.getModel().contains("XP5900"))
                            || DeviceSpecificConfiguration.getModel().contains("XP9900"))
                            && SettingsManager2.getInstance().isBluetoothEnabled()
                            && bluetoothHeadsetState.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)) {
                        // Non-floor tones go to the Bluetooth headset only on the listed models
                        // with Bluetooth enabled in settings and a connected headset; every other
                        // case goes to the speaker.
                        AudioRouteController.getInstance(APIAgent.getContext(apiAgent)).routeAlertAudioToBtHeadset();
                        PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "DEVICE_MODEL_SONIM_XP3900 BT Routing");

                    } else {
                        AudioRouteController.getInstance(APIAgent.getContext(apiAgent)).routeAlertAudioToSpeaker(true);
                        PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "DEVICE_MODEL_SONIM_XP3900 NOT BT Routing");

                    }

                } else if(DeviceSpecificConfiguration.isBtRoutingPrioritized()
                        && bluetoothHeadsetState.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)
                        && AppState.getInstance().isPttCallActive()){
                    // Records the id with PlayToneManager before routing to the headset.
                    PlayToneManager.getInstance().currentSoundId = (int) toneId;
                    AudioRouteController.getInstance(APIAgent.getContext(apiAgent)).routeAlertAudioToBtHeadset();
                    // Ids 66 and 38 skip the wait while a call is active. All other tones sleep
                    // getSleepDuration(), and devices needing Bluetooth optimisation sleep once
                    // more if the SCO state is not yet 1. If it is 1 and isLexL11Device() holds,
                    // the audio mode is switched to MODE_IN_COMMUNICATION unless it already is.
                    if(AppState.callActive && (toneId == 66L
                            || toneId == 38L)) {
                        PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "Short tone play in progress while PTT call is active, so avoid delay");
                    }
                    else {
                        try{
                            Thread.sleep(DeviceSpecificConfiguration.getSleepDuration());
                            if (DeviceSpecificConfiguration.isBtOptimisationNeeded() ||
                                    DeviceSpecificConfiguration.getModel().contains("SM-G889F")) {
                                if(1 !=  AppState.getInstance().getBluetoothScoState()) {
                                    PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "SCO_CONNECTED not recevied in 700ms ,again waiting for 700ms");
                                    Thread.sleep(DeviceSpecificConfiguration.getSleepDuration());
                                    PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "Extra waiting for SCO_CONNECT Completed ");
                                }
                                if(1 ==  AppState.getInstance().getBluetoothScoState()
                                        && DeviceSpecificConfiguration.isLexL11Device()) {
                                    PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "SCO_CONNECTED received");

                                    if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                        PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "setMode MODE_IN_COMMUNICATION completed");
                                    }
                                }
                            }
                        } catch (InterruptedException e) {
                            PocLogger.logThrowable("com.fenmezo.platform.APIAgent", e);
                        }
                    }

                } else if (usbHeadsetState.equals(UsbHeadsetEvent.ENUM_USB_HEADSET_CONNECTED)) {


                    PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "Inside USB connected state");
                    // USB headsets first get audio mode 0, then wired-headset routing and a 100 ms
                    // pause before playback.
                    AudioRouteController.getInstance(APIAgent.getContext(apiAgent)).setAudioMode(0);
                    AudioRouteController.getInstance(APIAgent.getContext(apiAgent)).routeAlertAudioToWiredHeadset();
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        PocLogger.logThrowable("com.fenmezo.platform.APIAgent", e);
                    }
                } else if (wiredHeadsetState.equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
                    AudioRouteController.getInstance(APIAgent.getContext(apiAgent)).routeAlertAudioToWiredHeadset();
                    try {
                        // Wired headsets wait 300 ms after routing before the player is prepared.
                        Thread.sleep(300);
                    } catch (InterruptedException e) {
                        PocLogger.logThrowable("com.fenmezo.platform.APIAgent", e);
                    }

                } else if (bluetoothHeadsetState.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)
                        && AppState.getInstance().isPttCallActive()) {
                    // Reached only when the prioritized branch did not apply and no USB or wired
                    // headset is connected; the body repeats the prioritized Bluetooth handling.
                    PlayToneManager.getInstance().currentSoundId = (int) toneId;
                    AudioRouteController.getInstance(APIAgent.getContext(apiAgent)).routeAlertAudioToBtHeadset();
                    if(AppState.callActive && (toneId == 66L
                            || toneId == 38L)) {
                        PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "Short tone play in progress while PTT call is active, so avoid delay");
                    }
                    else {
                        try{
                            Thread.sleep(DeviceSpecificConfiguration.getSleepDuration());
                            if (DeviceSpecificConfiguration.isBtOptimisationNeeded() ||
                                    DeviceSpecificConfiguration.getModel().contains("SM-G889F")) {
                                if(1 !=  AppState.getInstance().getBluetoothScoState()) {
                                    PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "SCO_CONNECTED not recevied in 700ms ,again waiting for 700ms");
                                    Thread.sleep(DeviceSpecificConfiguration.getSleepDuration());
                                    PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "Extra waiting for SCO_CONNECT Completed ");
                                }
                                if(1 ==  AppState.getInstance().getBluetoothScoState()
                                        && DeviceSpecificConfiguration.isLexL11Device()) {
                                    PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "SCO_CONNECTED received");

                                    if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                                        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                                        PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "setMode MODE_IN_COMMUNICATION completed");
                                    }
                                }
                            }
                        } catch (InterruptedException e) {
                            PocLogger.logThrowable("com.fenmezo.platform.APIAgent", e);
                        }
                    }
                } else if (ServiceState2.getInstance().isCallStateIdle() && ringerMode == AudioManager.RINGER_MODE_NORMAL &&
                        !apiAgent.isFloorToneEvent(toneId)) {
                    // Marks on APIAgent that audio went to the speaker, which happens only with no
                    // call in progress, a normal ringer and a non-floor tone.
                    APIAgent.setRoutedToSpeaker(apiAgent, true);
                    AudioRouteController.getInstance(APIAgent.getContext(apiAgent)).routeAlertAudioToSpeaker(true);


                } else {

                    // Clears AppState's pending flag whenever this fallback branch runs.
                    if (AppState.pendingFlagSet) {
                        AppState.pendingFlagSet = false;
                    }

                    // In the foreground, only ids 1, 38, 66 and 54, with the speaker setting off
                    // and a normal ringer, move to the speaker, and others keep the current route.
                    // In the background every tone goes to the speaker.
                    if (APIAgent.isStaticForeground()) {
                        if ((toneId == 1L
                                || toneId == 38L
                                || toneId == 66L
                                || toneId == 54L)
                                && (!SpeakerSettingsManager.getInstance().isSpeakerOn())) {
                            if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                                AudioRouteController.getInstance(APIAgent.getContext(apiAgent)).routeAlertAudioToSpeaker(true);

                            }
                        }
                    } else {
                        AudioRouteController.getInstance(APIAgent.getContext(apiAgent)).routeAlertAudioToSpeaker(true);
                    }
                }

                // Listeners are attached before prepare() and start(), so an error or the end of
                // playback reaches this task. The completion listener gets the ringer mode and
                // Bluetooth state captured above.
                APIAgent.getMPlayer().setOnErrorListener(new ToneErrorListener(this, audioManager));

                APIAgent.getMPlayer().
                        setOnCompletionListener(new ToneCompletionListener(this, audioManager, ringerMode, bluetoothHeadsetState));

                // Ids 9, 21, 38, 40 and 66 mute the microphone, except when
                // isMediaPlayerResetRequired() is true, the microphone is already muted or the
                // model matches the listed one.
                if (toneId == 9L ||
                    toneId == 21L ||
                    toneId == 38L ||
                    toneId == 40L ||
                    toneId == 66L) {
                            if(!DeviceSpecificConfiguration.isMediaPlayerResetRequired()) {
                                    if (!audioManager.isMicrophoneMute() &&
                                        !(DeviceSpecificConfiguration.getModel().contains("XP9900"))) {
                                                audioManager.setMicrophoneMute(true);

                                        PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "----- MuteMicrophone() >> Microphone muted -----");

                                        PocLogger.logSignal(
                                                PocLogger.cpltTag, "com.fenmezo.platform.APIAgent", PocLogger.pltTag, "----- MuteMicrophone() >> Microphone muted -----");

                                    }
                            } else {
                                  PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "----- MuteMicrophone() >> Microphone not muted -----");

                            PocLogger.logSignal(
                                    PocLogger.cpltTag, "com.fenmezo.platform.APIAgent", PocLogger.pltTag, "----- MuteMicrophone() >> Microphone not muted -----");

                            }
                }



                if(DeviceSpecificConfiguration.isPixel3Device()) {
                    toneVolumeLevel = AppState.getInstance().getToneVolumeLevel();

                    PocLogger.logVerbose("com.fenmezo.platform.APIAgent",
                            "----- toneVolumeLevel-----" + toneVolumeLevel);

                    if (toneVolumeLevel == 0 || toneVolumeLevel == 0.0f) {
                        toneVolumeLevel = 1.0f;
                    }
                }


                PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "----- toneVolumeLevel after-----" + toneVolumeLevel);

                // Both channels get the same volume. prepare() is synchronous and must follow
                // setDataSource and precede start(), as MediaPlayer's state order requires.
                APIAgent.getMPlayer().setVolume(toneVolumeLevel, toneVolumeLevel);
                APIAgent.getMPlayer().prepare();
                APIAgent.getMPlayer().start();
                // On the listed models, a player that is not playing right after start() is handed
                // to relayMediaPlayer.
                if((DeviceSpecificConfiguration.getModel().contains("E4810")
                        || (DeviceSpecificConfiguration.getModel().contains("E4830")))
                        && !APIAgent.getMPlayer().isPlaying()) {
                    APIAgent.relayMediaPlayer(apiAgent, APIAgent.getMPlayer());
                }
                PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "---playToneTask thread Played Tone-------" + toneId);
                PocLogger.logSignal(PocLogger.cpltTag, "com.fenmezo.platform.APIAgent", PocLogger.pltTag, "Played Tone------ id = " + toneId);
                PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "---Played Tone------- ThreadID: " + Thread.currentThread().getId());
                PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "Tone Length is: " + APIAgent.getMPlayer().getDuration());


                // The asset descriptor is closed only on the success path, after start(); when the
                // device URI was played it is the unused fallback asset.
                if (toneFile != null) {
                    toneFile.close();
                }
            }


        } catch (Exception e) {
            // Any failure, whether asset lookup, index parsing or a player state error, clears
            // isTonePlaying and isEmergencyTonePlaying here and isGCMTonePlayInprogress below.
            e.printStackTrace();
            APIAgent.isTonePlaying = false;
            APIAgent.isEmergencyTonePlaying = false;

            // The shared player is replaced unless emergency tone reset is skipped and the id is
            // 38, 66 or 54. For example, id 38 with the skip flag set keeps the old player, while
            // id 3 is always replaced.
            if ((!DeviceSpecificConfiguration.isEmergencyToneResetSkipped())
                    || ((toneId != 38L)
                    && (toneId != 66L)
                    && (toneId != 54L))) {
                APIAgent.setMPlayer(null);
                APIAgent.setMPlayer(new MediaPlayer());
            }

            APIAgent.isGCMTonePlayInprogress = false;

            PocLogger.logVerbose("com.fenmezo.platform.APIAgent", "playToneTask thread Exception isGCMTonePlayInprogress: " + APIAgent.isGCMTonePlayInprogress);
        }

    }
}
