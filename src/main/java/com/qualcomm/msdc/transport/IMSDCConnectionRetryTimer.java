/*
 * Contract for scheduling a retry callback for one module's connection.
 */
package com.qualcomm.msdc.transport;

import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

public interface IMSDCConnectionRetryTimer {
	void startRetryTimer (IMSDCConnectionRetryTimerCallback cb, MSDCModuleType moduleType);
}
