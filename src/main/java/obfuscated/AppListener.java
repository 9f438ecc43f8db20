package obfuscated;

import android.view.TextureView;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * The UI host (the activity that shows the web view and the video windows), as LifecyclePlugin.getAppListener() returns it.
 */
public interface AppListener {

    void attachWebView(WebView webView);

    /**
     * The int arguments in this interface (reason, state, event, mode, errorCode) are host-defined
     * codes with no mapping here.
     */
    void bringToForeground(int reason);

    void clearOverlay();

    void clearRecentCallInfo();

    void closeWindow();

    ViewGroup getOverlayContainer();

    TextureView getTextureView();

    WebView getWebView();

    void hideOverlay();

    boolean isResumed();

    void launchApp(int reason);

    void notifyAppEvent();

    void notifyIncomingCallCleared();

    void notifyState(int state);

    void onAppEvent(int event);

    void onAppForeground();

    void onAppResumed();

    void onCallEnd();

    void onCallStart();

    void onContactsSynced();

    void onMoveToBackground();

    void onPttKeyEvent(int keyEvent);

    void onVideoCallResumed();

    void onVideoCallStats(String stats);

    void refreshWindow();

    void registerObserver();

    void resetWindow();

    void setAppState(int state);

    void setForeground(boolean foreground);

    void setLaunchState(int state);

    void setPreviewActive(boolean active);

    void setWindowType(VideoWindowType type);

    void showOverlay();

    void showRecentCallInfo();

    void showRenderWindow();

    void startStartupActivity();

    void updateVisibility(boolean visible);

    void announceGeoFence(String subtitle);

    void announcePtxMessage(PttContentType contentType, String title, String text);

    void updateThreadUnreadStatus(String threadId, boolean unread);

    void onVideoStateChanged();

    void setWindowMode(int mode);

    void stopServer();

    void reportError(int errorCode);
}
