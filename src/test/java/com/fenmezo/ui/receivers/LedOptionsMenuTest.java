package com.fenmezo.ui.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.fenmezo.jsplugin.PimPluginTestSupport;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import obfuscated.AppState;
import obfuscated.FeatureFlags2;
import obfuscated.PttLedSettings;

/**
 * The LED keys' options after the program's start and the page's login: the PTT options menu is
 * built from its asset and handed to the LED display, and its Scan item follows a scan toggle.
 */
@RunWith(RobolectricTestRunner.class)
public class LedOptionsMenuTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** The LED display extension's part: it takes the menu the program hands it. */
    public static class LedDisplay {
        public JSONObject options;

        public void setDeviceOptions(JSONObject options) {
            this.options = options;
        }
    }

    private static void login() throws Exception {
        PimPluginTestSupport.Page page = new PimPluginTestSupport.Page().withStartedServices();
        for (String[] step : new String[][] {{"domInitialized", "[{}]"}, {"initializeApp", "[]"}, {"validateActivationCode", "[\"ACT-778899\"]"},
                {"activateService", "[]"}, {"saveUser", "[{\"onsave\":true,\"userid\":\"alice.k\",\"credntls\":\"pw-1\"}]"}, {"userLogin", "[]"}}) {
            page.exec("LifeCyclePlugin", step[0], step[1]);
            for (int i = 0; i < 10; i++) {
                Thread.sleep(40);
                ShadowLooper.idleMainLooper();
            }
        }
    }

    private void select(String optionId) {
        app.sendBroadcast(new Intent("com.mcx.intent.action.PTT_LED_OPTIONS_INFO")
                .putExtra("msi.intent.extra.option.id", optionId).putExtra("msi.intent.extra.key", "SELECT"));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void pttAndScanOptionsBuildTheMenuForTheLedDisplay() throws Exception {
        login();
        // The logged-in user's features make it a radio client (feature bit 44); scan is in mode 1
        assertTrue(FeatureFlags2.radioClientEnabled);
        AppState.scanFeatureEnabled = true;
        AppState.scanFeatureMode = 1;
        LedDisplay led = new LedDisplay();
        PttLedSettings.getInstance().ledDisplayInstance = led;

        app.sendBroadcast(new Intent("com.mcx.intent.action.PTT_LED_OPTIONS_INFO")
                .putExtra("msi.intent.extra.option.id", "PTT_ID").putExtra("msi.intent.extra.key", "SELECT"));
        ShadowLooper.idleMainLooper();
        JSONArray menu = led.options.getJSONArray("values");
        assertEquals(5, menu.length());
        assertEquals("Scan", menu.getJSONObject(0).getString("name"));
        // Scan is off, so the menu offers to turn it on
        assertEquals(true, menu.getJSONObject(0).getBoolean("value"));

        app.sendBroadcast(new Intent("com.mcx.intent.action.PTT_LED_OPTIONS_INFO")
                .putExtra("msi.intent.extra.option.id", "Scan_ID").putExtra("msi.intent.extra.key", "SELECT"));
        ShadowLooper.idleMainLooper();
        assertEquals(false, led.options.getJSONArray("values").getJSONObject(0).getBoolean("value"));
    }

    @Test
    public void wifiToggleWithoutScanUpdatesTheWifiItem() throws Exception {
        login();
        AppState.scanFeatureEnabled = false;
        LedDisplay led = new LedDisplay();
        PttLedSettings.getInstance().ledDisplayInstance = led;

        select("PTT_ID");
        JSONArray menu = led.options.getJSONArray("values");
        // Without the scan feature the Scan item goes and Wi-Fi is the fourth entry
        assertEquals(4, menu.length());
        assertEquals("Wi-Fi", menu.getJSONObject(3).getString("name"));
        boolean before = menu.getJSONObject(3).getBoolean("value");

        select("WIFI_ID");
        JSONObject wifi = led.options.getJSONArray("values").getJSONObject(3);
        assertEquals(!before, wifi.getBoolean("value"));
        assertEquals(!before, PttLedSettings.getInstance().wifiEnabled);
    }
}
