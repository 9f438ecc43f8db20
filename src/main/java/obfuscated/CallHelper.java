package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Call requests of the call plugin to the platform, and the call helper: a PTT press coming from a
 * key, headset or accessory while the app may be in the background keeps the device awake (the
 * APIAgent wake lock, 10 s) until the floor request is out. The helper methods take an unused
 * argument, as their callers pass null.
 */
public class CallHelper {
    private static final String TAG = "com.fenmezo.ui.CallHelper";

    private CallHelper() {
    }

    /** Sends one call request packet {"action":n,"data":...} to the platform as a one-element array. */
    public static void sendRequest(JSONObject packet) {
        JSONArray array = new JSONArray();
        array.put(packet);
        ServerRequestListener listener = UIController.getInstance().getServerListener();
        if (listener == null) {
            PocLogger.logError(TAG, "sendRequest: no server listener, request dropped");
            return;
        }
        listener.sendClientRequest(array);
    }

    private static void holdWakeLock(String from) {
        PocLogger.logVerbose(TAG, "call helper: " + from);
        APIAgent.getInstance().manageWakeLock(0);
    }

    public static void startCallHelper(Object unused) {
        holdWakeLock("startCallHelper");
    }

    public static void prepareCall(Object unused) {
        holdWakeLock("prepareCall");
    }

    public static void onFloorRequested(Object unused) {
        holdWakeLock("onFloorRequested");
    }

    public static void processAccessory(Object unused) {
        holdWakeLock("processAccessory");
    }

    public static void notifyPttKeyDown(Object unused) {
        holdWakeLock("notifyPttKeyDown");
    }

    public static void notifyCallFloor(Object unused) {
        holdWakeLock("notifyCallFloor");
    }

    public static void sendCallEvent(Object unused) {
        holdWakeLock("sendCallEvent");
    }

    /** Restarts the hold: the wake lock timeout counts again from now. */
    public static void reset(Object unused) {
        holdWakeLock("reset");
    }
}
