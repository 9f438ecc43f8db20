/*
 * Events a transport controller reports per module: connection outcomes (connected, timeout, lost,
 * disconnected), errors with a numeric code and message, and the end of post-connected processing.
 */
package com.qualcomm.msdc.transport;

import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

public interface IMSDCTransportControllerCallback {
	void connected(MSDCModuleType moduleType);
	void timeout(MSDCModuleType moduleType);
	void connectionLost(MSDCModuleType moduleType);
	void disconnected(MSDCModuleType moduleType);
	void error(MSDCModuleType moduleType, int errorCode, String errorMessage);
	void donePostConnectedProcessing(MSDCModuleType moduleType);
}
