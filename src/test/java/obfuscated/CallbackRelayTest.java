package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Lifecycle results reach the web UI: CallbackRelay -> EventListener2 (JsCallbackBridge) -> AppHelper -> web view. */
@RunWith(RobolectricTestRunner.class)
public class CallbackRelayTest {

    @Test
    public void appInitSuccessReachesTheWebLayer() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        LifecyclePlugin.Instance.getInstance().setWebView(webView);
        // The bridge registers itself as UIController's event listener.
        JsCallbackBridge.getInstance();

        CallbackRelay.getInstance().onAppInitSuccess(new JSONArray().put("user"));
        ShadowLooper.idleMainLooper();

        assertEquals(" CdeLifeCycleCB.onAppInitSuccessCB([\"user\"])", shadowOf(webView).getLastEvaluatedJavascript());
    }
}
