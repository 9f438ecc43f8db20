/*
 * Attaches the "Enable Wi-Fi" handler once the dialog is on screen.
 */
package com.fenmezo.mcvideo.wgv300;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Button;

public class ShowListener implements DialogInterface.OnShowListener {

    public final WifiDisabledDialogTask task;

    public ShowListener(WifiDisabledDialogTask task) {
        this.task = task;
    }

    @Override
    public void onShow(DialogInterface dialog) {

        // An AlertDialog's buttons exist only after it is shown. Replacing the view's click
        // listener keeps the dialog open when this button is pressed.
        Button button = task.camera.wifiDisabledAlertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);

        button.setOnClickListener(new SettingsButtonListener(ShowListener.this));
    }
}
