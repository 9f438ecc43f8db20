/*
 * Carries a service-stopped message across a Binder parcel as a single JSON string, and exposes
 * two values parsed from that string. readFromParcel and setJsonString both store the string first
 * and then parse message.appInstanceId and message.body.serviceHandle into fields, so the getters
 * reflect the last string given. writeToParcel sends the stored string unchanged, so the receiving
 * side reparses the same text.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceStoppedNotification implements Parcelable {
    
    private String jsonString;
    private String appInstanceId;
    /**
     * Stays 0, from the no-argument constructor or the field default, until a parse succeeds in
     * reaching the body's serviceHandle.
     */
    private int serviceHandle;
    
    public static final Parcelable.Creator<ServiceStoppedNotification> CREATOR
            = new Parcelable.Creator<ServiceStoppedNotification>()
    {
        @Override
        public ServiceStoppedNotification createFromParcel(Parcel in)
        {
            return new ServiceStoppedNotification(in);
        }
 
        @Override
        public ServiceStoppedNotification[] newArray(int size)
        {
            return new ServiceStoppedNotification[size];
        }
    };
    
    public int describeContents() 
    {
        return 0;
    }
    
    public ServiceStoppedNotification () {
        serviceHandle = 0;
    }

    /**
     * Fields are assigned in order, so a JSONException part way through leaves the earlier ones
     * set. For example, JSON with message.appInstanceId but no body sets appInstanceId and keeps
     * the previous serviceHandle. The exception is printed, not thrown.
     */
    private void parseJson(String json) {
        try {
            JSONObject jsonParser = new JSONObject(json);
            JSONObject messageObject = jsonParser.getJSONObject("message");
            appInstanceId = messageObject.getString("appInstanceId");
            JSONObject body = messageObject.getJSONObject("body");
            serviceHandle = body.getInt("serviceHandle");
        } catch (JSONException e) {
            e.printStackTrace();
        }     
        return;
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
    
    public ServiceStoppedNotification (Parcel in) 
    {
        readFromParcel(in);
    }
    
    public String getAppInstanceId() {
        return appInstanceId;
    }
    
    public int getServiceHandle() {
        return serviceHandle;
    }

    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeString(jsonString);
    }
}
