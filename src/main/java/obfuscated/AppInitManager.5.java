package obfuscated;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.fenmezo.ble.BLEConnStateReceiver;
import com.fenmezo.kap.accessory.AccessoryEventsReceiver;
import com.fenmezo.platform.LcmsDeviceSpecificConfiguration;
import com.fenmezo.ui.receivers.AlertRepeateReceiver;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;
import com.telralor.bluetooth.MOSEventHandler;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppInitManager {

    public static Context appContext;
    public static boolean isAppRunning;
    public static long lastActionTime;
    public static final String[] baseNativeLibs = {"wolfssl", "cdeAndroidPort"};
    public static final int keyCodeLeftSoftKey = KeyEvent.keyCodeFromString("KEYCODE_LSK");
    public static final int keyCodeRightSoftKey = KeyEvent.keyCodeFromString("KEYCODE_RSK");
    public static final int centerSoftKey = KeyEvent.keyCodeFromString("KEYCODE_CSK");
    public static KeyguardManager keyguardManager = null;
    public Set<Integer> keyCodes;
    public Class<?> handlerClass = null;
    public Object handlerInstance = null;
    public ContentObserver contentObserver = null;
    public boolean cropRequested = false;
    public long appOnResumeTimeStamp = 0L;
    public Object cachedObject = null;
    public boolean handlerLoaded = false;
    public Class<?> contextCls = null;
    public boolean backgroundStart = false;
    public boolean screenOnRequested = false;
    public PseudoPowerOffReceiver pseudoPowerOffReceiver = null;
    public BLEConnStateReceiver bleConnStateReceiver = null;
    public Activity activity = null;
    public boolean firstLaunch = true;
    public String userAgent = null;
    public TextView statusTextView = null;
    public final int appMode;
    public CountDownTimer countDownTimer;
    public boolean hardkeyReceiverRegistered;
    public BroadcastReceiver overlayReceiver;
    public boolean canOverlayRequested;
    public BroadcastReceiver networkChangeReceiver;
    public final BroadcastReceiver mainScreenReceiver;
    public final MOSEventHandler mosEventHandler;
    public final AccessoryEventsReceiver accessoryEventsReceiver;
    public final BroadcastReceiver keyEventReceiver;
    public boolean isPaused;
    public boolean taskOnCreateCalled;
    public final Handler mainHandler2;
    public boolean callPending;
    public String avatarImagePath;

    public void clearTempAvatarImage() {
        try {
            // The file is resolved under the external storage root, not the pictures temp
            // directory that getTempAvatarFile uses.
            File file = new File(Environment.getExternalStorageDirectory().toString(), "TEMP_AVATAR_IMAGE.jpg");
            if (file.exists()) {
                PocLogger.info("com.fenmezo.AppInitMgr", "---------clearTempAvatarImage >>---" + file.getName() + "------Deleting..");
                file.delete();
                // The avatar path is cleared only when a file was actually found.
                this.avatarImagePath = "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getUserAgent() {
        // The user agent is read once from a new WebView and cached; later calls return the cached
        // value, and the version lookup only logs.
        if (this.userAgent == null) {
            PackageManager packageManager = AppContext.getContext().getPackageManager();
            this.userAgent = new WebView(AppContext.getContext()).getSettings().getUserAgentString();
            CallConfig.getInstance().setWebviewVersion(this.userAgent);
            try {
                // A missing system WebView package only logs a warning; the user agent is still
                // returned.
                PackageInfo info = packageManager.getPackageInfo("com.google.android.webview", 0);
                PocLogger.info("com.fenmezo.AppInitMgr", "... Chrome version ...: " + info.versionName);
            } catch (PackageManager.NameNotFoundException e) {
                PocLogger.warn("com.fenmezo.AppInitMgr", "Android System WebView is not found");
            }
        }
        PocLogger.info("com.fenmezo.AppInitMgr", "..... Web view information ...... " + this.userAgent);
        return this.userAgent;
    }

    public void deleteMediaImage(String fileName) {
        String[] projection = new String[]{"_id"};
        // Matches by media title; only the first matching row is deleted even if several share the
        // title.
        Cursor cursor = AppContext.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "title=?", new String[]{fileName}, null);
        try {
            PocLogger.info("com.fenmezo.AppInitMgr", "Entering fileName: " + fileName);
            // No match returns early; the finally block still closes the cursor.
            if (cursor.getCount() == 0) {
                return;
            }
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex("_id");
            Uri fileUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getInt(columnIndex));
            AppContext.getContext().getContentResolver().delete(fileUri, null, null);
            PocLogger.info("com.fenmezo.AppInitMgr", "Exiting fileName: " + fileName);
        } finally {
            cursor.close();
        }
    }

    /**
     * Each callback role in the service locator is bound to its singleton; this must run before
     * the locator's handlers are used.
     */
    public void initSettings() {
        UIController locator = UIController.getInstance();
        locator.setStatusHandler(CallbackRelay.getInstance());
        locator.setPttEventHandler(PttEventDispatcher.getInstance());
        locator.setDataListener(DataListener.getInstance());
        locator.setCallDispatcher(CallDispatcher.getInstance());
        locator.setListCallback(GroupCallbackDispatcher.getInstance());
        locator.setNetworkEventHandler(NetworkEventDispatcher.getInstance());
        locator.setDisplayController(EmergencyCallbackRelay.getInstance());
        locator.setCallHandler(CallEventHandler.getInstance());
        locator.setSessionRef(ContactsCallbackReceiver.getInstance());
        locator.setEventController(UiEventController.getInstance());
        locator.setMediaState(MediaStateHandler.getInstance());
        locator.setNotificationState(OperationManager.getInstance());
    }

    public final void createHandlerInstance() {
        // Does nothing when no handler class is set; any reflection failure is logged and leaves
        // handlerInstance as it was.
        if (this.handlerClass != null) {
            try {
                // The class needs a public constructor that takes a single Context; appContext
                // must be set before this call.
                this.handlerInstance = this.handlerClass.getDeclaredConstructor(Context.class).newInstance(appContext);
                PocLogger.info("com.fenmezo.AppInitMgr", "Success");
            } catch (NoSuchMethodException e) {
                PocLogger.info("com.fenmezo.AppInitMgr", "NoSuchMethodException = " + e.toString());
            } catch (InstantiationException e2) {
                PocLogger.info("com.fenmezo.AppInitMgr", "InstantiationException = " + e2.toString());
            } catch (IllegalAccessException e3) {
                PocLogger.info("com.fenmezo.AppInitMgr", "IllegalAccessException = " + e3.toString());
            } catch (IllegalArgumentException e4) {
                PocLogger.info("com.fenmezo.AppInitMgr", "IllegalArgumentException = " + e4.toString());
            } catch (InvocationTargetException e5) {
                PocLogger.info("com.fenmezo.AppInitMgr", "InvocationTargetException = " + e5.toString());
            }
        }
    }

    /**
     * Nothing happens when the stay-in-foreground flag is set.
     */
    public void sendToBackground() {
        if (!FeatureFlags2.stayInForeground) {
            boolean moveTaskToBack = APIAgent.getInstance().getActivity().moveTaskToBack(true);
            PocLogger.info("com.fenmezo.AppInitMgr", "------------moveTaskToBack() -----" + moveTaskToBack);
            if (!moveTaskToBack) {
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                // 67108864 is FLAG_ACTIVITY_CLEAR_TOP; the home intent is a fallback used only
                // when moveTaskToBack reports failure.
                intent.setFlags(67108864);
                APIAgent.getInstance().getActivity().startActivity(intent);
            }
        }
    }

    public void handleKeyguard() {
        if (keyguardManager == null) {
            PocLogger.info("com.fenmezo.AppInitMgr", "----------------ManageKeyguard initialize---------------");
            // Created once and kept in the static field, so later calls reuse the same manager.
            keyguardManager = (KeyguardManager) AppContext.getContext().getSystemService("keyguard");
        }
        // When the device is locked, window flags are cleared and the app is moved to the back.
        if (keyguardManager.inKeyguardRestrictedInputMode()) {
            clearWindowFlags();
            minimizeApp();
        }
    }

    public final void releasePttState() {
        // The video stream is paused only when this side is not transmitting; the camera is
        // stopped in every case.
        if (CallState.getInstance().getTransmissionStatus() != KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED) {
            VideoStats.getInstance().pauseStreamOnBackground();
        }
        CallState.getInstance().setSipSecure(true);
        VideoStats.getInstance().stopCameraOnBackground();
        if (CallState.getInstance().isVideoCallActive()) {
            if (PocSdk.Companion.getInstance().getAppListener() != null) {
                PocSdk.Companion.getInstance().getAppListener().onMoveToBackground();
            }
        }
    }

    public void showPocAlertDialog() {
        PocLogger.info("com.fenmezo.AppInitMgr", "showPoCAlertDialog start mIsPocAlertShown : " + AppInitManager.getInstance().isResumed());
        // Always sets the resumed flag to true; the two log lines record its value before and
        // after.
        AppInitManager.getInstance().setResumed(true);
        PocLogger.info("com.fenmezo.AppInitMgr", "showPoCAlertDialog End mIsPocAlertShown : " + AppInitManager.getInstance().isResumed());
    }

    public void onResumeActions() {
        SharedPreferences sharePref;
        PocLogger.info("com.fenmezo.AppInitMgr", "CodeOfResume");
        // The overlay permission check runs only on API 29 and above, and only after
        // taskOnCreateCalled is set.
        if (Build.VERSION.SDK_INT >= 29) {
            if (this.taskOnCreateCalled) {
                if (ServiceState2.getInstance().isOverlayCheckRequired()) {
                    boolean canDrawOverlays = Settings.canDrawOverlays(AppContext.getContext());
                    if (canDrawOverlays) {
                        FeatureFlags2.overlayPermissionMissing = false;
                    } else {
                        FeatureFlags2.overlayPermissionMissing = true;
                    }
                    JSONArray jsonStoreKeyArray = new JSONArray();
                    if (CallState.getInstance().isPttKeyMappingSupported()) {
                        sharePref = PrefsHelper.getPreferences(AppContext.getContext(), AppContext.getContext().getPackageName() + "_preferences_new");
                        // Slots are 1 to 3 inclusive; each reads its stored JSON under
                        // "ptt_key_db_id_" plus the slot number, falling back to a default action
                        // 5 entry.
                        for (int i = 1; i <= 3; i++) {
                            try {
                                String actionJson;
                                if (FeatureFlags2.overlayPermissionMissing) {
                                    actionJson = "{\"selectedAction\": \"5\",\"slotId\": " + i + ",\"uri\": \"2\"}";
                                } else {
                                    actionJson = "{\"selectedAction\": \"5\",\"slotId\": " + i + ",\"uri\": \"2\"}";
                                }
                                String jsonData = sharePref.getString("ptt_key_db_id_" + i, actionJson);
                                JSONObject jsonStore = new JSONObject(jsonData);
                                PocLogger.info("com.fenmezo.AppInitMgr", "OTC json Object  " + jsonStore.toString());
                                // While overlay permission is missing and the PTT key action is
                                // not normal, every slot is forced to selectedAction "5" before it
                                // is added.
                                if (!FeatureFlags2.overlayPermissionMissing || AppState.pttKeyAction.equals(ActionType.ENUM_ACTION_NORMAL)) {
                                    jsonStoreKeyArray.put(jsonStore);
                                } else {
                                    if (!jsonStore.getString("selectedAction").equals("5")) {
                                        jsonStore.put("selectedAction", "5");
                                    }
                                    jsonStoreKeyArray.put(jsonStore);
                                }
                                PocLogger.info("com.fenmezo.AppInitMgr", "OTC json Array " + jsonStoreKeyArray.toString());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        if (FeatureFlags2.landingPageSupported) {
                            try {
                                // Only the first slot decides the landing page; if it is absent,
                                // getJSONObject(0) throws and the catch below leaves the landing
                                // page unchanged.
                                if (Integer.parseInt(jsonStoreKeyArray.getJSONObject(0).getString("selectedAction")) == ActionType.ENUM_ACTION_LANDING_PAGE.getValue()) {
                                    int landingPageUri = Integer.parseInt(jsonStoreKeyArray.getJSONObject(0).getString("uri"));
                                    PocLogger.info("com.fenmezo.AppInitMgr", "---------selected Action uri =" + landingPageUri);
                                    // Uri values 1 to 6 map to landing pages; any other value
                                    // leaves the current landing page as it is.
                                    switch (landingPageUri) {
                                        case 1:
                                            AppState.landingPage = LandingPageType.ENUM_LANDINGPAGE_HISTORY;
                                            break;
                                        case 2:
                                            AppState.landingPage = LandingPageType.ENUM_LANDINGPAGE_CONTACT;
                                            break;
                                        case 3:
                                            AppState.landingPage = LandingPageType.ENUM_LANDINGPAGE_GROUP;
                                            break;
                                        case 4:
                                            AppState.landingPage = LandingPageType.ENUM_LANDINGPAGE_FAV_CNT;
                                            break;
                                        case 5:
                                            AppState.landingPage = LandingPageType.ENUM_LANDINGPAGE_FAV_GRP;
                                            break;
                                        case 6:
                                            AppState.landingPage = LandingPageType.ENUM_LANDINGPAGE_MAP;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                    }
                    // The listener receives the permission result even when key mapping is
                    // unsupported, in which case the array is empty.
                    UIController.getInstance().getCallbackListener().onOverlayPermissionResult(canDrawOverlays, jsonStoreKeyArray);
                }
            }
        }
        if ((AppState.pttCallActive || AppState.isCdeCallActive()) && !CallState.getInstance().isPttCallOnConversationScreen()) {
            PocLogger.info("com.fenmezo.AppInitMgr", "------------PTT_CALL is ACTIVE keepScreenOn-----");
            AppInitManager.getInstance().keepScreenOn();
            CallManager2.getInstance().refreshCallState();
        }
        if (PocSdk.Companion.getInstance().getAppListener() != null) {
            PocSdk.Companion.getInstance().getAppListener().onAppResumed();
        }
        PocLogger.info("com.fenmezo.AppInitMgr", "OIDCViewController.engMenuCounter" + AppState.getEngMenuCounter() + "Engineering Menu Shown" + AppState.engMenuShown);
        // A counter of exactly 10 opens the engineering menu and resets it to 0; any other value
        // falls through to the login check.
        if (AppState.getEngMenuCounter() == 10) {
            UIController.getInstance().getCallbackListener().showEngineeringMenu();
            AppState.setEngMenuCounter(0);
        } else if (FeatureFlags2.oidcLoginSupported && !AppState.authRequestUri.equals("") && !AppState.engMenuShown) {
            PocLogger.info("com.fenmezo.AppInitMgr", "onResume() OIDCViewController Lunch");
            Intent loginIntent = new Intent(AppContext.getContext(), AppState.getOidcActivityClass());
            loginIntent.putExtra("reqUriString", AppState.authRequestUri);
            loginIntent.putExtra("redirectUri", AppState.authRedirectUri);
            // 268435456 is FLAG_ACTIVITY_NEW_TASK, needed because the activity is started from the
            // application context rather than an activity.
            loginIntent.setFlags(268435456);
            loginIntent.putExtra("AUTH_MSG_ID", AppState.authMessageId);
            AppContext.getContext().startActivity(loginIntent);
            return;
        }
        AppState.ptxIntentTriggered = false;
        if (CallState.getInstance().isLandingPageRefreshPending()) {
            boolean restricted = FeatureFlags2.restrictLandingPage;
            // When restriction is on, refresh only happens for login state 2 with the normal PTT
            // key action and DRX available; the pending flag is cleared either way.
            if (!restricted || (restricted && ServiceState2.getInstance().getLoginState() == 2 && AppState.pttKeyAction == ActionType.ENUM_ACTION_NORMAL && !AppInitManager.getInstance().isDrxUnavailable())) {
                UIController.getInstance().getCallbackListener().refreshMainScreen();
            }
            CallState.getInstance().setLandingPageRefreshPending(false);
        }
        this.appOnResumeTimeStamp = System.currentTimeMillis();
        this.isPaused = false;
        // The hard key receiver is unregistered on resume, and the flag is cleared first so it is
        // not unregistered twice.
        if (this.hardkeyReceiverRegistered) {
            PocLogger.info("com.fenmezo.AppInitMgr", "-----------unRegisterPTTHardKeyReceiver() ---mIsDeviceHardkeyReceiverRegisterd--" + this.hardkeyReceiverRegistered);
            this.hardkeyReceiverRegistered = false;
            ReceiverRegistrar.unregisterReceiver(AppContext.getContext(), this.keyEventReceiver);
        }
        CbLiteInterface cbLiteInterface;
        if (FeatureFlags2.cbLiteSupported) {
            if (AppState.getInstance().isCbLiteEnabled()) {
                cbLiteInterface = (CbLiteInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
                // Sync starts only when it is not disabled, the interface exists and is
                // initialized, login state is 2 and sync is not paused; foreground and refresh
                // still run for any non-null interface.
                if (!(FeatureFlags2.cbLiteSyncDisabled || cbLiteInterface == null || cbLiteInterface.getState() != CbLiteInterface.SyncState.STATE_INITIALIZED || ServiceState2.getInstance().getLoginState() != 2 || AppState.cbLiteSyncPaused)) {
                    cbLiteInterface.startSync();
                }
                if (cbLiteInterface != null) {
                    cbLiteInterface.onForeground();
                    cbLiteInterface.refresh();
                }
            }
        }
        // A nonzero repeat counter means an alert is repeating; at most one of IPA or MCA is
        // acknowledged per resume, IPA first.
        if (AlertRepeateReceiver.repeatCounter != 0) {
            PocLogger.info("com.fenmezo.AppInitMgr", "ipaReceived " + CallState.getInstance().isIpaReceived() + " mcaReceived " + CallState.getInstance().isMcaReceived());
            if (CallState.getInstance().isIpaReceived() && CallConfig.getInstance().getIpaAlertMode() == 1) {
                APIAgent.resetTonePlay();
                UIController.getInstance().runDeferredTasks();
                PocLogger.info("com.fenmezo.AppInitMgr", "IPA alert Viewed.");
                CallState.getInstance().setIpaReceived(false);
            } else if (CallState.getInstance().isMcaReceived() && CallConfig.getInstance().getMcaAlertMode() == 1) {
                APIAgent.resetTonePlay();
                UIController.getInstance().runDeferredTasks();
                PocLogger.info("com.fenmezo.AppInitMgr", "MCA alert Viewed.");
                CallState.getInstance().setMcaReceived(false);
            }
        }
        // Completion runs 100 ms later on mainHandler2, after the resume work above has been
        // queued, not inline.
        this.mainHandler2.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppInitManager.onResumeCompleted(AppInitManager.this);
            }
        }, 100L);
    }

    public void handleVideoCallOnResume() {
        PocLogger.info("com.fenmezo.AppInitMgr", "Entering handleVideoCallOnResume");
        if (PocSdk.Companion.getInstance().getAppListener() != null) {
            PocSdk.Companion.getInstance().getAppListener().onVideoCallResumed();
        }
        VideoStats.getInstance().startCameraOnForeground();
        if (CallState.getInstance().isVideoCallActive()) {
            keepScreenOn();
        }
    }

    public void startHeartbeatService() {
        PocLogger.info("com.fenmezo.AppInitMgr", "Starting AppHeartbeatService");
        try {
            PocLogger.info("com.fenmezo.AppInitMgr", "Prv PID:" + android.os.Process.myPid());
            Intent heartbeatIntent = new Intent(AppContext.getContext(), AppState.getHeartbeatServiceClass());
            Bundle bundle = new Bundle();
            // The current process id is passed in the extras so the service knows which process
            // started it.
            bundle.putInt("PID", android.os.Process.myPid());
            heartbeatIntent.putExtras(bundle);
            // Any failure here is caught and logged with a WebView warning, and the heartbeat
            // receiver is not registered.
            AppContext.getContext().startService(heartbeatIntent);
            registerHeartbeatReceiver();
        } catch (Exception e) {
            PocLogger.warn("com.fenmezo.AppInitMgr", "Android System WebView is not found");
        }
    }

    public void setCanOverlayRequested(boolean requested) {
        this.canOverlayRequested = requested;
        PocLogger.info("com.fenmezo.AppInitMgr", "setCanOverLayRequested: " + this.canOverlayRequested);
    }

    /**
     * Returns null if resolving the pictures temp directory throws.
     */
    public File getTempAvatarFile() {
        File file = null;
        try {
            file = new File(getPicturesTempDir().toString(), "TEMP_AVATAR_IMAGE.jpg");
            return file;
        } catch (Exception e) {
            PocLogger.info("com.fenmezo.AppInitMgr", "Failed to get image file for BB-100 " + e.getMessage());
            e.printStackTrace();
            return file;
        }
    }

    public void finishCameraAndGalleryScreens() {
        try {
            PocLogger.info("com.fenmezo.AppInitMgr", "Entering finishCameraAndGalleryScreens: PTX_INTENT_TRIGGERED" + AppState.ptxIntentTriggered);
            if (AppState.ptxIntentTriggered) {
                AppState.ptxIntentTriggered = false;
            }
            // Request codes 1, 2 and 5 are all finished, and the PTX intent flag is always left
            // false.
            AppInitManager.getInstance().finishActivityRequest(1);
            AppInitManager.getInstance().finishActivityRequest(2);
            AppInitManager.getInstance().finishActivityRequest(5);
        } catch (Exception e) {
            PocLogger.info("com.fenmezo.AppInitMgr", "Error in finishCameraAndGalleryScreens: " + e.toString());
        }
    }

    public void applyStartupSettings() {
        // When the LCMS server supplies the ported flag it is authoritative; the local porting
        // check below is used only otherwise.
        if (FeatureFlags2.lcmsEnabled && LcmsDeviceSpecificConfiguration.getInstance().isParameterFromLcms("isDevAlreadyPorted")) {
            PocLogger.info("com.fenmezo.AppInitMgr", "isDevAlreadyPorted:" + LcmsDeviceSpecificConfiguration.getInstance().getIsDevAlreadyPorted());
            if (FeatureFlags2.portInSupported && FeatureFlags2.portInPending && LcmsDeviceSpecificConfiguration.getInstance().getIsDevAlreadyPorted()) {
                PocLogger.info("com.fenmezo.AppInitMgr", "--->From LCMS Server " + LcmsDeviceSpecificConfiguration.getInstance().getIsDevAlreadyPorted());
                FeatureFlags2.portInSupported = false;
                FeatureFlags2.portInPending = false;
            }
        } else if (FeatureFlags2.portInSupported && FeatureFlags2.portInPending) {
            if (PortingHelper.isAlreadyPorted()) {
                FeatureFlags2.portInSupported = false;
                FeatureFlags2.portInPending = false;
            }
        }
        if (!PortingHelper.isPortingAvailable() && FeatureFlags2.portingAvailable) {
            FeatureFlags2.portingAvailable = false;
        }
        // A device whose model supports a PTT key loses the user-assignable key option.
        if (FeatureFlags2.pttKeyAssignable && DeviceInfo.isPttKeySupportedDevice(DeviceInfo.getModel())) {
            FeatureFlags2.pttKeyAssignable = false;
        }
        // Default assignment "2" applies only when nothing has been stored yet.
        if (FeatureFlags2.lcmsEnabled && FeatureFlags2.pttKeyAssignable && CallConfig.getInstance().getPttKeyUserAssign() == null) {
            CallConfig.getInstance().setPttKeyUserAssign("2");
        }
        if (DeviceInfo.isEmergencyModeSupported() && !FeatureFlags2.emergencyModeDisabled) {
            FeatureFlags2.emergencyModeEnabled = true;
        }
        if (FeatureFlags2.lcmsEnabled) {
            AppInitManager.getInstance().setWindowFlagsOnUiThread();
            PocSdk.Companion.getInstance().initialize();
            registerUserSwitchReceiver();
        }
        // Order matters: the sound pool support check runs after this one and can turn the flag
        // back off.
        if (DeviceInfo.isPlayInCallToneSoundPool()) {
            FeatureFlags2.useSoundPoolTones = true;
        }
        if (DeviceInfo.isSoundPoolToneSupported()) {
            FeatureFlags2.useSoundPoolTones = false;
        }
        String rootCheckValue = EngOptionManager.getInstance().getRootDetectMacro2();
        PocLogger.info("com.fenmezo.AppInitMgr", "Before setting PrefValue isDeviceRootCheckSuppported =" + FeatureFlags2.rootCheckSupported);
        // When the stored value is lower than the current version code it is treated as an
        // upgrade, and the root-detect preference is rewritten from the current flag before it is
        // read back.
        if (AppContext.getInstance().getBatteryLevel() < AppContext.getInstance().getCurrentVersionCode()) {
            PocLogger.info("com.fenmezo.AppInitMgr", "Upgrade case: Update rootDetect Macro values to Pref");
            EngOptionManager.getInstance().setRootDetectMacroPref2(FeatureFlags2.rootCheckSupported);
            rootCheckValue = EngOptionManager.getInstance().getRootDetectMacro2();
        }
        // "uninitialized" seeds the preference from the current flag; "true" or "false" override
        // the flag; any other value leaves the flag alone.
        if (rootCheckValue.equalsIgnoreCase("uninitialized")) {
            EngOptionManager.getInstance().setRootDetectMacroPref2(FeatureFlags2.rootCheckSupported);
        } else if (rootCheckValue.equalsIgnoreCase("true")) {
            FeatureFlags2.rootCheckSupported = true;
        } else if (rootCheckValue.equalsIgnoreCase("false")) {
            FeatureFlags2.rootCheckSupported = false;
        }
        String screenShotValue = EngOptionManager.getInstance().getScreenShotMacroPref();
        PocLogger.info("com.fenmezo.AppInitMgr", "Before setting PrefValue isScreenShotNotAllowed =" + FeatureFlags2.screenshotBlocked);
        // Same three-way rule as the root check: seed on "uninitialized", otherwise the stored
        // value overrides the flag.
        if (screenShotValue.equalsIgnoreCase("uninitialized")) {
            EngOptionManager.getInstance().setScreenShotMacroPref(FeatureFlags2.screenshotBlocked);
        } else if (screenShotValue.equalsIgnoreCase("true")) {
            FeatureFlags2.screenshotBlocked = true;
        } else if (screenShotValue.equalsIgnoreCase("false")) {
            FeatureFlags2.screenshotBlocked = false;
        }
        if (!DeviceInfo.isActivationViaCodeDisabled()) {
            PocLogger.info("com.fenmezo.AppInitMgr", "Disable PoCMacro isAppAuthLoginSupported");
            FeatureFlags2.appAuthLoginSupported = false;
        }
        if (FeatureFlags2.lcmsEnabled && FeatureFlags2.alarmEngineEnabled) {
            CdeLifecycleManager.getInstance().initAlarmEngine();
        }
        AppInitManager.getInstance().logFeatureSettings();
        if (FeatureFlags2.lcmsEnabled) {
            DeviceInfo.applyStoredAudioProfile();
        }
    }

    /**
     * Unlike sendToBackground, there is no home-screen fallback if moving the task back fails;
     * foreground state is cleared regardless.
     */
    public void minimizeApp() {
        if (!FeatureFlags2.stayInForeground) {
            PocLogger.info("com.fenmezo.AppInitMgr", "----------------moveToBack called---------------");
            APIAgent.getInstance().getActivity().moveTaskToBack(true);
            CallManager2.getInstance().setForeground(false);
        }
    }

    /**
     * Returns the input unchanged when there is no current activity; callers must accept the
     * original bitmap in that case.
     */
    public Bitmap compressImage(Bitmap bitmap) {
        try {
            try {
                if (APIAgent.getInstance().getActivity() != null) {
                    bitmap = ImageUtil.scaleToScreen(bitmap, APIAgent.getInstance().getActivity());
                    if (bitmap != null) {
                        // Buffer is presized to width*height*4, the raw ARGB_8888 size, so a
                        // 100x50 bitmap starts with 20000 bytes and the PNG output rarely needs to
                        // grow it.
                        int tempBufSize = bitmap.getWidth() * bitmap.getHeight() * 4;
                        ByteArrayOutputStream stream = new ByteArrayOutputStream(tempBufSize);
                        // PNG is lossless, so the quality value 100 is ignored; the size reduction
                        // comes from the scale-to-screen step above, not from this encode.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        stream.flush();
                        stream.close();
                        byte[] myByteArray = stream.toByteArray();
                        // The bitmap is decoded again from the PNG bytes, so the caller gets a
                        // fresh bitmap instead of the scaled instance.
                        bitmap = BitmapFactory.decodeByteArray(myByteArray, 0, myByteArray.length);
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            PocLogger.info("com.fenmezo.AppInitMgr", "---------- getCompressedImage() Ok---");
            return bitmap;
        } catch (Exception ex) {
            PocLogger.info("com.fenmezo.AppInitMgr", "---------- Error in getCompressedImage()---");
            return bitmap;
        }
    }

    /**
     * Marks the overlay as requested, stores the current permission state, then notifies the SDK
     * of the change.
     */
    public void refreshOverlayState() {
        AppInitManager.getInstance().setCanOverlayRequested(true);
        if (Settings.canDrawOverlays(AppContext.getContext())) {
            FeatureFlags2.overlayPermissionMissing = false;
        } else {
            FeatureFlags2.overlayPermissionMissing = true;
        }
        PocSdk.Companion.getInstance().onOverlayStateChanged();
    }
}
