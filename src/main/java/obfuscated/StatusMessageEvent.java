package obfuscated;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A received status message queued as an alert of type ENUM_ALERT_TYPE_SM. The caller id is the
 * sender's URI.
 */
public class StatusMessageEvent extends CallRecord {
    public StatusMessage statusMessage = null;

    public StatusMessageEvent(StatusMessage statusMessage) {
        // Without an originator the name, URI and phone number are all null, so the caller id
        // compared in isDifferentFrom is null too.
        super(statusMessage.originator != null ? statusMessage.originator.getName() : null, null,
                statusMessage.originator != null ? statusMessage.originator.getUri() : null,
                statusMessage.originator != null ? statusMessage.originator.getPhoneNumber() : null,
                AlertType.ENUM_ALERT_TYPE_SM, CallType.ENUM_STATUS_MESSAGE_ALERT, null);
        this.statusMessage = statusMessage;
    }

    /**
     * Two status message alerts are the same when they come from the same sender with the same
     * conversation and message ids.
     */
    public boolean isDifferentFrom(StatusMessageEvent other) {
        // With nothing to compare against, the alert counts as a new one.
        if (other == null || other.statusMessage == null) {
            return true;
        }
        // Null ids match only null ids (see equal), so two alerts without a sender and without ids
        // count as the same alert.
        return !(equal(getCallerId(), other.getCallerId())
                && equal(statusMessage.getConversationId(), other.statusMessage.getConversationId())
                && equal(statusMessage.getMessageId(), other.statusMessage.getMessageId()));
    }

    /**
     * Null-safe comparison: two nulls are equal, and a null never equals a non-null.
     */
    public static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * The alert as the UI receives it; the value keys are the ones the UI uses to send a status
     * message.
     */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("alertType", getAlertType().getCode());
            json.put("teluri", getCallerId());
            json.put("displayName", getDisplayName());
            json.put("name", getNumber());
            // A message without its own timestamp (0) takes the record's timestamp.
            json.put("timeStamp", statusMessage.getTimestamp() != 0 ? statusMessage.getTimestamp() : getTimestamp());
            json.put("conversationId", statusMessage.getConversationId());
            json.put("messageId", statusMessage.getMessageId());
            json.put("inReplyToId", statusMessage.getInReplyToId());
            // Only the first participant is sent; it supplies both the participant type and the
            // group id.
            if (statusMessage.participants != null && !statusMessage.participants.isEmpty()) {
                Originator participant = statusMessage.participants.get(0);
                json.put("smParticipantType", participant.getParticipantType().swigValue());
                json.put("groupId", participant.getUri());
            }
            // Without a value the JSON has no smValue key at all.
            if (statusMessage.value != null) {
                JSONObject smValue = new JSONObject();
                smValue.put("orderID", statusMessage.value.getOrderId());
                smValue.put("statusMsgID", statusMessage.getValueType());
                smValue.put("statusMsgType", statusMessage.getStatusType().swigValue());
                smValue.put("longDescText", statusMessage.getValueText());
                smValue.put("shortDescText", statusMessage.getValueLabel());
                smValue.put("formText", statusMessage.getValue());
                json.put("smValue", smValue);
            }
        } catch (JSONException e) {
            // A failed put is only logged; the keys put before it stay in the returned object.
            PocLogger.logVerbose("StatusMessageEvent", "toJson: " + e.getMessage());
        }
        return json;
    }
}
