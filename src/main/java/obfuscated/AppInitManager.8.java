package obfuscated;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import com.fenmezo.platform.MotoLexPTTDevices;
import com.fenmezo.ui.receivers.AlertRepeateReceiver;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AppInitManager {
    private static final String LOGTAG = "com.fenmezo.AppInitMgr";
    private static final int INTER_OP_CROP_PICTURE_FROM_GALLERY = 5;

    public static final int centerSoftKey = KeyEvent.keyCodeFromString("KEYCODE_CSK");

    public static Context appContext;
    public boolean initDone = false;
    public Object cachedObject = null;

    public boolean taskOnCreateCalled;
    public boolean appBackgrounded;
    public boolean serviceStarted;
    public boolean activityVisible;
    public boolean drxEnabled = false;
    public Class<?> secondaryClass = null;
    public Class<?> drxLibClass = null;
    public PseudoPowerOffReceiver pseudoPowerOffReceiver = null;
    public BroadcastReceiver appReceiver;
    public final BroadcastReceiver stateReceiver;
    public final BroadcastReceiver actionReceiver;
    public final BroadcastReceiver networkReceiver;
    public final ServiceConnection serviceConnection;
    public boolean bluetoothEnabled;
    public boolean initDone2;

    public SharedPreferences preferences;
    public Uri cameraOutputUri;
    public Uri cropPictureUri;
    public Uri pendingImageUri;

    public final Handler mainHandler2;


    public void hideSoftKeyboard() {
        if (APIAppManager.getInstance().getActivity() != null) {
            UiThread.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputMethodManager imm = (InputMethodManager) DroidApiManager.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        View view = APIAppManager.getInstance().getActivity().getCurrentFocus();
                        if (null != view) {
                            imm.hideSoftInputFromWindow(APIAppManager.getInstance().getActivity().getCurrentFocus().getWindowToken(), 0);
                            PocLogger.logVerbose(LOGTAG, "------------Success in hideSoftInputFromWindow-----");
                        }
                    } catch (Exception ex) {
                        PocLogger.logVerbose(LOGTAG, "Exception in dismiss softkeyboard =" + ex.getMessage());
                    }
                }
            });
        }
    }

    public static KeyguardManager keyguardManager = null;

    public void handleMediaButtonEvent(Intent i) {

        if (i != null) {
            String action = i.getAction();
            // True when a call is active or the screen is off; passed to acquireFloor2 in the
            // PKA/headset branch and gates the tone reset in both acquire paths.
            boolean screenWakeup = (AudioFocusManager.getInstance().isCallActive() || AppState.screenDisplayOff ? true : false);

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
                int historysize = callsInterface.getHistorySize();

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
                                && AppInitManager.getInstance().isBluetoothEnabled() && (!AppState.floorLockout)) {
                            PocLogger.logVerbose(LOGTAG, "-------handleMediaButtonEvents acquireFloor ------");
                            // The wake flag is always true here, unlike the PKA/headset branch,
                            // which passes screenWakeup.
                            AppInitManager.getInstance().acquireFloor2(true, 1);
                            // The tone state is reset and deferred UI tasks run only when an alert
                            // repeat is pending, one of the two tone play modes is 1 and the
                            // screen needs waking.
                            if(FeatureFlags2.headsetKeyEnabled && AlertRepeateReceiver.repeatCounter != 0 && (SettingsManager2.getInstance().getIpaTonePlayMode() == 1
                                    || SettingsManager2.getInstance().getMcaTonePlayMode() == 1) && screenWakeup) {
                                APIAppManager.resetTonePlay();
                                UIController.getInstance().runDeferredTasks();
                            }
                            // The earkey audio setting is switched on only after the floor
                            // request, and switched off again wherever the floor is released.
                            APIAppManager.getInstance().setAudioEnhancer("ptt-earkey=on");
                        }

                    } else {                                                // call floor release if Audio is off
                        AppInitManager.getInstance().releaseFloor2(1);
                        APIAppManager.getInstance().setAudioEnhancer("ptt-earkey=off");
                    }
                } else if (action.equals("com.fenmezo.ui.action.headset_down_key_pressed")) {

                    // call floor request if Audio is off
                    if (!DroidApiManager.getInstance().isAudioSupported() && (AppState.getSettingsManager().getClientType() != ClientType.ENUM_INTER_OP_DONOR_RADIO) && AppInitManager.getInstance().isBluetoothEnabled() && (!AppState.floorLockout)) {
                        PocLogger.logVerbose(LOGTAG, "-------handleMediaButtonEvents acquireFloor ------");
                        AppInitManager.getInstance().acquireFloor2(screenWakeup, 1);
                        if(FeatureFlags2.headsetKeyEnabled && AlertRepeateReceiver.repeatCounter != 0 && (SettingsManager2.getInstance().getIpaTonePlayMode() == 1
                                || SettingsManager2.getInstance().getMcaTonePlayMode() == 1) && screenWakeup) {
                            APIAppManager.resetTonePlay();
                            UIController.getInstance().runDeferredTasks();
                        }
                        APIAppManager.getInstance().setAudioEnhancer("ptt-earkey=on");
                    }

                } else if (action.equals("com.fenmezo.ui.action.headset_up_key_pressed")
                        && (AppState.getSettingsManager().getClientType() != ClientType.ENUM_INTER_OP_DONOR_RADIO) && AppInitManager.getInstance().isBluetoothEnabled()) {
                    PocLogger.logVerbose(LOGTAG, "-------handleMediaButtonEvents releaseFloor ------");
                    AppInitManager.getInstance().releaseFloor2(1);
                    APIAppManager.getInstance().setAudioEnhancer("ptt-earkey=off");
                }
            }
        }
    }

    public void appStart() {
        try {
            PocLogger.logVerbose(LOGTAG, "------------- appStart() ---------------------");
            // The timer is built with 10000 ms and 2000 ms and no callback; any failure to start
            // it is logged and appStart still returns normally.
            new DelayTimer(10000L, 2000L, null).start();
        } catch (Exception e) {
            PocLogger.logThrowable(LOGTAG, e);
        }
        PocLogger.logVerbose(LOGTAG, "-------exited appStart of MainActivity---------------");
    }

    public void keepScreenOnWithLockscreen() {
        try{
            if (APIAppManager.getInstance().getActivity() != null) {
                UiThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Both flags are added together so the activity keeps the screen on and
                        // can be shown over the lock screen.
                        APIAppManager.getInstance().getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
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
            if (APIAppManager.getInstance().getActivity() != null) {

                // The output record is created before launching the camera so that the capture app
                // has a target Uri to write to through EXTRA_OUTPUT.
                cameraOutputUri = insertImageRecord(true);

                Intent camera = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                camera.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
                camera.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutputUri);
                camera.putExtra("android.intent.extra.screenOrientation", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                // Request code 1 identifies the camera result when it comes back to the activity.
                APIAppManager.getInstance().getActivity().startActivityForResult(camera, 1);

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
        if (APIAppManager.getInstance().getActivity() != null) {
            APIAppManager.getInstance().getActivity().startActivityForResult(intent, requestCode);
        }
    }
    public final void doInit2() {
        PocLogger.logVerbose(LOGTAG, "--- doInit() start ---");
        // Preferences come from a file named after the package with the suffix "_preferences_new".
        preferences = PrefsUtil.getPreferences(DroidApiManager.getContext(), DroidApiManager.getContext().getPackageName() + "_preferences_new");
        // The pager receiver is registered only when it exists, for the pager message action only.
        if (networkReceiver != null) {
            PocLogger.logVerbose(LOGTAG, "----- Registering poc Pager Listener ----");
            IntentFilter pagerIntentFilter = new IntentFilter();
            pagerIntentFilter.addAction("com.fenmezo.ui.action.poc_pager_message_received");
            BroadcastUtils.registerReceiver(DroidApiManager.getContext(), networkReceiver, pagerIntentFilter);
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
    public int getDefaultDrxValue2() {
        PocLogger.logVerbose(LOGTAG, "Entering getDefaultDrxValue()");
        PocLogger.logSignal(PocLogger.cpltTag, PocLogger.pluginPltTag, PocLogger.drxPltTag, "Called getDefaultDRXValue ");

        if (isInstaDrxSupported() && AppState.getSettingsManager().isDrxSupported()) {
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

            cropImage3(cameraUrl, cropPictureUri);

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
            if(FeatureFlags2.wifiOnlyMode && appReceiver != null){
                BroadcastUtils.unregisterReceiver(DroidApiManager.getContext(),appReceiver);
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
                ServiceCleanup.getInstance().cleanup();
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
                handlePermissionResult(Manifest.permission.WRITE_EXTERNAL_STORAGE, 8);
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
    public final void cropImage3(Uri uriFilePath, Uri cropPictureUri) {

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
                if (APIAppManager.getInstance().getActivity() != null) {
                    APIAppManager.getInstance().getActivity().startActivityForResult(cropIntent, INTER_OP_CROP_PICTURE_FROM_GALLERY);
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
                    if (APIAppManager.getInstance().getActivity() != null) {
                        APIAppManager.getInstance().getActivity().startActivityForResult(singleCropIntent, INTER_OP_CROP_PICTURE_FROM_GALLERY);
                    }

                } else {
                    Intent chooserIntent = new Intent(cropIntent);
                    // With several croppers they are added as extra choices on a copy of the crop
                    // intent.
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cropOptions);
                    if (APIAppManager.getInstance().getActivity() != null) {
                        APIAppManager.getInstance().getActivity().startActivityForResult(chooserIntent, INTER_OP_CROP_PICTURE_FROM_GALLERY);
                    }
                }
            }

    }
}
