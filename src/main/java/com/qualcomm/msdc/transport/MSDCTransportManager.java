package com.qualcomm.msdc.transport;

import android.os.Handler;

import com.qualcomm.ltebc.aidl.BroadcastCoverageNotification;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.model.MSDCNetworkModelImpl;
import com.qualcomm.msdc.object.MSDCAppManagerInitParams;
import com.qualcomm.msdc.transport.MSDCTransportNotification.DISCONNECT_REASON;
import com.qualcomm.msdc.transport.MSDCTransportNotification.TRANSPORT_TYPE;
import com.qualcomm.msdc.transport.interfaces.IMSDCFileDeliveryTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCGroupCallTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCNetworkTransportSender;
import com.qualcomm.msdc.transport.interfaces.IMSDCStreamingTransportSender;
import com.qualcomm.msdc.transport.interfaces.MSDCConnectionType;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

import java.util.HashSet;

/**
 * Singleton class MSDCTransportManager is responsible for the following:
 * 1. Manage the transport connectivity and data transfer for all MSDC modules via Transport Controllers
 * 2. Provides capability for decoupling and isolating transport details
 * 3. Provide mechanism for configuration based controller instance management for individual services (root, network, streaming, etc)
 * 3. Provide mechanism for automatic dispatching of transport connectivity notifications as required
 * 4. Manages reliable and controlled handoff between Local and Remote sockets
 *
 */
public class MSDCTransportManager
{
	/*
	 *  MSDCTransportManager Singleton class module specific variables
	 */
	public static MSDCTransportManager _ourInstance = null;

	//Transport Manager module specific variables
	public MSDCConnectionType _connType;
	public String _identifier;
	public ControllerId _activeControllerId;
	public ControllerInfo[] _controllers;
	/**
	 * Equals the number of ControllerId constants, so each value() must be a distinct index from 0
	 * to length-1. Adding a constant with a larger value would overflow _controllers.
	 */
	public static int MAX_CONTROLLERS = ControllerId.values().length;
	public HashSet<MSDCModuleType> _activatedModules;
	/**
	 * Starts true, so the first connected() from the active controller always dispatches a
	 * connected notification. It is set back to true only by a ROOT disconnect handled in
	 * handleDisconnected.
	 */
	public boolean _disconnected; //Used to track underlying Transport Connectivity reported by all controllers
	/**
	 * Set only by a ROOT connected() and cleared only by deInitService(ROOT). In REMOTE_PREFERRED
	 * mode, while this is false a ROOT disconnect is processed even when already disconnected, so
	 * the first failed remote attempt can still hand off to LOCAL.
	 */
	public boolean _initialConnectionSucceeded; //Used to track initial connection by only ROOT channel


	/*
 	 *  MSDCTransportManager Singleton class module specific implementation
	 */

	//Singleton class constructor
	private MSDCTransportManager()
	{
		_connType = null;
		_activeControllerId = null;
		// Slots stay null until createLocalController or createRemoteController fills them. In
		// LOCAL or REMOTE mode one slot is always left null, and every lookup checks for that.
		_controllers = new ControllerInfo[MAX_CONTROLLERS];
		_activatedModules = new HashSet<MSDCModuleType>();
		_disconnected = true;
		_initialConnectionSucceeded = false;
	}

	//Static method creates singleton instance of MSDCTransportManager
	public static MSDCTransportManager getInstance()
	{
		// Not synchronized. Two threads calling this before the first instance exists can each
		// create their own manager.
		if(_ourInstance == null)
			_ourInstance = new MSDCTransportManager();
		return _ourInstance;
	}

	//Enum to represent different available controller types
	public enum ControllerId
	{
		/**
		 * The numbers are used as indexes into _controllers, so they must stay 0 and 1.
		 */
		LOCAL_TRANSPORT_ID(0),
		REMOTE_TRANSPORT_ID(1);

		private final int _value;
		private ControllerId(int val)
		{
			_value = val;
		}
		public int value() {return _value;}
	}

	//Used to store controller info within MSDCTransportManager
	public class ControllerInfo
	{
		/**
		 * Each ControllerInfo is built by createLocalController or createRemoteController. The
		 * array slot is filled before the controller is assigned, and controller stays null if
		 * that factory returns null.
		 */
		public IMSDCTransportController controller = null;
		/**
		 * True only for a LOCAL controller that was brought up as a fallback after losing REMOTE.
		 * doDeInitForHandoff stops modules only on controllers flagged this way.
		 */
		public boolean isRunningInBackground = false;
		/**
		 * Armed when falling back to LOCAL and consumed once, in autoStartServicesForHandoff, when
		 * ROOT post-connect processing finishes.
		 */
		public boolean autoStartServices = false;
		public TRANSPORT_TYPE transportType = TRANSPORT_TYPE.NO_MSDC;

		private ControllerInfo()
		{

		}
	}

	//Callback class returned to Controller Implementations
	public class TransportControllerCallback implements IMSDCTransportControllerCallback
	{
		/**
		 * Fixed when the callback is created, so every event this object forwards is tagged with
		 * the controller that owns it. The handlers then compare the tag with the active
		 * controller.
		 */
		private ControllerId _id;

		public TransportControllerCallback(ControllerId id)
		{
			_id = id;
		}

		@Override
		public void connected(MSDCModuleType moduleType) {
			connectedCbHandler(moduleType, _id);
		}

		@Override
		public void disconnected(MSDCModuleType moduleType) {
			disconnectedCbHandler(moduleType, _id);
		}

		@Override
		public void connectionLost(MSDCModuleType moduleType) {
			connectionLostCbHandler(moduleType, _id);
		}

		@Override
		public void error(MSDCModuleType moduleType, int errorId, String msg) {
			errorCbHandler(moduleType, errorId, msg, _id);
		}

		@Override
		public void timeout(MSDCModuleType moduleType) {
			timeoutCbHandler(moduleType, _id);
		}

		@Override
		public void donePostConnectedProcessing(MSDCModuleType moduleType) {
			donePostConnectedProcessingCbHandler(moduleType, _id);
		}
	}


	/*
	 *  A connected() callback handler that serves as the reception end for connection connected notifications
	 */
	private synchronized void connectedCbHandler(MSDCModuleType moduleType, ControllerId id)
	{
		MSDCLog.d("connectedCbHandler: moduleType = " + moduleType + ", controller id = " + id);

		//Check if HAND OFF criteria has been met:
		doHandoffProcessingForConnected(id);

		//Validate callback id
		if(!validateCallbackId(id))
			return;

		//Validate State
		if(getCurrentActiveController() == null || getCurrentActiveControllerInfo() == null)
		{
			MSDCLog.e("connectedCbHandler: Active controller is invalid. Request cannot be completed.");
			return;
		}

		//Record Initial Connection Event - only for ROOT Channel
		switch(moduleType)
		{
			// There is no break here, so the ROOT case falls into default, which only breaks.
			// Adding a case below ROOT would silently make ROOT run it too.
			case ROOT:
			{
				if(!_initialConnectionSucceeded)
				{
					_initialConnectionSucceeded = true;
				}
			}
			default:
				break;
		}

		//Update connection state if required and dispatch notifications
		validateConnectedStateAndNotify(moduleType, getActiveControllerId(), getCurrentActiveControllerInfo());

		//Continue Internal Processing
		getCurrentActiveController().doPostConnectedProcessing(moduleType);
	}


	/*
	 *  A disconnected() callback handler that serves as the reception end for connection disconnected notifications
	 */
	private synchronized void disconnectedCbHandler(MSDCModuleType moduleType, ControllerId id)
	{
		MSDCLog.d("disconnectedCbHandler: moduleType = " + moduleType + ", controller id = " + id);

		//Validate callback id
		if(!validateCallbackId(id))
			return;

		// A graceful disconnect has both flags false. It marks the state disconnected but sends no
		// notification and never triggers a handoff.
		handleDisconnected(moduleType, false, false, DISCONNECT_REASON.NONE);
	}


	/*
	 *  A connectionLost() callback handler that serves as the reception end for lost connection notifications
	 */
	private synchronized void connectionLostCbHandler(MSDCModuleType moduleType, ControllerId id)
	{
		MSDCLog.d("connectionLostCbHandler: moduleType = " + moduleType + ", controller id = " + id);

		//Validate callback id
		if(!validateCallbackId(id))
			return;

		// A lost connection, an error and a timeout are all treated the same way. Each one
		// notifies with NO_WIFI and allows a handoff to LOCAL.
		handleDisconnected(moduleType, true, true, DISCONNECT_REASON.NO_WIFI);
	}


	/*
	 *  An error() callback handler that serves as the reception end for transport error notifications
	 */
	private synchronized void errorCbHandler(MSDCModuleType moduleType, int errorId, String msg, ControllerId id)
	{
		MSDCLog.d("errorCbHandler: " + moduleType + "errorId: " + errorId + "msg: " + msg + ", controller id = " + id);

		//Validate callback id
		if(!validateCallbackId(id))
			return;

		handleDisconnected(moduleType, true, true, DISCONNECT_REASON.NO_WIFI);
	}


	/*
	 *  A timeout() callback handler that serves as the reception end for timeout notifications
	 */
	private synchronized void timeoutCbHandler(MSDCModuleType moduleType, ControllerId id)
	{
		MSDCLog.d("timeoutCbHandler: moduleType = " + moduleType + ", controller id = " + id);

		//Validate callback id
		if(!validateCallbackId(id))
			return;

		handleDisconnected(moduleType, true, true, DISCONNECT_REASON.NO_WIFI);
	}


	/*
	 *  A donePostConnectedProcessing() callback handler that serves as the reception end for async-connected notifications
	 */
	private synchronized void donePostConnectedProcessingCbHandler(MSDCModuleType moduleType, ControllerId id)
	{
		MSDCLog.d("donePostConnectedProcessingCbHandler: moduleType = " + moduleType + ", controller id = " + id);

		//Validate callback id
		if(!validateCallbackId(id))
			return;

		switch(moduleType)
		{
			case ROOT:
			{
				//Check if active controller is running services in background and if the
				//services need to be 'auto-started' based on auto handoff criteria
				autoStartServicesForHandoff();
			}
			break;
			default:
			{
				//Do Nothing
			}
			break;
		}
	}


	/*
	 *  Private method to send notifications as necessary when initial connection is established or re-established
	 */
	private void validateConnectedStateAndNotify(MSDCModuleType moduleType, ControllerId id, ControllerInfo controllerInfo)
	{
		MSDCLog.d("validateConnectedStateAndNotify: Updating connection state and dispatching notifications...");

		// This makes repeat connected events from other modules a no-op. Only the first connection
		// after a disconnect notifies the UI.
		if(_disconnected)
		{
			_disconnected = false;
			notifyTransportConnected(controllerInfo.transportType);
		}
		else
		{
			MSDCLog.d("validateConnectedStateAndNotify: Already connected. Ignoring connected notification from moduleType = " + moduleType + ", controller Id = " + id);
		}
	}


	/*
	 *  Private method to handle disconnected events
	 */
	private void handleDisconnected(MSDCModuleType moduleType, boolean contextIsDisconnected, boolean hasHandOffNeed, DISCONNECT_REASON reason)
	{
		MSDCLog.d("handleDisconnected: moduleType = " + moduleType);

		// Only ROOT events change connection state. Other module types are logged and otherwise
		// ignored.
		switch(moduleType)
		{
			case ROOT:
			{
				// Outside handoff mode, or after ROOT has connected once, a second disconnect is
				// ignored. In handoff mode before the first success, repeats still go through so
				// that a failed REMOTE start can fall back to LOCAL.
				if((_initialConnectionSucceeded || !isHandOffSupported()) && _disconnected)
				{
					MSDCLog.d("handleDisconnected: Already disconnected. Ignoring disconnected notification from moduleType = " + moduleType + ", controller Id = " + getActiveControllerId());
					return;
				}

				_disconnected = true;

				//Notify Transport Disconnect
				if(contextIsDisconnected)
				{
					notifyTransportDisconnected(moduleType, reason);
				}

				//Check if HAND OFF criteria has been met:
				if(hasHandOffNeed)
				{
					doHandoffProcessingForDisconnected();
				}
			}
			break;
		}
	}

	/*
	 *  Private method to send notifications as necessary when connection is disconnected
	 */
	private void notifyTransportDisconnected(MSDCModuleType moduleType, DISCONNECT_REASON reason)
	{
		Handler messageHandler = MSDCApplication.getMSDCMessageHandler();

		if(messageHandler == null)
		{
			MSDCLog.e("_msgHandler is Null");
			return;
		}

		MSDCLog.d("notifyTransportDisconnected: Sending Service Stalled notification for all active services for moduleType = " + moduleType);
		// The service-stalled message goes out first, then the optional out-of-coverage message,
		// then the transport update. The handler therefore receives them in that order.
		messageHandler.sendMessage(messageHandler.obtainMessage(2011));

		//If coverage has been lost as well, send out of coverage notification
		if(MSDCNetworkModelImpl.getInstance().getBroadcastCoverage() == 0)
		{
			MSDCLog.d("notifyTransportDisconnected: Sending Out of Coverage notification");
			messageHandler.sendMessage(messageHandler.obtainMessage(25, new BroadcastCoverageNotification(1)));
		}

		//Update UI with proper transport disconnect event: Transport Disconnect events currently applicable to modules are NO_WIFI and REMOTE_AVAILABLE
		MSDCLog.d("notifyTransportDisconnected: Sending Transport Update with reason = NO_MSDC");
		messageHandler.sendMessage(messageHandler.obtainMessage(2010, new MSDCTransportNotification(TRANSPORT_TYPE.NO_MSDC, reason, null)));
	}


	/*
	 *  Private method to send notifications as necessary when connection is connected
	 */
	private void notifyTransportConnected(TRANSPORT_TYPE type)
	{
		Handler messageHandler = MSDCApplication.getMSDCMessageHandler();

		if(messageHandler == null)
		{
			MSDCLog.e("_msgHandler is Null");
			return;
		}

		MSDCLog.d("notifyTransportConnected: Sending Transport Update with transport type = " + type);
		messageHandler.sendMessage(messageHandler.obtainMessage(2010, new MSDCTransportNotification(type, DISCONNECT_REASON.NONE, null)));
	}


	/*
	 *  Private method to check Handoff criteria and initialize handoff if required
	 */
	private synchronized void doHandoffProcessingForConnected(ControllerId id)
	{
		MSDCLog.d("doHandoffProcessingForConnected: Checking HandOff criteria....");

		//Ensure hand off is ONLY supported in REMOTE_PREFERRED mode
		if(!isHandOffSupported())
			return;

		//Validate State
		if(getCurrentActiveController() == null)
		{
			MSDCLog.e("doHandoffProcessingForConnected: Active controller is invalid. Request cannot be completed.");
			return;
		}

		//HANDOFF Criteria and Processing:

		//1. If REMOTE connection is established but active controller is LOCAL then HANDOFF to REMOTE
		if(getActiveControllerId() == ControllerId.LOCAL_TRANSPORT_ID && id == ControllerId.REMOTE_TRANSPORT_ID)
		{
			MSDCLog.d("doHandoffProcessingForConnected: HandOff criteria has been met...attempting to HandOff from " + ControllerId.LOCAL_TRANSPORT_ID + " to " + ControllerId.REMOTE_TRANSPORT_ID);

			//De-register previous controller and de-initialize
			getCurrentActiveController().deregisterMSDCTransportReceiver();
			getCurrentActiveController().stopAllConnections(true);

			//Notify Disconnected since we HANDOFF to new controller
			handleDisconnected(MSDCModuleType.ROOT, true, false, DISCONNECT_REASON.REMOTE_AVAILABLE);

			//Set new active controller
			setActiveControllerId(ControllerId.REMOTE_TRANSPORT_ID);
			getCurrentActiveController().registerMSDCTransportReceiver(MSDCTransportReceiver.getInstance());
			// REMOTE is now the foreground controller, so doDeInitForHandoff will not treat it as
			// a background one.
			getCurrentActiveControllerInfo().isRunningInBackground = false;
		}
		else
		{
			MSDCLog.d("doHandoffProcessingForConnected: HandOff criteria has not been satisfied...Proceeding without Handoff");
		}
	}


	/*
	 *  Private method to check Handoff criteria and initialize handoff if required
	 */
	private synchronized void doHandoffProcessingForDisconnected()
	{
		MSDCLog.d("doHandoffProcessingForDisconnected: Checking HandOff criteria....");

		//Ensure hand off is ONLY supported in REMOTE_PREFERRED mode
		if(!isHandOffSupported())
			return;

		//Validate State
		if(getCurrentActiveController() == null)
		{
			MSDCLog.e("doHandoffProcessingForDisconnected: Active controller is invalid. Request cannot be completed.");
			return;
		}

		//HANDOFF Criteria and Processing:

		//1. If REMOTE connection is lost and active controller is REMOTE then HANDOFF to LOCAL
		if(getActiveControllerId() == ControllerId.REMOTE_TRANSPORT_ID)
		{
			//Attempting Hand Off to Local
			MSDCLog.d("doHandoffProcessingForDisconnected: HandOff criteria has been met...attempting to HandOff from " + getActiveControllerId() + " to " + ControllerId.LOCAL_TRANSPORT_ID);

			getCurrentActiveController().deregisterMSDCTransportReceiver();

			//Set active controller to LOCAL but RUN in background only
			getCurrentActiveControllerInfo().isRunningInBackground = true;
			setActiveControllerId(ControllerId.LOCAL_TRANSPORT_ID);
			// Once LOCAL ROOT finishes post-connect processing, every module in _activatedModules
			// is restarted on LOCAL.
			getCurrentActiveControllerInfo().autoStartServices = true;
			// Only ROOT is started here. The other modules wait for donePostConnectedProcessing so
			// they start on a connected controller.
			initRootStartConnection();
		}
		else
		{
			MSDCLog.d("doHandoffProcessingForDisconnected: HandOff criteria has not been satisfied...Proceeding without Handoff");
		}
	}


	/*
	 * Private method to perform DE-INIT necessary tear down of modules in background controllers if needed
	 */
	private synchronized void doDeInitForHandoff(MSDCModuleType moduleType)
	{
		MSDCLog.d("doDeInitForHandoff: Deinitializing module in any background controllers for module: " + moduleType);

		//Ensure Handoff is ONLY supported in REMOTE_PREFERRED mode
		if(!isHandOffSupported())
			return;

		//Deinitializing Module for any background controllers:
		for(int i = 0; i < _controllers.length ; i++)
		{
			if(_controllers[i] != null && _controllers[i].controller != null)
			{
				if(_controllers[i].isRunningInBackground)
				{
					MSDCLog.d("doDeInitForHandoff: Deinitializing module: '" + moduleType + "' for controller index: " + i);

					_controllers[i].controller.stopConnection(moduleType);
				}
			}
		}
	}


	/*
	 * Private method to check if any services should be auto-started for the active controller
	 * for purpose of completing Handoff
	 */
	private void autoStartServicesForHandoff()
	{
		MSDCLog.d("autoStartServicesForHandoff: Checking if services should be auto started...");

		//Validate State
		if(getCurrentActiveControllerInfo() == null)
		{
			MSDCLog.e("autoStartServicesForHandoff: Active controller info is invalid. Request cannot be completed.");
			return;
		}

		if(getCurrentActiveControllerInfo().autoStartServices)
		{
			MSDCLog.d("autoStartServicesForHandoff: Auto starting services...");

			//Turn off auto start
			getCurrentActiveControllerInfo().autoStartServices = false;

			//Go through all activated modules and auto start services
			for(MSDCModuleType moduleType : _activatedModules)
			{
				// ROOT is never added to _activatedModules, so this loop cannot restart the root
				// connection again.
				initModule(moduleType);
			}
		}
	}


	/*
	 * Private method that check provided controller id against active controller id
	 */
	private boolean validateCallbackId(ControllerId id)
	{
		MSDCLog.d("validateCallbackId: Checking if the callback id '" + id + "' is for the active controller...");

		//Proceed only for the Active Controller
		if(id != getActiveControllerId())
		{
			MSDCLog.d("validateCallbackId: Ignoring unexpected callback from non-active controller: " + id + ". Active controller is: " + getActiveControllerId());
			return false;
		}

		return true;
	}


	/*
	 * Private method to allow setting active controller id
	 */
	private synchronized void setActiveControllerId(ControllerId id)
	{
		_activeControllerId = id;
	}


	/*
	 * Private method to allow getting active controller id
	 */
	private synchronized ControllerId getActiveControllerId()
	{
		return _activeControllerId;
	}


	/*
	 * Private method to allow getting current active controller
	 */
	private synchronized IMSDCTransportController getCurrentActiveController()
	{
		// A null active id means controllers have not been created or _connType was unsupported.
		// Every public method then logs and returns null or does nothing.
		if(getActiveControllerId() == null
				|| _controllers[getActiveControllerId().value()] == null
				|| _controllers[getActiveControllerId().value()].controller == null)
		{
			MSDCLog.e("getCurrentActiveController: No active controllers are available for controller Id :" + getActiveControllerId());
			return null;
		}

		return _controllers[getActiveControllerId().value()].controller;
	}


	/*
 	 * Private method to allow getting current active controller info
	 */
	private synchronized ControllerInfo getCurrentActiveControllerInfo()
	{
		if(getActiveControllerId() == null
				|| _controllers[getActiveControllerId().value()] == null)
		{
			MSDCLog.e("getCurrentActiveControllerInfo: Controller info is not available for active controller Id :" + getActiveControllerId());
			return null;
		}

		return _controllers[getActiveControllerId().value()];
	}


	/*
	 * Private method to allow parsing controller instance configurations and invoking
	 * controller specific creation methods
	 */
	private void createControllers(String identifier)
	{
		MSDCLog.d("createControllers: Creating controllers for connection type: " + _connType);

		// A null _connType makes this switch throw a NullPointerException. initRoot must supply a
		// mode.
		switch(_connType)
		{
			case LOCAL:
			{
				//Only Create Local Controller
				createLocalController(identifier);
				setActiveControllerId(ControllerId.LOCAL_TRANSPORT_ID);
			}
			break;
			case REMOTE:
			{
				//Only Create Remote Controller
				createRemoteController(identifier);
				setActiveControllerId(ControllerId.REMOTE_TRANSPORT_ID);
			}
			break;
			case REMOTE_PREFERRED:
			{
				//Create Local and Remote Controllers but set active controller to be REMOTE Controller
				//Controller 'Hand Offs' (local <-> remote) will be handled in generic fashion
				createLocalController(identifier);
				createRemoteController(identifier);
				// REMOTE is tried first. LOCAL is created but not started until a REMOTE loss
				// triggers the fallback.
				setActiveControllerId(ControllerId.REMOTE_TRANSPORT_ID);
			}
			break;
			default:
			{
				MSDCLog.e("createControllers: Failed to create controllers. Unsupported connection type: " + _connType);
			}
			break;
		}
	}


	/*
	 * Public method to allow initialization of LOCAL Controller
	 */
	public void createLocalController(String identifier)
	{
		_controllers[ControllerId.LOCAL_TRANSPORT_ID.value()] = new ControllerInfo();
		// Each call replaces the slot and makes a new controller. Calling this twice leaves the
		// earlier controller unreferenced without stopping it.
		_controllers[ControllerId.LOCAL_TRANSPORT_ID.value()].controller = MSDCTransportController.getNewIMSDCTransportController(MSDCConnectionType.LOCAL, identifier, new TransportControllerCallback(ControllerId.LOCAL_TRANSPORT_ID));
		_controllers[ControllerId.LOCAL_TRANSPORT_ID.value()].transportType = TRANSPORT_TYPE.LOCAL_MSDC;
	}


	/*
	 * Public method to allow initialization of REMOTE Controller
	 */
	public void createRemoteController(String identifier)
	{
		_controllers[ControllerId.REMOTE_TRANSPORT_ID.value()] = new ControllerInfo();
		_controllers[ControllerId.REMOTE_TRANSPORT_ID.value()].controller = MSDCTransportController.getNewIMSDCTransportController(MSDCConnectionType.REMOTE, identifier, new TransportControllerCallback(ControllerId.REMOTE_TRANSPORT_ID));
		_controllers[ControllerId.REMOTE_TRANSPORT_ID.value()].transportType = TRANSPORT_TYPE.REMOTE_MSDC;
	}


	/*
	 * Private method to start module connections and track activated modules
	 */
	private void initModule(MSDCModuleType moduleType)
	{
		MSDCLog.d("initModule: Received initialization request for module: " + moduleType);

		//Validate State
		if(getCurrentActiveController() == null)
		{
			MSDCLog.e("initModule: Active controller is invalid. Request cannot be completed for module: " + moduleType);
			return;
		}

		//Initialize connection as necessary
		switch(moduleType)
		{
			case ROOT:
			{
				initRootStartConnection();
			}
			break;

			case FILE_DELIVERY:
			case NETWORK:
			case STREAMING:
			case GROUP_CALL:
			{
				// The module is recorded as activated even if startConnection fails, so a later
				// handoff will try it again.
				getCurrentActiveController().startConnection(moduleType);
				_activatedModules.add(moduleType);
			}
			break;

			default:
			{
				MSDCLog.e("initModule: Ignoring unsupported module type.");
			}
			break;
		}
	}


	/*
     * Private method to start Root Connection
     */
	private void initRootStartConnection()
	{
		MSDCLog.d("initRootStartConnection: Starting connection for the Root service...");

		if(getCurrentActiveController() == null)
		{
			MSDCLog.e("initRootStartConnection: Failed to create transport controller(s) for connection type: " + _connType);
			return;
		}

		// The receiver is registered on every ROOT start. The handoff paths deregister the
		// previous controller first.
		getCurrentActiveController().registerMSDCTransportReceiver(MSDCTransportReceiver.getInstance());
		getCurrentActiveController().startConnection(MSDCModuleType.ROOT);
	}


	/*
     * Private method to check if connection mode supports HAND OFF
     */
	private boolean isHandOffSupported()
	{
		return _connType == MSDCConnectionType.REMOTE_PREFERRED;
	}


	/*******************************************************************************
	 * PUBLIC TRANSPORT MANAGER INTERFACE METHOD IMPLEMENTATION
	 ******************************************************************************/

	/*
	 * Public method to get File Delivery Transport Sender
	 */
	public synchronized IMSDCFileDeliveryTransportSender getFileDeliveryTransportSender()
	{
		IMSDCFileDeliveryTransportSender sender = null;

		//Validate State
		if(getCurrentActiveController() == null)
		{
			MSDCLog.e("getFileDeliveryTransportSender: Active controller is invalid. Request cannot be completed.");
			return sender;
		}

		//Retrieve transport sender
		sender = getCurrentActiveController().getFileDeliveryTransportSender();

		return sender;
	}


	/*
	 * Public method to get Group Call Transport Sender
	 */
	public synchronized IMSDCGroupCallTransportSender getGroupCallTransportSender()
	{
		IMSDCGroupCallTransportSender sender = null;

		//Validate State
		if(getCurrentActiveController() == null)
		{
			MSDCLog.e("getGroupCallTransportSender: Active controller is invalid. Request cannot be completed.");
			return sender;
		}

		//Retrieve transport sender
		sender = getCurrentActiveController().getGroupCallTransportSender();

		return sender;
	}


	/*
	 * Public method to get Network Transport Sender
	 */
	public synchronized IMSDCNetworkTransportSender getNetworkTransportSender()
	{
		IMSDCNetworkTransportSender sender = null;

		//Validate State
		if(getCurrentActiveController() == null)
		{
			MSDCLog.e("getNetworkTransportSender: Active controller is invalid. Request cannot be completed.");
			return sender;
		}

		//Retrieve transport sender
		sender = getCurrentActiveController().getNetworkTransportSender();

		return sender;
	}


	/*
	 * Public method to get Streaming Transport Sender
	 */
	public synchronized IMSDCStreamingTransportSender getStreamingTransportSender()
	{
		IMSDCStreamingTransportSender sender = null;

		//Validate State
		if(getCurrentActiveController() == null)
		{
			MSDCLog.e("getStreamingTransportSender: Active controller is invalid. Request cannot be completed.");
			return sender;
		}

		//Retrieve transport sender
		sender = getCurrentActiveController().getStreamingTransportSender();

		return sender;
	}


	/*
	 * Public method to perform service specific DE-INIT when appropriate
	 */
	public synchronized void deInitService(MSDCModuleType moduleType)
	{
		MSDCLog.d("deInitService: Stopping connection for moduleType :" + moduleType);

		if(getCurrentActiveController() == null)
		{
			MSDCLog.d("deInitService: Active controller is invalid. Ignoring request.");
			return;
		}

		//Proceed with Local Deinit
		getCurrentActiveController().stopConnection(moduleType);

		//Remove module from activated list
		_activatedModules.remove(moduleType);

		//De-register when deiniting ROOT Service
		if(moduleType == MSDCModuleType.ROOT)
		{
			getCurrentActiveController().deregisterMSDCTransportReceiver();

			//Reset Transport Connection values
			_initialConnectionSucceeded = false;
		}

		//Additionally Check if modules need to de-initialized for background controllers also based on HAND OFF criteria:
		doDeInitForHandoff(moduleType);
	}


	/*
	 * Public method to initialize FD service
	 */
	public synchronized void initFileDelivery()
	{
		MSDCLog.d("initFileDelivery: Received initialization request.");
		initModule(MSDCModuleType.FILE_DELIVERY);
	}


	/*
	 * Public method to initialize Group Call service
	 */
	public synchronized void initGroupCall()
	{
		MSDCLog.d("initGroupCall: Received initialization request.");
		initModule(MSDCModuleType.GROUP_CALL);
	}


	/*
	 * Public method to initialize Network service
	 */
	public synchronized void initNetwork()
	{
		MSDCLog.d("initNetwork: Received initialization request.");
		initModule(MSDCModuleType.NETWORK);
	}


	/*
	 * Public method to initialize Root service
	 */
	public synchronized void initRoot(MSDCAppManagerInitParams initParams)
	{
		MSDCLog.d("initRoot: Received initialization request.");

		//Initialize Transport Configuration Information
		_connType = initParams.middlewareConnectionMode;
		_identifier = initParams.middlewarePackageName;

		//Create controllers and start the root connection
		createControllers(_identifier);
		initModule(MSDCModuleType.ROOT);
	}


	/*
	 * Public method to initialize Streaming service
	 */
	public synchronized void initStreaming()
	{
		MSDCLog.d("initStreaming: Received initialization request.");
		initModule(MSDCModuleType.STREAMING);
	}

	public synchronized boolean isRemoteConnection()
	{
		ControllerId id = getActiveControllerId();
		MSDCLog.d("getActiveControllerId: " + id);

		// This is true as soon as REMOTE is set active, even before it has connected.
		return ControllerId.REMOTE_TRANSPORT_ID == id;
	}
}
