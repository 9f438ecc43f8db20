package obfuscated;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.WindowManager;
import android.widget.Toast;

import com.android.internal.telephony.ITelephony;
import com.fenmezo.ble.BLEConnStateReceiver;
import com.fenmezo.kap.accessory.BtDeviceConnectionStateReceiver;
import com.fenmezo.ui.receivers.EmergencyAlertBCReceiver;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;
import com.fenmezo.ui.receivers.PttKeyIntentReceiver;
import com.fenmezo.ui.receivers.RotaryKnobEventReceiver;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Iterator;

public class AppInitManager
{
    public static AppInitManager instance;
    public final int initialRequestCode;
    public Handler handler;
    public HandlerThread handlerThread;
    public CountDownTimer countDownTimer;
    public static KeyguardManager keyguardManager = null;
    public final String fileSuffix;
    public final int retryLimit;
    public final String imageName;
    public Uri cameraImageUri;
    public Uri cropPictureUri;
    public String avatarImagePath;
    public final static String TAG = "com.fenmezo.AppInitMgr";

    public int engMenuCount;
    public boolean appBackgrounded;
    public Object extraObject = null;
    public final BroadcastReceiver hardkeyReceiver;
    public EmergencyAlertBCReceiver emergencyAlertReceiver = null;
    public PttKeyIntentReceiver pttKeyReceiver = null;
    public PseudoPowerOffReceiver pseudoPowerOffReceiver = null;
    public RotaryKnobEventReceiver rotaryKnobReceiver;
    public static Context appContext;
    public boolean hardkeyReceiverRegistered;
    public BtDeviceConnectionStateReceiver btDeviceConnectionStateReceiver = null;
    public BLEConnStateReceiver bleConnStateReceiver = null;
    public String pendingAction = null;
    public boolean focusRequested;
    public static final String[] baseNativeLibs =
            {
                    "wolfssl",
                    "cdeAndroidPort"
            };

    public static final String[] allLibraryNames =
            {
                    "wolfssl",
                    "wolfssljni",
                    "cdeAndroidPort",
                    "sqlcipher",
                    "cbljavakey",
                    "cbljavasqlcipher"
            };


    public BroadcastReceiver bluetoothReceiver;
    public UsbManager usbManager;
    public PendingIntent pendingIntent;
    public BroadcastReceiver generalReceiver;
    public final BroadcastReceiver eventReceiver;
    public final BroadcastReceiver keyEventReceiver;
    public final BroadcastReceiver dozeModeReceiver;

    public final ServiceConnection serviceConnection;
    public BroadcastReceiver networkReceiver;

    public final BroadcastReceiver endKeyReceiver;

    public static void loadNativeLibraries(final String[] names) {
        // The names argument is ignored; the list comes from cblEnabled, which adds the JNI and
        // sqlcipher libraries to the base pair.
        final String[] nativeLibraryNames = FeatureFlags2.cblEnabled ? allLibraryNames : baseNativeLibs;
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
        if (Build.VERSION.SDK_INT >= 28) {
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
                        telephonyService.endCall();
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
        // The flag stops a second registration of the same receiver, since onPause2 calls this on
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
                locPath = SettingsManager2.getInstance().getLoggerPath2();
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
        if (ResourceConfigReader.getInstance().getIntegerSetting(
                3, appContext) == 0) {
            locPath = appContext.getFilesDir()
                    .getAbsolutePath();
            locPath += "/";
        } else // external storage enabled.
        {
            locPath = ResourceConfigReader.getInstance().getStringSetting(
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

    public void onPause2()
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

        if (AudioFocusManager.getInstance().hasListener(
                "Plugin")) {
            // Remove active listener
            AudioFocusManager
                    .getInstance().setActive(false);
        }

        if (APIAgent.getInstance().getActivity() != null) {
            // A sync is requested only when the activity is really staying alive and Couchbase
            // Lite sync is enabled and already initialized.
            if (!APIAgent.getInstance().getActivity().isFinishing() && FeatureFlags2.cblEnabled && (!FeatureFlags2.cblSyncDisabled)) {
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

            UIController.getInstance().getSessionRef()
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
        // pause, otherwise onFinish runs onPause2.
        countDownTimer = new CountDownTimer(
                30L, 1) {

            @Override
            public void onTick(long arg0) {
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
                    getInstance().onPause2();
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

    public void createSyncAccount3(String accountName) {
        try {
            SyncAccountInfo.accountName = accountName;
            PocLogger.logInfo(TAG,
                    "--------Entering createSyncAccount() for -------" + accountName);

            // The account type string must match the authenticator's declared type for
            // addAccountExplicitly to accept it.
            Account accountObj = new Account(SyncAccountInfo.accountName, "com.fenmezo.ptt.auth_example");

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
                ContactSyncHandler.Companion.getInstance().deleteAllRawContacts2();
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

        if (FeatureFlags2.cblEnabled && engineListener != null) {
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
            // All three USB actions share generalReceiver, which therefore has to tell permission,
            // attach and detach apart by action.
            IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
            DroidApiManager.getContext().registerReceiver(generalReceiver, filter);

            IntentFilter connectionFilter = new IntentFilter("android.hardware.usb.action.USB_DEVICE_ATTACHED");
            DroidApiManager.getContext().registerReceiver(generalReceiver, connectionFilter);

            IntentFilter disconnectionFilter = new IntentFilter("android.hardware.usb.action.USB_DEVICE_DETACHED");
            DroidApiManager.getContext().registerReceiver(generalReceiver, disconnectionFilter);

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
                        if (UsbAccessoryServer.isAccessoryDevice(device))
                            UsbAccessoryServer.getInstance(DroidApiManager.getContext()).connectAccessory(usbManager, device);
                    }
                } else {
                    UsbAccessoryServer.getInstance(DroidApiManager.getContext());
                    if (UsbAccessoryServer.isHeadsetDevice(device))
                        AudioRoutingManager.getInstance(DroidApiManager.getContext()).enableUsbHeadset(true);
                }
            }

        } catch (Exception e) {
            PocLogger.logWarning(TAG, "USB Receiver: registerUsbEventReceiver " + e.getMessage());
        }
    }


}
