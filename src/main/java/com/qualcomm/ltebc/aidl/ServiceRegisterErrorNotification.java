/*
 * Holds one service registration error, an errorId and errorMsg for an app instance, and moves it
 * between JSON text, fields and a Parcel. Text from setJsonString or readFromParcel is stored and
 * parsed into the fields, and writeToParcel sends only the stored text. createJSONString goes the
 * other way, building text from the current fields without storing it, so setter changes are
 * parceled only after that text is passed to setJsonString.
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
 * This class implements parsing/deserialization logic for serviceRegisterError notification 
 *
 */public class ServiceRegisterErrorNotification  implements Parcelable {

    /**
     * The only state written to a Parcel; it stays null until setJsonString or readFromParcel
     * assigns it.
     */
    private String jsonString;
    
    // Message properties
    private String appInstanceId;
    private int errorId=0;
    private String errorMsg;

    /**
     * Builds {"errorId":n,"errorMsg":text}; a JSONException is printed and the object built so far
     * is returned.
     */
    private JSONObject createBody() {

        JSONObject obj = new JSONObject();

        Log.i("ServiceError", "createJsonBody()");

        try {
            
            obj.put("errorId", this.errorId);
            obj.put("errorMsg", this.errorMsg);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }

    /**
     * Wraps the body as {"message":{"appInstanceId":...,"body":{...}}}, the shape parseJson
     * expects, so its output can be fed back through setJsonString.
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
     * Reads appInstanceId, errorId and errorMsg in that order. A missing or mistyped key is
     * printed and stops parsing, and later fields stay unchanged, so errorId stays 0 on a fresh
     * object.
     */
    private void parseJson(String jsonStr) {
        try {
            JSONObject obj = new JSONObject(jsonStr);
            
            JSONObject rootObj = obj.getJSONObject("message");
            
            this.appInstanceId = rootObj.getString("appInstanceId");
            
            JSONObject body = rootObj.getJSONObject("body");
            
            this.errorId = body.getInt("errorId");
            this.errorMsg = body.getString("errorMsg");

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Keeps the text before parsing, so writeToParcel sends it even if parsing fails.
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
    public ServiceRegisterErrorNotification(Parcel in) {
        super();
        readFromParcel(in);
    }

    // / Empty constructor
    public ServiceRegisterErrorNotification() {
        super();
    }



    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ServiceRegisterErrorNotification> CREATOR = new Parcelable.Creator<ServiceRegisterErrorNotification>() {
        @Override
        public ServiceRegisterErrorNotification createFromParcel(Parcel in) {
            return new ServiceRegisterErrorNotification(in);
        }

        @Override
        public ServiceRegisterErrorNotification[] newArray(int size) {
            return new ServiceRegisterErrorNotification[size];
        }
    };

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public void setAppInstanceId(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }
    
    


    public int getErrorId() {
        return errorId;
    }

    /**
     * Changes the field only; the stored text, and so the parceled data, are not affected.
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
