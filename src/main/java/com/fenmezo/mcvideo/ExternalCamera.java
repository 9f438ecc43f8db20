/*
 * Abstract base for an external camera used as a video source for calls. Subclasses supply the
 * name and the network and stream control. Connection states come from an
 * ExternalCameraConnectivityManager that receives this object. A small call-state machine in
 * changeCallState, guarded by CallTimeoutTimer, moves from TRYING to INITIATED to CONNECTED and
 * back to DISCONNECTED. Start and end of a call bring the camera network up and down. When the
 * camera is absent at call time, the user may be asked through CameraDisconnectedAlertTask whether
 * to use the phone's camera. Media and state callbacks are forwarded to a Listener, and device
 * details feed the presence and telemetry manager.
 */
package com.fenmezo.mcvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Size;

import com.fenmezo.mcvideo.videosource.VideoSource;
import com.fenmezo.mcvideo.videosource.VideoSourceManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.nio.ByteBuffer;
import java.util.Scanner;
import java.util.Timer;
import java.util.TimerTask;
import java.util.function.Consumer;
import java.util.function.Predicate;

import obfuscated.APIAgent;
import obfuscated.ServiceRegistry;
import obfuscated.CallsInterface;
import obfuscated.DisconnectReason;
import obfuscated.InterfaceType;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.SessionState;
import obfuscated.UIController;
import obfuscated.VideoCallHandler;

public abstract class ExternalCamera {
    /**
     * Holds the camera built most recently. Each constructor replaces it, and release() sets it to
     * null.
     */
    public static ExternalCamera instance;

    public final String TAG = "ExternalCamera";

    /**
     * Set by start and cleared by stop. onCallConnected starts the live stream only while this is
     * true.
     */
    private boolean isRunning;
    private final ExternalCameraConnectivityManager mConnectivityManager;
    private final BWCPresenceAndTelemetryManager mBwcPresenceAndTelemetryManager;
    private Listener mListener;
    /**
     * Null until a call is initiated or connected. getCallId reports null as -1.
     */
    private Long mCallId;
    /**
     * Changed only through changeCallState, except in handleIncomingVideoCall, which sets
     * INITIATED directly.
     */
    private CallState mCallState = CallState.DISCONNECTED;
    /**
     * When this is EXTERNAL and the camera is not connected, initiateVideoCall asks the user
     * before falling back to the phone's camera.
     */
    private DefaultCamera mDefaultCamera = DefaultCamera.EXTERNAL;
    public final CallTimeoutTimer mTimeoutTimer;
    /**
     * Package-private so that CameraDisconnectedAlertTask can read it when it builds the dialog.
     */
    String cameraDisconnectedAlertDialogMessage = "No body camera detected. Do you want to use the phone's camera?";
    private String cameraReconnectedAlertDialogMessage = "Camera re-connected. Do you still want to place the call?";

    /**
     * Set by CameraDisconnectedAlertTask on the UI thread. A non-null value makes connection
     * changes rewrite the dialog message.
     */
    AlertDialog cameraDisconnectedAlertDialog = null;

    /**
     * Receives the state and media events that the synchronized on* methods below forward. Each
     * forwarder skips the call while no listener is set.
     */
    public interface Listener {
        void onConnectionStateChanged(ConnectionState connectionState);
        void onNetworkStateChanged(ConnectionState networkState);
        void onStreamStateChanged(ConnectionState streamState);
        void onServiceStateChanged(ConnectionState serviceState);
        void onVideoMetadataReceived(Size videoResolution, String codec);
        void onVideoFrameReceived(byte[] data, boolean isAnnexBFormat);
        void onSpsPpsReceived(ByteBuffer sps, ByteBuffer pps);
        void onAudioFrameReceived(byte[] data);
        void onAudioCsdReceived(byte[] data);
        void onAudioMetadataReceived(String codec, int sampleRate, int channelCount);
    }

    public enum ConnectionState {
        DISCONNECTED,
        CONNECTING,
        CONNECTED,
    }

    public enum Reason {
        UNKNOWN,
        BLUETOOTH_DISABLED,
        WIFI_UNAVAILABLE,
        WIFI_DISABLED
    }

    public enum CallState {
        DISCONNECTED,
        TRYING,
        INITIATED,
        CONNECTED,
        FAILED
    }

    public enum DefaultCamera {
        INTERNAL,
        EXTERNAL
    }

    public abstract      String    getCameraName();

    /** The external camera created last, or null after release(). */
    public static ExternalCamera getInstance() {
        return instance;
    }

    /**
     * Only clears the static reference. Streaming and the connectivity manager are left as they
     * are.
     */
    public void release() {
        instance = null;
    }

    /**
     * The managers are created before the old instance is released, and clearCache runs only when
     * a previous camera existed. That previous camera is then no longer returned by getInstance.
     */
    public ExternalCamera() {
        mConnectivityManager = new ExternalCameraConnectivityManager(this);
        mBwcPresenceAndTelemetryManager = new BWCPresenceAndTelemetryManager();
        mTimeoutTimer = new CallTimeoutTimer();

        if (instance != null) {
            instance.release();
            mBwcPresenceAndTelemetryManager.clearCache();
        }

        instance = this;
    }

    public final ConnectionState getConnectionState() {
        return mConnectivityManager.getConnectionState();
    }

    public final ConnectionState getNetworkState() {
        return mConnectivityManager.getNetworkState();
    }

    public final ConnectionState getStreamState() {
        return mConnectivityManager.getStreamState();
    }

    public final ConnectionState getServiceState() {
        return mConnectivityManager.getServiceState();
    }

    public final CallState getCallState() {
        return mCallState;
    }

    /**
     * The -1 value for "no call" matches the check that endVideoCall makes on VideoCallHandler's
     * id.
     */
    public long getCallId() {
        return mCallId != null ? mCallId : -1;
    }

    public DefaultCamera getDefaultCamera() {
        return mDefaultCamera;
    }

    public void setDefaultCamera(DefaultCamera lastCamera) {
        mDefaultCamera = lastCamera;
    }

    public ExternalCameraConnectivityManager getConnectivityManager() {
        return mConnectivityManager;
    }

    public BWCPresenceAndTelemetryManager getBwcPresenceAndTelemetryManager() {
        return mBwcPresenceAndTelemetryManager;
    }

    public Listener getListener() {
        return mListener;
    }

    /**
     * isRunning is set before the switch because startLiveStream may run at once. A DISCONNECTED
     * network is asked to connect, CONNECTING is only logged, and CONNECTED starts the stream
     * immediately.
     */
    public void start(Listener listener) {
        mListener = listener;
        isRunning = true;

        getConnectivityManager().setRunning(true);

        switch (getNetworkState()) {
            case DISCONNECTED:
                getConnectivityManager().setNetworkConnected(true);
                break;
            case CONNECTING:
                PocLogger.logVerbose(TAG, "Network is being connected");
                break;
            case CONNECTED:
                startLiveStream();
                break;
        }
    }

    /**
     * Clears isRunning before stopping the stream, so a call that connects afterwards will not
     * restart it through onCallConnected.
     */
    public void stop() {
        isRunning = false;

        getConnectivityManager().setRunning(false);

        stopLiveStream();
    }

    public abstract void connectNetwork(boolean forcibly);
    public abstract void startLiveStream();
    public abstract void stopLiveStream();

    /**
     * Only acts when the camera is connected. It sets INITIATED and the id directly, with no
     * timeout scheduled. With accept true, onCallInitiated runs at once and brings the camera
     * network up.
     */
    public void handleIncomingVideoCall(final Long callId, boolean accept) {
        if (getConnectionState() == ConnectionState.CONNECTED) {
            mCallState = CallState.INITIATED;
            mCallId = callId;

            subscribeOnVideoCallStatus();
            VideoSourceManager.getInstance().setActiveSource(getCameraName());

            if (accept)
                onCallInitiated();
        } else {
            PocLogger.logVerbose(TAG, "External camera is not connected");
        }
    }

    /**
     * The predicate receives true when the external camera is chosen and false when the phone's
     * camera is. It returns whether the call went ahead. For the external camera the state goes to
     * TRYING (2 s timeout) and then to INITIATED with VideoCallHandler's id (30 s timeout), or to
     * FAILED if the predicate returns false. For the phone's camera no call state changes, and
     * only the status subscription is made.
     */
    public final void initiateVideoCall(Predicate<Boolean> callback) {
        PocLogger.logVerbose(TAG, "Initiating video call");

        Consumer<Boolean> initiateVideoCallCallback = new Consumer<>() {
            @Override
            public void accept(Boolean cameraConnected) {
                if (cameraConnected) {
                    changeCallState(CallState.TRYING, null);
                    if (callback.test(true)) {
                        Long callId = VideoCallHandler.getInstance().getCallId();
                        changeCallState(CallState.INITIATED, callId);
                        subscribeOnVideoCallStatus();
                        VideoSourceManager.getInstance().setActiveSource(getCameraName());
                    } else {
                        changeCallState(CallState.FAILED, null);
                    }
                } else {
                    if (callback.test(false)) {
                        subscribeOnVideoCallStatus();
                    }
                }
            }
        };

        if (getConnectionState() == ConnectionState.CONNECTED) {
            initiateVideoCallUsingExternalCamera(initiateVideoCallCallback);
        } else {
            // The user is asked only while the default is EXTERNAL. Once the non-asking branch
            // picks the phone's camera, the default becomes INTERNAL and later calls skip the
            // dialog until the external camera is used again.
            initiateVideoCallUsingInternalCamera(initiateVideoCallCallback, mDefaultCamera == DefaultCamera.EXTERNAL);
        }
    }

    /**
     * Records EXTERNAL as the default so that a later disconnect prompts the user again.
     */
    public void initiateVideoCallUsingExternalCamera(Consumer<Boolean> callback) {
        PocLogger.logVerbose(TAG, "Camera connected, starting now");
        setDefaultCamera(DefaultCamera.EXTERNAL);
        callback.accept(true);
    }

    /**
     * With askingUser true the callback is invoked later from the dialog, or at once with false if
     * no activity is available. Otherwise it is invoked synchronously with false.
     */
    public void initiateVideoCallUsingInternalCamera(Consumer<Boolean> callback, Boolean askingUser) {
        if (askingUser) {
            PocLogger.logVerbose(TAG, "Camera disconnected, asking user");
            showCameraDisconnectedAlertDialog(callback);
        } else {
            PocLogger.logVerbose(TAG, "Camera disconnected, using internal one");
            setDefaultCamera(DefaultCamera.INTERNAL);
            callback.accept(false);
        }
    }

    /**
     * Allowed only from DISCONNECTED. It reads the call target from a file, sends it as the caller
     * message with PTT silenced, starts an app-to-app call and enters TRYING, which fails after 2
     * s unless INITIATED arrives. A missing file sends the state through FAILED, which also brings
     * the network down.
     */
    public final void startVideoCall() {
        if (mCallState == CallState.DISCONNECTED) {
            PocLogger.logVerbose(TAG, "Starting video call");
            try {
                String filename = "/sdcard/PTT/bodycamtarget.txt";
                Scanner sc = new Scanner(new File(filename));
                // The "\\Z" delimiter makes next() return the file content up to the end of input
                // as a single token, placed after the fixed prefix.
                String bodycamtarget = "ET=113;CT=3;UR=" + sc.useDelimiter("\\Z").next();

                PocMisc.getInstance().setPttSilent(true);
                PocMisc.getInstance().setCallerMessage(bodycamtarget);

                UIController.getInstance().startAppToAppCall();
                changeCallState(CallState.TRYING, null);
            } catch (FileNotFoundException e) {
                PocLogger.logDebug(TAG, "File not found: /sdcard/PTT/bodycamtarget.txt");
                changeCallState(CallState.FAILED, null);
            }
        } else {
            PocLogger.logDebug(TAG, "Wrong call state: " + mCallState.toString());
        }
    }

    /**
     * Dialogs must be built on the UI thread, so the task is posted there. With no activity, or
     * one that is finishing, the callback gets false at once, and mDefaultCamera is left
     * unchanged.
     */
    private void showCameraDisconnectedAlertDialog(Consumer<Boolean> callback) {
        Activity activity = APIAgent.getInstance().getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new CameraDisconnectedAlertTask(this, callback));
        } else {
            PocLogger.logVerbose(TAG, "Activity not available, will use internal camera");
            callback.accept(false);
        }
    }

    /**
     * The null check sits inside the runnable because it runs later on the UI thread. If no
     * activity is available, the new message is dropped.
     */
    public void setCameraDisconnectedAlertDialogMessage(String message) {
        Activity activity = APIAgent.getInstance().getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (cameraDisconnectedAlertDialog != null)
                        cameraDisconnectedAlertDialog.setMessage(message);
                }
            });
        }
    }

    /**
     * The reason depends on the connection at cancel time: NORMAL when the camera is connected
     * again, CAMRERA_UNAVAILABLE otherwise. It is used by the decline button and by
     * dismissPendingVideoCall.
     */
    final void cancelVideoCall() {
        DisconnectReason disconnectReason = (getConnectionState() == ConnectionState.CONNECTED) ? DisconnectReason.DISCONNECT_REASON_NORMAL : DisconnectReason.DISCONNECT_REASON_CAMRERA_UNAVAILABLE;
        cancelVideoCall(disconnectReason);
    }

    public final void cancelVideoCall(DisconnectReason disconnectReason) {
        // The notification runs on a new thread, so a dialog click that triggers it returns
        // without waiting on VideoCallHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                VideoCallHandler.getInstance().notifyVideoCallDisconnectToUI(VideoCallHandler.getInstance().getCallId(), disconnectReason.getCode());
            }
        }).start();
    }

    /**
     * Uses VideoCallHandler's current id rather than mCallId, and does nothing when there is no
     * calls interface or the id is -1. mCallState is not changed here.
     */
    public final void endVideoCall() {
        PocLogger.logVerbose(TAG, "End video call requested");

        CallsInterface callsInterface = (CallsInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
        long callId = VideoCallHandler.getInstance().getCallId();
        if (callsInterface != null && callId != -1) {
            callsInterface.endCall(Long.toString(callId));
        }
    }

    /**
     * Does nothing unless a dialog has been created. Dismissing alone would leave the call
     * pending, so it is also cancelled.
     */
    public void dismissPendingVideoCall() {
        if (cameraDisconnectedAlertDialog != null) {
            cameraDisconnectedAlertDialog.dismiss();
            cancelVideoCall();
        }
    }

    /**
     * Replaces any earlier status listener. ENUM_CONNECTED and ENUM_FLOOR_CHANGE both map to
     * CONNECTED, other session states are ignored, and ENUM_DISCONNECTED also unregisters the
     * listener.
     */
    public void subscribeOnVideoCallStatus() {
        VideoCallHandler.getInstance().setStatusListener(new VideoCallHandler.CallStatusListener() {
            @Override
            public void onStatusChanged(Long callId, obfuscated.CallState sessionState) {
                PocLogger.logVerbose(TAG, "onCallStatusChanged: " + sessionState);
                switch (sessionState) {
                    case ENUM_CONNECTED:
                    case ENUM_FLOOR_CHANGE:
                        changeCallState(CallState.CONNECTED, callId);
                        break;
                    case ENUM_DISCONNECTED:
                        changeCallState(CallState.DISCONNECTED, callId);
                        VideoCallHandler.getInstance().setStatusListener(null);
                        break;
                }
            }
        });
    }

    /**
     * Accepted transitions return early. Any rejected one leaves the state unchanged and reaches
     * the log at the end. Example: TRYING then INITIATED(42) sets id 42 and a 30 s timeout.
     * CONNECTED(42) then cancels the timer and starts the stream. CONNECTED(7) in that INITIATED
     * state is rejected. DISCONNECTED needs the matching id, while FAILED always ends in
     * DISCONNECTED.
     */
    public final void changeCallState(CallState callState, Long callId) {
        PocLogger.logVerbose(TAG, String.format("Call state update: %s -> %s, callId %d", mCallState.toString(), callState.toString(), callId));
        switch (callState) {
            case TRYING:
                // TRYING is accepted from any state and restarts the timeout. If INITIATED does
                // not follow within 2000 ms, the timer thread calls changeCallState(FAILED).
                mCallState = callState;
                mTimeoutTimer.resetTimer();
                mTimeoutTimer.scheduleTimeout(2000);
                return;
            case INITIATED:
                if (mCallState == CallState.TRYING) {
                    mCallState = callState;
                    mCallId = callId;
                    // After initiation the call has 30000 ms to reach CONNECTED before the timer
                    // fails it.
                    mTimeoutTimer.restartTimeout(30000);
                    onCallInitiated();
                    return;
                }
                break;
            case CONNECTED:
                if (mCallState == CallState.INITIATED && callId.equals(mCallId)) {
                    mCallState = callState;
                    mTimeoutTimer.resetTimer();
                    onCallConnected();
                    return;
                } else if (mCallState == CallState.CONNECTED) {
                    return;
                } else if (mCallState == CallState.DISCONNECTED) {
                    mCallState = callState;
                    mCallId = callId;
                    return;
                }
                break;
            case DISCONNECTED:
                if (mCallState != CallState.DISCONNECTED && callId.equals(mCallId)) {
                    mCallState = CallState.DISCONNECTED;
                    mTimeoutTimer.resetTimer();
                    onCallDisconnected();
                    return;
                }
                break;
            case FAILED:
                // FAILED is never stored. It ends in DISCONNECTED with the timer cancelled and the
                // network brought down.
                mCallState = CallState.DISCONNECTED;
                mTimeoutTimer.resetTimer();
                onCallDisconnected();
                return;
        }

        PocLogger.logDebug(TAG, String.format("Unexpected state %s for callId %d", callState.toString(), callId));
    }

    /**
     * Drops any parked call-acceptor thread before bringing the camera network up.
     */
    public void onCallInitiated() {
        PocLogger.logVerbose(TAG, "On call initiated");
        getConnectivityManager().setCallAcceptor(null);
        getConnectivityManager().setNetworkConnected(true);
    }

    /**
     * Starts the stream only when the network is up, no stream is already running, and start() has
     * been called without a later stop().
     */
    public void onCallConnected() {
        PocLogger.logVerbose(TAG, "On call connected");
        if (getNetworkState() == ConnectionState.CONNECTED &&
            getStreamState() == ConnectionState.DISCONNECTED &&
            isRunning)
        {
            startLiveStream();
        }
    }

    public void onCallDisconnected() {
        PocLogger.logVerbose(TAG, "On call disconnected");
        getConnectivityManager().setNetworkConnected(false);
    }

    /**
     * While the network is not connected, the thread is only parked in the connectivity manager.
     * Otherwise any parked one is cleared and this thread starts at once.
     */
    public void acceptIncomingPullRequest(Thread callAcceptor) {
        if (getNetworkState() != ConnectionState.CONNECTED) {
            mConnectivityManager.setCallAcceptor(callAcceptor);
        } else {
            mConnectivityManager.setCallAcceptor(null);
            callAcceptor.start();
        }
    }

    /**
     * The forwarders are synchronized on the camera, so listener calls arriving from different
     * threads run one at a time.
     */
    public synchronized void onNetworkStateChanged(ConnectionState networkState) {
        if (mListener != null) {
            mListener.onNetworkStateChanged(networkState);
        }
    }

    public synchronized void onStreamStateChanged(ConnectionState streamState) {
        if (mListener != null) {
            mListener.onStreamStateChanged(streamState);
        }
    }

    /**
     * A source is registered as DISCONNECTED when the service comes up. It is marked CONNECTED
     * only later, by onConnectionStateChanged.
     */
    public synchronized void onServiceStateChanged(ConnectionState serviceState) {
        String cameraName = getCameraName();

        if (serviceState == ConnectionState.CONNECTED) {
            VideoSource videoSource = new VideoSource(cameraName, VideoSource.ConnectionState.DISCONNECTED);
            VideoSourceManager.getInstance().registerSource(videoSource);
        } else {
            VideoSourceManager.getInstance().removeSource(cameraName);
        }

        if (mListener != null) {
            mListener.onServiceStateChanged(serviceState);
        }
    }

    public synchronized void onConnectionStateChanged(ConnectionState connectionState) {
        // CONNECTING is reported to the source manager as DISCONNECTED.
        VideoSource.ConnectionState connectionState2 = connectionState == ConnectionState.CONNECTED ?
                VideoSource.ConnectionState.CONNECTED : VideoSource.ConnectionState.DISCONNECTED;
        VideoSourceManager.getInstance().updateVideoSourceConnectionState(getCameraName(), connectionState2);

        publishPresence();

        if (mListener != null) {
            mListener.onConnectionStateChanged(connectionState);
        }

        // While a dialog exists, a reconnect changes its question to whether the call should still
        // be placed. A new disconnect restores the original message.
        if (cameraDisconnectedAlertDialog != null) {
            setCameraDisconnectedAlertDialogMessage(
                    connectionState == ConnectionState.CONNECTED ?
                            cameraReconnectedAlertDialogMessage : cameraDisconnectedAlertDialogMessage);
        }
    }

    public synchronized void onVideoMetadataReceived(Size videoResolution, String codec) {
        if (mListener != null) {
            mListener.onVideoMetadataReceived(videoResolution, codec);
        }

        // For example, a 1920 by 1080 size becomes "1920x1080".
        String resolution = String.format("%dx%d", videoResolution.getWidth(), videoResolution.getHeight());
        onVideoStreamDetailsUpdated(resolution, codec);
    }

    public synchronized void onVideoFrameReceived(byte[] data, boolean isAnnexBFormat) {
        if (mListener != null) {
            mListener.onVideoFrameReceived(data, isAnnexBFormat);
        }
    }

    public synchronized void onSpsPpsReceived(ByteBuffer sps, ByteBuffer pps) {
        if (mListener != null) {
            mListener.onSpsPpsReceived(sps, pps);
        }
    }

    public synchronized void onAudioFrameReceived(byte[] data) {
        if (mListener != null) {
            mListener.onAudioFrameReceived(data);
        }
    }

    public synchronized void onAudioCsdReceived(byte[] data) {
        if (mListener != null) {
            mListener.onAudioCsdReceived(data);
        }
    }

    public synchronized void onAudioMetadataReceived(String codec, int sampleRate, int channelCount) {
        if (mListener != null) {
            mListener.onAudioMetadataReceived(codec, sampleRate, channelCount);
        }
    }

    public synchronized void onBatteryStatusChanged(int batteryLevel) {
        PocLogger.logVerbose(TAG, "onBatteryStatusChanged: " + batteryLevel);

        mBwcPresenceAndTelemetryManager.setBatteryLevel(batteryLevel);
    }

    public synchronized void onVideoStreamDetailsUpdated(String resolution, String codec) {
        PocLogger.logVerbose(TAG, "onVideoStreamDetailsUpdated: " + resolution + " " + codec);
        mBwcPresenceAndTelemetryManager.setVideoDetails(resolution, codec);
        publishPresence();
    }

    public synchronized void onRecordingStatusChanged(boolean isRecording) {
        PocLogger.logVerbose(TAG, "onRecordingStatusChanged: " + isRecording);

        if (isRecording)
            mBwcPresenceAndTelemetryManager.setRecordingStatus(BWCTelemetryInfo.RecordingState.RECORDING);
        else
            mBwcPresenceAndTelemetryManager.setRecordingStatus(BWCTelemetryInfo.RecordingState.NOT_RECORDING);
    }

    public synchronized void onMemoryStatusChanged(String availableMemory) {
        PocLogger.logVerbose(TAG, "onMemoryStatusChanged: " + availableMemory);
        mBwcPresenceAndTelemetryManager.setRemainingAvailableMemory(availableMemory);
    }

    public synchronized void onDeviceInfoReceived(String deviceId, String deviceName) {
        PocLogger.logVerbose(TAG, String.format("onDeviceInfoReceived: deviceId %s, deviceName %s", deviceId, deviceName));

        mBwcPresenceAndTelemetryManager.updateDeviceId(deviceId);
        mBwcPresenceAndTelemetryManager.setDeviceName(deviceName);
    }

    public synchronized void onOfficerInfoReceived(String officerId, String officerName) {
        PocLogger.logVerbose(TAG, String.format("onOfficerInfoReceived: officerId %s, officerName %s", officerId, officerName));

        mBwcPresenceAndTelemetryManager.setOfficerName(officerName);
        mBwcPresenceAndTelemetryManager.setOfficerId(officerId);
    }

    public synchronized void onMakeModelReceived(String makeModel) {
        PocLogger.logVerbose(TAG, "onMakeModelReceived: " + makeModel);

        mBwcPresenceAndTelemetryManager.setMakeModel(makeModel);
    }

    public synchronized void onAgencyInfoReceived(String agencyId) {
        PocLogger.logVerbose(TAG, "onAgencyInfoReceived: " + agencyId);

        mBwcPresenceAndTelemetryManager.setAgencyId(agencyId);
    }

    /**
     * ONLINE only when the connection is CONNECTED. CONNECTING is published as OFFLINE.
     */
    public synchronized void publishPresence() {
        mBwcPresenceAndTelemetryManager.setPresenceState(
                getConnectionState() == ConnectionState.CONNECTED ?
                    BWCPresenceAndCapabilityInfo.PresenceStatus.ONLINE :
                    BWCPresenceAndCapabilityInfo.PresenceStatus.OFFLINE);

        mBwcPresenceAndTelemetryManager.publishPresence();
    }

    public synchronized void publishTelemetry() {
        // If the last presence publish failed, presence is sent again before the telemetry.
        if (mBwcPresenceAndTelemetryManager.lastPresencePublishState ==
                BWCPresenceAndTelemetryManager.PublishState.Failed)
        {
            publishPresence();
        }

        mBwcPresenceAndTelemetryManager.publishTelemetry();
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so resetTimer replaces it with a new one.
     * After a reset, at most the next scheduled timeout is pending.
     */
    public final class CallTimeoutTimer {
        public Timer timer = new Timer();

        public CallTimeoutTimer() {}

        public void resetTimer() {
            timer.cancel();
            timer = new Timer();
        }

        /**
         * Timer.schedule throws IllegalStateException when the timer is cancelled or the task is
         * already scheduled. In that case no timeout is set. The task runs on the timer's own
         * thread.
         */
        public void scheduleTimeout(int timeout) {
            try {
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        changeCallState(CallState.FAILED, null);
                    }
                }, timeout);
                PocLogger.logVerbose(TAG, "Timer scheduled, timeout - " + timeout);
            } catch (IllegalStateException ex) {
                PocLogger.logDebug(TAG, "Timer already scheduled, ignore");
                return;
            }
        }

        /**
         * Cancels any pending timeout before scheduling the new one, so an earlier 2 s TRYING
         * timeout cannot fire after initiation.
         */
        public void restartTimeout(int timeout) {
            resetTimer();
            scheduleTimeout(timeout);
        }
    }
}
