/*
 * Cancels the pending video call through the task's camera when the user declines the
 * camera-disconnected dialog.
 */
package com.fenmezo.mcvideo;

import android.content.DialogInterface;

public class CameraAlertNegativeListener implements DialogInterface.OnClickListener {

    public final CameraDisconnectedAlertTask task;
    public CameraAlertNegativeListener(CameraDisconnectedAlertTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.camera.cancelVideoCall();
    }
}
