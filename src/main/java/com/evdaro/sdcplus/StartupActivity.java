package com.evdaro.sdcplus;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.fenmezo.platform.LcmsDeviceSpecificConfiguration;

import org.apache.cordova.CordovaActivity;

import obfuscated.AppComponents;
import obfuscated.AppListener;
import obfuscated.AppState;
import obfuscated.CallEndManager;
import obfuscated.DeviceSpecificConfiguration;
import obfuscated.EngOptionManager;
import obfuscated.ExitReason;
import obfuscated.LifecyclePlugin;
import obfuscated.PocLogger;
import obfuscated.PocMisc;
import obfuscated.PttContentType;
import obfuscated.VideoCallHandler;
import obfuscated.VideoWindowType;

/**
 * The launcher activity. Cordova reads res/xml/config.xml in onCreate, creates the plugins it
 * lists and sets launchUrl from its content tag; this activity then loads that page. It is the UI
 * host the program calls (AppListener): it brings the app's task to the front and holds the video
 * windows in an overlay container over the page; isResumed is the activity's own.
 */
public class StartupActivity extends CordovaActivity implements AppListener {

    public static final String TAG = "com.evdaro.sdcplus.StartupActivity";

    /** Over the page: the engine renders the far end into renderView; a camera's preview is drawn on textureView. */
    public FrameLayout overlay;
    public SurfaceView renderView;
    public TextureView textureView;
    public VideoWindowType windowType = VideoWindowType.ENUM_VIDEO_WINDOW_RENDER;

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
        components.setAppListener(this);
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
        overlay = new FrameLayout(this);
        renderView = new SurfaceView(this);
        textureView = new TextureView(this);
        renderView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                VideoCallHandler.getInstance().setVideoWindow(renderView);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });
        renderView.setVisibility(View.GONE);
        textureView.setVisibility(View.GONE);
        overlay.addView(renderView);
        overlay.addView(textureView);
        addContentView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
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
        AppComponents.getInstance().handleSwipeKill();
        AppComponents.getInstance().releaseActivity();
        if (LifecyclePlugin.Instance.getInstance().getAppListener() == this) {
            AppComponents.getInstance().setAppListener(null);
        }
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

    /** Brings the app's task to the front as its launcher icon does (the restart alarm's intent). */
    public void bringTaskToFront() {
        Intent intent = new Intent(this, StartupActivity.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        getApplicationContext().startActivity(intent);
    }

    @Override
    public void launchApp(int reason) {
        PocLogger.logInfo(TAG, "launchApp: " + reason);
        bringTaskToFront();
    }

    @Override
    public void bringToForeground(int reason) {
        PocLogger.logInfo(TAG, "bringToForeground: " + reason);
        bringTaskToFront();
    }

    @Override
    public void startStartupActivity() {
        bringTaskToFront();
    }

    /** Event 21 (audio busy, unlocked) and 1 (a start from the background not seen through) both ask for the app. */
    @Override
    public void onAppEvent(int event) {
        PocLogger.logInfo(TAG, "onAppEvent: " + event);
        bringTaskToFront();
    }

    @Override
    public void setForeground(boolean foreground) {
        // false comes from the pause path, where the task already leaves the front or the app's own chooser/sign-in covers it
        if (foreground) {
            bringTaskToFront();
        }
    }

    @Override
    public void onMoveToBackground() {
        // a video call goes to the background (the caller paused its stream and camera): its window goes until resumed
        closeWindow();
    }

    @Override
    public void onVideoCallResumed() {
        if (PocMisc.getInstance().isVideoCallActive()) {
            refreshWindow();
        }
    }

    @Override
    public WebView getWebView() {
        return (WebView) appView.getView();
    }

    @Override
    public void attachWebView(WebView webView) {
        // the page's web view is this activity's own: the video windows already lie over it
    }

    @Override
    public ViewGroup getOverlayContainer() {
        return overlay;
    }

    @Override
    public TextureView getTextureView() {
        return textureView;
    }

    @Override
    public void showOverlay() {
        setOverlayVisibility(View.VISIBLE);
    }

    @Override
    public void hideOverlay() {
        setOverlayVisibility(View.GONE);
    }

    public void setOverlayVisibility(final int visibility) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlay.setVisibility(visibility);
            }
        });
    }

    /** What others put in the overlay (camera messages, the source menu) leaves it; the video windows stay. */
    @Override
    public void clearOverlay() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (int i = overlay.getChildCount() - 1; i >= 0; i--) {
                    if (overlay.getChildAt(i) != renderView && overlay.getChildAt(i) != textureView) {
                        overlay.removeViewAt(i);
                    }
                }
            }
        });
    }

    /** The window of the type set last is shown: the far end (render) or the preview. */
    @Override
    public void refreshWindow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                overlay.setVisibility(View.VISIBLE);
                renderView.setVisibility(windowType == VideoWindowType.ENUM_VIDEO_WINDOW_RENDER ? View.VISIBLE : View.GONE);
                textureView.setVisibility(windowType == VideoWindowType.ENUM_VIDEO_WINDOW_PREVIEW ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Taken by the next refreshWindow or showRenderWindow, as the callers pair them. */
    @Override
    public void setWindowType(VideoWindowType type) {
        windowType = type;
    }

    /** The render window shows; once its surface is there it goes to the engine (setVideoWindow). */
    @Override
    public void showRenderWindow() {
        setWindowType(VideoWindowType.ENUM_VIDEO_WINDOW_RENDER);
        refreshWindow();
    }

    /** Nothing is received (transmission ended, revoked, reconnecting): the preview shows instead of the render window. */
    @Override
    public void setPreviewActive(boolean active) {
        setWindowType(active ? VideoWindowType.ENUM_VIDEO_WINDOW_PREVIEW : VideoWindowType.ENUM_VIDEO_WINDOW_RENDER);
        refreshWindow();
    }

    @Override
    public void closeWindow() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                renderView.setVisibility(View.GONE);
                textureView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void resetWindow() {
        closeWindow();
        setWindowType(VideoWindowType.ENUM_VIDEO_WINDOW_RENDER);
    }

    @Override
    public void announceGeoFence(String subtitle) {
        if (AppState.textToSpeech != null) {
            AppState.textToSpeech.speak(subtitle, TextToSpeech.QUEUE_ADD, null, TAG);
        }
    }

    @Override
    public void announcePtxMessage(PttContentType contentType, String title, String text) {
        if (AppState.textToSpeech != null) {
            AppState.textToSpeech.speak(title + ": " + text, TextToSpeech.QUEUE_ADD, null, TAG);
        }
    }

    @Override
    public void reportError(int errorCode) {
        PocLogger.logError(TAG, "reportError: " + errorCode);
    }

    @Override
    public void notifyState(int state) {
        // state 1 follows the caller's own start of this activity from the background: nothing more to do here
    }

    @Override
    public void setLaunchState(int state) {
        // as notifyState: the caller has started this activity itself
    }

    @Override
    public void setAppState(int state) {
        // as notifyState: the caller has started this activity itself
    }

    @Override
    public void updateVisibility(boolean visible) {
        // the caller moves the task itself (APIAgent.hideActivity)
    }

    @Override
    public void onPttKeyEvent(int keyEvent) {
        // the caller requests the floor itself (onPttKeyDown); the page is told through onPttKeyPressed
    }

    @Override
    public void notifyAppEvent() {
        // the caller sets the window flags and the call state itself
    }

    @Override
    public void onAppForeground() {
        // the app is already in front
    }

    @Override
    public void onAppResumed() {
        // the resume work is the caller's (AppInitManager); the video window comes back through onVideoCallResumed
    }

    @Override
    public void onCallStart() {
        // the call's info stays in UIController.appState; the host has no call view of its own to show it on
    }

    @Override
    public void onCallEnd() {
        // as onCallStart
    }

    @Override
    public void notifyIncomingCallCleared() {
        // as onCallStart
    }

    @Override
    public void showRecentCallInfo() {
        // the recent call stays in UIController.recentCall; the host has no call view of its own to show it on
    }

    @Override
    public void clearRecentCallInfo() {
        // as showRecentCallInfo
    }

    @Override
    public void onVideoCallStats(String stats) {
        // the host keeps no view of the video statistics
    }

    @Override
    public void onVideoStateChanged() {
        // the camera's own surfaces follow its start, switch and resolution; the windows need no change
    }

    @Override
    public void setWindowMode(int mode) {
        // modes 101/102 around the audio player's release name no window of this activity
    }

    @Override
    public void registerObserver() {
        // the host keeps no native contacts observer: nothing in the program handles its changes
    }

    @Override
    public void onContactsSynced() {
        // the contacts reach the page through the contacts relay; the activity shows nothing of its own
    }

    @Override
    public void updateThreadUnreadStatus(String threadId, boolean unread) {
        // a thread's unread state lives in the page and the message notifications, not in this activity
    }

    @Override
    public void stopServer() {
        // no local database server runs in this host
    }
}
