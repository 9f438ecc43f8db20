package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenmezo.jni.KodCameraInterface;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS_REASON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The engine's video call callbacks, handled by VideoCallHandler, are what the SDK facade reports
 * about the video session.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoSessionManagerTest {

    private static void status(long callId, CallState state, KN_VIDEO_TRANSMISSION_STATUS tx, String talker) {
        VideoCallHandler.getInstance().onVideoCallStatusChange(callId, state, tx,
                KN_VIDEO_TRANSMISSION_STATUS_REASON.KN_TRANS_DISCONNECT_REASON_NORMAL, UserMode.ENUM_USER_NORMAL, 0, talker);
    }

    @Test
    public void transmissionStartedInAVideoCallIsReportedAsTransmitting() {
        status(5L, CallState.ENUM_CONNECTED, KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_UNKNOWN, null);
        assertTrue(SdkFacade.isVideoCallActive());
        assertFalse(SdkFacade.getInstance().isVideoTransmitting());

        status(5L, CallState.ENUM_FLOOR_CHANGE, KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED, "alice");

        assertTrue(SdkFacade.getInstance().isVideoTransmitting());
        assertTrue(SdkFacade.getInstance().isStreamConnected());
        assertTrue(SdkFacade.getInstance().isParticipant("alice"));
        // The camera has not been started, so nothing is captured yet.
        assertFalse(SdkFacade.getInstance().isCapturing());
    }

    @Test
    public void decodedResolutionIsReportedAsWidthAndHeightWhileReceiving() {
        status(6L, CallState.ENUM_CONNECTED, KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_UNKNOWN, null);
        status(6L, CallState.ENUM_FLOOR_CHANGE, KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_RX_STARTED, "bob");

        // The decoder reports a landscape frame, 640 wide and 480 high.
        KodCameraInterface.onDecoderResolutionChange(640, 480);

        // Read as the transmitted size is: width first, height second.
        assertEquals(640, AlertUtils.getStreamLevel());
        assertEquals(480, AlertUtils.getStreamLevelAlt());
    }
}
