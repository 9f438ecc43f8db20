package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import com.kn.jni.KN_CALL_ALERT_TYPE;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CallAlertInfo;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_STATUSMESSAGE_PARTICIPANT_TYPE;
import com.kn.jni.KN_STATUSMESSAGE_TYPE;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import obfuscated.CdeLifecycleManager;

@RunWith(RobolectricTestRunner.class)
public class PimPoCAlertPluginTest {

    /**
     * The arguments of sendStatusMessage: one instant status message to a group. groupId is left
     * out when null, so the message has no addressee.
     */
    private static JSONArray statusMessage(String groupId) throws Exception {
        JSONObject value = new JSONObject()
                .put("orderID", 1)
                .put("statusMsgID", 7)
                .put("statusMsgType", KN_STATUSMESSAGE_TYPE.KN_STATUSMESSAGE_TYPE_INSTANT.swigValue())
                .put("longDescText", "On my way")
                .put("shortDescText", "En route");
        JSONObject message = new JSONObject()
                .put("smParticipantType", KN_STATUSMESSAGE_PARTICIPANT_TYPE.KN_STATUSMESSAGE_PARTICIPANT_TYPE_GROUP.swigValue())
                .put("smValue", value);
        if (groupId != null) {
            message.put("groupId", groupId);
        }
        return new JSONArray().put(message);
    }

    @Test
    public void aStatusMessageSentToAGroupIsAnsweredWithItsMessageId() throws Exception {
        PimPluginTestSupport.Result result = new PimPluginTestSupport.Result();

        // The plugin is built without Cordova services; its answer must still reach the context.
        assertTrue(new PoCAlertPlugin().execute("sendStatusMessage", statusMessage("grp1"), result));

        PluginResult answer = result.await();
        assertEquals(PluginResult.Status.OK.ordinal(), answer.getStatus());
        // The message holds the new message id as a number, and it must be above zero.
        assertTrue(Double.parseDouble(answer.getMessage()) > 0);
    }

    @Test
    public void ipasSentAndReceivedAndMissedCallsReachThePageWithTheNotificationTheToneFlagAndToasts() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        // The IPA to a number must be reported back to the page as a success.
        page.exec("CallHandlerPlugin", "sendIpa", "[[{\"teluri\":\"tel:+15550001111\",\"alertScreen\":1}]]");
        page.await("PocAlertCB.onSendIpaSuccess()");

        KN_MemberIdentity sender = new KN_MemberIdentity();
        sender.setUri("tel:+15550003333");
        sender.setName("Cara Diaz");
        // Calls the engine callback directly, as the engine does for an IPA sent to this user.
        CdeLifecycleManager.getInstance().cdeCallback.KN_OnIpaRecievedCB(sender);
        String shown = page.await("PocAlertCB.displayPocAlert(");
        // The exact substring is matched, so the key order in the produced JSON matters.
        assertTrue(shown, shown.contains("\"teluri\":\"tel:+15550003333\",\"name\":\"Cara Diaz\",\"alertType\":1"));
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The received IPA must also post notification 35.
        assertNotNull(shadowOf(notifications).getNotification(35));

        KN_MemberIdentity caller = new KN_MemberIdentity();
        caller.setUri("tel:+15550004444");
        caller.setName("Dan Eve");
        KN_CallAlertInfo missed = new KN_CallAlertInfo();
        missed.setCallAlertType(KN_CALL_ALERT_TYPE.KN_CALL_ALERT_TYPE_MISSED);
        missed.setCallType(KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL);
        missed.setCallOriginator(caller);
        CdeLifecycleManager.getInstance().cdeCallback.KN_OnCallAlertRecievedCB(missed);
        // Waits on the caller's uri rather than the callback name, then checks that the script is
        // a displayPocAlert.
        shown = page.await("\"teluri\":\"tel:+15550004444\"");
        assertTrue(shown, shown.startsWith("PocAlertCB.displayPocAlert("));

        page.exec("PoCAlertPlugin", "SetAlertTonePlayed", "[true]");
        page.await("PocAlertCB.setTonePlayed(true)");
        page.exec("PoCAlertPlugin", "displayToastMsg", "[[{\"toastMsgStr\":\"Battery low on radio 7\"}]]");
        // The toast is shown on the main thread, so that thread has to run before the toast text
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Battery low on radio 7", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aStatusMessageWithoutAddresseeIsAnsweredWithError() throws Exception {
        PimPluginTestSupport.Result result = new PimPluginTestSupport.Result();

        // The return value of execute is not checked; only the answer sent to the context is.
        new PoCAlertPlugin().execute("sendStatusMessage", statusMessage(null), result);

        assertEquals(PluginResult.Status.ERROR.ordinal(), result.await().getStatus());
    }
}
