/*
 * Reports a failed file download. It parses a JSON message into appInstanceId, serviceHandle, uri
 * and an optional md5, and moves the raw text across a Parcel unchanged. Both constructors and
 * setJsonString store the text and hand it to parseJson, and writeToParcel sends the stored
 * jsonString.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class FileDownloadFailureNotification implements Parcelable {
    private int serviceHandle = 0;
    private String uri = null;
    /**
     * Defaults to an empty string, which remains when the message carries no md5.
     */
    private String md5 = "";

    private String appInstanceId;

    private String jsonString = null ;

    /**
     * Null text leaves every field at its default. appInstanceId is first taken through JsonUtils,
     * then overwritten by parseJson if the message key is readable.
     */
    public FileDownloadFailureNotification(String jsonStr) {
        if (jsonStr != null) {
            jsonString = jsonStr;
            appInstanceId = JsonUtils.GetAppInstanceId(jsonStr);
            parseJson(jsonStr);
        }
    }

    /**
     * Needs message.appInstanceId, body.serviceHandle and body.uri. A JSONException for any of
     * them is printed, and fields read before it keep their values.
     */
    private void parseJson(String jsonStr) {
        if (jsonStr == null) return;

        try {
            JSONObject jsonObj = new JSONObject (jsonStr);
            JSONObject msg = jsonObj.getJSONObject("message");
            appInstanceId = msg.getString("appInstanceId");


            JSONObject body = msg.getJSONObject("body");
            serviceHandle = body.getInt("serviceHandle");
            uri = body.getString("uri");

            // md5 is optional, so its absence is only logged and parsing ends normally.
            try {
                md5 = body.getString("md5");
            }
            catch (Exception e) {
                Log.d("AIDL", " md5 missing = " +e.toString());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The raw text is stored, so writeToParcel then sends it again.
     */
    public void readFromParcel(Parcel in) {
        jsonString = in.readString();
        parseJson(jsonString);
    }

    public String getAppInstanceId() {
        return appInstanceId;
    }

    public int getServiceHandle() {
        return serviceHandle;
    }

    public String getUri() {
        return uri;
    }

    public String getMd5() { return md5; }

    public void setJsonString(String jsonStr) {
        jsonString = jsonStr;
        parseJson(jsonStr);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(jsonString);
    }

    public static final Parcelable.Creator<FileDownloadFailureNotification> CREATOR
            = new Parcelable.Creator<FileDownloadFailureNotification>() {
        public FileDownloadFailureNotification createFromParcel(Parcel in) {
            return new FileDownloadFailureNotification(in);
        }

        public FileDownloadFailureNotification[] newArray(int size) {
            return new FileDownloadFailureNotification[size];
        }
    };

    public FileDownloadFailureNotification(Parcel in) {
        readFromParcel(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
