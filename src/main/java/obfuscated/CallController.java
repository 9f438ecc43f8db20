package obfuscated;

import android.view.KeyEvent;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Routes call actions to the audio call plugin or the video call controller, logging each call
 * first.
 */
public class CallController extends CallEndManager {

    public static CallController instance = null;
    /**
     * Both delegates are static and reassigned by every construction, so a second instance
     * replaces them for all instances.
     */
    public static CallHandlerPlugin callInstance = null;
    public static VideoCallController videoCallInstance = null;

    public CallController(boolean flag) {
        super(flag);
        callInstance = CallHandlerPlugin.Holder.get();
        videoCallInstance = VideoCallController.Holder.get();
    }

    /**
     * Lazily created and synchronized, so only one instance comes from here.
     */
    public synchronized static CallController getInstance() {
        if (instance == null)
            instance = new CallController(true);
        return instance;
    }

    public void acquireHotMic(JSONObject message) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED acquireHotMic");
        callInstance.handleIncomingCall(message);
    }

    public void callReadyScreenLaunch() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED callReadyScreenLaunch");
        callInstance.onCallReadyScreen();
    }

    public void changeVolume(int volumeLevel) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED changeVolume");
        callInstance.onVolumeChange(volumeLevel);
    }

    public void historyDataEmpty(boolean flag) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED historyDataEmpty");
        callInstance.launchCallScreen(flag);
    }

    public void inCallDtmf(JSONObject params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED inCallDtmp");
        callInstance.sendDtmf(params);
    }

    public void makeCellularCall(String callIdentity) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED makeCellularCall");
        callInstance.makeCellularCall(callIdentity);
    }

    public void movingToCallScreen() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED movingToCallScreen");
        callInstance.moveToCallScreen();
    }

    public void resetCallInstance() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED resetCallInstance");
        callInstance.resetCall();
    }

    public void resetTonePlay(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED resetTonePlay");
        videoCallInstance.resetTonePlay(params);
    }

    public void resetVideoCallInstance() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED resetVideoCallInstance");
        videoCallInstance.resetCall();
    }

    /**
     * Despite its name, this forwards the flag to setHandsfree.
     */
    public void setLockScreenEnabled(boolean flag) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setLockScreenEnabled");
        callInstance.setHandsfree(flag);
    }

    public void setSpeedDial(String callIdentity, String userName, boolean hasMembership) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setSpeedDial");
        callInstance.startCallWithParams(callIdentity, userName, hasMembership);
    }

    public void setSubLcdCallType(JSONObject params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setSubLcdCallType");
        callInstance.notifyPluginEvent(params);
    }

    public void setToggleSpeakerState(CallMode mode, JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setToggleSpeakerState");
        // Any other mode falls through without action.
        switch (mode) {
            case ENUM_CALL_MODE_VIDEO:
                videoCallInstance.toggleSpeaker(params);
                break;
            case ENUM_CALL_MODE_AUDIO:
                callInstance.toggleSpeaker(params);
                break;
        }
    }

    public void setVmNotification(JSONObject params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setVmNotification");
        callInstance.notifyCallStateChange(params);
    }

    public void synCallRecord(JSONArray params) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED SynCallRecord");
        callInstance.handleCallStatus(params);
    }

    @Override
    public boolean handleKeyEvent(KeyEvent flag, boolean flag2) {
        return AppInitManager.getInstance().handlePttKeyEvent(flag, flag2);
    }

    @Override
    public void setCallListener(UpgradeEventSource listener) {
        // Looked up from the holder on every call instead of reusing callInstance.
        CallHandlerPlugin.Holder.get().registerListener(listener);
    }

    @Override
    public void setMode(int mode) {
        AppInitManager.getInstance().releaseFloor2(mode);
    }

    @Override
    public void endCall() {
        CallHandlerPlugin.Holder.get().endCall();
    }

    @Override
    public void setAudioState(boolean enabled, int value) {
        AppInitManager.getInstance().acquireFloor2(enabled, value);
    }
}
