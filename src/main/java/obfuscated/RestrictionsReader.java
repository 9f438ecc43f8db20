/*
 * Reads the app's managed restrictions from Android's RestrictionsManager and converts each one
 * into a JSON object with the keys settId and settState, collecting them in one array. The result
 * is null when the service returns no restrictions bundle, and an empty array when the bundle has
 * no keys.
 */
package obfuscated;

import android.content.Context;
import android.content.RestrictionsManager;
import android.os.BaseBundle;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RestrictionsReader {

    public static JSONArray readRestrictions(Context context) {
        RestrictionsManager restrictionsManager = (RestrictionsManager) context.getSystemService(Context.RESTRICTIONS_SERVICE);
        JSONArray settingsArray = null;

        try {
            // When this is null, settingsArray stays null and null is returned. That differs from
            // the empty array returned for a bundle with no keys.
            BaseBundle existingRestrictions = restrictionsManager.getApplicationRestrictions();
            if (existingRestrictions != null) {
                settingsArray = new JSONArray();
                PocLogger.debug("com.fenmezo.ui.util.MDMUtil", "getRestrictionService:=== " + existingRestrictions);
                Set<String> existingRestrictionsList = existingRestrictions.keySet();
                PocLogger.debug("com.fenmezo.ui.util.MDMUtil", "getRestrictionService():=== existingRestrictionsList: " + existingRestrictionsList
                        + "existingRestrictions.size: " + existingRestrictionsList.size());
                for (String restrictionKey : existingRestrictionsList) {
                    // Every value is read as a string with "" as the default. A value stored as
                    // another type, such as a boolean, therefore comes out as the empty string.
                    String restrictionValue = existingRestrictions.getString(restrictionKey, "");
                    PocLogger.debug("com.fenmezo.ui.util.MDMUtil", "getRestrictionService():=== restrictionKey: " + restrictionKey
                            + " restrictionValue: " + restrictionValue);
                    JSONObject json = new JSONObject();
                    json.put("settId", restrictionKey);
                    json.put("settState", restrictionValue);
                    settingsArray.put(json);
                }
            }
        } catch (JSONException e) {
            // A JSONException ends the loop but not the method. The array built so far, which may
            // be partial, is still returned.
            PocLogger.debug("com.fenmezo.ui.util.MDMUtil", "getRestrictionService():===" + e);
        }
        PocLogger.debug("com.fenmezo.ui.util.MDMUtil", "getRestrictionService():=== JsonArray: " + settingsArray + " array size: "
                + (settingsArray != null ? settingsArray.length() : 0));
        return settingsArray;
    }
}
