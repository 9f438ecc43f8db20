/*
 * Writes log lines to append-mode files in one directory: a platform log, a UI log and, when
 * couchbase support is flagged on, a cbl log, with optional logcat mirroring. init opens the
 * files, and until then, or while AppState reports logging disabled, nothing reaches them. Each
 * synchronized writer checks the file size before every line, rotates an oversized file to a
 * single _old copy, asks rollOverLogs to start the publisher service and writes a header. The many
 * level methods and aliases gate on AppState flags and funnel into writePlt; the signal methods
 * use writeAlaSignal.
 */
package obfuscated;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.evdaro.sdcplus.R;
import com.fenmezo.ui.util.logger.AutoLogPublisherIntentService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class PocLogger {
    public static String uiLogName = "poc_ui_logs.txt";
    public static String uiLogOldName = "poc_ui_logs_old.txt";
    public static String pltLogName = "poc_plt_logs.txt";
    public static String pltLogOldName = "poc_plt_logs_old.txt";
    public static String uiTag = "CUI";
    /**
     * Shared by all writers; the pattern prints month, day and time with milliseconds but no year,
     * and its trailing space separates it from the thread fields.
     */
    public static SimpleDateFormat timestampFormat = new SimpleDateFormat("[MM/dd HH:mm:ss:SSS] ");
    public static PrintStream pltStream;
    public static PrintStream cblStream;
    public static PrintStream uiStream;
    /**
     * 8 * 1024 * 1024 is computed in int as 8,388,608 before widening to long, which fits, as does
     * 24 MiB at 25,165,824; the larger cap applies to the platform log only while
     * FeatureFlags2.largeLogEnabled is set.
     */
    public static long pltMaxSize = 8 * 1024 * 1024 * 1L;
    public static long pltMaxSizeKod = 24 * 1024 * 1024 * 1L;
    /**
     * Copied once at class initialization, so later changes to pltMaxSize do not move the cbl cap,
     * and the cbl log never uses the larger cap.
     */
    public static long cblMaxSize = pltMaxSize;
    public static File pltLogFile;
    public static File pltLogFileOld;
    public static File uiLogFile;
    public static File uiLogFileOld;
    public static File cblLogFile;
    public static File cblLogFileOld;
    public static FileOutputStream pltFileStream;
    public static FileOutputStream uiFileStream;
    public static FileOutputStream cblFileStream;
    /**
     * Directories are joined to file names by plain concatenation, so each directory string must
     * end with a path separator for the files to land inside it.
     */
    public static String pltLogDir;
    public static String uiLogDir;
    public static String cblLogDir;
    public static String cblLogName = "cbl_log.txt";
    public static String cblLogOldName = "cbl_log_old.txt";
    public static Context appContext;
    /**
     * Captured when the class loads and refreshed by init; every level check, the logging switch
     * and the rollover policy read their flags through this reference.
     */
    public static AppState config = AppState.getInstance();

    /**
     * Needs a non-null application context, which is kept for starting the publisher service and
     * reading header tags from resources; with null nothing is opened. The platform log opens
     * first, so lines logged while the UI and cbl files open can land in it.
     */
    public static void init(String logDir, Context applicationContext) {
        if (applicationContext == null) {
            Log.e("Logger", "-----init() Application context is null so returning-----");
        } else {
            config = AppState.getInstance();
            appContext = applicationContext;
	        // Cleared so that initPltLog and initUiLog, which skip when their stream is already
	        // set, reopen both files; cblStream is not cleared, so on a repeated init an already
	        // open cbl stream stays in use.
	        pltStream = null;
	        uiStream = null;
	        initPltLog(logDir);
	        initUiLog(logDir);
            if (FeatureFlags2.couchbaseEnabled) {
                initCblLog(logDir);
            }
        }
    }

    /**
     * Opens the platform log in append mode, rotating it first when it is over its cap. It does
     * nothing while logging is disabled or a stream is already open, and a failure is only
     * reported to logcat, leaving pltStream null so writePlt skips the file.
     */
    public static void initPltLog(String logDir) {
        try {
            Log.e("Logger", "-----init_plt_log init()-----");
            if (config.isLoggingEnabled()) {
                if (pltStream == null) {
                    Log.d("Logger", ("init_plt_log: ").concat(String.valueOf(logDir)));
                    pltLogDir = logDir;
                    try {
                        File file = new File(logDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        pltLogFile = new File((pltLogDir)
                                .concat(String.valueOf(pltLogName)));
                        long logFileLength = pltLogFile.length();
                        // Example: a 10 MiB file rotates when largeLogEnabled is off, being over 8
                        // MiB, but is kept when it is on, being under 24 MiB.
                        if ((logFileLength > pltMaxSize
                                && !FeatureFlags2.largeLogEnabled)
                                || (logFileLength > pltMaxSizeKod
                                && FeatureFlags2.largeLogEnabled)) {

                            Log.d("Logger", "init_plt_log: maxsize");
                            pltLogFileOld = new File((pltLogDir)
                                    .concat(String.valueOf(pltLogOldName)));
                            // The old copy is deleted first so the rename can take its name; only
                            // one previous generation is kept.
                            if (pltLogFileOld.exists()) {
                                pltLogFileOld.delete();
                            }
                            pltLogFile.renameTo(new File(pltLogDir
                                    + pltLogOldName));
                            pltLogFile = new File(pltLogDir + pltLogName);
                            // Runs before the stream exists, so the verbose lines rollOverLogs
                            // writes cannot reach this file and show only in logcat when debug
                            // logging is on.
                            rollOverLogs("plt_log_rollover");
                        }
                        // Append mode keeps the earlier lines of a file that was not rotated.
                        pltFileStream = new FileOutputStream(pltLogFile, true);
                        pltStream = new PrintStream(pltFileStream);
                        writePlt("Logger", "PLT Log file created...");
                    } catch (Exception e) {
                        Log.e("Logger", "----Creation of logfile failed: " + e.getMessage());
                    }
                }
            }
        } catch (Exception e) {
            Log.e("Logger", "-----PLT Logger init() Failed-----");
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as initPltLog for the cbl log, but with the fixed cblMaxSize cap whatever
     * largeLogEnabled says; init calls it only when FeatureFlags2.couchbaseEnabled is set.
     */
    public static void initCblLog(String logDir) {
        try {
            Log.e("Logger", "-----init_cbl_log init()-----");
            if (config.isLoggingEnabled()) {
                if (cblStream == null) {
                    Log.d("Logger", ("init_cbl_log: ").concat(String.valueOf(logDir)));
                    cblLogDir = logDir;
                    try {
                        File file = new File(logDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        cblLogFile = new File(cblLogDir + cblLogName);
                        if (cblLogFile.length() > cblMaxSize) {
                            Log.d("Logger", "init_cbl_log: maxsize");
                            cblLogFileOld = new File(cblLogDir
                                    + cblLogOldName);
                            if (cblLogFileOld.exists()) {
                                cblLogFileOld.delete();
                            }
                            cblLogFile.renameTo(new File(cblLogDir
                                    + cblLogOldName));
                            cblLogFile = new File(cblLogDir + cblLogName);
                            // The platform stream is usually open by now, so the verbose lines
                            // from rollOverLogs can land in the platform log.
                            rollOverLogs("cbl_log_rollover");

                        }
                        cblFileStream = new FileOutputStream(cblLogFile, true);
                        cblStream = new PrintStream(cblFileStream);
                        writeCbl("Logger", "PLT  CBL Log file created...");
                    } catch (Exception e) {
                        Log.e("Logger", "----Creation of logfile failed: " + e.getMessage());
                    }
                }
            }

        } catch (Exception e) {
            Log.e("Logger", "-----PLT Logger init() Failed-----");
            e.printStackTrace();
        }
    }

    /**
     * Same sequence for the UI log, which rotates above pltMaxSize (8 MiB) even when
     * largeLogEnabled is set; its rollover notice goes through the platform log that init opened
     * just before.
     */
    public static void initUiLog(String logDir) {
        try {
            Log.e("Logger", "-----init_ui_log init()-----");
            if (config.isLoggingEnabled()) {
                if (uiStream == null) {
                    uiLogDir = logDir;
                    try {
                        File file = new File(logDir);
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        uiLogFile = new File(uiLogDir + uiLogName);
                        if (uiLogFile.length() > pltMaxSize) {
                            Log.d("Logger", "init_ui_log: maxsize");
                            uiLogFileOld = new File(uiLogDir
                                    + uiLogOldName);
                            if (uiLogFileOld.exists()) {
                                uiLogFileOld.delete();
                            }
                            uiLogFile.renameTo(new File(uiLogDir
                                    + uiLogOldName));
                            uiLogFile = new File(uiLogDir + uiLogName);
                            rollOverLogs("ui_log_rollover");
                        }
                        uiFileStream = new FileOutputStream(uiLogFile, true);
                        uiStream = new PrintStream(uiFileStream);
                        writeUi("Logger", "UI Log file created...");
                    } catch (Exception e) {
                        Log.e("Logger", "----Creation of logfile failed: " + e.getMessage());
                    }
                }
            }

        } catch (Exception e) {
            Log.e("Logger", "-----UI Logger init() Failed-----");
            e.printStackTrace();
        }
    }

    /**
     * Writes a banner with the platform, UI and CDE tags, plus the cbl tag when couchbase is
     * flagged on, between two star lines. With isUi it goes to the UI log with an empty tag, so
     * writeUi prints each line without a tag prefix. Otherwise it goes through logVerboseFormat,
     * so the platform header appears only at verbose level, and each line starts with the space
     * writePlt puts after the empty tag.
     */
    public static void writeHeader(boolean isUi) {

        String uiTagStr = "UI Tag: " + AppState.uiTagName;
        String pltTagStr = "PLT Tag: " + platformVersionTag();
        String cdeTagStr = "CDE Tag: " + AppState.cdeTagName;

        //UI writes
        if (isUi) {
            writeUiHeaderLine("", "/*******************************************************************************/");
            writeUiHeaderLine("", pltTagStr);
            writeUiHeaderLine("", uiTagStr);
            writeUiHeaderLine("", cdeTagStr);
            if (FeatureFlags2.couchbaseEnabled) {
                String cblTagStr = "CBL Tag:"
                        + cblTag();
                writeUiHeaderLine("", cblTagStr);
            }
            writeUiHeaderLine("", "/*******************************************************************************/");
        } else {
        //PLT writes
            logVerboseFormat("",
                    "/*******************************************************************************/");
            logVerboseFormat("", pltTagStr);
            logVerboseFormat("", uiTagStr);
            logVerboseFormat("", cdeTagStr);
            if (FeatureFlags2.couchbaseEnabled) {
                String cblTagStr = "CBL Tag:" + cblTag();
                logVerboseFormat("", cblTagStr);
            }

            logVerboseFormat("",
                    "/*******************************************************************************/");
        }

    }

    /**
     * Returns an empty string until init has stored a context.
     */
    public static String cblTag() {
        if (appContext != null) {
            return appContext.getResources().getString(
            		R.string.app_android_cbl_tag);
        }
        return "";
    }

    /**
     * Like cblTag, reads a string resource through the stored context and falls back when init has
     * not stored one.
     */
    public static String platformVersionTag() {
        if (appContext != null) {
            return appContext.getResources().getString(
            		R.string.app_platform_version_tag);
        }
        return "";
    }

    public static void writeUiHeaderLine(String logTag, String logMsg) {
        try {
            writeUi(logTag, logMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called after each rotation with the log kind as the intent action. It returns at once while
     * the MOS score flag is 1. With a stored context, auto-publish mode 2 starts the publisher
     * service with just the action, and every other mode also sets the type "Archive". Exceptions
     * are printed and swallowed, so a failed start does not interrupt the write that triggered it.
     */
    public static void rollOverLogs(String logFileType) {
        // These verbose lines go to the platform log whichever file was rotated.
        logVerboseFormat("Logger", "onLogRollOver: ");
        try {

        	if(config.getMosScoreFlag() == 1)
        	{
        		logVerboseFormat("Logger", "------------Log Roll Over Aborted: MOS SCORE FLAG ENABLED-------");
        		return;
        	}

        	int autoLogPublishMode = config.getAutoLogPublisherMode();

            logVerboseFormat("Logger", "onLogRollOver: autoLogpublisher " + autoLogPublishMode);


        	if(autoLogPublishMode == 2)
        	{
        		if(appContext != null){
                    Intent intent = new Intent(appContext, AutoLogPublisherIntentService.class);
                    intent.setAction(logFileType);
                    AutoLogPublisherIntentService.startPublish(appContext, intent);
        		}
        	}
        	else
        	{
        		logVerboseFormat("Logger", "---------Auto Log rollover Publisher Disabled---------");

        		if(appContext != null)
            	{
    	    		Intent intent = new Intent(appContext, AutoLogPublisherIntentService.class);
    	    		intent.setAction(logFileType);
    	    		intent.setType("Archive");
    	    		AutoLogPublisherIntentService.startPublish(appContext, intent);
            	}
        	}
        } catch (Exception e) {
        	e.printStackTrace();
        }
	}

	/**
	 * The five *Format methods share one shape: gate on a single AppState level flag, apply
	 * String.format only when arguments were passed, then write to the platform log. Without
	 * arguments the text is written as is, so a lone '%' is harmless; with arguments, a pattern
	 * that does not match throws inside String.format, the catch prints the stack trace and the
	 * entry is dropped.
	 */
	public static void logTraceFormat(String TAG, String formatText,
                                      Object... data) {
        try {
            if (config.isTraceEnabled()) {
                if (data != null && data.length > 0) {
                    String text = String.format(formatText, data);
                    writePlt(TAG, text);
                } else {
                    writePlt(TAG, formatText);
                }
            }
        } catch (Exception e) {
        	e.printStackTrace();
        }
    }

    /**
     * Gated on the verbose flag, which also gates logThrowable, logSignal and the platform header.
     */
    public static void logVerboseFormat(String TAG, String formatText,
                                        Object... data) {
        try {
            if (config.isVerboseEnabled()) {
                if (data != null && data.length > 0) {
                    String text = String.format(formatText, data);
                    writePlt(TAG, text);
                } else {
                    writePlt(TAG, formatText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gated on the debug level flag, which is separate from isDebugLogEnabled, the flag that
     * mirrors lines to logcat.
     */
    public static void logDebugFormat(String TAG, String formatText,
                                      Object... data) {
        try {
            if (config.isDebugEnabled()) {

                if (data != null && data.length > 0) {
                    String text = String.format(formatText, data);
                    writePlt(TAG, text);
                } else {
                    writePlt(TAG, formatText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gated on the info flag; info, infoFormat, logInfo, logMessage and logAudit all route here.
     */
    public static void logInfoFormat(String TAG, String formatText,
                                     Object... data) {
        try {
            if (config.isInfoEnabled()) {

                if (data != null && data.length > 0) {
                    String text = String.format(formatText, data);
                    writePlt(TAG, text);
                } else {
                    writePlt(TAG, formatText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gated on the warn flag; warn and logWarning route here.
     */
    public static void logWarnFormat(String TAG, String formatText,
                                     Object... data) {
        try {
            if (config.isWarnEnabled()) {

                if (data != null && data.length > 0) {
                    String text = String.format(formatText, data);
                    writePlt(TAG, text);
                } else {
                    writePlt(TAG, formatText);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the whole stack trace text as one entry, so only its first line carries the timestamp
     * and thread fields.
     */
    public static void logThrowable(String TAG, Throwable tr) {
        try {
            if (config.isVerboseEnabled()) {
                String text = Log.getStackTraceString(tr);
                writePlt(TAG, text);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Verbose-gated entry to writeAlaSignal, whose arguments are the sender tag, module name,
     * second tag and message; it also catches anything writeAlaSignal throws outside its own try
     * block.
     */
    public static void logSignal(String TAGTX_Log, String L2SMSG_MsgOnly, String MACRO_LOGONLY_ONLY, String msg)
    {
    	try
    	{
    		if(config.isVerboseEnabled())
    		{
    			writeAlaSignal(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
    		}
    	}
    	catch(Exception ex)
    	{
    		ex.printStackTrace();
    	}
    }

    /**
     * Appends one UI line, rotating the file first once it passes pltMaxSize. A line is the
     * timestamp, [thread name][thread id], then the tag, a space and the message, or just the
     * message for an empty tag: tag UI and message x on thread main with id 1 give "...
     * [main][1]UI x". With debug logging on, the tag and message also go to logcat.
     */
    public static synchronized void writeUi(String TAG, String msg) {
        try {
            String text = null;
            boolean isHtmlKpi  = false;

            if (uiStream != null && config.isLoggingEnabled()) {
                if (uiLogFile.length() > pltMaxSize) {
                    // Both streams are closed before the rename. The new stream must be open
                    // before writeHeader(true), because that header re-enters this synchronized
                    // method; the re-entry ends because the fresh file is under the cap.
                    uiFileStream.close();
                    uiStream.close();
                    uiLogFileOld = new File(uiLogDir + uiLogOldName);
                    if (uiLogFileOld.exists()) {
                        uiLogFileOld.delete();
                    }
                    uiLogFile.renameTo(new File(uiLogDir + uiLogOldName));
                    uiLogFile = new File(uiLogDir + uiLogName);
                    uiFileStream = new FileOutputStream(uiLogFile, true);
                    uiStream = new PrintStream(uiFileStream);
                    rollOverLogs("ui_log_rollover");
                    writeHeader(true);
                }
                
                //If HTML5KPILOG then log it as HTML5LOG to logcat
                if(TAG.equals("[HTML5KPILOG]") && config.isKpiEnabled()){
                	// Reached only inside the open-stream branch, so with no UI stream or logging
                	// disabled a KPI tag is neither renamed nor forced to logcat; here the file
                	// line also carries the new tag.
                	TAG = "[HTML5LOG]";
                	isHtmlKpi = true;
                }

                if (TAG.length() > 0) {
                    text = TAG + " " + msg;
                } else {
                    text = msg;
                }
                Date date = new Date();
                String timeStamp = timestampFormat.format(date);
                uiStream.println(timeStamp
                        + ("[").concat(String.valueOf(
                        Thread.currentThread().getName()))
                        + "]" + "["
                        + Thread.currentThread().getId() + "]" + text);
                uiStream.flush();
            }
            // isHtmlKpi sends the line to logcat even when debug logging is off.
            if (config.isDebugLogEnabled() || isHtmlKpi) {
                Log.d(TAG, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Appends one signal line to the platform log: timestamp, [thread name][thread id][sender]
     * [module] type [second tag] message. Sender CUI, module PLUGIN-PLT, second tag UI-PLT and
     * message hi on thread main, id 1, give "... [main][1][CUI] [PLUGIN-PLT] <ALA_SIGNAL> [UI-PLT]
     * hi". Rotation follows the same size rule as writePlt.
     */
    public static synchronized void writeAlaSignal(String TAGTX_Log, String L2SMSG_MsgOnly,
                                                   String MACRO_LOGONLY_ONLY, String msg) {

        String ALA_TYPE = "<ALA_SIGNAL>";
        String moduleName = L2SMSG_MsgOnly;
    	if(pltStream != null && config.isLoggingEnabled())
        {
    		try
    		{
    			// The type is chosen by checks in this order, each overriding the last: the three
    			// named module classes give <ALA_INFO>, BLANK gives a single space, CSK1 appends
    			// <ALA_CSK>, CSK2 sets <ALA_CSK>, and ERR gives <ALA_ERROR>. The CSK checks also
    			// rename the module to PLT_CSK, and the later checks see that name, so module CSK1
    			// logs as PLT_CSK with <ALA_SIGNAL><ALA_CSK>.
    			if ((moduleName.trim()).equals("com.fenmezo.platform.APIAgent")
    					|| (moduleName.trim())
    					.equals("com.fenmezo.platform.NetworkInfoHolder")
    					|| (moduleName.trim())
    					.equals("com.fenmezo.ui.util.CallManagerUtil")) {
    				ALA_TYPE = "<ALA_INFO>";
    			}

    			if ((moduleName.trim()).contains("BLANK")) {
    				ALA_TYPE = " ";
    			}

    			if ((moduleName.trim()).contains("CSK1"))
    			{
    				moduleName="PLT_CSK";
    				ALA_TYPE = ALA_TYPE + "<ALA_CSK>";
    			}

    			if ((moduleName.trim()).contains("CSK2"))
    			{
    	       		moduleName="PLT_CSK";
    	       		ALA_TYPE = "<ALA_CSK>";
    			}

    			if ((moduleName.trim()).contains("ERR")) {
    				ALA_TYPE = "<ALA_ERROR>";
    			}

    	        // The new stream is opened before rollOverLogs and the header because their lines
    	        // come back through writePlt and must reach the new file.
    	        long logFileLength = pltLogFile.length();
                if(( logFileLength > pltMaxSize && !FeatureFlags2.largeLogEnabled) || (logFileLength > pltMaxSizeKod && FeatureFlags2.largeLogEnabled))
    	        {
    	        	pltFileStream.close();
                    pltStream.close();
                    pltLogFileOld = new File(pltLogDir + pltLogOldName);
                    if(pltLogFileOld.exists())
    	        	{
                    	pltLogFileOld.delete();
    	        	}
                    pltLogFile.renameTo(new File(pltLogDir + pltLogOldName));
                	pltLogFile = new File(pltLogDir + pltLogName);
                	pltFileStream = new FileOutputStream(pltLogFile, true);
                	pltStream = new PrintStream(pltFileStream);
                	rollOverLogs("plt_log_rollover");
                	writeHeader(false);
    	        }
                Date date = new Date();
                String timeStamp = timestampFormat.format(date);

                pltStream.println(timeStamp
                        + ("[").concat(String.valueOf(
                        Thread.currentThread().getName()))
                        + "]" 
                        + "["+Thread.currentThread().getId() + "]" 
                        + "["+TAGTX_Log+"] " 
                        + "["+moduleName.trim() + "] " 
                        + ALA_TYPE + " "
                        + "["+MACRO_LOGONLY_ONLY + "] "
                        + msg);
                pltStream.flush();
                pltStream.flush();
    		}
    		catch(Exception ex)
    		{
    			ex.printStackTrace();
    		}
        }
        // The type and module renaming above happen only when the file is open, so without a
        // platform stream this logcat line shows the default <ALA_SIGNAL> type and the module name
        // as passed in.
        if (config.isDebugLogEnabled())
        {
            Log.d(("[").concat(String.valueOf(TAGTX_Log)).concat("]"), "[" + moduleName.trim() + "] " + ALA_TYPE + " "
                    + "[" + MACRO_LOGONLY_ONLY + "]" + " " + msg);
        }
    }

    /**
     * Appends one cbl line in a shorter form: timestamp, [thread id], a space, then tag, colon and
     * message, with no thread name; tag DB and message ok on thread 1 give "... [1] DB: ok".
     * Rotation triggers above the fixed cblMaxSize.
     */
    public static synchronized void writeCbl(String TAG, String msg) {
        try {
            if (cblStream != null && config.isLoggingEnabled()) {
                if (cblLogFile.length() > cblMaxSize) {
                    cblFileStream.close();
                    cblStream.close();
                    cblLogFileOld = new File(pltLogDir + cblLogOldName);
                    if (cblLogFileOld.exists())
                    {
                        cblLogFileOld.delete();
                    }
                    cblLogFile.renameTo(new File(pltLogDir + cblLogOldName));
                    cblLogFile = new File(pltLogDir + cblLogName);
                    cblFileStream = new FileOutputStream(cblLogFile, true);
                    cblStream = new PrintStream(cblFileStream);
                    rollOverLogs("cbl_log_rollover");
                    writeHeader(false);
                }
                Date date = new Date();
                String timeStamp = timestampFormat.format(date);
                cblStream.println(timeStamp + "[" + Thread.currentThread().getId() + "] "
                        + TAG + ": " + msg);
                cblStream.flush();
            }
            if (config.isDebugLogEnabled()) {
                Log.d(TAG, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Central writer for every level method and error alias. Before each line it checks the size
     * against the cap chosen by largeLogEnabled and rotates by close, delete of the old copy,
     * rename and reopen. Only then does it call rollOverLogs and writeHeader(false), which
     * re-enter this synchronized method and land in the new, small file. Tag Net and message up on
     * thread main, id 1, give "... [main][1]Net up".
     */
    public static synchronized void writePlt(String TAG, String msg) {
        try {
            boolean isKpi = false;

            // Matches the literal tag [KOD_PERF]; with KPI enabled the line goes to logcat even
            // when debug logging is off, whether or not the file is open.
            if(TAG.equals("[KOD_PERF]"))
            {
            	if(config.isKpiEnabled())
            		isKpi = true;
            }
            
            if (pltStream != null && config.isLoggingEnabled()) {
                long logFileLength = pltLogFile.length();
                if((logFileLength > pltMaxSize && !FeatureFlags2.largeLogEnabled) || (logFileLength > pltMaxSizeKod && FeatureFlags2.largeLogEnabled))
                {
                	pltFileStream.close();
                    pltStream.close();
                    pltLogFileOld = new File(pltLogDir + pltLogOldName);
                    if (pltLogFileOld.exists())
                    {
                        pltLogFileOld.delete();
                    }
                    pltLogFile.renameTo(new File(pltLogDir + pltLogOldName));
                    pltLogFile = new File(pltLogDir + pltLogName);
                    pltFileStream = new FileOutputStream(pltLogFile, true);
                    pltStream = new PrintStream(pltFileStream);
                    rollOverLogs("plt_log_rollover");
                    writeHeader(false);
                }
                Date date = new Date();
                String timeStamp = timestampFormat.format(date);
                pltStream.println(timeStamp +
                		("[").concat(String.valueOf(Thread.currentThread().getName())) 
                		+ "]" + "["+Thread.currentThread().getId() 
                		+ "]" +TAG +" "+ msg);
                pltStream.flush();
            }
            if (
            		config.isDebugLogEnabled() ||
            		isKpi
               ) {
                  Log.d(TAG, msg);
            }
            
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the zone of the shared timestamp formatter for all files from the next line on; null
     * is ignored, and an unrecognized ID makes TimeZone.getTimeZone return GMT rather than fail.
     */
    public static void updateTimeZone(String timeZoneId) {
        if (timeZoneId != null) {
            timestampFormat.setTimeZone(TimeZone.getTimeZone(timeZoneId));
            logVerboseFormat("Logger",
                    "updateTimeZoneChange, timeZone is:=" + timeZoneId);
        }

    }

    /**
     * True once both the platform and UI streams are open; the cbl stream is not checked, and a
     * stream that failed to open keeps this false.
     */
    public static boolean isReady() {
        return pltStream != null &&  uiStream != null;
    }

    /**
     * Plain level-gated entries: each writes the message as is through the matching *Format
     * writer, so a '%' in the text is kept.
     */
    public static void log(String TAG, String msg) {
        logVerboseFormat(TAG, msg);
    }

    /**
     * A call with only a tag and a message resolves to the two-String overload above, so such text
     * is never formatted.
     */
    public static void log(String TAG, String formatText, Object... data) {
        logVerboseFormat(TAG, formatText, data);
    }

    /**
     * Writes the message and the stack trace as two separate entries, both gated on the verbose
     * flag.
     */
    public static void log(String TAG, String msg, Throwable tr) {
        logVerboseFormat(TAG, msg);
        logThrowable(TAG, tr);
    }

    /**
     * Three tags and a message go to the signal log, as logSignal does. A format text with two
     * string arguments has the same shape; the tag fields never hold '%', so such a call is
     * formatted instead.
     */
    public static void log(String TAGTX_Log, String L2SMSG_MsgOnly, String MACRO_LOGONLY_ONLY, String msg) {
        // Example: log("UI", "%s done in %s", "load", "5ms") becomes "load done in 5ms" under tag
        // UI, while log("CUI", "PLUGIN-PLT", "UI-PLT", "hi") becomes a signal line.
        if (L2SMSG_MsgOnly != null && L2SMSG_MsgOnly.contains("%")) {
            logVerboseFormat(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
        } else {
            logSignal(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
        }
    }

    public static void logVerbose(String TAG, String msg) {
        logVerboseFormat(TAG, msg);
    }

    public static void logVerbose(String TAG, String msg, Throwable tr) {
        logVerboseFormat(TAG, msg);
        logThrowable(TAG, tr);
    }

    public static void logTrace(String TAG, String msg) {
        logTraceFormat(TAG, msg);
    }

    /**
     * Trace-level entry gated on the trace flag, unlike the four-String trace overload below.
     */
    public static void trace(String TAG, String msg) {
        logTraceFormat(TAG, msg);
    }

    public static void debug(String TAG, String msg) {
        logDebugFormat(TAG, msg);
    }

    public static void logDebug(String TAG, String msg) {
        logDebugFormat(TAG, msg);
    }

    /**
     * Joins message and detail with a space before the debug gate; a '%' in either part is kept
     * because no format arguments are passed.
     */
    public static void logDebug(String TAG, String msg, String detail) {
        logDebugFormat(TAG, msg + " " + detail);
    }

    /**
     * Bypasses logDebugFormat to put the stack trace on the lines after the message, under the
     * same debug gate.
     */
    public static void logDebug(String TAG, String msg, Throwable tr) {
        try {
            if (config.isDebugEnabled()) {
                writePlt(TAG, msg + "\n" + Log.getStackTraceString(tr));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void info(String TAG, String msg) {
        logInfoFormat(TAG, msg);
    }

    public static void infoFormat(String TAG, String formatText, Object... data) {
        logInfoFormat(TAG, formatText, data);
    }

    public static void logInfo(String TAG, String msg) {
        logInfoFormat(TAG, msg);
    }

    public static void logMessage(String TAG, String msg) {
        logInfoFormat(TAG, msg);
    }

    public static void logAudit(String TAG, String msg) {
        logInfoFormat(TAG, msg);
    }

    public static void warn(String TAG, String msg) {
        logWarnFormat(TAG, msg);
    }

    public static void logWarning(String TAG, String msg) {
        logWarnFormat(TAG, msg);
    }

    /**
     * Errors have no level of their own: they are written whenever logging is enabled, with the
     * stack trace when one is given.
     */
    public static void error(String TAG, String msg) {
        writePlt(TAG, msg);
    }

    public static void error(String TAG, String msg, String detail) {
        writePlt(TAG, msg + " " + detail);
    }

    /**
     * Writes the trace text alone, with no message line; exception and the single-Throwable
     * logError and logException overloads end here.
     */
    public static void error(String TAG, Throwable tr) {
        writePlt(TAG, Log.getStackTraceString(tr));
    }

    public static void error(String TAG, String msg, Throwable tr) {
        writePlt(TAG, msg + "\n" + Log.getStackTraceString(tr));
    }

    public static void exception(String TAG, Throwable tr) {
        error(TAG, tr);
    }

    public static void logError(String TAG, String msg) {
        error(TAG, msg);
    }

    public static void logError(String TAG, String msg, String detail) {
        error(TAG, msg, detail);
    }

    public static void logError(String TAG, Throwable tr) {
        error(TAG, tr);
    }

    public static void logError(String TAG, String msg, Throwable tr) {
        error(TAG, msg, tr);
    }

    public static void logException(String TAG, String msg) {
        error(TAG, msg);
    }

    public static void logException(String TAG, Throwable tr) {
        error(TAG, tr);
    }

    public static void logException(String TAG, String msg, Throwable tr) {
        error(TAG, msg, tr);
    }

    public static void logFailure(String TAG, String msg, Throwable tr) {
        error(TAG, msg, tr);
    }

    /**
     * The same signal line as logSignal: sender tag, module and direction tags, then the message.
     */
    public static void logFlow(String TAGTX_Log, String L2SMSG_MsgOnly, String MACRO_LOGONLY_ONLY, String msg) {
        logSignal(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
    }

    public static void logWithTags(String TAGTX_Log, String L2SMSG_MsgOnly, String MACRO_LOGONLY_ONLY, String msg) {
        logSignal(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
    }

    /**
     * This four-String trace is a signal line gated on verbose, not on the trace flag.
     */
    public static void trace(String TAGTX_Log, String L2SMSG_MsgOnly, String MACRO_LOGONLY_ONLY, String msg) {
        logSignal(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
    }

    public static void event(String TAGTX_Log, String L2SMSG_MsgOnly, String MACRO_LOGONLY_ONLY, String msg) {
        logSignal(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
    }

    public static void logEvent(String TAGTX_Log, String L2SMSG_MsgOnly, String MACRO_LOGONLY_ONLY, String msg) {
        logSignal(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
    }

    public static void logModule(String TAGTX_Log, String L2SMSG_MsgOnly, String MACRO_LOGONLY_ONLY, String msg) {
        logSignal(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
    }

    public static void logExtlibPlugin(String TAGTX_Log, String L2SMSG_MsgOnly, String MACRO_LOGONLY_ONLY, String msg) {
        logSignal(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
    }

    /**
     * This four-String logInfo is a signal line gated on verbose, unlike the two-String logInfo,
     * which uses the info flag.
     */
    public static void logInfo(String TAGTX_Log, String L2SMSG_MsgOnly, String MACRO_LOGONLY_ONLY, String msg) {
        logSignal(TAGTX_Log, L2SMSG_MsgOnly, MACRO_LOGONLY_ONLY, msg);
    }

    /**
     * Base tag values that the alias block below copies; static fields initialize in textual
     * order, so each alias must stay below its source or it would copy null. Aliases copy the
     * reference once, so reassigning a source later leaves them unchanged.
     */
    public static String ccdeTag = "CCDE";
    public static String cextlibTag = "CEXTLIB";

    public static String pluginUiTag = "PLUGIN-UI";
    public static String pluginCdeTag = "PLUGIN-CDE";
    public static String pluginExtlibTag = "PLUGIN-EXTLIB";
    public static String uiCdeTag = "UI-CDE";
    public static String cdePltTag = "CDE-PLT";
    public static String pltCdeTag = "PLT-CDE";
    public static String pltUiTag = "PLT-UI";
    public static String cdeUiTag = "CDE-UI";
    public static String kodPerfTag = "KOD PERF";

    public static String cpltTag = "CPLT";
    public static String pluginPltTag = "PLUGIN-PLT";
    public static String pltTag = "PLT";
    public static String csk1Tag = "CSK1";
    public static String csk2Tag = "CSK2";
    public static String uiPltTag = "UI-PLT";
    public static String pltExtlibTag = "PLT-EXTLIB";
    public static String extlibPltTag = "EXTLIB-PLT";
    public static String pltSystemTag = "PLT-SYSTEM";
    public static String systemPltTag = "SYSTEM-PLT";
    public static String pltOemTag = "PLT-OEM";
    public static String errTag = "ERR";


    /*
     * The same tags under the names other callers use, grouped by the signal direction they log
     * (UI to plugin, plugin to UI, platform to UI, platform to CDE and back, CDE, extlib/system).
     */
    public static String FLOW_CATEGORY = uiTag;
    public static String FLOW_LEVEL = pluginPltTag;
    public static String FLOW_SOURCE = uiPltTag;
    public static String LOG_TYPE = uiTag;
    public static String LOG_LEVEL = pluginPltTag;
    public static String LOG_SOURCE = uiPltTag;
    public static String EVENT_CATEGORY = uiTag;
    public static String EVENT_LEVEL_NORMAL = pluginPltTag;
    public static String EVENT_LEVEL_HIGH = csk2Tag;
    public static String EVENT_CHANNEL = uiPltTag;
    public static String EVENT_PRIORITY_NORMAL = pluginPltTag;
    public static String EVENT_PRIORITY_HIGH = csk2Tag;
    public static String EVENT_TARGET = uiPltTag;
    public static String appModule = uiTag;
    public static String callModule = pluginPltTag;
    public static String contactModule = pluginPltTag;
    public static String pluginLayer = uiPltTag;
    public static String component = uiTag;
    public static String levelDefault = pluginPltTag;
    public static String levelSecondary = csk2Tag;
    public static String subComponent = uiPltTag;
    public static String HISTORY_CATEGORY = uiTag;
    public static String HISTORY_SUBCATEGORY = pluginPltTag;
    public static String HISTORY_COMPONENT = uiPltTag;
    public static String PLUGIN_PLT_TAG = pluginPltTag;
    public static String CPLT_TAG = cpltTag;
    public static String CORE_TAG = uiTag;
    public static String SIGNAL_LEVEL = pluginPltTag;
    public static String SIGNAL_MODULE = cpltTag;
    public static String SIGNAL_CATEGORY = uiTag;
    public static String MODULE = pluginPltTag;
    public static String LEVEL = cpltTag;
    public static String CATEGORY = uiTag;
    public static String signalTag = uiTag;
    public static String LEVEL_INFO = pluginPltTag;
    public static String LEVEL_ERROR = errTag;
    public static String ORIGIN = pltUiTag;
    public static String EVENT_OUTGOING = pltUiTag;
    public static String EVENT_INCOMING = uiPltTag;
    public static String AUDIO_CATEGORY = cpltTag;
    public static String AUDIO_MODULE = pluginPltTag;
    public static String AUDIO_TAG = pltUiTag;
    public static String TRACE_MODULE = cpltTag;
    public static String TRACE_LEVEL = pluginPltTag;
    public static String TRACE_TYPE = pltUiTag;
    public static String KPI_CATEGORY = cpltTag;
    public static String KPI_TAG = pluginPltTag;
    public static String KPI_SUBTAG = pltUiTag;
    public static String PLT_UI_TAG = pltUiTag;
    public static String MODULE_UI = cpltTag;
    public static String MODULE_CALL = pluginPltTag;
    public static String MODULE_ALERT = pltUiTag;
    public static String SOURCE_UI = cpltTag;
    public static String DEST_UI = pluginPltTag;
    public static String ACTION_CALLED = pltUiTag;
    public static String SOURCE_APP = cpltTag;
    public static String MODULE_MESSAGING = pluginPltTag;
    public static String MODULE_REPORT = pltUiTag;
    public static String SIGNAL_SOURCE_STATE = cpltTag;
    public static String SIGNAL_SOURCE_HANDLER = cpltTag;
    public static String SIGNAL_EVENT_CALL = pltUiTag;
    public static String SIGNAL_EVENT_ANSWER = pltUiTag;
    public static String SIGNAL_EVENT_DISCONNECT = pltUiTag;
    public static String rockerTag = pluginPltTag;
    public static String keyTag = pltUiTag;
    public static String sendTag = pltUiTag;
    public static String sendSignalTag = pltUiTag;
    public static String KEY_SIGNAL = cpltTag;
    public static String PTT_MARKER = pltTag;
    public static String GROUP_SOURCE = cpltTag;
    public static String CALL_SOURCE = cpltTag;
    public static String RETURN_SOURCE = cpltTag;
    public static String GROUP_CALL_EVENT = pluginPltTag;
    public static String CALL_EVENT = pluginPltTag;
    public static String GROUP_CALL_TARGET = pltCdeTag;
    public static String CALL_TARGET = pltCdeTag;
    public static String RESULT_SUCCESS = pluginCdeTag;
    public static String RESULT_FAILURE = errTag;
    public static String GROUP_RETURN_TARGET = cdePltTag;
    public static String RETURN_TARGET = cdePltTag;
    public static String CONFIG_CALLER = cpltTag;
    public static String CONFIG_CALL_STAGE = pltCdeTag;
    public static String CONFIG_RESPONDER = cpltTag;
    public static String CONFIG_RETURN_STAGE = cdePltTag;
    public static String SUCCESS_EVENT = pluginCdeTag;
    public static String FAILURE_EVENT = errTag;
    public static String ENGINE_MODULE = cpltTag;
    public static String ENGINE_CALL_EVENT = pluginPltTag;
    public static String ENGINE_CALL_STAGE = pltCdeTag;
    public static String ENGINE_RETURN_STAGE = cdePltTag;
    public static String appTag = cpltTag;
    public static String authTag = cpltTag;
    public static String callTag = pluginPltTag;
    public static String callTargetTag = pltCdeTag;
    public static String returnTargetTag = cdePltTag;
    public static String FLOOR_CATEGORY = cpltTag;
    public static String FLOOR_SUBCATEGORY = pluginPltTag;
    public static String FLOOR_COMPONENT = pltCdeTag;
    public static String FLOOR_SIGNAL = cpltTag;
    public static String FLOOR_TAG = pluginPltTag;
    public static String FLOOR_MARKER = pltCdeTag;
    public static String cdeReturnTag = cdePltTag;
    public static String cdeTag = ccdeTag;
    public static String cdeInfoTag = pluginCdeTag;
    public static String cdeErrorTag = errTag;
    public static String cdePluginTag = pluginUiTag;
    public static String returnTag = cdeUiTag;
    public static String successTag = pluginCdeTag;
    public static String statusMsgTag = pluginUiTag;
    public static String statusMsgErrTag = errTag;
    public static String SOURCE_NATIVE = ccdeTag;
    public static String MODULE_FILE_DISTRIBUTION = pluginCdeTag;
    public static String MODULE_CALLBACK = cdePltTag;
    public static String MODULE_GENERIC_INFO = cdePltTag;
    public static String DEVICE_CATEGORY = cpltTag;
    public static String DEVICE_MODULE = pluginPltTag;
    public static String DEVICE_TAG = pltExtlibTag;
    public static String EXTLIB_LEVEL = cextlibTag;
    public static String EXTLIB_MODULE = pluginExtlibTag;
    public static String EXTLIB_COMPONENT = extlibPltTag;
    public static String drxTag = pltExtlibTag;
    public static String drxPltTag = pltExtlibTag;
    public static String pluginTag = pluginPltTag;
    public static String pluginPltResultTag = pltTag;
    public static String SOURCE_API = cpltTag;
    public static String DEST_API = pluginPltTag;
    public static String ACTION_INVOKE = pltSystemTag;
    public static String ACTION_RETURN = systemPltTag;
    public static String USB_CATEGORY = cpltTag;
    public static String USB_PERMISSION_CATEGORY = cpltTag;
    public static String SYSTEM_PLT_TAG = systemPltTag;
    public static String FENMEZO_PERF_TAG = kodPerfTag;
    public static String logPrefix = "";

}
