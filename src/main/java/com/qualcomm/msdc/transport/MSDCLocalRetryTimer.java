/*
 * Retry timer for local connections that schedules nothing and so never invokes the callback it is
 * given.
 */
package com.qualcomm.msdc.transport;

import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

public class MSDCLocalRetryTimer implements IMSDCConnectionRetryTimer {

	@Override
	public void startRetryTimer(IMSDCConnectionRetryTimerCallback cb, MSDCModuleType moduleType) {
		return;
	}

}
