package com.fenmezo.ui.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.ServerRequestListener;
import obfuscated.SettingsManager2;
import obfuscated.SubLcdDisplayObserver;
import obfuscated.UIController;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The PTT key broadcast of a radio-action device (PTT_KEY_EVENT 0) reaches the floor: key down
 * requests it and key up releases it, both for a key on the device (accessory type 3).
 */
@RunWith(RobolectricTestRunner.class)
public class PttKeyIntentReceiverTest {

    private Context context;
    private final List<String> floor = new ArrayList<>();
    private JSONArray lastRequest;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        APIAgent.getInstance().setContext(context);
        // Settings are initialised and the observer is created before any key broadcast;
        // getInstance is called only for that effect.
        SettingsManager2.getInstance().initialize(context);
        SubLcdDisplayObserver.getInstance();
        // Static, so tearDown clears it again.
        AppState.radioAction = true;
        UIController.getInstance().setServerListener(new RecordingServerListener());
    }

    @After
    public void tearDown() {
        AppState.radioAction = false;
    }

    private void pttKey(int action) {
        Intent intent = new Intent("com.fenmezo.intent.action.PTT_BUTTON");
        intent.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(action, KeyEvent.KEYCODE_UNKNOWN));
        // PTT_KEY_EVENT 0 marks the radio-action PTT key that these tests expect to reach the
        // floor.
        intent.putExtra("PTT_KEY_EVENT", 0);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pttKeyDownRequestsAndKeyUpReleasesTheFloor() throws Exception {
        pttKey(KeyEvent.ACTION_DOWN);
        assertEquals("[acquire]", floor.toString());
        JSONObject request = lastRequest.getJSONObject(0);
        assertEquals(3, request.getInt("accessoryType"));
        // Only the key's presence is checked, because its value depends on the screen state of the
        // test device.
        assertTrue(request.has("isPhoneScreenLocked"));

        pttKey(KeyEvent.ACTION_UP);
        // The list builds up over the test, so release must follow the earlier acquire.
        assertEquals("[acquire, release]", floor.toString());
    }

    /**
     * Only acquire and release are recorded, and lastRequest holds the data of the latest acquire.
     */
    private class RecordingServerListener implements ServerRequestListener {
        @Override public void acquireFloor(JSONArray data) { floor.add("acquire"); lastRequest = data; }
        @Override public void releaseFloor(JSONArray data) { floor.add("release"); }
        @Override public void endCall() { }
        @Override public void notifyReconnecting(JSONObject call) { }
        @Override public void notifyReconnectingComplete(JSONObject call) { }
        @Override public void onCallInfoChanged(JSONObject call) { }
        @Override public void onEndCallKey() { }
        @Override public void onPttKeyDown(JSONArray data) { }
        @Override public void onPttKeyUp(JSONArray data) { }
        @Override public void requestFloor(JSONArray data) { }
        @Override public void sendCallArray(JSONArray data) { }
        @Override public void sendClientRelease(JSONArray data) { }
        @Override public void sendClientRequest(JSONArray data) { }
        @Override public void sendFloorRelease(JSONArray data) { }
        @Override public void sendFloorRequest(JSONArray data) { }
        @Override public void sendPttArray(JSONArray data) { }
        @Override public void updateAccessoryStatus(JSONArray data) { }
    }
}
