/*
 * Builds and reads the JSON envelope used for messages: one key, message, holding appInstanceId,
 * header and body. The Create methods assemble outgoing requests, CreateHeader first and then
 * CreateFinalJsonObj around header and body. The Get methods pull single values back out and
 * return a fallback instead of throwing when parsing fails.
 */
package com.qualcomm.ltebc.aidl;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtils {
    /**
     * Result shape is {message:{appInstanceId, header, body}}. A JSONException is only printed, so
     * the returned object may be empty.
     */
    public static JSONObject CreateFinalJsonObj(String appInstanceId, JSONObject headerobj, JSONObject bodyobj) {
        JSONObject finalobj = new JSONObject();
        JSONObject messageobj = new JSONObject();
        try {
            messageobj.put("appInstanceId", appInstanceId);
            messageobj.put("header", headerobj);
            messageobj.put("body", bodyobj);
            finalobj.put("message", messageobj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return finalobj;
    }

    /**
     * The header gets the request type, a fixed version string, and typeId from the entry
     * TypeIdMap's IdMap holds for requestType; a new TypeIdMap is built on each call.
     */
    public static JSONObject CreateHeader(String requestType) {
        TypeIdMap typeIdMap = new TypeIdMap();
        JSONObject headerobj = new JSONObject();
        try {
            headerobj.put("type", requestType);
            headerobj.put("version", "20.10.00");
            headerobj.put("typeId", typeIdMap.IdMap.get(requestType));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return headerobj;
    }

    /**
     * Returns null when the string is not JSON or lacks message.appInstanceId.
     */
    public static String GetAppInstanceId(String jsonString) {
        try {
            return new JSONObject(jsonString).getJSONObject("message").getString("appInstanceId");
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Returns 0 on any parse failure, so callers cannot tell a missing typeId from one whose value
     * is 0.
     */
    public static int GetMsgTypeId(String jsonString) {
        try {
            return new JSONObject(jsonString).getJSONObject("message").getJSONObject("header").getInt("typeId");
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Returns -1 for null input, parse failure, missing body or missing requestTypeId; for example
     * {message:{body:{requestTypeId:5}}} gives 5.
     */
    public static int GetRequestTypeIdOfSuccessMsg(String jsonString) {
        if (jsonString == null) {
            return -1;
        }
        try {
            JSONObject jsonobj = new JSONObject(jsonString);
            JSONObject messageobj = jsonobj.getJSONObject("message");
            if (messageobj.has("body")) {
                JSONObject bodyobj = messageobj.getJSONObject("body");
                if (bodyobj.has("requestTypeId")) {
                    return bodyobj.getInt("requestTypeId");
                }
                return -1;
            }
            return -1;
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Adds serviceType to the given object in place, replacing any earlier value.
     */
    public static void addServiceType(JSONObject requestData, int serviceType) {
        try {
            requestData.put("serviceType", serviceType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
