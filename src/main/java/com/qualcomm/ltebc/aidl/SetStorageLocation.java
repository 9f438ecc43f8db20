/*
 * Carries a setStorageLocation request, made of an app instance and a mount point, over a parcel
 * as JSON. The two-argument constructor builds the JSON once through toJsonString and caches it.
 * readFromParcel and setJsonString replace the cache, set appInstanceId through
 * JsonUtils.GetAppInstanceId, and parse message.body.mountPoint. writeToParcel sends the cached
 * string, so the sent text is whatever was last built or set, not rebuilt from the fields.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SetStorageLocation implements Parcelable {
    
    private String jsonString;
    private String appInstanceId;
    private String mountPoint;
    private static final String TYPE = "setStorageLocation";
    
    public static final Parcelable.Creator<SetStorageLocation> CREATOR
            = new Parcelable.Creator<SetStorageLocation>()
    {
        @Override
        public SetStorageLocation createFromParcel(Parcel in)
        {
            return new SetStorageLocation(in);
        }
 
        @Override
        public SetStorageLocation[] newArray(int size)
        {
            return new SetStorageLocation[size];
        }
    };
    
    public int describeContents() 
    {
        return 0;
    }
    
    /**
     * A null string returns with the fields unchanged. appInstanceId is updated before the JSON
     * parse, while mountPoint changes only after the whole path message.body.mountPoint resolves.
     * So a string without a mount point pairs the new appInstanceId with the old mount point.
     */
    private void parseJson(String json) {
        if (json == null)
            return;
        Log.i("AIDL", "setStorageLocation parseJson " + json);
        appInstanceId = JsonUtils.GetAppInstanceId(json);
        try {
            JSONObject jsonParser = new JSONObject(json);
            JSONObject messageObject = jsonParser.getJSONObject("message");
            JSONObject body = messageObject.getJSONObject("body");
            String mntPoint = body.getString("mountPoint");
            Log.i("AIDL", "setStorageLocation mntPoint = " + mntPoint);
            mountPoint = mntPoint;
        } catch(JSONException e) {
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
    
    public SetStorageLocation (Parcel in) 
    {
        readFromParcel(in);
    }
    
    public String toJsonString() {
        JSONObject header = JsonUtils.CreateHeader(TYPE);
        JSONObject body = new JSONObject();
        try {
            // org.json drops a key whose value is null, so a null mountPoint yields a body without
            // mountPoint, which parseJson on the receiving side then fails to find.
            body.put("mountPoint", mountPoint);
        } catch(JSONException e) {
            e.printStackTrace();
        }
        JSONObject toSend = JsonUtils.CreateFinalJsonObj(appInstanceId, header, body);
        Log.i("AIDL", "setStorageLocation toJsonString " + toSend.toString());
        return toSend.toString();
    }
    
    public SetStorageLocation (String appInstanceId, String mountPoint) 
    {
        this.appInstanceId = appInstanceId;
        this.mountPoint = mountPoint;
        jsonString = toJsonString();
    }
    
    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String getStorageLocation() {
        return mountPoint;
    }
    
    public String getJsonString() {
        return jsonString;
    }

    // write your object's data to the passed-in Parcel
    public void writeToParcel(Parcel out, int flags) 
    {
        out.writeString(jsonString);
    }
}
