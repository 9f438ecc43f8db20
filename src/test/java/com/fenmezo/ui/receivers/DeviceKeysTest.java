package com.fenmezo.ui.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.KeyEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.evdaro.sdcplus.StartupActivity;

import obfuscated.AppState;
import obfuscated.FeatureFlags2;
import obfuscated.GenericApiImpls;
import obfuscated.LifecyclePlugin;
import obfuscated.ServerRequestListener;
import obfuscated.UIController;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Device keys after the program's start reach the page through the handlers UIController hands
 * out: the rocker steps and selects channels, the SOS key reports its press and release, and the
 * end key ends the call only while no A2DP device holds the audio.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceKeysTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(StartupActivity.class).setup();
    }

    @After
    public void tearDown() {
        FeatureFlags2.radioClientEnabled = false;
        AppState.emergencyKeyEnabled = false;
        AppState.callActive = false;
    }

    private String send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(LifecyclePlugin.Instance.getInstance().getWebView()).getLastEvaluatedJavascript();
    }

    @Test
    public void rockerKeysOfARadioClientReachThePage() throws Exception {
        // The value feature bit 44 of the active feature set sets; the page shows its main tab.
        FeatureFlags2.radioClientEnabled = true;
        GenericApiImpls.InstanceHolder.getInstance().tabScreenTraverse(new JSONArray("[{\"tabScreen\":0}]"));

        assertEquals("PlatformSpec.rockerFunctionKeyPress('NEXT','true')", send(new Intent("android.intent.action.PTT.CHANNEL.next")));
        assertEquals("PlatformSpec.knobChannelChanged(3)", send(new Intent("com.fenmezo.intent.action.PTT.CHANNEL").putExtra("id", 3)));
    }

    @Test
    public void sosKeyPressReachesThePage() {
        AppState.emergencyKeyEnabled = true;
        app.registerReceiver(new EmergencyAlertBCReceiver(), new IntentFilter("com.fenmezo.intent.action.KEYCODE_SOS"));

        Intent sos = new Intent("com.fenmezo.intent.action.KEYCODE_SOS");
        sos.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_UNKNOWN));
        assertEquals("PlatformSpec.onEmrgKeyPressed(0)", send(sos));
        sos.putExtra(Intent.EXTRA_KEY_EVENT, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_UNKNOWN));
        assertEquals("PlatformSpec.onEmrgKeyPressed(1)", send(sos));
    }

    @Test
    public void endKeyEndsTheCallOnlyWithoutA2dpAudio() {
        AppState.callActive = true;
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        Intent a2dp = new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset);
        final List<String> calls = new ArrayList<>();
        UIController.getInstance().setServerListener((ServerRequestListener) Proxy.newProxyInstance(
                ServerRequestListener.class.getClassLoader(), new Class<?>[] {ServerRequestListener.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null));

        send(a2dp.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
        send(new Intent("com.fenmezo.intent.action.END_KEY"));
        assertEquals("[]", calls.toString());

        send(a2dp.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
        send(new Intent("com.fenmezo.intent.action.END_KEY"));
        assertEquals("[endCall]", calls.toString());
    }
}
