/*
 * Cleans up when the Wi-Fi-off dialog closes by any route.
 */
package com.fenmezo.mcvideo.wgv300;

import android.content.DialogInterface;

import obfuscated.DroidApiManager;
import obfuscated.PocLogger;

public class DismissListener implements DialogInterface.OnDismissListener {

    public final WifiDisabledDialogTask task;

    public DismissListener(WifiDisabledDialogTask task) {
        this.task = task;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        PocLogger.logVerbose("wgv300", "onDismiss");
        // Clearing the shared reference tells dismissPendingVideoCall and the Wi-Fi receiver that
        // no dialog is up.
        task.camera.wifiDisabledAlertDialog = null;

        // Pairs with the registration in WifiDisabledDialogTask.run; the receiver is registered
        // only while the dialog exists.
        DroidApiManager.getContext().unregisterReceiver(task.camera.broadcastReceiver);
    }
}
