/*
 * Picks the connection object for a connection type and module type.
 */
package com.qualcomm.msdc.transport;

import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.transport.interfaces.IMSDCConnection;
import com.qualcomm.msdc.transport.interfaces.MSDCConnectionType;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;
import com.qualcomm.msdc.transport.local.MSDCConnectionFileDelivery;
import com.qualcomm.msdc.transport.local.MSDCConnectionGroupCall;
import com.qualcomm.msdc.transport.local.MSDCConnectionNetwork;
import com.qualcomm.msdc.transport.local.MSDCConnectionRoot;
import com.qualcomm.msdc.transport.local.MSDCConnectionStreaming;
import com.qualcomm.msdc.transport.tcp.MSITCPTransportInstanceHolder;

public class MSDCConnectionFactory {
	
	/**
	 * For LOCAL, each module type gets a new instance of its own connection class. For REMOTE,
	 * every listed module type gets the interface returned by MSITCPTransportInstanceHolder, so
	 * all modules may share one object. A null connType throws NullPointerException from the
	 * switch.
	 */
	public static IMSDCConnection createMSDCConnection(MSDCConnectionType connType, MSDCModuleType msdcModuleType) {
		 IMSDCConnection iMSDCConnection = null;
		 
		MSDCLog.i("createMSDCConnection: connType" +" =" + connType + ", moduleType" + " = "+ msdcModuleType);
		switch (connType) {
		case LOCAL:
			// A module type matched by no case leaves the result null, and null is returned to the
			// caller.
			switch (msdcModuleType) {
			case ROOT:
				iMSDCConnection = new MSDCConnectionRoot();
				break;
			case STREAMING:
				iMSDCConnection = new MSDCConnectionStreaming();
				break;
			case GROUP_CALL:
				iMSDCConnection = new MSDCConnectionGroupCall();
				break;
			case FILE_DELIVERY:
				iMSDCConnection = new MSDCConnectionFileDelivery();
				break;
			case NETWORK:
				iMSDCConnection = new MSDCConnectionNetwork();
				break;
			}
			break;
		case REMOTE:
			switch (msdcModuleType) {
			case ROOT:
			case STREAMING:
			case GROUP_CALL:
			case FILE_DELIVERY:
			case NETWORK:
				MSDCLog.i("createMSDCConnection: getConnectionInterface");
				iMSDCConnection = MSITCPTransportInstanceHolder.getConnectionInterface();
				break;
		}
			break;
		// Any connection type other than LOCAL or REMOTE also falls back to the TCP holder's
		// interface, whatever the module type.
		default:
			// TCP transport
			MSDCLog.i("createMSDCConnection: default: getConnectionInterface");
			iMSDCConnection = MSITCPTransportInstanceHolder.getConnectionInterface();
		}
		MSDCLog.i("createMSDCConnection: iMSDCConnection" +" = " + iMSDCConnection);
		return iMSDCConnection;
	}
}
