package com.sylenor.apis;

import org.json.JSONObject;

import java.util.Iterator;

/**
 * Holds the generic data an external identity provider hands to the client (IDM token, its
 * expiry and the device serial number). Each key given to jsonDataMapper replaces the stored one.
 */
public class CCFThirdPartyGenericData {

    public static CCFThirdPartyGenericData instance;

    public final JSONObject data = new JSONObject();

    /**
     * Created lazily on the first call. The method is synchronized so two threads calling it at
     * once cannot each create their own instance.
     */
    public static synchronized CCFThirdPartyGenericData getInstance() {
        if (instance == null) {
            instance = new CCFThirdPartyGenericData();
        }
        return instance;
    }

    public synchronized void jsonDataMapper(JSONObject userData) {
        if (userData == null) {
            return;
        }
        Iterator<String> keys = userData.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                // A value that cannot be stored is only logged and skipped, so the remaining keys
                // are still copied.
                data.put(key, userData.get(key));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public synchronized String getDeviceSerialNo() {
        return data.optString("deviceSerialNo", "");
    }
}
