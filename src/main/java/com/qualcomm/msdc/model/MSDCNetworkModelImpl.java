package com.qualcomm.msdc.model;

import com.qualcomm.msdc.logger.MSDCLog;

/**
 * This class holds the Network Service Data and is used to get the Model state.
 */
public class MSDCNetworkModelImpl implements IMSDCNetworkModel {

	/**
	 * MSDCNetworkModelImpl singleton instance.
	 */
	private static MSDCNetworkModelImpl sNetworkServiceModel;
	
	/**
	 * Plain fields read and written without synchronization; all default to zero except
	 * broadCastState, which starts at -1 until set.
	 */
	private int signalLevel = 0;
	private int roamingState = 0;
	private int broadCastState = -1;
	private double excessSNR = 0.0;
	
	/**
	 * Constructor.
	 */
	private MSDCNetworkModelImpl() {

	}

	/**
	 * @param broadCastState the broadCastState to set
	 */
	public void setBroastCastState(int broadCastState) {
		this.broadCastState = broadCastState;
	}

	/**
	 * @return the roamingState
	 */
	@Override
	public int getRoamingState() {
		return roamingState;
	}



	/**
	 * @param roamingState the roamingState to set
	 */
	public void setRoamingState(int roamingState) {
		this.roamingState = roamingState;
	}



	/**
	 * @return the signalLevel
	 */
	@Override
	public int getSignalLevel() {
		return this.signalLevel;
	}

	/**
	 * @param signalLevel the signalLevel to set
	 */
	public void setSignalLevel(int signalLevel) {
		this.signalLevel = signalLevel ;
	}
	
	/**
	 * @return excessSNR
	 */
	public double getExcessSNR() {
		return excessSNR;
	}



	/**
	 * @param excessSNR the excessSNR to set
	 */
	public void setExcessSNR(double excessSNR) {
		this.excessSNR = excessSNR;
	}



	/**
	 * Lazy creation without locking, so concurrent first calls may create separate instances.
	 */
	public static MSDCNetworkModelImpl getInstance() {
		if (sNetworkServiceModel == null) {
			sNetworkServiceModel = new MSDCNetworkModelImpl();
		}
		return sNetworkServiceModel;
	}
	


	public void cleanNetworkService() {
		// Resets coverage to 0 rather than its initial -1, and leaves roamingState and excessSNR
		// untouched.
		broadCastState = 0;
		signalLevel = 0;
		MSDCLog.i("cleanServiceListStreaming : ");
	}


	@Override
	public int getBroadcastCoverage() {
		return broadCastState;
	}

}
