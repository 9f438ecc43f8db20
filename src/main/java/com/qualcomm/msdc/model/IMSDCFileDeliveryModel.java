/*
 * Query methods for file-delivery broadcast data: groups, the camped group, services keyed by
 * integer id, per-service state, available files, active download states and the storage location.
 */
package com.qualcomm.msdc.model;

import com.qualcomm.ltebc.aidl.GroupItem;
import com.qualcomm.msdc.object.ActiveFileDownloadState;
import com.qualcomm.msdc.object.FDFile;
import com.qualcomm.msdc.object.FDService;
import com.qualcomm.msdc.object.FDServiceState;

import java.util.List;
import java.util.Map;

public interface IMSDCFileDeliveryModel {

	public List<GroupItem> getFileDeliveryGroupList();

	public GroupItem getCampedGroup();

	public Map<Integer, FDService> getFileDeliveryServiceList();

	public Map<Integer, FDService> getFileDeliveryServiceListByGroup(String groupId);

	public FDServiceState getFileDeliveryServiceState(int serviceId);

	public List<Integer> getRunningFileDeliveryServices();

	public List<FDFile> getAvailableFileList(int serviceId);

	/**
	 * Takes a service id and a status string, and returns string keys mapped to
	 * ActiveFileDownloadState values.
	 */
	public Map<String, Enum<ActiveFileDownloadState>> getActiveFileDownloadInfoList(int serviceId,
			String status);

	public String getStorageLocation();
}
