package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import obfuscated.ErrorCode;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PimHistoryMgmtPluginTest {

    private static PluginResult run(String action, JSONArray data) throws Exception {
        PimPluginTestSupport.Result result = new PimPluginTestSupport.Result();
        HistoryMgmtPlugin plugin = PimPluginTestSupport.withThreadPool(new HistoryMgmtPlugin());
        assertTrue(plugin.execute(action, data, result));
        return result.await();
    }

    @Test
    public void deletingAllHistoryIsConfirmed() throws Exception {
        assertEquals(PluginResult.Status.OK.ordinal(), run("deleteAllThreads", new JSONArray()).getStatus());
    }

    @Test
    public void aRecordIdThatIsNotANumberIsRefusedWithTheFailureCode() throws Exception {
        JSONArray data = new JSONArray().put(new JSONArray().put(
                new JSONObject().put("threadId", "t1").put("threadRecId", "not-a-number")));

        PluginResult result = run("deleteHistoryThreadRecord", data);

        assertEquals(PluginResult.Status.ERROR.ordinal(), result.getStatus());
        assertEquals(String.valueOf(ErrorCode.ENUM_FAILURE.getCode()), result.getMessage());
    }
}
