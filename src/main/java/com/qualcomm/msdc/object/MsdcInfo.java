package com.qualcomm.msdc.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualcomm.ltebc.aidl.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * MsdcInfo used to provide the interface between MSDC and the middleware to create the 
 * MSDCInfo object 
 */
public class MsdcInfo implements Parcelable {

    private String jsonString;
    private String appInstanceId;

    // msdcInfoJson
    private String version;
    private String networkIdentifier;

    /**
     * Default Constructor
     */
    public MsdcInfo()
    {
    }

    /**
     * parseJson- used to parse the jsonString
     * @param jsonString - Json as String
     */
    private void parseJson(String jsonString)
    {
        // A null string leaves all parsed fields unchanged.
        if (jsonString == null) return;

        // Any missing key aborts parsing at that point. Fields assigned before the failure keep
        // their new values, and later ones keep their old ones.
        try {
            JSONObject jsonObj = new JSONObject(jsonString);
            JSONObject jsonMessage = jsonObj.getJSONObject("message");
            this.appInstanceId = jsonMessage.getString("appInstanceId");
            JSONObject jsonBody = jsonMessage.getJSONObject("body");
            this.version = jsonBody.getString("version");
            this.networkIdentifier = jsonBody.getString("networkIdentifier");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Read JsonString from Parcel and parse it
    public void readFromParcel(Parcel in) {
        // jsonString is kept as well, so an object read from a parcel writes the same string back
        // out in writeToParcel.
        this.jsonString = in.readString();
        this.parseJson(this.jsonString);
    }

    /**
     * setJsonString - convert the jsonString to parseJson as MSDCInfo object
     * @param jsonString
     */
    public void setJsonString(String jsonString)
    {
        this.jsonString = jsonString;
        // The app instance id is taken from JsonUtils first. parseJson then overwrites it with
        // message.appInstanceId when that key exists.
        this.appInstanceId = JsonUtils.GetAppInstanceId(this.jsonString);
        this.parseJson(this.jsonString);
    }

    // Constructor to create a MSDCInfo Object from the Parcel object
    public MsdcInfo(Parcel in) {
        this.readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getNetworkIdentifier 
     * @return - returns the network identifer String
     */
    public String getNetworkIdentifier() {
        return this.networkIdentifier;
    }

    /**
     * getVersion 
     * @return - returns the Version String
     */
    public String getVersion()
    {
        return this.version;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the raw JSON crosses the parcel, and the receiver rebuilds the fields by parsing
        // it.
        dest.writeString(this.jsonString);
    }

    // Creating Parceable object with the MsdcInfo object
    public static final Parcelable.Creator<MsdcInfo> CREATOR = new Parcelable.Creator<MsdcInfo>()
            {
        @Override
        public MsdcInfo createFromParcel(Parcel parcel)
        {
            return new MsdcInfo(parcel);
        }
        @Override
        public MsdcInfo[] newArray(int i)
        {
            return new MsdcInfo[i];
        }
            };
}
