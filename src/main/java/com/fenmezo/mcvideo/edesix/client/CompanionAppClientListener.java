/*
 * Callbacks the client posts to the main thread as the companion service reports battery level and
 * device, network, operator, recording and service status.
 */
package com.fenmezo.mcvideo.edesix.client;

public interface CompanionAppClientListener {
	void batteryStatusChanged(int batteryLevel);
	void deviceStatusChanged(boolean deviceConnected);
	void networkStatusChanged(boolean networkConnected);
	void operatorChanged(String operatorName);
	void recordingStatusChanged(boolean recordingStatus);
	void serviceStatusChanged(boolean serviceConnected);
}
