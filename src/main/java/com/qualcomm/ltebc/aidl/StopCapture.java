/*
 * Builds a stopCapture request with an app instance, a service handle and a uri, and sends it over
 * a parcel as JSON. toJsonString rebuilds that JSON on each write from a JsonUtils header for
 * TYPE, a body with serviceHandle and uri, and appInstanceId. A copy made from a parcel keeps the
 * raw string and sets only appInstanceId from it.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class StopCapture implements Parcelable {
    
    private String jsonString;
    private String appInstanceId;
    private int serviceHandle;
    private String uri;
    private static final String TYPE = "stopCapture";
    
    public static final Parcelable.Creator<StopCapture> CREATOR
            = new Parcelable.Creator<StopCapture>()
    {
        @Override
        public StopCapture createFromParcel(Parcel in)
        {
            return new StopCapture(in);
        }
 
        @Override
        public StopCapture[] newArray(int size)
        {
            return new StopCapture[size];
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
            // org.json removes a key given a null value, so a null uri is left out of the body.
            body.put("uri", uri);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return body;
    }
    
    /**
     * serviceHandle and uri are not read from the string, so a received copy reports handle 0 and
     * a null uri, and writing it again emits those values. The received values remain in
     * getJsonString.
     */
    public void readFromParcel(Parcel in)
    {
        jsonString = in.readString();
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
        return;    
    }
    
    public String toJsonString() {
        JSONObject header = JsonUtils.CreateHeader(TYPE);
        JSONObject body = CreateBody();
        JSONObject toSend = JsonUtils.CreateFinalJsonObj(appInstanceId, header, body);
        return toSend.toString();
    }
    
    public StopCapture (Parcel in) 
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

    public StopCapture(String appInstanceId, int serviceHandle, String uri) 
    {
        this.appInstanceId = appInstanceId;
        this.serviceHandle = serviceHandle;
        this.uri = uri;
    }
    
    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeString(toJsonString());
    }
}
