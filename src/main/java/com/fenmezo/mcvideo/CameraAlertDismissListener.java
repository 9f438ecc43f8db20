/*
 * Clears the camera's stored disconnected-alert dialog once that dialog is dismissed.
 */
package com.fenmezo.mcvideo;

import android.content.DialogInterface;

public class CameraAlertDismissListener implements DialogInterface.OnDismissListener {

    public final CameraDisconnectedAlertTask task;
    public CameraAlertDismissListener(CameraDisconnectedAlertTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Android also runs dismiss listeners after a cancel, so this clearing happens on both
        // paths.
        task.camera.cameraDisconnectedAlertDialog = null;
    }
}
