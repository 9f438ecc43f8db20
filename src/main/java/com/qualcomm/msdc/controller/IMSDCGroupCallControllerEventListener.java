package com.qualcomm.msdc.controller;

import com.qualcomm.ltebc.aidl.GroupItem;

import java.util.List;

/**
 * Callbacks for group call events, keyed by TMGI.
 */
public interface IMSDCGroupCallControllerEventListener {

	public void groupCallServiceError(long TMGI, int errorCode, String errorDetail);

	/**
	 * Get interface indication for GC
	 * @param errorDetail detail of the indication
	 * @param state Whether interface is enabled or disabled
	 */
	public void groupCallServiceInterfaceIndication(String errorDetail, int state);

	public void saiListUpdate(GroupItem groupItem1, List<GroupItem> groupItemList);

	public void groupCallServiceStarted(long groupCallServiceId);

	public void groupCallServiceStopped(long groupCallServiceId);

	public void groupCallServiceStalled(long groupCallServiceId, int reasonCode, String reasonDetail);

	/**
	 * Overload of the started callback that also carries the rate adaptation engine address and
	 * port.
	 */
	public void groupCallServiceStarted(long groupCallServiceId,String rateAdaptationEngineAddress, int rateAdaptationEngineport);

	public void groupCallServiceInitializeConfirmation();
}
