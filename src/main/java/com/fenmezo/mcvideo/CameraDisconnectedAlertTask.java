/*
 * Runnable that ExternalCamera posts to the UI thread to build and show the camera-disconnected
 * dialog. It holds the camera and the caller's callback so that the button, dismiss and cancel
 * listeners can reach both.
 */
package com.fenmezo.mcvideo;

import android.app.AlertDialog;

import java.util.function.Consumer;

import obfuscated.DroidApiManager;

public class CameraDisconnectedAlertTask implements Runnable {

    public final ExternalCamera camera;
    public final Consumer<Boolean> callback;
    public CameraDisconnectedAlertTask(ExternalCamera camera, Consumer<Boolean> callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public void run() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(DroidApiManager.getInstance().getActivity());
        alertDialogBuilder.setMessage(camera.cameraDisconnectedAlertDialogMessage)
                .setPositiveButton("Yes", new CameraAlertPositiveListener(this))
                .setNegativeButton("No", new CameraAlertNegativeListener(this))
                .setOnDismissListener(new CameraAlertDismissListener(this))
                .setOnCancelListener(new CameraAlertCancelListener(this));
        // The dialog is stored on the camera before it is shown, so later connection changes can
        // rewrite its message and dismissPendingVideoCall can close it.
        camera.cameraDisconnectedAlertDialog = alertDialogBuilder.create();
        camera.cameraDisconnectedAlertDialog.show();
    }
}
