/*
 * Sink for the client's log lines, taking an android.util.Log priority, a tag, the formatted
 * message and, for errors, a throwable.
 */
package com.fenmezo.mcvideo.edesix.client;

public interface CompanionAppLogger {
	void log(int priority, String tag, String message);
	void log(int priority, String tag, String message, Throwable throwable);
}
