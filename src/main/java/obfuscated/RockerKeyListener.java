package obfuscated;

import org.json.JSONObject;

/**
 * Receives the rocker keys of the device and the group shown for them.
 * Registered in UIController; its getRockerKeyListener() gives it to the callers.
 */
public interface RockerKeyListener {

    void onGroupInfo(JSONObject group);

    void rockerFunctionKeyPress(String key, String longPress);

    void rockerFunctionKeyRepeat(String key, int count);
}
