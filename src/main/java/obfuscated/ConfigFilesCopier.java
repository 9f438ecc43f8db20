/*
 * Seeds a private storage directory with files bundled as app assets and, when a launcher option
 * is on and an external ptt_config folder exists, replaces them with that folder's files.
 * copyConfigFiles drives the flow: it makes the directory, calls copyFile for each asset, then
 * calls restoreConfigFromSdCard. That method copies each folder entry through copyCustomFile,
 * first renaming any existing target to .bak so it can be put back. The .bak files are deleted at
 * the end. copyFile overwrites an existing file only when the stored version code differs from the
 * current one or the config is marked out of date. Every error is logged and swallowed, so callers
 * never learn whether a copy failed.
 */
package obfuscated;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ConfigFilesCopier {
    private static final String TAG = "com.fenmezo.ui.util.ConfigFilesCopier";
    /**
     * Created on the first getInstance call and reused after that; the object itself holds no
     * state.
     */
    public static ConfigFilesCopier instance;

    public static ConfigFilesCopier getInstance() {
        if (instance == null) {
            instance = new ConfigFilesCopier();
        }
        return instance;
    }

    /**
     * Copies sdFileName byte for byte to privateFileName in 1024-byte chunks, but never
     * overwrites. restoreConfigFromSdCard relies on this by renaming an existing target to .bak
     * first. On failure both streams are closed and a partly written target may stay behind. The
     * caller detects this by comparing file lengths.
     */
    public final void copyCustomFile(Context con, String sdFileName, String privateFileName) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File fileSd = new File(sdFileName);
            File file = new File(privateFileName);
            // This is the no-overwrite rule: an existing target is kept as is and the source is
            // not even opened.
            if (file.exists()) {
                PocLogger.logDebug(TAG,"-----------copyCustomFile(): File = " + file + " already exist------");
                return;
            }
            PocLogger.logDebug(TAG,"-----------copyCustomFile(): File = " + file + " doesnt exist------");
            in = new FileInputStream(fileSd);
            out = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = in.read(buffer);
                // read returns -1 at end of stream, so the loop copies until then. The success
                // path closes the streams here, and the catch block closes them on any exception.
                if (read > 0) {
                    out.write(buffer, 0, read);
                } else {
                    in.close();
                    out.flush();
                    out.close();
                    return;
                }
            }
        } catch (Exception e) {
            PocLogger.logDebugFormat(TAG, "-----------copyCustomFile(): Error! ", e.getMessage());
            e.printStackTrace();
            try {
                if (in != null) {
                    in.close();
                }
                if (out != null) {
                    out.close();
                }
            } catch (IOException exce) {
                PocLogger.logDebug(TAG,"Exception on closing stream" + exce.getMessage());
                exce.printStackTrace();
            }
        }
    }

    /**
     * Runs the whole seeding sequence; the boolean result is always false, whatever happens.
     */
    public boolean copyConfigFiles(Context context) {
        // The certificate and XML names are appended without a separator, so this path is expected
        // to end with one. The media names add '/', which gives a doubled separator that
        // java.io.File collapses.
        String privateStorePath = DroidApiManager.getInstance().getPrivatePath();
        try {
            File rootDirectory = new File(privateStorePath);
            if (!rootDirectory.exists()) {
                // The mkdirs result is ignored; if the directory can't be made, each copy fails on
                // its own and is logged.
                rootDirectory.mkdirs();
            }
            PocLogger.logDebug(TAG,"--------copyConfigFiles(): " + privateStorePath + "---------");
            if (FeatureFlags2.couchbaseEnabled) {
                copyFile(context, "couchbaseserver.cer", privateStorePath + "couchbaseserver.cer");
            }
            copyFile(context, "kn_up_custom_fenmezo.xml", privateStorePath + "kn_up_custom_fenmezo.xml");
            copyFile(context, "kn_up_custom.xml", privateStorePath + "kn_up_custom.xml");
            copyFile(context, "kn_kodiakincludedcacert.pem", privateStorePath + "kn_kodiakincludedcacert.pem");
            copyFile(context, "preCallFakeMedia0.amr", privateStorePath + "/preCallFakeMedia0.amr");
            copyFile(context, "preCallFakeMedia1.amr", privateStorePath + "/preCallFakeMedia1.amr");
            copyFile(context, "preCallFakeMedia2.amr", privateStorePath + "/preCallFakeMedia2.amr");
            copyFile(context, "preCallFakeMedia3.amr", privateStorePath + "/preCallFakeMedia3.amr");
            copyFile(context, "preCallFakeMedia4.amr", privateStorePath + "/preCallFakeMedia4.amr");
            copyFile(context, "preCallFakeMedia5.amr", privateStorePath + "/preCallFakeMedia5.amr");
            copyFile(context, "preCallFakeMedia6.amr", privateStorePath + "/preCallFakeMedia6.amr");
            copyFile(context, "preCallFakeMedia7.amr", privateStorePath + "/preCallFakeMedia7.amr");
            copyFile(context, "preCallFakeMedia.opus", privateStorePath + "/preCallFakeMedia.opus");
            copyFile(context, "amrwbpreCallFakeMedia.amr", privateStorePath + "/amrwbpreCallFakeMedia.amr");
            // Runs after the asset copies, so a file of the same name in the external folder
            // replaces the asset version.
            if (EngOptionManager.getInstance().isLauncherApkEnabled() && isConfigDirExists(context)) {
                PocLogger.logDebug(TAG,"--------isConfigDirExists()....");
                restoreConfigFromSdCard(context, privateStorePath);
            }
            // Removes the .bak files left by restoreConfigFromSdCard; they are only needed while a
            // single file is being copied. listFiles returns null if the directory is missing, and
            // the resulting exception is caught here.
            try {
                for (File privateFile : rootDirectory.listFiles()) {
                    PocLogger.logDebug(TAG,"Private path file :" + privateFile.getName());
                    if (privateFile.getName().endsWith(".bak")) {
                        PocLogger.logDebug(TAG,"Private path file with .bak: " + privateFile.getName());
                        privateFile.delete();
                    }
                }
            } catch (Exception e) {
                PocLogger.logDebugFormat(TAG, "--------Private path file with .bak: Exception! ", e.getMessage());
                e.printStackTrace();
            }
        } catch (Exception e2) {
            PocLogger.logDebugFormat(TAG, "--------copyConfigFiles(): Error! ", e2.getMessage());
            e2.printStackTrace();
        }
        return false;
    }

    /**
     * Only the custom XML file consults the preference, read from the "<package>_preferences_new"
     * store with a default of false. copyFile treats a flagged file as present even when it is
     * missing, so it is recreated only on a version change or an out-of-date config.
     */
    public final boolean isCustomFileEncrypted(Context context, String filename){
        if(filename.equals("kn_up_custom_fenmezo.xml")) {
            return PrefsUtil.getPreferences(context, context.getPackageName() + "_preferences_new").getBoolean("IS_CUSTOM_FILE_ENCRYPTED", false);
        }
        return false;
    }

    // Moves the files of the ptt_config folder into the private store.
    public final void restoreConfigFromSdCard(Context context, String privateStorePath) {
        String sdPath;
        // The same AppState flag picks the source folder and decides, further down, whether copied
        // source files and the folder are deleted.
        AppState wifiLauncherMode = AppState.getInstance();
        if (wifiLauncherMode.useDocumentsConfigDir()) {
            sdPath = AppState.getDocumentsDirectory().getAbsolutePath() + "/ptt_config";
        } else {
            sdPath = Environment.getExternalStorageDirectory().toString() + "/ptt_config";
        }
        PocLogger.logDebug(TAG,"sdPath" + sdPath + " private path " + privateStorePath);
        try {
            File sdDirectory = new File(sdPath);
            if (sdDirectory.exists()) {
                PocLogger.logDebug(TAG,"dir exist copy to assets and delete the directory...");
                PocLogger.logDebug(TAG,"sdPath" + sdPath + " private path " + privateStorePath);
                // list() returns null when the path is not a readable directory; the resulting
                // exception goes to the outer catch and stops the remaining entries.
                for (String file : sdDirectory.list()) {
                    PocLogger.logDebug(TAG,"delete file " + file);
                    // The entry name is appended to privateStorePath without a separator, the same
                    // as the asset targets in copyConfigFiles.
                    String privateFileName = privateStorePath + file;
                    String sdFileName = sdPath + "/" + file;
                    File privateFile = new File(privateFileName);
                    File backupFile = new File(privateFileName + ".bak");
                    if (privateFile.exists()) {
                        // The existing file is moved aside so that copyCustomFile, which never
                        // overwrites, will write the new one.
                        privateFile.renameTo(backupFile);
                    }
                    copyCustomFile(context, sdFileName, privateFileName);
                    // Success is judged by equal lengths. Example: if the source is 2048 bytes and
                    // copying stops after 1024, the lengths differ, so copied is false.
                    boolean copied = privateFile.exists() && privateFile.length() == new File(sdFileName).length();
                    // Rollback deletes the partial copy and restores the backup. If there was no
                    // earlier file there is no backup, and any partial copy is left in place.
                    if (!copied && backupFile.exists()) {
                        privateFile.delete();
                        backupFile.renameTo(privateFile);
                    }
                    // A source file is deleted only after a successful copy and only outside the
                    // Documents mode, where the folder is kept.
                    if (copied && !wifiLauncherMode.useDocumentsConfigDir()) {
                        new File(sdFileName).delete();
                    }
                }
                // File.delete on a directory only succeeds if it is empty, so the folder stays
                // whenever any entry failed to copy.
                if (!wifiLauncherMode.useDocumentsConfigDir()) {
                    PocLogger.logDebug(TAG,"updateLauncherConfigFile  . isFolderDeleted." + sdDirectory.delete());
                }
            }
        } catch (Exception e) {
            PocLogger.logDebug(TAG,"copy folder fails..." + e.getMessage());
            e.printStackTrace();
        }
        PocLogger.logDebug(TAG,"copy folder Success...");
    }

    /**
     * Copies asset given to fileName in three cases. If the target is missing and not flagged as
     * encrypted, it is created. If it exists or is flagged, it is kept when the stored and current
     * version codes match and the config is up to date. Otherwise it is deleted and copied again.
     * Example: stored version 41 and current 42 lead to a fresh copy even when the file exists.
     */
    public void copyFile(Context con, String given, String fileName) {
        InputStream in = null;
        OutputStream out = null;
        try {
            File file = new File(fileName);
            if (file.exists() || isCustomFileEncrypted(con, given)) {
                // Both checks must hold to skip the copy; a version change alone, or an
                // out-of-date config alone, forces a new copy.
                if (DroidApiManager.getInstance().getStoredVersion() == DroidApiManager.getInstance().getCurrentVersionCode() && AppState.getInstance().isConfigUpToDate()) {
                    PocLogger.logDebug(TAG,"-----------copyFile(): File = " + given + " already exist------");
                } else {
                    if (file.exists()) {
                        file.delete();
                    }
                    // The existence check is repeated after the delete: if the delete failed, the
                    // old file stays and no copy is made.
                    File file2 = new File(fileName);
                    if (!file2.exists()) {
                        PocLogger.logDebug(TAG,"-----------copyFile(): Upgrade/Downgrade Version  Detected------");
                        in = con.getAssets().open(given);
                        out = new FileOutputStream(file2);
                        byte[] buffer = new byte[1024];
                        while (true) {
                            int read = in.read(buffer);
                            if (read <= 0) {
                                break;
                            }
                            out.write(buffer, 0, read);
                        }
                        in.close();
                        out.flush();
                        out.close();
                        return;
                    }
                }
            } else {
                PocLogger.logDebug(TAG,"-----------copyFile(): File = " + given + " does not exist; creating------");
                in = con.getAssets().open(given);
                out = new FileOutputStream(file);
                byte[] buffer2 = new byte[1024];
                while (true) {
                    int read2 = in.read(buffer2);
                    if (read2 <= 0) {
                        break;
                    }
                    out.write(buffer2, 0, read2);
                }
                in.close();
                out.flush();
                out.close();
                return;
            }
        } catch (Exception e) {
            PocLogger.logDebugFormat(TAG, "-----------copyFile(): Error! ", e.getMessage());
            e.printStackTrace();
            // Streams are closed in reverse order of opening; an error while closing is only
            // logged.
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException exce) {
                PocLogger.logDebug(TAG,"Exception on closing stream" + exce.getMessage());
                exce.printStackTrace();
            }
        }
    }

    /**
     * Returns true only when external storage reports the "mounted" state and the chosen
     * ptt_config path exists. Any exception counts as false.
     */
    public boolean isConfigDirExists(Context con) {
        String sdPath;
        if (!Environment.getExternalStorageState().equals("mounted")) {
            PocLogger.logDebug(TAG,"SD Card Busy/Not Available");
            return false;
        }
        if (AppState.getInstance().useDocumentsConfigDir()) {
            sdPath = Environment.getExternalStorageDirectory().toString() + "/Documents/ptt_config";
        } else {
            sdPath = Environment.getExternalStorageDirectory().toString() + "/ptt_config";
        }
        try {
            File fileSdPath = new File(sdPath);
            if (!fileSdPath.exists()) {
                return false;
            }
            PocLogger.logDebug(TAG,"isConfigDirExists true");
            return true;
        } catch (Exception e) {
            PocLogger.logDebug(TAG,"Exception isConfigDirExists()" + e.getMessage());
            e.printStackTrace();
            return false;
        }
    }
}
