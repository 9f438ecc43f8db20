package obfuscated;

import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_ParticipantInfo;
import com.kn.jni.KN_STATUSMESSAGE_PARTICIPANT_TYPE;

/**
 * Sender or addressee of a status message. A sender is known by its URI (with name and number
 * when CDE gives them); an addressee by a contact or group id and the participant type.
 */
public class Originator {
    public String uri = null;
    public String name = null;
    public String phoneNumber = null;
    /**
     * Stays INVALID unless the id/participant-type constructor or the copy constructor sets it.
     */
    public KN_STATUSMESSAGE_PARTICIPANT_TYPE participantType =
            KN_STATUSMESSAGE_PARTICIPANT_TYPE.KN_STATUSMESSAGE_PARTICIPANT_TYPE_INVALID;

    public Originator(String uri) {
        this.uri = uri;
    }

    public Originator(String uri, String name) {
        this(uri);
        this.name = name;
    }

    public Originator(String uri, String name, String phoneNumber) {
        this(uri, name);
        this.phoneNumber = phoneNumber;
    }

    /**
     * For addressees: id goes into uri, while name and phone number stay null.
     */
    public Originator(String id, KN_STATUSMESSAGE_PARTICIPANT_TYPE participantType) {
        this(id);
        this.participantType = participantType;
    }

    public Originator(Originator other) {
        // Copies all four fields; the copy shares the same String and enum values.
        this(other.uri, other.name, other.phoneNumber);
        this.participantType = other.participantType;
    }

    public String getUri() {
        return uri;
    }

    public String getName() {
        return name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public KN_STATUSMESSAGE_PARTICIPANT_TYPE getParticipantType() {
        return participantType;
    }

    /**
     * The member identity CDE takes as the originator of a status message.
     */
    public KN_MemberIdentity getId() {
        // Builds a new identity on each call; a null name or number is passed on as it is.
        KN_MemberIdentity identity = new KN_MemberIdentity();
        identity.setUri(uri);
        identity.setName(name);
        identity.setPhoneNumber(phoneNumber);
        return identity;
    }

    /**
     * A one-to-one participant is sent as a contact id, a group participant as a group id.
     */
    public KN_ParticipantInfo toParticipantInfo() {
        KN_ParticipantInfo info = new KN_ParticipantInfo();
        // Any type other than GROUP, INVALID included, is sent as a contact id.
        if (participantType == KN_STATUSMESSAGE_PARTICIPANT_TYPE.KN_STATUSMESSAGE_PARTICIPANT_TYPE_GROUP) {
            info.setGroupID(uri);
        } else {
            info.setContactID(uri);
        }
        return info;
    }
}
