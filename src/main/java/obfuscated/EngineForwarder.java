/*
 * Connects engine events to the app's notifications. The object is a singleton EngineListener that
 * registers itself with AppComponents when constructed, so the first getInstance call is what
 * wires engine callbacks in. Almost every override passes its arguments straight to one static
 * AppNotificationMgr method. Several different callbacks end up in the same one:
 * clearAllNotifications, clearCallAlertNotification, clearIncomingCallAlertNotification or
 * updatePtxMsgCountNotification. The last five public methods are not overrides; they reach
 * AlertUtils, PlatformApiDelegator or the system NotificationManager instead.
 */
package obfuscated;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public class EngineForwarder implements EngineListener {
    /**
     * Shared instance, set by the first getInstance call.
     */
    public static EngineForwarder instance;

    /**
     * Lazily builds the single forwarder; that construction is also the moment the listener is
     * registered with AppComponents.
     */
    public static EngineForwarder getInstance() {
        if (instance == null) {
            instance = new EngineForwarder();
        }

        return instance;
    }

    /**
     * Registration happens in the constructor, so each object built here is handed to
     * AppComponents as its engine listener.
     */
    public EngineForwarder() {
        AppComponents.getInstance().setEngineListener(this);
    }

    @Override
    public void showGeoFenceAlert(Context context, String title, String message, String handleValue, String timeValue, String durationValue, String locationValue, String idValue, String statusValue) {
        // Uses the tag-based geofence notification; postGeoFenceNotification below goes to a
        // different AppNotificationMgr method with its own parameter set.
        AppNotificationMgr.showGeoFenceNotificationWithTag(context, title, message, handleValue, timeValue, durationValue, locationValue, idValue, statusValue);
    }

    @Override
    public void cancelNotification(int notificationCode) {
        AppNotificationMgr.clearNotification(notificationCode);
    }

    @Override
    public void onUpdate(JSONObject abdgJson) {
        // The JSON object is passed on unchanged; AppNotificationMgr builds the notification from
        // it.
        AppNotificationMgr.showAbdgNotification(abdgJson);
    }

    @Override
    public void cancelAllNotifications(Context context) {
        AppNotificationMgr.clearAllNotifications(context);
    }

    @Override
    public int showNotification(int id, String titleOrAction, String actionOrTitle, long timestamp, boolean isFullScreen, Bundle extras, long delay, String channelId) {
        // Returns AppNotificationMgr's result to the engine unchanged; the id it returns is the
        // value onServiceEvent later receives to clear that notification.
        return AppNotificationMgr.showNotification(id, titleOrAction, actionOrTitle, timestamp, isFullScreen, extras, delay, channelId);
    }

    @Override
    public void updatePtxNotification(Context context) {
        // Refreshes the PTX message count notification; refreshProfile triggers the same refresh.
        AppNotificationMgr.updatePtxMsgCountNotification(context);
    }

    @Override
    public void showPagerMessage(Context context, String title, String message) {
        // A pager message is shown as an MMS-style notification with only a title and body.
        AppNotificationMgr.showMmsNotification(context, title, message);
    }

    @Override
    public void clearPtxNotifications(Context context) {
        AppNotificationMgr.clearPtxNotification(context);
    }

    @Override
    public void updatePresence(Context context, PresenceState status, boolean isActive) {
        AppNotificationMgr.showSelfPresenceNotification(context, status, isActive);
    }

    @Override
    public void updateCallNotification(Context context) {
        // Despite the update name, this only clears the incoming-call alert notification.
        AppNotificationMgr.clearIncomingCallAlertNotification(context);
    }

    @Override
    public void cancelNotifications(Context context) {
        AppNotificationMgr.clearAllNotifications(context);
    }

    @Override
    public void onAppInitialized() {
        // Channel setup is triggered once the engine reports the app as initialised.
        AppNotificationMgr.initNotificationChannels();
    }

    @Override
    public String getChannelId() {
        // Returns the presence channel id kept by AppNotificationMgr.
        return AppNotificationMgr.getPresenceChannelId();
    }

    @Override
    public void postGeoFenceNotification(Context context, String groupName, String groupId, String callTitle, String callSubtitle, String callData, String callDuration, String priority) {
        AppNotificationMgr.showGeoFenceNotification(context, groupName, groupId, callTitle, callSubtitle, callData, callDuration, priority);
    }

    @Override
    public void hideAlert(Context context) {
        AppNotificationMgr.clearCallAlertNotification(context);
    }

    @Override
    public void showAlert(Context context, String callType, String subtitle, AlertType alertType, boolean isSelected, CallType callTypes) {
        AppNotificationMgr.showIpaNotification(context, callType, subtitle, alertType, isSelected, callTypes);
    }

    @Override
    public void showPtxMessageAlert(Context context, String message, boolean isPressed, AlertType alertType, boolean isDoubleTone, String subtitle, String dateTime, PttContentType contentType) {
        // isPressed and contentType are not forwarded. The call reuses the AppNotificationMgr
        // method that postPtxNotification uses, passing dateTime, message, alertType, isDoubleTone
        // and subtitle in that order.
        AppNotificationMgr.showPtxMessageNotification(context, dateTime, message, alertType, isDoubleTone, subtitle);
    }

    @Override
    public void showEmergencyAlert(Context context, boolean isTrue) {
        AppNotificationMgr.showEmergencyNotification(context, isTrue);
    }

    @Override
    public void onCallRejected(Context context, boolean isHandleEnabled) {
        // A rejected call is signalled through a haptic notification; the flag is passed on
        // unchanged.
        AppNotificationMgr.showGsmCallRejectHapticNotification(context, isHandleEnabled);
    }

    @Override
    public void clearNotifications(Context context) {
        AppNotificationMgr.clearAllNotifications(context);
    }

    @Override
    public void showPresenceNotification(Context context, PresenceState state, boolean status) {
        // Presence changes from this callback use the API 18 variant, while updatePresence uses
        // the self-presence variant.
        AppNotificationMgr.showPresenceNotificationForApi18(context, state, status);
    }

    @Override
    public void postPtxNotification(Context context, String title, String message, AlertType alertType, boolean needResponse, String handle) {
        AppNotificationMgr.showPtxMessageNotification(context, title, message, alertType, needResponse, handle);
    }

    @Override
    public void onLoginRefresh(Context context, boolean status) {
        // A login refresh clears PTX notifications, with status passed on as given.
        AppNotificationMgr.clearAllPtxNotifications(context, status);
    }

    @Override
    public void setNotificationFlag(Context context, boolean flag) {
        // context is unused. The flag goes into a static field of AppNotificationMgr, so it holds
        // for the whole process, not per context.
        AppNotificationMgr.alertsEnabled = flag;
    }

    @Override
    public void onAccessTokenExpired(Context context) {
        AppNotificationMgr.showRefreshTokenExpiredNotification(context);
    }

    /**
     * Authentication failed after the token expired: the alerts of the session are cleared.
     */
    @Override
    public void onAuthFailed(Context context) {
        AppNotificationMgr.clearCallAlertNotification(context);
    }

    /**
     * The access token became invalid and the alert queue was dropped: its notification goes too.
     */
    @Override
    public void onContactInfoRequest(Context context) {
        AppNotificationMgr.clearCallAlertNotification(context);
    }

    /**
     * Another profile was selected: the previous profile's notifications are cleared.
     */
    @Override
    public void updateProfile(Context context) {
        AppNotificationMgr.clearAllNotifications(context);
    }

    @Override
    public void refreshProfile(Context context) {
        AppNotificationMgr.updatePtxMsgCountNotification(context);
    }

    @Override
    public void removeFakeNotification(Context context) {
        AppNotificationMgr.clearAllNotifications(context);
    }

    /**
     * The last queued alert was dismissed.
     */
    @Override
    public void onStop(Context context) {
        AppNotificationMgr.clearCallAlertNotification(context);
    }

    /**
     * Once no call is active any more, the incoming-call notification is cleared.
     */
    @Override
    public void onCallStatus(int state) {
        // The state argument is ignored; the decision rests only on
        // AppNotificationMgr.isActiveCallState. The context comes from PlatformApiDelegator
        // because this callback receives none.
        if (!AppNotificationMgr.isActiveCallState()) {
            AppNotificationMgr.clearIncomingCallAlertNotification(PlatformApiDelegator.getContext());
        }
    }

    /**
     * The page dismisses a notification it showed: the id showNotification returned.
     */
    @Override
    public void onServiceEvent(int serviceEventType) {
        // The event type is used directly as the notification id to clear.
        AppNotificationMgr.clearNotification(serviceEventType);
    }

    /**
     * The following are the service-listener steps AppInitManager runs when the app stops or
     * restarts, the same steps PTTApplicationService.onStopService takes.
     */
    public void onDestroy(Context context) {
        // None of the following methods override EngineListener, and their context arguments are
        // unused except in cancelAll.
        AlertUtils.releaseEndpoint();
    }

    public void onShutdown(Context context) {
        AlertUtils.shutdown();
    }

    public void releaseResources(Context context) {
        // Stops the CbLite component through AlertUtils.
        AlertUtils.stopCbLite();
    }

    public void unregisterNetworkReceiver(Context context) {
        // Unregisters callbacks on the PlatformApiDelegator singleton; the passed context plays no
        // part.
        PlatformApiDelegator.getInstance().unregisterCallbacks();
    }

    /**
     * Goes to the system NotificationManager directly, cancelling every notification this app has
     * posted, not only those AppNotificationMgr tracks.
     */
    public void cancelAll(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
