package obfuscated;

import com.kn.jni.KN_APP_STATE;
import com.kn.jni.KN_BEARER_TYPE;
import com.kn.jni.KN_DEV_LOGIN_TYPE;
import com.kn.jni.KN_IP_FAMLY_E;
import com.kn.jni.KN_SHUTDOWN_REASON;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The native engine (CDE) as the app reaches it through ServiceRegistry with
 * InterfaceType.ENUM_CDE_INTERFACE; implemented by CdeLifecycleManager.
 */
public interface CdeInterface extends CdeService, IServiceLifecycle {

    void setMapStatsData(JSONObject mapstatsData);

    String[] getCdeDialPlan();

    JSONObject requestGenericApi(JSONObject jsonData, boolean isNotifyApp);

    void handleEncryptedPayload(JSONObject payload);

    ErrorCode setAppState(KN_APP_STATE state);

    BearerType getBearerType();

    void setGenericApi(JSONObject dataObj);

    JSONObject getIpPreference(KN_BEARER_TYPE bearerType, KN_IP_FAMLY_E kn_ip_famly_e);

    ErrorCode setSelfPresence(PresenceState2 presenceState);

    int getConfigInfo(ConfigInfoType configInfoType);

    ClientType getClientType();

    JSONObject getTalkGroupsConfig();

    void cancelUserProfileSelection();

    ErrorCode continueAppLogin();

    ErrorCode autoLogin();

    SubscriptionState getSubscriptionStatus();

    ErrorCode setDisplayName(String mesdsn);

    JSONObject getEmrgConfig();

    OperationResult getSelfSubscription();

    ErrorCode setWifiOnlyClient();

    ErrorCode appLoginWithFeatureSetCheck();

    void fillPtxConfigInfo(JSONObject jsonObject);

    void trackCallableContactSelected(ActivityEvent activityId, JSONArray data);

    void fillStatusMessageConfig(JSONObject jsonArray);

    void setUserProfile(JSONObject jsonArray);

    void fillAbdgConfigInfo(JSONObject jsonArray);

    ErrorCode setDynamicTonePlayMode(boolean playDynamicTones);

    JSONArray getAllTgScLists();

    int getMaxFavouriteCount(FavouriteType favouriteType);

    void recordActivityTraversal(ActivityEvent activity);

    ErrorCode startDeviceLogin(KN_DEV_LOGIN_TYPE lType, boolean showLoginView);

    String getMapStats();

    void enableCrossCarrierSupport();

    void setSettingInfo(JSONArray jsonArray);

    void subscribeLocation(JSONObject locationSubDataJson);

    String getSelfMobileNumber();

    String getTuSmsAddress();

    JSONObject getSelectedProfile();

    ErrorCode appStop();

    void onNetworkAvailable();

    ErrorCode appInit();

    void updateHeartbeatTimer();

    JSONObject getServerConfig();

    String getEngineBuildVersion();

    ErrorCode authenticateUser();

    ErrorCode shutdown(KN_SHUTDOWN_REASON kn_shutdown_reason);

    boolean isSelfNameBlocking();

    String getKuidPrefix();

    ErrorCode setActivationKey(String activationKey);

    JSONObject getTgscConfig();

    void setEngineObserver(EngineObserver observer);

    JSONObject getCqiConfigInfo();

    void fetchUserProfiles();

    int getState();

    JSONObject getUadConfigInfo();

    DeviceState getDeviceState();

    DeviceLoginType getDeviceLoginType();

}
