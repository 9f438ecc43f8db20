/*
 * Checks for signs of root access: build tags signed with test keys, or su and Superuser files at
 * fixed paths. When the feature flag is on and a sign is found, it tells the UI lock state and
 * wipes the app's preferences and files. validateDeviceIntegrity is the entry point, and it
 * returns true only when that wipe path ran. Each check is static and reads the device afresh on
 * every call.
 */
package obfuscated;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class RootDetector {
    public static RootDetector instance;
    public static String TAG = "DeviceRootDetection";
    public boolean integrityChecked = false;
    public boolean rootDetected = false;

    public static boolean checkRootMethod1() {
        PocLogger.logDebug(TAG, "checkRootMethod1 called");
        String buildTags = Build.TAGS;
        // Build.TAGS containing "test-keys" marks a build signed with test keys rather than
        // release keys.
        return buildTags != null && buildTags.contains("test-keys");
    }

    public static boolean checkRootMethod2() {
        PocLogger.logDebug(TAG, "checkRootMethod2 called");
        try {
            // Finding any one of these paths counts as rooted; the check stops at the first hit.
            String[] paths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
            for (String path : paths) {
                if (new File(path).exists()) {
                    return true;
                }
            }
            return false;
        } catch (Exception ex) {
            PocLogger.logDebug(TAG, "Exception" + ex.getMessage());
            return false;
        }
    }

    public static synchronized RootDetector getInstance() {
        RootDetector rootDetector;
        synchronized (RootDetector.class) {
            if (instance == null) {
                instance = new RootDetector();
            }
            rootDetector = instance;
        }
        return rootDetector;
    }

    public boolean validateDeviceIntegrity(Context context) {
        PocLogger.logDebug(TAG, "validateDeviceIntegrity called");
        // With the flag off, isDeviceRooted is not called at all and the result is false.
        if (!FeatureFlags2.rootDetectionEnabled || !isDeviceRooted()) {
            return false;
        }
        processRootDetectedEvent();
        return true;
    }

    // Deletes the files of the app's files directory, down to two levels of subfolders.
    public void deleteAppFiles() {
        PocLogger.logDebug(TAG, "------deleteFiles() start------");
        try {
            File dir = new File(DroidApiManager.getContext().getFilesDir().getAbsolutePath());
            // listFiles returns null if the directory can't be read; the resulting exception is
            // caught below and stops the deletion.
            for(File f : dir.listFiles())
            {
                String privateFilePath = f.getAbsolutePath();

                if(f.isFile())
                {
                    String name = f.getName();
                    PocLogger.logDebug("deleteAllFiles: ", f.getName());
                    f.delete();
                }
                else if(f.isDirectory())
                {
                    String name = f.getName();
                    File contentsDir = new File(privateFilePath);
                    // Directories at this level are emptied but not removed, because File.delete
                    // fails on a directory that still has content.
                    File[] childrenInner = contentsDir.listFiles();
                    int len = childrenInner.length;
                    PocLogger.logDebug(TAG, "-----checkFiles(): childrenInner size "+ childrenInner.length);
                    for(int k=0;k<len;k++)
                    {
                        File myFile = childrenInner[k];
                        name = myFile.getName();
                        if(myFile.isFile())
                           myFile.delete();
                        else if(myFile.isDirectory())
                        {
                            File[] childrenInner2 = myFile.listFiles();
                            for(int l=0;l<childrenInner2.length;l++)
                            {
                                File myFile2 = childrenInner2[l];
                                // Entries two levels down are deleted without recursion, so a
                                // subdirectory that still has content stays.
                                myFile2.delete();
                            }
                        }
                    }
                }
            }
            PocLogger.logDebug(TAG, "------deleteFiles() end------");
        }catch (Exception ex){
            PocLogger.logDebug(TAG, ex.toString());
        }
    }

    public void deleteAppData() {
        PocLogger.logDebug(TAG, "Entering deleteAppData");
        if (DroidApiManager.getInstance().getActivity() != null) {
            // The account is deleted only when an activity is present; preferences and files are
            // cleared either way.
            AppInitManager.getInstance().deletePOCAccount();
        }
        if (!FeatureFlags2.keepAppData) {
            StringBuilder prefBuilder = new StringBuilder();
            prefBuilder.append(DroidApiManager.getContext().getPackageName());
            prefBuilder.append("_preferences");
            String pref = prefBuilder.toString();

            // commit writes synchronously, while the two apply calls below write in the
            // background.
            DroidApiManager.getContext().getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE).edit().clear().commit();

            DroidApiManager.getContext().getSharedPreferences(pref, Context.MODE_PRIVATE).edit().clear().apply();

            StringBuilder prefNewBuilder = new StringBuilder();
            prefNewBuilder.append(DroidApiManager.getContext().getPackageName());
            prefNewBuilder.append("_preferences_new");
            String prefNew = prefNewBuilder.toString();

            PreferenceStore.getPreferences(DroidApiManager.getContext(), prefNew).edit().clear().apply();
        }
        // Files are deleted even when keepAppData keeps the preferences.
        deleteAppFiles();
        return;
    }

    public static boolean isDeviceRooted() {
        if (checkRootMethod1() || checkRootMethod2()) {
            return true;
        }
        return false;
    }

    public final void processRootDetectedEvent() {
        try {
            PocLogger.logDebug(TAG, "processRootDetectedEvent called");
            // The lock state is told first; if handleRootDetected throws, deleteAppData is skipped
            // and only the log remains.
            UIController.getInstance().getLockState().handleRootDetected();
            deleteAppData();
        } catch (Exception ex) {
            PocLogger.logDebug(TAG, "--- Exception in processRootDetectedEvent =" + ex.getMessage());
            ex.printStackTrace();
        }
    }
}
