package obfuscated;

import org.json.JSONObject;

/**
 * Handles the hardware keys of the device during calls: emergency, jog dial, rocker, multi-function and accessory keys.
 * Registered in UIController; its getCallHandler() gives it to the callers.
 */
public interface CallKeyHandler {

    void handleButtonEvent(JSONObject event);

    void handleEmergencyEvent(int event);

    void handleMultiFunctionKey(int key);

    /**
     * Jog dial movement is separate from the jog key press and release pairs below.
     */
    void onJogDialDown();

    void onJogDialUp();

    void onJogDownKeyPress();

    void onJogDownKeyRelease();

    void onJogUpKeyPress();

    void onJogUpKeyRelease();

    /**
     * Key and long-press flag both arrive as strings, not a key code and boolean.
     */
    void rockerFunctionKeyPress(String key, String longPress);

    void sendAccessoryEvent(JSONObject event);

    void setChannel(int channel);

    void setZone(int zone);
}
