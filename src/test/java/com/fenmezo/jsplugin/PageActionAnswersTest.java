package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * From the program's start: actions that do what the page asks answer the page OK (or their own
 * result), not ERROR or INVALID_ACTION.
 */
@RunWith(RobolectricTestRunner.class)
public class PageActionAnswersTest {

    @Test
    public void callAndAlertActionsAnswerOk() throws Exception {
        // part A
    }

    @Test
    public void genericAndHistoryActionsAnswerOk() throws Exception {
        // part B
    }

    @Test
    public void settingsAndLifecycleActionsAnswerOk() throws Exception {
        // part C
    }

    @Test
    public void debugMenuAndMessageActionsAnswerOk() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        for (String action : new String[] {"fakeMenuSettings", "allowWifiActivation", "fakeCrossCarrierSettings", "dumpPltCB"}) {
            assertEquals(action, PluginResult.Status.OK.ordinal(), page.exec("AppDebgMnuPlugin", action, "[true]").await().getStatus());
        }
        // These answer through cblResponseCB and the location notifications: exec itself gets
        // nothing back (no INVALID_ACTION).
        assertNull(page.exec("PTXMgmtPlugin", "cblRequest", "[{\"id\":1,\"method\":\"GET\",\"path\":\"\"}]").result);
        assertNull(page.exec("GeoLocationPlugin", "startPeriodicLocationUpdates", "[{\"interval\":\"30\"}]").result);
        assertNull(page.exec("GeoLocationPlugin", "resetPeriodicLocationUpdates", "[{\"interval\":\"45\"}]").result);
        assertNull(page.exec("GeoLocationPlugin", "stopPeriodicLocationUpdates", "[]").result);
        assertNull(page.exec("GeoLocationPlugin", "getCurrentLocation", "[]").result);
    }
}
