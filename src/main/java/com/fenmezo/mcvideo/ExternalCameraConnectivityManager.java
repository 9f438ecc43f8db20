/*
 * Tracks four connection states of an external body camera (device, network, stream and service)
 * as status callbacks arrive. It turns each transition into an action on the camera: reconnecting,
 * restarting the live stream, cancelling or ending the call, or switching to the phone's camera.
 * The network, service and stream handlers ignore a repeat of the current state, and every state
 * goes through a setter that notifies the camera only on change. Two 10-second timers run on one
 * scheduler thread: one waits for a network reconnection and, if it fires, asks whether to fall
 * back to the phone's camera; the other warns when the device is not seen after the service
 * connects. Dialogs and toasts are posted to the UI thread, and the running flag and the stored
 * call-acceptor thread decide what happens when the network comes up or drops.
 */
package com.fenmezo.mcvideo;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.DialogInterface;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import obfuscated.APIAgent;
import obfuscated.AppInitManager;
import obfuscated.AppState;
import obfuscated.DisconnectReason;
import obfuscated.DroidApiManager;
import obfuscated.PocLogger;
import obfuscated.UIController;
import obfuscated.UiThread;
import obfuscated.VideoCallHandler;

public class ExternalCameraConnectivityManager {
    private static final String TAG = "ExternalCameraConnectivityManager";
    /**
     * Toast codes passed through showToast unchanged: 1011 after a drop, 1012 when the device is
     * not seen 10 seconds after the service connects, and 1013 when the device then connects.
     */
    private static final int BWC_DISCONNECTED = 1011;
    private static final int BWC_NOT_DETECTED = 1012;
    private static final int BWC_READY = 1013;

    /**
     * One thread runs both timeout tasks, so they never overlap; any UI work they do is posted on
     * to the activity's UI thread.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    private final ExternalCamera camera;
    /**
     * Pending "not detected" toast, scheduled when the service connects and cancelled by
     * deviceStatusChanged. It is not cleared when the toast fires, so a later device connection
     * still shows the ready toast.
     */
    private ScheduledFuture<?> deviceConnectionFuture;
    /**
     * Non-null while a reconnection attempt is waiting; connectNetwork uses it to avoid a second
     * attempt, and its task shows the fallback dialog after 10 seconds.
     */
    private ScheduledFuture<?> networkConnectionFuture;
    private AlertDialog cameraDisconnectedAlertDialog;

    /**
     * Started on the next network CONNECTED and then dropped, so the same Thread object is never
     * started twice, which Java would reject.
     */
    private Thread callAcceptor;
    /**
     * Gates stream restarts and reconnection when a connected call loses its network or stream.
     */
    private boolean isRunning;

    /**
     * Every channel starts DISCONNECTED, so a first DISCONNECTED report counts as no change and
     * triggers nothing.
     */
    private ExternalCamera.ConnectionState mConnectionState = ExternalCamera.ConnectionState.DISCONNECTED;
    private ExternalCamera.ConnectionState mNetworkState = ExternalCamera.ConnectionState.DISCONNECTED;
    private ExternalCamera.ConnectionState mStreamState = ExternalCamera.ConnectionState.DISCONNECTED;
    private ExternalCamera.ConnectionState mServiceState = ExternalCamera.ConnectionState.DISCONNECTED;

    public ExternalCameraConnectivityManager(ExternalCamera camera) {
        this.camera = camera;
    }

    /**
     * Cancels a pending reconnection timeout, interrupting its task if it is running, and only
     * then closes the fallback dialog; with no pending timeout it does nothing, so an open dialog
     * stays up.
     */
    private void clearNetworkConnectionFuture() {
        if (networkConnectionFuture != null) {
            networkConnectionFuture.cancel(true);
            networkConnectionFuture = null;
            dismissCameraDisconnectedAlertDialog();
        }
    }

    /**
     * Synchronized so two callers cannot both see a null future and start parallel attempts. The
     * timeout is scheduled before the camera is asked to connect, so a CONNECTED report that
     * arrives during camera.connectNetwork still finds and cancels it. wasConnected only picks the
     * dialog wording: true after a drop, false for a first connection.
     */
    private synchronized void connectNetwork(final boolean wasConnected) {
        if (networkConnectionFuture == null) {
            PocLogger.logVerbose(TAG, "network connection initiated");
            networkConnectionFuture = executor.schedule(new Runnable() {
                @Override
                public void run() {
                    PocLogger.logVerbose(TAG, "network connection failed");
                    showCameraDisconnectedAlertDialog(wasConnected);
                }
            }, 10, TimeUnit.SECONDS);
            // Goes through the public handler so that CONNECTING is recorded and the camera is
            // notified; that handler has no CONNECTING branch, so nothing else runs.
            networkStatusChanged(ExternalCamera.ConnectionState.CONNECTING);
            camera.connectNetwork(true);
        } else {
            PocLogger.logVerbose(TAG, "network reconnection already started");
        }
    }

    private void dismissBluetoothDisabledDialog() {
        if (bluetoothDisabledAlertDialog != null) {
            bluetoothDisabledAlertDialog.dismiss();
            bluetoothDisabledAlertDialog = null;
        }
    }

    /**
     * The field is read on the UI thread, where it is also set and cleared; if the activity is
     * gone or finishing, nothing is posted.
     */
    private void dismissCameraDisconnectedAlertDialog() {
        final Activity activity = APIAgent.getInstance().getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismissing fires the dialog's dismiss listener, which nulls the field.
                if (cameraDisconnectedAlertDialog != null) cameraDisconnectedAlertDialog.dismiss();
            }
        });
    }

    /**
     * Notifies the camera only when the value differs, so repeated reports give a single callback.
     */
    private void setConnectionState(ExternalCamera.ConnectionState state) {
        if (mConnectionState != state) {
            PocLogger.logVerbose(TAG, "setConnectionState: " + state);
            mConnectionState = state;
            camera.onConnectionStateChanged(state);
        }
    }

    private void setNetworkState(ExternalCamera.ConnectionState state) {
        if (mNetworkState != state) {
            PocLogger.logVerbose(TAG, "setNetworkState: " + state);
            mNetworkState = state;
            camera.onNetworkStateChanged(state);
        }
    }

    private void setServiceState(ExternalCamera.ConnectionState state) {
        if (mServiceState != state) {
            PocLogger.logVerbose(TAG, "setServiceState: " + state);
            mServiceState = state;
            camera.onServiceStateChanged(state);
        }
    }

    /**
     * Unlike the other setters, it logs before the comparison, so unchanged stream reports are
     * still logged but not forwarded.
     */
    private void setStreamState(ExternalCamera.ConnectionState state) {
        PocLogger.logVerbose(TAG, "setStreamState: " + state);
        if (mStreamState != state) {
            mStreamState = state;
            camera.onStreamStateChanged(state);
        }
    }

    /**
     * Set when the Bluetooth prompt is shown and nulled by the prompt's dismiss listener, so it is
     * non-null only while the prompt is on screen.
     */
    AlertDialog bluetoothDisabledAlertDialog;

    private void showBluetoothDisabledDialog() {
        final Activity activity = APIAgent.getInstance().getActivity();
        if (activity == null || activity.isFinishing()) {
            PocLogger.logVerbose(TAG, "Activity not available");
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(DroidApiManager.getInstance().getActivity());
                // Either button closes the dialog, but only Yes acts, by asking the adapter to
                // turn Bluetooth on.
                builder.setMessage("Bluetooth is turned off. Do you want to enable?")
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                enableBluetooth();
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                            }
                        })
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                bluetoothDisabledAlertDialog = null;
                            }
                        });
                bluetoothDisabledAlertDialog = builder.create();
                bluetoothDisabledAlertDialog.show();
            }

            // Helper on the Runnable itself, reached only from the Yes button.
            private void enableBluetooth() {
                BluetoothManager btManager = (BluetoothManager) AppInitManager.appContext.getSystemService(Context.BLUETOOTH_SERVICE);
                BluetoothAdapter btAdapter = btManager.getAdapter();
                btAdapter.enable();
            }
        });
    }

    /**
     * Runs on the scheduler thread when a reconnection timeout fires. Without a usable activity no
     * question can be asked, so the call is ended at once, after the pending call acceptor is
     * dropped so it cannot start later.
     */
    private void showCameraDisconnectedAlertDialog(boolean wasConnected) {
        final String message = wasConnected ?
                "Body camera disconnected. Do you want to use the phone's camera?" :
                "Cannot connect to body camera. Do you want to use the phone's camera?";

        final Activity activity = APIAgent.getInstance().getActivity();
        if (activity == null || activity.isFinishing()) {
            PocLogger.logVerbose(TAG, "Activity not available, will end call");
            setCallAcceptor(null);
            camera.endVideoCall();
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(DroidApiManager.getInstance().getActivity());
                builder.setMessage(message)
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Moves the live call to the phone's camera, casting the call id
                                // to int, and records INTERNAL as the default camera.
                                VideoCallHandler.getInstance().switchCamera((int)camera.getCallId());
                                camera.setDefaultCamera(ExternalCamera.DefaultCamera.INTERNAL);
                            }
                        })
                        .setNegativeButton("No", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // Drops the call acceptor before ending the call, so a later
                                // network CONNECTED cannot start it.
                                setCallAcceptor(null);
                                camera.endVideoCall();
                            }
                        })
                        .setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                cameraDisconnectedAlertDialog = null;
                            }
                        });
                cameraDisconnectedAlertDialog = builder.create();
                cameraDisconnectedAlertDialog.show();
            }
        });
    }

    /**
     * Does nothing while toasts are disabled in AppState; otherwise it posts the code to the
     * settings state's toast on the UI thread.
     */
    private void showToast(final int messageCode) {
        if (AppState.toastsEnabled) {
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    UIController.getInstance().getSettingsState().showToast(messageCode);
                }
            });
        }
    }

    /**
     * Records the device state on every call, and only CONNECTED triggers more. The ready toast
     * appears only if a "not detected" timer was pending from a service connection, while the
     * external camera becomes the default on every device connection.
     */
    public void deviceStatusChanged(ExternalCamera.ConnectionState state) {
        PocLogger.logVerbose(TAG, "deviceStatusChanged: " + state);
        setConnectionState(state);

        switch (state) {
            case CONNECTED:
                if (deviceConnectionFuture != null) {
                    deviceConnectionFuture.cancel(true);
                    deviceConnectionFuture = null;
                    showToast(BWC_READY);
                }
                camera.setDefaultCamera(ExternalCamera.DefaultCamera.EXTERNAL);
                break;
        }
    }

    public void networkStatusChanged(ExternalCamera.ConnectionState state) {
        networkStatusChanged(state, ExternalCamera.Reason.UNKNOWN);
    }

    public void serviceStatusChanged(ExternalCamera.ConnectionState state) {
        serviceStatusChanged(state, ExternalCamera.Reason.UNKNOWN);
    }

    /**
     * true clears the stored timeout reference before calling connectNetwork, so a new attempt
     * with the "cannot connect" wording starts even if one is pending. false cancels the timeout,
     * disconnects the camera's network and marks the stream DISCONNECTED locally.
     */
    public void setNetworkConnected(boolean connectNetwork) {
        PocLogger.logVerbose(TAG, "setNetworkConnected: " + connectNetwork);
        if (connectNetwork) {
            networkConnectionFuture = null;
            connectNetwork(false);
        } else {
            clearNetworkConnectionFuture();
            camera.connectNetwork(false);
            setStreamState(ExternalCamera.ConnectionState.DISCONNECTED);
        }
    }

    public void streamStatusChanged(ExternalCamera.ConnectionState state) {
        streamStatusChanged(state, ExternalCamera.Reason.UNKNOWN);
    }

    /**
     * Repeats return early, so each branch runs once per transition.
     */
    public void networkStatusChanged(ExternalCamera.ConnectionState state, ExternalCamera.Reason reason) {
        if (state == getNetworkState()) {
            return;
        }
        PocLogger.logVerbose(TAG, "networkStatusChanged: " + state);
        setNetworkState(state);
        switch (state) {
            case CONNECTED:
                // Ends the reconnection timeout and closes the fallback dialog, starts any waiting
                // call acceptor, and restarts the stream only when the call is connected, the
                // stream is down and the manager is running.
                clearNetworkConnectionFuture();
                if (callAcceptor != null) {
                    callAcceptor.start();
                    setCallAcceptor(null);
                }
                if (camera.getCallState() == ExternalCamera.CallState.CONNECTED &&
                        getStreamState() == ExternalCamera.ConnectionState.DISCONNECTED
                        && isRunning) {
                    camera.startLiveStream();
                }
                break;
            case DISCONNECTED:
                clearNetworkConnectionFuture();
                // Reacts only for a call that is connected while running, or one still being set
                // up. Example: reason WIFI_DISABLED cancels the call with the Wi-Fi reason and
                // ends it; WIFI_UNAVAILABLE cancels it as camera unavailable; any other reason
                // keeps the call and starts a 10-second reconnection attempt with the
                // "disconnected" wording.
                if (((camera.getCallState() == ExternalCamera.CallState.CONNECTED) && isRunning)
                        || (camera.getCallState() == ExternalCamera.CallState.INITIATED)) {
                    if (reason == ExternalCamera.Reason.WIFI_DISABLED){
                        PocLogger.logVerbose(TAG, "WiFi Disabled");
                        camera.cancelVideoCall(DisconnectReason.DISCONNECT_REASON_WIFI_DISABLED);
                        camera.endVideoCall();
                    }
                    // WiFi Unavailable - Camera Unavailable
                    else if (reason == ExternalCamera.Reason.WIFI_UNAVAILABLE ){
                        camera.cancelVideoCall(DisconnectReason.DISCONNECT_REASON_CAMRERA_UNAVAILABLE);
                        camera.endVideoCall();
                    }else {
                        showToast(BWC_DISCONNECTED);
                        connectNetwork(true);
                    }
                }
                break;
        }
    }

    /**
     * CONNECTING and CONNECTED close any Bluetooth prompt, and CONNECTED also starts the 10-second
     * "not detected" timer, replacing the reference to any earlier one. DISCONNECTED always shows
     * a toast, and offers to enable Bluetooth only when the reason says it is off.
     */
    public void serviceStatusChanged(ExternalCamera.ConnectionState state, ExternalCamera.Reason reason) {
        if (state == getServiceState()) {
            return;
        }
        PocLogger.logVerbose(TAG, "serviceStatusChanged: " + state);
        setServiceState(state);
        switch (state) {
            case CONNECTING:
                dismissBluetoothDisabledDialog();
                break;
            case CONNECTED:
                dismissBluetoothDisabledDialog();
                deviceConnectionFuture = executor.schedule(new Runnable() {
                    @Override
                    public void run() {
                        showToast(BWC_NOT_DETECTED);
                    }
                }, 10, TimeUnit.SECONDS);
                break;
            case DISCONNECTED:
                showToast(BWC_DISCONNECTED);
                if (reason == ExternalCamera.Reason.BLUETOOTH_DISABLED) {
                    showBluetoothDisabledDialog();
                }
                break;
        }
    }

    public void streamStatusChanged(ExternalCamera.ConnectionState state, ExternalCamera.Reason reason) {
        if (state == getStreamState()) {
            return;
        }
        PocLogger.logVerbose(TAG, "streamStatusChanged: " + state);
        setStreamState(state);

        switch (state) {
            case CONNECTED:
                // A working stream counts as a completed reconnection, so the timeout is cancelled
                // and the fallback dialog closed.
                clearNetworkConnectionFuture();
                break;
            case DISCONNECTED:
                // Recovery is tried only for a connected call while running, and not when Wi-Fi
                // was turned off. With the network still up only the stream is restarted;
                // otherwise a full network reconnection with its timeout begins.
                if (camera.getCallState() == ExternalCamera.CallState.CONNECTED && isRunning && !(reason == ExternalCamera.Reason.WIFI_DISABLED)) {
                    PocLogger.logVerbose(TAG, "trying to restore connection");
                    if (getNetworkState() == ExternalCamera.ConnectionState.CONNECTED) {
                        camera.startLiveStream();
                    } else {
                        showToast(BWC_DISCONNECTED);
                        connectNetwork(true);
                    }
                }
                break;
        }
    }

    public final ExternalCamera.ConnectionState getConnectionState() {
        return mConnectionState;
    }

    public final ExternalCamera.ConnectionState getNetworkState() {
        return mNetworkState;
    }

    public final ExternalCamera.ConnectionState getServiceState() {
        return mServiceState;
    }

    public final ExternalCamera.ConnectionState getStreamState() {
        return mStreamState;
    }

    /**
     * Stored, not started: networkStatusChanged starts it on the next CONNECTED, and passing null
     * cancels that.
     */
    public void setCallAcceptor(Thread callAcceptor) {
        this.callAcceptor = callAcceptor;
    }

    public void setRunning(boolean running) {
        isRunning = running;
    }
}
