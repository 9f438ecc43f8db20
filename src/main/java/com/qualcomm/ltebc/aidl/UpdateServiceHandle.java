/*
 * Carries a TMGI value, a service handle and an app instance id parsed from one JSON message.
 * setJsonString or readFromParcel stores the raw string and parses it; writeToParcel sends only
 * that string, so the reader parses it again.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/*
This API is used to share the new service handle once TMGI is updated.
*/


public class UpdateServiceHandle implements Parcelable{

    private long tmgi;
    private int serviceHandle;
    private String appInstanceId;
    private String jsonString;

    public UpdateServiceHandle () {
        // These are the values the getters return when no string has been parsed or the keys are
        // missing.
        tmgi = -1;
        serviceHandle = 0;
    }

    /**
     * Reads message.appInstanceId, then body.tmgi and body.serviceHandle in that order; a
     * JSONException is only printed, so fields at and after the failing key keep their earlier
     * values.
     */
    private void parseJson(String jsonString) {

        try {
            JSONObject jObj = new JSONObject(jsonString);
            JSONObject jMessage = jObj.getJSONObject("message");
            appInstanceId = jMessage.getString("appInstanceId");
            JSONObject jbody = jMessage.getJSONObject("body");

            tmgi = jbody.getLong("tmgi");
            serviceHandle = jbody.getInt("serviceHandle");


        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        parseJson(jsonString);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setJsonString(String jsonString){
        this.jsonString = jsonString;
        parseJson(jsonString);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jsonString);
    }

    public static final Parcelable.Creator<UpdateServiceHandle> CREATOR = new Parcelable.Creator<UpdateServiceHandle>() {
        @Override
        public UpdateServiceHandle createFromParcel(Parcel source) {
            return new UpdateServiceHandle(source);
        }

        @Override
        public UpdateServiceHandle[] newArray(int size) {
            return new UpdateServiceHandle[size];
        }
    };

    /**
     * This is the path CREATOR uses; it does not set tmgi to -1 first, so a failed parse here
     * leaves tmgi at 0.
     */
    public UpdateServiceHandle(Parcel in)
    {
        readFromParcel(in);
    }

    public String getAppInstanceId(){
        return appInstanceId;
    }

    public long getTMGI(){
        return tmgi;
    }

    public int getServiceHandle(){
        return serviceHandle;
    }
}
