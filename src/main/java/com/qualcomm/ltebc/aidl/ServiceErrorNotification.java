/*
 * Holds one service error message and moves it between JSON text, fields and a Parcel. Text given
 * through setJsonString or read from a Parcel is kept as is and parsed into appInstanceId,
 * serviceHandle, errorId and errorMsg, and writeToParcel sends only that kept text.
 * createJSONString builds a fresh message from the fields instead, so values changed through
 * setters reach a Parcel only after that built string is handed to setJsonString.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * Module Description
 * This class implements parsing/deserialization logic for ServiceError notification.This also
 * provides values for parameters specific to that notification. 
 *
 */public class ServiceErrorNotification  implements Parcelable {

    /**
     * Raw text last given or read, and the only data written to a Parcel; it stays null until
     * setJsonString or readFromParcel assigns it.
     */
    private String jsonString;
    
    // Message properties
    private String appInstanceId;
    private int serviceHandle=0;
    private int errorId=0;
    private String errorMsg;

    /**
     * Builds the inner body object; a JSONException is printed and the partly filled object is
     * still returned.
     */
    private JSONObject createBody() {

        JSONObject obj = new JSONObject();

        Log.i("ServiceError", "createJsonBody()");

        try {
            
            obj.put("serviceHandle", 0);
            obj.put("errorId", this.errorId);
            obj.put("errorMsg", this.errorMsg);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Nests the fields as {"message":{"appInstanceId":...,"body":{...}}}, the same shape parseJson
     * reads, and returns the text without storing it in jsonString.
     */
    public String createJSONString() {

        JSONObject globalObj = new JSONObject();
        JSONObject rootObj = new JSONObject();
        Log.i("ServiceError", "createJSONString");

        try {

            rootObj.put("appInstanceId", this.appInstanceId);
            rootObj.put("body", this.createBody());
            globalObj.put("message", rootObj);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return globalObj.toString();
    }

    /**
     * Reads appInstanceId, serviceHandle, errorId and errorMsg in that order. A missing or
     * mistyped key throws and the exception is only printed, so fields after that key keep their
     * earlier values and the caller is not told.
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
     * Stores the text before parsing, so writeToParcel still sends it even when parsing fails.
     */
    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
        this.parseJson(jsonString);
    }

    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        this.parseJson(jsonString);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonString);
    }

    // / Constructor
    public ServiceErrorNotification(Parcel in) {
        super();
        readFromParcel(in);
    }

    // / Empty constructor
    public ServiceErrorNotification() {
        super();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcelable factory; createFromParcel goes through the Parcel constructor, which reads and
     * parses the single string.
     */
    public static final Parcelable.Creator<ServiceErrorNotification> CREATOR = new Parcelable.Creator<ServiceErrorNotification>() {
        @Override
        public ServiceErrorNotification createFromParcel(Parcel in) {
            return new ServiceErrorNotification(in);
        }

        @Override
        public ServiceErrorNotification[] newArray(int size) {
            return new ServiceErrorNotification[size];
        }
    };

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }
    
    public int getServiceHandle() {
        return serviceHandle;
    }


    public int getErrorId() {
        return errorId;
    }

    /**
     * Changes only the field; jsonString, and so the parceled data, stay as they were.
     */
    public void setErrorId(int errorId) {
        this.errorId = errorId;
    }
    
    public String getErrorMsg() {
        return errorMsg;
    }
    
    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    

}
