/*
 * Query methods for streaming broadcast data that mirror the file-delivery model: groups, the
 * camped group, services keyed by integer id, per-service state and running service ids.
 */
package com.qualcomm.msdc.model;

import com.qualcomm.ltebc.aidl.GroupItem;
import com.qualcomm.msdc.object.StreamingService;
import com.qualcomm.msdc.object.StreamingServiceState;

import java.util.List;
import java.util.Map;

public interface IMSDCStreamingModel {

	public List<GroupItem> getStreamingGroupList();
	
	public GroupItem getCampedGroup();
	
	public Map<Integer, StreamingService> getStreamingServiceList();

	public Map<Integer, StreamingService> getStreamingServiceListByGroup(String groupId);
	
	public StreamingServiceState getStreamingServiceState(int serviceId);
	
	public List<Integer> getRunningStreamingServices();
	
	/**
	 * Returns a service's playback location as a string.
	 */
	public String getPlaybackUrl(int serviceId);
}
