/*
 * When called, starts RegistrationIntentService with the "refresh" extra so the token is fetched
 * again and registered.
 */
package com.evdaro.sdcplus.gcm;

import android.content.Intent;

import com.google.android.gms.iid.InstanceIDListenerService;

import obfuscated.Logger;

public class FenmezoInstanceIDListenerService extends InstanceIDListenerService {

    @Override
    public void c() {

        Logger.log("FenmezoInstanceIDListenerService", "onTokenRefresh Entry");
        Intent intent = new Intent(this, RegistrationIntentService.class);
        // Start IntentService to register this application with GCM.
        intent.putExtra("value", "refresh");
        // The "refresh" value selects the token fetch-and-register path in
        // RegistrationIntentService.
        startService(intent);
        Logger.log("FenmezoInstanceIDListenerService", "onTokenRefresh End");
    }

}
