/*
 * Builds and shows the Wi-Fi-off dialog on the UI thread, storing it on the camera. All of its
 * listeners share this task, so they reach the camera and the caller's retry consumer through it.
 */
package com.fenmezo.mcvideo.wgv300;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import java.util.function.Consumer;

import obfuscated.DroidApiManager;

public class WifiDisabledDialogTask implements Runnable {

    public final wgv300 camera;

    public final Consumer consumer;

    public WifiDisabledDialogTask(wgv300 camera, Consumer consumer) {
        this.camera = camera;
        this.consumer = consumer;
    }

    @Override
    public void run() {

        IntentFilter intentFilter = new IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION);

        // The receiver is registered here and unregistered by DismissListener, so it lives exactly
        // as long as the dialog.
        DroidApiManager.getContext().registerReceiver(camera.broadcastReceiver, intentFilter);

        // The dialog is built on the activity the caller checked is live.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DroidApiManager.getInstance().getActivity());

        // The neutral button gets no listener here; ShowListener installs one after show, so
        // pressing it opens settings without dismissing the dialog.
        alertDialogBuilder
                .setMessage("Wi-Fi is turned off. Do you want to use the phone's camera?")
                .setPositiveButton("Yes", new PositiveButtonListener(WifiDisabledDialogTask.this))
                .setNeutralButton("Enable Wi-Fi", null)
                .setNegativeButton("No", new NegativeButtonListener(WifiDisabledDialogTask.this))
                .setOnDismissListener(new DismissListener(WifiDisabledDialogTask.this))
                .setOnCancelListener(new CancelListener(WifiDisabledDialogTask.this));

        // Create the AlertDialog object and show it
        camera.wifiDisabledAlertDialog = alertDialogBuilder.create();

        // The dialog is stored on the camera before show, because ShowListener and the broadcast
        // receiver both read it from there.
        camera.wifiDisabledAlertDialog.setOnShowListener(new ShowListener(WifiDisabledDialogTask.this));

        camera.wifiDisabledAlertDialog.show();
    }
}
