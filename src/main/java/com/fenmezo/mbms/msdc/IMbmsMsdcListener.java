package com.fenmezo.mbms.msdc;

import java.util.List;

/**
 * Callback contract from the MSDC layer to its owner. In the shown client every method is
 * synchronized and ignored unless the client is started, so calls may arrive from the handler
 * thread while start() or stop() run on another thread.
 */
public interface IMbmsMsdcListener
{
	/**
	 * The MbmsMsdcAppManager has started.
	 */
	public void msdcAppManagerStarted();

	/**
	 * The MbmsMsdcAppManager has stopped.
	 */
	public void msdcAppManagerStopped(boolean bErrorRecoverable);

	/**
	 * The MbmsMsdcAppManager has encountered an error.
	 */
	public void msdcAppManagerError(String errorMsg);

	/**
	 * The client has received an in-coverage indication.
	 */
	public void msdcNetworkServiceInCoverage();

	/**
	 * The client has received an out-of-coverage indication.
	 */
	public void msdcNetworkServiceOutOfCoverage();

	/**
	 * The network service has encountered an error.
	 */
	public void msdcNetworkServiceError();

	/**
	 * This is the list of supported SAIs.
	 */
	public void msdcSaiList(List<Integer> saiList);

	/**
	 * The group service has encountered an error.
	 */
	public void msdcGroupServiceError();

	/**
	 * Reports the local interface used by the group service.
	 */
	public void msdcGroupServiceInterface(String ifaceIPAddr);

	/**
	 * Notify the client that the group call has started.
	 */
	public void msdcGroupCallStarted(long callId);

	/**
	 * Notify the client that the group call has encountered an error.
	 */
	public void msdcGroupCallError(long callId);

	/**
	 * Notify the client that the group call has stalled.
	 */
	public void msdcGroupCallStalled(long callId);

	/**
	 * Notify the client that the group call has stopped.
	 */
	public void msdcGroupCallStopped(long callId);

}
