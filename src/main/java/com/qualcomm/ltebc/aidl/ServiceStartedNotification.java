/*
 * Parses a service-started message into appInstanceId and serviceHandle and passes the original
 * JSON text through a Parcel. setJsonString and readFromParcel keep the text and parse it at once.
 * writeToParcel sends only that text, so the receiver recovers the fields by parsing again.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Module Description
 * This class implements parsing/deserialization logic for ServiceStarted notification.This also
 * provides values for parameters specific to that notification. 
 *
 */public class ServiceStartedNotification  implements Parcelable {

    private String jsonString;
    
    // Message properties
    private String appInstanceId;
    /**
     * Remains 0 when no parse has reached the serviceHandle key.
     */
    private int serviceHandle=0;


    /**
     * Expects {"message":{"appInstanceId":...,"body":{"serviceHandle":n}}}. On a JSONException the
     * trace is printed, nothing is rethrown, and fields not yet reached keep their values.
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
     * Reads exactly the one string that writeToParcel wrote, then parses it.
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
    public ServiceStartedNotification(Parcel in) {
        super();
        readFromParcel(in);
    }

    // / Empty constructor
    public ServiceStartedNotification() {
        super();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unmarshalling factory; createFromParcel goes through the Parcel constructor, which parses
     * the text.
     */
    public static final Parcelable.Creator<ServiceStartedNotification> CREATOR = new Parcelable.Creator<ServiceStartedNotification>() {
        @Override
        public ServiceStartedNotification createFromParcel(Parcel in) {
            return new ServiceStartedNotification(in);
        }

        @Override
        public ServiceStartedNotification[] newArray(int size) {
            return new ServiceStartedNotification[size];
        }
    };

    public String getAppInstanceId() {
        return appInstanceId;
    }

    
    public int getServiceHandle() {
        return serviceHandle;
    }

}
