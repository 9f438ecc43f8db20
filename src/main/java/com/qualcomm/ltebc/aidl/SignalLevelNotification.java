/*
 * Carries a signal-level notification across a parcel as a JSON string, and exposes the
 * appInstanceId, signalLevel and excessSNR parsed from its message object. readFromParcel and
 * setJsonString store the string and then parse it. writeToParcel sends the stored string back
 * unchanged.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SignalLevelNotification implements Parcelable {
    
    private String jsonString;
    private String appInstanceId;
    /**
     * These start at 0.0 and -1 and keep those values until a parse reaches the body, so a -1 from
     * getSignalLevel can also mean that no level was read.
     */
    private double excessSNR = 0.0;
    private int signalLevel = -1; 
    
    public static final Parcelable.Creator<SignalLevelNotification> CREATOR
            = new Parcelable.Creator<SignalLevelNotification>()
    {
        @Override
        public SignalLevelNotification createFromParcel(Parcel in)
        {
            return new SignalLevelNotification(in);
        }
 
        @Override
        public SignalLevelNotification[] newArray(int size)
        {
            return new SignalLevelNotification[size];
        }
    };
    
    public int describeContents() 
    {
        return 0;
    }
    
    public SignalLevelNotification() {
    }

    /**
     * Reads appInstanceId, then signalLevel, then excessSNR, and a JSONException stops at the
     * first missing key. For example, a body with signalLevel 3 but no excessSNR sets the level to
     * 3 and leaves excessSNR at its prior value.
     */
    private void parseJson(String json) {
        try {
            JSONObject jsonParser = new JSONObject(json);
            JSONObject messageObject = jsonParser.getJSONObject("message");
            appInstanceId = messageObject.getString("appInstanceId");
            JSONObject body = messageObject.getJSONObject("body");
            signalLevel = body.getInt("signalLevel");
            excessSNR = body.getDouble("excessSNR");
        } catch (JSONException e) {
            e.printStackTrace();
        }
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
    
    public SignalLevelNotification (Parcel in) 
    {
        readFromParcel(in);
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }
    
    public double getExcessSNR() {
        return excessSNR;
    }
    
    public int getSignalLevel() {
        return signalLevel;
    }

    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeString(jsonString);
    }
}
