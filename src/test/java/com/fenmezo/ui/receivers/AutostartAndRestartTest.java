package com.fenmezo.ui.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.SettingsManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app comes back by itself: on boot when the autostart setting allows it, and from the restart
 * alarm APIAgent.restartApp sets (PTTApplicationService.onTaskRemoved).
 */
@RunWith(RobolectricTestRunner.class)
public class AutostartAndRestartTest {

    /**
     * Queued main-looper work runs first, because the start happens there. Each call takes one
     * started intent off the queue and returns null when none is left.
     */
    private static String startedService(Application app) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void theBootStartsTheAppUnlessTheAutostartSettingIsOff() {
        Application app = RuntimeEnvironment.getApplication();
        // With autostart off, the boot broadcast must start nothing.
        SettingsManager2.getInstance().setAutoStart(false);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(startedService(app));

        // The engine's answers (login in progress, logout with autostart ...) re-arm the setting
        AppState.getInstance().setAutoStart(true);
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(NetworkListenerService.class.getName(), startedService(app));
    }

    @Test
    public void theRestartAlarmStartsTheAppAgainInTheBackground() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The test fires the alarm's PendingIntent itself and does not wait out the delay.
        APIAgent.getInstance().restartApp(false, 3000);

        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        assertEquals(NetworkListenerService.class.getName(), startedService(app));
    }
}
