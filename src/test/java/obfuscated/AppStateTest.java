package obfuscated;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Activation, the user profile and the other lasting settings are kept in the app's preferences,
 * so a new process (a fresh AppState) reads back what the last one stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStateTest {

    Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // Clearing the static instance makes getInstance build a fresh AppState, as a new process
        // would, and init must then run again.
        AppState.instance = null;
        AppState.getInstance().init(context);
    }

    @Test
    public void activationAndProfileSurviveARestart() throws Exception {
        AppState.getInstance().setActivationState(true);
        AppState.getInstance().setUserProfile(new JSONObject().put("name", "dispatcher"));

        AppState.instance = null;
        AppState restarted = AppState.getInstance();
        restarted.init(context);

        assertTrue(restarted.isActivated());
        assertTrue(restarted.isClientActivated());
        assertEquals("dispatcher", restarted.getUserProfile().getString("name"));
        // The value lands in the file named package name + "_preferences_new", under key
        // "activated".
        assertTrue(context.getSharedPreferences(context.getPackageName() + "_preferences_new", Context.MODE_PRIVATE)
                .getBoolean("activated", false));
    }

    @Test
    public void logoutClearsTheStoredProfileAndAForcedOneTheActivation() throws Exception {
        AppState settings = AppState.getInstance();
        settings.setActivationState(true);
        settings.setUserProfile(new JSONObject().put("name", "dispatcher"));

        // The forced logout clears the activation as well as the stored profile.
        settings.logout(true);

        AppState.instance = null;
        AppState restarted = AppState.getInstance();
        restarted.init(context);
        assertFalse(restarted.isActivated());
        assertEquals(null, restarted.getUserProfile());
    }

    @Test
    public void copySharedPreferencesBringsTheDefaultPreferencesOver() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("pref_auto_start", true).putString("pref_name", "unit").commit();

        // Even with an empty array, the default preferences are copied over with keys and types
        // intact.
        AppState.getInstance().copySharedPreferences(new JSONArray());

        assertTrue(AppState.prefs().getBoolean("pref_auto_start", false));
        assertEquals("unit", AppState.prefs().getString("pref_name", null));
    }
}
