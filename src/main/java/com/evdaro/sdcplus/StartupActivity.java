package com.evdaro.sdcplus;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.fenmezo.platform.LcmsDeviceSpecificConfiguration;

import org.apache.cordova.CordovaActivity;

import obfuscated.AppComponents;
import obfuscated.CallEndManager;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.EngOptionManager;
import obfuscated.ExitReason;
import obfuscated.PocLogger;

/**
 * The launcher activity. Cordova reads res/xml/config.xml in onCreate, creates the plugins it
 * lists and sets launchUrl from its content tag; this activity then loads that page.
 */
public class StartupActivity extends CordovaActivity {

    public static final String TAG = "com.evdaro.sdcplus.StartupActivity";

    /** Screen and sub-display state go to AppComponents.handleScreenEvent while the activity lives. */
    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            AppComponents.getInstance().handleScreenEvent(intent, context, null);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppComponents components = AppComponents.getInstance();
        components.installCrashHandler(this, getApplicationContext());
        components.checkActivityRestarted();
        components.onAppCreate(getApplication(), this);
        components.handleMoveToBackground(getIntent(), this);
        components.handleMissionLockerIntent(getIntent());
        // enable Cordova apps to be started in the background
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.getBoolean("cdvStartInBackground", false)) {
            moveTaskToBack(true);
        }
        // Set by <content src="index.html" /> in config.xml
        loadUrl(launchUrl);
        components.setWebView((WebView) appView.getView());
        components.taskOnCreate();
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        for (String action : new String[] {Intent.ACTION_SCREEN_ON, Intent.ACTION_USER_PRESENT,
                "com.kyocera.android.intent.action.SUB_SCREEN_OFF", "com.kyocera.android.intent.action.SUB_SCREEN_ON",
                "com.fenmezo.intent.action.SUB_SCREEN_OFF", "com.fenmezo.intent.action.SUB_SCREEN_ON", "jp.kyocera.sublcd.SCREEN_STATE"}) {
            screenFilter.addAction(action);
        }
        registerReceiver(screenReceiver, screenFilter);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        AppComponents.getInstance().handleMoveToBackground(intent, this);
        AppComponents.getInstance().handleMissionLockerIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppComponents.getInstance().onResumeActions();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppComponents.getInstance().startPauseResumeTimer();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        AppComponents.getInstance().releaseActivity();
        super.onDestroy();
    }

    /**
     * The device's PTT key (the configured key code) asks for and releases the floor; on devices
     * without a touch screen every key also goes to the soft-key handling.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == LcmsDeviceSpecificConfiguration.getInstance().getPtt_kc()
                && CallEndManager.getInstance().handleKeyEvent(event, AppComponents.getInstance().isDeviceLocked())) {
            return true;
        }
        if (!DeviceSpecificConfiguration.isTouchScreenSupported()) {
            AppComponents.getInstance().handleNonTouchKeyEvent(event);
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Closes the app for the given reason: the activity finishes and the process is left to the
     * platform.
     */
    public void requestExit(final ExitReason reason) {
        PocLogger.logInfo(TAG, "requestExit: " + reason);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishAffinity();
            }
        });
    }

    /**
     * Asks the user whether the config files on the SD card should replace the app's own; on yes
     * the copy runs in the background.
     */
    public void showCopyConfigDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(StartupActivity.this)
                        .setTitle(R.string.copy_config_title)
                        .setMessage(R.string.copy_config_message)
                        .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                boolean copied = EngOptionManager.getInstance().copyCfgFileFromSdcard();
                                PocLogger.logInfo(TAG, "showCopyConfigDialog: copy started " + copied);
                            }
                        })
                        .setNegativeButton(android.R.string.no, null)
                        .show();
            }
        });
    }
}
