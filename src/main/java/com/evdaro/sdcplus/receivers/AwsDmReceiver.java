/*
 * Takes a configuration broadcast carrying URLs, an activation code and an LCMS key as string
 * extras, and copies them into a fresh JSONObject under fixed key names. It then decides how to
 * provision. An unactivated client either saves the config and provisions with the code or, during
 * reprovisioning, only updates provisioning. In every branch, any pending CountDownLatch held by
 * AppSessionState is then counted down so a waiting thread can proceed.
 */
package com.evdaro.sdcplus.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.AppController;
import obfuscated.AppSettings;
import obfuscated.AppSessionState;
import obfuscated.CallManager2;
import obfuscated.Logger;
import obfuscated.OperationType;
import obfuscated.ResultStatus;
import obfuscated.ServiceConfigStore;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class to receive intents Aws device management Config
 *
 */

public class AwsDmReceiver extends BroadcastReceiver {
	
	private static final String TAG = "AwsDmReceiver";
	
	/**
	 * Instance fields hold the latest extracted values; each one is overwritten only when its
	 * extra is present in the current intent.
	 */
	public String activationCode = null;
	public String serviceUrl = null;
	public String serviceWifiUrl = null;
	public String oidcUrl = null;
	public String oidcWifiUrl = null;
	public ServiceConfigStore serviceConfig = null;
	public JSONObject configParams = null;
	
	public AwsDmReceiver() {
		
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.d(TAG, "Intent received: " + intent);
		if ("com.mcx.intent.action.PTT_CONFIGURATION_INFO".equals(intent.getAction())) {
			// A new JSONObject is built per broadcast, so keys from an earlier broadcast never
			// carry over.
			configParams = new JSONObject();
			if (intent.hasExtra("EXTRA_ACTIVATION_CODE")) {
				activationCode = intent.getStringExtra("EXTRA_ACTIVATION_CODE");
				Logger.d(TAG, "Activation code received: [" + activationCode + "]");
			}
			try {
				// Service Urls
				if (intent.hasExtra("EXTRA_SERVICE_URL")) {
					serviceUrl = intent.getStringExtra("EXTRA_SERVICE_URL");
					Logger.d(TAG, "EXTRA_SERVICE_URL" + serviceUrl);
					configParams.put("inet-url", serviceUrl);
				}

				if (intent.hasExtra("EXTRA_SERVICE_WIFI_URL")) {
					serviceWifiUrl = intent.getStringExtra("EXTRA_SERVICE_WIFI_URL");
					// Check if it is empty, store serviceUrl only
					if (serviceWifiUrl.isEmpty()) {
						Logger.d(TAG,
								"No URL from DM Client store cellular url");
						// An empty Wi-Fi URL falls back to the cellular one. If serviceUrl is
						// null, JSONObject.put with a null value removes the key instead of
						// storing it.
						serviceWifiUrl = serviceUrl;
					}
					Logger.d(TAG, "EXTRA_SERVICE_WIFI_URL" + serviceWifiUrl);
					configParams.put("server-url-wifi", serviceWifiUrl);
				}
				// LCMS url
				if (intent.hasExtra("EXTRA_LCMS_URL")) {
					Logger.d(TAG, "EXTRA_LCMS_URL" + intent.getStringExtra("EXTRA_LCMS_URL"));
					configParams.put("lcm-server-url", intent.getStringExtra("EXTRA_LCMS_URL"));
				}
				// Add OIDC urls
				if (intent.hasExtra("EXTRA_OIDC_URL")) {
					oidcUrl = intent.getStringExtra("EXTRA_OIDC_URL");
					Logger.d(TAG, "EXTRA_OIDC_URL" + oidcUrl);
					configParams.put("inet-oidc-discovery-url", oidcUrl);
				}
				// Wifi OIDC urls
				if (intent.hasExtra("EXTRA_OIDC_WIFI_URL")) {
					oidcWifiUrl = intent.getStringExtra("EXTRA_OIDC_WIFI_URL");
					// Check if it is empty, store oidcUrl only
					if (oidcWifiUrl.isEmpty()) {
						// The same fallback applies to the OIDC Wi-Fi URL, which takes oidcUrl.
						oidcWifiUrl = oidcUrl;
					}
					Logger.d(TAG, "EXTRA_OIDC_WIFI_URL" + oidcWifiUrl);
					configParams.put("wifi-oidc-discovery-url", oidcWifiUrl);
				}
				// CC url
				if (intent.hasExtra("EXTRA_CC_URL")) {
					Logger.d(TAG, "EXTRA_CC_URL"
							+ intent.getStringExtra("EXTRA_CC_URL"));
					configParams.put("cc-uri", intent.getStringExtra("EXTRA_CC_URL"));
				}
				// Client secret is only logged as received, not stored
				if (intent.hasExtra("EXTRA_CLIENT_SECRET")) {
					Logger.d(TAG, "EXTRA_CLIENT_SECRET received");
				}
				
				if (intent.hasExtra("EXTRA_LCMS_AUTH_KEY")) {
					Logger.d(TAG, "EXTRA_LCMS_AUTH_KEY received");
					configParams.put("lcms-auth-key", intent.getStringExtra("EXTRA_LCMS_AUTH_KEY"));
				} else {
					Logger.d(TAG, "Did not receive lcms auth key from DM Client");
				}

			} catch (JSONException ex) {
				// Since we are trying to store the values inside a JSON object
				// we may get an exception.
				ex.printStackTrace();
			}

			// ServiceConfigStore is fetched lazily and kept in the field for later broadcasts.
			if (serviceConfig == null) {
				serviceConfig = ServiceConfigStore.getInstance();
			}

			// Config is applied only while AppSettings reports the client as unactivated; an
			// activated client ignores the values. With reprovisioning set, the config is not
			// saved and updateProvisioning receives the code, which may be null.
			if (!AppSettings.getInstance().isActivated()) {
				if (!CallManager2.reprovisioning) {
					serviceConfig.saveConfig(configParams, 0);
					// A null or empty code reports a successful deprovisioned result instead of
					// provisioning, after the config has already been saved with argument 0.
					if (activationCode != null && !activationCode.isEmpty()) {
						// Activate with the newly provided activation code.
						AppController.getInstance().provisionWithCode(activationCode);
					} else {
						// Just log for details.
						Logger.d(TAG, "Client not provisioned");
						AppController.getInstance().reportResult(OperationType.ENUM_OPERATION_APP_SERVICE_DEPROVISIONED, ResultStatus.ENUM_SUCCESS);
					}
				} else {
					AppController.getInstance().updateProvisioning(activationCode);
				}
			} else {
				Logger.d(TAG, "Client already activated nothing to do with DM Params");
			}
			
			// Count down the pending latch, if any
			if (AppSessionState.getInstance().getCountDownLatch() != null) {
				Logger.d(TAG, "CountDownLatch Count:"
						+ AppSessionState.getInstance().getCountDownLatch().getCount());
				// countDown is called at most once per broadcast, and only while the count is
				// above zero.
				if (AppSessionState.getInstance().getCountDownLatch().getCount() > 0) {
					Logger.d(TAG, "CountDownLatch Count is greater than 0");
					AppSessionState.getInstance().getCountDownLatch().countDown();
				}
			}
		}
	}

}
