/*
 * Parses a service-stalled message into appInstanceId, serviceHandle, errorId and errorMsg and
 * carries the original text across a Parcel. Text from setJsonString or readFromParcel is stored
 * and parsed at once. writeToParcel writes just that text, and the receiving side parses it again.
 * The fields have getters only, so the stored text is the single source of their values.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Module Description
 * This class implements parsing/deserialization logic for ServiceStalled notification.This also
 * provides values for parameters specific to that notification. 
 *
 */public class ServiceStalledNotification  implements Parcelable {

    private String jsonString;
    
    // Message properties
    private String appInstanceId;
    /**
     * serviceHandle and errorId stay 0 until a parse reaches their keys.
     */
    private int serviceHandle=0;
    private int errorId=0;
    private String errorMsg;




    /**
     * Expects message.appInstanceId and a message.body holding serviceHandle, errorId and
     * errorMsg. The first missing or mistyped key ends parsing with the exception printed, and
     * later fields keep their previous values.
     */
    private void parseJson(String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            
            JSONObject rootObj = obj.getJSONObject("message");
            
            this.appInstanceId = rootObj.getString("appInstanceId");
            
            JSONObject body = rootObj.getJSONObject("body");
            
            this.serviceHandle = body.getInt("serviceHandle");
            this.errorId = body.getInt("errorId");
            this.errorMsg = body.getString("errorMsg");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the one string that writeToParcel wrote, so the two methods must stay in step.
     */
    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        this.parseJson(jsonString);
    }

    /**
     * Stores the text before parsing, so it is parceled unchanged even when it fails to parse.
     */
    public void setJsonString(String jsonString){
        this.jsonString = jsonString;
        this.parseJson(jsonString);
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonString);
    }

    // / Constructor
    public ServiceStalledNotification(Parcel in) {
        super();
        readFromParcel(in);
    }

    // / Empty constructor
    public ServiceStalledNotification() {
        super();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServiceStalledNotification> CREATOR = new Parcelable.Creator<ServiceStalledNotification>() {
        @Override
        public ServiceStalledNotification createFromParcel(Parcel in) {
            return new ServiceStalledNotification(in);
        }

        @Override
        public ServiceStalledNotification[] newArray(int size) {
            return new ServiceStalledNotification[size];
        }
    };

    public String getAppInstanceId() {
        return appInstanceId;
    }
    
    
    public int getServiceHandle() {
        return serviceHandle;
    }

    public int getErrorId() {
        return errorId;
    }
    
    public String getErrorMsg() {
        return errorMsg;
    }
    

}
