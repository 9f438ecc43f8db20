package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import obfuscated.APIAgent;
import obfuscated.SettingsManager2;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsMgrPluginTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        APIAgent.getInstance().setContext(app);
        SettingsManager2.getInstance().initialize(app);
    }

    private static PluginResult run(String action, JSONArray args) throws Exception {
        PimPluginTestSupport.Result result = new PimPluginTestSupport.Result();
        new SettingsMgrPlugin().execute(action, args, result);
        return result.await();
    }

    @Test
    public void settingsSavedFromTheUiAreReadBackThroughTheManager() throws Exception {
        JSONObject settings = new JSONObject().put("vibratealertenabled", false).put("contactsorttype", "2");
        run("saveSettings", new JSONArray().put(settings));

        assertEquals("false", run("isVibrateAlertEnabled", new JSONArray()).getMessage());
        assertEquals("2", run("getContactSortType", new JSONArray()).getMessage());
    }

    @Test
    public void keysTheUiDoesNotKnowLeaveTheDefaults() throws Exception {
        run("saveSettings", new JSONArray().put(new JSONObject().put("unknownKey", "9")));

        assertEquals(String.valueOf(SettingsManager2.VIBRATE_DEFAULT), run("isVibrateAlertEnabled", new JSONArray()).getMessage());
        assertEquals(SettingsManager2.CONTACT_SORTING_DEFAULT, run("getContactSortType", new JSONArray()).getMessage());
    }

    @Test
    public void theExternalCameraSelectionSavedFromTheUiIsReadBack() throws Exception {
        run("saveSettings", new JSONArray().put(new JSONObject().put("BwcOption", "2")));

        assertEquals("2", run("getBwcSelection", new JSONArray()).getMessage());
    }

    @Test
    public void theSettingsDataGivesThePageTheSavedExternalCamera() throws Exception {
        run("saveSettings", new JSONArray().put(new JSONObject().put("BwcOption", "2")));

        JSONObject data = new JSONArray(run("getSettingsData", new JSONArray()).getMessage()).getJSONObject(0);
        assertEquals(2, data.get("BwcOption"));
    }
}
