/*
 * Wraps a service-updates-available message as a parcelable JSON string, from which only
 * message.appInstanceId is parsed. readFromParcel and setJsonString store the string first and
 * then parse it. writeToParcel sends that stored string back unchanged, so both sides of the
 * parcel hold the same text.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceUpdatesAvailable  implements Parcelable {
    
    private String jsonString;
    private String appInstanceId;
    
    public static final Parcelable.Creator<ServiceUpdatesAvailable> CREATOR
            = new Parcelable.Creator<ServiceUpdatesAvailable>()
    {
        @Override
        public ServiceUpdatesAvailable createFromParcel(Parcel in)
        {
            return new ServiceUpdatesAvailable(in);
        }
 
        @Override
        public ServiceUpdatesAvailable[] newArray(int size)
        {
            return new ServiceUpdatesAvailable[size];
        }
    };
    
    public int describeContents() 
    {
        return 0;
    }
    
    public ServiceUpdatesAvailable () {
    }

    /**
     * Needs a top-level message object holding an appInstanceId string. If either is missing or
     * the text is not JSON, the exception is printed and appInstanceId keeps its previous value,
     * which is null on a fresh object.
     */
    private void parseJson(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject message = jsonObject.getJSONObject("message");
            appInstanceId = message.getString("appInstanceId");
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
    
    public ServiceUpdatesAvailable (Parcel in) 
    {
        readFromParcel(in);
    }
    
    public String getAppInstanceId() {
        return appInstanceId;
    }

    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeString(jsonString);
    }
}
