/*
 * Decides where call and alert audio plays (speaker, earpiece, wired or USB headset, or Bluetooth
 * SCO) and drives the Android AudioManager and BluetoothHeadsetHandler to get it there.
 * startVoiceCallAudioRouting takes a snapshot of the headset states, sets routingRequired,
 * attaches the Bluetooth and wired-headset listeners and the ringer-mode receiver, sets the mode
 * and focus through establishAudioChannel, then calls setRouteAudio. stopVoiceCallAudioRouting
 * undoes those steps in reverse. Between the two calls, headset events and ringer broadcasts
 * update the cached state fields and rerun setRouteAudio, often from short-lived threads after a
 * delay. The static audioManager and appContext are filled by getInstance, so methods that touch
 * them need getInstance to have run first.
 */
package obfuscated;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Build;

import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;
import com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver;
import com.fenmezo.ui.receivers.WiredHeadsetplugReciever;

/**
 * Receives Bluetooth headset state through onEvent. startVoiceCallAudioRouting registers the
 * shared instance with BluetoothHeadsetStateReceiver, and both stop methods clear that
 * registration.
 */
public class AudioRouteController implements EventListener3 {

    private static final String TAG = "com.fenmezo.ui.util.PocCallAudioRoutingUtils";
    /**
     * Action of the broadcast that ringerModeReceiver reacts to. The receiver is registered with
     * this action only during non-hold calls.
     */
    private static final String RINGER_MODE_CHANGE = "com.fenmezo.ui.action.ringer.mode.change";
    /**
     * Action and extra key of the broadcast that earpieceStateObserver sends after each wired
     * headset change. The extra holds the state's toString form.
     */
    private static final String WIRED_ACCESSARY_STATE_CHANGED = "com.fenmezo.ui.action.wired_accessary_state_changed";
    private static final String WIRED_ACCESSARY_STATE_KEY = "com.fenmezo.ui.extra.wired_accessary_state_key";

    /**
     * Single shared controller, created lazily by getInstance. It is also the object handed to
     * BluetoothHeadsetStateReceiver as the listener.
     */
    public static AudioRouteController instance = null;

    /**
     * Static, so they are shared by every caller. getInstance sets each one only while it is still
     * null.
     */
    public static AudioManager audioManager = null;
    public static Context appContext = null;
    /**
     * Cached headset states that setRouteAudio decides from. startVoiceCallAudioRouting reloads
     * them from DroidApiManager. After that, onEvent, earpieceStateObserver and enableUsbHeadset
     * keep them current.
     */
    public BluetoothHeadsetState bluetoothState = BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED;
    public WiredHeadsetState wiredState = WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED;
    public UsbHeadsetEvent usbState = UsbHeadsetEvent.ENUM_USB_HEADSET_DISCONNECTED;

    /**
     * Set by startVoiceCallAudioRouting and cleared by both stop methods. While it is false,
     * setRouteAudio returns at once, so every event path that ends in refreshRouting does nothing.
     */
    public boolean routingRequired = false;  // true while a voice call needs audio routing
    public int audioMode = 0;
    /**
     * Lets start register ringerModeReceiver at most once, and lets stop unregister it only when
     * it was registered.
     */
    public boolean ringerReceiverRegistered = false;

    /**
     * Returned by getActiveRoutingDevice. establishAudioChannel compares the result with
     * ENUM_ROUTE_TO_BT to decide whether to set the audio mode.
     */
    public enum AudioRoute {
        ENUM_ROUTE_TO_SPEAKER,
        ENUM_ROUTE_TO_EARPICE,
        ENUM_ROUTE_TO_BT,
        ENUM_ROUTE_TO_WIRED_ACCESSORY
    }

    /**
     * Each static field is filled only when it is still null. Once appContext is set, the context
     * passed on later calls is ignored, and the application context is kept rather than the
     * caller's.
     */
    public static AudioRouteController getInstance(Context context) {
        if (instance == null) {
            instance = new AudioRouteController();
        }
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        if (audioManager == null) {
            audioManager = (AudioManager) appContext.getSystemService(Context.AUDIO_SERVICE);
        }
        return instance;
    }

    /**
     * Only stops Bluetooth audio: it calls stopSco where the configuration asks for it, and
     * stopRoutingAudioToBt otherwise. routeAudioToBluetoothHeadset calls it before starting SCO
     * again.
     */
    public void restoreAudioToBluetooth() {
        if (DeviceSpecificConfiguration.isClsBtScoRequired()) {
            BluetoothHeadsetHandler.getInstance(appContext).stopSco();
        } else {
            PocLogger.logVerbose(TAG, "-----restAudioToBluetoothBt() ");
            BluetoothHeadsetHandler.getInstance(appContext).stopRoutingAudioToBt();
        }
    }


    /**
     * Turns the speaker off, except on the configured device type, then starts Bluetooth routing.
     * Unlike routeAudioToBluetoothHeadset, it has no delay and sends no UI update.
     */
    public void routeAlertAudioToBtHeadset() {
        PocLogger.logVerbose(TAG, "----- routeAlertAudioToBtHeadset() -----");
        if (! DeviceSpecificConfiguration.isLexL11Device()) {
            disableSpeakerPhone();
        }
        routeAudioToSco(true);
    }

    /**
     * Turns the speaker off and stops any Bluetooth routing, so alert audio is left to the plugged
     * headset.
     */
    public void routeAlertAudioToWiredHeadset() {
        PocLogger.logVerbose(TAG, "----- routeAlertAudioToWiredHeadset() -----");
        disableSpeakerPhone();
        routeAudioToSco(false);

    }

    /**
     * setRouteAudio calls this when Bluetooth is chosen. The speaker goes off first unless the
     * device type, routing that has already started, or disabled Bluetooth routing rule it out.
     * Any exception from the steps is logged, not thrown.
     */
    public void routeAudioToBluetoothHeadset() {
        try {
            PocLogger.logVerbose(TAG, "----- routeAudioToBluetoothHeadset() -----");
            if (!DeviceSpecificConfiguration.isLexL11Device() && !BluetoothHeadsetHandler.routingStarted && ! AppState.getInstance().isBtRoutingDisabled()) {
                disableSpeakerPhone();
            }

            // If Bluetooth was already started and SCO reads off, the existing routing is stopped
            // so that the start below begins fresh. A remote ambient call skips this.
            if (FeatureFlags2.bluetoothStarted && !PocMisc.getInstance().isRemoteAmbientCallActive()) {
                PocLogger.logVerbose(TAG, "If BT is started do not reroute Audio");
                if(!audioManager.isBluetoothScoOn()) {

                    restoreAudioToBluetooth();
                }
            }

            // Device-specific delay before routing to SCO
            long delayMillis = DeviceSpecificConfiguration.getRtAudToBlhHoldTime();
            // A zero or negative configured time skips the wait. A positive one blocks the calling
            // thread, which can be a thread inside the synchronized setRouteAudio, so other
            // setRouteAudio callers wait too.
            if (delayMillis > 0) {
                try {
                    Thread.sleep(delayMillis);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so that code further up can still see it.
                    // Routing then goes on without the full wait.
                    Thread.currentThread().interrupt();
                }
            }


            routeAudioToSco(true);

            // Reports the stored speaker setting, which is off on this path unless it changed in
            // the meantime.
            informSpeakerStateToUi();

            // Only logs whether SCO is on. No result is returned to the caller.
            if (audioManager.isBluetoothScoOn()) {
                PocLogger.logVerbose(TAG, "----- routeAudioToBluetoothHeadset() >> True ");
            } else {
                PocLogger.logVerbose(TAG, "----- routeAudioToBluetoothHeadset() >>  False ");
            }
        } catch (Exception e) {
            PocLogger.logThrowable(TAG, e);
        }
    }

    /**
     * Used for both wired and USB headsets. It clears a leftover microphone mute, stops Bluetooth
     * routing and turns off the speaker so the system plays through the plugged headset, then
     * reports the speaker setting to the UI.
     */
    public final void routeAudioToWiredHeadset() {

        PocLogger.logVerbose(TAG, "----- routeAudioToWiredHeadset() -----");
        unMuteMicrophone();

            routeAudioToSco(false);
            disableSpeakerPhone();
            informSpeakerStateToUi();



    }

    /**
     * Picks one output from the cached states and the speaker setting, in this order: speaker
     * setting on, Bluetooth where the device prioritizes it, USB headset, wired headset,
     * Bluetooth, then earpiece. Example: speaker off, wired and Bluetooth both connected, no
     * priority and no USB: the wired branch wins. Synchronized, so calls from the event threads
     * run one at a time.
     */
    public final synchronized void setRouteAudio() {

        PocLogger.logVerbose(TAG, "----- setRouteAudio() -----mIsRoutingRequired---" + routingRequired);
        // Outside a call, events only update the cached states and never reroute.
        if (!routingRequired) {
            return;
        }

        BluetoothHeadsetState connectedBt = BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED;
        WiredHeadsetState connectedWired = WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED;
        UsbHeadsetEvent connectedUsb = UsbHeadsetEvent.ENUM_USB_HEADSET_CONNECTED;

        boolean isSpeakerEnabled = SpeakerSettingsManager.getInstance().isSpeakerOn();

        PocLogger.logVerbose(TAG, "-----setRouteAudio() >> Bluetooth headset state : " + this.bluetoothState);
        PocLogger.logVerbose(TAG, "-----setRouteAudio() >> Wired Headset state : " + this.wiredState);
        PocLogger.logVerbose(TAG, "-----setRouteAudio() >> USB Headset state : " + this.usbState);
        PocLogger.logVerbose(TAG, "-----setRouteAudio() >> isSpeakerEnabled = " + isSpeakerEnabled);


        if (isSpeakerEnabled) {
            // If speaker is enabled, route audio to speaker
            if (usbState.equals(connectedUsb)) {
                setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
            }

            routeAudioToSpeaker(true);

        } else if (DeviceSpecificConfiguration.isBtRoutingPrioritized() && this.bluetoothState.equals(connectedBt) && AppState.getInstance().isBluetoothEnabled()) {
            // Bluetooth counts only when the app's Bluetooth setting is enabled as well as the
            // headset reading connected. The same rule holds for the later Bluetooth branch.
            routeAudioToBluetoothHeadset();
        } else {
            if (usbState.equals(connectedUsb)) {
                // USB is checked before the wired headset, so a USB headset gets MODE_NORMAL
                // before it is routed like a wired one.
                setAudioMode(AudioManager.MODE_NORMAL);
                routeAudioToWiredHeadset();
            } else if (this.wiredState.equals(connectedWired)) {
                // Wired headset is connected, route audio to wired headset
                routeAudioToWiredHeadset();
            } else if (this.bluetoothState.equals(connectedBt) && AppState.getInstance().isBluetoothEnabled()) {
                routeAudioToBluetoothHeadset();
            } else {
                // With nothing connected, routeAudioToSpeaker(false) turns the speaker off and
                // stops SCO, which leaves the earpiece. This is skipped while an emergency tone
                // plays, so the current output stays as it is.
                if (!APIAgent.emergencyTonePlayInProgress) {
                    routeAudioToSpeaker(false);
                }
            }
        }

    }

    /**
     * Stops Bluetooth routing through routeAudioToSco(false) and leaves the speaker and the audio
     * mode unchanged.
     */
    public void stopBluetoothRouting() {
        PocLogger.logVerbose(TAG, "---- stopBTRouting for Channel change CATO messsages -----");
        routeAudioToSco(false);
    }

    public final void unMuteMicrophone() {
        // Clears a leftover microphone mute
        if (audioManager.isMicrophoneMute()) {
            audioManager.setMicrophoneMute(false);
            PocLogger.logVerbose(TAG, "----- unMuteMicrophone() >> Microphone unmuted -----");
        }
    }

    /**
     * Handles Bluetooth headset state changes.
     *
     * @param event the Bluetooth headset connect or disconnect state
     **/
    @Override
    public void onEvent(BluetoothHeadsetState event) {
        PocLogger.logVerbose(TAG, "----- IBluetoothHeadsetStateObserver:onReceive() >>  BT state = " + event);
        // A null event changes nothing, so the last known state is kept.
        if (event == null) {
            return;
        }
        // The state is stored even when Bluetooth is disabled in the app, so a later setRouteAudio
        // sees it. Only the reroute below is skipped.
        this.bluetoothState = event;

        if(!AppState.getInstance().isBluetoothEnabled()) {
            PocLogger.logVerbose(TAG, "----- onReceive() >> Bluetooth not enabled: Ignoring audio routing -----");
            return;
        }

        // Connect and disconnect are each handled on a new thread that waits one second before
        // rerouting, so the thread that delivered the event is not blocked. Any other state only
        // updates the field.
        if (event.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)) {
            Thread aBluetoothHeadsetThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("BTHeadsetConnectedThread");
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // These models need the sound player refreshed on connect
                    if (Build.MODEL.contains("SM-N910A") || Build.MODEL.contains("SGH-I337") || Build.MODEL.contains("SM-G900A")) {
                        SoundPlayer.getInstance(getContext()).updateNativeVolumeToUi();
                    }
                    // Reroutes from the stored state. It does nothing unless routingRequired is
                    // still true when the wait ends.
                    refreshRouting(AudioRouteController.this);
                }
            });
            aBluetoothHeadsetThread.start();
        } else if (event.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED)) {
            Thread aBluetoothHeadsetThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // An interrupt ends the wait early. It is logged, and the volume refresh
                        // and reroute still run.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        PocLogger.logThrowable(TAG, e);
                    }
                    Thread.currentThread().setName("BTHeadSetDisconnectedThread");
                    SoundPlayer.getInstance(getContext()).updateNativeVolumeToUi();
                    refreshRouting(AudioRouteController.this);
                }
            });
            aBluetoothHeadsetThread.start();
        }
    }

    public void setAudioMode(final int mode) {
        // When the device configuration says not to set modes, every mode request, including those
        // from establishAudioChannel and the stop methods, is dropped here.
        if (!DeviceSpecificConfiguration.isSetModeReq()) {
            PocLogger.logVerbose(TAG, "Comanche no set mode");
            return;
        }

        // For the three supported modes, setMode is called only when the current mode differs, so
        // setting the same mode twice does nothing. Any other value is only logged.
        switch (mode) {
            case AudioManager.MODE_IN_COMMUNICATION: {
                PocLogger.logVerbose(TAG, "----- setMode() >> mAudioManager.getMode()  " + audioManager.getMode());
                if (audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
                    audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                    PocLogger.logVerbose(TAG, "----- setMode() >> Setting mode to MODE_IN_COMMUNICATION");
                }
                break;
            }

            case AudioManager.MODE_NORMAL: {
                PocLogger.logVerbose(TAG, "----- setMode() >> Setting mode to MODE_NORMAL");
                if (audioManager.getMode() != AudioManager.MODE_NORMAL) {
                    audioManager.setMode(AudioManager.MODE_NORMAL);
                }
                break;
            }

            case AudioManager.MODE_IN_CALL:
                PocLogger.logVerbose(TAG, "----- setMode() >> Setting mode to MODE_IN_CALL");
                if (audioManager.getMode() != AudioManager.MODE_IN_CALL) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                }
                break;

            default: {
                PocLogger.logVerbose(TAG, "----- setMode() >> Invalid Argument!");

            }
        }

    }

    public final void requestAudioFocus(AudioManager aAudioManager) {
        int requestStatus;

        // On the listed model, when the flag is on, focus goes through the helper and its result
        // is not read. Elsewhere AudioManager is asked for transient focus on the configured
        // stream, with audioFocusListener as the callback.
        if (FeatureFlags2.msiAudioFocusEnabled && Build.MODEL.contains("MSLB-MKZ")) {
            PocLogger.logVerbose(TAG, "B4 Calling msiRequestAudioFocus");
            ((MsiAudioSupport.AudioFocusHelper) null).getInstance().requestAudioFocus();
            requestStatus = 0;
            PocLogger.logVerbose(TAG, "After Calling msiRequestAudioFocus result is:" + (requestStatus != AudioManager.AUDIOFOCUS_REQUEST_FAILED));
        } else {
            // abandonAudioFocus passes the same listener, which is how AudioManager matches the
            // release to this request.
            requestStatus = aAudioManager.requestAudioFocus(audioFocusListener, DeviceSpecificConfiguration.getAudioProfileAlt(), AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }

        // The request status is only logged and never returned, so a refused request does not stop
        // the call setup.
        PocLogger.logVerbose(TAG, "establishedAudioChannel() >> Audio Focus request result = " + requestStatus);


    }


    /**
     * Establish audio channel for voice call by sending proper commands to the Audio Manager
     *
     * @param aAudioManager audio manager instance
     */
    public void establishAudioChannel(AudioManager aAudioManager, boolean isRemote) {
        // A null manager ends the method here, so neither the mode nor the focus is set.
        if (aAudioManager == null) {
            PocLogger.logVerbose(TAG, "establishedAudioChannel() >> Aborting! Audio manager instance is null.");
            return;
        }

        // The configured value picks the order of steps. 1001 requests focus before setting the
        // mode. 1002 sets the mode, but skips it on the listed models, and then requests focus.
        // Any other value sets the mode like 1001 and then requests focus like 1002.
        int aud11ChApiCall = DeviceSpecificConfiguration.getAudChannelApiCallSeq();
        boolean isSpeakerEnabled = SpeakerSettingsManager.getInstance().isSpeakerOn();
        UsbHeadsetEvent connectedUsb = UsbHeadsetEvent.ENUM_USB_HEADSET_CONNECTED;
        // The wired state is read live from DroidApiManager, but the USB state comes from the
        // cached usbState field.
        WiredHeadsetState wiredHeadsetState = DroidApiManager.getInstance().getWiredHeadsetState();

        switch (aud11ChApiCall) {
            case 1001:
                requestAudioFocus(aAudioManager);
                // The USB branch needs both the wired and the USB headset to read connected.
                if (wiredHeadsetState.equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED) && usbState.equals(connectedUsb)) {
                    // With the speaker on, the mode is MODE_IN_COMMUNICATION, except on one listed
                    // model, which always gets MODE_NORMAL here.
                    if (isSpeakerEnabled && !DeviceSpecificConfiguration.getModel().equals("TC57X")) {
                        PocLogger.logVerbose(TAG, "establishedAudioChannel() Set mode for USBC Accessory: MODE_IN_COMMUNICATION Speaker state: " + isSpeakerEnabled);
                        setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
                    } else {
                        PocLogger.logVerbose(TAG, "establishedAudioChannel() Set mode for USBC Accessory: MODE_NORMAL");
                        setAudioMode(AudioManager.MODE_NORMAL);
                    }
                } else {
                    // When the route is not Bluetooth, the configured profile mode is set, or
                    // MODE_NORMAL on the listed model. When the route is Bluetooth, the mode is
                    // left unchanged. getActiveRoutingDevice may run twice here, and it logs each
                    // time.
                    if (!getActiveRoutingDevice().equals(AudioRoute.ENUM_ROUTE_TO_BT) && !DeviceSpecificConfiguration.getModel().equals("TC57X")) {
                        setAudioMode(DeviceSpecificConfiguration.getAudioProfile());
                    } else if (!getActiveRoutingDevice().equals(AudioRoute.ENUM_ROUTE_TO_BT) && DeviceSpecificConfiguration.getModel().equals("TC57X")) {
                        this.setAudioMode(AudioManager.MODE_NORMAL);
                    }
                }
                break;
            case 1002:
                // On these models the mode is left alone, on one of them only for remote calls,
                // and only focus is requested below.
                if (Build.MODEL.contains("RG760") || (isRemote && Build.MODEL.contains("SM-N960U"))) {
                    PocLogger.logVerbose(TAG, "Ignoring SetMode");
                } else {
                    if (wiredHeadsetState.equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED) && usbState.equals(connectedUsb)) {
                        if (isSpeakerEnabled && !DeviceSpecificConfiguration.getModel().equals("TC57X")) {
                            PocLogger.logVerbose(TAG, "establishedAudioChannel() Set mode for USBC Accessory: MODE_IN_COMMUNICATION Speaker state: " + isSpeakerEnabled);
                            setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
                        } else {
                            PocLogger.logVerbose(TAG, "establishedAudioChannel() Set mode for USBC Accessory: MODE_NORMAL");
                            setAudioMode(AudioManager.MODE_NORMAL);
                        }
                    } else {
                        // The mode is left unset when the route is Bluetooth and headset routing
                        // is off. On the listed model it becomes MODE_NORMAL unless the route is
                        // Bluetooth. In every other case, including Bluetooth with headset routing
                        // on, the configured profile mode is set.
                        if ((getActiveRoutingDevice().equals(AudioRoute.ENUM_ROUTE_TO_BT) && !AppState.getInstance().isHeadsetRoutingEnabled()) || DeviceSpecificConfiguration.getModel().equals("TC57X")) {
                            if (!getActiveRoutingDevice().equals(AudioRoute.ENUM_ROUTE_TO_BT) && DeviceSpecificConfiguration.getModel().equals("TC57X")) {
                                this.setAudioMode(AudioManager.MODE_NORMAL);
                            }
                        } else {
                            setAudioMode(DeviceSpecificConfiguration.getAudioProfile());
                        }
                    }
                }
                requestAudioFocus(aAudioManager);
                break;

            default:
                // Same mode choice as case 1001, but focus is requested after the mode is set.
                if (wiredHeadsetState.equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED) && usbState.equals(connectedUsb)) {
                    if (isSpeakerEnabled && !DeviceSpecificConfiguration.getModel().equals("TC57X")) {
                        PocLogger.logVerbose(TAG, "establishedAudioChannel() Set mode for USBC Accessory: MODE_IN_COMMUNICATION Speaker state: " + isSpeakerEnabled);
                        setAudioMode(AudioManager.MODE_IN_COMMUNICATION);
                    } else {
                        PocLogger.logVerbose(TAG, "establishedAudioChannel() Set mode for USBC Accessory: MODE_NORMAL");
                        setAudioMode(AudioManager.MODE_NORMAL);
                    }
                } else {
                    if (!getActiveRoutingDevice().equals(AudioRoute.ENUM_ROUTE_TO_BT) && !DeviceSpecificConfiguration.getModel().equals("TC57X")) {
                        setAudioMode(DeviceSpecificConfiguration.getAudioProfile());
                    } else if (!getActiveRoutingDevice().equals(AudioRoute.ENUM_ROUTE_TO_BT) && DeviceSpecificConfiguration.getModel().equals("TC57X")) {
                        this.setAudioMode(AudioManager.MODE_NORMAL);
                    }
                }
                requestAudioFocus(aAudioManager);
                break;
        }
        PocLogger.logVerbose(TAG, "establishedAudioChannel() >> Audio Focus request result = ");
    }

    /**
     * Stores the USB state both in DroidApiManager and in the cached field. The speaker settings
     * and the UI then react, and setRouteAudio reroutes, which happens only during a call.
     */
    public void enableUsbHeadset(boolean isEnabled) {
        PocLogger.logVerbose(TAG, "-----enableUSBHeadset() >> Is USB enabled " + isEnabled + "-----");
        DroidApiManager.getInstance().setUsbHeadsetConnected(isEnabled);
        if (isEnabled) {
            this.usbState = UsbHeadsetEvent.ENUM_USB_HEADSET_CONNECTED;
        } else {
            this.usbState = UsbHeadsetEvent.ENUM_USB_HEADSET_DISCONNECTED;
        }

        SpeakerSettingsManager.getInstance().onAudioRouteChanged();

        informSpeakerStateToUi();
        SoundPlayer.getInstance(appContext).updateNativeVolumeToUi();
        setRouteAudio();
    }


    /**
     * Starts audio routing for voice calls.
     *
     * @param aIsHoldCall whether it's a hold call.
     * @param aCallType   call type.
     */
    public void startVoiceCallAudioRouting(final boolean aIsHoldCall, int aCallType) {
        PocLogger.logVerbose(TAG, "----- startVoiceCallAudioRouting() -----");
        // The converted type is used only for logging and for the remote ambient check near the
        // end.
        KN_SUPPL_SERV_CALL_TYPE callType = KN_SUPPL_SERV_CALL_TYPE.swigToEnum(aCallType);
        PocLogger.logVerbose(TAG, "call type: " + callType);
        // Without getInstance having run, there is no context, so nothing is routed and
        // routingRequired stays false.
        if (appContext == null) {
            return;
        }

        try {
            // Mutes the system stream for the call on configured devices. Both stop methods unmute
            // it under the same configuration check.
            if (DeviceSpecificConfiguration.isStreamVolumeAdjusted()) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_MUTE, 0);
            }
        } catch (SecurityException se) {
            se.printStackTrace();
        }
        // Set before the state snapshot and the listeners, so events that arrive from here on
        // already reroute.
        this.routingRequired = true;
        this.bluetoothState = DroidApiManager.getInstance().getBluetoothHeadsetState();
        this.wiredState = DroidApiManager.getInstance().getWiredHeadsetState();
        this.usbState = DroidApiManager.getInstance().getUsbHeadsetState();
        // The listeners are attached for each call and cleared in both stop methods, so headset
        // events reach this controller only between start and stop.
        BluetoothHeadsetStateReceiver.setListener(instance);
        WiredHeadsetplugReciever.getInstance().setListener(earpieceStateObserver);

        try {
            // Hold calls do all their routing on a new thread, after an optional mode reset and a
            // configured wait, so this method returns at once. Other calls route on the caller's
            // thread.
            if (aIsHoldCall) {
                Thread aAudioRoutingThread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {

                            if (DeviceSpecificConfiguration.isRestAudioModeRequired()) {
                                setAudioMode(AudioManager.MODE_NORMAL);
                            }
                            PocLogger.logVerbose(TAG, "----- startVoiceCallAudioRouting() >> Waiting for 2 sec before setting MODE... ");
                            Thread.currentThread().setName("startVoiceCallAudioRoutingThread");

                            // The configured wait is skipped only when that configuration flag is
                            // set, Bluetooth has started and no remote ambient call is running.
                            if (!DeviceSpecificConfiguration.isVceCallAudRoutAmbtCallActive() || !FeatureFlags2.bluetoothStarted || PocMisc.getInstance().isRemoteAmbientCallActive()) {
                                if (DeviceSpecificConfiguration.getVceCallAudRoutThreshold() > 0) {
                                    Thread.sleep(DeviceSpecificConfiguration.getVceCallAudRoutThreshold());
                                }
                            }
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }

                        BluetoothHeadsetState connectedBt = BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED;
                        // On configured devices with a connected, enabled Bluetooth headset,
                        // Bluetooth routing is stopped first. The refreshRouting call further down
                        // may start it again.
                        if (DeviceSpecificConfiguration.isBtOptimisationNeeded()
                                && getBluetoothState(AudioRouteController.this).equals(connectedBt) && AppState.getInstance().isBluetoothEnabled()) {
                            setScoEnabled(AudioRouteController.this, false);
                        }

                        // The channel is set up only if a call is still active after the wait and
                        // DroidApiManager reports audio as not supported. Otherwise the thread
                        // ends without rerouting.
                        if ((AppState.voiceCallInProgress || PocMisc.getInstance().isPttCallActive()) && !DroidApiManager.getInstance().isAudioSupported()) {
                            establishAudioChannel(audioManager, true);

                            if (DeviceSpecificConfiguration.isVceCallThreadEnabledOnSpeakerPhone()) {
                                enableSpeakerPhone();
                            }

                            if (Build.MODEL.contains("SM-G975U")) {
                                try {
                                    Thread.sleep(2000);
                                } catch (final InterruptedException e) {
                                    e.printStackTrace();
                                }

                                PocLogger.logVerbose(TAG, "Delay Required Before Enabling Speaker...");
                            }
                            // Reroutes from the cached states. It does nothing if a stop method
                            // cleared routingRequired during the waits.
                            refreshRouting(AudioRouteController.this);

                            // With the flag on, the native stream volume is updated half a second
                            // after the reroute.
                            if(FeatureFlags2.extraSpeakerDelay) {
                                try {
                                    Thread.sleep(500);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                                SoundPlayer.getInstance(getContext()).updateStreamNativeVolume();
                            }

                        }
                    }
                });
                aAudioRoutingThread.start();

            } else {
                // A non-hold call with Bluetooth connected and enabled, and no wired headset, sets
                // up the channel, applies the route, then holds the caller for 700 ms.
                if (wiredState.equals(WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED) &&
                        bluetoothState.equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED)
                        && AppState.getInstance().isBluetoothEnabled()) {
                    // With headset routing on, the channel is set up only when the SCO API is
                    // always used or no emergency tone is playing. With headset routing off, it is
                    // always set up.
                    if (AppState.getInstance().isHeadsetRoutingEnabled()) {

                        if (AppState.getInstance().isAlwaysUseScoApi() ||
                                !APIAgent.emergencyTonePlayInProgress) {

                            establishAudioChannel(audioManager, false);
                        }
                    } else {
                        establishAudioChannel(audioManager, false);
                    }

                    setRouteAudio();

                    try {
                        PocLogger.logVerbose(TAG, "----- startVoiceCallAudioRouting() >> Waiting for 700 msec before setting MODE... ");
                        // This wait comes after routing is already applied, so it only delays the
                        // caller's return.
                        Thread.sleep(700);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                } else {

                    // The speaker may be turned off here on configured devices. setRouteAudio can
                    // turn it on again from the stored speaker setting.
                    if (DeviceSpecificConfiguration.isSpeakerDisabledOnCallStart()) {
                        disableSpeakerPhone();
                    }
                    if (AppState.getInstance().isHeadsetRoutingEnabled()) {

                        if (AppState.getInstance().isAlwaysUseScoApi() ||
                                !APIAgent.emergencyTonePlayInProgress) {
                            establishAudioChannel(audioManager, false);
                        }
                    } else {
                        establishAudioChannel(audioManager, false);
                    }
                    // For the two remote ambient call types, on the one configured device, routing
                    // is left as establishAudioChannel set it.
                    if ((callType == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT_REJOIN
                            || callType == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_REMOTE_AMBIENT) && DeviceSpecificConfiguration.isSmG889FDevice()) {
                        PocLogger.logVerbose(TAG, "No need to call setRouteAudio for Remote AL..");
                    } else {
                        setRouteAudio();
                    }
                }
            }

            // The receiver is registered at most once per call and not for hold calls. The flag
            // stops a second registration, and stopVoiceCallAudioRouting unregisters it and
            // clears the flag.
            if (!aIsHoldCall && !ringerReceiverRegistered) {
                PocLogger.logVerbose(TAG, "----- startVoiceCallAudioRouting() >> Registering mRingerModeReceiver ");

                // A positive delay here blocks the thread that called startVoiceCallAudioRouting.
                long delayTime = DeviceSpecificConfiguration.getRingerModeRecvRegDelay();
                PocLogger.logVerbose(TAG, "----- startVoiceCallAudioRouting() >> Registering mRingerModeReceiver Delay time is" + delayTime);
                if (delayTime > 0) {
                    try {
                        Thread.sleep(delayTime);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Registered with the same action that ringerModeReceiver checks, so only that
                // broadcast reaches it.
                BroadcastUtils.registerReceiver(appContext, ringerModeReceiver, new IntentFilter(RINGER_MODE_CHANGE));
                ringerReceiverRegistered = true;
            }
        } catch (Exception e) {
            // An exception from the steps above is logged. routingRequired stays true and the
            // listeners stay attached.
            PocLogger.logThrowable(TAG, e);
        }
    }

    /**
     * Abandons audio focus which was requested at time of calling AudioManager.requestFocus()
     *
     * @return Returns true if audio focus was abandoned otherwise returns false
     */
    public boolean abandonAudioFocus() {
        PocLogger.logVerbose(TAG, "----- abandonFocus() -----");
        // On the helper path the result is true without a status being read. Otherwise it is true
        // only when AudioManager returns AUDIOFOCUS_REQUEST_GRANTED.
        boolean result = false;
        if (FeatureFlags2.msiAudioFocusEnabled && Build.MODEL.contains("MSLB-MKZ")) {
            PocLogger.logVerbose(TAG, "B4 Calling msiAbandonAudioFocus");
            ((MsiAudioSupport.AudioFocusHelper) null).getInstance().abandonAudioFocus();
            PocLogger.logVerbose(TAG, "After Calling msiAbandonAudioFocus result is:");
            result = true;
        } else {
            // Passes the same listener that requestAudioFocus used, so AudioManager releases that
            // request.
            int abandonFocus = audioManager.abandonAudioFocus(audioFocusListener);
            result = (abandonFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) ? true : false;
        }

        return result;
    }

    /**
     * Stops audio routing for voice calls.
     *
     * @param aCallType call type
     */
    public void stopVoiceCallAudioRouting(int aCallType) {
        PocLogger.logVerbose(TAG, "----- stopVoiceCallAudioRouting() -----");
        // Cleared first so any routing thread still sleeping finds routingRequired false when it
        // wakes, and its setRouteAudio call returns without rerouting audio after the call.
        this.routingRequired = false;
        try {
            // Undoes the stream mute that startVoiceCallAudioRouting applied under the same
            // configuration check.
            if (DeviceSpecificConfiguration.isStreamVolumeAdjusted()) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE, 0);
            }
        } catch (SecurityException se) {
            se.printStackTrace();
        }

        try {
            // Detaches the listeners, so headset events after the call no longer reach this
            // controller.
            BluetoothHeadsetStateReceiver.clearListener();
            WiredHeadsetplugReciever.getInstance().clearListener();

            // Release the ringer mode receiver
            try {
                if (ringerReceiverRegistered) {
                    PocLogger.logVerbose(TAG, "----- stopVoiceCallAudioRouting() >> Unregistering mRingerModeReceiver ");
                    BroadcastUtils.unregisterReceiver(appContext, ringerModeReceiver);
                    ringerReceiverRegistered = false;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Bluetooth and speaker are left alone while isCatoCalled is true, text-to-speech is
            // speaking, or an emergency tone is playing.
            if (!PocMisc.getInstance().isCatoCalled() && !AppState.textToSpeech.isSpeaking() && !APIAgent.emergencyTonePlayInProgress) {
                // Bluetooth routing is stopped here only when speaker changes are not allowed or
                // an ambient call is active.
                if (!AppState.allowSpeakerChange || PocMisc.getInstance().isRemoteAmbientCallActive() || PocMisc.getInstance().isAmbientCallActive()) {
                    routeAudioToSco(false);
                }
                // The speaker goes off on Android P and later, unless a phone call is running or
                // the extra speaker delay flag is on.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !PocMisc.getInstance().isDeviceOnGsmCall() && !FeatureFlags2.extraSpeakerDelay) {
                    disableSpeakerPhone();
                }
            }

            // A running phone call keeps its audio mode. Otherwise the mode goes back to
            // MODE_NORMAL.
            if (!PocMisc.getInstance().isDeviceOnGsmCall()) {
                setAudioMode(AudioManager.MODE_NORMAL);
            }

            if (Build.MODEL.contains("SCH-I545")) {
                PocLogger.logVerbose(TAG, "----- calling disableSpeakerPhone()  ");
                disableSpeakerPhone();
            }

            if (FeatureFlags2.bluetoothStarted && !PocMisc.getInstance().isRemoteAmbientCallActive()) {
                PocLogger.logVerbose(TAG, "----- disableSpeakerPhone() ....1");
            }

            // Focus is released first through abandonAudioFocus. abandonAudioFocus(null) follows
            // only when the flag is off and the model is not the listed one.
            abandonAudioFocus();

            if (!FeatureFlags2.msiAudioFocusEnabled && !Build.MODEL.contains("MSLB-MKZ")) {
                audioManager.abandonAudioFocus(null);
            }

            //Reset speaker pref
            if(!PocMisc.getInstance().shouldKeepSpeakerPref(aCallType)){
                SpeakerSettingsManager.getInstance().resetSpeakerPref();
            }

        } catch (Exception e) {
            PocLogger.logThrowable(TAG, e);
        }
    }

    public void routeAlertAudioToSpeaker(boolean aIsSpeekerOn) {
        PocLogger.logVerbose(TAG, "----- routeAlertAudioToSpeaker() -----");
        // Does nothing during a phone call, so that call's speaker state is left alone.
        if (PocMisc.getInstance().isDeviceOnGsmCall()) {
            PocLogger.logVerbose(TAG, "routeAlertAudioToSpeaker() :- Device in GSM call. So return without speaker enable/disable");
            return;
        }

        // Stops Bluetooth routing before the speaker is set, so alert audio does not stay on SCO.
        // The listed model then gets MODE_IN_COMMUNICATION directly, without setAudioMode's
        // configuration check.
        routeAudioToSco(false);
        if (aIsSpeekerOn) {
            enableSpeakerPhone();
        } else {
            disableSpeakerPhone();
        }
        if (Build.MODEL.contains("MSLB-MKZ")) {
            audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
    }

    /**
     * Routes audio to or away from the speaker.
     *
     * @param isheadsetConnected whether the speaker is enabled
     **/
    public void routeAudioToSpeaker(boolean isheadsetConnected) {

        try {
            PocLogger.logVerbose(TAG, "----- routeAudioToSpeaker() >> Is speaker enabled = " + isheadsetConnected);


            // The parameter, despite its name, means the speaker should be on. false turns the
            // speaker off, stops SCO and updates the UI. true stops SCO first and then decides how
            // to turn the speaker on.
            if (!isheadsetConnected) {
                disableSpeakerPhone();
                routeAudioToSco(false);
                informSpeakerStateToUi();
            } else {
                routeAudioToSco(false);

                // With a Bluetooth headset connected, the speaker is turned on from a new thread,
                // after a 700 ms wait when Bluetooth is enabled in the app. The caller returns
                // without waiting.
                if (DroidApiManager.getInstance().getBluetoothHeadsetState() == BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) {
                    Thread aAudioRoutingThread1 = new Thread(new Runnable() {
                        @Override
                        public void run() {
                            PocLogger.logVerbose(TAG, "----- routeAudioToSpeaker() >> Waitting for 2 sec before enabling speaker ----");
                            Thread.currentThread().setName("BTHeadsetThread");

                            if(AppState.getInstance().isBluetoothEnabled()){
                                try {
                                    Thread.sleep(700);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                            }

                            enableSpeakerPhone();
                            informSpeakerStateToUi();
                        }
                    });
                    aAudioRoutingThread1.start();
                } else {
                    // Without a Bluetooth headset, the speaker is turned on only when it is forced
                    // or pending, the device has no touch screen, the model is one of those
                    // listed, a configuration flag is set, or the configured tones were played. A
                    // pending request is consumed here, so it applies once.
                    if (AppState.forceSpeakerRouting || AppState.pendingSpeakerRoute || !DeviceSpecificConfiguration.isTouchScreenSupported() || DeviceSpecificConfiguration.getModel().contains("Smart-Ex02 ROW") || DeviceSpecificConfiguration.isRtAudToSpeakerEnabled() || DeviceSpecificConfiguration.getModel().contains("LEX F10") || DeviceSpecificConfiguration.getModel().contains("LEXF10") || DeviceSpecificConfiguration.isMcTonesPlayed(appContext)) {
                        enableSpeakerPhone();
                        informSpeakerStateToUi();
                        if (AppState.pendingSpeakerRoute) {
                            AppState.pendingSpeakerRoute = false;
                        }
                    }
                }
                // The mode is chosen from the speakerphone state read now. In the Bluetooth case
                // the thread may not have turned the speaker on yet. A result of -2 leaves the
                // current mode unchanged.
                int audioMode = DeviceSpecificConfiguration.selectModeChangeMode(audioManager.isSpeakerphoneOn());
                if (audioMode != -2) {
                    setAudioMode(audioMode);
                }
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so callers such as setRouteAudio go on.
            PocLogger.logVerbose(TAG, e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Disables the speakerphone on Android P and later, or where the device configuration asks for it.
     */
    public void disableSpeakerForAndroidP() {
        // Shares its condition with the speaker step in resetAudioRouting, but here the speaker
        // is turned off even during a phone call.
        if (DeviceSpecificConfiguration.isRestAudioRtDisableSpeaker() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PocLogger.logVerbose(TAG, "Disabled Speaker for Android P devices...");
            disableSpeakerPhone();
        }
    }

    public final void routeAudioToSco(boolean enableBluetooth) {

        if (DeviceSpecificConfiguration.isBtOptimisationNeeded()) {
            // Never cleared in this class, so once a configured device sets it, it holds for every
            // later call in the process.
            AppState.alwaysUseScoApi = true;
            PocLogger.logVerbose(TAG, "For Lex devices Always use SCO API...");
        }

        // If the package check passes or the SCO API is always used, the new-API configuration
        // picks the routing calls, and enableSco or stopSco otherwise. Without that, the accessory
        // flag or the listed model picks enableSco or stopSco, and every other device uses the
        // routing calls.
        if (enableBluetooth) {
            if (APIAgent.getInstance().isPttAppPackage(1) || AppState.alwaysUseScoApi) {
                if (DeviceSpecificConfiguration.isNewBtApiSetBtRequired()) {
                    BluetoothHeadsetHandler.getInstance(appContext).startRoutingAudioToBt();
                    return;
                }
                BluetoothHeadsetHandler.getInstance(appContext).enableSco();
                return;
            }
            if (DeviceSpecificConfiguration.isCoronaBtAccessory() || Build.MODEL.contains("MSLB-MKZ")) {
                BluetoothHeadsetHandler.getInstance(appContext).enableSco();
            } else {
                BluetoothHeadsetHandler.getInstance(appContext).startRoutingAudioToBt();
            }
        } else {
            if (APIAgent.getInstance().isPttAppPackage(1) || AppState.alwaysUseScoApi) {
                if (DeviceSpecificConfiguration.isNewBtApiSetBtRequired()) {
                    BluetoothHeadsetHandler.getInstance(appContext).stopRoutingAudioToBt();
                    return;
                }
                BluetoothHeadsetHandler.getInstance(appContext).stopSco();
                return;
            }
            if (DeviceSpecificConfiguration.isCoronaBtAccessory() || Build.MODEL.contains("MSLB-MKZ")) {
                BluetoothHeadsetHandler.getInstance(appContext).stopSco();
            } else {
                BluetoothHeadsetHandler.getInstance(appContext).stopRoutingAudioToBt();
            }
        }
    }

    /**
     * Switches the speakerphone off if it is on.
     */
    public void disableSpeakerPhone() {
        if (audioManager.isSpeakerphoneOn()) {
            PocLogger.logVerbose(TAG, "----- disableSpeakerPhone() >> Disabling speakerphone ");
            audioManager.setSpeakerphoneOn(false);
        } else {
            PocLogger.logVerbose(TAG, "----- disableSpeakerPhone() >> Speaker is already disabled ");
        }
    }

    /**
     * Stores the speaker setting and reroutes audio unless the device is on a call.
     *
     * @return the resulting speaker state
     **/
    public boolean setSpeakerphoneEnabled(boolean isEnabled) {
        PocLogger.logVerbose(TAG, "-----setSpeakerphoneEnabled() >> isEnabled " + isEnabled + "-----");
        // During a device call the setting is not stored. The current setting is returned instead,
        // so the caller can tell the change was refused.
        if (!APIAgent.isDeviceOnCall()) {
            SpeakerSettingsManager.getInstance().setSpeakerSetting(isEnabled);
            setRouteAudio();
            return isEnabled;
        }
        return SpeakerSettingsManager.getInstance().isSpeakerOn();
    }

    public void enableSpeakerPhone() {
        // Writes only when the speaker is off. The stored speaker setting in
        // SpeakerSettingsManager is not changed.
        if (!audioManager.isSpeakerphoneOn()) {
            PocLogger.logVerbose(TAG, "----- enableSpeakerPhone() >> Enabling speakerphone...");
            audioManager.setSpeakerphoneOn(true);
        } else {
            PocLogger.logVerbose(TAG, "----- enableSpeakerPhone() >> Speaker is already enable ");
        }
    }

    /**
     * Unlike stopVoiceCallAudioRouting, this leaves the ringer receiver registered and does not
     * reset the mode, except on the listed model.
     */
    public void stopVoiceCallAudioRoutingForGsm(boolean isGSMCallRing) {
        PocLogger.logVerbose(TAG, "----- stopVoiceCallAudioRouting(isGSMCallActive) ------");
        // Clears the flag first, like stopVoiceCallAudioRouting, so routing threads that are still
        // waiting do nothing when they wake. The ringer receiver stays registered.
        this.routingRequired = false;

        try {
            if (DeviceSpecificConfiguration.isStreamVolumeAdjusted()) {
                audioManager.adjustStreamVolume(AudioManager.STREAM_SYSTEM, AudioManager.ADJUST_UNMUTE, 0);
            }
        } catch (SecurityException se) {
            se.printStackTrace();
        }

        try {
            BluetoothHeadsetStateReceiver.clearListener();
            WiredHeadsetplugReciever.getInstance().clearListener();

            // Only the listed model resets to MODE_NORMAL here. Every other device keeps its mode
            // for the phone call.
            if (Build.MODEL.contains("E6910")) {
                setAudioMode(AudioManager.MODE_NORMAL);
            }

            // Unlike the other stop method, emergency tones are not checked, and Bluetooth is
            // stopped whenever isCatoCalled is false and text-to-speech is silent.
            if (!PocMisc.getInstance().isCatoCalled() && !AppState.textToSpeech.isSpeaking()) {
                routeAudioToSco(false);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && !PocMisc.getInstance().isDeviceOnGsmCall()) {
                    disableSpeakerPhone();
                }
            }

            // Only the focus is released. There is no abandonAudioFocus(null) call and no reset of
            // the speaker preference.
            this.abandonAudioFocus();

        } catch (Exception e) {
            PocLogger.logThrowable(TAG, e);
        }
    }

    /**
     * Follows the same order as setRouteAudio, except that USB is not considered. It reads the
     * live headset states rather than the cached fields, and takes the Bluetooth-enabled flag from
     * SettingsManager2.
     */
    public AudioRoute getActiveRoutingDevice() {

        AudioRoute ret;
        // Example: speaker off, wired and Bluetooth both connected, no Bluetooth priority: the
        // result is ENUM_ROUTE_TO_WIRED_ACCESSORY. The earpiece and final speaker branches re-read
        // the setting, so the speaker is returned there only if the setting changed between the
        // two reads.
        if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
            ret = AudioRoute.ENUM_ROUTE_TO_SPEAKER;
        } else if (DeviceSpecificConfiguration.isBtRoutingPrioritized() && DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) && SettingsManager2.getInstance().isBluetoothEnabled()) {
            // Bluetooth takes priority on these devices
            ret = AudioRoute.ENUM_ROUTE_TO_BT;
        } else if (DroidApiManager.getInstance().getWiredHeadsetState().equals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED)) {
            ret = AudioRoute.ENUM_ROUTE_TO_WIRED_ACCESSORY;
        } else if (DroidApiManager.getInstance().getBluetoothHeadsetState().equals(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) && SettingsManager2.getInstance().isBluetoothEnabled()) {
            ret = AudioRoute.ENUM_ROUTE_TO_BT;
        } else if (!SpeakerSettingsManager.getInstance().isSpeakerOn()) {
            ret = AudioRoute.ENUM_ROUTE_TO_EARPICE;
        } else {
            ret = AudioRoute.ENUM_ROUTE_TO_SPEAKER;
        }
        PocLogger.logVerbose(TAG, "getActiveRoutingDevice:=== " + ret);
        return ret;
    }

    /**
     * Reruns routing from the cached states. It does nothing outside a call.
     */
    public void onRoutingChanged() {
        setRouteAudio();
    }

    /**
     * Goes through the same device configuration check as every other setAudioMode call.
     */
    public void resetToNormalMode() {
        setAudioMode(AudioManager.MODE_NORMAL);
    }

    /**
     * Passed to both requestAudioFocus and abandonAudioFocus. Focus changes are only logged, so
     * gaining or losing focus never changes routing.
     */
    public final AudioManager.OnAudioFocusChangeListener audioFocusListener =
            new AudioManager.OnAudioFocusChangeListener() {

                @Override
                public void onAudioFocusChange(int focusChange) {
                    PocLogger.logVerbose(TAG, "----- OnAudioFocusChangeListener:onAudioFocusChange() >> Audio Focus change: " + focusChange);
                    switch (focusChange) {
                        case AudioManager.AUDIOFOCUS_GAIN:
                            PocLogger.logVerbose(TAG, "----- OnAudioFocusChangeListener:onAudioFocusChange() >> AUDIOFOCUS_GAIN");
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT:
                            PocLogger.logVerbose(TAG, "----- OnAudioFocusChangeListener:onAudioFocusChange() >> AUDIOFOCUS_GAIN_TRANSIENT");
                            break;
                        case AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK:
                            PocLogger.logVerbose(TAG, "----- OnAudioFocusChangeListener:onAudioFocusChange() >> AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK");
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS:
                            PocLogger.logVerbose(TAG, "----- OnAudioFocusChangeListener:onAudioFocusChange() >> AUDIOFOCUS_LOSS");
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                            PocLogger.logVerbose(TAG, "----- OnAudioFocusChangeListener:onAudioFocusChange() >> AUDIOFOCUS_LOSS_TRANSIENT");
                            break;
                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                            PocLogger.logVerbose(TAG, "----- OnAudioFocusChangeListener:onAudioFocusChange() >> AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                            break;
                        case AudioManager.AUDIOFOCUS_REQUEST_FAILED:
                            PocLogger.logVerbose(TAG, "----- OnAudioFocusChangeListener:onAudioFocusChange() >> AUDIOFOCUS_REQUEST_FAILED");
                            break;
                        default:
                            break;
                    }
                }
            };

    /**
     * During non-hold calls, each matching broadcast refreshes the UI volume and reroutes. The
     * action is compared ignoring case, and a broadcast without an action is dropped.
     */
    public final BroadcastReceiver ringerModeReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent aIntent) {
            String action = aIntent.getAction();
            if (action == null) {
                return;
            }
            if (action.equalsIgnoreCase(RINGER_MODE_CHANGE)) {
                PocLogger.logVerbose(TAG, "----- mRingerModeReceiver:onReceive() >>  Ringer mode changed");
                SoundPlayer.getInstance(getContext()).updateNativeVolumeToUi();
				refreshRouting(AudioRouteController.this);
            }
        }
    };

    /**
     * Attached to WiredHeadsetplugReciever during a call. It stores the new wired state, refreshes
     * the volume and routing, then broadcasts the state for other parts of the app. A null state
     * is dropped before any of these steps.
     */
    public final EarPieceStateObserver earpieceStateObserver = new EarPieceStateObserver() {
        @Override
        public void onStateChanged(WiredHeadsetState wiredEnabled) {
            PocLogger.logVerbose(TAG, "----- IEarPieceSateObserver:onReceive() >>  state: " + wiredEnabled);
            if (wiredEnabled == null) {
                return;
            }
            setWiredState(AudioRouteController.this, wiredEnabled);
            SoundPlayer.getInstance(getContext()).updateNativeVolumeToUi();
            refreshRouting(AudioRouteController.this);

            Intent wiredIntent = new Intent(WIRED_ACCESSARY_STATE_CHANGED);
            wiredIntent.putExtra(WIRED_ACCESSARY_STATE_KEY, wiredEnabled.toString());
            BroadcastUtils.sendBroadcast(getContext(), wiredIntent);
        }
    };

    public void informSpeakerStateToUi() {
        try {
            boolean isSpeakerphoneOn = false;
            // Reports the stored speaker setting rather than AudioManager's live speakerphone
            // state, so the UI follows the preference even when the actual output differs.
            if (SpeakerSettingsManager.getInstance().isSpeakerOn()) {
                PocLogger.logVerbose(TAG, "----- informSpeakerStateToUI() >> Speakerphone ON ");
                isSpeakerphoneOn = true;
            } else {
                PocLogger.logVerbose(TAG, "----- informSpeakerStateToUI() >> Speakerphone OFF ");
            }

            UIController.getInstance().getSpeakerStateNotifier().notifySpeakerState(isSpeakerphoneOn);
        } catch (Exception e) {
            PocLogger.logVerbose(TAG, e.toString());
            e.printStackTrace();
        }

    }

    public void resetAudioRouting() {

        PocLogger.logVerbose(TAG, "-----resetAudioRouting() -----");

        // Acts only when there is no call in progress, no call end pending, no PTT call, no call
        // setup and no speaker request pending. While any of these holds, routing is left to the
        // call paths.
        if (!AppState.voiceCallInProgress  &&
                !AppState.isCallEndPending() &&
                !PocMisc.getInstance().isPttCallActive() && !AppState.callSetupPending && !AppState.speakerRequestPending) {
            // Bluetooth routing is stopped only when the configuration asks for it, or when the
            // new Bluetooth API is used and no phone call is running. Even then, isCatoCalled or
            // speaking text-to-speech keeps it.
            if ((DeviceSpecificConfiguration.isRestAudioRtBtScoOn() || (DeviceSpecificConfiguration.isNewBtApiRequired() && !PocMisc.getInstance().isDeviceOnGsmCall()))
                    && !PocMisc.getInstance().isCatoCalled() && !AppState.textToSpeech.isSpeaking()) {


                routeAudioToSco(false);
            }

            // Same condition as disableSpeakerForAndroidP, but here the speaker stays on during a
            // phone call.
            if (DeviceSpecificConfiguration.isRestAudioRtDisableSpeaker() || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PocLogger.logVerbose(TAG, "Disabled Speaker for Android P devices...");
                if (!PocMisc.getInstance().isDeviceOnGsmCall()) {
                    disableSpeakerPhone();
                }
            }
        }
    }

    /**
     * Static helpers that the anonymous listeners and threads use to reach this controller's state
     * and methods.
     */
    public static BluetoothHeadsetState getBluetoothState(AudioRouteController controller) {
        return controller.bluetoothState;
    }

    public static WiredHeadsetState setWiredState(AudioRouteController controller, WiredHeadsetState state) {
        controller.wiredState = state;
        return state;
    }

    public static void setScoEnabled(AudioRouteController controller, boolean enableBluetooth) {
        controller.routeAudioToSco(enableBluetooth);
    }

    /**
     * Returns null until getInstance has run.
     */
    public static Context getContext() {
        return appContext;
    }

    public static void refreshRouting(AudioRouteController controller) {
        controller.setRouteAudio();
    }

}
