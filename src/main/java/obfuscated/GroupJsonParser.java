/*
 * Turns call-history records, incoming and ringing call data, contacts, groups, status messages,
 * user-check data and alerts into org.json arrays and objects for the UI. The two history builders
 * read records through the calls interface fetched from ServiceRegistry, nest detail records under
 * "details" in each entry, and then call clearHistory, so history is handed out once per read.
 * Several builders wrap a single object in a one-element JSONArray. The video-call setters later
 * change element 0 of the arrays cached in AppState, so buildVideoCallJson must run before they
 * can reach the incoming-video cache. Most builders catch the JSON exception and log it, returning
 * a partly filled result instead of throwing.
 */
package obfuscated;

import android.text.BidiFormatter;

import com.kn.jni.KN_CallSupplInfo;
import com.kn.jni.KN_MCVDEO_PRIV_ANSWER_MODE;
import com.kn.jni.KN_SUPPL_SERV_CALL_TYPE;
import com.kn.jni.KN_StatusMessageText;
import com.kn.jni.KN_StatusMessageValue;
import com.kn.jni.KN_UserCheckInfo;

import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON object data for different objects for UI updates.
 *
 */

public class GroupJsonParser {

    /**
     * Tag passed to every PocLogger call in this class.
     */
    private static final String TAG = "com.fenmezo.ui.util.JSONObjectData";

    /**
     * Conversation List JSON object with the recent history records
     *
     * @return the history records
     */
    public static JSONArray buildInitialHistoryJson() {
    	// png collects one object per history entry and is what this method returns.
    	JSONArray png = new JSONArray();
    	JSONArray array = new JSONArray();
        try {
            PocLogger.logVerboseFormat(TAG, "-----Entry getHistoryRecordsJsonArrayInitial ----");
            // The registry lookup is cast straight to CallsInterface; the same lookup is repeated
            // before clearHistory.
            CallsInterface call = (CallsInterface) ServiceRegistry
            		.getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
           
            // ENUM_ANY_CALL_TYPE asks for history records of every call type in one list.
            CallList lstHis = call.getHistoryRecords(CallType.ENUM_ANY_CALL_TYPE);
            PocLogger.logVerboseFormat(TAG,"-----History records collection size() : "+ lstHis.size());
            CallIterator itrHis = lstHis.iterator();
            // The feature flag is read once per build; it decides whether each entry gets the
            // "color" and "avatar" keys from ImageColorDb.
            boolean peerCallHistory =  FeatureFlags2.enabled;
            while (itrHis.hasNext()) {
                // A null entry still gets a fresh JSONObject, but the object is dropped because
                // everything below is guarded by the null check.
                CallHistoryEntry callHistoryEntry = (CallHistoryEntry)itrHis.next();
                    JSONObject json = new JSONObject();
                    if (callHistoryEntry != null) {
                    	// The timestamp is sent as a decimal string, e.g. 123456 becomes "123456",
                    	// not as a JSON number.
                    	json.put("timeStamp", Long.toString(callHistoryEntry.getTimestamp()));
                        CallType callType = callHistoryEntry.getCallType();
                        if (peerCallHistory) {
                        ImageColorDb imageDb = ImageColorDb.getInstance();
						// Every listed case writes the same color and avatar pair keyed by the
						// entry's thread id. A type not listed here, such as
						// ENUM_BROADCAST_GROUP_CALL, gets neither key in this method.
						switch (callType) {
						case ENUM_ADHOC_GROUP_CALL:
						case ENUM_ADHOC_GROUP_VIDOE_CALL:
								json.put("color",Integer.toString(imageDb.getColor(callHistoryEntry.getThreadId())));
								json.put("avatar", Long.toString(imageDb.getAvatar(callHistoryEntry.getThreadId())));
							break;
						case ENUM_STATUS_MESSAGE_ALERT:
						case ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL:
						case ENUM_PRE_ARRANGED_GROUP_CALL:
								json.put("color",Integer.toString(imageDb.getColor(callHistoryEntry.getThreadId())));
								json.put("avatar", Long.toString(imageDb.getAvatar(callHistoryEntry.getThreadId())));
							break;
						case ENUM_PRIVATE_VIDEO_CALL:
						case ENUM_ONE_TO_ONE_PRIVATE_CALL:
								json.put("color",Integer.toString(imageDb.getColor(callHistoryEntry.getThreadId())));
								json.put("avatar", Long.toString(imageDb.getAvatar(callHistoryEntry.getThreadId())));
							break;

						case ENUM_INSTANT_PERSONAL_ALERT:
								json.put("color",Integer.toString(imageDb.getColor(callHistoryEntry.getThreadId())));
								json.put("avatar", Long.toString(imageDb.getAvatar(callHistoryEntry.getThreadId())));
							break;
						}
                        }
                        // Video call types are reported with VideoCallType codes (12, 13 or 14)
                        // instead of their own CallType code. Every other type keeps
                        // callType.getCode().
                        if (callType == CallType.ENUM_PRIVATE_VIDEO_CALL) {
							  json.put(
							  "calltype",
							  VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO
							  .getCode());
                            
						  } else if (callType == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) {
							 
							  json.put("calltype", VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode());
                              
							  }
						  else if (callType == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL) {
								
							  json.put("calltype", VideoCallType.ENUM_VIDEO_CALL_TYPE_ADHOC_GROUP_VIDEO.getCode());
	                              
								  } 
						  else {
							 
							  json.put("calltype", callType.getCode());
                              
							  }
						// The direction is sent as its numeric code, not its enum name.
						json.put("callDirection", callHistoryEntry.getDirection().getCode());
						json.put("calledParty", callHistoryEntry.getCalledParty());
						json.put("groupName", callHistoryEntry.getGroupName());
						json.put("calledPartyId",callHistoryEntry.getCalledPartyId());
						json.put("callId", callHistoryEntry.getCallId());
						json.put("id", callHistoryEntry.getId());
						json.put("originator", callHistoryEntry.getOriginator());
						json.put("originatorId",callHistoryEntry.getOriginatorId());
						json.put("phoneNumber", callHistoryEntry.getPhoneNumber());
						json.put("threadId", callHistoryEntry.getThreadId());
						// Participants are paired by index: names[i] belongs to ids[i].
						String[] participantNames = callHistoryEntry
								.getParticipantNames();
						String[] participantIds = callHistoryEntry
								.getParticipantIds();
						// The "participants" key is added only when both arrays are present;
						// otherwise the entry has no such key at all.
						if (participantNames != null && participantIds != null) {
							PocLogger.logVerboseFormat(TAG,
									"History Participants Not NULL!!");
							// The loop length comes from the ids array, so the names array must be
							// at least as long. A shorter one throws
							// ArrayIndexOutOfBoundsException, which the JSONException handler does
							// not catch.
							int particpantCount = participantIds.length;
							JSONArray jArray = new JSONArray();
							for (int i = 0; i < particpantCount; i++) {
								JSONObject jobj = new JSONObject();
								jobj.put("name", participantNames[i]);
								jobj.put("id", participantIds[i]);
								jArray.put(jobj);
							}

							json.put("participants", jArray);
						}

						
						CallList lstHisD;
						// Details are fetched by this entry's thread id, so each entry carries
						// only the detail records of its own thread.
						lstHisD = call.getHistoryDetailsByThread(callHistoryEntry.getThreadId());
						JSONArray arrayD = new JSONArray();
						PocLogger.logVerboseFormat(TAG,"History-detail records collection size() : "
										+ lstHisD.size());
						CallIterator itrHisD = lstHisD.iterator();
						while (itrHisD.hasNext()) {
							CallDetail callHistoryEntryD = (CallDetail) itrHisD
									.next();
							JSONObject jsonD = new JSONObject();
							if (callHistoryEntryD != null) {
								// A "delivery_report" object is attached only when delivery
								// reports are enabled globally, the detail is a broadcast group
								// call, it has a report, and the report is non-null. The object
								// carries success, failure and total counts.
								if (AppState.deliveryReportEnabled) {
									if (callHistoryEntryD.getCallType() == CallType.ENUM_BROADCAST_GROUP_CALL) {
										if (callHistoryEntryD.hasDeliveryReport()) {
											JSONObject job = new JSONObject();
											DeliveryReport report = callHistoryEntryD.getDeliveryReport();
											if (report != null) {
												job.put("success",report.getSuccess());
												job.put("failure",report.getFailure());
												job.put("total",report.getTotal());

												jsonD.put("delivery_report", job);
											}
										}
									}
								}
								// Duration and both "timeStampOne" and "timeStampTwo" are strings
								// of the same raw values. "timeStampOrig" repeats the timestamp as
								// a number.
								jsonD.put("callDuration", Long
										.toString(callHistoryEntryD
												.getCallDuration()));
								jsonD.put("timeStampOne", Long
										.toString(callHistoryEntryD
												.getTimestamp()));
								jsonD.put("timeStampTwo", Long
										.toString(callHistoryEntryD
												.getTimestamp()));
								jsonD.put("threadId", callHistoryEntryD
										.getThreadId());
								jsonD.put("callDirection", callHistoryEntryD
										.getDirection().getCode());
								jsonD.put("originator", callHistoryEntryD.getOriginator());
								jsonD.put("timeStampOrig", callHistoryEntryD.getTimestamp());
								// Each detail's type overwrites the parent's "calltype" key, so
								// the last detail in the thread decides it. For example, if the
								// last detail is a private video call, the entry reports 12
								// whatever the entry's own type was. The parent key is spelled
								// "calltype" and the detail key "callType".
								CallType type = callHistoryEntryD.getCallType();
								if (type == CallType.ENUM_PRIVATE_VIDEO_CALL) {
									json.put("calltype",VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO.getCode());
									jsonD.put("callType",VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO.getCode());
								} else if (type == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) {
									json.put("calltype", VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode());
									jsonD.put("callType",VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode());
								}else if (type == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL) {
									json.put("calltype", VideoCallType.ENUM_VIDEO_CALL_TYPE_ADHOC_GROUP_VIDEO.getCode());
									jsonD.put("callType",VideoCallType.ENUM_VIDEO_CALL_TYPE_ADHOC_GROUP_VIDEO.getCode());
								}else
								{
									// For status message alerts, smValue is taken from the parent
									// history entry, not from the detail, and written to both the
									// entry and the detail.
									if (type == CallType.ENUM_STATUS_MESSAGE_ALERT)
									{
										PocLogger.logVerboseFormat(
			    	 							TAG,
			    	 							"Status Message History from cde smValue:"
			    								+ callHistoryEntry.getSmValue());

			    	
			    							PocLogger.logVerboseFormat(
			    	 							TAG,
			    	 							"Status Message History from cde callType:"
			    								+ type.getCode());
										json.put("smValue",callHistoryEntry.getSmValue());
										jsonD.put("smValue",callHistoryEntry.getSmValue());
									}
									json.put("calltype",type.getCode());
									jsonD.put("callType",type.getCode());
								}
							}
							arrayD.put(jsonD);
						}
						json.put("details", arrayD);
                        
                        // The entry is added only after its details array is attached, so the UI
                        // gets each entry complete.
                        png.put(json);
                        array.put(png);
                        
                    }
             }
            
            // History is cleared only after every entry has been converted. A JSONException thrown
            // earlier jumps past this call, so the history is then kept and returned again on the
            // next read.
            CallsInterface call1 = (CallsInterface) ServiceRegistry.getInstance().
                                      getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
            call1.clearHistory();
        } catch (JSONException e) {
        		 PocLogger.logVerboseFormat(TAG, "From exception "+e.getMessage());
        }
        // Returns one object per non-null history entry, in iterator order.
        return png;
    }
   
   
    /**
     * Return JSON object with the current records in Call History list
     */
    public static JSONArray buildHistoryRecordsJson() {
    	// png exists only to be flattened for the log line after the loop; array holds the entry
    	// objects and is returned.
    	JSONArray png = new JSONArray();
        JSONArray array = new JSONArray();
        try {
            CallsInterface call = (CallsInterface) ServiceRegistry
            .getInstance().getInterface(InterfaceType.ENUM_CALLS_INTERFACE);
            // Uses getCallHistory(), not the type-filtered getHistoryRecords used by the initial
            // build.
            CallList lstHis = call.getCallHistory();
            PocLogger.logVerboseFormat(TAG,
                    "History records collection size() : "+ lstHis.size());
            CallIterator itrHis = lstHis.iterator();
            boolean peerCallHistory =  FeatureFlags2.enabled;
            while (itrHis.hasNext()) {
                CallHistoryEntry callHistoryEntry = (CallHistoryEntry)itrHis.next();
                    JSONObject json = new JSONObject();
                    if (callHistoryEntry != null) {
                    	json.put("timeStamp", Long.toString(callHistoryEntry.getTimestamp()));
                        CallType callType = callHistoryEntry.getCallType();
                        // ImageColorDb is fetched for every entry, but it is used only when the
                        // feature flag is on.
                        ImageColorDb imageDb = ImageColorDb.getInstance();
						// Besides color and avatar, this switch picks the "id" sent to the UI. An
						// ad hoc group video call that was received uses the thread id; other ad
						// hoc and all group, broadcast and status-message types use the entry id;
						// private and instant personal alert types use the originator id. Types
						// not listed get no "id" key.
						switch (callType) {
						case ENUM_ADHOC_GROUP_CALL:
						case ENUM_ADHOC_GROUP_VIDOE_CALL:
							if (peerCallHistory) {
								json.put("color",Integer.toString(imageDb.getColor(callHistoryEntry.getThreadId())));
								json.put("avatar", Long.toString(imageDb.getAvatar(callHistoryEntry.getThreadId())));
							}
                                
								if(callType==CallType.ENUM_ADHOC_GROUP_VIDOE_CALL && (callHistoryEntry.getDirection() == CallDirection.ENUM_RECEIVED))
								{
									json.put("id", callHistoryEntry.getThreadId());
								}else{json.put("id", callHistoryEntry.getId());}
							break;
						case ENUM_STATUS_MESSAGE_ALERT:
						case ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL:
						case ENUM_PRE_ARRANGED_GROUP_CALL:
						case ENUM_BROADCAST_GROUP_CALL:
							if (peerCallHistory) {
								json.put("color",Integer.toString(imageDb.getColor(callHistoryEntry.getThreadId())));
								json.put("avatar", Long.toString(imageDb.getAvatar(callHistoryEntry.getThreadId())));
							}
							json.put("id", callHistoryEntry.getId());
							break;
						case ENUM_PRIVATE_VIDEO_CALL:
						case ENUM_ONE_TO_ONE_PRIVATE_CALL:
							if (peerCallHistory) {
								json.put("color",Integer.toString(imageDb.getColor(callHistoryEntry.getThreadId())));
								json.put("avatar", Long.toString(imageDb.getAvatar(callHistoryEntry.getThreadId())));
							}
							json.put("id", callHistoryEntry.getOriginatorId());
							break;

						case ENUM_INSTANT_PERSONAL_ALERT:
							if (peerCallHistory) {
								json.put("color",Integer.toString(imageDb.getColor(callHistoryEntry.getThreadId())));
								json.put("avatar", Long.toString(imageDb.getAvatar(callHistoryEntry.getThreadId())));
							}
							json.put("id", callHistoryEntry.getOriginatorId());
							break;
						}                         
                        // The mapping matches the initial build except for a received ad hoc group
                        // video call. That case is reported as 12 (private video) rather than 14,
                        // matching the thread id chosen as its "id" above.
                        if (callType == CallType.ENUM_PRIVATE_VIDEO_CALL) {
								
							json.put("calltype",VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO.getCode());
								  } else if (callType == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) {
							     
								  json.put("calltype", VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode());
	                                  
								  }
						  else if (callType == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL) {
								
								  if(callHistoryEntry.getDirection() == CallDirection.ENUM_RECEIVED)
								  {
									  json.put("calltype", VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO.getCode());
								  }
								  else
								  {
									  json.put("calltype", VideoCallType.ENUM_VIDEO_CALL_TYPE_ADHOC_GROUP_VIDEO.getCode());
								  }
		                              
								  } 
						  else {
							 
							  json.put("calltype", callType.getCode());
                              
							  }
						json.put("callDirection", callHistoryEntry.getDirection().getCode());
						json.put("calledParty", callHistoryEntry.getCalledParty());
						json.put("groupName", callHistoryEntry.getGroupName());
						json.put("calledPartyId",callHistoryEntry.getCalledPartyId());
						json.put("callId", callHistoryEntry.getCallId());
						json.put("originator", callHistoryEntry.getOriginator());
						json.put("originatorId",callHistoryEntry.getOriginatorId());
						json.put("phoneNumber", callHistoryEntry.getPhoneNumber());
						json.put("threadId", callHistoryEntry.getThreadId());
						// smValue is written for every entry here, not only for status message
						// alerts.
						json.put("smValue", callHistoryEntry.getSmValue());
						String[] participantNames = callHistoryEntry
						.getParticipantNames();
						String[] participantIds = callHistoryEntry
								.getParticipantIds();
						if (participantNames != null && participantIds != null) {
							PocLogger.logVerboseFormat(TAG,
									"History Participants Not NULL!!");
							int particpantCount = participantIds.length;
							JSONArray jArray = new JSONArray();
							for (int i = 0; i < particpantCount; i++) {
								JSONObject jobj = new JSONObject();
								jobj.put("name", participantNames[i]);
								jobj.put("id", participantIds[i]);
								jArray.put(jobj);
							}
							json.put("participants", jArray);
						}else{
							// An empty array is sent when either participant array is missing, so
							// the "participants" key is always present.
							json.put("participants", new JSONArray());
						}
						// Unlike the initial build, details are requested without a thread id. The
						// same call is repeated for every entry.
						CallList lstHisD = call.getHistoryDetails();
						JSONArray arrayD = new JSONArray();
						PocLogger.logVerboseFormat(TAG,
								"History-detail records collection size() : "
										+ lstHisD.size());
						CallIterator itrHisD = lstHisD.iterator();
						while (itrHisD.hasNext()) {
							CallDetail callHistoryEntryD = (CallDetail) itrHisD
									.next();
							JSONObject jsonD = new JSONObject();
							if (callHistoryEntryD != null) {
								// This switch tests the parent entry's type, not the detail's. So
								// color, avatar and id on each detail are copied from the parent
								// entry, using the same id rules as above.
								switch (callType) {
								case ENUM_ADHOC_GROUP_CALL:
								case ENUM_ADHOC_GROUP_VIDOE_CALL:
									if (peerCallHistory) {
										jsonD.put("color",
												Integer.toString(ImageColorDb
														.getInstance().getColor(
																callHistoryEntry
																		.getThreadId())));
										jsonD.put("avatar", Long
												.toString(ImageColorDb
														.getInstance()
														.getAvatar(
																callHistoryEntry
																		.getThreadId())));
									}
									if(callType==CallType.ENUM_ADHOC_GROUP_VIDOE_CALL && (callHistoryEntry.getDirection() == CallDirection.ENUM_RECEIVED))
									{
										jsonD.put("id", callHistoryEntry.getThreadId());
									}else{jsonD.put("id", callHistoryEntry.getId());}

									break;
								case ENUM_STATUS_MESSAGE_ALERT:
								case ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL:
								case ENUM_PRE_ARRANGED_GROUP_CALL:
								case ENUM_BROADCAST_GROUP_CALL:
								if (peerCallHistory) {
									jsonD.put("color",	Integer.toString(ImageColorDb.getInstance().getColor(
											callHistoryEntry .getThreadId())));
									jsonD.put("avatar",	Long.toString(ImageColorDb.getInstance()
													.getAvatar(callHistoryEntry.getThreadId())));
								}
								jsonD.put("id", callHistoryEntry.getId());
								// The delivery report check here depends on the parent entry being
								// a broadcast group call, not on the detail's own type.
								if (AppState.deliveryReportEnabled) {
									if (callType == CallType.ENUM_BROADCAST_GROUP_CALL) {
										if (callHistoryEntryD.hasDeliveryReport()) {
	    									JSONObject job=new JSONObject();
	    									DeliveryReport report=callHistoryEntryD.getDeliveryReport();
	    									if(report!=null){
		    									job.put("success", report.getSuccess());
		    									job.put("failure", report.getFailure());
		    									job.put("total", report.getTotal());
		    									
		    									jsonD.put("delivery_report", job);
	    									}
	    								}

									}
								}
								break;
								case ENUM_PRIVATE_VIDEO_CALL:
								case ENUM_ONE_TO_ONE_PRIVATE_CALL:
									if (peerCallHistory) {
										jsonD
												.put(
														"color",
														Integer
																.toString(ImageColorDb
																		.getInstance()
																		.getColor(
																				callHistoryEntry
																						.getThreadId())));
										jsonD
												.put(
														"avatar",
														Long
																.toString(ImageColorDb
																		.getInstance()
																		.getAvatar(
																				callHistoryEntry
																						.getThreadId())));
									}
									jsonD.put("id", callHistoryEntry .getOriginatorId());
									break;

								case ENUM_INSTANT_PERSONAL_ALERT:
									if (peerCallHistory) {
										jsonD
												.put(
														"color",
														Integer
																.toString(ImageColorDb
																		.getInstance()
																		.getColor(
																				callHistoryEntry
																						.getThreadId())));
										jsonD
												.put(
														"avatar",
														Long
																.toString(ImageColorDb
																		.getInstance()
																		.getAvatar(
																				callHistoryEntry
																						.getThreadId())));
									}
									jsonD.put("id", callHistoryEntry
											.getOriginatorId());
									break;
								}
								
							
								jsonD.put("callDuration", Long.toString(callHistoryEntryD.getCallDuration()));
								jsonD.put("timeStampOne", Long.toString(callHistoryEntryD.getTimestamp()));
								jsonD.put("timeStampTwo", Long.toString(callHistoryEntryD.getTimestamp()));
								jsonD.put("threadId", callHistoryEntryD .getThreadId());
								jsonD.put("callDirection", callHistoryEntryD .getDirection().getCode());
								// The first two branches test the detail's own type, but the third
								// tests the parent entry's type. For example, a plain detail under
								// a received ad hoc group video entry gets 12, while a group video
								// detail under it still gets 13.
								CallType type = callHistoryEntryD .getCallType();
								  if(type==CallType.ENUM_PRIVATE_VIDEO_CALL) {
								   jsonD .put("callType",VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO.getCode());
									} else if(type==CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL)  {
									   jsonD.put("callType", VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode());
									   }
									else if(callType == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL)
									   {
											if(callHistoryEntry.getDirection() == CallDirection.ENUM_RECEIVED)
											{
												jsonD.put("callType",VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO.getCode());
											}
											else
											{
												jsonD.put("callType",VideoCallType.ENUM_VIDEO_CALL_TYPE_ADHOC_GROUP_VIDEO.getCode());
											}
									   }
								  else{
								jsonD.put("callType", callHistoryEntryD .getCallType().getCode());
								}
								 jsonD.put("originator",callHistoryEntryD.getOriginator());
								jsonD.put("timeStampOrig",callHistoryEntryD.getTimestamp());
							}
							arrayD.put(jsonD);
						}
						json.put("details", arrayD);
                        array.put(json);
                        png.put(array);
                    }
       }
        
        // png is flattened only for this log message.
        PocLogger.logVerboseFormat(TAG,
                "History Threads = "+ JsonSanitizer.flattenArray(png) +" Array length="+array.length());
            
            CallsInterface call1 = (CallsInterface) ServiceRegistry
                    .getInstance().getInterface(
                            InterfaceType.ENUM_CALLS_INTERFACE);
            // Clearing happens after the log and only when no JSONException was thrown; otherwise
            // the same history is delivered again next time.
            call1.clearHistory();
            PocLogger.logVerboseFormat(TAG,
                    "------------Clear History objects-----------");
       } catch (JSONException e) {
            PocLogger.logThrowable(TAG, e);
       }
       // Returns the array of entry objects, not png.
       return array;
    }

    /**
     * This function filters the talk group status information and
     * packs into JSON object
     * @param errorCode
     * @return
     */
    public static JSONArray buildTalkGroupStatusJson(int errorCode) {
        // Produces a one-element array. If the JSON step fails, the array is returned empty rather
        // than null.
        JSONArray array = null;
        try {
            array = new JSONArray();
            JSONObject json = new JSONObject();

            // Both values come from global AppState rather than from the groups interface that
            // buildCampingStateJson queries.
            json.put("tgs_enabled", AppState.tgscEnabled);
            json.put("talk_group_id", AppState.getInstance().getTalkGroupId());

            // Zero is treated as "no error" and is omitted. For example, errorCode 5 adds
            // "errorCode":5, while 0 leaves the key out.
            if(errorCode!=0){
            	json.put("errorCode", errorCode);
            }
            array.put(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }

    /**
     * This function filters the call ringing information and
     * packs into JSON object
     * @param displayName
     * @param mdn
     * @param originatorName
     * @param callId
     * @param callType
     * @param groupId
     * @param callSupplInfo
     * @param isFullDuplexCall
     */    
    public static JSONArray buildIncomingCallJson(String displayName, String mdn,
            String originatorName, long callId, int callType,
            String groupId, KN_CallSupplInfo callSupplInfo, short isFullDuplexCall) {

        JSONArray png = new JSONArray();
        JSONArray array = null;        
        JSONObject json;

        try {
            array = new JSONArray();
            json = new JSONObject();

            json.put("displayName", displayName);
            json.put("mdn", mdn);
            json.put("originatorName", originatorName);
            json.put("callId", callId);
            json.put("callType", callType);
            json.put("groupId", groupId);
            // The supplementary service type is sent as its SWIG integer value. callSupplInfo must
            // not be null, since the resulting NullPointerException is not caught.
            json.put("suppServCallType", callSupplInfo.getESuppServCallType().swigValue());
            json.put("isFullDuplexCall", isFullDuplexCall);
            // Only emergency calls carry "userInEmrg". putEmergencyOrgInfo gets a null location,
            // so it looks up the location by that user's uri, and "emrgOrgInfo" may end up absent
            // if none is found.
            if(callSupplInfo.getESuppServCallType() == KN_SUPPL_SERV_CALL_TYPE.KN_SUPPL_SERV_CALL_TYPE_EMERGENCY){
            	json.put("userInEmrg", callSupplInfo.getUserInEmrg());
            	putEmergencyOrgInfo(json, null, callSupplInfo.getUserInEmrg());
            }
            array.put(json);
            // png wraps the array only for the log line; the caller gets the one-element array
            // itself.
            png.put(array);
            PocLogger.logVerboseFormat(TAG, "getInComingCallData JSON array :: "
                    + JsonSanitizer.flattenArray(png));
        } catch (JSONException e) {
            PocLogger.logThrowable(TAG,e);
        }
        return array;
    }

  /**
   * This function filters the video call ringing information and packs into JSON
   * object
   * 
   * @param displayName
   * @param mdn
   * @param originatorName
   * @param videoCallId
   * @param callType
   * @param groupId
   * @param videoAutoAnswerMode
   */
  public static JSONArray buildIncomingVideoCallJson(String displayName,
		  String mdn, String originatorName, long videoCallId, CallType callType,
		  String groupId, KN_MCVDEO_PRIV_ANSWER_MODE videoAutoAnswerMode) {

	  JSONArray png = new JSONArray();
	  JSONArray array = null;
	  JSONObject json;
	  try {
	   
		  array = new JSONArray();
		  json = new JSONObject();
		  json.put("displayName", displayName);
		  json.put("mdn", mdn);
		  json.put("originatorName", originatorName);
		  json.put("videoCallId", videoCallId);
		  // The native answer mode becomes a boolean: true only for the auto pull answer mode,
		  // false for every other mode. The key here is "videoAutoAnswerMode", whereas
		  // buildVideoCallJson uses "videoPullAnswerMode".
		  if (videoAutoAnswerMode == KN_MCVDEO_PRIV_ANSWER_MODE.KN_MC_VIDEO_PULL_ANSWER_MODE_AUTO) 
			  { json.put("videoAutoAnswerMode", true);
			  }
		  else { json.put("videoAutoAnswerMode", false);
		  }
		  // -1 stays for any type that is not a video type, the same value as
		  // ENUM_VIDEO_CALL_TYPE_UNKNOWN. ENUM__GROUP_VIDEO_CALL maps to 13, like pre-arranged
		  // group video.
		  int calType = -1;
		  if (callType == CallType.ENUM_PRIVATE_VIDEO_CALL)
		  {
			  calType = VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO.getCode(); 
			  } else if (callType == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) {
				  calType = VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode();
				  } else if(callType==CallType.ENUM_ADHOC_GROUP_VIDOE_CALL){
					  calType = VideoCallType.ENUM_VIDEO_CALL_TYPE_ADHOC_GROUP_VIDEO.getCode();
				  }
		  else if (callType == CallType.ENUM__GROUP_VIDEO_CALL) {
			  calType = VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode();
			  } json.put("callType", calType); json.put("groupId",
					  groupId);
					  // cameraId is always 0. Unlike buildVideoCallJson, this builder does not
					  // store its array in AppState.
					  json.put("cameraId",0); array.put(json);
					  png.put(array); PocLogger.logVerboseFormat(TAG,
							  "getInComingVideoCallData JSON array :: " + JsonSanitizer.flattenArray(png)); 
		  } catch (JSONException e) {
			  PocLogger.logThrowable(TAG,e);
		  } return array; 
  }
 
    
    /**
     * This function gets the subscriber details for phone book and
     * packs into JSON object
     * @param phoneBookRecords
     */
    public static JSONArray buildPhoneBookJson(CallList phoneBookRecords){

    	// A null list gives null rather than an empty array, so callers must check for null.
    	if (phoneBookRecords == null) {
            return null;
        }
        int records = phoneBookRecords.size();
        JSONArray array = new JSONArray();

        for(int i = 0; i < records; i++) {
            // Records are read by position and cast to ContactEntry; any other element type throws
            // ClassCastException, which is not caught.
            ContactEntry contactEntry = (ContactEntry) phoneBookRecords.get(i);

            JSONObject json = new JSONObject();
            JSONArray jArray = new JSONArray();
            try {
                json.put("displayName", contactEntry.getName());
                json.put("id", contactEntry.getId());
                while (contactEntry.getPhoneNumbers().iterator().hasNext())
                {
                    JSONObject jobj = new JSONObject();
                    StringSource phoneNumber = (StringSource) contactEntry.getPhoneNumbers().iterator()
                                                        .next();
                    jobj.put("value", phoneNumber.getValue());
                    jArray.put(jobj);
                }
                // A JSONException affects only the current contact; its possibly partial object is
                // still appended and the loop goes on.
                json.put("phoneNumbers", jArray);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);

         }
        return array;
    }

    /**
     * This function filters the favorite contact information and
     * packs into JSON object
     * @param successContactsList
     * @param failContactsList
     */
    public static JSONArray toResultArray(Vector<String> successContactsList,
            Vector<String> failContactsList) {
        // The result always has two elements, success first. For example, success ["a"] and
        // failure [] give [{"success":[{"id":"a"}]},{"failure":[]}].
        try {
            JSONArray jSuccesscontacts = new JSONArray();
            JSONObject jobj = null;
            for (int indx=0 ;indx<successContactsList.size();indx++){
                jobj = new JSONObject();
                jobj.put("id", successContactsList.get(indx));
                jSuccesscontacts.put(jobj);
            }

            JSONArray jFailurecontacts = new JSONArray();
            for (int indx=0 ;indx<failContactsList.size();indx++){
                jobj = new JSONObject();
                jobj.put("id", failContactsList.get(indx));
                jFailurecontacts.put(jobj);
            }

            JSONArray jfavArray = new JSONArray();
            JSONObject jfavSuccess = new JSONObject();
            JSONObject jfavFailure = new JSONObject();

            jfavSuccess.putOpt("success", jSuccesscontacts);
            jfavFailure.putOpt("failure", jFailurecontacts);
            jfavArray.put(jfavSuccess);
            jfavArray.put(jfavFailure);
            PocLogger.logVerboseFormat(TAG,"Favorite JSON from Platform to UI = "+jfavArray);
            return jfavArray;
        } catch (Exception e) {
            PocLogger.logVerboseFormat(TAG, "Error in getFavoriteJsonArray() :: " + e);
        }
        return null;
    }

    /**
     * This function filters the Private/Group call details and
     * packs into JSON object
     * @param callId
     * @param displayName
     * @param teluri
     * @param callType
     * @param isFullDuplexCall
     */
    public static JSONObject buildRingingCallJson(long callId, String displayName, String teluri,
            int callType,short isFullDuplexCall) {

        // The one-element array is built only for the log line; the bare object is returned.
        JSONObject json = null;
        JSONArray array = new JSONArray();
        try {
        	json = new JSONObject();
            json.put("displayName", displayName);
            json.put("telUri", teluri);
            json.put("callId",callId);
            json.put("callType",callType);
            json.put("isFullDuplexCall",isFullDuplexCall);
            array.put(json);
            PocLogger.logVerboseFormat(TAG, "getRingingCallData JSON object :: "
                    + JsonSanitizer.flattenArray(array));
        } catch (JSONException e) {
            PocLogger.logThrowable(TAG,e);
        }
        return json;
    }

   
    /**
     * This function filters the contact details and
     * packs into JSON object
     * @param tContact
     */
    public static JSONArray buildSubscriptionArrayJson(Contact tContact) {
    	  
    	JSONArray png = new JSONArray();
        JSONArray array = null;
        JSONObject json;
        // The tel uri is read before the try block, so a null contact or null uri throws instead
        // of being logged.
        String telUri = tContact.getTeluri();
        // Build the Contact Json
        try {
            array = new JSONArray();
            json = new JSONObject();

            json.put("subsName", tContact.getName());
            if (telUri.startsWith("tel:")) {
                telUri = telUri.substring(5);
            }
            // ids containing '*' and PBX contacts are sent as they are
            String id = tContact.getId();
            // Example: id "12*34" is sent as mdn unchanged, as is any PBX contact's id; otherwise
            // the processed tel uri is sent.
            if ((id != null && id.contains("*")) || tContact.isPbxContact()) {
                json.put("mdn",id);
            } else {
                json.put("mdn", telUri);
            }

            json.put("presence", tContact.getPresence().getValue());
            json.put("subscriptionType", tContact.getSubscriptionType().getValue());
            json.put("favorite", tContact.isFavorite());
            // Privilege is sent as the numeric level of the contact's privilege type.
            json.put("privilegeType", tContact.getPrivilegeType().level);
            if (FeatureFlags2.enabled) {
						json.put("color", Integer.toString(tContact.getColor()));
						json.put("avatar", Long.toString(tContact.getAvatar()));
			}		

            // PBX flag and DTMF are sent only to lite clients.
            if (AppState.getInstance().isLiteClient()) {
            	 json.put("isPBXContact", tContact.isPbxContact());
                 json.put("dtmf", tContact.getDtmf());
            }
            
            // "teluri" carries the contact's uri as stored, independent of what was chosen for
            // "mdn".
            json.put("teluri", tContact.getTeluri());
            array.put(json);
            // png is only for logging; the one-element array is returned.
            png.put(array);
            PocLogger.logVerboseFormat(TAG,"Contact JSON array = "+ JsonSanitizer.flattenArray(png));
            
        } catch (JSONException e) {
            PocLogger.logThrowable(TAG,e);
        }
        return array;
    }

    /**
     * This function filters the group/park group information and
     * packs into JSON object for Group List
     * @param tGroup
     */
    	
    	public static JSONArray buildGroupJson(GroupModel tGroup) {
    		
    		JSONArray array = null;
    		JSONObject json;
    		
    		try {
    			array = new JSONArray();
    			json = new JSONObject();
    			// A null group yields an empty array rather than null.
    			if (tGroup != null) {
    				json.put("groupName", tGroup.getName());
    				json.put("id", tGroup.getId());
    				json.put("favorite", tGroup.isFavorite());
    				json.put("subscriptionType", tGroup.getGroupFilter().getValue());
    				// The group privilege is sent as the string returned by PocMisc's
    				// getReversedBinaryString, not as a number.
    				String abdgBitsAsString = PocMisc.getInstance().getReversedBinaryString(tGroup.getPrivilege());
    				json.put("privilegeType",abdgBitsAsString);
    				if (FeatureFlags2.enabled) {
							json.put("color", Integer.toString(tGroup.getColor()));
							json.put("avatar", Long.toString(tGroup.getAvatar()));
							json.put("avatar", Long.toString(tGroup.getAvatar()));
						}

    				json.put("ABDGOwnerUri", tGroup.getAbdgOwnerUri());
    				json.put("largeGroup", tGroup.isLargeGroup());

                    // The location watcher flag is sent only when the app supports location
                    // watching.
                    if(AppState.getInstance().supportsLocationWatcher()){
                    	json.put("isLocationWatcher", tGroup.isLocationWatcher());
                    }
                    json.put("isStatusMessageAllowed", tGroup.isStatusMessageAllowed());

                    CallList memberList = tGroup.getMembers();
                    JSONArray arr = null;
    				// json.put with a null value removes the key, so "members" is absent when the
    				// group has no member list. "memb" is then also not set.
    				if(memberList != null){
    					arr = new JSONArray();
    					// "memb" is the group's full member count for broadcast groups and
    					// corporate pre-arranged groups. For any other group it is the size of the
    					// listed members, e.g. 3 for a list holding three entries.
    					if (tGroup.getAttrType().getValue() == GroupAttrType.ENUM_GRP_ATTR_BROADCAST.ordinal()) {
    						json.put("memb", tGroup.getAllMembers());
    					} else {
    						// The corporate pre-arranged filter is matched either by its integer
    						// value against the ordinal or by enum identity; either match counts.
    						if((tGroup.getGroupFilter().getValue() == GroupFilter.ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED.ordinal()) 
    								|| tGroup.getGroupFilter() == GroupFilter.ENUM_GROUP_FILTER_CORPORATE_PRE_ARRANGED){
    							json.put("memb", tGroup.getAllMembers());
    						} else {
    							json.put("memb", memberList.size());
    						}
    					}    					
    					CallIterator memberListIterator = memberList.iterator();
    					while (memberListIterator.hasNext()) {
    						GroupMember groupMember = (GroupMember) memberListIterator.next();
    						// Null members are skipped, so "members" may hold fewer objects than
    						// the list size.
    						if (groupMember != null) {
    							JSONObject jobj = new JSONObject();
    							jobj.put("subsName", groupMember.getName());
    							jobj.put("mdn", groupMember.getId());
    							jobj.put("presence", groupMember.getPresence().getValue());
    							jobj.put("privilegeType",groupMember.getPrivilegeType().level);
    							// Every member gets an empty "avatar" placeholder, which the
    							// feature-flag block below overwrites with the real avatar string.
    							jobj.put("avatar", "");
    							jobj.put("teluri", groupMember.getTeluri());
    							if (FeatureFlags2.enabled) {
    								jobj.put("color", Integer.toString(groupMember.getColor()));
    								jobj.put("avatar", Long.toString(groupMember.getAvatar()));
    							}
    							jobj.put("clientType", groupMember.getClientType());
    							arr.put(jobj);
    						}
    					}
    				}
                            json.put("members", arr);
    				
                            String callPermissionsStr = tGroup.getCallPermissions();
                            json.put("call_permissions", callPermissionsStr);


                            array.put(json);
                            PocLogger.logVerboseFormat(TAG, "Group ADD / EDIT JSONARRAY :: " + JsonSanitizer.flattenArray(array));
                        }
    		} catch (JSONException e) {
    			PocLogger.logThrowable(TAG,e);
    		}
    		return array;
    	
    	}


    /**
     * This function filters the status message details and
     * packs into JSON object
     * @param sMessage
     */
    public static JSONObject buildStatusMessageJson(KN_StatusMessageValue sMessage){
    	// The object is returned even if a step fails, holding whatever keys were set before the
    	// exception.
    	JSONObject  json = new JSONObject();
    	try {
			json.put("orderID", sMessage.getOrderID());
			json.put("statusMsgID", sMessage.getStatusMsgID());
			json.put("statusMsgType", 
					PocMisc.getInstance().getStatusMessageType(sMessage.getStatusMsgType()));

			byte[] utf8Pbuf;
			String textPbuf;
			KN_StatusMessageText sMessageText = sMessage.getStatusMsgText();

			// Each text is encoded to UTF-8 bytes and decoded back. For well-formed text the
			// result equals the input.
			utf8Pbuf = sMessageText.getLongDescText()
					.getPbuf().getBytes("UTF-8");
			textPbuf = new String(utf8Pbuf, "UTF-8");

			byte[] shortUtf8Pbuf = sMessageText.getShortDescText()
					.getPbuf().getBytes("UTF-8");
			String shortTextPbuf = new String(shortUtf8Pbuf, "UTF-8");
			json.put("longDescText", textPbuf);
    		json.put("shortDescText", shortTextPbuf);
    		
    		// "formText" is added only when the native buffer reports a positive length, so empty
    		// form text is left out.
    		if(sMessageText.getFormText().getBufLen() > 0){
    			utf8Pbuf = sMessageText.getFormText().getPbuf().getBytes("UTF-8");
    			textPbuf = new String(utf8Pbuf, "UTF-8");
    			json.put("formText", textPbuf);
    		}	
		
		} catch (Exception e) {
			PocLogger.logVerboseFormat(TAG, e.getMessage());
		}
		return json; 
    }

    /**
     * This function packs the user check information into JSON object
     * @param uri
     * @param userCheckInfo
     */
    public static JSONObject buildUserCheckJson(String uri, KN_UserCheckInfo userCheckInfo) {
        JSONObject json = new JSONObject();
        try {
            json.put("uri", uri);
            json.put("reqInfoBits", userCheckInfo.getReqInfoBit());
            json.put("cellSignal", userCheckInfo.getICellSignalStrength());
            json.put("wifiSignal", userCheckInfo.getIWifiSignalStrength());
            json.put("batteryLevel", userCheckInfo.getIBatteryAvailability());
            json.put("batteryStatus", userCheckInfo.getBBatteryCharging());
            json.put("emergencyStatus", userCheckInfo.getBEmergencyStatus());

            // The location is a one-element array with the same keys as the location built in
            // putEmergencyOrgInfo, so the UI can read both the same way.
            JSONArray location = new JSONArray();
            JSONObject locationInfo = new JSONObject();
            locationInfo.put("lat", userCheckInfo.getStLocationInfo().getLatitude());
            locationInfo.put("long", userCheckInfo.getStLocationInfo().getLongitude());
            locationInfo.put("time", userCheckInfo.getStLocationInfo().getTimeStamp());
            locationInfo.put("mcc", userCheckInfo.getStLocationInfo().getMcc());
            locationInfo.put("mnc", userCheckInfo.getStLocationInfo().getMnc());
            locationInfo.put("lac", userCheckInfo.getStLocationInfo().getLac());
            locationInfo.put("cellId", userCheckInfo.getStLocationInfo().getCellId());
            locationInfo.put("hAccuracy", userCheckInfo.getStLocationInfo().getHoriztlAccuracy());
            location.put(locationInfo);
            json.put("location", location);
        } catch (JSONException e) {
            PocLogger.logThrowable(TAG, e);
        }
        return json;
    }
    
    /**
     * Builds the talk group camping state data
     */
    public static JSONArray buildCampingStateJson() {
        JSONArray array = null;
        try {
            array = new JSONArray();
            JSONObject json = new JSONObject();
            GroupsInterface groups = (GroupsInterface)ServiceRegistry.getInstance()
                    .getInterface(InterfaceType.ENUM_GROUPS_INTERFACE);
            // The camping state comes from the groups interface. A state other than these three
            // leaves the object empty.
            CampingState camptState = groups.getCampingState();
            if(camptState == CampingState.ENUM_CAMPING_STATE_ON){
                json.put("tgs_enabled", true);
                json.put("talk_group_id", groups.getCampedGroupId());
            } else if(camptState == CampingState.ENUM_CAMPING_STATE_OFF){
                json.put("tgs_enabled", false);
                json.put("talk_group_id", groups.getCampedGroupId());
            } else if(camptState == CampingState.ENUM_CAMPING_STATE_NOT_ALLOWED){
                json.put("tgs_enabled", false);
                json.put("talk_group_id", "");
            }

            array.put(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }
    
    /*
     * Sets the privilege type in the cached video call JSON
     */
    public static void  setVideoSupervisorStatus(int pvtType)    {
		PocLogger.logVerboseFormat(TAG,
	                "setPrivilegeType "+pvtType);
		// Only element 0 of each cached array is changed. An empty array or a missing "callType"
		// throws, is logged, and does not stop the outgoing update below.
		if (AppState.incomingVideoCallInfo != null) { 
			try {
			 
			// Group video calls (13) get the privilege as a string, every other call type as an
			// int. For example, pvtType 2 becomes "2" for group video and 2 otherwise.
			if(AppState.incomingVideoCallInfo.getJSONObject(0).getInt("callType") == VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode())
			{
				AppState.incomingVideoCallInfo.getJSONObject(0).put("privilegeType", String.valueOf(pvtType)); 
			}
			else
			{
				AppState.incomingVideoCallInfo.getJSONObject(0).put("privilegeType", pvtType); 
				}
			 
			 } catch (Exception e) { 
				 PocLogger.logVerboseFormat(TAG,
	                        "Exception in setVideoSuperVisorStatus:"+e.getMessage()); } 
			} 
		if (AppState.outgoingCallInfo != null) { 
			try {
				if(AppState.outgoingCallInfo.getJSONObject(0).getInt("callType") == VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode())
				 {
					AppState.outgoingCallInfo.getJSONObject(0).put("privilegeType", String.valueOf(pvtType)); 
				 } 
				else
				{
				 AppState.outgoingCallInfo.getJSONObject(0).put("privilegeType", pvtType); 
				 }
				 
				 } catch (Exception e) {
					 PocLogger.logVerboseFormat(TAG,
							"Exception in setVideoSuperVisorStatus:"+e.getMessage()); } } 
	}
    
    /**
     * Replaces incomingVideoCallInfo with a fresh one-element array and returns that same cached array.
     * Later setters such as setVideoTalkerInfo mutate what the caller already holds. callType is
     * always private video (12), whatever callType is passed.
     */
    public static JSONArray buildVideoCallJson(String displayName, String mdn,
  			String originatorName, long videoCallId, CallType callType, String groupId, KN_MCVDEO_PRIV_ANSWER_MODE videoAutoAnswerMode) {

  		JSONArray png = new JSONArray();

  		try {
  			// Replacing the cache first means that a JSONException during filling leaves an empty
  			// cached array, since the object is added only at the end.
  			AppState.incomingVideoCallInfo = new JSONArray();
  			JSONObject json = new JSONObject();

  			json.put("displayName", displayName);
  			json.put("mdn", mdn);
  			json.put("originatorName", originatorName);
  			json.put("videoCallId", videoCallId);

  			if(videoAutoAnswerMode == KN_MCVDEO_PRIV_ANSWER_MODE.KN_MC_VIDEO_PULL_ANSWER_MODE_AUTO)
  			{
  				json.put("videoPullAnswerMode", true);
  			}
  			else
  			{
  				json.put("videoPullAnswerMode", false);
  			}
  			json.put("callType", VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO.getCode());
  			json.put("groupId", groupId);
  			
  			json.put("cameraId",0);

  			AppState.incomingVideoCallInfo.put(json);
  			// png is only used for the log line.
  			png.put(AppState.incomingVideoCallInfo);
  			PocLogger.logVerboseFormat(TAG, "getInComingCallData JSON array :: "
  					+ JsonSanitizer.flattenArray(png));
  		} catch (JSONException e) {
  			PocLogger.logThrowable(TAG,e);
  		}
		return AppState.incomingVideoCallInfo;
	}    
   
    /**
     * Writes the current talker id into element 0 of both the incoming video cache and the
     * outgoing call cache. Each cache is checked and guarded separately, so a failure on one does
     * not skip the other.
     */
    public static void setVideoTalkerInfo(String talkerId)
    {
	if(AppState.incomingVideoCallInfo!=null)
	{
	    try
	    {
		AppState.incomingVideoCallInfo.getJSONObject(0).put("talkerInfo", talkerId);
	    }catch (Exception e)
	    {
		PocLogger.logVerboseFormat(TAG,"Exception in setVideoTalkerInfo:"+e.getMessage());
	    } 
	}
	
	if(AppState.outgoingCallInfo!=null)
	{
	    try
	    {
	    	AppState.outgoingCallInfo.getJSONObject(0).put("talkerInfo", talkerId);
	    }catch (Exception e)
	    {
	    	PocLogger.logVerboseFormat(TAG,"Exception in setVideoTalkerInfo:"+e.getMessage());
	    } 
	}
	
    }
 
   
    
    /**
     * Only outgoingCallInfo gets the ringing status. incomingVideoCallInfo is not touched.
     */
    public static void setVideoRingingStatus(boolean ringingStatus) {

		if (AppState.outgoingCallInfo != null) {
			try {

				// Overwrites any earlier ringing status on the first element; a missing element is
				// logged.
				AppState.outgoingCallInfo.getJSONObject(0).put(
						"ringingStatus", ringingStatus);

			} catch (Exception e) {
				PocLogger.logVerboseFormat(TAG,
						"Exception in setVideoCallRingingStatus:"
								+ e.getMessage());
			}
		}
	}


    /**
	 * This function gets the subscriber details for phone book and packs into JSON object
	 * 
	 * @param tContact
	 */
	public static JSONObject buildContactJson(Contact tContact) {

		// Produces the same keys as buildSubscriptionArrayJson but returns the bare object without
		// an array wrapper or log line; null is returned only if the object could not be created.
		JSONObject json = null;
		String telUri = tContact.getTeluri();
		// Build the Contact Json
		try {
			json = new JSONObject();
			json.put("subsName", tContact.getName());
			if (telUri.startsWith("tel:")) {
				telUri = telUri.substring(5);
			}
			// ids containing '*' and PBX contacts are sent as they are
			String id = tContact.getId();
			// Example: a PBX contact sends its id as mdn even without a '*'.
			if ((id != null && id.contains("*")) || tContact.isPbxContact()) {
				json.put("mdn", id);
			} else {
				json.put("mdn", telUri);
			}

			json.put("presence", tContact.getPresence().getValue());
			json.put("subscriptionType", tContact.getSubscriptionType().getValue());
			json.put("favorite", tContact.isFavorite());
			json.put("privilegeType", tContact.getPrivilegeType().level);

			if (FeatureFlags2.enabled) {
				json.put("color", Integer.toString(tContact.getColor()));
				json.put("avatar", Long.toString(tContact.getAvatar()));
			}

			if (AppState.getInstance().isLiteClient()) {
				json.put("isPBXContact", tContact.isPbxContact());
				json.put("dtmf", tContact.getDtmf());
			}

			json.put("teluri", tContact.getTeluri());

		} catch (JSONException e) {
			PocLogger.logThrowable(TAG, e);
		}

		return json;
	}
	
    /*
	 * Sets the Locationwatcher mode in the JSON 
	 */
	public static void  setLocationWatcher(int isLocationWatcher)    {
			
		// The same value is written to element 0 of all four cached call arrays. Each is
		// null-checked and guarded on its own, so one failure does not stop the rest.
		if (AppState.incomingVideoCallInfo != null) { 
			try {
				 AppState.incomingVideoCallInfo.getJSONObject(0).put("locationWatcher", isLocationWatcher);
			 	} catch (Exception e) { 
				 PocLogger.logVerboseFormat(TAG,
	                        "Exception in setLocationWatcher:"+e.getMessage()); } 
			} 
		if (AppState.outgoingCallInfo != null) { 
			try {
					 AppState.outgoingCallInfo.getJSONObject(0).put("locationWatcher", isLocationWatcher);
			 } catch (Exception e) {
				 PocLogger.logVerboseFormat(TAG,
						 "Exception in setLocationWatcher:"+e.getMessage()); } }
		
		if (AppState.incomingCallData != null) { 
			try {
				 AppState.incomingCallData.getJSONObject(0).put("locationWatcher", isLocationWatcher);
			 	} catch (Exception e) { 
				 PocLogger.logVerboseFormat(TAG,
	                        "Exception in setLocationWatcher:"+e.getMessage()); } 
			} 
		if (AppState.outgoingCallData != null) { 
			try {
					 AppState.outgoingCallData.getJSONObject(0).put("locationWatcher", isLocationWatcher);
			 } catch (Exception e) {
				 PocLogger.logVerboseFormat(TAG,
						 "Exception in setLocationWatcher:"+e.getMessage()); } }
		
	}
	
	/**
	 * Adds "emrgOrgInfo" to json with signal, battery and a one-element location array. Any
	 * exception is logged and leaves json without that key.
	 */
	public static void putEmergencyOrgInfo(JSONObject json, LocationInfo locatioinInfo, String ustEmrgKey) {
		try {
			// Without given location info it is looked up by the user's uri
			if(locatioinInfo == null) {
				locatioinInfo = PoCAlertQueue.getInstance().getLocationInfoByUri(ustEmrgKey);
			}
			
			JSONObject emrgOrgInfo = null;

			if (locatioinInfo != null) {
				emrgOrgInfo = new JSONObject();
				emrgOrgInfo.put("wifiSignal", locatioinInfo.getWifiSignal());
				emrgOrgInfo.put("cellSignal", locatioinInfo.getCellSignal());
				emrgOrgInfo.put("batteryLevel", locatioinInfo.getBatteryLevel());
				emrgOrgInfo.put("batteryStatus", locatioinInfo.getBatteryStatus());

				JSONObject locationInfo = new JSONObject();
				JSONArray location = new JSONArray();
				locationInfo.put("cellId", locatioinInfo.getCellId());
				locationInfo.put("hAccuracy", locatioinInfo.getHAccuracy());
				locationInfo.put("lac", locatioinInfo.getLac());
				locationInfo.put("lat", locatioinInfo.getLat());
				locationInfo.put("long", locatioinInfo.getLong());
				locationInfo.put("mcc", locatioinInfo.getMcc());
				locationInfo.put("mnc", locatioinInfo.getMnc());
				locationInfo.put("time", locatioinInfo.getTime());
				location.put(locationInfo);
				emrgOrgInfo.put("location", location);
			}
			// When no location info is found, emrgOrgInfo is null. json.put with null removes the
			// key, so the UI sees no "emrgOrgInfo" at all.
			json.put("emrgOrgInfo", emrgOrgInfo);

		} catch (Exception e) {
			PocLogger.logVerboseFormat(TAG, e.getMessage());
		}

	}
	
	/**
	 * Status-message alerts reuse the alert's own toJson and only add the lock status; all other
	 * alerts are built field by field. Any exception is logged and the possibly partial or null
	 * object is returned.
	 */
	public static JSONObject buildCallAlertJson(final CallRecord mAlert, boolean isDeviceLocked) {
		JSONObject json = null;
		JSONArray array = new JSONArray();
		try {
			if (AlertType.ENUM_ALERT_TYPE_SM == mAlert.getAlertType()) {
				json = mAlert.toJson();
				// The lock status is sent as the string "true" or "false", not as a JSON boolean,
				// in both branches.
				json.put("deviceLockStatus", String.valueOf(isDeviceLocked));
			} else {
				json = new JSONObject();
				json.put("displayName", mAlert.getDisplayName());
				json.put("teluri", mAlert.getCallerId());
				json.put("originatorName", mAlert.getSessionId());
				
				// unicodeWrap adds directional marks around the number so it keeps its
				// left-to-right order when shown in right-to-left text.
				json.put("name", BidiFormatter.getInstance().unicodeWrap(mAlert.getNumber()));

				json.put("alertType", mAlert.getAlertType().getCode());
				json.put("callType", mAlert.getCallType().getCode());
				// Emergency alerts are cast to EmergencyAlert and use its own emergency timestamp;
				// other alerts use the record timestamp.
				if (mAlert.getAlertType() == AlertType.ENUM_ALERT_TYPE_EMERGENCY){
					json.put("timeStamp", ((EmergencyAlert) mAlert).getEmergencyTimestamp());
				}else{
					json.put("timeStamp", mAlert.getTimestamp());
				}
				
				json.put("deviceLockStatus", String.valueOf(isDeviceLocked));
				// The current count of personal alerts in the queue goes with every
				// non-status-message alert.
				json.put("alertQueueSize", PoCAlertQueue.getInstance().getPersonalAlertCount());
				
				if (mAlert.getAlertType() == AlertType.ENUM_ALERT_TYPE_EMERGENCY ) {
					EmergencyAlert emrgAlert = (EmergencyAlert)mAlert;
					json.put("emrgAlertType", emrgAlert.getEmergencyType());
					json.put("emrgCancelReason", emrgAlert.getCancelReason());
					json.put("targetType", emrgAlert.getTargetType());
					json.put("targetId", emrgAlert.getTargetId());
				}
				
				// For video calls both keys set earlier are replaced: "callType" becomes the video
				// code (12, 13 or 14) and "alertType" becomes 5. Other call types keep the alert
				// type set above.
				if (mAlert.getCallType() == CallType.ENUM_PRIVATE_VIDEO_CALL)
				{
					json.put("callType", VideoCallType.ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO.getCode());
					json.put("alertType", 5);
				}else if (mAlert.getCallType() == CallType.ENUM_PRE_ARRANGED_GROUP_VIDEO_CALL) {
					json.put("callType", VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode());
					json.put("alertType", 5);
				}else if (mAlert.getCallType() == CallType.ENUM_ADHOC_GROUP_VIDOE_CALL) {
					json.put("callType", VideoCallType.ENUM_VIDEO_CALL_TYPE_ADHOC_GROUP_VIDEO.getCode());
					json.put("alertType", 5);
				} else if (mAlert.getCallType() == CallType.ENUM__GROUP_VIDEO_CALL) {
					json.put("callType", VideoCallType.ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO.getCode());
					json.put("alertType", 5);
				} else 
					json.put("callType", mAlert.getCallType().getCode()
							);
			
				// The array wraps the object only for the log line; the bare object is returned.
				array.put(json);
				PocLogger.logVerboseFormat(TAG,"getCallAlertJson = "+ JsonSanitizer.flattenArray(array));
			}
		
		} catch (Exception e) {
			PocLogger.logDebugFormat(TAG, "Error in getCallAlertJsonArray() :: "+e.getMessage());
		}
		return json;	
	}
	
    /**
     * Codes used for video calls in the UI JSON: 12 private, 13 group, 14 ad hoc group, and -1
     * unknown. They stand in for CallType codes wherever a video type appears.
     */
    public enum VideoCallType { 
    	/**
         * Unknown
         */
		ENUM_VIDEO_CALL_TYPE_UNKNOWN(-1),
		
        /**
         * Private Video call
         */
        ENUM_VIDEO_CALL_TYPE_PRIVATE_VIDEO(12),

        /**
         * Group Video Call *
         */
        ENUM_VIDEO_CALL_TYPE_GROUP_VIDEO(13),
        
        /**
         * Adhoc Group Video Call *
         */
        ENUM_VIDEO_CALL_TYPE_ADHOC_GROUP_VIDEO(14);
        
        /**
         * Returns the fixed integer sent to the UI for this video type.
         */
        public int getCode() {
            return code;
        }

        public int code;

        /**
         * Each constant is created with its code once, when the enum is initialised.
         */
        private VideoCallType(int pCode) {
            code = pCode;
        }
    }
}
