package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.LinkedList;

import com.kn.jni.KN_EMERGENCY_ALERT_TYPE;
import com.kn.jni.KN_STATUSMESSAGE_PARTICIPANT_TYPE;
import com.kn.jni.KN_STATUSMESSAGE_TYPE;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PimAlertQueueTest {

    private PoCAlertQueue queue;

    @Before
    public void setUp() {
        // Clearing the singleton gives each test an empty queue.
        PoCAlertQueue.instance = null;
        queue = PoCAlertQueue.getInstance();
    }

    private static CallRecord personalAlert(String telUri) {
        return new CallRecord("Ann", null, telUri, "15550301", AlertType.ENUM_INSTANT_PERSONAL_ALERT,
                CallType.ENUM_ONE_TO_ONE_PRIVATE_CALL, null);
    }

    private static StatusMessageEvent statusMessage(String from, String messageId) {
        StatusMessageBody body = new StatusMessageBody(4, 1, KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INVALID, "At site", "Site", null);
        LinkedList<Originator> to = new LinkedList<Originator>();
        to.add(new Originator("grp1", KN_STATUSMESSAGE_PARTICIPANT_TYPE.KN_STATUSMESSAGE_PARTICIPANT_TYPE_GROUP));
        return new StatusMessageEvent(new StatusMessage(new Originator(from, "Bob"), to,
                new MessageIds("conv1", messageId, null), 1000L, body));
    }

    @Test
    public void aNewAlertFromTheSameCallerReplacesTheOldOne() {
        queue.onReceive(personalAlert("tel:+15550301"));
        CallRecord newer = personalAlert("tel:+15550301");
        queue.onReceive(newer);
        queue.onReceive(personalAlert("tel:+15550302"));

        assertEquals(2, queue.getPersonalAlertCount());
        // The caller's entry now holds the newer record, not the first one.
        assertSame(newer, queue.personalAlerts.get(0));
    }

    @Test
    public void eachNonEmergencyTypeKeepsOnlyItsTenNewestAlerts() {
        for (int i = 0; i < 12; i++) {
            // Each i gives a different caller, so only the cap can remove alerts.
            queue.onReceive(personalAlert("tel:+1555040" + i));
        }

        assertEquals(10, queue.getAlertCount(AlertType.ENUM_INSTANT_PERSONAL_ALERT));
        // Twelve alerts in, ten kept: the two oldest (0400, 0401) are dropped, and the oldest left
        // sits at index 0.
        assertEquals("tel:+15550402", queue.personalAlerts.get(0).getCallerId());
    }

    @Test
    public void emergencyAlertsAreNotCapped() {
        for (int i = 0; i < 12; i++) {
            queue.addAlert(new EmergencyAlert("Ops", "tel:+1555050" + i, "User" + i, AlertType.ENUM_ALERT_TYPE_EMERGENCY,
                    CallType.ENUM_ANY_CALL_TYPE, KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START.swigValue(), 0, 1, "grp1", 5000L));
        }

        // All twelve remain, so the cap of ten does not apply to emergency alerts.
        assertEquals(12, queue.getAlertCount(AlertType.ENUM_ALERT_TYPE_EMERGENCY));
    }

    @Test
    public void statusMessagesAreTheSameAlertOnlyWhenTheirIdsMatch() {
        queue.onReceive(statusMessage("tel:+15550601", "m1"));
        queue.onReceive(statusMessage("tel:+15550601", "m1"));
        // The same sender and the same message id count once.
        assertEquals(1, queue.getPersonalAlertCount());

        queue.onReceive(statusMessage("tel:+15550601", "m2"));
        // The same sender with a new id is a new alert, unlike personal alerts, which are replaced
        // by caller.
        assertEquals(2, queue.getPersonalAlertCount());
    }

    @Test
    public void anEmergencyAlertIsSentToTheUiWithItsEmergencyFields() throws Exception {
        EmergencyAlert alert = new EmergencyAlert("Ops", "tel:+15550701", "Cara", AlertType.ENUM_ALERT_TYPE_EMERGENCY,
                CallType.ENUM_ANY_CALL_TYPE, KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START.swigValue(), 2, 1, "grp9", 4242L);

        JSONObject json = GroupJsonParser.buildCallAlertJson(alert, true);

        assertEquals("tel:+15550701", json.getString("teluri"));
        assertEquals("Ops", json.getString("originatorName"));
        assertEquals(4242L, json.getLong("timeStamp"));
        assertEquals(KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START.swigValue(), json.getInt("emrgAlertType"));
        assertEquals(2, json.getInt("emrgCancelReason"));
        assertEquals("grp9", json.getString("targetId"));
        // The boolean lock flag is sent to the UI as the string "true".
        assertEquals("true", json.getString("deviceLockStatus"));
    }

    @Test
    public void aStatusMessageAlertCarriesTheMessageValue() throws Exception {
        JSONObject json = GroupJsonParser.buildCallAlertJson(statusMessage("tel:+15550801", "m5"), false);

        assertEquals(AlertType.ENUM_ALERT_TYPE_SM.getCode(), json.getInt("alertType"));
        assertEquals("m5", json.getString("messageId"));
        assertEquals("At site", json.getJSONObject("smValue").getString("longDescText"));
        assertEquals("grp1", json.getString("groupId"));
        // The lock field is present even when the flag is false.
        assertTrue(json.has("deviceLockStatus"));
    }
}
