/*
 * Keeps the in-memory model of file delivery services, keyed by service handle, along with group
 * membership and the list of active downloads. Update methods write into this state, and the
 * interface getters read it back. updateFileDeliveryServiceList replaces serviceMap with the
 * incoming map, carrying over state and files for handles it already knew, and notifies the event
 * sender. On its first non-empty call it also requests the captured file list and posts a message
 * for each file already on disk. The first non-null updateRunningFdServicesList call is treated
 * differently from later ones, and the two synchronized methods share the instance lock over the
 * active-download list.
 */
package com.qualcomm.msdc.model;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.qualcomm.ltebc.aidl.ActiveFileDownloadStateInfo;
import com.qualcomm.ltebc.aidl.ActiveFileDownloadStateInfoList;
import com.qualcomm.ltebc.aidl.FileInfo;
import com.qualcomm.ltebc.aidl.GetCapturedFileList;
import com.qualcomm.ltebc.aidl.GroupInfo;
import com.qualcomm.ltebc.aidl.GroupItem;
import com.qualcomm.ltebc.aidl.RunningFdServiceInfo;
import com.qualcomm.ltebc.aidl.ServiceInfo;
import com.qualcomm.msdc.CarrierSpecificMSDCClassHolder;
import com.qualcomm.msdc.MSDCAppManagerImpl;
import com.qualcomm.msdc.MSDCApplication;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.comm.MSDCRequest;
import com.qualcomm.msdc.controller.MSDCFileDeliveryController;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.ActiveFileDownloadState;
import com.qualcomm.msdc.object.FDFile;
import com.qualcomm.msdc.object.FDFileId;
import com.qualcomm.msdc.object.FDService;
import com.qualcomm.msdc.object.FDServiceState;
import com.qualcomm.msdc.object.Group;
import com.qualcomm.msdc.transport.MSDCTransportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

/**
 * Callers reach the model through getInstance, so all of them share one serviceMap, groupInfo and
 * active-download list.
 */
public class MSDCFileDeliveryModelImpl implements IMSDCFileDeliveryModel {

	//Key: ServiceHandle, Value: FDService
    @SuppressLint("UseSparseArrays")
    public Map<Integer, FDService> serviceMap =  Collections.synchronizedMap(new HashMap<Integer, FDService>());
    /**
     * Overwritten piece by piece only in updateGroupInfoList; a part is kept when the incoming
     * value for it is null.
     */
    private Group groupInfo = new Group();
    /**
     * Refilled as a whole by updateActiveFileDownloadStateInfoList and read by
     * getActiveFileDownloadInfoList; both are synchronized on this instance.
     */
    private List<ActiveFileDownloadStateInfo> activeFileDownloadStateInfoList = new ArrayList<ActiveFileDownloadStateInfo>();
    /**
     * Created lazily by getInstance on its first call.
     */
    private static IMSDCFileDeliveryModel sFdServiceModel;
    /**
     * Stays true until the first non-null updateRunningFdServicesList call finishes. While it is
     * true, a stopped service that is reported running is marked running instead of having request
     * 1008 queued.
     */
    private boolean isFirstRunningFdUpdateAfterLaunch = true;
    /**
     * Cleared once updateFileDeliveryServiceList reaches the disk scan with a non-empty map, so
     * the captured-list request and the scan run once.
     */
    private boolean mUpdatedDownloadedFiles = true;
    
    /**
     * Walks the tree depth-first and returns only non-directory entries; a subfolder's files are
     * added where the folder appears in the listing. A missing path or a plain file makes
     * listFiles return null, which gives an empty list. A Throwable is printed and the files
     * gathered so far at that level are returned.
     */
    private List<File> getDownloadedFiles(String direcoryPath) {
		 List<File> files = new ArrayList<File>();
		 File[] folderfiles = null;
		 try {
		 File folder = new File(direcoryPath);
		 folderfiles = folder.listFiles();
		 
			 if (folderfiles != null) {
				  for (File file : folderfiles) {
				   if (file != null) {
				    if (file.isDirectory()) {
				       files.addAll(getDownloadedFiles(file.getAbsolutePath()));
				    } else {
				       files.add(file);
				    }
			      } 
		      } 
		    } 
		} catch (Exception e) {
		    e.printStackTrace();
		
		} catch (Error e) {
		    e.printStackTrace();
		}
		return files;
	}

    /**
     * Every later call returns the instance built on the first call.
     */
    public static IMSDCFileDeliveryModel getInstance() {
        if (null == sFdServiceModel) {
            sFdServiceModel = new MSDCFileDeliveryModelImpl();
        }
        return sFdServiceModel;
    }
    
    /**
     * Matches when the handle equals serviceHandle, the state is 1, and fileURI is null, is empty,
     * or is a substring of the entry's uri. So "dir/a.bin" matches "/media/dir/a.bin", while a
     * null or empty fileURI matches every active entry for the handle. Because the null test comes
     * before isEmpty in the OR chain, isEmpty is never called on null.
     */
    private boolean isFileDownloadActive(ActiveFileDownloadStateInfo activeFileDownloadStateInfo,
                                         int serviceHandle, String fileURI) {
        return activeFileDownloadStateInfo.serviceHandle == serviceHandle && activeFileDownloadStateInfo.state ==1
               && ((fileURI != null && !fileURI.isEmpty()
                && activeFileDownloadStateInfo.uri.contains(fileURI)) || (null == fileURI) || (fileURI.isEmpty()));
    }

    /**
     * Ids below 1 are rejected even if present as keys, so 0 and negative handles always fail.
     */
    private boolean validateServiceId(int serviceId) {
        boolean ret = true;
        if ((serviceId < 1) || (!serviceMap.containsKey(serviceId))) {
            MSDCLog.i("StreamingServiceModel validateServiceId() : serviceId is invalid");
            ret = false;
        }
        return ret;
    }

    /**
     * Appends each non-empty list to the service already stored under its handle. Files for
     * handles missing from serviceMap are dropped, and the put stores the same FDService object
     * back.
     */
    public void addFileForFileDeliveryService(Map<Integer, List<FDFile>> fileListMap) {
        for (Entry<Integer, List<FDFile>> entry : fileListMap.entrySet()) {
            List<FDFile> fileList = entry.getValue();
            if (fileList.size() > 0) {
                FDService fdService = serviceMap.get(entry.getKey());
                if (null != fdService) {
                    for (FDFile fdFile : fileList ) {
                    	MSDCLog.d("addFileForFileDeliveryService fdFile uri: " +fdFile.getFileInfo().uri);
                        fdService.addFile(fdFile);
                    }
                    serviceMap.put(entry.getKey(), fdService);
                }
            }
        }
    }

    public void cleanServiceListFileDelivery() {
    	serviceMap.clear();
    	 // The map was just cleared, so this logs zero.
    	 MSDCLog.i("cleanServiceListFileDelivery : serviceMap size = " + serviceMap.size());

    }

    /**
     * The keys are uris, so two active entries with the same uri collapse into one. Every value is
     * IN_PROGRESS, because only entries with state 1 pass the filter.
     */
    @Override
    public  synchronized Map<String, Enum<ActiveFileDownloadState>>
    getActiveFileDownloadInfoList(int serviceHandle, String fileURI) {
        MSDCLog.d("getActiveFileDownloadInfoList() request for serviceHandle = "
                + serviceHandle + " File URI = " + fileURI);
        Map<String, Enum<ActiveFileDownloadState>> activeTransferFileListMap =
                new HashMap<String, Enum<ActiveFileDownloadState>>();
        for (ActiveFileDownloadStateInfo activeFileDownloadStateInfo : activeFileDownloadStateInfoList) {
            if (isFileDownloadActive(activeFileDownloadStateInfo, serviceHandle, fileURI)){
                activeTransferFileListMap.put(activeFileDownloadStateInfo.uri, ActiveFileDownloadState.IN_PROGRESS);
            }
        }
        return activeTransferFileListMap;
    }
    
    /**
     * An id that fails validateServiceId gives a fresh empty list. Otherwise each file's details
     * are logged and getFiles is called again for the result.
     */
    @Override
    public List<FDFile> getAvailableFileList(int serviceId) {
        MSDCLog.i("FileDeliveryServiceModel getAvailableFileList "+serviceId);
        List<FDFile> files = new ArrayList<FDFile>();
        if (!validateServiceId(serviceId)) {
            return files;
        }

        FDService fdService = serviceMap.get(serviceId);
        if (null != fdService) {
    		List<FDFile> dfileList = fdService.getFiles();

    		for(int fileIdx=0; fileIdx < dfileList.size();  fileIdx++){
            	FDFile file = dfileList.get(fileIdx);
            	if(file!=null){
            		FileInfo fileInfo  = file.getFileInfo();
                	if(fileInfo!=null){
                		MSDCLog.i(" ServiceId :  "+file.getServiceHandle());
                		MSDCLog.i(" DownloadLocation : "+fileInfo.downloadedLocation);
                		// The expiry time is formatted only when present; the other fields are
                		// logged even when null.
                		if(fileInfo.cacheControlExpires!=null)
                		MSDCLog.i(" Expiry Time :"+fileInfo.cacheControlExpires.format3339(false));
                		MSDCLog.i(" Cache Maximum Stale "+fileInfo.cacheControlMaxStale);
                		MSDCLog.i(" Cache :"+fileInfo.cacheControlNoCache);
                		MSDCLog.i(" File Content Type :"+fileInfo.contentType);
                	}else{
                		MSDCLog.i(" FileDeliveryServiceModel  fileInfo is null ");

                	}
            	}else{
            		MSDCLog.i(" FileDeliveryServiceModel  fdFileInfo is null ");

            	}
            }
    		MSDCLog.i(" FileDeliveryServiceModel  getAvailableFileList size =  "+dfileList.size());
            return fdService.getFiles();
        }
        
        // Reached only when the key exists but maps to null, since validateServiceId already
        // required containsKey.
        MSDCLog.i(" FileDeliveryServiceModel  getAvailableFileList size empty ArrayList<FDFile>() ");
        return new ArrayList<FDFile>();
    }

    @Override
    public GroupItem getCampedGroup() {
        MSDCLog.i(" getCampedGroup() ");
        // Returns the current group from the last updateGroupInfoList that supplied one.
        return groupInfo.getCurrentGroup();
    }

    @Override
    public List<GroupItem> getFileDeliveryGroupList() {
        MSDCLog.i(" getFileDeliveryGroupList() ");
        return groupInfo.getGroupItemList();
    }

    @Override
    public Map<Integer, FDService> getFileDeliveryServiceList() {
    	MSDCLog.i("FileDeliveryServiceModel getFileDeliveryServiceList");
        return serviceMap;
    }

    /**
     * Searches the other-group list first, then the current group. Only handles that also exist in
     * serviceMap are returned. A null or empty name gives an empty map, and a found group whose
     * handles are all unknown also gives an empty map.
     */
    @SuppressLint("UseSparseArrays")
    @Override
    public Map<Integer, FDService> getFileDeliveryServiceListByGroup(String groupName) {
        MSDCLog.i(" getFileDeliveryServiceListByGroup() ");
        boolean isGroupFound = false;
        Map<Integer,FDService> tempFileDeliveryServiceList = new HashMap<Integer, FDService>();
        if ((groupName == null) || (groupName.length() <= 0)) {
             MSDCLog.i(" getStreamingServiceListByGroup() groupName is Invalid ");
             return tempFileDeliveryServiceList;
        }
        //Stays null when the group is found nowhere
        tempFileDeliveryServiceList = null;
        MSDCLog.i(" GroupInfo Other Group List size  "+groupInfo.getGroupItemList().size());
        for (int groupListCount=0; groupListCount < groupInfo.getGroupItemList().size(); groupListCount++) {
         if (groupName.equals(groupInfo.getGroupItemList().get(groupListCount).getGroupName())) {
              MSDCLog.i(" Other List Group found ");
              isGroupFound = true;
              List<Integer> serviceHandleIdList = groupInfo.getGroupItemList().get(groupListCount).getServiceHandleList();
              tempFileDeliveryServiceList = new HashMap<Integer, FDService>();
              for (int serviceCount=0; serviceCount < serviceHandleIdList.size(); serviceCount++) {
                  FDService fdService  = serviceMap.get(serviceHandleIdList.get(serviceCount));
                  if (fdService != null) {
                     MSDCLog.i(" Atleast one serviceHandle found in Other Group List");
                     tempFileDeliveryServiceList.put(serviceHandleIdList.get(serviceCount), fdService);
                  }
              }
              // Only the first group in the list with this name is used.
              break; //found the group
            }
        }
        //Check in the CurrentGroup
        if (isGroupFound == false) {
           // The current group is consulted only when no listed group matched, so a name in both
           // resolves to the listed group.
           if (groupName.equals(groupInfo.getCurrentGroup().getGroupName())) {
                MSDCLog.i("Current Group found ");
                List<Integer> serviceHandleIdList = groupInfo.getCurrentGroup().getServiceHandleList();
                MSDCLog.i(" serviceHandleIdList.size() "+serviceHandleIdList.size());

                tempFileDeliveryServiceList = new HashMap<Integer, FDService>();
                for (int serviceCount=0; serviceCount < serviceHandleIdList.size(); serviceCount++) {
                    FDService fdService  = serviceMap.get(serviceHandleIdList.get(serviceCount));
                    if (fdService != null) {
                        MSDCLog.i("Atleast one serviceHandle found in Current Group");
                        tempFileDeliveryServiceList.put(serviceHandleIdList.get(serviceCount), fdService);
                    }
                }
           }
      }
      return tempFileDeliveryServiceList;
    }

    /**
     * Unknown, invalid or null-valued ids all read as STATE_STOPPED, so callers can't tell
     * "stopped" from "not known".
     */
    @Override
    public FDServiceState getFileDeliveryServiceState(int serviceId) {
    	MSDCLog.i("FileDeliveryServiceModel getServiceState for id: " + serviceId);
        if (!validateServiceId(serviceId)) {
            return FDServiceState.STATE_STOPPED;
        }

        FDService fdService = serviceMap.get(serviceId);
        if(fdService!=null){
            return fdService.getState();
        }
        return FDServiceState.STATE_STOPPED;
    }

    @Override
    public List<Integer> getRunningFileDeliveryServices() {
    	MSDCLog.i("FdServiceModel getRunningFileDeliveryServices");
        List<Integer> serviceList = new ArrayList<Integer>();
        // Iterating a synchronizedMap's views needs the caller to hold the map's lock; this locks
        // whichever map object the field refers to at this moment.
        synchronized (serviceMap) {
            for (Entry<Integer, FDService> entry : serviceMap.entrySet()) {
                FDService fdService = entry.getValue();
                if (fdService.getState() == FDServiceState.STATE_RUNNING) {
                    serviceList.add(entry.getKey());
                }
            }
        }
        MSDCLog.i("FdServiceModel getRunningFileDeliveryServices "+serviceList.size());
        return serviceList;
    }

    @Override
    public String getStorageLocation() {
    	MSDCLog.d("getStorageLocation:  "+MSDCInternalApplication.fileDeliveryInitParams.storageLocation);
        // Read from the shared init parameters on each call, not cached.
        return MSDCInternalApplication.fileDeliveryInitParams.storageLocation;
    }

    public void removeFileForFileDeliveryService(int serviceId, FDFile newfdFile) {
    	// Logs the uri before the lookup, then removes the file only if the handle is known.
    	MSDCLog.i("removeFileForFileDeliveryService fdFile uri: " +newfdFile.getFileInfo().uri);
    	FDService fdService  = serviceMap.get(serviceId);
        if (null == fdService) {
            return;
        }
        fdService.deleteFile(newfdFile);
        serviceMap.put(serviceId, fdService);
    }

    /**
     * Copies the entries into the model's own list instead of keeping the caller's list object. It
     * then posts message 1032 so handlers are told the list changed.
     */
    public synchronized void updateActiveFileDownloadStateInfoList(ActiveFileDownloadStateInfoList activeFileDownloadStateInfoList) {

        MSDCLog.d("processActiveFileDownloadStateInfoList()");
		this.activeFileDownloadStateInfoList.clear();
	    List<ActiveFileDownloadStateInfo> tmpActiveFileDownloadStateInfoList = activeFileDownloadStateInfoList.getActiveFileDownloadStateInfoList();
	    for (ActiveFileDownloadStateInfo fileDownloadStateInfo : tmpActiveFileDownloadStateInfoList) {
	        this.activeFileDownloadStateInfoList.add(fileDownloadStateInfo);
	    }
	    MSDCApplication.getMSDCMessageHandler().sendMessage(
                MSDCApplication.getMSDCMessageHandler().
                obtainMessage(1032));
    }

    /**
     * Logs each incoming service, copies state and files over for handles already in the model,
     * and swaps the map in. It then announces the change and, on the first non-empty update,
     * reports files already on disk.
     */
    public void updateFileDeliveryServiceList(Map<Integer, FDService> fdServiceMap) {
    	MSDCLog.i("updateFileDeliveryServiceList fdServiceMap size "+fdServiceMap.size());

	   StringBuilder modelKeys = new StringBuilder();

	   // Ids are appended only inside the carry-over loop, which runs only when the old map is
	   // non-empty. For old {5} and incoming {5, 7} the toast reads "Id: 5, 7, ", and on a first
	   // update just "Id: ".
	   modelKeys.append("Id: ");

	   for (Entry<Integer, FDService> entry1 : fdServiceMap.entrySet()) {
	        FDService fdService=  entry1.getValue();
	        if(fdService!=null){
	            ServiceInfo serviceInfo = fdService.getServiceInfo();
	            if (serviceInfo != null) {
	            if(serviceInfo.sessionStartTime!=null){
	            MSDCLog.d("updateFileDeliveryServiceList FDService sessionStartTime " + serviceInfo.sessionStartTime.toString());

	            }else{
	            MSDCLog.d("updateFileDeliveryServiceList FDService sessionStartTime is empty ");


	            }
	            if(serviceInfo.sessionEndTime!=null){
	            MSDCLog.d("updateFileDeliveryServiceList FDService sessionEndTime "+serviceInfo.sessionEndTime.toString() );

	            }else{
	            MSDCLog.d("updateFileDeliveryServiceList FDService sessionEndTime is empty ");

	            }
	            MSDCLog.d("updateFileDeliveryServiceList fileUriList size : " + serviceInfo.fileUriList.size());
	            }else{
	              MSDCLog.d("updateFileDeliveryServiceList serviceInfo is null");
	            }
	        }
	    }
    	if (!serviceMap.isEmpty()) {
    		for (Entry<Integer, FDService> entry : fdServiceMap.entrySet()) {
    			modelKeys.append(entry.getKey() + ", ");
    			if (serviceMap.containsKey(entry.getKey())) {
    				FDService fdService=  entry.getValue();
    				// State and files come from the old entry, so a refreshed service description
    				// keeps its running state and known files.
    				fdService.setState(serviceMap.get(entry.getKey()).getState());
    				fdService.setFiles(serviceMap.get(entry.getKey()).getFiles());
	                // Putting to a key that already exists replaces its value rather than adding
	                // an entry.
	                fdServiceMap.put(entry.getKey(), fdService);
    			}
    		}
    	}

        // Handles missing from the incoming map disappear from the model here, along with their
        // files.
        serviceMap = fdServiceMap;
        MSDCInternalApplication.makeToast("FD_MODEL_UPDATED: " + modelKeys);
        
        // Sent after the swap, so listeners that query the model see the new services.
        MSDCFileDeliveryController.getInstance().getsMsdcEventSender().fileDeliveryServiceListUpdate();
        
        //Trigger to the all active download files
        Handler msdcMessagehandler = MSDCApplication.getMSDCMessageHandler();
        if (null == msdcMessagehandler) {
            MSDCLog.e("_msgHandler is Null");
            return;
        }
        try{
	        // The flag is cleared only after the size check, so an empty first update leaves the
	        // scan pending for a later call.
	        if(mUpdatedDownloadedFiles){
	        	if(!(serviceMap.size()>0)){
	        		return;
	        	}
	        	mUpdatedDownloadedFiles = false;
	        	// The captured-file request goes out before the local scan.
	        	MSDCTransportManager.getInstance().getFileDeliveryTransportSender().getCapturedFileList(new GetCapturedFileList(MSDCInternalApplication.sFdAppInstanceId));
	        	//Notify already downloaded files
		        for (Entry<Integer, FDService> entrySet : serviceMap.entrySet()) {
		    	   	//Get the available files list
			   		   String storageLocation =MSDCInternalApplication.fileDeliveryInitParams.storageLocation;
			   		   // Ensures a trailing slash, e.g. "/sdcard/fd" becomes "/sdcard/fd/".
			   		   if (!storageLocation.substring(storageLocation.length()-1).
			                   equals("/")) {
			                   storageLocation +="/";
			               }
			   		   // Each service has its own folder named after its serviceId with ':'
			   		   // replaced by '-', e.g. "a:b" gives ".../a-b".
			   		   String path = storageLocation+entrySet.getValue().getServiceInfo().serviceId.replaceAll(":", "-");
			   		   MSDCLog.i("Files downloaded available at : "+path);
		   			//List all the files in the directory
		   			List<File> fileList = getDownloadedFiles(path);
		   			for(File f: fileList ){
		   				if(f.exists()){
		   					
		   					MSDCLog.i("updateFileDeliveryServiceList already available files : "+f.getAbsolutePath());
		   					FileInfo finfo = new FileInfo();
    			    			
    			    			finfo.downloadedLocation=f.getAbsolutePath();
    			    			try{
    			    				// The uri is the path relative to the service folder, keeping
    			    				// the leading slash. For path "/s/a-b" and file
    			    				// "/s/a-b/x/y.bin" it is "/x/y.bin".
    			    				finfo.uri = finfo.downloadedLocation.substring(path.length());
    			    			}catch (Exception e) {
    			    				e.printStackTrace();
									}
    			    			// Message 21 is posted once per file, carrying a new FDFile with a
    			    			// freshly incremented id and this service's handle.
    			    			msdcMessagehandler.sendMessage(msdcMessagehandler.obtainMessage(
            							21,
            							new FDFile(FDFileId.getInstance().incrementFileId(), finfo, entrySet.getKey())));
    						}
		   			}
    		    }
	        }
	    }catch(Exception e){
    	 // Any exception ends the remaining scan, and the flag is already false, so the scan is
    	 // not retried.
    	 MSDCLog.e("Exception in notifying already downloaded files");
    	 e.printStackTrace();
     }
    }

    public void updateGroupInfoList(GroupInfo group){
      MSDCLog.i(" updateGroupInfoList () ");
      // Each part is replaced only when supplied, so a partial GroupInfo leaves the other part as
      // it was.
      if (null != group.getCurrentGroup()) {
           groupInfo.setCurrentGroup(group.getCurrentGroup());
           MSDCLog.i(" updateGroupInfoList () :group.getCurrentGroup() groupname : "+group.getCurrentGroup().getGroupName());
      }
      else {
           MSDCLog.i(" updateGroupInfoList () :group.getCurrentGroup() is NULL ");
      }
      if (null != group.getGroupItemList()) {
           groupInfo.setGroupItemList(group.getGroupItemList());
           MSDCLog.i(" updateGroupInfoList () :group.getGroupItemList() size : "+group.getGroupItemList().size());
      }
      else {
           MSDCLog.i(" updateGroupInfoList () : roup.getGroupItemList() is NULL ");
      }
    }

    /**
     * For a known handle that is stopped, after the first call, request 1008 is queued and the
     * service keeps its state and old running info. Otherwise the service is marked running with
     * the new info. An unknown handle gets a new running service with only its handle set and no
     * files. The flag is cleared even for an empty map but stays true for a null one.
     */
    public void updateRunningFdServicesList(Map<Integer, List<RunningFdServiceInfo>> runningFdServicesMap) {
       FDService fdService = null;
       MSDCRequest msdcRequest;
       if (null != runningFdServicesMap) {
               MSDCLog.i("updateRunningFdServicesList runningFdServices size "+runningFdServicesMap.size());
               for (Entry<Integer, List<RunningFdServiceInfo>> entry : runningFdServicesMap.entrySet()) {
               Integer key = entry.getKey();
               List<RunningFdServiceInfo> value = entry.getValue();
               if(serviceMap.containsKey(key)){
                  fdService = serviceMap.get(key);
                  if (fdService.getState() == FDServiceState.STATE_STOPPED
                        && !isFirstRunningFdUpdateAfterLaunch) {
                    msdcRequest = CarrierSpecificMSDCClassHolder.getAppManagerHelper()
                            .getMSDCRequest();
                    msdcRequest.setAction(1008);
                    // The handle is taken from the stored service's own info, not from the map
                    // key.
                    msdcRequest.setServiceId(fdService.getServiceInfo()
                            .serviceHandle);
                    MSDCAppManagerImpl.getAppManagerImpInstance()
                            .addToMSDCRequestQueue(msdcRequest);
                } else {
                    fdService.setState(FDServiceState.STATE_RUNNING);
                    fdService.setRunningFdServiceInfo(value);
                }
              }
              else{
                  // Add to the Local ServiceMap
                    ServiceInfo serviceInfo = new ServiceInfo();
                    serviceInfo.serviceHandle = key;
                    fdService = new FDService(serviceInfo,FDServiceState.STATE_RUNNING,new ArrayList<FDFile>());
                    fdService.setRunningFdServiceInfo(value);

                }
              //update the fds service map after the above operation
                serviceMap.put(key, fdService);
            }
          isFirstRunningFdUpdateAfterLaunch = false;
     } else {
         MSDCLog.i("updateRunningFdServicesList runningFdServicesMap is NULL ");
       }
    }
    
    /**
     * Appends one RunningFdServiceInfo per call, so repeated calls with the same uri add
     * duplicates. A null fileURI still adds an entry, just without a uri set.
     */
    public void updateServiceFileURI(int serviceHandle, String fileURI) {
    	MSDCLog.i("updateServiceFileURI serviceId : " + serviceHandle);
        FDService fdService = serviceMap.get(serviceHandle);
        if (fdService == null) {
            MSDCLog.i("updateServiceFileURI fdService is NULL ");
            return;
		}
        List<RunningFdServiceInfo> runningServiceList = fdService.getRunningFdServiceInfo();
        if (runningServiceList == null) {
            MSDCLog.i("updateServiceFileURI runningServiceList is NULL ");
            // A fresh list is created here and attached by setRunningFdServiceInfo below;
            // otherwise the existing list is appended to.
            runningServiceList = new ArrayList<RunningFdServiceInfo>();
		}
        RunningFdServiceInfo info = new RunningFdServiceInfo(); 
        if (fileURI !=null ) {
			MSDCLog.i("updateServiceFileURI fileURI : " + fileURI);
			info.setUri(fileURI); 
		}
        
        runningServiceList.add(info);
        fdService.setRunningFdServiceInfo(runningServiceList);
        serviceMap.put(serviceHandle, fdService);
    }
    
    public void updateServiceState(int serviceId, FDServiceState fdServiceState) {
  	      // The state name is logged before the lookup, and ids not in the map are ignored.
  	      MSDCLog.i("updateServiceState FDServiceState name: " + fdServiceState.name());
  	      FDService fdService = serviceMap.get(serviceId);
  	      if (null != fdService) {
  	          fdService.setState(fdServiceState);
  	          serviceMap.put(serviceId, fdService);
  	      }
    }

    /*
     * Returns true if corruption is detected
     */
    public boolean validateFdCorruption(List<ServiceInfo> serviceUpdateList) {
		// The result is true only when an incoming service has the same serviceId as a stored one
		// but a different handle. For example, stored "s1" with handle 3 and incoming "s1" with
		// handle 4 return true at once. Null or empty inputs on either side give false.
		boolean validationFlag = false;
    	Map<String,Object>  modelServicesMap = new HashMap<String,Object>();
        if(serviceUpdateList != null && serviceUpdateList.size() != 0 && 
        		serviceMap!= null && serviceMap.size() != 0 ) {
        	MSDCLog.i("validateFdCorruption serviceUpdateList size"+serviceUpdateList.size());
        	MSDCLog.i("validateFdCorruption serviceMap size"+serviceMap.size());

        	for (Entry<Integer, FDService> entry : serviceMap.entrySet()) {
        		//Map : Key: ServiceId (SM), value : FDService
        			modelServicesMap.put(entry.getValue().getServiceInfo().serviceId,entry.getValue());
        	}
        	MSDCLog.i("validateFdCorruption modelServicesMap size"+modelServicesMap.size());
        	for(int i=0;i<serviceUpdateList.size();i++) {
        		ServiceInfo serviceInfo = serviceUpdateList.get(i);
        		if (modelServicesMap.containsKey(serviceInfo.serviceId)) {
					FDService serviceStored = (FDService) modelServicesMap.get(serviceInfo.serviceId);
					if (serviceStored != null 
						&& serviceInfo.serviceId.equals(serviceStored.getServiceInfo().serviceId)
						&& serviceInfo.serviceHandle != serviceStored.getServiceInfo().serviceHandle ) {
						// corruption
						return true;
					}
        		}
        	}
        }        
        return validationFlag;
    }
    
}
