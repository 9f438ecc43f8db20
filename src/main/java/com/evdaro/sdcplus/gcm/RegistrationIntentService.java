/*
 * Runs GCM token work on the IntentService's worker thread, chosen by the "value" extra. "refresh"
 * fetches a token and registers it through CB Lite or the push manager; "delete" removes it. Any
 * exception triggers a bounded retry that restarts this service with "refresh", tracked by the
 * static AppSettings.retryCount.
 */
package com.evdaro.sdcplus.gcm;

import android.app.IntentService;
import android.content.Intent;

import com.fenmezo.PocApplication;

import obfuscated.AppController;
import obfuscated.AppSettings;
import obfuscated.CallManager;
import obfuscated.CblClient;
import obfuscated.GcmTokenStore;
import obfuscated.Logger;
import obfuscated.NetworkMonitor;
import obfuscated.ServiceRegistry;
import obfuscated.ServiceType;

import org.json.JSONArray;
import org.json.JSONObject;

public class RegistrationIntentService extends IntentService {


    /**
     * The string passed to super names the IntentService's worker thread.
     */
    public RegistrationIntentService() {
        super("RegistrationIntentService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            Logger.log("RegistrationIntentService", " onHandleIntent GCM enter");
            if (intent!=null){
                String token = null;
                String value = intent.getStringExtra("value");
                if (value!=null && value.equals("refresh")){
                    // The token is requested for the configured sender id with scope "GCM"; a null
                    // result is logged and not retried.
                    token = GcmTokenStore.getInstance(PocApplication.appContext).getToken(AppSettings.getInstance()
                            .getSenderId(), "GCM", null);
                    Logger.log("RegistrationIntentService", "Entering GCM Registration Token:" + token);
                    if (token != null) {
                        Logger.log("RegistrationIntentService", "GCM Registration sending to UI");

                        // Exactly one registration path runs, selected by the CB Lite flag, as in
                        // the Firebase service.
                        if (AppSettings.getInstance().isCbliteEnabled()) {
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
                        // On success the token is marked as sent, and the shared retry counter is
                        // reset so a later failure gets the full set of retries again.
                        AppSettings.getInstance().setTokenSent(true);
                        AppSettings.retryCount = 0;
                        Logger.log("RegistrationIntentService", "Exiting GCM registration");
                    } else {
                        Logger.log("RegistrationIntentService", "GCM Registration failed Token null");
                    }
                }else if (value!=null && value.equals("delete")){
                    Logger.log("RegistrationIntentService", "Entering GCM registration delete");
                    // Deleting the token is not followed by any registration; if it throws, the
                    // catch below still schedules a "refresh".
                    GcmTokenStore.getInstance(PocApplication.appContext).deleteToken();
                    Logger.log("RegistrationIntentService", "Exiting GCM registration delete");
                }
            }else {
                Logger.log("RegistrationIntentService", "onHandleIntent GCM intent null");
            }

        } catch (Exception e) {
            Logger.log("RegistrationIntentService", "GCM registration Exception"+ e.getMessage());
            // Retry the registration a limited number of times while the network is available.
            int retryCount = AppSettings.retryCount;
            // The counter allows four retries after the first attempt. Failures at counts 0
            // through 3 raise it to 1 through 4 and restart; a failure at count 4 stops. The count
            // rises even when there is no network and no restart happens.
            if ( retryCount < 4) {
                AppSettings.retryCount = retryCount + 1;
                if (NetworkMonitor.getInstance().isNetworkAvailable()) {
                    Intent intentService = new Intent(PocApplication.appContext, RegistrationIntentService.class);
                    intentService.putExtra("value", "refresh");
                    PocApplication.appContext.startService(intentService);
                }
                // The sent flag is cleared only while retries remain; once the limit is reached it
                // is left as it was.
                AppSettings.getInstance().setTokenSent(false);
            }

        }

    }
}
