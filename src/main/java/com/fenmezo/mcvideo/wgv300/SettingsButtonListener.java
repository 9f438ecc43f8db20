/*
 * Opens the system internet-connectivity settings panel when the dialog's "Enable Wi-Fi" button is
 * pressed, using the current activity if it is live.
 */
package com.fenmezo.mcvideo.wgv300;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import obfuscated.APIAgent;

public class SettingsButtonListener implements View.OnClickListener {

    public final ShowListener showListener;

    public SettingsButtonListener(ShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View v) {
        Activity activity = APIAgent.getInstance().getActivity();

        // A missing or finishing activity makes the click do nothing.
        if (activity != null && !activity.isFinishing()) {

            Intent panelIntent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);

            activity.startActivityForResult(panelIntent, 0);
        }
    }
}
