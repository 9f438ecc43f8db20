package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.lang.reflect.Proxy;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import com.kn.jni.Callback;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_CALL_STATUS;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_FLOOR_STATUS;
import com.kn.jni.KN_FLOOR_STATUS_REASON;
import com.kn.jni.KN_USER_TYPE;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import obfuscated.APIAgent;
import obfuscated.AlarmClock;
import obfuscated.ErrorCode;
import obfuscated.ServiceRegistry;
import obfuscated.UiNotifier;

/**
 * The call plugin's floor and end-call actions reach the engine through CallController,
 * CallHandlerPlugin (CallAPIImpls), AlarmClock (the calls handler) and CallsManager.
 */
@RunWith(RobolectricTestRunner.class)
public class CallsCallHandlerPluginTest {

    /** Records the engine's call status answers. */
    static class RecordingCallback extends Callback {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());

        @Override
        public void KN_OnCallStatusChangeCB(long callId, KN_CALL_STATUS status, KN_FLOOR_STATUS floor,
                KN_FLOOR_STATUS_REASON reason, KN_USER_TYPE userType, KN_CallSupplInfo info, short numDest) {
            events.add(callId + "/" + status + "/" + floor);
        }
    }

    static final class Result extends CallbackContext {
        final CountDownLatch sent = new CountDownLatch(1);
        volatile PluginResult result;

        Result() {
            super("calls-test", null);
        }

        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            if (result == null) {
                result = pluginResult;
            }
            sent.countDown();
        }

        PluginResult await() throws InterruptedException {
            sent.await(5, TimeUnit.SECONDS);
            return result;
        }
    }

    /** A CordovaInterface whose thread pool runs each task at once, on the calling thread. */
    static <T extends CordovaPlugin> T withDirectThreadPool(T plugin) {
        final ExecutorService direct = new AbstractExecutorService() {
            @Override public void shutdown() { }
            @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
            @Override public boolean isShutdown() { return false; }
            @Override public boolean isTerminated() { return false; }
            @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
            @Override public void execute(Runnable command) { command.run(); }
        };
        plugin.cordova = (CordovaInterface) Proxy.newProxyInstance(CordovaInterface.class.getClassLoader(),
                new Class<?>[] {CordovaInterface.class},
                (proxy, method, args) -> "getThreadPool".equals(method.getName()) ? direct : null);
        return plugin;
    }

    private RecordingCallback engine;

    @Before
    public void setUp() {
        APIAgent.getInstance().setContext(RuntimeEnvironment.getApplication());
        // The managers are built first: building the CDE manager registers its own engine callback,
        // which the recording one then replaces.
        ServiceRegistry.getInstance();
        AlarmClock.getInstance();
        engine = new RecordingCallback();
        CdeApi.setCallback(engine);
    }

    @Test
    public void acquireFloorRequestsTheFloorOfThatCall() throws Exception {
        Result result = new Result();

        boolean handled = new CallHandlerPlugin().execute("acquireFloor", new JSONArray("[{\"callId\":7}]"), result);
        ShadowLooper.idleMainLooper();

        assertTrue(handled);
        assertEquals(PluginResult.Status.OK.ordinal(), result.await().getStatus());
        assertTrue(engine.events.toString(), engine.events.contains("7/KN_FLOOR_CHANGE/KN_FLOOR_GRANTED"));
    }

    @Test
    public void releaseFloorReleasesTheFloorOfThatCall() throws Exception {
        Result result = new Result();

        new CallHandlerPlugin().execute("releaseFloor", new JSONArray("[{\"callId\":8}]"), result);
        ShadowLooper.idleMainLooper();

        assertEquals(PluginResult.Status.OK.ordinal(), result.await().getStatus());
        assertTrue(engine.events.toString(), engine.events.contains("8/KN_FLOOR_CHANGE/KN_FLOOR_RELEASED"));
    }

    @Test
    public void endCallReportsTheEngineResultToThePage() throws Exception {
        final List<ErrorCode> ended = new ArrayList<ErrorCode>();
        AlarmClock.getInstance().setUiNotifier((UiNotifier) Proxy.newProxyInstance(
                UiNotifier.class.getClassLoader(), new Class<?>[] {UiNotifier.class},
                (proxy, method, args) -> {
                    if ("endCallResult".equals(method.getName())) {
                        ended.add((ErrorCode) args[0]);
                    }
                    return null;
                }));
        CallHandlerPlugin plugin = withDirectThreadPool(new CallHandlerPlugin());
        Result result = new Result();

        plugin.execute("endCall", new JSONArray("[{\"callId\":9,\"endCallReason\":0}]"), result);
        ShadowLooper.idleMainLooper();

        assertEquals(PluginResult.Status.OK.ordinal(), result.await().getStatus());
        assertEquals(String.valueOf(ErrorCode.ENUM_SUCCESS.getCode()), result.result.getMessage());
        assertEquals(Collections.singletonList(ErrorCode.ENUM_SUCCESS), ended);
        boolean disconnected = false;
        for (String event : engine.events) {
            disconnected |= event.startsWith("9/KN_DISCONNECTED/");
        }
        assertTrue(engine.events.toString(), disconnected);
    }

    @Test
    public void makePrivateCallReachesTheEngineAndTheCallConnects() throws Exception {
        Result result = new Result();

        new CallHandlerPlugin().execute("makePrivateCall",
                new JSONArray("[[{\"uri\":\"tel:+15550100\",\"name\":\"Bob\",\"callScreen\":0}]]"), result);

        // The call is placed on AlarmClock's own thread; the engine answers on the main looper.
        boolean connected = false;
        for (int i = 0; i < 250 && !connected; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            for (String event : new ArrayList<String>(engine.events)) {
                connected |= event.contains("/KN_CONNECTED/");
            }
        }
        assertEquals(PluginResult.Status.OK.ordinal(), result.await().getStatus());
        assertTrue(engine.events.toString(), engine.events.toString().contains("/KN_DIALING/"));
        assertTrue(engine.events.toString(), connected);
    }
}
