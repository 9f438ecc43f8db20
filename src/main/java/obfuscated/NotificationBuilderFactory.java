package obfuscated;

import android.app.Notification;

/**
 * Supplies a Notification.Builder on each call.
 */
public interface NotificationBuilderFactory {
    Notification.Builder createBuilder();
}
