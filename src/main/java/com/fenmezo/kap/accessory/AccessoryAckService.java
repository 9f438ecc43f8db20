/*
 * Turns service intents into outgoing broadcasts. An "accessory_ack" intent carries an event name
 * and a status, which AccessoryMessage turns into an ack message. A "poc_notification" intent
 * carries a type, which it turns into a request message. Either message goes out as the "kodevent"
 * extra of a "kod.poc" broadcast, and any other action is ignored.
 */
package com.fenmezo.kap.accessory;

import android.app.IntentService;
import android.content.Intent;

import obfuscated.AccessoryMessage;
import obfuscated.BroadcastUtils;
import obfuscated.EventStatus;
import obfuscated.EventType2;
import obfuscated.PocLogger;
import obfuscated.CallEvent3;

public class AccessoryAckService extends IntentService {

	public final String logTag = "com.fenmezo.kap.accessory.AccessoryAckService";
	public AccessoryAckService() {
		super("AccessoryAckService");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PocLogger.log(logTag, "------onDestroy()------");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		// Null intents or actions are dropped without logging.
		if (intent == null) {
			return;
		}

		String action = intent.getAction();
		if (action == null) {
			return;
		}
		if (action.equals("accessory_ack")) {
			String event = null;
			String eventStatus = null;
			String message = null;
			try {
				event = intent.getStringExtra("accessory_event");
				eventStatus = intent.getStringExtra("accessory_event_status");
				// valueOf throws when an extra is missing or names no constant; the catch below
				// logs it and nothing is broadcast.
				message = AccessoryMessage.getInstance().buildAck(
						EventType2.valueOf(event), EventStatus.valueOf(eventStatus));

				// A null built message sends nothing.
				if (message != null) {
					Intent myIntent = new Intent(
							"kod.poc"
							);
					myIntent.putExtra("kodevent", message);

					getApplicationContext().sendBroadcast(myIntent);
				}
			} catch (Exception e) {
				PocLogger.log(logTag, e.toString());

			}
		} else if (action.equals("poc_notification"))  {
			String type = null;
			String message = null;
			try{
				type  = intent.getStringExtra("poc_notification_type");
				message = AccessoryMessage.getInstance().buildRequest(CallEvent3.valueOf(type));
				if (message != null){
					Intent myIntent = new Intent(
							"kod.poc"
							);
					myIntent.putExtra("kodevent", message);
					
					getApplicationContext().sendBroadcast(myIntent);
				}
			} catch (Exception e) {
				PocLogger.log(logTag, e.toString());
				
			}
		}
	}
}
