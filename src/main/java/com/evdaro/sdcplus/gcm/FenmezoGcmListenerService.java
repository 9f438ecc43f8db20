/*
 * Receives GCM messages as a Bundle and routes them the same way the Firebase service does,
 * sending notification payloads to the push manager. If the call state is not idle, the message is
 * replaced by a generic alert. Encrypted payloads go to the CDE client. Plain payloads go through
 * dispatchPayloadByType. Because Bundle.getString returns null for an absent key, a message
 * without type falls back to the JSON string under "data", which handleDataPayload parses.
 */
package com.evdaro.sdcplus.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.fenmezo.PocApplication;

import obfuscated.AlertType;
import obfuscated.AppController;
import obfuscated.AppSettings;
import obfuscated.CallStateTracker;
import obfuscated.CdeClient;
import obfuscated.GeoLocationService;
import obfuscated.Logger;
import obfuscated.PresenceHelper;
import obfuscated.ServiceRegistry;
import obfuscated.ServiceType;

import org.json.JSONException;
import org.json.JSONObject;

public class FenmezoGcmListenerService extends GcmListenerService {

    /**
     * A null Bundle is logged and ignored; every other exception is caught at the end and logged.
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        String encryptedPayload;
        String payLoadType;
        try {
            if (data == null) {
                Logger.log("FenmezoGcmListenerService", "Received:data null");
                return;
            }

            Logger.log("FenmezoGcmListenerService", "onMessageReceived: " + data.toString());
            Logger.log("FenmezoGcmListenerService", "onMessageReceived:from Tag-NAME:(" + from + ")");
            // During an active call the payload is not parsed; only a generic "new message"
            // notification is shown.
            if (!CallStateTracker.getInstance().isIdle()) {
                PresenceHelper.showNotification(PocApplication.appContext,
                        AppSettings.getInstance().getNotificationIntent(PocApplication.appContext), false,
                        AlertType.ENUM_PTX_MSG, true, "You may have new message", "",
                        PresenceHelper.MessageTexts.PTX_TEXT);
                return;
            }

            JSONObject repackageJsonObj = null;
            // Bundle.getString gives null rather than throwing for a missing key, so a message
            // with no encrypt_payload skips both branches below.
            encryptedPayload = data.getString("encrypt_payload");
            Logger.log("FenmezoGcmListenerService", "encrypt payload " + encryptedPayload);
            payLoadType = data.getString("type");
            if (encryptedPayload != null && encryptedPayload.equalsIgnoreCase("no_encrypt")) {
                Logger.log("FenmezoGcmListenerService", "-Payload is not encrypted");
                String custPayload = data.getString("cust_payload");
                // cust_payload must be a JSON object string carrying dest_mdn and the field named
                // after the type.
                repackageJsonObj = new JSONObject(custPayload);
            } else if ((encryptedPayload != null) && (encryptedPayload.equalsIgnoreCase("HA1_aes-256-cbc")
                    || encryptedPayload.equalsIgnoreCase("PBKDF2_aes-256-cbc"))) {
                Logger.log("FenmezoGcmListenerService", "Payload is encrypted");
                try {
                    JSONObject encryptedRepackageJsonObj = new JSONObject();
                    encryptedRepackageJsonObj.put("cust_payload", data.getString("cust_payload"));
                    encryptedRepackageJsonObj.put("type", data.getString("type"));
                    encryptedRepackageJsonObj.put("encrypt_payload", data.getString("encrypt_payload"));
                    CdeClient cdeclient = (CdeClient) ServiceRegistry.getInstance()
                            .getService(ServiceType.ENUM_CDE_INTERFACE);
                    cdeclient.handleEncryptedPayload(encryptedRepackageJsonObj);
                    // Returning here stops the encrypted payload from reaching the type dispatch;
                    // the CDE client takes over.
                    return;
                } catch (Exception e) {
                    Logger.log("FenmezoGcmListenerService", "Exception: " + e.getMessage());
                    return;
                }
            }
            // With a type but no usable cust_payload, repackageJsonObj is null and
            // dispatchPayloadByType returns after logging. With no type, the "data" string is
            // parsed instead; a missing "data" key gives null, which handleDataPayload ignores.
            if (payLoadType != null) {
                Logger.log("FenmezoGcmListenerService", "--------------Received type: " + payLoadType);
                dispatchPayloadByType(payLoadType, repackageJsonObj);
            } else {
                handleDataPayload(data.getString("data"));
            }
        } catch (Exception e) {
            Logger.log("FenmezoGcmListenerService", "onMessageReceived Exception :" + e.getMessage());
        }
    }

    /**
     * Drops payloads whose dest_mdn differs from AppSettings' own number, then routes by type;
     * unlisted types are ignored.
     */
    public final void dispatchPayloadByType(String type, JSONObject payLoadObject) {
        String selfMdn;
        try {
            if (payLoadObject != null) {
                selfMdn = payLoadObject.getString("dest_mdn");
                Logger.log("FenmezoGcmListenerService", "--------------selfMdn: " + selfMdn);
                if ((selfMdn != null)
                        && (!selfMdn.equals(AppSettings.getInstance().getSelfMdn()))) {
                    Logger.log("FenmezoGcmListenerService",
                            "--------------Not a valid GCM to this subscriber--------");
                    return;
                }
            } else {
                Logger.log("FenmezoGcmListenerService", "--------------payLoadObject is NULL");
                return;
            }

            if (type!=null && (type.equals("ptx_notify_req") || type.equals("exdm_notify_req")
                    || type.equals("geo_fence_cross_notify_req"))) {
                JSONObject ptxfinalJsonObj = new JSONObject();
                ptxfinalJsonObj.put("type", type);
                // The type string is also used as a key, so {"dest_mdn":"X","exdm_notify_req":"v"}
                // with type "exdm_notify_req" is forwarded as
                // {"type":"exdm_notify_req","exdm_notify_req":"v","dest_mdn":"X"}.
                ptxfinalJsonObj.put(type, payLoadObject.getString(type));
                ptxfinalJsonObj.put("dest_mdn", payLoadObject.getString("dest_mdn"));
                Logger.log("FenmezoGcmListenerService", "Received GCM payload" + ptxfinalJsonObj.toString());
                AppController.getInstance().getPushManager().handleNotification(ptxfinalJsonObj);
            } else if (type!=null && type.equals("geo_on_demand_loc_req")) {
                // The location request runs on a detached thread, so this method returns before it
                // completes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        GeoLocationService geolocationClient = (GeoLocationService) ServiceRegistry.getInstance()
                                .getService(ServiceType.ENUM_GEOLOCATION_INTERFACE);
                        geolocationClient.requestLocation();
                    }
                }).start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Handle a data payload.
     */
    public void handleDataPayload(String msg) {
        // Unlike dispatchPayloadByType, this forwards the whole parsed object for "ptx_notify_req"
        // and "geo_fence_cross_notify_req"; "exdm_notify_req" is not handled here.
        if (msg != null) {

            try {
                JSONObject payloadData = new JSONObject(msg);
                String payloadType = payloadData.getString("type");
                String selfMdn = payloadData.getString("dest_mdn");
                Logger.log("FenmezoGcmListenerService", "--------------selfMdn: " + selfMdn);
                if ((selfMdn != null)
                        && (!selfMdn.equals(AppSettings.getInstance().getSelfMdn()))) {
                    Logger.log("FenmezoGcmListenerService",
                            "--------------Not a valid GCM to this subscriber--------");
                    return;
                }
                if (payloadType != null && payloadType.equals("ptx_notify_req")) {
                    AppController.getInstance().getPushManager().handleNotification(payloadData);
                } else if (payloadType.equals("geo_on_demand_loc_req")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            GeoLocationService geolocationClient = (GeoLocationService) ServiceRegistry.getInstance()
                                    .getService(ServiceType.ENUM_GEOLOCATION_INTERFACE);
                            geolocationClient.requestLocation();
                        }
                    }).start();
                } else if (payloadType.equals("geo_fence_cross_notify_req")) {
                    AppController.getInstance().getPushManager().handleNotification(payloadData);
                }
            } catch (JSONException e) {
                // Only JSON errors are logged here; other exceptions go to onMessageReceived's
                // catch.
                Logger.log("FenmezoGcmListenerService", e.getMessage());
            }
        }
    }
}
