/*
 * Rewrites JSON, and lists of field names, so that name-like values are wrapped as Tag-NAME:(...)
 * before logging. toLogString and flattenArray walk arrays and hand each object to flattenObject.
 * flattenObject tags scalar fields through tagField, sends objects found inside arrays to
 * flattenJson, and reduces nested objects through normalizeField. normalizeField may call
 * maskField for certain container keys. Every step builds new objects, and most JSON errors are
 * logged or dropped for one field rather than thrown.
 */
package obfuscated;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JsonSanitizer - Flattens JSON objects and masks sensitive fields.
 */
public class JsonSanitizer {

    /** Masks sensitive name fields in a list of field names. */
    public static String maskNameFields(ArrayList data) {
        ArrayList dept = new ArrayList();

        Iterator iterator = data.iterator();
        while (iterator.hasNext()) {
            // A non-String element throws ClassCastException here, outside the try; a null element
            // fails inside the try and is only logged, so it is left out of the result.
            String k = (String) iterator.next();
            try {
                // Only these eight keys are tagged, fewer than in tagField; case is ignored, so
                // ["NAME", "id"] yields "[Tag-NAME:(NAME), id]".
                if (k.equalsIgnoreCase("displayName") ||
                    k.equalsIgnoreCase("originatorName") ||
                    k.equalsIgnoreCase("name") ||
                    k.equalsIgnoreCase("originator") ||
                    k.equalsIgnoreCase("calledPartyName") ||
                    k.equalsIgnoreCase("nickName") ||
                    k.equalsIgnoreCase("Orig") ||
                    k.equalsIgnoreCase("subsName")) {
                    dept.add("Tag-NAME:(" + k + ")");
                } else {
                    dept.add(k);
                }
            } catch (Exception e) {
                PocLogger.logVerboseFormat("com.fenmezo.ui.util.logger.CustomLogPrinter", "Arraylist Modification exception" + e.getMessage());
            }
        }
        // The result is the list's toString text, not a JSON array.
        return dept.toString();
    }

    /** Flattens a nested JSONArray, masking name fields within nested objects. */
    public static JSONArray flattenArray(JSONArray jsonArray) {
        JSONArray masked = new JSONArray();
        if (jsonArray != null) {
            // Any exception stops the walk; entries already added to masked are kept and returned.
            try {
            for (int x = 0; x < jsonArray.length(); x++) {
                    // A nested array is unpacked one level: its items go straight into masked, so
                    // [[{a},{b}],{c}] becomes three flattened objects at the top level.
                    if (jsonArray.get(x) instanceof JSONArray) {
                        for (int y = 0; y < ((JSONArray) jsonArray.get(x)).length(); y++) {
                            // Items whose text is "null", such as JSONObject.NULL, are dropped.
                            if (!((JSONArray) jsonArray.get(x)).get(y).toString().equals("null")) {
                                if (((JSONArray) jsonArray.get(x)).get(y) instanceof JSONObject) {
                                    masked.put(flattenObject(((JSONArray) jsonArray.get(x)).getJSONObject(y)));
                                } else {
                                    // Any other item is cast to JSONArray and flattened
                                    // recursively, so it stays nested as one array.
                                    masked.put(flattenArray((JSONArray) ((JSONArray) jsonArray.get(x)).get(y)));
                                }
                            }
                        }
                    } else {
                        // A top-level element that is not an array must be an object, or
                        // getJSONObject throws.
                        masked.put(flattenObject(jsonArray.getJSONObject(x)));
                    }
                }
            } catch (Exception e) {
            }
        }
        PocLogger.logDebugFormat("Data after",masked.toString());
        return masked;
    }

    /**
     * Normalizes each top-level field of a JSONObject into a single JSONObject,
     * masking name fields where appropriate.
     */
    public static JSONObject flattenJson(JSONObject inputObject) {
        JSONObject outputJSonObject = new JSONObject();
        Iterator keys = inputObject.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                // The whole input object goes in as mainObject, so container keys such as data
                // look up their fields in this same object.
                JSONObject jsonObjectOutput = normalizeField(inputObject, key, inputObject.get(key));
                // normalizeField returns at most one key, which is copied over; a key it does not
                // write is absent from the output.
                Iterator output = jsonObjectOutput.keys();
                while (output.hasNext()) {
                    String keyChild = (String) output.next();
                    outputJSonObject.put(keyChild, jsonObjectOutput.get(keyChild));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return outputJSonObject;
    }

    /**
     * Processes and flattens a JSONObject, masking name fields.
     * Handles nested JSONArray fields by delegating to flattenJson().
     */
    public static JSONObject flattenObject(JSONObject inputObject) {
        JSONObject outputJSonObject = new JSONObject();
        Iterator keys = inputObject.keys();

        while (keys.hasNext()) {
            String key = (String) keys.next();
            try {
                Object value = inputObject.get(key);
                JSONArray processedArray = new JSONArray();
                // Array elements go through flattenJson; a non-object element makes getJSONObject
                // throw, and the outer catch then logs it and leaves this key out.
                if (value instanceof JSONArray) {
                    JSONArray array = (JSONArray) value;
                    for (int index = 0; index < array.length(); index++) {
                        processedArray.put(flattenJson(array.getJSONObject(index)));
                    }
                    outputJSonObject.put(key, processedArray);
                } else if (!(value instanceof JSONObject)) {
                    // Scalars such as strings and numbers are tagged or copied by tagField.
                    JSONObject mJson = tagField(key, value);
                    Iterator mJsonKeys = mJson.keys();
                    while (mJsonKeys.hasNext()) {
                        String keyChild = (String) mJsonKeys.next();
                        outputJSonObject.put(keyChild, mJson.get(keyChild));
                    }
                } else {
                    // Reparsing the text gives a separate copy, so the replaced child arrays below
                    // leave inputObject unchanged.
                    JSONObject jsonObject = new JSONObject(String.valueOf(value));
                    try {
                        Iterator childkeys = jsonObject.keys();
                        while (childkeys.hasNext()) {
                            String childkey = (String) childkeys.next();
                            Object childValue = jsonObject.get(childkey);
                            JSONArray children = new JSONArray();
                            // Only array-valued children are rewritten, each element through
                            // flattenJson; other children stay as they are.
                            if (childValue instanceof JSONArray) {
                                JSONArray array = (JSONArray) childValue;
                                for (int index = 0; index < array.length(); index++) {
                                    children.put(flattenJson(array.getJSONObject(index)));
                                }
                                jsonObject.put(childkey, children);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        PocLogger.logVerboseFormat("com.fenmezo.ui.util.logger.CustomLogPrinter", "Json parsing exception" + e.getMessage());
                    }
                    // Here mainObject is the nested object and key is its name in the parent, so a
                    // key such as members masks subsName inside the nested object.
                    JSONObject jsonObjectOutput = normalizeField(jsonObject, key, jsonObject);
                    Iterator output = jsonObjectOutput.keys();
                    while (output.hasNext()) {
                        String keyChild = (String) output.next();
                        outputJSonObject.put(keyChild, jsonObjectOutput.get(keyChild));
                    }
                }
            } catch (JSONException e) {
                PocLogger.logVerboseFormat("com.fenmezo.ui.util.logger.CustomLogPrinter", "Json parsing exception" + e.getMessage());
            }
        }
        return outputJSonObject;
    }

    /** Wraps a name field value in the sensitive-data tag format. */
    public static JSONObject tagField(String prop_key, Object value) {
        JSONObject modifiedJson = new JSONObject();
        try {
            // The key is lowercased only for matching and is written back as given: ("Title", 5)
            // gives {"Title": "Tag-NAME:(5)"}.
            switch (prop_key.toLowerCase()) {
                case "displayname":
                case "originatorname":
                case "name":
                case "originator":
                case "calledpartyname":
                case "nickname":
                case "orig":
                case "subsname":
                case "title":
                case "calledparty":
                case "talkerinfo":
                case "groupname":
                case "grpname":
                case "group":
                case "contact_name":
                case "group_name":
                case "recipientname":
                case "subtitle":
                case "text":
                case "ownername":
                case "content_text":
                case "groupownername":
                   modifiedJson.put(prop_key, "Tag-NAME:(" + value + ")");
                   break;
                default:
                    modifiedJson.put(prop_key, value);
            }
        } catch (JSONException e) {
            PocLogger.logVerboseFormat("com.fenmezo.ui.util.logger.CustomLogPrinter", "Json parsing exception" + e.getMessage());
        }
        return modifiedJson;
    }

    /** Wraps a name field value in the sensitive-data tag format (alternate path). */
    public static JSONObject normalizeField(JSONObject mainObject, String prop_key, Object value) {
        JSONObject modifiedJson = new JSONObject();
        try {
            // The name list matches tagField; the extra cases treat some keys as containers and
            // read their data from mainObject, not from value.
            switch (prop_key.toLowerCase()) {
                case "displayname":
                case "originatorname":
                case "name":
                case "originator":
                case "calledpartyname":
                case "nickname":
                case "orig":
                case "subsname":
                case "title":
                case "calledparty":
                case "talkerinfo":
                case "groupname":
                case "grpname":
                case "group":
                case "contact_name":
                case "group_name":
                case "recipientname":
                case "subtitle":
                case "text":
                case "ownername":
                case "content_text":
                case "groupownername":
                    modifiedJson.put(prop_key, "Tag-NAME:(" + value + ")");
                    break;
                case "details":
                    // Only the first object of mainObject's details array is kept, with its
                    // originator tagged; if details is not an array, the JSONException is
                    // swallowed and the result is empty.
                    modifiedJson.put("details", maskField(mainObject.getJSONArray(prop_key).getJSONObject(0), "originator"));
                    break;
                case "data":
                    // The first of these fields present in mainObject is masked; has() is
                    // case-sensitive, unlike the name matching.
                    if (mainObject.has("subsName")) {
                        modifiedJson.put("data", maskField(mainObject, "subsName"));
                    } else if (mainObject.has("groupName")) {
                        modifiedJson.put("data", maskField(mainObject, "groupName"));
                    } else if (mainObject.has("grpName")) {
                        modifiedJson.put("data", maskField(mainObject, "grpName"));
                    } else if (mainObject.has("group")) {
                        modifiedJson.put("data", maskField(mainObject, "group"));
                    }
                    break;
                case "members":
                    modifiedJson.put("members", maskField(mainObject, "subsName"));
                    break;
                case "geo_fence_cross_notify_req":
                    // Works like data, but the lookup order includes group_name and not group.
                    if (mainObject.has("subsName")) {
                        modifiedJson.put("geo_fence_cross_notify_req", maskField(mainObject, "subsName"));
                    } else if (mainObject.has("groupName")) {
                        modifiedJson.put("geo_fence_cross_notify_req", maskField(mainObject, "groupName"));
                    } else if (mainObject.has("group_name")) {
                        modifiedJson.put("geo_fence_cross_notify_req", maskField(mainObject, "group_name"));
                    } else if (mainObject.has("grpName")) {
                        modifiedJson.put("geo_fence_cross_notify_req", maskField(mainObject, "grpName"));
                    }
                    break;
                default:
                    modifiedJson.put(prop_key, value);
            }
        } catch (JSONException e) {
        }
        return modifiedJson;
    }

    /** Tags a single named field in a JSONObject for masking. */
    public static JSONObject maskField(JSONObject jsonObject, String fieldToTag) {
        JSONObject modifiedJson = new JSONObject();
        try {
            Iterator keys = jsonObject.keys();
            while (keys.hasNext()) {
                String keyChild = (String) keys.next();
                // Case is ignored when matching, but the tagged key takes fieldToTag's spelling:
                // ({"SubsName": "x"}, "subsName") gives {"subsName": "Tag-NAME:(x)"}.
                if (keyChild.equalsIgnoreCase(fieldToTag)) {
                    modifiedJson.put(fieldToTag, "Tag-NAME:(" + jsonObject.getString(keyChild) + ")");
                } else {
                    // A JSONException from getString ends the copy and returns the keys written so
                    // far.
                    modifiedJson.put(keyChild, jsonObject.getString(keyChild));
                }
            }
        } catch (JSONException e) {
        }
        return modifiedJson;
    }

    /**
     * The array as it may go to the log: flattened and masked like flattenArray, as text.
     */
    public static String toLogString(JSONArray jsonArray) {
        return flattenArray(jsonArray).toString();
    }
}
