/*
 * Connects a companion-app client to the ExternalCamera base class, turning the client's device
 * and stream callbacks into base-class events. The constructor posts client creation to the UI
 * thread, registers deviceListener and marks the service connected. startLiveStream asks the
 * client to connect with liveStreamListener, which receives a controller later through
 * connectionOpened. stopLiveStream either closes that controller or sets mIsStopPending so a
 * controller that opens later is closed at once. Metadata sets the stream version and track
 * indices that frameReceived then uses to send each buffer to the video parser or the audio
 * handlers.
 */
package com.fenmezo.mcvideo.edesix;

import android.content.Context;
import android.util.Log;
import android.util.Size;

import com.fenmezo.mcvideo.ExternalCamera;
import com.fenmezo.mcvideo.IsoStreamParser;
import com.fenmezo.mcvideo.edesix.client.CompanionAppClient;
import com.fenmezo.mcvideo.edesix.client.CompanionAppClientListener;
import com.fenmezo.mcvideo.edesix.client.CompanionAppError;
import com.fenmezo.mcvideo.edesix.client.CompanionAppLiveStreamController;
import com.fenmezo.mcvideo.edesix.client.CompanionAppLiveStreamListener;
import com.fenmezo.mcvideo.edesix.client.CompanionAppLogger;
import com.fenmezo.mcvideo.edesix.client.data.CompanionAppLiveStreamMeta;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.function.Consumer;

import obfuscated.UiThread;

public class EdesixCamera extends ExternalCamera {

    private static final String Name = "VB-400";
    private static final String TAG = "EdesixCamera";
    /**
     * Assigned only when the runnable posted by the constructor runs, so it is null until then;
     * release checks for that, while startLiveStream and connectNetwork expect it to exist.
     */
    private CompanionAppClient client;
    /**
     * Set by connectionOpened and cleared by connectionClosed; whether it is null decides if
     * stopLiveStream closes now or defers the close.
     */
    private CompanionAppLiveStreamController cameraController;
    /**
     * A new parser is made for each opened connection and dropped when it closes, so no parser
     * state carries over between connections.
     */
    private IsoStreamParser mIsoStreamParser;
    private boolean mIsLiveStreamStarted;
    /**
     * Set once SPS and PPS have been forwarded and never cleared by this class, so they are
     * reported once per instance.
     */
    private boolean mIsSpsPpsReported;
    private boolean mIsStopPending;
    /**
     * Zero means frames have no header; a positive value means each frame starts with a 12-byte
     * header carrying its track index.
     */
    private int mVersion = 0;
    /**
     * Both indices start at 0, so before any metadata every frame matches mVideoIdx and goes to
     * the video path.
     */
    private int mVideoIdx = 0;
    private int mAudioIdx = 0;

    public EdesixCamera(Context context) {
        super();
        // Runs later on the UI thread, so the constructor returns before client exists.
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                client = new CompanionAppClient(context, new CompanionAppLogger() {
                    @Override
                    public void log(int priority, String tag, String message) {
                        // Priority and tag are ignored; every message is logged at debug level
                        // under this class's tag.
                        Log.d(TAG, message);
                    }

                    @Override
                    public void log(int priority, String tag, String message, Throwable tr) {
                        Log.d(TAG, message);
                        Log.d(TAG, tr.toString());
                    }
                });
                // Registered before the service is marked connected, so status changes from that
                // step are not missed.
                client.addListener(deviceListener);

                try {
                    // CONNECTING is reported before the attempt; if it throws, the failure is only
                    // logged and no further status is reported here.
                    getConnectivityManager().serviceStatusChanged(ConnectionState.CONNECTING);
                    client.setServiceConnected(true);
                } catch (IOException e) {
                    Log.d(TAG, "Failed connect to Companion App: " + e);
                }
            }
        });
    }

    @Override
    public void release() {
        try {
            Log.d(TAG, String.format("Releasing Edesix cam"));
            // Stopping first closes or flags the stream while the client is still connected.
            stopLiveStream();
            if (client != null) {
                client.setServiceConnected(false);
                client.removeListener(deviceListener);
            }
        } catch (IOException e) {
            Log.d(TAG, String.format("Error in Edesix Cam release: " + e));
        }
        super.release();
    }

    @Override
    public void startLiveStream(){
        Log.d(TAG, "Starting live stream..");

        // Any result other than NONE ends the video call; telemetry is published either way.
        final Consumer<CompanionAppError> connectCallback = new Consumer<CompanionAppError>() {
            @Override
            public void accept(CompanionAppError result) {
                Log.d(TAG, "connectToLiveStream: result = " + result);
                if (result != CompanionAppError.NONE) {
                    endVideoCall();
                }
                publishTelemetry();
            }
        };

        getConnectivityManager().streamStatusChanged(ConnectionState.CONNECTING);
        // Clears a pending stop left over from an earlier stop, so the new connection is not
        // closed as soon as it opens.
        mIsStopPending = false;
        client.connectToLiveStream(liveStreamListener, connectCallback);
        // Frames and metadata are dropped unless this flag is set.
        mIsLiveStreamStarted = true;
    }

    @Override
    public void stopLiveStream() {
        // Cleared first so frames that arrive while the controller closes are dropped.
        mIsLiveStreamStarted = false;
        if (cameraController != null) {
            Log.d(TAG, "Stopping live stream..");
            cameraController.close();
        } else {
            // A controller opened later for a pending request is closed on arrival.
            mIsStopPending = true;
            // No controller exists whose closing would report DISCONNECTED through
            // connectionClosed, so it is reported here.
            getConnectivityManager().streamStatusChanged(ConnectionState.DISCONNECTED);
        }
    }

    @Override
    public void connectNetwork(boolean connected) {
        client.setNetworkConnected(connected);
    }
    public final CompanionAppClientListener deviceListener = new CompanionAppClientListener() {
        @Override
        public void deviceStatusChanged(boolean connected) {
            getConnectivityManager().deviceStatusChanged(connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED);
        }

        @Override
        public void networkStatusChanged(boolean connected) {
            getConnectivityManager().networkStatusChanged(connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED);
        }

        @Override
        public void operatorChanged(String operator) {
            // The operator is forwarded as agency info, and device info is filled with fixed
            // values.
            onAgencyInfoReceived(operator);
            onDeviceInfoReceived("000-000", "VB-400");
        }

        @Override
        public void recordingStatusChanged(boolean recording) {
            onRecordingStatusChanged(recording);
            publishTelemetry();
        }

        @Override
        public void serviceStatusChanged(boolean connected) {
            getConnectivityManager().serviceStatusChanged(connected ? ConnectionState.CONNECTED : ConnectionState.DISCONNECTED);
        }

        @Override
        public void batteryStatusChanged(int status) {
            onBatteryStatusChanged(status);
        }
    };

    public final CompanionAppLiveStreamListener liveStreamListener = new CompanionAppLiveStreamListener() {
        @Override
        public void connectionClosed() {
            Log.d(TAG, "connectionClosed");
            // With the controller gone, a later stopLiveStream takes the pending-stop path.
            cameraController = null;
            mIsoStreamParser = null;
            getConnectivityManager().streamStatusChanged(ConnectionState.DISCONNECTED);
        }

        @Override
        public void connectionOpened(CompanionAppLiveStreamController ctr) {
            Log.d(TAG, "connectionOpened");
            cameraController = ctr;
            mIsoStreamParser = new IsoStreamParser();
            // A stop was requested before this connection opened, so it is closed right away.
            if (mIsStopPending) {
                mIsStopPending = false;
                ctr.close();
            }
        }

        @Override
        public void frameReceived(ByteBuffer data) {
            if(!mIsLiveStreamStarted)
                return;
            int idx = mVideoIdx;
            Log.d(TAG, "frameReceived: size " + data.remaining());
            // Every accepted frame reports the stream as CONNECTED again.
            getConnectivityManager().streamStatusChanged(ConnectionState.CONNECTED);
            // Header: 2 bytes skipped, 1 signed index byte, 1 byte skipped, 4-byte timestamp and
            // 4-byte sequence number in the buffer's byte order; the rest of the buffer is the
            // payload.
            if(mVersion > 0) {
                data.getShort();
                idx = data.get();
                data.get();
                int ts = data.getInt();
                int sn = data.getInt();
                Log.d(TAG, String.format("frameReceived: idx=%d, ts=%d, sn=%d", idx, ts, sn));
            }
            // Video is checked first, so if both indices are equal (both 0 by default) the frame
            // goes to video.
            if(idx == mVideoIdx) {
                if(mIsoStreamParser != null) {
                    // The parser takes the remaining payload, and the loop below drains every
                    // complete frame it can return.
                    mIsoStreamParser.setData(data);
                    // SPS and PPS are passed on before any frame from this buffer.
                    if(!mIsSpsPpsReported && mIsoStreamParser.isSpsAndPpsAvailable()) {
                        onSpsPpsReceived(mIsoStreamParser.getSPS(), mIsoStreamParser.getPPS());
                        mIsSpsPpsReported = true;
                    }
                    while (true) {
                        final IsoStreamParser.Frame f = mIsoStreamParser.getFrame();
                        if (f == null)
                            break;
                        onVideoFrameReceived(f.mData.array(), f.mIsKey);
                    }
                }
            } else if(idx == mAudioIdx){
                // The remaining payload is copied byte by byte, which moves the buffer's position
                // to its end.
                final byte[] audioData = new byte[data.remaining()];
                for(int i = 0; i < audioData.length; i++) {
                    audioData[i] = data.get();
                }
                // Payloads of 2 bytes or fewer go to the codec-config handler; for example, a
                // 2-byte payload goes to onAudioCsdReceived and a 3-byte one to
                // onAudioFrameReceived.
                if (audioData.length > 2) {
                    onAudioFrameReceived(audioData);
                } else {
                    onAudioCsdReceived(audioData);
                }
            } else {
                Log.d(TAG, String.format("frameReceived: Unexpected idx %d", idx));
            }
        }

        @Override
        public void metadataReceived(CompanionAppLiveStreamMeta meta) {
            if(!mIsLiveStreamStarted)
                return;
            // The version is stored even when neither audio nor video is set, which changes how
            // later frames are parsed.
            mVersion = meta.version;
            if (meta.audioSet) {
                mAudioIdx = meta.audioIdx;
                Log.d(TAG, String.format("metadataReceived: Audio: idx %d, codec %s(%dx%dHz)",
                        meta.audioIdx, meta.audioCodec, meta.audioChannels, meta.audioSampleRate));
                // The codec name is passed with "-LEFT" added to it.
                onAudioMetadataReceived(meta.audioCodec + "-LEFT",meta.audioChannels, meta.audioSampleRate);
            }
            if (meta.videoSet) {
                mVideoIdx = meta.videoIdx;
                Log.d(TAG, String.format("metadataReceived: Video: idx %d, codec %s(%dx%d)",
                        meta.videoIdx, meta.videoCodec, meta.videoWidth, meta.videoHeight));
                onVideoMetadataReceived(new Size(meta.videoWidth, meta.videoHeight), meta.videoCodec);
            }
        }

        @Override
        public void connectionInitiated() {
            getConnectivityManager().streamStatusChanged(ConnectionState.CONNECTING);
        }
    };

    @Override
    public String getCameraName() {
        return Name;
    }
}
