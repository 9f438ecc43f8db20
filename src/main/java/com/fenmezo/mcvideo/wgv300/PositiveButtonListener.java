/*
 * Handles "Yes" on the Wi-Fi-off dialog by choosing how the call proceeds from the Wi-Fi and
 * camera states at the moment of the click.
 */
package com.fenmezo.mcvideo.wgv300;

import android.content.DialogInterface;

import com.fenmezo.mcvideo.ExternalCamera;

public class PositiveButtonListener implements DialogInterface.OnClickListener {

    public final WifiDisabledDialogTask task;

    public PositiveButtonListener(WifiDisabledDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Wi-Fi may have come on while the dialog was open. A connected camera then gets the
        // external call; otherwise the phone camera is used with true, and with false when Wi-Fi
        // is still off.
        if (wgv300WifiHandler.isWiFiEnabled()) {
            if (task.camera.getConnectionState() == ExternalCamera.ConnectionState.CONNECTED) {
                task.camera.startExternalCameraCall(task.consumer);
            }
            else {
                task.camera.initiateVideoCallUsingInternalCamera(task.consumer,true);
            }
        }
        else {
            task.camera.initiateVideoCallUsingInternalCamera(task.consumer,false);
        }
    }
}
