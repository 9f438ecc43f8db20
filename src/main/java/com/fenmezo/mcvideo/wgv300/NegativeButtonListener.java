/*
 * Handles the dialog's "No" button by cancelling the pending video call, with the reason picked
 * from the current Wi-Fi state.
 */
package com.fenmezo.mcvideo.wgv300;

import android.content.DialogInterface;

public class NegativeButtonListener implements DialogInterface.OnClickListener {

    public final WifiDisabledDialogTask task;

    public NegativeButtonListener(WifiDisabledDialogTask task) {
        this.task = task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        task.camera.cancelVideoCall();
    }
}
