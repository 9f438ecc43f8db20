package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowPowerManager;

/**
 * The platform agent: it reports network up and down to the listener DroidApiManager registers, arms the dialing and ringing tone alarms, holds wake
 * locks, reads the battery and queues in-call tones behind a playing tone.
 */
@RunWith(RobolectricTestRunner.class)
public class APIAgentTest {

    Context context;
    APIAgent agent;
    final List<long[]> events = new ArrayList<long[]>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        APIAgent.resetTonePlay();
        agent = APIAgent.getInstance();
        agent.setContext(context);
        agent.setEventListener(new PlatformEventListener() {
            @Override
            public void onEvent(int id, long data) {
                events.add(new long[] {id, data});
            }
        });
    }

    @After
    public void tearDown() {
        APIAgent.resetTonePlay();
    }

    @Test
    public void networkUpAndDownReachTheRegisteredListener() {
        agent.wifiUp = true;
        agent.callNetworkUp();
        agent.callNetworkDown();
        agent.callNetworkUp();

        assertEquals(3, events.size());
        assertEquals(APIAgent.EVENT_WIFI_UP, events.get(0)[0]);
        assertEquals(APIAgent.EVENT_WIFI_DOWN, events.get(1)[0]);
        // after Wi-Fi went down the bearer that comes back is the mobile one
        assertEquals(APIAgent.EVENT_MOBILE_UP, events.get(2)[0]);
        assertTrue(agent.isNetworkUp());
    }

    @Test
    public void dialToneAlarmIsArmedAndCancelled() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        agent.setToneAlarm(56L);
        assertNotNull(alarms.peekNextScheduledAlarm());
        Intent fired = shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent();
        assertEquals("dial.tone.alarm.receive", fired.getAction());

        agent.cancelToneAlarms(true);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void toneIdsWithoutAnAlarmArmNone() {
        ShadowAlarmManager alarms = shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
        agent.setToneAlarm(38L);
        assertNull(alarms.peekNextScheduledAlarm());
    }

    @Test
    public void wakeLockIsTakenAndReleased() {
        agent.manageWakeLock(0);
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        agent.releaseWakeLock();
        assertFalse(lock.isHeld());
    }

    @Test
    public void batteryLevelComesFromTheStickyBroadcast() {
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 30);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 60);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        context.sendStickyBroadcast(battery);

        assertEquals(50, agent.getBatteryLevel());
        assertTrue(agent.isBatteryCharging());
        assertEquals("50", agent.getBatteryPercentage());
    }

    @Test
    public void inCallTonesWaitBehindAPlayingTone() {
        APIAgent.busy = true;
        agent.playInCallTones(34L);
        agent.playInCallTones(35L);
        assertEquals(2, agent.channelList.size());
        assertEquals(Integer.valueOf(34), agent.channelList.firstElement());

        agent.cancelTonePlayback();
        assertTrue(agent.channelList.isEmpty());
        assertFalse(APIAgent.busy);
    }
}
