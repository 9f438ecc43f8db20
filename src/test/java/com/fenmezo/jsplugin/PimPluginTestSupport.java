package com.fenmezo.jsplugin;

import android.app.Service;
import android.content.Intent;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.evdaro.sdcplus.StartupActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import obfuscated.LifecyclePlugin;

/**
 * Cordova stand-ins for the plugin tests: a callback context that records the one result it
 * gets, a CordovaInterface with a thread pool of its own, and the page of the started program.
 */
public final class PimPluginTestSupport {

    private PimPluginTestSupport() {
    }

    /**
     * Keeps the first result only; later ones still count down the latch but are dropped, so a
     * keep-callback plugin's follow-up results are never seen.
     */
    public static final class Result extends CallbackContext {
        final CountDownLatch sent = new CountDownLatch(1);
        public volatile PluginResult result;

        Result() {
            super("pim-test", null);
        }

        @Override
        public synchronized void sendPluginResult(PluginResult pluginResult) {
            if (result == null) {
                result = pluginResult;
            }
            sent.countDown();
        }

        PluginResult await() throws InterruptedException {
            // The timeout is not checked: after 5 s with no result this returns null instead of
            // failing.
            sent.await(5, TimeUnit.SECONDS);
            return result;
        }
    }

    static <T extends CordovaPlugin> T withThreadPool(T plugin) {
        final ExecutorService pool = Executors.newSingleThreadExecutor();
        // Only getThreadPool answers, with a single-thread pool that runs tasks in order and is
        // never shut down. Every other CordovaInterface method returns null, and one with a
        // primitive return type throws NullPointerException.
        plugin.cordova = (CordovaInterface) Proxy.newProxyInstance(CordovaInterface.class.getClassLoader(),
                new Class<?>[] {CordovaInterface.class},
                (proxy, method, args) -> "getThreadPool".equals(method.getName()) ? pool : null);
        return plugin;
    }

    /**
     * The program started as the README's start does (the Application, then StartupActivity),
     * with the page: the scripts the program runs in its web view.
     */
    public static final class Page {
        final List<String> scripts = new ArrayList<String>();
        final CordovaWebView appView;

        public Page() throws Exception {
            // setup() takes the activity through create, start and resume, so its web view and
            // plugin manager exist when read below.
            StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
            // appView is a field of CordovaActivity not reachable from here, so it is read by
            // reflection.
            Field view = CordovaActivity.class.getDeclaredField("appView");
            view.setAccessible(true);
            appView = (CordovaWebView) view.get(activity);
            // Scripts sent through LifecyclePlugin's web view are recorded instead of run, and
            // their callbacks are never called.
            LifecyclePlugin.Instance.getInstance().setWebView(new WebView(RuntimeEnvironment.getApplication()) {
                @Override
                public void evaluateJavascript(String script, ValueCallback<String> callback) {
                    // Plugins add scripts from their own threads while await reads on the test
                    // thread.
                    synchronized (scripts) {
                        scripts.add(script);
                    }
                }

                @Override
                public void loadUrl(String url) {
                    // A loadUrl is recorded as it comes, prefix included; await matches by
                    // contains, so that still works.
                    evaluateJavascript(url, null);
                }
            });
        }

        /** Android's part, as the README's start does it: each service the program started is created and started. */
        public Page withStartedServices() throws Exception {
            Intent started;
            // Each started intent is taken off Robolectric's queue once, so a second call starts
            // only services started since.
            while ((started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Service> service = (Class<? extends Service>) Class.forName(started.getComponent().getClassName());
                Robolectric.buildService(service, started).create().startCommand(0, 1);
            }
            return this;
        }

        /** Runs the plugin action as cordova.exec does; the first result it sends back comes to the returned context. */
        public Result exec(String service, String action, String args) throws Exception {
            Result result = new Result();
            // An unknown service name gives no plugin, and execute then throws
            // NullPointerException.
            if (!appView.getPluginManager().getPlugin(service).execute(action, new JSONArray(args), result)) {
                // What Cordova's PluginManager answers when execute returns false.
                result.sendPluginResult(new PluginResult(PluginResult.Status.INVALID_ACTION));
            }
            return result;
        }

        /** As exec, then lets the program work (the engine's answers, the threads they start). */
        public Result run(String service, String action, String args) throws Exception {
            Result result = exec(service, action, args);
            // 20 rounds of 40 ms sleep plus main-looper idling give at least 0.8 s for background
            // threads and posted work.
            for (int i = 0; i < 20; i++) {
                Thread.sleep(40);
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            }
            return result;
        }

        /** The page's way from first start to logged in: activation with a key, saveUser, userLogin. */
        public Page loggedIn() throws Exception {
            run("LifeCyclePlugin", "domInitialized", "[{\"activeClient\":\"client-a\"}]");
            run("LifeCyclePlugin", "initializeApp", "[]");
            run("LifeCyclePlugin", "validateActivationCode", "[\"ACT-778899\"]");
            run("LifeCyclePlugin", "activateService", "[]");
            run("LifeCyclePlugin", "saveUser", "[{\"onsave\":true,\"userid\":\"alice.k\",\"credntls\":\"pw-1\"}]");
            run("LifeCyclePlugin", "userLogin", "[]");
            return this;
        }

        /**
         * Waits until the page has run a script that holds {@code expected}; returns that script and
         * forgets it and the scripts before it, so that the next wait looks at later ones only.
         */
        public String await(String expected) throws Exception {
            // Gives up after 250 rounds of 20 ms, roughly 5 s plus looper time.
            for (int i = 0; i < 250; i++) {
                ShadowLooper.idleMainLooper();
                synchronized (scripts) {
                    for (int n = 0; n < scripts.size(); n++) {
                        if (scripts.get(n).contains(expected)) {
                            String script = scripts.get(n);
                            // Unmatched scripts before the match are dropped as well.
                            scripts.subList(0, n + 1).clear();
                            return script;
                        }
                    }
                }
                Thread.sleep(20);
            }
            throw new AssertionError("no " + expected + " in " + scripts);
        }
    }
}
