package obfuscated;

import android.content.Context;
import android.os.Bundle;
import org.json.JSONObject;

/**
 * Service-side listener the app sets on LifecyclePlugin (setServiceListener); it shows and clears
 * the app notifications. EngineForwarder implements it.
 */
public interface EngineListener {

    void showDetailedNotification(Context context, String title, String message, String handleValue, String timeValue, String durationValue, String locationValue, String idValue, String statusValue);

    void cancelNotification(int notificationCode);

    void updateNotification(JSONObject jSONObject);

    void removeAllNotifications(Context context);

    int showNotification(int id, String titleOrAction, String actionOrTitle, long timestamp, boolean isFullScreen, Bundle extras, long delay, String channelId);

    void showServiceNotification(Context context);

    void showMessageNotification(Context context, String s1, String s2);

    void clearServiceNotification(Context context);

    void updatePresence(Context context, PresenceState status, boolean isActive);

    void showOfflineNotification(Context context);

    void clearOfflineNotification(Context context);

    void clearPendingNotifications();

    boolean isNotificationShown(int param);

    String getNotificationChannelId();

    void showGroupNotification(Context context, String groupName, String groupId, String callTitle, String callSubtitle, String callData, String callDuration, String priority);

    void clearCallNotifications(Context context);

    void showCallNotification(Context context, String callType, String subtitle, AlertType alertType, boolean isSelected, CallType callTypes);

    void showPttNotification(Context context, String message, boolean isPressed, AlertType alertType, boolean isDoubleTone, String subtitle, String dateTime, PttContentType contentType);

    void setConnectionNotification(Context context, boolean isTrue);

    void setHandleNotification(Context context, boolean isHandleEnabled);

    void clearMissedNotifications(Context context);

    void setStatusNotification(Context context, boolean status);

    void showPresenceNotification(Context context, PresenceState state, boolean status);

    void showAlertNotification(Context context, String title, String message, AlertType alertType, boolean needResponse, String handle);

    void setLoginNotification(Context context, boolean status);

    void setNetworkNotification(Context context, boolean status);
}
