package obfuscated;
import android.net.Uri;
import android.os.Handler;
import com.kn.jni.CdeApi;
import com.kn.jni.KN_AUTOLOGIN_STATE;
import com.kn.jni.KN_CONFIG_INFO_TYPE;
import com.kn.jni.KN_DEV_LOGIN_TYPE;
import com.kn.jni.KN_EMERGENCY_DESTINATION_TYPE;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_EmergencyConfigInfo;
import com.kn.jni.KN_EmergencyDestinationNode;
import com.kn.jni.KN_EmergencyDestinationNode_Array;
import com.kn.jni.KN_SUBSCRIPTION_TYPE;
import com.kn.jni.SWIGTYPE_p_KN_AUTOLOGIN_STATE;
import com.kn.jni.SWIGTYPE_p_KN_SUBSCRIPTION_TYPE;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.SWIGTYPE_p_void;
import com.fenmezo.jni.JNIBridge;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface  { 

	public static CdeLifecycleManager instance;
	public final int retryLimit;
	public static String cachedName = new String();
	public static long lastUpdateTime = 0L;
	public Handler handler;
	public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";
	public final Lock lock;
	public EngineObserver listener = null;
	public static final Uri pocGroupsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");
	public final VendorCallbackAdapter vendorCallback = new VendorCallbackAdapter(null);
	public int engineState2;

	@Override
	public JSONObject getEmrConfigInfo(){

			JSONObject json = null;

			try {



				PocLogger.logMessage(logTag, "------Entering getEMRConfigInfo() ------");

				json = new JSONObject();

				SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

				// Exactly two destination nodes are allocated, and the read loop further down
				// indexes 0 and 1 with no bound check, so both counts must change together.
				KN_EmergencyDestinationNode_Array emrgDstArr = new KN_EmergencyDestinationNode_Array(2);


				KN_EmergencyConfigInfo emrgConfigInfo = new KN_EmergencyConfigInfo();

				// Every slot gets a node before the array is attached, so the native side has a
				// destination node in both entries to write into.
				for (int i = 0; i < 2; i++) {
					emrgDstArr.setitem(i, new KN_EmergencyDestinationNode());
				}


				emrgConfigInfo.setEmrgDstNodeList(emrgDstArr.cast());

				// The wrapper is built with ownership false, so it only borrows the native address
				// of emrgConfigInfo and frees nothing; emrgConfigInfo must stay reachable until
				// the received copy below has been read.
				SWIGTYPE_p_void swigTypePVoid = new SWIGTYPE_p_void(KN_EmergencyConfigInfo.getCPtr(emrgConfigInfo), false);


				PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_GetConfigInfo");


				CdeApi.KN_GetConfigInfo(KN_CONFIG_INFO_TYPE.KN_EMERGENCY_CONFIG_INFO, swigTypePVoid, error);


				int errorCode = CdeApi.get_enum_KN_ERROR(error);

				PocLogger.logMessage(logTag, "--- KN_GetConfigInfo error code:"+errorCode);

				// On any code other than success the method returns null; if an exception is
				// thrown instead, the partly filled or empty json is returned, so callers cannot
				// treat a non-null result as complete.
				if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {


					PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo --> " + errorCode);



					// Reads the same native address that was passed in, so emrgConfigInfoReceived
					// views the struct the call filled in place rather than a new allocation; it
					// is also non-owning.
					long  cPtrEmrgencyConfigInfo = SWIGTYPE_p_void.getCPtr(swigTypePVoid);


					KN_EmergencyConfigInfo emrgConfigInfoReceived = new KN_EmergencyConfigInfo(cPtrEmrgencyConfigInfo,false);


					// The location timer is pushed to the emergency calls manager before the JSON
					// is built, so that side effect has already happened if a later put throws.
					EmrgCallsManager.Companion.getInstance().setLocUpdateTime(emrgConfigInfoReceived.getEmrLocTimer());

					json.put("emrLocTimer", emrgConfigInfoReceived.getEmrLocTimer());
					json.put("selfEmrgInitFlag", emrgConfigInfoReceived.getSelfEmrgStartFlag());
					json.put("selfEmrgCancelFlag",emrgConfigInfoReceived.getSelfEmrgCancelFlag());
					json.put("orgEmrgNotificationConfig", emrgConfigInfoReceived.getOutgoingEmrgAlertConfig());
					json.put("rcvEmrgNotificationConfig", emrgConfigInfoReceived.getIncomingEmrgAlertConfig());
					json.put("emrgTalkGrpSteeringMode",emrgConfigInfoReceived.getEmrgTalkGrpSteeringMode());
					json.put("emrgDstType",emrgConfigInfoReceived.getEmrgDstType().swigValue());
					json.put("emrgCallMode",emrgConfigInfoReceived.getEmrgCallMode().swigValue());
					// The call mode is also kept in shared app state, not just returned, so other
					// readers see it without calling this method.
					AppState.emrgCallMode = emrgConfigInfoReceived.getEmrgCallMode().swigValue();
					json.put("emrgHardPTTMode",emrgConfigInfoReceived.getEmrgHardPTTMode().swigValue());
					json.put("emrgCancelReaonPopup",emrgConfigInfoReceived.getEmrgCancelReaonPopup());

					// Get Emergency Data Nodes
					emrgDstArr = KN_EmergencyDestinationNode_Array.frompointer(emrgConfigInfoReceived.getEmrgDstNodeList());
					JSONArray emrgDstNodeJArr = new JSONArray();

					// Destination nodes are only reported for the pre-defined destination type;
					// for any other type emrgDstNodeList is still written, but as an empty array.
					if(emrgConfigInfoReceived.getEmrgDstType() == KN_EMERGENCY_DESTINATION_TYPE.KN_ED_TYPE_PRE_DEFINED){


						for(int i=0; i < 2; i++) {


							String uri = emrgDstArr.getitem(i).getEntryUri();
							int entryPriority = emrgDstArr.getitem(i).getEntryPriority();

							int entryType = emrgDstArr.getitem(i).getEntryType().swigValue();

							JSONObject emrgDstNodeJObj = new JSONObject();
							emrgDstNodeJObj.put("uri", uri);
							emrgDstNodeJObj.put("priority", entryPriority);
							emrgDstNodeJObj.put("entryType", entryType);

							emrgDstNodeJArr.put(emrgDstNodeJObj);

						}



					}

					json.put("emrgDstNodeList",emrgDstNodeJArr);

				}else {

					PocLogger.logMessage(logTag, "Error in Emrg Config data "+KN_ERROR.swigToEnum(errorCode));

					PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdeUiTag, "RETURNED KN_GetConfigInfo Error Code -->" + errorCode);

					return null;
				}

				PocLogger.logMessage(logTag, "------Exiting getEMRConfigInfo() ------");



				return json;



			}  catch (Exception e) {
				PocLogger.logMessage(logTag, "---Error in getEMRConfigInfo()---" + e.getMessage());
			}



		return json;

	}


	/**
	 * Picks the next step after initialisation and reports it to the listener. Order matters:
	 * cross-carrier support is set first, the SSO branch returns early, and only then is
	 * activation or subscription state checked.
	 */
	public void checkActivationStatus2() {


		PocLogger.logMessage(logTag,"-------- checkActivationStatus---------");

		if(DeviceSpecificConfiguration.isCcForIpv6Enabled()) {

			// The carrier type is read before enableCrossCarrierSupport so a change made by that
			// call can be detected by comparing it with the value afterwards.
			CarrierType fromCarrierType = AppState.getInstance().getCarrierType();

			enableCrossCarrierSupport();

					PocLogger.logMessage(logTag, "checkActivationStatus - Previous CarrierType =" + fromCarrierType + " Current CarrierType =" + AppState.getInstance().getCarrierType());

					if (fromCarrierType != AppState.getInstance().getCarrierType()) {

						// The network event is sent from a new thread so this method does not wait
						// for it; the thread only starts when the carrier type actually changed.
						new Thread(new Runnable() {
							@Override
							public void run() {
								Thread.currentThread().setName("checkActivationStatusThread");
								if (AppState.getInstance().isCellularUp()
										&& DroidApiManager.getInstance().isWifiUp()) {
									JNIBridge.receivedEventString(34, "", "", -1L);
									if (AppState.pttOverDefaultEnabled && !AppState.getInstance().ptxOverDefault) {
										PocLogger.logMessage(getLifecycleClassName(), "Send PTX over Default Network...");
										PocMisc.getInstance().setDefaultNetwork(null);
										APIAgent.getInstance().setPttOverDefaultNetwork(true);
									}
								} else {
									JNIBridge.receivedEventString(29, "", "", -1L);
								}
							}
						}).start();
					}

		}else {
			enableCrossCarrierSupport();
		}



		if (FeatureFlags2.ssoSupported && AppState.getInstance().getLoginType() == LoginType.ENUM_LOGIN_TYPE_COMMAND_CENTRAL) {
			PocLogger.logMessage(logTag, "SSO Relogin called  onAccessTokenInfoCallback() ENUM_GET_ACCESS_TOKEN");
			// The SSO path sets the same engine state as the activation paths and returns, so no
			// device or subscription state is read for it.
			engineState2 = 4;
			UIController.getInstance().getEventState().postAccessTokenEvent(AccessTokenEvent.ENUM_GET_ACCESS_TOKEN);
			return;
		}

		if (!FeatureFlags2.externalIdmSupported && !AppState.externalIdmClient) {

       			 	DeviceState  deviceState = null;
					SubscriptionState  subscriptionStatus = null;

                 // Only one of the two states is fetched, depending on the flag; the other stays
                 // null and the flag is checked again below to pick the matching branch.
                 if(FeatureFlags2.deviceStateSupported){

					 deviceState = getDeviceState2();

				 } else {

					 subscriptionStatus = getSubscriptionStatus();
				 }

				if(FeatureFlags2.deviceStateSupported){

					if (deviceState == DeviceState.ENUM_DEV_STATE_ACTIVATED) {

						PocLogger.logMessage(logTag,"KN_OnInitCompleteCB: Proceed to login " + deviceState);

						PocLogger.logMessage(logTag,"DroidApiManager.getInstance().getStoredVersionName() " + DroidApiManager.getInstance().getVolumeScale());
						DeviceLoginType loginTypeValue = getDeviceLoginType2();

						PocLogger.logMessage(logTag,"---- checkActivationStatus() loginType-----" + loginTypeValue);

						if (FeatureFlags2.deviceLoginTypeSupported) {

							SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

							PocLogger.logMessage(logTag,"KN_SetDeviceLoginType: calling with App state ->  " + loginTypeValue);
							PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_SetDeviceLoginType");


							// Only explicit and implicit are passed on; any other login type value
							// makes no native call.
							if (loginTypeValue == DeviceLoginType.ENUM_DEV_LOGIN_EXPLICIT) {

								CdeApi.KN_SetDeviceLoginType(KN_DEV_LOGIN_TYPE.KN_DEV_LOGIN_EXPLICIT, error);
							} else if (loginTypeValue == DeviceLoginType.ENUM_DEV_LOGIN_IMPLICIT) {

								CdeApi.KN_SetDeviceLoginType(KN_DEV_LOGIN_TYPE.KN_DEV_LOGIN_IMPLICIT, error);
							}
						}



						// Both upgrade branches require a non-explicit login; which one applies
						// depends on isPttAppPackage(2). Only the second one also flushes the
						// queue and marks the client feature set as pending.
						if (loginTypeValue != DeviceLoginType.ENUM_DEV_LOGIN_EXPLICIT && APIAgent.getInstance().isPttAppPackage(2) && DroidApiManager.getInstance().getBatteryLevel() < 150) {

							PocLogger.logMessage(logTag,"Upgrade detected in CheckActivationStatus ");
							PocMisc.getInstance().callSetCdeGenericApi(9);



						}else if (loginTypeValue != DeviceLoginType.ENUM_DEV_LOGIN_EXPLICIT && DroidApiManager.getInstance().getVolumeScale() == 0.0f && !APIAgent.getInstance().isPttAppPackage(2)) {

							PocLogger.logMessage(logTag,"Upgrade detected in CheckActivationStatus ");
							PocMisc.getInstance().callSetCdeGenericApi(9);

							DroidApiManager.getInstance().flushQueue();
							AppState.getInstance().setClientFsPending(true);

						} else {

							// Reached when no upgrade branch matched, and reports a plain app
							// start.
							if (listener != null) {
								listener.onOperationStatus(OperationType.ENUM_OPERATION_APP_START, ErrorCode.ENUM_SUCCESS);
							}


						}

					} else if (deviceState == DeviceState.ENUM_DEV_STATE_NOT_ACTIVATED) {

						PocLogger.logMessage(logTag,"KN_OnInitCompleteCB: Confirm Activation " + deviceState);

						engineState2 = 4;
						if (listener != null) {
							listener.onOperationStatus(OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
						}

					} else if (deviceState == DeviceState.ENUM_DEV_STATE_SIM_SWAP) {
						PocLogger.logMessage(logTag,"KN_OnInitCompleteCB: Confirm Activation SIM SWAP " + deviceState);

						engineState2 = 4;
						if (listener != null) {
							listener.onOperationStatus(OperationType.ENUM_OPERATION_SIM_SWAP, ErrorCode.ENUM_SUCCESS);
						}
					} else if (deviceState == DeviceState.ENUM_DEV_STATE_DATA_RESET) {
						PocLogger.logMessage(logTag,"--------- Data Got Reset since it got Corrupted -------");

						if (listener != null) {
							listener.onOperationStatus(OperationType.ENUM_OPERATION_DATA_RESET, ErrorCode.ENUM_SUCCESS);
						}
					} else if (deviceState == DeviceState.ENUM_NETWORK_ERROR) {

						PocLogger.logMessage(logTag,"------- CDE Returned N/W Error ----------");

						DroidApiManager droidApiManager = DroidApiManager.getInstance();

						if (AppState.getInstance().isCellularUp() && droidApiManager.isWifiUp()) {

							droidApiManager.sendWifiUp();

						} else {

							droidApiManager.send3GUp();
						}


						// This blocks the calling thread for four seconds after the network-up
						// event, before the network is checked again. An interrupt is only
						// printed, and the wait simply ends early.
						try {
							Thread.sleep(4000);
						} catch (InterruptedException e) {

							e.printStackTrace();
						}


						// If the network is still not valid, nothing is reported to the listener.
						// Unlike the other branches, this call does not check listener for null.
						if (DroidApiManager.getInstance().isNetworkValid()) {

							if (AppState.getInstance().hasPriorLogin()) {


								listener.onOperationStatus(OperationType
										.ENUM_OPERATION_APP_START, ErrorCode.ENUM_SUCCESS);

							} else {

								listener.onOperationStatus(OperationType
										.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
							}
						}
					} else {
						UIController.appLaunched =true;

						PocLogger.logMessage(logTag,"Received DeviceState" + deviceState);
					}

				} else {

						if (subscriptionStatus == SubscriptionState.ENUM_SUBSCRIPTION_NOT_CONFIGURED) {

							PocLogger.logMessage(logTag,"KN_OnInitCompleteCB: Confirm Activation " + subscriptionStatus);

							engineState2 = 4;
							if (listener != null) {
								listener.onOperationStatus(OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
							}

						} else if (subscriptionStatus == SubscriptionState.ENUM_SUBSCRIPTION_SIM_SWAP) {
							PocLogger.logMessage(logTag,"KN_OnInitCompleteCB: Confirm Activation SIM SWAP " + subscriptionStatus);

							engineState2 = 4;
							if (listener != null) {
								listener.onOperationStatus(OperationType.ENUM_OPERATION_SIM_SWAP, ErrorCode.ENUM_SUCCESS);
							}
						} else if (subscriptionStatus == SubscriptionState.ENUM_SUBSCRIPTION_DATA_RESET) {
							PocLogger.logMessage(logTag,"--------- Data Got Reset since it got Corrupted -------");

							if (listener != null) {
								listener.onOperationStatus(OperationType.ENUM_OPERATION_DATA_RESET, ErrorCode.ENUM_SUCCESS);
							}
						} else if (subscriptionStatus == SubscriptionState.ENUM_NETWORK_ERROR) {

							PocLogger.logMessage(logTag,"------- CDE Returned N/W Error ----------");

							DroidApiManager droidApiManager = DroidApiManager.getInstance();

							// Unlike the device-state branch above, the subscription path only
							// checks Wi-Fi here and does not require cellular to be up too.
							if (droidApiManager.isWifiUp()) {

								droidApiManager.sendWifiUp();

							} else {

								droidApiManager.send3GUp();
							}


							try {
								Thread.sleep(4000);
							} catch (InterruptedException e) {

								e.printStackTrace();
							}


							if (DroidApiManager.getInstance().isNetworkValid()) {

								if (AppState.getInstance().hasPriorLogin()) {


									listener.onOperationStatus(OperationType.ENUM_OPERATION_APP_START, ErrorCode.ENUM_SUCCESS);

								} else {

									listener.onOperationStatus(OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
								}
							}
						} else {

							if (listener != null) {
								listener.onOperationStatus(OperationType
										.ENUM_OPERATION_APP_START, ErrorCode.ENUM_SUCCESS);
							}
						}


				}


		} else {

			PocLogger.logMessage(logTag,"isExternalIDMSupported Client, Provide Serial no to CDE");
			engineState2 = 4;
			if(listener != null) {
				listener.onOperationStatus (OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
			}
		}
	}

	@Override
	public OperationResult getSelfSubscription() {
		try {


			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			SWIGTYPE_p_KN_SUBSCRIPTION_TYPE subType = CdeApi.new_KN_SUBSCRIPTION_TYPE();

			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pltTag, PocLogger.pltCdeTag, "CALLED getSelfSubscription");

			CdeApi.KN_GetSubscriptionType(subType, error);

			int errorCode = CdeApi.get_enum_KN_ERROR(error);

			PocLogger.logMessage(logTag,"KN_GetSubscriptionType: "+errorCode);

			if(KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {

				PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getSelfSubscription--> errorCode : "+errorCode);

				int subscriptionType = CdeApi.get_enum_KN_SUBSCRIPTION_TYPE(subType);
				KN_SUBSCRIPTION_TYPE sub = KN_SUBSCRIPTION_TYPE.swigToEnum(subscriptionType);
				PocLogger.logMessage(logTag,"KN_SUBSCRIPTION_TYPE: "+sub);

				if(sub == KN_SUBSCRIPTION_TYPE.KN_SUB_TYPE_CORPORATE ) {

					return OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE;

				} else if (sub == KN_SUBSCRIPTION_TYPE.KN_SUB_TYPE_CORPORATE_PUBLIC) {


					return OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC;


				}
			}else{

				PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdePltTag, "RETURNED getSelfSubscription--> errorCode : "+errorCode);

			}
		}catch(Exception e)
		{
			PocLogger.logThrowable(logTag,e);
		}
		return OperationResult.ENUM_SUBCRIPTION_TYPE_PUBLIC;
	}
	/**
	 * Starts the alarm engine with state 1. The error code is only logged, and failures never
	 * reach the caller.
	 */
	public void initAlarmEngine() {
		try {

			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
			short state = 1;

			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pltTag, PocLogger.pltCdeTag, "CALLED KN_InitAlarmEngine with value" +state);

			CdeApi.KN_InitAlarmEngine(state, error);

			int errorcode = CdeApi.get_enum_KN_ERROR(error);

			PocLogger.logMessage(logTag,"KN_InitAlarmEngine: "+errorcode);

			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED KN_InitAlarmEngine--> errorCode:" +errorcode);


		}catch(Exception e)
		{
			PocLogger.logThrowable(logTag,e);
		}

	}



	/**
	 * The state is returned even when the native call fails, so the caller gets whatever the
	 * unwritten out-value holds; the error is only logged.
	 */
	public final KN_AUTOLOGIN_STATE getAutologinState()
	{
		SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
		PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pltTag, PocLogger.pltCdeTag,"CALLED getAutologinState");
		SWIGTYPE_p_KN_AUTOLOGIN_STATE autoLoginState=CdeApi.new_KN_AUTOLOGIN_STATE();
		CdeApi.KN_GetAutoLoginState(autoLoginState, error);
		int errorcode = CdeApi.get_enum_KN_ERROR( error );
		if(KN_ERROR.swigToEnum(errorcode) == KN_ERROR.KN_SUCCESS) {

			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "RETURNED getAutologinState--> errorCode: "+ errorcode);
		}else
		{
			PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag,"RETURNED getAutologinState--> errorCode : " +errorcode);

		}
		PocLogger.logMessage(logTag,"KN_GetAutoLoginState: "+errorcode);
		PocLogger.logMessage(logTag,"autoLoginState:"+CdeApi.get_enum_KN_AUTOLOGIN_STATE(autoLoginState));
		return KN_AUTOLOGIN_STATE.swigToEnum(CdeApi.get_enum_KN_AUTOLOGIN_STATE(autoLoginState));

	}

	@Override
	public ErrorCode setWifiOnlyClient () {




		try {


			SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

			PocLogger.logSignal(PocLogger.uiTag,PocLogger.pluginUiTag, PocLogger.uiCdeTag,
					"CALLED KN_SetWifiOnlyClient");
			CdeApi.KN_SetWifiOnlyClient(error);
			int errorCode = CdeApi.get_enum_KN_ERROR(error);
			PocLogger.logMessage(logTag,"KN_SetWifiOnlyClient: "+errorCode);

			if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {
				PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag,
						"RETURNED KN_SetWifiOnlyClient--> errorCode : " + errorCode);

				return ErrorCode.ENUM_SUCCESS;
			} else {

				PocLogger.logSignal(PocLogger.uiTag, PocLogger.errTag, PocLogger.cdeUiTag,
						"RETURNED KN_SetWifiOnlyClient--> errorCode : " + errorCode);
			}

		} catch(Exception e) {

			PocLogger.logThrowable(logTag, e);

		}






			return ErrorCode.ENUM_FAILURE;

		}


		@Override
		public ErrorCode appLogin2() {
			try {
				engineState2 = 18;
								DroidApiManager droidApiManager = DroidApiManager.getInstance();

				boolean isInstaDrxActiveFS = PocMisc.getInstance().isDrxActiveInFeatureSet();

				PocLogger.logMessage(logTag, "appLogin isInstaDrxActiveFS=" + isInstaDrxActiveFS);

				int batteryLevel = droidApiManager.getBatteryLevel();

				// The two values from droidApiManager are compared as stored and current versions.
				// A lower stored value marks an upgrade, and the settings enabled here only apply
				// when getScale() is at least 8.3.
				if (batteryLevel < droidApiManager.getVolume()) {

					if (droidApiManager.getScale() >= 8.3 ) {

						PocLogger.logMessage(logTag, "droidApiManager.getAppVersionName() >= 8.3 ===== ");
						SettingsManager2.getInstance().setIpaEnabled(true);
						SettingsManager2.getInstance().setMissCallAlertEnabled(true);
						SettingsManager2.getInstance().setAudioAlertEnabled(true);
						SettingsManager2.getInstance().setGroupColorEnabled(true);

					}

					AppState.getInstance().setVersionUpgraded(true);


				}

				PocLogger.logMessage(logTag, "------------ appLogin() Current Version is " + droidApiManager.getVolume() +
						"and Stored Version is " + droidApiManager.getBatteryLevel());

				// An upgrade, or a pending upgrade, skips login and goes to the feature-set update
				// in the else branch.
				if (batteryLevel >= droidApiManager.getVolume() && !AppState.getInstance().isUpgradePending()) {
					// The feature set is sent first when it is not yet set and the subscription is
					// not cancelled, and exactly one of network-ready and InstaDRX-active holds.
					// For example, network ready with InstaDRX inactive qualifies, but both true
					// does not.
					if (getSubscriptionStatus() != SubscriptionState.ENUM_SUBSCRIPTION_CANCELLED &&

							((AppInitManager.getInstance().isNetworkReady() && !isInstaDrxActiveFS && !AppState.getInstance().isFeatureBitSet())
									|| (!AppInitManager.getInstance().isNetworkReady()
									&& isInstaDrxActiveFS && !AppState.getInstance().isFeatureBitSet()))) {

						PocLogger.logMessage(logTag, "appLogin setClientFeatureSet to update InstaDRX featurebit");
						// The flag is set before the call and cleared if the call fails, so it is
						// only left set after a successful update.
						AppState.getInstance().setClientFeatureSetFlag(true);

						if (setClientFeatureSet2()) {

							return ErrorCode.ENUM_SUCCESS;

						} else {
							AppState.getInstance().setClientFeatureSetFlag(false);
						}

					} else {

						SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();

						PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pltTag, PocLogger.pltCdeTag,
								"CALLED appLogin");

						CdeApi.KN_Login(error);
						int errorCode = CdeApi.get_enum_KN_ERROR(error);
						PocLogger.logMessage(logTag, "KN_Login: " + errorCode);

						if (KN_ERROR.swigToEnum(errorCode) != KN_ERROR.KN_SUCCESS) {
							PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag,
									"RETURNED appLogin--> errorCode: "+ error);

						}
						if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUCCESS) {

							PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag,
									"RETURNED appLogin--> errorCode:"+ errorCode);


							return ErrorCode.ENUM_SUCCESS;

						} else if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_PUT_CLIENT_FS_PENDING) {

							AppState.getInstance().setClientFsPending(true);
							engineState2 = 9;
							return ErrorCode.ENUM_UPDATE_CLIENT_FS_PENDING;


						} else if (KN_ERROR.swigToEnum(errorCode) == KN_ERROR.KN_SUBCRIBER_CONFIG_INVALID) {

							engineState2 = 9;
							return ErrorCode.ENUM_SERV_FEATURE_NOT_SUPPORTED;

						}

					}


				} else {

					PocLogger.logMessage(logTag, "------------ appLogin() the New Version is Detected ------- Version is " + droidApiManager.getVolume());
					if (setClientFeatureSet2()) {

						return ErrorCode.ENUM_SUCCESS;

					}
				}
			} catch (Exception e) {

				PocLogger.logThrowable(logTag, e);

			}

			engineState2 = 9;
			return ErrorCode.ENUM_FAILURE;
		}
}
