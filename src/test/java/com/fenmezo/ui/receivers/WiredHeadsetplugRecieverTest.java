package com.fenmezo.ui.receivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import obfuscated.APIAgent;
import obfuscated.AppState;
import obfuscated.AppStateEvent;
import obfuscated.AudioEventListener;
import obfuscated.DroidApiManager;
import obfuscated.EarPieceStateObserver;
import obfuscated.PttKeyManager;
import obfuscated.PttKeySource;
import obfuscated.UIController;
import obfuscated.WiredHeadsetState;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A wired headset plug changes the audio route state: plugged sets headset state 2, has the
 * audio route recomputed (reported to the UI), tells the ear piece observer and makes the headset
 * key the PTT key; unplugged undoes them.
 */
@RunWith(RobolectricTestRunner.class)
public class WiredHeadsetplugRecieverTest {

    private Context context;
    private final List<WiredHeadsetState> observed = new ArrayList<>();
    private int routeUpdates = 0;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        APIAgent.getInstance().setContext(context);
        // Starting from key-only makes the switch to the wired headset key visible, and the switch
        // back on unplug.
        PttKeyManager.getInstance().setPttKeySource(PttKeySource.ENUM_PTT_KEY_ONLY, false);
        // Records every state the receiver reports, in order.
        WiredHeadsetplugReciever.getInstance().setListener(new EarPieceStateObserver() {
            @Override
            public void onStateChanged(WiredHeadsetState state) {
                observed.add(state);
            }
        });
        // Only onHeadsetConnected counts. It is called on both plug and unplug, which gives 1 and
        // then 2 route updates.
        UIController.getInstance().setEventController(new AudioEventListener() {
            @Override public void onToggleSpeakerSuccess(boolean z) { }
            @Override public void onGsmCallStateChanged(boolean z) { }
            @Override public void onHeadsetConnected(int level) { routeUpdates++; }
            @Override public void onUnableToDisableSpeaker() { }
            @Override public void onStreamType(int i) { }
            @Override public void onVolumeLevels(JSONArray levels) { }
            @Override public void onEnhancedLoudnessFailure(int i) { }
            @Override public void onAnnouncementMode(int i) { }
        });
        // The receiver is a singleton, so it is registered here and unregistered and cleared in
        // tearDown, keeping its listener and media button state out of the next test.
        context.registerReceiver(WiredHeadsetplugReciever.getInstance(), new IntentFilter(Intent.ACTION_HEADSET_PLUG));
    }

    @After
    public void tearDown() {
        context.unregisterReceiver(WiredHeadsetplugReciever.getInstance());
        WiredHeadsetplugReciever.getInstance().unregisterForMediaButton();
        WiredHeadsetplugReciever.getInstance().clearListener();
    }

    private void plug(int state) {
        Intent intent = new Intent(Intent.ACTION_HEADSET_PLUG);
        // The platform's "state" extra: 1 means plugged and 0 means unplugged.
        intent.putExtra("state", state);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void plugAndUnplugChangeTheAudioRouteState() {
        // the app coming to the front is no headset plug
        APIAgent.getInstance().informAppStateToCde(AppStateEvent.ENUM_EVENT_APP_FOREGROUND);
        // After the foreground event the state is still disconnected, and the observer saw
        // nothing.
        assertEquals(WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED, DroidApiManager.getInstance().getWiredHeadsetState());
        plug(1);
        // The app's headset state becomes 2 while the API manager reports CONNECTED.
        assertEquals(2, AppState.headsetState);
        assertEquals(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED, DroidApiManager.getInstance().getWiredHeadsetState());
        assertEquals(1, routeUpdates);
        assertEquals(PttKeySource.ENUM_PTT_KEY_WIRED_HEADSET, PttKeyManager.getInstance().getPttKeySource());

        plug(0);
        assertEquals(0, AppState.headsetState);
        assertEquals(2, routeUpdates);
        assertEquals(PttKeySource.ENUM_PTT_KEY_ONLY, PttKeyManager.getInstance().getPttKeySource());

        List<WiredHeadsetState> expected = new ArrayList<>();
        expected.add(WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED);
        expected.add(WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED);
        // Exactly two changes, plugged and then unplugged. The foreground event added none.
        assertEquals(expected, observed);
    }
}
