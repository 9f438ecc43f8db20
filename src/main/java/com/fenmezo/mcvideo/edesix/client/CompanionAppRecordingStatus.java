/*
 * Maps the service's integer recording status to an enum whose id field holds that integer; the
 * client treats both PRE_RECORDING and RECORDING as recording.
 */
package com.fenmezo.mcvideo.edesix.client;

public enum CompanionAppRecordingStatus {
	NOT_RECORDING(0),
	PRE_RECORDING(1),
	RECORDING(2);

	public final int id;

	CompanionAppRecordingStatus(int id) {
		this.id = id;
	}

	public static CompanionAppRecordingStatus fromId(int id) {
		for (CompanionAppRecordingStatus status : values()) {
			if (status.id == id) {
				return status;
			}
		}

		// Any id without a matching status falls back here, so an id of 5 reads as not recording.
		return NOT_RECORDING;
	}
}
