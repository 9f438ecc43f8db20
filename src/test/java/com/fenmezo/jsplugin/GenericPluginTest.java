package com.fenmezo.jsplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The page's generic actions: the versions it shows, and the notifications it shows and dismisses.
 */
@RunWith(RobolectricTestRunner.class)
public class GenericPluginTest {

    /**
     * Every result any action sent, in order.
     */
    private final List<PluginResult> results = new ArrayList<PluginResult>();

    private String page(String action, String args) throws Exception {
        new GenericPlugin().execute(action, new JSONArray(args), new CallbackContext(action, null) {
            @Override
            public void sendPluginResult(PluginResult result) {
                results.add(result);
            }
        });
        // The action must answer before execute returns, because the newest result is taken here.
        return results.get(results.size() - 1).getMessage();
    }

    @Test
    public void theVersionsAreTheAppsTheEnginesAndTheTags() throws Exception {
        JSONObject versions = new JSONObject(page("getAppVersion", "[]"));

        assertEquals("1.0.0", versions.getString("version"));
        // Only the shape of the engine version is fixed: three dot-separated numbers.
        assertTrue(versions.toString(), versions.getString("engine").matches("\\d+\\.\\d+\\.\\d+"));
        assertEquals("1.4.1", versions.getString("cblversion"));
    }

    @Test
    public void aDismissedNotificationIsRemoved() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The answer is a JSON array whose first object carries the id used to dismiss the
        // notification.
        int id = new JSONArray(page("showNotification", "[{\"title\":\"Missed call\",\"content\":\"Ann called\"}]"))
                .getJSONObject(0).getInt("id");
        // Exactly one notification, so the dismissal below can be checked by the count dropping to
        // zero.
        assertEquals(1, shadowOf(notifications).size());

        page("dismissNotification", "[{\"id\":" + id + "}]");
        assertEquals(0, shadowOf(notifications).size());
    }
}
