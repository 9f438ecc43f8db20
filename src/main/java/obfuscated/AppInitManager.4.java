package obfuscated;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.widget.TextView;
import com.kn.jni.KN_APP_STATE;
import com.fenmezo.ble.BLEConnStateReceiver;
import com.fenmezo.ui.receivers.AppRestartAlarmReceivcer;
import com.fenmezo.ui.receivers.PseudoPowerOffReceiver;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInitManager {
    private static final String LOG_TAG = "com.fenmezo.AppInitMgr";

    public static Context appContext;
    public static Handler handler;
    public static String pendingAction;

    public static long drxSetTime;
    public static int drxDuration;
    public static int drxCycle;
    public static KeyguardManager keyguardManager = null;

    public String imageTimestamp;
    public boolean initialized;
    public Class<?> imsClass = null;
    public Object extraObject = null;
    public PseudoPowerOffReceiver pseudoPowerOffReceiver = null;
    public BLEConnStateReceiver bleConnStateReceiver = null;
    public List<Integer> idList = null;
    public TextView statusTextView = null;
    public final int cameraRequestCode;
    public final int galleryRequestCode;
    public final int cropRequestCode;
    public final int permissionRequestCode;
    public CountDownTimer countDownTimer;
    public boolean initDone2;
    public final BroadcastReceiver broadcastReceiver;
    public String avatarImagePath;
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
        if (LifecyclePlugin.Instance.getInstance().getEngineListener() != null) {
            engineListener = LifecyclePlugin.Instance.getInstance().getEngineListener();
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
        if (LifecyclePlugin.Instance.getInstance() != null && LifecyclePlugin.Instance.getInstance().getEngineListener() != null) {
            LifecyclePlugin.Instance.getInstance().getEngineListener().updatePresence(DroidApiManager.getContext(), PresenceState.ENUM_PRESENCE_OFFLINE, false);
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
        AlarmManager alarmManager = (AlarmManager)DroidApiManager.getContext().getSystemService("alarm");
        PendingIntent pendingIntent;
        // From API 31 every PendingIntent must state its mutability. 167772160 is FLAG_IMMUTABLE |
        // FLAG_UPDATE_CURRENT, and 134217728 is FLAG_UPDATE_CURRENT alone. Request code 0 with the
        // same action means a second restart replaces the pending one instead of queueing another.
        if (Build.VERSION.SDK_INT >= 31) {
            pendingIntent = PendingIntent.getBroadcast(DroidApiManager.getContext(), 0, restartIntent, 167772160);
        } else {
            pendingIntent = PendingIntent.getBroadcast(DroidApiManager.getContext(), 0, restartIntent, 134217728);
        }

        PocLogger.log(LOG_TAG, "setExactAndAllowWhileIdle for ACTION_RESTART_APP");
        // Type 2 is ELAPSED_REALTIME_WAKEUP, so the delay is measured from boot time, is not
        // affected by wall-clock changes, and still fires in Doze. For example, delayMs = 3000
        // fires about three seconds after this call.
        alarmManager.setExactAndAllowWhileIdle(2, SystemClock.elapsedRealtime() + (long)delayMs, pendingIntent);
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
        PocLogger.log(LOG_TAG, "-----------onPTXAlterClicked isActivityCameFromBackground----------" + AudioFocusManager.getInstance().hasFlag("onAlertDialogRemoved") + "--isTone --" + isTone + "----isLock:" + isLock);

        if (isTone) {
            APIAgent.resetTonePlay();
            PoCAlertQueue.getInstance().removeCurrent();
            PocLogger.log(LOG_TAG, "------------- onAlertDialogRemoved mIsPocAlertShown : " + getInstance().isMainActivityOnTop());

            // Another queued alert is shown at once, so the engine is only stopped and key mode
            // reset once the queue is empty.
            if (PoCAlertQueue.getInstance().size() > 0) {
                PoCAlertQueue.getInstance().showNext();
                PocLogger.log(LOG_TAG, "------------- onAlertDialogRemoved Size : " + PoCAlertQueue.getInstance().size() + " --- mIsPocAlertShown --- " + getInstance().isMainActivityOnTop());
                getInstance().sendLockStateAlert();
            } else {
                if (LifecyclePlugin.Instance.getInstance().getEngineListener() != null) {
                    LifecyclePlugin.Instance.getInstance().getEngineListener().onStop(DroidApiManager.getContext());
                }

                UIController.getInstance().onAlertsCleared();
                // Key mode is switched only on flip devices whose flip state has already been
                // reported and whose key mode is not locked.
                if (FeatureFlags2.flipKeysEnabled && AppState.flipStateReported && !FeatureFlags2.keyModeLocked && LifecyclePlugin.Instance.getInstance().getKeyEventHandler() != null) {

                    LifecyclePlugin.Instance.getInstance().getKeyEventHandler().setKeyMode(2);
                }

                getInstance().setResumed(false);
            }
        }

        if (isLock) {
            // The app only goes back to the background if it was brought forward by the plugin
            // path. With active audio it waits until the last alert is gone; without active audio
            // it leaves at once.
            if (AudioFocusManager.getInstance().hasFlag("Plugin") && AudioFocusManager.getInstance().isActive() && PoCAlertQueue.getInstance().size() == 0) {
                getInstance().minimizeApp();
                PocLogger.log(LOG_TAG, "------Last IPA/MCA on end call we are moving to background -----");
            } else if (AudioFocusManager.getInstance().hasFlag("Plugin") && !AudioFocusManager.getInstance().isActive()) {
                getInstance().minimizeApp();
                PocLogger.log(LOG_TAG, "----------- App move to background as its come from background-------");
            }

            // Window flags stay in place while a call is active, or while audio is active and
            // alerts remain queued.
            if (!PocMisc.getInstance().isActiveCall() && (!AudioFocusManager.getInstance().isActive() || PoCAlertQueue.getInstance().size() == 0)) {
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
        PowerManager pm = (PowerManager)DroidApiManager.getContext().getSystemService("power");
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
                    AppInitManager.this.statusTextView.setVisibility(8);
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
     * doInit2 runs only on the first resume; handleAppInit runs on every resume.
     */
    public void resumeAppState() {
        if (!this.initDone2) {
            this.doInit2();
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
        if (DeviceSpecificConfiguration.isSpecialKeyDevice() && LifecyclePlugin.Instance.getInstance().getKeyEventHandler() != null && LifecyclePlugin.Instance.getInstance().getKeyEventHandler().getKeyListener() != null) {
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
                        // 128 is WindowManager FLAG_KEEP_SCREEN_ON. The activity is looked up
                        // again inside the runnable, so the one cleared is whichever is current
                        // when it runs.
                        APIAgent.getInstance().getCurrentActivity().getWindow().clearFlags(128);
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
                        // setDrxMode2.
                        int drxDurationDiff = AppInitManager.drxDuration - (int)(currentTimeMillis - AppInitManager.drxSetTime) / 60000;
                        PocLogger.log(LOG_TAG, "resetDrxToActualValue DRX_SET_TIME =" + AppInitManager.drxSetTime);
                        PocLogger.log(LOG_TAG, "resetDrxToActualValue CURRENT_DRX_DURATION =" + AppInitManager.drxDuration);
                        PocLogger.log(LOG_TAG, "resetDrxToActualValue drxDurationDiff =" + drxDurationDiff);
                        PocLogger.log(LOG_TAG, "resetDrxToActualValue CURRENT_DRX_CYCLE_SET =" + AppInitManager.drxCycle);
                        if (AppInitManager.drxCycle > 0 && drxDurationDiff > 0) {
                            AppInitManager.this.setDrxMode2(AppInitManager.drxCycle, drxDurationDiff);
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

    public void releaseFloor2(int accessoryType) {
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

}
