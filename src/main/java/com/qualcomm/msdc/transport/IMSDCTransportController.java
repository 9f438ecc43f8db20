/*
 * Contract for a transport controller that starts and stops connections per module type and hands
 * out separate sender objects for group call, file delivery, streaming and network traffic. A
 * receiver is registered for incoming traffic, and deregistration takes no argument. It also
 * triggers post-connected processing for a module and reports the connection state as a string.
 */
package com.qualcomm.msdc.transport;

import com.qualcomm.msdc.transport.interfaces.IMSDCFileDeliveryTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCGroupCallTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCNetworkTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCStreamingTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCTransportReceiver;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

public interface IMSDCTransportController {
	void startConnection(MSDCModuleType moduleType);
	void stopConnection(MSDCModuleType moduleType);
	void stopAllConnections(boolean stop);
	IMSDCGroupCallTransportSender getGroupCallTransportSender();
	IMSDCFileDeliveryTransportSender getFileDeliveryTransportSender();
	IMSDCStreamingTransportSender getStreamingTransportSender(); 
	IMSDCNetworkTransportSender getNetworkTransportSender();
	void registerMSDCTransportReceiver(IMSDCTransportReceiver iMSDCTransportReceiver);
	void deregisterMSDCTransportReceiver();
	void doPostConnectedProcessing(MSDCModuleType module);

	String getConnectionState();
}
