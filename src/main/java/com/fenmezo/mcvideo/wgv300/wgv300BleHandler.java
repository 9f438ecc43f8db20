/*
 * Finds a WGV 300 camera over Bluetooth LE, keeps a GATT connection to it, and drives the camera's
 * Wi-Fi hotspot so the Wi-Fi handler can join it. scanForDevices first reuses an already connected
 * GATT device that reports the service UUID, otherwise it starts a filtered scan; either path ends
 * in connectGatt. The GATT callback then runs a one-request-at-a-time chain: discover services,
 * read the hotspot state, enable notifications, then either request the hotspot or read the SSID
 * and password and hand them to the Wi-Fi handler. Each read and descriptor write arms a 20 s
 * timer whose expiry, like most failures, restarts the chain through connectGatt, and a disconnect
 * either reconnects or tears down and rescans.
 */
package com.fenmezo.mcvideo.wgv300;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.ParcelUuid;

import com.fenmezo.mcvideo.ExternalCamera;
import com.fenmezo.mcvideo.ExternalCameraConnectivityManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import obfuscated.AppInitManager;
import obfuscated.DroidApiManager;
import obfuscated.PocLogger;

/**
 * Handler class to handle BLE interface on WGV 300 devices.
 */
public class wgv300BleHandler {
    private static final String TAG = "wgv300BleHandler";
    /**
     * Values the camera reports in the first byte of the connection-state characteristic; PENDING
     * means the state is not settled yet and triggers a re-read.
     */
    private static final int HOTSPOT_STATE_DISABLED = 0;
    private static final int HOTSPOT_STATE_ENABLED = 1;
    private static final int HOTSPOT_STATE_PENDING = 2;
    /**
     * Milliseconds a read or descriptor write may stay unanswered before the timer reconnects
     * GATT.
     */
    private static final int BLUETOOTH_GATT_REQUEST_TIMEOUT = 20000;
    private final BluetoothManager mBluetoothManager;
    /**
     * Fetched from the adapter on the first real scan in scanForDevices and reused for later
     * scans.
     */
    private BluetoothLeScanner mBLEScanner;
    /**
     * Target camera; it must be set before connectGatt or any connectToHotspot call, since both
     * dereference it.
     */
    private BluetoothDevice mBLEDevice;
    private BluetoothGatt mBluetoothGatt;
    /**
     * These three are looked up in onServicesDiscovered and cleared by closeGatt, so they are null
     * whenever no GATT session is set up.
     */
    private BluetoothGattCharacteristic mHotspotStateCharacteristic;
    private BluetoothGattCharacteristic mConnectionRequestCharacteristic;
    private BluetoothGattCharacteristic mNotificationCharacteristic;
    /**
     * Last hotspot state read or notified by the camera; closeGatt resets it to DISABLED.
     */
    private int mHotspotState = HOTSPOT_STATE_DISABLED;
    private ExternalCameraConnectivityManager mExternalCameraConnectivityManager;
    private wgv300EventListener mEventListener;
    private wgv300WifiHandler mWiFiHandler;
    /**
     * Keeps the adapter-state receiver from being registered twice; set on register and cleared
     * only by the public stopScanForDevices.
     */
    private boolean mIsBroadcastReceiverRegistered = false;
    /**
     * Timeout for the request in flight; cancelTimer stops and drops it when the matching GATT
     * reply arrives.
     */
    private Timer mTimer;
    /**
     * The first matching scan result ends the search and starts the GATT connection.
     */
    private final ScanCallback leScanCallback = new ScanCallback() {
        @Override
        public void onScanFailed(int errorCode) {
            super.onScanFailed(errorCode);
            PocLogger.logVerbose(TAG, "Failed scan: " + errorCode);
        }

        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);

            // The scan filter only admits devices advertising the service UUID, so the first
            // result is taken as the camera.
            mBLEDevice = result.getDevice();
            PocLogger.logVerbose(TAG, "Device found during scan: " + mBLEDevice.getName());

            // Passing false keeps the adapter-state receiver registered so Bluetooth on/off is
            // still tracked; the call also closes any GATT session and stops the scan before
            // connecting.
            stopScanForDevices(false);
            mExternalCameraConnectivityManager.serviceStatusChanged(
                    ExternalCamera.ConnectionState.CONNECTED);
            connectGatt();
        }
    };
    /**
     * GATT callback holding the request queue and the state machine that moves from discovery to
     * the Wi-Fi hand-off.
     */
    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        // Queue of characteristics still to handle; its head is the one whose request is in flight
        // and it is popped only in a successful read or descriptor-write callback. It is cleared
        // on every connect and disconnect so entries never carry into a new session.
        public final List<BluetoothGattCharacteristic> pendingCharacteristics = new ArrayList<>();

        private BluetoothGattCharacteristic findCharacteristic(BluetoothGattService service, String uuid) {
            return service.getCharacteristic(UUID.fromString(uuid));
        }

        // Issues one read and arms the timeout; if the stack refuses the request the whole GATT
        // session is rebuilt through connectGatt instead of retrying the read.
        private void readCharacteristic(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            PocLogger.logVerbose(TAG, "readCharacteristic: " + characteristic.getUuid());
            if (gatt.readCharacteristic(characteristic)) {
                startTimeoutTimer();
            } else {
                PocLogger.logTrace(TAG, "readCharacteristic: failed to read characteristic");
                connectGatt();
            }
        }

        // Called after the hotspot-state read and after each descriptor write: it enables
        // notification for the queue head, and once the queue is empty it chooses the next step
        // from mHotspotState.
        private void processPendingCharacteristics(BluetoothGatt gatt) {
            if (pendingCharacteristics.size() > 0) {
                // Example: queue [connectionState, pushNotification] writes the connectionState
                // descriptor, onDescriptorWrite pops it, the pushNotification descriptor is
                // written and popped, and the empty queue leads to the hotspot decision.
                enableCharacteristicNotification(gatt, pendingCharacteristics.get(0));
            } else {
                PocLogger.logVerbose(TAG, "No more characteristics to set notification");
                // Any state other than ENABLED, including unexpected values, asks the camera to
                // turn the hotspot on; the change is picked up later in onCharacteristicChanged.
                if (mHotspotState == HOTSPOT_STATE_ENABLED) {
                    // Hotspot already turned on so read the Wi-Fi credentials
                    if (mWiFiHandler.isCredentialsAvailable()) {
                        mWiFiHandler.connectToHotspot(mBLEDevice.getAddress());
                    } else {
                        readWifiCredentials(gatt);
                    }
                } else {
                    // Hotspot is disabled so turn it on
                    turnOnHotspot(true);
                }
            }

        }

        private void enableCharacteristicNotification(BluetoothGatt gatt,
                                                      BluetoothGattCharacteristic characteristic) {
            PocLogger.logVerbose(TAG, "enableCharacteristicNotification: "
                    + characteristic.getUuid());
            // Enables local delivery of notifications; the camera is subscribed only by the
            // descriptor write below.
            gatt.setCharacteristicNotification(characteristic, true);

            // The standard Client Characteristic Configuration descriptor; writing
            // ENABLE_NOTIFICATION_VALUE to it subscribes to notifications.
            BluetoothGattDescriptor descriptor = characteristic.getDescriptor(
                    UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));

            // A write is issued and the timer armed only when the descriptor exists; moving to the
            // next queue entry happens in onDescriptorWrite.
            if (descriptor != null) {
                descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                if (gatt.writeDescriptor(descriptor)) {
                    startTimeoutTimer();
                } else {
                    PocLogger.logTrace(TAG, "failed to write characteristic descriptor");
                }
            }
        }

        // Queues SSID then password and starts reading the first; the read callbacks pop each
        // entry and continue the chain. Without the service the session is rebuilt.
        private void readWifiCredentials(BluetoothGatt gatt) {
            PocLogger.logVerbose(TAG, "readWiFiCredentials");
            BluetoothGattService service = gatt.getService(wgv300BleCharacteristics.serviceUuid);
            if (service != null) {
                pendingCharacteristics.add(findCharacteristic(service, wgv300BleCharacteristics.wifiSsid));
                pendingCharacteristics.add(findCharacteristic(service, wgv300BleCharacteristics.wifiPassword));

                readNextPendingCharacteristic(gatt);
            } else {
                connectGatt();
            }
        }

        // Reads the queue head without removing it; removal happens in onCharacteristicRead once
        // the read succeeds.
        private void readNextPendingCharacteristic(BluetoothGatt gatt) {
            if (pendingCharacteristics.size() > 0) {
                readCharacteristic(gatt, pendingCharacteristics.get(0));
            } else {
                PocLogger.logVerbose(TAG, "readCharacteristics: no more characteristics to read");
            }
        }

        // Handles the notifications enabled earlier: pushNotification carries camera events and
        // connectionState carries hotspot changes.
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            String characteristicUuid = characteristic.getUuid().toString();
            PocLogger.logVerbose(TAG, "onCharacteristicChanged: " + characteristicUuid);
            // Java's UUID.toString yields lowercase hex, which matches the lowercase constants
            // used as case labels.
            switch (characteristicUuid) {
                case wgv300BleCharacteristics.pushNotification: {
                    // Byte 0 is the message type and byte 1 its value, both read as unsigned 0 to
                    // 255.
                    byte[] data = characteristic.getValue();
                    int messageType = Byte.toUnsignedInt(data[0]);
                    int pushNotification = Byte.toUnsignedInt(data[1]);

                    PocLogger.logVerbose(TAG, "Notification type: " + messageType);

                    // Only type 1 is acted on: value 0 reports not recording and any other value
                    // recording, e.g. bytes {1, 5} report recording; other types are only logged.
                    switch (messageType) {
                        case 1: {
                            PocLogger.logVerbose(TAG, "Recording state: " + pushNotification);
                            if (mEventListener != null) {
                                mEventListener.recordingStatusUpdated(
                                        (pushNotification != 0));
                                mEventListener.onTelemetryUpdateCompleted();
                            }
                            break;
                        }
                    }
                    break;
                }
                case wgv300BleCharacteristics.connectionState: {
                    // The first byte is sign-extended into the int state, so the values 0 to 2
                    // compare directly with the constants.
                    mHotspotState = characteristic.getValue()[0];

                    PocLogger.logVerbose(TAG, "hotspot state: " + mHotspotState);
                    switch (mHotspotState) {
                        // DISABLED drops the Wi-Fi link; PENDING and other values change nothing
                        // beyond the stored state.
                        case HOTSPOT_STATE_DISABLED: {
                            mWiFiHandler.disconnectFromHotspot();
                            break;
                        }
                        // This completes a turnOnHotspot(true) request: with credentials already
                        // stored it joins at once, otherwise they are read first.
                        case HOTSPOT_STATE_ENABLED: {
                            if (mWiFiHandler.isCredentialsAvailable()) {
                                mWiFiHandler.connectToHotspot(mBLEDevice.getAddress());
                            } else {
                                readWifiCredentials(gatt);
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }

        // Completion of reads issued by readCharacteristic: it stops the timeout, pops the queue
        // head on success and branches on which characteristic was read. Any non-zero status
        // rebuilds the session.
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            cancelTimer();
            String uuid = characteristic.getUuid().toString();
            PocLogger.logVerbose(TAG, "onCharacteristicRead: " + uuid + " status: " + status);

            if (status == 0) {
                // The initial hotspot-state read is not queued, so the queue can be empty here;
                // the size check avoids removing from an empty list.
                if (pendingCharacteristics.size() > 0) {
                    pendingCharacteristics.remove(0);
                }
                switch (uuid) {
                    case wgv300BleCharacteristics.connectionState: {
                        mHotspotState = characteristic.getValue()[0];
                        PocLogger.logVerbose(TAG, "hotspot state: " + mHotspotState);
                        switch (mHotspotState) {
                            case HOTSPOT_STATE_PENDING: {
                                // State not settled yet, read it again
                                readCharacteristic(gatt, characteristic);
                                break;
                            }
                            // Settled state: queue connectionState and pushNotification so both
                            // get notifications before the next step is chosen.
                            default: {
                                pendingCharacteristics.add(mHotspotStateCharacteristic);
                                pendingCharacteristics.add(mNotificationCharacteristic);
                                processPendingCharacteristics(gatt);
                                break;
                            }
                        }
                        break;
                    }
                    case wgv300BleCharacteristics.wifiSsid: {
                        // getStringValue(0) decodes the value from offset 0 as a string.
                        String wifiSsid = characteristic.getStringValue(0);
                        PocLogger.logVerbose(TAG, "wifiSsid: " + wifiSsid);
                        mWiFiHandler.setWifiSSID(wifiSsid);
                        // Both credential reads end the same way: once the Wi-Fi handler reports
                        // complete credentials and the hotspot is ENABLED it joins, otherwise the
                        // next queued read runs, and none remain after the password.
                        if (mWiFiHandler.isCredentialsAvailable() && (mHotspotState == HOTSPOT_STATE_ENABLED)) {
                            mWiFiHandler.connectToHotspot(mBLEDevice.getAddress());
                        } else {
                            readNextPendingCharacteristic(gatt);
                        }
                        break;
                    }
                    case wgv300BleCharacteristics.wifiPassword:
                        String wifiPasswd = characteristic.getStringValue(0);
                        PocLogger.logVerbose(TAG, "wifiPassword received");
                        mWiFiHandler.setWifiPasswd(wifiPasswd);
                        if (mWiFiHandler.isCredentialsAvailable() && (mHotspotState == HOTSPOT_STATE_ENABLED)) {
                            mWiFiHandler.connectToHotspot(mBLEDevice.getAddress());
                        } else {
                            readNextPendingCharacteristic(gatt);
                        }
                        break;
                }
            } else {
                connectGatt();
            }
        }

        // Reached after connectGatt and on link loss; on disconnect, status carries the reason
        // used below.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            PocLogger.logVerbose(TAG, "onConnectionStateChange: status:" + status + " newState:" + newState);
            // On connect the device link is reported and discovery starts; the chain continues in
            // onServicesDiscovered.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                PocLogger.logVerbose(TAG, "Connected to GATT server.");
                mExternalCameraConnectivityManager.deviceStatusChanged(
                        ExternalCamera.ConnectionState.CONNECTED);
                // Clear previous pending characteristics
                pendingCharacteristics.clear();

                // Discovery results arrive in onServicesDiscovered; no timeout is armed for this
                // step.
                if (gatt.discoverServices()) {
                    PocLogger.logVerbose(TAG, "Started services discovery");
                } else {
                    PocLogger.logVerbose(TAG, "Failed to start services discovery");
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // The timer is cancelled first so a late timeout cannot start a second reconnect
                // after this one.
                PocLogger.logVerbose(TAG, "Disconnected from GATT server.");
                cancelTimer();
                // Clear pending characteristics
                pendingCharacteristics.clear();

                switch (status) {
                    case 19:
                        // Connection terminated by the peer: reconnect GATT right away
                        connectGatt();
                        break;
                    // Any other status treats the camera as lost: Wi-Fi is dropped, GATT closed,
                    // DISCONNECTED reported and a new search started.
                    default:
                        mWiFiHandler.disconnectFromHotspot();
                        closeGatt();
                        mExternalCameraConnectivityManager.deviceStatusChanged(
                                ExternalCamera.ConnectionState.DISCONNECTED);
                        // scanForDevices clears mBLEDevice, so the new search may pick up a
                        // different camera.
                        scanForDevices();
                }
            }
        }

        // Advances the notification-enable queue: each successful descriptor write pops one entry
        // and processPendingCharacteristics handles the rest; a failed write only stops the timer.
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int statusCode) {
            super.onDescriptorWrite(gatt, descriptor, statusCode);
            cancelTimer();
            PocLogger.logVerbose(TAG, "onDescriptorWrite: " + descriptor.getUuid() +
                    " status: " + statusCode);

            if (statusCode == BluetoothGatt.GATT_SUCCESS) {
                if (pendingCharacteristics.size() > 0) {
                    pendingCharacteristics.remove(0);
                }

                // Notification enabled for this characteristic, continue with the next pending one
                processPendingCharacteristics(gatt);
            }
        }

        // Runs when discovery finishes; on success it caches the three characteristics and starts
        // the chain by reading the hotspot state.
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);

            PocLogger.logVerbose(TAG, "onServicesDiscovered: status: " + status);

            if (status == BluetoothGatt.GATT_SUCCESS) {
                UUID serviceUUID = wgv300BleCharacteristics.serviceUuid;
                BluetoothGattService service = gatt.getService(serviceUUID);

                if (service != null) {

                    // Reset Wi-Fi credentials
                    mWiFiHandler.resetCredentials();

                    // Characteristics are looked up per session because closeGatt nulls them; the
                    // connection-request one is used later by turnOnHotspot.
                    mHotspotStateCharacteristic = findCharacteristic(
                            service, wgv300BleCharacteristics.connectionState);
                    mConnectionRequestCharacteristic = findCharacteristic(
                            service, wgv300BleCharacteristics.connectionRequest);
                    mNotificationCharacteristic = findCharacteristic(
                            service, wgv300BleCharacteristics.pushNotification);

                    // Read hotspot state
                    readCharacteristic(gatt, mHotspotStateCharacteristic);
                } else {
                    PocLogger.logVerbose(TAG, "service " + serviceUUID + " not discovered");
                    // The service is missing from the result, so discovery is simply repeated.
                    gatt.discoverServices();
                }
            }
        }

        /**
         * Timer task implementation to reconnect to GATT server when any GATT request times
         * out for 20 seconds.
         */
        class gattRequestTimerTask extends TimerTask {
            @Override
            public void run() {
                // Runs on the Timer's own thread and rebuilds the GATT session from scratch
                // through connectGatt.
                connectGatt();
            }
        }

        // Each call creates a fresh Timer with one task firing after 20000 ms; cancelTimer in the
        // matching callback stops it.
        private void startTimeoutTimer() {
            mTimer = new Timer();
            mTimer.schedule(new gattRequestTimerTask(), BLUETOOTH_GATT_REQUEST_TIMEOUT);
        }
    };
    /**
     * Tracks adapter power: Bluetooth turning on restarts the search, turning off reports the
     * service as disconnected with reason BLUETOOTH_DISABLED.
     */
    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if ((action != null) && (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED))) {
                // A missing extra reads as STATE_OFF; intermediate states such as turning on or
                // off are ignored.
                int currentState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                PocLogger.logVerbose(TAG, "Bluetooth adapter state changed: " + currentState);
                switch (currentState) {
                    case BluetoothAdapter.STATE_ON: {
                        scanForDevices();
                        break;
                    }
                    case BluetoothAdapter.STATE_OFF: {
                        notifyBluetoothDisabled();
                        break;
                    }
                }
            }
        }
    };

    /**
     * The Wi-Fi handler shares the same connectivity manager; nothing starts until scanForDevices
     * is called.
     */
    public wgv300BleHandler(ExternalCameraConnectivityManager connectivityManager) {
        mExternalCameraConnectivityManager = connectivityManager;
        mWiFiHandler = new wgv300WifiHandler(connectivityManager);
        // getSystemService can return null on a device without Bluetooth; scanForDevices then only
        // registers the receiver.
        mBluetoothManager = (BluetoothManager) AppInitManager.appContext.
                getSystemService(Context.BLUETOOTH_SERVICE);
    }

    /**
     * After the first call mTimer is null, so repeated calls do nothing.
     */
    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Ends the GATT session and resets per-session state, so the next connection starts again from
     * reading the hotspot state; without an open session it does nothing.
     */
    private void closeGatt() {
        if (mBluetoothGatt != null) {
            PocLogger.logVerbose(TAG, "Close GATT");
            cancelTimer();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            mConnectionRequestCharacteristic = null;
            mHotspotStateCharacteristic = null;
            mNotificationCharacteristic = null;
            mHotspotState = HOTSPOT_STATE_DISABLED;
        }
    }


    /**
     * Closes the previous session first so only one GATT client exists, and needs mBLEDevice set.
     * autoConnect false makes a direct connection attempt, forced onto the LE transport; results
     * arrive in gattCallback.
     */
    private void connectGatt() {
        closeGatt();

        PocLogger.logVerbose(TAG, "Bond state: " + mBLEDevice.getBondState());

        mExternalCameraConnectivityManager.deviceStatusChanged(
                ExternalCamera.ConnectionState.CONNECTING);

        mBluetoothGatt = mBLEDevice.connectGatt(AppInitManager.appContext, false,
                gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * Stops scanning and closes GATT; only the public variant passes true to also unregister the
     * adapter receiver.
     */
    private void stopScanForDevices(boolean unregisterReceiver) {
        PocLogger.logVerbose(TAG, "stopScanForDevices");

        if (unregisterReceiver) {
            mIsBroadcastReceiverRegistered = false;
            DroidApiManager.getContext().unregisterReceiver(broadcastReceiver);
        }

        closeGatt();

        if (mBLEScanner != null) {
            // Batched results still held by the controller are delivered to leScanCallback before
            // the scan stops.
            mBLEScanner.flushPendingScanResults(leScanCallback);
            mBLEScanner.stopScan(leScanCallback);
        }
    }

    /**
     * Public entry point: registers the adapter-state receiver once, then looks for the camera, or
     * reports Bluetooth disabled when the adapter is off.
     */
    public void scanForDevices() {
        PocLogger.logVerbose(TAG, "scanForDevices");

        if (!mIsBroadcastReceiverRegistered) {
            mIsBroadcastReceiverRegistered = true;

            IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            DroidApiManager.getContext().registerReceiver(broadcastReceiver, filter);
        }

        if (mBluetoothManager != null) {
            BluetoothAdapter bluetoothAdapter = mBluetoothManager.getAdapter();
            if (bluetoothAdapter.isEnabled()) {
                // Cleared so that only this search decides which device is used.
                mBLEDevice = null;
                mExternalCameraConnectivityManager.serviceStatusChanged(
                        ExternalCamera.ConnectionState.CONNECTING);

                ParcelUuid wgv300ServiceUuid = new ParcelUuid(wgv300BleCharacteristics.serviceUuid);
                // Devices already connected over GATT are checked first; one whose reported UUIDs
                // include the service UUID is used directly and no scan runs.
                List<BluetoothDevice> devices = mBluetoothManager.getConnectedDevices(
                        BluetoothProfile.GATT);
                if (devices.size() > 0) {
                    for (BluetoothDevice device : devices) {
                        ParcelUuid[] deviceUuids = device.getUuids();
                        if (deviceUuids != null && Arrays.asList(deviceUuids).contains(wgv300ServiceUuid)) {
                            PocLogger.logVerbose(TAG, "Found connected device: " + device.getName());
                            mBLEDevice = device;
                            break;
                        }
                        // Logged for each connected device that does not match before the loop
                        // moves on.
                        PocLogger.logTrace(TAG, "Failed to get supported UUIDs of paired device");
                    }
                }

                if (mBLEDevice != null) {
                    PocLogger.logVerbose(TAG, "Device already paired so connect GATT");
                    mExternalCameraConnectivityManager.serviceStatusChanged(
                            ExternalCamera.ConnectionState.CONNECTED);
                    connectGatt();
                } else {
                    if (mBLEScanner == null) {
                        // get a reference to the BluetoothLeScanner once for scanning multiple times
                        mBLEScanner = bluetoothAdapter.getBluetoothLeScanner();
                    }

                    PocLogger.logVerbose(TAG, "Device is not found so start scan");
                    List<ScanFilter> scanFilters = new ArrayList<>();
                    // The filter limits results to advertisers of the service UUID; low-latency
                    // mode trades power for faster discovery.
                    scanFilters.add(new ScanFilter.Builder().setServiceUuid(wgv300ServiceUuid).build());

                    ScanSettings settings = new ScanSettings.Builder()
                            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();

                    mBLEScanner.startScan(scanFilters, settings, leScanCallback);
                }
            } else {
                PocLogger.logTrace(TAG, "bluetooth is not enabled");
                notifyBluetoothDisabled();
            }
        }
    }

    /**
     * Asks the camera to change its hotspot by writing 0x01 (on) or 0x00 (off) to the
     * connection-request characteristic unless the stored state already matches. E.g. ENABLED with
     * turnOn true joins Wi-Fi directly; PENDING with turnOn false still writes 0x00.
     */
    public void turnOnHotspot(boolean turnOn) {
        PocLogger.logVerbose(TAG, "turnOnHotspot: " + turnOn);
        if ((mHotspotState == HOTSPOT_STATE_ENABLED) && (turnOn)) {
            PocLogger.logVerbose(TAG, "Hotspot already turned on");
            mWiFiHandler.connectToHotspot(mBLEDevice.getAddress());
        } else if ((mHotspotState == HOTSPOT_STATE_DISABLED) && (!turnOn)) {
            PocLogger.logVerbose(TAG, "Hotspot already turned off");
            mWiFiHandler.disconnectFromHotspot();
        } else {

            // Null when no session is set up, since closeGatt clears it; then only a log line is
            // written and no timer is armed.
            if (mConnectionRequestCharacteristic != null) {
                byte[] connectionRequest = turnOn ? new byte[]{0x01} : new byte[]{0x00};

                mConnectionRequestCharacteristic.setValue(connectionRequest);
                if (mBluetoothGatt.writeCharacteristic(mConnectionRequestCharacteristic)) {
                    PocLogger.logVerbose(TAG, "Hotspot state characteristic written");
                } else {
                    PocLogger.logDebug(TAG, "Failed to write hotspot state characteristic");
                }
            } else {
                PocLogger.logDebug(TAG, "Hotspot state characteristic not found");
            }
        }
    }

    /**
     * Full stop: also unregisters the adapter receiver, so Bluetooth changes no longer restart
     * scanning.
     */
    public void stopScanForDevices() {
        stopScanForDevices(true);
    }

    /**
     * Used when the adapter is off at scan time or turns off while running.
     */
    private void notifyBluetoothDisabled() {
        mExternalCameraConnectivityManager.serviceStatusChanged(
                ExternalCamera.ConnectionState.DISCONNECTED,
                ExternalCamera.Reason.BLUETOOTH_DISABLED);
    }

    /**
     * The listener receives recording state from push notifications; while it is null those events
     * are only logged.
     */
    public void setWgv300EventListener(wgv300EventListener eventListener) {
        mEventListener = eventListener;
    }
}
