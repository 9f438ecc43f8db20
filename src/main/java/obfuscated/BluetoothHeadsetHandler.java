/*
 * Routes audio to a Bluetooth headset over SCO in two ways. enableSco and stopSco toggle SCO
 * behind a flag kept in AppState. startRoutingAudioToBt and stopRoutingAudioToBt also request a
 * headset profile proxy and drive voice recognition on a connected device. The static context must
 * be set by getInstance before any other method runs, and the proxy arrives later in
 * serviceListener, which stores it for the stop path or releases it if routing was already
 * stopped. On models whose name contains the given string, starting switches to communication mode
 * and stopping restores normal mode.
 */
package obfuscated;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

public class BluetoothHeadsetHandler {
    public static BluetoothHeadsetHandler instance = null;
    /**
     * Application context taken from the first getInstance call; later calls never replace it, and
     * every method reads system services through it.
     */
    public static Context context;
    /**
     * Static flag shared by all instances; it is set before the proxy request so a repeated start
     * returns true at once and a late proxy callback can tell that routing was cancelled.
     */
    public static boolean routingStarted = false;
    /**
     * Headset proxy, stored by serviceListener only while routing is active and closed by
     * stopRoutingAudioToBt.
     */
    public BluetoothProfile profile = null;
    /**
     * First non-null connected headset found when the proxy connected; stopRoutingAudioToBt stops
     * voice recognition on it.
     */
    public BluetoothDevice device = null;

    public BluetoothHeadsetHandler() {
        super();
    }

    /**
     * Creates the instance lazily on first use and keeps the application context rather than the
     * caller's context, so the stored context does not depend on an activity's lifetime.
     */
    public static BluetoothHeadsetHandler getInstance(Context ctx) {
        if(BluetoothHeadsetHandler.instance == null) {
            BluetoothHeadsetHandler.instance = new BluetoothHeadsetHandler();
        }

        if(BluetoothHeadsetHandler.context == null) {
            BluetoothHeadsetHandler.context = ctx.getApplicationContext();
        }

        return BluetoothHeadsetHandler.instance;
    }

    public final BluetoothAdapter getBluetoothAdapter() {
        // BluetoothManager exists only from API 18 (JELLY_BEAN_MR2), so older levels fall back to
        // getDefaultAdapter; the level is read from DroidApiManager.
        return DroidApiManager.getInstance().getSdkVersion() < Build.VERSION_CODES.JELLY_BEAN_MR2 ? BluetoothAdapter.getDefaultAdapter() : ((BluetoothManager)BluetoothHeadsetHandler.context.getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
    }

    public synchronized void enableSco() {
        AudioManager lAudioManager = (AudioManager)BluetoothHeadsetHandler.context.getSystemService(Context.AUDIO_SERVICE);
        PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "Start lAudioManager.isBluetoothScoOn()." + lAudioManager.isBluetoothScoOn());
        // If SCO is not usable outside a call, the method only logs and changes nothing.
        if(lAudioManager.isBluetoothScoAvailableOffCall()) {
            // The AppState flag makes repeated calls do nothing until stopSco clears it.
            if(!AppState.getInstance().isBtScoActive()) {
                AppState.getInstance().setBtScoActive(true);
                // Only models matching this
                // string get communication mode, and stopSco sets them back to normal.
                if(Build.MODEL.contains("MSLB-MKZ")) {
                    lAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                }
                else {
                    lAudioManager.setMode(AudioManager.MODE_NORMAL);
                }

                PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "Before calling startBluetoothSco");
                // Marks SCO as on before starting the link, so both calls run only once per active
                // period.
                lAudioManager.setBluetoothScoOn(true);
                lAudioManager.startBluetoothSco();
                PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "After calling startBluetoothSco");
            }
        }
    }

    /**
     * Returns true at once if routing is already on, otherwise the result of getProfileProxy,
     * which only says whether the proxy request was accepted.
     */
    public boolean startRoutingAudioToBt() {
        PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "startRoutingAudioToBt()");
        AudioManager lAudioManager = (AudioManager)BluetoothHeadsetHandler.context.getSystemService(Context.AUDIO_SERVICE);
        if(BluetoothHeadsetHandler.routingStarted) {
            PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "startRoutingAudioToBt() >> BT is already started!");
            return true;
        }

        // Set before the asynchronous proxy request so that onServiceConnected sees routing as
        // active.
        BluetoothHeadsetHandler.routingStarted = true;
        if(Build.MODEL.contains("MSLB-MKZ")) {
            lAudioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        }
        else {
            lAudioManager.setMode(AudioManager.MODE_NORMAL);
        }

        // SCO is started whether or not the proxy request below succeeds.
        lAudioManager.startBluetoothSco();
        // The headset proxy arrives asynchronously in serviceListener
        return this.getBluetoothAdapter().getProfileProxy(BluetoothHeadsetHandler.context, this.serviceListener, BluetoothProfile.HEADSET);
    }

    /**
     * Undoes enableSco; the mode reset for matching models runs even when SCO was unavailable or
     * already inactive.
     */
    public synchronized void stopSco() {
        AudioManager lAudioManager = (AudioManager)BluetoothHeadsetHandler.context.getSystemService(Context.AUDIO_SERVICE);
        PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "Stop lAudioManager.isBluetoothScoOn()." + lAudioManager.isBluetoothScoOn());
        if(lAudioManager.isBluetoothScoAvailableOffCall()) {
            if(AppState.getInstance().isBtScoActive()) {
                AppState.getInstance().setBtScoActive(false);
                lAudioManager.stopBluetoothSco();
                lAudioManager.setBluetoothScoOn(false);
            }
        }

        if(Build.MODEL.contains("MSLB-MKZ")) {
            lAudioManager.setMode(AudioManager.MODE_NORMAL);
        }
    }

    public void stopRoutingAudioToBt() {
        PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "stopRoutingAudioToBt()");
        if(!BluetoothHeadsetHandler.routingStarted) {
            PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "stopRoutingAudioToBt() >> BT is already stopped!");
        }
        else {
            BluetoothHeadsetHandler.routingStarted = false;
            // Without a stored proxy, only SCO and the mode are reset; routingStarted is already
            // false, so a proxy that connects afterwards is closed by serviceListener.
            if(this.profile == null) {
                PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "stopRoutingAudioToBt() >> profile proxy is null.");
                AudioManager lAudioManager = (AudioManager)BluetoothHeadsetHandler.context.getSystemService(Context.AUDIO_SERVICE);
                lAudioManager.stopBluetoothSco();
                if(Build.MODEL.contains("MSLB-MKZ")) {
                    lAudioManager.setMode(AudioManager.MODE_NORMAL);
                }
                return;
            }

            // Any exception is logged and swallowed, skipping the rest of the block, including
            // closing the proxy and the mode reset.
            try {
                BluetoothHeadset headset = (BluetoothHeadset)this.profile;
                if(this.device == null) {
                    PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "stopRoutingAudioToBt() >> BluetootDevice instance is null");
                }
                else {
                    PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "stopRoutingAudioToBt() >> Stoping voice recognition");
                    headset.stopVoiceRecognition(this.device);
                }

                AudioManager lAudioManager = (AudioManager)BluetoothHeadsetHandler.context.getSystemService(Context.AUDIO_SERVICE);
                lAudioManager.stopBluetoothSco();
                this.getBluetoothAdapter().closeProfileProxy(BluetoothProfile.HEADSET, this.profile);
                if(Build.MODEL.contains("MSLB-MKZ")) {
                    lAudioManager.setMode(AudioManager.MODE_NORMAL);
                }
            }
            catch(Exception e) {
                PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "Error:" + e.getMessage());
            }
        }
    }

    /**
     * Callback given to getProfileProxy; it either adopts the new proxy or releases it, depending
     * on routingStarted.
     */
    public final BluetoothProfile.ServiceListener serviceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profileType, BluetoothProfile proxy) {
            PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected()");
            if(proxy == null) {
                PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected() >> profile proxy is null.");
                return;
            }

            // Routing was stopped before the proxy connected: release it again
            if(!BluetoothHeadsetHandler.routingStarted) {
                try {
                    BluetoothHeadset headset = (BluetoothHeadset)BluetoothHeadsetHandler.this.profile;
                    if(BluetoothHeadsetHandler.this.device != null) {
                        PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "stopRoutingAudioToBt() >> Stoping voice recognition");
                        headset.stopVoiceRecognition(BluetoothHeadsetHandler.this.device);
                    }
                    else {
                        PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "stopRoutingAudioToBt() >> BluetootDevice instance is null");
                    }

                    BluetoothHeadsetHandler.this.getBluetoothAdapter().closeProfileProxy(BluetoothProfile.HEADSET, BluetoothHeadsetHandler.this.profile);
                }
                catch(Exception e) {
                    PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected: Exception while closing proxy." + e.getMessage());
                }

                return;
            }

            // The proxy is stored before the device loop so that stopRoutingAudioToBt can close it
            // even if no headset is connected.
            BluetoothHeadsetHandler.this.profile = proxy;
            BluetoothHeadset headset = (BluetoothHeadset)proxy;
            // Handles only the first non-null connected device; the return after it leaves any
            // further devices untouched.
            for(BluetoothDevice connectedDevice : headset.getConnectedDevices()) {
                if(connectedDevice == null) {
                    continue;
                }

                PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected() >> Starting voice recognition");
                try {
                    // Stops voice recognition, waits 100 ms on the callback thread, then starts it
                    // again; the start result is only logged.
                    headset.stopVoiceRecognition(connectedDevice);
                    Thread.sleep(100);
                    PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected() >> Is retrial success = " + headset.startVoiceRecognition(connectedDevice));
                }
                catch(InterruptedException e) {
                    PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected() >>  InterruptedException " + e.getMessage());
                }
                catch(Exception e) {
                    PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceConnected() >> Error " + e.getMessage());
                }

                // The device is stored even if the voice-recognition calls above threw.
                BluetoothHeadsetHandler.this.device = connectedDevice;
                return;
            }
        }

        @Override
        public void onServiceDisconnected(int profileType) {
            PocLogger.log("com.fenmezo.audio.BluetoothHeadsetHandler", "onServiceDisconnected()");
        }
    };
}
