package obfuscated;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Forwards each callback to the listener returned by UIController's getEventState(). Most relay
 * methods do nothing while FeatureFlags2.disabled is set or when no listener is present; the on...
 * methods and a few relays skip one or both checks.
 */
public class CallbackRelay {
    /**
     * Set lazily by getInstance(); the constructor stays public, so other instances can still be
     * created beside this one.
     */
    public static CallbackRelay instance;
    /**
     * Captured once at construction. Every later call reads the listener through this reference,
     * except relayText, which looks up UIController.getInstance() again.
     */
    public UIController service = null;

    public CallbackRelay() {
        this.service = UIController.getInstance();
    }

    /**
     * The check and assignment are not synchronized, so two threads calling this at the same time
     * can each construct an instance; the last assignment is the one kept.
     */
    public static CallbackRelay getInstance() {
        if (instance == null) {
            instance = new CallbackRelay();
        }
        return instance;
    }

    /**
     * Pattern shared by the relay methods below: the flag is tested first, then the listener. The
     * result is cast to EventListener2, so a listener of another type throws ClassCastException
     * instead of being skipped.
     */
    public void relayStart() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayStart();
            }
        }
    }

    public void relayPriority(int priority) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayPriority(priority);
            }
        }
    }

    public void relayBatch(JSONArray status) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayBatch(status);
            }
        }
    }

    public void relayResult(JSONObject element) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayResult(element);
            }
        }
    }

    public void relayStatusCode(int statusCode) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayStatusCode(statusCode);
            }
        }
    }

    public void relaySnapshots(JSONArray settings) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relaySnapshots(settings);
            }
        }
    }

    public void relayDispatch(JSONObject element) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayDispatch(element);
            }
        }
    }

    public void relayStop() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayStop();
            }
        }
    }

    public void relayIndex(int index) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayIndex(index);
            }
        }
    }

    public void relayQueue(JSONArray actions) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayQueue(actions);
            }
        }
    }

    public void relayMessage(JSONObject message) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayMessage(message);
            }
        }
    }

    public void relayCancel() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayCancel();
            }
        }
    }

    public void relayCount(int count) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayCount(count);
            }
        }
    }

    public void relayEntries(JSONArray details) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayEntries(details);
            }
        }
    }

    /**
     * Neither the flag nor the listener is checked here. With no listener this throws
     * NullPointerException, and it still forwards while FeatureFlags2.disabled is set.
     */
    public void relayNotice(JSONObject notice) {
        ((EventListener2) this.service.getEventState()).relayNotice(notice);
    }

    public void relayStatusPoll() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayStatusPoll();
            }
        }
    }

    public void relayHistory(JSONArray state) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayHistory(state);
            }
        }
    }

    public void relayOptions(JSONObject options) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayOptions(options);
            }
        }
    }

    public void relayResume() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayResume();
            }
        }
    }

    public void relayBuffer(JSONArray state) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayBuffer(state);
            }
        }
    }

    public void relaySettings(JSONObject settings) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relaySettings(settings);
            }
        }
    }

    public void relayPause() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayPause();
            }
        }
    }

    public void relayRecords(JSONArray dispatch) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayRecords(dispatch);
            }
        }
    }

    /**
     * Only the on... callbacks reach the listener without a cast, and this one has no null check,
     * so it throws NullPointerException when no listener is present.
     */
    public void onUpdateAccessToken(JSONObject requestResponse) {
        PocLogger.trace(PocLogger.MODULE, "Entering KN_PltUpdateValueCB onUpdateAccessTokenCallback called");
        // Calls the listener whether or not FeatureFlags2.disabled is set.
        this.service.getEventState().onUpdateAccessToken(requestResponse);
    }

    public void relayWake() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayWake();
            }
        }
    }

    /**
     * No null check, so this throws NullPointerException when no listener is present. Unlike the
     * relays, it ignores FeatureFlags2.disabled.
     */
    public void onAppInitProgress() {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onAppInitProgressCallback");
        this.service.getEventState().onAppInitProgress();
    }

    public void relayEvents(JSONArray updates) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayEvents(updates);
            }
        }
    }

    /**
     * The int argument is only named here and is never passed on; the listener method takes no
     * arguments.
     */
    public void onInitialNetworkDown(int initialNetworkDown) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onInitialNetworkDownCallback");
        this.service.getEventState().onInitialNetworkDown();
    }

    public void relayConfig(JSONObject config) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayConfig(config);
            }
        }
    }

    public void relayErrorCode(int errorCode, String message) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayErrorCode(errorCode, message);
            }
        }
    }

    public void relayFlush() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayFlush();
            }
        }
    }

    /**
     * The null check reads this.service, but the call goes through UIController.getInstance(). If
     * that returns a different controller, the checked listener and the one called can differ.
     */
    public void relayText(String message) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) UIController.getInstance().getEventState()).relayText(message);
            }
        }
    }

    public void relayUpdates(JSONArray updates) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayUpdates(updates);
            }
        }
    }

    /**
     * Logs first and then forwards. There is no null check, so a missing listener throws after the
     * log line is written.
     */
    public void onActivationPrompt(ActivationType activationRequired) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onActivationPromptCallback");
        this.service.getEventState().onActivationPrompt(activationRequired);
    }

    /**
     * Forwards with no flag check and no null check, like relayNotice.
     */
    public void relayMetadata(JSONObject metadata) {
        ((EventListener2) this.service.getEventState()).relayMetadata(metadata);
    }

    /**
     * Forwarded without any null or flag check.
     */
    public void onLogoutStatus(ErrorCode logoutStatus) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onLogoutStatusCallback");
        this.service.getEventState().onLogoutStatus(logoutStatus);
    }

    public void relayRefresh() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayRefresh();
            }
        }
    }

    /**
     * All three arguments are passed on as received; nothing here inspects the operation or the
     * error code.
     */
    public void onLifecycleOperations(ServiceEventType pltOperation, ErrorCode errorCode, JSONObject stateChange) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onLifecycleOperationsCallback");
        this.service.getEventState().onLifecycleOperations(pltOperation, errorCode, stateChange);
    }

    public void relayUpdatesBatch(JSONArray updates) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayUpdatesBatch(updates);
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
                ((EventListener2) this.service.getEventState()).relayProfile(config);
            }
        }
    }

    /**
     * The response array goes to the listener without a null check on the listener.
     */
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
                ((EventListener2) this.service.getEventState()).relayDetails(details);
            }
        }
    }

    /**
     * Uses the same unguarded forwarding as the other on... callbacks.
     */
    public void onCallEnhancementConfig(JSONObject requestResponse) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED setCallEnhancementConfig");
        this.service.getEventState().onCallEnhancementConfig(requestResponse);
    }

    public void relayEnabled(boolean enabled) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayEnabled(enabled);
            }
        }
    }

    /**
     * Logs through PocLogger.trace rather than PocLogger.log, like onUpdateAccessToken. There is
     * no null check.
     */
    public void onShutDownComplete() {
        PocLogger.trace(PocLogger.MODULE, "onShutDownCompleteCB ");
        this.service.getEventState().onShutDownComplete();
    }

    public void relayRunComplete() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayRunComplete();
            }
        }
    }

    /**
     * Forwards with no flag check and no null check, like relayNotice and relayMetadata.
     */
    public void relayInfo(JSONObject detailsInfo) {
        ((EventListener2) this.service.getEventState()).relayInfo(detailsInfo);
    }

    public void relayNetworkCheck(int networkCheck) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayNetworkCheck(networkCheck);
            }
        }
    }

    public void relayBackground() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayBackground();
            }
        }
    }

    public void relayName(String name) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayName(name);
            }
        }
    }

    public void relayAction(JSONObject action) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayAction(action);
            }
        }
    }

    public void relayGroups(JSONArray config) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayGroups(config);
            }
        }
    }

    public void relayRelease() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayRelease();
            }
        }
    }

    /**
     * Forwarded without any null check on the listener.
     */
    public void onMoveToMainScreen(JSONObject requestResponse) {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onMoveToMainScreen");
        this.service.getEventState().onMoveToMainScreen(requestResponse);
    }

    /**
     * Only the listener is checked here; FeatureFlags2.disabled is not tested, so this still
     * forwards while the flag is set.
     */
    public void relayReport(JSONObject report) {
        if (this.service.getEventState() != null) {
            ((EventListener2) this.service.getEventState()).relayReport(report);
        }
    }

    public void relayVisible(boolean visible) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayVisible(visible);
            }
        }
    }

    /**
     * Forwarded without any null check on the listener.
     */
    public void onSelfPresenceFailed() {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onSelfPresenceFailedCallback");
        this.service.getEventState().onSelfPresenceFailed();
    }

    public void relayFinish() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayFinish();
            }
        }
    }

    public void relayDebug(JSONObject debugInfo) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayDebug(debugInfo);
            }
        }
    }

    public void relayLevel(int level) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayLevel(level);
            }
        }
    }

    public void relayReset() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayReset();
            }
        }
    }

    public void relayTags(JSONArray config) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayTags(config);
            }
        }
    }

    public void relayAlerts(JSONObject alerts) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayAlerts(alerts);
            }
        }
    }

    public void relayMode(JSONObject mode) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayMode(mode);
            }
        }
    }

    // The listener is looked up again on the UI thread before it is notified.
    public void relayAsync() {
        if (!FeatureFlags2.disabled) {
            // Delivery is deferred to the UI thread, so this returns before the listener sees the
            // event.
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    // The listener is read again inside the task, so a listener that is cleared
                    // before the task runs is skipped and no exception is thrown.
                    if (CallbackRelay.this.service.getEventState() != null) {
                        ((EventListener2) CallbackRelay.this.service.getEventState()).relayAsync();
                    }
                }
            });
        }
    }

    public void relayActive(boolean active) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayActive(active);
            }
        }
    }

    /**
     * This is the only on... callback that checks for a missing listener. It still ignores
     * FeatureFlags2.disabled.
     */
    public void onSyncEnd() {
        PocLogger.log(PocLogger.MODULE, PocLogger.LEVEL, PocLogger.CATEGORY, "RECEIVED onSyncEndCallback");
        if (this.service.getEventState() != null) {
            this.service.getEventState().onSyncEnd();
        }
    }

    public void relayClose() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayClose();
            }
        }
    }

    public void relayTerminate() {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayTerminate();
            }
        }
    }

    public void relayCode(int code) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayCode(code);
            }
        }
    }

    public void relayLists(JSONArray lists) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayLists(lists);
            }
        }
    }

    public void relayState(JSONObject state) {
        if (!FeatureFlags2.disabled) {
            if (this.service.getEventState() != null) {
                ((EventListener2) this.service.getEventState()).relayState(state);
            }
        }
    }

}
