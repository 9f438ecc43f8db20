package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SettingsDeviceConfigTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        APIAgent.getInstance().setContext(app);
        // Settings are initialized after the context is set, and the model is set per test through
        // ShadowBuild.
        SettingsManager2.getInstance().initialize(app);
    }

    @Test
    public void channelCountFollowsTheCallAudioChannelSetting() {
        // Pixel 7 is not forced to mono, so the count is the setting itself.
        ShadowBuild.setModel("Pixel 7");
        SettingsManager2.getInstance().setCallAudioChannel("2");

        assertEquals("2", DeviceSpecificConfiguration.getChannelCount());
    }

    @Test
    public void monoModelsAreForcedToOneChannelAnd8kHz() {
        // RG310 overrides both settings: 2 channels and 48000 Hz come out as 1 and 8000.
        ShadowBuild.setModel("RG310");
        SettingsManager2.getInstance().setCallAudioChannel("2");
        SettingsManager2.getInstance().setCallAudioBand("48000");

        assertEquals("1", DeviceSpecificConfiguration.getChannelCount());
        assertEquals("8000", DeviceSpecificConfiguration.getClockRate());
    }

    @Test
    public void fakeDrxModelsMatchByModelName() {
        ShadowBuild.setModel("SM-G889F");
        assertTrue(DeviceSpecificConfiguration.isFakeDrx());
        ShadowBuild.setModel("R5X");
        assertFalse(DeviceSpecificConfiguration.isFakeDrx());
    }

    @Test
    public void messageAlertToneSwitchIsWhatTheDelegatorReports() {
        // Each alert key keeps its own switch; turning one off leaves the other on.
        SettingsManager2.getInstance().setGcmAudioAlertEnabled(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT, false);
        SettingsManager2.getInstance().setGcmAudioAlertEnabled(SettingsKey.ENUM_SETTINGS_GEOFENCE_ALERT, true);

        assertFalse(SettingsDelegator.getInstance().isToneEnabled(SettingsKey.ENUM_SETTINGS_MESSAGE_ALERT));
        assertTrue(SettingsDelegator.getInstance().isToneEnabled(SettingsKey.ENUM_SETTINGS_GEOFENCE_ALERT));
    }

    @Test
    public void statusMessageDisplayTypeUnknownCodeIsAFailure() {
        // Only "smDisplayType" is known; any other code gives -1.
        assertEquals(SettingsManager2.SM_DISPLAY_TYPE_DEFAULT.intValue(), SettingsManager2.getInstance().getOSMDisplayType("smDisplayType"));
        assertEquals(-1, SettingsManager2.getInstance().getOSMDisplayType("other"));
    }
}
