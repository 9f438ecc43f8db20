/*
 * Turns file-delivery API calls into requests on the app manager's request queue. Most per-service
 * operations first check that the file delivery model knows the service id. If it does not, they
 * report an error code and message through the shared event dispatcher. Otherwise they build a
 * request from the carrier-specific helper, set an action code and parameters, and queue it. The
 * delete operations also remove matching files from the model before queuing. A flag set by
 * initialize and cleared by terminate blocks repeated initialization in between.
 */
package com.qualcomm.msdc.controller;

import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.model.MSDCFileDeliveryModelImpl;
import com.qualcomm.msdc.object.FDFile;
import com.qualcomm.msdc.object.FileCaptureParams;
import com.qualcomm.msdc.object.FileDeliveryInitParams;
import com.qualcomm.msdc.object.FileDeliveryTerminateParams;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MSDCFileDeliveryController implements IMSDCFileDeliveryController {

    /**
     * Created lazily on the first getInstance call and returned unchanged on every later call.
     */
    private static MSDCFileDeliveryController fileDeliveryController;
    /**
     * Taken from the app manager when the controller is constructed, so MSDCAppManagerImpl's
     * instance must already exist by the first getInstance call. Listener registration and every
     * error report in this class go through this dispatcher.
     */
    private MSDCControllerEventDispatcher sMsdcEventSender =
        MSDCAppManagerImpl.getAppManagerImpInstance().getsMsdcEventSender();
    /**
     * Model instance shared with the rest of the service. Each per-service method checks it for
     * null before asking for the service's state.
     */
    private MSDCFileDeliveryModelImpl _fdServiceModelImpl =
        (MSDCFileDeliveryModelImpl) MSDCFileDeliveryModelImpl.getInstance();
    /**
     * Set by the first initializeFileDeliveryService call and cleared only by
     * terminateFileDeliveryService. Until then, further initialize calls log and return without
     * queuing anything.
     */
    private boolean isInitializeFDServiceCalled = false;

    //Default FD download location in application local storage memory
    public static final String DEFAULT_FD_LOCATION_INTERNAL = "/downloadedFiles";

    public static MSDCFileDeliveryController getInstance() {

        MSDCLog.i("MSDCFileDeliveryController getInstance");
        if (null == fileDeliveryController) {
            fileDeliveryController = new MSDCFileDeliveryController();
        }
        return fileDeliveryController;
    }

    @Override
    public void addFileDeliveryEventListener(IMSDCFileDeliveryControllerEventListener listener) {
        MSDCLog.i("MSDCFileDeliveryController addFileDeliveryEventListener: " +
            listener.getClass().getCanonicalName());
        sMsdcEventSender.addFileDeliveryEventListener(listener);
    }

    /**
     * Rejects unknown service ids with error 40003. For a known service it removes every available
     * file from the model one by one. It then queues action 1010 carrying the list of files that
     * were removed.
     */
    @Override
    public void deleteAllCapturedFiles(int serviceId) {
        MSDCLog.i("deleteAllCapturedFiles for handle " + serviceId);
        {
            if (_fdServiceModelImpl == null ||
                _fdServiceModelImpl.getFileDeliveryServiceState(serviceId) == null) {
                sMsdcEventSender.fileDeliveryServiceError(
                    40003,
                    "Unable to Delete All Files", serviceId);
                return;
            }

            // The loop runs over a copy, so calls to removeFileForFileDeliveryService inside it do
            // not change the list being iterated. The same snapshot is what the request carries.
            List<FDFile> fileList =
                new ArrayList<FDFile>(_fdServiceModelImpl.getAvailableFileList(serviceId));

            if (_fdServiceModelImpl != null) {
                Iterator<FDFile> fileIter = fileList.iterator();
                while (fileIter.hasNext()) {
                    FDFile targetFile = fileIter.next();
                    _fdServiceModelImpl.removeFileForFileDeliveryService(serviceId, targetFile);
                }
            } else {
                MSDCLog.e("FD model is null. ");
            }

            MSDCRequest fdMSDCRequest =
                CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            fdMSDCRequest.setAction(1010);
            fdMSDCRequest.setServiceId(serviceId);
            // A second copy is handed to the request, so the request's delete list is separate
            // from the local list.
            fdMSDCRequest.setDeleteFileList(new ArrayList<FDFile>(fileList));
            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);
        }
    }

    /**
     * Rejects an unknown service or a null URI with error 40002. It removes the first available
     * file whose URI equals fileURI exactly (compareTo returns 0) and stops at that match. Action
     * 1009 is queued even when nothing matched. For example, with files "a" and "b" and fileURI
     * "b", only "b" is removed and the request carries "b".
     */
    @Override
    public void deleteFile(int serviceId, String fileURI) {

        if (_fdServiceModelImpl == null ||
            _fdServiceModelImpl.getFileDeliveryServiceState(serviceId) == null || fileURI == null) {
            sMsdcEventSender.fileDeliveryServiceError(
                40002,
                "Unable to Delete File", serviceId);
            return;
        }

        List<FDFile> fileList = _fdServiceModelImpl.getAvailableFileList(serviceId);

        if (_fdServiceModelImpl != null) {
            Iterator<FDFile> fileIter = fileList.iterator();
            while (fileIter.hasNext()) {
                FDFile targetFile = fileIter.next();
                // The break after the removal means the loop never continues over the list after
                // the model has been changed.
                if (targetFile.getFileInfo().uri.compareTo(fileURI) == 0) {
                    _fdServiceModelImpl.removeFileForFileDeliveryService(serviceId, targetFile);
                    break;
                }
            }
        } else {
            MSDCLog.e("FD model is null. ");
        }

        MSDCRequest fdMSDCRequest =
            CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
        fdMSDCRequest.setAction(1009);
        fdMSDCRequest.setServiceId(serviceId);
        fdMSDCRequest.setFileUri(fileURI);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);

    }

    /**
     * Stores the init parameters in MSDCInternalApplication and fills in a default storage
     * location when none is given. It then queues action 1036 with no other fields set.
     */
    @Override
    public void initializeFileDeliveryService(FileDeliveryInitParams fileDeliveryInitParams) {

        MSDCLog.i("initializeFileDeliveryService");

        //Ensure only one initialization occurs
        if (isInitializeFDServiceCalled) {
            MSDCLog.i("FDService is already initialized or in process of initialization");
            return;
        } else {
            // The flag is set before any work is done. A second call that arrives while the first
            // request is still queued therefore also returns early.
            isInitializeFDServiceCalled = true;
        }

        // cancelCaptureHistory is passed as the flag for setsCreateNewAppInstanceId.
        MSDCInternalApplication.setsCreateNewAppInstanceId(fileDeliveryInitParams.cancelCaptureHistory);

        MSDCInternalApplication.fileDeliveryInitParams = fileDeliveryInitParams;

        String storageLocation = fileDeliveryInitParams.storageLocation;

        //Handle default storageLocation
        if (storageLocation == null || storageLocation.isEmpty()) {

            File fsLocation = MSDCApplication.getAppContext().getExternalFilesDir(null);
            String downLoadLocation = "";
            if (fsLocation != null && fsLocation.getAbsolutePath() != null &&
                !fsLocation.getAbsolutePath().isEmpty()) {
                downLoadLocation = fsLocation.getAbsolutePath();
                MSDCLog.i("storageLocation " + downLoadLocation);
                // MSDCInternalApplication.fileDeliveryInitParams is the caller's own object,
                // assigned just above, so the caller's storageLocation field is overwritten as
                // well.
                MSDCInternalApplication.fileDeliveryInitParams.storageLocation = downLoadLocation;
            }
        }

        MSDCRequest fdMSDCRequest =
            CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
        fdMSDCRequest.setAction(1036);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);
    }

    @Override
    public void removeFileDeliveryEventListener(IMSDCFileDeliveryControllerEventListener listener) {
        MSDCLog.i("MSDCFileDeliveryController removeFileDeliveryEventListener: " +
            listener.getClass().getCanonicalName());
        sMsdcEventSender.removeFileDeliveryEventListener(listener);
    }

    /**
     * Queues action 1029 with the path exactly as given. There is no service or null check, and no
     * error is reported.
     */
    @Override
    public void setStorageLocation(String filepath) {

        MSDCRequest fdMSDCRequest =
            CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
        fdMSDCRequest.setAction(1029);
        fdMSDCRequest.setStorageLocationPath(filepath);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);
    }

    /**
     * Unknown service ids produce error 40008. Otherwise action 1007 is queued for the service
     * with no file URI set.
     */
    @Override
    public void startFileCapture(int serviceId) {

        MSDCLog.i("startFDServiceById " + serviceId);
        if (_fdServiceModelImpl == null ||
            _fdServiceModelImpl.getFileDeliveryServiceState(serviceId) == null) {
            sMsdcEventSender.fileDeliveryServiceError(
                40008,
                "Unable to Start File Delivery Service", serviceId);
        } else {
            MSDCRequest fdMSDCRequest =
                CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            fdMSDCRequest.setAction(1007);
            fdMSDCRequest.setServiceId(serviceId);
            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);
        }
    }

    /**
     * Unknown service ids produce error 40009. Otherwise action 1008 is queued for the service.
     */
    @Override
    public void stopFileCapture(int serviceId) {

        MSDCLog.i("stopFDServiceById " + serviceId);
        if (_fdServiceModelImpl == null ||
            _fdServiceModelImpl.getFileDeliveryServiceState(serviceId) == null) {
            sMsdcEventSender.fileDeliveryServiceError(
                40009,
                "Unable to Stop File Delivery Service", serviceId);
        } else {
            MSDCRequest fdMSDCRequest =
                CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            fdMSDCRequest.setAction(1008);
            fdMSDCRequest.setServiceId(serviceId);
            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);
        }
    }

    /**
     * Queues action 1012 with no validation. It then clears the init flag so
     * initializeFileDeliveryService can run again.
     */
    @Override
    public void terminateFileDeliveryService(FileDeliveryTerminateParams fileDeliveryTerminateParams) {

        MSDCLog.i("terminateFileDeliveryService");
        MSDCRequest fdMSDCRequest =
            CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
        fdMSDCRequest.setAction(1012);

        // A null or negative regTimeToLive becomes a null TTL, so -5 gives null and 30 gives 30.
        // When the params object itself is null, setTerminateTTL is not called at all.
        if (fileDeliveryTerminateParams != null) {
            if (fileDeliveryTerminateParams.regTimeToLive == null ||
                fileDeliveryTerminateParams.regTimeToLive < 0) {
                fdMSDCRequest.setTerminateTTL(null);
            } else {
                fdMSDCRequest.setTerminateTTL(fileDeliveryTerminateParams.regTimeToLive);
            }
        }

        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);
        isInitializeFDServiceCalled = false;
    }

    /**
     * Same action as the single-argument form, but a null fileURI is also rejected with 40008. The
     * URI is copied into the request.
     */
    @Override
    public void startFileCapture(int serviceId, String fileURI) {
        MSDCLog.i("startFDServiceById and URI " + serviceId + " , " + fileURI);
        if (_fdServiceModelImpl == null ||
            _fdServiceModelImpl.getFileDeliveryServiceState(serviceId) == null || fileURI == null) {
            sMsdcEventSender.fileDeliveryServiceError(
                40008,
                "Unable to Start File Delivery Service", serviceId);
        } else {
            MSDCRequest fdMSDCRequest =
                CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            fdMSDCRequest.setAction(1007);
            fdMSDCRequest.setServiceId(serviceId);
            fdMSDCRequest.setFileUri(fileURI);
            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);
        }
    }

    /**
     * Mirrors the URI form of startFileCapture, using error 40009 and action 1008.
     */
    @Override
    public void stopFileCapture(int serviceId, String fileURI) {
        MSDCLog.i("stopFDServiceById and URI " + serviceId + " , " + fileURI);
        if (_fdServiceModelImpl == null ||
            _fdServiceModelImpl.getFileDeliveryServiceState(serviceId) == null || fileURI == null) {
            sMsdcEventSender.fileDeliveryServiceError(
                40009,
                "Unable to Stop File Delivery Service", serviceId);
        } else {
            MSDCRequest fdMSDCRequest =
                CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            fdMSDCRequest.setAction(1008);
            fdMSDCRequest.setServiceId(serviceId);
            fdMSDCRequest.setFileUri(fileURI);
            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);
        }
    }

    /**
     * Behaves like deleteFile(serviceId, fileURI) with the same checks and model removal. It
     * additionally sets removeFromFileSystem on the queued 1009 request.
     */
    public void deleteFile(int serviceId, String fileURI, boolean removeFromFileSystem) {

        if (_fdServiceModelImpl == null ||
            _fdServiceModelImpl.getFileDeliveryServiceState(serviceId) == null || fileURI == null) {
            sMsdcEventSender.fileDeliveryServiceError(
                40002,
                "Unable to Delete File", serviceId);
            return;
        }

        List<FDFile> fileList = _fdServiceModelImpl.getAvailableFileList(serviceId);

        if (_fdServiceModelImpl != null) {
            Iterator<FDFile> fileIter = fileList.iterator();
            while (fileIter.hasNext()) {
                FDFile targetFile = fileIter.next();
                if (targetFile.getFileInfo().uri.compareTo(fileURI) == 0) {
                    _fdServiceModelImpl.removeFileForFileDeliveryService(serviceId, targetFile);
                    break;
                }
            }
        } else {
            MSDCLog.e("FD model is null. ");
        }

        MSDCRequest fdMSDCRequest =
            CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
        fdMSDCRequest.setAction(1009);
        fdMSDCRequest.setServiceId(serviceId);
        fdMSDCRequest.setFileUri(fileURI);
        fdMSDCRequest.setRemoveFromFileSystem(removeFromFileSystem);
        MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);

    }

    /**
     * Only the service id is validated here. fileURI, which may be null, and
     * reportDownloadProgress are copied into the 1007 request as given.
     */
    @Override
    public void startFileCapture(FileCaptureParams fileCaptureParams) {

        MSDCLog.i("startFDServiceById and URI " + fileCaptureParams.serviceId + " , " +
            fileCaptureParams.fileURI + ", reportDownloadProgress = " +
            fileCaptureParams.reportDownloadProgress);
        if (_fdServiceModelImpl == null ||
            _fdServiceModelImpl.getFileDeliveryServiceState(fileCaptureParams.serviceId) == null) {
            sMsdcEventSender.fileDeliveryServiceError(
                40008,
                "Unable to Start File Delivery Service", fileCaptureParams.serviceId);
        } else {
            MSDCRequest fdMSDCRequest =
                CarrierSpecificMSDCClassHolder.getAppManagerHelper().getMSDCRequest();
            fdMSDCRequest.setAction(1007);
            fdMSDCRequest.setServiceId(fileCaptureParams.serviceId);
            fdMSDCRequest.setFileUri(fileCaptureParams.fileURI);
            fdMSDCRequest.setReportDownloadProgress(fileCaptureParams.reportDownloadProgress);
            MSDCAppManagerImpl.getAppManagerImpInstance().addToMSDCRequestQueue(fdMSDCRequest);
        }
    }

    /**
     * Exposes the same dispatcher used for listener registration and error reports.
     */
    public MSDCControllerEventDispatcher getsMsdcEventSender() {
        return sMsdcEventSender;
    }

}
