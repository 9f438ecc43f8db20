/*
 * Singleton facade that answers the API declared by CdeApiBase. Most calls are first logged
 * through PocLogger.logSignal and then forwarded to the LifecyclePlugin held in the static
 * appCore. appCore is assigned only in the constructor, so every method that uses it needs an
 * instance to exist first, normally made through getInstance. A few calls skip appCore.
 * sendToCdeInterface and setSelfPresence look up the CDE interface in ServiceRegistry,
 * explicitLogin writes to SettingsManager2, callAppInit goes to UIController, exitApp goes to
 * AppInitManager and then APIAgent, and notifyEventString goes straight to JNIBridge.
 */
package obfuscated;

import com.fenmezo.jni.JNIBridge;

import org.json.JSONArray;
import org.json.JSONObject;

public class CdeApiFacade extends CdeApiBase {

    /**
     * Created lazily by getInstance. Because it is public and non-final, a value assigned here
     * directly is what getInstance then returns.
     */
    public static CdeApiFacade instance;
    /**
     * Static and shared by all instances. Each construction reassigns it from
     * LifecyclePlugin.Instance.getInstance(), so it stays null until the first constructor has
     * run.
     */
    public static LifecyclePlugin appCore;

    /**
     * The flag is passed unchanged to CdeApiBase; getInstance always passes true.
     */
    public CdeApiFacade(boolean cdeInterfaceFlag) {
        super(cdeInterfaceFlag);
        appCore = LifecyclePlugin.Instance.getInstance();
    }

    /**
     * Synchronized, so concurrent first calls through this method create a single instance; later
     * calls return the cached one.
     */
    public static synchronized CdeApiFacade getInstance() {
        if (null == instance) {
            instance = new CdeApiFacade(true);
        }
        return instance;
    }

    @Override
    public int[] getMaxContactsCount() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getMaxContactsCount");
        return appCore.getMaxContactCounts();
    }

    @Override
    public String getSelfName() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getSelfName");
        return appCore.getDisplayName();
    }

    @Override
    public int getSelfPresence() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getSelfPresence");
        return appCore.getPresenceStateValue();
    }

    @Override
    public void getSubscriptionType() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getSubscriptionType");
        // The method returns nothing; it only triggers appCore.syncPresenceState, so any result
        // has to reach the caller by another path.
        appCore.syncPresenceState();
    }

    @Override
    public void handleStopStartSync(boolean flag) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED handleStopStartSync");
        appCore.syncDataEvent(flag);
    }

    @Override
    public void initializeApp() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED initializeApp");
        appCore.notifyBackground();
    }

    @Override
    public boolean isValidCallNumber(String number) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isValidCallNumber");
        // Decided by appCore.isDialable, a different check from the one isValidLength uses below.
        return appCore.isDialable(number);
    }

    @Override
    public boolean isValidLength(String number) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED isValidLength");
        // Decided by appCore.isValidPhoneNumber, not by isDialable.
        return appCore.isValidPhoneNumber(number);
    }

    /**
     * Bypasses appCore and routes through the CDE interface from ServiceRegistry; the cast
     * fails if that slot holds another type.
     */
    @Override
    public void sendToCdeInterface(JSONObject usageTimeBase) {
        // Looked up on every call rather than cached, so it reflects whatever ServiceRegistry
        // holds at that moment; if the lookup returns null, the next line throws
        // NullPointerException.
        CdeInterface mgr = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
        mgr.subscribeLocation(usageTimeBase);
    }

    @Override
    public void setAppUiVersion(String version) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setAppUIVersion");
        // The version string is stored through appCore.setAccountId.
        appCore.setAccountId(version);
    }

    @Override
    public void setClientFeatureSet() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setClientFeatureSet");
        appCore.setClientFeatureSet();
    }

    @Override
    public void setConsumeTouchEvent(boolean flag) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setConsumeTouchEvent");
        appCore.consumeTouchEvent(flag);
    }

    @Override
    public void setEulaVersion(String version) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setEulaVersion");
        appCore.setEulaVersion(version);
    }

    @Override
    public void setPrivacyOptStatus(int pd) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setPrivacyOptStatus");
        appCore.setPrivacyOptStatus(pd);
    }

    @Override
    public boolean updateDomainName(String val) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED updateDomainName");
        return appCore.saveNewDomain(val);
    }

    @Override
    public void updatePresenceNotification(int status) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED updatePresenceNotification");
        // The status integer is passed to setTheme exactly as given; no range check is made here.
        appCore.setTheme(status);
    }

    @Override
    public void activateService() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED activateService");
        appCore.activateService();
    }

    @Override
    public void appExit() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED appExit");
        // appExit only posts a refresh message; the shutdown path that closes activities is
        // exitApp below.
        appCore.postRefreshMessage();
    }

    /** The page's exit: as AppInitManager.exitApp(false), the service stops, the notification is cleared and the app closes. */
    public void exitApp() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED exitApp");
        // The AppInitManager exit runs before the activities are closed; the order of these two
        // lines sets the order of the two steps.
        AppInitManager.getInstance().exitApp(false);
        APIAgent.getInstance().closeActivities();
    }

    @Override
    public void appStop(int status) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED appStop");
        // The status given to appStop becomes the argument of resetShutdownCode.
        appCore.resetShutdownCode(status);
    }

    @Override
    public void clearSavedActiveFs() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED clearSavedActiveFS");
        // Clearing the saved state is done by appCore.onAttach.
        appCore.onAttach();
    }

    @Override
    public void clientShowUpgradeDialog(JSONObject descriptor) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED clientShowUpgradeDailog");
        // The whole descriptor object is passed on for appCore.handleStatusCode to read.
        appCore.handleStatusCode(descriptor);
    }

    @Override
    public JSONArray domInitialized() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED domInitialized");
        // The array comes from appCore.getInitData and is returned to the caller unchanged.
        return appCore.getInitData();
    }

    @Override
    public String getFormattedPhoneNumber(String modifiedNumber) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getFormattedPhoneNumber");
        // The number is converted by appCore.toCallUri.
        return appCore.toCallUri(modifiedNumber);
    }

    /**
     * Unlike the methods above, this one and the four forwarders further down do not log. The
     * result is appCore.isSessionActive, which isWebAppInitialized also reports.
     */
    @Override
    public boolean isInitialized() {
        return appCore.isSessionActive();
    }

    @Override
    public void handleEvent(Callback2 event) {
        // The Callback2 event is stored as the plugin's presence controller.
        appCore.setPresenceController(event);
    }

    @Override
    public void flushQueue() {
        appCore.keepScreenOnWithLockscreen();
    }

    @Override
    public void notifyEventString(String eventName, String eventString, int appFriendlyId) {
        // Bypasses appCore and goes to native code with a fixed first argument of 0x28; the name,
        // string and id pass through unchanged.
        JNIBridge.receivedEventString(0x28, eventName, eventString, appFriendlyId);

    }

    @Override
    public void refreshState() {
        // refreshState, stopService, releaseResources and resetSession each forward to one appCore
        // method with a different name: stopCalls, resumeSession, checkActivationMode and
        // handleLoginState.
        appCore.stopCalls();
    }

    @Override
    public void stopService() {
        appCore.resumeSession();
    }

    @Override
    public void releaseResources() {
        appCore.checkActivationMode();
    }

    @Override
    public void resetSession() {
        appCore.handleLoginState();
    }

    // Plugin actions of LifeCyclePlugin that CdeApiBase does not declare; each forwards to the
    // LifecyclePlugin method doing the job.

    public void setUserProfile(JSONObject profile) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setUserProfile");
        // The profile object is passed to appCore.dispatchJson.
        appCore.dispatchJson(profile);
    }

    public void fetchUserProfiles() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED fetchUserProfiles");
        appCore.fetchUserProfiles();
    }

    public void cancelUserProfileSelection() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED cancelUserProfileSelection");
        // Cancelling the selection is done by appCore.stopCde.
        appCore.stopCde();
    }

    public JSONObject getProfileInfo() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED getProfileInfo");
        // Returns appCore's user info object as it comes back.
        return appCore.getUserInfo();
    }

    public void saveUser(JSONObject data) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED saveUser");
        appCore.saveUser(data);
    }

    public void userLogin() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED userLogin");
        // Login is started through appCore.loginFlowCheck.
        appCore.loginFlowCheck();
    }

    public boolean stopApp(JSONObject savedConfig) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED stopApp");
        // The boolean from appCore.handleStopApp is returned unchanged.
        return appCore.handleStopApp(savedConfig);
    }

    public void reloginApp() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED reloginApp");
        appCore.refreshSession();
    }

    public void validateActivationCode(String activationCode) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED validateActivationCode");
        // The code is passed on as the key to activateWithKey; this class does no validation of
        // it.
        appCore.activateWithKey(activationCode);
    }

    public ErrorCode setSelfPresence(PresenceState2 presenceState) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED setSelfPresence");
        // Like sendToCdeInterface, this casts the registry entry to CdeInterface. The ErrorCode
        // the interface returns is handed back unchanged.
        CdeInterface cde = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
        return cde.setSelfPresence(presenceState);
    }

    public void explicitLogin(boolean isExplicitLink) {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED explicitLogin");
        // Only records the flag in SettingsManager2; no login is started from this method.
        SettingsManager2.getInstance().setExplicitLinkCalled(isExplicitLink);
    }

    // Calls of the app service (PTTApplicationService, AppInitManager) under their own names.

    public boolean isWebAppInitialized() {
        // Returns the same value as isInitialized, through whichever override of it applies.
        return isInitialized();
    }

    /** Initialises the engine (UIController.initApp); initializeApp only announces the page's start. */
    public void callAppInit() {
        // Not logged.
        UIController.getInstance().initApp();
    }

    /**
     * Network down at start: the login state is shown instead of the engine's UI, as
     * AppInitManager does on the same path (UIController.handleLoginState through resetSession).
     */
    public void loadFakeUi() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED loadFakeUi");
        // Goes through this object's resetSession, which forwards to appCore.handleLoginState
        // without logging anything of its own.
        resetSession();
    }

    /**
     * The notification icon shown when the service stops on Android 4.3: the offline presence
     * notification (API 18 variant) through the service listener.
     */
    public void showFakeNotification() {
        PocLogger.logSignal(PocLogger.cextlibTag, PocLogger.pluginExtlibTag, PocLogger.extlibPltTag, "CALLED showFakeNotification");
        EngineListener listener = appCore.getServiceListener();
        // If the service listener is absent, no notification is shown and the method returns
        // without error.
        if (listener != null) {
            // Takes its context from PlatformApiDelegator rather than from a stored field, and
            // passes the offline presence state with false as the last argument.
            listener.showPresenceNotification(PlatformApiDelegator.getContext(), PresenceState.ENUM_PRESENCE_OFFLINE, false);
        }
    }
}
