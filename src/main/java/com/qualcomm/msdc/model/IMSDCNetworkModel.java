/*
 * Three integer queries for broadcast coverage, roaming state and signal level.
 */
package com.qualcomm.msdc.model;

public interface IMSDCNetworkModel {

	public int getBroadcastCoverage();

	public int getRoamingState();

	public int getSignalLevel();
}
