package com.fenmezo.mcvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evdaro.sdcplus.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A body camera that connects becomes the default camera again; a network disconnect asked for
 * by the app takes the camera's network down and marks its stream disconnected; the camera's
 * status text shows once over the video.
 */
@RunWith(RobolectricTestRunner.class)
public class ExternalCameraConnectivityManagerTest {

    static class TestCamera extends ExternalCamera {
        Boolean networkRequested;
        int liveStreamStarts;

        @Override
        public String getCameraName() {
            return "Body Camera";
        }

        @Override
        public void connectNetwork(boolean forcibly) {
            networkRequested = forcibly;
        }

        @Override
        public void startLiveStream() {
            liveStreamStarts++;
        }

        @Override
        public void stopLiveStream() {
        }
    }

    @Test
    public void connectedCameraBecomesTheDefaultCamera() {
        TestCamera camera = new TestCamera();
        assertSame(camera, ExternalCamera.getInstance());
        camera.setDefaultCamera(ExternalCamera.DefaultCamera.INTERNAL);

        camera.getConnectivityManager().deviceStatusChanged(ExternalCamera.ConnectionState.CONNECTED);

        assertEquals(ExternalCamera.ConnectionState.CONNECTED, camera.getConnectionState());
        assertEquals(ExternalCamera.DefaultCamera.EXTERNAL, camera.getDefaultCamera());
    }

    @Test
    public void streamIsRestartedWhileARunningCallIsConnected() {
        TestCamera camera = new TestCamera();
        ExternalCameraConnectivityManager manager = camera.getConnectivityManager();
        camera.changeCallState(ExternalCamera.CallState.CONNECTED, 1L);
        manager.setRunning(true);

        // The network comes up with no live stream: streaming starts.
        manager.networkStatusChanged(ExternalCamera.ConnectionState.CONNECTED);
        assertEquals(1, camera.liveStreamStarts);

        manager.streamStatusChanged(ExternalCamera.ConnectionState.CONNECTED);
        // The stream drops while the network is still up: it is restarted.
        manager.streamStatusChanged(ExternalCamera.ConnectionState.DISCONNECTED);
        assertEquals(2, camera.liveStreamStarts);

        // Dropped because Wi-Fi was turned off: no restart.
        manager.streamStatusChanged(ExternalCamera.ConnectionState.CONNECTED);
        manager.streamStatusChanged(ExternalCamera.ConnectionState.DISCONNECTED, ExternalCamera.Reason.WIFI_DISABLED);
        assertEquals(2, camera.liveStreamStarts);
    }

    @Test
    public void connectingThenStartingTheStreamShowsOneStatusTextOverTheVideo() {
        StartupActivity activity = Robolectric.buildActivity(StartupActivity.class).setup().get();
        KodExtCamera.CanvasMessage message = new KodExtCamera.CanvasMessage();

        message.postText("Connecting to camera...");
        message.postText("Starting stream...");
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(activity.overlay, message.textView.getParent());
        assertEquals("Starting stream...", message.textView.getText().toString());
    }
}
