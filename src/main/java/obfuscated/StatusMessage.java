/*
 * Holds one status message in app form: the sender, the participants, an ids object, an event time
 * and a body carrying the value and location. Accessors guard against a missing ids object or body
 * by returning null, -1 or the INVALID status type, and the ids setters do nothing until setId has
 * created that object. toStatusMessageInfo turns the whole message into the native
 * KN_StatusMessageInfo that the send call takes.
 */
package obfuscated;

import com.kn.jni.KN_STATUSMESSAGE_PARTICIPANT_TYPE;
import com.kn.jni.KN_STATUSMESSAGE_TYPE;
import com.kn.jni.KN_StatusMessageIDs;
import com.kn.jni.KN_StatusMessageInfo;

import java.util.LinkedList;

public class StatusMessage {

    public Originator originator;
    public LinkedList<Originator> participants;
    public MessageIds messageId;
    public long timestamp;
    public StatusMessageBody value;


    public StatusMessage(Originator originator, LinkedList<Originator> participants,
                         MessageIds messageId, long timestamp, StatusMessageBody value) {

        this.originator = originator;
        this.participants = participants;
        this.messageId = messageId;
        this.timestamp = timestamp;
        this.value = value;
    }

    /**
     * Leaves originator and ids null and timestamp 0; setConversationId, setMessageId and
     * setInReplyToId skip a null ids object, so setId must run first.
     */
    public StatusMessage(LinkedList<Originator> participants, StatusMessageBody value){
        this(null, participants, null, 0, value);
    }

    public String getConversationId(){
        return messageId != null ? messageId.getConversationId() : null;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Creates the ids object on first use and afterwards overwrites the existing one in place, so
     * any other StatusMessage sharing that object sees the change.
     */
    public void setId(KN_StatusMessageIDs id) {
        if ( messageId == null ) {
            messageId = new MessageIds(id);
        } else {
            messageId.copyFrom(id);
        }
    }

    public void setConversationId(String conversationId){
        if(messageId != null)
            messageId.setConversationId(conversationId);
    }

    public void setMessageId(String messageId){
        if(this.messageId != null)
            this.messageId.setMessageId(messageId);
    }
    public void setLocation(CellLocationRecord location){
        if(value != null)
            value.setLocation(location);
    }

    public String getValue(){
        return value != null ? value.getValue() : null;
    }

    public CellLocationRecord getLocation(){
        return value != null ? value.getLocation() : null;
    }

    public void setInReplyToId(String msgId){
        if(messageId != null)
            messageId.setInReplyToId(msgId);
    }

    public String getValueText(){
        return value != null ? value.getValueText() : null;
    }

    public String getValueLabel(){
        return value != null ? value.getValueLabel() : null;
    }

    public String getMessageId(){
        return messageId != null ? messageId.getMessageId() : null;
    }

    public String getInReplyToId(){
        return messageId != null ? messageId.getInReplyToId() : null;
    }

    /**
     * Returns a new Originator built from the stored one, so the caller never receives the field's
     * own reference.
     */
    public Originator getOriginator(){
        return originator !=null ? new Originator(originator) : null;
    }

    /**
     * LinkedList.clone is a shallow copy: the list is new, but its Originator elements are the
     * stored ones.
     */
    public LinkedList<Originator> getParticipants(){
        return (LinkedList<Originator>)participants.clone();
    }


    public int getValueType(){
        return value != null ? value.getValueType() : -1;
    }

    public KN_STATUSMESSAGE_TYPE getStatusType(){
        return value != null ? value.getStatusType() : KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INVALID;
    }

    public KN_StatusMessageInfo toStatusMessageInfo(){
        KN_StatusMessageInfo statusMessageInfo = new KN_StatusMessageInfo();
        // Only the first participant is converted, and its type is set only when it is not
        // INVALID; otherwise this method leaves the participant type unset.
        if(getParticipants()!=null && getParticipants().get(0)!=null){
            statusMessageInfo.setSmParticipantInfo(getParticipants().get(0).toParticipantInfo());
            if(getParticipants().get(0).getParticipantType()!= KN_STATUSMESSAGE_PARTICIPANT_TYPE.KN_STATUSMESSAGE_PARTICIPANT_TYPE_INVALID){
                statusMessageInfo.setSmParticipantType(getParticipants().get(0).getParticipantType());
            }
        }
        if(getOriginator()!=null){
            statusMessageInfo.setOriginator(getOriginator().getId());
        }
        if(messageId!=null){
            statusMessageInfo.setSmID(messageId.toStatusIds());
        }
        if(value!=null){
            statusMessageInfo.setSmValue(value.toSmValue());
        }
        // The location is read from the body, so a message without a body carries no location
        // info.
        if(getLocation()!=null){
            statusMessageInfo.setSmLocationInfo(getLocation().toLocationInfo());
        }
        statusMessageInfo.setEvent_timeStamp(getTimestamp());

        return statusMessageInfo;
    }


    public StatusMessage(StatusMessage sm){
        // Ids and body are shared with the source rather than copied, so setId or setLocation on
        // the copy also change the source; only the originator and participant entries are
        // rebuilt.
        this(new Originator(sm.originator), null, sm.messageId, sm.timestamp, sm.value);
        this.participants = new LinkedList<Originator>();
        for(Originator org: sm.participants){
            this.participants.add(new Originator(org));
        }
    }

}
