package obfuscated;

import android.content.Context;

/**
 * Listener that AppComponents.setCallbackListener registers; CallbackBridge implements it and
 * hands every call on to CallbackDispatcher.
 */
public interface CallbackDispatchListener {

    void onContextReady(Context context);

    void onMessage(String data);

    void onRecord(CallEvent evt);

    /**
     * CallbackDispatcher.onEvent receives the long context but does not use it.
     */
    void onEvent(CallEvent evt, long context);

    void onCode(int code);
}
