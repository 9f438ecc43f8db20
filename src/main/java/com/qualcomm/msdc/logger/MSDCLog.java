/*
 * Static logger that writes Android logcat entries tagged with the caller's simple class name,
 * with the caller's method name and line number prepended to each message. The public d, e, i and
 * v methods read the caller's stack frame and pass it to writeLog, which builds the header in
 * updateLogMsg and sends it to logConsole at the matching Log level. writeEventLog keeps a
 * separate shared timestamped text buffer, exposed by getEventLogBuffer, and stackTrace logs a
 * throwable at error level.
 */
package com.qualcomm.msdc.logger;

import android.text.format.DateFormat;
import android.util.Log;

import java.util.Calendar;

public class MSDCLog {

	/**
	 * Checked by d, e, i and v before the stack frame is fetched, so clearing it also skips that
	 * lookup.
	 */
	public static boolean sEnableLogging = true;
	public static boolean isEventLogEnabled = true;
	public static boolean isConsoleLogEnabled = true;

	public static boolean isToastEnabled = false;

	/**
	 * Gate checked by writeLog and stackTrace, after the public level flags.
	 */
	private static boolean isLogEnabled = true;
	private static final String TAG = "MSDC_API";
	private static StringBuilder eventLogBuffer;

	private static String INFO_SEPARATOR = ": ";

	/**
	 * The frame is read directly inside d, e, i and v, so adding another wrapper between the
	 * caller and those methods would make logs name the wrapper instead of the real caller.
	 */
	private static final int STACK_TRACE_ELE_INDEX = 3;

	public static enum Level {
		ERROR("ERROR  "), VERBOSE("VERBOSE"), INFO("INFO   "), DEBUG("DEBUG ");

		private String logLevel;

		Level(String logLvl) {
			this.logLevel = logLvl;
		}

		public String toString() {
			return logLevel;
		}
	}

	private MSDCLog() {
	}

	public static void d(String logMsg) {
		if (sEnableLogging) {
			StackTraceElement st = Thread.currentThread().getStackTrace()[STACK_TRACE_ELE_INDEX];
			writeLog(Level.DEBUG, logMsg, st);
		}
	}

	public static void e(String logMsg) {
		if (sEnableLogging) {
			StackTraceElement st = Thread.currentThread().getStackTrace()[STACK_TRACE_ELE_INDEX];
			writeLog(Level.ERROR, logMsg, st);
		}
	}

	public static String getClassName(StackTraceElement st) {
		String className = st.getClassName();
		// Full class name has package name too. But, the logs are excluding the
		// package name
		int lastDotIndex = className.lastIndexOf('.') + 1;

		// Adding one maps "com.a.Foo" (last dot at 5) to start index 6, which gives "Foo". A name
		// with no dot gives -1 + 1 = 0, so null is returned and the tag reads MSDC_API_null.
		if (lastDotIndex > 0) {
			return className.substring(lastDotIndex);
		} else {
			return null;
		}
	}

	public static StringBuilder getEventLogBuffer() {
		return eventLogBuffer;
	}

	private static String getCurrentDateTime() {
		return DateFormat.format("[MM/dd/yyyy] h:mm:ssaa", Calendar.getInstance()).toString();
	}

	public static void i(String logMsg) {
		if (sEnableLogging) {
			StackTraceElement st = Thread.currentThread().getStackTrace()[STACK_TRACE_ELE_INDEX];
			writeLog(Level.INFO, logMsg, st);
		}
	}

	private static void logConsole(Level level, String logMsg, StackTraceElement st) {
		if (isConsoleLogEnabled) {
			String className = getClassName(st);
			switch (level) {
			case ERROR:
				Log.e(TAG + "_" + className, logMsg);
				break;

			case VERBOSE:
				Log.v(TAG + "_" + className, logMsg);
				break;

			case INFO:
				Log.i(TAG + "_" + className, logMsg);
				break;

			case DEBUG:
				Log.d(TAG + "_" + className, logMsg);
				break;

			default:
				// Undefined logging level
				Log.e(TAG + "_" + className, logMsg);
				break;
			}
		}
	}

	public static void stackTrace(final Throwable e) {
		if (isLogEnabled) {
			Log.e("MSDCLog", getCurrentDateTime() + INFO_SEPARATOR
					+ Log.getStackTraceString(e));
		}
	}

	private static String updateLogMsg(String logMsg, StackTraceElement st) {
		StringBuilder headerBuilder = new StringBuilder(32);
		headerBuilder.append(st.getMethodName());
		headerBuilder.append(INFO_SEPARATOR);
		headerBuilder.append(st.getLineNumber());
		headerBuilder.append(INFO_SEPARATOR);
		headerBuilder.append(logMsg);

		return headerBuilder.toString();
	}

	public static void v(String logMsg) {
		if (sEnableLogging) {
			StackTraceElement st = Thread.currentThread().getStackTrace()[STACK_TRACE_ELE_INDEX];
			writeLog(Level.VERBOSE, logMsg, st);
		}
	}

	public static void writeEventLog(String logMsg) {
		// The buffer is created on the first write, so getEventLogBuffer returns null until an
		// event has been logged.
		if (null == eventLogBuffer) {
			eventLogBuffer = new StringBuilder();
		}

		eventLogBuffer.append(getCurrentDateTime() + " ");
		eventLogBuffer.append(logMsg);
		eventLogBuffer.append(System.getProperty("line.separator"));
	}

	private static void writeLog(Level level, String logMsg, StackTraceElement ste) {
		if (isLogEnabled) {
			logConsole(level, updateLogMsg(logMsg, ste), ste); // pass STE to
																// print the
																// real caller
																// class
		}
	}
}
