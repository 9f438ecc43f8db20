/*
 * Queues requests for the MSDC middleware and sends them one at a time on a single worker thread.
 * add() puts each request on requestQueue; the first call also starts the CommunicateToMSDC
 * thread, and later calls add under the queue's lock and wake that thread. The thread's run() loop
 * polls requests while holding the lock and passes each to sendRequest(). sendRequest() switches
 * on the action code to call a transport sender, update the streaming, file delivery, network or
 * group call model, or post an error or warning to the application's message handler. The two get
 * methods turn results cached in MSDCServicesResultsCache into maps keyed by service id.
 */
package com.qualcomm.msdc.comm;

import com.qualcomm.ltebc.aidl.DeleteFile;
import com.qualcomm.ltebc.aidl.DeregisterFdApp;
import com.qualcomm.ltebc.aidl.DeregisterNetwork;
import com.qualcomm.ltebc.aidl.DeregisterStreamingApp;
import com.qualcomm.ltebc.aidl.DisableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.EnableSignalLevelMonitoring;
import com.qualcomm.ltebc.aidl.FileDownloadUtils;
import com.qualcomm.ltebc.aidl.FileInfo;
import com.qualcomm.ltebc.aidl.FileList;
import com.qualcomm.ltebc.aidl.GetFileDeliveryServices;
import com.qualcomm.ltebc.aidl.GetFileDownloadState;
import com.qualcomm.ltebc.aidl.GetStreamingServices;
import com.qualcomm.ltebc.aidl.InaccessibleLocation;
import com.qualcomm.ltebc.aidl.RunningFdServiceInfo;
import com.qualcomm.ltebc.aidl.RunningFdServiceList;
import com.qualcomm.ltebc.aidl.ServiceErrorNotification;
import com.qualcomm.ltebc.aidl.ServiceParameter;
import com.qualcomm.ltebc.aidl.ServiceParametersType;
import com.qualcomm.ltebc.aidl.SetServiceClassFilter;
import com.qualcomm.ltebc.aidl.SetStorageLocation;
import com.qualcomm.ltebc.aidl.StartCapture;
import com.qualcomm.ltebc.aidl.StartStreamingService;
import com.qualcomm.ltebc.aidl.StopCapture;
import com.qualcomm.ltebc.aidl.StopStreamingService;
import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.model.MSDCFileDeliveryModelImpl;
import com.qualcomm.msdc.model.MSDCGroupCallModelImpl;
import com.qualcomm.msdc.model.MSDCNetworkModelImpl;
import com.qualcomm.msdc.model.MSDCStreamingModelImpl;
import com.qualcomm.msdc.object.FDFile;
import com.qualcomm.msdc.object.FDFileId;
import com.qualcomm.msdc.object.FDServiceState;
import com.qualcomm.msdc.object.StreamingServiceState;
import com.qualcomm.msdc.transport.MSDCTransportManager;
import com.qualcomm.msdc.transport.interfaces.MSDCModuleType;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public class MSDCRequestQueue {

	/**
	 * Shared by add() on the calling threads and by the worker thread. Both synchronize on this
	 * object, and its wait/notify pair is how the worker sleeps and is woken.
	 */
	private Queue<MSDCRequest> requestQueue = new LinkedList<MSDCRequest>();
	/**
	 * Null until the first add() that queues a request. Nothing in this class sets it back to
	 * null, so an instance starts at most one worker thread.
	 */
	private CommunicateToMSDC requestAsyncTask = null;

	/**
	 * Wraps an error id and text in a ServiceErrorNotification and posts it to the handler under
	 * message code mMessage. When no handler is registered the error is dropped and nothing is
	 * logged. Example: action 8 posts message 8 carrying id 30000.
	 */
	private void processError(int mMessage, int errValue, String errMessage) {
		if (MSDCApplication.getMSDCMessageHandler() != null) {
			ServiceErrorNotification errorNtfConfirm = new ServiceErrorNotification();
			errorNtfConfirm.setErrorId(errValue);
			errorNtfConfirm.setErrorMsg(errMessage);
			MSDCApplication.getMSDCMessageHandler().sendMessage(
					MSDCApplication.getMSDCMessageHandler()
							.obtainMessage(
									mMessage,
									errorNtfConfirm));
		}
	}

	/**
	 * Posts an InaccessibleLocation for the given mount point under message code mMessage. The
	 * callers pass the configured storage location path. If the handler is null, only the log line
	 * remains.
	 */
	private void processInaccessibleLocationWarning(int mMessage,
			String mountpoint) {
		MSDCLog.i("processInaccessibleLocationWarning mountpoint " + mountpoint);
		if (MSDCApplication.getMSDCMessageHandler() != null) {
			InaccessibleLocation inaccessibleLocationConfirm = new InaccessibleLocation();
			inaccessibleLocationConfirm.setMountPoint(mountpoint);
			MSDCApplication.getMSDCMessageHandler().sendMessage(
					MSDCApplication.getMSDCMessageHandler()
							.obtainMessage(
									mMessage,
									inaccessibleLocationConfirm));
		}
	}

	/**
	 * Worker thread that drains requestQueue until the app manager reports MSDC terminated. It
	 * fetches the four model singletons once, so sendRequest can update model state next to each
	 * transport call.
	 */
	public class CommunicateToMSDC extends Thread {

		private MSDCStreamingModelImpl _streamingServiceModelImpl = null;
		private MSDCFileDeliveryModelImpl _fdServiceModelImpl = null;
		private MSDCNetworkModelImpl _networkServiceModelImpl = null;
		private MSDCGroupCallModelImpl _groupCallServiceModelImpl = null;

		/**
		 * The casts require getInstance() to return these implementation classes. A different type
		 * would throw ClassCastException here, inside add(), before the thread is started.
		 */
		public CommunicateToMSDC() {
			_streamingServiceModelImpl = (MSDCStreamingModelImpl) MSDCStreamingModelImpl
					.getInstance();
			_fdServiceModelImpl = (MSDCFileDeliveryModelImpl) MSDCFileDeliveryModelImpl
					.getInstance();
			_networkServiceModelImpl = MSDCNetworkModelImpl.getInstance();
			_groupCallServiceModelImpl = (MSDCGroupCallModelImpl) MSDCGroupCallModelImpl
					.getInstance();
		}

		/**
		 * Dispatches one request by its action code. Service id, uri and periodicity are read for
		 * every request. Other fields, such as the service class list, storage path or group call
		 * parameters, are read only inside their own case. It runs on the worker thread with the
		 * requestQueue lock held. Codes that match no case only reach the log line in default.
		 */
		private void sendRequest(MSDCRequest request) {
			int serviceID = request.getServiceId();
			String uri = request.getFileUri();
			int periodicity = request.getPeriodicity();
			switch (request.getAction()) {
			// The init cases only forward to the transport manager. The root init also passes the
			// shared app manager init params.
			case 1034: // init root service
				MSDCTransportManager.getInstance().initRoot(
						MSDCInternalApplication.mSDCAppManagerInitParams);
				break;
			case 1035: // init streaming service
				MSDCLog.d("INIT_STREAMING_SERVICE");
				MSDCTransportManager.getInstance().initStreaming();
				break;
			case 1036: // init file delivery service
				MSDCTransportManager.getInstance().initFileDelivery();
				break;
			case 1037: // init network service
				MSDCTransportManager.getInstance().initNetwork();
				break;
			case 4002: // init group call service
				MSDCTransportManager.getInstance().initGroupCall();
				break;
			// Each terminate case keeps one order. It deregisters the app instance through the
			// module's sender, then calls deInitService for the module, then clears the local
			// model, and last clears the matching initialized flag in MSDCInternalApplication.
			case 1011: // terminate streaming
				MSDCTransportManager
						.getInstance()
						.getStreamingTransportSender()
						.deregisterStreamingApp(
								new DeregisterStreamingApp(
										MSDCInternalApplication.sStreamingAppInstanceId));
				MSDCTransportManager.getInstance().deInitService(
						MSDCModuleType.STREAMING);
				if (_streamingServiceModelImpl != null) {
					MSDCLog.i("streamingServiceModel is not null");
					_streamingServiceModelImpl.cleanServiceListStreaming();
				} else {
					MSDCLog.i("streamingServiceModel is null");
				}
				MSDCInternalApplication.isStreamingInitialized = false;
				break;

			case 1012: // terminate file delivery
				// Same order as streaming. This deregister message also carries the request's
				// terminate TTL.
				MSDCTransportManager
						.getInstance()
						.getFileDeliveryTransportSender()
						.deregisterFileDeliveryApp(
								new DeregisterFdApp(
										MSDCInternalApplication.sFdAppInstanceId,
										request.getTerminateTTL()));
				MSDCTransportManager.getInstance().deInitService(
						MSDCModuleType.FILE_DELIVERY);
				if (_fdServiceModelImpl != null) {
					MSDCLog.i("fdServiceModel is not null");
					_fdServiceModelImpl.cleanServiceListFileDelivery();
				} else {
					MSDCLog.i("fdServiceModel is null");
				}
				MSDCInternalApplication.isFDInitialized = false;
				break;
			case 4014: // terminate group call
				// Group call has no dedicated deregister type, so it sends a ServiceParameter with
				// the DEREGISTER action.
				MSDCTransportManager
						.getInstance()
						.getGroupCallTransportSender()
						.deregister(
								new ServiceParameter(
										MSDCInternalApplication.sGroupCallAppInstanceId,
										ServiceParametersType.ServiceType.GROUPCALL_SERVICE,
										ServiceParametersType.ServiceActionType.DEREGISTER));
				MSDCTransportManager.getInstance().deInitService(
						MSDCModuleType.GROUP_CALL);
				if (_groupCallServiceModelImpl != null) {
					MSDCLog.i("_groupCallServiceModelImpl is not null");
					_groupCallServiceModelImpl.cleanGroupCallService();
				} else {
					MSDCLog.i("_groupCallServiceModelImpl is null");
				}
				MSDCInternalApplication.isGroupCallInitialized = false;
				break;
			case 1015: // terminate network
				MSDCTransportManager
						.getInstance()
						.getNetworkTransportSender()
						.deregisterNetworkApp(
								new DeregisterNetwork(
										MSDCInternalApplication.sNetworkAppInstanceId));
				MSDCTransportManager.getInstance().deInitService(
						MSDCModuleType.NETWORK);
				if (_networkServiceModelImpl != null) {
					MSDCLog.i("_networkServiceModelImpl is not null");
					_networkServiceModelImpl.cleanNetworkService();
				} else {
					MSDCLog.i("_networkServiceModelImpl is null");
				}
				MSDCInternalApplication.isNetworkInitialized = false;
				break;
			case 1019: // unbind root service
				MSDCLog.i("UNBIND_ROOT_SERVICE:");
				MSDCTransportManager.getInstance().deInitService(
						MSDCModuleType.ROOT);
				// Any requests still queued behind this one are discarded, so nothing else is sent
				// after the root module is deinitialized.
				if (!MSDCAppManagerImpl.getAppManagerImpInstance()
						.getMsdcRequestQueue().getRequestQueue().isEmpty()) {
					MSDCAppManagerImpl.getAppManagerImpInstance()
							.getMsdcRequestQueue().getRequestQueue().clear();
				}
				// Pauses 250 ms before the confirmation is posted. An interrupt only prints the
				// trace, and the case carries on.
				try {
					Thread.sleep(250);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Message 1023 is posted with no payload, and only when a handler is registered.
				if (MSDCApplication.getMSDCMessageHandler() != null) {
					MSDCLog.i("UNBIND_ROOT_SERVICE: calling terminateMSDCConfirmation()");
					MSDCApplication
							.getMSDCMessageHandler()
							.sendMessage(
									MSDCApplication
											.getMSDCMessageHandler()
											.obtainMessage(
													1023));
				}
				// Marking MSDC terminated makes run() leave its loop at the next check, which
				// comes after this request returns. The app manager then resets its request queue.
				MSDCAppManagerImpl.getAppManagerImpInstance().setMSDCTerminated(
						true);
				MSDCAppManagerImpl.getAppManagerImpInstance()
						.resetMSDCRequestQueue();
				break;
			case 1021: // set streaming service class filter
				MSDCLog.e("SET_STREAMING_SERVICE_SERVICECLASS ");
				// The filter is sent only when the request carries a service class list. success
				// becomes true only if the sender returns 0. Message 6 is then posted whether or
				// not the call succeeded. The carrier-specific helper runs in every branch, and
				// gets false when the list was null.
				boolean success = false;
				if (request.getSCList() != null) {
					SetServiceClassFilter scSCFilter = new SetServiceClassFilter(
							MSDCInternalApplication.sStreamingAppInstanceId,
							request.getSCList());
					if (MSDCTransportManager
							.getInstance()
							.getStreamingTransportSender()
							.setServiceClassFilter(scSCFilter) == 0) {
						success = true;
					}
					if (MSDCApplication.getMSDCMessageHandler() != null) {
						MSDCLog.e("Sending STREAMING_SERVICE_UPDATES_AVAILABLE_MSG to get Streaming Service List  ");
						MSDCApplication
								.getMSDCMessageHandler()
								.sendMessage(
										MSDCApplication
												.getMSDCMessageHandler()
												.obtainMessage(
														6));
					}
					MSDCLog.i("setServiceClassFilter (Streaming) returned isSuccess:"
							+ success);
				} else {
					MSDCLog.e("setServiceClassFilter (Streaming) can not be called");
				}
				CarrierSpecificMSDCClassHolder.getRequestQueueHelper()
						.doCarrierSpecificTasks(request, success);
				break;
			case 1022: // set file delivery service class filter
				MSDCLog.e("SET_FD_SERVICE_SERVICECLASS ");
				// success is declared in the streaming case. Switch cases share one scope, so this
				// case reuses the variable and must reset it.
				success = false;
				if (request.getSCList() != null) {
					SetServiceClassFilter scSCFilter = new SetServiceClassFilter(
							MSDCInternalApplication.sFdAppInstanceId,
							request.getSCList());
					if (MSDCTransportManager
							.getInstance()
							.getFileDeliveryTransportSender()
							.setServiceClassFilter(scSCFilter) == 0) {
						success = true;
					}
					if (MSDCApplication.getMSDCMessageHandler() != null) {
						MSDCLog.e("Sending FD_SERVICE_UPDATES_AVAILALE_MSG to get FD Service List  ");
						MSDCApplication
								.getMSDCMessageHandler()
								.sendMessage(
										MSDCApplication
												.getMSDCMessageHandler()
												.obtainMessage(
														23));
					}
					MSDCLog.i("setServiceClassFilter (FD) returned isSuccess:"
							+ success);
				} else {
					MSDCLog.e("setServiceClassFilter (FD) can not be called");
				}
				CarrierSpecificMSDCClassHolder.getRequestQueueHelper()
						.doCarrierSpecificTasks(request, success);
				break;
			case 1003: // start streaming service
				// Guard against race conditions, dont process any request while there
				// is a response from MSDC being processed
				MSDCLog.i(" START_STREAMING_SERVICE : waiting for lock ");
				// The model state is set to STATE_SENT_START_SERVICE and the start message is sent
				// inside the same lock. Code that takes msdcStateLock therefore sees either
				// neither step or both.
				synchronized (MSDCMessageHandler.msdcStateLock) {
					MSDCLog.i(" START_STREAMING_SERVICE : Acquired lock ");
					MSDCLog.i(" remoteLTEService.startStreamingService "
							+ serviceID);
					if (_streamingServiceModelImpl != null) {
						_streamingServiceModelImpl
								.getStreamingServiceState(serviceID);
						_streamingServiceModelImpl.updateServiceState(serviceID,
								StreamingServiceState.STATE_SENT_START_SERVICE);
					}
					else {
						MSDCLog.e("Streaming model is null. ");
					}
					MSDCTransportManager
							.getInstance()
							.getStreamingTransportSender()
							.startStreamingService(
									new StartStreamingService(
											MSDCInternalApplication.sStreamingAppInstanceId,
											serviceID));
				}
				break;
			case 1005: // stop streaming service
				// Guard against race conditions, dont process any request while there
				// is a response from MSDC being processed
				MSDCLog.i(" STOP_STREAMING_SERVICE : waiting for lock ");
				// Mirrors the start case: STATE_SENT_STOP_SERVICE is recorded before
				// stopStreamingService is sent. Here a null model is skipped without a log line.
				synchronized (MSDCMessageHandler.msdcStateLock) {
					MSDCLog.i(" STOP_STREAMING_SERVICE : Acquired lock ");
					MSDCLog.i("remoteLTEService.stopStreamingService " + serviceID);
					if (_streamingServiceModelImpl != null) {
						_streamingServiceModelImpl
								.updateServiceState(serviceID,
										StreamingServiceState.STATE_SENT_STOP_SERVICE);
					}
					MSDCTransportManager
							.getInstance()
							.getStreamingTransportSender()
							.stopStreamingService(
									new StopStreamingService(
											MSDCInternalApplication.sStreamingAppInstanceId,
											serviceID));
				}
				break;
			case 1025: // get streaming services
				MSDCTransportManager
						.getInstance()
						.getStreamingTransportSender()
						.getStreamingServices(
								new GetStreamingServices(
										MSDCInternalApplication.sStreamingAppInstanceId));
				break;
			case 1026: // get file delivery services
				MSDCLog.i("GET_FD_SERVICES");
				MSDCTransportManager
						.getInstance()
						.getFileDeliveryTransportSender()
						.getFileDeliveryServices(
								new GetFileDeliveryServices(
										MSDCInternalApplication.sFdAppInstanceId));
				break;

			case 1030: // get active file download state
				MSDCLog.e("GET_ACTIVE_FD_STATE ");
				GetFileDownloadState getFDState = new GetFileDownloadState(
						MSDCInternalApplication.sFdAppInstanceId);
				// The download-state query's only visible outcome is this log line. It prints true
				// when the sender returns 0.
				MSDCLog.i("getActiveFiledownloadState returned isSuccess:"
						+ (MSDCTransportManager
								.getInstance()
								.getFileDeliveryTransportSender()
								.getFileDownloadState(getFDState) == 0 ? true
								: false));
				break;

			case 1007: // start file delivery capture
				// A null or empty uri is sent as an empty string, so StartCapture never receives
				// null. The fourth argument is an empty string in both branches.
				boolean reportDownloadProgress = request.isReportDownloadProgress();
				if (uri != null && uri.length() > 0) {
					MSDCLog.i("remoteFDService.startCapture for service "
							+ serviceID + " and URI " + uri);
					MSDCTransportManager
							.getInstance()
							.getFileDeliveryTransportSender()
							.startCapture(
									new StartCapture(
											MSDCInternalApplication.sFdAppInstanceId,
											serviceID,
											uri,
											"", reportDownloadProgress));
				} else {
					MSDCLog.i("remoteFDService.startCapture for service "
							+ serviceID);
					MSDCTransportManager
							.getInstance()
							.getFileDeliveryTransportSender()
							.startCapture(
									new StartCapture(
											MSDCInternalApplication.sFdAppInstanceId,
											serviceID,
											"",
											"", reportDownloadProgress));
				}
				// The model is updated whatever the sender did. It marks the service RUNNING and
				// stores the uri as given, which may be null. The app manager then records the
				// current file delivery service list as its previous service map.
				if (_fdServiceModelImpl != null) {
					_fdServiceModelImpl.updateServiceState(serviceID,
							FDServiceState.STATE_RUNNING);
					_fdServiceModelImpl.updateServiceFileURI(serviceID, uri);
					MSDCAppManagerImpl
							.getAppManagerImpInstance()
							.setPreviousserviceMapModel(
									MSDCAppManagerImpl.getAppManagerImpInstance()
											.getFileDeliveryModel()
											.getFileDeliveryServiceList());
				} else {
					MSDCLog.e("FD model is null. ");
				}
				break;
			case 1008: // stop file delivery capture
				// Same uri handling as start capture: a null or empty uri becomes an empty string
				// in StopCapture.
				if (uri != null && uri.length() > 0) {
					MSDCLog.i("remoteFDService.stopCapture for service " + serviceID
							+ " and URI " + uri);
					MSDCTransportManager
							.getInstance()
							.getFileDeliveryTransportSender()
							.stopCapture(
									new StopCapture(
											MSDCInternalApplication.sFdAppInstanceId,
											serviceID, uri));
				} else {
					MSDCLog.i("remoteFDService.stopCapture for service " + serviceID);
					MSDCTransportManager
							.getInstance()
							.getFileDeliveryTransportSender()
							.stopCapture(
									new StopCapture(
											MSDCInternalApplication.sFdAppInstanceId,
											serviceID, ""));
				}
				// As in start capture, the model marks the service STOPPED, stores the raw uri and
				// refreshes the app manager's previous service map.
				if (_fdServiceModelImpl != null) {
					_fdServiceModelImpl.updateServiceState(serviceID,
							FDServiceState.STATE_STOPPED);
					_fdServiceModelImpl.updateServiceFileURI(serviceID, uri);
					MSDCAppManagerImpl
							.getAppManagerImpInstance()
							.setPreviousserviceMapModel(
									MSDCAppManagerImpl.getAppManagerImpInstance()
											.getFileDeliveryModel()
											.getFileDeliveryServiceList());
				}

				else {
					MSDCLog.e("FD model is null. ");
				}
				break;
			case 1009: // delete a file delivery file
				// A null uri cannot name a file. Error 40002 is posted under message 22, and
				// sendRequest returns at once. An empty uri passes this check and is sent as is.
				if (uri == null) {
					processError(22,
							40002,
							"Unable to Delete File");
					return;
				}
				MSDCLog.i("remoteFDService.deleteFile for service " + serviceID
						+ " and URI " + uri);
				// Whether the file is also removed from the file system is passed straight through
				// from the request.
				boolean isToBeDeletedFromFileSystem = request
						.getRemoveFromFileSystem();
				MSDCTransportManager
						.getInstance()
						.getFileDeliveryTransportSender()
						.deleteFile(
								new DeleteFile(
										MSDCInternalApplication.sFdAppInstanceId,
										serviceID, uri, isToBeDeletedFromFileSystem));
				break;
			case 1010: // delete captured files
				MSDCLog.i("remoteFDService.deleteAllCapturedFiles for service "
						+ serviceID);
				// Copies the request's delete list. The ArrayList constructor throws
				// NullPointerException on a null list, and run() catches it and logs it. Each file
				// gets its own DeleteFile message keyed by its FileInfo uri, using the
				// three-argument constructor.
				List<FDFile> fdFiles = new ArrayList<FDFile>(
						request.getDeleteFileList());
				MSDCLog.i("remoteFDService.deleteAllCapturedFiles fdFiles size "
						+ fdFiles.size());
				for (FDFile file : fdFiles) {
					MSDCTransportManager
							.getInstance()
							.getFileDeliveryTransportSender()
							.deleteFile(
									new DeleteFile(
											MSDCInternalApplication.sFdAppInstanceId,
											serviceID, file.getFileInfo().uri));
				}
				break;
			case 1029: // set file delivery storage location
				String storageLocationPath = request.getStorageLocationPath();
				MSDCLog.i("SET_FD_STORAGE_LOCATION " + storageLocationPath);
				// directory stays false for a null or empty path, a path that is missing or not a
				// directory, and a SecurityException.
				boolean directory = false;
				if (storageLocationPath != null && storageLocationPath.length() > 0) {
					File f = new File(storageLocationPath);
					// check if the path is a directory
					try {
						directory = f.isDirectory();
					} catch (SecurityException e) {
						e.printStackTrace();
					}
					MSDCLog.i("SET_FD_STORAGE_LOCATION exist " + directory);
					// Once the path is a directory it is stored in fileDeliveryInitParams before
					// the mount point is derived. The warning for a missing mount point therefore
					// reports the new path. When the path is not a directory, the warning below
					// reports whatever location was stored earlier. Example: a request for a plain
					// file path leaves storageLocation unchanged and warns with the old path.
					if (directory) {
						// extract the mount point from the directory path
						MSDCInternalApplication.fileDeliveryInitParams.storageLocation = storageLocationPath;
						String mountPoint = FileDownloadUtils.getInstance()
								.extractMountPointFromPath(
										request.getStorageLocationPath(),
										MSDCApplication.getAppContext());
						// setStorageLocation receives the mount point, not the full directory
						// path. A null or empty mount point sends nothing to the middleware and
						// posts message 46 instead.
						if (mountPoint != null && mountPoint.length() > 0) {
							SetStorageLocation setStorageLocation = new SetStorageLocation(
									MSDCInternalApplication.sFdAppInstanceId, mountPoint);
							MSDCTransportManager
									.getInstance()
									.getFileDeliveryTransportSender()
									.setStorageLocation(setStorageLocation);
							MSDCLog.i("SetStorageLocation (FD) " + mountPoint);
						} else {
							processInaccessibleLocationWarning(
									46,
									MSDCInternalApplication.fileDeliveryInitParams.storageLocation);
							MSDCLog.e("SetStorageLocation (FD) mountPoint is null dont send json message");
						}
					} else {
						processInaccessibleLocationWarning(
								46,
								MSDCInternalApplication.fileDeliveryInitParams.storageLocation);
						MSDCLog.e("SetStorageLocation (FD) directory is not accessible");
					}
				} else {
					MSDCLog.e("SetStorageLocation (FD) can not be called");
				}
				break;

			case 4008: // start group call service
				// Starts a group call with the request's TMGI, SAI list and frequency list.
				MSDCTransportManager
						.getInstance()
						.getGroupCallTransportSender()
						.startService(
								new ServiceParameter(
										MSDCInternalApplication.sGroupCallAppInstanceId,
										ServiceParametersType.ServiceType.GROUPCALL_SERVICE,
										ServiceParametersType.ServiceActionType.STARTSERVICE, request
												.getTmgi(),
										request.getSaiList(), request.getFreqList()));
				break;
			case 4009: // start group call service with multicast
				// Same as 4008, plus the multicast IP, the multicast port, an empty string and the
				// client port.
				MSDCTransportManager
						.getInstance()
						.getGroupCallTransportSender()
						.startService(
								new ServiceParameter(
										MSDCInternalApplication.sGroupCallAppInstanceId,
										ServiceParametersType.ServiceType.GROUPCALL_SERVICE,
										ServiceParametersType.ServiceActionType.STARTSERVICE, request
												.getTmgi(),
										request.getSaiList(), request.getFreqList(),
										request.getMulticastIP(), request
												.getMulticastPort(), "",
										request.getClientPort()));
				break;
			case 4012: // update group call service
				// An update carries the SAI and frequency lists and the service id, but no TMGI.
				MSDCTransportManager
						.getInstance()
						.getGroupCallTransportSender()
						.updateService(
								new ServiceParameter(
										MSDCInternalApplication.sGroupCallAppInstanceId,
										ServiceParametersType.ServiceType.GROUPCALL_SERVICE,
										ServiceParametersType.ServiceActionType.UPDATESERVICE, request
												.getSaiList(), request.getFreqList(),
										request.getServiceId()));
				break;
			case 4010: // stop group call service
				// A stop needs only the TMGI and the service id.
				MSDCTransportManager
						.getInstance()
						.getGroupCallTransportSender()
						.stopService(
								new ServiceParameter(
										MSDCInternalApplication.sGroupCallAppInstanceId,
										ServiceParametersType.ServiceType.GROUPCALL_SERVICE,
										ServiceParametersType.ServiceActionType.STOPSERVICE, request
												.getTmgi(), request.getServiceId()));
				break;
			case 1016: // enable signal level monitoring
				MSDCLog.i(" rsNetworkConnection enableSignalLevelMonitoring "
						+ periodicity);
				// Only enable uses periodicity. Disable logs it but sends just the network app
				// instance id.
				MSDCTransportManager
						.getInstance()
						.getNetworkTransportSender()
						.enableSignalLevelMonitoring(
								new EnableSignalLevelMonitoring(
										MSDCInternalApplication.sNetworkAppInstanceId,
										periodicity));
				break;
			case 1017: // disable signal level monitoring
				MSDCLog.i(" rsNetworkConnection disableSignalLevelMonitoring "
						+ periodicity);
				MSDCTransportManager
						.getInstance()
						.getNetworkTransportSender()
						.disableSignalLevelMonitoring(
								new DisableSignalLevelMonitoring(
										MSDCInternalApplication.sNetworkAppInstanceId));
				break;
			case 8: // streaming error
				MSDCLog.e("STREAMING_ERROR_MSG : ERROR_S_UNABLE_TO_INITIALIZE ");
				// Each error action posts under its own code with a fixed error id and text.
				// Action 10020 is the one exception: it posts under 1020 with id 10020.
				processError(
						8,
						30000,
						"Unable to Initialize Streaming Service");
				break;
			case 22: // file delivery error
				MSDCLog.e("FD_ERROR_MSG : ERROR_FD_UNABLE_TO_INITIALIZE ");
				processError(
						22,
						40000,
						"Unable to Initialize FileDelivery Service");
				break;
			case 31: // network error
				MSDCLog.e(" NW_ERROR_MSG  : ERROR_NW_UNABLE_TO_INITIALIZE ");
				processError(31,
						20000,
						"Unable to Initialize Network Service");
				break;
			case 4042: // group call error
				MSDCLog.e(" GROUP_CALL_SERVICE_ERROR  : ERROR_GC_UNABLE_TO_INITIALIZE ");
				processError(
						4042,
						51001,
						"Unable to Initialize Group Call Service");
				break;
			case 1020: // MSDC error
				MSDCLog.e("ERROR_MSDC_MSG : ERROR_MSDC_UNABLE_TO_INITIALIZE ");
				processError(
						1020,
						10000,
						"MSDC Unable to Initiazlie");
				break;
			case 10020: // middleware not installed
				MSDCLog.e("ERROR_MSDC_MSG : ERROR_MSDC_MIDDLEWARE_NOT_INSTALLED ");
				processError(1020,
						10020,
						"Middleware application is not installed on device");
				break;

			default:
				// Unknown codes are only logged. The request is consumed and nothing is posted.
				MSDCLog.e("Unable to recognize error for : "
						+ request.getAction());
				break;
			}
		}

		@Override
		public void run() {
			MSDCRequest request = null;
			while (!MSDCAppManagerImpl.getAppManagerImpInstance()
					.isMSDCTerminated()) {
				synchronized (requestQueue) {
					if (requestQueue.peek() == null) {
						try {
							requestQueue.wait();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					try {
						request = requestQueue.poll();
						if (request != null) {
							sendRequest(request);
						}
					} catch (Exception e) {
						MSDCLog.i("Polling request of the queue failed");
						e.printStackTrace();
					}
				}
			}
		}
	}

	/**
	 * The first request is offered without locking, and then the worker is started. Thread.start
	 * makes the queued item visible to the new thread. If that first offer fails, no thread is
	 * created, and the next add() tries again.
	 */
	public void add(MSDCRequest request) {
		if (requestAsyncTask == null) { // Start communication thread only if we
										// receive a request
			if (!requestQueue.offer(request)) {
				MSDCLog.i("Adding request " + request.getAction()
						+ " to the queue failed");
			} else {
				MSDCLog.i("CommunicateToMSDC thread start() called");
				requestAsyncTask = new CommunicateToMSDC();
				requestAsyncTask.start();
			}
		} else {
			synchronized (requestQueue) {
				// With the default LinkedList, offer always returns true, so notify runs after
				// every add. It wakes the worker if it is waiting; otherwise the worker finds the
				// item on its next poll.
				if (!requestQueue.offer(request)) {
					MSDCLog.i("Adding request " + request.getAction()
							+ " to the queue failed");
				} else {
					requestQueue.notify();
				}
			}
		}
	}

	/**
	 * Builds a new map from the cached captured file list. Each FileInfo is wrapped in an FDFile
	 * with the value returned by FDFileId.incrementFileId() and with its service id key. Example:
	 * cached service 5 with two files gives {5: [two FDFiles]}. Every call asks for new ids again.
	 * The result is an empty map, never null, when the cache or its inner map is null.
	 */
	public Map<Integer, List<FDFile>> getCapturedFileList() {

		MSDCLog.i("getCapturedFileList");
		Map<Integer, List<FDFile>> _serviceMap = new HashMap<Integer, List<FDFile>>();
		FileList capturedFdList = MSDCServicesResultsCache.getInstance()
				.getCapturedFileListResult();
		if (capturedFdList != null) {
			Map<Integer, List<FileInfo>> FDserviceMap = capturedFdList
					.getFileInfoMap();
			if (FDserviceMap != null) {

				MSDCLog.d("FDserviceMap size " + FDserviceMap.size());

				for (Map.Entry<Integer, List<FileInfo>> entry : FDserviceMap
						.entrySet()) {
					List<FDFile> fdFiles = new ArrayList<FDFile>();
					for (FileInfo fileInfo : entry.getValue()) {
						fdFiles.add(new FDFile(FDFileId.getInstance()
								.incrementFileId(), fileInfo, entry.getKey()));
					}
					_serviceMap.put(entry.getKey(), fdFiles);
				}
			}
		} else {
			MSDCLog.e(" fileInfoList is NULL ");
		}
		return _serviceMap;
	}

	/**
	 * Hands the cached running service map to the file delivery model and returns that same map.
	 * When there is no cached result, the model is not updated and null is returned. A cached
	 * result whose map is null passes null to the model.
	 */
	public Map<Integer, List<RunningFdServiceInfo>> getRunningFdServices() {
		MSDCLog.i("getRunningFdServices");
		MSDCFileDeliveryModelImpl fdModelImp = (MSDCFileDeliveryModelImpl) MSDCFileDeliveryModelImpl
				.getInstance();
		Map<Integer, List<RunningFdServiceInfo>> _serviceMap = null;
		RunningFdServiceList runningFdList = MSDCServicesResultsCache
				.getInstance().getRunningFdServicesResult();
		if (runningFdList != null) {
			_serviceMap = runningFdList.getRunningFdServiceList();
			fdModelImp.updateRunningFdServicesList(_serviceMap);
			if (_serviceMap != null) {
				MSDCLog.i("FDserviceMap size " + _serviceMap.size());
			}
		} else {
			MSDCLog.e(" runningFdList is NULL ");
		}

		return _serviceMap;
	}

	/**
	 * @return the requestQueue
	 */
	public Queue<MSDCRequest> getRequestQueue() {
		return requestQueue;
	}

	/**
	 * @param requestQueue
	 *            the requestQueue to set
	 */
	public void setRequestQueue(Queue<MSDCRequest> requestQueue) {
		// Pending requests stay in the old queue. The worker locks whichever queue the field holds
		// each time its loop reaches the synchronized block.
		this.requestQueue = requestQueue;
	}

}
