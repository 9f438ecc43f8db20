/*
 * Represents a setServiceClassFilter request: an app instance and the list of service classes it
 * asks for, carried over a parcel as JSON. The list constructor builds the JSON once through
 * toJsonString and caches it in jsonString, which is what writeToParcel sends. readFromParcel and
 * setJsonString replace that cache and parse it back into appInstanceId and a de-duplicated list.
 * The cache is refreshed only at those points, so later changes to the list are not seen by
 * writeToParcel.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetServiceClassFilter implements Parcelable {
    
    private String jsonString;
    private String appInstanceId;
    private List<String> serviceClassList;
    private static final String TYPE = "setServiceClassFilter"; 
    
    public static final Parcelable.Creator<SetServiceClassFilter> CREATOR
            = new Parcelable.Creator<SetServiceClassFilter>()
    {
        @Override
        public SetServiceClassFilter createFromParcel(Parcel in)
        {
            return new SetServiceClassFilter(in);
        }
 
        @Override
        public SetServiceClassFilter[] newArray(int size)
        {
            return new SetServiceClassFilter[size];
        }
    };
    
    public int describeContents() 
    {
        return 0;
    }
    
    // Builds the JSON body of the request
    private JSONObject CreateBody () {
        // Wraps each class in its own object, so ["a", "b"] becomes a serviceClassList array of
        // {"serviceClass":"a"} and {"serviceClass":"b"}. serviceClassList must be non-null,
        // because only JSONException is caught here.
        JSONObject body = new JSONObject();
        
        JSONArray tempList = new JSONArray();
        try {
            for(String serviceClass : this.serviceClassList) {
                JSONObject temp = new JSONObject();
                temp.put("serviceClass", serviceClass);
                tempList.put(temp);
                Log.i("AIDL", "SetServiceClassFilter CreateBody added:" + temp.toString());
            }
            body.put("serviceClassList", tempList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }
    
    /**
     * Null input returns before any field is touched. Otherwise appInstanceId and a new empty list
     * are set before parsing, so a bad body leaves an empty or partial list: entries
     * [{"serviceClass":"a"}, {}] add a, and then the exception ends the loop. Repeated classes are
     * kept once, in first-seen order, so a, b, a yields [a, b].
     */
    private void parseJson(String json) {
        if (json == null)
            return;
        Log.i("AIDL", "SetServiceClassFilter parseJson " + json);
        appInstanceId = JsonUtils.GetAppInstanceId(json);
        serviceClassList = new ArrayList<String> ();
        try {
            JSONObject jsonParser = new JSONObject(json);
            JSONObject messageObject = jsonParser.getJSONObject("message");
            JSONObject body = messageObject.getJSONObject("body");
            JSONArray serviceListObj = body.getJSONArray("serviceClassList");
            Log.i("AIDL", "SetServiceClassFilter parsing serviceListObj" + serviceListObj.toString());
            for(int i = 0; i < serviceListObj.length(); i++) {
                JSONObject serviceClassObj = serviceListObj.getJSONObject(i);
                String temp = serviceClassObj.getString("serviceClass");
                if(!serviceClassList.contains(temp)) {
                    Log.i("AIDL", "SetServiceClassFilter parseJson add" + temp);
                    serviceClassList.add(temp);
                }
            }
        } catch(JSONException e) {
            e.printStackTrace();
        }
    }
    
    public void readFromParcel(Parcel in)
    {
        jsonString = in.readString();
        parseJson(jsonString);
        
        return;    
    }

    public void setJsonString(String json) {
        jsonString = json;
        parseJson(json);
    }
    
    public SetServiceClassFilter (Parcel in) 
    {
        readFromParcel(in);
    }
    
    public String toJsonString() {
        JSONObject header = JsonUtils.CreateHeader(TYPE);
        JSONObject body = CreateBody();
        JSONObject toSend = JsonUtils.CreateFinalJsonObj(appInstanceId, header, body);
        Log.i("AIDL", "SetServiceClassFilter toJsonString " + toSend.toString());
        return toSend.toString();
    }

    
    /**
     * Stores the caller's list itself, not a copy, so edits to it show in getServiceClassList but
     * not in the JSON cached below.
     */
    public SetServiceClassFilter (String appInstanceId, List<String> serviceClassList) 
    {
        this.appInstanceId = appInstanceId;
        this.serviceClassList = serviceClassList;
        jsonString = toJsonString();
    }
    
    public String getAppInstanceId() {
        return appInstanceId;
    }

    public List<String> getServiceClassList() {
        return serviceClassList;
    }
    
    public String getJsonString() {
        return jsonString;
    }

    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeString(jsonString);
    }
}
