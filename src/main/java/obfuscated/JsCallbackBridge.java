/*
 * Relays native events to the web page as JavaScript calls. Most listener methods build the text
 * of a javascript: URL that names a page-side callback object and function, then hand it to
 * AppHelper.executeScript. The constructor registers one object with UIController for each
 * listener role, through setters and through public fields, and then caches
 * AppHelper.getInstance() in webView, which most methods write through. Arguments are joined by
 * string concatenation: JSON values as their JSON text, numbers and booleans bare, strings inside
 * single quotes, and enum values as a code, ordinal, field or label. A few methods do more than
 * forward: onServiceEvent maps operation and result pairs to distinct page callbacks,
 * onAccessTokenInfo and onActivationPrompt consult the SSO service, and onRootedDeviceDetected
 * asks the startup activity to exit.
 */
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

public class JsCallbackBridge implements EventListener2, CallNotificationListener, SpeakerStateListener, CallControlListener,
        AlertCallbackListener, EmergencyAlertHandler, EmergencyDisplayListener, ContactsCallback, SpeedDialUpdateListener, AuthorizedUserListener,
        ChannelController, MiSyncListener, AccessTokenObserver, SyncTimeListener, SettingsHandlerListener, ServiceStatusListener,
        MediaHandler, FileReceivedListener, InboxListener, SettingsState, CallbackListener, UiNotifier,
        RockerKeyListener, LockStateListener, CallKeyHandler, SoftKeyListener, CallEndListener, TonePlayedListener, ZoneMessageState, LogShareListener,
        KeyEventListener, KnobEventListener, ShortDataListener, AppStartListener, PhoneActionListener, QuickActionListener,
        NetworkEventListener, LaunchListener, CameraDetailsListener, SpeedDialListener, FloorRequestListener, UiStateListener
{

    // Singleton instance of JsCallbackBridge
    public static JsCallbackBridge instance;

    /**
     * Assigned as the last constructor step from AppHelper.getInstance(). Most forwarding methods
     * reach the page through this reference, so it must be set before any callback is delivered to
     * this object.
     */
    public AppHelper webView = null;

    /**
     * Creates the shared bridge on the first call and returns the same object afterwards. Its
     * constructor has already registered it with UIController by the time it is returned.
     */
    public static JsCallbackBridge getInstance()
    {
        if (instance == null)
        {
            // Constructing the instance is what wires the native listener roles to the page,
            // because the constructor performs every registration.
            instance = new JsCallbackBridge();
        }
        return instance;
    }

    /**
     * Registers this one object for every listener role UIController offers, then caches the
     * script executor. The constructor is public, so calling it directly builds and registers an
     * object without storing it in the static instance field.
     */
    public JsCallbackBridge()
    {
        // The object is added as a general event listener first. Each call below hands the same
        // object to one of UIController's individual role setters.
        UIController.getInstance().addListener(this);
        // The same bridge carries the call, alert, contact, group, history and settings notifications to the web layer.
        UIController.getInstance().setNotificationState(this);
        UIController.getInstance().setSpeakerStateNotifier(this);
        UIController.getInstance().setCallController(this);
        UIController.getInstance().setAlertListener(this);
        // The cast fixes the type the compiler sees for this argument. Because the class
        // implements many interfaces, it selects the EmergencyDisplayListener overload if
        // setDisplayController has more than one.
        UIController.getInstance().setDisplayController((EmergencyDisplayListener) this);
        UIController.getInstance().setDataHandler(this);
        UIController.getInstance().setSpeedDialHandler(this);
        UIController.getInstance().setAuthorizedUserStore(this);
        UIController.getInstance().setGroupListener(this);
        UIController.getInstance().setMiSyncListener(this);
        UIController.getInstance().setObserver(this);
        // The cast serves the same purpose as the one above: it picks the SyncTimeListener form of
        // the setter for an object that matches several parameter types.
        UIController.getInstance().setSyncTimeListener((SyncTimeListener) this);
        UIController.getInstance().setSettingsHandler(this);
        UIController.getInstance().setStatusNotifier(this);
        UIController.getInstance().setMediaHandler(this);
        UIController.getInstance().setFileCallback(this);
        UIController.getInstance().setInboxListener(this);
        UIController.getInstance().setSettingsState(this);
        UIController.getInstance().setCallbackListener(this);
        UIController.getInstance().setRockerKeyListener(this);
        UIController.getInstance().setLockState(this);
        UIController.getInstance().setCallHandler(this);
        UIController.getInstance().setSubLcdManager(this);
        UIController.getInstance().setCallEndListener(this);
        UIController.getInstance().setToneController(this);
        UIController.getInstance().setLogHandler(this);
        // The remaining roles are public UIController fields rather than setters, so they are
        // assigned directly through one local reference.
        UIController ui = UIController.getInstance();
        ui.keyEventHandler = this;
        ui.knobHandler = this;
        ui.cdeInterface = this;
        ui.loginController = this;
        ui.phoneState = this;
        ui.uITInfo = this;
        ui.networkListener = this;
        ui.launchListener = this;
        ui.cameraDetailsListener = this;
        ui.speedDialListener = this;
        ui.floorHandler = this;
        ui.uiStateListener = this;
        // The executor is fetched only after all registrations. Methods that write through webView
        // depend on it being non-null when they run.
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
        // Not an interface method; other code calls it directly. The object's JSON text becomes
        // the literal argument, so {"orientation":1} yields
        // CdeLifeCycleCB.onOrientationChange({"orientation":1}), and a null object is written as
        // null.
        String jsFunction = "javascript:CdeLifeCycleCB.onOrientationChange(" + configObject + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * Logs at info level and forwards the array unchanged. The page function is named
     * onSuccessFetchDynamicAUList rather than after this method.
     */
    @Override
    public void onSuccessFetchAULists(JSONArray auGroupArray)
    {

        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onSuccessFetchAULists");

        String jsFunction = "javascript:ContactMgrCB.onSuccessFetchDynamicAUList(" + auGroupArray + ")";
        webView.executeScript(jsFunction);

        // The debug log records the whole script text after it has been sent, including the array
        // contents.
        PocLogger.debug("LifeCycleCB", "onSuccessFetchAULists " + jsFunction);

    }

    /**
     * The code is appended to the log text without a separator, so code 5 logs CALLED
     * onFailureFetchAULists5. The same code reaches the page as a bare number.
     */
    @Override
    public void onFailureFetchAULists(int errorCode)
    {
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_ERROR,
                PocLogger.ORIGIN,
                "CALLED onFailureFetchAULists" + errorCode);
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
        // The modified entries reach AppSettingsCB as one JSON array literal; nothing is filtered
        // or merged here.
        String jsFunction = "javascript:AppSettingsCB.setModifiedSettingsData(" + modifiedMap + ")";
        webView.executeScript(jsFunction);

    }

    /**
     * Not an interface method. It logs and then triggers the page's remember-user callback with no
     * arguments.
     */
    public void onRememberUser()
    {
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED onRememberUser");
        webView.executeScript("javascript:CdeLifeCycleCB.onRememberUser()");
    }

    /**
     * Status changes are accepted but not forwarded, so the page sees nothing for this event.
     */
    @Override
    public void onStatusChanged(ErrorCode result)
    {

    }

    @Override
    public void handleDialogsFromLed(JSONObject callback)
    {
        // The whole dialog description object goes to the page as a literal; this method does not
        // inspect it.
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

        // Not an interface method. The saved settings array is sent unchanged to
        // AppSettingsCB.onSaveSettingsCB.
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

        // userMode is written bare, so mode 2 becomes CdeLifeCycleCB.subscriptionTypeCB(2).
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
        // The user info reaches onAppInitSuccessCB as a JSON array literal.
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
        // This method fetches AppHelper.getInstance() at call time instead of using the cached
        // webView field. updateUserProfile also delegates here.
        PocLogger.log(PocLogger.CATEGORY,
                PocLogger.LEVEL_INFO,
                PocLogger.ORIGIN,
                "CALLED onUpdateSelectedProfileInfo");
        String jsFunction = "javascript: CdeLifeCycleCB.onUpdateSelectedProfileInfo(" + configObject + ")";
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
        // The failure is logged at error level with the code after the arrow text, then sent bare
        // to the page. updateState also delegates here.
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
        // The argument comes from AlertUtils.getAppNotInitializedInfo() at call time and is
        // concatenated as it is. Its string form must therefore already be valid JavaScript for
        // the call to parse.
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
        // The enhancement configuration object is forwarded whole as a literal to CdeLifeCycleCB.
        String cbString = "javascript: CdeLifeCycleCB.setCallEnhancementConfig("
                + enhancementobj + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onLedSettingsChange(JSONObject configObject)
    {
        // Like onUpdateSelectedProfileInfo, this uses AppHelper.getInstance() directly.
        // setLockState(JSONObject) delegates here, so those objects also reach
        // onLedSettingsChangeCb.
        String jsFunction = "javascript:AppSettingsCB.onLedSettingsChangeCb(" + configObject + ")";
        AppHelper.getInstance().executeScript(jsFunction);
    }

    /*
     * Passes the App Debug Menu data to the web layer.
     */
    @Override
    public void setAppDebugMenuData(JSONArray cbArray)
    {

        // This is one of several methods that target the page's AppDebgMnuCB object, alongside the
        // copy-config, share-log and cross-carrier callbacks.
        String jsFunction = "javascript:AppDebgMnuCB.setAppDebgMnuData(" + cbArray + ")";
        webView.executeScript(jsFunction);

    }

    /*
     * Asks the web layer to go to the default screen
     */
    @Override
    public void callToDefaultScreen(JSONObject callback)
    {
        // The callback object is passed unchanged; choosing and showing the default screen is left
        // to the page.
        String cbString = "javascript: CdeLifeCycleCB.callToDefaultScreen(" + callback + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onClientUpgradeNotification(JSONObject clientInfo)
    {
        // The log text names onClientUpgradeNotificationCB, which is the page function, not this
        // method.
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
        // The display configuration is forwarded whole; this bridge makes no decision about
        // whether the status is shown.
        String jsFunction = "javascript:CdeLifeCycleCB.onCQIDisplayConfigCB(" + cqiDisplayConfig + ")";
        webView.executeScript(jsFunction);
    }

    /*
     * Display opt Privacy Dialog
     */
    @Override
    public void showOptPrivacyDialog(int userId)
    {
        // userId is a bare number in the call, so 42 gives CdeLifeCycleCB.showOptPrivacyDlg(42).
        String jsFunction = "javascript:CdeLifeCycleCB.showOptPrivacyDlg(" + userId + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * Picks a page callback from the operation and, for activation, login failure and app init,
     * also from the result code. Operations without a case send no script. A null operation throws
     * NullPointerException at the switch. Only the login-failed and deactivated cases pass param
     * on to the page.
     */
    @Override
    public void onServiceEvent(ServiceEventType operation, ErrorCode result, JSONObject param)
    {

        switch (operation)
        {
            // Activation has four specific result codes with their own page callbacks. Any other
            // result code falls through to the final else and also reports activationFailureCB.
            case ENUM_OPERATION_APP_SERVICE_ACTIVATE:

                // An SMS delivery failure ends in the same activationFailureCB as the default
                // branch. Only the extra debug line tells the two apart in the logs.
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

            // An unsupported version short-circuits to versionNotSupportedCB. Every other result
            // sends loginFailedCB with param, and may first post a platform message.
            case ENUM_OPERATION_LOGIN_FAILED:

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
                    // When the feature flag is on, the failure message is first marked as shown on
                    // the SDK facade. The localized login text then goes to
                    // PlatformApiDelegator.configure with empty originator, URL and payload and
                    // emergency false. The page callback runs whether or not the flag is on.
                    if (FeatureFlags.isLoginFailureMessageEnabled())
                    {
                        SdkFacade.getInstance().setLoginFailureShown(true);
                        String originator = "";
                        // The text is read from app resources through the delegator's static
                        // context, so that context must be available when login fails.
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
                    // param is written as its JSON text, so a null param reaches loginFailedCB as
                    // null.
                    String cbString = "javascript: CdeLifeCycleCB.loginFailedCB(" + param + ")";
                    webView.executeScript(cbString);
                }
                break;

            // Deactivation forwards param to the page, while deprovisioning below sends a call
            // with no data.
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

            // The partial-service event targets PocAlertCB. The other cases in this switch target
            // CdeLifeCycleCB.
            case ENUM_OPERATION_PARTIAL_SERVICE: // partial service
                webView.executeScript("javascript:PocAlertCB.transportPartialServiceCB()");
                break;

            // App init reports only two results, cellular network disabled and failure. Any other
            // result code for this operation sends nothing.
            case ENUM_OPERATION_APP_INIT:
                if (result == ErrorCode.ENUM_CELLULAR_NETWORK_DISABLED)
                {
                    webView.executeScript("javascript: CdeLifeCycleCB.cellularNetworkDownCB()");
                }
                else if (result == ErrorCode.ENUM_FAILURE) // failure case
                {
                    webView.executeScript("javascript: CdeLifeCycleCB.appInitFailureCB()");
                }
                break;

            // Login retry progress is a no-argument notice; param is ignored.
            case ENUM_OPERATION_LOGIN_IN_PROGRESS:
                webView.executeScript("javascript: CdeLifeCycleCB.loginRetryProgressCB()");
                break;

        }

    }

    @Override
    public void onDeviceConfigInfo(JSONObject info)
    {
        // The device configuration object reaches the page's getDeviceConfigInfoCB as a literal.
        String cbString = "javascript: CdeLifeCycleCB.getDeviceConfigInfoCB(" + info + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void setPdsConfigInfo(JSONObject info)
    {
        // Logged at info level before the PDS configuration object is forwarded to the page.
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
        // The client-type object is forwarded unchanged to unsupportedClientTypeCB.
        String cbString = "javascript: CdeLifeCycleCB.unsupportedClientTypeCB(" + clientType + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onSubConfClientTypeChange(int userMode)
    {
        // The mode is a bare number, for example subConfClientTypeChgCB(1).
        String cbString = "javascript: CdeLifeCycleCB.subConfClientTypeChgCB(" + userMode + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onConfigChange()
    {
        // refresh() delegates here, so both reach configChangeCB with no arguments.
        webView.executeScript("javascript: CdeLifeCycleCB.configChangeCB()");
    }

    @Override
    public void onSetFeaturesAccessibility(JSONArray accesibilityFlag)
    {
        // Logged first. updateFeatureStatus also delegates here, so both paths send the same flags
        // array to setFeaturesAccessibility.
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
        // The sub-configuration array is forwarded unchanged to subConfigInfoCB.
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
        // Apart from the retry notice, this method drives the SSO service rather than the page.
        PocLogger.debug("LifeCycleCB", "onAccessTokenInfoCallback");
        // The SSO service is looked up on each call. When the registry has none, neither token
        // event has any effect.
        SsoInterface ssoInstance = (SsoInterface) ServiceRegistry.getInstance().getService(InterfaceType.ENUM_SSO_INTERFACE);
        // For a fetched token, the page first gets retryLoginCB through onRetryingLogin, and only
        // then is the SSO service told the token is ready.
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
            // Session expiry only notifies the SSO service and sends the page no script. Any other
            // event value is ignored.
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
        // Failures are logged at error level, with the code following the arrow text, before the
        // same bare code is sent to the page.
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
        // Logged first, then the whole profile list array goes to onSuccessFetchProfileLists.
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
        // The current activity is cast to StartupActivity. A null activity skips the exit. An
        // activity of another type would throw ClassCastException at the cast.
        StartupActivity startupActivity = (StartupActivity) PlatformApiDelegator.getInstance().getActivity();
        if (startupActivity != null)
        {
            // The exit is requested with the rooted-device reason. No page script is sent, and
            // handleRootDetected arrives here too.
            startupActivity.requestExit(ExitReason.ENUM_APP_EXIT_ROOTED_DEVICE);
        }
    }

    // Rocker keys and the group they step through go to the page, which keeps the group list.
    @Override
    public void rockerFunctionKeyPress(String key, String longPress)
    {
        // longPress is a string, so the page receives text rather than a boolean. Key UP with true
        // gives PlatformSpec.rockerFunctionKeyPress('UP','true').
        webView.executeScript("javascript:PlatformSpec.rockerFunctionKeyPress('" + key + "','" + longPress + "')");
    }

    @Override
    public void rockerFunctionKeyRepeat(String key, int count)
    {
        // The key is quoted and the count is bare, so DOWN repeated 3 times gives
        // rockerFunctionKeyRepeat('DOWN',3).
        webView.executeScript("javascript:PlatformSpec.rockerFunctionKeyRepeat('" + key + "'," + count + ")");
    }

    @Override
    public void onGroupInfo(JSONObject group)
    {
        // This is the only callback here aimed at the page's GroupMgrCB object.
        webView.executeScript("javascript:GroupMgrCB.onGroupInfoCB(" + group + ")");
    }

    // Device, accessory and emergency keys go to the page, which acts on them (channel, zone, call
    // and emergency handling). The channel and zone names are the page's knob notifications.
    @Override
    public void setChannel(int channel)
    {
        // The channel number is written bare, so channel 7 yields
        // PlatformSpec.knobChannelChanged(7).
        webView.executeScript("javascript:PlatformSpec.knobChannelChanged(" + channel + ")");
    }

    @Override
    public void setZone(int zone)
    {
        // The zone number is written bare in the same way, so zone 2 yields knobZoneChanged(2).
        webView.executeScript("javascript:PlatformSpec.knobZoneChanged(" + zone + ")");
    }

    @Override
    public void handleEmergencyEvent(int event)
    {
        // The emergency key event code goes to onEmrgKeyPressed unchanged.
        webView.executeScript("javascript:PlatformSpec.onEmrgKeyPressed(" + event + ")");
    }

    @Override
    public void handleButtonEvent(JSONObject event)
    {
        // The whole button event object is forwarded; any decoding is done by the page.
        webView.executeScript("javascript:PlatformSpec.handleButtonEvent(" + event + ")");
    }

    @Override
    public void sendAccessoryEvent(JSONObject event)
    {
        // Accessory events are forwarded to the page function handleBTEvents.
        webView.executeScript("javascript:PlatformSpec.handleBTEvents(" + event + ")");
    }

    @Override
    public void handleMultiFunctionKey(int key)
    {
        // The multi-function key value is passed as a bare number.
        webView.executeScript("javascript:PlatformSpec.handleMultiFunctionKey(" + key + ")");
    }

    @Override
    public void onJogDialUp()
    {
        // Each of the six jog methods sends a no-argument call. Press and release are separate
        // calls, so the page sees both the start and the end of each key hold.
        webView.executeScript("javascript:PlatformSpec.onJogDialUp()");
    }

    @Override
    public void onJogDialDown()
    {
        webView.executeScript("javascript:PlatformSpec.onJogDialDown()");
    }

    @Override
    public void onJogUpKeyPress()
    {
        webView.executeScript("javascript:PlatformSpec.onJogUpKeyPress()");
    }

    @Override
    public void onJogUpKeyRelease()
    {
        webView.executeScript("javascript:PlatformSpec.onJogUpKeyRelease()");
    }

    @Override
    public void onJogDownKeyPress()
    {
        webView.executeScript("javascript:PlatformSpec.onJogDownKeyPress()");
    }

    @Override
    public void onJogDownKeyRelease()
    {
        webView.executeScript("javascript:PlatformSpec.onJogDownKeyRelease()");
    }

    @Override
    public void onSoftKeyPressed(int keyCode)
    {
        // The soft key code is passed bare, so code 3 gives onSoftKeyPressed(3).
        webView.executeScript("javascript:PlatformSpec.onSoftKeyPressed(" + keyCode + ")");
    }

    // The zone menu of the LED options (UIController.getGroupListener()).
    @Override
    public void showZones()
    {
        // The zone menu request carries no data; the page builds the list.
        webView.executeScript("javascript:PlatformSpec.showZones()");
    }

    @Override
    public void selectZone(String zoneId)
    {
        // The zone id is quoted, so id 12 becomes selectZone('12') and arrives as a string on the
        // page side.
        webView.executeScript("javascript:PlatformSpec.selectZone('" + zoneId + "')");
    }

    // Lock state, profile and settings notifications, under the names their callers use.
    @Override
    public void applySettings(AppState settings)
    {
        onDataReset();
    }

    @Override
    public void clearState()
    {
        // Delegates to onSuccessCancelProfile, so the page gets onSuccessCancelProfile and the
        // same log line is written.
        onSuccessCancelProfile();
    }

    @Override
    public void handleRootDetected()
    {
        // The same exit path as onRootedDeviceDetected, including the activity cast.
        onRootedDeviceDetected();
    }

    @Override
    public void onProfileCleared()
    {
        // Delegates to onUserProfileDeleted, which logs and sends userProfileDeleted.
        onUserProfileDeleted();
    }

    @Override
    public void onSelectedProfile(JSONObject profile)
    {
        // Delegates to onSuccessSetProfile, so the profile object reaches the page with that
        // method's log line.
        onSuccessSetProfile(profile);
    }

    @Override
    public void refresh()
    {
        // Delegates to onConfigChange, which sends configChangeCB.
        onConfigChange();
    }

    @Override
    public void releaseLock()
    {
        // Releasing the lock sends the string 'false', not a boolean, through setLockStatus.
        setLockStatus("false");
    }

    @Override
    public void sendLockState(JSONObject state)
    {
        // Delegates to onScreenStateUpdated, which sends updatedCurrentScreenStateFromLed.
        onScreenStateUpdated(state);
    }

    @Override
    public void setConfigData(JSONObject config)
    {
        // Delegates to setUserConfigData, which logs and forwards the object to CdeLifeCycleCB.
        setUserConfigData(config);
    }

    @Override
    public void setLockState(JSONObject state)
    {
        onLedSettingsChange(state);
    }

    @Override
    public void setLockState(int state)
    {
        onFailureFetchProfileLists(state);
    }

    @Override
    public void showErrorCode(int errorCode)
    {
        // This reuses the page's onAppNotInitializedCB but passes the bare error code, whereas
        // onAppNotInitialized passes the AlertUtils info.
        webView.executeScript("javascript: CdeLifeCycleCB.onAppNotInitializedCB(" + errorCode + ")");
    }

    @Override
    public void updateSettings(JSONArray settings)
    {
        // Delegates to setSettingsData, so the array reaches AppSettingsCB.setSettingsData.
        setSettingsData(settings);
    }

    @Override
    public void updateState(int state)
    {
        onFailureSetProfile(state);
    }

    @Override
    public void updateUserProfile(JSONObject profile)
    {
        // Delegates to onUpdateSelectedProfileInfo, which uses AppHelper.getInstance() directly.
        onUpdateSelectedProfileInfo(profile);
    }

    @Override
    public void updateFeatureStatus(JSONArray status)
    {
        // Delegates to onSetFeaturesAccessibility, which logs and forwards the array.
        onSetFeaturesAccessibility(status);
    }

    @Override
    public void onSelfNameBlockingStatus(boolean status)
    {
        // The status is written as the bare literal true or false.
        String cbString = "javascript:AppSettingsCB.selfNameBlockingStatusCB(" + status + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onDisplayNameSuccess(JSONObject jsonResponsePayload)
    {
        // The success payload object goes to displayNameSuccessCB as a literal.
        String cbString = "javascript:AppSettingsCB.displayNameSuccessCB(" + jsonResponsePayload + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onDisplayNameFailure()
    {
        // The failure notice carries no data.
        webView.executeScript("javascript:AppSettingsCB.displayNameFailureCB()");
    }

    @Override
    public void onBrowserNotFound()
    {
        // No data is sent; only the notice reaches AppSettingsCB.
        webView.executeScript("javascript: AppSettingsCB.browserNotFound()");
    }

    /*
     * Passes the current screen state from LED to the web layer
     */
    @Override
    public void onScreenStateUpdated(JSONObject jsonResponsePayload)
    {
        // Uses AppHelper.getInstance() directly. sendLockState delegates here.
        String cbString = "javascript:PlatformSpec.updatedCurrentScreenStateFromLed(" + jsonResponsePayload + ")";
        AppHelper.getInstance().executeScript(cbString);
    }

    /*
     * ONSelfPresenceFailed() called when receiving on onSelfPresenceFailed from LED
     */
    @Override
    public void onSelfPresenceFailed()
    {
        // The failure notice carries no arguments.
        webView.executeScript("javascript:CdeLifeCycleCB.selfPresenceFailedCB()");
    }

    /**
     * Not an interface method. It logs and asks the page to fall back to implicit login.
     */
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
        // This is a request to the page with no arguments; the Java caller receives nothing back.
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
        // The opt result is a bare number, so 1 gives onPrivacyOptResCB(1).
        String cbString = "javascript:CdeLifeCycleCB.onPrivacyOptResCB(" + res + ")";
        webView.executeScript(cbString);
    }

    /**
     * This method is the callback that the delegator will use to communicate Data reset
     */
    @Override
    public void onDataReset()
    {
        // applySettings(AppState) also ends here, so both send dataResetCB with no arguments.
        webView.executeScript("javascript: CdeLifeCycleCB.dataResetCB()");

    }

    /**
     * This method is the callback that the delegator will call to receive Force logout request
     */
    @Override
    public void onForceLogoutRequest()
    {
        // The force-logout request carries no data to the page.
        webView.executeScript("javascript: CdeLifeCycleCB.forceLogoutReqCB()");
    }

    /**
     * This method is the callback that the delegator will call to receive Manual login request
     */
    @Override
    public void onManualLoginRequest()
    {
        // The manual login request carries no data to the page.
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
        // The DRX mode is written as true or false.
        String cbString = "javascript:AppSettingsCB.drxChangeModeCB(" + mode + ")";
        webView.executeScript(cbString);
    }

    /**
     * This method is the callback that the delegator will call to SetProfileLED
     */
    @Override
    public void onSuccessSetProfile(JSONObject jsonResponsePayload)
    {
        // onSelectedProfile delegates here, so both paths log CALLED onSuccessSetProfile.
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
        // clearState delegates here, so both paths log CALLED onSuccessCancelProfile.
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
        // The log text names onSetSettingsDataCB. updateSettings delegates here.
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
        // presence must be non-null. getPresenceValue() is written bare, so a value of 2 yields
        // selfPresenceChangeCB(2).
        String cbString = "javascript:CdeLifeCycleCB.selfPresenceChangeCB(" + presence.getPresenceValue() + ")";
        webView.executeScript(cbString);
    }

    public void onLocaleChange()
    {
        // Not an interface method. The locale change is signalled without data, leaving the page
        // to read the new locale itself.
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
        // The radio service array is forwarded unchanged to PlatformSpec.
        String jsonString = "javascript: PlatformSpec.onRadioServiceUpdate(" + obj + ")";
        webView.executeScript(jsonString);
    }

    /**
     * This method is the callback that the delegator will use to communicate touch support value
     */
    @Override
    public void setTouchSupport(boolean touchSupport)
    {
        // touchSupport is a bare boolean in the call.
        String jsonEnableString = "javascript: PlatformSpec.setTouchSupport(" + touchSupport + ")";
        webView.executeScript(jsonEnableString);

    }

    /**
     * This method is the callback that the delegator will use to communicate date and time format
     */
    @Override
    public void onDateTimeFormatChange(JSONObject object)
    {
        // The format object is passed as a literal to onDateTimeFormatChange.
        String jsFunction = "javascript:PlatformSpec.onDateTimeFormatChange(" + object + ")";
        webView.executeScript(jsFunction);
    }

    /**
     * Callback used to communicate the acquired usageInfo
     */
    @Override
    public void onSuccessUsageInfo(JSONArray usageObject)
    {
        // The usage array is forwarded unchanged as a JSON literal.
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
        // The result object goes to subscriptionEnabledCB unchanged.
        String cbString = "javascript:CdeLifeCycleCB.subscriptionEnabledCB(" + result + ")";
        webView.executeScript(cbString);
    }

    /**
     * This method is the callback for set active FS. This is used by delegator for updating active FS in runtime
     */
    @Override
    public void setActiveFs(String activeFs)
    {
        // The value is quoted, so abc gives CdeLifeCycleCB.setActiveFSCB('abc').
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
        // Logged, then the whole array goes to updateActiveFS1CB.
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
        // This sends CdeLifeCycleCB.updateAccessToken. onUpdateAccessTokenCB further down sends a
        // different page function of that name.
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
        // Logged as onSetUserConfigDataCB. setConfigData delegates here.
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
        String cb = null;
        // While SSO is enabled and its initialization is still in progress, the prompt is dropped:
        // no log line and no script.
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
        // Each prompt type maps to one AlertUtils text, placed in single quotes as the only
        // argument to activationPromptCB.
        switch (type)
        {
            case ACTIVATION_OVER_OFF_CARRIER:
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
        // The log is written only after a case has been chosen, so a dropped SSO prompt leaves no
        // log entry.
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
        // Copy-config success carries no data to the debug menu.
        webView.executeScript("javascript:AppDebgMnuCB.onSuccessCopyConfigCB()");
    }

    /**
     * This method is the callback that the delegator will call on failure of CopyConfig
     */
    @Override
    public void onFailureCopyConfig()
    {
        // Copy-config failure carries no data to the debug menu.
        webView.executeScript("javascript:AppDebgMnuCB.onFailureCopyConfigCB()");
    }

    @Override
    public void copyLogs()
    {
        // Only native work happens here; no script is sent to the page.
        EngOptionManager.getInstance().copyPTTFilestoSdcard();
    }

    @Override
    public void onShareLogReady()
    {
        // The share-log readiness notice carries no arguments.
        webView.executeScript("javascript:AppDebgMnuCB.onShareLogReady()");
    }

    @Override
    public void onShareLogFailed()
    {
        // The share-log failure notice carries no arguments.
        webView.executeScript("javascript:AppDebgMnuCB.onShareLogFailed()");
    }

    /**
     * This method is the callback that the delegator will call to set SuccessSetCrossCarrierInfo
     */
    @Override
    public void onSuccessSetCrossCarrierInfo()
    {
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
        // Logged, then the object goes to AppSettingsCB.setAppVersion.
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED setAppVersion");
        String jsFunction = "javascript:AppSettingsCB.setAppVersion(" + accessToken + ")";
        webView.executeScript(jsFunction);
    }

    @Override
    public void onSelfMdn(String selfMdn)
    {
        // The string is inserted without quotes, so its text is read as a JavaScript expression; a
        // value of only digits arrives as a number.
        String cb = "javascript: ContactMgrCB.selfMdn(" + selfMdn + ")";
        webView.executeScript(cb);
    }

    @Override
    public void onSubscriberMdnChange(JSONObject mdnInfo)
    {
        // The MDN change object goes to activationSubscriberMDNChangeCB as a literal.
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
        // The history records array is forwarded unchanged.
        String cbString = "javascript:HistoryMgrCB.updateHistoryThreadRecordsCB(" + arrayOfObjects + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void updateSingleHistoryThreadRecords(JSONArray arrayOfObjects)
    {
        // The log and the page function both carry the IOSCB suffix, unlike
        // updateHistoryThreadRecords above.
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
        // The extra array goes to PocAlertCB.reconnectingCqiCB unchanged.
        String cbString = "javascript:PocAlertCB.reconnectingCqiCB(" + extraArg + ")";
        webView.executeScript(cbString);
    }

    @Override
    public void onPublicSubsTransition()
    {
        // The three subscription transition callbacks each send a no-argument call whose page name
        // starts with a capital letter.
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
        // Sync end is logged, then the page's forceSyncEndedCB is called.
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED onSyncEndCallback");
        webView.executeScript("javascript: CdeLifeCycleCB.forceSyncEndedCB()");
    }

    @Override
    public void onActivationInProgress()
    {
        // The activation progress notice carries no data.
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED onActivationInProgressCB");
        webView.executeScript("javascript: CdeLifeCycleCB.appActivationInProgressCB()");
    }

    @Override
    public void onRetryingLogin()
    {
        // Also called from onAccessTokenInfo just before the SSO service is told a token is ready.
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED onRetryingLoginCallback");
        webView.executeScript("javascript: CdeLifeCycleCB.retryLoginCB()");
    }

    @Override
    public void onUserProfileDeleted()
    {
        // onProfileCleared delegates here.
        PocLogger.log(PocLogger.CATEGORY, PocLogger.LEVEL_INFO, PocLogger.ORIGIN, "CALLED userProfileDeleted");
        webView.executeScript("javascript: CdeLifeCycleCB.userProfileDeleted()");
    }

    /**
     * This method is the callback that the delegator will use to pass the activation code to the web layer.
     */
    @Override
    public void setActivationCode(JSONObject activationCodeObj)
    {
        // The activation code object goes to setActivationCode as a literal.
        String jsonObjectString = "javascript:CdeLifeCycleCB.setActivationCode(" + activationCodeObj + ")";
        webView.executeScript(jsonObjectString);
    }

    @Override
    public void onAppInitProgress()
    {
        // The init progress notice carries no data.
        webView.executeScript("javascript: CdeLifeCycleCB.appInitProgressCB()");
    }

    /**
     * Does nothing, so the event never reaches the page.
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
        // The index is bare and the payload is quoted, so 2 with 24h gives
        // onDateTimeSettingsChange(2,'24h').
        String cbString = "javascript:AppSettingsCB.onDateTimeSettingsChange("
                + index + ",'" + jsonResponsePayload + "')";
        webView.executeScript(cbString);
    }


    // ------------------------------------------------------------------ UI notifications
    // Call, alert, contact, group, history, settings and media notifications registered with
    // UIController in the constructor. Each one calls the web-layer function of the same name
    // with its arguments, as the callbacks above do: JSON as a literal, numbers and booleans bare,
    // strings in single quotes, enum values as their number (TgscAction as its label).

    @Override
    public void notifyAccepted(JSONObject call)
    {
        // A null call object is written as null, so the page would receive notifyAccepted(null).
        webView.executeScript("javascript:CallStatusCB.notifyAccepted(" + call + ")");
    }

    @Override
    public void notifyCallSuccess(JSONObject call)
    {
        // The call success object is forwarded whole to CallStatusCB.
        webView.executeScript("javascript:CallStatusCB.notifyCallSuccess(" + call + ")");
    }

    @Override
    public void notifyDisconnect(JSONObject call)
    {
        // The disconnect object is forwarded whole; the page reads the reason from it.
        webView.executeScript("javascript:CallStatusCB.notifyDisconnect(" + call + ")");
    }

    @Override
    public void notifyFloorChange(JSONObject call)
    {
        // The floor change object goes to the page unchanged.
        webView.executeScript("javascript:CallStatusCB.notifyFloorChange(" + call + ")");
    }

    @Override
    public void notifyMediaFailed(JSONObject call)
    {
        // The media failure details are forwarded as a literal.
        webView.executeScript("javascript:CallStatusCB.notifyMediaFailed(" + call + ")");
    }

    @Override
    public void notifyMuteFailed(JSONObject call)
    {
        // The mute failure object reaches notifyMuteFailed unchanged.
        webView.executeScript("javascript:CallStatusCB.notifyMuteFailed(" + call + ")");
    }

    @Override
    public void notifyMuted(JSONObject call)
    {
        // The muted call object reaches notifyMuted unchanged.
        webView.executeScript("javascript:CallStatusCB.notifyMuted(" + call + ")");
    }

    @Override
    public void notifyRinging(JSONObject call)
    {
        // The ringing call object reaches notifyRinging unchanged.
        webView.executeScript("javascript:CallStatusCB.notifyRinging(" + call + ")");
    }

    @Override
    public void onAmbientCallDisconnect(int reason)
    {
        // The reason is a bare number, so reason 4 gives onAmbientCallDisconnect(4).
        webView.executeScript("javascript:CallStatusCB.onAmbientCallDisconnect(" + reason + ")");
    }

    @Override
    public void notifySpeakerPauseFailed(JSONObject call)
    {
        // The speaker pause failure object is forwarded as a literal.
        webView.executeScript("javascript:CallStatusCB.notifySpeakerPauseFailed(" + call + ")");
    }

    @Override
    public void notifySpeakerPaused(JSONObject call)
    {
        // The paused call object is forwarded as a literal.
        webView.executeScript("javascript:CallStatusCB.notifySpeakerPaused(" + call + ")");
    }

    @Override
    public void notifyVideoCallStatus(JSONObject call)
    {
        // The video call status object is forwarded whole.
        webView.executeScript("javascript:CallStatusCB.notifyVideoCallStatus(" + call + ")");
    }

    @Override
    public void notifyIncomingCall(JSONArray callInfo)
    {
        // Incoming-call info is an array, unlike the single call objects of the notify methods
        // above.
        webView.executeScript("javascript:CallStatusCB.notifyIncomingCall(" + callInfo + ")");
    }

    @Override
    public void notifyPullRequest(JSONArray callInfo)
    {
        // The pull request array is forwarded as a JSON array literal.
        webView.executeScript("javascript:CallStatusCB.notifyPullRequest(" + callInfo + ")");
    }

    @Override
    public void notifySpeakerState(boolean speakerOn)
    {
        // The speaker state is written as true or false.
        webView.executeScript("javascript:CallStatusCB.notifySpeakerState(" + speakerOn + ")");
    }

    @Override
    public void acquireFloor(JSONArray floorData)
    {
        // The floor data array goes to CallStatusCB.acquireFloor unchanged.
        webView.executeScript("javascript:CallStatusCB.acquireFloor(" + floorData + ")");
    }

    // The calls handler's call events (UiNotifier, set on CallsHandler at start).

    @Override
    public void callInitiated(JSONObject callData)
    {
        // The initiated call object reaches callInitiated as a literal.
        webView.executeScript("javascript:CallStatusCB.callInitiated(" + callData + ")");
    }

    @Override
    public void callDialing(JSONObject callDialingData)
    {
        // The dialing data is forwarded unchanged.
        webView.executeScript("javascript:CallStatusCB.callDialing(" + callDialingData + ")");
    }

    @Override
    public void callConnected(JSONObject callConnectedData)
    {
        // The connected call data is forwarded unchanged.
        webView.executeScript("javascript:CallStatusCB.callConnected(" + callConnectedData + ")");
    }

    @Override
    public void callDisconnected(JSONObject callDisconnectedData)
    {
        // The disconnected call data is forwarded unchanged.
        webView.executeScript("javascript:CallStatusCB.callDisconnected(" + callDisconnectedData + ")");
    }

    @Override
    public void reconnectingCall(JSONObject reconnectingCallData)
    {
        // The call reconnect object is forwarded unchanged; participant reconnects use the next
        // method.
        webView.executeScript("javascript:CallStatusCB.reconnectingCall(" + reconnectingCallData + ")");
    }

    @Override
    public void reconnectingParticipant(JSONObject reconnectingParticipantData)
    {
        // The participant reconnect object is forwarded unchanged.
        webView.executeScript("javascript:CallStatusCB.reconnectingParticipant(" + reconnectingParticipantData + ")");
    }

    @Override
    public void reconnectingComplete(JSONObject reconnectingCompleteData)
    {
        // The reconnect completion object is forwarded unchanged.
        webView.executeScript("javascript:CallStatusCB.reconnectingComplete(" + reconnectingCompleteData + ")");
    }

    @Override
    public void talkerChanged(JSONObject talkerChangedData)
    {
        // The talker change data reaches talkerChanged as a literal.
        webView.executeScript("javascript:CallStatusCB.talkerChanged(" + talkerChangedData + ")");
    }

    @Override
    public void floorStatusChanged(JSONObject floorChangesData)
    {
        // The floor change data reaches floorStatusChanged as a literal.
        webView.executeScript("javascript:CallStatusCB.floorStatusChanged(" + floorChangesData + ")");
    }

    @Override
    public void callInfoChanged(JSONObject callInfoData)
    {
        // The changed call info is forwarded unchanged.
        webView.executeScript("javascript:CallStatusCB.callInfoChanged(" + callInfoData + ")");
    }

    @Override
    public void callInfoReceived(JSONObject data)
    {
        // The received call info is forwarded unchanged.
        webView.executeScript("javascript:CallStatusCB.callInfoReceived(" + data + ")");
    }

    @Override
    public void answerCallResult(JSONObject callNotifyData)
    {
        // The answer result object is forwarded unchanged.
        webView.executeScript("javascript:CallStatusCB.answerCallResult(" + callNotifyData + ")");
    }

    @Override
    public void endCallResult(ErrorCode result)
    {
        // getCode() supplies the number, and a null result throws NullPointerException before any
        // script is built.
        webView.executeScript("javascript:CallStatusCB.endCallResult(" + result.getCode() + ")");
    }

    @Override
    public void onSendIpaFailure(int reasonCode)
    {
        // The reason code is bare, so code 2 gives onSendIpaFailure(2).
        webView.executeScript("javascript:PocAlertCB.onSendIpaFailure(" + reasonCode + ")");
    }

    @Override
    public void onSendIpaSuccess()
    {
        // Success carries no data.
        webView.executeScript("javascript:PocAlertCB.onSendIpaSuccess()");
    }

    /** Keeps the page's alert-tone flag in step with the platform's (POCMisc.setTonePlayed). */
    @Override
    public void setTonePlayed(boolean played)
    {
        webView.executeScript("javascript:PocAlertCB.setTonePlayed(" + played + ")");
    }

    @Override
    public void onStatusMessageDeliveryStatus(JSONObject sdsDeliveryStatus)
    {
        // The delivery status object is forwarded whole.
        webView.executeScript("javascript:PocAlertCB.onStatusMessageDeliveryStatus(" + sdsDeliveryStatus + ")");
    }

    @Override
    public void displayPocAlert(JSONObject alertInfo)
    {
        // The alert info object reaches displayPocAlert unchanged.
        webView.executeScript("javascript:PocAlertCB.displayPocAlert(" + alertInfo + ")");
    }

    @Override
    public void onUpdateEmrgCallReceived(EmergencyUpdateResult result)
    {
        // The result is sent as its getCode() number; a null result throws before any script is
        // built.
        webView.executeScript("javascript:PocAlertCB.onUpdateEmrgCallReceived(" + result.getCode() + ")");
    }

    @Override
    public void onEmergencyAlertReceived(JSONObject emergencyAlertData)
    {
        // The emergency alert data is forwarded as a literal.
        webView.executeScript("javascript:PocAlertCB.onEmergencyAlertReceived(" + emergencyAlertData + ")");
    }

    @Override
    public void onEmergencyConfig(JSONObject emergencyConfigObj)
    {
        // The emergency configuration object is forwarded as a literal.
        webView.executeScript("javascript:PocAlertCB.onEmergencyConfig(" + emergencyConfigObj + ")");
    }

    @Override
    public void onEmrgAlertAckReceived(JSONObject ackInfo)
    {
        // The acknowledgement info is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.onEmrgAlertAckReceived(" + ackInfo + ")");
    }

    @Override
    public void onStatusMessageConfigInfoChange(JSONObject configInfo)
    {
        // The changed status message configuration is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.onStatusMessageConfigInfoChange(" + configInfo + ")");
    }

    @Override
    public void onSendEmrgAlertStatus(JSONObject statusInfo)
    {
        // The emergency alert send status is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.onSendEmrgAlertStatus(" + statusInfo + ")");
    }

    @Override
    public void onStatusMessageConfig(JSONObject configInfo)
    {
        // The status message configuration is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.onStatusMessageConfig(" + configInfo + ")");
    }

    // The emergency side of the alert listener (EmergencyAlertHandler, EmergencyCallbackRelay casts to it).

    @Override
    public void onEmergencyAllAlert(JSONArray eIPAData)
    {
        // The alert data array reaches onEmergencyAllAlert as a literal.
        webView.executeScript("javascript:PocAlertCB.onEmergencyAllAlert(" + eIPAData + ")");
    }

    @Override
    public void onEmergencyAlertStatus(boolean isEnabled)
    {
        // The enabled state is written as true or false.
        webView.executeScript("javascript:PocAlertCB.onEmergencyAlertStatus(" + isEnabled + ")");
    }

    @Override
    public void setIpaDismissalTimer(int minutes)
    {
        // The minutes are bare, so 5 gives setIpaDismissalTimer(5).
        webView.executeScript("javascript:PocAlertCB.setIpaDismissalTimer(" + minutes + ")");
    }

    @Override
    public void setAlertToneData(JSONArray alertToneData)
    {
        // The tone data array is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.setAlertToneData(" + alertToneData + ")");
    }

    @Override
    public void setAlertTonePlayed(boolean alertTonePlayed)
    {
        // The played flag is written as true or false.
        webView.executeScript("javascript:PocAlertCB.setAlertTonePlayed(" + alertTonePlayed + ")");
    }

    @Override
    public void setGeoFenceAlertToneData(JSONArray alertToneData)
    {
        // The geo-fence tone data uses its own page function, separate from the general alert tone
        // data.
        webView.executeScript("javascript:PocAlertCB.setGeoFenceAlertToneData(" + alertToneData + ")");
    }

    @Override
    public void setMessageAlertToneData(JSONArray alertToneData)
    {
        // The message tone data uses its own page function as well.
        webView.executeScript("javascript:PocAlertCB.setMessageAlertToneData(" + alertToneData + ")");
    }

    @Override
    public void onEmergencyRejoin(JSONObject options)
    {
        // The rejoin options object is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.onEmergencyRejoin(" + options + ")");
    }

    @Override
    public void notifyStatusMessage(JSONObject message)
    {
        // The status message object is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.notifyStatusMessage(" + message + ")");
    }

    @Override
    public void onAllEmergencyAlerts(JSONArray alerts)
    {
        // The alerts array is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.onAllEmergencyAlerts(" + alerts + ")");
    }

    @Override
    public void onEmergencyAlert(JSONObject alert)
    {
        // The single alert object is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.onEmergencyAlert(" + alert + ")");
    }

    @Override
    public void onEmergencyAlertAck(JSONObject ack)
    {
        // The acknowledgement object is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.onEmergencyAlertAck(" + ack + ")");
    }

    @Override
    public void onEmergencyAlertDeliveryStatus(JSONObject status)
    {
        // The delivery status object is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.onEmergencyAlertDeliveryStatus(" + status + ")");
    }

    @Override
    public void onEmergencyRejoinInfo(JSONObject info)
    {
        // The rejoin info object is forwarded unchanged.
        webView.executeScript("javascript:PocAlertCB.onEmergencyRejoinInfo(" + info + ")");
    }

    @Override
    public void onUpdateEmrgCallResult(int result)
    {
        // The result here is already an int, so it is written bare with no getCode() call.
        webView.executeScript("javascript:PocAlertCB.onUpdateEmrgCallResult(" + result + ")");
    }

    @Override
    public void setEmergencyAlertState(boolean active)
    {
        // The active flag is written as true or false.
        webView.executeScript("javascript:PocAlertCB.setEmergencyAlertState(" + active + ")");
    }

    @Override
    public void onDeleteContactSuccess(JSONArray deletedKeys)
    {
        // The deleted keys array goes to ContactMgrCB as a literal.
        webView.executeScript("javascript:ContactMgrCB.onDeleteContactSuccess(" + deletedKeys + ")");
    }

    @Override
    public void onDeleteContactFailure(int errorCode)
    {
        // The error code is bare, so code 3 gives onDeleteContactFailure(3).
        webView.executeScript("javascript:ContactMgrCB.onDeleteContactFailure(" + errorCode + ")");
    }

    @Override
    public void onUpdateContactSuccess(JSONArray updatedKeys)
    {
        // The updated keys array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onUpdateContactSuccess(" + updatedKeys + ")");
    }

    @Override
    public void onUpdateContactFailure(int errorCode)
    {
        // The failure code is written bare.
        webView.executeScript("javascript:ContactMgrCB.onUpdateContactFailure(" + errorCode + ")");
    }

    @Override
    public void onAddContactSuccess(JSONArray added)
    {
        // The added contacts array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onAddContactSuccess(" + added + ")");
    }

    @Override
    public void onAddContactFailure(int errorCode)
    {
        // The failure code is written bare.
        webView.executeScript("javascript:ContactMgrCB.onAddContactFailure(" + errorCode + ")");
    }

    @Override
    public void onUpdateContactDeltaSuccess(JSONArray added)
    {
        // The delta array goes to onUpdateContactDeltaSuccess unchanged.
        webView.executeScript("javascript:ContactMgrCB.onUpdateContactDeltaSuccess(" + added + ")");
    }

    @Override
    public void onUpdateContactPresence(JSONArray updatedKeys)
    {
        // The presence updates array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onUpdateContactPresence(" + updatedKeys + ")");
    }

    @Override
    public void onContactsCollection(JSONArray contactInfo)
    {
        // The contact info array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onContactsCollection(" + contactInfo + ")");
    }

    @Override
    public void onContactError(String contactError)
    {
        // The error text is wrapped in single quotes, so busy gives onContactError('busy').
        webView.executeScript("javascript:ContactMgrCB.onContactError(" + "'" + contactError + "'" + ")");
    }

    @Override
    public void onUserCheckInfo(JSONObject userCheckInfo)
    {
        // The user check info object is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onUserCheckInfo(" + userCheckInfo + ")");
    }

    @Override
    public void notifyLocationUpdate(JSONArray locations)
    {
        // The locations array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.notifyLocationUpdate(" + locations + ")");
    }

    @Override
    public void updateSpeedDials(JSONArray entries)
    {
        // The plural and singular speed dial methods send the same kind of array to two different
        // page functions.
        webView.executeScript("javascript:ContactMgrCB.updateSpeedDials(" + entries + ")");
    }

    @Override
    public void updateSpeedDial(JSONArray entries)
    {
        // Same shape as updateSpeedDials, but to the page's updateSpeedDial function.
        webView.executeScript("javascript:ContactMgrCB.updateSpeedDial(" + entries + ")");
    }

    @Override
    public void onAuthorizedUsersFetchFailed(int responseCode)
    {
        // The response code is written bare.
        webView.executeScript("javascript:ContactMgrCB.onAuthorizedUsersFetchFailed(" + responseCode + ")");
    }

    @Override
    public void onAuthorizedUsersReceived(JSONArray authorizedUsers)
    {
        // The authorized users array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onAuthorizedUsersReceived(" + authorizedUsers + ")");
    }

    @Override
    public void onUserProfilesReceived(JSONArray profiles)
    {
        // The profiles array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onUserProfilesReceived(" + profiles + ")");
    }

    @Override
    public void onTgsListOperationSuccess(TgscAction tgscAction, JSONObject result)
    {
        // The action label is quoted and comes first, so a label add gives
        // onTgsListOperationSuccess('add', {...}).
        webView.executeScript("javascript:ContactMgrCB.onTgsListOperationSuccess(" + "'" + tgscAction.getLabel() + "'" + ", " + result + ")");
    }

    @Override
    public void onChannelGroupList(JSONArray groups)
    {
        // The channel group array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onChannelGroupList(" + groups + ")");
    }

    @Override
    public void onSuccessCampMode(JSONArray result)
    {
        // The camp mode success array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onSuccessCampMode(" + result + ")");
    }

    @Override
    public void onFailureCampMode(JSONArray result)
    {
        // The camp mode failure array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onFailureCampMode(" + result + ")");
    }

    @Override
    public void onGroupCollection(JSONArray groups)
    {
        // The group collection is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onGroupCollection(" + groups + ")");
    }

    @Override
    public void onTgscListOperation(JSONObject result)
    {
        // The operation result object is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onTgscListOperation(" + result + ")");
    }

    @Override
    public void onTgscCollection(JSONArray lists)
    {
        // The lists array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onTgscCollection(" + lists + ")");
    }

    @Override
    public void onUpdateSingleGroup(JSONArray group)
    {
        // A single group still arrives as an array literal.
        webView.executeScript("javascript:ContactMgrCB.onUpdateSingleGroup(" + group + ")");
    }

    @Override
    public void onDeleteGroupSuccess(JSONObject group)
    {
        // The deleted group object is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onDeleteGroupSuccess(" + group + ")");
    }

    @Override
    public void notifyObjectResult(JSONObject result)
    {
        // The object result is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.notifyObjectResult(" + result + ")");
    }

    @Override
    public void onTalkGrpConfigUpdate(JSONObject config)
    {
        // The talk group configuration object is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.onTalkGrpConfigUpdate(" + config + ")");
    }

    // The channel side of the group listener (ChannelController, GroupCallbackDispatcher casts to it).

    @Override
    public void notifyObjectUpdate(JSONObject object)
    {
        // The updated object is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.notifyObjectUpdate(" + object + ")");
    }

    @Override
    public void notifyArrayChange(JSONArray array)
    {
        // The changed array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.notifyArrayChange(" + array + ")");
    }

    @Override
    public void notifyGroupStatus(ErrorCode status)
    {
        // The status is sent as its getCode() number; a null status throws before any script is
        // built.
        webView.executeScript("javascript:ContactMgrCB.notifyGroupStatus(" + status.getCode() + ")");
    }

    @Override
    public void notifyGroupChange(ErrorCode errorCode)
    {
        // The error code enum becomes its getCode() number.
        webView.executeScript("javascript:ContactMgrCB.notifyGroupChange(" + errorCode.getCode() + ")");
    }

    @Override
    public void notifyGroupInfo(ErrorCode errorCode)
    {
        // The error code enum becomes its getCode() number.
        webView.executeScript("javascript:ContactMgrCB.notifyGroupInfo(" + errorCode.getCode() + ")");
    }

    @Override
    public void notifyArraySession(JSONArray array)
    {
        // The session array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.notifyArraySession(" + array + ")");
    }

    @Override
    public void notifyGroupDetail(ErrorCode errorCode)
    {
        // The error code enum becomes its getCode() number.
        webView.executeScript("javascript:ContactMgrCB.notifyGroupDetail(" + errorCode.getCode() + ")");
    }

    @Override
    public void notifyGroupUpdate(TgscAction tgscAction, JSONObject object)
    {
        // The action label is quoted ahead of the object, matching onTgsListOperationSuccess.
        webView.executeScript("javascript:ContactMgrCB.notifyGroupUpdate('" + tgscAction.getLabel() + "', " + object + ")");
    }

    @Override
    public void notifyArrayUpdate(JSONArray array)
    {
        // The update array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.notifyArrayUpdate(" + array + ")");
    }

    @Override
    public void notifyArrayGroup(JSONArray array)
    {
        // The group array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.notifyArrayGroup(" + array + ")");
    }

    @Override
    public void notifyArrayMember(JSONArray array)
    {
        // The member array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.notifyArrayMember(" + array + ")");
    }

    @Override
    public void notifyStringPair(String key, String value)
    {
        // Both parts are quoted, so k and v give notifyStringPair('k', 'v').
        webView.executeScript("javascript:ContactMgrCB.notifyStringPair('" + key + "', '" + value + "')");
    }

    @Override
    public void notifyIntValue(String key, int value)
    {
        // The key is quoted and the value bare, so count and 3 give notifyIntValue('count', 3).
        webView.executeScript("javascript:ContactMgrCB.notifyIntValue('" + key + "', " + value + ")");
    }

    @Override
    public void notifyArrayResult(JSONArray array)
    {
        // The result array is forwarded unchanged.
        webView.executeScript("javascript:ContactMgrCB.notifyArrayResult(" + array + ")");
    }

    @Override
    public void onMiDownloadStatus(MiDownloadStatus event, JSONObject result)
    {
        // ordinal() is the constant's position in the MiDownloadStatus declaration, so reordering
        // those constants changes the numbers the page receives.
        webView.executeScript("javascript:HistoryMgrCB.onMiDownloadStatus(" + event.ordinal() + ", " + result + ")");
    }

    @Override
    public void onMiSyncData(JSONObject data)
    {
        // The sync data object is forwarded unchanged.
        webView.executeScript("javascript:HistoryMgrCB.onMiSyncData(" + data + ")");
    }

    @Override
    public void onMiSyncStatus(MiSyncState event, JSONObject result)
    {
        // This one sends the enum's value field rather than its ordinal, unlike the download and
        // update-flag methods.
        webView.executeScript("javascript:HistoryMgrCB.onMiSyncStatus(" + event.value + ", " + result + ")");
    }

    @Override
    public void onMiUpdateFlags(MiUpdateStatus event, JSONObject result)
    {
        // The update-flag status is also sent as an ordinal and depends on declaration order.
        webView.executeScript("javascript:HistoryMgrCB.onMiUpdateFlags(" + event.ordinal() + ", " + result + ")");
    }

    @Override
    public void onUpdateAccessTokenCB(JSONObject token)
    {
        // This is a separate page function from updateAccessToken, which onUpdateAccessToken
        // calls.
        webView.executeScript("javascript:CdeLifeCycleCB.onUpdateAccessTokenCB(" + token + ")");
    }

    @Override
    public void setClientFsCC(String clientFs)
    {
        // The value is quoted, so fs2 gives setClientFsCC('fs2').
        webView.executeScript("javascript:CdeLifeCycleCB.setClientFsCC(" + "'" + clientFs + "'" + ")");
    }

    @Override
    public void notifyStatus(ServiceEventType type, EmergencyUpdateResult value, JSONObject dataMessage, JSONArray payload)
    {
        // Four arguments in order: the event type's ordinal, the result's getCode(), the message
        // object and the payload array.
        webView.executeScript("javascript:CdeLifeCycleCB.notifyStatus(" + type.ordinal() + ", " + value.getCode() + ", " + dataMessage + ", " + payload + ")");
    }

    @Override
    public void onSGWHATimerChanged(JSONArray timers)
    {
        // The timer array is forwarded unchanged.
        webView.executeScript("javascript:AppSettingsCB.onSGWHATimerChanged(" + timers + ")");
    }

    @Override
    public void onSyncTimeChanged(JSONArray timers)
    {
        // The sync time array is forwarded unchanged.
        webView.executeScript("javascript:AppSettingsCB.onSyncTimeChanged(" + timers + ")");
    }

    @Override
    public void applySettings(JSONObject settings)
    {
        // The overload is chosen by argument type. This JSONObject form forwards to
        // AppSettingsCB.applySettings, while the AppState form above calls onDataReset.
        webView.executeScript("javascript:AppSettingsCB.applySettings(" + settings + ")");
    }

    @Override
    public void onMapInfoReceived(JSONArray map)
    {
        // The map info array is forwarded unchanged.
        webView.executeScript("javascript:AppSettingsCB.onMapInfoReceived(" + map + ")");
    }

    @Override
    public void sendLocationInfo(JSONArray location)
    {
        // The location array is forwarded unchanged.
        webView.executeScript("javascript:AppSettingsCB.sendLocationInfo(" + location + ")");
    }

    @Override
    public void updateMapConfig(JSONArray config)
    {
        // The map configuration array is forwarded unchanged.
        webView.executeScript("javascript:AppSettingsCB.updateMapConfig(" + config + ")");
    }

    @Override
    public void onNetworkUp()
    {
        // Network up carries no data to PtxMediaCb.
        webView.executeScript("javascript:PtxMediaCb.onNetworkUp()");
    }

    @Override
    public void onNetworkDown(JSONObject json)
    {
        // The network down details are forwarded as a literal.
        webView.executeScript("javascript:PtxMediaCb.onNetworkDown(" + json + ")");
    }

    @Override
    public void onTransportInProgress(JSONObject json)
    {
        // The transport progress object is forwarded unchanged.
        webView.executeScript("javascript:PtxMediaCb.onTransportInProgress(" + json + ")");
    }

    @Override
    public void onTransportSuccess(JSONObject json)
    {
        // The transport success object is forwarded unchanged.
        webView.executeScript("javascript:PtxMediaCb.onTransportSuccess(" + json + ")");
    }

    @Override
    public void setMiConfigInfo(JSONObject json)
    {
        // The configuration object is forwarded unchanged.
        webView.executeScript("javascript:PtxMediaCb.setMiConfigInfo(" + json + ")");
    }

    @Override
    public void setMiUrlConfigStatus(JSONObject json)
    {
        // The URL configuration status object is forwarded unchanged.
        webView.executeScript("javascript:PtxMediaCb.setMiUrlConfigStatus(" + json + ")");
    }

    /** The engine wants the map statistics: the page sends them (PTXMgmtPlugin setMapsStatsData). */
    @Override
    public void requestMapStats()
    {
        webView.executeScript("javascript:PtxMediaCb.requestMapStats()");
    }

    @Override
    public void onFileReceived(JSONObject dataMessage, JSONObject fileData, DataMsgReceiptType receiptType, JSONArray payload)
    {
        // receiptType.receiptId is written bare between the file data and the payload.
        webView.executeScript("javascript:PushToXCBInterface.onFileReceived(" + dataMessage + ", " + fileData + ", " + receiptType.receiptId + ", " + payload + ")");
    }

    @Override
    public void onInboxDeleteStatus(MiDeleteStatus status, JSONObject data)
    {
        // The delete status is sent as its value field, followed by the data object.
        webView.executeScript("javascript:PushToXCBInterface.onInboxDeleteStatus(" + status.value + ", " + data + ")");
    }

    @Override
    public void notifyPlaybackComplete()
    {
        // Playback completion carries no data.
        webView.executeScript("javascript:PtxMediaCb.notifyPlaybackComplete()");
    }

    @Override
    public void notifyRecordingFailed(int code)
    {
        // The failure code is written bare.
        webView.executeScript("javascript:PtxMediaCb.notifyRecordingFailed(" + code + ")");
    }

    @Override
    public void notifyRecordingFailedFallback(int code)
    {
        // The fallback failure code is written bare, sent to a separate page function.
        webView.executeScript("javascript:PtxMediaCb.notifyRecordingFailedFallback(" + code + ")");
    }

    @Override
    public void notifyStopRecordFailed(int code)
    {
        // The stop-record failure code is written bare.
        webView.executeScript("javascript:PtxMediaCb.notifyStopRecordFailed(" + code + ")");
    }

    @Override
    public void onAttachmentReady(JSONArray data)
    {
        // The attachment array is forwarded unchanged.
        webView.executeScript("javascript:PtxMediaCb.onAttachmentReady(" + data + ")");
    }

    @Override
    public void onAudioRecorded(JSONArray data)
    {
        // The recorded audio array is forwarded unchanged.
        webView.executeScript("javascript:PtxMediaCb.onAudioRecorded(" + data + ")");
    }

    @Override
    public void onGalleryError(int code)
    {
        // The gallery error code is written bare.
        webView.executeScript("javascript:PtxMediaCb.onGalleryError(" + code + ")");
    }

    @Override
    public void onOpenDocumentError(int code)
    {
        // The document error code is written bare.
        webView.executeScript("javascript:PtxMediaCb.onOpenDocumentError(" + code + ")");
    }

    @Override
    public void onVideoTooLarge(JSONArray data)
    {
        // The oversized video details array is forwarded unchanged.
        webView.executeScript("javascript:PtxMediaCb.onVideoTooLarge(" + data + ")");
    }

    @Override
    public void onCblReset(JSONObject data)
    {
        // The reset data object goes to CblPlatformCB unchanged.
        webView.executeScript("javascript:CblPlatformCB.onCblReset(" + data + ")");
    }

    @Override
    public void onContentDocsUpdate(String value)
    {
        // The CblPlatformCB update methods quote their string value, so x gives
        // onContentDocsUpdate('x').
        webView.executeScript("javascript:CblPlatformCB.onContentDocsUpdate(" + "'" + value + "'" + ")");
    }

    @Override
    public void onDbCompacted()
    {
        // Compaction carries no data.
        webView.executeScript("javascript:CblPlatformCB.onDbCompacted()");
    }

    @Override
    public void onDbUpdate(String value)
    {
        // The value is quoted as in the other update methods.
        webView.executeScript("javascript:CblPlatformCB.onDbUpdate(" + "'" + value + "'" + ")");
    }

    @Override
    public void onDrDocsUpdate(String value)
    {
        // The value is quoted as in the other update methods.
        webView.executeScript("javascript:CblPlatformCB.onDrDocsUpdate(" + "'" + value + "'" + ")");
    }

    @Override
    public void onMetaDocsUpdate(String value)
    {
        // The value is quoted as in the other update methods.
        webView.executeScript("javascript:CblPlatformCB.onMetaDocsUpdate(" + "'" + value + "'" + ")");
    }

    @Override
    public void onNondeliverableUpdate(String value)
    {
        // The value is quoted as in the other update methods.
        webView.executeScript("javascript:CblPlatformCB.onNondeliverableUpdate(" + "'" + value + "'" + ")");
    }

    @Override
    public void onPurgeDocs(JSONArray data)
    {
        // The purged documents array is forwarded unchanged.
        webView.executeScript("javascript:CblPlatformCB.onPurgeDocs(" + data + ")");
    }

    @Override
    public void handleGcmPayload(JSONObject data)
    {
        // The push payload object goes to NotificationsPluginCB unchanged.
        webView.executeScript("javascript:NotificationsPluginCB.handleGcmPayload(" + data + ")");
    }

    @Override
    public void sendNotification(JSONObject data)
    {
        // The notification object is forwarded unchanged.
        webView.executeScript("javascript:NotificationsPluginCB.sendNotification(" + data + ")");
    }

    @Override
    public void setNotificationData(String value)
    {
        // The notification data string is wrapped in single quotes.
        webView.executeScript("javascript:NotificationsPluginCB.setNotificationData(" + "'" + value + "'" + ")");
    }

    @Override
    public void registerDevices(JSONArray devices)
    {
        // The devices array is forwarded unchanged.
        webView.executeScript("javascript:NotificationsPluginCB.registerDevices(" + devices + ")");
    }

    @Override
    public void showToast(int code)
    {
        // The toast code is written bare; the page decides the text.
        webView.executeScript("javascript:PocAlertCB.showToast(" + code + ")");
    }

    @Override
    public void reportEvent(int code)
    {
        // The event code is written bare.
        webView.executeScript("javascript:PocAlertCB.reportEvent(" + code + ")");
    }

    @Override
    public void clearSettings()
    {
        // Clearing settings carries no data.
        webView.executeScript("javascript:PlatformSpec.clearSettings()");
    }

    @Override
    public void endCall()
    {
        // Ending the call carries no data.
        webView.executeScript("javascript:PlatformSpec.endCall()");
    }

    @Override
    public void handleCallRequest(JSONArray data)
    {
        // The request array is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.handleCallRequest(" + data + ")");
    }

    @Override
    public void handleGenericInfo(JSONObject data)
    {
        // The generic info object is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.handleGenericInfo(" + data + ")");
    }

    @Override
    public void handleKeyPress()
    {
        // The key press carries no data.
        webView.executeScript("javascript:PlatformSpec.handleKeyPress()");
    }

    @Override
    public void launchCallScreen()
    {
        // Launching the call screen carries no data.
        webView.executeScript("javascript:PlatformSpec.launchCallScreen()");
    }

    @Override
    public void notifyCopyDone()
    {
        // Copy completion carries no data.
        webView.executeScript("javascript:PlatformSpec.notifyCopyDone()");
    }

    @Override
    public void notifyPttDown()
    {
        // The PTT-down notice carries no data.
        webView.executeScript("javascript:PlatformSpec.notifyPttDown()");
    }

    @Override
    public void onApiFailure(JSONObject data)
    {
        // The failure object is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.onApiFailure(" + data + ")");
    }

    @Override
    public void onApiSuccess(JSONObject data)
    {
        // The success object is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.onApiSuccess(" + data + ")");
    }

    @Override
    public void onAppVisibilityChanged(boolean flag, boolean flag2)
    {
        // Both flags are written in order as bare booleans, for example
        // onAppVisibilityChanged(true, false).
        webView.executeScript("javascript:PlatformSpec.onAppVisibilityChanged(" + flag + ", " + flag2 + ")");
    }

    @Override
    public void onCallData(String value)
    {
        // The call data string is wrapped in single quotes.
        webView.executeScript("javascript:PlatformSpec.onCallData(" + "'" + value + "'" + ")");
    }

    @Override
    public void onEvent(String value)
    {
        // The event string is wrapped in single quotes.
        webView.executeScript("javascript:PlatformSpec.onEvent(" + "'" + value + "'" + ")");
    }

    @Override
    public void onGenericResult(JSONObject data)
    {
        // The result object is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.onGenericResult(" + data + ")");
    }

    @Override
    public void onKeyEvent(JSONObject data, JSONObject data2)
    {
        // Both objects are passed in their given order.
        webView.executeScript("javascript:PlatformSpec.onKeyEvent(" + data + ", " + data2 + ")");
    }

    @Override
    public void onLockStateChanged(boolean flag, boolean flag2)
    {
        // Both lock flags are written in order as bare booleans.
        webView.executeScript("javascript:PlatformSpec.onLockStateChanged(" + flag + ", " + flag2 + ")");
    }

    @Override
    public void onOverlayPermissionResult(boolean flag, JSONArray data)
    {
        // The flag comes first and the data array second.
        webView.executeScript("javascript:PlatformSpec.onOverlayPermissionResult(" + flag + ", " + data + ")");
    }

    @Override
    public void onPttKeyPressed()
    {
        // The key press carries no data.
        webView.executeScript("javascript:PlatformSpec.onPttKeyPressed()");
    }

    @Override
    public void onSelectedIndexChanged(String value)
    {
        // The index arrives as a quoted string, so 4 gives onSelectedIndexChanged('4').
        webView.executeScript("javascript:PlatformSpec.onSelectedIndexChanged(" + "'" + value + "'" + ")");
    }

    @Override
    public void onServerResponse(JSONObject data)
    {
        // The server response object is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.onServerResponse(" + data + ")");
    }

    @Override
    public void onUserEvent(JSONObject data, JSONObject data2)
    {
        // Both event objects are passed in their given order.
        webView.executeScript("javascript:PlatformSpec.onUserEvent(" + data + ", " + data2 + ")");
    }

    @Override
    public void pushSettings(JSONArray data)
    {
        // The settings array is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.pushSettings(" + data + ")");
    }

    @Override
    public void refreshMainScreen()
    {
        // Refreshing the main screen carries no data.
        webView.executeScript("javascript:PlatformSpec.refreshMainScreen()");
    }

    @Override
    public void setLockStatus(String value)
    {
        // The value is quoted, so releaseLock's false arrives as setLockStatus('false').
        webView.executeScript("javascript:PlatformSpec.setLockStatus(" + "'" + value + "'" + ")");
    }

    @Override
    public void showEngineeringMenu()
    {
        // Opening the engineering menu carries no data.
        webView.executeScript("javascript:PlatformSpec.showEngineeringMenu()");
    }

    @Override
    public void showNotificationHistory()
    {
        // Showing the notification history carries no data.
        webView.executeScript("javascript:PlatformSpec.showNotificationHistory()");
    }

    @Override
    public void updateDisplayState(boolean flag, boolean flag2)
    {
        // Both display flags are written in order as bare booleans.
        webView.executeScript("javascript:PlatformSpec.updateDisplayState(" + flag + ", " + flag2 + ")");
    }

    @Override
    public void updateLoggerState(JSONArray data)
    {
        // The logger state array is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.updateLoggerState(" + data + ")");
    }

    @Override
    public void sendInitConfig(JSONArray data)
    {
        // The initial configuration array is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.sendInitConfig(" + data + ")");
    }

    // ------------------------------------------------------------------ device keys, knob and UI state
    // The key, knob, short data, app start, PTT action, quick action, event, launch, camera, floor and
    // UI state listeners UIController hands out: each goes to the web-layer function of its name.

    @Override
    public void onKeyDown(int keyCode)
    {
        // The key code is bare, so 24 gives PlatformSpec.onKeyDown(24); key up is sent separately.
        webView.executeScript("javascript:PlatformSpec.onKeyDown(" + keyCode + ")");
    }

    @Override
    public void onKeyUp(int keyCode)
    {
        // Key release uses its own page function, so the page sees both ends of a press.
        webView.executeScript("javascript:PlatformSpec.onKeyUp(" + keyCode + ")");
    }

    /** The page takes the keys, through this bridge. */
    @Override
    public Object getKeyListener()
    {
        // Returns the bridge itself, so keys delivered to the returned object arrive at onKeyDown
        // and onKeyUp here.
        return this;
    }

    @Override
    public void setKeyMode(int mode)
    {
        // The key mode is written bare.
        webView.executeScript("javascript:PlatformSpec.setKeyMode(" + mode + ")");
    }

    @Override
    public void onKnobConnectionChanged(JSONArray state)
    {
        // The knob connection state array is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.onKnobConnectionChanged(" + state + ")");
    }

    @Override
    public void onKnobRotated(JSONArray rotation)
    {
        // The rotation array is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.onKnobRotated(" + rotation + ")");
    }

    @Override
    public void onShortDataReceived(JSONObject messageInfo, JSONArray payload, DataMsgReceiptType receiptType, DataMsgCommType commType)
    {
        // Four arguments in order: the message object, the payload array, the receipt type's
        // receiptId and the communication type's ordinal.
        webView.executeScript("javascript:PushToXCBInterface.onShortDataReceived(" + messageInfo + ", " + payload + ", " + receiptType.receiptId + ", " + commType.ordinal() + ")");
    }

    @Override
    public void onShortDataReceiptReceived(JSONObject receipt, DataMsgReceiptType receiptType)
    {
        // The receipt object is followed by the receiptId number.
        webView.executeScript("javascript:PushToXCBInterface.onShortDataReceiptReceived(" + receipt + ", " + receiptType.receiptId + ")");
    }

    @Override
    public void onShortDataStatus(JSONObject status)
    {
        // The status object is forwarded unchanged.
        webView.executeScript("javascript:PushToXCBInterface.onShortDataStatus(" + status + ")");
    }

    @Override
    public void onAppStarted()
    {
        // The app start notice carries no data.
        webView.executeScript("javascript:CdeLifeCycleCB.onAppStarted()");
    }

    @Override
    public void processAction(JSONObject action)
    {
        // The action object is forwarded unchanged.
        webView.executeScript("javascript:PlatformSpec.processAction(" + action + ")");
    }

    @Override
    public void refreshState()
    {
        // Refreshing state carries no data.
        webView.executeScript("javascript:PlatformSpec.refreshState()");
    }

    @Override
    public void reloadConfig()
    {
        // Reloading configuration carries no data.
        webView.executeScript("javascript:PlatformSpec.reloadConfig()");
    }

    @Override
    public void openEngineeringMenu(String code)
    {
        // The code is quoted, so it reaches the page as a string.
        webView.executeScript("javascript:PlatformSpec.openEngineeringMenu('" + code + "')");
    }

    @Override
    public void tacticalQuickActionsGlance(boolean show, boolean locked)
    {
        // The show and locked flags are written in that order as bare booleans.
        webView.executeScript("javascript:PlatformSpec.tacticalQuickActionsGlance(" + show + ", " + locked + ")");
    }

    /** Network and speed dial events go to the page as the other call events do (CallStatusCB.onCallEvent). */
    @Override
    public void onNetworkEvent(CallEvent event)
    {
        // The event's string form is placed in quotes. This method and onNotification send the
        // same page function, so the page cannot tell the two sources apart.
        webView.executeScript("javascript:CallStatusCB.onCallEvent('" + event + "')");
    }

    @Override
    public void onNotification(CallEvent event)
    {
        webView.executeScript("javascript:CallStatusCB.onCallEvent('" + event + "')");
    }

    @Override
    public void onLaunch(int source)
    {
        // The launch source is written bare.
        webView.executeScript("javascript:PlatformSpec.onLaunch(" + source + ")");
    }

    /** The camera a video call switched to ("cameraId", "callId"). */
    @Override
    public void onCameraSwitched(JSONObject cameraDetails)
    {
        webView.executeScript("javascript:CallStatusCB.onCameraSwitched(" + cameraDetails + ")");
    }

    /** The camera switch failed ("callId"). */
    @Override
    public void onCameraSwitchFailed(JSONObject cameraDetails)
    {
        webView.executeScript("javascript:CallStatusCB.onCameraSwitchFailed(" + cameraDetails + ")");
    }

    @Override
    public void requestFloor(int reason)
    {
        // The reason is written bare, so 1 gives requestFloor(1).
        webView.executeScript("javascript:CallStatusCB.requestFloor(" + reason + ")");
    }

    @Override
    public void initialize()
    {
        // Initialization carries no data.
        webView.executeScript("javascript:PlatformSpec.initialize()");
    }

    @Override
    public void onOverlayStateChanged()
    {
        // The static overlayPermissionMissing flag is read at call time, not stored in this
        // object.
        webView.executeScript("javascript:PlatformSpec.onOverlayStateChanged(" + FeatureFlags2.overlayPermissionMissing + ")");
    }

    @Override
    public void setFlipClosed(boolean closed)
    {
        // The flip state is written as true or false.
        webView.executeScript("javascript:PlatformSpec.setFlipClosed(" + closed + ")");
    }

    @Override
    public void setUnlocked(boolean unlocked)
    {
        // The unlocked state is written as true or false.
        webView.executeScript("javascript:PlatformSpec.setUnlocked(" + unlocked + ")");
    }
};
