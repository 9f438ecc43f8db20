/*
 * Keeps one shared, ordered queue of pending call alerts (oldest first, newest appended) and a
 * separate list of per-caller emergency location and device-status records, both keyed by the
 * caller id string. Incoming alerts pass through onReceive or addAlert, which drop a matching
 * earlier entry, cap non-emergency types at ten entries, and append the new one; showLatestAlert
 * then displays only the newest entry through the service listener. Each entry taken out of the
 * queue by a remove or clear method first has publishStatus called on it. Emergency start, update
 * and cancel events maintain the location list through updateAlert, and getLocationInfoJson
 * exports it. Some methods lock on the instance and others rely only on Vector's per-call locking.
 */
package obfuscated;

import android.content.Context;

import com.kn.jni.KN_DeviceStatusInfo;
import com.kn.jni.KN_EMERGENCY_ALERT_TYPE;
import com.kn.jni.KN_LocationInfo;

import java.util.Iterator;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONObject;

public class PoCAlertQueue implements AlertReceiver {

	/**
	 * Alerts in arrival order; index 0 is the oldest and the last element is the one
	 * showLatestAlert displays.
	 */
	public Vector<CallRecord> personalAlerts = null ;
	/**
	 * Created lazily by getInstance; the constructor is public, so the instance stored here is
	 * only the one getInstance hands out.
	 */
	public static PoCAlertQueue instance;
	public Context context = null;
	/**
	 * At most one record per caller id is kept by updateAlert's start branch, which replaces an
	 * existing match instead of adding a second one.
	 */
	public Vector<OrgLocationInfo> locationInfos = null;

	public PoCAlertQueue() {
		personalAlerts = new Vector<CallRecord>();
		locationInfos = new Vector<OrgLocationInfo>();
	}

	/**
	 * Synchronized on the class so two first calls cannot each create a queue.
	 */
	public static synchronized PoCAlertQueue getInstance() {
		if(instance == null) {
			instance = new PoCAlertQueue();
		}
		return instance;
	}

	@Override
	public synchronized void onReceive(CallRecord alertRecord) {
		PocLogger.log("PoCAlertQueue", "entering onReceive");
		try {

			if(personalAlerts != null) {
				AlertType[] alertTypes = {
						AlertType.ENUM_ALERT_TYPE_EMERGENCY
				};
				boolean isInList = false;
				PocLogger.log("PoCAlertQueue", "mPersonalAlertsQueue size :: "+ personalAlerts.size());
				// Only the first match is removed, because of the break; for status messages a
				// match means isDifferentFrom returns false, for all other types it means the same
				// caller id.
				for(int nCount = 0; nCount < personalAlerts.size(); nCount++ ) {

					CallRecord tempAlertEvent = personalAlerts.get(nCount);
					if(tempAlertEvent != null) {
						String telUri = tempAlertEvent.getCallerId();
						AlertType tempAlertType = tempAlertEvent.getAlertType();

						if(tempAlertType == alertRecord.getAlertType()){

							if(tempAlertType == AlertType.ENUM_ALERT_TYPE_SM){
								// Both casts assume every entry and incoming record of the
								// status-message type is a StatusMessageEvent; a
								// ClassCastException would be caught below and the alert not
								// queued.
								boolean isDifferent = ((StatusMessageEvent) tempAlertEvent)
										.isDifferentFrom((StatusMessageEvent) alertRecord);
								if(!isDifferent){
									PocLogger.log("PoCAlertQueue", "Matches telUri of entry in vector and"
										+ " data received, telUri :: "+ alertRecord.getCallerId());
									tempAlertEvent = personalAlerts.remove(nCount);
									tempAlertEvent.publishStatus();
									break;
								}
							}
							else{
								if(telUri != null && telUri.equals(alertRecord.getCallerId())) {
									PocLogger.log("PoCAlertQueue", "Matches telUri of entry in vector and"
										+ " data received, telUri :: "+ alertRecord.getCallerId());
									tempAlertEvent = personalAlerts.remove(nCount);
									tempAlertEvent.publishStatus();
									break;
								}
							}
						}
					}
				}

				// With the single emergency entry in alertTypes, isInList ends true exactly when
				// the incoming type is not an emergency, so emergencies never hit the cap.
				for(int i=0; i<alertTypes.length; i++) {
					if(alertTypes[i] == alertRecord.getAlertType()) {
						isInList = false;
						break;
					} else {
						isInList = true;
					}
				}

				if(isInList) {
					// Example: ten missed-call alerts from different callers are queued and an
					// eleventh arrives from a new caller; the count is 10, getIndexOf finds the
					// oldest one, it is removed, and after the append the count is again 10. Had
					// the caller matched, the duplicate step would already have cut the count to
					// 9.
					if(getAlertCount(alertRecord.getAlertType()) >= 10) {
						int nIndex = getIndexOf(alertRecord.getAlertType());
						PocLogger.log("PoCAlertQueue", "--Removed element from vector"
								+" at index :"+nIndex+" as not in the exception list");
						CallRecord tempAlertEvent = personalAlerts.remove(nIndex);
						tempAlertEvent.publishStatus();
					}
				}

				// In tone play modes 1 and 3 the emergency is not appended, yet the duplicate step
				// above still removes an earlier emergency from the same caller, so that caller
				// then has no emergency entry in the queue.
				if(alertRecord.getAlertType() == AlertType.ENUM_ALERT_TYPE_EMERGENCY
						&& ((SettingsManager2.getInstance().getEmergencyTonePlayMode() == 3)
								|| (SettingsManager2.getInstance().getEmergencyTonePlayMode() == 1))) {
					// emergency alerts are not queued in these tone play modes
				} else {
					personalAlerts.add(alertRecord);
				}

				// The listener hears every received type, including emergencies that were not
				// queued.
				if(listener != null) {
					listener.onAlertType(alertRecord.getAlertType());
				}
			}

			PocLogger.log("PoCAlertQueue", "exiting onReceive");
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes and publishes every entry that is not an EmergencyAlert; emergency entries and null
	 * slots stay in place.
	 */
	synchronized public void clearNonIpaAlerts() {
		try {
			if(personalAlerts != null){
				// The iterator's remove is used so deleting while walking does not skip or break
				// the traversal.
				Iterator<CallRecord> iterator = personalAlerts.iterator();
				while(iterator.hasNext()) {
					CallRecord currentAlert = iterator.next();
					if(currentAlert != null && !( currentAlert instanceof EmergencyAlert)){
						currentAlert.publishStatus();
						iterator.remove();
					}else{
						PocLogger.log("PoCAlertQueue", "----clearOnlyIPAFromQ():EmergecyAlert ? --- true");
					}
				}
			}
			PocLogger.log("PoCAlertQueue", "---mPersonalAlertsQueue.clear()---Size --- "
					+ personalAlerts.size());
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Builds a fresh record for the caller each time, then files it by event type; the
	 * device-status fallback must read the old record before the start branch replaces it.
	 */
	public void updateAlert(KN_EMERGENCY_ALERT_TYPE etype, String uri, String name,
			KN_LocationInfo locationInfo, KN_DeviceStatusInfo mDeviceStatusInfo) {

		try{
			OrgLocationInfo orgLocationInfo = new OrgLocationInfo();
			orgLocationInfo.setTelUri(uri);
			if(name != null){
				orgLocationInfo.setName(name);
			}

			if(mDeviceStatusInfo != null){
				orgLocationInfo.setBatteryAvailability(mDeviceStatusInfo.getBatteryAvailability());
				orgLocationInfo.setCellSignalStrength(mDeviceStatusInfo.getCellSignalStrength());
				orgLocationInfo.setWifiSignalStrength(mDeviceStatusInfo.getWifiSignalStrength());
				// Any nonzero charging flag counts as charging.
				boolean status = mDeviceStatusInfo.getBatteryCharging() !=0 ? true : false;
				orgLocationInfo.setBatteryCharging(status);
				
			}
			else if(etype == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START){
				OrgLocationInfo tempOrgLocationInfo = getLocationInfoByUri(orgLocationInfo.getTelUri());
				if(tempOrgLocationInfo != null){
					PocLogger.log("LocationAlertQ", "Updating device status data from queue in case of emergency upgrade");
					orgLocationInfo.setBatteryAvailability(tempOrgLocationInfo.getBatteryAvailability());
					orgLocationInfo.setCellSignalStrength(tempOrgLocationInfo.getCellSignalStrength());
					orgLocationInfo.setWifiSignalStrength(tempOrgLocationInfo.getWifiSignalStrength());
					orgLocationInfo.setBatteryCharging(tempOrgLocationInfo.isBatteryCharging());
				}
				else{
					PocLogger.log("LocationAlertQ", "Data does not exist in queue");
				}
			}
			
			if(locationInfo != null){
				orgLocationInfo.setCellId(locationInfo.getCellId());
				orgLocationInfo.setHorizontalAccuracy(locationInfo.getHoriztlAccuracy());
				orgLocationInfo.setLac(locationInfo.getLac());
				orgLocationInfo.setLatitude(locationInfo.getLatitude());
				orgLocationInfo.setLongitude(locationInfo.getLongitude());
				orgLocationInfo.setMcc(locationInfo.getMcc());
				orgLocationInfo.setMnc(locationInfo.getMnc());
				orgLocationInfo.setTimeStamp(locationInfo.getTimeStamp());
			}

			// A null event type leaves the list unchanged even though the record was built; event
			// types with no case here are ignored too.
			if(locationInfos != null && etype != null) {

				switch(etype) {

					case KN_EA_TYPE_EMERGENCY_START : {
						boolean isDifferentCaller = true;

						for(int i = 0; i < locationInfos.size(); i++ ) {
							OrgLocationInfo locationInfo1 = locationInfos.get(i);
							if(locationInfo1 != null){
								String telUri = locationInfo1.getTelUri();
								if(telUri != null && telUri.equals(orgLocationInfo.getTelUri())) {
									PocLogger.log("LocationAlertQ", "Case KN_EA_TYPE_EMERGENCY_START : Matches telUri of entry"
											+ " in vector and data received, telURI :: "+ telUri);
									// Removing and re-appending moves the caller's record to the
									// end of the list instead of keeping its old position.
									locationInfos.remove(i);
									locationInfos.add(orgLocationInfo);
									isDifferentCaller = false;
									break;
								}
							}
						}//for
						if(isDifferentCaller) {
							locationInfos.add(orgLocationInfo);
						}
						break;
					}//EMERGENCY START

					case KN_EA_TYPE_EMERGENCY_CANCEL :
					case KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL : {

						// Cancel removes only the first record for the caller; with no match
						// nothing changes.
						for(int i = 0; i < locationInfos.size(); i++ ) {
							OrgLocationInfo locationInfo1 = locationInfos.get(i);
							if(locationInfo1 != null){
								String telUri = locationInfo1.getTelUri();
								if(telUri != null && telUri.equals(orgLocationInfo.getTelUri())) {
									PocLogger.log("LocationAlertQ", "Case :"+etype+"Matches telUri of entry in"
											+ " vector and data received, telUri :: "+ telUri);
									locationInfos.remove(i);
									break;
								}
							}
						}
						break;
					}

					case KN_EA_TYPE_EMERGENCY_UPDATE : {
						for(int i = 0; i < locationInfos.size(); i++ ) {
							OrgLocationInfo locationInfo1 = locationInfos.get(i);
							if(locationInfo1 != null){
								String telUri = locationInfo1.getTelUri();
								if(telUri != null && telUri.equals(orgLocationInfo.getTelUri())) {
									PocLogger.log("LocationAlertQ", "Case KN_EA_TYPE_EMERGENCY_UPDATE : Matches telUri"
											+ " of entry in vector and data received,"
											+ " telUri :: "+ telUri);
									// Update replaces the record at the same index, so order is
									// kept; a caller with no record is not added here.
									locationInfos.setElementAt(orgLocationInfo, i);
									break;
								}
							}
						}
						break;
					}
				}// etype

			}

		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Changes only location fields of the caller's existing record in place; device status is
	 * untouched, and nothing is created when the caller has no record.
	 */
	public void updateLocation(String telUri, KN_LocationInfo locationInfo) {
		try{

			if(locationInfos != null) {

				if(locationInfo == null)
					return;

				for(int i = 0; i < locationInfos.size(); i++ ) {
					OrgLocationInfo locationInfo1 = locationInfos.get(i);

					if(locationInfo1 != null){
						String telUri1 = locationInfo1.getTelUri();
						if(telUri1 != null && telUri1.equals(telUri)) {
							PocLogger.log("PoCAlertQueue", " Location info exists for telUri :: "+ telUri);
							locationInfo1.setCellId(locationInfo.getCellId());
							locationInfo1.setHorizontalAccuracy(locationInfo.getHoriztlAccuracy());
							locationInfo1.setLac(locationInfo.getLac());
							locationInfo1.setLatitude(locationInfo.getLatitude());
							locationInfo1.setLongitude(locationInfo.getLongitude());
							locationInfo1.setMcc(locationInfo.getMcc());
							locationInfo1.setMnc(locationInfo.getMnc());
							locationInfo1.setTimeStamp(locationInfo.getTimeStamp());
							return;
						}
					}
				}//for
			}

		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Removes and publishes every entry of the given type; a null type throws at the log call and
	 * is swallowed, leaving the queue as it was.
	 */
	public void clearAlertsOfType(AlertType type){
		try{
			PocLogger.log("PoCAlertQueue", "---clearAllAlertOfType--- Entry---type --- "+type.getCode());
			if(personalAlerts != null){
				Iterator<CallRecord> iterator = personalAlerts.iterator();
				while(iterator.hasNext()) {
					CallRecord alert = iterator.next();
					if(alert.getAlertType() == type){
						alert.publishStatus();
						iterator.remove();
					}
				}
			}
			PocLogger.log("PoCAlertQueue", "---clearAllAlertOfType--- Exit---type --- "+type.getCode());
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Counts entries whose type is the same enum constant; returns 0 when the queue is empty.
	 */
	public int getAlertCount(AlertType type) {

		int count = 0x0;
		try {
			if(personalAlerts != null)
			{
				Iterator<CallRecord> iterator = personalAlerts.iterator();
				while(iterator.hasNext())
				{
					CallRecord eventObj = iterator.next();
					AlertType alertType = eventObj.getAlertType();

					if(type == alertType)
					{
						++count;
					}
				}
			}
			PocLogger.log("PoCAlertQueue.getAlertCount", "---getAlertCount---Size of Q--- "
					+ personalAlerts.size());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		PocLogger.log("PoCAlertQueue.getAlertCount", " No of Alerts in Q :: "+ count);
		return count;
	}

	/**
	 * Publishes each non-null entry before dropping it; the later clear() also drops any null
	 * slots that the loop left behind.
	 */
	synchronized public void clearQueue() {

		if(personalAlerts != null){
			Iterator<CallRecord> iterator = personalAlerts.iterator();
			while(iterator.hasNext()){
				CallRecord currentAlert = iterator.next();
				if(currentAlert != null){
					currentAlert.publishStatus();
					iterator.remove();
				}
				else{
					PocLogger.log("PoCAlertQueue", "----clearIPAQueue(): alert is empty");
				}
			}

			personalAlerts.clear();
		}

		if(locationInfos != null){
			// Location records are cleared together with the alerts, unlike in clearNonIpaAlerts.
			locationInfos.clear();
		}
		PocLogger.log("PoCAlertQueue", "-------------mPersonalAlertsQueue.clear()"
				+ "-----Size --- " + personalAlerts.size());
	}

	/**
	 * Same duplicate and cap steps as onReceive, but it always appends (emergencies included,
	 * whatever the tone mode), never notifies the listener, and does not lock on the instance.
	 */
	public void addAlert(CallRecord alert) {
		try {
			if(personalAlerts != null) {
				AlertType[] alertTypes = {
						AlertType.ENUM_ALERT_TYPE_EMERGENCY
				};
				boolean isInList = false;
				PocLogger.log("PoCAlertQueue", "mPersonalAlertsQueue size :: "+ personalAlerts.size());
				for(int nCount = 0; nCount < personalAlerts.size(); nCount++ ) {

					CallRecord currentAlert = personalAlerts.get(nCount);
					if(currentAlert != null) {
						String telUri = currentAlert.getCallerId();
						AlertType alertType = currentAlert.getAlertType();

						if(alertType == alert.getAlertType()){
							if(alertType == AlertType.ENUM_ALERT_TYPE_SM){
								boolean isDifferent = ((StatusMessageEvent) currentAlert)
										.isDifferentFrom((StatusMessageEvent) alert);
								if(!isDifferent){
									PocLogger.log("PoCAlertQueue", "Matches telUri of entry in vector and"
										+" data received, telUri :: "+ alert.getCallerId());
									currentAlert = personalAlerts.remove(nCount);
									currentAlert.publishStatus();
									break;
								}
							}
							else{
								if(telUri != null && telUri.equals(alert.getCallerId())) {
									PocLogger.log("PoCAlertQueue","Matches telUri of entry in vector and"
										+" data received, telUri :: "+ alert.getCallerId());
									currentAlert = personalAlerts.remove(nCount);
									currentAlert.publishStatus();
									break;
								}
							}
						}
					}
				}

				for(int i=0; i<alertTypes.length; i++) {

					if(alertTypes[i] == alert.getAlertType()) {
						isInList = false;
						break;
					} else {
						isInList = true;
					}

				}

				if(isInList) {
					if(getAlertCount(alert.getAlertType()) >= 10) {
						int nIndex = getIndexOf(alert.getAlertType());
						PocLogger.log("PoCAlertQueue", "--Removed element from vector"
								+ " at index :"+nIndex+" as not in the exception list");
						CallRecord alert1 = personalAlerts.remove(nIndex);
						alert1.publishStatus();
					}
				}

				personalAlerts.add(alert);
			}
		}
		catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the oldest entry of the type, or -1 when none exists; callers here use it only after
	 * getAlertCount has reported ten or more, so the index is valid.
	 */
	public final int  getIndexOf(AlertType type) {

		int index = -1;
		try {
			if(personalAlerts != null)
			{
				for(int nCount =0;nCount<personalAlerts.size();nCount++)
				{
					CallRecord eventObj = personalAlerts.get(nCount);
					if(type == eventObj.getAlertType())
					{
						index = nCount;
						break;
					}
				}
			}
			PocLogger.log("PoCAlertQueue.getIndexOf", "---getIndexOf---Size of Q--- "
					+ personalAlerts.size());
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		PocLogger.log("PoCAlertQueue.getIndexOf", " index in Q :: "+ index);
		return index;
	}

	/**
	 * Returns the newest entry without removing it, or null when the queue is empty.
	 */
	public synchronized CallRecord getLastAlert() {

		try
		{
			if (personalAlerts == null)
				return null;

			if (personalAlerts.size() > 0x0) {
				return personalAlerts.elementAt(personalAlerts.size() - 0x1);
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return null;
	}

	public AlertType getLatestAlertType()
	{
		AlertType alertType = null;

		try
		{
			// lastElement throws on an empty vector; that exception is caught and logged, so an
			// empty queue yields null.
			alertType = personalAlerts.lastElement().getAlertType();
		}
		catch(Exception ex)
		{
			PocLogger.log("PoCAlertQueue.getIndexOf","Exception in getLatestAlertType..." + ex.getMessage());
		}
		PocLogger.log("PoCAlertQueue.getIndexOf","alertType is : " + alertType);
		return alertType;

	}

	/**
	 * Returns the first record whose caller id equals the argument; a null argument matches
	 * nothing.
	 */
	public OrgLocationInfo getLocationInfoByUri(String strTelUri) {

		try {
			if(locationInfos != null) {

				for(int i = 0; i < locationInfos.size(); i++ ) {
					OrgLocationInfo locationInfo = locationInfos.get(i);

					if(locationInfo != null){
						String telUri = locationInfo.getTelUri();
						if(telUri != null && telUri.equals(strTelUri)) {
							PocLogger.log("PoCAlertQueue", " Location info exists for telUri :: "+ telUri);
							return locationInfo;
						}
					}
				}//for
			}

		}catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Records without a caller id are skipped; an empty list gives an empty array, while an
	 * exception during building gives null instead.
	 */
	public JSONArray getLocationInfoJson() {

		try{
			JSONArray locationInfoArray = new JSONArray();
			if(locationInfos != null) {

				for(int i = 0; i < locationInfos.size(); i++ ) {
					JSONObject jLocationInfo = new JSONObject();
					OrgLocationInfo locationInfo = locationInfos.get(i);
					if(locationInfo != null){
						String telUri = locationInfo.getTelUri();
						if(telUri != null) {
							PocLogger.log("PoCAlertQueue", " Location info for telUri = "+ telUri);
							// The caller id is written under the key userInEmrg, beside targetId;
							// putEmergencyOrgInfo adds the remaining fields to the same object.
							jLocationInfo.put("userInEmrg", telUri);
							jLocationInfo.put("targetId", locationInfo.getTargetId());
							GroupJsonParser.putEmergencyOrgInfo(jLocationInfo, locationInfo, telUri);
							locationInfoArray.put(jLocationInfo);
						}
					}
				}//for
			}
			return locationInfoArray;
		}
		catch(Exception ex){
			ex.printStackTrace();
		}
		return null;
	}

	/**
	 * Takes the newest entry, publishes its status and returns it; null when the queue is empty.
	 */
	synchronized public CallRecord removeLastAlert() {

		CallRecord item = null;
		try
		{
			if (personalAlerts == null)
				return null;

			if (personalAlerts.size() > 0x0) {
				item = personalAlerts
						.remove(personalAlerts.size() - 0x1);
				item.publishStatus();
			}
		}catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return item;
	}
	synchronized public void showLatestAlert() {

		try
		{
			if(personalAlerts != null) {

				// The listener can be absent; then nothing is hidden or shown, but the queue is
				// still read.
				EngineListener listener = null;

				if(LifecyclePlugin.Instance.getInstance().getServiceListener() != null)  {

					listener = LifecyclePlugin.Instance.getInstance().getServiceListener();
				}

				int nPendingAlerts = personalAlerts.size();

				// With nothing pending, the alert on screen is hidden and nothing replaces it.
				if(nPendingAlerts == 0) {
					if(listener != null){
						listener.hideAlert(context);
					}

					return;

				} else {

					CallRecord pEventDetails =personalAlerts.elementAt(nPendingAlerts -1);
					if( listener != null) {
						// Any alert already on screen is hidden before the newest one is shown, so
						// only one is visible.
						listener.hideAlert(context);
					}

					// The displayed name starts as getNumber and falls back to an empty string, as
					// does the caller id.
					String strName = pEventDetails.getNumber();
					if(strName == null){
						strName = "";
					}

					String strTelUri = pEventDetails.getCallerId();
					if(strTelUri == null){
						strTelUri = "";
					}

					if((pEventDetails.getAlertType() == AlertType.ENUM_CALL_ALERT_TYPE_MISSED)
							|| (pEventDetails.getAlertType() == AlertType.ENUM_MISSED_CALL_ALERT)) {
						// For missed pre-arranged group calls the display name replaces the number
						// when one is set.
						if(pEventDetails.getCallType() == CallType.ENUM_PRE_ARRANGED_GROUP_CALL){
							String strDisplayName = pEventDetails.getDisplayName();
							if(strDisplayName != null){
								strName = strDisplayName;
							}
						}
						if( listener != null) {
							listener.showAlert(context, strTelUri, strName,
								pEventDetails.getAlertType(), false, pEventDetails.getCallType() );
						}

					} else if (pEventDetails.getAlertType() == AlertType.ENUM_ALERT_TYPE_EMERGENCY) {

						// The cast assumes emergency-typed entries are EmergencyAlert objects; the
						// call session is set before the emergency screen is requested.
						AlertUtils.setCallSession((EmergencyAlert) pEventDetails);
						if(listener != null) {

							listener.showEmergencyAlert(context, false);
						}
					} else if ((AlertType.ENUM_ALERT_TYPE_SM == pEventDetails.getAlertType())){
						// do not show the pending SM alert.
					} else {
						if( listener != null) {
							listener.showAlert(context, strTelUri, strName,
								pEventDetails.getAlertType(), false, pEventDetails.getCallType() );
						}
					}
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}

	/**
	 * Zero when the queue is empty.
	 */
	public int getPersonalAlertCount() {
		if(personalAlerts != null)
			return personalAlerts.size();
		return 0;
	}

	/**
	 * An alert is active while any queued alert is still waiting to be dismissed.
	 */
	public boolean isAlertActive() {
		return getPersonalAlertCount() > 0;
	}

	public synchronized void setContext(Context context) {
		this.context = context;
	}

	/**
	 * Single listener slot; setListener replaces any earlier one, and null turns notification off.
	 */
	public AlertTypeListener listener = null;
	public interface AlertTypeListener {
		void onAlertType(AlertType alertType);
	}

	public synchronized void setListener(AlertTypeListener listener) {
		this.listener = listener;
	}

	/**
	 * Tells the registered listener (the sub LCD) the type of the newest queued alert, if any.
	 */
	public synchronized void notifyAlertIfExistsToSubLcd() {
		if (listener != null && getPersonalAlertCount() > 0) {
			// The type reported is that of the last queued entry, the same one showLatestAlert
			// would display.
			listener.onAlertType(getLatestAlertType());
		}
	}
}
