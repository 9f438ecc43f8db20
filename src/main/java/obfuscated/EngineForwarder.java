package obfuscated;

import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

/**
 * Passes every notification callback straight to the static AppNotificationMgr, so this class adds
 * no state or logic of its own.
 */
public class EngineForwarder implements EngineListener {
    public static EngineForwarder instance;

    /**
     * Lazy singleton with no locking. Creating it has the side effect of registering with
     * AppComponents.
     */
    public static EngineForwarder getInstance() {
        if (instance == null) {
            instance = new EngineForwarder();
        }

        return instance;
    }

    /**
     * Registering in the constructor means every instance, not just the singleton, takes over as
     * the engine listener.
     */
    public EngineForwarder() {
        AppComponents.getInstance().setEngineListener(this);
    }

    @Override
    public void showDetailedNotification(Context context, String title, String message, String handleValue, String timeValue, String durationValue, String locationValue, String idValue, String statusValue) {
        AppNotificationMgr.showDetailedNotification(context, title, message, handleValue, timeValue, durationValue, locationValue, idValue, statusValue);
    }

    @Override
    public void cancelNotification(int notificationCode) {
        AppNotificationMgr.cancelNotification(notificationCode);
    }

    @Override
    public void updateNotification(JSONObject jSONObject) {
        AppNotificationMgr.updateNotification(jSONObject);
    }

    @Override
    public void removeAllNotifications(Context context) {
        AppNotificationMgr.removeAllNotifications(context);
    }

    /**
     * The int result from AppNotificationMgr is passed back unchanged.
     */
    @Override
    public int showNotification(int id, String titleOrAction, String actionOrTitle, long timestamp, boolean isFullScreen, Bundle extras, long delay, String channelId) {
        return AppNotificationMgr.showNotification(id, titleOrAction, actionOrTitle, timestamp, isFullScreen, extras, delay, channelId);
    }

    @Override
    public void showServiceNotification(Context context) {
        AppNotificationMgr.showServiceNotification(context);
    }

    @Override
    public void showMessageNotification(Context context, String s1, String s2) {
        AppNotificationMgr.showMessageNotification(context, s1, s2);
    }

    @Override
    public void clearServiceNotification(Context context) {
        AppNotificationMgr.clearServiceNotification(context);
    }

    @Override
    public void updatePresenceNotification(Context context, PresenceState status, boolean isActive) {
        AppNotificationMgr.updatePresenceNotification(context, status, isActive);
    }

    @Override
    public void showOfflineNotification(Context context) {
        AppNotificationMgr.showOfflineNotification(context);
    }

    @Override
    public void clearOfflineNotification(Context context) {
        AppNotificationMgr.clearOfflineNotification(context);
    }

    @Override
    public void clearPendingNotifications() {
        AppNotificationMgr.clearPendingNotifications();
    }

    @Override
    public boolean isNotificationShown(int param) {
        return AppNotificationMgr.isNotificationShown(param);
    }

    @Override
    public String getNotificationChannelId() {
        return AppNotificationMgr.getNotificationChannelId();
    }

    @Override
    public void showGroupNotification(Context context, String groupName, String groupId, String callTitle, String callSubtitle, String callData, String callDuration, String priority) {
        AppNotificationMgr.showGroupNotification(context, groupName, groupId, callTitle, callSubtitle, callData, callDuration, priority);
    }

    @Override
    public void clearCallNotifications(Context context) {
        AppNotificationMgr.clearCallNotifications(context);
    }

    @Override
    public void showCallNotification(Context context, String callType, String subtitle, AlertType alertType, boolean isSelected, CallType callTypes) {
        AppNotificationMgr.showCallNotification(context, callType, subtitle, alertType, isSelected, callTypes);
    }

    @Override
    public void showPttNotification(Context context, String message, boolean isPressed, AlertType alertType, boolean isDoubleTone, String subtitle, String dateTime, PttContentType contentType) {
        AppNotificationMgr.showPttNotification(context, message, isPressed, alertType, isDoubleTone, subtitle, dateTime, contentType);
    }

    @Override
    public void setConnectionNotification(Context context, boolean isTrue) {
        AppNotificationMgr.setConnectionNotification(context, isTrue);
    }

    @Override
    public void setHandleNotification(Context context, boolean isHandleEnabled) {
        AppNotificationMgr.setHandleNotification(context, isHandleEnabled);
    }

    @Override
    public void clearMissedNotifications(Context context) {
        AppNotificationMgr.clearMissedNotifications(context);
    }

    @Override
    public void setStatusNotification(Context context, boolean status) {
        AppNotificationMgr.setStatusNotification(context, status);
    }

    @Override
    public void showPresenceNotification(Context context, PresenceState state, boolean status) {
        AppNotificationMgr.showPresenceNotification(context, state, status);
    }

    @Override
    public void showAlertNotification(Context context, String title, String message, AlertType alertType, boolean needResponse, String handle) {
        AppNotificationMgr.showAlertNotification(context, title, message, alertType, needResponse, handle);
    }

    @Override
    public void setLoginNotification(Context context, boolean status) {
        AppNotificationMgr.setLoginNotification(context, status);
    }

    @Override
    public void setNetworkNotification(Context context, boolean status) {
        AppNotificationMgr.setNetworkNotification(context, status);
    }
}
