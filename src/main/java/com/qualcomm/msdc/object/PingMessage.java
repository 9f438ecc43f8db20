package com.qualcomm.msdc.object;

import android.os.Parcel;
import android.os.Parcelable;

import com.qualcomm.ltebc.aidl.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * PingMessage MSDC sdk implementation of the Ping Message between the middleware to create the PingMessage Object
 */
public class PingMessage implements Parcelable {

    /**
     * jsonString - Json as String
     */
    private String jsonString;
    /**
     * pingPeriodicity - ping periodicity value
     */
    private int pingPeriodicity;
    /**
     * timeoutDuration - time out duration 
     */
    private int timeoutDuration = 20;
    /**
     * appInstanceId - application instance id
     */
    private String appInstanceId;
    /**
     * timestamp - timestamp value
     */
    private String timestamp;

    /**
     * PingMessage- Parameterize PingMessage constructor
     */
    public PingMessage() {
    }

    /**
     * parseJson - parse the parsed Json
     * @param jsonString - passed Json as String
     */
    private void parseJson(String jsonString)
    {
        if (jsonString == null) return;
        try {
            // The fields are assigned in order, so a missing key leaves the later fields at their
            // previous values. For example, a missing pingPeriodicity keeps timeoutDuration at 20.
            JSONObject jsonObj = new JSONObject(jsonString);
            JSONObject jsonMessage = jsonObj.getJSONObject("message");
            this.appInstanceId = jsonMessage.getString("appInstanceId");
            JSONObject jsonBody = jsonMessage.getJSONObject("body");
            this.timestamp = jsonBody.getString("timestamp");
            this.pingPeriodicity = jsonBody.getInt("pingPeriodicity");
            this.timeoutDuration = jsonBody.getInt("timeoutDuration");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * readFromParcel- read the json string from the parcel and parse it
     */
    public void readFromParcel(Parcel in) {
        // Like MsdcInfo, this keeps jsonString, so re-parceling a received ping writes it again.
        this.jsonString = in.readString();
        this.parseJson(this.jsonString);
    }

    /**
     * setJsonString- set Json as String
     * @param jsonString - Json String 
     */
    public void setJsonString(String jsonString)
    {
        this.jsonString = jsonString;
        // This is overwritten by message.appInstanceId inside parseJson whenever that key is
        // present.
        this.appInstanceId = JsonUtils.GetAppInstanceId(this.jsonString);
        this.parseJson(this.jsonString);
    }

    /**
     * PingMessage - Parameterize the parcel
     * @param in - parcel
     */
    public PingMessage(Parcel in) {
        this.readFromParcel(in);
    }

    /**
     * describeContents
     * @return - descibed constent
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * getTimeOut - returns the timeout duration stored 
     * @return - timeout duration stored
     */
    public int getTimeOut() {
        // Returns the parsed timeoutDuration, or 20 if it was never parsed.
        return this.timeoutDuration;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jsonString);

    }

    // Creating Parceable object with the PingMessage object
    public static final Parcelable.Creator<PingMessage> CREATOR = new Parcelable.Creator<PingMessage>()
            {
        @Override
        public PingMessage createFromParcel(Parcel parcel)
        {
            return new PingMessage(parcel);
        }
        @Override
        public PingMessage[] newArray(int i)
        {
            return new PingMessage[i];
        }
            };

}
