/*
 * Drives an external camera through a BLE handler and an RTSP stream on the camera's Wi-Fi
 * network, feeding stream metadata, SPS/PPS, video frames and AAC audio into the ExternalCamera
 * base. The constructor starts BLE scanning and wires eventListener into both the BLE handler and
 * wgv300CameraDetails, so telemetry reaches the base callbacks. startLiveStream binds RTSP to the
 * Wi-Fi network and runs a blocking play on a worker thread. nativeCallback reports connection
 * state and frames, and stopLiveStream stops the client and joins that thread. When Wi-Fi is off
 * at call start, a dialog task posted to the UI thread shares wifiDisabledAlertDialog with its
 * listeners and broadcastReceiver.
 */
package com.fenmezo.mcvideo.wgv300;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Size;

import com.fenmezo.mcvideo.ExternalCamera;
import com.fenmezo.mcvideo.ExternalCameraConnectivityManager;
import com.fenmezo.mcvideo.rtsplibrary.NativeCallback;
import com.fenmezo.mcvideo.rtsplibrary.RtspClient;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.function.Consumer;

import obfuscated.APIAgent;
import obfuscated.DisconnectReason;
import obfuscated.PocLogger;

public class wgv300 extends ExternalCamera
{
    private static final String TAG = "wgv300";

    private static final String Name = "V-300";

    /**
     * Stream metadata larger than either bound ends the call in onMetadataReceived.
     */
    private static final int MAX_VIDEO_WIDTH = 1280;
    private static final int MAX_VIDEO_HEIGHT = 720;

    /**
     * Time of the connection opening or of the last keep-alive, in milliseconds;
     * onVideoFrameReceived measures the one-minute interval from it.
     */
    private long timestamp;
    private Thread rtspThread;

    private final wgv300BleHandler mCameraBLEHandler;
    /**
     * Both flags are reset by startLiveStream. Video frames are passed on only after acceptable
     * metadata, and the audio config is sent once per stream.
     */
    private boolean mVideoSet;
    private boolean mAudioSet;

    /**
     * Receives events from the RtspClient created in startLiveStream and turns them into
     * connectivity updates and base-class frame callbacks.
     */
    public NativeCallback nativeCallback = new NativeCallback() {
        @Override
        public void onConnectionClosed() {
            PocLogger.logVerbose(TAG, "onConnectionClosed");

            // Attributing the closure to Wi-Fi when it is off lets the connectivity manager report
            // why the stream dropped.
            ExternalCamera.Reason reason = wgv300WifiHandler.isWiFiEnabled() ? Reason.UNKNOWN : Reason.WIFI_DISABLED;
            getConnectivityManager().streamStatusChanged(ConnectionState.DISCONNECTED, reason);
        }

        @Override
        public void onConnectionFailed() {
            PocLogger.logVerbose(TAG, "onConnectionFailed");

            ExternalCamera.Reason reason = wgv300WifiHandler.isWiFiEnabled() ? Reason.UNKNOWN : Reason.WIFI_DISABLED;
            getConnectivityManager().streamStatusChanged(ConnectionState.DISCONNECTED, reason);
        }

        @Override
        public void onConnectionInitiated() {
            PocLogger.logVerbose(TAG, "onConnectionInitiated");

            getConnectivityManager().streamStatusChanged(ConnectionState.CONNECTING);
        }

        @Override
        public void onConnectionOpened() {
            PocLogger.logVerbose(TAG, "onConnectionOpened");

            // Starts the keep-alive clock, so the first ping comes about a minute after the stream
            // opens.
            timestamp = System.currentTimeMillis();
        }

        @Override
        public void onVideoFrameReceived(byte[] data, boolean isKeyFrame) {
            PocLogger.logVerbose(TAG, "onFrameReceived: size = " + data.length + "; isKeyFrame = " + isKeyFrame);

            // Only frames longer than 4 bytes are logged and can trigger the ping. For example,
            // with timestamp 10,000 and a frame at 70,001 ms, keepWifiConnected runs and the clock
            // resets to 70,001.
            if (data.length > 4) {
                PocLogger.logVerbose(TAG, String.format("onFrameReceived: %02x %02x %02x %02x %02x", data[0], data[1], data[2], data[3], data[4]));

                // Ping the camera once a minute so the Wi-Fi link stays up
                if (System.currentTimeMillis() > timestamp + 60000) {
                    PocLogger.logDebug(TAG, "keeping wifi connected");

                    wgv300CameraDetails.getInstance().keepWifiConnected();

                    timestamp = System.currentTimeMillis();
                }
            }

            // Reported for every frame, including those dropped just below.
            getConnectivityManager().streamStatusChanged(ConnectionState.CONNECTED);

            // Frames arriving before accepted metadata are discarded.
            if (mVideoSet) {
                ((wgv300) getInstance()).onVideoFrameReceived(data, isKeyFrame);
            }
        }

        @Override
        public void onAudioFrameReceived(byte[] data) {
            PocLogger.logVerbose(TAG, "onAudioFrameReceived: size = " + data.length);

            // Frames that are 7 bytes or shorter, or that lack the expected ADTS start, are
            // dropped entirely.
            if (ValidateAdtsHeader(data)) {
                // The first valid frame supplies the codec config. Two AudioSpecificConfig bytes
                // are built from its ADTS header, then channels and sample rate are parsed from
                // them.
                if (!mAudioSet) {
                    byte[] csd = GetCsdFromADTS(data);

                    int channels = GetChannels(csd);
                    int sampleRate = GetSampleRate(csd);

                    ((wgv300) getInstance()).onAudioMetadataReceived("AAC", channels, sampleRate);
                    ((wgv300) getInstance()).onAudioCsdReceived(csd);

                    mAudioSet = true;
                }

                // The header check ensures a 7-byte ADTS header with no CRC, so the raw AAC
                // payload begins at index 7.
                data = Arrays.copyOfRange(data, 7, data.length);

                ((wgv300) getInstance()).onAudioFrameReceived(data);
            }
        }

        @Override
        public void onMetadataReceived(int width, int height, String mimeType) {
            PocLogger.logVerbose(TAG, "onMetadataReceived: " + mimeType + ", " + width + "x" + height);

            // 1280x720 or smaller is accepted; 1920x1080 cancels the call with a temporary-failure
            // reason and ends it.
            if (width <= MAX_VIDEO_WIDTH && height <= MAX_VIDEO_HEIGHT) {
                mVideoSet = true;

                ((wgv300) getInstance()).onVideoMetadataReceived(new Size(width, height), mimeType);
            }
            else {
                PocLogger.logVerbose(TAG, "Unsupported video resolution");

                cancelVideoCall(DisconnectReason.DISCONNECT_REASON_TEMPORARY_FAILURE);
                endVideoCall();
            }
        }

        @Override
        public void onSpsPpsReceived(byte[] sps, byte[] pps)
        {
            PocLogger.logVerbose(TAG, "onSpsPps received: sps size = " + sps.length + "; pps size = " + pps.length);

            ((wgv300) getInstance()).onSpsPpsReceived(ByteBuffer.wrap(sps), ByteBuffer.wrap(pps));
        }
    };

    /**
     * Forwards updates from the BLE handler and wgv300CameraDetails to the base class.
     */
    public wgv300EventListener eventListener = new wgv300EventListener() {
        @Override
        public void agencyUpdated(String agency) {
            onAgencyInfoReceived(agency);
        }

        @Override
        public void availableMemoryUpdated(String memory) {
            onMemoryStatusChanged(memory);
        }

        @Override
        public void batteryStatusUpdated(int batteryLevel) {
            onBatteryStatusChanged(batteryLevel);
        }

        @Override
        public void deviceDetailsUpdated(String deviceId, String serialNumber) {
            onDeviceInfoReceived(deviceId, serialNumber);
        }

        @Override
        public void officerInfoUpdated(String officerId, String officerName) {
            // Passes officerName first, the reverse of this method's parameter order.
            onOfficerInfoReceived(officerName, officerId);
        }

        @Override
        public void onTelemetryUpdateCompleted() {
            // Publishes the collected telemetry once an update round completes.
            publishTelemetry();
        }

        @Override
        public void recordingStatusUpdated(boolean recordingOn) {
           onRecordingStatusChanged(recordingOn);
        }

        @Override
        public void updateMakeAndModel(String makeAndModel) {
             onMakeModelReceived(makeAndModel);
        }
    };

    public wgv300() {
        super();

        mCameraBLEHandler = new wgv300BleHandler(getConnectivityManager());

        mCameraBLEHandler.setWgv300EventListener(eventListener);
        // Scanning starts at construction and is stopped only in release.
        mCameraBLEHandler.scanForDevices();

        wgv300CameraDetails.getInstance().setWgv300EventListener(eventListener);
    }

    // ********************* ExternalCamera *********************

    @Override
    public String getCameraName() {
        return Name;
    }

    @Override
    public void connectNetwork(boolean connect) {

        PocLogger.logVerbose(TAG, "connectNetwork: "+connect);
        // Above Android 10 the hotspot is switched both ways. On Android 10 and below it is only
        // switched on, and requests to turn it off are logged and skipped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q ) {
            mCameraBLEHandler.turnOnHotspot(connect);
        }else {
            if (connect) {
                mCameraBLEHandler.turnOnHotspot(true);
            }else {
                PocLogger.logVerbose(TAG, "Bypassing WiFi hotstop turning off");
            }
        }

    }

    @Override
    public void initiateVideoCallUsingExternalCamera(Consumer<Boolean> retryWithPhoneCamera) {
        PocLogger.logVerbose(TAG, "initiateVideoCallUsingExternalCamera");

        // Wi-Fi on goes to the base call path. Wi-Fi off with the external camera as default asks
        // the user. Otherwise the phone camera is used at once with false.
        if (wgv300WifiHandler.isWiFiEnabled()) {
            super.initiateVideoCallUsingExternalCamera(retryWithPhoneCamera);
        }
        else if (getDefaultCamera() == DefaultCamera.EXTERNAL) {
            PocLogger.logVerbose(TAG,"WiFi turned off, asking user");
            showWiFiDisabledDialog(retryWithPhoneCamera);
        }
        else
        {
            PocLogger.logVerbose(TAG,"WiFi turned off, using internal camera");

            retryWithPhoneCamera.accept(false);
        }
    }

    // Goes straight to the base implementation, skipping the Wi-Fi check above
    void startExternalCameraCall(Consumer<Boolean> retryWithPhoneCamera) {
        super.initiateVideoCallUsingExternalCamera(retryWithPhoneCamera);
    }

    @Override
    public void dismissPendingVideoCall() {

        // With the Wi-Fi dialog up, dismissing it triggers DismissListener, which clears the
        // reference and unregisters the receiver. The call is then cancelled with a reason based
        // on Wi-Fi.
        if (wifiDisabledAlertDialog != null) {
            wifiDisabledAlertDialog.dismiss();

            cancelVideoCall();
        } else {
            super.dismissPendingVideoCall();
        }
    }

    @Override
    public void release() {
        // Order matters: the stream is stopped first, then listeners are detached, then
        // DISCONNECTED is reported only for states not already disconnected, so repeat notices are
        // avoided, and finally the base release runs.
        ExternalCameraConnectivityManager connectivityManager = getConnectivityManager();

        stopLiveStream();

        if( mCameraBLEHandler != null )
        {
            mCameraBLEHandler.stopScanForDevices();
            mCameraBLEHandler.setWgv300EventListener(null);
        }

        wgv300CameraDetails.getInstance().setWgv300EventListener(null);

        if (connectivityManager.getServiceState() != ConnectionState.DISCONNECTED) {
            connectivityManager.serviceStatusChanged(ConnectionState.DISCONNECTED);
        }

        if (connectivityManager.getConnectionState() != ConnectionState.DISCONNECTED) {
            getConnectivityManager().deviceStatusChanged(ConnectionState.DISCONNECTED);
        }

        super.release();
    }

    /**
     * Non-null from creation in WifiDisabledDialogTask until DismissListener clears it; the
     * receiver and dialog listeners rely on it.
     */
    AlertDialog wifiDisabledAlertDialog;

    /**
     * Keeps the open dialog's text and "Enable Wi-Fi" button in step with Wi-Fi: the button is
     * disabled when Wi-Fi turns on and re-enabled when it turns off.
     */
    final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            if (action != null) {
                if (action.equals(WifiManager.WIFI_STATE_CHANGED_ACTION)) {
                    // A missing extra is treated as disabled.
                    int mWifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLED);

                    PocLogger.logVerbose(TAG,"WiFi state changed: " + mWifiState);

                    switch(mWifiState) {
                        case WifiManager.WIFI_STATE_DISABLING:

                            break;
                        case WifiManager.WIFI_STATE_ENABLED:
                            PocLogger.logVerbose(TAG, "WiFi enabled");

                            if (wifiDisabledAlertDialog != null) {
                                wifiDisabledAlertDialog.setMessage("Wi-Fi has been turned on. Do you still want to place the call?");
                                wifiDisabledAlertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(false);
                            }

                            break;
                        case WifiManager.WIFI_STATE_DISABLED:
                            PocLogger.logVerbose(TAG,"WiFi disabled");

                            if (wifiDisabledAlertDialog != null) {
                                wifiDisabledAlertDialog.setMessage("Wi-Fi has been turned off. Do you want to use the phone's camera?");
                                wifiDisabledAlertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setEnabled(true);
                            }

                            break;
                        case WifiManager.WIFI_STATE_ENABLING:
                            break;
                        case WifiManager.WIFI_STATE_UNKNOWN:
                        default:
                            break;
                    }
                }
            }
        }
    };

    public void showWiFiDisabledDialog(Consumer<Boolean> retryWithPhoneCamera) {

        PocLogger.logVerbose(TAG,"showWiFiDisabledDialog");

        Activity activity = APIAgent.getInstance().getActivity();

        // With no live activity, no dialog can be shown, so the phone camera is chosen directly
        // with false.
        if (activity == null || activity.isFinishing()) {
            PocLogger.logVerbose(TAG,"Activity not available, will use internal camera");

            retryWithPhoneCamera.accept(false);
        } else {
            // The dialog must be built and shown on the UI thread, so construction happens inside
            // the posted task.
            activity.runOnUiThread(new WifiDisabledDialogTask(wgv300.this, retryWithPhoneCamera));
        }
    }

    /**
     * Written by startLiveStream and read by stopLiveStream, which may run on another thread;
     * volatile makes the latest client visible.
     */
    private volatile RtspClient rtspClient;

    @Override
    public void startLiveStream() {
        PocLogger.logVerbose(TAG, "startLiveStream");

        wgv300CameraDetails.getInstance().startLiveStream();

        // Cleared so a new stream sends fresh video metadata and a new audio config.
        mAudioSet = false;
        mVideoSet = false;

        // Requires wgv300WifiHandler.getNetwork() to return a network, since its handle is taken
        // without a null check.
        RtspClient.bindToNetwork(wgv300WifiHandler.getNetwork().getNetworkHandle(), 0);

        // While an earlier play is still running, no second client is made, and rtspClient keeps
        // pointing at the running one.
        if (rtspThread != null && rtspThread.isAlive()) {
            PocLogger.logVerbose(TAG, "RTSPClient nothing here");
        } else {
            final RtspClient client = new RtspClient(nativeCallback);
            rtspClient = client;

            rtspThread = new Thread(new Runnable() {
                public void run() {
                    // The client is created before the worker thread starts, and play blocks
                    // the worker thread until the stream ends.
                    PocLogger.logVerbose(TAG, "RTSPClient play");
                    client.play("rtsps://192.168.98.1:5554/*,video=video0,audio=aac");
                }
            });

            rtspThread.start();
        }
    }

    @Override
    public void stopLiveStream() {

        PocLogger.logVerbose(TAG,"stopLiveStream");

        if (rtspClient != null) {
            // Stopping the client is what lets the blocking play return, so the join below can
            // finish.
            rtspClient.stop();
        }

        wgv300CameraDetails.getInstance().stopLiveStream();

        try {
            if (rtspThread != null && rtspThread.isAlive()) {
                // Blocks the caller until the worker's play call has returned.
                rtspThread.join();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    final void cancelVideoCall() {

        // Wi-Fi being off at cancel time is reported as its own disconnect reason.
        DisconnectReason disconnectReason = wgv300WifiHandler.isWiFiEnabled() ? DisconnectReason.DISCONNECT_REASON_NORMAL : DisconnectReason.DISCONNECT_REASON_WIFI_DISABLED;

        getInstance().cancelVideoCall(disconnectReason);
    }

    // ********************* Utility *********************

    // Index = sampling frequency
    // 0 = 96000 Hz
    // 1 = 88200 Hz
    // 2 = 64000 Hz
    // 3 = 48000 Hz
    // 4 = 44100 Hz
    // 5 = 32000 Hz
    // 6 = 24000 Hz
    // 7 = 22050 Hz
    // 8 = 16000 Hz
    // 9 = 12000 Hz
    // 10 = 11025 Hz
    // 11 = 8000 Hz
    // 12 = 7350 Hz
    // 13 = Reserved
    // 14 = Reserved
    // 15 = Frequency is escape value
    private int GetSampleRate(byte[] csd)
    {
        int sampleRate = 0;

        // The 4-bit frequency index is the low 3 bits of byte 0 plus the top bit of byte 1. For
        // csd {0x11, 0x90}, that is (1 << 1) | 1 = 3, giving 48000.
        int index = ((csd[0] & 0x7) << 1) | ((csd[1] & 0x80) >>> 7);

        // Only indexes 3, 5, 6 and 8 are mapped; every other index returns 0.
        switch (index)
        {
            case 3:
                sampleRate = 48000;
                break;

            case 5:
                sampleRate = 32000;
                break;

            case 6:
                sampleRate = 24000;
                break;

            case 8:
                sampleRate = 16000;
                break;
        }

        return sampleRate;
    }

    private int GetChannels(byte[] csd)
    {
        // Reads two bits, bits 3-4 of byte 1, so the result is 0 to 3; 0x90 gives 2.
        return (csd[1] >> 3) & 0x03;
    }

    private boolean ValidateAdtsHeader(byte[] data)
    {
        // 0xFF then 0xF1 means the sync word, MPEG-4, and protection absent, so the header is 7
        // bytes; requiring more than 7 keeps the payload non-empty.
        if ((data.length > 7) && (data[0] == (byte)0xFF) && (data[1] == (byte)0xF1))
        {
            return true;
        }

        return false;
    }

    private byte[] GetCsdFromADTS(byte[] adts)
    {
        byte[] csd = new byte[2];

        byte temp1 = adts[2];

        // Set first byte
        int index = (temp1 & 0x3C) >> 2;
        // The two top bits of byte 2 hold the ADTS profile, and adding one gives the object type.
        // For byte 2 of 0x4C, the profile bits are 01, so the object type is 2 and the frequency
        // index is 3.
        int profile = (temp1 >>> 6) + 1;

        // Byte 0 gets the object type in its top 5 bits and the top 3 bits of the frequency index
        // below. With 0x4C that is (2 << 3) | 1 = 0x11.
        csd[0] |= ((profile << 3) | ((index & 0xE) >> 1));

        // Set second byte
        temp1 &= 1;
        byte temp2 = adts[3];
        // The two low channel bits are the top of byte 3; a byte 3 of 0x80 yields 2.
        byte channels = (byte)((temp2 & 0xC0) >>> 6);
        channels = (byte) (temp1 << 2 | channels);

        // Byte 1 gets the low bit of the frequency index on top and the channel value below it.
        // With channels 2 and index 3 this is 0x80 | 0x10 = 0x90, giving csd {0x11, 0x90}.
        csd[1] |= ((channels << 3) | ((index & 0x1) << 7));

        return csd;
    }
}
