/*
 * Keeps an in-memory registry of group call services keyed by tmgi, plus a separate
 * tmgi-to-service-handle map, behind one lazily created shared instance. The add methods append
 * records to a list. Lookups, updates and deletes find a record by a linear scan for the first
 * entry with a matching tmgi. Assigning a handle writes both the record and the map, and deleting
 * or cleaning removes from both, so the two stay aligned for any tmgi that has a record.
 */
package com.qualcomm.msdc.model;

import com.qualcomm.msdc.logger.MSDCLog;
import com.qualcomm.msdc.object.GroupCallService;
import com.qualcomm.msdc.object.GroupCallServiceState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class implements the interface IMSDCGroupCallModel and stores the
 * relevant Group Call Services.
 */
public class MSDCGroupCallModelImpl implements IMSDCGroupCallModel {
	
	/**
	 * Singleton instance of IMSDCGroupCallModel.
	 */
	private static IMSDCGroupCallModel groupCallModel;
	
	/**
	 * List of GroupCall Services
	 */
	private List<GroupCallService> groupCallServicesList = new ArrayList<GroupCallService> ();
	
	/**
	 * Maps tmgi to service handle for lookups in both directions; the reverse lookup scans it. A
	 * handle can be stored here for a tmgi that has no list record (see
	 * updateGroupCallServiceHandle).
	 */
	private Map<Long, Integer> tmgiServiceHandleMap = Collections.synchronizedMap(new HashMap<Long, Integer>());
	
	/**
	 * Stays the loopback address until setHostAddress is called; cleanGroupCallService does not
	 * reset it.
	 */
	private String hostAddress = "127.0.0.1";
	
	/**
	 * Returns the first record whose tmgi matches, or null. Adding never rejects duplicates, so if
	 * a tmgi was added twice, every lookup, update and delete acts only on the earlier record.
	 */
	private GroupCallService getGroupCallServiceForTmgi(long tmgi)
	{
		MSDCLog.i("getGroupCallServiceForTmgi for tmgi " + tmgi);
		for ( GroupCallService entry: groupCallServicesList) {
		
			if ( entry.tmgi == tmgi) {
				return entry;
			}
		}
		return null;
		
	}
	
	/**
	 * Returns the singleton instance, creating it on first use.
	 * @return IMSDCGroupCallModel
	 */
	public static IMSDCGroupCallModel getInstance() {
		// Created on the first call; every later call returns the same object, so all callers
		// share one list and one map.
		if (groupCallModel == null) {
			groupCallModel = new MSDCGroupCallModelImpl();
		}
		return groupCallModel;
	}
	
	/**
	 * Returns the key of the first entry whose value equals the given one, or null. If two tmgis
	 * were given the same handle, which one comes back depends on HashMap iteration order. The
	 * value must be non-null because equals is called on it.
	 */
	private <K, V> K getKeyByValue(Map<K, V> map, V value) {
	    for (Map.Entry<K, V> e : map.entrySet()) {
	        if (value.equals(e.getValue())) {
	            return e.getKey();
	        }
	    }
	    return null;
	}
	
	
	/**
	 * Stores only the tmgi, the two lists and the state; the multicast fields and the service
	 * handle keep the record's defaults. The lists are stored as passed, so later changes the
	 * caller makes to them show through here.
	 */
	public void addGroupCallServiceToModel(long tmgi, List<Integer> saiList,
			List<Integer> freqList, GroupCallServiceState state) {

		MSDCLog.i("addGroupCallServiceToModel");
		GroupCallService groupCallService;
		try {
			groupCallService = new GroupCallService();
			groupCallService.tmgi = tmgi;
			groupCallService.saiList = saiList;
			groupCallService.freqList = freqList;
			groupCallService.state = state;

			groupCallServicesList.add(groupCallService);
		} catch (Exception e) {
			MSDCLog.i("Exception in addGroupCallServiceToModel \n"
					+ e.getStackTrace());
		}
	}
	
	/**
	 * Clears both the records and the handle map; the host address is kept.
	 */
	public void cleanGroupCallService() {
		groupCallServicesList.clear();
		tmgiServiceHandleMap.clear();
	}
	
	
	public void deleteGroupCallServiceFromModel(long tmgi) {
		MSDCLog.i("deleteGroupCallServiceFromModel tmgi " + tmgi);
		GroupCallService groupCallService = getGroupCallServiceForTmgi(tmgi);
		if (groupCallService != null) {
		groupCallServicesList.remove(groupCallService);
		// The map entry is removed only when a record was found, so a handle stored for a tmgi
		// that never had a record stays in the map.
		tmgiServiceHandleMap.remove(tmgi);
		}
	}
	
	@Override
	public GroupCallServiceState getGroupCallServiceState(long tmgi) {
		
		GroupCallServiceState serviceState = null;
		
		MSDCLog.i("getGroupCallServiceState for tmgi " + tmgi );
		
		GroupCallService groupCallService = getGroupCallServiceForTmgi(tmgi);
		if (groupCallService != null) {
			serviceState = groupCallService.state;
		}
		return serviceState;	
	}

	public String getMulticastIP(long tmgi) {
		
		String multicastIP = null;
		
		MSDCLog.i("getMulticastIP for tmgi " + tmgi );
		
		GroupCallService groupCallService = getGroupCallServiceForTmgi(tmgi);
		if (groupCallService != null) {
			multicastIP = groupCallService.multicastIP;
		}
		
		return multicastIP;
	}

	/**
	 * Returns -1 as the not-found marker, for example for a tmgi that was deleted.
	 */
	public int getMulticastPort(long tmgi) {
		
		int multicastPort = -1;
		
		MSDCLog.i("getMulticastIP for tmgi " + tmgi );
		
		GroupCallService groupCallService = getGroupCallServiceForTmgi(tmgi);
		if (groupCallService != null) {
			multicastPort = groupCallService.multicastPort;
		}
		return multicastPort;
	}


	public int getServiceHandleForTMGI(long tmgi) {
		MSDCLog.i("getServiceHandleForTMGI for tmgi " + tmgi);
		int serviceHandle = -1;
		if (tmgiServiceHandleMap != null) {
			// The long tmgi is boxed to Long to match the key type; an unknown tmgi leaves the
			// result at -1.
			Integer handle = tmgiServiceHandleMap.get(tmgi);
			if (handle != null) {
				serviceHandle = handle;
			}
		}
		return serviceHandle;
	}

	public Long getTMGIForServiceHandle(int serviceHandle) {
		MSDCLog.i("getTMGIForServiceHandle for Service Handle " + serviceHandle);

	
		Long tmgi = null;
		if (tmgiServiceHandleMap != null) {
		try {
		// The map is keyed by Long, so the found key is already a Long;
		// the catch mostly covers concurrent modification during the scan.
		tmgi = getKeyByValue(tmgiServiceHandleMap,serviceHandle);
		MSDCLog.i("getTMGIForServiceHandle tmgi is " + tmgi);
		}
		catch (Exception ex) {
			MSDCLog.i("Exception in getTMGIForServiceHandle " + serviceHandle + " Exception " + ex.getMessage());
		}
		}
		return tmgi;
	}
	

	/**
	 * Writes the handle both to the record and to the map, so getServiceHandleForTMGI and
	 * getTMGIForServiceHandle both see it.
	 */
	public void updateGroupCallServiceHandle(long tmgi, int serviceHandle) {
		MSDCLog.i("updateGroupCallServiceHandle for tmgi " + tmgi + " , Service Handle is " + serviceHandle);
		
		if (groupCallServicesList != null)
		{
			GroupCallService groupCallEntry = getGroupCallServiceForTmgi(tmgi);
			// An unknown tmgi has no list entry to update; its handle is still recorded in the map.
			if (groupCallEntry != null) {
				groupCallEntry.serviceHandle = serviceHandle;
			}
			tmgiServiceHandleMap.put(tmgi, serviceHandle);
		}
	}

	/**
	 * Changes only an existing record; an unknown tmgi is logged and otherwise ignored.
	 */
	public void updateGroupCallState(long tmgi, GroupCallServiceState state) {
		MSDCLog.i("updateGroupCallState");
		
		GroupCallService groupCallService = getGroupCallServiceForTmgi(tmgi);
		if ( groupCallService != null) {
			groupCallService.state = state;
		}
		else
		{
			MSDCLog.i("updateGroupCallState Failed as groupCallService is Null for the given tmgi");
		}
	}

	public void updateSaiListAndFreqList(long tmgi, List<Integer> saiList,
			List<Integer> freqList) {
		MSDCLog.i("updateSaiListAndFreqList");
		
		GroupCallService groupCallService = getGroupCallServiceForTmgi(tmgi);
		if ( groupCallService != null) {
			groupCallService.saiList = saiList;
			groupCallService.freqList = freqList;
		}
		else
		{
			MSDCLog.i("updateSaiListAndFreqList Failed as groupCallService is Null for the given tmgi");
		}
		
	}

	/**
	 * Same as the shorter overload, but also stores the multicast address, the multicast port and
	 * the client port on the new record.
	 */
	public void addGroupCallServiceToModel(long tmgi, List<Integer> saiList,
			List<Integer> freqList, GroupCallServiceState state,
			String multicastIP, int multicastPort, int clientPort) {
		
		MSDCLog.i("addGroupCallServiceToModel server port");

		GroupCallService groupCallService;
		try {
			groupCallService = new GroupCallService();
			groupCallService.tmgi = tmgi;
			groupCallService.saiList = saiList;
			groupCallService.freqList = freqList;
			groupCallService.state = state;
			groupCallService.multicastIP = multicastIP;
			groupCallService.multicastPort = multicastPort;
			groupCallService.clientPort = clientPort;

			groupCallServicesList.add(groupCallService);
		} catch (Exception e) {
			MSDCLog.i("Exception in addGroupCallServiceToModel \n"
					+ e.getStackTrace());
		}
		
	}
	
	public String getHostAddress() {
		return hostAddress;
	}

	public void setHostAddress(String hostAddress) {
		this.hostAddress = hostAddress;
		
	}

}
