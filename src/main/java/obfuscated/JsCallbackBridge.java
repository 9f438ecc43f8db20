package obfuscated;

import com.evdaro.sdcplus.R;
import com.evdaro.sdcplus.StartupActivity;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * [PURPOSE]: This class receives calls from LED after corresponding Listener Interface has called from LED.
 * We retrieve all the delegate service request responses to web layer in
 * this class. The corresponding callbacks are further routed to controller layer to populate views
 * and update data.
 */

public class JsCallbackBridge implements EventListener2
{

    // Singleton instance of JsCallbackBridge
    public static JsCallbackBridge instance;

    /**
     * Bridge to the web view, taken from AppHelper.getInstance() once in the constructor; every
     * callback that goes through this field reaches that same instance.
     */
    public AppHelper webView = null;

    /**
     * Lazy singleton with no synchronization, so two threads calling this on first use can each
     * build an instance, and each one registers itself as a listener and then receives every
     * event.
     */
    public static JsCallbackBridge getInstance()
    {
        if (instance == null)
        {
            instance = new JsCallbackBridge();
        }
        return instance;
    }

    /**
     * Registers this object with ListenerRegistry before the web view is assigned, so any event
     * delivered during registration finds webView still null. Calling the public constructor
     * directly adds another listener besides the singleton.
     */
    public JsCallbackBridge()
    {
        UIController.getInstance().addListener(this);
        webView = AppHelper.getInstance();
    }

    /**
     * This method will be called when the orientation of the application changes in Android OS.
     * 
     * @param configObject
     *            the orientation change data passed to the web layer
     */
    public void onOrientationChange(JSONObject configObject)
    {
        // JSONObject.toString() gives a JavaScript object literal, so it is placed into the call
        // without quotes. A null object is concatenated as the bare word null.
        String jsFunction = "javascript:CdeLifeCycleCB.onOrientationChange(" + configObject + ")";
        webView.executeScript(jsFunction);
    }

    @Override
    public void onSuccessFetchAULists(JSONArray auGroupArray)
    {

        // Every callback here follows one pattern: build a "javascript:" URL that calls a named
        // web-layer function, then hand it to executeScript. The name on the JavaScript side can
        // differ from the Java method name, as it does here with the Dynamic suffix.
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onSuccessFetchAULists");

        // JSONArray.toString() gives an array literal such as [{"id":1}], which becomes the
        // argument exactly as written.
        String jsFunction = "javascript:ContactMgrCB.onSuccessFetchDynamicAUList(" + auGroupArray + ")";
        webView.executeScript(jsFunction);

        PocLogger.debug("LifeCycleCB", "onSuccessFetchAULists " + jsFunction);

    }

    @Override
    public void onFailureFetchAULists(int errorCode)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_ERROR,
                PocLogger.ORIGIN,
                "CALLED onFailureFetchAULists" + errorCode);
        // The int code is passed as a bare number, for example onFailureFetchDynamicAUList(404).
        String jsFunction = "javascript:ContactMgrCB.onFailureFetchDynamicAUList(" + errorCode + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * Callback used to communicate modified data for a setting item
     * 
     * @param modifiedMap
     *            - JsonArray with modified data
     */
    @Override
    public void setModifiedSettingsData(JSONArray modifiedMap)
    {
        String jsFunction = "javascript:AppSettingsCB.setModifiedSettingsData(" + modifiedMap + ")";
        webView.executeScript(jsFunction);

    }

    public void onRememberUser()
    {
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED onRememberUser");
        webView.executeScript("javascript:CdeLifeCycleCB.onRememberUser()");
    }

    /**
     * Deliberately empty, so status changes from this listener produce no web-layer call.
     */
    @Override
    public void onStatusChanged(ErrorCode result)
    {

    }

    @Override
    public void handleDialogsFromLed(JSONObject callback)
    {
        String jsFunction = "javascript:CdeLifeCycleCB.handleDialogsFromLED(" + callback + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * Passes the saved settings data to the web layer.
     * 
     * @param setDataCompleteArray
     */
    public void onSaveSettings(JSONArray setDataCompleteArray)
    {

        // The space after "javascript:" has no effect on what runs; it appears throughout this
        // file.
        String cbString = "javascript: AppSettingsCB.onSaveSettingsCB(" + setDataCompleteArray + ")";
        webView.executeScript(cbString);

    }

    /**
     * [DESCRIPTION]: This method gets callback from LED and passes it to web layer. *
     * 
     * @param : userMode
     * @return: void
     */
    @Override
    public void onSubscriptionTypeChange(int userMode)
    {

        String jsFunction = "javascript:CdeLifeCycleCB.subscriptionTypeCB(" + userMode + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * [DESCRIPTION]: This method gets callback from LED and passes it to web layer. *
     * 
     * @param : userInfo
     * @return: void
     */
    @Override
    public void onAppInitSuccess(JSONArray userInfo)
    {
        String jsFunction = "javascript: CdeLifeCycleCB.onAppInitSuccessCB(" + userInfo + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * [DESCRIPTION]: This method gets callback from LED and passes it to web layer. *
     * 
     * @param : configObject
     * @return: void
     */
    @Override
    public void onUpdateSelectedProfileInfo(JSONObject configObject)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onUpdateSelectedProfileInfo");
        String jsFunction = "javascript: CdeLifeCycleCB.onUpdateSelectedProfileInfo(" + configObject + ")";
        // Uses AppHelper.getInstance() directly instead of the stored webView field; both point to
        // the same object only if AppHelper always returns a single instance.
        AppHelper.getInstance().executeScript(jsFunction);
    }

    /**
     * [DESCRIPTION]: This method gets callback from LED and passes it to web layer. *
     * 
     * @param : int
     *            errorCode
     * @return: void
     */
    @Override
    public void onFailureSetProfile(int errorCode)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_ERROR,
                PocLogger.ORIGIN,
                "CALLED onFailureSetProfile-->errorCode" + errorCode);
        String jsFunction = "javascript:CdeLifeCycleCB.onFailureSetProfile(" + errorCode
                + ")";
        webView.executeScript(jsFunction);
    }

    @Override
    public void onAppNotInitialized()
    {
        // The value from PrefKeys is inserted without quotes, so it must already be valid
        // JavaScript, such as a JSON literal or a number.
        String cbString = "javascript: CdeLifeCycleCB.onAppNotInitializedCB("
                + AlertUtils.getAppNotInitializedInfo() + ")";
        webView.executeScript(cbString);
    }

    /**
     * [DESCRIPTION]: This method gets callback from LED and passes it to web layer. *
     * 
     * @param : enhancementobj call back callEnhancementConfig
     * @return: void
     */
    @Override
    public void setCallEnhancementConfig(JSONObject enhancementobj)
    {
        String cbString = "javascript: CdeLifeCycleCB.setCallEnhancementConfig("
                + enhancementobj + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onLedSettingsChange(JSONObject configObject)
    {
        String jsFunction = "javascript:AppSettingsCB.onLedSettingsChangeCb(" + configObject + ")";
        AppHelper.getInstance().executeScript(jsFunction);
    }

    /*
     * Passes the App Debug Menu data to the web layer.
     */
    @Override
    public void setAppDebugMenuData(JSONArray cbArray)
    {

        String jsFunction = "javascript:AppDebgMnuCB.setAppDebgMnuData(" + cbArray + ")";
        webView.executeScript(jsFunction);

    }

    /*
     * Asks the web layer to go to the default screen
     */
    @Override
    public void callToDefaultScreen(JSONObject callback)
    {
        String cbString = "javascript: CdeLifeCycleCB.callToDefaultScreen(" + callback + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onClientUpgradeNotification(JSONObject clientInfo)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onClientUpgradeNotificationCB");
        String cbString = "javascript: CdeLifeCycleCB.onClientUpgradeNotificationCB(" + clientInfo + ")";
        webView.executeScript(cbString);
    }

    /*
     * Callback from delegator layer to Web layer to show CQI status
     */
    @Override
    public void onCqiDisplayConfig(JSONObject cqiDisplayConfig)
    {
        String jsFunction = "javascript:CdeLifeCycleCB.onCQIDisplayConfigCB(" + cqiDisplayConfig + ")";
        webView.executeScript(jsFunction);
    }

    /*
     * Display opt Privacy Dialog
     */
    @Override
    public void showOptPrivacyDialog(int userId)
    {
        String jsFunction = "javascript:CdeLifeCycleCB.showOptPrivacyDlg(" + userId + ")";
        webView.executeScript(jsFunction);
    }

    @Override
    public void onServiceEvent(ServiceEventType operation, ErrorCode result, JSONObject param)
    {

        // Operations with no case here are ignored and produce no web-layer call.
        switch (operation)
        {
            case ENUM_OPERATION_APP_SERVICE_ACTIVATE:

                // An SMS delivery failure and the final else branch both call activationFailureCB,
                // so the only difference the web layer sees is the extra debug log line.
                if (result == ErrorCode.ENUM_ACTIVATION_SMS_DELIVERY_FAILED)
                {
                    PocLogger.debug("LifeCycleCB",
                            "--- Normal SMS failed -----");
                    PocLogger.log(PocLogger.CATEGORY,
                            PocLogger.LEVEL_INFO,
                            PocLogger.ORIGIN,
                            "CALLED activationFailureCB");
                    webView.executeScript("javascript: CdeLifeCycleCB.activationFailureCB()");
                }
                else if (result == ErrorCode.ENUM_INVALID_PTT_SUBSCRIBER)
                {
                    PocLogger.log(PocLogger.CATEGORY,
                            PocLogger.LEVEL_INFO,
                            PocLogger.ORIGIN,
                            "CALLED activationInvalidSubscriberCB");
                    webView.executeScript("javascript: CdeLifeCycleCB.activationInvalidSubscriberCB()");
                }
                else if (result == ErrorCode.ENUM_DEVICE_NOT_SUPPORTED)
                {
                    PocLogger.log(PocLogger.CATEGORY,
                            PocLogger.LEVEL_INFO,
                            PocLogger.ORIGIN,
                            "CALLED activationDeviceNotSupportedCB");
                    webView.executeScript("javascript: CdeLifeCycleCB.activationDeviceNotSupportedCB()");
                }
                else if (result == ErrorCode.ENUM_VERSION_NOT_SUPPORTED)
                {
                    PocLogger.log(PocLogger.CATEGORY,
                            PocLogger.LEVEL_INFO,
                            PocLogger.ORIGIN,
                            "CALLED versionNotSupportedCB");
                    webView.executeScript("javascript: CdeLifeCycleCB.versionNotSupportedCB()");
                }
                else
                {
                    PocLogger.log(PocLogger.CATEGORY,
                            PocLogger.LEVEL_INFO,
                            PocLogger.ORIGIN,
                            "CALLED activationFailureCB");
                    webView.executeScript("javascript: CdeLifeCycleCB.activationFailureCB()");
                }
                break;

            case ENUM_OPERATION_LOGIN_FAILED:

                // A version rejection during login uses the same callback as a version rejection
                // during activation.
                if (result == ErrorCode.ENUM_VERSION_NOT_SUPPORTED)
                {
                    PocLogger.log(PocLogger.CATEGORY,
                            PocLogger.LEVEL_INFO,
                            PocLogger.ORIGIN,
                            "CALLED versionNotSupportedCB");
                    webView.executeScript("javascript: CdeLifeCycleCB.versionNotSupportedCB()");
                }
                else
                {
                    // When the flag is on, the shown-flag is set and a platform message is
                    // configured before loginFailedCB is sent to the web layer. The originator,
                    // url and payload are empty and the message is not marked as an emergency; the
                    // message text comes from the string resource.
                    if (FeatureFlags.isLoginFailureMessageEnabled())
                    {
                        SdkFacade.getInstance().setLoginFailureShown(true);
                        String originator = "";
                        String content = PlatformApiDelegator.getContext().getString(R.string.str_login_view_msgs);
                        String url = "";
                        String payload = "";
                        boolean emergency = false;
                        PlatformApiDelegator.getInstance().configure(
                                originator,
                                content,
                                url,
                                payload,
                                emergency);
                    }
                    PocLogger.log(PocLogger.CATEGORY,
                            PocLogger.LEVEL_INFO,
                            PocLogger.ORIGIN,
                            "CALLED loginFailedCB");
                    // param is an object literal and may be null, in which case the call becomes
                    // loginFailedCB(null).
                    String cbString = "javascript: CdeLifeCycleCB.loginFailedCB(" + param + ")";
                    webView.executeScript(cbString);
                }
                break;

            case ENUM_OPERATION_APP_SERVICE_DEACTIVATED:
                String cbString = "javascript: CdeLifeCycleCB.activationSubscriberDeactivedCB(" + param + ")";
                webView.executeScript(cbString);
                break;

            case ENUM_OPERATION_APP_SERVICE_DEPROVISIONED:
                webView.executeScript("javascript: CdeLifeCycleCB.activationSubscriberDeprovisionedCB()");
                break;

            case ENUM_CALLBACK_ROAMING_DISABLED:
                webView.executeScript("javascript: CdeLifeCycleCB.roamingCB()");
                break;

            case ENUM_OPERATION_SUBSCRIPTION_CLIENT_TYPE_CHANGED:
                webView.executeScript("javascript: CdeLifeCycleCB.clientTypeChangeCB()");
                break;

            case ENUM_OPERATION_SUBSCRIPTION_CRED_CHANGED:
                webView.executeScript("javascript: CdeLifeCycleCB.credentialChangedCB()");
                break;

            case ENUM_OPERATION_PARTIAL_SERVICE: // partial service
                webView.executeScript("javascript:PocAlertCB.transportPartialServiceCB()");
                break;

            case ENUM_OPERATION_APP_INIT:
                // Any result other than these two codes produces no callback, so an app-init
                // success arrives through other methods such as onAppInitSuccess.
                if (result == ErrorCode.ENUM_CELLULAR_NETWORK_DISABLED)
                {
                    webView.executeScript("javascript: CdeLifeCycleCB.cellularNetworkDownCB()");
                }
                else if (result == ErrorCode.ENUM_FAILURE) // failure case
                {
                    webView.executeScript("javascript: CdeLifeCycleCB.appInitFailureCB()");
                }
                break;

            case ENUM_OPERATION_LOGIN_IN_PROGRESS:
                webView.executeScript("javascript: CdeLifeCycleCB.loginRetryProgressCB()");
                break;

        }

    }

    @Override
    public void onDeviceConfigInfo(JSONObject info)
    {
        String cbString = "javascript: CdeLifeCycleCB.getDeviceConfigInfoCB(" + info + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void setPdsConfigInfo(JSONObject info)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED setPDSConfigInfo");
        String cbString = "javascript: CdeLifeCycleCB.setPDSConfigInfo(" + info + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onUnsupportedClientType(JSONObject clientType)
    {
        String cbString = "javascript: CdeLifeCycleCB.unsupportedClientTypeCB(" + clientType + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onSubConfClientTypeChange(int userMode)
    {
        String cbString = "javascript: CdeLifeCycleCB.subConfClientTypeChgCB(" + userMode + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onConfigChange()
    {
        webView.executeScript("javascript: CdeLifeCycleCB.configChangeCB()");
    }

    @Override
    public void onSetFeaturesAccessibility(JSONArray accesibilityFlag)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onSetFeaturesAccessibilityCB");
        String cbString = "javascript: CdeLifeCycleCB.setFeaturesAccessibility(" + accesibilityFlag + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onSubConfigInfo(JSONArray subConfigInfo)
    {
        String cbString = "javascript: CdeLifeCycleCB.subConfigInfoCB(" + subConfigInfo + ")";
        webView.executeScript(cbString);
    }

    /**
     * Callback indicating about access token event Service authorize.
     * 
     * @param accessTokenEvent
     *            the access token event
     */
    @Override
    public void onAccessTokenInfo(AccessTokenEvent accessTokenEvent)
    {
        PocLogger.debug("LifeCycleCB", "onAccessTokenInfoCallback");
        SsoInterface ssoInstance = (SsoInterface) ServiceRegistry.getInstance().getService(InterfaceType.ENUM_SSO_INTERFACE);
        // For a get-token event, retryLoginCB is sent to the web layer before the SSO service is
        // told the token is ready. If no SSO service is registered, neither step happens.
        if (accessTokenEvent == AccessTokenEvent.ENUM_GET_ACCESS_TOKEN)
        {
            if (ssoInstance != null)
            {
                onRetryingLogin();
                ssoInstance.notifyTokenReady();
            }
        }
        else if (accessTokenEvent == AccessTokenEvent.ENUM_ACCESS_TOKEN_SESSION_EXPIRED)
        {
            if (ssoInstance != null)
            {
                ssoInstance.notifySessionExpired();
            }
        }

    }

    /**
     * This method is the callback that the delegator will use to communicate error to web layer in case if fetching of
     * profile lists fails.
     * 
     * @param errorCode
     */
    @Override
    public void onFailureFetchProfileLists(int errorCode)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_ERROR,
                PocLogger.ORIGIN,
                "CALLED onFailureFetchProfileLists-->errorCode" + errorCode);
        String jsFunction = "javascript:CdeLifeCycleCB.onFailureFetchProfileLists(" + errorCode
                + ")";
        webView.executeScript(jsFunction);
    }

    @Override
    public void onSuccessFetchProfileLists(JSONArray profileLists)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onSuccessFetchProfileLists");
        String jsFunction = "javascript:CdeLifeCycleCB.onSuccessFetchProfileLists(" + profileLists + ")";
        webView.executeScript(jsFunction);
    }

    @Override
    public void onRootedDeviceDetected()
    {
        // The cast assumes the current activity is a StartupActivity, and a different activity
        // type throws ClassCastException. If there is no activity, the exit request is skipped.
        StartupActivity startupActivity = (StartupActivity) PlatformApiDelegator.getInstance().getActivity();
        if (startupActivity != null)
        {
            startupActivity.requestExit(ExitReason.ENUM_APP_EXIT_ROOTED_DEVICE);
        }
    }

    @Override
    public void onSelfNameBlockingStatus(boolean status)
    {
        String cbString = "javascript:AppSettingsCB.selfNameBlockingStatusCB(" + status + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onDisplayNameSuccess(JSONObject jsonResponsePayload)
    {
        String cbString = "javascript:AppSettingsCB.displayNameSuccessCB(" + jsonResponsePayload + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onDisplayNameFailure()
    {
        webView.executeScript("javascript:AppSettingsCB.displayNameFailureCB()");
    }

    @Override
    public void onBrowserNotFound()
    {
        webView.executeScript("javascript: AppSettingsCB.browserNotFound()");
    }

    /*
     * Passes the current screen state from LED to the web layer
     */
    @Override
    public void onScreenStateUpdated(JSONObject jsonResponsePayload)
    {
        String cbString = "javascript:PlatformSpec.updatedCurrentScreenStateFromLed(" + jsonResponsePayload + ")";
        AppHelper.getInstance().executeScript(cbString);
    }

    /*
     * ONSelfPresenceFailed() called when receiving on onSelfPresenceFailed from LED
     */
    @Override
    public void onSelfPresenceFailed()
    {
        webView.executeScript("javascript:CdeLifeCycleCB.selfPresenceFailedCB()");
    }

    public void fallBackToImplicitLogin()
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN, "CALLED fallBackToImplicitLogin");
        webView.executeScript("javascript:CdeLifeCycleCB.fallBackToImplicitLogin()");
    }

    @Override
    public void getUiTagsVersion()
    {
        webView.executeScript("javascript: PlatformSpec.getUITagsVersion()");
    }

    /**
     * LED callback to receive privacy opt result
     * 
     * @param res
     *            the res
     */
    @Override
    public void onPrivacyOptResult(int res)
    {
        String cbString = "javascript:CdeLifeCycleCB.onPrivacyOptResCB(" + res + ")";
        webView.executeScript(cbString);
    }

    /**
     * This method is the callback that the delegator will use to communicate Data reset
     */
    @Override
    public void onDataReset()
    {
        webView.executeScript("javascript: CdeLifeCycleCB.dataResetCB()");

    }

    /**
     * This method is the callback that the delegator will call to receive Force logout request
     */
    @Override
    public void onForceLogoutRequest()
    {
        webView.executeScript("javascript: CdeLifeCycleCB.forceLogoutReqCB()");
    }

    /**
     * This method is the callback that the delegator will call to receive Manual login request
     */
    @Override
    public void onManualLoginRequest()
    {
        webView.executeScript("javascript: CdeLifeCycleCB.manualLoginReqCB()");
    }

    /**
     * Callback used for communicating a DRX mode change
     * 
     * @param mode
     *            the new mode
     */
    @Override
    public void onDrxChangeMode(boolean mode)
    {
        String cbString = "javascript:AppSettingsCB.drxChangeModeCB(" + mode + ")";
        webView.executeScript(cbString);
    }

    /**
     * This method is the callback that the delegator will call to SetProfileLED
     */
    @Override
    public void onSuccessSetProfile(JSONObject jsonResponsePayload)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onSuccessSetProfile");
        String jsFunction = "javascript: CdeLifeCycleCB.onSuccessSetProfile(" + jsonResponsePayload
                + ")";
        webView.executeScript(jsFunction);

    }

    // CallBack from Led on successful cancel of profile
    @Override
    public void onSuccessCancelProfile()
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onSuccessCancelProfile");
        String jsFunction = "javascript:CdeLifeCycleCB.onSuccessCancelProfile()";
        webView.executeScript(jsFunction);
    }

    @Override
    public void setSettingsData(JSONArray setDataObject)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onSetSettingsDataCB");
        String jsFunction = "javascript:AppSettingsCB.setSettingsData(" + setDataObject + ")";
        webView.executeScript(jsFunction);
    }

    @Override
    public void onSelfPresenceChange(PresenceState presence)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onSelfPresenceChangeCallback");
        // presence must not be null, because getPresenceValue() is called on it without a check.
        String cbString = "javascript:CdeLifeCycleCB.selfPresenceChangeCB(" + presence.getPresenceValue() + ")";
        webView.executeScript(cbString);
    }

    public void onLocaleChange()
    {
        String cbString = "javascript:CdeLifeCycleCB.onLocaleChange()";
        webView.executeScript(cbString);
    }

    /**
     * This method is the callback that the delegator will use to communicate the Radio service update to Web
     * layer.
     */
    @Override
    public void onRadioServiceUpdate(JSONArray obj)
    {
        String jsonString = "javascript: PlatformSpec.onRadioServiceUpdate(" + obj + ")";
        webView.executeScript(jsonString);
    }

    /**
     * This method is the callback that the delegator will use to communicate touch support value
     */
    @Override
    public void setTouchSupport(boolean touchSupport)
    {
        String jsonEnableString = "javascript: PlatformSpec.setTouchSupport(" + touchSupport + ")";
        webView.executeScript(jsonEnableString);

    }

    /**
     * This method is the callback that the delegator will use to communicate date and time format
     */
    @Override
    public void onDateTimeFormatChange(JSONObject object)
    {
        String jsFunction = "javascript:PlatformSpec.onDateTimeFormatChange(" + object + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * Callback used to communicate the acquired usageInfo
     */
    @Override
    public void onSuccessUsageInfo(JSONArray usageObject)
    {
        // The target is AppSetting, not AppSettingsCB, which the other settings callbacks use.
        String cbString = "javascript:AppSetting.onSuccessUsageInfo(" + usageObject + ")";
        webView.executeScript(cbString);
    }

    /**
     * LED callback for subscriptionEnabled
     * 
     * @param result
     *            the result
     */
    @Override
    public void onSubscriptionEnabled(JSONObject result)
    {
        String cbString = "javascript:CdeLifeCycleCB.subscriptionEnabledCB(" + result + ")";
        webView.executeScript(cbString);
    }

    /**
     * This method is the callback for set active FS. This is used by delegator for updating active FS in runtime
     */
    @Override
    public void setActiveFs(String activeFs)
    {
        // The string is wrapped in single quotes with no escaping, so an apostrophe in activeFs
        // ends the literal early and breaks the script.
        String jsFunction = "javascript: CdeLifeCycleCB.setActiveFSCB('" + activeFs + "')";
        webView.executeScript(jsFunction);
    }

    /**
     * This method is the callback for set array of active FS. This is used by delegator for updating active FS in
     * runtime
     */
    @Override
    public void onUpdateActiveFs1(JSONArray activeFsArray)
    {
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED updateActiveFS1");
        String jsFunction = "javascript: AppSettingsCB.updateActiveFS1CB(" + activeFsArray + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * Callback to send access token information
     * 
     * @param accessToken
     */
    @Override
    public void onUpdateAccessToken(JSONObject accessToken)
    {
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED onUpdateAccessTokenCallback");
        String jsFunction = "javascript: CdeLifeCycleCB.updateAccessToken(" + accessToken + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * Passes the user configuration data to the web layer
     * 
     * @param modifiedMap
     *            - JsonObject with the user configuration data
     */
    @Override
    public void setUserConfigData(JSONObject modifiedMap)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onSetUserConfigDataCB");
        String jsFunction = "javascript:CdeLifeCycleCB.setUserConfigData(" + modifiedMap + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * Passes the activation prompt for the given activation type to the web layer.
     * 
     * @param type
     *            the type
     */
    @Override
    public void onActivationPrompt(ActivationPrompt type)
    {
        // cb stays null if type matches none of the cases, and the null is still passed to
        // executeScript after the log line.
        String cb = null;
        // While an SSO initialization is in progress, the prompt is dropped completely; nothing is
        // queued to be sent later.
        if (FeatureFlags.isSsoEnabled())
        {
            SsoInterface ssoInstance = (SsoInterface) ServiceRegistry.getInstance().getService(
                    InterfaceType.ENUM_SSO_INTERFACE);
            if (ssoInstance != null && ssoInstance.getState() == SsoState.ENUM_SSO_STATE_INITIALIZATION_IN_PROGRESS)
            {
                PocLogger.debug("LifeCycleCB", "ISSOEventHandler SSO login is progress so ignore onActivationPromptCallback");
                return;
            }
        }
        switch (type)
        {
            case ACTIVATION_OVER_OFF_CARRIER:
                // The prompt text from PrefKeys goes inside single quotes without escaping, so an
                // apostrophe in the text breaks the call.
                cb = "javascript: CdeLifeCycleCB.activationPromptCB('"
                        + AlertUtils.getOffCarrierPrompt() + "')";
                break;

            case ACTIVATION_OVER_OFF_CARRIER_SMS:
                cb = "javascript: CdeLifeCycleCB.activationPromptCB('"
                        + AlertUtils.getOffCarrierSmsPrompt() + "')";
                break;

            case ACTIVATION_OVER_WIFI:
                cb = "javascript: CdeLifeCycleCB.activationPromptCB('" + AlertUtils.getWifiPrompt()
                        + "')";
                break;

            case ACTIVATION_OVER_WIFI_ONLY:
                cb = "javascript: CdeLifeCycleCB.activationPromptCB('"
                        + AlertUtils.getWifiOnlyPrompt() + "')";
                break;

            case ACTIVATION_OVER_AUTO:
                cb = "javascript: CdeLifeCycleCB.activationPromptCB('" + AlertUtils.getAutoPrompt() + "')";
                break;
        }
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED activationPromptCB");
        webView.executeScript(cb);
    }

    /**
     * This method is the callback that the delegator will call on success of CopyConfig
     */
    @Override
    public void onSuccessCopyConfig()
    {
        webView.executeScript("javascript:AppDebgMnuCB.onSuccessCopyConfigCB()");
    }

    /**
     * This method is the callback that the delegator will call on failure of CopyConfig
     */
    @Override
    public void onFailureCopyConfig()
    {
        webView.executeScript("javascript:AppDebgMnuCB.onFailureCopyConfigCB()");
    }

    /**
     * This method is the callback that the delegator will call to set SuccessSetCrossCarrierInfo
     */
    @Override
    public void onSuccessSetCrossCarrierInfo()
    {
        // This passes an empty JavaScript string, so the call becomes
        // onSuccessSetCrossCarrierInfo("").
        String emptyObject = "";
        webView.executeScript("javascript:AppDebgMnuCB.onSuccessSetCrossCarrierInfo(\"" + emptyObject + "\")");
    }

    /**
     * Callback to send app version information
     * 
     * @param accessToken
     */
    @Override
    public void setAppVersion(JSONObject accessToken)
    {
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED setAppVersion");
        String jsFunction = "javascript:AppSettingsCB.setAppVersion(" + accessToken + ")";
        webView.executeScript(jsFunction);
    }

    @Override
    public void onSelfMdn(String selfMdn)
    {
        // selfMdn is inserted without quotes, so JavaScript reads it as a numeric literal. Digits
        // beyond double precision are lost, and a leading zero may be read as octal.
        String cb = "javascript: ContactMgrCB.selfMdn(" + selfMdn + ")";
        webView.executeScript(cb);
    }

    @Override
    public void onSubscriberMdnChange(JSONObject mdnInfo)
    {
        String cbString = "javascript: CdeLifeCycleCB.activationSubscriberMDNChangeCB(" + mdnInfo + ")";
        webView.executeScript(cbString);
    }

    /**
     * is called upon updates from history manager to web layer, which will inturn call app layer.
     * 
     * @param arrayOfObjects
     */
    @Override
    public void updateHistoryThreadRecords(JSONArray arrayOfObjects)
    {
        String cbString = "javascript:HistoryMgrCB.updateHistoryThreadRecordsCB(" + arrayOfObjects + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void updateSingleHistoryThreadRecords(JSONArray arrayOfObjects)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED updateSingleHistoryThreadRecordsIOSCB");
        String cbString = "javascript:HistoryMgrCB.updateSingleHistoryThreadRecordsIOSCB(" + arrayOfObjects + ")";
        webView.executeScript(cbString);
    }

    // This callback is called from LED when they try to reconnect
    @Override
    public void onReconnectingCqi(JSONArray extraArg)
    {
        String cbString = "javascript:PocAlertCB.reconnectingCqiCB(" + extraArg + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onPublicSubsTransition()
    {
        webView.executeScript("javascript: CdeLifeCycleCB.PublicSubsTransitionCB()");
    }

    @Override
    public void onCorporatePublicSubsTransition()
    {
        webView.executeScript("javascript: CdeLifeCycleCB.CorporatePublicSubsTransitionCB()");
    }

    @Override
    public void onCorporateSubsTransition()
    {
        webView.executeScript("javascript: CdeLifeCycleCB.CorporateSubsTransitionCB()");
    }

    @Override
    public void onSyncEnd()
    {
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED onSyncEndCallback");
        webView.executeScript("javascript: CdeLifeCycleCB.forceSyncEndedCB()");
    }

    @Override
    public void onActivationInProgress()
    {
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED onActivationInProgressCB");
        webView.executeScript("javascript: CdeLifeCycleCB.appActivationInProgressCB()");
    }

    @Override
    public void onRetryingLogin()
    {
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED onRetryingLoginCallback");
        webView.executeScript("javascript: CdeLifeCycleCB.retryLoginCB()");
    }

    @Override
    public void onUserProfileDeleted()
    {
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED userProfileDeleted");
        webView.executeScript("javascript: CdeLifeCycleCB.userProfileDeleted()");
    }

    /**
     * This method is the callback that the delegator will use to pass the activation code to the web layer.
     */
    @Override
    public void setActivationCode(JSONObject activationCodeObj)
    {
        String jsonObjectString = "javascript:CdeLifeCycleCB.setActivationCode(" + activationCodeObj + ")";
        webView.executeScript(jsonObjectString);
    }

    @Override
    public void onAppInitProgress()
    {
        webView.executeScript("javascript: CdeLifeCycleCB.appInitProgressCB()");
    }

    /**
     * Deliberately empty, so ignored events produce no web-layer call.
     */
    @Override
    public void onIgnored()
    {
    }

    /**
     * Passes a date and time settings change to the web layer.
     * 
     * @param index
     *            the index
     * @param jsonResponsePayload
     *            the payload
     */
    @Override
    public void onDateTimeSettingsChange(int index, String jsonResponsePayload)
    {
        // index is passed as a number and the payload as a single-quoted string with no escaping,
        // so the payload must not contain an apostrophe. For example, index 2 with payload 12h
        // gives onDateTimeSettingsChange(2,'12h').
        String cbString = "javascript:AppSettingsCB.onDateTimeSettingsChange("
                + index + ",'" + jsonResponsePayload + "')";
        webView.executeScript(cbString);
    }

};
