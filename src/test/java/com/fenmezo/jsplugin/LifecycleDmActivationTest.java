package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A device-management push with an activation code (AwsDmReceiver) activates the device with that
 * code, and the page hears of it as of a typed code.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleDmActivationTest {

    /**
     * Reads a static field of the engine class by reflection. The name must match a declared field
     * of that class, or getDeclaredField throws NoSuchFieldException.
     */
    static Object engine(String field) throws Exception {
        Field f = Class.forName("com.kn.jni.CdeEngineStandIn").getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * Sends the broadcast to this app's own package only, with the code in EXTRA_ACTIVATION_CODE.
     */
    static void push(String code) {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent("com.mcx.intent.action.PTT_CONFIGURATION_INFO").setPackage(app.getPackageName())
                .putExtra("EXTRA_ACTIVATION_CODE", code));
    }

    @Test
    public void aCodePushedAfterInitActivatesTheDevice() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page().withStartedServices();
        page.exec("LifeCyclePlugin", "domInitialized", "[{\"activeClient\":\"client-a\"}]").await();
        page.exec("LifeCyclePlugin", "initializeApp", "[]").await();
        // Waits for the activation prompt so that the code arrives after init, not before it.
        page.await("CdeLifeCycleCB.activationPromptCB('4')");
        push("DM-556677");
        page.await("CdeLifeCycleCB.subscriptionEnabledCB({\"isActivated\":true})");
        page.await("CdeLifeCycleCB.callToDefaultScreen(");
        assertEquals("DM-556677", engine("activationKey"));
        assertEquals(true, engine("activated"));
    }
}
