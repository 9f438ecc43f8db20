/*
 * Reacts to Bluetooth bond, adapter-connection and ACL broadcasts by pointing the shared
 * BleManager singleton at the affected device and then either connecting to it or closing its
 * resources. Each connect path stores the device address and the application context in BleManager
 * before calling connect(), then broadcasts the ble_device_discovered action. Disconnect paths
 * close resources only when the device address equals BleManager.deviceAddress and
 * AppState.bleAccessoryMode is 2 or 3. On an ACL disconnect during an active call with PTT held,
 * sendAccessoryStatus reports the lock state to the server listener before the PTT flag is
 * cleared.
 */
package com.fenmezo.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.AppState;
import obfuscated.KeyguardStateManager;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.UIController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BLEConnStateReceiver extends BroadcastReceiver {
    public final String logTag = "com.fenmezo.ble.BLEConnStateReceiver";

    /**
     * Builds a one-element JSON array holding the accessory type and the current keyguard lock
     * flag, then hands it to the server listener. The array is created before any put that can
     * throw, so a JSONException leaves it empty rather than null, and it is still reported.
     */
    public final void sendAccessoryStatus() {
    JSONArray accessoryArray = null;
    try {
      accessoryArray = new JSONArray();
      JSONObject jsonObject = new JSONObject();
      jsonObject.put("accessoryType", 4);
      jsonObject.put("isPhoneScreenLocked",
                     KeyguardStateManager.getInstance().isDeviceLocked());
      accessoryArray.put(jsonObject);
      PocLogger.debug(logTag, " JSON array data = " + accessoryArray);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // Report the accessory status
      UIController.getInstance().getServerListener().updateAccessoryStatus(accessoryArray);
  }

    @Override
    public void onReceive(Context context, Intent intent) {
        try{

        BluetoothDevice bluetoothDevice = null;
        String action = intent.getAction();
        bluetoothDevice=intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if(action.equalsIgnoreCase(BluetoothDevice.ACTION_BOND_STATE_CHANGED)){
            // The fallback 345 is not one of the three BOND_* constants, so an intent with no
            // bond-state extra is only logged by the default case.
            int extra = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 345);
            PocLogger.debug(logTag, ">>>>>EXTRA_BOND_STATE = "+extra);
            switch (extra){
                case BluetoothDevice.BOND_BONDING:
                    PocLogger.debug(logTag, "bond bonding  BluetoothDevice.BOND_BONDING");
                    break;
                case BluetoothDevice.BOND_NONE:
                    PocLogger.debug(logTag, "bond NONE---  BluetoothDevice.BOND_None");
                    break;
                case BluetoothDevice.BOND_BONDED:
                    PocLogger.debug(logTag, "bond bonded BluetoothDevice.BOND_BONDED");
                    // The device is read again from the intent. Nothing happens when it is absent,
                    // so a bond with no device extra connects nothing.
                    BluetoothDevice bondedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    PocLogger.debug(logTag, "BONDED  device "+bondedDevice);
                    if(bondedDevice != null) {
                        PocLogger.debug(logTag, "Bonded device name = " + bondedDevice.getName() +
                                " Bonded Device address ="+bondedDevice.getAddress());
                        // The device name is recorded in AppState only on the bonded and
                        // ACL-connected paths; the adapter-connected path leaves it as it was.
                        AppState.bleDeviceName = bondedDevice.getName();
                        BleManager.getInstance().setDeviceAddress(bondedDevice.getAddress());
                        BleManager.getInstance().setContext(context.getApplicationContext());
                        BleManager.getInstance().connect();
                        // The discovered broadcast goes out right after connect() is called, so
                        // receivers are notified whether or not the connection has completed.
                        BleManager.getInstance().sendBroadcast("com.fenmezo.ui.action.ble_device_discovered");

                        PocLogger.debug(logTag, "Device discovered broadcasted");
                    }

                    break;
                default:  PocLogger.debug(logTag, "bond Default--- ");
            }

        } else if(action.equalsIgnoreCase(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
            // The fallback 0 equals BluetoothAdapter.STATE_DISCONNECTED, so an intent with no
            // state extra takes the disconnected branch, which does nothing unless a device extra
            // matches the stored address.
            int extra = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, 0);
            PocLogger.debug(logTag, "BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED extra data =" + extra);
            switch (extra) {
                case BluetoothAdapter.STATE_DISCONNECTING:
                    PocLogger.debug(logTag, "------- Bluetooth LE state Disconnecting");
                break;

                case BluetoothAdapter.STATE_CONNECTING:
                    PocLogger.debug(logTag, "------- Bluetooth LE state Connecting");
                break;

                case BluetoothAdapter.STATE_CONNECTED:
                    PocLogger.debug(logTag, "------- Bluetooth LE state Connected");
                    BluetoothDevice connectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    PocLogger.debug(logTag, "------- Bluetooth LE connected paired device is "+connectedDevice);
                    // This path connects in every accessory mode, unlike the ACL-connected path,
                    // which connects only in modes 2 and 3.
                    if (connectedDevice != null) {
                        PocLogger.debug(logTag, "--------- Bluetooth LE Paired device :" + connectedDevice.getName() +
                                " address :" + connectedDevice.getAddress());
                        BleManager.getInstance().setDeviceAddress(connectedDevice.getAddress());
                        BleManager.getInstance().setContext(context.getApplicationContext());
                        BleManager.getInstance().connect();
                        BleManager.getInstance().sendBroadcast("com.fenmezo.ui.action.ble_device_discovered");
                        PocLogger.debug(logTag, "Device discovered broadcasted on BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED");
                    }
                    break;

                case BluetoothAdapter.STATE_DISCONNECTED:
                    PocLogger.debug(logTag, "------- Bluetooth LE state Disconnected");
                    // All the resources for a particular device need to be closed.
                    try {
                        BluetoothDevice disconnectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // Disconnects of any other device are ignored. If BleManager has no stored
                        // address, equals returns false and nothing is closed.
                        if(disconnectedDevice != null && disconnectedDevice.getAddress().equals(BleManager.getInstance().deviceAddress)){

                            // Resources are closed only when the accessory itself disconnects, and
                            // only in accessory modes 2 and 3; other modes leave them open.
                            if(AppState.bleAccessoryMode == 2 || AppState.bleAccessoryMode == 3) {
                                BleManager.getInstance().setContext(context.getApplicationContext());
                                BleManager.getInstance().closeResources();
                            }
                        }
                        // This is logged whether or not the address and mode checks let
                        // closeResources run.
                        PocLogger.debug(logTag, "------- All resources are closed");
                    }catch(Exception e){
                        PocLogger.debug(logTag, "exception on attempting to close resources excep:"+e.toString());

                    }
                    break;

                default:
                    PocLogger.debug(logTag, "------- default case  BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED" );
                    break;
            }

        } else if (action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            PocLogger.debug(logTag, "------BluetoothDevice.ACTION_ACL_CONNECTED");
            //device added
            BluetoothDevice connectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            if (connectedDevice != null) {
                // When the device configuration does not require ACL handling, the event is
                // ignored. When it does, the name, address and context are stored in every mode,
                // but connect() and the broadcast happen only in modes 2 and 3.
                if(DeviceSpecificConfiguration.isBleAclConnectionRequired()) {
                    PocLogger.debug(logTag, "--------- Bluetooth LE Paired device :" + connectedDevice.getName() +
                            " address :" + connectedDevice.getAddress());
                    AppState.bleDeviceName = connectedDevice.getName();
                    BleManager.getInstance().setDeviceAddress(connectedDevice.getAddress());
                    BleManager.getInstance().setContext(context.getApplicationContext());
                    if (AppState.bleAccessoryMode == 2 || AppState.bleAccessoryMode == 3) {
                        BleManager.getInstance().connect();
                        BleManager.getInstance().sendBroadcast("com.fenmezo.ui.action.ble_device_discovered");
                        PocLogger.debug(logTag, "Device discovered broadcasted on BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED");
                    }
                }
            }

        } else if(action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED)){
            // A disconnect request is only logged; resources are closed later, when
            // ACL_DISCONNECTED arrives.
            PocLogger.debug(logTag, "------- BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED");

        } else if(action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_DISCONNECTED)){
            try {
                // During an active call, report the accessory status and release the floor
                if(PocMisc.getInstance().isActiveCall() && BleManager.getInstance().isPttPressed() == true){
                    // The status is sent while the PTT flag is still set. Clearing the flag
                    // afterwards means a second disconnect in the same call does not report again.
                    sendAccessoryStatus();
                        PocLogger.debug(logTag, "ACTION_ACL_DISCONNECTED Called Js to release the floor" );
                                  BleManager.getInstance().setPttPressed(false);
                }
                PocLogger.debug(logTag, "------- BluetoothDevice.ACTION_ACL_DISCONNECTED trying to close all resources if any." );

                BluetoothDevice disconnectedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // This uses the same address and mode rule as the adapter-disconnected branch, but
                // the context already held by BleManager is used as it is.
                if(disconnectedDevice != null && disconnectedDevice.getAddress().equals(BleManager.getInstance().deviceAddress)){
                    if(AppState.bleAccessoryMode == 2 || AppState.bleAccessoryMode == 3) {
                        BleManager.getInstance().closeResources();
                        PocLogger.debug(logTag, "------- All resources for BLE closed");
                    }
                }
            }catch(Exception e){
                PocLogger.debug(logTag, "exception on attempting to close resources excep:"+e.toString());

            }
        }
        }catch(Exception e){
            e.printStackTrace();
        }
    }
}
