package obfuscated;

import org.json.JSONObject;

/**
 * Engine start and app-event part of the CDE interface.
 */
public interface IServiceLifecycle {

    void sendEvent(AppEventType appEvent);

    int[] getMaxContactCounts();

    ErrorCode startEngine();

    void handleKapEvent(JSONObject jsonObject);

    void setTabInfo(int value);

    PresenceState getPresenceState();

}
