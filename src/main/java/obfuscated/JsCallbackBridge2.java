/*
 * Turns audio events into JavaScript calls run through AppHelper. On first use, getInstance
 * creates the bridge, which registers itself as a listener with CallEndManager and caches
 * AppHelper's instance. Each callback builds a "javascript:" string with the event value inlined
 * and passes it to runScript.
 */
package obfuscated;

import org.json.JSONArray;

public class JsCallbackBridge2 implements AudioEventListener {
    public static JsCallbackBridge2 instance;
    public AppHelper jsInterface = null;

    public JsCallbackBridge2() {
        // Registration happens in the constructor, so every new bridge is added as a listener.
        // getInstance keeps this to one bridge only when it is the sole way objects are created.
        CallEndManager.getInstance().addListener(this);
        this.jsInterface = AppHelper.getInstance();
    }

    public static JsCallbackBridge2 getInstance() {
        if (instance == null) {
            instance = new JsCallbackBridge2();
        }
        return instance;
    }

    @Override
    public void onToggleSpeakerSuccess(boolean speakerOn) {
        PocLogger.log(PocLogger.AUDIO_CATEGORY, PocLogger.AUDIO_MODULE, PocLogger.AUDIO_TAG, "CALLED onSuccessToggleSpeakerCB");
        // Booleans and ints are concatenated as literal text, so a true argument produces the call
        // onSuccessToggleSpeakerCB(true).
        this.jsInterface.runScript("javascript:CallStatusCB.onSuccessToggleSpeakerCB(" + speakerOn + ")");
    }

    @Override
    public void onGsmCallStateChanged(boolean onGsmCall) {
        this.jsInterface.runScript("javascript:PocAlert.setDeviceOnGsmCall(" + onGsmCall + ")");
    }

    @Override
    public void onHeadsetConnected(int volumeLevel) {
        // Fetches AppHelper again here rather than using the cached jsInterface field.
        AppHelper.getInstance().runScript("javascript:CallStatusCB.onWiredOrBTHeadsetConnected(" + volumeLevel + ")");
    }

    @Override
    public void onUnableToDisableSpeaker() {
        this.jsInterface.runScript("javascript: CallStatusCB.showUnableToDisableSpeakerMsg()");
    }

    @Override
    public void onStreamType(int streamType) {
        this.jsInterface.runScript("javascript: PlatformSpec.setStreamType(" + streamType + ")");
    }

    @Override
    public void onVolumeLevels(JSONArray volumeLevels) {
        // The array is inlined through JSONArray's toString, which produces JSON array text such
        // as [1,2,3], also valid as a JavaScript array literal.
        this.jsInterface.runScript("javascript: PlatformSpec.nativeVolumeLevels(" + volumeLevels + ")");
    }

    @Override
    public void onEnhancedLoudnessFailure(int loudnessLevel) {
        PocLogger.log(PocLogger.AUDIO_CATEGORY, PocLogger.AUDIO_MODULE, PocLogger.AUDIO_TAG, "Called enhancedLoudnessFailureCB");
        this.jsInterface.runScript("javascript: AppSettingsCB.enhancedLoudnessFailureCB(" + loudnessLevel + ")");
    }

    @Override
    public void onAnnouncementMode(int mode) {
        this.jsInterface.runScript("javascript: AppSettingsCB.setAnnouncementModeCB(" + mode + ")");
    }
}
