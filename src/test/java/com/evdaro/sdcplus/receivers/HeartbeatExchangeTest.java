package com.evdaro.sdcplus.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.evdaro.sdcplus.AppHeartbeatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

/**
 * The heartbeat watchdog: AppHeartbeatService pings "com.heartbeat.exchange", AppHBReceiver in the
 * main process answers with "com.heartbeat.exchange.resp", and HBReceiver marks the round alive.
 */
@RunWith(RobolectricTestRunner.class)
public class HeartbeatExchangeTest {

    @Test
    public void pingIsAnsweredAndTheAnswerMarksTheRoundAlive() {
        Application app = RuntimeEnvironment.getApplication();
        // isAlive is static and outlives each test, so it is reset to make the assertion mean this
        // round.
        AppHeartbeatService.isAlive = false;

        new AppHBReceiver().onReceive(app, new Intent("com.heartbeat.exchange"));
        List<Intent> sent = Shadows.shadowOf(app).getBroadcastIntents();
        // The answer is taken to be the newest broadcast.
        assertEquals("com.heartbeat.exchange.resp", sent.get(sent.size() - 1).getAction());

        // The response intent itself is fed back to HBReceiver.
        new HBReceiver().onReceive(app, sent.get(sent.size() - 1));
        assertTrue(AppHeartbeatService.isAlive);
    }

    @Test
    public void otherBroadcastsNeitherAnswerNorMarkAlive() {
        Application app = RuntimeEnvironment.getApplication();
        AppHeartbeatService.isAlive = false;
        // Broadcasts pile up across calls, so the count is compared, not the list.
        int before = Shadows.shadowOf(app).getBroadcastIntents().size();

        new AppHBReceiver().onReceive(app, new Intent("com.heartbeat.other"));
        // HBReceiver gets the ping action, not the response, and must not mark the round alive.
        new HBReceiver().onReceive(app, new Intent("com.heartbeat.exchange"));

        assertEquals(before, Shadows.shadowOf(app).getBroadcastIntents().size());
        assertFalse(AppHeartbeatService.isAlive);
    }
}
