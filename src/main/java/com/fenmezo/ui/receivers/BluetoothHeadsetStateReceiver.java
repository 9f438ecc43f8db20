/*
 * Follows Bluetooth headset connectivity from four broadcasts (ACL connect, ACL disconnect,
 * headset profile state changes and adapter state changes) and reports each change to
 * DroidApiManager, SpeakerSettingsManager and an optional static EventListener3. The device name
 * and type are read from the intent before any branch runs. The type is stored in AppState on
 * arrival, and both AppState fields are reset on every disconnect path, while the captured local
 * copies are what get passed on. Connect events notify the listener only when AppState enables
 * Bluetooth headsets; on disconnect that setting is needed only if isHeadsetConnected still finds
 * a headset link. Headset and adapter state broadcasts pass through two successive if chains, so
 * some of them are handled twice.
 */
package com.fenmezo.ui.receivers;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import obfuscated.AppState;
import obfuscated.BluetoothHeadsetHandler;
import obfuscated.BluetoothHeadsetState;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.DroidApiManager;
import obfuscated.EventListener3;
import obfuscated.PocLogger;
import obfuscated.SpeakerSettingsManager;

public class BluetoothHeadsetStateReceiver extends BroadcastReceiver {
    /**
     * One static listener is shared by every receiver instance; setListener replaces it,
     * clearListener drops it, and every notification checks it for null first.
     */
    public static EventListener3 listener;

    /**
     * Asks the default adapter rather than the intent. It returns false when the device has no
     * adapter or Bluetooth is off, and true only when the headset profile reports STATE_CONNECTED,
     * so a connecting or disconnecting headset counts as not connected.
     */
    public static boolean isHeadsetConnected() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter(); // GET BLUETOOTH ADAPTER
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            return false;
        }
        if (bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_CONNECTED) {
            return true;
        }
        return false;
    }

    /**
     * Clears the shared listener, after which every notification is skipped by its null check.
     */
    public static void clearListener() {
        if (listener != null) listener = null;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        try { //NEED PROTECTION AGAINST CRASHES
            String action = intent.getAction();
            String bondedDeviceName = null;
            PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() >> action: " + action + "-----");
            // Read before the null-action check, so the device fields are captured for every
            // broadcast; an intent without a device leaves the name null and the type -1.
            BluetoothDevice pairedDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
            int bondedDeviceType;
            if (pairedDevice != null) {
                bondedDeviceName = pairedDevice.getName();
                bondedDeviceType = pairedDevice.getType();
                // Only the type is written to AppState on arrival; AppState.bondedDeviceName is
                // only ever reset in this class, never set.
                AppState.bondedDeviceType = bondedDeviceType;
            } else {
                bondedDeviceType = -1;
            }
            PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","bondedDeviceName " + bondedDeviceName);
            PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","bondedDeviceType " + bondedDeviceType);
            // A null action stops here, after the device type may already have been written to
            // AppState.
            if (action == null) return;
            if (action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() ACTION_ACL_CONNECTED>> BT STATE CONNECTED-----");
                // ACL connect reports the device as present and updates volume handling for its
                // type; the listener is told only when AppState enables Bluetooth headsets.
                DroidApiManager.getInstance().setBluetoothDevice(true,bondedDeviceName,bondedDeviceType);
                SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                if (AppState.getInstance().isBluetoothHeadsetEnabled()) {
                    if (listener != null) {
                        listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                    }
                }
            } else if (action.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() ACTION_ACL_DISCONNECTED >> BT STATE DISCONNECTED-----");
                // AppState is reset first, but the locals keep the departing device's name and
                // type, so setBluetoothDevice(false, ...) and onVolumeChanged still receive them;
                // a device whose getType() returned 2 passes 2, not -1.
                AppState.bondedDeviceName = "";
                AppState.bondedDeviceType = -1;
                // isHeadsetConnected checks the whole headset profile, so if another headset is
                // still linked after this ACL drop, the else branch runs.
                if (!isHeadsetConnected()) { // IF HEADPHONE IS NOT ALREADY CONNECTED
                    DroidApiManager.getInstance().setBluetoothDevice(false,bondedDeviceName,bondedDeviceType);
                    SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                    if (listener != null) {
                        listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                    }
                } else { // SOME HEADPHONE IS STILL CONNECTED
                    // Both branches make the same two calls; they differ only in whether the
                    // disconnected event needs the AppState headset setting.
                    DroidApiManager.getInstance().setBluetoothDevice(false,bondedDeviceName,bondedDeviceType);
                    SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                    if (AppState.getInstance().isBluetoothHeadsetEnabled()) {
                        if (listener != null) {
                            listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                        }
                    }
                }
            } else if (action.equalsIgnoreCase(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                // A missing state extra falls back to disconnected and runs the disconnect path.
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED);
                PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","-----DS onReceive() >> BT STATE -----" + state);
                if (state == BluetoothHeadset.STATE_DISCONNECTED) {
                    AppState.bondedDeviceName = "";
                    AppState.bondedDeviceType = -1;
                    PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","-----DS onReceive() >> BT STATE DISCONNECTED-----");
                    if (!isHeadsetConnected()) { // IF HEADPHONE IS NOT ALREADY CONNECTED
                        DroidApiManager.getInstance().setBluetoothDevice(false,bondedDeviceName,bondedDeviceType);
                        SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                        if (listener != null) {
                            listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                        }
                    } else { // SOME HEADPHONE IS STILL CONNECTED
                        DroidApiManager.getInstance().setBluetoothDevice(false,bondedDeviceName,bondedDeviceType);
                        SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                        if (AppState.getInstance().isBluetoothHeadsetEnabled()) {
                            if (listener != null) {
                                listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                            }
                        }
                    }
                } else if (state == BluetoothHeadset.STATE_CONNECTED) {
                    PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","-----DS ACTION_CONNECTION_STATE_CHANGED  BT STATE CONNECTED-----");
                    // The same connected broadcast also matches the second chain below, so
                    // setBluetoothDevice, onVolumeChanged and the listener each run twice for it.
                    DroidApiManager.getInstance().setBluetoothDevice(true,bondedDeviceName,bondedDeviceType);
                    SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                    if (AppState.getInstance().isBluetoothHeadsetEnabled()) {
                        if (listener != null) {
                            listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                        }
                    }

                } else if (state == BluetoothHeadset.STATE_DISCONNECTING) {
                    PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() >> BT STATE DISCONNECTING-----");
                }
            } else if (action.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // Only STATE_OFF is acted on; the other adapter states pass through the switch
                // with no effect.
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        // On models whose model string contains MSLB-MKZ, SCO is stopped through
                        // BluetoothHeadsetHandler before the disconnect is reported; the second
                        // chain checks Build.MODEL for the same token instead of
                        // DeviceSpecificConfiguration.
                        if (DeviceSpecificConfiguration.getModel().contains("MSLB-MKZ")) {
                            PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() >> Resetting1 setBTScoCalled to False -----");
                            BluetoothHeadsetHandler.getInstance(context).stopSco();
                        }
                        // If the adapter broadcast carries no device, the locals passed below are
                        // null and -1.
                        AppState.bondedDeviceName = "";
                        AppState.bondedDeviceType = -1;
                        PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() >> BT STATE DISCONNECTED-----");
                        if (!isHeadsetConnected()) { // IF HEADPHONE IS NOT ALREADY CONNECTED
                            DroidApiManager.getInstance().setBluetoothDevice(false,bondedDeviceName,bondedDeviceType);
                            SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                            if (listener != null) {
                                listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                            }
                        } else { // SOME HEADPHONE IS STILL CONNECTED
                            DroidApiManager.getInstance().setBluetoothDevice(false,bondedDeviceName,bondedDeviceType);
                            SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                            if (AppState.getInstance().isBluetoothHeadsetEnabled()) {
                                if (listener != null) {
                                    listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                                }
                            }
                        }
                        break;
                }
            }

            // Second dispatch chain, reached after the first one for every non-null action. It
            // uses exact equals, and its headset and adapter branches repeat the work done above
            // for the same broadcast; an adapter STATE_OFF, for example, resets AppState and
            // notifies the listener twice.
            if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, BluetoothHeadset.STATE_DISCONNECTED); // GET THE STATE OF BLUETOOTH HEADPHONE
                // Connecting and disconnecting are only logged; neither changes the reported
                // device state.
                if (state == BluetoothHeadset.STATE_CONNECTING) {
                    PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() >> BT STATE CONNECTING-----");
                } else if (state == BluetoothHeadset.STATE_CONNECTED) {
                    PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() >> BT STATE CONNECTED-----");
                    DroidApiManager.getInstance().setBluetoothDevice(true,bondedDeviceName,bondedDeviceType);
                    SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                    if (AppState.getInstance().isBluetoothHeadsetEnabled()) {
                        if (listener != null) {
                            listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED);
                        }
                    }
                } else if (state == BluetoothHeadset.STATE_DISCONNECTING) {
                    PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() >> BT STATE DISCONNECTING-----");
                } else if (state == BluetoothHeadset.STATE_DISCONNECTED) {
                    PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() >> BT STATE DISCONNECTED-----");
                    // For a headset-disconnected broadcast, stopSco on matching models is called
                    // only in this chain, while for adapter-off it is called only in the first
                    // chain.
                    if (Build.MODEL.contains("MSLB-MKZ")) {
                        PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() >> Resetting setBTScoCalled to False -----");
                        BluetoothHeadsetHandler.getInstance(context).stopSco();
                    }

                    AppState.bondedDeviceName = "";
                    AppState.bondedDeviceType = -1;
                    if (!isHeadsetConnected()) { // IF HEADPHONE IS NOT ALREADY CONNECTED
                        DroidApiManager.getInstance().setBluetoothDevice(false,bondedDeviceName,bondedDeviceType);
                        SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                        if (listener != null) {
                            listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                        }
                    } else { // SOME HEADPHONE IS STILL CONNECTED
                        DroidApiManager.getInstance().setBluetoothDevice(false,bondedDeviceName,bondedDeviceType);
                        SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                        if (AppState.getInstance().isBluetoothHeadsetEnabled()) {
                            if (listener != null) {
                                listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                            }
                        }
                    }
                }
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                // The same adapter-off handling as in the first chain, but without the SCO stop.
                if (state == BluetoothAdapter.STATE_OFF) {
                    AppState.bondedDeviceName = "";
                    AppState.bondedDeviceType = -1;
                    PocLogger.logVerbose("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver","----- onReceive() >> BT STATE DISCONNECTED-----");
                    if (!isHeadsetConnected()) { // IF HEADPHONE IS NOT ALREADY CONNECTED
                        DroidApiManager.getInstance().setBluetoothDevice(false,bondedDeviceName,bondedDeviceType);
                        SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                        if (listener != null) {
                            listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                        }
                    } else { // SOME HEADPHONE IS STILL CONNECTED
                        DroidApiManager.getInstance().setBluetoothDevice(false,bondedDeviceName,bondedDeviceType);
                        SpeakerSettingsManager.getInstance().onVolumeChanged(bondedDeviceType);
                        if (AppState.getInstance().isBluetoothHeadsetEnabled()) {
                            if (listener != null) {
                                listener.onEvent(BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_DISCONNECTED);
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Any exception from the branches above is logged and swallowed, so onReceive returns
            // normally; work done before the throw is not undone.
            PocLogger.logThrowable("com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver",ex);
        }
    }

    /**
     * Only one listener is held, so a later call replaces an earlier one for all instances.
     */
    public static void setListener(EventListener3 list) {
        listener = list;
    }
}
