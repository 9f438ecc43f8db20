package com.evdaro.sdcplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.fenmezo.ui.receivers.WiredHeadsetplugReciever;
import com.kn.jni.KN_CALL_TYPE;
import com.kn.jni.KN_CallInfo;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_MCVDEO_PRIV_ANSWER_MODE;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;

import obfuscated.AppInitManager;
import obfuscated.CdeLifecycleManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

/**
 * The launcher activity is the UI host the program calls (AppListener): from the start and the
 * page's login, the program brings the app's task to the front and shows the video windows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppListenerHostTest {

    private Application app;
    private ActivityController<StartupActivity> controller;
    private StartupActivity activity;
    private CordovaWebView appView;

    /**
     * Calls a Cordova plugin action the way the page's script would, then lets the program react.
     */
    private void page(String service, String action, String args) throws Exception {
        // Results are dropped, so nothing is sent back to the web view.
        appView.getPluginManager().getPlugin(service).execute(action, new JSONArray(args), new CallbackContext(action, appView) {
            @Override
            public void sendPluginResult(PluginResult result) {
            }
        });
        idle();
    }

    /** Runs the main looper, where the engine answers, and creates the services the program starts (Android's part). */
    private void idle() throws Exception {
        // Ten rounds with a 30 ms pause, about 300 ms in all, so work posted from other threads
        // reaches the main looper. A service created in one round can start another, which the
        // next round picks up.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper();
            Intent started;
            // Every queued start gets a fresh service instance. Repeated starts are not merged.
            while ((started = shadowOf(app).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> service = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
                Robolectric.buildService(service, started).create().startCommand(0, 1);
            }
            Thread.sleep(30);
        }
    }

    private void pttKey() throws Exception {
        app.sendBroadcast(new Intent("com.fenmezo.intent.action.PTT_BUTTON")
                .putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, 228)));
        idle();
    }

    private static KN_CallInfo call(KN_CALL_TYPE type, String uri, String name) {
        KN_CallInfo call = new KN_CallInfo();
        call.setCalltype(type);
        KN_MemberIdentity caller = new KN_MemberIdentity();
        caller.setUri(uri);
        // Drops the four-character scheme: "tel:+15550200" gives "+15550200". The uri must start
        // with such a prefix.
        caller.setPhoneNumber(uri.substring(4));
        caller.setName(name);
        call.setCallOriginator(caller);
        call.setDisplayName(name);
        KN_CallSupplInfo plain = new KN_CallSupplInfo();
        // No supplementary service, so the call is handled as a plain call.
        plain.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_NONE);
        call.setPCallSupplInfo(plain);
        return call;
    }

    /** The launcher was brought to the front as its icon does. */
    private void assertLauncherBroughtToFront() {
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertNotNull("no activity started", launch);
        assertEquals(StartupActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(Intent.ACTION_MAIN, launch.getAction());
        // Compared exactly, so any extra flag fails the check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, launch.getFlags());
    }

    @Before
    public void startAndLogIn() throws Exception {
        // Every media file reports a 200 ms duration with no preparation delay, so tones end
        // within one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        app = RuntimeEnvironment.getApplication();
        controller = Robolectric.buildActivity(StartupActivity.class).setup();
        activity = controller.get();
        appView = ReflectionHelpers.getField(activity, "appView");
        idle();
        // The page's start and login steps, in the order the page sends them. Later steps depend
        // on the earlier ones.
        page("LifeCyclePlugin", "domInitialized", "[{\"activeClient\":\"client-a\"}]");
        page("LifeCyclePlugin", "initializeApp", "[]");
        page("LifeCyclePlugin", "validateActivationCode", "[\"ACT-778899\"]");
        page("LifeCyclePlugin", "activateService", "[]");
        page("LifeCyclePlugin", "saveUser", "[{\"onsave\":true,\"userid\":\"alice.k\",\"credntls\":\"pw-1\"}]");
        page("LifeCyclePlugin", "userLogin", "[]");
        // After login the activity must be the registered AppListener.
        assertSame(activity, LifecyclePlugin.Instance.getInstance().getAppListener());
        // Drains the activities started during the start, so each test sees only what it triggers.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // what the start itself started
        }
    }

    @Test
    public void aPttKeyWithNoCallUpBringsTheLauncherToTheFront() throws Exception {
        pttKey();
        assertLauncherBroughtToFront();
    }

    @Test
    public void aPttKeyOnAnIncomingCallWhileTheAppIsBehindTheLockScreenBringsItToTheFront() throws Exception {
        // PTT on a wired headset: the key that takes the floor on a locked device. Android hands the plug
        // to the program's receiver (registered once per process, in this class on the first test's Application)
        WiredHeadsetplugReciever.getInstance().onReceive(app, new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("name", "Headset"));
        // The app is sent to the background before the device is locked.
        controller.pause().stop();
        KeyguardManager keyguard = (KeyguardManager) app.getSystemService(Context.KEYGUARD_SERVICE);
        shadowOf(keyguard).setKeyguardLocked(true);
        idle();
        CdeLifecycleManager.getInstance().cdeCallback.KN_OnCallIncomingCB(41L, 0L,
                call(KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_CALL, "tel:+15550200", "Dave"), (short) 0);
        // the ring tone ends; the user presses PTT on the call
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        idle();
        // The incoming call alone must not bring the launcher to the front. Only the PTT key below
        // may do it.
        assertNull(shadowOf(app).getNextStartedActivity());
        pttKey();
        assertLauncherBroughtToFront();
    }

    @Test
    public void anAcceptedIncomingVideoCallShowsItsRenderWindowUntilItEnds() throws Exception {
        CdeLifecycleManager.getInstance().cdeCallback.KN_OnVideoCallIncomingCB(51L,
                call(KN_CALL_TYPE.KN_ONE_TO_ONE_PRIVATE_VIDEO_CALL, "tel:+15550300", "Hank"), (short) 1, KN_MCVDEO_PRIV_ANSWER_MODE.values()[0]);
        idle();
        page("VideoCallHandlerPlugin", "videoCallAccepted", "[{\"videoCallId\":\"51\",\"callScreen\":0}]");
        // Polls at most 50 idle rounds, about 15 s at 300 ms each, until the render window shows.
        for (int i = 0; i < 50 && activity.renderView.getVisibility() != View.VISIBLE; i++) {
            idle();
        }
        assertEquals(View.VISIBLE, activity.renderView.getVisibility());
        // The overlay must hang in the activity's own window.
        assertSame(activity.getWindow().getDecorView(), activity.overlay.getRootView());

        page("VideoCallHandlerPlugin", "endVideoCall", "[{\"videoCallId\":51}]");
        for (int i = 0; i < 50 && activity.renderView.getVisibility() == View.VISIBLE; i++) {
            idle();
        }
        assertEquals(View.GONE, activity.renderView.getVisibility());

        // Checked before destroy, so the assertFalse below shows that destroy removed the
        // receiver.
        assertTrue(appStopReceiverRegistered());
        controller.pause().stop().destroy();
        assertNull(LifecyclePlugin.Instance.getInstance().getAppListener());
        // the activity's going away undoes the UI's registrations (AppComponents.handleSwipeKill)
        assertFalse(appStopReceiverRegistered());
    }

    private boolean appStopReceiverRegistered() {
        return shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(w -> w.broadcastReceiver == AppInitManager.getInstance().appStopReceiver);
    }
}
