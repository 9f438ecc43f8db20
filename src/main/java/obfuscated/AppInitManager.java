package obfuscated;
import android.app.Activity;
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
    public final int cameraRequestCode;
    public final int galleryRequestCode;
    public final int cropRequestCode;
    public final int overlayRequestCode;
    public final int permissionRequestCode;
    public final int settingsRequestCode;
    public final int batteryRequestCode;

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

    public final BroadcastReceiver callStateReceiver;

    public final BroadcastReceiver powerOffReceiver;

    public final BroadcastReceiver audioReceiver;

    public boolean accessoryConnected;

    public final BroadcastReceiver appReceiver;

    public final BroadcastReceiver bluetoothReceiver;

    public final BroadcastReceiver hardkeyReceiver;

    public boolean bluetoothConnected;

    public final Handler uiHandler;

    public boolean foreground;

    public boolean keyguardLocked;

    public int engMenuCount;

    public boolean serviceBound;

    public SharedPreferences sharedPreferences;

    public boolean emergencyActive;

    public final BroadcastReceiver generalReceiver;

    public final BroadcastReceiver headsetReceiver;

    public boolean headsetConnected;

    public final BroadcastReceiver packageReceiver;

    public boolean screenOn;

    public final BroadcastReceiver screenReceiver;

    public final BroadcastReceiver timeChangeReceiver;

    public final BroadcastReceiver connectivityReceiver;

    public final BroadcastReceiver airplaneModeReceiver;

    public BroadcastReceiver dynamicReceiver;

    public final ServiceConnection serviceConnection;

    public final String imageFileSuffix;

    public String currentPhotoPath;

    public final String imageFilePrefix;

    public int apiLevel;

    public Uri pendingImageUri;

    public Uri croppedImageUri;

    public Uri videoOutputUri;

    public String currentVideoPath;

    public BroadcastReceiver downloadReceiver;

}
