/*
 * Holds one call or alert entry: call and alert types, a state code, caller and session ids,
 * number, display name, a millisecond timestamp and its formatted text. The full constructor
 * chooses the timestamp. It may take the shared AppState.pendingTime and then clear it, and it
 * formats the result once into timeText. state stays -1 until setState assigns it. publishStatus
 * pushes the current state to the lifecycle plugin's service listener when one is registered.
 */
package obfuscated;

import android.content.Context;

import org.json.JSONObject;

public class CallRecord {

    public int state;
    public CallType callType;
    public long timestamp;
    public String callerId = null;
    public String number = null;
    public String sessionId = null;
    public String displayName = null;
    public String timeText = null;
    public AlertType alertType = AlertType.ENUM_INSTANT_PERSONAL_ALERT;

    public CallRecord()
    {
        // The no-argument form leaves the ids, number, name and timeText null and timestamp 0.
        callType = CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL;
        this.timestamp = 0;
        this.state = -1;//Unassigned
    }

    public CallRecord(String name, String channelOrGroup, String sessId, String number, AlertType type, CallType category, Context applicationContext){

        // If the timestamp lookup or formatting throws, the exception is only printed. The ids,
        // name, number and types are already set, but timestamp may still be 0 and timeText stays
        // null.
        try {
            callType = CallType.ENUM_INVALID_CALL_TYPE ;
            timestamp = 0;
            state = -1;
            // callerId takes the sessId argument, and sessionId below takes channelOrGroup.
            this.callerId = sessId;
            this.number = number;
            this.displayName = name;
            this.alertType = type;
            this.callType = category;
            this.sessionId = channelOrGroup;
            // Only the two missed-alert types can reuse a stored time. For example, with
            // pendingTimeFlag false, no GSM call and pendingTime 5000, timestamp becomes 5000 and
            // pendingTime is reset to 0.
            if (alertType == AlertType.ENUM_CALL_ALERT_TYPE_MISSED || alertType == AlertType.ENUM_MISSED_CALL_ALERT) {
                if (AppState.pendingTimeFlag || PocMisc.getInstance().isDeviceOnGsmCall()) {
                    this.timestamp = System.currentTimeMillis();
                }
                else {
                    if (AppState.pendingTime != 0) {
                        this.timestamp = AppState.pendingTime;
                        // Clearing the shared value makes it one-shot, so the next missed alert
                        // falls back to the current time.
                        AppState.pendingTime = 0;
                    }
                    else {
                        this.timestamp = System.currentTimeMillis();
                    }
                }
            } else
                this.timestamp = System.currentTimeMillis();

            timeText = TimestampFormatter.formatTimestamp(this.timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setState(int  value)
    {
        state = value;
    }
    public CallType getCallType()
    {
        return callType;
    }
    public String getDisplayName()
    {
        return displayName;
    }

    public String getNumber()
    {
        return number;
    }

    /**
     * Does nothing when no service listener is registered. It is synchronized on this record, so
     * publishes from one record do not overlap.
     */
    synchronized public void publishStatus() {

        if(LifecyclePlugin.Instance.getInstance().getServiceListener() != null)
            LifecyclePlugin.Instance.getInstance().getServiceListener().onCallStatus(getState());
    }

    public int getState()
    {
        return state;
    };
    public String getSubtitle()
    {
        return null;
    }
    public String getSecondaryText(){
        return null;
    }
    public String getSessionId() {
        return sessionId;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }
    public String getCallerId()
    {
        return this.callerId;
    }
    public AlertType getAlertType(){
        return alertType;
    }

    public JSONObject toJson(){
        return  null;
    }

}
