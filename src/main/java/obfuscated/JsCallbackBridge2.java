package obfuscated;

import org.json.JSONArray;

/**
 * Forwards audio events from CallEndManager to the web layer as javascript: URLs run through
 * AppHelper.
 */
public class JsCallbackBridge2 implements AudioEventListener {
    public static JsCallbackBridge2 instance;
    public AppHelper jsInterface = null;

    public JsCallbackBridge2() {
        CallEndManager.getInstance().addListener(this);
        this.jsInterface = AppHelper.getInstance();
    }

    /**
     * Lazy and unsynchronized. The first call also registers the instance as a CallEndManager
     * listener.
     */
    public static JsCallbackBridge2 getInstance() {
        if (instance == null) {
            instance = new JsCallbackBridge2();
        }
        return instance;
    }

    @Override
    public void onToggleSpeakerSuccess(boolean z) {
        PocLogger.log(PocLogger.AUDIO_CATEGORY, PocLogger.AUDIO_MODULE, PocLogger.AUDIO_TAG, "CALLED onSuccessToggleSpeakerCB");
        // Booleans and ints concatenate as plain literals, which are valid JavaScript arguments.
        String str = "javascript:CallStatusCB.onSuccessToggleSpeakerCB(" + z + ")";
        this.jsInterface.runScript(str);
    }

    @Override
    public void onGsmCallStateChanged(boolean z) {
        String str = "javascript:PocAlert.setDeviceOnGsmCall(" + z + ")";
        this.jsInterface.runScript(str);
    }

    @Override
    public void onHeadsetConnected(int i) {
        String str = "javascript:CallStatusCB.onWiredOrBTHeadsetConnected(" + i + ")";
        // Calls AppHelper.getInstance() directly instead of the cached jsInterface field.
        AppHelper.getInstance().runScript(str);
    }

    @Override
    public void onUnableToDisableSpeaker() {
        this.jsInterface.runScript("javascript: CallStatusCB.showUnableToDisableSpeakerMsg()");
    }

    @Override
    public void onStreamType(int i) {
        String str = "javascript: PlatformSpec.setStreamType(" + i + ")";
        this.jsInterface.runScript(str);
    }

    @Override
    public void onVolumeLevels(JSONArray jSONArray) {
        // JSONArray's string form is a JSON array literal, which is also a valid JavaScript
        // expression.
        String str = "javascript: PlatformSpec.nativeVolumeLevels(" + jSONArray + ")";
        this.jsInterface.runScript(str);
    }

    @Override
    public void onEnhancedLoudnessFailure(int i) {
        PocLogger.log(PocLogger.AUDIO_CATEGORY, PocLogger.AUDIO_MODULE, PocLogger.AUDIO_TAG, "Called enhancedLoudnessFailureCB");
        String str = "javascript: AppSettingsCB.enhancedLoudnessFailureCB(" + i + ")";
        this.jsInterface.runScript(str);
    }

    @Override
    public void onAnnouncementMode(int i) {
        String str = "javascript: AppSettingsCB.setAnnouncementModeCB(" + i + ")";
        this.jsInterface.runScript(str);
    }
}
