/*
 * Holds a list of service descriptions and optional group information parsed from one JSON
 * message, and moves that message across a Parcel as a single string. Text arrives through
 * readFromParcel or setJsonString. Both store it in jsonString and pass it to parseJson, which
 * refills serviceinfoList and, when present, groupInfo. writeToParcel sends jsonString unchanged,
 * so changes made through the getters are never written back to a parcel.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FdServices implements Parcelable {

    /**
     * Refilled by each parseJson call and returned directly by getServiceinfoList, so callers
     * holding it see later reparses.
     */
    private List<ServiceInfo> serviceinfoList = new ArrayList<ServiceInfo>();

    private String appInstanceId;

    private String jsonString = null;

    /**
     * Stays null until a parsed body contains a groupInfo key.
     */
    private GroupInfo groupInfo = null;

    public FdServices() {
    }

    /**
     * Expects message.appInstanceId and message.body.serviceInfoList. Each entry has serviceClass,
     * serviceLanguage, serviceId, serviceHandle, serviceAvailability and a serviceName array, plus
     * optional session times, fileUriList and serviceAnnouncementServiceAreaIdList. A missing
     * required key throws JSONException, which is caught at the end of the method, so entries
     * added before it stay in the list and the rest are dropped.
     */
    private void parseJson(String jsonStr) {

        // Cleared before the null check, so null text leaves an empty list; groupInfo and
        // appInstanceId are not reset here.
        serviceinfoList.clear();

        if (jsonStr == null) return;

        try {
            JSONObject jsonObj = new JSONObject (jsonStr);
            JSONObject msg = jsonObj.getJSONObject("message");
            appInstanceId = msg.getString("appInstanceId");

            JSONObject body = msg.getJSONObject("body");
            JSONArray serviceInfoListObjs = body.getJSONArray("serviceInfoList");
            for(int i = 0; i < serviceInfoListObjs.length();++i){

                ServiceInfo sinfo = new ServiceInfo();
                JSONObject sinfoObj = serviceInfoListObjs.getJSONObject(i);
                sinfo.serviceClass = sinfoObj.getString("serviceClass");
                sinfo.serviceLanguage = sinfoObj.getString("serviceLanguage");
                sinfo.serviceId = sinfoObj.getString("serviceId");
                sinfo.serviceHandle = sinfoObj.getInt("serviceHandle");
                sinfo.serviceAvailability = sinfoObj.getInt("serviceAvailability");

                //sessionStartTime and sessionEndTime are optional in Service Information
                try {
                    /*Session start time from MSP is in seconds*/
                    long sessionStartTime = 0;
                    // optLong yields 0 for a missing or unparsable key, so 0 means no start time.
                    // A present value in seconds becomes milliseconds: for example, 90 gives a
                    // Date 90000 ms after the epoch.
                    sessionStartTime = sinfoObj.optLong("sessionStartTime");
                    if ( sessionStartTime != 0) {
                        sinfo.sessionStartTime = new Date(sessionStartTime * 1000);
                        Log.d("AIDL", "FdService sessionStartTime  from MSP in Date Format :" + sinfo.sessionStartTime.toString());
                    }
                    else {
                        sinfo.sessionStartTime = null;
                    }
                    Log.d("AIDL", "FdService sessionStartTime  from MSP : " + sessionStartTime);
                } catch (Exception e) {
                    sinfo.sessionStartTime = null;
                    Log.d("AIDL", "FdService sessionStartTime set to NULL ");
                }

                try {
                    /*Session end time from MSP is in seconds*/
                    long sessionEndTime = 0;
                    // Follows the same rule as the start time: 0 or absent gives null, otherwise
                    // seconds are multiplied by 1000.
                    sessionEndTime = sinfoObj.optLong("sessionEndTime");
                    if ( sessionEndTime != 0) {
                        sinfo.sessionEndTime = new Date(sessionEndTime * 1000);
                        Log.d("AIDL", "FdService sessionEndTime  from MSP in Date Format :" + sinfo.sessionEndTime.toString());
                    }
                    else {
                        sinfo.sessionEndTime = null;
                    }
                    Log.d("AIDL", "FdService sessionEndTime from MSP :" + sessionEndTime);

                } catch (Exception e) {
                    sinfo.sessionEndTime = null;
                    Log.d("AIDL", "FdService sessionEndTime set to NULL ");
                }
                // serviceName is required; lang and name fall back to empty strings when a name
                // entry lacks them.
                JSONArray serviceNameListObj = sinfoObj.getJSONArray("serviceName");
                for (int j = 0; j < serviceNameListObj.length(); ++j) {
                    // ServiceName is an inner class, so each instance is created through its
                    // owning ServiceInfo.
                    ServiceInfo.ServiceName servicename = sinfo . new ServiceName();
                    JSONObject serviceNameObj = serviceNameListObj.getJSONObject(j);
                    servicename.lang = serviceNameObj.optString("lang");
                    servicename.name = serviceNameObj.optString("name");
                    sinfo.serviceNameList.add(servicename);
                }

                // fileUriList is optional
                try {
                    // getJSONArray throws when the key is absent. The catch below logs that, and
                    // the entry keeps whatever URIs were added before the failure.
                    JSONArray fileUriListObj = sinfoObj.getJSONArray("fileUriList");
                    if (fileUriListObj != null && fileUriListObj.length() > 0) {
                        for (int j = 0; j < fileUriListObj.length(); ++j) {
                            JSONObject fileUriObj = fileUriListObj.getJSONObject(j);
                            if (fileUriObj != null) {
                                sinfo.fileUriList.add(fileUriObj.getString("fileUri"));
                            }
                        }
                    }
                } catch (Exception e) {
                    Log.d("AIDL", "Exception while Parsing fileUriList " + e.getMessage());
                }
                // serviceAnnouncementServiceAreaIdList is optional
                try{
                    JSONArray serviceAnnouncementServiceAreaIdList = sinfoObj.getJSONArray("serviceAnnouncementServiceAreaIdList");
                    for (int j = 0; j < serviceAnnouncementServiceAreaIdList.length(); ++j) {
                        // Each element must be an Integer. Any other type throws
                        // ClassCastException, which the surrounding catch logs, keeping the ids
                        // added so far.
                        sinfo.serviceAnnouncementServiceAreaIdList.add((Integer) serviceAnnouncementServiceAreaIdList.get(j));
                    }
                }catch (Exception e){
                    Log.d("AIDL", "serviceAnnouncementServiceAreaIdList is not available " + e.toString());
                }
                // An entry is appended only after all its required fields have parsed, in array
                // order.
                serviceinfoList.add(sinfo);
            }

            // groupInfo is replaced only when the key is present; otherwise the object from an
            // earlier parse, if any, is kept.
            if (body.has("groupInfo")) {
                groupInfo = new GroupInfo();

                JSONObject groupInfoObj = body.getJSONObject("groupInfo");
				// currentGroup needs groupName, serviceAreaIdList and serviceHandleList. List
				// elements are cast to Integer, and a ClassCastException here is not caught by the
				// JSONException handler.
				JSONObject currentGroupObj = groupInfoObj.getJSONObject("currentGroup");
                groupInfo.getCurrentGroup().setGroupName(currentGroupObj.getString("groupName"));

                JSONArray serviceAreaIdListCurrent = currentGroupObj.getJSONArray("serviceAreaIdList");
                for (int j = 0; j < serviceAreaIdListCurrent.length(); ++j) {
                    Integer i = (Integer) serviceAreaIdListCurrent.get(j);
                groupInfo.getCurrentGroup().getServiceAreaIdList().add(i);
                 }

                JSONArray serviceHandleListCurrent = currentGroupObj.getJSONArray("serviceHandleList");
                for (int j = 0; j < serviceHandleListCurrent.length(); ++j) {
                    Integer i = (Integer) serviceHandleListCurrent.get(j);
                   groupInfo.getCurrentGroup().getServiceHandleList().add(i);
                 }
				
				// Each groupList entry becomes a GroupItem with the same three fields as
				// currentGroup, appended in array order.
				JSONArray groupList = groupInfoObj.getJSONArray("groupList");
                for (int i = 0; i < groupList.length(); i++) {
                    JSONObject groupListObj = groupList.getJSONObject(i);
                    GroupItem groupItem = new GroupItem();
                    groupItem.setGroupName(groupListObj.getString("groupName"));

                    JSONArray serviceAreaIdList = groupListObj.getJSONArray("serviceAreaIdList");
                    for (int j = 0; j < serviceAreaIdList.length(); ++j) {
                        groupItem.getServiceAreaIdList().add((Integer) serviceAreaIdList.get(j));
                    }

                    JSONArray serviceHandleList = groupListObj.getJSONArray("serviceHandleList");
                    for (int j = 0; j < serviceHandleList.length(); ++j) {
                        groupItem.getServiceHandleList().add((Integer) serviceHandleList.get(j));
                    }

                    groupInfo.getGroupItemList().add(groupItem);
                }

                // Only logs the current group name and each group item's ids; state is not
                // changed.
                Log.i("AIDL", " currentGroup " + groupInfo.getCurrentGroup().getGroupName());
                Log.i("AIDL", "groupList :");
                for (int i = 0; i < groupInfo.getGroupItemList().size(); i++) {

                    GroupItem patronItem = groupInfo.getGroupItemList().get(i);
                    Log.i("AIDL", " Group Item : " + i );
                    Log.i("AIDL", "group Name : " + patronItem.getGroupName());
                    for (int j = 0; j < patronItem.getServiceAreaIdList().size(); ++j) {
                        Log.i("AIDL", " serviceAreaIdList : " + patronItem.getServiceAreaIdList().get(j));
                    }

                    for (int j = 0; j < patronItem.getServiceHandleList().size(); ++j) {
                        Log.i("AIDL", " serviceHandleList : " + patronItem.getServiceHandleList().get(j));
                    }
                }
            }
            else {
                Log.i("AIDL", "GroupInfo tag is not available in JSON ");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The raw text is kept and parsed, so writing this object to a parcel again sends the same
     * text.
     */
    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        parseJson(jsonString);
    }

    /**
     * Set only by parseJson. It stays null if no text has been parsed or if parsing failed before
     * the appInstanceId key.
     */
    public String getAppInstanceId() {
        return appInstanceId;
    }

    public List<ServiceInfo> getServiceinfoList() {
        return serviceinfoList;
    }

    public GroupInfo getGroupInfo() { return groupInfo; }

    /**
     * Lets a caller supply the text directly; this same text is what writeToParcel later sends.
     */
    public void setJsonString(String jsonStr) {
        jsonString = jsonStr;
        parseJson(jsonStr);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Sends the stored raw text, not a rebuilt message.
        dest.writeString(jsonString);
    }

    /**
     * Unmarshalling goes through the Parcel constructor, which delegates to readFromParcel.
     */
    public static final Parcelable.Creator<FdServices> CREATOR
            = new Parcelable.Creator<FdServices>() {
        public FdServices createFromParcel(Parcel in) {
            return new FdServices(in);
        }

        public FdServices[] newArray(int size) {
            return new FdServices[size];
        }
    };

    public FdServices(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
