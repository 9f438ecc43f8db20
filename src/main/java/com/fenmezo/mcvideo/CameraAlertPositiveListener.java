/*
 * Handles the accept button of the camera-disconnected dialog. It checks the camera's connection
 * again when clicked, so a camera that reconnected while the dialog was open is used instead of
 * the phone's camera.
 */
package com.fenmezo.mcvideo;

import android.content.DialogInterface;

public class CameraAlertPositiveListener implements DialogInterface.OnClickListener {

    public final CameraDisconnectedAlertTask task;

    public CameraAlertPositiveListener(CameraDisconnectedAlertTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (task.camera.getConnectionState() == ExternalCamera.ConnectionState.CONNECTED) {
            task.camera.initiateVideoCallUsingExternalCamera(task.callback);
        } else {
            task.camera.initiateVideoCallUsingInternalCamera(task.callback, false);
        }
    }
}
