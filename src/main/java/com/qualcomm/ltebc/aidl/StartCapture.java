/*
 * Builds a startCapture request and carries it over a parcel as JSON: an app instance plus a
 * service handle, uri, mode and download-progress flag. writeToParcel serializes the current
 * fields through toJsonString, which combines a JsonUtils header for TYPE, the body from
 * CreateBody, and appInstanceId. The parcel constructor seeds defaults, then readFromParcel
 * overwrites them from the received message.body, so a received copy can be written again with the
 * same values.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class StartCapture implements Parcelable {
    
    private String jsonString;
    private String appInstanceId;
    private int serviceHandle;
    private String uri;
    private String mode;
    /**
     * Boxed, so it can be null through the five-argument constructor; the four-argument
     * constructor fixes it at false.
     */
    private Boolean reportDownloadProgress;
    private static final String TYPE = "startCapture";
    
    public static final Parcelable.Creator<StartCapture> CREATOR
            = new Parcelable.Creator<StartCapture>()
    {
        @Override
        public StartCapture createFromParcel(Parcel in)
        {
            return new StartCapture(in);
        }
 
        @Override
        public StartCapture[] newArray(int size)
        {
            return new StartCapture[size];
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
            // org.json's put drops a key whose value is null, so a null uri or
            // reportDownloadProgress is simply absent from the body.
            body.put("uri", uri);
            body.put("reportDownloadProgress", reportDownloadProgress);
            body.put("mode", mode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return body;
    }
    
    /**
     * appInstanceId, serviceHandle, uri, mode and reportDownloadProgress are recovered, so
     * toJsonString emits the received values; a key missing from the body keeps its default.
     */
    public void readFromParcel(Parcel in)
    {
        jsonString = in.readString();
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
        try {
            JSONObject body = new JSONObject(jsonString).getJSONObject("message").getJSONObject("body");
            // getInt throws when serviceHandle is absent or not numeric. That skips the optional
            // reads below, so uri stays null and mode and reportDownloadProgress keep their
            // constructor defaults.
            serviceHandle = body.getInt("serviceHandle");
            uri = body.optString("uri", null);
            mode = body.optString("mode", mode);
            // optBoolean unboxes the fallback, so reportDownloadProgress must be non-null here;
            // the parcel constructor sets it to false before calling this method.
            reportDownloadProgress = body.optBoolean("reportDownloadProgress", reportDownloadProgress);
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
    
    public StartCapture (Parcel in) 
    {
        serviceHandle = 0;
        mode = "";
        reportDownloadProgress = false;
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

    public StartCapture(String appInstanceId, int serviceHandle, String uri, String mode, Boolean reportDownloadProgress) 
    {
        this.appInstanceId =appInstanceId;
        this.serviceHandle = serviceHandle;
        this.uri = uri;
        this.mode = mode;
        this.reportDownloadProgress = reportDownloadProgress;
    }   
    
    public StartCapture(String appInstanceId, int serviceHandle, String uri, String mode) 
    {
        this.appInstanceId =appInstanceId;
        this.serviceHandle = serviceHandle;
        this.uri = uri;
        this.mode = mode;
        this.reportDownloadProgress = false;
    }
    
    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeString(toJsonString());
    }
}
