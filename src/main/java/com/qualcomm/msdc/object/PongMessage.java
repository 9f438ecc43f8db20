package com.qualcomm.msdc.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualcomm.ltebc.aidl.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PongMessage MSDC sdk implementation of the Pong Message between the middleware
 */
public class PongMessage implements Parcelable {

    /**
     * Message type
     */
    private static final String TYPE = "pong";

    /**
     * jsonString - Json as String
     */
    private String jsonString;
    /**
     * appInstanceId - application instance id
     */
    private String appInstanceId;
    /**
     * timeStamp - time stamp value
     */
    private String timeStamp = "";

    /**
     * PongMessage - Parameterize PongMessage contructor with passed time stamp value and app instance ID
     * @param timeStamp - timestamp value
     * @param appInstanceId - application instance ID
     */
    public PongMessage(String timeStamp, String appInstanceId )
    {
        this.appInstanceId = appInstanceId;
        this.timeStamp = timeStamp;
        // The JSON is built once here from the two constructor values. Both are fixed afterwards,
        // since there are no setters.
        this.jsonString = this.toJsonString();
    }
    /**
     * Create the body part of the json string
     * @return JSONObject
     */
    private JSONObject CreateBody() {
        JSONObject bodyJson = new JSONObject();
        try {
            // A null timestamp puts no key into the body, because JSONObject.put with a null value
            // removes the key.
            bodyJson.put("timestamp", this.timeStamp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return bodyJson;
    }

    /**
     * readFromParcel - parsed json from the passed parcel object and store as jsonString
     * and as application id
     */
    public void readFromParcel(Parcel in) {
        this.jsonString = in.readString();
        // Only jsonString and appInstanceId are restored. timeStamp keeps its default of an empty
        // string, because the body is not parsed.
        this.appInstanceId = JsonUtils.GetAppInstanceId(this.jsonString);
    }

    /**
     * Creates the entire json string from different parts
     * @return String json
     */
    public String toJsonString() {
        JSONObject headerJson = JsonUtils.CreateHeader(PongMessage.TYPE);
        JSONObject bodyJson = this.CreateBody();
        JSONObject tmpJson = JsonUtils.CreateFinalJsonObj(this.appInstanceId, 
                headerJson, bodyJson);
        return tmpJson.toString();
    }

    /**
     * getAppInstanceId - return the app instance ID
     * @return - app instance ID
     */
    public String getAppInstanceId() {
        return this.appInstanceId;
    }

    /**
     * getJsonString - return json as string
     * @return - json string
     */
    public String getJsonString() {
        return this.jsonString;
    }

    /**
     * Constructor to allow creating an object from the parcel
     * @param in  
     */
    public PongMessage(Parcel in) {
        this.readFromParcel(in);
    }

    // Implementation of describeContents from parcelable interface
    public int describeContents() {
        return 0;
    }

    // Add the values that are used to construct the object to the parcel object
    public void writeToParcel(Parcel dest, int flags) {

        // This writes the stored jsonString, so an object read from a parcel keeps its original body.
        dest.writeString(this.jsonString);
    }

    // Creating Parceable object with the PongMessage object
    public static final Parcelable.Creator<PongMessage> CREATOR = new Parcelable.Creator<PongMessage>()
    {
        @Override
        public PongMessage createFromParcel(Parcel parcel)
        {
            return new PongMessage(parcel);
        }

        @Override
        public PongMessage[] newArray(int i)
        {
            return new PongMessage[i];
        }
    };
}
