package obfuscated;

import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PowerManager;
import android.util.Base64;

import com.sylenor.apis.CCFThirdPartyGenericData;
import com.kn.jni.ClientLCMSInfo;
import com.kn.jni.DenyStatusInfo;
import com.kn.jni.KN_AuthorizedUserList;
import com.kn.jni.KN_CQIResInfo;
import com.kn.jni.KN_CQI_Catagory_e;
import com.kn.jni.KN_GenericString;
import com.kn.jni.KN_MemberIdentity;
import com.kn.jni.KN_OPERATION_TYPE;
import com.kn.jni.KN_PDS_ResultInfo;
import com.kn.jni.KN_SERVER_RESPONSE_CODE;
import com.kn.jni.KN_UserProfile;
import com.kn.jni.KN_UserProfileList;
import com.kn.jni.KN_UserProfile_Array;
import com.kn.jni.SWIGTYPE_p_void;
import com.kn.jni.UpgradeStatusInfo;
import com.kn.jni.cqiInfo;
import com.kn.jni.cqiInfo_Array;
import com.kn.jni.kn_json_status_value;
import com.fenmezo.jni.JNIBridge;
import com.fenmezo.platform.LcmsDeviceSpecificConfiguration;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lifecycle side of the CDE interface. Holds the native-engine callback that turns server
 * responses into engine-state changes, settings updates and observer notifications. The engine
 * state is a plain int, and the codes written here (2, 3, 4, 5, 8, 9, 18, 19, 25, 50) are compared
 * elsewhere as raw numbers.
 */
public class CdeLifecycleManager implements CdeInterface{
    public static CdeLifecycleManager instance;
    public static String logTag = "com.fenmezo.cde.CdeLifecycleManager";
    public static final Uri pocContactsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/poccontacts");
    public static final Uri pocGroupsUri = Uri.parse("content://com.fenmezo.platform.PTTContentProvider/pocgroups");
    public static String cachedName = new String();
    public static long lastUpdateTime = 0L;
    public Handler handler;
    public final VendorCallbackAdapter vendorCallback = new VendorCallbackAdapter(null);
    public final int retryLimit;
    public final int pollIntervalMs;
    public final int waitTimeoutMs;
    public PowerManager.WakeLock wakeLock;
    public HandlerThread handlerThread;
    public final Lock lock;
    public final Condition condition;
    public int engineState;
    public JSONObject mapStatsData;

    /**
     * Receives server responses from the native layer. Every branch reads the observer through
     * getEngineObserver at the moment of use, so a missing observer is checked per branch and not
     * once up front.
     */
    public class Callback extends com.kn.jni.Callback {

        /**
         * Dispatches on operation type and then on response code. In many branches the engine
         * state and the settings are written before the observer null check, so they change even
         * when nobody is listening. Operation types not listed fall to the default branch and
         * return without any effect.
         */
        @Override
        public void KN_OnServerResponseRecievedCB(KN_OPERATION_TYPE errorcode, KN_SERVER_RESPONSE_CODE responseCode, SWIGTYPE_p_void pData){
            PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OnServerResponseRecievedCB: " +
                    "errorcode " + errorcode + "responseCode : "
                    + responseCode + " mEngineObserver is " + getEngineObserver(CdeLifecycleManager.this));
            // Only the client-upgrade branch assigns this, from the deny info's status code. It is
            // passed to onClientUpgradeNotificationReceived and is not read anywhere else.
            int status;
            // Placeholder member URI, reported as "0" when the native layer sends no payload for
            // the member-state operations.
            String memberUri = "0";
            switch (errorcode) {
                case KN_OPTYPE_LOGIN: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "--- KN_OnServerResponseRecievedCB: KN_LOGIN_RESPONSE ---");

                    // Every login response first moves the state to 3. The success,
                    // user-login-success, version-not-supported and feature-not-supported codes
                    // leave it at 3. Every other code overwrites it in its own branch below.
                    setEngineState(CdeLifecycleManager.this, 3);
                    AppContext.getInstance().onLoginResponse();
                    // Connection reset happens before the response code is examined, so it runs
                    // for failed logins as well as successful ones.
                    if (FeatureFlags2.resetConnectionOnLogin)
                        ConnectionManager.getInstance().reset();
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        // With no observer, a successful login returns here. The service state and
                        // the explicit-login flag below are then left unchanged, so they are only
                        // updated when an observer is present.
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        ServiceState2.getInstance().setServiceState(2);
                        CallConfig.getInstance().setExplicitLoginCalled(false);
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                OperationType.ENUM_OPERATION_LOGIN_SUCCESS, ErrorCode.ENUM_SUCCESS);

                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_ROAMING_DISABLED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "-------------- KN_SERV_ROAMING_DISABLED ----------");
                        // State 25 is what the logout-success branch checks to suppress its normal
                        // handling while roaming is disabled.
                        setEngineState(CdeLifecycleManager.this, 25);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(
                                            OperationType.ENUM_CALLBACK_ROAMING_DISABLED, ErrorCode.ENUM_SUCCESS);
                        }
                    }
                    else if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_LOGIN_IN_PROGRESS) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_LOGIN_IN_PROGRESS --------------");
                        // Auto-start is armed before the observer is notified, so the fallback to
                        // contacting the server is retried even without an observer.
                        AppState.getInstance().setAutoStart(true);
                        setEngineState(CdeLifecycleManager.this, 18);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(OperationType.ENUM_OPERATION_FALLBACK_TO_CONTACTING_SERVER, ErrorCode.ENUM_SUCCESS);
                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_LOGIN_AUTH_FAILED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_LOGIN_AUTH_FAILED --------------");
                        setEngineState(CdeLifecycleManager.this, 4);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_CONFIG_URI_UPDATED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_CONFIG_URI_UPDATED --------------");
                        setEngineState(CdeLifecycleManager.this, 4);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(OperationType.ENUM_OPERATION_CONFIG_URI_UPDATED, ErrorCode.ENUM_SUCCESS);
                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_SERVER_FORCED_LOGOUT) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_SERVER_FORCED_LOGOUT --------------");
                        setEngineState(CdeLifecycleManager.this, 19);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(OperationType.ENUM_OPERATION_SERVER_FORCED_LOGOUT, ErrorCode.ENUM_SUCCESS);
                        }
                    }  else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_PARTIAL_SVC_OCCURED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_PARTIAL_SVC_OCCURED --------------");
                        setEngineState(CdeLifecycleManager.this, 18);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(OperationType.ENUM_OPERATION_PARTIAL_SERVICE_OCCURED, ErrorCode.ENUM_SUCCESS);
                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_VERSION_NOT_SUPPORTED) {
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(OperationType.ENUM_OPERATION_LOGIN_FAILED, ErrorCode.ENUM_VERSION_NOT_SUPPORTED);
                        }
                    } else if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SER_USER_LOGIN_SUCCESS) {
                    }
                    else if ( responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_FEATURE_NOT_SUPPORTED ) {
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(OperationType.ENUM_OPERATION_LOGIN_FAILED, ErrorCode.ENUM_SERV_FEATURE_NOT_SUPPORTED);
                        }
                    }
                    else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_DEVICE_NOT_SUPPORTED) {
                        setEngineState(CdeLifecycleManager.this, 8);
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_DEVICE_NOT_SUPPORTED);
                        }
                    } else {
                        // Any unlisted login response code counts as a failure: state 9, and the
                        // location cache is cleared before the observer is told.
                        setEngineState(CdeLifecycleManager.this, 9);
                        LocationInfoHolder.InstanceHolder.getInstance().clearCache();

                        SubscriptionState subscriptionStatus = getSubscriptionStatus();
                        if (subscriptionStatus == SubscriptionState.ENUM_SUBSCRIPTION_CANCELLED
                                && subscriptionStatus == SubscriptionState.ENUM_SUBSCRIPTION_DELETED) {
                            return;
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    OperationType.ENUM_OPERATION_LOGIN_FAILED, ErrorCode.ENUM_FAILURE);
                        }
                    }
                }
                break;
                case KN_OPTYPE_UPDATE_FEATURE_SET: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "---------------------- KN_OPTYPE_UPDATE_FEATURE_SET --------------");
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            // This comparison alone chooses between an app login and the
                            // pending-user-switch / InstaDrx handling below. When neither of those
                            // flags is set in the else branch, the observer gets no status at all.
                            if (AppContext.getInstance().getScale() < AppContext.getInstance().getVolume()) {
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "------------ In KN_OPTYPE_UPDATE_FEATURE_SET------ ");
                                if(!AppState.getInstance().isRegistrationMode()){
                                    // The registration flag is only raised when registration mode
                                    // is off. An existing registration mode is left as it is.
                                    AppState.getInstance().setRegistrationFlag(true);
                                }
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "------------ In KN_OPTYPE_UPDATE_FEATURE_SET ENUM_OPERATION_USER_LOGIN------ "
                                                + ((AppContext.getInstance().getProtocolVersion() >= 8.3) ? true : false));
                                getEngineObserver(CdeLifecycleManager.this)
                                        .onOperationStatus(OperationType.ENUM_OPERATION_APP_LOGIN, ErrorCode.ENUM_SUCCESS);
                            } else {
                                // The pending user switch is consumed here before notifying, so a
                                // repeated feature-set response does not trigger a second login.
                                if (AppState.getInstance().isPendingUserSwitch()) {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                            "------------ In KN_OPTYPE_UPDATE_FEATURE_SET------ ");
                                    AppState.getInstance().setPendingUserSwitch(false);
                                    if (FeatureFlags2.userLoginOnFeatureUpdate) {
                                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                "------------ In KN_OPTYPE_UPDATE_FEATURE_SET ENUM_OPERATION_USER_LOGIN------ ");
                                        getEngineObserver(CdeLifecycleManager.this)
                                                .onOperationStatus(OperationType.ENUM_OPERATION_USER_LOGIN, ErrorCode.ENUM_SUCCESS);
                                    } else {
                                        getEngineObserver(CdeLifecycleManager.this)
                                                .onOperationStatus(OperationType.ENUM_OPERATION_APP_LOGIN, ErrorCode.ENUM_SUCCESS);
                                    }
                                } else if (AppState.getInstance().isInstaDrxPending()) {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                            "------------ In KN_OPTYPE_UPDATE_FEATURE_SET  for InstaDrx featureBit update------ ");
                                    AppState.getInstance().setInstaDrxPending(false);
                                    AppState.getInstance().setDrxEnabledFlag(true);
                                    if (FeatureFlags2.userLoginOnFeatureUpdate) {
                                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                "------------ In KN_OPTYPE_UPDATE_FEATURE_SET ENUM_OPERATION_USER_LOGIN------ ");
                                        getEngineObserver(CdeLifecycleManager.this)
                                                .onOperationStatus(OperationType.ENUM_OPERATION_USER_LOGIN, ErrorCode.ENUM_SUCCESS);
                                    } else {
                                        getEngineObserver(CdeLifecycleManager.this)
                                                .onOperationStatus(OperationType.ENUM_OPERATION_APP_LOGIN, ErrorCode.ENUM_SUCCESS);
                                    }
                                }
                            }
                            // Clears InstaDrx pending on every successful feature-set path that
                            // has an observer, including the app-login path above. A flag left set
                            // is never acted on by a later success.
                            if(AppState.getInstance().isInstaDrxPending()){
                                AppState.getInstance().setInstaDrxPending(false);
                            }
                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_AUTH_FAILED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_AUTH_FAILED going for reactivation--------------");
                        // Auth failure leads to reactivation (state 4). Both pending flags are
                        // dropped so they do not fire after the device is re-activated.
                        setEngineState(CdeLifecycleManager.this, 4);
                        AppState.getInstance().setPendingUserSwitch(false);
                        if(AppState.getInstance().isInstaDrxPending()){
                            AppState.getInstance().setInstaDrxPending(false);
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE, ErrorCode.ENUM_SUCCESS);
                        }
                    } else {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- ENUM_STATE_LOGIN_FAILED --------------");
                        // Any other feature-set response is a login failure (state 9). InstaDrx
                        // pending is cleared here as on every other outcome.
                        setEngineState(CdeLifecycleManager.this, 9);
                        if(AppState.getInstance().isInstaDrxPending()){
                            AppState.getInstance().setInstaDrxPending(false);
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(OperationType.ENUM_OPERATION_LOGIN_FAILED, ErrorCode.ENUM_SUCCESS);
                        }
                    }
                }
                break;
                case KN_OPTYPE_LOGOUT: {
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_LOGOUT_SUCCESS) {
                        // Logout while roaming is disabled keeps state 25 and skips the auto-start
                        // and the app-stop notification. Otherwise state 2 would hide the roaming
                        // condition.
                        if(getEngineState(CdeLifecycleManager.this) == 25 /* ENUM_STATE_ROAMING_DISABLED */) {
                            PocLogger.logVerboseFormat(getLifecycleClassName(),"----------- Roaming Disabled ---------");
                            return;
                        }
                        // State 2 is set before the observer check, so a successful logout is
                        // recorded even with no observer.
                        setEngineState(CdeLifecycleManager.this, 2);
                        if (FeatureFlags2.autoStartEnabled) {
                            // Auto-start is not re-armed while a network recovery is pending. This
                            // avoids starting a second start-up path alongside the recovery.
                            if (!AppState.getInstance().isNetworkRecoveryPending())
                                AppState.getInstance().setAutoStart(true);
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        OperationType.ENUM_OPERATION_APP_STOP, ErrorCode.ENUM_SUCCESS);
                    } else if ( responseCode == KN_SERVER_RESPONSE_CODE.KN_SER_ACCESS_TOKEN_INVALID){
                        // Queued requests are dropped first, so nothing is sent with the invalid
                        // token after this point.
                        RequestQueue.getInstance().clearQueue();
                        NotificationHelper.getInstance().setResumed(false);
                        AlertNotifier alertNotifier = null;
                        if(PocSdk.InstanceHolder.getInstance().getServiceListener() != null){
                            alertNotifier = PocSdk.InstanceHolder.getInstance().getServiceListener();
                            alertNotifier.onContactInfoRequest(UIController.getInstance().getContext());
                        }

                        if(FeatureFlags2.nonIpaAlertsEnabled && alertNotifier != null){
                            alertNotifier.onLoginRefresh(UIController.getInstance().getContext(), false);
                        }
                        JSONObject callbackData1 = new JSONObject();
                        // The static flag is set before the callback listener is invoked below, so
                        // the listener can already observe it.
                        AppState.accessTokenInvalid = true;
                        EventTracker.getInstance().trackEvent(57);
                        try {
                            callbackData1.put("operationType", KN_OPERATION_TYPE.KN_OPTYPE_LOGOUT.swigValue());
                            callbackData1.put("responseCode", KN_SERVER_RESPONSE_CODE.KN_SER_ACCESS_TOKEN_INVALID.swigValue());
                            // The user-less marker is only added when user-less login is enabled
                            // and the ring path is 2. Otherwise the payload carries just the two
                            // codes.
                            if(FeatureFlags2.userlessLoginEnabled){
                                if (CallConfig.getInstance().getSelectedRingPath() == 2) {
                                    callbackData1.put("isExplicitViaUserLess", true);
                                    PocLogger.logVerboseFormat(getLifecycleClassName(), " STATE_LOGOUT_ACCESS_TOKEN_INVALID ?, switch back to implicit login");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_SER_ACCESS_TOKEN_INVALID: ");
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED onServerResponseRecievedCB");
                        // The callback listener is always notified of an invalid token. The
                        // observer and the state change further down depend on the auto-start
                        // flag.
                        UIController.getInstance().getCallbackListener().onServerResponse(callbackData1);
                        LocationInfoHolder.InstanceHolder.getInstance().clearCache();
                        // Without auto-start, the engine state is left as it was and the observer
                        // is not told. Only the listener notification above reports the event.
                        if (FeatureFlags2.autoStartEnabled) {
                            if (getEngineObserver(CdeLifecycleManager.this) == null) {
                                return;
                            }
                            // State 5 and auto-start are set only after the observer check, so
                            // both require an observer.
                            setEngineState(CdeLifecycleManager.this, 5);
                            AppState.getInstance().setAutoStart(true);
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(OperationType.ENUM_OPERATION_APP_STOP, ErrorCode.ENUM_ACCESS_TOKEN_INVALID);
                         }
                    }
                }
                break;
                case KN_OPTYPE_VOICECALL_FLAG:
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS)
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                OperationType.ENUM_OPERATION_VOICECALL_FLAG, ErrorCode.ENUM_SUCCESS);
                    else
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        OperationType.ENUM_OPERATION_VOICECALL_FLAG, ErrorCode.ENUM_FAILURE);
                    break;
                case KN_OPTYPE_ALL_REG_SUCCESS:
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        // All registrations completing sets state 3 and the static success flag.
                        // Other response codes for this operation are ignored.
                        setEngineState(CdeLifecycleManager.this, 3);
                        // Only instance creation matters here. The flag itself is static.
                        AppState.getInstance();
                        AppState.allRegSuccess = true;
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(OperationType.ENUM_OPERATION_ALL_REG_SUCCESS, ErrorCode.ENUM_SUCCESS);
                        }
                    }
                    break;
                case KN_OPTYPE_ADD_CONTACT: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "KN_OnServerResponseRecievedCB: KN_ADD_CONTACT_RESPONSE");
                    // Success is silent. Only failures reach the observer, and the contact result
                    // arrives through other callbacks.
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    } else {
                        if (FeatureFlags2.nonIpaAlertsEnabled) {
                            if (!FeatureFlags2.nonIpaAlertsEnabled) {
                                return;
                            } else {
                                AppState.getInstance().clearNonIpaAlerts();
                            }
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        OperationType.ENUM_OPERATION_ADD_CONTACTS, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_DELETE_CONTACT:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                            "KN_OnServerResponseRecievedCB: KN_DELETE_CONTACT_RESPONSE");
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                    } else {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }

                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                OperationType.ENUM_OPERATION_DELETE_CONTACTS, ErrorCode.ENUM_FAILURE);

                    }
                    break;

                case KN_OPTYPE_RENAME_CONTACT: {
                    // Same pattern for the edit, name, group and member operations below: only a
                    // non-success code is reported, as ENUM_FAILURE.
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                OperationType.ENUM_OPERATION_EDIT_CONTACT, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_UPDATE_SUBSCRIBER_NAME: {
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                OperationType.ENUM_OPERATION_SELF_NAME_UPDATED, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_CREATE_GROUP: {
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(OperationType.ENUM_OPERATION_ADD_GROUP, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_CAMPED_GROUP_UPDATE: {
                    // With the camped-group feature off, both success and failure are only logged,
                    // and the observer hears nothing.
                    if(AppState.campedGroupUpdateEnabled) {
                        if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                            if (getEngineObserver(CdeLifecycleManager.this) == null) {
                                return;
                            }
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    OperationType.ENUM_OPERATION_CAMPED_GROUP_UPDATE, ErrorCode.ENUM_FAILURE);
                        } else {
                            if (getEngineObserver(CdeLifecycleManager.this) == null) {
                                return;
                            }
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    OperationType.ENUM_OPERATION_CAMPED_GROUP_UPDATE, ErrorCode.ENUM_SUCCESS);

                        }
                    }
                    else {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "----------- KN_OPTYPE_CAMPED_GROUP_UPDATE : Feature disabled ---------");
                    }
                }
                break;

                    case KN_OPTYPE_DELETE_GROUP: {
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                OperationType.ENUM_OPERATION_DELETE_GROUP, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_UPDATE_GROUP: {
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                OperationType.ENUM_OPERATION_UPDATE_GROUP, ErrorCode.ENUM_FAILURE);
                    }
                }
                break;
                case KN_OPTYPE_ACTIVATION: {
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_ACT_HTTP_FAILED) {
                        // HTTP failure, SMS failure and unsupported device all set state 8.
                        // Version-not-supported leaves the state untouched.
                        setEngineState(CdeLifecycleManager.this, 8);
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                        ErrorCode.ENUM_FAILURE);
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_ACT_SMS_FAILED) {
                        setEngineState(CdeLifecycleManager.this, 8);
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                        ErrorCode.ENUM_ACTIVATION_SMS_DELIVERY_FAILED);
                    }else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_DEVICE_NOT_SUPPORTED) {
                        setEngineState(CdeLifecycleManager.this, 8);
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                        ErrorCode.ENUM_DEVICE_NOT_SUPPORTED);
                    }else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_VERSION_NOT_SUPPORTED) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        OperationType.ENUM_OPERATION_APP_SERVICE_ACTIVATE,
                                        ErrorCode.ENUM_VERSION_NOT_SUPPORTED);
                    } else if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {

                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "KN_OnServerResponseRecievedCB: KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS");
                        // A fresh call object is installed before activation is announced, so no
                        // call data from before activation remains.
                        CallState.getInstance().setCallObject(new JSONObject());
                        AppContext.getInstance().onActivationSuccess();
                        if(DeviceInfo.isCcForIpv6Enabled()){
                            // The old carrier type must be read before updateCarrierType. The
                            // comparison below is the only way the change is detected.
                            CarrierType oldCarrierType = AppState.getInstance()
                                    .getCarrierType();
                            updateCarrierType();

                            PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_SERV_STATUS_SUCCESS - Previous CarrierType ="
                                    + oldCarrierType + " Current CarrierType ="
                                    + AppState.getInstance().getCarrierType());
                            if (oldCarrierType != AppState.getInstance().getCarrierType()) {
                                // Runs on its own thread so the native callback thread is not
                                // blocked by the network check. Event 34 is raised when a carrier
                                // check is needed and Wi-Fi is up. Otherwise event 29 is raised.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Thread.currentThread().setName("KN_SERV_STATUS_SUCCESSThread");
                                        if (AppState.getInstance().isCarrierCheckNeeded()
                                                && AppContext.getInstance().isWifiUp()) {
                                            JNIBridge.receivedEventString(
                                                    34, "",
                                                    "", -1L);
                                            AppState.getInstance();
                                            // Only inside the Wi-Fi branch: when PTX over the
                                            // default network is enabled but that network is
                                            // inactive, the default network is cleared and a PTT
                                            // release task is scheduled.
                                            if (AppState.ptxOverDefaultNetworkEnabled
                                                    && !AppState.getInstance().defaultNetworkActive) {
                                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                                        "Send PTX over Default Network...");
                                                CallState.getInstance().setDefaultNetwork(null);
                                                APIAgent.getInstance().setPttReleaseTask(true);
                                            }
                                        } else {
                                            JNIBridge.receivedEventString(
                                                    29, "",
                                                    "", -1L);
                                        }
                                    }
                                }).start();

                            }
                        }

                        // The activated flag and state 18 are set before the observer check, so
                        // they persist even when the observer is missing.
                        AppState.subscriberActivated = true;
                        setEngineState(CdeLifecycleManager.this, 18);
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        OperationType.ENUM_CALLBACK_SUBSCRIBER_ACTIVATED, ErrorCode.ENUM_SUCCESS);
                        // Explicit login and external IDM both push the client feature set before
                        // announcing a user login. Otherwise an app login is announced and no
                        // feature set is sent from here.
                        if (AppState.explicitLoginEnabled) {
                            setClientFeatureSet();
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(
                                            OperationType.ENUM_OPERATION_USER_LOGIN, ErrorCode.ENUM_SUCCESS);
                        } else {
                            if (FeatureFlags2.externalIdmEnabled) {
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "called setClientFeatureSet() for External IDM");
                                setClientFeatureSet();
                                getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_USER_LOGIN,
                                        ErrorCode.ENUM_SUCCESS);
                            } else {
                                getEngineObserver(CdeLifecycleManager.this).onOperationStatus(OperationType.ENUM_OPERATION_APP_LOGIN,
                                        ErrorCode.ENUM_SUCCESS);
                            }
                        }
                    }
                }
                break;

                case KN_OPTYPE_UPDATE_SELF_PRESENCE:
                    // The LED controller always gets a status with reqid 0 for a presence update:
                    // result 1 on success, 0 for any other code. Exceptions from that path are
                    // only logged.
                    if (NotificationHelper.ledControllerEnabled) {
                        JSONObject reqStatusJSON;
                        try {
                            reqStatusJSON = new JSONObject();
                            reqStatusJSON.put("reqid", 0);
                            reqStatusJSON.put("result",
                                    responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS ? 1 : 0);
                            LedDisplayController.getInstance().requestStatus(reqStatusJSON);
                        } catch (JSONException | NullPointerException ex) {
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "Exception on reqStatusJSON :" + ex.getMessage());
                        }

                    }
                    // Only a publish failure reaches the observer. Other presence response codes
                    // end after the LED update.
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_PUBLISH_FAILED) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---------------------- KN_SERV_PUBLISH_FAILED --------------");
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(OperationType.ENUM_OPERATION_PUBLISH_FAILURE,
                                        ErrorCode.ENUM_FAILURE);
                    }

                    break;

                case KN_OPTYPE_UPDATE_MEMBER_NAME: {
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this)
                                .onOperationStatus(
                                        OperationType.ENUM_OPERATION_GROUP_MEMBER_NAME_UPDATE,
                                        ErrorCode.ENUM_FAILURE);

                    }
                }
                break;
                case KN_OPTYPE_TRANSPORT: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"Operation type = " + "KN_OPTYPE_TRANSPORT" + ", ResponseCode = " + responseCode);
                    // The PTT rocker intent is reset for every transport response, before the
                    // observer check.
                    APIAgent.getInstance().resetPttRockerIntent();
                    if (getEngineObserver(CdeLifecycleManager.this) == null) {
                        return;
                    }
                    switch (responseCode) {
                        case KN_SERV_TRANSPORT_INPROGRESS: {
                            // In-progress is reported from a new thread so this callback returns
                            // first. The observer is fetched again inside the thread and can be
                            // null by then, even though it was checked above.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),"------Thread Spwan---Rls the CDE thread??");
                                    Thread.currentThread().setName("KN_SERV_TRANSPORT_INPROGRESSThread");
                                    getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                            OperationType.ENUM_OPERATION_TRANSPORT_INPROGRESS, ErrorCode.ENUM_SUCCESS);
                                }
                            }).start();
                        }
                        break;
                        // Success and failure are reported on the callback thread. Both use
                        // ENUM_SUCCESS as the result, and the operation type carries the outcome.
                        case KN_SERV_TRANSPORT_SUCCESS:
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    OperationType.ENUM_OPERATION_TRANSPORT_SUCCESS, ErrorCode.ENUM_SUCCESS);
                            break;
                        case KN_SERV_TRANSPORT_FAILED:
                            getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                    OperationType.ENUM_OPERATION_TRANSPORT_FAILURE, ErrorCode.ENUM_SUCCESS);
                            break;
                    }
                    break;
                }
                case KN_OPTYPE_CREATE_TGSC_LIST:
                case KN_OPTYPE_DELETE_TGSC_LIST:
                case KN_OPTYPE_UPDATE_TGSC_LIST:
                case KN_OPTYPE_ADD_GRP_TGSC_LIST:
                case KN_OPTYPE_DEL_GRP_TGSC_LIST:
                case KN_OPTYPE_UPDATE_GRP_TGSC_LIST:
                case KN_OPTYPE_UPDATE_TGSC_MODE:
                case KN_OPTYPE_UPDATE_TGSC_LIST_NAME: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "Operation type " + errorcode, " ResponseCode = " + responseCode);
                    if (FeatureFlags2.nonIpaAlertsEnabled) {
                        if (!FeatureFlags2.nonIpaAlertsEnabled) {
                            PocLogger.logVerboseFormat(getLifecycleClassName(),
                                    "KN_OnServerResponseRecievedCB():KN_OPTYPE_UPDATE_TGSC_LIST_NAME >> Ignore! Client is CBL lite client.");
                            return;
                        } else {
                            AppState.getInstance().clearNonIpaAlerts();
                        }
                    }
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {

                        // Maps the failing operation to the reason passed to the observer.
                        // UPDATE_TGSC_LIST and UPDATE_GRP_TGSC_LIST both map to "UPDATE".
                        // UPDATE_TGSC_LIST_NAME matches none of these and is reported with an
                        // empty reason.
                        String failureReason = "";
                        if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_CREATE_TGSC_LIST))
                            failureReason = "CREATE";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_ADD_GRP_TGSC_LIST))
                            failureReason = "ADD";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_LIST))
                            failureReason = "UPDATE";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_DEL_GRP_TGSC_LIST))
                            failureReason = "REMOVE";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_GRP_TGSC_LIST))
                            failureReason = "UPDATE";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_DELETE_TGSC_LIST))
                            failureReason = "DELETE";
                        else if (errorcode.equals(KN_OPERATION_TYPE.KN_OPTYPE_UPDATE_TGSC_MODE))
                            failureReason = "TGSC_MODE";

                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onTgscOperationFailed(failureReason);
                    }
                }
                break;

                case KN_OPTYPE_CLIENT_UPGRADE_QUERY:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"Operation type " + errorcode, " ResponseCode = " + responseCode);

                    ClientLCMSInfo lcmsInfo = new ClientLCMSInfo(
                            SWIGTYPE_p_void.getCPtr(pData), false);
                    JSONObject response = new JSONObject();
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"Upgrade Status" + lcmsInfo.getStatus());
                    // Only the notify-upgrade, notify-deny and ok statuses are handled. For any
                    // other status nothing is parsed and the observer is not called.
                    if (lcmsInfo.getStatus() == kn_json_status_value.kn_json_status_notify_upgrd
                            || lcmsInfo.getStatus() == kn_json_status_value.kn_json_status_notify_deny
                            || lcmsInfo.getStatus() == kn_json_status_value.kn_json_status_ok) {
                        UpgradeStatusInfo data = lcmsInfo.getUpgrade_info();
                        DenyStatusInfo data1 = lcmsInfo.getDeny_info();
                        // The status reported to the observer comes from the deny info even when
                        // the overall status is an upgrade notice or ok.
                        status = data1.getStatus_code();
                        try {
                            response.put("statusCode", data1.getStatus_code());
                            response.put("statusText", data1.getStatus_txt());
                            response.put("statusUserNotifyMand",
                                    data1.getUser_notify_mand());
                            response.put("statusStartDate", data1.getStart_date());
                            response.put("statusUrl", data1.getStatus_url());

                            response.put("downloadUrl", data.getDwnld_url());
                            response.put("relNotesUrl", data.getRelnotes_url());
                            response.put("level", data.getLevel());
                            response.put("type", data.getType());
                            response.put("version", data.getVersion());

                            PocLogger.logVerboseFormat(getLifecycleClassName(),"Upgrade Status" + lcmsInfo.getStatus()
                                    + "Data recved from CDE :-" + "Status Code"
                                    + data1.getStatus_code() + "Stauts text"
                                    + data1.getStatus_txt() + "downloadUrl"
                                    + data.getDwnld_url() + "Rel Note url"
                                    + data.getRelnotes_url() + "Level"
                                    + data.getLevel() + "type" + data.getType()
                                    + "version" + data.getVersion()
                                    + "User Notify Mand"
                                    + data1.getUser_notify_mand());
                        } catch (JSONException e2) {
                            e2.printStackTrace();
                            // If the response JSON cannot be built, the handler returns before the
                            // device parameters are parsed and the observer gets nothing.
                            return;
                        }
                        //DeviceSpecificeParameters from LCMS server
                        String stringFromBase = null;
                        try {
                            KN_GenericString Param = new KN_GenericString(SWIGTYPE_p_void.getCPtr(lcmsInfo.getDeviceDetails()),false);
                            // The device details are Base64 text holding JSON. It is unwrapped
                            // through params, then device_details, then dc_parameters. Each level
                            // is turned back into text with String.valueOf and parsed again, so a
                            // level may be either a nested object or a string containing JSON.
                            stringFromBase = new String(Base64.decode(Param.getPbuf(),Base64.DEFAULT));

                            JSONObject deviceJSON = new JSONObject(stringFromBase);
                            Object params_objet = deviceJSON.get("params");
                            stringFromBase = String.valueOf(params_objet);
                            JSONObject jsonobj2 = new JSONObject(stringFromBase);
                            Object deviceSpecific = jsonobj2.get("device_details");
                            stringFromBase = String.valueOf(deviceSpecific);
                            JSONObject jsonobj3 = new JSONObject(stringFromBase);
                            Object osSpecificParams = jsonobj3.get("dc_parameters");
                            stringFromBase = String.valueOf(osSpecificParams);
                            // At this point stringFromBase holds only the dc_parameters value.
                            // That is the text given to the configuration parser and stored as the
                            // LCMS parameters.
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "DevSpecific Parameter from LCMS Server stringFromBase:" + stringFromBase);
                            // The custom configuration is reloaded only after the generic parser
                            // has consumed the new parameters. The received flag is set last, so
                            // it only becomes true when every step above succeeded.
                            LcmsDeviceSpecificConfiguration.getInstance().jsonParserGeneric(stringFromBase);
                            NotificationHelper.getInstance().loadCustomConfig();
                            CallState.getInstance().setLcmsParameters(stringFromBase);
                            CallState.getInstance().setLcmsReceived(true);
                        }
                        catch (Exception e2) {
                            // A failure at any step lands here. stringFromBase then holds the last
                            // level that was reached, or null if decoding failed before any level
                            // was read. That value is what gets exported.
                            try {
                                PocLogger.logVerboseFormat(getLifecycleClassName(), "Not Getting proper LCMS Server respone:" + stringFromBase);
                                LcmsDeviceSpecificConfiguration.getInstance().exportLcmsParameterToCSVAll(stringFromBase);
                                e2.printStackTrace();
                            } catch ( JSONException e ) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        // The observer is notified after the device-parameter handling whether
                        // that handling succeeded or not, unless the export itself threw a
                        // JSONException.
                        if (getEngineObserver(CdeLifecycleManager.this) != null) {
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onClientUpgradeNotificationReceived(
                                            response, status);
                        }

                    }

                    break;

                case KN_OPTYPE_CQI_RESPONSE:
                    if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_CQI_RESULT) {
                        try {
                            // This wrapper does not own the native memory either. The array is
                            // indexed up to remoteCount without a bounds check, so the native
                            // count must match the array.
                            KN_CQIResInfo cqiResInfo = new KN_CQIResInfo(SWIGTYPE_p_void.getCPtr(pData), false);
                            cqiInfo_Array cqiResultParamArray = cqiInfo_Array.frompointer(cqiResInfo.getCqiResultParam());
                            short remoteCount= cqiResInfo.getRemoteCount();
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "-------cqiResInfo count" + remoteCount);
                            JSONArray cqi_data_array = new JSONArray();
                            for(int i = 0; i<remoteCount; i++)
                            {
                                cqiInfo cqiResult = cqiResultParamArray.getitem(i);
                                String MDN = cqiResult.getRequestedMDN();
                                KN_CQI_Catagory_e catagory_e = cqiResult.getCqiCatagory();
                                PocLogger.logVerboseFormat(getLifecycleClassName(),"-------MDN:"+MDN+"catagory_e:"+catagory_e);
                                JSONObject object = new JSONObject();
                                object.put("mdn",MDN);
                                // The category is sent as its ordinal in string form. Reordering
                                // the enum constants changes the values that receivers see.
                                object.put("catagory", ""+catagory_e.ordinal());
                                cqi_data_array.put(object);
                            }
                            if(getEngineObserver(CdeLifecycleManager.this) != null) {
                                getEngineObserver(CdeLifecycleManager.this).onCqiResponseReceived(cqi_data_array);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;

                case KN_OPTYPE_UPDATE_CAMP_SETTINGS: {
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OPTYPE_UPDATE_CAMP_SETTINGS DO nothing");
                    // Only a failed camp-settings update during scan mode is reported. It goes to
                    // the LED controller as reqid 9 with result 0, and scan mode is then switched
                    // off.
                    if(NotificationHelper.ledControllerEnabled && LedDisplayController.getInstance().getScanModeFlag() && responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS){
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OPTYPE_UPDATE_CAMP_SETTINGS Failure ");
                        JSONObject reqStatusJSON;
                        try {
                            reqStatusJSON = new JSONObject();
                            reqStatusJSON.put("reqid", 9);
                            reqStatusJSON.put("result", 0);
                            LedDisplayController.getInstance().requestStatus(reqStatusJSON);
                            LedDisplayController.getInstance().setScanModeFlag(false);
                        } catch (JSONException | NullPointerException ex) {
                            PocLogger.logVerboseFormat(getLifecycleClassName(), "Exception on reqStatusJSON :" + ex.getMessage());
                        }

                    }
                }
                break;

                case KN_OPTYPE_DEV_IDENTIFICATION_RESPONSE: {
                    if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_NOT_FOUND){

                    }
                }
                break;

                case KN_OPTYPE_USER_AUTHENTICATION_RESPONSE: {
                    if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SER_USER_AUTHENTICATION_SUCCESS) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---- KN_SER_USER_AUTHENTICATION_SUCCESS -----" );
                        // Central login paths: external IDM, explicit login, or a command-central
                        // login type. The next step depends on the device state fetched from the
                        // component registry.
                        if (FeatureFlags2.externalIdmEnabled || AppState.explicitLoginEnabled
                                || ((FeatureFlags2.commandCentralEnabled) && (AppState
                                        .getInstance().getLoginType2() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL))) {
                            DeviceState deviceStatus = ((CdeInterface) ComponentRegistry.getInstance()
                                    .getComponent(ComponentType.ENUM_CDE_INTERFACE)).getDeviceState();
                            PocLogger.logVerboseFormat(getLifecycleClassName(),
                                    "KN_SER_USER_AUTHENTICATION_SUCCESS getDeviceState:"
                                            + deviceStatus);
                            // Command-central login goes straight to a user login without checking
                            // the device state.
                            if ((FeatureFlags2.commandCentralEnabled) && (AppState
                                    .getInstance().getLoginType2() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL)) {
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "KN_SER_USER_AUTHENTICATION_SUCCESS Login type: "
                                                + AppState
                                                .getInstance().getLoginType2());
                                setClientFeatureSet();
                                getEngineObserver(CdeLifecycleManager.this)
                                        .onOperationStatus(
                                                OperationType.ENUM_OPERATION_USER_LOGIN,
                                                ErrorCode.ENUM_SUCCESS);
                            } else if (deviceStatus == DeviceState.ENUM_DEV_STATE_NOT_ACTIVATED) {
                                String deviceSerialNo = FeatureFlags2.externalIdmEnabled
                                        ? CCFThirdPartyGenericData.getInstance().getDeviceSerialNo() : "";
                                UIController.getInstance().activateDevice(deviceSerialNo);
                            } else if (deviceStatus == DeviceState.ENUM_DEV_STATE_ACTIVATED) {
                                setClientFeatureSet();
                                getEngineObserver(CdeLifecycleManager.this)
                                        .onOperationStatus(
                                                OperationType.ENUM_OPERATION_USER_LOGIN,
                                                ErrorCode.ENUM_SUCCESS);
                            }
                        } else {
                            // The feature set is skipped only when the login-type check is on,
                            // user-less login and auto-start are both off, the login type is
                            // neither explicit nor implicit, and the subscription is enabled. A
                            // user login is announced in every case.
                            if (FeatureFlags2.loginTypeCheckEnabled) {
                                LoginType logintype = getDeviceLoginType();
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "---- KN_SER_USER_AUTHENTICATION_SUCCESS -----"
                                                + logintype);
                                if (FeatureFlags2.userlessLoginEnabled) {
                                    setClientFeatureSet();
                                } else {
                                    if (FeatureFlags2.autoStartEnabled) {
                                        setClientFeatureSet();
                                    } else {
                                        if (logintype == LoginType.ENUM_DEV_LOGIN_EXPLICIT
                                                || logintype == LoginType.ENUM_DEV_LOGIN_IMPLICIT) {
                                            setClientFeatureSet();
                                        } else if (getSubscriptionStatus() != SubscriptionState.ENUM_SUBSCRIPTION_ENABLED) {
                                            setClientFeatureSet();
                                        }
                                    }
                                }
                            } else {
                                setClientFeatureSet();
                            }
                            getEngineObserver(CdeLifecycleManager.this)
                                    .onOperationStatus(
                                            OperationType.ENUM_OPERATION_USER_LOGIN,
                                            ErrorCode.ENUM_SUCCESS);

                        }
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SER_USER_AUTHENTICATION_FAILED) {
                        // State 9 and the cleared session flag are applied before the observer
                        // check, so both hold even with no observer.
                        setEngineState(CdeLifecycleManager.this, 9);
                        AppState.getInstance().setSessionFlag(false);
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "---- KN_SER_USER_AUTHENTICATION_FAILED -----" );
                        DeviceState deviceStatus = getDeviceState();
                        if (deviceStatus == DeviceState.ENUM_DEV_STATE_CANCELLED
                                && deviceStatus == DeviceState.ENUM_DEV_STATE_DELETED) {
                            return;
                        }
                        if (getEngineObserver(CdeLifecycleManager.this) == null) {
                            return;
                        }
                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                OperationType.ENUM_OPERATION_LOGIN_FAILED,
                                ErrorCode.ENUM_FAILURE);
                    } else if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SER_USER_AUTH_SESSION_EXPIRED){
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"---- KN_SER_USER_AUTH_SESSION_EXPIRED -----");
                        if(AppState.explicitLoginEnabled) {
                            // Explicit login handles session expiry directly on the callback
                            // thread. All other cases use the background thread below.
                            UIController.getInstance().handleSessionExpiry();
                        }else{
                            // The expiry handling runs on a new thread, so state 9 and the token
                            // events are applied asynchronously relative to this callback.
                            new Thread(new Runnable() {
                            @Override
                            public void run() {
                                if (FeatureFlags2.externalIdmEnabled
                                        || (FeatureFlags2.commandCentralEnabled)
                                        && (AppState.getInstance().getLoginType2() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL)) {
                                    setEngineState(CdeLifecycleManager.this, 9);
                                    // Auto-start is re-armed only when the service state is 4, the
                                    // tracker state is 8 or 2, and presence is offline.
                                    if(ServiceState2.getInstance().getServiceState() == 4 &&
                                            ((EventTracker.getInstance().getState() == 8
                                                    || EventTracker.getInstance().getState() == 2)
                                            && AppState.presenceState == PresenceState.ENUM_PRESENCE_OFFLINE )){
                                        PocLogger.logVerboseFormat(getLifecycleClassName(), "Token expired during transition");
                                        AppState.getInstance().setAutoStart(true);
                                    }

                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                            "KN_OnServerResponseRecievedCB() "+
                                                    "KN_SER_USER_AUTH_SESSION_EXPIRED"
                                            +" ====>onAccessTokenInfoCallback()");
                                    PocSdk.InstanceHolder.getInstance()
                                            .onAccessTokenInfoCallback();

                                    // Command-central login requests a new access token. External
                                    // IDM instead reports session expiry and hands off to
                                    // handleSessionExpiry.
                                    if ((FeatureFlags2.commandCentralEnabled) && (AppState
                                            .getInstance().getLoginType2() == LoginType2.ENUM_LOGIN_TYPE_COMMAND_CENTRAL)) {
                                        UIController.getInstance().getEventState()
                                                .onAccessTokenEvent(AccessTokenEvent.ENUM_GET_ACCESS_TOKEN);

                                    }
                                    else {
                                        UIController.getInstance().getEventState()
                                                .onAccessTokenEvent(AccessTokenEvent.ENUM_ACCESS_TOKEN_SESSION_EXPIRED);
                                        UIController.getInstance().handleSessionExpiry();
                                    }
                                } else {
                                    AlertNotifier alertNotifier = null;
                                    if (PocSdk.InstanceHolder.getInstance().getServiceListener() != null) {
                                        alertNotifier = PocSdk.InstanceHolder.getInstance().getServiceListener();
                                        alertNotifier.onAccessTokenExpired(AppContext.getContext());
                                    }
                                    // The token retry count is set to 3 between the token-expired
                                    // and auth-failed notifications.
                                    AppContext.getInstance().setTokenRetryCount(3L);
                                    if (alertNotifier != null) {
                                        alertNotifier.onAuthFailed(AppContext.getContext());
                                    }
                                    JSONObject callbackData2 = new JSONObject();
                                    try {
                                        callbackData2.put("operationType", KN_OPERATION_TYPE.KN_OPTYPE_USER_AUTHENTICATION_RESPONSE.swigValue());
                                        callbackData2.put("responseCode", KN_SERVER_RESPONSE_CODE.KN_SER_USER_AUTH_SESSION_EXPIRED.swigValue());
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED onServerResponseRecievedCB");
                                    UIController.getInstance().getCallbackListener().onServerResponse(callbackData2);
                                    LocationInfoHolder.InstanceHolder.getInstance().clearCache();
                                }
                            }
                        }).start();
                    }
                    }
                }
                break;
                case KN_OPTYPE_UPDATE_TARGET_USER_SERVICE_STATE :
                    if (getEngineObserver(CdeLifecycleManager.this) == null) {
                        return;
                    }
                    // Without a payload the placeholder "0" is reported as the member URI. The
                    // observer still gets the response code.
                    if(pData != null){
                        memberUri = new KN_MemberIdentity(SWIGTYPE_p_void.getCPtr(pData), false).getUri();
                    }
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "---------KN_OPTYPE_UPDATE_TARGET_USER_SERVICE_STATE id = " + memberUri);
                    getEngineObserver(CdeLifecycleManager.this).onSetUserService(responseCode.swigValue(), memberUri);
                    break;
                case KN_OPTYPE_UPDATE_DISCRETE_LISTENING_STATE :
                    if (getEngineObserver(CdeLifecycleManager.this) == null) {
                        return;
                    }
                    if(pData != null){
                        memberUri = new KN_MemberIdentity(SWIGTYPE_p_void.getCPtr(pData), false).getUri();
                    }
                    PocLogger.logVerboseFormat(getLifecycleClassName(), "---------KN_OPTYPE_UPDATE_DISCRETE_LISTENING_STATE id = " + memberUri);
                    getEngineObserver(CdeLifecycleManager.this).onSetDiscreteListening(responseCode.swigValue(), memberUri);
                    break;
                case KN_OPTYPE_EMERGENCY_UPDATE_CALL_RESPONSE:
                    EmergencyState.InstanceHolder.getInstance().onUpdateEmrgCallResult(responseCode.swigValue());
                    break;
                case KN_OPTYPE_PDS :
                    if (getEngineObserver(CdeLifecycleManager.this) == null) {
                        return;
                    }
                    JSONObject pdsObj = null;
                    try{
                        if(pData != null){
                             // With no payload, or when JSON construction fails, the observer
                             // receives a null or partial object. The length field is only present
                             // on success.
                             KN_PDS_ResultInfo pdsResult = new KN_PDS_ResultInfo(SWIGTYPE_p_void.getCPtr(pData), false);
                             pdsObj = new JSONObject();
                             pdsObj.put("searchTxnId", pdsResult.getSearchTxnId());
                             if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS){
                                pdsObj.put("length", pdsResult.getSearchResponseStrLen());
                             }
                        }
                    }catch(JSONException ex){
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "---------KN_OPTYPE_PDS Exception !!! " + ex.getMessage());
                    }
                    getEngineObserver(CdeLifecycleManager.this).onPdsResult(responseCode.swigValue(), pdsObj);
                    break;
                case KN_OPTYPE_SEND_PRIVACY_OPT_STATUS :
                    if (getEngineObserver(CdeLifecycleManager.this) == null) {
                        return;
                    }
                    try{
                        // Privacy mode becomes 1 only on opt-in success. Other codes leave the
                        // stored mode unchanged but are still passed to the observer.
                        if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_PRIV_OPT_IN_STATUS_SUCCESS){
                            AppState.getInstance().setPrivacyMode(1);
                        }
                        getEngineObserver(CdeLifecycleManager.this).onPrivacyOptResult(responseCode.swigValue());
                    }catch(Exception ex){
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "---KN_OPTYPE_SEND_PRIVACY_OPT_STATUS Exception !!! " + ex.getMessage());
                    }
                    break;
                case KN_OPTYPE_CALL_NOTIFICATION :
                    try{
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "KN_OnServerResponseRecievedCB: KN_SERV_PTT_GROUP_CALL_REJECTED");
                        if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_PTT_GROUP_CALL_REJECTED){
                            if (PocSdk.InstanceHolder.getInstance().getServiceListener() != null) {
                                PocSdk.InstanceHolder.getInstance().getServiceListener().onCallRejected(AppContext.getContext(), true);
                            }
                        }

                    }catch(Exception ex){
                        PocLogger.logVerboseFormat(getLifecycleClassName(), "---------KN_SERV_PTT_GROUP_CALL_REJECTED Exception !!! " + ex.getMessage());
                    }
                    break;
                case KN_OPTYPE_USER_PROFILE_FETCH_REQUEST:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_USER_PROFILE_FETCH_REQUEST");
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "Returned KN_OPTYPE_USER_PROFILE_FETCH_REQUEST");

                    // A successful single-profile fetch is not handled here. Only errors are
                    // forwarded.
                    if (responseCode != KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag," Returned KN_OPTYPE_USER_PROFILE_FETCH_REQUEST->errorCode"+responseCode.swigValue());
                        onProfileFetchError(CdeLifecycleManager.this, responseCode.swigValue());
                    }
                    break;
                case KN_OPTYPE_USER_PROFILE_LIST_FETCH_REQUEST:
                    try {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "KN_OPTYPE_USER_PROFILE_LIST_FETCH_REQUEST");
                        // State 50 is set before the response is checked, so it applies on
                        // failure, on a missing payload and on exceptions as well.
                        setEngineState(CdeLifecycleManager.this, 50);
                        if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                            if (pData != null) {
                                EventTracker.getInstance().trackEvent(50);
                                KN_UserProfileList userProfileList = new KN_UserProfileList(
                                        SWIGTYPE_p_void.getCPtr(pData), false);
                                long numberOfProfiles = userProfileList
                                        .getNumberOfProfiles();
                                PocLogger.logVerboseFormat(getLifecycleClassName(),
                                        "number of profiles : " + numberOfProfiles);
                                PocLogger.logSignal(PocLogger.cpltTag, getLifecycleClassName(), PocLogger.cdePltTag, "number of profiles" + numberOfProfiles);
                                KN_UserProfile_Array userProfiles = KN_UserProfile_Array
                                        .frompointer(userProfileList.getUserProfiles());
                                JSONArray profiles = new JSONArray();
                                // The loop trusts the native profile count, cast to int, and reads
                                // items without a bounds check. The array order becomes the JSON
                                // index order.
                                for (int profileCount = 0; profileCount < (int) numberOfProfiles; profileCount++) {
                                    JSONObject profile = new JSONObject();
                                    KN_UserProfile currProfile = userProfiles
                                            .getitem(profileCount);
                                    String profileName = currProfile.getProfileName();
                                    profile.put("profileName", profileName);
                                    // Any nonzero native value counts as true for both flags.
                                    profile.put("isDefault",
                                            currProfile.getIsDefault() == 0 ? false
                                                    : true);
                                    profile.put("isSelected",
                                            currProfile.getIsSelected() == 0 ? false
                                                    : true);
                                    PocLogger.logVerboseFormat(getLifecycleClassName(),
                                            "profile details, name : " + profileName);
                                    profiles.put(profileCount,profile);
                                }
                                // The profile list is stored before the store is notified, so the
                                // receiver can read it from settings.
                                AppState.getInstance().setUserProfileList(profiles);
                                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "Returned KN_OPTYPE_USER_PROFILE_FETCH_REQUEST");
                                UIController.getInstance().getAuthorizedUserStore().onUserProfilesReceived(profiles);
                            }
                        } else {
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag," Returned KN_OPTYPE_USER_PROFILE_FETCH_REQUEST->errorCode"+responseCode.swigValue());
                            onProfileListFetchError(CdeLifecycleManager.this, responseCode.swigValue());
                        }
                    } catch (Exception e) {
                        PocLogger.logVerboseFormat(getLifecycleClassName(),
                                "KN_OPTYPE_USER_PROFILE_FETCH_REQUEST Exception:"+e.getMessage());
                    }
                    break;
                case KN_OPTYPE_LOCATION_SUBSCRIPTION_REQUEST :
                    try{
                        if(getEngineObserver(CdeLifecycleManager.this) != null){
                            if(pData != null){
                                    if(responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS){
                                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                                OperationType.ENUM_OPERATION_LOCATION_SUBSCRIPTION_REQUEST, ErrorCode.ENUM_SUCCESS);
                                    }else{
                                        getEngineObserver(CdeLifecycleManager.this).onOperationStatus(
                                                OperationType.ENUM_OPERATION_LOCATION_SUBSCRIPTION_REQUEST, ErrorCode.ENUM_FAILURE);
                                    }
                            }
                        }
                    }catch(Exception e){
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_LOCATION_SUBSCRIPTION_REQUEST: Exception...");
                        e.printStackTrace();
                    }
                    break;
                case KN_OPTYPE_AUTORIZED_USERS_FETCH_REQUEST:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_AUTORIZED_USERS_FETCH_REQUEST");
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"Response Code "+responseCode);
                    try {
                        if (responseCode == KN_SERVER_RESPONSE_CODE.KN_SERV_STATUS_SUCCESS) {
                            // A success with no payload is silently ignored, and neither callback
                            // on the authorized-user store fires.
                            if (pData != null) {
                                KN_AuthorizedUserList authorizedUserList = new KN_AuthorizedUserList(
                                        SWIGTYPE_p_void.getCPtr(pData), false);
                                long tempNumberOfAuthUsers = authorizedUserList.getNumberOfAuthorizedUsers();
                                int numberOfAuthUsers = (int) tempNumberOfAuthUsers;
                                PocLogger.logVerboseFormat(getLifecycleClassName(), "number of authorized users : " + numberOfAuthUsers);
                                String[] users = authorizedUserList.getAuthorizedUsers();
                                JSONArray authorizedUsers = new JSONArray();
                                // Iterates the returned array's length. The native count above is
                                // only logged.
                                for (int authorizedUserCount = 0; authorizedUserCount < users.length; authorizedUserCount++) {
                                    JSONObject authorizedUser = new JSONObject();
                                    String currentAuthorizedUser = users[authorizedUserCount];
                                    authorizedUser.put("teluri", String.valueOf(currentAuthorizedUser));
                                    authorizedUsers.put(authorizedUser);
                                }
                                PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginCdeTag, PocLogger.cdePltTag, "Returned KN_OPTYPE_AUTORIZED_USERS_FETCH_REQUEST");
                                UIController.getInstance().getAuthorizedUserStore().onAuthorizedUsersReceived(authorizedUsers);
                            }
                        } else {
                            PocLogger.logVerboseFormat(getLifecycleClassName(),"Response Code value"+ responseCode.swigValue());
                            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.errTag, PocLogger.cdePltTag, "Response Code value"+responseCode.swigValue());
                            UIController.getInstance().getAuthorizedUserStore().onAuthorizedUsersFetchFailed(responseCode.swigValue());
                        }
                    } catch (Exception exp){
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"Exception in KN_OPTYPE_AUTORIZED_USERS_FETCH_REQUEST : "+exp.getMessage());
                    exp.printStackTrace();
                    }
                    break;
                case KN_OPTYPE_MAP_CONFIG_INFO_FETCH_REQUEST:
                    PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_MAP_CONFIG_INFO_FETCH_REQUEST");
                    JSONArray mapData = null;
                    JSONObject statusObj = null;
                    try {
                        mapData = new JSONArray();
                        statusObj = new JSONObject();
                        statusObj.put("opType", "MAP_CONFIG_INFO_FETCH");
                        statusObj.put("errorCode", responseCode.swigValue());
                        mapData.put(statusObj);
                        // The configuration result carries the actual response code. Execution
                        // then continues into the token case.
                        UIController.getInstance().getSettingsHandler().onMapInfoReceived(mapData);
                    }catch(JSONException ex){
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_MAP_CONFIG_INFO_FETCH_REQUEST Exception:"+ex.getMessage());
                    }
                    // no break: the map token status below is reported as well
                case KN_OPTYPE_MAP_TOKEN_FETCH_REQUEST:
                    // The token status always reports the map-service-fetch-failed code, whatever
                    // the response code was. The configuration case above therefore produces two
                    // reports.
                    JSONObject statusObj1 = new JSONObject();
                    JSONArray mapData1 = new JSONArray();
                    try {
                        statusObj1.put("opType", "MAP_TOKEN_FETCH");
                        statusObj1.put("errorCode", KN_SERVER_RESPONSE_CODE.KN_SERV_MAP_SERVICE_INFO_FETCH_FAILED.swigValue());
                        mapData1.put(statusObj1);
                    }
                    catch (JSONException ex){
                        PocLogger.logVerboseFormat(getLifecycleClassName(),"KN_OPTYPE_MAP_TOKEN_FETCH_REQUEST Exception:"+ex.getMessage());
                    }
                    UIController.getInstance().getSettingsHandler().onMapInfoReceived(mapData1);
                    break;
                // Unlisted operation types are ignored without logging.
                default:
                    return;
            }

        }

    }


}
