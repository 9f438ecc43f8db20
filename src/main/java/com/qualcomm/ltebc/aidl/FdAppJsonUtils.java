/*
 * Builds a JSON body with one timeToLive entry. If put throws, the trace is printed and the body
 * is still returned.
 */
package com.qualcomm.ltebc.aidl;

import org.json.JSONException;
import org.json.JSONObject;

public class FdAppJsonUtils {

    public static JSONObject createBody(int timeToLive) {
        JSONObject body = new JSONObject();
        try {
            body.put("timeToLive", timeToLive);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }
}
