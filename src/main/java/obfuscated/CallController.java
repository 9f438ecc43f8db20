/*
 * Routes call-control requests to two call back ends: an audio handler taken from
 * CallHandlerPlugin.Holder and a video handler taken from VideoCallController.Holder. Each public
 * method logs a signal through PocLogger and then forwards its argument unchanged to one of them,
 * returning that handler's result where there is one. makeCall, toggleSpeaker and endCall choose
 * the handler from a CallMode value. The overridden CallEndManager hooks at the end go to
 * AppInitManager or straight to the CallHandlerPlugin holder instead. Both handler references are
 * static, so every instance shares them and each constructor call sets them.
 */
package obfuscated;

import android.view.KeyEvent;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallController extends CallEndManager {

    /**
     * Filled lazily by getInstance and null until then; a CallController built directly with new
     * does not set it.
     */
    public static CallController instance = null;
    /**
     * Shared by all instances and overwritten by every constructor call with whatever the holder
     * returns at that moment; all audio-side forwarding methods below dereference it.
     */
    public static CallHandlerPlugin callInstance = null;
    public static VideoCallController videoCallInstance = null;

    /**
     * The superclass constructor runs before the two static fields are assigned, so during it they
     * are still null or hold values from an earlier instance.
     */
    public CallController(boolean flag) {
        super(flag);
        callInstance = CallHandlerPlugin.Holder.get();
        videoCallInstance = VideoCallController.Holder.get();
    }

    /**
     * Synchronized on the class, so concurrent first calls through here create a single instance;
     * the constructor flag is always true on this path.
     */
    public synchronized static CallController getInstance() {
        if (instance == null)
            instance = new CallController(true);
        return instance;
    }

    /**
     * Forwards the message to the audio handler's handleIncomingCall and does nothing else.
     */
    public void acquireHotMic(JSONObject message) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED acquireHotMic");
        callInstance.handleIncomingCall(message);
    }

    public void onCallReadyScreenLaunch() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED callReadyScreenLaunch");
        callInstance.onCallReadyScreen();
    }

    public void setVolume(int volumeLevel) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED changeVolume");
        callInstance.onVolumeChange(volumeLevel);
    }

    /**
     * Hands the flag unchanged to the audio handler's launchCallScreen.
     */
    public void setHistoryDataEmpty(boolean flag) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED historyDataEmpty");
        callInstance.launchCallScreen(flag);
    }

    public void sendInCallDtmf(JSONObject params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED inCallDtmp");
        callInstance.sendDtmf(params);
    }

    public void makeCellularCall(String callIdentity) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED makeCellularCall");
        callInstance.makeCellularCall(callIdentity);
    }

    public void onMovingToCallScreen() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED movingToCallScreen");
        callInstance.moveToCallScreen();
    }

    public void resetCallInstance() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED resetCallInstance");
        callInstance.resetCall();
    }

    /**
     * Tone reset goes to the video handler, not the audio one.
     */
    public void resetTonePlay(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED resetTonePlay");
        videoCallInstance.resetTonePlay(params);
    }

    public void resetVideoCallInstance() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED resetVideoCallInstance");
        videoCallInstance.resetCall();
    }

    /**
     * The flag is passed to the audio handler's setLockScreenEnabled.
     */
    public void setSuiLockScreen(boolean flag) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setLockScreenEnabled");
        callInstance.setLockScreenEnabled(flag);
    }

    /**
     * All three values reach setSpeedDial in the same order.
     */
    public void assignContact(String callIdentity, String userName, boolean hasMembership) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setSpeedDial");
        callInstance.setSpeedDial(callIdentity, userName, hasMembership);
    }

    /**
     * The JSON object is passed to notifyPluginEvent on the audio handler.
     */
    public void setSubLcdCallType(JSONObject params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setSubLcdCallType");
        callInstance.notifyPluginEvent(params);
    }

    /**
     * VIDEO selects the video handler and AUDIO the audio handler; a null mode makes the enum
     * switch throw NullPointerException after the log line.
     */
    public void toggleSpeaker(CallMode mode, JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setToggleSpeakerState");
        switch (mode) {
            case ENUM_CALL_MODE_VIDEO:
                videoCallInstance.toggleSpeaker(params);
                break;
            case ENUM_CALL_MODE_AUDIO:
                callInstance.toggleSpeaker(params);
                break;
        }
    }

    /**
     * The params go to notifyCallStateChange on the audio handler.
     */
    public void setVmNotification(JSONObject params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setVmNotification");
        callInstance.notifyCallStateChange(params);
    }

    /**
     * The array is handed to the audio handler's handleCallStatus.
     */
    public void syncCallRecord(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED SynCallRecord");
        callInstance.handleCallStatus(params);
    }

    /**
     * Same mode split as toggleSpeaker; the audio side receives type and params through
     * dispatchCall, the video side through makeCall.
     */
    public void makeCall(CallMode mode, CallType2 callType, JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED makeCall");
        switch (mode) {
            case ENUM_CALL_MODE_VIDEO:
                videoCallInstance.makeCall(callType, params);
                break;
            case ENUM_CALL_MODE_AUDIO:
                callInstance.dispatchCall(callType, params);
                break;
        }
    }

    public void makeSupplServiceCall(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED makeSupplServiceCall");
        callInstance.makeSupplServiceCall(params);
    }

    /**
     * Returns the audio handler's boolean unchanged; floor control has no video path in this
     * class.
     */
    public boolean acquireFloor(JSONObject params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED acquireFloor");
        return callInstance.acquireFloor(params);
    }

    /**
     * Delegates to releaseFloorFromJson and returns its result as is.
     */
    public boolean releaseFloor(JSONObject params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED releaseFloor");
        return callInstance.releaseFloorFromJson(params);
    }

    public boolean sendIpa(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED sendIpa");
        return callInstance.sendIpa(params);
    }

    public void answerCall(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED answerCall");
        callInstance.answerCall(params);
    }

    public void updateCall(JSONObject params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED updateCall");
        callInstance.updateCall(params);
    }

    /**
     * For AUDIO this calls the one-argument endCall inherited from CallEndManager, not the audio
     * handler and not the no-argument override below.
     */
    public void endCall(CallMode mode, JSONObject params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED endCall");
        switch (mode) {
            case ENUM_CALL_MODE_VIDEO:
                videoCallInstance.endCall(params);
                break;
            case ENUM_CALL_MODE_AUDIO:
                endCall(params);
                break;
        }
    }

    /**
     * From here through toggleVideoSpeaker every method forwards to the video handler only.
     */
    public void setVideoCallParams(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setVideoCallParams");
        videoCallInstance.setVideoCallParams(params);
    }

    public void flipCamera(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED flipCamera");
        videoCallInstance.flipCamera(params);
    }

    public void acceptIncomingCall(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED acceptIncomingCall");
        videoCallInstance.acceptIncomingCall(params);
    }

    public void declineIncomingCall(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED declineIncomingCall");
        videoCallInstance.declineIncomingCall(params);
    }

    public void setPlatformView(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setPlatformView");
        videoCallInstance.setPlatformView(params);
    }

    public void requestMediaTransmission(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED requestMediaTransmission");
        videoCallInstance.requestMediaTransmission(params);
    }

    public void startStopStream(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED startStopStream");
        videoCallInstance.startStopStream(params);
    }

    public void muteUnmuteMic(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED muteUnmuteMic");
        videoCallInstance.muteUnmuteMic(params);
    }

    public void toggleVideoSpeaker(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED toggleVideoSpeaker");
        videoCallInstance.toggleVideoSpeaker(params);
    }

    /**
     * Key handling is delegated to AppInitManager's handlePttKeyEvent and its result returned.
     */
    @Override
    public boolean handleKeyEvent(KeyEvent flag, boolean flag2) {
        return AppInitManager.getInstance().handlePttKeyEvent(flag, flag2);
    }

    /**
     * Uses the holder directly rather than the static callInstance field, so it reaches whatever
     * the holder returns now.
     */
    @Override
    public void setCallListener(UpgradeEventSource listener) {
        CallHandlerPlugin.Holder.get().setAlertState(listener);
    }

    /**
     * The mode value is passed to AppInitManager.releaseFloor.
     */
    @Override
    public void setMode(int mode) {
        AppInitManager.getInstance().releaseFloor(mode);
    }

    /**
     * Clears the alert state on the handler the holder currently returns.
     */
    @Override
    public void endCall() {
        CallHandlerPlugin.Holder.get().clearAlertState();
    }

    /**
     * Both arguments go unchanged to AppInitManager.acquireFloor.
     */
    @Override
    public void setAudioState(boolean enabled, int value) {
        AppInitManager.getInstance().acquireFloor(enabled, value);
    }
}
