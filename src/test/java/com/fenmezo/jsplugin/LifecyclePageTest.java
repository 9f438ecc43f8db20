package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.Context;

import org.apache.cordova.PluginResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import obfuscated.CdeLifecycleManager;
import obfuscated.SdkFacade;

/**
 * The page's lifecycle from the start (the Application, StartupActivity and the services it
 * starts): init, activation with a code (an empty code refused), login as the saved user, the
 * profile, stop. Each request reaches the engine and each outcome reaches the page.
 */
@RunWith(RobolectricTestRunner.class)
public class LifecyclePageTest {

    private PimPluginTestSupport.Page page;

    /** Runs the plugin action as cordova.exec does, lets time pass, and returns the first result. */
    private PluginResult exec(String action, String args) throws Exception {
        PimPluginTestSupport.Result result = page.exec("LifeCyclePlugin", action, args);
        // Twenty rounds of 40 ms sleep plus idling the main looper allow about 0.8 s for workers
        // and posted callbacks. An action that answers later leaves the returned result null.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(40);
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
        return result.result;
    }

    /** Takes the page's notifications so far. */
    private List<String> told() {
        // The copy and the clear run under one lock, so a notification added by code that locks
        // the same list lands either in this batch or in the next one.
        synchronized (page.scripts) {
            List<String> scripts = new ArrayList<String>();
            for (String script : page.scripts) {
                scripts.add(script.trim());
            }
            page.scripts.clear();
            return scripts;
        }
    }

    private static Object engine(String field) throws Exception {
        Field f = Class.forName("com.kn.jni.CdeEngineStandIn").getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    public void theNewUserIsActivatedLoggedInGivenAProfileAndStopped() throws Exception {
        page = new PimPluginTestSupport.Page().withStartedServices();
        exec("domInitialized", "[{\"activeClient\":\"client-a\"}]");
        exec("initializeApp", "[]");
        assertEquals(true, engine("initialised"));
        assertTrue(told().contains("CdeLifeCycleCB.activationPromptCB('4')"));

        // The number comes back as a JSON string, quotes included.
        assertEquals("\"5551230001\"", exec("isMDNValid", "[\"5551230001\"]").getMessage());
        exec("validateActivationCode", "[\"ACT-778899\"]");
        // The empty code must be refused with activationFailureCB and must leave ACT-778899 in
        // place for activateService to use.
        exec("validateActivationCode", "[\"\"]");
        assertTrue(told().contains("CdeLifeCycleCB.activationFailureCB()"));
        exec("activateService", "[]");
        assertEquals("ACT-778899", engine("activationKey"));
        List<String> activation = told();
        assertTrue(activation.toString(), activation.contains("CdeLifeCycleCB.subscriptionEnabledCB({\"isActivated\":true})"));
        assertTrue(activation.toString(), activation.contains("CdeLifeCycleCB.callToDefaultScreen({})"));

        exec("saveUser", "[{\"onsave\":true,\"userid\":\"alice.k\",\"credntls\":\"pw-1\"}]");
        exec("userLogin", "[]");
        assertEquals(true, engine("started"));
        assertEquals(true, engine("loggedIn"));
        assertTrue(SdkFacade.isLoggedIn());
        assertEquals("\"alice.k\"", exec("getSelfName", "[]").getMessage());
        assertTrue(told().contains("CdeLifeCycleCB.callToDefaultScreen({})"));

        exec("setUserProfile", "[{\"profileName\":\"Night shift\",\"isDefault\":false,\"isSelected\":true}]");
        exec("fetchUserProfiles", "[]");
        assertTrue(told().contains("ContactMgrCB.onUserProfilesReceived("
                + "[{\"profileName\":\"Night shift\",\"isDefault\":false,\"isSelected\":true}])"));
        assertEquals("{\"profileName\":\"Night shift\",\"isDefault\":false,\"isSelected\":true,\"profileMDN\":\"\"}",
                exec("getProfileInfo", "[]").getMessage());

        // Stop code 0 stops the engine and logs out. The lifecycle manager's state is then 2.
        exec("appStop", "[[{\"shutdown\":0}]]");
        assertEquals(false, engine("started"));
        assertEquals(false, engine("loggedIn"));
        assertFalse(SdkFacade.isLoggedIn());
        assertEquals(2, CdeLifecycleManager.getInstance().getState());

        // Stop code 7 asks for a restart: the restart alarm is set
        exec("appStop", "[[{\"shutdown\":7}]]");
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // peekNextScheduledAlarm is null if no alarm was set, and then this line throws. The
        // alarm's PendingIntent must carry the restart action.
        assertEquals("com.fenmezo.ui.action.restart_app", Shadows.shadowOf(Shadows.shadowOf(alarms).peekNextScheduledAlarm().operation).getSavedIntent().getAction());
        // appExit still answers OK after a stop that asked for a restart.
        assertEquals(PluginResult.Status.OK.ordinal(), exec("appExit", "[]").getStatus());
    }
}
