package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;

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
        // part B
    }

    @Test
    public void settingsAndLifecycleActionsAnswerOk() throws Exception {
        // part C
    }

    @Test
    public void debugMenuAndMessageActionsAnswerOk() throws Exception {
        // part D
    }
}
