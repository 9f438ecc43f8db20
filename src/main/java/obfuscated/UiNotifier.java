package obfuscated;

import org.json.JSONObject;

/**
 * Receives the call events CallsHandler reports to the UI; set through
 * CallsHandler.setUiNotifier. JsCallbackBridge takes them to the page (CallStatusCB).
 */
public interface UiNotifier {

    void callInitiated(JSONObject callData);

    void callDialing(JSONObject callDialingData);

    void callConnected(JSONObject callConnectedData);

    void callDisconnected(JSONObject callDisconnectedData);

    void reconnectingCall(JSONObject reconnectingCallData);

    void reconnectingParticipant(JSONObject reconnectingParticipantData);

    void reconnectingComplete(JSONObject reconnectingCompleteData);

    void talkerChanged(JSONObject talkerChangedData);

    void floorStatusChanged(JSONObject floorChangesData);

    void callInfoChanged(JSONObject callInfoData);

    void callInfoReceived(JSONObject data);

    void answerCallResult(JSONObject callNotifyData);

    void endCallResult(ErrorCode result);
}
