/*
 * Handles accessory command intents one at a time on a worker thread: the "kodevent" string is
 * parsed into the shared AccessoryMessage singleton, and every later getter reads that parsed
 * state, so parseMessage must run first. Any event other than Init passes only when ServiceState2
 * reports 2 and AppInitState has a saved true flag; otherwise a failure ack is broadcast on
 * "kod.poc". An Init event checks the accessory fields and replies through the transport
 * interface, saving the flag only on success. Other events are rebroadcast with the event name as
 * the intent action, with call or IPA details attached as extras.
 */
package com.fenmezo.kap.accessory;

import android.app.IntentService;
import android.content.Intent;

import obfuscated.AccessoryMessage;
import obfuscated.AppInitState;
import obfuscated.ServiceRegistry;
import obfuscated.BroadcastUtils;
import obfuscated.EventStatus;
import obfuscated.EventType2;
import obfuscated.InterfaceType;
import obfuscated.InterfaceType2;
import obfuscated.PocLogger;
import obfuscated.ServiceState2;
import obfuscated.TransportInterface;

public class AccessoryIntentService extends IntentService {
	
	/**
	 * Tag used for every PocLogger line written by this service.
	 */
	public final String logTag =  "com.fenmezo.kap.accessory.AccessoryIntentService";

	public AccessoryIntentService() {
		// IntentService runs onHandleIntent on one background thread, so intents are handled in
		// order and never at the same time.
		super("AccessoryIntentService");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		PocLogger.log(logTag, "------onDestroy()------");
	}

	@Override
	public void onHandleIntent(Intent intent) {
		if(intent == null){
			return;
		}
		String action = intent.getAction();
		if (action == null) {
			return;
		}

		// AppInitState gets a context here, before loadAppInitState and saveAppInitState are
		// called below.
		AppInitState.getInstance().setContext(this);

		PocLogger.log(logTag, "------action------" + action);
		if (action.equals("kod.accessory")) {
			try {
				// If the extra is missing, kodEvent.length() throws NullPointerException; the
				// catch at the end logs it and nothing is sent.
				String kodEvent = intent.getStringExtra("kodevent");
				int result = AccessoryMessage.getInstance().parseMessage(kodEvent,
						kodEvent.length());
				// Only a parse result of 0 goes on; any other result drops the intent without a
				// reply.
				if (result == 0) {
					String actionEvent = AccessoryMessage.getInstance().getEventType();

					// Init is exempt from this check, so it is the only event that can set the
					// saved flag. Example: state is 2 but the flag is false and the event is
					// ptt_call_setup, so a failure ack is sent and nothing is forwarded.
					if (((ServiceState2.getInstance().getState() != 2) ||
							!(AppInitState.getInstance().loadAppInitState()))
							&& !actionEvent.equals("poc.kap.action.Init")) {

						// application is not initialized
						String msg1 = AccessoryMessage.getInstance().buildAck(
								AppInitState.getInstance().eventForAction(actionEvent),
								EventStatus.ENUM_EVENT_FAILURE);

						// The failure ack goes out as a plain broadcast carrying the built ack
						// under "kodevent", and handling stops there.
						Intent myIntent = new Intent(
								"kod.poc");
						myIntent.putExtra("kodevent", msg1);

						getApplicationContext().sendBroadcast(myIntent);
						return;
					}
					PocLogger.log(logTag, "------eventType------" + actionEvent);

					if (actionEvent != null) {
						// The parsed event string is used as the action of the forwarded intent.
						Intent myIntent = new Intent(actionEvent);
						if (actionEvent.equals("poc.kap.action.Init")) {
							// Init sets the interface type to IPC before the accessory fields are
							// read.
							AccessoryMessage.getInstance().setInterfaceType(
									InterfaceType2.ENUM_IPC_INTERFACE);
							String accessoryType = AccessoryMessage.getInstance()
									.getAccessoryType();
							String modelName = AccessoryMessage.getInstance()
									.getModelName();
							long featureCaps = AccessoryMessage.getInstance()
									.getFeatureCapabilities();
							long featuresReq = AccessoryMessage.getInstance()
									.getFeaturesRequested();
							// The checks run in order and the first failing one sends the failure
							// ack. A null string, or -1 for either capability value, counts as
							// missing.
							if (accessoryType == null) {
								((TransportInterface) ServiceRegistry.getInstance()
										.getInterface(
												InterfaceType.ENUM_TRANSPORT_INTERFACE))
										.sendAck(EventType2.ENUM_EVENT_INIT_ACK,
												EventStatus.ENUM_EVENT_FAILURE);
								PocLogger
										.log(logTag,
												"Acme Accessory Cmd Receiver: mAccessoryType"
														+ accessoryType
														+ "EnumEventAck "
														+ EventType2.ENUM_EVENT_INIT_ACK
														+ "EnumEventAckStatus"
														+ EventStatus.ENUM_EVENT_FAILURE);
							} else if (modelName == null) {
								((TransportInterface) ServiceRegistry.getInstance()
										.getInterface(
												InterfaceType.ENUM_TRANSPORT_INTERFACE))
										.sendAck(EventType2.ENUM_EVENT_INIT_ACK,
												EventStatus.ENUM_EVENT_FAILURE);
								PocLogger.log(
										logTag,
										"Acme Accessory Cmd Receiver: mModelName"
												+ modelName + "EnumEventAck "
												+ EventType2.ENUM_EVENT_INIT_ACK
												+ "EnumEventAckStatus"
												+ EventStatus.ENUM_EVENT_FAILURE);
							} else if (featureCaps == -1) {
								((TransportInterface) ServiceRegistry.getInstance()
										.getInterface(
												InterfaceType.ENUM_TRANSPORT_INTERFACE))
										.sendAck(EventType2.ENUM_EVENT_INIT_ACK,
												EventStatus.ENUM_EVENT_FAILURE);
								PocLogger
										.log(logTag,
												"Acme Accessory Cmd Receiver: mFeatureCapabilities"
														+ featureCaps
														+ "EnumEventAck "
														+ EventType2.ENUM_EVENT_INIT_ACK
														+ "EnumEventAckStatus"
														+ EventStatus.ENUM_EVENT_FAILURE);
							} else if (featuresReq == -1) {
								((TransportInterface) ServiceRegistry.getInstance()
										.getInterface(
												InterfaceType.ENUM_TRANSPORT_INTERFACE))
										.sendAck(EventType2.ENUM_EVENT_INIT_ACK,
												EventStatus.ENUM_EVENT_FAILURE);
								PocLogger
										.log(logTag,
												"Acme Accessory Cmd Receiver: mFeaturesRequested"
														+ featuresReq
														+ "EnumEventAck "
														+ EventType2.ENUM_EVENT_INIT_ACK
														+ "EnumEventAckStatus"
														+ EventStatus.ENUM_EVENT_FAILURE);
							}else{
								((TransportInterface) ServiceRegistry.getInstance()
										.getInterface(
												InterfaceType.ENUM_TRANSPORT_INTERFACE))
										.sendAck(EventType2.ENUM_EVENT_INIT_ACK,
												EventStatus.ENUM_EVENT_SUCCESS);
								PocLogger
										.log(logTag,
												"Acme Accessory Cmd Receiver: EnumEventAck "
														+ EventType2.ENUM_EVENT_INIT_ACK
														+ "EnumEventAckStatus"
														+ EventStatus.ENUM_EVENT_SUCCESS);
								// The flag is saved only here, so later events pass the check
								// above only after a fully valid Init, and only while the state is
								// also 2.
								AppInitState.getInstance().saveAppInitState(true);
							}
						}else if (actionEvent.equals("poc.kap.action.ptt_call_setup")) {
							int callType = AccessoryMessage.getInstance().getCallType(); 
							// Types 0 and 1 both attach one index and one URI. Type 2 attaches the
							// index and URI arrays. Any other value forwards the intent with no
							// extras.
							switch(callType){
							case 0:
								myIntent.putExtra("accessory_key_index",
										AccessoryMessage.getInstance().getFirstIndex());
								myIntent.putExtra("accessory_key_call_type",
										callType);
								myIntent.putExtra("accessory_key_uri",
										AccessoryMessage.getInstance().getFirstUri());
								break;
							case 1:
								myIntent.putExtra("accessory_key_index",
										AccessoryMessage.getInstance().getFirstIndex());
								myIntent.putExtra("accessory_key_call_type",
										callType);
								myIntent.putExtra("accessory_key_uri",
										AccessoryMessage.getInstance().getFirstUri());
								break;
							case 2:
								myIntent.putExtra("accessory_key_index",
										AccessoryMessage.getInstance().getIndexArray());
								myIntent.putExtra("accessory_key_call_type",
										callType);
								myIntent.putExtra("accessory_key_uri",
										AccessoryMessage.getInstance().getUriArray());
								break;

							}
						}else if(actionEvent.equals("poc.kap.action.send_ipa")) {
							// send_ipa carries the first index and first URI but no call type.
							myIntent.putExtra("accessory_key_index",
									AccessoryMessage.getInstance().getFirstIndex());
							myIntent.putExtra("accessory_key_uri",
									AccessoryMessage.getInstance().getFirstUri());
						}

						// Init is answered only through the transport ack and is never
						// rebroadcast.
						if (!actionEvent.equals("poc.kap.action.Init")) {
							
							BroadcastUtils.sendBroadcast(getApplicationContext(),
									myIntent);
						}
					} else {
						String msg1 = AccessoryMessage.getInstance().buildAck(
								EventType2.valueOf(actionEvent),
								EventStatus.ENUM_EVENT_FAILURE);

						Intent myIntent = new Intent(
								"kod.poc");
						myIntent.putExtra("kodevent", msg1);

						getApplicationContext().sendBroadcast(myIntent);
					}
				}
			} catch (Exception e) {
				// Any exception thrown during parsing, building or sending is only logged, and the
				// accessory gets no reply.
				PocLogger.log(logTag, e.toString());
			}
		}
	}
}
