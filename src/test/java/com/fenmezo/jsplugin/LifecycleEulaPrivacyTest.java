package com.fenmezo.jsplugin;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The page's EULA and privacy choices: the EULA version the user accepted is what the app's start
 * info gives the page again, and the privacy opt-in choice reaches the engine, whose answer comes
 * back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleEulaPrivacyTest {

    @Test
    public void theAcceptedEulaVersionComesBackAtTheNextStartAndThePrivacyChoiceReachesTheEngine() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        page.exec("LifeCyclePlugin", "currentEulaVersion", "[\"3.1\"]").await();
        // The opt-in choice is a number, 1. Only the arrival of the engine's answer is checked,
        // not its content.
        page.exec("LifeCyclePlugin", "privacyOptStatus", "[1]").await();
        page.await("CdeLifeCycleCB.onPrivacyOptResCB(");
        // The EULA version accepted above, 3.1, must come back in the start info that
        // domInitialized returns as its message.
        String info = page.exec("LifeCyclePlugin", "domInitialized", "[{\"activeClient\":\"client-a\"}]").await().getMessage();
        assertTrue(info, info.contains("\"eulaVersion\":\"3.1\""));
    }
}
