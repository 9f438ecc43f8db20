package com.fenmezo.jsplugin;

import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;

/**
 * Cordova stand-ins for the pim plugin tests: a callback context that records the one result it
 * gets, and a CordovaInterface with a thread pool of its own.
 */
final class PimPluginTestSupport {

    private PimPluginTestSupport() {
    }

    static final class Result extends CallbackContext {
        final CountDownLatch sent = new CountDownLatch(1);
        volatile PluginResult result;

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
            sent.await(5, TimeUnit.SECONDS);
            return result;
        }
    }

    static <T extends CordovaPlugin> T withThreadPool(T plugin) {
        final ExecutorService pool = Executors.newSingleThreadExecutor();
        plugin.cordova = (CordovaInterface) Proxy.newProxyInstance(CordovaInterface.class.getClassLoader(),
                new Class<?>[] {CordovaInterface.class},
                (proxy, method, args) -> "getThreadPool".equals(method.getName()) ? pool : null);
        return plugin;
    }
}
