/*
 * Reacts to Bluetooth adapter on/off broadcasts and keeps the accessory link in step with them.
 * When Bluetooth turns off, it first sends the phone's lock-screen state as accessory data, but
 * only if a call is active and the floor is held, and then clears the floor flag. It then always
 * closes resources. When Bluetooth turns on and no device is recorded as paired, it takes a bonded
 * LE or dual-mode device, stores its address on the ContextInitializer singleton, starts a scan
 * and broadcasts a discovery action.
 */
package com.evdaro.sdcplus.receivers;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import obfuscated.ContextInitializer;
import obfuscated.AppController;
import obfuscated.AppSettings;
import obfuscated.LockManager;
import obfuscated.Logger;
import obfuscated.CallSession;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Set;

/**
 * Class to receive Bluetooth state changes.
 *
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BLEStateChangeReceiver extends BroadcastReceiver {

	private static final String TAG = "com.evdaro.sdcplus.receivers.BLEStateChangeReceiver";

	/**
	 * Method to send lockscreen state as accessory data
	 *
	 */
	public final void sendLockScreenState(boolean lockedscreen) {
		// Built inside the try, yet handed to sendAccessoryData after it, so the send happens even
		// when a put throws.
		JSONArray arr = null;
		try {
			 arr = new JSONArray();
			JSONObject jsonObj = new JSONObject();
			jsonObj.put("accessoryType", 4);
			jsonObj.put("isPhoneScreenLocked", lockedscreen);
			arr.put(jsonObj);
			Logger.d(TAG, " JSON array data = " + arr);

		} catch (JSONException jex) {
			jex.printStackTrace();
		}
		AppController.getInstance().getAccessoryManager().sendAccessoryData(arr);
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		// getType and the LE device-type constants need API 18, so older platforms ignore the
		// broadcast entirely.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) return;

		Logger.d(TAG, "onReceive()");

		String action = intent.getAction();


		if(action == null){
			Logger.d(TAG, "action is null...returned");
			return ;
		}

		Logger.d(TAG, "onReceive() Action =" + action);

		if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
			// A missing extra yields -1, which matches neither branch below, so only the
			// lock-state refresh runs.
			final int state = intent.getIntExtra(
					BluetoothAdapter.EXTRA_STATE, -1);
			// Refreshed before reading, and OR-ed with AppSettings.screenLocked, so either source
			// reporting a lock counts as locked.
			LockManager.getInstance().updateLockState(context); //Check for screen lock state
			boolean isPhoneScreenLocked = LockManager.getInstance().isScreenLocked() || AppSettings.screenLocked;

			Logger.d(TAG, "onReceive() LOCKSCreenState =" + isPhoneScreenLocked + " State =" + state);
			if (state == BluetoothAdapter.STATE_OFF) {
				Logger.d(TAG, "onReceive() in state off");
				// Both conditions must hold. Clearing the floor flag afterwards keeps a repeated
				// OFF broadcast from sending the state again.
				if (CallSession.getInstance().isCallActive() && ContextInitializer
						.getInstance().isFloorHeld()) {
					sendLockScreenState(isPhoneScreenLocked);
					Logger.d(TAG, "onReceive() Called Js to release the floor");
					ContextInitializer.getInstance()
							.setFloorHeld(false);
				}
				// Runs on every OFF transition, call or not. Any exception is logged and swallowed
				// so onReceive still returns normally.
				try {
					ContextInitializer.getInstance().closeResources();
					Logger.d(TAG, "onReceive() All BLE resources are closed");
				} catch (Exception ex) {
					Logger.d(TAG, "onReceive() Exception trown while closing resources Ex=" +  ex.toString());
					ex.printStackTrace();
				}
			} else if (state == BluetoothAdapter.STATE_ON) {
				Logger.d(TAG,"onReceive() in state on");
				//Check if the BLE device is already paired
				if (!ContextInitializer.getInstance().isDevicePaired()) {
					BluetoothDevice pairedDevice = null;
					BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
					Set<BluetoothDevice> bondedDevices = null;
					// A SecurityException leaves bondedDevices null, which is handled the same as
					// having no bonded devices.
					try {
						bondedDevices = adapter != null ? adapter.getBondedDevices() : null;
					} catch (SecurityException ex) {
						Logger.d(TAG, "onReceive() bonded devices not readable Ex=" + ex.toString());
					}
					if (bondedDevices != null) {
						// Classic-only devices are skipped. The Set has no defined order, so with
						// several LE devices the one chosen is arbitrary.
						for (BluetoothDevice bonded : bondedDevices) {
							if (bonded.getType() == BluetoothDevice.DEVICE_TYPE_LE
									|| bonded.getType() == BluetoothDevice.DEVICE_TYPE_DUAL) {
								pairedDevice = bonded;
								break;
							}
						}
					}
					Logger.d(TAG, "onReceive() pairedDevice =" + pairedDevice);
					// The type test always holds once pairedDevice is non-null, since the loop
					// assigns only LE or dual devices.
					if (pairedDevice != null && (pairedDevice.getType() == BluetoothDevice.DEVICE_TYPE_LE
							|| pairedDevice.getType() == BluetoothDevice.DEVICE_TYPE_DUAL)) {
						Logger.d(TAG, "onReceive() paired LE Device name =" + pairedDevice.getName() + " Address =" + pairedDevice.getAddress());
						ContextInitializer.getInstance().setDeviceAddress(pairedDevice.getAddress());
						ContextInitializer.getInstance().startScan();
						ContextInitializer.getInstance().broadcastAction("com.evdaro.sdcplus.action.ble_device_discovered");
						Logger.d(TAG, "onReceive() BLE dev ice discovered and broadcasted...");
					}
				}
			}
		}
	}
}
