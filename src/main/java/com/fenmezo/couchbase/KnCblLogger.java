/*
 * Implements the Couchbase Lite Logger by sending each tagged message to PocLogger.writeCbl; the
 * overloads that take a Throwable append its full stack trace. getStackTraceString prints the
 * trace into a StringWriter and returns an empty string for null, so a null Throwable leaves the
 * message plus a trailing newline. The two-argument w(tag, tr) is the exception: it writes to
 * Android Log under this class's own tag. The log directory path is read from DroidApiManager at
 * construction and only logged.
 */
package com.fenmezo.couchbase;

import android.util.Log;

import com.couchbase.lite.util.Logger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.logging.ConsoleHandler;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.LogRecord;

import obfuscated.DroidApiManager;
import obfuscated.PocLogger;

public class KnCblLogger implements Logger{
	private LogFormatter formatter;
	/**
	 * Field initializers run before the constructor body, so an exception while resolving this
	 * path is not caught by the constructor's try.
	 */
	private final String CBL_LOG_DIR_PATH = DroidApiManager.getInstance().getCblLogDirPath();
	   private FileHandler fhandler = null;
	   private ConsoleHandler chandler = null;
	   private final String TAG = "KnCblLogger";
	
	public KnCblLogger(){
		try {
			Log.d(TAG,"--------CBL_LOG_DIR_PATH is"+CBL_LOG_DIR_PATH);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	private static String getStackTraceString(Throwable tr) {
        if (tr == null) {
            return "";
        }

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        tr.printStackTrace(pw);
        return sw.toString();
    }
	
	@Override
	public void d(String tag, String msg) {
        PocLogger.writeCbl(tag, msg);
    }

    @Override
    public void e(String tag, String msg) {
        PocLogger.writeCbl(tag, msg);
    }

    @Override
    public void i(String tag, String msg) {
        PocLogger.writeCbl(tag, msg);
    }

    public class LogFormatter extends Formatter {
        /** One line per record: level, logger name and the formatted message. */
        @Override
        public String format(LogRecord record) {
            return record.getLevel() + " " + record.getLoggerName() + ": " + formatMessage(record) + "\n";
        }
    }

    public void shutdown() {
        if (fhandler != null) {
            fhandler.close();
        }
        if (chandler != null) {
            chandler.close();
        }

    }

    @Override
    public void v(String tag, String msg) {
        PocLogger.writeCbl(tag, msg);

    }

    @Override
    public void w(String tag, String msg) {
        PocLogger.writeCbl(tag, msg);
    }

    @Override
    public void d(String tag, String msg, Throwable tr) {
        // The level is not passed on: the d, e, i, v and w overloads all write the same way, so
        // the output does not show which level was used.
        PocLogger.writeCbl(tag, msg + "\n" + getStackTraceString(tr));        
        
    }

    @Override
    public void e(String tag, String msg, Throwable tr) {
        PocLogger.writeCbl(tag, msg + "\n" + getStackTraceString(tr));
        
    }

    @Override
    public void i(String tag, String msg, Throwable tr) {
        PocLogger.writeCbl(tag, msg + "\n" + getStackTraceString(tr));
        
    }

    @Override
    public void v(String tag, String msg, Throwable tr) {
        PocLogger.writeCbl(tag, msg + "\n" + getStackTraceString(tr));
                
        
        
    }

    @Override
    public void w(String tag, Throwable tr) {
        // Goes to logcat at debug level with the tag and the Throwable's toString, not its stack
        // trace.
        Log.d(TAG,"--------w with tr and tag"+tag+tr);
    }

    

    @Override
    public void w(String tag, String msg, Throwable tr) {
        PocLogger.writeCbl(tag, msg + "\n" + getStackTraceString(tr));
        
    }

	
}
