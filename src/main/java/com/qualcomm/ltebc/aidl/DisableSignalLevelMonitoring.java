/*
 * Builds the disable-signal-level-monitoring request as JSON text with an empty body and carries
 * it across a Parcel as one string. Outgoing text is rebuilt on each write by toJsonString from
 * TYPE and appInstanceId through JsonUtils. A received parcel keeps its raw text in jsonString and
 * takes the app instance id out of it.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * This class is to create DisableSignalLevelMonitoring JSon object and JSon object string
 * Parcelable Interface is implemented by the class
 */

public class DisableSignalLevelMonitoring implements Parcelable {

    private static final String TYPE = "disableSignalLevelMonitoring";

    private String appInstanceId = null;

    private String jsonString = null;

    public DisableSignalLevelMonitoring(String appInstanceId) {
        this.appInstanceId = appInstanceId;
    }

    /**
     * Restores state from a single parcel string. Only appInstanceId is derived from it, and the
     * text itself stays available through getJsonString.
     */
    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }


    /**
     * The body is always an empty JSON object; the header and app id are combined with it by
     * JsonUtils.
     */
    public String toJsonString() {
        JSONObject body = new JSONObject();
        JSONObject header = JsonUtils.CreateHeader(TYPE);
        JSONObject jsonObj = JsonUtils.CreateFinalJsonObj(appInstanceId, header, body);
        return jsonObj.toString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJsonString());
    }

    public static final Creator<DisableSignalLevelMonitoring> CREATOR
            = new Creator<DisableSignalLevelMonitoring>() {
        public DisableSignalLevelMonitoring createFromParcel(Parcel in) {
            return new DisableSignalLevelMonitoring(in);
        }

        public DisableSignalLevelMonitoring[] newArray(int size) {
            return new DisableSignalLevelMonitoring[size];
        }
    };

    public DisableSignalLevelMonitoring(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getJsonString() { return jsonString; }
}
