/*
 * Contract for network service control: initialize and terminate, register listeners, and switch
 * signal level monitoring on or off.
 */
package com.qualcomm.msdc.controller;

public interface IMSDCNetworkController{

	public void initializeNetworkService();

	public void terminateNetworkService();

	public void addNetworkEventListener(IMSDCNetworkControllerEventListener lteBmscNetworkListener);

	public void removeNetworkEventListener(IMSDCNetworkControllerEventListener lteBmscNetworkListener);

	/**
	 * The delta value is passed to the monitoring that reports through signalLevelNotification.
	 */
	public void enableSignalLevelMonitoring(int deltaValue);

	public void disableSignalLevelMonitoring();
}
