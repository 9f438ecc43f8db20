/*
 * Central manager behind the MSDC API. initializeMSDC builds an app id from the calling uid, a
 * carrier-specific package name and that package's first signature, derives per-service instance
 * ids from it, and queues an initialize request. terminateMSDC shuts down each service controller,
 * queues a terminate request and clears the shared state in MSDCInternalApplication. Requests go
 * into one lazily created MSDCRequestQueue, and each initialization hands a fresh queue to the
 * carrier helper. Controllers, models and the event dispatcher are fetched from their own
 * singletons on every call rather than held here, while connection, E911 and earlier file delivery
 * state sit in plain fields with getters and setters.
 */
package com.qualcomm.msdc;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Build;
import android.os.RemoteException;

import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.comm.MSDCRequestQueue;
import com.qualcomm.msdc.controller.IMSDCAppManagerEventListener;
import com.qualcomm.msdc.controller.IMSDCFileDeliveryController;
import com.qualcomm.msdc.controller.IMSDCGroupCallController;
import com.qualcomm.msdc.controller.IMSDCNetworkController;
import com.qualcomm.msdc.controller.IMSDCStreamingController;
import com.qualcomm.msdc.controller.MSDCControllerEventDispatcher;
import com.qualcomm.msdc.controller.MSDCFileDeliveryController;
import com.qualcomm.msdc.controller.MSDCGroupCallController;
import com.qualcomm.msdc.controller.MSDCNetworkController;
import com.qualcomm.msdc.controller.MSDCStreamingController;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.model.IMSDCFileDeliveryModel;
import com.qualcomm.msdc.model.IMSDCGroupCallModel;
import com.qualcomm.msdc.model.IMSDCNetworkModel;
import com.qualcomm.msdc.model.IMSDCStreamingModel;
import com.qualcomm.msdc.model.MSDCFileDeliveryModelImpl;
import com.qualcomm.msdc.model.MSDCGroupCallModelImpl;
import com.qualcomm.msdc.model.MSDCNetworkModelImpl;
import com.qualcomm.msdc.model.MSDCStreamingModelImpl;
import com.qualcomm.msdc.object.FDService;
import com.qualcomm.msdc.object.MSDCAppManagerInitParams;
import com.qualcomm.msdc.object.RootServiceState;
import com.qualcomm.msdc.object.ServiceInitializationState;
import com.qualcomm.msdc.transport.MSDCTransportReceiver;
import com.qualcomm.msdc.transport.local.MSDCConnectionRootHelper;
import com.qualcomm.msdc.transport.local.RootServiceConnection;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class MSDCAppManagerImpl implements IMSDCAppManager {

	/**
	 * Built by createAppInstanceIDs, e.g. "_S_42" and "_GC_42" for instanceID 42, and null until
	 * then.
	 */
	private String streamingAppInstanceSuffix;
	private String gcAppInstanceSuffix;
	private MSDCRequestQueue _msdcRequestQueue = null;
	private boolean streamingServiceDisconnected = false;
	/**
	 * Starts true, unlike streamingServiceDisconnected, and within this class changes only through
	 * setFdServiceDisconnected.
	 */
	private boolean fdServiceDisconnected = true;
	private List<Integer> previousModelRunningFdServices = null;
	private Map<Integer, FDService> previousserviceMapModel;
	/**
	 * Reset to 0 by both initializeMSDC and terminateMSDC.
	 */
	private int e911IndicationState = 0;
	private int prevE911IndicationState = 0;
	private boolean rootServiceConnected = false;
	private RootServiceState rootServiceState = RootServiceState.IDLE;
	/**
	 * Cleared by initializeMSDC; terminateMSDC does not set it.
	 */
	private boolean isMSDCTerminated = false;
	public static MSDCAppManagerImpl sMsdcManager;
	private boolean isDeleteHTTPFileRequired = true;

	/**
	 * This method is used to create AppInstanceID, which is being used by all
	 * the parts of the application and unique to this specific application.
	 * 
	 */
	private void createAppInstanceIDs(String appId) {
		// An empty appId is only logged and still yields ids such as "_S_42"; a null appId is
		// logged and leaves every id unchanged.
		if (appId == null || appId.isEmpty()) {
			MSDCLog.d("createAppInstanceIDs: appId is empty or null");
		}

		if (appId != null) {
			// One timestamp feeds all ids so they share a numeric tail, e.g. appId "10123app0"
			// with instanceID 42 gives "10123app0_NET_42", "10123app0_S_42" and "10123app0_GC_42";
			// the FD id may keep an older tail when a stored one is reused.
			long instanceID = System.currentTimeMillis();
			streamingAppInstanceSuffix = "_S_" + instanceID;
			gcAppInstanceSuffix = "_GC_" + instanceID;
			MSDCInternalApplication.sNetworkAppInstanceId = appId + "_NET_"
					+ instanceID;
			MSDCInternalApplication.sStreamingAppInstanceId = appId
					+ streamingAppInstanceSuffix;
			MSDCInternalApplication.sGroupCallAppInstanceId = appId + gcAppInstanceSuffix;
			// For File delivery the instance Id is stored in a file.
			MSDCInternalApplication.sFdAppInstanceId = getFDAppInstanceId(
					appId, instanceID);
			MSDCLog.d("createAppInstanceIDs: sNetworkAppInstanceId = "
					+ MSDCInternalApplication.sNetworkAppInstanceId);
			MSDCLog.d("createAppInstanceIDs: sStreamingAppInstanceId = "
					+ MSDCInternalApplication.sStreamingAppInstanceId);
			MSDCLog.d("createAppInstanceIDs: sGroupCallAppInstanceId = "
					+ MSDCInternalApplication.sGroupCallAppInstanceId);
			MSDCLog.d("createAppInstanceIDs: sFdAppInstanceId = "
					+ MSDCInternalApplication.sFdAppInstanceId);
		}
	}

	public static MSDCAppManagerImpl getAppManagerImpInstance() {
		// The first call builds the shared instance and later calls return that same object.
		if (sMsdcManager == null) {
			sMsdcManager = new MSDCAppManagerImpl();
		}
		return sMsdcManager;
	}

	/**
	 * Reads the File Delivery AppInstanceID stored in a file. A new one is
	 * created and stored when none exists or when a new one is requested.
	 * 
	 */
	private String getFDAppInstanceId(String appId, long instanceID) {
		String fdAppInstanceId = "";
		FileInputStream fis = null;
		FileOutputStream fos = null;
		try {
			fis = MSDCApplication.getAppContext().openFileInput(
					"appInstanceIdFile.txt");
			InputStreamReader inputStreamReader = new InputStreamReader(fis);
			BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

			// Only the first line is read; an empty file makes readLine return null, which the
			// check below treats like a missing file.
			fdAppInstanceId = bufferedReader.readLine();
			MSDCLog.i("getAppInstanceId data = " + fdAppInstanceId);
		} catch (FileNotFoundException fnf) {
			MSDCLog.i("appInstanceIdFile.txt"
					+ " does not exist.");
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}

		// A stored id is kept unless sCreateNewAppInstanceId is TRUE; the null test guards the
		// unboxing. Example: stored "10123app0_FD_7" with the flag null is returned unchanged even
		// when instanceID is 42.
		if (fdAppInstanceId == null
				|| fdAppInstanceId.isEmpty()
				|| (MSDCInternalApplication.getsCreateNewAppInstanceId() != null && MSDCInternalApplication
						.getsCreateNewAppInstanceId())) {
			MSDCLog.i("Creating a new appInstanceId");
			fdAppInstanceId = appId + "_FD_" + instanceID;
			try {
				fos = MSDCApplication.getAppContext().openFileOutput(
						"appInstanceIdFile.txt",
						Context.MODE_PRIVATE);
				// Written without a newline, which readLine accepts on the next read; if opening
				// or writing fails, the new id is still returned for this session but a later call
				// may not find it and will build another.
				fos.write(fdAppInstanceId.getBytes());
				fos.close();
			} catch (FileNotFoundException fnf) {
				fnf.printStackTrace();
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}

		}
		return fdAppInstanceId;
	}

	@Override
	public void addMSDCEventListener(IMSDCAppManagerEventListener eventListener) {
		// A null listener throws NullPointerException here through getClass, before the dispatcher
		// is reached.
		MSDCLog.i("MSDCAppManagerImpl addMSDCEventListener: "
				+ eventListener.getClass().getCanonicalName());

		MSDCControllerEventDispatcher msdcEventSender = this
				.getsMsdcEventSender();
		msdcEventSender.addMSDCEventListener(eventListener);
	}

	public void addToMSDCRequestQueue(MSDCRequest msdcRequest) {
		// Created on first use, so requests added after resetMSDCRequestQueue go into a new, empty
		// queue.
		if (_msdcRequestQueue == null) {
			_msdcRequestQueue = new MSDCRequestQueue();
		}
		_msdcRequestQueue.add(msdcRequest);
	}

	/*
	 * This method will be called to get the signature based on the
	 * supplied package name.
	 */
	public Signature fetchAppSignature(String packageName, int iUid) {
		Signature sig = null;
		PackageManager packageManager = MSDCApplication.getAppContext()
				.getPackageManager();
		try {
			// GET_SIGNATURES fills the signatures array; only the first entry is used, and a
			// missing package or empty array leaves the result null.
			PackageInfo packageInfo = packageManager.getPackageInfo(
					packageName, PackageManager.GET_SIGNATURES);
			Signature[] signatures = packageInfo.signatures;
			MSDCLog.i("Num Signatures: " + (signatures == null ? 0 : signatures.length));
			if (signatures != null && signatures.length > 0) {
				sig = signatures[0];
				MSDCLog.i("Signature is: " + sig.toCharsString());
			} else {
				sig = null;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return sig;
	}

	public int getE911IndicationState() {
		MSDCLog.i("MSDCAppManagerImpl getE911IndicationState() : "
				+ e911IndicationState);
		return e911IndicationState;
	}

	@Override
	public IMSDCFileDeliveryController getFileDeliveryController() {
		MSDCLog.i("MSDCAppManagerImpl getFileDeliveryController()");
		return MSDCFileDeliveryController.getInstance();
	}

	@Override
	public IMSDCFileDeliveryModel getFileDeliveryModel() {
		MSDCLog.i("MSDCAppManagerImpl getFileDeliveryModel()");
		return MSDCFileDeliveryModelImpl.getInstance();
	}

	@Override
	public IMSDCGroupCallController getGroupCallController() {
		MSDCLog.i("MSDCAppManagerImpl getGroupCallController()");
		return MSDCGroupCallController.getInstance();
	}

	@Override
	public IMSDCGroupCallModel getGroupCallModel() {
		MSDCLog.i("MSDCAppManagerImpl getGroupCallModel()");
		return MSDCGroupCallModelImpl.getInstance();
	}

	public MSDCRequestQueue getMsdcRequestQueue() {
		// Same lazy creation as addToMSDCRequestQueue, so this never returns null.
		if (_msdcRequestQueue == null) {
			_msdcRequestQueue = new MSDCRequestQueue();
		}
		return _msdcRequestQueue;
	}

	@Override
	public IMSDCNetworkController getNetworkController() {
		MSDCLog.i("MSDCAppManagerImpl getNetworkController()");
		return MSDCNetworkController.getInstance();
	}

	@Override
	public IMSDCNetworkModel getNetworkModel() {
		MSDCLog.i("MSDCAppManagerImpl getNetworkModel()");
		return MSDCNetworkModelImpl.getInstance();
	}

	public String getStreamingAppInstanceSuffix() {
		// Empty string rather than null until createAppInstanceIDs has run with a non-null appId.
		return streamingAppInstanceSuffix == null ? "" : streamingAppInstanceSuffix;
	}

	public String getGCAppInstanceSuffix() {
		return gcAppInstanceSuffix == null ? "" : gcAppInstanceSuffix;
	}

	@Override
	public String getServerAPIVersion() {
		RootServiceConnection remoteServiceConnection = MSDCConnectionRootHelper
				.getInstance().getServiceConnection();
		String serverVersion = null;
		// Returns null when there is no root service connection or binder, or when the remote call
		// throws RemoteException.
		if (remoteServiceConnection != null
				&& remoteServiceConnection.getILTERootService() != null) {
			try {
				serverVersion = remoteServiceConnection.getILTERootService()
						.getVersion();
				MSDCLog.i("MSDCAppManagerImpl::getServerAPIVersion serverVersion:"
						+ serverVersion);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}
		return serverVersion;
	}

	@Override
	public IMSDCStreamingController getStreamingController() {
		MSDCLog.i("MSDCAppManagerImpl getStreamingController()");
		return MSDCStreamingController.getInstance();
	}

	@Override
	public IMSDCStreamingModel getStreamingModel() {
		MSDCLog.i("MSDCAppManagerImpl getStreamingModel()");
		return MSDCStreamingModelImpl.getInstance();
	}

	@Override
	public void initializeMSDC(MSDCAppManagerInitParams mSDCAppManagerInitParams) {
		MSDCLog.i("initializeMSDC MSDC_LA_4.3.04.04.0");

		// Runs only when the root state is neither INITIALIZED nor INITIALIZATION_REQUESTED;
		// marking REQUESTED first sends a repeat call during setup to the else log, and
		// terminateMSDC sets UNINITIALIZED so a later call runs again.
		if ((MSDCInternalApplication.rootInitializationState != ServiceInitializationState.INITIALIZED)
				&& (MSDCInternalApplication.rootInitializationState != ServiceInitializationState.INITIALIZATION_REQUESTED)) {
			MSDCInternalApplication.rootInitializationState = ServiceInitializationState.INITIALIZATION_REQUESTED;
			setRootServiceConnected(false);

			setMSDCTerminated(false);

			MSDCLog.i("initializeMSDC reset E911 state");
			setE911IndicationState(0);
			// A fresh queue replaces any earlier one before setParams receives it, and setParams
			// must precede getPackageName below because the helper reads the middleware package
			// name from these params.
			_msdcRequestQueue = new MSDCRequestQueue();
			CarrierSpecificMSDCClassHolder.getAppManagerHelper().setParams(mSDCAppManagerInitParams,_msdcRequestQueue);
			
			String carrierSpecificName = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getCarrierSpecificName();
			// Binder.getCallingUid gives the caller's uid during a binder call and this process's
			// own uid otherwise.
			int uid = Binder.getCallingUid();
			
			// This passes the calling uid, which fetchAppSignature ignores. If no signature is
			// found, sig is null and counts 0 in the appId.
			Signature sig = fetchAppSignature(carrierSpecificName, uid);

			// Plain string concatenation, e.g. uid 10123, name "com.example.app" and hash 77 give
			// "10123com.example.app77"; this value prefixes every instance id.
			MSDCInternalApplication.appId = uid + carrierSpecificName
					+ java.util.Objects.hashCode(sig);

			MSDCLog.i("initializeMSDC : sig = " + sig);
			MSDCLog.i("AppId is now :" + MSDCInternalApplication.appId);
			
			MSDCLog.i("middlewarePackageName :"
					+ mSDCAppManagerInitParams.middlewarePackageName);

			MSDCLog.i("CONNECTION_MODE :"
					+ mSDCAppManagerInitParams.middlewareConnectionMode);
			MSDCLog.i("REMOTE_RETRY_TIMER :"
					+ mSDCAppManagerInitParams.remoteRetryTimerMS);

			
			MSDCInternalApplication.LTEBC_PACKAGE_NAME = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getPackageName();
			
			MSDCLog.i(" LTEBC_PACKAGE_NAME  = "
					+ MSDCInternalApplication.LTEBC_PACKAGE_NAME);
			
			
			// Instance ids and the stored init params are set only when a context exists; both
			// branches queue a helper request, action 1034 here and 1020 otherwise, and this
			// method leaves the state at INITIALIZATION_REQUESTED either way.
			if (MSDCApplication.getAppContext() != null) {
				MSDCApplication.getAppContext().getExternalFilesDirs(null);
				createAppInstanceIDs(MSDCInternalApplication.appId);
				MSDCRequest initializeMsdcRequest = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
				
				MSDCInternalApplication.mSDCAppManagerInitParams = mSDCAppManagerInitParams;
				initializeMsdcRequest
						.setAction(1034);
				addToMSDCRequestQueue(initializeMsdcRequest);			
				
			} else {
				MSDCLog.i("initializeMSDC getAppContext() returned NULL ");
				MSDCRequest initializeMsdcRequest = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
				initializeMsdcRequest
						.setAction(1020);
				addToMSDCRequestQueue(initializeMsdcRequest);			
			}

		} else {
			MSDCLog.i("MSDC is already initialized or in process of initialization");
		}
	}

	public boolean isFdServiceDisconnected() {
		return fdServiceDisconnected;
	}

	@Override
	public boolean isMSDCInitialized() {
		return MSDCInternalApplication.isMSDCInitialized;
	}

	/**
	 * Synchronized together with setRootServiceConnected so reads and writes of the flag share
	 * this object's lock.
	 */
	public synchronized boolean isRootServiceConnected() {
		return rootServiceConnected;
	}

	public boolean isStreamingServiceDisconnected() {
		return streamingServiceDisconnected;
	}

	/**
	 * The next add or get creates an empty replacement queue.
	 */
	public void resetMSDCRequestQueue() {
		_msdcRequestQueue = null;
	}

	public void setE911IndicationState(int e911IndicationState) {
		this.e911IndicationState = e911IndicationState;
	}

	public void setFdServiceDisconnected(boolean fdServiceDisconnected) {
		this.fdServiceDisconnected = fdServiceDisconnected;
	}
	
	public void setFdModelSyncNeeded(boolean isFdModelSyncNeeded) {
		// The flag goes straight to the transport receiver singleton; nothing is stored in this
		// class.
		MSDCTransportReceiver.getInstance().setFdModelSyncNeeded(isFdModelSyncNeeded);
	}

	public int getPrevE911IndicationState() {
		return prevE911IndicationState;
	}

	public void setPrevE911IndicationState(int prevE911IndicationState) {
		this.prevE911IndicationState = prevE911IndicationState;
	}

	public List<Integer> getPreviousModelRunningFdServices() {
		return previousModelRunningFdServices;
	}

	public void setPreviousModelRunningFdServices(
			List<Integer> previousModelRunningFdServices) {
		this.previousModelRunningFdServices = previousModelRunningFdServices;
	}

	public Map<Integer, FDService> getPreviousserviceMapModel() {
		return previousserviceMapModel;
	}

	public void setPreviousserviceMapModel(
			Map<Integer, FDService> previousserviceMapModel) {
		this.previousserviceMapModel = previousserviceMapModel;
	}

	public synchronized void setRootServiceConnected(boolean rootServiceConnected) {
		this.rootServiceConnected = rootServiceConnected;
	}

	public void setStreamingServiceDisconnected(
			boolean streamingServiceDisconnected) {
		this.streamingServiceDisconnected = streamingServiceDisconnected;
	}

	public RootServiceState getRootServiceState() {
		return rootServiceState;
	}

	public void setRootServiceState(RootServiceState rootServiceState) {
		this.rootServiceState = rootServiceState;
	}
	
	/**
	 * Starts the middleware service only below API 26; on 26 and above, or without a context,
	 * nothing starts and null is returned, and startService also returns null when no matching
	 * service exists. The target package is LTEBC_PACKAGE_NAME, set by initializeMSDC, and the
	 * "packagename" extra carries this app's own package name.
	 */
	public ComponentName startAndroidService(String socketAction,String servicename,String serviceNameUppserCase) {
		ComponentName cName = null;
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
			Intent serviceIntent = new Intent(socketAction);
			serviceIntent.setPackage(MSDCInternalApplication.LTEBC_PACKAGE_NAME);
			if (MSDCApplication.getAppContext() != null) {
				ApplicationInfo appInfo = MSDCApplication.getAppContext().getApplicationInfo();
				serviceIntent.putExtra("packagename",appInfo.packageName);
				MSDCLog.i("MSDC API App Package Name : "+appInfo.packageName);
				MSDCLog.i("MSDC API App Package Name in Intent : "+serviceIntent.getStringExtra("packagename"));

				serviceIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				MSDCLog.i(serviceNameUppserCase + " may not be running, starting " + servicename
							+ ": intent = " + serviceIntent.toString());
				cName = MSDCApplication.getAppContext().startService(serviceIntent);
			} else {
				MSDCLog.e("Unable to start Android service " + serviceNameUppserCase);
			}
		} else {
			MSDCLog.i(servicename+"android version is 26 or above");
		}
		return cName;
	}

	@Override
	public void terminateMSDC() {
		MSDCLog.i("MSDCAppManagerImpl terminateMSDC() MSDC_LA_4.3.04.04.0");

		// Services are terminated and the terminate request (action 1019) is queued before the
		// stored init params and flags are cleared; rootInitializationState returns to
		// UNINITIALIZED last, and that value is what lets initializeMSDC run again.
		setRootServiceState(RootServiceState.IDLE);

		getStreamingController().terminateStreamingService();
		getFileDeliveryController().terminateFileDeliveryService(null);
		getNetworkController().terminateNetworkService();
		getGroupCallController().terminateGroupCallService();

		MSDCRequest msdcReq = CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
		msdcReq.setAction(1019);
		addToMSDCRequestQueue(msdcReq);

		// Also resets sCreateNewAppInstanceId to null, so the next initialization reuses the
		// stored FD instance id unless the flag is set again.
		MSDCInternalApplication.cleanMSDCApplication();

		MSDCInternalApplication.isMSDCInitialized = false;
		MSDCInternalApplication.isStreamingInitialized = false;
		MSDCInternalApplication.isFDInitialized = false;
		MSDCInternalApplication.isNetworkInitialized = false;
		MSDCInternalApplication.isGroupCallInitialized = false;

		MSDCLog.i("MSDCAppManagerImpl terminateMSDC() reset E911 state");
		setE911IndicationState(0);

		MSDCInternalApplication.rootInitializationState = ServiceInitializationState.UNINITIALIZED;
	}

	@Override
	public void removeMSDCEventListener(
			IMSDCAppManagerEventListener eventListener) {
		MSDCLog.i("MSDCAppManagerImpl removeMSDCEventListener: "
				+ eventListener.getClass().getCanonicalName());

		MSDCControllerEventDispatcher msdcEventSender = this
				.getsMsdcEventSender();
		msdcEventSender.removeMSDCEventListener(eventListener);
	}

	public MSDCControllerEventDispatcher getsMsdcEventSender() {
		// The dispatcher is looked up on every call, so adding and removing a listener both reach
		// whatever dispatcher the holder returns at that moment.
		return CarrierSpecificMSDCClassHolder.getControllerEventDispatcher();
	}

	public boolean isMSDCTerminated() {
		MSDCLog.i("isMSDCTerminated : " + isMSDCTerminated);
		return isMSDCTerminated;
	}

	public void setMSDCTerminated(boolean isMSDCTerminated) {
		MSDCLog.i("setMSDCTerminated : " + isMSDCTerminated);
		this.isMSDCTerminated = isMSDCTerminated;
	}
	
	@Override
	public String getAPIVersion() {
		// Reports this library's own version constant, unlike getServerAPIVersion, which asks the
		// remote root service.
		String apiVersion = Version.VERSION;
		MSDCLog.i("MSDCAppManagerImpl getAPIVersion() : "+ apiVersion);
        return apiVersion;
	}
	
	public boolean getIsDeleteHTTPFileRequired() {
		return isDeleteHTTPFileRequired;
	}
}
