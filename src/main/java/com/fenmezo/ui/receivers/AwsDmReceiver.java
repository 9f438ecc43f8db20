/*
 * Receives a provisioning broadcast carrying service, login-discovery and licence server addresses
 * plus an activation code, and copies each present extra into a JSON parameter object under the
 * key names the updater expects. A Wi-Fi usage setting in the same intent is applied to the UI
 * lock state and saved to settings. What happens next depends on whether the app is already
 * activated and already running: the parameters go to the updater, the code goes to the UI, a
 * display or a server, or nothing is done. Every matching broadcast ends by clearing the static
 * in-progress flag and releasing one count of a shared readiness latch.
 */
package com.fenmezo.ui.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import obfuscated.AppInitManager;
import obfuscated.AppState;
import obfuscated.SettingsManager2;
import obfuscated.CustomFileUpdater;
import obfuscated.DroidApiManager;
import obfuscated.ErrorCode;
import obfuscated.LedDisplayController;
import obfuscated.ServiceEventType;
import obfuscated.PocLogger;
import obfuscated.UIController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles only the configuration action; intents with any other action are logged and otherwise
 * ignored.
 */
public class AwsDmReceiver extends BroadcastReceiver {
    public String activationCode = null;
    /**
     * Static, so it is shared across receiver instances; onReceive sets it back to false after
     * each configuration broadcast, whatever branch was taken.
     */
    public static boolean activationInProgress = false;
    public String serviceUrl = null;
    public String serviceWifiUrl = null;
    public String oidcUrl = null;
    public String oidcWifiUrl = null;
    public CustomFileUpdater dmClient = null;
    /**
     * Rebuilt empty for each configuration broadcast, so keys from an earlier intent never carry
     * over.
     */
    public JSONObject dmParams = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // -1 means no Wi-Fi setting was supplied, and it is also the default passed to
        // getIntExtra.
        int wifiLteAttr = -1;
        JSONObject jsonParam = null ;
        PocLogger.logInfo("AwsDmReceiver", "Intent received: "+intent);
        if ("com.mcx.intent.action.PTT_CONFIGURATION_INFO".equals(intent.getAction())) {
            dmParams = new JSONObject();
            if(intent.hasExtra("EXTRA_ACTIVATION_CODE"))
            {
                activationCode = intent.getStringExtra("EXTRA_ACTIVATION_CODE");
                PocLogger.logInfo("AwsDmReceiver", "Activation code received: ["+activationCode+"]");
            }

            try {
                if(intent.hasExtra("EXTRA_SERVICE_URL")){
                    serviceUrl = intent.getStringExtra("EXTRA_SERVICE_URL");
                    PocLogger.logInfo("AwsDmReceiver", "EXTRA_SERVICE_URL" + serviceUrl);
                    dmParams.put("inet-url", serviceUrl);
                }
                if(intent.hasExtra("EXTRA_SERVICE_WIFI_URL")){
                    serviceWifiUrl = intent.getStringExtra("EXTRA_SERVICE_WIFI_URL");
                    // An empty Wi-Fi address falls back to the cellular one read just above, so
                    // the service URL extra must be processed first.
                    if(serviceWifiUrl.isEmpty()) {
                        PocLogger.logInfo("AwsDmReceiver", "No URL from DM Client store cellular url");
                        serviceWifiUrl = serviceUrl;
                    }
                    PocLogger.logInfo("AwsDmReceiver", "EXTRA_SERVICE_WIFI_URL" + serviceWifiUrl);
                    dmParams.put("server-url-wifi", serviceWifiUrl);
                }
                if (intent.hasExtra("EXTRA_LCMS_URL")) {
                    PocLogger.logInfo("AwsDmReceiver", "EXTRA_LCMS_URL" + intent.getStringExtra("EXTRA_LCMS_URL"));
                    dmParams.put("lcm-server-url", intent.getStringExtra("EXTRA_LCMS_URL"));
                }
                if(intent.hasExtra("EXTRA_OIDC_URL")) {
                    oidcUrl = intent.getStringExtra("EXTRA_OIDC_URL");
                    PocLogger.logInfo("AwsDmReceiver", "EXTRA_OIDC_URL" + oidcUrl);
                    dmParams.put("inet-oidc-discovery-url", oidcUrl);
                }
                if(intent.hasExtra("EXTRA_OIDC_WIFI_URL")) {
                    oidcWifiUrl = intent.getStringExtra("EXTRA_OIDC_WIFI_URL");
                    // Same fallback as the service address: an empty Wi-Fi discovery URL reuses
                    // the cellular one read in the previous block.
                    if(oidcWifiUrl.isEmpty()) {
                        oidcWifiUrl = oidcUrl;
                    }
                    PocLogger.logInfo("AwsDmReceiver", "EXTRA_OIDC_WIFI_URL" + oidcWifiUrl);
                    dmParams.put("wifi-oidc-discovery-url", oidcWifiUrl);
                }
                if (intent.hasExtra("EXTRA_CC_URL")) {
                    PocLogger.logInfo("AwsDmReceiver", "EXTRA_CC_URL" + intent.getStringExtra("EXTRA_CC_URL"));
                    dmParams.put("cc-uri", intent.getStringExtra("EXTRA_CC_URL"));
                }
                if (intent.hasExtra("EXTRA_CLIENT_SECRET")) {
                    PocLogger.logInfo("AwsDmReceiver", "EXTRA_CLIENT_SECRET received");
                }
                if (intent.hasExtra("EXTRA_LCMS_AUTH_KEY")) {
                    PocLogger.logInfo("AwsDmReceiver", "EXTRA_LCMS_AUTH_KEY received");
                    dmParams.put("lcms-auth-key", intent.getStringExtra("EXTRA_LCMS_AUTH_KEY"));
                } else {
                    PocLogger.logInfo("AwsDmReceiver", "Did not receive lcms auth key from DM Client");
                }

                if (intent.hasExtra("EXTRA_WIFI_LTE_SETTING")) {
                    wifiLteAttr = intent.getIntExtra("EXTRA_WIFI_LTE_SETTING",-1);
                    if(wifiLteAttr != -1) {
                        jsonParam = new JSONObject();
                        boolean lockStateChanged = false;
                        // Only 1 and 2 are recognised: 1 stores usewifienabled=true and 2 stores
                        // usewifienabled=false. Any other value leaves lockStateChanged false, so
                        // neither lock state nor settings are touched.
                        switch (wifiLteAttr) {
                            case 1:
                                try {
                                    jsonParam.put("usewifienabled", true);
                                    lockStateChanged = true;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;

                            case 2:
                                try {
                                    jsonParam.put("usewifienabled", false);
                                    lockStateChanged = true;
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                break;

                            default:
                                lockStateChanged = false;
                                break;
                        }
                        // Example: an extra value of 2 yields {"usewifienabled":false}, which is
                        // first applied to the live lock state and then persisted.
                        if(lockStateChanged) {
                            UIController.getInstance().getLockState().setLockState(jsonParam);
                            SettingsManager2.getInstance().saveSettings(jsonParam);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Lazily fetched singleton, kept in the field for later broadcasts handled by this
            // same instance.
            if(dmClient == null)
                dmClient = CustomFileUpdater.getInstance();

            // After activation the parsed parameters are discarded, though the Wi-Fi setting above
            // has already been applied and saved.
            if(!AppState.getInstance().isActivated()) {
                // When the app is not running, the parameters are handed over with mode 0. An
                // absent or empty code reports a deprovisioned status with success; otherwise the
                // code is recorded as the UI's last status.
                if(!AppInitManager.isAppRunning) {
                    dmClient.process(dmParams, 0);
                    if(activationCode == null || activationCode.isEmpty()) {
                        PocLogger.logInfo("AwsDmReceiver","Client not provisioned");
                        UIController.getInstance().onOperationStatus(ServiceEventType.ENUM_OPERATION_APP_SERVICE_DEPROVISIONED, ErrorCode.ENUM_SUCCESS);
                    } else {
                        UIController.getInstance().setLastStatus(activationCode);
                    }
                } else  {
                    // On devices whose model string contains sq80x, the parameters are processed
                    // and the code is shown on the LED display. On other devices only the code is
                    // sent to the server, and dmParams is not passed to the updater.
                    if (Build.MODEL.contains("sq80x")) {
                        dmClient.process(dmParams, 0);
                        // send activation code to sq80x display
                        LedDisplayController.getInstance().setLabel(activationCode);
                    } else {
                        try {
                            UIController.getInstance().sendCodeToServer(activationCode);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else {
                PocLogger.logInfo("AwsDmReceiver", "Client already activated nothing to do with DM Params");
            }
            activationInProgress = false;
            // The latch may be absent, so it is null-checked before use. One count is released per
            // configuration broadcast, letting any thread waiting on it proceed once the count
            // reaches zero.
            if (DroidApiManager.getInstance().getReadyLatch() != null) {
                PocLogger.logInfo("AwsDmReceiver", "CountDownLatch Count:" + DroidApiManager.getInstance().getReadyLatch().getCount());
                if (DroidApiManager.getInstance().getReadyLatch().getCount() > 0) {
                    PocLogger.logInfo("AwsDmReceiver", "CountDownLatch Count is greater than 0");
                    DroidApiManager.getInstance().getReadyLatch().countDown();
                }
            }
        }
    }
}
