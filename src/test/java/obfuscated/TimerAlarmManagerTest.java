package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.os.SystemClock;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The engine's timers run as exact AlarmManager alarms, or as in-process java timers while the
 * device is in doze; both are tracked per timer id so they can be re-armed and cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerAlarmManagerTest {

    Context context;
    TimerAlarmManager timers;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        TimerAlarmManager.appAlarmMgrInstance = null;
        TimerAlarmManager.inDoze = false;
        timers = TimerAlarmManager.getInstance();
        timers.setContext(context);
    }

    @After
    public void tearDown() {
        TimerAlarmManager.inDoze = false;
    }

    @Test
    public void aRunningAlarmIsReArmedForTheTimeItHasLeft() {
        timers.setAlarmOrTimer(context, 10000L, 77L);
        ShadowSystemClock.advanceBy(Duration.ofMillis(7000));

        timers.checkRunningAlarms();

        ValueHolder entry = timers.timerMap.get(77L);
        assertEquals(3000L, entry.getDuration());
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNotNull(shadowOf(alarmManager).peekNextScheduledAlarm());
        assertEquals(SystemClock.elapsedRealtime() + 3000L,
                shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs());
    }

    @Test
    public void inDozeTheTimerRunsInProcessAndCancelRemovesIt() {
        TimerAlarmManager.inDoze = true;

        timers.setAlarmOrTimer(context, 60000L, 88L);

        assertEquals(1, timers.pendingEntries.size());
        assertEquals(88L, timers.pendingEntries.get(0).getTimerId());
        assertEquals(60000L, timers.timerMap.get(88L).getDuration());

        timers.onCancelAlarm(88L);

        assertTrue(timers.pendingEntries.isEmpty());
        assertFalse(timers.timerMap.containsKey(88L));
    }

    @Test
    public void anAlarmSetBeforeDozeIsCancelledInDoze() {
        timers.setAlarmOrTimer(context, 60000L, 99L);
        TimerAlarmManager.inDoze = true;

        timers.onCancelAlarm(99L);

        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        assertNull(shadowOf(alarmManager).peekNextScheduledAlarm());
    }
}
