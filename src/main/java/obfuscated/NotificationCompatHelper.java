package obfuscated;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * The notification builder and big text style of androidx.core (NotificationCompat.Builder and
 * NotificationCompat.BigTextStyle) under the names AppNotificationMgr uses; the builder's setters
 * used in chains return this type.
 */
public class NotificationCompatHelper {

    /**
     * Every overridden setter returns this subclass, so a chain keeps the helper's own setters
     * within reach.
     */
    public static class NotificationCompatBuilder extends NotificationCompat.Builder {

        public NotificationCompatBuilder(Context context, String channelId) {
            super(context, channelId);
        }

        /**
         * This builder has no channel id, and on Android 8 and later a notification needs a
         * channel to be shown.
         */
        @SuppressWarnings("deprecation")
        public NotificationCompatBuilder(Context context) {
            super(context);
        }

        @Override
        public NotificationCompatBuilder setContentTitle(CharSequence title) {
            super.setContentTitle(title);
            return this;
        }

        @Override
        public NotificationCompatBuilder setContentText(CharSequence text) {
            super.setContentText(text);
            return this;
        }

        @Override
        public NotificationCompatBuilder setPriority(int priority) {
            super.setPriority(priority);
            return this;
        }

        @Override
        public NotificationCompatBuilder setContentIntent(PendingIntent intent) {
            super.setContentIntent(intent);
            return this;
        }

        @Override
        public NotificationCompatBuilder setAutoCancel(boolean autoCancel) {
            super.setAutoCancel(autoCancel);
            return this;
        }

        @Override
        public NotificationCompatBuilder setStyle(NotificationCompat.Style style) {
            super.setStyle(style);
            return this;
        }

        @Override
        public NotificationCompatBuilder setTimeoutAfter(long durationMs) {
            // The notification is cancelled after durationMs; this takes effect only on Android 8
            // and later.
            super.setTimeoutAfter(durationMs);
            return this;
        }

        /** Notifications with the same group key are bundled together. */
        public NotificationCompatBuilder setGroupKey(String groupKey) {
            super.setGroup(groupKey);
            return this;
        }

        /** The notification's priority level (NotificationCompat.PRIORITY_*). */
        public NotificationCompatBuilder setLevel(int level) {
            // Has the same effect as setPriority, so whichever of the two is called last wins.
            super.setPriority(level);
            return this;
        }

        @Override
        public NotificationCompatBuilder setSmallIcon(int icon) {
            super.setSmallIcon(icon);
            return this;
        }
    }

    /**
     * Adds nothing to the androidx style; only the helper's name is used for it.
     */
    public static class BigTextStyle extends NotificationCompat.BigTextStyle {
    }
}
