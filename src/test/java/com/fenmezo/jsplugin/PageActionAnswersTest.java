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
    public void actionsThatDoTheirWorkAnswerOk() throws Exception {
        // setDisplayName waits for a worker thread that talks to the engine: the page is logged in.
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page().withStartedServices().loggedIn();
        // Each row holds the plugin, the action and its JSON arguments. The action name is the
        // assertion message, so a failure names the action.
        String[][] actions = {
            {"CallHandlerPlugin", "movingToCallScr", "[]"},
            {"VideoCallHandlerPlugin", "toggleSpeaker", "[true]"},
            {"PoCAlertPlugin", "PTXAlertDismissed", "[[{\"tone\":\"true\",\"lock\":\"false\"}]]"},
            {"GenericPlugin", "isTabScreen", "[true]"},
            {"GenericPlugin", "updateCampedGroupOnLED", "[]"},
            {"HistoryMgmtPlugin", "historyData", "[[{\"threadId\":\"tel:+15550001111\",\"name\":\"Alice Ray\"}]]"},
            {"SettingsMgrPlugin", "setDisplayName", "[\"Alice Field\"]"},
            {"SettingsMgrPlugin", "getModifiedSettingsData", "[]"},
            {"LifeCyclePlugin", "setClientFeatureBits", "[]"},
        };
        for (String[] action : actions) {
            assertEquals(action[1], PluginResult.Status.OK.ordinal(), page.exec(action[0], action[1], action[2]).await().getStatus());
        }
        // Both engineering menus.
        for (String menu : new String[] {"SecretOptionPlugin", "AppDebgMnuPlugin"}) {
            // Every action gets [true] on both menus.
            for (String action : new String[] {"fakeMenuSettings", "allowWifiActivation", "fakeCrossCarrierSettings", "dumpPltCB"}) {
                assertEquals(menu + " " + action, PluginResult.Status.OK.ordinal(), page.exec(menu, action, "[true]").await().getStatus());
            }
        }
        // These answer through the location notifications: exec itself gets nothing back (no INVALID_ACTION).
        assertNull(page.exec("GeoLocationPlugin", "startPeriodicLocationUpdates", "[{\"interval\":\"30\"}]").result);
        assertNull(page.exec("GeoLocationPlugin", "resetPeriodicLocationUpdates", "[{\"interval\":\"45\"}]").result);
        assertNull(page.exec("GeoLocationPlugin", "stopPeriodicLocationUpdates", "[]").result);
        assertNull(page.exec("GeoLocationPlugin", "getCurrentLocation", "[]").result);
    }
}
