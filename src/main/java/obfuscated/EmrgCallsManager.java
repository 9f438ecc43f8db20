/*
 * Coordinates the emergency feature between the native call layer and the UI. It sends emergency
 * alerts and call updates through CdeApi, turns native alert, acknowledgement, delivery-status and
 * rejoin callbacks into JSON for the display controller and the alert queue, and starts or stops
 * emergency location tracking. Static fields hold the shared emergency state: own emergency data,
 * whether an emergency call or state is active, the last alert sent and the pending
 * location-update flag. An own emergency typically runs processSendEmergencyAlert,
 * sendEmergencyAlert, sendEmergencyAlertAPI, then a delivered-start status that starts location,
 * an optional single location-update alert, and a cancel acknowledgement that clears the state.
 */
package obfuscated;

import android.content.Context;
import android.location.LocationManager;

import com.kn.jni.CdeApi;
import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_DeviceStatusInfo;
import com.kn.jni.KN_EMERGENCY_ALERT_TYPE;
import com.kn.jni.KN_EMERGENCY_CANCEL_REASON;
import com.kn.jni.KN_EMERGENCY_TARGET_TYPE;
import com.kn.jni.KN_EMERGENCY_UPDATE_REASON;
import com.kn.jni.KN_ERROR;
import com.kn.jni.KN_EmergencyAlertInfo;
import com.kn.jni.KN_EmergencyRejoinInfo;
import com.kn.jni.KN_LOCATION_TRIGGER_IDS;
import com.kn.jni.KN_LocationInfo;
import com.kn.jni.KN_STATUSMESSAGE_PARTICIPANT_TYPE;
import com.kn.jni.KN_STATUSMESSAGE_TYPE;
import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;
import com.kn.jni.SWIGTYPE_p__KN_ERROR;
import com.kn.jni.unsigned_intp;

import java.util.Iterator;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EmrgCallsManager {
   /**
    * Overwritten by every constructor call and read by fillEmrgLocationInfo for the airplane-mode
    * check.
    */
   public static Context appContext;
   /**
    * Set by requestLocationForEmrg's worker thread once the provider was started or asked for a
    * fix. updateAPICall and sendEmergencyAlertAPI consume it by resetting it to false instead of
    * cancelling tracking, and cancelLocationForEmrg clears it when a provider exists.
    */
   public static boolean locRequested;
   /**
    * True while an emergency call is active, as set by updateAPICall or by sending an alert during
    * an active call. A non-emergency call update and an own-cancel delivery status during a call
    * clear it. It decides whether location-update alerts stop tracking and whether notifications
    * are set or cancelled.
    */
   public static boolean emrgCallActive;
   /**
    * Own emergency data: the start alert from processSendEmergencyAlert or the JSON built in
    * onEmergencyRejoin. Null means no own emergency. While it is non-null, setLocUpdateTime leaves
    * locUpdateActive unchanged, and sendEmergencyAlert reads targetId and userInEmrg from it.
    */
   public static JSONObject selfEmrgData;
   /**
    * Whether this user's emergency is active. Delivery, acknowledgement, rejoin and remote-cancel
    * handling set it. onEmergencyRejoin reads it to avoid restarting location when the emergency
    * is already active.
    */
   public static boolean emrgState;
   /**
    * Starts true, so no automatic update is sent before any emergency. A start alert clears it,
    * and sendEmergencyAlert sets it again when it builds the single location update, so one start
    * leads to at most one such update.
    */
   public static boolean isLocUpdateAlertSent = true;
   /**
    * Alert JSON last passed to sendEmergencyAlertAPI by sendEmergencyAlert, whatever the result.
    * onEmrgAlertDeliveryStatus hands it to specialHandlingForNonMCPTTUser, which sets it back to
    * null after handling a corporate-group target.
    */
   public static JSONObject lastEmrgAlertData;
   /**
    * Created lazily by requestLocationForEmrg's worker thread and never cleared here. While it is
    * null, getLocationKey returns "" and getLocationForEmrg returns null.
    */
   public LocationPlugin locProvider = null;
   /**
    * Last non-negative value given to setLocUpdateTime. cancelLocationForEmrg re-applies it so
    * that locUpdateActive is recomputed.
    */
   public long locUpdateTime = 0L;
   /**
    * True when a non-zero periodic update time was set while no own emergency existed. While it is
    * true, emergency alerts and call updates leave location tracking running.
    */
   public boolean locUpdateActive = false;

   /**
    * Reads only the first object of the array and ignores unknown keys. A message is sent only
    * when a valid smParticipantType, a groupId and an smValue object are all present. The result
    * is the id from StatusMessageManager, or -1 when a field is missing, parsing fails or the send
    * fails. Example: {"smParticipantType":1,"groupId":"g1"} without smValue returns -1 and never
    * calls the manager.
    */
   public long sendStatusMessage(JSONArray array) {
      // -1 is the failure result returned for missing fields, exceptions and failed sends.
      long messageId = -1L;
      try {
         JSONObject jsonObject = array.getJSONObject(0);
         KN_STATUSMESSAGE_PARTICIPANT_TYPE type = KN_STATUSMESSAGE_PARTICIPANT_TYPE.KN_STATUSMESSAGE_PARTICIPANT_TYPE_INVALID;
         Iterator<String> iterator = jsonObject.keys();
         String groupId = null;
         StatusMessageBody value = null;
         while (iterator.hasNext()) {
            String key = iterator.next();
            switch (key) {
               case "smParticipantType":
                  type = KN_STATUSMESSAGE_PARTICIPANT_TYPE.swigToEnum(jsonObject.getInt(key));
                  break;
               case "groupId":
                  groupId = jsonObject.getString(key);
                  break;
               // Copies the known nested fields onto a new body. A nested key that is absent
               // simply leaves that body field at its default.
               case "smValue": {
                  JSONObject valueObject = jsonObject.getJSONObject(key);
                  value = new StatusMessageBody();
                  Iterator<String> valueKeys = valueObject.keys();
                  while (valueKeys.hasNext()) {
                     String valueKey = valueKeys.next();
                     switch (valueKey) {
                        case "orderID":
                           value.setOrderId(valueObject.getInt(valueKey));
                           break;
                        case "statusMsgID":
                           value.setStatusMsgId(valueObject.getInt(valueKey));
                           break;
                        case "statusMsgType":
                           value.setStatusMsgType(KN_STATUSMESSAGE_TYPE.swigToEnum(valueObject.getInt(valueKey)));
                           break;
                        case "longDescText":
                           value.setLongDescText(valueObject.getString(valueKey));
                           break;
                        case "shortDescText":
                           value.setShortDescText(valueObject.getString(valueKey));
                           break;
                        case "formText":
                           value.setFormText(valueObject.getString(valueKey));
                           break;
                        default:
                           break;
                     }
                  }
                  break;
               }
               default:
                  break;
            }
         }

         LinkedList<Originator> participants;
         // The message is addressed to exactly one participant, the given group with the given
         // participant type. Without both, participants stays null and nothing is sent.
         if (type != KN_STATUSMESSAGE_PARTICIPANT_TYPE.KN_STATUSMESSAGE_PARTICIPANT_TYPE_INVALID && groupId != null) {
            participants = new LinkedList<>();
            participants.add(new Originator(groupId, type));
         } else {
            participants = null;
         }

         if (participants != null && value != null) {
            StatusMessage message = new StatusMessage(participants, value);
            messageId = StatusMessageManager.getInstance().sendStatusMessage(message);
            // Only an id other than -1 is logged as success. Either way the id is returned.
            if (messageId != -1L) {
               PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "PoCAlertPlugin ------sendStatusMessage success Exit");
               return messageId;
            }
         }
      } catch (Exception e) {
         // An empty array, a wrong value type or a failing lookup lands here, and -1 is returned
         // below.
         PocLogger.logInfo(PocLogger.uiTag, PocLogger.statusMsgTag, PocLogger.statusMsgErrTag, "SEND_STATUS_MESSAGE Exception: " + e.getMessage());
      }
      return messageId;
   }

   /**
    * Synchronized on this instance, like sendEmergencyAlertAPI, so config fetches and alert sends
    * do not interleave. The config comes from the CDE interface in the service registry. For one
    * specific device model it is also sent as a presence update before being passed to the display
    * controller. Any failure is only logged.
    */
   public synchronized void getEmrgConfigInfo() {
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering getEmrgConfigInfo---");
         JSONObject config = ((CdeInterface) ServiceRegistry.getInstance().getInterface(InterfaceType.ENUM_CDE_INTERFACE)).getEmrgConfig();
         PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.pltUiTag, "OnEmrgConfigCB Callback");
         if (DeviceSpecificConfiguration.getDeviceModel().contentEquals("sq80x")) {
            UIController.getInstance().sendPresenceUpdate(config);
         }

         UIController.getInstance().getDisplayController().onEmergencyConfig(config);
      } catch (Exception e) {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Exception in getEmrgConfigInfo()---" + e.getMessage());
      }
   }

   /**
    * Pushes the alert queue's location JSON array to the display only when it has at least one
    * entry, so the UI never receives an empty list from here.
    */
   public void sendAllAlertInfoToUI() {
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering emrgAllAlertInfoToUI()---");
         JSONArray alerts = PoCAlertQueue.getInstance().getLocationInfoJson();
         if (alerts.length() > 0) {
            UIController.getInstance().getDisplayController().onAllEmergencyAlerts(alerts);
         }

         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Exiting emrgAllAlertInfoToUI()---");
      } catch (Exception e) {
         PocLogger.logError("com.fenmezo.calls.EmrgCallsManager", "Error in emrgAllAlertInfoToUI: " + e.getMessage());
      }
   }

   /**
    * Forwards the rejoin JSON built in onEmergencyRejoin to the display controller. Any exception
    * from the UI is logged and swallowed.
    */
   public void emrgRejoinInfoToUI(JSONObject rejoinInfo) {
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering emrgRejoinInfoToUI()---");
         UIController.getInstance().getDisplayController().onEmergencyRejoinInfo(rejoinInfo);
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Exiting emrgRejoinInfoToUI()---");
      } catch (Exception e) {
         PocLogger.logError("com.fenmezo.calls.EmrgCallsManager", "Error in emrgRejoinInfoToUI: " + e.getMessage());
      }
   }

   /**
    * Reached from onEmrgAlertDeliveryStatus for native statuses and from sendEmergencyAlert for
    * local send failures. UI exceptions are logged only.
    */
   public void emergencyAlertDeliveryStatusToUI(JSONObject statusObject) {
      PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering emergencyAlertDeliveryStatusToUI()---");
      try {
         UIController.getInstance().getDisplayController().onEmergencyAlertDeliveryStatus(statusObject);
      } catch (Exception e) {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "--Error in emergencyAlertDeliveryStatusToUI()--" + e.getMessage());
      }
   }

   /**
    * Returns "" until requestLocationForEmrg has created the provider.
    */
   public String getLocationKey() {
      LocationPlugin provider = this.locProvider;
      if (provider != null) {
         return provider.getLocationKey();
      }
      return "";
   }

   /**
    * For a start alert, the JSON is kept as own emergency data and the single location update is
    * armed before sending. The type is compared with the start type's ordinal. Sending goes
    * through the shared InstanceHolder instance, not necessarily this object. A missing
    * emrgAlertType throws here, and then nothing is sent.
    */
   public void processSendEmergencyAlert(JSONObject alertData) {
      try {
         if (alertData.getInt("emrgAlertType") == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START.ordinal()) {
            selfEmrgData = alertData;
            isLocUpdateAlertSent = false;
         }

         EmrgCallsManager.InstanceHolder.getInstance().sendEmergencyAlert(alertData);
      } catch (JSONException e) {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "-------Exception in processSendEmergencyAlert------");
      }
   }

   /**
    * Runs on a named background thread so the caller does not wait for location setup. The first
    * call creates the emergency-instance provider and starts continuous updates. Later calls reuse
    * the provider and ask it for a location with the argument 30. locRequested is set after either
    * path. The catch below covers only thread creation and start; exceptions inside run() are not
    * caught here.
    */
   public void requestLocationForEmrg() {
      try {
         new Thread(new Runnable() {
            @Override
            public void run() {
               PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "----Entering requestLocationForEmrg()---" + EmrgCallsManager.this.locProvider);
               EmrgCallsManager manager = EmrgCallsManager.this;
               LocationPlugin provider = manager.locProvider;
               if (provider == null) {
                  manager.locProvider = new LocationPlugin(LocationPlugin.LocationInstance.INSTANCE_EMERGENCY);
                  EmrgCallsManager.this.locProvider.startLocationUpdates();
               } else {
                  provider.requestLocation(30L);
               }

               // Set only after the provider call returns, so a provider exception leaves the flag
               // unchanged.
               EmrgCallsManager.locRequested = true;
            }
         }, "Thread-RegEmrgLoc").start();
      } catch (Exception e) {
         e.printStackTrace();
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "----Error while requestLocationForEmrg()---");
      }
   }

   /**
    * Each construction stores the application context in the static field shared by all instances.
    */
   public EmrgCallsManager() {
      appContext = DroidApiManager.getContext();
   }

   public boolean isLocUpdateActive() {
      return this.locUpdateActive;
   }

   /**
    * Builds the native location struct and never returns null. With useCache the cached fix in
    * AppState is used; otherwise the provider's live emergency fix is used. With no data,
    * latitude, longitude, accuracy and timestamp become "NA". An exception part-way returns the
    * struct filled up to that point.
    */
   public KN_LocationInfo fillEmrgLocationInfo(boolean useCache) {
      KN_LocationInfo info = new KN_LocationInfo();
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering fillEmrgLocationInfo()---");
         JSONObject locationObject = null;
         if (useCache) {
            // A cached latitude of exactly 0.0 counts as an empty cache, so such a fix is reported
            // as "NA" values.
            if (AppState.getInstance().getCachedLatitude() != 0.0D) {
               PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Reading Cache data");
               locationObject = new JSONObject();
               locationObject.put("strLat", AppState.getInstance().getCachedLatitude());
               locationObject.put("strLong", AppState.getInstance().getCachedLongitude());
               locationObject.put("accuracy", AppState.getInstance().getCachedAccuracy());
               locationObject.put("timeStamp", AppState.getInstance().getCachedTimestamp());
            } else {
               PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Cache data is empty.");
            }
         } else {
            // Null when no provider exists yet, which leads to the "NA" branch below.
            locationObject = this.getLocationForEmrg();
         }

         String latitude;
         String longitude;
         String accuracy;
         long timeStamp;
         if (locationObject != null) {
            PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Emergency location info" + locationObject);
            latitude = locationObject.getString("strLat");
            longitude = locationObject.getString("strLong");
            accuracy = locationObject.getString("accuracy");
            timeStamp = locationObject.getLong("timeStamp");
         } else {
            accuracy = "NA";
            longitude = "NA";
            latitude = "NA";
            timeStamp = 0L;
         }

         info.setLatitude(latitude);
         info.setLongitude(longitude);
         info.setHoriztlAccuracy(accuracy);
         // Cell id, and LAC below, are always sent as empty strings from this device.
         info.setCellId("");
         boolean airplaneMode = AppState.isAirplaneModeOn(appContext);
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "isAirplaneModeON : " + airplaneMode);
         // In airplane mode MCC and MNC are sent empty instead of being queried from the network.
         if (!airplaneMode) {
            info.setMcc(APIAgent.getInstance().getCurrentMCC());
            info.setMnc(APIAgent.getInstance().getCurrentMnc());
         } else {
            info.setMcc("");
            info.setMnc("");
         }

         info.setLac("");
         // A timestamp of 0 means unknown and is sent as "NA". Example: a cached timestamp of
         // 12345 is sent as "12345".
         if (timeStamp == 0L) {
            info.setTimeStamp("NA");
         } else {
            info.setTimeStamp(String.valueOf(timeStamp));
         }

         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Emrg alert / call timestamp" + info.getTimeStamp());
      } catch (Exception e) {
         e.printStackTrace();
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Error while fillEmrgLocationInfo()---" + e.getMessage());
      }
      return info;
   }

   /**
    * Negative times are ignored completely. A non-negative time is always stored, but
    * locUpdateActive changes only while no own emergency exists (selfEmrgData null): 0 makes it
    * false, any positive value true. Example: setLocUpdateTime(60) during an own emergency stores
    * 60 but keeps the flag; cancelLocationForEmrg later re-applies 60 and, once selfEmrgData is
    * null, sets the flag to true.
    */
   public void setLocUpdateTime(long time) {
      PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "-------Entering setLocUpdateTime() ------" + time + " " + this.locUpdateActive);
      if (time >= 0L) {
         this.locUpdateTime = time;
         if (null == selfEmrgData) {
            if (time == 0L) {
               this.locUpdateActive = false;
            } else {
               this.locUpdateActive = true;
            }
         }
      }

      PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "-------Exiting setLocUpdateTime()------" + this.locUpdateActive);
   }

   /**
    * Sends a native call update. callId, userInEmrg, suppServCallType and auId are all required; a
    * missing one returns KN_FAILURE. For an emergency call type it attaches the cached location,
    * handles tracking, marks the emergency call active and may set notification sub-id 1. Any
    * other type clears the flag and may cancel notification 1. Returns the native error code.
    */
   public final int updateAPICall(JSONObject callData) {
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering updateAPICall()---");
         // Error holder allocated through the native wrapper and read back after the call with
         // get_enum_KN_ERROR.
         SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
         String callId = callData.getString("callId");
         String userInEmrg = callData.getString("userInEmrg");
         int suppCallType = callData.getInt("suppServCallType");
         String auId = callData.getString("auId");
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "callId : " + callId + ", userInEmrg : " + userInEmrg + ", suppCallType : " + suppCallType + ", auId : " + auId);
         KN_CallSupplInfo supplInfo = new KN_CallSupplInfo();
         supplInfo.setUserInEmrg(userInEmrg);
         supplInfo.setESuppServCallType(KN_SUPPL_SERV_CALL_TYPE.swigToEnum(suppCallType));
         supplInfo.setEmrgCancelledBy(auId);
         if (supplInfo.getESuppServCallType() == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY) {
            // Uses the cached fix from AppState (true), not the live provider.
            supplInfo.setSEmrgOrgLocation(this.fillEmrgLocationInfo(true));
            // A pending location request is consumed and tracking keeps running. Without one,
            // tracking stops unless periodic updates are active.
            if (locRequested) {
               locRequested = false;
            } else if (!this.isLocUpdateActive()) {
               EmrgCallsManager.InstanceHolder.getInstance().cancelLocationForEmrg();
            }

            emrgCallActive = true;
            // Notification changes apply only with MCPTT enabled, outside SDK mode and when a
            // plugin callback is registered.
            if (AppState.mcpttEnabled && !FeatureFlags.sdkMode && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
               LifecyclePlugin.Instance.getInstance().getPluginCallback().setSubId(1);
            }
         } else {
            emrgCallActive = false;
            if (AppState.mcpttEnabled && !FeatureFlags.sdkMode && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
               LifecyclePlugin.Instance.getInstance().getPluginCallback().cancelNotification(1);
            }
         }

         PocLogger.logSignal(PocLogger.uiTag, PocLogger.pluginUiTag, PocLogger.uiCdeTag, "CALLED KN_UpdateCall");
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", ", supplInfo.getUserInEmrg() : " + supplInfo.getUserInEmrg() + ", supplInfo.getEmrgCancelledBy() : " + supplInfo.getEmrgCancelledBy() + ", supplInfo.getESuppServCallType()" + supplInfo.getESuppServCallType().swigValue());
         // Long.decode accepts decimal, "0x" or "#" hex, and leading-zero octal ids. For example
         // "0x1F" becomes call 31. A non-numeric id throws, and KN_FAILURE is returned.
         CdeApi.KN_UpdateCall(Long.decode(callId), supplInfo, error);
         int errorCode = CdeApi.get_enum_KN_ERROR(error);
         // Only the log tag differs between failure and success. The raw code is returned in both
         // cases.
         if (errorCode != KN_ERROR.KN_SUCCESS.swigValue()) {
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.errTag, PocLogger.cdeUiTag, "RETURNED ->KN_UpdateCall " + errorCode);
         } else {
            PocLogger.logSignal(PocLogger.ccdeTag, PocLogger.pluginCdeTag, PocLogger.cdeUiTag, "RETURNED ->KN_UpdateCall " + errorCode);
         }
         return errorCode;
      } catch (Exception e) {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "-- Error in updateAPICall() --" + e.getMessage());
         return KN_ERROR.KN_FAILURE.swigValue();
      }
   }

   /**
    * Handles an incoming alert JSON built by onEmergencyAlertReceived. For every type except
    * update, it resolves a display name and adds an EmergencyAlert to the UI list. It then
    * forwards the JSON to the display and updates the alert queue, except for remote starts. It
    * clears own state on a remote cancel of this user's emergency and adjusts notifications. Any
    * exception skips the remaining steps and is only logged.
    */
   public void emergencyAlertFrom(KN_EMERGENCY_ALERT_TYPE type, JSONObject alertObject, KN_LocationInfo locationInfo, KN_DeviceStatusInfo deviceStatusInfo) {
      PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering emergencyAlertFrom()---");
      try {
         // userInEmrg and targetId are required for every alert type.
         String userInEmrg = alertObject.getString("userInEmrg");
         String targetId = alertObject.getString("targetId");
         if (type != KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_UPDATE) {
            // Cancel reason and target type are read only for non-update alerts.
            int cancelReason = alertObject.getInt("emrgCancelReason");
            int targetType = alertObject.getInt("targetType");
            String participantId;
            // For remote starts and cancels the shown name is the one in auId; otherwise it is the
            // user in emergency.
            if (type != KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL && type != KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_START) {
               participantId = alertObject.getString("userInEmrg");
            } else {
               participantId = alertObject.getString("auId");
            }

            PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "--- TargetType---" + targetType);
            // Name fallback order: local contact name, participant name within the target group,
            // the name sent with the alert, then the raw id without "tel:+". Example:
            // "tel:+15550100" with no names available becomes "15550100".
            String name = ContactsManager2.getInstance().getContactName(participantId);
            if (name == null || name.equals("")) {
               PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Name is null, use below API...");
               name = ContactsManager2.getInstance().getParticipantName(targetId, participantId);
            }

            if (name == null || name.equals("")) {
               PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Name is null from getParticipantNameFromGrpId, Need to pass CDE sent data if it is not null");
               name = alertObject.getString("userNameInEmrg");
            }

            if (name == null || name.equals("")) {
               name = participantId.replace("tel:+", "");
            }

            // auName is added to the JSON only for remote starts and cancels, so the display gets
            // the resolved name of that party.
            if (type == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL || type == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_START) {
               alertObject.put("auName", name);
            }

            String groupName;
            // A group name is looked up only for corporate-group targets; all other targets use
            // "".
            if (targetType == KN_EMERGENCY_TARGET_TYPE.KN_ET_TYPE_CORP_GROUP.swigValue()) {
               groupName = GroupService.getInstance().getGroupName(targetId);
            } else {
               groupName = "";
            }

            EmergencyAlert alert;
            // In SDK mode a remote cancel replaces userNameInEmrg in the JSON with the contact
            // name of the user in emergency, or the raw id when there is none. The alert entry
            // uses the contact name as looked up.
            if (FeatureFlags.sdkMode && type == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL) {
               String userName = ContactsManager2.getInstance().getContactName(userInEmrg);
               if (userName != null && !userName.equals("")) {
                  alertObject.remove("userNameInEmrg");
                  alertObject.put("userNameInEmrg", userName);
               } else {
                  alertObject.remove("userNameInEmrg");
                  alertObject.put("userNameInEmrg", userInEmrg);
               }

               alert = new EmergencyAlert(groupName, userInEmrg, userName, AlertType.ENUM_ALERT_TYPE_EMERGENCY, CallType.ENUM_ANY_CALL_TYPE, type.swigValue(), cancelReason, targetType, targetId, System.currentTimeMillis());
            } else {
               alert = new EmergencyAlert(groupName, userInEmrg, name, AlertType.ENUM_ALERT_TYPE_EMERGENCY, CallType.ENUM_ANY_CALL_TYPE, type.swigValue(), cancelReason, targetType, targetId, System.currentTimeMillis());
            }

            UIController.getInstance().addAlert(alert);
         }

         // Every alert type reaches the display, including updates that skipped the name lookup
         // above.
         UIController.getInstance().getDisplayController().onEmergencyAlert(alertObject);
         // Remote starts are not written to the queue here. A location-reason update only
         // refreshes the location of that user's queue entry; every other type updates the alert
         // with its location and device status.
         if (type != KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_START) {
            int updateReason = alertObject.getInt("emrgUpdateReason");
            if (type == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_UPDATE && updateReason == KN_EMERGENCY_UPDATE_REASON.KN_EU_REASON_LOCATION.swigValue()) {
               PoCAlertQueue.getInstance().updateLocation(userInEmrg, locationInfo);
            } else {
               PoCAlertQueue.getInstance().updateAlert(type, userInEmrg, targetId, locationInfo, deviceStatusInfo);
            }
         }

         // The own emergency was cancelled remotely
         if (type == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL && userInEmrg.equals("tel:+" + AppState.getInstance().getLocalNumber())) {
            // Clears the same own-emergency state as an acknowledged local cancel in
            // onEmergencyAlertReceived. The user is matched by "tel:+" plus the local number.
            selfEmrgData = null;
            emrgState = false;
            AppState.getInstance().setEmergencyActive(false);
            this.cancelLocationForEmrg();
            LocationInfoHolder.InstanceHolder.getInstance().onLocationTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_CLEARED);
         }

         // For cancels, notification 1 is cancelled only when emergency is enabled, no emergency
         // call is active, SDK mode is off and a callback exists. For starts, sub-id 1 is set only
         // while an emergency call is active. Updates change neither.
         if (type != KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_START && type != KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START) {
            if ((type == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL || type == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_CANCEL) && AppState.emrgEnabled && !emrgCallActive
                    && !FeatureFlags.sdkMode && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
               LifecyclePlugin.Instance.getInstance().getPluginCallback().cancelNotification(1);
            }
         } else if (AppState.emrgEnabled && emrgCallActive && !FeatureFlags.sdkMode && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
            LifecyclePlugin.Instance.getInstance().getPluginCallback().setSubId(1);
         }
      } catch (Exception e) {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Error in emergencyAlertFrom()" + e.getMessage());
      }
      PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "--------Exiting emergencyAlertFrom()------------");
   }

   /**
    * Handles the native rejoin callback. It stores the rejoin JSON as own emergency data and sends
    * it to the UI, even when the user is not in an emergency. If the emergency state is already on
    * and the user is still in emergency, it stops there. Otherwise emrgState takes the new value:
    * in emergency it starts location and fires the activated trigger; not in emergency it cancels
    * tracking.
    */
   public void onEmergencyRejoin(KN_EmergencyRejoinInfo rejoinInfo) {
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering onEmergencyRejoinCB()---");
         JSONObject rejoinObject = new JSONObject();
         short isUserInEmrg = rejoinInfo.getIsUserInEmrg();
         new JSONObject();
         boolean userInEmrg;
         // The native short is treated as a flag: any non-zero value means the user is in an
         // emergency.
         if (isUserInEmrg != 0) {
            userInEmrg = true;
         } else {
            userInEmrg = false;
         }

         rejoinObject.put("targetId", rejoinInfo.getEmrgTarget());
         rejoinObject.put("targetType", rejoinInfo.getEmrgTargetType().swigValue());
         rejoinObject.put("isUserInEmrg", userInEmrg);
         selfEmrgData = rejoinObject;
         EmrgCallsManager.InstanceHolder.getInstance().emrgRejoinInfoToUI(selfEmrgData);
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "onEmergencyRejoinCB() isEmrgState: " + emrgState + "isEmrgEnabled: " + userInEmrg);
         if (emrgState && userInEmrg) {
            PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "isEmrgState on do nothing");
            return;
         }

         emrgState = userInEmrg;
         if (userInEmrg) {
            this.requestLocationForEmrg();
            LocationInfoHolder.InstanceHolder.getInstance().onLocationTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_ACTIVATED);
         } else {
            this.cancelLocationForEmrg();
         }

         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Exiting onEmergencyRejoinCB()---");
      } catch (Exception e) {
         PocLogger.logError("com.fenmezo.calls.EmrgCallsManager", "Error in onEmergencyRejoinCB: " + e.getMessage());
      }
   }

   /**
    * Acknowledgements (non-zero isAlertAck) concern alerts sent by this device. They update
    * emergency flags and the queue, then send an ack JSON to the display. Other callbacks are
    * incoming alerts. They are flattened into JSON, get origin location and device status for
    * start and update types, and are passed to emergencyAlertFrom. Cancels may then refresh the
    * sub-LCD. Exceptions are only logged.
    */
   public void onEmergencyAlertReceived(KN_EmergencyAlertInfo alertInfo) {
      try {
         short isAlertAck = alertInfo.getIsAlertAck();
         JSONObject alertObject = new JSONObject();
         boolean isAck;
         if (isAlertAck != 0) {
            isAck = true;
         } else {
            isAck = false;
         }

         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering onEmergencyAlertRecievedCB()---isAlertAck ?" + isAck);
         KN_LocationInfo locationInfo = null;
         if (isAck) {
            KN_EMERGENCY_ALERT_TYPE alertType = alertInfo.getAlertType();
            // Only a cancel acknowledged with delivery indicator 1 clears the whole own emergency:
            // state, data, tracking and location trigger.
            if (alertType == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_CANCEL && alertInfo.getAlertDeliveryInd() == 1) {
               emrgState = false;
               AppState.getInstance().setEmergencyActive(false);
               AppState.emrgAlertAck = -1;
               EmrgCallsManager.InstanceHolder.getInstance().cancelLocationForEmrg();
               selfEmrgData = null;
               LocationInfoHolder.InstanceHolder.getInstance().onLocationTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_CLEARED);
            }

            alertObject.put("emrgAlertType", alertInfo.getAlertType().swigValue());
            alertObject.put("alertDeliveryInd", alertInfo.getAlertDeliveryInd());
            PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Received Ack for ---" + alertInfo.getAlertType() + "Delivery indication :" + alertInfo.getAlertDeliveryInd());
            // Any cancel acknowledgement resets the shared ack value to -1 before the check below,
            // so a cancel ack never marks the emergency active again.
            if (alertInfo.getAlertType() == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_CANCEL || alertInfo.getAlertType() == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL) {
               AppState.getInstance().setEmergencyActive(false);
               AppState.emrgAlertAck = -1;
               PoCAlertQueue.getInstance().updateAlert(alertInfo.getAlertType(), alertInfo.getUserInEmrg(), null, null, null);
            }

            // Marks the emergency active only when emergency is enabled and the shared ack value,
            // set outside this class, equals 2.
            if (AppState.emrgEnabled && AppState.emrgAlertAck == 2) {
               AppState.getInstance().setEmergencyActive(true);
            }

            UIController.getInstance().getDisplayController().onEmergencyAlertAck(alertObject);
         } else {
            KN_EMERGENCY_ALERT_TYPE alertType = alertInfo.getAlertType();
            int cancelReason = alertInfo.getCancelReason().swigValue();
            String userInEmrg = alertInfo.getUserInEmrg();
            alertObject.put("emrgAlertType", alertType.swigValue());
            alertObject.put("emrgCancelReason", cancelReason);
            alertObject.put("userInEmrg", userInEmrg);
            alertObject.put("targetId", alertInfo.getEmrgTarget());
            alertObject.put("targetType", alertInfo.getEmrgTargetType().swigValue());
            alertObject.put("auId", alertInfo.getAuId());
            alertObject.put("emrgUpdateReason", alertInfo.getUpdateReason().swigValue());
            alertObject.put("userNameInEmrg", alertInfo.getUserNameInEmrg());
            KN_DeviceStatusInfo deviceStatusInfo;
            // Only start and update alerts carry origin location and device status; for other
            // types both stay null down to the queue.
            if (alertType != KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START && alertType != KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_UPDATE) {
               deviceStatusInfo = null;
            } else {
               locationInfo = alertInfo.getSEmrgOrgLocation();
               deviceStatusInfo = alertInfo.getSDeviceStatusInfo();
               EmrgLocationDetails details = new EmrgLocationDetails();
               details.setUserInEmrg(userInEmrg);
               details.setTargetId(alertInfo.getEmrgTarget());
               details.setBatteryLevel(deviceStatusInfo.getBatteryAvailability());
               details.setCellSignalLevel(deviceStatusInfo.getCellSignalStrength());
               details.setWifiStrengthLevel(deviceStatusInfo.getWifiSignalStrength());
               details.setBatteryCharging(deviceStatusInfo.getBatteryCharging() != 0);
               details.setCellId(locationInfo.getCellId());
               details.setAccuracy(locationInfo.getHoriztlAccuracy());
               details.setLac(locationInfo.getLac());
               details.setLatitude(locationInfo.getLatitude());
               details.setLongitude(locationInfo.getLongitude());
               details.setMcc(locationInfo.getMcc());
               details.setMnc(locationInfo.getMnc());
               details.setTimeStamp(locationInfo.getTimeStamp());
               // Merges the origin details into the alert JSON, so the display and
               // emergencyAlertFrom receive them together.
               GroupJsonParser.putEmergencyOrgInfo(alertObject, details, null);
            }

            this.emergencyAlertFrom(alertInfo.getAlertType(), alertObject, locationInfo, deviceStatusInfo);
            // After a cancel, with sub-LCD alerts and MCPTT enabled, the sub-LCD is cleared and
            // re-notified only if the last queued alert exists and is not an emergency.
            if ((alertInfo.getAlertType() == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL || alertInfo.getAlertType() == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_CANCEL)
                    && FeatureFlags.subLcdAlertEnabled && AppState.mcpttEnabled) {
               CallRecord currentAlert = PoCAlertQueue.getInstance().getLastAlert();
               if (currentAlert != null && currentAlert.getAlertType() != AlertType.ENUM_ALERT_TYPE_EMERGENCY) {
                  PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---calling notifyAlertIfExistsToSubLcd()---");
                  APIAgent.getInstance().clearSubLcd();
                  PoCAlertQueue.getInstance().notifyAlertIfExistsToSubLcd();
               }
            }

            PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Exiting onEmergencyAlertRecievedCB()---");
         }
      } catch (Exception e) {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Error in onEmergencyAlertRecievedCB()---" + e.getMessage());
      }
   }

   /**
    * Passes a call-update result code to the display controller. updateCall calls it only for
    * non-success codes.
    */
   public void onUpdateEmrgCallResult(int result) {
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "-------Entering onUpdateEmrgCallResCB()------");
         UIController.getInstance().getDisplayController().onUpdateEmrgCallResult(result);
      } catch (Exception e) {
         PocLogger.logError("com.fenmezo.calls.EmrgCallsManager", "Error in onUpdateEmrgCallResCB: " + e.getMessage());
      }
   }

   /**
    * Handles a native delivery status for a sent alert. A start with status 1 turns on the
    * emergency state, starts location and fires the activated trigger. Any other status drops the
    * own emergency data. Outside silent mode a start sets sub-id 1 on a locked device or 21 on an
    * unlocked one. A cancel during an active call clears the emergency call and resets the sub-LCD
    * to a PTT call. The status then goes to the UI.
    */
   public void onEmrgAlertDeliveryStatus(KN_EMERGENCY_ALERT_TYPE type, long alertId, short deliveryStatus, KN_ERROR error) {
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering onEmrgAlertDeliveryStatusCB()---");
         JSONObject statusObject = new JSONObject();
         statusObject.put("emrgAlertType", type.swigValue());
         statusObject.put("emrgAlertId", alertId);
         statusObject.put("deliveryStatus", deliveryStatus);
         statusObject.put("errorCode", error.swigValue());
         // Stays true only for a delivered start and for a cancel. Undelivered starts and all
         // other types skip group camping.
         boolean handleCamping = true;
         if (type == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START) {
            if (deliveryStatus == 1) {
               emrgState = true;
               this.requestLocationForEmrg();
               LocationInfoHolder.InstanceHolder.getInstance().onLocationTrigger(KN_LOCATION_TRIGGER_IDS.KN_LOCATION_TRIGGER_EMERG_ACTIVATED);
            } else {
               selfEmrgData = null;
               handleCamping = false;
            }

            // The keyguard state is refreshed before reading whether the device is locked.
            if (!APIAgent.getInstance().isSilentMode()) {
               KeyguardStateManager.getInstance().updateAppPushedState();
               if (KeyguardStateManager.getInstance().isDeviceLocked()) {
                  if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                     LifecyclePlugin.Instance.getInstance().getPluginCallback().setSubId(1);
                  }
               } else if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                  LifecyclePlugin.Instance.getInstance().getPluginCallback().setSubId(21);
               }
            }
         } else if (type == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_CANCEL) {
            if (PocMisc.getInstance().isActiveCall()) {
               emrgCallActive = false;
               if (FeatureFlags.isSubLcdEnabled() && LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
                  LifecyclePlugin.Instance.getInstance().getPluginCallback().resetDisplay();
                  LifecyclePlugin.Instance.getInstance().getPluginCallback().setCallType(StringResources.getInstance().getString("str_ptt_call"));
                  LifecyclePlugin.Instance.getInstance().getPluginCallback().setRskText(StringResources.getInstance().getString("str_sub_lcd_end_call"));
                  LifecyclePlugin.Instance.getInstance().getPluginCallback().notifySubLcdDisplay(1);
               }
            }
         } else {
            handleCamping = false;
         }

         this.emergencyAlertDeliveryStatusToUI(statusObject);
         if (handleCamping) {
            // Passes the most recently sent alert. If none was sent (null) and the user is not
            // MCPTT, the resulting exception is caught and logged inside that method.
            this.specialHandlingForNonMCPTTUser(lastEmrgAlertData);
         }

         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Exiting onEmrgAlertDeliveryStatusCB()---");
      } catch (Exception e) {
         PocLogger.logError("com.fenmezo.calls.EmrgCallsManager", "Error in onEmrgAlertDeliveryStatusCB: " + e.getMessage());
      }
   }

   /**
    * Stops provider updates and clears locRequested when a provider exists. The provider object is
    * kept, so a later request takes the requestLocation path. Then the stored update time is
    * re-applied. Example: locUpdateTime 0 and selfEmrgData null leave locUpdateActive false.
    */
   public void cancelLocationForEmrg() {
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "----Entering cancelLocationForEmrg()---" + this.locProvider);
         LocationPlugin provider = this.locProvider;
         if (provider != null) {
            provider.removeLocationUpdates();
            locRequested = false;
         }

         this.setLocUpdateTime(this.locUpdateTime);
      } catch (Exception e) {
         e.printStackTrace();
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "----Error while cancelLocationForEmrg()---");
      }

      PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "----Exiting cancelLocationForEmrg()---");
   }

   /**
    * True when either the platform GPS or the network location provider is enabled.
    */
   public boolean isLocationEnabled() {
      LocationManager locationManager = (LocationManager) DroidApiManager.getContext().getSystemService(Context.LOCATION_SERVICE);
      boolean gpsEnabled = locationManager.isProviderEnabled("gps");
      boolean networkEnabled = locationManager.isProviderEnabled("network");
      PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "isLocationEnabled :isGPSProviderEnabled: " + gpsEnabled + "isNetworkProviderEnabled: " + networkEnabled);
      return gpsEnabled || networkEnabled;
   }

   // For users without MCPTT, camps on the emergency group when an emergency starts
   // and returns to the previously camped group when it is cancelled.
   public final void specialHandlingForNonMCPTTUser(JSONObject alertData) {
      // MCPTT users skip all camping changes.
      if (!AppState.getInstance().isMcpttUser()) {
         try {
            PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering specialHandlingForNonMCPTTUser()---target type :" + alertData.getInt("targetType"));
            // Only corporate-group targets are handled. For these, lastEmrgAlertData is cleared at
            // the end even when no camp request was made.
            if (alertData.getInt("targetType") == KN_EMERGENCY_TARGET_TYPE.KN_ET_TYPE_CORP_GROUP.swigValue()) {
               boolean needsCamp = true;
               if (alertData.getInt("emrgAlertType") != KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START.swigValue()
                       && alertData.getInt("emrgAlertType") != KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_START.swigValue()) {
                  // On a cancel with no active call, the group saved at start is restored unless
                  // the default group already equals it. The saved id is then cleared. During an
                  // active call nothing changes and the saved id is kept.
                  if (alertData.getInt("emrgAlertType") == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_CANCEL.swigValue()
                          || alertData.getInt("emrgAlertType") == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_REMOTE_EMERGENCY_CANCEL.swigValue()) {
                     if (PocMisc.getInstance().isActiveCall()) {
                        PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Call in progress, camp to previous after emrg call ends");
                     } else {
                        // The first camp-info entry supplies the current default group and the
                        // mode, which is passed back unchanged when camping.
                        JSONObject campInfo = GroupService.getInstance().getCampInfo().getJSONObject(0);
                        String defaultGroupId = campInfo.getString("defaultgrpId");
                        boolean mode = campInfo.getBoolean("mode");
                        if (defaultGroupId.equalsIgnoreCase(AppState.campedGroupId)) {
                           PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Already on camped group, so no need to camp");
                           needsCamp = false;
                        }

                        if (needsCamp) {
                           JSONObject campResult = GroupService.getInstance().setCampInfo(AppState.campedGroupId, mode, false);
                           int errorCode = campResult.getInt("errorCode");
                           if (campResult.getBoolean("statusCode")) {
                              PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "API success save the previous camped grp:" + errorCode);
                           } else {
                              PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "API failed :error code:" + errorCode);
                           }
                        }

                        // Cleared even when the camp request failed.
                        AppState.campedGroupId = "";
                     }
                  }
               } else {
                  // On a start, the current default group is saved and the user is camped onto the
                  // target with the same mode. Example: default "g1" and target "g2" save "g1" and
                  // camp on "g2". A later cancel with no active call sees default "g2", camps back
                  // on "g1" and clears the saved id. If the target is already the default group,
                  // nothing is saved or camped.
                  JSONObject campInfo = GroupService.getInstance().getCampInfo().getJSONObject(0);
                  boolean mode = campInfo.getBoolean("mode");
                  String defaultGroupId = campInfo.getString("defaultgrpId");
                  String targetId = alertData.getString("targetId");
                  if (defaultGroupId.equalsIgnoreCase(targetId)) {
                     PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Already on camped group, so no need to camp");
                     needsCamp = false;
                  } else {
                     AppState.campedGroupId = defaultGroupId;
                  }

                  if (needsCamp) {
                     JSONObject campResult = GroupService.getInstance().setCampInfo(targetId, mode, false);
                     int errorCode = campResult.getInt("errorCode");
                     if (campResult.getBoolean("statusCode")) {
                        PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "API success save the previous camped grp:" + errorCode);
                     } else {
                        PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "API failed :error code:" + errorCode);
                     }
                  }
               }

               lastEmrgAlertData = null;
            }
         } catch (Exception e) {
            PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Error in sendEmergencyAlert()" + e.getMessage());
         }
      }
   }

   /**
    * Runs updateAPICall and reports only non-success codes to the UI.
    */
   public void updateCall(JSONObject callData) {
      try {
         int errorCode = this.updateAPICall(callData);
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---updateCall returned with ErrorCode---" + errorCode);
         if (errorCode != KN_ERROR.KN_SUCCESS.swigValue()) {
            this.onUpdateEmrgCallResult(errorCode);
         }
      } catch (Exception e) {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Error in updateCall()---" + e.getMessage());
      }
   }

   /**
    * Sends the given alert or, when given null, the single pending location update for the own
    * emergency. Null input with no pending update does nothing. On a non-success code it builds a
    * delivery status with deliveryStatus 0 for the UI, and a failed start drops the own emergency
    * data. Any alert passed to sendEmergencyAlertAPI becomes lastEmrgAlertData.
    */
   public void sendEmergencyAlert(JSONObject alertData) {
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering sendEmergencyAlert()---Self Emrg data :" + selfEmrgData + "--isLocUpdateAlertSent :" + isLocUpdateAlertSent);
         // Without explicit data, send a single location update for the own emergency
         if (alertData == null && null != selfEmrgData && !isLocUpdateAlertSent) {
            // The flag is set before sending, so a failed update is not sent again by a later null
            // call.
            isLocUpdateAlertSent = true;
            PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Making location update alert sent as true");
            alertData = new JSONObject();
            alertData.put("targetId", selfEmrgData.getString("targetId"));
            alertData.put("userInEmrg", selfEmrgData.getString("userInEmrg"));
            // The built update has no targetType, so sendEmergencyAlertAPI leaves that native
            // field unset.
            alertData.put("emrgAlertType", KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_UPDATE.swigValue());
         }

         if (alertData != null) {
            JSONObject result = this.sendEmergencyAlertAPI(alertData);
            int errorCode;
            // A result without errorCode is treated as code 0.
            if (result.has("errorCode")) {
               errorCode = result.getInt("errorCode");
            } else {
               errorCode = 0;
            }

            if (errorCode != KN_ERROR.KN_SUCCESS.swigValue()) {
               JSONObject statusObject = new JSONObject();
               // After a native failure, sendEmergencyAlertAPI stored -1 under alertId. After an
               // exception there the key is absent and the id is left out.
               if (result.has("alertId")) {
                  statusObject.put("emrgAlertId", result.getInt("alertId"));
               }

               statusObject.put("deliveryStatus", 0);
               statusObject.put("errorCode", errorCode);
               statusObject.put("emrgAlertType", alertData.getInt("emrgAlertType"));
               this.emergencyAlertDeliveryStatusToUI(statusObject);
               // A start that failed to send leaves no own emergency, so the data is cleared.
               if (alertData.getInt("emrgAlertType") == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START.swigValue()) {
                  selfEmrgData = null;
               }
            }

            lastEmrgAlertData = alertData;
         }
      } catch (Exception e) {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Error in sendEmergencyAlert()" + e.getMessage());
      }

      PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Exiting sendEmergencyAlert()---");
   }

   /**
    * Synchronized on this instance, like getEmrgConfigInfo. With MCPTT enabled outside SDK mode
    * and a display mode other than 1 or 3, it first updates the sub-LCD. It then builds the native
    * alert from the JSON; only emrgAlertType is required, other fields are set when present. Start
    * and update alerts get device status and location. The result JSON always has errorCode, with
    * KN_FAILURE after an exception.
    */
   public synchronized JSONObject sendEmergencyAlertAPI(JSONObject alertData) {
      String targetId = "";
      String userInEmrg = "";
      JSONObject result = new JSONObject();
      try {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---Entering sendEmergencyAlertAPI()---");
         if (AppState.mcpttEnabled && !FeatureFlags.sdkMode) {
            SubLcdDisplay display = null;
            if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null) {
               display = LifecyclePlugin.Instance.getInstance().getPluginCallback();
            }

            if (LifecyclePlugin.Instance.getInstance().getPluginCallback() != null && SettingsManager.getInstance().getDisplayMode() != 1
                    && SettingsManager.getInstance().getDisplayMode() != 3) {
               // With no active call the display shows the declared text and sub-id 2. During a
               // call it marks the emergency call active and uses sub-id 1.
               if (!PocMisc.getInstance().isActiveCall()) {
                  display.setCallType(StringResources.getInstance().getString("str_emerg_declared"));
                  display.setTalkerName("");
                  display.setRskText("");
                  display.setLskText("");
                  LifecyclePlugin.Instance.getInstance().getPluginCallback().setSubId(2);
               } else {
                  emrgCallActive = true;
                  display.setCallType(StringResources.getInstance().getString("str_emergency"));
                  display.setTalkerName("");
                  display.setRskText("");
                  LifecyclePlugin.Instance.getInstance().getPluginCallback().setSubId(1);
               }
            }
         }

         SWIGTYPE_p__KN_ERROR error = CdeApi.new_KN_ERROR();
         unsigned_intp alertId = new unsigned_intp();
         PocLogger.logSignal(PocLogger.pltTag, PocLogger.pltCdeTag, PocLogger.cdePltTag, "CALLED sendEmergencyAlert");
         KN_EmergencyAlertInfo alertInfo = new KN_EmergencyAlertInfo();
         if (alertData.has("targetId")) {
            targetId = alertData.getString("targetId");
            alertInfo.setEmrgTarget(targetId);
         }

         if (alertData.has("targetType")) {
            alertInfo.setEmrgTargetType(KN_EMERGENCY_TARGET_TYPE.swigToEnum(alertData.getInt("targetType")));
         }

         if (alertData.has("userInEmrg")) {
            userInEmrg = alertData.getString("userInEmrg");
         }

         int alertType = alertData.getInt("emrgAlertType");
         alertInfo.setAlertType(KN_EMERGENCY_ALERT_TYPE.swigToEnum(alertType));
         if (alertData.has("auId")) {
            alertInfo.setAuId(alertData.getString("auId"));
         }

         if (alertData.has("emrgCancelReason")) {
            alertInfo.setCancelReason(KN_EMERGENCY_CANCEL_REASON.swigToEnum(alertData.getInt("emrgCancelReason")));
         }

         // Device status holds battery level, cell and Wi-Fi signal levels, and charging as 1 or
         // 0.
         if (alertType == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START.swigValue() || alertType == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_UPDATE.swigValue()) {
            KN_DeviceStatusInfo deviceStatusInfo = new KN_DeviceStatusInfo();
            deviceStatusInfo.setBatteryAvailability(APIAgent.getInstance().getBatteryLevel());
            deviceStatusInfo.setCellSignalStrength(APIAgent.getInstance().getCellSignalLevel());
            deviceStatusInfo.setWifiSignalStrength(APIAgent.getInstance().getWifiStrengthLevel());
            deviceStatusInfo.setBatteryCharging((short) (APIAgent.getInstance().isBatteryCharging() ? 1 : 0));
            alertInfo.setSDeviceStatusInfo(deviceStatusInfo);
            // A start uses the cached fix. An update uses the provider's live fix and then handles
            // tracking. With a pending request, the flag is consumed and tracking stops only
            // during an emergency call without periodic updates. Without one, tracking stops
            // unless periodic updates are active. Example: locRequested true and emrgCallActive
            // false keep tracking and clear the flag; the next update then stops tracking if
            // locUpdateActive is false.
            if (alertType == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_START.swigValue()) {
               alertInfo.setSEmrgOrgLocation(this.fillEmrgLocationInfo(true));
            } else if (alertType == KN_EMERGENCY_ALERT_TYPE.KN_EA_TYPE_EMERGENCY_UPDATE.swigValue()) {
               alertInfo.setSEmrgOrgLocation(this.fillEmrgLocationInfo(false));
               if (locRequested) {
                  if (emrgCallActive && !this.isLocUpdateActive()) {
                     this.cancelLocationForEmrg();
                  }

                  locRequested = false;
               } else if (!this.isLocUpdateActive()) {
                  this.cancelLocationForEmrg();
               }
            }
         }

         // userInEmrg stays "" when the JSON lacks it.
         alertInfo.setUserInEmrg(userInEmrg);
         // targetId stays "" when absent. The native call writes the assigned id through the cast
         // pointer of alertId.
         CdeApi.KN_SendEmergencyAlert(targetId, alertId.cast(), alertInfo, error);
         int errorCode = CdeApi.get_enum_KN_ERROR(error);
         result.put("errorCode", errorCode);
         // On success the alertId holder object is stored; on failure -1 is stored.
         if (errorCode == KN_ERROR.KN_SUCCESS.swigValue()) {
            result.put("alertId", alertId);
            PocLogger.logSignal(PocLogger.pltTag, PocLogger.pluginCdeTag, PocLogger.cdeReturnTag, "RETURNED sendEmergencyAlert--> errorCode:" + errorCode);
         } else {
            result.put("alertId", -1);
            PocLogger.logSignal(PocLogger.pltTag, PocLogger.errTag, PocLogger.cdeReturnTag, "RETURNED sendEmergencyAlert--> errorCode:" + errorCode);
         }

         PocLogger.logError("com.fenmezo.calls.EmrgCallsManager", "--- KN_SendEmergencyAlert Error Code: " + errorCode + "EMR Alert Sent ID : " + alertId);
      } catch (Exception e) {
         e.printStackTrace();
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Exception in sendEmergencyAlertAPI()" + e.getMessage());
         // Guarantees that callers always find errorCode. KN_FAILURE makes sendEmergencyAlert
         // report the failure to the UI.
         if (!result.has("errorCode")) {
            try {
               result.put("errorCode", KN_ERROR.KN_FAILURE.swigValue());
            } catch (JSONException ignored) {
            }
         }
      }
      return result;
   }

   /**
    * Returns the provider's emergency location JSON, or null before any provider exists.
    * fillEmrgLocationInfo turns null into "NA" values.
    */
   public JSONObject getLocationForEmrg() {
      PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "---getLocationForEmrg()---" + this.locProvider);
      LocationPlugin provider = this.locProvider;
      JSONObject location;
      if (provider != null) {
         location = provider.getEmrgLocationInfo();
      } else {
         PocLogger.logInfo("com.fenmezo.calls.EmrgCallsManager", "Location permission is mandatory, so not using preferences.");
         location = null;
      }

      return location;
   }

   /**
    * Holds the shared instance, created when this holder class is first initialized. JVM class
    * initialization makes that creation happen once. The constructor is public, so other instances
    * can still exist, sharing only the static fields.
    */
   public static class InstanceHolder {
      public static final EmrgCallsManager instance = new EmrgCallsManager();

      public static EmrgCallsManager getInstance() {
         return instance;
      }
   }
}
