/*
 * Builds a startStreamingService request naming an app instance and a service handle, and carries
 * it over a parcel as JSON. writeToParcel does not send a stored string. Instead it rebuilds the
 * text from the fields through toJsonString, combining a JsonUtils header for TYPE, a body holding
 * serviceHandle, and appInstanceId. A received copy keeps the raw string for getJsonString and
 * parses both values back out.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class StartStreamingService implements Parcelable {
    
    private String jsonString;
    private String appInstanceId;
    private int serviceHandle;
    private static final String TYPE = "startStreamingService";
    
    public static final Parcelable.Creator<StartStreamingService> CREATOR
            = new Parcelable.Creator<StartStreamingService>()
    {
        @Override
        public StartStreamingService createFromParcel(Parcel in)
        {
            return new StartStreamingService(in);
        }
 
        @Override
        public StartStreamingService[] newArray(int size)
        {
            return new StartStreamingService[size];
        }
    };
    
    public int describeContents() 
    {
        return 0;
    }
    
    // Builds the JSON body of the request
    private JSONObject CreateBody () {
        JSONObject body = new JSONObject();
        
        try {
            body.put("serviceHandle", serviceHandle);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return body;
    }
    
    /**
     * serviceHandle is parsed from the JSON, so a copy made from a parcel keeps it, and
     * toJsonString then emits it.
     */
    public void readFromParcel(Parcel in)
    {
        jsonString = in.readString();
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
        try {
            // The chained get calls throw JSONException if message, body or serviceHandle is
            // missing. The handle then stays at the 0 set by the parcel constructor, and that 0 is
            // what a later write emits.
            serviceHandle = new JSONObject(jsonString).getJSONObject("message").getJSONObject("body").getInt("serviceHandle");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return;    
    }
    
    public String toJsonString() {
        JSONObject header = JsonUtils.CreateHeader(TYPE);
        JSONObject body = CreateBody();
        JSONObject toSend = JsonUtils.CreateFinalJsonObj(appInstanceId, header, body);
        return toSend.toString();
    }
    
    public StartStreamingService (Parcel in) 
    {
        this.serviceHandle = 0;
        readFromParcel(in);
    }
    
    public String getAppInstanceId() {
        return appInstanceId;
    }
    
    public String getJsonString() {
        return jsonString;
    }

    public int getServiceHandle() {
        return serviceHandle;
    }

    /**
     * jsonString is left null here, so getJsonString returns null on an object built this way;
     * writeToParcel does not depend on it.
     */
    public StartStreamingService(String appInstanceId, int serviceHandle) 
    {
        this.appInstanceId = appInstanceId;
        this.serviceHandle = serviceHandle;
    }
    
    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeString(toJsonString());
    }
}
