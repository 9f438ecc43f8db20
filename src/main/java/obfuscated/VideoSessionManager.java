package obfuscated;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

/**
 * State of the current video session as the SDK facade reports it. The call and transmission
 * states are the ones the video call code keeps in PocMisc (VideoCallHandler sets them from the
 * engine's video call callbacks); the camera is reported by KodCamera; the other settings are
 * the ones set through SdkFacade.
 */
public class VideoSessionManager {

    public static final String TAG = "VideoSessionManager";

    /**
     * The settings fields below live only in this instance and are lost when release() clears it.
     */
    private static VideoSessionManager instance;

    private boolean cameraOn = false;
    private boolean frontCamera = false;
    private boolean videoMuted = false;
    private boolean flashOn = false;
    private boolean autoFocus = true;
    private boolean videoEnabled = true;
    private boolean previewVisible = false;
    private boolean hdEnabled = false;
    private boolean stabilization = false;
    private boolean lowLightMode = false;
    private boolean mirrorEnabled = false;
    private boolean zoomSupported = false;
    private int videoBitrate = 0;
    private int frameRate = 0;
    private int videoResolution = 0;
    private int rotation = 0;
    private final Set<String> participants = new HashSet<String>();

    public static synchronized VideoSessionManager getInstance() {
        if (instance == null) {
            instance = new VideoSessionManager();
        }
        return instance;
    }

    /** Drops the session state; the next getInstance() starts a fresh session. */
    public static synchronized void release() {
        // The old instance is not cleared. Anyone still holding it keeps its stale values.
        instance = null;
    }

    public boolean isVideoCallActive() {
        return PocMisc.getInstance().isVideoCallActive();
    }

    public KN_VIDEO_TRANSMISSION_STATUS getTransmissionStatus() {
        return PocMisc.getInstance().getTransmissionStatus();
    }

    public boolean isTransmitting() {
        return getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED;
    }

    /** Receiving from the moment reception is set up (RX init) until it ends. */
    public boolean isReceiving() {
        // RX_INIT counts as receiving, so remote audio is reported as on before any video frames
        // arrive.
        return getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_INIT
                || getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_STARTED;
    }

    /** Remote video frames are arriving. */
    public boolean isReceivingVideo() {
        return getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_STARTED;
    }

    public boolean isRemoteVideoOn() {
        return isVideoCallActive() && isReceivingVideo();
    }

    public boolean isRemoteAudioOn() {
        return isVideoCallActive() && isReceiving();
    }

    public boolean isStreamPaused() {
        return PocMisc.getInstance().isStreamPaused();
    }

    public boolean isStreamConnected() {
        return isVideoCallActive() && (isTransmitting() || isReceivingVideo());
    }

    public boolean isStreamStarting() {
        // A reconnecting call is reported as starting, not as connected.
        return isVideoCallActive() && (getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_INIT
                || getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_VIDEO_CALL_RECONNECTING);
    }

    public boolean isStreamStopping() {
        return getTransmissionStatus() == KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_STOPPING_TX;
    }

    /** The camera is running and its frames go out. */
    public boolean isCapturing() {
        return cameraOn && isTransmitting();
    }

    public boolean isAudioOnly() {
        return !videoEnabled;
    }

    public boolean isVideoSupported() {
        return DeviceCapabilities.videoSupported;
    }

    public boolean isTorchAvailable() {
        Context context = DroidApiManager.getContext();
        // A null context, before the application has set it, reports no torch.
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /** Stops the outgoing stream of the current video call. */
    public void stopStream() {
        VideoCallHandler handler = VideoCallHandler.getInstance();
        // The current call id from VideoCallHandler is sent as a string.
        handler.requestEndMediaTransmission(String.valueOf(handler.getCallId()));
    }

    /**
     * Handles an intent that names a video call ("videoCallId"): with accept set, the call is
     * accepted in the intent's "videoMode".
     */
    public void handleIntent(Context context, Intent intent, boolean accept) {
        String callId = intent != null ? intent.getStringExtra("videoCallId") : null;
        PocLogger.logVerboseFormat(TAG, "handleIntent: callId " + callId + " accept " + accept);
        // An intent that is null or has no "videoCallId" is only logged. Without accept, nothing
        // is done either. "videoMode" defaults to 0.
        if (callId != null && accept) {
            VideoCallHandler.getInstance().acceptVideoCall(callId, intent.getIntExtra("videoMode", 0));
        }
    }

    /** Call status from the video call code: the talker joins the participants; a disconnect ends the list. */
    public void onVideoCallStatus(CallState callState, String talkerName) {
        // A disconnect empties the whole list. A null or empty talker name is ignored, and names
        // are stored once because the list is a set.
        if (callState == CallState.ENUM_DISCONNECTED) {
            participants.clear();
        } else if (talkerName != null && !talkerName.isEmpty()) {
            participants.add(talkerName);
        }
    }

    public boolean isParticipant(String name) {
        return participants.contains(name);
    }

    public JSONObject getVideoStats() {
        JSONObject stats = new JSONObject();
        try {
            // The status is sent as the engine's numeric swig value, not as a name.
            stats.put("transmissionStatus", getTransmissionStatus().swigValue());
            stats.put("width", PocMisc.getInstance().getVideoWidth());
            stats.put("height", PocMisc.getInstance().getVideoHeight());
            stats.put("bitrate", videoBitrate);
            stats.put("frameRate", frameRate);
            stats.put("resolution", videoResolution);
            stats.put("rotation", rotation);
            stats.put("paused", isStreamPaused());
        } catch (JSONException e) {
            PocLogger.logVerboseFormat(TAG, "getVideoStats: " + e.getMessage());
        }
        return stats;
    }

    public boolean isCameraOn() {
        return cameraOn;
    }

    public void setCameraOn(boolean cameraOn) {
        this.cameraOn = cameraOn;
    }

    public boolean isFrontCamera() {
        return frontCamera;
    }

    public void setFrontCamera(boolean frontCamera) {
        this.frontCamera = frontCamera;
    }

    public boolean isVideoMuted() {
        return videoMuted;
    }

    public void setVideoMuted(boolean videoMuted) {
        this.videoMuted = videoMuted;
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public void setFlashOn(boolean flashOn) {
        this.flashOn = flashOn;
    }

    public boolean isAutoFocus() {
        return autoFocus;
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    /**
     * isAudioOnly reports the inverse of this flag.
     */
    public void setVideoEnabled(boolean videoEnabled) {
        this.videoEnabled = videoEnabled;
    }

    public boolean isPreviewVisible() {
        return previewVisible;
    }

    public void setPreviewVisible(boolean previewVisible) {
        this.previewVisible = previewVisible;
    }

    public boolean isHdEnabled() {
        return hdEnabled;
    }

    public void setHdEnabled(boolean hdEnabled) {
        this.hdEnabled = hdEnabled;
    }

    public boolean isStabilizationOn() {
        return stabilization;
    }

    public void setStabilization(boolean stabilization) {
        this.stabilization = stabilization;
    }

    public boolean isLowLightMode() {
        return lowLightMode;
    }

    public void setLowLightMode(boolean lowLightMode) {
        this.lowLightMode = lowLightMode;
    }

    public boolean isMirrorEnabled() {
        return mirrorEnabled;
    }

    public void setMirrorEnabled(boolean mirrorEnabled) {
        this.mirrorEnabled = mirrorEnabled;
    }

    public boolean isZoomSupported() {
        return zoomSupported;
    }

    public int getVideoBitrate() {
        return videoBitrate;
    }

    public void setVideoBitrate(int videoBitrate) {
        this.videoBitrate = videoBitrate;
    }

    public int getFrameRate() {
        return frameRate;
    }

    public void setFrameRate(int frameRate) {
        this.frameRate = frameRate;
    }

    public int getVideoResolution() {
        return videoResolution;
    }

    public void setVideoResolution(int videoResolution) {
        this.videoResolution = videoResolution;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
