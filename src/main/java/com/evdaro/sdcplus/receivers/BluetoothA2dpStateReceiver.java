/*
 * Keeps AppSessionState's A2DP connected flag in line with Bluetooth A2DP broadcasts, both the
 * standard connection-state change and the older sink-state change action string. Each event needs
 * a device extra; events without one are ignored. Connected states set the flag to true,
 * disconnected states set it to false, and states in between are only logged or leave the flag as
 * it was.
 */
package com.evdaro.sdcplus.receivers;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.AppSessionState;
import obfuscated.Logger;

/**
 * Handles A2DP state changes
 */
public class BluetoothA2dpStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action =  intent.getAction();

        if (intent.getAction() != null) {
            Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "-------------- Bluetooth A2DP ACTION_RECEIVED :" + action);
            // Action names are compared ignoring case; any action other than the two handled here
            // is only logged.
            if (action.equalsIgnoreCase(android.bluetooth.BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
                // A missing state extra counts as disconnected, so such an event clears the flag.
                int a2dpState = intent.getIntExtra(android.bluetooth.BluetoothA2dp.EXTRA_STATE,
                        android.bluetooth.BluetoothProfile.STATE_DISCONNECTED);
                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE);

                // Events without a device are dropped before their state is acted on.
                if (device == null) {
                    return;
                }
                Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "--------- Bluetooth A2DP device :" + device.getName() + " address :" + device.getAddress());

                switch (a2dpState) {
                    case BluetoothA2dp.STATE_CONNECTED: {
                        Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "------- Bluetooth A2DP state Connected");
                        AppSessionState.getInstance().setA2dpConnected(true);
                        break;
                    }
                    case BluetoothA2dp.STATE_CONNECTING: {
                        Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "------- Bluetooth A2DP state Connecting");
                        // Connecting clears the flag, so the device is not treated as connected
                        // until the connected state arrives.
                        AppSessionState.getInstance().setA2dpConnected(false);
                        break;
                    }
                    case BluetoothA2dp.STATE_DISCONNECTED: {
                        Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "------- Bluetooth A2DP state Disconnected");
                        AppSessionState.getInstance().setA2dpConnected(false);
                        break;
                    }
                    // Disconnecting leaves the flag unchanged; it is cleared when the disconnected
                    // state follows.
                    case BluetoothA2dp.STATE_DISCONNECTING: {
                        Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "------- Bluetooth A2DP state Disconnecting");
                        break;
                    }
                    default: {
                        Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "------- default case 1");
                    }
                }
            } else if (action.equalsIgnoreCase("android.bluetooth.a2dp.action.SINK_STATE_CHANGED")) {
                Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "-------------- Bluetooth A2DP ACTION_RECEIVED :" + action);

                BluetoothDevice device = (BluetoothDevice) intent.getParcelableExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE);

                if (device == null) {
                    return;
                }
                Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "--------Bluetooth A2DP device sinked : " + device.getName() + " address :" + device.getAddress());

                // getInt returns 0 when the key is absent, which equals STATE_DISCONNECTED, so a
                // sink event without a state clears the flag.
                int sinkState = intent.getExtras().getInt("android.bluetooth.a2dp.extra.SINK_STATE");

                Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "------- Bluetooth A2DP  sink_state :" + sinkState);

                // Only connected and disconnected sink states change the flag; connecting,
                // disconnecting or other values are only logged.
                if (sinkState == android.bluetooth.BluetoothA2dp.STATE_CONNECTED) {
                    Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "------- Bluetooth A2DP state Connected");
                    AppSessionState.getInstance().setA2dpConnected(true);
                } else if (sinkState == android.bluetooth.BluetoothA2dp.STATE_DISCONNECTED) {
                    Logger.logInfo("com.evdaro.sdcplus.receivers.BluetoothStateReceiver", "------- Bluetooth A2DP state Disconnected");
                    AppSessionState.getInstance().setA2dpConnected(false);
                }
            }
        }
    }
}
