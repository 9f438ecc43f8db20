package obfuscated;

import android.app.NotificationManager;
import com.fenmezo.ui.receivers.WiredHeadsetplugReciever;
import android.app.Activity;
import com.evdaro.sdcplus.R;
import android.app.Application;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;
import com.fenmezo.ble.BLEConnStateReceiver;
import com.fenmezo.kap.accessory.AccessoryEventsReceiver;
import com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver;
import com.fenmezo.ui.receivers.BTRSMKeyReceiver;
import com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver;
import com.fenmezo.ui.receivers.EmergencyAlertBCReceiver;
import com.fenmezo.ui.receivers.EmergencyAlertClearBCReceiver;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;
import com.fenmezo.ui.receivers.PttKeyIntentReceiver;
import com.fenmezo.ui.receivers.RingerModeReceiver;
import com.fenmezo.ui.receivers.RotaryKnobEventReceiver;
import com.fenmezo.ui.receivers.SMKeyIntentReceiver;
import com.fenmezo.ui.receivers.SelectedIndexIntentReceiver;
import com.telralor.bluetooth.MOSEventHandler;
import java.util.List;
import java.util.Set;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.hardware.usb.UsbDevice;
import android.os.BaseBundle;
import android.os.Build;
import android.os.IBinder;
import android.os.PowerManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import com.fenmezo.platform.MotoLexPTTDevices;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;
import com.android.internal.telephony.ITelephony;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;
import android.app.AlarmManager;
import android.content.ContentResolver;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import com.kn.jni.KN_APP_STATE;
import com.fenmezo.ui.receivers.AppRestartAlarmReceivcer;
import java.io.BufferedInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import android.content.ContentUris;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import com.kn.jni.KN_VIDEO_TRANSMISSION_STATUS;
import com.fenmezo.platform.LcmsDeviceSpecificConfiguration;
import com.fenmezo.ui.receivers.AlertRepeateReceiver;
import java.io.ByteArrayOutputStream;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import androidx.core.content.FileProvider;
import com.fenmezo.ble.BleManager;
import java.util.ArrayList;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.net.ConnectivityManager;
import android.Manifest;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.media.AudioManager;
import android.content.res.AssetManager;
import java.io.ByteArrayInputStream;
import javax.xml.parsers.SAXParserFactory;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.speech.tts.TextToSpeech;
import com.fenmezo.jni.JNIBridge;
import java.util.Arrays;
import java.util.HashSet;
import com.fenmezo.ui.receivers.UserSwitchReceiver;

/**
 * Handles application initialization.
 */
public class AppInitManager
{

    /**
     * Static, so one reference is shared by the whole process. Each new assignment replaces the
     * previous instance for every caller.
     */
    public static AppInitManager instance;

    public static Context appContext;

    public static Handler mainHandler;

    public static String cachedText;

    public static boolean isAppRunning;

    /**
     * These three values describe one setting and should be updated together.
     */
    public static long drxSetTime;
    public static int drxDuration;
    public static int drxCycle;

    public static String appInitStatus;

    /**
     * Kept as a subset of allLibraryNames, in the same relative order, with wolfssl ahead of
     * cdeAndroidPort. Adding a library here without adding it to the full list breaks that rule.
     */
    public static final String[] baseNativeLibs = new String[] {
            "wolfssl", "cdeAndroidPort"
    };
    /**
     * Order matters if these are loaded one by one. A library must come after any library it links
     * against, for example wolfssljni after wolfssl and the cbl entries after sqlcipher.
     */
    public static final String[] allLibraryNames = new String[] {
            "wolfssl", "wolfssljni", "cdeAndroidPort", "sqlcipher", "cbljavakey", "cbljavasqlcipher"
    };

    /**
     * keyCodeFromString returns KEYCODE_UNKNOWN (0) when the platform defines no key by this name,
     * so on such devices all three soft-key codes are 0 and cannot be told apart. Check for 0
     * before matching incoming key events against them.
     */
    public static final int keyCodeLeftSoftKey = KeyEvent.keyCodeFromString("KEYCODE_LSK");

    /**
     * Resolved once, when the class is loaded, like the left soft key above. A device that gains
     * the name later is not picked up until the process restarts.
     */
    public static final int keyCodeRightSoftKey = KeyEvent.keyCodeFromString("KEYCODE_RSK");

    public static final int centerSoftKey = KeyEvent.keyCodeFromString("KEYCODE_CSK");

    /**
     * Null until first set. Code that reads it must handle null.
     */
    public static KeyguardManager keyguardManager = null;

    /**
     * Starts true for each process because static state is reset only when the class is loaded
     * again.
     */
    public static boolean appInitFlag = true;

    public UsbManager usbManager;

    public RotaryKnobEventReceiver rotaryKnobEventReceiver;

    public PendingIntent pendingIntent;

    public Uri cameraOutputUri;

    public String imageTimestamp;

    public boolean receiversRegistered;

    public Application application;

    public Set<Integer> handledKeyCodes;

    public Handler workerHandler;

    public HandlerThread workerThread;

    public SelectedIndexIntentReceiver selectedIndexIntentReceiver;

    public boolean drxEnabled = false;

    public Class<?> reflectedClass = null;

    public Object cachedObject = null;

    public ContentObserver contentObserver = null;

    public WebView webView = null;

    public boolean focusRequested = false;

    public long lastKeyEventTime = 0L;

    public Object reflectedInstance = null;

    public boolean floorRequested = false;

    public Class<?> listenerClass = null;

    public boolean canOverlayRequested = false;

    public Class<?> proxyClass = null;

    public boolean cropRequested = false;

    public EmergencyAlertBCReceiver emergencyAlertReceiver = null;

    public RingerModeReceiver ringerModeReceiver = null;

    public EmergencyAlertClearBCReceiver emergencyAlertClearReceiver = null;

    public SMKeyIntentReceiver smKeyIntentReceiver = null;

    public PttKeyIntentReceiver pttKeyIntentReceiver = null;

    public PseudoPowerOffReceiver pseudoPowerOffReceiver = null;

    public BluetoothHeadsetStateReceiver bluetoothHeadsetStateReceiver = null;

    public BtDeviceConnectionStateReceiver btDeviceConnectionStateReceiver = null;

    public BLEConnStateReceiver bleConnStateReceiver = null;

    public Activity currentActivity = null;

    public boolean enabled = true;

    public List<Integer> accessoryTypes = null;

    public String pendingAction = null;

    public TextView statusTextView = null;

    /**
     * These request codes are final and fixed per instance. They must stay distinct from one
     * another, because activity results are routed only by request code.
     */
    public int cameraRequestCode;
    public int galleryRequestCode;
    public int cropRequestCode;
    public int overlayRequestCode;
    public int permissionRequestCode;
    public int settingsRequestCode;
    public int batteryRequestCode;

    public boolean autoStart;

    public CountDownTimer countDownTimer;

    public boolean timerRunning;

    public BroadcastReceiver networkReceiver;

    public boolean usbPermissionRequested;

    public BroadcastReceiver localeReceiver;

    public BroadcastReceiver batteryReceiver;

    public BroadcastReceiver usbReceiver;

    /**
     * The receivers declared final cannot be swapped after construction. The non-final ones below
     * may be replaced or left null, so check them before unregistering.
     */
    public final BroadcastReceiver appStopReceiver;

    public final MOSEventHandler mosEventHandler;

    public final AccessoryEventsReceiver accessoryEventsReceiver;

    public final BTRSMKeyReceiver btRsmKeyReceiver;

    public BroadcastReceiver callStateReceiver;

    public BroadcastReceiver powerOffReceiver;

    public BroadcastReceiver audioReceiver;

    public boolean accessoryConnected;

    public BroadcastReceiver hardkeyReceiver;

    public boolean bluetoothConnected;

    public Handler uiHandler;

    public boolean foreground;

    public boolean keyguardLocked;

    public int engMenuCount;

    public boolean serviceBound;

    public SharedPreferences sharedPreferences;

    public boolean emergencyActive;

    public BroadcastReceiver headsetReceiver;

    public boolean headsetConnected;

    public BroadcastReceiver packageReceiver;

    public boolean screenOn;

    public BroadcastReceiver screenReceiver;

    public BroadcastReceiver timeChangeReceiver;

    public BroadcastReceiver connectivityReceiver;

    public BroadcastReceiver airplaneModeReceiver;

    public BroadcastReceiver dynamicReceiver;

    public final ServiceConnection serviceConnection;

    public String imageFileSuffix;

    public String currentPhotoPath;

    public String imageFilePrefix;

    public int apiLevel;

    public Uri pendingImageUri;

    public Uri croppedImageUri;

    public Uri videoOutputUri;

    public String currentVideoPath;

    public BroadcastReceiver downloadReceiver;

    public static Handler sharedHandler;
    public static boolean ledDisplayLibrarySupported;
    /**
     * keyCodeFromString returns 0 (KEYCODE_UNKNOWN) when the platform does not define KEYCODE_CSK.
     */
    public static final int cskKeyCode = KeyEvent.keyCodeFromString("KEYCODE_CSK");
    public static boolean firstLaunch = true;
    public String loginType;
    public boolean restartPending;
    public Set<Integer> keyCodes;
    public HandlerThread handlerThread;
    public SelectedIndexIntentReceiver selectedIndexReceiver;
    public Class<?> imsClass = null;
    public Object extraObject = null;
    public boolean initDone = false;
    public long appOnResumeTimeStamp = 0L;
    public boolean initStarted = false;
    public boolean uiInitialized = false;
    public boolean usbReceiverRegistered = false;
    public PttKeyIntentReceiver pttKeyReceiver = null;
    public BluetoothHeadsetStateReceiver bluetoothHeadsetReceiver = null;
    public String avatarImagePath = null;
    public TextView statusView = null;
    public final int pttSourceHeadset;
    public final int pttSourceWired;
    public final int pttSourceDeviceKey;
    public final int pttSourceBtle;
    public final int requestCodeCamera;
    public final int requestCodeGallery;
    public final int requestCodeCrop;
    public boolean restrictionsReceiverRegistered;
    public BroadcastReceiver restrictionsReceiver;
    public boolean appUiReadyListenerRegistered;
    public BroadcastReceiver appUiReadyListener;
    public BroadcastReceiver dozeModeReceiver;
    public final BroadcastReceiver pttPlusStateReceiver;
    public final BroadcastReceiver headsetPttPressedReceiver;
    public final BroadcastReceiver devicePttKeyReceiver;
    public final BroadcastReceiver firstTimeNetworkUpListener;
    public boolean accessoryListenersRegistered;
    public final BroadcastReceiver wiredAccessoryStatusChangeListener;
    public final BroadcastReceiver bluetoothAccessoryStatusChangeListener;
    public final BroadcastReceiver firstTimeNetworkUpInitialListener;
    public boolean networkListenerRegistered;
    public boolean keyguardReceiverRegistered;
    public boolean dozeReceiverRegistered;
    public boolean pttPlusReceiverRegistered;
    public SharedPreferences preferences;
    public boolean headsetPttEnabled;
    public final BroadcastReceiver pocPagerMsgListener;
    public boolean pagerListenerRegistered;
    public final BroadcastReceiver configurationChangeReceiver;
    public boolean flipReceiverRegistered;
    public final BroadcastReceiver noOpReceiver;
    public final BroadcastReceiver externalSpeakerKeyIntentReceiver;
    public final BroadcastReceiver externalKeyIntentReceiver;
    public final BroadcastReceiver endKeyIntentReceiver;
    public BroadcastReceiver swipeNotificationReceiver;
    public final String avatarDirectory;
    public String avatarFileName;
    public final String tempAvatarImageName;
    public int imageSource;
    public Uri cameraImageUri;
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
                if (intent.getAction().equals(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED)) {
                    JSONArray array = RestrictionsHelper.getRestrictions(DroidApiManager.getContext());
                    PocLogger.debug("com.fenmezo.AppInitMgr", "restrictionsReceiver " + array);
                    JsCallbackBridge.getInstance().onSetFeaturesAccessibility(array);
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
                    AppState.appStartedInBackground = true;
                    PocLogger.debug("com.fenmezo.AppInitMgr", "mAppUIReadyListener is Locked" + APIAgent.getInstance().isLocked());
                    PocLogger.debug("com.fenmezo.AppInitMgr", "mAppUIReadyListener isPocAppOnForeground() " + DroidApiManager.getInstance().isAppOnForeground());
                    NativeBridge.getInstance().setAppState(!DroidApiManager.getInstance().isAppOnForeground(), APIAgent.getInstance().isLocked());
                    boolean motoLexConnected = DeviceSpecificConfiguration.isLexL11Device() ? MotoLexPTTDevices.getInstance().isRadioActive() : motoLexDefault;
                    boolean launchPending = CdeApiFacade.getInstance().isWebAppInitialized();
                    if (motoLexConnected) {
                        NativeBridge.getInstance().onMotoLexBackgroundStart();
                    } else if (launchPending) {
                        JsCallbackBridge.getInstance().onAppInitProgress();
                    } else {
                        AppInitManager.this.startApp();
                    }
                }
            }
        };
        usbReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                PocLogger.debug("com.fenmezo.AppInitMgr", "USB Receiver: received intent");
                String action = intent.getAction();
                if (action.equals(UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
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
                            UsbAccessoryServer.getInstance(context);
                            if (UsbAccessoryServer.hasCdcDataInterface(device)) {
                                PocLogger.debug("com.fenmezo.AppInitMgr", "Found KAP capable, connect");
                                UsbAccessoryServer.getInstance(context).connectAccessory(AppInitManager.getUsbManager(AppInitManager.this), device);
                            }
                        }
                    } else {
                        UsbAccessoryServer.getInstance(context);
                        if (UsbAccessoryServer.hasAudioInterface(device)) {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "Found Audio capable");
                            AudioRouteController.getInstance(context).enableUsbHeadset(true);
                        }
                    }
                } else if (action.equals(UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                    PocLogger.event(PocLogger.USB_CATEGORY, "com.fenmezo.AppInitMgr", "", "USB-C device de-attached");
                    // The detach path reads device fields without a null check, unlike the attach
                    // path.
                    UsbDevice device = (UsbDevice) intent.getParcelableExtra("device");
                    PocLogger.debug("com.fenmezo.AppInitMgr",
                            "USB Receiver: device detached:VID " + device.getVendorId() + "\nPID:"
                            + device.getProductId() + "\nICount:" + device.getInterfaceCount()
                            + "\nPName:" + device.getProductName() + "\nManName:"
                            + device.getManufacturerName());
                    UsbAccessoryServer.getInstance(context);
                    if (UsbAccessoryServer.hasCdcDataInterface(device)) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "Found KAP capable, dis connect");
                        UsbAccessoryServer.getInstance(context).disconnect();
                        // Only a held floor in an active call is released on a detach of a
                        // KAP-capable device, using source 2 (pttSourceWired).
                        if (AppState.callActive && AppState.floorAcquired) {
                            PocLogger.debug("com.fenmezo.AppInitMgr",
                                    "call active and floor was acquired, releasing it on when rsm is disconneted");
                            AppInitManager.getInstance().releaseFloor(2);
                        } else {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "no call active hence not doing anything");
                        }
                    }
                    UsbAccessoryServer.getInstance(context);
                    if (UsbAccessoryServer.hasAudioInterface(device)) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "Found Audio capable, disconnect");
                        // During an active call the audio route is moved back to the configured
                        // route before USB audio is marked disconnected.
                        if (AppState.callActive) {
                            AudioRouteController.getInstance(context).setAudioMode(DeviceSpecificConfiguration.getAudioRoute());
                        }
                        AudioRouteController.getInstance(context).enableUsbHeadset(false);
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
                            UsbAccessoryServer.getInstance(context);
                            if (UsbAccessoryServer.hasCdcDataInterface(device)) {
                                PocLogger.debug("com.fenmezo.AppInitMgr", "Found KAP capable, connect");
                                UsbAccessoryServer.getInstance(context).connectAccessory(AppInitManager.getUsbManager(AppInitManager.this), device);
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
                if (intent.getAction().equals(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED)) {
                    PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                    boolean deviceIdleMode = powerManager.isDeviceIdleMode();
                    PocLogger.debug("com.fenmezo.AppInitMgr", "-----isDeviceIdle :  --------" + deviceIdleMode);
                    boolean ignoringBatteryOptimizations = powerManager.isIgnoringBatteryOptimizations(DroidApiManager.getContext()
                            .getPackageName());
                    PocLogger.debug("com.fenmezo.AppInitMgr",
                            "-----isIgnoringBatteryOptimizations for  " + DroidApiManager.getContext().getPackageName() + " :  --------"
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
                                JsCallbackBridge.getInstance().onForceLogoutRequest();
                            }
                        } else if (FeatureFlags.dozeHandlingEnabled && !TimerAlarmManager.inDoze) {
                            TimerAlarmManager.inDoze = true;
                            UIController.getInstance().restartKeepAlive();
                            NativeBridge.getInstance().onDozeModeEntered();
                            TimerAlarmManager.getInstance().checkRunningAlarms();
                        }
                    } else if (FeatureFlags.dozeHandlingEnabled && interactive) {
                        TimerAlarmManager.inDoze = false;
                        UIController.getInstance().restartKeepAlive();
                        NativeBridge.getInstance().onDozeModeExited();
                        TimerAlarmManager.getInstance().checkRunningAlarms();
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
                    if (!DroidApiManager.getInstance().isPttPlusSupported() && AppInitManager.getInstance().drxEnabled && AppState.getInstance().isInstaDrxEnabled()) {
                        PocLogger.debug("com.fenmezo.AppInitMgr",
                                "--------- Not required to send response to Lite client as InstaDRX library exist");
                        return;
                    }
                    int registrationState = ServiceState2.getInstance().getState();
                    BearerType bearerType = null;
                    CdeInterface cdeInterface = (CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
                    if (cdeInterface != null) {
                        bearerType = cdeInterface.getBearerType();
                    }
                    PocLogger.debug("com.fenmezo.AppInitMgr", "------bearerType is -----" + bearerType);
                    Intent stateIntent = new Intent("com.fenmezo.vzw.ptt_plus_state");
                    // The state is true only when registration is 2 or 5, the network type is 13
                    // (TelephonyManager.NETWORK_TYPE_LTE) and the CDE bearer is 3G. Any one
                    // failing reports false. A missing CDE interface leaves bearerType null, which
                    // also reports false.
                    if (registrationState != 2 && registrationState != 5 || DroidApiManager.getInstance().getDataNetworkType() != 13 || bearerType != BearerType.ENUM_NETWORK_BEARER_3G) {
                        stateIntent.putExtra("com.fenmezo.vzw.ptt_state", false);
                    } else {
                        stateIntent.putExtra("com.fenmezo.vzw.ptt_state", true);
                        // PTT-plus is started only on the true branch and only for a PTT-plus
                        // client, so a false state never starts it.
                        if (DroidApiManager.getInstance().isPttPlusSupported()) {
                            UIController.getInstance().startPttPlus();
                        }
                    }
                    DroidApiManager.getContext().sendBroadcast(stateIntent);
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
                    AppInitManager.setKeyguardManager((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE));
                }
                if (action == null) {
                    return;
                }
                PocLogger.debug("com.fenmezo.AppInitMgr", "---------mHeadSetPTTPressedReceiver -----------" + action);
                PocLogger.debug("com.fenmezo.AppInitMgr",
                        "--------- GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF -----------" + AppState.screenDisplayOff);
                int historyCount = ((CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE)).getHistoryCount();
                // Headset PTT-always-on mode ignores the headset key unless the keyguard is up,
                // the override is set or the current action is not NORMAL. The unlocked foreground
                // case is left to other key handling.
                if (FeatureFlags.headsetPttAlwaysOn && !AppInitManager.getKeyguardManager().inKeyguardRestrictedInputMode() && !AppInitManager.getInstance().isHeadsetPttOverride() && AppState.currentAction == ActionType.ENUM_ACTION_NORMAL) {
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
                        if (!DroidApiManager.getInstance().isNativeCallActive() && !AppState.pttLocked && AppState.getInstance().getInterOpMode() != ClientType.ENUM_INTER_OP_DONOR_RADIO
                                && (AppInitManager.getKeyguardManager().inKeyguardRestrictedInputMode() || AppState.screenDisplayOff) && AppInitManager.this.headsetPttEnabled && !AppState.floorAcquired) {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "-------mHeadSetPTTPressedReceiver acquireFloor ------");
                            AppInitManager.this.acquireFloor(true, 1);
                        }
                    } else {
                        AppInitManager.this.releaseFloor(1);
                    }
                } else if (action.equals("com.fenmezo.ui.action.headset_down_key_pressed")) {
                    if (!DroidApiManager.getInstance().isNativeCallActive() && AppState.getInstance().getInterOpMode() != ClientType.ENUM_INTER_OP_DONOR_RADIO && AppInitManager.this.headsetPttEnabled && !AppState.floorAcquired) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "-------mHeadSetPTTPressedReceiver acquireFloor ------");
                        // Passes true when the screen is locked or the display is off, otherwise
                        // false. The source is pttSourceHeadset (1).
                        boolean lockedOrScreenOff = APIAgent.getInstance().isLocked() || AppState.screenDisplayOff ? true : defaultLocked;
                        AppInitManager.this.acquireFloor(lockedOrScreenOff, 1);
                    }
                } else if (action.equals("com.fenmezo.ui.action.headset_up_key_pressed")
                        && AppState.getInstance().getInterOpMode() != ClientType.ENUM_INTER_OP_DONOR_RADIO && AppInitManager.this.headsetPttEnabled) {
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
                        if (!AppState.floorAcquired) {
                            // With lock-screen PTT the first argument follows the lock state.
                            // Otherwise it follows the screen-off flag.
                            if (APIAgent.getInstance().isLockScreenPttEnabled()) {
                                AppInitManager.this.acquireFloor(APIAgent.getInstance().isLocked(), 3);
                            } else {
                                AppInitManager.this.acquireFloor(AppState.screenDisplayOff, 3);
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
                            DroidApiManager.getInstance().setNetworkDownPending(false);
                            // The listener unregisters itself first, so the app-init-success
                            // callback fires once per registration.
                            BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(), AppInitManager.getFirstTimeNetworkUpListener(AppInitManager.this));
                            int density = DroidApiManager.getInstance().getScreenDensity().getValue();
                            boolean activated = AppState.getInstance().isActivated();
                            boolean useWifiEnabled = AppState.getInstance().isUseWifiEnabled();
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
                                object.put("touchSupport", DeviceSpecificConfiguration.isTouchSupported());
                                object.put("isTablet", DeviceSpecificConfiguration.isTablet());
                                object.put("isAPPInFG", AppState.appInForeground);
                                object.put("deviceSharingPhase2", FeatureFlags.deviceSharingPhase2);
                                object.put("isExplicitLoginSupported", FeatureFlags.explicitLoginSupported);
                                object.put("isQuickDialSupported", FeatureFlags.quickDialSupported);
                                object.put("isWidgetDialSupported", FeatureFlags.widgetDialSupported);
                                object.put("isOnePTTLiteSupported", false);
                                object.put("ledDisplayLibrarySupported", AppInitManager.ledDisplayLibrarySupported);
                                DroidApiManager.getInstance();
                                Context appContext = DroidApiManager.getContext();
                                DroidApiManager.getInstance();
                                // The EULA version is read from the "<package>_preferences_new"
                                // preferences. It is empty when it was never stored.
                                object.put("eulaVersion",
                                        PreferenceStore.getPreferences(appContext, DroidApiManager.getContext().getPackageName() + "_preferences_new")
                                        .getString("EULA_VERSION", ""));
                                object.put("deviceModel", DeviceSpecificConfiguration.getDeviceModel());
                                int sdkInt = Build.VERSION.SDK_INT;
                                object.put("androidApiLevel", sdkInt);
                                // Overlay permission is queried only from API 29. Below that it is
                                // reported as granted.
                                if (sdkInt >= Build.VERSION_CODES.Q) {
                                    object.put("canDrawOverlays", Settings.canDrawOverlays(DroidApiManager.getContext()));
                                } else {
                                    object.put("canDrawOverlays", true);
                                }
                                object.put("isRadioNext", false);
                                object.put("actConfPopupShow", DeviceSpecificConfiguration.isNotVanGoghOrSq80x());
                                object.put("codeBasedActivationForNonUI", DeviceSpecificConfiguration.isCodeBasedActivationForNonUi());
                                object.put("autoAcceptMsgBox", DeviceSpecificConfiguration.isAutoAcceptMsgBox());
                                object.put("showOnlineCntsOnly", DeviceSpecificConfiguration.showOnlineContactsOnly());
                                object.put("isRadioOnlyClient", DeviceSpecificConfiguration.isRadioOnlyClient());
                                object.put("showTutorial", DeviceSpecificConfiguration.showTutorial());
                                object.put("includeABDGInRockerScroll", DeviceSpecificConfiguration.includeAbdgInRockerScroll());
                                object.put("hidePickerSupport", DeviceSpecificConfiguration.isHidePickerSupported());
                                object.put("endAmbCallAllowed", DeviceSpecificConfiguration.isEndAmbientCallAllowed());
                                object.put("isOrientationSupported", DeviceSpecificConfiguration.isOrientationSupported());
                                object.put("forceExitApp", DeviceSpecificConfiguration.isForceExitApp());
                                object.put("forceExitOnLocaleChange", DeviceSpecificConfiguration.isForceExitOnLocaleChange());
                                object.put("isEulaUpdateSupported", DeviceSpecificConfiguration.isEulaUpdateSupported());
                                array.put(object);
                                PocLogger.debug("com.fenmezo.AppInitMgr", " JSON array data = " + array);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            PocLogger.event(PocLogger.KPI_CATEGORY, PocLogger.KPI_TAG, PocLogger.KPI_SUBTAG, "CALLED onAppInitSuccessCB");
                            JsCallbackBridge.getInstance().onAppInitSuccess(array);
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
                        .equalsIgnoreCase(WiredHeadsetState.ENUM_WIRED_HEADSET_DISCONNECTED.toString())) {
                    // The flag is cleared before releaseFloor, so the release runs even if no
                    // floor was held. A floor taken through an accessory is released as source 2
                    // (pttSourceWired) and its accessory flag is reset. Any other floor is
                    // released as the headset source 1.
                    AppState.floorAcquired = false;
                    if (AppState.getInstance().isAccessoryFloor()) {
                        AppInitManager.this.releaseFloor(2);
                        AppState.getInstance().setAccessoryFloor(false);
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
                    if (AppState.getInstance().btleDisconnected) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", "Received BTLE Disconnect event...");
                        releaseSource = 4;
                        AppState.getInstance().btleDisconnected = false;
                    }
                    PocLogger.debug("com.fenmezo.AppInitMgr", "mBluetoothAccessaryStatusChangeListener: " + releaseSource);
                    String accessoryState = intent.getExtras().getString("com.fenmezo.ui.extra.bt_accessary_state_key");
                    if (accessoryState.equalsIgnoreCase(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                        // The floor is released when it is held and also when a floor request is
                        // still pending, so a request in flight is not left open after the link
                        // drops.
                        if (AppState.floorAcquired || APIAgent.getInstance().isFloorRequestPending()) {
                            AppState.floorAcquired = false;
                            AppInitManager.this.releaseFloor(releaseSource);
                        }
                    } else if (accessoryState.equalsIgnoreCase(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                        // 10 is BluetoothAdapter.STATE_OFF and is also the default when the extra
                        // is absent. A missing state is therefore treated as the adapter being
                        // off.
                        int adapterState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
                        PocLogger.debug("com.fenmezo.AppInitMgr",
                                "-----------onReceive()--ACTION_STATE_CHANGED----------" + adapterState);
                        if (adapterState == BluetoothAdapter.STATE_OFF && (AppState.floorAcquired || APIAgent.getInstance().isFloorRequestPending())) {
                            AppState.floorAcquired = false;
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
                            BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(), AppInitManager.getFirstTimeNetworkUpInitialListener(AppInitManager.this));
                            DroidApiManager.getInstance().dismissNetworkDownDialog();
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
                    EngineListener notificationController = null;
                    if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                        notificationController = LifecyclePlugin.Instance.getInstance().getServiceListener();
                    }
                    if (action.equals("com.fenmezo.ui.action.app_stop")) {
                        PocLogger.debug("com.fenmezo.AppInitMgr", " --- APP EXIT --- ");
                        if (appStop && AppState.getInstance().isActivated() && LifecyclePlugin.Instance.getInstance() != null && LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                            LifecyclePlugin.Instance.getInstance().getServiceListener().updatePresence(DroidApiManager.getContext(), PresenceState.ENUM_PRESENCE_OFFLINE, true);
                        }
                        if (notificationController != null) {
                            notificationController.clearNotifications(DroidApiManager.getContext());
                        }
                        // Notifications are cleared on every stop. cancelAll runs in addition only
                        // when the feature flag is set.
                        if (FeatureFlags.clearNotificationsOnStop && notificationController != null) {
                            notificationController.cancelAll(DroidApiManager.getContext());
                        }
                        AppInitManager.getInstance().exitApp(false);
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
                        if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                            LifecyclePlugin.Instance.getInstance().getServiceListener().showPagerMessage(DroidApiManager.getContext(), senderId, messageId);
                        }
                        // The sender's SMS thread id is looked up, and 0 is used when there is no
                        // row. The pager message is written to the SMS inbox with the message id
                        // as the body.
                        Uri uri = Uri.parse("content://mms-sms/threadID?recipient=" + senderId);
                        Cursor cursor = DroidApiManager.getContext().getContentResolver().query(uri, null, null, null, null);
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
                        DroidApiManager.getContext().getContentResolver().insert(Uri.parse("content://sms/inbox"), values);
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
                    if (intent.getAction().equalsIgnoreCase(Intent.ACTION_CONFIGURATION_CHANGED)) {
                        // hardKeyboardHidden: 1 = flip opened, 2 = flip closed
                        int hardKeyboardHidden = context.getApplicationContext().getResources().getConfiguration().hardKeyboardHidden;
                        // hardKeyboardHidden 1 is opened and 2 is closed. Any other value, such as
                        // 0 (undefined), changes no flip state but still reports the current
                        // flipOpen value below.
                        if (hardKeyboardHidden != 1) {
                            if (hardKeyboardHidden == 2) {
                                PocLogger.debug("com.fenmezo.AppInitMgr", "..... Flip state Closed....");
                                AppState.flipOpen = false;
                                if (!FeatureFlags.flipCloseKeepsUi) {
                                    UIController.getInstance().setFlipClosed(true);
                                }
                                // On flip close during a call, the sub-display text is blanked
                                // only when its overlay is active. A notification (1) is then
                                // shown on the sub-display controller without a null check.
                                if ((AppState.callActive || APIAgent.getInstance().isCallInProgress()) && !FeatureFlags.noSubDisplay) {
                                    if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null && SubDisplayState.overlayActive) {
                                        LifecyclePlugin.Instance.getInstance().getPluginCallback().setDisplayName("");
                                        LifecyclePlugin.Instance.getInstance().getPluginCallback().setLskText("");
                                    }
                                    LifecyclePlugin.Instance.getInstance().getPluginCallback().notifySubLcdDisplay(1);
                                }
                            }
                        } else {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "..... Flip state Opened...");
                            AppState.flipOpen = true;
                            AppState.flipCloseHandled = false;
                            // On flip open with no call, or in pseudo power-off, the history
                            // notification on the sub-display is cancelled. Otherwise the call
                            // screen is shown when one of the listed conditions holds.
                            if (!AppState.callActive && !APIAgent.getInstance().isCallInProgress() || APIAgent.getInstance().isPseudoPowerOff()) {
                                PocLogger.debug("com.fenmezo.AppInitMgr",
                                        "..... Calling cancelHistoryNotification() on Flip close...");
                                if (!FeatureFlags.noSubDisplay && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                                    LifecyclePlugin.Instance.getInstance().getPluginCallback().dismissNotification();
                                }
                            } else if (!SessionManager.getInstance().hasActiveSession() || !FeatureFlags.flipOpenCallScreen && !AppState.pendingCallScreen || SubDisplayState.callPending) {
                                AppInitManager.getInstance().launchMainActivity();
                            }
                        }
                        // The flip state is always sent with an empty selectedIndex, as a JSON
                        // string.
                        object.put("flipState", AppState.flipOpen);
                        object.put("selectedIndex", "");
                        NativeBridge.getInstance().onFlipStateChanged("" + object.toString());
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
                    KeyEvent keyEvent = (KeyEvent) intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
                    int speakerKeyCode = KeyEvent.keyCodeFromString("KEYCODE_SPEAKER");
                    DroidApiManager.getInstance().isAppOnForeground();
                    boolean pseudoPowerOff = APIAgent.getInstance().isPseudoPowerOff();
                    if (keyEvent != null && !pseudoPowerOff) {
                        APIAgent.getInstance().refreshAudioState();
                        // Only the first down event is acted on,
                        // and repeats are skipped so a held key fires once. keyCodeFromString
                        // returns 0 for an unknown name, which blocks the press.
                        if (keyEvent.getAction() == KeyEvent.ACTION_DOWN && speakerKeyCode != KeyEvent.KEYCODE_UNKNOWN
                                && keyEvent.getRepeatCount() == 0) {
                            PocLogger.debug("com.fenmezo.AppInitMgr", "..External Speker Key Pressed..");
                            NativeBridge.getInstance().onSpeakerKeyPressed();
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
                SubLcdDisplay subDisplay;
                if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                    subDisplay = LifecyclePlugin.Instance.getInstance().getPluginCallback();
                } else {
                    subDisplay = null;
                }
                if (action.equalsIgnoreCase("com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON")) {
                    PocLogger.debug("com.fenmezo.AppInitMgr", "....Received External Key Intent Receiver...");
                    int currentNotification;
                    if (!FeatureFlags.noSubDisplay && subDisplay != null) {
                        currentNotification = subDisplay.getSubId();
                    } else {
                        currentNotification = 0;
                    }
                    // Notification 5 is only dismissed on this key press and is not forwarded as a
                    // key press. When there is no sub-display, the current notification counts as
                    // 0.
                    if (currentNotification == 5) {
                        if (!FeatureFlags.noSubDisplay && subDisplay != null) {
                            subDisplay.cancelSubLcdNotification(5);
                        }
                        return;
                    }
                    PocLogger.debug("com.fenmezo.AppInitMgr", "....Current sub-lcd posted notification..." + currentNotification);
                    // Nothing is forwarded in pseudo power-off or while the sub-display overlay is
                    // active.
                    if (!pseudoPowerOff && !SubDisplayState.overlayActive) {
                        NativeBridge.getInstance().onExternalKeyPressed(currentNotification);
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
                        && intent.getAction() != null && DroidApiManager.getInstance().isAppOnForeground() && (!DroidApiManager.getInstance().isNativeCallActive() || DroidApiManager.getInstance().isNativeCallActive() && DroidApiManager.getInstance().isAppOnForeground())) {
                    PocLogger.debug("com.fenmezo.AppInitMgr", "....Received End Key Intent Receiver...");
                    NativeBridge.getInstance().onEndKeyPressed();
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
                            AppState.getInstance().ptxCount = 0;
                        }
                        AppState.getInstance().ptxCount--;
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
                if (!AppState.serviceConnectInit) {
                    if (!AppInitManager.isFirstLaunch()) {
                        return;
                    }
                    AppInitManager.setFirstLaunch(false);
                }
                // With Wi-Fi enabled and connected, init starts at once and the SIM state is not
                // checked.
                if (AppState.getInstance().isUseWifiEnabled() && DroidApiManager.getInstance().isWifiConnected()) {
                    AppInitManager.startInit(AppInitManager.this);
                } else {
                    int simState = ((TelephonyManager) DroidApiManager.getContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimState();
                    PocLogger.debug("com.fenmezo.AppInitMgr", "---- getSimState() ----" + simState);
                    // SIM states 0 to 4 and 6 are TelephonyManager unknown, absent, PIN, PUK,
                    // network-locked and not-ready. In those states init waits for the first
                    // network-up broadcast. State 5 (READY) and any newer value start init
                    // directly.
                    switch (simState) {
                        case TelephonyManager.SIM_STATE_UNKNOWN:
                        case TelephonyManager.SIM_STATE_ABSENT:
                        case TelephonyManager.SIM_STATE_PIN_REQUIRED:
                        case TelephonyManager.SIM_STATE_PUK_REQUIRED:
                        case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
                        case TelephonyManager.SIM_STATE_NOT_READY:
                            {
                                // SIM not ready: wait for the first network-up event before initializing
                                DroidApiManager.getInstance().showNetworkDownDialog();
                                IntentFilter filter = new IntentFilter();
                                filter.addAction("com.fenmezo.ui.action.first_time_network_up_initial");
                                BroadcastUtils.registerReceiver(DroidApiManager.getContext(), AppInitManager.getFirstTimeNetworkUpInitialListener(AppInitManager.this), filter);
                                break;
                            }
                        case TelephonyManager.SIM_STATE_READY:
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
                    if (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_TIME_CHANGED)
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
                                JsCallbackBridge.getInstance().onDateTimeFormatChange(object);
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
    public int initialRequestCode;
    public String fileSuffix;
    public int retryLimit;
    public String imageName;
    public Uri cropPictureUri;
    public final static String TAG = "com.fenmezo.AppInitMgr";
    public boolean appBackgrounded;
    public RotaryKnobEventReceiver rotaryKnobReceiver;
    public boolean hardkeyReceiverRegistered;


    public BroadcastReceiver bluetoothReceiver;
    public BroadcastReceiver generalReceiver;
    public BroadcastReceiver eventReceiver;
    public BroadcastReceiver keyEventReceiver;

    public BroadcastReceiver endKeyReceiver;

    public static void loadNativeLibraries(final String[] names) {
        // The names argument is ignored; the list comes from couchbaseEnabled, which adds the JNI and
        // sqlcipher libraries to the base pair.
        final String[] nativeLibraryNames = FeatureFlags2.couchbaseEnabled ? allLibraryNames : baseNativeLibs;
        // A failed library does not stop the loop; each name is tried in turn and only logged, so
        // later code must cope with a library that never loaded.
        for (final String name : nativeLibraryNames) {
            boolean loaded = false;
            try {
                System.loadLibrary(name);
                loaded = true;
            } catch (UnsatisfiedLinkError e) {
                PocLogger.logInfo(TAG, "Failed to load native library via System.loadLibrary: " + name);
                PocLogger.logInfo(TAG, " Starting deepLoading");
                // Falls back to NativeLibLoader.deepLoad with the application context, so
                // appContext must be set before this runs.
                loaded = NativeLibLoader.deepLoad(AppInitManager.appContext, name);
            }
            if (loaded) {
                PocLogger.logInfo(TAG, "Successfully load native library: " + name);
            } else {
                PocLogger.logInfo(TAG, "Failed to load native library: " + name);
            }
        }

    }

    /**
     * Lazy singleton without synchronization; two threads calling this at the same time can each
     * create an instance.
     */
    public static AppInitManager getInstance() {
        if (instance == null) {
            instance = new AppInitManager();
        }
        return instance;
    }

    

    /*
     * Checks through reflection whether ending a GSM call is supported
     * (only below API level 28).
     */
    public static void checkGsmEndCallSupport() {
        PocLogger.logInfo(TAG, "isGsmEndCallSupported start");
        // From API 28 the reflective endCall check is skipped and callPrioritySupported keeps
        // whatever value it already had.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            PocLogger.logInfo(TAG, "Androd Version 28 or above. So no EndCall api validation");
        } else {
            (new Thread() {

                @Override
                public void run() {
                    Thread.currentThread().setName("GSM EndCall Support Thread");
                    try {
                        ITelephony telephonyService;
                        PocLogger.logInfo(TAG, "isGsmEndCallSupported Start");
                        TelephonyManager objTelephonyMgr = ((TelephonyManager) AppInitManager.appContext.getSystemService(Context.TELEPHONY_SERVICE));
                        Class objClass = Class.forName(objTelephonyMgr.getClass().getName());
                        Method obj = objClass.getDeclaredMethod("getITelephony");
                        obj.setAccessible(true);
                        telephonyService = (ITelephony) obj.invoke(objTelephonyMgr);
                        PocLogger.logInfo(TAG, "isGsmEndCallSupported endCall calling");
                        // This really ends any active GSM call; the check works by trying it, not
                        // by asking.
                        telephonyService.getClass().getMethod("endCall").invoke(telephonyService);
                        PocLogger.logInfo(TAG, "isGsmEndCallSupported endCall called");
                    } catch (Exception e) {
                        final String msg = e.getMessage();
                        // Only a missing MODIFY_PHONE_STATE permission turns call priority off;
                        // any other failure leaves the flag unchanged.
                        if (msg != null && msg.contains("MODIFY_PHONE_STATE" + " permission")) {
                            FeatureFlags2.callPrioritySupported = false;
                        }
                        e.printStackTrace();
                        PocLogger.logInfo(TAG, "isGsmEndCallSupported Exception =" + e.getMessage());
                        PocLogger.logInfo(TAG, "isGsmEndCallSupported callPrioritySupported =" + FeatureFlags2.callPrioritySupported);
                    }
                    // To mark the feature status available.
                    UIController.getInstance().getLockState().updateFeatureStatus(
                            DeviceSpecificConfiguration.getUiFeaturesJson());
                    PocLogger.logInfo(TAG, "isGsmEndCallSupported End");
                }

            }).start();
        }
    }

    /**
     *
     * Ends the ongoing cellular call through the PTTMgr extension class, if present.
     *
     */
    public static boolean endCellularCallViaReflection() {
        final String funcTag = "---pttMgr_EndCellularCall:";
        try {
            PocLogger.logInfo(TAG, "---Entering in pttMgr_EndCellularCall()---");
            // The PTTMgr class is looked up by name at runtime; when it is absent the
            // ClassNotFoundException branch returns false.
            Class mPTTMgrCls = Class.forName("com.fenmezo.pttExtensions.PTTMgr");
            PocLogger.logInfo(TAG, "---mPTTMgrCls---" + mPTTMgrCls);
            Constructor PTTMgrCntr = mPTTMgrCls
                    .getConstructor(new Class[]{Context.class});
            Object objPTTKeyMgr = PTTMgrCntr.newInstance(AppInitManager.appContext);
            PocLogger.logInfo(TAG, "---objPTTKeyMgr()---" + objPTTKeyMgr);
            if (null != objPTTKeyMgr) {
                Method m = objPTTKeyMgr.getClass().getDeclaredMethod(
                        "endCellularCall", new Class[]{int.class});
                if (null != m) {
                    // Passes 0 as the int argument; a null Boolean result would throw on unboxing
                    // and land in the generic Exception branch, giving false.
                    final boolean callEnded = (Boolean) m.invoke(objPTTKeyMgr, 0);
                    PocLogger.logInfo(TAG, "-------API Success for endCellularCall-----?" + callEnded);
                    return callEnded;
                }

            }
            PocLogger.logInfo(TAG, "---Exiting from pttMgr_EndCellularCall()---");
            return false;
        } catch (ClassNotFoundException e) {
            PocLogger.logInfo(TAG, funcTag + "ClassNotFoundException---?" + e.getMessage());
            e.printStackTrace();
            return false;
        } catch (InvocationTargetException e) {
            PocLogger.logInfo(TAG, funcTag + "InvocationTargetException---?" + e.getMessage());
            e.printStackTrace();
            return false;
        } catch (NoSuchMethodException e) {
            PocLogger.logInfo(TAG, funcTag + "NoSuchMethodException" + e.getMessage());
            e.printStackTrace();
            return false;
        } catch (Exception e) {
            PocLogger.logInfo(TAG, funcTag + "Exception---" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }




    public static File getPicturesTempDir() {
        File tmpPicturesDir = null;

        try {
            // Returns null both when storage is not mounted and when the directory cannot be
            // created, so callers must check for null.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                final StringResources rid = StringResources.getInstance();
                // The folder name is the app name resource plus "_temp", for example an app name
                // "Ptt" gives Pictures/Ptt_temp.
                final String picturesTempName = rid.getString("str_app_name") + "_temp";
                tmpPicturesDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), picturesTempName);//NOSONAR

                // mkdirs() also returns false when the directory already exists, so exists()
                // separates that case from a real failure.
                if (!tmpPicturesDir.mkdirs()) {
                    if (!tmpPicturesDir.exists()) {
                        PocLogger.logInfo(TAG, "failed to create directory");
                        return null;
                    }
                }
            } else {
                PocLogger.logInfo(TAG, "External storage is not mounted READ/WRITE.");
            }
        } catch (Exception e) {
            PocLogger.logInfo(TAG, "Exception in clearAndroidNImgFile()" + e.getMessage());
            e.printStackTrace();  //NOSONAR
        }
        return tmpPicturesDir;
    }

    public void reinitialize() {

        startAndBindService();
        getInstance().setEnabled(true);
    }

    /*
     * Returns true when DRX can not be used: either the library is missing
     * or the DRX feature bit is off.
     */
    public boolean isDrxUnavailable() {

        // isNetworkReady() is read here as "library exists"; either it being false or the feature
        // bit being off makes DRX unavailable.
        boolean pttPlusService = isNetworkReady();

        boolean DRXFeatureBit = AppState.getInstance().isDrxFeatureEnabled();
        PocLogger.logInfo(TAG, "---DRX device: Library Exists " + pttPlusService + " DRX FeatureBit " + DRXFeatureBit);
        return (!pttPlusService || !DRXFeatureBit);
    }

    /**
     * This function has been used to register the h/w key.
     */
    public void registerHardkeyReceiver() {
        // The flag stops a second registration of the same receiver, since onPause calls this on
        // every pause.
        if (!hardkeyReceiverRegistered) {
            PocLogger.logInfo(TAG, "----------mIsDeviceHardkeyReceiverRegisterd----------" + hardkeyReceiverRegistered);
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.fenmezo.ui.action.device_ptt_down_keypressed");
            BroadcastUtils.registerReceiver(DroidApiManager.getContext(), hardkeyReceiver, filter);
            hardkeyReceiverRegistered = true;
        }
    }

    public final void updateInteractiveState() {
        PowerManager powerManager = (PowerManager) DroidApiManager.getContext().getSystemService(Context.POWER_SERVICE);

        if (powerManager != null) {
            // When PowerManager is unavailable the previous value of appPausedInInteractiveState
            // is kept.
            AppState.appPausedInInteractiveState = powerManager.isInteractive();
        }

        PocLogger.logInfo(TAG, "--------- APP_PAUSED_IN_INTERACTIVE_STATE "
                + AppState.appPausedInInteractiveState);
    }
    /**
     * This method is used to get storage location
     *
     * @return storagePath
     */
    public String getStoragePath() {
        String locPath = "";
        try {
            // The saved logger path wins only when logging paths are enabled and it names an
            // existing directory; otherwise resource config decides.
            if (!FeatureFlags2.loggerPathDisabled) {
                locPath = SettingsManager2.getInstance().getLoggerPath();
                if ((locPath != null) && (!locPath.isEmpty()) && (!locPath.equals(""))) {
                    File baseDirectory = new File(locPath);
                    if ((baseDirectory.exists() == true)
                            && (baseDirectory.isDirectory() == true)) {
                        // logger path already present
                        return locPath;
                    }
                }
            }
        } catch (Exception e) {

            PocLogger.logInfo(TAG, "Exception" + e.getMessage());
        }

        // Fetch the storage location from resource config.
        if (StorageLocator.getInstance().getIntegerSetting(
                3, appContext) == 0) {
            locPath = appContext.getFilesDir()
                    .getAbsolutePath();
            locPath += "/";
        } else // external storage enabled.
        {
            locPath = StorageLocator.getInstance().getStringSetting(
                    4, appContext);
        }

        // Setting 4 may be missing, in which case the fixed sdcard path is the last fallback.
        if (locPath != null) {
            return locPath;
        } else {
            // Just return SD Card use this.
            return "/sdcard/ptt/";
        }
    }

    public void onPause()
    {
        PocLogger.logInfo(TAG, "--------------- onPause() called ---------------");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // Keep-alive is turned off before the foreground flags are cleared below.
        getInstance().setKeepAlive(false);

        if ((LifecyclePlugin.Instance.getInstance().getAppListener() != null)) {
            LifecyclePlugin.Instance.getInstance().getAppListener().setForeground(false);
        }
        AppState.appInForeground = false;
        // appBackgrounded is set to false here even though the app is pausing; code reading it
        // should not take it as the background state.
        appBackgrounded = false;

        if (KeyguardStateManager.getInstance().isActivityCameFromBackground(
                "Plugin")) {
            // Remove active listener
            KeyguardStateManager
                    .getInstance().setAppState(false);
        }

        if (APIAgent.getInstance().getActivity() != null) {
            // A sync is requested only when the activity is really staying alive and Couchbase
            // Lite sync is enabled and already initialized.
            if (!APIAgent.getInstance().getActivity().isFinishing() && FeatureFlags2.couchbaseEnabled && (!FeatureFlags2.cblSyncDisabled)) {
                CbLiteBridge dh = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
                if (dh != null) {
                    if (dh.getState() == CbLiteBridge.SyncState.STATE_INITIALIZED) {
                        dh.requestSync(1);
                    }
                }
            }

            // The KeyguardManager is fetched once and cached in a static field for later pauses.
            if (keyguardManager == null) {
                PocLogger.logInfo(TAG, "----------------ManageKeyguard initialize---------------");
                keyguardManager = (KeyguardManager) DroidApiManager.getContext().getSystemService(Context.KEYGUARD_SERVICE);
            }

            boolean lockState = keyguardManager.isKeyguardLocked();
            PocLogger.logInfo(TAG, "lockstate:onPause " + lockState);

            if (UIController.getInstance().getCallbackListener() != null) {
                // The current keyguard state is pushed to the UI listener so it can redraw for a
                // locked or unlocked screen.
                UIController.getInstance().getCallbackListener().onLockStateChanged(true, lockState);
            }

            registerHardkeyReceiver();
        }

        if (AppState.pauseTrackingEnabled) {
            AppState.pausedWhileTracking = true;
        }

        // set focus requested.
        focusRequested = true;
        updateInteractiveState();

        // The event sent is ENUM_EVENT_APP_FOREGROUND even though this is the pause path.
        APIAgent.getInstance()
                .informAppStateToCde(
                        AppStateEvent.ENUM_EVENT_APP_FOREGROUND);
        releasePttState();
    }

    public void setWindowFlagsOnUiThread() {
        if (APIAgent.getInstance().getActivity() != null) {
            APIAgent.getInstance().getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (DeviceSpecificConfiguration.isHwAccelerationSupported()) {
                        APIAgent.getInstance()
                                .getActivity()
                                .getWindow()
                                .setFlags(
                                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                                        WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    }
                }
            });
        }
    }

    /*
     * Finish activity based on request code.
     *
     */
    public void finishActivityRequest(int request) {
        if (APIAgent.getInstance().getActivity() != null) {
            APIAgent.getInstance().getActivity()
                    .finishActivity(request);
        }
    }

    public void startCurrentActivity(Intent intent) {
        if (APIAgent.getInstance().getActivity() != null) {
            APIAgent.getInstance().getActivity().startActivity(intent);
        }
    }

    /*
     * Register heartbeat receiver
     */
    public void registerHeartbeatReceiver() {
        final IntentFilter filter = new IntentFilter("com.heartbeat.exchange");
        PocLogger.logDebug(TAG, "PttHeartbeatService RegisterReceiver");
        appContext.registerReceiver(AppState.getHeartbeatReceiver(), filter);
    }

    public void setImageSelection(final Bitmap bitmap) {
        try {
            Bitmap bitmap2 = compressImage(bitmap);
            if (bitmap2 == null) {
                // show toast to say something went wrong
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DroidApiManager.getContext(), "Image Add from Gallery/Photos failed",
                                Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }
            PocLogger.logInfo(TAG, "----------Size of the image--" + getBitmapSize(bitmap2));

            String id = "" + System.currentTimeMillis();
            String pathName = ImageUtil.saveBitmap(bitmap2, id);
            if (pathName == null) {
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DroidApiManager.getContext(), "Save image failed",
                                Toast.LENGTH_SHORT).show();
                    }
                });
                return;
            }

            /*
             * Update the selected image.
             */

            UIController.getInstance().getImageSelectionListener()
                    .setSelectedImage(id);
        } catch (Exception ex) {
            PocLogger.logInfo(TAG, "Error in setImageSelection: "
                    + ex.toString());
        }
    }

    /**
     * Starts a short timer that calls onPause() when it finishes, unless a
     * resume happened in the meantime.
     **/
    public void startPauseResumeTimer() {
        // 30 ms total with 1 ms ticks: a resume seen in that short window cancels the pending
        // pause, otherwise onFinish runs onPause.
        countDownTimer = new CountDownTimer(
                30L, 1) {

            @Override
            public void onTick(long millisUntilFinished) {
                PocLogger.logInfo(TAG,
                        "-----------callOnPauseResumeWithDelay onTick called-------");
                if (AppState.getInstance().isResumedDuringPause()) {
                    countDownTimer.cancel();
                    AppState.getInstance().setPauseResumePending(false);
                }
            }

            @Override
            public void onFinish() {
                PocLogger.logInfo(TAG,
                        "-----------callOnPauseResumeWithDelay onFinish called-------");
                // When onPause is suppressed, onFinish returns early and leaves the pause-resume
                // pending flag as it was.
                if (AppState.getInstance().isOnPauseSuppressed()) {
                    PocLogger
                            .logInfo(TAG,
                                    "-----------callOnPauseWithDelay don't call onpause in this case-------");
                    return;
                }
                if (!AppState.getInstance().isResumedDuringPause()) {
                    AppState.getInstance().setPauseResumePending(false);
                    getInstance().onPause();
                }
            }
        }.start();

    }

    /**
     * Deletes a file, or a directory with all its content.
     *
     * @param fileOrDirectory file or directory
     */
    public final void deleteRecursively(File fileOrDirectory) {
        // listFiles() returns null on an I/O error, so a directory that cannot be listed is
        // skipped and only its own delete is tried.
        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        // The delete result is ignored; a directory that still has children, for example after a
        // failed child delete, stays in place.
        fileOrDirectory.delete();
    }

    public final void startRequestResponseThread() {
        // start a handler thread
        if (DroidApiManager.getInstance().isPttPlusSupported()) {
            // The thread and receiver are set up only on PTT Plus devices, on first launch or once
            // the network is ready, while the app state is active.
            if (((getInstance().isFirstLaunch()) || getInstance().isNetworkReady())
                    && isAppStateActive()) {
                handlerThread = new HandlerThread("ReqRespThread");
                handlerThread.start();
                Looper looper = handlerThread.getLooper();
                handler = new Handler(looper);
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.fenmezo.vzw.GET_PTT_PLUS_STATE");
                // The receiver is given this handler, so its onReceive runs on ReqRespThread
                // instead of the main thread.
                DroidApiManager.getContext().registerReceiver(eventReceiver, filter, null, handler);
            }
        }
    }

    public void createSyncAccount(String accountName) {
        try {
            AccountConstants.accountName = accountName;
            PocLogger.logInfo(TAG,
                    "--------Entering createSyncAccount() for -------" + accountName);

            // The account type string must match the authenticator's declared type for
            // addAccountExplicitly to accept it.
            Account accountObj = new Account(AccountConstants.accountName, "com.fenmezo.ptt.auth_example");

            AccountManager accountMgr = AccountManager.get(DroidApiManager.getContext());
            // Returns false, without throwing, when the account already exists, so repeated calls
            // are harmless.
            boolean isSuccess = accountMgr.addAccountExplicitly(accountObj, "abc", null);
            PocLogger.logInfo(TAG, "--------Added account Success?-------" + isSuccess);
            accountMgr.setAuthToken(accountObj, "Full access", "");
        } catch (Exception ex) {
            PocLogger.logInfo(TAG, "---Exception createSyncAccount()---" + ex.getMessage());
        } finally {

            // Raw contacts are always cleared when contact sync is on, whether adding the account
            // worked or threw.
            if (AppState.getInstance().isContactSyncEnabled()) {
                AddressBook.InstanceHolder.getInstance().deleteAllRawContacts();
            }
        }
        PocLogger.logInfo(TAG, "--------Exiting createSyncAccount()-------");
    }

    /**
     * Called when app is about to exit.This method, clear the foreground notification and close the app.
     *
     * @param logOut Whether application is logged out
     */
    public void exitApp(boolean logOut) {
        PocLogger.logInfo(TAG, " --- APP EXIT --- ");
        EngineListener engineListener = null;
        if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
            engineListener = LifecyclePlugin.Instance.getInstance().getServiceListener();
        }

        // Offline presence is sent only when logging out with presence enabled, before the
        // listener's network receiver is unregistered.
        if (logOut && AppState.getInstance().isPresenceEnabled()) {
            /*
             * Submit packet with presence state offline.
             */
            if (LifecyclePlugin.Instance.getInstance() != null) {
                if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                    LifecyclePlugin.Instance.getInstance().getServiceListener().updatePresence(DroidApiManager.getContext(), PresenceState.ENUM_PRESENCE_OFFLINE, true);
                }

            }
        }

        // Unregister network receiver.
        if (engineListener != null) {
            engineListener.unregisterNetworkReceiver(DroidApiManager.getContext());
        }

        if (FeatureFlags2.couchbaseEnabled && engineListener != null) {
            engineListener.releaseResources(DroidApiManager.getContext());
        }

        // The PTT service is stopped before killAppService so the secondary process ends before
        // the main one.
        try {
            Intent kapSvc = new Intent(DroidApiManager.getContext(), AppState.getPttServiceClass());
            DroidApiManager.getContext().stopService(kapSvc);
        } catch (Exception e) {
            PocLogger.logInfo(TAG, "Exception in PTT application service to kill the secondary process before main process");
        }
        AppInitManager.getInstance().killAppService();
    }

    public final void registerUsbEventReceiver() {

        PocLogger.logWarning(TAG, "USB Receiver: registerUsbEventReceiver");
        try {
            // check if any usb device is connect to this system
            usbManager = (UsbManager) DroidApiManager.getContext().getSystemService(Context.USB_SERVICE);

            Intent usbPermissionIntent = new Intent("com.android.example.USB_PERMISSION");
            // The package is set so the permission broadcast is delivered only inside this app.
            usbPermissionIntent.setPackage(DroidApiManager.getContext().getPackageName());
            // From Android S a PendingIntent needs an explicit mutability flag; it is mutable here
            // so the system can add the device and grant result.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getBroadcast(DroidApiManager.getContext(), 0, usbPermissionIntent, PendingIntent.FLAG_MUTABLE);
            } else {
                pendingIntent = PendingIntent.getBroadcast(DroidApiManager.getContext(), 0, usbPermissionIntent, 0);
            }
            // All three USB actions share usbReceiver, which therefore has to tell permission,
            // attach and detach apart by action.
            IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
            DroidApiManager.getContext().registerReceiver(usbReceiver, filter);

            IntentFilter connectionFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED);
            DroidApiManager.getContext().registerReceiver(usbReceiver, connectionFilter);

            IntentFilter disconnectionFilter = new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED);
            DroidApiManager.getContext().registerReceiver(usbReceiver, disconnectionFilter);

            Collection<UsbDevice> deviceList = usbManager.getDeviceList().values();
            Iterator iter = deviceList.iterator();
            while (iter.hasNext()) {
                UsbDevice device = (UsbDevice) iter.next();
                PocLogger.logInfo(TAG, "registerUsbEventReceiver: device attached: " + device.getVendorId() + "Product ID:" + device.getProductId() + "Device Class:" + device.getDeviceClass() + "Device Product Name:" + device.getProductName() + "Dev Manuf Name:" + device.getManufacturerName());
                // Known built-in device: no permission request needed
                if ((device.getVendorId() == DeviceConstants.internalVendorId && device.getProductId() == DeviceConstants.internalProductId) || (device.getVendorId() == DeviceConstants.secondaryVendorId && device.getProductId() == DeviceConstants.secondaryProductId)) {
                    PocLogger.logInfo(TAG, "USB Receiver: registerUsbEventReceiver  for this VID: " + device.getVendorId() + " and PID :" + device.getProductId() + " no need to ask permission ");
                    // Finding one of the known built-in devices returns from the whole method, so
                    // devices later in the list are never looked at.
                    return;
                }
                // Class 2 devices go through the permission and accessory path; any other class is
                // only checked as a headset.
                if (device.getDeviceClass() == 2) {
                    if (!usbManager.hasPermission(device))
                    {
                        // The result arrives later through the permission broadcast, so the
                        // accessory connection is made there, not here.
                        usbManager.requestPermission(device, pendingIntent);
                    }
                    else
                    {
                        // A usb device is already connected: open communication between the accessory and phone.
                        UsbAccessoryServer.getInstance(DroidApiManager.getContext());
                        if (UsbAccessoryServer.hasCdcDataInterface(device))
                            UsbAccessoryServer.getInstance(DroidApiManager.getContext()).connectAccessory(usbManager, device);
                    }
                } else {
                    UsbAccessoryServer.getInstance(DroidApiManager.getContext());
                    if (UsbAccessoryServer.hasAudioInterface(device))
                        AudioRouteController.getInstance(DroidApiManager.getContext()).enableUsbHeadset(true);
                }
            }

        } catch (Exception e) {
            PocLogger.logWarning(TAG, "USB Receiver: registerUsbEventReceiver " + e.getMessage());
        }
    }


    private static final String LOG_TAG = "com.fenmezo.AppInitMgr";
    public static Handler handler;
    public boolean initialized;
    public List<Integer> idList = null;
    public boolean initDone2;
    public BroadcastReceiver broadcastReceiver;
    public Uri captureImageUri;
    public Uri cropImageUri;
    public String appVersion;

    /**
     * Tears down the engine, marks the user offline and schedules a wake-up alarm that relaunches
     * the app after delayMs, then kills the current process. The alarm must be set before
     * killAppService(), because nothing in this process runs after that call.
     */
    public void restartApp(boolean bringToForeground, int delayMs) {
        PocLogger.log(LOG_TAG, "---------- restartApp called ---------");

        EngineListener engineListener = null;
        // The listener is fetched once here and reused below, so onShutdown only runs when
        // onStop/onDestroy already ran on the same listener.
        if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
            engineListener = LifecyclePlugin.Instance.getInstance().getServiceListener();
            engineListener.onStop(DroidApiManager.getContext());
            engineListener.onDestroy(DroidApiManager.getContext());
        }

        if (FeatureFlags2.shutdownOnRestart) {
            if (engineListener != null) {
                engineListener.onShutdown(DroidApiManager.getContext());
            }
        }

        // Presence is sent after teardown but before the process dies, so the server sees the user
        // go offline instead of timing out.
        if (LifecyclePlugin.Instance.getInstance() != null && LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
            LifecyclePlugin.Instance.getInstance().getServiceListener().updatePresence(DroidApiManager.getContext(), PresenceState.ENUM_PRESENCE_OFFLINE, false);
        }

        // Buffered log lines are flushed now because the process is about to be killed and
        // anything still in memory would be lost.
        OnDemandLogger.flush();
        UIController.getInstance().onAppRestart();
        Intent restartIntent = new Intent(DroidApiManager.getContext(), AppRestartAlarmReceivcer.class);
        restartIntent.setAction("com.fenmezo.ui.action.restart_app");
        Bundle extras = new Bundle();
        // The current PID travels with the alarm so the receiver can tell the old process apart
        // from the one it starts.
        extras.putInt("PID", android.os.Process.myPid());
        extras.putBoolean("bringapptoforgound", bringToForeground);
        restartIntent.putExtras(extras);
        AlarmManager alarmManager = (AlarmManager)DroidApiManager.getContext().getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent;
        // From API 31 every PendingIntent must state its mutability. Request code 0 with the
        // same action means a second restart replaces the pending one instead of queueing another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = PendingIntent.getBroadcast(DroidApiManager.getContext(), 0, restartIntent, PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            pendingIntent = PendingIntent.getBroadcast(DroidApiManager.getContext(), 0, restartIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }

        PocLogger.log(LOG_TAG, "setExactAndAllowWhileIdle for ACTION_RESTART_APP");
        // The delay is measured from boot time, is not
        // affected by wall-clock changes, and still fires in Doze. For example, delayMs = 3000
        // fires about three seconds after this call.
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + (long)delayMs, pendingIntent);
        killAppService();
    }

    /**
     * Creates, or reuses if already present, a fixed-name JPEG in external storage root. On
     * IOException it still returns the File object, which may not exist on disk.
     */
    public File createTempAvatarFile() {
        File avatarFile = null;

        try {
            avatarFile = new File(Environment.getExternalStorageDirectory().toString(), "TEMP_AVATAR_IMAGE.jpg");
            avatarFile.createNewFile();
        } catch (IOException e) {
            PocLogger.log(LOG_TAG, "-------------getTempAvatarImg() >> IOException----------");
            e.printStackTrace();
        }

        return avatarFile;
    }

    /**
     * Handles dismissal of a PoC alert. isTone advances the alert queue, and isLock restores
     * window and screen state once no call or alert still needs it.
     */
    public void onPocAlertClicked(boolean isTone, boolean isLock) {
        PocLogger.log(LOG_TAG, "-----------onPTXAlterClicked isActivityCameFromBackground----------" + KeyguardStateManager.getInstance().isActivityCameFromBackground("onAlertDialogRemoved") + "--isTone --" + isTone + "----isLock:" + isLock);

        if (isTone) {
            APIAgent.resetTonePlay();
            PoCAlertQueue.getInstance().removeLastAlert();
            PocLogger.log(LOG_TAG, "------------- onAlertDialogRemoved mIsPocAlertShown : " + getInstance().isResumed());

            // Another queued alert is shown at once, so the engine is only stopped and key mode
            // reset once the queue is empty.
            if (PoCAlertQueue.getInstance().getPersonalAlertCount() > 0) {
                PoCAlertQueue.getInstance().showLatestAlert();
                PocLogger.log(LOG_TAG, "------------- onAlertDialogRemoved Size : " + PoCAlertQueue.getInstance().getPersonalAlertCount() + " --- mIsPocAlertShown --- " + getInstance().isResumed());
                getInstance().sendLockStateAlert();
            } else {
                if (LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                    LifecyclePlugin.Instance.getInstance().getServiceListener().onStop(DroidApiManager.getContext());
                }

                UIController.getInstance().onAlertsCleared();
                // Key mode is switched only on flip devices whose flip state has already been
                // reported and whose key mode is not locked.
                if (FeatureFlags2.flipKeysEnabled && AppState.flipStateReported && !FeatureFlags2.keyModeLocked && UIController.getInstance().getKeyEventHandler() != null) {

                    UIController.getInstance().getKeyEventHandler().setKeyMode(2);
                }

                getInstance().setResumed(false);
            }
        }

        if (isLock) {
            // The app only goes back to the background if it was brought forward by the plugin
            // path. With active audio it waits until the last alert is gone; without active audio
            // it leaves at once.
            if (KeyguardStateManager.getInstance().isActivityCameFromBackground("Plugin") && KeyguardStateManager.getInstance().getAlertOnLockScreen() && PoCAlertQueue.getInstance().getPersonalAlertCount() == 0) {
                getInstance().minimizeApp();
                PocLogger.log(LOG_TAG, "------Last IPA/MCA on end call we are moving to background -----");
            } else if (KeyguardStateManager.getInstance().isActivityCameFromBackground("Plugin") && !KeyguardStateManager.getInstance().getAlertOnLockScreen()) {
                getInstance().minimizeApp();
                PocLogger.log(LOG_TAG, "----------- App move to background as its come from background-------");
            }

            // Window flags stay in place while a call is active, or while audio is active and
            // alerts remain queued.
            if (!PocMisc.getInstance().isActiveCall() && (!KeyguardStateManager.getInstance().getAlertOnLockScreen() || PoCAlertQueue.getInstance().getPersonalAlertCount() == 0)) {
                PocLogger.logEvent(PocLogger.SOURCE_UI, PocLogger.DEST_UI, PocLogger.ACTION_CALLED, "CALLED RECEIVER_CALL_DISCONNECTED_CB");
                PocLogger.log(LOG_TAG, "-----------Clear the Window Flags-------");
                getInstance().clearWindowFlags();
            }

            if (!PocMisc.getInstance().isActiveCall()) {
                getInstance().clearKeepScreenOn();
            }
        }

    }

    /**
     * Returns false when PowerManager is unavailable, so callers treat an unknown screen state as
     * off.
     */
    public boolean isScreenInteractive() {
        PowerManager pm = (PowerManager)DroidApiManager.getContext().getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            PocLogger.log(LOG_TAG, "---pMg.isInteractive()--" + pm.isInteractive());
            return pm.isInteractive();
        } else {
            PocLogger.log(LOG_TAG, "PowerManager is null");
            return false;
        }
    }

    /**
     * PTTKeyMgr is loaded by name because it exists only on some devices. Any failure, including
     * its absence, is logged and swallowed, so PTT key registration is best effort.
     */
    public final void registerForPttKey() {
        try {
            PocLogger.log(LOG_TAG, "---Entering in registerforPTTKeyIntent()---");
            Class pttKeyMgrClass = Class.forName("com.fenmezo.pttExtensions.PTTKeyMgr");
            PocLogger.log(LOG_TAG, "---mPTTKeyMgrCls---" + pttKeyMgrClass);
            Object[] constructorArgs = new Object[]{appContext};
            Object pttKeyMgr = pttKeyMgrClass.getConstructor(Context.class).newInstance(constructorArgs);
            PocLogger.log(LOG_TAG, "---objPTTKeyMgr()---" + pttKeyMgr);
            if (pttKeyMgr != null) {
                Method registerMethod = pttKeyMgr.getClass().getDeclaredMethod("registerPTTKeyIntent", String.class, String.class);
                if (registerMethod != null) {
                    // The package name and broadcast action tell the device which app and intent
                    // should receive hardware PTT button presses.
                    Boolean result = (Boolean)registerMethod.invoke(pttKeyMgr, appContext.getPackageName(), "com.fenmezo.intent.action.PTT_BUTTON");
                    PocLogger.log(LOG_TAG, "-------API Success for registerPTTKeyIntent-----?" + result.booleanValue());
                }
            }

            PocLogger.log(LOG_TAG, "---Exiting from registerforPTTKeyIntent()---");
        } catch (ClassNotFoundException e) {
            PocLogger.log(LOG_TAG, "-------ClassNotFoundException in registerforPTTKeyIntent-----?" + e.getMessage());
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            PocLogger.log(LOG_TAG, "------InvocationTargetException in registerforPTTKeyIntent-----?" + e.getMessage());
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            PocLogger.log(LOG_TAG, "-------NoSuchMethodException registerforPTTKeyIntent-----?" + e.getMessage());
            e.printStackTrace();
        } catch (Exception e) {
            PocLogger.log(LOG_TAG, "-------Exception in registerforPTTKeyIntent-----?" + e.getMessage());
            e.printStackTrace();
        }

    }

    public void clearStatusText() {
        if (this.statusTextView != null) {
            // TextView changes must happen on the UI thread. Visibility 8 is View.GONE, so the
            // empty view also frees its layout space.
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    AppInitManager.this.statusTextView.setText("");
                    AppInitManager.this.statusTextView.setVisibility(View.GONE);
                }
            });
        }

    }

    /**
     * Deletes the temp avatar from the pictures temp directory. Errors are only logged, so a
     * leftover file never interrupts the caller.
     */
    public void deleteTempAvatarImage() {
        try {
            File avatarFile = new File(getPicturesTempDir().toString(), "TEMP_AVATAR_IMAGE.jpg");
            if (avatarFile.exists()) {
                avatarFile.delete();
            }
        } catch (Exception e) {
            PocLogger.log(LOG_TAG, "Exception in clearAndroidNImgFile()" + e.getMessage());
            e.printStackTrace();
        }

    }

    public Uri getTempAvatarUri() {
        Uri avatarUri = null;

        try {
            File avatarFile = this.createTempAvatarFile();
            if (avatarFile != null) {
                avatarUri = Uri.fromFile(avatarFile);
            }

            this.avatarImagePath = avatarUri.toString();
            PocLogger.log(LOG_TAG, "-------------getTempAvatarImgUri() >> ----------" + avatarUri);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return avatarUri;
    }

    /**
     * doInit runs only on the first resume; handleAppInit runs on every resume.
     */
    public void resumeAppState() {
        if (!this.initDone2) {
            this.doInit();
        }

        this.handleAppInit();
    }

    public void removeImsRoutes() {
        PocLogger.log(LOG_TAG, "Entering removeRoutes() : ");
        // API id 3 gates IMS use. Unsupported packages return after logging and never touch
        // reflection.
        if (!APIAgent.getInstance().isApiSupported(3)) {
            PocLogger.log(LOG_TAG, "Non Supported Package trying  to use IMS API, Not Supported: ");
        } else {
            try {
                if (this.imsClass != null && this.extraObject != null) {
                    Method removeRouteMethod = this.imsClass.getDeclaredMethod("removeRouteToHostAddress", InetAddress.class);
                    if (removeRouteMethod != null) {
                        PocLogger.logEvent(PocLogger.SOURCE_API, PocLogger.DEST_API, PocLogger.ACTION_INVOKE, "Called removeRouteToHostAddress()");
                        // The single argument is passed as null. The reflective call needs both
                        // imsClass and extraObject to have been set earlier.
                        Object result = removeRouteMethod.invoke(this.extraObject, new Object[]{null});
                        PocLogger.logEvent(PocLogger.SOURCE_API, PocLogger.DEST_API, PocLogger.ACTION_RETURN, "Returned removeRouteToHostAddress() with Result = " + result);
                    } else {
                        PocLogger.log(LOG_TAG, "Couldn't find removeRouteToHostAddress() method");
                    }
                } else {
                    PocLogger.log(LOG_TAG, "Couldn't find IMS class");
                }
            } catch (NoSuchMethodException e) {
                PocLogger.log(LOG_TAG, "NoSuchMethodException = " + e.toString());
            } catch (IllegalAccessException e) {
                PocLogger.log(LOG_TAG, "IllegalAccessException() = " + e.toString());
            } catch (InvocationTargetException e) {
                PocLogger.log(LOG_TAG, "InvocationTargetException() = " + e.getTargetException().getMessage());
            }

        }
    }

    /**
     * Reports the flip state only on special-key devices with a key listener attached. Setting
     * flipStateReported here is what later lets onPocAlertClicked change key mode.
     */
    public void reportFlipState() {
        if (DeviceSpecificConfiguration.isSpecialKeyDevice() && UIController.getInstance().getKeyEventHandler() != null && UIController.getInstance().getKeyEventHandler().getKeyListener() != null) {
            AppState.flipStateReported = true;
            int hardKeyboardHidden = DroidApiManager.getContext().getResources().getConfiguration().hardKeyboardHidden;
            PocLogger.log(LOG_TAG, "Current state of the flip state.." + hardKeyboardHidden);
            // hardKeyboardHidden 1 (NO) means the keypad is exposed, so the flip is open. 2 (YES)
            // means closed. Any other value keeps the previous flipOpen.
            switch(hardKeyboardHidden) {
                case 1:
                    AppState.flipOpen = true;
                    break;
                case 2:
                    AppState.flipOpen = false;
            }

            JSONObject flipStateJson = new JSONObject();

            try {
                flipStateJson.put("flipState", AppState.flipOpen);
                flipStateJson.put("selectedIndex", "");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            UIController.getInstance().getCallbackListener().onEvent("" + flipStateJson.toString());
        }

    }

    public void clearKeepScreenOn() {
        try {
            if (APIAgent.getInstance().getCurrentActivity() != null) {
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The activity is looked up
                        // again inside the runnable, so the one cleared is whichever is current
                        // when it runs.
                        APIAgent.getInstance().getCurrentActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        PocLogger.log(LOG_TAG, "------------Success in clearScreenOn-----");
                    }
                });
            }
        } catch (Exception e) {
            PocLogger.log(LOG_TAG, "------------Error in clearScreenOn-----" + e.getMessage());
        }

    }

    /**
     * Re-applies the DRX cycle for whatever part of the original duration is left. The work runs
     * on its own thread, and onDrxReset is always called at the end, even when nothing was
     * re-applied.
     */
    public void resetDrx() {
        PocLogger.log(LOG_TAG, "resetDrxToActualValue called");
        Thread resetThread = new Thread() {
            @Override
            public void run() {
                Thread.currentThread().setName("resetDrx Thread");
                // A zero set time, duration or cycle means DRX was never set, so only the final
                // callback runs.
                if (AppInitManager.drxSetTime != 0L && AppInitManager.drxDuration != 0 && AppInitManager.drxCycle != 0) {
                    int serviceState = ServiceState2.getInstance().getServiceState();
                    BearerType bearerType = null;
                    CdeInterface cdeInterface = (CdeInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
                    if (cdeInterface != null) {
                        bearerType = cdeInterface.getBearerType();
                    }

                    PocLogger.log(LOG_TAG, "------bearerType is -----" + bearerType);
                    // Remaining time is only re-applied on a 3G bearer and in service states 2 or
                    // 5.
                    if ((serviceState == 2 || serviceState == 5) && bearerType == BearerType.ENUM_NETWORK_BEARER_3G) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The duration is in minutes. For example, duration 10 set 4 minutes
                        // (240000 ms) ago gives 10 - 4 = 6. A non-positive result skips
                        // setDrxMode.
                        int drxDurationDiff = AppInitManager.drxDuration - (int)(currentTimeMillis - AppInitManager.drxSetTime) / 60000;
                        PocLogger.log(LOG_TAG, "resetDrxToActualValue DRX_SET_TIME =" + AppInitManager.drxSetTime);
                        PocLogger.log(LOG_TAG, "resetDrxToActualValue CURRENT_DRX_DURATION =" + AppInitManager.drxDuration);
                        PocLogger.log(LOG_TAG, "resetDrxToActualValue drxDurationDiff =" + drxDurationDiff);
                        PocLogger.log(LOG_TAG, "resetDrxToActualValue CURRENT_DRX_CYCLE_SET =" + AppInitManager.drxCycle);
                        if (AppInitManager.drxCycle > 0 && drxDurationDiff > 0) {
                            AppInitManager.this.setDrxMode(AppInitManager.drxCycle, drxDurationDiff);
                        }
                    }

                    PocLogger.log(LOG_TAG, "resetDrxToActualValue setDrxMode called with new Duration");
                }

                APIAgent.getInstance().onDrxReset();
            }
        };
        resetThread.start();
    }

    /**
     * Inserts a MediaStore image row titled with the current millisecond timestamp. The same
     * string is kept in imageTimestamp or appVersion depending on isPrimaryImage, so the row can
     * be matched later. It returns null if the insert fails.
     */
    public Uri insertImageRecord(boolean isPrimaryImage) {
        ContentResolver contentResolver = DroidApiManager.getContext().getContentResolver();
        ContentValues contentValues = new ContentValues();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());
        if (isPrimaryImage) {
            this.imageTimestamp = currentDateandTime;
        } else {
            this.appVersion = currentDateandTime;
        }

        contentValues.put("title", currentDateandTime);
        return contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
    }

    /**
     * The flag is not read. Only foreground or background non-call states are ever sent.
     */
    public void updateAppState(boolean unusedFlag) {
        KN_APP_STATE appState = KN_APP_STATE.KN_APP_STATE_INVALID;
        if (!DroidApiManager.getInstance().isForeground()) {
            appState = KN_APP_STATE.KN_APP_NON_CALL_STATE_BACKGROUND;
        } else {
            appState = KN_APP_STATE.KN_APP_NON_CALL_STATE_FOREGROUND;
        }

        CdeInterface cdeInterface = (CdeInterface)ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE);
        if (cdeInterface != null) {
            cdeInterface.setAppState(appState);
        }

    }

    public void releaseFloor(int accessoryType) {
        try {
            PocLogger.log(LOG_TAG, "-----------Inside releaseFloor()-----------");
            // The local floor flag is cleared before notifying the server, so the UI stops
            // treating the floor as held even if the call below throws.
            AppState.floorHeld = false;
            JSONArray dataArray = null;

            try {
                dataArray = new JSONArray();
                JSONObject accessoryJson = new JSONObject();
                accessoryJson.put("accessoryType", accessoryType);
                dataArray.put(accessoryJson);
                PocLogger.log(LOG_TAG, "JSON array data = " + dataArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            PocLogger.logEvent(PocLogger.SOURCE_API, PocLogger.DEST_API, PocLogger.ACTION_CALLED, "CALLED releaseFloor");
            // dataArray is still passed if JSON building failed; it is then an empty array.
            UIController.getInstance().getServerListener().releaseFloor(dataArray);
        } catch (Exception e) {
            PocLogger.logError(LOG_TAG, e);
        }

    }

    public void clearLaunchedFlag() {
        // commit() writes synchronously, so the flag is on disk before the in-memory state
        // changes.
        PrefsUtil.getPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new").edit().putBoolean("LAUNCHED", false).commit();
        AppState.getInstance().setLaunched(false);
    }

    /**
     * Unpacks a zip from the intent's content Uri into dataDir/ptt_config. Nested paths are
     * flattened and same-named files overwrite each other. The streams are closed in reverse order
     * even on error, and every failure is silently dropped.
     */
    public void extractPttConfigZip(Intent intent) {
        try {
            InputStream inputStream = DroidApiManager.getContext().getContentResolver().openInputStream(intent.getData());

            try {
                BufferedInputStream bufferedStream = new BufferedInputStream(inputStream);

                try {
                    ZipInputStream zipInputStream = new ZipInputStream(bufferedStream);

                    try {
                        // Files are copied through a 1 KB buffer.
                        byte[] buffer = new byte[1024];

                        while(true) {
                            ZipEntry zipEntry = zipInputStream.getNextEntry();
                            if (zipEntry == null) {
                                // The null entry marks the end of the archive.
                                zipInputStream.close();
                                break;
                            }

                            // Only the entry's last path segment is used, so every file lands directly in ptt_config
                            File targetFile = new File(AppState.getDataDir(), File.separator + "ptt_config" + File.separator + zipEntry.getName().substring(zipEntry.getName().lastIndexOf("/") + 1).trim());
                            File targetDir;
                            if (zipEntry.isDirectory()) {
                                targetDir = targetFile;
                            } else {
                                targetDir = targetFile.getParentFile();
                            }


                            // mkdirs() returns false when the directory already exists, so
                            // isDirectory() is checked first to avoid a false failure.
                            if (!targetDir.isDirectory() && !targetDir.mkdirs()) {
                                throw new FileNotFoundException("Failed to ensure directory: " + targetDir.getAbsolutePath());
                            }

                            if (!zipEntry.isDirectory()) {
                                FileOutputStream outputStream = new FileOutputStream(targetFile);

                                try {
                                    while(true) {
                                        int read = zipInputStream.read(buffer);
                                        if (read == -1) {
                                            break;
                                        }

                                        outputStream.write(buffer, 0, read);
                                    }
                                } catch (Throwable writeError) {
                                    try {
                                        outputStream.close();
                                    } catch (Throwable closeError) {
                                        writeError.addSuppressed(closeError);
                                    }
                                    throw writeError;
                                }
                                outputStream.close();
                            }
                        }
                    } catch (Throwable zipError) {
                        try {
                            zipInputStream.close();
                        } catch (Throwable closeError) {
                            zipError.addSuppressed(closeError);
                        }

                        throw zipError;
                    }
                } catch (Throwable bufferError) {
                    try {
                        bufferedStream.close();
                    } catch (Throwable closeError) {
                        bufferError.addSuppressed(closeError);
                    }

                    throw bufferError;
                }

                bufferedStream.close();
            } catch (Throwable streamError) {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Throwable closeError) {
                        streamError.addSuppressed(closeError);
                    }
                }

                throw streamError;
            }

            if (inputStream != null) {
                inputStream.close();
            }
        } catch (Exception e) {

        }

    }

    public static long lastActionTime;
    public Class<?> handlerClass = null;
    public Object handlerInstance = null;
    public boolean handlerLoaded = false;
    public Class<?> contextCls = null;
    public boolean backgroundStart = false;
    public boolean screenOnRequested = false;
    public Activity activity = null;
    public String userAgent = null;
    public int appMode;
    public BroadcastReceiver overlayReceiver;
    public BroadcastReceiver networkChangeReceiver;
    public BroadcastReceiver mainScreenReceiver;
    public boolean isPaused;
    public boolean taskOnCreateCalled;
    public Handler mainHandler2 = new Handler(Looper.getMainLooper());
    public boolean callPending;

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
            PackageManager packageManager = DroidApiManager.getContext().getPackageManager();
            this.userAgent = new WebView(DroidApiManager.getContext()).getSettings().getUserAgentString();
            SettingsManager2.getInstance().setWebviewVersion(this.userAgent);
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
        Cursor cursor = DroidApiManager.getContext().getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "title=?", new String[]{fileName}, null);
        try {
            PocLogger.info("com.fenmezo.AppInitMgr", "Entering fileName: " + fileName);
            // No match returns early; the finally block still closes the cursor.
            if (cursor.getCount() == 0) {
                return;
            }
            cursor.moveToFirst();
            int columnIndex = cursor.getColumnIndex("_id");
            Uri fileUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getInt(columnIndex));
            DroidApiManager.getContext().getContentResolver().delete(fileUri, null, null);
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
        locator.setListCallback(GroupCallbackDispatcher.getInstance());
        locator.setNetworkEventHandler(NetworkEventDispatcher.getInstance());
        locator.setDisplayRelay(EmergencyCallbackRelay.getInstance());
        locator.setContactsRelay(ContactsCallbackReceiver.getInstance());
        locator.setNetworkHandler(PlatformApiDelegator.getInstance());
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
                Intent intent = new Intent(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_HOME);
                // The home intent is a fallback used only
                // when moveTaskToBack reports failure.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                APIAgent.getInstance().getActivity().startActivity(intent);
            }
        }
    }

    public void handleKeyguard() {
        if (keyguardManager == null) {
            PocLogger.info("com.fenmezo.AppInitMgr", "----------------ManageKeyguard initialize---------------");
            // Created once and kept in the static field, so later calls reuse the same manager.
            keyguardManager = (KeyguardManager) DroidApiManager.getContext().getSystemService(Context.KEYGUARD_SERVICE);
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
        if (PocMisc.getInstance().getTransmissionStatus() != KN_VIDEO_TRANSMISSION_STATUS.KN_TRANSMISSION_TX_STARTED) {
            VideoCallHandler.getInstance().pauseStreamOnBackground();
        }
        PocMisc.getInstance().setSipSecure(true);
        VideoCallHandler.getInstance().stopCameraOnBackground();
        if (PocMisc.getInstance().isVideoCallActive()) {
            if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
                LifecyclePlugin.Instance.getInstance().getAppListener().onMoveToBackground();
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (this.taskOnCreateCalled) {
                if (ServiceState2.getInstance().isOverlayCheckRequired()) {
                    boolean canDrawOverlays = Settings.canDrawOverlays(DroidApiManager.getContext());
                    if (canDrawOverlays) {
                        FeatureFlags2.overlayPermissionMissing = false;
                    } else {
                        FeatureFlags2.overlayPermissionMissing = true;
                    }
                    JSONArray jsonStoreKeyArray = new JSONArray();
                    if (PocMisc.getInstance().isPttKeyMappingSupported()) {
                        sharePref = PreferenceStore.getPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new");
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
                                            AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_HISTORY;
                                            break;
                                        case 2:
                                            AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_CONTACT;
                                            break;
                                        case 3:
                                            AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_GROUP;
                                            break;
                                        case 4:
                                            AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_FAV_CNT;
                                            break;
                                        case 5:
                                            AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_FAV_GRP;
                                            break;
                                        case 6:
                                            AppState.landingPage = LandingPage.ENUM_LANDINGPAGE_MAP;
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
        if ((AppState.callActive || AppState.isCdeCallActive()) && !PocMisc.getInstance().isPttCallOnConversationScreen()) {
            PocLogger.info("com.fenmezo.AppInitMgr", "------------PTT_CALL is ACTIVE keepScreenOn-----");
            AppInitManager.getInstance().keepScreenOn();
            KeyguardStateManager.getInstance().updateAppPushedState();
        }
        if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
            LifecyclePlugin.Instance.getInstance().getAppListener().onAppResumed();
        }
        PocLogger.info("com.fenmezo.AppInitMgr", "OIDCViewController.engMenuCounter" + AppState.getEngMenuCounter() + "Engineering Menu Shown" + AppState.engMenuShown);
        // A counter of exactly 10 opens the engineering menu and resets it to 0; any other value
        // falls through to the login check.
        if (AppState.getEngMenuCounter() == 10) {
            UIController.getInstance().getCallbackListener().showEngineeringMenu();
            AppState.setEngMenuCounter(0);
        } else if (FeatureFlags2.oidcLoginSupported && !AppState.authRequestUri.equals("") && !AppState.engMenuShown) {
            PocLogger.info("com.fenmezo.AppInitMgr", "onResume() OIDCViewController Lunch");
            Intent loginIntent = new Intent(DroidApiManager.getContext(), AppState.getOidcActivityClass());
            loginIntent.putExtra("reqUriString", AppState.authRequestUri);
            loginIntent.putExtra("redirectUri", AppState.authRedirectUri);
            // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
            // application context rather than an activity.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            loginIntent.putExtra("AUTH_MSG_ID", AppState.authMsgId);
            DroidApiManager.getContext().startActivity(loginIntent);
            return;
        }
        AppState.ptxIntentTriggered = false;
        if (PocMisc.getInstance().isLandingPageRefreshPending()) {
            boolean restricted = FeatureFlags2.restrictLandingPage;
            // When restriction is on, refresh only happens for login state 2 with the normal PTT
            // key action and DRX available; the pending flag is cleared either way.
            if (!restricted || (restricted && ServiceState2.getInstance().getLoginState() == 2 && AppState.pttKeyAction == ActionType.ENUM_ACTION_NORMAL && !AppInitManager.getInstance().isDrxUnavailable())) {
                UIController.getInstance().getCallbackListener().refreshMainScreen();
            }
            PocMisc.getInstance().setLandingPageRefreshPending(false);
        }
        this.appOnResumeTimeStamp = System.currentTimeMillis();
        this.isPaused = false;
        // The hard key receiver is unregistered on resume, and the flag is cleared first so it is
        // not unregistered twice.
        if (this.hardkeyReceiverRegistered) {
            PocLogger.info("com.fenmezo.AppInitMgr", "-----------unRegisterPTTHardKeyReceiver() ---mIsDeviceHardkeyReceiverRegisterd--" + this.hardkeyReceiverRegistered);
            this.hardkeyReceiverRegistered = false;
            BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(), this.keyEventReceiver);
        }
        CbLiteBridge cbLiteInterface;
        if (FeatureFlags2.cbLiteSupported) {
            if (AppState.getInstance().isCbLiteEnabled()) {
                cbLiteInterface = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
                // Sync starts only when it is not disabled, the interface exists and is
                // initialized, login state is 2 and sync is not paused; foreground and refresh
                // still run for any non-null interface.
                if (!(FeatureFlags2.cbLiteSyncDisabled || cbLiteInterface == null || cbLiteInterface.getState() != CbLiteBridge.SyncState.STATE_INITIALIZED || ServiceState2.getInstance().getLoginState() != 2 || AppState.cbLiteSyncPaused)) {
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
            PocLogger.info("com.fenmezo.AppInitMgr", "ipaReceived " + PocMisc.getInstance().isIpaReceived() + " mcaReceived " + PocMisc.getInstance().isMcaReceived());
            if (PocMisc.getInstance().isIpaReceived() && SettingsManager2.getInstance().getIpaAlertMode() == 1) {
                APIAgent.resetTonePlay();
                UIController.getInstance().runDeferredTasks();
                PocLogger.info("com.fenmezo.AppInitMgr", "IPA alert Viewed.");
                PocMisc.getInstance().setIpaReceived(false);
            } else if (PocMisc.getInstance().isMcaReceived() && SettingsManager2.getInstance().getMcaAlertMode() == 1) {
                APIAgent.resetTonePlay();
                UIController.getInstance().runDeferredTasks();
                PocLogger.info("com.fenmezo.AppInitMgr", "MCA alert Viewed.");
                PocMisc.getInstance().setMcaReceived(false);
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
        if (LifecyclePlugin.Instance.getInstance().getAppListener() != null) {
            LifecyclePlugin.Instance.getInstance().getAppListener().onVideoCallResumed();
        }
        VideoCallHandler.getInstance().startCameraOnForeground();
        if (PocMisc.getInstance().isVideoCallActive()) {
            keepScreenOn();
        }
    }

    public void startHeartbeatService() {
        PocLogger.info("com.fenmezo.AppInitMgr", "Starting AppHeartbeatService");
        try {
            PocLogger.info("com.fenmezo.AppInitMgr", "Prv PID:" + android.os.Process.myPid());
            Intent heartbeatIntent = new Intent(DroidApiManager.getContext(), AppState.getHeartbeatServiceClass());
            Bundle bundle = new Bundle();
            // The current process id is passed in the extras so the service knows which process
            // started it.
            bundle.putInt("PID", android.os.Process.myPid());
            heartbeatIntent.putExtras(bundle);
            // Any failure here is caught and logged with a WebView warning, and the heartbeat
            // receiver is not registered.
            DroidApiManager.getContext().startService(heartbeatIntent);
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
        if (FeatureFlags2.pttKeyAssignable && DeviceSpecificConfiguration.isPttKeySupportedDevice(DeviceSpecificConfiguration.getModel())) {
            FeatureFlags2.pttKeyAssignable = false;
        }
        // Default assignment "2" applies only when nothing has been stored yet.
        if (FeatureFlags2.lcmsEnabled && FeatureFlags2.pttKeyAssignable && SettingsManager2.getInstance().getPttKeyUserAssign() == null) {
            SettingsManager2.getInstance().setPttKeyUserAssign("2");
        }
        if (DeviceSpecificConfiguration.isEmergencyModeSupported() && !FeatureFlags2.emergencyModeDisabled) {
            FeatureFlags2.emergencyModeEnabled = true;
        }
        if (FeatureFlags2.lcmsEnabled) {
            AppInitManager.getInstance().setWindowFlagsOnUiThread();
            UIController.getInstance().initialize();
            registerUserSwitchReceiver();
        }
        // Order matters: the sound pool support check runs after this one and can turn the flag
        // back off.
        if (DeviceSpecificConfiguration.isPlayInCallToneSoundPool()) {
            FeatureFlags2.useSoundPoolTones = true;
        }
        if (DeviceSpecificConfiguration.isSoundPoolToneSupported()) {
            FeatureFlags2.useSoundPoolTones = false;
        }
        String rootCheckValue = EngOptionManager.getInstance().getRootDetectMacro();
        PocLogger.info("com.fenmezo.AppInitMgr", "Before setting PrefValue isDeviceRootCheckSuppported =" + FeatureFlags2.rootCheckSupported);
        // When the stored value is lower than the current version code it is treated as an
        // upgrade, and the root-detect preference is rewritten from the current flag before it is
        // read back.
        if (DroidApiManager.getInstance().getStoredVersion() < DroidApiManager.getInstance().getCurrentVersionCode()) {
            PocLogger.info("com.fenmezo.AppInitMgr", "Upgrade case: Update rootDetect Macro values to Pref");
            EngOptionManager.getInstance().setRootDetectMacroPref(FeatureFlags2.rootCheckSupported);
            rootCheckValue = EngOptionManager.getInstance().getRootDetectMacro();
        }
        // "uninitialized" seeds the preference from the current flag; "true" or "false" override
        // the flag; any other value leaves the flag alone.
        if (rootCheckValue.equalsIgnoreCase("uninitialized")) {
            EngOptionManager.getInstance().setRootDetectMacroPref(FeatureFlags2.rootCheckSupported);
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
        if (!DeviceSpecificConfiguration.isActivationViaCodeDisabled()) {
            PocLogger.info("com.fenmezo.AppInitMgr", "Disable PoCMacro isAppAuthLoginSupported");
            FeatureFlags2.appAuthLoginSupported = false;
        }
        if (FeatureFlags2.lcmsEnabled && FeatureFlags2.alarmEngineEnabled) {
            CdeLifecycleManager.getInstance().initAlarmEngine();
        }
        AppInitManager.getInstance().logFeatureSettings();
        if (FeatureFlags2.lcmsEnabled) {
            DeviceSpecificConfiguration.applyStoredAudioProfile();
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
            KeyguardStateManager.getInstance().setAppState(false);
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
        if (Settings.canDrawOverlays(DroidApiManager.getContext())) {
            FeatureFlags2.overlayPermissionMissing = false;
        } else {
            FeatureFlags2.overlayPermissionMissing = true;
        }
        UIController.getInstance().onOverlayStateChanged();
    }
   public SMKeyIntentReceiver smKeyReceiver = null;
   public BroadcastReceiver btAccessoryReceiver;
   public BroadcastReceiver externalSpeakerKeyReceiver;
   public BroadcastReceiver appInitReceiver;

    /**
     * Tears down platform singletons in a fixed order. Broadcast and network registrations are
     * dropped before the service is killed, and state objects are cleared after it. `instance` is
     * nulled even when a step throws, so the next getInstance builds a fresh manager. Any step
     * after the one that throws is skipped.
     */
    public void deInitializePlatform() {
        try {
            PocLogger.log("com.fenmezo.AppInitMgr","deInitializePlatform Start");
            APIAgent.getInstance().release();
            APIAgent.getInstance().unregisterFromBroadcasts();
            APIAgent.getInstance().unregisterHighPriorityNetwork();
            killAppService();
            PocMisc.getInstance().clearInstance();
            activity = null;
            application = null;
            ServiceState2.getInstance().release();
            AppState.resumed = false;
            AppState.getInstance().resetState();
           setTaskOnCreateCalled(false);
           AccessoryTransport.getInstance().cleanup();
            LifecyclePlugin.Instance.getInstance().setActivity(null);
           DroidApiManager.getInstance().clearInstance();
            APIAgent.getInstance().clearInstance();
           BleManager.getInstance().setCallback(null);
           // The connection manager listener is cleared only when that feature is on, because it
           // is never set otherwise.
           if(FeatureFlags2.connectionManagerEnabled) {
               ConnectionManager.getInstance().setListener(null);
           }
            instance = null;
            PocLogger.log("com.fenmezo.AppInitMgr","deInitializePlatform End");
        } catch (Exception e) {
            PocLogger.log("com.fenmezo.AppInitMgr"," deInitializePlatform Exception: " + e.getMessage());
            instance = null;
        }

    }

    /**
     * Locks the current orientation (landscape or portrait) so that later rotation does not
     * recreate the Activity. The work is posted so it runs through TaskRunner. Only the posting is
     * guarded, and errors inside run() are not caught.
     */
    public void moveSystemOrientation() {
        try {
            UiThread.post(new Runnable() {
                public void run() {
                    if(APIAgent.getInstance().getActivity() != null) {
                        // Keep whatever orientation is current
                        if(DroidApiManager.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            APIAgent.getInstance().getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                            PocLogger.log("com.fenmezo.AppInitMgr", "---------System Orientation is ORIENTATION_LANDSCAPE ");
                        } else if(DroidApiManager.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                            APIAgent.getInstance().getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
                            PocLogger.log("com.fenmezo.AppInitMgr", "---------System Orientation is ORIENTATION_PORTRAIT ");
                        }
                    }

                }
            });
        } catch (Exception e) {
            PocLogger.log("com.fenmezo.AppInitMgr", "Error in moveSystemOrientation() : " + e);
        }

    }

    /**
     * The compressed bytes are never used, because insertImage reads the bitmap itself. If
     * insertImage returns null, Uri.parse throws.
     */
    public Uri saveBitmapToMediaStore(Context context, Bitmap imageBitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), imageBitmap, "TempFile", null));
    }

    public void addWindowFlags() {
        try {
            UiThread.post(new Runnable() {
                public void run() {
                    if(APIAgent.getInstance().getActivity() != null) {
                        // keep screen on, show when locked and turn screen on
                        APIAgent.getInstance().getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
                    }

                    // This logs success even when no Activity was present and no flags were set.
                    PocLogger.log("com.fenmezo.AppInitMgr", "------------Success in addWindowFlags-----");
                }
            });
        } catch (Exception e) {
            PocLogger.log("com.fenmezo.AppInitMgr", "------------Error in addWindowFlags-----");
            e.printStackTrace();
        }

    }

    public void deletePOCAccount() {
        PocLogger.log("com.fenmezo.AppInitMgr", "---Entering deletePOCAccount");
        UiThread.post(new Runnable() {
            public void run() {
                try {
                    AccountManager accountManager = AccountManager.get(DroidApiManager.getContext());
                    // Only the first account of this type is removed, and any others stay.
                    Account[] accounts = accountManager.getAccountsByType("com.fenmezo.ptt.auth_example");
                    if(accounts.length > 0) {
                        PocLogger.log("com.fenmezo.AppInitMgr", "---Exiting deletePOCAccount() deleted ? ---" + accountManager.removeAccountExplicitly(accounts[0]) + accounts.toString() + " called for api > 22");
                    }
                } catch (Exception e) {
                    PocLogger.log("com.fenmezo.AppInitMgr", "---Exception in deletePOCAccount" + e.getMessage());
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Undoes the registrations made while the UI was alive. Every receiver is checked or removed
     * through a safe helper, because its registration may have depended on flags or on the device.
     * A single uncaught failure skips every later step, and that is only logged.
     */
    public void codeOfOnDestroy() {
        try {
            ServiceState2.getInstance().setActive(false);
            AppState.resumed = false;
            setTaskOnCreateCalled(false);
            PocLogger.log("com.fenmezo.AppInitMgr", " ---- onDestroy() >> Not a Duplicate Activity -----");
            // The alert receivers are registered only under these flags, so they are removed under
            // the same ones.
            if(FeatureFlags2.emergencyAlertSupported || FeatureFlags2.emergencyAlertClearSupported) {
                if(this.emergencyAlertReceiver != null) {
                    PocLogger.log("com.fenmezo.AppInitMgr", " UnRegistering mEmergencyAlertBCReceiver: " + this.emergencyAlertReceiver);
                    this.unregisterReceiverSafely(this.emergencyAlertReceiver);
                }

                if(this.emergencyAlertClearReceiver != null) {
                    PocLogger.log("com.fenmezo.AppInitMgr", " UnRegistering mEmergencyAlertClearBCReceiver: " + this.emergencyAlertClearReceiver);
                    this.unregisterReceiverSafely(this.emergencyAlertClearReceiver);
                }
            }

            if(this.dozeModeReceiver!= null) {
                this.unregisterReceiverSafely(this.dozeModeReceiver);
            }

            UIController.getInstance().stopKeepAlive();
            if(this.connectivityReceiver != null) {
                BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(), this.connectivityReceiver);
            }

            // Resetting this flag lets the next create run the one-time initialisation again.
            appInitFlag = true;
            int btServerMode = AppState.getInstance().getBtServerMode();
            // Mode 1 means this app runs the MOS Bluetooth server. It is stopped only while the
            // adapter is on, and its errors are kept local so the rest of the teardown still runs.
            if(btServerMode == 1) {
                try {
                    PocLogger.log("com.fenmezo.AppInitMgr", "----- onDestroy() >> Stop MOS BT server -----");
                    BluetoothManager bluetoothManager = (BluetoothManager)DroidApiManager.getContext().getSystemService(Context.BLUETOOTH_SERVICE);
                    if(bluetoothManager.getAdapter().isEnabled()) {
                        BluetoothServer.getInstance(DroidApiManager.getContext()).stop();
                    } else {
                        PocLogger.logWarning("com.fenmezo.AppInitMgr", "----- onDestroy() >> Bluetooth is disabled! -----");
                    }
                } catch (Exception e) {
                    PocLogger.logThrowable("com.fenmezo.AppInitMgr", e);
                }
            }

            BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(), this.appStopReceiver);
            // These two receivers are handled only off the E4710, matching the devices where the
            // external keys are wired up.
            if(DeviceSpecificConfiguration.isNotE4710Device()) {
                if(this.externalSpeakerKeyReceiver != null) {
                    PocLogger.log("com.fenmezo.AppInitMgr", "----- UnRegistering externalSpeakerKeyIntentReceiver ----");
                    this.unregisterReceiverSafely(this.externalSpeakerKeyReceiver);
                }

                if(this.swipeNotificationReceiver != null) {
                    PocLogger.log("com.fenmezo.AppInitMgr", "----- UnRegistering externalKeysIntentReceiver ----");
                    this.unregisterReceiverSafely(this.swipeNotificationReceiver);
                }
            }

            // The hard-key receivers exist only when hard keys are both supported and enabled, so
            // the same condition guards their removal.
            if(FeatureFlags2.hardKeysSupported && AppState.hardKeysEnabled) {
                if(this.broadcastReceiver != null) {
                    PocLogger.log("com.fenmezo.AppInitMgr", "----- UnRegistering externalKeysIntentReceiver ----");
                    this.unregisterReceiverSafely(this.broadcastReceiver);
                }

                if(this.endKeyReceiver != null) {
                    PocLogger.log("com.fenmezo.AppInitMgr", "----- UnRegistering endKeyIntentReceiver ----");
                    this.unregisterReceiverSafely(this.endKeyReceiver);
                }

                if(this.selectedIndexReceiver != null) {
                    PocLogger.log("com.fenmezo.AppInitMgr", "----- UnRegistering mSelectedIndexIntentReceiver ----");
                    this.unregisterReceiverSafely(this.selectedIndexReceiver);
                }


                PlatformApiDelegator.getInstance().startSession();
            }

            if(this.pocPagerMsgListener != null) {
                BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(), this.pocPagerMsgListener);
            }

            if(this.callStateReceiver != null) {
                BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(), this.callStateReceiver);
            }

            BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(), this.mosEventHandler);
            BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(), KapAccessoryCommandReceiver.getInstance());
            BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(), WiredHeadsetplugReciever.getInstance());
            this.unregisterReceiverSafely(this.accessoryEventsReceiver);
            if(this.bluetoothHeadsetReceiver != null) {
                PocLogger.log("com.fenmezo.AppInitMgr", " Unregistering BluetoothHeadsetStateReceiver.");
                this.unregisterReceiverSafely(this.bluetoothHeadsetReceiver);
            }

            if(this.btDeviceConnectionStateReceiver != null) {
                PocLogger.log("com.fenmezo.AppInitMgr", " Unregistering mBtDeviceConnectionStateReceiver.");
                this.unregisterReceiverSafely(this.btDeviceConnectionStateReceiver);
            }

            // These receivers are removed directly instead of through the safe helper. If one was
            // never registered, the exception jumps to the outer catch and the remaining teardown
            // is skipped.
            if(this.pttKeyReceiver != null) {
                PocLogger.log("com.fenmezo.AppInitMgr", " UnRegistering mPttKeyIntentReceiver.");
                DroidApiManager.getContext().unregisterReceiver(this.pttKeyReceiver);
            }

            if(this.pseudoPowerOffReceiver != null) {
                PocLogger.log("com.fenmezo.AppInitMgr", " UnRegistering mPseudoPowerOffReceiver.");
                DroidApiManager.getContext().unregisterReceiver(this.pseudoPowerOffReceiver);
            }

            if(FeatureFlags2.smKeySupported && this.smKeyReceiver != null) {
                DroidApiManager.getContext().unregisterReceiver(this.smKeyReceiver);
            }

            if(this.bleConnStateReceiver != null) {
                DroidApiManager.getContext().unregisterReceiver(this.bleConnStateReceiver);
            }

            if(this.rotaryKnobReceiver != null) {
                PocLogger.log("com.fenmezo.AppInitMgr", " UnRegistering mRotaryKnobEventReceiver.");
                DroidApiManager.getContext().unregisterReceiver(this.rotaryKnobReceiver);
            }

            this.unregisterReceiverSafely(this.btRsmKeyReceiver);

            this.unregisterReceiverSafely(this.usbReceiver);

            // The plugin is shut down only for a standalone hard-key build. In SDK mode the host
            // controls the plugin's lifetime.
            if(FeatureFlags2.hardKeysSupported && AppState.hardKeysEnabled && !FeatureFlags2.sdkMode) {
                if(LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                    LifecyclePlugin.Instance.getInstance().getPluginCallback().resetDisplay();
                }
            }

            PocLogger.log("com.fenmezo.AppInitMgr", "----- UnRegistering broadcastReceivernative ----");
            this.unregisterReceiverSafely(this.btAccessoryReceiver);
            PocLogger.log("com.fenmezo.AppInitMgr", "Un registering time format change receiver");
            this.unregisterReceiverSafely(this.timeFormatChangeReceiver);
            // Dropping the Activity reference avoids holding a destroyed Activity past onDestroy.
            activity = null;
            AppState.uiActive = false;
            PocLogger.log("com.fenmezo.AppInitMgr", " ---- AppInitMgr => Normal exit of code  onDestroy() --");
        } catch (Exception e) {
            PocLogger.log("com.fenmezo.AppInitMgr", "----- CodeOfOnDestroy() Exception: " + e.getMessage());
        }

    }

    /**
     * Forces portrait (request 1) only when the device is currently landscape. Otherwise the
     * request is left alone.
     */
    public void setPortraitOrientation() {
        try {
            UiThread.post(new Runnable() {
                public void run() {
                    if(APIAgent.getInstance().getActivity() != null && DroidApiManager.getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        APIAgent.getInstance().getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        PocLogger.log("com.fenmezo.AppInitMgr", "---------System Orientation is SCREEN_ORIENTATION_PORTRAIT ");
                    }

                }
            });
        } catch (Exception e) {
            PocLogger.log("com.fenmezo.AppInitMgr", "Error in moveSystemOrientation() : " + e);
        }

    }

    /**
     * Binds the application context first, because every later step reads it through AppContext.
     * The WebView is created only for the standalone app and never in SDK mode.
     */
    public void codeOfOnCreate(Application application, Activity activity) {
        try {
            PocLogger.log("com.fenmezo.AppInitMgr","Entering codeOfOncreate");
            DroidApiManager.getInstance().attachContext(application.getApplicationContext());
            this.application = application;
            this.activity = activity;
            APIAgent.getInstance().logMemoryUsage();
            if(!FeatureFlags2.sdkMode) {
                this.webView = new WebView(application);
            }

            AppState.resumed = true;
            SettingsManager2.getInstance().initialize(DroidApiManager.getContext());
            // In SDK mode the SDK is told the task was created before settings are loaded and
            // audio routing is reset.
            if(FeatureFlags2.sdkMode) {
                LifecyclePlugin.Instance.getInstance().onTaskCreate();
                this.initSettings();
                DroidApiManager.getInstance().resetRouting();
            }

            PocLogger.log("com.fenmezo.AppInitMgr", "----- Registering Time format change listener ----");
            // Registered on the application context, so it outlives the Activity. codeOfOnDestroy
            // unregisters it.
            IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_CHANGED);
            DroidApiManager.getContext().registerReceiver(this.timeFormatChangeReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setAppLaunchUsingLauncherApk(boolean flag) {
        if(appContext == null) {
            appContext = DroidApiManager.getContext();
        }

        // Uses a separate preferences file, named after the package with a "_preferences_new"
        // suffix, which the getter below reads.
        SharedPreferences.Editor prefsEditor = PreferenceStore.getPreferences(appContext, appContext.getPackageName() + "_preferences_new").edit();
        prefsEditor.putBoolean("AppLaunchUsingLauncherApk", flag);
        // commit writes synchronously, so a read right after this returns the new value.
        prefsEditor.commit();
    }

    /**
     * Deletes only the WebView, cache and code_cache folders under the app's data directory. Other
     * app data is kept. appContext must already be set, and a null listing from listFiles would
     * throw.
     */
    public void deleteCacheAndWebViewData() {
        PocLogger.log("com.fenmezo.AppInitMgr", "deletecacheAndWebViewData() Entry... " + appContext.getFilesDir().getParent());
        File dir = new File(appContext.getFilesDir().getParent());
        File[] inside = dir.listFiles();

        for(int m = 0; m < inside.length; ++m) {
            File childFile = inside[m];
            PocLogger.log("com.fenmezo.AppInitMgr", "childFile name is:===== " + childFile.getName());
            if(childFile.isDirectory() && (childFile.getName().equals("app_webview") || childFile.getName().equals("cache") || childFile.getName().equals("code_cache"))) {
                this.deleteRecursively(childFile);
                // Removes the now-empty folder itself after its contents have been cleared.
                childFile.delete();
                PocLogger.log("com.fenmezo.AppInitMgr", "File got deleted... " + childFile.getName());
            }
        }

    }

    public boolean getAppLaunchUsingLauncherApk() {
        if(appContext == null) {
            appContext = DroidApiManager.getContext();
        }
        // The default is false when the flag has never been stored.
        return PreferenceStore.getPreferences(appContext, appContext.getPackageName() + "_preferences_new").getBoolean("AppLaunchUsingLauncherApk", false);

    }

    public boolean hasAllPermissions() {
        try {
            int sdkVersion = Build.VERSION.SDK_INT;
            // In SDK mode the host app owns permissions. This method never asks and always reports
            // true.
            if(FeatureFlags2.sdkMode) {
                return true;
            } else {
                List listPermissionsNeeded = new ArrayList();
                if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.SEND_SMS) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.SEND_SMS);
                    PocLogger.log("com.fenmezo.AppInitMgr", "SEND_SMS PERMISSION not GRANTED");
                }



                if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.RECORD_AUDIO);
                    PocLogger.log("com.fenmezo.AppInitMgr", "RECORD_AUDIO PERMISSION not GRANTED");
                }

                if(DeviceSpecificConfiguration.hasCamera(DroidApiManager.getContext())) {
                    if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(Manifest.permission.CAMERA);
                        PocLogger.log("com.fenmezo.AppInitMgr", "CAMERA PERMISSION not GRANTED");
                    }



                }


                // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is not
                // checked on older releases.
                if(sdkVersion >= Build.VERSION_CODES.TIRAMISU && DroidApiManager.getContext().checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
                }

                if(sdkVersion >= Build.VERSION_CODES.S && !AppState.getInstance().isPermissionSkipped()) {
                    SharedPreferences sharedPref = AlertUtils.getSharedPreference(PlatformApiDelegator.getInstance().getContext(), PlatformApiDelegator.getInstance().getContext().getPackageName() + "_preferences_new");
                    PocLogger.log("com.fenmezo.AppInitMgr", "getIsBTConnPermissionDenied:=== " + sharedPref.getBoolean(AlertUtils.getBtConnPermissionDeniedKey(), false));
                    // A stored "denied" flag stops BLUETOOTH_CONNECT from being reported again. A
                    // user who refused it once does not keep the app stuck on the permission step.
                    if(!sharedPref.getBoolean(AlertUtils.getBtConnPermissionDeniedKey(), false) && DroidApiManager.getContext().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(Manifest.permission.BLUETOOTH_CONNECT);
                    }
                }



                // From API 31 location counts as missing only when both fine and coarse are
                // denied, because holding either one is enough. Both are then added so the user
                // can pick the precision.
                if(sdkVersion >= Build.VERSION_CODES.S) {
                    if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
                        listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                } else if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
                    PocLogger.log("com.fenmezo.AppInitMgr", "ACCESS_FINE_LOCATION PERMISSION not GRANTED");
                }

                // The phone-call permissions are needed only when call integration is enabled. The
                // preference lookup just below reads nothing that is used later.
                if(APIAgent.getInstance().isPhoneCallIntegrationEnabled()) {
                    PocLogger.log("com.fenmezo.AppInitMgr", "READ_PHONE_STATE  PERMISSION not GRANTED");
                    AlertUtils.getSharedPreference(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new");
                    if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
                    }

                    if(sdkVersion >= Build.VERSION_CODES.O) {
                        if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            listPermissionsNeeded.add(Manifest.permission.CALL_PHONE);
                        }
                    }

                    if(sdkVersion >= Build.VERSION_CODES.P) {
                        if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ANSWER_PHONE_CALLS) != PackageManager.PERMISSION_GRANTED) {
                            listPermissionsNeeded.add(Manifest.permission.ANSWER_PHONE_CALLS);
                        }
                    }


                }

                if(FeatureFlags2.externalStorageRequired) {
                    // Write access to shared storage is a runtime grant only below API 29, and the
                    // check applies only when the feature flag asks for it.
                    if(sdkVersion < Build.VERSION_CODES.Q) {
                        if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            listPermissionsNeeded.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            PocLogger.log("com.fenmezo.AppInitMgr", "WRITE_EXTERNAL_STORAGE PERMISSION not GRANTED");
                        }

                    }
                }

                if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.READ_CONTACTS);
                }

                if(sdkVersion >= Build.VERSION_CODES.O) {
                    if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.WRITE_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(Manifest.permission.WRITE_CONTACTS);
                    }

                    if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.GET_ACCOUNTS) != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(Manifest.permission.GET_ACCOUNTS);
                    }
                }

                // This repeats the location check above. On API 31 and later the same pair can be
                // added twice, which only duplicates entries and does not change whether the list
                // is empty.
                if(sdkVersion >= Build.VERSION_CODES.O) {
                    if(sdkVersion >= Build.VERSION_CODES.S) {
                        if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
                            listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                        }
                    } else if(DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        listPermissionsNeeded.add(Manifest.permission.ACCESS_COARSE_LOCATION);
                    }
                }

                if(sdkVersion >= Build.VERSION_CODES.Q && DroidApiManager.getContext().checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    listPermissionsNeeded.add(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
                }

                // Only the count of missing permissions matters here, so building the array first
                // changes nothing: the answer is true exactly when no check above added an entry.
                return ((String[])listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()])).length == 0;
            }
        } catch (Exception e) {
            PocLogger.log("com.fenmezo.AppInitMgr", e.getMessage());
            // Any exception during the checks counts as "all permissions held", so a failure here
            // never blocks startup. It can also hide a missing grant.
            return true;
        }
    }

    /**
     * The Activity is checked when the task is posted but read again when it runs. If the Activity
     * is cleared in between, the exception is raised inside the task, outside this try.
     */
    public void keepScreenOn() {
        try {
            if(APIAgent.getInstance().getActivity() != null) {
                UiThread.post(new Runnable() {
                    public void run() {
                        APIAgent.getInstance().getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                        PocLogger.log("com.fenmezo.AppInitMgr", "------------Success in keepScreenOn-----");
                    }
                });
            }
        } catch (Exception e) {
            PocLogger.log("com.fenmezo.AppInitMgr", "------------Error in keepScreenOn-----");
            e.printStackTrace();
        }

    }

    /**
     * There are three capture paths. Devices that go through the content resolver use the crop
     * flow. Others get the system camera, writing either to a FileProvider temp file or, on Oreo
     * and later, to a new MediaStore entry. If both apply, the MediaStore output replaces the file
     * output. Only ActivityNotFoundException is caught.
     */
    public void openCameraApp() {
        try {
            Intent intent;
            File file;
            ContentValues values;
            if(DeviceSpecificConfiguration.isAvatarUsingContentResolver()){
                openCameraForCrop();
            }else {
                intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                if(DeviceSpecificConfiguration.isFileProviderRequired()){

                    file = getInstance().getTempAvatarFile();

                    intent.putExtra("output", FileProvider.getUriForFile(APIAgent.getInstance().getContextValue(), DroidApiManager.getContext().getPackageName() + ".fileprovider1", file));
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
                if(DeviceSpecificConfiguration.isOreoOrLater()) {
                    values = new ContentValues();
                    values.put("title", "Camera_Example.jpg");
                    values.put("description", "Image capture by camera");
                    // Kept in a field so the result handler can find the captured image under
                    // request code 1.
                    cameraImageUri = DroidApiManager.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                    intent.putExtra("output", cameraImageUri);
                }

                if(APIAgent.getInstance().getActivity() != null) {
                    APIAgent.getInstance().getActivity().startActivityForResult(intent, 1);
                }
            }

        } catch (ActivityNotFoundException e) {
            PocLogger.log("com.fenmezo.AppInitMgr", "Error in openCameraApp: " + e.toString());
        }

    }

	public BroadcastReceiver appInitReceiverPlaceholderUnused;
	public EmergencyAlertBCReceiver mEmergencyAlertBCReceiver = null;
	public RingerModeReceiver mRingerModeReceiver = null;
	public EmergencyAlertClearBCReceiver mEmergencyAlertClearBCReceiver = null;
	public SMKeyIntentReceiver mSMKeyIntentReceiver = null;
	public PttKeyIntentReceiver mPttKeyIntentReceiver = null;
	public PseudoPowerOffReceiver mPseudoPowerOffReceiver = null;
	public BluetoothHeadsetStateReceiver mBluetoothHeadsetStateReceiver = null;
	public BtDeviceConnectionStateReceiver mBtDeviceConnectionStateReceiver = null;
	public BroadcastReceiver mAppReceiver;
	public BroadcastReceiver bootReceiver;
	public BroadcastReceiver appReceiver;

	public void initialize(Context context, Application application)
	{
		appContext = AppInitManager.context = context;
		this.application = application;
		releaseResources();
		initialize();
	}

	public void taskOnCreate()
	{
		PocLogger.logVerboseFormat(TAG, "Entering taskOnCreate");
		final boolean forceData = FeatureFlags2.forceDataSupported;
		if (taskOnCreateCalled)
		{
			PocLogger.logVerboseFormat(TAG, "------- Returning as isTaskOnCreateCalled ----" + taskOnCreateCalled);
			return;
		}
		taskOnCreateCalled = true;
		APIAgent.getInstance().startAgent();
		if (DroidApiManager.getInstance().isOperatorBuild(7) || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q))
		{
			PocLogger.logVerboseFormat(TAG, "querying IMSI for SPRINT package");
			SharedPreferences myPreferences = PreferenceStore.getPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new");
			String strStroedImsi = myPreferences.getString("imsi", "");
			String strCurrentImsi = DroidApiManager.getInstance().getAudioPath();
			PocLogger.logVerboseFormat(TAG, "Stored IMSI %s and Current IMSI %s", strStroedImsi, strCurrentImsi);
			if (!strStroedImsi.equalsIgnoreCase("") && strStroedImsi.length() <= 15 && strCurrentImsi != null && strCurrentImsi.length() >= 20)
			{
				PocLogger.logVerboseFormat(TAG, "commit success for updated IMSI?", myPreferences.edit().putString("imsi", strCurrentImsi).commit());
			}
			else if (!strStroedImsi.equalsIgnoreCase("") && strStroedImsi.length() > 10 && strCurrentImsi != null && strCurrentImsi.length() <= 10)
			{
				PocLogger.logVerboseFormat(TAG, "commit success for updated IMSI?", myPreferences.edit().putString("imsi", strCurrentImsi).commit());
				PocLogger.logVerboseFormat(TAG, "Dont go for SIM Swap on moving to getSubscriptionId API ");
			}
		}
		if (APIAgent.getInstance().getActivity() != null)
		{
			DroidApiManager.getInstance().attachActivity(APIAgent.getInstance().getActivity());
		}
		if (!(initDone = DeviceSpecificConfiguration.isTouchScreenSupported()))
		{
			accessoryTypes = DeviceSpecificConfiguration.getSoftKeyCodes(DeviceSpecificConfiguration.getDeviceModel());
			FeatureFlags2.touchFallback = false;
		}
		if (EngOptionManager.getInstance().isWebContentDebugEnabled())
		{
			getInstance().setWebDebugEnabled(true);
		}
		if (FeatureFlags2.emergencyAlertFlag || FeatureFlags2.emergencyAlertLegacy)
		{
			mEmergencyAlertBCReceiver = new EmergencyAlertBCReceiver();
			PocLogger.logVerboseFormat(TAG, " Registering mEmergencyAlertBCReceiver...");
			IntentFilter filter = new IntentFilter();
			if (DeviceSpecificConfiguration.isNotXp3900Device())
			{
				PocLogger.logVerboseFormat(TAG, "ACTION_EMERGENCY_SOS Registered");
				filter.addAction("com.fenmezo.intent.action.KEYCODE_SOS");
			}
			if (DeviceSpecificConfiguration.isSmG889FOlderAndroid())
			{
				PocLogger.logVerboseFormat(TAG, "OS Version < Android Q: Dynamic register for ACTION_EMERGENCY_ALERT_MCX");
				filter.addAction("com.mcx.intent.action.CRITICAL_COMMUNICATION_SOS_KEY");
			}
			else
			{
				PocLogger.logVerboseFormat(TAG, "Android Q: No Dynamic register for ACTION_PTT_BUTTON_MCX");
			}
			if (android.os.Build.MODEL.contains("LEX"))
			{
				PocLogger.logVerboseFormat(TAG, " Registering mEmergencyAlertBCReceiver for Action : com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT");
				filter.addAction("com.motorolasolutions.intent.action.ACTION_EMERGENCY_ALERT");
				PocLogger.logVerboseFormat(TAG, " Registering mEmergencyAlertClearBCReceiver: " + mEmergencyAlertClearBCReceiver);
				mEmergencyAlertClearBCReceiver = new EmergencyAlertClearBCReceiver();
				DroidApiManager.getContext().registerReceiver(mEmergencyAlertClearBCReceiver, new IntentFilter("com.motorolasolutions.intent.action.ACTION_EMERGENCY_CLEAR"));
			}
			DroidApiManager.getContext().registerReceiver(mEmergencyAlertBCReceiver, filter);
		}
		getInstance().isPttActive();
		ServiceState2.getInstance().start();
		if (apiLevel >= Build.VERSION_CODES.ICE_CREAM_SANDWICH)
		{
			int type = -1;
			try
			{
				BluetoothAdapter btAdapter = BluetoothAdapter.getDefaultAdapter();
				Set<BluetoothDevice> pairedDevices = btAdapter.getBondedDevices();
				String name = null;
				for (BluetoothDevice device : pairedDevices)
				{
					if (device.getName() != null)
					{
						name = device.getName();
						type = device.getType();
						PocLogger.logVerboseFormat(TAG, "After Login Success connected BLE device name :" + name);
						PocLogger.logVerboseFormat(TAG, "After Login Success connected BLE device type :" + type);
					}
				}
				int headset = btAdapter.getProfileConnectionState(BluetoothProfile.HEADSET);
				int a2dp = btAdapter.getProfileConnectionState(BluetoothProfile.A2DP);
				if (a2dp == BluetoothProfile.STATE_CONNECTED ||
				        headset == BluetoothProfile.STATE_CONNECTED)
				{
					PocLogger.logVerboseFormat(TAG, "----------BT CONNECTION STATE : Connected---------");
					DroidApiManager.getInstance().setBluetoothDevice(true, name, type);
				}
				else
				{
					PocLogger.logVerboseFormat(TAG, "----------BT CONNECTION STATE : Not connected---------");
					DroidApiManager.getInstance().setBluetoothDevice(false, name, type);
				}
			}
			catch (Exception e)
			{
				PocLogger.logDebugFormat(TAG, "----------Error! While fetching BT connection state---------", e);
				e.printStackTrace();
			}
		}
		ServiceState2.getInstance().setListening(true);
		DroidApiManager.getContext().registerReceiver(accessoryEventsReceiver,
		        new IntentFilter("kod.accessory"));
		BroadcastUtils.registerReceiver(DroidApiManager.getContext(), mosEventHandler,
		        new IntentFilter("com.fenmezo.mos.event.actions"));
		// The KAP accessory commands are sent inside the app (BroadcastUtils), so the receiver is registered the same way.
		BroadcastUtils.registerReceiver(DroidApiManager.getContext(), KapAccessoryCommandReceiver.getInstance(), KapAccessoryCommandReceiver.getIntentFilter());
		IntentFilter filter = new IntentFilter();
		filter.addAction(BluetoothHeadset.ACTION_VENDOR_SPECIFIC_HEADSET_EVENT);
		filter.addCategory("android.bluetooth.headset.intent.category.companyid.85");
		DroidApiManager.getContext().registerReceiver(btRsmKeyReceiver, filter);
		if (FeatureFlags2.externalKeysEnabled)
		{
			reportFlipState();
			/* EXTERNAL_FUNC1 KEY BROADCAST RECEIVER*/
			IntentFilter externalKeysIntentFilter = new IntentFilter();
			externalKeysIntentFilter.addAction("com.fenmezo.intent.action.EXTERNAL_FUNC1_KEY_BUTTON");
			DroidApiManager.getContext().registerReceiver(appInitReceiver, externalKeysIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- externalKeysIntentReceiver is registered.");
			/* END Key BROADCAST RECEIVER*/
			IntentFilter endKeyIntentFilter = new IntentFilter();
			endKeyIntentFilter.addAction("com.kyocera.android.intent.action.POWER_END_SHORT_PRESS");
			DroidApiManager.getContext().registerReceiver(endKeyReceiver, endKeyIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- endKeyIntentReceiver is registered.");
		}
		/* EXTERNAL SPEAKER KEY BROADCAST RECEIVER*/
		if (!DeviceSpecificConfiguration.isTouchScreenSupported())
		{
			IntentFilter externalSpeakerKeyIntentFilter = new IntentFilter();
			if (DeviceSpecificConfiguration.isDevModeKyoDevice())
			{
				externalSpeakerKeyIntentFilter.addAction(
				        "com.kyocera.android.intent.action.PHONE_SPEAKER_KEY");
			}
			else
			{
				externalSpeakerKeyIntentFilter.addAction(
				        "com.fenmezo.intent.action.SPEAKER_BUTTON");
			}
			DroidApiManager.getContext().registerReceiver(externalSpeakerKeyReceiver, externalSpeakerKeyIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- Broadcast Receiver for externalSpeakerKeyIntentReceiver  is registered.");
		}
		if (FeatureFlags2.rotaryKnobEnabled)
		{
			/* Register a Rotary Knob Event Receiver*/
			rotaryKnobReceiver = new RotaryKnobEventReceiver();
			IntentFilter rotaryKnobEventIntentFilter = new IntentFilter();
			rotaryKnobEventIntentFilter.addAction("com.fenmezo.intent.action.ROTARY_KNOB_CONNECTION");
			rotaryKnobEventIntentFilter.addAction("com.fenmezo.intent.action.ROTARY_KNOB");
			DroidApiManager.getContext().registerReceiver(rotaryKnobReceiver, rotaryKnobEventIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- RotaryKnobEventReceiver is registered.");
		}
		if (!ServiceState2.getInstance().isStarted())
		{
			if (!AppState.recentListRestart)
			{
				ConfigFilesCopier.getInstance().copyConfigFiles(DroidApiManager.getContext());
			}
		}
		DroidApiManager.getContext().registerReceiver(swipeNotificationReceiver, new IntentFilter("notification_cancelled"));
		if (!AppState.recentListRestart)
		{
			PocLogger.logVerboseFormat(TAG, "----------parsing custom config xml---------");
			loadCustomConfig();
			PocLogger.logVerboseFormat(TAG, "---------------onCreate Library Service------------------ ");
		}
		PocLogger.logVerboseFormat(TAG, "---------------onCreate Library Service------------------ ");
		if (DeviceSpecificConfiguration.isForceDataSupportDisabled())
		{
			FeatureFlags2.forceDataSupported = false;
			PocLogger.logVerboseFormat(TAG, "------- forceDataSupported value set to " + FeatureFlags2.forceDataSupported);
		}
		else if (DeviceSpecificConfiguration.isFdsDisabledForVzw())
		{
			FeatureFlags2.forceDataSupported = false;
			PocLogger.logVerboseFormat(TAG, "------- forceDataSupported value set to " + FeatureFlags2.forceDataSupported);
		}
		/*REGISTERING INTENT FILTER FOR APP STOP */
		if (appStopReceiver != null)
		{
			PocLogger.logVerboseFormat(TAG, "----- Registering App Stop Listener ----");
			IntentFilter appStopIntentFilter = new IntentFilter();
			appStopIntentFilter.addAction("com.fenmezo.ui.action.app_stop");
			BroadcastUtils.registerReceiver(DroidApiManager.getContext(), appStopReceiver, appStopIntentFilter);
		}
		if (FeatureFlags2.skipDefaultsFlag == false)
		{
			registerUserSwitchReceiver();
		}
		if (FeatureFlags2.externalKeysEnabled && AppState.flipEventsEnabled)
		{
			/* Register CONFIG_CHANGED event receiver that will get notified each time there is a change in
			device configuration (i.e. flip open/closed etc...)*/
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
			DroidApiManager.getContext().registerReceiver(broadcastReceiver, intentFilter);
			PocLogger.logVerboseFormat(TAG, "------- Broadcast Receiver for mFlipEventIntentReceiver is registered.");
			selectedIndexReceiver = new SelectedIndexIntentReceiver();
			IntentFilter selectedIndexIntentFilter = new IntentFilter();
			selectedIndexIntentFilter.addAction("com.fenmezo.intent.action.PTT_SELECTED_INDEX");
			selectedIndexIntentFilter.addAction("com.kyocera.intent.action.PTT_SELECTED_INDEX");
			DroidApiManager.getContext().registerReceiver(selectedIndexReceiver, selectedIndexIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- mgetSelectedIndexReceiver is registered....");
		}
		int sdkInt = Build.VERSION.SDK_INT;
		if (sdkInt >= Build.VERSION_CODES.O)
		{
			PocLogger.logVerboseFormat(TAG, "Registering BluetoothHeadsetStateReceiver for Android O devices");
			mBluetoothHeadsetStateReceiver = new BluetoothHeadsetStateReceiver();
			IntentFilter filter1 = new IntentFilter();
			filter1.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
			filter1.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
			filter1.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
			filter1.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			DroidApiManager.getContext().registerReceiver(mBluetoothHeadsetStateReceiver, filter1);
			PocLogger.logVerboseFormat(TAG, "Registering mBtDeviceConnectionStateReceiver for Android O devices");
			mBtDeviceConnectionStateReceiver = new BtDeviceConnectionStateReceiver();
			IntentFilter filter2 = new IntentFilter();
			filter2.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
			filter2.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
			filter2.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			DroidApiManager.getContext().registerReceiver(mBtDeviceConnectionStateReceiver, filter2);
			bleConnStateReceiver = new BLEConnStateReceiver();
			IntentFilter filter3 = new IntentFilter();
			filter3.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
			filter3.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
			filter3.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
			PocLogger.logVerboseFormat(TAG, "Registered BLEConnStateReceiver Dynamically for Android O devices...");
			DroidApiManager.getContext().registerReceiver(bleConnStateReceiver, filter3);
		}
		if (sdkInt >= Build.VERSION_CODES.O && DeviceSpecificConfiguration.isSpecialModelGroupA())   /*Dynamic receive for PTT keycode*/{
			PocLogger.logVerboseFormat(TAG, "Registering PTTKeyIntentReceiver for Android O devices");
			mPttKeyIntentReceiver = new PttKeyIntentReceiver();
			IntentFilter filter1 = new IntentFilter();
			filter1.addAction("com.fenmezo.intent.action.PTT_BUTTON");
			if (DeviceSpecificConfiguration.isSmG889FOlderAndroid())
			{
				PocLogger.logVerboseFormat(TAG, "OS Version < Android Q: Dynamic register for ACTION_PTT_BUTTON_MCX");
				filter1.addAction("com.mcx.intent.action.CRITICAL_COMMUNICATION_CONTROL_KEY");
			}
			else
			{
				PocLogger.logVerboseFormat(TAG, "Android Q: No Dynamic register for ACTION_PTT_BUTTON_MCX");
			}
			DroidApiManager.getContext().registerReceiver(mPttKeyIntentReceiver, filter1);
		}
		if (DeviceSpecificConfiguration.isEvolveOrEsnPttDevice())
		{
			mPseudoPowerOffReceiver = new PseudoPowerOffReceiver();
			IntentFilter filter1 = new IntentFilter();
			filter1.addAction("com.fenmezo.intent.action.PSEUDOPOWEROFF");
			filter1.addAction("com.fenmezo.intent.action.PSEUDOPOWERON");
			filter1.addAction("com.mcx.intent.action.PSEUDOPOWEROFF");
			filter1.addAction("com.mcx.intent.action.PSEUDOPOWERON");
			PocLogger.logVerboseFormat(TAG, "Registering mPseudoPowerOffReceiver");
			DroidApiManager.getContext().registerReceiver(mPseudoPowerOffReceiver, filter1);
		}
		/* Register ringer mode  changed event receiver that will get notified when the ringer state is switched on or off*/
		PocLogger.logVerboseFormat(TAG, "Registering RingerModeReceiver.");
		mRingerModeReceiver = new RingerModeReceiver();
		IntentFilter filter1 = new IntentFilter();
		filter1.addAction(AudioManager.RINGER_MODE_CHANGED_ACTION);
		filter1.addAction("android.media.VOLUME_CHANGED_ACTION");
		filter1.addAction(NotificationManager.ACTION_INTERRUPTION_FILTER_CHANGED);
		DroidApiManager.getContext().registerReceiver(mRingerModeReceiver, filter1);
		if (DeviceSpecificConfiguration.isLexL11Device())
		{
			PocLogger.logVerboseFormat(TAG, "Register SMKeyReceiver Dynamically");
			mSMKeyIntentReceiver = new SMKeyIntentReceiver();
			IntentFilter smKeyFilter = new IntentFilter();
			smKeyFilter.addAction("com.motorolasolutions.intent.action.SendPTxMessage");
			smKeyFilter.addAction("com.fenmezo.intent.action.REQUEST_VOICE_CALLBACK");
			smKeyFilter.addAction("com.fenmezo.intent.action.REQUEST_PRIORITY_VOICE_CALLBACK");
			DroidApiManager.getContext().registerReceiver(mSMKeyIntentReceiver, smKeyFilter);
		}
		clearState();
		registerUsbEventReceiver();
		startRequestResponseThread();
		if (!AppState.recentListRestart)
		{
			if (!AppState.getPolicy().isRestricted() ||
			        (AppState.getPolicy().isRestricted() && !DroidApiManager.getInstance().isWifiUp()))
			{
				if (AppState.bgNetworkRequested)
				{
					PocLogger.logVerboseFormat(TAG, "----registerForKeeingMobileHighPriorUp:Reset falg considering requested n/w in background----");
					if (APIAgent.getInstance().getDataSaverState() == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED)
					{
						PocLogger.logVerboseFormat(TAG, "----unRegisterForKeeingMobileHighPriorUp called as RESTRICT_BACKGROUND_STATUS_ENABLED----");
						DroidApiManager.getInstance().handleCallEnd();
					}
				}
				DroidApiManager.getInstance().flushAudio();
			}
		}
		else
		{
			PocLogger.logVerboseFormat(TAG, "------ App restarted from RecentList " + "No registerForKeeingMobileHighPriorUp------");
		}
		// HEADSET_PLUG reaches only receivers registered at run time.
		BroadcastUtils.registerReceiver(DroidApiManager.getContext(), WiredHeadsetplugReciever.getInstance(), new IntentFilter(Intent.ACTION_HEADSET_PLUG));
		if (wiredAccessoryStatusChangeListener != null)
		{
			IntentFilter genericAccessaryIntentFltr = new IntentFilter("com.fenmezo.ui.action.wired_accessary_state_changed");
			BroadcastUtils.registerReceiver(DroidApiManager.getContext(), wiredAccessoryStatusChangeListener, genericAccessaryIntentFltr);
			PocLogger.logVerboseFormat(TAG, "------- Broadcast Receiver for mEarPieceStatusChangeListener is registered.");
		}
		if (audioReceiver != null)
		{
			IntentFilter btAccessaryIntentFilter = new IntentFilter("com.fenmezo.ui.action.bt_accessory_state_change");
			BroadcastUtils.registerReceiver(DroidApiManager.getContext(), audioReceiver, btAccessaryIntentFilter);
			PocLogger.logVerboseFormat(TAG, "------- Broadcast Receiver for mBluetoothAccessaryStatusChangeListene is registered.");
		}
		if (PocMisc.getInstance().isRefreshNeeded())
		{
			ServiceState2.getInstance().refresh();
		}
		PocLogger.logVerboseFormat(TAG, "---------Bind to service  for the very first time --------");
		if (!FeatureFlags2.bindOnBoot)
		{
			if (sdkInt <= Build.VERSION_CODES.Q)
			{
				boolean bindingStarted = startAndBindService();
				setEnabled(true);
				PocLogger.logVerboseFormat(TAG, "---------Bind to service  NOT BOOTUP FOREGROUND for the very first time --------" + bindingStarted);
			}
			else
			{
				if (!PocMisc.getInstance().isBusy() || FeatureFlags2.forceBind)
				{
					boolean bindingStarted = startAndBindService();
					setEnabled(true);
					PocLogger.logVerboseFormat(TAG, "---------Bind to service  NOT BOOTUP FOREGROUND for the very first time --------" + bindingStarted);
				}
			}
		}
		/*Register for doze mode changes */
		DroidApiManager.getContext().registerReceiver(dozeModeReceiver, new IntentFilter(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED));
		PocLogger.logVerboseFormat(TAG, "---------Registred for Doze mode --------");
		enabled = false;
		PowerManager powerManager = (PowerManager) DroidApiManager.getContext().getSystemService(Context.POWER_SERVICE);
		PocLogger.logVerboseFormat(TAG, "-------isIgnoringBatteryOptimizations ? --------" + powerManager.isIgnoringBatteryOptimizations(DroidApiManager.getContext().getPackageName()) +
		        DroidApiManager.getContext().getPackageName());
		boolean isDeviceIdleMode = powerManager.isDeviceIdleMode();
		PocLogger.logVerboseFormat(TAG, "-----isDeviceIdle :  --------" + isDeviceIdleMode);
		if (isDeviceIdleMode)
		{
			TimerAlarmManager.inDoze = true;
		}
		PocLogger.logVerboseFormat(TAG, "-------Exiting taskOnCreate()------");
		if (FeatureFlags2.syncSimState)
		{
			String callPriority = SettingsManager2.getInstance().getCallPriority();
			SettingsManager2.getInstance().setCallPriority(callPriority);
		}
		if (!FeatureFlags2.skipDefaultsFlag && FeatureFlags2.loadSettingsFlag)
		{
			appInitStatus = SettingsManager2.getInstance().getPttKeyUserAssign();
			if (appInitStatus == null)
			{
				appInitStatus = "2";
				SettingsManager2.getInstance().setPttKeyUserAssign(appInitStatus);
			}
		}
		DeviceSpecificConfiguration.applyStoredAudioProfile();
		if (FeatureFlags2.bindOnBoot)
		{
			IntentFilter appStartedInBackgroundFilter = new IntentFilter();
			appStartedInBackgroundFilter.addAction("com.fenmezo.ui.action.app_staarted_in_background");
			BroadcastUtils.registerReceiver(DroidApiManager.getContext(), appUiReadyListener, appStartedInBackgroundFilter);
			UIController.getInstance().setLockState(null);
		}
	}
    private static final String LOGTAG = "com.fenmezo.AppInitMgr";
    private static final int INTER_OP_CROP_PICTURE_FROM_GALLERY = 5;
    public boolean serviceStarted;
    public boolean activityVisible;
    public Class<?> secondaryClass = null;
    public Class<?> drxLibClass = null;
    public BroadcastReceiver stateReceiver;
    public BroadcastReceiver actionReceiver;
    public boolean bluetoothEnabled;


    public void hideSoftKeyboard() {
        if (APIAgent.getInstance().getActivity() != null) {
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputMethodManager imm = (InputMethodManager) DroidApiManager.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        View view = APIAgent.getInstance().getActivity().getCurrentFocus();
                        if (null != view) {
                            imm.hideSoftInputFromWindow(APIAgent.getInstance().getActivity().getCurrentFocus().getWindowToken(), 0);
                            PocLogger.logVerbose(LOGTAG, "------------Success in hideSoftInputFromWindow-----");
                        }
                    } catch (Exception ex) {
                        PocLogger.logVerbose(LOGTAG, "Exception in dismiss softkeyboard =" + ex.getMessage());
                    }
                }
            });
        }
    }

    public void handleMediaButtonEvent(Intent i) {

        if (i != null) {
            String action = i.getAction();
            // True when a call is active or the screen is off; passed to acquireFloor in the
            // PKA/headset branch and gates the tone reset in both acquire paths.
            boolean screenWakeup = (KeyguardStateManager.getInstance().getAlertOnLockScreen() || AppState.screenDisplayOff ? true : false);

            // The keyguard manager is looked up once and kept in a static field, so later calls
            // reuse the first instance.
            if(keyguardManager == null )
            {
                PocLogger.logVerbose(LOGTAG, "----------------ManageKeyguard initialize---------------");
                keyguardManager = (KeyguardManager) DroidApiManager.getContext().getSystemService(Context.KEYGUARD_SERVICE);
            }
            if (action != null) {
                PocLogger.logVerbose(LOGTAG, "---------handleMediaButtonEvents -----------" + action);
                PocLogger.logVerbose(LOGTAG, "--------- GlobalSettingsAgent.IS_SCREEN_DISPLAY_OFF -----------" + AppState.screenDisplayOff);
                final CallsInterface callsInterface = (CallsInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
                int historysize = callsInterface.getHistoryCount();

                // With the headset key feature on, an unlocked and idle device ignores the key
                if (FeatureFlags2.headsetKeyEnabled && !keyguardManager.inKeyguardRestrictedInputMode() && !AppState.lockedMode
                        && !AppInitManager.getInstance().isDrxUnavailable() && AppState.actionType == ActionType.ENUM_ACTION_NORMAL) {
                    return;
                }

                // Without PKA mode and without the headset key feature, any action other than
                // key-down releases the floor, not only key-up, and nothing happens at all while
                // call history is empty.
                if (!PocMisc.getInstance().isPkaModeSet() && !FeatureFlags2.headsetKeyEnabled) {
                    // An empty call history means there is no session to take the floor on, so the
                    // key is ignored.
                    if (historysize == 0){
                        PocLogger.logVerbose(LOGTAG, "---------handleMediaButtonEvents -----------History is NULL");
                        return;
                    }

                    if (action.equals("com.fenmezo.ui.action.headset_down_key_pressed")){
                        // call floor request if Audio is off
                        if (!DroidApiManager.getInstance().isAudioSupported() &&  !AppState.sipCallActive && (AppState.getSettingsManager().getClientType() != ClientType.ENUM_INTER_OP_DONOR_RADIO)
                                && (keyguardManager.inKeyguardRestrictedInputMode() || AppState.screenDisplayOff)
                                && AppInitManager.getInstance().isBtEnabled() && (!AppState.floorLockout)) {
                            PocLogger.logVerbose(LOGTAG, "-------handleMediaButtonEvents acquireFloor ------");
                            // The wake flag is always true here, unlike the PKA/headset branch,
                            // which passes screenWakeup.
                            AppInitManager.getInstance().acquireFloor(true, 1);
                            // The tone state is reset and deferred UI tasks run only when an alert
                            // repeat is pending, one of the two tone play modes is 1 and the
                            // screen needs waking.
                            if(FeatureFlags2.headsetKeyEnabled && AlertRepeateReceiver.repeatCounter != 0 && (SettingsManager2.getInstance().getIpaTonePlayMode() == 1
                                    || SettingsManager2.getInstance().getMcaTonePlayMode() == 1) && screenWakeup) {
                                APIAgent.resetTonePlay();
                                UIController.getInstance().runDeferredTasks();
                            }
                            // The earkey audio setting is switched on only after the floor
                            // request, and switched off again wherever the floor is released.
                            APIAgent.getInstance().setAudioEnhancer("ptt-earkey=on");
                        }

                    } else {                                                // call floor release if Audio is off
                        AppInitManager.getInstance().releaseFloor(1);
                        APIAgent.getInstance().setAudioEnhancer("ptt-earkey=off");
                    }
                } else if (action.equals("com.fenmezo.ui.action.headset_down_key_pressed")) {

                    // call floor request if Audio is off
                    if (!DroidApiManager.getInstance().isAudioSupported() && (AppState.getSettingsManager().getClientType() != ClientType.ENUM_INTER_OP_DONOR_RADIO) && AppInitManager.getInstance().isBtEnabled() && (!AppState.floorLockout)) {
                        PocLogger.logVerbose(LOGTAG, "-------handleMediaButtonEvents acquireFloor ------");
                        AppInitManager.getInstance().acquireFloor(screenWakeup, 1);
                        if(FeatureFlags2.headsetKeyEnabled && AlertRepeateReceiver.repeatCounter != 0 && (SettingsManager2.getInstance().getIpaTonePlayMode() == 1
                                || SettingsManager2.getInstance().getMcaTonePlayMode() == 1) && screenWakeup) {
                            APIAgent.resetTonePlay();
                            UIController.getInstance().runDeferredTasks();
                        }
                        APIAgent.getInstance().setAudioEnhancer("ptt-earkey=on");
                    }

                } else if (action.equals("com.fenmezo.ui.action.headset_up_key_pressed")
                        && (AppState.getSettingsManager().getClientType() != ClientType.ENUM_INTER_OP_DONOR_RADIO) && AppInitManager.getInstance().isBtEnabled()) {
                    PocLogger.logVerbose(LOGTAG, "-------handleMediaButtonEvents releaseFloor ------");
                    AppInitManager.getInstance().releaseFloor(1);
                    APIAgent.getInstance().setAudioEnhancer("ptt-earkey=off");
                }
            }
        }
    }

    public void startApp() {
        try {
            PocLogger.logVerbose(LOGTAG, "------------- appStart() ---------------------");
            // The timer is built with 10000 ms and 2000 ms; any failure to start
            // it is logged and appStart still returns normally.
            new DelayTimer(10000L, 2000L).start();
        } catch (Exception e) {
            PocLogger.logThrowable(LOGTAG, e);
        }
        PocLogger.logVerbose(LOGTAG, "-------exited appStart of MainActivity---------------");
    }

    public void keepScreenOnWithLockscreen() {
        try{
            if (APIAgent.getInstance().getActivity() != null) {
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both flags are added together so the activity keeps the screen on and
                        // can be shown over the lock screen.
                        APIAgent.getInstance().getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
                        PocLogger.logVerbose(LOGTAG, "------------Success in keepScreenOnWithLockscreen-----");
                    }
                });
            }
        }catch (Exception ex){
            PocLogger.logVerbose(LOGTAG, "------------Error in keepScreenOnWithLockscreen-----");
            ex.printStackTrace();
        }
    }

    public final void openCameraForCrop(){
        PocLogger.logVerbose(LOGTAG, "openCameraForNewCropAPIReqDevices()");
        try {
            if (APIAgent.getInstance().getActivity() != null) {

                // The output record is created before launching the camera so that the capture app
                // has a target Uri to write to through EXTRA_OUTPUT.
                cameraOutputUri = insertImageRecord(true);

                Intent camera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                camera.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
                camera.putExtra(MediaStore.EXTRA_SCREEN_ORIENTATION, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Request code 1 identifies the camera result when it comes back to the activity.
                APIAgent.getInstance().getActivity().startActivityForResult(camera, 1);

            }
        }catch (Exception ex){
            ex.printStackTrace();
            PocLogger.logVerbose(LOGTAG, "Exception: " + ex.getMessage());
        }
    }

    /**
     * Starts the activity only when one is attached; otherwise the request is dropped without
     * notice.
     */
    public void startActivityForResultSafe(Intent intent, int requestCode) {
        if (APIAgent.getInstance().getActivity() != null) {
            APIAgent.getInstance().getActivity().startActivityForResult(intent, requestCode);
        }
    }
    public final void doInit() {
        PocLogger.logVerbose(LOGTAG, "--- doInit() start ---");
        // Preferences come from a file named after the package with the suffix "_preferences_new".
        preferences = PrefsUtil.getPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new");
        // The pager receiver is registered only when it exists, for the pager message action only.
        if (pocPagerMsgListener != null) {
            PocLogger.logVerbose(LOGTAG, "----- Registering poc Pager Listener ----");
            IntentFilter pagerIntentFilter = new IntentFilter();
            pagerIntentFilter.addAction("com.fenmezo.ui.action.poc_pager_message_received");
            BroadcastUtils.registerReceiver(DroidApiManager.getContext(), pocPagerMsgListener, pagerIntentFilter);
        }


        PocLogger.logVerbose(LOGTAG, "-------------Data connection state - Wifi isUp = " + DroidApiManager.getInstance().isWifiUp() + "\n" +
                "Cellular isUp = " + DroidApiManager.getInstance().isMutedState());
        bluetoothEnabled = true;

        PocLogger.logVerbose(LOGTAG, "-----------mIsFenmezoWiredAccessorySupportEnabled enabled");

        initDone2 = true;

        PocLogger.logVerbose(LOGTAG, "--- doInit() end ---");
    }

    /**
     * Returns 0 unless insta DRX and DRX support are both on; any reflection failure also leaves
     * the result at 0.
     */
    public int getDefaultDrxValue() {
        PocLogger.logVerbose(LOGTAG, "Entering getDefaultDrxValue()");
        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.drxPltTag, "Called getDefaultDRXValue ");

        if (drxEnabled && AppState.getSettingsManager().isDrxSupported()) {
            int defaultDrxValue = 0;
            try {
                if (drxLibClass != null) {
                    Object drxObject = null;

                    try {
                        // The no-argument constructor is tried first.
                        drxObject = drxLibClass.newInstance();

                    } catch (InstantiationException e) {
                        PocLogger.logVerbose(LOGTAG, "InstantiationException() for default Constructor =" + e.toString());
                        // Fall back to the constructor that takes the application context
                        try {
                            // Fall back to the constructor that takes the application context; if
                            // that also fails, drxObject stays null and getDefaultCycle is invoked
                            // with a null target.
                            drxObject = drxLibClass.getDeclaredConstructor(Context.class).newInstance(appContext);
                        } catch (InstantiationException e1) {
                            PocLogger.logVerbose(LOGTAG, "InstantiationException() for Constructor with AppContext as ARGS =" + e.toString());
                        }

                    }
                    Method getDrxValMethod = drxLibClass.getDeclaredMethod("getDefaultCycle");
                    if (getDrxValMethod != null) {
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.drxPltTag, "Called getDefaultCycle");
                        // The result is unboxed from Integer, so a null return would throw and
                        // fall outside the caught exceptions.
                        defaultDrxValue = (Integer) getDrxValMethod.invoke(drxObject);
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.extlibPltTag, "Returned getDefaultCycle defaultDrxValue = " + defaultDrxValue);
                    } else {
                        PocLogger.logVerbose(LOGTAG, "couldn't able to find getDefaultDRXValue() method");
                        defaultDrxValue = 0;
                    }
                } else if (Build.MODEL.matches("LEX L10ig") || Build.MODEL.matches("LEX L10i")) {
                    MotoLexPTTDevices lexPtt = MotoLexPTTDevices.getInstance();
                    defaultDrxValue = lexPtt.getDefaultDrx();
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.extlibPltTag, "Returned getDefaultCycle for LEX L10ig/L10i defaultDrxValue = " + defaultDrxValue);
                } else {
                    PocLogger.logVerbose(LOGTAG, "couldn't able to find mDrxLibCls class");
                    defaultDrxValue = 0;
                }
            } catch (final NoSuchMethodException e) {
                PocLogger.logVerbose(LOGTAG, "NoSuchMethodException = " + e.toString());
            } catch (IllegalAccessException e) {
                PocLogger.logVerbose(LOGTAG, "IllegalAccessException() = " + e.toString());
            } catch (InvocationTargetException e) {
                PocLogger.logVerbose(LOGTAG, "InvocationTargetException() = " + e.getTargetException().getMessage());
            }
            PocLogger.logVerbose(LOGTAG, "Exiting getDefaultDrxValue() method");
            return defaultDrxValue;
        }
        PocLogger.logVerbose(LOGTAG, "getDefaultDrxValue: instaDrxSupported macro is disabled || DRX library does not exist || DRXFeatureBit disabled");
        return 0;
    }

    /**
     * Decodes the captured photo, rotates it upright, writes it back to the media store, then
     * starts cropping into a new record.
     */
    public void handleCameraResult(Uri cameraUrl) {

        try {
            Bitmap b = null;

            PocLogger.logVerbose(LOGTAG, "handleCameraResult: ");

            // Below Oreo the bitmap stays null and that null is passed to saveBitmapToMediaStore.
            if (DeviceSpecificConfiguration.isOreoOrLater()) {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(DroidApiManager.getContext().getContentResolver(), cameraUrl);
                b = AppState.getSettingsManager().correctImageOrientation(DroidApiManager.getContext(), bitmap, cameraUrl);
            }

            //Save Bitmap to Media Store Image for all Android version
            PocLogger.logVerbose(LOGTAG, "Before cameraPictureUrl: " + cameraUrl);
            // From here on the cropper works on the re-saved image, not the camera output Uri.
            cameraUrl = saveBitmapToMediaStore(DroidApiManager.getContext(), b);

            //Save Uri into media store
            cropPictureUri = insertImageRecord(false);

            PocLogger.logVerbose(LOGTAG, "After cameraPictureUrl: " + cameraUrl);
            PocLogger.logVerbose(LOGTAG, "cropPictureUrl: " + cropPictureUri);

            cropImage(cameraUrl, cropPictureUri);

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**
     * Shuts the app down step by step; if any step throws, the remaining steps are skipped and
     * only the service is stopped again, and only outside wifi-only mode.
     */
    public void killAppService() {
        try {

            PocLogger.logVerbose(LOGTAG, "---- killAppService START----");

            // In wifi-only mode the app receiver is unregistered here; otherwise the service is
            // stopped and unbound below instead.
            if(FeatureFlags2.wifiOnlyMode && appUiReadyListener != null){
                BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(),appUiReadyListener);
            }

            deleteCacheAndWebViewData();
            PocLogger.logVerbose(LOGTAG, "--------------- killAppService 4.3 so calling fake notification icon------------");
            if (AppState.getSettingsManager().isPresenceEnabled() && LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
                LifecyclePlugin.Instance.getInstance().getServiceListener().removeFakeNotification(DroidApiManager.getContext());
                LifecyclePlugin.Instance.getInstance().getServiceListener().updatePresence(DroidApiManager.getContext(), PresenceState.ENUM_PRESENCE_OFFLINE, true);
            }

            UIController.getInstance().clearCallSession();
            PocLogger.logVerbose(LOGTAG, "--------------close all BTLE resources Before stopig services ------------");

            if (!FeatureFlags2.wifiOnlyMode) {
                DroidApiManager.getContext().stopService(new Intent(DroidApiManager.getContext(), AppState.getServiceClass()));
                // The bound flag is cleared right after unbinding so a second shutdown does not
                // unbind twice.
                if (serviceConnection != null && AppInitManager.getInstance().isServiceBound()) {
                    DroidApiManager.getContext().unbindService(serviceConnection);
                    AppInitManager.getInstance().setServiceBound(false);
                }
            }

            DroidApiManager.getInstance().shutdownAgent();

            DroidApiManager.getInstance().releaseResources();

            // The extra service cleanup runs only when the stop-on-kill setting is on.
            if (AppState.cmStopOnKill) {
                AccessoryTransport.getInstance().cleanup();
            }
            DroidApiManager.getInstance().stopPlayback();

            PocMisc.getInstance().setLocationPublished(false);
            if (FeatureFlags2.geolocationEnabled) {
                GeolocationService locPlugin = (GeolocationService) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_GEOLOCATION_INTERFACE);
                locPlugin.stop();
            }


            // Receivers are torn down near the end, after the agent and resources are released.
            tearDownInitReceivers();
            PlayToneManager.getInstance().releaseSoundResources();


            PocLogger.logVerbose(LOGTAG, "---- killAppService END----");
        } catch (Exception e) {
            PocLogger.logVerbose(LOGTAG, "---- killAppService Exception: " + e.getMessage());

            if (!FeatureFlags2.wifiOnlyMode) {
                boolean stopservice = DroidApiManager.getContext().stopService(new Intent(DroidApiManager.getContext(), AppState.getServiceClass()));
                PocLogger.logVerbose(LOGTAG, "The stopservice value recieved in catch block of KillAppService: " + stopservice);
                PocLogger.logVerbose(LOGTAG, "Exception in KillAppService" + e);
            }
        }
    }

    public void openDeviceCamera(){
        try{
            // Before Android Q, permission handling for storage writes goes first, with code 8;
            // from Q on the camera opens directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 8);
            } else {
                openCameraApp();
            }
        } catch (Exception ex){
            PocLogger.logVerbose(LOGTAG, "Error in openDeviceCamera: " + ex.toString());
        }
    }

    /**
     * Sends the image to a crop activity at a 1:1 ratio and 300x300 output; a specific crop app is
     * preferred when one is installed.
     */
    public final void cropImage(Uri uriFilePath, Uri cropPictureUri) {

            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            //Setting Intent type to Image
            cropIntent.setType("image/*");
            cropIntent.setDataAndType(uriFilePath, "image/*");
            cropIntent.putExtra("aspectX", 1);
            cropIntent.putExtra("aspectY", 1);
            cropIntent.putExtra("outputY", 300);
            cropIntent.putExtra("outputX", 300);
            cropIntent.putExtra("scale", true);
            cropIntent.putExtra("crop", "true");
            // From R on, the cropper writes back over the source image instead of the separate
            // crop record.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriFilePath);
            }
            List<ResolveInfo> resInfoList = DroidApiManager.getContext().getPackageManager().queryIntentActivities(cropIntent, 0);

            resInfoList.size();
            ArrayList<ResolveInfo> cropOptions = new ArrayList<ResolveInfo>();

            for (ResolveInfo res : resInfoList) {
                PocLogger.logVerbose(LOGTAG, "CropImage(): res.packageName=" + res.activityInfo.packageName);
                PocLogger.logVerbose(LOGTAG, "CropImage(): res.Name=" + res.activityInfo.name);

                // Only the Samsung gallery and Google Photos croppers are kept as options.
                if (!res.activityInfo.packageName.equalsIgnoreCase("com.sec.android.gallery3d")) {
                    if (res.activityInfo.packageName.equalsIgnoreCase("com.google.android.apps.photos")) {
                        cropOptions.add(res);
                    }
                } else {
                    cropOptions.add(res);
                }

            }
            PocLogger.logVerbose(LOGTAG, "cropImage():cropOptions.size=" + cropOptions.size());

            int sizeOfCropOptions = cropOptions.size();

            // With no preferred cropper the plain intent is sent, and the result is expected at
            // the source Uri.
            if (sizeOfCropOptions == 0) {
                this.pendingImageUri = uriFilePath;

                // On LEX L11 devices the output is set to the source Uri even before R.
                if (DeviceSpecificConfiguration.isLexL11Device()) {
                    PocLogger.logVerbose(LOGTAG, "If size is 0 send Image URI...");
                    cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriFilePath);
                }
                if (APIAgent.getInstance().getActivity() != null) {
                    APIAgent.getInstance().getActivity().startActivityForResult(cropIntent, INTER_OP_CROP_PICTURE_FROM_GALLERY);
                }

            } else {

                // Before R the cropped image goes to the separate crop record, which then becomes
                // the pending image.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, cropPictureUri);
                    pendingImageUri = cropPictureUri;
                }
                // With exactly one preferred cropper it is targeted directly, so no chooser is
                // shown.
                if (sizeOfCropOptions == 1) {
                    Intent singleCropIntent = new Intent(cropIntent);
                    ResolveInfo res = cropOptions.get(0);
                    PocLogger.logVerbose(LOGTAG, "CropImage(): size=1 res.packageName=" + res.activityInfo.packageName);
                    singleCropIntent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                    if (APIAgent.getInstance().getActivity() != null) {
                        APIAgent.getInstance().getActivity().startActivityForResult(singleCropIntent, INTER_OP_CROP_PICTURE_FROM_GALLERY);
                    }

                } else {
                    Intent chooserIntent = new Intent(cropIntent);
                    // With several croppers they are added as extra choices on a copy of the crop
                    // intent.
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cropOptions);
                    if (APIAgent.getInstance().getActivity() != null) {
                        APIAgent.getInstance().getActivity().startActivityForResult(chooserIntent, INTER_OP_CROP_PICTURE_FROM_GALLERY);
                    }
                }
            }

    }
    public String appStateSharedPrefFile;

    public BroadcastReceiver deviceHardkeyReceiver;

    public boolean callEnded = false;
    public boolean isOverlayChecked = false;
    /**
     * Starts a square crop of the chosen image using an external crop activity. The result comes
     * back to the current activity with request code 5. When no activity is set, nothing is
     * launched.
     */
    public void cropImage(final Uri selectedImage, boolean isFromCamera) {
        try {
            Uri imageCaptureUri = selectedImage;
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: called");
            final ArrayList<ResolveInfo> mRecieveApps = new ArrayList<>();
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setType("image/*");
            if(DeviceSpecificConfiguration.isAvatarUsingContentResolver()) {
                cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                // This first set of extras asks for 300x300. In the branch that launches a crop
                // app, the same keys are set again further down to 96x96 and overwrite these
                // values.
                cropIntent.setDataAndType(selectedImage, "image/*");
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("outputY", 300);
                cropIntent.putExtra("outputX", 300);
                cropIntent.putExtra("scale", true);
                cropIntent.putExtra("crop", "true");
            }
            List<ResolveInfo> list = DroidApiManager.getContext().getPackageManager().queryIntentActivities(cropIntent, 0);

            int size = list.size();
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: Image Crop options size = " + size);
            // This model skips cropping entirely. The picked image is decoded and used as is, even
            // when crop apps are present.
            if(Build.MODEL.equals("R5")) {
                setImageSelection(MediaStore.Images.Media.getBitmap(DroidApiManager.getContext().getContentResolver(), selectedImage));
                return;
            }
            if (size == 0) {
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(DroidApiManager.getContext(), "Can not find image crop app", Toast.LENGTH_SHORT).show();
                    }
                });

                // With no crop app available, the raw image is used only on devices flagged as not
                // supporting crop. Other devices see the toast and keep no image.
                if(DeviceSpecificConfiguration.isImageCropNotSupported()) {
                    setImageSelection(MediaStore.Images.Media.getBitmap(DroidApiManager.getContext().getContentResolver(), selectedImage));
                }
                return;
            } else {
                if (DeviceSpecificConfiguration.isCamImgCropMimeRequired()) {
                    cropIntent.setDataAndType(imageCaptureUri, "image/*");
                } else {
                    cropIntent.setData(imageCaptureUri);
                }

                cropIntent.putExtra("crop", "true");
                cropIntent.putExtra("aspectX", 1);
                cropIntent.putExtra("aspectY", 1);
                cropIntent.putExtra("outputX", 96);
                cropIntent.putExtra("outputY", 96);
                cropIntent.putExtra("return-data", false);

                // The temp avatar URI is the default crop output on releases before Q.
                Uri output = AppInitManager.getInstance().getTempAvatarUri();
                // From Android 10 (Q) on, the cropped result is written back over the source URI
                // instead of the temporary avatar URI. The null check below only catches a missing
                // temp URI on older releases.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    output = imageCaptureUri;
                }
                if (output == null) {
                    UiThread.post(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(DroidApiManager.getContext(), "Image adding failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                cropIntent.putExtra("output", output);

                for (int i = 0; i < size; i++) {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: Crop Package info is:= " + list.get(i).activityInfo.packageName + list.get(i).activityInfo.name);
                }
                // Some devices always launch the first crop activity directly
                if (DeviceSpecificConfiguration.isSpecialSamsungDevice()) {
                    // Forcing size to 1 sends these devices down the single-app branch, which
                    // starts list.get(0) directly instead of offering the full list.
                    size = 1;
                }

                if (size == 1) {

                    // Only camera captures on this device write into a FileProvider URI for the
                    // temp avatar file. The read and write grants let the crop app open that URI.
                    if (isFromCamera && DeviceSpecificConfiguration.isBB100Device()) {
                        File file = AppInitManager.getInstance().getTempAvatarFile();
                        Uri uri = FileProvider.getUriForFile(APIAgent.getInstance().getContextValue(), DroidApiManager.getContext().getPackageName() + ".fileprovider1", file);
                        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: image from camera for BB-100 ");
                        cropIntent.putExtra("output", uri);
                        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        cropIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    } else {
                        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: image for other than BB-100 or From Gallery");
                    }
                    final ResolveInfo res = list.get(0);
                    // When the single resolved crop app is that package, the image is first copied
                    // into MediaStore, and that new URI is used as both input and output for the
                    // crop.
                    if (res.activityInfo.packageName.equalsIgnoreCase("com.google.android.apps.photos")) {
                        Uri outputUri = saveBitmapToMediaStore(APIAgent.getInstance().getActivity(), MediaStore.Images.Media.getBitmap(APIAgent.getInstance().getActivity().getContentResolver(), selectedImage));
                        cropIntent.setDataAndType(outputUri, "image/*");
                        cropIntent.putExtra("output", outputUri);
                    }
                    Intent i = new Intent(cropIntent);
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: packageName =" + res.activityInfo.packageName + " name =" + res.activityInfo.name);
                    i.setComponent(new ComponentName(
                            res.activityInfo.packageName, res.activityInfo.name));

                    if (APIAgent.getInstance().getActivity() != null) {
                        APIAgent.getInstance().getActivity().startActivityForResult(i, 5);
                    }
                } else {
                    for (ResolveInfo res : list) {
                        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: 8 packageName =" + res.activityInfo.packageName + " name =" +res.activityInfo.name);
                        mRecieveApps.add(res);
                    }
                    Intent i = new Intent(cropIntent);
                    // Every resolved crop activity is passed as an initial intent, alongside the
                    // plain crop intent.
                    i.putExtra(Intent.EXTRA_INITIAL_INTENTS, mRecieveApps);

                   if (APIAgent.getInstance().getActivity() != null) {
                        APIAgent.getInstance().getActivity().startActivityForResult(i, 5);
                    }
                }
            }
        } catch (Exception ex) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "--------Error in doCrop ()----" + ex.getMessage());
            ex.printStackTrace();
            try {
                if (selectedImage != null) {
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(APIAgent.getInstance().getActivity().getContentResolver(), selectedImage);
                    if (DeviceSpecificConfiguration.isOreoOrLater()) {
                        AppState settingsAgent = AppState.getInstance();
                        bitmap = settingsAgent.getRotatedBitmap(APIAgent.getInstance().getActivity().getApplicationContext(), bitmap, selectedImage);
                        setImageSelection(bitmap);
                    }
                } else {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: mImageCaptureUri is NULL");
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    public boolean isOverlayRequested() {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "isCanOverLayRequested: " + canOverlayRequested);
        return canOverlayRequested;
    }

    public void resetOrientation() {
        try {

            // Orientation can only be changed on the main thread, so the work is posted there. The
            // catch only covers posting the task, not the task itself.
            UiThread.post(new Runnable() {
                public void run() {
                    if(APIAgent.getInstance().getActivity() != null) {
                        APIAgent.getInstance().getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "---------System Orientation to  SCREEN_ORIENTATION_UNSPECIFIED ");
                    }
                }
            });

        } catch (Exception e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Error in moveSystemOrientation() : " + e);
        }
    }

    public void openGallery() {
        try {
            // Before Android 10, storage permission is routed through the result handler with
            // request code 7. From Q on, the picker opens directly.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                checkAndRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 7);
            } else {
                pickImageFromGallery();

            }
        } catch (Exception ex) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Error in openDeviceGallery: " + ex.toString());
        }
    }

    /**
     * Handles key events for non-touch devices. Presses and releases go to the shared key event
     * handler. Other actions are ignored.
     */
    public void handleNonTouchKeyEvent(final KeyEvent keyevent) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "nonTouchDeviceEventsHandling()--"+keyevent.getAction()+"---Count--"+keyevent.getRepeatCount());
        int keyCode = keyevent.getKeyCode();
        int action = keyevent.getAction();
        int repeatCount = keyevent.getRepeatCount();
        // Map device specific soft keys to the standard key codes
        if (keyCode == keyCodeLeftSoftKey) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "nonTouchDeviceEventsHandling " + keyCode);
            keyCode = KeyEvent.KEYCODE_SOFT_LEFT;
        } else if (keyCode == keyCodeRightSoftKey) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "nonTouchDeviceEventsHandling " + keyCode);
            keyCode = KeyEvent.KEYCODE_SOFT_RIGHT;
        } else if (keyCode == centerSoftKey) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "nonTouchDeviceEventsHandling " + keyCode);
            keyCode = KeyEvent.KEYCODE_ENTER;
        }
        switch (action) {
            case KeyEvent.ACTION_UP:
                // An ACTION_UP counts as a watched key only if no repeats happened and the key
                // went down through this handler first (autoStart is set on ACTION_DOWN).
                // autoStart is cleared so that one press triggers onKeyUp once.
                if (repeatCount == 0 && AppInitManager.getInstance().getPttKeyCodes() != null && AppInitManager.getInstance().getPttKeyCodes().contains(keyCode) && autoStart) {
                    UIController.getInstance().getKeyEventHandler().onKeyUp(keyCode);
                    autoStart = false;

                } else if (keyCode == KeyEvent.KEYCODE_1 && DeviceSpecificConfiguration.getModelName().contains("XP5700")) {
                    engMenuCount++;
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "KeyEvent.KEYCODE_1 with engMenuCount--"+engMenuCount);
                    if(engMenuCount==5) {
                        UIController.getInstance().getQuickActionListener().openEngineeringMenu("563788");
                        engMenuCount =0;
                    }
                }
                break;
            case KeyEvent.ACTION_DOWN:
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "nonTouchDeviceEventsHandling( KeyEvent.ACTION_DOWN)--");
                autoStart = true;
                if (keyCode == KeyEvent.KEYCODE_DPAD_UP || keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    UIController.getInstance().getKeyEventHandler().onKeyDown(keyCode);

                } else if (Build.MODEL.contains("DH-B210B-SA") && keyCode == 223) {
                    UIController.getInstance().getKeyEventHandler().onKeyDown(keyCode);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Runs when the app returns to the foreground. It marks the app as not in the background,
     * reconciles lock-screen and call state, and restarts Bluetooth and volume sync. The
     * video-call handling below runs even if an earlier step throws.
     */
    public final void onTaskResume() {
        try {
            boolean isKeyguardLocked = false;
            if (keyguardManager == null) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----------------ManageKeyguard initialize---------------");
                keyguardManager = (KeyguardManager) DroidApiManager.getContext().getSystemService(Context.KEYGUARD_SERVICE);
            }

            boolean locked = keyguardManager.isKeyguardLocked();
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "lockstate:taskOnResume " + locked);
            if (AppState.TACTICAL_GLANCE_ENABLED) {
                UIController.getInstance().getQuickActionListener().tacticalQuickActionsGlance(false, locked);
            }
             boolean isKeyguardRestrictedMode = keyguardManager.inKeyguardRestrictedInputMode();
            boolean isCallActive = KeyguardStateManager.getInstance().getAlertOnLockScreen();
            isKeyguardLocked=keyguardManager.isKeyguardLocked();
            boolean isKeyguardSecure = keyguardManager.isKeyguardSecure();
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------mIsPocAlertShown--" + floorRequested + "-----inKeyguardRestrictedInputMode--" + isKeyguardRestrictedMode  + "--Call Active--"+AppState.callActive+"--getAlertOnLockScreen--"+isCallActive+ "--isKeyguardLocked" + isKeyguardLocked+"--isKeyguardSecure--"+isKeyguardSecure );
            // The lock-screen alert state is cleared and the alert is sent only while the floor is
            // requested, the keyguard is not restricting input, no call is active, and an alert is
            // pending on the lock screen.
            if (floorRequested  && !isKeyguardRestrictedMode && !AppState.callActive && isCallActive) {
                clearWindowFlags();
                KeyguardStateManager.getInstance().setAlertOnLockScreen(false);
                AppInitManager.getInstance().sendLockStateAlert();
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------------- onResume Size lock is off------");
            }
            AppState.IS_APP_IN_BACKGROUND = false;
            focusRequested = false;
            // In MOS Bluetooth mode, the Bluetooth server starts on resume only when the adapter
            // is on and the server state is 0. Permission is requested unless the user already
            // denied it. Any failure is logged and does not stop the rest of the resume.
            if (AppState.getInstance().getMosBtMode() == 1) {
                try {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----- onResume() >> Starting MOS BT server -----");
                    PlatformApiDelegator.getInstance();
                    Context context = PlatformApiDelegator.getContext();
                    PlatformApiDelegator.getInstance();
                    SharedPreferences BTpreferences = AlertUtils.getSharedPreference(context,
                            PlatformApiDelegator.getContext().getPackageName() + "_preferences_new");
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "getIsBTConnPermissionDenied:=== " + BTpreferences.getBoolean(AlertUtils.getBtConnPermissionDeniedKey(), false));
                    if (!BTpreferences.getBoolean(AlertUtils.getBtConnPermissionDeniedKey(), false)) {
                        if (DroidApiManager.getContext().checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
                            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Request BT Permission for MOS BT Server");
                            APIAgent.getInstance().getActivity().requestPermissions(new String[]{Manifest.permission.BLUETOOTH_CONNECT}, 1);

                        }
                    }
                    final BluetoothAdapter mBTAdapter = ((BluetoothManager) DroidApiManager.getContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                    BluetoothServer.ackDelay = DroidApiManager.getContext().getResources().getInteger(R.integer.bt_source_ack_delay);
                    if (mBTAdapter.isEnabled()) {
                        if (BluetoothServer.getInstance(DroidApiManager.getContext()).getState() == 0) {
                            BluetoothServer.getInstance(DroidApiManager.getContext()).startServer();
                        }
                    } else {
                        PocLogger.logDebugFormat("com.fenmezo.AppInitMgr", "----- onResume() >> Bluetooth is disabled! -----");
                    }
                } catch (Exception ex) {
                    PocLogger.logThrowable("com.fenmezo.AppInitMgr", ex);
                }
            }
            APIAgent.getInstance().informAppStateToCde(AppStateEvent.ENUM_EVENT_APP_BACKGROUND);
            // Volume is resynced only when no call is active or being set up. Reporting the level
            // to the UI runs on its own thread so that it does not block resume.
            if (FeatureFlags2.VOLUME_RESTORE_SUPPORTED && AppState.VOLUME_SYNC_ENABLED && !PocMisc.getInstance().isCallInProgress() &&
                    !PocMisc.getInstance().isCallSetupInProgress()) {
                final AudioManager audioManager = (AudioManager) appContext
                        .getSystemService(Context.AUDIO_SERVICE);
                int currentStreamVolume = audioManager.getStreamVolume(SoundPlayer.getInstance(appContext).getStreamType());
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----- onResume() >> currentStreamVolume -----" + currentStreamVolume);
                int savedVolume = SpeakerSettingsManager.getInstance().getAppSliderVolume(audioManager);
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----- onResume() >> savedVolume -----" + savedVolume);
                // The saved slider volume is pushed for every package except this one.
                if (!appContext.getPackageName().equals("com.bell.ptt")) {
                    SpeakerSettingsManager.getInstance().updateAppSliderVolume(savedVolume);
                }
                Thread volumeLevelThread = new Thread(new Runnable() {
                    public void run() {
                        Thread.currentThread().setName("volumeLevelToUIThread");
                        SoundPlayer.getInstance(DroidApiManager.getContext()).updateNativeVolumeToUi();
                    }
                });
                volumeLevelThread.start();
            }
            // On API 29 and below, lock-screen window flags and show-when-locked are cleared after
            // a lock-screen call. setTurnScreenOn and setShowWhenLocked exist only from API 27,
            // which is why they are guarded by SDK > 26. Newer releases only run the pending
            // unlock.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (PocMisc.getInstance().isShownOnLockScreen() || PocMisc.getInstance().isUnlockPending()) {
                    AppInitManager.getInstance().startDelayedUnlock();
                    clearWindowFlags();
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr","clearing the window flags");
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                        APIAgent.getInstance().getActivity().setTurnScreenOn(false);
                        APIAgent.getInstance().getActivity().setShowWhenLocked(false);
                    }
                    PocMisc.getInstance().setShownOnLockScreen(false);
                    PocMisc.getInstance().setUnlockPending(false);
                }
            }else{
                if (PocMisc.getInstance().isUnlockPending()) {
                    AppInitManager.getInstance().startDelayedUnlock();
                    PocMisc.getInstance().setUnlockPending(false);
                }
            }
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                if (AppState.getInstance().isLockScreenFlagsSet()) {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr","clearing the window flags => when locked screen");
                    AppInitManager.getInstance().clearWindowFlags();
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
                        APIAgent.getInstance().getActivity().setTurnScreenOn(false);
                        APIAgent.getInstance().getActivity().setShowWhenLocked(false);
                    }
                    AppState.getInstance().setLockScreenFlagsSet(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        handleVideoCallOnResume();
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", " GlobalSettingsAgent.IS_WINDOW_FOCUSED: " + AppState.windowFocused);
        // On API 30 and above, a first foreground start on the lock screen binds the service here,
        // unless the boot bind has already happened.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            if (PocMisc.getInstance().isShownOnLockScreen() && !KeyguardStateManager.getInstance().isActivityCameFromBackground("onResume") && !FeatureFlags2.BOOT_BIND_DONE) {
                startAndBindService();
                setEnabled(true);
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "---------Bind to service BOOT up case  FOREGROUND for the very first time --------");
            }
        }
    }

    public void startDelayedUnlock() {
        // This fires once, after about one second. With a 950 ms interval, onTick runs at most at
        // the start, and it does nothing.
        new CountDownTimer(1000L, 950L) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                UIController.getInstance().setUnlocked(true);
            }
        }.start();
    }
    public Class<?> getImsClass() {
        if (imsClass == null) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------- IMS Class is NULL ---------");
        }
        return imsClass;
    }

    /**
     * Deletes depth-first so that each directory is empty before its own delete. listFiles()
     * returns null when a directory cannot be read, and the loop would then throw. The boolean
     * results of delete are ignored.
     */
    public void deleteRecursively2(File file) {
        if (file.isDirectory())
            for (File child : file.listFiles())
                deleteRecursively2(child);
        file.delete();
    }

    public void pickImageFromGallery() {
        if (null != APIAgent.getInstance().getActivity()) {
            Intent intentGallery = new Intent(Intent.ACTION_PICK,
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intentGallery.setType("image/*");
            // The result arrives with request code 2. Nothing happens when there is no current
            // activity.
            APIAgent.getInstance().getActivity().startActivityForResult(Intent.createChooser(intentGallery, "Complete action using"), 2);
        }
    }
    public void clearTempImage(String userNumber) {
        try {
            // The path is the avatar directory joined directly to the number plus ".png". Any
            // separator has to come from getAvatarDirPath().
            String  imagePath = AppState.getInstance().getAvatarDirPath() +  userNumber+".png";
            File file = new File(imagePath);
            if (file.exists()) {
                file.delete();
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "---------clearTempImage ---" + userNumber + "------Deleted");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the IMS local IP by calling getIMSLocalIP through reflection on the stored class and
     * object. The result is null when the feature is unsupported, when either reference is unset,
     * or when the call fails or returns null.
     */
    public String getImsLocalIp() {
        if (!APIAgent.getInstance().isFeatureSupported(3)) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Non Supported Package trying  to use IMS API, Not Supported: ");
            return null;
        }

        try {
            if (imsClass != null && extraObject != null) {

                // getDeclaredMethod throws rather than returning null, so a missing method goes to
                // the NoSuchMethodException catch and not to the else branch.
                Method method = imsClass.getDeclaredMethod("getIMSLocalIP");
                if (method != null) {
                    PocLogger.logSignal(PocLogger.pluginTag, PocLogger.cpltTag, PocLogger.pluginPltTag, "Called getIMSLocalIP()");
                    Object obj = method.invoke(extraObject);
                    if (obj == null) {
                        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Invoke getIMSLocalIP Function Returned Null");
                        return null;
                    }
                    InetAddress inetObj = (InetAddress) obj;
                    if (null != inetObj.getHostAddress()){
                        StringBuffer modifiedAddress = new StringBuffer(inetObj.getHostAddress());
                        // getHostAddress() can come back with a leading '/', as
                        // InetAddress.toString() output does, so only that first character is
                        // stripped and the rest is returned as is. An empty host address would
                        // make charAt(0) throw, and the generic catch below turns that into a null
                        // return.
                        char hostSeparater = modifiedAddress.charAt(0);
                        if((hostSeparater=='/')){
                            modifiedAddress.deleteCharAt(0);
                        }
                        PocLogger.logSignal(PocLogger.pluginTag, PocLogger.cpltTag, PocLogger.pluginPltResultTag, "Returned getIMSLocalIP() with Result = " + modifiedAddress.toString());
                        return modifiedAddress.toString();
                    }
                } else {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Couldn't find getIMSLocalIP() method");
                }
            } else {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Couldn't find IMS class");
            }
        } catch (NoSuchMethodException ex) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "NoSuchMethodException = " + ex.toString());
            ex.printStackTrace();
        } catch (IllegalAccessException ex) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "IllegalAccessException() = " + ex.toString());
            ex.printStackTrace();
        } catch (InvocationTargetException ex) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InvocationTargetException() = " + ex.getTargetException().getMessage());
            ex.printStackTrace();
        } catch (Exception ex) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Exception() = " + ex.getMessage());
            ex.printStackTrace();
        }
        return null;
    }
    public HandlerThread mHandlerThread;
    public Class<?> mSecondaryClass = null;
    public Class<?> mDrxLibCls = null;
    public boolean drxValueApplied;
    public BroadcastReceiver systemEventReceiver;

    // Requests the permission when it is missing, otherwise continues the action bound to the request code.
    public void checkAndRequestPermission(String permission, int requestCode) {
        if(APIAgent.getInstance().getCurrentActivity() == null) {
            return;
        }

        try {
            switch(requestCode) {
                case 2:
                    if(DroidApiManager.getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        APIAgent.getInstance().getCurrentActivity().requestPermissions(new String[]{permission}, requestCode);
                        AppState.contactsPermissionRequested = true;
                        return;
                    }

                    UIController.getInstance().onContactsPermissionGranted();
                    return;
                case 3:
                    if(DroidApiManager.getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        APIAgent.getInstance().getCurrentActivity().requestPermissions(new String[]{permission}, requestCode);
                        return;
                    }

                    EngOptionManager.getInstance().copyPTTFilestoSdcard();
                    return;
                case 7:
                    if(DroidApiManager.getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        APIAgent.getInstance().getCurrentActivity().requestPermissions(new String[]{permission}, requestCode);
                        return;
                    }

                    this.pickImageFromGallery();
                    return;
                case 8:
                    if(DroidApiManager.getContext().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        APIAgent.getInstance().getCurrentActivity().requestPermissions(new String[]{permission}, requestCode);
                        return;
                    }

                    this.openCameraApp();
                    return;
                default:
                    return;
            }
        }
        catch(Exception e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", e.getMessage());
        }
    }

    public void loadCustomConfig() {
        InputStream stream = null;
        try {
            AssetManager assets = DroidApiManager.getContext().getAssets();
            if(ServiceState2.getInstance().isReady()) {
                String clientConfig = CdeLifecycleManager.getInstance().getClientConfigInfo();
                if(clientConfig != null) {
                    stream = new ByteArrayInputStream(clientConfig.getBytes("UTF-8"));
                }
            }
            else {
                stream = assets.open("kn_up_custom_fenmezo.xml");
            }

            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // CustomFileXmlHandler matches elements by local name, which only a namespace-aware parser reports
            parserFactory.setNamespaceAware(true);
            XMLReader xmlReader = parserFactory.newSAXParser().getXMLReader();
            xmlReader.setContentHandler(new CustomFileXmlHandler());
            if(stream != null) {
                xmlReader.parse(new InputSource(stream));
            }

            if(stream != null) {
                stream.close();
                // already closed, nothing left for the finally block
                stream = null;
            }
        }
        catch(Exception e) {
            PocLogger.logDebugFormat("com.fenmezo.AppInitMgr", "Error!", e.getMessage());
        }
        finally {
            if(stream != null) {
                try {
                    stream.close();
                }
                catch(Exception e) {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Error!", e.getMessage());
                }
            }
        }
    }

    public void acquireFloor(boolean isLockedScreen, int source) {
        try {
            if(AppState.getSettings().isMocClient()) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "returning without handling as this is MOC client");
                return;
            }

            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", PocLogger.kodPerfTag + " ----------Inside acquireFloor()------");
            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.csk1Tag, PocLogger.pltUiTag, PocLogger.kodPerfTag + "----------Inside acquireFloor()------");
            PocMisc.storeTimestamp();
            JSONArray jsonFloorAcquisitionDataObj = null;
            try {
                jsonFloorAcquisitionDataObj = new JSONArray();
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("isPhoneScreenLocked", isLockedScreen);
                jsonObj.put("accessoryType", source);
                if(source == 1) {
                    if(AppState.accessoryEnabled && AppState.isMakeCallIgnored()) {
                        jsonObj.put("ignoreMakeCall", true);
                    }
                }
                else if(AppState.isMakeCallIgnored()) {
                    jsonObj.put("ignoreMakeCall", true);
                }

                if((FeatureFlags2.pocEnabled) && (AppState.selectedIndexEnabled)) {
                    int indexValue;
                    if((!FeatureFlags2.indexSuppressed) && (UIController.getInstance().getSelectedIndex() != null)) {
                        indexValue = UIController.getInstance().getSelectedIndex().getIndexValue();
                    }
                    else {
                        indexValue = 0;
                    }

                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Selected Index Value is " + indexValue);
                    jsonObj.put("index", indexValue);
                }

                jsonFloorAcquisitionDataObj.put(jsonObj);
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", " JSON array data = " + jsonFloorAcquisitionDataObj);
            }
            catch(JSONException e) {
                e.printStackTrace();
            }

            PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.pltUiTag, "CALLED acquireFloor");
            UIController.getInstance().getCallController().acquireFloor(jsonFloorAcquisitionDataObj);
            if(source == 1) {
                if(AppState.accessoryEnabled && AppState.isPttAccessoryActive()) {
                    CallHelper.onFloorRequested(null);
                }
            }
            else if(AppState.isPttAccessoryActive()) {
                CallHelper.onFloorRequested(null);
            }

            PocMisc.getInstance().logKodPerf();
        }
        catch(Exception e) {
            PocLogger.logThrowable("com.fenmezo.AppInitMgr", e);
        }
    }

    public final boolean startAndBindService() {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------- starting service ----");
        if((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (AppState.getSettings().isForegroundServiceSupported())) {
            DroidApiManager.getContext().startForegroundService(new Intent(DroidApiManager.getContext(), AppState.getPttServiceClass()));
        }
        else {
            DroidApiManager.getContext().startService(new Intent(DroidApiManager.getContext(), AppState.getPttServiceClass()));
        }

        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------- Binding service ----");
        return DroidApiManager.getContext().bindService(new Intent(DroidApiManager.getContext(), AppState.getPttServiceClass()), this.serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void onAlertDialogRemoved(boolean isCall, boolean isActivityCameFromBackground) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "-----------onAlertDialogRemoved isActivityCameFromBackground----------" + KeyguardStateManager.getInstance().isActivityCameFromBackground("onAlertDialogRemoved") + "--isCall --" + isCall);
        APIAgent.resetTonePlay();
        ((AudioManager)DroidApiManager.getContext().getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(null);
        if(!isActivityCameFromBackground) {
            PoCAlertQueue.getInstance().clearQueue();
        }

        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------------- onAlertDialogRemoved mIsPocAlertShown : " + getInstance().isResumed());
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------------- PoCAlertQueue.getSingletonObject().size() : " + PoCAlertQueue.getInstance().getPersonalAlertCount());
        if(PoCAlertQueue.getInstance().getPersonalAlertCount() > 0) {
            PoCAlertQueue.getInstance().showLatestAlert();
            UIController.getInstance().runDeferredTasks();
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------------- onAlertDialogRemoved Size : " + PoCAlertQueue.getInstance().getPersonalAlertCount() + " --- mIsPocAlertShown --- " + getInstance().isResumed());
            getInstance().sendLockStateAlert();
            return;
        }

        if(UIController.getInstance().getAlertHandler() != null) {
            UIController.getInstance().getAlertHandler().clear(DroidApiManager.getContext());
        }

        UIController.getInstance().runDeferredTasks();
        if((FeatureFlags2.pocEnabled) && (AppState.selectedIndexEnabled) && (!FeatureFlags2.indexSuppressed) && (UIController.getInstance().getSelectedIndex() != null)) {
            UIController.getInstance().getSelectedIndex().setSelectedIndexState(2);
        }

        if(((AppState.emergencyInCall) && (!PocMisc.getInstance().isAmbientCallActive())) || (PocMisc.getInstance().isVideoCallActive())) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "-----------Return considering emrg alerts dismissed during call----------");
            return;
        }

        if(!isCall) {
            getInstance().clearWindowFlags();
        }

        if(KeyguardStateManager.getInstance().isActivityCameFromBackground("onAlertDialogRemoved") && !isCall) {
            getInstance().minimizeApp();
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "-----------Pushed app to background----------");
        }
        else if((KeyguardStateManager.getInstance().getAlertOnLockScreen()) && (AppState.accessoryEnabled)) {
            if(!isCall) {
                getInstance().minimizeApp();
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "-----------Pushed app to background Case : App FG and below lock screen----------");
            }
        }

        getInstance().setResumed(false);
    }

    public void unregisterReceiver() {
        if(AppState.getAlertReceiver() != null) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----- UnRegistering mReceiver ----");
            appContext.unregisterReceiver(AppState.getAlertReceiver());
        }
    }

    public boolean changeDrx(int mode) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Entering changeDRX() Mode is : " + mode);
        if(!APIAgent.getInstance().isPttAppPackage(3) || !DroidApiManager.getInstance().isBluetoothOn()) {
            return false;
        }

        if((this.isNetworkReady()) && (AppState.getSettings().isInstaDrxLibPresent())) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "--------- Not required to changeDRX using this api as InstaDRX library exist");
            return false;
        }

        Object result = Boolean.FALSE;
        try {
            if(this.mSecondaryClass != null) {
                Object instance = this.mSecondaryClass.newInstance();
                Method declaredMethod = this.mSecondaryClass.getDeclaredMethod("changeDRX", Integer.TYPE);
                if(declaredMethod != null) {
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.drxTag, "Called ChangeDRX(mode) " + mode);
                    result = declaredMethod.invoke(instance, mode);
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.extlibPltTag, "Returned ChangeDRX() with Result = " + result);
                }
                else {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "couldn\'t able to find changeDRX() method");
                }
            }
            else {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "couldn\'t able to find DRX class");
            }
        }
        catch(NoSuchMethodException e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "NoSuchMethodException = " + e.toString());
        }
        catch(IllegalAccessException e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "IllegalAccessException() = " + e.toString());
        }
        catch(InstantiationException e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InstantiationException() = " + e.toString());
        }
        catch(InvocationTargetException e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InvocationTargetException() = " + e.getTargetException().getMessage());
        }

        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Exiting changeDRX() method");
        return (Boolean) result;
    }

    public void launchMainActivity() {
        if(!FeatureFlags2.lockScreenEnabled) {
            Intent intent = new Intent(DroidApiManager.getContext(), AppState.getMainActivityClass());
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if(((KeyguardManager)DroidApiManager.getContext().getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardLocked()) {
                intent.putExtra("flag_activity", 1);
            }
            else {
                intent.putExtra("flag_activity", 21);
            }

            DroidApiManager.getContext().getApplicationContext().startActivity(intent);
            if((FeatureFlags2.alertToBackground) && !APIAgent.getInstance().isPttActive() && UIController.getInstance().getFloorHandler() != null) {
                UIController.getInstance().getFloorHandler().requestFloor(1);
            }
        }
    }

    public boolean setDrxMode(int mode, int duration) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Entering setDrxMode() value=" + mode + " duration=" + duration);
        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.drxTag, "Called setDRXMode value=" + mode + " Duration=" + duration);
        if(this.isNetworkReady() && AppState.getSettings().isInstaDrxLibPresent()) {
            boolean result = false;
            try {
                if(this.mDrxLibCls != null) {
                    Object instanceDRXLib = null;
                    try {
                        instanceDRXLib = this.mDrxLibCls.newInstance();
                    }
                    catch(InstantiationException e) {
                        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InstantiationException() for default Constructor =" + e.toString());
                        try {
                            instanceDRXLib = this.mDrxLibCls.getDeclaredConstructor(Context.class).newInstance(appContext);
                        }
                        catch(InstantiationException e1) {
                            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InstantiationException() for Constructor with AppContext as ARGS =" + e.toString());
                        }
                    }

                    Method declaredMethod = this.mDrxLibCls.getDeclaredMethod("changeDRX", Integer.TYPE, Integer.TYPE);
                    if(declaredMethod != null) {
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.drxTag, "Called changeDRX value=" + mode + " Duration=" + duration);
                        if(mode <= 0) {
                            mode = this.getDefaultDrxValue();
                            if(mode <= 0) {
                                mode = -1;
                            }
                        }

                        if(duration <= 0) {
                            duration = 0;
                        }

                        result = (Boolean) declaredMethod.invoke(instanceDRXLib, mode, duration);
                        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.extlibPltTag, "Returned changeDRX with Result = " + result);
                    }
                    else {
                        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "couldn\'t able to find setDRXMode() method");
                        result = false;
                    }
                }
                else if(Build.MODEL.matches("LEX L10ig") || Build.MODEL.matches("LEX L10i")) {
                    result = MotoLexPTTDevices.getInstance().setDrxForDuration(mode, duration);
                    PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.extlibPltTag, "Returned changeDRX for LEX L10ig/L10i with Result = " + result);
                }
                else {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "couldn\'t able to find mDrxLibCls class");
                    result = false;
                }
            }
            catch(NoSuchMethodException e) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "NoSuchMethodException = " + e.toString());
            }
            catch(IllegalAccessException e) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "IllegalAccessException() = " + e.toString());
            }
            catch(InvocationTargetException e) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "InvocationTargetException() = " + e.getTargetException().getMessage());
            }

            if(this.isE6810Model()) {
                if(result) {
                    drxCycle = mode;
                    drxDuration = duration;
                    drxSetTime = System.currentTimeMillis();
                }
                else {
                    drxCycle = 0;
                    drxDuration = 0;
                    drxSetTime = 0L;
                }

                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "setDrxMode() CURRENT_DRX_CYCLE_SET=" + drxCycle);
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "setDrxMode() CURRENT_DRX_DURATION=" + drxDuration);
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "setDrxMode() DRX_SET_TIME=" + drxSetTime);
            }

            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Exiting setDrxMode() method");
            return result;
        }

        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "setDrxMode: instaDrxSupported macro is disabled || DRX library does not exist || DRXFeatureBit disabled");
        return false;
    }
  public int instanceId;

  public Object obj = null;

  public boolean hasPttExtensions = false;

  public Class<?> klass = null;

  public static Context context;

  public static String talkbackVersion;

  public Handler workHandler;

  @SuppressLint("LongLogTag")
  public final void initialize()
  {

    PocLogger.init(getStoragePath(), context);

    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "---------------------------- New Log Session ------------------------");
    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----------------onCreate--------------");

    // On API 30 and above, each launch clears the stored location-permission-denied flag, so an
    // earlier denial is not carried into this session.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "IS_LOCATION_PERMISSION_DENIED to false.");
      PreferenceStore.getPreferences(context,context.getPackageName() + "_preferences_new").edit().putBoolean(AlertUtils.getLocationPermissionDeniedKey(),
                                                                                               false).commit();
    }

    // On API 31 and above, the Bluetooth-connect-denied flag is logged and then cleared on every
    // start; commit() writes synchronously, so the reset is on disk before any later read.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
      SharedPreferences prefs =
        PreferenceStore.getPreferences(context,
            context.getPackageName() + "_preferences_new");
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "getIsBTConnPermissionDenied:=== " + prefs.getBoolean(AlertUtils.getBtConnPermissionDeniedKey(),
                                                                                       false));
      prefs.edit().putBoolean(AlertUtils.getBtConnPermissionDeniedKey(),
                              false).commit();
    }

    // Model substring match: any model name containing EVOLVE or MSLB-MKZ turns on activation via
    // code. The flag is only ever set here, never cleared.
    if (Build.MODEL.contains("EVOLVE") || Build.MODEL.contains("MSLB-MKZ")) {
      FeatureFlags2.activationViaCode = true;
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------EVOLVE / MKNZ----- isActivationViaCode-- " + FeatureFlags2.activationViaCode);
    }
    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Before Lcms response--->isPortingViaLCMS:" + FeatureFlags2.portingViaLcms);
    
    // Below API 29 neither branch runs, so overlayPermissionMissing keeps whatever value it
    // already had.
    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) && (Settings.canDrawOverlays(DroidApiManager.getContext()))) {
      FeatureFlags2.overlayPermissionMissing = false;
    }
    else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        && (!Settings.canDrawOverlays(DroidApiManager.getContext()))) {
      FeatureFlags2.overlayPermissionMissing = true;
    }
    
    applyStartupSettings();
    AppState.getInstance();

    // The TTS engine binds asynchronously; onInit arrives later on the callback thread, so
    // textToSpeech may be assigned but not yet ready when the rest of initialize runs.
    AppState.textToSpeech = new TextToSpeech(context, new TextToSpeech.OnInitListener()
    {
      @Override
      public void onInit(int status)
      {
        if (status == TextToSpeech.SUCCESS) {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "UPDATE_GROUP Plugin tts onInit");
        } else {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "Initilization Failed!");
        }
      }
    });
    DroidApiManager apiObj = DroidApiManager.getInstance();

    //-----------------
    // API initialization
    //

    APIAgent.getInstance().setContext(context);

    apiObj.attachContext(context);
    SettingsManager2.getInstance().initialize(context);
    UIController.getInstance().setContext(context);
    // The static handler is bound to the main looper, so work posted to it runs on the UI thread
    // whatever thread calls initialize.
    handler = new Handler(context.getMainLooper());
    TimerAlarmManager.getInstance().setContext(context);
    initDone = DeviceSpecificConfiguration.isTouchScreenSupported();
    if(DroidApiManager.getInstance().getStoredVersion()==0)
      AppState.getInstance().setUpgradePending(false);

    // Runs only when the stored version is below the current value, so the preference copy and the
    // logger defaults below are applied once per upgrade, not on every launch.
    if (APIAgent.getInstance().getStoredVersion() < apiObj.getCurrentVersionCode()) {
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
          "<------------------calling copySharedPreferences --------------->");

      // An empty JSONArray is passed, so only the preference copy itself runs, with no extra
      // entries.
      AppState.getInstance().copySharedPreferences(new JSONArray());

      try {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "GENERIC_SETTINGS is empty");
      } catch (Exception e) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "error while reading generic settings :" + e);
      }
      SecurityUtil.copyAllPreviousPrefs(context);
      // If any listed id is active, file logging is turned on with the console off; otherwise both
      // are turned off. Ids 4, 5, 8, 9 and 32 are not checked.
      if (apiObj.isToneActive(1)
          || apiObj.isToneActive(2)
          || apiObj.isToneActive(3)
          || apiObj.isToneActive(6)

          || apiObj.isToneActive(7)
          || apiObj.isToneActive(10)
          || apiObj.isToneActive(11)
          || apiObj.isToneActive(12)

          || apiObj.isToneActive(13)
          || apiObj.isToneActive(14)
          || apiObj.isToneActive(15)
          || apiObj.isToneActive(16)

          || apiObj.isToneActive(17)
          || apiObj.isToneActive(18)
          || apiObj.isToneActive(19)
          || apiObj.isToneActive(20)

          || apiObj.isToneActive(21)
          || apiObj.isToneActive(22)
          || apiObj.isToneActive(23)
          || apiObj.isToneActive(24)

          || apiObj.isToneActive(25)
          || apiObj.isToneActive(26)
          || apiObj.isToneActive(27)
          || apiObj.isToneActive(28)

          || apiObj.isToneActive(29)
          || apiObj.isToneActive(30)
          || apiObj.isToneActive(31)
          || apiObj.isToneActive(33)
          || apiObj.isToneActive(34)
          || DroidApiManager.getInstance().isToneActive(35)
          || apiObj.isToneActive(36)) {

        // Two separate edit().commit() calls mean two synchronous disk writes.
        SharedPreferences preferences = PreferenceStore.getPreferences(context,context.getPackageName() + "_preferences_new");
        preferences.edit().putBoolean("logger.enable",
            true).commit();
        preferences.edit().putBoolean("console.enable",
            false).commit();
      } else {
        SharedPreferences preferences = PreferenceStore.getPreferences(context, context.getPackageName() + "_preferences_new");
        preferences.edit().putBoolean("logger.enable",
            false).commit();
        preferences.edit().putBoolean("console.enable",
            false).commit();
      }
    }

    EncryptionUtils.getInstance().generateKeystoreKeys(context);


    // Logger and console flags are read back from the engineering options after the upgrade block,
    // so values written there above are picked up on this same launch.
    AppState.loggerEnabled = EngOptionManager.getInstance().isLoggerEnabled();
    AppState.consoleEnabled = EngOptionManager.getInstance().isConsoleEnabled();

    // Device overrides run in order and the last match wins: an MSLB-MKZ device matches both
    // checks and ends with the console enabled.
    if (FeatureFlags2.mkzDevice) {
      AppState.loggerEnabled = true;
      AppState.consoleEnabled = false;
    }

    if ((Build.MODEL.contains("E4620"))
        || Build.MODEL.contains("MSLB-MKZ")) {
      AppState.loggerEnabled = true;
      AppState.consoleEnabled = true;
    }

    // Disable configurable features based on device type
    if( DeviceSpecificConfiguration.isTouchScreenSupported() ) {
      DeviceSpecificConfiguration.disableSmartPhoneFeatures();
    } else {
      DeviceSpecificConfiguration.disableFeaturePhoneFeatures();
      if (!FeatureFlags2.skipFeatureReset) {
        DeviceSpecificConfiguration.resetFeatureFlags();
      }

			try {
				// For this one package, the widget dial receiver is disabled at runtime.
				// DONT_KILL_APP keeps the running process alive while the component state changes.
				if (context.getPackageName().equals("com.waveisrael.ptt")) {
					Class receiverClass = LifecyclePlugin.Instance.getInstance().getClassLoader()
							.loadClass("com.fenmezo.ui.receivers.WidgetDialReceiver");

					PackageManager pm = context.getPackageManager();
					ComponentName wdr = new ComponentName(context, receiverClass);
					pm.setComponentEnabledSetting(wdr,
							PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
							PackageManager.DONT_KILL_APP);
				}
			} catch (ClassNotFoundException e1) {
				e1.printStackTrace();
				PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
						"ClassNotFoundException :" + e1.getMessage());
			}

    }

    if(!DeviceSpecificConfiguration.isNativeSpeedDialSupported()) {
      FeatureFlags2.nativeSpeedDial = false;
    }

    if (!DeviceSpecificConfiguration.isLexL11Device()) {      //Changes for not LEX L11
      FeatureFlags2.lexL11Enabled = false;
    } else {										//LEX L11 Device
      FeatureFlags2.lexL11Enabled = true;
    }

    // Constructing the bridge is what loads its native library; it must stay ahead of any JNI use
    // further down.
    JNIBridge bridge = new JNIBridge();  //This is to have bridge library loaded

    //Ensure Special Key is not set on old PTT device.
    if(FeatureFlags2.specialKeyEnabled && !DeviceSpecificConfiguration.isSpecialKeyDevice()) {
      FeatureFlags2.specialKeyEnabled = false;
    }

    logBuildConfig();
    // IMSI migration. A stored value of at most 15 characters is replaced when the current value
    // has at least 19. A stored value longer than 10 is replaced when the current value has at
    // most 10. For example, a stored 15-character value and a current 20-character value take the
    // first branch. A stored 16-character value and a current 8-character value take the second
    // branch. An empty stored value is never touched, and any exception is swallowed.
    try
    {
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "querying IMSI to get IMSI length");
      SharedPreferences preferences = PreferenceStore.getPreferences(context,context.getPackageName() + "_preferences_new");
      String oldIMSIValue = preferences.getString(
        "imsi", "");
      String getCurrIMSI = DroidApiManager.getInstance().getAudioPath();
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
        "Stored IMSI %s and Current IMSI %s",
        oldIMSIValue, getCurrIMSI);
      if (!oldIMSIValue.equalsIgnoreCase(""))

      {
        // The 19-character check on the current value keeps a short new value from replacing a
        // 15-character one through this branch.
        if (oldIMSIValue.length() <= 15 && getCurrIMSI != null && getCurrIMSI.length() >= 19)
        {
          boolean result = preferences
            .edit()
            .putString(
              "imsi",
              getCurrIMSI).commit();

          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "commit success for updated IMSI?",
            result);

        } else if (oldIMSIValue.length() > 10) {
          if (getCurrIMSI != null && getCurrIMSI.length() <= 10) {
            boolean result = preferences
              .edit()
              .putString(
                "imsi",
                getCurrIMSI).commit();

            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "commit success for updated IMSI?",
              result);
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Dont go for SIM Swap on moving to getSubscriptionId API ");
          }
        }
      }
    } catch (Exception e) {
    }


    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
        "--------------- Build Version UI--- "
            + context.getString(R.string.app_platform_version_tag));


    if (FeatureFlags2.couchbaseEnabled) {
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
          "--------------- CBL Tag Version--- "
              + context.getString(R.string.app_android_cbl_tag));
    }

    if (FeatureFlags2.languageOverride) {
      String currentLanguage = SettingsManager2.getInstance().getCurrentLanguage();

      // "he" is rewritten to "iw", the legacy code that Locale handles for Hebrew.
      if (currentLanguage.equals("he")) {
        currentLanguage = "iw";
      }

      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
          "AppInitMgr currentLanguage = " + currentLanguage);
      Configuration config = new Configuration();
      // With an empty language, config.locale stays unset, yet updateConfiguration still runs with
      // this otherwise empty Configuration.
      if (!currentLanguage.equals(""))
        config.locale = new Locale(currentLanguage);
      context.getResources().updateConfiguration(config, null);
    }

    //Load CBLite libraries only for CBLite flavor
    if (!FeatureFlags2.stubAppEnabled) {
      // Order matters: each library in the array comes before the later entries in that array.
      String[] libraries = baseNativeLibs;
      if (FeatureFlags2.couchbaseEnabled) {
        libraries = allLibraryNames;
      }
      loadNativeLibraries(libraries);
    } else {
      //Load native libs from stubApp
      try {
        Class<?> stubClass = LifecyclePlugin.Instance.getInstance().getClassLoader()
            .loadClass("com.fenmezo.multiapk.StubAppUtil");
        if (null != stubClass) {
          obj = stubClass.newInstance();
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "------StubAppUtil class instace ? " + obj);
          String[] nativeLibraryList = ((PresenceNotification) obj).getNativeLibList();
          if (null != nativeLibraryList) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
                "---Native libs to Load from Stub app : " + nativeLibraryList
                    .toString());
            loadNativeLibraries(nativeLibraryList);
          }
        }

      } catch (ClassCastException cs) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "------StubAppUtil::ClassCastException()" + cs.getMessage());

        // obj is set by newInstance before the cast, so it is non-null here whenever instantiation
        // succeeded.
        try {
          //Try by reflection here
          if (null != obj) {
            Method nativeLibMethod = obj.getClass()
                .getDeclaredMethod("getNativeLibList");
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
                "----getNativeLibList()::Found---");

            if (null != nativeLibMethod) {
              nativeLibMethod.setAccessible(true);
              String[] nativeLibraryList = (String[]) nativeLibMethod.invoke(obj);
              if (null != nativeLibraryList) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
                    "---Native libs to Load from Stub app using reflection -: "
                        + nativeLibraryList.toString());
                loadNativeLibraries(nativeLibraryList);
              }
            }
          }
        } catch (NoSuchMethodException e) {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "------NoSuchMethodException::Exception() " + e.getMessage());
          e.printStackTrace();
        } catch (IllegalAccessException e) {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "------IllegalAccessException::Exception() " + e.getMessage());
        } catch (InvocationTargetException e) {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
              "------InvocationTargetException::Exception() " + e.getMessage());
        }
      } catch (Exception e) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "------StubAppUtil::Exception() " + e.getMessage());
      }

    }

    // FFmpeg is loaded through reflection, so a build without that class only logs a stack trace
    // and startup carries on.
    if (DeviceSpecificConfiguration.isFfmpegRequired()) {
      // initialize fFmpeg object
      try {
        Class<?> ffmpegClass = Class
            .forName("com.fenmezo.ptx.FfmpegVideoCompress");
        Object object = ffmpegClass.newInstance();

        Method loadFFMpegBinary = object.getClass()
            .getDeclaredMethod("loadFFMpegBinary");
        loadFFMpegBinary.setAccessible(true);
        loadFFMpegBinary.invoke(object);

        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
            "---Loaded FFMPEG lib---");

      } catch (InstantiationException e) {
        e.printStackTrace();
      } catch (IllegalAccessException e) {
        e.printStackTrace();
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      } catch (NoSuchMethodException e) {
        e.printStackTrace();
      } catch (InvocationTargetException e) {
        e.printStackTrace();
      }
    }

    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "---appinitState---"
        + PocMisc.getInstance().isAppInit());

    keyCodes = new HashSet<Integer>();

    // The Verizon DRX library is checked only for this package type. If it validates, DRX is
    // enabled and klass is cleared; if not, firstLaunch is set and klass keeps the loaded class. A
    // missing class stops the scan.
    if (APIAgent.getInstance().isPttAppPackage(3)) {

      String libraries[] = context.getPackageManager()
        .getSystemSharedLibraryNames();
      for (String lib : libraries) {
        try {
          if (lib.equals("com.verizon.ptt.api")) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Verizon Library found");
            klass = Class.forName("com.verizon.ptt.api.DRX");

            if (isDrxLibValid(klass)) {
              drxEnabled = true;
              drxLibClass = klass;
              klass = null;
              PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
                  "Verizon Library found with New DRX apis");
            } else {
              firstLaunch = true;
            }

            imsClass = Class.forName("com.verizon.ptt.api.IMS");

            // IMS and DRX classes must be resolved before the handler is created.
            createHandlerInstance();
            break;
          }
        } catch (ClassNotFoundException e) {
          PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "ClassNotFoundException() = " + e.toString());
          break;
        }
      }
    }

    if (FeatureFlags2.specialKeyEnabled && DeviceSpecificConfiguration.isSpecialKeyDevice()
      && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
      LifecyclePlugin.Instance.getInstance().getPluginCallback().loadSubLcdManager(context);
    }
    setPttMgrPackageName();

    if (DeviceSpecificConfiguration.isLexL11Device()) {
      MotoLexPTTDevices lexPTTDeviceObj = MotoLexPTTDevices.getInstance();
      if (!lexPTTDeviceObj.isRadioActive()) {
        lexPTTDeviceObj.registerPttKeyEvents();
      }
    }
    UIController.getInstance().setConsoleEnabled(
      AppState.consoleEnabled);
    UIController.getInstance().setLoggerEnabled(
      AppState.loggerEnabled);

    // When TalkBack is not installed, talkbackVersion falls back to the fixed "3.5.0" string, so
    // it is never null after this point.
    PackageInfo pinfo2 = null;
    try {
      pinfo2 = context.getPackageManager().getPackageInfo(
          "com.google.android.marvin.talkback", 0);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    if (pinfo2 != null) {
      talkbackVersion = pinfo2.versionName;
    } else {
      talkbackVersion = "3.5.0";
    }

    if (FeatureFlags2.couchbaseEnabled) {
      CbLiteBridge cbliteInterface = (CbLiteBridge)
          ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
      cbliteInterface.sync();
    }

    // Setup ACRA for reporting application crashes
    if (!Build.MODEL.contains("AXD10")) {
      AcraInterface acraInterface = (AcraInterface) ServiceRegistry
          .getInstance().getInterface(InterfaceType.ENUM_ACRA_INTERFACE);
      if (acraInterface !=null) {
        acraInterface.setup();
      }
    }

    if (FeatureFlags2.acraEnabled) {
      ((KnobSession.Holder) null).getInstance().start();
    }

    VideoCallHandler.getInstance();
    MbmsContextHelper.setMbmsContext(context);
    // LEX L10 models take DRX support from the device singleton and skip the shared-library scan.
    if((Build.MODEL.matches("LEX L10ig")) || (Build.MODEL.matches("LEX L10i")))
    {
      drxEnabled = MotoLexPTTDevices.getInstance().initDrx();
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "LEX device DRX support exist?"+drxEnabled);

    } else {
      String librariesarr[] = context.getPackageManager().getSystemSharedLibraryNames();
      if(librariesarr != null)
      {
        for (String lib : librariesarr) {
          try {
            // Two package names differ only by letter case and are matched separately. Only the
            // first sets hasPttExtensions, and DRX is enabled by either only when the package
            // check at 3 is false.
            if (lib.equals("com.fenmezo.pttExtensions")) {

              hasPttExtensions = true;
              if(!(APIAgent.getInstance().isPttAppPackage(3))){
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "DRX Library found");
                drxEnabled = true;
                drxLibClass = Class.forName("com.fenmezo.pttExtensions.KNWakeup");
              }
              break;
            }
            if (lib.equals("com.fenmezo.pttextensions")) {
              if(!(APIAgent.getInstance().isPttAppPackage(3))) {
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "DRX LEX L11 Library found");
                drxEnabled = true;
                drxLibClass = Class.forName("com.fenmezo.pttextensions.KNWakeup");
              }
              break;
            }
          } catch (ClassNotFoundException e) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "ClassNotFoundException() = " + e.toString());
            e.printStackTrace();
            break;
          }
        }
      }
    }
    // This second scan of the shared libraries runs on every model, LEX included, and sets the LED
    // display flags only when an LED display instance exists.
    String librariesarr[] = context.getPackageManager().getSystemSharedLibraryNames();

    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", " ledDisplayLibrarySupported getSystemSharedLibraryNames = "+ Arrays.toString(librariesarr));
    if(librariesarr != null) {
      for (String lib : librariesarr) {
        try {
          if (lib.equals("com.fenmezo.pttExtensions")){
            if (LedDisplayController.getInstance().getLedDisplayInstance() != null) {
              isAppRunning = true;
              FeatureFlags2.ledDisplaySupported = true;
              FeatureFlags2.audioExtEnabled = true;
              FeatureFlags2.legacyRouting = false;
              FeatureFlags2.altRouting = false;


              // An exact "toronto_sd7" match stores that model. The contains check in the else
              // branch therefore only catches longer names containing toronto_sd7, which are
              // stored as sq80x.
              if(DeviceSpecificConfiguration.getModel().equals("toronto_sd7"))
                DeviceSpecificConfiguration.setDeviceModel("toronto_sd7");
              else if (DeviceSpecificConfiguration.getModel().equals("sq80x")|| DeviceSpecificConfiguration.getModel().contains("toronto_sd7"))
              {
                FeatureFlags2.dualRouting=false;
                DeviceSpecificConfiguration.setDeviceModel("sq80x");
              }
              FeatureFlags2.pttExtensionsFound = true;

              APIAgent.getInstance().enableLedDisplay();

              APIAgent.getInstance().enableLedKeys();
              APIAgent.getInstance().enableLedAudio();
              APIAgent.getInstance().enableLedProfiles();
              APIAgent.getInstance().enableLedChannels();

              APIAgent.getInstance().enableSubChannel();

              APIAgent.getInstance().enableAnswerHold();

              APIAgent.getInstance().enablePriorityCall();
            }
            break;
          }
        } catch (Exception e) {
          break;
        }
      }
    }
    // VanGogh overrides the routing flags and sets isAppRunning to false even if the LED block
    // above set it to true.
    if(DeviceSpecificConfiguration.getModel().contains("VanGogh"))
    {

      isAppRunning = false;
      FeatureFlags2.ledDisplaySupported = true;
      FeatureFlags2.audioExtEnabled = true;
      FeatureFlags2.legacyRouting = false;
      FeatureFlags2.altRouting = false;
      FeatureFlags2.dualRouting=false;

      APIAgent.getInstance().enableVanGoghDisplay();

      APIAgent.getInstance().enableVanGoghAudio();
    }
    // Report DRX as enabled on these test devices when the network is not ready
    if(!isNetworkReady())
    {
      if(Build.MODEL.contains("E4710") || Build.MODEL.contains("E4750"))
      {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------- DRX Library Not found. But returning as enabled for testing purpose -------");
        drxEnabled = true;
      }
    }
    registerForPttKey();

    if (hasPttExtensions) {
      AudioLoudnessManager.getInstance()
        .initEnhanceLoudnessObj();
    }

    // LEX audio setup runs on a separate named thread, so initialize returns before it finishes.
    if (DeviceSpecificConfiguration.isLexL11Device() ||
            DeviceSpecificConfiguration.isMslbOrLexL11Device()) {
      new Thread(new Runnable() {
        @Override
        public void run() {
          Thread.currentThread().setName("setupLexAudioAPIs_Thread");
          AudioLoudnessManager.getInstance()
                  .setupLexAudioApis();

          if (FeatureFlags2.mkzDevice && Build.MODEL.contains("MSLB-MKZ")) {
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
                    "setting up platform service apis for request audio focus");
            AudioLoudnessManager.getInstance()
                    .setupPlatformServiceApis();
          }
        }
      }).start();
    }

    if (DeviceSpecificConfiguration.isLexL11Device()) {
      ToneManager.getInstance().setupToneApis();
    }

    // The APN XML is parsed only once, since the flag is set first. A version command is sent when
    // the two AppContext values differ.
    if (!(AppState.getInstance().apnXmlParsed)) {
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Entry: Parse the apn framework xml");
      AppState.getInstance().apnXmlParsed = true;
      PocMisc.getInstance().parseCustomFileXml(true);
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Exit: Parse the apn framework xml");
      int batLevel = DroidApiManager.getInstance().getStoredVersion();
      int vol = DroidApiManager.getInstance().getCurrentVersionCode();
      if (batLevel != vol) {
        AppState.getInstance().sendVersionCommand(
          "0");
      }
    }

    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
        "-------------Calling decisionMakerForTraffic()--------------");

    AppState.getInstance().decisionMakerForTraffic(
        PocMisc.getInstance().isNwkRoamingStateEnabled(), true);

    if(DeviceSpecificConfiguration.isUseInetApnForMcptt()){
      if ((AppState.getInstance().mcpttEnabled && AppState
          .getInstance().inetApnEnabled)
          && (AppState.getInstance().getMcpttUserType() == 1)) {
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "getOnCreateData useINetForMCPTTUser before setting macro "+FeatureFlags2.useInetForMcptt);
        FeatureFlags2.useInetForMcptt = true;
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "getOnCreateData useINetForMCPTTUser after setting macro "+FeatureFlags2.useInetForMcptt);
      }
    }


    // Startup is completed before the listener is notified, so listeners see a finished init.
    AppState.getInstance().completeStartup();

    if(LifecyclePlugin.Instance.getInstance().getServiceListener() != null) {
      LifecyclePlugin.Instance.getInstance().getServiceListener().onAppInitialized();
    }

    // The config check runs last and overrides every earlier DRX decision, including the
    // test-device override.
    if (!DeviceSpecificConfiguration.isDrxSupportedByConfig()) {
      drxEnabled = false;
      PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr",
          "------- Disabling DRX support, even though DRX lib exists -------");
    }

    if(!DeviceSpecificConfiguration.isFakeDrxDevice()) {
      FeatureFlags2.drxFlag = false;
    }

    FeatureFlags2.pttRadioHandset = (DeviceSpecificConfiguration.isPttRadioHandsetOrCrossCarrierUv350());

  }

	
	public static AppInitManager mAppInitMgr;
	public static Context mContext;
	public static int mDrxDuration;
	public static int mDrxCycle;
	public static final String[] ALL_LIBRARY_NAMES = new String[] {"wolfssl", "wolfssljni", "cdeAndroidPort", "sqlcipher", "cbljavakey", "cbljavasqlcipher"};
	public static KeyguardManager mKeyguardManager = null;

	public UsbManager mManager;
	public PendingIntent mPi;
	public String mPendingUrl;
	public boolean mEnableAutoStart;
	public boolean mFirstLaunch = false;
	public ContentObserver contentProviderObserver = null;
	public WebView mWebView = null;
	public boolean mbHardKeyClick = false;
	public long mAppOnResumeTimeStamp = 0L;
	public Object mCachedObject = null;
	public boolean mNetworkReady = false;
	public boolean mUserSwitch = false;
	public PseudoPowerOffReceiver mPseudoBRmanager = null;
	public Activity mActivityToLaunch = null;
	public boolean mUseStatusTypes = true;
	public List<Integer> mAccessoryTypes = null;
	public TextView mErrorBannerMsg = null;
	public int mMaxReconnecitonAttempts;
	public boolean mUsbReceiverRegistered;
	public boolean mConnectivityReceiverRegistered;
	public BroadcastReceiver mPttEventReceiver;
	public BroadcastReceiver mIntentReceiver;
	public BroadcastReceiver mInitReceiver;
	public BroadcastReceiver mServiceBroadcastReceiver;
	public BroadcastReceiver mNetworkReceiver;
	public boolean mIsPttKeyOnly;
	public BroadcastReceiver mStorageReceiver;
	public BroadcastReceiver mAccessoryReceiver;
	public boolean mBtEnabled;
	public boolean mAppInBackground;
	public boolean mOverlaysPermissionChecked;
	public boolean mPttReceiverRegistered;
	public BroadcastReceiver mBtAccessoryReceiver;
	public BroadcastReceiver mRsmStatusBtReceiver;
	public BroadcastReceiver mEngineeringMenuReceiver;
	public BroadcastReceiver mBootReceiver;
	public String mAppVersion;
	public int lastKeyAction;
	public Uri mTempUri;
	public String mLastError;
	public BroadcastReceiver mPowerOffBroadcastReceiver;
	
	// PTT Key Intent Handling for Device which has PTTKey as device specific 
	 public boolean handlePttKeyEvent(KeyEvent event, boolean fScreenLocked){
			PocLogger.log(LOG_TAG, PocLogger.FENMEZO_PERF_TAG + " handlePTTKeyEvent:  " + event.toString());
			PocLogger.logSignal(PocLogger.SYSTEM_PLT_TAG, LOG_TAG, PocLogger.FENMEZO_PERF_TAG, " handlePTTKeyEvent:  " + event.toString());
			JSONObject data = null;
			JSONArray array = null;
		 	// The early returns are ordered. A MOC client returns before the timestamp is stored.
		 	// Intent-handling devices return false after it is stored, so the system keeps the
		 	// key. Donor-radio clients consume the event with true and send nothing.
		 	if (AppState.getInstance().isMocClient()) {
				PocLogger.log(LOG_TAG, "returning without handling as this is MOC client");
				return false;
			}
			PocMisc.storeTimestamp();
			
			if (DeviceSpecificConfiguration.isPttKeyIntentHandlingDevice()) {
				PocLogger.log(LOG_TAG, "----- handlePTTKeyEvent returned " + event.getKeyCode());
				return false;
			}
			
			if (AppState.getInstance().getClientType() == ClientType.ENUM_INTER_OP_DONOR_RADIO) {
				return true;
			}

			PocLogger.log(LOG_TAG, "----- event.getRepeatCount() is: " + event.getRepeatCount() +
					"event.getAction: " + event.getAction() +" event.isCanceled() is:" + event.isCanceled());
			
			// For 500 millisecond handling magic key press
					if(DeviceSpecificConfiguration.isPttKeySupportedDevice(DeviceSpecificConfiguration.getModel())){
						long mCurrentTimeStamp = System.currentTimeMillis();
						PocLogger.log(LOG_TAG, "mAppOnResumeTimeStamp = "+ getInstance().getmAppOnResumeTimeStamp());
						PocLogger.log(LOG_TAG, "(mCurrentTimeStamp - AppInitMgr.getInstance().getmAppOnResumeTimeStamp())= "+ (mCurrentTimeStamp - getInstance().getmAppOnResumeTimeStamp()));
						// The one-touch press only fires when this key event arrives within 500 ms
						// of the stored resume timestamp. For example, a resume at 10,000 ms and a
						// key at 10,400 ms gives a difference of 400, so it fires. A key at 10,600
						// ms gives 600, so it is skipped. A timestamp still at its initial 0 gives
						// a huge difference, so nothing fires.
						if((mCurrentTimeStamp - getInstance().getmAppOnResumeTimeStamp()) <= 500){
							if(FeatureFlags2.oneTouchPttKey){
								// This branch runs only while neither the instance flag nor the
								// global key-only mode is set. Setting the instance flag below
								// makes it fire at most once until something clears that flag. It
								// does not return, so the normal DOWN/UP handling further on still
								// runs for this same event.
								if(!getInstance().isPttKeyOnly() && !AppState.pttKeyOnlyMode){
									PocLogger.log(LOG_TAG, "--- Called PTT key press for one touch on PTT key only device -----");
									try {	
										JSONArray queuedRequests = new JSONArray();
					    				JSONObject loadData = new JSONObject();
					    				loadData.put("accessoryType", 3);
					    				loadData.put("isPhoneScreenLocked", fScreenLocked);
					    				if(AppState.isIgnoreMakeCallFlag()){
					    					loadData.put("ignoreMakeCall", true);
					    				}
					    				queuedRequests.put(loadData);
					    				UIController.getInstance().getServerListener().sendClientRequest(queuedRequests);
					    				// The flag is set only after the request has been sent. If
					    				// the JSON or the send throws first, the flag stays false
					    				// and a later event within the window can try again.
					    				getInstance().setPttKeyOnly(true);
					    				if (AppState.isCallHelperNeeded()) {
					    					CallHelper.processAccessory(null);
					    				}
					    				PocMisc.getInstance().logKodPerf();
									} catch (Exception e) {
										PocLogger.log(LOG_TAG, "---Exception while handling PTT key---- "+ e.getMessage());
									}
								}
							}else{UIController.getInstance().getCallbackListener().handleKeyPress();}
						}
					}
		
			// Only the first DOWN event of a hold sends a request. Auto-repeat DOWN events have a
			// repeat count above 0 and fall through to return false.
			if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
				PocLogger.log("KeyCode", "DOWN Code: " + event.getKeyCode());
				// If a put throws here, the array may still be empty or partly filled, and it is
				// still sent below. A throw before the array is created leaves it null, and that
				// null is what gets passed on.
				try {
					// Initialize JSONArray
					array = new JSONArray();
					// Initialize JSONObject
					data = new JSONObject();
					// Adding the accessory type
					data.put("accessoryType", 3);
					data.put("isPhoneScreenLocked", fScreenLocked);
					// Adding the isIgnoreMakeCallFlag type in data
					if(AppState.isIgnoreMakeCallFlag()){
						data.put("ignoreMakeCall", true);
					}
					// The global key-down state is updated only when this feature flag is on. The
					// UP branch clears it under the same flag, so the two must stay paired.
					if(FeatureFlags2.pttKeyStateEnabled){
						AppState.pttKeyDown = true;
						if(AppState.indexEnabled){data.put("index", "");}
					}
					// Adding the data to JSONArray
					array.put(data);
					PocLogger.log(LOG_TAG," JSON array data = " + array);
				} catch (JSONException e) {
					e.printStackTrace();
				}

				// Sending the message to Server.
				UIController.getInstance().getServerListener().sendClientRequest(array);
				if (AppState.isCallHelperNeeded()) {
					CallHelper.processAccessory(null);
				}
				PocMisc.getInstance().logKodPerf();
				return true;
			} else if (event.getAction() == KeyEvent.ACTION_UP) {
				
				// A key UP is dropped when the press already arrived as an intent, so only one
				// release path reports it.
				if(AppState.getInstance().isIntentReceived()){
					PocLogger.log(LOG_TAG, "Intent is received so ignoring key code for KEY UP");
					return false;
				}
				
				else if(DeviceSpecificConfiguration.isIntentBasedPttKeyDevice(DeviceSpecificConfiguration.getModel()) && event.isCanceled() ){
					PocLogger.log(LOG_TAG, "KEY UP Event not handled as isCanceled(): " + event.isCanceled());
					return false;
				}
				
				PocLogger.log("KeyCode", "UP Code: " + event.getKeyCode());
				try {
					// Initialize JSONArray
					array = new JSONArray();
					// Initialize JSONObject
					data = new JSONObject();
					// Adding the accessory type
					data.put("accessoryType", 3);
					data.put("isPhoneScreenLocked", fScreenLocked);
					if (FeatureFlags2.pttKeyStateEnabled) {
						AppState.pttKeyDown = false;
						if(AppState.indexEnabled){data.put("index", "");}
					}
					// Adding the data to JSONArray
					array.put(data);
					PocLogger.log(LOG_TAG," JSON array data = " + array);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Sending the message to Server.
				UIController.getInstance().getServerListener().sendClientRelease(array);
				return true;

			}
			return false;
		}
	
	
	 public boolean isE6810Model(){
		 if(Build.MODEL.contains("E6810") || Build.MODEL.contains("E6910"))
			return true;
		 return false;
	 }
	 
	 
	 
	/**
	 * This returns true only when the class is non-null and declares getDefaultCycle(). The
	 * instance created along the way is never kept; creating it only proves the class can be
	 * constructed. The fields mDrxLibCls, mDrxDuration and mDrxCycle are left untouched.
	 */
	public final boolean isDrxLibValid(Class mDrxLibCls2) {
		Object objDrx = null;
		 Method mNativeGetDefaultCycle = null;
	
		try {
			if (mDrxLibCls2 != null ){
				try {
					// Class.newInstance needs an accessible no-argument constructor. When that
					// construction throws InstantiationException, the code tries a constructor
					// taking a Context and passes the static mContext.
					objDrx = mDrxLibCls2.newInstance();
				}catch(java.lang.InstantiationException e){
					PocLogger.log(LOG_TAG, "InstantiationException() for default Constructor ="+ e.toString());
					// Fall back to the constructor taking a Context.
					Constructor<?> mDrxCons = mDrxLibCls2.getDeclaredConstructor(Context.class);
					try {
						objDrx = mDrxCons.newInstance(mContext);
					}catch(java.lang.InstantiationException e1){
						
						PocLogger.log(LOG_TAG, "InstantiationException() for Constructor with AppContext as ARGS ="+ e.toString());
					} 
				}
				// getDeclaredMethod throws NoSuchMethodException rather than returning null, so a
				// missing method ends up in the catch below and returns false. Only methods
				// declared on this class itself are found, not inherited ones.
				mNativeGetDefaultCycle = mDrxLibCls2.getDeclaredMethod("getDefaultCycle");
				if(mNativeGetDefaultCycle != null){
					return true;
				}
				else {
					PocLogger.log(LOG_TAG,"couldn't able to find getDefaultCycle() method" );
					return false;
				}
			}
			else{
				PocLogger.log(LOG_TAG,"couldn't able to find mDrxLibCls class" );
				return false;
			}
			
		} catch (NoSuchMethodException e) {
			PocLogger.log(LOG_TAG,"NoSuchMethodException = "+ e.toString());
		} catch (IllegalAccessException e) {
			PocLogger.log(LOG_TAG,"IllegalAccessException() = "+ e.toString());
		} catch (InvocationTargetException e) {
			PocLogger.log(LOG_TAG,"InvocationTargetException() = "+ e.toString());
		}
		return false;
	}
	
	/**
	 * Teardown happens only when Bluetooth is on, the app is past first launch or the network is
	 * ready, and the PTT app package check passes. Otherwise nothing is unregistered and the
	 * handler thread keeps running.
	 */
	public final void tearDownInitReceivers(){
		if(DroidApiManager.getInstance().isBluetoothOn()
				&& (getInstance().isFirstLaunch() || getInstance().isNetworkReady())
				&& isAppStateActive()){
			if(mInitReceiver != null){
				// This unregisters directly, not through unregisterReceiverSafely. A receiver that
				// was never registered makes Android throw IllegalArgumentException here.
				DroidApiManager.getContext().unregisterReceiver(mInitReceiver);
			}
			getInstance().setInitReceiverState(0);
			getInstance().releaseInitResources();
			if(mHandlerThread != null){
				mHandlerThread.quit();
			}
		}
	}
	
	/**
	 * With a valid network, initialization starts right away. Otherwise the network receiver is
	 * registered for the first-network-up broadcast, do-not-disturb is turned on, and the service
	 * and restart state machines are moved to their network-down states.
	 */
	public final void handleAppInit(){
		if(DroidApiManager.getInstance().isNetworkValid()){
			PocLogger.log(LOG_TAG,"-------callAppinit called in MainActivity---------------");
			DroidApiManager.getInstance().setDoNotDisturb(false);
			UIController.getInstance().initApp();
		} else {
			// Network is down: wait for the first network up broadcast
			if(mNetworkReceiver != null) {
				IntentFilter intentNetworkUpFilter = new IntentFilter();
				intentNetworkUpFilter.addAction("com.fenmezo.ui.action.first_time_network_up");
				BroadcastUtils.registerReceiver(DroidApiManager.getContext(), mNetworkReceiver, intentNetworkUpFilter);
			}
			// Do-not-disturb is enabled here while waiting for the network. The success branch
			// above sets it back to false.
			DroidApiManager.getInstance().setDoNotDisturb(true);
			PocLogger.log(LOG_TAG,"---------- Network is Down, so listen to Broadcast for Network Up --------");
			ServiceState2.getInstance().setState(3);
			
			AppRestartStateMachine.getInstance().setState(18);
			PocLogger.log(LOG_TAG,"---------- App Launch: Network is Down --------");
			PocLogger.logSignal(PocLogger.CPLT_TAG, PocLogger.PLUGIN_PLT_TAG, PocLogger.PLT_UI_TAG, "CALLED"+" "+"onAppNotInitializedCB");

			// When the fake UI is off, the user sees an error code. When it is on, the login state
			// is shown instead.
			if(!AppState.fakeUiEnabled) {
				UIController.getInstance().getLockState().showErrorCode(1053);
			} else {
				PocLogger.log(LOG_TAG,"-------Network down Loading fake UI--------" );
				UIController.getInstance().handleLoginState();
			}
		}
	}
 

	/**
	 * This reflectively builds the PTT manager with the app context and calls its setPackageName
	 * with this app's package name. It returns the Boolean that call produces. A missing class,
	 * constructor or method, or any thrown exception, yields false.
	 */
	public final boolean setPttMgrPackageName(){
		
		Method m = null;
		Object objPTTKeyMgr = null;
		boolean isAPISuccess = false;
		try {
			PocLogger.log(LOG_TAG,"---Entering in pttMgr_setPackageName()---" );
			Class<?> mPTTMgrCls = Class.forName("com.fenmezo.pttExtensions.PTTMgr");
			
			PocLogger.log(LOG_TAG,"---mPTTMgrCls---"+ mPTTMgrCls );
			Constructor<?> pttConst = mPTTMgrCls.getConstructor(new Class[] {Context.class});
			objPTTKeyMgr = pttConst.newInstance(new Object[] {DroidApiManager.getContext()});
			
			PocLogger.log(LOG_TAG,"---objPTTKeyMgr()---"+ objPTTKeyMgr );
			if(objPTTKeyMgr !=  null) {
				m = objPTTKeyMgr.getClass().getDeclaredMethod("setPackageName", new Class[]{ String.class });
				if(m != null) {
					
					// A null return from the reflected method makes this unboxing throw
					// NullPointerException. The generic catch then turns that into false.
					isAPISuccess = (Boolean) m.invoke(objPTTKeyMgr, new Object[]{DroidApiManager.getContext().getPackageName()});
					
					PocLogger.log(LOG_TAG,"-------API Success for pttMgr_setPackageName() for package : " + DroidApiManager.getContext().getPackageName()+ "isAPISuccess? " + isAPISuccess);
					return isAPISuccess;
				}
			}
			PocLogger.log(LOG_TAG,"---Exiting from pttMgr_setPackageName()---" );
			return isAPISuccess;
		} catch (ClassNotFoundException e) {
			PocLogger.log(LOG_TAG,"---pttMgr_setPackageName:ClassNotFoundException---?" + e.getMessage());
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			PocLogger.log(LOG_TAG,"---pttMgr_setPackageName:InvocationTargetException---?" + e.getMessage());
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			PocLogger.log(LOG_TAG,"---pttMgr_setPackageName:NoSuchMethodException" + e.getMessage());
			e.printStackTrace();
		} catch (Exception e) {
			PocLogger.log(LOG_TAG,"---pttMgr_setPackageName:Exception---" + e.getMessage());
			e.printStackTrace();
		}
		return isAPISuccess;
	}

	/**
	 * To hide keyboard
	 */
	public void hideSoftKeyboard2() {
		// The keyboard is hidden only when there is a current activity with a focused view.
		// Otherwise the call does nothing.
		if (APIAgent.getInstance().getActivity() != null) {
			try {
				InputMethodManager imm = (InputMethodManager) DroidApiManager.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				if (APIAgent.getInstance().getActivity().getCurrentFocus() != null) {
					imm.hideSoftInputFromWindow( APIAgent.getInstance().getActivity().getCurrentFocus().getWindowToken(), 0);
					PocLogger.log(LOG_TAG,"------------Success in HideSoftKeyboard-----");
				}

			} catch (Exception e) {
				PocLogger.log(LOG_TAG,"Exception in HideSoftKeyboard =" + e.getMessage());
			}
		} 
	}
	
	public void setTaskOnCreateCalled(boolean taskOnCreateCalled) {
	  PocLogger.log(LOG_TAG, "setTaskOnCreateCalled " + taskOnCreateCalled);
		this.taskOnCreateCalled = taskOnCreateCalled;
	}
	
	public static PendingIntent getPendingIntent(AppInitManager manager) {
		return manager.mPi;
	}
	
	public static String getAppInitStatus() {
		return appInitStatus;
	}
	
	public static BroadcastReceiver getNetworkReceiver(AppInitManager manager) {
		return manager.mNetworkReceiver;
	}
	
	public static boolean isAppInitFlag() {
		return appInitFlag;
	}
	
	public static KeyguardManager getKeyguardManager() {
		return mKeyguardManager;
	}
	
	public static boolean isAppStateActive() {
		return APIAgent.getInstance().isPttAppPackage(3);
	}
	
	public static void runAppInit(AppInitManager manager) {
		manager.handleAppInit();
	}
	
	public static KeyguardManager setKeyguardManager(KeyguardManager keyguardManager) {
		AppInitManager.mKeyguardManager = keyguardManager;
		return keyguardManager;
	}
	
	public static UsbManager getUsbManager(AppInitManager manager) {
		return manager.mManager;
	}
	
	public static BroadcastReceiver getAccessoryReceiver(AppInitManager manager) {
		return manager.mAccessoryReceiver;
	}
	
	public static void callDeferredInit(AppInitManager manager) {
		manager.doInit();
	}
	
	public static void setAppInitStatus(String status) {
		appInitStatus = status;
	}
	
	public static void callDeferredCleanup(AppInitManager manager) {
		manager.tearDownInitReceivers();
	}
	
	public static boolean setAppInitFlag(boolean flag) {
		AppInitManager.appInitFlag = flag;
		return flag;
	}
	
	/**
	 * Whether a PoC alert dialog is shown over the main screen (mIsPocAlertShown).
	 */
	public boolean isResumed() {
		return floorRequested;
	}

	public void setResumed(boolean shown) {
		floorRequested = shown;
	}

	public static BroadcastReceiver getFirstTimeNetworkUpListener(AppInitManager manager) {
		return manager.firstTimeNetworkUpListener;
	}

	public static BroadcastReceiver getFirstTimeNetworkUpInitialListener(AppInitManager manager) {
		return manager.firstTimeNetworkUpInitialListener;
	}

	public static void startInit(AppInitManager manager) {
		manager.doInit();
	}

	public static PendingIntent getUsbPermissionIntent(AppInitManager manager) {
		return manager.pendingIntent;
	}

	public boolean isServiceBound() {
		return serviceBound;
	}

	public void setServiceBound(boolean bound) {
		serviceBound = bound;
	}

	public boolean isInitDone() {
		return initDone;
	}

	public void setAppVersion(String appVersion) {
		mAppVersion = appVersion;
	}

	public boolean isAppBackgrounded() {
		return mAppInBackground;
	}

	public void setAppBackgrounded(boolean appInBackground) {
		mAppInBackground = appInBackground;
	}

	public boolean screenLocked;

	public void setScreenLocked(boolean locked) {
		screenLocked = locked;
	}

	public static String appTag;

	public static String getAppTag() {
		return appTag;
	}

	public static void setAppTag(String tag) {
		appTag = tag;
	}

	public boolean isPttActive() {
		return APIAgent.getInstance().isPttActive();
	}

	/**
	 * Stops the request/response thread of an earlier start, so a new initialize starts clean.
	 */
	public void releaseResources() {
		if (handlerThread != null) {
			handlerThread.quit();
			handlerThread = null;
		}
	}

	public boolean isHeadsetPttOverride() {
		return headsetPttEnabled;
	}

	/**
	 * Runs once the resume work is done; key events within 500 ms of this time are ignored.
	 */
	public static void onResumeCompleted(AppInitManager manager) {
		manager.mAppOnResumeTimeStamp = System.currentTimeMillis();
	}

	public int initReceiverState;

	public void setInitReceiverState(int state) {
		initReceiverState = state;
	}

	/**
	 * Drops the classes loaded by reflection for the init receivers.
	 */
	public void releaseInitResources() {
		mSecondaryClass = null;
		mDrxLibCls = null;
	}

	/**
	 * The USB receiver is registered again right after this.
	 */
	public void clearState() {
		mUsbReceiverRegistered = false;
	}

	public Set<Integer> getPttKeyCodes() {
		return this.keyCodes;
	}
	
	public final void prepare() {}
  
  /**
   * WebView debugging is a process-wide static setting, so it is posted to the UI thread rather
   * than applied per WebView instance.
   */
  public void setWebDebugEnabled(final boolean enabled)
  {
	  UiThread.post(new Runnable () {
		  @Override
		  public void run() {
			    	WebView.setWebContentsDebuggingEnabled(enabled);
			    	PocLogger.log(LOG_TAG,"-------  setWebContentsDebEnabled------" + enabled);
		  }
	  });
  }
  
  public Object getCachedObject() { 
	  return mCachedObject;
  }
  
  public boolean isPttKeyOnly() {
	  return mIsPttKeyOnly;
  }
  
  public List<Integer> getAccessoryTypes() {
	  return mAccessoryTypes;
  }
  
  public void setBtEnabled(boolean btEnabled) {
	  mBtEnabled = btEnabled;
  }
  
  public boolean isAutoStartEnabled() {
	  return mEnableAutoStart;
  }
  
  public String getAppVersion() {
	  return mAppVersion;
  }
  
  /**
   * The receiver is created and registered on the UI thread each time this runs. Calling it twice
   * registers two receivers, and no reference is kept to unregister them.
   */
  public void registerUserSwitchReceiver() {
	  UiThread.post(new Runnable() {
		  @Override
		  public void run() {
			  if (DeviceSpecificConfiguration.isUserSwitchSupported()) {
				  UserSwitchReceiver receiver = new UserSwitchReceiver(DroidApiManager.getContext());
				  IntentFilter filter = new IntentFilter();
				  filter.addAction(Intent.ACTION_USER_BACKGROUND);
				  filter.addAction(Intent.ACTION_USER_FOREGROUND);
				  DroidApiManager.getContext().registerReceiver(receiver, filter);
			  }
		  }
	  });
  }
  
  public void setUserSwitch(boolean userSwitch) {
	  mUserSwitch = userSwitch;
  }
  
  public void setAppInBackground(boolean appInBackground) {
	  mAppInBackground = appInBackground;
  }
  
  /**
   * getByteCount throws NullPointerException for a null bitmap. The value it returns can be
   * smaller than the allocation of a reused bitmap.
   */
  public int getBitmapSize(Bitmap bitmap) {
	  return bitmap.getByteCount();
  }
  
  public WebView getWebView() {
	  return mWebView;
  }
  
  public boolean isTaskOnCreateCalled() {
	  return taskOnCreateCalled;
  }
  
  public boolean isHardKeyClick() {
	  return mbHardKeyClick;
  }
  
  public void clearWindowFlags(){
	  UiThread.post(new Runnable(){
		  @Override
		  public void run() {
			  if(DeviceSpecificConfiguration.isClearFlagsRequired()){
				  // Audio focus is released when there are no personal alerts. When alerts are
				  // pending, it is released only on the two listed models. On devices that don't
				  // require clearing flags, it is always released.
				  if((PoCAlertQueue.getInstance().getPersonalAlertCount() == 0) || (PoCAlertQueue.getInstance().getPersonalAlertCount() > 0 &&
						  (DeviceSpecificConfiguration.getModel().contains("SM-G925V") 
						  || DeviceSpecificConfiguration.getModel().contains("SM-G900V")))){  
					  KeyguardStateManager.getInstance().setAppState(false);
				  }
			  }else{
				  KeyguardStateManager.getInstance().setAppState(false);
			  }
			  if (APIAgent.getInstance().getActivity() != null) {
					// Dismiss keyguard, show when locked, turn screen on and keep screen on
					APIAgent.getInstance().getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
				}
			  PocLogger.log(LOG_TAG, "In clearWindowFlags");
		  }
	  });
  }
  
  public long getmAppOnResumeTimeStamp() {
	  return mAppOnResumeTimeStamp;
  }
  
  public static boolean isFirstLaunch() {
	  return firstLaunch;
  }

  public static void setFirstLaunch(boolean value) {
	  firstLaunch = value;
  }
  
  public void refresh() {}
  
  public void setLastKeyAction(int keyAction) {
	  lastKeyAction = keyAction;
  }
  
  public boolean isNetworkReady() {
	  return mNetworkReady;
  }
  
  public boolean isBtEnabled() {
	  return mBtEnabled;
  }
  
  public String getPendingUrl() {
	  return mPendingUrl;
  }
  
  public boolean isOverlaysPermissionChecked() {
	  return mOverlaysPermissionChecked;
  }
  
  public Uri getTempUri() {
	  return mTempUri;
  }
  
  public void setPendingUrl(String url) {
	  this.mPendingUrl = url;
  }
  
  public boolean isAppInBackground() {
	  return mAppInBackground;
  }
  
  /**
   * Any exception from unregistering, such as a receiver that was never registered, is swallowed.
   * A null receiver is ignored.
   */
  public void unregisterReceiverSafely(BroadcastReceiver receiver) {
	  if (receiver != null) {
		  try {
			  DroidApiManager.getContext().unregisterReceiver(receiver);
		  } catch (Exception e) {}
	  }
  }
  
  public String getLastError() {
	  return mLastError;
  }
  
  public void setLastError(String lastError) {
	  mLastError = lastError;
  }
  
  public void setPttKeyOnly(boolean pttKeyOnly) {
	  mIsPttKeyOnly = pttKeyOnly;
  }
    public boolean keepAlive;

    /**
     * Writes one multi-line log entry listing each feature flag; constant entries are fixed
     * values, and only the FeatureFlags2 fields can vary.
     */
    public void logFeatureSettings() {
        boolean bleSupported = true;
        PocLogger.log("com.fenmezo.AppInitMgr", "----- Feature enabled details:\nisPortingViaLCMS: " + FeatureFlags2.isPortingViaLcms
                + "\nbleSupported: " + bleSupported + "\nbtAccessorySupported: " + true
                + "\ncrossCarrierSupported: " + true + "\ndrxChangeSupported: " + false
                + "\nforceDataSupported: " + FeatureFlags2.forceDataSupported + "\nipV6Supported: " + true
                + "\nmobileApiSupported: " + true + "\npagerModeSupported: " + false
                + "\npdrTestClientSupported: " + false + "\nsmsOnlyActivationSupported: " + false
                + "\nuiStatsSupportedphase1: " + true + "\nuiStatsSupportedphase2: " + true
                + "\nvibrateCallSupported: " + true + "\nwifiIpV6Supported: " + true
                + "\nwiredAccessorySupported: " + true + "\nfipsSupported: " + true
                + "\nPocAppStateToCDE: " + true + "\nsecurityFeatureSupported: " + true
                + "\nlauncherConfigSupported: " + false
                + "\nimmediateReconnectSupported: " + true + "\nisCBClient: " + FeatureFlags2.isCbClient
                + "\nsfBitSupported: " + true + "\nPMODealSupported: " + false
                + "\ncallPrioritySupported: " + FeatureFlags2.callPrioritySupported
                + "\npttKeyUserAssignSupported: " + FeatureFlags2.pttKeyUserAssignSupported
                + "\naudioProfileSupported: " + FeatureFlags2.audioProfileSupported
                + "\naccessoryCompatibilitySupported: " + FeatureFlags2.accessoryCompatibilitySupported
                + "\njavaTimersSupported: " + FeatureFlags2.javaTimersSupported
                + "\nsubLCDSupported: " + FeatureFlags2.subLcdSupported
                + "\ncellularIpv4Supported: " + true + "\npttKeyAssignmentSupported: " + false
                + "\nisWifiOnlyActivationSupported: " + false
                + "\nisPOCAccountSyncEnabled: " + true + "\nisBackgroundModeSupported: " + true
                + "\ncallPermission: " + true + "\nisSimpleUI: " + FeatureFlags2.isSimpleUi
                + "\nisFetchConfigInfo: " + true + "\nlMRSubscriberIndentification: " + true
                + "\nisAppRestartFeatureSupported: " + true + "\ncblFipsSupported: " + FeatureFlags2.cblFipsSupported
                + "\nRESTbasedCGP: " + false + "\nRESTbasedPTX: " + FeatureFlags2.restBasedPtx
                + "\nisMovetoBackDelaySupported: " + true + "\nclientCertChange: " + false
                + "\nclientConfigChange: " + false + "\nisPLTPlayToneEnabled: " + true
                + "\nisTabletCCFeatureEnabled: " + true + "\nisIDENSwGwSupported: " + false
                + "\ntonePlayMode: " + true + "\noneTouchPttKeyAction: " + FeatureFlags2.oneTouchPttKeyAction
                + "\nandroid_N_Supported: " + true + "\ndeeplinkingPhase2: " + false
                + "\nnonTouchSpeedDial: " + FeatureFlags2.nonTouchSpeedDial + "\nisCODP3FeatureEnabledPhase3: " + true
                + "\nisCODFeatureEnabled: " + true + "\ndownloadMgrSupported: " + false
                + "\nvolumeSliderSupported: " + FeatureFlags2.volumeSliderSupported
                + "\nptxSupported: " + FeatureFlags2.ptxSupported
                + "\nisEulaUpdateSupported: " + true + "\nisConvergedClient: " + true
                + "\ninstaDrxSupported: " + true + "\nInCallTones: " + FeatureFlags2.inCallTones
                + "\nNetworkTones: " + true + "\nNativeDialerSpeedDialEnabled: " + FeatureFlags2.nativeDialerSpeedDialEnabled
                + "\nenhanceLoudness: " + true + "\nipV4FilterSupported: " + false
                + "\nipV4FallbackSupported: " + false + "\nisCBSRoamingSupported: " + false
                + "\nisCBSAPNSupported: " + FeatureFlags2.isCbsApnSupported
                + "\nlanguageSupport: " + FeatureFlags2.languageSupport
                + "\nisPTXOverInet: " + false + "\nisStealthModeEnabled: " + FeatureFlags2.isStealthModeEnabled
                + "\nscanTalkBackSupport: " + true + "isprintMemoryInfo: " + true
                + "\nplayIncallToneUsingSoundPool: " + FeatureFlags2.playIncallToneUsingSoundPool
                + "\nisBulkContactAdditionSupported: " + false
                + "\nisOIDCLoginEnabled: " + FeatureFlags2.isOidcLoginEnabled
                + "\nisUADFeatureEnabled: " + FeatureFlags2.isUadFeatureEnabled
                + "\nemrCallnAlertsSupported: " + FeatureFlags2.emrCallAndAlertsSupported
                + "\nisStatusMessageEnabled: " + FeatureFlags2.isStatusMessageEnabled
                + "\nisPTXSIPPushMessageSupported: " + FeatureFlags2.isPtxSipPushMessageSupported
                + "\nisIntentBasedSMSSupported: " + false + "\nisActivationViaCode: " + FeatureFlags2.isActivationViaCode
                + "\nisEnhancedStatusMessageSupported: " + true + "\nvpnNwkSupported: " + false
                + "\nvpnFallbackToDefaultNwkSupported: " + false + "\nisAmbientAlertSupported: " + false
                + "\nisDefaultChannelSupported: " + false
                + "\nisLocReportingSupported: " + true + "\nisRadioNext" + false
                + "\nisRememberLastCallSupported:" + false + "\nisUseAsymmetricKey:" + true
                + "\nisFileTypeValidationSupported: " + true
                + "\nisDeviceRootCheckSuppported: " + FeatureFlags2.isDeviceRootCheckSupported
                + "\nmanualDialSupported" + FeatureFlags2.manualDialSupported + "\nisOnePTTLiteSupported" + false
                + "\nisLocationNotMandatory: " + false + "\nisEmergencyPhase2: " + true
                + "\nisLocationSubscribeSupported: " + true
                + "\nisHookSignallingSupported: " + true + "\nisMcPttBannerSupported: " + false
                + "\nisQuickCallSupported: " + FeatureFlags2.isQuickCallSupported + "\nisMCToneSupported: " + false
                + "\nisMessageOnlyClientSupported: " + false + "\nisProfileForUserLessSupported: " + true
                + "\nmcpttStandardSupport: " + true + "\nisLockScreenOptSupported: " + false);
    }

    /**
     * Returns a fixed user-agent string that does not depend on the device the app runs on.
     */
    public String getFixedUserAgent() {
        return "Mozilla/5.0 (Linux; android 9; SM-G889F Build/PPR1.180610.011; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/77.0.3865.92 Mobile Safari/537.36 ";
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * May return null if no camera image URI has been set.
     */
    public Uri getContentUri() {
        return this.cameraImageUri;
    }

    public void logBuildConfig() {
        PocLogger.log("com.fenmezo.AppInitMgr", "Build Config data:\n" + "HEART_BEAT_TIMER_VALUE: 5\nHEART_BEAT_DOZE_TIMER_VALUE: 20");
    }

    /**
     * Sends the latest missed-call or alert record to the UI event dispatcher, tagged with the
     * current lock state.
     */
    public void sendLockStateAlert() {
        // The work is posted to the UI thread instead of running on the caller's thread.
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                PocLogger.logModule(PocLogger.MODULE_UI, PocLogger.MODULE_CALL, PocLogger.MODULE_ALERT, "CALLED RECEIVER_IPA_OR_MISSED_CALL_ALERT");
                CallRecord callRecord = PoCAlertQueue.getInstance().getLastAlert();
                KeyguardStateManager focusManager = KeyguardStateManager.getInstance();
                boolean locked;
                // A lock reported by the focus manager counts as locked without checking the
                // keyguard; otherwise the keyguard state decides.
                if (KeyguardStateManager.getInstance().isDeviceLocked()) {
                    locked = true;
                } else {
                    locked = focusManager.isDeviceLocked();
                }
                PocLogger.log("com.fenmezo.AppInitMgr", "---------Lock state is lockState ---" + locked);
                // The last queued alert record is serialized together with the lock state, so the
                // event carries whether the screen was locked when it was sent.
                JSONObject alertJson = GroupJsonParser.buildCallAlertJson(callRecord, locked);
                UIController.getInstance().getAlertListener().displayPocAlert(alertJson);
                // The sub-display is refreshed only while the app is fully initialized and not
                // exiting, and only when that feature flag is set.
                if (FeatureFlags2.subLcdSupported && AppState.appInitialized && !AppState.appExiting) {
                    APIAgent.getInstance().updateSubLcd();
                }
            }
        });
    }

    public void setKeepAlive(boolean enabled) {
        this.keepAlive = enabled;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Countdown that starts app init exactly once per run: at the first tick that sees a valid
     * network, or at the end of the countdown if none does. Arguments go straight to
     * CountDownTimer as total duration and tick interval.
     */
    public class DelayTimer extends CountDownTimer {
        public boolean stopped;

        public DelayTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.stopped = false;
            PocLogger.log("com.fenmezo.AppInitMgr", "----- Force3GUpTimer constructor called -----");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Once the timer has stopped itself, later ticks only log; the flag is needed because
            // a tick may still be delivered after cancel().
            if (this.stopped) {
                PocLogger.log("com.fenmezo.AppInitMgr", "mForce3GUpTimer --------- Timer is Stopped --------");
                return;
            }
            DroidApiManager apiManager = DroidApiManager.getInstance();
            String tag = "com.fenmezo.AppInitMgr";
            // Without a valid network the tick does nothing and the countdown continues, so init
            // waits for the next tick or for onFinish.
            if (!apiManager.hasValidNetwork()) {
                PocLogger.log(tag, "mForce3GUpTimer ------- POC does not have valid network ----------");
                return;
            }
            // Set before cancel() so that any onTick or onFinish arriving afterwards sees the
            // timer as stopped and does not start init a second time.
            this.stopped = true;
            cancel();
            PocLogger.log(tag, "mForce3GUpTimer --------- POC has valid network ---------");
            // Starts app init as soon as a valid network appears, before the full countdown has
            // run out.
            AppInitManager.runAppInit(AppInitManager.this);
        }

        @Override
        public void onFinish() {
            String tag = "com.fenmezo.AppInitMgr";
            PocLogger.log(tag, "mForce3GUpTimer --------- onFinish ---------");
            // If no tick ever found a valid network, init still runs once when time runs out, so
            // it is never skipped just because the network did not come up.
            if (!this.stopped) {
                PocLogger.log(tag, "mForce3GUpTimer --------- Call callAppinit() ---------");
                AppInitManager.runAppInit(AppInitManager.this);
                return;
            }
            // Clears the flag so the same instance can be started again and will start init on a
            // later run.
            this.stopped = false;
        }
    }

  /** Preset-mode devices get other settings defaults (SettingsManager2). */
  public static boolean presetMode = false;

  public boolean isLockScreenSupported() {
    return FeatureFlags.isLockScreenOptionSupported();
  }

  /** Logs in again after a bearer change (SettingsManager2's Wi-Fi handling). */
  public void reconnect() {
    AppState.getInstance().reconnect();
  }

  public void handlePermissionResult(String permission, int requestCode) {
    checkAndRequestPermission(permission, requestCode);
  }
}
