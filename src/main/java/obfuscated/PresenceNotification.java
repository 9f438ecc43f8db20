package obfuscated;

import android.app.Notification;

import androidx.core.app.NotificationCompat;

/**
 * The host application's notification helper (com.fenmezo.multiapk.StubAppUtil, loaded at run
 * time): it builds the presence, alert and message notifications with the host's icons, and lists
 * the native libraries the host ships.
 */
public interface PresenceNotification {

    /**
     * What a notification shows; the _VECTOR variants use vector icons.
     */
    enum Type {
        ENUM_PRESENCE_AVAILABLE,
        ENUM_PRESENCE_AVAILABLE_VECTOR,
        ENUM_PRESENCE_DND,
        ENUM_PRESENCE_DND_VECTOR,
        ENUM_PRESENCE_OFFLINE,
        ENUM_PRESENCE_OFFLINE_VECTOR,
        ENUM_PRESENCE_PENDING,
        ENUM_PRESENCE_PENDING_VECTOR,
        ENUM_INSTANT_PERSONAL_ALERT,
        ENUM_MISSED_CALL_ALERT,
        ENUM_CALL_ALERT_TYPE_MISSED,
        ENUM_ALERT_TYPE_ABD,
        ENUM_ALERT_TYPE_EMERGENCY,
        ENUM_ALERT_TYPE_GEOFENCE,
        ENUM_ALERT_TYPE_SMS,
        ENUM_PTX_MSG
    }

    /**
     * Takes an androidx builder; buildNotificationWithBuilder does the same for a platform
     * Notification.Builder.
     */
    Notification buildNotification(NotificationCompat.Builder builder, Type type);

    Notification buildNotificationWithBuilder(Notification.Builder builder, Type type);

    /**
     * Names of the native libraries the host ships; loading them is left to the caller.
     */
    String[] getNativeLibList();
}
