/*
 * Value object for a transport status update: which transport is in use and, when it is NO_MSDC,
 * why it dropped. The transport manager posts one through the app message handler on connect and
 * on disconnect, passing null as obj.
 */
package com.qualcomm.msdc.transport;

public class MSDCTransportNotification
{
	public TRANSPORT_TYPE _type;
	public DISCONNECT_REASON _reason;
	public Object obj;

	public MSDCTransportNotification(TRANSPORT_TYPE type, DISCONNECT_REASON reason, Object obj)
	{
		_type = type;
		_reason = reason;
		this.obj = obj;
	}

	/*
	 * Transport type
	 */
	public enum TRANSPORT_TYPE
	{
		NO_MSDC(0),
		LOCAL_MSDC(1),
		REMOTE_MSDC(2);

		private int _enumIntVal;
		TRANSPORT_TYPE(int intval)
		{
			_enumIntVal = intval;
		}
		public int INT_VAL() {return _enumIntVal;}
	}

	/*
	 * Disconnect reason
	 */
	public enum DISCONNECT_REASON
	{
		/**
		 * NONE goes with connected updates; disconnect updates carry NO_WIFI after loss, error or
		 * timeout, or REMOTE_AVAILABLE on handoff to remote.
		 */
		NONE(0),
		NO_WIFI(1),
		REMOTE_AVAILABLE(2);

		private int _enumIntVal;
		DISCONNECT_REASON(int intval)
		{
			_enumIntVal = intval;
		}

		public int INT_VAL() {return _enumIntVal;}
	}

	public Object getObj() {
		return obj;
	}

	public DISCONNECT_REASON getReason() {
		return _reason;
	}

	public TRANSPORT_TYPE getType() {
		return _type;
	}
}
