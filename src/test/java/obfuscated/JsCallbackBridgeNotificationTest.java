package obfuscated;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS_REASON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Call notifications reach the web UI: VideoCallHandler -> CallNotificationListener (JsCallbackBridge) -> AppHelper -> web view. */
@RunWith(RobolectricTestRunner.class)
public class JsCallbackBridgeNotificationTest {

    @Test
    public void connectedVideoCallIsReportedToTheWebLayer() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The notification script is evaluated on this web view, so it is set before the status
        // change.
        LifecyclePlugin.Instance.getInstance().setWebView(webView);
        // The bridge registers itself as UIController's notification state.
        JsCallbackBridge.getInstance();

        VideoCallHandler.getInstance().onVideoCallStatusChange(7L, CallState.ENUM_CONNECTED,
                KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_UNKNOWN,
                KN_VIDEO_TRANSMISSION_STATUS_REASON.KN_TRANS_DISCONNECT_REASON_NORMAL, UserMode.ENUM_USER_NORMAL, 0, null);
        // The script runs through the main looper; idling it runs the script before the last one
        // is read.
        ShadowLooper.idleMainLooper();

        String script = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(script, script.startsWith("CallStatusCB.notifyVideoCallStatus({"));
        // The call id 7L passed above must appear in the JSON payload.
        assertTrue(script, script.contains("\"videoCallId\":7"));
    }
}
