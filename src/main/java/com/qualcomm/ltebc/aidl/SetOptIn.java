/*
 * Builds a setOptIn request for one app instance and carries it over a parcel as JSON. The sender
 * constructs it with appInstanceId and optIn. writeToParcel serializes it afresh through
 * toJsonString, which joins a JsonUtils header for TYPE, a body holding the flag as 1 or 0, and
 * the appInstanceId. The receiving copy keeps the raw string and sets only appInstanceId from it,
 * through JsonUtils.GetAppInstanceId.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class SetOptIn implements Parcelable {
    
    private String jsonString;
    private String appInstanceId;
    private boolean optIn;
    private static final String TYPE = "setOptIn";
    
    public static final Parcelable.Creator<SetOptIn> CREATOR
            = new Parcelable.Creator<SetOptIn>()
    {
        @Override
        public SetOptIn createFromParcel(Parcel in)
        {
            return new SetOptIn(in);
        }
 
        @Override
        public SetOptIn[] newArray(int size)
        {
            return new SetOptIn[size];
        }
    };
    
    public int describeContents() 
    {
        return 0;
    }
    
    public SetOptIn (String appInstanceId, boolean optIn) 
    {
        this.appInstanceId =appInstanceId;
        this.optIn = optIn;
    }
    
 // Builds the JSON body of the request
    private JSONObject CreateBody () {
        JSONObject body = new JSONObject();
        
        try {
            // Sends the flag as an integer rather than a JSON boolean, so true becomes 1 and false
            // becomes 0.
            body.put("optIn", optIn == true ? 1 : 0);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return body;
    }
    
    /**
     * optIn is not read from the string, so a copy built from a parcel keeps the false set by its
     * constructor, and writing that copy again emits 0. The received text stays available through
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
    
    public SetOptIn (Parcel in) 
    {
        optIn = false;
        readFromParcel(in);
    }
    
    public String getAppInstanceId() {
        return appInstanceId;
    }
    
    public String getJsonString() {
        return jsonString;
    }

    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeString(toJsonString());
    }
}
