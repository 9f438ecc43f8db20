/*
 * Builds the enable-signal-level-monitoring request, whose JSON body carries a periodicity, and
 * sends it across a Parcel as one string. On each write, toJsonString combines TYPE, appInstanceId
 * and the body from CreateBody through JsonUtils. Reading a parcel stores the raw text in
 * jsonString and recovers only appInstanceId from it, so periodicity stays at its default of 0.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class is to create EnableSignalLevelMonitoring JSon object and JSon object string
 * Parcelable Interface is implemented by the class
 */

public class EnableSignalLevelMonitoring implements Parcelable {

    private static final String TYPE = "enableSignalLevelMonitoring";

    private String appInstanceId = null;

    private int periodicity = 0;

    private String jsonString = null;

    /**
     *
     * @param appInstanceId String identifier for the
     * calling application
     * @param periodicity int how often the signal level should be reported
     */
    public EnableSignalLevelMonitoring(String appInstanceId, int periodicity) {
        this.appInstanceId = appInstanceId;
        this.periodicity = periodicity;
    }


    /**
     * Produces a body with a single periodicity entry. If put throws, the stack trace is printed
     * and the body is returned without the key.
     */
    private JSONObject CreateBody() {
        JSONObject body = new JSONObject();
        try {
            body.put("periodicity", periodicity);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return body;
    }

    /**
     * Only appInstanceId is taken from the text; the whole string stays readable through
     * getJsonString.
     */
    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    /**
     * Rebuilt from the fields on every call, so the parcel carries this text and never the stored
     * jsonString.
     */
    public String toJsonString() {

        JSONObject header = JsonUtils.CreateHeader(TYPE);
        JSONObject body = CreateBody();

        JSONObject jsonObj = JsonUtils.CreateFinalJsonObj(appInstanceId, header, body);
        return jsonObj.toString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJsonString());
    }

    public static final Creator<EnableSignalLevelMonitoring> CREATOR
            = new Creator<EnableSignalLevelMonitoring>() {
        public EnableSignalLevelMonitoring createFromParcel(Parcel in) {
            return new EnableSignalLevelMonitoring(in);
        }

        public EnableSignalLevelMonitoring[] newArray(int size) {
            return new EnableSignalLevelMonitoring[size];
        }
    };

    public EnableSignalLevelMonitoring(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getJsonString() { return jsonString; }
}
