/*
 * Builds and carries a "getFileDownloadState" JSON request as one string across a Parcel. Building
 * from an app instance id creates the JSON at once and stores it. Reading a Parcel or calling
 * setJsonString stores the given string and pulls the app instance id back out through parseJson.
 * writeToParcel sends the stored string as is, so it carries whatever string was last built or
 * set.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFileDownloadState implements Parcelable {

    private final static String TYPE = "getFileDownloadState";

    private String jsonString;
    private String appInstanceId;

    public GetFileDownloadState(String appInstanceId) {
        this.appInstanceId = appInstanceId;
        // Stored at construction so writeToParcel has the request to send without rebuilding it.
        jsonString = toJsonString();
    }

    public GetFileDownloadState(Parcel parcel) {
        readFromParcel(parcel);
    }

    public static final Parcelable.Creator<GetFileDownloadState> CREATOR
            = new Parcelable.Creator<GetFileDownloadState>() {
        public GetFileDownloadState createFromParcel(Parcel parcel) {
            return new GetFileDownloadState(parcel);
        }

        public GetFileDownloadState[] newArray(int size) {
            return new GetFileDownloadState[size];
        }
    };

    private void parseJson(String jsonString) {
        // A null string leaves appInstanceId as it was and logs nothing.
        if(jsonString == null) return;
        Log.i("AIDL", "getFileDownloadState parseJson " + jsonString);
        // This runs before the try block, so the id is kept even when "message" or "body" is
        // missing and the JSONException is only printed.
        appInstanceId = JsonUtils.GetAppInstanceId(jsonString);
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject jsonMessage = jsonObject.getJSONObject("message");
            JSONObject jsonBody = jsonMessage.getJSONObject("body");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String toJsonString() {
        JSONObject header = JsonUtils.CreateHeader(TYPE);
        JSONObject body = new JSONObject();
        JSONObject finalJsonObj = JsonUtils.CreateFinalJsonObj(appInstanceId,header,body);
        String json = finalJsonObj.toString();
        Log.i("AIDL", "GetFileDownloadState toJsonString " + json );
        return json;
    }

    public void readFromParcel(Parcel reply) {
        jsonString = reply.readString();
        parseJson(jsonString);
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
        parseJson(jsonString);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        out.writeString(jsonString);
    }
}
