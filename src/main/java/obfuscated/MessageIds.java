/*
 * Mutable holder for a conversation ID, a message ID and a reply-to ID, converting both ways with
 * the native KN_StatusMessageIDs type; any of the three may be null.
 */
package obfuscated;

import com.kn.jni.KN_StatusMessageIDs;

public class MessageIds {

    public String conversationId = null;
    public String messageId = null;
    public String inReplyToId = null;

    public MessageIds(String conversationId, String messageId, String inReplyToId) {
        this.conversationId = conversationId;
        this.messageId = messageId;
        this.inReplyToId = inReplyToId;
    }

    /**
     * Overwrites all three fields, nulls included, so this instance ends up with exactly the
     * native object's IDs; unlike the matching constructor it reuses the existing holder.
     */
    public void copyFrom(KN_StatusMessageIDs statusMessageIDs) {
        this.conversationId = statusMessageIDs.getConversationID();
        this.messageId = statusMessageIDs.getMessageID();
        this.inReplyToId = statusMessageIDs.getInReplyToMessageID();
    }

    /**
     * Builds a fresh native object on every call; a null field still reaches its setter as null,
     * so the result carries the same three values as this holder in every case.
     */
    public KN_StatusMessageIDs toStatusIds() {
        KN_StatusMessageIDs retVal = new KN_StatusMessageIDs();
        if (getConversationId() != null) {
            retVal.setConversationID(getConversationId());
        }
        else {
            retVal.setConversationID(null);
        }
        if (getMessageId() != null) {
            retVal.setMessageID(getMessageId());
        }
        else {
            retVal.setMessageID(null);
        }
        if (getInReplyToId() != null) {
            retVal.setInReplyToMessageID(getInReplyToId());
        }
        else {
            retVal.setInReplyToMessageID(null);
        }
        return retVal;
    }
    
    /**
     * Reads the three IDs straight from the native object; a null argument throws
     * NullPointerException.
     */
    public MessageIds (KN_StatusMessageIDs _messageIds) {
        conversationId = _messageIds.getConversationID();
        messageId = _messageIds.getMessageID();
        inReplyToId = _messageIds.getInReplyToMessageID();
    }
    
    public String getConversationId() {
        return conversationId;
    }

    public void setConversationId(String conversationId) {
        this.conversationId = conversationId;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getInReplyToId() {
        return inReplyToId;
    }

    public void setInReplyToId(String inReplyToId) {
        this.inReplyToId = inReplyToId;
    }
}
