/*
 * Takes lifecycle, login, presence and settings calls from the web UI through Cordova and turns
 * each into a call on the shared CdeApiFacade singleton, replying through the call's
 * CallbackContext. execute logs the incoming arguments, then walks an if/else chain of action
 * names. Each branch reads its arguments from data, calls the facade (and in some cases
 * PlatformApiDelegator, SdkFacade, the SSO interface or AmbientDisplay), then sends OK or ERROR.
 * The presence and sub-config branches do their work on a new thread and do not wait for it before
 * replying. An exception inside the chain, an action that matches no branch, or a branch that does
 * not return all end at the shared ERROR reply at the bottom, with false returned.
 */
package com.fenmezo.jsplugin;

import android.os.Build;

import obfuscated.AccessTokenEvent;
import obfuscated.AmbientDisplay;
import obfuscated.PlatformApiDelegator;
import obfuscated.PocLogger;
import obfuscated.CdeApiFacade;
import obfuscated.FeatureFlags;
import obfuscated.ServiceRegistry;
import obfuscated.JsCallbackBridge;
import obfuscated.PresenceState2;
import obfuscated.SdkFacade;
import obfuscated.SsoInterface;
import obfuscated.InterfaceType;
import obfuscated.SsoState;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, so calls on it share only the singletons they fetch inside execute.
 */
public class LifeCyclePlugin extends CordovaPlugin
{
	private static final String TAG = "[LifeCyclePlugin]";
	
    /**
     * Action names the UI passes to execute, matched with equals, so each must equal the sent
     * string exactly, including case.
     */
    private static final String INITIALIZE_APP = "initializeApp";
    private static final String ACTIVATE_APP = "activateService";
    private static final String EXPLICIT_LOGIN = "explicitLogin";
    private static final String SAVE_USER = "saveUser";
    private static final String USER_LOGIN = "userLogin";
    private static final String STOP_APP = "appStop";
    private static final String RELOGIN_APP = "appRelogin";
    private static final String LOGIN_APP = "appLogin";
    private static final String SET_SELF_PRESENCE = "setSelfPresence";
    private static final String GET_SELF_PRESENCE = "getSelfPresence";
    private static final String GET_SELF_NAME = "getSelfName";
    private static final String GET_MAX_CONTACT_COUNT = "getMaxContactCount";
    private static final String GET_MAX_GROUP_COUNT = "getMaxGroupCount";
    private static final String GET_MAX_FAVORITE_COUNT = "getMaxFavoriteCount";
    private static final String GET_FORMATTED_NUMBER = "getFormattedNumber";
    private static final String GET_SELF_SUBSCRIPTION_TYPE = "getSelfSubscription";
    private static final String EXIT_APP = "appExit";
    private static final String EULA_DECLINE = "eulaDecline";
    private static final String IS_MDN_VALID = "isMDNValid";
    private static final String WIFI_ACTIVATION_KEY_CODE = "validateActivationCode";
    private static final String REMOVE_SPLASH_SCREEN = "removeSplashScreen";
    private static final String CLIENT_UPGRADE_SHOW_DAILOG = "clientUpgradeShowDialog";
    private static final String UPDATE_PRESENCE_NOTIFICATION = "updatePresenceNotification";
    private static final String UPDATE_SUB_CONFIG = "updateSubConfig";
    private static final String CONSUME_TOUCH_EVENT = "consumeTouchEvents";
    private static final String DOM_INITIALIZED = "domInitialized";
    private static final String SET_CLIENT_FEATURE_BITS = "setClientFeatureBits";
    private static final String CLIENT_EULA_VERSION = "currentEulaVersion";
    private static final String CLEAR_SAVED_ACTIVEFS = "clearSavedActiveFS";
    private static final String SET_USER_PROFILE = "setUserProfile";
    private static final String FETCH_USER_PROFILES = "fetchUserProfiles";
    private static final String GPI = "getProfileInfo";
    private static final String CUPS = "cancelUserProfileSelection";
    private static final String PRIVACY_OPT_STATUS = "privacyOptStatus";
    private static final String GET_UI_TAG = "getUITag";
    private static final String UPDATE_DOMAIN_NAME = "updateDomainName";
    private static final String SET_PROFILE_DNS = "setProfileDns";
    private static final String HANDLE_STOP_START_SYNC = "handleStopStartSync";
    
    /**
     * Sent as the ERROR payload of isMDNValid so the UI can tell a length failure (1) from a
     * character failure (2). The length check runs first, so a number failing both reports 1.
     */
    private static final int INVALID_NUMBER_LENGTH = 1;
    private static final int INVALID_NUMBER_SPECIAL_CHARS = 2;
            
    @Override
    public boolean execute(String action, JSONArray data, final CallbackContext callbackContext)
    {
        
    	// Fetched once per call and used by every branch, including the presence thread. That
    	// thread can use it because the local is never reassigned.
    	CdeApiFacade cdeApiFacade = CdeApiFacade.getInstance();
        JSONObject messageObjArray = null;
        JSONArray dataArray;
        try {
            // The null check guards only this logging. Many branches below read data without
            // checking it, and a null there throws NullPointerException into the outer catch,
            // which gives the ERROR reply.
            if (data != null){
            	// Saved user data is not written to the log
            	if (action.equals(SAVE_USER)) {
            		PocLogger.debug(TAG, "LifeCyclePlugin UI -> Platform JSON =  action = "+ action);
				} else {
					PocLogger.debug(TAG, "LifeCyclePlugin UI -> Platform JSON = "+ data.toString() + " action = "+action);
				}
            }
            
            if (action.equals(SET_USER_PROFILE)) {
            	try
            	{
            		// Index 0 must be the profile object. A JSONException here is only printed, so
            		// the branch still returns true, and no result is sent from this method.
            		messageObjArray = data.getJSONObject(0);
            		cdeApiFacade.setUserProfile(messageObjArray);
            	}
            	catch(JSONException e){
            		e.printStackTrace();
            	}
            	return true;
            } else if (action.equals(FETCH_USER_PROFILES)) {
            	// Like SET_USER_PROFILE, this returns true without sending a result here.
            	cdeApiFacade.fetchUserProfiles();
            	return true;
            } else if (action.equals(CUPS)) {
            	// The selection is cancelled before success is sent, so the UI's callback runs
            	// after the facade call returns.
            	cdeApiFacade.cancelUserProfileSelection();
            	callbackContext.success();
            	return true; 
             }  else if (action.equals(GPI)) {
                callbackContext.success(cdeApiFacade.getProfileInfo());
                return true;
             } else if (action.equals(DOM_INITIALIZED)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED DOM_INITIALIZED Plugin");
                
                PocLogger.debug(TAG,"DOM_INITIALIZED Plugin");
                
                // Reset the SSO state
                if (FeatureFlags.isSsoEnabled()) {
                	SsoInterface ssoInterface;
                	// The registry may hold no SSO interface, hence the null check. When present,
                	// it is put back to UNINITIALIZED each time the DOM reports ready.
                	ssoInterface = (SsoInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_SSO_INTERFACE);
                	if (ssoInterface != null) {
                		ssoInterface.setState(SsoState.ENUM_SSO_STATE_UNINITIALIZED);
                	}
                }
                
                if (data != null) {
                  try {
                	  // The active client is cleared first. If the saved object lacks activeClient
                	  // or reading it throws, the delegator keeps an empty value rather than one
                	  // from an earlier load.
                	  PlatformApiDelegator.getInstance().setActiveClient("");
                	  JSONObject savedObj = data.getJSONObject(0);
                	  if (savedObj.has("activeClient")) {
                		  PocLogger.debug(TAG,"DOM_INITIALIZED >> active client : " + savedObj.get("activeClient"));
                		  // The value goes through toString, so a non-string JSON value such as 5
                		  // is stored as "5".
                		  String savedActiveState = savedObj.get("activeClient").toString();
                		  PlatformApiDelegator.getInstance().setActiveClient(savedActiveState);
                	  } 
                  } catch (Exception ex) {
                      PocLogger.debug(TAG,"DOM_INITIALIZED >> Exception while getting active client");
                  }
                }
                
                //retrieve config
                JSONArray config = cdeApiFacade.domInitialized();

                PluginResult result = new PluginResult(PluginResult.Status.OK, config);
                callbackContext.sendPluginResult(result);
                
                return true;
                
             } 
            else if (action.equals(SET_CLIENT_FEATURE_BITS)) {
                    PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED INITIALIZE_APP Plugin");
                    // Before the app is initialized the bits are only flagged as pending in
                    // SdkFacade.
                    if (PlatformApiDelegator.getInstance().isVanGoghOrSq80x()) {
                    	cdeApiFacade.setClientFeatureSet();
                    } 
                    else {
                    	SdkFacade.getInstance().setFeatureBitsPending(true);
                    }
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                    return true;
             } else if (action.equals(INITIALIZE_APP)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED INITIALIZE_APP Plugin");
                PocLogger.debug(TAG,"INITIALIZE_APP Plugin");
                
                // initializeApp runs synchronously, before the background-restriction check and
                // the reply, so the UI is answered only after it returns.
                cdeApiFacade.initializeApp();
                
                // Check to see if we need to enable background restriction (for API levels above 29)
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                	// Restriction is switched on only when neither the exemption feature flag nor
                	// the stored enabled state is true. Once it is enabled, later calls skip the
                	// setter.
                	if (FeatureFlags.isBackgroundRestrictionExempt() || SdkFacade.getInstance().isBackgroundRestrictionEnabled()) {
                		// We are good.
                	} else {
                		// Backgroud Restriction not enabled
                		// enable back ground restriction if not done already.
                		SdkFacade.getInstance().setBackgroundRestrictionEnabled(true);
                	}
                }
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
                return true;
                
                
            } else if (action.equals(ACTIVATE_APP)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED ACTIVATE_APP Plugin");
                PocLogger.debug(TAG,"-------ACTIVATE_APP Plugin");
                
                // The facade call completes before OK is sent; a throw from it ends in the ERROR
                // reply instead.
                cdeApiFacade.activateService();
                
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
                return true;
                
                
            } else if (action.equals(EXPLICIT_LOGIN)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED EXPLICIT_LOGIN Plugin");
                // data must hold an object at index 0. idmType defaults to 0 when absent, and only
                // the value 2 with SSO enabled takes the token path below.
                JSONObject savedObj = data.getJSONObject(0);
                
                int idmType = 0;
                	
                if (savedObj.has("idmType")){
                	idmType = savedObj.getInt("idmType");
                }
                PocLogger.debug(TAG, "--------idmType is: " + idmType);
                
                // On this path, an access token request is raised through JsCallbackBridge instead
                // of calling explicitLogin. OK is returned even when no SSO interface is
                // registered and nothing is raised.
                if (FeatureFlags.isSsoEnabled() && idmType == 2) {
                	//acquire and pass on access token
                	SsoInterface ssoInterface;
                	ssoInterface = (SsoInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_SSO_INTERFACE);
                	if (ssoInterface != null) {
                		ssoInterface.setState(SsoState.ENUM_SSO_STATE_UNINITIALIZED);
                		JsCallbackBridge.getInstance().onAccessTokenInfo(AccessTokenEvent.ENUM_GET_ACCESS_TOKEN);
                	}
                    
                    PluginResult result = new PluginResult(PluginResult.Status.OK);
                    callbackContext.sendPluginResult(result);
                    
                    return true;
                }
                
                // Outside the SSO path, isExplicitLink is required. getBoolean throws
                // JSONException when it is missing or not boolean-like, which lands in the outer
                // catch and the ERROR reply.
                boolean isExplicitLogin = data.getJSONObject(0).getBoolean("isExplicitLink");
				PocLogger.debug(TAG,"-------EXPLICIT_LOGIN Plugin =" + isExplicitLogin);
                
                cdeApiFacade.explicitLogin(isExplicitLogin);
                
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
                
                return true;
                
                
            } else if (action.equals(SAVE_USER)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED SAVE_USER Plugin");
                
                // The object goes to saveUser as is; its contents were kept out of the log above.
                JSONObject saveData = data.getJSONObject(0);
                cdeApiFacade.saveUser(saveData);
                
                
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
            
                return true;
                
                
            } else if (action.equals(USER_LOGIN)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED USER_LOGIN Plugin");
                PocLogger.debug(TAG,"-------KN_USER_LOGIN Plugin");
                
                // As with the other login calls, OK is sent only after the facade call returns
                // without throwing.
                cdeApiFacade.userLogin();
                
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
                
                return true;
                
                
             } else if (action.equals(STOP_APP)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED STOP_APP Plugin");
                PocLogger.debug(TAG,"--------STOP_APP Plugin");
                
                // AmbientDisplay is told about the stop before the data check, so this runs even
                // when the call then fails with ERROR.
                if(AmbientDisplay.isAvailable()){
                	AmbientDisplay.getInstance().onAppStop();
                }
                
                if (data == null) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                    return false;
                }
                // Expects a nested array: data[0] is an array whose first object is the saved
                // config. The whole inner array is echoed back as the OK payload, so [[{...}]]
                // returns [{...}].
                dataArray = data.getJSONArray(0);
                JSONObject savedConfig = dataArray.getJSONObject(0);
                cdeApiFacade.stopApp(savedConfig);
                
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, dataArray));
                return true;
                
                
            } else if (action.equals(RELOGIN_APP)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED RELOGIN_APP Plugin");
                PocLogger.debug(TAG,"------------RELOGIN_APP Plugin");
                
                cdeApiFacade.reloginApp();
                
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
                
                return true;
                
                
            } else if (action.equals(LOGIN_APP)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED LOGIN_APP Plugin");
                PocLogger.debug(TAG,"--------------LOGIN_APP Plugin");
                
                // LOGIN_APP maps to resetSession on the facade, not to a separate login method.
                cdeApiFacade.resetSession();
                
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
                
                return true;
                
                
            } else if (action.equals(SET_SELF_PRESENCE)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED SET_SELF_PRESENCE Plugin");
                PocLogger.debug(TAG,"-------------SET_SELF_PRESENCE Plugin");
                
                if (data == null) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                    return false;
                }
                // getInt throws if data[0] is not numeric. The OK reply goes out before presence
                // is applied, so the UI is not told how setSelfPresence turned out.
                final int presence = data.getInt(0);
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
                PocLogger.debug(TAG,"-------Plugin --- Setting self presence state = " + presence);
                
                // Move this to java thread
                new Thread() {
                    @Override
                    public void run() {
                        // Naming the thread makes this work identifiable in thread dumps and logs.
                        Thread.currentThread().setName("SET SELF PRESENCE Thread");
                    
                        // Only the AVAILABLE and DND codes map to their own states. Any other
                        // integer is passed on as ENUM_INVALID_AVAIL_STS rather than rejected.
                        if (presence == PresenceState2.ENUM_AVAILABLE.getValue()) {
                            cdeApiFacade.setSelfPresence(PresenceState2.ENUM_AVAILABLE);
                        } else if (presence == PresenceState2.ENUM_DND.getValue()) {
                            cdeApiFacade.setSelfPresence(PresenceState2.ENUM_DND);
                        } else {
                            cdeApiFacade.setSelfPresence(PresenceState2.ENUM_INVALID_AVAIL_STS);
                        }
                    }
                   
                }.start();
                return true;
                
                
            } else if (action.equals(GET_SELF_PRESENCE)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED GET_SELF_PRESENCE Plugin");
                PocLogger.debug(TAG,"------------GET_SELF_PRESENCE Plugin");
                
                // The facade's integer presence code is sent back unchanged as the OK payload.
                int presence = cdeApiFacade.getSelfPresence();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, presence));
                return true;
                
                
            } else if (action.equals(GET_SELF_NAME)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED GET_SELF_NAME Plugin");
                PocLogger.debug(TAG,"------------GET_SELF_NAME Plugin");
                
                
                String name = cdeApiFacade.getSelfName();
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, name));
                return true;
                
                
            } else if (action.equals(GET_MAX_CONTACT_COUNT)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED GET_MAX_CONTACT_COUNT Plugin");
                PocLogger.debug(TAG,"--------------GET_MAX_CONTACT_COUNT Plugin");
                // The first two entries are summed into one total, so {100, 50} gives 150. An
                // array shorter than two throws ArrayIndexOutOfBoundsException into the outer
                // catch.
                int[] contactsCnts =cdeApiFacade.getMaxContactsCount();
                int maxContCount = contactsCnts[0] + contactsCnts[1];
                
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK,maxContCount));
                return true;
                
                
            } else if (action.equals(GET_MAX_GROUP_COUNT)) {
                // This branch and GET_MAX_FAVORITE_COUNT only log and do not return, so control
                // leaves the chain and reaches the ERROR reply and false at the end of execute.
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED GET_MAX_GROUP_COUNT Plugin");
                PocLogger.debug(TAG,"-------------GET_MAX_GROUP_COUNT Plugin");
                
                
            } else if (action.equals(GET_MAX_FAVORITE_COUNT)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED GET_MAX_FAVORITE_COUNT Plugin");
                PocLogger.debug(TAG,"-------------GET_MAX_FAVORITE_COUNT Plugin");
                
                
            } else if (action.equals(GET_FORMATTED_NUMBER)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED GET_FORMATTED_NUMBER Plugin");
                PocLogger.debug(TAG,"GET_FORMATTED_NUMBER Plugin");
                
                // With data null, this block is skipped and the ERROR reply at the end is sent. An
                // empty number gets ERROR with false; a null from the facade gets ERROR but
                // returns true.
                if (data != null) {
                    String phnNumber = data.getString(0);
                    if (phnNumber == null || phnNumber.equals("")) {
                        PluginResult result = new PluginResult(PluginResult.Status.ERROR);
                        callbackContext.sendPluginResult(result);
                        return false;
                    }
                    
                    String formattedNumber = cdeApiFacade.getFormattedPhoneNumber(phnNumber);
                    if (formattedNumber != null) {
                        PluginResult result = new PluginResult(PluginResult.Status.OK, formattedNumber);
                        callbackContext.sendPluginResult(result);
                    }
                    else {
                        PluginResult res = new PluginResult(PluginResult.Status.ERROR);
                        callbackContext.sendPluginResult(res);
                    }
                    return true;
                }
                
                
            } else if (action.equals(GET_SELF_SUBSCRIPTION_TYPE)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED GET_SELF_SUBSCRIPTION_TYPE Plugin");
                PocLogger.debug(TAG,"---------------GET_SELF_SUBSCRIPTION_TYPE Plugin");
                
                cdeApiFacade.getSubscriptionType();
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                return true;
                
            } else if (action.equals(EXIT_APP)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED EXIT_APP Plugin");
                PocLogger.debug(TAG,"----------EXIT_APP Plugin");
                
                // exitApp runs before the reply, so the UI sees OK only if it returns without
                // throwing.
                cdeApiFacade.exitApp();
                
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
                return true;
                
                
            } else if (action.equals(EULA_DECLINE)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED EULA_DECLINE Plugin");
                PocLogger.debug(TAG,"--------------EULA_DECLINE Plugin");
                
            	try {
                    
            		// appStop is called with -1. Any exception from it is logged and swallowed, so
            		// the UI always receives OK for a decline.
            		cdeApiFacade.appStop(-1);
                } catch (Exception e) {
                   
                	PocLogger.debug(TAG,"Error in EULA_DECLINE plugin");
                }
                
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
                return true;
                
                
            } else if (action.equals(IS_MDN_VALID)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED IS_MDN_VALID Plugin");
                PocLogger.debug(TAG,"---------------IS_MDN_VALID Plugin");
                
                if (data == null) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                    return false;
                }
                
                final String mdn = data.getString(0);
                // Each failed check replies ERROR with its code and returns false. For example, a
                // number with the right length but a disallowed character gets code 2.
                if (!cdeApiFacade.isValidLength(mdn)) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR,
                                                            INVALID_NUMBER_LENGTH));
                    return false;
                }
                
                if (!cdeApiFacade.isValidCallNumber(mdn)) {
                    // invalid mobile number.
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR,
                                                            INVALID_NUMBER_SPECIAL_CHARS));
                    return false;
                }
                // A number passing both checks is echoed back unchanged as the OK payload.
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK, mdn));
                
                return true;
                
                
            } else if (action.equals(WIFI_ACTIVATION_KEY_CODE)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED WIFI_ACTIVATION_KEY_CODE Plugin");
                PocLogger.debug(TAG,"---------------WIFI_ACTIVATION_KEY_CODE Plugin");
                
                
                if (data == null) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                    return false;
                }
                
                String wifiActivationCode = null;
                // With AmbientDisplay present, data[0] is an object: its activationCode field is
                // read and the whole object is forwarded. Otherwise data[0] is the code string
                // itself, so the UI must send the shape that matches the device.
                if (AmbientDisplay.isAvailable()) {
                	JSONObject messageObjArr = null;;
                	messageObjArr = data.getJSONObject(0);
                	wifiActivationCode = messageObjArr.getString("activationCode");
                	AmbientDisplay.getInstance().onActivationData(messageObjArr);
                } else {
                	wifiActivationCode = data.getString(0);
                }
                // The reply is OK whatever validateActivationCode does with the code; it does not
                // depend on that call's outcome.
                cdeApiFacade.validateActivationCode(wifiActivationCode);
                
                
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
                
                
            } else if (action.equals(GET_UI_TAG)) {
                PocLogger.debug(TAG,"---------------GET_UI_TAG Plugin");
                
                if (data == null) {
                    callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));
                    return false;
                }
               
                // The UI tag string at index 0 is stored as the app UI version; a missing index
                // throws into the outer catch.
                cdeApiFacade.setAppUiVersion(data.getString(0));
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
                
                
            } else if (action.equals(REMOVE_SPLASH_SCREEN)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED REMOVE_SPLASH_SCREEN Plugin");
                PocLogger.debug(TAG,"REMOVE_SPLASH_SCREEN Plugin");
                
                return true;
                
                
            } else if (action.equals(CLIENT_UPGRADE_SHOW_DAILOG)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED CLIENT_UPGRADE_SHOW_DAILOG Plugin");
                PocLogger.debug(TAG,"CLIENT_UPGRADE_SHOW_DAILOG Plugin");
                
                messageObjArray = data.getJSONObject(0);
                cdeApiFacade.clientShowUpgradeDialog(messageObjArray);
               
                return true;
                
                
            } else if (action.equals(UPDATE_PRESENCE_NOTIFICATION)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED UPDATE_PRESENCE_NOTIFICATION Plugin");
                PocLogger.debug(TAG,"UPDATE_PRESENCE_NOTIFICATION Plugin");
                
                // data[0] must be an integer; it is passed unchanged to the facade as the
                // notification state.
                final int state = data.getInt(0);
                cdeApiFacade.updatePresenceNotification(state);
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
                
                
            } else if (action.equals(HANDLE_STOP_START_SYNC)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED HANDLE_STOP_START_SYNC Plugin");
                PocLogger.debug(TAG,"HANDLE_STOP_START_SYNC Plugin");
                
                // getBoolean throws when data[0] is not boolean-like, which ends in the ERROR
                // reply.
                cdeApiFacade.handleStopStartSync(data.getBoolean(0));
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
                return true;
                
                
            } else if (action.equals(UPDATE_SUB_CONFIG)) {
                PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED UPDATE_SUB_CONFIG Plugin");
                PocLogger.debug(TAG,"UPDATE_SUB_CONFIG Plugin");
                
                // data is held in a final local for the anonymous Runnable. OK is sent without
                // waiting for the thread, so errors inside it are only printed and never reach the
                // UI.
                final JSONArray array = data;
                
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("UPDATE SUB CONFIG Thread");
                      
                        try {
                            JSONObject messageObj = array.getJSONObject(0);
                            String subcfg = "";
                            Object object;
                            int appFriendlyId = -1;
                            // get throws JSONException when xmlData is absent, and a non-string
                            // value fails the cast with ClassCastException. Both end in the catch
                            // below, so notifyEventString is not called.
                            object = messageObj.get("xmlData");
                            if (object == null) {
                                subcfg = "";
                            } else {
                                subcfg = (String) object;
                            }

                            // Only the XML text comes from the UI; the domain and friendly-id
                            // arguments are fixed values on this path.
                            String domainName = "";

							CdeApiFacade.getInstance().notifyEventString(subcfg,
									domainName,
									appFriendlyId);

                        } catch(Exception e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
                
                PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
                return true;
                
                
            } else if (action.equals(CLIENT_EULA_VERSION)) {
            	PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED CLIENT_EULA_VERSION");
            	
            	// The EULA version string at index 0 is stored through the facade before OK is
            	// sent.
            	cdeApiFacade.setEulaVersion(data.getString(0));
            	PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                return true;
            } else if (action.equals(CLEAR_SAVED_ACTIVEFS)) {
            	PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED CLEAR_SAVED_ACTIVEFS");
            	
            	cdeApiFacade.clearSavedActiveFs();
            	PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
            	return true;
            } else if (action.equals(CONSUME_TOUCH_EVENT)) {
            	PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED CONSUME_TOUCH_EVENT");
            	
            	// data[0] must be boolean-like; it is passed to the facade as the consume-touch
            	// setting.
            	cdeApiFacade.setConsumeTouchEvent(data.getBoolean(0));
            	PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                
            	return true;
            } else if (action.equals(PRIVACY_OPT_STATUS)) {
            	PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED PRIVACY_OPT_STATUS");
            	
            	// getInt throws when data[0] is not numeric, which ends in the ERROR reply instead
            	// of OK.
            	cdeApiFacade.setPrivacyOptStatus(data.getInt(0));
            	PluginResult result = new PluginResult(PluginResult.Status.OK);
                callbackContext.sendPluginResult(result);
                return true;
            } else if (action.equals(UPDATE_DOMAIN_NAME)) {
            	PocLogger.log(PocLogger.LOG_TYPE, PocLogger.LOG_LEVEL, PocLogger.LOG_SOURCE, "CALLED When Domain Name changes");
            	if(data != null) {
            		// The facade's boolean result picks the reply: true gives OK, false gives
            		// ERROR.
            		if(cdeApiFacade.updateDomainName(data.getString(0))) {
            			callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.OK));
            		} else {
            			callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.ERROR));            			
            		}
            	}
            	return true;
            }
        }catch(Exception e){
        	// Exceptions from any branch, including JSON parse failures and null data, are logged
        	// here and fall through to the ERROR reply below.
        	PocLogger.error(TAG, "Exception in LifeCyclePlugin execute() : "+e);
        }
        
        // Shared ending for unknown actions, caught exceptions and branches that did not return.
        // false is returned to Cordova along with the ERROR result.
        PluginResult result = new PluginResult(PluginResult.Status.ERROR);
        callbackContext.sendPluginResult(result);
        
        return false;
    }

}
