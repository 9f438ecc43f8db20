/*
 * Wraps a "getRunningFdServices" request: an empty body and a header from JsonUtils, combined with
 * the app instance id into one JSON object. The id is the only state that crosses a Parcel,
 * because writeToParcel calls toJsonString afresh each time and readFromParcel recovers the id
 * from the string it reads.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class GetRunningFdServices implements Parcelable {

    private final static String TYPE = "getRunningFdServices";

    private String jsonString;
    private String appInstanceId;

    public GetRunningFdServices(String appInstanceId) {
        // jsonString is not filled here, so getJsonString returns null until readFromParcel runs.
        this.appInstanceId = appInstanceId;
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public void readFromParcel(Parcel reply) {
        jsonString = reply.readString();
        // The raw string is kept for getJsonString, while the id extracted here is what a later
        // writeToParcel or toJsonString uses.
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
    }

    public String getJsonString() {
        return jsonString;
    }

    public String toJsonString() {
        JSONObject body = new JSONObject();
        JSONObject header = JsonUtils.CreateHeader(TYPE);
        JSONObject jsonObj = JsonUtils.CreateFinalJsonObj(appInstanceId, header, body);
        return jsonObj.toString();
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(toJsonString());
    }

    public GetRunningFdServices(Parcel parcel) {
        readFromParcel(parcel);
    }

    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetRunningFdServices> CREATOR
            = new Parcelable.Creator<GetRunningFdServices>() {
        public GetRunningFdServices createFromParcel(Parcel parcel) {
            return new GetRunningFdServices(parcel);
        }

        public GetRunningFdServices[] newArray(int size) {
            return new GetRunningFdServices[size];
        }
    };
}
