package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lifecycle callbacks of the engine to the web UI: login, profiles, settings, subscription and
 * presence results. JsCallbackBridge implements it; CallbackRelay and the CDE layer reach it through
 * UIController.getEventState().
 */
public interface EventListener2 {

    void onSuccessFetchAULists(JSONArray auGroupArray);

    /**
     * The failure is reported as a plain int code, not as an ErrorCode. The same holds for
     * onFailureSetProfile and onFailureFetchProfileLists.
     */
    void onFailureFetchAULists(int errorCode);

    void setModifiedSettingsData(JSONArray modifiedMap);

    void onStatusChanged(ErrorCode result);

    void handleDialogsFromLed(JSONObject callback);

    void onSubscriptionTypeChange(int userMode);

    void onAppInitSuccess(JSONArray userInfo);

    void onUpdateSelectedProfileInfo(JSONObject configObject);

    void onFailureSetProfile(int errorCode);

    void onAppNotInitialized();

    void setCallEnhancementConfig(JSONObject enhancementobj);

    void onLedSettingsChange(JSONObject configObject);

    void setAppDebugMenuData(JSONArray cbArray);

    void callToDefaultScreen(JSONObject callback);

    void onClientUpgradeNotification(JSONObject clientInfo);

    void onCqiDisplayConfig(JSONObject cqiDisplayConfig);

    void showOptPrivacyDialog(int userId);

    /**
     * This carries an ErrorCode together with a JSONObject of parameters.
     */
    void onServiceEvent(ServiceEventType operation, ErrorCode result, JSONObject param);

    void onDeviceConfigInfo(JSONObject info);

    void setPdsConfigInfo(JSONObject info);

    void onUnsupportedClientType(JSONObject clientType);

    void onSubConfClientTypeChange(int userMode);

    void onConfigChange();

    void onSetFeaturesAccessibility(JSONArray accesibilityFlag);

    void onSubConfigInfo(JSONArray subConfigInfo);

    void onAccessTokenInfo(AccessTokenEvent accessTokenEvent);

    void onFailureFetchProfileLists(int errorCode);

    void onSuccessFetchProfileLists(JSONArray profileLists);

    void onRootedDeviceDetected();

    void onSelfNameBlockingStatus(boolean status);

    /**
     * The payload is a JSONObject here and in onScreenStateUpdated and onSuccessSetProfile.
     */
    void onDisplayNameSuccess(JSONObject jsonResponsePayload);

    void onDisplayNameFailure();

    void onBrowserNotFound();

    void onScreenStateUpdated(JSONObject jsonResponsePayload);

    void onSelfPresenceFailed();

    void getUiTagsVersion();

    void onPrivacyOptResult(int res);

    void onDataReset();

    void onForceLogoutRequest();

    void onManualLoginRequest();

    void onDrxChangeMode(boolean mode);

    void onSuccessSetProfile(JSONObject jsonResponsePayload);

    void onSuccessCancelProfile();

    void setSettingsData(JSONArray setDataObject);

    void onSelfPresenceChange(PresenceState presence);

    void onRadioServiceUpdate(JSONArray obj);

    void setTouchSupport(boolean touchSupport);

    void onDateTimeFormatChange(JSONObject object);

    void onSuccessUsageInfo(JSONArray usageObject);

    void onSubscriptionEnabled(JSONObject result);

    void setActiveFs(String activeFs);

    void onUpdateActiveFs1(JSONArray activeFsArray);

    void onUpdateAccessToken(JSONObject accessToken);

    void setUserConfigData(JSONObject modifiedMap);

    void onActivationPrompt(ActivationPrompt type);

    void onSuccessCopyConfig();

    void onFailureCopyConfig();

    void onSuccessSetCrossCarrierInfo();

    /**
     * The parameter is named accessToken, as in onUpdateAccessToken, but it reaches setAppVersion.
     */
    void setAppVersion(JSONObject accessToken);

    void onSelfMdn(String selfMdn);

    void onSubscriberMdnChange(JSONObject mdnInfo);

    void updateHistoryThreadRecords(JSONArray arrayOfObjects);

    void updateSingleHistoryThreadRecords(JSONArray arrayOfObjects);

    void onReconnectingCqi(JSONArray extraArg);

    void onPublicSubsTransition();

    void onCorporatePublicSubsTransition();

    void onCorporateSubsTransition();

    void onSyncEnd();

    void onActivationInProgress();

    void onRetryingLogin();

    void onUserProfileDeleted();

    void setActivationCode(JSONObject activationCodeObj);

    void onAppInitProgress();

    void onIgnored();

    /**
     * Unlike the other jsonResponsePayload parameters, this one is a String, so implementations
     * must parse it themselves.
     */
    void onDateTimeSettingsChange(int index, String jsonResponsePayload);

}
