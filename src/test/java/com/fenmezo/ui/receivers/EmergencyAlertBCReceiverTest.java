package com.fenmezo.ui.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.CallKeyHandler;
import obfuscated.EventType3;
import obfuscated.FeatureFlags2;
import obfuscated.UIController;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The emergency key of the device: the emergency alert broadcast declares an emergency through the
 * call key handler, unless the app sent it itself or the emergency key is off.
 */
@RunWith(RobolectricTestRunner.class)
public class EmergencyAlertBCReceiverTest {

    private Context context;
    private EmergencyAlertBCReceiver receiver;
    private final List<Integer> emergencyEvents = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        APIAgent.getInstance().setContext(context);
        // Cleared so every test starts from the same value. With it false, the alert goes through
        // the call key handler these tests record.
        FeatureFlags2.handleEmergencyAlertLocally = false;
        AppState.emergencyKeyEnabled = true;
        // The recording handler collects every emergency event the receiver passes on.
        UIController.getInstance().setCallHandler(new RecordingCallKeyHandler());
        receiver = new EmergencyAlertBCReceiver();
        // The filter covers both actions the receiver handles, but only the alert action is sent
        // here.
        IntentFilter filter = new IntentFilter("com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT");
        filter.addAction("com.fenmezo.intent.action.KEYCODE_SOS");
        context.registerReceiver(receiver, filter);
    }

    @After
    public void tearDown() {
        // The receiver and the static flag are reset, so the next test starts from setUp's state.
        context.unregisterReceiver(receiver);
        AppState.emergencyKeyEnabled = false;
    }

    private void send(Intent intent) {
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void emergencyAlertBroadcastDeclaresTheEmergency() {
        send(new Intent("com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT"));

        assertEquals(1, emergencyEvents.size());
        assertEquals(EventType3.ENUM_EVENT_DECLARE.getValue(), (int) emergencyEvents.get(0));
    }

    @Test
    public void alertTheAppSentItselfIsNotDeclaredAgain() {
        Intent intent = new Intent("com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT");
        // This extra marks a broadcast the app sent, which must not be declared a second time.
        intent.putExtra("isSelfChange", true);
        send(intent);

        assertTrue(emergencyEvents.isEmpty());
    }

    @Test
    public void disabledEmergencyKeyIgnoresTheAlert() {
        AppState.emergencyKeyEnabled = false;
        send(new Intent("com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT"));

        assertTrue(emergencyEvents.isEmpty());
    }

    /**
     * Only emergency events are recorded. The other key callbacks do nothing because these tests
     * don't check them.
     */
    private class RecordingCallKeyHandler implements CallKeyHandler {
        @Override public void handleButtonEvent(JSONObject event) { }
        @Override public void handleEmergencyEvent(int event) { emergencyEvents.add(event); }
        @Override public void handleMultiFunctionKey(int key) { }
        @Override public void onJogDialDown() { }
        @Override public void onJogDialUp() { }
        @Override public void onJogDownKeyPress() { }
        @Override public void onJogDownKeyRelease() { }
        @Override public void onJogUpKeyPress() { }
        @Override public void onJogUpKeyRelease() { }
        @Override public void rockerFunctionKeyPress(String key, String longPress) { }
        @Override public void sendAccessoryEvent(JSONObject event) { }
        @Override public void setChannel(int channel) { }
        @Override public void setZone(int zone) { }
    }
}
