/*
 * Reacts to Bluetooth adapter, ACL and headset-profile broadcasts by reporting state changes to
 * MobileApi and telling the UI through a bt_accessory_state_change broadcast. What it handles
 * depends on AppState.isTonePlayed(): when that is true, only adapter on/off changes are handled.
 * Otherwise ACL and headset connection changes are handled as well. On disconnect paths,
 * isHeadsetConnected is checked first, so a headset that is still connected stops the disconnect.
 * In the second branch, PocMisc.isInitEventFromBt decides whether sendStateChange with 0 is
 * issued. Connect paths set connection state 1 and send 1.
 */
package com.fenmezo.kap.accessory;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.AppState;
import obfuscated.BroadcastUtils;
import obfuscated.KapBluetoothServer;
import obfuscated.MobileApi;
import obfuscated.PocLogger;
import obfuscated.PocMisc;

public class BtDeviceConnectionStateReceiver extends BroadcastReceiver {
	/**
	 * Returns true only when a default adapter exists, is enabled and reports HEADSET profile
	 * STATE_CONNECTED. If there is no adapter or it is off, it returns false.
	 */
	public static boolean isHeadsetConnected() {

        BluetoothAdapter mBluetoothAdapter = 
            BluetoothAdapter.getDefaultAdapter(); 
        
        if (null != mBluetoothAdapter) {  
            if (mBluetoothAdapter.isEnabled()) {
                int a2dp = 0;
                a2dp = mBluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
                if (a2dp == BluetoothProfile.STATE_CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }

	@SuppressLint("DefaultLocale")
	@Override
	public void onReceive(Context context, Intent intent) {
		// The result is discarded; the call only makes sure the singleton exists with the
		// application context before any branch runs.
		KapBluetoothServer.getInstance(context.getApplicationContext());

		String action = intent.getAction();

		if (action == null) {
			PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
					"--------------BT action received: NULL-----------");
			return;
		}
		PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
				"--------------BT action received: " + action + "-----------");
		// When isTonePlayed is true, ACL and headset profile broadcasts are ignored entirely.
		if (AppState.isTonePlayed()) {
			if (action
					.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				// A missing EXTRA_STATE defaults to STATE_OFF, so such a broadcast is treated as
				// the adapter turning off.
				int bluetoothStateCode = intent
						.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
				// Unlike the other branch, this branch sends the disconnect without checking
				// isInitEventFromBt.
				if (bluetoothStateCode == BluetoothAdapter.STATE_OFF && !isHeadsetConnected()) {
					MobileApi.getInstance().sendStateChange(
							2, "", 0);

					Intent myIntent = new Intent(
							"com.fenmezo.ui.action.bt_accessory_state_change");

					myIntent.putExtra("com.fenmezo.ui.extra.bt_accessary_state_key",
							action);
					BroadcastUtils.sendBroadcast(context, myIntent);

				}
				// STATE_ON sends 1 without checking the headset; the TURNING_ON and TURNING_OFF
				// states do nothing.
				if (bluetoothStateCode == BluetoothAdapter.STATE_ON) {
					MobileApi.getInstance().sendStateChange(2, "",1);
				}
			}
		}else{
			// Fires for an ACL disconnect from any device. If a headset is still connected,
			// nothing is sent.
			if (action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
				if(!isHeadsetConnected()){
					if(PocMisc.getInstance().isInitEventFromBt()){
						PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
								"-----DS onReceive() >> -------- event is from BT so giving disconnect to CDE -----");
					MobileApi.getInstance().sendStateChange(
							2, "", 0);
					}else{
						PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
								"-----DS onReceive() >> -------- connected with other than BT not giving disconnect to CDE -----");	
					}
					// The UI broadcast is sent whether or not MobileApi was told, and it carries
					// the triggering action string.
					Intent myIntent = new Intent(
							"com.fenmezo.ui.action.bt_accessory_state_change");

					myIntent.putExtra("com.fenmezo.ui.extra.bt_accessary_state_key",
							action);
					BroadcastUtils.sendBroadcast(context, myIntent);
				}
			} else if (action
					.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {

				// An ACL connect from any device sets connection state 1 before sending the state
				// change, with no headset check.
				MobileApi.getInstance().setConnectionState(1);

				MobileApi.getInstance().sendStateChange(
						2, "",1);

				
			} else if (action
					.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
				int bluetoothStateCode = intent
						.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
				if (bluetoothStateCode == BluetoothAdapter.STATE_OFF && !isHeadsetConnected()) {
					if(PocMisc.getInstance().isInitEventFromBt()){
						PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
								"-----DS onReceive() >> -------- event is from BT so giving disconnect to CDE -----");
						MobileApi.getInstance().sendStateChange(
								2, "", 0);
					}else{
						PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
								"-----DS onReceive() >> -------- connected with other than BT not giving disconnect to CDE -----");	
					}

					Intent myIntent = new Intent(
							"com.fenmezo.ui.action.bt_accessory_state_change");

					myIntent.putExtra("com.fenmezo.ui.extra.bt_accessary_state_key",
							action);
					// Only this UI broadcast also carries EXTRA_STATE, always set to STATE_OFF.
					myIntent.putExtra(
							android.bluetooth.BluetoothAdapter.EXTRA_STATE,
							android.bluetooth.BluetoothAdapter.STATE_OFF);

					BroadcastUtils.sendBroadcast(context, myIntent);

				}
			}else if(action.equalsIgnoreCase(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)){
				
				// A missing state defaults to STATE_DISCONNECTED.
				int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
				PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
						"-----DS onReceive() >> BT STATE -----"+state);
				// STATE_CONNECTING and STATE_DISCONNECTING only reach the log above.
				if(state == BluetoothProfile.STATE_DISCONNECTED){
					PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
							"-----DS onReceive() >> BT STATE DISCONNECTED-----");					
					// The adapter-wide profile state is queried again, so a disconnect event while
					// another headset is still connected sends nothing.
					if(!isHeadsetConnected()){
						if(PocMisc.getInstance().isInitEventFromBt()){
							PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
									"-----DS onReceive() >> -------- event is from BT so giving disconnect to CDE -----");
							MobileApi.getInstance().sendStateChange(
									2, "", 0);
						}else{
							PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
									"-----DS onReceive() >> -------- connected with other than BT not giving disconnect to CDE -----");	
						}
                        Intent myIntent = new Intent(
                                "com.fenmezo.ui.action.bt_accessory_state_change");

                        myIntent.putExtra("com.fenmezo.ui.extra.bt_accessary_state_key",
                                action);
                        BroadcastUtils.sendBroadcast(context, myIntent);
					}
				}else if(state == BluetoothProfile.STATE_CONNECTED){
				
					PocLogger.log("com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver",
							"-----DS ACTION_CONNECTION_STATE_CHANGED  BT STATE CONNECTED-----");	
					// Same order as the ACL connect path: set state 1 first, then send 1.
					MobileApi.getInstance().setConnectionState(1);
					MobileApi.getInstance().sendStateChange(
							2, "", 1);
				}
			}
		}
	}

}
