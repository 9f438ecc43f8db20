package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CallInfo;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;

import org.apache.cordova.PluginResult;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import obfuscated.APIAgent;
import obfuscated.CdeLifecycleManager;

/**
 * Calls as the page makes and gets them, from the start (the Application, then StartupActivity):
 * the page's call request reaches the engine and the call events come back as CallStatusCB
 * notifications; an incoming call rings, raises its notification and is answered from the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsPageTest {

    private PimPluginTestSupport.Page page;

    @Before
    public void start() throws Exception {
        // Every media source reports a 200 ms duration and no preparation delay, so the tone
        // player can prepare and start.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The tone player is static and outlives the Application between the tests.
        APIAgent.setMPlayer(null);
        // Also clears tone state left by an earlier test.
        APIAgent.getInstance().resetToneState();
        page = new PimPluginTestSupport.Page();
    }

    /** Runs the plugin action as cordova.exec does; the result it sends back comes to the returned context. */
    private PimPluginTestSupport.Result exec(String action, String args) throws Exception {
        return page.exec("CallHandlerPlugin", action, args);
    }

    /** Waits until the page has run a script matching {@code expected}. */

    private Matcher await(String expected) throws Exception {
        // matches() needs the whole script to match, hence the trailing ".*" in the patterns.
        Pattern pattern = Pattern.compile(expected);
        // 250 rounds of 20 ms, about 5 seconds.
        for (int i = 0; i < 250; i++) {
            ShadowLooper.idleMainLooper();
            // Holds the list's lock while iterating, since scripts may be added from other threads
            // meanwhile.
            synchronized (page.scripts) {
                for (String script : page.scripts) {
                    Matcher m = pattern.matcher(script);
                    if (m.matches()) {
                        return m;
                    }
                }
            }
            Thread.sleep(20);
        }
        // The failure lists every script seen, to show what arrived instead.
        throw new AssertionError("no " + expected + " in " + page.scripts);
    }

    @Test
    public void theFirstPrivateCallOfTheSessionConnectsAndEndsOnThePage() throws Exception {
        exec("makePrivateCall", "[[{\"uri\":\"tel:+15550100\",\"name\":\"Bob\",\"callScreen\":0}]]");
        // group(1) is the call id the page was given. Later patterns embed it.
        String id = await("CallStatusCB.callInitiated\\(\\{\"callId\":(\\d+)\\}\\)").group(1);
        // The engine's events name the call by the id the page was given.
        await("CallStatusCB.callConnected\\(\\{\"callId\":" + id + ",.*");

        exec("acquireFloor", "[{\"callId\":" + id + "}]");
        // The test expects state 3 after acquiring and 1 after releasing.
        await("CallStatusCB.floorStatusChanged\\(\\{\"callId\":" + id + ",\"state\":3,.*");
        exec("releaseFloor", "[{\"callId\":" + id + "}]");
        await("CallStatusCB.floorStatusChanged\\(\\{\"callId\":" + id + ",\"state\":1,.*");
        exec("endCall", "[{\"callId\":" + id + ",\"endCallReason\":0}]");
        await("CallStatusCB.callDisconnected\\(\\{\"callId\":" + id + ",.*");
        await("CallStatusCB.endCallResult\\(1000\\)");
    }

    @Test
    public void anIncomingCallRingsIsNotifiedAndIsAnsweredFromThePage() throws Exception {
        KN_CallInfo call = new KN_CallInfo();
        call.setCalltype(KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL);
        KN_MemberIdentity caller = new KN_MemberIdentity();
        caller.setUri("tel:+15550200");
        caller.setPhoneNumber("+15550200");
        caller.setName("Dave");
        call.setCallOriginator(caller);
        call.setDisplayName("Dave");
        KN_CallSupplInfo plain = new KN_CallSupplInfo();
        plain.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
        call.setPCallSupplInfo(plain);

        // The engine's incoming-call callback is invoked directly, with call id 31.
        CdeLifecycleManager.getInstance().cdeCallback.KN_OnCallIncomingCB(31L, 0L, call, (short) 0);

        // The "+" is escaped because the string is a regex.
        await("CallStatusCB.notifyIncomingCall\\(\\[\\{\"displayName\":\"Dave\",\"mdn\":\"\\+15550200\",.*\"callId\":31,.*");
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification incoming = shadowOf(notifications).getNotification(com.evdaro.sdcplus.PttCallService.notificationId);
        assertNotNull(incoming);
        assertTrue(String.valueOf(incoming.extras.getCharSequence(Notification.EXTRA_TEXT)),
                incoming.extras.getCharSequence(Notification.EXTRA_TEXT).toString().contains("+15550200"));
        // The incoming-call tone plays.
        assertEquals(ShadowMediaPlayer.State.STARTED, awaitPlayerStarted());

        // The returned result is checked only after the call connects.
        PimPluginTestSupport.Result answered = exec("answerCall", "[{\"callId\":31,\"isCallAccepted\":true}]");
        await("CallStatusCB.answerCallResult\\(\\{\"callId\":31,\"error\":1000\\}\\)");
        await("CallStatusCB.callConnected\\(\\{\"callId\":31,.*");
        assertEquals(PluginResult.Status.OK.ordinal(), answered.await().getStatus());
    }

    /**
     * Polls up to 100 rounds of 20 ms, about 2 seconds. The player may still be null early on.
     * Returns the last state seen.
     */
    private static ShadowMediaPlayer.State awaitPlayerStarted() throws InterruptedException {
        ShadowMediaPlayer.State state = null;
        for (int i = 0; i < 100 && state != ShadowMediaPlayer.State.STARTED; i++) {
            Thread.sleep(20);
            state = APIAgent.getMPlayer() == null ? null : shadowOf(APIAgent.getMPlayer()).getState();
        }
        return state;
    }
}
