/*
 * Carries a notice that a storage location cannot be reached, as a JSON string sent over Binder.
 * The parcel holds only that string. Reading it back, through the Parcel constructor or
 * setJsonString, stores it and parses appInstanceId from message and the warning text and mount
 * point from message.body.
 */
package com.qualcomm.ltebc.aidl;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

public class InaccessibleLocation implements Parcelable {
    public static final Parcelable.Creator<InaccessibleLocation> CREATOR = new Parcelable.Creator<InaccessibleLocation>() {
        public InaccessibleLocation createFromParcel(Parcel in) {
            return new InaccessibleLocation(in);
        }

        public InaccessibleLocation[] newArray(int size) {
            return new InaccessibleLocation[size];
        }
    };
    private String appInstanceId;
    private String jsonString;
    public String msg;
    public String mountPoint;
    /**
     * parseJson reads no service handle, so getServiceHandle returns 0 for instances built here.
     */
    private int serviceHandle = 0;

    public InaccessibleLocation() {
    }

    /**
     * Fields are set in key order. If a key is missing, the JSONException is only printed: fields
     * read before it keep their new values and later ones keep their old ones. Null input leaves
     * every field as it was.
     */
    private void parseJson(String jsonString2) {
        if (jsonString2 != null) {
            try {
                JSONObject jsonobj = new JSONObject(jsonString2);
                JSONObject msgobj = jsonobj.getJSONObject("message");
                this.appInstanceId = msgobj.getString("appInstanceId");
                JSONObject bodyobj = msgobj.getJSONObject("body");
                this.msg = bodyobj.getString("warningMsg");
                this.mountPoint = bodyobj.getString("mountPoint");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void readFromParcel(Parcel in) {
        // The received JSON is kept, so writing out an object that came from a Parcel sends it on.
        setJsonString(in.readString());
    }

    public void setJsonString(String value) {
        this.jsonString = value;
        parseJson(value);
    }

    public InaccessibleLocation(Parcel in) {
        readFromParcel(in);
    }

    public String getAppInstanceId() {
        return this.appInstanceId;
    }

    public int getServiceHandle() {
        return this.serviceHandle;
    }

    public String getMessage() {
        return this.msg;
    }

    public String getMountPoint() {
        return this.mountPoint;
    }

    /**
     * Changes only the field; writeToParcel sends jsonString, which still holds the old mount
     * point.
     */
    public void setMountPoint(String value) {
        this.mountPoint = value;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Only the raw JSON is written, and the receiver rebuilds the parsed fields from it; a null
     * jsonString is written as null, and the receiver then skips parsing.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jsonString);
    }
}
