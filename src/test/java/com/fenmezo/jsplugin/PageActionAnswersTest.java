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
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        int ok = PluginResult.Status.OK.ordinal();

        assertEquals(ok, page.exec("CallHandlerPlugin", "movingToCallScr", "[]").await().getStatus());
        assertEquals(ok, page.exec("VideoCallHandlerPlugin", "toggleSpeaker", "[true]").await().getStatus());
        assertEquals(ok, page.exec("PoCAlertPlugin", "PTXAlertDismissed", "[[{\"tone\":\"true\",\"lock\":\"false\"}]]").await().getStatus());
    }

    @Test
    public void genericAndHistoryActionsAnswerOk() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        String[][] actions = {
            {"GenericPlugin", "isTabScreen", "[true]"},
            {"GenericPlugin", "updateCampedGroupOnLED", "[]"},
            {"HistoryMgmtPlugin", "historyData", "[[{\"threadId\":\"tel:+15550001111\",\"name\":\"Alice Ray\"}]]"},
            {"SecretOptionPlugin", "fakeMenuSettings", "[true]"},
            {"SecretOptionPlugin", "allowWifiActivation", "[true]"},
            {"SecretOptionPlugin", "fakeCrossCarrierSettings", "[true]"},
            {"SecretOptionPlugin", "dumpPltCB", "[]"},
        };
        for (String[] action : actions) {
            assertEquals(action[1], PluginResult.Status.OK.ordinal(), page.exec(action[0], action[1], action[2]).await().getStatus());
        }
    }

    @Test
    public void settingsAndLifecycleActionsAnswerOk() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page().withStartedServices().loggedIn();
        int ok = PluginResult.Status.OK.ordinal();
        assertEquals(ok, page.exec("SettingsMgrPlugin", "setDisplayName", "[\"Alice Field\"]").await().getStatus());
        assertEquals(ok, page.exec("SettingsMgrPlugin", "getModifiedSettingsData", "[]").await().getStatus());
        assertEquals(ok, page.exec("LifeCyclePlugin", "setClientFeatureBits", "[]").await().getStatus());
    }

    @Test
    public void debugMenuAndMessageActionsAnswerOk() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        for (String action : new String[] {"fakeMenuSettings", "allowWifiActivation", "fakeCrossCarrierSettings", "dumpPltCB"}) {
            assertEquals(action, PluginResult.Status.OK.ordinal(), page.exec("AppDebgMnuPlugin", action, "[true]").await().getStatus());
        }
        // These answer through the location notifications: exec itself gets nothing back (no INVALID_ACTION).
        assertNull(page.exec("GeoLocationPlugin", "startPeriodicLocationUpdates", "[{\"interval\":\"30\"}]").result);
        assertNull(page.exec("GeoLocationPlugin", "resetPeriodicLocationUpdates", "[{\"interval\":\"45\"}]").result);
        assertNull(page.exec("GeoLocationPlugin", "stopPeriodicLocationUpdates", "[]").result);
        assertNull(page.exec("GeoLocationPlugin", "getCurrentLocation", "[]").result);
    }
}
