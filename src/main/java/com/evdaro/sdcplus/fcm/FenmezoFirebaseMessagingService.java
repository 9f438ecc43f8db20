/*
 * Receives Firebase Cloud Messaging data messages, routes them by encryption marker and type, and
 * forwards refreshed push tokens to the server side. onMessageReceived checks service state first;
 * if the service is busy it only raises a generic alert. Otherwise it reads encrypt_payload and
 * type from the data map. A plain payload is parsed from cust_payload and passed to
 * dispatchPayloadByType. An encrypted payload is repackaged and handed to the CDE service. Both
 * dispatch paths drop any message whose dest_mdn differs from the app's own number, then hand it
 * to the settings state or trigger a location request.
 */
package com.evdaro.sdcplus.fcm;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evdaro.sdcplus.PocApplication;

import java.util.Map;

import obfuscated.DroidApiManager;
import obfuscated.ServiceState2;
import obfuscated.AlertType;
import obfuscated.UIController;
import obfuscated.AppState;
import obfuscated.CbLiteBridge;
import obfuscated.CdeInterface;
import obfuscated.GeolocationService;
import obfuscated.PocLogger;
import obfuscated.LifecyclePlugin;
import obfuscated.ServiceRegistry;
import obfuscated.InterfaceType;
import obfuscated.PttContentType;
import obfuscated.StringResources;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenmezoFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Any exception from parsing or routing is caught at the bottom and only logged, so a
     * malformed message is dropped rather than crashing the service.
     */
    @Override

    public void onMessageReceived(RemoteMessage remoteMessage) {
        try {
            PocLogger.log("FenmezoFirebaseMessagingService", "From: " + remoteMessage.getFrom());
            if (remoteMessage.getData().size() > 0) {

                // When the service is not idle the payload is not parsed at all: the user sees a
                // generic "new message" alert and the message content is discarded.
                if (!ServiceState2.getInstance().isIdle()) {
                    LifecyclePlugin.Instance.getInstance().getServiceListener().showPtxMessageAlert(PocApplication.appContext,
                            StringResources.getInstance().getString("str_app_name"), false,
                            AlertType.ENUM_PTX_MSG, true, "You may have new message", "",
                            PttContentType.PTX_TEXT);
                    return;
                }
                PocLogger.log("FenmezoFirebaseMessagingService", "Message data payload: " + remoteMessage.getData());
                JSONObject payLoadObject = null;
                Map<String, String> payLoad = remoteMessage.getData();
                // Wrapping the map in a JSONObject makes getString throw JSONException on a
                // missing key, so a message without encrypt_payload or type ends in the outer
                // catch.
                payLoadObject = new JSONObject(payLoad);

                JSONObject repackageJsonObj = null;
                String encryptedPayload = payLoadObject.getString("encrypt_payload");
                PocLogger.log("FenmezoFirebaseMessagingService", "encrypt payload: " + encryptedPayload);
                String type = payLoadObject.getString("type");
                PocLogger.log("FenmezoFirebaseMessagingService", "type: " + type);
                // The marker is compared case-insensitively, so "NO_ENCRYPT" takes this branch
                // too.
                if (encryptedPayload != null && encryptedPayload.equalsIgnoreCase("no_encrypt")) {
                    PocLogger.log("FenmezoFirebaseMessagingService", "--------------Payload is not encrypted--------");
                    String custPayload = payLoadObject.getString("cust_payload");
                    // cust_payload must itself be a JSON object string; it supplies dest_mdn and
                    // the field named after the type that dispatchPayloadByType reads.
                    repackageJsonObj = new JSONObject(custPayload);
                } else if ((encryptedPayload != null) && (encryptedPayload.equalsIgnoreCase("HA1_aes-256-cbc")
                        || encryptedPayload.equalsIgnoreCase("PBKDF2_aes-256-cbc"))) {
                    PocLogger.log("FenmezoFirebaseMessagingService", "--------------Payload is encrypted--------");
                    try {
                        // Only these three fields are copied; any other keys in the data map do
                        // not reach the CDE service.
                        JSONObject encryptedRepackageJsonObj = new JSONObject();
                        encryptedRepackageJsonObj.put("cust_payload", payLoadObject.getString("cust_payload"));
                        encryptedRepackageJsonObj.put("type", payLoadObject.getString("type"));
                        encryptedRepackageJsonObj.put("encrypt_payload", payLoadObject.getString("encrypt_payload"));
                        CdeInterface cdeclient = (CdeInterface) ServiceRegistry.getInstance()
                                .getService(InterfaceType.ENUM_CDE_INTERFACE);
                        cdeclient.handleEncryptedPayload(encryptedRepackageJsonObj);
                        // Returning here keeps the still-encrypted payload out of the type
                        // dispatch below; further handling is left to the CDE service.
                        return;
                    } catch (Exception e) {
                        PocLogger.log("FenmezoFirebaseMessagingService", "onMessageReceived Exception:= " + e.getMessage());
                        return;
                    }
                }
                // For an unrecognised encryption marker repackageJsonObj is still null here, so
                // dispatchPayloadByType logs "payLoadObject is NULL" and does nothing.
                if (type != null) {
                    PocLogger.log("FenmezoFirebaseMessagingService",
                            "--------------Received type: " + type);
                    dispatchPayloadByType(type, repackageJsonObj);
                } else {
                    handleDataPayload(payLoadObject.getString("data"));
                }
            }
            // The notification part is only logged, and it is not reached at all when the data
            // branch returned early.
            if (remoteMessage.getNotification() != null) {
                PocLogger.log("FenmezoFirebaseMessagingService",
                        "Message Notification Body: " + remoteMessage.getNotification().getBody());
            }
        } catch (Exception e) {
            PocLogger.log("FenmezoFirebaseMessagingService", "onMessageReceived Exception" + e.getMessage());
        }

    }

    @Override
    public void onNewToken(String token) {
        // After calling super, the new token goes straight to registration; there is no retry here
        // if that fails.
        super.onNewToken(token);
        PocLogger.log("FenmezoFirebaseMessagingService", "Refreshed token: " + token);
        sendRegistrationToServer(token);

    }

    /**
     * Acts only when payLoadObject is addressed to this subscriber, then routes by type; types
     * other than the four listed are ignored silently.
     */
    public final void dispatchPayloadByType(String type, JSONObject payLoadObject) {
        String selfMdn;
        try {
            if (payLoadObject != null) {
                // A payload without dest_mdn throws here and is dropped by the catch below.
                selfMdn = payLoadObject.getString("dest_mdn");
                PocLogger.log("FenmezoFirebaseMessagingService", "--------------selfMdn: " + selfMdn);
                if ((selfMdn != null)
                        && (!selfMdn.equals(AppState.getInstance().getSelfMdn()))) {
                    PocLogger.log("FenmezoFirebaseMessagingService",
                            "--------------Not a valid GCM to this subscriber--------");
                    return;
                }
            } else {
                PocLogger.log("FenmezoFirebaseMessagingService", "--------------payLoadObject is NULL");
                return;
            }

            if (type!=null && (type.equals("ptx_notify_req") || type.equals("exdm_notify_req")
                    || type.equals("geo_fence_cross_notify_req"))) {
                // The type value doubles as a key, so the payload must carry a field with that
                // name. For example, type "ptx_notify_req" with
                // {"dest_mdn":"X","ptx_notify_req":"v"} becomes
                // {"type":"ptx_notify_req","ptx_notify_req":"v","dest_mdn":"X"}.
                JSONObject ptxfinalJsonObj = new JSONObject();
                ptxfinalJsonObj.put("type", type);
                ptxfinalJsonObj.put(type, payLoadObject.getString(type));
                ptxfinalJsonObj.put("dest_mdn", payLoadObject.getString("dest_mdn"));
                PocLogger.log("FenmezoFirebaseMessagingService", "Received GCM payload" + ptxfinalJsonObj.toString());
                UIController.getInstance().getSettingsState().handleGcmPayload(ptxfinalJsonObj);
            } else if (type!=null && type.equals("geo_on_demand_loc_req")) {
                // The location request runs on a new thread that is never joined, so dispatch
                // returns before the request finishes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        GeolocationService geolocationClient = (GeolocationService) ServiceRegistry.getInstance()
                                .getService(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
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
        // Parses msg as JSON and passes the whole object unchanged to handleGcmPayload, instead of
        // rebuilding it as dispatchPayloadByType does; "exdm_notify_req" is not handled here. A
        // null msg does nothing.
        if (msg != null) {

            try {
                JSONObject payloadData = new JSONObject(msg);
                String payloadType = payloadData.getString("type");
                // dest_mdn is required; if it is missing, the JSONException below is logged and
                // nothing is routed.
                String selfMdn = payloadData.getString("dest_mdn");
                PocLogger.log("FenmezoFirebaseMessagingService", "--------------selfMdn: " + selfMdn);
                if ((selfMdn != null)
                        && (!selfMdn.equals(AppState.getInstance().getSelfMdn()))) {
                    PocLogger.log("FenmezoFirebaseMessagingService",
                            "--------------Not a valid GCM to this subscriber--------");
                    return;
                }
                if (payloadType != null && payloadType.equals("ptx_notify_req")) {
                    UIController.getInstance().getSettingsState().handleGcmPayload(payloadData);
                } else if (payloadType.equals("geo_on_demand_loc_req")) {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            GeolocationService geolocationClient = (GeolocationService) ServiceRegistry.getInstance()
                                    .getService(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
                            geolocationClient.requestLocation();
                        }
                    }).start();
                } else if (payloadType.equals("geo_fence_cross_notify_req")) {
                    UIController.getInstance().getSettingsState().handleGcmPayload(payloadData);
                }
            } catch (JSONException e) {
                // Only JSON errors are caught here; other exceptions reach the caller's catch.
                PocLogger.log("FenmezoFirebaseMessagingService", e.getMessage());
            }
        }
    }

    /**
     * Sends the token through exactly one of two paths, chosen by the CB Lite flag in AppState.
     */
    public final void sendRegistrationToServer(String token) {
        PocLogger.log("FenmezoFirebaseMessagingService", "sendRegistrationToServer= " + token);
        try {
            // When CB Lite is enabled, the token goes to the CBL client. Otherwise it is
            // registered through the push manager as a one-element device array.
            if (AppState.getInstance().isCbLiteEnabled()) {
                CbLiteBridge cblclient = (CbLiteBridge) ServiceRegistry.getInstance()
                        .getService(InterfaceType.ENUM_CBLITE_INTERFACE);
                cblclient.registerToken(token);
            } else {
                // The device list always has one entry, for example
                // [{"deviceToken":token,"imei":<device IMEI>,"deviceType":"android"}].
                JSONObject obj = new JSONObject();
                JSONArray array = new JSONArray();
                obj.put("deviceToken", token);
                obj.put("imei", DroidApiManager.getInstance().getImei());
                obj.put("deviceType", "android");
                array.put(obj);
                UIController.getInstance().getSettingsState().registerDevices(array);
            }
        } catch (Exception e) {
            // Registration failures are only printed; the token is not stored or retried here.
            e.printStackTrace();
        }
    }
}
