package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Notifications are posted on the heads-up channel with the texts the app's resources give them.
 */
@RunWith(RobolectricTestRunner.class)
public class AppNotificationMgrTest {

    public NotificationManager notificationManager;

    @Before
    public void setUp() {
        Context app = RuntimeEnvironment.getApplication();
        // The context is given to APIAgent before any channel is created or notification posted.
        APIAgent.getInstance().setContext(app);
        // Two channels are created, and the message is expected on "HeadsUp".
        AppNotificationMgr.initNotificationChannels();
        notificationManager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void messageNotificationIsPostedOnTheHeadsUpChannel() {
        int id = AppNotificationMgr.showNotification(AppNotificationMgr.smallIconResId, "Alice", "Meet at gate 4", -1L, true, null, 0L, "sm");

        // A posted notification gets a positive id.
        assertTrue(id > 0);
        List<Notification> posted = shadowOf(notificationManager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("HeadsUp", notification.getChannelId());
        assertEquals("Alice", notification.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString());
        assertEquals("Meet at gate 4", notification.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString());
        // The sub text is the title after the resource prefix, "Status message: Alice".
        assertEquals("Status message: Alice", notification.extras.getCharSequence(NotificationCompat.EXTRA_SUB_TEXT).toString());
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(2, notificationManager.getNotificationChannels().size());
    }
}
