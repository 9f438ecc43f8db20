/*
 * Errors passed to live-stream error listeners; NOT_CONNECTED means no web client exists yet.
 */
package com.fenmezo.mcvideo.edesix.client;

public enum CompanionAppError {
	NONE, NOT_CONNECTED, REQUEST_FAILED
}
