/*
 * Reacts to Bluetooth adapter on/off broadcasts so the BLE accessory link follows the radio. When
 * the adapter turns off, it first releases the floor if a call is active and BLE is connected,
 * then always closes BleManager's resources. When it turns on and BleManager has no known device,
 * it picks a bonded LE or dual-mode device, hands its address to BleManager, connects and
 * broadcasts a discovery action. The lock state sent with a release combines the keyguard state
 * with the shared AppState.screenDisplayOff flag.
 */
package com.fenmezo.ui.receivers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenmezo.ble.BleManager;

import obfuscated.AppState;
import obfuscated.KeyguardStateManager;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.UIController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BLEStateChangeReceiver extends BroadcastReceiver {
    /**
     * Builds a one-element JSON array holding accessoryType 4 and the given lock flag, and passes
     * it to the server listener as a floor release.
     */
    public final void sendScreenLockState(boolean lockScreenState){
        JSONArray json_data=null;
        try {
            json_data = new JSONArray();
            JSONObject jobject = new JSONObject();
            jobject.put("accessoryType", 4);
            jobject.put("isPhoneScreenLocked", lockScreenState);
            json_data.put(jobject);
            PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", " JSON array data = "+json_data);
        }catch (JSONException e){
            e.printStackTrace();
        }

        // The array is created before any put, so if a JSONException is thrown it is never null
        // here but may be empty; the release is still sent in that case.
        UIController.getInstance().getServerListener().sendFloorRelease(json_data);
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive()");
        String action = intent.getAction();
        BluetoothDevice pairedDevice = null;
        if (action == null) {
            PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "action is null...returned");
            return;
        }

        PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() Action ="+action);

        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
            // A missing extra yields -1, which matches neither STATE_OFF nor STATE_ON, so the
            // broadcast is then ignored.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1);

            //Check current state of phone
            KeyguardStateManager.getInstance().setContext(context);
            // setContext must run before isDeviceLocked is queried; the screen counts as locked if
            // either the keyguard is locked or the display has been flagged off.
            boolean isLockScreenOn = KeyguardStateManager.getInstance().isDeviceLocked() || AppState.screenDisplayOff;

            PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() LOCKSCreenState =" + isLockScreenOn + " State =" +state);
            if (state == BluetoothAdapter.STATE_OFF) {
                PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() in state off");
                // The release is sent only when both a call is active and BLE is connected; the
                // server is told first, then the local floor state is cleared.
                if (PocMisc.getInstance().isActiveCall() && BleManager.getInstance().isConnected()) {
                    sendScreenLockState(isLockScreenOn);
                    PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() Called Js to release the floor");
                    BleManager.getInstance().setFloorState(false);
                }
                // Resources are closed on every STATE_OFF, call or not; any exception is only
                // logged, so the receiver still returns normally.
                try {
                    BleManager.getInstance().closeResources();
                    PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() All BLE resources are closed");
                } catch (final Exception e) {
                    PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() Exception trown while closing resources Ex=" + e.toString());
                    e.printStackTrace();
                }
            } else if ((state == BluetoothAdapter.STATE_ON)) {
                PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() in state on");
                // Auto-discovery runs only when BleManager has no known device; otherwise STATE_ON
                // does nothing here.
                if (!BleManager.getInstance().isDeviceKnown()) {
                    BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                    try {
                        // A missing Bluetooth permission raises SecurityException, which is logged
                        // and leaves pairedDevice null, so no connection is attempted.
                        if (adapter != null && adapter.getBondedDevices() != null) {
                            // The first LE or dual-mode device in the bonded set wins, so with
                            // several bonded the set's iteration order decides; classic-only
                            // devices are skipped.
                            for (BluetoothDevice device : adapter.getBondedDevices()) {
                                if ((device.getType() == BluetoothDevice.DEVICE_TYPE_LE) || (device.getType() == BluetoothDevice.DEVICE_TYPE_DUAL)) {
                                    pairedDevice = device;
                                    break;
                                }
                            }
                        }
                    } catch (SecurityException e) {
                        PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() bonded devices not readable Ex=" + e.toString());
                    }
                    PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() pairedDevice =" + pairedDevice);
                    // The type test repeats the loop's filter, so in practice a non-null
                    // pairedDevice always passes it.
                    if (pairedDevice != null && ((pairedDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE) || (pairedDevice.getType() == BluetoothDevice.DEVICE_TYPE_DUAL))) {
                        PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() paired LE Device name =" + pairedDevice.getName() + " Address =" + pairedDevice.getAddress());
                        // The address is given to BleManager first, then connect() and the
                        // discovery broadcast follow in that order.
                        BleManager.getInstance().setDeviceAddress(pairedDevice.getAddress());
                        BleManager.getInstance().connect();
                        BleManager.getInstance().sendBroadcast("com.fenmezo.ui.action.ble_device_discovered");
                        PocLogger.logInfo("com.fenmezo.ui.receivers.BLEStateChangeReceiver", "onReceive() BLE dev ice discovered and broadcasted...");
                    }
                }
            }
        }
    }
}
