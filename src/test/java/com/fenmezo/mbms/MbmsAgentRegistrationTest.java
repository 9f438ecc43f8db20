package com.fenmezo.mbms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;

/**
 * On an LTE broadcast (MSDC) device the app registers with the engine's MBMS agent as it starts, and
 * the agent's MBMS parameters start the MSDC client, which binds the LTE broadcast middleware.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MbmsAgentRegistrationTest {

    @Test
    public void engineMbmsParametersReachTheMsdcClient() throws Exception {
        // Set before the lazy application starts, so the app sees this model as it starts.
        ShadowBuild.setModel("LEX L11");
        Application app = RuntimeEnvironment.getApplication();
        TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(tm).setDataState(TelephonyManager.DATA_CONNECTED);
        // Holds what the app registered with the agent while starting; null means no registration
        // happened.
        MbmsAgent.ICB agent = (MbmsAgent.ICB) ShadowMbmsAgent.callbacks;
        assertNotNull(agent);

        agent.onSetMbmsParameters(1, 1);

        Intent bound = null;
        // peek leaves the intent queued; polls up to 50 × 100 ms = 5 s for the MSDC client to
        // start.
        for (int i = 0; i < 50 && bound == null; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            bound = shadowOf(app).peekNextStartedService();
        }
        assertNotNull(bound);
        // The started service is the LTE broadcast middleware's root service, matched by its
        // action.
        assertEquals("com.qualcomm.ltebc.aidl.ILTERootService", bound.getAction());
    }
}
