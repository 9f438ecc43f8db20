/*
 * Handles a cancelled Wi-Fi-off dialog, such as one closed with the back key, by logging it and
 * cancelling the camera's pending video call.
 */
package com.fenmezo.mcvideo.wgv300;

import android.content.DialogInterface;

import obfuscated.PocLogger;

public class CancelListener implements DialogInterface.OnCancelListener {

    public final WifiDisabledDialogTask task;

    public CancelListener(WifiDisabledDialogTask task) {
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PocLogger.logVerbose("wgv300", "onCancel");
        task.camera.cancelVideoCall();
    }
}
