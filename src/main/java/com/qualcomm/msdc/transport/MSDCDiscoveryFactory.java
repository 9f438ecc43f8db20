/*
 * Builds a discovery object for a connection type and attaches the caller's callback to it.
 */
package com.qualcomm.msdc.transport;

import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCDiscovery;
import com.qualcomm.msdc.transport.interfaces.IMSDCDiscoveryCallback;
import com.qualcomm.msdc.transport.interfaces.MSDCConnectionType;
import com.qualcomm.msdc.transport.local.MSDCDiscovery;
import com.qualcomm.msdc.transport.tcp.MSITCPTransportInstanceHolder;

public class MSDCDiscoveryFactory {

	public static IMSDCDiscovery createMSDCDiscovery(MSDCConnectionType connType, IMSDCDiscoveryCallback callback) {
		IMSDCDiscovery discoveryObj = null;
		MSDCLog.i("createMSDCDiscovery: connType" + " " + connType + ", IMSDCDiscoveryCallback" +" =" + callback );
		// LOCAL gets a new MSDCDiscovery. Every other type takes the object from the TCP instance
		// holder.
		switch (connType) {
		case LOCAL:
			discoveryObj = new MSDCDiscovery();
			break;
		default:
			// MSITCP discovery
			discoveryObj = MSITCPTransportInstanceHolder.getDicoveryInterface();
			break;
		}
		// The holder may return null. In that case the callback is not registered and null is
		// returned, so callers must check the result.
		if (null != discoveryObj) {
			MSDCLog.i("createMSDCDiscovery: registerCallback");
			discoveryObj.registerCallback(callback);
		}
		MSDCLog.i("createMSDCDiscovery: return discoveryObj" + " = " + discoveryObj );
		return discoveryObj;
	}
}
