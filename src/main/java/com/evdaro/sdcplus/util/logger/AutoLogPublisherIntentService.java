/*
 * Packages files from the app's private files directory into zip archives on a background job,
 * then uploads, shares or emails them. handleIntent branches on the intent's action and on whether
 * the intent carries a type. A typed rollover request zips the matching "_old" log file, trims
 * older rollover zips of that kind and deletes the log file. An untyped request ensures a PTT_LOGS
 * subfolder exists and then uploads a recent-files zip plus size-capped bundles of rollover zips,
 * offers a zip to a share chooser, or emails it. Every scan sorts the directory listing oldest
 * first, so a "first match" is the oldest file; names embed the MSISDN, or the IMEI when it is
 * empty, plus the date and time.
 */
package com.evdaro.sdcplus.util.logger;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.content.FileProvider;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import obfuscated.CallStateTracker;
import obfuscated.EmailSender;
import obfuscated.AppController;
import obfuscated.LogUploadManager;
import obfuscated.AppSettings;
import obfuscated.AppSessionState;
import obfuscated.Logger;
import obfuscated.LocationService;
import obfuscated.ZipCreator;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

public class AutoLogPublisherIntentService extends JobIntentService {

    private static final String TAG = "com.evdaro.sdcplus.AutoLogPublisherIntentService";

    /**
     * Hands the intent to JobIntentService under job id 50, which queues it for this service;
     * queued work is delivered to onHandleWork on a background thread, one item after another.
     */
    public static void enqueueLogPublish(Context context, Intent intent) {
        enqueueWork(context, AutoLogPublisherIntentService.class, 50, intent);
    }

    /**
     * Runs on the JobIntentService worker thread; handleIntent catches every Exception itself, so
     * a failing request is only logged.
     */
    @Override
    public void onHandleWork(Intent intent) {
        handleIntent(intent);
    }

    /**
     * strSourcePath is concatenated directly with the name, so it must end with a separator;
     * handleIntent passes a path ending in "/PTT_LOGS/". The file is exposed as a content URI
     * under the authority packageName + ".fileprovider" with a read grant, so the receiving app
     * never needs the raw file path.
     */
    public final void shareZipFile(String strSourcePath, String strZipName) {
        final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
        emailIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File file = new File(strSourcePath + strZipName);

        // FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside
        // the paths configured for that authority; the exception reaches handleIntent's catch.
        Uri imageUri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", file);
        emailIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        emailIntent.setType("application/zip");
        // The chooser is a new Intent that does not inherit the send intent's flags, so it needs
        // its own FLAG_ACTIVITY_NEW_TASK because it is started from the application context rather
        // than from an activity.
        Intent intent = Intent.createChooser(emailIntent, "Share via");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(intent);
    }

    /**
     * Returns bare file names, oldest first, that createZip2 later joins to the files directory
     * path. Publish, on-demand, share and auto-publish actions, or compression type 2 for any
     * action, take the full set of regular files. Any other action takes only the "_old" file of
     * its log kind. An unknown action with another compression type yields an empty vector, and
     * createZip2 then aborts. Errors are logged and whatever was gathered so far is returned.
     */
    public final Vector<String> collectLogFiles(String action, int compressionType) {

        Logger.log(TAG, "----- checkFiles() >> Start -----");

        Vector<String> list_of_files = new Vector<String>();

        // compression type 2 (ALP) always collects all log files
        if ((action.equalsIgnoreCase("manual_log_publish")) ||
                (action.equalsIgnoreCase("OD")) ||
                (action.equalsIgnoreCase("share_log")) ||
                (action.equalsIgnoreCase("autoLogPublish")) ||
                (compressionType == 2)) {

            // The location service is prepared only while a call is active; createZip2 calls
            // onLogCollectionFinished once zipping is done.
            if (CallStateTracker.getInstance().isCallActive())
                LocationService.getInstance().prepareForLogCollection();

            try {
                final File gpsFiles = new File(getFilesDir().getAbsolutePath());
                gpsFiles.setWritable(true);
                final File[] files = gpsFiles.listFiles();
                int len = files.length;
                String filename;
                File f;
                if (len > 0) {
                    // Sorting oldest first fixes the order of the returned names and therefore the
                    // order of entries in the zip.
                    sortFilesByModified(files);
                    for (int i = 0; i < len; i++) {
                        f = files[i];
                        String abspath = f.getAbsolutePath();                                          // folder_path/filename.ext
                        filename = abspath.substring(abspath.lastIndexOf("/") + 1);   // filename.ext
                        // A name is kept when it contains none of the three audio extensions and,
                        // if it names either database file, the device is below API 23 and
                        // database logging is not disabled. On API 28 a database file fails the
                        // SDK clause and is skipped. Unlike collectRecentFiles, ".zip" names pass
                        // here, so rollover zips in the files directory go into the publish or
                        // share archive.
                        if (filename != null) {
                            // database files are only taken below API 23 and when not disabled in the settings
                            if (!(filename.contains(".amr") ||                       // avoiding files name containing these
                                    filename.contains(".wav") ||
                                    filename.contains(".opus")) &&
                                    (!(filename.contains("fenmezoP2T.db") ||
                                            filename.contains("fenmezoMasterP2T.db")) ||
                                            (Build.VERSION.SDK_INT < 23)) &&
                                    (!(filename.contains("fenmezoP2T.db") ||
                                            filename.contains("fenmezoMasterP2T.db")) ||
                                            !AppSettings.getInstance().isDatabaseLoggingDisabled())) {
                                // isFile drops directories, among them the PTT_LOGS subfolder.
                                if (f.isFile() && f.exists()) {
                                    list_of_files.add(filename);
                                }
                            }
                        }
                    }
                }
                Logger.log(TAG, "----- checkFiles() >> End-----");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(TAG, "----- checkFiles() >> Error!  " + e.getMessage());
            }
        } else {
            try {
                final File gpsFiles = new File(getFilesDir().getAbsolutePath());
                gpsFiles.setWritable(true);
                final File[] files = gpsFiles.listFiles();
                int len = files.length;
                String filename;
                File f;
                if (len > 0) {
                    sortFilesByModified(files);
                    for (int i = 0; i < len; i++) {
                        f = files[i];
                        String abspath = f.getAbsolutePath();                                          // folder_path/filename.ext
                        filename = abspath.substring(abspath.lastIndexOf(File.separator) + 1);   // filename.ext
                        Logger.log(TAG, "----- checkFiles() >> filename----- " + filename);
                        // Each rollover action maps to one name fragment; for example
                        // "plt_log_rollover" keeps only names containing "poc_plt_logs_old". Any
                        // other action collects nothing in this branch.
                        if (f.isFile()) {
                            if (action.equalsIgnoreCase("cde_log_rollover")) {
                                if (filename.contains("poc_app_logs_old"))
                                    list_of_files.add(filename);
                            } else if (action.equalsIgnoreCase("plt_log_rollover")) {
                                if (filename.contains("poc_plt_logs_old"))
                                    list_of_files.add(filename);
                            } else if (action.equalsIgnoreCase("ui_log_rollover")) {
                                if (filename.contains("poc_ui_logs_old"))
                                    list_of_files.add(filename);
                            } else if (action.equalsIgnoreCase("cbl_log_rollover")) {
                                if (filename.contains("cbl_log_old"))
                                    list_of_files.add(filename);
                            }
                        }
                    }
                }
                Logger.log(TAG, "----- checkFiles() >> End-----");
            } catch (Exception e) {
                e.printStackTrace();
                Logger.log(TAG, "----- checkFiles() >> Error!  " + e.getMessage());
            }
        }
        return list_of_files;

    }

    /**
     * Collects files for the on-demand "recent" archive with the same filters as the full
     * collection, except that ".zip" names are also excluded. Existing rollover zips are therefore
     * left out and bundled separately by createZipOfZips. There is no action check, and the
     * location-service preparation happens before listing; createOnDemandRecentZip2 pairs it with
     * onLogCollectionFinished.
     */
    public final Vector<String> collectRecentFiles() {

        if (CallStateTracker.getInstance().isCallActive())
            LocationService.getInstance().prepareForLogCollection();

        Logger.log(TAG, "----- checkRecentFiles() >> Start -----");

        Vector<String> list_of_files = new Vector<String>();

        try {
            File Files = new File(getFilesDir().getAbsolutePath());
            Files.setWritable(true);
            File[] files = Files.listFiles();
            // An empty array passes through sortFilesByModified untouched, and the loop then runs
            // zero times, giving an empty vector.
            sortFilesByModified(files);
            int len = files.length;
            File f;
            String filename;
            for (int i = 0; i < len; i++) {
                f = files[i];
                String abspath = f.getAbsolutePath();                                          // folder_path/filename.ext
                filename = abspath.substring(abspath.lastIndexOf(File.separator) + 1);   // filename.ext
                if (filename != null) {
                    // database files are only taken below API 23 and when not disabled in the settings
                    if (!(filename.contains(".amr") ||                       // avoiding files name containing these
                            filename.contains(".zip") ||
                            filename.contains(".wav") ||
                            filename.contains(".opus")) &&
                            (!(filename.contains("fenmezoP2T.db") ||
                                    filename.contains("fenmezoMasterP2T.db")) ||
                                    (Build.VERSION.SDK_INT < 23)) &&
                            (!(filename.contains("fenmezoP2T.db") ||
                                    filename.contains("fenmezoMasterP2T.db")) ||
                                    !AppSettings.getInstance().isDatabaseLoggingDisabled())) {
                        if (f.isFile() && f.exists()) {
                            list_of_files.add(filename);
                        }
                    }
                }
            }
            Logger.log(TAG, "----- checkRecentFiles() >> End-----");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "----- checkRecentFiles() >> Error!  " + e.getMessage());
        }
        return list_of_files;

    }

    /**
     * Runs right after createZip2 in the rollover sequence, so the count includes the zip just
     * written. When more than two zips of the action's kind exist (names containing "AL", ".zip"
     * and the kind tag), only the single oldest is deleted. With three PLT zips the oldest goes
     * and two remain; with four, one goes and three remain. Errors are logged, not thrown.
     */
    public final void deleteExtraZipFiles2(String action) {

        Logger.log(TAG, "----- deleteExtraZipFiles() Entered-----");

        try {
            File files = new File(getFilesDir().getAbsolutePath());
            files.setWritable(true);
            File[] listOfFiles = files.listFiles();
            int len = listOfFiles.length;
            String abspath;
            String filename;
            File f;
            String logType = null;
            // A String switch compares case-sensitively, unlike the equalsIgnoreCase checks
            // elsewhere; for example "PLT_LOG_ROLLOVER" lands in default and returns without
            // deleting anything.
            switch (action) {
                case "cde_log_rollover":
                    logType = "CDE";
                    break;
                case "plt_log_rollover":
                    logType = "PLT";
                    break;
                case "ui_log_rollover":
                    logType = "UI";
                    break;
                case "cbl_log_rollover":
                    logType = "CBL";
                    break;
                default:
                    return;
            }

            int zipCount = 0;

                if (len > 0) {
                    // Sorting oldest first is what makes the break in the deletion loop below
                    // remove the oldest match.
                    sortFilesByModified(listOfFiles);
                    for (int i = 0; i < len; i++) {
                        f = listOfFiles[i];
                        abspath = f.getAbsolutePath();                                          // folder_path/filename.ext
                        filename = abspath.substring(abspath.lastIndexOf(File.separator) + 1);   // filename.ext
                        if (filename.contains("AL") && filename.contains(".zip") && filename.contains(logType)) { // excluding recent zip files
                            zipCount++;
                        }
                    }
                }
            if (zipCount > 2) {
                for (int i = 0; i < len; i++) {
                    f = listOfFiles[i];
                    abspath = f.getAbsolutePath();                                          // folder_path/filename.ext
                    filename = abspath.substring(abspath.lastIndexOf("/") + 1);   // filename.ext
                    if (filename.contains("AL") && filename.contains(".zip") && filename.contains(logType)) { // excluding recent zip files
                        f.delete();
                        Logger.log(TAG, "----- deleteExtraZipFiles() >> deleted file-----" + filename);
                        break;
                    }
                }
            }
            Logger.log(TAG, "----- deleteExtraZipFiles() Exit-----");
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "----- deleteExtraZipFiles() >> Error! " + e.getMessage());
        }
    }

    /**
     * Removes the rolled-over log file once createZip2 has archived it, which is why handleIntent
     * calls it last. Only the first match in listFiles order is deleted, because this listing is
     * not sorted. The CBL check uses case-sensitive equals while the others ignore case. With no
     * try block here, any exception propagates to handleIntent's catch.
     */
    public final void deleteOldLogFile(String action) {

        Logger.log(TAG, "----- deleteOldLogFile Entered with action " + action);

        File folder = new File(getFilesDir().getAbsolutePath());
        File[] listFiles = folder.listFiles();
        String abspath;
        String filename;

        for (File f : listFiles) {
            abspath = f.getAbsolutePath();                                          // folder_path/filename.ext
            filename = abspath.substring(abspath.lastIndexOf("/") + 1);   // filename.ext
            if (action.equalsIgnoreCase("cde_log_rollover")) {
                if (filename.contains("poc_app_logs_old")) {
                    f.delete();
                    Logger.log(TAG, "----- deleteOldCDELogFile >> deleted file-----" + filename);
                    return;
                }

            } else if (action.equalsIgnoreCase("plt_log_rollover")) {
                if (filename.contains("poc_plt_logs_old")) {
                    f.delete();
                    Logger.log(TAG, "----- deleteOldPLTLogFile >> deleted file-----" + filename);
                    return;
                }
            } else if (action.equalsIgnoreCase("ui_log_rollover")) {
                if (filename.contains("poc_ui_logs_old")) {
                    f.delete();
                    Logger.log(TAG, "----- deleteOldUILogFile >> deleted file-----" + filename);
                    return;
                }
            } else if (action.equals("cbl_log_rollover")) {
                if (filename.contains("cbl_log_old")) {
                    f.delete();
                    Logger.log(TAG, "----- deleteOldCBLLogFile >> deleted file-----" + filename);
                    return;
                }
            }
        }
    }

    /**
     * Computes the counter appended to a rollover zip name. The newest matching zip wins because
     * the loop overwrites num up to the last entry in oldest-first order. From a name ending
     * "_PLT_7.zip" the text after the last underscore is "7.zip", digit stripping gives "7", and
     * the result is 8. With no match, or when the kind is unknown and logType stays null, the
     * result is 1. If parsing throws, the catch keeps the value at 1.
     */
    public final int getLastFileNumber2(String action) {

        int number = 1;

        try {
            File files = new File(getFilesDir().getAbsolutePath());
            files.setWritable(true);
            File[] listOfFiles = files.listFiles();
            sortFilesByModified(listOfFiles);
            int len = listOfFiles.length;
            String abspath;
            String filename;
            File f;
            String logType = null;

            switch (action) {
                case "cde_log_rollover":
                    logType = "CDE";
                    break;
                case "plt_log_rollover":
                    logType = "PLT";
                    break;
                case "ui_log_rollover":
                    logType = "UI";
                    break;
                case "cbl_log_rollover":
                    logType = "CBL";
                    break;
            }

            if (len > 0) {
                String num = null;
                sortFilesByModified(listOfFiles);
                for (int i = 0; i < len; i++) {
                    f = listOfFiles[i];
                    abspath = f.getAbsolutePath();
                    filename = abspath.substring(abspath.lastIndexOf(File.separator) + 1);
                    if (logType != null && filename != null && filename.contains("AL") && filename.contains(".zip") && filename.contains(logType)) { // excluding recent zip files
                        Logger.log(TAG, "----- getLastFileNumber() >> filename -----" + filename);
                        num = abspath.substring(abspath.lastIndexOf("_") + 1);
                    }
                }

                if (num != null) {
                    number = Integer.parseInt(num.replaceAll("[\\D]", ""));
                    number++;
                }
                // Wraps the counter: a newest zip ending "_1000.zip" gives 1001, which resets to
                // 1.
                if (number > 1000) {
                    number = 1;
                }
            }

            Logger.log(TAG, "----- getLastFileNumber() >> number-----" + number);
            Logger.log(TAG, "----- getLastFileNumber() >> End-----");

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "----- getLastFileNumber() >> Error! " + e.getMessage());
        }
        return number;
    }

    /**
     * Works only inside PTT_LOGS and deletes at most one file per call: the oldest zip whose name
     * contains APP, SHARE or ALP. Recent, on-demand, bundle, share and type-2 rollover zips match.
     * "AL_" zips written there by publish actions do not, and sendEmail2 removes those after
     * sending. A missing folder gives a null listing, which the check below skips.
     */
    public final void deleteOldZips() {

        Logger.log(TAG, "----- DeleteOldZips() Entered-----");

        try {
            File files = new File(getFilesDir().getAbsolutePath() + File.separator + "PTT_LOGS");
            files.setWritable(true);
            File[] listOfFiles = files.listFiles();

            String abspath;
            String filename;
            File f;
            if (listOfFiles != null && listOfFiles.length > 0) {
                int len = listOfFiles.length;
                sortFilesByModified(listOfFiles);
                for (int i = 0; i < len; i++) {
                    f = listOfFiles[i];
                    abspath = f.getAbsolutePath();                                          // folder_path/filename.ext
                    filename = abspath.substring(abspath.lastIndexOf(File.separator) + 1);   // filename.ext
                    // only delete the oldest on demand, share or alp zip file
                    if ((filename.contains("APP") || filename.contains("SHARE") || filename.contains("ALP")) && filename.contains(".zip")) {
                        f.delete();
                        Logger.log(TAG, "----- DeleteOldZips() >> deleted file-----" + filename);
                        break;
                    }
                }
            }
            Logger.log(TAG, "----- DeleteOldZips() Exit-----");

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "----- DeleteOldZips() >> Error! " + e.getMessage());
        }
    }

    /**
     * Writes "APP_<id>_<date>_<time>_RECENT.zip" into PTT_LOGS from collectRecentFiles and returns
     * its name. The name is returned even when zipping throws, since the exception is only logged.
     * An empty file list is not rejected here, unlike in createZip2. The name is never null, so
     * the upload paths can place it at index 0 unchecked.
     */
    public final String createOnDemandRecentZip2() {
        Logger.log(TAG, "----- createOnDemandRecentZip() -----");

        Vector<String> listOfFiles = collectRecentFiles();
        String compressedName = getCompressedRecentFileName2();

        int fileCount = 0;

        try {
            if (listOfFiles == null) {
                Logger.log(TAG, "----- createOnDemandRecentZip() >> list of files Vector is null; Aborting! -----");
                return null;
            } else if (compressedName == null || compressedName.equals("")) {
                compressedName = "PTT_LOGS.zip";
            }

            fileCount = listOfFiles.size();
            String list[] = new String[fileCount];

            for (int i = 0; i < fileCount; i++) {
                list[i] = getFilesDir().getAbsolutePath() + "/" + listOfFiles.elementAt(i);
                Logger.log(TAG, "----- createOnDemandRecentZip() >> File listed(" + i + ")" + listOfFiles.elementAt(i) + "------" + list[i]);
            }

            // Entries are absolute paths built from the files directory, matching the bare names
            // collected above.
            new ZipCreator(list, getFilesDir().getAbsolutePath() + "/PTT_LOGS/" + compressedName);

        } catch (Exception e) {
            Logger.log(TAG, "----- createOnDemandRecentZip() >> Error! " + e.getMessage());
        }

        listOfFiles.clear();
        // Pairs with the prepareForLogCollection call made in collectRecentFiles while a call is
        // active.
        LocationService.getInstance().onLogCollectionFinished();
        return compressedName;
    }

    /**
     * Collects files for the action, names the archive and writes it, returning the name or null
     * when nothing was collected. A name is still returned if ZipCreator throws, because the
     * exception is only logged. Being synchronized on the service instance, two calls never
     * interleave their collect-name-write sequence. For "plt_log_rollover" with compression type
     * 1, the "poc_plt_logs_old" file becomes "AL_<id>_<yyyyMMdd>_<HHmmss>_PLT_<n>.zip" in the
     * files directory.
     */
    public final synchronized String createZip2(String action) {

        Logger.log(TAG, "----- createZip() -----");

        int compressionType = AppSettings.getInstance().getCompressionType();

        // This is a list of files
        Vector<String> listOfFiles = collectLogFiles(action, compressionType);

        String compressedName = getCompressedFileName2(action, compressionType);

        int fileCount = 0;

        try {

            if (listOfFiles.size() == 0) {
                Logger.log(TAG, "----- createZip() >> list of files Vector is empty; Aborting! -----");
                return null;
            }
            if (compressedName == null || compressedName.equals("")) {
                compressedName = "PTT_LOGS.zip";
            }

            fileCount = listOfFiles.size();
            String list[] = new String[fileCount];

            for (int i = 0; i < fileCount; i++) {
                list[i] = getFilesDir().getAbsolutePath() + "/" + listOfFiles.elementAt(i);
                Logger.log(TAG, "----- createZip() >> File listed(" + i + ")" + listOfFiles.elementAt(i) + "------" + list[i]);
            }

            // Rollover zips under compression types other than 2 stay in the files directory,
            // where deleteExtraZipFiles2, getLastFileNumber2 and groupZipFiles find them. Type 2
            // rollovers and all other actions write into PTT_LOGS.
            if ((action.equalsIgnoreCase("plt_log_rollover")) ||
                    (action.equalsIgnoreCase("ui_log_rollover")) ||
                    (action.equalsIgnoreCase("cbl_log_rollover")) ||
                    (action.equalsIgnoreCase("cde_log_rollover"))) {
                // compression type 2 (ALP) keeps rollover zips in the compressed folder
                if (compressionType != 2) {
                    new ZipCreator(list, getFilesDir().getAbsolutePath() + "/" + compressedName);
                } else {
                    new ZipCreator(list, getFilesDir().getAbsolutePath() + "/PTT_LOGS/" + compressedName);
                }
            } else {
                new ZipCreator(list, getFilesDir().getAbsolutePath() + "/PTT_LOGS/" + compressedName);
            }
        } catch (Exception e) {
            Logger.log(TAG, "----- createZip() >> Error! " + e.getMessage());
        }

        listOfFiles.clear();
        LocationService.getInstance().onLogCollectionFinished();
        return compressedName;
    }

    /**
     * Splits rollover zips of one kind (names containing ".zip", the tag and "AL") into groups,
     * oldest first, so each group's summed size stays within 10485760 bytes, that is 10 MiB. Each
     * zip counts as the compressed size of its last entry, because the loop overwrites
     * compFileSize. With sizes of 4, 5 and 3 MiB, totals run 4 and 9, then 12, which closes the
     * group [first, second] and starts [third] at 3. If the first zip alone exceeds the limit, an
     * empty group is added before its own.
     */
    public final ArrayList<Vector<String>> groupZipFiles(String logType) {
        Logger.log(TAG, "----- checkZipFiles() >> Start -----");

        ArrayList<Vector<String>> vecZip = new ArrayList<Vector<String>>();
        Vector<String> listOfFiles = new Vector<String>();

        try {
            final File gpsFiles = new File(getFilesDir().getAbsolutePath());
            gpsFiles.setWritable(true);
            final File[] files = gpsFiles.listFiles();
            sortFilesByModified(files);
            int len = files.length;
            String abspath;
            String filename;
            File f;
            long totalSize = 0;

            for (int i = 0; i < len; i++) {
                f = files[i];
                abspath = f.getAbsolutePath();                                          // folder_path/filename.ext
                filename = abspath.substring(abspath.lastIndexOf(File.separator) + 1);   // filename.ext
                if (filename.contains(".zip") && (filename.contains(logType) && (filename.contains("AL")))) { // rollover zip files of this log type

                    // Get compressed size of the zip's last entry
                    long compFileSize = 0;
                    ZipFile zipFile = new ZipFile(f);
                    Enumeration<? extends ZipEntry> entries = zipFile.entries();

                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        compFileSize = entry.getCompressedSize();
                    }
                    zipFile.close();

                    // check total file size
                    totalSize += compFileSize;
                    // Reaching exactly 10485760 bytes still fits, since the test is less than or
                    // equal.
                    if(totalSize <= 10485760L)  // If total files size is not more than 10 MB
                        listOfFiles.add(filename);
                    else {
                        // The closed group goes into the result, and the running total restarts
                        // from the zip that overflowed it, not from zero.
                        vecZip.add(listOfFiles);
                        listOfFiles = new Vector<>();
                        totalSize = compFileSize;
                        listOfFiles.add(filename);
                    }
                }
            }
            Logger.log(TAG, "listOfFiles size: " + listOfFiles.size());
            // The last open group is added only if it is non-empty. If an exception hit the loop,
            // this step is skipped and only the groups already closed are returned.
            if(listOfFiles.size() > 0)
                vecZip.add(listOfFiles);

            Logger.log(TAG, "----- checkZipFiles() >> End-----");

        } catch (Exception e)
        {
            e.printStackTrace();
            Logger.log(TAG, "----- checkZipFiles() >> Error!  " + e.getMessage());
        }
        Logger.log(TAG, "listofZips " +vecZip.size());
        return vecZip;
    }

    /**
     * Builds the bundle zips for the upload paths in a fixed kind order: PLT, UI, CDE, then CBL.
     * Names come back in that order, and kinds with no rollover zips contribute nothing.
     * handleIntent puts the recent zip in front of this list before uploading.
     */
    public final ArrayList<String> createZipOfZips(){
        Logger.log(TAG, "----- createZipofZips() -----");

        ArrayList<String> lstOfZipFiles = new ArrayList<String>();
        ArrayList<String> zipFiles;

        ArrayList<Vector<String>> vecPLTZip = groupZipFiles("PLT");
        ArrayList<Vector<String>> vecUIZip = groupZipFiles("UI");
        ArrayList<Vector<String>> vecCDEZip = groupZipFiles("CDE");
        ArrayList<Vector<String>> vecCBLZip = groupZipFiles("CBL");

        if(vecPLTZip.size() >0){
            zipFiles = createZipFiles(vecPLTZip,"PLT");
            if(zipFiles != null && zipFiles.size() > 0)
                lstOfZipFiles.addAll(zipFiles);
        }

        if(vecUIZip.size() >0){
            zipFiles = createZipFiles(vecUIZip,"UI");
            if(zipFiles != null && zipFiles.size() > 0)
                lstOfZipFiles.addAll(zipFiles);
        }

        if(vecCDEZip.size() >0){
            zipFiles = createZipFiles(vecCDEZip,"CDE");
            if(zipFiles != null && zipFiles.size() > 0)
                lstOfZipFiles.addAll(zipFiles);
        }

        if(vecCBLZip.size() >0){
            zipFiles = createZipFiles(vecCBLZip,"CBL");
            if(zipFiles != null && zipFiles.size() > 0)
                lstOfZipFiles.addAll(zipFiles);
        }

        return lstOfZipFiles;
    }


    /**
     * Pairs the i-th generated name with the i-th group and writes each bundle into PTT_LOGS. The
     * source zips in the files directory are left in place. Every name is generated before any
     * zipping, so if a write throws, the returned list can still hold names whose archives were
     * never completed. Empty input returns null, which createZipOfZips checks for.
     */
    public final ArrayList<String> createZipFiles(ArrayList<Vector<String>> vecZip, String logType) {
        String zipFileLocation = getFilesDir().getAbsolutePath() + "/PTT_LOGS/";

        String zipFileName = null;
        ArrayList<String> zipFileNames = new ArrayList<String>();
        try {
            // When there is more than one group (10MB limit exceeded), each zip name gets the index of its group.
            if (vecZip.size() == 0) {
                Logger.log(TAG, "----- CreateZipfileofZip() >> list of files Vector is null; Aborting! -----");
                return null;
            } else if (vecZip.size() > 1) {
                for(int i=0; i<(vecZip.size()); i++){

                    zipFileName = getCompressedZipFileName2(logType,String.valueOf(i));
                    zipFileNames.add(zipFileName);
                }
            } else {
                zipFileName = getCompressedZipFileName2(logType,"NA");
                zipFileNames.add(zipFileName);
            }

            if(zipFileNames.size() > 0){
                for(int i =0; i<zipFileNames.size(); i++) {
                    zipFileName = zipFileNames.get(i);
                    if (zipFileName == null || zipFileName.equals("")) {
                        zipFileName = "PTT_LOGS.zip";
                    }

                    Vector<String> listOfFiles = vecZip.get(i);
                    int fileCount = listOfFiles.size();
                    String list[] = new String[fileCount];

                    for (int j = 0; j < fileCount; j++) {
                        list[j] = getFilesDir().getAbsolutePath() + "/" + listOfFiles.elementAt(j);
                        Logger.log(TAG, "----- CreateZipfileofZip() >> File listed(" +j + ")" + listOfFiles.elementAt(j) + "------" + list[j]);
                    }
                    new ZipCreator(list, zipFileLocation + zipFileName);
                }
            }

        }  catch (Exception e) {
            Logger.log(TAG, "----- CreateZipfileofZip() >> Error! " + e.getMessage());
        }
        return zipFileNames;
    }

    /**
     * Builds "APP_<id>_<yyyyMMdd>_<HHmmss>_RECENT.zip", where id is the MSISDN or, when that is
     * null or empty, the IMEI. Locale.US keeps the digits ASCII whatever the device locale, so
     * 09:30:05 always gives "093005". If anything throws after "APP" is set, the name stays "APP",
     * not the fallback.
     */
    public final String getCompressedRecentFileName2() {
        String recentName = "PTT_LOGS.zip";
        String compressedNo = null;
        try {
            compressedNo = "APP";
            String msisdn = AppSettings.getInstance().getMsisdn();
            if (msisdn == null || msisdn.equals(""))
                msisdn = AppSessionState.getInstance().getImei();

            Date dt = new Date();
            SimpleDateFormat date_format = new SimpleDateFormat("yyyyMMdd", Locale.US);

            SimpleDateFormat time_format = new SimpleDateFormat("HHmmss", Locale.US);

            compressedNo += "_" + msisdn + "_" + date_format.format(dt) + "_" + time_format.format(dt) + "_RECENT.zip";

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "----- getCompressedRecentFileName() >> Error! " + e.getMessage());
        }

        Logger.log(TAG, "----- getCompressedRecentFileName() >> name " + compressedNo);
        recentName = compressedNo;

        if (recentName == null || recentName.equals("")) {
            recentName = "PTT_LOGS.zip";
        }

        return recentName;
    }

    /**
     * Bundle name for one kind: index "NA" means a single group and adds no suffix; any other
     * index is appended after the tag. As in the recent-name builder, an exception after "APP" is
     * set leaves the name as just "APP".
     */
    public final String getCompressedZipFileName2(String logType, String index) {
        String zipFileName = "PTT_LOGS.zip";
        String compressedNo = null;
        try {
            compressedNo = "APP";
            String msisdn = AppSettings.getInstance().getMsisdn();
            if (msisdn == null || msisdn.equals(""))
                msisdn = AppSessionState.getInstance().getImei();

            Date dt = new Date();
            SimpleDateFormat date_format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            SimpleDateFormat time_format = new SimpleDateFormat("HHmmss", Locale.US);

            if(index.equals("NA"))
                compressedNo += "_" + msisdn + "_" + date_format.format(dt) + "_" + time_format.format(dt) + "_" + logType + ".zip";
            else
                compressedNo += "_" + msisdn + "_" + date_format.format(dt) + "_" + time_format.format(dt) + "_" + logType + "_" + index + ".zip";

        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "----- getCompressedZipFileName() >> Error! " + e.getMessage());
        }

        Logger.log(TAG, "----- getCompressedZipFileName() >> name " + compressedNo);
        zipFileName = compressedNo;

        if (zipFileName == null || zipFileName.equals("")) {
            zipFileName = "PTT_LOGS.zip";
        }

        return zipFileName;
    }

    /**
     * The prefix starts as "AL". It becomes "APP" for "OD" (case-sensitive), "SHARE" for
     * "share_log", and "ALP" for any rollover action under compression type 2. Under type 2 every
     * action gets a plain name with no kind tag or counter. Otherwise rollover actions add their
     * tag and the next counter, and other actions stay plain. A null action yields just "AL".
     * Example: PLT rollover, type 1, newest PLT zip ending "_7.zip" gives
     * "AL_<id>_<date>_<time>_PLT_8.zip".
     */
    public final String getCompressedFileName2(String action, int compressionType) {
        String compressedNo = "PTT_LOGS.zip";
        try {
            compressedNo = "AL";

            // OD for on demand logging, share_log for share logging, ALP for rollover logs with compression type 2
            if (action != null && !action.equals(""))
                if (action.equals("OD"))
                    compressedNo = "APP";
                else if (action.equals("share_log"))
                    compressedNo = "SHARE";
                else if ((  (action.equalsIgnoreCase("cde_log_rollover")) ||
                            (action.equalsIgnoreCase("plt_log_rollover")) ||
                            (action.equalsIgnoreCase("ui_log_rollover")) ||
                            (action.equalsIgnoreCase("cbl_log_rollover"))) &&
                            (compressionType == 2))
                    compressedNo = "ALP";

            String msisdn = AppSettings.getInstance().getMsisdn();
            // fall back to the IMEI when no MSISDN is available
            if (msisdn == null || msisdn.equals(""))
                msisdn = AppSessionState.getInstance().getImei();

            Date dt = new Date();
            SimpleDateFormat date_format = new SimpleDateFormat("yyyyMMdd", java.util.Locale.US);

            SimpleDateFormat time_format = new SimpleDateFormat("HHmmss", java.util.Locale.US);

            if (action != null) {
                // If its alp compression, dont add log type
                if (compressionType == 2)
                    compressedNo += "_" + msisdn + "_" + date_format.format(dt) + "_" + time_format.format(dt) + ".zip";
                else if (action.equalsIgnoreCase("cde_log_rollover")) {
                    // The counter comes from the files already on disk, so it must be read before
                    // the new zip is written; createZip2 names the archive before calling
                    // ZipCreator.
                    int count = getLastFileNumber2(action);
                    compressedNo += "_" + msisdn + "_" + date_format.format(dt) + "_" + time_format.format(dt) + "_CDE_" + count + ".zip";
                } else if (action.equalsIgnoreCase("plt_log_rollover")) {
                    int count = getLastFileNumber2(action);
                    compressedNo += "_" + msisdn + "_" + date_format.format(dt) + "_" + time_format.format(dt) + "_PLT_" + count + ".zip";
                } else if (action.equalsIgnoreCase("ui_log_rollover")) {
                    int count = getLastFileNumber2(action);
                    compressedNo += "_" + msisdn + "_" + date_format.format(dt) + "_" + time_format.format(dt) + "_UI_" + count + ".zip";
                } else if (action.equalsIgnoreCase("cbl_log_rollover")) {
                    int count = getLastFileNumber2(action);
                    compressedNo += "_" + msisdn + "_" + date_format.format(dt) + "_" + time_format.format(dt) + "_CBL_" + count + ".zip";
                } else {    // on demand, share , manual log publish
                    compressedNo += "_" + msisdn + "_" + date_format.format(dt) + "_" + time_format.format(dt) + ".zip";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "----- getCompressedFileName() >> Error! " + e.getMessage());
        }

        Logger.log(TAG, "----- getCompressedFileName() >> name " + compressedNo);
        if (compressedNo == null || compressedNo.equals("")) {
            compressedNo = "PTT_LOGS.zip";
        }
        return compressedNo;
    }

    /**
     * Sorts the array in place by ascending modification time, oldest first, with the commons-io
     * comparator; every "oldest"/"newest" rule in this class relies on it. It also prints each
     * name and time to standard output. Exceptions are logged, not rethrown.
     */
    public final void sortFilesByModified(File[] files) {
        try {
            if (files.length > 0) {
                Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
                for (File file : files) {
                    System.out.printf("File: %s - " + new Date(file.lastModified()) + "\n", file.getName());
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, "----- sortFiles() >> Error! " + e.getMessage());
        }
    }

    /**
     * The action selects the work, and the intent type chooses between the rollover branch, when a
     * type is present, and the publish branch, when it is absent. A null action stops before
     * anything is deleted. A typed intent with a non-rollover action does nothing beyond
     * deleteOldZips. Every exception in the request ends in the catch below and is logged through
     * Logger.logException.
     */
    public void handleIntent(Intent intent) {
        try {
            String action = intent.getAction();
            String finalAction = intent.getType();

            Logger.log(TAG, "----- onHandleIntent() >> action= " + action + "-----");

            if (action == null) {
                Logger.log(TAG, "------ onHandleIntent() >> Action is null-----");
                return;
            }

            // Runs before either branch, so each request with an action removes at most one APP,
            // SHARE or ALP zip from PTT_LOGS, which can include the zip a previous upload or share
            // produced.
            deleteOldZips();

            if (finalAction != null) {
                // Order matters: zipping first archives the "_old" file before deleteOldLogFile
                // removes it, and trimming after zipping counts the new zip among the ones kept.
                if (action.equalsIgnoreCase("plt_log_rollover")) {
                    Logger.log(TAG, "------ onHandleIntent() >> Action =  PLT_LOG_ROLLOVER -----");
                    createZip2(action);
                    deleteExtraZipFiles2(action);
                    deleteOldLogFile(action);
                } else if (action.equalsIgnoreCase("ui_log_rollover")) {
                    Logger.log(TAG, "------ onHandleIntent() >> Action =  UI_LOG_ROLLOVER -----");
                    createZip2(action);
                    deleteExtraZipFiles2(action);
                    deleteOldLogFile(action);
                } else if (action.equalsIgnoreCase("cde_log_rollover")) {
                    Logger.log(TAG, "------ onHandleIntent() >> Action =  CDE_LOG_ROLLOVER -----");
                    createZip2(action);
                    deleteExtraZipFiles2(action);
                    deleteOldLogFile(action);
                } else if (action.equalsIgnoreCase("cbl_log_rollover")) {
                    Logger.log(TAG, "------ onHandleIntent() >> Action =  CBL_LOG_ROLLOVER -----");
                    createZip2(action);
                    deleteExtraZipFiles2(action);
                    deleteOldLogFile(action);
                }
            } else {
                String messageBody = null;
                String compressedZipFileName = null;

                String ZIP_PATH = getFilesDir().getAbsolutePath() + "/PTT_LOGS/";
                ArrayList<String> listOfZips = new ArrayList<>();

                File dir = new File(getFilesDir().getAbsolutePath() + "/", "PTT_LOGS");

                if (dir.exists()) {
                    Logger.log(TAG, "------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER is already exist----");
                } else {
                    // mkdirs returns false if another thread created the folder in the meantime,
                    // so isDirectory covers that race. Only a folder still missing abandons the
                    // request, since the archives below are read from or written to PTT_LOGS.
                    if (dir.mkdirs() || dir.isDirectory()) {
                        Logger.log(TAG, "------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER has been created-----");
                    } else {
                        if (!dir.exists()) {
                            Logger.log(TAG, "------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER does not exist----");
                            return;
                        } else
                            Logger.log(TAG, "------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER is already exist----");
                    }
                }

                // While the on-demand timer runs, manual publish requests are ignored and every
                // other action except a share uploads logs the way "OD" does.
                if (LogUploadManager.isOnDemandTimerActive() && !action.equalsIgnoreCase("share_log")) {
                    Logger.log(TAG, "------ onHandleIntent() >> On demand timer is Active -----");
                    if (action.equalsIgnoreCase("manual_log_publish")) {
                        Logger.log(TAG, "------ onHandleIntent() >> On demand timer is Active so ignoring MANUAL_LOG_PUBLISH-----");
                        return;
                    } else {
                        // The recent zip is placed first and the size-capped bundles follow. The
                        // upload receives bare names resolved against ZIP_PATH.
                        listOfZips.add(0, createOnDemandRecentZip2());
                        listOfZips.addAll(createZipOfZips());
                        LogUploadManager.uploadZipFiles(ZIP_PATH, listOfZips.toArray(new String[0]));
                    }
                } else if (action.equalsIgnoreCase("OD")) {
                    Logger.log(TAG, "------ onHandleIntent() >> Action =  ON_DEMAND_LOGGING -----");

                    listOfZips.add(0, createOnDemandRecentZip2());
                    listOfZips.addAll(createZipOfZips());
                    LogUploadManager.uploadZipFiles(ZIP_PATH, listOfZips.toArray(new String[0]));

                } else if (action.equalsIgnoreCase("share_log")) {
                    Logger.log(TAG, "------ onHandleIntent() >> Share compressed logs -----");
                    compressedZipFileName = createZip2(action);
                    // A null name means collectLogFiles found nothing, so the listener's failure
                    // callback runs. On success the listener hears it before the chooser starts.
                    if (compressedZipFileName != null) {
                        AppController.getInstance().getLogShareListener().onLogShareReady();
                        shareZipFile(ZIP_PATH, compressedZipFileName);

                    } else {
                        AppController.getInstance().getLogShareListener().onLogShareFailed();
                    }
                } else {
                    Logger.log(TAG, "------ onHandleIntent() >> Emailling compressed logs -----");
                    // Covers "manual_log_publish", "autoLogPublish" and any other untyped action.
                    // A null name from an empty collection makes the email thread stop at its
                    // attachment check.
                    compressedZipFileName = createZip2(action);

                    String subjectType = "";

                    // Only CDE, UI and manual publish get a subject label; other actions send an
                    // empty label, and only a fully empty subject is replaced later, so the label
                    // is simply left out.
                    if (action.equalsIgnoreCase("cde_log_rollover"))
                        subjectType = "CDELogRollover";
                    else if (action.equalsIgnoreCase("ui_log_rollover"))
                        subjectType = "UILogRollover";
                    else if (action.equalsIgnoreCase("manual_log_publish")) {
                        subjectType = "Manual Log Publish";
                        messageBody = intent.getStringExtra("log_publish.massege_body");
                    }

                    Date dt = new Date();
                    // The default-locale date and time is used only in the subject text, unlike
                    // the US-locale file names. The subject reads
                    // "<label>/MSIDN:<msisdn>/IMEI:<imei>/<date time>/".
                    DateFormat df = DateFormat.getDateTimeInstance();
                    String dateTimeFormat = df.format(dt);

                    sendEmail2(subjectType + "/MSIDN:" + AppSettings.getInstance().getMsisdn() + "/IMEI:" + AppSessionState.getInstance().getImei() + "/" + dateTimeFormat + "/", messageBody, compressedZipFileName);
                }
            }
            Logger.log(TAG, "----- onHandleIntent() >> exit -----");
        } catch (Exception e) {
            Logger.logException(TAG, e);
         }
    }

    /**
     * The synchronized modifier guards only the start of the thread; sending runs on a new thread,
     * so handleIntent and the job can finish before the mail goes out. The thread returns early
     * when the configured account name, its password or the attachment is missing. Otherwise it
     * defaults an empty subject or body, mails the attachment to the same account it sends from,
     * and then deletes PTT_LOGS/<attachment> whether or not sending succeeded.
     */
    public synchronized void sendEmail2(final String subject, final String body, final String attachment) {
        try {
            Logger.log(TAG, "----- sendEmail() -----");

            Thread sendEmailThread = new Thread(new Runnable() {
                @Override
                public void run() {

                    Thread.currentThread().setName("sendEmail Thread");

                    String subject2 = subject;
                    String body2 = body;

                    String username = AppSettings.getInstance().getLogEmailId();
                    String password = AppSettings.getInstance().getLogEmailPassword();

                    if (username == null || username.equals("")) {
                        Logger.log(TAG, "----- sendEmail() >> Sender's email Id is null; Aborting! -----");
                        return;
                    } else if (password == null || password.equals("")) {
                        Logger.log(TAG, "----- sendEmail() >> Sender's password is null; Aborting! -----");
                        return;
                    } else if (attachment == null || attachment.equals("")) {
                        Logger.log(TAG, "----- sendEmail() >> Attachement is not available; Aborting! -----");
                        return;
                    }
                    if (subject2 == null || subject2.equals("")) {
                        subject2 = "No Subject";
                    }
                    if (body2 == null || body2.equals("")) {
                        body2 = "No Message Body";
                    }

                    try {
                        EmailSender sender = new EmailSender(username, password);
                        // Recipient and sender are both the configured account, so the logs arrive
                        // in that mailbox.
                        sender.setRecipients(new String[]{username});
                        sender.setSender(username);
                        sender.setSubject(subject2);
                        sender.setBody(body2);
                        if (sender.send(attachment)) {
                            Logger.log(TAG, "----- sendEmail() >> Email sent successfully ------");
                        } else {
                            Logger.log(TAG, "----- sendEmail() >> Email not sent -----");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.log(TAG, "----- sendEmail() >> Error! " + e.getMessage());
                    }

                    try {
                        // Deletion is skipped only when an earlier check returned; a failed send
                        // still removes the file, so a failed attachment is not retried.
                        File file = new File(getFilesDir().getAbsolutePath() + "/PTT_LOGS/", attachment);
                        if(file.exists()){
                            // attempt to delete it
                            if(file.delete())
                                Logger.log(TAG, "----- sendEmail() >> " + attachment + " deleted -----");
                            else
                                Logger.log(TAG, "----- sendEmail() >> " + attachment + " could not delete!----");
                        }else{
                            Logger.log(TAG, "----- sendEmail() >> " + attachment + " does not exist -----");
                        }
                    } catch (Exception e) {
                        Logger.log(TAG, "----- sendEmail() >> Error! --" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            });
            sendEmailThread.start();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.log(TAG, "----- sendEmail() >> Error! Could not send email " + e.getMessage());
        }
    }

}// AutoLogPublisherIntentService class
