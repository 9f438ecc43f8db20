package com.fenmezo.couchbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.fenmezo.jsplugin.PimPluginTestSupport;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import obfuscated.CouchBaseLiteManager;

@RunWith(RobolectricTestRunner.class)
public class CBLitePluginTest {

    static class Recorder extends CallbackContext {
        PluginResult result;

        Recorder() {
            super("cb1", null);
        }

        @Override
        public void sendPluginResult(PluginResult pluginResult) {
            result = pluginResult;
        }
    }

    @Before
    public void setUp() {
        // Static state, reset so a started instance or open database from another test cannot leak
        // in.
        CBLPlugin.instance = null;
        CouchBaseLiteManager.ptxDatabase = null;
    }

    @Test
    public void databaseRequestsAreRefusedUntilStartedAndTheDatabaseIsOpen() throws Exception {
        CBLitePlugin plugin = new CBLitePlugin();
        JSONObject request = new JSONObject().put("id", 7).put("method", "GET").put("path", "/doc1");

        Recorder beforeStart = new Recorder();
        assertTrue(plugin.execute("request", new JSONArray().put(request), beforeStart));
        // getStatus returns an int, hence the ordinal.
        assertEquals(PluginResult.Status.ERROR.ordinal(), beforeStart.result.getStatus());
        assertTrue(beforeStart.result.getMessage().contains("not started"));

        // Started but with no database open. The answer is [id, status, body], here [7, 503,
        // {"reason":"database not open"}].
        CBLPlugin.getInstance().initialize();
        JSONArray answer = CBLPlugin.getInstance().handleRequest(request);
        assertEquals(7, answer.getInt(0));
        assertEquals(503, answer.getInt(1));
        assertEquals("database not open", answer.getJSONObject(2).getString("reason"));

        Recorder url = new Recorder();
        assertTrue(plugin.execute("getURL", new JSONArray(), url));
        assertEquals(PluginResult.Status.ERROR.ordinal(), url.result.getStatus());

        // An unknown action returns false, which Cordova reports as an invalid action.
        assertFalse(plugin.execute("noSuchAction", new JSONArray(), new Recorder()));
        // A null request answers 400.
        assertEquals(400, CBLPlugin.getInstance().handleRequest(null).getInt(1));
    }

    @Test
    public void aMessageThePageSavesAfterActivationAndLoginIsReadBack() throws Exception {
        // Saving needs started services and a logged-in user.
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page().withStartedServices().loggedIn();

        page.run("PTXMgmtPlugin", "savePtxMessage",
                "[{\"_id\":\"m-3001_meta\",\"type\":\"ptxmeta\",\"text\":\"on my way\",\"lock\":\"false\"}]");
        assertTrue(page.await("CblPlatformCB.onMetaDocsUpdate").contains("\"text\":\"on my way\""));
        // The answer comes through cblResponseCB; exec itself gets nothing back (no INVALID_ACTION).
        assertNull(page.run("PTXMgmtPlugin", "cblRequest", "[{\"id\":1,\"method\":\"GET\",\"path\":\"m-3001_meta\"}]").result);
        // The answer starts with the request's id 1 and status 200.
        assertTrue(page.await("PushToXCBInterface.cblResponseCB([1,200,").contains("\"text\":\"on my way\""));
    }
}
