package com.evdaro.sdcplus.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenmezo.PocApplication;

import java.util.Map;

import obfuscated.CallManager;
import obfuscated.CallStateTracker;
import obfuscated.AlertType;
import obfuscated.AppController;
import obfuscated.AppSettings;
import obfuscated.CblClient;
import obfuscated.CdeClient;
import obfuscated.GeoLocationService;
import obfuscated.Logger;
import obfuscated.PresenceHelper;
import obfuscated.ServiceRegistry;
import obfuscated.ServiceType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives Firebase pushes, unwraps the optionally encrypted "cust_payload" and routes it by
 * "type". Encrypted payloads go to the CDE client instead of being dispatched here.
 */
public class FenmezoFirebaseMessagingService extends FirebaseMessagingService {

    @Override

    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            Logger.log("FenmezoFirebaseMessagingService", "From: " + remoteMessage.g());
            if (remoteMessage.f().size() > 0) {

                // While a call is not idle the push is not processed at all; the user only sees a
                // generic "new message" notification, and the payload is dropped.
                if (!CallStateTracker.getInstance().isIdle()) {
                    PresenceHelper.showNotification(PocApplication.appContext,
                            AppSettings.getInstance().getNotificationIntent(PocApplication.appContext), false,
                            AlertType.ENUM_PTX_MSG, true, "You may have new message", "",
                            PresenceHelper.MessageTexts.PTX_TEXT);
                    return;
                }
                Logger.log("FenmezoFirebaseMessagingService", "Message data payload: " + remoteMessage.f());
                JSONObject payLoadObject = null;
                Map<String, String> payLoad = remoteMessage.f();
                // The data map becomes a JSONObject so getString can be used; getString throws
                // JSONException for a missing key, so a push without "encrypt_payload" or "type"
                // ends in the outer catch.
                payLoadObject = new JSONObject(payLoad);

                JSONObject repackageJsonObj = null;
                String encryptedPayload = payLoadObject.getString("encrypt_payload");
                Logger.log("FenmezoFirebaseMessagingService", "encrypt payload: " + encryptedPayload);
                String type = payLoadObject.getString("type");
                Logger.log("FenmezoFirebaseMessagingService", "type: " + type);
                // Only "no_encrypt" yields repackageJsonObj. Any other unrecognised scheme leaves
                // it null, and dispatchPayloadByType then logs and returns.
                if (encryptedPayload != null && encryptedPayload.equalsIgnoreCase("no_encrypt")) {
                    Logger.log("FenmezoFirebaseMessagingService", "--------------Payload is not encrypted--------");
                    String custPayload = payLoadObject.getString("cust_payload");
                    repackageJsonObj = new JSONObject(custPayload);
                } else if ((encryptedPayload != null) && (encryptedPayload.equalsIgnoreCase("HA1_aes-256-cbc")
                        || encryptedPayload.equalsIgnoreCase("PBKDF2_aes-256-cbc"))) {
                    Logger.log("FenmezoFirebaseMessagingService", "--------------Payload is encrypted--------");
                    try {
                        // Only the three fields the CDE client needs are copied; the message
                        // returns here, so the type dispatch below is never reached for encrypted
                        // pushes.
                        JSONObject encryptedRepackageJsonObj = new JSONObject();
                        encryptedRepackageJsonObj.put("cust_payload", payLoadObject.getString("cust_payload"));
                        encryptedRepackageJsonObj.put("type", payLoadObject.getString("type"));
                        encryptedRepackageJsonObj.put("encrypt_payload", payLoadObject.getString("encrypt_payload"));
                        CdeClient cdeclient = (CdeClient) ServiceRegistry.getInstance()
                                .getService(ServiceType.ENUM_CDE_INTERFACE);
                        cdeclient.handleEncryptedPayload(encryptedRepackageJsonObj);
                        return;
                    } catch (Exception e) {
                        Logger.log("FenmezoFirebaseMessagingService", "onMessageReceived Exception:= " + e.getMessage());
                        return;
                    }
                }
                // Because getString above throws when "type" is absent, type is never null here,
                // so the "data" branch is only reachable if getString returns null.
                if (type != null) {
                    Logger.log("FenmezoFirebaseMessagingService",
                            "--------------Received type: " + type);
                    dispatchPayloadByType(type, repackageJsonObj);
                } else {
                    handleDataPayload(payLoadObject.getString("data"));
                }
            }
            // Notification payloads are only logged, never shown or acted on.
            if (remoteMessage.h() != null) {
                Logger.log("FenmezoFirebaseMessagingService",
                        "Message Notification Body: " + remoteMessage.h().a());
            }
        } catch (Exception e) {
            Logger.log("FenmezoFirebaseMessagingService", "onMessageReceived Exception" + e.getMessage());
        }

    }

    @Override
    public void i(String s) {
        super.i(s);
        String refreshedToken = s;
        Logger.log("FenmezoFirebaseMessagingService", "Refreshed token: " + refreshedToken);
        sendRegistrationToServer(refreshedToken);

    }

    /**
     * Drops payloads whose "dest_mdn" differs from this device's own MDN, so a push meant for
     * another subscriber on a shared token is ignored.
     */
    public final void dispatchPayloadByType(String type, JSONObject payLoadObject) {
        String selfMdn;
        try {
            if (payLoadObject != null) {
                selfMdn = payLoadObject.getString("dest_mdn");
                Logger.log("FenmezoFirebaseMessagingService", "--------------selfMdn: " + selfMdn);
                if ((selfMdn != null)
                        && (!selfMdn.equals(AppSettings.getInstance().getSelfMdn()))) {
                    Logger.log("FenmezoFirebaseMessagingService",
                            "--------------Not a valid GCM to this subscriber--------");
                    return;
                }
            } else {
                Logger.log("FenmezoFirebaseMessagingService", "--------------payLoadObject is NULL");
                return;
            }

            // These three types are rebuilt into a minimal object holding "type", the value under
            // the key named by the type, and "dest_mdn". For example, "ptx_notify_req" reads
            // payLoadObject["ptx_notify_req"], which must exist or the exception is swallowed
            // below.
            if (type!=null && (type.equals("ptx_notify_req") || type.equals("exdm_notify_req")
                    || type.equals("geo_fence_cross_notify_req"))) {
                JSONObject ptxfinalJsonObj = new JSONObject();
                ptxfinalJsonObj.put("type", type);
                ptxfinalJsonObj.put(type, payLoadObject.getString(type));
                ptxfinalJsonObj.put("dest_mdn", payLoadObject.getString("dest_mdn"));
                Logger.log("FenmezoFirebaseMessagingService", "Received GCM payload" + ptxfinalJsonObj.toString());
                AppController.getInstance().getPushManager().handleNotification(ptxfinalJsonObj);
            } else if (type!=null && type.equals("geo_on_demand_loc_req")) {
                // Location lookup runs on its own thread so the messaging callback is not blocked.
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
        // A null message is ignored silently.
        if (msg != null) {

            try {
                JSONObject payloadData = new JSONObject(msg);
                String payloadType = payloadData.getString("type");
                String selfMdn = payloadData.getString("dest_mdn");
                Logger.log("FenmezoFirebaseMessagingService", "--------------selfMdn: " + selfMdn);
                // The same subscriber check as in dispatchPayloadByType.
                if ((selfMdn != null)
                        && (!selfMdn.equals(AppSettings.getInstance().getSelfMdn()))) {
                    Logger.log("FenmezoFirebaseMessagingService",
                            "--------------Not a valid GCM to this subscriber--------");
                    return;
                }
                if (payloadType != null && payloadType.equals("ptx_notify_req")) {
                    // Here the whole parsed object is forwarded unchanged, unlike the repackaged
                    // form built in dispatchPayloadByType.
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
                Logger.log("FenmezoFirebaseMessagingService", e.getMessage());
            }
        }
    }

    public final void sendRegistrationToServer(String token) {
        Logger.log("FenmezoFirebaseMessagingService", "sendRegistrationToServer= " + token);
        try {
            // When CB Lite is disabled, the token goes to the CBL client. Otherwise it is
            // registered through the push manager as a one-element device array.
            if (!AppSettings.getInstance().isCbliteEnabled()) {
                CblClient cblclient = (CblClient) ServiceRegistry.getInstance()
                        .getService(ServiceType.ENUM_CBLITE_INTERFACE);
                cblclient.registerToken(token);
            } else {
                JSONObject obj = new JSONObject();
                JSONArray array = new JSONArray();
                obj.put("deviceToken", token);
                obj.put("imei", CallManager.getInstance().getImei());
                obj.put("deviceType", "android");
                array.put(obj);
                AppController.getInstance().getPushManager().registerDevices(array);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
