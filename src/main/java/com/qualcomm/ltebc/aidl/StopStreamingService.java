/*
 * Builds a stopStreamingService request naming an app instance and a service handle, and carries
 * it over a parcel as JSON. The two-value constructor caches toJsonString's output in jsonString.
 * writeToParcel, however, rebuilds the text from the fields on every write, from a JsonUtils
 * header for TYPE, a body holding serviceHandle, and appInstanceId. A received copy stores the raw
 * string and recovers appInstanceId and the handle from it.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class StopStreamingService implements Parcelable {
    private String jsonString;
    private String appInstanceId;
    private int serviceHandle;
    private static final String TYPE = "stopStreamingService";
    
    public static final Parcelable.Creator<StopStreamingService> CREATOR
            = new Parcelable.Creator<StopStreamingService>()
    {
        @Override
        public StopStreamingService createFromParcel(Parcel in)
        {
            return new StopStreamingService(in);
        }
 
        @Override
        public StopStreamingService[] newArray(int size)
        {
            return new StopStreamingService[size];
        }
    };
    
    public int describeContents() 
    {
        return 0;
    }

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
     * appInstanceId and serviceHandle are recovered, so toJsonString emits the received handle.
     */
    public void readFromParcel(Parcel in)
    {
        jsonString = in.readString();
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
        try {
            // If message, body or serviceHandle is missing, the JSONException is printed and the
            // handle stays at the 0 the parcel constructor set, which a later write then sends.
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
    
    public StopStreamingService (Parcel in) 
    {
        serviceHandle = 0;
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

    public StopStreamingService(String appInstanceId, int serviceHandle) 
    {
        this.appInstanceId = appInstanceId;
        this.serviceHandle = serviceHandle;
        // Cached for getJsonString only; writeToParcel ignores this copy and rebuilds the text
        // from the current fields.
        jsonString = toJsonString();
    }
    
    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeString(toJsonString());
    }
}
