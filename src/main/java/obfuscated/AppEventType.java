package obfuscated;

/**
 * App start-up events reported to the engine (CdeLifecycleManager.sendEvent). The order follows
 * com.kn.jni.KN_APP_EVENT, since the UI reports events by ordinal.
 */
public enum AppEventType {
    /**
     * Add new events at the end. Inserting one shifts the ordinal of every event after it, and the
     * UI reports by ordinal.
     */
    ENUM_EVENT_APP_DATA_INIT,
    ENUM_EVENT_APP_NTWK_WAIT,
    ENUM_EVENT_APP_UI_READY,
    ENUM_EVENT_APP_UI_RESET;
}
