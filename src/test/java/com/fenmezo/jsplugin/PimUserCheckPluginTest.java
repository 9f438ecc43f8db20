package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A user check from the page, from the program's start: the member's check info comes back to the
 * page as ContactMgrCB.onUserCheckInfo.
 */
@RunWith(RobolectricTestRunner.class)
public class PimUserCheckPluginTest {

    @Test
    public void theCheckInfoOfTheCheckedMemberReachesThePage() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();

        // OK only means the request went out; the info arrives later as a script.
        PluginResult sent = page.exec("UserCheckPlugin", "fetchUCInfo", "[{\"mdn\":\"5551230011\"}]").await();

        assertEquals(PluginResult.Status.OK.ordinal(), sent.getStatus());
        String info = page.await("ContactMgrCB.onUserCheckInfo(");
        // The mdn 5551230011 comes back as the uri tel:+15551230011.
        assertTrue(info, info.contains("\"uri\":\"tel:+15551230011\",\"reqInfoBits\":31"));
    }
}
