package obfuscated;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.provider.ContactsContract;
import android.text.BidiFormatter;
import android.util.Pair;
import android.view.SurfaceView;

import com.fenmezo.platform.MotoLexPTTDevices;
import com.fenmezo.ui.receivers.WiredHeadsetplugReciever;

import java.util.ArrayList;
import java.util.Vector;

import org.json.JSONArray;

/**
 * Static accessor layer over device checks, presence mapping, call data and notification
 * bookkeeping. Most methods forward to one other call, so each return value is whatever that call
 * returns, whatever the method name suggests.
 */
public class AlertUtils {
    /**
     * Holds every tag and id pair recorded by setNotificationIdAndTag so cancelNotifications can
     * cancel them later. Vector makes each add and read synchronized, but a full iteration is not.
     */
    public static final Vector<NotificationHolder> notificationHolders;
    public static CdeLifecycleManager defaultHelper;
    public static EmergencyAlert callSession;
    public static CallAudioInfo currentCallData;

    static {
        // Runs once when the class loads, so defaultHelper holds the CdeLifecycleManager instance
        // from that moment on.
        AlertUtils.defaultHelper = CdeLifecycleManager.getInstance();
        notificationHolders = new Vector<NotificationHolder>();
    }

    /**
     * Does nothing when FeatureFlags2.W is set or no plugin callback is registered. Otherwise it
     * forwards the state to the plugin.
     */
    public static void setPresence(final PresenceState state) {
        if (FeatureFlags2.W) {
            return;
        }
        // The callback is fetched twice. This check only guards the second fetch if the registered
        // callback does not change between the two calls.
        if (PocSdk.Companion.getInstance().getPluginCallback() != null) {
            PocSdk.Companion.getInstance().getPluginCallback().setPresence(state);
        }
    }

    /**
     * Returns -1 when no call session is set, otherwise the session's status. Callers must treat
     * -1 as "no session", not as a status value.
     */
    public static int getCallState() {
        int state = -1;
        if (getCallSession() != null) {
            state = getCallSession().getStatus();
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
     * A null observer is skipped, so this can be called before any observer was registered.
     */
    public static void unregisterContentObserver2(Context context, ContentObserver contentObserver) {
        PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "---- unRegisterContentObserver()--- ");
        if (null != contentObserver) {
            context.getContentResolver().unregisterContentObserver(contentObserver);
        }
    }

    public static boolean isDeviceFeatureEnabled() {
        return DeviceInfo.isBatteryOptimisationSupported();
    }

    public static boolean isTimestampExpired(final long n) {
        return DeviceInfo.shouldAcquireOrReleaseFloorOnHookPress(n);
    }

    /**
     * Every case reads a localized string by key. History, groups and the two favourite types each
     * get their own title. Any other value, including one added to the enum later, falls back to
     * the contacts title.
     */
    public static String getLandingPageTitle(final LandingPageType landingPageType) {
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
     * Calls currentCallData directly with no null check, so setCallData must have stored a value
     * first.
     */
    public static CallType2 getCallType() {
        return AlertUtils.currentCallData.getCallType();
    }

    public static CallDirection getCallDirection() {
        return AlertUtils.currentCallData.getCallDirection();
    }

    public static boolean isNetworkAvailable(final Context context) {
        return DeviceInfo.hasCamera(context);
    }

    public static int getNetworkType() {
        return DeviceInfo.getCaptureVideoDelay();
    }

    public static boolean isVoipEnabled() {
        return DeviceInfo.isVanGoghOrSq80xOrTorontoModel();
    }

    public static CdeInterface getCdeInterface() {
        return (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
    }

    public static String getCallNumber() {
        return AlertUtils.currentCallData.getCallNumber();
    }

    public static boolean isRoaming() {
        return DeviceInfo.isRg760Device();
    }

    public static boolean isRegistered() {
        return DeviceInfo.isNotVanGoghSq80xTorontoModel();
    }

    /**
     * Returns the "flag_activity" extra, or -1 when it is missing or the intent is null. It pairs
     * this with the notification text built from the serialized "callData" extra.
     */
    public static Pair<Integer, String> buildNotificationInfo(final Intent intent) {
        CallAudioInfo callAudioInfo = null;
        int n = -1;
        if (intent != null) {
            n = intent.getIntExtra("flag_activity", -1);
            callAudioInfo = (CallAudioInfo) intent.getSerializableExtra("callData");
        }
        // This default stays in place when there is no call data, or when the direction matches
        // none of the branches below.
        String s = AppState.getInstance().getString("str_open_ptt");
        if (callAudioInfo != null) {
            final CallDirection callDirection = callAudioInfo.getCallDirection();
            // Received group, pre-arranged group and private video calls use the incoming video
            // text. Any other received call uses the plain incoming text.
            if (callDirection == CallDirection.ENUM_RECEIVED && (callAudioInfo.getCallType() == CallType2.ENUM__GROUP_VIDEO_CALL || callAudioInfo.getCallType() == CallType2.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL || callAudioInfo.getCallType() == CallType2.ENUM_PRIVATE_VIDEO_CALL)) {
                // The number is wrapped by BidiFormatter so it keeps its reading order inside
                // right-to-left text. This branch prefixes ":" with no space, while the other two
                // prefix ": ".
                s = AppState.getInstance().getString("str_noti_incomingvcall", ":" + BidiFormatter.getInstance().unicodeWrap(callAudioInfo.getCallNumber()));
            } else if (callDirection == CallDirection.ENUM_RECEIVED) {
                s = AppState.getInstance().getString("str_noti_incomingcall", ": " + BidiFormatter.getInstance().unicodeWrap(callAudioInfo.getCallNumber()));
            } else if (callDirection == CallDirection.ENUM_DIALLED) {
                s = AppState.getInstance().getString("str_noti_outgoingcall", ": " + BidiFormatter.getInstance().unicodeWrap(callAudioInfo.getCallNumber()));
            } else if (callAudioInfo.getCallType() == CallType2.ENUM_INVALID_CALL_TYPE && callDirection == CallDirection.ENUM_FIRST_LAUNCH) {
                s = AppState.getInstance().getString("str_open_ptt");
            }
        }
        return new Pair<Integer, String>(n, s);
    }

    public static boolean isLocked() {
        return DeviceInfo.isRg720SingleEventDevice();
    }

    /**
     * Maps only three alert types to notification types. Every other AlertType gives null, so
     * callers must handle a null result.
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

    public static boolean isCallActive() {
        return DeviceInfo.isVanGoghSq80xTorontoVariant();
    }

    public static boolean isHeadsetAttached() {
        return DeviceInfo.isUv350OrUr5Device();
    }

    public static boolean isLocationReady() {
        return ((AudioFocusHelper.AudioFocusRequester) null).getInstance().isEnhanceAudioSupported();
    }

    public static boolean isConnected() {
        return DeviceInfo.isEulaUpdateSupported();
    }

    public static boolean isIdleState() {
        return DeviceInfo.isOreoOrLater();
    }

    public static boolean isProximity() {
        return DeviceInfo.isTablet();
    }

    public static void requestLocation() {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                ((GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE)).requestLocation();
            }
        });
    }

    public static boolean isMuted() {
        return DeviceInfo.isFdsDisabledForVzw();
    }

    public static boolean isAutoAnswer() {
        return DeviceInfo.isXp3800OrRg170Device();
    }

    public static boolean isLogging() {
        return DeviceInfo.isForceDataSupportDisabled();
    }

    /**
     * The object must be a PresenceNotification, or the cast throws ClassCastException. The string
     * must exactly match a Type constant name, or valueOf throws IllegalArgumentException.
     */
    public static Notification buildNotification(final Object o, final tn.d headsUpNotificationBuilder, final String s) {
        return ((PresenceNotification) o).buildNotification(headsUpNotificationBuilder, parsePresence(s));
    }

    public static boolean isEmergencyMode() {
        return DeviceInfo.isGreenKeyCallSupported();
    }

    public static String getDeviceId() {
        return DeviceInfo.getModel();
    }

    public static boolean isHeadsetMode() {
        return DeviceInfo.isNotVanGoghOrSq80xOrTorontoModel();
    }

    public static boolean isRinging() {
        return DeviceInfo.isMp4FileSupported();
    }

    public static boolean isBluetoothOn() {
        return DeviceInfo.isUnsupportedFeature();
    }

    public static boolean isSpeakerOn() {
        return DeviceInfo.isOnKeyDownUpCallRequired();
    }

    public static boolean isMotoLexDevice() {
        return getMotoLexDevices().isRadioActive2();
    }

    public static boolean isCallWaiting() {
        return DeviceInfo.isTouchScreenSupported();
    }

    public static boolean isInitialized() {
        return DeviceInfo.isVanGoghOrSq80xModel();
    }

    public static boolean isVoiceMailEnabled() {
        return DeviceInfo.isUseInetApnForMcptt();
    }

    public static boolean isValidNumber(final String s) {
        return DialStrings.isDialable(s);
    }

    public static int getAudioMode() {
        return AlertManager.getInstance().getPersonalAlertCount();
    }

    public static boolean isEmergencyNumber(final String s) {
        return DialStrings.isValidPhoneNumber(s);
    }

    public static String joinStrings(final ArrayList<String> list) {
        return JsonUtil.maskNameFields(list);
    }

    public static int getMinValue() {
        return 1;
    }

    public static boolean isSecureCall() {
        return DeviceInfo.isLexL11Device();
    }

    public static long getRecordingTime() {
        return VideoStats.getInstance().getCallId();
    }

    public static void writeLog(final String s) {
        writeLog(s);
    }

    public static boolean isCallBarred() {
        return DeviceInfo.isVanGoghOrTorontoOrSq80x();
    }

    public static int getMaxValue() {
        return 3;
    }

    public static boolean isSpeakerphone() {
        return DeviceInfo.isUv350OrFivePoleDevice();
    }

    public static CallAudioInfo getCallData() {
        return AlertUtils.currentCallData;
    }

    public static void setCallData(final CallAudioInfo currentCallData) {
        AlertUtils.currentCallData = currentCallData;
    }

    public static boolean isWifiConnected() {
        return DeviceInfo.isPttKeyIntentOnlyDevice();
    }

    public static Notification buildNotificationWithBuilder(final Object o, final Notification.Builder builder, final String s) {
        return ((PresenceNotification) o).buildNotificationWithBuilder(builder, parsePresence(s));
    }

    public static void setCallSession(final EmergencyAlert callSession) {
        AlertUtils.callSession = callSession;
    }

    public static EmergencyAlert getCallSession() {
        return AlertUtils.callSession;
    }

    /**
     * This and the other session getters dereference callSession with no null check, unlike
     * getCallState.
     */
    public static int getCallDuration() {
        return getCallSession().getDuration();
    }

    public static boolean isVideoCall() {
        return DeviceInfo.isTrsnGrpRequired();
    }

    public static boolean isRecording() {
        return VideoStats.getInstance().isReady();
    }

    public static int getRequestCodeA() {
        return 18;
    }

    public static boolean isUnknownCaller() {
        return DeviceInfo.isVanGoghSq80xOrToronto();
    }

    public static boolean isCallEnded() {
        return DeviceInfo.isClearAndNImgFileRequired();
    }

    public static boolean isCellularOn() {
        return DeviceInfo.isServiceFlag11Enabled();
    }

    public static boolean isValidCode(final int n) {
        return DeviceInfo.isOneTouchCameraKey(n);
    }

    public static int getProtocolLimit() {
        return 18;
    }

    public static boolean isDebugMode() {
        return EmergencyState.emrgState;
    }

    /**
     * Gives the enum constant name, which parsePresence turns back into the same constant.
     */
    public static String presenceToString(final PresenceNotification.Type type) {
        return type.toString();
    }

    /**
     * Enum.valueOf is case-sensitive and throws IllegalArgumentException for an unknown name and
     * NullPointerException for null.
     */
    public static PresenceNotification.Type parsePresence(final String s) {
        return PresenceNotification.Type.valueOf(s);
    }

    public static int getStatusCodeOk() {
        return 1001;
    }

    public static String getAuthPackage() {
        return "com.fenmezo.ptt.auth_example";
    }

    /**
     * Models whose name contains E4610, E4810, E4811 or E4620 get the vector pending icon. All
     * other models get the plain one.
     */
    public static PresenceNotification.Type getPendingPresence() {
        PresenceNotification.Type type;
        if (!DeviceInfo.getModel().contains("E4610") && !DeviceInfo.getModel().contains("E4810") && !DeviceInfo.getModel().contains("E4811") && !DeviceInfo.getModel().contains("E4620")) {
            type = PresenceNotification.Type.ENUM_PRESENCE_PENDING;
        } else {
            type = PresenceNotification.Type.ENUM_PRESENCE_PENDING_VECTOR;
        }
        return type;
    }

    public static int getRecordingDuration() {
        return VideoStats.getInstance().getStreamLevel();
    }

    public static int getProtocolVersion() {
        return 43;
    }

    public static String resolveUserName(final String s) {
        return PhoneUtil.getInstance().getDisplayName(s);
    }

    /**
     * DND and available map to their own types. Every other state maps to offline. The vector
     * variant is chosen when DeviceInfo.isSelfPresenceDndVector() returns true.
     */
    public static PresenceNotification.Type getPresenceForState(final PresenceState presenceState) {
        PresenceNotification.Type type;
        // Switching on an enum throws NullPointerException for a null state. getPresenceVectorType
        // uses if-else instead and sends null to the offline branch.
        switch (presenceState) {
            case ENUM_PRESENCE_DND: {
                if (DeviceInfo.isSelfPresenceDndVector()) {
                    type = PresenceNotification.Type.ENUM_PRESENCE_DND_VECTOR;
                } else {
                    type = PresenceNotification.Type.ENUM_PRESENCE_DND;
                }
                break;
            }
            case ENUM_PRESENCE_AVAILABLE: {
                if (DeviceInfo.isSelfPresenceDndVector()) {
                    type = PresenceNotification.Type.ENUM_PRESENCE_AVAILABLE_VECTOR;
                } else {
                    type = PresenceNotification.Type.ENUM_PRESENCE_AVAILABLE;
                }
                break;
            }
            default: {
                if (DeviceInfo.isSelfPresenceDndVector()) {
                    type = PresenceNotification.Type.ENUM_PRESENCE_OFFLINE_VECTOR;
                } else {
                    type = PresenceNotification.Type.ENUM_PRESENCE_OFFLINE;
                }
                break;
            }
        }
        return type;
    }

    public static String getCallToken() {
        return getCallSession().getCallToken();
    }

    public static Notification notifyWithAlert(final Object o, final tn.d headsUpNotificationBuilder, final PresenceNotification.Type type) {
        final Notification buildNotification = ((PresenceNotification) o).buildNotification(headsUpNotificationBuilder, type);
        return null;
    }

    public static PresenceNotification.Type getAlertAbd() {
        return PresenceNotification.Type.ENUM_ALERT_TYPE_ABD;
    }

    public static int getAlertPriority(final AlertType alertType) {
        return AlertManager.getInstance().getAlertCount(alertType);
    }

    public static void releaseResources() {
        ConnectionManager.getInstance().release();
    }

    public static int getCallStatus() {
        return getCallSession().getCallStatus();
    }

    public static PresenceNotification.Type getAlertEmergency() {
        return PresenceNotification.Type.ENUM_ALERT_TYPE_EMERGENCY;
    }

    public static PresenceNotification.Type getPtxMessageType() {
        return PresenceNotification.Type.ENUM_PTX_MSG;
    }

    public static boolean isTerminated() {
        return DeviceInfo.isNotVanGoghOrSq80x();
    }

    public static void resetSession() {
        if (FeatureFlags2.W) {
            return;
        }
        if (PocSdk.Companion.getInstance().getPluginCallback() != null) {
            PocSdk.Companion.getInstance().getPluginCallback().resetSession();
        }
    }

    public static boolean isPhoneIdle() {
        return DeviceInfo.isTaskOnCreateRequired();
    }

    /**
     * Gives the same mapping as getPresenceForState, but a null state does not throw; it gives the
     * offline type.
     */
    public static PresenceNotification.Type getPresenceVectorType(final PresenceState presenceState) {
        PresenceNotification.Type type;
        if (presenceState == PresenceState.ENUM_PRESENCE_DND) {
            if (DeviceInfo.isSelfPresenceDndVector()) {
                type = PresenceNotification.Type.ENUM_PRESENCE_DND_VECTOR;
            } else {
                type = PresenceNotification.Type.ENUM_PRESENCE_DND;
            }
        } else if (presenceState == PresenceState.ENUM_PRESENCE_AVAILABLE) {
            if (DeviceInfo.isSelfPresenceDndVector()) {
                type = PresenceNotification.Type.ENUM_PRESENCE_AVAILABLE_VECTOR;
            } else {
                type = PresenceNotification.Type.ENUM_PRESENCE_AVAILABLE;
            }
        } else if (DeviceInfo.isSelfPresenceDndVector()) {
            type = PresenceNotification.Type.ENUM_PRESENCE_OFFLINE_VECTOR;
        } else {
            type = PresenceNotification.Type.ENUM_PRESENCE_OFFLINE;
        }
        return type;
    }

    public static boolean isNetworkDown() {
        return DeviceInfo.isVanGoghOrSq80xModel2();
    }

    public static PresenceNotification.Type getOfflinePresence() {
        return PresenceNotification.Type.ENUM_PRESENCE_OFFLINE;
    }

    public static WiredHeadsetState getWiredHeadsetConnectedState() {
        return WiredHeadsetState.ENUM_WIRED_HEADSET_CONNECTED;
    }

    public static boolean isLandscape() {
        return DeviceInfo.isSelfPresenceDndVector();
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

    public static boolean isPowerSaving() {
        return DeviceInfo.isLargeAudioDevice();
    }

    public static boolean isTimerRunning() {
        return DeviceInfo.isVanGoghSq80xTorontoDevice();
    }

    public static boolean isBusy() {
        return DeviceInfo.isAvatarUsingContentResolver();
    }

    public static boolean isExtendedFeatureSupported() {
        return DeviceInfo.isExtendedFeatureSupported();
    }

    public static MotoLexPTTDevices getMotoLexDevices() {
        return MotoLexPTTDevices.getInstance();
    }

    public static boolean isAirplaneMode(final Context context) {
        return DeviceInfo.isTabletForContext(context);
    }

    public static boolean isScreenOn() {
        return DeviceInfo.isPicFromCameraSupported();
    }

    public static Vector<NotificationHolder> getNotificationHolders() {
        return AlertUtils.notificationHolders;
    }

    public static String getCallId() {
        return getCallSession().getCallId();
    }

    /**
     * The callback asks the app listener to register its observer when it completes. The listener
     * must be set on PocSdk before it runs.
     */
    public static CompletionCallback createSyncObserver() {
        return new CompletionCallback() {
            @Override
            public void onComplete() {
                PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "---- NativeSyncContentObserver : within registerForContentObserver()--- ");
                PocSdk.Companion.getInstance().getAppListener().registerObserver();
            }
        };
    }

    /**
     * After a contact sync it first runs startCallService, which initialises settings only when
     * the phone is not idle, and then notifies the app listener.
     */
    public static ContactSyncCallback createContactSyncCallback(final Context context) {
        return new ContactSyncCallback() {
            @Override
            public void onSyncDone() {
                AlertUtils.startCallService(context);
                PocSdk.Companion.getInstance().getAppListener().onContactsSynced();
            }
        };
    }

    /**
     * Adds a holder every time it is called, even for a tag and id pair already held. Nothing here
     * removes entries, so the list only grows.
     */
    public static void setNotificationIdAndTag(final String s, final int n) {
        PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "setNotificationIDAndTag ===== " + s + " notificationId : " + n);
        final NotificationHolder notificationHolder = new NotificationHolder();
        notificationHolder.setTag(s);
        notificationHolder.setId(n);
        getNotificationHolders().add(notificationHolder);
    }

    /**
     * Sends the state name as a broadcast extra through the app context. A null state is only
     * logged and sends nothing.
     */
    public static EarPieceStateObserver createEarpieceObserver() {
        return new EarPieceStateObserver() {
            @Override
            public void onStateChanged(final WiredHeadsetState wiredHeadsetState) {
                PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "----- IEarPieceSateObserver:onReceive() >>  state: " + wiredHeadsetState);
                if (null != wiredHeadsetState) {
                    final Intent intent = new Intent("com.fenmezo.ui.action.wired_accessary_state_changed");
                    intent.putExtra("com.fenmezo.ui.extra.wired_accessary_state_key", wiredHeadsetState.toString());
                    ReceiverRegistrar.sendBroadcast(AppContext.getContext(), intent);
                }
            }
        };
    }

    public static void registerEarpieceObserver(final EarPieceStateObserver earPieceStateObserver) {
        WiredHeadsetplugReciever.getInstance().setListener(earPieceStateObserver);
    }

    /**
     * The URI is the contacts content URI with an encoded "#" path segment added. It starts a new
     * HandlerThread on every call and never quits it, so each call adds a live thread.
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

    public static void stopLocationTracking() {
        AppDownloadManager.getInstance().deleteDownloadedApp2();
    }

    public static String getProfileMimeType() {
        return "vnd.android.cursor.item/com.fenmezo.ptt.profile";
    }

    public static String getLocalizedString(final String s) {
        return ContactManager.getInstance().getImagePath(s);
    }

    public static String getConfigValue() {
        return ConfigConstants.configValue;
    }

    /**
     * Cancels each recorded notification by its tag and id. The holders stay in the list, so a
     * later call cancels them again.
     */
    public static void cancelNotifications(final NotificationManager notificationManager) {
        try {
            PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "getVectorNotificationCountHolders().size() ===== " + getNotificationHolders().size());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // A for-each loop over the Vector is not locked as a whole. An add from another thread
        // during the loop throws ConcurrentModificationException.
        for (final NotificationHolder notificationHolder : getNotificationHolders()) {
            PocLogger.logVerboseFormat("CCFGeneralUtilAccessor", "notificationData: holder===== " + notificationHolder.getId());
            notificationManager.cancel(notificationHolder.getTag(), notificationHolder.getId());
        }
    }

    public static void initAudio(final Context context) {
        if (PocSdk.Companion.getInstance().getEventCallback() != null) {
            PocSdk.Companion.getInstance().getEventCallback().initAudio(context);
        }
    }

    public static JSONArray normalizeJsonArray(JSONArray jsonArray) {
        return JsonUtil.flattenArray(jsonArray);
    }

    public static void setSpeakerMode(final int speakerMode) {
        if (PocSdk.Companion.getInstance().getEventCallback() != null) {
            PocSdk.Companion.getInstance().getEventCallback().setSpeakerMode(speakerMode);
        }
    }

    public static void releaseWiredHeadset() {
        WiredHeadsetplugReciever.getInstance().clearListener();
    }

    public static boolean isGroupCall() {
        return DeviceInfo.isVanGoghSq80xTorontoModel();
    }

    public static void setVideoView(final SurfaceView videoWindow) {
        VideoStats.getInstance().setVideoWindow(videoWindow);
    }

    public static void cancelNotificationById(final int state) {
        EventTracker.getInstance().setState(state);
    }

    public static void stopHeadsetService() {
        PlayToneManager.getInstance().releaseSoundResources();
    }

    public static void stopAudio() {
        AlertManager.getInstance().clearQueue();
    }

    public static void stopRecording() {
        VideoStats.getInstance().requestStreamResume();
    }

    public static void sendMessage(final String s) {
        AddressBook.InstanceHolder.getInstance().deleteRawContactsByNumber(s);
    }

    public static String lookupAddressBookName(final String s) {
        return AddressBook.InstanceHolder.getInstance().lookupName(s);
    }

    public static void initAddressBook(final Context context) {
        AddressBook.InstanceHolder.getInstance().init(context);
    }

    public static boolean isHeadsetPlugged() {
        return DeviceInfo.isDelayReqToCanVideoRecord();
    }

    public static int getPlayerState() {
        return VideoStats.getInstance().getStreamLevelAlt();
    }

    /**
     * Returns null when no plugin callback is registered.
     */
    public static Object getCallTarget() {
        Object callTarget = null;
        if (PocSdk.Companion.getInstance().getPluginCallback() != null) {
            callTarget = PocSdk.Companion.getInstance().getPluginCallback().getCallTarget();
        }
        return callTarget;
    }

    public static SharedPreferences getSharedPreference(final Context context, final String s) {
        return PrefsHelper.getSharedPreferences(context, s);
    }

    public static ImageColorDb getSettingsInstance() {
        return ImageColorDb.getInstance();
    }

    public static void dispatchEvent(final OperationType operationType, final ErrorCode cdeResult) {
        UIController.getInstance().onOperationStatus(operationType, cdeResult);
    }

    public static AlertManager getAudioManager() {
        return AlertManager.getInstance();
    }

    public static void resetRecorder() {
        VideoStats.getInstance().releaseSurfaceIfTransmitting();
    }

    public static void stopLocationService() {
        AppDownloadManager.getInstance().notifyUpgradeFailure();
    }

    /**
     * Does nothing when FeatureFlags2.W is set or no plugin callback exists. This is the same
     * guard used by setPresence and resetSession.
     */
    public static void endCall() {
        if (FeatureFlags2.W) {
            return;
        }
        if (PocSdk.Companion.getInstance().getPluginCallback() != null) {
            PocSdk.Companion.getInstance().getPluginCallback().endCall();
        }
    }
}
