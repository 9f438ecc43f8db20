package obfuscated;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.hardware.usb.UsbDevice;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;
import com.fenmezo.kap.accessory.AccessoryEventsReceiver;
import com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver;
import com.fenmezo.platform.MotoLexPTTDevices;
import com.fenmezo.ui.receivers.BTRSMKeyReceiver;
import com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver;
import com.fenmezo.ui.receivers.EmergencyAlertBCReceiver;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;
import com.fenmezo.ui.receivers.PttKeyIntentReceiver;
import com.fenmezo.ui.receivers.SelectedIndexIntentReceiver;
import com.telralor.bluetooth.MOSEventHandler;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInitManager {
    public static AppInitManager instance;
    public static Handler sharedHandler;
    public static boolean ledDisplayLibrarySupported;
    public static long drxSetTime;
    public static int drxDuration;
    public static final String[] allLibraryNames = {"wolfssl", "wolfssljni", "cdeAndroidPort", "sqlcipher", "cbljavakey",
            "cbljavasqlcipher"};
    /**
     * keyCodeFromString returns 0 (KEYCODE_UNKNOWN) when the platform does not define KEYCODE_CSK.
     */
    public static final int cskKeyCode = KeyEvent.keyCodeFromString("KEYCODE_CSK");
    public static KeyguardManager keyguardManager = null;
    public static boolean firstLaunch = true;
    public String loginType;
    public boolean restartPending;
    public Set<Integer> keyCodes;
    public HandlerThread handlerThread;
    public SelectedIndexIntentReceiver selectedIndexReceiver;
    public Class<?> imsClass = null;
    public Object extraObject = null;
    public ContentObserver contentObserver = null;
    public WebView webView = null;
    public boolean initDone = false;
    public long appOnResumeTimeStamp = 0L;
    public Object cachedObject = null;
    public boolean initStarted = false;
    public boolean uiInitialized = false;
    public boolean usbReceiverRegistered = false;
    public EmergencyAlertBCReceiver emergencyAlertReceiver = null;
    public PttKeyIntentReceiver pttKeyReceiver = null;
    public PseudoPowerOffReceiver pseudoPowerOffReceiver = null;
    public BluetoothHeadsetStateReceiver bluetoothHeadsetReceiver = null;
    public BtDeviceConnectionStateReceiver btDeviceConnectionStateReceiver = null;
    public List<Integer> accessoryTypes = null;
    public String avatarImagePath = null;
    public TextView statusView = null;
    public final int pttSourceHeadset;
    public final int pttSourceWired;
    public final int pttSourceDeviceKey;
    public final int pttSourceBtle;
    public final int requestCodeCamera;
    public final int requestCodeGallery;
    public final int requestCodeCrop;
    public boolean autoStart;
    public CountDownTimer countDownTimer;
    public boolean restrictionsReceiverRegistered;
    public BroadcastReceiver restrictionsReceiver;
    public boolean appUiReadyListenerRegistered;
    public BroadcastReceiver appUiReadyListener;
    public BroadcastReceiver usbReceiver;
    public BroadcastReceiver dozeModeReceiver;
    public final BroadcastReceiver pttPlusStateReceiver;
    public final MOSEventHandler mosEventHandler;
    public final AccessoryEventsReceiver accessoryEventsReceiver;
    public final BTRSMKeyReceiver btRsmKeyReceiver;
    public final BroadcastReceiver headsetPttPressedReceiver;
    public final BroadcastReceiver devicePttKeyReceiver;
    public final BroadcastReceiver firstTimeNetworkUpListener;
    public boolean accessoryListenersRegistered;
    public final BroadcastReceiver wiredAccessoryStatusChangeListener;
    public final BroadcastReceiver bluetoothAccessoryStatusChangeListener;
    public final BroadcastReceiver firstTimeNetworkUpInitialListener;
    public boolean networkListenerRegistered;
    public final Handler mainHandler;
    public boolean keyguardReceiverRegistered;
    public boolean dozeReceiverRegistered;
    public int apiLevel;
    public boolean pttPlusReceiverRegistered;
    public SharedPreferences preferences;
    public boolean headsetPttEnabled;
    public final BroadcastReceiver appStopReceiver;
    public final BroadcastReceiver pocPagerMsgListener;
    public boolean pagerListenerRegistered;
    public final BroadcastReceiver configurationChangeReceiver;
    public boolean flipReceiverRegistered;
    public final BroadcastReceiver noOpReceiver;
    public final BroadcastReceiver externalSpeakerKeyIntentReceiver;
    public final BroadcastReceiver externalKeyIntentReceiver;
    public final BroadcastReceiver endKeyIntentReceiver;
    public BroadcastReceiver swipeNotificationReceiver;
    public final ServiceConnection serviceConnection;
    public final String avatarDirectory;
    public String avatarFileName;
    public final String tempAvatarImageName;
    public int imageSource;
    public Uri cameraImageUri;
    public Uri cameraOutputUri;
    public Uri pendingImageUri;
    public String croppedImagePath;
    public BroadcastReceiver timeFormatChangeReceiver;

    /**
     * The source codes 1 to 4 are the floorSource values passed to acquireFloor and releaseFloor
     * by the receivers below. Values 6 to 8 are request codes for the camera, gallery and crop
     * results.
     */
    public AppInitManager() {
        pttSourceHeadset = 1;
        pttSourceWired = 2;
        pttSourceDeviceKey = 3;
        pttSourceBtle = 4;
        requestCodeCamera = 6;
        requestCodeGallery = 7;
        requestCodeCrop = 8;
        autoStart = false;
        countDownTimer = null;
        restrictionsReceiverRegistered = false;
        restrictionsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null intent is logged and ignored. Only the application-restrictions-changed
                // action forwards the current restrictions to the app callbacks.
                if (intent == null) {
                    PocLogger.debug("com.fenmezo.AppInitMgr", "Intent is null..!");
                    return;
                }
                PocLogger.debug("com.fenmezo.AppInitMgr", "intent.getAction:=== " + intent.getAction());
                if (intent.getAction().equals("android.intent.action.APPLICATION_RESTRICTIONS_CHANGED")) {
                    JSONArray array = RestrictionsHelper.getRestrictions(PlatformManager.getAppContext());
                    PocLogger.debug("com.fenmezo.AppInitMgr", "restrictionsReceiver " + array);
                    UiBridge.getInstance().getAppCallbacks().onRestrictionsChanged(array);
                }
            }
        };
        appUiReadyListenerRegistered = false;
        appUiReadyListener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                PocLogger.event(PocLogger.KPI_CATEGORY, PocLogger.KPI_TAG, PocLogger.KPI_SUBTAG, "CALLED mAppUIReadyListener");
                String message = "--------------- mAppUIReadyListener called, action = " + action;
                boolean motoLexDefault = false;
                PocLogger.debug("com.fenmezo.AppInitMgr", message);
                // Only the background-start action is handled. The precedence is a connected
                // MotoLex accessory, then a pending UI launch, then starting the main UI.
                if (action.equals("com.fenmezo.ui.action.app_staarted_in_background")) {
                    GlobalSettingsAgent.appStartedInBackground = true;
                    PocLogger.debug("com.fenmezo.AppInitMgr", "mAppUIReadyListener is Locked" + ScreenLockMonitor.getInstance().isLocked());
                    PocLogger.debug("com.fenmezo.AppInitMgr", "mAppUIReadyListener isPocAppOnForeground() " + PlatformManager.getInstance().isAppOnForeground());
                    UiBridge.getInstance().getDeviceCallbacks().onAppStateChanged(PlatformManager.getInstance().isAppOnForeground(), ScreenLockMonitor.getInstance().isLocked());
                    boolean motoLexConnected = DeviceConfig.isMotoLexDevice() ? MotoLexPTTDevices.getInstance().isAccessoryConnected() : motoLexDefault;
                    boolean launchPending = UiBridge.getInstance().isUiLaunchPending();
                    if (motoLexConnected) {
                        UiBridge.getInstance().getDeviceCallbacks().onMotoLexBackgroundStart();
                    } else if (launchPending) {
                        UiBridge.getInstance().getAppCallbacks().resumePendingLaunch();
                    } else {
                        AppInitManager.this.startMainUi();
                    }
                }
            }
        };
        usbReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PocLogger.debug("com.fenmezo.AppInitMgr", "USB Receiver: received intent");
                String action = intent.getAction();
                if (action.equals("android.hardware.usb.action.USB_DEVICE_ATTACHED")) {
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                    if (device == null) {
                        PocLogger.warn("com.fenmezo.AppInitMgr", "USB Receiver: device is null");
                        return;
                    }
                    PocLogger.event(PocLogger.USB_CATEGORY, "com.fenmezo.AppInitMgr", "", "USB-C device attached");
                    PocLogger.debug("com.fenmezo.AppInitMgr",
                            "USB Receiver: device attached:VID " + device.getVendorId() + "\nPID:"
                            + device.getProductId() + "\nICount:" + device.getInterfaceCount()
                            + "\nPName:" + device.getProductName() + "\nManName:"
                            + device.getManufacturerName() + "\nDeviceClass:"
                            + device.getDeviceClass());
                    // Class 2 is UsbConstants.USB_CLASS_COMM. Only those devices go through the
                    // permission request and KAP connect flow. Every other class is only checked
                    // for audio capability.
                    if (device.getDeviceClass() == 2) {
                        // Without permission, a request is sent. The answer comes back as the
                        // com.android.example.USB_PERMISSION action handled below, where the KAP
                        // connect is retried.
                        if (!AppInitManager.getUsbManager(AppInitManager.this).hasPermission(device)) {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "No permission, requesting for one");
                            AppInitManager.getUsbManager(AppInitManager.this).requestPermission(device, AppInitManager.getUsbPermissionIntent(AppInitManager.this));
                            PocLogger.event(PocLogger.USB_PERMISSION_CATEGORY, "com.fenmezo.AppInitMgr", "", "No USB-C permission,requesting User");
                        } else {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "Has permission, requesting, checck if KAP capable");
                            UsbAccessoryManager.getInstance(context);
                            if (UsbAccessoryManager.isKapCapable(device)) {
                                PocLogger.debug("com.fenmezo.AppInitMgr", "Found KAP capable, connect");
                                UsbAccessoryManager.getInstance(context).connect(AppInitManager.getUsbManager(AppInitManager.this), device);
                            }
                        }
                    } else {
                        UsbAccessoryManager.getInstance(context);
                        if (UsbAccessoryManager.isAudioCapable(device)) {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "Found Audio capable");
                            UsbAudioManager.getInstance(context).setConnected(true);
                        }
                    }
                } else if (action.equals("android.hardware.usb.action.USB_DEVICE_DETACHED")) {
                    PocLogger.event(PocLogger.USB_CATEGORY, "com.fenmezo.AppInitMgr", "", "USB-C device de-attached");
                    // The detach path reads device fields without a null check, unlike the attach
                    // path.
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                    PocLogger.debug("com.fenmezo.AppInitMgr",
                            "USB Receiver: device detached:VID " + device.getVendorId() + "\nPID:"
                            + device.getProductId() + "\nICount:" + device.getInterfaceCount()
                            + "\nPName:" + device.getProductName() + "\nManName:"
                            + device.getManufacturerName());
                    UsbAccessoryManager.getInstance(context);
                    if (UsbAccessoryManager.isKapCapable(device)) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "Found KAP capable, dis connect");
                        UsbAccessoryManager.getInstance(context).disconnect();
                        // Only a held floor in an active call is released on a detach of a
                        // KAP-capable device, using source 2 (pttSourceWired).
                        if (GlobalSettingsAgent.callActive && GlobalSettingsAgent.floorAcquired) {
                            PocLogger.debug("com.fenmezo.AppInitMgr",
                                    "call active and floor was acquired, releasing it on when rsm is disconneted");
                            AppInitManager.getInstance().releaseFloor(2);
                        } else {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "no call active hence not doing anything");
                        }
                    }
                    UsbAccessoryManager.getInstance(context);
                    if (UsbAccessoryManager.isAudioCapable(device)) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "Found Audio capable, disconnect");
                        // During an active call the audio route is moved back to the configured
                        // route before USB audio is marked disconnected.
                        if (GlobalSettingsAgent.callActive) {
                            UsbAudioManager.getInstance(context).setAudioRoute(DeviceConfig.getAudioRoute());
                        }
                        UsbAudioManager.getInstance(context).setConnected(false);
                    }
                } else if (action.equals("com.android.example.USB_PERMISSION")) {
                    PocLogger.event(PocLogger.USB_CATEGORY, "com.fenmezo.AppInitMgr", "", "USB-C USB  Permission");
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                    // A missing permission extra counts as denied. A granted permission with a
                    // null device does nothing.
                    if (intent.getBooleanExtra("permission", false)) {
                        if (device != null) {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "USB Receiver: got permission for device");
                            PocLogger.event(PocLogger.USB_CATEGORY, "com.fenmezo.AppInitMgr", "", "USB-C USB  Permission granted by user");
                            PocLogger.debug("com.fenmezo.AppInitMgr",
                                    "VID " + device.getVendorId() + "\nPID:" + device.getProductId()
                                    + "\nICount:" + device.getInterfaceCount() + "\nPName:"
                                    + device.getProductName() + "\nManName:"
                                    + device.getManufacturerName());
                            UsbAccessoryManager.getInstance(context);
                            if (UsbAccessoryManager.isKapCapable(device)) {
                                PocLogger.debug("com.fenmezo.AppInitMgr", "Found KAP capable, connect");
                                UsbAccessoryManager.getInstance(context).connect(AppInitManager.getUsbManager(AppInitManager.this), device);
                            }
                        }
                    } else {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "USB Receiver: permission denied for device " + device);
                        PocLogger.event(PocLogger.USB_CATEGORY, "com.fenmezo.AppInitMgr", "", "USB-C USB  Permission denied by user");
                    }
                }
            }
        };
        dozeModeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PocLogger.debug(getClass().getSimpleName(), "-----DozemodeReceiver : OnReceive() --------" + intent.getAction());
                if (intent.getAction().equals("android.os.action.DEVICE_IDLE_MODE_CHANGED")) {
                    PowerManager powerManager = (PowerManager) context.getSystemService("power");
                    boolean deviceIdleMode = powerManager.isDeviceIdleMode();
                    PocLogger.debug("com.fenmezo.AppInitMgr", "-----isDeviceIdle :  --------" + deviceIdleMode);
                    boolean ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(PlatformManager.getAppContext()
                            .getPackageName());
                    PocLogger.debug("com.fenmezo.AppInitMgr",
                            "-----isIgnoringBatteryOptimizations for  " + PlatformManager.getAppContext().getPackageName() + " :  --------"
                            + ignoringBatteryOptimizations);
                    boolean interactive = powerManager.isInteractive();
                    PocLogger.debug("com.fenmezo.AppInitMgr", "-----isDeviceInteractive??---" + interactive);
                    UIController.getInstance().onDeviceIdleModeChanged();
                    // Entering doze without a battery-optimization exemption logs the user out
                    // when logged in. The exempt path only runs with doze handling on, and only
                    // once per doze period, through DozeMonitor.dozeActive.
                    if (deviceIdleMode) {
                        if (!ignoringBatteryOptimizations) {
                            if (APIAgent.getInstance().isLoggedIn()) {
                                PocLogger.debug(getClass().getSimpleName(), "-----Called Logout as app not whitelisted -----");
                                UiBridge.getInstance().getAppCallbacks().logout();
                            }
                        } else if (FeatureFlags.dozeHandlingEnabled && !DozeMonitor.dozeActive) {
                            DozeMonitor.dozeActive = true;
                            UIController.getInstance().restartKeepAlive();
                            UiBridge.getInstance().onDozeModeEntered();
                            DozeMonitor.getInstance().notifyStateChanged();
                        }
                    } else if (FeatureFlags.dozeHandlingEnabled && interactive) {
                        DozeMonitor.dozeActive = false;
                        UIController.getInstance().restartKeepAlive();
                        UiBridge.getInstance().onDozeModeExited();
                        DozeMonitor.getInstance().notifyStateChanged();
                    }
                }
            }
        };
        pttPlusStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                PocLogger.debug("com.fenmezo.AppInitMgr", "action =  " + action);
                if (action.equals("com.fenmezo.vzw.GET_PTT_PLUS_STATE")) {
                    // Returns without any reply when this is not a PTT-plus client, the InstaDRX
                    // library is present and InstaDRX is enabled. A caller waiting on
                    // com.fenmezo.vzw.ptt_plus_state then gets nothing.
                    if (!AppInitManager.getInstance().isPttPlusClient() && AppInitManager.getInstance().isInstaDrxLibraryPresent() && GlobalSettingsAgent.getInstance().isInstaDrxEnabled()) {
                        PocLogger.debug("com.fenmezo.AppInitMgr",
                                "--------- Not required to send response to Lite client as InstaDRX library exist");
                        return;
                    }
                    int registrationState = RegistrationManager.getInstance().getState();
                    NetworkBearer bearerType = null;
                    CdeInterface cdeInterface = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
                    if (cdeInterface != null) {
                        bearerType = cdeInterface.getNetworkBearer();
                    }
                    PocLogger.debug("com.fenmezo.AppInitMgr", "------bearerType is -----" + bearerType);
                    Intent stateIntent = new Intent("com.fenmezo.vzw.ptt_plus_state");
                    // The state is true only when registration is 2 or 5, the network type is 13
                    // (TelephonyManager.NETWORK_TYPE_LTE) and the CDE bearer is 3G. Any one
                    // failing reports false. A missing CDE interface leaves bearerType null, which
                    // also reports false.
                    if (registrationState != 2 && registrationState != 5 || PlatformManager.getInstance().getNetworkType() != 13 || bearerType != NetworkBearer.ENUM_NETWORK_BEARER_3G) {
                        stateIntent.putExtra("com.fenmezo.vzw.ptt_state", false);
                    } else {
                        stateIntent.putExtra("com.fenmezo.vzw.ptt_state", true);
                        // PTT-plus is started only on the true branch and only for a PTT-plus
                        // client, so a false state never starts it.
                        if (AppInitManager.getInstance().isPttPlusClient()) {
                            UIController.getInstance().startPttPlus();
                        }
                    }
                    PlatformManager.getAppContext().sendBroadcast(stateIntent);
                    PocLogger.debug("com.fenmezo.AppInitMgr", "sendBroadcasted");
                }
            }
        };
        mosEventHandler = new MOSEventHandler();
        accessoryEventsReceiver = new AccessoryEventsReceiver();
        btRsmKeyReceiver = new BTRSMKeyReceiver();
        headsetPttPressedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // The keyguard manager is fetched lazily on the first headset event. Later code in
                // this method calls inKeyguardRestrictedInputMode() on it without a null check, so
                // this must run before those uses.
                KeyguardManager manager = AppInitManager.getKeyguardManager();
                boolean defaultLocked = false;
                if (manager == null) {
                    PocLogger.debug("com.fenmezo.AppInitMgr", "----------------ManageKeyguard initialize---------------");
                    AppInitManager.setKeyguardManager((KeyguardManager) context.getSystemService("keyguard"));
                }
                if (action == null) {
                    return;
                }
                PocLogger.debug("com.fenmezo.AppInitMgr", "---------mHeadSetPTTPressedReceiver -----------" + action);
                PocLogger.debug("com.fenmezo.AppInitMgr",
                        "--------- GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF -----------" + GlobalSettingsAgent.screenDisplayOff);
                int historyCount = ((CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).getHistoryCount();
                // Headset PTT-always-on mode ignores the headset key unless the keyguard is up,
                // the override is set or the current action is not NORMAL. The unlocked foreground
                // case is left to other key handling.
                if (FeatureFlags.headsetPttAlwaysOn && !AppInitManager.getKeyguardManager().inKeyguardRestrictedInputMode() && !AppInitManager.getInstance().isHeadsetPttOverride() && GlobalSettingsAgent.currentAction == ActionType.ENUM_ACTION_NORMAL) {
                    return;
                }
                // Without lock-screen PTT and without always-on mode, the floor is taken only
                // while the keyguard is up or the screen is off, and only if there is call
                // history. An empty history (count 0) ignores the key.
                if (!APIAgent.getInstance().isLockScreenPttEnabled() && !FeatureFlags.headsetPttAlwaysOn) {
                    if (historyCount == 0) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "---------mHeadSetPTTPressedReceiver -----------History is NULL");
                        return;
                    }
                    if (action.equals("com.fenmezo.ui.action.headset_down_key_pressed")) {
                        if (!PlatformManager.getInstance().isNativeCallActive() && !GlobalSettingsAgent.pttLocked && GlobalSettingsAgent.getInstance().getInterOpMode() != InterOpMode.ENUM_INTER_OP_DONOR_RADIO
                                && (AppInitManager.getKeyguardManager().inKeyguardRestrictedInputMode() || GlobalSettingsAgent.screenDisplayOff) && AppInitManager.this.headsetPttEnabled && !GlobalSettingsAgent.floorAcquired) {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "-------mHeadSetPTTPressedReceiver acquireFloor ------");
                            AppInitManager.this.acquireFloor(true, 1);
                        }
                    } else {
                        AppInitManager.this.releaseFloor(1);
                    }
                } else if (action.equals("com.fenmezo.ui.action.headset_down_key_pressed")) {
                    if (!PlatformManager.getInstance().isNativeCallActive() && GlobalSettingsAgent.getInstance().getInterOpMode() != InterOpMode.ENUM_INTER_OP_DONOR_RADIO && AppInitManager.this.headsetPttEnabled && !GlobalSettingsAgent.floorAcquired) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "-------mHeadSetPTTPressedReceiver acquireFloor ------");
                        // Passes true when the screen is locked or the display is off, otherwise
                        // false. The source is pttSourceHeadset (1).
                        boolean lockedOrScreenOff = ScreenLockMonitor.getInstance().isLocked() || GlobalSettingsAgent.screenDisplayOff ? true : defaultLocked;
                        AppInitManager.this.acquireFloor(lockedOrScreenOff, 1);
                    }
                } else if (action.equals("com.fenmezo.ui.action.headset_up_key_pressed")
                        && GlobalSettingsAgent.getInstance().getInterOpMode() != InterOpMode.ENUM_INTER_OP_DONOR_RADIO && AppInitManager.this.headsetPttEnabled) {
                    PocLogger.debug("com.fenmezo.AppInitMgr", "-------mHeadSetPTTPressedReceiver acquireFloor ------");
                    AppInitManager.this.releaseFloor(1);
                }
            }
        };
        devicePttKeyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    if (intent.getAction().equalsIgnoreCase("com.fenmezo.ui.action.device_ptt_down_keypressed")) {
                        // The device PTT key acts as a toggle. A down press acquires the floor
                        // when none is held and releases it (source 3, pttSourceDeviceKey) when
                        // one is held. There is no separate key-up action.
                        if (!GlobalSettingsAgent.floorAcquired) {
                            // With lock-screen PTT the first argument follows the lock state.
                            // Otherwise it follows the screen-off flag.
                            if (APIAgent.getInstance().isLockScreenPttEnabled()) {
                                AppInitManager.this.acquireFloor(ScreenLockMonitor.getInstance().isLocked(), 3);
                            } else {
                                AppInitManager.this.acquireFloor(GlobalSettingsAgent.screenDisplayOff, 3);
                            }
                        } else {
                            AppInitManager.this.releaseFloor(3);
                        }
                    }
                } catch (Exception e) {
                    PocLogger.error("com.fenmezo.AppInitMgr", "Error!", e);
                }
            }
        };
        firstTimeNetworkUpListener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    if (action != null) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "---- action = " + action);
                        if (action.equals("com.fenmezo.ui.action.first_time_network_up")) {
                            PlatformManager.getInstance().setNetworkDownPending(false);
                            // The listener unregisters itself first, so the app-init-success
                            // callback fires once per registration.
                            LocalBroadcastHelper.unregister(PlatformManager.getAppContext(), AppInitManager.getFirstTimeNetworkUpListener(AppInitManager.this));
                            int density = PlatformManager.getInstance().getScreenInfo().getDensity();
                            boolean activated = GlobalSettingsAgent.getInstance().isActivated();
                            boolean useWifiEnabled = GlobalSettingsAgent.getInstance().isUseWifiEnabled();
                            PocLogger.debug("com.fenmezo.AppInitMgr",
                                    " Density = " + density + " ; isActivated = " + activated + " isUseWifiEnabled " + useWifiEnabled);
                            JSONArray array = null;
                            try {
                                array = new JSONArray();
                                JSONObject object = new JSONObject();
                                new JSONObject();
                                object.put("density", density);
                                object.put("isActivated", activated);
                                object.put("usewifienabled", useWifiEnabled);
                                object.put("useCellularDataOnly", false);
                                object.put("touchSupport", DeviceConfig.isTouchSupported());
                                object.put("isTablet", DeviceConfig.isTablet());
                                object.put("isAPPInFG", GlobalSettingsAgent.appInForeground);
                                object.put("deviceSharingPhase2", FeatureFlags.deviceSharingPhase2);
                                object.put("isExplicitLoginSupported", FeatureFlags.explicitLoginSupported);
                                object.put("isQuickDialSupported", FeatureFlags.quickDialSupported);
                                object.put("isWidgetDialSupported", FeatureFlags.widgetDialSupported);
                                object.put("isOnePTTLiteSupported", false);
                                object.put("ledDisplayLibrarySupported", AppInitManager.ledDisplayLibrarySupported);
                                PlatformManager.getInstance();
                                Context appContext = PlatformManager.getAppContext();
                                PlatformManager.getInstance();
                                // The EULA version is read from the "<package>_preferences_new"
                                // preferences. It is empty when it was never stored.
                                object.put("eulaVersion",
                                        PreferencesHelper.getPreferences(appContext, PlatformManager.getAppContext().getPackageName() + "_preferences_new")
                                        .getString("EULA_VERSION", ""));
                                object.put("deviceModel", DeviceConfig.getDeviceModel());
                                int sdkInt = Build.VERSION.SDK_INT;
                                object.put("androidApiLevel", sdkInt);
                                // Overlay permission is queried only from API 29. Below that it is
                                // reported as granted.
                                if (sdkInt >= 29) {
                                    object.put("canDrawOverlays", Settings.canDrawOverlays(PlatformManager.getAppContext()));
                                } else {
                                    object.put("canDrawOverlays", true);
                                }
                                object.put("isRadioNext", false);
                                object.put("actConfPopupShow", DeviceConfig.isActivationConfirmPopupShown());
                                object.put("codeBasedActivationForNonUI", DeviceConfig.isCodeBasedActivationForNonUi());
                                object.put("autoAcceptMsgBox", DeviceConfig.isAutoAcceptMessageBox());
                                object.put("showOnlineCntsOnly", DeviceConfig.isShowOnlineContactsOnly());
                                object.put("isRadioOnlyClient", DeviceConfig.isRadioOnlyClient());
                                object.put("showTutorial", DeviceConfig.isShowTutorial());
                                object.put("includeABDGInRockerScroll", DeviceConfig.isIncludeAbdgInRockerScroll());
                                object.put("hidePickerSupport", DeviceConfig.isHidePickerSupported());
                                object.put("endAmbCallAllowed", DeviceConfig.isEndAmbientCallAllowed());
                                object.put("isOrientationSupported", DeviceConfig.isOrientationSupported());
                                object.put("forceExitApp", DeviceConfig.isForceExitApp());
                                object.put("forceExitOnLocaleChange", DeviceConfig.isForceExitOnLocaleChange());
                                object.put("isEulaUpdateSupported", DeviceConfig.isEulaUpdateSupported());
                                array.put(object);
                                PocLogger.debug("com.fenmezo.AppInitMgr", " JSON array data = " + array);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PocLogger.event(PocLogger.KPI_CATEGORY, PocLogger.KPI_TAG, PocLogger.KPI_SUBTAG, "CALLED onAppInitSuccessCB");
                            UiBridge.getInstance().getAppCallbacks().onAppInitSuccess(array);
                        }
                    }
                } catch (Exception e) {
                    PocLogger.exception("com.fenmezo.AppInitMgr", e);
                }
            }
        };
        accessoryListenersRegistered = false;
        wiredAccessoryStatusChangeListener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equalsIgnoreCase("com.fenmezo.ui.action.wired_accessary_state_changed")
                        && intent.getExtras().getString("com.fenmezo.ui.extra.wired_accessary_state_key")
                        .equalsIgnoreCase(WiredAccessoryState.ENUM_WIRED_HEADSET_DISCONNECTED.toString())) {
                    // The flag is cleared before releaseFloor, so the release runs even if no
                    // floor was held. A floor taken through an accessory is released as source 2
                    // (pttSourceWired) and its accessory flag is reset. Any other floor is
                    // released as the headset source 1.
                    GlobalSettingsAgent.floorAcquired = false;
                    if (GlobalSettingsAgent.getInstance().isAccessoryFloor()) {
                        AppInitManager.this.releaseFloor(2);
                        GlobalSettingsAgent.getInstance().setAccessoryFloor(false);
                    } else {
                        AppInitManager.this.releaseFloor(1);
                    }
                }
            }
        };
        bluetoothAccessoryStatusChangeListener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equalsIgnoreCase("com.fenmezo.ui.action.bt_accessory_state_change")) {
                    int releaseSource = 2;
                    PocLogger.debug("com.fenmezo.AppInitMgr", "intetn is :" + intent);
                    // A pending BTLE disconnect switches the release source from 2 (wired) to 4
                    // (pttSourceBtle). The flag is consumed here, so it affects only this one
                    // event.
                    if (GlobalSettingsAgent.getInstance().btleDisconnected) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "Received BTLE Disconnect event...");
                        releaseSource = 4;
                        GlobalSettingsAgent.getInstance().btleDisconnected = false;
                    }
                    PocLogger.debug("com.fenmezo.AppInitMgr", "mBluetoothAccessaryStatusChangeListener: " + releaseSource);
                    String accessoryState = intent.getExtras().getString("com.fenmezo.ui.extra.bt_accessary_state_key");
                    if (accessoryState.equalsIgnoreCase("android.bluetooth.device.action.ACL_DISCONNECTED")) {
                        // The floor is released when it is held and also when a floor request is
                        // still pending, so a request in flight is not left open after the link
                        // drops.
                        if (GlobalSettingsAgent.floorAcquired || APIAgent.getInstance().isFloorRequestPending()) {
                            GlobalSettingsAgent.floorAcquired = false;
                            AppInitManager.this.releaseFloor(releaseSource);
                        }
                    } else if (accessoryState.equalsIgnoreCase("android.bluetooth.adapter.action.STATE_CHANGED")) {
                        // 10 is BluetoothAdapter.STATE_OFF and is also the default when the extra
                        // is absent. A missing state is therefore treated as the adapter being
                        // off.
                        int adapterState = intent.getIntExtra("android.bluetooth.adapter.extra.STATE", 10);
                        PocLogger.debug("com.fenmezo.AppInitMgr",
                                "-----------onReceive()--ACTION_STATE_CHANGED----------" + adapterState);
                        if (adapterState == 10 && (GlobalSettingsAgent.floorAcquired || APIAgent.getInstance().isFloorRequestPending())) {
                            GlobalSettingsAgent.floorAcquired = false;
                            AppInitManager.this.releaseFloor(releaseSource);
                        }
                    }
                }
            }
        };
        firstTimeNetworkUpInitialListener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    if (action != null) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "---- action = " + action);
                        if (action.equals("com.fenmezo.ui.action.first_time_network_up_initial")) {
                            PocLogger.debug("com.fenmezo.AppInitMgr",
                                    "---- mFirstTimeNetworkUpEventListenerInitial Removed Network Down Dialog ----- ");
                            // The listener removes itself first, so a repeated network-up
                            // broadcast cannot start init twice.
                            LocalBroadcastHelper.unregister(PlatformManager.getAppContext(), AppInitManager.getFirstTimeNetworkUpInitialListener(AppInitManager.this));
                            PlatformManager.getInstance().dismissNetworkDownDialog();
                            PocLogger.debug("com.fenmezo.AppInitMgr",
                                    "MainActivity doInit called mFirstTimeNetworkUpEventListenerInitial");
                            AppInitManager.startInit(AppInitManager.this);
                        }
                    }
                } catch (Exception e) {
                    PocLogger.exception("com.fenmezo.AppInitMgr", e);
                }
            }
        };
        networkListenerRegistered = false;
        mainHandler = new Handler();
        keyguardReceiverRegistered = false;
        dozeReceiverRegistered = false;
        apiLevel = Build.VERSION.SDK_INT;
        pttPlusReceiverRegistered = false;
        preferences = null;
        headsetPttEnabled = false;
        appStopReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    String action = intent.getAction();
                    // A missing app_stop extra defaults to true, so presence is set offline when
                    // activated.
                    boolean appStop = intent.getBooleanExtra("com.fenmezo.ui.extra.app_stop", true);
                    if (action == null) {
                        return;
                    }
                    PocLogger.debug("com.fenmezo.AppInitMgr", " --- mAppStopReceiver --- " + action);
                    NotificationController notificationController = null;
                    if (UiServices.Companion.getInstance().getNotificationController() != null) {
                        notificationController = UiServices.Companion.getInstance().getNotificationController();
                    }
                    if (action.equals("com.fenmezo.ui.action.app_stop")) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", " --- APP EXIT --- ");
                        if (appStop && GlobalSettingsAgent.getInstance().isActivated() && UiServices.Companion.getInstance() != null && UiServices.Companion.getInstance().getNotificationController() != null) {
                            UiServices.Companion.getInstance().getNotificationController().setPresence(PlatformManager.getAppContext(), PresenceState.ENUM_PRESENCE_OFFLINE, true);
                        }
                        if (notificationController != null) {
                            notificationController.clearNotifications(PlatformManager.getAppContext());
                        }
                        // Notifications are cleared on every stop. cancelAll runs in addition only
                        // when the feature flag is set.
                        if (FeatureFlags.clearNotificationsOnStop && notificationController != null) {
                            notificationController.cancelAll(PlatformManager.getAppContext());
                        }
                        AppInitManager.getInstance().stopApp();
                    }
                } catch (Exception e) {
                    PocLogger.exception("com.fenmezo.AppInitMgr", e);
                }
            }
        };
        pocPagerMsgListener = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PocLogger.debug("com.fenmezo.AppInitMgr", "------ mPocPagerMsgListener->onReceive() -------");
                String action = intent.getAction();
                BaseBundle extras = intent.getExtras();
                String senderId = extras.getString("com.fenmezo.ui.extra.poc_pager_sender_id");
                String messageId = extras.getString("com.fenmezo.ui.extra.poc_pager_msg_id");
                if (action.equals("com.fenmezo.ui.action.poc_pager_message_received")) {
                    try {
                        if (UiServices.Companion.getInstance().getNotificationController() != null) {
                            UiServices.Companion.getInstance().getNotificationController().showPagerMessage(PlatformManager.getAppContext(), senderId, messageId);
                        }
                        // The sender's SMS thread id is looked up, and 0 is used when there is no
                        // row. The pager message is written to the SMS inbox with the message id
                        // as the body.
                        Uri uri = Uri.parse("content://mms-sms/threadID?recipient=" + senderId);
                        Cursor cursor = PlatformManager.getAppContext().getContentResolver().query(uri, null, null, null, null);
                        long threadId = 0L;
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    threadId = cursor.getLong(0);
                                }
                            } finally {
                                cursor.close();
                            }
                        }
                        ContentValues values = new ContentValues();
                        values.put("date", Long.valueOf(System.currentTimeMillis()));
                        values.put("address", senderId);
                        values.put("body", messageId);
                        values.put("thread_id", Long.valueOf(threadId));
                        PlatformManager.getAppContext().getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
                    } catch (Exception e) {
                        PocLogger.error("com.fenmezo.AppInitMgr", "Error in mPocPagerMsgListener->onReceive()");
                    }
                }
            }
        };
        pagerListenerRegistered = false;
        configurationChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    JSONObject object = new JSONObject();
                    if (intent.getAction().equalsIgnoreCase("android.intent.action.CONFIGURATION_CHANGED")) {
                        // hardKeyboardHidden: 1 = flip opened, 2 = flip closed
                        int hardKeyboardHidden = context.getApplicationContext().getResources().getConfiguration().hardKeyboardHidden;
                        // hardKeyboardHidden 1 is opened and 2 is closed. Any other value, such as
                        // 0 (undefined), changes no flip state but still reports the current
                        // flipOpen value below.
                        if (hardKeyboardHidden != 1) {
                            if (hardKeyboardHidden == 2) {
                                PocLogger.debug("com.fenmezo.AppInitMgr", "..... Flip state Closed....");
                                GlobalSettingsAgent.flipOpen = false;
                                if (!FeatureFlags.flipCloseKeepsUi) {
                                    UiServices.Companion.getInstance().setFlipClosed(true);
                                }
                                // On flip close during a call, the sub-display text is blanked
                                // only when its overlay is active. A notification (1) is then
                                // shown on the sub-display controller without a null check.
                                if ((GlobalSettingsAgent.callActive || APIAgent.getInstance().isCallInProgress()) && !FeatureFlags.noSubDisplay) {
                                    if (UiServices.Companion.getInstance().getSubDisplayController() != null && SubDisplayState.overlayActive) {
                                        UiServices.Companion.getInstance().getSubDisplayController().setPrimaryText("");
                                        UiServices.Companion.getInstance().getSubDisplayController().setSecondaryText("");
                                    }
                                    UiServices.Companion.getInstance().getSubDisplayController().showNotification(1);
                                }
                            }
                        } else {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "..... Flip state Opened...");
                            GlobalSettingsAgent.flipOpen = true;
                            GlobalSettingsAgent.flipCloseHandled = false;
                            // On flip open with no call, or in pseudo power-off, the history
                            // notification on the sub-display is cancelled. Otherwise the call
                            // screen is shown when one of the listed conditions holds.
                            if (!GlobalSettingsAgent.callActive && !APIAgent.getInstance().isCallInProgress() || APIAgent.getInstance().isPseudoPowerOff()) {
                                PocLogger.debug("com.fenmezo.AppInitMgr",
                                        "..... Calling cancelHistoryNotification() on Flip close...");
                                if (!FeatureFlags.noSubDisplay && UiServices.Companion.getInstance().getSubDisplayController() != null) {
                                    UiServices.Companion.getInstance().getSubDisplayController().cancelHistoryNotification();
                                }
                            } else if (!SessionManager.getInstance().hasActiveSession() || !FeatureFlags.flipOpenCallScreen && !GlobalSettingsAgent.pendingCallScreen || SubDisplayState.callPending) {
                                AppInitManager.getInstance().showCallScreen();
                            }
                        }
                        // The flip state is always sent with an empty selectedIndex, as a JSON
                        // string.
                        object.put("flipState", GlobalSettingsAgent.flipOpen);
                        object.put("selectedIndex", "");
                        UiBridge.getInstance().getDeviceCallbacks().onFlipStateChanged("" + object.toString());
                    }
                } catch (Exception e) {
                    PocLogger.error("com.fenmezo.AppInitMgr", "Error!", e);
                }
            }
        };
        flipReceiverRegistered = false;
        noOpReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {}
        };
        externalSpeakerKeyIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent.getAction().equals("com.kyocera.android.intent.action.PHONE_SPEAKER_KEY")
                        || intent.getAction().equals("com.fenmezo.intent.action.SPEAKER_BUTTON")) {
                    PocLogger.debug("com.fenmezo.AppInitMgr",
                            "------- externalSpeakerKeyIntentReceiver action = " + intent.getAction());
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra("android.intent.extra.KEY_EVENT");
                    int speakerKeyCode = KeyEvent.keyCodeFromString("KEYCODE_SPEAKER");
                    PlatformManager.getInstance().isAppOnForeground();
                    boolean pseudoPowerOff = APIAgent.getInstance().isPseudoPowerOff();
                    if (keyEvent != null && !pseudoPowerOff) {
                        APIAgent.getInstance().refreshAudioState();
                        // Only the first down event is acted on. Action 0 is KeyEvent.ACTION_DOWN,
                        // and repeats are skipped so a held key fires once. keyCodeFromString
                        // returns 0 for an unknown name, which blocks the press.
                        if (keyEvent.getAction() == 0 && speakerKeyCode != 0
                                && keyEvent.getRepeatCount() == 0) {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "..External Speker Key Pressed..");
                            UiBridge.getInstance().getDeviceCallbacks().onSpeakerKeyPressed();
                        }
                    }
                }
            }
        };
        externalKeyIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                boolean pseudoPowerOff = APIAgent.getInstance().isPseudoPowerOff();
                SubDisplayController subDisplay;
                if (UiServices.Companion.getInstance().getSubDisplayController() != null) {
                    subDisplay = UiServices.Companion.getInstance().getSubDisplayController();
                } else {
                    subDisplay = null;
                }
                if (action.equalsIgnoreCase("com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON")) {
                    PocLogger.debug("com.fenmezo.AppInitMgr", "....Received External Key Intent Receiver...");
                    int currentNotification;
                    if (!FeatureFlags.noSubDisplay && subDisplay != null) {
                        currentNotification = subDisplay.getCurrentNotification();
                    } else {
                        currentNotification = 0;
                    }
                    // Notification 5 is only dismissed on this key press and is not forwarded as a
                    // key press. When there is no sub-display, the current notification counts as
                    // 0.
                    if (currentNotification == 5) {
                        if (!FeatureFlags.noSubDisplay && subDisplay != null) {
                            subDisplay.dismissNotification(5);
                        }
                        return;
                    }
                    PocLogger.debug("com.fenmezo.AppInitMgr", "....Current sub-lcd posted notification..." + currentNotification);
                    // Nothing is forwarded in pseudo power-off or while the sub-display overlay is
                    // active.
                    if (!pseudoPowerOff && !SubDisplayState.overlayActive) {
                        UiBridge.getInstance().getDeviceCallbacks().onExternalKeyPressed(currentNotification);
                    }
                }
            }
        };
        endKeyIntentReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The end key is handled only while the app is in the foreground. Given that, the
                // native-call part of the condition always holds.
                if (intent.getAction().equalsIgnoreCase("com.kyocera.android.intent.action.POWER_END_SHORT_PRESS")
                        && intent.getAction() != null && PlatformManager.getInstance().isAppOnForeground() && (!PlatformManager.getInstance().isNativeCallActive() || PlatformManager.getInstance().isNativeCallActive() && PlatformManager.getInstance().isAppOnForeground())) {
                    PocLogger.debug("com.fenmezo.AppInitMgr", "....Received End Key Intent Receiver...");
                    UiBridge.getInstance().getCallCallbacks().onEndKeyPressed();
                }
            }
        };
        swipeNotificationReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PocLogger.debug("com.fenmezo.AppInitMgr", "SwipeNotification called.!! ");
                if (intent.getAction().equals("notification_cancelled")) {
                    PocLogger.debug("com.fenmezo.AppInitMgr", "Notification swiped by the user. called reset toneplay!! ");
                    if (Integer.parseInt("0") != 0) {
                        PocLogger.debug("com.fenmezo.AppInitMgr",
                                "ptx_count_ntfn value is:=== " + intent.getBooleanExtra("ptx_count_ntfn", false));
                        if (intent.getBooleanExtra("ptx_count_ntfn", false)) {
                            GlobalSettingsAgent.getInstance().ptxCount = 0;
                        }
                        GlobalSettingsAgent.getInstance().ptxCount--;
                    }
                    UIController.getInstance().resetTonePlay();
                }
            }
        };
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Unless serviceConnectInit is set, only the first connection after launch
                // proceeds. Later reconnects return here, so init does not run again.
                if (!GlobalSettingsAgent.serviceConnectInit) {
                    if (!AppInitManager.isFirstLaunch()) {
                        return;
                    }
                    AppInitManager.setFirstLaunch(false);
                }
                // With Wi-Fi enabled and connected, init starts at once and the SIM state is not
                // checked.
                if (GlobalSettingsAgent.getInstance().isUseWifiEnabled() && PlatformManager.getInstance().isWifiConnected()) {
                    AppInitManager.startInit(AppInitManager.this);
                } else {
                    int simState = ((TelephonyManager) PlatformManager.getAppContext().getSystemService("phone")).getSimState();
                    PocLogger.debug("com.fenmezo.AppInitMgr", "---- getSimState() ----" + simState);
                    // SIM states 0 to 4 and 6 are TelephonyManager unknown, absent, PIN, PUK,
                    // network-locked and not-ready. In those states init waits for the first
                    // network-up broadcast. State 5 (READY) and any newer value start init
                    // directly.
                    switch (simState) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 6:
                            {
                                // SIM not ready: wait for the first network-up event before initializing
                                PlatformManager.getInstance().showNetworkDownDialog();
                                IntentFilter filter = new IntentFilter();
                                filter.addAction("com.fenmezo.ui.action.first_time_network_up_initial");
                                LocalBroadcastHelper.register(PlatformManager.getAppContext(), AppInitManager.getFirstTimeNetworkUpInitialListener(AppInitManager.this), filter);
                                break;
                            }
                        case 5:
                            AppInitManager.startInit(AppInitManager.this);
                            break;
                        default:
                            AppInitManager.startInit(AppInitManager.this);
                            PocLogger.debug("com.fenmezo.AppInitMgr", "---- Default OnServiceConnected ----");
                            break;
                    }
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                PocLogger.debug("com.fenmezo.AppInitMgr", "---- omServiceDisconnected ----");
            }
        };
        avatarDirectory = null;
        avatarFileName = "";
        tempAvatarImageName = "TEMP_AVATAR_IMAGE.jpg";
        imageSource = 0;
        cameraImageUri = null;
        cameraOutputUri = null;
        pendingImageUri = null;
        croppedImagePath = "";
        timeFormatChangeReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PocLogger.debug("com.fenmezo.AppInitMgr", "Intent: " + intent.getAction());
                try {
                    if (intent.getAction() != null && intent.getAction().equals("android.intent.action.TIME_SET")
                            && intent.getExtras() != null) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "Intent contains extras");
                        int timeFormat = intent.getExtras().getInt("android.intent.extra.TIME_PREF_24_HOUR_FORMAT");
                        PocLogger.debug("com.fenmezo.AppInitMgr", "Time Format value : " + timeFormat);
                        // Only 0 or 1 triggers the format callback. Negative values and values
                        // above 1 are just logged. A missing extra reads as 0.
                        if (timeFormat >= 0) {
                            if (timeFormat != 0 && timeFormat != 1) {
                                PocLogger.debug("com.fenmezo.AppInitMgr", "Not called onDateTimeFormatChange, value : " + timeFormat);
                            } else {
                                JSONObject object = new JSONObject();
                                object.put("locale", UIController.getInstance().getLocale());
                                object.put("is24HourFormat", UIController.getInstance().is24HourFormat());
                                PocLogger.debug("com.fenmezo.AppInitMgr", "JSON object data = " + object);
                                UiBridge.getInstance().getAppCallbacks().onDateTimeFormatChange(object);
                            }
                        } else {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "Received time format val is less than 0.");
                        }
                    } else {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "Intent doesn't contain extras");
                    }
                } catch (Exception e) {
                    PocLogger.debug("com.fenmezo.AppInitMgr", e.getMessage());
                }
            }
        };
    }
}
