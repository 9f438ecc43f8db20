package obfuscated;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.webkit.WebView;

import androidx.core.content.FileProvider;
import com.fenmezo.ble.BLEConnStateReceiver;
import com.fenmezo.ble.BleManager;
import com.fenmezo.kap.accessory.AccessoryEventsReceiver;
import com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver;
import com.fenmezo.ui.receivers.BTRSMKeyReceiver;
import com.fenmezo.ui.receivers.BluetoothHeadsetStateReceiver;
import com.fenmezo.ui.receivers.EmergencyAlertBCReceiver;
import com.fenmezo.ui.receivers.EmergencyAlertClearBCReceiver;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;
import com.fenmezo.ui.receivers.PttKeyIntentReceiver;
import com.fenmezo.ui.receivers.RotaryKnobEventReceiver;
import com.fenmezo.ui.receivers.SMKeyIntentReceiver;
import com.fenmezo.ui.receivers.SelectedIndexIntentReceiver;
import com.telralor.bluetooth.MOSEventHandler;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AppInitManager {

   public static AppInitManager instance = null;
   public static boolean appInitFlag = true;
   public static Context appContext = null;

   public Object extraObject = null;
   public WebView webView = null;
   public boolean initDone = false;
   public Object cachedObject = null;
   public boolean isPaused;

   public boolean canOverlayRequested;
   public EmergencyAlertBCReceiver emergencyAlertReceiver = null;
   public EmergencyAlertClearBCReceiver emergencyAlertClearReceiver = null;
   public SMKeyIntentReceiver smKeyReceiver = null;
   public PttKeyIntentReceiver pttKeyReceiver = null;
   public PseudoPowerOffReceiver pseudoPowerOffReceiver = null;
   public BluetoothHeadsetStateReceiver bluetoothHeadsetReceiver = null;
   public BtDeviceConnectionStateReceiver btDeviceConnectionStateReceiver = null;
   public BLEConnStateReceiver bleConnStateReceiver = null;
   public Activity activity = null;

   public Application application;

   public Uri cameraImageUri;

   public Set<Integer> keyCodes;
   public SelectedIndexIntentReceiver selectedIndexReceiver;
   public RotaryKnobEventReceiver rotaryKnobReceiver;
   public final BroadcastReceiver networkReceiver;
   public final BroadcastReceiver audioReceiver;
   public BroadcastReceiver btAccessoryReceiver;
   public final BroadcastReceiver callStateReceiver;
   public final BroadcastReceiver externalSpeakerKeyReceiver;
   public final BroadcastReceiver bootReceiver;
   public final BroadcastReceiver endKeyReceiver;
   public BroadcastReceiver bluetoothReceiver;
   public final BroadcastReceiver appStopReceiver;
   public final BroadcastReceiver connectivityReceiver;
   public BroadcastReceiver generalReceiver;
   public final BTRSMKeyReceiver btRsmKeyReceiver;
   public int engMenuCount;
   public BroadcastReceiver dozeModeReceiver;
   public final MOSEventHandler mosEventHandler;
   public final AccessoryEventsReceiver accessoryEventsReceiver;
   public final BroadcastReceiver appInitReceiver;
   public final BroadcastReceiver broadcastReceiver;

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
            CallState.getInstance().clearInstance();
            activity = null;
            application = null;
            ServiceState2.getInstance().release();
            AppState.resumed = false;
            AppState.getInstance().resetState();
           setTaskOnCreateCalled(false);
           ResourceCleaner.getInstance().cleanup();
            ServiceRegistry2.PocSdk.getInstance().setActivity(null);
           AppContext.getInstance().clearInstance();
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
    public void moveSystemOrientation2() {
        try {
            TaskRunner.post(new Runnable() {
                public void run() {
                    if(APIAgent.getInstance().getActivity() != null) {
                        // 14 = SCREEN_ORIENTATION_LOCKED: keep whatever orientation is current
                        if(AppContext.getContext().getResources().getConfiguration().orientation == 2) {
                            APIAgent.getInstance().getActivity().setRequestedOrientation(14);
                            PocLogger.log("com.fenmezo.AppInitMgr", "---------System Orientation is ORIENTATION_LANDSCAPE ");
                        } else if(AppContext.getContext().getResources().getConfiguration().orientation == 1) {
                            APIAgent.getInstance().getActivity().setRequestedOrientation(14);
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
        Uri bitmapUri = Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), imageBitmap, "TempFile", null));
        return bitmapUri;
    }

    public void addWindowFlags() {
        try {
            TaskRunner.post(new Runnable() {
                public void run() {
                    if(APIAgent.getInstance().getActivity() != null) {
                        // keep screen on, show when locked and turn screen on
                        APIAgent.getInstance().getActivity().getWindow().addFlags(2621568);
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

    public void deletePOCAccount2() {
        PocLogger.log("com.fenmezo.AppInitMgr", "---Entering deletePOCAccount");
        TaskRunner.post(new Runnable() {
            public void run() {
                try {
                    AccountManager accountManager = AccountManager.get(AppContext.getContext());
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

            KeepAliveHelper.stop();
            if(this.connectivityReceiver != null) {
                ReceiverRegistrar.unregister(AppContext.getContext(), this.connectivityReceiver);
            }

            // Resetting this flag lets the next create run the one-time initialisation again.
            appInitFlag = true;
            int btServerMode = AppState.getInstance().getBtServerMode();
            // Mode 1 means this app runs the MOS Bluetooth server. It is stopped only while the
            // adapter is on, and its errors are kept local so the rest of the teardown still runs.
            if(btServerMode == 1) {
                try {
                    PocLogger.log("com.fenmezo.AppInitMgr", "----- onDestroy() >> Stop MOS BT server -----");
                    BluetoothManager bluetoothManager = (BluetoothManager)AppContext.getContext().getSystemService("bluetooth");
                    if(bluetoothManager.getAdapter().isEnabled()) {
                        BluetoothServer.getInstance(AppContext.getContext()).stop();
                    } else {
                        PocLogger.logWarning("com.fenmezo.AppInitMgr", "----- onDestroy() >> Bluetooth is disabled! -----");
                    }
                } catch (Exception e) {
                    PocLogger.logThrowable("com.fenmezo.AppInitMgr", e);
                }
            }

            ReceiverRegistrar.unregister(AppContext.getContext(), this.appStopReceiver);
            // These two receivers are handled only off the E4710, matching the devices where the
            // external keys are wired up.
            if(DeviceInfo.isNotE4710Device()) {
                if(this.externalSpeakerKeyReceiver != null) {
                    PocLogger.log("com.fenmezo.AppInitMgr", "----- UnRegistering externalSpeakerKeyIntentReceiver ----");
                    this.unregisterReceiverSafely(this.externalSpeakerKeyReceiver);
                }

                if(this.bootReceiver != null) {
                    PocLogger.log("com.fenmezo.AppInitMgr", "----- UnRegistering externalKeysIntentReceiver ----");
                    this.unregisterReceiverSafely(this.bootReceiver);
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

            if(this.networkReceiver != null) {
                ReceiverRegistrar.unregister(AppContext.getContext(), this.networkReceiver);
            }

            if(this.callStateReceiver != null) {
                ReceiverRegistrar.unregister(AppContext.getContext(), this.callStateReceiver);
            }

            ReceiverRegistrar.unregister(AppContext.getContext(), this.mosEventHandler);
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
                AppContext.getContext().unregisterReceiver(this.pttKeyReceiver);
            }

            if(this.pseudoPowerOffReceiver != null) {
                PocLogger.log("com.fenmezo.AppInitMgr", " UnRegistering mPseudoPowerOffReceiver.");
                AppContext.getContext().unregisterReceiver(this.pseudoPowerOffReceiver);
            }

            if(FeatureFlags2.smKeySupported && this.smKeyReceiver != null) {
                AppContext.getContext().unregisterReceiver(this.smKeyReceiver);
            }

            if(this.bleConnStateReceiver != null) {
                AppContext.getContext().unregisterReceiver(this.bleConnStateReceiver);
            }

            if(this.rotaryKnobReceiver != null) {
                PocLogger.log("com.fenmezo.AppInitMgr", " UnRegistering mRotaryKnobEventReceiver.");
                AppContext.getContext().unregisterReceiver(this.rotaryKnobReceiver);
            }

            this.unregisterReceiverSafely(this.btRsmKeyReceiver);

            this.unregisterReceiverSafely(this.generalReceiver);

            // The plugin is shut down only for a standalone hard-key build. In SDK mode the host
            // controls the plugin's lifetime.
            if(FeatureFlags2.hardKeysSupported && AppState.hardKeysEnabled && !FeatureFlags2.sdkMode) {
                if(ServiceRegistry2.PocSdk.getInstance().getPluginCallback() != null) {
                    ServiceRegistry2.PocSdk.getInstance().getPluginCallback().shutdown();
                }
            }

            PocLogger.log("com.fenmezo.AppInitMgr", "----- UnRegistering broadcastReceivernative ----");
            this.unregisterReceiverSafely(this.btAccessoryReceiver);
            PocLogger.log("com.fenmezo.AppInitMgr", "Un registering time format change receiver");
            this.unregisterReceiverSafely(this.bluetoothReceiver);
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
            TaskRunner.post(new Runnable() {
                public void run() {
                    if(APIAgent.getInstance().getActivity() != null && AppContext.getContext().getResources().getConfiguration().orientation == 2) {
                        APIAgent.getInstance().getActivity().setRequestedOrientation(1);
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
            AppContext.getInstance().attachContext(application.getApplicationContext());
            this.application = application;
            this.activity = activity;
            APIAgent.getInstance().logMemoryUsage();
            if(!FeatureFlags2.sdkMode) {
                this.webView = new WebView(application);
            }

            AppState.resumed = true;
            CallConfig.getInstance().initialize(AppContext.getContext());
            // In SDK mode the SDK is told the task was created before settings are loaded and
            // audio routing is reset.
            if(FeatureFlags2.sdkMode) {
                ServiceRegistry2.PocSdk.getInstance().onTaskCreate();
                this.initSettings();
                AppContext.getInstance().resetRouting();
            }

            PocLogger.log("com.fenmezo.AppInitMgr", "----- Registering Time format change listener ----");
            // Registered on the application context, so it outlives the Activity. codeOfOnDestroy
            // unregisters it.
            IntentFilter filter = new IntentFilter("android.intent.action.TIME_SET");
            AppContext.getContext().registerReceiver(this.bluetoothReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void setAppLaunchUsingLauncherApk(boolean flag) {
        if(appContext == null) {
            appContext = AppContext.getContext();
        }

        // Uses a separate preferences file, named after the package with a "_preferences_new"
        // suffix, which the getter below reads.
        SharedPreferences.Editor prefsEditor = PrefsHelper.getPreferences(appContext, appContext.getPackageName() + "_preferences_new").edit();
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
            appContext = AppContext.getContext();
        }
        // The default is false when the flag has never been stored.
        return PrefsHelper.getPreferences(appContext, appContext.getPackageName() + "_preferences_new").getBoolean("AppLaunchUsingLauncherApk", false);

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
                if(AppContext.getContext().checkSelfPermission("android.permission.SEND_SMS") != 0) {
                    listPermissionsNeeded.add("android.permission.SEND_SMS");
                    PocLogger.log("com.fenmezo.AppInitMgr", "SEND_SMS PERMISSION not GRANTED");
                }



                if(AppContext.getContext().checkSelfPermission("android.permission.RECORD_AUDIO") != 0) {
                    listPermissionsNeeded.add("android.permission.RECORD_AUDIO");
                    PocLogger.log("com.fenmezo.AppInitMgr", "RECORD_AUDIO PERMISSION not GRANTED");
                }

                if(DeviceInfo.hasCamera(AppContext.getContext())) {
                    if(AppContext.getContext().checkSelfPermission("android.permission.CAMERA") != 0) {
                        listPermissionsNeeded.add("android.permission.CAMERA");
                        PocLogger.log("com.fenmezo.AppInitMgr", "CAMERA PERMISSION not GRANTED");
                    }



                }


                // POST_NOTIFICATIONS is a runtime permission only from API 33, so it is not
                // checked on older releases.
                if(sdkVersion >= 33 && AppContext.getContext().checkSelfPermission("android.permission.POST_NOTIFICATIONS") != 0) {
                    listPermissionsNeeded.add("android.permission.POST_NOTIFICATIONS");
                }

                if(sdkVersion >= 31 && !AppState.getInstance().isPermissionSkipped()) {
                    SharedPreferences sharedPref = AlertUtils.getSharedPreference(PlatformApiDelegator.getInstance().getContext(), PlatformApiDelegator.getInstance().getContext().getPackageName() + "_preferences_new");
                    PocLogger.log("com.fenmezo.AppInitMgr", "getIsBTConnPermissionDenied:=== " + sharedPref.getBoolean(NotificationIds.getBtConnPermissionDeniedKey(), false));
                    // A stored "denied" flag stops BLUETOOTH_CONNECT from being reported again. A
                    // user who refused it once does not keep the app stuck on the permission step.
                    if(!sharedPref.getBoolean(NotificationIds.getBtConnPermissionDeniedKey(), false) && AppContext.getContext().checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != 0) {
                        listPermissionsNeeded.add("android.permission.BLUETOOTH_CONNECT");
                    }
                }



                // From API 31 location counts as missing only when both fine and coarse are
                // denied, because holding either one is enough. Both are then added so the user
                // can pick the precision.
                if(sdkVersion >= 31) {
                    if(AppContext.getContext().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0 && AppContext.getContext().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        listPermissionsNeeded.add("android.permission.ACCESS_FINE_LOCATION");
                        listPermissionsNeeded.add("android.permission.ACCESS_COARSE_LOCATION");
                    }
                } else if(AppContext.getContext().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0) {
                    listPermissionsNeeded.add("android.permission.ACCESS_FINE_LOCATION");
                    PocLogger.log("com.fenmezo.AppInitMgr", "ACCESS_FINE_LOCATION PERMISSION not GRANTED");
                }

                // The phone-call permissions are needed only when call integration is enabled. The
                // preference lookup just below reads nothing that is used later.
                if(APIAgent.getInstance().isPhoneCallIntegrationEnabled()) {
                    PocLogger.log("com.fenmezo.AppInitMgr", "READ_PHONE_STATE  PERMISSION not GRANTED");
                    AlertUtils.getSharedPreference(AppContext.getContext(), AppContext.getContext().getPackageName() + "_preferences_new");
                    if(AppContext.getContext().checkSelfPermission("android.permission.READ_PHONE_STATE") != 0) {
                        listPermissionsNeeded.add("android.permission.READ_PHONE_STATE");
                    }

                    if(sdkVersion >= 26) {
                        if(AppContext.getContext().checkSelfPermission("android.permission.CALL_PHONE") != 0) {
                            listPermissionsNeeded.add("android.permission.CALL_PHONE");
                        }
                    }

                    if(sdkVersion >= 28) {
                        if(AppContext.getContext().checkSelfPermission("android.permission.ANSWER_PHONE_CALLS") != 0) {
                            listPermissionsNeeded.add("android.permission.ANSWER_PHONE_CALLS");
                        }
                    }


                }

                if(FeatureFlags2.externalStorageRequired) {
                    // Write access to shared storage is a runtime grant only below API 29, and the
                    // check applies only when the feature flag asks for it.
                    if(sdkVersion < 29) {
                        if(AppContext.getContext().checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                            listPermissionsNeeded.add("android.permission.WRITE_EXTERNAL_STORAGE");
                            PocLogger.log("com.fenmezo.AppInitMgr", "WRITE_EXTERNAL_STORAGE PERMISSION not GRANTED");
                        }

                    }
                }

                if(AppContext.getContext().checkSelfPermission("android.permission.READ_CONTACTS") != 0) {
                    listPermissionsNeeded.add("android.permission.READ_CONTACTS");
                }

                if(sdkVersion >= 26) {
                    if(AppContext.getContext().checkSelfPermission("android.permission.WRITE_CONTACTS") != 0) {
                        listPermissionsNeeded.add("android.permission.WRITE_CONTACTS");
                    }

                    if(AppContext.getContext().checkSelfPermission("android.permission.GET_ACCOUNTS") != 0) {
                        listPermissionsNeeded.add("android.permission.GET_ACCOUNTS");
                    }
                }

                // This repeats the location check above. On API 31 and later the same pair can be
                // added twice, which only duplicates entries and does not change whether the list
                // is empty.
                if(sdkVersion >= 26) {
                    if(sdkVersion >= 31) {
                        if(AppContext.getContext().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != 0 && AppContext.getContext().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
                            listPermissionsNeeded.add("android.permission.ACCESS_FINE_LOCATION");
                            listPermissionsNeeded.add("android.permission.ACCESS_COARSE_LOCATION");
                        }
                    } else if(AppContext.getContext().checkSelfPermission("android.permission.ACCESS_COARSE_LOCATION") != 0) {
                        listPermissionsNeeded.add("android.permission.ACCESS_COARSE_LOCATION");
                    }
                }

                if(sdkVersion >= 29 && AppContext.getContext().checkSelfPermission("android.permission.ACCESS_BACKGROUND_LOCATION") != 0) {
                    listPermissionsNeeded.add("android.permission.ACCESS_BACKGROUND_LOCATION");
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
                TaskRunner.post(new Runnable() {
                    public void run() {
                        // 128 is FLAG_KEEP_SCREEN_ON.
                        APIAgent.getInstance().getActivity().getWindow().addFlags(128);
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
            if(DeviceInfo.isAvatarUsingContentResolver()){
                openCameraForCrop();
            }else {
                intent = new Intent("android.media.action.IMAGE_CAPTURE");
                if(DeviceInfo.isFileProviderRequired()){

                    file = getInstance().getTempAvatarFile();

                    intent.putExtra("output", FileProvider.getUriForFile(APIAgent.getInstance().getContextValue(), AppContext.getContext().getPackageName() + ".fileprovider1", file));
                    // Flags 1 and 2 grant the camera app read and write access to the FileProvider
                    // URI.
                    intent.addFlags(1);
                    intent.addFlags(2);
                }
                if(DeviceInfo.isOreoOrLater()) {
                    values = new ContentValues();
                    values.put("title", "Camera_Example.jpg");
                    values.put("description", "Image capture by camera");
                    // Kept in a field so the result handler can find the captured image under
                    // request code 1.
                    cameraImageUri = AppContext.getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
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

}
