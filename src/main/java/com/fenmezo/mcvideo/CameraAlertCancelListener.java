/*
 * Ends the video call through the task's camera whenever the dialog this listener is attached to
 * is cancelled.
 */
package com.fenmezo.mcvideo;

import android.content.DialogInterface;

public class CameraAlertCancelListener implements DialogInterface.OnCancelListener {

    public final CameraDisconnectedAlertTask task;
    public CameraAlertCancelListener(CameraDisconnectedAlertTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        task.camera.cancelVideoCall();
    }
}
