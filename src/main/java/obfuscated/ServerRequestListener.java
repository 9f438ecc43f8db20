package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends call, floor and PTT key requests to the server side.
 * Registered in UIController; its getServerListener() gives it to the callers.
 */
public interface ServerRequestListener {

    void acquireFloor(JSONArray data);

    void endCall();

    /**
     * Reconnecting and reconnecting-complete are separate calls, and each carries the call object
     * concerned.
     */
    void notifyReconnecting(JSONObject call);

    void notifyReconnectingComplete(JSONObject call);

    void onCallInfoChanged(JSONObject call);

    void onEndCallKey();

    /**
     * Key down and key up are separate calls, each with its own JSON array.
     */
    void onPttKeyDown(JSONArray data);

    void onPttKeyUp(JSONArray data);

    void releaseFloor(JSONArray data);

    void requestFloor(JSONArray data);

    void sendCallArray(JSONArray data);

    void sendClientRelease(JSONArray data);

    void sendClientRequest(JSONArray data);

    void sendFloorRelease(JSONArray data);

    void sendFloorRequest(JSONArray data);

    void sendPttArray(JSONArray data);

    void updateAccessoryStatus(JSONArray data);
}
