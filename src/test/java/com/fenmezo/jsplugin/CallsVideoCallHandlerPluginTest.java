package com.fenmezo.jsplugin;

import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.kn.jni.Callback;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_CALL_STATUS;
import com.kn.jni.KN_USER_TYPE;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS_REASON;
import com.kn.jni.KN_VideoTalkerInfo;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import obfuscated.APIAgent;
import obfuscated.ServiceRegistry;
import obfuscated.VideoCallHandler;

/**
 * The video call plugin's private call reaches the engine through CallController,
 * VideoCallController, VideoCallHandler and CallsManager.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsVideoCallHandlerPluginTest {

    /** Records the engine's video call status answers. */
    static class RecordingCallback extends Callback {
        /**
         * Synchronized because the engine answers on the main looper while the test thread polls
         * the list.
         */
        final List<KN_CALL_STATUS> statuses = Collections.synchronizedList(new ArrayList<KN_CALL_STATUS>());

        @Override
        public void KN_OnVideoCallStatusChangeCB(long reqId, KN_CALL_STATUS status, KN_VIDEO_TRANSMISSION_STATUS videoStatus,
                KN_VIDEO_TRANSMISSION_STATUS_REASON reason, KN_USER_TYPE userType, int numOfDest, KN_VideoTalkerInfo talker) {
            statuses.add(status);
        }
    }

    private RecordingCallback engine;

    @Before
    public void setUp() {
        // The context and these instances are set up before the plugin runs.
        APIAgent.getInstance().setContext(RuntimeEnvironment.getApplication());
        ServiceRegistry.getInstance();
        VideoCallHandler.getInstance();
        engine = new RecordingCallback();
        // A fresh callback per test, so only this test's statuses are recorded.
        CdeApi.setCallback(engine);
    }

    @Test
    public void aPrivateVideoCallIsPlacedWithTheEngine() throws Exception {
        PimPluginTestSupport.Result result = new PimPluginTestSupport.Result();

        boolean handled = new VideoCallHandlerPlugin().execute("makePrivateVideoCall",
                new JSONArray("[{\"uri\":\"tel:+15550123\",\"name\":\"Ann\",\"callScreen\":1}]"), result);

        assertTrue(handled);
        // The call is placed on VideoCallHandler's own thread; the engine answers on the main looper.
        long deadline = System.currentTimeMillis() + 5000;
        while (engine.statuses.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Any status counts. Which one it is, is not asserted.
        assertTrue(engine.statuses.toString(), !engine.statuses.isEmpty());
    }
}
