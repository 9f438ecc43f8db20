package obfuscated;

import android.content.Context;

import org.json.JSONArray;

/**
 * Hands results and events to the web UI: dispatch sends a Couchbase plugin result to the
 * registered JsCallbackListener (UIController's notifier, PushToXCBInterface.cblResponseCB); the
 * static calls CallbackBridge forwards go to LifecyclePlugin's EventCallback.
 */
public class CallbackDispatcher {

    public static final String TAG = "CallbackDispatcher";
    /**
     * Created lazily by the synchronized getInstance, so two threads cannot create two
     * dispatchers.
     */
    public static CallbackDispatcher instance = null;

    public static synchronized CallbackDispatcher getInstance() {
        if (instance == null) {
            instance = new CallbackDispatcher();
        }
        return instance;
    }

    /** Sends the result array to the UI; dropped while no UI listener is registered. */
    public void dispatch(JSONArray result) {
        // The notifier is read on each dispatch, so a listener registered later takes effect at
        // once.
        JsCallbackListener notifier = UIController.getInstance().notifier;
        if (notifier == null) {
            PocLogger.log(TAG, "dispatch: no UI listener, result dropped " + result);
            return;
        }
        notifier.notifyCblResponse(result);
    }

    /**
     * Each forwarder below checks this callback for null and drops its call without logging when
     * none is set.
     */
    public static EventCallback getEventCallback() {
        return LifecyclePlugin.Instance.getInstance().getEventCallback();
    }

    public static void onContextReady(Context context) {
        EventCallback callback = getEventCallback();
        if (callback != null) {
            callback.initAudio(context);
        }
    }

    /** Text messages have no UI hook of their own; they are logged. */
    public static void onMessage(String data) {
        PocLogger.log(TAG, "onMessage: " + data);
    }

    /**
     * Records go to notifyEvent, while onEvent goes to onCallEvent.
     */
    public static void onRecord(CallEvent evt) {
        EventCallback callback = getEventCallback();
        if (callback != null) {
            callback.notifyEvent(evt);
        }
    }

    /**
     * The context argument is ignored.
     */
    public static void onEvent(CallEvent evt, long context) {
        EventCallback callback = getEventCallback();
        if (callback != null) {
            callback.onCallEvent(evt);
        }
    }

    /** The code is the string resource id of a prompt to speak. */
    public static void onCode(int code) {
        EventCallback callback = getEventCallback();
        if (callback != null) {
            // The prompt id is passed to setSpeakerMode unchanged.
            callback.setSpeakerMode(code);
        }
    }
}
