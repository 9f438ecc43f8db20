package com.fenmezo.jsplugin;

import java.lang.reflect.Proxy;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.List;
import java.util.Collections;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;

/**
 * Cordova stand-ins for the pim plugin tests: a callback context that records the one result it
 * gets, and a CordovaInterface whose thread pool runs the task at once.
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
        public void sendPluginResult(PluginResult pluginResult) {
            result = pluginResult;
            sent.countDown();
        }

        PluginResult await() throws InterruptedException {
            sent.await(5, TimeUnit.SECONDS);
            return result;
        }
    }

    static <T extends CordovaPlugin> T withDirectThreadPool(T plugin) {
        final ExecutorService direct = new AbstractExecutorService() {
            @Override public void shutdown() { }
            @Override public List<Runnable> shutdownNow() { return Collections.emptyList(); }
            @Override public boolean isShutdown() { return false; }
            @Override public boolean isTerminated() { return false; }
            @Override public boolean awaitTermination(long timeout, TimeUnit unit) { return true; }
            @Override public void execute(Runnable command) { command.run(); }
        };
        plugin.cordova = (CordovaInterface) Proxy.newProxyInstance(CordovaInterface.class.getClassLoader(),
                new Class<?>[] {CordovaInterface.class},
                (proxy, method, args) -> "getThreadPool".equals(method.getName()) ? direct : null);
        return plugin;
    }
}
