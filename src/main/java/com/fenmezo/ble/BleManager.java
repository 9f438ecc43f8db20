package com.fenmezo.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import obfuscated.KeyguardStateManager;
import obfuscated.PocLogger;
import obfuscated.UIController;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayDeque;
import java.util.UUID;

/**
 * Connection to the Bluetooth LE PTT accessory: the receivers point it at the accessory's address,
 * it opens a GATT connection, and it keeps the accessory's PTT and floor state.
 */
public class BleManager {
    public static final String logTag = "com.fenmezo.ble.BleManager";
    public static BleManager instance;

    public Context context;
    public String deviceAddress;
    public BluetoothGatt gatt;
    public boolean connected;
    public boolean pttPressed;
    public boolean floorGranted;
    public BluetoothGattCallback callback;

    public static synchronized BleManager getInstance() {
        if (instance == null) {
            instance = new BleManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDeviceAddress(String deviceAddress) {
        this.deviceAddress = deviceAddress;
    }

    /**
     * True once an accessory address is known.
     */
    public boolean isDeviceKnown() {
        return deviceAddress != null;
    }

    /**
     * Opens a GATT connection to the accessory at the stored address. Does nothing without a
     * context, an address or a Bluetooth adapter, or while a connection is open.
     */
    public synchronized void connect() {
        if (context == null || deviceAddress == null || gatt != null) {
            PocLogger.debug(logTag, "connect skipped, address: " + deviceAddress + " gatt: " + gatt);
            return;
        }
        BluetoothManager bluetoothManager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter adapter = bluetoothManager == null ? null : bluetoothManager.getAdapter();
        if (adapter == null) {
            PocLogger.debug(logTag, "connect: no Bluetooth adapter");
            return;
        }
        try {
            BluetoothDevice device = adapter.getRemoteDevice(deviceAddress);
            gatt = device.connectGatt(context, true, gattCallback);
            PocLogger.debug(logTag, "connect: GATT connection requested to " + deviceAddress);
        } catch (SecurityException | IllegalArgumentException e) {
            PocLogger.debug(logTag, "connect failed: " + e.getMessage());
        }
    }

    /**
     * Closes the GATT connection and forgets the PTT and floor state.
     */
    public synchronized void closeResources() {
        if (gatt != null) {
            try {
                gatt.disconnect();
                gatt.close();
            } catch (SecurityException e) {
                PocLogger.debug(logTag, "closeResources: " + e.getMessage());
            }
            gatt = null;
        }
        connected = false;
        pttPressed = false;
        floorGranted = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isPttPressed() {
        return pttPressed;
    }

    public void setPttPressed(boolean pttPressed) {
        this.pttPressed = pttPressed;
    }

    public void setFloorState(boolean floorGranted) {
        this.floorGranted = floorGranted;
    }

    /**
     * Observer that also gets the accessory's GATT events; null removes it.
     */
    public void setCallback(BluetoothGattCallback callback) {
        this.callback = callback;
    }

    /**
     * Sends an app-internal broadcast (limited to this package).
     */
    public void sendBroadcast(String action) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    public void broadcastAction(String action) {
        sendBroadcast(action);
    }

    private static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private final ArrayDeque<BluetoothGattDescriptor> pendingDescriptors = new ArrayDeque<>();

    private void writeNextDescriptor(BluetoothGatt g) {
        BluetoothGattDescriptor descriptor;
        try {
            while ((descriptor = pendingDescriptors.poll()) != null && !g.writeDescriptor(descriptor)) {
                PocLogger.debug(logTag, "writeDescriptor refused for " + descriptor.getCharacteristic().getUuid());
            }
        } catch (SecurityException e) {
            PocLogger.debug(logTag, "writeDescriptor: " + e.getMessage());
        }
    }

    /** The PTT button's press or release goes to the server listener as accessory type 4, as the other PTT keys do. */
    private void sendPttKey(boolean pressed) {
        JSONArray accessoryArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accessoryType", 4);
            jsonObject.put("isPhoneScreenLocked", KeyguardStateManager.getInstance().isDeviceLocked());
            accessoryArray.put(jsonObject);
        } catch (JSONException e) {
            PocLogger.debug(logTag, "sendPttKey: " + e.getMessage());
        }
        if (pressed) {
            UIController.getInstance().getServerListener().onPttKeyDown(accessoryArray);
        } else {
            UIController.getInstance().getServerListener().onPttKeyUp(accessoryArray);
        }
    }

    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            connected = newState == BluetoothProfile.STATE_CONNECTED;
            PocLogger.debug(logTag, "onConnectionStateChange status: " + status + " connected: " + connected);
            if (connected) {
                try {
                    g.discoverServices();
                } catch (SecurityException e) {
                    PocLogger.debug(logTag, "discoverServices: " + e.getMessage());
                }
            } else if (pttPressed) {
                pttPressed = false;
                sendPttKey(false);
            }
            if (callback != null) {
                callback.onConnectionStateChange(g, status, newState);
            }
        }

        /** The accessory reports its PTT button through notifying characteristics, which are switched on here. */
        @Override
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            pendingDescriptors.clear();
            try {
                for (BluetoothGattService service : g.getServices()) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        if ((characteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                            g.setCharacteristicNotification(characteristic, true);
                            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
                            if (descriptor != null) {
                                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                                pendingDescriptors.add(descriptor);
                            }
                        }
                    }
                }
            } catch (SecurityException e) {
                PocLogger.debug(logTag, "onServicesDiscovered: " + e.getMessage());
            }
            writeNextDescriptor(g);
            if (callback != null) {
                callback.onServicesDiscovered(g, status);
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            writeNextDescriptor(g);
            if (callback != null) {
                callback.onDescriptorWrite(g, descriptor, status);
            }
        }

        /**
         * A PTT button notification: a nonzero first byte is the press, zero the release. Each
         * change goes to the server listener as accessory type 4, as the other PTT keys do.
         */
        @Override
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] value = characteristic.getValue();
            boolean pressed = value != null && value.length > 0 && value[0] != 0;
            PocLogger.debug(logTag, "onCharacteristicChanged " + characteristic.getUuid() + " pressed: " + pressed);
            if (pressed != pttPressed) {
                pttPressed = pressed;
                sendPttKey(pressed);
            }
            if (callback != null) {
                callback.onCharacteristicChanged(g, characteristic);
            }
        }
    };
}
