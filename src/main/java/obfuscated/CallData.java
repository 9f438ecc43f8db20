package obfuscated;

import java.io.Serializable;

/**
 * The call shown on the call screen: its type, direction, the name shown for it, its number and
 * id. UIController keeps the current one (UIController.appState); it travels in intents as the
 * "callData" extra. The name is one value under the names its callers use (call name, display
 * name, caller name), and so is the direction.
 */
public class CallData implements Serializable {

    public CallType callType = CallType.ENUM_INVALID_CALL_TYPE;
    public CallDirection callDirection = CallDirection.ENUM_DIR_UNKNOWN;
    public String callName = null;
    public String callNumber = null;
    public String callId = null;
    /** Told when the call data changes; not carried in intents. */
    public transient Object appStateListener = null;

    public CallData() {
    }

    public CallType getCallType() {
        return callType;
    }

    public void setCallType(CallType callType) {
        this.callType = callType;
    }

    public CallDirection getCallDirection() {
        return callDirection;
    }

    public void setCallDirection(CallDirection callDirection) {
        this.callDirection = callDirection;
    }

    public void setDirection(CallDirection direction) {
        setCallDirection(direction);
    }

    public void setCallName(String name) {
        this.callName = name;
    }

    public void setDisplayName(String name) {
        setCallName(name);
    }

    public void setCallerName(String name) {
        setCallName(name);
    }

    public String getCallNumber() {
        return callNumber;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public void setAppStateListener(Object listener) {
        this.appStateListener = listener;
    }
}
