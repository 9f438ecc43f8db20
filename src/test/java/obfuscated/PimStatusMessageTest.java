package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.LinkedList;

import com.kn.jni.KN_STATUSMESSAGE_PARTICIPANT_TYPE;
import com.kn.jni.KN_STATUSMESSAGE_TYPE;
import com.kn.jni.KN_StatusMessageInfo;
import com.kn.jni.KN_StatusMessageValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PimStatusMessageTest {

    @Test
    public void aStatusMessageToAGroupIsHandedToTheEngineWithItsValue() {
        StatusMessageBody body = new StatusMessageBody();
        body.setStatusMsgId(12);
        body.setOrderId(3);
        body.setStatusMsgType(KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_FORM);
        body.setLongDescText("Arrived at scene");
        body.setShortDescText("Arrived");
        body.setFormText("units=2");
        LinkedList<Originator> to = new LinkedList<Originator>();
        to.add(new Originator("grp42", KN_STATUSMESSAGE_PARTICIPANT_TYPE.KN_STATUSMESSAGE_PARTICIPANT_TYPE_GROUP));

        KN_StatusMessageInfo info = new StatusMessage(to, body).toStatusMessageInfo();

        // A group addressee is carried as a group ID; a one-to-one addressee is carried as a
        // contact ID (see the next test).
        assertEquals("grp42", info.getSmParticipantInfo().getGroupID());
        assertEquals(KN_STATUSMESSAGE_PARTICIPANT_TYPE.KN_STATUSMESSAGE_PARTICIPANT_TYPE_GROUP, info.getSmParticipantType());
        KN_StatusMessageValue value = info.getSmValue();
        assertEquals(12, value.getStatusMsgID());
        assertEquals(3, value.getOrderID());
        // The texts come back through their buffers' getPbuf.
        assertEquals("Arrived at scene", value.getStatusMsgText().getLongDescText().getPbuf());
        assertEquals("units=2", value.getStatusMsgText().getFormText().getPbuf());
    }

    @Test
    public void aOneToOneAddresseeIsSentAsAContactId() {
        Originator contact = new Originator("tel:+15550901", KN_STATUSMESSAGE_PARTICIPANT_TYPE.KN_STATUSMESSAGE_PARTICIPANT_TYPE_ONE_TO_ONE);

        assertEquals("tel:+15550901", contact.toParticipantInfo().getContactID());
    }

    @Test
    public void aMessageWithoutValueReportsNoValue() {
        StatusMessage message = new StatusMessage(new LinkedList<Originator>(), null);

        // Without a body there is no text, the value type is -1 and the type is INVALID.
        assertNull(message.getValueText());
        assertEquals(-1, message.getValueType());
        assertEquals(KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INVALID, message.getStatusType());
    }
}
