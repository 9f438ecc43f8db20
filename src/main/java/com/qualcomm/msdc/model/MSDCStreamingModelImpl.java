/*
 * Holds the streaming service catalogue, keyed by service handle, together with broadcast group
 * information, behind one lazily created shared instance. An incoming service list replaces the
 * whole catalogue. Handles that were already present keep the state already known for them, and a
 * list-update event then goes out through the streaming controller. States change through
 * updateServiceState, and the query methods filter the catalogue by state, by group membership or
 * by service id. The state queries and the corruption check lock the map while iterating it, as
 * Collections.synchronizedMap requires for traversal.
 */
package com.qualcomm.msdc.model;

import android.annotation.SuppressLint;

import com.qualcomm.ltebc.aidl.GroupInfo;
import com.qualcomm.ltebc.aidl.GroupItem;
import com.qualcomm.ltebc.aidl.ServiceInfo;
import com.qualcomm.ltebc.aidl.ServiceInfoExtended;
import com.qualcomm.msdc.MSDCInternalApplication;
import com.qualcomm.msdc.controller.MSDCStreamingController;
import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.Group;
import com.qualcomm.msdc.object.StreamingService;
import com.qualcomm.msdc.object.StreamingServiceExtended;
import com.qualcomm.msdc.object.StreamingServiceState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class holds the Streaming Service data and used to get the Model state.
 */
public class MSDCStreamingModelImpl implements IMSDCStreamingModel {

    /**
     * ServiceModel singleton instance.
     */
    private static IMSDCStreamingModel sStreamingServiceModel;

    /**
     * Available Streaming services by service handle.
     */
    @SuppressLint("UseSparseArrays")
    public Map<Integer, StreamingServiceExtended> serviceMap = Collections.synchronizedMap(new HashMap<Integer, StreamingServiceExtended>());

    /**
     * Holds the camped group and the list of known groups. Cleaning replaces it with an empty
     * Group, and updateGroupInfoList overwrites only the parts that arrive non-null.
     */
    private Group groupInfo = new Group();

    /**
     * Returns the singleton instance, creating it on first use.
     *
     * @return IMSDCStreamingModel
     */
    public static IMSDCStreamingModel getInstance() {
        // Created on the first call; all callers then share one catalogue and one group state.
        if (sStreamingServiceModel == null) {
            sStreamingServiceModel = new MSDCStreamingModelImpl();
        }
        return sStreamingServiceModel;
    }


    /**
     * Empties the catalogue in place, so any reference held to serviceMap sees the clear; the
     * group data is replaced by a new object.
     */
    public void cleanServiceListStreaming() {
        serviceMap.clear();
        groupInfo = new Group();
        MSDCLog.d("cleanServiceListStreaming : serviceMap size = " + serviceMap.size());
    }

    /**
     * Copies the entries into a new HashMap with the same keys and the same service objects, typed
     * as StreamingService. Adding or removing entries in the result leaves the model untouched,
     * but changing a service object changes the model's object.
     */
    public Map<Integer, StreamingService> createServiceMapUsingExtendedServiceMap(Map<Integer, StreamingServiceExtended> gPS) {
        Map<Integer, StreamingService> sPS = new HashMap<Integer, StreamingService>();
        MSDCLog.i("StreamingServiceModel createServiceMapUsingExtendedServiceMap");

        for (Map.Entry<Integer, StreamingServiceExtended> entry : gPS.entrySet()) {
            StreamingServiceExtended curr = entry.getValue();
            sPS.put(entry.getKey(), curr);
        }

        return sPS;
    }

    @Override
    public GroupItem getCampedGroup() {

        MSDCLog.i("getCampedGroup ");
        if (groupInfo != null) {
            return groupInfo.getCurrentGroup();
        }
        return null;
    }

    /**
     * An id that fails validateServiceId, such as 0 or a handle not in the catalogue, yields an
     * empty string rather than null; a known id yields the service's mpd URI.
     */
    @Override
    public String getPlaybackUrl(int serviceId) {

        MSDCLog.i("StreamingServiceModel getPlaybackUrl for service: " + serviceId);
        String playbackUrl = new String();
        if (!validateServiceId(serviceId)) {
            return playbackUrl;
        }
        StreamingService streamingService = serviceMap.get(serviceId);
        if (streamingService != null) {
            playbackUrl = streamingService.getServiceInfo().mpdUri;
            return playbackUrl;
        }
        // Reached only if the entry is gone by the time of the get, after the validation passed.
        return null;
    }

    public List<Integer> getRunningOrStalledStreamingServices() {

        MSDCLog.i("StreamingServiceModel getRunningOrStalledStreamingServices serviceMap size : " + serviceMap.size());
        List<Integer> runningStreamingServices = new ArrayList<Integer>();
        // Collections.synchronizedMap needs a manual lock on the map for a whole traversal;
        // without it, a concurrent put could break the iteration.
        synchronized (serviceMap) {
            for (Map.Entry<Integer, StreamingServiceExtended> entry : serviceMap.entrySet()) {
                MSDCLog.i("StreamingServiceModel getRunningOrStalledStreamingServices ServiceHandle :  " + entry.getValue().getServiceInfo().serviceHandle);
                MSDCLog.i("StreamingServiceModel getRunningOrStalledStreamingServices   Current State  : " + entry.getValue().getState());

                // Keeps handles whose state is started or stalled. For example, {3: STARTED, 4:
                // STALLED} plus a handle in any other state gives [3, 4], in map iteration order.
                if (entry.getValue().getState() == StreamingServiceState.STATE_STARTED || entry.getValue().getState() == StreamingServiceState.STATE_STALLED) {
                    runningStreamingServices.add(entry.getKey());
                }
            }
            return runningStreamingServices;
        }
    }

    /**
     * Same as getRunningOrStalledStreamingServices, except that stalled services are left out.
     */
    @Override
    public List<Integer> getRunningStreamingServices() {

        MSDCLog.i("StreamingServiceModel getRunningStreamingServices");
        List<Integer> runningStreamingServices = new ArrayList<Integer>();
        synchronized (serviceMap) {
            for (Map.Entry<Integer, StreamingServiceExtended> entry : serviceMap.entrySet()) {
                if (entry.getValue().getState() == StreamingServiceState.STATE_STARTED) {
                    runningStreamingServices.add(entry.getKey());
                }
            }
        }
        return runningStreamingServices;
    }

    @Override
    public List<GroupItem> getStreamingGroupList() {
        MSDCLog.i("getStreamingGroupList ");
        if (groupInfo != null) {
            return groupInfo.getGroupItemList();
        }
        return null;
    }

    @Override
    public Map<Integer, StreamingService> getStreamingServiceList() {

        MSDCLog.i("StreamingServiceModel getStreamingServiceList size " + serviceMap.size());
        return createServiceMapUsingExtendedServiceMap(serviceMap);
    }


    /**
     * Searches the group list first and takes the first group with that name; only if none matches
     * does it try the camped group. A null or empty name returns null, and so does a name matching
     * neither. A matched group returns a map that may be empty, because handles missing from the
     * catalogue are skipped.
     */
    @Override
    public Map<Integer, StreamingService> getStreamingServiceListByGroup(String groupName) {
        MSDCLog.i(" getStreamingServiceListByGroup() ");
        if (groupName != null) {
            if (groupName.length() > 0) {
                boolean GroupFound = false;
                Map<Integer, StreamingService> serviceList = null;
                for (int i = 0; i < groupInfo.getGroupItemList().size(); i++) {
                    if (groupName.equals(groupInfo.getGroupItemList().get(i).getGroupName())) {
                        MSDCLog.i(" getStreamingServiceList() , Group Found ");
                        GroupFound = true;
                        List<Integer> serviceHandleIdList;
                        serviceHandleIdList = groupInfo.getGroupItemList().get(i).getServiceHandleList();
                        serviceList = new HashMap<Integer, StreamingService>();
                        for (int j = 0; j < serviceHandleIdList.size(); j++) {
                            StreamingService myService;
                            myService = serviceMap.get(serviceHandleIdList.get(j));
                            if (myService == null) {
                                continue;
                            }
                            serviceList.put(serviceHandleIdList.get(j), myService);
                        }
                        break;
                    }
                }

                //not able to find required group in group list
                if (!GroupFound && groupName.equals(groupInfo.getCurrentGroup().getGroupName())) {
                    // Handles a name that is not in the group list but names the camped group. For
                    // example, camped handles [2, 9] with only 2 in the catalogue give {2:
                    // service}.
                    MSDCLog.i("Current Group found ");
                    List<Integer> serviceHandleIdList;
                    serviceHandleIdList = groupInfo.getCurrentGroup().getServiceHandleList();
                    MSDCLog.i(" serviceHandleIdList.size() " + serviceHandleIdList.size());
                    serviceList = new HashMap<Integer, StreamingService>();
                    for (int j = 0; j < serviceHandleIdList.size(); j++) {
                        StreamingService myService;
                        myService = serviceMap.get(serviceHandleIdList.get(j));
                        if (myService == null) {
                            continue;
                        }

                        MSDCLog.i("Atleast one serviceHandle found in Current Group");
                        serviceList.put(serviceHandleIdList.get(j), myService);
                    }
                }

                return serviceList;
            }
            //GroupName is invalid
            else {
                MSDCLog.i(" getStreamingServiceListByGroup() groupName is Invalid ");
                return null;
            }

        }//null groupName
        else {
            MSDCLog.i(" getStreamingServiceListByGroup() groupName is Invalid ");
            return null;
        }
    }


    /**
     * Returns STATE_SENT_START_SERVICE both for an id that fails validation and for an entry gone
     * at the get, so callers cannot tell an unknown id from one whose start was just sent.
     */
    @Override
    public StreamingServiceState getStreamingServiceState(int serviceId) {

        MSDCLog.i("StreamingServiceModel getStreamingServiceState for service: " + serviceId);
        if (!validateServiceId(serviceId)) {
            MSDCLog.d("StreamingServiceModel getStreamingServiceState sending STATE_SENT_START_SERVICE ");
            return StreamingServiceState.STATE_SENT_START_SERVICE;
        }
        StreamingService streamingService = serviceMap.get(serviceId);
        if (streamingService != null) {
            MSDCLog.d("StreamingServiceModel getStreamingServiceState State(): " + streamingService.getState());
            return streamingService.getState();
        } else {
            MSDCLog.d("StreamingServiceModel getStreamingServiceState default state : STATE_SENT_START_SERVICE . ");
            return StreamingServiceState.STATE_SENT_START_SERVICE;
        }

    }

    /**
     * Services absent from the catalogue are reported with the type string BC_ONLY.
     */
    public String getStreamingServiceTypeByServiceId(int serviceId) {
        String ss;

        StreamingServiceExtended strServExtended = serviceMap.get(serviceId);
        if (strServExtended != null) {
            ss = strServExtended.getstreamingServiceType();
        } else {
            ss = "BC_ONLY";
        }
        MSDCLog.i("getStreamingServiceTypeByServiceId streamingServiceType, serviceID : " +  ss  + " , " + serviceId);
        return ss;
    }

    /**
     * True only when a camped group with a non-empty name exists and its handle list lacks the
     * given handle. For example, camped handles [1, 2] give true for 5 and false for 2. No camped
     * group, or one with a null or empty name, gives false.
     */
    public boolean isGroupChange(int serviceHandle) {
        boolean ret = false;
        GroupItem curGrp = getCampedGroup();

        //current group can be null
        if (curGrp != null) {

            if (curGrp.getGroupName() != null) {

                //now check serviceHandle is present in current group or not
                if (curGrp.getGroupName().length() > 0) {
                    if (!(curGrp.getServiceHandleList().contains(serviceHandle))) {
                        ret = true;
                    }
                }
            }
        }
        return ret;
    }

    /**
     * Each part is overwritten only when the incoming one is non-null, so a partial update keeps
     * the other part as it was.
     */
    public void updateGroupInfoList(GroupInfo group) {

        MSDCLog.i(" updateGroupInfoList () ");

        if (group.getCurrentGroup() != null) {
            groupInfo.setCurrentGroup(group.getCurrentGroup());
            MSDCLog.i(" updateGroupInfoList () " + ":" + "group.getCurrentGroup() groupname : " + group.getCurrentGroup().getGroupName());
        } else {
            MSDCLog.i(" updateGroupInfoList () " + ":" + "group.getCurrentGroup() is NULL ");
        }

        if (group.getGroupItemList() != null) {
            groupInfo.setGroupItemList(group.getGroupItemList());
            MSDCLog.i(" updateGroupInfoList () " + ":" + "group.getGroupItemList() size : " + group.getGroupItemList().size());
        } else {
            MSDCLog.i(" updateGroupInfoList () " + ":" + "roup.getGroupItemList() is NULL ");
        }
    }


    /**
     * Only handles already in the catalogue are updated; an unknown handle is ignored. The put
     * stores the same object back under the same key.
     */
    public void updateServiceState(int serviceHandle, StreamingServiceState state) {
        MSDCLog.i("updateServiceState StreamingServiceState name: " + state.name());

        StreamingServiceExtended streamingService;
        streamingService = serviceMap.get(serviceHandle);
        if (streamingService != null) {
            MSDCLog.i("updateServiceState setting state name: " + state.name());
            streamingService.setState(state);
            serviceMap.put(serviceHandle, streamingService);
        }
    }

    /*
     * This method updates the streamingServiceList
     */
    public void updateStreamingServiceList(Map<Integer, StreamingServiceExtended> streamingServiceMap) {

        // This first loop only logs session start and end times; it does not change the incoming
        // map.
        MSDCLog.i("updateStreamingServiceList streamingServiceMap size " + streamingServiceMap.size());
        StreamingServiceExtended streamingService;
        StringBuilder serviceIdStr = new StringBuilder();
        serviceIdStr.append("Id: ");
        for (Map.Entry<Integer, StreamingServiceExtended> entry : streamingServiceMap.entrySet()) {
            streamingService = entry.getValue();
            if (streamingService != null) {
                if (streamingService.getServiceInfo().sessionStartTime != null) {
                    MSDCLog.d("updateStreamingServiceList StreamingService sessionStartTime " + streamingService.getServiceInfo().sessionStartTime.toString());
                } else {
                    MSDCLog.d("updateStreamingServiceList sessionStartTime is empty ");
                }
                if (streamingService.getServiceInfo().sessionEndTime != null) {
                    MSDCLog.d("updateStreamingServiceList StreamingService sessionEndTime " + streamingService.getServiceInfo().sessionEndTime.toString());
                } else {
                    MSDCLog.d("updateStreamingServiceList sessionEndTime is empty ");
                }
            }
        }

        // When the catalogue is empty there is no earlier state to carry over, so every incoming
        // service keeps the state it arrived with. Otherwise, for example, old {5: STARTED} and
        // new {5, 7} give 5 the STARTED state and leave 7 as it was given.
        if (!serviceMap.isEmpty()) {
            for (Map.Entry<Integer, StreamingServiceExtended> entry : streamingServiceMap.entrySet()) {

                Integer serviceHandle = entry.getKey();
                // Handles are appended only in this loop, so the toast text lists ids only when
                // the old catalogue was non-empty.
                serviceIdStr.append(serviceHandle + ", ");

                if (serviceMap.containsKey(serviceHandle)) {
                    streamingService = entry.getValue();
                    StreamingServiceState state = serviceMap.get(serviceHandle).getState();

                    //carry over the state already known for this service
                    streamingService.setState(state);
                    streamingServiceMap.put(serviceHandle, streamingService);
                }
            }
        }
        // A non-empty update becomes the catalogue itself: the model keeps the caller's map
        // object, not a copy, and handles absent from the update are dropped. An empty update
        // instead clears the existing map in place.
        if (streamingServiceMap.size() > 0) {
            MSDCLog.i("updateStreamingServiceList updating service map with new streamingServiceMap");
            this.serviceMap = streamingServiceMap;
        } else {
            //empty map !!!
            serviceMap.clear();
            MSDCLog.i("updateStreamingServiceList tempMap size is zero or null clear the service map");
        }

        MSDCLog.i("updateStreamingServiceList serviceMap size " + serviceMap.size());
        // The toast and the list-update event are sent after every update, including an empty one.
        MSDCInternalApplication.makeToast("STREAMING_MODEL_UPDATED_MSG: " + serviceIdStr);

        MSDCStreamingController.getInstance().getsMsdcEventSender().streamingServiceListUpdate();

    }


    /**
     * Valid means at least 1 and present as a key in the catalogue. For example, 0 or -3 fail the
     * first check, and 8 fails the second when no service has handle 8.
     */
    public boolean validateServiceId(int serviceId) {

        boolean validServiceId = true;
        if (serviceId < 1) {
            MSDCLog.i("StreamingServiceModel validateServiceId() : serviceId is invalid");
            return false;
        }

        // Check if serviceId exists in streamingServiceList.
        if (!serviceMap.containsKey(serviceId)) {
            MSDCLog.i("StreamingServiceModel validateServiceId() : serviceId is invalid");
            return false;
        }
        return validServiceId;
    }

    /**
     * Returns true when an update names a known service id under a different handle than the one
     * the catalogue holds for it. For example, catalogue svcA at handle 3 and an update with svcA
     * at handle 4 give true. A null or empty input on either side gives false, and updates for
     * unknown ids are passed over.
     */
    public boolean validateStreamingCorruption(List<ServiceInfoExtended> serviceUpdateList) {
        Map<String, StreamingService> tempModelService = new HashMap<String, StreamingService>();
        boolean isCorrupted = false;

        if (serviceUpdateList == null || serviceUpdateList.size() == 0) {
            return isCorrupted;
        }

        if (serviceMap == null || serviceMap.size() == 0) {
            return isCorrupted;
        }

        MSDCLog.i("validateStreamingCorruption serviceUpdateList size" + serviceUpdateList.size());
        MSDCLog.i("validateStreamingCorruption serviceMap size" + serviceMap.size());
        synchronized (serviceMap) {
            //Create Temporary Map for Service Map for quick reference
            for (Map.Entry<Integer, StreamingServiceExtended> entry : serviceMap.entrySet()) {
                // Re-keys the catalogue by service id for per-update lookups; if two handles share
                // a service id, the one iterated last wins.
                tempModelService.put(entry.getValue().getServiceInfo().serviceId, entry.getValue());
            }
        }

        if (serviceMap.size() > 0) {
            MSDCLog.i("validateStreamingCorruption modelServicesMap size" + tempModelService.size());
        }

        for (int i = 0; i < serviceUpdateList.size(); i++) {
            ServiceInfo serviceInfo = serviceUpdateList.get(i).serviceInfo;
            if (tempModelService.containsKey(serviceInfo.serviceId)) {
                // The cast holds because every value in tempModelService came from serviceMap.
                StreamingServiceExtended streamingService = (StreamingServiceExtended) tempModelService.get(serviceInfo.serviceId);

                // Equal service ids already follow from the key match, so the handle comparison
                // alone decides the result.
                if (streamingService != null && serviceInfo.serviceId.equals(streamingService.getServiceInfo().serviceId) && (serviceInfo.serviceHandle
                    != streamingService.getServiceInfo().serviceHandle)) {
                    return true;
                }
            }
        }

        return isCorrupted;
    }
}
