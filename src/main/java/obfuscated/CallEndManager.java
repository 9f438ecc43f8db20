package obfuscated;

import android.view.KeyEvent;

import org.json.JSONObject;

/**
 * Base of the call facade: the call plugin, receivers and the service end calls and register the
 * audio-event listener here; CallController supplies the key, floor and listener routing.
 */
public abstract class CallEndManager {

    public CallEndManager(boolean flag) {
    }

    public static CallEndManager getInstance() {
        return CallController.getInstance();
    }

    /**
     * Ends the call described by "callId" and "endCallReason" and returns the ErrorCode value of
     * the result.
     */
    public int endCall(JSONObject data) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED endCall");
        return CallHandlerPlugin.Holder.get().endCall(data).getCode();
    }

    /**
     * Passes a {"uri", "state"} update (discrete listening of a user) to the UI hub.
     */
    public void setDiscreteListening(JSONObject data) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED updateCallState");
        CallHandlerPlugin.Holder.get().setDiscreteListening(data);
    }

    public void addListener(AudioEventListener listener) {
        UIController.getInstance().setEventController(listener);
    }

    /**
     * Drops the facade; the next getInstance builds a new one.
     */
    public void release() {
        CallController.instance = null;
    }

    public abstract boolean handleKeyEvent(KeyEvent event, boolean flag);

    public abstract void setCallListener(UpgradeEventSource listener);

    public abstract void setMode(int mode);

    public abstract void endCall();

    public abstract void setAudioState(boolean enabled, int value);
}
