package com.fenmezo.kap.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The KAP accessory's Init: the ack goes out as "kod.poc" to the accessory app, success when the
 * Init names the accessory type and failure when it does not, whatever an earlier Init named.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessoryIntentServiceTest {

    private Intent init(String kodEvent) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent("kod.accessory").putExtra("kodevent", kodEvent);
        Robolectric.buildService(AccessoryIntentService.class, intent).create().get().onHandleIntent(intent);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void initIsAckedToTheAccessoryAndAnInitWithoutTypeFails() {
        Intent ack = init("ET=100;AT=1;MN=RSM-7;FC=7;FR=3;SI=5;VI=1;TI=7;");
        assertEquals("kod.poc", ack.getAction());
        assertNull(ack.getPackage());
        assertTrue(ack.getStringExtra("kodevent").trim().endsWith(";SI=5;VI=1;TI=7;SC=0;"));

        ack = init("ET=100;MN=RSM-8;FC=7;FR=3;SI=6;VI=1;TI=11;");
        assertTrue(ack.getStringExtra("kodevent").trim().endsWith(";SI=6;VI=1;TI=11;SC=1;"));
    }

    @Test
    public void aPttKeyBeforeTheAppIsReadyIsRefusedAndNotActedOn() {
        // No Init and no login: the key down is refused to the accessory, and the app does not act on it.
        Intent ack = init("ET=102;SI=5;VI=1;TI=9;");
        assertEquals("kod.poc", ack.getAction());
        assertTrue(ack.getStringExtra("kodevent").trim().endsWith(";SI=5;VI=1;TI=9;SC=1;"));
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertEquals("kod.poc", sent.getAction());
        }
    }
}
