package obfuscated;

import org.json.JSONObject;

import java.util.ArrayList;

/**
 * One thread of the call history (the latest call with a party, group or adhoc set), as
 * CallsManager builds it from the engine's history records and GroupJsonParser reports it.
 */
public class CallHistoryEntry {
    public CallType callType;
    public String callId = null;
    public CallDirection callDirection = CallDirection.ENUM_DIR_UNKNOWN;
    public long timestamp = 0;
    public String threadId = null;
    public JSONObject statusMessage = null;
    public String originatorName = null;
    public String callingPartyUri = null;
    public String calledPartyUri = null;
    public String displayName = null;
    public String groupName = null;
    public String groupUri = null;
    public String partyNumber = null;
    public ArrayList<String> participantNames = null;
    public ArrayList<String> participantUris = null;

    public CallHistoryEntry(CallType callType) {
        this.callType = callType;
    }

    public CallType getCallType() {
        return callType;
    }

    public String getCallId() {
        return callId;
    }

    public void setCallId(String callId) {
        this.callId = callId;
    }

    public CallDirection getDirection() {
        return callDirection;
    }

    public void setCallDirection(CallDirection callDirection) {
        this.callDirection = callDirection;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getThreadId() {
        return threadId;
    }

    public void setThreadId(String threadId) {
        this.threadId = threadId;
    }

    public JSONObject getSmValue() {
        return statusMessage;
    }

    public void setStatusMessage(JSONObject statusMessage) {
        this.statusMessage = statusMessage;
    }

    public String getOriginator() {
        return originatorName;
    }

    public void setOriginatorName(String originatorName) {
        this.originatorName = originatorName;
    }

    public String getOriginatorId() {
        return callingPartyUri;
    }

    public String getCallingPartyUri() {
        return callingPartyUri;
    }

    public void setCallingPartyUri(String callingPartyUri) {
        this.callingPartyUri = callingPartyUri;
    }

    public String getCalledPartyId() {
        return calledPartyUri;
    }

    public void setCalledPartyUri(String calledPartyUri) {
        this.calledPartyUri = calledPartyUri;
    }

    public String getCalledParty() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return groupUri;
    }

    public void setGroupUri(String groupUri) {
        this.groupUri = groupUri;
    }

    public String getPhoneNumber() {
        return partyNumber;
    }

    public void setPartyNumber(String partyNumber) {
        this.partyNumber = partyNumber;
    }

    public void addParticipantName(String name) {
        if (participantNames == null) {
            participantNames = new ArrayList<>();
        }
        participantNames.add(name);
    }

    public void addParticipantUri(String uri) {
        if (participantUris == null) {
            participantUris = new ArrayList<>();
        }
        participantUris.add(uri);
    }

    /**
     * Null until a participant was added.
     */
    public String[] getParticipantNames() {
        return participantNames == null ? null : participantNames.toArray(new String[0]);
    }

    public String[] getParticipantIds() {
        return participantUris == null ? null : participantUris.toArray(new String[0]);
    }
}
