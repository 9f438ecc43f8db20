/*
 * Forwards callbacks to the event listener that UIController exposes through getEventState(),
 * acting as one shared, lazily created relay. Most relay methods read the static
 * FeatureFlags2.disabled switch first and then the listener, and forward their argument unchanged
 * only when the switch is off and a listener is present; otherwise the call is dropped with no log
 * and no error. The on-prefixed methods instead log through PocLogger and call the listener
 * directly, without consulting the switch. relayAsync is the one path that hands the listener call
 * to UiThread.post instead of making it on the caller's thread. Nothing is queued, so a dropped
 * event is not replayed when a listener appears later.
 */
package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

public class CallbackRelay {
    /**
     * Holds the relay created by getInstance; it stays null until the first getInstance call, and
     * calling the constructor directly does not set it.
     */
    public static CallbackRelay instance;
    /**
     * UIController captured at construction; every method except relayText reads the listener
     * through this reference, so unless the public field is reassigned it keeps pointing at that
     * first controller.
     */
    public UIController service = null;

    public CallbackRelay() {
        // UIController.getInstance() runs once here, so the relay's service is whatever that call
        // returns when the relay is built.
        this.service = UIController.getInstance();
    }

    public static CallbackRelay getInstance() {
        // Creates the relay on the first call only; later calls return the stored object, so
        // callers going through here share one service reference.
        if (instance == null) {
            instance = new CallbackRelay();
        }
        return instance;
    }

    /**
     * Pattern shared by the relay methods below: the flag is tested first, then the listener.
     */
    public void relayStart() {
        // The flag is read on every call, so changing FeatureFlags2.disabled takes effect on the
        // next relayed event without resetting this object.
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSuccessCopyConfig();
            }
        }
    }

    public void relayPriority(int priority) {
        // priority is passed on as given; no range check is made, so zero or a negative value
        // reaches onFailureFetchAULists unchanged.
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onFailureFetchAULists(priority);
            }
        }
    }

    public void relayBatch(JSONArray status) {
        // The array is forwarded without inspection, so a null or empty status reaches the
        // listener as is.
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSuccessFetchAULists(status);
            }
        }
    }

    public void relayResult(JSONObject element) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().handleDialogsFromLed(element);
            }
        }
    }

    public void relayStatusCode(int statusCode) {
        // statusCode is not validated here; any int, including zero, goes straight to
        // onSubscriptionTypeChange.
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSubscriptionTypeChange(statusCode);
            }
        }
    }

    /**
     * settings is handed over as the same array object, so changes the listener makes to it are
     * visible to whoever passed it in.
     */
    public void relaySnapshots(JSONArray settings) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().setModifiedSettingsData(settings);
            }
        }
    }

    public void relayDispatch(JSONObject element) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onUpdateSelectedProfileInfo(element);
            }
        }
    }

    /**
     * Carries no payload; the listener only learns that the event happened, and a dropped call
     * leaves no log entry.
     */
    public void relayStop() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onConfigChange();
            }
        }
    }

    /**
     * index is forwarded with no bounds check in this class.
     */
    public void relayIndex(int index) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onFailureSetProfile(index);
            }
        }
    }

    public void relayQueue(JSONArray actions) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().setAppDebugMenuData(actions);
            }
        }
    }

    public void relayMessage(JSONObject message) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onLedSettingsChange(message);
            }
        }
    }

    /**
     * As with the other argument-free relays, a set flag or absent listener suppresses
     * onRootedDeviceDetected without any log entry.
     */
    public void relayCancel() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onRootedDeviceDetected();
            }
        }
    }

    /**
     * count is not checked against any limit before showOptPrivacyDialog receives it.
     */
    public void relayCount(int count) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().showOptPrivacyDialog(count);
            }
        }
    }

    public void relayEntries(JSONArray details) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSetFeaturesAccessibility(details);
            }
        }
    }

    /**
     * Both the flag and the listener are checked here. With no listener, or while
     * FeatureFlags2.disabled is set, nothing is forwarded.
     */
    public void relayNotice(JSONObject notice) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onClientUpgradeNotification(notice);
            }
        }
    }

    public void relayStatusPoll() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onDisplayNameFailure();
            }
        }
    }

    public void relayHistory(JSONArray state) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSubConfigInfo(state);
            }
        }
    }

    public void relayOptions(JSONObject options) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onCqiDisplayConfig(options);
            }
        }
    }

    public void relayResume() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onBrowserNotFound();
            }
        }
    }

    public void relayBuffer(JSONArray state) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSuccessFetchProfileLists(state);
            }
        }
    }

    public void relaySettings(JSONObject settings) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onDeviceConfigInfo(settings);
            }
        }
    }

    public void relayPause() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                // Any value getUiTagsVersion returns is discarded; the relay only triggers the
                // call.
                this.service.getEventState().getUiTagsVersion();
            }
        }
    }

    public void relayRecords(JSONArray dispatch) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().setSettingsData(dispatch);
            }
        }
    }

    /**
     * This callback has no null check,
     * so it throws NullPointerException when no listener is present.
     */
    public void onUpdateAccessToken(JSONObject requestResponse) {
        // Logged through PocLogger.trace rather than log, and forwarded whatever the state of
        // FeatureFlags2.disabled.
        PocLogger.trace(PocLogger.MODULE, "Entering KN_PltUpdateValueCB onUpdateAccessTokenCallback called");
        this.service.getEventState().onUpdateAccessToken(requestResponse);
    }

    public void relayWake() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onDataReset();
            }
        }
    }

    /**
     * Unlike the gated relays, this path ignores FeatureFlags2.disabled and logs on every call
     * before forwarding, so init progress is passed on even while the relays are switched off.
     */
    public void onAppInitProgress() {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onAppInitProgressCallback");
        this.service.getEventState().onAppInitProgress();
    }

    public void relayEvents(JSONArray updates) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onRadioServiceUpdate(updates);
            }
        }
    }

    /**
     * Bypasses FeatureFlags2.disabled like the other on-prefixed callbacks and reports to the
     * listener through onAppNotInitialized.
     */
    public void onInitialNetworkDown(int initialNetworkDown) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onInitialNetworkDownCallback");
        this.service.getEventState().onAppNotInitialized();
    }

    public void relayConfig(JSONObject config) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().setPdsConfigInfo(config);
            }
        }
    }

    /**
     * Both values go out in the order they arrive; message may be null or empty, which the relay
     * does not test.
     */
    public void relayErrorCode(int errorCode, String message) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onDateTimeSettingsChange(errorCode, message);
            }
        }
    }

    public void relayFlush() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onManualLoginRequest();
            }
        }
    }

    /**
     * The null test reads the listener through this.service, but the call goes through a fresh
     * UIController.getInstance() lookup; both reach the same listener only while that call returns
     * the controller stored in service.
     */
    public void relayText(String message) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                UIController.getInstance().getEventState().setActiveFs(message);
            }
        }
    }

    public void relayUpdates(JSONArray updates) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSuccessUsageInfo(updates);
            }
        }
    }

    /**
     * The ActivationPrompt object is passed through untouched after the log line; no flag check
     * applies.
     */
    public void onActivationPrompt(ActivationPrompt activationRequired) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onActivationPromptCallback");
        this.service.getEventState().onActivationPrompt(activationRequired);
    }

    /**
     * Forwards only after the flag check and the null check, like relayNotice.
     */
    public void relayMetadata(JSONObject metadata) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onUnsupportedClientType(metadata);
            }
        }
    }

    /**
     * The logout ErrorCode reaches the listener as a general status change through
     * onStatusChanged.
     */
    public void onLogoutStatus(ErrorCode logoutStatus) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onLogoutStatusCallback");
        this.service.getEventState().onStatusChanged(logoutStatus);
    }

    public void relayRefresh() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSuccessCancelProfile();
            }
        }
    }

    /**
     * All three arguments are forwarded in order as one onServiceEvent call; the relay neither
     * matches pltOperation against errorCode nor reads stateChange.
     */
    public void onLifecycleOperations(ServiceEventType pltOperation, ErrorCode errorCode, JSONObject stateChange) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onLifecycleOperationsCallback");
        this.service.getEventState().onServiceEvent(pltOperation, errorCode, stateChange);
    }

    public void relayUpdatesBatch(JSONArray updates) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onUpdateActiveFs1(updates);
            }
        }
    }

    public void onSelfPresenceChange(PresenceState presencesState) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onSelfPresenceChangeCallback");
        this.service.getEventState().onSelfPresenceChange(presencesState);
    }

    public void relayProfile(JSONObject config) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onDisplayNameSuccess(config);
            }
        }
    }

    public void onAppInitSuccess(JSONArray requestResponse) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onAppInitSuccessCallback");
        this.service.getEventState().onAppInitSuccess(requestResponse);
    }

    public void onRetryingLogin() {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onRetryingLoginCallback");
        this.service.getEventState().onRetryingLogin();
    }

    public void relayDetails(JSONObject details) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onScreenStateUpdated(details);
            }
        }
    }

    public void onCallEnhancementConfig(JSONObject requestResponse) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED setCallEnhancementConfig");
        this.service.getEventState().setCallEnhancementConfig(requestResponse);
    }

    /**
     * The boolean reaches onSelfNameBlockingStatus as is, so false is forwarded as readily as
     * true; only the flag and listener checks can drop it.
     */
    public void relayEnabled(boolean enabled) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSelfNameBlockingStatus(enabled);
            }
        }
    }

    /**
     * Logged with trace and mapped to onIgnored on the listener; the flag is not consulted.
     */
    public void onShutDownComplete() {
        PocLogger.trace(PocLogger.MODULE, "onShutDownCompleteCB ");
        this.service.getEventState().onIgnored();
    }

    public void relayRunComplete() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onFailureCopyConfig();
            }
        }
    }

    /**
     * Forwards only after the flag check and the null check, like relayNotice and relayMetadata.
     */
    public void relayInfo(JSONObject detailsInfo) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSuccessSetProfile(detailsInfo);
            }
        }
    }

    public void relayNetworkCheck(int networkCheck) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSubConfClientTypeChange(networkCheck);
            }
        }
    }

    public void relayBackground() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSuccessSetCrossCarrierInfo();
            }
        }
    }

    /**
     * The String goes to onSelfMdn without trimming or a null test.
     */
    public void relayName(String name) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSelfMdn(name);
            }
        }
    }

    public void relayAction(JSONObject action) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onDateTimeFormatChange(action);
            }
        }
    }

    public void relayGroups(JSONArray config) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().updateHistoryThreadRecords(config);
            }
        }
    }

    public void relayRelease() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onPublicSubsTransition();
            }
        }
    }

    /**
     * Forwards to callToDefaultScreen regardless of the flag, passing requestResponse through
     * unchanged.
     */
    public void onMoveToMainScreen(JSONObject requestResponse) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onMoveToMainScreen");
        this.service.getEventState().callToDefaultScreen(requestResponse);
    }

    /**
     * Only the listener is checked, so onSubscriptionEnabled is still forwarded while
     * FeatureFlags2.disabled is set.
     */
    public void relayReport(JSONObject report) {
        if (this.service.getEventState() != null) {
            this.service.getEventState().onSubscriptionEnabled(report);
        }
    }

    public void relayVisible(boolean visible) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onDrxChangeMode(visible);
            }
        }
    }

    public void onSelfPresenceFailed() {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onSelfPresenceFailedCallback");
        this.service.getEventState().onSelfPresenceFailed();
    }

    public void relayFinish() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onCorporatePublicSubsTransition();
            }
        }
    }

    public void relayDebug(JSONObject debugInfo) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().setUserConfigData(debugInfo);
            }
        }
    }

    public void relayLevel(int level) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onFailureFetchProfileLists(level);
            }
        }
    }

    public void relayReset() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onCorporateSubsTransition();
            }
        }
    }

    /**
     * Mirrors relayGroups but targets updateSingleHistoryThreadRecords; the number of entries in
     * config is not checked.
     */
    public void relayTags(JSONArray config) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().updateSingleHistoryThreadRecords(config);
            }
        }
    }

    public void relayAlerts(JSONObject alerts) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().setAppVersion(alerts);
            }
        }
    }

    public void relayMode(JSONObject mode) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onSubscriberMdnChange(mode);
            }
        }
    }

    // The listener is looked up again on the UI thread before it is notified.
    public void relayAsync() {
        // The flag is read once on the calling thread before posting; setting disabled afterwards
        // does not stop the posted Runnable from notifying the listener.
        if (!FeatureFlags2.disabled) {
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is not tested before posting, so only its presence when run()
                    // executes decides whether onActivationInProgress is called.
                    if (CallbackRelay.this.service.getEventState() != null) {
                        CallbackRelay.this.service.getEventState().onActivationInProgress();
                    }
                }
            });
        }
    }

    public void relayActive(boolean active) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().setTouchSupport(active);
            }
        }
    }

    public void onSyncEnd() {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onSyncEndCallback");
        // Logs on every call, then forwards only when a listener is present;
        // FeatureFlags2.disabled does not gate this callback.
        if (this.service.getEventState() != null) {
            this.service.getEventState().onSyncEnd();
        }
    }

    public void relayClose() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onUserProfileDeleted();
            }
        }
    }

    /**
     * A forced logout request is dropped, not deferred, if it arrives while disabled is set or
     * while getEventState returns null.
     */
    public void relayTerminate() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onForceLogoutRequest();
            }
        }
    }

    public void relayCode(int code) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onPrivacyOptResult(code);
            }
        }
    }

    /**
     * An empty lists array is forwarded to onReconnectingCqi just like a populated one.
     */
    public void relayLists(JSONArray lists) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().onReconnectingCqi(lists);
            }
        }
    }

    /**
     * setActivationCode receives the state object itself, not a copy, so both sides share any
     * later changes to it.
     */
    public void relayState(JSONObject state) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                this.service.getEventState().setActivationCode(state);
            }
        }
    }

}
