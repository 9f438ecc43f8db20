package com.fenmezo.couchbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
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
        CBLPlugin.instance = null;
        CouchBaseLiteManager.ptxDatabase = null;
    }

    @Test
    public void databaseRequestsAreRefusedUntilStartedAndTheDatabaseIsOpen() throws Exception {
        CBLitePlugin plugin = new CBLitePlugin();
        JSONObject request = new JSONObject().put("id", 7).put("method", "GET").put("path", "/doc1");

        Recorder beforeStart = new Recorder();
        assertTrue(plugin.execute("request", new JSONArray().put(request), beforeStart));
        assertEquals(PluginResult.Status.ERROR.ordinal(), beforeStart.result.getStatus());
        assertTrue(beforeStart.result.getMessage().contains("not started"));

        CBLPlugin.getInstance().initialize();
        JSONArray answer = CBLPlugin.getInstance().handleRequest(request);
        assertEquals(7, answer.getInt(0));
        assertEquals(503, answer.getInt(1));
        assertEquals("database not open", answer.getJSONObject(2).getString("reason"));

        Recorder url = new Recorder();
        assertTrue(plugin.execute("getURL", new JSONArray(), url));
        assertEquals(PluginResult.Status.ERROR.ordinal(), url.result.getStatus());

        assertFalse(plugin.execute("noSuchAction", new JSONArray(), new Recorder()));
        assertEquals(400, CBLPlugin.getInstance().handleRequest(null).getInt(1));
    }

    @Test
    public void aSavedMessageIsReadBackFromThePtxDatabase() throws Exception {
        CouchBaseLiteManager bridge = CouchBaseLiteManager.getInstance();
        bridge.init();
        JSONObject message = new JSONObject().put("_id", "m-3001_meta").put("type", "ptxmeta")
                .put("text", "on my way").put("lock", "false");
        bridge.savePtxMessage(new JSONArray().put(message));

        CBLitePlugin plugin = new CBLitePlugin();
        CBLPlugin.getInstance().initialize();
        Recorder read = new Recorder();
        plugin.execute("request", new JSONArray().put(new JSONObject().put("id", 1).put("method", "GET").put("path", "m-3001_meta")), read);
        assertEquals(PluginResult.Status.OK.ordinal(), read.result.getStatus());
        JSONObject stored = new JSONObject((String) new JSONTokener(read.result.getMessage()).nextValue());
        assertEquals("on my way", stored.getString("text"));
        assertTrue(stored.getString("_rev").startsWith("1-"));
    }
}
