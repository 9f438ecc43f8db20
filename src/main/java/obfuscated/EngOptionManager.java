/*
 * Keeps the app's engineering and hidden-settings options. Flags, audio parameters, log levels,
 * roaming and cross-carrier values and mail settings are read from and written to one
 * shared-preferences file named after the package plus "_preferences_new", and changes are pushed
 * into AppState, UIController, VideoCallHandler and the native JNIBridge. It also moves files.
 * checkFiles collects exportable names from the private files directory into three shared Vectors,
 * and copyPttFiles copies them to a PTT folder on a background executor, through MediaStore on
 * Android Q and later. notifyPttCopyComplete then reports on the main thread and deletes the
 * temporary _DC.db database copies, while copyConfigFilefromSDCARD brings config files the other
 * way. getInstance supplies one shared object, and setContext must run before any method that
 * dereferences this.context without the DroidApiManager.getContext() fallback.
 */
package obfuscated;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.Xml;
import android.widget.Toast;

import com.evdaro.sdcplus.R;
import com.kn.jni.KN_GENERIC_API_ID;
import com.fenmezo.jni.JNIBridge;
import com.fenmezo.ui.util.logger.AutoLogPublisherIntentService;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Vector;
import java.util.concurrent.Executors;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.xmlpull.v1.XmlSerializer;

/**
 * No lock guards the shared fields. The file-name Vectors and the two directory strings are
 * written by checkFiles on the caller's thread and read by the copy task on an executor thread.
 */
public class EngOptionManager {
    /**
     * Tag for every PocLogger call in this class. It is a fixed string, so renaming the class does
     * not change what appears in the logs.
     */
    private static final String TAG = "com.fenmezo.ui.util.AppEngOptionMgr";

    /**
     * Filled lazily by getInstance. Being public and non-final, it can also be read or replaced
     * directly by other code.
     */
    public static EngOptionManager instance;
    /**
     * Fallback for getEmailId and getSecretSettingsData when the address key is absent. setEmailId
     * updates it before writing the preference, and it is shared process-wide because it is
     * static.
     */
    public static String emailAddress;
    /**
     * Fallback for getEmailPassword and getSecretSettingsData when the password key is absent.
     * setEmailPassword updates it before the preference write.
     */
    public static String emailPassword;
    /**
     * Set through setContext. Some getters fill it from DroidApiManager.getContext() when it is
     * null. Setters that use it directly without a null check throw NullPointerException, or end
     * in their catch block, until it is set.
     */
    public Context context = null;
    /**
     * Names of files from subdirectories whose full path contains "ptx". checkFiles fills it,
     * copyPttFiles reads it on a background thread, and copyPTTFilestoSdcard clears it before each
     * scan.
     */
    public final Vector<String> ptxFileNames = new Vector<>();
    /**
     * Names of the remaining subdirectory files, collected only for CB clients. They are exported
     * to cbPTT, joined with otherFileDir.
     */
    public final Vector<String> otherFileNames = new Vector<>();
    /**
     * Top-level files of the private files directory that pass the checkFiles filter. Each one is
     * exported to the PTT folder by copyFileToTarget.
     */
    public final Vector<String> rootFileNames = new Vector<>();
    /**
     * Parent directory for the otherFileNames entries. It holds a single path, so every name in
     * that list is resolved against it.
     */
    public String otherFileDir = null;
    /**
     * Parent directory for the ptxFileNames entries, used the same way as otherFileDir.
     */
    public String ptxFileDir = null;
    /**
     * Handle to the preferences last opened by the mail and auto-publish methods. Each of those
     * methods reopens it before use, so no call relies on a value left by an earlier one.
     */
    public SharedPreferences prefs = null;

    /**
     * Creates the single instance on the first call. The new object starts with a null context and
     * empty lists until setContext and checkFiles run.
     */
    public static EngOptionManager getInstance() {
        if (instance == null) {
            instance = new EngOptionManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Changes only the in-memory AppState flag. Nothing is written to preferences, so unlike
     * setLoggerEnabled the value does not survive a restart.
     */
    public void setLoggerFlag(boolean flag) {
        AppState.loggerEnabled = flag;
    }

    /**
     * Does nothing when the context is null. The key "audio.mode " ends with a space. The getter,
     * resetAudioParams, setDefaultSecretValues and getSecretSettingsData all use the same
     * spelling, so changing it in one place breaks the match.
     */
    public void setAudioMode(int mode) {
        if (this.context != null) {
            try {
                PocLogger.logVerbose(TAG, "---- setAudioModePref -------- " + mode);
                // commit() writes synchronously, so the value is on disk when this returns. A
                // write failure shows up only as a false result, which is not checked here.
                PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit().putInt("audio.mode ", mode).commit();
            } catch (Exception e) {
                PocLogger.logVerbose(TAG, "---- setAudioModePref failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as setAudioMode for the audio source key. It is skipped entirely when there is
     * no context, and failures are only logged.
     */
    public void setAudioSource(int source) {
        if (this.context != null) {
            try {
                PocLogger.logVerbose(TAG, "---- setAudioSourcePref -------- " + source);
                PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit().putInt("audio.source", source).commit();
            } catch (Exception e) {
                PocLogger.logVerbose(TAG, "---- setAudioSourcePref failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores the audio stream type under "audio.stream". getAudioStreamPref reads it back, with
     * the device default when it is unset.
     */
    public void setAudioStream(int streamType) {
        if (this.context != null) {
            try {
                PocLogger.logVerbose(TAG, "---- setAudioStreamPref -------- " + streamType);
                PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit().putInt("audio.stream", streamType).commit();
            } catch (Exception e) {
                PocLogger.logVerbose(TAG, "---- setAudioStreamPref failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the stored mode or, when the key is missing, DeviceSpecificConfiguration's default.
     * If the preferences can't be opened, for example because the context is null, the catch
     * leaves the value at 0, not at the device default.
     */
    public int getAudioModePref() {
        int audio_mode = 0;
        try {
            audio_mode = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getInt("audio.mode ", DeviceSpecificConfiguration.getDefaultAudioMode());
            PocLogger.logVerbose(TAG, " --------- getAudioModePref ??? ---------  " + audio_mode);
        } catch (Exception e) {
            PocLogger.logError(TAG, "------------- getAudioModePref(): Exception while retrieving shared preference", e);
        }
        return audio_mode;
    }

    /**
     * Reads "audio.source" with the device default as fallback. An exception, for example a null
     * context, returns 0.
     */
    public int getAudioSourcePref() {
        int audio_source = 0;
        try {
            audio_source = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getInt("audio.source", DeviceSpecificConfiguration.getDefaultAudioSource());
            PocLogger.logVerbose(TAG, "---- getAudioSourcePref -------- " + audio_source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return audio_source;
    }

    /**
     * Reads "audio.stream" with the device default as fallback. Like the other two audio getters,
     * an exception returns 0.
     */
    public int getAudioStreamPref() {
        int audio_stream = 0;
        try {
            audio_stream = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getInt("audio.stream", DeviceSpecificConfiguration.getDefaultAudioStream());
            PocLogger.logVerbose(TAG, "---- getAudioStreamPref -------- " + audio_stream);
        } catch (Exception e) {
            PocLogger.logVerbose(TAG, "---- getAudioStreamPref failed -----");
            e.printStackTrace();
        }
        return audio_stream;
    }

    /**
     * Turning audio debugging off also returns mode, source and stream to the device defaults
     * through resetAudioParams, so values chosen while debugging do not persist.
     */
    public void setAudioDebugging(boolean isEnabled) {
        if (this.context != null) {
            try {
                PocLogger.logVerbose(TAG, "---- setIsAudioDebugging -------- " + isEnabled);
                PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit().putBoolean("audio.debug", isEnabled).commit();
                // The flag is committed first and the three audio keys are reset in a second,
                // separate commit. A failure in the reset leaves debugging off but keeps the
                // custom values.
                if (!isEnabled) {
                    resetAudioParams();
                }
            } catch (Exception e) {
                PocLogger.logVerbose(TAG, "---- setIsAudioDebugging failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns false when the key is missing or the preferences can't be read.
     */
    public boolean isAudioDebuggingEnabled() {
        boolean isAudioDebugEnabled;
        try {
            isAudioDebugEnabled = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getBoolean("audio.debug", false);
        } catch (Exception e) {
            e.printStackTrace();
            isAudioDebugEnabled = false;
        }
        PocLogger.logVerbose(TAG, "isAudioDebuggingEnabled() >> Is audio debug mode active? " + isAudioDebugEnabled);
        return isAudioDebugEnabled;
    }

    /**
     * Writes all three audio keys through one editor and a single commit, so they change together.
     * The commit result is only logged.
     */
    public void resetAudioParams() {
        PocLogger.logVerbose(TAG, "------------- reSetAudioParams() -----------");
        Context context = this.context;
        if (context != null) {
            try {
                SharedPreferences.Editor editor = PrefsUtil.getSharedPreferences(context, this.context.getPackageName() + "_preferences_new").edit();
                editor.putInt("audio.mode ", DeviceSpecificConfiguration.getDefaultAudioMode());
                editor.putInt("audio.source", DeviceSpecificConfiguration.getDefaultAudioSource());
                editor.putInt("audio.stream", DeviceSpecificConfiguration.getDefaultAudioStream());
                PocLogger.logVerbose(TAG, "------------- reSetAudioParams() : Reset Done ?-----------" + editor.commit());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * There is no context fallback here, so a null context throws. AppState and VideoCallHandler
     * are updated only when the commit succeeds, so a failed write leaves the running video-stats
     * state unchanged.
     */
    public void setVideoStatsEnabled(boolean isEnabled) {
        boolean isCommitSuccess = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit().putBoolean("video.debug.info", isEnabled).commit();
        if (isCommitSuccess) {
            AppState.getInstance().setVideoDebugInfo(isEnabled);
            VideoCallHandler.getInstance().setVideoStatsEnabled(isEnabled);
        }
        PocLogger.logVerbose(TAG, "------ setVideoStatsEnabled(): set isEnabled = " + isEnabled + "; Is shared pref commit success? " + isCommitSuccess + "--------");
    }

    /**
     * Reading has a side effect: the stored value is copied into AppState on every call, so a
     * caller that only queries it also syncs the in-memory flag.
     */
    public boolean isVideoDebugInfoEnabled() {
        boolean isEnabled;
        if (this.context == null) {
            // Fallback when setContext was never called. The context obtained is kept in the
            // field, so later calls that lack the fallback also find it.
            this.context = DroidApiManager.getContext();
        }
        isEnabled = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getBoolean("video.debug.info", false);
        AppState.getInstance().setVideoDebugInfo(isEnabled);
        return isEnabled;
    }

    /**
     * Unlike setVideoStatsEnabled, AppInitManager is told the new value whether or not the commit
     * succeeded. A null context throws before either step.
     */
    public void setWebContentDebugEnabled(boolean isEnabled) {
        boolean isCommitSuccess = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit().putBoolean("web.content.debug", isEnabled).commit();
        PocLogger.logVerbose(TAG, "------ setWebContentDebugEnabled(): set isEnabled = " + isEnabled + "; Is shared pref commit success? " + isCommitSuccess + "--------");
        AppInitManager.getInstance().setWebDebugEnabled(isEnabled);
    }

    /**
     * Defaults to false when the key was never written.
     */
    public boolean isWebContentDebugEnabled() {
        if (this.context == null) {
            this.context = DroidApiManager.getContext();
        }
        return PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getBoolean("web.content.debug", false);
    }

    /**
     * Silently ignored while the context is null. The value is stored as an int with no range
     * check.
     */
    public void setMapType(int mapType) {
        if (this.context != null) {
            PocLogger.logVerbose(TAG, "---- setMapType -------- " + mapType);
            PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit().putInt("engMapType", mapType).commit();
        }
    }

    /**
     * Returns 0 when unset. There is no null-context fallback and no catch, so calling this before
     * setContext throws.
     */
    public int getMapType() {
        int mapType = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getInt("engMapType", 0);
        PocLogger.logVerbose(TAG, "---- getMapType -------- " + mapType);
        return mapType;
    }

    /**
     * Both values must be non-null, or nothing is stored. The id is written before the password in
     * separate commits, so a failure between them leaves only the id updated.
     */
    public void saveMailConfig(String config, String msg) {
        try {
            PocLogger.logInfo(TAG, "-------------saveMailConfig()-------------");
            if (config != null && msg != null) {
                setEmailId(config);
                setEmailPassword(msg);
            }
        } catch (Exception e) {
            PocLogger.logError(TAG, "Error!", e);
        }
    }

    /**
     * The static field is updated before the preference. If the commit fails and no earlier
     * address is stored, getEmailId still returns this value through its fallback.
     */
    public void setEmailId(String defaultMailid) {
        try {
            emailAddress = defaultMailid;
            this.prefs = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new");
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("com.fenmezo.ui.autolog.publisher.email.address", defaultMailid);
            if (editor.commit()) {
                PocLogger.logVerbose(TAG, "setEMAIL_ID() >> Email Id successfully added to Shared preference");
            } else {
                PocLogger.logVerbose(TAG, "setEMAIL_ID() >> Shared preference failed to add Email Id");
            }
        } catch (Exception e) {
            PocLogger.logError(TAG, "setEMAIL_ID() >> Exception while setting email Id", e);
        }
    }

    /**
     * Returns the stored address, or the static emailAddress when none is stored. It returns null
     * when the preferences can't be opened, for example with a null context.
     */
    public String getEmailId() {
        PocLogger.logInfo(TAG, "getEMAIL_ID()");
        try {
            this.prefs = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new");
            return this.prefs.getString("com.fenmezo.ui.autolog.publisher.email.address", emailAddress);
        } catch (Exception e) {
            PocLogger.logError(TAG, "getEMAIL_ID() >> Error while retrieving shared preference ", e);
            return null;
        }
    }

    /**
     * Mirrors setEmailId for the password key. The static emailPassword is assigned first, then
     * the preference is committed.
     */
    public void setEmailPassword(String defaultPassword) {
        try {
            PocLogger.logVerbose(TAG, "setEMAIL_PASSWD()");
            emailPassword = defaultPassword;
            this.prefs = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new");
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("com.fenmezo.ui.autolog.publisher.email.password", defaultPassword);
            if (editor.commit()) {
                PocLogger.logVerbose(TAG, "setEMAIL_PASSWD() >> Email password successfully added to Shared preference");
            } else {
                PocLogger.logVerbose(TAG, "setEMAIL_PASSWD() >> Shared preference failed to add Email password");
            }
        } catch (Exception e) {
            PocLogger.logError(TAG, "setEMAIL_PASSWD() >> Exception while setting email id preference", e);
        }
    }

    /**
     * Returns the stored password, the static fallback when none is stored, or null when reading
     * throws.
     */
    public String getEmailPassword() {
        PocLogger.logVerbose(TAG, "getEMAIL_PASSWD()");
        try {
            this.prefs = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new");
            return this.prefs.getString("com.fenmezo.ui.autolog.publisher.email.password", emailPassword);
        } catch (Exception e) {
            PocLogger.logError(TAG, "getEMAIL_PASSWD() >> Exception while retrieving shared preference", e);
            return null;
        }
    }

    /**
     * Returns at once. The publish intent is built and handed to
     * AutoLogPublisherIntentService.startPublish on a new thread, so the outer catch only sees
     * failures in starting that thread.
     */
    public void sendMail(final String messageBody) {
        PocLogger.logInfo(TAG, "-------------sendMail()-------------");
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("sendMail Thread");
                    String msg = messageBody;
                    // A null or empty body is replaced with a fixed placeholder text, so the
                    // service never receives an empty body.
                    if (msg == null || msg.equals("")) {
                        msg = "No message Body!";
                    }
                    // The intent is built with the application context, but this.context goes to
                    // startPublish. Both need setContext to have run, or the thread ends with a
                    // NullPointerException that nothing here catches.
                    Intent serviceIntent = new Intent(EngOptionManager.this.context.getApplicationContext(), AutoLogPublisherIntentService.class);
                    serviceIntent.setAction("manual_log_publish");
                    serviceIntent.putExtra("log_publish.massege_body", msg);
                    AutoLogPublisherIntentService.startPublish(EngOptionManager.this.context, serviceIntent);
                }
            }).start();
        } catch (Exception e) {
        }
    }

    /**
     * Fetches the CbLite interface from ServiceRegistry and calls init before start. The cast
     * assumes the registry returns a CbLiteBridge for ENUM_CBLITE_INTERFACE.
     */
    public static void startCbLite() {
        CbLiteBridge cblite = (CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE);
        cblite.init();
        cblite.start();
    }

    /**
     * Scans only the top level of the private files directory and appends names to the three
     * Vectors without clearing them. copyPTTFilestoSdcard clears them first; calling this alone
     * twice doubles every entry.
     */
    public final void checkFiles() {
        // With DB encryption on, readable _DC.db copies are made first, so they exist when the
        // directory is listed below and get picked up as root files.
        if (AppState.getInstance().isDbEncryptionEnabled()) {
            getInstance().decryptSqliteDb();
        }
        PocLogger.logVerbose(TAG, "------checkFiles()------");
        try {
            // listFiles returns null when the directory can't be read, which throws here. The
            // catch logs it, and the lists keep whatever was added before the failure.
            for (File file : new File(this.context.getFilesDir().getAbsolutePath()).listFiles()) {
                String path = file.getAbsolutePath();
                // Keeps the text after the last slash, e.g. ".../files/app.log" becomes "app.log".
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                // Skips .amr, .wav and .opus recordings and any name containing one of the two
                // plain database file names. A _DC.db copy does not contain those substrings,
                // because "_DC" sits before ".db", so only the copies pass and are exported.
                if (fileName != null && !fileName.contains(".amr") && !fileName.contains(".wav") && !fileName.contains(".opus")
                        && !fileName.contains("fenmezoP2T.db") && !fileName.contains("fenmezoMasterP2T.db")
                        && (!fileName.contains("fenmezoP2T.db") && !fileName.contains("fenmezoMasterP2T.db") || !AppState.getInstance().isDbEncryptionEnabled())) {
                    // Plain files at the top level go to rootFileNames. Directories are handled
                    // only in the branch below.
                    if (file.isFile()) {
                        PocLogger.logVerbose(TAG, "-----checkFiles(): File NAME: " + fileName + "------");
                        this.rootFileNames.add(fileName);
                    } else if (file.isDirectory() && FeatureFlags.isCbClient) {
                        PocLogger.logVerbose(TAG, "-----checkFiles(): isDirectory " + fileName + "------");
                        // A subdirectory that can't be listed returns null here and ends the whole
                        // scan in the outer catch.
                        for (File innerfile : new File(path).listFiles()) {
                            String innerPath = innerfile.getAbsolutePath();
                            String inner_fileName = innerPath.substring(innerPath.lastIndexOf("/") + 1);
                            if (innerfile.isFile()) {
                                // The test uses the full path, so a file goes to the ptx list when
                                // any part of its path contains "ptx", including its
                                // subdirectory's name.
                                if (innerPath.contains("ptx")) {
                                    // Each assignment overwrites the field, which therefore ends
                                    // up holding the parent of the last file put in this list.
                                    this.ptxFileDir = innerfile.getParent();
                                    this.ptxFileNames.add(inner_fileName);
                                } else {
                                    this.otherFileDir = innerfile.getParent();
                                    this.otherFileNames.add(inner_fileName);
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            PocLogger.logVerbose(TAG, "Exception in checkFiles : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, this schedules copyConfigFiletoSDCARD, which runs copyConfigFilefromSDCARD
     * (external to internal) on a background executor. It returns true as soon as the job is
     * queued, not when the copy finishes; the copy's own result is only logged.
     */
    public boolean copyCfgFileFromSdcard() {
        try {
            PocLogger.logVerbose(TAG, "-------copyCfgFilefromSDCARD()-----");
            if (isSdCardMounted()) {
                copyConfigFiletoSDCARD();
                return true;
            }
            PocLogger.logVerbose(TAG, "------copyCfgFilefromSDCARD(): SD card not available------");
            return false;
        } catch (Exception e) {
            PocLogger.logError(TAG, "------copyCfgFilefromSDCARD(): Error------", e);
            return false;
        }
    }

    /**
     * Copies five fixed config files from external storage into the private files directory. It
     * returns "success" only when every file was found and copied. With three of five present,
     * those three are copied and the result is "failed".
     */
    public final String copyConfigFilefromSDCARD() {
        PocLogger.logVerbose(TAG, "Entering copyConfigFilefromSDCARD()");
        try {
            // Each name begins with a slash because it is appended directly to a directory path
            // with no separator of its own.
            String[] fileNames = {"/kn_up_custom.xml", "/kn_up_custom_fenmezo.xml", "/kn_up_config_7_4.xml",
                    "/kn_kodiakincludedcacert.pem", "/fenmezoP2T.db"};
            AppState appState = AppState.getInstance();
            // Set by any missing source or copy error. The loop still goes on, so one bad file
            // does not stop the others.
            boolean copyFailed = false;
            for (int i2 = 0; i2 < fileNames.length; i2++) {
                String WrittenFileName = fileNames[i2];
                // The source folder depends on AppState: the external config directory plus
                // "/ptt_config", or the SD card path plus "/PTT".
                String sourceName = appState.isExternalConfigUsed()
                        ? AppState.getExternalConfigDir().getAbsolutePath() + "/ptt_config" + WrittenFileName
                        : APIAgent.getInstance().getSdCardPath() + "/PTT" + WrittenFileName;
                // A missing source counts as a failure but leaves the internal copy of that file
                // untouched and moves on to the next name.
                if (!new File(sourceName).isFile()) {
                    PocLogger.logVerbose(TAG, "Source file " + WrittenFileName + " not found; keeping internal copy");
                    copyFailed = true;
                    continue;
                }
                // The existing internal copy is removed first, so the new content fully replaces
                // it instead of being appended.
                File file = new File(this.context.getFilesDir().getAbsolutePath() + WrittenFileName);
                if (file.isFile()) {
                    PocLogger.logVerbose(TAG, "File " + WrittenFileName + " is already exist; deleting it");
                    if (!file.delete()) {
                        PocLogger.logVerbose(TAG, "Unable to delete file " + WrittenFileName);
                    }
                }
                File newFile = new File(this.context.getFilesDir().getAbsolutePath() + WrittenFileName);
                PocLogger.logVerbose(TAG, "newFile : " + WrittenFileName + "--And exists?" + newFile.exists());
                // Reached only when the delete above failed. The method then returns "failed" at
                // once, and the remaining files in the list are not processed.
                if (newFile.exists()) {
                    PocLogger.logVerbose(TAG, "File Already exist in internal memory, so not writing " + newFile.getName());
                    return "failed";
                }
                PocLogger.logVerbose(TAG, "started writing file contents from external memory to internal " + WrittenFileName);
                InputStream inputStream = null;
                OutputStream stream = null;
                boolean copied = false;
                String file_name = "";
                try {
                    // Rebuilds the same path as sourceName from the current AppState values.
                    if (appState.isExternalConfigUsed()) {
                        file_name = AppState.getExternalConfigDir().getAbsolutePath() + "/ptt_config" + WrittenFileName;
                    } else {
                        file_name = APIAgent.getInstance().getSdCardPath() + "/PTT" + WrittenFileName;
                    }
                    inputStream = new FileInputStream(file_name);
                    stream = new FileOutputStream(newFile);
                    byte[] buffer = new byte[1024];
                    // Copies in 1 KB chunks until read reports the end of the stream.
                    while (true) {
                        int read = inputStream.read(buffer);
                        if (read <= 0) {
                            break;
                        }
                        stream.write(buffer, 0, read);
                    }
                    // On success the streams are closed and set to null, so the finally block does
                    // not close them a second time.
                    inputStream.close();
                    inputStream = null;
                    stream.flush();
                    stream.close();
                    stream = null;
                    copied = true;
                } catch (FileNotFoundException e) {
                    PocLogger.logVerbose(TAG, "FileNotFoundException =" + e.toString());
                    copyFailed = true;
                } catch (IOException e2) {
                    PocLogger.logVerbose(TAG, "IOException =" + e2.toString());
                    copyFailed = true;
                } finally {
                    try {
                        if (inputStream != null) {
                            inputStream.close();
                        }
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException exception) {
                        PocLogger.logVerbose(TAG, "Exception on closing stream" + exception.getMessage());
                    }
                }
                // Only with external config: the consumed source file is deleted, the phone action
                // listener reloads config, and the stored config path is cleared. This runs for
                // each copied file, so a full run can reload up to five times.
                if (copied && appState.isExternalConfigUsed()) {
                    new File(file_name).delete();
                    UIController.getInstance().getPhoneActionListener().reloadConfig();
                    appState.setPttConfigPath("");
                }
            }
            // A single missing or failed file makes the whole call report "failed", even when the
            // other files were copied.
            return copyFailed ? "failed" : "success";
        } catch (Exception e) {
            PocLogger.logError(TAG, "--------copyConfigFilefromSDCARD()--------", e.toString());
            return "failed";
        }
    }

    /**
     * Runs the copy on a new single-thread executor each time it is called, so the caller never
     * blocks on file I/O.
     */
    public final void copyConfigFiletoSDCARD() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                PocLogger.logVerbose(TAG, "-------copyConfigFiletoSDCARD.doInBackground()-----");
                try {
                    String returnedValue = EngOptionManager.this.copyConfigFilefromSDCARD();
                    PocLogger.logError(TAG, "-------copyConfigFiletoSDCARD.doInBackground() returnedValue : -----" + returnedValue);
                    // Only an exact "success" result, ignoring case, leads to notifyCopyComplete.
                    // A "failed" result is just logged.
                    if (returnedValue.equalsIgnoreCase("success")) {
                        EngOptionManager.this.notifyCopyComplete();
                    } else {
                        PocLogger.logError(TAG, "-------copyConfigFiletoSDCARD.doInBackground() failed-----");
                    }
                } catch (Exception e) {
                    PocLogger.logError(TAG, "-------copyConfigFiletoSDCARD.doInBackground()-----", e);
                }
            }
        });
    }

    /**
     * Posts to the main looper. The posted task only writes a log line.
     */
    public final void notifyCopyComplete() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PocLogger.logVerbose(TAG, "-------copyConfigFiletoSDCARD.doInBackground(): file copying completed -----");
            }
        });
    }

    /**
     * The order matters: the lists are cleared, old share zips are removed, checkFiles refills the
     * lists, and copyPttFiles reads them on a background thread. Returns true once that task is
     * queued, and false when storage is not mounted or an exception occurs.
     */
    public boolean copyPTTFilestoSdcard() {
        PocLogger.logVerbose(TAG, "-----copyPttFilesToSDcard()-------");
        try {
            if (isSdCardMounted()) {
                Vector<String> vector = this.rootFileNames;
                // The three fields are final and initialised at declaration, so these null checks
                // always pass.
                if (vector != null) {
                    vector.clear();
                }
                vector = this.otherFileNames;
                if (vector != null) {
                    vector.clear();
                }
                vector = this.ptxFileNames;
                if (vector != null) {
                    vector.clear();
                }
                // Removes a leftover share zip before scanning, so it is not exported.
                deleteOldZips();
                checkFiles();
                copyPttFiles();
                return true;
            }
            PocLogger.logVerbose(TAG, "------copyPttFilesToSDcard(): SD card not available------");
            return false;
        } catch (SecurityException e) {
            Toast.makeText(this.context, "Write_External_Storage Permission in settings is disabled", Toast.LENGTH_SHORT).show();
            PocLogger.logVerbose(TAG, "copyPTTLogs SecurityException" + e.toString());
            e.printStackTrace();
            return false;
        } catch (Exception e2) {
            PocLogger.logVerbose(TAG, "------copyPttFilesToSDcard(): Error------", e2);
            return false;
        }
    }

    /**
     * Below Android Q the write-storage permission is routed to
     * AppInitManager.handlePermissionResult with the argument 3, and no copy starts from this
     * branch. From Q on, exports go through MediaStore, so copyPTTFilestoSdcard runs directly.
     */
    public void requestStoragePermission() {
        try {
            // Exceptions from either branch are only logged, so the caller gets no signal that
            // nothing was copied.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                AppInitManager.getInstance().handlePermissionResult(Manifest.permission.WRITE_EXTERNAL_STORAGE, 3);
            } else {
                copyPTTFilestoSdcard();
            }
        } catch (Exception e) {
            PocLogger.logVerbose(TAG, "----" + e.getMessage());
        }
    }

    /**
     * Below Q, copies the source path byte for byte to target and asks the media scanner to index
     * it. From Q on, target is ignored: a MediaStore row is inserted under "Documents/" plus
     * targetPath using the source file's name, and the bytes are written through
     * writeToExternalStorage.
     */
    public void copyFileToSdcard(String source, String target, String targetPath) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            InputStream in = null;
            OutputStream out = null;
            try {
                PocLogger.logVerbose(TAG, "--- copyFilesToSdcard() Below Android Q block ---");
                File targetpath = new File(target);
                in = new FileInputStream(source);
                // Opening the output creates or truncates the target file. Its parent directory
                // must already exist, which copyPttFiles arranges with mkdirs.
                out = new FileOutputStream(targetpath);
                byte[] buf = new byte[1024];
                while (true) {
                    int read = in.read(buf);
                    if (read <= 0) {
                        break;
                    }
                    out.write(buf, 0, read);
                }
                in.close();
                in = null;
                out.close();
                out = null;
                // Asks the media scanner to index the new file so it appears in the media store.
                this.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetpath)));
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
            } catch (IOException e4) {
                e4.printStackTrace();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException e3) {
                    PocLogger.logVerbose(TAG, "Exception on closing stream" + e3.getMessage());
                }
            }
            return;
        }
        // On Q and later only the source's name and its path for reading are used.
        File source_File = new File(source);
        // Uses DroidApiManager's context for the content resolver instead of this.context.
        Context ctxt = DroidApiManager.getContext();
        PocLogger.logVerbose(TAG, "--- copyFilesToSdcard() Inside Android Q block ---" + source_File);
        try {
            ContentValues cv = new ContentValues();
            cv.put("title", source_File.getName());
            cv.put("_display_name", source_File.getName());
            // The mime type is left empty. Only the name and relative_path place the file.
            cv.put("mime_type", "");
            cv.put("relative_path", "Documents/" + targetPath);
            // If insert returns null, the toString call below throws and the catch logs it, so
            // nothing is written for that file.
            Uri cpyfileuri = ctxt.getContentResolver().insert(MediaStore.Files.getContentUri("external"), cv);
            PocLogger.logVerbose(TAG, "copyFilesToSdcard() --- Writing ---" + cpyfileuri.toString());
            writeToExternalStorage(cpyfileuri, source_File);
        } catch (Exception e9) {
            PocLogger.logError(TAG, "------copyFile()-----", e9);
        }
    }

    /**
     * Exports everything collected by checkFiles on one background thread. Root files go through
     * copyFileToTarget into the PTT folder; for CB clients, subdirectory files go through
     * copyFileToSdcard into cbPTT and cbPTX.
     */
    public final void copyPttFiles() {
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The target root is the external storage directory plus "/PTT/". The old
                    // folder and all its content are removed first, so each export replaces the
                    // previous one.
                    String ptt_file_dir = DroidApiManager.getInstance().getExternalStorageDir() + "/PTT/";
                    EngOptionManager.this.deleteExistPttFolder(ptt_file_dir);
                    File external_file_dir = new File(ptt_file_dir);
                    // deleteExistPttFolder has already removed the folder, so this check normally
                    // fails. The delete matters only if that recursive delete failed, and then
                    // works only on an empty directory.
                    if (external_file_dir.exists()) {
                        PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): The directory is already exists; deleting the Directory ------");
                        if (!external_file_dir.delete()) {
                            PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): Unable to delete directory ------");
                        }
                    }
                    // With external config in use, the folder is not recreated. Below Q, writes
                    // into it then fail inside copyFileToTarget, which logs the error and moves
                    // on.
                    if (!AppState.getInstance().isExternalConfigUsed()) {
                        boolean created = external_file_dir.mkdirs();
                        PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): creating new  directory PTT------" + created);
                    }
                    // Only a warning: the loop below still runs and each copy fails individually
                    // when the folder is absent.
                    if (!external_file_dir.isDirectory()) {
                        PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): Directory may not exist------");
                    }
                    // The size is read once, so entries added to the list while the copy runs are
                    // not exported in this pass.
                    int size = EngOptionManager.this.rootFileNames.size();
                    PocLogger.logVerbose(TAG, "------- CopyPttFilesAsyncTask.doInBackground(): Number of Files = " + size + "-------");
                    for (int i = 0; i < size; i++) {
                        String actualFileName = EngOptionManager.this.rootFileNames.elementAt(i);
                        // Database copies are written under their plain names. For example, the
                        // master _DC.db entry becomes the master .db file inside /PTT/, so the
                        // export looks like the normal database.
                        if (EngOptionManager.this.rootFileNames.elementAt(i).contains("fenmezoMasterP2T_DC.db")) {
                            actualFileName = "fenmezoMasterP2T.db";
                        }
                        if (EngOptionManager.this.rootFileNames.elementAt(i).contains("fenmezoP2T_DC.db")) {
                            actualFileName = "fenmezoP2T.db";
                        }
                        PocLogger.logVerbose(TAG, "---- CopyPttFilesAsyncTask.doInBackground(): Copying File <" + i + ">, File Name = " + ptt_file_dir + actualFileName + "------");
                        // Passes the bare file name. copyFileToTarget opens it from the private
                        // files directory and, on Q and later, ignores the target path built here.
                        EngOptionManager.this.copyFileToTarget(EngOptionManager.this.context, EngOptionManager.this.rootFileNames.elementAt(i), ptt_file_dir + actualFileName);
                    }
                    // For CB clients, each subfolder is cleared and recreated only when its list
                    // is non-empty, so an empty list leaves no cbPTT or cbPTX folder behind.
                    if (FeatureFlags.isCbClient) {
                        int others = EngOptionManager.this.otherFileNames.size();
                        int ptx = EngOptionManager.this.ptxFileNames.size();
                        // The whole PTT folder was deleted recursively above, so this exists check
                        // and delete only act if that step failed.
                        if (others > 0) {
                            String cbPttDir = DroidApiManager.getInstance().getExternalStorageDir() + "/PTT/cbPTT/";
                            File cb_ptt_dir = new File(cbPttDir);
                            if (cb_ptt_dir.exists()) {
                                PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): The directory is already exists; deleting the Directory ------");
                                if (!cb_ptt_dir.delete()) {
                                    PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): Unable to delete directory ------");
                                }
                            }
                            if (!AppState.getInstance().isExternalConfigUsed()) {
                                boolean created2 = cb_ptt_dir.mkdirs();
                                PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): creating new  directory cbPTT ------" + created2);
                            }
                            for (int i2 = 0; i2 < others; i2++) {
                                PocLogger.logVerbose(TAG, "---- CopyPttFilesAsyncTask.doInBackground(): Copying File <" + i2 + ">, File Name = " + ptt_file_dir + EngOptionManager.this.otherFileNames.elementAt(i2) + "------");
                                // Joins the single remembered parent directory with each name. On
                                // Q and later the file lands in MediaStore under
                                // Documents/PTT/cbPTT.
                                EngOptionManager.this.copyFileToSdcard(EngOptionManager.this.otherFileDir + "/" + EngOptionManager.this.otherFileNames.elementAt(i2), cbPttDir + EngOptionManager.this.otherFileNames.elementAt(i2), "PTT/cbPTT");
                            }
                        }
                        // Same steps as for cbPTT, using ptxFileDir and the cbPTX folder.
                        if (ptx > 0) {
                            String cbPtxDir = DroidApiManager.getInstance().getExternalStorageDir() + "/PTT/cbPTX/";
                            File cb_ptx_dir = new File(cbPtxDir);
                            if (cb_ptx_dir.exists()) {
                                PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): The directory is already exists; deleting the Directory ------");
                                if (!cb_ptx_dir.delete()) {
                                    PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): Unable to delete directory ------");
                                }
                            }
                            if (!AppState.getInstance().isExternalConfigUsed()) {
                                boolean created3 = cb_ptx_dir.mkdirs();
                                PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): creating new  directory cbPTX ------" + created3);
                            }
                            for (int i3 = 0; i3 < ptx; i3++) {
                                PocLogger.logVerbose(TAG, "---- CopyPttFilesAsyncTask.doInBackground(): Copying File <" + i3 + ">, File Name = " + ptt_file_dir + EngOptionManager.this.ptxFileNames.elementAt(i3) + "------");
                                EngOptionManager.this.copyFileToSdcard(EngOptionManager.this.ptxFileDir + "/" + EngOptionManager.this.ptxFileNames.elementAt(i3), cbPtxDir + EngOptionManager.this.ptxFileNames.elementAt(i3), "PTT/cbPTX");
                            }
                        }
                    }
                    PocLogger.logVerbose(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): Copying of files Completed ------ ");
                } catch (Exception e) {
                    PocLogger.logError(TAG, "------ CopyPttFilesAsyncTask.doInBackground(): error in copying files ------" + e);
                }
                // Runs after the try, so the UI is notified and the _DC copies are removed even
                // when copying threw partway through.
                EngOptionManager.this.notifyPttCopyComplete();
            }
        });
    }

    /**
     * On the main thread, tells the UI callback listener that copying is done, then deletes the
     * _DC.db copies. They must stay until now because the background copy reads them.
     */
    public final void notifyPttCopyComplete() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PocLogger.logVerbose(TAG, "------CopyPttFilesAsyncTask.onPostExecute(): ------");
                UIController.getInstance().getCallbackListener().notifyCopyDone();
                // Without this step the readable _DC copies would remain in the private files
                // directory after every export.
                EngOptionManager.this.deleteDcDbFiles();
            }
        });
    }

    /**
     * Looks in PTT_LOGS under the private files directory and deletes the first file whose name
     * contains both "SHARE" and ".zip", then stops. With two such zips, one stays until the next
     * call. A missing folder makes listFiles return null, and that is caught and logged.
     */
    public final void deleteOldZips() {
        PocLogger.logVerbose(TAG, "----- DeleteOldZips() Entered-----");
        try {
            for (File file : new File(this.context.getFilesDir().getAbsolutePath() + "/PTT_LOGS").listFiles()) {
                String path = file.getAbsolutePath();
                String fileName = path.substring(path.lastIndexOf("/") + 1);
                // Both substrings must appear, in any position: "SHARE_1.zip" matches, and
                // "log.zip" does not.
                if (fileName.contains("SHARE") && fileName.contains(".zip")) {
                    file.delete();
                    PocLogger.logVerbose(TAG, "----- DeleteOldZips() >> deleted file-----" + fileName);
                    break;
                }
            }
            PocLogger.logVerbose(TAG, "----- DeleteOldZips() Exit-----");
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logVerbose(TAG, "----- DeleteOldZips() >> Error! " + e.getMessage());
        }
    }

    /**
     * Starts the share action of AutoLogPublisherIntentService on a new named thread and returns
     * at once. The catch covers only starting the thread, not the work inside it.
     */
    public void shareLogs() {
        PocLogger.logInfo(TAG, "-------------ShareLogs()-------------");
        try {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Thread.currentThread().setName("ShareLogs Thread");
                    Intent serviceIntent = new Intent(EngOptionManager.this.context.getApplicationContext(), AutoLogPublisherIntentService.class);
                    serviceIntent.setAction("share_log");
                    AutoLogPublisherIntentService.startPublish(EngOptionManager.this.context, serviceIntent);
                }
            }).start();
        } catch (Exception e) {
            PocLogger.logVerbose(TAG, "Exception in ShareLogs " + e.getMessage());
        }
    }

    /**
     * The work happens on a new thread, so the preference may not be written yet when this
     * returns. The thread does nothing while the context is null.
     */
    public void setRoamingEnabled(final boolean isEnabled) {
        PocLogger.logVerbose(TAG, "------------ setRaomingEnabled() --------");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("setRoamingEnabled Thread");
                if (EngOptionManager.this.context != null) {
                    try {
                        boolean isCommitSuccess = PrefsUtil.getSharedPreferences(EngOptionManager.this.context, EngOptionManager.this.context.getPackageName() + "_preferences_new").edit().putBoolean("fake.roaming", isEnabled).commit();
                        PocLogger.logVerbose(TAG, "------------ setRaomingEnabled(): -------- set Is enabled = " + isEnabled + "  Is commit success? " + isCommitSuccess);
                        // Turning fake roaming off clears the roaming MCC and MNC in AppState,
                        // then fills them with the live network values. It also sends native event
                        // 12 with the live MCC, MNC, LAC and cell id joined by semicolons, the
                        // same payload format setMccMnc uses.
                        if (!isEnabled) {
                            AppState.getInstance().setRoamingMcc("");
                            AppState.getInstance().setRoamingMnc("");
                            AppState.getInstance().setRoamingMcc(DroidApiManager.getInstance().getNetworkMcc());
                            AppState.getInstance().setRoamingMnc(DroidApiManager.getInstance().getNetworkMnc());
                            JNIBridge.receivedEventString(12,
                                    DroidApiManager.getInstance().getNetworkMcc() + ";" + DroidApiManager.getInstance().getNetworkMnc() + ";"
                                    + DroidApiManager.getInstance().getLac() + ";" + DroidApiManager.getInstance().getCellId(), "", -1L);
                        }
                    } catch (Exception e) {
                        PocLogger.logError(TAG, "------------ setRaomingEnabled(): Exception while setting roaming enabled pref-----", e);
                    }
                }
            }
        }).start();
    }

    /**
     * Synchronized on this instance. Returns false when the key is missing or the read throws.
     */
    public synchronized boolean isFakeRoamingEnabled() {
        boolean isFakeRoamingEnabled;
        try {
            PocLogger.logInfo(TAG, "------------- isFakeRoamingSettingsEnabled() -------------");
            isFakeRoamingEnabled = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getBoolean("fake.roaming", false);
        } catch (Exception e) {
            PocLogger.logError(TAG, "-----------FakeRoamingSettingsEnabled(): Error in reading shared preference", e);
            isFakeRoamingEnabled = false;
        }
        PocLogger.logVerbose(TAG, "------------- isFakeRoamingSettingsEnabled() -------------" + isFakeRoamingEnabled);
        return isFakeRoamingEnabled;
    }

    /**
     * Runs on a new thread and changes only the stored preference; no running component is
     * notified here.
     */
    public void setCrossCarrierSettingsEnabled(final boolean isEnabled) {
        PocLogger.logVerbose(TAG, "------------ setCrossCarrierSettingsEnabled() --------");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("setCrossCarrierSetttingsEnabled Thread");
                if (EngOptionManager.this.context != null) {
                    try {
                        boolean isCommitSuccess = PrefsUtil.getSharedPreferences(EngOptionManager.this.context, EngOptionManager.this.context.getPackageName() + "_preferences_new").edit().putBoolean("fake.crosscarrier", isEnabled).commit();
                        PocLogger.logVerbose(TAG, "------------ setCrossCarrierSettingsEnabled(): -------- set Is enabled = " + isEnabled + "  Is commit success? " + isCommitSuccess);
                    } catch (Exception e) {
                        PocLogger.logError(TAG, "------------ setCrossCarrierSettingsEnabled(): Exception while setting cross carrier settings enabled pref-----", e);
                    }
                }
            }
        }).start();
    }

    /**
     * Returns false when unset or when the preferences can't be read, for example with a null
     * context.
     */
    public boolean isCrossCarrierSettingsEnabled() {
        boolean isCrossCarrierSettingsEnabled;
        try {
            PocLogger.logInfo(TAG, "------------- isCrossCarrierSettingsEnabled() -------------");
            isCrossCarrierSettingsEnabled = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getBoolean("fake.crosscarrier", false);
        } catch (Exception e) {
            PocLogger.logError(TAG, "-----------isFakeCrossCarrierSettingsEnabled(): Error in reading shared preference", e);
            isCrossCarrierSettingsEnabled = false;
        }
        PocLogger.logVerbose(TAG, "--------- isFakeCrossCarrierSettingsEnabled : " + isCrossCarrierSettingsEnabled);
        return isCrossCarrierSettingsEnabled;
    }

    /**
     * Synchronized on this instance. The stored value is read only for the log line below.
     */
    public synchronized boolean isFakeLteEnabled() {
        boolean isFakeLteEnabled;
        try {
            isFakeLteEnabled = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getBoolean("fakelte", false);
        } catch (Exception e) {
            e.printStackTrace();
            isFakeLteEnabled = false;
        }
        PocLogger.logVerbose(TAG, "----- isFakeLteEnabled() -----" + isFakeLteEnabled);
        // Fake LTE is always reported as off, whatever the stored value
        return false;
    }

    /**
     * Consistent with isFakeLteEnabled, the value committed is false whatever isEnabled is. The
     * argument appears only in the log.
     */
    public void setFakeLte(boolean isEnabled) {
        Context context = this.context;
        if (context != null) {
            try {
                PocLogger.logVerbose(TAG, "---- setFakeLTE : -------- set Value is---------- " + isEnabled + "Comment is " + PrefsUtil.getSharedPreferences(context, this.context.getPackageName() + "_preferences_new").edit().putBoolean("fakelte", false).commit());
            } catch (Exception e) {
                PocLogger.logVerbose(TAG, "---- setMissCallAlertEnabled failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * The in-memory flags are set even when the commit throws, so the running app follows the
     * request while the stored value may be stale.
     */
    public void setLoggerEnabled(boolean isEnabled) {
        try {
            boolean isCommitSuccess = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit().putBoolean("logger.enable", isEnabled).commit();
            PocLogger.logVerbose(TAG, "------ setLoggerEnabled(): set isEnabled = " + isEnabled + "; Is shared pref commit success? " + isCommitSuccess + "--------");
        } catch (Exception e) {
            PocLogger.logVerbose(TAG, "------------ setLoggerEnabled(): Commit failed!-----");
        }
        // Both AppState flags are set to the same value, so file logging and the general logging
        // switch never diverge after this call.
        AppState.loggerEnabled = isEnabled;
        AppState.loggingEnabled = isEnabled;
        // The logger is started lazily, only when logging is being turned on, is not yet ready and
        // a context exists. The new session opens with a feature-flag summary and the build tag.
        if (isEnabled && !PocLogger.isReady() && this.context != null) {
            PocLogger.init(DroidApiManager.getInstance().getConfigPath(), this.context);
            PocLogger.logVerbose(TAG, "---------------------------- New Log Session ------------------------");
            PocLogger.logVerbose(TAG, "---------------------------- AppEngOptionMgr init logs ------------------------");
            PocLogger.logVerbose(TAG, "----- Feature enabled details:\nbleSupported:true\nbtAccessorySupported:true\ncrossCarrierSupported:true\ndrxChangeSupported:false\nforceDataSupported:"
                    + FeatureFlags.forceDataSupported
                    + "\nipV6Supported:true\nmobileApiSupported:true\npagerModeSupported:false\npdrTestClientSupported:false\nsmsOnlyActivationSupported:false\nuiStatsSupportedphase1:true\nuiStatsSupportedphase2:true\nvibrateCallSupported:true\nwifiIpV6Supported:true\nwiredAccessorySupported:true\nfipsSupported:true\nPocAppStateToCDE:true\nsecurityFeatureSupported:true\nlauncherConfigSupported:false\nimmediateReconnectSupported:true\nisCBClient:"
                    + FeatureFlags.isCbClient + "\nsfBitSupported:true\nPMODealSupported: false\ncallPrioritySupported: " + FeatureFlags.callPrioritySupported
                    + "\npttKeyUserAssignSupported: " + FeatureFlags.pttKeyUserAssignSupported + "\naudioProfileSupported: " + FeatureFlags.audioProfileSupported
                    + "\naccessoryCompatibilitySupported: " + FeatureFlags.accessoryCompatibilitySupported + "\njavaTimersSupported: " + FeatureFlags.javaTimersSupported
                    + "\nsubLCDSupported: " + FeatureFlags.subLcdSupported
                    + "\ncellularIpv4Supported: true\npttKeyAssignmentSupported: false\nisWifiOnlyActivationSupported: false\nisPOCAccountSyncEnabledtrue\nisBackgroundModeSupportedtrue\ncallPermissiontrue\nisSimpleUI"
                    + FeatureFlags.isSimpleUi
                    + "\nisFetchConfigInfotrue\nlMRSubscriberIndentification:true\nisAppRestartFeatureSupported:true\ncblFipsSupported:"
                    + FeatureFlags.cblFipsSupported + "\nRESTbasedCGP:false\nRESTbasedPTX:" + FeatureFlags.restBasedPtx
                    + "\nisMovetoBackDelaySupported:\ntrue\nclientCertChange:\nfalse\nclientConfigChange:false\nisPLTPlayToneEnabled:true\nisTabletCCFeatureEnabled:true\nisIDENSwGwSupported:false\ntonePlayMode:true\noneTouchPttKeyAction:"
                    + FeatureFlags.oneTouchPttKeyAction + "\nandroid_N_Supported:true\ndeeplinkingPhase2:false\nnonTouchSpeedDial:" + FeatureFlags.nonTouchSpeedDial
                    + "\nisCODP3FeatureEnabledPhase3:true\nisCODFeatureEnabled:true\ndownloadMgrSupported:false\nvolumeSliderSupported:"
                    + FeatureFlags.volumeSliderSupported + "\nptxSupported:" + FeatureFlags.ptxSupported
                    + "\nisEulaUpdateSupported:true\nisConvergedClient:trueinstaDrxSupported:true\nInCallTones:" + FeatureFlags.inCallTones
                    + "\nNetworkTones:true\n\nNativeDialerSpeedDialEnabled:" + FeatureFlags.nativeDialerSpeedDialEnabled
                    + "\nenhanceLoudness:true\nipV4FilterSupported:false\nipV4FallbackSupported:false\nisCBSRoamingSupported:false\nisCBSAPNSupported:"
                    + FeatureFlags.isCbsApnSupported + "\nlanguageSupport:" + FeatureFlags.languageSupport + "\nisPTXOverInet: false\nisStealthModeEnabled :" + FeatureFlags.stealthModeEnabled
                    + "\nscanTalkBackSupport:true\nisUADFeatureEnabled" + FeatureFlags.uadFeatureEnabled + "\nemrCallnAlertsSupported:" + FeatureFlags.emrCallAndAlertsSupported
                    + "\nisStatusMessageEnabled:" + FeatureFlags.statusMessageEnabled + "\nisPTXSIPPushMessageSupported:" + FeatureFlags.ptxSipPushMessageSupported
                    + "\nisActivationViaCode:" + FeatureFlags.activationViaCode + "\nisPortingViaLCMS:" + FeatureFlags.portingViaLcms
                    + "\nplayIncallToneUsingSoundPool:" + FeatureFlags.playIncallToneUsingSoundPool + "\nisNativeDialerSpeedDialEnabled:" + FeatureFlags.nativeDialerSpeedDialEnabled
                    + "\njavaTimersSupported :" + FeatureFlags.javaTimersSupported
                    + "isEnhancedStatusMessageSupportedtrueisLocReportingSupported :true\nisFileTypeValidationSupported:true\nisHookSignallingSupported: true\nisFullDuplexSupported: true\nisCopyZipSupported: false\nisMcPttBannerSupported: false\nisQuickCallSupported:"
                    + FeatureFlags.quickCallSupported);
            PocLogger.logVerbose(TAG, "--------------- Build Version UI--- " + this.context.getString(R.string.app_platform_version_tag));
        }
        // UIController is told in every case, including when logging is turned off.
        UIController.getInstance().setLoggingEnabled(isEnabled);
    }

    /**
     * When the key was never written, the current AppState flag is the default, so the in-memory
     * value is returned.
     */
    public boolean isLoggerEnabled() {
        if (this.context == null) {
            this.context = DroidApiManager.getContext();
        }
        return PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getBoolean("logger.enable", AppState.loggerEnabled);
    }

    /**
     * Needs a non-null context, with no fallback. AppState and UIController are updated whether or
     * not the commit succeeded.
     */
    public void setPrintLogToConsoleEnabled(boolean isEnabled) {
        boolean isCommitSuccess = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit().putBoolean("console.enable", isEnabled).commit();
        PocLogger.logVerbose(TAG, "------ setPrintLogToConsoleEnabled(): set isEnabled = " + isEnabled + "; Is shared pref commit success? " + isCommitSuccess + "--------");
        AppState.consoleEnabled = isEnabled;
        UIController.getInstance().setConsoleEnabled(isEnabled);
    }

    /**
     * Falls back to the in-memory AppState.consoleEnabled when the key is absent.
     */
    public boolean isConsoleEnabled() {
        if (this.context == null) {
            this.context = DroidApiManager.getContext();
        }
        return PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getBoolean("console.enable", AppState.consoleEnabled);
    }

    /**
     * The preference is committed first; its result is not checked.
     */
    public void setPttLauncherEnabled(boolean isEnabled) {
        if (this.context == null) {
            this.context = DroidApiManager.getContext();
        }
        SharedPreferences.Editor editor = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit();
        editor.putBoolean("EnableDisableLauncherApk", isEnabled);
        editor.commit();
        // For CB clients whose launcher is not active according to AppState, event 4 is sent to
        // the CbLite interface after every change, whether the launcher was turned on or off.
        if (FeatureFlags.isCbClient && !AppState.getInstance().isLauncherActive()) {
            ((CbLiteBridge) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CBLITE_INTERFACE)).sendEvent(4);
        }
    }

    /**
     * Defaults to false; it also stores the fallback context in the field when none was set.
     */
    public boolean isPttLauncherEnabled() {
        if (this.context == null) {
            this.context = DroidApiManager.getContext();
        }
        return PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getBoolean("EnableDisableLauncherApk", false);
    }

    /**
     * Returns false with a warning while the context is null, and false when reading throws.
     */
    public boolean isCstdToolSupportEnabled() {
        try {
            Context context = this.context;
            if (context == null) {
                PocLogger.logVerbose(TAG, "----- isCSTDToolSupportEnabled() >> Warning! Context is Null -----");
                return false;
            }
            boolean isCstdEnabled = PrefsUtil.getSharedPreferences(context, this.context.getPackageName() + "_preferences_new").getBoolean("cstd.tool.preference", false);
            PocLogger.logVerbose(TAG, "----- isCSTDToolSupportEnabled() >> Is Enabled = " + isCstdEnabled + " -----");
            return isCstdEnabled;
        } catch (Exception e) {
            PocLogger.logVerbose(TAG, "" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The accessory notification runs only after a successful commit, on a new thread, so this
     * returns before any Bluetooth state is sent.
     */
    public void setCstdToolSupport(final boolean isEnabled) {
        try {
            Context context = this.context;
            if (context == null) {
                PocLogger.logVerbose(TAG, "----- setCstdToolSupportPreference() >> Warning! Context is Null -----");
                return;
            }
            // A failed commit is only logged, and the accessory is not notified.
            if (PrefsUtil.getSharedPreferences(context, this.context.getPackageName() + "_preferences_new").edit().putBoolean("cstd.tool.preference", isEnabled).commit()) {
                PocLogger.logVerbose(TAG, "----- setCstdToolSupportPreference() >> CSTD pref successfully added. Value = " + isEnabled + "-----");
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Thread.currentThread().setName("setCstdToolSupportPreference Thread");
                        // accessory type 2 is the Bluetooth accessory
                        if (AppState.getInstance().getAccessoryType() == 2) {
                            BluetoothAdapter mblAdapter = BluetoothAdapter.getDefaultAdapter();
                            if (mblAdapter == null) {
                                PocLogger.logVerbose(TAG, "----- onReceiveBtEvent() >> Bluetooth adapter instance in NULL ----");
                                return;
                            }
                            // Enabling acts only when the adapter reports STATE_ON. It sends
                            // accessory state 0, waits 500 ms, then sends state 1. An interrupt
                            // during the wait is printed but does not skip the second call.
                            if (isEnabled) {
                                if (mblAdapter.getState() == BluetoothAdapter.STATE_ON) {
                                    MobileApi.getInstance().notifyAccessoryState(2, "", 0);
                                    try {
                                        Thread.sleep(500L);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                    MobileApi.getInstance().notifyAccessoryState(2, "", 1);
                                }
                            } else if (DroidApiManager.getInstance().getBluetoothHeadsetState() == BluetoothHeadsetState.ENUM_BLUETOOTH_HEADSET_CONNECTED) {
                                MobileApi.getInstance().notifyAccessoryState(2, "", 0);
                                try {
                                    Thread.sleep(500L);
                                } catch (InterruptedException e2) {
                                    e2.printStackTrace();
                                }
                                MobileApi.getInstance().notifyAccessoryState(2, "", 1);
                            }
                        }
                    }
                }).start();
            } else {
                PocLogger.logVerbose(TAG, "----- setCstdToolSupportPreference() >> CSTD pref commit failed!-----");
            }
        } catch (Exception e) {
            PocLogger.logVerbose(TAG, "" + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Opens the MediaStore entry in write mode and copies the source file into it in 1 KB chunks.
     * A null descriptor returns silently. Any exception, including one from a null URI, is logged
     * and the streams are closed.
     */
    public final void writeToExternalStorage(Uri cpyfileuri, File sourceFile) {
        PocLogger.logVerbose(TAG, "-------writeToExternalStorage()----- sourceFile: " + sourceFile.toString());
        InputStream inputStream = null;
        OutputStream os = null;
        try {
            // Mode "w" opens the entry for writing, so the bytes copied below become the file's
            // content.
            ParcelFileDescriptor pfd = DroidApiManager.getContext().getContentResolver().openFileDescriptor(cpyfileuri, "w");
            if (pfd == null) {
                return;
            }
            FileDescriptor fd = pfd.getFileDescriptor();
            inputStream = new FileInputStream(sourceFile);
            os = new FileOutputStream(fd);
            byte[] buf = new byte[1024];
            while (true) {
                int read = inputStream.read(buf);
                if (read <= 0) {
                    break;
                }
                os.write(buf, 0, read);
            }
            // On the success path the streams are closed here. The catch below closes them only
            // when an exception interrupted the copy.
            inputStream.close();
            os.close();
        } catch (Exception e) {
            PocLogger.logError(TAG, "------writeToExternalStorage()-----", e.getMessage());
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (os != null) {
                    os.close();
                }
            } catch (IOException e2) {
                PocLogger.logVerbose(TAG, "Exception on closing stream" + e2.getMessage());
            }
        }
    }

    /**
     * Returns true when a matching row was found and the delete call did not throw, even if it
     * removed zero rows. Returns false when no row matched or the delete threw.
     */
    public static boolean deleteMediaByName(Context context, String displayName) {
        Uri mediaContentUri = getUriFromDisplayName(context, displayName);
        if (mediaContentUri != null) {
            PocLogger.logVerbose(TAG, "URI which we are trying to delete" + mediaContentUri.toString());
            ContentResolver resolver = context.getContentResolver();
            String[] whereArgs = new String[]{displayName};
            try {
                // The delete targets that one row's URI and also requires an exact display-name
                // match.
                int numRowsAffected = resolver.delete(mediaContentUri, "_display_name=?", whereArgs);
                PocLogger.logVerbose(TAG, "Number of rows deleted:" + numRowsAffected);
                return true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        PocLogger.logVerbose(TAG, "No URI from getUriFromDisplayName, returning false");
        return false;
    }

    /**
     * Queries the external Files collection with LIKE, so "%" and "_" in displayName act as SQL
     * wildcards, and only the first row's _id is used. An id of 42 yields the Files content URI
     * with "/42" appended.
     */
    public static Uri getUriFromDisplayName(Context context, String displayName) {
        String[] projection = new String[]{"_id"};
        Cursor cursor = context.getContentResolver().query(MediaStore.Files.getContentUri("external"), projection, "_display_name LIKE ?", new String[]{displayName}, null);
        // A null cursor is treated like no match.
        if (cursor == null) {
            return null;
        }
        // moveToFirst is called before the count check. With zero rows the cursor is closed and
        // null is returned without reading a column.
        cursor.moveToFirst();
        if (cursor.getCount() > 0) {
            long fileId = cursor.getLong(cursor.getColumnIndex(projection[0]));
            cursor.close();
            return Uri.parse(MediaStore.Files.getContentUri("external").toString() + "/" + fileId);
        }
        cursor.close();
        return null;
    }

    /**
     * The preference is committed before the restart is requested, so it is on disk when
     * AppInitManager.restartApp(true, 3000) runs.
     */
    public void setScreenShotNotAllowedMacro(boolean isEnabled) {
        PocLogger.logVerbose(TAG, "------ setScreenShotNotAllowedMacro() called --------");
        setScreenShotMacroPref(isEnabled);
        AppInitManager.getInstance().restartApp(true, 3000);
    }

    /**
     * Stored as the string "true" or "false". Together with the getter's "uninitialized" default,
     * this gives three states. Needs a non-null context, since there is no fallback or catch here.
     */
    public void setScreenShotMacroPref(boolean isEnabled) {
        PocLogger.logVerbose(TAG, "------ setRootDetectMacroPref() called --------");
        SharedPreferences sharedPreferences = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new");
        boolean isCommitSuccess;
        if (isEnabled) {
            isCommitSuccess = sharedPreferences.edit().putString("screenshot.not.allowed.macro", "true").commit();
        } else {
            isCommitSuccess = sharedPreferences.edit().putString("screenshot.not.allowed.macro", "false").commit();
        }
        PocLogger.logVerbose(TAG, "------ setRootDetectMacroPref(): set isEnabled = " + isEnabled + "; Is shared pref commit success? " + isCommitSuccess + "--------");
    }

    /**
     * Returns "uninitialized" when the key was never written or when reading throws.
     */
    public String getScreenShotNotAllowedMacro() {
        String isScreenShotOFF = "uninitialized";
        PocLogger.logVerbose(TAG, "------ getScreenShotNotAllowedMacro() called --------");
        try {
            if (this.context == null) {
                this.context = DroidApiManager.getContext();
            }
            isScreenShotOFF = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getString("screenshot.not.allowed.macro", "uninitialized");
            PocLogger.logVerbose(TAG, "------ getScreenShotNotAllowedMacro() isScreenShotNotAllowedMacro =" + isScreenShotOFF);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isScreenShotOFF;
    }

    /**
     * Same order as the screenshot setter: the preference is written first, then the app restart
     * is requested with (true, 3000).
     */
    public void setRootDetectEnabled(boolean isEnabled) {
        setRootDetectMacroPref(isEnabled);
        AppInitManager.getInstance().restartApp(true, 3000);
    }

    /**
     * Stores "true" or "false" as a string under "root.detect.macro". It throws with a null
     * context because there is no fallback or catch.
     */
    public void setRootDetectMacroPref(boolean isEnabled) {
        PocLogger.logVerbose(TAG, "------ setRootDetectMacroPref() called --------");
        SharedPreferences sharedPreferences = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new");
        boolean isCommitSuccess;
        if (isEnabled) {
            isCommitSuccess = sharedPreferences.edit().putString("root.detect.macro", "true").commit();
        } else {
            isCommitSuccess = sharedPreferences.edit().putString("root.detect.macro", "false").commit();
        }
        PocLogger.logVerbose(TAG, "------ setRootDetectMacroPref(): set isEnabled = " + isEnabled + "; Is shared pref commit success? " + isCommitSuccess + "--------");
    }

    /**
     * Three possible results: "true", "false", or "uninitialized" when the key is unset or the
     * read fails.
     */
    public String getRootDetectMacro() {
        String rootDetectMacro = "uninitialized";
        PocLogger.logVerbose(TAG, "------ getRootDetectMacro() called --------");
        try {
            if (this.context == null) {
                this.context = DroidApiManager.getContext();
            }
            rootDetectMacro = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getString("root.detect.macro", "uninitialized");
            PocLogger.logVerbose(TAG, "------ getRootDetectMacro() rootDetectMacro =" + rootDetectMacro);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rootDetectMacro;
    }

    /**
     * The level is always stored, but the running log flags change only when console output is
     * enabled. Levels 1 to 5 map to verbose, info, debug, warn and error; any other value is
     * stored and otherwise ignored.
     */
    public void setLogLevel(int type) {
        try {
            boolean isCommitSuccess = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").edit().putInt("log.level", type).commit();
            PocLogger.logVerbose(TAG, "------ logLevels(): Set type = " + type + "; Is shared pref commit success? " + isCommitSuccess + "--------");
        } catch (Exception e) {
            PocLogger.logError(TAG, "------ logLevels()-----", e);
        }
        // With console output off, the stored level takes effect only where other code reads
        // "log.level".
        if (AppState.consoleEnabled) {
            switch (type) {
                // Verbose turns on all five flags. Every other level turns on only its own flag,
                // so level 4 logs warnings but not errors.
                case 1:
                    PocLogger.logInfo(TAG, "------ logLevels(): Log level = LOG_LEVEL_VERBOSE -------------");
                    AppState.verboseEnabled = true;
                    AppState.infoEnabled = true;
                    AppState.debugEnabled = true;
                    AppState.warnEnabled = true;
                    AppState.errorEnabled = true;
                    // Each case sends the native side event 30 with the LogLevel value, then
                    // records the number in AppState.logLevel.
                    JNIBridge.receivedEvent(30, LogLevel.LOG_LEVEL_VERBOSE.getLevel());
                    AppState.logLevel = 1;
                    return;
                case 2:
                    PocLogger.logInfo(TAG, "------ logLevels(): Log level = LOG_LEVEL_INFO -------------");
                    AppState.verboseEnabled = false;
                    AppState.infoEnabled = true;
                    AppState.debugEnabled = false;
                    AppState.warnEnabled = false;
                    AppState.errorEnabled = false;
                    JNIBridge.receivedEvent(30, LogLevel.LOG_LEVEL_INFO.getLevel());
                    AppState.logLevel = 2;
                    return;
                case 3:
                    PocLogger.logInfo(TAG, "------ logLevels(): Log level = LOG_LEVEL_DEBUG -------------");
                    AppState.verboseEnabled = false;
                    AppState.infoEnabled = false;
                    AppState.debugEnabled = true;
                    AppState.warnEnabled = false;
                    AppState.errorEnabled = false;
                    JNIBridge.receivedEvent(30, LogLevel.LOG_LEVEL_DEBUG.getLevel());
                    AppState.logLevel = 3;
                    return;
                case 4:
                    PocLogger.logInfo(TAG, "------ logLevels(): Log level = LOG_LEVEL_WARN -------------");
                    AppState.verboseEnabled = false;
                    AppState.infoEnabled = false;
                    AppState.debugEnabled = false;
                    AppState.warnEnabled = true;
                    AppState.errorEnabled = false;
                    JNIBridge.receivedEvent(30, LogLevel.LOG_LEVEL_WARN.getLevel());
                    AppState.logLevel = 4;
                    return;
                case 5:
                    PocLogger.logInfo(TAG, "------ logLevels(): Log level = LOG_LEVEL_ERROR -------------");
                    AppState.verboseEnabled = false;
                    AppState.infoEnabled = false;
                    AppState.debugEnabled = false;
                    AppState.warnEnabled = false;
                    AppState.errorEnabled = true;
                    JNIBridge.receivedEvent(30, LogLevel.LOG_LEVEL_ERROR.getLevel());
                    AppState.logLevel = 5;
                    System.out.println("Error Level Selected");
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Resets the hidden-settings keys in one commit and returns the commit result, or false when
     * the context is null or an exception occurs. Keys not listed, such as launcher,
     * cross-carrier, video, map, root and screenshot settings, keep their values.
     */
    public boolean setDefaultSecretValues() {
        boolean isCommitSuccess = false;
        PocLogger.logVerbose(TAG, "setDefaultSecretValues()");
        Context context = this.context;
        if (context != null) {
            try {
                // All puts go to one editor, so either every default below is written or none are.
                SharedPreferences.Editor editor = PrefsUtil.getSharedPreferences(context, this.context.getPackageName() + "_preferences_new").edit();
                editor.putBoolean("fake.roaming", false);
                editor.putBoolean("logger.enable", AppState.loggerEnabled);
                editor.putBoolean("console.enable", AppState.consoleEnabled);
                // The mail id and password are read back and written unchanged, so a reset keeps
                // the configured mail account.
                editor.putString("com.fenmezo.ui.autolog.publisher.email.address", getEmailId());
                editor.putString("com.fenmezo.ui.autolog.publisher.email.password", getEmailPassword());
                editor.putInt("log.level", 3);
                // Rewrites the auto-publish state from its parsed form. A stored "2" stays "2",
                // and a non-numeric value becomes "0".
                editor.putString("autoLogPublish", String.valueOf(getAutoLogPublishState()));
                editor.putString("mcc", "");
                editor.putString("mnc", "");
                editor.putString("lac", "");
                editor.putString("cell_id", "");
                editor.putBoolean("cstd.tool.preference", false);
                editor.putBoolean("audio.debug", false);
                editor.putInt("audio.mode ", DeviceSpecificConfiguration.getDefaultAudioMode());
                editor.putInt("audio.source", DeviceSpecificConfiguration.getDefaultAudioSource());
                editor.putInt("audio.stream", DeviceSpecificConfiguration.getDefaultAudioStream());
                isCommitSuccess = editor.commit();
                PocLogger.logVerbose(TAG, "setDefaultSecretValues() >> Is commit success? " + isCommitSuccess);
            } catch (Exception e) {
                PocLogger.logError(TAG, "setDefaultSecretValues() >> Exception while setting default secret values");
            }
        } else {
            PocLogger.logVerbose(TAG, "setDefaultSecretValues() >> AppEngOptionMgr is NULL");
        }
        return isCommitSuccess;
    }

    /**
     * The state is stored as a string. getAutoLogPublishState parses it, so a value that is not an
     * integer reads back as 0.
     */
    public void setAutoLogPublisherState(String autoLogPublishState) {
        try {
            PocLogger.logVerbose(TAG, "setAutoLogPublisherState()");
            this.prefs = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new");
            SharedPreferences.Editor editor = this.prefs.edit();
            editor.putString("autoLogPublish", autoLogPublishState);
            if (editor.commit()) {
                PocLogger.logVerbose(TAG, "setAutoLogPublisherState() >> Auto log publisher state successfully added to Shared preference");
            } else {
                PocLogger.logVerbose(TAG, "setAutoLogPublisherState() >> Shared preference failed to add Auto log publisher state");
            }
        } catch (Exception e) {
            PocLogger.logError(TAG, "setAutoLogPublisherState() >> Exception in settings auto log publish pref", e);
        }
    }

    /**
     * Defaults to "0" when unset. A NumberFormatException, or a failure to open the preferences,
     * also returns 0.
     */
    public int getAutoLogPublishState() {
        try {
            PocLogger.logVerbose(TAG, "getAutoLogPublishState()");
            if (this.context == null) {
                this.context = DroidApiManager.getContext();
                PocLogger.logVerbose(TAG, "getAutoLogPublishState() >> Context is null");
            }
            String auto_log_publish_state = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new").getString("autoLogPublish", "0");
            PocLogger.logVerbose(TAG, "getAutoLogPublishState() >> autoLogPublishState = " + auto_log_publish_state);
            // Integer.parseInt rejects surrounding spaces and decimals, so " 1" or "1.0" end in
            // the catch and yield 0.
            return Integer.parseInt(auto_log_publish_state);
        } catch (Exception e) {
            PocLogger.logError(TAG, "getAutoLogPublishState() >> Exception while retrieving auto log shared pref", e);
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Builds one JSON object of current hidden-setting values and wraps it in a one-element array.
     * The object is added only at the end, so any exception while filling it returns an empty
     * array.
     */
    public JSONArray getSecretSettingsData() {
        PocLogger.logVerbose(TAG, "------------- getSecretSettingsData() -----------");
        JSONArray jSONSettingsArray = new JSONArray();
        JSONObject jSONObject = new JSONObject();
        try {
            SharedPreferences prefs = PrefsUtil.getSharedPreferences(this.context, this.context.getPackageName() + "_preferences_new");
            // JSON key names differ from the preference keys. For example, "fake.roaming" is sent
            // as "fakemenu" and the mail password as "credntls".
            jSONObject.put("fakemenu", prefs.getBoolean("fake.roaming", false));
            jSONObject.put("enablePttLauncher", prefs.getBoolean("EnableDisableLauncherApk", false));
            jSONObject.put("loggerenable", prefs.getBoolean("logger.enable", AppState.loggerEnabled));
            jSONObject.put("logPrintConsole", prefs.getBoolean("console.enable", AppState.consoleEnabled));
            jSONObject.put("cstdtool", prefs.getBoolean("cstd.tool.preference", false));
            jSONObject.put("emailId", prefs.getString("com.fenmezo.ui.autolog.publisher.email.address", emailAddress));
            jSONObject.put("credntls", prefs.getString("com.fenmezo.ui.autolog.publisher.email.password", emailPassword));
            // A stored auto-publish value that is not an integer throws here and empties the whole
            // result.
            jSONObject.put("autolog", Integer.parseInt(prefs.getString("autoLogPublish", String.valueOf(getAutoLogPublishState()))));
            jSONObject.put("logLevel", prefs.getInt("log.level", 3));
            jSONObject.put("mcc", prefs.getString("mcc", ""));
            jSONObject.put("mnc", prefs.getString("mnc", ""));
            jSONObject.put("lac", prefs.getString("lac", ""));
            jSONObject.put("cellid", prefs.getString("cell_id", ""));
            jSONObject.put("fakeCrossCarrierSettings", prefs.getBoolean("fake.crosscarrier", false));
            jSONObject.put("homemcc", prefs.getString("home.mcc", ""));
            jSONObject.put("homemnc", prefs.getString("home.mnc", ""));
            jSONObject.put("homesid", prefs.getString("home.sid", ""));
            jSONObject.put("homenid", prefs.getString("home.nid", ""));
            jSONObject.put("deviceType", prefs.getString("device_Type", ""));
            // The custom config file name is appended directly to the config path, so that path
            // must already end with a separator, as changeConfiguration also assumes.
            jSONObject.put("configInfo", DroidApiManager.getInstance().getConfigPath() + "kn_up_custom.xml");
            // Fake LTE is always reported as false here, matching isFakeLteEnabled.
            boolean fakeLte = false;
            PocLogger.logError(TAG, "------------- getSecretSettingsData():fakeLte ---" + fakeLte);
            jSONObject.put("fakelte", fakeLte);
            // Wi-Fi activation is stored as an int. Only 1 counts as allowed, and every other
            // value, including the default 0, counts as not allowed.
            if (prefs.getInt("wifi.activation.allowed", 0) == 1) {
                jSONObject.put("allowWifiActivation", true);
            } else {
                jSONObject.put("allowWifiActivation", false);
            }
            // MOS comes from live AppState, not from preferences. Only state 1 reports true.
            if (AppState.getInstance().getMosState() == 1) {
                jSONObject.put("mosenable", true);
            } else {
                jSONObject.put("mosenable", false);
            }
            jSONObject.put("audioDebug", prefs.getBoolean("audio.debug", false));
            jSONObject.put("audioMode", prefs.getInt("audio.mode ", DeviceSpecificConfiguration.getDefaultAudioMode()));
            jSONObject.put("audioSource", prefs.getInt("audio.source", DeviceSpecificConfiguration.getDefaultAudioSource()));
            jSONObject.put("audioStream", prefs.getInt("audio.stream", DeviceSpecificConfiguration.getDefaultAudioStream()));
            jSONObject.put("mapType", getInstance().getMapType());
            // isVideoDebugInfoEnabled already syncs AppState, so the next line writes the same
            // value a second time.
            boolean isVideoStatsEnabled = getInstance().isVideoDebugInfoEnabled();
            AppState.getInstance().setVideoDebugInfo(isVideoStatsEnabled);
            jSONObject.put("videoStatsEnabled", isVideoStatsEnabled);
            jSONObject.put("webContentDebugEnabled", prefs.getBoolean("web.content.debug", isWebContentDebugEnabled()));
            // Root detection reads as on unless the stored string is "false", so "uninitialized"
            // counts as on. The screenshot pref means "not allowed", so screenShotEnabled is true
            // only when that string is "false".
            jSONObject.put("rootDetectMacro", !prefs.getString("root.detect.macro", getRootDetectMacro()).equalsIgnoreCase("false"));
            jSONObject.put("screenShotEnabled", prefs.getString("screenshot.not.allowed.macro", getScreenShotNotAllowedMacro()).equalsIgnoreCase("false"));
            jSONSettingsArray.put(jSONObject);
        } catch (Exception e) {
            PocLogger.logError(TAG, "------------- getSecretSettingsData(): Exception while fetching secret data", e);
        }
        return jSONSettingsArray;
    }

    /**
     * Hands back CellInfoStore's current cell-info array unchanged.
     */
    public JSONArray getSettingsArray() {
        return CellInfoStore.getInstance().getCellInfoArray();
    }

    /**
     * The code itself is masked in the log; only the commit result is printed. Does nothing while
     * the context is null.
     */
    public void setSecretCode(String secrectCode) {
        Context context = this.context;
        if (context != null) {
            try {
                PocLogger.logVerbose(TAG, "---- setSecretCode : -------- set Value is---------- " + "***" + "Comment is " + PrefsUtil.getSharedPreferences(context, this.context.getPackageName() + "_preferences_new").edit().putString("secretCode", secrectCode).commit());
            } catch (Exception e) {
                PocLogger.logVerbose(TAG, "---- setSecretCode Failed -----");
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes all five home-network values in a single commit on a new thread, then asks the phone
     * action listener to refresh state. The caller waits for neither step.
     */
    public void setCrossCarrierInfo(String mcc, String mnc, String sid, String nid, String deviceType) {
        PocLogger.logVerbose(TAG, "----- setCrossCarrierInfo() >> Setting cross carrier info preferences -----");
        new Thread(new Runnable() {
            public String value = null;

            @Override
            public void run() {
                Thread.currentThread().setName("setCrossCarrierInfo Thread");
                PrefsUtil.getSharedPreferences(EngOptionManager.this.context, EngOptionManager.this.context.getPackageName() + "_preferences_new").edit().putString("home.mcc", mcc).putString("home.mnc", mnc).putString("home.sid", sid).putString("home.nid", nid).putString("device_Type", deviceType).commit();
                PocLogger.logVerbose(TAG, "----- setCrossCarrierInfo() >> Cross Carrier info set as MCC = " + mcc + ", MNC = " + mnc + ", SID = " + sid + ", NID = " + nid + ", DeviceType = " + deviceType + " -----");
                UIController.getInstance().getPhoneActionListener().refreshState();
            }
        }).start();
    }

    /**
     * The preference is always written and native event 12 is always sent. CarrierInfo and
     * AppState roaming values change only while AppState reports roaming as active.
     */
    public void setMccMnc(final String mcc, final String mnc, final String lac, final String cellId) {
        PocLogger.logVerbose(TAG, "----- setMccMnc() >> Setting roaming preferences -----");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Thread.currentThread().setName("setMccMnc Thread");
                PrefsUtil.getSharedPreferences(EngOptionManager.this.context, EngOptionManager.this.context.getPackageName() + "_preferences_new").edit().putString("mcc", mcc)
                        .putString("mnc", mnc).putString("lac", lac).putString("cell_id", cellId).commit();
                // Outside roaming, the stored values wait in preferences and are not applied to
                // CarrierInfo.
                if (AppState.getInstance().isRoamingActive()) {
                    CarrierInfo.getInstance().setMcc(mcc);
                    CarrierInfo.getInstance().setMnc(mnc);
                    AppState.getInstance().setRoamingMcc(mcc);
                    AppState.getInstance().setRoamingMnc(mnc);
                }
                // The payload joins the four values with semicolons: mcc 310, mnc 260, lac 1234
                // and cellId 5678 give "310;260;1234;5678".
                JNIBridge.receivedEventString(12, mcc + ";" + mnc + ";" + lac + ";" + cellId, "", -1L);
                PocLogger.logVerbose(TAG, "----- setMccMnc() >> Roaming prefs set as MCC = " + mcc + ", MNC = " + mnc + " -----");
            }
        }).start();
    }

    public final String getFormattedIpv6Address(String url) {
        char[] chars = url.toCharArray();
        int colonCount = 0;
        for (char ch : chars) {
            if (ch == ':') {
                colonCount++;
            }
        }
        if (colonCount > 4) {
            PocLogger.logVerbose(TAG, "-----getFormatedIPV6IpAddress() >> URL is a IPv6 Ip address -----");
            if (!url.contains("[") && !url.contains("]")) {
                StringBuilder builder = new StringBuilder(url);
                // The opening bracket is placed two characters past the first "//", so the input
                // is expected to carry a scheme.
                builder.insert(builder.indexOf("//") + 2, '[');
                // lastIndexOf runs on the builder after "[" was inserted, and the last colon is
                // taken as the port separator.
                builder.insert(builder.lastIndexOf(":"), ']');
                return builder.toString();
            }
            // A URL with only one of the two brackets is logged as malformed and returned as
            // given, without repair.
            if (url.contains("[") && !url.contains("]")) {
                PocLogger.logVerbose(TAG, "-----chageConfiguration() >> Warning!! Malformed Ip address -----");
            } else if (!url.contains("[") && url.contains("]")) {
                PocLogger.logVerbose(TAG, "-----chageConfiguration() >> Warning!! Malformed Ip address -----");
            }
        } else {
            PocLogger.logVerbose(TAG, "-----getFormatedIPV6IpAddress() >> URL is not a IPv6 Ip address -----");
        }
        return url;
    }

    /**
     * Replaces the custom config file under the config path with a new XML document holding the
     * SMS address and server URLs. The cell URL fills both ims-url and inet-url, and the Wi-Fi URL
     * fills server-url-wifi.
     */
    public void changeConfiguration(String smsAddress, String cellUrl, String wifiUrl) {
        PocLogger.logInfo(TAG, "-------------chageConfiguration()-------------");
        String configPath = DroidApiManager.getInstance().getConfigPath();
        File file = new File(configPath + "kn_up_custom.xml");
        try {
            // The old file is deleted before the new one is written, so if a later step fails the
            // file is left empty or partial.
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
        } catch (IOException e) {
            PocLogger.logError(TAG, "-------------chageConfiguration(): Exception in create new File", e);
        }
        FileOutputStream stream;
        try {
            stream = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            PocLogger.logVerbose(TAG, e.toString());
            // With a null stream, setOutput or the close below throws, and the catch logs it.
            stream = null;
        }
        XmlSerializer serializer = Xml.newSerializer();
        try {
            serializer.setOutput(stream, "UTF-8");
            serializer.startDocument(null, null);
            serializer.setFeature("http://xmlpull.org/v1/doc/features.html#indent-output", true);
            serializer.startTag(null, "pocdefaults");
            serializer.attribute(null, "id", "1");
            serializer.startTag(null, "server-smsaddr");
            serializer.text(smsAddress);
            serializer.endTag(null, "server-smsaddr");
            serializer.startTag(null, "server-url-cell");
            serializer.startTag(null, "ims-url");
            // Each URL passes through getFormattedIpv6Address, so bare IPv6 hosts are written in
            // bracketed form.
            serializer.text(getFormattedIpv6Address(cellUrl));
            serializer.endTag(null, "ims-url");
            serializer.startTag(null, "inet-url");
            serializer.text(getFormattedIpv6Address(cellUrl));
            serializer.endTag(null, "inet-url");
            serializer.endTag(null, "server-url-cell");
            serializer.startTag(null, "server-url-wifi");
            serializer.text(getFormattedIpv6Address(wifiUrl));
            serializer.endTag(null, "server-url-wifi");
            serializer.endTag(null, "pocdefaults");
            serializer.endDocument();
            serializer.flush();
            stream.close();
            PocLogger.logVerbose(TAG, "-------------chageConfiguration(): configfaration replaced---------------");
        } catch (Exception e) {
            PocLogger.logError(TAG, "-------------chageConfiguration(): Exception occured in wroting", e);
        }
    }

    /**
     * Static accessors that hand instance state to other classes, each taking the instance
     * explicitly.
     */
    public static Context getContextOf(EngOptionManager object) {
        return object.context;
    }

    public static void notifyPttCopyDone(EngOptionManager object) {
        object.notifyPttCopyComplete();
    }

    public static void notifyFileCopyDone(EngOptionManager object) {
        object.notifyCopyComplete();
    }

    public static void copyFileOf(EngOptionManager object, Context context, String fileName, String filePath) {
        object.copyFileToTarget(context, fileName, filePath);
    }

    public static void deleteFolderOf(EngOptionManager object, String path) {
        object.deleteExistPttFolder(path);
    }

    public static String copyConfigFilesOf(EngOptionManager object) {
        return object.copyConfigFilefromSDCARD();
    }

    /**
     * The Vector getters return the live lists, not copies, so callers share and see every change
     * checkFiles and the clear calls make.
     */
    public static Vector getRootFiles(EngOptionManager object) {
        return object.rootFileNames;
    }

    public static Vector getOtherFiles(EngOptionManager object) {
        return object.otherFileNames;
    }

    public static Vector getPtxFiles(EngOptionManager object) {
        return object.ptxFileNames;
    }

    public static String getOtherFileDir(EngOptionManager object) {
        return object.otherFileDir;
    }

    public static String getPtxFileDir(EngOptionManager object) {
        return object.ptxFileDir;
    }

    /**
     * Compares with "mounted", the value of Environment.MEDIA_MOUNTED. Read-only media reports
     * "mounted_ro" and counts as not mounted.
     */
    public static boolean isSdCardMounted() {
        return Environment.getExternalStorageState().equals("mounted");
    }

    /**
     * Exports one file from the private files directory. From Q on, FilePath is ignored and a
     * MediaStore row under Documents/PTT is created, with _DC.db names mapped back to the plain
     * database names. Below Q the file is written to FilePath directly.
     */
    public final void copyFileToTarget(Context context, String fileName, String FilePath) {
        PocLogger.logVerbose(TAG, "-------copyFile()-----");
        String name = new File(fileName).getName();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            PocLogger.logVerbose(TAG, "--- copyFile() Inside Android Q block ---");
            try {
                ContentValues values = new ContentValues();
                // Default display name, kept only for the non-master _DC copy. The master branch
                // and the general branch below replace it.
                String displayName = "fenmezoP2T.db";
                if (name.contains("fenmezoMasterP2T_DC.db")) {
                    values.put("title", "fenmezoMasterP2T.db");
                    values.put("_display_name", "fenmezoMasterP2T.db");
                    displayName = "fenmezoMasterP2T.db";
                } else if (name.contains("fenmezoP2T_DC.db")) {
                    values.put("title", "fenmezoP2T.db");
                    values.put("_display_name", "fenmezoP2T.db");
                } else {
                    values.put("title", name);
                    values.put("_display_name", name);
                    displayName = name;
                }
                values.put("mime_type", "");
                values.put("relative_path", "Documents/PTT");
                String productName = Build.MODEL;
                // On two specific device models, any existing row with the same display name is
                // deleted before inserting.
                if (productName.equals("sq80x") || productName.contains("VanGogh")) {
                    if (deleteMediaByName(context, displayName)) {
                        PocLogger.logVerbose(TAG, "Deleted existing record, now lets insert");
                    } else {
                        PocLogger.logVerbose(TAG, "Record does not exist lets insert");
                    }
                }
                Uri cpyfileuri = context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
                // A null URI is only logged, and writeToExternalStorage then fails internally and
                // logs as well.
                if (cpyfileuri == null) {
                    PocLogger.logVerbose(TAG, "Still something went wrong need to debug");
                } else {
                    PocLogger.logVerbose(TAG, "--- Writing ---" + cpyfileuri.toString());
                }
                // The source is always read from the files directory plus the bare name, whatever
                // directory fileName carried.
                File cpyfile = DroidApiManager.getContext().getFilesDir();
                writeToExternalStorage(cpyfileuri, new File(cpyfile.toString() + "/" + name));
            } catch (Exception ex) {
                PocLogger.logVerbose(TAG, "------copyFile()-----" + ex.toString());
                ex.printStackTrace();
            }
        } else {
            OutputStream out = null;
            try {
                PocLogger.logVerbose(TAG, "--- copyFile() Below Android Q block ---");
                File targetpath = new File(FilePath);
                // Any existing target is deleted first. The second exists check stops the write
                // only when that delete did not work.
                if (targetpath.exists()) {
                    targetpath.delete();
                }
                File targetFile = new File(FilePath);
                if (!targetFile.exists()) {
                    PocLogger.logVerbose(TAG, "--- Writing ---" + name);
                    // openFileInput takes a name inside the private files directory, which is why
                    // only the last path segment is used.
                    InputStream in = context.openFileInput(name);
                    out = new FileOutputStream(targetpath);
                    byte[] buf = new byte[1024];
                    while (true) {
                        int read = in.read(buf);
                        if (read <= 0) {
                            break;
                        }
                        out.write(buf, 0, read);
                    }
                    in.close();
                    out.flush();
                    out.close();
                    // The scan broadcast goes through this.context, not the context argument, so
                    // it still needs setContext to have run.
                    this.context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(targetFile)));
                    return;
                }
                PocLogger.logVerbose(TAG, "------copyFile(): file " + targetFile.getName() + " already exist------");
            } catch (Exception e) {
                PocLogger.logError(TAG, "------copyFile()-----", e);
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException ex2) {
                        PocLogger.logVerbose(TAG, "Exception on closing stream" + ex2.getMessage());
                    }
                }
            }
        }
    }

    /**
     * Makes fresh _DC.db copies with decryptDbFiles and, only if that reports success, passes both
     * copy paths to PocMisc's generic string API with the DEC_DB id. The original database files
     * are never passed.
     */
    public void decryptSqliteDb() {
        try {
            File sqliteDbFile = new File(this.context.getFilesDir().getAbsolutePath());
            String target_path = sqliteDbFile.getPath() + "/";
            // A false result, such as a missing source database, skips the native step entirely.
            if (!decryptDbFiles()) {
                return;
            }
            // The paths are the files directory plus each _DC name, matching the names
            // copyPttFiles later maps back to plain names.
            PocMisc.getInstance().callSetCdeGenericApiForString(KN_GENERIC_API_ID.KN_GENERIC_API_ID_DEC_DB.swigValue(), target_path + "fenmezoMasterP2T_DC.db", target_path + "fenmezoP2T_DC.db");
            PocLogger.logVerbose(TAG, "sqliteDbDecryption() CDE Sqlite DB Decryption done");
        } catch (Exception e) {
            PocLogger.logVerbose(TAG, "sqliteDbDecryption()>> Error! CDE Sqlite DB Decryption");
            e.printStackTrace();
        }
    }

    /**
     * For each base name, deletes a stale _DC copy, returns false when the original .db is
     * missing, copies it byte for byte to the _DC name and checks that the copy exists. Returns
     * true when the loop finishes.
     */
    public boolean decryptDbFiles() {
        Vector<String> DbFiles = new Vector<>();
        DbFiles.add("kodiakMasterP2T");
        DbFiles.add("fenmezoP2T");
        int filecount = DbFiles.size();
        for (int i = 0; i < filecount; i++) {
            String DbName = DbFiles.elementAt(i) + ".db";
            String DcName = DbFiles.elementAt(i) + "_DC.db";
            File sqliteDbFile = new File(this.context.getFilesDir().getAbsolutePath());
            String originalSqliteDbFilePath = sqliteDbFile.getPath() + "/" + DbName;
            String targetSqliteDbFilePath = sqliteDbFile.getPath() + "/" + DcName;
            InputStream in = null;
            OutputStream out = null;
            try {
                File file = new File(targetSqliteDbFilePath);
                // A leftover copy is removed first, so the new copy never mixes with old bytes.
                if (file.exists()) {
                    file.delete();
                }
                // Returning here skips the remaining names, so a missing first database means no
                // copy is made for the second.
                if (!new File(originalSqliteDbFilePath).exists()) {
                    PocLogger.logVerbose(TAG, "Error! DB file not exist" + originalSqliteDbFilePath);
                    return false;
                }
                in = new FileInputStream(originalSqliteDbFilePath);
                out = new FileOutputStream(targetSqliteDbFilePath);
                byte[] buf = new byte[1024];
                while (true) {
                    int read = in.read(buf);
                    // Only -1 ends the loop here, while other copy loops in this class also stop
                    // on 0. For a FileInputStream with a non-empty buffer the two tests behave
                    // alike.
                    if (read == -1) {
                        break;
                    }
                    out.write(buf, 0, read);
                }
                in.close();
                in = null;
                // The target's existence is checked before the output is closed. If the copy is
                // missing, the method returns false and the finally block closes the stream.
                if (new File(targetSqliteDbFilePath).exists()) {
                    out.flush();
                    out.close();
                    out = null;
                    continue;
                }
                PocLogger.logVerbose(TAG, "sqliteDbDecryption()>> Backup DB file creation issue!:" + DcName);
                return false;
            } catch (FileNotFoundException ex2) {
                ex2.printStackTrace();
            } catch (IOException ex4) {
                ex4.printStackTrace();
            } finally {
                try {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                } catch (IOException ex) {
                    PocLogger.logVerbose(TAG, "Exception on closing stream" + ex.getMessage());
                }
            }
        }
        return true;
    }

    /**
     * Removes both _DC.db copies if present. Missing files are skipped, and failed deletes are not
     * reported.
     */
    public void deleteDcDbFiles() {
        try {
            File sqliteDbFile = new File(this.context.getFilesDir().getAbsolutePath());
            Vector<String> DbFiles = new Vector<>();
            DbFiles.add("fenmezoMasterP2T_DC.db");
            DbFiles.add("fenmezoP2T_DC.db");
            int filecount = DbFiles.size();
            for (int i = 0; i < filecount; i++) {
                File target_db = new File(sqliteDbFile.getPath() + "/" + DbFiles.elementAt(i));
                if (target_db.exists()) {
                    target_db.delete();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Updates AppState first, then rewrites the first ims-restriction element in the custom XML in
     * the files directory. If the file or the element is missing, the exception is logged and
     * AppState keeps the new value.
     */
    public void setImsRestriction(int uiValue) {
        PocLogger.logVerbose(TAG, "-------editCustomFile():kn_up_custom_fenmezo-----value from UI" + uiValue);
        try {
            AppState.getInstance().setImsRestrictionValue(uiValue);
            String filePath = this.context.getFilesDir().getAbsolutePath() + "/kn_up_custom_fenmezo.xml";
            File file = new File(filePath);
            DocumentBuilderFactory documentBuilderFactory = DocumentBuilderFactory.newInstance();
            // Entity references are left unexpanded while the file is parsed.
            documentBuilderFactory.setExpandEntityReferences(false);
            Document document = documentBuilderFactory.newDocumentBuilder().parse(file);
            // Only the first matching element changes. With no such element, item(0) is null and
            // this line throws.
            document.getElementsByTagName("ims-restriction").item(0).setTextContent("" + uiValue);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // The transformer writes back to the same file it parsed, replacing its contents with
            // the edited document.
            transformer.setOutputProperty("indent", "yes");
            StreamResult streamResult = new StreamResult(file);
            transformer.transform(new DOMSource(document), streamResult);
        } catch (Exception ex) {
            PocLogger.logVerbose(TAG, "-------editCustomFile():kn_up_custom_fenmezo-----", ex);
            ex.printStackTrace();
        }
    }

    /**
     * Removes the folder and everything below it. A missing folder is a no-op, and an IOException
     * is only printed.
     */
    public final void deleteExistPttFolder(String path) {
        PocLogger.logVerbose(TAG, "-------DeleteExistPTTFolder-----");
        File file = new File(path);
        try {
            if (file.exists()) {
                FileUtils.deleteDirectory(file);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes every top-level file in the private files directory except a keep list: the custom
     * config XML, the CA certificate, .amr and .opus recordings, the master database and the
     * security-key XML.
     */
    public void deleteFiles() {
        PocLogger.logVerbose(TAG, "------deleteFiles() start------");
        try {
            for (File file : new File(this.context.getFilesDir().getAbsolutePath()).listFiles()) {
                String path = file.getAbsolutePath();
                if (file.isFile()) {
                    String fileName = file.getName();
                    PocLogger.logVerbose("deleteAllFiles: ", file.getName());
                    // The two exact names are compared ignoring case; the other entries are
                    // matched by suffix, case-sensitively.
                    if (!fileName.equalsIgnoreCase("kn_up_custom.xml")
                            && !fileName.equalsIgnoreCase("kn_kodiakincludedcacert.pem") && !fileName.endsWith(".amr")
                            && !fileName.endsWith(".opus") && !fileName.endsWith("fenmezoMasterP2T.db")
                            && !fileName.endsWith("kn_up_config_sec_key.xml")) {
                        file.delete();
                    }
                } else if (file.isDirectory()) {
                    file.getName();
                    // Subdirectories are emptied only for CB clients, two levels deep. The
                    // directories themselves stay, and anything deeper is left in place.
                    if (FeatureFlags.isCbClient) {
                        File[] filesList = new File(path).listFiles();
                        int size = filesList.length;
                        PocLogger.logVerbose(TAG, "-----checkFiles(): childrenInner size " + filesList.length);
                        for (int i = 0; i < size; i++) {
                            File file2 = filesList[i];
                            file2.getName();
                            if (file2.isFile()) {
                                file2.delete();
                            } else if (file2.isDirectory()) {
                                for (File file3 : file2.listFiles()) {
                                    file3.delete();
                                }
                            }
                        }
                    }
                }
            }
            PocLogger.logVerbose(TAG, "------deleteFiles() end------");
        } catch (Exception ex) {
            PocLogger.logVerbose(TAG, ex.toString());
        }
    }

    /**
     * Despite its name, this sends AppState's engineering-menu settings to the UI callback
     * listener, or tells it to clear them when the array is empty.
     */
    public void publishLogs() {
        JSONArray settingsArray = AppState.getInstance().getEnggMenuSettings();
        if (settingsArray.length() > 0) {
            UIController.getInstance().getCallbackListener().pushSettings(settingsArray);
        } else {
            UIController.getInstance().getCallbackListener().clearSettings();
        }
    }

    // Names SecretOptionPlugin (the fenmezo-style engineering menu) calls.
    public void setLogEnabled(boolean isEnabled) {
        // Goes through setLoggerEnabled, so the value is persisted and the logger may be
        // initialised.
        setLoggerEnabled(isEnabled);
    }

    public void setLogPrintConsole(boolean isEnabled) {
        setPrintLogToConsoleEnabled(isEnabled);
    }

    /**
     * Unlike setLogEnabled, only the in-memory AppState flag changes; nothing is persisted.
     */
    public void setLogPrintLogfile(boolean isEnabled) {
        setLoggerFlag(isEnabled);
    }

    /**
     * The fake-menu toggle maps to fake roaming, which runs on its own thread.
     */
    public void setFakeMenuSettings(boolean isEnabled) {
        setRoamingEnabled(isEnabled);
    }

    public void setLauncherEnabled(boolean isEnabled) {
        setPttLauncherEnabled(isEnabled);
    }

    /**
     * Goes through requestStoragePermission, so below Android Q the copy depends on the permission
     * handling.
     */
    public void copyLogsToSdcard() {
        requestStoragePermission();
    }

    /**
     * Returns as soon as the copy job is queued, not when the files are in place.
     */
    public boolean copyConfigFromSdcard() {
        return copyCfgFileFromSdcard();
    }

    public void setAutoPublish(String autoLogPublishState) {
        setAutoLogPublisherState(autoLogPublishState);
    }

    public void sharePttLogs() {
        shareLogs();
    }

    /**
     * Same result as getEmailId, including null when the preferences can't be read.
     */
    public String getMailId() {
        return getEmailId();
    }

    public String getMailCredentials() {
        return getEmailPassword();
    }

    public JSONArray getSecretDefaultData() {
        return getSecretSettingsData();
    }

    public void setAudioDebug(boolean isEnabled) {
        setAudioDebugging(isEnabled);
    }

    public void setFakeCrossCarrierSettings(boolean isEnabled) {
        setCrossCarrierSettingsEnabled(isEnabled);
    }

    public JSONArray getCellTowerInfoAndLocation() {
        return getSettingsArray();
    }

    public void setRootDetectMacro(boolean isEnabled) {
        setRootDetectEnabled(isEnabled);
    }

    /**
     * The meaning is inverted: enabling screenshots stores "false" for the not-allowed macro, and
     * either way the app restart is requested.
     */
    public void setScreenShotEnabled(boolean isEnabled) {
        setScreenShotNotAllowedMacro(!isEnabled);
    }

    /**
     * Returns nothing; the settings reach the UI through the callback listener in publishLogs.
     */
    public void getGenericSettings() {
        publishLogs();
    }

    // Names AppInitManager and ConfigFilesCopier use.
    public String getScreenShotMacroPref() {
        // Returns the raw three-state string rather than a boolean.
        return getScreenShotNotAllowedMacro();
    }

    public boolean isLauncherApkEnabled() {
        return isPttLauncherEnabled();
    }

    /**
     * The readable _DC.db copies of the databases, placed in the files directory for the log bundle
     * (deleteDcDbFiles removes them again).
     */
    public boolean copyDcDbFiles() {
        // Makes the same copies decryptSqliteDb starts from, without the native step. Returns
        // false when a source database is missing.
        return decryptDbFiles();
    }

    /**
     * Uses the fallback context for this call only; unlike the other getters, it does not store it
     * in the field.
     */
    public boolean isIntentBasedConnectionEnabled() {
        Context context = this.context != null ? this.context : DroidApiManager.getContext();
        return PrefsUtil.getSharedPreferences(context, context.getPackageName() + "_preferences_new").getBoolean("intent.based.connection", false);
    }
}
