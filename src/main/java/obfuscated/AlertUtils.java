/*
 * Holds process-wide state that other code reads through static getters: the current call data,
 * the current emergency session, the owning service and a list of notification tags and ids. The
 * call and session getters read these fields directly, so setCallData and setCallSession must run
 * before them. Notification bookkeeping takes two steps: setNotificationIdAndTag appends a holder,
 * and cancelNotifications later cancels every recorded one. Plugin-facing methods look up
 * LifecyclePlugin's callback on each call and do nothing when it is absent. Many of the remaining
 * getters return fixed keys, ids, actions and codes.
 */
package obfuscated;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.ContactsContract;
import android.text.BidiFormatter;
import android.util.Pair;
import android.view.SurfaceView;

import androidx.core.app.NotificationCompat;

import com.fenmezo.platform.MotoLexPTTDevices;
import com.fenmezo.ui.receivers.WiredHeadsetplugReciever;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;

/**
 * Static accessor layer over device checks, presence mapping, call data and notification
 * bookkeeping. Most methods forward to one other call, so each return value is whatever that call
 * returns, and most are named after that call.
 */
public class AlertUtils {
    /**
     * Records each tag and id pair passed to setNotificationIdAndTag so that cancelNotifications
     * can cancel them together. Vector synchronizes each single add or read. Nothing in this class
     * removes entries, so the list only grows through this class.
     */
    public static final Vector<NotificationHolder> notificationHolders;
    /**
     * Fetched once, in the static block, when the class is first loaded. This class never
     * refreshes it afterwards.
     */
    public static CdeLifecycleManager defaultHelper;
    /**
     * Read by the session getters and assigned through setCallSession. It is null until assigned,
     * and only getCancelReason copes with that case.
     */
    public static EmergencyAlert callSession;
    /**
     * Read by getCallType, getCallDirection and getCallNumber. It must hold a non-null value
     * before those run, or they throw NullPointerException.
     */
    public static CallData currentCallData;
    /**
     * Set once by setPackageName from the application's package name.
     */
    public static String packageName;
    /**
     * Stored by setService. This class keeps the reference and never reads it back.
     */
    public static Service service;
    /**
     * No method in this class assigns it. getCallListener returns whatever has been stored there,
     * or null.
     */
    public static UpgradeEventSource callListener;

    static {
        AlertUtils.defaultHelper = CdeLifecycleManager.getInstance();
        notificationHolders = new Vector<NotificationHolder>();
    }

    /**
     * Forwards the state to the plugin callback. The call is silently dropped when FeatureFlags2.W
     * is true or no callback is registered.
     */
    public static void setPresence(final PresenceState state) {
        if (FeatureFlags2.W) {
            return;
        }
        if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
            LifecyclePlugin.Instance.getInstance().getPluginCallback().setPresenceState(state);
        }
    }

    /**
     * The value -1 means no session is stored. Otherwise the result is the session's own cancel
     * reason.
     */
    public static int getCancelReason() {
        int state = -1;
        if (getCallSession() != null) {
            state = getCallSession().getCancelReason();
        }
        return state;
    }

    /**
     * Initialises AppState only while the phone is not idle. When it is idle, this call does
     * nothing.
     */
    public static void startCallService(Context context) {
        if (!ServiceState2.getInstance().isIdle()) {
            final AppState instance = AppState.getInstance();
            instance.init(context);
        }
    }

    /**
     * The log line is written even when the observer is null; only the unregister step is skipped
     * then.
     */
    public static void unregisterContentObserver(Context context, ContentObserver contentObserver) {
        PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "---- unRegisterContentObserver()--- ");
        if (null != contentObserver) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
        }
    }

    public static boolean isBatteryOptimisationSupported() {
        return DeviceSpecificConfiguration.isBatteryOptimisationSupported();
    }

    public static boolean shouldAcquireOrReleaseFloorOnHookPress(final long n) {
        return DeviceSpecificConfiguration.shouldAcquireOrReleaseFloorOnHookPress(n);
    }

    /**
     * Each landing page maps to a localized string key. ENUM_LANDINGPAGE_CONTACT and any unlisted
     * value both yield str_contacts. A null argument throws NullPointerException at the switch, as
     * every Java switch on an enum does.
     */
    public static String getLandingPageTitle(final LandingPage landingPageType) {
        String s = "";
        switch (landingPageType) {
            case ENUM_LANDINGPAGE_HISTORY: {
                s = AppState.getInstance().getString("str_history");
                break;
            }
            case ENUM_LANDINGPAGE_CONTACT: {
                s = AppState.getInstance().getString("str_contacts");
                break;
            }
            case ENUM_LANDINGPAGE_GROUP: {
                s = AppState.getInstance().getString("str_groups");
                break;
            }
            case ENUM_LANDINGPAGE_FAV_CNT: {
                s = AppState.getInstance().getString("str_fav_contacts");
                break;
            }
            case ENUM_LANDINGPAGE_FAV_GRP: {
                s = AppState.getInstance().getString("str_fav_groups");
                break;
            }
            default: {
                s = AppState.getInstance().getString("str_contacts");
                break;
            }
        }
        return s;
    }

    /**
     * Reads currentCallData with no null check, as getCallDirection and getCallNumber also do, so
     * all three throw until setCallData stores a value.
     */
    public static CallType getCallType() {
        return AlertUtils.currentCallData.getCallType();
    }

    public static CallDirection getCallDirection() {
        return AlertUtils.currentCallData.getCallDirection();
    }

    public static boolean isCameraSupported(final Context context) {
        return DeviceSpecificConfiguration.isCameraSupported(context);
    }

    public static int getDelayForCaptureVideo() {
        return DeviceSpecificConfiguration.getDelayForCaptureVideo();
    }

    public static boolean isVanGoghSQ80xToronto() {
        return DeviceSpecificConfiguration.isVanGoghSQ80xToronto();
    }

    /**
     * The cast throws ClassCastException if the registry holds an object of another type under
     * ENUM_CDE_INTERFACE.
     */
    public static CdeInterface getCdeInterface() {
        return (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
    }

    public static String getCallNumber() {
        return AlertUtils.currentCallData.getCallNumber();
    }

    public static boolean isRg760Device() {
        return DeviceSpecificConfiguration.isRg760Device();
    }

    public static boolean isNotSq80xOrToronto() {
        return DeviceSpecificConfiguration.isNotSq80xOrToronto();
    }

    /**
     * Returns the flag_activity extra paired with the notification text. The extra is -1 when it
     * is missing or the intent is null. The text starts as str_open_ptt and is replaced only when
     * callData is present and its direction or type matches one of the branches below.
     */
    public static Pair<Integer, String> buildNotificationInfo(final Intent intent) {
        CallData callAudioInfo = null;
        int n = -1;
        if (intent != null) {
            n = intent.getIntExtra("flag_activity", -1);
            // The callData extra must be a serialized CallData, or the cast throws
            // ClassCastException.
            callAudioInfo = (CallData) intent.getSerializableExtra("callData");
        }
        String s = AppState.getInstance().getString("str_open_ptt");
        if (callAudioInfo != null) {
            final CallDirection callDirection = callAudioInfo.getCallDirection();
            // Example: a received ENUM_PRIVATE_VIDEO_CALL from number 555 gives
            // str_noti_incomingvcall filled with ":" plus the wrapped 555, with no space after the
            // colon. The incoming and outgoing call texts below use ": " instead.
            if (callDirection == CallDirection.ENUM_RECEIVED && (callAudioInfo.getCallType() == CallType.ENUM__GROUP_VIDEO_CALL || callAudioInfo.getCallType() == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL || callAudioInfo.getCallType() == CallType.ENUM_PRIVATE_VIDEO_CALL)) {
                // unicodeWrap marks the number's text direction so it displays correctly inside
                // right-to-left text.
                s = AppState.getInstance().getString("str_noti_incomingvcall", ":" + BidiFormatter.getInstance().unicodeWrap(callAudioInfo.getCallNumber()));
            } else if (callDirection == CallDirection.ENUM_RECEIVED) {
                s = AppState.getInstance().getString("str_noti_incomingcall", ": " + BidiFormatter.getInstance().unicodeWrap(callAudioInfo.getCallNumber()));
            } else if (callDirection == CallDirection.ENUM_DIALLED) {
                s = AppState.getInstance().getString("str_noti_outgoingcall", ": " + BidiFormatter.getInstance().unicodeWrap(callAudioInfo.getCallNumber()));
            } else if (callAudioInfo.getCallType() == CallType.ENUM_INVALID_CALL_TYPE && callDirection == CallDirection.ENUM_FIRST_LAUNCH) {
                s = AppState.getInstance().getString("str_open_ptt");
            }
        }
        return new Pair<Integer, String>(n, s);
    }

    public static boolean isSingleEventDevice() {
        return DeviceSpecificConfiguration.isSingleEventDevice();
    }

    /**
     * Maps three alert types to the presence notification type of the same name. Any other type,
     * including null, returns null, so callers must check the result.
     */
    public static PresenceNotification.Type toAlertType(final AlertType alertType) {
        PresenceNotification.Type type;
        if (alertType == AlertType.ENUM_INSTANT_PERSONAL_ALERT) {
            type = PresenceNotification.Type.ENUM_INSTANT_PERSONAL_ALERT;
        } else if (alertType == AlertType.ENUM_CALL_ALERT_TYPE_MISSED) {
            type = PresenceNotification.Type.ENUM_CALL_ALERT_TYPE_MISSED;
        } else if (alertType == AlertType.ENUM_MISSED_CALL_ALERT) {
            type = PresenceNotification.Type.ENUM_MISSED_CALL_ALERT;
        } else {
            type = null;
        }
        return type;
    }

    public static boolean isSq80xFamily() {
        return DeviceSpecificConfiguration.isSq80xFamily();
    }

    public static boolean isUv350OrUr5Device() {
        return DeviceSpecificConfiguration.isUv350OrUr5Device();
    }

    public static boolean isEnhanceAudioSupported() {
        return AudioLoudnessManager.InstanceHolder.getInstance().isEnhanceAudioSupported();
    }

    public static boolean isEulaUpdateSupported() {
        return DeviceSpecificConfiguration.isEulaUpdateSupported();
    }

    public static boolean isAndroidOOrAbove() {
        return DeviceSpecificConfiguration.isAndroidOOrAbove();
    }

    public static boolean isTablet() {
        return DeviceSpecificConfiguration.isTablet();
    }

    /**
     * Queues the lookup on AsyncTask's shared serial executor and returns at once. The geolocation
     * interface is fetched inside the task, so any failure there happens on the worker thread and
     * never reaches the caller.
     */
    public static void requestLocation() {
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                ((GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE)).requestLocation();
            }
        });
    }

    public static boolean isFdsToBeDisabledForCarrier() {
        return DeviceSpecificConfiguration.isFdsToBeDisabledForCarrier();
    }

    public static boolean isXpOrRgLiteDevice() {
        return DeviceSpecificConfiguration.isXpOrRgLiteDevice();
    }

    public static boolean isForceDataSupportToBeDisabled() {
        return DeviceSpecificConfiguration.isForceDataSupportToBeDisabled();
    }

    /**
     * parsePresence throws IllegalArgumentException when presenceType is not an exact constant
     * name, and NullPointerException when it is null. The cast throws ClassCastException when the
     * object is not a PresenceNotification.
     */
    public static Notification buildNotification(final Object presenceNotification, final NotificationCompat.Builder headsUpNotificationBuilder, final String presenceType) {
        return ((PresenceNotification) presenceNotification).buildNotification(headsUpNotificationBuilder, parsePresence(presenceType));
    }

    public static boolean isGreenKeyCallSupportedDevice() {
        return DeviceSpecificConfiguration.isGreenKeyCallSupportedDevice();
    }

    public static String getModel() {
        return DeviceSpecificConfiguration.getModel();
    }

    public static boolean isNotVanGoghSQ80xToronto() {
        return DeviceSpecificConfiguration.isNotVanGoghSQ80xToronto();
    }

    public static boolean isMp4FileSupported() {
        return DeviceSpecificConfiguration.isMp4FileSupported();
    }

    public static boolean isOptionalFeatureEnabled() {
        return DeviceSpecificConfiguration.isOptionalFeatureEnabled();
    }

    public static boolean isOnKeyDownUpCallRequired() {
        return DeviceSpecificConfiguration.isOnKeyDownUpCallRequired();
    }

    public static boolean isRadioActive() {
        return getMotoLexDevices().isRadioActive();
    }

    public static boolean isTouchScreenSupported() {
        return DeviceSpecificConfiguration.isTouchScreenSupported();
    }

    public static boolean isVanGoghOrSq80x() {
        return DeviceSpecificConfiguration.isVanGoghOrSq80x();
    }

    public static boolean isUseInetApnForMcpttUser() {
        return DeviceSpecificConfiguration.isUseInetApnForMcpttUser();
    }

    /**
     * isValidNumber and isValidPhoneNumber forward to two different DialStrings checks:
     * dialability and phone-number validity.
     */
    public static boolean isValidNumber(final String number) {
        return DialStrings.isDialable(number);
    }

    public static int getPersonalAlertCount() {
        return PoCAlertQueue.getInstance().getPersonalAlertCount();
    }

    public static boolean isValidPhoneNumber(final String number) {
        return DialStrings.isValidPhoneNumber(number);
    }

    public static String maskNameFields(final ArrayList<String> list) {
        return JsonSanitizer.maskNameFields(list);
    }

    public static int getMinValue() {
        return 1;
    }

    public static boolean isLexL11Device() {
        return DeviceSpecificConfiguration.isLexL11Device();
    }

    public static long getVideoCallId() {
        return VideoCallHandler.getInstance().getCallId();
    }

    public static void setPackageName(final String name) {
        packageName = name;
    }

    public static boolean isSq80xTorontoVanGogh() {
        return DeviceSpecificConfiguration.isSq80xTorontoVanGogh();
    }

    public static int getMaxValue() {
        return 3;
    }

    public static boolean isUv350OrFivePoleDevice() {
        return DeviceSpecificConfiguration.isUv350OrFivePoleDevice();
    }

    /**
     * Returns the shared reference itself, so a caller sees the same object that the call getters
     * read.
     */
    public static CallData getCallData() {
        return AlertUtils.currentCallData;
    }

    /**
     * Replaces the data read by getCallType, getCallDirection and getCallNumber. Passing null
     * makes those getters throw again.
     */
    public static void setCallData(final CallData currentCallData) {
        AlertUtils.currentCallData = currentCallData;
    }

    public static boolean isPttKeyIntentOnlyDevice() {
        return DeviceSpecificConfiguration.isPttKeyIntentOnlyDevice();
    }

    public static Notification buildNotificationWithBuilder(final Object presenceNotification, final Notification.Builder builder, final String presenceType) {
        return ((PresenceNotification) presenceNotification).buildNotificationWithBuilder(builder, parsePresence(presenceType));
    }

    /**
     * Replaces the session read by the session getters. Passing null makes every session getter
     * except getCancelReason throw.
     */
    public static void setCallSession(final EmergencyAlert callSession) {
        AlertUtils.callSession = callSession;
    }

    public static EmergencyAlert getCallSession() {
        return AlertUtils.callSession;
    }

    /**
     * This and the other session getters dereference callSession with no null check, unlike
     * getCancelReason.
     */
    public static int getEmergencyType() {
        return getCallSession().getEmergencyType();
    }

    public static boolean isTransientGroupRequired() {
        return DeviceSpecificConfiguration.isTransientGroupRequired();
    }

    public static boolean isVideoCallReady() {
        return VideoCallHandler.getInstance().isReady();
    }

    public static int getNetworkDownRestartState() {
        return 18;
    }

    public static boolean isTorontoSq80xVanGogh() {
        return DeviceSpecificConfiguration.isTorontoSq80xVanGogh();
    }

    public static boolean isClearAndroidImageFile() {
        return DeviceSpecificConfiguration.isClearAndroidImageFile();
    }

    public static boolean isExtendedCapabilityEnabled() {
        return DeviceSpecificConfiguration.isExtendedCapabilityEnabled();
    }

    public static boolean isOneTouchCameraKey(final int keyCode) {
        return DeviceSpecificConfiguration.isOneTouchCameraKey(keyCode);
    }

    public static int getProtocolLimit() {
        return 18;
    }

    /**
     * Reads the static flag directly at the moment of the call; no snapshot is kept.
     */
    public static boolean isEmrgState() {
        return EmrgCallsManager.emrgState;
    }

    /**
     * Produces the enum's toString text.
     */
    public static String presenceToString(final PresenceNotification.Type type) {
        return type.toString();
    }

    /**
     * Enum.valueOf accepts only a constant's exact, case-sensitive name and throws
     * IllegalArgumentException for anything else.
     */
    public static PresenceNotification.Type parsePresence(final String presenceType) {
        return PresenceNotification.Type.valueOf(presenceType);
    }

    public static int getStatusCodeOk() {
        return 1001;
    }

    public static String getAuthPackage() {
        return "com.fenmezo.ptt.auth_example";
    }

    /**
     * Chooses the vector pending type when the model name contains any of four substrings. Three
     * of them equal the values of featureVectorIcons, featureVectorPresence and
     * featureVectorStatusBar. Every other model gets the plain pending type. getModel is called
     * once for each test, up to four times.
     */
    public static PresenceNotification.Type getPendingPresence() {
        PresenceNotification.Type type;
        if (!DeviceSpecificConfiguration.getModel().contains("E4610") && !DeviceSpecificConfiguration.getModel().contains("E4810") && !DeviceSpecificConfiguration.getModel().contains("E4811") && !DeviceSpecificConfiguration.getModel().contains("E4620")) {
            type = PresenceNotification.Type.ENUM_PRESENCE_PENDING;
        } else {
            type = PresenceNotification.Type.ENUM_PRESENCE_PENDING_VECTOR;
        }
        return type;
    }

    public static int getStreamLevel() {
        return VideoCallHandler.getInstance().getStreamLevel();
    }

    public static int getProtocolVersion() {
        return 43;
    }

    public static String resolveUserName(final String memberUri) {
        return ContactsManager2.getInstance().getContactName(memberUri);
    }

    /**
     * DND and available map to their own types. Every other state maps to offline. The vector
     * variant is chosen when DeviceSpecificConfiguration.isSelfPresenceDndVector() returns true.
     */
    public static PresenceNotification.Type getPresenceForState(final PresenceState presenceState) {
        PresenceNotification.Type type;
        // A null state throws NullPointerException at this switch. getPresenceVectorType gives the
        // same mapping but sends null to the offline branch.
        switch (presenceState) {
            case ENUM_PRESENCE_DND: {
                if (DeviceSpecificConfiguration.isSelfPresenceDndVector()) {
                    type = PresenceNotification.Type.ENUM_PRESENCE_DND_VECTOR;
                } else {
                    type = PresenceNotification.Type.ENUM_PRESENCE_DND;
                }
                break;
            }
            case ENUM_PRESENCE_AVAILABLE: {
                if (DeviceSpecificConfiguration.isSelfPresenceDndVector()) {
                    type = PresenceNotification.Type.ENUM_PRESENCE_AVAILABLE_VECTOR;
                } else {
                    type = PresenceNotification.Type.ENUM_PRESENCE_AVAILABLE;
                }
                break;
            }
            default: {
                if (DeviceSpecificConfiguration.isSelfPresenceDndVector()) {
                    type = PresenceNotification.Type.ENUM_PRESENCE_OFFLINE_VECTOR;
                } else {
                    type = PresenceNotification.Type.ENUM_PRESENCE_OFFLINE;
                }
                break;
            }
        }
        return type;
    }

    public static String getDisplayName() {
        return getCallSession().getDisplayName();
    }

    /**
     * Takes the type directly instead of a name, so no parse failure is possible; only the cast
     * can throw.
     */
    public static Notification buildNotification(final Object presenceNotification, final NotificationCompat.Builder headsUpNotificationBuilder, final PresenceNotification.Type type) {
        return ((PresenceNotification) presenceNotification).buildNotification(headsUpNotificationBuilder, type);
    }

    public static PresenceNotification.Type getAlertAbd() {
        return PresenceNotification.Type.ENUM_ALERT_TYPE_ABD;
    }

    public static int getAlertCount(final AlertType alertType) {
        return PoCAlertQueue.getInstance().getAlertCount(alertType);
    }

    /**
     * releaseEndpoint calls this method, so both release the same ConnectionManager.
     */
    public static void releaseResources() {
        ConnectionManager.getInstance().release();
    }

    public static int getTargetType() {
        return getCallSession().getTargetType();
    }

    public static PresenceNotification.Type getAlertEmergency() {
        return PresenceNotification.Type.ENUM_ALERT_TYPE_EMERGENCY;
    }

    public static PresenceNotification.Type getPtxMessageType() {
        return PresenceNotification.Type.ENUM_PTX_MSG;
    }

    public static boolean isNotVanGoghOrSq80x() {
        return DeviceSpecificConfiguration.isNotVanGoghOrSq80x();
    }

    /**
     * Guarded exactly as setPresence is; when skipped, the history is left as it is.
     */
    public static void clearHistoryList() {
        if (FeatureFlags2.W) {
            return;
        }
        if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
            LifecyclePlugin.Instance.getInstance().getPluginCallback().clearHistoryList();
        }
    }

    public static boolean isTaskOnCreate() {
        return DeviceSpecificConfiguration.isTaskOnCreate();
    }

    /**
     * Uses == comparisons, so a null state reaches the offline types without throwing. Example:
     * ENUM_PRESENCE_DND with isSelfPresenceDndVector true returns ENUM_PRESENCE_DND_VECTOR.
     */
    public static PresenceNotification.Type getPresenceVectorType(final PresenceState presenceState) {
        PresenceNotification.Type type;
        if (presenceState == PresenceState.ENUM_PRESENCE_DND) {
            if (DeviceSpecificConfiguration.isSelfPresenceDndVector()) {
                type = PresenceNotification.Type.ENUM_PRESENCE_DND_VECTOR;
            } else {
                type = PresenceNotification.Type.ENUM_PRESENCE_DND;
            }
        } else if (presenceState == PresenceState.ENUM_PRESENCE_AVAILABLE) {
            if (DeviceSpecificConfiguration.isSelfPresenceDndVector()) {
                type = PresenceNotification.Type.ENUM_PRESENCE_AVAILABLE_VECTOR;
            } else {
                type = PresenceNotification.Type.ENUM_PRESENCE_AVAILABLE;
            }
        } else if (DeviceSpecificConfiguration.isSelfPresenceDndVector()) {
            type = PresenceNotification.Type.ENUM_PRESENCE_OFFLINE_VECTOR;
        } else {
            type = PresenceNotification.Type.ENUM_PRESENCE_OFFLINE;
        }
        return type;
    }

    public static boolean isSq80xOrVanGogh() {
        return DeviceSpecificConfiguration.isSq80xOrVanGogh();
    }

    /**
     * Returns the plain offline type whatever isSelfPresenceDndVector says, unlike the offline
     * branch of getPresenceForState.
     */
    public static PresenceNotification.Type getOfflinePresence() {
        return PresenceNotification.Type.ENUM_PRESENCE_OFFLINE;
    }

    public static WiredHeadsetState getWiredHeadsetConnectedState() {
        return WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED;
    }

    public static boolean isSelfPresenceDndVector() {
        return DeviceSpecificConfiguration.isSelfPresenceDndVector();
    }

    public static int getRetryCount() {
        return 1000;
    }

    public static PresenceNotification.Type getAlertSms() {
        return PresenceNotification.Type.ENUM_ALERT_TYPE_SMS;
    }

    public static PresenceNotification.Type getAlertGeofence() {
        return PresenceNotification.Type.ENUM_ALERT_TYPE_GEOFENCE;
    }

    public static boolean isLargeAudioDevice() {
        return DeviceSpecificConfiguration.isLargeAudioDevice();
    }

    public static boolean isSq80xOrToronto() {
        return DeviceSpecificConfiguration.isSq80xOrToronto();
    }

    public static boolean isAvatarUsingContentResolver() {
        return DeviceSpecificConfiguration.isAvatarUsingContentResolver();
    }

    /**
     * Performs the same check as isExtendedCapabilityEnabled; both forward to
     * DeviceSpecificConfiguration.isExtendedCapabilityEnabled.
     */
    public static boolean isExtendedFeatureSupported() {
        return DeviceSpecificConfiguration.isExtendedCapabilityEnabled();
    }

    public static MotoLexPTTDevices getMotoLexDevices() {
        return MotoLexPTTDevices.getInstance();
    }

    public static boolean isTabletDevice(final Context context) {
        return DeviceSpecificConfiguration.isTabletDevice(context);
    }

    public static boolean isPicFromCameraSupported() {
        return DeviceSpecificConfiguration.isPicFromCameraSupported();
    }

    /**
     * Returns the shared Vector itself, so a holder added by any caller is later cancelled by
     * cancelNotifications.
     */
    public static Vector<NotificationHolder> getNotificationHolders() {
        return AlertUtils.notificationHolders;
    }

    /**
     * Returns the session's id string. getVideoCallId is separate and reads a long from
     * VideoCallHandler instead.
     */
    public static String getCallId() {
        return getCallSession().getSessionId();
    }

    /**
     * Each call returns a new callback. onComplete logs, then calls registerObserver on the app
     * listener, which getAppListener returns without any null check here.
     */
    public static CompletionCallback createSyncObserver() {
        return new CompletionCallback() {
            @Override
            public void onComplete() {
                PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "---- NativeSyncContentObserver : within registerForContentObserver()--- ");
                LifecyclePlugin.Instance.getInstance().getAppListener().registerObserver();
            }
        };
    }

    /**
     * On sync completion, startCallService runs first, so AppState is initialised (when not idle)
     * before the app listener receives onContactsSynced. The callback keeps the captured context
     * for as long as it is held.
     */
    public static ContactSyncCallback createContactSyncCallback(final Context context) {
        return new ContactSyncCallback() {
            @Override
            public void onSyncDone() {
                AlertUtils.startCallService(context);
                LifecyclePlugin.Instance.getInstance().getAppListener().onContactsSynced();
            }
        };
    }

    /**
     * Appends a new holder on every call, with no duplicate check. Two calls with the same tag and
     * id record two entries, and cancelNotifications then cancels that notification twice.
     */
    public static void setNotificationIdAndTag(final String tag, final int id) {
        PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "setNotificationIDAndTag ===== " + tag + " notificationId : " + id);
        final NotificationHolder notificationHolder = new NotificationHolder();
        notificationHolder.setTag(tag);
        notificationHolder.setId(id);
        getNotificationHolders().add(notificationHolder);
    }

    /**
     * Each call returns a new observer. Every non-null headset state becomes a broadcast whose
     * extra holds the state's toString text. A null state sends no broadcast.
     */
    public static EarPieceStateObserver createEarpieceObserver() {
        return new EarPieceStateObserver() {
            @Override
            public void onStateChanged(final WiredHeadsetState wiredHeadsetState) {
                PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "----- IEarPieceSateObserver:onReceive() >>  state: " + wiredHeadsetState);
                if (null != wiredHeadsetState) {
                    final Intent intent = new Intent("com.fenmezo.ui.action.wired_accessary_state_changed");
                    intent.putExtra("com.fenmezo.ui.extra.wired_accessary_state_key", wiredHeadsetState.toString());
                    BroadcastUtils.sendBroadcast(DroidApiManager.getContext(), intent);
                }
            }
        };
    }

    /**
     * Installs the observer as the listener of the receiver singleton. unregisterEarpieceObserver
     * removes it again.
     */
    public static void registerEarpieceObserver(final EarPieceStateObserver earPieceStateObserver) {
        WiredHeadsetplugReciever.getInstance().setListener(earPieceStateObserver);
    }

    /**
     * Registers nothing itself. It builds the contacts URI with a "#" segment appended without
     * encoding, starts a new HandlerThread, and returns a Handler on that thread's looper. Every
     * call starts another thread, and nothing here quits it, so stopping its looper is left to the
     * caller.
     */
    public static Pair<Handler, Uri> registerContactsObserver() {
        final Uri build = ContactsContract.Contacts.CONTENT_URI.buildUpon().appendEncodedPath("#").build();
        PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "Register listening for native contacts changes. [" + build + "]");
        final HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        return new Pair<Handler, Uri>(new Handler(handlerThread.getLooper()), build);
    }

    public static void initSettings(final Context context) {
        ImageColorDb.setAppContext(context);
    }

    public static String getProfileMimeType() {
        return "vnd.android.cursor.item/com.fenmezo.ptt.profile";
    }

    public static String getImagePath(final String contactId) {
        return NativeContactsReader.getInstance().getImagePath(contactId);
    }

    public static String getAccountName() {
        return AccountConstants.accountName;
    }

    /**
     * Only the size log is inside the try. An exception from cancel within the loop propagates to
     * the caller. Holders stay in the list after cancelling, so a later call cancels them again.
     */
    public static void cancelNotifications(final NotificationManager notificationManager) {
        try {
            PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "getVectorNotificationCountHolders().size() ===== " + getNotificationHolders().size());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (final NotificationHolder notificationHolder : getNotificationHolders()) {
            PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "notificationData: holder===== " + notificationHolder.getId());
            notificationManager.cancel(notificationHolder.getTag(), notificationHolder.getId());
        }
    }

    /**
     * Silently skipped when no event callback is registered. Unlike setPresence, there is no
     * FeatureFlags2.W check here, and setSpeakerMode behaves the same way.
     */
    public static void initAudio(final Context context) {
        if (LifecyclePlugin.Instance.getInstance().getEventCallback() != null) {
            LifecyclePlugin.Instance.getInstance().getEventCallback().initAudio(context);
        }
    }

    public static JSONArray normalizeJsonArray(JSONArray jsonArray) {
        return JsonSanitizer.flattenArray(jsonArray);
    }

    public static void setSpeakerMode(final int speakerMode) {
        if (LifecyclePlugin.Instance.getInstance().getEventCallback() != null) {
            LifecyclePlugin.Instance.getInstance().getEventCallback().setSpeakerMode(speakerMode);
        }
    }

    public static void unregisterEarpieceObserver() {
        WiredHeadsetplugReciever.getInstance().clearListener();
    }

    public static boolean isVanGoghFamily() {
        return DeviceSpecificConfiguration.isVanGoghFamily();
    }

    public static void setVideoView(final SurfaceView videoWindow) {
        VideoCallHandler.getInstance().setVideoWindow(videoWindow);
    }

    public static void setRestartState(final int state) {
        AppRestartStateMachine.getInstance().setState(state);
    }

    public static void releaseSoundResources() {
        PlayToneManager.getInstance().releaseSoundResources();
    }

    public static void clearAlertQueue() {
        PoCAlertQueue.getInstance().clearQueue();
    }

    public static void requestStreamResume() {
        VideoCallHandler.getInstance().requestStreamResume();
    }

    public static void deleteRawContactsByNumber(final String number) {
        AddressBook.InstanceHolder.getInstance().deleteRawContactsByNumber(number);
    }

    public static String normalizeNumber(final String number) {
        return AddressBook.InstanceHolder.getInstance().normalizeNumber(number);
    }

    public static void initAddressBook(final Context context) {
        AddressBook.InstanceHolder.getInstance().setContext(context);
    }

    public static boolean isDelayReqToCancelVideoRecord() {
        return DeviceSpecificConfiguration.isDelayReqToCancelVideoRecord();
    }

    public static int getStreamLevelAlt() {
        return VideoCallHandler.getInstance().getStreamLevelAlt();
    }

    /**
     * Returns null when no plugin callback is registered. The result is typed Object, so the
     * caller must cast it.
     */
    public static Object getSubLcdManager() {
        Object callTarget = null;
        if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
            callTarget = LifecyclePlugin.Instance.getInstance().getPluginCallback().getSubLcdManager();
        }
        return callTarget;
    }

    public static SharedPreferences getSharedPreference(final Context context, final String name) {
        return PreferenceStore.getPreferences(context, name);
    }

    public static ImageColorDb getImageColorDb() {
        return ImageColorDb.getInstance();
    }

    public static void onOperationStatus(final ServiceEventType operationType, final ErrorCode cdeResult) {
        UIController.getInstance().onOperationStatus(operationType, cdeResult);
    }

    public static PoCAlertQueue getAlertQueue() {
        return PoCAlertQueue.getInstance();
    }

    public static void releaseSurfaceIfTransmitting() {
        VideoCallHandler.getInstance().releaseSurfaceIfTransmitting();
    }

    /**
     * Does nothing when FeatureFlags2.W is set or no plugin callback exists. This is the same
     * guard used by setPresence and clearHistoryList.
     */
    public static void dismissNotification() {
        if (FeatureFlags2.W) {
            return;
        }
        if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
            LifecyclePlugin.Instance.getInstance().getPluginCallback().dismissNotification();
        }
    }

    public static void deleteContact(final String contactId) {
        AddressBook.InstanceHolder.getInstance().deleteContact(contactId);
    }

    /**
     * The presence type posted with the foreground notification, as its constant name.
     */
    public static String getNotificationType() {
        return presenceToString(getOfflinePresence());
    }

    /**
     * The context argument is unused; channel setup goes through AppNotificationMgr alone.
     */
    public static void prepareNotification(final Context context) {
        AppNotificationMgr.initNotificationChannels();
    }

    public static String defaultChannelKey() {
        return AppNotificationMgr.getPresenceChannelId();
    }

    /**
     * A null key falls back to the presence channel.
     */
    public static String resolveChannel(final String channelKey) {
        // Example: resolveChannel(null) returns the same id as defaultChannelKey(), while any
        // non-null key is returned unchanged.
        return channelKey != null ? channelKey : AppNotificationMgr.getPresenceChannelId();
    }

    /**
     * The intent that starts the PTT service in the foreground.
     */
    public static Intent getPttServiceIntent(final Context context) {
        return new Intent(context, AppState.getPttServiceClass());
    }

    public static void setService(final Service ownerService) {
        AlertUtils.service = ownerService;
    }

    public static UpgradeEventSource getCallListener() {
        return AlertUtils.callListener;
    }

    /**
     * Stopping only clears the alert queue; connections and sound resources are released by other
     * methods.
     */
    public static void cleanupOnStop() {
        clearAlertQueue();
    }

    /**
     * Does nothing when no interface of this type is registered. The cast throws
     * ClassCastException if the registry holds another type.
     */
    public static void stopCbLite() {
        final CbLiteBridge cbLiteBridge = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
        if (cbLiteBridge != null) {
            cbLiteBridge.release();
        }
    }

    public static void shutdown() {
        DroidApiManager.getInstance().shutdownAgent();
    }

    /**
     * Same effect as releaseResources, which it calls.
     */
    public static void releaseEndpoint() {
        releaseResources();
    }

    public static void createTable() {
        ImageColorDb.getInstance().createTable();
    }

    /**
     * featureVectorIcons, featureVectorPresence and featureVectorStatusBar return three of the
     * four substrings that getPendingPresence tests against the model name.
     */
    public static String featureVectorIcons() {
        return "E4610";
    }

    public static String featureVectorPresence() {
        return "E4810";
    }

    public static String featureVectorStatusBar() {
        return "E4811";
    }

    /**
     * Returns the same string as getExcludedModel.
     */
    public static String featureHtmlLedText() {
        return "sq80x";
    }

    /**
     * An HTML numeric character reference, so it shows as a single character only when rendered as
     * HTML.
     */
    public static String ledHtmlEntity() {
        return "&#8226;";
    }

    /**
     * getPrimaryVectorModel and getSecondaryVectorModel return the same strings as
     * featureVectorIcons and featureVectorPresence.
     */
    public static String getPrimaryVectorModel() {
        return "E4610";
    }

    public static String getSecondaryVectorModel() {
        return "E4810";
    }

    public static String getCodecSkipKey() {
        return "Ex 01";
    }

    public static String getWidthCapModel() {
        return "SM-F700U";
    }

    public static String getPresenceKey() {
        return "FZ-X1";
    }

    /**
     * No model of this build gets these capture settings or the reverse landscape orientation, so
     * the keys match no device.
     */
    public static String getHighQualityKey() {
        return "";
    }

    public static String getLowQualityKey() {
        return "";
    }

    public static String getShortClipKeyA() {
        return "";
    }

    public static String getShortClipKeyB() {
        return "";
    }

    public static String getShortClipKeyC() {
        return "";
    }

    public static String getShortClipKeyD() {
        return "";
    }

    public static String getReverseLandscapeModel() {
        return "";
    }

    /**
     * Call and alert event types of the LED display: 0 to 6 carry event info, 4 and 5 being the
     * emergency forms of 0 and 1; 7 and 8 carry none.
     */
    public static int callInitiatorEventType() {
        return 0;
    }

    public static int callReceiverEventType() {
        return 1;
    }

    public static int callEndEventType() {
        return 2;
    }

    public static int callRejectEventType() {
        return 3;
    }

    public static int emergencyCallInitiatorEventType() {
        return 4;
    }

    public static int emergencyCallReceiverEventType() {
        return 5;
    }

    public static int callBusyEventType() {
        return 6;
    }

    public static int alertEndEventType() {
        return 7;
    }

    public static int alertTimeoutEventType() {
        return 8;
    }

    /**
     * No method here returns 9; call failure uses 10.
     */
    public static int callFailEventType() {
        return 10;
    }

    /**
     * Notification ids beside the fixed ones 34 to 39 of AppNotificationMgr.
     */
    public static int getPtxNotificationId() {
        return 40;
    }

    public static int getMmsNotificationId() {
        return 41;
    }

    public static int getGeoFenceNotificationId() {
        return 42;
    }

    public static int getAbdgNotificationId() {
        return 43;
    }

    /**
     * Both delays are 1000 milliseconds, that is one second.
     */
    public static long getDelayMillis() {
        return 1000L;
    }

    public static long getAbdDelayMillis() {
        return 1000L;
    }

    /**
     * getExtraKey and getCallIdExtraKey both name the flag_activity extra, which
     * buildNotificationInfo reads with a default of -1.
     */
    public static String getExtraKey() {
        return "flag_activity";
    }

    public static int getExtraValue() {
        return 21;
    }

    public static String getCallIdExtraKey() {
        return "flag_activity";
    }

    public static String getPtxActionName() {
        return "notification_cancelled";
    }

    public static String getNetworkUpAction() {
        return "com.fenmezo.ui.action.first_time_network_up";
    }

    public static String getAppUiReadyAction() {
        return "com.fenmezo.ui.action.app_staarted_in_background";
    }

    public static String getPttDataAction() {
        return "com.mcx.intent.action.mobileapi";
    }

    public static String getEulaVersionKey() {
        return "EULA_VERSION";
    }

    public static String getManualLogoutKey() {
        return "MANUAL_LOGOUT";
    }

    public static String dbCreateTimeKey() {
        return "DB_CREATED_TIME";
    }

    public static String ntpDiffKey() {
        return "ntpdiff";
    }

    /**
     * Sent unquoted to the UI: the error shown when the app could not initialise.
     */
    public static int getAppNotInitializedInfo() {
        return 1053;
    }

    public static int getErrorCode() {
        return 9030;
    }

    /**
     * The activation prompts carry the code of their ActivationPrompt.
     */
    public static String getOffCarrierPrompt() {
        return String.valueOf(ActivationPrompt.ACTIVATION_OVER_OFF_CARRIER.code);
    }

    public static String getOffCarrierSmsPrompt() {
        return String.valueOf(ActivationPrompt.ACTIVATION_OVER_OFF_CARRIER_SMS.code);
    }

    public static String getWifiPrompt() {
        return String.valueOf(ActivationPrompt.ACTIVATION_OVER_WIFI.code);
    }

    public static String getWifiOnlyPrompt() {
        return String.valueOf(ActivationPrompt.ACTIVATION_OVER_WIFI_ONLY.code);
    }

    public static String getAutoPrompt() {
        return String.valueOf(ActivationPrompt.ACTIVATION_OVER_AUTO.code);
    }

    /**
     * Activity result codes of the media plugin: image 8, video 9, gallery 10, system document
     * picker 11, in-app file chooser 21.
     */
    public static int getImageRequestCode() {
        return 8;
    }

    public static int getVideoRequestCode() {
        return 9;
    }

    public static int getGalleryRequestCode() {
        return 10;
    }

    public static int getDocumentPickRequestCode() {
        return 11;
    }

    public static int getDocumentRequestCode() {
        return 21;
    }

    /**
     * An external call request comes from the native address book.
     */
    public static int getAccessoryType() {
        return 3;
    }

    public static int getLaunchKey() {
        return 1;
    }

    /**
     * UI timer ids handled by the platform instead of a UI timer.
     */
    public static int getPriorityTimerId() {
        return 101;
    }

    public static int getPriorityTimerValue() {
        return 1;
    }

    public static int getThresholdTimerId() {
        return 102;
    }

    public static int getMaxRetriesTimerId() {
        return 103;
    }

    public static int getSampleRateTimerId() {
        return 104;
    }

    public static int getBufferSizeTimerId() {
        return 105;
    }

    public static int getEmergencyTimerId() {
        return 106;
    }

    /**
     * Preference keys of the permission prompts the user refused.
     */
    public static String getLocationPermissionDeniedKey() {
        return "isLocationPermissionDenied";
    }

    public static String getBtConnPermissionDeniedKey() {
        return "isBTConnPermissionDenied";
    }

    /**
     * Boot and power-off broadcasts some vendors send instead of the standard ones.
     */
    public static String getCustomBootAction() {
        return "android.intent.action.QUICKBOOT_POWERON";
    }

    public static String getCustomBootActionAlt() {
        return "com.htc.intent.action.QUICKBOOT_POWERON";
    }

    public static String getCustomPowerOffAction() {
        return "android.intent.action.QUICKBOOT_POWEROFF";
    }

    /**
     * The model that never starts the app at boot.
     */
    public static String getExcludedModel() {
        return "sq80x";
    }
}
