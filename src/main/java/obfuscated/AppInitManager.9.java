package obfuscated;
import android.app.Activity;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import com.fenmezo.ui.receivers.BTRSMKeyReceiver;
import com.fenmezo.ui.receivers.EmergencyAlertBCReceiver;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;
import com.fenmezo.ui.receivers.RingerModeReceiver;
import com.fenmezo.ui.receivers.SelectedIndexIntentReceiver;
import com.telralor.bluetooth.MOSEventHandler;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class AppInitManager {
    public static AppInitManager instance;
    public static final int keyCodeLeftSoftKey = KeyEvent.keyCodeFromString("KEYCODE_LSK");
    public static final int keyCodeRightSoftKey = KeyEvent.keyCodeFromString("KEYCODE_RSK");
    public static final int centerSoftKey = KeyEvent.keyCodeFromString("KEYCODE_CSK");
    public static KeyguardManager keyguardManager = null;
    public static Context appContext;
    public static long drxSetTime;
    public boolean focusRequested;
    public SharedPreferences preferences;
    public final String appStateSharedPrefFile;
    public boolean autoStart;
    public int engMenuCount;

    public Class<?> imsClass = null;
    public Object extraObject = null;

    public SelectedIndexIntentReceiver selectedIndexReceiver;

    public CountDownTimer countDownTimer;

    public BroadcastReceiver deviceHardkeyReceiver;

    public Set<Integer> keyCodes;

    public ContentObserver contentObserver = null;
    public boolean initDone = false;

    public long appOnResumeTimeStamp = 0L;

    public PendingIntent pendingIntent;

    public Object cachedObject = null;

    public boolean bluetoothEnabled;

    public boolean drxEnabled = false;
    public int apiLevel;

    public Class<?> secondaryClass = null;

    public boolean callEnded = false;

    public boolean cropRequested;
    public boolean canOverlayRequested;

    public boolean floorRequested;
    public boolean isOverlayChecked = false;
    public EmergencyAlertBCReceiver emergencyAlertReceiver = null;
    public RingerModeReceiver ringerModeReceiver = null;
    public PseudoPowerOffReceiver pseudoPowerOffReceiver = null;

    public Activity activity = null;
    public boolean enabled = true;

    public final BroadcastReceiver appReceiver;
    public final BroadcastReceiver appStopReceiver;
    public BroadcastReceiver networkReceiver;
    public final BTRSMKeyReceiver btRsmKeyReceiver;
    public final MOSEventHandler mosEventHandler;
    /**
     * Starts a square crop of the chosen image using an external crop activity. The result comes
     * back to the current activity with request code 5. When no activity is set, nothing is
     * launched.
     */
    public void cropImage2(final Uri selectedImage, boolean isFromCamera) {
        try {
            Uri imageCaptureUri = selectedImage;
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: called");
            final ArrayList<ResolveInfo> mRecieveApps = new ArrayList<>();
            Intent cropIntent = new Intent("com.android.camera.action.CROP");
            cropIntent.setType("image/*");
            if(DeviceInfo.isAvatarUsingContentResolver()) {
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
            List<ResolveInfo> list = AppContext.getContext().getPackageManager().queryIntentActivities(cropIntent, 0);

            int size = list.size();
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: Image Crop options size = " + size);
            // This model skips cropping entirely. The picked image is decoded and used as is, even
            // when crop apps are present.
            if(Build.MODEL.equals("R5")) {
                setImageSelection(MediaStore.Images.Media.getBitmap(AppContext.getContext().getContentResolver(), selectedImage));
                return;
            }
            if (size == 0) {
                TaskRunner.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AppContext.getContext(), "Can not find image crop app", Toast.LENGTH_SHORT).show();
                    }
                });

                // With no crop app available, the raw image is used only on devices flagged as not
                // supporting crop. Other devices see the toast and keep no image.
                if(DeviceInfo.isImageCropNotSupported()) {
                    setImageSelection(MediaStore.Images.Media.getBitmap(AppContext.getContext().getContentResolver(), selectedImage));
                }
                return;
            } else {
                if (DeviceInfo.isCamImgCropMimeRequired()) {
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
                    TaskRunner.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(AppContext.getContext(), "Image adding failed", Toast.LENGTH_SHORT).show();
                        }
                    });
                    return;
                }
                cropIntent.putExtra("output", output);

                for (int i = 0; i < size; i++) {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "doCrop: Crop Package info is:= " + list.get(i).activityInfo.packageName + list.get(i).activityInfo.name);
                }
                // Some devices always launch the first crop activity directly
                if (DeviceInfo.isSpecialSamsungDevice()) {
                    // Forcing size to 1 sends these devices down the single-app branch, which
                    // starts list.get(0) directly instead of offering the full list.
                    size = 1;
                }

                if (size == 1) {

                    // Only camera captures on this device write into a FileProvider URI for the
                    // temp avatar file. The read and write grants let the crop app open that URI.
                    if (isFromCamera && DeviceInfo.isBB100Device()) {
                        File file = AppInitManager.getInstance().getTempAvatarFile();
                        Uri uri = FileProvider.getUriForFile(APIAgent.getInstance().getContextValue(), AppContext.getContext().getPackageName() + ".fileprovider1", file);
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
                    if (DeviceInfo.isOreoOrLater()) {
                        GlobalSettingsAgent settingsAgent = GlobalSettingsAgent.getInstance();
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
            TaskRunner.runOnMainThread(new Runnable() {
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
                handlePermissionResult("android.permission.WRITE_EXTERNAL_STORAGE", 7);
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
                if (repeatCount == 0 && AppInitManager.getInstance().getKeyCodes() != null && AppInitManager.getInstance().getKeyCodes().contains(keyCode) && autoStart) {
                    UIController.getInstance().getKeyEventHandler().onKeyUp(keyCode);
                    autoStart = false;

                } else if (keyCode == KeyEvent.KEYCODE_1 && DeviceInfo.getModelName().contains("XP5700")) {
                    engMenuCount++;
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "KeyEvent.KEYCODE_1 with engMenuCount--"+engMenuCount);
                    if(engMenuCount==5) {
                        UIController.getInstance().getUITInfo().openEngineeringMenu("563788");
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
                keyguardManager = (KeyguardManager) AppContext.getContext().getSystemService(Context.KEYGUARD_SERVICE);
            }

            boolean locked = keyguardManager.isKeyguardLocked();
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "lockstate:taskOnResume " + locked);
            if (GlobalSettingsAgent.TACTICAL_GLANCE_ENABLED) {
                UIController.getInstance().getUITInfo().tacticalQuickActionsGlance(false, locked);
            }
             boolean isKeyguardRestrictedMode = keyguardManager.inKeyguardRestrictedInputMode();
            boolean isCallActive = CallManager2.getInstance().getAlertOnLockScreen();
            isKeyguardLocked=keyguardManager.isKeyguardLocked();
            boolean isKeyguardSecure = keyguardManager.isKeyguardSecure();
            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------mIsPocAlertShown--" + floorRequested + "-----inKeyguardRestrictedInputMode--" + isKeyguardRestrictedMode  + "--Call Active--"+GlobalSettingsAgent.IS_CALL_ACTIVE+"--getAlertOnLockScreen--"+isCallActive+ "--isKeyguardLocked" + isKeyguardLocked+"--isKeyguardSecure--"+isKeyguardSecure );
            // The lock-screen alert state is cleared and the alert is sent only while the floor is
            // requested, the keyguard is not restricting input, no call is active, and an alert is
            // pending on the lock screen.
            if (floorRequested  && !isKeyguardRestrictedMode && !GlobalSettingsAgent.IS_CALL_ACTIVE && isCallActive) {
                clearWindowFlags();
                CallManager2.getInstance().setAlertOnLockScreen(false);
                AppInitManager.getInstance().sendLockStateAlert();
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "------------- onResume Size lock is off------");
            }
            GlobalSettingsAgent.IS_APP_IN_BACKGROUND = false;
            focusRequested = false;
            // In MOS Bluetooth mode, the Bluetooth server starts on resume only when the adapter
            // is on and the server state is 0. Permission is requested unless the user already
            // denied it. Any failure is logged and does not stop the rest of the resume.
            if (GlobalSettingsAgent.getInstance().getMosBtMode() == 1) {
                try {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----- onResume() >> Starting MOS BT server -----");
                    PlatformApiDelegator.ensureInitialized();
                    Context context = PlatformApiDelegator.getAppContext();
                    PlatformApiDelegator.ensureInitialized();
                    SharedPreferences BTpreferences = AlertUtils.getSharedPreference(context,
                            PlatformApiDelegator.getAppContext().getPackageName() + "_preferences_new");
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "getIsBTConnPermissionDenied:=== " + BTpreferences.getBoolean(PreferenceKeys.getBtConnPermissionDeniedKey(), false));
                    if (!BTpreferences.getBoolean(PreferenceKeys.getBtConnPermissionDeniedKey(), false)) {
                        if (AppContext.getContext().checkSelfPermission("android.permission.BLUETOOTH_CONNECT") != PackageManager.PERMISSION_GRANTED) {
                            PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "Request BT Permission for MOS BT Server");
                            APIAgent.getInstance().getActivity().requestPermissions(new String[]{"android.permission.BLUETOOTH_CONNECT"}, 1);

                        }
                    }
                    final BluetoothAdapter mBTAdapter = ((BluetoothManager) AppContext.getContext().getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter();
                    BluetoothServer.ackDelay = AppContext.getContext().getResources().getInteger(R.integer.bt_source_ack_delay);
                    if (mBTAdapter.isEnabled()) {
                        if (BluetoothServer.getInstance(AppContext.getContext()).getState() == 0) {
                            BluetoothServer.getInstance(AppContext.getContext()).startServer();
                        }
                    } else {
                        PocLogger.logDebugFormat("com.fenmezo.AppInitMgr", "----- onResume() >> Bluetooth is disabled! -----");
                    }
                } catch (Exception ex) {
                    PocLogger.logThrowable("com.fenmezo.AppInitMgr", ex);
                }
            }
            APIAgent.getInstance().informAppStateToCde(AlertConstants.ENUM_EVENT_APP_BACKGROUND);
            // Volume is resynced only when no call is active or being set up. Reporting the level
            // to the UI runs on its own thread so that it does not block resume.
            if (FeatureFlags2.VOLUME_RESTORE_SUPPORTED && GlobalSettingsAgent.VOLUME_SYNC_ENABLED && !CallState.getInstance().isCallInProgress() &&
                    !CallState.getInstance().isCallSetupInProgress()) {
                final AudioManager audioManager = (AudioManager) appContext
                        .getSystemService(Context.AUDIO_SERVICE);
                int currentStreamVolume = audioManager.getStreamVolume(CallAudioController.getInstance(appContext).getStreamType());
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----- onResume() >> currentStreamVolume -----" + currentStreamVolume);
                int savedVolume = HeadsetMonitor.getInstance().getAppSliderVolume(audioManager);
                PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", "----- onResume() >> savedVolume -----" + savedVolume);
                // The saved slider volume is pushed for every package except this one.
                if (!appContext.getPackageName().equals("com.bell.ptt")) {
                    HeadsetMonitor.getInstance().updateAppSliderVolume(savedVolume);
                }
                Thread volumeLevelThread = new Thread(new Runnable() {
                    public void run() {
                        Thread.currentThread().setName("volumeLevelToUIThread");
                        CallAudioController.getInstance(AppContext.getContext()).sendVolumeLevelToUI();
                    }
                });
                volumeLevelThread.start();
            }
            // On API 29 and below, lock-screen window flags and show-when-locked are cleared after
            // a lock-screen call. setTurnScreenOn and setShowWhenLocked exist only from API 27,
            // which is why they are guarded by SDK > 26. Newer releases only run the pending
            // unlock.
            if (Build.VERSION.SDK_INT <= 29) {
                if (CallState.getInstance().isShownOnLockScreen() || CallState.getInstance().isUnlockPending()) {
                    AppInitManager.getInstance().startDelayedUnlock();
                    clearWindowFlags();
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr","clearing the window flags");
                    if (Build.VERSION.SDK_INT > 26) {
                        APIAgent.getInstance().getActivity().setTurnScreenOn(false);
                        APIAgent.getInstance().getActivity().setShowWhenLocked(false);
                    }
                    CallState.getInstance().setShownOnLockScreen(false);
                    CallState.getInstance().setUnlockPending(false);
                }
            }else{
                if (CallState.getInstance().isUnlockPending()) {
                    AppInitManager.getInstance().startDelayedUnlock();
                    CallState.getInstance().setUnlockPending(false);
                }
            }
            if(Build.VERSION.SDK_INT <= 29) {
                if (GlobalSettingsAgent.getInstance().isLockScreenFlagsSet()) {
                    PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr","clearing the window flags => when locked screen");
                    AppInitManager.getInstance().clearWindowFlags();
                    if (Build.VERSION.SDK_INT > 26) {
                        APIAgent.getInstance().getActivity().setTurnScreenOn(false);
                        APIAgent.getInstance().getActivity().setShowWhenLocked(false);
                    }
                    GlobalSettingsAgent.getInstance().setLockScreenFlagsSet(false);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        handleVideoCallOnResume();
        PocLogger.logVerboseFormat("com.fenmezo.AppInitMgr", " GlobalSettingsAgent.IS_WINDOW_FOCUSED: " + GlobalSettingsAgent.IS_WINDOW_FOCUSED);
        // On API 30 and above, a first foreground start on the lock screen binds the service here,
        // unless the boot bind has already happened.
        if (Build.VERSION.SDK_INT > 29) {
            if (CallState.getInstance().isShownOnLockScreen() && !CallManager2.getInstance().isAppInBackground() && !FeatureFlags2.BOOT_BIND_DONE) {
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
                ServiceRegistry2.PocSdk.getInstance().setUnlocked(true);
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
            String  imagePath = GlobalSettingsAgent.getInstance().getAvatarDirPath() +  userNumber+".png";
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
}
