/*
 * Relays "kod.accessory" broadcasts to AccessoryIntentService. Only the "kodevent" string extra is
 * copied across; every received action is logged, and other actions are dropped.
 */
package com.fenmezo.kap.accessory;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import obfuscated.PocLogger;

public class AccessoryEventsReceiver extends BroadcastReceiver {
	public final String logTag = "com.fenmezo.kap.accessory.AccessoryEventsReceiver";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if(intent == null){
			return;
		}
		String action = intent.getAction();

		if (action == null) {
			return;
		}
		PocLogger.log(logTag, "------action------" + action);
		if (action.equals("kod.accessory")) {
			// The forwarded intent keeps the "kod.accessory" action, so the service can check it.
			Intent i = new Intent(context, AccessoryIntentService.class);
			i.setAction("kod.accessory");
			// A missing extra is forwarded as null.
			String msg = intent.getStringExtra("kodevent");
			i.putExtra("kodevent", msg);
			context.startService(i);
		}
    }
}
