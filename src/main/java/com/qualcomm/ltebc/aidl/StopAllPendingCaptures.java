/*
 * Carries a stopAllPendingCaptures request, which names only an app instance, over a parcel as
 * JSON. writeToParcel rebuilds the text through toJsonString on each call, from a JsonUtils header
 * for TYPE, an empty body, and appInstanceId. A received copy keeps the raw string and sets only
 * appInstanceId from it, through JsonUtils.GetAppInstanceId.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class StopAllPendingCaptures implements Parcelable {
    
    private String jsonString;
    private String appInstanceId;
    private static final String TYPE = "stopAllPendingCaptures";
    
    public static final Parcelable.Creator<StopAllPendingCaptures> CREATOR
            = new Parcelable.Creator<StopAllPendingCaptures>()
    {
        @Override
        public StopAllPendingCaptures createFromParcel(Parcel in)
        {
            return new StopAllPendingCaptures(in);
        }
 
        @Override
        public StopAllPendingCaptures[] newArray(int size)
        {
            return new StopAllPendingCaptures[size];
        }
    };
    
    public int describeContents() 
    {
        return 0;
    }
    
    
    public void readFromParcel(Parcel in)
    {
        jsonString = in.readString();
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
        return;    
    }
    
    public String toJsonString() {
        // The body is an empty object, because this request carries no parameters beyond the
        // header and appInstanceId.
        JSONObject body = new JSONObject();
        JSONObject header = JsonUtils.CreateHeader(TYPE);       
        JSONObject toSend = JsonUtils.CreateFinalJsonObj(appInstanceId, header, body);
        return toSend.toString();
    }
    
    public StopAllPendingCaptures (Parcel in) 
    {
        readFromParcel(in);
    }
    
    public String getAppInstanceId() {
        return appInstanceId;
    }
    
    public String getJsonString() {
        return jsonString;
    }

    /**
     * Leaves jsonString null, so getJsonString returns null unless the object came from a parcel.
     */
    public StopAllPendingCaptures(String appInstanceId) 
    {
        this.appInstanceId = appInstanceId;
    }
    

    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeString(toJsonString());
    }
}
