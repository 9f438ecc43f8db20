/*
 * Holds a list of streaming service entries, an app instance id and optional group data, all taken
 * from one JSON message. Both setJsonString and readFromParcel store the raw string and call
 * parseJson, which rebuilds the service list and fills the other fields. writeToParcel sends only
 * that string, so the receiving process runs the same parse again through CREATOR. The getters
 * return the parsed objects themselves rather than copies.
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

/*
This API is used to share the Streaming Service Information
*/
public class StreamingServices implements Parcelable {

    /**
     * The same list instance is cleared and refilled on each parse, so a caller holding it from
     * getServiceinfoList sees its contents change when a new string is set.
     */
    private List<ServiceInfoExtended> serviceinfoList = new ArrayList<ServiceInfoExtended>();
    private String appInstanceId;
    /**
     * Stays null until a parsed body contains a groupInfo key.
     */
    private GroupInfo groupInfo = null;


    /**
     * Kept unchanged so writeToParcel can pass exactly the text that was parsed.
     */
    private String jsonString;

    /**
     * Expects message.appInstanceId and message.body.serviceInfoList, and turns each array entry
     * into a ServiceInfo wrapped in a ServiceInfoExtended. A JSONException from any required key
     * stops the parse at that point and is only printed, so entries added before it stay in the
     * list and later ones are lost.
     */
    private void parseJson(String jsonString) {

        // Clearing first makes each parse replace earlier results instead of appending to them; a
        // null string leaves the list empty and returns without touching the other fields.
        serviceinfoList.clear();
        if (jsonString == null){
            return;
        }
        try {
            JSONObject jObj = new JSONObject(jsonString);
            JSONObject jMessage = jObj.getJSONObject("message");
            appInstanceId = jMessage.getString("appInstanceId");

            JSONObject jbody = jMessage.getJSONObject("body");
            JSONArray jserviceArray = jbody.getJSONArray("serviceInfoList");

            for (int i = 0; i < jserviceArray.length(); i++)
            {
                ServiceInfo serviceinfo = new ServiceInfo();
                ServiceInfoExtended serviceinfoEx = new ServiceInfoExtended();
                JSONObject jsonServiceobject = jserviceArray.getJSONObject(i);

                // Keys read with getString or getInt are required, and a missing one ends the
                // whole parse; keys read with optString give an empty string when absent.
                serviceinfo.serviceClass = jsonServiceobject.getString("serviceClass");
                serviceinfo.serviceLanguage = jsonServiceobject.getString("serviceLanguage");
                serviceinfo.serviceId = jsonServiceobject.getString("serviceId");
                serviceinfo.serviceHandle = jsonServiceobject.getInt("serviceHandle");
                serviceinfo.serviceAvailability = jsonServiceobject.getInt("serviceAvailability");
                serviceinfo.mpdUri = jsonServiceobject.optString("mpdUri");
                serviceinfoEx.streamingServiceType = jsonServiceobject.optString("streamingType");
                Log.d("AIDL", "streamingType : " + serviceinfoEx.streamingServiceType);
                try {
                    // optLong returns 0 when the key is missing or not a number, so 0 means no
                    // start time; any other value is taken as seconds, e.g. 1500 becomes a Date
                    // 1,500,000 ms after the epoch.
                    long time = jsonServiceobject.optLong("sessionStartTime");
                    if(time != 0){
                        serviceinfo.sessionStartTime= new Date(time*1000);
                        Log.d("AIDL", "sessionStartTime  from MSP in Date Format :" + serviceinfo.sessionStartTime.toString());
                    }else {
                        serviceinfo.sessionStartTime = null;
                    }
                    Log.d("AIDL", "sessionStartTime  from MSP : " + time );
                } catch (Exception e) {
                    serviceinfo.sessionStartTime= null;
                    Log.d("AIDL", "sessionStartTime set to NULL ");
                }

                try {
                    // Same rule as the start time: 0 or absent gives null, any other value is
                    // seconds multiplied by 1000.
                    long time = jsonServiceobject.optLong("sessionEndTime");
                    if(time != 0){
                        serviceinfo.sessionEndTime= new Date(time*1000);
                        Log.d("AIDL", "sessionEndTime  from MSP in Date Format :" + serviceinfo.sessionEndTime.toString());
                    }else {
                        serviceinfo.sessionEndTime= null;
                    }
                    Log.d("AIDL", "sessionEndTime from MSP :" + time );
                } catch (Exception e) {
                    serviceinfo.sessionEndTime= null;
                    Log.d("AIDL", "sessionEndTime set to NULL ");
                }


                // serviceName is required; because ServiceName is an inner class, each one is
                // created through the serviceinfo that owns it.
                JSONArray jnameArray = jsonServiceobject.getJSONArray("serviceName");
                for (int j = 0; j < jnameArray.length(); j++)
                {
                    ServiceInfo.ServiceName obj = serviceinfo.new ServiceName();
                    JSONObject jname = jnameArray.getJSONObject(j);
                    obj.lang= jname.optString("lang");
                    obj.name = jname.optString("name");
                    serviceinfo.serviceNameList.add(obj);
                }

                // The area id list is optional: any exception here, including a missing array or
                // an element that is not an Integer, is logged and skipped, keeping the ids read
                // before it.
                try {
                    JSONArray jList = jsonServiceobject.getJSONArray("serviceAnnouncementServiceAreaIdList");
                    for (int j = 0; j < jList.length(); j++) {
                        Integer val = (Integer) jList.get(j);
                        serviceinfo.serviceAnnouncementServiceAreaIdList.add(val);
                    }
                } catch (Exception e) {
                    Log.d("AIDL", "serviceAnnouncementServiceAreaIdList is not available " + e.toString());
                }

                // The entry is added only after all its fields are read, so an entry that throws
                // partway never reaches the list.
                serviceinfoEx.serviceInfo = serviceinfo;
                serviceinfoList.add(serviceinfoEx);
            }

            // Group data is parsed only when present; once it is, currentGroup, its two id lists
            // and groupList are all required keys.
            if (jbody.has("groupInfo")) {
                groupInfo = new GroupInfo();
                JSONObject jGroupInfo = jbody.getJSONObject("groupInfo");
                JSONObject jCurrentGroup = jGroupInfo.getJSONObject("currentGroup");
                groupInfo.currentGroup.setGroupName(jCurrentGroup.getString("groupName"));
                JSONArray jArray = jCurrentGroup.getJSONArray("serviceAreaIdList");
                for (int j = 0; j < jArray.length(); j++)
                {
                    // Each element is cast straight to Integer, so the values must have been
                    // parsed as whole numbers that fit in an int.
                    Integer val = (Integer)jArray.get(j);
                    groupInfo.currentGroup.getServiceAreaIdList().add(val);
                }

                jArray = jCurrentGroup.getJSONArray("serviceHandleList");
                for (int j = 0; j < jArray.length(); j++) {
                    Integer val = (Integer) jArray.get(j);
                    groupInfo.currentGroup.getServiceHandleList().add(val);
                }

                jArray = jGroupInfo.getJSONArray("groupList");
                for (int i = 0; i < jArray.length(); i++)
                {
                    JSONObject jgrouparray = jArray.getJSONObject(i);
                    GroupItem groupItem = new GroupItem();
                    groupItem.setGroupName(jgrouparray.getString("groupName"));

                    //service Areas
                    JSONArray jList = jgrouparray.getJSONArray("serviceAreaIdList");
                    for (int j = 0; j < jList.length(); j++)
                    {
                        Integer val = (Integer)jList.get(j);
                        groupItem.getServiceAreaIdList().add(val);
                    }
                    jList = jgrouparray.getJSONArray("serviceHandleList");
                    for (int j = 0; j < jList.length(); j++)
                    {
                        Integer val = (Integer)jList.get(j);
                        groupItem.getServiceHandleList().add(val);
                    }
                    groupInfo.groupItemList.add(groupItem);
                }

                // The logging below only reads the group data just built.
                Log.i("AIDL", " currentGroup " + groupInfo.getCurrentGroup().getGroupName());

                Log.i("AIDL", "groupList :");
                for (int k =0; k < groupInfo.getGroupItemList().size(); k++) {
                    GroupItem item = groupInfo.getGroupItemList().get(k);
                    Log.i("AIDL", " Group Item : " + k);
                    Log.i("AIDL", "group Name : " + item.getGroupName());
                    for (int j = 0; j < item.getServiceAreaIdList().size(); j++) {
                        Log.i("AIDL", " serviceAreaIdList : " + item.getServiceAreaIdList().get(j));
                    }
                    for (int j = 0; j < item.getServiceHandleList().size(); j++) {
                        Log.i("AIDL", " serviceHandleList : " + item.getServiceHandleList().get(j));
                    }
                }
            } else {
                Log.i("AIDL", "GroupInfo tag is not available in JSON " );
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads a single string, matching the one writeString in writeToParcel, then rebuilds all
     * parsed fields from it.
     */
    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        parseJson(jsonString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setJsonString(String jsonString){
        this.jsonString = jsonString;
        parseJson(jsonString);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the raw string crosses the parcel; the parsed list and group data are rebuilt by
        // the reader.
        dest.writeString(this.jsonString);
    }

    /**
     * createFromParcel goes through the Parcel constructor, so the object is parsed as soon as it
     * is created.
     */
    public static final Parcelable.Creator<StreamingServices> CREATOR = new Parcelable.Creator<StreamingServices>() {
        @Override
        public StreamingServices createFromParcel(Parcel source) {
            return new StreamingServices(source);
        }

        @Override
        public StreamingServices[] newArray(int size) {
            return new StreamingServices[size];
        }
    };

    /**
     * Leaves the list empty and appInstanceId and groupInfo null until setJsonString is called.
     */
    public StreamingServices ()
    {

    }

    public StreamingServices(Parcel in)
    {
        readFromParcel(in);
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public List<ServiceInfoExtended> getServiceinfoList() {
        return serviceinfoList;
    }

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }
}
