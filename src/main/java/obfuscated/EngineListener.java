package obfuscated;

import android.content.Context;
import android.os.Bundle;
import org.json.JSONObject;

/**
 * Service-side listener the app sets on LifecyclePlugin (setServiceListener; getServiceListener):
 * it shows, updates and clears the app notifications and hears service lifecycle events.
 * EngineForwarder implements it. The methods carry the names their callers use.
 */
public interface EngineListener {

    void showGeoFenceAlert(Context context, String title, String message, String handleValue, String timeValue, String durationValue, String locationValue, String idValue, String statusValue);

    void cancelNotification(int notificationCode);

    void onUpdate(JSONObject abdgJson);

    void cancelAllNotifications(Context context);

    int showNotification(int id, String titleOrAction, String actionOrTitle, long timestamp, boolean isFullScreen, Bundle extras, long delay, String channelId);

    void updatePtxNotification(Context context);

    void showPagerMessage(Context context, String title, String message);

    void clearPtxNotifications(Context context);

    void updatePresence(Context context, PresenceState status, boolean isActive);

    void updateCallNotification(Context context);

    void cancelNotifications(Context context);

    void onAppInitialized();

    String getChannelId();

    void postGeoFenceNotification(Context context, String groupName, String groupId, String callTitle, String callSubtitle, String callData, String callDuration, String priority);

    void hideAlert(Context context);

    void showAlert(Context context, String callType, String subtitle, AlertType alertType, boolean isSelected, CallType callTypes);

    void showPtxMessageAlert(Context context, String message, boolean isPressed, AlertType alertType, boolean isDoubleTone, String subtitle, String dateTime, PttContentType contentType);

    void showEmergencyAlert(Context context, boolean isTrue);

    void onCallRejected(Context context, boolean isHandleEnabled);

    void clearNotifications(Context context);

    void showPresenceNotification(Context context, PresenceState state, boolean status);

    void postPtxNotification(Context context, String title, String message, AlertType alertType, boolean needResponse, String handle);

    void setNotificationFlag(Context context, boolean flag);

    void onLoginRefresh(Context context, boolean status);

    void onAccessTokenExpired(Context context);

    void onAuthFailed(Context context);

    void onContactInfoRequest(Context context);

    void updateProfile(Context context);

    void refreshProfile(Context context);

    void removeFakeNotification(Context context);

    void onStop(Context context);

    void onCallStatus(int state);

    void onServiceEvent(int serviceEventType);

    void onDestroy(Context context);

    void onShutdown(Context context);

    void releaseResources(Context context);

    void unregisterNetworkReceiver(Context context);

    void cancelAll(Context context);
}
