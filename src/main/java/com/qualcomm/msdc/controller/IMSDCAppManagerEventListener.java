/*
 * Application-level callbacks: errors and warnings, each with a code and detail, availability and
 * unavailability notifications keyed by a type code, initialize and terminate confirmations, and
 * an e911 indication.
 */
package com.qualcomm.msdc.controller;

public interface IMSDCAppManagerEventListener {
	
	public void msdcError(int errorCode, String errorDetail);
	
	/**
	 * Only the available notification carries a value alongside its type.
	 */
	public void msdcAvailableNotification(int notificationType, Object notificationValue);

	public void msdcUnavailableNotification(int notificationType);

	public void initializeMSDCConfirmation();

	public void terminateMSDCConfirmation();

	public void msdcWarning(int warningCode, String warningDetail);

	public void e911Indication(int notificationType);

}
