package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The UI listener registry: a handler registered by the UI is what the engine-side callers get
 * back, and work queued before the UI is ready runs once it is, in order.
 */
@RunWith(RobolectricTestRunner.class)
public class UIControllerTest {

    UIController controller;

    @Before
    public void setUp() {
        UIController.instance = null;
        controller = UIController.getInstance();
    }

    @Test
    public void registeredHandlersReachTheirCallers() {
        final List<String> shown = new ArrayList<String>();
        EmergencyDisplayListener display = new EmergencyDisplayListenerRecorder(shown);
        assertNull(controller.getDisplayController());

        controller.setDisplayController(display);
        assertSame(display, UIController.getInstance().getDisplayController());

        // the engine side hands an emergency state change to whatever the UI registered
        UIController.getInstance().getDisplayController().setEmergencyAlertState(true);
        assertEquals("emergency:true", shown.get(0));
    }

    @Test
    public void tasksQueuedBeforeTheUiIsReadyRunInOrderOnceItIs() {
        final List<Integer> ran = new ArrayList<Integer>();
        controller.runWhenUiReady(new Runnable() {
            @Override
            public void run() {
                ran.add(1);
            }
        });
        controller.runWhenUiReady(new Runnable() {
            @Override
            public void run() {
                ran.add(2);
            }
        });
        assertEquals(0, ran.size());

        controller.onAppUiReady();
        assertEquals(2, ran.size());
        assertEquals(Integer.valueOf(1), ran.get(0));

        // once ready, new work runs at once and nothing runs twice
        controller.runWhenUiReady(new Runnable() {
            @Override
            public void run() {
                ran.add(3);
            }
        });
        controller.runDeferredTasks();
        assertEquals(3, ran.size());
    }

    @Test
    public void clearingTheCallStateKeepsTheThreeNamesOnOneObject() {
        controller.clearCallState();
        assertSame(UIController.appState, UIController.callDisplayInfo);
        assertSame(UIController.appState, UIController.recentCall);
    }

    /** Records what the registry forwards. */
    static class EmergencyDisplayListenerRecorder implements EmergencyDisplayListener {
        final List<String> shown;

        EmergencyDisplayListenerRecorder(List<String> shown) {
            this.shown = shown;
        }

        public void notifyStatusMessage(JSONObject message) { shown.add("status"); }
        public void onAllEmergencyAlerts(org.json.JSONArray alerts) { shown.add("all"); }
        public void onEmergencyAlert(JSONObject alert) { shown.add("alert"); }
        public void onEmergencyAlertAck(JSONObject ack) { shown.add("ack"); }
        public void onEmergencyAlertDeliveryStatus(JSONObject status) { shown.add("delivery"); }
        public void onEmergencyConfig(JSONObject config) { shown.add("config"); }
        public void onEmergencyRejoinInfo(JSONObject info) { shown.add("rejoin"); }
        public void onUpdateEmrgCallResult(int result) { shown.add("result"); }
        public void setEmergencyAlertState(boolean active) { shown.add("emergency:" + active); }
    }
}
