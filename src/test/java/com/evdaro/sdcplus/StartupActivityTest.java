package com.evdaro.sdcplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.fenmezo.platform.LcmsDeviceSpecificConfiguration;
import com.kn.jni.Callback;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_CALL_STATUS;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_FLOOR_STATUS;
import com.kn.jni.KN_FLOOR_STATUS_REASON;
import com.kn.jni.KN_USER_TYPE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import obfuscated.CallsHandler;
import obfuscated.PocMisc;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start as the README's start runs it (the Application from the manifest, then the launcher
 * StartupActivity): the program starts its own services, the page's notifications reach Cordova's
 * web view, and the PTT key ends in a floor request to the engine.
 */
@RunWith(RobolectricTestRunner.class)
public class StartupActivityTest {

    /** Records the engine's call status answers. */
    static class RecordingCallback extends Callback {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        @Override
        public void KN_OnCallStatusChangeCB(long callId, KN_CALL_STATUS status, KN_FLOOR_STATUS floor,
                KN_FLOOR_STATUS_REASON reason, KN_USER_TYPE userType, KN_CallSupplInfo info, short numDest) {
            events.add(callId + "/" + floor);
        }
    }

    private Application app;
    private CordovaWebView appView;

    private void page(String service, String action, String args) throws Exception {
        appView.getPluginManager().getPlugin(service).execute(action, new JSONArray(args), new CallbackContext(action, appView) {
            @Override
            public void sendPluginResult(PluginResult result) {
            }
        });
        idle();
    }

    /** Runs the main looper, where the engine answers, for a while. */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** Runs the main looper until the value is the expected one (work may run on the program's threads). */
    private static void assertSettles(String expected, Supplier<String> value) throws InterruptedException {
        for (int i = 0; i < 250 && !expected.equals(value.get()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(expected, value.get());
    }

    @Test
    public void theStartBringsUpTheServicesTheWebViewAndThePttKey() throws Exception {
        app = RuntimeEnvironment.getApplication();
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        appView = ReflectionHelpers.getField(activity, "appView");
        idle();

        // The program starts PTTApplicationService; once Android has created it, the heartbeat too
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PTTApplicationService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(PTTApplicationService.class, service).create();
        List<String> started = new ArrayList<String>();
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            started.add(next.getComponent().getClassName());
        }
        assertTrue(started.toString(), started.contains(AppHeartbeatService.class.getName()));

        // The page's notifications reach Cordova's web view
        page("LifeCyclePlugin", "setSelfPresence", "[1]");
        WebView webView = (WebView) appView.getView();
        assertSettles("CdeLifeCycleCB.selfPresenceChangeCB(1)", () -> shadowOf(webView).getLastEvaluatedJavascript());

        // The page places a group call; the engine connects it
        page("CallHandlerPlugin", "groupCall", "[[{\"uri\":\"grp-1001\",\"name\":\"Alpha\",\"callScreen\":1}]]");
        assertSettles("true", () -> String.valueOf(PocMisc.getInstance().isActiveCall()));
        long call = CallsHandler.getInstance().getActiveCallId();
        RecordingCallback engine = new RecordingCallback();
        CdeApi.setCallback(engine);
        int ptt = LcmsDeviceSpecificConfiguration.getInstance().getPtt_kc();

        // The PTT key pressed on the activity releases and requests the floor of the call
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, ptt)));
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, ptt)));
        assertSettles("[" + call + "/KN_FLOOR_RELEASED, " + call + "/KN_FLOOR_GRANTED]", engine.events::toString);

        // So does the PTT key the device broadcasts
        engine.events.clear();
        app.sendBroadcast(new Intent("com.fenmezo.intent.action.PTT_BUTTON")
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, ptt)));
        assertSettles("[" + call + "/KN_FLOOR_GRANTED]", engine.events::toString);

        // On a device without touch the arrow keys go to the page
        shadowOf(app.getPackageManager()).setSystemFeature("android.hardware.touchscreen", false);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        assertSettles("PlatformSpec.onKeyDown(" + KeyEvent.KEYCODE_DPAD_UP + ")", () -> shadowOf(webView).getLastEvaluatedJavascript());
    }
}
