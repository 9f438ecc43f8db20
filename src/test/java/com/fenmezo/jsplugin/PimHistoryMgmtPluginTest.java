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

    /**
     * Runs the action on a bare plugin whose only Cordova service is a thread pool. execute must
     * accept the action; the first result is then awaited for up to 5 s, and null comes back if
     * none arrives.
     */
    private static PluginResult run(String action, JSONArray data) throws Exception {
        PimPluginTestSupport.Result result = new PimPluginTestSupport.Result();
        HistoryMgmtPlugin plugin = PimPluginTestSupport.withThreadPool(new HistoryMgmtPlugin());
        assertTrue(plugin.execute(action, data, result));
        return result.await();
    }

    /**
     * Places a private call from the page and returns its call id. It also waits for the history
     * update that call causes, so later waits only see newer scripts.
     */
    private static String call(PimPluginTestSupport.Page page, String uri) throws Exception {
        page.exec("CallHandlerPlugin", "makePrivateCall", "[[{\"uri\":\"" + uri + "\",\"name\":\"x\",\"callScreen\":0}]]");
        // Keeps only the digits after "callId":, and (?s) lets .* span line breaks. If the script
        // holds no callId, replaceAll leaves the whole script as the id.
        String id = page.await("CallStatusCB.callInitiated(").replaceAll("(?s).*\"callId\":(\\d+).*", "$1");
        page.await("HistoryMgrCB.updateHistoryThreadRecordsCB(");
        return id;
    }

    /** The history threads the page was given last, by thread id, with each thread's records. */
    private static JSONObject thread(String history, String threadId) throws Exception {
        // The callback's argument is taken as the text between the first '(' and the last ')' of
        // the script, and must parse as a JSON array.
        JSONArray threads = new JSONArray(history.substring(history.indexOf('(') + 1, history.lastIndexOf(')')));
        for (int i = 0; i < threads.length(); i++) {
            if (threadId.equals(threads.getJSONObject(i).getString("threadId"))) {
                return threads.getJSONObject(i);
            }
        }
        // Null when no thread in that update has the id, so a caller's getString then fails.
        return null;
    }

    @Test
    public void callsReachThePageHistoryAndADeletedRecordLeavesTheOtherRecordOfItsThread() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        String first = call(page, "tel:+15550001111");
        String second = call(page, "tel:+15550001111");

        // Deletes only the first of the two records, both in the thread keyed by the dialled uri.
        PluginResult deleted = page.exec("HistoryMgmtPlugin", "deleteHistoryThreadRecord",
                "[[{\"threadId\":\"tel:+15550001111\",\"threadRecId\":\"" + first + "\"}]]").await();
        assertEquals(PluginResult.Status.OK.ordinal(), deleted.getStatus());
        assertEquals(first, new JSONObject(deleted.getMessage()).getString("threadRecId"));

        // A call to another number exists only to get a history update sent after the delete.
        page.exec("CallHandlerPlugin", "makePrivateCall", "[[{\"uri\":\"tel:+15550002222\",\"name\":\"x\",\"callScreen\":0}]]");
        JSONObject alice = thread(page.await("HistoryMgrCB.updateHistoryThreadRecordsCB("), "tel:+15550001111");
        // The thread now reports the remaining call, and its details hold exactly one record.
        assertEquals(second, alice.getString("callId"));
        assertEquals(1, alice.getJSONArray("details").length());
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
