package com.fenmezo.mbms;

import static org.junit.Assert.assertArrayEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SAI list the broadcast client reports reaches the native MBMS agent, without the SAI 0
 * entries; a group call interface this device does not have is passed over.
 */
@RunWith(RobolectricTestRunner.class)
public class MbmsManagerTest {

    @Test
    public void clientSaiListGoesToTheAgentWithoutZeros() {
        RuntimeEnvironment.getApplication();
        IMbmsClientListener manager = (IMbmsClientListener) ShadowMbmsAgent.callbacks;

        manager.clientSaiList(new ArrayList<Integer>(Arrays.asList(0, 101, 202, 0)));

        assertArrayEquals(new int[]{101, 202}, ShadowMbmsAgent.saiList);
    }

    @Test
    public void groupCallInterfaceTheDeviceLacksIsPassedOver() {
        MbmsGroupCallService service = new MbmsGroupCallService(null, new Handler(Looper.getMainLooper()), null);
        service.start();

        service.clientGroupCallInterface("mbms-absent0");

        shadowOf(Looper.getMainLooper()).idle();
    }
}
