package com.fenmezo.couchbase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.evdaro.sdcplus.StartupActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import obfuscated.CouchBaseLiteManager;
import obfuscated.LifecyclePlugin;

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

    /** Runs a plugin action as cordova.exec from the page does, and lets the program work. */
    private static void exec(CordovaWebView appView, String service, String action, String args) throws Exception {
        appView.getPluginManager().getPlugin(service).execute(action, new JSONArray(args), new Recorder());
        for (int i = 0; i < 20; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    /** The page's script that holds {@code expected}. */
    private static String told(List<String> page, String expected) {
        synchronized (page) {
            for (String script : page) {
                if (script.contains(expected)) {
                    return script;
                }
            }
        }
        throw new AssertionError("no " + expected + " in " + page);
    }

    @Test
    public void aMessageThePageSavesAfterActivationAndLoginIsReadBack() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        Field view = CordovaActivity.class.getDeclaredField("appView");
        view.setAccessible(true);
        CordovaWebView appView = (CordovaWebView) view.get(activity);
        Intent started;
        while ((started = Shadows.shadowOf(application).getNextStartedService()) != null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> service = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
            Robolectric.buildService(service, started).create().startCommand(0, 1);
        }
        final List<String> page = new ArrayList<String>();
        LifecyclePlugin.Instance.getInstance().setWebView(new WebView(application) {
            @Override
            public void evaluateJavascript(String script, ValueCallback<String> callback) {
                synchronized (page) {
                    page.add(script);
                }
            }

            @Override
            public void loadUrl(String url) {
                evaluateJavascript(url, null);
            }
        });
        exec(appView, "LifeCyclePlugin", "domInitialized", "[{\"activeClient\":\"client-a\"}]");
        exec(appView, "LifeCyclePlugin", "initializeApp", "[]");
        exec(appView, "LifeCyclePlugin", "validateActivationCode", "[\"ACT-778899\"]");
        exec(appView, "LifeCyclePlugin", "activateService", "[]");
        exec(appView, "LifeCyclePlugin", "saveUser", "[{\"onsave\":true,\"userid\":\"alice.k\",\"credntls\":\"pw-1\"}]");
        exec(appView, "LifeCyclePlugin", "userLogin", "[]");

        exec(appView, "PTXMgmtPlugin", "savePtxMessage",
                "[{\"_id\":\"m-3001_meta\",\"type\":\"ptxmeta\",\"text\":\"on my way\",\"lock\":\"false\"}]");
        assertTrue(told(page, "CblPlatformCB.onMetaDocsUpdate").contains("\"text\":\"on my way\""));
        exec(appView, "PTXMgmtPlugin", "cblRequest", "[{\"id\":1,\"method\":\"GET\",\"path\":\"m-3001_meta\"}]");
        assertTrue(told(page, "PushToXCBInterface.cblResponseCB([1,200,").contains("\"text\":\"on my way\""));
    }
}
