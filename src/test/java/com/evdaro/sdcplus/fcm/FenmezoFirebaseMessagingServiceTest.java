package com.evdaro.sdcplus.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.webkit.WebView;

import com.couchbase.lite.Document;
import com.evdaro.sdcplus.StartupActivity;
import com.google.firebase.messaging.RemoteMessage;

import obfuscated.AppState;
import obfuscated.CouchBaseLiteManager;
import obfuscated.LifecyclePlugin;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * A push travels FenmezoFirebaseMessagingService -> SettingsState (JsCallbackBridge) -> web view,
 * addressed to the subscriber's number the engine reported at activation.
 */
@RunWith(RobolectricTestRunner.class)
public class FenmezoFirebaseMessagingServiceTest {

    private WebView webView;
    private FenmezoFirebaseMessagingService service;
    private CordovaWebView appView;

    private void page(String action) throws Exception {
        appView.getPluginManager().getPlugin("LifeCyclePlugin").execute(action, new JSONArray(), new CallbackContext(action, appView) {
            @Override
            public void sendPluginResult(PluginResult result) {
            }
        });
        ShadowLooper.idleMainLooper(15, java.util.concurrent.TimeUnit.SECONDS);
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The program started, the engine initialised (first login) and the device activated, as the page does. */
    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_PHONE_NUMBERS);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("5550100");
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        appView = ReflectionHelpers.getField(activity, "appView");
        webView = new WebView(app);
        LifecyclePlugin.Instance.getInstance().setWebView(webView);
        page("initializeApp");
        page("userLogin");
        page("activateService");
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
        assertEquals("5550100", AppState.getInstance().getSelfMdn());
        String script = deliver("5550100");
        assertTrue(script, script.startsWith("NotificationsPluginCB.handleGcmPayload({"));
        assertTrue(script, script.contains("\"ptx_notify_req\":\"msg-1\""));
        assertTrue(script, script.contains("\"dest_mdn\":\"5550100\""));
    }

    @Test
    public void pushForAnotherSubscriberIsDropped() {
        String script = deliver("5550199");
        assertTrue(script, script == null || !script.contains("5550199"));
    }

    @Test
    public void newTokenIsKeptInThePttDatabaseWhenCbLiteIsOn() throws Exception {
        // The page is up: Couchbase Lite, started at activation, opens its databases.
        page("domInitialized");
        service.onNewToken("token-1");
        ShadowLooper.idleMainLooper();
        Document device = CouchBaseLiteManager.getInstance().pttDatabase.getExistingDocument("s5550100_Device.doc");
        assertEquals("token-1", device == null ? null : device.getProperty("deviceToken"));
    }
}
