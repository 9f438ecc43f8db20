package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A device-management activation code pushed before the engine is initialised is kept until it is. */
@RunWith(RobolectricTestRunner.class)
public class LifecycleDmActivationBeforeInitTest {

    @Test
    public void aCodePushedBeforeInitActivatesTheDeviceOnceTheEngineIsInitialised() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page().withStartedServices();
        // The code is pushed before domInitialized and initializeApp, so it has to be held until
        // init runs. Pushing it after init would only repeat the case LifecycleDmActivationTest
        // covers.
        LifecycleDmActivationTest.push("DM-556677");
        page.exec("LifeCyclePlugin", "domInitialized", "[{\"activeClient\":\"client-a\"}]").await();
        page.exec("LifeCyclePlugin", "initializeApp", "[]").await();
        page.await("CdeLifeCycleCB.subscriptionEnabledCB({\"isActivated\":true})");
        assertEquals("DM-556677", LifecycleDmActivationTest.engine("activationKey"));
    }
}
