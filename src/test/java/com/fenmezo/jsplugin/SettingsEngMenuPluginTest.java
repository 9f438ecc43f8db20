package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.evdaro.sdcplus.PocApplication;
import com.fenmezo.ManDownDetectionService;

import obfuscated.APIAgent;
import obfuscated.AlertStatus;
import obfuscated.EngOptionManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsEngMenuPluginTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        APIAgent.getInstance().setContext(app);
        PocApplication.appContext = app;
        EngOptionManager.getInstance().setContext(app);
    }

    @Test
    public void debugMenuScreenShotNotAllowedIsStoredAsNotAllowed() throws Exception {
        new AppDebgMnuPlugin().execute("setScreenShotEnabled", new JSONArray().put(true), new PimPluginTestSupport.Result());

        assertEquals("true", EngOptionManager.getInstance().getScreenShotNotAllowedMacro());
    }

    @Test
    public void bothEngineeringMenusStoreTheSameScreenShotSetting() throws Exception {
        new SecretOptionPlugin().execute("setScreenShotEnabled", new JSONArray().put(true), new PimPluginTestSupport.Result());
        String fromSecretMenu = EngOptionManager.getInstance().getScreenShotNotAllowedMacro();
        new AppDebgMnuPlugin().execute("setScreenShotEnabled", new JSONArray().put(false), new PimPluginTestSupport.Result());

        assertEquals("true", fromSecretMenu);
        assertEquals("false", EngOptionManager.getInstance().getScreenShotNotAllowedMacro());
    }

    private static JSONObject manDown(boolean indication) throws Exception {
        return new JSONObject().put("manDownIndication", indication).put("angleAlert", true)
                .put("noMovementAlert", false).put("fallingAlert", false)
                .put("preAlertTimeTilt", 30).put("preAlertTimeNoMovement", 60).put("angleAlertValue", 45.0);
    }

    @Test
    public void manDownConfigStartsTheDetectionServiceWithTheStoredConfig() throws Exception {
        new SecretOptionPlugin().execute("setManDownConfig", new JSONArray().put(manDown(true)), new PimPluginTestSupport.Result());

        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(ManDownDetectionService.class.getName(), started.getComponent().getClassName());
        assertTrue(AlertStatus.getInstance().isManDownEnabled());
        assertEquals(30, new JSONObject(AlertStatus.getInstance().getManDownConfig()).getLong("preAlertTimeTilt"));
    }

    @Test
    public void manDownIndicationOffStopsTheServiceInsteadOfStartingIt() throws Exception {
        new SecretOptionPlugin().execute("setManDownConfig", new JSONArray().put(manDown(false)), new PimPluginTestSupport.Result());

        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(ManDownDetectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(false, AlertStatus.getInstance().isManDownEnabled());
    }
}
