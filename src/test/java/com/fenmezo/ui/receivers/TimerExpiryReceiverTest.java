package com.fenmezo.ui.receivers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obfuscated.AppState;
import obfuscated.CdeLifecycleManager;

/** On-demand logging the engine switches on ends when its timer expires. */
@RunWith(RobolectricTestRunner.class)
public class TimerExpiryReceiverTest {

    @Test
    public void loggingTheEngineEnabledEndsWhenItsTimerExpires() {
        // The engine's callback switches logging on, so the expiry below starts with it on.
        CdeLifecycleManager.getInstance().cdeCallback.KN_OnEnableLoggingCB(60);
        assertTrue(AppState.loggerEnabled);

        // onReceive is called directly with no broadcast. The action and the on-demand extra
        // select the logging timer.
        new TimerExpiryReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent("action.timer.expired").putExtra("extra.timer.expired", "data.ondemand"));

        assertFalse(AppState.loggerEnabled);
    }
}
