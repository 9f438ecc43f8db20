package obfuscated;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import com.kn.jni.KN_CAMPING_STATE;
import com.kn.jni.KN_CLIENT_MODE_UPDATE;
import com.kn.jni.KN_CQI_CONFIG_DISPLAY_INFO;
import com.kn.jni.KN_CampGroupInfo;
import com.kn.jni.KN_MI_Config_Info;
import com.kn.jni.KN_Map_Provider_Info_Ex;
import com.kn.jni.KN_SM_CONFIG_INFO;
import com.kn.jni.KN_SUBSCRIPTION_STATUS;
import com.kn.jni.KN_SUBSCRIPTION_TYPE;
import com.kn.jni.KN_SUB_CONFIG_INFO_TYPE;
import com.kn.jni.KN_SubscriberConfigInfo;
import com.kn.jni.KN_SubscriberInfo_Array;
import com.kn.jni.KN_TGSC_Config_Info;
import com.kn.jni.KN_UserProfile;
import com.kn.jni.SWIGTYPE_p_p_KN_SubscriberConfigInfo;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.intp;
import com.kn.jni.unsigned_shortp;
import com.fenmezo.jni.JNIBridge;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CdeLifecycleManager implements CdeInterface {

	public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";

	public int engineState = 0;

	public HandlerThread handlerThread = null;

	public Handler handler;

	public ExecutorService executor;

	public PowerManager.WakeLock wakeLock = null;

	public static final Uri contactsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/poccontacts");

	public JSONObject mapStatsData;

	public static long lastUpdateTime = 0L;
	public static long lastCheckTime = 0L;

	public final int pollIntervalMs;
	public final int retryLimit;
	public final int configVersionI;
	public final Lock lock;
	public final CdeCallback vendorCallback = new CdeCallback(null);

	/**
	 * METHOD: KN_OnSubscriberConfigInfoChangeCB DESCRIPTION: CALLBACK
	 * Function for the KN_OnSubscriberConfigInfoChangeCB exported functionality
	 * of CDE
	 */

	public class Callback extends com.kn.jni.Callback {
		@Override
		public void KN_OnSubscriberConfigInfoChangeCB(SWIGTYPE_p_p_KN_SubscriberConfigInfo args, long subscriberInfoCount) {
			PocLogger.log(getLifecycleClassName(), "----KN_OnSubscriberConfigInfoChangeCB " + subscriberInfoCount );
			if ( args == null )
				return;
			try {
				KN_SubscriberInfo_Array subscriber = KN_SubscriberInfo_Array.frompointer(args);
				if ( subscriber == null )
					return;


				// The count comes from native code as a long and is cast to int; null entries are
				// skipped.
				for (int count = 0; count < (int) subscriberInfoCount; count++) {
					KN_SubscriberConfigInfo subConfig = subscriber.getitem(count);

					if ( subConfig != null ) {
							KN_SUB_CONFIG_INFO_TYPE subInfoType = subConfig.getConfigInfoType();
							PocLogger.log(getLifecycleClassName(), "----KN_OnSubscriberConfigInfoChangeCB  configInfoType " + subInfoType);

							// cases are ordinals of KN_SUB_CONFIG_INFO_TYPE
							switch (subInfoType.ordinal()) {

								// Status changes: each subscription status maps to an engine state
								// and an observer event; statuses not listed fall through to
								// default and are ignored.
								case 0: {

									// The payload is read as a native int at the address held by
									// getData(); the false flag leaves that memory owned by the
									// native side, so it must not be kept past this callback.
									int subState = new intp(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false).value();
									PocLogger.log(getLifecycleClassName(), "----KN_CONFIG_INFO_TYPE_SUB_STATUS " + subState );
									KN_SUBSCRIPTION_STATUS kn_subscribe = KN_SUBSCRIPTION_STATUS.swigToEnum(subState);
									PocLogger.log(getLifecycleClassName(), "----KN_OnSubscriberConfigInfoChangeCB " + kn_subscribe);

									switch (kn_subscribe) {
										case KN_SUBSCRIPTION_ENABLED: {
											PocLogger.log(getLifecycleClassName(), "KN_OnServerResponseRecievedCB: KN_ACTIVATION_RESPONSE");
											ServiceState2.getInstance().setServiceMode(1);
                                            DroidApiManager.getInstance().reset();
                                            DroidApiManager.getInstance().flushQueue();
                                            AppState.statusText = "";
                                            AppState.statusTextShown = false;
											if (DeviceSpecificConfiguration.isCcForIpv6Enabled()) {
												CarrierType previousCarrierType = AppState.getInstance().getCarrierType();
												enableCrossCarrierSupport();

												PocLogger.log(getLifecycleClassName(),"KN_SUBSCRIPTION_ENABLED - Previous CarrierType =" +
														previousCarrierType + " Current CarrierType =" + AppState.getInstance().getCarrierType());
												// The network event is sent only when
												// enableCrossCarrierSupport actually changed the
												// carrier type, so a repeated enable with the same
												// carrier sends nothing.
												if ( previousCarrierType != AppState.getInstance().getCarrierType()) {

													// The event goes out on a new thread so the native
													// callback thread is not held while the bridge call
													// runs.
													Thread threadCalendarCall = new Thread(new Runnable() {
														@Override
														public void run() {
															Thread.currentThread().setName("KN_SUBSCRIPTION_ENABLEDThread");
															// Event 34 is sent when Wi-Fi is preferred and up,
															// and 29 otherwise; the default-network switch runs
															// only if it is enabled and not already in use.
															if ( AppState.getInstance().isWifiPreferred() && DroidApiManager.getInstance().isWifiUp()) {
																JNIBridge.receivedEventString( 34, "", "", -1L);
																if(AppState.defaultNetworkPtxEnabled && !AppState.getInstance().usingDefaultNetwork) {
																	PocLogger.log(getLifecycleClassName(),
																					"Send PTX over Default Network...");
																	PocMisc.getInstance().setDefaultNetwork(null);
																	APIAgent.getInstance().setPtxOverDefaultNetwork(true);
																}
															}else
																JNIBridge.receivedEventString( 29, "", "", -1L);
														}
													});
													threadCalendarCall.start();
												}
											}
											
											// The subscription flag and engine state 18 are set
											// before observers are notified, so a listener that
											// reads them during notifyEvent sees the activated
											// state.
											AppState.subscriptionEnabled = true;
											setEngineState(CdeLifecycleManager.this, 18);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
														getEngineObserver(CdeLifecycleManager.this)
																.notifyEvent(ServiceEventType.ENUM_CALLBACK_SUBSCRIBER_ACTIVATED, ErrorCode.ENUM_SUCCESS);
												}

											// A pending refresh is treated as satisfied by this
											// activation.
											if (AppState.getInstance().isRefreshPending()) {
												AppState.getInstance().setRefreshPending(false);
											}


											// With device sharing phase 2, feature set, config
											// data, services and settings are applied off the
											// callback thread; otherwise the same steps run inline
											// below, with the self-number check.
											if (FeatureFlags2.deviceSharingPhase2 ) {
												Thread threadCalendarCall = new Thread(new Runnable() {
													@Override
													public void run() {
														Thread.currentThread().setName("deviceSharingPhase2 Thread");
														PocMisc.getInstance().applyActiveFeatureSet();
														setConfigData2();
														UIController.getInstance().startCbliteServices();
														AppState.getInstance().setPendingRequest(null);
														JSONArray json = SettingsManager2.getInstance().buildSettingsData();
														UIController.getInstance().getLockState().updateSettings(json);
													}
												});
												threadCalendarCall.start();

											} else {
												String strSavedSelfMobileNumber = AppState.getInstance().getSavedSelfMobileNumber();
												CdeInterface vendorInterface = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
												String strSelf = vendorInterface.getSelfNumber();
												PocLogger.log(getLifecycleClassName(),"selfNumber :: " + strSelf +"---savedSelfMobileNumber---"+strSavedSelfMobileNumber);
												// An empty saved number counts as a change, as does
												// any mismatch; only an exact match clears the flag.
												if(strSavedSelfMobileNumber.equals("")){
													AppState.getInstance().setSelfNumberChanged(true);
												}else{
													if(strSavedSelfMobileNumber.equals(strSelf))
														AppState.getInstance().setSelfNumberChanged(false);
													else
														AppState.getInstance().setSelfNumberChanged(true);
												}

												PocMisc.getInstance().applyActiveFeatureSet();
												UIController.getInstance().startCbliteServices();
												JSONArray json = SettingsManager2.getInstance().buildSettingsData();
												UIController.getInstance().getLockState().updateSettings(json);
												JSONObject selectedProfile = new JSONObject();
												selectedProfile.put("userprofile",AppState.getInstance().getUserProfile());
												UIController.getInstance().getLockState().updateUserProfile(selectedProfile);

												if(ServiceState2.getInstance().isUiInitialized())
												{

												}
												else
												{
													PocLogger.log(getLifecycleClassName(), "KN_SUBSCRIPTION_ENABLED called"+" UI not init call KN_USER_LOGIN from PLT ");
													// Login starts unless the service mode is 2 or 5; a
													// forced login or a fetched user profile starts it
													// in those modes as well.
													if (ServiceState2.getInstance().getServiceMode() != 2 && ServiceState2.getInstance().getServiceMode() != 5 || (PocMisc.getInstance().isForcedLogin() || AppState.userProfileFetched)) {
														UIController.getInstance().startUserLogin();
													}
												}
											}
										}
										break;

										case KN_SUBSCRIPTION_NOT_CONFIGURED: {
											// Both not configured and invalid state put the engine
											// in state 8 but report different error codes to the
											// observer.
											setEngineState(CdeLifecycleManager.this, 8);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
																ErrorCode.ENUM_INVALID_PTT_SUBSCRIBER);
											}
										}
										break;

										case KN_INVALID_SUBSCRIPTION_STATE: {
											setEngineState(CdeLifecycleManager.this, 8);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
																ErrorCode.ENUM_FAILURE);
											}
										}
										break;

										case KN_SUBSCRIPTION_CANCELLED: {
											// Cancellation by the user and by an admin share
											// engine state 23 but raise different events.
											setEngineState(CdeLifecycleManager.this, 23);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_APP_SERVICE_DEACTIVATED,
																ErrorCode.ENUM_SUCCESS);
											}
										}
										break;

										case KN_SUBSCRIPTION_ADMIN_CANCELLED: {
											setEngineState(CdeLifecycleManager.this, 23);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_APP_SERVICE_ADMIN_DEACTIVATED,
																ErrorCode.ENUM_SUCCESS);
											}
										}
										break;

										case KN_SUBSCRIPTION_DELETED: {
											setEngineState(CdeLifecycleManager.this, 24);
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_APP_SERVICE_DEPROVISIONED,
																ErrorCode.ENUM_SUCCESS);
											}
										}
										break;
										case KN_SUBSCRIPTION_CRED_CHANGED: 
										{ 
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this).notifyEvent(
														ServiceEventType.ENUM_OPERATION_SUBSCRIPTION_CRED_CHANGED, 
														ErrorCode.ENUM_SUCCESS);	 
											}
										}
										break;
										case KN_SUBSCRIPTION_MSISDN_CHANGED: 
										{ 
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this).notifyEvent(
														ServiceEventType.ENUM_OPERATION_SUBSCRIPTION_MSISDN_CHANGED, 
														ErrorCode.ENUM_SUCCESS);	 
											}
										}
										break;
										// Carrier handling matches the enabled case, but here the
										// observer is told of the client type change even when the
										// carrier type stays the same.
										case KN_SUBSCRIPTION_CLIENT_TYPE_CHANGED: 
										{
											if (DeviceSpecificConfiguration.isCcForIpv6Enabled()) {
												CarrierType previousCarrierType = AppState.getInstance().getCarrierType();
												enableCrossCarrierSupport();

												PocLogger.log(getLifecycleClassName(),"KN_SUBSCRIPTION_CLIENT_TYPE_CHANGED - Previous CarrierType =" +
														previousCarrierType + " Current CarrierType =" + AppState.getInstance().getCarrierType());
												if ( previousCarrierType != AppState.getInstance().getCarrierType()) {
													Thread threadCalendarCall = new Thread(new Runnable() {
														@Override
														public void run() {
															Thread.currentThread().setName("KN_SUBSCRIPTION_CLIENT_TYPE_CHANGEDThread");
															if ( AppState.getInstance().isWifiPreferred() && DroidApiManager.getInstance().isWifiUp()) {
																JNIBridge.receivedEventString( 34, "", "", -1L);
																if(AppState.defaultNetworkPtxEnabled && !AppState.getInstance().usingDefaultNetwork) {
																	PocLogger.log(getLifecycleClassName(),
																					"Send PTX over Default Network...");
																	PocMisc.getInstance().setDefaultNetwork(null);
																	APIAgent.getInstance().setPtxOverDefaultNetwork(true);
																}
															}else
																JNIBridge.receivedEventString( 29, "", "", -1L);
														}
													});
													threadCalendarCall.start();
												}
											}
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this).notifyEvent(
														ServiceEventType.ENUM_OPERATION_SUBSCRIPTION_CLIENT_TYPE_CHANGED,
														ErrorCode.ENUM_SUCCESS);
											}
										}
										break;
										default:
											break;
									}
								}
								break;

								// Subscription type: the new type is always stored, but transition
								// events are raised only when an observer exists and the old type
								// differs from the new one.
								case 1: {

									int subType = new intp(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false).value();
									PocLogger.log(getLifecycleClassName(), "----KN_CONFIG_INFO_TYPE_SUB_TYPE " + subType);
									KN_SUBSCRIPTION_TYPE currentSubScriptionType = KN_SUBSCRIPTION_TYPE.swigToEnum(subType);
									OperationResult existingSubscription = AppState.getInstance().getSubscriptionType();
									PocLogger.log(getLifecycleClassName(), "----KN_SUBSCRIPTION_TYPE  " + currentSubScriptionType
											         + ", oldSubscriptionType = " + existingSubscription);

									// With no observer, the new type is not stored either, so the
									// old type stays in AppState.
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										switch (currentSubScriptionType) {
											case KN_SUB_TYPE_CORPORATE:
												AppState.getInstance().setSubscriptionType(OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE);
												// The inner break leaves the switch once the public
												// to corporate event is sent, so at most one
												// transition event is raised per change.
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_PUBLIC) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_P_TO_C_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
													break;
												}
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_CP_TO_C_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
												}
												break;

											case KN_SUB_TYPE_PUBLIC:
												AppState.getInstance().setSubscriptionType(OperationResult.ENUM_SUBCRIPTION_TYPE_PUBLIC);
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_CP_TO_P_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
												}
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_C_TO_P_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
												}
												break;

											case KN_SUB_TYPE_CORPORATE_PUBLIC:
												AppState.getInstance().setSubscriptionType(OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE_PUBLIC);
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_PUBLIC) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_P_TO_CP_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
													break;
												}
												if (existingSubscription == OperationResult.ENUM_SUBCRIPTION_TYPE_CORPORATE) {
													getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_TYPE_C_TO_CP_SUBSCRIPTION_TRANSITION, ErrorCode.ENUM_SUCCESS);
												}
												break;

											default:
											    break;
										}
									}
								}
								break;

								case 11: {
									int preferenceValue = new intp(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false).value();
									PocLogger.log(getLifecycleClassName(), "----KN_CONFIG_INFO_IPA_ALERT_TIMER " + preferenceValue);
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onIpaAlertTimer(preferenceValue);
									}
								}
								break;

								// A failure reading the display info is logged and the remaining
								// entries are still processed.
								case 13: {
									
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_CQI_INFO----------- ");
								
									try {

										JSONObject json = new JSONObject();
										
										KN_CQI_CONFIG_DISPLAY_INFO cQIDisplayInfo = new KN_CQI_CONFIG_DISPLAY_INFO(SWIGTYPE_p_void.getCPtr(subConfig.getData()),false);
									
									/*select data from CDE-Config via JNI */
										short selfCqi = cQIDisplayInfo.getIsSelfCqiIconDisp();
										short targetCqi = cQIDisplayInfo.getIsTargetCqiIconDisp();
										
										// Any non-zero native flag means display; only 0 hides the
										// icon.
										boolean displaySelfCQI = (selfCqi != 0) ? true : false; 
										boolean displayTargetCQI =  (targetCqi != 0) ? true : false; 
										
										json.put("selfCQIdisplay",(displaySelfCQI));
										json.put("targetCQIdisplay",(displayTargetCQI));

										PocLogger.log(getLifecycleClassName(),"-----selfCQIdisplay ?-----" +displaySelfCQI);
										PocLogger.log(getLifecycleClassName(),"-----targetCQIdisplay ?-----" +displayTargetCQI);
										
										if (getEngineObserver(CdeLifecycleManager.this) != null) {
											getEngineObserver(CdeLifecycleManager.this).onCqiDisplayConfig(json);
										}
										
									} catch (Exception e) {
										PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_CQI_INFO----------- " + e.getMessage());
									}
								}
								break;

								// The emergency config fetch runs on its own thread, and only
								// while an observer is present when that thread runs.
								case 16:
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_EMRG_INFO----------- ");
									Thread EmrgConfigThread = new Thread(new Runnable() {
										public void run() {
											if(getEngineObserver(CdeLifecycleManager.this) != null) {
												EmrgCallsManager.InstanceHolder.getInstance().getEmrgConfigInfo2();
											}
										}
									},"Thread-EmrgConfig");
									EmrgConfigThread.start();
									break;

								case 6: {
									// Camp group updates are dropped while the talk group feature
									// is off; when on, only the ON and NOT_ALLOWED states notify
									// the observer.
									if(AppState.talkGroupFeatureEnabled) {
										PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_CAMP_GROUP----------- ");

										KN_CampGroupInfo configdispInfo = new KN_CampGroupInfo(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false);
										KN_CAMPING_STATE displayCampGroup = configdispInfo.getCampState();

										if (displayCampGroup == KN_CAMPING_STATE.KN_CAMPING_STATE_ON || displayCampGroup == KN_CAMPING_STATE.KN_CAMPING_STATE_NOT_ALLOWED) {
											if (getEngineObserver(CdeLifecycleManager.this) != null) {
												getEngineObserver(CdeLifecycleManager.this)
														.notifyEvent(ServiceEventType.ENUM_OPERATION_CAMPED_GROUP_UPDATE, ErrorCode.ENUM_SUCCESS);
											}
										}
									}else{
										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_TYPE_CAMP_GROUP : Talk Group Feature is disabled ... ");
									}
								}
								break;

								case 9: {
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_TGSC_INFO----------- ");
									KN_TGSC_Config_Info tgscConfigDispInfo = new KN_TGSC_Config_Info(SWIGTYPE_p_void.getCPtr(subConfig.getData()),false );
									JSONObject json = new JSONObject();

									
										json.put("opStatus","SUCCESS");
										json.put("opType","TGSC_INFO");
										json.put("maxtgscgroups", tgscConfigDispInfo.getMaxNoGrpsInScanList());
										json.put("maxtgscpriority", tgscConfigDispInfo.getMaxPriority());
										json.put("tgscmaxscanlistcount", tgscConfigDispInfo.getMaxNoScanLists());
										json.put("tgscgroupdefaultpriority",tgscConfigDispInfo.getGroupDefaultPriority());
										// Channel counts are sent only with channel groups
										// enabled, but the mode change capability is always stored
										// in AppState.
										if(FeatureFlags2.channelGroupsEnabled){
											json.put("channelgrpcount", tgscConfigDispInfo.getMaxNoChannels());
											json.put("modechangecapability",tgscConfigDispInfo.getModeChangeCapability());
										}
										AppState.modeChangeCapability=tgscConfigDispInfo.getModeChangeCapability();
										boolean isedit = tgscConfigDispInfo.getIsEditEnable() == 0 ? false : true;
										json.put("tgsceditmode",isedit);
									

									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onTgscConfigInfo(json);
									}
								}
								break;

								case 17:{
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_SM_INFO----------- ");
									KN_SM_CONFIG_INFO smConfigDispInfo = new KN_SM_CONFIG_INFO( SWIGTYPE_p_void.getCPtr( subConfig.getData()),false);
									long maxSMCount = smConfigDispInfo.getMaxNumOfMessages();
									long maxSMLen = smConfigDispInfo.getMaxMessageLen();
									long maxNumOfSmDestinations = smConfigDispInfo.getMaxNumOfDestinations();
									long maxFormMessgLen = smConfigDispInfo.getMaxFormMsgLen();
									long locationStalenessTimer = smConfigDispInfo.getLocationStalenessTimer();

									JSONObject json = new JSONObject();
									json.put("maxNumOfStatusMessages",maxSMCount);
									json.put("maxStatusMessageLen",maxSMLen);
									json.put("maxNumOfSMDestinations",maxNumOfSmDestinations);
									json.put("maxFormMsgLen",maxFormMessgLen);
									StatusMessageManager.getInstance().setMaxLocationStaleness(locationStalenessTimer);
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onStatusMessageConfig(json);
									}
								}
								break;

								case 19: {
									SWIGTYPE_p_void hndl = subConfig.getData();

									PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_TYPE_MAP_PROVIDER_INFO: ");

									KN_Map_Provider_Info_Ex mpStruct = new KN_Map_Provider_Info_Ex(SWIGTYPE_p_void.getCPtr(hndl),false);
									JSONObject mpData = new JSONObject();
									JSONArray mpArray = new JSONArray();
									try{
										// A null style sheet path skips only the style URL and its
										// whitelist entry; the other map fields are still
										// collected.
										if ( mpStruct.getCdnStyleSheetPath().getPbuf() != null ) {
											URL url = new URL(mpStruct.getCdnStyleSheetPath().getPbuf());
											mpData.put("styleUrl", url);

											// white list
											String us1 = url.getHost();
											int dotIndex = us1.indexOf('.');
											us1 = us1.substring(dotIndex);
											String tt = "*://*"+ us1 +"/*";

											UIController.getInstance().whitelistContact(tt);

										}

										mpData.put("tokenId",mpStruct.getToken().getPbuf());
										mpData.put("aGoogleMapsAPIKey",mpStruct.getAGoogleMapsAPIKey());
										mpData.put("geocodeContext",mpStruct.getGeocodeContext().getPbuf());
										mpData.put("geoprocessingContext",mpStruct.getGeoprocessingContext().getPbuf());
										mpData.put("imageContext",mpStruct.getImageContext().getPbuf());

										String  bUrl= mpStruct.getBaseUrl().getPbuf();

										mpData.put("baseUrl",bUrl);

										if ( bUrl != null ) {
											PocLogger.log(getLifecycleClassName(), "Entering Whitelisting of baseUrl");
											URL url = new URL(bUrl);
											String us1 = url.getHost();
											int dotIndex = us1.indexOf('.');
											us1 = us1.substring(dotIndex);
											String tt = "*://*"+ us1 +"/*";
											UIController.getInstance().whitelistContact(tt);
										}

										PocLogger.log(getLifecycleClassName(), "Adding mapLayerContext");

										mpData.put("mapLayerContext",mpStruct.getMapLayerContext().getPbuf());
										mpData.put("featureMapContext",mpStruct.getFeatureMapContext().getPbuf());

										mpData.put("scriptUrl",mpStruct.getCdnScriptPath().getPbuf());
										mpData.put("authType",mpStruct.getAuthType());
										mpData.put("tokenRefreshTime",mpStruct.getTokenRefreshTime());
										mpData.put("secret_key",mpStruct.getSecret_key());
										mpData.put("client_id",mpStruct.getClient_id());
										mpData.put("iMapProviderId",mpStruct.getIMapProviderId());
										mpData.put("version",mpStruct.getVersion().getPbuf());

										// only the keys are logged, the values hold tokens and keys
										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_TYPE_MAP_PROVIDER_INFO: " + mpData.names());
										mpArray.put(mpData);

										UIController.getInstance().setMapConfigInfo(mpArray);
										UIController.getInstance().getSettingsHandler().updateMapConfig(mpArray);
									} catch (JSONException e) {
										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_TYPE_MAP_PROVIDER_INFO: exception" +e.getMessage() );
										e.printStackTrace();
									}
								}
								break;
								case 25 :
								{
									try {
										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_SELECTED_USER_PROFILE_FETCHED");
										// Marking the profile as fetched also allows the login
										// path above to start in service modes 2 and 5.
										AppState.userProfileFetched = true;
										KN_UserProfile uProfile = new KN_UserProfile(SWIGTYPE_p_void.getCPtr(subConfig.getData()),false);
										JSONObject json = new JSONObject();
										String profileName =  uProfile.getProfileName();
										json.put("profileName", profileName);
										json.put("isDefault", uProfile.getIsDefault()==0?false:true);
										json.put("isSelected", uProfile.getIsSelected()==0?false:true);
										json.put("profileMDN", getProfileMdn());

										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_SELECTED_USER_PROFILE_FETCHED Name : "+profileName );

										AppState.getInstance().setSelectedProfile(json);
										// The profile list is cleared and the alert queue emptied
										// whenever a selected profile arrives.
										AppState.getInstance().setProfileList(new JSONArray());

										PoCAlertQueue.getInstance().clearQueue();

										if(LifecyclePlugin.Instance.getInstance().getServiceListener() != null)
										{
											LifecyclePlugin.Instance.getInstance().getServiceListener().updateProfile(DroidApiManager.getContext());
											LifecyclePlugin.Instance.getInstance().getServiceListener().refreshProfile(DroidApiManager.getContext());
										}

										if(AppState.emergencyEnabled)
										{
										    EmrgCallsManager.InstanceHolder.getInstance().getEmrgConfigInfo2();
										}

										UIController.getInstance().getLockState().onSelectedProfile(json);

									} catch (Exception excp) {
										PocLogger.log(getLifecycleClassName(), "KN_CONFIG_INFO_SELECTED_USER_PROFILE_FETCHED Exception: "+excp.getMessage() );
									}
								}
								break;
								case 31 :
							    {
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_MI_URL_CONFIG_STATUS----------- ");
									long cPtr = SWIGTYPE_p_void.getCPtr(subConfig.getData());
									unsigned_shortp configData = new unsigned_shortp(cPtr, false);
									JSONObject json = new JSONObject();
									// The value is read through valueconvert with the raw pointer,
									// not value().
									short value=configData.valueconvert(cPtr);
									PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_MI_URL_CONFIG_STATUS-----------After getting configData.value() "+value);

									json.put("miUrlConfigStatus",value);
									UIController.getInstance().getMultimediaHandler().setMiUrlConfigStatus(json);
								}
								break;
                                case 30 :
                                {
                                    PocLogger.log(getLifecycleClassName(), "----------- KN_CONFIG_INFO_TYPE_TGSC_INFO----------- ");
                                    KN_MI_Config_Info miConfigDispInfo = new KN_MI_Config_Info(SWIGTYPE_p_void.getCPtr(subConfig.getData()),false );
                                    JSONObject json = new JSONObject();
                                    json.put("maxSimulFdTxns", miConfigDispInfo.getMaxSimulFdTxns());
                                    json.put("maxSimulSdsTxns", miConfigDispInfo.getMaxSimulSdsTxns());
                                    UIController.getInstance().getMultimediaHandler().setMiConfigInfo(json);
                                }
								break;
							    case 26 :
                                {
                                    // Profile cleared: service mode 1, engine state 52 and restart
                                    // state 55 are set before the UI is told, so it sees the reset
                                    // state.
                                    AppState.getInstance().setProfileSelected(false);
                                    ServiceState2.getInstance().setServiceMode(1);
                                    setEngineState(CdeLifecycleManager.this, 52);
                                    AppRestartStateMachine.getInstance().setState(55);
                                    AppState.getInstance().setProfileList(new JSONArray());

                                    AppState.getInstance().setSelectedProfile(new JSONObject());
                                    UIController.getInstance().getLockState().onProfileCleared();
                                }
								break;

								case 28:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onConfigInfoRefreshed();
									}
									break;

								case 20:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onServerSettingsChanged();
									}
									break;

								case 14:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this).onFeatureConfigChanged();
									}
									break;

								case 12: {
									// The client mode is decoded only when an observer exists; the
									// inner check repeats the outer one.
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										int clientMode = new intp(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false).value();
										PocLogger.log(getLifecycleClassName(), "----KN_CONFIG_INFO_CLIENT_MODE_CHANGE " + clientMode);
										KN_CLIENT_MODE_UPDATE modeUpdate = KN_CLIENT_MODE_UPDATE.swigToEnum(clientMode);
										PocLogger.log(getLifecycleClassName(), "----KN_CONFIG_INFO_CLIENT_MODE_CHANGE mode is " + modeUpdate);
										if (getEngineObserver(CdeLifecycleManager.this) != null) {
											getEngineObserver(CdeLifecycleManager.this).onClientModeUpdate(modeUpdate);
										}
									}
								}
								break;

								case 8:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this)
												.notifyEvent(ServiceEventType.ENUM_OPERATION_SET_SELF_NAME_BLOCK_STATUS, ErrorCode.ENUM_SUCCESS);
									}
									break;

								case 3:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this)
												.notifyEvent(ServiceEventType.ENUM_SERVER_INITIATED_FEATURE_SET, ErrorCode.ENUM_SUCCESS);
									}
									break;

								case 2:
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										getEngineObserver(CdeLifecycleManager.this)
												.notifyEvent(ServiceEventType.ENUM_OPERATION_SELF_NAME_UPDATED, ErrorCode.ENUM_SUCCESS);
									}
									break;

								case 5:
									ConfigChangeManager.InstanceHolder.getInstance().onConfigChanged();
									break;

								case 22: {
									if (getEngineObserver(CdeLifecycleManager.this) != null) {
										int flagValue = new intp(SWIGTYPE_p_void.getCPtr(subConfig.getData()), false).value();
										// A value of 1 sets the flag in AppState; a value of 0
										// clears the stored config flag only when the UI does not
										// hold it locked. Other values change neither, but the
										// observer always gets the raw value.
										if (flagValue == 1) {
											AppState.configFlagEnabled = true;
										}
										if (!UIController.getInstance().isConfigFlagLocked() && flagValue == 0) {
											AppState.getInstance().setConfigFlag(0);
										}
										getEngineObserver(CdeLifecycleManager.this).onConfigFlagChanged(flagValue);
									}
								}
								break;

								default:
									break;
								
							}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		
	}
	
}
