package com.fenmezo.ui.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.Process;
import android.view.KeyEvent;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.evdaro.sdcplus.StartupActivity;
import com.fenmezo.ManDownDetectionService;
import com.fenmezo.ble.BLEConnStateReceiver;
import com.fenmezo.ble.BleManager;

import obfuscated.AppState;
import obfuscated.FeatureFlags2;
import obfuscated.GenericApiImpls;
import obfuscated.LifecyclePlugin;
import obfuscated.ServerRequestListener;
import obfuscated.UIController;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * Device keys after the program's start reach the page through the handlers UIController hands
 * out: the rocker steps and selects channels, the SOS key reports its press and release, the end
 * key ends the call only while no A2DP device holds the audio, the RSM talk key pressed in the
 * background brings the app to the front, and an LE PTT button held while its
 * accessory drops releases the floor, while another Bluetooth device's disconnect leaves the accessory
 * connected; a fall the man-down service detects declares the emergency.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceKeysTest {

    private Application app;
    private StartupActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        FeatureFlags2.radioClientEnabled = false;
        AppState.emergencyKeyEnabled = false;
        AppState.callActive = false;
        AppState.bleAccessoryMode = 0;
    }

    private String send(Intent intent) {
        app.sendBroadcast(intent);
        return page();
    }

    private String page() {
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
        final List<String> calls = recordServerRequests();

        send(a2dp.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
        send(new Intent("com.fenmezo.intent.action.END_KEY"));
        assertEquals("[]", calls.toString());

        send(a2dp.putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED));
        send(new Intent("com.fenmezo.intent.action.END_KEY"));
        assertEquals("[endCall]", calls.toString());
    }

    @Test
    public void theLePttButtonHeldWhenItsAccessoryDisconnectsReleasesTheFloor() {
        final List<String> calls = recordServerRequests();
        BleManager ble = BleManager.getInstance();
        ble.setDeviceAddress("66:77:88:99:AA:BB");
        ble.connect();
        shadowOf(ble.gatt).notifyConnection("66:77:88:99:AA:BB");
        BluetoothGattCharacteristic button = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        button.setValue(new byte[] {1});
        ble.gattCallback.onCharacteristicChanged(ble.gatt, button);

        shadowOf(ble.gatt).notifyDisconnection("66:77:88:99:AA:BB");
        assertEquals("[onPttKeyDown, onPttKeyUp]", calls.toString());
    }

    @Test
    public void rsmTalkKeyInTheBackgroundBringsTheAppToTheFront() {
        final List<String> calls = recordServerRequests();
        // Another app is in front and nothing plays
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app.getPackageName(), Process.myPid(), null);
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(process));
        while (shadowOf(app).getNextStartedActivity() != null) {
        }

        Intent talk = new Intent(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT).addCategory("android.bluetooth.headset.intent.category.companyid.85");
        new BTRSMKeyReceiver().onReceive(app, talk.putExtra(BluetoothHeadset.EXTRA_VENDOR_SPECIFIC_HEADSET_EVENT_ARGS, new Object[] {"TALK", 1}));
        page();
        assertEquals("[]", calls.toString());
        assertEquals(StartupActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherDeviceDisconnectingLeavesTheLeAccessoryConnected() {
        AppState.bleAccessoryMode = 2;
        BleManager ble = BleManager.getInstance();
        ble.closeResources();
        ble.setDeviceAddress("66:77:88:99:AA:BB");
        ble.connect();
        shadowOf(ble.gatt).notifyConnection("66:77:88:99:AA:BB");
        BluetoothDevice headset = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");

        send(new Intent(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, BluetoothAdapter.STATE_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        new BLEConnStateReceiver().onReceive(app, new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED).putExtra(BluetoothDevice.EXTRA_DEVICE, headset));
        assertTrue(ble.isConnected());

        new BLEConnStateReceiver().onReceive(app, new Intent(BluetoothDevice.ACTION_ACL_DISCONNECTED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, BluetoothAdapter.getDefaultAdapter().getRemoteDevice("66:77:88:99:AA:BB")));
        assertFalse(ble.isConnected());
    }

    @Test
    public void aFallTheManDownServiceDetectsDeclaresTheEmergency() throws Exception {
        CordovaWebView appView = ReflectionHelpers.getField(activity, "appView");
        appView.getPluginManager().getPlugin("SecretOptionPlugin").execute("setManDownConfig", new JSONArray("[{\"manDownIndication\":true,"
                + "\"angleAlert\":false,\"noMovementAlert\":false,\"fallingAlert\":true,\"preAlertTimeTilt\":30,\"preAlertTimeNoMovement\":60,"
                + "\"angleAlertValue\":45}]"), new CallbackContext("setManDownConfig", appView));
        // Android creates the service the config started (after the program's own)
        Intent started;
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!started.getComponent().getClassName().equals(ManDownDetectionService.class.getName()));
        ServiceController<ManDownDetectionService> service = Robolectric.buildService(ManDownDetectionService.class, started).create().startCommand(0, 1);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);

        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] {0.2f, 0.3f, 0.1f}).build());
        assertEquals("PlatformSpec.onEmrgKeyPressed(2)", page());
        service.destroy();
    }

    /** Names of the requests the program makes of the server listener, in order. */
    private static List<String> recordServerRequests() {
        final List<String> calls = new ArrayList<>();
        UIController.getInstance().setServerListener((ServerRequestListener) Proxy.newProxyInstance(
                ServerRequestListener.class.getClassLoader(), new Class<?>[] {ServerRequestListener.class},
                (proxy, method, args) -> calls.add(method.getName()) ? null : null));
        return calls;
    }
}
