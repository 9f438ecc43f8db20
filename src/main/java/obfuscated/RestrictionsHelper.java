package obfuscated;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The managed-configuration restrictions an administrator set for the app, as JSON for the web UI.
 */
public class RestrictionsHelper {

    /**
     * One object per restriction, {"key": ..., "value": ...}; empty when there are none.
     */
    public static JSONArray getRestrictions(Context context) {
        JSONArray array = new JSONArray();
        RestrictionsManager manager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        // Without the restrictions service, the empty array is returned rather than null.
        if (manager == null) {
            return array;
        }
        Bundle restrictions = manager.getApplicationRestrictions();
        if (restrictions == null) {
            return array;
        }
        for (String key : restrictions.keySet()) {
            try {
                JSONObject entry = new JSONObject();
                entry.put("key", key);
                // wrap returns null for a value it cannot convert, and put with null leaves
                // "value" out of the entry.
                entry.put("value", JSONObject.wrap(restrictions.get(key)));
                array.put(entry);
            } catch (JSONException e) {
                PocLogger.logInfo("com.fenmezo.RestrictionsHelper", "restriction " + key + ": " + e.getMessage());
            }
        }
        return array;
    }
}
