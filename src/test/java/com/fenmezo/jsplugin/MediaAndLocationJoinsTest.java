package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaPlayer;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;

import obfuscated.APIAgent;

/**
 * From the program's start: the page stops the tone it played, plays a voice message after one
 * that would not open, routes a call's audio to the speaker and back with a wired headset plugged
 * in, and hears whether location services are off or on.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaAndLocationJoinsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void stopPlayToneStopsTheToneThePagePlayed() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        // The tone player is static and outlives the Application between the tests.
        APIAgent.setMPlayer(null);
        APIAgent.getInstance().resetToneState();
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();

        page.exec("MediaPlugin", "playTone", "[[{\"toneType\":0}]]");
        MediaPlayer tone = null;
        for (int i = 0; i < 100 && (tone == null || shadowOf(tone).getState() != ShadowMediaPlayer.State.STARTED); i++) {
            Thread.sleep(20);
            tone = APIAgent.getMPlayer();
        }
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(tone).getState());

        assertEquals(PluginResult.Status.OK.ordinal(), page.exec("MediaPlugin", "stopPlayTone", "[]").await().getStatus());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(tone).getState());
        assertNull(APIAgent.getMPlayer());
    }

    @Test
    public void aVoiceMessagePlaysAfterOneThatWouldNotOpen() throws Exception {
        String dir = app.getFilesDir().getAbsolutePath() + "/";
        ShadowMediaPlayer.addException(DataSource.toDataSource(dir + "gone.m4a"), new IOException("No such file"));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(dir + "voice.m4a"), new ShadowMediaPlayer.MediaInfo(200, 0));
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();

        assertEquals(PluginResult.Status.ERROR.ordinal(), page.exec("PtxMediaPlugin", "startPlayingAudio",
                "[{\"filePath\":\"" + dir + "\",\"fileName\":\"gone.m4a\"},{\"isNativePlayerReq\":false}]").await().getStatus());
        assertEquals(PluginResult.Status.OK.ordinal(), page.exec("PtxMediaPlugin", "startPlayingAudio",
                "[{\"filePath\":\"" + dir + "\",\"fileName\":\"voice.m4a\"},{\"isNativePlayerReq\":false}]").await().getStatus());
        page.exec("PtxMediaPlugin", "stopPlayingAudio", "[]");
    }

    @Test
    public void toggleSpeakerRoutesTheAudioWithAWiredHeadsetPluggedIn() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1).putExtra("name", "Headset"));
        ShadowLooper.idleMainLooper();
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);

        assertEquals(PluginResult.Status.OK.ordinal(), page.exec("CallHandlerPlugin", "toggleSpeaker", "[true]").await().getStatus());
        assertTrue(audio.isSpeakerphoneOn());
        assertEquals(PluginResult.Status.OK.ordinal(), page.exec("CallHandlerPlugin", "toggleSpeaker", "[false]").await().getStatus());
        assertEquals(false, audio.isSpeakerphoneOn());
    }

    @Test
    public void locationServicesStatusReachesThePage() throws Exception {
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setLocationEnabled(false);
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page();

        page.exec("GeoLocationPlugin", "locationServicesStatus", "[]");
        page.await("AppSettingsCB.onFailureLocationServices()");

        shadowOf(locations).setLocationEnabled(true);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        page.exec("GeoLocationPlugin", "locationServicesStatus", "[]");
        page.await("AppSettingsCB.onLocationEnabled()");
    }
}
