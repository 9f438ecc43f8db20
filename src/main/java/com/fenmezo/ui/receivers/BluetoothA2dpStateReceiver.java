/*
 * Tracks whether a Bluetooth A2DP audio device is connected and pushes a true or false connection
 * flag into DroidApiManager. It handles the standard A2DP connection-state broadcast and a second
 * broadcast matched by its literal sink-state action string. Both actions are compared ignoring
 * case, and both stop early when the intent carries no device. Only a fully connected state sets
 * the flag to true.
 */
package com.fenmezo.ui.receivers;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.DroidApiManager;
import obfuscated.PocLogger;

public class BluetoothA2dpStateReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action is checked for null here, before any equalsIgnoreCase call on it.
        if (intent.getAction() != null) {
            PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","-------------- Bluetooth A2DP ACTION_RECEIVED :" + action);
            if (action.equalsIgnoreCase(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                // A missing state extra falls back to disconnected, which sets the flag to false.
                int STATE = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                BluetoothDevice pairedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Without a device the event is ignored, and the flag keeps its previous value.
                if (pairedDevice == null) return;
                PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","--------- Bluetooth A2DP device :" + pairedDevice.getName() + " address :" + pairedDevice.getAddress());
                switch (STATE) {
                    case BluetoothProfile.STATE_CONNECTED:
                        PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","------- Bluetooth A2DP state Connected");
                        DroidApiManager.getInstance().setBluetoothA2dpConnectionState(true);
                        break;
                    case BluetoothProfile.STATE_CONNECTING:
                        PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","------- Bluetooth A2DP state Connecting");
                        // Connecting counts as not connected, so the flag turns true only on
                        // STATE_CONNECTED.
                        DroidApiManager.getInstance().setBluetoothA2dpConnectionState(false);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","------- Bluetooth A2DP state Disconnected");
                        DroidApiManager.getInstance().setBluetoothA2dpConnectionState(false);
                        break;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","------- Bluetooth A2DP state Disconnecting");
                        // Disconnecting is only logged and leaves the flag as it was.
                        break;
                    default:
                        PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","------- default case 1");
                }
            } else if (action.equalsIgnoreCase("android.bluetooth.a2dp.action.SINK_STATE_CHANGED")) {
                PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","-------------- Bluetooth A2DP ACTION_RECEIVED :"+action);
                BluetoothDevice pairedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (pairedDevice == null) return;
                PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","--------Bluetooth A2DP device sinked : " + pairedDevice.getName() + " address :" + pairedDevice.getAddress());
                // Bundle.getInt defaults to 0, so a missing sink-state extra takes the same path
                // as the disconnected case below.
                int sinkState = intent.getExtras().getInt("android.bluetooth.a2dp.extra.SINK_STATE");
                PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","------- Bluetooth A2DP  sink_state :" + sinkState);
                // Only 2 and 0 change the flag, logged as connected and disconnected; any other
                // sink state is logged and otherwise ignored.
                if (sinkState == 2) {
                    PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","------- Bluetooth A2DP state Connected");
                    DroidApiManager.getInstance().setBluetoothA2dpConnectionState(true);
                }
                else if (sinkState == 0) {
                    PocLogger.logInfo("com.fenmezo.ui.receivers.BluetoothStateReceiver","------- Bluetooth A2DP state Disconnected");
                    DroidApiManager.getInstance().setBluetoothA2dpConnectionState(false);
                }
            }
        }
    }
}
