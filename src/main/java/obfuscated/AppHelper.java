package obfuscated;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

/**
 * Runs JavaScript in the app's web view (the one set on LifecyclePlugin), always on the main
 * thread. Calls made while no web view is set are logged and dropped.
 */
public class AppHelper {

    public static AppHelper instance;

    public static final String JS_PREFIX = "javascript:";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Synchronized lazy creation, so there is one instance per process.
     */
    public static synchronized AppHelper getInstance() {
        if (instance == null) {
            instance = new AppHelper();
        }
        return instance;
    }

    /**
     * Runs a "javascript:..." string as script; the prefix is optional.
     */
    public void executeScript(final String script) {
        if (script == null) {
            return;
        }
        // evaluateJavascript takes bare script, so the prefix is stripped: "javascript:f()" runs
        // as "f()".
        final String code = script.startsWith(JS_PREFIX) ? script.substring(JS_PREFIX.length()) : script;
        runOnWebView(new WebViewTask() {
            @Override
            public void run(WebView webView) {
                // The result callback is null, so the script's return value is discarded.
                webView.evaluateJavascript(code, null);
            }
        }, script);
    }

    public void runScript(String script) {
        executeScript(script);
    }

    public void loadUrl(final String url) {
        if (url == null) {
            return;
        }
        runOnWebView(new WebViewTask() {
            @Override
            public void run(WebView webView) {
                webView.loadUrl(url);
            }
        }, url);
    }

    interface WebViewTask {
        void run(WebView webView);
    }

    /**
     * The what argument is used only in the "dropped" log message.
     */
    public final void runOnWebView(final WebViewTask task, final String what) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // The web view is looked up when the task runs, not when it is queued, so one set
                // in between is still used.
                WebView webView = LifecyclePlugin.Instance.getInstance().getWebView();
                if (webView == null) {
                    PocLogger.logVerbose("AppHelper", "no web view, dropped: " + what);
                    return;
                }
                task.run(webView);
            }
        };
        // On the main thread the task runs at once, keeping its order with the caller's own UI
        // work. From other threads it is posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
