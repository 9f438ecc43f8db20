/*
 * Fans out events from the streaming, file delivery, app manager, network and group-call
 * controllers to the listeners registered for each category, after turning incoming codes into
 * MSDC codes and display texts. The constructor fills the lookup tables. Id maps turn an incoming
 * code into an MSDC code, and message maps give the text for that code. When either lookup misses,
 * the incoming code or text is passed on unchanged. Listeners join through the add/remove methods,
 * and each event method calls the same method on every listener in its category. For group calls
 * the dispatcher also joins a multicast socket per service on start, using the interface name kept
 * from the latest interface indication, and closes that socket on stop.
 */
package com.qualcomm.msdc.controller;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.qualcomm.ltebc.aidl.GroupItem;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.model.MSDCGroupCallModelImpl;
import com.qualcomm.msdc.object.FDFile;
import com.qualcomm.msdc.transport.MSDCTransportManager;
import com.qualcomm.msdc.transport.tcp.MSITCPTransportInstanceHolder;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.MulticastSocket;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Implements every controller listener interface itself, so each controller can hold this one
 * object and call it as if it were a single listener.
 */
public class MSDCControllerEventDispatcher implements
		IMSDCFileDeliveryControllerEventListener,
		IMSDCStreamingControllerEventListener, IMSDCAppManagerEventListener,
		IMSDCNetworkControllerEventListener,IMSDCGroupCallControllerEventListener
{

	/**
	 * Id maps translate an incoming code into an MSDC code. errorIdMap gets no entries in this
	 * class, so every code looked up in it passes through as given.
	 */
	private Map<Integer, Integer> errorIdMap = new HashMap<Integer, Integer>();
	/**
	 * Texts for general errors, keyed by MSDC code. The map is public, and
	 * updatePermissionErrorMsg rewrites the entry for 10022 at run time.
	 */
	public Map<Integer, String> errorMsgMap = new HashMap<Integer, String>();
	/**
	 * Translates the warning 70001 into 15001, which puts it inside the 15001..19999 range that
	 * isMSDCWarningMsg tests.
	 */
	private Map<Integer, Integer> warningIdMap = new HashMap<Integer, Integer>();
	public Map<Integer, String> warningMsgMap = new HashMap<Integer, String>();
	/**
	 * File delivery tables: 1007 and 1002 become the errors 40005 and 40004, and 1003 and 1004
	 * become the warnings 45002 and 45003.
	 */
	private Map<Integer, Integer>  fdErrorIdMap = new HashMap<Integer, Integer> ();
    private Map<Integer, String> fdErrorMsgMap = new HashMap<Integer, String> ();
    private Map<Integer, Integer> fdWarningIdMap = new HashMap<Integer, Integer>(); 
    private Map<Integer, String > fdWarningMsgMap = new HashMap<Integer, String>();
    /**
     * Streaming error ids: 1003, 1008, 1005 and 1007 become codes in the 30000s, and
     * streamErrorMsgMap holds their texts.
     */
    private Map<Integer, Integer> streamingErrorIdMap = new HashMap<Integer, Integer>();
	public Map<Integer, String> streamErrorMsgMap = new HashMap<Integer, String>();
    /**
     * No entries are added to the streaming warning id or text maps here, so streaming warnings
     * reach listeners with their own code and text.
     */
    private Map<Integer, Integer> streamingWarningIdMap = new HashMap<Integer, Integer>();
    private Map<Integer, String> streamWarningMsgMap = new HashMap<Integer, String>();
    
	/**
	 * Interface name from the latest groupCallServiceInterfaceIndication. groupCallServiceStarted
	 * joins multicast groups on it, or on the socket's default interface while it is still null,
	 * so the indication has to arrive before a start event for it to take effect.
	 */
	private String mInterfaceIndication = null;
	/**
	 * Interface index from the same indication; it stays -1 until an indication arrives.
	 */
	private int mIndex = -1;

	/**
	 * Multicast sockets joined in groupCallServiceStarted, by service id; closed when the service
	 * stops.
	 */
	private Map<Long, MulticastSocket> mMulticastSockets = new ConcurrentHashMap<Long, MulticastSocket>();
	
	
	/**
	 * App manager listeners sit in a plain ArrayList, so iterating them does not work on a
	 * snapshot. The other lists are CopyOnWriteArrayList, whose iterators walk the contents as
	 * they were when iteration began, so adding or removing a listener during a dispatch does not
	 * disturb that loop.
	 */
	private List<IMSDCAppManagerEventListener> _appManagerlisteners = new ArrayList<IMSDCAppManagerEventListener>();
	public List<IMSDCStreamingControllerEventListener> _streamingListeners = new CopyOnWriteArrayList<IMSDCStreamingControllerEventListener>();
	public List<IMSDCFileDeliveryControllerEventListener> _fdListeners = new CopyOnWriteArrayList<IMSDCFileDeliveryControllerEventListener>();
	private List<IMSDCNetworkControllerEventListener> _networklisteners = new CopyOnWriteArrayList<IMSDCNetworkControllerEventListener>();
	public List<IMSDCGroupCallControllerEventListener> _gcListeners = new CopyOnWriteArrayList<IMSDCGroupCallControllerEventListener>();
	

	/** Constructor loads all the error and warning messages
	 */
	public MSDCControllerEventDispatcher() 
	{	
		//Building the Error List
		buildErrorMap();
		//Building the Warning List
		buildWarningMap();
	}

	/** Builds the Error Map which maps Error Code returned to Error message
	 * to be displayed 
	 */
	private void buildErrorMap()
	{
		/** MSDC Global Error Codes  */
		errorMsgMap.put(10001, " ROOT service is not available ");
		// Codes in the 10000s are general errors. Because errorIdMap is empty, msdcError looks up
		// entries such as 70001 and 15003 here by the raw value it receives.
		errorMsgMap.put(10000,"Unable to Initialize Root Service");
		errorMsgMap.put(15003, " Server Version Incompatibility : Few Features are not supported ");
		errorMsgMap.put(10003, " MSDC Unknown Error ..");
		errorMsgMap.put(10004, "Unable to locate Provisioning File");
		errorMsgMap.put(10005, "Provisioning File Incompatible");
		errorMsgMap.put(10006, "Unable to parse Provisioing File");
		errorMsgMap.put(10007, "Unable to allocate memory");
		errorMsgMap.put(10008, "Unable to Bind Port");
		errorMsgMap.put(10009, "Time Sync Error");
		errorMsgMap.put(10010, "Modem Version Incompatible ");
		errorMsgMap.put(10011, "Bootstrap Connection Failed");
		errorMsgMap.put(10012, "Unable to parse BootStrap");
		errorMsgMap.put(70001, "Warning Network Change Detected");
		errorMsgMap.put(10016, "Not Connected to Home Carrier LTE");
		errorMsgMap.put(10017, "Bootstrap Server discovery Failed");
		errorMsgMap.put(10018, "Failed to read Simcard");
		errorMsgMap.put(10019, "Unable to enable Modem");	
		// This 10022 text is only a default; updatePermissionErrorMsg replaces it with a text
		// naming the app once isMSDCWarningMsg is asked about 10022.
		errorMsgMap.put(10022, "App Permissions were not granted.");
		errorMsgMap.put(10023, "EMBMS Service is not available on the device.");
		/** MSDC Streaming Error Codes 
		 */ 
		streamErrorMsgMap.put(30001, "Streaming service is not available.");
		streamErrorMsgMap.put(30000, "Unable to Initialize Streaming Service");
		streamErrorMsgMap.put(30007, "Streaming Service Class Registration Failed");
		// Each pair maps a raw streaming code to an MSDC code and then gives that code's text; for
		// example, 1003 becomes 30005, "Streaming Service Frequency Conflict Error ". Codes 30001,
		// 30000 and 30007 have texts but no id mapping, so they show only when they arrive already
		// as MSDC codes.
		streamingErrorIdMap.put(1003, 30005);
		streamErrorMsgMap.put(30005, "Streaming Service Frequency Conflict Error ");
		streamingErrorIdMap.put(1008, 30010);
		streamErrorMsgMap.put(30010, "Streaming Service End of Session ");
		streamingErrorIdMap.put(1005, 30006);
		streamErrorMsgMap.put(30006, "Concurrent Streaming Service Limit reached");
		streamingErrorIdMap.put(1007, 30008);
		streamErrorMsgMap.put(30008, "Streaming Service is Invalid ");
		
		/**MSDC File Delivery Error Codes 
		 */
		fdErrorMsgMap.put(40000, "Unable to Initialize FileDelivery Service ");
		fdErrorMsgMap.put(40007, "File Delivery Service Class Registration Failed");
		// Here the raw 1007 becomes 40005, while the streaming table turns the same 1007 into
		// 30008. The event category decides which table is used.
		fdErrorIdMap.put(1007, 40005);
		fdErrorMsgMap.put(40005, "File Delivery Service is Invalid ");
		fdErrorIdMap.put(1002, 40004);
		fdErrorMsgMap.put(40004,"Requested file delivery service is already used by another App. Please try after some time.");	
	}
	
	/** Builds the Warning Map which maps Warning Code returned to Warning Message
	 * to be displayed
	 */
	private void buildWarningMap()
	{
		/**MSDC General Warning Codes
		 */
		warningMsgMap.put(15003, " Server Version Incompatibility : Few Features are not supported ");
		// A 70001 that arrives as a warning becomes 15001, but a 70001 that arrives through
		// msdcError stays 70001. Both end up with the same text.
		warningIdMap.put(70001, 15001);
		warningMsgMap.put(15001, "Warning Network Change Detected");
	
		/**MSDC File Delivery Warning Codes
		 */
		fdWarningIdMap.put(1003, 45002);
		fdWarningMsgMap.put(45002, "FD Service Frequency Conflict Warning ");
		fdWarningIdMap.put(1004, 45003);
		fdWarningMsgMap.put(45003, "File Delivery Service Temporarily Unavailable ");
		// 45004 has a text but no id mapping, so it is used only when the code already arrives as
		// 45004.
		fdWarningMsgMap.put(45004, "File Delivery Storage Location copy failed");
	}

	/**	Gets Message Code for an Error/Warning returned from API 
	 */
	private int getErrorId(int MSDCAPIError , Map<Integer,Integer> map)
	{
		// Returns the mapped code, or the input code when the map has no entry. The value is
		// therefore never null, and unboxing it on return cannot fail.
		Integer MSDCAPIErrorCode = map.get(MSDCAPIError);
		if(MSDCAPIErrorCode == null)
		{
			MSDCAPIErrorCode = MSDCAPIError;
		}
		MSDCLog.d("getErrorId  MSDCAPIErrorCode" + MSDCAPIErrorCode);
		return MSDCAPIErrorCode;
	}

	private String getErrorMsg(int MSDCErrorCode , Map<Integer,String> map)
	{
		// Returns null when the code has no text. Every caller treats null as keeping the text
		// that came with the event.
		return map.get(MSDCErrorCode);  
	}

	/*
	 * Builds the permission error message using the LTE Broadcast app's name
	 */
	private void updatePermissionErrorMsg() 
	{
		// appName stays null if the lookup below throws, which leads to the fallback text.
		String  appName = null;
		MSDCLog.d("updatePermissionErrorMsg");
		try
		{
			// Looks up the installed app by a fixed package name; PackageManager throws
			// NameNotFoundException when it is not installed.
			ApplicationInfo ai = 
					MSDCApplication.getAppContext().getPackageManager().getApplicationInfo(MSDCInternalApplication.LTEBC_PACKAGE_NAME, 0);
			appName = MSDCApplication.getAppContext().getPackageManager().getApplicationLabel(ai).toString();
			MSDCLog.d("updatePermissionErrorMsg appName = " + appName);
		}
		catch(PackageManager.NameNotFoundException e)
		{
			MSDCLog.d("updatePermissionErrorMsg Name not found exception");
		}
		catch(Exception e)
		{
			MSDCLog.d("updatePermissionErrorMsg exception, "+e.toString());
			e.printStackTrace();
		}
		MSDCLog.d("updatePermissionErrorMsg appName = " + appName);
		// A missing or empty label falls back to a fixed generic app name in the message.
		if(appName != null && !TextUtils.isEmpty(appName))
		{
			errorMsgMap.put(10022,appName + ": Required permissions were not granted");
		}
		else
		{
			errorMsgMap.put(10022,"LTE Broadcast Manager: Required permissions were not granted");
		}
	}
	
	@Override
	public void resetStreamingNotification() 
	{
		//Fire Event to reset the notification
		for(IMSDCStreamingControllerEventListener listener : _streamingListeners)
		{
			listener.resetStreamingNotification();
		}
	}
	
	@Override
	public void resetFileDeliveryNotification() 
	{
		//Fire the Event to Reset the Notification 
		for(IMSDCFileDeliveryControllerEventListener listener : _fdListeners)
		{
			listener.resetFileDeliveryNotification();
		}
	}
	
	/**
	 * The synchronized app manager dispatches share a monitor with addMSDCEventListener and
	 * removeMSDCEventListener, so they cannot run while the ArrayList is being changed through
	 * those methods.
	 */
	@Override
	public synchronized void initializeMSDCConfirmation() 
	{
		MSDCLog.d(" MSDCControllerEventDispatcher initializeMSDCConfirmation w SUCCESS ");
		//Fire the Confirmation event 
		for(IMSDCAppManagerEventListener listener : _appManagerlisteners)
		{
			listener.initializeMSDCConfirmation();
		}
	}
	
	@Override
	public synchronized void e911Indication(int NotificationType) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher e911Indication");
		//Fire the event to the listeners
		for(IMSDCAppManagerEventListener listener : _appManagerlisteners)
		{
			listener.e911Indication(NotificationType);
		}
	}
	
	@Override
	public synchronized void msdcError(int errorCode, String errorMessage) 
	{
		MSDCLog.i("MSDCControllerEventDispatcher msdcError : errorCode = "+errorCode+" message = "+errorMessage);
		//Get all the Listeners
		Iterator<IMSDCAppManagerEventListener> iterator = _appManagerlisteners.iterator();
		
		// The code is translated once here for the text and again for each listener call; both
		// lookups go through errorIdMap and give the same value. Example: 10008 stays 10008, and
		// "Unable to Bind Port" replaces whatever text came in, while an unknown code such as
		// 12345 keeps its own text.
		String msg = getErrorMsg(getErrorId(errorCode,errorIdMap), errorMsgMap);
		MSDCLog.d("MSDCControllerEventDispatcher msdcError msg " + msg);
		if(msg != null)
		{
			errorMessage = msg ;
		}
		
		//Forward the error to the listeners
		while(iterator.hasNext())
		{
			MSDCLog.d("msdcError errorCode = " + errorCode);
			MSDCLog.d("msdcError msg = " + errorMessage);
			// An exception from a listener is not caught here, so it ends the loop and the
			// listeners after it miss the error.
			iterator.next().msdcError(getErrorId(errorCode,errorIdMap), errorMessage);
		}
	}

	@Override
	public void msdcWarning(int warningCode, String warningMsg) 
	{
		//Get all the Listeners
		Iterator<IMSDCAppManagerEventListener> iterator = _appManagerlisteners.iterator();
		
		// Example: 70001 maps to 15001, "Warning Network Change Detected" replaces warningMsg, and
		// listeners receive 15001 rather than 70001.
		String msg = getErrorMsg(getErrorId(warningCode,warningIdMap), warningMsgMap);
		MSDCLog.d("MSDCControllerEventDispatcher msdcWarning   msg " + msg);
		if(msg != null)
		{
			warningMsg = msg ;
		}
		
		//Forward the Warning Message to listeners
		while(iterator.hasNext())
		{
			MSDCLog.d("msdcWarning warningCode = " + warningCode);
			MSDCLog.d("msdcWarning msg = " + warningMsg);
			iterator.next().msdcWarning(getErrorId(warningCode,warningIdMap), warningMsg);
		}
		
	}
	
	@Override
	public void msdcUnavailableNotification(int state) 
	{
		//Forward to the listeners 
		for(IMSDCAppManagerEventListener listener : _appManagerlisteners)
		{
			listener.msdcUnavailableNotification(state);
		}
	}
	
	@Override
	public void msdcAvailableNotification(int state, Object serviceName) 
	{
		//Forward to the listeners 
		for(IMSDCAppManagerEventListener listener : _appManagerlisteners)
		{
			listener.msdcAvailableNotification(state,serviceName);
		}
	}
	
	@Override
	public synchronized void terminateMSDCConfirmation() 
	{
		MSDCLog.d("MSDCControllerEventDispatcher terminateMSDCConfirmation");
		//Fire the event
		for(IMSDCAppManagerEventListener listener : _appManagerlisteners)
		{
			listener.terminateMSDCConfirmation();
		}
	}

	public synchronized void addMSDCEventListener(IMSDCAppManagerEventListener listener) 
	{
		MSDCLog.i("MSDCControllerEventDispatcher addMSDCEventListener");
		//Add listener to the list
		_appManagerlisteners.add(listener);
	}

	public synchronized void removeMSDCEventListener(IMSDCAppManagerEventListener listener) 
	{
		MSDCLog.i("MSDCControllerEventDispatcher removeMSDCEventListener");
		//Remove the listener from the list
		_appManagerlisteners.remove(listener);
	}
	
	/*			NETWORK CONTROLLER EVENT DISPATCHER INTERFACE 				*/
	@Override
	public synchronized void broadcastCoverageNotification(int serviceState) 
	{
		//Fire an event 
		for(IMSDCNetworkControllerEventListener listener : _networklisteners)
		{
			listener.broadcastCoverageNotification(serviceState);
		}
	}
	
	@Override
	public synchronized void signalLevelNotification(int strenghtLevel) 
	{
		//Fire the event 
		for(IMSDCNetworkControllerEventListener listener : _networklisteners)
		{
			listener.signalLevelNotification(strenghtLevel);
		}
	}
	
	@Override
	public synchronized void roamingNotification(int roamingIndication) 
	{
		//Fire a event 
		for(IMSDCNetworkControllerEventListener listener : _networklisteners)
		{
			listener.roamingNotification(roamingIndication);
		}
	}

	public synchronized void addNetworkEventListener(IMSDCNetworkControllerEventListener listener) 
	{
		MSDCLog.i("MSDCControllerEventDispatcher IMSDCNetworkControllerEventListener");
		//Add a listener
		_networklisteners.add(listener);
	}
	
	public synchronized void removeNetworkEventListener(
			IMSDCNetworkControllerEventListener listener) 
	{
		MSDCLog.i("MSDCControllerEventDispatcher IMSDCNetworkControllerEventListener");
		//Remove the listener 
		_networklisteners.remove(listener);
	}
	
	@Override
	public synchronized void networkServiceError(int errorCode, String reason) 
	{
		MSDCLog.i("MSDCControllerEventDispatcher networkServiceError : errorCode = "+errorCode+" message = "+reason);
		//Fire the event to the listeners
		for(IMSDCNetworkControllerEventListener listener : _networklisteners)
		{
			// Only the code goes through errorIdMap; unlike msdcError, the reason text is
			// forwarded exactly as received.
			listener.networkServiceError(getErrorId(errorCode,errorIdMap), reason);
		}
	}
	
	@Override
	public synchronized void networkServiceInitializeConfirmation() 
	{
		//Fire the event 
		for(IMSDCNetworkControllerEventListener listener : _networklisteners)
		{
			listener.networkServiceInitializeConfirmation();
		}			
	}
	
	/*					FILE DELIVERY EVENT CONTROLLER INTERFACE 						*/
	@Override
	public synchronized void fileDeliveryServiceInitializeConfirmation() 
	{
		//Fire the event 
		MSDCLog.d("MSDCControllerEventDispatcher fileDeliveryServiceInitializeConfirmation");
		for(IMSDCFileDeliveryControllerEventListener listener : _fdListeners)
		{
			listener.fileDeliveryServiceInitializeConfirmation();
		}
	}
	
	@Override
	public void fileDownloadProgress(int fileDeliveryServiceId, String location, Long elapsedtime, Long remainingTime,
									Long downloadedByte, Long totalbyte, int percentage ) 
	{
		//Fire the event to Listeners 
		Iterator<IMSDCFileDeliveryControllerEventListener> iterator = _fdListeners.iterator();
		// Each listener call is wrapped in its own try, so one failing listener does not stop
		// progress reaching the rest. This and fileDownloadProgressSuspended are the only
		// dispatches in this class that catch listener exceptions.
		while(iterator.hasNext())
		{
			try
			{
				iterator.next().fileDownloadProgress(fileDeliveryServiceId, location, elapsedtime, remainingTime, downloadedByte, totalbyte, percentage);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	@Override
	public void fileDownloadProgressSuspended(int mServiceId,
			String mfileLocation) 
	{
		// Same per-listener guard as fileDownloadProgress.
		Iterator<IMSDCFileDeliveryControllerEventListener> iterator = _fdListeners.iterator();
		while(iterator.hasNext())
		{
			try
			{
				iterator.next().fileDownloadProgressSuspended(mServiceId,mfileLocation);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public synchronized void fileDeliveryServiceError(int errorCode, String reason , Integer fileDeliveryServiceId) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher fileDeliveryServiceError : errorCode = "+errorCode+" errorMessage = "+reason +" serviceId = "+fileDeliveryServiceId);
		Iterator<IMSDCFileDeliveryControllerEventListener> iterator = _fdListeners.iterator();
		// Example: 1002 maps to 40004, and listeners get the "already used by another App" text in
		// place of reason. The service id is passed through untouched and may be null.
		String msg = getErrorMsg(getErrorId(errorCode,fdErrorIdMap), fdErrorMsgMap);
		MSDCLog.d("MSDCControllerEventDispatcher fileDeliveryServiceError  error msg " + msg);
		if(msg != null)
		{
			reason = msg ;
		}
		while(iterator.hasNext())
		{
			iterator.next().fileDeliveryServiceError(getErrorId(errorCode, fdErrorIdMap), reason,fileDeliveryServiceId);
		}
	}
	
	@Override
	public synchronized void fileDeliveryServiceWarning(int warningCode, String WarningMsg , Integer fiDeliveryServiceId) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher fileDeliveryServiceWarning");
		Iterator<IMSDCFileDeliveryControllerEventListener> iterator = _fdListeners.iterator();
		// Example: 1004 becomes 45003, "File Delivery Service Temporarily Unavailable ". 45004 has
		// no mapping, so it passes through unchanged and still gets its copy-failed text.
		String msg = getErrorMsg(getErrorId(warningCode,fdWarningIdMap), fdWarningMsgMap);
		MSDCLog.d("MSDCControllerEventDispatcher fileDeliveryServiceWarning  error msg " + msg);
		if(msg != null)
		{
			WarningMsg = msg ;
		}
		while(iterator.hasNext())
		{
			iterator.next().fileDeliveryServiceWarning(getErrorId(warningCode,fdWarningIdMap), WarningMsg,fiDeliveryServiceId);
		}
	}
	
	@Override
	public synchronized void fileDeliveryServiceListUpdate() 
	{
		MSDCLog.d("MSDCControllerEventDispatcher fileDeliveryServiceListUpdate");
		//Fire event 
		for(IMSDCFileDeliveryControllerEventListener listener : _fdListeners)
		{
			listener.fileDeliveryServiceListUpdate();
		}
	}
	
	@Override
	public synchronized void fileDownloadFailure(int storeLocationIndex,String fileLocation) 
	{
		//Fire the event
		for(IMSDCFileDeliveryControllerEventListener listener : _fdListeners)
		{
			listener.fileDownloadFailure(storeLocationIndex, fileLocation);
		}
	}
	
	@Override
	public synchronized void fileAvailable(int storeLocationIndex, FDFile sfiDeliveryFile) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher fileAvailable");
		//Fire the event
		for(IMSDCFileDeliveryControllerEventListener listener : _fdListeners)
		{
			listener.fileAvailable(storeLocationIndex, sfiDeliveryFile);
		}
	}
	
	@Override
	public void activeFileDownloadStateInfoListUpdate() 
	{
		//Fire the event
		for(IMSDCFileDeliveryControllerEventListener listener : _fdListeners)
		{
			listener.activeFileDownloadStateInfoListUpdate();
		}
	}
	
	@Override
	public synchronized void fileListAvailable(int storeLocationIndex) 
	{
		//Fire the event
		for(IMSDCFileDeliveryControllerEventListener listener : _fdListeners)
		{
			listener.fileListAvailable(storeLocationIndex);
		}
	}
	
	@Override
	public void insufficientStorage(int mStoreLocationIndex, String mFileName,
			String mStoreLocationFullPath, Long mStorageSize) 
	{
		//Fire the event
			for(IMSDCFileDeliveryControllerEventListener listener : _fdListeners)
			{
				listener.insufficientStorage(mStoreLocationIndex, mFileName, mStoreLocationFullPath, mStorageSize);
			}
	}
	
	
	@Override
	public void inaccessibleLocation(String mStoreLocationFullPath,
			String mCopyStoreLocationFullPath) 
	{
		//Fire the event
			for(IMSDCFileDeliveryControllerEventListener listener : _fdListeners)
			{
				listener.inaccessibleLocation(mStoreLocationFullPath, mCopyStoreLocationFullPath);
			}
	}

	public synchronized void addFileDeliveryEventListener(IMSDCFileDeliveryControllerEventListener listener) 
	{
		MSDCLog.i("MSDCControllerEventDispatcher addFileDeliveryEventListener");
		//Add a listener 
		_fdListeners.add(listener);
	}

	public synchronized void removeFileDeliveryEventListener(IMSDCFileDeliveryControllerEventListener listener) 
	{
		MSDCLog.i("MSDCControllerEventDispatcher IMSDCFileDeliveryControllerEventListener");
		_fdListeners.remove(listener);
	}
	
	/*		STREAMING EVENT CONTROLLER 				*/

	@Override
	public synchronized void streamingServiceError(int errorCode, String reason , Integer serviceId) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher streamingServiceError : "+ errorCode +": service Id"+serviceId);
		//Fire the event 
		Iterator<IMSDCStreamingControllerEventListener> iterator = _streamingListeners.iterator();
		// Example: 1008 becomes 30010, "Streaming Service End of Session ". An unmapped code keeps
		// both its value and the incoming reason.
		String msg = getErrorMsg(getErrorId(errorCode,streamingErrorIdMap), streamErrorMsgMap);
		MSDCLog.d("MSDCControllerEventDispatcher streamingServiceError : " + getErrorId(errorCode,streamingErrorIdMap) + ":"  + msg );
		if(msg != null)
		{
			reason = msg ;
		}
		while(iterator.hasNext())
		{
			iterator.next().streamingServiceError(getErrorId(errorCode,streamingErrorIdMap),reason,serviceId);
		}
		
	}
	

	@Override
	public synchronized void mpdUpdated(int storeLocationIndex) 
	{
		//Fire the event
		Iterator<IMSDCStreamingControllerEventListener> iterator = _streamingListeners.iterator();
		while(iterator.hasNext()){
			IMSDCStreamingControllerEventListener listener = iterator.next();
			// Logs the class of each listener that receives the update.
			MSDCLog.i("mpdUpdated being sent to a listener: " + listener.getClass().getCanonicalName());
			listener.mpdUpdated(storeLocationIndex);
		}
	}
	
	@Override
	public synchronized void streamingServiceWarning(int warningCode, String reason , Integer serviceId) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher streamingServiceWarning : " + warningCode+": service Id"+serviceId);
		//Fire the event to Listeners
		Iterator<IMSDCStreamingControllerEventListener> iterator = _streamingListeners.iterator();
		// With both streaming warning maps empty, the lookup returns warningCode and a null text,
		// so code and reason reach listeners unchanged.
		String msg = getErrorMsg(getErrorId(warningCode,streamingWarningIdMap), streamWarningMsgMap);
		MSDCLog.d("MSDCControllerEventDispatcher streamingServiceWarning : " + getErrorId(warningCode,streamingWarningIdMap) + ":"  + msg );
		if(msg != null)
		{
			reason = msg ;
		}
		while(iterator.hasNext())
		{
			iterator.next().streamingServiceWarning(getErrorId(warningCode,streamingWarningIdMap),reason,serviceId);
		}
	}
	
	@Override
	public synchronized void streamingServiceInitializeConfirmation() 
	{		
		//Fire the event
		MSDCLog.d("MSDCControllerEventDispatcher streamingServiceInitializeConfirmation");
		for(IMSDCStreamingControllerEventListener listener : _streamingListeners)
		{
			listener.streamingServiceInitializeConfirmation();
		}
	}
	
	@Override
	public synchronized void streamingServiceListUpdate() 
	{
		MSDCLog.d("MSDCControllerEventDispatcher streamingServiceListUpdate");
		//Fire the event
		for(IMSDCStreamingControllerEventListener listener : _streamingListeners)
		{
			listener.streamingServiceListUpdate();
		}
	}
	
	@Override
	public synchronized void streamingServiceStarted(int serviceId) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher streamingServiceStarted");
		//Fire the event
		for(IMSDCStreamingControllerEventListener listener : _streamingListeners)
		{
			listener.streamingServiceStarted(serviceId);
		}
		
	}
	
	@Override
	public synchronized void streamingServiceStalled(int serviceId) 
	{	
		//Fire the event
		for(IMSDCStreamingControllerEventListener listener : _streamingListeners)
		{
			listener.streamingServiceStalled(serviceId);
		}
	}
	
	@Override
	public synchronized void streamingServiceStopped(int serviceId) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher streamingServiceStopped");
		//Fire the event
		for(IMSDCStreamingControllerEventListener listener : _streamingListeners)
		{
			listener.streamingServiceStopped(serviceId);
		}
	}
	
	public synchronized void addStreamingEventListener(IMSDCStreamingControllerEventListener listener) 
	{
		MSDCLog.i("MSDCControllerEventDispatcher IMSDCStreamingControllerEventListener");
		//Add a listener
		_streamingListeners.add(listener);
	}
	
	public synchronized void removeStreamingEventListener(IMSDCStreamingControllerEventListener listener) 
	{
		MSDCLog.i("MSDCControllerEventDispatcher IMSDCStreamingControllerEventListener");
		//Remove a listener 
		_streamingListeners.remove(listener);
	}

	/**
	 * Group call listeners use the same add/remove pattern on their CopyOnWriteArrayList.
	 */
	public synchronized void addGroupCallEventListener(IMSDCGroupCallControllerEventListener listener)
	{
		MSDCLog.i("MSDCControllerEventDispatcher addFileDeliveryEventListener");
		//Add a listener 
		_gcListeners.add(listener);
	}
	
	public synchronized void removeGroupCallEventListener(IMSDCGroupCallControllerEventListener listener)
	{
		MSDCLog.i("MSDCControllerEventDispatcher IMSDCFileDeliveryControllerEventListener");
		_gcListeners.remove(listener);
	}

	@Override
	public void groupCallServiceError(long serviceId, int errorCode,
			String errorMsg) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher groupCallServiceStalled");
		//Fire the event
		for(IMSDCGroupCallControllerEventListener listener : _gcListeners)
		{
			// Error and stalled events reach group call listeners with code and text untranslated.
			listener.groupCallServiceError(serviceId, errorCode, errorMsg);
		}
		
	}

	@Override
	public synchronized void groupCallServiceInitializeConfirmation() 
	{
		MSDCLog.d("MSDCControllerEventDispatcher groupCallServiceInitializeConfirmation");
		//Fire the event
		for(IMSDCGroupCallControllerEventListener listener : _gcListeners)
		{
			listener.groupCallServiceInitializeConfirmation();
		}
		
	}

	@Override
	public void groupCallServiceInterfaceIndication(String mInterfaceIndication,int mIndex) 
	{
		// Stored before the fan-out so that a later groupCallServiceStarted joins on this
		// interface. Each new indication overwrites the one before it.
		this.mInterfaceIndication = mInterfaceIndication;
		this.mIndex = mIndex;
		MSDCLog.d("MSDCControllerEventDispatcher groupCallServiceInterfaceIndication");
		//Fire the event
		for(IMSDCGroupCallControllerEventListener listener : _gcListeners)
		{
			listener.groupCallServiceInterfaceIndication(mInterfaceIndication,mIndex);
		}
	}

	@Override
	public void groupCallServiceStalled(long serviceId, int errorCode,
			String errorMsg) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher groupCallServiceStalled");
		//Fire the event
		for(IMSDCGroupCallControllerEventListener listener : _gcListeners)
		{
			listener.groupCallServiceStalled(serviceId, errorCode,errorMsg);
		}
	}

	@Override
	public void groupCallServiceStarted(long serviceId) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher groupCallServiceStarted");
		//Fire the event 
		Iterator<IMSDCGroupCallControllerEventListener> iterator = _gcListeners.iterator();
		// The multicast address and port for the service come from the group call model singleton;
		// a null IP or a port of 0 means no address is known.
		MSDCGroupCallModelImpl instance = (MSDCGroupCallModelImpl)MSDCGroupCallModelImpl.getInstance();
		String multicastIP = instance.getMulticastIP(serviceId);
		int multicastPort = instance.getMulticastPort(serviceId);
		// On a remote connection no local socket is joined, and listeners get the Wi-Fi address
		// instead (see the loop below).
		boolean isRemoteConnection = MSDCTransportManager.getInstance().isRemoteConnection();
		if (multicastIP != null && multicastPort!=0 && !isRemoteConnection)
		{	
			MulticastSocket multicastSocket = null;
			try 
			{
				multicastSocket = new MulticastSocket(multicastPort);
				// NetworkInterface.getByName returns null for a name that matches no interface, so
				// that case joins on the default interface just like a null name.
				multicastSocket.joinGroup(new InetSocketAddress(multicastIP, multicastPort),mInterfaceIndication != null ? NetworkInterface.getByName(mInterfaceIndication) : null);
				// The open socket keeps the group membership until the service stops. A second
				// start for the same id replaces the stored socket and closes the earlier one, so
				// at most one socket is held per id.
				MulticastSocket previousSocket = mMulticastSockets.put(serviceId, multicastSocket);
				if (previousSocket != null)
				{
					previousSocket.close();
				}
				MSDCLog.d("join with multicast socket multicastIP: "+multicastIP+" multicastPort: "+multicastPort+ " mInterfaceIndication: "+mInterfaceIndication);
			} 
			catch (IOException e) 
			{
				// When joining fails, the socket is closed and never stored; the start event is
				// still sent to listeners below.
				if (multicastSocket != null)
				{
					multicastSocket.close();
				}
				e.printStackTrace();
			}
		}
		// The iterator was taken on entry, so it walks the listener list as it stood before the
		// socket setup.
		while(iterator.hasNext())
		{
			// Listeners get one of three calls. With no known address they get the one-argument
			// start. Remote connections get the device's Wi-Fi IP with the multicast port. Local
			// ones get the multicast IP and port that were joined above.
			if (multicastIP != null && multicastPort!=0)
			{
				if (isRemoteConnection)
				{
					iterator.next().groupCallServiceStarted(serviceId, MSITCPTransportInstanceHolder.getWiFiIPAddress(), multicastPort);
				}
				else
				{
					iterator.next().groupCallServiceStarted(serviceId, multicastIP, multicastPort);
				}
			}
			else
			{
				iterator.next().groupCallServiceStarted(serviceId);
			}
		}
	}

	@Override
	public void groupCallServiceStopped(long serviceId) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher groupCallServiceStopped");
		// Removes and closes this service's socket. Nothing is closed when none was stored, for
		// example for a remote connection or after a failed join.
		MulticastSocket multicastSocket = mMulticastSockets.remove(serviceId);
		if (multicastSocket != null)
		{
			multicastSocket.close();
		}
		//Fire the event 
		for(IMSDCGroupCallControllerEventListener listener : _gcListeners)
		{
			listener.groupCallServiceStopped(serviceId);
		}
	}

	@Override
	public void saiListUpdate(GroupItem updateType, List<GroupItem> dataItems) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher saiListUpdate");
		//Fire the event 
		for(IMSDCGroupCallControllerEventListener listener : _gcListeners)
		{
			listener.saiListUpdate(updateType, dataItems);
		}
		
	}

	/** Returns true if the code maps to a general MSDC warning (15001..19999)
	 */
	public boolean isMSDCWarningMsg(int warningCode)
	{
		MSDCLog.d("isMSDCWarningMsg errorId = "+ warningCode);
		
		boolean isWarningMsg = false;
		
		// A query for 10022 refreshes its error text as a side effect. 10022 itself has no warning
		// mapping and lies outside the range, so the method then returns false.
		if(warningCode == 10022)
		{
			updatePermissionErrorMsg();
		}
		
		// Examples: 70001 maps to 15001 and gives true; 15003 has no mapping but lies in range and
		// gives true; 10022 gives false.
		int errorId = getErrorId(warningCode,warningIdMap);
		if( (errorId >= 15001) && ( errorId <= 19999))
		{
			isWarningMsg = true; 
			MSDCLog.d("isMSDCWarningMsg is true");
		}
		return isWarningMsg;
	}

	public boolean isFDWarningMsg(int warningCode) 
	{
		MSDCLog.d("isFDWarningMsg errorId = "+warningCode);
		
		boolean isWarningMsg = false;
		// Examples: 1003 maps to 45002 and gives true; 1007 has no warning mapping, stays 1007 and
		// gives false.
		int errorId = getErrorId(warningCode,fdWarningIdMap);
		if( (errorId >= 45001) && (errorId <= 50000))
		{
			isWarningMsg = true ;
			MSDCLog.d("isFDWarningMsg is true");
		}
		return isWarningMsg;
	}
	
	public boolean isStreamingWarningMsg(int warningCode) 
	{
		MSDCLog.d("isStreamingWarningMsg errorId = "+ warningCode);
		boolean isWarningMsg = false;
		
		// streamingWarningIdMap is empty, so only codes that already lie in 35001..39999 count as
		// streaming warnings.
		int errorId = getErrorId(warningCode,streamingWarningIdMap);
		
		if( (errorId >= 35001) && (errorId <= 39999))
		{
			isWarningMsg = true ;
			MSDCLog.d("isStreamingWarningMsg is true");
		}
		return isWarningMsg;
	}
	
	/**
	 * This overload forwards the address and port as given, without joining any socket or changing
	 * mMulticastSockets.
	 */
	@Override
	public void groupCallServiceStarted(long serviceId, String multicastAddr, int multicastPort) 
	{
		MSDCLog.d("MSDCControllerEventDispatcher groupCallServiceStarted on server port");
		//Fire the event 
		for(IMSDCGroupCallControllerEventListener listener : _gcListeners)
		{
			listener.groupCallServiceStarted(serviceId, multicastAddr, multicastPort);
		}
	}

}
