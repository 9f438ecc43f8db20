package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.kn.jni.KN_AMB_CALL_RELEASE_REASON;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The CDE layer as the program joins it: engine callback to observer, map-stats hand-off. */
@RunWith(RobolectricTestRunner.class)
public class CdeLifecycleManagerTest {

    /** Records every observer call as "name:arg0"; requestMapStats runs the given action. */
    static EngineObserver recordingObserver(final List<String> calls, final Runnable onRequestMapStats) {
        // The proxy implements every EngineObserver method without a stub per method. Each call
        // returns null, so it fits only void methods, because a null return for a primitive result
        // throws on unboxing.
        return (EngineObserver) Proxy.newProxyInstance(EngineObserver.class.getClassLoader(),
                new Class<?>[]{EngineObserver.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) {
                        // Object's own methods (the code logs the observer) are answered, not recorded.
                        if (method.getDeclaringClass() == Object.class) {
                            if (method.getName().equals("equals")) {
                                // Equality and hash go by identity, so the observer equals only
                                // itself.
                                return proxy == args[0];
                            }
                            return method.getName().equals("hashCode") ? System.identityHashCode(proxy) : "RecordingObserver";
                        }
                        // Only the first argument is kept, so a call is recorded as "name:arg0". A
                        // call without arguments is recorded as the bare name.
                        calls.add(method.getName() + (args != null && args.length > 0 ? ":" + args[0] : ""));
                        // The action runs on the thread that called requestMapStats, which is
                        // inside getMapStats.
                        if (method.getName().equals("requestMapStats") && onRequestMapStats != null) {
                            onRequestMapStats.run();
                        }
                        return null;
                    }
                });
    }

    @Test
    public void engineCallbackReachesObserverSetThroughCdeInterface() {
        CdeLifecycleManager manager = CdeLifecycleManager.getInstance();
        // The observer is set through the CdeInterface type, so it is the interface method that
        // must reach the callback below.
        CdeInterface cde = manager;
        List<String> calls = new ArrayList<>();
        cde.setEngineObserver(recordingObserver(calls, null));

        // The engine calls the registered nested callback (CdeApi.setCallback in the constructor).
        manager.cdeCallback.KN_OnAmbientCallDisconnectInfoCB(KN_AMB_CALL_RELEASE_REASON.swigToEnum(1));

        // Exactly one call: the disconnect callback must not also trigger other observer calls.
        assertEquals(1, calls.size());
        assertEquals("onAmbientCallDisconnect:1", calls.get(0));
        // The callback went to the one shared manager.
        assertSame(manager, CdeLifecycleManager.getInstance());
    }

    // getMapStats waits without a timeout, so a broken hand-off hangs; the test timeout catches it.
    @Test(timeout = 20000)
    public void mapStatsRequestedFromObserverAreHandedBackToWaitingReader() throws Exception {
        final CdeLifecycleManager manager = CdeLifecycleManager.getInstance();
        final JSONObject stats = new JSONObject();
        stats.put("Place-Counter", 3);
        stats.put("Android-API-Counter", 1);
        stats.put("Javascript-API-Counter", 0);
        stats.put("GEO_DIRECTION_COUNTER", 2);
        stats.put("Reverse-Geocode-Counter", 5);
        stats.put("MDN_LIST", new JSONArray().put("a").put("b").put("a"));
        List<String> calls = new ArrayList<>();
        manager.setEngineObserver(recordingObserver(calls, new Runnable() {
            @Override
            public void run() {
                // The UI answers on another thread, as the web layer does.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // This call from another thread is what must release the reader waiting in
                        // getMapStats.
                        manager.setMapStatsData(stats);
                    }
                }).start();
            }
        }));

        // The five counters are joined by ':' in the order they were put (3, 1, 0, 2, 5). After
        // ';' comes 2, the count of distinct entries in MDN_LIST (a, b, a), and then each distinct
        // entry followed by ':'.
        assertEquals("3:1:0:2:5;2;a:b:", manager.getMapStats());
        // The request must reach the observer before any other observer call.
        assertEquals("requestMapStats", calls.get(0));
    }
}
