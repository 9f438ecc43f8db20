package com.evdaro.sdcplus.fcm;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.google.firebase.messaging.RemoteMessage;

import obfuscated.AppState;
import obfuscated.JsCallbackBridge;
import obfuscated.LifecyclePlugin;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A push travels FenmezoFirebaseMessagingService -> SettingsState (JsCallbackBridge) -> web view. */
@RunWith(RobolectricTestRunner.class)
public class FenmezoFirebaseMessagingServiceTest {

    private WebView webView;
    private FenmezoFirebaseMessagingService service;

    @Before
    public void setUp() {
        webView = new WebView(RuntimeEnvironment.getApplication());
        LifecyclePlugin.Instance.getInstance().setWebView(webView);
        JsCallbackBridge.getInstance();
        AppState.persist("selfMdn", "5550100");
        service = new FenmezoFirebaseMessagingService();
    }

    private String deliver(String destMdn) {
        service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("encrypt_payload", "no_encrypt")
                .addData("type", "ptx_notify_req")
                .addData("cust_payload", "{\"dest_mdn\":\"" + destMdn + "\",\"ptx_notify_req\":\"msg-1\"}")
                .build());
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void messageNoticeForThisSubscriberReachesTheWebLayer() {
        String script = deliver("5550100");
        assertTrue(script, script.startsWith("NotificationsPluginCB.handleGcmPayload({"));
        assertTrue(script, script.contains("\"ptx_notify_req\":\"msg-1\""));
        assertTrue(script, script.contains("\"dest_mdn\":\"5550100\""));
    }

    @Test
    public void pushForAnotherSubscriberIsDropped() {
        assertNull(deliver("5550199"));
    }

    @Test
    public void newTokenIsRegisteredThroughThePushManagerWhenCbLiteIsOn() {
        service.onNewToken("token-1");
        ShadowLooper.idleMainLooper();
        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("NotificationsPluginCB.registerDevices([{"));
        assertTrue(script, script.contains("\"deviceToken\":\"token-1\""));
    }
}
