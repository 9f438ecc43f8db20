/*
 * Runs as a queued background job that gathers the app's log files from its private files
 * directory, packs them into zip archives in either the PTT_LOGS subfolder or the directory root,
 * and then uploads, emails, shares or prunes them according to the intent's action string.
 * handleIntent is the single dispatcher: a null intent type selects the on-demand upload, copy,
 * share and email paths, while a non-null type selects the four rollover actions, which archive
 * one log type's rolled-over files and trim older copies. The check methods pick file names, the
 * name builders combine a client prefix, the user id and the current time, and the create methods
 * hand absolute paths to ZipCompressor. Every directory scan sorts files by last-modified time,
 * oldest first, and several methods rely on that order to find the newest or oldest archive of a
 * type.
 */
package com.fenmezo.ui.util.logger;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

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

import obfuscated.ServiceRegistry;
import obfuscated.AppState;
import obfuscated.DroidApiManager;
import obfuscated.EmailSender;
import obfuscated.EngOptionManager;
import obfuscated.InterfaceType;
import obfuscated.OnDemandLogger;
import obfuscated.PocLogger;
import obfuscated.ServiceState2;
import obfuscated.UIController;
import obfuscated.ZipCompressor;

import org.apache.commons.io.comparator.LastModifiedFileComparator;

/**
 * Work arrives through JobIntentService, so onHandleWork is called on a background thread and work
 * enqueued for this class is processed one item at a time. The class keeps no fields, so all
 * shared state lives in the files under getFilesDir() and in the singletons it queries.
 */
public class AutoLogPublisherIntentService extends JobIntentService {

    /**
     * Job id 50 must stay the same for every enqueue of this class, because JobIntentService
     * expects one id per service class. The intent's action and type are the two values
     * handleIntent later dispatches on.
     */
    public static void startPublish(Context context, Intent intent) {
        enqueueWork(context, AutoLogPublisherIntentService.class, 50, intent);
    }

    @Override
    public void onHandleWork(Intent intent) {
        handleIntent(intent);
    }

    /**
     * Dispatches on two intent fields: the action names the operation, and the type, read into
     * message_body, chooses between the on-demand family and the rollover family. Any exception
     * thrown by a step is caught once at the end, so a failing step stops the rest of that
     * intent's steps without ending the job.
     */
    public void handleIntent(Intent intent) {
        try {
            String action = intent.getAction();
            // The type works as a selector: null means a user or on-demand request, and any other
            // value means a rollover notification. For manual_log_publish this variable is later
            // replaced by the body extra.
            String message_body = intent.getType();
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- onHandleIntent() >> action= " + action + "-----");
            // A null action cannot be matched, so nothing is pruned or created for it.
            if (action == null) {
                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> Action is null-----");
                return;
            }

            // This runs before any branch, so each intent with an action removes at most one old
            // APP, SHARE or ALP zip from PTT_LOGS before new archives are made.
            deleteOldZips();
            if (message_body == null) {
                // The string form ends with a slash because uploadCompressedFile and shareFile
                // append bare file names to it.
                String file_folder_name = getFilesDir().getAbsolutePath() + "/PTT_LOGS/";
                File output_dir = new File(getFilesDir().getAbsolutePath() + "/", "PTT_LOGS");
                if (output_dir.exists()) {
                    PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER is already exist----");
                } else {
                    // mkdirs can return false when the folder appeared in between, so isDirectory
                    // is checked as well. The intent stops only when the folder still does not
                    // exist, because the upload and share paths below read their archives from
                    // this folder.
                    if ((output_dir.mkdirs() == true) || (output_dir.isDirectory() == true)) {
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER has been created-----");
                    } else {
                        if (output_dir.exists()) {
                            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER is already exist----");
                        } else {
                            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >>  COMPRESSED_FILE_FOLDER does not exist----");
                            return;
                        }
                    }
                }
                // While the on demand timer runs, recent logs are bundled and uploaded, except for share and copy requests
                if (OnDemandLogger.isTimerActive() && !action.equalsIgnoreCase("share_log") && !action.equalsIgnoreCase("copy_log")) {
                    PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> On demand timer is Active -----");
                    // Every other action that reaches this point, including OD and the rollover
                    // names, falls through to the recent-plus-archives upload below.
                    if (action.equalsIgnoreCase("manual_log_publish")) {
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> On demand timer is Active so ignoring MANUAL_LOG_PUBLISH-----");
                        return;
                    }
                    // Raw ArrayList types are used here, which is why the later toArray result
                    // needs a cast back to String[].
                    ArrayList FileList = new ArrayList<>();
                    ArrayList listUploadLogfile = new ArrayList<>();
                    // The recent archive's name goes first and the zip-of-zips names follow in
                    // PLT, UI, CDE, CBL order. For example, with user id U1 the list could be
                    // APP_U1_<yyyyMMdd>_<HHmmss>_RECENT.zip followed by
                    // APP_U1_<yyyyMMdd>_<HHmmss>_PLT.zip.
                    String file = createOnDemandRecentZip();
                    FileList.add(0, file);
                    listUploadLogfile = createZipOfZips();
                    FileList.addAll(listUploadLogfile);
                    // toArray fills the pre-sized array when it is large enough, so strDir ends up
                    // holding the names in list order.
                    String[] strDir = new String[FileList.size()];
                    strDir = (String[]) FileList.toArray(strDir);
                    // All named archives were written into PTT_LOGS, so one folder path plus the
                    // bare names is enough for the upload.
                    OnDemandLogger.uploadCompressedFile(file_folder_name, strDir);
                } else {
                    // Outside the timer, OD runs the same recent-plus-archives upload as the timed
                    // branch above.
                    if (action.equalsIgnoreCase("OD")) {
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> Action =  ON_DEMAND_LOGGING -----");
                        ArrayList FileList = new ArrayList<>();
                        ArrayList listUploadLogfile = new ArrayList<>();
                        String file = createOnDemandRecentZip();
                        FileList.add(0, file);
                        listUploadLogfile = createZipOfZips();
                        FileList.addAll(listUploadLogfile);
                        String[] strDir = new String[FileList.size()];
                        strDir = (String[]) FileList.toArray(strDir);
                        OnDemandLogger.uploadCompressedFile(file_folder_name, strDir);
                    } else {
                        if (action.equalsIgnoreCase("copy_log")) {
                            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> Copy compressed logs -----");
                            // No archive is built by this service for a copy request; the log
                            // handler is called directly.
                            UIController.getInstance().getLogHandler().copyLogs();
                        } else {
                            if (action.equalsIgnoreCase("share_log")) {
                                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> Share compressed logs -----");
                                // createZip returns null only when checkFiles found no files, and
                                // that is the one case reported as a failure. share_log uses the
                                // SHARE prefix and is written into PTT_LOGS, which is where
                                // shareFile looks for it.
                                String fileShareName = createZip(action);
                                if (fileShareName != null) {
                                    UIController.getInstance().getLogHandler().onShareLogReady();
                                    shareFile(file_folder_name, fileShareName);
                                } else {
                                    UIController.getInstance().getLogHandler().onShareLogFailed();
                                }

                            } else {
                                // Every remaining action lands here, including rollover names that
                                // arrive without a type. Unknown names also get here and end up
                                // with an empty subject label.
                                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> Emailling compressed logs -----");
                                // fileName is null when no files qualified, and sendEmail then
                                // stops at its attachment check.
                                String fileName = createZip(action);
                                String subject = "";
                                if (action.equalsIgnoreCase("cde_log_rollover")) {
                                    subject = "CDELogRollover";
                                } else if (action.equalsIgnoreCase("ui_log_rollover")) {
                                    subject = "UILogRollover";
                                } else if (action.equalsIgnoreCase("manual_log_publish")) {
                                    // For a manual publish the body comes from the extra. Other
                                    // actions keep the null body, which sendEmail replaces with
                                    // placeholder text.
                                    message_body = intent.getStringExtra("log_publish.massege_body");
                                    subject = "Manual Log Publish";
                                }
                                Date date = new Date();
                                // The subject's date-time uses the device's default locale and
                                // style, unlike the fixed Locale.US patterns in the archive names.
                                DateFormat dateFormat = DateFormat.getDateTimeInstance();
                                String dateTime = dateFormat.format(date);
                                // Example for a CDE rollover:
                                // CDELogRollover/MSIDN:<msisdn>/IMEI:<Bluetooth
                                // address>/<date-time>/. An unknown action gives the same string
                                // without the leading label.
                                subject = subject + "/MSIDN:" + AppState.getInstance().getMsisdn() + "/IMEI:" + DroidApiManager.getInstance().getBluetoothAddress() + "/" + dateTime + "/";
                                sendEmail(subject, message_body, fileName);
                            }

                        }
                    }

                }
            } else {
                // With a type set, only the four rollover actions do anything. Each one archives
                // that type's _old files, trims the archive count, and then deletes one _old
                // source. The order matters: deleting the source before createZip would leave
                // checkFiles nothing to pack.
                if (action.equalsIgnoreCase("plt_log_rollover")) {
                    PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> Action =  PLT_LOG_ROLLOVER -----");
                    createZip(action);
                    deleteExtraZipFiles(action);
                    deleteOldLogFile(action);
                } else if (action.equalsIgnoreCase("ui_log_rollover")) {
                    PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> Action =  UI_LOG_ROLLOVER -----");
                    createZip(action);
                    deleteExtraZipFiles(action);
                    deleteOldLogFile(action);
                } else if (action.equalsIgnoreCase("cde_log_rollover")) {
                    PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> Action =  CDE_LOG_ROLLOVER -----");
                    createZip(action);
                    deleteExtraZipFiles(action);
                    deleteOldLogFile(action);
                } else if (action.equalsIgnoreCase("cbl_log_rollover")) {
                    PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "------ onHandleIntent() >> Action =  CBL_LOG_ROLLOVER -----");
                    createZip(action);
                    deleteExtraZipFiles(action);
                    deleteOldLogFile(action);
                }
            }
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- onHandleIntent() >> exit -----");
        } catch (Exception e) {
            PocLogger.logThrowable("com.fenmezo.ui.AutoLogPublisherIntentService", e);
        }
    }

    /**
     * Files are sorted oldest first and the loop stops at the first match, so each call deletes at
     * most the single oldest zip whose name contains APP, SHARE or ALP. If the folder is missing,
     * listFiles returns null and the scan is skipped.
     */
    public final void deleteOldZips() {
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- DeleteOldZips() Entered-----");
        try {
            File log_folder = new File(getFilesDir().getAbsolutePath() + File.separator + "PTT_LOGS");
            // The result of setWritable is ignored, and the listing goes ahead either way.
            log_folder.setWritable(true);
            File[] sourceFileList = log_folder.listFiles();
            if (sourceFileList != null) {
                int length = sourceFileList.length;
                if (length > 0) {
                    sortFiles(sourceFileList);
                    for (File file : sourceFileList) {
                        String current_file_name = file.getAbsolutePath();
                        // Only the name after the last separator is kept, so the substring tests
                        // below are not affected by directory names in the path.
                        current_file_name = current_file_name.substring(current_file_name.lastIndexOf(File.separator) + 1);
                        // contains matches anywhere in the name, so a file named X_APPLE.zip would
                        // also qualify.
                        boolean test_cond1 = ((current_file_name.contains("APP")) || (current_file_name.contains("SHARE")) || (current_file_name.contains("ALP")));
                        boolean test_cond2 = current_file_name.contains(".zip");
                        if (test_cond1 && test_cond2) {
                            file.delete();
                            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- DeleteOldZips() >> deleted file-----" + current_file_name);
                            break;
                        }
                    }
                }
            }
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- DeleteOldZips() Exit-----");
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- DeleteOldZips() >> Error! " + e.getMessage());
        }
    }

    /**
     * Deletes at most one rolled-over source file for the action's log type: the first match in
     * listFiles order, which is not sorted here. Actions outside the four rollover names match
     * nothing. There is no local try, so any exception reaches handleIntent's catch.
     */
    public final void deleteOldLogFile(String action) {
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- deleteOldLogFile Entered with action " + action);
        File source_folder = new File(getFilesDir().getAbsolutePath());
        File files[] = source_folder.listFiles();
        for (File file : files) {
            String current_file_name = file.getAbsolutePath();
            current_file_name = current_file_name.substring(current_file_name.lastIndexOf("/") + 1);
            if (action.equalsIgnoreCase("cde_log_rollover")) {
                if (current_file_name.contains("poc_app_logs_old")) {
                    file.delete();
                    PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- deleteOldCDELogFile >> deleted file-----" + current_file_name);
                    break;
                }
            } else if (action.equalsIgnoreCase("plt_log_rollover")) {
                if (current_file_name.contains("poc_plt_logs_old")) {
                    file.delete();
                    PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- deleteOldPLTLogFile >> deleted file-----" + current_file_name);
                    break;
                }
            } else if (action.equalsIgnoreCase("ui_log_rollover")) {
                if (current_file_name.contains("poc_ui_logs_old")) {
                    file.delete();
                    PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- deleteOldUILogFile >> deleted file-----" + current_file_name);
                    break;
                }
            } else if (action.equals("cbl_log_rollover")) {
                if (current_file_name.contains("cbl_log_old")) {
                    file.delete();
                    PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- deleteOldCBLLogFile >> deleted file-----" + current_file_name);
                    break;
                }
            }
        }
    }

    /**
     * Returns bare file names from the root of the files directory, oldest first. There are two
     * modes. The user and on-demand actions, or any action when recent_log_bundling is 2, take
     * every file except recordings and the two database files. Otherwise only the action's
     * rolled-over _old sources are taken. A failure is logged, and whatever was collected up to
     * that point is returned.
     */
    public final Vector<String> checkFiles(String action, int recent_log_bundling) {
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkFiles() >> Start -----");
        Vector<String> listOfFiles = new Vector<>();
        if (action.equalsIgnoreCase("manual_log_publish") || action.equalsIgnoreCase("OD") || action.equalsIgnoreCase("autoLogPublish") || action.equalsIgnoreCase("share_log") || recent_log_bundling == 2) {
            // copyDcDbFiles runs before the listing, so anything it places in the files directory
            // is seen by the scan. createZip and createOnDemandRecentZip call deleteDcDbFiles
            // after zipping.
            if (ServiceState2.getInstance().isEmulatorMode()) {
                EngOptionManager.getInstance().copyDcDbFiles();
            }
            try {
                File source_folder = new File(getFilesDir().getAbsolutePath());
                source_folder.setWritable(true);
                File files[] = source_folder.listFiles();
                // If the directory cannot be listed, files.length throws and the catch returns the
                // empty vector.
                int length = files.length;
                if (length > 0) {
                    sortFiles(files);
                    for (int i = 0; i < length; i++) {
                        File file = files[i];
                        String currentFileName = file.getAbsolutePath();
                        currentFileName = currentFileName.substring(currentFileName.lastIndexOf("/") + 1);
                        if (currentFileName == null) {
                            continue;
                        }
                        // voice recordings and the database files are left out
                        boolean test_cond1 = ((currentFileName.contains(".amr")) || (currentFileName.contains(".wav")) || (currentFileName.contains(".opus")));
                        boolean test_cond2 = ((currentFileName.contains("fenmezoP2T.db")) || (currentFileName.contains("fenmezoMasterP2T.db")));
                        // In this mode .zip files are not excluded, so rolled-over AL archives in
                        // the root are packed into the new archive as well. checkRecentFiles does
                        // exclude them.
                        if ((test_cond1) || (test_cond2) || (test_cond2 && AppState.getInstance().isDcNoDblog())) {
                            continue;
                        }

                        // Directories fail isFile and are skipped, so the PTT_LOGS folder itself
                        // is never added.
                        if ((file.isFile()) && (file.exists())) {
                            listOfFiles.add(currentFileName);
                        }
                    }
                }

                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkFiles() >> End-----");
            } catch (Exception e) {
                e.printStackTrace();
                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkFiles() >> Error!  " + e.getMessage());
            }
        } else {
            // Rollover mode: only regular files whose names contain the type's _old marker are
            // taken, and each name is logged as it is examined.
            try {
                File source_folder = new File(getFilesDir().getAbsolutePath());
                source_folder.setWritable(true);
                File files[] = source_folder.listFiles();
                int length = files.length;
                if (length > 0) {
                    sortFiles(files);
                    for (int i = 0; i < length; i++) {
                        File file = files[i];
                        String currentFileName = file.getAbsolutePath();
                        currentFileName = currentFileName.substring(currentFileName.lastIndexOf(File.separator) + 1);
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkFiles() >> filename----- " + currentFileName);

                        // Each rollover action matches its own _old source name; cde_log_rollover
                        // maps to poc_app_logs_old rather than a CDE-named file. Actions outside
                        // the four names return an empty vector here, which makes createZip return
                        // null.
                        if (file.isFile()) {
                            if (action.equalsIgnoreCase("cde_log_rollover")) {
                                if (currentFileName.contains("poc_app_logs_old")) {
                                    listOfFiles.add(currentFileName);
                                }
                            } else if (action.equalsIgnoreCase("plt_log_rollover")) {
                                if (currentFileName.contains("poc_plt_logs_old")) {
                                    listOfFiles.add(currentFileName);
                                }
                            } else if (action.equalsIgnoreCase("ui_log_rollover")) {
                                if (currentFileName.contains("poc_ui_logs_old")) {
                                    listOfFiles.add(currentFileName);
                                }
                            } else if (action.equalsIgnoreCase("cbl_log_rollover")) {
                                if (currentFileName.contains("cbl_log_old")) {
                                    listOfFiles.add(currentFileName);
                                }

                            }
                        }
                    }
                }
                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkFiles() >> End-----");
            } catch (Exception e) {
                e.printStackTrace();
                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkFiles() >> Error!  " + e.getMessage());
            }
        }
        return listOfFiles;
    }

    /**
     * Uses the same filter as the broad mode of checkFiles, but .zip files are also excluded, so
     * the recent archive holds only raw logs; archives are added separately by createZipOfZips.
     * There is no length check, so on a failed listing sortFiles receives null and logs it, the
     * loop then throws, and the catch returns an empty vector.
     */
    public final Vector<String> checkRecentFiles() {
        if (ServiceState2.getInstance().isEmulatorMode()) {
            EngOptionManager.getInstance().copyDcDbFiles();
        }
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkRecentFiles() >> Start -----");
        Vector<String> listOfFiles = new Vector<>();
        try {
            File source_folder = new File(getFilesDir().getAbsolutePath());
            source_folder.setWritable(true);
            File files[] = source_folder.listFiles();
            sortFiles(files);
            for (File file : files) {
                String currentFileName = file.getAbsolutePath();
                currentFileName = currentFileName.substring(currentFileName.lastIndexOf(File.separator) + 1);
                if (currentFileName == null) {
                    continue;
                }
                // zips, voice recordings and the database files are left out
                boolean test_cond1 = ((currentFileName.contains(".amr")) || (currentFileName.contains(".zip")) || (currentFileName.contains(".wav")) || (currentFileName.contains(".opus")));
                boolean test_cond2 = ((currentFileName.contains("fenmezoP2T.db")) || (currentFileName.contains("fenmezoMasterP2T.db")));
                if ((test_cond1) || (test_cond2) || (test_cond2 && AppState.getInstance().isDcNoDblog())) {
                    continue;
                }

                if ((file.isFile()) && (file.exists())) {
                    listOfFiles.add(currentFileName);
                }
            }
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkRecentFiles() >> End-----");
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkRecentFiles() >> Error!  " + e.getMessage());
        }
        return listOfFiles;
    }

    /**
     * Groups the root-level rollover archives of one type into batches whose summed compressed
     * size stays within 10485760 bytes, keeping oldest-first order across and within batches.
     * Example with archives of 6, 3 and 4 MiB: 6 fits, 9 fits, and 13 does not. So batch [a, b] is
     * closed, c starts a new batch with a running total of 4, and after the loop [c] is appended,
     * giving two batches.
     */
    public final ArrayList<Vector<String>> checkZipFiles(String LogFileType) {
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkZipFiles() >> Start -----");
        ArrayList<Vector<String>> listofZips = new ArrayList<>();
        Vector<String> listOfFiles = new Vector<>();
        // Any exception, such as a file that ZipFile cannot open, ends the scan. Batches closed
        // before it are returned, and the open batch is dropped.
        try {
            File source_folder = new File(getFilesDir().getAbsolutePath());
            source_folder.setWritable(true);
            File files[] = source_folder.listFiles();
            sortFiles(files);
            int length = files.length;
            long FileTotalSize = 0;
            for (int i = 0; i < length; i++) {
                File file = files[i];
                String currentFileName = file.getAbsolutePath();
                String filename = currentFileName.substring(currentFileName.lastIndexOf(File.separator) + 1);
                // A file qualifies only when .zip, the type tag and AL all appear in its name; the
                // AL test also matches ALP prefixes.
                if (!(filename.contains(".zip")) || !(filename.contains(LogFileType)) || !(filename.contains("AL"))) {
                    continue;
                }
                // Each archive is opened only to read its entries' compressed sizes, and it is
                // closed again before the running total is updated.
                ZipFile zipfile = new ZipFile(file);
                Enumeration<? extends ZipEntry> e = zipfile.entries();
                long compressedZipSize = 0;
                while (e.hasMoreElements()) {
                    ZipEntry entry = (ZipEntry) e.nextElement();
                    compressedZipSize = entry.getCompressedSize();
                }
                zipfile.close();

                FileTotalSize = FileTotalSize + compressedZipSize;
                // a new bundle is started once 10 MB would be exceeded
                if (FileTotalSize <= 10485760L) {
                    listOfFiles.add(filename);
                } else {
                    listofZips.add(listOfFiles);
                    listOfFiles = new Vector<String>();
                    listOfFiles.add(filename);
                    FileTotalSize = compressedZipSize;
                }
            }
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "listOfFiles size: " + listOfFiles.size());
            // The last open batch is added only when it is non-empty, so a type with no archives
            // yields an empty list and createZipOfZips skips that type.
            if (listOfFiles.size() > 0) {
                listofZips.add(listOfFiles);
            }
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkZipFiles() >> End-----");
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- checkZipFiles() >> Error!  " + e.getMessage());
        }
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "listofZips " + listofZips.size());
        return listofZips;
    }

    /**
     * Offers PTT_LOGS/<filename> to other apps through the system chooser. The read-grant flag
     * lets the chosen app open the content URI. NEW_TASK is required on both intents because the
     * chooser is started from the application context rather than an activity.
     */
    public final void shareFile(String file_folder_name, String filename) {
        Intent share_file = new Intent(Intent.ACTION_SEND);
        share_file.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        share_file.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        File share_file_obj = new File(file_folder_name + filename);
        // The authority packageName.fileprovider must match a provider declared in the manifest
        // whose paths cover the PTT_LOGS folder. Otherwise getUriForFile throws
        // IllegalArgumentException, which handleIntent catches.
        Uri send_uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", share_file_obj);
        share_file.putExtra(Intent.EXTRA_STREAM, send_uri);
        share_file.setType("application/zip");
        Intent chooser = Intent.createChooser(share_file, "Share via");
        chooser.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(chooser);
    }


    /**
     * Picks a prefix and suffix from the action and the bundling mode. Examples with user id U1:
     * cde_log_rollover with bundling other than 2 gives AL_U1_<yyyyMMdd>_<HHmmss>_CDE_<n>.zip,
     * with n taken from getLastFileNumber. The same action with bundling 2 gives
     * ALP_U1_<yyyyMMdd>_<HHmmss>.zip. OD gives APP_U1_…, share_log gives SHARE_U1_…, copy_log
     * gives PTT_LOGS_<yyyyMMdd>_<HHmmss>.zip, and a null action gives PTT_LOGS.zip.
     */
    public final String getCompressedFileName(String action, int recent_log_bundling) {
        String zip_filename = null;
        Date date = new Date();
        // Locale.US keeps the digits ASCII whatever the device locale, so names built on any
        // device use the same characters.
        DateFormat date_format = new SimpleDateFormat("yyyyMMdd", Locale.US);
        DateFormat time_format = new SimpleDateFormat("HHmmss", Locale.US);
        try {
            String CLIENT_ID = "AL";
            if (action == null) {
                zip_filename = "PTT_LOGS.zip";
            } else if (action.equals("copy_log")) {
                zip_filename = "PTT_LOGS_" + date_format.format(date) + "_" + time_format.format(date) + ".zip";
            } else {
                // An empty action keeps the AL prefix. Because it matches no rollover name, it
                // gets the plain AL_<user>_<date>_<time>.zip form.
                if (!action.equals("")) {

                    if (action.equals("OD")) {
                        CLIENT_ID = "APP";
                    } else if (action.equals("share_log")) {
                        CLIENT_ID = "SHARE";
                    } else if (action.equalsIgnoreCase("cde_log_rollover") || action.equalsIgnoreCase("plt_log_rollover") || action.equalsIgnoreCase("ui_log_rollover") || action.equalsIgnoreCase("cbl_log_rollover")) {

                        if (recent_log_bundling == 2) {
                            CLIENT_ID = "ALP";
                        }
                    }
                }
                // if building the full name fails, the client id alone is used
                zip_filename = CLIENT_ID;

                // The msisdn is preferred; when it is null or empty, the Bluetooth address is used
                // instead.
                String user_id = AppState.getInstance().getMsisdn();
                if ((user_id == null) || (user_id.equals(""))) {
                    user_id = DroidApiManager.getInstance().getBluetoothAddress();
                }

                // The type tag and sequence number are added only for non-bundled rollovers. That
                // is what lets checkZipFiles, getLastFileNumber and deleteExtraZipFiles find these
                // archives by AL plus the type.
                if (recent_log_bundling != 2) {
                    if (action.equalsIgnoreCase("cde_log_rollover")) {
                        int i = getLastFileNumber(action);

                        zip_filename = CLIENT_ID + "_" + user_id + "_" + date_format.format(date) + "_" + time_format.format(date) + "_CDE_" + i + ".zip";

                    } else if (action.equalsIgnoreCase("plt_log_rollover")) {
                        int i = getLastFileNumber(action);
                        zip_filename = CLIENT_ID + "_" + user_id + "_" + date_format.format(date) + "_" + time_format.format(date) + "_PLT_" + i + ".zip";
                    } else if (action.equalsIgnoreCase("ui_log_rollover")) {
                        int i = getLastFileNumber(action);
                        zip_filename = CLIENT_ID + "_" + user_id + "_" + date_format.format(date) + "_" + time_format.format(date) + "_UI_" + i + ".zip";
                    } else if (action.equalsIgnoreCase("cbl_log_rollover")) {
                        int i = getLastFileNumber(action);
                        zip_filename = CLIENT_ID + "_" + user_id + "_" + date_format.format(date) + "_" + time_format.format(date) + "_CBL_" + i + ".zip";
                    } else {
                        zip_filename = CLIENT_ID + "_" + user_id + "_" + date_format.format(date) + "_" + time_format.format(date) + ".zip";
                    }

                } else {
                    zip_filename = CLIENT_ID + "_" + user_id + "_" + date_format.format(date) + "_" + time_format.format(date) + ".zip";
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- getCompressedFileName() >> Error! " + e.getMessage());
        }
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- getCompressedFileName() >> name " + zip_filename);
        // Callers always receive a non-empty name; createZip repeats the same check on its side.
        if (zip_filename == null || zip_filename.equals("")) {
            return "PTT_LOGS.zip";
        }
        return zip_filename;
    }

    /**
     * Uses the same scheme as the general name, with a fixed APP prefix and a _RECENT suffix, for
     * example APP_U1_<yyyyMMdd>_<HHmmss>_RECENT.zip. The APP prefix makes this archive one that
     * deleteOldZips later prunes from PTT_LOGS.
     */
    public final String getCompressedRecentFileName() {
        String zip_filename = null;

        try {
            String CLIENT_ID = "APP";
            // if building the full name fails, the client id alone is used
            zip_filename = CLIENT_ID;

            String user_id = AppState.getInstance().getMsisdn();
            if ((user_id == null) || (user_id.equals(""))) {
                user_id = DroidApiManager.getInstance().getBluetoothAddress();
            }

            Date date = new Date();
            DateFormat date_format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            DateFormat time_format = new SimpleDateFormat("HHmmss", Locale.US);

            zip_filename = CLIENT_ID + "_" + user_id + "_" + date_format.format(date) + "_" + time_format.format(date) + "_RECENT.zip";
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- getCompressedRecentFileName() >> Error! " + e.getMessage());
        }
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- getCompressedRecentFileName() >> name " + zip_filename);
        if (zip_filename == null || zip_filename.equals("")) {
            return "PTT_LOGS.zip";
        }
        return zip_filename;
    }

    /**
     * Returns at once; the send and the cleanup run on a new thread, so synchronized only
     * serializes starting threads, not the sends. The thread stops without deleting anything when
     * the sender id, the password or the attachment name is missing. Otherwise it sends with the
     * sender address as both sender and recipient, and then deletes the attachment from PTT_LOGS
     * whether or not the send succeeded.
     */
    public synchronized void sendEmail(final String sub, final String body, String filename) {
        try {
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sendEmail() -----");
            // Copied into a final local so the anonymous Runnable can read it.
            final String attachement = filename;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The name lets this thread be told apart in thread dumps.
                    Thread.currentThread().setName("sendEmail Thread");
                    String subject = sub;
                    String mail_body = body;
                    String sender_email_id = AppState.getInstance().getSenderEmailId();
                    String sender_password = AppState.getInstance().getSenderPassword();
                    if ((sender_email_id == null) || (sender_email_id.equals(""))) {
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sendEmail() >> Sender's email Id is null; Aborting! -----");
                        return;
                    }

                    if ((sender_password == null) || (sender_password.equals(""))) {
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sendEmail() >> Sender's password is null; Aborting! -----");
                        return;
                    }
                    if ((attachement == null) || (attachement.equals(""))) {
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sendEmail() >> Attachement is not available; Aborting! -----");
                        return;
                    }

                    // Unlike a missing sender or attachment, an empty subject or body does not
                    // stop the send; fixed text is filled in instead.
                    if ((subject == null) || (subject.equals("")))
                        subject = "No Subject";
                    if ((mail_body == null) || (mail_body.equals("")))
                        mail_body = "No Message Body";

                    try {
                        // The sender is looked up in the service registry. A null result skips
                        // sending silently, but the deletion below still runs.
                        EmailSender emailSender = (EmailSender) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_SEND_EMAIL_INTERFACE);
                        if (emailSender != null) {
                            emailSender.send(sender_email_id, sender_password, sender_email_id, subject, mail_body, attachement);
                        }
                    } catch (Exception exp) {
                        exp.printStackTrace();
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sendEmail() >> Error! " + exp.getMessage());
                    }

                    try {
                        // Deletion is tried even after a failed or skipped send, so each archive
                        // gets only one sending attempt before it is removed.
                        File f = new File(getFilesDir().getAbsolutePath() + "/PTT_LOGS/", attachement);
                        if (f.exists()) {
                            if (f.delete()) {
                                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sendEmail() >> " + attachement + " deleted -----");
                            } else {
                                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sendEmail() >> " + attachement + " could not delete!----");
                            }
                        } else {
                            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sendEmail() >> " + attachement + " does not exist -----");
                        }

                    } catch (Exception e) {
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sendEmail() >> Error! --" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sendEmail() >> Error! Could not send email " + e.getMessage());
        }
    }

    /**
     * Derives the next sequence number for a rollover archive from the newest existing AL zip of
     * the same type in the files root. Files are sorted oldest first and each match overwrites
     * number_string, so the last match wins. Example: a newest match AL_U1_<date>_<time>_CDE_7.zip
     * gives 7.zip after the last underscore, 7 after dropping non-digits, and a result of 8. A
     * newest number of 1000 gives 1001, which wraps to 1. With no match the result is 1.
     */
    public final int getLastFileNumber(String action) {
        int number = 1;
        try {
            File log_folder = new File(getFilesDir().getAbsolutePath());
            log_folder.setWritable(true);
            File[] sourceFileList = log_folder.listFiles();

            sortFiles(sourceFileList);


            int length = sourceFileList.length;
            boolean test_cond1 = false;
            String number_string = null;
            String log_type = null;
            // A String switch throws NullPointerException on a null action; the catch then leaves
            // number at 1. Any other unknown action leaves log_type null, so nothing matches.
            switch (action) {
                case "cde_log_rollover":
                    log_type = "CDE";
                    break;
                case "plt_log_rollover":
                    log_type = "PLT";
                    break;
                case "ui_log_rollover":
                    log_type = "UI";
                    break;
                case "cbl_log_rollover":
                    log_type = "CBL";
                    break;
            }
            if (length > 0) {

                sortFiles(sourceFileList);

                for (int i = 0; i < length; i++) {
                    File file = sourceFileList[i];
                    String filePath = file.getAbsolutePath();
                    String filename = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
                    test_cond1 = ((log_type != null) && (filename != null) && (filename.contains("AL")) && (filename.contains(".zip")));
                    if ((test_cond1) && (filename.contains(log_type))) {
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- getLastFileNumber() >> filename -----" + filename);
                        number_string = filePath.substring(filePath.lastIndexOf("_") + 1);
                    }
                }

                if (number_string != null) {
                    // If the part after the last underscore has no digits, parseInt on the empty
                    // string throws and the catch returns 1.
                    number = Integer.parseInt(number_string.replaceAll("[\\D]", "")) + 1;
                }
                if (number > 1000) {
                    number = 1;
                }
            }
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- getLastFileNumber() >> number-----" + number);

            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- getLastFileNumber() >> End-----");
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- getLastFileNumber() >> Error! " + e.getMessage());
        }
        return number;
    }

    /**
     * Sorts in place by last-modified time, oldest first, using the commons-io comparator, and
     * prints each name and timestamp to standard output. An empty array is left alone. A null
     * array makes files.length throw, which is caught and logged here, so callers still have to
     * cope with the null themselves.
     */
    public final void sortFiles(File[] files) {
        try {
            if (files.length > 0) {
                Arrays.sort(files, LastModifiedFileComparator.LASTMODIFIED_COMPARATOR);
                for (File temp : files) {
                    System.out.printf("File: %s - " + new Date(temp.lastModified()) + "\n", temp.getName());
                }
            }
        } catch (Exception e) {
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- sortFiles() >> Error! " + e.getMessage());
        }
    }

    /**
     * Collects names with checkFiles, builds the archive name, and gives ZipCompressor absolute
     * paths plus a destination. Non-bundled rollovers go to the files root, where later rollovers
     * count and number them; every other case goes into PTT_LOGS. Returns null only when no files
     * were found. After an exception inside the try, it still returns the name even though that
     * archive may not exist. synchronized keeps two calls on one instance from overlapping.
     */
    public final synchronized String createZip(String action) {
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- createZip() -----");
        // Read once, so the file selection, the name and the destination all use the same bundling
        // value.
        int recent_log_bundling = AppState.getInstance().getRecentLogBundling();
        Vector<String> listOfFiles = checkFiles(action, recent_log_bundling);

        String filename = getCompressedFileName(action, recent_log_bundling);
        int listFilesSize = 0;
        try {
            // This return also skips the clear and the deleteDcDbFiles call at the end.
            if (listOfFiles.size() == 0) {
                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- createZip() >> list of files Vector is empty; Aborting! -----");
                return null;
            }

            if (filename == null || filename.equals("")) {
                filename = "PTT_LOGS.zip";
            }
            listFilesSize = listOfFiles.size();
            String[] files = new String[listFilesSize];
            for (int index = 0; index < listFilesSize; index++) {
                files[index] = getFilesDir().getAbsolutePath() + "/" + listOfFiles.elementAt(index);
                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- createZip() >> File listed(" + index + ")" + listOfFiles.elementAt(index) + "------" + files[index]);
            }

            if ((action.equalsIgnoreCase("plt_log_rollover") || action.equalsIgnoreCase("ui_log_rollover") || action.equalsIgnoreCase("cbl_log_rollover") || action.equalsIgnoreCase("cde_log_rollover")) && recent_log_bundling != 2) {
                // The compressor instance is not kept; it receives the absolute source paths and
                // the destination path when it is constructed.
                ZipCompressor zip = new ZipCompressor(files, getFilesDir().getAbsolutePath() + "/" + filename);
            } else {
                ZipCompressor zip = new ZipCompressor(files, getFilesDir().getAbsolutePath() + "/PTT_LOGS/" + filename);
            }
        } catch (Exception e) {
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- createZip() >> Error! " + e.getMessage());
        }

        listOfFiles.clear();

        // Called after every non-empty run, not only in emulator mode, to pair with the
        // copyDcDbFiles step in checkFiles.
        EngOptionManager.getInstance().deleteDcDbFiles();

        return filename;
    }

    /**
     * Packs the raw recent logs from checkRecentFiles into PTT_LOGS under the _RECENT name. Unlike
     * createZip, it does not stop on an empty list, and checkRecentFiles always returns a vector.
     * So with no qualifying files the compressor is built with zero sources and the name is still
     * returned.
     */
    public final String createOnDemandRecentZip() {
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- createOnDemandRecentZip() -----");
        Vector<String> listOfFiles = checkRecentFiles();

        String filename = getCompressedRecentFileName();
        int listFilesSize = 0;
        try {
            if (listOfFiles == null) {
                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- createOnDemandRecentZip() >> list of files Vector is null; Aborting! -----");
                return null;
            }

            if (filename == null || filename.equals("")) {
                filename = "PTT_LOGS.zip";
            }
            listFilesSize = listOfFiles.size();
            String[] files = new String[listFilesSize];
            for (int index = 0; index < listFilesSize; index++) {
                files[index] = getFilesDir().getAbsolutePath() + "/" + listOfFiles.elementAt(index);
                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- createOnDemandRecentZip() >> File listed(" + index + ")" + listOfFiles.elementAt(index) + "------" + files[index]);
            }

            // Always written into PTT_LOGS, the folder handleIntent passes to the upload together
            // with this name.
            ZipCompressor zip = new ZipCompressor(files, getFilesDir().getAbsolutePath() + "/PTT_LOGS/" + filename);

        } catch (Exception e) {
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- createOnDemandRecentZip() >> Error! " + e.getMessage());
        }

        listOfFiles.clear();

        EngOptionManager.getInstance().deleteDcDbFiles();
        return filename;
    }

    /**
     * Used only by the on-demand upload. For each type, in the order PLT, UI, CDE, CBL, it batches
     * that type's root-level AL archives and zips each batch into PTT_LOGS, returning the new
     * archive names in that same order. Types without archives contribute nothing.
     */
    public final ArrayList<String> createZipOfZips() {
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- createZipofZips() -----");
        //Only for on demand recent feature
        ArrayList listUploadLogfile = new ArrayList<>();

        ArrayList<Vector<String>> listofPLTZips = checkZipFiles("PLT");
        ArrayList<Vector<String>> listofUIZips = checkZipFiles("UI");
        ArrayList<Vector<String>> listofCDEZips = checkZipFiles("CDE");
        ArrayList<Vector<String>> listofCBLZips = checkZipFiles("CBL");
        int pltsize = listofPLTZips.size();
        int uisize = listofUIZips.size();
        int CDEsize = listofCDEZips.size();
        int CBLsize = listofCBLZips.size();

        if (pltsize > 0) {
            ArrayList<String> plt_zipped_filename = createZipOfZip(listofPLTZips, "PLT");
            if (plt_zipped_filename != null && plt_zipped_filename.size() > 0) {
                listUploadLogfile.addAll(plt_zipped_filename);
            }
        }
        if (uisize > 0) {
            ArrayList<String> ui_zip_filename = createZipOfZip(listofUIZips, "UI");
            if (ui_zip_filename != null && ui_zip_filename.size() > 0) {
                listUploadLogfile.addAll(ui_zip_filename);
            }
        }
        if (CDEsize > 0) {
            ArrayList<String> cde_zip_filename = createZipOfZip(listofCDEZips, "CDE");
            if (cde_zip_filename != null && cde_zip_filename.size() > 0) {
                listUploadLogfile.addAll(cde_zip_filename);
            }
        }

        if (CBLsize > 0) {
            ArrayList<String> cbl_zip_filename = createZipOfZip(listofCBLZips, "CBL");
            if (cbl_zip_filename != null && cbl_zip_filename.size() > 0) {
                listUploadLogfile.addAll(cbl_zip_filename);
            }

        }

        return listUploadLogfile;
    }

    /**
     * Names one output per batch: a single batch gets no index, as in
     * APP_U1_<date>_<time>_PLT.zip, while several batches get _0, _1 and so on in batch order.
     * Each batch's bare names are then turned into absolute root paths and zipped to
     * PTT_LOGS/<name>. The names are returned even if compressing a batch threw, and an empty
     * input returns null.
     */
    public final ArrayList<String> createZipOfZip(ArrayList<Vector<String>> list, String LogFileType) {
        String path = getFilesDir().getAbsolutePath() + "/PTT_LOGS/";
        ArrayList<String> zipfilename = new ArrayList<>();
        try {
            if (list.size() == 0) {
                PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- CreateZipfileofZip() >> list of files Vector is null; Aborting! -----");
                return null;
            } else {
                if (list.size() > 1) {
                    for (int i = 0; i < list.size(); i++) {
                        zipfilename.add(getCompressedZipFileName(LogFileType, String.valueOf(i)));
                    }
                } else {
                    zipfilename.add(getCompressedZipFileName(LogFileType, "NA"));
                }
                if (zipfilename.size() > 0) {
                    // The i-th name pairs with the i-th batch, so both lists must keep the same
                    // length and order.
                    for (int i = 0; i < zipfilename.size(); i++) {
                        String zfname = zipfilename.get(i);
                        if (zfname == null || zfname.equals("")) {
                            zfname = "PTT_LOGS.zip";
                        }
                        Vector<String> listOfZips = list.get(i);
                        int listZipsSize = listOfZips.size();
                        String[] files = new String[listZipsSize];
                        for (int index = 0; index < listZipsSize; index++) {
                            files[index] = getFilesDir().getAbsolutePath() + "/" + listOfZips.elementAt(index);
                            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- CreateZipfileofZip() >> File listed(" + index + ")" + listOfZips.elementAt(index) + "------" + files[index]);
                        }
                        // Written into PTT_LOGS next to the recent archive, so one folder path
                        // serves the whole upload list.
                        ZipCompressor zip = new ZipCompressor(files, path + zfname);
                    }
                }

            }
        } catch (Exception e) {
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- CreateZipfileofZip() >> Error! " + e.getMessage());
        }
        return zipfilename;
    }

    /**
     * An index of NA drops the index suffix; any other value is appended after the type, so type
     * UI with index 1 gives APP_U1_<yyyyMMdd>_<HHmmss>_UI_1.zip. Each call reads the clock again,
     * so names built in one run can carry different times.
     */
    public final String getCompressedZipFileName(String LogFileType, String index) {
        String zip_filename = null;

        try {
            String CLIENT_ID = "APP";
            // if building the full name fails, the client id alone is used
            zip_filename = CLIENT_ID;

            String user_id = AppState.getInstance().getMsisdn();
            if ((user_id == null) || (user_id.equals(""))) {
                user_id = DroidApiManager.getInstance().getBluetoothAddress();
            }
            Date date = new Date();
            DateFormat date_format = new SimpleDateFormat("yyyyMMdd", Locale.US);
            DateFormat time_format = new SimpleDateFormat("HHmmss", Locale.US);
            if (index.equals("NA")) {
                zip_filename = CLIENT_ID + "_" + user_id + "_" + date_format.format(date) + "_" + time_format.format(date) + "_" + LogFileType + ".zip";
            } else {
                zip_filename = CLIENT_ID + "_" + user_id + "_" + date_format.format(date) + "_" + time_format.format(date) + "_" + LogFileType + "_" + index + ".zip";
            }
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- getCompressedZipFileName() >> Error! " + e.getMessage());
        }
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- getCompressedZipFileName() >> name " + zip_filename);
        if (zip_filename == null || zip_filename.equals("")) {
            return "PTT_LOGS.zip";
        }
        return zip_filename;
    }

    /**
     * Counts the root-level AL zips of the action's type. When there are more than two, it deletes
     * the first match in oldest-first order, which is the oldest one. Only one file goes per call,
     * so five matching archives become four. The rollover path calls this after each new archive
     * is made. Any other action returns at the default branch before counting. A failed listing
     * throws at sourceFileList.length, and the catch logs it.
     */
    public final void deleteExtraZipFiles(String action) {
        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- deleteExtraZipFiles() Entered-----");
        try {
            File source_folder = new File(getFilesDir().getAbsolutePath());
            source_folder.setWritable(true);
            File sourceFileList[] = source_folder.listFiles();
            int count = 0;
            int length = sourceFileList.length;
            boolean test_cond1 = false;
            String log_type=null;
            switch (action){
                case "cde_log_rollover":
                    log_type="CDE";
                    break;
                case "plt_log_rollover":
                    log_type="PLT";
                    break;
                case "ui_log_rollover":
                    log_type="UI";
                    break;
                case "cbl_log_rollover":
                    log_type="CBL";
                    break;
                default:
                    return;
            }
            
            if (length > 0) {
                sortFiles(sourceFileList);

                for (int i = 0; i < length; i++) {
                    File file = sourceFileList[i];
                    String filePath = file.getAbsolutePath();
                    String filename = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
                    test_cond1 = ((filename != null) && (filename.contains("AL")) && (filename.contains(".zip")));
                    if ((test_cond1) && (filename.contains(log_type))) {
                        count++;
                        continue;
                    }
                }
            }

            // only the newest two rolled-over zips of a type are kept
            if (count > 2) {
                // The array was sorted in place during counting and is reused here, so the first
                // match found is the oldest.
                for (int i = 0; i < length; i++) {
                    File file = sourceFileList[i];
                    String filePath = file.getAbsolutePath();
                    String filename = filePath.substring(filePath.lastIndexOf("/") + 1);
                    test_cond1 = ((filename != null) && (filename.contains("AL")) && (filename.contains(".zip")));
                    if ((test_cond1) && (filename.contains(log_type))) {
                        file.delete();
                        PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- deleteExtraZipFiles() >> deleted file-----" + filename);
                        break;
                    }
                }
            }
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- deleteExtraZipFiles() Exit-----");
        } catch (Exception e) {
            e.printStackTrace();
            PocLogger.logMessage("com.fenmezo.ui.AutoLogPublisherIntentService", "----- deleteExtraZipFiles() >> Error! " + e.getMessage());
        }
    }
}
