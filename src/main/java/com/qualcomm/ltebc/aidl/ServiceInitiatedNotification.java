/*
 * Parses a service-initiated message into appInstanceId and serviceHandle and carries the original
 * JSON text across a Parcel. Text arriving through setJsonString or readFromParcel is kept
 * unchanged in jsonString and parsed on arrival. writeToParcel sends only that text, so the
 * receiving side gets its fields by parsing again.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Module Description
 * This class implements parsing/deserialization logic for ServiceInitiated notification.This also
 * provides values for parameters specific to that notification. 
 *
 */public class ServiceInitiatedNotification  implements Parcelable {

    /**
     * Raw message text; it is null for an object built with the empty constructor, and
     * writeToParcel then writes a null string.
     */
    private String jsonString;
    
    // Message properties
    private String appInstanceId;
    /**
     * Stays 0 until a parse reaches the serviceHandle key.
     */
    private int serviceHandle=0;


    /**
     * Expects {"message":{"appInstanceId":...,"body":{"serviceHandle":n}}}. A JSONException is
     * printed and swallowed, and fields not yet reached keep their values.
     */
    private void parseJson(String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            
            JSONObject rootObj = obj.getJSONObject("message");
            
            this.appInstanceId = rootObj.getString("appInstanceId");

            JSONObject body = rootObj.getJSONObject("body");
            
            this.serviceHandle = body.getInt("serviceHandle");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
        this.parseJson(jsonString);
    }

    /**
     * Reads the single string that writeToParcel wrote, then parses it.
     */
    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        this.parseJson(jsonString);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonString);
    }

    // / Constructor
    public ServiceInitiatedNotification(Parcel in) {
        super();
        readFromParcel(in);
    }

    // / Empty constructor
    public ServiceInitiatedNotification() {
        super();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServiceInitiatedNotification> CREATOR = new Parcelable.Creator<ServiceInitiatedNotification>() {
        @Override
        public ServiceInitiatedNotification createFromParcel(Parcel in) {
            return new ServiceInitiatedNotification(in);
        }

        @Override
        public ServiceInitiatedNotification[] newArray(int size) {
            return new ServiceInitiatedNotification[size];
        }
    };

    public String getAppInstanceId() {
        return appInstanceId;
    }

    
    public int getServiceHandle() {
        return serviceHandle;
    }

}
